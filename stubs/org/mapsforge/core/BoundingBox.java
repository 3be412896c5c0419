// Stand-in for mapsforge 0.3 in stubs/: a rectangle of a map file, kept in microdegrees.
package org.mapsforge.core;

public final class BoundingBox
{
	private static final double CONVERSION_FACTOR = 1000000.0;

	public final int minLatitudeE6;
	public final int minLongitudeE6;
	public final int maxLatitudeE6;
	public final int maxLongitudeE6;

	public BoundingBox(int minLatitudeE6, int minLongitudeE6, int maxLatitudeE6, int maxLongitudeE6)
	{
		this.minLatitudeE6 = minLatitudeE6;
		this.minLongitudeE6 = minLongitudeE6;
		this.maxLatitudeE6 = maxLatitudeE6;
		this.maxLongitudeE6 = maxLongitudeE6;
	}

	public double getMinLatitude()
	{
		return minLatitudeE6 / CONVERSION_FACTOR;
	}

	public double getMinLongitude()
	{
		return minLongitudeE6 / CONVERSION_FACTOR;
	}

	public double getMaxLatitude()
	{
		return maxLatitudeE6 / CONVERSION_FACTOR;
	}

	public double getMaxLongitude()
	{
		return maxLongitudeE6 / CONVERSION_FACTOR;
	}

	@Override
	public String toString()
	{
		return "BoundingBox[" + getMinLatitude() + ", " + getMinLongitude() + ", " + getMaxLatitude() + ", " + getMaxLongitude() + "]";
	}
}
