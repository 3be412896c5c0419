package gov.welvovel.core.commservices.unitrac;

import android.content.Context;
import android.util.Xml;

import gov.welvovel.R;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.device.ADataStructureFactory;
import gov.welvovel.api.plugin.device.ADevicePlugin;
import gov.welvovel.api.plugin.device.ADevicePluginController;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.plugin.device.IDevicePluginController;
import gov.welvovel.api.plugin.gateway.IGatewayFramer;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.api.plugin.gateway.IGatewayParserDelegate;
import gov.welvovel.api.plugin.service.APluginService;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.commons.utils.EncryptionUtils;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;

import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;
import org.xmlpull.v1.XmlPullParser;

/**
 * A Unitrac device plugin as a plugin app writes it: on a Unitrac comm path (whose format is
 * "user,password") it reads the server's reports and turns each position in them into a Position
 * message of its unit.
 */
public class UnitracReportPlugin extends ADevicePlugin
{
	private static final Logger logger = Logger.getLogger(UnitracReportPlugin.class);

	public static final String FAMILY = "gov.welvovel.unitrac";
	public static final String TYPE = "Unitrac";
	public static final String POSITION = "Position";

	public UnitracReportPlugin(Context context)
	{
		super(FAMILY, TYPE, "1.0", new Structures(), context);
		// The map icon, from the plugin app's own resources.
		metadata.put(META_ICON_RESOURCE_ID, String.valueOf(R.drawable.antenna));
	}

	@Override
	public IDevicePluginController getDeviceController(String unitID)
	{
		if (!controllerList.containsKey(unitID))
			controllerList.put(unitID, new ADevicePluginController(FAMILY, TYPE, unitID)
			{
				@Override
				public void receiveMessage(IRaptorDataMessage rdm)
				{
				}
			});
		return controllerList.get(unitID);
	}

	@Override
	public String getVendor()
	{
		return "Unitrac example";
	}

	@Override
	public String getCopyrightNotice()
	{
		return "Public domain";
	}

	@Override
	public IGatewayParser createGatewayParser(CommServiceType sourceType, String sourceName, String format)
	{
		return sourceType == CommServiceType.UNITRAC ? new Parser(sourceName, format) : null;
	}

	@Override
	public IGatewayFramer createGatewayFramer(CommServiceType sourceType, String sourceName, String format)
	{
		return null;
	}

	/** The message "Position" (lat, lon). */
	public static class Structures extends ADataStructureFactory
	{
		@Override
		protected void createStructureMap()
		{
			defineDataStructure(POSITION, new DataStructureBuilder(FAMILY, TYPE, "1.0", POSITION).addDouble("lat").addDouble("lon").build());
		}
	}

	/** The plugin app's service: registers the plugin with the core once started. */
	public static class Service extends APluginService<UnitracReportPlugin>
	{
		@Override
		protected UnitracReportPlugin getDevicePlugin(Context appContext)
		{
			return new UnitracReportPlugin(appContext);
		}

		@Override
		protected int getNotificationResourceId()
		{
			return android.R.drawable.stat_notify_sync;
		}
	}

	/**
	 * Collects the UTF-16LE &lt;unitrac&gt; documents, opens encrypted ones with the path's
	 * credentials and sends a message for each &lt;position unit lat lon&gt;.
	 */
	public static class Parser implements IGatewayParser
	{
		private final String sourceName;
		private final SecretKeySpec key;
		private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
		private final StringBuilder text = new StringBuilder();
		private IDataStructureFactory factory;
		private IGatewayParserDelegate delegate;

		Parser(String sourceName, String format)
		{
			this.sourceName = sourceName;
			String[] credentials = format.split(",", 2);
			this.key = EncryptionUtils.generateSharedSecretKey(credentials[0], credentials[1], "UTF-16LE");
		}

		@Override
		public void setDataStructureFactory(IDataStructureFactory factory)
		{
			this.factory = factory;
		}

		@Override
		public void setDelegate(IGatewayParserDelegate delegate)
		{
			this.delegate = delegate;
		}

		@Override
		public void parseBytes(byte[] data, int size, String source)
		{
			pending.write(data, 0, size);
			byte[] bytes = pending.toByteArray();
			int even = bytes.length & ~1;
			text.append(new String(bytes, 0, even, java.nio.charset.StandardCharsets.UTF_16LE));
			pending.reset();
			pending.write(bytes, even, bytes.length - even);
			int end;
			while ((end = text.indexOf("</unitrac>")) >= 0)
			{
				int start = text.lastIndexOf("<unitrac", end);
				String document = start >= 0 ? text.substring(start, end + 10) : null;
				text.delete(0, end + 10);
				try
				{
					if (document != null)
						read(document);
				}
				catch (Exception e)
				{
					logger.warn("Not a Unitrac message: " + document, e);
				}
			}
		}

		private void read(String xml) throws Exception
		{
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			String iv = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
			{
				if (event != XmlPullParser.START_TAG)
					continue;
				if ("encrypted".equals(parser.getName()))
				{
					String params = parser.getAttributeValue(null, "params");
					iv = params.substring(params.indexOf("IV=") + 3);
				}
				else if ("innermsg".equals(parser.getName()))
				{
					String clear = EncryptionUtils.decryptAES128(parser.nextText().getBytes(), iv, key);
					if (clear != null)
						read(clear.trim());
				}
				else if ("position".equals(parser.getName()))
				{
					double lat = Double.parseDouble(parser.getAttributeValue(null, "lat"));
					double lon = Double.parseDouble(parser.getAttributeValue(null, "lon"));
					IPrePersistRaptorDataMessage msg = factory.getDataStructure(POSITION).createRaptorDataMessage(parser.getAttributeValue(null, "unit"));
					msg.setDouble("lat", lat);
					msg.setDouble("lon", lon);
					msg.setLocation(lat, lon);
					msg.setSourceType(CommServiceType.UNITRAC);
					msg.setSourceName(sourceName);
					delegate.sendToController(msg);
				}
			}
		}

		@Override
		public void shutdown()
		{
		}
	}
}
