/*
 * Collects the filters for a message query (MOP ids, date ranges, replay time, week days, time
 * buckets, a location box, message ids, structure names, field constraints, sorting and paging)
 * and moves them across Android Parcels. The add methods validate their input, and most of them
 * throw ConflictingConstraintException when a constraint is repeated or clashes with another.
 * Structure names are checked against messageStructureMap, so addKnownMessageStructures must run
 * before addMessageStructureConstraint or the structure-based addFieldConstraint. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them. clear keeps the MOP ids
 * and the known structures, and extendedClear drops them as well.
 */
package gov.welvovel.dataservices.messagequery;

import android.os.Parcel;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.NoSuchStructureException;
import gov.welvovel.api.query.ComparisonType;
import gov.welvovel.api.query.ConflictingConstraintException;
import gov.welvovel.api.query.CoreField;
import gov.welvovel.api.query.IQueryConstraints;
import gov.welvovel.api.query.InvalidFieldTypeException;
import gov.welvovel.commons.utils.ParcelHelper;

import java.io.Serializable;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class QueryConstraints implements IQueryConstraints, IDataType {

	private static final Logger logger = Logger
			.getLogger(QueryConstraints.class);

	/**
	 * Field types allowed in a structure field constraint; addFieldConstraint compares each
	 * matching field's getFieldType() against this list.
	 */
	private static final List<Integer> legalFieldTypes = Arrays.asList(
			BOOLEAN, SHORT,
			INT, LONG,
			FLOAT, DOUBLE,
			STRING, DATE,
			BYTE_ARRAY);

	/**
	 * Key is the name from IRaptorDataStructure.getMessageType(); several structures can share one
	 * name, so field lookups search every structure in the set.
	 */
	private final Map<String, Set<IGenericStructure>> messageStructureMap = new HashMap<String, Set<IGenericStructure>>();

	/**
	 * One set bit per MOP id; setMOP and setMOPs replace the contents rather than add to them.
	 */
	protected BitSet mopIds = new BitSet();

	/**
	 * These flags, not the stored values, tell whether a constraint exists, because the date and
	 * time longs keep their default of 0 when unset.
	 */
	private boolean hasDeviceDateRange = false;
	private boolean hasReceiveDateRange = false;
	private boolean hasReplayTime = false;
	private boolean hasTimeBucketRange = false;
	private boolean hasLocationRange = false;
	private ILocation minLocation = null;
	private ILocation maxLocation = null;
	/**
	 * Only becomes true through the three-argument addLocationRange.
	 */
	private boolean strictCoordinates = false;

	/**
	 * Message ids from addMessageIds; as a set it keeps each id once however often it is added.
	 */
	private final Set<Integer> messageIdSet = new HashSet<Integer>();
	private final Set<String> structureSet;
	/**
	 * The single structure that every structure field constraint refers to; the first accepted
	 * constraint sets it and a later one naming another structure throws.
	 */
	private String fieldStructureName = null;
	/**
	 * Keyed by field name only; each list keeps the constraints in the order they were added.
	 */
	private final Map<String, List<FieldConstraint>> fieldConstraints;
	private final Map<CoreField, List<CoreFieldConstraint>> coreFieldConstraints;

	private SortOn sortOn;
	private SortOrder sortOrder;

	private int maxMessages = DEFAULT_MAX_MESSAGES;
	private int startMessage = 0;

	private long deviceMinDate;
	private long deviceMaxDate;
	private long receiveMinDate;
	private long receiveMaxDate;
	private long replayTime;
	/**
	 * Null means no day-of-week constraint; otherwise it holds day numbers from 0 to 6.
	 */
	private List<Integer> weekDays;

	private Time minBucketTime;
	private Time maxBucketTime;

	public QueryConstraints() {
		structureSet = new HashSet<String>();
		fieldConstraints = new HashMap<String, List<FieldConstraint>>();
		coreFieldConstraints = new HashMap<CoreField, List<CoreFieldConstraint>>();
		sortOn = null;
		sortOrder = null;
	}

	/**
	 * Rebuilds the state by reading values in the same sequence writeToParcel writes them; adding,
	 * removing or reordering a value on one side without the other shifts every later read.
	 */
	@SuppressWarnings("unchecked")
	public QueryConstraints(Parcel source) {

		ParcelHelper p = new ParcelHelper(source);

		this.structureSet = new HashSet<String>();
		this.fieldConstraints = new HashMap<String, List<FieldConstraint>>();
		this.coreFieldConstraints = new HashMap<CoreField, List<CoreFieldConstraint>>();

		this.mopIds = p.readBitSet();

		// not using getMessageStructureMap() because we want a
		// Map<String,List<IGeneric..>>
		Map<String, List<IGenericStructure>> tempMap = new HashMap<String, List<IGenericStructure>>();
		// The parcel holds lists, which are turned back into sets here, so duplicate structures
		// collapse again.
		p.readMap(tempMap, IGenericStructure.class.getClassLoader());
		for (Map.Entry<String, List<IGenericStructure>> entry : tempMap
				.entrySet()) {
			messageStructureMap.put(entry.getKey(), new HashSet<IGenericStructure>(entry.getValue()));
		}

		// Both bounds are read even when the flag is false, because the writer always writes them.
		hasDeviceDateRange = p.readBoolean();
		deviceMinDate = p.readLong();
		deviceMaxDate = p.readLong();

		hasReceiveDateRange = p.readBoolean();
		receiveMinDate = p.readLong();
		receiveMaxDate = p.readLong();

		hasReplayTime = p.readBoolean();
		replayTime = p.readLong();

		// writeList writes -1 for a null list: a null list stays null, an empty one stays empty.
		int weekDaysPosition = p.dataPosition();
		// Example: a null list was written as -1, which this read consumes, and weekDays stays
		// null; for [1, 3] the count 2 is not negative, so the position rewinds and readList reads
		// the count and both elements.
		if (p.readInt() >= 0) {
			p.setDataPosition(weekDaysPosition);
			weekDays = new ArrayList<Integer>();
			p.readList(weekDays, null);
		}

		hasTimeBucketRange = p.readBoolean();
		// The bucket times exist in the parcel only when the flag was true, which matches the
		// conditional write.
		if (hasTimeBucketRange) {
			minBucketTime = new Time(p.readLong());
			maxBucketTime = new Time(p.readLong());
		}

		hasLocationRange = p.readBoolean();
		// Both locations stay null until a location range is added, so they go through the
		// nullable form.
		minLocation = (ILocation) p.readNullableParcelable(ILocation.class.getClassLoader());
		maxLocation = (ILocation) p.readNullableParcelable(ILocation.class.getClassLoader());
		strictCoordinates = p.readBoolean();

		p.readSet(messageIdSet, null);
		p.readSet(structureSet, null);
		fieldStructureName = p.readNullableString();

		// The constraint maps are final, so the decoded entries are copied into the maps built
		// above.
		fieldConstraints.putAll(p.readHashMap(FieldConstraint.class.getClassLoader()));
		coreFieldConstraints.putAll(p.readHashMap(CoreFieldConstraint.class.getClassLoader()));

		Integer sortOnOrdinal = p.readNullableInteger();
		// The enum travels as its ordinal, so both sides must declare the SortOn and SortOrder
		// constants in the same order.
		sortOn = (sortOnOrdinal == null) ? null : SortOn.values()[sortOnOrdinal];

		Integer sortOrderOrdinal = p.readNullableInteger();
		sortOrder = (sortOrderOrdinal == null) ? null : SortOrder.values()[sortOrderOrdinal];

		maxMessages = p.readInt();
		startMessage = p.readInt();

	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {

		ParcelHelper p = new ParcelHelper(dest);

		// The write order here is the contract that the Parcel constructor reads back.
		p.writeBitSet(mopIds);

		// Sets are copied into lists for writeMap, and the Parcel constructor turns them back into
		// sets.
		Map<String, List<IGenericStructure>> tempMap = new HashMap<String, List<IGenericStructure>>(
				messageStructureMap.size());
		for (Map.Entry<String, Set<IGenericStructure>> entry : messageStructureMap.entrySet()) {
			tempMap.put(entry.getKey(), new ArrayList<IGenericStructure>(entry.getValue()));
		}
		p.writeMap(tempMap);

		p.writeBoolean(hasDeviceDateRange);
		p.writeLong(deviceMinDate);
		p.writeLong(deviceMaxDate);

		p.writeBoolean(hasReceiveDateRange);
		p.writeLong(receiveMinDate);
		p.writeLong(receiveMaxDate);

		p.writeBoolean(hasReplayTime);
		p.writeLong(replayTime);

		p.writeList(weekDays);

		p.writeBoolean(hasTimeBucketRange);
		// The bucket times are written only with the flag set, which matches the reader.
		if (hasTimeBucketRange) {
			p.writeLong(minBucketTime.getTime());
			p.writeLong(maxBucketTime.getTime());
		}

		p.writeBoolean(hasLocationRange);
		p.writeNullableParcelable(
				minLocation, flags);
		p.writeNullableParcelable(
				maxLocation, flags);
		p.writeBoolean(strictCoordinates);

		p.writeSet(messageIdSet);
		p.writeSet(structureSet);
		p.writeNullableString(fieldStructureName);

		p.writeMap(fieldConstraints);
		p.writeMap(coreFieldConstraints);

		// A missing sort option is written as a null integer rather than an ordinal.
		p.writeNullableInteger(sortOn != null ? sortOn.ordinal() : null);
		p.writeNullableInteger(sortOrder != null ? sortOrder.ordinal() : null);

		p.writeInt(maxMessages);
		p.writeInt(startMessage);

	}

	public void setMOP(IMapObjectProxy mop) {
		mopIds.clear();
		mopIds.set(mop.getId());
	}

	/**
	 * An empty set leaves no MOP id selected.
	 */
	public void setMOPs(Set<IMapObjectProxy> mops) {
		mopIds.clear();
		for (IMapObjectProxy mop : mops) {
			mopIds.set(mop.getId());
		}
	}

	/**
	 * Example: two structures whose message type is "A" end up as two entries in the set stored
	 * under "A"; adding the same structure again leaves the set unchanged.
	 */
	public void addKnownMessageStructures(Set<IRaptorDataStructure> messageStructures) {

		if (messageStructures == null)
			throw new IllegalArgumentException("messageStructures must be non-null");

		for (IRaptorDataStructure rds : messageStructures) {
			String structureName = rds.getMessageType();
			Set<IGenericStructure> structureList = messageStructureMap.get(structureName);
			if (structureList == null) {
				structureList = new HashSet<IGenericStructure>();
				messageStructureMap.put(structureName, structureList);
			}

			structureList.add(rds.getStructure());
		}

	}

	/**
	 * No conflict check applies here; a second call overwrites the earlier replay time.
	 */
	public void setReplayTime(long replayTime) {
		this.replayTime = replayTime;
		hasReplayTime = true;
	}

	public IQueryConstraints addMessageIds(Collection<Integer> ids) {

		if (ids == null)
			throw new IllegalArgumentException("ids must be non-null");

		messageIdSet.addAll(ids);

		return this;
	}

	public IQueryConstraints addMessageIds(Integer... ids) {
		messageIdSet.addAll(Arrays.asList(ids));
		return this;
	}

	/**
	 * Device and receive ranges exclude each other, and each can be set once; the bounds are
	 * stored exactly as given.
	 */
	public IQueryConstraints addDeviceDateRange(long minDate, long maxDate)
			throws ConflictingConstraintException {

		if (hasReceiveDateRange)
			throw new ConflictingConstraintException(
					"You can't specify both a Device and a Receive date range constraint.");

		if (hasDeviceDateRange)
			throw new ConflictingConstraintException(
					"You can't specify a Device date range constraint multiple times.");

		if (logger.isDebugEnabled())
			logger.debug("Add Device date range: min=" + minDate + ", max=" + maxDate);

		hasDeviceDateRange = true;
		deviceMinDate = minDate;
		deviceMaxDate = maxDate;

		return this;
	}

	/**
	 * Mirrors addDeviceDateRange, with the repeat check coming first.
	 */
	public IQueryConstraints addReceiveDateRange(long minDate, long maxDate)
			throws ConflictingConstraintException {

		if (hasReceiveDateRange)
			throw new ConflictingConstraintException(
					"You can't specify a Receive date range constraint multiple times.");

		if (hasDeviceDateRange)
			throw new ConflictingConstraintException(
					"You can't specify both a Receive and a Device date range constraint.");

		if (logger.isDebugEnabled())
			logger.debug("Add Receive date range: min=" + minDate + ", max="
					+ maxDate);

		hasReceiveDateRange = true;
		receiveMinDate = minDate;
		receiveMaxDate = maxDate;

		return this;
	}

	/**
	 * Example: {0, 6} is stored as [0, 6], while {7} throws IllegalArgumentException.
	 */
	public IQueryConstraints addDayOfWeekConstraint(int[] days) throws ConflictingConstraintException {

		if (weekDays != null)
			throw new ConflictingConstraintException("You can't specify two day of week constraints.");

		weekDays = new ArrayList<Integer>(days.length);
		for (int day : days) {
			if (day < 0 || day > 6)
				throw new IllegalArgumentException("Day numbers must be from 0 to 6");

			weekDays.add(day);
		}

		if (logger.isDebugEnabled())
			logger.debug("Add DOW: " + Arrays.toString(days));

		return this;
	}

	public IQueryConstraints addTimeBucketRange(Time minTime, Time maxTime)
			throws ConflictingConstraintException {

		// Only one time bucket range is allowed per set of constraints.
		if (hasTimeBucketRange)
			throw new ConflictingConstraintException(
					"You can't specify two time bucket constraints.");

		if (logger.isDebugEnabled())
			logger.debug("Add time bucket range: min=" + minTime + ", max="
					+ maxTime);

		hasTimeBucketRange = true;
		this.minBucketTime = minTime;
		this.maxBucketTime = maxTime;

		return this;
	}

	public IQueryConstraints addLocationRange(ILocation minLocation, ILocation maxLocation)
			throws ConflictingConstraintException {
		// A location range added this way is not strict.
		return addLocationRange(minLocation, maxLocation, false);
	}

	public IQueryConstraints addLocationRange(ILocation minLocation, ILocation maxLocation,
			boolean strictCoordinates) throws ConflictingConstraintException {

		if (minLocation == null)
			throw new IllegalArgumentException("minLocation must be non-null");

		if (maxLocation == null)
			throw new IllegalArgumentException("maxLocation must be non-null");

		if (hasLocationRange)
			throw new ConflictingConstraintException(
					"You can't specify two location range constraints.");

		if (logger.isDebugEnabled())
			logger.debug("Add Location range: min=" + minLocation + ", max=" + maxLocation + ", strict="
					+ strictCoordinates);

		// These asserts only run when the JVM has assertions enabled; otherwise coordinates
		// outside the ranges are stored unchecked.
		assert minLocation.getLatitude() >= -90 && minLocation.getLatitude() <= 90 : "minLoc.latitude is out of bounds";
		assert maxLocation.getLatitude() >= -90 && maxLocation.getLatitude() <= 90 : "maxLoc.latitude is out of bounds";
		assert minLocation.getLongitude() >= -180 && minLocation.getLongitude() <= 180 : "minLoc.longitude is out of bounds";
		assert maxLocation.getLongitude() >= -180 && maxLocation.getLongitude() <= 180 : "maxLoc.longitude is out of bounds";

		this.hasLocationRange = true;
		this.minLocation = minLocation;
		this.maxLocation = maxLocation;
		this.strictCoordinates = strictCoordinates;

		return this;
	}

	/**
	 * Names are checked and added one at a time, so with ("A", "X") where only "A" is known, "A"
	 * is already in structureSet when the exception for "X" is thrown.
	 */
	public IQueryConstraints addMessageStructureConstraint(String... messageStructures)
			throws NoSuchStructureException {

		for (String structureName : messageStructures) {

			if (!messageStructureMap.containsKey(structureName))
				throw new NoSuchStructureException("Unknown message structure: "
						+ structureName);

			if (logger.isDebugEnabled())
				logger.debug("Add Message Structure: " + structureName);

			structureSet.add(structureName);
		}

		return this;
	}

	public Set<String> getMessageStructureConstraint() {
		// A read-only view; getStructureSet returns the same set without that wrapper.
		return Collections.unmodifiableSet(this.structureSet);
	}

	/**
	 * Constraints on core fields skip every structure check; a null value is accepted only with
	 * ISNULL or ISNOTNULL, and the value must be Serializable.
	 */
	public IQueryConstraints addFieldConstraint(CoreField field, ComparisonType comparator,
			Object value) {

		if (field == null)
			throw new IllegalArgumentException("field must be non-null");

		if (comparator == null)
			throw new IllegalArgumentException("comparator must be non-null");

		if (value == null && !comparator.equals(ComparisonType.ISNULL)
				&& !comparator.equals(ComparisonType.ISNOTNULL))
			throw new IllegalArgumentException("value must be non-null");

		if (value != null && !(value instanceof Serializable))
			throw new IllegalArgumentException("value must be Serializable");

		CoreFieldConstraint fc = new CoreFieldConstraint(field, comparator, (Serializable) value);

		List<CoreFieldConstraint> constraintList = coreFieldConstraints.get(field);
		if (constraintList == null) {
			constraintList = new ArrayList<CoreFieldConstraint>();
			coreFieldConstraints.put(field, constraintList);
		}

		constraintList.add(fc);

		return this;
	}

	/**
	 * The checks run in order: arguments, structure exists, field exists in at least one
	 * structure, no clash with an earlier structure, then field type.
	 */
	public IQueryConstraints addFieldConstraint(String structureName, String fieldName,
			ComparisonType comparator, Object value) throws gov.welvovel.api.query.NoSuchFieldException,
			NoSuchStructureException, ConflictingConstraintException {

		if (structureName == null)
			throw new IllegalArgumentException("structure name must be non-null");

		if (fieldName == null)
			throw new IllegalArgumentException("field name must be non-null");

		if (comparator == null)
			throw new IllegalArgumentException("comparator must be non-null");

		if (value == null && !comparator.equals(ComparisonType.ISNULL)
				&& !comparator.equals(ComparisonType.ISNOTNULL))
			throw new IllegalArgumentException("value must be non-null");

		if (value != null && !(value instanceof Serializable))
			throw new IllegalArgumentException("value must be Serializable");

		// Check if structure name exist
		Set<IGenericStructure> structureList = messageStructureMap.get(structureName);

		if (structureList == null)
			throw new NoSuchStructureException("Unknown message structure: "
					+ structureName);

		// Collect the fields with that name; at least one structure must have
		// it. These are later checked against legalFieldTypes
		List<IDataField> matchingFields = new ArrayList<IDataField>();

		// Example: if "A" maps to two structures and only one has the field, matchingFields holds
		// one field and the constraint is accepted.
		for (IGenericStructure structure : structureList) {
			IDataField field = structure.getField(fieldName);
			if (field != null) {
				matchingFields.add(field);
			}
		}

		if (matchingFields.isEmpty()) {
			throw new gov.welvovel.api.query.NoSuchFieldException("Structure '" + structureName
					+ "' has no field named '" + fieldName + "'");
		}

		if (fieldStructureName != null && !structureName.equals(fieldStructureName))
			throw new ConflictingConstraintException("Field constraints specified on two different structures: '"
					+ fieldStructureName + "' and '" + structureName + "'");

		// We know that previously added structures exists, so it's ok to reset
		// this one
		fieldStructureName = structureName;

		// Ensure that type is valid for the field
		for (IDataField field : matchingFields) {
			// Every structure that has the field must give it a legal type, not just one of them.
			if (!legalFieldTypes.contains(field.getFieldType())) {
				throw new InvalidFieldTypeException("Unsupported type for field '" + fieldName
						+ "'");
			}
		}

		FieldConstraint fc = new FieldConstraint(fieldName, comparator, (Serializable) value);

		// Keyed by field name alone, which works because all structure field constraints refer to
		// fieldStructureName.
		List<FieldConstraint> constraintList = fieldConstraints.get(fieldName);
		if (constraintList == null) {
			constraintList = new ArrayList<FieldConstraint>();
			fieldConstraints.put(fieldName, constraintList);
		}

		constraintList.add(fc);

		return this;
	}

	/**
	 * Passing both as null removes the sorting; passing exactly one null throws.
	 */
	public void setSortingOptions(SortOn sortOn, SortOrder sortOrder) throws IllegalArgumentException {

		if ((sortOn == null && sortOrder != null) || (sortOn != null && sortOrder == null))
			throw new IllegalArgumentException(
					"sortOn and sortOrder must both be null or both have values");

		this.sortOn = sortOn;
		this.sortOrder = sortOrder;

	}

	public void clear() {
		// Delegates to internalClear, so the MOP ids and the known message structures remain.
		internalClear();
	}

	/*
	 * Clears only the subset of the state that is visible in the api.
	 * @See extendedClear
	 */
	private void internalClear() {

		hasDeviceDateRange = false;
		hasReceiveDateRange = false;
		weekDays = null;
		hasTimeBucketRange = false;
		hasLocationRange = false;
		minLocation = null;
		maxLocation = null;

		messageIdSet.clear();
		structureSet.clear();
		fieldStructureName = null;

		coreFieldConstraints.clear();
		fieldConstraints.clear();

		// Paging goes back to the start and to the default page size.
		startMessage = 0;
		maxMessages = DEFAULT_MAX_MESSAGES;
	}

	/*
	 * Also resets the MOP ids and the known message structures.
	 */
	protected void extendedClear() {
		// Drops the MOP ids and the registered structures, then resets the rest through
		// internalClear.
		mopIds.clear();
		messageStructureMap.clear();
		internalClear();
	}

	/**
	 * Stored as given, with no range check.
	 */
	public void setMaxMessageCount(int maxMessages) {
		this.maxMessages = maxMessages;
	}

	public int getMaxMessageCount() {
		return maxMessages;
	}

	public void setStartMessageCount(int startMessage) {
		this.startMessage = startMessage;
	}

	public int getStartMessageCount() {
		return startMessage;
	}

	public boolean hasDeviceDateRange() {
		return hasDeviceDateRange;
	}

	public long getDeviceMinDate() {
		return deviceMinDate;
	}

	public long getDeviceMaxDate() {
		return deviceMaxDate;
	}

	public boolean hasReceiveDateRange() {
		return hasReceiveDateRange;
	}

	public long getReceiveMinDate() {
		return receiveMinDate;
	}

	public long getReceiveMaxDate() {
		return receiveMaxDate;
	}

	public boolean hasReplayTime() {
		return hasReplayTime;
	}

	public long getReplayTime() {
		return replayTime;
	}

	/**
	 * Returns null when no day-of-week constraint was added.
	 */
	public List<Integer> getWeekDays() {
		return weekDays;
	}

	public boolean hasTimeBucketRange() {
		return hasTimeBucketRange;
	}

	public Time getMinBucketTime() {
		return minBucketTime;
	}

	public Time getMaxBucketTime() {
		return maxBucketTime;
	}

	public boolean hasLocationRange() {
		return hasLocationRange;
	}

	public ILocation getMinLocation() {
		return minLocation;
	}

	public ILocation getMaxLocation() {
		return maxLocation;
	}

	public boolean isStrictCoordinates() {
		return strictCoordinates;
	}

	/**
	 * These getters return the live collections, so changes made by a caller alter this object's
	 * constraints directly.
	 */
	public Set<Integer> getMessageIdSet() {
		return messageIdSet;
	}

	public Set<String> getStructureSet() {
		return structureSet;
	}

	public String getFieldStructureName() {
		return fieldStructureName;
	}

	public Map<String, List<FieldConstraint>> getFieldConstraints() {
		return fieldConstraints;
	}

	public Map<CoreField, List<CoreFieldConstraint>> getCoreFieldConstraints() {
		return coreFieldConstraints;
	}

	public SortOn getSortOn() {
		return sortOn;
	}

	public SortOrder getSortOrder() {
		return sortOrder;
	}

	/**
	 * The live BitSet; changing it changes the MOP ids that are later written to a parcel.
	 */
	public BitSet getMopIds() {
		return mopIds;
	}

	public Map<String, Set<IGenericStructure>> getMessageStructureMap() {
		return messageStructureMap;
	}

}
