package gov.welvovel.api.query;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.NoSuchStructureException;
import gov.welvovel.dataservices.messagequery.CoreFieldConstraint;
import gov.welvovel.dataservices.messagequery.FieldConstraint;
import gov.welvovel.dataservices.messagequery.QueryConstraints;

import java.sql.Time;
import java.util.BitSet;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IQueryConstraints extends Parcelable {
	/**
	 * Every unparcelled instance is a QueryConstraints, whatever implementation was written.
	 */
	public static final Parcelable.Creator<IQueryConstraints> CREATOR = new ACreator<IQueryConstraints>() {
		@Override
		public IQueryConstraints[] newArray(int size) {
			return new IQueryConstraints[size];
		}
		
		@Override
		public IQueryConstraints createFromParcel(Parcel source) {
			return new QueryConstraints(source);
		}
	};
	
    /**
     * Shared maximum message count of 10000 for queries.
     */
    public static final int DEFAULT_MAX_MESSAGES = 10000;
    
    /**
     * Used to order the result set of the query.
     */
    enum SortOn {
    	DEVICE_DATE,
    	RECEIVE_DATE,
    	LOCATION
    }
    
    enum SortOrder {
    	ASCENDING,
    	DESCENDING
    }
    
    /**
     * Adders return this so constraints can be chained; conflicting adders throw
     * ConflictingConstraintException.
     */
    public IQueryConstraints addFieldConstraint(CoreField field,
    		ComparisonType comparison, Object value);
    
    /**
     * Throws NoSuchStructureException if a named structure is not known.
     */
    public IQueryConstraints addMessageStructureConstraint(String... structures) throws NoSuchStructureException;
    
    /**
     * The field is named by its structure and field name. This fails if either is unknown or the
     * constraint conflicts with existing ones.
     */
    public IQueryConstraints addFieldConstraint(String messageStructureName,
    		String fieldName, ComparisonType comparison, Object value) 
    throws NoSuchFieldException, NoSuchStructureException, ConflictingConstraintException; 
    
    /**
     * Creates a constraint on the device date of every message being one of the days of the week given.
     * Allowed values are those of DayOfWeek: 0=SUNDAY,1=MONDAY,2=TUESDAY,3=WEDNESDAY,4=THURSDAY,
     * 5=FRIDAY,6=SATURDAY
     */
    public IQueryConstraints addDayOfWeekConstraint(int[] days) throws ConflictingConstraintException;
    
    /**
     * Builds a filter for device date/time range between and including the start and end dates. 
     * 
     * @param startDate
     *            date/time in milliseconds since epoch
     * @param endDate
     *            date/time in milliseconds since epoch
     */
 	public IQueryConstraints addDeviceDateRange(long startDate, long endDate) 
 	throws ConflictingConstraintException;
    
    /**
     * Builds a filter for server receive date/time range between and including the start and end dates. 
     * 
     * @param startDate
     *            date/time in milliseconds since epoch
     * @param endDate
     *            date/time in milliseconds since epoch
     */
    public IQueryConstraints addReceiveDateRange(long startDate, long endDate) 
    throws ConflictingConstraintException;
    
    public IQueryConstraints addTimeBucketRange(Time timeStart, Time timeEnd) 
    throws ConflictingConstraintException;
    
    /**
	 * Builds a filter for location range. (Only applies when messages have location)
	 * Null values in either parameter mean no filter on that end (min/max).
	 * 
	 * @param minLoc coordinate for northwest corner
	 * @param maxLoc coordinate for southeast corner
	 * @return this object if there are no conflicts, otherwise throw exception
	 */
    public IQueryConstraints addLocationRange(ILocation minLoc, ILocation maxLoc)
    throws ConflictingConstraintException;
    
    
    /**
	 * Builds a filter for Coordinate range. (Only applies when messages have Coordinates)
	 * Null values in either parameter mean no filter on that end (min/max): 
	 * @param minLoc coordinate for northwest corner
	 * @param maxLoc coordinate for southeast corner
     * @param strictCoordinates - If true (strict) the range returned is path dependent. Any point along a path within the query box will be included in the result 
     *                  set. If false (non-strict), the min/max lat/long is used. Points along the path that cross outside the query box will be
     *                  included even though their endpoints would be excluded.
	 * @return this object if there are no conflicts, otherwise throw exception
	 */
    public IQueryConstraints addLocationRange(ILocation minLoc, ILocation maxLoc, boolean strictCoordinates)
    throws ConflictingConstraintException;
    
    /**
     * Varargs and collection forms of the same message-id filter.
     */
    public IQueryConstraints addMessageIds(Integer... ids);

    public IQueryConstraints addMessageIds(Collection<Integer> ids);
    
    /**
     * Sets the sort order of the result set.
     * 
     * @param sortOn determines how the result set is ordered. Cannot be null
     * @param sortOrder DESCENDING or ASCENDING; cannot be null
     * @throws IllegalArgumentException - if the sorting options are not valid for this query
     */
    public void setSortingOptions(SortOn sortOn, SortOrder sortOrder) throws IllegalArgumentException;

    public Set<String> getMessageStructureConstraint();


    public String getFieldStructureName();
   
   
    public Set<String> getStructureSet();
    
    public Set<Integer> getMessageIdSet();
    
    public Map<CoreField, List<CoreFieldConstraint>> getCoreFieldConstraints();
    

    public Map<String, List<FieldConstraint>> getFieldConstraints();
   
	public Map<String, Set<IGenericStructure>> getMessageStructureMap();


    /**
     * Paired with hasDeviceDateRange, which tells whether a device date range was set.
     */
    public long getDeviceMinDate();

    public long getDeviceMaxDate();
    
    /**
     * Paired with hasReceiveDateRange.
     */
    public long getReceiveMinDate();

    public long getReceiveMaxDate();
    
    /**
     * Paired with hasTimeBucketRange.
     */
    public Time getMinBucketTime();
    
    public Time getMaxBucketTime();
    
    /**
     * Paired with hasLocationRange. Either end may be null, meaning no limit on that side.
     */
    public ILocation getMinLocation();
    
    public ILocation getMaxLocation();

    public boolean hasDeviceDateRange();
    
    public boolean hasReceiveDateRange();
    
    public boolean hasTimeBucketRange();

    public boolean hasLocationRange();

    public int getMaxMessageCount();

    public void setMaxMessageCount(int maxMessageCount);

    /**
     * Position of the first message returned, used together with the maximum message count.
     */
    public int getStartMessageCount();

    public void setStartMessageCount(int startMessageCount);
    
    /**
     * Returns a BitSet where bits corresponding to selected MOP ids are set to true.
     */
    public BitSet getMopIds();
    
    /**
     * Paired with hasReplayTime.
     */
    public long getReplayTime();
    
    public boolean hasReplayTime();
    
    /**
     * Reports the strictCoordinates flag given to addLocationRange.
     */
    public boolean isStrictCoordinates();
    
    /**
     * reset this query to all-inclusive query
     */
    public void clear();
    
    /**
     * Values use the DayOfWeek numbering from 0 to 6.
     */
    public List<Integer> getWeekDays();
    
    public SortOn getSortOn();
    
    public SortOrder getSortOrder();
    
   
}
