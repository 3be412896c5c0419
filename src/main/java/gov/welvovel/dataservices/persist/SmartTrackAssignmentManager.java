/*
 * Holds one process-wide instance that stores which track style definition a data message uses,
 * either as its normal or as its override assignment, through the smart-track persistence service.
 * It tells registered listeners about the changes. The persistence handle is fetched once, when
 * the class initializes, so the service manager must be ready before the class is first used.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.Raptor;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.persist.ISmartTrackPersist;
import gov.welvovel.api.tracks.ISmartTrackAssignmentListener;
import gov.welvovel.api.tracks.ISmartTrackAssignmentManager;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.utils.EventListenerList;

public class SmartTrackAssignmentManager implements ISmartTrackAssignmentManager
{
	/**
	 * Created eagerly, so the constructor and its service lookup run when the class is first
	 * accessed.
	 */
	private static SmartTrackAssignmentManager instance = new SmartTrackAssignmentManager();

	private final EventListenerList eventListeners = new EventListenerList();
	
	private final ISmartTrackPersist smartTrackPersist;
	
	private SmartTrackAssignmentManager()
	{
		smartTrackPersist = Raptor.getServiceManager().getPersistService().getSmartTrackPersist();
	}

	public static SmartTrackAssignmentManager instance() { return instance; }
	
	@Override
	public void addAssignmentListener(ISmartTrackAssignmentListener listener)
	{
		if (listener == null) 
        {
            // A null listener is rejected here, while removing null is quietly ignored.
            throw new IllegalArgumentException("Parameter 'listener' must not be null");
        }
		
		this.eventListeners.add(ISmartTrackAssignmentListener.class, listener);
	}

	@Override
	public void removeAssignmentListener(ISmartTrackAssignmentListener listener)
	{
		if (listener != null)
		{
            this.eventListeners.remove(ISmartTrackAssignmentListener.class, listener);
        }
	}

	@Override
	public ITrackStyleDefinition getActiveTSDforRDM(int rdmId)
	{
		return smartTrackPersist.getActiveTSDforRDM(rdmId);
	}

	@Override
	public ITrackStyleDefinition getTrackStyleDefinitionById(int tsdId)
	{
		return smartTrackPersist.getSharedTrackStyleDefinition(tsdId);
	}

	@Override
	public void assignTSDtoRDM(int oldTsdId, ITrackStyleDefinition tsd, IRaptorDataMessage rdm)
	{
		// A null definition stores a null id, which clears the assignment. Listeners are told only
		// when the message has no override id; with an override in place, the change is stored but
		// no event is fired.
		smartTrackPersist.updateRDMTSD(rdm.getId(), (tsd != null) ? tsd.getId() : null);
		
		if (rdm.getOverrideTrackStyleDefinitionId() == null)
			fireAssignmentEvent(oldTsdId, tsd, rdm);
	}

	@Override
	public void assignOverrideTSDtoRDM(int oldTsdId, ITrackStyleDefinition tsd, IRaptorDataMessage rdm)
	{
		smartTrackPersist.updateOverrideRDMTSD(rdm.getId(), (tsd != null) ? tsd.getId() : null);
		
		// if removing override - need to send assignment event with non null value  
		if (tsd == null)
		{
			ITrackStyleDefinition permTsd = rdm.getTrackStyleDefinition();
			if (permTsd != null)
				tsd = permTsd;
		}
		
		fireAssignmentEvent(oldTsdId, tsd, rdm);
	}

	private void fireAssignmentEvent(int oldTsdId, ITrackStyleDefinition tsd, IRaptorDataMessage rdm)
	{
		// The array holds pairs of listener class and listener, so the loop steps by 2. For
		// example, index 0 holds the class and index 1 the listener.
		Object[] listeners = eventListeners.getListenerList();
        for (int i = 0; i < listeners.length; i += 2) 
        {
            if (listeners[i] == ISmartTrackAssignmentListener.class)
            {
            	ISmartTrackAssignmentListener listener = (ISmartTrackAssignmentListener) listeners[i + 1];
            	listener.onTSDAssignedToRDM(oldTsdId, tsd, rdm);
            }
        }
	}
}
