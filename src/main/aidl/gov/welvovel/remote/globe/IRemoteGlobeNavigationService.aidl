package gov.welvovel.remote.globe;

import gov.welvovel.api.coordinatesystem.ILocation;

/** Stub: gov.welvovel.api.globe.IGlobeNavigationService. */
interface IRemoteGlobeNavigationService {
	void gotoLocationOnGlobeLatLon(double lat, double lon);
	void gotoLocationOnGlobeLocation(in ILocation location);
	void setGlobeHeading(double deg);
}
