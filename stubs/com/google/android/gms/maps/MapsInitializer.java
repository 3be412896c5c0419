// Stand-in for Google Play Services maps in stubs/: the stand-in map needs no set-up, so
// initialize only checks its argument and never finds Play Services missing.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public final class MapsInitializer
{
	private MapsInitializer()
	{
	}

	public static void initialize(Context context) throws GooglePlayServicesNotAvailableException
	{
		if (context == null)
			throw new NullPointerException("context");
	}
}
