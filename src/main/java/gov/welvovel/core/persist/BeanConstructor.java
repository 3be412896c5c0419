/*
 * Builds objects of a given class from the current row of an Android Cursor by calling the class's
 * public constructor that matches the given parameter types. The constructor lookup and one
 * ValueLoader per parameter type are resolved once, at construction. constructFromCursor then
 * fills one argument per parameter from the cursor and invokes that constructor. The args array is
 * reused by every call.
 */
package gov.welvovel.core.persist;

import android.database.Cursor;

import gov.welvovel.core.persist.hibernate.ReflectHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

/**
 * A handler which constructs appropriate types from an android Cursor given a
 * target runtime class (on which to construct the type) and the parameter types
 * 
 */
public class BeanConstructor<T> {
	
	private static final Logger logger = Logger.getLogger(BeanConstructor.class);
	
	private final Class<?> entityClass;
	private final ValueLoader[] loaders;
	private final Object[] args;
	private final Constructor<?> constructor;
	
	public BeanConstructor(Class<?> entityClass, Class<?>[] types) throws NoSuchMethodException {
		this.entityClass = entityClass;
		loaders = new ValueLoader[types.length];
		args = new Object[types.length];
		constructor = entityClass.getConstructor(types);
		if (!(ReflectHelper.isPublic(entityClass, constructor)))
			constructor.setAccessible(true);
		
		for (int i = 0; i < types.length; i++) {
			final Class<?> targetType = types[i];
			ValueLoader loader = ValueLoaderFactory.getValueLoader(targetType);
			loaders[i] = loader;
		}
	}
	
	@SuppressWarnings("unchecked")
	public T constructFromCursor(Cursor cursor) {
		for (int i = 0; i < args.length; i++) {
			// Column i feeds parameter i, so the cursor's columns must be in the constructor's
			// parameter order.
			args[i] = loaders[i].getValue(cursor, i);
		}
		
		try {
			return (T) constructor.newInstance(args);
		}catch (InstantiationException e) {
			logger.error("Failed to instantiate entity of type '" + entityClass.getSimpleName() + "'", e);
		}catch (IllegalAccessException e) {
			logger.error("Couldn't access constructor: " + constructor, e);
		}catch (InvocationTargetException e) {
			logger.error("Exception inside constructor: " + constructor, e);
		}
		
		// Reached only after a logged reflection failure, so callers receive null instead of an
		// exception.
		return null;
	}

}
