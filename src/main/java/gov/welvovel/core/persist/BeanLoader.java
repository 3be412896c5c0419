package gov.welvovel.core.persist;

import android.database.Cursor;

import gov.welvovel.core.persist.hibernate.HibernateException;
import gov.welvovel.core.persist.hibernate.PropertyAccessor;
import gov.welvovel.core.persist.hibernate.PropertyAccessorFactory;
import gov.welvovel.core.persist.hibernate.Setter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Converts database tuples to beans. Using any available persistence metadata,
 * this class will construct entire beans from the bits in the database. It also
 * takes into account NULLs so that it can build beans that are only partially
 * populated, this way, several bean types can be loaded from the same row
 * results.
 * 
 */
public class BeanLoader<T> {
	
	private static final Logger logger = Logger.getLogger(BeanLoader.class);
	
	private static final String UUID_MSB = "uuid_msb";
	private static final String UUID_LSB = "uuid_lsb";
	private static final String UUID = "uuid";
	private static final String ID = "id";
	private static final String ROWID = "rowid";
	private static final String RELATION_ID = "_id";
	
	private final Class<?> entityClass;
	private final List<PropertySetter<T>> propertySetters;
	
	/**
	 * Column positions in columns must match the cursor's column indexes. ignore may be null, and
	 * listed columns get no setter.
	 */
	public BeanLoader(Class<?> entityClass, String[] columns, String[] ignore) {
		if (entityClass == null)
			throw new IllegalArgumentException("entityClass cannot be null");
		this.entityClass = entityClass;
		propertySetters = new ArrayList<PropertySetter<T>>(columns.length);
		initialize(columns, ignore);
	}
	
	/**
	 * Needs a no-argument constructor. A property that fails to load is logged and skipped, so the
	 * bean may come back partly filled.
	 */
	@SuppressWarnings("unchecked")
	public T loadFromCursor(Cursor cursor) {
		T entity;
		try {
			entity = (T)entityClass.newInstance();
		}catch (InstantiationException e) {
			throw new HibernateException("Could not instantiate entityClass: " + entityClass.getName());
		}catch (IllegalAccessException e) {
			throw new HibernateException("Could not instantiate entityClass: " + entityClass.getName());
		}
		
		for (PropertySetter<T> propertySetter : propertySetters) {
			try {
				propertySetter.setValueOnEntity(cursor, entity);
			}catch (Exception e) {
				logger.error(String.format("Failed to set property: entity '%s' property '%s'", 
						this.entityClass.getSimpleName(), propertySetter.setter.getPropertyName()), e);
			}
		}
		
		return entity;
	}

	
	private void initialize(String[] columns, String[] ignore) {
		final PropertyAccessor propertyAccessor = PropertyAccessorFactory.getPropertyAccessor("field");
		
		final List<String> ignoredList = (ignore != null ? Arrays.asList(ignore) : null);
		
		for (int i = 0; i < columns.length; i++) {
			final String column = columns[i];
			if (ignoredList != null && ignoredList.contains(column))
				continue;
			
			//Don't handle the most significant bits, the lsb handling will take care of both
			if (column.equals(UUID_MSB))
				continue;
			
			Class<?> targetType;
			Setter setter;
			// The rowid column fills the id property as an int.
			if (column.equals(ROWID)) {
				setter = propertyAccessor.getSetter(entityClass, ID);
				targetType = int.class;
			}else if (column.equals(UUID_LSB)) {
				setter = propertyAccessor.getSetter(entityClass, UUID);
				targetType = java.util.UUID.class;
			}else if (column.endsWith(RELATION_ID)) {
				String property = column.substring(0, column.length() - RELATION_ID.length());
				setter = propertyAccessor.getSetter(entityClass, property);
				targetType = setter.getTargetType();
			}else{
				setter = propertyAccessor.getSetter(entityClass, column);
				targetType = setter.getTargetType();
			}
			
			ValueLoader loader = ValueLoaderFactory.getValueLoader(targetType);
			// A column whose type has no loader is left out and never set.
			if (loader != null) {
				propertySetters.add(new PropertySetter<T>(loader, i, setter));
			}
		}
		
	}
	
	/**
	 * Container class which encapsulates information about the properties of a
	 * bean, notably, it connects a column index with the appropriate Setter
	 * instance
	 */
	private static class PropertySetter<T> {
		
		final Setter setter;
		int index;
		final ValueLoader valueLoader;
		
		PropertySetter(ValueLoader valueLoader, int index, Setter setter) {
			this.setter = setter;
			this.index = index;
			this.valueLoader = valueLoader;
		}
		
		/**
		 * Use the Setter to set the property on the given entity from the
		 * value at the corresponding index of the cursor
		 */
		void setValueOnEntity(Cursor cursor, T entity) {
			Object value = valueLoader.getValue(cursor, index);
			// A null value leaves the field as the constructor set it. This is what lets several
			// bean types load from one row.
			if (value != null)
				setter.set(entity, value);
		}
	}
}
