package gov.welvovel.remote.plugin;

/** Stub: gov.welvovel.api.plugin.IRaptorObject. */
interface IRemoteRaptorObject {
	String getFamily();
	String getType();
	String getUniqueKey();
}
