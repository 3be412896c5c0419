/*
 * Range constraint for long fields. The bounds are fixed at construction, and validate unboxes the
 * field value and passes it to the shared whole-number check under the LONG type code. It is
 * parcelled as a marker, the inclusive flag and both bounds as longs.
 */
package gov.welvovel.api.messages.constraints;

import android.os.Parcel;

import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

public class LongConstraint extends AbstractWholeNumberRangeFieldConstraint {

    protected long minValue, maxValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // constraint kind marker
        dest.writeInt(CONSTRAINT_LONG);
        dest.writeInt(isInclusiveRange ? 1 : 0);
        dest.writeLong(minValue);
        dest.writeLong(maxValue);
    }

    public LongConstraint(boolean isInclusiveRange, long minValue, long maxValue) {
        super(isInclusiveRange);

        // Requires max to be strictly above min, so equal bounds throw.
        if (maxValue <= minValue)
            throw new IllegalArgumentException("Parameter 'minLength' must be less than parameter 'maxLength'");

        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public LongConstraint(Parcel source) {
        // Reads from the inclusive flag onward, so the marker must already be consumed. The bounds
        // are not rechecked.
        super(source.readInt() == 1);

        minValue = source.readLong();
        maxValue = source.readLong();
    }

    public long getMaxValue() {
        return maxValue;
    }

    public long getMinValue() {
        return minValue;
    }

    @Override
    public void validate(IMapPointData data) throws InvalidConstraintException {
        Long value = (Long) data.getValue();
        // The value must be a non-null Long. It is compared without widening, so the full long
        // range is kept.
        validate(IDataType.LONG, data, minValue, value.longValue(), maxValue);
    }
}
