/*
 * Range constraint for float fields. The bounds are fixed at construction, and validate unboxes
 * the field value and passes it to the shared fraction range check under the FLOAT type code. It
 * is parcelled as a marker, the inclusive flag and both bounds as floats.
 */
package gov.welvovel.api.messages.constraints;

import android.os.Parcel;

import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

public class FloatConstraint extends AbstractFractionRangeFieldConstraint {

    protected float minValue, maxValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // constraint kind marker
        dest.writeInt(CONSTRAINT_FLOAT);
        dest.writeInt(isInclusiveRange ? 1 : 0);
        dest.writeFloat(minValue);
        dest.writeFloat(maxValue);
    }

    public FloatConstraint(boolean isInclusiveRange, float minValue, float maxValue) {
        super(isInclusiveRange);

        // Requires max to be strictly above min, so equal bounds throw.
        if (maxValue <= minValue)
            throw new IllegalArgumentException("Parameter 'minLength' must be less than parameter 'maxLength'");

        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public FloatConstraint(Parcel source) {
        // Reads from the inclusive flag onward, so the marker must already be consumed. The bounds
        // are not rechecked.
        super(source.readInt() == 1);

        minValue = source.readFloat();
        maxValue = source.readFloat();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    @Override
    public void validate(IMapPointData data) throws InvalidConstraintException {
        Float value = (Float) data.getValue();
        // Both the value and the bounds widen from float to double, so the comparison uses the
        // same float values on each side. For example, 0.1f compares as its float value, not as
        // the double 0.1.
        validate(IDataType.FLOAT, data, minValue, value.floatValue(), maxValue);
    }
}
