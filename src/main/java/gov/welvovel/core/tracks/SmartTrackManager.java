/*
 * Keeps the registered track style definitions in two in-memory indexes, one by unique key and one
 * by id. Each registration or removal is written through to the persistence service, and
 * definition listeners are told about it. onLoadState first loads the global definition by a fixed
 * unique key, creating and persisting it if absent. It then fills the indexes from persistence and
 * starts listening to the map object manager. A track styling context per map object id is also
 * cached, built lazily on first request and dropped when the map object is removed or state is
 * cleared.
 */
package gov.welvovel.core.tracks;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.IMapObjectManagerListener;
import gov.welvovel.api.persist.ISmartTrackPersist;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.tracks.IExtendedSmartTrackManager;
import gov.welvovel.api.tracks.ISmartTrackDefinitionListener;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStyleDefinitionFactory;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.api.utils.EventListenerList;
import gov.welvovel.platform.tracks.DefinitionEvent;
import gov.welvovel.platform.tracks.TrackStyleDefinitionBuilder;
import gov.welvovel.platform.tracks.TrackStyleDefinitionFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Manages the registered track style definitions, caching them by unique key
 * and by id, and notifies definition listeners when definitions are registered
 * or unregistered. <br>
 * It also caches the track styling context of each map object; a context is
 * dropped when its map object is removed.
 */
public class SmartTrackManager implements IExtendedSmartTrackManager, IRaptorLifecycleListener, IMapObjectManagerListener
{
    private static final Logger logger = Logger.getLogger(SmartTrackManager.class);
    private ITrackStyleDefinition globalTrackStyleDefinition;
    /**
     * Indexed by getUniqueKey; a later registration with the same key replaces the earlier entry.
     */
    private final Map<String, ITrackStyleDefinition> trackStyleDefinitionsMap = new HashMap<String, ITrackStyleDefinition>();
    /**
     * Second index over the same definitions, by getId; registration and removal update both maps
     * together.
     */
    private final Map<Integer, ITrackStyleDefinition> trackStyleDefinitionsByIdMap = new HashMap<Integer, ITrackStyleDefinition>();
    private final EventListenerList eventListeners = new EventListenerList();
    /**
     * Keyed by map object id; entries are added by getTrackStylingContext and removed by
     * clientMapObjectRemoved or onClearState.
     */
    private final Map<Integer, ITrackStylingContext> mapObjectStylingContexts = new HashMap<Integer, ITrackStylingContext>();

    private final ISmartTrackPersist smartTrackPersist;
    private final ITrackStyleDefinitionFactory factory;

    public SmartTrackManager()
    {
        // The persistence service must already be reachable through Raptor when this manager is
        // constructed.
        smartTrackPersist = Raptor.getServiceManager().getPersistService().getSmartTrackPersist();
        factory = new TrackStyleDefinitionFactory();
    }

    public ITrackStyleDefinition registerTrackStyle(ITrackStyleDefinition trackStyleDefinition)
    {
        if (trackStyleDefinition == null)
            throw new IllegalArgumentException("Parameter 'trackStyleDefinition' must not be null");

        // The definition is persisted before it is indexed or announced, so an exception from the
        // persist call leaves the maps and listeners untouched.
        smartTrackPersist.persistTrackStyleDefinition(trackStyleDefinition);

        internalRegisterTSD(trackStyleDefinition);
        return trackStyleDefinition;
    }

    private void internalRegisterTSD(ITrackStyleDefinition trackStyleDefinition)
    {
        trackStyleDefinitionsMap.put(trackStyleDefinition.getUniqueKey(), trackStyleDefinition);
        trackStyleDefinitionsByIdMap.put(trackStyleDefinition.getId(), trackStyleDefinition);

        // The listener list is read as pairs: an even slot holds the listener type and the next
        // slot the listener. The loop therefore steps by two and only calls entries registered as
        // ISmartTrackDefinitionListener, building a separate event for each.
        Object[] listeners = eventListeners.getListenerList();
        for (int i = 0; i < listeners.length; i += 2)
        {
            if (listeners[i] == ISmartTrackDefinitionListener.class)
            {
                DefinitionEvent event = new DefinitionEvent(this, trackStyleDefinition, DefinitionEvent.DefinitionType.TrackStyle);
                ISmartTrackDefinitionListener listener = (ISmartTrackDefinitionListener) listeners[i + 1];
                listener.onDefinitionRegistered(event);
            }
        }
    }

    public ITrackStyleDefinition getGlobalTrackStyleDefinition()
    {
        return globalTrackStyleDefinition;
    }

    public ITrackStyleDefinition unregisterTrackStyle(ITrackStyleDefinition trackStyleDefinition)
    {
        ITrackStyleDefinition removedDefinition = null;
        if (trackStyleDefinition != null)
        {
            // Returns the definition held under the unique key, or null if none was held; the id
            // index and the listeners are updated whether or not one was found.
            removedDefinition = trackStyleDefinitionsMap.remove(trackStyleDefinition.getUniqueKey());
            trackStyleDefinitionsByIdMap.remove(trackStyleDefinition.getId());
            Object[] listeners = eventListeners.getListenerList();
            for (int i = 0; i < listeners.length; i += 2)
            {
                if (listeners[i] == ISmartTrackDefinitionListener.class)
                {
                    DefinitionEvent event = new DefinitionEvent(this, trackStyleDefinition, DefinitionEvent.DefinitionType.TrackStyle);
                    ISmartTrackDefinitionListener listener = (ISmartTrackDefinitionListener) listeners[i + 1];
                    listener.onDefinitionUnregistered(event);
                }
            }
        }
        // Deletion from persistence happens after listeners have been told, and regardless of
        // whether the definition was in the maps.
        smartTrackPersist.deleteTrackStyleDefinition(trackStyleDefinition);
        return removedDefinition;
    }

    public boolean isTrackStyleAssigned(ITrackStyleDefinition trackStyleDefinition)
    {
        // Short-circuit evaluation keeps getUniqueKey from being called on null, which yields
        // false; only the unique-key index is consulted.
        boolean isAssigned = trackStyleDefinition != null;
        isAssigned = isAssigned && trackStyleDefinitionsMap.containsKey(trackStyleDefinition.getUniqueKey());
        return isAssigned;
    }

    public ITrackStyleDefinition getTrackStyleDefinition(String key)
    {
        return trackStyleDefinitionsMap.get(key);
    }

    public ITrackStyleDefinition getTrackStyleDefinitionByID(Integer id)
    {
        return trackStyleDefinitionsByIdMap.get(id);
    }

    /**
     * Synchronized together with the id-based overload, so both share one cache and never build
     * two contexts for the same id at once.
     */
    @Override
    public synchronized ITrackStylingContext getTrackStylingContext(IMapObject mapObject)
    {
        Integer moId = mapObject.getId();
        ITrackStylingContext tsc = mapObjectStylingContexts.get(moId);
        if (tsc == null)
        {
            // create the styling context only on demand
            tsc = TrackStylingContext.makeTrackStylingContext(mapObject);
            mapObjectStylingContexts.put(moId, tsc);
        }

        return tsc;
    }

    @Override
    public synchronized ITrackStylingContext getTrackStylingContext(int moId)
    {
        ITrackStylingContext tsc = mapObjectStylingContexts.get(moId);
        if (tsc == null)
        {
            // create the styling context only on demand
            IMapObject mapObject = Raptor.getProjectSession().getMapObjectManager().getMapObjectController(moId).getMapObject();
            tsc = TrackStylingContext.makeTrackStylingContext(mapObject);
            mapObjectStylingContexts.put(moId, tsc);
        }

        return tsc;
    }

    public void onClearState(IProgressMonitor progressMonitor)
    {
        IRaptorProjectSession rps = Raptor.getProjectSession();
        // Pairs with addMapObjectManagerListener in onLoadState, so each load and clear cycle
        // attaches and detaches this manager once.
        rps.getMapObjectManager().removeMapObjectManagerListener(this);
        trackStyleDefinitionsMap.clear();
        trackStyleDefinitionsByIdMap.clear();
        mapObjectStylingContexts.clear();
    }

    public void onLoadState(IProgressMonitor progressMonitor)
    {
        IRaptorProjectSession rps = Raptor.getProjectSession();

        // Looked up by the same unique key that createDefaultTrackStyleDefinition gives a new
        // global definition, so once persisted it is found on later loads.
        globalTrackStyleDefinition = smartTrackPersist.queryTrackStyleByUniqueKey("a7c83f00-28cd-11e0-91fa-0800200c9a66");

        if (globalTrackStyleDefinition == null)
        {
            createGlobalTSD(smartTrackPersist);
        }
        // Every persisted definition is indexed and announced to listeners, without being
        // persisted again as registerTrackStyle would do.
        for (ITrackStyleDefinition tsd : smartTrackPersist.queryAllTrackStyleDefinitions())
        {
            internalRegisterTSD(tsd);
        }

        IMapObjectManager mom = rps.getMapObjectManager();
        // Without a map object manager loading still completes, but removed map objects will not
        // evict their cached styling contexts.
        if (mom == null)
        {
            logger.warn("I Still need a MOM!");
        }
        else
        {
            mom.addMapObjectManagerListener(this);
        }
    }

    private void createGlobalTSD(ISmartTrackPersist stPersist)
    {
        // This method only persists the new global definition; it does not add it to either index.
        globalTrackStyleDefinition = createDefaultTrackStyleDefinition();
        stPersist.persistTrackStyleDefinition(globalTrackStyleDefinition);
    }

    private ITrackStyleDefinition createDefaultTrackStyleDefinition()
    {
        return new TrackStyleDefinitionBuilder("gov.raptor.smarttrack", "trackStyleDefinition",
                "a7c83f00-28cd-11e0-91fa-0800200c9a66", factory).setDisplayName("Global TSD").
                build();
    }

    public void onShutdown(IProgressMonitor progressMonitor)
    {
    }

    public void addDefinitionListener(ISmartTrackDefinitionListener listener)
    {
        if (listener == null)
            throw new IllegalArgumentException("Parameter 'listener' must not be null");

        eventListeners.add(ISmartTrackDefinitionListener.class, listener);
    }

    public void removeDefinitionListener(ISmartTrackDefinitionListener listener)
    {
        if (listener != null)
            eventListeners.remove(ISmartTrackDefinitionListener.class, listener);
    }

    @Override
    public void clientMapObjectAdded(IMapObject mapObject)
    {
    }

    @Override
    public void clientMapObjectRemoved(IMapObject mapObject)
    {
        // Evicts the cached context so a later request for this id builds a new one.
        mapObjectStylingContexts.remove(mapObject.getId());
    }
}
