/*
 * Listener given the old and the new definition when a channel definition changes.
 */
package gov.welvovel.api.dataservices;

public interface IDataServicesChannelDefinitionListener {
    public void onChannelDefinitionChanged(IChannelDefinition oldDefinition, IChannelDefinition newDefinition);
}
