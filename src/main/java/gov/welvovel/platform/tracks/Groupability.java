package gov.welvovel.platform.tracks;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

/**
 * Whether a track style's points may be drawn as groups; stored by name in the database and in track style XML.
 */
public enum Groupability implements Parcelable {
	SimilarOnly,
	Ungroupable;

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

	public static final Parcelable.Creator<Groupability> CREATOR = new ACreator<Groupability>() {

		@Override
		public Groupability createFromParcel(Parcel source) {
			return Groupability.values()[source.readInt()];
		}

		@Override
		public Groupability[] newArray(int size) {
			return new Groupability[size];
		}
	};
}
