package gov.welvovel.ww;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

/**
 * An immutable latitude/longitude rectangle in degrees. It does not wrap across the
 * antimeridian.
 */
public class Sector implements Parcelable
{
	public static final Sector FULL_SPHERE = new Sector(-90, 90, -180, 180);

	private final double minLatitude;
	private final double maxLatitude;
	private final double minLongitude;
	private final double maxLongitude;

	private Sector(double minLatitude, double maxLatitude, double minLongitude, double maxLongitude)
	{
		this.minLatitude = minLatitude;
		this.maxLatitude = maxLatitude;
		this.minLongitude = minLongitude;
		this.maxLongitude = maxLongitude;
	}

	/**
	 * The smallest sector holding both locations, in whichever corners they lie.
	 */
	public static Sector boundingSector(LatLon a, LatLon b)
	{
		return new Sector(Math.min(a.latitude.degrees, b.latitude.degrees),
			Math.max(a.latitude.degrees, b.latitude.degrees),
			Math.min(a.longitude.degrees, b.longitude.degrees),
			Math.max(a.longitude.degrees, b.longitude.degrees));
	}

	/**
	 * @param degrees {minLat, maxLat, minLon, maxLon}, the form asDegreesArray returns
	 */
	public static Sector fromDegrees(double[] degrees)
	{
		return new Sector(degrees[0], degrees[1], degrees[2], degrees[3]);
	}

	/**
	 * Bounds are inclusive.
	 */
	public boolean containsDegrees(double latitude, double longitude)
	{
		return latitude >= minLatitude && latitude <= maxLatitude
			&& longitude >= minLongitude && longitude <= maxLongitude;
	}

	public LatLon getCentroid()
	{
		return LatLon.fromDegrees((minLatitude + maxLatitude) / 2, (minLongitude + maxLongitude) / 2);
	}

	/**
	 * The corners in drawing order: SW, SE, NE, NW.
	 */
	public LatLon[] getCorners()
	{
		return new LatLon[] {
			LatLon.fromDegrees(minLatitude, minLongitude),
			LatLon.fromDegrees(minLatitude, maxLongitude),
			LatLon.fromDegrees(maxLatitude, maxLongitude),
			LatLon.fromDegrees(maxLatitude, minLongitude) };
	}

	public double getDeltaLatDegrees()
	{
		return maxLatitude - minLatitude;
	}

	public double getDeltaLonDegrees()
	{
		return maxLongitude - minLongitude;
	}

	/**
	 * @return {minLat, maxLat, minLon, maxLon}
	 */
	public double[] asDegreesArray()
	{
		return new double[] { minLatitude, maxLatitude, minLongitude, maxLongitude };
	}

	/**
	 * The four quarters in the order SW, SE, NW, NE.
	 */
	public Sector[] subdivide()
	{
		double midLat = (minLatitude + maxLatitude) / 2;
		double midLon = (minLongitude + maxLongitude) / 2;
		return new Sector[] {
			new Sector(minLatitude, midLat, minLongitude, midLon),
			new Sector(minLatitude, midLat, midLon, maxLongitude),
			new Sector(midLat, maxLatitude, minLongitude, midLon),
			new Sector(midLat, maxLatitude, midLon, maxLongitude) };
	}

	/**
	 * For example "(-90.0°, 90.0°, -180.0°, 180.0°)": min and max latitude, then longitude.
	 */
	@Override
	public String toString()
	{
		return "(" + minLatitude + "\u00B0, " + maxLatitude + "\u00B0, " + minLongitude + "\u00B0, "
			+ maxLongitude + "\u00B0)";
	}

	/**
	 * Parcel support
	 */

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeDoubleArray(asDegreesArray());
	}

	public static final Parcelable.Creator<Sector> CREATOR = new ACreator<Sector>()
	{
		@Override
		public Sector createFromParcel(Parcel source)
		{
			return fromDegrees(source.createDoubleArray());
		}

		@Override
		public Sector[] newArray(int size)
		{
			return new Sector[size];
		}
	};
}
