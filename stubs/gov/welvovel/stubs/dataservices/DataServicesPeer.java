// Stand-in for a data services (TRDS) server in stubs/: a small TLS server on 127.0.0.1 that speaks
// the app's own protocol classes (gov.welvovel.dataservices.protocol). Its access point checks
// logins against the users it holds, lists its channels and redirects a selected channel to its
// channel port; there it sends the channel, the map entity state and definitions asked for, peer
// notifications and startup complete, then stores and numbers published data, answers backfill,
// and forwards data, custom, peer addressed, RPC and ping commands to the channel's other members,
// skipping members that blocked the sender. Members are the app's sessions and local nodes a test
// joins. It closes itself after its lifetime or when closed.
package gov.welvovel.stubs.dataservices;

import gov.welvovel.api.dataservices.ChannelDescriptor;
import gov.welvovel.api.dataservices.ChannelPeer;
import gov.welvovel.api.dataservices.FilterDescriptor;
import gov.welvovel.api.dataservices.ICommandReturnHandler;
import gov.welvovel.api.dataservices.ICustomCommand;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.ping.PingEvent;
import gov.welvovel.api.registry.IDataStructureRegistry;
import gov.welvovel.api.rpc.IRPCCall;
import gov.welvovel.api.rpc.RPCCall;
import gov.welvovel.dataservices.channels.BackfillGap;
import gov.welvovel.dataservices.channels.ChannelDefinition;
import gov.welvovel.dataservices.persist.MapObjectProxy;
import gov.welvovel.dataservices.persist.MapObjectType;
import gov.welvovel.dataservices.protocol.BackfillCommand;
import gov.welvovel.dataservices.protocol.BatchDataMessageCommand;
import gov.welvovel.dataservices.protocol.BlockCommand;
import gov.welvovel.dataservices.protocol.Command;
import gov.welvovel.dataservices.protocol.CommandType;
import gov.welvovel.dataservices.protocol.CustomCommandEnvelope;
import gov.welvovel.dataservices.protocol.DataMessageCommand;
import gov.welvovel.dataservices.protocol.DataMessageResponseHolder;
import gov.welvovel.dataservices.protocol.DefinitionCommand;
import gov.welvovel.dataservices.protocol.DefinitionResponseCommand;
import gov.welvovel.dataservices.protocol.ErrorCommand;
import gov.welvovel.dataservices.protocol.LoginCommand;
import gov.welvovel.dataservices.protocol.MapEntityStateCommand;
import gov.welvovel.dataservices.protocol.MapEntityStateRequestCommand;
import gov.welvovel.dataservices.protocol.PeerAddressedCommand;
import gov.welvovel.dataservices.protocol.PeerNotificationCommand;
import gov.welvovel.dataservices.protocol.PingCommand;
import gov.welvovel.dataservices.protocol.Protocol;
import gov.welvovel.dataservices.protocol.RPCCommand;
import gov.welvovel.dataservices.protocol.SelectCommand;
import gov.welvovel.dataservices.protocol.StartupCompleteCommand;
import gov.welvovel.dataservices.utils.HashUtils;
import gov.welvovel.platform.KeyUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.Logger;

/**
 * A loopback data services server. Add users and channels, start it, point the app at
 * {@link #getPort()} on 127.0.0.1, and join local nodes to see and make channel traffic.
 */
public class DataServicesPeer
{
	private static final Logger logger = Logger.getLogger(DataServicesPeer.class);

	private final IDataStructureRegistry registry;
	private final long lifetime;
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	private final Map<Integer, Channel> channels = new LinkedHashMap<Integer, Channel>();
	private final Map<String, ICustomCommand> customCommands = new ConcurrentHashMap<String, ICustomCommand>();
	private final List<Socket> sockets = new CopyOnWriteArrayList<Socket>();
	private final List<String> logins = new CopyOnWriteArrayList<String>();
	private final Timer timer = new Timer("Data services peer lifetime", true);
	private ServerSocket accessPoint;
	private ServerSocket channelServer;
	private volatile boolean running;

	/**
	 * @param registry the structure registry its protocol reads and writes messages with
	 * @param lifetime milliseconds after start at which it closes itself
	 */
	public DataServicesPeer(IDataStructureRegistry registry, long lifetime)
	{
		this.registry = registry;
		this.lifetime = lifetime;
	}

	/** Lets a user log in with this password. */
	public void addUser(String user, String password) throws Exception
	{
		tokens.put(user, token(password));
	}

	/**
	 * Adds a channel carrying the map objects of one family.
	 */
	public void addChannel(int id, String name, String description, boolean publish, String family)
	{
		ChannelDefinition definition = new ChannelDefinition();
		definition.setId(id);
		definition.setName(name);
		definition.setDescription(description);
		definition.setUUID(UUID.randomUUID());
		definition.setSupportsNonDevices(false);
		definition.addObjectType(new MapObjectType(family, null, null));
		synchronized (channels)
		{
			channels.put(id, new Channel(new ChannelDescriptor(id, name, description, publish, false,
					new ArrayList<FilterDescriptor>()), definition));
		}
	}

	/** Lets the peer read and relay a custom command. */
	public void registerCustomCommand(ICustomCommand command)
	{
		customCommands.put(command.getCommandIdentifier(), command);
	}

	/** Joins a local member to a channel; it is announced to the app's sessions there. */
	public Node join(int channelId, String name)
	{
		Node node = new Node(channel(channelId), name);
		node.channel.add(node);
		return node;
	}

	/** The data stored on a channel, in sequence order (sequence numbers start at 1). */
	public List<IRaptorDataMessage> getMessages(int channelId)
	{
		Channel channel = channel(channelId);
		synchronized (channel)
		{
			return new ArrayList<IRaptorDataMessage>(channel.messages);
		}
	}

	/** The users whose logins were accepted, in order. */
	public List<String> getLogins()
	{
		return logins;
	}

	/** The access point port on 127.0.0.1, once started. */
	public int getPort()
	{
		return accessPoint.getLocalPort();
	}

	public void start() throws Exception
	{
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		javax.net.ssl.SSLServerSocketFactory factory = PeerCertificate.serverContext().getServerSocketFactory();
		accessPoint = factory.createServerSocket(0, 10, loopback);
		channelServer = factory.createServerSocket(0, 10, loopback);
		running = true;
		accept(accessPoint, true);
		accept(channelServer, false);
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				close();
			}
		}, lifetime);
	}

	/** Closes the server sockets and every session. */
	public void close()
	{
		running = false;
		timer.cancel();
		try
		{
			if (accessPoint != null)
				accessPoint.close();
			if (channelServer != null)
				channelServer.close();
		}
		catch (IOException e)
		{
			logger.warn("Closing peer sockets", e);
		}
		for (Socket socket : sockets)
		{
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
				logger.warn("Closing session", e);
			}
		}
	}

	private Channel channel(int id)
	{
		synchronized (channels)
		{
			Channel channel = channels.get(id);
			if (channel == null)
				throw new IllegalArgumentException("No channel " + id);
			return channel;
		}
	}

	private void accept(final ServerSocket server, final boolean access)
	{
		Thread thread = new Thread("Data services peer " + (access ? "access point" : "channels"))
		{
			@Override
			public void run()
			{
				while (running)
				{
					try
					{
						final Socket socket = server.accept();
						sockets.add(socket);
						new Thread("Data services peer session")
						{
							@Override
							public void run()
							{
								serve(socket, access);
							}
						}.start();
					}
					catch (IOException e)
					{
						if (running)
							logger.warn("Accept failed", e);
					}
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	private void serve(Socket socket, boolean access)
	{
		Protocol protocol = null;
		Session session = null;
		try
		{
			protocol = new Protocol("TRDS peer", new BufferedInputStream(socket.getInputStream()),
					new BufferedOutputStream(socket.getOutputStream()), registry, true);
			protocol.registerCustomCommand(customCommands.values());
			protocol.writeServerHandshake();
			LoginCommand login = (LoginCommand) protocol.readNormalCommand();
			String token = tokens.get(login.getUser());
			if (token == null || !token.equals(login.getToken()))
			{
				protocol.writeErrorCommand("Login failed for " + login.getUser());
				return;
			}
			logins.add(login.getUser());
			protocol.writeOkCommand();
			if (access)
				serveAccessPoint(protocol);
			else
			{
				session = new Session(protocol, login);
				session.serve();
			}
		}
		catch (Exception e)
		{
			if (running)
				logger.info("Session ended: " + e);
		}
		finally
		{
			if (session != null)
				session.leave();
			if (protocol != null)
				protocol.shutdown();
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
			}
			sockets.remove(socket);
		}
	}

	private void serveAccessPoint(Protocol protocol) throws Exception
	{
		List<ChannelDescriptor> descriptors = new ArrayList<ChannelDescriptor>();
		synchronized (channels)
		{
			for (Channel channel : channels.values())
				descriptors.add(channel.descriptor);
		}
		protocol.writeChannelsCommand(descriptors);
		protocol.readAcknowledgeCommand();
		while (running)
		{
			Command command = protocol.readNormalCommand();
			if (command.getCommandType() == CommandType.LOGOUT)
				return;
			if (command.getCommandType() == CommandType.SELECT)
			{
				int id = ((SelectCommand) command).getChannel();
				protocol.writeOkCommand();
				protocol.writeRedirectCommand(id, new InetSocketAddress(channelServer.getInetAddress(), channelServer.getLocalPort()), "");
			}
		}
	}

	private static String token(String password) throws Exception
	{
		// The same hash the app's connection sends for a password.
		MessageDigest digest = MessageDigest.getInstance("MD5");
		digest.update(password.getBytes("ISO-8859-1"));
		return new BigInteger(1, digest.digest()).toString(16);
	}

	/**
	 * A channel: its definition, the map entities and data published on it, and its members.
	 */
	private static final class Channel
	{
		final ChannelDescriptor descriptor;
		final ChannelDefinition definition;
		final Map<String, IMapEntity> entities = new LinkedHashMap<String, IMapEntity>();
		final List<IRaptorDataMessage> messages = new ArrayList<IRaptorDataMessage>();
		final List<Member> members = new CopyOnWriteArrayList<Member>();

		Channel(ChannelDescriptor descriptor, ChannelDefinition definition)
		{
			this.descriptor = descriptor;
			this.definition = definition;
		}

		synchronized void define(IMapEntity entity)
		{
			if (!entities.containsKey(KeyUtils.getUniqueKey(entity)))
				entities.put(KeyUtils.getUniqueKey(entity), entity);
		}

		synchronized IMapEntity entity(String key)
		{
			return entities.get(key);
		}

		/** Stores the message and returns its sequence number. */
		synchronized int store(IRaptorDataMessage message)
		{
			messages.add(message);
			definition.setSequenceNumber(messages.size());
			return messages.size();
		}

		void add(Member member)
		{
			for (Member other : members)
			{
				other.deliver(new PeerNotificationCommand(PeerNotificationCommand.PEERS_JOINED_CHANNEL, member.peer()), null);
				member.deliver(new PeerNotificationCommand(PeerNotificationCommand.PEERS_JOINED_CHANNEL, other.peer()), null);
			}
			members.add(member);
		}

		boolean has(UUID member)
		{
			for (Member each : members)
				if (each.uuid.equals(member))
					return true;
			return false;
		}

		void remove(Member member)
		{
			if (members.remove(member))
			{
				for (Member other : members)
					other.deliver(new PeerNotificationCommand(PeerNotificationCommand.PEERS_LEFT_CHANNEL, member.peer()), null);
			}
		}

		/** Hands data on to every other member that has not blocked the sender. */
		void forward(Member from, int sequence, IRaptorDataMessage message)
		{
			for (Member member : members)
				if (member != from && !member.blocked.contains(from.uuid))
					member.data(sequence, message);
		}

		/** Hands a command on to every other member, or to the one with the destination id. */
		void forward(Member from, Command command, UUID destination)
		{
			for (Member member : members)
				if (member != from && !member.blocked.contains(from.uuid) && (destination == null || destination.equals(member.uuid)))
					member.deliver(command, from);
		}
	}

	/**
	 * A member of a channel.
	 */
	private abstract static class Member
	{
		final Channel channel;
		final UUID uuid;
		final String name;
		final String user;
		final Set<UUID> blocked = Collections.newSetFromMap(new ConcurrentHashMap<UUID, Boolean>());

		Member(Channel channel, UUID uuid, String name, String user)
		{
			this.channel = channel;
			this.uuid = uuid;
			this.name = name;
			this.user = user;
		}

		ChannelPeer peer()
		{
			return new ChannelPeer(name, user, uuid);
		}

		abstract void data(int sequence, IRaptorDataMessage message);

		abstract void deliver(Command command, Member from);
	}

	/**
	 * A local member: what reaches it is kept for {@link #await}; it can publish and send.
	 */
	public final class Node extends Member
	{
		private final List<Object> received = new ArrayList<Object>();

		Node(Channel channel, String name)
		{
			super(channel, UUID.randomUUID(), name, "peer");
		}

		public UUID getUUID()
		{
			return uuid;
		}

		/** Publishes a message of this map entity on the channel. */
		public int publish(IMapEntity entity, IPrePersistRaptorDataMessage message)
		{
			channel.define(entity);
			message.setMapObjectProxy(new MapObjectProxy(entity, message.getUnitID(), message.getUniqueKey()));
			int sequence = channel.store(message);
			channel.forward(this, sequence, message);
			return sequence;
		}

		public void send(ICustomCommand command)
		{
			channel.forward(this, new CustomCommandEnvelope(command), null);
		}

		public void call(IRPCCall call)
		{
			channel.forward(this, new RPCCommand(call), call.getDestination().getUUID());
		}

		public void ping(double latitude, double longitude, int color, int duration)
		{
			channel.forward(this, new PingCommand(new PingEvent(latitude, longitude, color, duration)), null);
		}

		/**
		 * Waits up to timeout ms for something of this type to reach this node, and takes it:
		 * an IRaptorDataMessage, a CustomCommandEnvelope, RPCCommand, PingCommand or
		 * PeerNotificationCommand.
		 */
		public synchronized <T> T await(Class<T> type, long timeout) throws InterruptedException
		{
			long end = System.currentTimeMillis() + timeout;
			while (true)
			{
				for (Object item : received)
					if (type.isInstance(item))
					{
						received.remove(item);
						return type.cast(item);
					}
				long left = end - System.currentTimeMillis();
				if (left <= 0)
					return null;
				wait(left);
			}
		}

		@Override
		synchronized void data(int sequence, IRaptorDataMessage message)
		{
			received.add(message);
			notifyAll();
		}

		@Override
		synchronized void deliver(Command command, Member from)
		{
			received.add(command);
			notifyAll();
		}
	}

	/**
	 * An app's connection to a channel. The session thread reads and answers the client's
	 * commands; a sender thread writes what the peer sends it and waits for each acknowledgement.
	 */
	private final class Session extends Member implements Runnable
	{
		private final Protocol protocol;
		private final BlockingQueue<Object> outbox = new LinkedBlockingQueue<Object>();
		private final Set<String> defined = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
		private final Thread sender = new Thread(this, "Data services peer sender");

		Session(Protocol protocol, LoginCommand login) throws Exception
		{
			super(select(protocol), login.getUUID(), login.getComputerName(), login.getUser());
			this.protocol = protocol;
			sender.setDaemon(true);
		}

		void serve() throws Exception
		{
			protocol.readNormalCommand();
			protocol.writeOkCommand();
			sender.start();
			outbox.add(new ChannelCommandHolder());
			Map<String, String> state = new HashMap<String, String>();
			synchronized (channel)
			{
				for (IMapEntity entity : channel.entities.values())
					state.put(KeyUtils.getUniqueKey(entity), HashUtils.getHash(entity));
			}
			outbox.add(new MapEntityStateCommand(state));
			while (running)
				answer(protocol.readNormalCommand());
		}

		void leave()
		{
			channel.remove(this);
			sender.interrupt();
		}

		private void answer(Command command) throws Exception
		{
			switch (command.getCommandType())
			{
			case ME_STATE_REQUEST:
				protocol.writeOkCommand();
				for (String key : ((MapEntityStateRequestCommand) command).getMapEntities())
				{
					IMapEntity entity = channel.entity(key);
					if (entity != null)
						define(entity);
				}
				// The state asked for is queued, so startup completes after it.
				channel.add(this);
				outbox.add(new StartupCompleteCommand());
				break;
			case DEFINITION:
				IMapEntity entity = ((DefinitionCommand) command).getDefinition();
				channel.define(entity);
				defined.add(KeyUtils.getUniqueKey(entity));
				protocol.writeOkCommand();
				break;
			case DATA_MESSAGE:
				DataMessageCommand message = (DataMessageCommand) command;
				int sequence = store(message);
				if (sequence > 0)
					protocol.writeMessageOkCommand(message.getRdmId(), sequence);
				else
					protocol.writeMessageErrorCommand(message.getRdmId(), "Unknown map entity");
				break;
			case BATCH_DATA_MESSAGE:
				List<DataMessageResponseHolder> results = new ArrayList<DataMessageResponseHolder>();
				for (DataMessageCommand each : ((BatchDataMessageCommand) command).getDataMessageCommands())
				{
					int stored = store(each);
					results.add(stored > 0 ? new DataMessageResponseHolder(each.getRdmId(), stored)
							: new DataMessageResponseHolder(each.getRdmId(), "Unknown map entity"));
				}
				protocol.writeBatchMessageResponseCommand(results);
				break;
			case BACKFILL:
				protocol.writeOkCommand();
				for (BackfillGap gap : ((BackfillCommand) command).getGaps())
				{
					List<IRaptorDataMessage> stored = getMessages(channel.descriptor.getId());
					for (int number = Math.max(1, gap.getStart()); number <= Math.min(gap.getEnd(), stored.size()); number++)
						data(number, stored.get(number - 1));
				}
				break;
			case SYNC:
				// Live data goes to every member; the client asks for older data by backfill.
				protocol.writeOkCommand();
				break;
			case CUSTOM:
			case PING:
				protocol.writeOkCommand();
				channel.forward(this, command, null);
				break;
			case RPC:
				protocol.writeOkCommand();
				RPCCommand rpc = (RPCCommand) command;
				channel.forward(this, rpc, rpc.getDestination().getUUID());
				break;
			case PEER_ADDRESSED:
				protocol.writeOkCommand();
				PeerAddressedCommand addressed = (PeerAddressedCommand) command;
				channel.forward(this, addressed.getCommand(), addressed.getDestination());
				break;
			case BLOCK:
				BlockCommand block = (BlockCommand) command;
				int code;
				if (!channel.has(block.getTarget()))
					code = ICommandReturnHandler.DESTINATION_NOT_CONNECTED;
				else if (block.isBlock() ? blocked.add(block.getTarget()) : blocked.remove(block.getTarget()))
					code = ICommandReturnHandler.OK;
				else
					code = ICommandReturnHandler.NO_ACTION_TAKEN;
				protocol.writeOkCommand(code);
				break;
			case MESSAGE_OK:
			case MESSAGE_ERROR:
			case BATCH_MESSAGE_RESPONSE:
				// The client's answers to the data this session sent it.
				break;
			case LOGOUT:
				throw new IOException("Logged out");
			case ERROR:
				logger.warn("Client error: " + ((ErrorCommand) command).getMessage());
				break;
			default:
				// Property, priority, deletion, map object state, key manifest and network info
				// commands.
				protocol.writeOkCommand();
			}
		}

		/** Stores a published message of a map entity defined here; returns its sequence number, or -1. */
		private int store(DataMessageCommand command)
		{
			IPrePersistRaptorDataMessage message = (IPrePersistRaptorDataMessage) command.getMessage();
			IMapEntity entity = channel.entity(KeyUtils.getUniqueKey(message.getFamily(), message.getType(), command.getMapObjectVersion()));
			if (entity == null)
				return -1;
			message.setMapObjectProxy(new MapObjectProxy(entity, message.getUnitID(), message.getUniqueKey()));
			int sequence = channel.store(message);
			channel.forward(this, sequence, message);
			return sequence;
		}

		private void define(IMapEntity entity)
		{
			if (defined.add(KeyUtils.getUniqueKey(entity)))
				outbox.add(entity);
		}

		@Override
		void data(int sequence, IRaptorDataMessage message)
		{
			define(message.getMapObjectProxy().getMapEntity());
			outbox.add(new DataHolder(sequence, message));
		}

		@Override
		void deliver(Command command, Member from)
		{
			if (command instanceof RPCCommand && from instanceof Session)
			{
				// A call read from the wire is written anew from its parts.
				RPCCommand rpc = (RPCCommand) command;
				command = new RPCCommand(new RPCCall(rpc.getProtocol(), rpc.getPayload(), rpc.getCallTimestamp(), rpc.getReceiveTimestamp(),
						rpc.getReferenceUUID(), rpc.getSource(), rpc.getDestination()));
			}
			outbox.add(command);
		}

		/** The sender: writes each queued item, and waits for the client's acknowledgement. */
		@Override
		public void run()
		{
			try
			{
				while (running)
				{
					Object item = outbox.take();
					if (item instanceof DataHolder)
					{
						protocol.writeDataMessageCommand(((DataHolder) item).sequence, ((DataHolder) item).message);
						continue;
					}
					if (item instanceof IMapEntity)
						protocol.writeDefinitionCommand((IMapEntity) item);
					else if (item instanceof ChannelCommandHolder)
						protocol.writeChannelCommand(channel.descriptor.getId(), channel.definition);
					else
						protocol.writeCommand((Command) item);
					Command ack = protocol.readAcknowledgeCommand();
					if (ack instanceof DefinitionResponseCommand)
						((DefinitionResponseCommand) ack).updateTracker(protocol.getProtocolKeyTracker());
					else if (ack instanceof ErrorCommand)
						logger.warn("Client refused " + item + ": " + ((ErrorCommand) ack).getMessage());
				}
			}
			catch (InterruptedException e)
			{
			}
			catch (IOException e)
			{
				if (running)
					logger.info("Sender ended: " + e);
			}
		}
	}

	/** Reads the channel selection of a new channel connection. */
	private Channel select(Protocol protocol) throws Exception
	{
		SelectCommand select = (SelectCommand) protocol.readNormalCommand();
		Channel channel = channel(select.getChannel());
		protocol.writeOkCommand();
		return channel;
	}

	/** The channel's current definition, written when the sender gets to it. */
	private static final class ChannelCommandHolder
	{
	}

	private static final class DataHolder
	{
		final int sequence;
		final IRaptorDataMessage message;

		DataHolder(int sequence, IRaptorDataMessage message)
		{
			this.sequence = sequence;
			this.message = message;
		}
	}
}
