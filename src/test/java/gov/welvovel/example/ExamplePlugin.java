package gov.welvovel.example;

import android.content.Context;

import gov.welvovel.R;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.device.ADataStructureFactory;
import gov.welvovel.api.plugin.device.ADevicePlugin;
import gov.welvovel.api.plugin.device.ADevicePluginController;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.plugin.device.IDevicePluginController;
import gov.welvovel.api.plugin.gateway.AGatewayFramer;
import gov.welvovel.api.plugin.gateway.IGatewayFramer;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.api.plugin.gateway.IGatewayParserDelegate;
import gov.welvovel.commons.constants.CommServiceType;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * The README's example device plugin, as a plugin app writes it: devices report lines of
 * "id,lat,lon" on a comm path and take commands as lines of "id,text".
 */
public class ExamplePlugin extends ADevicePlugin
{
	private static final Logger logger = Logger.getLogger(ExamplePlugin.class);

	public static final String FAMILY = "gov.welvovel.example";
	public static final String TYPE = "Example";
	public static final String POSITION = "Position";
	public static final String COMMAND = "Command";

	public ExamplePlugin(Context context)
	{
		super(FAMILY, TYPE, "1.0", new Structures(), context);
		// The map icon, from the plugin app's own resources.
		metadata.put(META_ICON_RESOURCE_ID, String.valueOf(R.drawable.antenna));
	}

	@Override
	public String getVendor()
	{
		return "Example";
	}

	@Override
	public String getCopyrightNotice()
	{
		return "Public domain";
	}

	@Override
	public IDevicePluginController getDeviceController(String unitID)
	{
		if (!controllerList.containsKey(unitID))
			controllerList.put(unitID, new Controller(unitID));
		return controllerList.get(unitID);
	}

	/**
	 * Sends the command text to the device, as the plugin's own screens would; false while the
	 * device has not reported yet.
	 */
	public boolean sendCommand(String unitID, String text)
	{
		Controller controller = (Controller) controllerList.get(unitID);
		return controller != null && controller.sendCommand(text);
	}

	@Override
	public IGatewayParser createGatewayParser(CommServiceType sourceType, String sourceName, String format)
	{
		return new Parser(sourceType, sourceName);
	}

	@Override
	public IGatewayFramer createGatewayFramer(CommServiceType sourceType, String sourceName, String format)
	{
		return new Framer();
	}

	/**
	 * A data message "Position" (lat, lon) and a command "Command" (text).
	 */
	public static class Structures extends ADataStructureFactory
	{
		@Override
		protected void createStructureMap()
		{
			defineDataStructure(POSITION, new DataStructureBuilder(FAMILY, TYPE, "1.0", POSITION)
					.addDouble("lat").addDouble("lon").build());
			defineDataStructure(COMMAND, new DataStructureBuilder(FAMILY, TYPE, "1.0", COMMAND)
					.addString("text").build(), false);
		}
	}

	/**
	 * Turns each complete line "id,lat,lon" into a Position message for device id.
	 */
	public static class Parser implements IGatewayParser
	{
		private final CommServiceType sourceType;
		private final String sourceName;
		private final StringBuilder line = new StringBuilder();
		private IDataStructureFactory factory;
		private IGatewayParserDelegate delegate;

		Parser(CommServiceType sourceType, String sourceName)
		{
			this.sourceType = sourceType;
			this.sourceName = sourceName;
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
			for (int i = 0; i < size; i++)
			{
				char c = (char) data[i];
				if (c != '\n')
					line.append(c);
				else
				{
					String text = line.toString().trim();
					line.setLength(0);
					String[] parts = text.split(",");
					if (parts.length != 3)
						continue;
					try
					{
						IPrePersistRaptorDataMessage msg = factory.getDataStructure(POSITION).createRaptorDataMessage(parts[0]);
						double lat = Double.parseDouble(parts[1]);
						double lon = Double.parseDouble(parts[2]);
						msg.setDouble("lat", lat);
						msg.setDouble("lon", lon);
						msg.setLocation(lat, lon);
						msg.setSourceType(sourceType);
						msg.setSourceName(sourceName);
						delegate.sendToController(msg);
					}
					catch (NumberFormatException e)
					{
						logger.warn("Not a position: " + text);
					}
				}
			}
		}

		@Override
		public void shutdown()
		{
		}
	}

	/**
	 * Writes a Command as the line "id,text".
	 */
	public static class Framer extends AGatewayFramer
	{
		@Override
		public void processMessage(IPrePersistRaptorCommandMessage message)
		{
			try
			{
				byte[] line = (message.getUnitID() + "," + message.getString("text") + "\n").getBytes("US-ASCII");
				delegate.sendToCommOut(line, line.length);
			}
			catch (IOException e)
			{
				logger.error("Command not sent", e);
			}
		}

		@Override
		public void shutdown()
		{
		}
	}

	/**
	 * One per device: sends commands back on the comm path the device last reported on.
	 */
	public static class Controller extends ADevicePluginController
	{
		private volatile CommServiceType sourceType;
		private volatile String sourceName;

		Controller(String unitID)
		{
			super(FAMILY, TYPE, unitID);
		}

		@Override
		public void receiveMessage(IRaptorDataMessage rdm)
		{
			sourceType = rdm.getSourceType();
			sourceName = rdm.getSourceName();
		}

		public boolean sendCommand(String text)
		{
			if (sourceName == null)
				return false;
			IPrePersistRaptorCommandMessage cmd = createCommandMessage(COMMAND);
			cmd.setString("text", text);
			cmd.setSourceType(sourceType);
			cmd.setSourceName(sourceName);
			devicePluginDelegate.sendMessage(cmd);
			return true;
		}
	}
}
