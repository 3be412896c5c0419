package gov.welvovel.core.globe;

import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.globe.IGlobeMapObject;
import gov.welvovel.api.globe.IGlobeMapObjectChangeListener;
import gov.welvovel.api.globe.IGlobeMapObjectManager;
import gov.welvovel.api.globe.IRaptorGlobe;
import gov.welvovel.api.globe.render.IRenderingEngine;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.ui.event.GlobeDirtyEvent;
import gov.welvovel.core.globe.layers.GoogleIconsLayer;
import gov.welvovel.core.globe.layers.GoogleTracksLayer;
import gov.welvovel.core.globe.render.RenderingContext;
import gov.welvovel.core.globe.render.TopDownRenderer;
import gov.welvovel.ww.LatLon;
import gov.welvovel.ww.Sector;

import org.apache.log4j.Logger;

/**
 * The IRaptorGlobe is the core globe visualization and navigational
 * component. It contains layers of renderable objects: an icons layer
 * for the icon components and a tracks layer for the track components.
 */
public class RaptorGlobe implements IRaptorGlobe {
    private static final Logger logger = Logger.getLogger(RaptorGlobe.class);

    private GoogleIconsLayer iconsLayer;
    private RenderingContext renderingContext;
    private IRenderingEngine renderingEngine;
    private GoogleTracksLayer tracksLayer;
    private GoogleMap map;
    /**
     * DisplayMetrics density, for example 1.0 at 160 dpi and 2.0 at 320 dpi.
     */
    private final float scaleFactor;
    private final GlobeMapObjectManager globeMapObjectManager;

    public RaptorGlobe(final MapFragment mapFragment) {
        this.map = mapFragment.getMap();

        // the display density is used as the scale factor
        scaleFactor = Raptor.getApplicationResources()
                            .getDisplayMetrics().density;

        if (logger.isDebugEnabled()) {
            logger.debug("Setting scale factor to : " + scaleFactor);
        }

        // The manager files all existing map objects as soon as it is built.
        globeMapObjectManager = new GlobeMapObjectManager();
        // The camera listener is attached here and again in updateMapView. The click listeners are
        // attached only in onLoadState and updateMapView.
        map.setOnCameraChangeListener(new RaptorCameraChangeListener());
    }

    /**
     * Replaces the cached map with the one of the given fragment, hands it
     * to the layers and the rendering engine and re-attaches the listeners.
     */
    @Override
    public void updateMapView(MapFragment mapFragment) {
        // Requires onLoadState to have run first, because the layers and the rendering engine are
        // created there.
        this.map = mapFragment.getMap();

        // these must be manually updated, they have a
        // cached instance variable.
        this.iconsLayer.updateMapView(map);
        this.tracksLayer.updateMapView(map);
        this.renderingEngine.updateMapView(map);

        map.setOnMarkerClickListener(new MarkerClickHandler());
        map.setOnMapLongClickListener(new MapClickHandler());
        map.setOnCameraChangeListener(new RaptorCameraChangeListener());

        regenerateScene();
    }

    @Override
    public void onLoadState(IProgressMonitor progressMonitor) {
        // Layers must exist before the renderer, which is given the tracks layer.
        iconsLayer = new GoogleIconsLayer(map);
        tracksLayer = new GoogleTracksLayer(map);

        map.setOnMarkerClickListener(new MarkerClickHandler());
        map.setOnMapLongClickListener(new MapClickHandler());

        renderingContext = new RenderingContext();
        renderingEngine = new TopDownRenderer(map, tracksLayer, renderingContext);

        // Registered only once the rendering engine exists, because onEventMainThread calls
        // regenerateScene, which uses it.
        Raptor.getEventBus().register(this);
        iconsLayer.onLoadState(progressMonitor);
    }

    @Override
    public void onClearState(IProgressMonitor progressMonitor) {
        // The camera listener stays attached after this, so camera moves still regenerate the
        // scene.
        Raptor.getEventBus().unregister(this);
        iconsLayer.onClearState(progressMonitor);
        map.setOnMarkerClickListener(null);
        map.setOnMapLongClickListener(null);
    }

    @Override
    public void onShutdown(IProgressMonitor progressMonitor) {
        //ToDO need to release the resources on the ICON Layer
    }

    /**
     * Retrieve the scaling factor used to scale points in
     * the map. This is the display density of the device.
     *
     * @return the display density scale factor
     */
    @Override
    public float getScaleFactor() {
        return scaleFactor;
    }

    @Override
    public IGlobeMapObjectManager getGlobeMapObjectManager() {
        return globeMapObjectManager;
    }

    /**
     * Handles a GlobeDirtyEvent posted to the bus by regenerating the
     * scene, if there is a map.
     *
     * @param e the posted event
     */
    public void onEventMainThread(final GlobeDirtyEvent e) {
        // Events can only arrive after onLoadState, so the rendering engine exists by the time
        // this runs.
        if (map != null) {
            regenerateScene();
        } else {
            logger.error("I don't have a map to play with!");
        }
    }

    /**
     * Alters the z order position of the icon associated with the passed
     * IMapObject. The change is delegated to the rendering engine.
     *
     * @param mapObject the mapobject representing the icon to be changed.
     * @param zorder    the new resting z order position of the icon
     */
    @Override
    public void setZOrder(final IMapObject mapObject, final int zorder) {
        // Valid only after onLoadState has created the rendering engine.
        renderingEngine.setZOrder(mapObject, zorder);
    }

    // The renderingEngine is where most of the action happens.
    // Basically, the rendering engine implements an algorithm to change a pass on 2d drawing into
    // a rendering mechanism that works in the google maps api.
    @Override
    public RenderingContext getRenderingContext() {
        return renderingContext;
    }

    @Override
    public IRenderingEngine getRenderingEngine() {
        return renderingEngine;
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
        return globeMapObjectManager.getGlobeMapObject(key);
    }

    @Override
    public void addGlobeMapObjectChangeListener(
            final IGlobeMapObjectChangeListener globeMapObjectChangeListener) {
        globeMapObjectManager.addMapObjectChangeListener(globeMapObjectChangeListener);
    }

    @Override
    public void removeGlobeMapObjectChangeListener(
            final IGlobeMapObjectChangeListener globeMapObjectChangeListener) {
        globeMapObjectManager.removeMapObjectChangeListener(globeMapObjectChangeListener);
    }

    /**
     * Changes the current view to the specified latitude, longitude pair.
     *
     * @param lat the new latitude value of the center of the view
     * @param lon the new longitude value of the center of the view
     */
    @Override
    public void goTo(final double lat, final double lon) {
        // We use animateCamera to create a nice little sliding animation to the new camera position
        // We can also use moveCamera to instantly jump to the new camera position.
        map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));
    }

    /**
     * Changes the current view to the specified location. The altitude of the
     * view is not changed.
     *
     * @param location the new location of the view
     */
    @Override
    public void goTo(final ILocation location) {
        // The altitude of the location is ignored.
        map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    /**
     * Centers the view on the centroid of the given sector.
     *
     * @param sector the sector to center on
     */
    @Override
    public void goTo(final Sector sector) {
        LatLon centroid = sector.getCentroid();
        map.animateCamera(CameraUpdateFactory.newLatLng(
                new LatLng(centroid.getLatitude().degrees, centroid.getLongitude().degrees)
        ));
    }

    /**
     * Heading is ignored, so the map keeps its current bearing.
     */
    @Override
    public void setHeading(final double heading) {
        // Changing the heading is not supported, only a warning is logged.
        logger.warn("Changing the map heading is not supported!");
    }

    /**
     * Updates the time base, flags the current view as stale and
     * updates the view so the scene is redisplayed.
     */
    private void regenerateScene() {
        // The time base is refreshed and the view is flagged stale before updateView is asked to
        // redraw.
        renderingEngine.getRenderingContext().updateTimeBase();
        renderingEngine.setViewStale(true);
        renderingEngine.updateView();
    }

    private final class MarkerClickHandler implements GoogleMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // The icons layer gets the first chance at a marker click, and the tracks layer is
            // asked only if it declines. Returning false lets GoogleMap apply its default marker
            // click behaviour.
            boolean handled = iconsLayer.onMarkerClick(marker);
            if (!handled) {
                handled = tracksLayer.onMarkerClick(marker);
            }
            return handled;
        }
    }

    private static final class MapClickHandler implements GoogleMap.OnMapLongClickListener {
        @Override
        public void onMapLongClick(LatLng latLng) {
            // Shows the long-pressed coordinates as LatLng.toString formats them.
            Raptor.getUIManager().showToast(latLng.toString(), Toast.LENGTH_LONG);
        }
    }

    private final class RaptorCameraChangeListener implements GoogleMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            // Runs on every camera change, logging at warn level and regenerating the scene once
            // the rendering engine exists.
            logger.warn("cameraChange: " + cameraPosition);
            if (renderingEngine != null) {
                regenerateScene();
            }
        }
    }
}
