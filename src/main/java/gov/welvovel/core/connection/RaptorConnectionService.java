/*
 * Keeps connection type managers keyed by their type and looks them up by group. Loading adds the
 * project session's connection manager, a new data services manager and a new Unitrac manager.
 * Each addition at once calls that manager's onLoadState with a null progress monitor. Clearing
 * asks every manager to clear its state, and shutdown does the same and then forgets all managers.
 */
package gov.welvovel.core.connection;

import gov.welvovel.Raptor;
import gov.welvovel.api.connection.IConnectionTypeManager;
import gov.welvovel.api.connection.IRaptorConnectionService;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.core.commservices.unitrac.UnitracConnectionManager;
import gov.welvovel.core.connection.dataservices.DataServicesConnectionManager;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class RaptorConnectionService implements IRaptorConnectionService {

	static Logger logger = Logger.getLogger(RaptorConnectionService.class);
		
	private Map<String,IConnectionTypeManager> connManagers;
	
	public RaptorConnectionService(){
		logger.info("Creating RaptorConnectionService");
		connManagers = new ConcurrentHashMap<String, IConnectionTypeManager>();
	}

	@Override
	public void addConnectionManager(IConnectionTypeManager connManager)
	{
		if (connManager == null)
			throw new IllegalArgumentException("Cannot add null connection manager") ;
		
		try {
			logger.info("Binding connection manager " + connManager.getType()) ;
			// A second manager with the same type replaces the first in the map; the replaced
			// manager is not cleared.
			connManagers.put(connManager.getType(), connManager) ;	
			// Managers receive null as the progress monitor here, so their onLoadState must not
			// use it.
			connManager.onLoadState(null) ;
		} 
		catch (NullPointerException e) {
			logger.error("Unable to add connection manager", e) ;
		}   
	}

	@Override
	public void removeConnectionManager(IConnectionTypeManager connManager)
	{
		if (connManager == null)
			throw new IllegalArgumentException("Cannot remove null connection manager") ;
		try {
			logger.info("Unbinding connection manager " + connManager.getType()) ;
			connManagers.remove(connManager.getType()) ;
		} 
		catch (NullPointerException e) {
			logger.error("Unable to remove connection manager") ;
		}
	}

	@Override
	public IConnectionTypeManager getConnectionManager(String group)
	{
		// Returns the first manager whose group matches ignoring case, or null if none does; map
		// iteration order is not defined, so with several managers in one group, such as Devices,
		// any of them may be returned.
		Iterator<IConnectionTypeManager> iterator = connManagers.values().iterator() ;
		while(iterator.hasNext()) {
			IConnectionTypeManager manager = iterator.next() ;
			if (manager.getGroup().equalsIgnoreCase(group))
				return manager ;
		}
		
		return null ;
	}

	@Override
	public void onLoadState(IProgressMonitor progressMonitor) {
		// Unlike addConnectionManager, this method needs a non-null progress monitor.
		progressMonitor.setText("Loading connection services...") ;

        	// Add connection managers programmatically
        	addConnectionManager(Raptor.getProjectSession().getRaptorConnectionManager()) ;
        	addConnectionManager(new DataServicesConnectionManager()) ;
        	addConnectionManager(new UnitracConnectionManager()) ;
	}

	@Override
	public void onClearState(IProgressMonitor progressMonitor) {	
		clearManagers(progressMonitor) ;
	}
	
	@Override
	public void onShutdown(IProgressMonitor progressMonitor) {
	    clearManagers(progressMonitor) ;
	    connManagers.clear() ;
	}
	
	private void clearManagers(IProgressMonitor progressMonitor) {
	    for(IConnectionTypeManager connManager : connManagers.values())
            connManager.onClearState(progressMonitor) ;
	}
	
}
