/*
 * Assigns small integer protocol keys to pairs of map entity key and structure hash, and resolves
 * them back again. It keeps a forward map and a list indexed by key. addMessage hands the next
 * free key to a pair it has not seen. setKey installs a key chosen elsewhere, padding the list
 * with nulls and evicting any pair already in that slot. addMessage, setKey and getProtocolKey
 * lock the tracker, while getStructureTuple and getTuplesByProtocolKey read the list without
 * locking.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.platform.KeyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Tracks Message (structure) protocol keys for compression (delta/), 
 * serialization/deserialization, etc.
 */
public class MessageProtocolKeyTracker {
	private static final Logger logger = Logger.getLogger(MessageProtocolKeyTracker.class);
	
    /**
     * Next key addMessage hands out. setKey moves it past any larger key it installs, so
     * addMessage never reissues a key that setKey placed.
     */
    private int nextKey = 0;
    private final Map<Tuple, Integer> protocolKeys = new HashMap<Tuple, Integer>();
    /**
     * Index i holds the pair whose key is i; slots skipped by setKey hold null.
     */
    private final List<Tuple> orderedTuples = new ArrayList<Tuple>();  // Mapping of keys to structure hash values
    
	public synchronized int addMessage(String mapEntityKey, String structureHash) {
		Tuple key = new Tuple(mapEntityKey, structureHash);
		Integer protocolKey = protocolKeys.get(key);
		if (protocolKey == null) {
			protocolKey = nextKey++;
			this.protocolKeys.put(key, protocolKey);
			orderedTuples.add(key);
			// Warns at 2000, 3000 and so on, not on every key above 1000, which keeps the log
			// quiet.
			if (protocolKey > 1000  &&  protocolKey % 1000 == 0)
				logger.warn("Really large protocol key (" + protocolKey + ") for ME: " + mapEntityKey);
		}

		// With assertions enabled, checks that the list slot agrees with the map for the key being
		// returned.
		assert orderedTuples.get(protocolKey).equals(key);
		return protocolKey;
	}
    
    public int setKey(String mapEntityKey, String structureHash, int pkey) {
        return setKey(new Tuple(mapEntityKey, structureHash), pkey);
    }
    /**
     * If the pair already has a key, that key wins and pkey is ignored, so callers must use the
     * returned value.
     */
    public synchronized int setKey(Tuple tupleKey, int pkey) {
        Integer currentPkey = protocolKeys.get(tupleKey);
        if (currentPkey != null) {
            pkey = currentPkey;
        } else {
            protocolKeys.put(tupleKey, pkey);
            int nKeys = orderedTuples.size();
            if (pkey >= nKeys) {
                // Example: with 3 tuples and pkey 6, the loop runs three times, so null fills
                // slots 3 to 5 and the pair lands at index 6.
                for (int nEmpty = pkey - nKeys;  --nEmpty >= 0;)
                    orderedTuples.add(null);
                orderedTuples.add(tupleKey);
            } else {
                // Reusing an occupied slot removes the old pair from the map, so that pair no
                // longer resolves and addMessage would give it a new key.
                Tuple oldTuple = orderedTuples.set(pkey, tupleKey);
                if (oldTuple != null)
                    protocolKeys.remove(oldTuple);
            }
            if (pkey >= nextKey) {
                nextKey = pkey + 1;
                if (pkey > 1000)
                    logger.warn("Really large protocol key (" + pkey + ") for ME: " + tupleKey.getMeKey());
            }
        }
        return pkey;
    }
    
	public synchronized int getProtocolKey(String mapEntityKey, String structureHash) {
		Tuple key = new Tuple(mapEntityKey, structureHash);
		Integer protocolKey = protocolKeys.get(key);
		// -1 means the pair has not been given a key.
		return protocolKey == null ? -1 : protocolKey;
	}
	
	public Tuple getStructureTuple(int protocolKey) {
		// Negative or too-large keys give null, as do padding slots left by setKey.
		return (protocolKey >= 0  &&  protocolKey < orderedTuples.size())  ?
				orderedTuples.get(protocolKey) : null;
	}
	
	public Tuple[] getTuplesByProtocolKey() {
		// The array is indexed by protocol key, with null wherever no pair is assigned.
		return orderedTuples.toArray(new Tuple[nextKey]);
	}
	
	public void addMapEntityStructures(IMapEntity mapEntity) {
		// The entity key is built from family, type and version. Each structure hash under it is
		// registered, and pairs already known keep their key.
		String meKey = KeyUtils.getUniqueKey(mapEntity.getFamily(), mapEntity.getType(), mapEntity.getVersion());
		for (IGenericStructure s : mapEntity.getDataStructures()) {
			int pkey = addMessage(meKey, s.getHashValue());
			
			if (logger.isDebugEnabled())
				logger.debug("addMessage(" + meKey + ", " + s.getHashValue() + ") = " + pkey);
		}
	}
	
	
	/**
	 * Pair of map entity key and structure hash, used as the map key. equals and hashCode treat a
	 * null field as equal only to null, so either part may be null.
	 */
	public static class Tuple {
    	private final String meKey;
    	private final String hash;
    	
    	public Tuple(String meKey, String hash) {
    		this.meKey = meKey;
    		this.hash = hash;
    	}
    	
    	public String getMeKey() {
			return meKey;
		}
		
		public String getHash() {
			return hash;
		}
		
		@Override
		public boolean equals(Object o) {
			boolean result = true;
			if (this != o) {
				if (o == null  ||  getClass() != o.getClass())
					result = false;
				else {
			        Tuple that = (Tuple)o;
					result = (hash != null ? hash.equals(that.hash) : that.hash == null)  &&
							(meKey != null ? meKey.equals(that.meKey) : that.meKey == null);
				}
			}
			return result;
		}

		@Override
		public int hashCode() {
			// Combines both field hashes with a factor of 31, matching equals, which compares both
			// fields.
			return ((meKey != null ? meKey.hashCode() : 0) * 31) + (hash != null ? hash.hashCode() : 0);
		}
		
		@Override
		public String toString() {
			return meKey + ':' + hash;
		}
    }

}
