/*
 * Looks up globe marker attributes either for a single map point or for a point group under a
 * given track style. Through its parent interface it also receives platform shutdown notices.
 */
package gov.welvovel.api.globe.render;

import gov.welvovel.api.platform.IRaptorShutdownListener;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.core.globe.render.GlobeMarkerAttributes;
import gov.welvovel.core.mapdata.MapPoint;
import gov.welvovel.core.mapdata.MapPointGroup;

public interface IMarkerAttributeTracker extends IRaptorShutdownListener {
    public GlobeMarkerAttributes getMarkerAttributesForMapPoint(MapPoint point);

    public GlobeMarkerAttributes getMarkerAttributesForMapPointGroup(MapPointGroup group, ITrackStyleDefinition style);
}
