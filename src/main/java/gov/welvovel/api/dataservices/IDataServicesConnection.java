/*
 * A connection to one server that connects, lists the server's channels, subscribes to them and
 * disconnects. A subscription returns a per-channel connection, and subscribing can fail with
 * IOException. Custom commands are registered together with a handler and later unregistered by
 * their identifier string. Credentials can be given either as clear-text characters or as a hash.
 */
package gov.welvovel.api.dataservices;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public interface IDataServicesConnection {

    public void connect() throws IOException;

    /**
     * Disconnect from all channels and the server
     */
    public void disconnect() throws IOException;

    /**
     * Disconnect from the server
     */
    public void disconnectAccessPoint() throws IOException;

    public ChannelDescriptor findChannel(String name);

    public IConnectionErrorHandler getConnectionErrorHandler();

    public UUID getUUID();

    public boolean isAlreadyConnectedToChannel(ChannelDescriptor channel);

    public List<ChannelDescriptor> listChannels();

    public List<IDataServicesChannelConnection> listSubscribedChannels();

    /**
     * The handler uses the raw generic type, so nothing checks that its command type matches the
     * command.
     */
    void registerCustomCommand(ICustomCommand customCommand, ICustomCommandHandler handler);

    public void setConnectionErrorHandler(IConnectionErrorHandler connectionErrorHandler);

    /**
     * Sets the password for this connection in clear text form
     */
    public void setPassword(char[] password);

    /**
     * Takes the password as a hash string instead of clear-text characters.
     */
    public void setPasswordHash(String passwordHash);

    /**
     * This variant takes a sync option for publishing as well as one for receiving, where the next
     * one takes only a publish flag.
     */
    public IDataServicesChannelConnection subscribeToChannel(ChannelDescriptor channel, DataServicesSyncOption publisherSyncOption,
            DataServicesSyncOption syncOption) throws IOException;

    public IDataServicesChannelConnection subscribeToChannel(ChannelDescriptor channel, boolean publish,
            DataServicesSyncOption syncOption) throws IOException;

    public void unregisterCommand(String commandId);

}
