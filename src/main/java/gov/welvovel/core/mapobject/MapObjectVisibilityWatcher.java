/*
 * Tracks whether map objects are displayable and visible, and tells listeners when that changes.
 * The first listener added for an object creates a WatchData entry holding the current state and
 * subscribes the watcher to three properties on that object; removing the last listener
 * unsubscribes it and drops the entry. A change to one of those properties recomputes the stored
 * state through updateVisibilities and notifies that object's listeners only if a flag changed.
 * Queries read the stored state for watched objects and compute it directly otherwise, which uses
 * the project session set by onLoadState; onClearState and onShutdown detach from every object.
 */
package gov.welvovel.core.mapobject;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IDisplayabilityStateListener;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectVisibilityListener;
import gov.welvovel.api.mapobject.IMapObjectVisibilityWatcher;
import gov.welvovel.api.mapobject.IMinimalMapObjectController;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.services.IRaptorProjectSession;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class MapObjectVisibilityWatcher implements IMapObjectVisibilityWatcher, IRaptorLifecycleListener, PropertyChangeListener {
    private static final Logger logger = Logger.getLogger(MapObjectVisibilityWatcher.class);
    
    private IRaptorProjectSession rps;

    /**
     * Properties the watcher subscribes to; propertyChange accepts exactly these names and logs a
     * warning for any other.
     */
    private final List<String> propertyList = Arrays.asList(new String[]{
        "Security Filter Level",
        "Visibility",
        "CONTAINED"});
    /**
     * Keyed by map object key; an entry exists while at least one visibility listener is
     * registered for that object.
     */
    private final Map<String, WatchData> watchedMapObjects = new HashMap<String, WatchData>();
    /**
     * Copy-on-write, so fireDisplayabilityStateChange walks a snapshot and a listener may add or
     * remove listeners during its callback.
     */
    private final List<IDisplayabilityStateListener> displayabilityStateListeners = new CopyOnWriteArrayList<IDisplayabilityStateListener>();


    public void addDisplayabilityStateListener(IDisplayabilityStateListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must be non-null");
        }
        
        // A duplicate only draws a warning and is still added, so that listener is called twice
        // per change and needs two removals.
        if (displayabilityStateListeners.contains(listener)){
            logger.warn("Listener already in displayabilityStateListeners: " + listener);
        }
        
        displayabilityStateListeners.add(listener);
    }

    
    public void removeDisplayabilityStateListener(IDisplayabilityStateListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must be non-null");
        }
        
        displayabilityStateListeners.remove(listener);
    }    

    
    /**
     * Synchronized with removal and onClearState, so creating an entry and subscribing to the
     * object happen as one step. The initial visible flag is false whenever displayable is false.
     */
    public synchronized void addMapObjectVisibilityListener(IMapObject mapObject, IMapObjectVisibilityListener listener) {
        if (mapObject == null) {
            throw new IllegalArgumentException("mapObject must be non-null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener must be non-null");
        }
        
        String moKey = mapObject.getKey();
        WatchData watchData = watchedMapObjects.get(moKey);
        if (watchData == null) {
            boolean displayable = internalIsMapObjectDisplayable(moKey, mapObject);
            boolean visible = displayable && mapObject.isVisible();
            watchData = new WatchData(mapObject, displayable, visible);
            watchedMapObjects.put(moKey, watchData);
            mapObject.addPropertyChangeListener(this, propertyList);
        }

        if (watchData.listeners.contains(listener)) {
            logger.warn("Listener already in watchData.listeners, MO="+moKey+": " + listener);
        }
        
        // Example: adding listener L twice for one object leaves two entries; one removal leaves
        // one, and the watcher stays subscribed until the second removal empties the list.
        watchData.listeners.add(listener);
    }

    
    public synchronized void removeMapObjectVisibilityListener(IMapObject mapObject, IMapObjectVisibilityListener listener) {
        if (mapObject == null) {
            throw new IllegalArgumentException("mapObject must be non-null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener must be non-null");
        }
        String moKey = mapObject.getKey();
        
        WatchData watchData = watchedMapObjects.get(moKey);
        if (watchData == null) {
            logger.warn("removeMapObjectVisibilityListener called when no listeners registered, "
                +"MO="+moKey+" l="+listener);
        }
        else {
            watchData.listeners.remove(listener);
            
            // Unsubscribing uses the same property list as the subscription, and dropping the
            // entry makes later queries for this key compute state directly.
            if (watchData.listeners.isEmpty()) {
                mapObject.removePropertyChangeListener(this, propertyList);
                watchedMapObjects.remove(moKey);
            }
        }
    }


    /**
     * Watched keys answer from the stored flag; unwatched keys look the object up through the
     * project session, which is set only by onLoadState.
     */
    public boolean isMapObjectDisplayable(String mapObjectKey) {
        if (mapObjectKey == null) {
            throw new IllegalArgumentException("mapObjectKey must be non-null");
        }
        
        WatchData watchData = watchedMapObjects.get(mapObjectKey);
        return watchData != null ?
            watchData.displayable :
            internalIsMapObjectDisplayable(mapObjectKey, getMapObject(mapObjectKey));
    }

    
    public boolean isMapObjectDisplayable(IMapObject mapObject) {
        if (mapObject == null) {
            throw new IllegalArgumentException("mapObject must be non-null");
        }

        String moKey = mapObject.getKey();
        WatchData watchData = watchedMapObjects.get(moKey);
        
        return watchData != null ?
            watchData.displayable :
            internalIsMapObjectDisplayable(moKey, mapObject);
    }
    
    
    /**
     * Returns true for every object, so the visible state reduces to the object's own isVisible.
     */
    private boolean internalIsMapObjectDisplayable(String moKey, IMapObject mapObject) {
        return true;
    }

    
    public boolean isMapObjectVisible(String mapObjectKey) {
        if (mapObjectKey == null) {
            throw new IllegalArgumentException("mapObjectKey must be non-null");
        }
        
        WatchData watchData = watchedMapObjects.get(mapObjectKey);
        if (watchData != null) {
            return watchData.visible;
        }
        else {
            IMapObject mapObject = getMapObject(mapObjectKey);
            return mapObject.isVisible() && internalIsMapObjectDisplayable(mapObjectKey, mapObject);
        }
    }

    
    public boolean isMapObjectVisible(IMapObject mapObject) {
        if (mapObject == null) {
            throw new IllegalArgumentException("mapObject must be non-null");
        }
        
        String moKey = mapObject.getKey();
        WatchData watchData = watchedMapObjects.get(moKey);
        
        return watchData != null ?
            watchData.visible :
            mapObject.isVisible() && internalIsMapObjectDisplayable(moKey, mapObject);
    }


    private IMapObject getMapObject(String moKey) {
        // Yields null when the manager has no controller for the key.
        IMinimalMapObjectController moc = rps.getMapObjectManager().getMapObjectController(moKey);
        return moc != null ? moc.getMapObject() : null;
    }

    
    private boolean isSimulatedController(String moKey) {
        return false;
    }


    /**
     * Each of the three subscribed properties triggers a full recompute of both flags instead of
     * reading the event's new value, and listeners are called only when a flag actually changed.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        
        IMapObject mapObject = (IMapObject) evt.getSource();
        String moKey = mapObject.getKey();

        if (propertyName.equals("Visibility") ||
            propertyName.equals("Security Filter Level") ||
            propertyName.equals("CONTAINED")) {
            
            WatchData watchData = watchedMapObjects.get(moKey);
            if (watchData == null) {
                logger.error("Received PCE with no recorded watchData: key=" + moKey);
            }
            else if (updateVisibilities(watchData)) {
                fireVisibilityChange(watchData);
            }
        }
        else {
            logger.warn("Unexpected PCE on property: "+propertyName+", MO="+moKey);
        }
    }    

    
    /**
     * Recomputes every watched object and collects the changed ones first, so displayability state
     * listeners are told once before the per-object visibility events go out.
     */
    private void updateDisplayability() {    
        List<WatchData> changed = new ArrayList<WatchData>();
        
        for (Iterator i = watchedMapObjects.values().iterator(); i.hasNext();) {
            WatchData watchData = (WatchData) i.next();
            if (updateVisibilities(watchData)) {
                changed.add(watchData);
            }
        }
        
        fireDisplayabilityStateChange();
        
        if (logger.isDebugEnabled()) {
            logger.debug("Firing events to "+changed.size()+" MOs");
        }
        
        for (Iterator i = changed.iterator(); i.hasNext();){
            WatchData watchData = (WatchData) i.next();
            fireVisibilityChange(watchData);
        }        
    }

    
    private boolean updateVisibilities(WatchData watchData) {
        IMapObject mapObject = watchData.mapObject;
        
        boolean displayable = internalIsMapObjectDisplayable(mapObject.getKey(), mapObject);
        // Example: with stored d=true and v=true, an object now reporting isVisible false gives
        // visible false, so changed is true and both stored flags are rewritten.
        boolean visible = displayable && mapObject.isVisible() ? true : false;
        boolean changed = (displayable != watchData.displayable) || (visible != watchData.visible);

        if (logger.isDebugEnabled()) {
            logger.debug(String.format("updateVis: changed=%s d=(%s,%s) v=(%s,%s) MO=%s",
                changed,
                watchData.displayable, displayable,
                watchData.visible, visible,
                mapObject.getKey()));
        }
        
        // Stored flags are overwritten only on change, and the return value tells callers whether
        // to fire.
        if (changed){
            watchData.displayable = displayable;
            watchData.visible = visible;
        }
        
        return changed;
    }
    
    
    private void fireVisibilityChange(WatchData watchData) {
        IMapObject mapObject = watchData.mapObject;
        boolean displayable = watchData.displayable;
        boolean visible = watchData.visible;

        
        // Listeners receive the flags already stored in watchData, which are the values after the
        // update.
        for (IMapObjectVisibilityListener listener : watchData.listeners) {
            listener.mapObjectVisibilityChanged(mapObject, displayable, visible);
        }
    }

    
    private void fireDisplayabilityStateChange() {
        for (IDisplayabilityStateListener listener : displayabilityStateListeners) {
            listener.displayabilityAffected();
        }        
    }

    
    /**
     * rps is cleared first, so queries for unwatched keys have no session until onLoadState runs
     * again.
     */
    public synchronized void onClearState(IProgressMonitor progressMonitor) {
        // Clear all local data
        rps = null;
        
        for (Iterator i = watchedMapObjects.values().iterator(); i.hasNext();) {
            WatchData watchData = (WatchData) i.next();
            // Each object is unsubscribed before the map is cleared, so later property changes on
            // it no longer reach this watcher.
            watchData.mapObject.removePropertyChangeListener(this, propertyList);
            watchData.listeners.clear();
        }
        
        watchedMapObjects.clear();
    }
    
    
    public void onLoadState(IProgressMonitor progressMonitor) {
        this.rps = Raptor.getProjectSession();
    }    
    
    
    /**
     * Shutdown performs the same detach as clearing state.
     */
    public void onShutdown(IProgressMonitor progressMonitor) {
        onClearState(progressMonitor);
    }


    /**
     * Per-object record of the object, its last computed flags and its listeners; the flags are
     * written only by the constructor and updateVisibilities.
     */
    private static final class WatchData {
        IMapObject mapObject;
        boolean displayable;
        boolean visible;
        List<IMapObjectVisibilityListener> listeners;
        
        WatchData(IMapObject mapObject, boolean displayable, boolean visible) {
            this.mapObject = mapObject;
            this.displayable = displayable;
            this.visible = visible;
            
            listeners = new CopyOnWriteArrayList<IMapObjectVisibilityListener>(); // Thread-safe - copied on write
        }
    }
}
