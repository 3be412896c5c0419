/*
 * Listener told when a channel connection is added, removed or changes state.
 */
package gov.welvovel.api.dataservices;

public interface IDataServiceListener {
    public void onChannelAdded(IDataServicesChannelConnection channelConnection);

    public void onChannelRemoved(IDataServicesChannelConnection channelConnection);

    public void onChannelStateChanged(IDataServicesChannelConnection channelConnection);
}
