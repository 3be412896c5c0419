package gov.welvovel.core.globe.locationfollower;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.service.RaptorService;

/**
 * The "go to me" button makes the camera follow the device's own fixes until the person drags
 * the map more than 150 pixels away; a shorter drag keeps following.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLocationFollowerTest
{
	private long time = System.currentTimeMillis();

	@Test
	public void followsFixesUntilDraggedAway() throws Exception
	{
		Raptor raptor = RaptorStart.start(Robolectric.buildService(RaptorService.class).create()).get();
		GoogleMap map = Raptor.getMapFragment().getMap();
		ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 8));

		locations.simulateLocation(fix(40, -100));
		raptor.findViewById(R.id.map_button_goto_me).performClick();
		idle();
		assertEquals(new LatLng(40, -100), map.getCameraPosition().target);
		locations.simulateLocation(fix(41, -101));
		idle();
		assertEquals(new LatLng(41, -101), map.getCameraPosition().target);

		// At zoom 8 a degree of longitude is about 182 pixels: 0.5 degree keeps following
		View mapView = Raptor.getMapFragment().getView();
		drag(mapView, map, new LatLng(41, -100.5));
		locations.simulateLocation(fix(42, -102));
		idle();
		assertEquals(new LatLng(42, -102), map.getCameraPosition().target);

		drag(mapView, map, new LatLng(42, -100));
		locations.simulateLocation(fix(43, -103));
		idle();
		assertEquals(new LatLng(42, -100), map.getCameraPosition().target);
	}

	/** Fixes 10 s apart, so the location manager hands each on at the 5 s request interval. */
	private Location fix(double latitude, double longitude)
	{
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(time += 10000);
		location.setElapsedRealtimeNanos(time * 1000000L);
		return location;
	}

	private static void drag(View mapView, GoogleMap map, LatLng to)
	{
		mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		map.moveCamera(CameraUpdateFactory.newLatLng(to));
		mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
	}

	private static void idle() throws Exception
	{
		for (int i = 0; i < 5; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
