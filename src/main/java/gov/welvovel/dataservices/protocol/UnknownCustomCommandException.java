package gov.welvovel.dataservices.protocol;

import java.io.IOException;

/**
 * Thrown when reading a custom Command if the <code>Command</code>'s identifier
 * is not known.
 */
public class UnknownCustomCommandException extends IOException {
	/**
	 * Kept so callers can report which custom command identifier was not recognized.
	 */
	private String identifier;

	/** Create a <code>UnknownCustomCommandException</code>
	 * 
	 * @param identifier the identifier for the unknown custom command.
	 */
	UnknownCustomCommandException(String identifier) {
		// As an IOException, this propagates through the same read paths as stream errors.
		super("Unknown cusom command: " + identifier);
		this.identifier = identifier;
	}

	/** Return the identifier for the unknown custom command.
	 *
	 * @return the identifier for the unknown custom command.
	 */
	public String getIdentifier() {
		return identifier;
	}
}
