package gov.welvovel.platform.schema.structure;

import org.simpleframework.xml.Element;

/**
 * Java class for FloatFieldType complex type.
 */
public class FloatFieldType extends BaseFieldType {

	/**
	 * Null when DefaultValue is absent.
	 */
	@Element(name = "DefaultValue", required = false)
	protected Float defaultValue;
	/**
	 * The bounds are double-valued while the default is a Float, so comparisons widen the float.
	 * For example, 0.1f becomes 0.10000000149011612, which lies above a bound of 0.1.
	 */
	@Element(name = "ExclusiveRange", required = false)
	protected MinMaxExclusiveDoubleValueRestrictionType exclusiveRange;
	@Element(name = "InclusiveRange", required = false)
	protected MinMaxInclusiveDoubleValueRestrictionType inclusiveRange;

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link Float }
	 * 
	 */
	public Float getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link Float }
	 * 
	 */
	public void setDefaultValue(Float value) {
		defaultValue = value;
	}

	/**
	 * Gets the value of the inclusiveRange property.
	 * 
	 * @return possible object is
	 *         {@link MinMaxInclusiveDoubleValueRestrictionType }
	 * 
	 */
	public MinMaxInclusiveDoubleValueRestrictionType getInclusiveRange() {
		return inclusiveRange;
	}

	/**
	 * Sets the value of the inclusiveRange property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link MinMaxInclusiveDoubleValueRestrictionType }
	 * 
	 */
	public void setInclusiveRange(MinMaxInclusiveDoubleValueRestrictionType value) {
		inclusiveRange = value;
	}

	/**
	 * Gets the value of the exclusiveRange property.
	 * 
	 * @return possible object is
	 *         {@link MinMaxExclusiveDoubleValueRestrictionType }
	 * 
	 */
	public MinMaxExclusiveDoubleValueRestrictionType getExclusiveRange() {
		return exclusiveRange;
	}

	/**
	 * Sets the value of the exclusiveRange property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link MinMaxExclusiveDoubleValueRestrictionType }
	 * 
	 */
	public void setExclusiveRange(MinMaxExclusiveDoubleValueRestrictionType value) {
		exclusiveRange = value;
	}

}
