/*
 * Contract for parcelables that are also IPersistable, with a creator that can either build a new
 * instance from a parcel or return one by class and parcel.
 */
package gov.welvovel.api;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.persist.IPersistable;

public interface CachedParcelable extends Parcelable, IPersistable {

    interface CachedCreator<T> extends Parcelable.Creator<T> {
        public T getInstance(Class<T> clz, Parcel in);

        public T makeInstance(Parcel in);
    }

    public void realWriteToParcel(Parcel out, int flags);
}
