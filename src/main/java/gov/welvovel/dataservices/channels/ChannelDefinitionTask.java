/*
 * Sends a channel definition with its ID and waits for the acknowledgement. An ERROR
 * acknowledgement becomes a RuntimeException, and any other acknowledgement type is accepted.
 */
package gov.welvovel.dataservices.channels;

import gov.welvovel.dataservices.protocol.Command;
import gov.welvovel.dataservices.protocol.CommandType;
import gov.welvovel.dataservices.protocol.ErrorCommand;
import gov.welvovel.dataservices.protocol.Protocol;

import java.io.IOException;

public class ChannelDefinitionTask extends QueuedTask {
	private int channelId;
	private ChannelDefinition channel;
	
	public ChannelDefinitionTask(int id, ChannelDefinition channel) {
		this.channelId = id;
		this.channel = channel;
	}
	
	@Override
	public void process(Protocol protocol) throws IOException {
		protocol.writeChannelCommand(channelId, channel);
		Command cmd = protocol.readAcknowledgeCommand();
		if (cmd.getCommandType() == CommandType.ERROR) {
			throw new RuntimeException("Received error response from client: " +
					((ErrorCommand)cmd).getMessage());
		}
	}
}
