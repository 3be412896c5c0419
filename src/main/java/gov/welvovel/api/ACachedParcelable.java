/*
 * Base for cached parcelables: writeToParcel wraps the target parcel in a ParcelHelper and hands
 * it this object and the flags, while subclasses supply realWriteToParcel.
 */
package gov.welvovel.api;

import android.os.Parcel;

import gov.welvovel.commons.utils.ParcelHelper;

public abstract class ACachedParcelable implements CachedParcelable {

    public ACachedParcelable() {
    }

    public void writeToParcel(Parcel out, int flags) {
        ParcelHelper p = new ParcelHelper(out);
        p.writeCachable(this, flags);
    }

    public int describeContents() {
        return 0;
    }

    public abstract void realWriteToParcel(Parcel out, int flags);
}
