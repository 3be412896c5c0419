/*
 * Holds one marker to be drawn for a map object: the id of the source data message, the owning map
 * object's id, its position, an optional heading and the time used for ordering. Drawing, glyphs
 * and highlight state come from a GlobeMarkerAttributes, which callers must set before using those
 * methods. Equality, hashing and ordering all use rdmId, so a hash set or sorted set holds one
 * point per message. Highlighting records the point in GlobeMarkerAttributes' static state and
 * then tells the owning globe map object.
 */
package gov.welvovel.core.mapdata;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import gov.welvovel.Raptor;
import gov.welvovel.api.globe.IGlobeInteractable;
import gov.welvovel.api.globe.IGlobeMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.core.globe.render.GlobeMarkerAttributes;
import gov.welvovel.core.globe.render.GlyphAttributes;
import gov.welvovel.core.globe.render.TrackDrawable;
import gov.welvovel.ww.Position;

import org.apache.log4j.Logger;

/**
 * Represents a point on a map that is slated to be drawn using a TrackDrawable.
 */
public class MapPoint implements Comparable, IGlobeInteractable {

    private static final Logger logger = Logger.getLogger(MapPoint.class);

    protected final int rdmId;
    protected final int moId;
    protected final boolean hasMotion;
    /**
     * A null heading means the message had none; getHeading reports it as 0.
     */
    protected final Float heading;
    protected final long time;

    protected LatLng point;
    protected Marker mapMarker;
    /**
     * Must be set before prepareMarker, getMarkerDrawable, the glyph methods or isHighlighted are
     * called, since they use it without a null check.
     */
    protected GlobeMarkerAttributes attributes;

    /**
     * Frame number last assigned by a caller; isInFrame matches only that exact value.
     */
    protected int frame;
    protected double searchRadius;
    
    protected boolean showToolTip;

    public MapPoint(int rdmId, int moId, double latitude, double longitude, double altitude, double heading, boolean hasAlt, boolean hasHeading, boolean hasMotion, boolean hasTime, long timestamp_sync, long timestamp_recv) {
        this.point = new LatLng(latitude, longitude);
        this.rdmId = rdmId;
        this.moId = moId;
        this.hasMotion = hasMotion;
        this.heading = hasHeading ? (float) heading : null;
        // Uses the sync timestamp when the message has time, and otherwise the receive timestamp.
        this.time = hasTime ? timestamp_sync : timestamp_recv;
    }
    
    public MapPoint(IRaptorDataMessage rdm) {
        this.point = new LatLng(rdm.getLatitude(), rdm.getLongitude());
        this.rdmId = rdm.getId();
        this.moId = rdm.getMapObjectProxy().getMapObject().getId();
        this.hasMotion = rdm.hasMotion();
        this.time = rdm.getRelevantTime();
        this.heading = rdm.hasHeading() ? (float) rdm.getHeading(): null;
    }
    
    /**
     * Synthetic point with no source message: rdmId is 0 and a zero time becomes the current
     * clock.
     */
    protected MapPoint(Position pos, int mapObjectId, long time) {
        this.point = new LatLng(pos.latitude.degrees, pos.longitude.degrees);
        this.moId = mapObjectId;
        this.rdmId = 0;
        this.hasMotion = false;
        this.time = (time == 0) ? System.currentTimeMillis() : time;
        this.heading = null;
    }

    public int getRdmId() {
        return rdmId;
    }
    
    public int getMoId() {
        return moId;
    }
    
    public LatLng getPoint() {
        return point;
    }

    public boolean hasHeading() {
        return heading != null;
    }
    
    public long getTime() {
        return time;
    }

    public void setFrame(int newFrame) {
        this.frame = newFrame;
    }
    
    public boolean isInFrame(int frameUnion) {
        return this.frame == frameUnion;
    }
    
    public Marker getMapMarker() {
        return mapMarker;
    }

    public void setMapMarker(Marker marker) {
        this.mapMarker = marker;
    }
    
    public void prepareMarker() {
        if (attributes.shouldRenderMarker()) {
            attributes.prepareRenderingShape(this);
        }
    }
    
    public synchronized TrackDrawable getMarkerDrawable() {        
        return attributes.shouldRenderMarker() ? attributes.getRenderingShape() : null;
    }
        
    /**
     * Falls back to "Unknown" when the map object is no longer registered, giving e.g. "Unknown @
     * [1.500000, 2.000000]".
     */
    public String getMarkerTitle() {        
        IMapObjectController moc = Raptor.getServiceManager().getMapObjectManager().getMapObjectController(moId);
        return String.format("%s @ [%.6f, %.6f]", moc == null ? "Unknown" : moc.getMapObject().getName(), point.latitude, point.longitude);
    }
    
    @Override
    public boolean equals(Object obj) {
        // Only rdmId counts, matching hashCode and compareTo.
        return (obj instanceof MapPoint) && rdmId == ((MapPoint) obj).rdmId;
    }

    @Override
    public int compareTo(Object o) {        
        int myId = rdmId;
        int oId = ((MapPoint) o).rdmId;
        
        // Explicit comparison rather than subtraction, so extreme ids cannot overflow the result.
        // For example, ids 3 and 7 give -1. A non-MapPoint argument throws ClassCastException.
        return (myId < oId) ? -1 : (myId == oId) ? 0 : 1;
    }
    
    @Override
    public int hashCode() {
        return rdmId;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[MapPoint: ");
        sb.append("id=").append(rdmId);
        sb.append(", mopId=").append(moId);
        sb.append(", pos=").append(point);
        sb.append(']');

        return sb.toString();
    }

    // GLOBE PRIVATES /////////////////

    public float getHeading() {
        // Points without a heading report 0 degrees.
        return (heading != null) ? heading : 0f;
    }

    public GlobeMarkerAttributes getAttributes() {
        return attributes;
    }
    
    public void setAttributes(GlobeMarkerAttributes attributes) {
        this.attributes = attributes;
    }

    // GLYPH //////////////////

    public boolean hasGlyph() {
        return attributes.hasGlyph();
    }
    
    public GlyphAttributes getGlyphAttributes() {
        return attributes.getGlyphAttributes();
    }
    
    private boolean isSnappedToSurface() {
        // Returns false when no attributes or no styling context are set.
        ITrackStylingContext tsc = (attributes == null) ? null : attributes.getTrackStylingContext();
        return tsc != null && tsc.isSnappedToSurface();        
    }

    // IGlobeInteractable /////////////////
    
    @Override
    public boolean isShowToolTip() {
        return showToolTip;
    }
    
    @Override
    public void setShowToolTip(boolean showToolTip) {
        this.showToolTip = showToolTip;
    }
    
    @Override
    public boolean isHighlighted() {
        return attributes.isHighlighted(this);
    }
    
    public boolean isSecondaryHighlighted() {
        return attributes.isSecondaryHighlighted(moId);
    }
    
    @Override
    public void setHighlighted(boolean highlighted) {
        // Highlight state is static in GlobeMarkerAttributes; clearing passes nulls. It is updated
        // before the lookups below, so it changes even when they fail.
        if (highlighted)
            GlobeMarkerAttributes.setHighlighted(this, moId);
        else
            GlobeMarkerAttributes.setHighlighted(null, null);
        
        IRaptorProjectSession rps = Raptor.getProjectSession();        
        IMapObjectController moc = rps.getMapObjectManager().getMapObjectController(moId);
        // If the map object was removed, the globe is not told.
        if (moc == null) {
            logger.error("Map object disappeared: id=" + moId);
            return;
        }

        // Make call to update globe too:
        String moKey = moc.getMapObject().getKey();
        // The globe object is looked up by the map object's key, not by moId.
        IGlobeMapObject gmo = rps.getRaptorGlobe().getGlobeMapObject(moKey);            
        if (gmo != null)
            gmo.globeMarkerHighlighted(this, highlighted);
        else {
            logger.error("No GlobeMapObject found for key '" + moKey + "'");
            return;
        }
    }

    public void setSearchRadius(double searchRadius) {
        this.searchRadius = searchRadius;
    }
    
    public double getSearchRadius() {
        return searchRadius;
    }
}
