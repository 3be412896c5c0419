package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ProtocolKeyManifestCommand extends Command 
{
    private MessageProtocolKeyTracker.Tuple[] protocolKeyTuples;
    
    public ProtocolKeyManifestCommand()
    {
        super(CommandType.PROTOCOL_KEY_MANIFEST);
    }
    
    public ProtocolKeyManifestCommand(MessageProtocolKeyTracker.Tuple[] protocolKeyTuples)
    {
        super(CommandType.PROTOCOL_KEY_MANIFEST);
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
        protocolKeyTuples = new MessageProtocolKeyTracker.Tuple[ntuples];
        for (int i = 0; i < ntuples; i++)
        {
            protocolKeyTuples[i] = new MessageProtocolKeyTracker.Tuple(input.readUTF(), input.readUTF());
        }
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
