/*
 * Holds one process-wide instance that reads and changes the priority of a data message through
 * the RDM persistence service and tells registered listeners about each change. The persistence
 * handle is fetched once, when the class initializes.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.Raptor;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.internal.IPriorityAssignmentListener;
import gov.welvovel.api.messages.internal.ITerraRaptorMessageManager;
import gov.welvovel.api.persist.IRDMPersist;
import gov.welvovel.api.utils.EventListenerList;

import org.apache.log4j.Logger;

public class TerraRaptorMessageManager implements ITerraRaptorMessageManager
{
	private static final Logger logger = Logger.getLogger(TerraRaptorMessageManager.class);
	
	private static TerraRaptorMessageManager instance = new TerraRaptorMessageManager();
	
	private final EventListenerList eventListeners = new EventListenerList();

	private final IRDMPersist rdmPersist;
	
	private TerraRaptorMessageManager()
	{
		rdmPersist = Raptor.getServiceManager().getPersistService().getRDMPersist();
	}
	
	public static TerraRaptorMessageManager instance() { return instance; }
	
	@Override
	public void addPriorityAssignmentListener(IPriorityAssignmentListener listener)
	{
		// Null is rejected when adding, while removing null is ignored.
		if (listener == null) 
        {
            throw new IllegalArgumentException("Parameter 'listener' must not be null");
        }
		
		this.eventListeners.add(IPriorityAssignmentListener.class, listener);
	}

	@Override
	public void removePriorityAssignmentListener(IPriorityAssignmentListener listener)
	{
		if (listener != null)
		{
            this.eventListeners.remove(IPriorityAssignmentListener.class, listener);
        }
	}

	@Override
	public int getPriorityForRDM(int rdmId)
	{
		return rdmPersist.getRDMPriority(rdmId);
	}

	@Override
	public void assignPriorityToRDM(int oldPriority, int newPriority, int rdmId)
	{
		// An id of -1 marks a message that was never saved; such a call is only logged and fires
		// no event.
		if (rdmId != -1)
		{
			// Assumes a message exists for the id. The in-memory message is updated first, then
			// the store, then listeners, so listeners already see the new priority on the message
			// they get.
			IRaptorDataMessage rdm = rdmPersist.searchById(rdmId);
			rdm.internalSetPriority(newPriority);
			rdmPersist.updateRDMPriority(rdmId, newPriority);
			fireAssignmentEvent(oldPriority, newPriority, rdm);
		}
		else
		{
			// The exception is created only to put the caller's stack trace in the log; it is not
			// thrown.
			logger.error("assignPriority call on unsaved RDM!", new RuntimeException("stack"));
		}
	}

	private void fireAssignmentEvent(int oldPriority, int newPriority, IRaptorDataMessage rdm)
	{
		Object[] listeners = eventListeners.getListenerList();
        // The array holds class and listener pairs, so the loop steps by 2 and checks each even
        // index.
        for (int i = 0; i < listeners.length; i += 2) 
        {
            if (listeners[i] == IPriorityAssignmentListener.class)
            {
            	IPriorityAssignmentListener listener = (IPriorityAssignmentListener) listeners[i + 1];
            	listener.onPriorityAssignedToRDM(oldPriority, newPriority, rdm);
            }
        }
	}
}
