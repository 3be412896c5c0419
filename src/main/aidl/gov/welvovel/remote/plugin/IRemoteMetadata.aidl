package gov.welvovel.remote.plugin;

/** Stub: gov.welvovel.api.plugin.IMetadata. */
interface IRemoteMetadata {
	List<String> getMetadataKeys();
	String getMetadataValue(in String key);
}
