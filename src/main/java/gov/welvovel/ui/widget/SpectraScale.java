package gov.welvovel.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

/**
 * How SpectraView scales plotted values; SpectraChartView lists the constants by name in this order.
 */
public enum SpectraScale implements Parcelable {
	Normal,
	Log,
	Sqrt;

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

	public static final Parcelable.Creator<SpectraScale> CREATOR = new ACreator<SpectraScale>() {

		@Override
		public SpectraScale createFromParcel(Parcel source) {
			return SpectraScale.values()[source.readInt()];
		}

		@Override
		public SpectraScale[] newArray(int size) {
			return new SpectraScale[size];
		}
	};
}
