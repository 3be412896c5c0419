/*
 * Holds a persisted key/value pair that belongs to a track style definition, stored in its own
 * table and also parcelable. A parcel carries only the key and the value, so an object rebuilt
 * from a parcel has id -1 and no owning definition. Equality and hash use only the key.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.tracks.ISmartTrackMetadataPair;
import gov.welvovel.api.tracks.ITrackStyleDefinition;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "TrackStyleDefinitionMetadataPair")
public class TrackStyleDefinitionMetadataPair implements ISmartTrackMetadataPair, Parcelable
{
	/**
	 * Rebuilds pairs through the private parcel constructor.
	 */
	public static final Parcelable.Creator<TrackStyleDefinitionMetadataPair> CREATOR =
            new ACreator<TrackStyleDefinitionMetadataPair>()
    {
        @Override
        public TrackStyleDefinitionMetadataPair[] newArray(int size)
        {
            return new TrackStyleDefinitionMetadataPair[size];
        }

        @Override
        public TrackStyleDefinitionMetadataPair createFromParcel(Parcel source)
        {
            return new TrackStyleDefinitionMetadataPair(source);
        }
    };

	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	private int id = -1;
	
	@ManyToOne(targetEntity=TrackStyleDefinition.class)
	private ITrackStyleDefinition trackStyleDefinition;
	
	private String metadataKey;
	private String metadataValue;
	
	public TrackStyleDefinitionMetadataPair()
	{	
	}
	
	/**
	 * Must read in writeToParcel's order, key then value; id keeps its default of -1.
	 */
	private TrackStyleDefinitionMetadataPair(Parcel source)
	{
        metadataKey = source.readString();
        metadataValue = source.readString();
    }

    public TrackStyleDefinitionMetadataPair(ITrackStyleDefinition tsd, String key, String value)
	{
		this.trackStyleDefinition = tsd;
		this.metadataKey = key;
		this.metadataValue = value;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(metadataKey);
        dest.writeString(metadataValue);
	}

	/**
	 * The int id is boxed on return; setId(null) throws NullPointerException when the argument is
	 * unboxed.
	 */
	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}
	
	public void resetId()
	{
        this.id = -1;
	}

	public ITrackStyleDefinition getTrackStyleDefinition()
	{
		return trackStyleDefinition;
	}

	public String getMetadataKey()
	{
		return metadataKey;
	}

	public String getMetadataValue()
	{
		return metadataValue;
	}

	public void setMetadataKey(String metadataKey)
	{
		this.metadataKey = metadataKey;
	}

	public void setMetadataValue(String metadataValue)
	{
		this.metadataValue = metadataValue;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		TrackStyleDefinitionMetadataPair that = (TrackStyleDefinitionMetadataPair) o;

		// Value, id and definition are ignored, so pairs with the same key and different values
		// are equal; a null key throws NullPointerException.
		if (!metadataKey.equals(that.metadataKey))
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		return metadataKey.hashCode();
	}
}
