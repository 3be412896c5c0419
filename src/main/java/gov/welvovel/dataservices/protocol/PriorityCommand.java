/*
 * Carries a message priority together with an rdmId. The body is two 4-byte ints, rdmId first and
 * priority second, and read takes them in the same order that write emits them.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Carries the priority for a message.
 *
 */
public class PriorityCommand extends Command {
    
    private int priority;
    private Integer rdmId;
    
    public PriorityCommand()
    {
        super(CommandType.PRIORITY);
    }
    
    /**
     * rdmId is boxed here but unboxed in getRdmId and write, so it must be non-null before either
     * is called.
     */
    public PriorityCommand(int priority, Integer rdmId) {
        super(CommandType.PRIORITY);
        this.priority = priority;
        this.rdmId = rdmId;
    }
    
    public int getRdmId() {
        return rdmId;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    void read(DataInput input, Protocol protocol) throws IOException {
        
        // Keep this order in step with write, or the two values swap on the receiving end.
        rdmId = input.readInt();
        priority = input.readInt();
    }

    @Override
    void write(DataOutput output, Protocol protocol) throws IOException {
        
        output.writeInt(rdmId);
        output.writeInt(priority);
    }
}
