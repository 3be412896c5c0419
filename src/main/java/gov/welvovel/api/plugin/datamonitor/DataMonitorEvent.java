/*
 * An event that carries a type, a name and a property map to a data monitor. It can be written
 * into and rebuilt from an Android Parcel. The parcel constructor reads the map, then the type,
 * then the name, which is the order writeToParcel writes them, and the two must stay in step. The
 * original source is not written, so a rebuilt event has a fresh Object as its source.
 */
package gov.welvovel.api.plugin.datamonitor;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.commons.utils.ParcelHelper;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DataMonitorEvent extends EventObject implements Parcelable
{
	private DataMonitorEventType type;
	private String name;
	private Map<String, Object> properties;

	public DataMonitorEvent(final Object source, final String name, final DataMonitorEventType type, final Map<String, Object> properties)
	{
		super(source);
		this.properties = properties;
		this.name = name;
		this.type = type;
	}

    @SuppressWarnings("unchecked")
    public DataMonitorEvent(Parcel source)
    {
        // EventObject rejects a null source, so a new Object is passed because the parcel holds no
        // source.
        super(new Object());
        ParcelHelper helper = new ParcelHelper(source);
        properties = helper.readHashMap(HashMap.class.getClassLoader());
        type = (DataMonitorEventType) helper.readValue(DataMonitorEventType.class.getClassLoader());
        name = helper.readString();
    }
	
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelHelper helper = new ParcelHelper(dest);
        helper.writeMap(properties);
        helper.writeValue(type);
        helper.writeString(name);
    }
    
    public static final Parcelable.Creator<DataMonitorEvent> CREATOR = new ACreator<DataMonitorEvent>()
    {
        @Override
        public DataMonitorEvent createFromParcel(Parcel source)
        {
            return new DataMonitorEvent(source);
        }
        
        @Override
        public DataMonitorEvent[] newArray(int size)
        {
            return new DataMonitorEvent[size];
        }
    };
	/**
	 * @return the type
	 */
	public DataMonitorEventType getEventType()
	{
		return type;
	}

	/**
	 * @return the name
	 */
	public String getEventName()
	{
		return name;
	}
	
	public Object getProperty(final String key)
	{
		return properties.get(key);
	}

	public Set<String> getKeys()
	{
		// This is a live view of the map given to the constructor or rebuilt from the parcel.
		return properties.keySet();
	}
}
