/*
 * Manages the app's single SQLite database file as an SQLiteOpenHelper that owns a fixed set of
 * seven table objects, plus extended-data tables added at run time. Opening the database binds the
 * connection to each table in onConfigure, creates the tables on first open, and drops and
 * recreates them when the version changes. Through the lifecycle callbacks, onLoadState opens the
 * database, prepares each table's statements and fills the map-object cache, while clearing or
 * shutting down closes it. The persist overloads write a row through the matching table, and the
 * map-object kinds also update that cache.
 */
package gov.welvovel.core.persist;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.persist.IMapPointPersist;
import gov.welvovel.api.persist.IRDMPersist;
import gov.welvovel.api.persist.IRPMPersist;
import gov.welvovel.api.persist.ISmartTrackPersist;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.core.persist.schema.ATable;
import gov.welvovel.core.persist.schema.ChannelDefinitionTable;
import gov.welvovel.core.persist.schema.ClientMapObjectTable;
import gov.welvovel.core.persist.schema.ExtendedDataTable;
import gov.welvovel.core.persist.schema.MapEntityTable;
import gov.welvovel.core.persist.schema.MapObjectProxyTable;
import gov.welvovel.core.persist.schema.MapPointTable;
import gov.welvovel.core.persist.schema.RDMChannelRelationTable;
import gov.welvovel.core.persist.schema.TrackStyleDefinitionTable;
import gov.welvovel.dataservices.channels.ChannelDefinition;
import gov.welvovel.dataservices.channels.RDMChannelRelation;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PersistService extends SQLiteOpenHelper implements IRaptorLifecycleListener 
{
	public static final String DB_NAME = "welvovel.db";
	/**
	 * Raising this number makes onUpgrade drop and recreate every table in TABLES, so all rows
	 * stored in them are lost.
	 */
	public static final int DB_VERSION = 4;
	
	private static final Logger logger = Logger.getLogger(PersistService.class);
	
	/**
	 * When true, onConfigure does not give the connection to the table objects. Only getRDMCount
	 * sets it, for a throwaway instance that just counts rows and is closed at once.
	 */
	private boolean doNotInitializeTables = false;
	
	private final MapEntityTable mapEntityTable = new MapEntityTable();
	private final MapObjectProxyTable mapObjectProxyTable = new MapObjectProxyTable();
	private final ClientMapObjectTable mapObjectTable = new ClientMapObjectTable();
	private final MapPointTable mapPointTable = new MapPointTable();
	private final RDMChannelRelationTable channelRelationTable = new RDMChannelRelationTable();
	private final ChannelDefinitionTable channelDefinitionTable = new ChannelDefinitionTable();
	private final TrackStyleDefinitionTable trackStyleDefinitionTable = new TrackStyleDefinitionTable(); 
	
	/**
	 * Keyed by the structure's hash value. Entries are added by addMappedStructure and read by
	 * getExtendedDataTable. These tables are not in TABLES, so onCreate, onUpgrade and
	 * initTableSql never touch them.
	 */
	private final Map<String,ExtendedDataTable> extendedDataTables = 
		new HashMap<String, ExtendedDataTable>();
	
	/**
	 * Handed out by the getters below. mapObjectPersist also holds the cache that the persist
	 * overloads and onLoadState fill.
	 */
	private final MapObjectPersist mapObjectPersist = new MapObjectPersist();
	private final RDMPersist rdmPersist = new RDMPersist();
	private final RPMPersist rpmPersist = new RPMPersist();
	private final MapPointPersist mapPointPersist = new MapPointPersist();
	private final SmartTrackPersist smartTrackPersist = new SmartTrackPersist();
	
	/**
	 * Creation in onCreate, dropping in onUpgrade and statement preparation in initTableSql all
	 * follow the order of this array.
	 */
	private final ATable[] TABLES;
	
	public PersistService(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		// Set before any open, so write-ahead logging is in effect from the first connection the
		// helper makes.
		setWriteAheadLoggingEnabled(true);
		TABLES = new ATable[]{
				mapEntityTable, mapObjectProxyTable, mapObjectTable, mapPointTable, 
				channelRelationTable, channelDefinitionTable, trackStyleDefinitionTable };
	}
	
	/**
	 * Returns quietly when no file exists. A failed delete is reported to the user with a long
	 * toast instead of an exception.
	 */
	public static void destroyDatabase(Context androidContext) {
		File dbFile = androidContext.getDatabasePath(DB_NAME);
		if (!dbFile.exists())
			return;
		
		if (!androidContext.deleteDatabase(DB_NAME)) {
			Raptor.getUIManager().showToast("Failed to delete DB: " + DB_NAME, 
					Toast.LENGTH_LONG);
		}
	}
	
	/**
	 * Counts stored map points without going through onLoadState. It returns 0 when the database
	 * file has not been created yet.
	 */
	public static long getRDMCount(Context androidContext) {
		File dbFile = androidContext.getDatabasePath(DB_NAME);
		logger.warn("DB Path: " + dbFile);
		if (!dbFile.exists())
			return 0L;
		
		// Open without binding the tables, only to count the stored map points
		PersistService checkService = new PersistService(androidContext);
		// This must be set before getReadableDatabase, because onConfigure runs during that open
		// and reads the flag.
		checkService.doNotInitializeTables = true;
		long count = DatabaseUtils.queryNumEntries(
				checkService.getReadableDatabase(), "mappoint");
		checkService.close();
		return count;
	}
	
	/**
	 * Android calls this on every open, before onCreate or onUpgrade. The tables therefore hold
	 * the connection before createTable runs, which is why onCreate can ignore its own db
	 * argument.
	 */
	@Override
	public void onConfigure(SQLiteDatabase db) {
		if (!doNotInitializeTables) {
			for(ATable table : TABLES)
				table.setDB(db);
		}
		super.onConfigure(db);
	}

	/**
	 * The order matters: opening first binds and, if needed, creates the tables; statements can
	 * only be prepared once the tables exist; and the cache queries use those prepared tables.
	 */
	@Override
	public void onLoadState(IProgressMonitor progressMonitor) {
		if (logger.isDebugEnabled())
			logger.debug("PersistService created, about to getWritableDatabase");
		getWritableDatabase();
		logger.warn("DB Opened!");
		initTableSql();
		mapObjectPersist.queryAllMapEntities();
		mapObjectPersist.queryAllMapObjectProxies();
	}
	
	@Override
	public void onClearState(IProgressMonitor progressMonitor) {
		cleanupAndClose();
	}

	@Override
	public void onShutdown(IProgressMonitor progressMonitor) {
		cleanupAndClose();
	}

	/**
	 * A failure at one table stops the loop and is only logged. The later tables in TABLES are not
	 * created, and the open goes on without an error.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		if (logger.isDebugEnabled())
			logger.debug("onCreate");
		
		try {
			for (ATable table : TABLES) {
				if (logger.isDebugEnabled())
					logger.debug("Create table: "+table.getTableName());
				table.createTable();
			}
		}
		catch(Exception e) {
            //TODO report this error
			logger.error("Failed to create database tables", e);
		}
	}

	/**
	 * Because of IF EXISTS, a missing table does not break the loop. Any upgrade, for example from
	 * 3 to 4, drops every fixed table before onCreate rebuilds them empty. Extended-data tables
	 * are left in place.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		/*
		 * We'll just drop all the tables currently, until we have SQL commands 
		 * to update properly.
		 */
		
		logger.warn("Upgrading database from version " + oldVersion + " to " + 
				newVersion + " - ALL TABLES WILL BE DESTROYED");
		
		for (ATable table : TABLES) {
			String tableName = table.getTableName();
			logger.warn("DROP table: " + tableName);
			db.execSQL("DROP TABLE IF EXISTS "+tableName);
		}
		
		onCreate(db);
	}
	
	/**
	 * The cache is updated only after the table write returns without an exception.
	 */
	public void persist(IMapEntity mapEntity) {
		mapEntityTable.insertOrUpdate(mapEntity);
		mapObjectPersist.addToCache(mapEntity);
	}
	
	public void persist(IMapObjectProxy mapObjectProxy) {
		mapObjectProxyTable.insertOrUpdate(mapObjectProxy);
		mapObjectPersist.addToCache(mapObjectProxy);
	}
	
	public void persist(IMapObject mapObject) {
		mapObjectTable.insertOrUpdate(mapObject);
		mapObjectPersist.addToCache(mapObject);
	}

	/**
	 * Messages, channel data and track styles are written to their tables only; no cache is
	 * updated for them.
	 */
	public void persist(IRaptorDataMessage rdm) {
		mapPointTable.insertOrUpdate(rdm);
	}

	public void persist(RDMChannelRelation channelRelation) {
		channelRelationTable.insertOrUpdate(channelRelation);
	}
	
	public void persist(ChannelDefinition channelDefinition) {
		channelDefinitionTable.insertOrUpdate(channelDefinition);
	}
	
	public void persist(ITrackStyleDefinition tsd) {
		trackStyleDefinitionTable.insertOrUpdate(tsd);
	}
	
	/**
	 * After closing, a later getWritableDatabase would reopen the file and run onConfigure again.
	 */
	public void cleanupAndClose() {
		close();
	}

	/**
	 * This needs the tables to exist, so it is called only after getWritableDatabase in
	 * onLoadState.
	 */
	private void initTableSql() {
		for (ATable table : TABLES) {
			String tableName = table.getTableName();
			if (logger.isDebugEnabled())
				logger.debug("Prepare SQL for table: " +tableName);
			table.prepareStatements();
		}
	}

	public IMapObjectPersist getMapObjectPersist() {
		return mapObjectPersist;
	}
	
	public IRDMPersist getRDMPersist() {
		return rdmPersist;
	}
	
	public IRPMPersist getRPMPersist() {
		return rpmPersist;
	}

	public IMapPointPersist getMapPointPersist() {
		return mapPointPersist;
	}
	
	public ISmartTrackPersist getSmartTrackPersist() {
		return smartTrackPersist;
	}
	
	public MapEntityTable getMapEntityTable() {
		return mapEntityTable;
	}
	
	public MapObjectProxyTable getMapObjectProxyTable() {
		return mapObjectProxyTable;
	}
	
	public ClientMapObjectTable getMapObjectTable() {
		return mapObjectTable;
	}
	
	public MapPointTable getMapPointTable() {
		return mapPointTable;
	}

	public RDMChannelRelationTable getChannelRelationTable() {
		return channelRelationTable;
	}

	public ChannelDefinitionTable getChannelDefinitionTable() {
		return channelDefinitionTable;
	}
	
	public TrackStyleDefinitionTable getTrackStyleDefinitionTable() {
		return trackStyleDefinitionTable;
	}

	/**
	 * Returns null for a structure that has not been added, including one skipped because it had
	 * no fields.
	 */
	public ExtendedDataTable getExtendedDataTable(IGenericStructure message) {
		return extendedDataTables.get(message.getHashValue());
	}

	/**
	 * Synchronized so that two threads mapping the same structure cannot both build a table for
	 * its hash. A structure without fields gets no table. A table left from an earlier run is
	 * reused, and a new one is created otherwise. A repeated hash is a no-op.
	 */
	public synchronized void addMappedStructure(IGenericStructure structure) {
		if (structure.getFields().isEmpty()) {
			if (logger.isDebugEnabled())
				logger.debug("Structure is empty: "+structure.getMessageType());
			
			return;
		}
		
		String hash = structure.getHashValue();
		String tableName = ExtendedDataTable.getTableName(structure);
		ExtendedDataTable extendedDataTable = extendedDataTables.get(hash);
		
		if (extendedDataTable == null) {
			extendedDataTable = new ExtendedDataTable(structure);
			extendedDataTable.setDB(getWritableDatabase());
			if (!tableExists(tableName))
				extendedDataTable.createTable();
			extendedDataTable.prepareStatements();
			extendedDataTables.put(hash, extendedDataTable);
		}
	}

	/**
	 * Looks the name up in sqlite_master as a bound parameter and reports true when at least one
	 * row matches.
	 */
	private boolean tableExists(String tableName) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cur = db.rawQuery("select DISTINCT tbl_name from sqlite_master " +
				"where tbl_name = ?", new String[]{tableName});
		boolean hasTable = cur.getCount() > 0;
		cur.close();
		if (logger.isDebugEnabled())
			logger.debug("Table exists: "+tableName+" = "+hasTable);
		
		return hasTable;
	}
}
