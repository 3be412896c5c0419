package gov.welvovel.commons.constants;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

import java.util.List;

/**
 * Severity of a data monitor or map object, lowest first. Callers compare ordinals, so the
 * order of the constants matters; toString is the constant name, so valueOf reads it back.
 */
public enum State implements Parcelable {
	Unknown,
	Inactive,
	Active,
	Warning,
	Serious,
	Critical;

	/**
	 * Returns the state with the highest ordinal in the list, skipping nulls; Unknown when the
	 * list holds none.
	 */
	public static State getHighestState(List<State> states) {
		State highest = Unknown;
		for (State state : states) {
			if (state != null && state.ordinal() > highest.ordinal())
				highest = state;
		}
		return highest;
	}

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
