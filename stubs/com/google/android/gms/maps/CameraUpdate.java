// Stand-in for Google Play Services maps in stubs/: a camera move: a new target, and a new zoom or
// NaN to keep the current one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate
{
	private final LatLng target;
	private final float zoom;

	CameraUpdate(LatLng target, float zoom)
	{
		this.target = target;
		this.zoom = zoom;
	}

	CameraPosition applyTo(CameraPosition current)
	{
		return new CameraPosition(target, Float.isNaN(zoom) ? current.zoom : zoom);
	}
}
