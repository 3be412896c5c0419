/*
 * Command with no payload, marked only by its LOGOUT type; it defines no read or write of its own.
 */
package gov.welvovel.dataservices.protocol;

public class LogoutCommand extends Command {

	LogoutCommand() {
		super(CommandType.LOGOUT);
	}
	

}
