/*
 * Outbound side of a connection: it sends definition, online-proxy and data messages either
 * together in one call or one kind at a time.
 */
package gov.welvovel.api.connection;

import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.dataservices.persist.MapEntity;

public interface ISimpleConnection {

    public void sendMessage(final IMapEntity definitionMessage, final IMapObjectProxy onlineMessage, final IPrePersistRaptorDataMessage dataMessage);

    public void sendMessage(final IMapObjectProxy proxy);

    public void sendMessage(final IPrePersistRaptorDataMessage message);

    /**
     * Takes the concrete MapEntity class rather than the IMapEntity interface used by the
     * three-argument overload.
     */
    public void sendMessage(final MapEntity definitionMessage);
}
