package gov.welvovel.platform.schema.structure;

import org.simpleframework.xml.Element;

/**
 * Java class for LongFieldType complex type.
 */
public class LongFieldType extends BaseFieldType {

	/**
	 * Null when DefaultValue is absent.
	 */
	@Element(name = "DefaultValue", required = false)
	protected Long defaultValue;
	/**
	 * Both restriction elements are optional and independent. These are the same long-valued types
	 * used by the integer and short fields.
	 */
	@Element(name = "ExclusiveRange", required = false)
	protected MinMaxExclusiveLongValueRestrictionType exclusiveRange;
	@Element(name = "InclusiveRange", required = false)
	protected MinMaxInclusiveLongValueRestrictionType inclusiveRange;

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setDefaultValue(Long value) {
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
	 *            allowed object is {@link MinMaxExclusiveLongValueRestrictionType }
	 * 
	 */
	public void setExclusiveRange(MinMaxExclusiveLongValueRestrictionType value) {
		this.exclusiveRange = value;
	}

}
