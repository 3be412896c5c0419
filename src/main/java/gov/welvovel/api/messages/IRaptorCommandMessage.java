package gov.welvovel.api.messages;

import gov.welvovel.commons.constants.CommServiceType;

/**
 * Extends the standard Raptor message definition to provide source information for command messages
 * 
 */
public interface IRaptorCommandMessage extends IRaptorMessage {
	/**
	 * Return the {@link CommServiceType} of associated with the message from which this 
	 * command was derived.
	 * 
	 * @return the {@link CommServiceType} 
	 */
	public CommServiceType getSourceType();
	
	/**
	 * Return the name of the source from which this command was derived.
	 * 
	 * @return the name of the source
	 */
	public String getSourceName();
}
