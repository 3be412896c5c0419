package gov.welvovel.core.mapobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;
import android.os.Looper;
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
import gov.welvovel.core.eventlog.RaptorEventLogManager;
import gov.welvovel.service.RaptorService;

/**
 * Messages crossing a device's thresholds set its monitors' states; the highest one sets the
 * device's state, which draws the marker's underlay and goes to the event log. A device pointed at
 * another icon file takes that file's icon.
 */
@RunWith(RobolectricTestRunner.class)
public class MapObjectAlarmStateTest
{
	private IPrePersistRaptorDataStructure status;

	@Test
	public void theHighestMonitorStateDrivesTheMarkerAndTheEventLog() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		StringWriter eventLog = new StringWriter();
		Logger.getLogger(RaptorEventLogManager.class).addAppender(new WriterAppender(new SimpleLayout(), eventLog));
		status = new DataStructureBuilder("Sensor", "Truck", "1.0", "Status").addInt("Temp").addInt("Oil").build();
		IMapObjectController truck = Raptor.getServiceManager().getMapObjectManager().createMapObject("Sensor", "Truck", "Devices", "1.0", new RaptorLocation(37.5, -77.4));
		IDataMonitor temp = addMonitor(truck, "Temp");
		IDataMonitor oil = addMonitor(truck, "Oil");

		send(truck, 70, 40);
		assertEquals(State.Warning, temp.getCurrentState());
		assertEquals(State.Active, oil.getCurrentState());
		assertEquals(State.Warning, truck.getMapObject().getHighestState());
		assertEquals(3, underlayCorners());
		assertTrue(eventLog.toString(), eventLog.toString().contains("message='Truck 1 Warning'"));
		assertTrue(eventLog.toString().contains("Temp went from [Unknown null Temp] to [Warning 70 Temp]"));

		send(truck, 70, 95);
		assertEquals(State.Critical, truck.getMapObject().getHighestState());
		assertEquals(8, underlayCorners());
		assertTrue(eventLog.toString().contains("Truck 1 went from Warning to Critical"));

		send(truck, 40, 95);
		assertEquals(State.Critical, truck.getMapObject().getHighestState());
		send(truck, 40, 40);
		assertEquals(State.Active, truck.getMapObject().getHighestState());
		assertEquals(0, underlayCorners());
		assertTrue(eventLog.toString().contains("Truck 1 went from Critical to Active"));

		// pointed at another icon file, the device takes that file's icon
		truck.getMapObject().setIconImage(iconFile("a.png"), null);
		truck.getMapObject().setIconImage(iconFile("b.png"), null);
		assertTrue(shadowOf(truck.getMapObject().getIconImage()).getCreatedFromPath().endsWith("b.png"));
	}

	private static String iconFile(String name) throws Exception
	{
		File file = File.createTempFile("icon", name);
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.toURI().toString();
	}

	/** A map object monitor: Active up to 50, Warning up to 80, Critical above. */
	private static IDataMonitor addMonitor(IMapObjectController truck, String field)
	{
		IDataMonitor monitor = truck.createMapObjectDataMonitorBuilder().setFieldName(field).setFieldType(FieldType.INTEGER).setDisplayName(field)
				.addThreshold(50, State.Active, true).addThreshold(80, State.Warning, true).addThreshold(Integer.MAX_VALUE, State.Critical, true).build();
		truck.addDataMonitor(monitor);
		return monitor;
	}

	private void send(IMapObjectController truck, int temp, int oil)
	{
		IPrePersistRaptorDataMessage message = status.createRaptorDataMessage(truck.getMapObject().getUnitID());
		message.setInt("Temp", temp);
		message.setInt("Oil", oil);
		truck.sendMessage(message);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Corners of the alarm shape drawn under the marker's icon: 8 an octagon, 3 a triangle, 0 none. */
	private static int underlayCorners()
	{
		String drawn = shadowOf(Raptor.getMapFragment().getMap().getMarkers().get(0).getIcon().getBitmap()).getDescription();
		return drawn.split("LINE_TO", -1).length - 1;
	}
}
