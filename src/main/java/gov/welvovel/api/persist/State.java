package gov.welvovel.api.persist;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

/**
 * Suppression state of a map object. The ordinals are bit flags (SUPPRESSED is 1, UNSUPPRESSED
 * 2), so MapObjectState combines and clears them by ordinal; the order must not change.
 */
public enum State implements Parcelable {
	NORMAL,
	SUPPRESSED,
	UNSUPPRESSED;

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

	public static final Parcelable.Creator<State> CREATOR = new ACreator<State>() {

		@Override
		public State createFromParcel(Parcel source) {
			return State.values()[source.readInt()];
		}

		@Override
		public State[] newArray(int size) {
			return new State[size];
		}
	};
}
