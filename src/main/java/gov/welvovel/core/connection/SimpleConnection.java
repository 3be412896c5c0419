/*
 * Passes messages to the gateway delegate given at construction. Definition and online messages go
 * to the delegate's registration methods, and data messages are sent to the gateway.
 */
package gov.welvovel.core.connection;

import gov.welvovel.api.connection.IConnectionGatewayDelegate;
import gov.welvovel.api.connection.ISimpleConnection;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.dataservices.persist.MapEntity;

public class SimpleConnection implements ISimpleConnection
{
    private IConnectionGatewayDelegate delegate_ ;
    
    public SimpleConnection(IConnectionGatewayDelegate delegate)
    {
        delegate_ = delegate ;
    }
    
    @Override
    public void sendMessage(MapEntity defMsg)
    {
        delegate_.registerDefinitionMessage(defMsg) ;
    }

    @Override
    public void sendMessage(IMapObjectProxy onlineMsg)
    {
        delegate_.registerOnlineMessage(onlineMsg) ;
    }

    @Override
    public void sendMessage(IMapEntity defMsg, IMapObjectProxy onlineMsg, IPrePersistRaptorDataMessage msg)
    {
        delegate_.registerDefinitionMessage(defMsg) ;
        delegate_.registerOnlineMessage(onlineMsg) ;
        delegate_.sendToGateway(msg) ;
    }
    
    @Override
    public void sendMessage(IPrePersistRaptorDataMessage msg)
    {
        this.delegate_.sendToGateway(msg) ;
    }
}
