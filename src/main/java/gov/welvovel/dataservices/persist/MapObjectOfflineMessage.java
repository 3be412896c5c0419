/*
 * Captures a map object proxy together with a source string and the creation time. It copies the
 * proxy's key, family, type and unit ID into its own fields, so these stay as they were at that
 * moment. It round-trips through an Android Parcel, and the Parcel constructor must read fields in
 * the same order that writeToParcel writes them.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.messages.IMapObjectOfflineMessage;
import gov.welvovel.api.messages.IMapObjectProxy;

public class MapObjectOfflineMessage implements IMapObjectOfflineMessage
{
	private IMapObjectProxy mop;              
	private final String source;
	private final long timeOfOperation; 
	
	private String key; 
	private String family;
	private String type; 
	private String id;
	
	public MapObjectOfflineMessage(IMapObjectProxy mop,
			                       String source) 
	{
		this.mop = mop;
		this.source = source;
		// Wall-clock milliseconds at construction; the Parcel constructor restores the sent value
		// instead of taking a new one.
		this.timeOfOperation = System.currentTimeMillis();
		
		this.key = mop.getMapObjectKey();
		this.family = mop.getFamily();
		this.type = mop.getType();
		this.id = mop.getUnitID();
	}
	
	public MapObjectOfflineMessage(Parcel s)
	{
		this.family = s.readString();
		this.type = s.readString();
		this.id = s.readString();
		this.key = s.readString();
		// Loads the proxy using the class loader of IMapObjectProxy, so the concrete parcelled
		// class can be resolved.
		this.mop = s.readParcelable( IMapObjectProxy.class.getClassLoader() );
		this.source = s.readString();
		this.timeOfOperation = s.readLong();
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) 
	{
		parcel.writeString( family );
		parcel.writeString( type );
		parcel.writeString( id );
		parcel.writeString( key );
		parcel.writeParcelable( mop, i );
		parcel.writeString( source );
		parcel.writeLong(timeOfOperation);
	}
	
	@Override
	public String getMapObjectKey()
	{
		return key;
	}

	@Override
	public String getFamily() 
	{
		return family;
	}

	@Override
	public String getType()
	{
		return type;
	}

	@Override
	public String getUnitID() 
	{
		return id;
	}	
	
	@Override
	public IMapObjectProxy getMOP()
	{
		return mop;
	}
	
	@Override
	public String getSource()
	{
		return source;
	}
	
	@Override
	public long getTimeOfOperation()
	{
		return timeOfOperation;
	}	
}
