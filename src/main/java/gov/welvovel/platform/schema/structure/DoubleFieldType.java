package gov.welvovel.platform.schema.structure;

import org.simpleframework.xml.Element;

/**
 * Java class for DoubleFieldType complex type.
 */
public class DoubleFieldType extends BaseFieldType {

	/**
	 * Null when the document has no DefaultValue.
	 */
	@Element(name = "DefaultValue", required = false)
	protected Double defaultValue;
	/**
	 * Both range elements are optional and independent. A document may give either, both or
	 * neither, so readers must check each for null.
	 */
	@Element(name = "ExclusiveRange", required = false)
	protected MinMaxExclusiveDoubleValueRestrictionType exclusiveRange;
	@Element(name = "InclusiveRange", required = false)
	protected MinMaxInclusiveDoubleValueRestrictionType inclusiveRange;

	/**
	 * Gets the value of the defaultValue property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Sets the value of the defaultValue property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setDefaultValue(Double value) {
		defaultValue = value;
	}

	/**
	 * Gets the value of the inclusiveRange property.
	 * 
	 * @return possible object is {@link MinMaxInclusiveDoubleValueRestrictionType }
	 * 
	 */
	public MinMaxInclusiveDoubleValueRestrictionType getInclusiveRange() {
		return inclusiveRange;
	}

	/**
	 * Sets the value of the inclusiveRange property.
	 * 
	 * @param value
	 *            allowed object is {@link MinMaxInclusiveDoubleValueRestrictionType }
	 * 
	 */
	public void setInclusiveRange(MinMaxInclusiveDoubleValueRestrictionType value) {
		inclusiveRange = value;
	}

	/**
	 * Gets the value of the exclusiveRange property.
	 * 
	 * @return possible object is {@link MinMaxExclusiveDoubleValueRestrictionType }
	 * 
	 */
	public MinMaxExclusiveDoubleValueRestrictionType getExclusiveRange() {
		return exclusiveRange;
	}

	/**
	 * Sets the value of the exclusiveRange property.
	 * 
	 * @param value
	 *            allowed object is {@link MinMaxExclusiveDoubleValueRestrictionType }
	 * 
	 */
	public void setExclusiveRange(MinMaxExclusiveDoubleValueRestrictionType value) {
		exclusiveRange = value;
	}

}
