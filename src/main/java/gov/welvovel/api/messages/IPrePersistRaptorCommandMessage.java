/*
 * Extends the command message with setters for source type and name, and supplies a Parcelable
 * creator that delegates decoding to RaptorCommandMessage.
 */
package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.dataservices.persist.RaptorCommandMessage;

/**
 * Defines additional add and resets to the standard Raptor command message
 * 
 */
public interface IPrePersistRaptorCommandMessage extends IRaptorCommandMessage, IPrePersistRaptorMessage, Parcelable {

    public static final Parcelable.Creator<IPrePersistRaptorCommandMessage> CREATOR = new ACreator<IPrePersistRaptorCommandMessage>(){

        @Override
        public IPrePersistRaptorCommandMessage createFromParcel(Parcel source)
        {
            // Decoding is handed to RaptorCommandMessage's own creator, so that class defines the
            // parcel layout, and whatever it returns is passed back unchanged.
            return RaptorCommandMessage.CREATOR.createFromParcel(source);
        }

        @Override
        public IPrePersistRaptorCommandMessage[] newArray(int size)
        {
            return new IPrePersistRaptorCommandMessage[size];
        }
    };
	
	public void setSourceType(CommServiceType sourceType);
	
	public void setSourceName(String name);
	
}
