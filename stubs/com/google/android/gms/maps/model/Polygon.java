// Stand-in for Google Play Services maps in stubs/: a polygon outline on the stand-in GoogleMap; it
// leaves the map's polygon list on remove().
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon
{
	private final Collection<Polygon> owner;
	private final List<LatLng> points;
	private final float strokeWidth;

	/** Made by GoogleMap.addPolygon, which adds it to owner, the map's polygon list. */
	public Polygon(PolygonOptions options, Collection<Polygon> owner)
	{
		this.owner = owner;
		this.points = new ArrayList<LatLng>(options.points);
		this.strokeWidth = options.strokeWidth;
	}

	public void remove()
	{
		owner.remove(this);
	}

	public List<LatLng> getPoints()
	{
		return points;
	}

	public float getStrokeWidth()
	{
		return strokeWidth;
	}
}
