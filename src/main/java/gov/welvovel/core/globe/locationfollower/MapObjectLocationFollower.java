/*
 * Keeps the map centered on one map object: while following, it listens for changes to the
 * object's "Location" property and moves the camera to each new value. The follow button is tinted
 * green while listening and red otherwise. Property events go through a main-looper handler, so
 * camera moves run on the main thread whichever thread fires the event.
 */
package gov.welvovel.core.globe.locationfollower;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageButton;

import com.google.android.gms.maps.MapFragment;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.mapobject.IMapObject;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Follows the location of a single map object by listening to its "Location" property.
 *
 */
public class MapObjectLocationFollower extends ALocationFollower implements PropertyChangeListener {
	private static final int COLOR_DISABLED = 0x8FFF0000;
	private static final int COLOR_ENABLED = 0x8F00FF00;
	
	private final IMapObject mapObject;
	
	private final Handler handler =  new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// The message payload is cast to ILocation, so a payload of any other type would throw
			// here.
			moveMap((ILocation)msg.obj);
			return true;
		}
	});
	
  public MapObjectLocationFollower(final IMapObject mo, final MapFragment mapView, final ImageButton followButton) {
	  super(mapView, followButton);
	  this.mapObject = mo;
	  // A map object needs no connection step, so marking it connected lets follow(true) start
	  // following at once.
	  isConnected = true;
	  followButton.setColorFilter(COLOR_DISABLED);
  }

	@Override
	protected void requestLocationUpdates() {
		followButton.setColorFilter(COLOR_ENABLED);
		mapObject.addPropertyChangeListener(this, "Location");
	}
	
	@Override
	protected void removeLocationUpdates() {
		followButton.setColorFilter(COLOR_DISABLED);
		mapObject.removePropertyChangeListener(this, "Location");
	}

	@Override
	protected void shutdown() {
		//Not really anything to-do here?
	}
	
	@Override
	protected void moveToLastLocation() {
		moveMap(mapObject.getLocation());
	}

  @Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Updates are dropped while a finger is on the map, so the camera does not fight a manual
		// drag.
		if (!userControlled) {
			handler.obtainMessage(0,evt.getNewValue()).sendToTarget();
		}
  }
}
