/*
 * Range constraint for double fields. The bounds are fixed at construction, and validate unboxes
 * the field value and passes it to the shared fraction range check under the DOUBLE type code. It
 * is parcelled as a marker, the inclusive flag and both bounds.
 */
package gov.welvovel.api.messages.constraints;

import android.os.Parcel;

import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

public class DoubleConstraint extends AbstractFractionRangeFieldConstraint {

    protected double minValue, maxValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // constraint kind marker
        dest.writeInt(CONSTRAINT_DOUBLE);
        dest.writeInt(isInclusiveRange ? 1 : 0);
        dest.writeDouble(minValue);
        dest.writeDouble(maxValue);
    }

    public DoubleConstraint(boolean isInclusiveRange, double minValue, double maxValue) {
        super(isInclusiveRange);

        // Requires max to be strictly above min, so equal bounds such as (5.0, 5.0) throw.
        if (maxValue <= minValue)
            throw new IllegalArgumentException("Parameter 'minLength' must be less than parameter 'maxLength'");

        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public DoubleConstraint(Parcel source) {
        // Reads from the inclusive flag onward, so the marker must already be consumed. The bounds
        // are not rechecked.
        super(source.readInt() == 1);

        minValue = source.readDouble();
        maxValue = source.readDouble();
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    @Override
    public void validate(IMapPointData data) throws InvalidConstraintException {
        // The value must be a non-null Double, because the cast and the unboxing rely on it.
        Double value = (Double) data.getValue();
        validate(IDataType.DOUBLE, data, minValue, value.doubleValue(), maxValue);
    }
}
