/*
 * Extends an icon map object so that containment changes are recorded in the event log and
 * successful location updates spread to the parent container and every contained object. Local
 * location changes are relayed through each related object's controller, which is looked up by key
 * through the map object manager. Remote location messages are instead applied directly to the
 * related objects themselves. Both location paths act only after the superclass reports success.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.mapobject.IClientIconMapObject;
import gov.welvovel.api.mapobject.IIconMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectPluginConfiguration;
import gov.welvovel.api.mapobject.IMinimalMapObjectController;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;

import java.util.Collection;
import java.util.Date;

import javax.persistence.Entity;

import org.apache.log4j.Logger;

@Entity
public class ClientIconMapObject extends IconMapObject implements IClientIconMapObject {
	private static final Logger logger = Logger.getLogger(ClientIconMapObject.class);


	/**
	 * No-argument constructor required so JPA can instantiate the entity.
	 */
	public ClientIconMapObject() {

	}

	public ClientIconMapObject(IMapObjectProxy mop) {
		super(mop);
	}
	
	public ClientIconMapObject(IMapObjectProxy mop, Collection<IRaptorDataStructure> structures, IMapObjectPluginConfiguration mapObjectPluginConfiguration) {
		super(mop, structures, mapObjectPluginConfiguration);
	}

	public ClientIconMapObject(IMapObjectProxy mop, Collection<IRaptorDataStructure> structures, ILocation location, IMapObjectPluginConfiguration mapObjectPluginConfiguration) {
		super(mop, structures, location, mapObjectPluginConfiguration);
	}


	/**
	 * Forwards the show device log request to this object's controller, if there is one.
	 */
	@Override
	public void showDeviceLog() {
		logger.info("Ignoring show device log request for ClientIconMapObject");
		IMinimalMapObjectController controller = Raptor.getServiceManager().getMapObjectManager().getMapObjectController(getKey());
		if (controller != null) {
			// All three arguments are passed as null; nothing happens when no controller is
			// registered for this object's key.
			controller.showDeviceLog(null, null, null);
		}
	}
	
	@Override
	public void addMapObjectToContainer(IIconMapObject imo) {
		// The contains check keeps a repeated add from writing a second containment log entry; the
		// true flag marks the entry as an addition.
		if(!containedMapObjects.contains(imo)) {
			super.addMapObjectToContainer(imo);
			Raptor.getServiceManager().getRaptorEventLogManager().logContainment(new Date(), imo, getName(), true, null);
		}
	}
	
	@Override
	public void removeContainedMapObject(IIconMapObject imo) {
		// Removal is delegated and logged, with the false flag, only for objects actually
		// contained, so an unknown object is silently ignored.
		if(containedMapObjects.contains(imo)) {
			super.removeContainedMapObject(imo);
			Raptor.getServiceManager().getRaptorEventLogManager().logContainment(new Date(), imo, getName(), false, null);
		}
	}

	
	/**
	 * Sets the location of this IMapObject and, on success, sends a location change
	 * message for the parent container and every contained object.
	 */
	@Override
	public boolean setLocation(ILocation location, long time, boolean manualLocation) {
		boolean successful = super.setLocation(location, time, manualLocation);
		
		if (successful) {
			if (parentContainer != null) {
				// The same location, not one derived per object, is sent for the parent and for
				// each contained object.
				sendLocationChangeMessage(parentContainer, location);
			}

			for (IIconMapObject cimo : containedMapObjects) {
				sendLocationChangeMessage(cimo, location);
			}
		}
		
		return successful;
	}
	
	
	/*
	 * On success, applies the same remote location to the parent container and all contained objects.
	 */
	@Override
	public boolean setLocationFromRemote(IRaptorDataMessage rdm) {
		boolean successful = super.setLocationFromRemote(rdm);
		
		if (successful) {
			if(parentContainer != null) {
				// The same remote message is reused for every related object, so each receives
				// identical location data.
				parentContainer.setLocationFromRemote(rdm);
			}
			for (IIconMapObject cimo : containedMapObjects) {
				cimo.setLocationFromRemote(rdm);
			}
		}
		
		return successful;
	}	
	
	
	private void sendLocationChangeMessage(IMapObject mapObject, ILocation location) {
		// A missing controller only produces a warning, so the remaining objects in setLocation
		// still get their messages.
		IMinimalMapObjectController controller = Raptor.getServiceManager().getMapObjectManager().getMapObjectController(mapObject.getKey());
		if (controller != null) {
			controller.sendLocationChangeMessage(location);
		}
		else {
			logger.warn("Can't find controller for " + mapObject.getKey() + ". In replay mode this is probably no problem, but may indicate a bug during normal operation");
		}
	}
	
}
