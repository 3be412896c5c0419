/*
 * Persists a proxy linking one map entity to at most one map object, with a topic and sub-type of
 * its own. Until a map object is attached, the unit ID, owner ID and name are staged in transient
 * temp fields. Once setMapobject attaches the object, those getters and setters go through to it.
 * Family and type are not stored here; they are read from and written to the map entity.
 * Parcelling writes the entity through the cached path and the map object as a remote wrapper, and
 * the Parcel constructor reads them back in that order.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.ACachedParcelable;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectOwner;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.commons.utils.ParcelHelper;
import gov.welvovel.platform.KeyUtils;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.apache.log4j.Logger;

/**
 * Allows at most one proxy row per pair of map entity and map object.
 */
@Entity
@Table(name = "MapObjectProxy", uniqueConstraints = { @UniqueConstraint(columnNames = { "mapentity_id", "mapobject_id" }) })
public class MapObjectProxy extends ACachedParcelable implements IMapObjectProxy
{
	static Logger logger = Logger.getLogger(MapObjectProxy.class);
	
	@Id @GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id = -1;
	
	private String topic;
	private String subType;
	
	// optional=false matches the three-argument constructor, which rejects a null entity.
	@ManyToOne(optional=false, targetEntity=MapEntity.class)
	private IMapEntity mapentity;
	
	@JoinColumn(name="mapobject_id")
	@ManyToOne(targetEntity=MapObject.class)
	private IMapObject mapobject;
	
	@Transient
	private String description;

	/*
	 * Used only before mapobject is created
	 */
	@Transient
	private String tempName;
	@Transient
	private String tempUnitID = null;
	@Transient
	private String tempOwnerID = null;
	@Transient
	private IMapObjectOwner tempOwner = null;
	
	@Override
	public void setMapobject(IMapObject mapobject)
	{
		// Staged IDs fill only the fields the object leaves null, so values already set on the map
		// object win over ones set earlier on this proxy.
		if (mapobject.getOwnerID() == null)
		{
			mapobject.setOwnerID(tempOwnerID);
		}
		if (mapobject.getUnitID() == null)
		{
			mapobject.setUnitID(tempUnitID);
		}
		this.mapobject = mapobject;
	}

	public MapObjectProxy(){}
	
	public MapObjectProxy(Parcel source)
	{
		ParcelHelper p = new ParcelHelper(source);
		id = p.readInt();
		topic = p.readString();
		subType = p.readString();
		
		mapentity = p.getCachable(IMapEntity.CREATOR, IMapEntity.class, source);
		// Must mirror realWriteToParcel: int id, topic, subType, the cached entity, then the
		// remote map object.
		mapobject = (IMapObject)p.readRemoteParcelable();
		
	}

	public MapObjectProxy(final IMapEntity me, final String unitId, final String mapObjectTopic)
	{
		if (me == null)
			throw new IllegalArgumentException("Parameter 'me' may not be null");
		
		mapentity = me;
		tempUnitID = unitId;
		topic = mapObjectTopic;

		// With family "F", type "T" and unit "7", the description becomes "F T 7" and the name "T
		// 7". The name lands in tempName because no map object is attached yet.
		setDescription(me.getFamily() + " " + me.getType() + " " + tempUnitID);
		setName(me.getType() + " " + tempUnitID);
	}

	@Override
	public void realWriteToParcel(Parcel parcel, int flags)
	{
		ParcelHelper p = new ParcelHelper(parcel);
		p.writeInt(id);
		p.writeString(topic);
		p.writeString(subType);
		p.writeCachable(mapentity, flags);
		// The map object is wrapped by IMapObject.Remote.getInstance; the reading constructor
		// unwraps it with readRemoteParcelable.
		p.writeParcelable(IMapObject.Remote.getInstance(mapobject), flags);
	}
	
	@Override
	public int getId()
	{
		return id;
	}

	@Override
	public void setId( final int id )
	{
		this.id = id;
	}

	@Override
	public void resetId()
	{
		// Clears only this row's id; the map entity and map object keep theirs.
		setId(-1);
	}

	@Override
	public String getUnitID()
	{
		return mapobject != null ? mapobject.getUnitID() : tempUnitID;
	}
	
	@Override
	public void setFamily(String family)
	{
		// Writes through to the map entity, so anything holding that same entity instance sees the
		// new family.
		mapentity.setFamily(family);
	}

	@Override
	public void setUnitID(String unitID)
	{
		if (mapobject != null)
		{
			mapobject.setUnitID(unitID);
		}
		else
		{
			tempUnitID = unitID;
		}
	}

	@Override
	public String getFamily()
	{
		return mapentity.getFamily();
	}
	
	@Override
	public String getType()
	{
		return mapentity.getType();
	}

	@Override
	public void setType(String type)
	{
		mapentity.setType(type);
	}
	
	@Override
	public String getSubType()
	{
		return subType;
	}

	@Override
	public void setSubType(String subtype)
	{
		subType = subtype;
	}

	@Override
	public String getTopic()
	{
		return topic;
	}

	@Override
	public void setMapObjectTopic(String topic)
	{
		this.topic = topic;
	}

	@Override
	public String getMapObjectKey()
	{
		// Computed by KeyUtils from this proxy on each call, so it follows the current family,
		// type and unit ID.
		return KeyUtils.getUniqueKey(this);
	}
	
	@Override
	public String getDescription()
	{
		return description;
	}

	@Override
	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setName(String name)
	{
		if (mapobject != null)
			mapobject.setName(name);
		else
			tempName = name;
	}
	
	@Override
	public String getName()
	{
		return mapobject != null ? mapobject.getName() : tempName;
	}
	
	@Override
	public String toString()
	{
		return "{MapObjectProxy: id=" + id + ", mapObjectId=" + getUnitID() + ", family=" + getFamily() + ", type=" + getType() + ", subType=" + subType +", topic=" + topic + "}";
	}
    
    /**
     * Get the MapObject (might be null).
     */
    @Override
    public IMapObject getMapObject()
    {
    	return mapobject;
    }


	@Override
	public String getOwnerID()
	{
		// Returns null until a map object is attached, even if setOwnerID has staged an ID; that
		// staged ID reaches the object through setMapobject.
		return mapobject == null ? null : mapobject.getOwnerID();
	}
	
	@Override
	public void setOwnerID(String ownerID)
	{
		if (mapobject == null)
			tempOwnerID = ownerID;
		else
			mapobject.setOwnerID(ownerID);
	}

	@Override
	public IMapEntity getMapEntity()
	{
		return mapentity;
	}

	@Override
	public void setMapEntity(IMapEntity mapentity)
	{
		// Replaces the entity reference only; from then on, family and type reads follow the new
		// entity.
		this.mapentity = mapentity;
	}
	
	// The staged owner is transient, so it is neither stored nor parcelled.
	public IMapObjectOwner getTempOwner()
	{
		return tempOwner;
	}
	
	public void setTempOwner(IMapObjectOwner owner)
	{
		tempOwner = owner;
	}
}
