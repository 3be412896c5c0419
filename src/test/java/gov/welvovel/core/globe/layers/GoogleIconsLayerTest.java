package gov.welvovel.core.globe.layers;

import static gov.welvovel.core.globe.RaptorGlobeTest.await;
import static gov.welvovel.core.globe.RaptorGlobeTest.iconMarker;
import static gov.welvovel.core.globe.RaptorGlobeTest.idle;
import static gov.welvovel.core.globe.RaptorGlobeTest.sendFix;
import static gov.welvovel.core.globe.RaptorGlobeTest.titled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.commons.constants.State;
import gov.welvovel.service.RaptorService;

/**
 * A device's marker shows only while the device has a location and is visible; hiding
 * the device (as a plugin's lockInvisible does) hides its marker along with its track.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleIconsLayerTest
{
	@Test
	public void markerShowsOnlyLocatedVisibleDevices() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		final GoogleMap map = Raptor.getMapFragment().getMap();
		IMapObjectManager devices = Raptor.getProjectSession().getMapObjectManager();
		final IMapObjectController device = devices.createMapObject("Test", "Truck", "Devices", "1.0", null);
		assertTrue(await(() -> iconMarker(map) != null));
		assertFalse(iconMarker(map).isVisible());

		sendFix(device, 37.5, -77.4);
		assertTrue(await(() -> titled(map, "Truck 1 @").size() == 1));
		assertTrue(iconMarker(map).isVisible());
		assertEquals(new LatLng(37.5, -77.4), iconMarker(map).getPosition());

		devices.setVisible(device.getMapObject().getKey(), false);
		idle();
		assertFalse(iconMarker(map).isVisible());
		assertEquals(0, titled(map, "Truck 1 @").size());

		devices.setVisible(device.getMapObject().getKey(), true);
		idle();
		assertTrue(iconMarker(map).isVisible());
		assertEquals(1, titled(map, "Truck 1 @").size());

		// A device deleted off the UI thread before its queued marker work runs leaves no marker:
		// one whose state changed, one that was just added
		final IMapObjectController changed = devices.createMapObject("Test", "Truck", "Devices", "1.0", new RaptorLocation(38, -77));
		idle();
		assertEquals(2, icons(map));
		Thread worker = new Thread(() -> {
			changed.getMapObject().setHighestState(State.Critical);
			devices.deleteMapObject(changed.getMapObject());
			devices.deleteMapObject(devices.createMapObject("Test", "Truck", "Devices", "1.0", new RaptorLocation(39, -77)).getMapObject());
		});
		worker.start();
		worker.join();
		idle();
		assertEquals(1, icons(map));
	}

	/** Device markers on the map, shown or not: the icons layer's markers, anchored at their centre. */
	private static int icons(GoogleMap map)
	{
		int icons = 0;
		for (Marker marker : map.getMarkers())
			if (marker.getTitle() == null && marker.getAnchorU() == 0.5f)
				icons++;
		return icons;
	}
}
