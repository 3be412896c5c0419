package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.UUID;

/**
 * Command to send an enclosed command to a specific peer.
 * The command is serialized as a UUID representing the target
 * peer followed by the wrapped command.
 *
 */
public class PeerAddressedCommand extends Command {
    
	/**
	 * Both fields stay null after the no-argument constructor until read fills them; the other
	 * constructor rejects null for either.
	 */
	private UUID destination;
	private Command command;
	
	/**
	 * Creates an addressed command
	 * @param destination The destination peer for the command
	 * @param command The command to send
	 */
	public PeerAddressedCommand(UUID destination, Command command) {
		
		super(CommandType.PEER_ADDRESSED);
		if (destination == null) throw new IllegalArgumentException("Parameter 'destination' may not be null");
		if (command == null) throw new IllegalArgumentException("Parameter 'command' may not be null");
		
		this.destination = destination;
		this.command = command;
	} 
	
	/**
	 * Creates a command to be filled by the protocol reader.
	 * This constructor is not meant for external use.
	 */
	public PeerAddressedCommand() {
		
		super(CommandType.PEER_ADDRESSED);
	}
	
	@Override
	void read(DataInput input, Protocol protocol) throws IOException {

		/*
		 * Read the 128 bits for the destination UUID
		 */
		
		destination = new UUID(input.readLong(), input.readLong());
		// The nested command has no length prefix of its own, unlike the outer frame written by
		// Protocol.writeCommand.
		command = protocol.getReader().readCommand(input);
	}
	
	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
	
		/*
		 * Write the 128 bits for the destination UUID and the wrapped command
		 */
		
		output.writeLong(destination.getMostSignificantBits());
		output.writeLong(destination.getLeastSignificantBits());
		// The wrapped command's type byte goes before its body so the reading side can choose the
		// command class. read hands all of this to readCommand, so both layouts must stay in step.
		output.writeByte(command.getCommandType().ordinal());
		command.write(output, protocol);
	}
	
	/**
	 * Gets the command to send to the destination peer
	 * @return The command
	 */
	public Command getCommand() {
		return command;
	}
	
	/**
	 * Gets the identifier of the peer that should receive the command
	 * @return The peer identifier
	 */
	public UUID getDestination() {
		return destination;
	}
}
