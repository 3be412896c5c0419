// Stand-in for Google Play Services maps in stubs/: the map's UI switches, kept as set.
package com.google.android.gms.maps;

public final class UiSettings
{
	private boolean compassEnabled = true;
	private boolean rotateGesturesEnabled = true;
	private boolean scrollGesturesEnabled = true;
	private boolean tiltGesturesEnabled = true;
	private boolean zoomControlsEnabled = true;
	private boolean zoomGesturesEnabled = true;

	UiSettings()
	{
	}

	public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
	public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
	public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }
	public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }
	public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
	public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }
}
