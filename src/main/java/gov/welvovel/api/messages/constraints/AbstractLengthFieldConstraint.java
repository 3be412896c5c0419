/*
 * Length limits for string and byte-array values, layered on top of the null check. validate first
 * applies the nillable rule, then measures the value and compares it against either an exact
 * length or a min/max range. Each constructor sets at most one of these modes, and the unused
 * limits stay -1, which validate reads as not set.
 */
package gov.welvovel.api.messages.constraints;

import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

import org.apache.log4j.Logger;

abstract class AbstractLengthFieldConstraint extends AbstractNillableFieldConstraint {

	private static final Logger logger = Logger.getLogger(AbstractLengthFieldConstraint.class);

	/**
	 * A value of -1 marks a limit as unset for validate.
	 */
	protected long length = -1;
	protected long minLength = -1;
	protected long maxLength = -1;

	AbstractLengthFieldConstraint(boolean isNillable) {
		super(isNillable);
	}

	AbstractLengthFieldConstraint(boolean isNillable, long length) {
		super(isNillable);

		// An exact length must be positive, so 0 or any negative number is refused.
		if (0 >= length)
			throw new IllegalArgumentException("Parameter 'length' must be greater than zero");
		else
			this.length = length;
	}

	AbstractLengthFieldConstraint(boolean isNillable, long minLength, long maxLength) {
		super(isNillable);

		// Rejects a negative min, a non-positive max, and a range with no room in it. For example,
		// (2, 2) fails because max must exceed min.
		if (0 > minLength)
			throw new IllegalArgumentException("Parameter 'minLength' must be greater than or equal to zero");
		else if (0 >= maxLength)
			throw new IllegalArgumentException("Parameter 'maxLength' must be greater than zero");
		else if (maxLength <= minLength)
			throw new IllegalArgumentException("Parameter 'minLength' must be less than parameter 'maxLength'");

		this.minLength = minLength;
		this.maxLength = maxLength;
	}

	@Override
	void validate(int dataType, IMapPointData data) throws InvalidConstraintException {
		super.validate(dataType, data);

		// A null string or byte array that got past the nillable check measures as 0.
		int measuredLength = 0;
		switch (dataType) {
		case IDataType.STRING: // string
			String str = (String) data.getValue();
			if (null != str)
				measuredLength = str.length();
			break;

		case IDataType.BYTE_ARRAY: // byte array
			byte[] bytes = (byte[]) data.getValue();
			if (null != bytes)
				measuredLength = bytes.length;
			break;

		default:
			// Other types only log a warning, and measuredLength stays 0 for the checks below.
			logger.warn("Unsupported length field validataion detected: data type of " + dataType);
			break;
		}

		// The exact length is checked before the range. The range is inclusive at both ends, so
		// with limits 2 and 5 a length of 5 passes and 6 fails.
		if (-1 != length && measuredLength != length)
			throw new InvalidConstraintException(data.getFieldName(), dataType, "Length must be exactly " + length);
		else if (-1 != minLength && (minLength > measuredLength || measuredLength > maxLength))
			throw new InvalidConstraintException(data.getFieldName(), dataType, "Length of " + measuredLength + " is outside of the acceptable range of "
					+ minLength + " <= n <= " + maxLength);
	}

	public long getLength() {
		return length;
	}

	public long getMaxLength() {
		return maxLength;
	}

	public long getMinLength() {
		return minLength;
	}
}
