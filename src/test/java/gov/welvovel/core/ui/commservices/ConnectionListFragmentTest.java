package gov.welvovel.core.ui.commservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import gov.welvovel.R;
import gov.welvovel.core.ui.NavigationTest;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.core.ui.UIManager;
import gov.welvovel.service.RaptorService;

/**
 * Each form of the Connections pane opens its comm path, the row shows it, traffic blinks the
 * LEDs and Remove closes it. Peers are on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionListFragmentTest
{
	private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

	private Raptor raptor;

	@Test
	public void formsOpenPathsRowsShowThemTrafficBlinksAndRemoveClosesThem() throws Exception
	{
		ActivityController<Raptor> controller = RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		raptor = controller.get();
		ImageView rx = (ImageView) raptor.getActionBar().getCustomView().findViewById(R.id.rx_comms_activity);
		ImageView tx = (ImageView) raptor.getActionBar().getCustomView().findViewById(R.id.tx_comms_activity);

		assertEquals("[No connections]", rows().toString());
		assertEquals("[Bluetooth, UDP Listener, TCP-IP Server, TCP-IP Client, TerraRaptor Data Services, File, Unitrac]", texts(add()).toString());

		// A port that is no number is reported, and nothing opens
		View bad = form("TCP-IP Client");
		((EditText) bad.findViewById(R.id.ipAddressText)).setText("127.0.0.1");
		((EditText) bad.findViewById(R.id.portNumberText)).setText("");
		bad.findViewById(R.id.connectButton).performClick();
		idle();
		assertEquals("Error connectiong to address 127.0.0.1 on port ", ShadowToast.getTextOfLatestToast());
		bad = form("TCP-IP Server");
		((EditText) bad.findViewById(R.id.portNumberText)).setText("");
		bad.findViewById(R.id.connectButton).performClick();
		idle();
		assertEquals("ERROR starting TCP/IP Server on port ", ShadowToast.getTextOfLatestToast());
		assertEquals("[No connections]", rows().toString());

		// TCP/IP client to a peer
		try (ServerSocket server = new ServerSocket(0, 1, LOOPBACK))
		{
			server.setSoTimeout(5000);
			View form = form("TCP-IP Client");
			((EditText) form.findViewById(R.id.ipAddressText)).setText("127.0.0.1");
			((EditText) form.findViewById(R.id.portNumberText)).setText(String.valueOf(server.getLocalPort()));
			form.findViewById(R.id.connectButton).performClick();
			Socket peer = server.accept();
			closes();
			assertEquals("[TCP-IP Client 127.0.0.1:" + server.getLocalPort() + " Connected: true]", rows().toString());
			blinks(rx, peer.getOutputStream(), null);
			remove(0);
			peer.setSoTimeout(5000);
			assertEquals(-1, peer.getInputStream().read());
			assertEquals("[No connections]", rows().toString());
		}

		// TCP/IP server and a client of it
		int port = freePort();
		View form = form("TCP-IP Server");
		((EditText) form.findViewById(R.id.portNumberText)).setText(String.valueOf(port));
		form.findViewById(R.id.connectButton).performClick();
		Socket client = connect(port);
		waitFor("TCP-IP Accepted Client 127.0.0.1:" + port + " Connected: true");
		assertEquals("[TCP-IP Accepted Client 127.0.0.1:" + port + " Connected: true, TCP-IP Server " + port + " Connected: true]", rows().toString());
		blinks(rx, client.getOutputStream(), null);
		remove(1);
		client.setSoTimeout(5000);
		assertEquals(-1, client.getInputStream().read());
		assertEquals("[No connections]", rows().toString());

		// UDP listener
		try (DatagramSocket probe = new DatagramSocket(0, LOOPBACK))
		{
			port = probe.getLocalPort();
		}
		form = form("UDP Listener");
		((EditText) form.findViewById(R.id.portNumberText)).setText(String.valueOf(port));
		form.findViewById(R.id.connectButton).performClick();
		assertEquals("[UDP Listener on port " + port + " Connected: true]", rows().toString());
		blinks(rx, null, new DatagramPacket(new byte[] { 1, 2, 3 }, 3, LOOPBACK, port));
		remove(0);
		assertTrue(NavigationTest.bindable(port));

		// File replay, throttled to 10 bytes every 100 ms so that it is still open for Remove
		File file = new File(Environment.getExternalStorageDirectory(), "replay.txt");
		try (FileOutputStream out = new FileOutputStream(file))
		{
			out.write(new byte[400]);
		}
		form = form("File");
		((EditText) form.findViewById(R.id.fileNameText)).setText(file.getName());
		((CheckBox) form.findViewById(R.id.throttleCheckBox)).setChecked(true);
		((EditText) form.findViewById(R.id.durationText)).setText("");
		form.findViewById(R.id.connectButton).performClick();
		idle();
		assertEquals("Error creating Throttled FileConnection for " + file.getPath(), ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.durationText)).setText("100");
		((EditText) form.findViewById(R.id.bpcText)).setText("10");
		form.findViewById(R.id.connectButton).performClick();
		assertEquals("[File " + file.getPath() + " Connected: true]", rows().toString());
		blinks(rx, null, null);
		remove(0);
		assertEquals("[No connections]", rows().toString());

		// Bluetooth: the adapter offers one paired device
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(device).setName("SS_Radio");
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
		ListView devices = (ListView) form("Bluetooth");
		shadowOf(devices).populateItems();
		assertEquals("[Discover Devices, SS_Radio\n00:11:22:33:44:55]", texts(devices).toString());
		shadowOf(devices).performItemClick(1);
		closes();
		assertEquals("[Bluetooth SS_Radio Connected: true]", rows().toString());
		Raptor.getServiceManager().getCommServiceManager().getCommServices().get(0).getWritableCommService().write(new byte[] { 1 }, 1);
		blinks(tx, null, null);
		remove(0);
		assertEquals("[No connections]", rows().toString());

		// A list longer than the screen: rows scrolled to are selected and coloured, and Remove works
		for (int i = 0; i < 30; i++)
			Raptor.getServiceManager().getCommServiceManager().createCommPath("path" + i, new PipedInputStream(new PipedOutputStream()));
		select(R.id.connections);
		View pane = raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView();
		ListView list = (ListView) pane.findViewById(R.id.connectionsList);
		list.setSelection(20);
		idle();
		assertTrue(list.getChildCount() < 10);

		// A tap on the row of position 21, then on the one below it: only the tapped row is blue
		click(list, 21);
		assertEquals("[21 blue]", blue(list).toString());
		click(list, 22);
		assertEquals("[22 blue]", blue(list).toString());

		// Remove closes the selected path; the visible rows turn white
		pane.findViewById(R.id.removeButton).performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("[]", blue(list).toString());
		assertEquals(29, list.getCount());
		assertEquals(null, Raptor.getServiceManager().getCommServiceManager().getExistingCommPath(CommServiceType.FILE, "path22"));

		// Paused and resumed with its view kept, the pane still lists a path opened afterwards
		controller.pause().resume();
		Raptor.getServiceManager().getCommServiceManager().createCommPath("after", new PipedInputStream(new PipedOutputStream()));
		idle();
		assertEquals(30, list.getCount());
	}

	/** Opens the Connections pane and reads its rows (or its "No connections" text). */
	private List<String> rows()
	{
		select(R.id.connections);
		View pane = raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView();
		ListView list = (ListView) pane.findViewById(R.id.connectionsList);
		shadowOf(list).populateItems();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++)
			rows.add(texts(list.getChildAt(i)).toString().replaceAll("[\\[\\],]", ""));
		if (pane.findViewById(R.id.noConnectionsText).getVisibility() == View.VISIBLE)
			rows.add("No connections");
		return rows;
	}

	/** Connections, then Add: the list of connection types. */
	private ListView add()
	{
		rows();
		raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView().findViewById(R.id.addButton).performClick();
		idle();
		ListView types = (ListView) raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView();
		shadowOf(types).populateItems();
		return types;
	}

	/** Opens the form of one connection type in the detail pane. */
	private View form(String type)
	{
		ListView types = add();
		shadowOf(types).performItemClick(texts(types).indexOf(type));
		idle();
		return raptor.getFragmentManager().findFragmentById(R.id.detail_fragment).getView();
	}

	/** Selects a row of the Connections pane and removes it. */
	private void remove(int row)
	{
		rows();
		View pane = raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView();
		shadowOf((ListView) pane.findViewById(R.id.connectionsList)).performItemClick(row);
		pane.findViewById(R.id.removeButton).performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Taps the row of an adapter position, which must be on screen. */
	private static void click(ListView list, int position)
	{
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
		idle();
	}

	/** The positions of the rows on screen that are drawn blue (selected), as "N blue". */
	private static List<String> blue(ListView list)
	{
		List<String> blue = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++)
			if (((ColorDrawable) list.getChildAt(i).getBackground()).getColor() == Color.BLUE)
				blue.add((list.getFirstVisiblePosition() + i) + " blue");
		return blue;
	}

	/** Sends traffic (bytes to a stream, a datagram, or none) until the LED lights, for 5 s at most. */
	private static void blinks(ImageView led, OutputStream out, DatagramPacket packet) throws Exception
	{
		try (DatagramSocket sender = new DatagramSocket(0, LOOPBACK))
		{
			for (int i = 0; i < 250 && led.getDrawable().getLevel() == 0; i++)
			{
				if (out != null) out.write(i);
				if (packet != null) sender.send(packet);
				Thread.sleep(20);
				idle();
			}
		}
		assertEquals(1, led.getDrawable().getLevel());
	}

	/** Waits (5 s at most) for a form's success to close the panes. */
	private void closes() throws InterruptedException
	{
		for (int i = 0; i < 100 && !((UIManager) Raptor.getUIManager()).getActionHolderFragment().isHidden(); i++)
		{
			Thread.sleep(50);
			idle();
		}
		assertTrue(((UIManager) Raptor.getUIManager()).getActionHolderFragment().isHidden());
	}

	private void waitFor(String row) throws InterruptedException
	{
		for (int i = 0; i < 100 && !rows().contains(row); i++)
			Thread.sleep(50);
		assertTrue(rows() + " holds " + row, rows().contains(row));
	}

	private static Socket connect(int port) throws Exception
	{
		for (int i = 0;; i++)
		{
			try
			{
				return new Socket(LOOPBACK, port);
			}
			catch (IOException e)
			{
				if (i == 50) throw e;
				Thread.sleep(50);
			}
		}
	}

	private static int freePort() throws IOException
	{
		try (ServerSocket probe = new ServerSocket(0, 1, LOOPBACK))
		{
			return probe.getLocalPort();
		}
	}

	private static List<String> texts(View view)
	{
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView)
			texts.add(((TextView) view).getText().toString());
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}

	private void select(int item)
	{
		assertTrue(raptor.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0));
		idle();
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
