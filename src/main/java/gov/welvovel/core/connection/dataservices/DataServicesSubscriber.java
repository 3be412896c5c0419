/*
 * Runs one channel subscription as its own thread. Each connection attempt opens a socket, reads
 * the server handshake, logs in, selects the channel and sends the sync option, then reads and
 * handles commands one at a time until the link ends, reconnecting afterwards while running stays
 * true and the reconnect timeout allows. Outgoing traffic goes through a DataServicesPublisher
 * built anew on each connection, and backfill threads push stored messages up or fetch missed ones
 * down. The CHANNEL command must arrive before any command that uses channelDef. The
 * reconciliation maps and the sequence number filled during startup are read later when data and
 * state messages arrive.
 */
package gov.welvovel.core.connection.dataservices;

import gov.welvovel.Raptor;
import gov.welvovel.api.SafeNameFixingExecutor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.dataportal.IRaptorDataPortal;
import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.dataservices.ChannelDescriptor;
import gov.welvovel.api.dataservices.ChannelPeer;
import gov.welvovel.api.dataservices.ConnectionState;
import gov.welvovel.api.dataservices.DataServicesSyncOption;
import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.api.dataservices.ICommandReturnHandler;
import gov.welvovel.api.dataservices.IConnectionErrorHandler;
import gov.welvovel.api.dataservices.ICustomCommand;
import gov.welvovel.api.dataservices.ICustomCommandHandler;
import gov.welvovel.api.dataservices.IDataServicesChannelConnection;
import gov.welvovel.api.dataservices.IDataServicesChannelListener;
import gov.welvovel.api.dataservices.IDataServicesNetworkInfoListener;
import gov.welvovel.api.dataservices.NetworkNodeInfo;
import gov.welvovel.api.event.ResumeRPMGenerationEvent;
import gov.welvovel.api.event.SuppressRPMGenerationEvent;
import gov.welvovel.api.mapobject.IDeletedMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.IMapObjectPluginConfiguration;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorMessage;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorMessage;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.persist.IRDMPersist;
import gov.welvovel.api.persist.IRPMPersist;
import gov.welvovel.api.ping.IPingEvent;
import gov.welvovel.api.ping.PingEvent;
import gov.welvovel.api.registry.IMapObjectDefinitionRegistry;
import gov.welvovel.api.rpc.IRPCCall;
import gov.welvovel.api.rpc.RPCCall;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.commons.lang.ExceptionUtils;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.dataservices.channels.ChannelDefinition;
import gov.welvovel.dataservices.channels.MessageStats;
import gov.welvovel.dataservices.persist.MapObjectProxy;
import gov.welvovel.dataservices.protocol.AResponseCommand;
import gov.welvovel.dataservices.protocol.BatchDataMessageCommand;
import gov.welvovel.dataservices.protocol.BatchMessageResponseCommand;
import gov.welvovel.dataservices.protocol.BlockCommand;
import gov.welvovel.dataservices.protocol.ChannelCommand;
import gov.welvovel.dataservices.protocol.Command;
import gov.welvovel.dataservices.protocol.CommandReaderException;
import gov.welvovel.dataservices.protocol.CommandType;
import gov.welvovel.dataservices.protocol.CustomCommandEnvelope;
import gov.welvovel.dataservices.protocol.DataMessageCommand;
import gov.welvovel.dataservices.protocol.DataMessageResponseHolder;
import gov.welvovel.dataservices.protocol.DefinitionCommand;
import gov.welvovel.dataservices.protocol.DefinitionResponseCommand;
import gov.welvovel.dataservices.protocol.DeleteMapObjectCommand;
import gov.welvovel.dataservices.protocol.ErrorCommand;
import gov.welvovel.dataservices.protocol.FileCommand;
import gov.welvovel.dataservices.protocol.MapEntityStateCommand;
import gov.welvovel.dataservices.protocol.MapEntityStateRequestCommand;
import gov.welvovel.dataservices.protocol.MapObjectStateCommand;
import gov.welvovel.dataservices.protocol.MapObjectStateRequestCommand;
import gov.welvovel.dataservices.protocol.MessageErrorCommand;
import gov.welvovel.dataservices.protocol.MessageOkCommand;
import gov.welvovel.dataservices.protocol.MessageProtocolKeyTracker;
import gov.welvovel.dataservices.protocol.NetworkInfoCommand;
import gov.welvovel.dataservices.protocol.PeerAddressedCommand;
import gov.welvovel.dataservices.protocol.PeerNotificationCommand;
import gov.welvovel.dataservices.protocol.PingCommand;
import gov.welvovel.dataservices.protocol.PriorityCommand;
import gov.welvovel.dataservices.protocol.PropertyMessageCommand;
import gov.welvovel.dataservices.protocol.Protocol;
import gov.welvovel.dataservices.protocol.ProtocolKeyManifestCommand;
import gov.welvovel.dataservices.protocol.RPCCommand;
import gov.welvovel.dataservices.protocol.RedirectCommand;
import gov.welvovel.dataservices.protocol.SyncCommand;
import gov.welvovel.dataservices.sockets.DataServicesSSLSocketFactory;
import gov.welvovel.dataservices.utils.HashUtils;
import gov.welvovel.platform.KeyUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * Extends Thread, so start() runs run() and all command handling happens on this thread, apart
 * from work handed to the publisher, the backfill threads and the executors.
 */
public class DataServicesSubscriber extends Thread implements IDataServicesChannelConnection {

	private static final Logger logger = Logger.getLogger(DataServicesSubscriber.class);

	/**
	 * Volatile because stopThread and breakConnection clear it from other threads while doRun and
	 * mainLoop poll it; when it is false the outer loop ends after the current attempt.
	 */
	private volatile boolean running = true;

	/**
	 * Set as the source on every message, definition and ping taken from the server, and compared
	 * by isFromTRDS.
	 */
	public static final String TRDS_SOURCE = "TRDS";
	/**
	 * Stays true until the first STARTUP_COMPLETE. While true, a failed connect stops all retries,
	 * and initializeBackfillInfo requests no catch-up for MOST_RECENT.
	 */
	private boolean firstConnection = true;

	/**
	 * Port placed in the URL built by getFileServiceURL; it is not used for the channel socket.
	 */
	private static final int FILE_SERVICE_PORT = 8080;
	/**
	 * Pushes locally stored messages up to the server; runs only when publishing with FULL.
	 */
	private BackfillQueryThread backfillUpQueryThread;
	/**
	 * Fetches channel messages missed locally; started from setSyncOption or
	 * initializeBackfillInfo and stopped when a connection ends.
	 */
	private BackfillQueryThread backfillDownQueryThread;
	private Socket socket;

	private Protocol protocol;
	
	private MessageStats sendMessageStats = new MessageStats();
	private MessageStats receiveMessageStats = new MessageStats();
	
	/**
	 * Highest channel sequence seen so far. It changes only through setSequenceNumber, so it never
	 * goes down.
	 */
	private final AtomicInteger sequenceNumber = new AtomicInteger();
	/**
	 * Copy-on-write so listeners can be added or removed while the background executor is
	 * iterating over them.
	 */
	private final List<IDataServicesChannelListener> listeners = new CopyOnWriteArrayList<IDataServicesChannelListener>();
	private final List<IDataServicesNetworkInfoListener> networkInfoListeners = new CopyOnWriteArrayList<IDataServicesNetworkInfoListener>();
	/**
	 * Map object key to the field names changed locally since the last connect. An empty list
	 * means the hashes matched. Filled during MO_STATE and state RPM handling, then passed to the
	 * publisher at startup complete.
	 */
	private final Map<String, Collection<String>> mapObjectStateReceived = new HashMap<String, Collection<String>>();
	/**
	 * Map object key (family, type, unit id) to time of deletion. Loaded from persisted deletions
	 * during MO_STATE and by updateDeletionTime; okToProcessMessage and the MO_STATE comparison
	 * read it.
	 */
	private final Map<String,Long> deletedMapObjectTime = new HashMap<String,Long>();
	private boolean channelConnected;
	private ConnectionState connectionState = ConnectionState.DISCONNECTED;
	/**
	 * Tells doRun whether to wait the reconnect interval (UNKNOWN) or retry at once
	 * (CLIENT_SHUTDOWN).
	 */
	private DisconnectReason disconnectReason = DisconnectReason.UNKNOWN;

	private enum DisconnectReason {
		CLIENT_SHUTDOWN, UNKNOWN
	};

	private final DataServicesConnection dataServicesConnection;
	private final DataServicesConnectionManager connectionDelegate;

	private InetSocketAddress channelServer;

	private DataServicesSyncOption publishSyncOption;

	private long connectionStartTime;

	/**
	 * Set only by handleDisconnectError; doRun measures the reconnect timeout from this instant.
	 */
	private long connectionLostTime;

	private DataServicesSyncOption syncOption;

	/**
	 * Channel id chosen at construction and selected on each connect; a CHANNEL command for
	 * another id is rejected.
	 */
	private final int trChannelId;
	/**
	 * Updated from every CHANNEL command, including one for a different channel.
	 */
	private String trChannelName;

	/**
	 * Rebuilt when a CHANNEL command changes the stored definition; the publish, peer-controller
	 * and filter settings are carried over.
	 */
	private ChannelDescriptor channelDescriptor;

	/**
	 * Stays null until the first CHANNEL command on this channel id. Backfill, protocol key setup,
	 * persistence and startup all read it.
	 */
	private IChannelDefinition channelDef;

	private final IRaptorDataPortal dataPortal;

	private final DataServicesPersist persist;
	private final IRDMPersist rdmPersist;
	private final IRPMPersist rpmPersist;
	private final IMapObjectPersist mapObjectPersist;

	/**
	 * Delivers peer and network-info notifications off the reading thread, so a slow listener does
	 * not hold up the command loop.
	 */
	private final ExecutorService backgroundExecutor;

	/**
	 * Replaced on every successful connection and null before the first one. Methods that queue
	 * commands on it assume a connection has reached SYNC.
	 */
	private DataServicesPublisher publisher;

	/**
	 * Only gathers the project-session services and channel identity; no network work happens
	 * until the thread is started.
	 */
	public DataServicesSubscriber(DataServicesConnection connection, InetSocketAddress channelServer, ChannelDescriptor channel, DataServicesSyncOption sync) {
		this.dataServicesConnection = connection;
		this.connectionDelegate = dataServicesConnection.getDelegate();
		this.channelServer = channelServer;
		this.syncOption = sync;

		this.trChannelId = channel.getId();
		this.trChannelName = channel.getName();
		this.channelDescriptor = channel;

		IRaptorProjectSession rps = Raptor.getProjectSession();
		this.dataPortal = rps.getRaptorDataPortal();
		PersistService ps = rps.getPersistService();
		this.persist = new DataServicesPersist();
		this.rdmPersist = ps.getRDMPersist();
		this.rpmPersist = ps.getRPMPersist();
		this.mapObjectPersist = ps.getMapObjectPersist();
		this.backgroundExecutor = new SafeNameFixingExecutor(1);
	}

	/**
	 * Returns true once the socket and Protocol exist. On IOException it tells the connection's
	 * error handler, passing true when a connection has succeeded before. If the very first
	 * connection fails, it clears running so doRun stops instead of retrying.
	 */
	private boolean connect() {
		boolean connected = true;

		if (logger.isInfoEnabled()) {
			logger.info("Connecting channel " + trChannelName + " connected to " + channelServer + "...");
		}

		try {
			// The socket comes from the project's SSL socket factory and connects to
			// channelServer, which a REDIRECT command may have changed since the last attempt.
			socket = DataServicesSSLSocketFactory.getDefault().createSocket(channelServer.getAddress(), channelServer.getPort());
			// The read and write streams are buffered, and the definition registry is passed in so
			// that messages can be decoded. Custom commands are registered right away so they are
			// recognised from the first read.
			protocol = new Protocol("TRDS sub", new BufferedInputStream(socket.getInputStream()), new BufferedOutputStream(socket.getOutputStream()), Raptor.getProjectSession().getMapObjectDefinitionRegistry(), false);
			protocol.registerCustomCommand(dataServicesConnection.getCustomCommands().values());
		} catch (IOException e) {
			if (logger.isInfoEnabled()) {
				logger.info("Channel " + trChannelName + " unable to connect");
			}
			
			// Inform the connection error handler of the connection failure.
			final IConnectionErrorHandler handler = dataServicesConnection.getConnectionErrorHandler();
			if (handler != null) {
				handler.onConnectionError(this, e, !firstConnection);
			}
			
			//Stop trying to reconnect
			if (firstConnection == true) {
				logger.warn("Unable to connect to channel at " + channelServer + ". Not attempting reconnect.");
				running = false;
			}
			return false;
		}

		if (logger.isInfoEnabled()) {
			logger.info("Channel " + trChannelName + " connected");
		}

		return connected;
	}

	@Override
	public InetSocketAddress getAddress() {
		return channelServer;
	}

	/**
	 * Builds an http URL from the server's IP text, the fixed port and the path /TRDS; returns
	 * null if URL construction fails.
	 */
	@Override
	public URL getFileServiceURL() {
		URL url;
		try {
			// Build a file service URL for this TRDS server.
			url = new URL("http", channelServer.getAddress().getHostAddress(), FILE_SERVICE_PORT, "/TRDS");
		} catch (MalformedURLException e) {
			logger.error("Can't build file system URL: " + channelServer);
			url = null;
		}
		return url;
	}

	/**
	 * Reads the local end of the current socket, so it needs connect to have run at least once.
	 */
	@Override
	public InetSocketAddress getClientAddress() {
		return (InetSocketAddress) socket.getLocalSocketAddress();
	}

	void fireChannelStateChanged() {
		this.connectionDelegate.fireChannelStateChanged(this);
	}

	/**
	 * Does nothing when the option is unchanged. Backfill is changed only when the publisher
	 * exists and is enabled: FULL restarts backfill up, and any other option stops it and clears
	 * the publisher queues for that option. Listeners are told of the change either way.
	 */
	@Override
	public void setPublisherSyncOption(DataServicesSyncOption syncOption) {
		if (syncOption != this.publishSyncOption) {
			this.publishSyncOption = syncOption;
			if (publisher != null && publisher.isEnabled()) {
				if (publishSyncOption == DataServicesSyncOption.FULL) {
					enableBackfillUp();
				} else {
					disableBackfillUp(syncOption);
				}
			}
			fireChannelStateChanged();
		}
	}

	@Override
	public DataServicesSyncOption getPublisherSyncOption() {
		return publishSyncOption;
	}

	/**
	 * Only maps the flag to FULL or NONE and notifies listeners. Unlike setPublisherSyncOption it
	 * neither starts nor stops backfill up.
	 */
	@Override
	public void setPublisher(boolean publish) {
		if (publish) {
			publishSyncOption = DataServicesSyncOption.FULL;
		} else {
			publishSyncOption = DataServicesSyncOption.NONE;
		}
		fireChannelStateChanged();
	}

	@Override
	public String getServerName() {
		return dataServicesConnection.getServerName();
	}

	@Override
	public DataServicesSyncOption getSyncOption() {
		return syncOption;
	}

	/**
	 * The field is set first, so a later reconnect sends the new option. The publisher must exist
	 * because a SyncCommand is queued on it whenever the option changes.
	 */
	@Override
	public void setSyncOption(DataServicesSyncOption sync) {

		DataServicesSyncOption oldSyncOption = syncOption;
		this.syncOption = sync;
		if (sync != oldSyncOption) {

			// queue up new SYNC command on publisher
			publisher.queueCommand(new SyncCommand(sync));

			// MOST_RECENT and NONE need no history, so any running backfill down is stopped.
			if (sync == DataServicesSyncOption.MOST_RECENT || sync == DataServicesSyncOption.NONE) {
				if (backfillDownQueryThread != null) {
					backfillDownQueryThread.stopThread();
				}
			} else {
				// Other options (FULL) get a new backfill down that searches from sequence 1 up to
				// the current sequence number.
				backfillDownQueryThread = new BackfillDownQueryThread(getChannelDefinition(), publisher, sequenceNumber.get(), 1);
				backfillDownQueryThread.start();
			}
			fireChannelStateChanged();
		}
	}

	@Override
	public void disconnect(boolean waitForStop) {
		stopThread(waitForStop);
	}

	@Override
	public ChannelDescriptor getChannelDescriptor() {
		return channelDescriptor;
	}

	/**
	 * FULL always publishes, MOST_RECENT publishes only when the channel descriptor allows it, and
	 * NONE or an unset option never publishes.
	 */
	@Override
	public boolean isPublisher() {
		return (DataServicesSyncOption.FULL.equals(publishSyncOption)) ||

		(DataServicesSyncOption.MOST_RECENT.equals(publishSyncOption) && channelDescriptor.canPublish());

	}

	@Override
	public boolean isPeerController() {
		return channelDescriptor.isPeerController();
	}

	@Override
	public boolean isConnected() {
		return channelConnected;
	}

	@Override
	public boolean isBacklogged() {
		return publisher != null ? publisher.isBacklogged() : false;
	}

	@Override
	public boolean wasNormalDisconnect() {
		return disconnectReason == DisconnectReason.CLIENT_SHUTDOWN;
	}

	@Override
	public IChannelDefinition getChannelDefinition() {
		return channelDef;
	}

	@Override
	public int getSequenceNumber() {
		return sequenceNumber.get();
	}

	/**
	 * Moves the sequence up to the given value, never down, with a compare-and-set retry loop.
	 * With the current value at 40, a call with 37 leaves 40; a call with 45 swaps 40 for 45, and
	 * tries again if another thread changed the value between the read and the swap.
	 */
	void setSequenceNumber(int sequenceNumber) {
		boolean valueUpdated = false;
		while (!valueUpdated) {
			int currentSequence = this.sequenceNumber.get();
			if (sequenceNumber > currentSequence) {
				valueUpdated = this.sequenceNumber.compareAndSet(currentSequence, sequenceNumber);
			} else {
				// No need to update anything.
				valueUpdated = true;
			}
		}
	}

	public long getConnectionStartTime() {
		return connectionStartTime;
	}

	/**
	 * Wraps doRun so that any Throwable is logged and persistence cleanup, the channel-removed
	 * event and removal from the connection still take place when the thread ends.
	 */
	@Override
	public void run() {

		try {
			doRun();
		} catch (Throwable t) {
			// Log any uncaught errors that occur
			logger.error("Exception in doRun", t);
		} finally {
			// Cleanup any local persistence.
			try {
				// Nested finally: fireChannelRemoved runs even if persistence cleanup throws.
				persist.cleanupAndClose();
			} finally {
				// Ensure that we notify our connection delegate so that it can remove
				// us from handling additional callbacks from this thread.
				connectionDelegate.fireChannelRemoved(this);
			}

			dataServicesConnection.removeChannelConnection(this);

			// Log that we're exiting the running state before we completely exit.
			if (logger.isInfoEnabled()) {
				logger.info("Channel subscriber " + trChannelName + " stopping");
			}
		}

	}

	/**
	 * Each pass of the loop is one connection attempt.
	 */
	private void doRun() {
		disconnectReason = DisconnectReason.UNKNOWN;
		while (running) {
			try {

				// State goes from CONNECTING to LOGIN to SYNC here; CONNECTED is set only when
				// startup completes, and the finally below sets DISCONNECTED.
				connectionState = ConnectionState.CONNECTING;
				if (connect()) {

					connectionStartTime = System.currentTimeMillis();

					connectionState = ConnectionState.LOGIN;
					// A 30-second read timeout covers only the handshake, so a silent server ends
					// the attempt with a timeout IOException. Setting it back to 0 lets the
					// long-lived command loop block with no time limit.
					socket.setSoTimeout(30000);
					protocol.readServerHandshake();
					socket.setSoTimeout(0);

					// The server acknowledges login, channel selection and then the sync option,
					// in that order, before any other command is read.
					dataServicesConnection.login(protocol);

					logger.debug("Selecting channel " + trChannelName);
					protocol.writeSelectCommand(trChannelId);
					protocol.readAcknowledgeCommand();
					protocol.writeSyncCommand(syncOption);
					protocol.readAcknowledgeCommand();

					connectionState = ConnectionState.SYNC;

					// CREATE AN ASYNC PUBLISHER FOR THIS SUBSCRIPTION
					publisher = new DataServicesPublisher(this, protocol, trChannelId);
					publisher.setPriority(this.getPriority() - 1);

					channelConnected = true;
					fireChannelStateChanged();

					disconnectReason = mainLoop();

				}

			} catch (IOException e) {
				// Socket and stream failures land here, including the one produced when
				// breakConnection closes the socket.
				disconnectReason = handleDisconnectError(e);
			} catch (CommandReaderException e) {
				logger.error("Failed to read command from connection", e);
				// An unreadable command counts as CLIENT_SHUTDOWN, so if running is still true the
				// next attempt starts without waiting.
				disconnectReason = DisconnectReason.CLIENT_SHUTDOWN;
			} finally {
				// Runs after every attempt, failed connects included: it stops both backfill
				// threads, disables the publisher and closes the protocol and socket, ignoring
				// close errors.
				channelConnected = false;
				connectionState = ConnectionState.DISCONNECTED;
				fireChannelStateChanged();
				if (backfillUpQueryThread != null) {
					backfillUpQueryThread.stopThread();
				}
				if (backfillDownQueryThread != null) {
					backfillDownQueryThread.stopThread();
				}

				if (publisher != null)
					publisher.disable();
				try {
					if (protocol != null)
						protocol.shutdown();
					if (socket != null)
						socket.close();
				} catch (IOException e) {
				}
			}

			// A negative timeout retries forever. Otherwise the loop gives up once more than
			// timeout milliseconds have passed since the last lost connection: with 60000, a check
			// 45000 ms after the loss retries and one 70000 ms after breaks. Because
			// connectionLostTime is 0 until an IOException happens, the elapsed value is then the
			// full epoch time and the loop ends. Only an UNKNOWN reason waits the reconnect
			// interval.
			long timeout = this.dataServicesConnection.getTimeout();
			if (timeout < 0 || (System.currentTimeMillis() - connectionLostTime) <= timeout) {
				if (disconnectReason == DisconnectReason.UNKNOWN) {
					try {
						Thread.sleep(this.dataServicesConnection.getReconnectInterval());
					} catch (InterruptedException e) {
					}
				}
			} else {
				logger.info("Reconnect attempt exceeded timeout, giving up");
				break;
			}
		}

		// Persistence cleanup, channel removal and the final log line happen here once the loop
		// ends; run repeats them in its finally.
		try {
			persist.cleanupAndClose();
		} finally {
			// Ensure that we notify our connection delegate so that it can remove
			// us from handling additional callbacks from this thread.
			connectionDelegate.fireChannelRemoved(this);
		}

		dataServicesConnection.removeChannelConnection(this);

		if (logger.isInfoEnabled())
			logger.info("Channel subscriber " + trChannelName + " stopping");
	}

	/**
	 * When running is already false, the socket error comes from a requested stop, so it counts as
	 * CLIENT_SHUTDOWN. Otherwise it is logged as lost (with the stack trace only when debug
	 * logging is on) and reported as UNKNOWN so that doRun waits before reconnecting.
	 */
	private DisconnectReason handleDisconnectError(IOException e) {
		connectionLostTime = System.currentTimeMillis();
		DisconnectReason disconnectReason;
		if (running == false) {
			disconnectReason = DisconnectReason.CLIENT_SHUTDOWN;
		} else {
			disconnectReason = DisconnectReason.UNKNOWN;
			if (logger.isDebugEnabled()) {
				logger.warn("Lost connection to channel " + channelDescriptor.getName(), e);
			} else {
				logger.warn("Lost connection to channel " + channelDescriptor.getName());
			}
		}
		return disconnectReason;
	}

	/**
	 * Reads and handles one command at a time on this thread. IOException and
	 * CommandReaderException go up to doRun. Returns CLIENT_SHUTDOWN when running is cleared or
	 * the socket closes.
	 */
	private DisconnectReason mainLoop() throws IOException, CommandReaderException {
		
		long lastCommandTime = 0L;
		
		Command cmd = null;

		while (running && !socket.isClosed()) {
			try {

				cmd = protocol.readNormalCommand();
				long now = System.nanoTime();
				
				// A value of 0 marks the first command, which has no earlier command to time
				// against; after that, debug logging shows the gap between reads in milliseconds.
				if (lastCommandTime == 0) {
					lastCommandTime = now;
				} else {
					if (logger.isDebugEnabled()) {
						logger.debug("Time to read next command: " + ((System.nanoTime() - lastCommandTime) / 1000000d));
					}
					lastCommandTime = now;
				}
				
				long start = System.nanoTime();
				processCommand(cmd);
				
				if (logger.isDebugEnabled()) {
					logger.debug("Complete processing time: " + ((System.nanoTime() - start) / 1000000d));
				}
				
			} catch (IOException e) {
				throw e;
			} catch (CommandReaderException e) {
				throw e;
			} catch (Exception e) {
				// Any other failure while handling a command is logged, with interruption reported
				// separately because breakConnection interrupts this thread.
				if (ExceptionUtils.anyInstanceOf(e, InterruptedException.class)) {
					logger.info("Thread interrupted");
				} else {
					logger.error("Exception in TRDS message loop", e);
				}
				// If the failed command was a response to our own traffic, the client logs out and
				// stops publishing, and the loop ends with CLIENT_SHUTDOWN.
				if (cmd instanceof AResponseCommand) {
					protocol.writeLogoutCommand();
					publisher.disable();
					break;
				}
				// A null command, which happens when the read itself failed, gives an empty name
				// in the error text.
				String failCmdName = (cmd != null ? cmd.getCommandType() : "").toString();
				// For any other command the server gets an error command, and UNKNOWN makes doRun
				// close this connection and reconnect after the interval.
				protocol.writeErrorCommand("Exception occured processing message " + failCmdName);
				return DisconnectReason.UNKNOWN;
			}
		}
		return DisconnectReason.CLIENT_SHUTDOWN;
	}

	/**
	 * Every command gets a generic OK after it is handled unless needToAck is cleared. Data
	 * messages and definitions send their own replies. MESSAGE_OK, MESSAGE_ERROR and
	 * BATCH_MESSAGE_RESPONSE are themselves replies, so they get no OK. CUSTOM, ME_STATE and
	 * MO_STATE are acknowledged before they are handled.
	 */
	private void processCommand(Command cmd) throws IOException, CommandReaderException {
		boolean needToAck = true;

		switch (cmd.getCommandType()) {

		case DATA_MESSAGE:
			DataMessageCommand dmc = (DataMessageCommand) cmd;
			if (dmc.isMapObjectDeleted()) {
				processDeletedDataMessage(dmc, false);
			} else {
				processDataMessage(dmc, false);
			}
			needToAck = false;
			break;

		case BATCH_DATA_MESSAGE:
			processBatchDataMessage((BatchDataMessageCommand) cmd);
			needToAck = false;
			break;

		case MESSAGE_OK:
			MessageOkCommand moc = (MessageOkCommand) cmd;
			processMessageOk(moc.getRdmId(), moc.getSequenceNumber());
			needToAck = false;
			break;

		case MESSAGE_ERROR:
			MessageErrorCommand mec = (MessageErrorCommand) cmd;
			processMessageError(mec.getRdmId(), mec.getMessage());
			needToAck = false;
			break;

		case BATCH_MESSAGE_RESPONSE:
			processBatchMessageResponse((BatchMessageResponseCommand) cmd);
			needToAck = false;
			break;

		case PROPERTY_MESSAGE:
			processPropertyMessage((PropertyMessageCommand) cmd);
			break;

		case PRIORITY:
			processPriorityMessage((PriorityCommand) cmd);
			break;

		case DEFINITION:
			processDefinitionMessage(((DefinitionCommand) cmd).getDefinition());
			needToAck = false;
			break;

		case CHANNEL:
			ChannelCommand channelCmd = (ChannelCommand) cmd;
			processChannelCommand(channelCmd);
			break;

		// Only records the new address; it takes effect the next time connect runs.
		case REDIRECT:
			RedirectCommand redirectCmd = (RedirectCommand) cmd;
			channelServer = redirectCmd.getAddress();
			if (logger.isDebugEnabled()) {
				logger.debug("Redirecting channel " + trChannelName + " to " + channelServer);
			}
			break;

		// Stops the publisher; the read loop keeps going until the server closes the socket.
		case LOGOUT:
			publisher.disable();
			logger.debug("Server intiated disconnect");
			break;

		case PEER_NOTIFICATION:
			PeerNotificationCommand peerNotificationCommand = (PeerNotificationCommand) cmd;
			firePeerNotification(peerNotificationCommand.getNotificationType(), peerNotificationCommand.getPeers());
			break;

		case NETWORK_INFO:
			fireNetworkInfo(((NetworkInfoCommand) cmd).getNodeInfo());
			break;

		// The OK goes out before the handler runs, so a slow or failing handler does not hold back
		// the acknowledgement.
		case CUSTOM:
			protocol.writeOkCommand();
			needToAck = false;

			ICustomCommand customCommand = ((CustomCommandEnvelope) cmd).getCommand();
			ICustomCommandHandler handler = dataServicesConnection.getCustomHandlers().get(customCommand.getCommandIdentifier());
			if (handler != null) {
				handler.handleCommand(customCommand);
			} else {
				logger.warn("Received custom command with no registered handler: " + customCommand.getCommandIdentifier());
			}
			break;

		case DELETE_MO:
			processDeleteMOCommand((DeleteMapObjectCommand) cmd);
			break;

		case STARTUP_COMPLETE:
			processStartupCompleteCommand();
			break;

		// Acknowledged first because handling sends a request command and, while the publisher is
		// still disabled, sendCommand reads that request's acknowledgement on this same thread.
		case ME_STATE:
			protocol.writeOkCommand();
			needToAck = false;
			processMapEntityState((MapEntityStateCommand) cmd);
			break;

		case MO_STATE:
			protocol.writeOkCommand();
			needToAck = false;
			processMapObjectState((MapObjectStateCommand) cmd);
			break;

		case PROTOCOL_KEY_MANIFEST_REQUEST:
			processProtocolKeyManifestRequest();
			break;

		case PING:
			processPingCommand((PingCommand) cmd);
			break;

		case FILE:
			processFileCommand((FileCommand) cmd);
			break;

		case RPC:
			processRPCCommand((RPCCommand) cmd);
			break;

		case ERROR:
			logger.error("Received error from server: " + (((ErrorCommand) cmd).getMessage()));
			break;

		default:
			logger.warn("Unexpected command: " + cmd);
		}

		if (needToAck) {
			protocol.writeOkCommand();
		}

	}

	/**
	 * Updates the stored channel definition and descriptor from the server's copy, then registers
	 * protocol keys for the matching map entities.
	 */
	private void processChannelCommand(ChannelCommand channelCmd) throws IOException {
		IChannelDefinition newChannelDef = channelCmd.getDefinition();
		trChannelName = newChannelDef.getName();
		if (logger.isDebugEnabled()) {
			logger.debug("Received channel command for channel " + trChannelName);
		}

		if (trChannelId == newChannelDef.getId()) {
			// When no stored definition exists, the new one is given id -1 before it is added, and
			// it becomes channelDef.
			channelDef = persist.getChannel(newChannelDef);
			if (channelDef == null) {
				newChannelDef.setId(-1);
				persist.addChannel(newChannelDef);
				channelDef = newChannelDef;
			} else {
				// A copy of the old definition is taken before the update so listeners get both
				// the old and the new values.
				if (!((ChannelDefinition) newChannelDef).hasEqualFieldValues((ChannelDefinition) channelDef)) {
					IChannelDefinition oldChannelDef = new ChannelDefinition((ChannelDefinition) channelDef);
					persist.updateChannel(channelDef, newChannelDef);

					// Need to update the ChannelDescriptor as well.
					channelDescriptor = new ChannelDescriptor(channelDescriptor.getId(), channelDef.getName(), channelDef.getDescription(), channelDescriptor.canPublish(), channelDescriptor.isPeerController(), channelDescriptor.getFilters());

					// Inform our connection delegate that the channel definition changed.
					connectionDelegate.fireChannelDefinitionChanged(channelDef, oldChannelDef);
				}
			}
		} else {
			logger.warn("Received channel command for unselected channel: " + trChannelName);
			protocol.writeErrorCommand("Received channel command for unselected channel: " + trChannelName);
		}

		// Initialize protocolKeys for this channel.
		initProtocolKeys();
	}

	/**
	 * Compares the server's hash for each map entity with the hash of the local one. Local
	 * entities that differ, and keys unknown locally, are asked for in full. When publishing,
	 * definitions that differ are also queued, as are local matching definitions the server did
	 * not list.
	 */
	private void processMapEntityState(MapEntityStateCommand cmd) throws IOException, CommandReaderException {
		if (logger.isDebugEnabled()) {
			logger.debug("Processing MapEntityState command");
		}

		Map<String, String> mapEntityState = cmd.getMapEntityState();
		List<String> dirtyEntities = new ArrayList<String>();

		// compare remote summary with local db
		for (Map.Entry<String, String> entry : mapEntityState.entrySet()) {
			String key = entry.getKey();
			String remoteHash = entry.getValue();
			IMapEntity entity = mapObjectPersist.findMapEntity(key);
			if (entity != null) {
				String hash = HashUtils.getHash(entity);
				if (!hash.equals(remoteHash)) {
					// For an entity that differs, the requested key is rebuilt from the local
					// entity's family, type and version rather than taken from the server's map.
					dirtyEntities.add(KeyUtils.getUniqueKey(entity.getFamily(), entity.getType(), entity.getVersion()));
					if (isPublisher()) {
						publisher.queueDefinition(entity);
					}
				}
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug("Unknown MapEntity: " + key);
				}
				dirtyEntities.add(key);
			}
		}

		// request full state for all dirty entities
		if (logger.isDebugEnabled()) {
			logger.debug("Requesting full state for map entities: " + dirtyEntities);
		}
		// Sent even when the list is empty.
		sendCommand(new MapEntityStateRequestCommand(dirtyEntities));

		if (isPublisher()) {
			Collection<IMapEntity> mapEntities = dataPortal.getDefinedMapObjects();
			for (IMapEntity entity : mapEntities) {
				if (channelDef.matches(entity)) {
					String key = KeyUtils.getUniqueKey(entity);
					if (!mapEntityState.containsKey(key)) {
						publisher.queueDefinition(entity);
					}
				}
			}
		}
	}

	/**
	 * Runs in three phases. First it applies the server's deletions to locally known map entities.
	 * Then it loads every persisted deletion into deletedMapObjectTime. Finally it compares state
	 * hashes and asks for full state where they differ.
	 */
	private void processMapObjectState(MapObjectStateCommand cmd) throws IOException, CommandReaderException {
		if (logger.isDebugEnabled()) {
			logger.debug("Processing MapObjectState command");
		}

		Map<String, String> mapObjectState = cmd.getMapObjectState();

		for (IDeletedMapObject dmo : cmd.getDeletedMapObjects()) {
			String meKey = dmo.getMapEntityKey();
			if (logger.isDebugEnabled()) {
				logger.debug("Got DMO: meKey=" + meKey + " unitId=" + dmo.getUnitId() + " tod=" + dmo.getTimeOfDeletion());
			}
			IMapEntity mapEntity = mapObjectPersist.findMapEntity(meKey);
			if (mapEntity != null) {
				mapObjectPersist.applyDeletedMapObject(mapEntity, dmo.getUnitId(), dmo.getTimeOfDeletion());
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug("Ignoring deleted MO (" + dmo.getUnitId() + ") for unknown ME: " + meKey);
				}
			}
		}

		for (IDeletedMapObject dmo : mapObjectPersist.queryAllDeletedMapObjects()) {
			IMapEntity mapEntity = dmo.getMapEntity();
			// The key is built from family, type and unit id, the same form the server's state
			// keys and message keys are compared against.
			String dmoKey = KeyUtils.getUniqueKey(mapEntity.getFamily(), mapEntity.getType(), dmo.getUnitId());
			deletedMapObjectTime.put(dmoKey, dmo.getTimeOfDeletion());
		}

		List<String> dirtyObjects = new ArrayList<String>();
		for (Map.Entry<String, String> entry : mapObjectState.entrySet()) {
			String key = entry.getKey();
			String remoteHash = entry.getValue();
			if (logger.isDebugEnabled()) {
				logger.debug("MO State Summary: key=" + key + " rh=" + remoteHash);
			}
			IMapObject mapObject = mapObjectPersist.findMapObject(key);
			if (mapObject != null) {
				IPrePersistRaptorPropertyMessage fullStateRPM = mapObject.getFullStatePropertyMessage();
				String hash = HashUtils.getHash(fullStateRPM, mapObject.getState());
				if (logger.isDebugEnabled()) {
					logger.debug("State RPM: " + fullStateRPM);
				}

				if (logger.isDebugEnabled()) {
					logger.debug("Hashes: remote=" + remoteHash + " local=" + hash);
				}

				// With sync NONE, differing or missing objects are never asked for. Matching
				// objects get an empty list of modified fields.
				if (!hash.equals(remoteHash)) {
					if (syncOption != DataServicesSyncOption.NONE) {
						if (logger.isDebugEnabled()) {
							logger.debug("Request RPM for: " + key);
						}
						dirtyObjects.add(mapObject.getKey());
					}
				} else {
					mapObjectStateReceived.put(mapObject.getKey(), Collections.<String> emptyList());
				}
			} else {
				// Objects unknown locally are asked for only if they are not recorded as deleted.
				if (!deletedMapObjectTime.keySet().contains(key)) {
					if (syncOption != DataServicesSyncOption.NONE) {
						if (logger.isDebugEnabled()) {
							logger.debug("Request RPM for: " + key);
						}
						dirtyObjects.add(key);
					}
				} else {
					if (logger.isDebugEnabled()) {
						logger.debug("Not requesting RPM because it's deleted: " + key);
					}
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Requesting full state for map objects: " + dirtyObjects);
		}
		sendCommand(new MapObjectStateRequestCommand(dirtyObjects));
	}

	/**
	 * Until startup completes the publisher is disabled, so the command is written here directly
	 * and this thread waits for its acknowledgement, logging an ERROR reply. After that the
	 * command is queued and the publisher does the writing.
	 */
	private void sendCommand(Command command) throws IOException, CommandReaderException {
		if (publisher.isEnabled()) {
			publisher.queueCommand(command);
		} else {
			protocol.writeCommand(command);
			Command ack = protocol.readAcknowledgeCommand();
			if (ack.getCommandType() == CommandType.ERROR) {
				logger.warn("Error sending " + command.getCommandType() + ": " + ((ErrorCommand) ack).getMessage());
			}
		}
	}

	/**
	 * Needs channelDef, so it works only after a CHANNEL command for this channel has set it.
	 */
	private void initProtocolKeys() {
		MessageProtocolKeyTracker protocolKeyTracker = protocol.getProtocolKeyTracker();
		for (IMapEntity mapEntity : Raptor.getProjectSession().getMapObjectDefinitionRegistry().getAllDefinitions()) {
			if (channelDef.matches(mapEntity)) {
				protocolKeyTracker.addMapEntityStructures(mapEntity);
			}
		}
	}

	/**
	 * Replies with the tracker's current protocol-key table, which holds the keys from
	 * initProtocolKeys and from each definition received.
	 */
	private void processProtocolKeyManifestRequest() throws IOException, CommandReaderException {
		if (logger.isDebugEnabled()) {
			logger.debug("Handle Protocol Key Manifest Request");
		}

		// Send the ProtocolKeyManifestCommand
		ProtocolKeyManifestCommand pkmCmd = new ProtocolKeyManifestCommand(protocol.getProtocolKeyTracker().getTuplesByProtocolKey());
		sendCommand(pkmCmd);
	}

	/**
	 * Order matters here. Backfill up and publishing start first, then the publisher gets the
	 * state map, then the sequence number is raised to the channel definition's.
	 * initializeBackfillInfo must run before firstConnection is cleared, because it treats the
	 * first connection differently.
	 */
	private void processStartupCompleteCommand() {
		logger.debug("Received channel startup complete command for channel " + trChannelName);

		if (isPublisher()) {
			// query database for any messages that haven't been published to this server
			if (logger.isDebugEnabled()) {
				logger.debug("Searching for local messages not published on channel " + trChannelName);
			}
			enableBackfillUp();
		}

		// Start publishing now that the channel startup has completed.
		publisher.enable();
		publisher.startupComplete(mapObjectStateReceived);

		// The value from before the update becomes the starting point for catch-up after a
		// reconnect.
		int previousSequenceNumber = this.sequenceNumber.get();
		int sequenceNumber = channelDef.getSequenceNumber();
		setSequenceNumber(sequenceNumber);
		if (logger.isDebugEnabled()) {
			logger.debug("Channel sequence number is " + sequenceNumber);
		}

		initializeBackfillInfo(previousSequenceNumber, sequenceNumber);

		firstConnection = false;
		connectionState = ConnectionState.CONNECTED;
		fireChannelStateChanged();
	}

	/**
	 * Any running backfill up is stopped first; a new one starts only for FULL, so a MOST_RECENT
	 * publisher has none.
	 */
	private void enableBackfillUp() {
		if (backfillUpQueryThread != null) {
			backfillUpQueryThread.stopThread();
		}
		if (DataServicesSyncOption.FULL.equals(publishSyncOption)) {
			backfillUpQueryThread = new BackfillUpQueryThread(channelDef, publisher);
			backfillUpQueryThread.start();
		}
	}

	/**
	 * Stops backfill up and drops queued publisher work that the new option no longer needs.
	 */
	private void disableBackfillUp(DataServicesSyncOption syncOption) {
		if (backfillUpQueryThread != null) {
			backfillUpQueryThread.stopThread();
			backfillUpQueryThread = null;
		}
		if (this.publisher != null) {
			this.publisher.clearQueuesForSyncOption(syncOption);
		}
	}

	/**
	 * NONE stops backfill down. FULL searches from sequence 1 on every connection. MOST_RECENT
	 * does nothing on the first connection and, after a reconnect, searches from the previous
	 * sequence: with previous 120 and channel 150, the thread gets 150 and 120.
	 */
	private void initializeBackfillInfo(int oldSequenceNumber, int sequenceNumber) {
		if (syncOption == DataServicesSyncOption.NONE) {
			if (backfillDownQueryThread != null) {
				backfillDownQueryThread.stopThread();
			}
		} else {
			int searchSince = -1;
			if (syncOption == DataServicesSyncOption.FULL) {
				searchSince = 1;
			} else if (!firstConnection) {
				searchSince = oldSequenceNumber;
				logger.info("Requesting backfill since last connection: " + oldSequenceNumber + "-" + sequenceNumber);
			}
			if (searchSince != -1) {
				if (backfillDownQueryThread != null) {
					backfillDownQueryThread.stopThread();
				}
				backfillDownQueryThread = new BackfillDownQueryThread(getChannelDefinition(), publisher, sequenceNumber, searchSince);
				backfillDownQueryThread.start();
			}
		}
	}

	/**
	 * Tags the definition, registers it, gives each of its data structures a protocol key under
	 * the entity key, and writes the key list back at once. This reply replaces the generic OK.
	 */
	private void processDefinitionMessage(IMapEntity mapEntity) throws IOException {
		mapEntity.setSource(TRDS_SOURCE);

		connectionDelegate.registerDefinitionMessage(mapEntity);

		DefinitionResponseCommand responseCommand = new DefinitionResponseCommand();
		MessageProtocolKeyTracker protocolKeyTracker = protocol.getProtocolKeyTracker();
		String meKey = KeyUtils.getUniqueKey(mapEntity.getFamily(), mapEntity.getType(), mapEntity.getVersion());
		List<IGenericStructure> dataStructures = mapEntity.getDataStructures();
		for (IGenericStructure s : dataStructures) {
			String hash = s.getHashValue();
			int pkey = protocolKeyTracker.addMessage(meKey, hash);
			responseCommand.addProtocolKey(meKey, hash, pkey);
			if (logger.isDebugEnabled()) {
				logger.debug("addMessage(" + meKey + ", " + hash + ") = " + pkey);
			}
		}
		protocol.writeCommand(responseCommand);

	}

	/**
	 * Each message is handled with inBatch true, so none sends its own OK; the per-message
	 * results, either success or error text keyed by rdm id, go out as one batch response. The
	 * debug average divides whole milliseconds by the count: 50 messages in 200 ms gives 4.0.
	 */
	private void processBatchDataMessage(BatchDataMessageCommand cmd) throws IOException {
		if (logger.isDebugEnabled()) {
			logger.debug("Processing " + cmd);
		}
		long start = System.nanoTime();

		List<DataMessageCommand> dataMessageCommands = cmd.getDataMessageCommands();
		List<DataMessageResponseHolder> results = new ArrayList<DataMessageResponseHolder>();

		for (DataMessageCommand dmc : dataMessageCommands) {
			String errorMsg;
			if (dmc.isMapObjectDeleted()) {
				errorMsg = processDeletedDataMessage(dmc, true);
			} else {
				errorMsg = processDataMessage(dmc, true);
			}
			int rdmId = dmc.getRdmId();
			if (errorMsg != null) {
				results.add(new DataMessageResponseHolder(rdmId, errorMsg));
			} else {
				results.add(new DataMessageResponseHolder(rdmId));
			}
		}

		protocol.writeBatchMessageResponseCommand(results);

		if (logger.isDebugEnabled()) {
			int count = dataMessageCommands.size();
			long timeInMillis = (System.nanoTime() - start) / 1000000;
			double avgTime = timeInMillis / (count * 1.0d);
			logger.debug("Time to process " + count + " RDMs (average): " + avgTime);
		}
	}

	/**
	 * Replies to messages this client published; each result is sent to processMessageError or
	 * processMessageOk as if it had arrived alone.
	 */
	private void processBatchMessageResponse(BatchMessageResponseCommand cmd) throws IOException {
		if (logger.isDebugEnabled()) {
			logger.debug("Processing " + cmd);
		}
		long start = System.nanoTime();

		List<DataMessageResponseHolder> results = cmd.getResults();

		for (DataMessageResponseHolder result : results) {
			if (result.hasErrorMsg()) {
				processMessageError(result.getRdmId(), result.getErrorMsg());
			} else {
				processMessageOk(result.getRdmId(), result.getSequenceNumber());
			}
		}

		if (logger.isDebugEnabled()) {
			int count = results.size();
			long timeInMillis = (System.nanoTime() - start) / 1000000;
			double avgTime = timeInMillis / (count * 1.0d);
			logger.debug("Time to process " + count + " RDM responses (average): " + avgTime);
		}
	}

	/**
	 * Stores an empty placeholder at the message's sequence and moves the sequence number up, so
	 * the channel has no gap. Always returns null; outside a batch it replies OK with sequence -1.
	 */
	private String processDeletedDataMessage(DataMessageCommand dmc, boolean inBatch) throws IOException {
		long startTime = System.nanoTime();
		int rdmId = dmc.getRdmId();
		final int msgSequenceNumber = dmc.getSequence();
		if (logger.isDebugEnabled()) {
			logger.debug("Deleted message, adding empty ChannelRelation for sequence " + msgSequenceNumber);
		}
		persist.addDeletedEntry(channelDef, msgSequenceNumber);
		setSequenceNumber(msgSequenceNumber);
		if (!inBatch) {
			protocol.writeMessageOkCommand(rdmId, -1);
		}
		updateMessageReceiveTime(startTime);
		return null;
	}

	/**
	 * Returns null on success or the error text, which processBatchDataMessage passes back to the
	 * server; outside a batch the text is only logged.
	 */
	private String processDataMessage(DataMessageCommand dmc, boolean inBatch) throws IOException {
		long startTime = System.nanoTime();
		IPrePersistRaptorDataMessage rdm = (IPrePersistRaptorDataMessage) dmc.getMessage();
		String moKey = rdm.getUniqueKey();
		int sequenceNumber = dmc.getSequence();
		if (logger.isTraceEnabled()) {
			logger.trace(String.format("Received msg %d: priority=%d %s", sequenceNumber, rdm.getPriority(), rdm));
		}
		final boolean okToProcess = okToProcessMessage(rdm);
		if (!okToProcess) {
			if (logger.isDebugEnabled()) {
				logger.debug("MO is deleted non-device: " + moKey);
			}
		}
		// A message for a deleted non-device object, or for a suppressed key, is stored as a
		// deleted placeholder instead.
		if (!okToProcess || dataPortal.isKeySuppressed(moKey)) {
			return processDeletedDataMessage(dmc, inBatch);
		}

		String mapObjectVersion = dmc.getMapObjectVersion();
		int rdmId = dmc.getRdmId();
		UUID uuid = rdm.getUUID();

		rdm.setSource(TRDS_SOURCE);
		// Map Object key we are going to process next
		Raptor.getEventBus().post(new SuppressRPMGenerationEvent(moKey));
		try {
			setMapObjectProxy(rdm, mapObjectVersion);
			// A message whose UUID is already stored is not sent to the gateway again; the stored
			// copy is used for the channel bookkeeping below.
			IPrePersistRaptorDataMessage existingMessage = (IPrePersistRaptorDataMessage) rdmPersist.searchUUID(uuid);
			if (existingMessage == null) {
				connectionDelegate.sendToGateway(rdm);
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug("Already received RDM with UUID " + uuid);
				}
				rdm = existingMessage;
			}
		} catch (MapEntityNotFoundException e) {
			logger.warn(e.getMessage() + " - Skipping message.");
			return e.getMessage();
		} catch (Exception e) {
			logger.error("Exception processing RDM for mapObject " + moKey, e);
			return e.getMessage();
		} finally {
			Raptor.getEventBus().post(new ResumeRPMGenerationEvent(moKey));
			// The sequence number is raised and, outside a batch, the OK is sent even when
			// handling failed.
			setSequenceNumber(sequenceNumber);

			if (!inBatch) {
				protocol.writeMessageOkCommand(rdmId, -1);
			}
		}

		// An id of -1 means the message was not stored. A discarded message gets a placeholder at
		// its sequence; any other unstored message records nothing.
		if (rdm.getId() == -1) {
			// Message was not persisted; it may have been discarded
			if (rdm.isDiscarded()) {
				if (logger.isDebugEnabled()) {
					logger.debug("Discarded message, adding empty ChannelRelation for sequence " + sequenceNumber);
				}
				persist.addDiscardedEntry(channelDef, sequenceNumber);
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug("RDM not persisted or discarded: " + rdm);
				}
			}
		} else if (!dataPortal.isKeySuppressed(KeyUtils.getUniqueKey(rdm))) {
			persist.addMessageToChannel(rdm, channelDef, sequenceNumber);
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("Skip RDM on suppressed map object with key: " + KeyUtils.getUniqueKey(rdm));
			}
		}
		updateMessageReceiveTime(startTime);
		return null;
	}

	/**
	 * Logs the server's rejection along with the stored message when it can be found. It still
	 * counts as an acknowledgement to the publisher.
	 */
	private void processMessageError(int rdmId, String message) {

		if (logger.isDebugEnabled()) {
			logger.debug("Message ERROR: rdm = " + rdmId + " msg=" + message);
		}

		IRaptorDataMessage rdm = rdmPersist.searchById(rdmId);
		StringBuilder sb = new StringBuilder();
		sb.append("Received error response from server while processing data message: message was ").append(message);
		if (rdm == null) {
			logger.error("Failed to locate RDM with ID: " + rdmId);
			sb.append(": Id of message was ").append(rdmId);
		} else {
			sb.append(": message that caused the error: ").append(rdm);
		}

		logger.error(sb.toString());
		publisher.dataMessageACKed();
	}

	/**
	 * Sequence -1 marks a reply with no sequence and is logged. Otherwise the local message is
	 * linked to the channel at that sequence and the sequence number is raised. The publisher is
	 * told of the acknowledgement in both cases.
	 */
	private void processMessageOk(int rdmId, int sequenceNumber) {
		if (logger.isDebugEnabled()) {
			logger.debug("Message OK: rdm = " + rdmId + " seq=" + sequenceNumber);
		}
		if (sequenceNumber != -1) {
			persist.addMessageToChannel(rdmId, channelDef, sequenceNumber);
			setSequenceNumber(sequenceNumber);
		} else {
			logger.error("Received invalid sequenceNumber from TerraRaptor for msg with RDM ID=" + rdmId);
		}

		publisher.dataMessageACKed();
	}

	/**
	 * Returns true only when it had to create the map object. An existing controller proxy that
	 * already holds a map object is reused.
	 */
	private boolean setMapObjectProxy(IPrePersistRaptorMessage message, String mapObjectVersion) throws MapEntityNotFoundException {
		IMapObjectProxy mop = null;
		boolean mapObjectCreated = false;
		String mapObjectKey = KeyUtils.getUniqueKey(message);

		IRaptorProjectSession rps = Raptor.getProjectSession();
		IRaptorDataPortalController dpc = rps.getRaptorDataPortal().getController(mapObjectKey);
		if (dpc != null) {
			mop = dpc.getMapObjectProxy();
		}
		if (mop == null || mop.getMapObject() == null) {
			// Creation is synchronized on the class object, so it is serialized across every
			// subscriber in the process.
			synchronized (DataServicesSubscriber.class) {
				if (logger.isDebugEnabled()) {
					logger.debug("Setting map object proxy for " + mapObjectKey);
				}
				IMapObjectDefinitionRegistry reg = rps.getMapObjectDefinitionRegistry();
				// The definition is found by the message's family and type together with the
				// version sent by the server. With no such definition, MapEntityNotFoundException
				// is thrown and the message is skipped by the caller.
				IMapEntity modm = reg.getMapObjectDefinition(message.getFamily(), message.getType(), mapObjectVersion);
				if (modm == null) {
					throw new MapEntityNotFoundException(mapObjectKey);
				}
				mop = new MapObjectProxy(modm, message.getUnitID(), message.getUniqueKey());
				connectionDelegate.registerOnlineMessage(mop);
				// After registering, the proxy is read back from the portal's controller, so the
				// message holds the instance the portal keeps rather than the one built just
				// above.
				mop = rps.getRaptorDataPortal().getController(mapObjectKey).getMapObjectProxy();
				mapObjectCreated = true;
			}
		}
		message.setMapObjectProxy(mop);
		assert (mop.getMapObject() != null) : "Map object should not be null";
		return mapObjectCreated;
	}

	/**
	 * Changes the stored priority of a local data message to the value the server sent.
	 */
	private void processPriorityMessage(PriorityCommand cmd) {
		int rdmId = cmd.getRdmId();
		int priority = cmd.getPriority();
		rdmPersist.updateRDMPriority(rdmId, priority);
		if (logger.isDebugEnabled()) {
			logger.debug("Updated RDM ID=" + rdmId + " with priority=" + priority);
		}
	}

	/**
	 * A UUID that is already stored skips handling but still updates the last-received time. State
	 * RPMs always go through applyStateRPM. Update RPMs are dropped when the key is suppressed or
	 * the object is deleted. An exception returns early without updating the received time or the
	 * stats.
	 */
	private void processPropertyMessage(PropertyMessageCommand propertyCommand) {
		IPrePersistRaptorPropertyMessage rpm = (IPrePersistRaptorPropertyMessage) propertyCommand.getMessage();
		boolean isStateRPM = propertyCommand.isStateRPM();

		if (logger.isDebugEnabled()) {
			logger.debug("Received " + (isStateRPM ? "STATE" : "UPDATE") + " RPM " + rpm);
		}

		long startTime = System.nanoTime();
		boolean processed = true;

		UUID uuid = rpm.getUUID();
		if (!rpmPersist.hasUUID(uuid)) {
			rpm.setSource(TRDS_SOURCE);
			String moKey = rpm.getUniqueKey();
			Raptor.getEventBus().post(new SuppressRPMGenerationEvent(moKey));
			try {
				if (isStateRPM) {
					applyStateRPM(rpm, propertyCommand.getMapObjectVersion());
				} else {
					boolean suppressed = dataPortal.isKeySuppressed(moKey);
					boolean okToProcess = okToProcessMessage(rpm);
					if (!suppressed && okToProcess) {
						// A map object created here gets the command's location as its starting
						// location before the RPM is sent.
						boolean newMapObject = setMapObjectProxy(rpm, propertyCommand.getMapObjectVersion());
						if (newMapObject) {
							// Set an initial location on the newly created map object
							ILocation location = propertyCommand.getLocation();
							if (logger.isDebugEnabled()) {
								logger.debug("Set location on " + moKey + " to: " + location);
							}
							rpm.getMapObjectProxy().getMapObject().setLocation(location, System.currentTimeMillis(), true);
						}
						connectionDelegate.sendRaptorPropertyMessage(rpm);
					} else {
						if (logger.isDebugEnabled()) {
							logger.debug(String.format("Not processing RPM: %s, suppressed=%s okToProcess=%s", moKey, suppressed, okToProcess));
						}
						processed = false;
					}
				}
			} catch (MapEntityNotFoundException e) {
				logger.warn(e.getMessage() + " - Skipping message.");
				return;
			} catch (Exception e) {
				logger.error("Exception processing RPM for mapObject " + moKey, e);
				return;
			} finally {
				Raptor.getEventBus().post(new ResumeRPMGenerationEvent(moKey));
			}
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("Already received RPM with UUID " + uuid);
			}
		}

		if (processed) {
			persist.updateTimeLastReceived(channelDef.getId(), rpm);
		}
		updateMessageReceiveTime(startTime);
	}

	/**
	 * Rejects a message only when its key is recorded as deleted, no live controller exists for
	 * it, and a plugin configuration exists whose group is not "Devices". A deleted key with no
	 * controller in the "Devices" group, or with no plugin configuration at all, is still
	 * accepted.
	 */
	private boolean okToProcessMessage(IRaptorMessage msg) {
		boolean okToProcess = true;
		IMapObjectManager mom = Raptor.getProjectSession().getMapObjectManager();
		String key = msg.getUniqueKey();
		if (deletedMapObjectTime.containsKey(key) && mom.getMapObjectController(key) == null) {
			IMapObjectPluginConfiguration pluginConfig = mom.getMapObjectPluginConfiguration(msg.getFamily(), msg.getType());
			// If it's an unknown device, then it shouldn't have been deleted, allow the message
			// If it's not a device then it was deleted
			if (pluginConfig != null && !pluginConfig.getMapObjectGroup().equals("Devices")) {
				okToProcess = false;
			} else {
				okToProcess = true;
			}

		}
		return okToProcess;
	}

	private void applyStateRPM(IPrePersistRaptorPropertyMessage rpm, String moVersion) {
		// First we have to set the proxy in order to get the ACTUAL map object using the same linkage key that is in the rpm.
		setMapObjectProxy(rpm, moVersion);
		// Fields changed locally since the last connect are removed from the incoming full state,
		// so local edits are kept. The list is recorded so the publisher receives it at startup
		// complete.
		Collection<String> locallyModifiedFields = persist.searchFieldsModifiedSinceLastConnect(rpm.getMapObjectProxy().getMapObject(), channelDef);
		mapObjectStateReceived.put(rpm.getUniqueKey(), locallyModifiedFields);
		for (String fieldName : locallyModifiedFields) {
			rpm.removeField(fieldName);
		}
		connectionDelegate.sendRaptorPropertyMessage(rpm);
	}

	/**
	 * Applies a server deletion to the persisted map entity, logging when the entity is unknown.
	 * The persist service is cleaned up and closed whether or not the deletion succeeds.
	 */
	private void processDeleteMOCommand(DeleteMapObjectCommand command) {
		IRaptorProjectSession rps = Raptor.getProjectSession();
		String meKey = command.getMapEntityKey();
		try {
			IMapEntity mapEntity = mapObjectPersist.findMapEntity(meKey);
			if (mapEntity != null) {
				mapObjectPersist.applyDeletedMapObject(mapEntity, command.getUnitId(), command.getTimeOfDeletion());
			} else {
				logger.warn("Can't delete map object, MapEntity doesn't exist: " + meKey);
			}
		} finally {
			rps.getPersistService().cleanupAndClose();
		}
	}

	/**
	 * Turns the command into a ping event tagged with the server source and passes it to the
	 * project's ping service.
	 */
	private void processPingCommand(PingCommand ping) {
		IPingEvent pingEvent = new PingEvent(ping.getLatitude(), ping.getLongitude(), ping.getColor(), ping.getDuration());
		pingEvent.setSource(TRDS_SOURCE);
		Raptor.getProjectSession().getPingService().ping(pingEvent);
	}

	/**
	 * processCommand still sends the generic OK for file commands.
	 */
	private void processFileCommand(FileCommand fileCmd) throws IOException {
		// File commands are not handled.
	}

	/**
	 * Recording the time makes okToProcessMessage reject later messages for this key unless it is
	 * a device or still has a live controller.
	 */
	protected void updateDeletionTime(String mapObjectKey, long timeOfDeletion) {
		deletedMapObjectTime.put(mapObjectKey, timeOfDeletion);
	}

	/**
	 * The call runs on the project executor, so RPC processing does not hold up the command loop.
	 * An RPCCall is rebuilt from the command's fields and handed to the RPC platform manager.
	 */
	private void processRPCCommand(final RPCCommand command) {
		Raptor.getProjectSession().getExecutorService().execute(new Runnable() {

			@Override
			public void run() {
				Thread.currentThread().setName("RPC Call dispatcher");
				RPCCall call = new RPCCall(command.getProtocol(), command.getPayload(), command.getCallTimestamp(), command.getReceiveTimestamp(), command.getReferenceUUID(), command.getSource(), command.getDestination());
				// Send the call to the rpc call for processing.
				Raptor.getProjectSession().getRPCPlatformManager().processCall(call);
			}

		});
	}

	/**
	 * Disables the publisher and, when asked, waits for it to end. It then breaks the connection
	 * with no reconnect and, when asked, waits for this thread to end.
	 */
	public void stopThread(boolean waitForServer) {
		if (publisher != null) {
			publisher.disable();
			if (waitForServer) {
				try {
					publisher.join();
				} catch (InterruptedException e) {
				}
			}
		}
		breakConnection(false);
		if (waitForServer) {
			try {
				join();
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Acts only while running. Passing true keeps running set, so the socket error seen by the
	 * read loop becomes UNKNOWN and doRun reconnects after the interval; passing false ends the
	 * loop. Logout, protocol shutdown and the interrupt happen only when a protocol exists.
	 * Closing the socket is what unblocks a pending read.
	 */
	void breakConnection(boolean tryToReconnect) {
		if (running) {
			running = tryToReconnect;
			try {
				if (protocol != null) {
					protocol.writeLogoutCommand();
					protocol.shutdown();
					interrupt();
				}
			} catch (IOException e) {
			}
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (IOException e) {
			}
		}
	}
	
	/**
	 * Integer division turns the nanosecond gap into whole milliseconds (2,500,000 ns gives 2 ms);
	 * that figure and the message count go into the send stats.
	 */
	void updateMessageSendTime(long startTime, int msgCount) {
		// Convert from NANOS to MILLIS.
		long time = (System.nanoTime() - startTime) / 1000000;
		if (logger.isDebugEnabled()) {
			logger.debug("Processed SEND: " + msgCount + " message(s) in " + time + " ms");
		}
		sendMessageStats.updateForMessages(time, msgCount);
	}
	
	/**
	 * Same millisecond conversion as the send path, recorded as one received message.
	 */
	void updateMessageReceiveTime(long startTime) {
		// Convert from NANOS to MILLIS.
		long time = (System.nanoTime() - startTime) / 1000000;
		if (logger.isDebugEnabled()) {
			logger.debug("Processed RECV: " + 1 + " message(s) in " + time + " ms");
		}
		receiveMessageStats.updateForMessages(time, 1);
	}

	@Override
	public int getOutboundQueueSize() {
		return publisher != null ? publisher.getOutboundQueueSize() : 0;
	}

	@Override
	public int getOutboundBackfillQueueSize() {
		return publisher != null ? publisher.getOutboundBackfillQueueSize() : 0;
	}

	@Override
	public int getControlQueueSize() {
		return publisher != null ? publisher.getControlQueueSize() : 0;
	}

	/**
	 * These getters read the MessageStats fields directly.
	 */
	@Override
	public long getLastMessageReceivedTime() {
		return receiveMessageStats.lastTime;
	}

	@Override
	public long getLastMessageSentTime() {
		return sendMessageStats.lastTime;
	}

	@Override
	public long getMaxMessageReceiveTime() {
		return receiveMessageStats.maxTime;
	}

	@Override
	public long getMaxMessageSendTime() {
		return sendMessageStats.maxTime;
	}

	@Override
	public long getMinMessageReceiveTime() {
		return receiveMessageStats.minTime;
	}

	@Override
	public long getMinMessageSendTime() {
		return sendMessageStats.minTime;
	}

	@Override
	public double getAverageMessageReceiveTime() {
		return receiveMessageStats.averageTime;
	}

	@Override
	public double getAverageMessageSendTime() {
		return sendMessageStats.averageTime;
	}

	@Override
	public double getReceiveAverageMPS() {
		return receiveMessageStats.getAverageMPS();
	}

	@Override
	public double getSendAverageMPS() {
		return sendMessageStats.getAverageMPS();
	}

	/**
	 * Needs a protocol, so it works only after the first connection attempt has created one.
	 */
	@Override
	public long getTotalSentBytes() {
		return protocol.getTotalSentBytes();
	}

	@Override
	public long getTotalReceivedBytes() {
		return protocol.getTotalReceivedBytes();
	}

	/**
	 * Runs on the background executor. Each listener is called inside its own try block, so one
	 * that throws does not stop the others. An unknown type logs a warning once per listener.
	 */
	private void firePeerNotification(final int notificationType, final Collection<ChannelPeer> peers) {
		backgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				Thread.currentThread().setName("TRDS Peer Notifier");
				for (IDataServicesChannelListener listener : listeners) {
					try {
						// 1 = joined, 2 = left, 3 = lost
						switch (notificationType) {
						case PeerNotificationCommand.PEERS_JOINED_CHANNEL:
							listener.peersJoinedChannel(channelDescriptor, peers);
							break;
						case PeerNotificationCommand.PEERS_LEFT_CHANNEL:
							listener.peersLeftChannel(channelDescriptor, peers);
							break;
						case PeerNotificationCommand.PEERS_LOST:
							listener.peersLost(channelDescriptor, peers);
							break;
						default:
							logger.warn("Unkown peer notification type [" + notificationType + "] for peers " + String.valueOf(peers));
						}
					} catch (Exception e) {
						logger.warn("Exception notifying listener of peers joined: ", e);
					}
				}
			}
		});
	}

	@Override
	public void addChannelListener(IDataServicesChannelListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeChannelListener(IDataServicesChannelListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void addChannelNetworkInfoListener(IDataServicesNetworkInfoListener listener) {
		networkInfoListeners.add(listener);
	}

	@Override
	public void removeChannelNetworkInfoListener(IDataServicesNetworkInfoListener listener) {
		networkInfoListeners.remove(listener);
	}

	/**
	 * Runs on the background executor with no per-listener catch, so a listener that throws ends
	 * delivery to the rest for that notification.
	 */
	private void fireNetworkInfo(final NetworkNodeInfo nodeInfo) {
		backgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				Thread.currentThread().setName("TRDS NetworkInfo Notifier");
				for (IDataServicesNetworkInfoListener listener : networkInfoListeners) {
					listener.onNetworkNodeInfo(nodeInfo);
				}
			}

		});
	}

	/**
	 * Queued on the current publisher, so a connection must have reached SYNC at least once.
	 */
	@Override
	public void sendCustomCommand(ICustomCommand command) {
		publisher.queueCustomCommand(command);
	}

	@Override
	public void sendPeerAddressedCommand(UUID destination, ICustomCommand command) {
		// The custom command is wrapped in an envelope and then in a PeerAddressedCommand for the
		// destination.
		sendPeerAddressedCommand(destination, new CustomCommandEnvelope(command));
	}

	public void sendPeerAddressedCommand(UUID destination, Command command) {
		publisher.queueCommand(new PeerAddressedCommand(destination, command));
	}

	@Override
	public void sendBlockCommand(UUID target, boolean block) {
		sendBlockCommand(target, block, null);
	}

	/**
	 * The target and publisher are checked up front. The flag maps to the block or unblock action,
	 * and returnHandler may be null.
	 */
	@Override
	public void sendBlockCommand(UUID target, boolean block, ICommandReturnHandler returnHandler) {
		if (target == null) {
			throw new IllegalArgumentException("Parameter 'target' may not be null");
		}
		if (publisher == null) {
			throw new IllegalStateException("Publisher is not initialized.");
		}
		// 1 = block, 2 = unblock
		publisher.queueCommand(new BlockCommand(target, block ? BlockCommand.BLOCK_ACTION : BlockCommand.UNBLOCK_ACTION, returnHandler));
	}

	@Override
	public void sendRPC(IRPCCall call) {
		if (call == null) {
			throw new IllegalArgumentException("Parameter 'call' may not be null");
		}
		if (publisher == null) {
			throw new IllegalStateException("Publisher is not initialized.");
		}
		publisher.queueCommand(new RPCCommand(call));
	}

	@Override
	public String getUsername() {
		return dataServicesConnection.getUsername();
	}

	@Override
	public String getSecurityToken() {
		return dataServicesConnection.getSecurityToken();
	}

	@Override
	public ConnectionState getConnectionState() {
		return connectionState;
	}

	@Override
	public UUID getUUID() {
		return dataServicesConnection.getUUID();
	}
	
	/**
	 * False for null; otherwise true only for an exact match with TRDS_SOURCE.
	 */
	public boolean isFromTRDS(String source) {
		return source != null && source.equals(TRDS_SOURCE);
	}
}
