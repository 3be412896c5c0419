/*
 * The two states reported to connection state listeners.
 */
package gov.welvovel.core.connection;

public enum ConnectionState {
	Connected,
	Disconnected
}
