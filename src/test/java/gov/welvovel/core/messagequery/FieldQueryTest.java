package gov.welvovel.core.messagequery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.sql.Time;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import android.os.Parcel;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.connection.ISimpleConnection;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.query.ComparisonType;
import gov.welvovel.api.query.CoreField;
import gov.welvovel.api.query.FieldQueryResult;
import gov.welvovel.api.query.FieldSelector;
import gov.welvovel.api.query.IQueryConstraints;
import gov.welvovel.api.query.IQueryService;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.dataservices.messagequery.QueryConstraints;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.dataservices.persist.MapObjectProxy;
import gov.welvovel.service.RaptorService;

/**
 * A plugin's field constraints are answered from the structure's own table joined to the
 * stored messages.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldQueryTest
{
	@Test
	public void fieldConstraintsSelectOnExtendedData() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		IRaptorProjectSession session = Raptor.getProjectSession();
		IPrePersistRaptorDataStructure engine = new DataStructureBuilder("Vehicle", "Truck", "1.0", "Engine")
				.addInt("rpm").addString("gear").build();
		IPrePersistRaptorDataStructure engine11 = new DataStructureBuilder("Vehicle", "Truck", "1.1", "Engine")
				.addInt("rpm").addString("gear").addDouble("temp").build();
		MapEntity entity = new MapEntity("Vehicle", "Truck", "1.0");
		entity.addStructure(engine.getStructure());
		entity.addStructure(engine11.getStructure());
		MapObjectProxy mop = new MapObjectProxy(entity, "T1", "Vehicle/Truck/T1");
		ISimpleConnection connection = session.getRaptorConnectionManager().getConnection();
		send(connection, entity, mop, engine.createRaptorDataMessage(mop), 900, "1st", 38);
		send(connection, entity, mop, engine.createRaptorDataMessage(mop), 3000, "4th", 39);
		IPrePersistRaptorDataMessage hot = engine11.createRaptorDataMessage(mop);
		hot.setDouble("temp", 95.5);
		send(connection, entity, mop, hot, 4200, "5th", 40);
		shadowOf(Looper.getMainLooper()).idle();

		IQueryService queries = session.getMapObjectManager().getMapObjectController("Vehicle/Truck/T1").getQueryService();
		// one select per version of Engine, joined by union all: the count sums them
		IQueryConstraints fast = queries.createEmptyConstraints()
				.addFieldConstraint("Engine", "rpm", ComparisonType.GREATER_THAN, 2000);
		fast.setSortingOptions(IQueryConstraints.SortOn.LOCATION, IQueryConstraints.SortOrder.DESCENDING);
		assertEquals(2L, queries.count(fast));
		List<IRaptorDataMessage> found = queries.query(fast);
		assertEquals(2, found.size());
		assertEquals("5th", found.get(0).getString("gear"));
		assertEquals(3000, found.get(1).getInt("rpm"));

		// the sort columns must be among the selected ones in a union
		List<FieldQueryResult> fields = queries.queryForFields(fast, new FieldSelector()
				.addCoreFields(CoreField.latitude, CoreField.longitude).setStructure("Engine").addExtendedFields("gear"));
		assertEquals(40.0, fields.get(0).getAsDouble("latitude"), 0);
		assertEquals("4th", fields.get(1).get("gear"));

		// a version without the constrained field is left out
		IQueryConstraints warm = queries.createEmptyConstraints()
				.addFieldConstraint("Engine", "temp", ComparisonType.GREATER_THAN, 90.0);
		assertEquals(1L, queries.count(warm));
		assertEquals(95.5, queries.query(warm).get(0).getDouble("temp"), 0);

		// a strict box across the 180th meridian: east of 170 or west of -76
		assertEquals(3L, queries.count(queries.createEmptyConstraints()
				.addLocationRange(new RaptorLocation(37, 170), new RaptorLocation(41, -76), true)));
		// clear() leaves no time bucket behind
		IQueryConstraints reused = queries.createEmptyConstraints()
				.addTimeBucketRange(Time.valueOf("07:00:00"), Time.valueOf("11:00:00"));
		reused.clear();
		assertEquals(2L, queries.count(reused.addFieldConstraint("Engine", "rpm", ComparisonType.GREATER_THAN, 2000)));
		// day-of-week constraints cross a process as they are
		assertEquals(Arrays.asList(1, 5), parcelled(new QueryConstraints().addDayOfWeekConstraint(new int[] { 1, 5 })).getWeekDays());
		assertEquals(Arrays.asList(), parcelled(new QueryConstraints().addDayOfWeekConstraint(new int[0])).getWeekDays());
	}

	private static IQueryConstraints parcelled(IQueryConstraints constraints)
	{
		Parcel parcel = Parcel.obtain();
		constraints.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		return IQueryConstraints.CREATOR.createFromParcel(parcel);
	}

	private static void send(ISimpleConnection connection, MapEntity entity, MapObjectProxy mop,
			IPrePersistRaptorDataMessage rdm, int rpm, String gear, double latitude)
	{
		rdm.setInt("rpm", rpm);
		rdm.setString("gear", gear);
		rdm.setLocation(latitude, -77.0);
		connection.sendMessage(entity, mop, rdm);
	}
}
