/*
 * Holds one map-object data message: position, orientation, speed, timing, source details and
 * track-style choices. It is stored as a JPA entity and passed between processes as an Android
 * Parcel. The parcel constructor must read fields in exactly the order writeToParcel writes them,
 * and the has* flags written early decide which numeric values follow. Priority and track-style
 * setters report each change to managers reached through the inherited serviceManager. Location
 * setters drop the cached ILocation so getLocation rebuilds it on the next call.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.commons.file.FilePath;
import gov.welvovel.commons.utils.ParcelHelper;
import gov.welvovel.platform.utils.DatabaseUtils;
import gov.welvovel.platform.utils.UnitsOfMeasureUtils;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

/**
 * JPA uses the discriminator value "D" to tell stored rows of this subtype apart from other
 * ARaptorStructuredMessage subtypes.
 */
@Entity
@DiscriminatorValue("D")
public class RaptorDataMessage extends ARaptorStructuredMessage implements IPrePersistRaptorDataMessage {
	
	private static final Logger logger = Logger.getLogger(RaptorDataMessage.class);
	
	/**
	 * Android finds a Parcelable's public static CREATOR field by name when it rebuilds instances,
	 * so this field must keep its name and modifiers.
	 */
	public static final RdmCreator CREATOR = new RdmCreator();
	
	public static class RdmCreator extends ACreator<RaptorDataMessage> {

		@Override
		public RaptorDataMessage createFromParcel(Parcel source) {
			// Any exception while unparceling is logged and null is returned in place of a
			// message, so callers of createFromParcel must handle a null result.
			RaptorDataMessage message;
			try {
				message = new RaptorDataMessage(source, serviceManager);
			} catch (Exception e) {
				logger.error("Failed to unparcel RDM", e);
				message = null;
			}
			return message;
		}

		@Override
		public RaptorDataMessage[] newArray(int size) {
			return new RaptorDataMessage[size];
		}

		/**
		 * This constructor takes no service manager, so the creator's one is attached afterwards;
		 * manager-backed methods such as setPriority and setTrackStyleDefinition reach their
		 * managers through it.
		 */
		public IPrePersistRaptorDataMessage createNew(IGenericStructure structure, String family, String type, String unitID) {
			RaptorDataMessage rdm = new RaptorDataMessage(structure, family, type, unitID);
			rdm.setServiceManager(serviceManager);
			return rdm;
		}
		
	}
	
	// transient
	@Transient 
	private ILocation location;
	/**
	 * A new message counts as moving and renderable until told otherwise.
	 */
	private boolean hasMotion = true;
	private boolean isRenderable = true;
	private String eventName = null;
	private Long motionDuration = null;
	private Integer trackStyleId = null;
	private Integer overrideTrackStyleId = null;
	private int priority = DEFAULT_PRIORITY;
	@Transient
	private String sourceDeviceType = null;
	@Transient
	private String sourceFamilyType = null;
	@Transient
	private String sourceDeviceId = null;
	@Transient
	private boolean localMessage = true;
	@Transient
	private boolean discarded = false;
	@Transient
	private boolean persistable;

	
	/**
	 * The fields from here down are persisted. Each has* flag says whether its matching value is
	 * meaningful; unset values stay at 0.
	 */
	private long receiveTime;
	@Temporal(TemporalType.TIMESTAMP)
	private Date relevantTime;
	private CommServiceType sourceType;
	private String sourceName;
	private boolean hasLocation;
	private boolean isManualLocation;
	private boolean hasElevation;
	private boolean hasHeading;
	private boolean has3dOrientation;
	private boolean hasSpeed;
	private boolean hasTime;
	private double latitude;
	private double longitude;
	private double elevation;
	private double heading;
	private double pitch;
	private double roll;
	private double speed;
	private long time;
	private String associatedFilePath;
	/**
	 * groupKey is limited to a 32-character column.
	 */
	@Column(length=32)
	private String groupKey;
	
	/**
	 * Cache of the reflective field list that copy uses. It is shared by all instances and filled
	 * on the first copy call.
	 */
	private static List<Field> mappedFields = null;
	
	/**
	 * JPA needs a no-argument constructor. Receive time and relevant time both start at the
	 * current clock reading.
	 */
	public RaptorDataMessage() {
		super();
		
		this.persistable = true;
		this.receiveTime = System.currentTimeMillis();
		this.relevantTime = new Date(this.receiveTime);
	}
	
	/**
	 * The superclass reads its part of the parcel first. Every read below must match writeToParcel
	 * in order and in the conditions used, or later fields will be read from the wrong bytes.
	 */
	public RaptorDataMessage(Parcel source, IServiceManager serviceManager) {
		super(source, serviceManager);
		ParcelHelper parcelHelper = new ParcelHelper(source);
		
		sourceType = (CommServiceType) parcelHelper.readNullableParcelable(CommServiceType.class.getClassLoader());
		sourceName = parcelHelper.readString();
		
		isRenderable = parcelHelper.readBoolean();
		persistable = parcelHelper.readBoolean();
		
		localMessage = parcelHelper.readBoolean();
		discarded = parcelHelper.readBoolean();
		
		hasLocation = parcelHelper.readBoolean();
		isManualLocation = parcelHelper.readBoolean();
		hasElevation = parcelHelper.readBoolean();
		hasHeading = parcelHelper.readBoolean();
		has3dOrientation = parcelHelper.readBoolean();
		hasSpeed = parcelHelper.readBoolean();
		hasTime = parcelHelper.readBoolean();
		hasMotion = parcelHelper.readBoolean();		
		
		// Elevation is only present inside a location. With hasLocation true and hasElevation
		// false, only two doubles are read and elevation stays 0.
		if (hasLocation) {
			latitude = parcelHelper.readDouble();
			longitude = parcelHelper.readDouble();
			if (hasElevation) {
				elevation = parcelHelper.readDouble();
			}
		}
		
		// Pitch and roll are present only when both hasHeading and has3dOrientation are true. A 3D
		// flag without a heading reads nothing.
		if (hasHeading) {
			heading = parcelHelper.readDouble();
			if (has3dOrientation) {
				pitch = parcelHelper.readDouble();
				roll = parcelHelper.readDouble();
			}
		}
		if (hasSpeed) {
			speed = parcelHelper.readDouble();
		}
		
		// receiveTime and relevantTime are always present. time is present only when hasTime is
		// set.
		receiveTime = parcelHelper.readLong();
		if (hasTime) {
			time = parcelHelper.readLong();
		}
		relevantTime = new Date(parcelHelper.readLong());
		associatedFilePath =  parcelHelper.readString();
		eventName =  parcelHelper.readString();
		groupKey = parcelHelper.readString();
		// The nullable readers keep null apart from a real value, so an unset duration or style id
		// comes back as null rather than 0.
		motionDuration = parcelHelper.readNullableLong();
		
		trackStyleId = parcelHelper.readNullableInteger();
		overrideTrackStyleId = parcelHelper.readNullableInteger();
		priority = parcelHelper.readInt();
		
		sourceDeviceType = parcelHelper.readString();
		sourceFamilyType = parcelHelper.readString();
		sourceDeviceId = parcelHelper.readString();
		
		// The guard avoids building the trace string when trace logging is off.
		if (logger.isTraceEnabled()) {
			logger.trace("Finished unparceling RDM: " + getUUID());
		}
	}

	/**
	 * Constructs a RDM out of a RDS attached to the given map object proxy.
	 * 
	 * @param rds
	 * @param mop
	 */
	public RaptorDataMessage(IGenericStructure rds, IMapObjectProxy mop) {
		// relevantTime takes the first clock reading. resetReceiveTime then reads the clock again,
		// so receiveTime can be a little later than relevantTime.
		super(rds, mop);
		this.receiveTime = System.currentTimeMillis();
		this.relevantTime = new Date(this.receiveTime);
		this.persistable = true;
		this.resetReceiveTime();
	}

	/**
	 * Constructs a RDM out of a RDS for the given map object family, type and ID.
	 * 
	 * @param rds
	 * @param mapObjectFamily
	 * @param mapObjectType
	 * @param mapObjectID
	 */
	public RaptorDataMessage(IGenericStructure rds, String mapObjectFamily,
			String mapObjectType, String mapObjectID) {
		super(rds, mapObjectFamily, mapObjectType, mapObjectID);
		this.receiveTime = System.currentTimeMillis();
		this.relevantTime = new Date(this.receiveTime);
		this.persistable = true;
		this.resetReceiveTime();
	}
	
	@Override
	public int describeContents() {
		// Returning 0 tells Android that the parcel holds no special objects such as file
		// descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Any Throwable is logged and not rethrown, so the caller gets no error and the parcel may
		// hold only part of the fields.
		try {
			if (logger.isTraceEnabled()) {
				logger.trace("Parcel RDM: " + getUUID());
			}
			// The superclass writes first, matching the superclass read at the start of the parcel
			// constructor.
			super.writeToParcel(parcel, flags);
			
			ParcelHelper parcelHelper = new ParcelHelper(parcel);
			
			// This order must match the parcel constructor field for field. The gated doubles and
			// longs below use the same flag nesting as the reads.
			parcelHelper.writeNullableParcelable(sourceType, flags);
			parcelHelper.writeString(sourceName);
						
			parcelHelper.writeBoolean(isRenderable);
			parcelHelper.writeBoolean(persistable);
			parcelHelper.writeBoolean(localMessage);
			parcelHelper.writeBoolean(discarded);
			
			parcelHelper.writeBoolean(hasLocation);
			parcelHelper.writeBoolean(isManualLocation);
			parcelHelper.writeBoolean(hasElevation);
			parcelHelper.writeBoolean(hasHeading);
			parcelHelper.writeBoolean(has3dOrientation);
			parcelHelper.writeBoolean(hasSpeed);
			parcelHelper.writeBoolean(hasTime);
			parcelHelper.writeBoolean(hasMotion);
			
			if (hasLocation) {
				parcelHelper.writeDouble(latitude);
				parcelHelper.writeDouble(longitude);
				if (hasElevation) {
					parcelHelper.writeDouble(elevation);
				}
			}
			if (hasHeading) {
				parcelHelper.writeDouble(heading);
				if (has3dOrientation) {
					parcelHelper.writeDouble(pitch);
					parcelHelper.writeDouble(roll);
				}
			}
			if (hasSpeed) {
				parcelHelper.writeDouble(speed);
			}
			parcelHelper.writeLong(receiveTime);
			if (hasTime) {
				parcelHelper.writeLong(time);
			}

			// relevantTime must be non-null here. Every constructor and every setter in this class
			// assigns it a new Date.
			parcelHelper.writeLong(relevantTime.getTime());
			
			parcelHelper.writeString(associatedFilePath);
			parcelHelper.writeString(eventName);
			parcelHelper.writeString(groupKey);
			
			parcelHelper.writeNullableLong(motionDuration);
			parcelHelper.writeNullableInteger(trackStyleId);
			parcelHelper.writeNullableInteger(overrideTrackStyleId);
			parcelHelper.writeInt(priority);
			
			parcelHelper.writeString(sourceDeviceType);
			parcelHelper.writeString(sourceFamilyType);
			parcelHelper.writeString(sourceDeviceId);
		} catch (Throwable t) {
			logger.error("Failed to parcel an RDM", t);
		}
	}
	
	/**
	 * null is rejected, so once a path is set this setter cannot clear it. The path is kept as its
	 * string form.
	 */
	public void setAssociatedFilePath(FilePath filePath) {
		if (filePath == null) {
			throw new IllegalArgumentException("Parameter 'filePath' must not be null");
		}
		this.associatedFilePath = filePath.toString();
	}
	
	/**
	 * A new FilePath is built from the stored string on every call; null is returned when no path
	 * was set.
	 */
	public FilePath getAssociatedFilePath() {
		FilePath path = null;
		if (associatedFilePath != null) {
			path = new FilePath(associatedFilePath);
		}
		return path;
	}
	
	public void setLocalMessage(boolean localMessage) {
		this.localMessage = localMessage;
	}
	
	public boolean isLocalMessage() {
		return this.localMessage;
	}
	
	@Override
	public String getSourceDeviceType() {
		return sourceDeviceType;
	}

	@Override
	public String getSourceFamilyType() {
		return sourceFamilyType;
	}
	
	@Override
	public String getSourceDeviceId() {
		return sourceDeviceId;
	}
	
	@Override
	public void setSourceFamilyType(String sourceFamilyType) {
		this.sourceFamilyType = sourceFamilyType;
	}
	
	@Override
	public void setSourceDeviceType(String sourceDeviceType) {
		this.sourceDeviceType = sourceDeviceType;
	}
	
	@Override
	public void setSourceDeviceId(String sourceDeviceId) {
		this.sourceDeviceId = sourceDeviceId;
	}

	@Override
	public int getPriority() {
		return this.priority;
	}
	
	@Override
	public void restoreDefaultPriority() {
		setPriority(DEFAULT_PRIORITY);
	}
	
	/**
	 * Only persistable messages may change priority. A 0-to-0 change returns early without a call.
	 * A persisted message, one whose getId is not -1, has its manager told the old and new values;
	 * for example, 0 to 5 on id 42 calls assignPriorityToRDM(0, 5, 42). A 5-to-5 change still
	 * makes the call.
	 */
	@Override
	public void setPriority(int priority) {
		if (!persistable) {
			throw new IllegalStateException("Non-persisted RDM instances cannot be explicitly assigned a priority");
		}
		
		if (priority == 0 && this.priority == 0) {
			return;  //Common case 0-0, nothing to update
		}
		
		int oldPriority = this.priority;
		this.priority = priority;
		
		if (this.getId() != -1) {
			//this rdm is already persisted, assign the priority to the manager
			this.serviceManager.getTerraRaptorMessageManager().assignPriorityToRDM(oldPriority, priority, this.getId());
		}
	}
	
	/**
	 * Sets the field directly, with no persistable check and no manager notification.
	 */
	public void internalSetPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * A null definition is rejected, and non-persistable messages are refused. The new id is
	 * stored before the assignment manager is told.
	 */
	@Override
	public void setTrackStyleDefinition(ITrackStyleDefinition tsd) {
		if (tsd == null) {
			throw new IllegalArgumentException("Parameter 'tsd' must not be null");
		}
		if (!persistable) {
			throw new IllegalStateException("Non-persisted RDM instances cannot be explicitly assigned a track style definition");
		}
		
		// -1 is passed as the old id when no style was assigned. The override setter passes null
		// in that case.
		Integer oldTsdId = (this.trackStyleId != null) ? this.trackStyleId.intValue() : -1;
		
		this.trackStyleId = tsd.getId();
		
		//Register the assignment with the smart track manager
		serviceManager.getSmartTrackAssignmentManager().assignTSDtoRDM(oldTsdId, tsd, this);
	}

	/**
	 * With no stored id, null is handed to Remote.getInstance and no lookup is made.
	 */
	@Override
	public ITrackStyleDefinition.Remote getTrackStyleDefinition() {
		return ITrackStyleDefinition.Remote.getInstance(trackStyleId == null ?
				null : serviceManager.getSmartTrackAssignmentManager().getTrackStyleDefinitionById(trackStyleId.intValue()));
	}
	
	@Override
	public Integer getTrackStyleDefinitionId() {
		return trackStyleId;
	}

	/**
	 * True if either the regular or the override style id is set.
	 */
	@Override
	public boolean hasTrackStyleDefinition() {
		return trackStyleId != null || overrideTrackStyleId != null;
	}

	/**
	 * The old id may be null here. Unlike the setter, there is no persistable check, and a null
	 * definition signals the removal.
	 */
	@Override
	public void resetTrackStyleDefinition() {
		Integer oldTsdId = trackStyleId;
		trackStyleId = null;
		serviceManager.getSmartTrackAssignmentManager().assignTSDtoRDM(oldTsdId, null, this);
	}

	@Override
	public ITrackStyleDefinition.Remote getOverrideTrackStyleDefinition() {
		return ITrackStyleDefinition.Remote.getInstance(overrideTrackStyleId == null ? 
				null : serviceManager.getSmartTrackAssignmentManager().getTrackStyleDefinitionById(overrideTrackStyleId.intValue()));
	}
	
	@Override
	public Integer getOverrideTrackStyleDefinitionId() {
		return overrideTrackStyleId;
	}
	
	@Override
	public void resetOverrideTrackStyleDefinition() {
		Integer oldTsdId = overrideTrackStyleId;
		overrideTrackStyleId = null;
		serviceManager.getSmartTrackAssignmentManager().assignOverrideTSDtoRDM(oldTsdId, null, this);
	}

	/**
	 * Mirrors setTrackStyleDefinition for the override slot, but reports through
	 * assignOverrideTSDtoRDM.
	 */
	@Override
	public void setOverrideTrackStyleDefinition(ITrackStyleDefinition tsd) {
		if (tsd == null) {
			throw new IllegalArgumentException("Parameter 'tsd' must not be null");
		}
		if (!persistable) {
			throw new IllegalStateException("Non-persisted RDM instances cannot be explicitly assigned a track style definition");
		}
		
		Integer oldTSDId = overrideTrackStyleId;		
		this.overrideTrackStyleId = tsd.getId();
		
		serviceManager.getSmartTrackAssignmentManager().assignOverrideTSDtoRDM(oldTSDId, tsd, this);
	}

	@Override
	public void setRenderable(boolean flag) {
		this.isRenderable = flag;
	}
	
	@Override
	public void resetReceiveTime() {
		this.receiveTime = System.currentTimeMillis();		
	}
	
	/**
	 * Clears position and elevation together and drops the cached location. Orientation, speed and
	 * isManualLocation are not touched.
	 */
	@Override
	public void resetLocation() {
		latitude = 0d;
		longitude = 0d;
		elevation = 0d;
		hasLocation = false;
		hasElevation = false;
		location = null;
	}
	
	@Override
	public void setSourceType(CommServiceType sourceType) {
		this.sourceType = sourceType;
	}

	@Override
	public CommServiceType getSourceType() {
		return sourceType;
	}
	
	@Override
	public boolean hasSourceName() {
		return sourceName != null;
	}
	
	@Override
	public String getSourceName() {
		return sourceName;
	}
	
	/**
	 * Also accepts the legacy "type/name" form, from which the source type is split off.
	 */
	@Override
	public void setSourceName(String sourceName) {
		if (sourceName == null) {
			throw new IllegalArgumentException("sourceName must not be null");
		}
		
		String[] parts = sourceName.split("/");
		if (parts.length == 2) {
			try {
				this.sourceType = CommServiceType.valueOf(parts[0]);
				this.sourceName = parts[1];
				logger.info("Support for source type concatenated with source name via '/' has been deprecated.  Please set source type via setSourceType()");
			} catch (IllegalArgumentException e) {
				//user set a source name that just happened to have a / in it, so just store the entire name
				this.sourceName = sourceName;				
			}
		} else {
			//no source type prefix, so just store the entire name
			this.sourceName = sourceName;
		}
	}
	
	@Override
	public ILocation getLocation() {
		// The cache is rebuilt only after a location setter or resetLocation has nulled it.
		// Elevation is included only when hasElevation is set.
		if (location == null)  {
			location = hasElevation ? 
					new RaptorLocation(latitude, longitude, elevation)
					: new RaptorLocation(latitude, longitude);
		}
		return location;
	}
	
	@Override
	public void setLocation(double latitude, double longitude) {
		// The bounds are inclusive, so ±90 and ±180 are accepted. NaN passes, because comparisons
		// with NaN are false.
		if (latitude < -90 || latitude > 90) {
			throw new IllegalArgumentException("Latitude must be in the range -90.0 to +90.0");
		}
		if (longitude < -180 || longitude > 180) {
			throw new IllegalArgumentException("Longitude must be in the range -180.0 to +180.0");
		}
		this.latitude = latitude;
		this.longitude = longitude;
		this.hasLocation = true;
		// The two-value form clears hasElevation. Any older elevation value stays in the field but
		// is no longer parceled or used by getLocation.
		this.hasElevation = false;
		location = null;
	}
	
	@Override
	public void setLocation(double latitude, double longitude, double elevation) {
		if (latitude < -90 || latitude > 90) {
			throw new IllegalArgumentException("Latitude must be in the range -90.0 to +90.0");
		}
		if (longitude < -180 || longitude > 180) {
			throw new IllegalArgumentException("Longitude must be in the range -180.0 to +180.0");
		}
		this.latitude = latitude;
		this.longitude = longitude;
		this.elevation = elevation;
		this.hasLocation = true;
		this.hasElevation = true;
		this.location = null;
	}
	
	@Override
	public void setLocationWithElevationInFeet(double latitude, double longitude, double elevationInFeet) {
		// Feet are converted before storage, so the elevation field is always in meters.
		setLocation(latitude, longitude, UnitsOfMeasureUtils.convertFeetToMeters(elevationInFeet));
	}

	@Override
	public void setManuallyGeneratedLocation(boolean manualLocation) {
		this.isManualLocation = manualLocation;
	}

	@Override
	public void setOrientation(double heading) {
		this.heading = heading;
		this.hasHeading = true;
	}

	@Override
	public void setOrientation(double heading, double pitch, double roll) {
		this.heading = heading;
		this.pitch = pitch;
		this.roll = roll;
		this.hasHeading = true;
		this.has3dOrientation = true;
	}

	@Override
	public void setSpeed(double speed) {
		this.speed = speed;
		this.hasSpeed = true;
	}
	
	@Override
	public void setSpeedInMPH(double speedInMPH) {
		// Both unit setters convert to kilometer-based distance before calling setSpeed, so the
		// stored speed uses kilometers whatever the input unit.
		setSpeed(UnitsOfMeasureUtils.convetMilesToKilometers(speedInMPH));
	}

	@Override
	public void setSpeedInKnots(double knots) {
		setSpeed(UnitsOfMeasureUtils.convertNauticalMilesToKilometers(knots));
	}
	
	@Override
	public void setTime(long time) {
		this.time = time;
		this.relevantTime = new Date(this.time);
		this.hasTime = true;
	}
	
	@Override
	public double getLatitude() {
		return latitude;
	}
	
	@Override
	public double getLongitude() {
		return longitude;
	}
	
	@Override
	public double getElevation() {
		return elevation;
	}
	
	@Override
	public double getPitch() {
		return pitch;
	}
	
	@Override
	public double getHeading() {
		return heading;
	}
	
	@Override
	public double getRoll() {
		return roll;
	}
	
	@Override
	public double getSpeed() {
		return speed;
	}
	
	@Override
	public long getTime() {
		return time;
	}
	
	@Override
	public long getReceiveTime() {
		return receiveTime;
	}
	
	/**
	 * relevantTime follows the receive time only while no explicit time is set. Example: with
	 * hasTime false, setReceiveTime(1000) gives relevantTime 1000. After setTime(500),
	 * setReceiveTime(2000) leaves relevantTime at 500.
	 */
	public void setReceiveTime(long t) {
		receiveTime = t;
		if (!hasTime) {
			relevantTime = new Date(t);
		}
	
	}
	
	@Override
	public boolean hasMotion() {
		return hasMotion;
	}
	
	@Override
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
	
	@Override
	public void setMotionDuration(long cumulativeMillis) {
		if (cumulativeMillis < 0) {
			throw new IllegalArgumentException("Parameter 'cumulativeMillis' must not be less than zero");
		}
		this.motionDuration = cumulativeMillis;
	}

	@Override
	public String getEventName() {
		return eventName;
	}
	
	@Override
	public Long getMotionDuration() {
		return motionDuration;
	}
	
	@Override
	public void setHasMotion(boolean hasMotion) {
		this.hasMotion = hasMotion;
	}
	
	@Override
	public boolean hasLocation() {
		return hasLocation;
	}
	
	@Override
	public boolean isManuallyGeneratedLocation() {
		return isManualLocation;
	}
	
	@Override
	public boolean isRenderable() {
		return isRenderable;
	}
	
	@Override
	public boolean hasElevation() {
		return hasElevation;
	}
	
	@Override
	public boolean hasHeading() {
		return hasHeading;
	}
	
	@Override
	public boolean has3dOrientation() {
		return has3dOrientation;
	}
	
	@Override
	public boolean hasSpeed() {
		return hasSpeed;
	}

	@Override
	public boolean hasTime() {
		return hasTime;
	}
	
	/**
	 * The flag controls whether setPriority and both track-style setters accept calls.
	 */
	@Override
	public void setPersistable(boolean val) {
		this.persistable = val;
	}
	
	@Override
	public boolean isPersistable() {
		return this.persistable;
	}

	@Override
	public boolean isDiscarded() {
		return this.discarded;
	}

	@Override
	public void setDiscarded(boolean discarded) {
		this.discarded = discarded;
	}
	
	/**
	 * Returns milliseconds; relevantTime is never null, as shown at writeToParcel.
	 */
	@Override
	public long getRelevantTime() {
		return relevantTime.getTime();
	}

	/**
	 * Lists the core values and some flags. hasElevation, has3dOrientation, priority, the style
	 * ids and the source device fields are not included.
	 */
	@Override
	protected String coreFieldsToString() {
		StringBuilder s = new StringBuilder();
		s.append("sourceName=").append(sourceName)
			.append(", sourceType=").append(sourceType)
			.append(", latitude=").append(latitude)
			.append(", longitude=").append(longitude)
			.append(", elevation=").append(elevation)
			.append(", heading=").append(heading)
			.append(", speed=").append(speed)
			.append(", motionDuration=").append(motionDuration)
			.append(", pitch=").append(pitch)
			.append(", roll=").append(roll)
			.append(", time=").append(time)
			.append(", recieveTime=").append(receiveTime)
			.append(", isManualLocation=").append(isManualLocation)
			.append(", hasLocation=").append(hasLocation)
			.append(", hasHeading=").append(hasHeading)
			.append(", hasSpeed=").append(hasSpeed)
			.append(", hasTime=").append(hasTime)
			.append(", hasMotion=").append(hasMotion)
			.append(", groupKey=").append(groupKey)
			.append(", eventName=").append(eventName);
		
		return s.toString();
	}
	
	public String getGroupKey(){
		return groupKey;
	}
	
	public void setGroupKey(String groupKey){
		this.groupKey=groupKey;
	}

	
	/**
	 * The argument is the target: superclass state is copied first, then every mapped field is
	 * read from this message and written into copy, overwriting what it held.
	 */
	public void copy(RaptorDataMessage copy)
	{
		super.copy(copy);
		
		// Filled once and then reused by all instances.
		if(mappedFields == null)
		{
			mappedFields = DatabaseUtils.getMappedFields(RaptorDataMessage.class, false);
		}

		
		for (Field f : mappedFields)
		{
			try 
			{
				f.set(copy, f.get(this));
			} 
			catch (IllegalAccessException e) 
			{
				// An inaccessible field is logged and skipped, and the loop goes on with the
				// remaining fields.
				logger.error("Error: ", e);
			}
		}
	}
}
