package gov.welvovel.platform.schema.structure;

import gov.welvovel.platform.schema.utils.DateConverter;

import java.util.Date;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.convert.Convert;

/**
 * Java class for DateTimeFieldType complex type.
 */
public class DateTimeFieldType extends BaseFieldType {

	/**
	 * DateConverter only takes effect when the Persister uses an AnnotationStrategy. Without one,
	 * Date is handled by the default transform.
	 */
	@Element(name = "DefaultValue", required = false)
	@Convert(DateConverter.class)
	protected Date defaultValue;
	/**
	 * Optional, and null when absent.
	 */
	@Element(name = "Format", required = false)
	protected String format;
	/**
	 * No initializer here, unlike the string and byte-array types, so this is null when the
	 * attribute is omitted.
	 */
	@Attribute(name = "Nillable", required = false)
	protected Boolean nillable;

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setDefaultValue(Date value) {
		defaultValue = value;
	}

	/**
	 * Gets the value of the format property.
	 * 
	 * @return The format property.
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * Sets the value of the format property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setFormat(String value) {
		format = value;
	}

	/**
	 * Gets the value of the nillable property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isNillable() {
		return nillable;
	}

	/**
	 * Sets the value of the nillable property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setNillable(Boolean value) {
		nillable = value;
	}

}
