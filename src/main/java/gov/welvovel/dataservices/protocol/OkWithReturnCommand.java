/*
 * Acknowledgement carrying one int return code, written and read as a single four-byte int. The
 * no-argument constructor leaves the code at zero until read or setReturnCode changes it.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class OkWithReturnCommand extends AAckCommand {

	private int returnCode;
	
	OkWithReturnCommand() {
		super(CommandType.OK_WITH_RETURN);
	}
	
	OkWithReturnCommand(int returnCode) {
		super(CommandType.OK_WITH_RETURN);
		this.returnCode = returnCode;
	}
	
	public int getReturnCode() {
		return returnCode;
	}
	
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		returnCode = input.readInt();
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeInt(returnCode);
	}

	
}
