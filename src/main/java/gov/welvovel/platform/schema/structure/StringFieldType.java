package gov.welvovel.platform.schema.structure;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * Java class for StringFieldType complex type.
 */
public class StringFieldType extends BaseFieldType {

	/**
	 * Values are read from Value entries inside an Enumeration wrapper. If the wrapper is absent
	 * the field stays null, not an empty list.
	 */
	@ElementList(entry = "Value", name = "Enumeration", required = false)
	protected List<String> enumerationValues;
	/**
	 * Starts non-null, unlike the other field types' defaults, so null cannot be used to detect an
	 * omitted DefaultValue.
	 */
	@Element(name = "DefaultValue", required = false)
	protected String defaultValue = "";
	/**
	 * Range, Length and Pattern are independent optional constraints, each null when not given.
	 */
	@Element(name = "Range", required = false)
	protected MinMaxLengthRestrictionType range = null;
	@Element(name = "Length", required = false)
	protected Integer length = null;
	@Element(name = "Pattern", required = false)
	protected String pattern = null;
	/**
	 * Starts true, while the byte-array type starts false and the date type null.
	 */
	@Attribute(name = "Nillable", required = false)
	protected Boolean nillable = true;

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDefaultValue(String value) {
		defaultValue = value;
	}

	/**
	 * Gets the value of the range property.
	 * 
	 * @return possible object is {@link MinMaxLengthRestrictionType }
	 * 
	 */
	public MinMaxLengthRestrictionType getRange() {
		return range;
	}

	/**
	 * Sets the value of the range property.
	 * 
	 * @param value
	 *            allowed object is {@link MinMaxLengthRestrictionType }
	 * 
	 */
	public void setRange(MinMaxLengthRestrictionType value) {
		range = value;
	}

	/**
	 * Gets the value of the length property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getLength() {
		return length;
	}

	/**
	 * Sets the value of the length property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setLength(Integer value) {
		length = value;
	}

	/**
	 * Gets the value of the pattern property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPattern() {
		return pattern;
	}

	/**
	 * Sets the value of the pattern property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPattern(String value) {
		pattern = value;
	}

	/**
	 * Gets the value of the enumerationValues property.
	 * 
	 * @return possible object is {@link List }
	 * 
	 */
	public List<String> getEnumerationValues() {
		// Returns the stored list or null. There is no setter, so the list is filled only by
		// reading.
		return enumerationValues;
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
