package gov.welvovel.core.commservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.Serializable;
import java.net.DatagramSocket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import android.bluetooth.BluetoothAdapter;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.api.plugin.gateway.IGatewayParserDelegate;
import gov.welvovel.commons.CommServiceConstants;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.service.RaptorService;

/**
 * Comm paths across start, connect and stop: parsers set on a Bluetooth path before its connect
 * finishes, or as it connects, read its bytes; a UDP path opened by bare port or host name is
 * found and closed by that name; a stop right after an interruption cancels the retry.
 */
@RunWith(RobolectricTestRunner.class)
public class CommServiceLifecycleTest
{
	private static final String ADDRESS = "00:11:22:33:44:55";

	@Test
	public void parsersSetBeforeABluetoothConnectReadItsBytes() throws Exception
	{
		ShadowBluetoothSocket socket = socket();
		socket.blockConnect();
		BluetoothCommService path = new BluetoothCommService("device", new Async());
		Parser early = new Parser();
		path.setParsers(Arrays.<IGatewayParser>asList(early));
		assertTrue(path.startCommService(props()));
		socket.unblockConnect();
		assertTrue(feedUntilRead(socket, early));
		path.stopCommService(true);
	}

	@Test
	public void parsersSetAsABluetoothPathConnectsAreKept() throws Exception
	{
		ShadowBluetoothSocket socket = socket();
		final Parser early = new Parser();
		final Parser late = new Parser();
		BluetoothCommService path = new BluetoothCommService("device", new Async()
		{
			public void onCommServiceSuccess(ICommService commService)
			{
				commService.setParsers(Arrays.<IGatewayParser>asList(late));
			}
		});
		path.setParsers(Arrays.<IGatewayParser>asList(early));
		assertTrue(path.startCommService(props()));
		assertTrue(feedUntilRead(socket, late));
		assertEquals(0, early.read.get());
		path.stopCommService(true);
	}

	@Test
	public void datagramPathsAreFoundAndClosedByTheNameTheyWereOpenedWith() throws Exception
	{
		CommServiceManager manager = new CommServiceManager();
		for (String host : new String[] { "", "localhost:" })
		{
			String name;
			try (DatagramSocket probe = new DatagramSocket(0))
			{
				name = host + probe.getLocalPort();
			}
			ICommService path = manager.createCommPath(CommServiceType.DATAGRAM_SOCKET, name, "", null, -1);
			assertNotNull(path);
			assertSame(path, manager.getExistingCommPath(CommServiceType.DATAGRAM_SOCKET, name));
			try
			{
				manager.createCommPath(CommServiceType.DATAGRAM_SOCKET, name, "", null, -1);
				fail("opened twice: " + name);
			}
			catch (IOException alreadyOpen)
			{
			}
			manager.closeCommPath(CommServiceType.DATAGRAM_SOCKET, name);
			assertTrue(manager.getCommServices().isEmpty());
		}
	}

	@Test
	public void stopRightAfterAnInterruptionCancelsTheRetry() throws Exception
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		Retrying path = new Retrying();
		try
		{
			path.commInterrupted();
			path.stopCommService(true);
			// The cancelled retry ends in the base full stop, without a reopen
			path.stoppedByRetry.await(3, TimeUnit.SECONDS);
			assertEquals(0, path.reopens.get());
			assertFalse(path.isReconnecting());
		}
		finally
		{
			path.stopCommService(true);
		}
	}

	private static ShadowBluetoothSocket socket() throws Exception
	{
		// Robolectric gives every device the same socket
		return Shadow.extract(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)
				.createRfcommSocketToServiceRecord(UUID.randomUUID()));
	}

	private static Map<String, Serializable> props()
	{
		Map<String, Serializable> props = new HashMap<String, Serializable>();
		props.put(CommServiceConstants.PORT_NAME.toString(), ADDRESS);
		return props;
	}

	/** Writes a byte every 50 ms until the parser has read one, for up to 5 s. */
	private static boolean feedUntilRead(ShadowBluetoothSocket socket, Parser parser) throws Exception
	{
		for (int i = 0; i < 100 && parser.read.get() == 0; i++)
		{
			socket.getInputStreamFeeder().write('x');
			socket.getInputStreamFeeder().flush();
			Thread.sleep(50);
		}
		return parser.read.get() > 0;
	}

	private static class Parser implements IGatewayParser
	{
		final AtomicInteger read = new AtomicInteger();

		public void parseBytes(byte[] data, int size, String source)
		{
			read.addAndGet(size);
		}

		public void setDataStructureFactory(IDataStructureFactory dataStructureFactory)
		{
		}

		public void setDelegate(IGatewayParserDelegate delegate)
		{
		}

		public void shutdown()
		{
		}
	}

	private static class Async implements IAsyncCommServiceListener
	{
		public void onCommServiceSuccess(ICommService commService)
		{
		}

		public void onCommServiceError(ICommService commService, String errorMessage)
		{
		}
	}

	/** A retrying path whose reopen only counts and fails. */
	private static class Retrying extends ARetryCommService
	{
		final AtomicInteger reopens = new AtomicInteger();
		final CountDownLatch stoppedByRetry = new CountDownLatch(1);

		Retrying()
		{
			super(CommServiceType.CLIENT_SOCKET);
		}

		protected boolean openResources()
		{
			return true;
		}

		protected void closeResources(boolean isExpected)
		{
			if (!isExpected)
				stoppedByRetry.countDown();
		}

		protected String getDisplayName()
		{
			return "retrying path";
		}

		protected boolean reopenConnection()
		{
			reopens.incrementAndGet();
			return false;
		}
	}
}
