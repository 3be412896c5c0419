package gov.welvovel.api.dataservices;

import gov.welvovel.api.rpc.IRPCCall;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.UUID;

public interface IDataServicesChannelConnection {
    /**
     * Fixed at 30 for every implementation; changing it changes all of them at once.
     */
    public final static int BACKLOG_THRESHOLD = 30;

    /**
     * Add a custom channel listener. Used for listening to events for a channel. These listeners
     * should be added after a channel is connected and before disconnecting. If a listener is added
     * after a channel is disconnected, removing the listener will throw an error.
     *
     * @param listener The channel listener.
     */
    public void addChannelListener(IDataServicesChannelListener listener);

    public void addChannelNetworkInfoListener(IDataServicesNetworkInfoListener listener);

    public void disconnect(boolean waitForStop);

    public InetSocketAddress getAddress();

    public double getAverageMessageReceiveTime();

    public double getAverageMessageSendTime();

    public IChannelDefinition getChannelDefinition();

    public ChannelDescriptor getChannelDescriptor();

    public InetSocketAddress getClientAddress();

    public ConnectionState getConnectionState();

    public int getControlQueueSize();

    public URL getFileServiceURL();

    public long getLastMessageReceivedTime();

    public long getLastMessageSentTime();

    public long getMaxMessageReceiveTime();

    public long getMaxMessageSendTime();

    public long getMinMessageReceiveTime();

    public long getMinMessageSendTime();

    public int getOutboundBackfillQueueSize();

    public int getOutboundQueueSize();

    public DataServicesSyncOption getPublisherSyncOption();

    public double getReceiveAverageMPS();

    public String getSecurityToken();

    public double getSendAverageMPS();

    public int getSequenceNumber();

    public String getServerName();

    public DataServicesSyncOption getSyncOption();

    public long getTotalReceivedBytes();

    public long getTotalSentBytes();

    public UUID getUUID();

    public String getUsername();

    public boolean isBacklogged();

    public boolean isConnected();

    public boolean isPeerController();

    public boolean isPublisher();

    /**
     * Remove a custom channel listener. Used for listening events for a channel. This method should
     * be called before disconnecting the channel. An error will be thrown if it is called after
     * disconnecting from a channel.
     *
     * @param listener The channel listener.
     */
    public void removeChannelListener(IDataServicesChannelListener listener);

    public void removeChannelNetworkInfoListener(IDataServicesNetworkInfoListener listener);

    /**
     * Gives no completion callback; the overload below reports an ICommandReturnHandler status
     * code.
     */
    public void sendBlockCommand(UUID peerUUID, boolean blocked);

    public void sendBlockCommand(UUID peerUUID, boolean blocked, ICommandReturnHandler returnHandler);

    /**
     * Carries no peer argument, unlike sendPeerAddressedCommand, which names one peer by UUID.
     */
    public void sendCustomCommand(ICustomCommand command);

    public void sendPeerAddressedCommand(UUID peerUUID, ICustomCommand command);

    public void sendRPC(IRPCCall call);

    public void setPublisher(boolean isPublisher);

    /**
     * The publisher sync option is set apart from the subscriber option below, and each has its
     * own getter.
     */
    public void setPublisherSyncOption(DataServicesSyncOption publisherSyncOption);

    public void setSyncOption(DataServicesSyncOption syncOption);

    public boolean wasNormalDisconnect();

}
