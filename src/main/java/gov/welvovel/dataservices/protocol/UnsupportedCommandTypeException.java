package gov.welvovel.dataservices.protocol;

import java.io.IOException;

/**
 * Thrown when reading a message if the command type is not supported.
 */
public class UnsupportedCommandTypeException extends IOException {
	/**
	 * The byte is signed, so a wire value of 0xFF is reported as -1.
	 */
	private byte type_;

	/** Create an <code>UnsupportedCommandTypeException</code>
	 * 
	 * @param type the unsupported command type.
	 */
	UnsupportedCommandTypeException(byte type) {
		// The type appears in the message as a signed decimal.
		super("Unsupported command type: " + type);
		type_ = type;
	}

	/**
	 * Return the unsupported command type.
	 * @return the unsupported command type.
	 */
	public byte getType() {
		return type_;
	}
}
