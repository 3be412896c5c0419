/*
 * Sends map point lookups, by map object or by a list of ids, straight to the persist service's
 * map point table, without caching.
 */
package gov.welvovel.core.persist;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.persist.IMapPointPersist;
import gov.welvovel.core.mapdata.MapPoint;

import java.util.List;

public class MapPointPersist implements IMapPointPersist 
{
    public List<MapPoint> searchMapObject(IMapObject mo)
    {
        return Raptor.getServiceManager().getPersistService().getMapPointTable().getMapPoints(mo);
    }
    
    public List<MapPoint> getByIds(List<Integer> rdmIds)
    {
        return Raptor.getServiceManager().getPersistService().getMapPointTable().getMapPointsByIds(rdmIds);
    }
}
