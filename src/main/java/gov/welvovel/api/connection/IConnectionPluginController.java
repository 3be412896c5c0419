package gov.welvovel.api.connection;

import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.core.connection.ConnectionEvent;

/**
 * The IConnectionPluginController provides a way for the Connection plugin to
 * "extend" what functionality a plugin can use
 */
public interface IConnectionPluginController extends IRaptorObject {

    /**
     * The delegate is the plugin's way back to the connection, while events come in through
     * onConnectionEvent.
     */
    public void setDelegate(final IConnectionPluginDelegate delegate);
    
    public void onConnectionEvent(final ConnectionEvent event);
}
