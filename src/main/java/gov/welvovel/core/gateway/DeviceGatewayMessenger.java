/*
 * Connects a DeviceGateway to the project's data portal and to the gateway's connection delegate.
 * The constructor subscribes to the portal, so that a map object coming online creates a gateway
 * controller and one going offline destroys it. Outgoing calls build messages and register them
 * with the connection delegate. For definitions, incoming data structures are merged into a
 * locally persisted map entity, or into a new one. Online messages are built from the definition
 * in the project registry.
 */
package gov.welvovel.core.gateway;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataportal.DefaultRaptorDataListener;
import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectOfflineMessage;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.registry.IMapObjectDefinitionRegistry;
import gov.welvovel.api.services.IRaptorServiceManager;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.core.platform.CoreKeyUtils;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.dataservices.persist.MapObjectProxy;
import gov.welvovel.dataservices.persist.RaptorDataStructure;
import gov.welvovel.dataservices.persist.Structure;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class DeviceGatewayMessenger 
{
	private static Logger logger = Logger.getLogger(DeviceGatewayMessenger.class);
	private final DeviceGateway gateway;
	public DeviceGatewayMessenger(final DeviceGateway gateway) 
	{
		this.gateway = gateway;
		// The listener is registered once per messenger and stays attached, since nothing in this
		// class removes it.
		Raptor.getProjectSession().getRaptorDataPortal().addListener(new DefaultRaptorDataListener()
		{
			@Override
			public void onMapObjectAdded(IMapObjectProxy moom, IRaptorDataPortalController controller)
			{
				// The version comes from the proxy's map entity, not from the message itself; the
				// trailing false is passed through unchanged.
				gateway.createController(moom.getFamily(), moom.getType(), moom.getUnitID(), moom.getMapEntity().getVersion(), false);
			}
	    	@Override
	    	public void onMapObjectOffline(IMapObjectOfflineMessage msg, IRaptorDataPortalController controller, boolean wipeHistoricalData) 
	    	{
	    		// The controller is looked up by family, type and unit ID only; the
	    		// wipeHistoricalData flag is not used here.
	    		gateway.destroyController(msg.getFamily(), msg.getType(), msg.getUnitID());
	    	}
	    });
	}
		
	public void sendDataStructures(String family, String type, String version, List<IRaptorDataStructure> dataStructs) 
	{
		sendDataStructuresToServer(family, type, version, dataStructs);  
  	}
	
	/**
	 * Builds the proxy from the registered definition and hands it to the connection delegate in
	 * one step.
	 */
	public void sendNewDeviceMessage(String family, String deviceID, String deviceType, String version)
	{
		IMapObjectProxy onlineMsg = createOnlineMessage(family, deviceID, deviceType, version);
		gateway.getConnectionDelegate().registerOnlineMessage(onlineMsg);
	}
	
	private void sendDataStructuresToServer(String family, String type, String version, List<IRaptorDataStructure> dataStructs) 
  	{
		if (logger.isTraceEnabled()) logger.trace("Entered sendDataStructuresToServer()");
  	    // A null or empty list sends nothing, so no definition message is registered for it.
  	    if (dataStructs != null && !dataStructs.isEmpty())  
  	    { 
  	    	if (logger.isTraceEnabled()) logger.trace("DataStructs is not empty!");
  	    		IMapEntity mapEntity = createDefinitionMessage(family, type, version, dataStructs); 
  	    		gateway.getConnectionDelegate().registerDefinitionMessage(mapEntity);  
  	    }
  	}
  	
  	/**
  	 * Returns the existing persisted entity extended with any new structures, or a freshly
  	 * persisted one. Returns null only for a null or empty list, which sendDataStructuresToServer
  	 * already filters out.
  	 */
  	private IMapEntity createDefinitionMessage(String family, String type, String version, List<IRaptorDataStructure> dataStructs)  
  	{     
  		IRaptorServiceManager serviceManager = Raptor.getServiceManager();
		PersistService ps = serviceManager.getPersistService();
  		IMapObjectPersist moPersist = ps.getMapObjectPersist();
  		IMapEntity mapEntity = null;  
  		if (dataStructs != null && !dataStructs.isEmpty())
  		{
  			// Only the first structure is read here, and only for the debug message.
  			IRaptorDataStructure dataStruct = dataStructs.get(0);
  			if (logger.isDebugEnabled()) logger.debug("Creating device definition message for " + dataStruct.getMapObjectType());
  	  		if( logger.isTraceEnabled() )
  			{
  		  		for(IRaptorDataStructure struct : dataStructs)
  		  		{
  		  			logger.trace("Original RDS's:\r" + struct.getStructure());
  		  		}
  			}
  	  		// Reassignment runs before conversion, so the converted structures reflect it.
  	  		RaptorDataStructure.reassignPersistentStructures(dataStructs);
  			List<IGenericStructure> structs = (List) RaptorDataStructure.convertToStructureCollection(dataStructs);
  	  		if( logger.isTraceEnabled()  )
  			{
  		  		for(IGenericStructure struct : structs)
  		  		{
  		  			logger.trace("Converted RDS's:\r" + ((Structure)struct).fullString(true, true));
  		  		}
  			}
	  		//Check to see if we already have a MapEntity due to local persistence
  	  		mapEntity = moPersist.findMapEntity(family, type, version);
  	  		if(mapEntity != null)
  	  		{
  	  	  		Iterator<IGenericStructure> i = structs.iterator();
  	  			while(i.hasNext())
  	  			{
  	  				IGenericStructure struct = i.next();
  	  				// Membership relies on the structures' equals; only structures the entity
  	  				// lacks are added, and of those only ones whose id is still -1 are persisted.
  	  				if(!mapEntity.getDataStructures().contains(struct))
  	  				{
  	  					mapEntity.addStructure(struct);
  	  					if( struct.getId() == -1 )
  			  				moPersist.persistStructure((IStructure)struct);
  	  				}
  	  			}
  	  		}
  	  		if(mapEntity == null)
  	  		{
	  			// New entity path: every structure is persisted and mapped before the entity
	  			// itself, then a second pass persists and maps any structure whose id is still -1
	  			// after the entity was stored.
	  			mapEntity = new MapEntity(family, type, version);
	  			mapEntity.addStructures(structs);
  	  			if(logger.isTraceEnabled())
  	  				logger.trace("New MapEntity:\r" + ((MapEntity)mapEntity).fullString(true));
	  	  		Iterator<IGenericStructure> i = structs.iterator();
	  			while(i.hasNext())
	  			{
	  				IGenericStructure struct = i.next();
	  				moPersist.persistStructure((IStructure)struct);
	  				ps.addMappedStructure(struct);
	  			}
  	  			moPersist.persistMapEntity(mapEntity);
	  			i = structs.iterator();
	  			while(i.hasNext())
	  			{
	  				IGenericStructure struct = i.next();
	  				if(logger.isTraceEnabled())
	  					logger.trace("Associated Structure:\r" + ((Structure)struct).fullString(true));
	  				if( struct.getId() == -1 )
	  				{
		  				moPersist.persistStructure((IStructure)struct);
		  				ps.addMappedStructure(struct);  
	  				}
	  			}
  	  		}
  		}
  	  	return mapEntity;  
  	}
  	
	private IMapObjectProxy createOnlineMessage(String family, String deviceID, String deviceType, String version)
	{
		// Note the argument order: family, then device type, then device ID.
		String topic = CoreKeyUtils.getControllerPath(family, deviceType, deviceID);
		if (logger.isDebugEnabled()) logger.debug("Creating device online message for " + deviceType + " ID " + deviceID);
		IMapObjectDefinitionRegistry reg = Raptor.getProjectSession().getMapObjectDefinitionRegistry();
		// Whatever the registry returns for this family, type and version goes into MapObjectProxy
		// unchanged.
		IMapEntity modm = reg.getMapObjectDefinition(family, deviceType, version);
		return new MapObjectProxy(modm, deviceID, topic); 
	}
}
