/*
 * Unchecked wrapper for a failure to access a structure, keeping both a message and a cause.
 */
package gov.welvovel.api.messages;

public class StructureAccessException extends RuntimeException {
    public StructureAccessException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
