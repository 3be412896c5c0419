/*
 * Controller for a single connection. It exposes connected state, metadata with a fallback value,
 * the underlying IConnection and a plugin connection controller. It also receives connection
 * events, manages state listeners, acts as the plugin's delegate and is torn down through
 * shutdown().
 */
package gov.welvovel.api.connection;

import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.plugin.connection.IConnection;
import gov.welvovel.core.connection.ConnectionEvent;

public interface IComposedConnectionController extends IRaptorObject, IConnectionPluginDelegate {

    public String getMetadataValue(final String key,final String defaultVal);

    public boolean isConnected();

    public IConnection getConnection();

    public void removeConnectionStateListener(IConnectionManagerListener connectionManagerListener);
    
    public void addConnectionStateListener(IConnectionManagerListener connectionManagerListener);

    public void onConnectionEvent(ConnectionEvent connectionEvent);

    public IConnectionPluginController getPluginConnectionController();

    public void shutdown();
}
