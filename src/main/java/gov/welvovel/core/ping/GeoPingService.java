/*
 * Broadcasts a map ping to registered listeners. Every ping overload reduces its arguments to a
 * PingEvent, filling in blue and DEFAULT_DURATION when no color or duration is given. The event
 * form then calls each listener's onPing in turn on the caller's thread.
 */
package gov.welvovel.core.ping;

import android.graphics.Color;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.ping.IPingEvent;
import gov.welvovel.api.ping.IPingListener;
import gov.welvovel.api.ping.PingEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class GeoPingService implements IGeoPingService
{
	private static final Logger logger = Logger.getLogger(GeoPingService.class);
	/**
	 * Copy-on-write list: iteration works on a snapshot, so a listener may add or remove listeners
	 * during a ping without a ConcurrentModificationException.
	 */
	private List<IPingListener> listeners = new CopyOnWriteArrayList<IPingListener>();
	
	@Override
	public void ping(ILocation location) {
		ping(location.getLatitude(), location.getLongitude(), Color.BLUE, DEFAULT_DURATION);
	}

	@Override
	public void ping(double lat, double lon) {
		ping(lat, lon, Color.BLUE, DEFAULT_DURATION);
		
	}

	@Override
	public void ping(ILocation location, int color, int duration) {
		ping(location.getLatitude(), location.getLongitude(), color, duration);
	}

	@Override
	public void ping(double lat, double lon, int color, int duration) {
		ping(new PingEvent(lat, lon, color, duration));
	}

	@Override
	public void ping(IPingEvent event)
	{
		for (IPingListener listener : listeners)
		{
			// A listener that throws is logged and skipped, so the remaining listeners still
			// receive the event.
			try
			{
				listener.onPing(event);
			}
			catch (Exception e)
			{
				logger.warn("Exception notifying listener of ping", e);
			}
		}
	}

	@Override
	public void addListener(IPingListener listener)
	{
		listeners.add(listener);
		
	}

	@Override
	public void removeListener(IPingListener listener)
	{
		listeners.remove(listener);
		
	}
}
