/*
 * Lets callers iterate the map points of one map object, and reports a size and that map object.
 */
package gov.welvovel.api.globe.render;

import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.core.mapdata.MapPoint;

public interface IMapObjectMarkerList extends Iterable<MapPoint> {

    public int size();

    public IMapObject getMapObject();
}
