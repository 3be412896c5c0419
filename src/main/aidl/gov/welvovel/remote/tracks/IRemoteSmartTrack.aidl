package gov.welvovel.remote.tracks;

import gov.welvovel.api.tracks.ITrackStyleDefinition;

/** Stub: gov.welvovel.api.tracks.ISmartTrack. */
interface IRemoteSmartTrack {
	void setTrackStyleDefinition(in ITrackStyleDefinition.Remote trackStyleDefinition);
	ITrackStyleDefinition.Remote getTrackStyleDefinition();
	void setStopRecordsTrackStyleDefinition(in ITrackStyleDefinition.Remote trackStyleDefinition);
	ITrackStyleDefinition.Remote getStopRecordsTrackStyleDefinition();
}
