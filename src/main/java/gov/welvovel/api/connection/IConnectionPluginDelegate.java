package gov.welvovel.api.connection;

import gov.welvovel.core.connection.ConnectionEvent;

/**
 * The IConnectionPluginDelegate gives the plugin a way to notify the Connection
 * plugin what to do.
 */
public interface IConnectionPluginDelegate {
    
    /**
     * Called by the plugin to ask the connection to act on an event.
     */
    public void notifyConnection(ConnectionEvent event);

}
