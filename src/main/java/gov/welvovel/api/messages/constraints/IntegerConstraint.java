/*
 * Range constraint for int fields. The bounds are fixed at construction, and validate unboxes the
 * field value and passes it to the shared whole-number check under the INT type code. It is
 * parcelled as a marker, the inclusive flag and both bounds.
 */
package gov.welvovel.api.messages.constraints;

import android.os.Parcel;

import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

public class IntegerConstraint extends AbstractWholeNumberRangeFieldConstraint {

    protected int minValue, maxValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // constraint kind marker
        dest.writeInt(CONSTRAINT_INTEGER);
        dest.writeInt(isInclusiveRange ? 1 : 0);
        dest.writeInt(minValue);
        dest.writeInt(maxValue);
    }

    public IntegerConstraint(boolean isInclusiveRange, int minValue, int maxValue) {
        super(isInclusiveRange);

        // Requires max to be strictly above min, so (7, 7) is refused.
        if (maxValue <= minValue)
            throw new IllegalArgumentException("Parameter 'minLength' must be less than parameter 'maxLength'");

        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public IntegerConstraint(Parcel source) {
        // Reads from the inclusive flag onward, so the marker must already be consumed. The bounds
        // are not rechecked.
        super(source.readInt() == 1);

        minValue = source.readInt();
        maxValue = source.readInt();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    @Override
    public void validate(IMapPointData data) throws InvalidConstraintException {
        Integer value = (Integer) data.getValue();
        // The value must be a non-null Integer. It widens to long for the check, so with inclusive
        // bounds 0 and 100 a value of 100 passes.
        validate(IDataType.INT, data, minValue, value.intValue(), maxValue);
    }
}
