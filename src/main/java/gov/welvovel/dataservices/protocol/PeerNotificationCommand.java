package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.dataservices.ChannelPeer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

/**
 * Alerts the client of any peer state changes and provides them
 * with status and identifying information.
 *
 */
public class PeerNotificationCommand extends Command {

	/**
	 * Peers have joined this channel
	 */
	public static final int PEERS_JOINED_CHANNEL = 1;
	
	/**
	 * Peers have left this channel
	 */
	public static final int PEERS_LEFT_CHANNEL = 2;
	
	/**
	 * Peers have been lost
	 */
	public static final int PEERS_LOST = 3;
	
	/**
	 * The multi-peer constructor keeps the caller's collection as given, so later changes by the
	 * caller show up here and in write.
	 */
	private Collection<ChannelPeer> peers;
	private int notificationType;
	
	
	/**
	 * Creates a command to be filled by the protocol reader
	 * This constructor is not meant for external consumption.
	 */
	public PeerNotificationCommand() {
		super(CommandType.PEER_NOTIFICATION);
		peers = new ArrayList<ChannelPeer>();
	}
	
	/**
	 * Creates a notification command for a peer
	 * @param notificationType A value between {@link #PEERS_JOINED_CHANNEL} and {@code PEERS_LOST} inclusive
	 * @param peer The peer affected by the notification
	 */
	public PeerNotificationCommand(int notificationType, ChannelPeer peer) {
		
		super(CommandType.PEER_NOTIFICATION);
		
		// The type is not range-checked here. A value outside 1..3 is still written and only fails
		// in read's switch on the receiving side.
		this.notificationType = notificationType;
		peers = new ArrayList<ChannelPeer>(1);
		peers.add(peer);
	}
	
/**
 * Creates a notification command for multiple peers
 * @param notificationType A value between {@link #PEERS_JOINED_CHANNEL} and {@code PEERS_LOST} inclusive
 * @param peers The peers affected by the notification
 */
	public PeerNotificationCommand(int notificationType, Collection<ChannelPeer> peers) {
		
		super(CommandType.PEER_NOTIFICATION);
		if (peers == null) throw new IllegalArgumentException("Parameter 'peers' may not be null");
		
		this.notificationType = notificationType;
		this.peers = peers;
	}
	
	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		
		/* 
		 * The structure of each peer object is as follows:
		 * Has name (boolean)
		 * [Name String] - Name of the peer (optional)
		 * Has user name (boolean)
		 * [User name String] -  Name of the user (optional)
		 * UUID (64 bits MSB, 64bits LSB) - Identity of the peer
		 * Blocked (boolean) - Indicates whether the peer is blocked
		 * 
		 * Read the notification type and number of peers
		 */
		
		notificationType = input.readByte();
		// The type travels as a signed byte, so only values up to 127 survive writeByte. The count
		// is an int; zero or a negative count reads no peers.
		int listLength = input.readInt();
		
		for (int i = 0; i < listLength; i++) {
			
			String name = null;
			String username = null;
			
			/*
			 * Read whether the name and username data are present
			 */
			
			boolean hasName = input.readBoolean();
			// Each optional string has a presence flag before it because writeUTF cannot take
			// null. A null name or user name is sent as the flag alone.
			if (hasName) name = input.readUTF();
			boolean hasUserName = input.readBoolean();
			if (hasUserName) username = input.readUTF();
			
			// The two longs are most significant first, the same order write uses.
			UUID uuid = new UUID(input.readLong(), input.readLong());
			boolean isBlocked = input.readBoolean();
			
			/*
			 * Create a channel peer with the read data
			 */
			
			ChannelPeer peer = new ChannelPeer(name, username, uuid);
			peer.setBlocked(isBlocked);
			
			/*
			 * Translate the peer notification type to a peer status
			 */
			
			switch(notificationType) {
			
				// The status comes from the notification type, not from the stream, so every peer
				// in one command gets the same status. An unknown type throws partway through,
				// leaving the peers already read in the list.
				case PEERS_JOINED_CHANNEL:
					peer.setStatus(ChannelPeer.PeerStatus.CONNECTED);
					break;
				case PEERS_LEFT_CHANNEL:
					peer.setStatus(ChannelPeer.PeerStatus.DISCONNECTED);
					break;
				case PEERS_LOST:
					peer.setStatus(ChannelPeer.PeerStatus.CONNECTION_LOST);
					break;
				default:
					throw new IllegalStateException("Invalid notification type");
			}
			peers.add(peer);
		}
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		
		/*
		 * Write the notification type, the peer list size and each of the peers
		 */
		
		output.writeByte(notificationType);
		// The count is written before the peers. The collection must not change size while this
		// loop runs, or the count and the entries will disagree.
		output.writeInt(peers.size());
		
		for (ChannelPeer peer : peers) {
			
			/*
			 * For each peer, compute data as above per the structure
			 */
			
			String name = peer.getName();
			boolean hasName = (name != null);
			output.writeBoolean(hasName);
			if (hasName) output.writeUTF(name);
			String username = peer.getUsername();
			boolean hasUserName = (username != null);
			output.writeBoolean(hasUserName);
			if (hasUserName) output.writeUTF(username);
			
			UUID uuid = peer.getId();
			output.writeLong(uuid.getMostSignificantBits());
			output.writeLong(uuid.getLeastSignificantBits());
			output.writeBoolean(peer.isBlocked());
		}
	}
	
	/**
	 * Checks to see if peers have joined a channel
	 * @return True if the peers have joined, false otherwise
	 */
	public boolean peersJoinedChannel() {
		// Only the joined type gives true; left and lost both give false.
		return (notificationType == PEERS_JOINED_CHANNEL);
	}
	
	/**
	 * Gets the type of notification for these peers
	 * @return A value between {@link #PEERS_JOINED_CHANNEL} and {@code PEERS_LOST} inclusive
	 */
	public int getNotificationType() {
		return notificationType;
	}
	
	/**
	 * Gets the affected peers
	 * @return The affected peers
	 */
	public Collection<ChannelPeer> getPeers() {
		return peers;
	}
}
