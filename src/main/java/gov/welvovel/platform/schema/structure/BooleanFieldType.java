package gov.welvovel.platform.schema.structure;

import org.simpleframework.xml.Element;

/**
 * Java class for BooleanFieldType complex type.
 */
public class BooleanFieldType extends BaseFieldType {

	/**
	 * Optional element. It stays null when the document gives no DefaultValue, so null means no
	 * default rather than false.
	 */
	@Element(name = "DefaultValue", required = false)
	protected Boolean defaultValue;

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setDefaultValue(Boolean value) {
		defaultValue = value;
	}

}
