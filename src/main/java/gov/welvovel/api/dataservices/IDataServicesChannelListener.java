/*
 * Listener told, for a channel descriptor, when a collection of peers joins, leaves or is lost.
 */
package gov.welvovel.api.dataservices;

import java.util.Collection;

public interface IDataServicesChannelListener {
    public void peersJoinedChannel(ChannelDescriptor channelDesc, Collection<ChannelPeer> peer);

    public void peersLeftChannel(ChannelDescriptor channelDesc, Collection<ChannelPeer> peer);

    public void peersLost(ChannelDescriptor channelDesc, Collection<ChannelPeer> peer);
}
