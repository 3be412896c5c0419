/*
 * Abstract base for response commands; each subclass supplies its command type.
 */
package gov.welvovel.dataservices.protocol;

public abstract class AResponseCommand extends Command {

	protected AResponseCommand(CommandType commandType) {
		super(commandType);
	}

}
