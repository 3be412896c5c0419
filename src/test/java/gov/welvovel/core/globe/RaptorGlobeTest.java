package gov.welvovel.core.globe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.core.ui.DetailHolderFragment;
import gov.welvovel.service.RaptorService;

/**
 * A device gets a marker, its track points are drawn and grouped, clusters stand for them
 * when zoomed out; tapping the marker opens the details, a long press shows the position, and the
 * details' goto button makes the camera follow the device.
 */
@RunWith(RobolectricTestRunner.class)
public class RaptorGlobeTest
{
	public static final String GROUP = "Group contains ";

	@Test
	public void devicesAndTracksOnTheMap() throws Exception
	{
		Raptor raptor = RaptorStart.start(Robolectric.buildService(RaptorService.class).create()).get();
		final GoogleMap map = Raptor.getMapFragment().getMap();
		IMapObjectController device = Raptor.getProjectSession().getMapObjectManager()
				.createMapObject("Test", "Truck", "Devices", "1.0", new RaptorLocation(37.5, -77.4));
		final IMapObject mapObject = device.getMapObject();
		assertTrue(await(() -> iconMarker(map) != null));
		assertEquals(new LatLng(37.5, -77.4), iconMarker(map).getPosition());

		// 1200 fixes on a 0.001 degree grid, in view at the start camera (zoom 10), more than the
		// 750 markers a frame may hold: they are drawn as groups and single points.
		for (int i = 0; i < 1200; i++)
			sendFix(device, 37.5 + (i % 40) * 0.001, -77.4 + (i / 40) * 0.001);
		assertTrue(await(() -> pointsShown(map) == 1200));
		assertTrue(titled(map, GROUP).size() > 0);
		assertTrue(visible(map).size() < 1200);
		assertEquals(new LatLng(37.5 + 39 * 0.001, -77.4 + 29 * 0.001), iconMarker(map).getPosition());

		// Zoomed out, one cluster marker stands for the top cell that holds them all
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.5, -77.4), 3));
		idle();
		List<Marker> shown = visible(map);
		shown.remove(iconMarker(map));
		assertEquals(1, shown.size());
		assertEquals(new LatLng(37.265625, -77.34375), shown.get(0).getPosition());

		map.getOnMarkerClickListener().onMarkerClick(iconMarker(map));
		idle();
		DetailHolderFragment details = (DetailHolderFragment) raptor.getFragmentManager().findFragmentById(R.id.detail_fragment_holder);
		assertFalse(details.isHidden());
		assertEquals(mapObject.getName(), ((TextView) details.getView().findViewById(R.id.detailFragmentTitle)).getText().toString());

		map.getOnMapLongClickListener().onMapLongClick(new LatLng(12.5, -7.25));
		idle();
		assertEquals("lat/lng: (12.5,-7.25)", ShadowToast.getTextOfLatestToast());

		details.getView().findViewById(R.id.device_goto_button).performClick();
		idle();
		assertEquals(mapObject.getLocation().getLatitude(), map.getCameraPosition().target.latitude, 1e-9);
		device.sendLocationChangeMessage(new RaptorLocation(38.25, -78.5));
		assertTrue(await(() -> map.getCameraPosition().target.equals(new LatLng(38.25, -78.5))));
		assertEquals(new LatLng(38.25, -78.5), iconMarker(map).getPosition());
	}

	public static void sendFix(IMapObjectController device, double latitude, double longitude)
	{
		IPrePersistRaptorDataMessage rdm = device.getMapObject().createRaptorDataMessage("_ManualLocation");
		rdm.setLocation(latitude, longitude);
		rdm.setTime(System.currentTimeMillis());
		device.sendMessage(rdm);
	}

	/** The device's own marker: the only one the icons layer makes, anchored at its centre. */
	public static Marker iconMarker(GoogleMap map)
	{
		for (Marker marker : map.getMarkers())
			if (marker.getTitle() == null && marker.getAnchorU() == 0.5f)
				return marker;
		return null;
	}

	public static List<Marker> visible(GoogleMap map)
	{
		List<Marker> shown = new ArrayList<Marker>();
		for (Marker marker : map.getMarkers())
			if (marker.isVisible())
				shown.add(marker);
		return shown;
	}

	public static List<Marker> titled(GoogleMap map, String prefix)
	{
		List<Marker> found = new ArrayList<Marker>();
		for (Marker marker : visible(map))
			if (marker.getTitle() != null && marker.getTitle().startsWith(prefix))
				found.add(marker);
		return found;
	}

	/** Track points the visible markers stand for: each group its count, each point one. */
	public static int pointsShown(GoogleMap map)
	{
		int points = 0;
		for (Marker marker : visible(map))
		{
			String title = marker.getTitle();
			if (title != null)
				points += title.startsWith(GROUP) ? Integer.parseInt(title.substring(GROUP.length()).split(" ")[0]) : 1;
		}
		return points;
	}

	public static void idle() throws Exception
	{
		for (int i = 0; i < 10; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	/** Runs the main looper (with pauses for the app's worker threads) until the condition holds. */
	public static boolean await(Callable<Boolean> condition) throws Exception
	{
		for (int i = 0; i < 200; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return true;
			Thread.sleep(50);
		}
		return false;
	}
}
