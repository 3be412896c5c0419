/*
 * Manages one logged-in session with an access point: connect opens an SSL socket, reads the
 * server handshake, logs in with the username and hashed password, then accepts the CHANNELS list
 * that later lookups use. subscribeToChannel asks the access point to select a channel, follows
 * the REDIRECT address it returns and starts a DataServicesSubscriber thread for it, tracked in
 * subscribers. disconnect logs out, disconnects every subscriber and tells the manager delegate
 * the connection is lost. Channel lookup and subscription need connect to have run first, since
 * they use the protocol and channel list it fills.
 */
package gov.welvovel.core.connection.dataservices;

import android.content.SharedPreferences;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataservices.ChannelAlreadyConnectedException;
import gov.welvovel.api.dataservices.ChannelDescriptor;
import gov.welvovel.api.dataservices.DataServicesSyncOption;
import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.api.dataservices.IConnectionErrorHandler;
import gov.welvovel.api.dataservices.ICustomCommand;
import gov.welvovel.api.dataservices.ICustomCommandHandler;
import gov.welvovel.api.dataservices.IDataServicesChannelConnection;
import gov.welvovel.api.dataservices.IDataServicesChannelDefinitionListener;
import gov.welvovel.api.dataservices.IDataServicesConnection;
import gov.welvovel.commons.PreferenceUtils;
import gov.welvovel.dataservices.protocol.ChannelsCommand;
import gov.welvovel.dataservices.protocol.Command;
import gov.welvovel.dataservices.protocol.CommandReaderException;
import gov.welvovel.dataservices.protocol.CommandType;
import gov.welvovel.dataservices.protocol.ErrorCommand;
import gov.welvovel.dataservices.protocol.Protocol;
import gov.welvovel.dataservices.protocol.RedirectCommand;
import gov.welvovel.dataservices.sockets.DataServicesSSLSocketFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/** Implementation of {@link IDataServicesConnection} interface as well as functionality used by it and
 * DataServicesConnectionManager.
 */
public class DataServicesConnection implements IDataServicesConnection, IDataServicesChannelDefinitionListener
{
	// Keys for getting values from the preferences
	private static final String TIMEOUT = "Timeout";
	/**
	 * Preference key suffixes; the constructor combines each with "TRDS" through
	 * PreferenceUtils.makeKey to form the stored key.
	 */
	private static final String RECONNECT_INTERVAL = "ReconnectInterval";

	// Default length of the timeout in ms
	private static final long DEFAULT_TIMEOUT = 900000;
	/**
	 * 900000 ms is 15 minutes and 5000 ms is 5 seconds; each applies when no preference is stored,
	 * and the reconnect default also replaces a stored value of zero or less.
	 */
	private static final long DEFAULT_RECONNECT_INTERVAL = 5000;

	private static Logger logger = Logger.getLogger( DataServicesConnection.class );

	private DataServicesConnectionManager delegate;
	private InetAddress accessPointAddress;
	private int accessPointPort;
	private String passwordHash;
	/**
	 * Null until connect receives the CHANNELS reply, and still null afterwards if that reply
	 * carried none; onChannelDefinitionChanged replaces entries in place.
	 */
	private List<ChannelDescriptor> channelDescriptors;
	/**
	 * Both maps are keyed by the command identifier and updated together; concurrent maps allow
	 * registration from any thread while the package getters hand out these same live maps.
	 */
	private Map<String, ICustomCommand> customCommands = new ConcurrentHashMap<String, ICustomCommand>();
	private Map<String, ICustomCommandHandler> customHandlers = new ConcurrentHashMap<String, ICustomCommandHandler>();

	// List of subscribers to various data channels, all created through this
	// connection
	private List<IDataServicesChannelConnection> subscribers = new CopyOnWriteArrayList<IDataServicesChannelConnection>();

	private Protocol protocol;
	private Socket accessPointSocket;
	/**
	 * connected covers the whole session, accessPointConnected only the access point link;
	 * disconnectAccessPoint clears the second alone, so connected can stay true after the access
	 * point socket is closed.
	 */
	private boolean connected;
	private boolean accessPointConnected;
	private String username;
	// Human readable access point hostname
	private String serverName;

	private long timeout;
	private long reconnectInterval;

	private IConnectionErrorHandler connectionErrorHandler;
	
	private String computerName;

	public DataServicesConnection( DataServicesConnectionManager delegate, String serverName, InetAddress address,
		int port, String username, char[] password, String computerName )
	{
		//Fetch the timeout preference
		SharedPreferences prefs = Raptor.getPreferences();
		String key = PreferenceUtils.makeKey("TRDS", TIMEOUT);
		timeout = prefs.getLong(key, DEFAULT_TIMEOUT);
		
		//Fetch the reconnect time interval preference
		key = PreferenceUtils.makeKey("TRDS", RECONNECT_INTERVAL);
		reconnectInterval = prefs.getLong(key, DEFAULT_RECONNECT_INTERVAL);
		// A stored value of 0 or -1 logs a warning and falls back to 5000 ms.
		if (reconnectInterval <= 0) {
			logger.warn("Illegal RECONNECT_INTERVAL value (" + reconnectInterval
					+ "), defaulting to: " + DEFAULT_RECONNECT_INTERVAL);
			reconnectInterval = DEFAULT_RECONNECT_INTERVAL;
		}
		
		accessPointAddress = address;
		this.serverName = serverName;
		this.computerName = computerName;
		accessPointPort = port;
		this.delegate = delegate;
		this.username = username;
		// The password is hashed at once, so only the hex digest is kept in a field, never the
		// characters.
		setPassword( password );
	}


	public InetAddress getAccessPointAddress()
	{
		return accessPointAddress;
	}


	public int getAccessPointPort()
	{
		return accessPointPort;
	}


	@Override
	public void setPassword( char[] password )
	{
		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance( "MD5" );
			// Each char is cast to its low 8 bits before hashing; the byte copy is zeroed once it
			// has been digested.
			byte[] bytePassword = new byte[password.length];
			for ( int i = 0; i < password.length; i++ )
				bytePassword[i] = (byte) password[i];
			messageDigest.update( bytePassword, 0, password.length );
			Arrays.fill( bytePassword, (byte) 0 );
			// The digest is read as a positive number and printed in hex, which drops leading
			// zeros: a digest starting with byte 0x0A yields text starting with "a", so the string
			// can be shorter than 32 characters.
			passwordHash = new BigInteger( 1, messageDigest.digest() ).toString( 16 );
		}
		catch ( NoSuchAlgorithmException exception )
		{
			throw new RuntimeException( exception );
		}
	}


	public void setPasswordHash( String hash )
	{
		passwordHash = hash;
	}


	@Override
	public void connect() throws IOException
	{
		try
		{
			if ( logger.isDebugEnabled() )
				logger.debug( "Connecting to " + accessPointAddress );
			accessPointSocket = DataServicesSSLSocketFactory.getDefault().createSocket( accessPointAddress, accessPointPort );
			protocol = new Protocol( "TRDS access point", new BufferedInputStream( accessPointSocket.getInputStream() ),
				new BufferedOutputStream( accessPointSocket.getOutputStream() ), Raptor.getProjectSession()
					.getMapObjectDefinitionRegistry(), false );
			// The exchange order is fixed: the server handshake is read first, then login, then
			// the CHANNELS command, which must be the very next command or connect fails, and it
			// is acknowledged with OK.
			protocol.readServerHandshake();
			login( protocol );
			Command cmd;
			try
			{
				cmd = protocol.readNormalCommand();
				if ( cmd.getCommandType() != CommandType.CHANNELS )
				{
					throw new RuntimeException( "Expecting channels command" );
				}
			}
			catch ( CommandReaderException exception )
			{
				logger.error( "Failed to read command", exception );
				// Reader failures are rethrown as IOException so the outer catch shuts the
				// protocol down like any other I/O failure.
				throw new IOException( "Failed to read command", exception );
			}
			protocol.writeOkCommand();
			channelDescriptors = ( (ChannelsCommand) cmd ).getChannels();
			if ( channelDescriptors == null )
			{
				logger.warn( "Received a ChannelsCommand with null channels", new RuntimeException( "Stack" ) );
			}

			// Both flags are set only after every step succeeded, so a first connect that fails
			// leaves disconnect a no-op.
			accessPointConnected = true;
			connected = true;
		}
		catch ( IOException exception )
		{
			// An I/O failure in any step shuts the protocol down before the exception reaches the
			// caller.
			if ( protocol != null )
				protocol.shutdown();
			throw exception;
		}
	}


	/** Disconnects the access point portion of this connection */
	@Override
	public void disconnectAccessPoint() throws IOException
	{
		try
		{
			// The flag is cleared before the logout is written, so even a failed logout leaves the
			// access point marked as disconnected.
			accessPointConnected = false;
			if ( protocol != null )
				protocol.writeLogoutCommand();
			if ( accessPointSocket != null )
				accessPointSocket.close();
		}
		catch ( IOException exception )
		{
			if ( protocol != null )
				protocol.shutdown();
			throw exception;
		}
	}


	@Override
	public void disconnect() throws IOException
	{
		if ( connected )
		{
			logger.debug( "TRDS connection disconnected" );
			// Clearing connected first makes any later call return at once, including one made
			// while this disconnect is still running.
			connected = false;
			try
			{
				if ( accessPointConnected )
				{
					disconnectAccessPoint();
				}
			}
			finally
			{
				// In finally so subscribers are stopped and the manager notified even when the
				// access point logout throws; iterating a CopyOnWriteArrayList walks a snapshot,
				// so removals during the loop do not throw.
				Iterator<IDataServicesChannelConnection> iterator = subscribers.iterator();
				while ( iterator.hasNext() )
				{
					IDataServicesChannelConnection connection = iterator.next();
					connection.disconnect( true );
				}
				subscribers.clear();
				delegate.lostConnection( this );
			}
		}
	}
	
	
	public String getServerName()
	{
		return serverName;
	}
	
	
	@Override
	public List<ChannelDescriptor> listChannels()
	{
		// Precondition: connect must have stored a channel list, since a null list makes
		// Collections.unmodifiableList throw NullPointerException. The read-only view reflects
		// later in-place replacements.
		return Collections.unmodifiableList( channelDescriptors );
	}


	@Override
	public ChannelDescriptor findChannel( String channelName )
	{
		// Returns null when not connected or when no name matches; with duplicate names the first
		// in list order wins.
		if ( connected )
		{
			Iterator<ChannelDescriptor> iterator = channelDescriptors.iterator();
			while ( iterator.hasNext() )
			{
				ChannelDescriptor descriptor = iterator.next();
				if ( descriptor.getName().equals( channelName ) )
				{
					return descriptor;
				}
			}
		}
		return null;
	}


	@Override
	public List<IDataServicesChannelConnection> listSubscribedChannels()
	{
		return Collections.unmodifiableList( subscribers );
	}


	private InetSocketAddress locateChannel( int channelId ) throws IOException
	{
		// Select is answered in two parts: an acknowledgement, whose content is ignored, then a
		// REDIRECT naming where the channel is served; an ERROR or any other command becomes a
		// RuntimeException.
		protocol.writeSelectCommand( channelId );

		try
		{
			protocol.readAcknowledgeCommand();
			Command cmd = protocol.readNormalCommand();
			switch ( cmd.getCommandType() )
			{
				case REDIRECT:
					RedirectCommand redirectCmd = (RedirectCommand) cmd;
					return redirectCmd.getAddress();
	
				case ERROR:
					throw new RuntimeException( "Exception subscribing to channel: " + ( (ErrorCommand) cmd ).getMessage() );
	
				default:
					throw new RuntimeException( "Unexpected command: " + cmd );
			}
		}
		catch ( CommandReaderException exception )
		{
			logger.error( "Failed to read command", exception );
			throw new IOException( "Failed to read command", exception );
		}
	}


	public IDataServicesChannelConnection subscribeToChannel( ChannelDescriptor channel,
			final boolean publish, DataServicesSyncOption sync)
					throws IOException
	{
		if ( channel == null )
		{
			throw new IllegalArgumentException( "Parameter 'channel' may not be null" );
		}
		int channelId = channel.getId();
		// The access point is asked to select the channel before the duplicate check, so an
		// already connected channel still costs one select exchange before
		// ChannelAlreadyConnectedException.
		InetSocketAddress channelAddress = locateChannel( channelId );
		//Test if we are already connected to this channel on this TRDS
		if ( delegate.isAlreadyConnectedToChannel( getAccessPointAddress(), channel ) )
		{
			throw new ChannelAlreadyConnectedException( channel);
		}
		DataServicesSubscriber newSubscriber = new DataServicesSubscriber( this, channelAddress, channel, sync);
		// The subscriber is listed and announced through fireChannelAdded before its thread
		// starts, so disconnect can find it even if it is stopped straight away.
		subscribers.add( newSubscriber );
		// This overload sets publishing from a boolean; the overload below differs only in passing
		// a DataServicesSyncOption to setPublisherSyncOption.
		newSubscriber.setPublisher( publish);
		newSubscriber.setName( "TRDS sub: " + channel.getName() );
		delegate.fireChannelAdded( newSubscriber );
		newSubscriber.start();
		return newSubscriber;	
	}
	
	
	@Override
	public IDataServicesChannelConnection subscribeToChannel( ChannelDescriptor channel,
			DataServicesSyncOption publish, DataServicesSyncOption sync) throws IOException
	{
		if ( channel == null )
		{
			throw new IllegalArgumentException( "Parameter 'channel' may not be null" );
		}
		int channelId = channel.getId();
		InetSocketAddress channelAddress = locateChannel( channelId );
		//Test if we are already connected to this channel on this TRDS
		if ( delegate.isAlreadyConnectedToChannel( getAccessPointAddress(), channel ) )
		{
			throw new ChannelAlreadyConnectedException( channel);
		}
		DataServicesSubscriber newSubscriber = new DataServicesSubscriber( this, channelAddress, channel, sync);
		subscribers.add( newSubscriber );
		newSubscriber.setPublisherSyncOption( publish);
		newSubscriber.setName( "TRDS sub: " + channel.getName() );
		delegate.fireChannelAdded( newSubscriber );
		newSubscriber.start();
		return newSubscriber;	
	}


	@Override
	public boolean isAlreadyConnectedToChannel( ChannelDescriptor channel )
	{
		return delegate.isAlreadyConnectedToChannel( getAccessPointAddress(), channel );
	}
	
	
	void login( Protocol protocol ) throws IOException
	{
		// Login sends the username, the hex password hash, this node's UUID and the computer name;
		// any acknowledgement other than ERROR counts as success, and an ERROR's text becomes the
		// IOException message. Taking the protocol as a parameter lets the same login run over a
		// Protocol other than this connection's own.
		protocol.writeLoginCommand( username, passwordHash, getUUID(), computerName);
		Command cmd = protocol.readAcknowledgeCommand();
		if ( cmd.getCommandType() == CommandType.ERROR )
			throw new IOException( ( (ErrorCommand) cmd ).getMessage() );
		logger.debug( "got login ack" );
	}


	@Override
	public UUID getUUID()
	{
		// Every connection on this node reports the same UUID, taken from Raptor.
		return getNodeUUID();
	}


	public static UUID getNodeUUID()
	{
		return Raptor.getNodeUUID();
	}


	DataServicesConnectionManager getDelegate()
	{
		return delegate;
	}


	long getReconnectInterval()
	{
		return reconnectInterval;
	}


	long getTimeout()
	{
		return timeout;
	}


	@Override
	public void registerCustomCommand( ICustomCommand command, ICustomCommandHandler handler )
	{
		String identifier = command.getCommandIdentifier();
		// Registering an identifier that is already present replaces both its command and its
		// handler.
		customCommands.put( identifier, command );
		customHandlers.put( identifier, handler );
	}


	@Override
	public void unregisterCommand( String identifier )
	{
		customCommands.remove( identifier );
		customHandlers.remove( identifier );
	}


	Map<String, ICustomCommandHandler> getCustomHandlers()
	{
		return customHandlers;
	}


	Map<String, ICustomCommand> getCustomCommands()
	{
		return customCommands;
	}


	@Override
	public IConnectionErrorHandler getConnectionErrorHandler()
	{
		return connectionErrorHandler;
	}


	@Override
	public void setConnectionErrorHandler( IConnectionErrorHandler connectionErrorHandler )
	{
		this.connectionErrorHandler = connectionErrorHandler;
	}


	public String getUsername()
	{
		return username;
	}
	
	/** Gets the hashed password used to access this Connection.
	 * @return The hashed password used to access this Connection.
	 */
	public String getSecurityToken()
	{
		return passwordHash;
	}


	void removeChannelConnection(DataServicesSubscriber connection)
	{
		subscribers.remove( connection );
	}


	/** Gets a String that can be used to open another DataServicesConnection to this TRDS
	 * @return A String that can be used to open another DataServicesConnection to this TRDS
	 */
	public String getPreferencesString()
	{
		// Fields are joined with colons in the order address, port, username, hash; the address
		// part comes from InetAddress.toString, which has host-name/address form, with the host
		// name empty when none is known.
		return "" + accessPointAddress + ":" + accessPointPort + ":" + username + ":" + passwordHash;
	}


	/**
	 * @return boolean based on whether this connection is currently connected
	 */
	public boolean isConnected()
	{
		return connected;
	}


	@Override
	public void onChannelDefinitionChanged( IChannelDefinition newChannelDefinition,
			IChannelDefinition oldChannelDefinition )
	{
		Integer id = newChannelDefinition.getId();
		if ( channelDescriptors != null )
		{
			// Only the first descriptor whose id matches is replaced; the new descriptor takes its
			// name and description from the new definition, while id, publish permission,
			// peer-controller flag and filters carry over from the old descriptor.
			ListIterator<ChannelDescriptor> li = channelDescriptors.listIterator();
			while ( li.hasNext() )
			{
				ChannelDescriptor cd = li.next();
				if ( cd.getId() == id.intValue() )
				{
					li.set( new ChannelDescriptor( cd.getId(), newChannelDefinition.getName(),
						newChannelDefinition.getDescription(), cd.canPublish(), cd.isPeerController(), cd
							.getFilters() ) );
					break;
				}
			}
		}
		else
		{
			// A missing channel list is logged with a stack trace, and the change is otherwise
			// ignored.
			logger.warn( "ChannelDescriptors are null", new RuntimeException( "Stack" ) );
		}

	}

}
