/*
 * Response confirming a message, carrying the int rdmId and a sequence number. Each is written as
 * a four-byte int, rdmId first.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MessageOkCommand extends AResponseCommand {
	
	private int rdmId;
	private int sequenceNumber;
	
	/**
	 * Leaves both ints at zero until read fills them from the stream.
	 */
	MessageOkCommand() {
		super(CommandType.MESSAGE_OK);
	}
	
	MessageOkCommand(int rdmId, int sequenceNumber) {
		super(CommandType.MESSAGE_OK);
		this.rdmId = rdmId;
		this.sequenceNumber = sequenceNumber;
	}
	
	public int getRdmId() {
		return rdmId;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		rdmId = input.readInt();
		sequenceNumber = input.readInt();
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeInt(rdmId);
		output.writeInt(sequenceNumber);
	}

}
