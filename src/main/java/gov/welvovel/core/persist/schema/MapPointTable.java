/*
 * Stores received data messages in the mappoint table, one row per message holding its position,
 * time, flags, proxy id and track-style ids, and answers the queries built on those rows.
 * prepareStatements must run before anything else: it fetches the persist services, compiles the
 * per-row statements and builds the bean constructors that turn joined result rows into MapPoint,
 * TrackPoint and BackfillMessageTaskFields objects. Inserts write the row, the structure hash and,
 * for structures with fields, an ExtendedData row keyed by the new rowid. Reification reverses
 * this by looking the structure up by hash and reloading the extended data. Proxy ids are mapped
 * to map object ids through a growable array cache that lives as long as the table object.
 */
package gov.welvovel.core.persist.schema;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.services.IRaptorServiceManager;
import gov.welvovel.core.mapdata.MapPoint;
import gov.welvovel.core.mapdata.TrackPoint;
import gov.welvovel.core.persist.BeanConstructor;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.core.persist.QueryUtils;
import gov.welvovel.core.persist.hibernate.PropertyAccessor;
import gov.welvovel.core.persist.hibernate.PropertyAccessorFactory;
import gov.welvovel.core.persist.hibernate.Setter;
import gov.welvovel.dataservices.channels.BackfillMessageTaskFields;
import gov.welvovel.dataservices.persist.RaptorDataMessage;
import gov.welvovel.dataservices.persist.RaptorDataStructure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This is a bit of a monster.
 * 
 * Aside from regular CRUD stuff, we have these concerns:
 * 
 * <ul>
 * <li>Associate MOPs
 * <li>CRUD on ExtendedData for custom fields
 * <li>Tag RDMs with TrackStyleDefinition ids for restoring TrackStyles
 * <li>Queries to populate MapPoints and TrackPoints
 * <li>Queries for doing back-fill and associating with channels
 * </ul>
 * 
 * See inline comments for details...
 * 
 */
public class MapPointTable extends ATable<IRaptorDataMessage, RaptorDataMessage>
{
    private static final Logger logger = Logger.getLogger(MapPointTable.class);

    public static final String TABLENAME = "mappoint";
    /**
     * structure_hash is passed as an ignored column in both base-constructor arguments; doInsert
     * puts it into the values itself, and doReify reads it back by name.
     */
    private static final String[] ignoredColumns = { "structure_hash" };

    /**
     * Shared filter for the map-point and track-point queries: rows with a location that was not
     * set manually and that are marked renderable. The trailing space matters because getMapPoints
     * appends "and" with no leading space.
     */
    private static final String MP_TP_BASE_WHERE = "hasLocation=1 and isManualLocation=0 and isRenderable=1 ";

    /**
     * Set by prepareStatements rather than by the constructor, so they stay null until that call.
     */
    private IRaptorServiceManager serviceManager;
    private IMapObjectPersist moPersist;
    private PersistService persistService;
    /**
     * Compiled once and rebound on every call; each uses ?1 for the rowid, and the update
     * statements use ?2 for the new value.
     */
    private SQLiteStatement getPriorityStmt;
    private SQLiteStatement updatePriorityStmt;
    private SQLiteStatement updateTSDIDStmt;
    private SQLiteStatement updateOverrideTSDIDStmt;
    private Setter serviceManagerSetter;

    public MapPointTable()
    {
        super(TABLENAME, RaptorDataMessage.class, ignoredColumns, ignoredColumns);

        // Each column list is paired entry by entry with its type list, so a length mismatch is
        // rejected when the table is built instead of surfacing later during a query.
        if (MAPPOINT_COLUMNS.length != MAPPOINT_TYPES.length)
            throw new IllegalStateException("MAPPOINT tables are misconfigured!");

        if (TRACKPOINT_COLUMNS.length != TRACKPOINT_TYPES.length)
            throw new IllegalStateException("TRACKPOINT tables are misconfigured!");

        if (BACKFILL_COLUMNS.length != BACKFILL_TYPES.length)
            throw new IllegalStateException("BACKFILL tables are misconfigured!");
    }

    /**
     * Rows are addressed by SQLite rowid throughout. When an insert omits them, hasMotion and
     * isRenderable default to 1 and priority defaults to 0.
     */
    private static final String[] COLUMN_DEFINITIONS = {
        "uuid_msb integer",
        "uuid_lsb integer",
        "source text",
        "mapObjectProxy_id integer",
        "structure_hash text",
        "sourceType text",
        "sourceName text",
        "hasLocation integer",
        "isManualLocation integer",
        "hasElevation integer",
        "hasHeading integer",
        "has3dOrientation integer",
        "hasSpeed integer",
        "hasMotion integer default 1",
        "latitude real",
        "longitude real",
        "elevation real",
        "pitch real",
        "heading real",
        "roll real",
        "speed real",
        "time integer",
        "hasTime integer",
        "receiveTime integer",
        "isRenderable integer default 1",
        "relevantTime integer",
        "eventName text",
        "motionDuration integer",
        "groupKey text",
        "trackStyleId integer",
        "overrideTrackStyleId integer",
        "priority integer DEFAULT 0",
        "associatedFilePath text"
    };

    @Override
    protected String[] getColumnDefinitions()
    {
        return COLUMN_DEFINITIONS;
    }

    @Override
    protected Index[] getIndexDefinitions()
    {
        // All five indexes are non-unique; receiveTime backs the cutoff in countReceivedAfter and
        // groupKey, time, latitude and longitude support lookups on those columns.
        return new Index[] {
            new Index("rdm_groupkey_idx", false, "groupKey"),
            new Index("rdm_receivetime_idx", false, "receiveTime"),
            new Index("rdm_devicetime_idx", false, "time"),
            new Index("rdm_latitude_idx", false, "latitude"),
            new Index("rdm_longitude_idx", false, "longitude")
        };
    }

    @Override
    public void prepareStatements()
    {
        serviceManager = Raptor.getServiceManager();
        persistService = serviceManager.getPersistService();
        moPersist = serviceManager.getPersistService().getMapObjectPersist();
        // The statements need db, so this method has to run after the database is open and before
        // getPriority or any of the update methods.
        getPriorityStmt = db.compileStatement(
            "select priority from " + TABLENAME + " where rowid=?1");
        updatePriorityStmt = db.compileStatement(
            "update " + TABLENAME + " set priority=?2 where rowid=?1");
        updateTSDIDStmt = db.compileStatement("update " + TABLENAME + " set trackStyleId=?2 where rowid=?1");
        updateOverrideTSDIDStmt = db.compileStatement(
            "update " + TABLENAME + " set overrideTrackStyleId=?2 where rowid=?1");

        try
        {
            // The "field" accessor writes RaptorDataMessage.serviceManager directly on each loaded
            // object. A failed lookup is only logged here.
            PropertyAccessor propertyAccessor = PropertyAccessorFactory.getPropertyAccessor("field");
            serviceManagerSetter = propertyAccessor.getSetter(RaptorDataMessage.class, "serviceManager");
            if (serviceManagerSetter == null)
                logger.error("Failed to get setter for 'serviceManager'");

            // The three constructors are built in order. If one throws, it and every constructor
            // after it stay null; the error is logged and not rethrown.
            mapPointBeanConstructor = new BeanConstructor<MapPoint>(
                MapPoint.class, MAPPOINT_TYPES);
            trackPointBeanConstructor = new BeanConstructor<TrackPoint>(
                TrackPoint.class, TRACKPOINT_TYPES);
            backfillBeanConstructor = new BeanConstructor<BackfillMessageTaskFields>(
                BackfillMessageTaskFields.class, BACKFILL_TYPES);
        }
        catch (NoSuchMethodException e)
        {
            logger.error("Failed to find bean constructor", e);
        }
    }

    @Override
    protected long doInsert(IRaptorDataMessage rdm)
    {
        // The caller's message supplies the base values; the structure hash is added so that
        // doReify can find the structure again.
        ContentValues values = getValuesForSave(rdm);

        // persist structure
        IGenericStructure structure = rdm.getStructure();

        values.put("structure_hash", structure.getHashValue());
        // replace inserts the row, or replaces a row that conflicts with it, and returns the rowid
        // (-1 on error). That id, cast to int, keys the ExtendedData row.
        long rdmId = db.replace(TABLENAME, null, values);

        // persist datamap
        if (!structure.getFields().isEmpty())
        {
            ExtendedDataTable extendedDataTable = persistService.getExtendedDataTable(structure);
            extendedDataTable.insertOrUpdate(new ExtendedData(rdm, (int) rdmId));
        }

        return rdmId;
    }

    @Override
    protected void doUpdate(IRaptorDataMessage entity)
    {
        // Rows change only through doInsert and the targeted update statements below; a full
        // update is logged and otherwise has no effect.
        logger.error("We don't do full RDM updates!");
    }

    @Override
    protected IRaptorDataMessage doReify(Cursor cursor, RaptorDataMessage rdm)
    {
        // populate the serviceManager
        serviceManagerSetter.set(rdm, serviceManager);

        // populate the Structure...which happens to be the structure hash
        String structureHash = cursor.getString(cursor.getColumnIndex("structure_hash"));
        // Only the hash is stored, so moPersist resolves the structure. The rebuilt
        // RaptorDataStructure takes family and type from the message fields already loaded from
        // the cursor.
        IStructure structure = moPersist.findStructure(structureHash);

        rdm.setStructure(RaptorDataStructure.CREATOR.createNew(rdm.getFamily(), rdm.getType(), structure));

        // This mirrors doInsert: the extended data is looked up by the message id, which is the
        // rowid returned at insert.
        if (!structure.getFields().isEmpty())
        {
            ExtendedDataTable extendedDataTable = persistService.getExtendedDataTable(structure);
            ExtendedData extendedData = extendedDataTable.find(rdm.getId());

            rdm.loadDataObject(extendedData.getDataMap());
        }
        return rdm;
    }

    public int getPriority(int id)
    {
        // simpleQueryForLong throws SQLiteDoneException when no row has this rowid.
        getPriorityStmt.bindLong(1, id);
        return (int) getPriorityStmt.simpleQueryForLong();
    }

    public void updatePriority(int id, int priority)
    {
        // Only the priority column changes; ?1 picks the row and ?2 carries the new value.
        updatePriorityStmt.bindLong(1, id);
        updatePriorityStmt.bindLong(2, priority);
        executeUpdate(updatePriorityStmt);
    }

    public void updateTSD(int rdmId, Integer tsdId)
    {
        updateTSDIDStmt.bindLong(1, rdmId);
        // tsdId may be null, so it goes through bindObject; bindLong takes only a primitive long.
        bindObject(updateTSDIDStmt, 2, tsdId);
        executeUpdate(updateTSDIDStmt);
    }

    public void updateOverrideTSD(int rdmId, Integer tsdId)
    {
        // Writes the override column, which getActiveTSDId returns in place of trackStyleId
        // whenever it is non-null.
        updateOverrideTSDIDStmt.bindLong(1, rdmId);
        bindObject(updateOverrideTSDIDStmt, 2, tsdId);
        executeUpdate(updateOverrideTSDIDStmt);
    }

    /**
     * 
     * @param rdmId
     * @return Returns Integer associated with overrideTSD if set, else Integer associated with TSD
     */
    public Integer getActiveTSDId(int rdmId)
    {
        String[] columns = { "trackStyleId", "overrideTrackStyleId" };
        String[] selectionArgs = { String.valueOf(rdmId) };
        // The query is limited to one row. If no row has this id, the handler never runs, both
        // slots stay null, and the method returns null.
        Cursor cursor = db.query(TABLENAME, columns, "rowid=?", selectionArgs, null, null, null, "1");

        // Index 0 holds trackStyleId and index 1 holds the override. For example, trackStyleId 4
        // with a null override gives 4, and an override of 7 gives 7.
        final Integer[] tsdIds = { null, null };

        runCursor(cursor, new CursorHandler()
        {
            @Override
            public void handleRow(Cursor cursor)
            {
                tsdIds[0] = getNullableInteger(cursor, 0);
                tsdIds[1] = getNullableInteger(cursor, 1);
            }
        });

        // If the override id isn't null, return that; TSD if not
        return tsdIds[1] != null ? tsdIds[1] : tsdIds[0];
    }
    
    /**
     * 
     * @return Distinct pairs of map object id and TSD id for RDMs with an assigned TSD
     */
    public List<Integer[]> getAssignedTSDAndMOIds() {
    	String[] columns = { "mapObjectProxy_id", "trackStyleId" };
    	// Rows with only an override set are excluded. distinct applies to the pair
    	// (mapObjectProxy_id, trackStyleId), so two proxies of one map object that share a style
    	// yield two equal pairs once they are mapped.
    	Cursor cursor = db.query(true, TABLENAME, columns, 
    				 "trackStyleId notnull", null, null, null, null, null);
    	final List<Integer[]> results = new ArrayList<Integer[]>(cursor.getCount());
    	
    	runCursor(cursor, new CursorHandler() {
    		@Override
    		public void handleRow(Cursor cursor) { 
                // For any proxy not yet cached, getMoIdForMopId calls moPersist.
                Integer[] row = new Integer[] { getMoIdForMopId(cursor.getInt(0)),
                                                getNullableInteger(cursor, 1) };
                results.add(row); }
    	});

    	return results;
    }
   
    /**
     * Count the number of messages in a set of map object proxies.
     * 
     * @param mopIds set of MapObjectProxy IDs
     * @param cutoff most recent received time to count back to, in
     * epoch milliseconds, or <code>null</code> to count all messages
     * @return messages in the mop set
     */
    public long countReceivedAfter(BitSet mopIds, Long cutoff)
    {
        // The proxy ids are written into the SQL text. The cutoff is the only bound value, at
        // index 1, and the test is strict: with a cutoff of 1000, a receiveTime of 1000 is not
        // counted and 1001 is.
        StringBuilder s = new StringBuilder();
        s.append("select count(*) from ").append(tableName)
            .append(" where mapObjectProxy_id in (").append(QueryUtils.getIdListForBinding(mopIds))
            .append(')');

        if (cutoff != null)
          s.append(" and receiveTime > ?");
        
        String sql = s.toString();
        if (logger.isDebugEnabled())
            logger.debug("countReceivedAfter SQL: " + sql);
        
        // A new statement is compiled on each call because the SQL text varies with the id set.
        SQLiteStatement stmt = db.compileStatement(sql);
        if (cutoff != null)
            stmt.bindLong(1, cutoff);
        return stmt.simpleQueryForLong();
    }

    public ILocation getLatestLocation(IMapObjectProxy mop)
    {
        final String[] columns = new String[] { "hasElevation", "latitude", "longitude", "elevation" };
        // The proxy id is concatenated into the clause. Sorting by relevantTime descending with
        // limit 1 selects the newest located message.
        final String where = "hasLocation=1 and mapObjectProxy_id=" + mop.getId();
        Cursor cursor = db.query(tableName, columns, where, null, null, null, 
            "relevantTime desc", "1");

        RaptorLocation location = null;

        // On an empty cursor, moveToFirst leaves it after the last row, so the method returns
        // null.
        cursor.moveToFirst();
        if (!cursor.isAfterLast())
        {
            boolean hasElevation = getBoolean(cursor, 0);
            double latitude = cursor.getDouble(1);
            double longitude = cursor.getDouble(2);
            double elevation = cursor.getDouble(3);

            // Elevation is always read but is used only when hasElevation is set; otherwise the
            // two-argument location is built.
            location = hasElevation ? new RaptorLocation(latitude, longitude, elevation)
                : new RaptorLocation(latitude, longitude);
        }

        cursor.close();

        return location;
    }

    /**
     * The map object's newest located message by relevantTime, or null. Only the core columns are
     * loaded: this runs at start-up, before the structures are registered again.
     */
    public IRaptorDataMessage findMostRecentWithLocation(IMapObject mapObject)
    {
        // The subquery expands the map object into the rowids of all of its proxies, so the newest
        // located message is chosen across every proxy.
        Cursor cursor = db.query(tableName, getReifyColumns(), "hasLocation=1 and mapObjectProxy_id in "
            + "(select rowid from " + MapObjectProxyTable.TABLENAME + " where mapobject_id=?)",
            new String[] { String.valueOf(mapObject.getId()) }, null, null, "relevantTime desc", "1");
        final RaptorDataMessage[] rdm = { null };
        runCursor(cursor, new CursorHandler()
        {
            @Override
            public void handleRow(Cursor cursor)
            {
                // Unlike doReify, this attaches no structure or extended data; only the service
                // manager is set, using the same field setter.
                rdm[0] = getBeanLoader().loadFromCursor(cursor);
                serviceManagerSetter.set(rdm[0], serviceManager);
            }
        });
        return rdm[0];
    }

    public List<TrackPoint> getTrackPoints(IMapObject mapObject)
    {
        // The rdm prefix is needed because the query joins the proxy table. getMopIdClause
        // supplies either "=id" or "in (...)".
        String where = MP_TP_BASE_WHERE + " and rdm.mapObjectProxy_id " +
            getMopIdClause(mapObject);
        Cursor cursor = db.query(RDM_MO_TABLES, TRACKPOINT_COLUMNS, 
            where, null, null, null, null);
        final List<TrackPoint> tracks = new ArrayList<TrackPoint>(cursor.getCount());
        runCursor(cursor, new CursorHandler()
        {
            @Override
            public void handleRow(Cursor cursor)
            {
                // trackStyleId is read as Integer, so a point with no style keeps null. Points are
                // not ordered by the query.
                TrackPoint t = trackPointBeanConstructor.constructFromCursor(cursor);
                tracks.add(t);
            }
        });

        return tracks;
    }

    public List<MapPoint> getMapPoints(IMapObject mapObject)
    {
        // The trailing space in MP_TP_BASE_WHERE separates it from "and".
        String where = MP_TP_BASE_WHERE + "and rdm.mapObjectProxy_id " +
            getMopIdClause(mapObject);
        return doMapPointQuery(where);
    }

    public List<MapPoint> getMapPointsByIds(List<Integer> rdmIds)
    {
        // The QueryUtils output follows "rdm.rowid " directly, so it has to supply the comparison
        // itself, just as getMopIdClause does for proxies.
        String where = MP_TP_BASE_WHERE + "and rdm.rowid " +
            QueryUtils.getIdListInClause(rdmIds);
        return doMapPointQuery(where);
    }

    public List<Integer> idsNotOnChannel(int channelId, List<IMapObject> moList)
    {
        // Proxy ids from every map object are collected into a BitSet, so a proxy that appears
        // twice is listed once in the in clause.
        BitSet mopIds = new BitSet();
        for (IMapObject mo : moList)
        {
            for (IMapObjectProxy mop : mo.getMapObjectProxies())
                mopIds.set(mop.getId());
        }

        // NULL is tested explicitly because NULL != 'TRDS' evaluates to NULL in SQL, which would
        // drop those rows. EXCEPT then removes rowids already linked to the channel and returns
        // the remaining ones as distinct values.
        String sql = 
            "select rowid"
            + " from " + tableName + " mp"
            + " where (mp.source is NULL or mp.source != 'TRDS')"
            + " and mp.mapObjectProxy_id " + QueryUtils.getIdListInClause(mopIds)
            + "  except "
            + "select rdmId"
            + " from " + RDMChannelRelationTable.TABLENAME + " cr"
            + " where cr.channelDefinitionId"
            + " = " + channelId;
        Cursor cursor = db.rawQuery(sql, null);

        final List<Integer> results = new ArrayList<Integer>(cursor.getCount());
        runCursor(cursor, new CursorHandler()
        {
            @Override
            public void handleRow(Cursor cursor)
            {
                results.add(cursor.getInt(0));
            }
        });

        return results;
    }

    public List<BackfillMessageTaskFields> queryBackfillFields(List<Integer> batchIdList)
    {
        // The ids are written into the SQL. The left join adds the map object id for each message.
        String where = "rdm.rowid " + QueryUtils.getIdListInClause(batchIdList);
        Cursor cursor = db.query(RDM_MO_TABLES, BACKFILL_COLUMNS, where, null, null, null, null);

        if (logger.isDebugEnabled())
            logger.debug("Query returned: " + cursor.getCount());

        final List<BackfillMessageTaskFields> results = new ArrayList<BackfillMessageTaskFields>(cursor.getCount());
        runCursor(cursor, new CursorHandler()
        {
            @Override
            public void handleRow(Cursor cursor)
            {
                BackfillMessageTaskFields fields = backfillBeanConstructor.constructFromCursor(cursor);
                results.add(fields);
            }
        });

        return results;
    }

    private List<MapPoint> doMapPointQuery(String where)
    {
        // Shared by getMapPoints and getMapPointsByIds; the where text must use the rdm prefix for
        // message columns.
        Cursor cursor = db.query(RDM_MO_TABLES, MAPPOINT_COLUMNS, where, null, null, null, null);

        if (logger.isDebugEnabled())
            logger.debug("Query returned: " + cursor.getCount());

        final List<MapPoint> mapPoints = new ArrayList<MapPoint>(cursor.getCount());
        runCursor(cursor, new CursorHandler()
        {
            @Override
            public void handleRow(Cursor cursor)
            {
                MapPoint mapPoint = mapPointBeanConstructor.constructFromCursor(cursor);
                mapPoints.add(mapPoint);
            }
        });
        return mapPoints;
    }

    private String getMopIdClause(IMapObject mapObject)
    {
        String s;
        List<IMapObjectProxy> mops = mapObject.getMapObjectProxies();
        // A single proxy with id 5 gives "=5"; proxies 5 and 7 give "in (5,7)". The first flag
        // keeps a comma from being written before the first id.
        if (mops.size() == 1)
            s = "=" + mops.get(0).getId();
        else
        {
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            builder.append("in (");
            for (IMapObjectProxy mop : mops)
            {
                if (!first)
                    builder.append(',');
                first = false;
                builder.append(mop.getId());
            }
            builder.append(')');
            s = builder.toString();
        }

        return s;
    }

    /*
     * MAP_POINT QUERY
     */
    private static final String RDM_MO_TABLES = String.format("%s rdm left join %s mop on (mapObjectProxy_id = mop.rowid)",
        TABLENAME, "mapobjectproxy");

    /**
     * The order here must match MAPPOINT_TYPES entry by entry; the constructor checks only that
     * the lengths are equal, not that the types fit.
     */
    private static final String[] MAPPOINT_COLUMNS = {
        "rdm.rowid",
        "mop.mapobject_id",
        "rdm.latitude",
        "rdm.longitude",
        "rdm.elevation",
        "rdm.heading",
        "rdm.hasElevation",
        "rdm.hasHeading",
        "rdm.hasMotion",
        "rdm.hasTime",
        "rdm.time",
        "rdm.receiveTime"
    };

    private static final Class<?>[] MAPPOINT_TYPES = {
        int.class,
        int.class,
        double.class,
        double.class,
        double.class,
        double.class,
        boolean.class,
        boolean.class,
        boolean.class,
        boolean.class,
        long.class,
        long.class
    };

    private BeanConstructor<MapPoint> mapPointBeanConstructor;

    /*
     * TRACK_POINT QUERY
     */
    private static final String[] TRACKPOINT_COLUMNS = {
        "rdm.rowid",
        "rdm.trackStyleId",
        "mop.mapobject_id",
        "rdm.latitude",
        "rdm.longitude",
        "rdm.relevantTime",
    };

    private static final Class[] TRACKPOINT_TYPES = {
        int.class,
        Integer.class,
        int.class,
        double.class,
        double.class,
        long.class
    };

    private BeanConstructor<TrackPoint> trackPointBeanConstructor;

    /**
     * priority is read as Integer. The final "-1" is a SQL literal, so every row supplies -1 for
     * the bean's last int.
     */
    private static final String[] BACKFILL_COLUMNS = {
        "rdm.rowid",
        "mop.mapobject_id",
        "rdm.priority",
        "rdm.relevantTime",
        "rdm.receiveTime",
        "rdm.hasLocation",
        "rdm.latitude",
        "rdm.longitude",
        "rdm.elevation",
        "-1"
    };

    private static final Class[] BACKFILL_TYPES = {
        int.class,
        int.class,
        Integer.class,
        long.class,
        long.class,
        boolean.class,
        double.class,
        double.class,
        double.class,
        int.class
    };

    private BeanConstructor<BackfillMessageTaskFields> backfillBeanConstructor;
    /**
     * Indexed by proxy rowid, with -1 marking a slot not yet looked up. The array starts null and
     * grows on demand.
     */
    private int[] mapObjectIdMap = null;

    private int getMoIdForMopId(int mopId)
    {
        // mapObjectProxy_id is the rowid of MapObjectProxy which never changes, so can be
        // a linear array
        if ((mapObjectIdMap == null) || (mopId >= mapObjectIdMap.length)) {
            // The array grows to mopId + 10. A first call with mopId 25 creates 35 slots filled
            // with -1; a later mopId of 40 creates 50 slots and copies the 35 existing entries.
            int newSize = mopId + 10;
            int[] newMap = new int[newSize];
            Arrays.fill(newMap, -1);
            if (mapObjectIdMap != null)
                System.arraycopy(mapObjectIdMap, 0, newMap, 0, mapObjectIdMap.length);
            mapObjectIdMap = newMap;
        }
        int moId = mapObjectIdMap[mopId];
        // On a miss, the proxy is loaded through moPersist and its map object id is cached, so
        // later calls for the same proxy skip the lookup. The cache is never cleared.
        if (moId == -1) {
            IMapObjectProxy mop = moPersist.findMapObjectProxyById(mopId);
            moId = mop.getMapObject().getId();
            mapObjectIdMap[mopId] = moId;
            if (logger.isDebugEnabled())
                logger.debug("Add map mopId " + mopId + " = moId " + moId);
        }
        return moId;
    }
}
