/*
 * Acknowledgement with no payload fields, marked only by its OK type.
 */
package gov.welvovel.dataservices.protocol;

public class OkCommand extends AAckCommand {

	OkCommand() {
		super(CommandType.OK);
	}

	
}
