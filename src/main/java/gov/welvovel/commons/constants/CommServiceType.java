/*
 * Lists the kinds of communication service, each with a display label that toString returns, and
 * lets a constant pass through an Android Parcel as its ordinal.
 */
package gov.welvovel.commons.constants;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

/**
 * Enumeration of communication service types
 * 
 * 
 */
public enum CommServiceType implements Parcelable {
	NONE ("NONE"),
	CLIENT_SOCKET ("TCP-IP Client"),
	SERVER_SOCKET ("TCP-IP Accepted Client"),
	SERVER_SOCKET_LISTENER ("TCP-IP Server"),
	BLUETOOTH("Bluetooth"),
	FILE ("File"),
	DATAGRAM_SOCKET ("UDP Listener"),
	UNITRAC ("Unitrac"),
	TRDS ("TerraRaptor Data Services");

	private final String name;
	
	private CommServiceType(String name) {
		this.name = name;
	}
	
	@Override
	public String toString() {
		return name;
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
		// Only the ordinal is written, so reordering or inserting constants changes what
		// previously parceled values decode to.
		dest.writeInt ( ordinal() );
		
	}
	
	public static final Parcelable.Creator<CommServiceType> CREATOR = new ACreator<CommServiceType>() {

		@Override
		public CommServiceType createFromParcel(Parcel source) {
			// Indexes values() by the stored ordinal; an int outside the range throws
			// ArrayIndexOutOfBoundsException.
			return CommServiceType.values()[ source.readInt() ];
		}

		@Override
		public CommServiceType[] newArray(int size) {
			return new CommServiceType[size];
		}
		
	};
}
