package gov.welvovel.remote.plugin.connection;

/** Stub: gov.welvovel.api.plugin.connection.IConnection. */
interface IRemoteConnection {
	boolean isConnected();
}
