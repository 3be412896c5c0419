package gov.welvovel.core.commservices.unitrac;

import static gov.welvovel.core.commservices.unitrac.UnitracConnectionTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.widget.Button;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.service.RaptorService;
import gov.welvovel.stubs.unitrac.UnitracServer;

/**
 * A refused login shows the error, leaves no open path behind, and the form can log in again.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitracLoginRefusalTest
{
	@Test
	public void refusedLoginClosesThePathAndRetryLogsIn() throws Exception
	{
		final UnitracServer server = new UnitracServer(60000);
		try
		{
			server.addUser("ops", "s3cret");
			System.setProperty(UnitracConnectionManager.SERVER_ADDRESS_PROPERTY, server.getAddress());
			Raptor raptor = RaptorStart.start(Robolectric.buildService(RaptorService.class).create()).get();
			UnitracConnectionTest.openForm(raptor);
			final UnitracConnectionManager manager = (UnitracConnectionManager) Raptor.getServiceManager().getRaptorConnectionService()
					.getConnectionManager(UnitracConnectionManager.CONNECTION_MANAGER_GROUP);

			UnitracConnectionTest.fill(raptor, "ops", "wrong");
			raptor.findViewById(R.id.connectButton).performClick();
			waitFor(new Callable<Boolean>()
			{
				public Boolean call()
				{
					return "Error connecting to unitrac".equals(ShadowToast.getTextOfLatestToast())
							&& Raptor.getProjectSession().getCommServiceManager().getExistingCommPath(CommServiceType.UNITRAC, server.getAddress()) == null;
				}
			});
			assertFalse(manager.isConnected());
			assertEquals(0, server.loggedInCount());
			assertEquals("Connect", ((Button) raptor.findViewById(R.id.connectButton)).getText().toString());

			UnitracConnectionTest.fill(raptor, "ops", "s3cret");
			raptor.findViewById(R.id.connectButton).performClick();
			waitFor(new Callable<Boolean>()
			{
				public Boolean call()
				{
					return "Successful Connection to Unitrac".equals(ShadowToast.getTextOfLatestToast());
				}
			});
			assertTrue(manager.isConnected());
			assertEquals(1, server.loggedInCount());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
		finally
		{
			server.close();
			System.clearProperty(UnitracConnectionManager.SERVER_ADDRESS_PROPERTY);
		}
	}
}
