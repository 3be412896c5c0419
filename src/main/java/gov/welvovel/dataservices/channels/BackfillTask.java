/*
 * Sends one backfill command listing the gaps for a channel, then waits for the acknowledgement.
 * An ERROR acknowledgement becomes a RuntimeException carrying the client's message.
 */
package gov.welvovel.dataservices.channels;

import gov.welvovel.dataservices.protocol.Command;
import gov.welvovel.dataservices.protocol.CommandType;
import gov.welvovel.dataservices.protocol.ErrorCommand;
import gov.welvovel.dataservices.protocol.Protocol;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

public class BackfillTask extends QueuedTask {
	private static final Logger logger = Logger.getLogger(BackfillTask.class);

	private List<BackfillGap> gaps;
	private int channelId;

	public BackfillTask(List<BackfillGap> gaps, int channelId) {
		this.gaps = gaps;
		this.channelId = channelId;
	}

	public void process(Protocol protocol) throws IOException {
		protocol.writeBackfillCommand(channelId, gaps);
		Command cmd = protocol.readAcknowledgeCommand();
		// Any acknowledgement type other than ERROR is accepted as success.
		if (cmd.getCommandType() == CommandType.ERROR) {
			throw new RuntimeException("Received error response: " + ((ErrorCommand) cmd).getMessage());
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{BackfillTask: ngaps=").append(gaps.size());
		// The full gap list is printed only at trace level; otherwise only the count is shown.
		if (logger.isTraceEnabled()) {
			sb.append(' ').append(gaps);
		}
		sb.append('}');
		return sb.toString();
	}
}
