// Stand-in for Google Play Services location in stubs/: receives LocationClient's updates.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener
{
	void onLocationChanged(Location location);
}
