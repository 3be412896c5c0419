/*
 * Answers IRDMPersist lookups and updates for stored map points by reaching the MapPointTable of
 * the PersistService held by Raptor's service manager, fetched afresh on each call. Latest
 * location, track points, most recent located message, lookup by id, priority reads and writes,
 * and the per-map-object count go to that table. Persisting a message goes to the PersistService
 * itself. The class keeps no fields of its own, and PersistService creates one instance and hands
 * it out through getRDMPersist.
 */
package gov.welvovel.core.persist;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.persist.IRDMPersist;
import gov.welvovel.api.persist.QueryParameter;
import gov.welvovel.api.persist.SQLBindingException;
import gov.welvovel.core.mapdata.TrackPoint;
import gov.welvovel.core.persist.schema.MapObjectProxyTable;
import gov.welvovel.core.persist.schema.MapPointTable;
import gov.welvovel.ww.Sector;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class RDMPersist implements IRDMPersist 
{
	public List<IRaptorDataMessage> searchLatLong(IMapObject mo, Sector bounds) {
		return searchLatLong(mo, bounds, null, null);
	}
	
	public List<IRaptorDataMessage> searchLatLong(IMapObject mo, Sector bounds, 
			Integer maxRows, Integer firstRow) 
	{
		//TODO
		return null;
	}

	@Override
	public ILocation getLatestLocation(IMapObjectProxy mop) {
		// The result comes directly from MapPointTable for the given proxy.
		return getMapPointTable().getLatestLocation(mop);
	}

	public List<TrackPoint> getTrackPoints(IMapObject mapObject) {
		// Track points are read from the map point table for the whole map object.
		return getMapPointTable().getTrackPoints(mapObject);
	}

	@Override
	public IRaptorDataMessage findMostRecentWithLocation(IMapObject mapObject) {
		return getMapPointTable().findMostRecentWithLocation(mapObject);
	}

	@Override
	public long findFirstMissingMotionDurationTime(IMapObject map) {
		// TODO Auto-generated method stub
		return 0;
	}

	@Override
	public long countAllWithLocationAfterTime(IMapObject mo, long minTime) {
		// TODO Auto-generated method stub
		return 0;
	}

	@Override
	public Iterator<IRaptorDataMessage> findAllWithLocationAfterTime(IMapObject mo, long minTime) {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public long countMissingMotionDuration(IMapObject mapObject) {
		return 0;
	}

	public List<IRaptorDataMessage> searchMapObject(IMapObject mo) {
		return searchMapObject(mo, null, null);
	}

	public List<IRaptorDataMessage> searchMapObject(IMapObject mo, 
			Integer maxRows, Integer firstRow) 
	{
		if (mo == null)
			throw new IllegalArgumentException("mo must not be null");
		
		//TODO
		return null;
	}

	public List<IRaptorDataMessage> searchReceiveDate(IMapObject mo, long minDT, 
			long maxDT) 
	{
		return searchReceiveDate(mo, minDT, maxDT, null, null, SortOrder.NONE);
	}
	
	public List<IRaptorDataMessage> searchReceiveDate(IMapObject mo, long minDT,
			long maxDT, Integer maxRows, Integer firstRow, SortOrder sortOrder) 
	{
		//TODO
		return null;
	}
	

	/**
	 * Uses SortOrder.NONE when the caller gives no order.
	 */
	@Override
	public List<IRaptorDataMessage> searchDeviceDate(IMapObject mo, long minDT,
			long maxDT) 
	{
		return searchDeviceDate(mo, minDT, maxDT, SortOrder.NONE);
	}

	@Override
	public List<IRaptorDataMessage> searchDeviceDate(IMapObject mo, long minDT,
			long maxDT, SortOrder order) 
	{
		//TODO
		return new ArrayList<IRaptorDataMessage>();
	}
	
	@Override
	public List<IRaptorDataMessage> searchRelevantDateHasLocationAfter(IMapObject mapObject,
			Date afterDate, SortOrder order)
	{
		//TODO
		return new ArrayList<IRaptorDataMessage>();
	}
	
	@Override
	public int updateRaptorDataMessageMotionDuration(List<IRaptorDataMessage> rdms) {
		return 0;
	}
	
	@Override
	public void updateRaptorDataMessageMotionDuration(IRaptorDataMessage rdm) {
	}

	@Override
	public void updateRDMPriority(int rdmId, int priority) {
		// Delegates the write to MapPointTable and looks up the row by its id.
		getMapPointTable().updatePriority(rdmId, priority);
	}
	
	@Override
	public int getRDMPriority(int rdmId) {
		return getMapPointTable().getPriority(rdmId);
	}
	
	@Override
	public IRaptorDataMessage findPreviousRelevantTimeHasLocation(
			IMapObject mapObject, Date sinceDate)
	{
		//TODO
		return null;
	}

	public List<IRaptorDataMessage> searchLatLongDate(IMapObject mo, 
			Sector bounds, long minDT, long maxDT) 
	{
		return searchLatLongDate(mo, bounds, minDT, maxDT, null, null);
	}
	
	public List<IRaptorDataMessage> searchLatLongDate(IMapObject mo, 
			Sector bounds, long minDT, long maxDT, Integer maxRows, 
			Integer firstRow) 
	{
		//TODO
		return new ArrayList<IRaptorDataMessage>();
	}

	@Override
	public List<IRaptorDataMessage> searchLatLongTimeThreshold(IMapObject mo,
			Sector bounds,
			long minimumSaneTimeThreshold, Integer maxRows, Integer firstRow, 
			SortOrder sortOrder) 
	{
		if (mo == null)
			throw new IllegalArgumentException("map object must not be null");
		
		//TODO
		return new ArrayList<IRaptorDataMessage>();
	}

	@Override
	public IRaptorDataMessage searchUUID(UUID uuid) {
		if (uuid == null)
			throw new IllegalArgumentException("Parameter uuid must not be null");
		
		//TODO
		return null;
	}
	
	@Override
	public boolean hasUUID(UUID uuid) {
		if (uuid == null)
			throw new IllegalArgumentException("Parameter uuid must not be null");
		
		//TODO
		return false;
	}

	/**
	 * Delegates to MapPointTable.find with the row id.
	 */
	@Override
	public IRaptorDataMessage searchById(int id) {
		return getMapPointTable().find(id);
	}

	@Override
	public long countAll(IMapObject mo) {
		// Only the rows of the map object's proxies are counted.
		try {
			// The map object's id is bound to the :mo placeholder. With mo null, mo.getId() throws
			// a NullPointerException before any query runs.
			return getMapPointTable().count("select count(*) from " + MapPointTable.TABLENAME
				+ " where mapObjectProxy_id in (select rowid from " + MapObjectProxyTable.TABLENAME
				+ " where mapobject_id=:mo)", new QueryParameter[] { new QueryParameter("mo", mo.getId()) });
		} catch (SQLBindingException e) {
			// count declares the checked SQLBindingException, so it is wrapped unchecked here and
			// callers of countAll need not handle it.
			throw new IllegalStateException(e);
		}
	}
	
	@Override
	public long countLatLong(IMapObject mo, Sector bounds) {
		// TODO
		return 0;
	}

	@Override
	public long countLatLongDate(IMapObject mo, Sector bounds, long minDT,
			long maxDT) 
	{
		// TODO
		return 0;
	}

	@Override
	public long countLatLongTimeThreshold(IMapObject mo, Sector bounds,
			long minimumSaneTimeThreshold) 
	{
		// TODO
		return 0;
	}

	@Override
	public long countDate(IMapObject mo, long minDT, long maxDT) {
		// TODO
		return 0;
	}
	
	@Override 
	public long[] queryReceiveDateRange() {
		return new long[]{0, 0};
	}
	
	@Override 
	public long[] queryDeviceDateRange() {
		return new long[]{0, 0};
	}

	@Override
	public void persistRDM(IPrePersistRaptorDataMessage rdm) {
		// The message is handed to the persist overload of the service manager's PersistService,
		// which writes it through that service's tables.
		Raptor.getServiceManager().getPersistService().persist(rdm);
	}
	
	/* convert the Object[] to long[] with null values represented by min or max */
	private long[] prepareMinMaxValues(Object[] query) {
		long[] minMaxTimes = new long[]{0, Long.MAX_VALUE};
		if (query[0] != null)
			minMaxTimes[0] = (Long)query[0];
		if (query[1] != null)
			minMaxTimes[1] = (Long)query[1];
		return minMaxTimes;
	}

	/**
	 * Looked up on each call, so this follows whichever PersistService the service manager holds
	 * at that moment. That service must have opened its database so onConfigure has given the
	 * table its connection.
	 */
	private MapPointTable getMapPointTable() {
		return Raptor.getServiceManager().getPersistService().getMapPointTable();
	}
}
