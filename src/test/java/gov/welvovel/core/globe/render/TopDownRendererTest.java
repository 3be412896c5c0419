package gov.welvovel.core.globe.render;

import static gov.welvovel.core.globe.RaptorGlobeTest.await;
import static gov.welvovel.core.globe.RaptorGlobeTest.iconMarker;
import static gov.welvovel.core.globe.RaptorGlobeTest.idle;
import static gov.welvovel.core.globe.RaptorGlobeTest.sendFix;
import static gov.welvovel.core.globe.RaptorGlobeTest.titled;
import static gov.welvovel.core.globe.RaptorGlobeTest.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.core.globe.render.utils.CellData;
import gov.welvovel.core.globe.render.utils.SummaryQuadTree;
import gov.welvovel.core.mapdata.TrackPoint;
import gov.welvovel.service.RaptorService;
import gov.welvovel.ww.Sector;

/**
 * At the deepest tree level a cell holding more points than its share of the 750-marker
 * goal is drawn as a group while sparse cells show their points; views whose sector matches a top
 * tree level below 5 (zoom 5 on this screen) show cluster counts instead of points. A point
 * removed from a tree no longer counts in its cells.
 */
@RunWith(RobolectricTestRunner.class)
public class TopDownRendererTest
{
	@Test
	public void denseCellsGroupAndWideViewsCluster() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		final GoogleMap map = Raptor.getMapFragment().getMap();
		IMapObjectController device = Raptor.getProjectSession().getMapObjectManager()
				.createMapObject("Test", "Truck", "Devices", "1.0", null);
		// 800 fixes at one spot and 5 more 0.0004 degrees apart, each in a leaf cell of its own
		for (int i = 0; i < 800; i++)
			sendFix(device, 37.5, -77.4);
		for (int k = 1; k <= 5; k++)
			sendFix(device, 37.5 + k * 0.0004, -77.4);
		idle();

		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.501, -77.4), 18));
		assertTrue(await(() -> titled(map, "Group contains 800 points").size() == 1));
		for (int k = 1; k <= 5; k++)
			assertEquals(1, titled(map, String.format("Truck 1 @ [%.6f, -77.400000]", 37.5 + k * 0.0004)).size());

		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.501, -77.4), 5));
		idle();
		List<Marker> shown = visible(map);
		shown.remove(iconMarker(map));
		assertEquals(1, shown.size());
		assertEquals(null, shown.get(0).getTitle());

		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.501, -77.4), 6));
		idle();
		assertEquals(1, titled(map, "Group contains 800 points").size());
		shown = visible(map);
		shown.removeAll(titled(map, ""));
		assertEquals(1, shown.size());
		assertEquals(iconMarker(map), shown.get(0));

		// 800 more fixes one top tree cell (2.8125 degrees) east, at the same spot in their
		// detail tree: both dense cells show their own group, and redrawing adds no markers
		for (int i = 0; i < 800; i++)
			sendFix(device, 37.5, -77.4 + 2.8125);
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.5, -76.0), 6));
		assertTrue(await(() -> titled(map, "Group contains 800 points").size() == 2));
		int markers = map.getMarkers().size();
		for (int i = 1; i <= 3; i++)
		{
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.5, -76.0 + i * 0.01), 6));
			idle();
		}
		assertEquals(2, titled(map, "Group contains 800 points").size());
		assertEquals(markers, map.getMarkers().size());

		// Fixes older than their style's time threshold are kept but not counted; deleting
		// their device still takes them out of the model
		IMapObjectManager devices = Raptor.getProjectSession().getMapObjectManager();
		IMapObject old = devices.createMapObject("Test", "Truck", "Devices", "1.0", null).getMapObject();
		RenderingContext context = Raptor.getProjectSession().getRaptorGlobe().getRenderingContext();
		final SummaryQuadTree top = context.getRenderingModel().getTopTree();
		final int stored = top.size();
		context.getRenderingModel().setTimeThreshold(context.getStyleContextManager().getStylingContextKey(old.getId(), 0), 600000);
		for (int k = 1; k <= 5; k++)
		{
			IPrePersistRaptorDataMessage rdm = old.createRaptorDataMessage("_ManualLocation");
			rdm.setLocation(30 + k * 0.01, -90);
			rdm.setTime(System.currentTimeMillis() - 3600000);
			devices.getMapObjectController(old.getKey()).sendMessage(rdm);
		}
		assertTrue(await(() -> top.size() == stored + 5));
		devices.deleteMapObject(old);
		assertTrue(await(() -> top.size() == stored));

		// A point removed from a tree no longer counts in its cells
		SummaryQuadTree tree = new SummaryQuadTree(3, Sector.FULL_SPHERE, context.getStyleContextManager());
		int moId = device.getMapObject().getId();
		TrackPoint first = new TrackPoint(1, 0, moId, 37.5, -77.4, 1000L);
		TrackPoint second = new TrackPoint(2, 0, moId, 37.5, -77.4, 2000L);
		tree.add(first, new double[] { 37.5, -77.4 });
		tree.add(second, new double[] { 37.5, -77.4 });

		tree.remove(first);
		List<CellData> cells = tree.findItemsInRegion(Sector.FULL_SPHERE, 0);
		assertEquals(1, cells.size());
		assertEquals(1, cells.get(0).getSummaryCounter().getTotalCount());
		tree.remove(second);
		assertEquals(0, tree.findItemsInRegion(Sector.FULL_SPHERE, 0).size());
	}
}
