/*
 * A fluent builder that lists which core fields, and which extended fields of one named structure,
 * a query should return. Through a Parcel it is written as the core field list, then the structure
 * name, then the extended field list, and read back in that same order.
 */
package gov.welvovel.api.query;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FieldSelector implements Parcelable {
	
	public static final Parcelable.Creator<FieldSelector> CREATOR = new ACreator<FieldSelector>() {

		@Override
		public FieldSelector createFromParcel(Parcel source) {
			return new FieldSelector(source);
		}

		@Override
		public FieldSelector[] newArray(int size) {
			return new FieldSelector[size];
		}
	};
	
	
	private final List<CoreField> coreFields;
	private final List<String> extendedFields;
	private String structure;
	
	public FieldSelector() {
		coreFields = new ArrayList<CoreField>();
		extendedFields = new ArrayList<String>();
	}
	
	
	public FieldSelector addCoreFields(CoreField... fields) {
		// Appends in the given order; duplicates are kept.
		Collections.addAll(coreFields, fields);
		return this;
	}
	
	public FieldSelector setStructure(String structure) {
		this.structure = structure;
		return this;
	}
	
	//only one structure is supported
	public FieldSelector addExtendedFields(String... fields) {
		Collections.addAll(extendedFields, fields);
		return this;
	}
	
	public boolean hasCoreFields() {
		return !coreFields.isEmpty();
	}
	
	public boolean hasExtendedFields() {
		return !extendedFields.isEmpty();
	}
	
	/**
	 * Returns the internal list itself, so callers' changes alter this selector.
	 */
	public List<CoreField> getCoreFields() {
		return coreFields;
	}
	
	public List<String> getExtendedFields() {
		return extendedFields;
	}
	
	public String getStructure() {
		return structure;
	}
	
	//parcelable implementation

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each CoreField is written through its own Parcelable form; this order must match the
		// Parcel constructor.
		dest.writeList(coreFields);
		dest.writeString(structure);
		dest.writeList(extendedFields);
	}
	
	private FieldSelector(Parcel source) {
		coreFields = new ArrayList<CoreField>();
		extendedFields = new ArrayList<String>();
		// The loader lets readList resolve the CoreField entries.
		final ClassLoader classLoader = getClass().getClassLoader();
		source.readList(coreFields, classLoader);
		structure = source.readString();
		source.readList(extendedFields, classLoader);
	}
}
