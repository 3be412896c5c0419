/*
 * Contract for a concrete data field: the prototype's description with an int ordinal,
 * IFieldMetadata entries and its owning structure. It is also comparable, persistable, resettable
 * and parcelable.
 */
package gov.welvovel.api.messages;

import android.os.Parcelable;

import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.persist.IResettable;

import java.util.Collection;

public interface IDataField extends IDataType, Comparable<IDataField>, IPersistable, IResettable, Parcelable {

	public String getFieldName();
	public IDataFieldConstraint getFieldConstraint();
	public Object getDefaultValue();
	public Boolean isSharedFlag();
	public int getOrdinalPosition();
	public Integer getFieldLength();
	public Collection<IFieldMetadata> getMetadata();
	public IFieldMetadata getMetadata(String metadataKey);
	public int getFieldType();
	public IGenericStructure getStructure();
}
