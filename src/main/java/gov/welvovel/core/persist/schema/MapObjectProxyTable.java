/*
 * Maps IMapObjectProxy objects to the fixed "mapobjectproxy" table, whose columns store a topic, a
 * subtype and integer ids for a map object and a map entity.
 */
package gov.welvovel.core.persist.schema;

import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.dataservices.persist.MapObjectProxy;

import java.util.List;

public class MapObjectProxyTable extends ATable<IMapObjectProxy, MapObjectProxy>
{
    public static final String TABLENAME = "mapobjectproxy";

    private static final String[] COLUMN_DEFINITIONS = {
        "topic text",
        "subType text",
        "mapobject_id integer",
        "mapentity_id integer"
    };

    public MapObjectProxyTable()
    {
        // Also gives ATable an array naming the mapobject_id column.
        super(TABLENAME, MapObjectProxy.class, new String[]{"mapobject_id"});
    }

    @Override
    protected String[] getColumnDefinitions()
    {
        return COLUMN_DEFINITIONS;
    }
    
    /**
     * Returns the rows whose mapobject_id equals moId, passing the id as a string query argument.
     */
    public List<IMapObjectProxy> findByMapObjectId(int moId)
    {
        return findMatching("mapobject_id=?", new String[]{String.valueOf(moId)});
    }
}
