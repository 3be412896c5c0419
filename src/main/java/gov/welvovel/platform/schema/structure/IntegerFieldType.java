package gov.welvovel.platform.schema.structure;

import org.simpleframework.xml.Element;

/**
 * Java class for IntegerFieldType complex type.
 */
public class IntegerFieldType extends BaseFieldType {

	/**
	 * Null when DefaultValue is absent.
	 */
	@Element(name = "DefaultValue", required = false)
	protected Integer defaultValue;
	/**
	 * Bounds are long while the default is an Integer, so a bound can lie outside int range. For
	 * example, a max of 3000000000 can never be reached by any int value.
	 */
	@Element(name = "ExclusiveRange", required = false)
	protected MinMaxExclusiveLongValueRestrictionType exclusiveRange;
	@Element(name = "InclusiveRange", required = false)
	protected MinMaxInclusiveLongValueRestrictionType inclusiveRange;

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setDefaultValue(Integer value) {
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
	 * @return possible object is
	 *         {@link MinMaxExclusiveLongValueRestrictionType }
	 * 
	 */
	public MinMaxExclusiveLongValueRestrictionType getExclusiveRange() {
		return exclusiveRange;
	}

	/**
	 * Sets the value of the exclusiveRange property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link MinMaxExclusiveLongValueRestrictionType }
	 * 
	 */
	public void setExclusiveRange(MinMaxExclusiveLongValueRestrictionType value) {
		exclusiveRange = value;
	}

}
