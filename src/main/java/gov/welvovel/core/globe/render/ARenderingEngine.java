/*
 * Turns incoming data messages and persisted map points into per-map-object marker lists that
 * subclasses draw on a GoogleMap. Map objects that can carry map data each get a
 * MapObjectMarkerList, a visibility bit and listeners when added. Any change to visibility, Z
 * order, track style, detail level or new data calls regenerateView, which marks the view stale
 * and posts a GlobeDirtyEvent. Points missing from the shared MapPointCache are loaded in 400-id
 * batches on the executor, guarded by shutdownLock against a concurrent deactivate. Subclasses
 * decide what is in the scene and react to a changed rendering goal.
 */
package gov.welvovel.core.globe.render;

import android.content.SharedPreferences;

import com.google.android.gms.maps.GoogleMap;

import gov.welvovel.Raptor;
import gov.welvovel.api.globe.render.IRenderingEngine;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectControllerListener;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.IMapObjectManagerListener;
import gov.welvovel.api.mapobject.IMapObjectVisibilityListener;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.persist.IMapPointPersist;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.tracks.ISmartTrackAssignmentListener;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.api.ui.event.GlobeDirtyEvent;
import gov.welvovel.api.ui.event.RenderingModelChangedEvent;
import gov.welvovel.commons.PreferenceUtils;
import gov.welvovel.core.globe.render.utils.IVisibilityHelper;
import gov.welvovel.core.globe.render.utils.StylingContextKey;
import gov.welvovel.core.globe.render.utils.SummaryCounter;
import gov.welvovel.core.mapdata.MapDataUtils;
import gov.welvovel.core.mapdata.MapPoint;
import gov.welvovel.core.mapdata.MapPointCache;
import gov.welvovel.core.mapdata.TrackPoint;
import gov.welvovel.dataservices.persist.SmartTrackAssignmentManager;
import gov.welvovel.platform.tracks.Groupability;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.prefs.PreferenceChangeEvent;

import org.apache.log4j.Logger;

/**
 * This class contains most of the rendering logic.  Specialized logic
 * for rendering is done within subclasses.
 */
public abstract class ARenderingEngine implements IRenderingEngine, IMapObjectManagerListener,
        IMapObjectControllerListener, PropertyChangeListener, IVisibilityHelper,
        ISmartTrackAssignmentListener, IMapObjectVisibilityListener {
    private final static Logger logger = Logger.getLogger(ARenderingEngine.class);

    /**
     * Static, so one cache is shared by every engine instance; each constructor and each
     * detail-level change only resizes it to five times the current rendering goal.
     */
    private static MapPointCache mapPointCache;

    protected GoogleMap map;
    protected final RenderingContext renderingContext;

    protected final RenderingStyleContextManager scManager;

    /**
     * Target number of track points to render, read from the TrackDetailLevel preference; for
     * example a goal of 2000 gives a cache of 10000 entries.
     */
    protected int renderingGoal;
    /**
     * Frame counter stamped onto each MapPoint as addPointRenderable adds it to a marker list.
     */
    protected int frame = 0;

    /**
     * Holds the last styling context key with a nonzero visible count seen by the most recent
     * getVisibleCountData call.
     */
    protected StylingContextKey lastVisibleSCKey;
    /**
     * Either the live values view of markerLists or a Z-sorted snapshot, rebuilt by
     * makeOrderedMarkerLists and reset to null by clearSceneObjects.
     */
    protected Collection<MapObjectMarkerList> orderedMarkerLists;

    /**
     * Map object ID to Z order; an ID with no entry counts as -1 in ZOrderedComparator.
     */
    private final Map<Integer, Integer> zOrdering = new ConcurrentHashMap<Integer, Integer>(50);
    private final ZOrderedComparator zOrderedComparator = new ZOrderedComparator();
    /**
     * Volatile because it is read and written through isViewStale and setViewStale and may be
     * touched from more than one thread.
     */
    private volatile boolean viewStale = true;

    /**
     * Keyed by map object ID; entries are created in clientMapObjectAdded and removed in
     * clientMapObjectRemoved or deactivate.
     */
    protected final Map<Integer, MapObjectMarkerList> markerLists = new HashMap<Integer, MapObjectMarkerList>();
    protected final List<OverlaySector> sectorBoundaryList = new ArrayList<OverlaySector>();
    protected final List<Cluster> topQuadrantItemList = new ArrayList<Cluster>();
    private final Map<Integer, IMapObject> mapObjects = new HashMap<Integer, IMapObject>();
    /**
     * Bit index is the map object ID; a set bit means the map object is currently visible.
     */
    protected final BitSet mapObjectVisible = new BitSet();
    /**
     * Record IDs already queued by loadMapPoints, so addPointRenderable does not request the same
     * point twice while a load is running.
     */
    private final Set<Integer> pendingMapPoints = new ConcurrentSkipListSet<Integer>();

    /**
     * Serializes deactivate's teardown with each batch that the background loader applies.
     */
    private final Object shutdownLock = new Object();

    protected volatile boolean shutdown = false;

    /**
     * Creates an instance that registers itself for smart track assignments
     * and events on the event bus.
     */
    protected ARenderingEngine(GoogleMap map, RenderingContext renderingContext) {
        this.map = map;
        this.renderingContext = renderingContext;
        scManager = renderingContext.getStyleContextManager();
        // The goal must be read before the cache is sized below.
        renderingGoal = getMaxTrackPointsUserPreference();

        // cache five times the rendering goal to keep a decent amount of MapPoints loaded
        if (mapPointCache == null)
            mapPointCache = new MapPointCache(renderingGoal * 5);
        else
            mapPointCache.setMaxEntries(renderingGoal * 5);

        if (logger.isDebugEnabled()) {
            logger.debug("Rendering Goal = " + renderingGoal);
        }

        // Registers for automatic track assignments; this registration and the event-bus one below
        // are undone in deactivate.
        Raptor.getServiceManager().getSmartTrackAssignmentManager().addAssignmentListener(this);

        Raptor.getEventBus().register(this);
    }

    @Override
    public void updateMapView(GoogleMap map) {
        // The new map replaces the old, and the markers held by existing points belong to the old
        // map.
        this.map = map;

        // Cached MapPoints are unusable without a valid map view object.
        // Null their map markers
        for (MapObjectMarkerList markerList : markerLists.values()) {
            for (MapPoint point : markerList) {
                point.setMapMarker(null);
            }
        }
        // Cached points not currently in any marker list need the same reset, or a later reuse
        // would keep a stale marker.
        for (MapPoint point : mapPointCache.values()) {
            point.setMapMarker(null);
        }
    }

    /**
     * Performs initialization tasks for this rendering engine.  After this
     * call, the engine is ready to immediately begin processing data for
     * rendering.
     */
    protected void initialize() {
        // Registers first and then replays the map objects that already exist, so each one present
        // is passed to clientMapObjectAdded.
        IMapObjectManager mom = Raptor.getProjectSession().getMapObjectManager();
        mom.addMapObjectManagerListener(this);

        for (IMapObjectController mapObjectController : mom.getMapObjectControllers()) {
            clientMapObjectAdded(mapObjectController.getMapObject());
        }
    }

    @Override
    public RenderingContext getRenderingContext() {
        return renderingContext;
    }

    @Override
    public boolean isViewStale() {
        return viewStale;
    }

    @Override
    public void setViewStale(boolean viewStale) {
        this.viewStale = viewStale;
    }

    @Override
    public void setZOrder(IMapObject mapObject, int zOrder) {
        Integer moId = mapObject.getId();
        // A map object without an ID cannot be keyed, so the request is only logged and the view
        // is left as it is.
        if (moId == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("Ignored Z order setting on null ID: " + mapObject);
            }
        } else {
            zOrdering.put(moId, zOrder);
            regenerateView("updated Z order");
        }
    }

    /**
     * Event-bus handler; any rendering model change regenerates the view with the event's reason.
     */
    public void onEvent(RenderingModelChangedEvent evt) {
        regenerateView(evt.getReason());
    }

    @Override
    public void mapObjectVisibilityChanged(IMapObject mapObject, boolean displayable, boolean visible) {
        // Updates only this map object's bit; the styling context's own visibility is checked
        // separately in isStylingContextVisible and getVisibleCountData.
        mapObjectVisible.set(mapObject.getId(), visible);
        regenerateView("MO Visibility change");
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Only the "Track Style" property is handled, the one this engine registers for in
        // clientMapObjectAdded.
        if (evt.getPropertyName().equals("Track Style")) {
            regenerateView("TSD changed on MO");
        }
    }

    public void onEvent(PreferenceChangeEvent evt) {
        // Only the detail-level key matters: the goal is read again, the shared cache is resized
        // to five times it, the subclass is told, and the view is rebuilt.
        if (evt.getKey().equals("TrackDetailLevel")) {
            renderingGoal = getMaxTrackPointsUserPreference();
            mapPointCache.setMaxEntries(renderingGoal * 5);
            renderingGoalChanged();
            regenerateView("User changed track detail level.");
        }
    }

    /**
     * A TSD has been assigned to a Raptor Data Message as part of an automatic
     * track assignment.  If a cached MapPoint exists for that RDM, its attributes
     * are updated.
     *
     * @param oldTsdId the ID of the TSD that was overridden by this
     *                 assignment.
     * @param tsd      the definition of the TSD that became assigned to the RDM.
     * @param rdm      the Raptor Data Message being assigned the given TSD.
     */
    @Override
    public void onTSDAssignedToRDM(int oldTsdId, ITrackStyleDefinition tsd, IRaptorDataMessage rdm) {
        // Only points already in the cache are updated; a point loaded later picks up its
        // attributes when it is created.
        MapPoint mapPoint = mapPointCache.get(rdm.getId());
        if (mapPoint != null) {
            if (ARenderingEngine.logger.isDebugEnabled())
                ARenderingEngine.logger.debug("reset attrs for map point: " + mapPoint);
            MarkerAttributeTracker mat = renderingContext.getMarkerAttrTracker();
            mapPoint.setAttributes(mat.getMarkerAttributesForMapPoint(mapPoint));
        }
    }

    protected void regenerateView(String reason) {
        if (logger.isDebugEnabled()) {
            logger.debug("regenerateView: " + reason);
        }
        // Marks the view stale, lets the subclass drop what is drawn, then posts GlobeDirtyEvent
        // so listeners redraw.
        setViewStale(true);
        discardCurrentScene();
        Raptor.getEventBus().post(new GlobeDirtyEvent(reason));
    }

    protected void clearSceneObjects() {
        // Marker lists are emptied rather than removed, so every registered map object keeps its
        // list for the next scene.
        sectorBoundaryList.clear();
        topQuadrantItemList.clear();
        for (MapObjectMarkerList markerList : markerLists.values()) {
            markerList.clear();
        }
        orderedMarkerLists = null;
    }

    /**
     * Clears all items which may currently be displayed.  This
     * implementation does nothing.  Subclasses might override this.
     */
    protected void discardCurrentScene() {
    }

    /**
     * Implements {@link IRenderingEngine#receiveMessage(IRaptorDataMessage)}
     */
    @Override
    public synchronized void receiveMessage(IRaptorDataMessage rdm) {
        // Drops messages that are not persistable, not renderable, have no location or have a
        // manually generated location.
        if (!rdm.isPersistable() || !rdm.isRenderable() || !rdm.hasLocation() || rdm.isManuallyGeneratedLocation()) {
            return;
        }

        if (logger.isTraceEnabled()) {
            logger.trace("receiveMessage(): " + rdm);
        }

        // A point outside the scene is neither cached nor handled; it can be loaded later through
        // loadMapPoints.
        if (isPointInScene(rdm)) {
            MapPoint mapPoint = new MapPoint(rdm);
            MarkerAttributeTracker mat = renderingContext.getMarkerAttrTracker();
            mapPoint.setAttributes(mat.getMarkerAttributesForMapPoint(mapPoint));
            // Cached by the message ID, the same key addPointRenderable and onTSDAssignedToRDM
            // look up.
            mapPointCache.put(mapPoint.getRdmId(), mapPoint);

            ITrackStyleDefinition tsd = rdm.getTrackStyleDefinition();
            // A message without a track style definition is passed on with TSD ID zero.
            handleNewMessage(mapPoint, tsd == null ? 0 : tsd.getId());
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Point not in scene, ignoring!");
            }
        }
    }

    protected abstract boolean isPointInScene(IRaptorDataMessage rdm);

    /**
     * Handles the new {@link MapPoint}.  This implementation regenerates the view.
     *
     * @param mapPoint the new map point
     * @param rdmTsdId the ID of the message's TSD, or zero if it has none
     */
    protected void handleNewMessage(MapPoint mapPoint, int rdmTsdId) {
        regenerateView("new TrackPoint");
    }

    @Override
    public void clientMapObjectAdded(IMapObject mapObject) {
        if (logger.isDebugEnabled()) {
            logger.debug("clientMapObjectAdded(): " + mapObject);
        }

        // Map objects that cannot carry map data get no listeners, no visibility bit and no marker
        // list.
        if (MapDataUtils.canHaveMapData(mapObject)) {
            Integer moId = mapObject.getId();
            mapObjects.put(moId, mapObject);

            String mapObjectKey = mapObject.getKey();
            IRaptorProjectSession rps = Raptor.getProjectSession();
            // Listens to the controller, the visibility watcher and the "Track Style" property;
            // cleanupMapObject removes all three again.
            rps.getMapObjectManager().getMapObjectController(mapObjectKey).addMapObjectControllerListener(this);
            // Seeds the visibility bit from the map object's current state, since later changes
            // arrive only through mapObjectVisibilityChanged.
            mapObjectVisible.set(moId, MapDataUtils.isMapObjectViewable(mapObject));
            rps.getMapObjectVisibilityWatcher().addMapObjectVisibilityListener(mapObject, this);
            mapObject.addPropertyChangeListener(this, "Track Style");

            // init a marker list for this MO
            markerLists.put(moId, new MapObjectMarkerList(mapObject));
            regenerateView("New Map Object");
        } else if (logger.isDebugEnabled()) {
            logger.debug("Skipped map object of group '" + mapObject.getGroupName() + "' = " + mapObject);
        }
    }

    @Override
    public void clientMapObjectRemoved(IMapObject mapObject) {
        // Uses the same check as clientMapObjectAdded, so only map objects that were registered
        // are torn down.
        if (MapDataUtils.canHaveMapData(mapObject)) {
            cleanupMapObject(mapObject);

            Integer moId = mapObject.getId();
            markerLists.remove(moId);
            zOrdering.remove(moId);
            regenerateView("Map Object removed");
        }
    }

    private void cleanupMapObject(IMapObject mapObject) {
        IRaptorProjectSession rps = Raptor.getProjectSession();

        Integer moId = mapObject.getId();
        mapObjects.remove(moId);
        // Clearing the bit hides any styling context of this map object in the visibility checks.
        mapObjectVisible.set(moId, false);
        rps.getMapObjectVisibilityWatcher().removeMapObjectVisibilityListener(mapObject, this);
        mapObject.removePropertyChangeListener(this, "Track Style");

        String mapObjectKey = mapObject.getKey();
        rps.getMapObjectManager().getMapObjectController(mapObjectKey).removeMapObjectControllerListener(this);
    }

    protected void makeOrderedMarkerLists() {
        // With no Z order set, the live values view is used directly, avoiding a sort.
        if (zOrdering.isEmpty()) {
            orderedMarkerLists = markerLists.values();
        } else {
            // The TreeSet orders lists through ZOrderedComparator; it is a snapshot, so lists
            // added to markerLists later are not in it.
            Set<MapObjectMarkerList> ordered = new TreeSet<MapObjectMarkerList>(zOrderedComparator);
            ordered.addAll(markerLists.values());
            orderedMarkerLists = ordered;
        }
    }

    @Override
    public int getVisibleCount(SummaryCounter summaryCounter) {
        // Index 0 receives the group count, which is discarded here; index 1 the total visible
        // count.
        int[] countData = new int[2];
        getVisibleCountData(summaryCounter, countData);
        return countData[1];
    }

    /**
     * Fills {@code countData}: index 0 receives the group count, index 1 the total visible count.
     */
    @Override
    public void getVisibleCountData(SummaryCounter summaryCounter, int[] countData) {
        // Both slots are reset, so the caller's array need not be zeroed.
        countData[0] = countData[1] = 0;

        int visibleCount = 0;
        // Holds the counter's lock while iterating so its entries stay stable during the sum.
        synchronized (summaryCounter) {
            for (Map.Entry<StylingContextKey, SummaryCounter.Counter> entry : summaryCounter.getEntries()) {
                StylingContextKey scKey = entry.getKey();
                int moId = scKey.mapObjectId;
                ITrackStylingContext tsc = scManager.getTrackStylingContext(scKey);
                // An entry counts only if both its map object and its styling context are visible,
                // the same rule as isStylingContextVisible.
                if (!mapObjectVisible.get(moId) || !tsc.isVisible())
                    continue;

                int count = entry.getValue().count;

                if (count == 0)
                    continue;

                lastVisibleSCKey = scKey;

                visibleCount += count;

                // Ungroupable entries count once per point, groupable ones once per group: visible
                // counts of 3 ungroupable and 5 groupable give group count 4 and total 8.
                if (tsc.getGroupability() == Groupability.Ungroupable) {
                    countData[0] += count;
                } else {
                    countData[0] += 1;
                }
            }
        }
        countData[1] = visibleCount;
    }

    /**
     * Returns whether the given StylingContext is to be rendered. It is to be
     * rendered if and only if the underlying Map Object is visible and
     * the styling context itself is visible.
     */
    @Override
    public boolean isStylingContextVisible(StylingContextKey scKey) {
        ITrackStylingContext tsc = scManager.getTrackStylingContext(scKey);
        int moId = scKey.mapObjectId;

        return mapObjectVisible.get(moId) && tsc.isVisible();
    }

    protected void addPointRenderable(TrackPoint point, List<Integer> neededMapPointIds) {
        // Expects a marker list for the point's map object; a cached point is stamped with the
        // current frame and added to that list.
        MapPoint mapPoint = mapPointCache.get(point.rdmId);
        if (mapPoint != null) {
            mapPoint.setFrame(frame);
            markerLists.get(point.moId).addMapPoint(mapPoint);
        } else {
            int rdmId = point.rdmId;
            // An uncached point is requested only if no load for it is already pending; the caller
            // passes the collected IDs to loadMapPoints.
            if (!pendingMapPoints.contains(rdmId)) {
                neededMapPointIds.add(rdmId);
            }
        }
    }

    @Override
    public void deactivate() {
        if (logger.isDebugEnabled()) {
            logger.debug("deactivating");
        }

        // Listeners are removed before the shutdown flag is set, so no new assignments or bus
        // events arrive during teardown.
        SmartTrackAssignmentManager.instance().removeAssignmentListener(this);
        Raptor.getEventBus().unregister(this);
        // Set before taking the lock: a loader batch that acquires the lock afterwards sees it and
        // stops.
        shutdown = true;
        synchronized (shutdownLock) {
            Raptor.getProjectSession().getMapObjectManager().removeMapObjectManagerListener(this);
            // Copied because cleanupMapObject removes entries from mapObjects while iterating.
            List<IMapObject> mos = new ArrayList<IMapObject>(mapObjects.values());
            for (IMapObject mapObject : mos) {
                cleanupMapObject(mapObject);
            }
            clearSceneObjects();
            markerLists.clear();
            pendingMapPoints.clear();
        }
    }

    @Override
    public void onShutdown(IProgressMonitor progressMonitor) {
        if (logger.isDebugEnabled()) {
            logger.debug("shutting down");
        }
        deactivate();
        // The static cache is cleared only on shutdown, not on deactivate.
        mapPointCache.clear();
    }

    protected int getMaxTrackPointsUserPreference() {
        int max = -1;

        SharedPreferences preferences = Raptor.getUserPreferences();
        // An empty value means no detail level was chosen, and "low" is then written back as the
        // default.
        String userSetting = preferences.getString("TrackDetailLevel", "");

        if (userSetting.length() == 0) {
            userSetting = "low";
            preferences.edit().putString("TrackDetailLevel", "low").commit();
        }

        // "ludicrous" skips the lookup entirely and allows ten million points.
        if (userSetting.equals("ludicrous")) {
            max = 10000000;
        } else {
            try {
                String userKey = PreferenceUtils.makeKey("TrackDetailLevels", userSetting);
                // The named level's stored count is used when present; otherwise it falls back to
                // the low level's count.
                if (preferences.contains(userKey)) {
                    max = preferences.getInt(userKey, DEFAULT_LOW_DETAIL_VISIBLE_TRACKS);
                } else {
                    // if 'low' is set use existing settings, otherwise set default values
                    String lowKey = PreferenceUtils.makeKey("TrackDetailLevels", "low");

                    // If even the low entry is missing, the high, medium and low defaults are all
                    // written first, and the low value is then read back.
                    if (preferences.contains(lowKey)) {
                        max = preferences.getInt(lowKey, DEFAULT_LOW_DETAIL_VISIBLE_TRACKS);
                    } else {
                        String hiKey = PreferenceUtils.makeKey("TrackDetailLevels", "high");
                        String medKey = PreferenceUtils.makeKey("TrackDetailLevels", "medium");
                        preferences.edit()
                            .putInt(hiKey, DEFAULT_HIGH_DETAIL_VISIBLE_TRACKS)
                                .putInt(medKey, DEFAULT_MEDIUM_DETAIL_VISIBLE_TRACKS)
                                .putInt(lowKey, DEFAULT_LOW_DETAIL_VISIBLE_TRACKS)
                                .commit();
                    }
                    max = preferences.getInt(lowKey, DEFAULT_LOW_DETAIL_VISIBLE_TRACKS);
                }

            } catch (ClassCastException e) {
                logger.warn("Failed to get preference value", e);
            }
        }

        if (max == -1)
            max = DEFAULT_LOW_DETAIL_VISIBLE_TRACKS;

        return max;
    }

    protected abstract void renderingGoalChanged();

    private class ZOrderedComparator implements Comparator<MapObjectMarkerList> {
        @Override
        public int compare(MapObjectMarkerList o1, MapObjectMarkerList o2) {
            // Lists with a higher Z order sort first; a map object with no Z order counts as -1,
            // and the same map object ID gives 0.
            int ret = -1;

            int moId1 = o1.getMapObject().getId();
            int moId2 = o2.getMapObject().getId();
            Integer zo1int = zOrdering.get(moId1);
            int zo1 = zo1int == null ? -1 : zo1int;
            Integer zo2int = zOrdering.get(moId2);
            int zo2 = zo2int == null ? -1 : zo2int;

            if (moId1 == moId2)
                ret = 0;
            else if (zo1 <= zo2)
                ret = 1;
            return ret;
        }
    }

    /**
     * Loads the {@code MapPoint}s for {@code neededMapPointIds} in the background,
     * adds each to its associated {@link MapObjectMarkerList}, and triggers a redraw.
     * @param neededMapPointIds
     *            a {@code List} of IDs corresponding those {@code MapPoint}s
     *            to be loaded
     */
    protected void loadMapPoints(final List<Integer> neededMapPointIds) {
        // IDs are marked pending before the task starts, so addPointRenderable skips them at once.
        pendingMapPoints.addAll(neededMapPointIds);

        Raptor.getServiceManager().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                IRaptorProjectSession rps = Raptor.getProjectSession();
                IMapPointPersist mpPersist = rps.getPersistService().getMapPointPersist();
                MarkerAttributeTracker mat = renderingContext.getMarkerAttrTracker();
                int sz = neededMapPointIds.size();

                // Load 400 MapPoints at a time.
                List<Integer> ids = new ArrayList<Integer>(400);
                int index = 0;
                int batch;

                long start = System.currentTimeMillis();

                while (index < sz) {
                    long innerStart = System.currentTimeMillis();

                    // Takes full batches of 400 and then the remainder: 1000 IDs load as 400, 400
                    // and 200.
                    if (index + 400 < sz)
                        batch = 400;
                    else
                        batch = sz - index;

                    ids.clear();
                    for (int i = 0; i < batch; i++) {
                        ids.add(neededMapPointIds.get(index + i));
                    }
                    index += batch;
                    // Fetched outside the lock, so a slow read does not block deactivate.
                    List<MapPoint> batchPoints = mpPersist.getByIds(ids);

                    synchronized (shutdownLock) {
                        // The shutdown check and the cache and list updates share one lock, so a
                        // batch is either applied in full or skipped.
                        if (shutdown)
                            // shutdown complete from another thread, so stop processing
                            return;

                        for (MapPoint mapPoint : batchPoints) {
                            mapPoint.setAttributes(mat.getMarkerAttributesForMapPoint(mapPoint));
                            int rdmId = mapPoint.getRdmId();
                            mapPointCache.put(rdmId, mapPoint);
                            pendingMapPoints.remove(rdmId);
                            MapObjectMarkerList markerList = markerLists.get(mapPoint.getMoId());
                            // A point whose map object was removed meanwhile is still cached but
                            // added to no list.
                            if (markerList != null)
                                markerList.addMapPoint(mapPoint);
                        }
                    }
                    // Yields between batches and posts a GlobeDirtyEvent after each, so points
                    // appear batch by batch.
                    Thread.yield();

                    if (logger.isTraceEnabled()) {
                        long innerEnd = System.currentTimeMillis();
                        logger.trace("Batch of " + batch + " took " + (innerEnd - innerStart) + " ms");
                    }
                    Raptor.getEventBus().post(new GlobeDirtyEvent("MapPoints loaded"));
                }

                if (logger.isDebugEnabled()) {
                    long end = System.currentTimeMillis();
                    logger.debug("Loading " + sz + " map points took " + (end - start) + " ms");
                }
            }
        });
    }
}
