package gov.welvovel.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks. Needs the ACCESS_NETWORK_STATE permission.
 */
public final class NetworkUtils
{
	private NetworkUtils()
	{
	}

	/**
	 * Whether an active network is connected now.
	 */
	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
