/*
 * Binds a plugin process to the core Raptor service over Binder and forwards plugin registrations
 * to it. connect binds with an explicit intent and records the Context as listener and package
 * name; onServiceConnected then links a death recipient, registers the listener, injects the
 * static PluginServiceManager into the helpers when the binder is a proxy, and hands that manager
 * the core's service manager. The manager fetches the core's managers lazily and caches them.
 * release, reached from disconnect or onServiceDisconnected, undoes these steps, and the
 * registration methods call raptorService directly, so they need a completed connection.
 */
package gov.welvovel.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import gov.welvovel.api.messages.internal.ITerraRaptorMessageManager;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.plugin.IRaptorServiceListener;
import gov.welvovel.api.plugin.connection.IConnectionPlugin;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.plugin.display.IDisplayPlugin;
import gov.welvovel.api.registry.IMapObjectDefinitionRegistry;
import gov.welvovel.api.rpc.IRPCPlatformManager;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.api.tracks.ISmartTrackAssignmentManager;
import gov.welvovel.api.tracks.ISmartTrackManager;
import gov.welvovel.ui.RaptorLayoutFactory;

import java.util.concurrent.ExecutorService;

import org.apache.log4j.Logger;

/**
 * 
 * This class encapsulates access to the RaptorService, and must be used when
 * registering plugins
 * 
 */
public class RaptorServiceConnection implements ServiceConnection
{
	private static final Logger logger = Logger.getLogger(RaptorServiceConnection.class);

	/**
	 * Static and replaced by every constructor call, so getServiceManager returns the manager of
	 * the most recently built connection, and that one is also what the helpers receive.
	 */
	private static PluginServiceManager serviceManager;
	public static PluginServiceManager getServiceManager() { return serviceManager;}
	
    /**
     * Null until onServiceConnected and again after release; release and isConnected both treat
     * null as not connected.
     */
    private RaptorServiceAPI raptorService;
    /**
     * Set by connect from the Context, which must implement IRaptorServiceListener or the cast
     * throws ClassCastException.
     */
    private IRaptorServiceListener listener;
    private final ServiceConnectionStateChangedCallback callback;
    private String pluginPackage;
    
    /**
     * Set only when registerDevicePlugin gets an inflater back, and reset to null by release.
     */
    private RaptorLayoutFactory remoteLayoutFactory;
    
    /**
     * Runs on a Binder thread when the core's process dies; it only notifies the listener and
     * leaves raptorService set, so isConnected reports the loss through isBinderAlive.
     */
    private final IBinder.DeathRecipient coreDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            listener.onDisconnect();
        }
    };
    
    public RaptorServiceConnection(ServiceConnectionStateChangedCallback callback){
        this.callback = callback;
        serviceManager = new PluginServiceManager();
    }
    
    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        // asInterface returns the service's own stub when the core runs in this process and a
        // proxy otherwise; the instanceof checks here and in release depend on that.
        raptorService = RaptorServiceAPI.Stub.asInterface(service);
        try {
            // If the binder is already dead linkToDeath throws, registerListener is skipped and
            // the failure is only logged, yet the rest of the method still runs.
            raptorService.asBinder().linkToDeath(coreDeathRecipient, 0);
            raptorService.registerListener(IRaptorServiceListener.Remote.getInstance(listener));
        } catch (RemoteException e) {
            logger.error("Error trying to register listener " + listener, e);
        }
        // Helpers get the manager even when fetching core services fails; its lazy getters then
        // return null until core services are set. In the core's own process (a local stub) the
        // core's manager already serves them and stays.
        if (!(raptorService instanceof RaptorServiceAPI.Stub))
            injectServiceManager();
        try {
			// On a failed remote call coreServices keeps its previous value, which is null on a
			// first connection or after release, so the lazy getters return null.
			serviceManager.setCoreServicesManager(raptorService.getCoreServiceManager());
		} catch (RemoteException e) {
			logger.error("Failed to set core services", e);
		}
        // The callback is optional; it fires after the core services are set, so callers can use
        // the manager from inside it.
        if (callback != null)
            callback.serviceConnected();
    }
    
    @Override
    public void onServiceDisconnected(final ComponentName name) {
        // release runs before the callback, so isConnected already reports false when
        // serviceDisconnected is called.
        release();
        if (callback != null)
            callback.serviceDisconnected();
    }
    
    public final void connect(Context context)
    {
        // Explicit: the core's package with the service's action.
        context.bindService(new Intent("gov.welvovel.service.RaptorService").setPackage("gov.welvovel"), this, Context.BIND_AUTO_CREATE);
        // When connect runs on the main thread these fields are set before onServiceConnected can
        // be delivered, so the listener registered there is this Context.
        listener = (IRaptorServiceListener)context;
        pluginPackage = context.getPackageName();
    }
    
    public final void disconnect(Context context)
    {
        // Android does not call onServiceDisconnected for a client-side unbind, so raptorService,
        // the death link and injected managers are cleared here.
        context.unbindService(this);
        release();
    }
    
    /**
     * Does nothing once released, as a host may still call onServiceDisconnected after an unbind.
     * The helpers are cleared only where onServiceConnected injected them.
     */
    private void release()
    {
        if (raptorService == null)
            return;
        // Uses the same recipient object linked in onServiceConnected, as unlinkToDeath matches by
        // identity.
        raptorService.asBinder().unlinkToDeath(coreDeathRecipient, 0);
        if (!(raptorService instanceof RaptorServiceAPI.Stub))
            clearServiceManager();
        // Cleared only after the Stub check above, which still needs the old reference.
        raptorService = null;
        // Also clears the executor's manager, so a later connection fetches fresh interfaces.
        serviceManager.clearCoreServicesManager();
        remoteLayoutFactory = null;
    }
    
    public final boolean isConnected(){
        // False after the core dies even before onServiceDisconnected, because the binder reports
        // itself dead while raptorService is still set.
        return raptorService != null && raptorService.asBinder().isBinderAlive();
    }
    
    public RaptorLayoutFactory getRaptorLayoutFactory(){
        return remoteLayoutFactory;
    }
    
    
    //////////////////////////////////////
    ////////// Registrations /////////////
    //////////////////////////////////////
    
    public final boolean registerDevicePlugin(IDevicePlugin plugin){
        try {
            // A null inflater means the core refused the plugin; the method then returns false and
            // keeps any earlier layout factory.
            ICoreLayoutInflater layoutInflater = raptorService.registerDevicePlugin(IDevicePlugin.Remote.getInstance(plugin), pluginPackage);
            if (layoutInflater != null){
                remoteLayoutFactory = new RaptorLayoutFactory(layoutInflater);
                return true;
            }
        } catch (RemoteException e) {
            logger.error("Failed to registerDevicePlugin", e);
        }
        return false;
    }
    
    public final void pluginReady(IDevicePlugin plugin){
        try {
            // A failed call is only logged; the caller gets no result.
            raptorService.devicePluginReady(IDevicePlugin.Remote.getInstance(plugin));
        } catch (final RemoteException e) {
            logger.error("Failed to call pluginReady", e);
        }
    }
    
    public final boolean registerDisplayPlugin(IDisplayPlugin plugin){
        try {
			// A RemoteException also yields false, so callers cannot tell a transport failure from
			// a refusal.
			return raptorService.registerDisplayPlugin(IDisplayPlugin.Remote.getInstance(plugin));
		} catch (final RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
    
    public final boolean registerConnectionPlugin(IConnectionPlugin plugin){
        try {
			return raptorService.registerConnectionPlugin(IConnectionPlugin.Remote.getInstance(plugin));
		} catch (final RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
    
	/**
	 * Reports isCore false; the timer and executor are local and outlive reconnects, while the six
	 * core managers are fetched lazily per connection.
	 */
	private static final class PluginServiceManager implements IServiceManager{

		private final TimerService timerService = new TimerService();
		private final SafeNameFixingExecutor executorService = new SafeNameFixingExecutor(2);
		private ICoreServiceManager coreServices;
		
		private ISmartTrackManager smartTrackManager;
		private ISmartTrackAssignmentManager smartTrackAssignmentManager;
		private IRPCPlatformManager rpcPlatformManager;
		private ITerraRaptorMessageManager terraRaptorMessageManager;
		private IGeoPingService pingService;
		private IMapObjectDefinitionRegistry definitionRegistry;
		
		PluginServiceManager(){
			timerService.onLoadState(null);
		}

		void setCoreServicesManager(ICoreServiceManager coreServicesManager){
			coreServices = coreServicesManager;
			// Passes the static serviceManager, which is this instance when only one connection
			// has been built.
			executorService.injectServiceManager(serviceManager);
		}
		
		/**
		 * Drops coreServices and the managers already fetched, so they are fetched again once set.
		 */
		void clearCoreServicesManager(){
			coreServices = null;
			smartTrackManager = null;
			smartTrackAssignmentManager = null;
			rpcPlatformManager = null;
			terraRaptorMessageManager = null;
			pingService = null;
			definitionRegistry = null;
			executorService.clearServiceManager();
		}
		@Override
		public boolean isCore() {
			return false;
		}

		@Override
		public ITimerService getTimerService() {
			return timerService;
		}

		@Override
		public ExecutorService getExecutorService() {
			return executorService;
		}

		@Override
		public ISmartTrackManager getSmartTrackManager() {
			// Each getter fetches at most once per connection; a failed fetch is logged, returns
			// null and is retried on the next call, and with coreServices null it returns null
			// without calling the core.
			if (smartTrackManager == null && coreServices != null){
				try {
					// Unwrapped as the generated stubs do, so in the core's process it is called directly.
					smartTrackManager = coreServices.getSmartTrackManager().getLocalInterface();
				} catch (RemoteException e) {
					logger.error("Failed to getSmartTrackManager", e);
				}
			}
			return smartTrackManager;
		}

		@Override
		public ISmartTrackAssignmentManager getSmartTrackAssignmentManager() {
			if (smartTrackAssignmentManager == null && coreServices != null){
				try {
					smartTrackAssignmentManager = coreServices.getSmartTrackAssignmentManager().getLocalInterface();
				} catch (RemoteException e) {
					logger.error("Failed to getSmartTrackAssignmentManager", e);
				}
			}
			return smartTrackAssignmentManager;
		}

		@Override
		public IRPCPlatformManager getRPCPlatformManager() {
			if (rpcPlatformManager == null && coreServices != null){
				try {
					rpcPlatformManager = coreServices.getRPCPlatformManager().getLocalInterface();
				} catch (RemoteException e) {
					logger.error("Failed to getRPCPlatformManager", e);
				}
			}
			return rpcPlatformManager;
		}

		@Override
		public ITerraRaptorMessageManager getTerraRaptorMessageManager() {
			if (terraRaptorMessageManager == null && coreServices != null){
				try {
					terraRaptorMessageManager = coreServices.getTerraRaptorMessageManager().getLocalInterface();
				} catch (RemoteException e) {
					logger.error("Failed to getTerraRaptorMessageManager", e);
				}
			}
			return terraRaptorMessageManager;
		}

		@Override
		public IGeoPingService getPingService() {
			if (pingService == null && coreServices != null){
				try {
					pingService = coreServices.getPingService().getLocalInterface();
				} catch (RemoteException e) {
					logger.error("Failed to getPingService", e);
				}
			}
			return pingService;
		}

		@Override
		public IMapObjectDefinitionRegistry getMapObjectDefinitionRegistry() {
			if (definitionRegistry == null && coreServices != null){
				try {
					definitionRegistry = coreServices.getMapObjectDefinitionRegistry().getLocalInterface();
				} catch (RemoteException e) {
					logger.error("Failed to getMapObjectDefinitionRegistry", e);
				}
			}
			return definitionRegistry;
		}
	}
	
	private void injectServiceManager(){
		// Both static holders get the same manager; clearServiceManager resets both, and release
		// calls it only under the same non-Stub condition used here.
		APIInterfacesHelper.injectServiceManager(serviceManager);
		ACreator.setServiceManager(serviceManager);
	}
	
	private void clearServiceManager(){
		APIInterfacesHelper.clearServiceManager();
		ACreator.clearServiceManager();
	}
}
