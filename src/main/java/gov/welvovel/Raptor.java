/*
 * Hosts the main Android screen and serves as a static access point to it and to the services
 * behind it. onCreate stores the running instance in a static field, builds the action bar status
 * lights and starts an asynchronous bind to the local service. It also installs a bundled map file
 * and sets up the UI manager. The binding callback later stores the project session, which the
 * static getters hand out as the service manager. Across a configuration change the session
 * survives the activity's recreation, while a real destroy shuts the service down.
 */
package gov.welvovel;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import de.greenrobot.event.EventBus;
import de.mindpipe.android.logging.log4j.LogConfigurator;

import gov.welvovel.android.NetworkUtils;
import gov.welvovel.api.ProgramVersion;
import gov.welvovel.api.ServiceInjector;
import gov.welvovel.api.registry.IDevicePluginRegistry;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.services.IRaptorServiceManager;
import gov.welvovel.commons.CoreFileUtils;
import gov.welvovel.commons.utils.PlatformVersion;
import gov.welvovel.commons.utils.UUIDUtils;
import gov.welvovel.core.events.ServicesReadyEvent;
import gov.welvovel.core.ui.CommsMonitor;
import gov.welvovel.core.ui.IUIManager;
import gov.welvovel.core.ui.TRStateMonitor;
import gov.welvovel.core.ui.TempPreferencesDialogFragment;
import gov.welvovel.core.ui.TouchableMapFragment;
import gov.welvovel.core.ui.UIManager;
import gov.welvovel.core.ui.utils.ErrorMessageDialog;
import gov.welvovel.service.RaptorService;
import gov.welvovel.service.ServiceAPI;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Raptor extends Activity {
	
	// Public constants
	public static final String WORLD_MAP = "world.map";

	
	// Preference keys
	private static final String KEY_GOOGLE_SERVICE_CONNECTION_TESTED = "googleServiceConnectionTested";
		

	private static final Logger logger = Logger.getLogger(Raptor.class);
	/**
	 * Set at the start of onCreate and cleared in onDestroy; the static accessors that read it
	 * throw a NullPointerException outside that window, except doRunOnUiThread, which checks for
	 * null.
	 */
	private static Raptor raptorActivity;
	/**
	 * Guards configureLogging so the log4j setup runs only once while this class stays loaded.
	 */
	private static boolean loggingConfigured = false;
	/**
	 * Set only by setPlatformUnderTest; nothing here clears it.
	 */
	private static boolean platformUnderTest = false;

	/**
	 * Local binder received in onServiceConnected; it is null before the bind completes and after
	 * a disconnect, and onOptionsItemSelected and onBackPressed pass it on as it is.
	 */
	private ServiceAPI service;
    private IUIManager uiManager;
    private CommsMonitor commsMonitor;
    private TRStateMonitor trStateMonitor;
    
	private TouchableMapFragment mapFragment;

	/**
	 * Computed once at class initialisation; static field initializers run in text order, so this
	 * runs before the static block below and so before logging is configured.
	 */
	private static UUID nodeUUID = UUIDUtils.generateType3UUIDFromCanonicalMACAddress();

	static{
		//early static initializer.  This should happen before anything else.
		System.err.println("Raptor.static");
		configureLogging();
	}

	public static Raptor getRaptorActivity(){
		return raptorActivity;
	}
	

	public static Resources getApplicationResources() {
		return raptorActivity.getApplicationContext().getResources();
	}
	
	public static PlatformVersion getRaptorVersion(){
		return ProgramVersion.PROGRAM_VERSION;
	}
	
	
	public static SharedPreferences getPreferences(){
		// Default shared preferences of the live activity; testConnectivity keeps its flag here.
		return PreferenceManager.getDefaultSharedPreferences(raptorActivity);
	}
	
	public static SharedPreferences getUserPreferences(){
		// A separate private preference file named user, distinct from the default preferences
		// above.
		return raptorActivity.getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	public static EventBus getEventBus(){
		return EventBus.getDefault();
	}
	
	public static UUID getNodeUUID(){
		return nodeUUID;
	}

	public static boolean isPlatformUnderTest(){
		return platformUnderTest;
	}
  	
  	/**
  	 * Marks the platform as under test and installs the given session both as the static rps and
  	 * in ServiceInjector; a later onServiceConnected overwrites rps.
  	 */
  	public static void setPlatformUnderTest(IRaptorProjectSession stubRPS){
  		platformUnderTest = true;
  		rps = stubRPS;
	  	ServiceInjector.injectServiceManager(rps);
  	}
  	
  	
  	// Services can be accessed with static methods.
  	// In order to access the services correctly, services must announce they 
  	// are ready and other classes that access them must listen for the
  	// ServicesReadyEvent to be sure the services are active.
	public static IDevicePluginRegistry getDevicePluginRegistry(){
		// Goes through the project session, so it only works once rps has been set by
		// onServiceConnected or setPlatformUnderTest.
		return getServiceManager().getDevicePluginRegistry();
	}
	/**
	 * Shared project session, which is also the service manager; written by onServiceConnected,
	 * setPlatformUnderTest and onServiceDisconnected, and kept through configuration changes so
	 * the recreated activity can reuse it in onCreate.
	 */
	private static IRaptorProjectSession rps;
  	public static synchronized IRaptorProjectSession getProjectSession(){
  		return rps;
  	}
  	
  	public static IUIManager getUIManager(){
  		return raptorActivity.uiManager;
  	}
  	
  	// The project session serves as the service manager.
  	public static IRaptorServiceManager getServiceManager(){
  		return getProjectSession();
  	}
	
  	// Runs the action on the UI thread of the current activity, if there is one.
  	public static void doRunOnUiThread(Runnable action)
  	{
  		if (getRaptorActivity() != null){
  			// runOnUiThread runs the action at once when called on the UI thread, and otherwise
  			// posts it to that thread's queue.
  			getRaptorActivity().runOnUiThread(action);  	
  		}
  		else{
  			// Without an activity the action is dropped, not queued.
  			logger.warn("No Activity, can't run action");
  		}
  	}
  	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    
		// Stored before super.onCreate so the static accessors already return this instance to
		// anything that runs during the superclass call, such as restored fragments.
		raptorActivity = this;
		super.onCreate(savedInstanceState);
		logger.info("Raptor activity created");
		setContentView(R.layout.activity_raptor);
		setupActionBar();
	    
		FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.mapFragment);
        mapFragment = (TouchableMapFragment) fragment;
        
        // Binding is asynchronous: service and rps stay unset until
        // serviceConnection.onServiceConnected runs later, so nothing below may rely on them on a
        // first launch. setPackage keeps the intent within this app's package.
        Intent svc = new Intent(RaptorService.class.getName());
        svc.setPackage(getPackageName());
		bindService(svc, serviceConnection, Context.BIND_AUTO_CREATE);
		uiManager = new UIManager(this);
		
		Display display = getWindowManager().getDefaultDisplay(); 
		Point size = new Point();
		display.getSize(size);
		logger.warn("Screen size " + size);
		copyAssets();
		
		// A non-null saved state together with a surviving session means the activity is being
		// recreated, for example after rotation, where onServiceDisconnected left rps in place; a
		// fresh start, or a restore after the session was cleared, resets the preferences instead.
		if ((savedInstanceState != null) && (getServiceManager() != null))
		//following a change of configuration, the service manger provides us
		//its IRaptorGlobe instance which will push the map data to the replacement
		//fragment that is created for us.
			getServiceManager().getRaptorGlobe().updateMapView(mapFragment);
		else
			//create the preferences if they do not already exist
			//but only if this will actually be a new configuration
			TempPreferencesDialogFragment.resetPreferences(this);
	    
	  	
		uiManager.setUpFragments(savedInstanceState);
		testConnectivity();
		
	}

	private void setupActionBar() {
		ActionBar actionbar = getActionBar();
		LayoutInflater li = getLayoutInflater();
		// Inflated with no parent, then installed as the action bar's custom view, which
		// DISPLAY_SHOW_CUSTOM makes visible.
		View commsActivity = li.inflate(R.layout.comms_activity, null);
		
		actionbar.setCustomView(commsActivity);
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE);
		
		ImageView rxLED = (ImageView) commsActivity.findViewById(R.id.rx_comms_activity);
		ImageView txLED = (ImageView) commsActivity.findViewById(R.id.tx_comms_activity);
		// Receive and transmit indicator images; both monitors created here are shut down in
		// onDestroy.
		commsMonitor = new CommsMonitor(rxLED, txLED);
		
		ImageView trLED = (ImageView) commsActivity.findViewById(R.id.tr_state);
		trStateMonitor = new TRStateMonitor(trLED);
	}

	private void copyAssets(){
		// The target lies at the root of external storage, not in app-private storage.
		File mapfile = new File(Environment.getExternalStorageDirectory(),WORLD_MAP);
		
		// Install the bundled world map once
		if (!mapfile.exists()){
			logger.warn("Copying world map to " + mapfile);
			try {
				CoreFileUtils.copyAsset("maps/" + WORLD_MAP, mapfile);
			} catch (IOException e) {
				// A failed copy is only logged; if the file is still absent, the next onCreate
				// tries again.
				logger.error("Failed to install world map to SD card!",e);
			}
		}
	}
	

	/**
	 * Warns when no network is available, until a network has been seen once.
	 */
	private void testConnectivity()
	{
		// Only the key's presence is checked, not its value; the key is written only when a
		// network is found, so the warning shows on every launch until one has been seen.
		if (getPreferences().contains(KEY_GOOGLE_SERVICE_CONNECTION_TESTED))
		{
			// configureLogging sets the root level to INFO, so this guard skips the message unless
			// that level is lowered.
			if (logger.isDebugEnabled()) logger.debug("connectivity already tested, skipping");
			return;
		}
		
		if (!NetworkUtils.isNetworkAvailable(this)){
			ErrorMessageDialog.showWarningDialog(R.string.msg_connectivity_required);
		}
		else
		{
			SharedPreferences.Editor editor = getPreferences().edit();
			editor.putBoolean(KEY_GOOGLE_SERVICE_CONNECTION_TESTED, true);
			// commit writes to disk synchronously on the calling thread.
			editor.commit();
		}
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return uiManager.onOptionsItemSelected(item, service);
    }

	public static TouchableMapFragment getMapFragment() {
		return raptorActivity.mapFragment;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The base menu is inflated first so the UI manager works on a menu that already holds its
		// items; returning true makes the menu show.
		getMenuInflater().inflate(R.menu.activity_raptor, menu);
		
		uiManager.onCreateOptionsMenu(menu);
		return true;
	}
	
	@Override
	public void onBackPressed(){
		// A false from doBack means the UI manager did not consume the back press, so an exit
		// dialog is shown instead of the default finish.
		if (!uiManager.doBack())
			uiManager.showExitDialog(service);
	}
	
	@Override
	protected void onDestroy() {
		logger.info("RaptorActivity onDestroy()");
		//only shut down the service if this is not a configuration change
		logger.error("are we changing configurations in onDestroy? " + isChangingConfigurations());
		// On a configuration change the activity is recreated and binds again, so the service must
		// stay up; only a real destroy shuts it down.
		if (!isChangingConfigurations()){
			service.shutdownService();
		}
		// Unbinding always happens, because each activity instance binds its own connection in
		// onCreate.
		unbindService(serviceConnection);
		commsMonitor.shutdown();
		trStateMonitor.shutdown();
		uiManager=null;
		
		// Cleared so the static accessors stop reaching the destroyed activity.
		raptorActivity = null;
		
		super.onDestroy();
	}

	/**
	 * An anonymous inner class, so isChangingConfigurations refers to the enclosing activity.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
	    
		public void onServiceDisconnected(ComponentName name) {
	    	logger.warn("onServiceDisconnected");
	        service = null;
	        logger.error("are we changing configurations in onServiceDisconnect? " + isChangingConfigurations());
	        // During a configuration change rps is kept so the recreated activity's onCreate can
	        // hand it the map view; otherwise it is cleared and getServiceManager returns null.
	        if(!isChangingConfigurations()){
	            //Need to null the RaptorServiceManager here when disconnected
	            rps = null;
            }
	        
	    }
	    
	    public void onServiceConnected(ComponentName name, IBinder s) {
	    	logger.info("onServiceConnected");
	    	// The cast holds only for a binder returned in-process, because a binder from another
	    	// process arrives as a proxy that does not implement ServiceAPI.
	    	service = (ServiceAPI) s;
	    	//this wires up the RaptorProjectSession.
	    	rps = service.getProjectSession();
	    	//we init the RaptorService after setting up raptorProjectSession
			service.initialize();
	    }
	};
	
    /**
     * Posts a ServicesReadyEvent on the event bus.
     */
    public static void announceServicesReady() {
        // Uses the process-wide default bus, the same one getEventBus returns to subscribers.
        getEventBus().post(new ServicesReadyEvent());
    }
	
	/**
	 * Configure Log4j, for the platform
	 */
	public static void configureLogging() {

		// The static initializer also calls this, so any later explicit call is a no-op.
		if (!loggingConfigured){
			final LogConfigurator logConfigurator = new LogConfigurator();

			// Logs go to logcat only; no log file is written.
			logConfigurator.setUseFileAppender(false);
			logConfigurator.setRootLevel(Level.INFO);

			// Each logcat line holds the source line number and the message.
			logConfigurator.setLogCatPattern("%L: %m");
			logConfigurator.configure();

			loggingConfigured = true;
		}
	}
}
