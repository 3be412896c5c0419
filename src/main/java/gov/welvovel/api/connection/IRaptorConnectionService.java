/*
 * Lifecycle-aware registry of connection type managers, which are added and removed by object and
 * fetched by group name.
 */
package gov.welvovel.api.connection;

import gov.welvovel.api.platform.IRaptorLifecycleListener;

public interface IRaptorConnectionService extends IRaptorLifecycleListener {

	public void addConnectionManager(final IConnectionTypeManager connectionTypeManager);
	
	public void removeConnectionManager(final IConnectionTypeManager connectionTypeManager);
	
	public IConnectionTypeManager getConnectionManager(final String group);
	
}
