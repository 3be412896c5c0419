package gov.welvovel.api.tracks;

import static gov.welvovel.core.globe.RaptorGlobeTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.service.RaptorService;

/**
 * A stopped record takes its device's stop-records style, and the record hands that style back
 * to a reader in the app's process.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTrackStyleTest
{
	@Test
	public void stoppedRecordHandsBackItsStopRecordsStyle() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		IRaptorProjectSession session = Raptor.getProjectSession();
		final ISmartTrackAssignmentManager assignments = session.getSmartTrackAssignmentManager();
		IMapObjectController device = session.getMapObjectManager().createMapObject("Test", "Truck", "Devices", "1.0", null);
		final ITrackStyleDefinition stopped = session.getSmartTrackManager().registerTrackStyle(
				device.getTrackStyleDefinitionBuilder("Test", "Truck", "stopped", true).setVisible(false).build());
		device.setStopRecordsTrackStyleDefinition(stopped);

		final IPrePersistRaptorDataMessage halted = device.getMapObject().createRaptorDataMessage("_ManualLocation");
		halted.setLocation(37.5, -77.4);
		halted.setTime(System.currentTimeMillis());
		halted.setHasMotion(false);
		device.sendMessage(halted);
		assertTrue(await(() -> stopped.equals(assignments.getActiveTSDforRDM(halted.getId()))));

		ITrackStyleDefinition.Remote style = halted.getTrackStyleDefinition();
		assertEquals(stopped.getId(), style.getId());
		assertEquals(stopped, style.getLocalInterface());
	}
}
