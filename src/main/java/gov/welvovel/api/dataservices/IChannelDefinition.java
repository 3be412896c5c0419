package gov.welvovel.api.dataservices;

import gov.welvovel.api.dataservices.channels.IStructureDefinition;
import gov.welvovel.api.dataservices.security.IClassification;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IRaptorMessage;
import gov.welvovel.api.persist.IMapObjectType;
import gov.welvovel.api.persist.IPersistable;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;

/**
 * Persistable channel description: object types, structure definitions, filters, address,
 * classification and a sequence number.
 */
public interface IChannelDefinition extends IPersistable
{
	public void addFilter(IChannelFilter filter);
	
	public void removeFilter(IChannelFilter filter);
	
	public void removeFilters();
	
	public void addObjectType(IMapObjectType objectType);

	public void addObjectType(String type, String subType, String name);
	
	public void addStructureDefinition(IStructureDefinition structureDefinition);

	public void removeObjectType(IMapObjectType objectType);

	public void removeObjectType(String type, String subType, String name);

	public void removeStructureDefinition(IStructureDefinition structureDefinition);
	
	/**
	 * Replaces the whole set of object types, where addObjectType and removeObjectType change one
	 * entry.
	 */
	public void setObjectTypes(Collection<? extends IMapObjectType> objectTypes);

	public void setStructureDefinitions(Collection<? extends IStructureDefinition> propDefinitions);
	
	public void addObjectType(String type, String subType);

	public void removeObjectType(String type, String subType);

	public IMapObjectType findObjectType(String type, String subType, String name);

	public Set<? extends IMapObjectType> getObjectTypes();

	public String getName();
	
	public String getDescription();

	public Set<? extends IStructureDefinition> getStructureDefinitions();
	
	/**
	 * There are three overloads, one per kind of item, and the compiler picks one by the
	 * argument's static type.
	 */
	public boolean matches(IRaptorMessage dsMessage);

	public boolean matches(IMapObject mapObject);

	public boolean matches(IMapEntity mapEntity);

	public void setRemote(boolean remote);
	
	public boolean isRemote();
	
	public Set<IChannelFilter> getFilters();

	public UUID getUUID();

	/**
	 * Update the sender's local time for the last time that a message was received
	 * on this channel definition.
	 */
	public void updateTimeLastReceived(IMapObject mapObject);

	/**
	 * Update the sender's local time for the last time that a message was sent 
	 * on this channel definition.
	 */
	public void updateTimeLastSent(IMapObject mapObject);

	/**
	 * Specify the sequence number for the Channel definition. This should only
	 * be used when loading from a persistent store
	 * 
	 * @param sequenceNumber
	 */
	public void setSequenceNumber(int sequenceNumber);

	/**
	 * Reads the current number without advancing it, unlike incrementSequenceNumber.
	 */
	public int getSequenceNumber();
	
	/**
	 * Return the sequence number for the channel definition and then increment
	 * the number. This should be used when sending a message. When adding new
	 * things to the channel definition such as property definitions or filters.
	 * 
	 */
	public int incrementSequenceNumber();
	
	/**
	 * Return the currently specified security classification for this channel definition.  Will
	 * return null for non-classified channel definitions.
	 */
	public IClassification getClassification();

	/**
	 * Set the security classification for this channel definition.  A null value indicates
	 * an unclassified channel.
	 */
	public void setClassification(IClassification classification);
	
	/**
	 * Whether the channel supports non-Device entities.
	 * 
	 */
	public Boolean isSupportsNonDevices();

	public void setDescription(String description);

	public void setPort(int port);

	public int getPort();

	public void setIpAddress(String ipAddress);

	public String getIpAddress();

	public void setName(String channelName);

	public void setUUID(UUID id);

	/**
	 * The boxed type admits null, so callers that unbox isSupportsNonDevices must allow for a null
	 * value.
	 */
	public void setSupportsNonDevices(Boolean supportsNonDevices);
}
