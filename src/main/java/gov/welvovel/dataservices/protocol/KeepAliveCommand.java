/*
 * Adds no fields and no read or write of its own, only the KEEP_ALIVE type.
 */
package gov.welvovel.dataservices.protocol;

public class KeepAliveCommand extends Command {

	KeepAliveCommand() {
		super(CommandType.KEEP_ALIVE);
	}
}
