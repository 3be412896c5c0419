/*
 * Wraps whatever exception stopped a command from being read, with a fixed message and the cause
 * kept.
 */
package gov.welvovel.dataservices.protocol;

public class CommandReaderException extends Exception {

	/**
	 * Used to enclose the exception which caused the command to stop reading
	 * @param  e Underlying exception leading to this exception 
	 */
	public CommandReaderException(Exception e)  {
		super("Failed to read command from connection", e);
	}

	
}
