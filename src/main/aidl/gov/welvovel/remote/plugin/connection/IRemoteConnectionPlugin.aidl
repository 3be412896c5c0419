package gov.welvovel.remote.plugin.connection;

/** Stub: gov.welvovel.api.plugin.connection.IConnectionPlugin. */
interface IRemoteConnectionPlugin {
	String getName();
	void shutdown();
}
