package gov.welvovel.core.ui.commservices;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;

import gov.welvovel.Raptor;
import gov.welvovel.api.commservices.ICommServiceManager;
import gov.welvovel.commons.PreferenceUtils;

import org.apache.log4j.Logger;

/**
 * Base fragment for IP based connections.  Keeps the preferred ip address
 * and port of each connection type in the shared preferences.
 */
public abstract class AIpConnectionFragment extends Fragment {
	/**
	 * These defaults are returned when nothing is stored for a connection type. The getters never
	 * write them back.
	 */
	private static final java.lang.String DEFAULT_IP_ADDRESS_VALUE =
			"192.168.0.100";
	private static final int DEFAULT_PORT_VALUE = 5050;
	private static final Logger logger =
			Logger.getLogger(UdpClientConnectionFragment.class);

	/**
	 * These names are part of the stored keys. Renaming them loses values already saved.
	 */
	private static final String PREFERRED_PORT_KEY = "Preferred Port";
	private static final String PREFERRED_IP_ADDRESS_KEY =
			"Preferred IP Address";

	/**
	 * Copy of the service manager stored for convenience.
	 */
	protected ICommServiceManager commServiceManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//get the comm service manager since this is used a lot
		this.commServiceManager = Raptor.getServiceManager().getCommServiceManager();
	}

	/**
	 * Gets the preferred ip address saved in shared preferences.
	 * @param connectionTypeKey key of the connection we're fetching the value for.
	 * @return value of the preferred ip address or a default value.
	 */
	protected static String getPreferredIpAddress(String connectionTypeKey) {
		// Keys combine connectionTypeKey with a fixed name, so each connection type keeps its own
		// address and port.
		return Raptor.getPreferences().getString(
				PreferenceUtils.makeKey(connectionTypeKey, PREFERRED_IP_ADDRESS_KEY),
				DEFAULT_IP_ADDRESS_VALUE);
	}

	/**
	 * Saves the ip address to the shared preferences.
	 * @param connectionTypeKey key of the connection we're saving the value for.
	 * @param ipAddress the ip address to save.
	 */
	protected void setPreferredIpAddress(String connectionTypeKey, String ipAddress) {
		SharedPreferences.Editor editor = Raptor.getPreferences().edit();

		editor.putString(
				PreferenceUtils.makeKey(connectionTypeKey, PREFERRED_IP_ADDRESS_KEY),
				ipAddress);
		// commit() persists on the calling thread. Its boolean result is ignored.
		editor.commit();
	}

	/**
	 * Gets the preferred port saved in shared preferences.
	 * @param connectionTypeKey key of the connection we're fetching the value for.
	 * @return value of the preferred port or a default value.
	 */
	protected static int getPreferredPort(String connectionTypeKey) {
		// The setter always stores the port with putInt. A value of another type under this key
		// would make getInt throw ClassCastException.
		return Raptor.getPreferences().getInt(
				PreferenceUtils.makeKey(connectionTypeKey, PREFERRED_PORT_KEY),
				DEFAULT_PORT_VALUE);
	}

	/**
	 * Saves the port to the shared preferences.
	 * @param connectionTypeKey key of the connection we're saving the value for.
	 * @param port the port number to save.
	 */
	protected void setPreferredPort(String connectionTypeKey, int port) {
		SharedPreferences.Editor editor = Raptor.getPreferences().edit();

		editor.putInt(
				PreferenceUtils.makeKey(connectionTypeKey, PREFERRED_PORT_KEY),
				port);
		editor.commit();
	}

}
