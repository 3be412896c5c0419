/*
 * Lists the bucketing modes (none, hour of day, day of week, month of year), each with a display
 * name that toString returns. writeToParcel writes the ordinal and then the display name, and
 * CREATOR reads them back in that order.
 */
package gov.welvovel.platform.tracks;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

public enum BucketMode implements Parcelable {
	None("None"),
	HourOfDay("Hour of the Day"),
	DayOfWeek("Day of the Week"),
	MonthOfYear("Month of the Year");
	
	BucketMode(String displayName) {
		this.displayName = displayName;
	}
	
	private String displayName;
	
	@Override
	public String toString() {return displayName;}

	public int describeContents() {return 0;}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal()); //for enums, it is best to just write out the ordinal
		dest.writeString(displayName);
	}

	public static final Parcelable.Creator<BucketMode> CREATOR = new ACreator<BucketMode>() {

		@Override
		public BucketMode createFromParcel(Parcel source) {
			// The ordinal picks the constant, so reordering the constants changes which mode an
			// existing parcel decodes to.
			BucketMode bucketMode = BucketMode.values()[source.readInt()];
			// Enum constants are shared, so this overwrites the display name of that constant
			// everywhere in the process, not only on the returned value.
			bucketMode.displayName = source.readString();
			return bucketMode;
		}
		
		@Override
		public BucketMode[] newArray(int size) {
			return new BucketMode[size];
		}
	};
}
