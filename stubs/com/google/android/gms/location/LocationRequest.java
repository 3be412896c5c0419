// Stand-in for Google Play Services location in stubs/: the accuracy and interval asked of
// LocationClient.requestLocationUpdates.
package com.google.android.gms.location;

public final class LocationRequest
{
	public static final int PRIORITY_HIGH_ACCURACY = 100;
	public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

	private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
	private long interval = 60 * 60 * 1000L;

	public LocationRequest setPriority(int priority)
	{
		this.priority = priority;
		return this;
	}

	public int getPriority()
	{
		return priority;
	}

	public LocationRequest setInterval(long millis)
	{
		this.interval = millis;
		return this;
	}

	public long getInterval()
	{
		return interval;
	}
}
