/*
 * Mirrors client icon map objects from the map object manager as markers on a Google map.
 * onLoadState subscribes the layer and seeds markers from the controllers that already exist.
 * Marker creation for each new object is queued onto the UI thread, and pendingKeys records the
 * queued keys so that a removal arriving first can cancel it. Every marker is indexed twice: by
 * map object key for visibility, state and removal events, and by marker id for clicks. Event
 * callbacks and the queued UI tasks lock the layer instance while touching these indexes.
 */
package gov.welvovel.core.globe.layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.globe.IGlobeMapObject;
import gov.welvovel.api.globe.IGlobeMapObjectManager;
import gov.welvovel.api.mapobject.IClientIconMapObject;
import gov.welvovel.api.mapobject.IIconMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.IMapObjectManagerListener;
import gov.welvovel.api.mapobject.IMapObjectVisibilityListener;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.services.IRaptorServiceManager;
import gov.welvovel.api.ui.event.IconsChangedEvent;
import gov.welvovel.core.globe.render.IconDrawable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class GoogleIconsLayer implements IMapObjectManagerListener, IRaptorLifecycleListener, IMapObjectVisibilityListener, PropertyChangeListener, GoogleMap.OnMarkerClickListener
{
    private static final Logger logger = Logger.getLogger(GoogleIconsLayer.class);

    protected IGlobeMapObjectManager        globeMapObjectManager   = null;
    protected IMapObjectManager             mapObjectManager        = null;

    /**
     * Primary index from map object key to its marker. Every holder stored here is also stored in
     * markerMapById under its marker's id, so the two maps must be updated together.
     */
    private final Map<String, MarkerHolder>         markerMapByKey  = new ConcurrentHashMap<>();
    /**
     * Reverse index from marker id, used only by onMarkerClick to map a clicked marker back to its
     * map object.
     */
    private final Map<String, MarkerHolder>         markerMapById   = new ConcurrentHashMap<>();

    // Keys whose marker creation is still queued on the UI thread. Guarded by the layer lock.
    private final Set<String>                       pendingKeys     = new HashSet<>();

    private GoogleMap googleMap;

    public GoogleIconsLayer(GoogleMap googleMap)
    {
        this.googleMap = googleMap;
    }

    /**
     * The googleMap field is switched first, so rebuildDrawables removes each old marker and
     * re-creates it on the new map.
     */
    public void updateMapView(final GoogleMap googleMap)
    {
        this.googleMap = googleMap;
        rebuildDrawables();
    }

    /**
     * The listener is registered before the seeding loop. An object reported both by the listener
     * and by the loop is queued twice, but pendingKeys is a set, so the second queued task finds
     * its key already taken and does nothing.
     */
    @Override
    public void onLoadState(IProgressMonitor progressMonitor)
    {
        final IRaptorServiceManager serviceManager = Raptor.getServiceManager();
        globeMapObjectManager = serviceManager.getRaptorGlobe().getGlobeMapObjectManager();
        mapObjectManager      = serviceManager.getMapObjectManager();
        mapObjectManager.addMapObjectManagerListener(this);

        for (IMapObjectController moc : mapObjectManager.getMapObjectControllers())
        {
            clientMapObjectAdded(moc.getMapObject());
        }

        Raptor.getEventBus().register(this);
    }

    @Override
    public void onClearState(IProgressMonitor progressMonitor)
    {
        // Removes every marker from the map before both indexes are emptied; otherwise the markers
        // would stay on screen with nothing referencing them.
        for (MarkerHolder markerHolder : markerMapByKey.values())
        {
            markerHolder.marker.remove();
        }
        markerMapByKey.clear();
        markerMapById.clear();
        mapObjectManager.removeMapObjectManagerListener(this);
        Raptor.getEventBus().unregister(this);
    }

    @Override
    public void onShutdown(IProgressMonitor progressMonitor)
    {
        onClearState(progressMonitor);
    }

    /**
     * CHANGED means the icon's appearance changed, so every bitmap is redrawn. Any other reason
     * only moves markers and rechecks their visibility, which creates no new bitmaps.
     */
    synchronized public void onEventMainThread(final IconsChangedEvent event)
    {
        if (event.getReason() == IconsChangedEvent.Reason.CHANGED)
        {
            rebuildDrawables();
        }
        else
        {
            relocateMarkers();
        }
    }

    @Override
    synchronized public void mapObjectVisibilityChanged(IMapObject mapObject, boolean displayable, boolean visible)
    {
        // The displayable and visible arguments are ignored. Visibility is recomputed through
        // shouldDisplay, which also applies the container and location rules.
        final MarkerHolder holder = markerMapByKey.get(mapObject.getKey());

        if (holder != null)
        {
            holder.marker.setVisible(shouldDisplay(mapObject));
        }
        else
        {
            logger.error("We don't have a marker for this MO: " + mapObject);
        }
    }

    @Override
    synchronized public void propertyChange(final PropertyChangeEvent event)
    {
        // A "Highest State" change alters the icon image, and a marker's bitmap is fixed when it
        // is created, so the marker is replaced rather than updated.
        if (event.getPropertyName().equals("Highest State"))
        {
            final IClientIconMapObject mapObject = (IClientIconMapObject)event.getSource();

            if (markerMapByKey.containsKey(mapObject.getKey()))
            {
                Raptor.getRaptorActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The lookup is repeated under the lock because the object may have been
                        // removed between scheduling this task and running it. In that case the
                        // holder is null and no marker is re-added.
                        synchronized(GoogleIconsLayer.this)
                        {
                            final MarkerHolder holder  = markerMapByKey.remove(mapObject.getKey());
                            if (holder != null)
                            {
                                markerMapById.remove(holder.marker.getId());
                                holder.marker.remove();
                                addMarkerForMapObject(mapObject);
                            }
                        }
                    }
                });
            }
            else
            {
                logger.error("We don't have a marker for this MO: " + mapObject);
            }
        }
    }

    private synchronized void rebuildDrawables()
    {
        // The objects are copied out first because addMarkerForMapObject writes back into
        // markerMapByKey. Clearing both maps before re-adding also keeps the duplicate-key warning
        // from firing for every marker.
        List<IClientIconMapObject> mapObjects = new ArrayList<>(markerMapByKey.size());

        for (MarkerHolder holder : markerMapByKey.values())
        {
            holder.marker.remove();
            mapObjects.add(holder.mapObject);
        }

        markerMapByKey.clear();
        markerMapById.clear();

        for (IClientIconMapObject mapObject : mapObjects)
        {
            addMarkerForMapObject(mapObject);
        }
    }

    private synchronized void relocateMarkers()
    {
        for (MarkerHolder holder : markerMapByKey.values())
        {
            // A null location is placed at 0,0, and shouldDisplay then hides that marker.
            holder.marker.setPosition(makePosition(holder.mapObject.getLocation()));
            holder.marker.setVisible(shouldDisplay(holder.mapObject));
        }
    }

    private Bitmap getBitmapForMapObject(final IMapObject mapObject)
    {
        final IconDrawable drawable = new IconDrawable(mapObject);
        // The bitmap takes the drawable's intrinsic size, and ARGB_8888 keeps the icon's
        // transparent pixels.
        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);

        return bitmap;
    }

    @Override
    synchronized public void clientMapObjectAdded(IMapObject mapObject)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("addMapObject: " + mapObject);
        }

        final int moId = mapObject.getId();

        if (!(mapObject instanceof IClientIconMapObject))
        {
            return;
        }
        else if (logger.isDebugEnabled())
        {
            logger.debug("Is CIMO, add @ " + moId);
        }

        // Both listeners are attached before the marker exists. A visibility event that arrives
        // before the queued task has run finds no holder and takes the error-logging branch.
        Raptor.getServiceManager().getMapObjectVisibilityWatcher().addMapObjectVisibilityListener(mapObject, this);
        mapObject.addPropertyChangeListener(this, "Highest State");
        pendingKeys.add(mapObject.getKey());

        Raptor.getRaptorActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized(GoogleIconsLayer.this)
                {
                    // If clientMapObjectRemoved already took the key out of pendingKeys, the task
                    // skips creating the marker.
                    if (pendingKeys.remove(mapObject.getKey()))
                    {
                        addMarkerForMapObject((IClientIconMapObject)mapObject);
                    }
                }
            }
        });
    }

    synchronized private void addMarkerForMapObject(final IClientIconMapObject mapObject)
    {
        // The initial visibility comes from shouldDisplay, so a hidden object still gets a marker
        // that can be shown later.
        final LatLng pos = makePosition(mapObject.getLocation());
        final Marker marker = googleMap.addMarker(new MarkerOptions().position(pos).icon(BitmapDescriptorFactory.fromBitmap(getBitmapForMapObject(mapObject))));
        marker.setVisible(shouldDisplay(mapObject));
        final MarkerHolder markerHolder = new MarkerHolder(mapObject, marker);
        final MarkerHolder previousHolder = markerMapByKey.put(mapObject.getKey(), markerHolder);

        // duplicate key: warn, keep the new marker and drop the previous one
        if (previousHolder != null)
        {
            // The previous holder is unlinked from the id index and its marker is removed from the
            // map, so the two indexes stay in step with the key index.
            logger.warn("Attempted to add duplicate MO Icon: " + mapObject.getKey(), new RuntimeException("stack"));
            markerMapById.remove(previousHolder.marker.getId());
            previousHolder.marker.remove();
        }

        markerMapById.put(marker.getId(), markerHolder);
    }

    private LatLng makePosition(final ILocation location)
    {
        return location == null ? new LatLng(0, 0) : new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    synchronized public void clientMapObjectRemoved(IMapObject mapObject)
    {
        // Three cases: an existing marker is torn down; a still-queued creation is cancelled by
        // taking its key out of pendingKeys; an unknown object is only logged. Listeners are
        // detached only in the first two cases.
        final MarkerHolder holder = markerMapByKey.get(mapObject.getKey());

        if (holder != null)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("Removing item: " + holder.mapObject);
            }

            markerMapById.remove(holder.marker.getId());
            holder.marker.remove();
            markerMapByKey.remove(holder.mapObject.getKey());
            Raptor.getServiceManager().getMapObjectVisibilityWatcher().removeMapObjectVisibilityListener(mapObject, this);
            mapObject.removePropertyChangeListener(this, "Highest State");
        }
        else if (pendingKeys.remove(mapObject.getKey()))
        {
            Raptor.getServiceManager().getMapObjectVisibilityWatcher().removeMapObjectVisibilityListener(mapObject, this);
            mapObject.removePropertyChangeListener(this, "Highest State");
        }
        else
        {
            logger.error("We don't have a marker for this MO: " + mapObject);
        }
    }

    /**
     * The argument is cast to IClientIconMapObject, so only client icon objects can be passed. A
     * contained icon is hidden when its parent container has a globe map object: for example, if
     * the parent's key resolves to a globe object, displayedContained becomes false and the method
     * returns false whatever the location or visibility.
     */
    protected boolean shouldDisplay(final IMapObject mapObject)
    {
        boolean allGood = true;
        boolean displayedContained = true;

        IClientIconMapObject cmo = (IClientIconMapObject)mapObject;
        if (cmo.isContained())
        {
            IIconMapObject parent = cmo.getParentContainer();
            IGlobeMapObject parentGMO = globeMapObjectManager.getGlobeMapObject(parent.getKey());
            if (parentGMO == null)
            {
                displayedContained = true;
            }
            else
            {
                displayedContained = false;
            }
        }

        // allGood starts as true, so the result is just the conjunction of a non-null location,
        // the visibility watcher's answer and the container rule.
        allGood = allGood && (mapObject.getLocation() != null
                && Raptor.getProjectSession().getMapObjectVisibilityWatcher().isMapObjectVisible(cmo)
                && displayedContained);

        return allGood;
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        // Returning true consumes the click for known markers and opens the object's details.
        // Unknown markers return false, which leaves the map's default click handling in place.
        boolean rv = true;
        MarkerHolder holder = markerMapById.get(marker.getId());
        if (holder != null)
        {
            Raptor.getUIManager().openMapObjectDetails(holder.mapObject);
        }
        else
        {
            rv = false;
        }
        return rv;
    }

    /**
     * Pairs a map object with the marker drawn for it, so either index can reach both.
     */
    private static final class MarkerHolder
    {
        final IClientIconMapObject   mapObject;
        final Marker                 marker;
        MarkerHolder(final IClientIconMapObject mo, final Marker marker)
        {
            this.mapObject = mo;
            this.marker = marker;
        }
    }
}
