package gov.welvovel.commons.utils;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

/**
 * The platform a plugin targets, paired with a PlatformVersion in PlatformEnvironment.
 */
public enum PlatformType implements Parcelable {
	WelvoVel;

	/**
	 * Parcel support
	 */

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The ordinal is the wire value.
		dest.writeInt(ordinal());
	}

	public static final Parcelable.Creator<PlatformType> CREATOR = new ACreator<PlatformType>() {

		@Override
		public PlatformType createFromParcel(Parcel source) {
			return PlatformType.values()[source.readInt()];
		}

		@Override
		public PlatformType[] newArray(int size) {
			return new PlatformType[size];
		}
	};
}
