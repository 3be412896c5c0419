package gov.welvovel.remote.ping;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.ping.IPingEvent;
import gov.welvovel.api.ping.IPingListener;

/** Stub: gov.welvovel.api.ping.IGeoPingService. */
interface IRemoteGeoPingService {
	void pingLocationColor(in ILocation location, int color, int duration);
	void pingLatLonColor(double lat, double lon, int color, int duration);
	void pingLocation(in ILocation location);
	void pingLatLon(double lat, double lon);
	void pingEvent(in IPingEvent event);
	void addListener(in IPingListener.Remote listener);
	void removeListener(in IPingListener.Remote listener);
}
