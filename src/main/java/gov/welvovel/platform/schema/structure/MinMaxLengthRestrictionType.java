package gov.welvovel.platform.schema.structure;

import org.simpleframework.xml.Element;

/**
 * Java class for MinMaxLengthRestrictionType complex type.
 */
public class MinMaxLengthRestrictionType {

	/**
	 * Both lengths are required, so reading fails if either is missing. The boxed values are null
	 * only on objects built in code and not yet set.
	 */
	@Element(name = "MaxLength", required = true)
	protected Integer maxLength;
	@Element(name = "MinLength", required = true)
	protected Integer minLength;

	/**
	 * Gets the value of the minLength property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMinLength() {
		return minLength;
	}

	/**
	 * Sets the value of the minLength property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMinLength(Integer value) {
		minLength = value;
	}

	/**
	 * Gets the value of the maxLength property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMaxLength() {
		return maxLength;
	}

	/**
	 * Sets the value of the maxLength property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMaxLength(Integer value) {
		maxLength = value;
	}

}
