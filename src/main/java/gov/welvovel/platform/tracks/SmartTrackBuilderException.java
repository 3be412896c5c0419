/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package gov.welvovel.platform.tracks;

public class SmartTrackBuilderException extends RuntimeException
{
	public SmartTrackBuilderException(String msg)
	{
		super(msg);
	}
}
