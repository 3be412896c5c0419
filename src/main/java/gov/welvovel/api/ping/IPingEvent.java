/*
 * Describes a ping as a parcelable value: position, color, duration, a settable source string and
 * a plugin flag; its CREATOR always rebuilds a PingEvent, whatever class wrote the parcel.
 */
package gov.welvovel.api.ping;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

public interface IPingEvent extends Parcelable {
	double getLatitude();

	double getLongitude();

	int getColor();

	int getDuration();

	String getSource();

	void setSource(String source);

	boolean isPluginEvent();

	public static final Parcelable.Creator<IPingEvent> CREATOR = new ACreator<IPingEvent>() {
		public IPingEvent[] newArray(int size) {
			return new IPingEvent[size];
		}

		public IPingEvent createFromParcel(Parcel source) {
			return new PingEvent(source);
		}
	};
}
