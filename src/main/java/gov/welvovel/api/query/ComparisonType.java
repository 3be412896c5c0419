package gov.welvovel.api.query;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

/**
 * Comparison of a field constraint. The symbol is written into the SQL between the column and
 * its value; ISNULL and ISNOTNULL take no value.
 */
public enum ComparisonType implements Parcelable {
	EQUALS ("="),
	GREATER_THAN (">"),
	ISNULL ("is null"),
	ISNOTNULL ("is not null");

	private final String symbol;

	private ComparisonType(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The ordinal is the wire value.
		dest.writeInt(ordinal());
	}

	public static final Parcelable.Creator<ComparisonType> CREATOR = new ACreator<ComparisonType>() {

		@Override
		public ComparisonType createFromParcel(Parcel source) {
			return ComparisonType.values()[source.readInt()];
		}

		@Override
		public ComparisonType[] newArray(int size) {
			return new ComparisonType[size];
		}
	};
}
