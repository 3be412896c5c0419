package gov.welvovel.core.persist.hibernate;

/**
 * Hands out property accessors by access type. Only "field" access is supported.
 */
public final class PropertyAccessorFactory
{
	private static final PropertyAccessor FIELD_ACCESSOR = new PropertyAccessor();

	private PropertyAccessorFactory()
	{
	}

	public static PropertyAccessor getPropertyAccessor(String type)
	{
		if ("field".equals(type))
			return FIELD_ACCESSOR;
		throw new HibernateException("Unsupported property accessor: " + type);
	}
}
