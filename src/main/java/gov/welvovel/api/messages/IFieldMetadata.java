package gov.welvovel.api.messages;

import android.os.Parcelable;

import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.persist.IResettable;

/**
 * Interface to describe additional metadata about a field as a key/value pair.
 */

public interface IFieldMetadata extends IPersistable, Parcelable, IResettable, Comparable<IFieldMetadata> {
	/**
	 * One key/value pair; getField returns the field it belongs to.
	 */
	public String getMetadataKey();
	public String getMetadataValue();
	public IDataField getField();
}
