package gov.welvovel.api.plugin.datamonitor;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

/**
 * The data monitors the platform builds itself (DataMonitorBuilder).
 */
public enum StandardDataMonitorType implements Parcelable {
	Comms,
	Battery,
	Power;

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

	public static final Parcelable.Creator<StandardDataMonitorType> CREATOR = new ACreator<StandardDataMonitorType>() {

		@Override
		public StandardDataMonitorType createFromParcel(Parcel source) {
			return StandardDataMonitorType.values()[source.readInt()];
		}

		@Override
		public StandardDataMonitorType[] newArray(int size) {
			return new StandardDataMonitorType[size];
		}
	};
}
