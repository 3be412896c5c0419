/*
 * Wraps an application-defined command in a CUSTOM command. On the wire the body is the command's
 * identifier string, an int length and that many payload bytes. On read, the identifier selects a
 * registered command from the Protocol, a new instance is made from that command's class, and the
 * instance parses only its own payload. On write, a server passes on the bytes it received
 * unchanged, while an envelope built locally serializes its command.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.dataservices.ICustomCommand;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;

public class CustomCommandEnvelope extends Command {

	// <------------------------------ Fields ------------------------------>
	private byte[]   commandPayload; 
	private ICustomCommand  command;
	private String  commandIdentifier;
		

	// <---------------------------- Constructor ---------------------------->
	public CustomCommandEnvelope(ICustomCommand command) {
		super(CommandType.CUSTOM);
		if(command == null)
			throw new IllegalArgumentException("Parameter 'command' may not be null");
		this.command = command;
		this.commandIdentifier = command.getCommandIdentifier();
	}

	CustomCommandEnvelope() {
		super(CommandType.CUSTOM);
	}

	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
        commandIdentifier = input.readUTF();
		int payloadLength = input.readInt();
		// The payload is consumed before the identifier is looked up, so an unknown identifier
		// still leaves the input positioned just past this command's bytes when the exception is
		// thrown.
		commandPayload = readPayload(input, payloadLength);
		ByteArrayInputStream byteStream = new ByteArrayInputStream(commandPayload);
		command = protocol.getCustomCommands().get(commandIdentifier);
		if(command == null)
			throw new UnknownCustomCommandException(commandIdentifier);
		command = newCommand(command);
		// The command reads from a stream over its payload alone, so reading too far raises an
		// EOFException instead of consuming the next command.
		command.read(new DataInputStream(byteStream));
	}

	// Each arriving command gets its own object: the registered one is shared by every channel's reader.
	private static ICustomCommand newCommand(ICustomCommand registered) throws IOException {
		try {
			Constructor<? extends ICustomCommand> constructor = registered.getClass().getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch(Exception e) {
			throw new IOException("Can't create custom command " + registered.getCommandIdentifier(), e);
		}
	}

	private static byte[] readPayload(DataInput input, int length) throws IOException {
		if(length < 0)
			throw new IOException("Invalid payload length: " + length);
		// Reads in chunks of at most 8192 bytes, so a large claimed length only grows the buffer
		// as bytes actually arrive. For example, 20000 bytes are read as 8192, 8192 and 3616, and
		// a length of zero returns an empty array.
		byte[] chunk = new byte[Math.min(length, 8192)];
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunk.length);
		int remaining = length;
		while(remaining > 0) {
			int count = Math.min(remaining, chunk.length);
			input.readFully(chunk, 0, count);
			buffer.write(chunk, 0, count);
			remaining -= count;
		}
		return buffer.toByteArray();
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		// A server forwards the payload it received unchanged; otherwise the command is serialized anew.
		byte[] commandBytes;
		if(protocol.isServer() && commandPayload != null)
			commandBytes = commandPayload;
		else {
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			command.write(new DataOutputStream(byteStream));
			commandBytes = byteStream.toByteArray();
		} 
		output.writeUTF(commandIdentifier);
		output.writeInt(commandBytes.length);
		output.write(commandBytes);
	}
	

	// <-------------------------------- API -------------------------------->
	public ICustomCommand getCommand() {
		return command;
	}
	
	public String getCommandIdentifier() {
		return commandIdentifier;
	}

}
