package gov.welvovel.api.coordinatesystem;

import android.os.Parcel;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class RaptorLocation implements ILocation {
	@Column(nullable=true)	protected double latitude, longitude, elevation;
	/**
	 * Defaults to true, so the no-argument constructor gives latitude, longitude and elevation of
	 * 0 with elevation marked as set.
	 */
	@Column(nullable=true)	protected boolean hasElevation = true;

	/**
	 * The default constructor exists to support persistence libraries.
	 * You should probably NOT use this constructor.
	 */
	public RaptorLocation() {
		/* Nothing */
	}
	
	public RaptorLocation(double latitude, double longitude) {
		setLatitude(latitude);
		setLongitude(longitude);
		// setElevation forces the flag to true, so the flag must be cleared after it; swapping
		// these two lines leaves it true.
		setElevation(0);
		setHasElevation(false);
	}
	
	public RaptorLocation(double latitude, double longitude, double elevation) {
		setLatitude(latitude);
		setLongitude(longitude);
		setElevation(elevation);
		//hasElevation defaults to true
	}
	
	/**
	 * Reads must follow the field order of writeToParcel. This path skips the latitude and
	 * longitude range checks.
	 */
	RaptorLocation(Parcel source) {
		latitude = source.readDouble();
		longitude = source.readDouble();
		elevation = source.readDouble();
		hasElevation = source.readInt() == 1;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(IMPL_RAPTOR_LOCATION); //Implementation tag read by ILocation.CREATOR
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeDouble(elevation);
		dest.writeInt(hasElevation? 1 : 0);
	}
	
	public void init() {
		
	}
	
	/**
	 * Compares only latitude, longitude and elevation with ==. The hasElevation flag is ignored,
	 * and NaN never matches.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ILocation) {
			ILocation objLocation = (ILocation)obj;
			if (objLocation.getLatitude() == getLatitude() && objLocation.getLongitude() == getLongitude() &&
					objLocation.getElevation() == elevation)
				return true;
		}
		return false;
	}
	
	@Override
	public void setElevation(double elevation) {
		this.elevation = elevation;
		this.hasElevation = true;
	}
	
	public void setHasElevation(boolean hasElevation) {
		this.hasElevation = hasElevation;
	}

	@Override
	public void setLatitude(double latitude) throws IllegalArgumentException {
		// Bounds are inclusive, so -90 and 90 are accepted.
		if (latitude < -90 || latitude > 90)
			throw new IllegalArgumentException("Latitude must be in the range -90.0 to +90.0");
		this.latitude = latitude;
	}

	@Override
	public void setLongitude(double longitude) throws IllegalArgumentException {
		if (longitude < -180 || longitude > 180)
			throw new IllegalArgumentException("Longitude must be in the range -180.0 to +180.0");
		this.longitude = longitude;
	}

	@Override
	public boolean hasElevation() {
		return hasElevation;
	}
	
	@Override
	public double getLatitude() {
		return latitude;
	}

	@Override
	public double getLongitude() {
		return longitude;
	}

	@Override
	public double getElevation() {
		return elevation;
	}
	
	@Override
	public String toString() {
		// Prints six decimal places and leaves out elevation.
		return String.format("[%.6f, %.6f]", latitude, longitude);
	}
}
