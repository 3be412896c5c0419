package gov.welvovel.remote.plugin;

/** Stub: gov.welvovel.api.plugin.IRaptorServiceListener. */
interface IRemoteRaptorServiceListener {
	void onDisconnect();
}
