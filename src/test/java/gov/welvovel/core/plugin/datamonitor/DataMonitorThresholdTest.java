package gov.welvovel.core.plugin.datamonitor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataStructure;
import gov.welvovel.api.plugin.datamonitor.FieldType;
import gov.welvovel.commons.constants.State;
import gov.welvovel.service.RaptorService;

/**
 * A value takes the state of the lowest threshold whose maximum is above it (or equal
 * to an inclusive one), the default state above them all; older and imported messages change
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DataMonitorThresholdTest
{
	private IPrePersistRaptorDataStructure status;
	private IMapObjectController truck;

	@Test
	public void thresholdsPickTheStateForEachValue()
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		status = new DataStructureBuilder("Sensor", "Truck", "1.0", "Status").addInt("Temp").addDouble("Volts").addBoolean("Imported_Message").build();
		truck = Raptor.getServiceManager().getMapObjectManager().createMapObject("Sensor", "Truck", "Devices", "1.0", new RaptorLocation(1, 2));

		// Added out of order, with a negative maximum and Integer.MAX_VALUE, the order must still hold.
		IDataMonitor temp = add(truck.createDataMonitorBuilder().setFieldName("Temp").setFieldType(FieldType.INTEGER).setDisplayName("Temp")
				.addThreshold(Integer.MAX_VALUE, State.Critical, true).addThreshold(50, State.Active, true).addThreshold(-10, State.Inactive, false));
		assertEquals(State.Inactive, analyze(temp, "Temp", -20, 0));
		assertEquals(State.Active, analyze(temp, "Temp", -10, 0));
		assertEquals(State.Active, analyze(temp, "Temp", 50, 0));
		assertEquals(State.Critical, analyze(temp, "Temp", 51, 0));

		IDataMonitor volts = add(truck.createDataMonitorBuilder().setFieldName("Volts").setFieldType(FieldType.DOUBLE).setDisplayName("Volts")
				.setDefaultState(State.Critical).addThreshold(50.0, State.Serious, true).addThreshold(20.0, State.Warning, false));
		assertEquals(State.Warning, analyze(volts, "Volts", 19.9, 0));
		assertEquals(State.Serious, analyze(volts, "Volts", 20.0, 0));
		assertEquals(State.Serious, analyze(volts, "Volts", 50.0, 0));
		assertEquals(State.Critical, analyze(volts, "Volts", 50.5, 1000));

		// Older than the last message seen, or imported: the state stays.
		assertEquals(State.Critical, analyze(volts, "Volts", 10.0, 999));
		IPrePersistRaptorDataMessage imported = message("Volts", 10.0, 2000);
		imported.setBoolean("Imported_Message", true);
		volts.analyze(imported);
		assertEquals(State.Critical, volts.getCurrentState());
		assertEquals(State.Warning, analyze(volts, "Volts", 10.0, 1000));
	}

	private IDataMonitor add(gov.welvovel.api.plugin.datamonitor.IDataMonitorBuilder builder)
	{
		IDataMonitor monitor = builder.build();
		truck.addDataMonitor(monitor);
		return monitor;
	}

	private State analyze(IDataMonitor monitor, String field, Object value, long time)
	{
		monitor.analyze(message(field, value, time));
		return monitor.getCurrentState();
	}

	private IPrePersistRaptorDataMessage message(String field, Object value, long time)
	{
		IPrePersistRaptorDataMessage message = status.createRaptorDataMessage(truck.getMapObject().getUnitID());
		if (value instanceof Integer)
			message.setInt(field, (Integer) value);
		else
			message.setDouble(field, (Double) value);
		if (time > 0)
			message.setTime(time);
		return message;
	}
}
