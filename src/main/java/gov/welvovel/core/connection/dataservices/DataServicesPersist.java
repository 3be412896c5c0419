/*
 * Keeps channel definitions and per-map-object channel stats in in-memory entity stores, and
 * writes channel definitions and message/channel relations to tables taken from the persist
 * service at construction. Channels are looked up in memory by UUID first, then in the channel
 * definition table; a table hit copies its id onto the caller's definition, which is then cached.
 * Backfill starts from findAllMapObjectsOnChannel, which decides channel membership by object type
 * or structure. The map point table then supplies the ids not yet on the channel, which are
 * fetched in batches and checked against the channel's filters. Channel stats hold the last sent
 * and received times, and searchFieldsModifiedSinceLastConnect uses the later of the two as its
 * cutoff.
 */
package gov.welvovel.core.connection.dataservices;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.api.dataservices.IChannelFilter;
import gov.welvovel.api.dataservices.channels.IStructureDefinition;
import gov.welvovel.api.dataservices.security.IClassification;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.persist.IMapObjectType;
import gov.welvovel.api.persist.IRPMPersist;
import gov.welvovel.core.persist.EntityMatcher;
import gov.welvovel.core.persist.EntityStore;
import gov.welvovel.core.persist.PersistService;
import gov.welvovel.core.persist.schema.ChannelDefinitionTable;
import gov.welvovel.core.persist.schema.MapPointTable;
import gov.welvovel.core.persist.schema.RDMChannelRelationTable;
import gov.welvovel.dataservices.channels.BackfillGap;
import gov.welvovel.dataservices.channels.BackfillMessageTaskFields;
import gov.welvovel.dataservices.channels.ChannelStats;
import gov.welvovel.dataservices.channels.RDMChannelRelation;
import gov.welvovel.dataservices.channels.filters.IRaptorDataMessagePlaceHolder;
import gov.welvovel.dataservices.persist.ABackfillGapFinder;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Keeps data services channels, message/channel relations and channel stats,
 * using in-memory entity stores and the persist service tables.  The backfill
 * gap finder looks only at the lowest and highest stored sequence numbers.
 */
public class DataServicesPersist
{
	
	private static final Logger logger = Logger.getLogger(DataServicesPersist.class);

	/**
	 * In-memory cache of channel definitions, filled by addChannel and getChannel and searched by
	 * UUID in getChannel.
	 */
	private final EntityStore<IChannelDefinition> channelStore = new EntityStore<IChannelDefinition>();
	/**
	 * Holds at most one ChannelStats per (map object id, channel id) pair, created on demand by
	 * getChannelStats.
	 */
	private final EntityStore<ChannelStats> statsStore = new EntityStore<ChannelStats>();
	/**
	 * Field initializers run before the constructor body, so channelRelationTable is still null
	 * when this finder is built; it is only read later, when findBackfillGaps runs.
	 */
	private final MyBackfillGapFinder backfillGapFinder = new MyBackfillGapFinder();
	
	private final RDMChannelRelationTable channelRelationTable;
	private final MapPointTable mapPointTable;
	private final ChannelDefinitionTable channelDefinitionTable;
	
	/**
	 * Reads the three tables from the persist service once, so Raptor's service manager must
	 * already be available when this object is constructed.
	 */
	public DataServicesPersist()
	{
		PersistService ps = Raptor.getServiceManager().getPersistService();
		this.channelRelationTable = ps.getChannelRelationTable();
		this.mapPointTable = ps.getMapPointTable();
		this.channelDefinitionTable = ps.getChannelDefinitionTable();
	}
	
	public void addChannel(IChannelDefinition newChannel)
	{
		if (newChannel == null) throw new IllegalArgumentException("Parameter newChannel may not be null");
		// The definition is written to the table before it is cached in the in-memory store.
		this.channelDefinitionTable.insertOrUpdate(newChannel);
		this.channelStore.addWithId(newChannel);
	}
	
	/**
	 * Copies the scalar settings onto the persisted definition only where they differ, always
	 * replaces object types and structure definitions, and saves only to the in-memory store.
	 * newChannelDef and its name and description must be non-null, because equals is called on
	 * them.
	 */
	public void updateChannel(IChannelDefinition persistedChannelDefinition, IChannelDefinition newChannelDef)
	{
		if (persistedChannelDefinition == null) throw new IllegalArgumentException("Parameter channelDefinition may not be null");

		String newDescription = newChannelDef.getDescription();
		if (!newDescription.equals(persistedChannelDefinition.getDescription())) {
			persistedChannelDefinition.setDescription(newDescription); 
		}

		String newName = newChannelDef.getName();
		if (!newName.equals(persistedChannelDefinition.getName())) {
			persistedChannelDefinition.setName(newName); 
		}

		int newSequenceNumber = newChannelDef.getSequenceNumber();
		if (newSequenceNumber != persistedChannelDefinition.getSequenceNumber()) {
			persistedChannelDefinition.setSequenceNumber(newSequenceNumber);
		}

		Boolean newSupportsNonDevices = newChannelDef.isSupportsNonDevices();
		if (newSupportsNonDevices != persistedChannelDefinition.isSupportsNonDevices()) {
			persistedChannelDefinition.setSupportsNonDevices(newSupportsNonDevices);
		}

		IClassification newSecurityLevel = newChannelDef.getClassification();
		if (newSecurityLevel != persistedChannelDefinition.getClassification()) {
			persistedChannelDefinition.setClassification(newSecurityLevel);
		}
		
		int newPort = newChannelDef.getPort();
		if (newPort != persistedChannelDefinition.getPort()) {
			persistedChannelDefinition.setPort(newPort);
		}

		// Object types and structures are replaced without a comparison, so a new definition with
		// empty lists clears them.
		persistedChannelDefinition.setObjectTypes(newChannelDef.getObjectTypes());
		persistedChannelDefinition.setStructureDefinitions(newChannelDef.getStructureDefinitions());
		
		// Only the in-memory store is saved here; channelDefinitionTable is not written by this
		// method.
		this.channelStore.save(persistedChannelDefinition);
	}

	/**
	 * Returns null when neither store knows the UUID. When only the table knows it, the caller's
	 * definition is changed and returned. For example, if the table row has id 42, cdef gets id
	 * 42, is cached, and later calls find it in memory.
	 */
	public IChannelDefinition getChannel(IChannelDefinition cdef)
	{
	    final UUID uuid = cdef.getUUID();
		IChannelDefinition memoryCdef = this.channelStore.findUnique(new EntityMatcher<IChannelDefinition>() {
            @Override
            public boolean matches(IChannelDefinition entity) {
                return entity.getUUID().equals(uuid);
            }
		});
		
		if (memoryCdef == null) {
		    // Check the persistent store
		    ChannelDefinitionTable cdt = Raptor.getServiceManager().getPersistService().getChannelDefinitionTable();
		    IChannelDefinition cdefStub = cdt.findByUUID(uuid);
		    
		    if (cdefStub != null) {
	            // pull the ID from the stub and add our more robust cdef with that id
	            int id = cdefStub.getId();
	            cdef.setId(id);
    		    // update the cdef in the memory store
    		    this.channelStore.addWithId(cdef);
    		    memoryCdef = cdef;
		    }
		}
		return memoryCdef;
	}
	
	public void addMessageToChannel(IRaptorDataMessage msg, IChannelDefinition channel, int sequenceNumber)
	{
		if (msg == null) throw new IllegalArgumentException("Parameter msg may not be null");
		if (channel == null) throw new IllegalArgumentException("Parameter channel may not be null");

		// insertOrUpdate means a repeated message/channel/sequence entry updates the existing
		// relation.
		this.channelRelationTable.insertOrUpdate(new RDMChannelRelation(msg, channel, sequenceNumber));
	}
	
	public void addMessageToChannel(int rdmId, IChannelDefinition channel, int sequenceNumber)
	{
		if (channel == null) throw new IllegalArgumentException("Parameter channel may not be null");

		// Builds the relation from the raw message id and the channel's id, so the channel must
		// already have an id.
		this.channelRelationTable.insertOrUpdate(new RDMChannelRelation(rdmId, channel.getId(), sequenceNumber));
	}
	
	public void addDiscardedEntry(IChannelDefinition channel, int sequenceNumber)
	{
		if (channel == null) throw new IllegalArgumentException("Parameter channel may not be null");

		// A null message records the sequence number as used on the channel with no message
		// attached.
		this.channelRelationTable.insertOrUpdate(new RDMChannelRelation(null, channel, sequenceNumber));
	}

	public void addDeletedEntry(IChannelDefinition channel, int sequenceNumber)
	{
		// Deleted entries are stored exactly like discarded ones, so the table does not tell them
		// apart.
		addDiscardedEntry(channel, sequenceNumber);
	}

	public boolean isMessageOnChannel(IRaptorDataMessage msg, IChannelDefinition channel)
	{
		if (msg == null) throw new IllegalArgumentException("Parameter msg may not be null");
		if (channel == null) throw new IllegalArgumentException("Parameter channel may not be null");

		// Checked by id only, so both objects must carry the ids they were stored with.
		return this.channelRelationTable.isMessageOnChannel(msg.getId(), channel.getId());
	}

	/**
	 * Finds the map objects that belong on the channel, asks the map point table which of their
	 * ids are not on it, loads backfill fields for those ids, and keeps the ones that pass every
	 * channel filter.
	 */
	public List<BackfillMessageTaskFields> searchMessagesNotSentToChannel(IChannelDefinition channel)
	{
		if (channel == null) throw new IllegalArgumentException("Parameter channel may not be null");

		List<IMapObject> mo_list = findAllMapObjectsOnChannel(channel);
		List<BackfillMessageTaskFields> backfillMessages;
		
		if (mo_list.isEmpty()) {
			// An immutable empty list, so callers must not add to the result.
			backfillMessages = Collections.emptyList();
		} else {
			final List<Integer> idList = this.mapPointTable.idsNotOnChannel(channel.getId(), mo_list);
			logger.warn("Backfill query got "+idList.size()+" ids");
			int idSz = idList.size();
			
			// query the backfill fields in batches of at most batchSz ids
			final int batchSz = 200;
			// One list is reused for every batch; it is cleared before each batch is filled.
			final List<Integer> batchIdList = new ArrayList<Integer>(batchSz);
	
			backfillMessages = new ArrayList<BackfillMessageTaskFields>(idSz);
			
			// The filter check is decided once, so channels without filters skip per-message
			// matching.
			final boolean hasFilters;
			if (!channel.getFilters().isEmpty()) hasFilters = true;
			else hasFilters = false;

			// For example, 450 ids give batches of 200, 200 and 50; the inner loop stops at idSz
			// for the last, shorter batch.
			for (int idIndex=0; idIndex < idSz; idIndex+=batchSz)
			{
				batchIdList.clear();
				for (int batchIndex=0; (idIndex+batchIndex)<idSz && batchIndex<batchSz; batchIndex++) {
					batchIdList.add(idList.get(idIndex+batchIndex));
				}
				
				List<BackfillMessageTaskFields> batchOfMessages = this.mapPointTable.queryBackfillFields(batchIdList);
				
				if (hasFilters)
				{
					// test each message against each filter
					for (BackfillMessageTaskFields message : batchOfMessages)
					{
						if (matches(channel, message)) {
							backfillMessages.add(message);
						}
					}
				} else {
					backfillMessages.addAll(batchOfMessages);
				}
			}
		}
		
		return backfillMessages;
	}

	/**
	 * A message must pass every filter; a channel with no filters passes all messages.
	 */
	private boolean matches(IChannelDefinition channel, IRaptorDataMessagePlaceHolder message)
	{
		for (final IChannelFilter filter : channel.getFilters()) {
			if (!filter.passes(message)) return false;
		}
		return true;
	}

	/**
	 * Collects the names of fields with non-null values in property messages received after the
	 * cutoff for this map object's proxies, and adds "Location" when newer map points exist.
	 * getChannelStats creates and stores a stats entry if none exists.
	 */
	public Collection<String> searchFieldsModifiedSinceLastConnect(IMapObject mo, IChannelDefinition def)
	{
		if (mo == null) throw new IllegalArgumentException("Parameter 'mo' may not be null");
		if (def == null) throw new IllegalArgumentException("Parameter 'def' may not be null");

		ChannelStats cs = getChannelStats(mo.getId(), def.getId());
		final Long cutoff;
		if (cs == null) cutoff = null;
		else cutoff = Math.max(cs.getLastRPMSentTime(), cs.getLastRPMReceivedTime());

		// query RPMs from EntityStore of updates since cutoff
		IRPMPersist rpmPersist = Raptor.getServiceManager().getPersistService().getRPMPersist();
		// Proxy ids go into a BitSet for quick membership tests; BitSet.set throws on a negative
		// id.
		final BitSet mopIds = new BitSet();
		for (IMapObjectProxy mop : mo.getMapObjectProxies()) {
			mopIds.set(mop.getId());
		}
		
		final Long cutoffCopy = cutoff;
		List<IRaptorPropertyMessage> matching = rpmPersist.findMatching(new EntityMatcher<IRaptorPropertyMessage>() {
            @Override
            public boolean matches(IRaptorPropertyMessage rpm) {
                // A null cutoff accepts every message for these proxies regardless of receive
                // time.
                return mopIds.get(rpm.getMapObjectProxy().getId()) && 
                        (cutoffCopy == null || rpm.getReceiveTime() > cutoffCopy);
            }
		});
		
        Set<String> fieldnames = new HashSet<String>();
		for (IRaptorPropertyMessage rpm : matching) {
            for (IDataField field : rpm.getStructure().getFields()) {
                // get value and see if its not null
                if (rpm.getField(field.getFieldName()) != null) {
                    fieldnames.add(field.getFieldName());
                }
            }
		}
		
		// Map point updates are counted by proxy id and cutoff and reported as the single field
		// name "Location".
		if (Raptor.getServiceManager().getPersistService().getMapPointTable().countReceivedAfter(mopIds, cutoff) > 0) {
		    fieldnames.add("Location");
		}
		
		return fieldnames;
	}

	/**
	 * A map object belongs to the channel if it supports publish and is either a device on an
	 * unrestricted channel, a listed non-device family when the channel allows non-devices, an
	 * object type match, or a structure match. Checks run in that order and stop at the first hit.
	 */
	public List<IMapObject> findAllMapObjectsOnChannel(final IChannelDefinition def)
	{
		IMapObjectPersist persist = Raptor.getServiceManager().getPersistService().getMapObjectPersist();
        return persist.findMatchingMapObjects(new EntityMatcher<IMapObject>() {
            @Override
            public boolean matches(IMapObject mo) {
                // Objects that do not support publish never belong to any channel.
                if (!mo.supportsPublish()) return false;

                IMapEntity me = mo.getMapentity();
                final String family = me.getFamily();

                // a channel without object types or structures takes every device
                if (def.getObjectTypes().isEmpty() && def.getStructureDefinitions().isEmpty() 
                        && "Devices".equals(mo.getGroupName())) {
                    return true;
                }

                if (def.isSupportsNonDevices()
                        && (family.equals("gov.raptor.RESOURCE_ICON")
                                || family.equals("gov.raptor.FILE")
                                || family.equals("gov.raptor.TOOL"))) {
                    return true;
                }

                // check for object type matches
                for (IMapObjectType mot : def.getObjectTypes()) {
                    // Family must always match; type and unit id add conditions only when set. For
                    // example, a type with family F and no type or unit id matches every object of
                    // family F.
                    boolean match = family.equals(mot.getFamily());
                    if (mot.getType() != null) {
                        if (match && me.getType().equals(mot.getType())) match = true;
                        else match = false;
                    }
                    if (mot.getUnitid() != null) {
                        if (match && mo.getUnitID().equals(mot.getUnitid())) match = true;
                        else match = false;
                    }
                    if (match) return true;
                }

                // check for structure matches
                for (IStructureDefinition struct : def.getStructureDefinitions()) {
                    String messageType = struct.getMessageType();
                    String version = struct.getVersion();

                    for (IGenericStructure meStruct : me.getDataStructures()) {
                        boolean match = meStruct.getMessageType().equals(messageType);
                        // A null version matches any version of the message type.
                        if (version != null) {
                            if (match && meStruct.getVersion().equals(version)) match = true;
                            else match = false;
                        }

                        if (match) return true;
                    }
                }

                return false;
            }
        });
	}
	
	public List<BackfillGap> findBackfillGaps(IChannelDefinition channel, int sequenceNumber, int sinceSequenceNumber)
	{
		return backfillGapFinder.findBackfillGaps(channel, sequenceNumber, sinceSequenceNumber);
	}
	
	public void cleanupAndClose()
	{
		
	}

	private final class MyBackfillGapFinder extends ABackfillGapFinder
	{
		@Override
		protected List<Integer> executeGapNumberQuery(String sql, String cdefParamName, IChannelDefinition channel) {
			return new ArrayList<Integer>();  // TODO not implemented
		}
		@Override
		protected Object[] executeMinMaxQuery(String hql, String cdefParamName, IChannelDefinition channel) {
			// Answers with the sequence range that the relation table finds for the channel's id,
			// rather than running the given query text.
			return channelRelationTable.findSequenceRange(channel.getId());
		}
	};
	
	/**
	 * Never returns null: a missing entry is created and saved, and later calls find that same
	 * stored entry.
	 */
	public ChannelStats getChannelStats(int moId, int channelId)
	{
		ChannelStats stats = findChannelStats(moId, channelId);
		if (stats == null) {
			stats = new ChannelStats(moId, channelId);
			this.statsStore.save(stats);
		}
		
		return stats;
	}
	
	private ChannelStats findChannelStats(final int moId, final int channelId)
	{
		// findUnique is given a matcher on both ids, so each pair must map to a single stored
		// entry.
		return this.statsStore.findUnique(new EntityMatcher<ChannelStats>() {
            @Override
            public boolean matches(ChannelStats entity) {
                return entity.getMapObjectId() == moId
                        && entity.getChannelDefinitionId() == channelId;
            }
		});
	}
	
	/**
	 * Sets the last time an RPM of this map object was sent to this channel
	 */
	public void updateTimeLastSent(int defID, IRaptorPropertyMessage rpm)
	{
		// Stats are keyed by the owning map object's id, not the proxy's, so all proxies of one
		// object share one entry.
		Integer moId = rpm.getMapObjectProxy().getMapObject().getId();
		// The time is set on the instance returned by getChannelStats, and no further save call
		// follows.
		getChannelStats(moId, defID).setLastRPMSentTime(System.currentTimeMillis());
	}
	
	/**
	 * Sets the last time an RPM of this map object was received (from this channel)
	 */
	public void updateTimeLastReceived(int defID, IRaptorPropertyMessage rpm)
	{
		Integer moId = rpm.getMapObjectProxy().getMapObject().getId();
		// Received time feeds the same cutoff as sent time in
		// searchFieldsModifiedSinceLastConnect, which takes the later of the two.
		getChannelStats(moId, defID).setLastRPMReceivedTime(System.currentTimeMillis());
	}

}
