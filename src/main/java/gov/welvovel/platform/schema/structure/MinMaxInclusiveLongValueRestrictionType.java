package gov.welvovel.platform.schema.structure;

import org.simpleframework.xml.Element;

/**
 * Java class for MinMaxInclusiveLongValueRestrictionType complex type.
 */
public class MinMaxInclusiveLongValueRestrictionType {

	/**
	 * Both bounds are required elements. Being primitive, they read as 0 on an object built in
	 * code until set.
	 */
	@Element(name = "MaxValue")
	protected long maxValue;
	@Element(name = "MinValue")
	protected long minValue;

	/**
	 * Gets the value of the minValue property.
	 * 
	 */
	public long getMinValue() {
		return minValue;
	}

	/**
	 * Sets the value of the minValue property.
	 * 
	 */
	public void setMinValue(long value) {
		minValue = value;
	}

	/**
	 * Gets the value of the maxValue property.
	 * 
	 */
	public long getMaxValue() {
		return maxValue;
	}

	/**
	 * Sets the value of the maxValue property.
	 * 
	 */
	public void setMaxValue(long value) {
		maxValue = value;
	}

}
