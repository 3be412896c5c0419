package gov.welvovel.core.commservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import gov.welvovel.R;
import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.service.RaptorService;

/**
 * Remove closes a TCP/IP client path whose connect has not finished yet, and the connect
 * that finishes after it leaves no open socket.
 */
@RunWith(RobolectricTestRunner.class)
public class EthernetCommServiceTest
{
	private Raptor raptor;

	@Test
	public void removeClosesAPathStillConnecting() throws Exception
	{
		raptor = RaptorStart.start(Robolectric.buildService(RaptorService.class).create()).get();
		InetAddress loopback = InetAddress.getLoopbackAddress();
		List<Socket> queued = new ArrayList<Socket>();
		try (ServerSocket peer = new ServerSocket(0, 1, loopback))
		{
			// A peer that never accepts: once its queue is full, a connect to it waits
			for (int i = 0; i < 10; i++)
			{
				Socket socket = new Socket();
				queued.add(socket);
				try
				{
					socket.connect(new InetSocketAddress(loopback, peer.getLocalPort()), 300);
				}
				catch (SocketTimeoutException e)
				{
					break;
				}
			}

			View list = connections();
			list.findViewById(R.id.addButton).performClick();
			idle();
			ListView types = (ListView) raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView();
			shadowOf(types).populateItems();
			shadowOf(types).performItemClick(3);
			idle();
			View form = raptor.getFragmentManager().findFragmentById(R.id.detail_fragment).getView();
			((EditText) form.findViewById(R.id.ipAddressText)).setText("127.0.0.1");
			((EditText) form.findViewById(R.id.portNumberText)).setText(String.valueOf(peer.getLocalPort()));
			form.findViewById(R.id.connectButton).performClick();
			idle();

			list = connections();
			ListView rows = (ListView) list.findViewById(R.id.connectionsList);
			shadowOf(rows).populateItems();
			assertEquals(1, rows.getCount());
			shadowOf(rows).performItemClick(0);
			list.findViewById(R.id.removeButton).performClick();
			idle();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();

			assertTrue(Raptor.getServiceManager().getCommServiceManager().getCommServices().isEmpty());
			assertEquals(0, ((ListView) connections().findViewById(R.id.connectionsList)).getCount());

			// The peer accepts at last: the removed path's connect completes and its socket is
			// closed at once, no reader left on it
			List<Integer> ours = new ArrayList<Integer>();
			for (Socket socket : queued)
				ours.add(socket.getLocalPort());
			peer.setSoTimeout(30000);
			Socket accepted;
			do
			{
				accepted = peer.accept();
				queued.add(accepted);
			}
			while (ours.contains(accepted.getPort()));
			accepted.setSoTimeout(5000);
			assertEquals(-1, accepted.getInputStream().read());
		}
		finally
		{
			for (Socket socket : queued)
				socket.close();
		}
	}

	private View connections()
	{
		raptor.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.connections, 0);
		idle();
		return raptor.getFragmentManager().findFragmentById(R.id.action_fragment).getView();
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
