package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.dataservices.persist.MapObjectOfflineMessage;

/**
 * Represents an IMapObject which was enabled while in an offline mode. IMapObjects placed while RAPTOR
 * was in an offline mode are represented through IMapObjectOfflineMessage instances, which are stored for later
 * use. During this time IMapObjectOfflineMessage storage is the sole source of MapObjectProxys; IMapObjectProxys
 * are created from the offline messages when communication becomes active again.  
 * 
 */
public interface IMapObjectOfflineMessage extends Parcelable
{
    /**
     * This is a plain Creator rather than a cached one, so each read builds a new
     * MapObjectOfflineMessage and two reads of equal parcels give two distinct objects.
     */
    public static final Parcelable.Creator<IMapObjectOfflineMessage> CREATOR = new ACreator<IMapObjectOfflineMessage>(){

        @Override
        public IMapObjectOfflineMessage createFromParcel(Parcel source)
        {
            // MapObjectOfflineMessage is the only concrete type read back here. The family, key,
            // source, time, type, unit ID and contained proxy must all come from this one parcel.
            return new MapObjectOfflineMessage(source);
        }

        @Override
        public IMapObjectOfflineMessage[] newArray(int size)
        {
            return new IMapObjectOfflineMessage[size];
        }
    };

    /**
     * Retrieve the family for this IMapObjectOfflineMessage.
     * @return The family for this IMapObjectOfflineMessage
     */
    public String getFamily();
    
    /**
     * Retrieves the IMapObjectProxy contained within this IMapObjectOfflineMessage
     * @return The IMapObjectProxy contained within this IMapObjectOfflineMessage
     */
    public IMapObjectProxy getMOP();
    
    /**
     * Retrieve the MapObject key for this IMapObjectOfflineMessage
     * @return The MapObject key for this IMapObjectOfflineMessage
     */
    public String getMapObjectKey();
    
    /**
     * Retrieve the raptor source for this IMapObjectOfflineMessage. 
     * Source defines what DeviceType should be used to create the IMapObjectProxy associated with the 
     * IMapObjectOfflineMessage.
     * @return The raptor source for this IMapObjectOfflineMessage
     */
    public String getSource();
    
    /**
     * Retrieve the time of operation for this IMapObjectOfflineMessage
     * @return The time of operation for this IMapObjectOfflineMessage
     */
    public long getTimeOfOperation();
    
    /**
     * The type for this IMapObjectOfflineMessage. The type is used to format the IMapObjectProxy's label.
     * @return The type for this IMapObjectOfflineMessage.
     */
    public String getType();
    
    /**
     * Retrieve the UnitID for this IMapObjectOfflineMessage.
     * @return The UnitID for this IMapObjectOfflineMessage
     */
    public String getUnitID();
}
