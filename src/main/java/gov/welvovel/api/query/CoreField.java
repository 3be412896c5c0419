/*
 * Lists the built-in message fields a query can select or constrain, each with its Java value
 * type. Values travel through a Parcel as their ordinal.
 */
package gov.welvovel.api.query;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

public enum CoreField implements Parcelable{
	latitude(double.class),
	longitude(double.class),
	elevation(double.class),
	priority(int.class),
	time(long.class),
	receiveTime(long.class),
	relevantTime(long.class),
	heading(double.class),
	pitch(double.class),
	roll(double.class),
	speed(double.class),
	sourceName(String.class),
	sourceType(String.class),
	groupKey(String.class),
	associatedFilePath(String.class),
	eventName(String.class),
	hasMotion(boolean.class),
	motionDuration(long.class),
	family(null),
	type(null),
	unitId(null),
	id(int.class);

	/**
	 * Holds every constant except family, type and unitId, which are exactly the three that have a
	 * null value type.
	 */
	public static final CoreField[] ALL_SELECTABLE_FIELDS = {
		latitude,
		longitude,
		elevation,
		priority,
		time,
		receiveTime,
		relevantTime,
		heading,
		pitch,
		roll,
		speed,
		sourceName,
		sourceType,
		groupKey,
		associatedFilePath,
		eventName,
		hasMotion,
		motionDuration,
		id
	};

	public static final Parcelable.Creator<CoreField> CREATOR = new ACreator<CoreField>() {
		@Override
		public CoreField[] newArray(int size) {
			return new CoreField[size];
		}
		
		@Override
		public CoreField createFromParcel(Parcel source) {
			// Decoding by ordinal means that reordering or inserting constants changes what both
			// sides of a parcel read.
			return CoreField.values()[source.readInt()];
		}
	};
	
	/**
	 * This is null for family, type and unitId.
	 */
	private final Class valueType;
	
	CoreField (Class valueType) {
		this.valueType = valueType;
	}
	
	public Class getValueType() {
		return valueType;
	}
	
	//Parcelable implementation

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.ordinal());
	}
}
