package gov.welvovel.core.persist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import android.os.Looper;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.query.IQueryConstraints;
import gov.welvovel.api.query.IQueryService;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.core.mapobject.AudioManager;
import gov.welvovel.service.RaptorService;

/**
 * J7: a map object and its messages stored in welvovel.db are found again after the session is
 * loaded anew, and the query service answers a plugin's constraint.
 */
@RunWith(RobolectricTestRunner.class)
public class PersistRestartTest
{
	@Test
	public void storedMapObjectComesBackAfterRestart() throws Exception
	{
		ShadowLog.stream = System.out;
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		IRaptorProjectSession session = Raptor.getProjectSession();
		IMapObjectController truck = session.getMapObjectManager().createMapObject("Vehicle", "Truck", "Fleet", "1.0",
				new RaptorLocation(38.9, -77.0));
		shadowOf(Looper.getMainLooper()).idle();
		String key = truck.getMapObject().getKey();
		System.out.println("KEY " + key + " name " + truck.getMapObject().getName());

		session.clearState();
		AudioManager.getInstance().stopThread();
		session.loadState();
		shadowOf(Looper.getMainLooper()).idle();

		IMapObject again = session.getMapObjectManager().getMapObjectController(key).getMapObject();
		assertEquals("Truck 1", again.getName());
		assertNotNull(again.getLocation());
		assertEquals(38.9, again.getLocation().getLatitude(), 1e-9);

		IQueryService queries = session.getMapObjectManager().getMapObjectController(key).getQueryService();
		IQueryConstraints inside = queries.createEmptyConstraints()
				.addLocationRange(new RaptorLocation(38.5, -77.5), new RaptorLocation(39.5, -76.5));
		assertEquals(1L, queries.count(inside));
		List<IRaptorDataMessage> found = queries.query(inside);
		assertEquals(-77.0, found.get(0).getLongitude(), 1e-9);
	}
}
