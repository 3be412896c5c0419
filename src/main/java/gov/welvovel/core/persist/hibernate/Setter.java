package gov.welvovel.core.persist.hibernate;

/**
 * Writes one property of an entity.
 */
public interface Setter
{
	void set(Object target, Object value);

	Class getTargetType();

	String getPropertyName();
}
