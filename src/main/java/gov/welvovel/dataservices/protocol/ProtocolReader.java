/*
 * Turns bytes from the channel into Command objects. readCommand reads a one-byte type, makes the
 * matching empty command via makeCommand, reads a four-byte body length and buffers that many
 * bytes, then lets the command parse itself from the buffer and reports the read to the Protocol.
 * The nested variant parses a command in place from a stream the caller supplies, with no length
 * prefix. The registry, the sorted-fields cache and the server flag are handed only to the command
 * types that take them in their constructors. The input buffer is instance state reused by every
 * top-level read.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.registry.IDataStructureRegistry;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.apache.log4j.Logger;

class ProtocolReader 
{
    private static Logger logger = Logger.getLogger(ProtocolReader.class);
    
    /**
     * Scratch space for command bodies, kept across calls. It only grows, doubling up to the
     * largest body seen, and is never shrunk.
     */
    private byte[] inputBuffer;
    private Protocol protocol;
    private DataInput input;
    private IDataStructureRegistry  registry;
    private StructureSortedFieldsCache cache;
    /**
     * Tells which side this reader is on; it is forwarded to DataMessageCommand and
     * PropertyMessageCommand only.
     */
    private boolean server;
    
    //=========================================================================
    // Constructors (Package Visibility)
    
    ProtocolReader(Protocol protocol, DataInput input, IDataStructureRegistry registry, StructureSortedFieldsCache cache, boolean server)
    {
        inputBuffer = new byte[1024]; // start with a 1k buffer
        
        if (null == protocol)
        {
            throw new IllegalArgumentException("Parameter 'protocol' may not be null");
        }
      
        if (null == input)
        {
            throw new IllegalArgumentException("Parameter 'input' may not be null");
        }
        
        if (null == registry)
        {
            throw new IllegalArgumentException("Parameter 'registry' may not be null");
        }
        
        if (null == cache)
        {
            throw new IllegalArgumentException("Parameter 'cache' may not be null");
        }
        
        this.protocol = protocol;
        this.input = input;
        this.registry = registry;
        this.cache = cache;
        this.server = server;
    }

    //=========================================================================
    // Public Methods
    
    public Command readCommand() throws IOException
    {
        
        
        if(logger.isTraceEnabled())
        {
            logger.trace("Blocking on read of command byte");
        }
        // An end of stream here surfaces as the EOFException that DataInput.readByte throws.
        byte type = input.readByte();
        
        // Look up the command header
        Command command = makeCommand(type);
        
        // Read the number of bytes this command is made of, so that in the
        // case of parsing errors, we can throw out the command and not lose
        // our synchronization of the channel
        int cmdByteCount = input.readInt();
        // A negative count would break the buffering loop, so it fails the read.
        if (cmdByteCount < 0)
        {
            throw new IOException("Invalid command byte count: " + cmdByteCount);
        }
        
        // Now read and parse the command data, growing the buffer only as
        // the command bytes actually arrive
        int bytesRead = 0;
        while (bytesRead < cmdByteCount)
        {
            // Grow only when the buffer is full, so allocation follows the bytes that have
            // arrived; the long multiply keeps the doubling from overflowing.
            if (bytesRead == inputBuffer.length)
            {
                int newLength = (int) Math.min((long) inputBuffer.length * 2, cmdByteCount);
                inputBuffer = Arrays.copyOf(inputBuffer, newLength);
            }
            // Read up to the smaller of the body end and the buffer end. For a 3000-byte body and
            // a 1024-byte buffer this reads 1024 bytes, grows to 2048 and reads 1024 more, then
            // grows to min(4096, 3000) = 3000 and reads the last 952.
            int chunk = Math.min(cmdByteCount, inputBuffer.length) - bytesRead;
            // readFully blocks until the whole chunk arrives or throws EOFException.
            input.readFully(inputBuffer, bytesRead, chunk);
            bytesRead += chunk;
        }
        // The command parses from memory, so a parse error throws after the channel has already
        // moved past all cmdByteCount bytes.
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(inputBuffer));
        command.read(dis, protocol);
        // The 5 equals the header bytes consumed above: one type byte plus the four-byte count.
        protocol.recordCommandRead(command, 5, cmdByteCount);
        
        return command;
    }
    
    /**
     * Reads a command embedded in another command's data. The type byte comes straight from the
     * given stream and the command reads its fields from that same stream, so the caller's
     * position advances past exactly what the command consumes. No body length is known, so
     * nothing is reported to protocol.recordCommandRead.
     */
    public Command readCommand(DataInput input) throws IOException
    {
        // Look up the command header
        byte type = input.readByte();
        Command command = makeCommand(type);

        command.read(input, protocol);
        
        if (logger.isDebugEnabled())
        {
            logger.debug("Read " + command.getCommandType() + " NESTED command (unknown length)");
        }
        
        return command;         
    }
    
    /**
     * Maps a type byte to a new, empty command ready for read; CommandType.getCommandType does the
     * byte-to-enum lookup.
     */
    private Command makeCommand(byte type) throws UnsupportedCommandTypeException
    {
        Command command = null;
        
        // Look up the command header and create the command instance
        switch (CommandType.getCommandType(type))
        {
            case OK:
                command = new OkCommand();
                
                break;
                
            case OK_WITH_RETURN:
                command = new OkWithReturnCommand();
                
                break;
                
            case MESSAGE_OK:
                command = new MessageOkCommand();
                
                break;
                
            case MESSAGE_ERROR:
                command = new MessageErrorCommand();
                
                break;
                
            case BATCH_MESSAGE_RESPONSE:
                command = new BatchMessageResponseCommand();
                
                break;
                
            case LOGIN:
                command = new LoginCommand();
                
                break;
                
            case LOGOUT:
                command = new LogoutCommand();
                
                break;
                
            case CHANNELS:
                command = new ChannelsCommand();
                
                break;
                
            case SELECT:
                command = new SelectCommand();
                
                break;
                
            case CHANNEL:
                command = new ChannelCommand();
                
                break;
            
            case BACKFILL:
                command = new BackfillCommand();
                
                break;
            
            case REDIRECT:
                command = new RedirectCommand();
                
                break;

            // Definition and structure commands share this reader's sorted-fields cache.
            case DEFINITION:
                command = new DefinitionCommand(cache);
                
                break;
                
            case DEFINITION_RESPONSE:
                command = new DefinitionResponseCommand();
                
                break;
                
            case STRUCTURE:
                command = new StructureCommand(cache);
                
                break;
                
            case DATA_MESSAGE:
                // Needs the registry, the cache and the server flag; BatchDataMessageCommand below
                // gets the registry and cache but not the flag.
                command = new DataMessageCommand(registry, cache, server);
                
                break;
                
            case BATCH_DATA_MESSAGE:
                command = new BatchDataMessageCommand(registry, cache);
                break;
                
            case PRIORITY:
                command = new PriorityCommand();
                break;

            case PROPERTY_MESSAGE:
                command = new PropertyMessageCommand(registry, cache, server);
                break;
                
            case KEEP_ALIVE:
                command = new KeepAliveCommand();
                
                break;
                
            case ERROR:
                command = new ErrorCommand();
                
                break;
                
            case CUSTOM:
                command = new CustomCommandEnvelope();
                
                break;
    
            case PEER_ADDRESSED:
                command = new PeerAddressedCommand();
                
                break;
                
            case PEER_NOTIFICATION:
                command = new PeerNotificationCommand();
                
                break;
                
            case BLOCK:
                command = new BlockCommand();
                
                break;
                
            case DELETE_MO:
                command = new DeleteMapObjectCommand();
                
                break;
                
            case STARTUP_COMPLETE:
                command = new StartupCompleteCommand();
                
                break;

            case ME_STATE:
                command = new MapEntityStateCommand();
                break;

            case MO_STATE:
                command = new MapObjectStateCommand();
                break;

            case SYNC:
                command = new SyncCommand();
                break;
                
            case ME_STATE_REQUEST:
                command = new MapEntityStateRequestCommand();
                break;

            case MO_STATE_REQUEST:
                command = new MapObjectStateRequestCommand();
                break;
           
            case PROTOCOL_KEY_MANIFEST_REQUEST:
            	command = new RequestProtocolKeyManifestCommand();
            	break;
            	
            case PROTOCOL_KEY_MANIFEST:
            	command = new ProtocolKeyManifestCommand();
            	break;
            	
            case PING:
            	command = new PingCommand();
            	break;
             
            case RPC:
                command = new RPCCommand();
                break;
                
            case FILE:
                command = new FileCommand();
                break;
                
            case NETWORK_INFO:
                command = new NetworkInfoCommand();
                break;
               
            // An unmatched type is logged. With assertions enabled the assert throws
            // AssertionError; otherwise null is returned to the caller.
            default:
                logger.error("Unsupported command type read from channel: type=" + type);
                assert false : "Unhandled command type: " + type;
            
                break;
        }
        
        return command;
    }

}
