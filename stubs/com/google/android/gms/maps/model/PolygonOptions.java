// Stand-in for Google Play Services maps in stubs/: what a new polygon is made from.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions
{
	final List<LatLng> points = new ArrayList<LatLng>();
	int strokeColor = 0xFF000000;
	float strokeWidth = 10;

	public PolygonOptions strokeColor(int color)
	{
		this.strokeColor = color;
		return this;
	}

	public PolygonOptions strokeWidth(float width)
	{
		this.strokeWidth = width;
		return this;
	}

	public PolygonOptions add(LatLng point)
	{
		points.add(point);
		return this;
	}
}
