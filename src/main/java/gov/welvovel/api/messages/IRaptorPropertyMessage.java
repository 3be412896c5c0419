package gov.welvovel.api.messages;

import gov.welvovel.api.coordinatesystem.RaptorLocation;

import java.util.List;

/**
 * An IRaptorPropertyMessage represents any property/value pair which is not data associated with a
 * RaptorDataMessage. For example, files associated with data messages use the RaptorPropertyMessage
 * to pass file data to the appropriate MarkerEnricher; the RaptorPropertyMessage instance for these
 * files contains a name for the FilePath, a value for the FilePath and metadata describing the
 * FilePath.
 * 
 */
public interface IRaptorPropertyMessage extends IRaptorMessage 
{
	/**
	 * Returns the message creation time
	 * @return The time of message creation
	 */
	public long getCreationTime();
	
	/**
	 * Returns the message receive time
	 * @return The receive time of the message
	 */
	public long getReceiveTime();
	
	/**
	 * Returns whether or not the IRaptorPropertyMessage represents
	 * a message originated by the local device (that is, a device
	 * generated marker)
	 * @return True if the IRaptorPropertyMessage instance represents a
	 * message originated by the local device, false otherwise
	 */
	public boolean isLocalMessage();
	
	/**
	 * Returns the List of RaptorLocation instances contained in the field represented by the
	 * IRaptorPropertyMessage name.
	 * @param name The name of field which contains a List of RaptorLocation instances
	 * @return The List of RaptorLocation instances contained in the field represented by the
	 * IRaptorPropertyMessage name
	 */
	public List<RaptorLocation> getILocList(String name);
}
