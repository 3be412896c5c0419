/*
 * Collects a map object's points in a ConcurrentSkipListSet, which keeps them sorted by their
 * natural ordering. Points that compare equal are stored once. Adds, clears and iteration may run
 * on different threads without external locking, and the iterator is weakly consistent with
 * changes made during iteration.
 */
package gov.welvovel.core.globe.render;

import gov.welvovel.api.globe.render.IMapObjectMarkerList;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.core.mapdata.MapPoint;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public class MapObjectMarkerList implements IMapObjectMarkerList
{
    private final Set<MapPoint> mapPoints = new ConcurrentSkipListSet<MapPoint>();
    private final IMapObject mapObject;
    
    public MapObjectMarkerList( IMapObject mapObject )
    {
        this.mapObject = mapObject;
    }
    
    /**
     * A null point throws NullPointerException, and a point comparing equal to one already present
     * is not added.
     */
    public void addMapPoint( MapPoint mapPoint )
    {
        mapPoints.add( mapPoint );
    }
    
    public void clear()
    {
        mapPoints.clear();
    }
    
    @Override
    public IMapObject getMapObject()
    {
        return mapObject;
    }
    
    @Override
    public int size()
    {
        return mapPoints.size();
    }
    
    @Override
    public Iterator<MapPoint> iterator()
    {
        return mapPoints.iterator();
    }
}
