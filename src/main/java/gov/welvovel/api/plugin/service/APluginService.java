/*
 * An Android service that hosts a device plugin, keeps itself in the foreground with a
 * notification, and connects to the core service. onStartCommand creates the plugin once through
 * the subclass's getDevicePlugin. Unless a connection is already live, it goes to the foreground
 * and opens a RaptorServiceConnection. When that connection comes up, its callback registers the
 * plugin and, on success, gives the plugin the layout factory and calls onPluginRegistered.
 * onDisconnect shuts the plugin down and stops the service. onDestroy then disconnects, leaves the
 * foreground and clears live implementations. Binding is not offered.
 */
package gov.welvovel.api.plugin.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import gov.welvovel.api.APIInterfacesHelper;
import gov.welvovel.api.RaptorServiceConnection;
import gov.welvovel.api.ServiceConnectionStateChangedCallback;
import gov.welvovel.api.plugin.IRaptorServiceListener;
import gov.welvovel.api.plugin.device.IDevicePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class APluginService<T extends IDevicePlugin> extends Service implements IRaptorServiceListener{
	private static final Logger logger = Logger.getLogger(APluginService.class);
	
	protected static final int NOTIFICATION_ID = 123456;
	
	protected Notification notification;
	
	
	protected RaptorServiceConnection raptorConnection = null;
	protected T pluginImpl;

	/**
	 * Sends log4j output to logcat only, with no file appender, using the pattern of source line
	 * number followed by the message.
	 */
	protected static void setupLogging(Level level){
		final LogConfigurator logConfigurator = new LogConfigurator();
		logConfigurator.setUseFileAppender(false);
		logConfigurator.setRootLevel(level);
		logConfigurator.setLogCatPattern("%L: %m");
		logConfigurator.configure();
	}
	

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		logger.warn("starting service");

		// The plugin is created once per service instance, and later start commands reuse it.
		if (pluginImpl == null) {
			pluginImpl = getDevicePlugin(getApplicationContext());
		}

		if (raptorConnection != null && raptorConnection.isConnected()) {
			logger.warn("Already connected");
		} else {
			logger.warn("Creating connection to core");
			// The service enters the foreground before it starts connecting.
			setupForeground();

			raptorConnection = new RaptorServiceConnection(raptorConnectionCallback);
			raptorConnection.connect(this);
		}
		// START_STICKY asks Android to restart the service if the system kills it.
		return START_STICKY;
	}	
	

	@Override
	public void onDestroy() {
		raptorConnection.disconnect(this);
		stopForeground(true);
		APIInterfacesHelper.clearAllLiveImpls();

		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDisconnect() {
		pluginImpl.shutdownPlugin();
		stopSelf();
	}

	private final ServiceConnectionStateChangedCallback raptorConnectionCallback = new ServiceConnectionStateChangedCallback() {
		@Override
		public void serviceDisconnected() {
			logger.warn("Service disconnected");
		}

		@Override
		public void serviceConnected() {
			logger.warn("successfully bound to welvovel service");
			boolean success = raptorConnection.registerDevicePlugin(pluginImpl);
			logger.warn("plugin registered? " + success);

			if (success) {
				pluginImpl.setRaptorLayoutFactory(raptorConnection.getRaptorLayoutFactory());
				onPluginRegistered();
			}

			// Called whether or not registration succeeded.
			raptorConnection.pluginReady(pluginImpl);
		}
	};

    protected abstract T getDevicePlugin(Context appContext);
	
	
	/**
	 * A hook that runs after registration succeeds and the layout factory is set; by default it
	 * does nothing.
	 */
	protected void onPluginRegistered(){
		
	}
	

	
	/**
	 * Subclasses can return a non-null notification here to replace the default one that
	 * setupForeground builds.
	 */
	protected Notification createNotification(){
		return null;
	}
	
	protected Notification getNotification(){
		return this.notification;
	}
	
	/**
	 * Reposts under NOTIFICATION_ID, so the new notification replaces the one shown for the
	 * foreground service.
	 */
	protected void updateNotification(Notification notification){
		this.notification = notification;
		final NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nm.notify(NOTIFICATION_ID, notification);
	}
	
	protected abstract int getNotificationResourceId();
	
	protected String getNotificationTitle(){
		return getClass().getSimpleName();
	}
	
	
	private void setupForeground(){
		notification = createNotification();
		// The fallback is an ongoing notification that alerts only once, using the subclass's icon
		// and title.
		if (notification == null) {
			String name = getNotificationTitle();
			notification =
					new Notification.Builder(getApplicationContext())
					.setOngoing(true)
					.setOnlyAlertOnce(true)
					.setSmallIcon(getNotificationResourceId())
					.setContentTitle(name)
					.setContentText("Running")
                    .setTicker(name + " starting")
					.build();
        }
        startForeground(NOTIFICATION_ID, notification);

	}
}
