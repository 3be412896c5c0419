package gov.welvovel.core.persist.schema;

import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.dataservices.channels.ChannelDefinition;

import java.util.UUID;

/**
 * Stores the simple fields of data services channel definitions; object types, structure
 * definitions and filters are not stored.
 */
public class ChannelDefinitionTable extends ATable<IChannelDefinition, ChannelDefinition>
{
	public static final String TABLENAME = "channeldefinition";

	private static final String[] COLUMN_DEFINITIONS = {
		"uuid_msb integer",
		"uuid_lsb integer",
		"name text",
		"description text",
		"sequenceNumber integer",
		"supportsNonDevices integer",
		"ipAddress text",
		"port integer",
		"remote integer"
	};

	public ChannelDefinitionTable()
	{
		super(TABLENAME, ChannelDefinition.class);
	}

	@Override
	protected String[] getColumnDefinitions()
	{
		return COLUMN_DEFINITIONS;
	}

	/**
	 * @return the stored definition with that UUID, or null
	 */
	public IChannelDefinition findByUUID(UUID uuid)
	{
		return find("uuid_msb=? and uuid_lsb=?", new String[] {
			String.valueOf(uuid.getMostSignificantBits()), String.valueOf(uuid.getLeastSignificantBits()) });
	}
}
