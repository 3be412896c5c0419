package gov.welvovel.core.commservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.commservices.ICommServiceManager;
import gov.welvovel.commons.CommServiceConstants;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.service.RaptorService;

/**
 * The server's idle sweep finishes an accepted client that dropped, and passes over one that
 * Remove has already closed (it used to throw there and kill the app's default timer). A second
 * client from the same address replaces the first, whose socket is closed (it used to stay open).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSocketCommServiceTest
{
	private final List<String> closed = Collections.synchronizedList(new ArrayList<String>());

	@Test
	public void idleSweepFinishesDroppedClientsAndPassesOverRemovedOnes() throws Exception
	{
		try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress()))
		{
			Socket dropping = new Socket(server.getInetAddress(), server.getLocalPort());
			ServerSocketCommService dropped = accepted(server);
			Socket removing = new Socket(server.getInetAddress(), server.getLocalPort());
			ServerSocketCommService removed = accepted(server);

			dropping.close();
			for (int i = 0; i < 100 && closed.isEmpty(); i++)
				Thread.sleep(50);
			assertEquals("[stopped false]", closed.toString());
			removed.stopCommService(true);
			assertEquals("[stopped false, stopped true, closed true]", closed.toString());

			// What the sweep does with each once they have idled
			dropped.shutdownIdleService();
			removed.shutdownIdleService();
			assertEquals("[stopped false, stopped true, closed true, closed false]", closed.toString());
			assertEquals(-1, removing.getInputStream().read());
			removing.close();
		}
	}

	@Test
	public void secondClientFromTheSameAddressClosesTheFirst() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		ICommServiceManager manager = Raptor.getServiceManager().getCommServiceManager();
		int port;
		try (ServerSocket probe = new ServerSocket(0))
		{
			port = probe.getLocalPort();
		}
		assertTrue(manager.openServerSocket(port, null, null, ""));
		try (Socket first = connect(port); Socket second = connect(port))
		{
			first.setSoTimeout(5000);
			assertEquals(-1, first.getInputStream().read());
			ICommService replacing = null;
			for (int i = 0; i < 100 && replacing == null; i++, Thread.sleep(50))
				replacing = manager.getExistingCommPath(CommServiceType.SERVER_SOCKET, "127.0.0.1:" + port);
			replacing.getWritableCommService().write(new byte[] { 7 }, 1);
			second.setSoTimeout(5000);
			assertEquals(7, second.getInputStream().read());
		}
		manager.closeServerSocket(port, null);
	}

	private static Socket connect(int port) throws Exception
	{
		for (int i = 0;; i++)
		{
			try
			{
				return new Socket(InetAddress.getLoopbackAddress(), port);
			}
			catch (IOException e)
			{
				if (i == 50) throw e;
				Thread.sleep(50);
			}
		}
	}

	private ServerSocketCommService accepted(ServerSocket server) throws Exception
	{
		ServerSocketCommService service = new ServerSocketCommService(server.accept(), new ICommSocketListener()
		{
			public void socketClientAccepted(ICommService commService)
			{
			}

			public void commPathRestarted(ICommService commService)
			{
			}

			public void commPathClosed(ICommService commService, boolean wasExpected)
			{
				closed.add("closed " + wasExpected);
			}

			public void commPathStopped(ICommService commService, boolean wasExpected)
			{
				closed.add("stopped " + wasExpected);
			}
		});
		Map<String, Serializable> props = new HashMap<String, Serializable>();
		props.put(CommServiceConstants.PORT_NAME.toString(), Integer.toString(server.getLocalPort()));
		props.put(CommServiceConstants.PORT_ADDRESS.toString(), "127.0.0.1");
		assertTrue(service.startCommService(props));
		service.startCommIn();
		return service;
	}
}
