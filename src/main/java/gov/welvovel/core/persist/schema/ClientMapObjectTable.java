package gov.welvovel.core.persist.schema;

import android.database.Cursor;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.dataservices.persist.ClientIconMapObject;

/**
 * Stores the simple fields of map objects; column names equal field names. The proxies are linked
 * back to each loaded map object, since the proxy table does not load mapobject_id.
 */
public class ClientMapObjectTable extends ATable<IMapObject, ClientIconMapObject>
{
	public static final String TABLENAME = "mapobject";

	private static final String[] COLUMN_DEFINITIONS = {
		"allowDeviceContainment integer",
		"unitID text",
		"displayableType text",
		"groupName text",
		"bucketMode text",
		"snapIconToSurface integer",
		"visible integer",
		"allowDrag integer",
		"name text",
		"infoText text",
		"mostRecentCommunicationTime integer",
		"oldestCommunicationTime integer",
		"description text",
		"iconScale real",
		"hasHeading integer",
		"hasElevation integer",
		"defaultTrackColor integer",
		"imageURIString text",
		"defaultPreferencesTab text",
		"trackStyleDefinition_id integer"
	};

	public ClientMapObjectTable()
	{
		super(TABLENAME, ClientIconMapObject.class);
	}

	@Override
	protected String[] getColumnDefinitions()
	{
		return COLUMN_DEFINITIONS;
	}

	@Override
	protected IMapObject doReify(Cursor cursor, ClientIconMapObject mo)
	{
		for (IMapObjectProxy mop : Raptor.getServiceManager().getPersistService().getMapObjectPersist()
			.findMapObjectProxiesForMapObject(mo.getId()))
		{
			mo.addMapObjectProxy(mop);
		}
		return mo;
	}
}
