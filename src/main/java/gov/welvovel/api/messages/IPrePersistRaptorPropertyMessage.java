package gov.welvovel.api.messages;

import gov.welvovel.api.coordinatesystem.ILocation;

import java.util.List;

/**
 * Defines additional set and reset methods for the standard Raptor property message
 * 
 */
public interface IPrePersistRaptorPropertyMessage extends IRaptorPropertyMessage, IPrePersistRaptorMessage {

	public void setReceiveTime(long time);
	
	public void setCreationTime(long time);
	
	public void setLocalMessage(boolean localMessage);
	
	/**
	 * Any List of ILocation subtypes is accepted here, but getILocList returns a List of
	 * RaptorLocation.
	 */
	public void setILocList(String name, List<? extends ILocation> value);
}
