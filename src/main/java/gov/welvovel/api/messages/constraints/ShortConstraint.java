/*
 * Range constraint for short fields. The bounds are fixed at construction, and validate unboxes
 * the field value and passes it to the shared whole-number check under the SHORT type code.
 */
package gov.welvovel.api.messages.constraints;

import android.os.Parcel;

import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

public class ShortConstraint extends AbstractWholeNumberRangeFieldConstraint {

	protected short minValue, maxValue;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// constraint kind marker
		dest.writeInt(CONSTRAINT_SHORT);
		dest.writeInt(isInclusiveRange ? 1 : 0);
		// Shorts are written as ints. The parcel constructor narrows them back with a cast, which
		// returns the original values.
		dest.writeInt(minValue);
		dest.writeInt(maxValue);
	}

	public ShortConstraint(boolean isInclusiveRange, short minValue, short maxValue) {
		super(isInclusiveRange);

		// Requires max to be strictly above min, so equal bounds throw.
		if (maxValue <= minValue)
			throw new IllegalArgumentException("Parameter 'minLength' must be less than parameter 'maxLength'");

		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public ShortConstraint(Parcel source) {
		// Reads from the inclusive flag onward, so the marker must already be consumed. The bounds
		// are not rechecked.
		super(source.readInt() == 1);

		minValue = (short) source.readInt();
		maxValue = (short) source.readInt();
	}

	public short getMaxValue() {
		return maxValue;
	}

	public short getMinValue() {
		return minValue;
	}

	@Override
	public void validate(IMapPointData data) throws InvalidConstraintException {
		Short value = (Short) data.getValue();
		// The value must be a non-null Short. It widens to long for the shared check.
		validate(IDataType.SHORT, data, minValue, value.shortValue(), maxValue);
	}
}
