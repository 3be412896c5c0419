package gov.welvovel.dataservices.protocol;

import java.io.IOException;

/**
 * Thrown when reading a message or structure if a field type is not supported.
 */
public class UnsupportedFieldTypeException extends IOException {
	private int type;

	/**
	 * Takes the type as an int. On read this is the masked low five bits, 0 to 31.
	 */
	UnsupportedFieldTypeException(int type) {
		super("Unsupported field type: " + type);
		this.type = type;
	}

	/**
	 * Return the field type that is not supported.
	 * @return the field type that is not supported.
	 */
	public int getType() {
		return type;
	}
}
