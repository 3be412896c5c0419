package gov.welvovel.core.persist.hibernate;

import java.lang.reflect.Field;

/**
 * Accesses properties directly through their fields. A field is looked up in the class and then in
 * its superclasses, and made accessible.
 */
public class PropertyAccessor
{
	public Getter getGetter(Class theClass, String propertyName)
	{
		return new FieldAccess(getField(theClass, propertyName));
	}

	public Setter getSetter(Class theClass, String propertyName)
	{
		return new FieldAccess(getField(theClass, propertyName));
	}

	private static Field getField(Class theClass, String propertyName)
	{
		for (Class c = theClass; c != null && c != Object.class; c = c.getSuperclass())
		{
			try
			{
				Field field = c.getDeclaredField(propertyName);
				field.setAccessible(true);
				return field;
			}
			catch (NoSuchFieldException e)
			{
				// look in the superclass
			}
		}
		throw new HibernateException("Could not find field '" + propertyName + "' in " + theClass);
	}

	private static final class FieldAccess implements Getter, Setter
	{
		private final Field field;

		FieldAccess(Field field)
		{
			this.field = field;
		}

		public Object get(Object target)
		{
			try
			{
				return field.get(target);
			}
			catch (IllegalAccessException e)
			{
				throw new HibernateException("Could not get field " + field + ": " + e);
			}
		}

		public void set(Object target, Object value)
		{
			try
			{
				field.set(target, value);
			}
			catch (IllegalAccessException e)
			{
				throw new HibernateException("Could not set field " + field + ": " + e);
			}
		}

		public Class getReturnType()
		{
			return field.getType();
		}

		public Class getTargetType()
		{
			return field.getType();
		}

		public String getPropertyName()
		{
			return field.getName();
		}
	}
}
