package gov.welvovel.core.persist;

/** A class used to determine whether an entity is considered a match */
public abstract class EntityMatcher<T> {
	
	/**
	 * Called while EntityStore holds its read lock, so it must not save or delete.
	 */
	public abstract boolean matches(T entity);

}
