/*
 * Encodes the action as one byte, followed by the target UUID as its most and least significant
 * longs; read restores the fields in the same order.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.dataservices.ICommandReturnHandler;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.UUID;

/**
 * Command sent to block or unblock a target.
 */
public class BlockCommand extends Command {

	public static final int BLOCK_ACTION = 1;
	public static final int UNBLOCK_ACTION = 2;

	private UUID target;
	private int action;

	BlockCommand() {
		super(CommandType.BLOCK);
	}

	public BlockCommand(UUID targetId, int action,
			ICommandReturnHandler returnHandler) {
		super(CommandType.BLOCK);

		target = targetId;
		this.action = action;

		// The handler is stored on the Command; the empty form used for reading sets none.
		setReturnHandler(returnHandler);
	}

	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		// readByte is signed, so only actions in -128..127 survive the trip unchanged; 1 and 2
		// both fit.
		action = input.readByte();
		target = new UUID(input.readLong(), input.readLong());
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeByte(action);
		output.writeLong(target.getMostSignificantBits());
		output.writeLong(target.getLeastSignificantBits());
	}

	/**
	 * Any action other than BLOCK_ACTION, including an unknown value, counts as not a block.
	 */
	public boolean isBlock() {
		return (action == BLOCK_ACTION);
	}

	public UUID getTarget() {
		return target;
	}
}
