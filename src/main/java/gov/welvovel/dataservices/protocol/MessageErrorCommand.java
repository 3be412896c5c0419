/*
 * Response reporting that a message failed, pairing the int rdmId with an error text. On the wire
 * the int comes first, then the UTF string, and read and write keep that order.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MessageErrorCommand extends AResponseCommand {
	
	private int rdmId;
	private String message;
	
	MessageErrorCommand() {
		super(CommandType.MESSAGE_ERROR);
	}
	
	/**
	 * message must be non-null before write, since writeUTF rejects null.
	 */
	MessageErrorCommand(int rdmId, String message) {
		this();
		this.rdmId = rdmId;
		this.message = message;
	}
	
	public int getRdmId() {
		return rdmId;
	}
	
	public String getMessage() {
		return message;
	}

	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		rdmId = input.readInt();
		message = input.readUTF();
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeInt(rdmId);
		output.writeUTF(message);
	}

}
