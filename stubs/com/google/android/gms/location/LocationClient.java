// Stand-in for Google Play Services location in stubs/: hands on the platform's own LocationManager
// fixes. connect() reports onConnected (or onConnectionFailed when the device has no location
// service) on the main thread after it returns. A high-accuracy request listens to the GPS and
// network providers, any other request to the network provider.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.HashMap;
import java.util.Map;

public class LocationClient implements GooglePlayServicesClient
{
	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

	private final Context context;
	private final ConnectionCallbacks connectionCallbacks;
	private final OnConnectionFailedListener connectionFailedListener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<LocationListener, android.location.LocationListener>();
	private LocationManager locationManager;
	/** Set by connect and cleared by disconnect, so a disconnect before the callback cancels it. */
	private boolean connecting;

	public LocationClient(Context context, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener)
	{
		this.context = context;
		this.connectionCallbacks = connectionCallbacks;
		this.connectionFailedListener = connectionFailedListener;
	}

	@Override
	public void connect()
	{
		final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		connecting = true;
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (!connecting)
					return;
				connecting = false;
				if (manager == null)
				{
					connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
				}
				else
				{
					locationManager = manager;
					connectionCallbacks.onConnected(null);
				}
			}
		});
	}

	@Override
	public void disconnect()
	{
		if (locationManager != null)
		{
			for (android.location.LocationListener platformListener : listeners.values())
				locationManager.removeUpdates(platformListener);
		}
		listeners.clear();
		locationManager = null;
		connecting = false;
	}

	public boolean isConnected()
	{
		return locationManager != null;
	}

	/** The newest fix the GPS and network providers know, or null. */
	public Location getLastLocation()
	{
		checkConnected();
		Location newest = null;
		for (String provider : PROVIDERS)
		{
			if (!locationManager.getAllProviders().contains(provider))
				continue;
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null && (newest == null || location.getTime() > newest.getTime()))
				newest = location;
		}
		return newest;
	}

	/** Replaces any earlier request of the same listener; updates arrive on the main thread. */
	public void requestLocationUpdates(LocationRequest request, final LocationListener listener)
	{
		checkConnected();
		removeLocationUpdates(listener);
		android.location.LocationListener platformListener = new android.location.LocationListener()
		{
			@Override
			public void onLocationChanged(Location location)
			{
				listener.onLocationChanged(location);
			}
		};
		listeners.put(listener, platformListener);
		boolean highAccuracy = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
		for (String provider : PROVIDERS)
		{
			if ((highAccuracy || !LocationManager.GPS_PROVIDER.equals(provider)) && locationManager.getAllProviders().contains(provider))
				locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, platformListener, Looper.getMainLooper());
		}
	}

	public void removeLocationUpdates(LocationListener listener)
	{
		android.location.LocationListener platformListener = listeners.remove(listener);
		if (platformListener != null && locationManager != null)
			locationManager.removeUpdates(platformListener);
	}

	private void checkConnected()
	{
		if (locationManager == null)
			throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
	}
}
