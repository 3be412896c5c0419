/*
 * Length constraint for byte-array fields, validated under the BYTE_ARRAY type code. It is written
 * to a parcel as a kind marker, the nillable flag and the three length limits.
 */
package gov.welvovel.api.messages.constraints;

import android.os.Parcel;

import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

public class ByteArrayConstraint extends AbstractLengthFieldConstraint {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // constraint kind marker
        dest.writeInt(CONSTRAINT_BYTE_ARRAY);
        // Min, max and length are written even when unset (-1), so the reader always finds three
        // longs after the flag.
        dest.writeInt(isNillable ? 1 : 0);
        dest.writeLong(minLength);
        dest.writeLong(maxLength);
        dest.writeLong(length);
    }

    public ByteArrayConstraint(boolean isNillable) {
        super(isNillable);
    }

    public ByteArrayConstraint(boolean isNillable, long length) {
        super(isNillable, length);
    }

    public ByteArrayConstraint(boolean isNillable, long minLength, long maxLength) {
        super(isNillable, minLength, maxLength);
    }

    /**
     * Reads the nillable flag, then minLength, maxLength and length, matching the write order
     * after the marker.
     */
    public ByteArrayConstraint(Parcel source) {
        // The limits are assigned directly, without the argument checks that the other
        // constructors make.
        super(source.readInt() == 1);
        minLength = source.readLong();
        maxLength = source.readLong();
        length = source.readLong();
    }

    @Override
    public void validate(IMapPointData data) throws InvalidConstraintException {
        // Runs the nillable check and then the length comparison with the byte-array type code.
        super.validate(IDataType.BYTE_ARRAY, data);
    }
}
