/*
 * Unchecked exception that names a structure that could not be found.
 */
package gov.welvovel.api.messages;

public class NoSuchStructureException extends RuntimeException {

	private static final long serialVersionUID = 3748162422863674177L;
	private final String structureName;

	/**
	 * This form receives no name, so it stores a fixed placeholder text as the structure name.
	 */
	public NoSuchStructureException() {
		this.structureName = "Unknown over RPC";
	}

	public NoSuchStructureException(String structureName) {
		this.structureName = structureName;
	}

	/**
	 * Keeps the underlying failure as the cause, for chaining.
	 */
	public NoSuchStructureException(String structureName, Throwable causedBy) {
		super(causedBy);
		this.structureName = structureName;
	}

	public String getStructureName() {
		return structureName;
	}
}
