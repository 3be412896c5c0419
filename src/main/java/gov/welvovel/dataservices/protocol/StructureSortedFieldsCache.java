package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IGenericStructure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/** A simple cache of sorted field lists, keyed by structure hash value.
 */
class StructureSortedFieldsCache {
	/**
	 * The cache keys on the hash value, so structures with equal hashes share one sorted list.
	 */
	private static Logger logger = Logger.getLogger(StructureSortedFieldsCache.class);

	/** Cache of lists of sorted fields. */
	private Map<String,List<IDataField>> cache = new HashMap<String,List<IDataField>>();
	
	/**
	 * Returns the fields for the specified structure, boolean fields first,
	 * otherwise in the fields' natural order.
	 * @param structure structure to return fields for
	 * @return List of sorted fields for the specified structure.
	 * @throws IllegalArgumentException if <code>structure</code>
	 * is <code>null</code>
	 */
	List<IDataField> getSortedFields(IGenericStructure structure) {
		// Rejected before the lookup because the hash value is needed as the key.
		if (structure == null) {
			throw new IllegalArgumentException("Null structure");
		}
		String hash = structure.getHashValue();
		List<IDataField> fields = cache.get(hash);
		
		if (logger.isTraceEnabled()) {
			logger.trace(structure + ": " + fields);
		}
		// The sort runs only on a miss. Later calls return the same list instance, so callers must
		// not modify it.
		if (fields == null) {
			fields = new ArrayList<IDataField>(structure.getFields());
			// Boolean fields go first. Within each group the order falls back to
			// IDataField.compareTo.
			Collections.sort(fields, new Comparator<IDataField>() {
				public int compare(IDataField one, IDataField two) {
					int oneType = one.getFieldType();
					int twoType = two.getFieldType();

					// field type 1 is boolean
					if (oneType == IDataType.BOOLEAN && twoType != IDataType.BOOLEAN) {
						return (-1);
					} else if (oneType != IDataType.BOOLEAN && twoType == IDataType.BOOLEAN) {
						return (1);
					} else {
						return (one.compareTo(two));
					}
				}
			});
			if (logger.isTraceEnabled()) {
				logger.trace("Add to cache, hash=" + hash + ": fields=" + fields);
			}
			this.cache.put(hash, fields);
		}
		if (logger.isTraceEnabled()) {
			logger.trace("Fields for structure " + structure.getMessageType() + ", hash=" +
					hash + ": " + fields);
		}
		return fields;
	}
}
