/*
 * Carries one int channel number as a SELECT command, written and read as four bytes.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SelectCommand extends Command 
{
    /**
     * Stays 0 after the reading constructor until read sets it.
     */
    private int channel;
    
    SelectCommand()
    {
        super(CommandType.SELECT);
    }
    
    SelectCommand(int channel)
    {
        this();
        
        this.channel = channel;
    }
    
    //=========================================================================
    // Class Methods
    
    public int getChannel() { return channel; }
    
    //=========================================================================
    // Inherited Methods (Command)
    
    @Override
    void read(DataInput input, Protocol protocol) throws IOException 
    {
        // Consumes exactly the four bytes that write produced.
        channel = input.readInt();
    }

    @Override
    void write(DataOutput output, Protocol protocol) throws IOException 
    {
        output.writeInt(channel);
    }
}
