/*
 * Sends one property message, flagged as state or not, over the protocol and waits for the
 * client's acknowledgement. It keeps QueuedTask's default of no guaranteed delivery, and an error
 * reply is only logged as a warning, so process returns normally and the caller carries on.
 */
package gov.welvovel.dataservices.channels;

import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.dataservices.protocol.Command;
import gov.welvovel.dataservices.protocol.CommandType;
import gov.welvovel.dataservices.protocol.ErrorCommand;
import gov.welvovel.dataservices.protocol.Protocol;

import java.io.IOException;

import org.apache.log4j.Logger;

public class PropertyMessageTask extends QueuedTask
{
	private static final Logger logger = Logger.getLogger(PropertyMessageTask.class);

	private boolean stateRPM = false;
	private IRaptorPropertyMessage rpm;

	public PropertyMessageTask(IRaptorPropertyMessage rpm, boolean stateRPM)
	{
		this.rpm = rpm;
		this.stateRPM = stateRPM;
	}
	
	public PropertyMessageTask(IRaptorPropertyMessage rpm)
	{
		// Messages default to non-state.
		this(rpm, false);
	}
	
	public boolean isStateRPM()
	{
		return stateRPM;
	}
	
    @Override
    public void process(Protocol channelHandler) throws IOException
    {
    	// The guard skips building the trace string when trace logging is off.
    	if(logger.isTraceEnabled())
    		logger.trace("Sending message " + rpm.getUUID());
    	
		channelHandler.writePropertyMessageCommand(rpm, stateRPM);
		Command cmd = channelHandler.readAcknowledgeCommand();

		if(cmd.getCommandType() == CommandType.ERROR)
		{
			logger.warn("Received error response from client: " + ((ErrorCommand)cmd).getMessage()
					+ " in response to message: " + rpm);
		}
    }
}
