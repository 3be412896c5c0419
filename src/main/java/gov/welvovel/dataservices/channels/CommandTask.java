/*
 * Writes one command and reads its acknowledgement. OK gives return code 0, OK_WITH_RETURN gives
 * the code it carries, ERROR becomes a RuntimeException and any other type an
 * IllegalStateException. On success the command's return handler, if any, gets the code, and
 * anything the handler throws is only logged.
 */
package gov.welvovel.dataservices.channels;

import gov.welvovel.api.dataservices.ICommandReturnHandler;
import gov.welvovel.dataservices.protocol.Command;
import gov.welvovel.dataservices.protocol.ErrorCommand;
import gov.welvovel.dataservices.protocol.OkWithReturnCommand;
import gov.welvovel.dataservices.protocol.Protocol;

import java.io.IOException;

import org.apache.log4j.Logger;

public class CommandTask extends QueuedTask {
	private Logger logger = Logger.getLogger(CommandTask.class);

	private Command command;
	private boolean processed = false;

	public CommandTask(Command command) {
		this.command = command;
	}

	@Override
	public void process(Protocol protocol) throws IOException {
		protocol.writeCommand(command);
		Command cmd = protocol.readAcknowledgeCommand();
		final int returnCode;
		switch (cmd.getCommandType()) {
		case OK:
			returnCode = 0;
			// processed becomes true only on the two success branches; a thrown error leaves it
			// false.
			processed = true;
			break;
		case OK_WITH_RETURN:
			returnCode = ((OkWithReturnCommand) cmd).getReturnCode();
			processed = true;
			break;
		case ERROR:
			throw new RuntimeException("Received error response from client: " + ((ErrorCommand) cmd).getMessage());
		default:
			throw new IllegalStateException("Not an ack command: " + cmd);
		}
		// This point is reached only after OK or OK_WITH_RETURN, because every other branch
		// throws.
		ICommandReturnHandler returnHandler = command.getReturnHandler();
		if (returnHandler != null) {
			try {
				returnHandler.onCommandComplete(returnCode);
			} catch (Exception e) {
				logger.warn("Exception notifying command handler of return code", e);
			}
		}
	}

	public boolean isProcessed() {
		return processed;
	}

	@Override
	public String toString() {
		return "CommandTask{" + "command=" + command + '}';
	}
}
