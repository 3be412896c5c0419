/*
 * A checked exception that only carries a message; the constraint-adding methods of
 * IQueryConstraints declare it.
 */
package gov.welvovel.api.query;

public class ConflictingConstraintException extends Exception {
	public ConflictingConstraintException(String message)
	{
		super(message);
	}
}
