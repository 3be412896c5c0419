/*
 * Defines a rendering engine tied to a GoogleMap that exposes a RenderingContext, keeps a
 * view-staleness flag, sets per-object z order and reports whether it supports elevation. Callers
 * can mark the view stale, read the flag back, refresh with updateView or hand over a new map with
 * updateMapView, and can deactivate the engine or let it hear platform shutdown.
 */
package gov.welvovel.api.globe.render;

import com.google.android.gms.maps.GoogleMap;

import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.platform.IRaptorShutdownListener;
import gov.welvovel.core.globe.render.RenderingContext;

public interface IRenderingEngine extends IRaptorShutdownListener {

    public static final String TRACK_DETAIL_LEVELS_NODE = "TrackDetailLevels";
    public static final String USER_TRACK_DETAIL_KEY = "TrackDetailLevel";
    public static final String HIGH_TRACK_DETAIL_LEVEL = "high";
    public static final String MEDIUM_TRACK_DETAIL_LEVEL = "medium";
    public static final String LOW_TRACK_DETAIL_LEVEL = "low";
    /**
     * Default visible-track limits per detail level, falling as detail drops: 4000 for high, 2000
     * for medium, 750 for low.
     */
    public static final int DEFAULT_HIGH_DETAIL_VISIBLE_TRACKS = 4000;
    public static final int DEFAULT_MEDIUM_DETAIL_VISIBLE_TRACKS = 2000;
    public static final int DEFAULT_LOW_DETAIL_VISIBLE_TRACKS = 750;

    /**
     * Key for the track rendering mode setting; the two mode names follow it.
     */
    public static final String RENDER_MODE_KEY = "trackRenderingMode";
    public static final String RENDER_MODE_TOP_DOWN = "TopDown";
    public static final String RENDER_MODE_SPATIAL = "Spatial";

    
    public void deactivate();
    
    public RenderingContext getRenderingContext();

    public boolean isViewStale();

    public void setViewStale(boolean staleness);

    public void setZOrder(IMapObject imo, int order);

    public void updateMapView(GoogleMap mapView);

    public void updateView();

    public boolean supportsElevation();
}
