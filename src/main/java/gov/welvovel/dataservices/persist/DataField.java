/*
 * Persists the definition of one structure field: its name, numeric type code, ordinal position,
 * shared flag, optional length, a string-encoded default value and a cascaded set of key/value
 * metadata. The same state can be written to an Android Parcel and rebuilt from one, so the parcel
 * constructor must read values in exactly the order writeToParcel writes them. Default values are
 * encoded to a string per type in setDefaultValue and parsed back lazily through CsvFields in
 * getDefaultValue, with the parsed object cached until the next set. A column-safe name is derived
 * from the id and the field name and cached only once an id exists. Equality, hashing and ordering
 * use only name, type and ordinal position.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IDataFieldConstraint;
import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IFieldMetadata;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IPrePersistDataField;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.messages.constraints.EmptyFieldConstraint;
import gov.welvovel.commons.security.Base64;
import gov.welvovel.commons.utils.ParcelHelper;
import gov.welvovel.platform.io.csv.CsvEmitter;
import gov.welvovel.platform.io.csv.CsvFields;
import gov.welvovel.platform.utils.DatabaseUtils;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

/**
 * Persistent definition of a single field of a structure.
 */
@Entity
@Table(name="StructureField")
public class DataField implements IPrePersistDataField {

    static Logger logger = Logger.getLogger(DataField.class);
	/**
	 * Pattern used both to encode DATE defaults in setDefaultValue and to parse the stored string
	 * back in getDefaultValue, so both sides stay in step.
	 */
	private static String dateformat = "yyyy-MM-dd HH:mm:ss.SSSS";

    /**
     * -1 marks a field not yet persisted; setId, resetId and neutralizeFieldName all test for this
     * value.
     */
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Id
    private int id = -1;

    /**
     * Metadata entries are owned by this field: every persistence operation cascades to them, they
     * load together with the field, and FieldMetadata holds the back reference in its "field"
     * property.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch=FetchType.EAGER, mappedBy="field", targetEntity=FieldMetadata.class)
    private Set<IFieldMetadata> metadata = new HashSet<IFieldMetadata>();

    /**
     * Cache for getNeutralizedFieldName; not stored by JPA but carried in parcels, and cleared
     * when the id returns to -1 because the cached name embeds the id.
     */
    @Transient
    private String neutralizedFieldName = null;
    /**
     * Cache for the parsed form of defaultValue; setDefaultValue clears it so a stale parsed value
     * is never returned.
     */
    @Transient
    private Object usableDefaultValue = null;

    private String fieldName;
    private int fieldType;
    /**
     * Ordinal position is mandatory in the table and drives equals, hashCode and compareTo.
     */
    @Column(nullable=false)
    private int ordinalPosition;
    private Boolean sharedFlag;

    @JoinColumn(name="structure_id")
    @ManyToOne(targetEntity=Structure.class)
    private IGenericStructure structure;

    /**
     * Not stored by JPA, but written to and read from parcels.
     */
    @Transient
    private IDataFieldConstraint constraint;
    private Integer fieldLength;
    /**
     * String form of the default value as produced by setDefaultValue.
     */
    private String defaultValue;

    /**
     * Zero means no SQL type was set; getSQLType then falls back to a type derived from fieldType.
     */
    @Transient
    private int sql_type;

    // ============================================================================================
    // Default constructor (needed for Persistence Layer)
    // ============================================================================================
    public DataField() {
    }



    /**
     * Creates a field of the given structure. A null constraint is replaced by an empty field constraint.
     *
     * @param structure
     * @param name
     * @param type
     * @param defaultValue
     * @param ordinalPosition
     * @param isSharedFlag
     * @param constraint
     */
    protected DataField(IGenericStructure structure, String name, int type, Object defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        this.fieldName = name;
        this.fieldType = type;
        this.ordinalPosition = ordinalPosition;
        this.sharedFlag = isSharedFlag;
        // Must run after fieldType is assigned, because the encoding switches on fieldType; called
        // earlier it would encode against the unset type.
        setDefaultValue(defaultValue);
        this.structure = structure;
        // Only this constructor substitutes an empty constraint for null; setFieldConstraint
        // stores null as given.
        if(constraint == null) {
        	logger.info("Replacing null field constraint with a non-null empty field constraint");
        	this.constraint = new EmptyFieldConstraint();
        }
        else {
        	this.constraint = constraint;
        }
    }



    /**
     * Reconstructs a field of the given structure from a parcel.
     * @param structure
     * @param source
     */
    public DataField(IStructure structure, Parcel source) {
    	// Each read mirrors a write in writeToParcel, in the same order; inserting or reordering a
    	// value on one side shifts every later value on the other.
    	ParcelHelper s = new ParcelHelper(source);

        this.structure = structure;
        this.id = s.readInt();
        this.fieldName = s.readString();
        this.fieldType = s.readInt();
        this.fieldLength = s.readNullableInteger();
        this.defaultValue = s.readNullableString();
        this.sharedFlag = s.readBoolean();
        this.ordinalPosition = s.readInt();
        this.constraint=(IDataFieldConstraint)s.readParcelable(IDataFieldConstraint.class.getClassLoader());
        // The count written before the entries tells the loop how many FieldMetadata records
        // follow in the parcel.
        int metadataSize = source.readInt();
        this.metadata = new HashSet<IFieldMetadata>(metadataSize);
        int i=metadataSize-1;
        // Counts down metadataSize times; each FieldMetadata reads its own values from the parcel
        // and gets this field as its owner.
        for(; i >=0; i--) {
            this.metadata.add(new FieldMetadata(this, source));
        }
        // The transient SQL type, neutralized name and parsed default also travel, so the caches
        // survive the round trip.
        this.sql_type = s.readInt();
        this.neutralizedFieldName = s.readString();
        this.usableDefaultValue = s.readValue(null);
        if(logger.isDebugEnabled()) {
        	logger.debug("Got field: " + this);
        }
    }
  
    // -----------------------------------------------------------------------------------------------
    //  Parcelable Implementation
    // -----------------------------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	if(logger.isDebugEnabled()) {
    		logger.debug("Write field to parcel: " + this);
    	}
    	ParcelHelper d = new ParcelHelper(dest);

        // This sequence is the parcel layout that the Parcel constructor reads back.
        d.writeInt(this.id);
        d.writeString(this.fieldName);
        d.writeInt(this.fieldType);
        d.writeNullableInteger(this.fieldLength);
        d.writeNullableString(this.defaultValue);
        d.writeBoolean(this.sharedFlag);
        d.writeInt(this.ordinalPosition);
        d.writeParcelable(this.constraint, flags);
        // The entry count goes before the entries so the reader knows how many to read.
        d.writeInt(metadata.size());
        for(IFieldMetadata aMetadata : metadata) {
            aMetadata.writeToParcel(dest, flags);
        }
        d.writeInt(this.sql_type);
        d.writeString(this.neutralizedFieldName);
        d.writeValue(this.usableDefaultValue);

    }



    // -----------------------------------------------------------------------------------------------
    //  Public Methods
    // -----------------------------------------------------------------------------------------------
    @Override
    public IDataFieldConstraint getFieldConstraint() {
		return constraint;
	}

	@Override
	public void setFieldConstraint(IDataFieldConstraint constraint) {
		this.constraint = constraint;
	}

	public Collection<String> getMetadataKeys()  {
        // Builds a new list of keys in the set's iteration order; changing the list does not
        // change the metadata.
        Collection<String> keys = new ArrayList<String>();
        Iterator<IFieldMetadata> iter = metadata.iterator();
        while(iter.hasNext()) {
        	IFieldMetadata md = iter.next();
            keys.add(md.getMetadataKey());
        }

        return keys;
    }

    @Override
    public Collection<IFieldMetadata> getMetadata() {
        // Returns the live set, so changes made by the caller change this field's metadata.
        return metadata;
    }

    @Override
    public IFieldMetadata getMetadata(String metadataKey) {
        IFieldMetadata ifm = null;
        // Linear scan that returns the first entry whose key matches, or null when none does.
        Iterator<IFieldMetadata> iter = metadata.iterator();
        while(iter.hasNext()) {
        	IFieldMetadata md = iter.next();
            if(md.getMetadataKey().equals(metadataKey)) {
            	ifm = md;
            	break;
            }
        }
        return ifm;
    }

    @Override
    public void addMetadata(String metadataKey, String metadataValue) {
        if(metadataKey == null) {
        	throw new IllegalArgumentException("Parameter 'metadataKey' must not be null");
        } else if(metadataValue == null) {
        	throw new IllegalArgumentException("Paramater 'metadataValue' must not be null");
        }
        // The new entry gets this field as its owner, which the mappedBy relation needs to persist
        // it.
        FieldMetadata fieldMetadata = new FieldMetadata(this, metadataKey, metadataValue);
        this.metadata.add(fieldMetadata);
    }

    @Override
    public Boolean isSharedFlag() {
        return sharedFlag;
    }

    @Override
    public void setSharedFlag(Boolean isSharedFlag) {
        this.sharedFlag = isSharedFlag;
    }

    @Override
    public int getOrdinalPosition() {
        return ordinalPosition;
    }

    @Override
    public void setOrdinalPosition(int position) {
        this.ordinalPosition = position;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public int getFieldType() {
        return fieldType;
    }

    @Override
    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    @Override
    public Object getDefaultValue() {
    	// Parses only when a string default exists and nothing is cached; if parsing throws, the
    	// error is logged, null is returned and nothing is cached, so the next call tries again.
    	Object ret = usableDefaultValue;
    	try {
	    	if(defaultValue != null && usableDefaultValue == null) {
	    		ret = CsvFields.parseFieldValue(fieldType, defaultValue, this.fieldName, dateformat, null);
	    		usableDefaultValue = ret;
	    	}
    	} catch (Exception e) {
    		logger.error(e.getMessage());
    	}
    	return ret;
    }

    @Override
    public void setDefaultValue(Object defaultValue) {
        // clear the cached parsed default value
        usableDefaultValue = null;
        if(defaultValue == null) {
            this.defaultValue = null;
        } else {
	    	try {
		    	switch(fieldType)
		    	{
		            case IDataType.STRING:
		            case IDataType.BOOLEAN:
		            case IDataType.INT:
		            case IDataType.FLOAT:
		            case IDataType.SHORT:
		            case IDataType.LONG:
		            case IDataType.DOUBLE:
		                // Scalar types keep their toString form, for example an INT of 42 becomes
		                // "42".
		                this.defaultValue = defaultValue.toString();
		                break;
		            case IDataType.DATE:
		            	DateFormat df = new SimpleDateFormat(dateformat);
		            	if(defaultValue instanceof Date) {
		            		Date d = (Date)defaultValue;
		            		this.defaultValue = df.format(d);
		            	} else if (defaultValue instanceof String) {
			            	// A String is parsed from position 0 and reformatted, so the stored
			            	// text always follows dateformat.
			            	Date derivedDate = df.parse(defaultValue.toString(), new ParsePosition(0));
			            	this.defaultValue = df.format(derivedDate);
		            	} else {
		            		throw new IllegalArgumentException("defaultValue for a DATE field must be a Date object or a String that can be parsed into a Date object from the format " + dateformat);
		            	}
		                break;
		            case IDataType.BYTE_ARRAY:
		                // Bytes are stored as Base64 text, since defaultValue is a String column.
		                this.defaultValue = Base64.encode((byte[])defaultValue);
		                break;
		            case IDataType.STRING_ARRAY:
		            	String[] strvalues = (String[]) defaultValue;
		            	StringBuilder strbuf = new StringBuilder();

		            	// Array elements are joined with "|*|"; for example the int array {1, 2,
		            	// 3} in the INT_ARRAY case becomes "1|*|2|*|3", and an empty array becomes
		            	// "".
		            	for(int i = 0; i < strvalues.length; i++) {
			            	strbuf.append(strvalues[i]);
			            	if(i+1 < strvalues.length) {
			            		strbuf.append("|*|");
			            	}
		            	}
		 		        this.defaultValue = strbuf.toString();
		                break;
		            case IDataType.BOOLEAN_ARRAY:
		            	boolean[] bvalues = (boolean[])defaultValue;
		            	StringBuilder bbuf = new StringBuilder();
		            	for(int i = 0; i < bvalues.length; i++) {
			            	bbuf.append(bvalues[i]);
			            	if(i+1 < bvalues.length) {
			            		bbuf.append("|*|");
			            	}
		            	}
		 		        this.defaultValue = bbuf.toString();
		                break;
		            case IDataType.INT_ARRAY:
		            	int[] intvalues = (int[])defaultValue;
		            	StringBuilder ibuf = new StringBuilder();
		            	for(int i = 0; i < intvalues.length; i++) {
			            	ibuf.append(intvalues[i]);
			            	if(i+1 < intvalues.length) {
			            		ibuf.append("|*|");
			            	}
		            	}
		 		        this.defaultValue = ibuf.toString();
		                break;
		            case IDataType.FLOAT_ARRAY:
		            	float[] fvalues = (float[])defaultValue;
		            	StringBuilder fbuf = new StringBuilder();
		            	for(int i = 0; i < fvalues.length; i++) {
			            	fbuf.append(fvalues[i]);
			            	if(i+1 < fvalues.length) {
			            		fbuf.append("|*|");
			            	}
		            	}
		 		        this.defaultValue = fbuf.toString();
		                break;
		            case IDataType.SHORT_ARRAY:
		            	short[] svalues = (short[])defaultValue;
		            	StringBuilder sbuf = new StringBuilder();
		            	for(int i = 0; i < svalues.length; i++) {
			            	sbuf.append(svalues[i]);
			            	if(i+1 < svalues.length) {
			            		sbuf.append("|*|");
			            	}
		            	}
		 		        this.defaultValue = sbuf.toString();
		                break;
		            case IDataType.LONG_ARRAY:
		            	long[] lvalues = (long[])defaultValue;
		            	StringBuilder lbuf = new StringBuilder();
		            	for(int i = 0; i < lvalues.length; i++) {
			            	lbuf.append(lvalues[i]);
			            	if(i+1 < lvalues.length) {
			            		lbuf.append("|*|");
			            	}
		            	}
		 		        this.defaultValue = lbuf.toString();
		                break;
		            case IDataType.DOUBLE_ARRAY:
		            	double[] dvalues = (double[])defaultValue;
		            	StringBuilder dbuf = new StringBuilder();
		            	for(int i = 0; i < dvalues.length; i++) {
			            	dbuf.append(dvalues[i]);
			            	if(i+1 < dvalues.length) {
			            		dbuf.append("|*|");
			            	}
		            	}
		 		        this.defaultValue = dbuf.toString();
		                break;
		            case IDataType.DATE_ARRAY:
		            	Date[] dtvalues = (Date[])defaultValue;
		            	StringBuilder dtbuf = new StringBuilder();
		            	for(int i = 0; i < dtvalues.length; i++) {
			            	// Date arrays use the CSV emitter's date formatter instead of
			            	// dateformat.
			            	dtbuf.append(CsvEmitter.CSVDateFormatter.format(dtvalues[i]));
			            	if(i+1 < dtvalues.length) {
			            		dtbuf.append("|*|");
			            	}
		            	}
		 		        this.defaultValue = dtbuf.toString();
		                break;
		
		            default:
		                // An unknown type leaves the previous string unchanged.
		                logger.error("Unknown data type on field name " + fieldName + ": " + fieldType);
		        }
	    	} catch(Exception e) {
		    	// A wrong value type, such as a ClassCastException from the array casts, lands
		    	// here; the previous string stays while the cache has already been cleared.
		    	logger.error("Unable to encode the default value of field " + fieldName +
		    				 " with data type " + fieldType + " into a string",
		    				 e);
	    	}
        }
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
        // The neutralized name embeds the id, so returning to -1 must drop the cached name.
        if(id == -1) {
            neutralizedFieldName = null;
        }
    }

    @Override
    public void resetId() {
        // Mark this field and its metadata as new so they are inserted again
        setId(-1);
        // Resetting the metadata as well means the field and all its entries are treated as new on
        // the next insert.
        for(IFieldMetadata fmd : metadata) {
            fmd.resetId();
        }
    }

    @Override
    public IGenericStructure getStructure() {
        return this.structure;
    }


    @Override
	public int hashCode() {
		int result = 17;
		// Uses the same three values as equals, so equal fields hash alike.
		result = 31 * result + this.ordinalPosition;
		result = 31 * result + this.fieldName.hashCode();
		result = 31 * result + this.fieldType;
		return result;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		boolean same = true;
		if(o != null) {
			if(o == this) {
				result = true;
			} else if (o instanceof IDataField) {
				IDataField df = (IDataField) o;
				// Any IDataField with the same name, type and ordinal position is equal; id and
				// owning structure are ignored.
				result = df.getFieldName().equals(this.fieldName) && df.getFieldType() == this.fieldType && df.getOrdinalPosition() == this.ordinalPosition ? same : false;
			}
		}
		return result;
	}



    @Override
    public String toString() {
    	// Produces, for example, "[speed: double: 3]".
    	StringBuilder sb = toStringBuilder();
    	sb.insert(0, "[");
        sb.append("]");
        
        return sb.toString();
    }
    
    public String fullString() {
    	// Wraps the base text with the id in front and the shared flag and length behind, e.g.
    	// "[7: speed: double: 3: true: null]" for id 7, shared true and no length.
    	StringBuilder sb = toStringBuilder();
    	
    	sb.insert(0, ": ");
    	sb.insert(0, id);
    	sb.insert(0, "[");
        sb.append(": ");
        sb.append(this.sharedFlag);
        sb.append(": ");
        sb.append(this.fieldLength);
        sb.append("]");
        
        return sb.toString();
    }
    
    private StringBuilder toStringBuilder() {
    	StringBuilder sb = new StringBuilder();
    	sb.append(this.fieldName).append(": ");
        switch(this.fieldType)
        {
            case IDataType.STRING:
                sb.append("string");
                break;
            case IDataType.BOOLEAN:
                sb.append("boolean");
                break;
            case IDataType.INT:
                sb.append("integer");
                break;
            case IDataType.FLOAT:
                sb.append("float");
                break;
            case IDataType.SHORT:
                sb.append("short");
                break;
            case IDataType.LONG:
                sb.append("long");
                break;
            case IDataType.DOUBLE:
                sb.append("double");
                break;
            case IDataType.DATE:
            	sb.append("date");
            	break;
            case IDataType.BYTE_ARRAY:
                sb.append("bytes");
                break;
            case IDataType.STRING_ARRAY:
            	sb.append("string array");
            	break;
            case IDataType.BOOLEAN_ARRAY:
            	sb.append("boolean array");
            	break;
            case IDataType.INT_ARRAY:
            	sb.append("int array");
            	break;
            case IDataType.FLOAT_ARRAY:
            	sb.append("float array");
            	break;
            case IDataType.SHORT_ARRAY:
            	sb.append("short array");
            	break;
            case IDataType.LONG_ARRAY:
            	sb.append("long array");
            	break;
            case IDataType.DOUBLE_ARRAY:
            	sb.append("double array");
            	break;
            case IDataType.DATE_ARRAY:
            	sb.append("date array");
            	break;
            default:
            	// The assertion fires only when assertions are enabled; otherwise the type label
            	// is left empty, giving "name: : position".
            	assert false : "Invalid field type: " + this.fieldType;
        }
        sb.append(": ").append(ordinalPosition);
        return sb;
    }

    @Override
    public int compareTo(IDataField df) {
        // Fields are sorted by ordinal position, then case-insensitively by name.
    	int result;
        // Ordinal position decides first, e.g. position 2 sorts before 5; only equal positions
        // fall through to a case-insensitive name comparison, so names differing only in case
        // compare as 0.
        if(this.ordinalPosition<df.getOrdinalPosition()) {
            result = -1;
        } else if(this.ordinalPosition>df.getOrdinalPosition()) {
            result = 1;
        } else {
        	result = String.CASE_INSENSITIVE_ORDER.compare(this.getFieldName(), df.getFieldName());
        }

        return result;
    }

	@Override
	public void setFieldLength(Integer length) {
		fieldLength = length;

	}



	@Override
	public Integer getFieldLength() {
		return fieldLength;
	}

	public int getSQLType() {
		((Structure)this.structure).initializedSQLTypeList();
		return this.sql_type != 0 ? this.sql_type : DatabaseUtils.getJavaType(this.fieldType);
	}

	public void setSQLType(int type) {
		this.sql_type = type;
	}

	public String getNeutralizedFieldName() {
		// The name is computed on every call until an id exists and cached only afterwards,
		// because a name computed without the id would lack its prefix.
		String nfn = this.neutralizedFieldName;
		if(this.neutralizedFieldName == null) {
			nfn = neutralizeFieldName(this.id, this.fieldName);
			if(this.id != -1) {
				this.neutralizedFieldName = nfn;
			}
		}
		return nfn;
	}

    public static String neutralizeFieldName(int f_id, String f_name) {
        StringBuilder sb = new StringBuilder();
        // The "c<id>_" prefix is added only for persisted ids; for example id 12 and "Max Speed
        // (km/h)" give "c12_MaxSpeedkmh", while id -1 gives "MaxSpeedkmh".
        if(f_id != -1) {
            sb.append('c').append(f_id).append('_');
        }
        // Every non-word character, anything other than letters, digits and underscore, is
        // removed, so the result contains only those characters.
        sb.append(f_name.replaceAll("\\W", ""));
        return sb.toString();
    }
}
