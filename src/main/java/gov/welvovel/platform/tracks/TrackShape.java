/*
 * Lists the shapes a track can take, including None, and parcels each shape as its ordinal alone.
 */
package gov.welvovel.platform.tracks;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

public enum TrackShape implements Parcelable {
	Sphere,
	Cone,
	Cylinder,
	Cube,
	None;

	public int describeContents() {return 0;}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}

	public static final Parcelable.Creator<TrackShape> CREATOR = new ACreator<TrackShape>() {
		@Override
		public TrackShape[] newArray(int size) {
			return new TrackShape[size];
		}

		@Override
		public TrackShape createFromParcel(Parcel source) {	
			// The ordinal written by writeToParcel indexes values(). An out-of-range number throws
			// ArrayIndexOutOfBoundsException, and reordering the constants shifts the meaning of
			// stored parcels.
			return values()[source.readInt()];
		}
	};
}
