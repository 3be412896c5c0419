package gov.welvovel.core.persist;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;

import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.commons.CoreImageUtils;
import gov.welvovel.core.persist.hibernate.Getter;
import gov.welvovel.core.persist.hibernate.PropertyAccessor;
import gov.welvovel.core.persist.hibernate.PropertyAccessorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * 
 * A class used to convert entities into database tuples. At runtime, an
 * EntityTuplizer is created for every persistable type. By keeping a map
 * between a property name and a getter for that property, we can insert entity
 * data into the database for rows.
 * 
 */
public class EntityTuplizer<T extends IPersistable> {

	private static final String UUID_MSB = "uuid_msb";
	private static final String UUID_LSB = "uuid_lsb";
	private static final String UUID_PROPERTY = "uuid";
	private static final Logger logger = Logger .getLogger(EntityTuplizer.class);
	private static final String ROWID = "rowid";
	private static final String RELATION_ID = "_id";

	private final Class entityClass;
	private final List<ValueHandler<T>> handlers;

	/**
	 * Construct a new EntityTuplizer. The column types are converted to the
	 * cursor types. See the Cursor interface for details.
	 */
	public EntityTuplizer(Class entityClass, String[] columns,
			String[] columnTypes, String[] ignore) {
		this.entityClass = entityClass;
		handlers = new ArrayList<ValueHandler<T>>(columns.length);
		initialize(columns, columnTypes, ignore);
	}

	/**
	 * Performs the conversion from bean to tuple
	 */
	public ContentValues tuplize(T entity) {
		ContentValues values = new ContentValues();
		
		int id = entity.getId();
		// -1 marks an entity that was never saved. Leaving rowid out lets SQLite assign it on
		// insert.
		if (id != -1)
			values.put(ROWID, id);

		for (ValueHandler<T> handler : handlers) {
			try {
				handler.addValue(entity, values);
			} catch (Exception e) {
				logger.error(String.format(
						"Failed to add property to cursor: entity '%s' property '%s'", 
						entity.getClass().getSimpleName(), handler.property), e);
			}
		}
		
		return values;
	}

	private void initialize(String[] columns, String[] columnTypes,
			String[] ignore) {
		final PropertyAccessor propertyAccessor = PropertyAccessorFactory
				.getPropertyAccessor("field");

		final List<String> ignoredList = (ignore != null ? Arrays.asList(ignore)
				: null);

		for (int i = 0; i < columns.length; i++) {
			final String column = columns[i];
			if (ignoredList != null && ignoredList.contains(column))
				continue;

			// Don't handle the most significant bits, the lsb handling will
			// take care of both
			if (column.equals(UUID_MSB) || column.equals(ROWID))
				continue;

			ValueHandler<T> handler;
			// The uuid_lsb column drives the whole uuid property. The handler writes both uuid_msb
			// and uuid_lsb.
			if (column.equals(UUID_LSB)) {
				Getter getter = propertyAccessor.getGetter(entityClass,
						UUID_PROPERTY);
				handler = new UUIDHandler<T>(getter);
			} else if (column.endsWith(RELATION_ID)) {
				// For example, "owner_id" reads the "owner" property and stores the referenced
				// entity's id under "owner_id".
				String property = column.substring(0, column.length()
						- RELATION_ID.length());
				Getter getter = propertyAccessor.getGetter(entityClass,
						property);
				handler = new RelationHandler<T>(getter, property, column);
			} else {
				String property = column;
				Getter getter = propertyAccessor.getGetter(entityClass,
						property);
				// Uses index i, so columnTypes must line up with columns.
				int columnType = QueryUtils.convertStringTypeToCursorType(columnTypes[i]);
				handler = getHandlerByType(getter, property, columnType);
			}

			// A column with an unknown cursor type gets no handler and is never written.
			if (handler != null)
				handlers.add(handler);
		}

	}

	private ValueHandler<T> getHandlerByType(Getter getter, String property,
			int type) {
		ValueHandler<T> handler;
		// The storage class comes from the column type. The getter's return type then picks the
		// handler inside that class.
		Class returnType = getter.getReturnType();
		
		switch (type) {
		case Cursor.FIELD_TYPE_BLOB:
			// Bitmaps are turned into bytes. Any other blob value must already be a byte[].
			if (Bitmap.class.isAssignableFrom(returnType)) {
				handler = new BitmapHandler<T>(getter, property);
			} else {
				handler = new BlobHandler<T>(getter, property);
			}
			break;
		case Cursor.FIELD_TYPE_FLOAT:
			// Every non-float return type goes to DoubleHandler, whose cast needs a Double value.
			if (returnType == float.class || returnType == Float.class) {
				handler = new FloatHandler<T>(getter, property);
			} else {
				handler = new DoubleHandler<T>(getter, property);
			}
			break;
		case Cursor.FIELD_TYPE_INTEGER:
			// Any integer column not matched below goes to LongHandler, whose cast needs a Long
			// value.
			if (returnType == Date.class) {
				handler = new DateHandler<T>(getter, property);
			} else if (returnType == boolean.class
					|| returnType == Boolean.class) {
				handler = new BooleanHandler<T>(getter, property);
			} else if (returnType == short.class || returnType == Short.class) {
				handler = new ShortHandler<T>(getter, property);
			} else if (returnType == int.class || returnType == Integer.class) {
				handler = new IntegerHandler<T>(getter, property);
			} else {
				handler = new LongHandler<T>(getter, property);
			}
			break;
		case Cursor.FIELD_TYPE_STRING:
			// Enums are stored by name(), so renaming a constant leaves rows that hold the old
			// name.
			if (Enum.class.isAssignableFrom(returnType)) {
				handler = new EnumHandler<T>(getter, property);
			} else {
				handler = new StringHandler<T>(getter, property);
			}
			break;
		default:
			logger.error("Unknown cursor type: " + type);
			handler = null;
			break;
		}

		return handler;
	}

	/**
	 * Handles java.util.UUID's. UUID is a special case because the UUID needs
	 * to be split in 2 (there is no good UUID type in Sqlite). There is a
	 * combination of the uuid_lsb and uuid_msb used to hold the uuid value in a
	 * database, because of this, TypeHandlers need to be smart about these 2
	 * columns.
	 */
	private static final class UUIDHandler<T> extends ValueHandler<T> {

		UUIDHandler(Getter getter) {
			super(getter, UUID_PROPERTY);
		}

		@Override
		void putNull(ContentValues contentValues) {
			contentValues.putNull(UUID_MSB);
			contentValues.putNull(UUID_LSB);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			// The UUID is split into two signed 64-bit halves, and new UUID(msb, lsb) rebuilds it.
			// For example, 00000000-0000-0001-0000-000000000002 stores msb 1 and lsb 2.
			contentValues.put(UUID_MSB, ((UUID) value).getMostSignificantBits());
			contentValues.put(UUID_LSB, ((UUID) value).getLeastSignificantBits());
		}
	}

	/**
	 * Handles persistable references. By definition, relations are added via
	 * the ID of the entity (which is a column in most tables) and should also
	 * have a corresponding column in the table. The column form of a relation
	 * has special metadata or naming for it. The dbColumn value can be used to
	 * denote the actual column name in the table that this relation refers to.
	 */
	private static final class RelationHandler<T> extends ValueHandler<T> {

		private final String dbColumn;

		RelationHandler(Getter getter, String property, String dbColumn) {
			super(getter, property);
			this.dbColumn = dbColumn;
		}

		@Override
		void putNull(ContentValues contentValues) {
			contentValues.put(dbColumn, -1); //In the DB, ID's are normally 0 or positive.  Use -1 as the null (invalid) id.
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			// The stored value is the referenced entity's id, which is -1 if that entity was never
			// saved.
			contentValues.put(dbColumn, ((IPersistable)value).getId());
		}
	}

	private static final class BlobHandler<T> extends ValueHandler<T> {

		BlobHandler(Getter getter, String property) {
			super(getter, property);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			contentValues.put(property, (byte[])value);
		}
	}

	private static final class BitmapHandler<T> extends ValueHandler<T> {

		BitmapHandler(Getter getter, String property) {
			super(getter, property);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			contentValues.put(property, CoreImageUtils.bitmapToBytes((Bitmap) value));
		}
	}

	private static final class EnumHandler<T> extends ValueHandler<T> {

		EnumHandler(Getter getter, String property) {
			super(getter, property);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			contentValues.put(property, ((Enum) value).name());
		}
	}

	private static final class DateHandler<T> extends ValueHandler<T> {

		DateHandler(Getter getter, String property) {
			super(getter, property);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			// Stored as epoch milliseconds from getTime, so one second after the epoch is stored
			// as 1000.
			contentValues.put(property, ((Date) value).getTime());
		}
	}

	private static final class DoubleHandler<T> extends ValueHandler<T> {

		DoubleHandler(Getter getter, String property) {
			super(getter, property);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			contentValues.put(property, (Double)value);
		}
		
	}
	
	private static final class FloatHandler<T> extends ValueHandler<T> {

		FloatHandler(Getter getter, String property) {
			super(getter, property);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			contentValues.put(property, (Float)value);
		}
		
	}

	private static final class BooleanHandler<T> extends ValueHandler<T> {

		BooleanHandler(Getter getter, String property) {
			super(getter, property);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			// Stored as 1 for true and 0 for false.
			contentValues.put(property, ((Boolean) value) ? 1 : 0);
		}
	}

	private static final class LongHandler<T> extends ValueHandler<T> {

		LongHandler(Getter getter, String property) {
			super(getter, property);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			contentValues.put(property, (Long)value);
		}
	}

	private static final class IntegerHandler<T> extends ValueHandler<T> {

		IntegerHandler(Getter getter, String property) {
			super(getter, property);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			contentValues.put(property, (Integer)value);
		}
	}

	private static final class ShortHandler<T> extends ValueHandler<T> {

		ShortHandler(Getter getter, String property) {
			super(getter, property);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			contentValues.put(property, (Short)value);
		}
	}

	private static final class StringHandler<T> extends ValueHandler<T> {

		StringHandler(Getter getter, String property) {
			super(getter, property);
		}

		@Override
		void doAddValue(T entity, Object value, ContentValues contentValues) {
			contentValues.put(property, (String)value);
		}
	}

	/**
	 * For plain columns, property is also the column name written to ContentValues.
	 */
	private static abstract class ValueHandler<T> {
		protected final Getter getter;
		protected final String property;

		ValueHandler(Getter getter, String property) {
			this.getter = getter;
			this.property = property;

		}

		void addValue(T entity, ContentValues contentValues) {
			Object value = getter.get(entity);

			// Null is written explicitly rather than left out, so an update clears the old value.
			// Relations write -1 and UUIDs null both halves.
			if (value == null) // Add NULL
				putNull(contentValues);
			else
				// Add the value from the entity
				doAddValue(entity, value, contentValues);
		}
		
		/** Used to add a null value to ContentValues */
		void putNull(ContentValues contentValues) {
			contentValues.putNull(property);
		}

		abstract void doAddValue(T entity, Object value, ContentValues contentValues);
	}

}
