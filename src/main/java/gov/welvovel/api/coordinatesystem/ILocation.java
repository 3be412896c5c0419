package gov.welvovel.api.coordinatesystem;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

public interface ILocation extends Parcelable {
	/**
	 * Tag values written first by writeToParcel and switched on by CREATOR; each implementation
	 * needs a distinct value.
	 */
	public static final int
		IMPL_RAPTOR_LOCATION = 0,
		IMPL_FAVORITE = 1;
	
	/**
	 * Set the latitude, in degrees.
	 * The range of possible values is [-90.0 -> 90.0]
	 * @param lat
	 */
	public void setLatitude(double lat) throws IllegalArgumentException;
	
	/**
	 * Set the longitude, in degrees.
	 * The range of possible values is [-180.0 -> 180.0]
	 * @param lon
	 */
	public void setLongitude(double lon) throws IllegalArgumentException;
	
	/**
	 * Set the elevation, in meters
	 * @param elevation
	 */
	public void setElevation(double elevation);
	
	/**
	 * Test to see if this location has its elevation component set.
	 * @return true if it has an elevation component set,
	 * otherwise false.
	 */
	public boolean hasElevation();
	
	/**
	 * Get the latitude coordinate, in degrees.
	 * The range of possible values is [-90.0 -> 90.0]
	 * @return latitude coordinate, in degrees.
	 */
	public double getLatitude();
	
	/**
	 * Get the longitude coordinate, in degrees.
	 * The range of possible values is [-180.0 -> 180.0]
	 * @return longitude coordinate, in degrees.
	 */
	public double getLongitude();
	
	/**
	 * Get the elevation of this location, in meters.
	 * @return the elevation, in meters.
	 */
	public double getElevation();
	
	public static final Creator<ILocation> CREATOR = new ACreator<ILocation>() {
		@Override
		public ILocation createFromParcel(Parcel in) {
			// A tag with no case, IMPL_FAVORITE included, yields null and leaves that location's
			// fields unread in the parcel.
			ILocation loc = null;
			// The tag is consumed here, so RaptorLocation(Parcel) starts reading at the latitude.
			int impl = in.readInt();
			switch (impl) {
			case IMPL_RAPTOR_LOCATION:
				loc = new RaptorLocation(in);
				break;
			}
			return loc;
		}

		@Override
		public ILocation[] newArray(int size) {
			return new ILocation[size];
		}
	};
}
