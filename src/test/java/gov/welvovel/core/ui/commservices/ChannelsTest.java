package gov.welvovel.core.ui.commservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.dataservices.ConnectionState;
import gov.welvovel.api.dataservices.DataServicesSyncOption;
import gov.welvovel.api.dataservices.IDataServicesChannelConnection;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.service.RaptorService;
import gov.welvovel.stubs.dataservices.DataServicesPeer;

/**
 * Channels, Add, the connection form, the channel selector and subscriptions to two of the
 * peer's channels; data comes in as a stored message and a map object, a moved object goes out,
 * the TR LED follows the channels, and Remove ends them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest
{
	private DataServicesPeer peer;

	@After
	public void closePeer()
	{
		if (peer != null)
			peer.close();
	}

	@Test
	public void subscribeReceiveAndPublish() throws Exception
	{
		// Keep what the channel brings for devices no plugin knows
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("TRDS/MessageHandlingOnMissingPlugin", "persist").commit();
		Raptor raptor = RaptorStart.start(Robolectric.buildService(RaptorService.class).create()).get();
		ImageView led = (ImageView) raptor.getActionBar().getCustomView().findViewById(R.id.tr_state);
		peer = new DataServicesPeer(Raptor.getProjectSession().getMapObjectDefinitionRegistry(), 60000);
		peer.addUser("analyst", "secret");
		peer.addChannel(7, "Tracks", "Vehicle tracks", true, "com.example.tracker");
		peer.addChannel(8, "Boats", "Harbour traffic", false, "com.example.boat");
		peer.start();
		DataServicesPeer.Node desk = peer.join(7, "Ops desk");

		View list = open(raptor, R.id.channels);
		assertEquals(View.VISIBLE, list.findViewById(R.id.noConnectionsText).getVisibility());
		list.findViewById(R.id.addButton).performClick();
		idle();
		View form = raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView();
		assertEquals("127.0.0.1", text(form, R.id.ipAddressText));
		assertEquals("7070", text(form, R.id.portNumberText));
		((EditText) form.findViewById(R.id.portNumberText)).setText(String.valueOf(peer.getPort()));
		((EditText) form.findViewById(R.id.usernameText)).setText("analyst");
		((EditText) form.findViewById(R.id.passwordText)).setText("secret");
		form.findViewById(R.id.connectButton).performClick();

		final Dialog[] selector = new Dialog[1];
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				selector[0] = ShadowDialog.getLatestDialog();
				return selector[0] instanceof DataServicesConnectionChannelConnectionDialog;
			}
		});
		assertEquals("analyst", peer.getLogins().get(0));
		TableLayout table = (TableLayout) selector[0].findViewById(R.id.dataservices_dialog_channel_bodytable);
		TableRow row = (TableRow) table.getChildAt(0);
		assertEquals("Tracks", ((TextView) row.getChildAt(1)).getText().toString());
		assertEquals("Vehicle tracks", ((TextView) row.getChildAt(2)).getText().toString());
		((CheckBox) row.getChildAt(0)).setChecked(true);
		((Spinner) row.getChildAt(3)).setSelection(DataServicesSyncOption.FULL.ordinal());
		((CheckBox) ((TableRow) table.getChildAt(1)).getChildAt(0)).setChecked(true);
		assertEquals(Color.LTGRAY, color(led));
		((AlertDialog) selector[0]).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		final ImageView trLed = led;
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				if (color(trLed) != Color.GREEN || peer.getLogins().size() != 3)
					return false;
				for (IDataServicesChannelConnection channel : Raptor.getServiceManager().getDataServicesConnectionManager()
						.getConnections().get(0).listSubscribedChannels())
					if (channel.getConnectionState() != ConnectionState.CONNECTED)
						return false;
				return true;
			}
		});
		list = open(raptor, R.id.channels);
		ListView rows = (ListView) list.findViewById(R.id.connectionsList);
		shadowOf(rows).populateItems();
		assertEquals(2, rows.getCount());
		assertEquals("Tracks @ default", text(rows.getChildAt(0), R.id.toptext));
		assertEquals("Sync: None", text(rows.getChildAt(0), R.id.bottomtext));
		assertEquals("Boats @ default", text(rows.getChildAt(1), R.id.toptext));

		// Data in: a message published on the channel by the desk
		MapEntity truck = new MapEntity("com.example.tracker", "Truck", "1.0");
		IRaptorDataStructure position = new DataStructureBuilder("com.example.tracker", "Truck", "1.0", "Position").addString("driver").build();
		truck.addStructure(position.getStructure());
		IPrePersistRaptorDataMessage report = position.createRaptorDataMessage("T-1");
		report.setLocation(38.9, -77.0);
		report.setTime(System.currentTimeMillis());
		report.setString("driver", "Ann");
		desk.publish(truck, report);
		final String key = "com.example.tracker/Truck/T-1";
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return Raptor.getProjectSession().getMapObjectManager().getMapObjectController(key) != null
						&& PersistService.getRDMCount(RuntimeEnvironment.getApplication()) == 1;
			}
		});
		IMapObjectController truckController = Raptor.getProjectSession().getMapObjectManager().getMapObjectController(key);
		assertEquals(38.9, truckController.getMapObject().getLocation().getLatitude(), 1e-9);

		// Publish out: the truck moved here goes to the desk
		truckController.sendLocationChangeMessage(new RaptorLocation(39.5, -76.5));
		IRaptorDataMessage moved = desk.await(IRaptorDataMessage.class, 10000);
		assertNotNull(moved);
		assertEquals("T-1", moved.getUnitID());
		assertEquals(39.5, moved.getLatitude(), 1e-9);
		assertEquals(2, peer.getMessages(7).size());

		// The peer goes: the LED turns red; Remove ends the channel and the LED greys
		peer.close();
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return color(trLed) == Color.RED;
			}
		});
		list = open(raptor, R.id.channels);
		rows = (ListView) list.findViewById(R.id.connectionsList);
		for (String name : new String[] { "Boats", "Tracks" })
		{
			shadowOf(rows).populateItems();
			shadowOf(rows).performItemClick(rows.getCount() - 1);
			list.findViewById(R.id.removeButton).performClick();
			idle();
			AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals("Are you sure you want remove " + name + " @ default?", shadowOf(confirm).getMessage().toString());
			confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			final ListView remaining = rows;
			final int count = rows.getCount() - 1;
			waitFor(new Callable<Boolean>()
			{
				public Boolean call()
				{
					return remaining.getCount() == count;
				}
			});
		}
		final View channelList = list;
		waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return color(trLed) == Color.LTGRAY && channelList.findViewById(R.id.noConnectionsText).getVisibility() == View.VISIBLE;
			}
		});
	}

	private static View open(Raptor raptor, int item)
	{
		raptor.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
		idle();
		return raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView();
	}

	private static String text(View parent, int id)
	{
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static int color(ImageView led)
	{
		return led.getColorFilter() == null ? Color.LTGRAY : ((PorterDuffColorFilter) led.getColorFilter()).getColor();
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for at most 20 s. */
	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
			Thread.sleep(50);
		}
	}
}
