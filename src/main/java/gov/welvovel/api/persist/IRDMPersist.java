package gov.welvovel.api.persist;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.core.mapdata.TrackPoint;
import gov.welvovel.ww.Sector;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Adds RDM storage and queries to the priority operations of IRDMPriorityPersist.
 */
@SuppressWarnings("deprecation")
public interface IRDMPersist extends IRDMPriorityPersist{
	/**
	 * Persists the given raptor data message.
	 * 
	 * @param rawRDM
	 */
	public void persistRDM(IPrePersistRaptorDataMessage rawRDM);
	
	public IRaptorDataMessage searchById(int id);
	
	/**
	 * Search by the UUID associated to the RDM
	 * 
	 * @param uuid
	 */
	public IRaptorDataMessage searchUUID(UUID uuid);
	
	/**
	 * Does the persistence store contain a RDM with the supplied UUID
	 * @param uuid
	 */
	public boolean hasUUID(UUID uuid);
	
	/**
	 * Queries the min and max timestamps for when the data was received
	 * 
	 * @return Array of size two, first being min and second being max
	 */
	public long[] queryReceiveDateRange();
	
	/**
	 * Queries the min and max timestamps for the datetime of the data sent by the device
	 * 
	 * @return Array of size two, first being min and second being max
	 */
	public long[] queryDeviceDateRange();
	
	/**
	 * Returns an iterator instead of a list. countAllWithLocationAfterTime takes the same
	 * arguments and gives the matching count.
	 */
	public Iterator<IRaptorDataMessage> findAllWithLocationAfterTime(IMapObject mapObject, long time);
	
	public List<IRaptorDataMessage> searchRelevantDateHasLocationAfter(IMapObject mapObject, Date timestamp, SortOrder sort);
	
	public List<IRaptorDataMessage> searchMapObject(IMapObject mapObject);
	/**
	 * Paged form of searchMapObject; the other search overloads with limit and offset page the
	 * same way.
	 */
	public List<IRaptorDataMessage> searchMapObject(IMapObject mapObject, Integer limit, Integer offset);
	
	public List<IRaptorDataMessage> searchReceiveDate(IMapObject mapObject,
		long startTimeMs, long endTimeMs);
	
	public List<IRaptorDataMessage> searchReceiveDate(IMapObject mapObject,
		long startTimeMs, long endTimeMs, Integer limit, Integer offset, SortOrder order);
	
	public List<IRaptorDataMessage> searchDeviceDate(IMapObject mapObject,
		long startTimeMs, long endTimeMs);
	
	public List<IRaptorDataMessage> searchDeviceDate(IMapObject mapObject,
		long startTimeMs, long endTimeMs, SortOrder order);
	
	public List<IRaptorDataMessage> searchLatLong(IMapObject mapObject, Sector sector);
	public List<IRaptorDataMessage> searchLatLong(IMapObject mapObject, Sector sector, Integer limit, Integer offset);
	
	/**
	 * Combines a sector filter with positionTimeThreshold. countLatLongTimeThreshold takes the
	 * same filter without paging or ordering.
	 */
	public List<IRaptorDataMessage> searchLatLongTimeThreshold(IMapObject mapObject, Sector sector, long positionTimeThreshold, Integer limit, Integer offset, SortOrder order);
	
	public List<IRaptorDataMessage> searchLatLongDate(IMapObject mapObject,
		Sector sector, long startTimeMs, long endTimeMs);
	
	public List<IRaptorDataMessage> searchLatLongDate(IMapObject mapObject,
		Sector sector, long startTimeMs, long endTimeMs, Integer limit, Integer offset);
	
	public IRaptorDataMessage findMostRecentWithLocation(IMapObject mapObject);
	
	/**
	 * Each count mirrors a search with the same filters but has no paging, so callers can size
	 * pages before fetching.
	 */
	public long countAll(IMapObject mapObject);
	public long countAllWithLocationAfterTime(IMapObject mapObject, long timestamp);
	public long countDate(IMapObject mapObject, long startTimeMs, long endTimeMs);
	public long countLatLongDate(IMapObject mapObject, Sector sector,
		long startTimeMs, long endTimeMs);
	public long countLatLong(IMapObject mapObject, Sector sector);
	
	public long countLatLongTimeThreshold(IMapObject mapObject, Sector sector, long positionTimeThreshold);
	
	public long countMissingMotionDuration(IMapObject mapObject);
	
	public List<TrackPoint> getTrackPoints(IMapObject mapObject);
	
	public int updateRaptorDataMessageMotionDuration(List<IRaptorDataMessage> rdmList);
	public void updateRaptorDataMessageMotionDuration(IRaptorDataMessage rdm);
	/**
	 * Used together with countMissingMotionDuration and the two
	 * updateRaptorDataMessageMotionDuration overloads.
	 */
	public long findFirstMissingMotionDurationTime(IMapObject mapObject);
	
	public ILocation getLatestLocation(IMapObjectProxy mapObjectProxy);
	/**
	 * Find the previous RDM with a location update for the given map object,
	 * relative to the supplied timestamp.
	 * 
	 * @param mapObject
	 * @param timestamp
	 */
	public IRaptorDataMessage findPreviousRelevantTimeHasLocation(IMapObject mapObject, Date timestamp);
	
	/**
	 * NONE asks for no ordering, unlike ASCENDING and DESCENDING.
	 */
	public static enum SortOrder {
		ASCENDING,
		DESCENDING,
		NONE;
	}
}
