package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.dataservices.ChannelDescriptor;
import gov.welvovel.api.dataservices.DataServicesSyncOption;
import gov.welvovel.api.dataservices.ICustomCommand;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.registry.IDataStructureRegistry;
import gov.welvovel.dataservices.channels.BackfillGap;
import gov.welvovel.dataservices.channels.ChannelDefinition;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Manages serializing and deserializing commands, along
 * with synchronizing command reading and checks for keep alive.
 *
 */
public class Protocol {

    /**
     * Both sides must match this magic string and the version exactly, or the handshake is
     * refused. Any change to the wire layout needs a new version.
     */
    private static final String HANDSHAKE = "TRDS";
    private static final byte PROTOCOL_VERSION = 17;

    private static final Command OK_COMMAND = new OkCommand();
    private static final Command LOGOUT_COMMAND = new LogoutCommand();
    private static final Command KEEP_ALIVE_COMMAND = new KeepAliveCommand();
    
    private static final Logger logger = Logger.getLogger(Protocol.class);

    /**
     * Wait limit for an acknowledgment, in ms (one minute). KEEP_ALIVE is the idle interval before
     * and between keep alives (5 s).
     */
    private static final long TIMEOUT = 60000;

    private static final long KEEP_ALIVE = 5000;
    
    private KeepAliveTimerTask keepAliveTask;

    /**
     * Set only by readServerHandshake; it stays 0 on the side that writes the handshake.
     */
    private long serverClockSkew;
    
    private Runnable threadCleanupCallback;

    /**
     * One shared buffer, used only while holding writeLock.
     */
    private final ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream(1024);
    private final IDataStructureRegistry registry;

    /**
     * Map of all custom commands that may be encountered
     */
    private Map<String, ICustomCommand> customCommands;

    private StructureSortedFieldsCache cache = new StructureSortedFieldsCache();

    /**
     * Capacity 1: the reader thread blocks on put until the consumer takes the previous item, so
     * each queue holds at most one unconsumed command or exception.
     */
    private BlockingQueue<Object> acknowledge = new ArrayBlockingQueue<Object>(1);
    private BlockingQueue<Object> normal = new ArrayBlockingQueue<Object>(1);

    private DataInput input;
    private DataOutputStream output;

    private final Object writeLock = new Object();

    private ProtocolReader reader;
    private ReaderThread thread = new ReaderThread();
    private boolean server;
    private Timer timer = new Timer("Data services protocol keep alive", true);
    /**
     * Checked by the reader, timer and caller threads; shutdown clears it.
     */
    private volatile boolean running = true; // Accessed by 1-2 threads
    private final MessageProtocolKeyTracker protocolKeyTracker = new MessageProtocolKeyTracker();

    /**
     * totalBytesSent is updated under writeLock; totalBytesReceived is updated by the handshake
     * and reader path. Neither getter synchronizes.
     */
    private long totalBytesSent = 0;
    private long totalBytesReceived = 0;

    public MessageProtocolKeyTracker getProtocolKeyTracker() {

        return protocolKeyTracker;
    }
    
    public IDataStructureRegistry getRegistry()
    {
    	return registry;
    }

    /**
     * Adds a custom command instance to the protocol. A command
     * with the same identifier that was added before is replaced.
     * @param command The custom command to add
     */
    public void registerCustomCommand(ICustomCommand command) {

        // The map is a plain HashMap, so a command registered under an existing identifier
        // replaces the earlier one.
        customCommands.put(command.getCommandIdentifier(), command);
    }

    public void registerCustomCommand(Collection<ICustomCommand> commands)
    {
        for(ICustomCommand command : commands)
        {
            registerCustomCommand(command);
        }
    }

    Map<String, ICustomCommand> getCustomCommands() {

        return customCommands;
    }

    /**
     * Creates a protocol instance for one end of a connection
     * @param idString String identifying the connection, lends to
     * a speaking thread name
     * @param inputStream The underlying input stream from socket or server channel
     * @param outputStream The underlying output stream from socket or server channel
     * @param registry Data structure registry used for deserialization
     * @param server True if this is the server side
     */
    public Protocol(String idString, InputStream inputStream, OutputStream outputStream,IDataStructureRegistry registry, boolean server) {

        if (idString != null) thread.setName(idString + " reader");
        customCommands = new HashMap<String, ICustomCommand>();
        this.server = server;
        
        input = new DataInputStream(inputStream);
        output = new DataOutputStream(outputStream);
        this.registry = registry;
        reader = new ProtocolReader(this, input, this.registry,cache, this.server);
    }

    /**
     * Ensures the reader thread is not running.
     * @throws IllegalStateException if the thread is running
     */
    private void checkThreadNotAlive() {

        if (thread.isAlive()) throw new IllegalStateException("Protocol thread already started");
    }

    /**
     * Parses a read object, determines whether it is an exception,
     * and if not returns it as a casted Command.
     * @param object An object potentially representing an exception
     * @return The object as a command
     * @throws IOException When the object represents an I/O exception
     * @throws CommandReaderException When a read exception was thrown by the reader
     */
    private Command getCommand(Object object) throws IOException, CommandReaderException {

        // The queues hold either a Command or an exception queued by putException, so callers get
        // the reader's failure as a throw.
        if (object instanceof IOException) throw (IOException)object;
        else if (object instanceof CommandReaderException) throw (CommandReaderException)object;

        return (Command)object;
    }

    /**
     * Inserts an exceptions into the command queues when the reader thread
     * encounters a problem.
     * @param exception The exception that occurred
     */
    private void putException(Exception exception) {

        // acknowledge gets the exception only if it has room. normal is retried after interrupts
        // and after each 5 s wait while it is full, until the exception is queued or running ends.
        acknowledge.offer(exception);

        while (running) {

            try {

                if (normal.offer(exception, 5, TimeUnit.SECONDS)) break;
            }

            catch (InterruptedException exc) {

                continue;
            }
        }
    }

    /**
     * Writes a command to the client or server
     * @param command The command to write
     * @throws IOException When an I/O exception occurs during write
     */
    public void writeCommand(Command command) throws IOException {
        
        CommandType type = command.getCommandType();
        boolean keepAlive = (type != CommandType.KEEP_ALIVE); // If this is not a keep alive command, reset the keep alive timer after write
        
        // Checked before taking the lock, so a rejected command throws before any byte is written.
        command.check(server);

        synchronized (writeLock) {
            
            // After shutdown, writes return without sending anything and without an error.
            if (running) {

                // Keep-alive writes from the timer never cancel or replace the task, so the
                // repeating schedule keeps running between ordinary commands.
                if (keepAlive && keepAliveTask != null) keepAliveTask.cancel(); // Cancel and recreate the keep alive task (this timer kicks in 5 seconds after last command)
                outputBuffer.reset(); // Reset the buffer so it has no data from previous writes
            
                DataOutputStream dos = new DataOutputStream(outputBuffer); // DataOutputStream to wrap the byte array output stream, allows using built in write methods
                
                command.write(dos, this); // Serialize this command (identifier is extra)
                dos.flush(); // Flush the data output stream, ensuring everything is written to outputBuffer
            
                int cmdByteCount = outputBuffer.size(); // Get byte count
            
                // Frame: 1-byte type ordinal, 4-byte body length, then the body. The body is
                // buffered first so its length is known before anything goes out.
                output.writeByte(type.ordinal()); // Write command type
                output.writeInt(cmdByteCount); // Write command size in bytes
                outputBuffer.writeTo(output); // Write the buffer
                output.flush(); // Flush the data output stream, ensuring everything is written
                
                // For example, a 10-byte body counts as 1 + 4 + 10 = 15 bytes.
                int bytesSent = 1 + 4 + cmdByteCount;
                totalBytesSent += bytesSent;
                
                if (logger.isDebugEnabled()) logger.debug("Wrote " + type + " command (" + bytesSent + " bytes) + total=" + totalBytesSent);
                
                if (keepAlive) {
                    
                    keepAliveTask = new KeepAliveTimerTask();
                    // The first keep alive fires 5 s after this write, then every 5 s until
                    // another ordinary command replaces the task.
                    timer.schedule(keepAliveTask, KEEP_ALIVE, KEEP_ALIVE); // Schedule a new task at this repeating rate
                }
            }
        }
    }

    /**
     * Waits for an acknowledgment command from the client or server (synchronous).
     * Times out if the command is not received within one minute.
     * @return The acknowledgment command sent in response
     * @throws IOException When an acknowledgment timeout or other I/O error occurs.
     */
    public Command readAcknowledgeCommand() throws IOException {

        while (running) {

            try {
                
                Command command = getCommand(acknowledge.poll(TIMEOUT, TimeUnit.MILLISECONDS)); // Timeout if the command not received in a minute
                if (command == null) throw new AcknowledgeTimeoutException(TIMEOUT);
                return command;
            }

            catch (CommandReaderException exception) {

                // Reader failures become an IOException here, whereas readNormalCommand passes
                // CommandReaderException through.
                throw new IOException("Failed to read acknolwedge command", exception);
            }

            catch (InterruptedException exception) {
                // An interrupt restarts the full one-minute wait; only a cleared running flag ends
                // the loop.
                continue;
            }
        }

        throw new ShutdownException();
    }

    /**
     * Blocks until a normal command has been read.
     * @return The next command
     * @throws CommandReaderException When the reader failed to read the next command
     * @throws IOException When an I/O error occurred while reading
     */
    public Command readNormalCommand() throws IOException, CommandReaderException {

        while (running) {

            try {

                // Waits in KEEP_ALIVE intervals so running is rechecked even without an interrupt.
                Object object = normal.poll(KEEP_ALIVE, TimeUnit.MILLISECONDS);
                if (object != null) return getCommand(object);
            }

            catch (InterruptedException exception) {
                continue;
            }
        }

        throw new ShutdownException();
    }

    /**
     * Read and start the server handshake command protocol
     * Should be done prior to writing any commands
     * @throws IOException When the handshake cannot be performed
     */
    public void readServerHandshake() throws IOException {

        checkThreadNotAlive();
        byte[] handshakeAsBytes = HANDSHAKE.getBytes();
        byte[] handshake = new byte[handshakeAsBytes.length];
        input.readFully(handshake);

        byte version = input.readByte();
        // 4 magic bytes plus 1 version byte gives 5; the 8-byte clock that follows is not added to
        // the total.
        int length = handshake.length + 1;
        totalBytesReceived += length;

        if (logger.isDebugEnabled()) logger.debug("Read handshake (" + length + " bytes), protocol version: " + version);

        // Magic and version are checked before the clock is read, so a mismatched peer's remaining
        // bytes are left unread.
        if (!Arrays.equals(handshake, handshakeAsBytes) || version != PROTOCOL_VERSION) throw new UnsupportedHandshakeException(handshake, version);
        
        long serverClock = input.readLong();
        // Positive means the server clock is ahead, e.g. server 10,100 ms and local 10,000 ms
        // gives +100.
        serverClockSkew = serverClock - System.currentTimeMillis();
        if (logger.isDebugEnabled()) logger.debug("Server clock skew: " + serverClockSkew);

        // The reader starts only after the handshake, so it never consumes handshake bytes as a
        // command frame.
        thread.start(); // Start the reader thread
    }

    /**
     * Disconnects from remote endpoint
     */
    public void shutdown() {

        // Cleared before the interrupt so the reader's retry loops see it and exit rather than
        // continue.
        running = false;
        thread.interrupt(); // Stop reader thread if we are waiting for a new command

        synchronized (writeLock) {

            // running is already false, so no write under this lock can schedule a task on the
            // cancelled timer.
            if (timer != null) timer.cancel();
        }

        // Other code must close the underlying socket or server socket channel
    }

    /**
     * Sets the runnable to run at the end of the reader thread,
     * used for allowing data to be persisted prior to thread termination.
     * @param threadCleanupCallback The runnable to perform during the final cleanup
     */
    public void setThreadCleanupCallback(Runnable threadCleanupCallback) {
        
        this.threadCleanupCallback = threadCleanupCallback;
    }

    /**
     * Writes a command indicating that everything is okay
     * @throws IOException
     */
    public void writeOkCommand() throws IOException {

        writeCommand(OK_COMMAND);
    }
    
    public void writeOkCommand(int returnCode) throws IOException {

        writeCommand(new OkWithReturnCommand(returnCode));
    }

    public void writeMessageOkCommand(int rdmId, int sequenceNumber) throws IOException {
        
        writeCommand(new MessageOkCommand(rdmId, sequenceNumber));
    }
    
    public void writeMessageErrorCommand(int rdmId, String errorMsg) throws IOException {
        
        writeCommand(new MessageErrorCommand(rdmId, errorMsg));
    }

    public void writeLoginCommand(String user,String token, UUID sessionID, String deviceName) throws IOException {

        writeCommand(new LoginCommand(user,token,sessionID,deviceName));
    }

    /**
     * Writes a logout command
     * @throws IOException
     */
    public void writeLogoutCommand() throws IOException {

        writeCommand(LOGOUT_COMMAND);
    }

    public void writeChannelsCommand(List<ChannelDescriptor> channels) throws IOException {
        if(channels == null)
        {
            logger.warn("Sending ChannelsCommand with null channels",new RuntimeException("Stack"));
        }
        writeCommand(new ChannelsCommand(channels));
    }

    /**
     * Writes a select command with the specified channel id
     * @param channel The channel id to select
     * @throws IOException When an I/O exception occurs
     */
    public void writeSelectCommand(int channel) throws IOException {

        writeCommand(new SelectCommand(channel));
    }

    public void writeSyncCommand(DataServicesSyncOption sync) throws IOException {

        writeCommand(new SyncCommand(sync));
    }

    public void writeChannelCommand(int channel, ChannelDefinition definition) throws IOException {

        writeCommand(new ChannelCommand(channel, definition));
    }

    public void writeBackfillCommand(int channel, List<BackfillGap> gaps) throws IOException {

        writeCommand(new BackfillCommand(channel, gaps));
    }

    public void writeRedirectCommand(int channel, InetSocketAddress address,String token) throws IOException {

        writeCommand(new RedirectCommand(channel, address,token));
    }

    public void writeDefinitionCommand(IMapEntity definition) throws IOException {

        writeCommand(new DefinitionCommand(definition, cache,server));
    }

    public void writeDataMessageCommand(IRaptorDataMessage message)
            throws IOException {

        writeCommand(new DataMessageCommand(message, registry, cache));

    }

    public void writeDataMessageCommand(int sequence,IRaptorDataMessage message)
            throws IOException {

        writeCommand(new DataMessageCommand(sequence, message, registry, cache));

    }

    public void writeDeletedDataMessageCommand(int sequence, IRaptorDataMessage message) throws IOException {

        DataMessageCommand dmc = new DataMessageCommand(sequence, message, registry, cache);
        dmc.setMapObjectDeleted(true);
        writeCommand(dmc);
    }

    public void writeBatchDataMessageCommand(List<MessageSequenceHolder> batch)
    throws IOException {
        writeCommand(new BatchDataMessageCommand(batch,registry,cache));
    }
    
    public void writeBatchMessageResponseCommand(List<DataMessageResponseHolder> responses) throws IOException {
        
        writeCommand(new BatchMessageResponseCommand(responses));
    }

    public void writePropertyMessageCommand(IRaptorPropertyMessage message,boolean stateRPM) throws IOException
    {
        PropertyMessageCommand messageCommand = new PropertyMessageCommand(message, registry, cache);
        messageCommand.setStateRPM(stateRPM);
        // The location is taken from the map object at the moment of sending.
        messageCommand.setLocation(message.getMapObjectProxy().getMapObject().getLocation());
        writeCommand(messageCommand);
    }

    public void writeErrorCommand(String message) throws IOException {

        writeCommand(new ErrorCommand(message));
    }

    public void writeCustomCommand(ICustomCommand command) throws IOException {

        writeCommand(new CustomCommandEnvelope(command));
    }

    public boolean isServer() {
        return server;
    }

    /**
     * Writes the server handshake command protocol
     * Should be done prior to writing any commands
     * @throws IOException When the handshake cannot be performed
     */
    public void writeServerHandshake() throws IOException {

        checkThreadNotAlive(); // Ensure the thread is not running, otherwise handshake may be on normal input stream

        output.writeBytes(HANDSHAKE); // Write handshake MAGIC string
        output.writeByte(PROTOCOL_VERSION); // Write protocol version
        // The sender's clock, which readServerHandshake on the other side uses to compute the
        // skew.
        output.writeLong(System.currentTimeMillis());
        output.flush();
        
        // 4 magic bytes + 1 version byte + 8 clock bytes = 13.
        int length = HANDSHAKE.getBytes().length + 1 + 8;
        totalBytesSent += length;
        
        if (logger.isDebugEnabled()) logger.debug("Wrote handshake (" + length + " bytes), protocol version: " + PROTOCOL_VERSION);

        // Started only after the handshake bytes are flushed, as on the reading side.
        thread.start(); // Start reader thread afterwards
    }

    ProtocolReader getReader() {

        return reader;
    }
    
    void recordCommandRead(Command command, int overhead, int byteCount) {
        
        // overhead is the framing bytes counted by the caller, added to the body size.
        int cmdByteCount = overhead + byteCount;
        totalBytesReceived += cmdByteCount;
        if (logger.isDebugEnabled()) logger.debug("Read " + command.getCommandType() + " command (" + cmdByteCount + " bytes)" + " total=" + totalBytesReceived);
    }
    
    public long getTotalSentBytes() {
        
        return totalBytesSent;
    }
    
    public long getTotalReceivedBytes() {
        
        return totalBytesReceived;
    }
    
    public long getServerClockSkew() {
        
        return serverClockSkew;
    }

    /**
     * Task that executes every keep alive period of time (5 seconds) if no
     * commands have been sent. The task is canceled and rescheduled by another command
     * that is written with the keep alive timer running on it.
     *
     */
    private class KeepAliveTimerTask extends TimerTask {

        @Override
        public void run() {

        	try {
        		
        		// Runs on the timer thread and goes through writeLock like any other write.
        		writeCommand(KEEP_ALIVE_COMMAND);
        	}
        	
        	catch (IOException exception) {

        	    // A failed keep alive stops all further keep alives and passes the error to
        	    // threads waiting on the queues.
        	    timer.cancel();
                putException(exception);
            }
        }
    }

    /**
     * Thread to read incoming commands and place them on the correct
     * queues, alerting threads that are waiting for specific commands.
     *
     */
    private class ReaderThread extends Thread {

        /**
         * Base constructor, creates a named daemon thread
         */
        public ReaderThread() {

            super("Data services protocol reader");
            // Daemon, so an open connection does not keep the JVM running.
            setDaemon(true);
        }

        @Override
        public void run() {

            try {

                while (running) {

                    Command command = reader.readCommand();
                    
                    // Keep alives are consumed here and never reach either queue.
                    if (command.getCommandType() == CommandType.KEEP_ALIVE) { // No need to dispatch a keep alive command to anyone, so continue
                    
                        continue;
                    }
                    
                    while (running) {

                        try {

                            // AAckCommand instances go to the acknowledge queue for
                            // readAcknowledgeCommand; everything else goes to normal.
                            if (command instanceof AAckCommand) acknowledge.put(command);
                            else normal.put(command);

                            break;
                        }

                        catch (InterruptedException e) {

                            continue; // We should exit loop only if running becomes false
                        }
                    }
                }
            }

            catch (IOException exception) {

                // Here we receive java.net.SocketException: Socket closed, as an IOException (expected error)
                putException(exception);
            }

            catch (Exception exception) {

                // Non-I/O failures are wrapped so getCommand can rethrow them as
                // CommandReaderException.
                putException(new CommandReaderException(exception));
            } 
            
            finally {
                
                // Runs on the reader thread however the loop ends, including after shutdown.
                if (threadCleanupCallback != null) threadCleanupCallback.run(); // Allow any cleanup code to execute
            }
        }
    }
}
