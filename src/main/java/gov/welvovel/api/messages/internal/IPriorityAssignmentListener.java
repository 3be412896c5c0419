package gov.welvovel.api.messages.internal;

import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.utils.EventListener;

/**
 * A listener that is notified when priority gets assigned to an RDM
 * @see IRaptorDataMessage
 */
public interface IPriorityAssignmentListener
	extends EventListener
{
	/**
	 * Method that gets invoked when priority gets assigned to an RDM
	 * @param oldPriority The previous priority assigned
	 * @param newPriority The newly assigned priority
	 * @param rdm The RDM getting the priority assigned to
	 */
	public void onPriorityAssignedToRDM(int oldPriority, int newPriority, IRaptorDataMessage rdm);
}
