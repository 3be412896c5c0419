package gov.welvovel.platform.schema.structure;

import org.simpleframework.xml.Element;

/**
 * Java class for MinMaxExclusiveDoubleValueRestrictionType complex type.
 */
public class MinMaxExclusiveDoubleValueRestrictionType {

	/**
	 * Both bounds are required elements. Being primitive, they read as 0 on an object built in
	 * code until set.
	 */
	@Element(name = "MaxValue")
	protected double maxValue;
	@Element(name = "MinValue")
	protected double minValue;

	/**
	 * Gets the value of the minValue property.
	 * 
	 */
	public double getMinValue() {
		return minValue;
	}

	/**
	 * Sets the value of the minValue property.
	 * 
	 */
	public void setMinValue(double value) {
		minValue = value;
	}

	/**
	 * Gets the value of the maxValue property.
	 * 
	 */
	public double getMaxValue() {
		return maxValue;
	}

	/**
	 * Sets the value of the maxValue property.
	 * 
	 */
	public void setMaxValue(double value) {
		maxValue = value;
	}

}
