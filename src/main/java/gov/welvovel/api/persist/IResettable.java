package gov.welvovel.api.persist;

/**
 * Interface to indicate an object can have
 * its persistence id reset.
 */
public interface IResettable {

	/**
	 * Resets the persistence id.
	 */
	public void resetId();
}
