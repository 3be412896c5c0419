/*
 * Maps IMapEntity objects to a fixed table named "mapentity" with three text columns, family, type
 * and version, handing the MapEntity class and the table name to ATable.
 */
package gov.welvovel.core.persist.schema;

import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.dataservices.persist.MapEntity;

public class MapEntityTable extends ATable<IMapEntity, MapEntity>
{
    public static final String TABLENAME = "mapentity";
    private static final String[] COLUMN_DEFINITIONS = {
        "family text",
        "type text",
        "version text"
    };
    
    public MapEntityTable()
    {
        super(TABLENAME, MapEntity.class);
    }

    @Override
    protected String[] getColumnDefinitions()
    {
        return COLUMN_DEFINITIONS;
    }
}
