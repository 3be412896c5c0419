package gov.welvovel.remote.mapobject;

import gov.welvovel.ww.Sector;

/** Stub: gov.welvovel.api.mapobject.ITrackInfo. */
interface IRemoteTrackInfo {
	int getNumberOfTracks();
	void setNumberOfTracks(int numTracks);
	String getOriginText();
	void setOriginText(in String originLbl);
	long getTrackStartDate();
	void setTrackStartDate(long firstDate);
	long getTrackEndDate();
	void setTrackEndDate(long lastDate);
	Sector getTrackExtents();
	void setTrackExtents(in Sector sector);
}
