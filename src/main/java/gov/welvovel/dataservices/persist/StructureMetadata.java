/*
 * Holds a persisted key/value pair that belongs to a structure, stored in the StructureMetaData
 * table with its own generated id. It is written to an Android Parcel as id, key and value. The
 * owning structure is not written and must be passed in when reading back. Equality, hash and
 * ordering all use only the key.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IPrePersistStructureMetadata;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.messages.IStructureMetadata;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.persist.IResettable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "StructureMetaData")
public class StructureMetadata implements IPrePersistStructureMetadata, IPersistable, IResettable
{
	private static final Logger logger = Logger.getLogger(StructureMetadata.class);

	/**
	 * -1 marks an entry not yet saved; resetId sets it back to -1.
	 */
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	private int id = -1;
	
	@JoinColumn(name = "structure_id")
	@ManyToOne(targetEntity=Structure.class)
	private IGenericStructure structure;
	
	private String metadataKey;
	private String metadataValue;
	
	public StructureMetadata()
	{
	}
	
	public StructureMetadata(IGenericStructure structure, String key, String value)
	{
		this.structure = structure;
		this.metadataKey = key;
		this.metadataValue = value;
	}
	
	/**
	 * Reads in the order writeToParcel writes: int id, key, value. Changing one order means
	 * changing the other.
	 */
	public StructureMetadata(IStructure structure, Parcel parcel)
	{
		this.id = parcel.readInt();
		this.structure = structure;
		this.metadataKey = parcel.readString();
		this.metadataValue = parcel.readString();
		
		if(logger.isDebugEnabled())
			logger.debug("Read Structure MD from parcel: id=" + id + " k=" + metadataKey + " v=" + metadataValue);
	}	
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		if(logger.isDebugEnabled())
			logger.debug("write Structure MD to parcel: id=" + id + " k=" + metadataKey + " v=" + metadataValue);
		
		parcel.writeInt(this.id);
		parcel.writeString(this.metadataKey);
		parcel.writeString(this.metadataValue);
	}

	@Override
	public int getId()
	{
		return id;
	}

	@Override
	public void setId(int id)
	{
		this.id = id;
	}

	@Override
	public void resetId()
	{
		this.id = -1;
	}

	@Override
	public IGenericStructure getStructure()
	{
		return structure;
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
	public int compareTo(IStructureMetadata another)
	{
		// Orders entries by key only; a null key throws NullPointerException.
		return metadataKey.compareTo(another.getMetadataKey());
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		StructureMetadata that = (StructureMetadata) o;

		// Id, structure and value are ignored, so two entries with key "a" and values "1" and "2"
		// are equal, and a set keeps only one of them.
		if (!metadataKey.equals(that.metadataKey))
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Hashes the key alone to match equals; a null key throws NullPointerException.
		return metadataKey.hashCode();
	}
}
