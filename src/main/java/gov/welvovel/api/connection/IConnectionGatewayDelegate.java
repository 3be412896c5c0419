/*
 * Adds a way to hand pre-persist data messages on toward the device gateway.
 */
package gov.welvovel.api.connection;

import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;

public interface IConnectionGatewayDelegate extends IConnectionDelegate {

    public void sendToGateway(final IPrePersistRaptorDataMessage dataMessage);
}
