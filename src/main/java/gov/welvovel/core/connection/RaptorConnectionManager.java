/*
 * Connection manager in the Devices group that owns one SimpleConnection. The connection is
 * created in the constructor with this manager as its gateway delegate, so messages sent through
 * getConnection come back into this manager's registration and gateway methods. Its load, clear
 * and shutdown hooks do nothing.
 */
package gov.welvovel.core.connection;

import gov.welvovel.api.connection.AConnectionManager;
import gov.welvovel.api.connection.IRaptorConnectionManager;
import gov.welvovel.api.connection.ISimpleConnection;
import gov.welvovel.api.platform.IProgressMonitor;

public class RaptorConnectionManager extends AConnectionManager implements IRaptorConnectionManager {

	private ISimpleConnection connection_ ;
	
	public RaptorConnectionManager()
	{
		connection_ = new SimpleConnection(this) ;
	}
	
	@Override
	public String getGroup() {
		return "Devices" ;
	}

	@Override
	public ISimpleConnection getConnection() {
		return connection_ ;
	}

	@Override
    public void onLoadState(IProgressMonitor progressMonitor) {
        
    }

    @Override
    public void onClearState(IProgressMonitor progressMonitor) {
        
    }

    @Override
    public void onShutdown(IProgressMonitor progressMonitor) {
        
    }
}
