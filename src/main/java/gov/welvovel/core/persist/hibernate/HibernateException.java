package gov.welvovel.core.persist.hibernate;

/**
 * Unchecked failure of the reflective property access used by the persistence layer.
 */
public class HibernateException extends RuntimeException
{
	public HibernateException(String message)
	{
		super(message);
	}
}
