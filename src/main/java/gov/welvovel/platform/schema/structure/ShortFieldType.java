package gov.welvovel.platform.schema.structure;

import org.simpleframework.xml.Element;

/**
 * Java class for ShortFieldType complex type.
 */
public class ShortFieldType extends BaseFieldType {

	/**
	 * Null when DefaultValue is absent.
	 */
	@Element(name = "DefaultValue", required = false)
	protected Short defaultValue;
	/**
	 * Bounds are long while the default is a Short. A bound such as 40000 lies beyond the short
	 * maximum of 32767.
	 */
	@Element(name = "ExclusiveRange", required = false)
	protected MinMaxExclusiveLongValueRestrictionType exclusiveRange;
	@Element(name = "InclusiveRange", required = false)
	protected MinMaxInclusiveLongValueRestrictionType inclusiveRange;

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link Short }
	 * 
	 */
	public Short getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link Short }
	 * 
	 */
	public void setDefaultValue(Short value) {
		defaultValue = value;
	}

	/**
	 * Gets the value of the inclusiveRange property.
	 * 
	 * @return possible object is
	 *         {@link MinMaxInclusiveLongValueRestrictionType }
	 * 
	 */
	public MinMaxInclusiveLongValueRestrictionType getInclusiveRange() {
		return inclusiveRange;
	}

	/**
	 * Sets the value of the inclusiveRange property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link MinMaxInclusiveLongValueRestrictionType }
	 * 
	 */
	public void setInclusiveRange(MinMaxInclusiveLongValueRestrictionType value) {
		inclusiveRange = value;
	}

	/**
	 * Gets the value of the exclusiveRange property.
	 * 
	 * @return possible object is {@link MinMaxExclusiveLongValueRestrictionType }
	 * 
	 */
	public MinMaxExclusiveLongValueRestrictionType getExclusiveRange() {
		return exclusiveRange;
	}

	/**
	 * Sets the value of the exclusiveRange property.
	 * 
	 * @param value
	 *            allowed object is {@link MinMaxExclusiveLongValueRestrictionType }
	 * 
	 */
	public void setExclusiveRange(MinMaxExclusiveLongValueRestrictionType value) {
		exclusiveRange = value;
	}

}
