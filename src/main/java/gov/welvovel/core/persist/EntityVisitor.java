package gov.welvovel.core.persist;

/** A class used to 'visit' entities.  A visitor is used to avoid any deep copies and close any read locks as soon as possible */
public abstract class EntityVisitor<T> {
	
	/** 
	 * Visit the given entity
	 * @return true to continue traversal or false to stop.
	 */
	public abstract boolean visit(T entity);

}
