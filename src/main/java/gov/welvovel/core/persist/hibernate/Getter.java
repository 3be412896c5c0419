package gov.welvovel.core.persist.hibernate;

/**
 * Reads one property of an entity.
 */
public interface Getter
{
	Object get(Object target);

	Class getReturnType();
}
