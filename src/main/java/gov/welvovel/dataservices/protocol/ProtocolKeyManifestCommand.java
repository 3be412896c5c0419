/*
 * Carries an array of MessageProtocolKeyTracker.Tuple pairs as a PROTOCOL_KEY_MANIFEST command.
 * write sends a four-byte count and then each tuple's getMeKey and getHash strings, and read
 * rebuilds the array in the same order.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProtocolKeyManifestCommand extends Command 
{
    private MessageProtocolKeyTracker.Tuple[] protocolKeyTuples;
    
    /**
     * Used for reading; the tuple array stays null until read fills it.
     */
    public ProtocolKeyManifestCommand()
    {
        super(CommandType.PROTOCOL_KEY_MANIFEST);
    }
    
    public ProtocolKeyManifestCommand(MessageProtocolKeyTracker.Tuple[] protocolKeyTuples)
    {
        super(CommandType.PROTOCOL_KEY_MANIFEST);
        // A null array is refused here because write takes its length.
        if (null == protocolKeyTuples)
        {
            throw new IllegalArgumentException("Parameter 'protocolKeyTuples' may not be null");
        }
        this.protocolKeyTuples = protocolKeyTuples;
    }
    
    //=========================================================================
    // Class Methods
    
    public MessageProtocolKeyTracker.Tuple[] getProtocolKeyTuples() { return protocolKeyTuples; }
    
    //=========================================================================
    // Package Methods
    
    @Override
    void read(DataInput input, Protocol protocol) throws IOException
    {
        int ntuples = input.readInt();
        if (ntuples < 0)
        {
            throw new IOException("Invalid tuple count: " + ntuples);
        }
        // The list grows with the tuples actually read rather than being presized from ntuples.
        List<MessageProtocolKeyTracker.Tuple> tuples = new ArrayList<MessageProtocolKeyTracker.Tuple>();
        for (int i = 0; i < ntuples; i++)
        {
            // Java evaluates arguments left to right, so the first string read becomes the
            // getMeKey value and the second the hash, matching the order write uses.
            tuples.add(new MessageProtocolKeyTracker.Tuple(input.readUTF(), input.readUTF()));
        }
        protocolKeyTuples = tuples.toArray(new MessageProtocolKeyTracker.Tuple[tuples.size()]);
    }

    @Override
    void write(DataOutput output, Protocol protocol) throws IOException
    {
    	output.writeInt(protocolKeyTuples.length);
    	for (MessageProtocolKeyTracker.Tuple tuple : protocolKeyTuples)
    	{
    		output.writeUTF(tuple.getMeKey());
    		output.writeUTF(tuple.getHash());
    	}
    }
}
