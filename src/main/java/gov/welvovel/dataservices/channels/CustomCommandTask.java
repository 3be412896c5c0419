/*
 * Sends one custom command over the protocol as a queued task and waits for the acknowledgement.
 * It reports guaranteed delivery, and an error reply makes process throw a RuntimeException
 * carrying the client's message instead of returning normally.
 */
package gov.welvovel.dataservices.channels;

import gov.welvovel.api.dataservices.ICustomCommand;
import gov.welvovel.dataservices.protocol.Command;
import gov.welvovel.dataservices.protocol.CommandType;
import gov.welvovel.dataservices.protocol.ErrorCommand;
import gov.welvovel.dataservices.protocol.Protocol;

import java.io.IOException;

/**
 * Task for dealing with transmitting custom command objects only.
 */
public class CustomCommandTask extends QueuedTask
{
	private ICustomCommand command;

	public CustomCommandTask(ICustomCommand command)
	{
		this.command = command;
	}

	@Override
	public void process(Protocol channelHandler) throws IOException
	{
		channelHandler.writeCustomCommand(command);		
		// The reply is read only after the write, so each command is paired with its own
		// acknowledgement.
		Command response = channelHandler.readAcknowledgeCommand();
		
		if(response.getCommandType() == CommandType.ERROR)
			throw new RuntimeException("Received error response from client: " + ((ErrorCommand)response).getMessage());
	}

	@Override
	public boolean isGuaranteedDelivery()
	{
		return true;
	}
}
