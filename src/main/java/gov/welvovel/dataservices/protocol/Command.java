/*
 * Base for every protocol command. It fixes the command's type at construction and gives
 * subclasses empty check, read and write hooks to override, so a command with no body reads and
 * writes nothing. The Protocol passed to read and write gives a subclass access to state shared
 * across the connection. A return handler may be attached to learn when processing of the command
 * is complete.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.dataservices.ICommandReturnHandler;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class Command {

	// <------------------------------ Fields ------------------------------>
	private final CommandType type;

	/**
	 * Stays null until setReturnHandler is called, so callers of getReturnHandler must allow for
	 * null.
	 */
	protected ICommandReturnHandler returnHandler;
	// <---------------------------- Constructor ---------------------------->
	Command(CommandType type) {
		this.type = type;
	}

	// <-------------------------------- API -------------------------------->
	public CommandType getCommandType() {
		return type;
	}


	// <-------------------------------- Subclass Override -------------------------------->
	void check(boolean server) {
		// Override if necessary
	}

	void read(DataInput input, Protocol protocol) throws IOException {
		// Override if necessary
	}

	void write(DataOutput output, Protocol protocol) throws IOException {
		// Override if necessary
	}

	/**
	 * Returns the ReturnHandler for this command, could be null
	 * @return Returns the returnHandler.
	 */
	public ICommandReturnHandler getReturnHandler() {
		return returnHandler;
	}

	/**
	 * Sets the ReturnHandler used to rendezvous with the message once processing is complete
	 * @param returnHandler The returnHandler to set.
	 */
	public void setReturnHandler(ICommandReturnHandler returnHandler) {
		this.returnHandler = returnHandler;
	}


	// <-------------------------------- @Override -------------------------------->
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(100);
		builder.append("Command{type=");
		builder.append(type);
		builder.append('}');
		return builder.toString();
	}

}
