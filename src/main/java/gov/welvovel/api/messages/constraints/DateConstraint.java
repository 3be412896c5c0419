/*
 * Date constraint that enforces only the nillable rule. The format string is stored, parcelled and
 * exposed through getFormat, but validate does not check it.
 */
package gov.welvovel.api.messages.constraints;

import android.os.Parcel;

import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IMapPointData;
import gov.welvovel.api.messages.InvalidConstraintException;

public class DateConstraint extends AbstractNillableFieldConstraint {

    protected String format;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // constraint kind marker
        dest.writeInt(CONSTRAINT_DATE);
        // Parcel order is the marker, the nillable flag as 1 or 0, then the format. The parcel
        // constructor reads from the flag onward.
        dest.writeInt(isNillable ? 1 : 0);
        dest.writeString(format);
    }

    public DateConstraint(boolean isNillable, String format) {
        super(isNillable);

        // Direct construction requires a format, so null is refused up front.
        if (null == format)
            throw new IllegalArgumentException("Parameter 'format' must not be null");

        this.format = format;
    }

    public DateConstraint(Parcel source) {
        super(source.readInt() == 1);
        format = source.readString();
    }

    public String getFormat() {
        return format;
    }

    @Override
    public void validate(IMapPointData data) throws InvalidConstraintException {
        // Only the null check applies, under the DATE type code.
        validate(IDataType.DATE, data);
    }
}
