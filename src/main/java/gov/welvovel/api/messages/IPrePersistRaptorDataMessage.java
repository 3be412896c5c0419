/*
 * Extends the data message with setters for time, location, orientation, speed, motion, source
 * details and flags, plus a creator that delegates parcel decoding to RaptorDataMessage.
 */
package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.commons.file.FilePath;
import gov.welvovel.dataservices.persist.RaptorDataMessage;

/**
 * Defines additional add and reset methods for the standard Raptor data message
 * 
 */
public interface IPrePersistRaptorDataMessage extends IRaptorDataMessage, IPrePersistRaptorMessage {

    public static final Parcelable.Creator<IPrePersistRaptorDataMessage> CREATOR = new ACreator<IPrePersistRaptorDataMessage>(){

        @Override
        public IPrePersistRaptorDataMessage createFromParcel(Parcel source)
        {
            // Uses RaptorDataMessage's creator, so the parcel layout is the one that class writes.
            return RaptorDataMessage.CREATOR.createFromParcel(source);
        }

        @Override
        public IPrePersistRaptorDataMessage[] newArray(int size)
        {
            return new IPrePersistRaptorDataMessage[size];
        }
    };

	/**
	 * Per IRaptorDataMessage, getRelevantTime returns this time when it is set and otherwise falls
	 * back to the receive time.
	 */
	public void setTime(long time);
	
	public void setReceiveTime(long time);
	
	public void resetReceiveTime();
	
	public void setAssociatedFilePath(FilePath filePath);
	
	public void setGroupKey(String groupKey);
	
	public void setEventName(String eventName);
	
	public void setPersistable(boolean persist);
	
	public void setRenderable(boolean render);
	
	public void setDiscarded(boolean discard);
	
	public void setHasMotion(boolean motion);
	
	/**
	 * These two setters repeat the ones on IPrePersistRaptorCommandMessage, giving data messages
	 * the same source fields.
	 */
	public void setSourceType(CommServiceType sourceType);
	
	public void setSourceName(String name);
	
	public void setLocalMessage(boolean localMessage);
	
	public void setLocation(double latitude, double longitude);
	
	public void setLocation(double latitude, double longitude, double elevation);
	
	/**
	 * Takes elevation in feet, while getElevation is documented as returning meters.
	 */
	public void setLocationWithElevationInFeet(double latitude, double longitude, double elevationInFeet);
	
	/**
	 * Flags locations from demo files or user entry, which IRaptorDataMessage documents as hidden
	 * from operational users.
	 */
	public void setManuallyGeneratedLocation(boolean manuallyGeneratedLocation);
	
	public void resetLocation();
	
	public void setOrientation(double heading);
	
	public void setOrientation(double heading, double pitch, double roll);
	
	public void setSpeed(double speed);
	
	/**
	 * Unit variants of setSpeed; getSpeed is documented as returning meters per second.
	 */
	public void setSpeedInMPH(double speedInMph);
	
	public void setSpeedInKnots(double speedInKnots);
	
	public void setMotionDuration(long motionDuration);
	
	public void setSourceDeviceId(String id);
	
	public void setSourceFamilyType(String familyType);
	
	public void setSourceDeviceType(String deviceType);
	
}
