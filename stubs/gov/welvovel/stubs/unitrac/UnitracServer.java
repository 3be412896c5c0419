// Stand-in for a Unitrac server in stubs/: a TCP server on 127.0.0.1 that speaks what the app's
// Unitrac client sends and expects (core/commservices/unitrac). Every message is one UTF-16LE
// <unitrac> document; the server ends each of its own with a newline. A login gets a challenge, the
// encrypted response (AES-128/CBC, key MD5 of user + password + "Challenge" in UTF-16LE) is checked
// against the users it holds and answered with an encrypted login status. Logged-in clients get an
// encrypted live report for each position given to report(); a query ("Get 1 Go Live") is answered
// with each unit's latest position held, newest first, PAGE at a time: a page with more to come
// carries from="<id of its oldest>", then a report without "from" closes it; a query to="<id>"
// asks for the page below that id, and the last page carries no "from". It stops when closed or
// when its lifetime ends.
package gov.welvovel.stubs.unitrac;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class UnitracServer implements Closeable
{
	/** Positions in one answer to a query. */
	public static final int PAGE = 2;
	private static final int MAX_CLIENTS = 4;

	private final ServerSocket serverSocket;
	private final Map<String, String> users = new ConcurrentHashMap<String, String>();
	private final List<Position> positions = new CopyOnWriteArrayList<Position>();
	private final List<Session> sessions = new CopyOnWriteArrayList<Session>();
	private final SecureRandom random = new SecureRandom();
	private volatile boolean closed;

	/**
	 * Listens on a free port of 127.0.0.1 and closes itself after lifetimeMs.
	 */
	public UnitracServer(final long lifetimeMs) throws IOException
	{
		serverSocket = new ServerSocket(0, MAX_CLIENTS, InetAddress.getByName("127.0.0.1"));
		Thread acceptor = new Thread(new Runnable()
		{
			public void run()
			{
				accept();
			}
		}, "UnitracServer");
		acceptor.setDaemon(true);
		acceptor.start();
		Thread timer = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					Thread.sleep(lifetimeMs);
				}
				catch (InterruptedException e)
				{
				}
				close();
			}
		}, "UnitracServer lifetime");
		timer.setDaemon(true);
		timer.start();
	}

	/** "127.0.0.1:port", the address the app's Unitrac setting takes. */
	public String getAddress()
	{
		return "127.0.0.1:" + serverSocket.getLocalPort();
	}

	public void addUser(String user, String password)
	{
		users.put(user, password);
	}

	/**
	 * Holds the unit's position and sends it as a live report to every logged-in client.
	 */
	public void report(String unit, double lat, double lon)
	{
		Position position = new Position(positions.size() + 1, unit, lat, lon);
		positions.add(position);
		for (Session session : sessions)
			if (session.loggedIn)
				session.sendEncrypted("<unitrac><report>" + position.toXml() + "</report></unitrac>");
	}

	/** Clients logged in now. */
	public int loggedInCount()
	{
		int count = 0;
		for (Session session : sessions)
			if (session.loggedIn)
				count++;
		return count;
	}

	public void close()
	{
		closed = true;
		try
		{
			serverSocket.close();
		}
		catch (IOException e)
		{
		}
		for (Session session : sessions)
			session.close();
	}

	private void accept()
	{
		while (!closed)
		{
			try
			{
				Socket socket = serverSocket.accept();
				if (sessions.size() >= MAX_CLIENTS)
				{
					socket.close();
					continue;
				}
				final Session session = new Session(socket);
				sessions.add(session);
				Thread reader = new Thread(new Runnable()
				{
					public void run()
					{
						session.read();
					}
				}, "UnitracServer client");
				reader.setDaemon(true);
				reader.start();
			}
			catch (IOException e)
			{
				// closed
			}
		}
	}

	private static Element parse(String xml) throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}

	private static String hex(byte[] bytes)
	{
		StringBuilder out = new StringBuilder();
		for (byte b : bytes)
			out.append(String.format("%02X", b));
		return out.toString();
	}

	private static byte[] unhex(String hex)
	{
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++)
			out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return out;
	}

	private static byte[] md5(String text)
	{
		try
		{
			return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_16LE));
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static String now()
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String attr(String value)
	{
		return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}

	private static class Position
	{
		final int id;
		final String unit;
		final double lat, lon;

		Position(int id, String unit, double lat, double lon)
		{
			this.id = id;
			this.unit = unit;
			this.lat = lat;
			this.lon = lon;
		}

		String toXml()
		{
			return "<position id=\"" + id + "\" unit=\"" + attr(unit) + "\" lat=\"" + lat + "\" lon=\"" + lon + "\" date=\"" + now() + "\"/>";
		}
	}

	/** One client connection. */
	private class Session
	{
		private final Socket socket;
		private OutputStream out;
		private String user, challenge;
		private SecretKeySpec key;
		volatile boolean loggedIn;

		Session(Socket socket)
		{
			this.socket = socket;
		}

		void read()
		{
			try
			{
				InputStream in = socket.getInputStream();
				out = socket.getOutputStream();
				ByteArrayOutputStream pending = new ByteArrayOutputStream();
				StringBuilder text = new StringBuilder();
				byte[] buffer = new byte[1024];
				int n;
				while ((n = in.read(buffer)) > 0)
				{
					// Text is UTF-16LE: decode whole chars, keep an odd byte for the next read.
					pending.write(buffer, 0, n);
					byte[] bytes = pending.toByteArray();
					int even = bytes.length & ~1;
					text.append(new String(bytes, 0, even, StandardCharsets.UTF_16LE));
					pending.reset();
					pending.write(bytes, even, bytes.length - even);
					int end;
					while ((end = text.indexOf("</unitrac>")) >= 0)
					{
						int start = text.indexOf("<unitrac");
						String document = start >= 0 && start < end ? text.substring(start, end + 10) : null;
						text.delete(0, end + 10);
						if (document != null)
							handle(parse(document));
					}
				}
			}
			catch (Exception e)
			{
				// the client went away or sent what is not a Unitrac message
			}
			finally
			{
				close();
			}
		}

		private void handle(Element unitrac) throws Exception
		{
			Element message = (Element) unitrac.getElementsByTagName("*").item(0);
			if (message == null)
				return;
			String name = message.getTagName();
			if ("login".equals(name) && !message.hasAttribute("response"))
			{
				user = message.getAttribute("user");
				byte[] nonce = new byte[16];
				random.nextBytes(nonce);
				challenge = hex(nonce);
				send("<unitrac><login challenge=\"" + challenge + "\"/></unitrac>");
			}
			else if ("encrypted".equals(name) && user != null)
			{
				String password = users.get(user);
				String params = message.getAttribute("params");
				Element inner = null;
				try
				{
					String clear = decrypt(password, params.substring(params.indexOf("IV=") + 3),
							message.getElementsByTagName("innermsg").item(0).getTextContent());
					inner = (Element) parse(clear.trim()).getElementsByTagName("*").item(0);
				}
				catch (Exception e)
				{
					// not sealed with this user's key
				}
				if (inner != null)
					handleInner(inner);
				else if (challenge != null)
				{
					challenge = null;
					send("<unitrac><login status=\"Denied\"/></unitrac>");
				}
			}
		}

		private void handleInner(Element message)
		{
			String name = message.getTagName();
			if ("login".equals(name) && challenge != null)
			{
				String expected = hex(md5(user + users.get(user) + challenge));
				loggedIn = user.equals(message.getAttribute("user")) && expected.equalsIgnoreCase(message.getAttribute("response"));
				challenge = null;
				sendEncrypted("<unitrac><login status=\"" + (loggedIn ? "OK" : "Denied") + "\"/></unitrac>");
			}
			else if ("query".equals(name) && loggedIn)
			{
				String to = message.getAttribute("to");
				int below = to.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(to);
				List<Position> page = new ArrayList<Position>();
				List<String> units = new ArrayList<String>();
				boolean more = false;
				for (int i = positions.size() - 1; i >= 0; i--)
				{
					Position position = positions.get(i);
					// only each unit's latest position
					if (units.contains(position.unit))
						continue;
					units.add(position.unit);
					if (position.id >= below)
						continue;
					if (page.size() == PAGE)
					{
						more = true;
						break;
					}
					page.add(position);
				}
				StringBuilder report = new StringBuilder("<unitrac><report");
				if (more)
					report.append(" from=\"").append(page.get(page.size() - 1).id).append('"');
				report.append('>');
				for (Position position : page)
					report.append(position.toXml());
				sendEncrypted(report.append("</report></unitrac>").toString());
				if (more)
					sendEncrypted("<unitrac><report/></unitrac>");
			}
			else if ("logout".equals(name))
			{
				loggedIn = false;
			}
		}

		/** Decrypts with the key of the user's password; throws when the user or key is wrong. */
		private String decrypt(String password, String iv, String base64) throws GeneralSecurityException
		{
			if (password == null)
				throw new GeneralSecurityException("unknown user " + user);
			key = new SecretKeySpec(md5(user + password + "Challenge"), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(unhex(iv)));
			return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
		}

		void sendEncrypted(String xml)
		{
			try
			{
				byte[] iv = new byte[16];
				random.nextBytes(iv);
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
				String inner = Base64.getEncoder().encodeToString(cipher.doFinal((xml + "\r\n").getBytes(StandardCharsets.UTF_8)));
				byte[] guid = new byte[16];
				random.nextBytes(guid);
				send("<unitrac><encrypted params=\"ALG=AES128;IV=" + hex(iv) + "\" guid=\"{" + hex(guid) + "}\" date=\"" + now()
						+ "\"><innermsg>" + inner + "</innermsg></encrypted></unitrac>");
			}
			catch (GeneralSecurityException e)
			{
				throw new IllegalStateException(e);
			}
		}

		synchronized void send(String xml)
		{
			try
			{
				out.write((xml + "\r\n").getBytes(StandardCharsets.UTF_16LE));
				out.flush();
			}
			catch (IOException e)
			{
				close();
			}
		}

		void close()
		{
			loggedIn = false;
			sessions.remove(this);
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
