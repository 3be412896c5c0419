package gov.welvovel.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.ui.commservices.ChannelsListFragment;
import gov.welvovel.core.ui.commservices.ConnectionListFragment;
import gov.welvovel.core.ui.commservices.TcpIpClientConnectionFragment;
import gov.welvovel.core.ui.mapobject.DeviceListFragment;
import gov.welvovel.service.RaptorService;

/**
 * The options menu opens the panes, back closes them one at a time and then asks to exit,
 * and Quit's Yes shuts the service down.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest
{
	private Raptor raptor;

	@Test
	public void menuOpensPanesBackClosesThemAndQuitShutsDown() throws Exception
	{
		ServiceController<RaptorService> service = Robolectric.buildService(RaptorService.class).create();
		ActivityController<Raptor> controller = RaptorStart.start(service);
		raptor = controller.get();
		UIManager ui = (UIManager) Raptor.getUIManager();

		assertPane(R.id.devices_list, DeviceListFragment.class, "Devices");
		assertPane(R.id.channels, ChannelsListFragment.class, "Channels");
		assertPane(R.id.connections, ConnectionListFragment.class, "Connections");

		select(R.id.menu_settings);
		DialogFragment settings = (DialogFragment) raptor.getFragmentManager().findFragmentByTag("preferences_fragment");
		assertTrue(settings.getDialog().isShowing());
		settings.dismiss();

		// Add, then the TCP/IP client form in the detail pane
		ui.getActionHolderFragment().getView().findViewById(R.id.addButton).performClick();
		idle();
		shadowOf((ListView) raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView()).performItemClick(3);
		idle();
		assertTrue(raptor.getFragmentManager().findFragmentById(R.id.detail_fragment) instanceof TcpIpClientConnectionFragment);
		assertEquals("TCP/IP Client", title(ui.getDetailHolderFragment().getView(), R.id.detailFragmentTitle));

		raptor.onBackPressed();
		idle();
		assertTrue(ui.getDetailHolderFragment().isHidden());
		assertFalse(ui.getActionHolderFragment().isHidden());
		raptor.onBackPressed();
		idle();
		assertTrue(ui.getActionHolderFragment().isHidden());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		raptor.onBackPressed();
		idle();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit", shadowOf(exit).getTitle().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(raptor.isFinishing());

		// An open path, to see Quit close it
		int port;
		try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1")))
		{
			port = probe.getLocalPort();
		}
		assertNotNull(Raptor.getServiceManager().getCommServiceManager().createCommPath(CommServiceType.DATAGRAM_SOCKET, "127.0.0.1:" + port, "", null));

		select(R.id.quit);
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Shut down WelvoVel and close all connections?", shadowOf(quit).getMessage().toString());
		quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(raptor.isFinishing());

		// The host's part: it destroys the finishing activity, which unbinds, and then the
		// service that has no client left
		controller.pause().stop().destroy();
		assertEquals(1, shadowOf(raptor.getApplication()).getUnboundServiceConnections().size());
		service.destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(bindable(port));
	}

	/** Whether the UDP port can be bound again (on every address), within five seconds. */
	public static boolean bindable(int port) throws Exception
	{
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50))
		{
			try
			{
				new DatagramSocket(port, InetAddress.getByName("0.0.0.0")).close();
				return true;
			}
			catch (java.net.BindException e)
			{
				// still held
			}
		}
		return false;
	}

	private void assertPane(int item, Class<?> fragment, String title)
	{
		select(item);
		UIManager ui = (UIManager) Raptor.getUIManager();
		assertFalse(ui.getActionHolderFragment().isHidden());
		assertTrue(fragment.isInstance(raptor.getFragmentManager().findFragmentById(R.id.action_fragment)));
		assertEquals(title, title(ui.getActionHolderFragment().getView(), R.id.actionFragmentTitle));
	}

	/** Selects an item of the options menu as a tap on it does. */
	private void select(int item)
	{
		assertTrue(raptor.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0));
		idle();
	}

	private static String title(android.view.View pane, int id)
	{
		return ((TextView) pane.findViewById(id)).getText().toString();
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
