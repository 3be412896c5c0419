/*
 * Sends one RPC call as an RPC command. write serialises a caller-supplied IRPCCall as source
 * endpoint, destination endpoint, a reference UUID, the call timestamp, a protocol string and a
 * length-prefixed payload, and read parses the same fields in the same order into this object's
 * getters. Each endpoint is tagged with a short code so readEndPoint knows which fields follow.
 * The constructor taking a call is for writing, while the no-argument one leaves every field to be
 * filled by read; read never sets call and write never uses the parsed fields.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.rpc.IRPCCall;
import gov.welvovel.api.rpc.IRPCEndPoint;
import gov.welvovel.api.rpc.RPCEndPoint;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public class RPCCommand extends Command
{

    /**
     * Wire tags for endpoint layouts, written as two-byte shorts. writeEndPoint and readEndPoint
     * must agree on the field order for each tag.
     */
    private static final short UNICAST_UUID_KEY = 0;
    private static final short BROADCAST_UUID = 1;
    private static final short BROADCAST_UUID_FAMILY_TYPE = 2;
    private static final short BROADCAST_KEY = 3;
    private static final short BROADCAST_FAMILY_TYPE = 4;
    private static final short MULTICAST = 5;
    private static final short ANONYMOUS = 6;
    
    private IRPCCall call;
    private long callTimestamp;
    private IRPCEndPoint destination;
    private byte[] payload;
    private String protocol;
    /**
     * Local clock at the moment read ran, not a value from the wire.
     */
    private long receiveTimestamp;
    private UUID referenceUUID = null;
    private IRPCEndPoint source;
    
    /** Constructor for reading (see {@link Command#read(DataInput, Protocol)}) */
    public RPCCommand()
    {
        super(CommandType.RPC);
    }
    
    /** Constructor for writing (see {@link Command#write(DataOutput, Protocol)}) */
    public RPCCommand(IRPCCall call)
    {
        this();
        this.call = call;
    }
    
    //===============================================
    // Class Methods
    
    public long getCallTimestamp()
    {
        return callTimestamp;
    }
    
    public IRPCEndPoint getDestination()
    {
        return destination;
    }
    
    public byte[] getPayload()
    {
        return payload;
    }
    
    public String getProtocol()
    {
        return protocol;
    }
    
    public long getReceiveTimestamp()
    {
        return receiveTimestamp;
    }
    
    public UUID getReferenceUUID()
    {
        return referenceUUID;
    }
    
    public IRPCEndPoint getSource()
    {
        return source;
    }
    
    //===============================================
    // Inherited Methods (Command)

    @Override
    void read(DataInput input, Protocol protocol) throws IOException
    {
        // Source then destination, the order write uses.
        source = readEndPoint(input);
        destination = readEndPoint(input);
        
        long msb = input.readLong();
        long lsb = input.readLong();
        // A reference UUID of all zero bits means none was sent
        if (msb != 0 || lsb != 0)
        {
            referenceUUID = new UUID(msb, lsb);
        }
        
        callTimestamp = input.readLong();
        receiveTimestamp = System.currentTimeMillis();
        // this.protocol is needed because the parameter named protocol hides the field.
        this.protocol = input.readUTF();
        // The four-byte length comes first on the wire and is read before readPayload runs,
        // because Java evaluates the argument before the call.
        payload = readPayload(input, input.readInt());
    }
    
    /**
     * Reads exactly length bytes, growing the array by doubling from at most 1024 as bytes arrive,
     * so the final array's length equals length. For 3000 it reads 1024 bytes, grows to 2048 and
     * reads 1024 more, then grows to min(4096, 3000) = 3000 and reads 952. Length 0 yields an
     * empty array; a negative length fails.
     */
    private static byte[] readPayload(DataInput input, int length) throws IOException
    {
        if (length < 0)
        {
            throw new IOException("Invalid payload length: " + length);
        }
        byte[] data = new byte[Math.min(length, 1024)];
        int bytesRead = 0;
        while (bytesRead < length)
        {
            if (bytesRead == data.length)
            {
                data = Arrays.copyOf(data, (int) Math.min((long) data.length * 2, length));
            }
            // Fills the array to its current end; readFully throws EOFException if the stream ends
            // first.
            input.readFully(data, bytesRead, data.length - bytesRead);
            bytesRead = data.length;
        }
        return data;
    }
    
    @Override
    void write(DataOutput output, Protocol protocol) throws IOException
    {
        writeEndPoint(call.getSource(), output);
        writeEndPoint(call.getDestination(), output);
        
        // The conversation: the call answered, or else the call itself, for its replies to refer to
        UUID referenceUUID = call.getReferenceUUID() != null ? call.getReferenceUUID() : call.getUUID();
        // If both are null, sixteen zero bytes go out and the reader leaves its reference UUID
        // null.
        if (referenceUUID != null)
        {
            output.writeLong(referenceUUID.getMostSignificantBits());
            output.writeLong(referenceUUID.getLeastSignificantBits());
        }
        else
        {
            output.writeLong(0);
            output.writeLong(0);
        }
        
        output.writeLong(call.getCallTimestamp());
        output.writeUTF(call.getProtocol());
        byte[] payload = call.getPayload();
        // The call must supply a payload; this length prefix is the count readPayload consumes.
        output.writeInt(payload.length);
        output.write(payload);
    }
    
    /**
     * Reads the tag and then the fields that tag's layout carries. Anonymous has none and
     * multicast has an address string. Broadcast key and family/type have a reply flag before
     * their strings. The three UUID forms have sixteen UUID bytes and a reply flag before their
     * strings.
     */
    private IRPCEndPoint readEndPoint(DataInput input) throws IOException
    {
        IRPCEndPoint endPoint;
        
        short transmissionType = input.readShort();
        if (ANONYMOUS == transmissionType)
        {
            endPoint = EndPoint.makeAnonymous();
        }
        else if (MULTICAST == transmissionType)
        {
            String multicastAddress = input.readUTF();
            endPoint = EndPoint.makeMulticast(multicastAddress);
        }
        else if (BROADCAST_FAMILY_TYPE == transmissionType || BROADCAST_KEY == transmissionType)
        {
            boolean acceptsReply = input.readBoolean();
            if (BROADCAST_FAMILY_TYPE == transmissionType)
            {
                String family = input.readUTF();
                String type = input.readUTF();
                endPoint = EndPoint.makeBroadcastFamily(family, type, acceptsReply);
            }
            else // BROADCAST_KEY
            {
                String key = input.readUTF();
                endPoint = EndPoint.makeBroadcastKey(key, acceptsReply);
            }
        }
        else
        {
            // For any other tag the UUID and flag are read before the switch, so an unrecognised
            // tag throws IllegalStateException after consuming 17 more bytes.
            UUID uuid = new UUID(input.readLong(), input.readLong());
            boolean acceptsReply = input.readBoolean();
            switch (transmissionType)
            {
                case UNICAST_UUID_KEY:
                    String uuidKey = input.readUTF();
                    endPoint = EndPoint.makeUnicastUUIDKey(uuid, uuidKey, acceptsReply);
                    break;
                case BROADCAST_UUID:
                    endPoint = EndPoint.makeBroadcastUUID(uuid, acceptsReply);
                    break;
                case BROADCAST_UUID_FAMILY_TYPE:
                    String uuidFamily = input.readUTF();
                    String uuidType = input.readUTF();
                    endPoint = EndPoint.makeBroadcastUUIDFamily(uuid, uuidFamily, uuidType, acceptsReply);
                    break;
    
                default:
                    throw new IllegalStateException("Unrecognized transmission type detected: " + transmissionType);
            }
        }
        
        return endPoint;
    }
    
    /**
     * Picks the tag by testing the endpoint in a fixed order. Anonymous comes first, then a
     * multicast address, then no UUID (key if there is no family, otherwise family/type). After
     * that come UUID alone, UUID with family and type, and finally UUID with key. A UUID endpoint
     * with a unique key is always sent as UNICAST_UUID_KEY, and any family it has is not written.
     */
    private void writeEndPoint(IRPCEndPoint endPoint, DataOutput output) throws IOException
    {
        if (endPoint.isAnonymous())
        {
            output.writeShort(ANONYMOUS);
        }
        else
        if (endPoint.getMulticastAddress() != null)
        {
            output.writeShort(MULTICAST);
            output.writeUTF(endPoint.getMulticastAddress());
        }
        else
        if (endPoint.getUUID() == null)
        {
            // With no UUID and no family, the unique key identifies the broadcast target.
            if (endPoint.getFamily() == null)
            {
                output.writeShort(BROADCAST_KEY);
                output.writeBoolean(endPoint.acceptsReply());
                output.writeUTF(endPoint.getUniqueKey());
            }
            else
            {
                output.writeShort(BROADCAST_FAMILY_TYPE);
                output.writeBoolean(endPoint.acceptsReply());
                output.writeUTF(endPoint.getFamily());
                output.writeUTF(endPoint.getType());
            }
        }
        else
        if (endPoint.getFamily() == null && endPoint.getUniqueKey() == null)
        {
            output.writeShort(BROADCAST_UUID);
            output.writeLong(endPoint.getUUID().getMostSignificantBits());
            output.writeLong(endPoint.getUUID().getLeastSignificantBits());
            output.writeBoolean(endPoint.acceptsReply());
        }
        else
        if (endPoint.getUniqueKey() == null)
        {
            output.writeShort(BROADCAST_UUID_FAMILY_TYPE);
            output.writeLong(endPoint.getUUID().getMostSignificantBits());
            output.writeLong(endPoint.getUUID().getLeastSignificantBits());
            output.writeBoolean(endPoint.acceptsReply());
            output.writeUTF(endPoint.getFamily());
            output.writeUTF(endPoint.getType());
        }
        else
        {
            // The order written here (UUID, flag, key) is what the UNICAST_UUID_KEY case in
            // readEndPoint expects.
            output.writeShort(UNICAST_UUID_KEY);
            output.writeLong(endPoint.getUUID().getMostSignificantBits());
            output.writeLong(endPoint.getUUID().getLeastSignificantBits());
            output.writeBoolean(endPoint.acceptsReply());
            output.writeUTF(endPoint.getUniqueKey());
        }
    }
    

    

    /**
     * Factory for {@link IRPCEndPoint} instances created while reading some
     * variation of an endpoint from the network
     */
    private static final class EndPoint 
    {
        /** Creates an anonymous endpoint; equivalent to new RPCEndPoint() */
        static IRPCEndPoint makeAnonymous()
        {
            return new RPCEndPoint();
        }
        
        /** Creates a multicast endpoint; equivalent to new RPCEndPoint(String, true); */
        static IRPCEndPoint makeMulticast(String multicastAddress)
        {
            return new RPCEndPoint(multicastAddress, true);
        }
        
        /** Creates a broadcast endpoint using a unique key; new RPCEndPoint(key, false) with acceptsReply set */
        static IRPCEndPoint makeBroadcastKey(String key, boolean acceptsReply)
        {
            RPCEndPoint rpcEndPoint = new RPCEndPoint(key, false);
            // acceptsReply is set after construction because the constructor used here takes no
            // such argument.
            rpcEndPoint.setAcceptsReply(acceptsReply);
            return rpcEndPoint;
        }
        
        /** Creates a broadcast endpoint using family.type; new RPCEndPoint(family, type) with acceptsReply set */
        static IRPCEndPoint makeBroadcastFamily(String family, String type, boolean acceptsReply)
        {
            RPCEndPoint rpcEndPoint = new RPCEndPoint(family, type);
            rpcEndPoint.setAcceptsReply(acceptsReply);
            return rpcEndPoint;
        }
        
        /** Creates a broadcast endpoint using a UUID; new RPCEndPoint(uuid) with acceptsReply set */
        static IRPCEndPoint makeBroadcastUUID(UUID uuid, boolean acceptsReply)
        {
            RPCEndPoint rpcEndPoint = new RPCEndPoint(uuid);
            rpcEndPoint.setAcceptsReply(acceptsReply);
            return rpcEndPoint;
        }
        
        /** Creates a broadcast endpoint using a UUID.family.type; new RPCEndPoint(uuid, family, type) with acceptsReply set */
        static IRPCEndPoint makeBroadcastUUIDFamily(UUID uuid, String family, String type, boolean acceptsReply)
        {
            RPCEndPoint rpcEndPoint = new RPCEndPoint(uuid, family, type);
            rpcEndPoint.setAcceptsReply(acceptsReply);
            return rpcEndPoint;
        }
        
        /** Creates a unicast endpoint using a UUID and a unique key; new RPCEndPoint(uuid, key) with acceptsReply set */
        static IRPCEndPoint makeUnicastUUIDKey(UUID uuid, String key, boolean acceptsReply)
        {
            RPCEndPoint rpcEndPoint = new RPCEndPoint(uuid, key);
            rpcEndPoint.setAcceptsReply(acceptsReply);
            return rpcEndPoint;
        }
    }
}
