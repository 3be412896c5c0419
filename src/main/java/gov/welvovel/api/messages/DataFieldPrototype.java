/*
 * Describes one data field by its name, type code, default value, length, shared flag, ordinal
 * position, constraint and string metadata, and moves that description through Android Parcels.
 * The public constructors reject unknown type codes and a null constraint, then derive a
 * normalized default value and a default length from the type. The private Parcel constructor
 * rebuilds the same state from the exact sequence writeToParcel emits. After construction only the
 * length and the metadata can change, through setFieldLength and addMetadata, and fullString gives
 * a bracketed debug summary.
 */
package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.messages.constraints.EmptyFieldConstraint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>This class is used by a RaptorDataStructure to hold information necessary for
 * it to know about its data fields.  This is not intended for client
 * code.</p>
 */
public class DataFieldPrototype implements IDataType, Parcelable {

	/**
	 * Never null for objects built by the public constructors, which reject a null constraint.
	 */
	private IDataFieldConstraint constraint;
	private String fieldName;
	private Integer fieldType;
	private Integer fieldLength;
	private Object defaultValue;
	private Boolean sharedFlag;
	private Integer ordinalPosition;
	private static final String dateformat = "yyyy-MM-dd HH:mm:ss.SSSS";
	private Map<String, String> metadata = new HashMap<String, String>();
	
	/**
	 * Android calls this to recreate instances from a Parcel; createFromParcel goes through the
	 * private constructor, which must read the fields in writeToParcel's order.
	 */
	public static final Parcelable.Creator<DataFieldPrototype> CREATOR = new ACreator<DataFieldPrototype>() {		
		public DataFieldPrototype[] newArray(int size) {
			return new DataFieldPrototype[size];
		}

		public DataFieldPrototype createFromParcel(Parcel source) {
			return new DataFieldPrototype(source);
		}
	};
	
	private DataFieldPrototype(Parcel source) {
		this.fieldName = source.readString();
		this.fieldType = source.readInt();
		// -1 stands for a null length, which the int slot cannot hold.
		int fieldLength = source.readInt();
		this.fieldLength = fieldLength == -1 ? null : fieldLength;
		this.defaultValue = source.readValue(null);
		// The shared flag travels as 1 or 0, and any other int reads back as false.
		this.sharedFlag = source.readInt() == 1 ? true : false;
		this.ordinalPosition = source.readInt();
		this.constraint = source.readParcelable(IDataFieldConstraint.class.getClassLoader());
		
		// Metadata arrives as a count followed by that many key/value string pairs; a repeated key
		// keeps the last value read.
		int size = source.readInt();
		for (int i = 0; i < size; i++) {
			String key = source.readString();
			String value = source.readString();
			this.metadata.put(key, value);
		}
	}
	
	public DataFieldPrototype(String fieldName, Integer fieldType, Object defaultValue, Integer ordinalPosition, Boolean sharedFlag, IDataFieldConstraint constraint){
		
//      Validate the field type
		boolean fieldSupported = Arrays.binarySearch(ALL_KNOWN_DATATYPES, fieldType) >= 0;
		
		// The binary search only works because ALL_KNOWN_DATATYPES is in ascending order; a code
		// missing from it, such as 9, is rejected here.
		if(!fieldSupported)
			throw new IllegalArgumentException("Unrecognized data type: " + fieldType);
		if(constraint == null)
			throw new IllegalArgumentException("Parameter 'constraint' must not be null");
		
		this.constraint = constraint;
		this.fieldName = fieldName;
		this.fieldType = fieldType;
		this.ordinalPosition = ordinalPosition;
		this.sharedFlag = sharedFlag;
		// fieldType is assigned before this call and the next because both branch on it.
		this.setDefaultValue(defaultValue);
		this.setDefaultFieldLength();
	}
	
	public DataFieldPrototype(String fieldName, Integer fieldType, Object defaultValue, Integer ordinalPosition, Boolean sharedFlag){
		// Supplies an EmptyFieldConstraint, so the null-constraint check in the main constructor
		// cannot fail on this path.
		this(fieldName, fieldType, defaultValue, ordinalPosition, sharedFlag, new EmptyFieldConstraint());
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	public int describeContents() { return 0; }
	
	/**
	 * This order is the wire format, and the Parcel constructor reads the same fields in the same
	 * order, so the two must change together.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.fieldName);
		dest.writeInt(this.fieldType);
		dest.writeInt(this.fieldLength == null ? -1 : this.fieldLength);
		dest.writeValue(this.defaultValue);
		dest.writeInt(this.sharedFlag ? 1 : 0);
		dest.writeInt(this.ordinalPosition);
		dest.writeParcelable(this.constraint, 0);
		dest.writeInt(this.metadata.size());
		Iterator<String> keys = this.metadata.keySet().iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			dest.writeString(key);
			dest.writeString(this.metadata.get(key));
		}
	}
	
	/**
	 * Key and value must both be non-null, and an existing key is overwritten, so each key holds
	 * one value.
	 */
	public void addMetadata(String metadataKey, String metadataValue) {
		if (metadataKey == null) {
			throw new IllegalArgumentException("Parameter 'metadataKey' must not be null");
		}
		
		if (metadataValue == null) {
			throw new IllegalArgumentException("Parameter 'metadataValue' must not be null");
		}
		
		this.metadata.put(metadataKey, metadataValue);
	}
	
	/**
	 * Returns the backing map itself, so a caller's changes affect this prototype and what
	 * writeToParcel sends.
	 */
	public Map<String, String> getMetadata() { return this.metadata; }
	public String getFieldName() { return this.fieldName; }
	public IDataFieldConstraint getFieldConstraint() { return this.constraint; }
	public Object getDefaultValue() { return this.defaultValue; }
	public Boolean isShared() { return this.sharedFlag; }
	public Integer getOrdinalPosition() { return this.ordinalPosition; }
	public Integer getFieldType() { return this.fieldType; }
	
	/**
	 * Scalar defaults are kept as their toString text; for example, Integer 5 for INT becomes "5".
	 * Dates become text in the yyyy-MM-dd HH:mm:ss.SSSS pattern, and SimpleDateFormat.format
	 * throws IllegalArgumentException for anything but a Date or Number. Array-type defaults are
	 * stored as given. A non-null default for CUSTOM_TRANSIENT is rejected.
	 */
	private void setDefaultValue(Object defaultValue){
		if(defaultValue == null) {
			this.defaultValue = null;
		}
		else if(this.fieldType == DataFieldPrototype.STRING 
				|| this.fieldType == BOOLEAN
				|| this.fieldType == INT 
				|| this.fieldType == FLOAT 
				|| this.fieldType == SHORT 
				|| this.fieldType == LONG 
				|| this.fieldType == DOUBLE)
		{
			this.defaultValue = defaultValue.toString();
		}
		else if (this.fieldType == DATE) {
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSS");
			this.defaultValue = df.format(defaultValue);
		}
		else if(this.fieldType == DataFieldPrototype.BYTE_ARRAY 
				|| this.fieldType == STRING_ARRAY 
				|| this.fieldType == BOOLEAN_ARRAY 
				|| this.fieldType == INT_ARRAY 
				|| this.fieldType == FLOAT_ARRAY 
				|| this.fieldType == SHORT_ARRAY 
				|| this.fieldType == LONG_ARRAY 
				|| this.fieldType == DOUBLE_ARRAY)
		{
			this.defaultValue = defaultValue;
		}
		else if(this.fieldType == CUSTOM_TRANSIENT)
			throw new IllegalArgumentException("Custom transient objects do not support default values");
		
	}
	
	/**
	 * Array types get DEFAULT_ARRAY_LENGTH (10485760), STRING gets 256, and other types keep a
	 * null length, which the Parcel carries as -1.
	 */
	private void setDefaultFieldLength() {
		if(this.isArrayType()) {
			this.setFieldLength(DEFAULT_ARRAY_LENGTH);
		}
		else if(this.fieldType == DataFieldPrototype.STRING)
			this.setFieldLength(DEFAULT_STRING_LENGTH);		
	}
	
	/**
	 * DATE_ARRAY counts as an array here, so it receives the array length.
	 */
	private boolean isArrayType() {
		return 	this.fieldType == DataFieldPrototype.BYTE_ARRAY 
				|| this.fieldType == STRING_ARRAY 
				|| this.fieldType == BOOLEAN_ARRAY 
				|| this.fieldType == INT_ARRAY 
				|| this.fieldType == FLOAT_ARRAY 
				|| this.fieldType == SHORT_ARRAY 
				|| this.fieldType == LONG_ARRAY 
				|| this.fieldType == DOUBLE_ARRAY 
				|| this.fieldType == DATE_ARRAY;
	}
	
	public Integer getFieldLength() {
		return this.fieldLength;
	}

	/**
	 * No check is made, so null or any integer replaces the derived default.
	 */
	public void setFieldLength(Integer fieldLength) {
		this.fieldLength = fieldLength;
	}
	
	/**
	 * Example: a field named "speed" of type INT at ordinal 3, shared true and with no length,
	 * yields "[speed: integer: 3: true: null]".
	 */
	public String fullString() {
		StringBuilder sb = this.toStringBuilder();
		sb.insert(0, "[");
		sb.append(": ").append(this.sharedFlag);
		sb.append(": ").append(this.fieldLength);
		sb.append("]");
		
		return sb.toString();
	}
	
	/**
	 * Builds "name: type: ordinal". Type codes without a case, such as CUSTOM_TRANSIENT, reach the
	 * assert, and when assertions are disabled no type word is appended.
	 */
	private StringBuilder toStringBuilder() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.fieldName).append(": ");
		
		switch (this.fieldType) {
		
			case DataFieldPrototype.STRING:
				sb.append("string");
				break;
		
			case DataFieldPrototype.BOOLEAN:
				sb.append("boolean");
				break;
		
			case DataFieldPrototype.INT:
				sb.append("integer");
				break;
		
			case DataFieldPrototype.FLOAT:
				sb.append("float");
				break;
		
			case DataFieldPrototype.SHORT:
				sb.append("short");
				break;
		
			case DataFieldPrototype.LONG:
				sb.append("long");
				break;
		
			case DataFieldPrototype.DOUBLE:
				sb.append("double");
				break;
		
			case DataFieldPrototype.DATE:
				sb.append("date");
				break;
		
			case DataFieldPrototype.BYTE_ARRAY:
				sb.append("bytes");
				break;
		
			case DataFieldPrototype.STRING_ARRAY:
				sb.append("string array");
				break;
		
			case DataFieldPrototype.BOOLEAN_ARRAY:
				sb.append("boolean array");
				break;
		
			case DataFieldPrototype.INT_ARRAY:
				sb.append("int array");
				break;
		
			case DataFieldPrototype.FLOAT_ARRAY:
				sb.append("float array");
				break;
		
			case DataFieldPrototype.SHORT_ARRAY:
				sb.append("short array");
				break;
		
			case DataFieldPrototype.LONG_ARRAY:
				sb.append("long array");
				break;
		
			case DataFieldPrototype.DOUBLE_ARRAY:
				sb.append("double array");
				break;
		
			case DataFieldPrototype.DATE_ARRAY:
				sb.append("date array");
				break;
				
			default:
				assert false : "Invalid field type: " + this.fieldType;
		}
		 
		sb.append(": ").append(this.ordinalPosition);
		
		return sb;
	}
}
