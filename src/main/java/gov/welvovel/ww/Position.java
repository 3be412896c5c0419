package gov.welvovel.ww;

/**
 * A location with an elevation in metres.
 */
public class Position extends LatLon
{
	public final double elevation;

	public Position(Angle latitude, Angle longitude, double elevation)
	{
		super(latitude, longitude);
		this.elevation = elevation;
	}

	public static Position fromDegrees(double latitude, double longitude, double elevation)
	{
		return new Position(new Angle(latitude), new Angle(longitude), elevation);
	}
}
