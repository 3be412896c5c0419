package gov.welvovel.core.globe.locationfollower;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapFragment;

import gov.welvovel.R;

/**
 * The Location follower is responsible for keeping the user at the center of the screen.
 *
 *
 */
public class MyLocationFollower extends ALocationFollower implements LocationListener,
											GooglePlayServicesClient.ConnectionCallbacks,
											GooglePlayServicesClient.OnConnectionFailedListener  {
	/**
	 * ImageButton color when turned OFF, because Location services are disable.
	 */
	private static final int COLOR_OFF = 0xFF000000;
	
	/**
	 * ImageButton color when disabled.
	 */
	private static final int COLOR_DISABLED = 0x8FFF0000;
	
	/**
	 * ImageButton color when enabled.
	 */
	private static final int COLOR_ENABLED = 0x8F00FF00;
	
	/**
	 * 5 seconds
	 * Determines how fast a location is regenerated.
	 */
	private static final long REQUEST_INTERVAL = 5*1000L;
	
	/**
	 * Our connection to GooglePlayServices
	 */
	private final LocationClient locationClient;
	
	/**
	 * Our connection to {@code LocationManager}.
	 */
	private final LocationManager locationManager;
	
	/**
	 * The request use to register for display, interval and accuracy updates for our LocationClient.
	 */
	private final LocationRequest request = new LocationRequest();
	
	/**
	 * True iff the network or GPS provider of the {@code LocationManager} is enabled.
	 */
	private boolean locationAccess = true;
	
	/**
	 * Monitors the {@code LocationManager} to see if the {@code locationAccess} has changed.
	 */
	private final BroadcastReceiver providerChangedReceiver = new BroadcastReceiver() {	
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any provider change re-checks access. On restore the button is usable again but
			// shown as not following; following is not resumed.
			locationAccess = checkLocationAccess();
			if (locationAccess) { //Restore Settings
				followButton.setEnabled(true);
				followButton.setColorFilter(COLOR_DISABLED);
			} else { //Location has been disabled by User
				turnOffButton();
			}
		}
	};
	
	public MyLocationFollower(Context context,MapFragment mapFragment,ImageButton followButton) {		
		super(mapFragment, followButton);
		followButton.setColorFilter(COLOR_DISABLED);
		
		//Start listening for LocationManager provider changes
		context.registerReceiver(providerChangedReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
		
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		
		request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		// Fixes are requested about every 5000 ms at high accuracy.
		request.setInterval(REQUEST_INTERVAL);
		// This object serves as both connection and failure callback. connect() returns before
		// either callback runs.
		locationClient = new LocationClient(context, this, this);
		locationClient.connect();
	}
	
	/**
	 * @return True iff Network/GPS is available.
	 */
	private boolean checkLocationAccess() {
		return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
				|| locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// With isConnected false, a later follow(true) only records the wish.
		isConnected = false;
		turnOffButton();
		Log.e("MyLocationFollower","LocationClient connection failed");
	}

	@Override
	public void onConnected(Bundle hints) {
		isConnected = true;
		// A connection alone is not enough. With neither provider enabled the button is turned off
		// and the user is prompted, while shouldFollow is kept.
		if (!checkLocationAccess()) {
			locationAccess = false;
			turnOffButton();
			showLocationDisabledDialog();
		} else if (shouldFollow) {
			// This picks up a follow(true) that was requested before the client connected.
			startFollowing();
		}
	}

	@Override
	public void onDisconnected() {
		isConnected = false;
		turnOffButton();
		Log.w("MyLocationFollower","LocationClient disconnected");
	}

	@Override
	public void onLocationChanged(Location location) {
		// Fixes are ignored while the user's finger is on the map.
		if (!userControlled) {
			moveMap(location);
		}
	}

	public boolean isLocationAccessEnabled() {
		// This stays true until a provider check says otherwise.
		return locationAccess;
	}
	
	private void turnOffButton() {
		followButton.setEnabled(false);
		followButton.setColorFilter(COLOR_OFF);
	}
	
	private void showLocationDisabledDialog() {
		new AlertDialog.Builder(followButton.getContext())
		.setTitle(R.string.mylocation_dialog_disabled_title)
		.setMessage(R.string.mylocation_dialog_disabled_message)
		.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int whichButton) {
		    	//Switch to location settings
		    	Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		    	    	
		    	followButton.getContext().startActivity(intent);
		    }
		})
		.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int whichButton) {
		    	//Don't do anything
		    }
		})
		.show();
	}

	@Override
	protected void requestLocationUpdates() {
		locationClient.requestLocationUpdates(request, this);
		followButton.setColorFilter(COLOR_ENABLED);
	}

	@Override
	protected void removeLocationUpdates() {
		if (locationClient.isConnected()) {
			locationClient.removeLocationUpdates(this);
		}
		
		// The button shows the off colour if providers are disabled, otherwise the idle colour.
		followButton.setColorFilter(locationAccess ? COLOR_DISABLED : COLOR_OFF);
	}

	@Override
	protected void shutdown() {
		locationClient.disconnect();
		// This pairs with registerReceiver in the constructor. A second unregister throws
		// IllegalArgumentException, so shutdown must run only once.
		followButton.getContext().unregisterReceiver(providerChangedReceiver);
	}

	@Override
	protected void moveToLastLocation() {
		final Location lastLocation = locationClient.getLastLocation();
		//No location may be known yet
		if (lastLocation != null) {
			moveMap(lastLocation);
		}
	}
}
