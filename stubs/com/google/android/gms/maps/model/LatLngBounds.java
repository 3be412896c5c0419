// Stand-in for Google Play Services maps in stubs/: a latitude/longitude rectangle.
package com.google.android.gms.maps.model;

public final class LatLngBounds
{
	public final LatLng southwest;
	public final LatLng northeast;

	public LatLngBounds(LatLng southwest, LatLng northeast)
	{
		this.southwest = southwest;
		this.northeast = northeast;
	}

	@Override
	public String toString()
	{
		return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
	}
}
