/*
 * Keeps one DataPortalController per map object key, split between an active map and a suppressed
 * map, and fills them from definition and online messages, both live and replayed from persistence
 * by onLoadState. Listeners registered on the portal are attached to each matching active
 * controller, both when they register and when a new controller is propagated. Suppression moves a
 * controller between the two maps, and keys held in suppressedObjects cause later online messages
 * to file their controller as suppressed without notifying anyone. The message handlers look up
 * and create controllers under controllerLock, then notify persistence and listeners after
 * releasing it. onClearState stops intake, closes every controller and drops data listeners.
 */
package gov.welvovel.core.dataportal;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataportal.IRaptorDataListener;
import gov.welvovel.api.dataportal.IRaptorDataPortal;
import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.dataportal.IRaptorPropertyListener;
import gov.welvovel.api.gateway.IDeviceGateway;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectOfflineMessage;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.persist.IPersistListener;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate;
import gov.welvovel.api.registry.IMapObjectDefinitionRegistry;
import gov.welvovel.core.persist.PersistListener;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.core.plugin.gateway.ControllerDelegate;
import gov.welvovel.dataservices.persist.MapObjectOfflineMessage;
import gov.welvovel.dataservices.persist.RaptorDataStructure;
import gov.welvovel.platform.KeyUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/**
 * Dispatches map object definitions and online/offline messages to registered listeners.
 * <p>
 * A {@link DataPortalController} is kept for each {@link IMapObject},
 * keyed by its map object key.
 */
public class DataPortal implements IRaptorDataPortal
{
	private final static Logger logger 					= Logger.getLogger(DataPortal.class);
    private static final String SUPPRESSED_OBJECTS_PREF_KEY = "blockedMapObjects";
    private static final String SUPPRESSED_OBJECTS_LIST_KEY = "suppressedMapObjects";
	/**
	 * Serialises the lookup-then-create sections of onMapObjectDefinition and onMapObjectOnline
	 * with clear() in onClearState, so a controller cannot be inserted while the maps are being
	 * emptied.
	 */
	private final Object controllerLock					= new Object();
    /**
     * Active controllers by map object key; getController, getControllers and the listener
     * add/remove loops see only this map.
     */
    private final Map<String, DataPortalController> controllers
                                                        = new ConcurrentHashMap<String, DataPortalController>();
	/**
	 * Controllers for suppressed keys; portal listeners are not attached to these, and
	 * unsuppressMapObject moves them back into controllers.
	 */
	private final Map<String, DataPortalController> suppressedControllers
														= new ConcurrentHashMap<String, DataPortalController>();
    /**
     * Used as a set: only the presence of a key counts (containsKey or get != null), never the
     * stored value.
     */
    private final Map<String, Boolean> suppressedObjects
    													= new ConcurrentHashMap<String, Boolean>();
	/**
	 * Copy-on-write so the propagate loops can iterate while listeners are added or removed on
	 * another thread.
	 */
	private final List<IRaptorDataListener> listeners	= new CopyOnWriteArrayList<IRaptorDataListener>();
	/**
	 * Priority each data listener registered with; propogateMapObjectOnline reads it to attach the
	 * listener to each new controller at the same priority.
	 */
	private final Map<IRaptorDataListener, Integer> listenerPriorities
														= new HashMap<IRaptorDataListener, Integer>();
    private final List<IRaptorPropertyListener> propertyListeners
                                                        = new CopyOnWriteArrayList<IRaptorPropertyListener>();
    private final Map<IRaptorPropertyListener, Integer> propertyListenerPriorities
                                                        = new HashMap<IRaptorPropertyListener, Integer>();
	/**
	 * Created by onLoadState and set to null by onClearState; every propagated definition and
	 * online event goes to it before the listeners.
	 */
	private IPersistListener persistListener;
	/**
	 * Registry of map entities looked up by family, type and version.
	 */
	private IMapObjectDefinitionRegistry definitions	= Raptor.getProjectSession().getMapObjectDefinitionRegistry();
	/**
	 * Volatile because the handlers read it before taking controllerLock; false after onClearState
	 * so late messages are dropped.
	 */
	private volatile boolean acceptingData				= true;
	
	@Override
	public void addListener(IRaptorDataListener listener){
		addListener(listener, IRaptorDataPortalController.MEDIUM_PRIORITY);
	}
	
	@Override
	public void addListener( IRaptorDataListener listener, int priority ) {
		listeners.add(listener);
		listenerPriorities.put(listener,priority);
		for(IRaptorDataPortalController controller:controllers.values() ) {
            if( listener.matchMapObject(controller.getMapObjectProxy()) )
                controller.addListener(listener, priority);
		}
	}
	
	@Override
	public void removeListener( IRaptorDataListener listener ) {
		listeners.remove(listener);
		listenerPriorities.remove(listener);
		// Removal runs on every active controller without the match test, since removing an absent
		// listener is the controller's concern.
		for(IRaptorDataPortalController controller:controllers.values() ) {
			controller.removeListener(listener);
		}
	}
	
	@Override
	public void addPropertyListener(IRaptorPropertyListener listener) {
        addPropertyListener(listener, IRaptorDataPortalController.MEDIUM_PRIORITY);
	}
    
    @Override
    public void addPropertyListener(IRaptorPropertyListener listener,int priority) {
        propertyListeners.add(listener);
        propertyListenerPriorities.put(listener, priority);
        for( IRaptorDataPortalController controller : controllers.values() ) {
            controller.addPropertyListener(listener, priority);
        }
    }
	
	@Override
	public void removePropertyListener(IRaptorPropertyListener listener) {
	    propertyListeners.remove(listener);
        propertyListenerPriorities.remove(listener);
        for( IRaptorDataPortalController controller : controllers.values() ) {
            controller.removePropertyListener(listener);
        }
	}

    @Override
    public boolean isKeySuppressed( String key ) {
    	return suppressedObjects.containsKey(key);
	}
	
    @Override
    public Set<String> getSuppressedKeySet() {
    	// Returns the concurrent map's live key view, so later suppress and unsuppress calls show
    	// through it.
    	return suppressedObjects.keySet();
	}
	
    @Override
    public Collection<? extends IRaptorDataPortalController> getControllers() {
        return Collections.unmodifiableCollection(controllers.values());
    }

	@Override
	public Collection<IMapEntity> getDefinedMapObjects() {
		return definitions.getAllDefinitions();
	}

	@Override
	public IRaptorDataPortalController getController(String deviceKey) {
		if(logger.isDebugEnabled())
			logger.debug("Getting controller for " + deviceKey);
		if(logger.isDebugEnabled())
			logger.debug("Controller is " + controllers.get(deviceKey));
		return controllers.get(deviceKey);
	}
	
	
	@Override
	public void onLoadState(IProgressMonitor progressMonitor) {
		if ( progressMonitor != null )
		    progressMonitor.setText("Loading data portal...");
	    
		// Re-enables intake that onClearState may have switched off.
		acceptingData = true;
		// Created before the replay so the propagate calls below have a persistence target.
		persistListener = new PersistListener();
		
		// step 1: load MapEntities
		if(logger.isDebugEnabled())
			logger.debug("Loading Map Entities...");
		PersistService ps = Raptor.getServiceManager().getPersistService();
        IMapObjectPersist mapObjectPersist = ps.getMapObjectPersist();
        ps.getRDMPersist();
		for(IMapEntity m : mapObjectPersist.queryAllMapEntities()) {
    		if(logger.isDebugEnabled())
    			logger.debug("Restoring " + m);
		    if(progressMonitor != null)
		        progressMonitor.setSubstatus("Restoring " + KeyUtils.getUniqueKey(m));
            // reload is true, so structures read from persistence are not given their definition
            // again.
            onMapObjectDefinition(m,true);
		}	
		
		// step 2: load MapObject proxies
        if(logger.isDebugEnabled())
            logger.debug("Starting MapObject data restore...");
        // Proxies are replayed after all entities so the registry lookup in onMapObjectOnline
        // finds their definitions.
        List<IMapObjectProxy> list = mapObjectPersist.queryAllMapObjectProxies();
        for( IMapObjectProxy mop : list ) {
            if(logger.isDebugEnabled())
                logger.debug("Restoring " + mop);
            if( progressMonitor != null )
                progressMonitor.setSubstatus("Restoring " + KeyUtils.getUniqueKey(mop));
            // Goes through the live online path, so a key already in suppressedObjects lands in
            // suppressedControllers and triggers no notification.
            onMapObjectOnline(mop);
        }
	}
	
	@Override
	public void onClearState(IProgressMonitor progressMonitor) {
		// Cleared first so handlers entering after this point return before the controllers are
		// closed.
		acceptingData = false;
		// clear controllers
		synchronized(controllerLock) {
			clear();
			persistListener = null;
		}
		
		// Only data listeners are dropped here; property listeners stay registered.
		listeners.clear();
		listenerPriorities.clear();
	}

	@Override
	public void onShutdown(IProgressMonitor progressMonitor) {
		onClearState(progressMonitor);
	}

	@Override
	public void onMapObjectDefinition(IMapEntity msg) { 
        onMapObjectDefinition(msg,false);
	}
	
	/**
	 * Registers a definition the first time a family, type and version is seen and, whether new or
	 * already registered, makes sure it carries a _ManualLocation structure. Only a newly
	 * registered definition is propagated. Example: the first message for family F, type T,
	 * version 1 is stored, gains the location structure and is propagated once; a second identical
	 * message finds the stored entity, finds the location structure present and propagates
	 * nothing.
	 */
	private void onMapObjectDefinition(IMapEntity msg, boolean reload) {
		if( !acceptingData )
			return;
		
        boolean needToPropogate = false;
		IMapEntity def;
		synchronized(controllerLock) {
            // An already registered definition wins; the incoming msg is then ignored apart from
            // the location check.
            def = definitions.getMapObjectDefinition(msg.getFamily(), msg.getType(), msg.getVersion());
            if( def == null ) {
				if(logger.isInfoEnabled())
					logger.info("Received MapObject definition for " + msg.getType());
					
				
				// attach the definition to each structure; skipped when reloading from persistence
				if(reload == false) {
					for(IGenericStructure struct : msg.getDataStructures() ) {
						if(logger.isDebugEnabled())
							logger.debug("\t" + struct);
						((IStructure)struct).addDefinition(msg);
					}
				}
				
				def = msg;
				definitions.putMapObjectDefinition(msg);
				needToPropogate = true;
            }
			
			// add system location data structure
			boolean foundLocationMessage = false;
			// Scans the chosen definition, new or existing, for a structure whose message type is
			// _ManualLocation.
			for(IGenericStructure structure : def.getDataStructures()) {
				if("_ManualLocation".equals(structure.getMessageType())) {
					foundLocationMessage = true;
					break;
				}
			}
			if(foundLocationMessage == false) {
				logger.debug("Adding location structure");
				// Builds the location structure for the definition's own family and type, with a
				// description and a details text as metadata.
				IRaptorDataStructure locStruct = new DataStructureBuilder(def.getFamily(),def.getType(),"1.0.1", "_ManualLocation" )
											 .addStructureMetadata("gov.raptor.api.messages.StructDesc","Manual Location Message")
											 .addStructureMetadata("gov.raptor.api.messages.StructDetails",	"Manual locations usually occur from explicit user interaction.\n"
																													            + "Clicking on a map object and dragging it to another part of the\n"
																													            + "globe will generate this type of record. It is rare for a manual\n"
																													            + "location to occur without user interaction."
																														   )
											 .build();
				def.addStructure(locStruct.getStructure());
				// Stored again so the registry holds the entity with the added structure;
				// needToPropogate is not set here, so this alone notifies no one.
				definitions.putMapObjectDefinition(def);
			}
        }
		// Notification runs after the lock is released, so listener callbacks cannot block other
		// handlers on controllerLock.
		if( needToPropogate )
		    propogateMapObjectDefinition(def); 
	}

	@Override
	public void onMapObjectOnline(IMapObjectProxy msg) {
		if( !acceptingData ) {
		    if(logger.isDebugEnabled())
		        logger.debug("DataPortal is not accepting data at this time");
		    return;
		}
		
        if(logger.isDebugEnabled())
            logger.debug("Received a map object online message");
        
		// Suppression is decided once under the lock and then picks the map, the delegate state
		// and whether listeners hear about a new controller.
		boolean suppressed = false;
        boolean propogateNewController = false;
        IMapObjectPersist moPersist = Raptor.getProjectSession().getPersistService().getMapObjectPersist();
        DataPortalController controller;
		synchronized(controllerLock) {
		    //check suppressed list
            if( suppressedObjects.get(msg.getMapObjectKey()) != null) {
                if(logger.isDebugEnabled())
                    logger.debug("Received MapObject online for suppressed object: " + msg.getMapObjectKey());
                suppressed = true;
            }
		    
			// A missing owner is filled with a fixed literal before the proxy is used further.
			if(msg.getOwnerID()==null) {
				msg.setOwnerID("SESSION_UUID");
			}
			
            if(logger.isDebugEnabled())
                logger.debug("Received MapObject online: " + msg);
			
			// get the definition for this object
			Collection<IRaptorDataStructure> structs = null;
			
			// need to correct the definition on the of the MO incase the defintion changed
			// i.e. new structures
			if(msg.getMapEntity()==null) {
				// With no entity, structs stays null: the warning below is logged and the
				// controller is built with null structures.
				logger.error("The MapEntity should not be null");
			}
			else {
				// Uses the proxy's family and type with its entity's version, the same key
				// onMapObjectDefinition registers under.
				IMapEntity defMsg = definitions.getMapObjectDefinition(msg.getFamily(), msg.getType(), msg.getMapEntity().getVersion());
				if(null != defMsg) {
				    
				    // The entity is persisted again only when its structure count changed, for
				    // example from 3 to 4: the proxy's own entity may bring structures the
				    // registered definition lacks, such as a plugin's after a restart.
				    int num_structs_before = defMsg.getDataStructures().size();
					// The proxy's structures are captured before its entity is swapped for the
					// registered instance, so the proxy and the registry share one entity
					// afterwards.
					List<IGenericStructure> dStructs = msg.getMapEntity().getDataStructures();
					msg.setMapEntity(defMsg);
					defMsg.addStructures(dStructs);
					// Controller structures come from the merged definition, not from the proxy's
					// original entity.
					structs = RaptorDataStructure.convertToRDSCollection(defMsg.getDataStructures(), msg.getFamily(), msg.getType());
					int num_structs_after = defMsg.getDataStructures().size();
					if(num_structs_after != num_structs_before) {
					    for( IGenericStructure s : dStructs ) {
						s = (IStructure)s;
						moPersist.persistStructure((IStructure)s);
					    }
					    moPersist.persistMapEntity(defMsg);
					}
					
					/**
					 * Check if this msg is already controlled.
					 * If it is make sure that the MapObject in the 
					 * Controller has correct mapobject defintion
					 */
					IMapObjectManager mom	= Raptor.getProjectSession().getMapObjectManager();
					// Each map object whose entity equals this definition but has a different
					// structure count is pointed at the merged definition, so running objects see
					// structures added just now.
					for( IMapObjectController ctrlr : mom.getMapObjectControllers()) {
						IMapEntity me = ctrlr.getMapObject().getMapentity();
						if(me.equals(defMsg)) {
							if(me.getDataStructures().size() != defMsg.getDataStructures().size() )
								ctrlr.getMapObject().getCurrentMOP().setMapEntity(defMsg);
						}
					}
				}
			}
		
			if(structs == null)	logger.warn("DeviceOnline message for undefined device");
			
			//Reuse an existing controller for this msg, otherwise create a new one and notify listeners
			String mapObjectKey = msg.getMapObjectKey();
			// A suppressed key is looked up only among suppressed controllers, so an active
			// controller for the same key is never reused for it.
			if( !suppressed )
				controller = controllers.get(mapObjectKey);
			else
				controller = suppressedControllers.get(mapObjectKey);
			// An existing controller is reused and nothing is propagated, so repeated online
			// messages for one key notify listeners only once.
			if( controller == null ) {
				controller = new DataPortalController(msg,structs,persistListener);
				if( suppressed ) {
					suppressedControllers.put(mapObjectKey, controller);
				} else {
					controllers.put(mapObjectKey, controller);
					propogateNewController = true;
				}
			}
		}
		
		//setup the delegate so control can happen.
		IGatewayControllerDelegate delegate = Raptor.getProjectSession().getDeviceGateway().getControllerDelegate(msg.getMapObjectKey());
		if( delegate != null ) {
			ControllerDelegate controllerDelegate = (ControllerDelegate)delegate;
			controllerDelegate.setSuppressed(suppressed);
			controllerDelegate.setDataListener(controller);
            controller.setGatewayCommandListener(controllerDelegate);
        }

		// acceptingData is checked again because onClearState may have run after the lock was
		// released.
		if( propogateNewController && acceptingData )
		    propogateMapObjectOnline( msg, controller );
	}

	
	@Override
	public void onMapObjectOffline(IMapObjectOfflineMessage msg) {
	    // Offline messages are only logged; the controller stays in its map.
	    logger.info("Received MapObject offline");
	}

	@Override
	public void suppressMapObject( String mapObjectKey, boolean wipeHistorical, String source ) {
		if(logger.isDebugEnabled())
			logger.debug("Deleting map object: " + mapObjectKey);
		DataPortalController controller = suppressController(mapObjectKey);
		if(controller==null) {
			controller=suppressedControllers.get(mapObjectKey);
		}
		removeMapObject(controller,wipeHistorical,source);
	}

	@Override
	public void suppressMapObject( String mapObjectKey ) {
		if(logger.isDebugEnabled())
			logger.debug("Suppressing map object " + mapObjectKey);
		suppressedObjects.put(mapObjectKey,true);
		storeSuppressedObjects();
		suppressController(mapObjectKey);
	}
	
	@Override
	public void deleteMapObject( String mapObjectKey, String source ) {
		if(logger.isDebugEnabled())
			logger.debug("Deleting map object: " + mapObjectKey);
		DataPortalController controller = controllers.remove(mapObjectKey);
		if(controller==null) {
			controller=suppressedControllers.get(mapObjectKey);
		}
		removeMapObject(controller,true,source);
	}
	
    @Override
    public void deleteMapObject( String mapObjectKey, boolean wipeHistorical ) {
        if(logger.isDebugEnabled())
            logger.debug("Deleting map object: " + mapObjectKey);
        DataPortalController controller = suppressController(mapObjectKey);
        if(controller==null) {
            controller=suppressedControllers.get(mapObjectKey);
        }
        removeMapObject(controller,wipeHistorical,"");
    }
    
    /**
     * Does nothing for a null controller. The offline notice detaches each data listener from the
     * controller; with wipeHistorical the map object's id is reset and the controller is dropped
     * from the suppressed map too. Example: suppressMapObject(k, false, s) leaves the controller
     * in suppressedControllers, while suppressMapObject(k, true, s) removes it from both maps.
     */
    private void removeMapObject(DataPortalController controller, boolean wipeHistorical, String source) {
        if(controller != null) {
	        IMapObjectProxy moom = controller.getMapObjectProxy();
	        if(moom != null) {
	            IMapObjectOfflineMessage mo = new MapObjectOfflineMessage(moom,source);
	            propogateMapObjectOffline(mo,controller,wipeHistorical);
	        }
        }
        if(wipeHistorical && controller!=null) {
        	IMapObjectProxy mop		= controller.getMapObjectProxy();
        	IMapObject mo			= mop.getMapObject();
        	if(mo!=null)
                mo.resetId();
            suppressedControllers.remove(controller.getMapObjectProxy().getMapObjectKey());
        }
    }
    
    @Override
    public void suppressMapObjectKey( String mapObjectKey ) {
        suppressedObjects.put(mapObjectKey,true);
        if(logger.isDebugEnabled())
            logger.debug("Suppressing map object " + mapObjectKey + ".  Total suppressed object count = " + suppressedObjects.size());
        storeSuppressedObjects();
        suppressController(mapObjectKey);
    }

	@Override
	public void unsuppressMapObject( String mapObjectKey ) {
		if( mapObjectKey == null )
			throw new IllegalArgumentException( "Parameter 'mapObjectKey' must not be null" );
		suppressedObjects.remove(mapObjectKey);
		if(logger.isDebugEnabled())
			logger.debug("Unsuppressing map object " + mapObjectKey + ".  Total suppressed object count = " + suppressedObjects.size());
        storeSuppressedObjects();
		// Removed before reactivation so the controller is never in both maps at once.
		DataPortalController controller = suppressedControllers.remove(mapObjectKey);
        // The key is expected to split on "/" into family, type and unit id, e.g. "F/T/7" gives F,
        // T and 7; with fewer than three parts the indexing below throws.
        String[] key = mapObjectKey.split("/");
		if(controller != null) {
            // Proxy, entity and every structure are persisted again before the controller goes
            // back into service.
            IMapObjectPersist ps = Raptor.getProjectSession().getPersistService().getMapObjectPersist();
            ps.persistMapObjectProxy(controller.getMapObjectProxy());
            ps.persistMapEntity(controller.getMapObjectProxy().getMapEntity());
            for( IGenericStructure s : controller.getMapObjectProxy().getMapEntity().getDataStructures() )
                ps.persistStructure((IStructure)s);
			unsuppressMapObject(mapObjectKey,controller);
		}
		else {
            // unsuppress the gateway controller delegate
		    IDeviceGateway deviceGateway = Raptor.getProjectSession().getDeviceGateway();
		    // With no suppressed controller, the suppression flag is cleared on the gateway
		    // controller's delegate instead, found by family, type and unit id.
		    IGatewayController gc = deviceGateway.getController( key[0],key[1],key[2],null);
		    if( gc!=null)
		    {
		        String gcKey = gc.getUniqueKey();
		        ((ControllerDelegate)deviceGateway.getControllerDelegate(gcKey)).setSuppressed(false);
		        
		    }
		}
        // Listeners get the unsuppress notice in both branches.
        propogateMapObjectUnsuppress(key[0], key[1], key[2]);
	}
	
	@Override
	public void removeSuppressedMapObject( String mapObjectKey ) {
		suppressedObjects.remove(mapObjectKey);
		suppressedControllers.remove(mapObjectKey);
		storeSuppressedObjects();
	}
	
	/**
	 * Reactivates the controller and propagates it as newly online, which reattaches matching data
	 * listeners and all property listeners and informs persistListener.
	 */
	private void unsuppressMapObject(String mapObjectKey, DataPortalController controller) {
		controllers.put(mapObjectKey, controller);
		controller.unsupress();
		
		IMapObjectProxy mop = controller.getMapObjectProxy();
		propogateMapObjectOnline(mop, controller);
	}
	
	/**
	 * Closes each controller in both maps before emptying them; the caller holds controllerLock.
	 */
	private void clear() {
	    Iterator iterator = controllers.values().iterator();
	    while( iterator.hasNext() ) {
	        DataPortalController controller = (DataPortalController)iterator.next();
	        controller.close();
	    }
	    controllers.clear();
	    
	    iterator = suppressedControllers.values().iterator();
	    while( iterator.hasNext() ) {
	        DataPortalController controller = (DataPortalController)iterator.next();
	        controller.close();
	    }
	    suppressedControllers.clear();
	}

	/**
	 * Returns null when the key has no active controller; suppressedObjects is left untouched.
	 */
	private DataPortalController suppressController( String key ) {
		DataPortalController dc = controllers.remove(key);
		if(dc != null) {
			dc.suppress();
			suppressedControllers.put(key, dc);
		}
		return dc;
	}
	
	/**
	 * Persistence is informed first; each failure, there or in a listener, is logged and does not
	 * stop the remaining listeners.
	 */
	private void propogateMapObjectDefinition( IMapEntity msg ) {
	    try {
	        persistListener.onMapObjectDefined(msg);
	    } catch( Exception e ) {
	        logger.warn("Unable to persist map object definition",e);
	    }
		for( IRaptorDataListener listener : listeners ) {
			try {
				listener.onMapObjectDefined(msg);
			} catch( Exception e ) {
				logger.warn("Exception notifying listener of new map object",e);
			}
		}
	}
	
	/**
	 * Each matching listener is attached to the controller at its stored priority before
	 * onMapObjectAdded, so it receives the controller already wired for data. Property listeners
	 * are attached to every controller outside any try block, so an exception there reaches the
	 * caller.
	 */
	private void propogateMapObjectOnline( IMapObjectProxy msg, IRaptorDataPortalController controller ) {
        try {
            persistListener.onMapObjectAdded(msg,controller);
        } catch( Exception e ) {
            logger.warn("Unable to persist map object online message: ", e);
        }
		for( IRaptorDataListener listener : listeners ) {
			try {
				if( listener.matchMapObject(msg) ) {
                    int priority = (listenerPriorities.get(listener)).intValue();
                    controller.addListener( listener, priority );
					listener.onMapObjectAdded(msg, controller);
				}
			} catch( Exception e ) {
				logger.warn("Exception notifying listener of new map object",e);
			}
		}
        for( IRaptorPropertyListener listener : propertyListeners ) {
            int priority = (propertyListenerPriorities.get(listener)).intValue();
            controller.addPropertyListener(listener, priority);
        }
	}
	
	/**
	 * Every data listener, matching or not, is removed from the controller and then told; property
	 * listeners stay attached.
	 */
	private void propogateMapObjectOffline( IMapObjectOfflineMessage msg, IRaptorDataPortalController controller,
                                            boolean wipeHistoricalData ) {
		for( IRaptorDataListener listener : listeners ) {
			try {
				controller.removeListener(listener);
				listener.onMapObjectOffline(msg, controller, wipeHistoricalData);
			} catch( Exception e ) {
				logger.warn("Exception notifying listener of map object offline",e);
			}
		}
	}

    /**
     * Receives the three parts split from the map object key in unsuppressMapObject.
     */
    private void propogateMapObjectUnsuppress( String mapObjectFamily, String mapObjectType, String unitId ) {
        for( IRaptorDataListener listener : listeners ) {
            try {
                listener.onMapObjectUnsuppress(mapObjectFamily,mapObjectType,unitId);
            } catch( Exception e ) {
                logger.warn("Exception notifying listener of unsuppressed map object",e);
            }
        }
    }

	/**
	 * Called after every change to suppressedObjects in suppressMapObject(String),
	 * suppressMapObjectKey, unsuppressMapObject and removeSuppressedMapObject.
	 */
	private void storeSuppressedObjects() {
	}
}
