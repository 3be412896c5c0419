package gov.welvovel.core.commservices.unitrac;

import static gov.welvovel.core.commservices.unitrac.UnitracConnectionTest.waitFor;
import static org.junit.Assert.assertEquals;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.widget.Spinner;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.stubs.unitrac.UnitracServer;

/**
 * In "Get 1 Go Live" mode the app asks for the held reports page by page until the server has
 * no more, and only then reports the connection open; each unit's latest position becomes data.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitracGet1GoLiveTest
{
	@Test
	public void get1GoLiveFetchesEveryPageBeforeOpening() throws Exception
	{
		UnitracServer server = new UnitracServer(60000);
		try
		{
			server.addUser("ops", "s3cret");
			// three units' latest positions: more than one page of UnitracServer.PAGE (2)
			server.report("1", 10, 20);
			server.report("2", 11, 21);
			server.report("1", 12, 22);
			server.report("3", 13, 23);
			System.setProperty(UnitracConnectionManager.SERVER_ADDRESS_PROPERTY, server.getAddress());
			Raptor raptor = UnitracConnectionTest.startWithPlugin();
			UnitracConnectionTest.openForm(raptor);
			((Spinner) raptor.findViewById(R.id.modeSpinner)).setSelection(1);
			UnitracConnectionTest.fill(raptor, "ops", "s3cret");
			raptor.findViewById(R.id.connectButton).performClick();

			waitFor(new Callable<Boolean>()
			{
				public Boolean call()
				{
					return "Successful Connection to Unitrac".equals(ShadowToast.getTextOfLatestToast());
				}
			});
			final IMapObjectManager objects = Raptor.getProjectSession().getMapObjectManager();
			waitFor(new Callable<Boolean>()
			{
				public Boolean call()
				{
					return PersistService.getRDMCount(RuntimeEnvironment.getApplication()) == 3 && objects.getMapObjectController(key("2")) != null;
				}
			});
			IMapObject unit1 = objects.getMapObjectController(key("1")).getMapObject();
			assertEquals(12, unit1.getLocation().getLatitude(), 1e-9);
			assertEquals(23, objects.getMapObjectController(key("3")).getMapObject().getLocation().getLongitude(), 1e-9);
		}
		finally
		{
			server.close();
			System.clearProperty(UnitracConnectionManager.SERVER_ADDRESS_PROPERTY);
		}
	}

	private static String key(String unit)
	{
		return UnitracReportPlugin.FAMILY + "/" + UnitracReportPlugin.TYPE + "/" + unit;
	}
}
