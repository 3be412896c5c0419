/*
 * Runs the core as a foreground Android service and gives every binding client the same ServiceAPI
 * stub. The one-time initialize, listener registration and device plugin registration all arrive
 * through that stub. initialize injects the project session, starts the instance cache GC and
 * checks the stored RDM count: an empty store is destroyed at once, otherwise a dialog on the
 * Raptor activity asks whether to keep it. Either path ends in postDbInitialize, which loads
 * session state, announces readiness, broadcasts plugin discovery and only then marks the service
 * initialized. onDestroy clears shared state and kills the process.
 */
package gov.welvovel.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.APIInterfacesHelper;
import gov.welvovel.api.ICoreLayoutInflater;
import gov.welvovel.api.ServiceInjector;
import gov.welvovel.api.plugin.IRaptorServiceListener;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.registry.IDevicePluginRegistry;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.core.registry.PluginHolder;
import gov.welvovel.core.services.RaptorProjectSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class RaptorService extends Service 
{
	private static final Logger logger = Logger.getLogger( RaptorService.class ); 
    
	/**
	 * Static initializers run in textual order, so the logger above is obtained before logging is
	 * configured.
	 */
	static
	{
		System.err.println( "RaptorService.static" );
		Raptor.configureLogging();
	}
	
	// State
	private IRaptorProjectSession rps = new RaptorProjectSession();
	/**
	 * Field initializers run top to bottom, so rps is already assigned when the manager captures
	 * it.
	 */
	private final CoreServiceManager coreServiceManager = new CoreServiceManager(rps);
	/**
	 * ServiceAPI holds this service only through a weak reference.
	 */
	private final ServiceAPI serviceAPI = new ServiceAPI(this);
	/**
	 * Holds the unwrapped local interfaces; duplicates are kept, and the list is emptied only by
	 * disconnectListeners.
	 */
	private final List<IRaptorServiceListener> remoteList = new ArrayList<IRaptorServiceListener>();
	/**
	 * Becomes true only at the end of postDbInitialize, which for a non-empty store waits for the
	 * dialog answer.
	 */
	private boolean initialized = false;

	
	
    @Override
    public IBinder onBind(Intent intent) 
    {
    	logger.info( "someone wants to bind." ); 
        return serviceAPI;
    }

    @Override
    public boolean onUnbind(Intent intent) 
    {
    	logger.debug( "Last Binder is unbinding." ); 
    	return super.onUnbind( intent );
    }

    @Override
    public void onCreate() 
    {
    	Intent raptorIntent = new Intent(this,Raptor.class);
        raptorIntent.setAction(Intent.ACTION_MAIN);
        raptorIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final int requestCode = 0;
        PendingIntent pendingIntent = PendingIntent.getActivity( this, requestCode , raptorIntent, 0);
        
        Notification notification = new Notification.Builder(this)
                                                    .setContentTitle( getResources().getString( R.string.app_name ) )
                                                    .setSmallIcon(R.drawable.ic_notification)
                                                    .setContentIntent(pendingIntent)
                                                    .build();
        
        // The notification id comes from resources; touching the notification fires the
        // PendingIntent built above, which opens the Raptor activity as a launcher tap would.
        startForeground( getResources().getInteger( R.integer.app_notification_id ), notification);
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed; no work is tied to
     * start requests.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) 
    {
        //do nothing.
        return START_STICKY;
    }

    /**
     *  warning onDestroy is not guaranteed.
     */
    @Override
    public void onDestroy() 
    {
    	logger.debug( "RaptorService onDestroy" );
    	// Session state and the API helper caches are cleared before rps is dropped, and killing
    	// the process afterwards discards all static state too.
    	rps.clearState();
    	APIInterfacesHelper.clearAllLiveImpls();
    	APIInterfacesHelper.stopInstanceCacheGC();
    	rps = null;
    	
    	android.os.Process.killProcess( android.os.Process.myPid() );
    }
    
	
    // only happens once per application lifecycle
    final void initialize()
    {
    	if( !initialized)	// prevents multiple re-entries
    	{
			// These run before the database check, so they are in place before postDbInitialize
			// loads state, whichever path it takes.
			ServiceInjector.injectServiceManager( rps );
			APIInterfacesHelper.startInstanceCacheGC();
			checkDBStatus();
    	}
    }
    
    
    // Application is ready to load/run
    private void postDbInitialize()
    {
		// Reached once the store has either been kept or destroyed, so state is loaded from the
		// database as it now stands.
		rps.loadState();         
		
		Raptor.announceServicesReady();
		sendPluginDiscoveryBroadcast();
		
		initialized = true;
    }

    
    /**
     *  Either Destroys the database or Initializes the RPS based on those messages,
     *  need a callback because the init() can occur asynchronously.
     */
    private void checkDBStatus()
    {
		// Requires a live Raptor activity to host the dialog; the persistence calls use its
		// application context.
		final Activity raptorActivity = Raptor.getRaptorActivity();
		final Context context = raptorActivity.getApplicationContext();
    	long rdmCount = PersistService.getRDMCount( context );
		logger.warn( "RDM Count = " + rdmCount );
		
		// A count of zero or below means empty: the store is destroyed and startup continues
		// synchronously. Any positive count, say 42, shows the dialog and this method returns at
		// once.
		if( rdmCount <= 0 )
		{
			PersistService.destroyDatabase( context );
			postDbInitialize();
		}
		else
		{
			new AlertDialog.Builder(raptorActivity)
		    .setIcon(android.R.drawable.ic_dialog_alert)
		    .setTitle("Keep Existing Data?")
		    .setMessage("There are "+rdmCount+" messages in the database, do you want to keep them?")
		    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

		        @Override
		        public void onClick(DialogInterface dialog, int which) 
		        {
		    		if( logger.isDebugEnabled() )
		    			logger.debug( "Keeping data" );
		             postDbInitialize();
		        }

		    })
		    .setNegativeButton("No", new DialogInterface.OnClickListener() {

		        @Override
		        public void onClick(DialogInterface dialog, int which) 
		        {
		    		if( logger.isDebugEnabled() )
		    			logger.debug( "Destroying database" );
		            PersistService.destroyDatabase( context );
		            postDbInitialize();
		        }

		    })
		    .setCancelable( false )		// make user select a choice
		    .show();
		}
    }

    
    private void sendPluginDiscoveryBroadcast()
    {
        Intent broadcastIntent = new Intent(getString(R.string.broadcast_plugin_discovery));
        // FLAG_INCLUDE_STOPPED_PACKAGES lets packages in the stopped state, such as installed
        // plugins that have never run, receive the broadcast.
        broadcastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(broadcastIntent);
    }
    
    
	final void disconnectListeners() 
	{
		// An exception from one listener ends the loop before clear runs, leaving the list
		// unchanged.
		for( IRaptorServiceListener listener : remoteList )
			listener.onDisconnect();
		remoteList.clear();
	}

	final CoreServiceManager getCoreServiceManager()
	{
		return coreServiceManager;
	}


	final IRaptorProjectSession getProjectSession() 
	{
		return rps;
	}


	final void registerListener( IRaptorServiceListener.Remote listener )
	{
		// Unwrapped as the generated stubs do, so a listener in this process is called directly.
		remoteList.add( listener.getLocalInterface() );
	}
	
	
	final ICoreLayoutInflater registerDevicePlugin( IDevicePlugin.Remote devicePlugin, String pluginPackage )
	{
		IDevicePluginRegistry dpr = rps.getDevicePluginRegistry();
		// Unwrapped as the generated stubs do, so a plugin in this process is called directly.
		PluginHolder plugin = new PluginHolder( devicePlugin.getLocalInterface(), pluginPackage );
		// Only the first plugin of a given family and type is added and gets an inflater; a later
		// one with the same pair returns null and is not stored.
		if( !dpr.exists( plugin.getFamily(), plugin.getType() ) )
		{
			dpr.addPlugin( plugin, plugin.getResources() );
			return plugin.getLayoutInflater();
		}

		return null;
	}
	

}
