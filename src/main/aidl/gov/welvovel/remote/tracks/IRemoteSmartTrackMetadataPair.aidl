package gov.welvovel.remote.tracks;

/** Stub: gov.welvovel.api.tracks.ISmartTrackMetadataPair. */
interface IRemoteSmartTrackMetadataPair {
	void setMetadataKey(in String key);
	String getMetadataKey();
	void setMetadataValue(in String value);
	String getMetadataValue();
}
