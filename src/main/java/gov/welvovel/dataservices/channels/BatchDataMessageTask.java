/*
 * Collects ADataMessageTasks and sends their messages in one command. During process, each task
 * adds its message through addMessage, the batch is written if it is not empty, and then each task
 * is cleaned up. The messages list is filled only during process, so getBatchSize returns 0 before
 * process runs.
 */
package gov.welvovel.dataservices.channels;

import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.dataservices.protocol.MessageSequenceHolder;
import gov.welvovel.dataservices.protocol.Protocol;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchDataMessageTask extends QueuedTask {
	private static final Logger logger = Logger.getLogger(BatchDataMessageTask.class);

	private final List<MessageSequenceHolder> messages = new ArrayList<MessageSequenceHolder>();
	private final List<ADataMessageTask> tasks = new ArrayList<ADataMessageTask>();

	public int getBatchSize() {
		return messages.size();
	}

	public void addTask(ADataMessageTask task) {
		tasks.add(task);
	}

	public void addMessage(IRaptorDataMessage rdm) {
		messages.add(new MessageSequenceHolder(rdm));
	}

	public void addMessage(IRaptorDataMessage rdm, int sequenceNumber, boolean mapObjectDeleted) {
		messages.add(new MessageSequenceHolder(rdm, sequenceNumber, mapObjectDeleted));
	}

	public void process(Protocol protocol) throws IOException {
		// Let each task add its message to this batch
		for (ADataMessageTask task : tasks) {
			task.addToBatch(this);
		}

		// An empty batch, for example one where no task added a message, writes no command at all.
		if (messages.isEmpty()) {
			if (logger.isDebugEnabled()) logger.debug("NO MESSAGES IN BATCH - NOT WRITING COMMAND");
		} else {
			protocol.writeBatchDataMessageCommand(messages);
		}

		// Cleanup is not in a finally block, so it is skipped if the write throws.
		for (ADataMessageTask task : tasks) {
			task.cleanup();
		}
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("{BatchDataMessageTask: ");
		// After process it lists message IDs; before process it lists task message IDs after
		// "Unprocessed: ".
		if (!messages.isEmpty()) {
			for (MessageSequenceHolder msg : messages) {
				sb.append(msg.getMessage().getId()).append(',');
			}
		} else {
			sb.append("Unprocessed: ");
			for (ADataMessageTask task : tasks) {
				sb.append(task.getMessageId()).append(',');
			}
		}
		sb.append('}');
		return sb.toString();
	}
}
