/*
 * Observer of connection changes: state changes, renames, additions and removals. Removal and
 * addition each come in two forms, one passing the connection object and the other passing only
 * its key, plus family and type for additions.
 */
package gov.welvovel.api.connection;

import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.core.connection.ConnectionState;

public interface IConnectionManagerListener {

    public void onConnectionStateChanged(final IRaptorObject connection, final ConnectionState state);

    public void onConnectionRemoved(final IRaptorObject connection);
    
    public void onConnectionRemoved(final String connectionKey);

    public void onConnectionNameChanged(final IRaptorObject connection);

    public void onConnectionAdded(final IRaptorObject connection, final ConnectionState state);
    
    public void onConnectionAdded(final String family, final String type, final String uniqueKey, final ConnectionState state);
}
