package gov.welvovel.api.persist;

import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.core.mapdata.MapPoint;

import java.util.List;

/**
 * Finds MapPoints either by the map object that owns them or by their ids.
 */
public interface IMapPointPersist {
	/**
	 * Searches for all MapPoints associated with the given MapObject.<br>
	 * NB:  The MapObject must be fully hydrated
	 */
	public List<MapPoint> searchMapObject(IMapObject mapObject);

	/**
	 * Search for the MapPoints for the provided list of MapPoint ids
	 */
	public List<MapPoint> getByIds(List<Integer> mapPointIds);
}
