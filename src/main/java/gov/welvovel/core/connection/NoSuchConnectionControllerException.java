/*
 * Checked exception for a key that matches no composed controller.
 */
package gov.welvovel.core.connection;

public class NoSuchConnectionControllerException extends Exception {

	public NoSuchConnectionControllerException(String key) {
		super("No controller presently exists for key " + key);
	}

}
