/*
 * Lists the vertical glyph alignments, with Middle as DEFAULT, and parcels each one as its ordinal
 * alone.
 */
package gov.welvovel.platform.tracks;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

public enum VerticalAlignment implements Parcelable 
{
	Top, Middle, Bottom;
	/**
	 * The track style factory uses this value when a builder defines no glyph alignment.
	 */
	public static final VerticalAlignment DEFAULT = Middle;

	@Override
	public int describeContents(){return 0;}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal()); //for enums, it is best to just write out the ordinal
	}

	public static final Parcelable.Creator<VerticalAlignment> CREATOR = new ACreator<VerticalAlignment>() {

		@Override
		public VerticalAlignment createFromParcel(Parcel source) {	
			// Maps the ordinal back to a constant, so reordering Top, Middle and Bottom would
			// change what existing parcels decode to.
			return values()[source.readInt()];
		}
		
		@Override
		public VerticalAlignment[] newArray(int size) {
			return new VerticalAlignment[size];
		}
	};
}
