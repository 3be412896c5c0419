/*
 * Carries a channel number, a socket address and a token string as a REDIRECT command, written and
 * read in that order.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.net.InetSocketAddress;

public class RedirectCommand extends Command 
{
    private int channel;
    private InetSocketAddress address;
    private String token;
    
    RedirectCommand()
    {
        super(CommandType.REDIRECT);
    }
    
    RedirectCommand(int channel, InetSocketAddress address, String token)
    {
        this();
        
        this.channel = channel;
        this.address = address;
        this.token = token;
    }
    
    //=========================================================================
    // Class Methods
    
    public int getChannel() { return channel; }
    
    public InetSocketAddress getAddress() { return address; }
    
    public String getToken() { return token; }
    
    //=========================================================================
    // Inherited Methods (Command)

    @Override
    void read(DataInput input, Protocol protocol) throws IOException 
    {
        channel = input.readInt();
        // The port was written as a short and is read unsigned, so 65535 goes out as 0xFFFF and
        // comes back as 65535 rather than -1. The host string may be a literal address or a name,
        // and InetSocketAddress tries to resolve a name.
        address = new InetSocketAddress(input.readUTF(), input.readUnsignedShort());
        token = input.readUTF();
    }

    @Override
    void write(DataOutput output, Protocol protocol) throws IOException 
    {
        output.writeInt(channel);
        // Resolved addresses are sent as a literal IP string and unresolved ones by host name.
        output.writeUTF(address.isUnresolved() ? address.getHostName() : address.getAddress().getHostAddress());
        output.writeShort(address.getPort());
        output.writeUTF(token);
    }
}
