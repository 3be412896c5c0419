package gov.welvovel.core.commservices;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.commons.ThrottledInputStream;

/**
 * Comm path streams: text written to a UDP path goes out whole; a throttled stream hands on
 * every byte, blocking between cycles or cycling on its end-of-line sequence.
 */
@RunWith(RobolectricTestRunner.class)
public class CommPathStreamsTest
{
	@Test
	public void udpTextGoesOutWhole() throws Exception
	{
		InetAddress loopback = InetAddress.getLoopbackAddress();
		try (DatagramSocket receiver = new DatagramSocket(0, loopback); DatagramSocket sender = new DatagramSocket(0, loopback))
		{
			receiver.setSoTimeout(5000);
			DatagramCommOut out = new DatagramCommOut(receiver.getLocalPort(), loopback);
			out.startCommOut(sender);
			out.write("Zürich 5°C\n");
			DatagramPacket packet = new DatagramPacket(new byte[100], 100);
			receiver.receive(packet);
			assertEquals("Zürich 5°C\n", new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void throttledStreamsHandOnEveryByte() throws Exception
	{
		String text = "line1\r\nline2\r\nline3\r\n";
		assertEquals(text, readAll(new ThrottledInputStream(bytes(text), 200, 5, true)));
		assertEquals(text, readAll(new ThrottledInputStream(bytes(text), 200, new char[] { '\r', '\n' })));
		// A backing stream that reports nothing available while data still follows, as a socket may.
		assertEquals(text, readAll(new ThrottledInputStream(quiet(text), 200, 5, true)));
		assertEquals(text, readAll(new ThrottledInputStream(quiet(text), 200, new char[] { '\r', '\n' })));
		// Not blocking, a cycle hands on as many bytes as it allows and then says to wait.
		InputStream paced = new ThrottledInputStream(bytes(text), 100, 5, false);
		for (int i = 0; i < 5; i++)
			assertEquals(text.charAt(i), paced.read());
		assertEquals(ThrottledInputStream.THRESHOLD_DELAY, paced.read());
	}

	private static InputStream bytes(String text)
	{
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII));
	}

	private static InputStream quiet(String text)
	{
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII))
		{
			public synchronized int available()
			{
				return 0;
			}
		};
	}

	/** Reads to the end, within 10 s; negative values other than -1 only say "wait". */
	private static String readAll(final InputStream in) throws Exception
	{
		FutureTask<String> reading = new FutureTask<String>(new Callable<String>()
		{
			public String call() throws Exception
			{
				StringBuilder read = new StringBuilder();
				int ch;
				while ((ch = in.read()) != -1)
					if (ch >= 0)
						read.append((char) ch);
				return read.toString();
			}
		});
		Thread reader = new Thread(reading);
		reader.setDaemon(true);
		reader.start();
		return reading.get(10, TimeUnit.SECONDS);
	}
}
