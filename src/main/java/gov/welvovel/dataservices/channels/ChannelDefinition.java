package gov.welvovel.dataservices.channels;

import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.api.dataservices.IChannelFilter;
import gov.welvovel.api.dataservices.channels.IStructureDefinition;
import gov.welvovel.api.dataservices.security.IClassification;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorMessage;
import gov.welvovel.api.persist.IMapObjectType;
import gov.welvovel.dataservices.channels.filters.AChannelFilter;
import gov.welvovel.dataservices.persist.MapObjectType;
import gov.welvovel.platform.KeyUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Persistent data services channel definition. Its simple fields are the table's columns (uuid as
 * uuid_msb/uuid_lsb); object types, structure definitions and filters are relations.
 * MapObjectType overrides equals but not hashCode, so the sets are searched with same() rather
 * than contains.
 */
@Entity
@Table(name = "ChannelDefinition")
public class ChannelDefinition implements IChannelDefinition
{
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	private int id = -1;

	private String name;
	private String description;
	private UUID uuid;
	private int sequenceNumber;
	private Boolean supportsNonDevices = Boolean.FALSE;
	private String ipAddress;
	private int port;
	private boolean remote;

	/** No persistent IClassification exists, so it is kept in memory only. */
	@Transient
	private IClassification classification;

	@ManyToMany(targetEntity = MapObjectType.class, cascade = { CascadeType.ALL })
	private Set<IMapObjectType> objectTypes = new LinkedHashSet<IMapObjectType>();

	@ManyToMany(targetEntity = StructureDefinition.class, cascade = { CascadeType.ALL })
	private Set<IStructureDefinition> structureDefinitions = new LinkedHashSet<IStructureDefinition>();

	@JoinTable(name = "filter_channel", joinColumns = { @JoinColumn(name = "channel_id") }, inverseJoinColumns = { @JoinColumn(name = "filter_id") })
	@ManyToMany(targetEntity = AChannelFilter.class)
	private Set<IChannelFilter> filters = new LinkedHashSet<IChannelFilter>();

	/** Local times by map object id. */
	@Transient
	private final Map<Integer, Long> timeLastSent = new HashMap<Integer, Long>();

	@Transient
	private final Map<Integer, Long> timeLastReceived = new HashMap<Integer, Long>();

	public ChannelDefinition()
	{
	}

	/**
	 * Copies every field, the id too, into new sets holding the same elements, so later changes
	 * to the original's sets do not show in the copy.
	 */
	public ChannelDefinition(ChannelDefinition copy)
	{
		this.id = copy.id;
		this.name = copy.name;
		this.description = copy.description;
		this.uuid = copy.uuid;
		this.sequenceNumber = copy.sequenceNumber;
		this.supportsNonDevices = copy.supportsNonDevices;
		this.ipAddress = copy.ipAddress;
		this.port = copy.port;
		this.remote = copy.remote;
		this.classification = copy.classification;
		this.objectTypes.addAll(copy.objectTypes);
		this.structureDefinitions.addAll(copy.structureDefinitions);
		this.filters.addAll(copy.filters);
	}

	/**
	 * Compares the values that DataServicesPersist.updateChannel copies: name, description,
	 * sequence number, non-device support, classification, port, object types and structure
	 * definitions.
	 */
	public boolean hasEqualFieldValues(ChannelDefinition other)
	{
		return equal(name, other.name) && equal(description, other.description)
				&& sequenceNumber == other.sequenceNumber
				&& equal(supportsNonDevices, other.supportsNonDevices)
				&& equal(classification, other.classification) && port == other.port
				&& sameElements(objectTypes, other.objectTypes)
				&& sameElements(structureDefinitions, other.structureDefinitions);
	}

	private static boolean equal(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}

	private static boolean sameElements(Set<?> a, Set<?> b)
	{
		if (a.size() != b.size())
			return false;
		for (Object o : a)
		{
			if (find(b, o) == null)
				return false;
		}
		return true;
	}

	/** The element of set equal to o, or null. */
	private static <T> T find(Set<T> set, Object o)
	{
		for (T t : set)
		{
			if (same(t, o))
				return t;
		}
		return null;
	}

	private static void removeEqual(Set<?> set, Object o)
	{
		for (Iterator<?> it = set.iterator(); it.hasNext();)
		{
			if (same(it.next(), o))
				it.remove();
		}
	}

	/**
	 * Object types are compared field by field with nulls allowed (MapObjectType.equals throws
	 * on a null type or family); other elements by equals.
	 */
	private static boolean same(Object a, Object b)
	{
		if (a instanceof IMapObjectType && b instanceof IMapObjectType)
		{
			IMapObjectType x = (IMapObjectType) a;
			IMapObjectType y = (IMapObjectType) b;
			return equal(x.getFamily(), y.getFamily()) && equal(x.getType(), y.getType())
					&& equal(x.getUnitid(), y.getUnitid());
		}
		return a.equals(b);
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void addFilter(IChannelFilter filter)
	{
		filters.add(filter);
	}

	public void removeFilter(IChannelFilter filter)
	{
		filters.remove(filter);
	}

	public void removeFilters()
	{
		filters.clear();
	}

	public Set<IChannelFilter> getFilters()
	{
		return filters;
	}

	public void addObjectType(IMapObjectType objectType)
	{
		if (find(objectTypes, objectType) == null)
			objectTypes.add(objectType);
	}

	/**
	 * type, subType and name are the object type's family, type and unit id.
	 */
	public void addObjectType(String type, String subType, String name)
	{
		addObjectType(new MapObjectType(type, subType, name));
	}

	public void addObjectType(String type, String subType)
	{
		addObjectType(new MapObjectType(type, subType));
	}

	public void removeObjectType(IMapObjectType objectType)
	{
		removeEqual(objectTypes, objectType);
	}

	public void removeObjectType(String type, String subType, String name)
	{
		removeObjectType(new MapObjectType(type, subType, name));
	}

	public void removeObjectType(String type, String subType)
	{
		removeObjectType(new MapObjectType(type, subType));
	}

	public IMapObjectType findObjectType(String type, String subType, String name)
	{
		return find(objectTypes, new MapObjectType(type, subType, name));
	}

	public void setObjectTypes(Collection<? extends IMapObjectType> objectTypes)
	{
		this.objectTypes = new LinkedHashSet<IMapObjectType>(objectTypes);
	}

	public Set<? extends IMapObjectType> getObjectTypes()
	{
		return objectTypes;
	}

	public void addStructureDefinition(IStructureDefinition structureDefinition)
	{
		if (find(structureDefinitions, structureDefinition) == null)
			structureDefinitions.add(structureDefinition);
	}

	public void removeStructureDefinition(IStructureDefinition structureDefinition)
	{
		removeEqual(structureDefinitions, structureDefinition);
	}

	public void setStructureDefinitions(Collection<? extends IStructureDefinition> propDefinitions)
	{
		this.structureDefinitions = new LinkedHashSet<IStructureDefinition>(propDefinitions);
	}

	public Set<? extends IStructureDefinition> getStructureDefinitions()
	{
		return structureDefinitions;
	}

	/**
	 * Matched through the message's map object and map entity, so a message goes where its map
	 * object goes, and then through every filter.
	 */
	public boolean matches(IRaptorMessage dsMessage)
	{
		IMapObjectProxy mop = dsMessage.getMapObjectProxy();
		IMapObject mo = (mop != null) ? mop.getMapObject() : null;
		IMapEntity me = (mop != null) ? mop.getMapEntity() : null;
		boolean device = (mo != null) ? "Devices".equals(mo.getGroupName()) : !KeyUtils.isNonDevice(dsMessage.getFamily());
		return matchesRules(dsMessage.getFamily(), dsMessage.getType(), dsMessage.getUnitID(), device, me)
				&& passesFilters(dsMessage);
	}

	public boolean matches(IMapObject mapObject)
	{
		return matchesRules(mapObject.getFamily(), mapObject.getType(), mapObject.getUnitID(),
				"Devices".equals(mapObject.getGroupName()), mapObject.getMapentity())
				&& passesFilters(mapObject);
	}

	/**
	 * An entity stands for all units of its family and type: unit ids are not checked, and any
	 * family but the non-device ones counts as a device.
	 */
	public boolean matches(IMapEntity mapEntity)
	{
		return matchesRules(mapEntity.getFamily(), mapEntity.getType(), null,
				!KeyUtils.isNonDevice(mapEntity.getFamily()), mapEntity)
				&& passesFilters(mapEntity);
	}

	/**
	 * The rules of DataServicesPersist.findAllMapObjectsOnChannel. A null unitId skips the unit id
	 * check, and a null map entity the structure check.
	 */
	private boolean matchesRules(String family, String type, String unitId, boolean device, IMapEntity me)
	{
		// a channel without object types or structures takes every device
		if (objectTypes.isEmpty() && structureDefinitions.isEmpty() && device)
			return true;

		if (Boolean.TRUE.equals(supportsNonDevices) && KeyUtils.isNonDevice(family))
			return true;

		for (IMapObjectType mot : objectTypes)
		{
			boolean match = mot.getFamily() != null && mot.getFamily().equals(family);
			if (mot.getType() != null)
				match = match && mot.getType().equals(type);
			if (mot.getUnitid() != null && unitId != null)
				match = match && mot.getUnitid().equals(unitId);
			if (match)
				return true;
		}

		if (me != null)
		{
			for (IStructureDefinition struct : structureDefinitions)
			{
				String version = struct.getVersion();
				for (IGenericStructure meStruct : me.getDataStructures())
				{
					// A null version matches any version of the message type.
					if (meStruct.getMessageType().equals(struct.getMessageType())
							&& (version == null || version.equals(meStruct.getVersion())))
						return true;
				}
			}
		}

		return false;
	}

	/** An item passes only if every filter passes it. */
	private boolean passesFilters(Object item)
	{
		for (IChannelFilter filter : filters)
		{
			if (!filter.passes(item))
				return false;
		}
		return true;
	}

	public void setRemote(boolean remote)
	{
		this.remote = remote;
	}

	public boolean isRemote()
	{
		return remote;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String channelName)
	{
		this.name = channelName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public UUID getUUID()
	{
		return uuid;
	}

	public void setUUID(UUID id)
	{
		this.uuid = id;
	}

	public void updateTimeLastReceived(IMapObject mapObject)
	{
		synchronized (timeLastReceived)
		{
			timeLastReceived.put(mapObject.getId(), System.currentTimeMillis());
		}
	}

	public void updateTimeLastSent(IMapObject mapObject)
	{
		synchronized (timeLastSent)
		{
			timeLastSent.put(mapObject.getId(), System.currentTimeMillis());
		}
	}

	public synchronized void setSequenceNumber(int sequenceNumber)
	{
		this.sequenceNumber = sequenceNumber;
	}

	public synchronized int getSequenceNumber()
	{
		return sequenceNumber;
	}

	public synchronized int incrementSequenceNumber()
	{
		return sequenceNumber++;
	}

	public IClassification getClassification()
	{
		return classification;
	}

	public void setClassification(IClassification classification)
	{
		this.classification = classification;
	}

	public Boolean isSupportsNonDevices()
	{
		return supportsNonDevices;
	}

	public void setSupportsNonDevices(Boolean supportsNonDevices)
	{
		this.supportsNonDevices = supportsNonDevices;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public int getPort()
	{
		return port;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public String getIpAddress()
	{
		return ipAddress;
	}
}
