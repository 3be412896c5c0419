package gov.welvovel.core.persist.schema;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.persist.QueryParameter;
import gov.welvovel.api.persist.SQLBindingException;
import gov.welvovel.commons.utils.StringUtils;
import gov.welvovel.core.persist.BeanLoader;
import gov.welvovel.core.persist.EntityTuplizer;
import gov.welvovel.core.persist.QueryParamProcessor;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Base of every SQLite table. Each column definition is "name type [extra]"; a column's name is
 * also the entity field it maps to (see EntityTuplizer and BeanLoader for uuid_msb/uuid_lsb and
 * x_id relations). Rows are keyed by SQLite's rowid, which is the entity's id.
 * 
 * @param <E> the entity type the table stores
 * @param <C> the concrete class rows are loaded into
 */
public abstract class ATable<E extends IPersistable, C extends E>
{
	private static final Logger logger = Logger.getLogger(ATable.class);
	private static final String ROWID = "rowid";
	private static final String ROWID_WHERE = "rowid=?";

	protected SQLiteDatabase db;
	protected final String tableName;

	private final Class<C> entityClass;
	private final String[] saveIgnore;
	private final String[] reifyIgnore;

	/**
	 * Built on first use: subclasses may fill their column definitions after this constructor.
	 */
	private String[] reifyColumns;
	private EntityTuplizer<E> tuplizer;
	private BeanLoader<C> beanLoader;

	public ATable(String tableName, Class<C> entityClass)
	{
		this(tableName, entityClass, null, null);
	}

	public ATable(String tableName, Class<C> entityClass, String[] reifyIgnore)
	{
		this(tableName, entityClass, null, reifyIgnore);
	}

	public ATable(String tableName, Class<C> entityClass, String[] saveIgnore, String[] reifyIgnore)
	{
		this.tableName = tableName;
		this.entityClass = entityClass;
		this.saveIgnore = saveIgnore;
		this.reifyIgnore = reifyIgnore;
	}

	/**
	 * @return the column definitions, "name type [extra]" with type one of integer, real, text,
	 *         blob; rowid is implicit
	 */
	protected abstract String[] getColumnDefinitions();

	/**
	 * @return the indexes created along with the table, or null for none
	 */
	protected Index[] getIndexDefinitions()
	{
		return null;
	}

	/**
	 * Called once the tables exist; subclasses compile their statements here.
	 */
	public void prepareStatements()
	{
	}

	public void setDB(SQLiteDatabase db)
	{
		this.db = db;
	}

	public String getTableName()
	{
		return tableName;
	}

	public void createTable()
	{
		String sql = "create table " + tableName + " (" + StringUtils.join(", ", "", getColumnDefinitions()) + ")";
		if (logger.isDebugEnabled())
			logger.debug("Create: " + sql);
		db.execSQL(sql);

		Index[] indexes = getIndexDefinitions();
		if (indexes != null)
		{
			for (Index index : indexes)
			{
				db.execSQL("create " + (index.unique ? "unique " : "") + "index " + index.name + " on "
					+ tableName + " (" + StringUtils.join(", ", "", index.columns) + ")");
			}
		}
	}

	/**
	 * An entity without an id (-1) is inserted and gets the new rowid as its id; any other is
	 * updated.
	 */
	public synchronized void insertOrUpdate(E entity)
	{
		if (entity.getId() == IPersistable.NULL_ID)
		{
			long id = doInsert(entity);
			entity.setId((int) id);
		}
		else
		{
			doUpdate(entity);
		}
	}

	protected long doInsert(E entity)
	{
		return db.insert(tableName, null, getValuesForSave(entity));
	}

	protected void doUpdate(E entity)
	{
		db.update(tableName, getValuesForSave(entity), ROWID_WHERE, 
			new String[] { String.valueOf(entity.getId()) });
	}

	/**
	 * @param loaded the row loaded into the concrete class, or null when the table has none
	 */
	protected E doReify(Cursor cursor, C loaded)
	{
		return loaded;
	}

	public void delete(E entity)
	{
		db.delete(tableName, ROWID_WHERE, new String[] { String.valueOf(entity.getId()) });
	}

	/**
	 * @return the row with that rowid, or null
	 */
	public E find(int id)
	{
		return find(ROWID_WHERE, new String[] { String.valueOf(id) });
	}

	/**
	 * @return the first matching row, or null
	 */
	public E find(String where, String[] args)
	{
		List<E> list = query(where, args, "1");
		return list.isEmpty() ? null : list.get(0);
	}

	public List<E> findMatching(String where, String[] args)
	{
		return query(where, args, null);
	}

	public List<E> findAll()
	{
		return query(null, null, null);
	}

	/**
	 * Runs a full select whose columns are {@link #getReifyColumns()}; ":name" parameters are
	 * taken from params.
	 */
	public List<E> findMatching(String sql, QueryParameter[] params) throws SQLBindingException
	{
		return reifyAll(queryForCursor(sql, params));
	}

	/**
	 * @param where a where clause without "where", or null to count every row
	 */
	public long count(String where)
	{
		return DatabaseUtils.queryNumEntries(db, tableName, where);
	}

	/**
	 * Runs a select that yields a single number, such as a count.
	 */
	public long count(String sql, QueryParameter[] params) throws SQLBindingException
	{
		SQLiteStatement stmt = new QueryParamProcessor().compileAndBind(db, sql, params);
		try
		{
			return stmt.simpleQueryForLong();
		}
		finally
		{
			stmt.close();
		}
	}

	/**
	 * The caller closes the cursor.
	 */
	public Cursor queryForCursor(String sql, QueryParameter[] params) throws SQLBindingException
	{
		String[] args = null;
		if (params != null && params.length > 0)
		{
			QueryParamProcessor processor = new QueryParamProcessor();
			sql = processor.process(sql, params);
			args = processor.getParamsAsStrings(params);
		}
		if (logger.isDebugEnabled())
			logger.debug("Query: " + sql);
		return db.rawQuery(sql, args);
	}

	/**
	 * @return rowid, then every column in definition order (ignored ones too)
	 */
	public synchronized String[] getReifyColumns()
	{
		if (reifyColumns == null)
		{
			String[] definitions = getColumnDefinitions();
			String[] columns = new String[definitions.length + 1];
			columns[0] = ROWID;
			for (int i = 0; i < definitions.length; i++)
				columns[i + 1] = getColumnName(definitions[i]);
			reifyColumns = columns;
		}
		return reifyColumns;
	}

	/**
	 * @return "insert into table (columns) values (?, ...)" over every column, with rowid first
	 *         when withRowid is set
	 */
	protected String makeInsertSql(boolean withRowid)
	{
		String[] definitions = getColumnDefinitions();
		StringBuilder columns = new StringBuilder();
		StringBuilder values = new StringBuilder();
		if (withRowid)
		{
			columns.append(ROWID);
			values.append('?');
		}
		for (String definition : definitions)
		{
			if (values.length() > 0)
			{
				columns.append(", ");
				values.append(", ");
			}
			columns.append(getColumnName(definition));
			values.append('?');
		}
		return "insert into " + tableName + " (" + columns + ") values (" + values + ")";
	}

	protected ContentValues getValuesForSave(E entity)
	{
		return getTuplizer().tuplize(entity);
	}

	protected void executeUpdate(SQLiteStatement stmt)
	{
		stmt.executeUpdateDelete();
	}

	/**
	 * Binds by the value's type; null binds NULL.
	 */
	protected void bindObject(SQLiteStatement stmt, int index, Object value)
	{
		DatabaseUtils.bindObjectToProgram(stmt, index, value);
	}

	/**
	 * Hands every row to the handler, then closes the cursor.
	 */
	protected void runCursor(Cursor cursor, CursorHandler handler)
	{
		try
		{
			while (cursor.moveToNext())
				handler.handleRow(cursor);
		}
		finally
		{
			cursor.close();
		}
	}

	protected static Integer getNullableInteger(Cursor cursor, int index)
	{
		return cursor.isNull(index) ? null : Integer.valueOf(cursor.getInt(index));
	}

	protected static boolean getBoolean(Cursor cursor, int index)
	{
		return cursor.getInt(index) == 1;
	}

	private List<E> query(String where, String[] args, String limit)
	{
		return reifyAll(db.query(tableName, getReifyColumns(), where, args, null, null, null, limit));
	}

	private List<E> reifyAll(Cursor cursor)
	{
		final List<E> list = new ArrayList<E>(cursor.getCount());
		runCursor(cursor, new CursorHandler()
		{
			@Override
			public void handleRow(Cursor cursor)
			{
				list.add(doReify(cursor, entityClass != null ? getBeanLoader().loadFromCursor(cursor) : null));
			}
		});
		return list;
	}

	private synchronized EntityTuplizer<E> getTuplizer()
	{
		if (tuplizer == null)
		{
			String[] definitions = getColumnDefinitions();
			String[] columns = new String[definitions.length];
			String[] types = new String[definitions.length];
			for (int i = 0; i < definitions.length; i++)
			{
				String[] parts = definitions[i].trim().split("\\s+");
				columns[i] = parts[0];
				types[i] = parts[1];
			}
			tuplizer = new EntityTuplizer<E>(entityClass, columns, types, saveIgnore);
		}
		return tuplizer;
	}

	protected synchronized BeanLoader<C> getBeanLoader()
	{
		if (beanLoader == null)
			beanLoader = new BeanLoader<C>(entityClass, getReifyColumns(), reifyIgnore);
		return beanLoader;
	}

	private static String getColumnName(String definition)
	{
		return definition.trim().split("\\s+")[0];
	}

	/**
	 * Handles one row of a cursor walked by runCursor.
	 */
	protected static abstract class CursorHandler
	{
		public abstract void handleRow(Cursor cursor);
	}

	/**
	 * An index created along with the table.
	 */
	protected static class Index
	{
		final String name;
		final boolean unique;
		final String[] columns;

		public Index(String name, boolean unique, String... columns)
		{
			this.name = name;
			this.unique = unique;
			this.columns = columns;
		}
	}
}
