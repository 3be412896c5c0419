package gov.welvovel.core.persist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.database.MatrixCursor;
import android.os.Looper;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.connection.ISimpleConnection;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.query.ComparisonType;
import gov.welvovel.api.query.IQueryConstraints;
import gov.welvovel.api.query.IQueryService;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.core.mapobject.AudioManager;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.dataservices.persist.MapObjectProxy;
import gov.welvovel.dataservices.persist.RaptorPropertyMessage;
import gov.welvovel.service.RaptorService;

/**
 * A device's map object and messages stored in welvovel.db are found again after a restart,
 * and the query service answers its plugin's constraints on them.
 */
@RunWith(RobolectricTestRunner.class)
public class PersistRestartTest
{
	@Test
	public void storedDeviceAndMessagesComeBackAfterRestart() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		IRaptorProjectSession session = Raptor.getProjectSession();
		ISimpleConnection connection = session.getRaptorConnectionManager().getConnection();
		IPrePersistRaptorDataStructure engine = engine();
		MapEntity entity = device(engine);
		MapObjectProxy mop = new MapObjectProxy(entity, "T1", "Vehicle/Truck/T1");
		for (int rpm : new int[] { 900, 3000 })
		{
			IPrePersistRaptorDataMessage rdm = engine.createRaptorDataMessage(mop);
			rdm.setInt("rpm", rpm);
			rdm.setLocation(38.0 + rpm / 1000, -77.0);
			connection.sendMessage(entity, mop, rdm);
		}
		shadowOf(Looper.getMainLooper()).idle();

		// the run ends as RaptorService.onDestroy ends it, and its process with the audio thread
		session.clearState();
		AudioManager.getInstance().stopThread();
		session.loadState();
		shadowOf(Looper.getMainLooper()).idle();

		IMapObject truck = session.getMapObjectManager().getMapObjectController("Vehicle/Truck/T1").getMapObject();
		assertEquals("Truck T1", truck.getName());
		assertEquals(41.0, truck.getLocation().getLatitude(), 1e-9);

		// the plugin announces its device again, as after any start
		MapEntity announced = device(engine());
		connection = session.getRaptorConnectionManager().getConnection();
		connection.sendMessage(announced);
		connection.sendMessage(new MapObjectProxy(announced, "T1", "Vehicle/Truck/T1"));
		IQueryService queries = session.getMapObjectManager().getMapObjectController("Vehicle/Truck/T1").getQueryService();
		IQueryConstraints fast = queries.createEmptyConstraints().addFieldConstraint("Engine", "rpm", ComparisonType.GREATER_THAN, 2000)
				.addLocationRange(new RaptorLocation(40.5, -77.5), new RaptorLocation(41.5, -76.5));
		assertEquals(1L, queries.count(fast));
		List<IRaptorDataMessage> found = queries.query(fast);
		assertEquals(3000, found.get(0).getInt("rpm"));
	}

	@Test
	public void storedPropertyMessageRowLoads()
	{
		MatrixCursor row = new MatrixCursor(new String[] { "rowid", "creationTime", "receiveTime" });
		row.addRow(new Object[] { 4, 1000L, 2000L });
		row.moveToFirst();
		RaptorPropertyMessage rpm = new BeanLoader<RaptorPropertyMessage>(RaptorPropertyMessage.class,
				row.getColumnNames(), null).loadFromCursor(row);
		assertEquals(4, rpm.getId());
		assertEquals(2000L, rpm.getReceiveTime());
	}

	private static IPrePersistRaptorDataStructure engine()
	{
		return new DataStructureBuilder("Vehicle", "Truck", "1.0", "Engine").addInt("rpm").build();
	}

	private static MapEntity device(IPrePersistRaptorDataStructure structure)
	{
		MapEntity entity = new MapEntity("Vehicle", "Truck", "1.0");
		entity.addStructure(structure.getStructure());
		return entity;
	}
}
