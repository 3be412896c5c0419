package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.commons.file.FilePath;
import gov.welvovel.dataservices.persist.RaptorDataMessage;

/**
 * A RAPTOR message is a standardized way of communicating data through
 * the RAPTOR system.
 * 
 */
public interface IRaptorDataMessage extends IRaptorStructuredMessage, Parcelable 
{
    public static final Parcelable.Creator<IRaptorDataMessage> CREATOR = new ACreator<IRaptorDataMessage>(){

        @Override
        public IRaptorDataMessage createFromParcel(Parcel source)
        {
            // This delegates to RaptorDataMessage.CREATOR, so the interface and the concrete class
            // share one parcel format.
            return RaptorDataMessage.CREATOR.createFromParcel(source);
        }

        @Override
        public IRaptorDataMessage[] newArray(int size)
        {
            return new IRaptorDataMessage[size];
        }
    };
	
    /**
     * restoreDefaultPriority sets the priority back to this value, 0.
     */
    public static final int DEFAULT_PRIORITY = 0;
	
	/**
	 * The time of the message represents the creation time of the data
	 * @return the creation time of the data
	 */
	public long getTime();
	
	/**
	 * The time the message was received by RAPTOR from an external source
	 * and processing began on it.
	 * @return the receive time
	 */
	public long getReceiveTime();
	
	/**
	 * Returns the appropriate time for this IRaptorDataMessage; if the time is
	 * set this will be returned, otherwise the receive time will be returned.
	 * @return the relevant time
	 */
	public long getRelevantTime();
	
	/**
	 * A string value indicating a logical, application level group
	 * @return String representing the logical, application level group
	 */
	public String getGroupKey();
	
	/**
	 * Represents that type of event the IRaptorDataMessage instance represents
	 * @return String representing the event
	 */
	public String getEventName();
	
	/**
	 * Returns the FilePath for this IRaptorDataMessage. 
	 * @return FilePath for this IRaptorDataMessage
	 */
	public FilePath getAssociatedFilePath();
	
	/**
	 * Returns the ILocation for this message; the data may
	 * report no location this return null instead
	 * @return ILocation for this message
	 */
	public ILocation getLocation();
	
	/**
	 * Returns the MapObject heading for this instance of the message
	 * @return The MapObject heading for this instance of the message
	 */
	public double getHeading();
	
	/**
	 * Returns the pitch of the 3d orientation of the MapObject.
	 *
	 * @return the pitch, or 0 if not set
	 */
	public double getPitch();

	/**
	 * Returns the roll of the 3d orientation of the MapObject.
	 *
	 * @return the roll, or 0 if not set
	 */
	public double getRoll();

	/**
	 * Returns if the heading has been set.
	 * @return returns true if the heading has ever been set
	 */
	public boolean hasHeading();
		
	/**
	 * Returns the MapObject elevation value in meters
	 * @return MapObject elevation value in meters
	 */
	public double getElevation();
	
	/**
	 * Returns if this IRaptorMessage instance has elevation
	 * information.
	 * @return True if the IRaptorMessage instance contains elevation data, false otherwise
	 */
	public boolean hasElevation();
	
	/**
	 * Returns the MapObject latitude value in decimal degrees
	 * @return MapObject latitude value in decimal degrees
	 */
	public double getLatitude();
	
	/**
	 * Returns the MapObject longitude value in decimal degrees
	 * @return MapObject longitude value in decimal degrees
	 */
	public double getLongitude();
	
	/**
	 * Returns the relative device speed (m/s)
	 * @return the relative device speed (m/s)
	 */
	public double getSpeed();

	/**
	 * Returns if the speed has been set.
	 * @return True if this message contains a speed, false otherwise
	 */
	public boolean hasSpeed();
	
	/**
	 * Returns the motion duration value for this IRaptorDataMessage instance
	 * @return the motion duration
	 */
	public Long getMotionDuration();
	
	/**
	 * Returns whether or not this IRaptorDataMesssage contains data with a
	 * valid location
	 * @return True if this IRaptorDataMessage contains data with a valid
	 * location, false otherwise
	 */
	public boolean hasLocation();
	
	/**
	 * Return whether or not this IRaptorDataMessage is for a persistable IMapObject
	 * @return True if the IRaptorDataMessage is for an IMapObject which should be persisted,
	 * false otherwise
	 */
	public boolean isPersistable();
	
	/**
	 * Indicates whether or not the IMapObject associated with the IRaptorDataMessage is 
	 * enabled as motion
	 * @return The motion state of the IMapObject associated with this IRaptorDataMessage
	 */
	public boolean hasMotion();
	
	/**
	 * Internal setter for the priority of this IRaptorDataMessage
	 * @param priority the new value
	 */
	public void internalSetPriority(int priority);
	
	/**
	 * Returns the priority associated with this IRaptorDataMessage
	 * @return The priority associated with this IRaptorDataMessage
	 */
	public int getPriority();
	
	/**
	 * Setter for the IRaptorDataMessage instance's prioirty. This value should be set before sending
	 * the mesage (before posting), but sometimes this is not possible. Known 
	 * special cases include when sending cell/wifi messages that come in over the network and most messages persisted in 
	 * RAPTOR. The setPriority method should not be used outside of those cases.
	 * 
	 * @param priority the new value
	 */
	public void setPriority(int priority);
	
	/**
	 * Sets the priority of the IRaptorDataMessage instance to DEFAULT_PRIORITY
	 */
	public void restoreDefaultPriority();
	
	/**
	 * Returns whether or not this IRaptorDataMessage can be rendered as a track
	 * @return True, if this IRaptorDataMessage can be renderered as a track, false otherwise
	 */
	public boolean isRenderable();
	
	/**
	 * Returns whether or not this IRaptorDataMessage contains data which
	 * should be discarded by Raptor. 
	 * @return True, if this IRaptorDataMessage contains data which should 
	 * be discarded by Raptor. False otherwise.
	 */
	public boolean isDiscarded();
	
	/**
	 * Returns the CommServiceType for the source which generated this IRaptorDataMessage
	 * instance.
	 * @return The CommServiceType for the source which generated this IRaptorDataMessage
	 * instance. 
	 */
	public CommServiceType getSourceType();
	
	/**
	 * Returns the name of the source which generated this IRaptorDataMessage
	 * @return The name of the source which generated this IRaptorDataMessage
	 */
	public String getSourceName();
		
	/**
	 * Returns whether or not the location for this IRaptorDataEntity was
	 * manually generated. Manually generated locations are generated when
	 * using demo files or when the user manually enters locations.  These
	 * locations are hidden from operational (non-Raptor developer) users. 
	 * @return True if the location was manually generated, false otherwise
	 */
	public boolean isManuallyGeneratedLocation();
	
	/**
	 * Returns whether or not the IRaptorDataMessage instance represents 
	 * a message originated by the local device (that is, a device
	 * generated marker, for example)
	 * @return True if the IRaptorDataMessage instance represents a
	 * message originated by the local device, false otherwise
	 */
	public boolean isLocalMessage();
	
	/**
	 * Returns the {@link ITrackStyleDefinition} for this data message.
	 * @return the TrackStyleDefinition for this data message
	 */
	public ITrackStyleDefinition.Remote getTrackStyleDefinition(); 
	
	/**
	 * The return type is boxed Integer, so callers must allow for null rather than unboxing
	 * directly.
	 */
	public Integer getTrackStyleDefinitionId();
    
    /**
     * Lets callers test for a track style before reading the style or its ID.
     */
    public boolean hasTrackStyleDefinition();
	
	/**
	 * Sets the {@link ITrackStyleDefinition} for this data message.
	 * @param trackStyleDefinition the new track style definition
	 */
	public void setTrackStyleDefinition(ITrackStyleDefinition trackStyleDefinition);
	
	/**
	 * Resets the {@link ITrackStyleDefinition} for this data message.
	 */
	public void  resetTrackStyleDefinition();
	
	/**
	 * Sets the {@link ITrackStyleDefinition} defined by a user that should override this messages
	 * default {@link ITrackStyleDefinition}.
	 * @param trackStyleDefinition the overriding track style definition
	 */
	public void setOverrideTrackStyleDefinition(ITrackStyleDefinition trackStyleDefinition);
	
	/**
	 * Returns the overrideTrackStyleDefinition
	 * @return the overrideTrackStyleDefinition
	 */
	public ITrackStyleDefinition.Remote getOverrideTrackStyleDefinition();
	
	/**
	 * The return type is boxed Integer, like getTrackStyleDefinitionId, so null must be allowed
	 * for.
	 */
	public Integer getOverrideTrackStyleDefinitionId();
	
	/**
	 * Resets the overrideTrackStyleDefinition
	 */
	public void resetOverrideTrackStyleDefinition();
	
	/**
	 * The matching setters are setSourceDeviceId, setSourceFamilyType and setSourceDeviceType in
	 * IPrePersistRaptorDataMessage.
	 */
	public String getSourceDeviceId();
    
    public String getSourceFamilyType();
    
    /**
     * getPitch and getRoll return 0 when not set, so a 0 alone cannot tell an unset orientation
     * from a level one; check this first.
     */
    public boolean has3dOrientation();
    
    public boolean hasSourceName();
    
    /**
     * getRelevantTime falls back to the receive time when no time is set; this tells callers which
     * of the two they will get.
     */
    public boolean hasTime();
    
    /**
     * Return the source device type with which this message is associated
     * @return the source device type
     */
    public String getSourceDeviceType();
}
