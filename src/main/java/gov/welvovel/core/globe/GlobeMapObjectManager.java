package gov.welvovel.core.globe;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.globe.IGlobeIconMapObject;
import gov.welvovel.api.globe.IGlobeMapObject;
import gov.welvovel.api.globe.IGlobeMapObjectChangeListener;
import gov.welvovel.api.globe.IGlobeMapObjectManager;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.IMapObjectManagerListener;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.ui.event.IconsChangedEvent;
import gov.welvovel.api.ui.event.MapObjectSelectedEvent;
import gov.welvovel.core.mapobject.AudioManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.prefs.PreferenceChangeEvent;

import org.apache.log4j.Logger;

/**
 * Manages map objects that have been added to the renderable layers of the
 * IRaptorGlobe.
 */
public class GlobeMapObjectManager implements IGlobeMapObjectManager,
        IMapObjectManagerListener,
        PropertyChangeListener {
    private final static Logger logger = Logger.getLogger(GlobeMapObjectManager.class);

    private final IMapObjectPersist mapObjectPersist;

    /**
     * Two-level index: outer key is a type name, inner key is the map object key. The code in this
     * class only ever files objects under "Icons". ConcurrentHashMap rejects null keys and values
     * at both levels.
     */
    private final Map<String, Map<String, IGlobeMapObject>> globeMapObjects = new ConcurrentHashMap<String, Map<String, IGlobeMapObject>>();
    /**
     * Listeners are called in the order they were added. The list allows duplicates, so a listener
     * added twice is notified twice.
     */
    private final List<IGlobeMapObjectChangeListener> globeMapObjectChangeListeners = new ArrayList<IGlobeMapObjectChangeListener>();

    /**
     * Compared by identity. It is reset when the selected object is removed, so it never points at
     * a removed object.
     */
    private IGlobeMapObject currentSelection = null;
    private AudioManager audioManagerThread = AudioManager.getInstance();

    /**
     * Builds a new GlobeMapObjectManager and registers itself as a listener to
     * the IMapObjectManager so it can recieve events for added and removed
     * IMapObjects.
     */
    public GlobeMapObjectManager() {
        // The audio thread is started here and stopped only in onShutdown.
        audioManagerThread.setName("Audio Manager");
        audioManagerThread.start();

        final IRaptorProjectSession rps = Raptor.getProjectSession();
        mapObjectPersist = rps.getPersistService().getMapObjectPersist();

        final IMapObjectManager mom = rps.getMapObjectManager();

        //
        // Adding map objects to the globe that the manager already holds.
        //
        final Collection<IMapObjectController> controllers = mom.getMapObjectControllers();
        // Objects the manager already holds are added before this manager registers as a listener.
        // From then on, later additions arrive through clientMapObjectAdded.
        for (IMapObjectController controller : controllers) {
            clientMapObjectAdded(controller.getMapObject());
        }

        // listen for future additions and removals
        mom.addMapObjectManagerListener(this);

        // Needed for the onEvent handlers below to receive bus events.
        Raptor.getEventBus().register(this);
    }

    @Override
    public void onShutdown(IProgressMonitor progressMonitor) {
        clearCurrentEditor();

        audioManagerThread.stopThread();

        final IMapObjectManager mom = Raptor
                .getProjectSession().getMapObjectManager();
        // Stop receiving add and remove callbacks before the index is emptied.
        mom.removeMapObjectManagerListener(this);
        globeMapObjectChangeListeners.clear();

        Raptor.getEventBus().unregister(this);

        // remove the property change listeners that were added
        Collection<IMapObjectController> controllers = mom.getMapObjectControllers();
        for (IMapObjectController controller : controllers) {
            IMapObject mapObject = controller.getMapObject();
            // These names must match the ones registered in clientMapObjectAdded, or listeners
            // stay attached to the map objects.
            mapObject.removePropertyChangeListener(this, Arrays.asList(
                    "Location",
                    "CONTAINED",
                    "Icon",
                    "Icon Scale",
                    "Highest State"));
        }
        globeMapObjects.clear();
    }

    /**
     * IMapObjectManagerListener method, called when clients add an IMapObject
     * to a project.
     * <p/>
     * The map object is wrapped in a GlobeIconMapObject, added to the icons
     * and monitored for property changes.
     *
     * @param mapObject The IMapObject that was added to the IRaptorProjectSession
     */
    @Override
    public void clientMapObjectAdded(IMapObject mapObject) {
        String key = mapObject.getKey();

        // Every client map object is filed under "Icons" by its key. Adding a second object with
        // the same key replaces the first entry.
        mapObject.addPropertyChangeListener(this, "Location");
        addGlobeMapObject(
                "Icons",
                key,
                new GlobeIconMapObject(mapObject));

        // Keep this set in step with the removal list in onShutdown and with the branches in
        // propertyChange. propertyChange has no branch for "Highest State", so those events have
        // no effect there.
        mapObject.addPropertyChangeListener(this, "CONTAINED");
        mapObject.addPropertyChangeListener(this, "Icon");
        mapObject.addPropertyChangeListener(this, "Icon Scale");
        mapObject.addPropertyChangeListener(this, "Highest State");

        final boolean shouldPersist = false;

        if (shouldPersist) {
            // TODO consider asking for persistence here (is it ever used?)
            mapObjectPersist.persistMapObject(mapObject);
        }
    }

    /**
     * Listens to preferences changed events from the preferences manager.
     * On global icon scale changes, this method notifies any listening globe
     * map object, so they can refresh their icons.
     *
     * @param evt the PreferenceChangeEvent object containing details
     *            about the preference change.
     */
    public void onEvent(final PreferenceChangeEvent evt) {
        // Double.valueOf throws on a non-numeric value, and that exception propagates out of this
        // handler. The parsed value is not passed on; each icon object refreshes itself.
        if (evt.getKey().equals("GlobalIconScale")) {
            final Double scaleValue = Double.valueOf(evt.getNewValue());
            if (scaleValue != null) {
                final Map<String, IGlobeMapObject> iconMapObjects =
                        globeMapObjects.get("Icons");

                if (iconMapObjects != null) {
                    // Assumes every entry under "Icons" is an IGlobeIconMapObject. Anything else
                    // put there through addGlobeMapObject fails this cast.
                    for (IGlobeMapObject gmo : iconMapObjects.values()) {
                        ((IGlobeIconMapObject) gmo).refreshIcons();
                    }
                }
            }
        }
    }

    /**
     * PropertyChangeListener method, called on MapObjects that this manager is
     * marked as a listener for.
     *
     * @param propertyChangeEvent the PropertyChangeEvent object containing details
     *                            about the MapObject related to the event.
     */
    @Override
    public void propertyChange(final PropertyChangeEvent propertyChangeEvent) {
        final String propertyName = propertyChangeEvent.getPropertyName();
        final Object source = propertyChangeEvent.getSource();
        // This listener is only ever registered on IMapObjects, so the cast holds for events it
        // receives.
        final IMapObject cmo = (IMapObject) source;

        if (propertyName.equals("CONTAINED")) {
            // Posts an event on the event bus to trigger a repaint
            Raptor.getEventBus().post(IconsChangedEvent.makeContainment());
        } else if (propertyName.equals("Icon") ||
                propertyName.equals("Icon Scale")) {
            // Relies on the "Icons" map existing. It does from the first clientMapObjectAdded
            // until onShutdown clears the index.
            final IGlobeIconMapObject gimo =
                    (IGlobeIconMapObject) globeMapObjects
                            .get("Icons")
                            .get(cmo.getKey());
            if (gimo != null) {
                gimo.refreshIcons();
            }
        } else if (propertyName.equals("Location")) {
            // Searches every type rather than only "Icons".
            final IGlobeMapObject gmo = getGlobeMapObject(cmo.getKey());
            if (gmo != null) {
                final ILocation location = cmo.getLocation();

                if (logger.isTraceEnabled()) {
                    logger.trace("GMOM.propertyChanged LOCATION: " + location);
                }

                gmo.setLocation(location);
            }
        }
    }

    /**
     * Called when a client removes an IMapObject from the project. This method
     * removes any IGlobeMapObject registered with the key from the IconsLayer.
     *
     * @param mapObject The IMapObject that was removed from the IRaptorProjectSession
     */
    @Override
    public void clientMapObjectRemoved(IMapObject mapObject) {
        String mapObjectType = "Icons";
        String mapObjectKey = mapObject.getKey();

        // clientMapObjectAdded files every client map object under "Icons", not under its own
        // type, so "Icons" is used as the outer key here too.
        removeGlobeMapObject(mapObjectType, mapObjectKey);
    }

    public void addMapObjectChangeListener(
            IGlobeMapObjectChangeListener globeMapObjectChangeListener) {
        globeMapObjectChangeListeners.add(globeMapObjectChangeListener);
    }

    public void removeMapObjectChangeListener(
            IGlobeMapObjectChangeListener globeMapObjectChangeListener) {
        // Removes only the first occurrence of a listener that was added more than once.
        globeMapObjectChangeListeners.remove(globeMapObjectChangeListener);
    }

    /**
     * Removes the globe map object of the given type and key and notifies
     * the change listeners.
     * <p/>
     * ASSERT: Pass in valid non-null type
     */
    public void removeGlobeMapObject(final String type, final String key) {
        final Map<String, IGlobeMapObject> globeMapObjectsOfType =
                globeMapObjects.get(type);

        if (globeMapObjectsOfType != null) {
            // Listeners are told of the removal before peerRemoved runs. Clearing the selection
            // keeps setSelected from later deselecting a removed object.
            IGlobeMapObject globeMapObject = globeMapObjectsOfType.remove(key);
            if (globeMapObject != null) {
                notifyGlobeMapObjectChangeListeners(globeMapObject,
                        IGlobeMapObjectChangeListener.MapObjectChangeEvent.REMOVED);
                if (currentSelection == globeMapObject) {
                    currentSelection = null;
                }
                globeMapObject.peerRemoved();
            } else {
                // A missing key is logged and otherwise ignored, with no exception thrown.
                logger.error("NULL globeMapObject for key: " + key);
            }
        } else {
            logger.error("NULL globeMapObjectsOfType for type: " + type);
        }
    }

    /**
     * Adds a globe map object under the given type and key and notifies
     * the change listeners.
     * <p/>
     * ASSERT: Pass in valid non-null type and key
     */
    public void addGlobeMapObject(final String type, final String mapObjectKey, final IGlobeMapObject globeMapObject) {
        if (logger.isDebugEnabled()) {
            logger.debug("Adding globe map object for " + mapObjectKey);
        }
        // A null type, key or object makes ConcurrentHashMap throw NullPointerException. That is
        // caught here, so nothing is added and no listener is notified. The catch also swallows a
        // NullPointerException thrown by a listener.
        try {
            //WE Should use a type object
            if (!globeMapObjects.containsKey(type)) {
                final Map<String, IGlobeMapObject> globeMapObjectsForType = new ConcurrentHashMap<String, IGlobeMapObject>();
                globeMapObjects.put(type, globeMapObjectsForType);
            }

            globeMapObjects.get(type).put(mapObjectKey, globeMapObject);
            notifyGlobeMapObjectChangeListeners(globeMapObject,
                    IGlobeMapObjectChangeListener.MapObjectChangeEvent.ADDED);
        } catch (NullPointerException e) {
            logger.error("Attempt to add globe map object type of null", e);
        }
    }

    /**
     * Searches the available IGlobeMapObjects for one keyed by
     * `key' and returns it if it is found.
     *
     * @param key a unique identifier for the globe map object
     * @return a matching IGlobeMapObject if found or null
     */
    @Override
    public IGlobeMapObject getGlobeMapObject(final String key) {
        if (logger.isDebugEnabled()) {
            logger.debug("looking for globe map object for " + key);
        }

        IGlobeMapObject object;
        // ConcurrentHashMap has no defined iteration order. If the same key exists under two
        // types, which object is returned is not fixed.
        for (Map<String, IGlobeMapObject> globeMapObjectsOfType : globeMapObjects.values()) {
            object = globeMapObjectsOfType.get(key);

            if (object == null) {
                continue;
            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug("found " + object);
                }
                return object;
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("not found");
        }

        return null;
    }

    /**
     * Retrieves a map of the IGlobeMapObjects of the passed type.
     * The keys are map object keys and the values are the corresponding
     * IGlobeMapObject objects.
     *
     * @param type the type to filter on
     * @return a non-null map of IGlobeMapObjects of the passed type.
     */
    @Override
    public Map<String, IGlobeMapObject> getMapObjectsOfType(final String type) {
        Map<String, IGlobeMapObject> results = null;

        // ConcurrentHashMap.get(null) throws NullPointerException, which is caught here.
        try {
            results = globeMapObjects.get(type);
        } catch (NullPointerException e) {
            logger.warn("Attempt to retrieve map objects of type null", e);
        }

        // The empty fallback map is not stored in the index, so entries put into it never reach
        // this manager.
        if (results == null) {
            results = new ConcurrentHashMap<String, IGlobeMapObject>();
        }

        return results;
    }

    /**
     * Event bus handler, called when selection of a
     * MapObjectController has changed in the IMapObjectManager.
     *
     * @param event the MapObjectSelectedEvent relating to the selection change.
     */
    public void onEvent(final MapObjectSelectedEvent event) {
        final IMapObjectController mapObjectController = event.getMapObjectController();

        IGlobeMapObject globeMapObject = null;
        final Map<String, IGlobeMapObject> iconMapObjects =
                globeMapObjects.get("Icons");

        if (logger.isTraceEnabled()) {
            logger.trace("SelectionChanged: CMOC= " + mapObjectController);
        }

        // A null controller means nothing is selected, and the selection is cleared below.
        if (mapObjectController != null) {
            final IMapObject cmo = mapObjectController.getMapObject();
            cmo.getType();
            try {
                // A missing "Icons" map, a null key, or an unknown key all end in the catch.
                // globeMapObject is then null, so the selection is cleared below.
                globeMapObject = iconMapObjects.get(cmo.getKey());

                clearCurrentEditor();
                // setSelected below then deselects the previous object, records the new one and
                // posts the event.
                globeMapObject.setSelected(true);
            } catch (NullPointerException e) {
                logger.error("Attempt to access a globe map object with a null key", e);
            }
        } else {
            clearCurrentEditor();
        }

        setSelected(globeMapObject);
    }

    /**
     * Currently does nothing.
     */
    private void clearCurrentEditor() {
    }

    /**
     * Deselects the current selection, selects the passed globe map object
     * and posts a selection event if the selection changed.
     */
    private void setSelected(
            final IGlobeMapObject selectedGlobeMapObject) {
        // Identity check, so selecting the already selected object posts no event.
        if (selectedGlobeMapObject != currentSelection) {
            if (currentSelection != null) {
                currentSelection.setSelected(false);
            }

            if (selectedGlobeMapObject != null) {
                selectedGlobeMapObject.setSelected(true);
            }
            currentSelection = selectedGlobeMapObject;

            Raptor.getEventBus().post(IconsChangedEvent.makeSelection());
        }
    }

    private void notifyGlobeMapObjectChangeListeners(final IGlobeMapObject globeMapObject,
                                                     final IGlobeMapObjectChangeListener.MapObjectChangeEvent mapObjectChangeEvent) {
        // A listener that adds or removes listeners from inside this callback makes the ArrayList
        // iterator throw ConcurrentModificationException.
        for (IGlobeMapObjectChangeListener globeMapObjectListener : globeMapObjectChangeListeners) {
            globeMapObjectListener.globeMapObjectChanged(globeMapObject, mapObjectChangeEvent);
        }
    }
}
