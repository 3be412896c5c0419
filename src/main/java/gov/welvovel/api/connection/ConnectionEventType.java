/*
 * Kinds of connection events: lifecycle, configuration, reconnection, edit preparation and a
 * Custom catch-all.
 */
package gov.welvovel.api.connection;

public enum ConnectionEventType {
    ConnectionOpened,
    ConnectionClosed,
    ConnectionError,
    PrepareToConnect,
    Connect,
    ReconfigureConnection,
    Disconnect,
    PrepareEditDialog,
    ShutdownConnection,
    ConfigureConnection,
    AutoReconnect,
    Custom
}
