/*
 * Callback a gateway parser uses to send messages to the controller, build file paths and reach
 * the smart track manager. Because it is Parcelable, it can be passed directly in binder calls.
 */
package gov.welvovel.api.plugin.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.tracks.ISmartTrackManager;
import gov.welvovel.commons.file.FilePath;

public interface IGatewayParserDelegate extends Parcelable 
{
	public static final Parcelable.Creator<IGatewayParserDelegate> CREATOR = new ACreator<IGatewayParserDelegate>()
	{
		@Override
		public IGatewayParserDelegate[] newArray(int size) 
		{
			return new IGatewayParserDelegate[size];
		}

		@Override
		public IGatewayParserDelegate createFromParcel(Parcel source) 
		{
			// Every delegate read through this interface's CREATOR is built by
			// ParserDelegate.CREATOR, whatever type was written.
			return ParserDelegate.CREATOR.createFromParcel(source);
		}
	};
	
	/**
	 * Sends the specified message to the controller. 
	 * @param message The message to send
	 */
	public void sendToController(IPrePersistRaptorDataMessage message);
	
	public FilePath createFilePath(String filePathString);
	
	public ISmartTrackManager getSmartTrackManager();
}
