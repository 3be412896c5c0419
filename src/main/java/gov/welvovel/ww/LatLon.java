package gov.welvovel.ww;

/**
 * An immutable geographic location: latitude and longitude.
 */
public class LatLon
{
	public final Angle latitude;
	public final Angle longitude;

	public LatLon(Angle latitude, Angle longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public static LatLon fromDegrees(double latitude, double longitude)
	{
		return new LatLon(new Angle(latitude), new Angle(longitude));
	}

	public Angle getLatitude()
	{
		return latitude;
	}

	public Angle getLongitude()
	{
		return longitude;
	}

	/**
	 * For example "(12.5°, -70.25°)".
	 */
	@Override
	public String toString()
	{
		return "(" + latitude + ", " + longitude + ")";
	}
}
