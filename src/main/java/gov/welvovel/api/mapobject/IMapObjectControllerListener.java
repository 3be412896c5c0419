package gov.welvovel.api.mapobject;

import gov.welvovel.api.messages.IRaptorDataMessage;

/**
 * Register through IMapObjectController.addMapObjectControllerListener.
 */
public interface IMapObjectControllerListener {
    /**
     * Receives a message to be dispensed to all potential views
     * 
     * @param message
     *            the message to handle.
     */
    public void receiveMessage(IRaptorDataMessage message);
}
