package gov.welvovel.api.persist;

/**
 * Indicates an error binding values to query parameters.
 *
 */
public class SQLBindingException extends Exception {
	/**
	 * This is a checked exception, so callers must catch or declare it.
	 */
	public SQLBindingException(String msg) {
		super(msg);
	}
}
