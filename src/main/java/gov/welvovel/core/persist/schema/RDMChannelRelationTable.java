/*
 * Persists links between messages and channels: each row ties a message rowid to a channel
 * definition id with a sequence number. prepareStatements must run before isMessageOnChannel,
 * which reuses one compiled existence query. doUpdate only logs a warning, so rows are added and
 * read but never changed through it.
 */
package gov.welvovel.core.persist.schema;

import android.database.Cursor;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;

import gov.welvovel.dataservices.channels.RDMChannelRelation;

import org.apache.log4j.Logger;

public class RDMChannelRelationTable extends ATable<RDMChannelRelation, RDMChannelRelation>
{

    private static final Logger logger = Logger.getLogger(RDMChannelRelationTable.class);

    public static final String TABLENAME = "mappointmessage_channel";

    private static final String[] COLUMN_DEFINITIONS = {
            "rdmId integer",
            "channelDefinitionId integer",
            "sequenceNumber integer"
    };
    
    private SQLiteStatement rdmExistsStmt;

    public RDMChannelRelationTable()
    {
        super(TABLENAME, RDMChannelRelation.class);
    }

    @Override
    protected String[] getColumnDefinitions()
    {
        return COLUMN_DEFINITIONS;
    }
    
    @Override
    public void prepareStatements()
    {
        rdmExistsStmt = db.compileStatement(
            "select 1 from " + tableName + " where " +
            "rdmId=? and channelDefinitionId=?;");  
    }

    @Override
    protected void doUpdate(RDMChannelRelation entity)
    {
        logger.warn("Can't update RDMChannelRelations");
    }
    
    public boolean isMessageOnChannel(int rdmId, int channelId)
    {
        // simpleQueryForLong throws SQLiteDoneException when the query returns no row, so absence
        // is signalled by the exception rather than by a return value; any row found means the
        // message is on the channel.
        boolean onChannel = true;
        rdmExistsStmt.bindLong(1, rdmId);
        rdmExistsStmt.bindLong(2, channelId);
        
        try 
        {  
            rdmExistsStmt.simpleQueryForLong();
        }
        catch (SQLiteDoneException e) {
            onChannel = false;
        }  
        
        return onChannel;  
    }

    /**
     * @return the lowest and highest sequence numbers stored for the channel, both null when it
     *         has none
     */
    public Object[] findSequenceRange(int channelId)
    {
        // An aggregate query always returns exactly one row. If the channel has no rows, min and
        // max are NULL and the range stays { null, null }. For sequence numbers 3, 8 and 5, the
        // result is { 3, 8 }, stored as Integers.
        Cursor cursor = db.rawQuery("select min(sequenceNumber), max(sequenceNumber) from " + tableName +
            " where channelDefinitionId=?", new String[] { String.valueOf(channelId) });
        final Object[] range = { null, null };
        runCursor(cursor, new CursorHandler()
        {
            @Override
            public void handleRow(Cursor cursor)
            {
                range[0] = getNullableInteger(cursor, 0);
                range[1] = getNullableInteger(cursor, 1);
            }
        });
        return range;
    }
}
