package gov.welvovel.core.globe.locationfollower;

import android.graphics.Point;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.ui.event.GlobeDirtyEvent;
import gov.welvovel.core.ui.TouchableMapFragment;

/**
 * The ALocationFollower maintains and centers the {@code GoogleMap} at a given location.
 * 
 * @see MyLocationFollower
 * @see MapObjectLocationFollower
 *
 */
public abstract class ALocationFollower implements View.OnTouchListener {
	/**
	 * Minimum on-screen distance in pixels the camera has to have moved when an animation is cancelled
	 * before the last position is regenerated and the globe is marked dirty.
	 */
	private static final double REGENERATE_THREDHOLD = 10d;
	
	/**
	 * Minimum distance in pixels a user has to move their finger to un-follow the location.
	 */
	private static final double DRAG_DISABLE_THRESHOLD = 150d;
	
	protected final ImageButton followButton;
	
	private final GoogleMap map;

	private final TouchableMapFragment touchableMap;
	
	protected boolean shouldFollow = false;
	
	protected boolean isConnected = false;

	protected boolean userControlled = false;
	
	private CameraPosition lastPosition;
	
	private Projection projection;
	
	private final GoogleMap.CancelableCallback animationCallback = new GoogleMap.CancelableCallback() {	
		@Override
		public void onFinish() {
			// Record where the camera ended so later drag distances are measured from here.
			lastPosition = map.getCameraPosition();
		}
		@Override
		public void onCancel() {
			// An interrupted animation only counts as a move past 10 pixels. Smaller cancels keep
			// the old lastPosition and post no dirty event.
			if (updateLastPosition()>REGENERATE_THREDHOLD) {
				lastPosition = map.getCameraPosition();
				Raptor.getEventBus().post(new GlobeDirtyEvent("My Location moved"));
			}
		}
	};
	
	protected ALocationFollower(MapFragment mapView, ImageButton followButton) {
		this.followButton = followButton;
		this.map =  mapView.getMap();
		this.projection = map.getProjection();
		this.lastPosition = map.getCameraPosition();
		
		//This is ugly but works
		if (mapView instanceof TouchableMapFragment) {
			touchableMap = ((TouchableMapFragment) mapView);
		} else {
			touchableMap = null;
		}
	}
	
	/**
	 * Returns the on-screen distance in pixels between lastPosition's target and the current
	 * camera target. It does not change lastPosition itself; callers assign it. The cached
	 * projection is refreshed only when zoom changed or the target moved more than 0.0001 degrees,
	 * e.g. dLat 0.00006 and dLon 0.00008 give exactly 0.0001, so the old projection is kept.
	 */
	private double updateLastPosition () {
		final CameraPosition currentPosition = map.getCameraPosition();
		
		final double latDiff = lastPosition.target.latitude - currentPosition.target.latitude;
		final double lonDiff = lastPosition.target.longitude - currentPosition.target.longitude;
		
		if (currentPosition.zoom != lastPosition.zoom ||
			Math.sqrt(latDiff*latDiff + lonDiff*lonDiff) > 0.0001) {
			//If the screen has moved to a new location update our projection
			projection = map.getProjection();
		}
		
		// Both points go through the same projection so the difference is measured in one screen
		// frame.
		final Point previousOnScreenPoint = projection.toScreenLocation(lastPosition.target);
		final Point currentOnScreenPoint = projection.toScreenLocation(currentPosition.target);
		
		final double xDiff = previousOnScreenPoint.x - currentOnScreenPoint.x;
		final double yDiff = previousOnScreenPoint.y - currentOnScreenPoint.y;
		return Math.sqrt(xDiff*xDiff + yDiff*yDiff);
	}
	
	public void follow(boolean follow) {
		shouldFollow = follow;
		// The wish is stored even when not connected; a subclass may start following later once
		// connected.
		if (follow) {
			if (isConnected) {
				startFollowing();
			}
		} else {
			stopFollowing();
		}
	}
	
	protected abstract void requestLocationUpdates();
	
	protected abstract void removeLocationUpdates();

	protected abstract void shutdown();

	protected abstract void moveToLastLocation();
	
	protected void stopFollowing() {
		if (touchableMap != null) {
			touchableMap.setOnTouchListener(null);
		}
		removeLocationUpdates();
	}
	
	protected void startFollowing() {
		if (touchableMap != null) {
			// The touch listener is attached only while following, so drags are measured only
			// then.
			touchableMap.setOnTouchListener(this);
		}
		requestLocationUpdates();
		// Updates are requested before jumping to the last known location.
		moveToLastLocation();
	}
	
	
	public final void shutDown() {
		// Updates are removed before the subclass releases its resources.
		stopFollowing();
		shutdown();
	}
	
	/**
	 * If a user *MANUALLY* drags the map more than DRAG_DISABLE_THRESHOLD pixels away from the last position then disable follow mode.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// While a finger is down, subclasses skip camera moves.
			userControlled = true;
			break;
		case MotionEvent.ACTION_UP:
			userControlled = false;
			
			// A drag ending over 150 pixels from lastPosition turns follow off. lastPosition is
			// reset first so the next measurement starts from this view.
			if (updateLastPosition()>DRAG_DISABLE_THRESHOLD) {	
				lastPosition = map.getCameraPosition();
				follow(false);
			}
			break;
		}
		// Returning false leaves the event to the map, so it still pans.
		return false;
	}

	protected void moveMap(Location location) {
		map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())),animationCallback);
	}

	protected void moveMap(ILocation location) {
		map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())),animationCallback);
	}
}
