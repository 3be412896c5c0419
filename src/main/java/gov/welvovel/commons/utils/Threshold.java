/*
 * Holds an upper limit paired with a State and a flag for whether the limit itself counts, and
 * carries all three through a Parcel.
 */
package gov.welvovel.commons.utils;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.commons.constants.State;

public class Threshold implements Parcelable
{
	public static final Parcelable.Creator<Threshold> CREATOR =
		new ACreator<Threshold>()
	{

		@Override
		public Threshold[] newArray(int size)
		{
			return new Threshold[size];
		}

		@Override
		public Threshold createFromParcel(Parcel source)
		{
			return new Threshold(source);
		}
	};

	private final Object maxValue;
	private final State state;
	private final boolean inclusive;

	public Threshold(Object maxValue, State state, boolean inclusive)
	{
		this.maxValue = maxValue;
		this.state = state;
		this.inclusive = inclusive;
	}

	/**
	 * Reads the fields in the order writeToParcel writes them, value then state then flag, so the
	 * two methods must change together.
	 */
	public Threshold(Parcel source)
	{
		ParcelHelper helper = new ParcelHelper(source);

		maxValue = helper.readValue(Object.class.getClassLoader());
		state = (State) helper.readParcelable(
			State.class.getClassLoader());
		inclusive = helper.readBoolean();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		ParcelHelper helper = new ParcelHelper(dest);

		helper.writeValue(maxValue);
		helper.writeParcelable(state, 0);
		helper.writeBoolean(inclusive);
	}

	public Object getMaxThreshold()
	{
		return maxValue;
	}

	public State getState()
	{
		return state;
	}

	public boolean isInclusive()
	{
		return inclusive;
	}

	/**
	 * Copies the three fields into a new Threshold; the limit object is shared with this one, not
	 * copied.
	 */
	public Threshold createClone()
	{
		return new Threshold(maxValue, state, inclusive);
	}
}
