/*
 * Saves items on definition, addition and message events only when they are not yet persisted,
 * through the map object and RDM persisters taken from the persist service at construction. An id
 * of -1 marks an unsaved map object, proxy, structure or message; map entities decide through
 * needsSaving. Property messages and data messages are returned as the same instance.
 */
package gov.welvovel.core.persist;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.persist.IPersistListener;
import gov.welvovel.api.persist.IRDMPersist;

import org.apache.log4j.Logger;

public class PersistListener implements IPersistListener 
{
    private static Logger logger = Logger.getLogger(PersistListener.class);
    
    private final IMapObjectPersist moPersist;
    private final IRDMPersist rdmPersist; 
    
    public PersistListener() 
    {
        if (logger.isDebugEnabled()) logger.debug("PersistListener starting up");        
        // The persist service must already be available when the listener is built, since both
        // persisters are fetched here once and kept.
        PersistService ps = Raptor.getServiceManager().getPersistService();
        moPersist = ps.getMapObjectPersist();
        rdmPersist = ps.getRDMPersist();
    }
    
    public void onMapObjectDefined( IMapEntity mapEntity ) 
    {
        if (logger.isDebugEnabled()) logger.debug("got a MapObjectDef for key: "+mapEntity.getType());
    
        // only save if it is not already persisted...
        if( mapEntity.needsSaving() ) 
        {
            moPersist.persistMapEntity(mapEntity);
            for(IGenericStructure struct : mapEntity.getDataStructures()){
                if (struct.getId() == -1)
                    moPersist.persistStructure((IStructure)struct);
            }            
        } else if (logger.isDebugEnabled())
            logger.debug("Avoiding write of already persisted MODM: "+mapEntity);
    }


    public void onMapObjectAdded(IMapObjectProxy mop, IRaptorDataPortalController dataPortal)
    {
        String id = mop.getMapObjectKey();
        
        IMapObject mo = mop.getMapObject();
        // The map object is saved before its proxy; a proxy without a map object still has the
        // proxy saved.
        if (mo != null && mo.getId() == -1)
            moPersist.persistMapObject(mo);
        else if (mo != null && logger.isDebugEnabled())
            logger.debug("Avoiding write of already persisted MO: "+mo);

        if (mop.getId() == -1)
            moPersist.persistMapObjectProxy(mop);
        else if (logger.isDebugEnabled())
            logger.debug("Avoiding write of already persisted MOP: "+mop);
        
        if (logger.isDebugEnabled()) logger.debug("got a IRaptorDataPortalController and added PersistListener for deviceID=" +id);    
    }

    public IRaptorDataMessage onDataMessage(IPrePersistRaptorDataMessage message)
    {
        // Only messages that are both persistable and unsaved are written; the message is returned
        // either way.
        if (message.isPersistable() && (message.getId() == -1))
            rdmPersist.persistRDM(message);
        return message;
    }


    public IRaptorPropertyMessage onPropertyMessage(IPrePersistRaptorPropertyMessage message)
    {
        return message;
    }
}
