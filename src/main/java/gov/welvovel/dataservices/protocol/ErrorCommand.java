/*
 * Acknowledgement that carries a single error text, sent and read as one UTF string.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ErrorCommand extends AAckCommand {
	
	private String message;
	
	ErrorCommand() {
		super(CommandType.ERROR);
	}
	
	/**
	 * message must be non-null before write, because writeUTF rejects null.
	 */
	ErrorCommand(String message) {
		this();
		this.message = message;
	}
	
	public String getMessage() {
		return message;
	}

	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		message = input.readUTF();
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeUTF(message);
	}

}
