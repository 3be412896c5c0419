// Stand-in for Google Play Services maps in stubs/: the area the map view shows.
package com.google.android.gms.maps.model;

public final class VisibleRegion
{
	public final LatLngBounds latLngBounds;

	public VisibleRegion(LatLngBounds latLngBounds)
	{
		this.latLngBounds = latLngBounds;
	}
}
