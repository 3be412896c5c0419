/*
 * Picks a ValueLoader for a field's Java type, so persistence code can turn a Cursor column into
 * that field's value. Loaders for primitives, wrappers, Date, String, UUID, byte arrays and Bitmap
 * are shared single instances. Enum and relation loaders are created per target class and cached
 * in two maps. Every loader extends AValueLoader, which returns null for a NULL column before
 * delegating to loadValue. Relation loaders read an integer id and resolve it through map object
 * or smart track persistence.
 */
package gov.welvovel.core.persist;

import android.database.Cursor;
import android.graphics.Bitmap;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.persist.ISmartTrackPersist;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.commons.CoreImageUtils;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.dataservices.persist.MapObjectProxy;
import gov.welvovel.dataservices.persist.TrackStyleDefinition;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;

public class ValueLoaderFactory {

	private final static Logger logger = Logger.getLogger(ValueLoaderFactory.class);
	private static final ValueLoader	BOOLEAN_LOADER	= new BooleanLoader();
	private static final ValueLoader	BITMAP_LOADER	= new BitmapLoader();
	private static final ValueLoader	BLOB_LOADER		= new BlobLoader();
	private static final ValueLoader	DATE_LOADER		= new DateLoader();
	private static final ValueLoader	DOUBLE_LOADER	= new DoubleLoader();
	private static final ValueLoader	FLOAT_LOADER	= new FloatLoader();
	private static final ValueLoader	INT_LOADER		= new IntLoader();
	private static final ValueLoader	LONG_LOADER		= new LongLoader();
	private static final ValueLoader	SHORT_LOADER	= new ShortLoader();
	private static final ValueLoader	STRING_LOADER	= new StringLoader();
	private static final ValueLoader	UUID_LOADER		= new UUIDLoader();
	/**
	 * Each enum or relation class gets one loader, created the first time getValueLoader is asked
	 * for that class.
	 */
	private static final Map<Class<?>, ValueLoader> enumLoaderMap = new HashMap<Class<?>, ValueLoader>();
	private static final Map<Class<?>, ValueLoader> relationLoaderMap = new HashMap<Class<?>, ValueLoader>();

	public static ValueLoader getValueLoader(Class<?> targetType) {
		ValueLoader valueLoader = null;

		// A primitive and its wrapper share one loader. The Date, String, UUID and byte array
		// checks use exact class equality, so a subclass of Date falls through these branches.
		if (targetType == boolean.class || targetType == Boolean.class)
			valueLoader = BOOLEAN_LOADER;
		else if (targetType == short.class || targetType == Short.class)
			valueLoader = SHORT_LOADER;
		else if (targetType == int.class || targetType == Integer.class)
			valueLoader = INT_LOADER;
		else if (targetType == long.class || targetType == Long.class)
			valueLoader = LONG_LOADER;
		else if (targetType == float.class || targetType == Float.class)
			valueLoader = FLOAT_LOADER;
		else if (targetType == double.class || targetType == Double.class)
			valueLoader = DOUBLE_LOADER;
		else if (targetType == Date.class)
			valueLoader = DATE_LOADER;
		else if (targetType == String.class)
			valueLoader = STRING_LOADER;
		else if (targetType == UUID.class)
			valueLoader = UUID_LOADER;
		else if (targetType == byte[].class)
			valueLoader = BLOB_LOADER;
		else if (Enum.class.isAssignableFrom(targetType)) {
			// The loader is keyed by the concrete enum class because EnumLoader needs that class
			// to call Enum.valueOf.
			valueLoader = enumLoaderMap.get(targetType);
			if (valueLoader == null) {
				valueLoader = new EnumLoader(targetType);
				enumLoaderMap.put(targetType, valueLoader);
			}
		} else if (Bitmap.class.isAssignableFrom(targetType)){
				valueLoader = BITMAP_LOADER;
		}else if(IMapObject.class.isAssignableFrom(targetType) || IMapObjectProxy.class.isAssignableFrom(targetType)
				|| IMapEntity.class.isAssignableFrom(targetType) || ITrackStyleDefinition.class.isAssignableFrom(targetType)) {
			// The relation test uses isAssignableFrom, so implementation classes of the four
			// interfaces also get a RelationLoader here.
			valueLoader = relationLoaderMap.get(targetType);
			if(valueLoader == null) {
				valueLoader = new RelationLoader(targetType);
				relationLoaderMap.put(targetType, valueLoader);
			}
		}
		else
			logger.error("unknown target field type: " + targetType);

		// For a type no branch accepts, the error is logged and null is returned, so callers must
		// handle a missing loader.
		return valueLoader;
	}

	private ValueLoaderFactory() {
	}

	private static final class RelationLoader extends AValueLoader {
		final Class<?> targetType;
		IMapObjectPersist mapObjectPersist;
		ISmartTrackPersist smartTrackPersist;

		RelationLoader(Class<?> targetType) {
			this.targetType = targetType;
		}

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			// The column holds the related row's integer id, and -1 means no related object.
			int id = cur.getInt(columnIndex);
			if(id == -1)
				return null;
			// The exact-class checks come before the IMapObject assignability test, so a type
			// matching several branches takes the first.
			if (targetType == MapEntity.class || targetType == IMapEntity.class)
				return getMapObjectPersist().findMapEntityById(id);
			if (targetType == MapObjectProxy.class || targetType == IMapObjectProxy.class)
				return getMapObjectPersist().findMapObjectProxyById(id);
			if (IMapObject.class.isAssignableFrom(targetType)) {
				return getMapObjectPersist().findMapObjectById(id);
			}
			if (targetType == TrackStyleDefinition.class || targetType == ITrackStyleDefinition.class) {
				return getSmartTrackPersist().getTrackStyleDefinition(id);
			}
			// This is reached by a type the factory accepted but no branch here handles, for
			// example a subclass of TrackStyleDefinition, which fails the exact-class check.
			logger.error("Unsupported relation type:" + targetType);
			return null;
		}
		
		/**
		 * The persist lookup is deferred to the first load and then kept in the field for later
		 * loads.
		 */
		private IMapObjectPersist getMapObjectPersist() {
			if(mapObjectPersist == null)
				mapObjectPersist = Raptor.getServiceManager().getPersistService().getMapObjectPersist();
			return mapObjectPersist;
		}
		
		private ISmartTrackPersist getSmartTrackPersist() {
			if(smartTrackPersist == null)
				smartTrackPersist = Raptor.getServiceManager().getPersistService().getSmartTrackPersist();
			return smartTrackPersist;
		}
	}

	private static final class BitmapLoader extends AValueLoader {

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			byte[] data = cur.getBlob(columnIndex);
			// The blob's bytes are decoded by CoreImageUtils.
			return CoreImageUtils.bytesToBitmap(data);
		}
	}

	private static final class BlobLoader extends AValueLoader {

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			return cur.getBlob(columnIndex);
		}
	}

	private static final class EnumLoader extends AValueLoader {
		final Class<?> targetType;

		EnumLoader(Class<?> targetType) {
			this.targetType = targetType;
		}

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			String string = cur.getString(columnIndex);
			// The column stores the constant's name, so "RED" loads as RED. A name matching no
			// constant makes valueOf throw IllegalArgumentException.
			return Enum.valueOf(targetType.asSubclass(Enum.class), string);
		}
	}

	private static final class StringLoader extends AValueLoader {

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			return cur.getString(columnIndex);
		}
	}

	private static final class DateLoader extends AValueLoader {

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			// The column holds epoch milliseconds.
			return new Date(cur.getLong(columnIndex));
		}
	}

	private static final class DoubleLoader extends AValueLoader {

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			return cur.getDouble(columnIndex);
		}
	}

	private static final class FloatLoader extends AValueLoader {

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			return cur.getFloat(columnIndex);
		}
	}

	private static final class BooleanLoader extends AValueLoader {

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			// Only the value 1 reads as true, and 0, 2 or -1 all read as false.
			return cur.getInt(columnIndex) == 1 ? true : false;
		}
	}

	private static final class LongLoader extends AValueLoader {

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			return cur.getLong(columnIndex);
		}
	}

	private static final class IntLoader extends AValueLoader {

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			return cur.getInt(columnIndex);
		}
	}

	private static final class ShortLoader extends AValueLoader {

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			return cur.getShort(columnIndex);
		}
	}

	private static final class UUIDLoader extends AValueLoader {

		@Override
		Object loadValue(Cursor cur, int columnIndex) {
			// the most significant half is stored in the preceding column
			long mostSig = cur.getLong(columnIndex - 1);
			// A UUID spans two columns, so columnIndex must point at the least significant half.
			// The NULL check in AValueLoader only looks at this column.
			long leastSig = cur.getLong(columnIndex);
			return new UUID(mostSig, leastSig);
		}
	}

	private static abstract class AValueLoader implements ValueLoader {

		public Object getValue(Cursor cur, int columnIndex) {
			// The NULL check comes first, so a NULL column reads as null instead of reaching
			// getInt or getLong, whose result for NULL depends on the Cursor implementation.
			return cur.isNull(columnIndex) ? null : loadValue(cur, columnIndex);
		}

		abstract Object loadValue(Cursor cur, int columnIndex);
	}

}
