package gov.welvovel.core.commservices.unitrac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.service.RaptorService;
import gov.welvovel.stubs.unitrac.UnitracServer;

/**
 * Through the screens, Connections, Add, Unitrac, the form logs in to the peer (reached through
 * the server address setting) and a live report becomes a stored message and a map object.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitracConnectionTest
{
	@Test
	public void formLogsInAndLiveReportBecomesMapObject() throws Exception
	{
		UnitracServer server = new UnitracServer(60000);
		try
		{
			server.addUser("ops", "s3cret");
			System.setProperty(UnitracConnectionManager.SERVER_ADDRESS_PROPERTY, server.getAddress());
			Raptor raptor = startWithPlugin();

			openForm(raptor);
			fill(raptor, "ops", "s3cret");
			raptor.findViewById(R.id.connectButton).performClick();
			final UnitracConnectionManager manager = (UnitracConnectionManager) Raptor.getServiceManager().getRaptorConnectionService()
					.getConnectionManager(UnitracConnectionManager.CONNECTION_MANAGER_GROUP);
			waitFor(new Callable<Boolean>()
			{
				public Boolean call()
				{
					return "Successful Connection to Unitrac".equals(ShadowToast.getTextOfLatestToast());
				}
			});
			assertTrue(manager.isConnected());
			assertEquals(1, server.loggedInCount());

			server.report("7", 38.5, -77.25);
			final String key = UnitracReportPlugin.FAMILY + "/" + UnitracReportPlugin.TYPE + "/7";
			waitFor(new Callable<Boolean>()
			{
				public Boolean call()
				{
					IMapObjectController moc = Raptor.getProjectSession().getMapObjectManager().getMapObjectController(key);
					return moc != null && moc.getMapObject().getLocation() != null && PersistService.getRDMCount(RuntimeEnvironment.getApplication()) == 1;
				}
			});
			IMapObject mapObject = Raptor.getProjectSession().getMapObjectManager().getMapObjectController(key).getMapObject();
			assertEquals(38.5, mapObject.getLocation().getLatitude(), 1e-9);
			assertEquals(-77.25, mapObject.getLocation().getLongitude(), 1e-9);
			assertEquals("7", mapObject.getDescription());
		}
		finally
		{
			server.close();
			System.clearProperty(UnitracConnectionManager.SERVER_ADDRESS_PROPERTY);
		}
	}

	/**
	 * Starts the app, then the Unitrac plugin app, which binds by the service's action and
	 * registers its plugin.
	 */
	static Raptor startWithPlugin()
	{
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		Raptor raptor = RaptorStart.start(service).get();
		Application app = RuntimeEnvironment.getApplication();
		Intent bind = new Intent("gov.welvovel.service.RaptorService");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, RaptorService.class), service.get().onBind(bind));
		Robolectric.buildService(UnitracReportPlugin.Service.class).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		return raptor;
	}

	/**
	 * Connections in the options menu, Add, then the Unitrac row.
	 */
	static void openForm(Raptor raptor)
	{
		Menu menu = new PopupMenu(raptor, raptor.getWindow().getDecorView()).getMenu();
		raptor.onCreateOptionsMenu(menu);
		raptor.onOptionsItemSelected(menu.findItem(R.id.connections));
		shadowOf(Looper.getMainLooper()).idle();
		raptor.findViewById(R.id.addButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView types = findTypeList(raptor.getWindow().getDecorView());
		for (int i = 0; i < types.getAdapter().getCount(); i++)
			if (types.getAdapter().getItem(i) == CommServiceType.UNITRAC)
				types.performItemClick(types.getAdapter().getView(i, null, types), i, i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void fill(Activity raptor, String user, String password)
	{
		((EditText) raptor.findViewById(R.id.userNameEditText)).setText(user);
		((EditText) raptor.findViewById(R.id.passwordEditText)).setText(password);
	}

	/** The Add pane's list: the ListView whose rows are connection types. */
	private static ListView findTypeList(View view)
	{
		if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0
				&& ((ListView) view).getAdapter().getItem(0) instanceof CommServiceType)
			return (ListView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				ListView found = findTypeList(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Runs the main looper until the condition holds, for at most ten seconds.
	 */
	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		long end = System.currentTimeMillis() + 10000;
		while (true)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
