package gov.welvovel.api.dataportal;

import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorMessage;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;

import java.io.IOException;
import java.util.Collection;

/**
 * RaptorController
 *
 */
public interface IRaptorDataPortalController{
	// this specifies the priority of an observer to events published by this service
	public static final int HIGH_PRIORITY = 100;
	/**
	 * Listeners with larger values are called earlier, e.g. 100 before 50 before 0; the documented
	 * highest is 100.
	 */
	public static final int MEDIUM_PRIORITY = 50;
	public static final int LOW_PRIORITY = 0;

	public IMapObjectProxy getMapObjectProxy();
	
	public Collection<IRaptorDataStructure> getDataStructures();
	
	/**
	 * Sets the listener that receives inbound command messages for this controller.
	 */
	public void setGatewayCommandListener(IRaptorCommandListener listener);
	
	/**
	 * The only send method that declares IOException; the data and property sends report no
	 * failure to the caller.
	 */
	public void sendCommandMessage(IPrePersistRaptorCommandMessage message) throws IOException;
	
	public void sendDataMessage(IPrePersistRaptorDataMessage message);
	
	public void sendPropertyMessage(IPrePersistRaptorPropertyMessage message);
	
	public void reattachStructure(IPrePersistRaptorMessage message);
	
	/**
	 * Registers an IRaptorDataListener to receive notification that a event has arrived.  The higher
	 * the priority is, the sooner the listener will be called.  100 is the highest priority.
	 * @param dataListener
	 * @param priority
	 */
	public void addListener(IRaptorDataListener dataListener, int priority);
	
	/**
	 * Removes an IRaptorDataListener from receiving notifications when an event occurs.
	 * @param dataListener
	 */
	public void removeListener(IRaptorDataListener dataListener);
	
	/** Add a property listener with priority **/
	public void addPropertyListener(IRaptorPropertyListener listener, int priority);
	
	/** Remove an observer **/
	public void removePropertyListener(IRaptorPropertyListener listener);
	
}
