package gov.welvovel.core.commservices.unitrac;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.commons.utils.EncryptionUtils;

/**
 * The parser finds the server's UTF-16LE messages in bytes however they arrive, opens the
 * encrypted ones and hands login and report data to the manager.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitracConnectionParserTest
{
	@Test
	public void serverMessagesReachTheManagerWhateverTheReadSizes() throws Exception
	{
		final List<Map<String, String>> received = new ArrayList<Map<String, String>>();
		UnitracConnectionParser parser = new UnitracConnectionParser(null, new IUnitracConnectionManager()
		{
			public void processUnitracMessage(Map<String, String> messageMap)
			{
				received.add(new HashMap<String, String>(messageMap));
			}
		}, "ops", "s3cret");

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		stream.write("<?xml version=\"1.0\" encoding=\"UTF-16\"?>".getBytes("UTF-16LE"));
		stream.write(line("<unitrac><login challenge=\"C0FFEE\"/></unitrac>"));
		stream.write(line(sealed("<unitrac><login status=\"OK\"/></unitrac>", "s3cret")));
		stream.write(line(sealed("<unitrac><report from=\"4\"><position id=\"5\" unit=\"7\" lat=\"1.5\" lon=\"2.5\"/>"
				+ "<position id=\"4\" unit=\"8\" lat=\"3.5\" lon=\"4.5\"/></report></unitrac>", "s3cret")));
		stream.write(line(sealed("<unitrac><login status=\"OK\"/></unitrac>", "other")));
		// two in one line
		stream.write(("<unitrac><report/></unitrac><unitrac><login status=\"Denied\"/></unitrac>").getBytes("UTF-16LE"));
		stream.write(line(""));
		byte[] bytes = stream.toByteArray();
		for (int i = 0; i < bytes.length; i += 5)
			parser.parseBytes(java.util.Arrays.copyOfRange(bytes, i, Math.min(i + 5, bytes.length)), Math.min(5, bytes.length - i), null);

		assertEquals(5, received.size());
		assertEquals(map("MessageType", "Response", "challenge", "C0FFEE"), received.get(0));
		assertEquals(map("MessageType", "status", "status", "OK"), received.get(1));
		assertEquals(map("MessageType", "report", "from", "4"), received.get(2));
		assertEquals(map("MessageType", "report", "from", ""), received.get(3));
		assertEquals(map("MessageType", "status", "status", "Denied"), received.get(4));
	}

	/** A server line: the text and CR LF in UTF-16LE. */
	private static byte[] line(String xml) throws Exception
	{
		return (xml + "\r\n").getBytes("UTF-16LE");
	}

	/** The message encrypted with the key of ops and the password, as the server sends it. */
	private static String sealed(String xml, String password)
	{
		String iv = EncryptionUtils.generateRandomIV();
		String inner = EncryptionUtils.encryptAES128(xml.getBytes(), iv, EncryptionUtils.generateSharedSecretKey("ops", password, "UTF-16LE"), "UTF-8");
		return "<unitrac><encrypted params=\"ALG=AES128;IV=" + iv + "\" guid=\"{0}\" date=\"2024-01-01 00:00:00\"><innermsg>" + inner
				+ "</innermsg></encrypted></unitrac>";
	}

	private static Map<String, String> map(String... pairs)
	{
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2)
			map.put(pairs[i], pairs[i + 1]);
		return map;
	}
}
