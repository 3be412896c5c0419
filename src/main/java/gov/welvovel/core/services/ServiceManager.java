/*
 * Creates, starts and hands out the core services for a project session. loadState builds each
 * service and calls its onLoadState in a fixed order. For example, RPCPlatformManager starts after
 * the connection service, since its onLoadState looks up the DataServices connection manager.
 * clearState closes down a few of these services. The getters return whatever loadState stored,
 * which is null before it runs, except two that return class-wide instances. Every start and clear
 * passes a NullProgressMonitor.
 */
package gov.welvovel.core.services;

import gov.welvovel.Raptor;
import gov.welvovel.api.SafeNameFixingExecutor;
import gov.welvovel.api.commservices.ICommServiceManager;
import gov.welvovel.api.connection.IConnectionManager;
import gov.welvovel.api.connection.IRaptorConnectionManager;
import gov.welvovel.api.connection.IRaptorConnectionService;
import gov.welvovel.api.dataportal.IRaptorDataPortal;
import gov.welvovel.api.dataservices.IDataServicesConnectionManager;
import gov.welvovel.api.eventlog.IRaptorEventLogManager;
import gov.welvovel.api.gateway.IDeviceGateway;
import gov.welvovel.api.globe.IRaptorGlobe;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.IMapObjectVisibilityWatcher;
import gov.welvovel.api.mapobject.ISharedMapObjectManager;
import gov.welvovel.api.messages.internal.ITerraRaptorMessageManager;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.registry.IDevicePluginRegistry;
import gov.welvovel.api.registry.IMapObjectDefinitionRegistry;
import gov.welvovel.api.rpc.IRPCPlatformManager;
import gov.welvovel.api.services.IRaptorServiceManager;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.api.tracks.IExtendedSmartTrackManager;
import gov.welvovel.api.tracks.ISmartTrackAssignmentManager;
import gov.welvovel.core.commservices.CommServiceManager;
import gov.welvovel.core.connection.ConnectionManager;
import gov.welvovel.core.connection.RaptorConnectionManager;
import gov.welvovel.core.connection.RaptorConnectionService;
import gov.welvovel.core.dataportal.DataPortal;
import gov.welvovel.core.dataportal.MapObjectDefinitionRegistry;
import gov.welvovel.core.eventlog.RaptorEventLogManager;
import gov.welvovel.core.gateway.DeviceGateway;
import gov.welvovel.core.globe.RaptorGlobe;
import gov.welvovel.core.mapobject.MapObjectManager;
import gov.welvovel.core.mapobject.MapObjectVisibilityWatcher;
import gov.welvovel.core.mapobject.SharedMapObjectManager;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.core.ping.GeoPingService;
import gov.welvovel.core.registry.DevicePluginRegistry;
import gov.welvovel.core.rpc.RPCPlatformManager;
import gov.welvovel.core.timer.TimerService;
import gov.welvovel.core.tracks.SmartTrackManager;
import gov.welvovel.dataservices.persist.SmartTrackAssignmentManager;
import gov.welvovel.dataservices.persist.TerraRaptorMessageManager;
import gov.welvovel.logging.NullProgressMonitor;

import java.util.concurrent.ExecutorService;

import org.apache.log4j.Logger;

public class ServiceManager implements IRaptorServiceManager
{
	private static final Logger logger = Logger.getLogger(ServiceManager.class);
	
	//The delegates we're concerned with
	private ICommServiceManager commServiceManager;
	private IConnectionManager connectionManager;
	private RaptorConnectionService connectionService;
	private IRaptorDataPortal dataPortal;
	private IDeviceGateway deviceGateway;
	private IDevicePluginRegistry devicePluginRegistry;
	private IRaptorEventLogManager eventLogManager;
	/**
	 * Created in loadState with twice the processor count of threads.
	 */
	private ExecutorService executorService;
    private IMapObjectDefinitionRegistry mapObjectDefinitionRegistry;
	private IMapObjectManager mapObjectManager;
    private IMapObjectVisibilityWatcher mapObjectVisibilityWatcher;
    private PersistService persistService;
    private IGeoPingService pingService;
	private IRaptorConnectionManager raptorConnectionManager;
	private IRaptorGlobe raptorGlobe;
	private IRPCPlatformManager rpcPlatformManager;
	private ISharedMapObjectManager sharedMapObjectManager;
	private IExtendedSmartTrackManager smartTrackManager;
	private TimerService timerService;
	
	/**
	 * Does nothing; every service field stays null until loadState runs.
	 */
	public ServiceManager()
	{	
	}
	
	/**
	 * Always true for this manager.
	 */
	public boolean isCore() 
	{
		return true;
	}
	
	/**
	 * clearState and most getters depend on the fields set here, so this must run first.
	 */
	public void loadState()
	{
		if (logger.isDebugEnabled()) logger.debug("ServiceManager loading state");
		NullProgressMonitor pm = new NullProgressMonitor();
		
		// For example, 4 available processors give 8 threads.
		int nThreads = Runtime.getRuntime().availableProcessors() * 2;
		
		if (logger.isDebugEnabled())
			logger.debug("Started executor service with " + nThreads + " threads");
		
		executorService = new SafeNameFixingExecutor(nThreads);
		// Persistence is built and started first, ahead of the timer and the event log.
		persistService = new PersistService(Raptor.getRaptorActivity().getApplicationContext());
		persistService.onLoadState(pm);
        
        timerService = new TimerService();
        timerService.onLoadState(pm);
		
        eventLogManager = new RaptorEventLogManager();
        eventLogManager.onLoadState(pm);
        
		// The registries and the smart-track manager are created before the visibility watcher and
		// map-object manager start. smartTrackManager.onLoadState waits until mapObjectManager has
		// started.
		mapObjectDefinitionRegistry = new MapObjectDefinitionRegistry();
		devicePluginRegistry = new DevicePluginRegistry();	
		smartTrackManager = new SmartTrackManager();
		mapObjectVisibilityWatcher = new MapObjectVisibilityWatcher();
		mapObjectVisibilityWatcher.onLoadState(pm);
		dataPortal = new DataPortal();
		mapObjectManager = new MapObjectManager();
		mapObjectManager.onLoadState(pm);
			
        smartTrackManager.onLoadState(pm);
				
		sharedMapObjectManager = new SharedMapObjectManager();
		sharedMapObjectManager.onLoadState(pm);
		
		// The raptor connection manager starts, then the connection service, then the device
		// gateway. dataPortal was created earlier but starts only after these.
		raptorConnectionManager = new RaptorConnectionManager();
		raptorConnectionManager.onLoadState(pm);
		connectionService = new RaptorConnectionService();
		connectionService.onLoadState(pm);
		commServiceManager = new CommServiceManager();
		deviceGateway = new DeviceGateway();
		deviceGateway.onLoadState(pm);
		
		dataPortal.onLoadState(pm);
		// connectionManager is created here, but no onLoadState call is made for it.
		connectionManager = new ConnectionManager();
		// The raptor connection manager is registered with the connection service only after both
		// have started and the gateway and portal have loaded.
		connectionService.addConnectionManager(raptorConnectionManager);
		
		commServiceManager.onLoadState(pm);		
		
		// Started after the connection service and comm services, because its onLoadState fetches
		// the DataServices manager from the connection service.
		rpcPlatformManager = new RPCPlatformManager();
		rpcPlatformManager.onLoadState(pm);
        
        // No onLoadState call is made for the ping service here.
        pingService = new GeoPingService();
        
		// The globe is built last, around the map fragment obtained from Raptor.
		raptorGlobe = new RaptorGlobe(Raptor.getMapFragment());
		raptorGlobe.onLoadState(pm);
	}

	/**
	 * Touches only three services: it clears comm services, then map objects, then cleans up and
	 * closes persistence last. Called before loadState, these fields are null and the first call
	 * throws NullPointerException.
	 */
	public void clearState() 
	{
		NullProgressMonitor pm = new NullProgressMonitor();		
		commServiceManager.onClearState(pm);		
		mapObjectManager.onClearState(pm);		
		persistService.cleanupAndClose();
	}
	
    /**
     * Wall-clock time, so the value can jump if the system clock is changed.
     */
    public long currentTimeMillis()
    {
    	return System.currentTimeMillis();
    }	
	
	public ExecutorService getExecutorService() 
	{
		return executorService;
	}
	
    public ITimerService getTimerService()
    {
        return timerService;
    }
    
	public IMapObjectManager getMapObjectManager() 
	{
		return mapObjectManager;
	}

    public IExtendedSmartTrackManager getSmartTrackManager()
    {
    	return smartTrackManager;
    }

    public PersistService getPersistService()
    {
    	return persistService;
    }

    public IMapObjectVisibilityWatcher getMapObjectVisibilityWatcher()
    {
		return mapObjectVisibilityWatcher;
	}
    
    public IMapObjectDefinitionRegistry getMapObjectDefinitionRegistry()
    {
        return mapObjectDefinitionRegistry;
    }
	
    public IDevicePluginRegistry getDevicePluginRegistry()
    {
        return devicePluginRegistry;
    }
    
    public IDeviceGateway getDeviceGateway()
    {
        return deviceGateway;       
    }
    
	/**
	 * The only getter declared synchronized; it returns the same field that loadState set.
	 */
	public synchronized IRaptorDataPortal getRaptorDataPortal()
	{		
		return dataPortal;
	}
	
	public IConnectionManager getConnectionManager() 
	{
		return connectionManager;
	}

	public IRaptorConnectionService getRaptorConnectionService() 
	{
		return connectionService;
	}

	public IRaptorConnectionManager getRaptorConnectionManager()
	{
		return raptorConnectionManager;
	}

	public IRaptorEventLogManager getRaptorEventLogManager() 
	{
		return eventLogManager;
	}

	public IRaptorGlobe getRaptorGlobe() 
	{
		return raptorGlobe;
	}

	public ISharedMapObjectManager getSharedMapObjectManager() 
	{
		return sharedMapObjectManager;
	}	
	
	public ICommServiceManager getCommServiceManager()
	{
		return commServiceManager;
	}
	
    /**
     * Returns the class-wide instance from instance() rather than a field set by loadState.
     */
    public ISmartTrackAssignmentManager getSmartTrackAssignmentManager()
    {
        return SmartTrackAssignmentManager.instance();
    }
    
	public IRPCPlatformManager getRPCPlatformManager() 
	{
		return rpcPlatformManager;
	}
    
    public IGeoPingService getPingService()
    {
        return pingService;
    }    
    
    public ITerraRaptorMessageManager getTerraRaptorMessageManager()
    {
        // Like the assignment manager getter, this returns a class-wide instance, not a field of
        // this manager.
        return TerraRaptorMessageManager.instance();
    }
	
	/* *** Convenience methods *** */
	
	public IDataServicesConnectionManager getDataServicesConnectionManager()
	{
		// Same lookup and cast as in RPCPlatformManager.onLoadState. Before loadState,
		// connectionService is null and this throws NullPointerException.
		return (IDataServicesConnectionManager) connectionService.getConnectionManager("DataServices");
	}
}
