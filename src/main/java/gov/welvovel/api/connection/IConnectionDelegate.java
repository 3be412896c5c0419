/*
 * Callbacks a connection plugin uses to report back: connection events go to its controller, and
 * map-object definition, online and offline messages are registered with the host.
 * AConnectionManager forwards the three register calls to the data portal and rejects
 * notifyController.
 */
package gov.welvovel.api.connection;

import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectOfflineMessage;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.plugin.IPluginDelegate;
import gov.welvovel.core.connection.ConnectionEvent;

public interface IConnectionDelegate extends IPluginDelegate{

    public void notifyController(final ConnectionEvent connectionEvent);

    public void registerDefinitionMessage(final IMapEntity definitionMessage);

    public void registerOnlineMessage(final IMapObjectProxy onlineMessage);
    
    public void registerOfflineMessage(final IMapObjectOfflineMessage offlineMessage);
}
