/*
 * Keeps the registry of map object controllers, keyed by the family/type/unit key, and keeps it in
 * step with the data portal, persistence and the event bus. Data portal controllers reach
 * onMapObjectAdded, either during onLoadState or later through the listener it registers. That
 * method resolves or builds the IMapObject, wraps it in a controller, persists it and tells
 * manager listeners. Creation sends a manual-location message over the project connection and then
 * looks up the resulting controller. Deletion, suppression and going offline pause RPM generation,
 * cut folder containment, update persistence and the data portal, and cascade to owned keys.
 * onLoadState must run before onClearState does any work.
 */
package gov.welvovel.core.mapobject;

import gov.welvovel.Raptor;
import gov.welvovel.api.connection.IConnectionTypeManager;
import gov.welvovel.api.connection.ISimpleConnection;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.dataportal.DefaultRaptorDataListener;
import gov.welvovel.api.dataportal.IRaptorDataPortal;
import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.event.BeginRPMBatching;
import gov.welvovel.api.event.DevicePluginReadyEvent;
import gov.welvovel.api.event.EndRPMBatching;
import gov.welvovel.api.event.ResumeRPMGenerationEvent;
import gov.welvovel.api.event.SuppressRPMGenerationEvent;
import gov.welvovel.api.mapobject.IClientIconMapObject;
import gov.welvovel.api.mapobject.IIconMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.IMapObjectManagerListener;
import gov.welvovel.api.mapobject.IMapObjectOwner;
import gov.welvovel.api.mapobject.IMapObjectPluginConfiguration;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IMapObjectOfflineMessage;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.persist.IRDMPersist;
import gov.welvovel.api.persist.ISmartTrackPersist;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.ui.event.MapObjectSelectedEvent;
import gov.welvovel.commons.utils.UUIDUtils;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.core.platform.CoreKeyUtils;
import gov.welvovel.core.ui.UIManager;
import gov.welvovel.dataservices.persist.ClientIconMapObject;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.dataservices.persist.MapObjectProxy;
import gov.welvovel.platform.KeyUtils;
import gov.welvovel.platform.tracks.TrackStyleDefinitionBuilder;
import gov.welvovel.platform.tracks.TrackStyleDefinitionFactory;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/**
 * Listens to the data portal for added and offline map objects, and to the Name property of
 * Devices map objects so renames reach the event log. Most lookups use the key built by
 * KeyUtils.getUniqueKey from family, type and unit ID.
 */
public class MapObjectManager extends DefaultRaptorDataListener implements IMapObjectManager, PropertyChangeListener {
	
	/**
	 * First unit ID tried by getNextUnitID; the search climbs from here past suppressed or in-use
	 * keys.
	 */
	private static final int MAP_OBJECT_START_ID = 1; 
	
	/**
	 * Deals with the management of MapObjectControllers and IMapObjects.  It also contains all of the functionality that the Raptor Arrangement step needs.
	 * 
	 */
	private static final Logger logger = Logger.getLogger(MapObjectManager.class);   
    
	/**
	 * Controller currently selected, or null; changed only through setSelected and cleared by
	 * deleteMapObjectController and onClearState.
	 */
	private IMapObjectController selectedMapObject;
	
	//hashtable object keys - MapObjectKeys;  object values - CoreMapObjectControllers
	private final Map<String, IMapObjectController> currentMapObjectControllers = new ConcurrentHashMap<String, IMapObjectController>();
	/**
	 * Secondary lookup consulted by getMapObjectController only when includePartial is true, after
	 * the current map has no entry for the key.
	 */
	private final Map<String, IMapObjectController> partialMapObjectControllers = new ConcurrentHashMap<String, IMapObjectController>();
	/**
	 * Keys whose controllers are being torn down; isMapObjectBeingDeleted reads it, and
	 * deleteMapObjectController adds and removes the key around its own work.
	 */
	private final Map<String, IMapObjectController> mapObjectControllersBeingDeleted = new ConcurrentHashMap<String, IMapObjectController>();
	
	
	//hashtable object keys - Integer moomIds;  object values - CoreMapObjectControllers
	private final Map<Integer, IMapObjectController> moomId2cmocMap = new HashMap<Integer, IMapObjectController>();
	
	//as soon as a device enters this map, all future changes are prevented
	private final Map<String, Boolean> forcedVisibilityMap = new HashMap<String, Boolean>();
	
	/**
	 * Last friendly number handed out per "family/type" key; getNextFriendlyUnitId starts its
	 * search one above the stored value.
	 */
	private final Map<String, Integer> nextUnitId = new HashMap<String, Integer>();
	
	/**
	 * Copy-on-write, so listeners may be added or removed while a notification loop is running
	 * without disturbing that loop.
	 */
	private final List<IMapObjectManagerListener> managerListeners = new CopyOnWriteArrayList<IMapObjectManagerListener>();
	
	/**
	 * Map objects loaded from persistence in onLoadState, keyed by map object key; createMapObject
	 * reuses them before going to the database, and onMapObjectAdded uses their presence to choose
	 * how to register the proxy.
	 */
	private final Map<String, IMapObject> persistedMapObjects = new HashMap<String, IMapObject>();

	/**
	 * Set by onLoadState; onClearState does nothing unless it is true.
	 */
	private boolean loaded = false;
	
	/**
	 * Supplies plugin configurations by family and type; its own load and clear follow this
	 * manager's onLoadState and onClearState.
	 */
	private MapObjectPluginConfigurationReader pluginReader = new MapObjectPluginConfigurationReader();
	
	/**
	 * Takes the three persistence services from the global persist service, so the service manager
	 * must be ready before this manager is built.
	 */
	public MapObjectManager() {
		PersistService ps = Raptor.getServiceManager().getPersistService();
		mapObjectPersist = ps.getMapObjectPersist();
		smartTrackPersist = ps.getSmartTrackPersist();
		rdmPersist = ps.getRDMPersist();
	}
	
	/**
	 * Assigned once in the constructor even though declared below it; all map object saves, finds
	 * and deletes go through this.
	 */
	private final IMapObjectPersist mapObjectPersist;
	private final ISmartTrackPersist smartTrackPersist;
	private final IRDMPersist rdmPersist;
		
	/**
	 * Checks only fully registered controllers, so a key that exists only in the partial map
	 * reports false.
	 */
	public boolean keyExists(String key) {
		return currentMapObjectControllers.containsKey(key);
	}
	
	/**
	 * The unit ID is a fresh type-1 UUID string, so it never collides with an existing key; only
	 * the display name uses the friendly counter, for example "Radio 3". The object is persisted
	 * again after renaming and logged as online.
	 */
	public IMapObjectController createMapObject(String family, String type, String group, String version, ILocation location) {
	    UUID uuid = UUIDUtils.generateType1UUID();
	    IMapObjectController controller = createMapObject(family, type, uuid.toString(), group, version, location);

	    //Set the name of the platform to <platform type> <id>.
	    IMapObject mapObject = controller.getMapObject();
	
	    // Reads the map object from the controller that the message send produced; the friendly
	    // number comes from getNextFriendlyUnitId.
	    mapObject.setName(type + " " + getNextFriendlyUnitId(family, type));
	    mapObjectPersist.persistMapObject(mapObject);
	    
	    Raptor.getProjectSession().getRaptorEventLogManager().logMapObjectOnline(new Date(), mapObject, "");
	    
	    return controller;
	}
	
	/**
	 * Returns false without creating anything when the configuration does not auto-generate unit
	 * IDs; otherwise it creates through the UUID path and copies the configured default
	 * preferences tab onto the new controller.
	 */
	public boolean createDevice(IMapObjectPluginConfiguration configuration, ILocation location) {
		boolean result = false;
		if (configuration.isAutoGenerateUnitId()) {
			IMapObjectController controller = createMapObject(configuration.getMapObjectFamily(), configuration.getMapObjectType(), 
					configuration.getMapObjectGroup(), configuration.getMapObjectVersion(), location);
			controller.setDefaultPreferencesTab(configuration.getDefaultPreferencesTab());
			result = true;
		}
		return result;
	}
	
	/**
	 * Finds the lowest number at or above one plus the last stored number that is not used by a
	 * same-family, same-type object as its unit ID and does not collide with any object's name of
	 * the form "type N". Example: stored 2 for "F/Radio", an F/Radio object has unit ID "3" and
	 * some object is named "Radio 4"; 3 and 4 are rejected, 5 is stored and returned. With nothing
	 * stored, the search begins at 1.
	 */
	private int getNextFriendlyUnitId(String family, String type) {
		String key = family + "/" + type;
		// Get the last known value for this family/type pair.
		Integer lastKnownFriendlyUnitId = nextUnitId.get(key);
		// If there is not last known value, then start with 1.  Otherwise, retrieve the value and increment.
		lastKnownFriendlyUnitId = ((lastKnownFriendlyUnitId == null) ? 1 : lastKnownFriendlyUnitId + 1);
		
		// Skip every ID that is already used as the unit ID of an existing map object of this
		// family/type pair, or whose resulting name is already taken by an existing map object.
		boolean found = true;
		// Each pass scans every current controller; the loop ends after the first number that no
		// controller matches.
		int nextFriendlyId = lastKnownFriendlyUnitId;
		while (found) {
			String newNameTest = type + " " + nextFriendlyId;
			String nextFriendlyIdString = String.valueOf(nextFriendlyId);
			found = false;
			for (IMapObjectController moc : currentMapObjectControllers.values()) {
				IMapObject mo = moc.getMapObject();
				boolean nameMatches =
					mo.getFamily().equals(family) &&
					mo.getType().equals(type) &&
					mo.getUnitID().equals(nextFriendlyIdString);
				if (nameMatches || (mo.getName().equals(newNameTest))) {
					found = true;
					break;
				}
			}
			if (found) {
				nextFriendlyId++;
			}
		}

		// Storing the returned number, not the next one, means the following call starts one above
		// it.
		nextUnitId.put(key, nextFriendlyId);
		return nextFriendlyId;
	}

	/**
	 * Same as the seven-argument form with no owner.
	 */
	public IMapObjectController createMapObject(String family, String type, String unitID, String group, String version, ILocation location){
		return createMapObject(family, type, unitID, group, version, location, null);
	}
	
	/**
	 * Builds a one-structure "_ManualLocation" data structure and a MapObjectProxy, sends a
	 * message for it over the project connection, and then returns whatever controller is
	 * registered under the key at that point, or null if none is.
	 */
	public IMapObjectController createMapObject(String family, String type, String unitID, String group, String version, ILocation location, IMapObjectOwner owner){
	    String topic = CoreKeyUtils.getControllerPath(family, type, unitID);
		// Create a RaptorDataStructure for this family and type
		IRaptorDataStructure rds = new DataStructureBuilder(family, type, "1.0.1", "_ManualLocation")
				.addStructureMetadata("gov.raptor.api.messages.StructDesc", "Manual Location Message")
				.addStructureMetadata("gov.raptor.api.messages.StructDetails", "Manual locations usually occur from explicit user interaction.\n" +
						"Clicking on a map object and dragging it to another part of the\n" +
						"globe will generate this type of record. It is rare for a manual\n" +
						"location to occur without user interaction.")
				.build();

		// Register this Map Entity
		MapEntity mapEntity = new MapEntity(family, type, version);
		
		// Register the Structure for this entity
		mapEntity.addStructure(rds.getStructure());
		
		
		//Package all of the data back in a MapObjectProxy object
		MapObjectProxy mom = new MapObjectProxy(mapEntity, unitID, topic);
		// The optional owner travels on the proxy as a temporary owner; null means no owner.
		mom.setTempOwner(owner);
		// Create and send the RaptorDataMessage
		IPrePersistRaptorDataMessage rdm = rds.createRaptorDataMessage(mom);
		// Latitude, longitude and the current time are set only when a location is given;
		// elevation is not copied.
		if(location != null) {
			rdm.setLocation(location.getLatitude(), location.getLongitude());
			rdm.setManuallyGeneratedLocation(true);
			rdm.setTime(System.currentTimeMillis());
		}
		
		// The message is marked manual whether or not a location was supplied.
		rdm.setManuallyGeneratedLocation(true);
		
		// Sending is the only step that can lead to a controller being registered; the lookup
		// below depends on it.
		ISimpleConnection conn = Raptor.getProjectSession().getRaptorConnectionManager().getConnection();
		conn.sendMessage(mapEntity, mom, rdm);
				
		// The lookup key is built from the same family, type and unit ID as the topic above.
		return getMapObjectController(KeyUtils.getUniqueKey(family, type, unitID));
	}
	
	/**
	 * When removeHistoricalData is true the controller is deleted and its persisted record
	 * removed, and every owned key that persistence returns is deleted too. When false the
	 * controller is only suppressed and its object re-persisted. RPM generation is paused for the
	 * key from start to end.
	 */
	public void removeMapObject(IMapObject cmo, boolean removeHistoricalData) {
		
	    String family = cmo.getFamily();
		String type = cmo.getType();
		String unitId = cmo.getUnitID();
		
		// Fetched once and used for the suppress, delete and owned-key cascade below.
		IRaptorDataPortal dataPortal = Raptor.getProjectSession().getRaptorDataPortal();
		String mapObjectKey = KeyUtils.getUniqueKey(family, type, unitId);
		
        // Temporarily suppress RPM generation for this MapObject while deletion operations take
        // place
        Raptor.getEventBus().post(new SuppressRPMGenerationEvent(mapObjectKey));
		// The key is suppressed in the portal before any controller or persistence change.
		dataPortal.suppressMapObject(mapObjectKey);
		
		// Fetched before containment is cut; a missing controller skips the plugin and persistence
		// steps, while the portal delete below still runs.
		IMapObjectController controller = currentMapObjectControllers.get(mapObjectKey);

		//In the event that we delete a folder, we orphan everything in it by deleting the links
		if (cmo instanceof IClientIconMapObject) {
			// Folder handling: each contained object is unlinked and saved on its own, then this
			// object is unlinked from its parent, which is saved.
			IClientIconMapObject cimo = (IClientIconMapObject) cmo;
			// Copied to an array because removeContainedMapObject changes the collection being
			// walked.
			Object[] containedObjects = cimo.getContainedMapObjects().toArray();
			for (Object containedObject : containedObjects) {
				IIconMapObject containedCIMO = (IIconMapObject)containedObject;
				cimo.removeContainedMapObject(containedCIMO);
				mapObjectPersist.persistMapObject(containedCIMO);
			}
			
			//if this object is contained inside of something else, remove the containment stuff
			IIconMapObject parent = cimo.getParentContainer();
			if (parent != null) {
				parent.removeContainedMapObject(cimo);
				mapObjectPersist.persistMapObject(parent);
			}
		}
		
		// Stays null on the suppress path and when there is no controller, which skips the
		// owned-key cascade.
		List<String> ownedObjectKeysDeleted = null;
		if (controller != null) {
			// Notify the controller/plugin that deletion is about to occur
			if (removeHistoricalData){
				controller.delete();
				// Persistence returns the keys of owned objects it deleted along with this one;
				// they are cascaded below.
				ownedObjectKeysDeleted = mapObjectPersist.deleteMapObject(controller.getMapObject());
			}else{
			    controller.suppress();
			    mapObjectPersist.persistMapObject(controller.getMapObject());
			}
            // Runs on both the delete and the suppress path.
            controller.deleteExtraData();
		}
		
        // The portal delete receives the same historical-data flag as the controller step.
        dataPortal.deleteMapObject(mapObjectKey, removeHistoricalData);
		
		// Owned keys are removed with historical data, and the controller hooks run only for owned
		// keys that have a live controller.
		if (ownedObjectKeysDeleted != null){
			for(String ownedKey : ownedObjectKeysDeleted){
				IMapObjectController ownedController = currentMapObjectControllers.get(ownedKey);
				if (ownedController != null) ownedController.delete();
				dataPortal.deleteMapObject(ownedKey, true);
				if (ownedController != null) ownedController.deleteExtraData();
			}
		}

        // Resume RPM generation for this MapObject.
        Raptor.getEventBus().post(new ResumeRPMGenerationEvent(mapObjectKey));
	}
	
	/**
	 * Deletes with an empty source string.
	 */
	public void deleteMapObject(IMapObject mapObject) {
		deleteMapObject(mapObject, "");
	}
	
	/**
	 * Always removes historical data: the controller is deleted, its persisted record and owned
	 * records are removed, and the source string is passed to every portal delete, including owned
	 * keys.
	 */
	public void deleteMapObject(IMapObject mapObject, String source) {

	    // Does nothing; kept before the key is derived.
	    createEventLogIcon(mapObject);
	    
	    String family = mapObject.getFamily();
	    String type = mapObject.getType();
	    String unitId = mapObject.getUnitID();
	    
		IRaptorProjectSession rps = Raptor.getProjectSession();
		IRaptorDataPortal dataPortal = rps.getRaptorDataPortal();
		// The key is rebuilt from the object's family, type and unit ID, not taken from a stored
		// key.
		String mapObjectKey = KeyUtils.getUniqueKey(family, type, unitId);

        // Temporarily suppress RPM generation for this MapObject while deletion operations take place
		Raptor.getEventBus().post(new SuppressRPMGenerationEvent(mapObjectKey));
		
		// A missing controller skips the plugin and persistence steps; the portal delete still
		// runs.
		IMapObjectController controller = currentMapObjectControllers.get(mapObjectKey);

		//In the event that we delete a folder, we orphan everything in it by deleting the links
		removeContainmentOnMapObject(mapObject);

		// Null unless persistence deleted owned objects, so the cascade runs only on that path.
		List<String> ownedObjectKeysDeleted = null;
		if (controller != null) {
			// Notify the controller/plugin that deletion is about to occur
			controller.delete();
			// Controller delete comes before the persistence delete, and the extra-data cleanup
			// after it.
			ownedObjectKeysDeleted = mapObjectPersist.deleteMapObject(controller.getMapObject());
			controller.deleteExtraData();
		}

        // Unlike removeMapObject, the key is not suppressed in the portal first.
        dataPortal.deleteMapObject(mapObjectKey, source);

        // Each owned key gets the same controller hooks and portal delete, with the same source.
        if (ownedObjectKeysDeleted != null) {
            for (String ownedKey : ownedObjectKeysDeleted) {
                IMapObjectController ownedController = currentMapObjectControllers.get(ownedKey);
                if (ownedController != null) ownedController.delete();
                dataPortal.deleteMapObject(ownedKey, source);
                if (ownedController != null) ownedController.deleteExtraData();
            }
        }
        
        // Resume RPM generation for this MapObject.
        Raptor.getEventBus().post(new ResumeRPMGenerationEvent(mapObjectKey));
    }
	
	/**
	 * Suppresses with an empty source string.
	 */
	public void suppressMapObject(IMapObject mapObject, boolean removeHistoricalData) {
		suppressMapObject(mapObject, removeHistoricalData, "");
	}
	
	/**
	 * Like removeMapObject but marks the key as suppressed in the portal and then calls the
	 * portal's suppress rather than delete, passing the historical-data flag and the source.
	 */
	public void suppressMapObject(IMapObject mapObject, boolean removeHistoricalData, String source) {
	    
	    createEventLogIcon(mapObject);
	    
	    String family = mapObject.getFamily();
	    String type = mapObject.getType();
	    String unitId = mapObject.getUnitID();

		IRaptorProjectSession rps = Raptor.getProjectSession();
		IRaptorDataPortal dataPortal = rps.getRaptorDataPortal();
		String mapObjectKey = KeyUtils.getUniqueKey(family, type, unitId);

        // Temporarily suppress RPM generation for this MapObject while deletion operations take place
		Raptor.getEventBus().post(new SuppressRPMGenerationEvent(mapObjectKey));
		
        // Suppression is recorded before containment or controller changes, so getNextUnitID skips
        // this key from here on.
        dataPortal.suppressMapObjectKey(mapObjectKey);

        // Looked up after the suppress-key call but before containment is cut.
        IMapObjectController controller = currentMapObjectControllers.get(mapObjectKey);
		// Shared containment teardown; it is a no-op for objects that are not client icon map
		// objects.
		removeContainmentOnMapObject(mapObject);
		// Filled only when historical data is removed and a controller exists.
		List<String> ownedObjectKeysDeleted = null;
		if (controller != null) {
			// Notify the controller/plugin that deletion is about to occur
			if (removeHistoricalData) {
				controller.delete();
				ownedObjectKeysDeleted = mapObjectPersist.deleteMapObject(controller.getMapObject());
				controller.deleteExtraData();
			} else {
				controller.suppress();
				mapObjectPersist.persistMapObject(controller.getMapObject());
			}
		}

        // The portal step receives the flag, so it decides whether history goes with the
        // suppression.
        dataPortal.suppressMapObject(mapObjectKey, removeHistoricalData, source);
        // Owned keys are always suppressed with historical removal set to true.
        if (ownedObjectKeysDeleted != null) {
            for (String ownedKey : ownedObjectKeysDeleted) {
                IMapObjectController ownedController = currentMapObjectControllers.get(ownedKey);
                if (ownedController != null) ownedController.delete();
                dataPortal.suppressMapObject(ownedKey, true, source);
                if (ownedController != null) ownedController.deleteExtraData();
            }
        }
        
        // Resume RPM generation for this MapObject.
        Raptor.getEventBus().post(new ResumeRPMGenerationEvent(mapObjectKey));
    }

	/**
	 * Applies only to client icon map objects: unlinks and saves each contained object, then
	 * unlinks this object from its parent container and saves the parent. Other map objects pass
	 * through unchanged.
	 */
	private void removeContainmentOnMapObject(IMapObject mapObject) {
		//In the event that we delete a folder, we orphan everything in it by deleting the links
		if (mapObject instanceof IClientIconMapObject) {
			IClientIconMapObject cimo = (IClientIconMapObject) mapObject;
			// Copied to an array so removal does not change the collection during iteration.
			Object[] containedObjects = cimo.getContainedMapObjects().toArray();
			for (Object containedObject : containedObjects) {
				IIconMapObject containedMO = (IIconMapObject)containedObject;
				cimo.removeContainedMapObject(containedMO);
				mapObjectPersist.persistMapObject(containedMO);
			}
			
			//if this object is contained inside of something else, remove the containment stuff
			IIconMapObject parent = cimo.getParentContainer();
			// Only objects nested in another container have a parent to update.
			if (parent != null) {
				parent.removeContainedMapObject(cimo);
				mapObjectPersist.persistMapObject(parent);
			}
		}
	}
	        
    /**
     * Sets loaded, loads plugin configurations, repairs and caches every persisted map object,
     * then builds controllers for portal controllers that already exist. Only after that is the
     * manager added as a portal listener and registered on the event bus. Later additions arrive
     * through callbacks, and keys that already have a controller are skipped.
     */
    public void onLoadState(IProgressMonitor progressMonitor) {
	    
	    loaded = true;
	    
	    pluginReader.onLoadState(progressMonitor);
	
	    // Icons are initialised and sanity repairs are made on each persisted object before any
	    // controller is built from it.
	    List<IMapObject> persistedMOList = mapObjectPersist.queryAll(); 
	    
		for (IMapObject mapObject : persistedMOList) {
		    checkMOSanity(mapObject);
		    mapObject.initializeIcons();
	        persistedMapObjects.put(mapObject.getKey(), mapObject);
		}
		
		//Create map object controllers for each of the data portal controllers
		IRaptorDataPortal dataPortal = Raptor.getProjectSession().getRaptorDataPortal();
		// Reuses the normal add path, so startup and live additions build controllers the same
		// way.
		for (IRaptorDataPortalController controller : dataPortal.getControllers()) {
			onMapObjectAdded(controller.getMapObjectProxy(), controller);
		}
		// Registration comes after the startup pass.
		dataPortal.addListener(this);
		Raptor.getEventBus().register(this);
		
	}

    /**
     * Body is empty; callers invoke it before deriving keys.
     */
    private void createEventLogIcon(IMapObject mapObject) {
    }

    /**
     * Repairs two defects in loaded objects. A null name or the literal "null null" becomes
     * displayable type plus unit ID. A null location is rebuilt from the most recent stored data
     * message that has a location, with elevation when present. Objects with no such message keep
     * a null location.
     */
    private void checkMOSanity(IMapObject mapObject) {
        if (mapObject.getName() == null || mapObject.getName().equals("null null")) {
            logger.warn("fix NULL_NULL for " + mapObject.getKey());
            String name = mapObject.getDisplayableType() + " " + mapObject.getUnitID();
            mapObject.setName(name);
        }
        if (mapObject.getLocation() == null) {
            logger.warn("fix LOCATION for " + mapObject.getKey());
            IRaptorDataMessage rdm = rdmPersist.findMostRecentWithLocation(mapObject);
            if (rdm != null) {
                logger.warn("found an RDM: " + rdm);
                try {
                    ILocation loc;
                    if (rdm.hasElevation()) {
                        loc = new RaptorLocation(rdm.getLatitude(), rdm.getLongitude(), rdm.getElevation());
                    } else {
                        loc = new RaptorLocation(rdm.getLatitude(), rdm.getLongitude());
                    }
                    // The restored location keeps the message's relevant time and its
                    // manual-location flag.
                    mapObject.setLocation(loc, rdm.getRelevantTime(), rdm.isManuallyGeneratedLocation());
                } catch (RuntimeException e) {
                    // Both branches log at error level; the stack trace is included only when
                    // debug logging is on.
                    if (logger.isDebugEnabled()) {
                        logger.error("Error restoring mapObject " + mapObject.getKey() + " location", e);
                    } else {
                        logger.error("Error restoring mapObject " + mapObject.getKey() + " location in checkMOSanity");
                    }
                }
            }
        }
    }
    
	/**
	 * Unregisters from the event bus, saves every current map object, shuts down every controller
	 * and its plugin, empties the registries and listeners, detaches from the portal and clears
	 * the plugin reader. The whole body is skipped unless onLoadState has run.
	 */
	public void onClearState(IProgressMonitor progressMonitor) {
	    
	    if(loaded){
    	    Raptor.getEventBus().unregister(this);
    	    // Saving runs before the controllers are shut down and removed, while their objects
    	    // are still reachable.
    	    saveMapObjects();
    	    
    	    // A snapshot is walked because deleteMapObjectController removes entries from the live
    	    // map.
    	    HashMap<String, IMapObjectController> tempMap = new HashMap<String, IMapObjectController>(currentMapObjectControllers);
    	    for(String key: tempMap.keySet()){
    	        // Stop ALL plugins for the map objects
                deleteMapObjectController(key, true);
            }
		    
		    
		    // deleteMapObjectController already removes each key it handles; these clears empty
		    // anything left behind.
		    currentMapObjectControllers.clear();
		    moomId2cmocMap.clear();
    	    // Listeners are cleared only after the removal notifications above have reached them.
    	    managerListeners.clear();
    	    persistedMapObjects.clear();
    	    selectedMapObject = null;
    	    
    	    
		    
    	    IRaptorDataPortal dataPortal = Raptor.getProjectSession().getRaptorDataPortal();
    	    dataPortal.removeListener(this);
    	    
    		pluginReader.onClearState(progressMonitor);
	    }
	}
	
	/**
	 * Shuts down each controller with its plugin. Walking the live key set while entries are
	 * removed is allowed because ConcurrentHashMap iterators are weakly consistent. Unlike
	 * onClearState, objects are not saved, and the portal listener and event bus registration stay
	 * in place.
	 */
	public void onShutdown(IProgressMonitor progressMonitor) {
        
	    for(String key: currentMapObjectControllers.keySet()){
	        // Stop ALL plugins for the map objects
	        deleteMapObjectController(key, true);
	    }
	    
	}
	
	/**
	 * A null key always clears the selection and posts an event. A non-null key returns early when
	 * it maps to the controller already selected, or when it is unknown and nothing is selected.
	 * An unknown key while something is selected clears the selection. Example: key "A" already
	 * selected returns with no event; unknown key "B" while "A" is selected sets the selection to
	 * null and posts.
	 */
	public void setSelected(String mapObjectKey){
		IMapObjectController selectionChangedCMOC = null;
		
		if (mapObjectKey != null) {
			selectionChangedCMOC = currentMapObjectControllers.get(mapObjectKey);
			
			//make sure the value isn't already currently set so we don't loop
			if(selectionChangedCMOC != null && selectedMapObject != null && selectedMapObject.equals(selectionChangedCMOC)
					|| selectedMapObject == null && selectionChangedCMOC == null) return;
		}
		
		// Set before posting, so event handlers that read the selection see the new value.
		selectedMapObject = selectionChangedCMOC;
		notifySelectionListeners(selectionChangedCMOC);
	}
	
	/**
	 * Persists the map object of every current controller; partial and deleted controllers are not
	 * included.
	 */
	public void saveMapObjects(){
		IMapObject mo;
		
		for (IMapObjectController moc : currentMapObjectControllers.values()) {
			mo = moc.getMapObject();
			mapObjectPersist.persistMapObject(mo);
		}
	}
	
	/**
	 * Duplicates are allowed in the list, so a listener added twice is notified twice.
	 */
	public void addMapObjectManagerListener(IMapObjectManagerListener listener) {
		managerListeners.add(listener);
	}
	
	public void removeMapObjectManagerListener(IMapObjectManagerListener listener) {
		managerListeners.remove(listener);
	}
	
	/**
	 * Searches from MAP_OBJECT_START_ID upward for the first unit ID that is neither suppressed in
	 * the portal nor registered.
	 */
	public String getNextUnitID(String family, String mapObjectType){
		return getNextUnitID(family, mapObjectType, MAP_OBJECT_START_ID);
	}
	
	/**
	 * Returns the map object, not the controller, or null when nothing is selected.
	 */
	public IMapObject getSelectedMapObject() {
		return selectedMapObject != null ? selectedMapObject.getMapObject() : null;
	}

	public SortedSet<IMapObjectPluginConfiguration> getAvailableMapObjectPluginConfigurations() {
		return pluginReader.getAvailableMapObjectPluginConfigurations();
	}

	public IMapObjectPluginConfiguration getMapObjectPluginConfiguration(String family, String type) {
		return pluginReader.getMapObjectConfiguration(family, type);
	}

	/**
	 * Looks only in the registered controllers, not the partial ones.
	 */
	public IMapObjectController getMapObjectController(String key) {
		return getMapObjectController(key, false);
	}

	/**
	 * A null key is logged as a warning and returns null instead of reaching the concurrent map,
	 * which rejects null keys.
	 */
	public IMapObjectController getMapObjectController(String key, boolean includePartial) {
		IMapObjectController moc = null;
		if (key == null) {
		    logger.warn("NULL key in getMapObjectController");
		} else {
			moc = currentMapObjectControllers.get(key);
			
			if(moc == null && includePartial) {
				moc = partialMapObjectControllers.get(key);
			}
		}
		return moc;
	}
	
	/**
	 * Reads the id map that onMapObjectAdded fills and deleteMapObjectController empties; unknown
	 * ids give null.
	 */
	public IMapObjectController getMapObjectController(Integer moomId){
		return moomId2cmocMap.get(moomId);
	}
	
	/**
	 * A live view of the concurrent map's values, so it reflects later additions and removals.
	 */
	public Collection<IMapObjectController> getMapObjectControllers() {
		return currentMapObjectControllers.values();
	}

	/**
	 * Selection changes are published on the event bus; IMapObjectManagerListener instances are
	 * not called here.
	 */
	private void notifySelectionListeners(IMapObjectController cmoc) {
        Raptor.getEventBus().post(new MapObjectSelectedEvent(cmoc));
    }

    /**
     * Resolves the map object in this order: the object already on the proxy, the startup cache
     * (which gets the portal's data structures added), the database, or a new ClientIconMapObject.
     * Only a new object gets an RPM generator, a persisted default track style definition, and the
     * group- and type-specific description.
     */
    private IMapObject createMapObject(String key, String type, String unitId, IMapObjectProxy moom, Collection<IRaptorDataStructure> rds, IMapObjectPluginConfiguration mapObjectPluginConfiguration) {
        if (logger.isDebugEnabled()) {
            logger.debug("createMapObject request for key: " + key);
        }

        IMapObject existingMapObject = moom.getMapObject();

        if (existingMapObject != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("   Proxy is already attached to the map object.");
            }

        //Check to see if we have an existing instance of this object on the map that was loaded at startup.
        } else if (persistedMapObjects.containsKey(key)) {
            if (logger.isDebugEnabled()) {
                logger.debug("   Object found in the persistedMapObjects collection.");
            }
            existingMapObject = persistedMapObjects.get(key);
            
            for (IRaptorDataStructure raptorDataStructure : rds) {
                existingMapObject.addStructure(raptorDataStructure);
            }

        //Check to see if we have ever seen this object before
        } else {
            // Reached only when neither the proxy nor the startup cache has the key.
            IMapObject mo = mapObjectPersist.findMapObject(key);

            if (mo != null) {
                if (logger.isDebugEnabled()) {
                    logger.debug("   Object retrieved from the database.");
                }
                existingMapObject = mo;
                
            //Create an object from scratch, because it's never been seen before.
            } else {

                if (logger.isDebugEnabled()) {
                    logger.debug("   Object being created from scratch.");
                }
                // Built from the proxy, the portal's data structures and the plugin configuration.
                ClientIconMapObject object = new ClientIconMapObject(moom, rds, mapObjectPluginConfiguration);
                existingMapObject = object; 
                
                
                // Attached before the track style and description setters run, so the generator is
                // already listening to their property changes.
                createRPMGenerator(existingMapObject);

                // Create the default Track Style Definition for this IMapObject
                String moFamily = object.getFamily();
                String moType = object.getType();
                
                TrackStyleDefinitionFactory factory = new TrackStyleDefinitionFactory();
                // Given a fresh UUID and the object's family and type; it is persisted before
                // being set on the object.
                ITrackStyleDefinition deferringTSD = new TrackStyleDefinitionBuilder(moFamily, moType, 
                        UUIDUtils.generateType1UUID().toString(), true, factory)
                		.setDisplayName("TSD for " + existingMapObject).build();
                
                smartTrackPersist.persistTrackStyleDefinition(deferringTSD);
                object.setTrackStyleDefinition(deferringTSD);

                //TODO: this needs to be done in an extension, probably 
                if ("RSSFeeds".equals(object.getGroupName())) {
                    object.setDescription(unitId);
                    object.setDisplayableType(moom.getSubType());
                } else if ("Unitrac".equals(moType)) {
                    object.setDescription(unitId);
                }

            }
        }

        return existingMapObject;
    }

	/**
	 * Registers a property message generator as a property change listener on the object and
	 * returns the same object.
	 */
	private <T extends IMapObject> T createRPMGenerator(T mapObject) {
		MapObjectPropertyMessageGenerator generator = MapObjectPropertyMessageGenerator.createGenerator(mapObject);
		mapObject.addPropertyChangeListener(generator);
		return mapObject;
	}

    /**
     * Does nothing for a key that already has a controller, so repeated portal notifications are
     * ignored. Otherwise it picks the device plugin, or a default one if none is registered. It
     * resolves the map object, registers the controller inside an RPM batch, registers the proxy,
     * initialises the plugin controller, persists the object and proxy, and notifies manager
     * listeners.
     */
    public void onMapObjectAdded(IMapObjectProxy msg, IRaptorDataPortalController dataPortalController) {

        if (logger.isDebugEnabled()) {
            logger.debug("MapObjectProxy: " + msg.getMapObjectKey());
        }
        
        String key = msg.getMapObjectKey();
        
        if(!currentMapObjectControllers.containsKey(key)){

            IRaptorProjectSession rps = Raptor.getProjectSession();
            String pluginFamily = msg.getFamily();
            String pluginType = msg.getType();
            // Family and type are read from the proxy; the fallback default plugin uses the same
            // pair.
            IDevicePlugin mapObjectPlugin = Raptor.getDevicePluginRegistry().getPlugin(pluginFamily, pluginType);            
            if(mapObjectPlugin == null){
                mapObjectPlugin = new DefaultMapObjectPlugin(pluginFamily, pluginType);
            }
            
            // May be null for an unknown family and type; it is passed on to createMapObject.
            IMapObjectPluginConfiguration mapObjectPluginConfiguration = getMapObjectPluginConfiguration(pluginFamily, pluginType);
            
            IMapObject mapObject = createMapObject(key, pluginType, msg.getUnitID(), msg, dataPortalController.getDataStructures(), mapObjectPluginConfiguration);
            
            // Batching starts before the controller exists and ends after initPluginController, so
            // property messages from setup fall inside the batch.
            Raptor.getEventBus().post(new BeginRPMBatching(key));
    
            MapObjectController cmoc = new MapObjectController(mapObjectPlugin, mapObject, dataPortalController);
    
            // The key ends up only in the current map; the partial map holds no entry for it
            // afterwards.
            partialMapObjectControllers.put(key, cmoc);
            partialMapObjectControllers.remove(key);
            currentMapObjectControllers.put(key, cmoc);
            
            // Only Devices objects get the Name listener that propertyChange turns into rename log
            // entries.
            if (mapObject.getGroupName().equals("Devices")) {
                mapObject.addPropertyChangeListener(this, "Name");
            }
    
            // Three outcomes: an object not cached at startup is only logged online when it is a
            // Devices object. A cached object whose configured group is Devices is registered with
            // that group's connection manager. Any other cached object sends its proxy over the
            // project connection.
            if (!persistedMapObjects.containsKey(mapObject.getKey())) {
                // This means this map object has not been added to the running program before. 
                //TODO: Remove this when a new method is found for to label map objects
                if (mapObject.getGroupName().equals("Devices")) {
                    rps.getRaptorEventLogManager().logMapObjectOnline(new Date(), mapObject, "");    
                }
            } else if ("Devices".equalsIgnoreCase(mapObjectPluginConfiguration.getMapObjectGroup())) {
                // Read again for the manager lookup; a null group or a missing manager throws.
                String grp = mapObjectPluginConfiguration.getMapObjectGroup();
                if (grp == null) {
                    throw new IllegalArgumentException("Devices group name may not be null");
                }
                IConnectionTypeManager mgr = rps.getRaptorConnectionService().getConnectionManager(grp);
                if (mgr == null) {
                    throw new IllegalArgumentException("Cannot find a connection manager");
                }
                mgr.registerMapObject(msg, null);
            } else {
                rps.getRaptorConnectionManager().getConnection().sendMessage(msg);
            }
            
            // Plugin initialisation happens after the controller is registered, so lookups by key
            // during initialisation find it.
            cmoc.initPluginController();
            Raptor.getEventBus().post(new EndRPMBatching(key));
            
            IMapObject cmo = cmoc.getMapObject();
            mapObjectPersist.persistMapObject(cmo);
            mapObjectPersist.persistMapObjectProxy(msg);
            // Uses the object's id after persistence, and that id is what
            // getMapObjectController(Integer) later looks up.
            moomId2cmocMap.put(cmo.getId(), cmoc);
            
            try {
                // The loop sits inside the try, so an exception from one listener is logged and
                // the listeners after it are not called.
                for (IMapObjectManagerListener listener : managerListeners) {
                    listener.clientMapObjectAdded(cmo);
                }
            } catch (Exception e) {
                logger.error("Error notifying new map object listeners", e);
            }
        }

    }

	/**
	 * TODO: Make this an event.  In fact, clientMapObjectAdded/Removed should be events.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// Only "Name" changes from an IMapObject are logged, as "old -> new" built with toString.
		Object source = event.getSource();
		if (source instanceof IMapObject && event.getPropertyName().equals("Name")) {
			String oldName = event.getOldValue().toString();
			String newName = event.getNewValue().toString();
			String details = oldName + " -> " + newName;
			
			Raptor.getProjectSession().getRaptorEventLogManager().logMapObjectNameChanged(new Date(), (IMapObject) source, details);
		}
	}

	/**
	 * Acts only on keys with a current controller. It marks the key as being deleted, shuts the
	 * controller down with its plugin, logs the offline event with the wipe flag, and removes this
	 * listener from the object before clearing the mark.
	 */
	public void onMapObjectOffline(IMapObjectOfflineMessage msg, IRaptorDataPortalController controller, boolean wipeHistoricalData) {
		String key = msg.getMapObjectKey();
		if (currentMapObjectControllers.containsKey(key)) {
		    IMapObjectController moc = getMapObjectController(key);
		    IMapObject mapObject = moc.getMapObject();
		    
		    // deleteMapObjectController also adds and removes this key, so the mark is already
		    // gone once that call returns.
		    mapObjectControllersBeingDeleted.put(key, moc);
            deleteMapObjectController(key, wipeHistoricalData);
            Raptor.getProjectSession().getRaptorEventLogManager().logMapObjectOffline(new Date(), mapObject, null, wipeHistoricalData);
            mapObject.removePropertyChangeListener(this);

            // The result is intentionally unused; the call itself is kept.
            controller.getMapObjectProxy();
		    
		    
            mapObjectControllersBeingDeleted.remove(key);
		}
	}
	
	/**
	 * Does nothing for an unknown key. Listeners hear of the removal while the controller is still
	 * registered. The selection is cleared if it was this object, the controller is shut down, and
	 * the key leaves the id map, the current map and the startup cache. Because the cache entry is
	 * removed, a later add for the same key falls through to the database lookup.
	 */
	private void deleteMapObjectController(String key, boolean shutdownPlugin) {
		IMapObjectController controller = currentMapObjectControllers.get(key);
		
		if (controller != null) {
		    
			// Marks the key so isMapObjectBeingDeleted is true while listeners and shutdown run.
			mapObjectControllersBeingDeleted.put(key, getMapObjectController(key));
		    
		    IMapObject mo = controller.getMapObject();
		    	     
            for (IMapObjectManagerListener listener : managerListeners) {
				listener.clientMapObjectRemoved(mo);
			}
			
			//unselect the object if this was the selected guy
			if(selectedMapObject != null && selectedMapObject.getMapObject().getKey().equals(mo.getKey())){
				setSelected(null);
			}
			
			controller.shutdown(shutdownPlugin);
			moomId2cmocMap.remove(mo.getId());
			currentMapObjectControllers.remove(key);	
			persistedMapObjects.remove(key);
			
			mapObjectControllersBeingDeleted.remove(key);
		}
	}
	/**
	 * Recurses one step per taken number. Example: if key "…/1" is suppressed and "…/2" has a
	 * controller, calls for 1 and 2 recurse and "3" is returned. Suppression is checked before
	 * registration.
	 */
	private String getNextUnitID(String family, String mapObjectType, int start) {
	    
	    String mapObjectKey = KeyUtils.getUniqueKey(family, mapObjectType, Integer.toString(start));
	    if(Raptor.getProjectSession().getRaptorDataPortal().isKeySuppressed(mapObjectKey)) {
	        return getNextUnitID(family, mapObjectType, start + 1);
	    } else if(currentMapObjectControllers.containsKey(mapObjectKey)){
	        return getNextUnitID(family, mapObjectType, start + 1);
	    } else {
	    	// Neither suppressed nor in use, so this unit ID is free
			return(Integer.valueOf(start).toString());
	    }

	}
	
	/**
	 * Returns the stored force flag, or false for a key never forced; a stored false counts as
	 * unlocked.
	 */
	public boolean isVisibilityLocked(String key) {
		boolean isLocked = false;
		
		if (forcedVisibilityMap.containsKey(key))
			isLocked = forcedVisibilityMap.get(key);
		
		return isLocked;
	}
	
	/**
	 * Returns false and changes nothing while the key is locked; otherwise applies the visibility
	 * and returns true.
	 */
	public boolean setVisible(String key, boolean vis) {
		boolean wasPermittedAndSuccessful = true;
		
		if (!isVisibilityLocked(key))
			reconfigureVisibilty(key, vis);
		else {
			logger.info("Visibility state is now locked by the device plugin controller and cannot change by the user");
			wasPermittedAndSuccessful = false;
		}
		
		return wasPermittedAndSuccessful;
	}
	
	/**
	 * Expects a registered controller for the key, since the lookup result is used directly.
	 */
	private void reconfigureVisibilty(String key, boolean flag) {
		getMapObjectController(key).getMapObject().setVisible(flag);
	}
	
	/**
	 * Applies visibility regardless of any lock, then stores the force flag. Example: force true
	 * locks the key so the two-argument setVisible is refused; a later call with force false
	 * unlocks it.
	 */
	public void setVisible(String key, boolean vis, boolean force) {
		reconfigureVisibilty(key, vis);
		forcedVisibilityMap.put(key, force);
	}

	/**
	 * Only a key that still has a current controller is unsuppressed; other keys are ignored.
	 */
	public void onMapObjectUnsuppress(String mapObjectFamily, String mapObjectType, String unitId) {
	    String mapObjectKey = KeyUtils.getUniqueKey(mapObjectFamily, mapObjectType, unitId);
        IMapObjectController imoc = currentMapObjectControllers.get(mapObjectKey);
        if(imoc != null){
            imoc.unsuppress();
        }
	}

    /**
     * True only while the key is marked by onMapObjectOffline or deleteMapObjectController.
     */
    public boolean isMapObjectBeingDeleted(String key) {
        return mapObjectControllersBeingDeleted.get(key) != null;
    }
    
    /**
     * Delivered through the event bus this manager registers with in onLoadState. Every current
     * controller whose object matches the plugin's family and type gets the new plugin, and the UI
     * manager replaces that object's display. The casts expect the concrete MapObjectController
     * and UIManager types.
     */
    public void onEvent(DevicePluginReadyEvent event) {
		IDevicePlugin plugin = event.getPlugin();
		String family = plugin.getFamily();
		String type = plugin.getType();
		for(IMapObjectController controller : currentMapObjectControllers.values()) {
			IMapObject mapObject = controller.getMapObject();
			if(mapObject.getFamily().equals(family) && mapObject.getType().equals(type)) {
				//Now we have an alive plugin for the map object.  
				logger.warn("Initialize plugin controller for: " + mapObject);
				MapObjectController moc = (MapObjectController)controller;
				moc.replacePlugin(plugin);
				UIManager uiManager = (UIManager)Raptor.getUIManager();
				uiManager.replaceMapObject(mapObject);
				
			}
		}
	}

}
