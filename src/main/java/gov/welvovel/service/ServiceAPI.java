/*
 * Binder stub handed to clients of RaptorService. Most calls forward to the service through a weak
 * reference, so the stub never keeps the service alive. registerConnectionPlugin and
 * registerDisplayPlugin return false without registering anything, and devicePluginReady posts an
 * event on the app event bus instead of calling the service.
 */
package gov.welvovel.service;

import android.os.RemoteException;

import gov.welvovel.Raptor;
import gov.welvovel.api.ICoreLayoutInflater;
import gov.welvovel.api.ICoreServiceManager;
import gov.welvovel.api.RaptorServiceAPI;
import gov.welvovel.api.event.DevicePluginReadyEvent;
import gov.welvovel.api.plugin.IRaptorServiceListener;
import gov.welvovel.api.plugin.connection.IConnectionPlugin;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.plugin.display.IDisplayPlugin;
import gov.welvovel.api.services.IRaptorProjectSession;

import java.lang.ref.WeakReference;

public class ServiceAPI extends RaptorServiceAPI.Stub
{

	/**
	 * get() returns null once the service has been collected, and every forwarding method then
	 * throws a NullPointerException.
	 */
	private WeakReference<RaptorService> service;
	
	
	public ServiceAPI( RaptorService service )
	{
		this.service = new WeakReference<RaptorService>(service);
	}
    
    // disconnects all registered listeners
    public void shutdownService()
    {
        service.get().disconnectListeners();
    }

    
    // one-time initialize
    public void initialize() 
    {
    	service.get().initialize();
	}

    
    /**
     * Not marked as an override; it returns the session object itself, not a Remote wrapper.
     */
    public IRaptorProjectSession getProjectSession() 
    {
    	return service.get().getProjectSession();
    }

    
	@Override
	public ICoreServiceManager getCoreServiceManager() throws RemoteException 
	{
		return service.get().getCoreServiceManager();
    }

	
	@Override
	public void registerListener( IRaptorServiceListener.Remote listener ) throws RemoteException 
	{
		service.get().registerListener( listener ); 
	}

	
	@Override
	public boolean registerConnectionPlugin( IConnectionPlugin.Remote connectionPlugin ) throws RemoteException 
	{
		// Reports the connection plugin as not registered; nothing is stored.
		return false;
	}

	
	@Override
	public ICoreLayoutInflater registerDevicePlugin( IDevicePlugin.Remote devicePlugin, String pluginPackage ) throws RemoteException 
	{
		// Returns the plugin's layout inflater when it was added, or null when a plugin of the
		// same family and type already exists.
		return service.get().registerDevicePlugin( devicePlugin, pluginPackage );
	}

	
	@Override
	public boolean registerDisplayPlugin( IDisplayPlugin.Remote displayPlugin ) throws RemoteException 
	{
		return false;
	}


	@Override
	public void devicePluginReady( IDevicePlugin.Remote plugin )throws RemoteException
	{
		// Does not touch the service. The event is posted on whichever binder thread delivered the
		// call. Unwrapped as the generated stubs do, so a plugin in this process is called directly.
		Raptor.getEventBus().post( new DevicePluginReadyEvent( plugin.getLocalInterface() ) );		
	}

}
