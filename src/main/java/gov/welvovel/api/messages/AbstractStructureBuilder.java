package gov.welvovel.api.messages;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.mapobject.IDerivedField;
import gov.welvovel.api.messages.constraints.DateConstraint;
import gov.welvovel.api.messages.constraints.DoubleConstraint;
import gov.welvovel.api.messages.constraints.EmptyFieldConstraint;
import gov.welvovel.api.messages.constraints.FloatConstraint;
import gov.welvovel.api.messages.constraints.IntegerConstraint;
import gov.welvovel.api.messages.constraints.LongConstraint;
import gov.welvovel.api.messages.constraints.ShortConstraint;
import gov.welvovel.api.messages.constraints.StringConstraint;
import gov.welvovel.platform.schema.structure.BaseFieldType;
import gov.welvovel.platform.schema.structure.BooleanFieldType;
import gov.welvovel.platform.schema.structure.ByteArrayFieldType;
import gov.welvovel.platform.schema.structure.DateTimeFieldType;
import gov.welvovel.platform.schema.structure.DoubleFieldType;
import gov.welvovel.platform.schema.structure.FloatFieldType;
import gov.welvovel.platform.schema.structure.IntegerFieldType;
import gov.welvovel.platform.schema.structure.LongFieldType;
import gov.welvovel.platform.schema.structure.ShortFieldType;
import gov.welvovel.platform.schema.structure.StringFieldType;
import gov.welvovel.platform.schema.structure.StructureType;
import gov.welvovel.platform.schema.utils.MetadataType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This is a self-typed fluent builder. Every add and set method returns this cast to T, so a chain
 * of calls keeps the subclass type. The cast is unchecked: a subclass that declares a T other than
 * itself gets a ClassCastException at the call site, not here. The builder can also cross process
 * boundaries as a Parcelable.
 */
public abstract class AbstractStructureBuilder<T extends AbstractStructureBuilder<?>> implements IStructureBuilder, Parcelable {
    private static final Logger logger = Logger.getLogger(AbstractStructureBuilder.class);    

    protected String family;
    protected String type;
    protected String version;
    
    /**
     * Keys are field names. addField puts each name in at most once, and addFieldMetadata and
     * setFieldLength look fields up here.
     */
    private Map<String, DataFieldPrototype> dataMap = new HashMap<String, DataFieldPrototype>();
    /**
     * This map is protected so subclasses can read it when building. Nothing in this class checks
     * its names against dataMap.
     */
    protected Map<String, IDerivedField> derivedFieldsMap = new HashMap<String, IDerivedField>();
    private Map<String, String> structureMetadataMap = new HashMap<String, String>();
    /**
     * Indexes are kept in the order they were added, and duplicates are allowed.
     */
    private List<IIndexDefinition> indexes = new ArrayList<IIndexDefinition>();
    
    /**
     * This reads the layout that writeToParcel writes, in exactly the same order: family, type,
     * version, the data field count and pairs, the metadata count and pairs, and then the index
     * list. Any change to one method must be mirrored in the other. Unlike the public constructor,
     * this one does not reject null family, type or version.
     */
    @SuppressWarnings("unchecked")
    protected AbstractStructureBuilder(Parcel source) {
        family = source.readString();
        type = source.readString();
        version = source.readString();
        
        // Read the data fields map.
        int mapSize = source.readInt();
        // The loop reads nothing when the count is zero or negative. If the same key appears
        // twice, the later entry replaces the earlier one.
        while (mapSize > 0) {
            String key = source.readString();
            DataFieldPrototype entry = (DataFieldPrototype) source.readParcelable(DataFieldPrototype.class.getClassLoader());
            dataMap.put(key, entry);
            mapSize--;
        }
        
        // Read the metadata map.
        mapSize = source.readInt();
        // The metadata count is read fresh and reuses mapSize, which the loop above has already
        // counted down to zero or below.
        while (mapSize > 0) {
            String key = source.readString();
            String value = source.readString();
            structureMetadataMap.put(key, value);
            mapSize--;
        }
        
        // The entries are appended to indexes, which starts empty. The elements are loaded with
        // the api's class loader, as DataFieldPrototype is above.
        source.readList(indexes, IIndexDefinition.class.getClassLoader());
    }
    
    /**
     * All three identifiers are mandatory. A null value fails at construction time instead of
     * surfacing later in logs or parcels.
     */
    protected AbstractStructureBuilder(String family, String type, String version) {
        if(family == null)
            throw new IllegalArgumentException("Parameter family must not be null");
        if(type == null)
            throw new IllegalArgumentException("Parameter type must not be null");
        if(version == null)
            throw new IllegalArgumentException("Parameter version must not be null");
        this.family = family;
        this.type = type;
        this.version = version;
        
    }
    
    /**
     * Produces the desired message.
     * @return  The finished message.
     */
    public abstract IDataStructure build();
    
    /**
     * Gets the family of this type.
     * @see IDataStructure
     */
    @Override
    public String getFamily() {
    	return family;
    }

    /**
     * Gets the unique name of this message type.
     * @see IDataStructure
     */
    @Override
    public String getType() {
        return type;
    }
    
    /**
     * Gets the version string for this type.
     * @see IDataStructure
     */
    @Override
    public String getVersion() {
    	return version;
    }
    
    /**
     * This returns the live map, not a copy. Entries put in directly bypass addField's
     * duplicate-name check.
     */
    @Override
    public Map<String, DataFieldPrototype> getDataFieldMap() {
        return dataMap;
    }
    
    @Override
    public Map<String, String> getStructureMetadata() {
        return structureMetadataMap;
    }
    
    /**
     * This returns the live map, so direct puts bypass addDerived's null and duplicate checks.
     */
    public Map<String, IDerivedField> getDerivedFields() {
        return derivedFieldsMap;
    }

    /**
     * Associates some metadata with this structure. 
     * @param key The metadata key (the metadata identifier).
     * @param value The metadata value.
     */
    @SuppressWarnings("unchecked")
    public T addStructureMetadata(String key, String value) {
        if(key == null)
            throw new IllegalArgumentException("Parameter 'key' must not be null");
        if(value == null)
            throw new IllegalArgumentException("Parameter 'value' must not be null");
        // A key that is already present has its value replaced. Metadata never causes a duplicate
        // error.
        structureMetadataMap.put(key, value);
        return (T) this;
    }
    
    /**
     * Associates some metadata with a particular field in this structure. 
     * @param fieldName The field name to associate the metadata with.
     * @param key The metadata key (the metadata identifier).
     * @param value The metadata value.
     */
    @SuppressWarnings("unchecked")
    public T addFieldMetadata(String fieldName, String key, String value) {
        // The null checks run before the existence check, so a null fieldName reports "must not be
        // null" rather than "No fieldName".
        if(key == null)
            throw new IllegalArgumentException("Parameter 'key' must not be null");
        if(value == null)
            throw new IllegalArgumentException("Parameter 'value' must not be null");
        if(fieldName == null)
            throw new IllegalArgumentException("Parameter 'fieldName' must not be null");
        // The field must already be registered through one of the add methods.
        // processStructureFromXML depends on this ordering.
        if(!dataMap.containsKey(fieldName))
            throw new IllegalArgumentException("No fieldName '" + fieldName + "' has been defined");
        DataFieldPrototype dfp = dataMap.get(fieldName);
        // The metadata is stored on the prototype held in dataMap, so it travels with that field
        // when the builder is parcelled.
        dfp.addMetadata(key, value);
        return (T) this;
    }
    
    /**
     * Adds a string field to this message with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addString(String fieldName) {
        // Each type has a chain of overloads, each delegating to the one with one more argument.
        // Position 999, shared = true and EmptyFieldConstraint are therefore defined only once per
        // type. The cast only documents that the default value is a String.
        return addString(fieldName, (String)null);
    }
    
    /**
     * Adds a string field to this message with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addString(String fieldName, String defaultValue) {
        return addString(fieldName, defaultValue, 999);
    }

    /**
     * Adds a string field to this message with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addString(String fieldName, String defaultValue, int ordinalPosition) {
        return addString(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a string field to this message with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addString(String fieldName, String defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addString(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a string field to this message.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addString(String fieldName, String defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        // Each element type passes its own code to addField: string 0, boolean 1, int 2, float 3,
        // short 4, long 5, double 6, Date 7 and byte[] 8. The array variants use 11 to 18, in the
        // order string, boolean, int, float, short, long, double, Date. No method here passes 9 or
        // 10. The code is stored in the prototype and written to parcels, so changing one changes
        // stored data.
        return addField(fieldName, IDataType.STRING, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }

    /**
     * Adds a string array field to this message with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addStringArray(String fieldName) {
        return addStringArray(fieldName, (String[])null);
    }
    
    /**
     * Adds a string array field to this message with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addStringArray(String fieldName, String[] defaultValue) {
        return addStringArray(fieldName, defaultValue, 999);
    }

    /**
     * Adds a string array field with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addStringArray(String fieldName, String[] defaultValue, int ordinalPosition) {
        return addStringArray(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a string array field with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addStringArray(String fieldName, String[] defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addStringArray(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a string array field.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addStringArray(String fieldName, String[] defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        // String arrays use code 11, the first of the 11 to 18 block of array codes.
        return addField(fieldName, IDataType.STRING_ARRAY, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }
    
    /**
     * Adds a boolean field with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addBoolean(String fieldName) {
        return addBoolean(fieldName, (Boolean)null);
    }
    
    /**
     * Adds a boolean field with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addBoolean(String fieldName, Boolean defaultValue) {
        return addBoolean(fieldName, defaultValue, 999);
    }

    /**
     * Adds a boolean field with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addBoolean(String fieldName, Boolean defaultValue, int ordinalPosition) {
        return addBoolean(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a boolean field with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addBoolean(String fieldName, Boolean defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addBoolean(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a boolean field.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addBoolean(String fieldName, Boolean defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.BOOLEAN, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }
    
    /**
     * Adds a boolean array field with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addBooleanArray(String fieldName) {
        return addBooleanArray(fieldName, (boolean[])null);
    }
    
    /**
     * Adds a boolean array field with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addBooleanArray(String fieldName, boolean[] defaultValue) {
        return addBooleanArray(fieldName, defaultValue, 999);
    }

    /**
     * Adds a boolean array field with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addBooleanArray(String fieldName, boolean[] defaultValue, int ordinalPosition) {
        return addBooleanArray(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a boolean array field with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addBooleanArray(String fieldName, boolean[] defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addBooleanArray(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a boolean array field.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addBooleanArray(String fieldName, boolean[] defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.BOOLEAN_ARRAY, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }
    
    /**
     * Adds a 16 bit short field to this message with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addShort(String fieldName) {
        return addShort(fieldName, (Short)null);
    }
    
    /**
     * Adds a 16 bit short field to this message with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addShort(String fieldName, Short defaultValue) {
        return addShort(fieldName, defaultValue, 999);
    }

    /**
     * Adds a 16 bit short field to this message with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addShort(String fieldName, Short defaultValue, int ordinalPosition) {
        return addShort(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a 16 bit short field to this message with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addShort(String fieldName, Short defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addShort(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a 16 bit short field to this message.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addShort(String fieldName, Short defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        // Short fields use code 4, and short arrays use 15.
        return this.addField(fieldName, IDataType.SHORT, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }

    /**
     * Adds a 16 bit short array field to this message with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addShortArray(String fieldName) {
        return addShortArray(fieldName, (short[])null);
    }
    
    /**
     * Adds a 16 bit short array field to this message with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addShortArray(String fieldName,short[] defaultValue) {
        return addShortArray(fieldName, defaultValue, 999);
    }

    /**
     * Adds a 16 bit short array field to this message with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addShortArray(String fieldName, short[] defaultValue, int ordinalPosition) {
        return addShortArray(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a 16 bit short array field to this message with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addShortArray(String fieldName,short[] defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addShortArray(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a 16 bit short array field to this message.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addShortArray(String fieldName,short[] defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.SHORT_ARRAY, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }

    /**
     * Adds a 32 bit integer field to this message with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addInt(String fieldName) {
        return addInt(fieldName, (Integer)null);
    }
    
    /**
     * Adds a 32 bit integer field to this message with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addInt(String fieldName, Integer defaultValue) {
        return addInt(fieldName, defaultValue, 999);
    }

    /**
     * Adds a 32 bit integer field to this message with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addInt(String fieldName, Integer defaultValue, int ordinalPosition) {
        return addInt(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a 32 bit integer field to this message with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addInt(String fieldName, Integer defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addInt(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a 32 bit integer field to this message.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addInt(String fieldName, Integer defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.INT, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }

    /**
     * Adds a 32 bit integer array field to this message with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addIntArray(String fieldName) {
        return addIntArray(fieldName, (int[])null);
    }
    
    /**
     * Adds a 32 bit integer array field to this message with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addIntArray(String fieldName,int[] defaultValue) {
        return addIntArray(fieldName, defaultValue, 999);
    }

    /**
     * Adds a 32 bit integer array field to this message with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addIntArray(String fieldName, int[] defaultValue, int ordinalPosition) {
        return addIntArray(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a 32 bit integer array field to this message with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addIntArray(String fieldName,int[] defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addIntArray(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a 32 bit integer array field to this message.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addIntArray(String fieldName,int[] defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.INT_ARRAY, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }
    
    /**
     * Adds a float field with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addFloat(String fieldName) {
        return addFloat(fieldName, (Float)null);
    }
    
    /**
     * Adds a float field with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addFloat(String fieldName, Float defaultValue) {
        return addFloat(fieldName, defaultValue, 999);
    }

    /**
     * Adds a float field with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addFloat(String fieldName, Float defaultValue, int ordinalPosition) {
        return addFloat(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a float field with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addFloat(String fieldName, Float defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addFloat(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a float field.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addFloat(String fieldName, Float defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.FLOAT, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }
    
    /**
     * Adds a float array field with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addFloatArray(String fieldName) {
        return addFloatArray(fieldName, (float[])null);
    }
    
    /**
     * Adds a float array field with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addFloatArray(String fieldName, float[] defaultValue) {
        return addFloatArray(fieldName, defaultValue, 999);
    }

    /**
     * Adds a float array field with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addFloatArray(String fieldName, float[] defaultValue, int ordinalPosition) {
        return addFloatArray(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a float array field with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addFloatArray(String fieldName, float[] defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addFloatArray(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a float array field.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addFloatArray(String fieldName, float[] defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.FLOAT_ARRAY, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }
    
    /**
     * Adds a 64 bit long field to this message with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addLong(String fieldName) {
        return addLong(fieldName, (Long)null);
    }
    
    /**
     * Adds a 64 bit long field to this message with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addLong(String fieldName, Long defaultValue) {
        return addLong(fieldName, defaultValue, 999);
    }

    /**
     * Adds a 64 bit long field to this message with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addLong(String fieldName, Long defaultValue, int ordinalPosition) {
        return addLong(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a 64 bit long field to this message with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addLong(String fieldName, Long defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addLong(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a 64 bit long field to this message.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addLong(String fieldName, Long defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.LONG, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }

    /**
     * Adds a 64 bit long array field to this message with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addLongArray(String fieldName) {
        return addLongArray(fieldName, (long[])null);
    }
    
    /**
     * Adds a 64 bit long array field to this message with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addLongArray(String fieldName,long[] defaultValue) {
        return addLongArray(fieldName, defaultValue, 999);
    }

    /**
     * Adds a 64 bit long array field to this message with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addLongArray(String fieldName, long[] defaultValue, int ordinalPosition) {
        return addLongArray(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a 64 bit long array field to this message with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addLongArray(String fieldName,long[] defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addLongArray(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a 64 bit long array field to this message.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addLongArray(String fieldName,long[] defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.LONG_ARRAY, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }
    
    /**
     * Adds a double field with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addDouble(String fieldName) {
        return addDouble(fieldName, (Double)null);
    }
    
    /**
     * Adds a double field with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addDouble(String fieldName, Double defaultValue) {
        return addDouble(fieldName, defaultValue, 999);
    }

    /**
     * Adds a double field with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addDouble(String fieldName, Double defaultValue, int ordinalPosition) {
        return addDouble(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a double field with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addDouble(String fieldName, Double defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addDouble(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a double field to this message.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addDouble(String fieldName, Double defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.DOUBLE, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }
    
    /**
     * Adds a double array field with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addDoubleArray(String fieldName) {
        return addDoubleArray(fieldName, (double[])null);
    }
    
    /**
     * Adds a double array field with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addDoubleArray(String fieldName, double[] defaultValue) {
        return addDoubleArray(fieldName, defaultValue, 999);
    }

    /**
     * Adds a double array field with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addDoubleArray(String fieldName, double[] defaultValue, int ordinalPosition) {
        return addDoubleArray(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a double array field with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addDoubleArray(String fieldName, double[] defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addDoubleArray(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a double array field.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addDoubleArray(String fieldName, double[] defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.DOUBLE_ARRAY, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }

    /**
     * Adds a Date field to this message with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addDate(String fieldName) {
        return addDate(fieldName, (Date)null);
    }
       
    /**
     * Adds a Date field to this message with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName         The name of the field.
     * @param defaultValue      The default value.
     */
    public T addDate(String fieldName, Date defaultValue) {
        return addDate(fieldName, defaultValue, 999);
    }

    /**
     * Adds a Date field to this message with
     * shared flag set to true.
     * @param fieldName         The name of the field.
     * @param defaultValue      The default value.
     * @param ordinalPosition   The field's ordinal position.
     */
    public T addDate(String fieldName, Date defaultValue, int ordinalPosition) {
        return addDate(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a Date field to this message with no constraint.
     * @param fieldName         The name of the field.
     * @param defaultValue      The default value.
     * @param ordinalPosition   The field's ordinal position.
     * @param isSharedFlag      The shared flag.
     */
    public T addDate(String fieldName, Date defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addDate(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a Date field to this message.
     * @param fieldName         The name of the field.
     * @param defaultValue      The default value.
     * @param ordinalPosition   The field's ordinal position.
     * @param isSharedFlag      The shared flag.
     * @param constraint        The constraint.
     */
    public T addDate(String fieldName, Date defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        // Date fields use code 7, and Date arrays use 18.
        return addField(fieldName, IDataType.DATE, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }

    /**
     * Adds a Date array field to this message with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addDateArray(String fieldName) {
        return addDateArray(fieldName, (Date[])null);
    }
       
    /**
     * Adds a Date array field to this message with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName         The name of the field.
     * @param defaultValue      The default value.
     */
    public T addDateArray(String fieldName, Date[] defaultValue) {
        return addDateArray(fieldName, defaultValue, 999);
    }

    /**
     * Adds a Date array field to this message with
     * shared flag set to true.
     * @param fieldName         The name of the field.
     * @param defaultValue      The default value.
     * @param ordinalPosition   The field's ordinal position.
     */
    public T addDateArray(String fieldName, Date[] defaultValue, int ordinalPosition) {
        return addDateArray(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a Date array field to this message with no constraint.
     * @param fieldName         The name of the field.
     * @param defaultValue      The default value.
     * @param ordinalPosition   The field's ordinal position.
     * @param isSharedFlag      The shared flag.
     */
    public T addDateArray(String fieldName, Date[] defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addDateArray(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a Date array field to this message.
     * @param fieldName         The name of the field.
     * @param defaultValue      The default value.
     * @param ordinalPosition   The field's ordinal position.
     * @param isSharedFlag      The shared flag.
     * @param constraint        The constraint.
     */
    public T addDateArray(String fieldName, Date[] defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        return addField(fieldName, IDataType.DATE_ARRAY, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }
    
    /**
     * Adds a byte array field to this message with no default value and with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName The name of the field. 
     */
    public T addByteArray(String fieldName) {
        return addByteArray(fieldName, (byte[])null);
    }
    
    /**
     * Adds a byte array field to this message with
     * ordinal position and shared flag set to 999 and true, respectively.
     * @param fieldName     The name of the field.
     * @param defaultValue  The default value.
     */
    public T addByteArray(String fieldName, byte[] defaultValue) {
        return addByteArray(fieldName, defaultValue, 999);
    }

    /**
     * Adds a byte array field to this message with
     * shared flag set to true.
     * @param fieldName       The name of the field.
     * @param defaultValue    The default value.
     * @param ordinalPosition The field's ordinal position.
     */
    public T addByteArray(String fieldName, byte[] defaultValue, int ordinalPosition) {
        return addByteArray(fieldName, defaultValue, ordinalPosition, true);
    }

    /**
     * Adds a byte array field to this message with no constraint.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     */
    public T addByteArray(String fieldName, byte[] defaultValue, int ordinalPosition, boolean isSharedFlag) {
        return addByteArray(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
    }
    
    /**
     * Adds a byte array field to this message.
     * @param fieldName          The name of the field.
     * @param defaultValue       The default value.
     * @param ordinalPosition    The field's ordinal position.
     * @param isSharedFlag       The shared flag.
     * @param constraint         The constraint.
     */
    public T addByteArray(String fieldName, byte[] defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        // byte[] uses code 8, outside the 11 to 18 block used by the other array types.
        return addField(fieldName, IDataType.BYTE_ARRAY, defaultValue, ordinalPosition, isSharedFlag, constraint);
    }
    
    /**
     * Adds a derived field.
     *  
     * @param  fieldName      The field name
     * @param  derivedField   The derived field
     */
    @SuppressWarnings("unchecked")
    public T addDerived(String fieldName, IDerivedField derivedField) {
        // Only the derived field object is null-checked here; the name is not.
        if (derivedField == null)
            throw new IllegalArgumentException("IDerivedField must not be null");
        // Derived names are checked only against other derived fields. A derived field may share a
        // name with a data field in dataMap. A null fieldName is accepted as a key, but only once.
        if (derivedFieldsMap.containsKey(fieldName))
            throw new IllegalArgumentException("A derived field named " + fieldName + " has already been registered");
        derivedFieldsMap.put(fieldName, derivedField);
        return (T)this;
    }

    /**
     * Adds a data field to this message.
     * @param fieldName           The name of the field.
     * @param type                The field type code.
     * @param defaultValue        The default value.
     * @param ordinalPosition     The field's ordinal position.
     * @param isSharedFlag        The shared flag.
     * @param constraint          The constraint.
     */
    @SuppressWarnings("unchecked")
    protected T addField(String fieldName, int type, Object defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint constraint) {
        // The guard avoids building the message string when debug logging is off, since addField
        // runs once per field.
        if (logger.isDebugEnabled())
            logger.debug("Msg " + getType() + " addField name=" + fieldName + " type=" + type);
        // A duplicate name is rejected rather than overwritten. A put would replace the prototype
        // and lose any metadata or length already attached to it. A null fieldName is not
        // rejected, and HashMap accepts it once.
        if (dataMap.containsKey(fieldName)) {
            // The stack dump is printed only at trace level. It shows which caller registered the
            // name a second time.
            if (logger.isTraceEnabled())
                Thread.dumpStack();
            throw new IllegalArgumentException("A field has already been registered: '" + fieldName + "'");
        }
        // Positions are not checked for uniqueness. Every field added through the shorter
        // overloads gets 999, so many fields can share a position.
        DataFieldPrototype dataField = new DataFieldPrototype(fieldName, type, defaultValue, ordinalPosition, isSharedFlag, constraint);
        dataMap.put(fieldName, dataField);
        return (T)this;
    }

    /**
     * Adds an index to this message's structure.
     * @param unique whether this index enforces uniqueness.
     * @param fieldNames The field names to include in this index.
     */
    @SuppressWarnings("unchecked")
    public T addIndex(boolean unique, String ... fieldNames) {
        // Each call creates a new definition, so two identical calls produce two indexes.
        RaptorIndexDefinition idef = new RaptorIndexDefinition();
        idef.setUnique(unique);
        // Column names are not checked against dataMap. Calling with no names produces an index
        // with no columns.
        for (String fn: fieldNames)
            idef.addColumn(fn);
        indexes.add(idef);
        return (T)this;
    }
    
    /**
     * Gets a list of indexes for this message.
     */
    @Override
    public List<IIndexDefinition> getIndexes() {
        return indexes;
    }

    /**
     * Sets a field's length.
     * @param fieldName The name of the field to edit.
     * @param len The length to set the field to.
     * @return This object (for chaining).
     * @throws gov.welvovel.api.query.NoSuchFieldException If the requested field does not exist.
     */
    @SuppressWarnings("unchecked")
    public T setFieldLength(String fieldName, int len) throws gov.welvovel.api.query.NoSuchFieldException {
        // An unknown name is reported with a checked NoSuchFieldException, not the
        // IllegalArgumentException used by addFieldMetadata. Callers must declare or catch it.
        DataFieldPrototype field = dataMap.get(fieldName);
        if (field == null)
            throw new gov.welvovel.api.query.NoSuchFieldException("No such field " + fieldName);
        // The new length is set on the prototype held in dataMap, so later parcels and build() see
        // it.
        field.setFieldLength(len);
        return (T)this;
    }
    
    /**
     * This fills the builder from a parsed schema structure. Fields are added in the order the
     * schema lists them. It relies on the constructor having already set type and version, since
     * the log and error messages use them. Any exception other than a metadata
     * IllegalArgumentException, such as a duplicate field or an out-of-range bound, leaves the
     * builder partly filled.
     */
    protected void processStructureFromXML(StructureType struct) {
        if (logger.isDebugEnabled())
            logger.debug("Defining a structure named " + type + " of version " + version);
        
        // A structure without metadata skips straight to its fields.
        MetadataType structMetadata = struct.getMetadata();
        if (structMetadata != null) {
            for (Map.Entry<String, String> entry :structMetadata.getMetadata().entrySet()) {
                // addStructureMetadata throws for a null key or value. That one entry is logged
                // and dropped rather than aborting the whole schema.
                try {
                    addStructureMetadata(entry.getKey(), entry.getValue());
                } catch (IllegalArgumentException e) {
                    logger.warn("Structure metadata with key " + entry.getKey() + 
                                " and value " + entry.getValue() + " skipped", e);
                }
            }
        }

        // Populate this data structure with all of the fields.
        for(BaseFieldType field : struct.getFields().getFields()) {

            // Each field is matched by the first instanceof test that succeeds. Adding a new field
            // type means adding a branch here, or the field is silently not added.
            if(field instanceof StringFieldType) {
                StringFieldType strType = (StringFieldType)field;
                // When the schema gives none of the four restrictions, this default is kept and
                // the schema's nillable flag is never read.
                IDataFieldConstraint constraint = new StringConstraint(true);
                // Only one string restriction is applied, in this order of precedence:
                // enumeration, then length, then pattern, then range. If a schema field gives both
                // a length and a pattern, only the length is enforced. The nillable flag is read
                // only inside these branches.
                if(strType.getEnumerationValues() != null)
                    constraint = new StringConstraint(strType.isNillable().booleanValue(), 
                                                        strType.getEnumerationValues());
                else if(strType.getLength() != null)
                    constraint = new StringConstraint(strType.isNillable().booleanValue(), 
                                                        strType.getLength().intValue());
                else if(strType.getPattern() != null)
                    constraint = new StringConstraint(strType.isNillable().booleanValue(), 
                                                        strType.getPattern());
                else if(strType.getRange() != null)
                    constraint = new StringConstraint(strType.isNillable().booleanValue(), 
                                                        strType.getRange().getMinLength().intValue(),
                                                        strType.getRange().getMaxLength().intValue());
                // The position goes through shortValue() before being widened back to int. Only
                // positions from -32768 to 32767 keep their value; 40000 arrives as -25536. A
                // duplicate field name in the schema makes addField throw, and that exception is
                // not caught here.
                addString(strType.getName(), 
                        strType.getDefaultValue(), 
                        strType.getPosition().shortValue(), 
                        strType.isShared().booleanValue(), 
                        constraint);
                if (logger.isDebugEnabled())
                    logger.debug("Added a string field named " + strType.getName());
            }
            else if(field instanceof ShortFieldType) {
                ShortFieldType shortType = (ShortFieldType)field;
                IDataFieldConstraint constraint = new EmptyFieldConstraint();
                // If the schema gives both an inclusive and an exclusive range, the inclusive one
                // wins and the exclusive one is ignored. The constraint built here differs from
                // the one built for the exclusive range only in its first argument: true here,
                // false there.
                if(shortType.getInclusiveRange() != null) {
                    Long minValue = shortType.getInclusiveRange().getMinValue();
                    Long maxValue = shortType.getInclusiveRange().getMaxValue();

                    // Check the range before calling shortValue(), which keeps only the low 16
                    // bits. For example, 40000L.shortValue() is -25536, so an out-of-range schema
                    // bound would otherwise become a different bound that looks valid. This
                    // RuntimeException is not caught anywhere in this method, so one bad bound
                    // stops the whole structure definition.
                    if(minValue < Short.MIN_VALUE || minValue > Short.MAX_VALUE)
                        throw new RuntimeException("Field '" + shortType.getName() + "' + in message type " + type + " exceeds the range of a short (minValue check)");
                    if(maxValue < Short.MIN_VALUE || maxValue > Short.MAX_VALUE)
                        throw new RuntimeException("Field '" + shortType.getName() + "' + in message type " + type + " exceeds the range of a short (maxValue check)");

                    constraint = new ShortConstraint(true, 
                            minValue.shortValue(), 
                            maxValue.shortValue());
                }
                else if(shortType.getExclusiveRange() != null) {
                    Long minValue = shortType.getExclusiveRange().getMinValue();
                    Long maxValue = shortType.getExclusiveRange().getMaxValue();
                    
                    // The exclusive range gets the same 16-bit check as the inclusive one, for the
                    // same reason: shortValue() would otherwise truncate an out-of-range bound
                    // without any error.
                    if(minValue < Short.MIN_VALUE || minValue > Short.MAX_VALUE)
                        throw new RuntimeException("Field '" + shortType.getName() + "' + in message type " + type + " exceeds the range of a short (minValue check)");
                    if(maxValue < Short.MIN_VALUE || maxValue > Short.MAX_VALUE)
                        throw new RuntimeException("Field '" + shortType.getName() + "' + in message type " + type + " exceeds the range of a short (maxValue check)");

                    constraint = new ShortConstraint(false, 
                            minValue.shortValue(), 
                            maxValue.shortValue());
                }
                addShort(shortType.getName(), 
                        shortType.getDefaultValue(), 
                        shortType.getPosition().shortValue(), 
                        shortType.isShared().booleanValue(), 
                        constraint);
                if (logger.isDebugEnabled())
                    logger.debug("Added a short field named " + shortType.getName());
            }
            else if(field instanceof IntegerFieldType) {
                IntegerFieldType intType = (IntegerFieldType)field;
                IDataFieldConstraint constraint = new EmptyFieldConstraint();
                // As with short, an inclusive range takes precedence over an exclusive range. Only
                // the first constructor argument differs between the two branches.
                if(intType.getInclusiveRange() != null) {
                    Long minValue = intType.getInclusiveRange().getMinValue();
                    Long maxValue = intType.getInclusiveRange().getMaxValue();

                    // Check the range before calling intValue(), which keeps only the low 32 bits.
                    // For example, 3000000000L.intValue() is -1294967296, a negative bound that
                    // would pass every later check.
                    if(minValue < Integer.MIN_VALUE || minValue > Integer.MAX_VALUE)
                        throw new RuntimeException("Field '" + intType.getName() + "' + in message type " + type + " exceeds the range of an integer (minValue check)");
                    if(maxValue < Integer.MIN_VALUE || maxValue > Integer.MAX_VALUE)
                        throw new RuntimeException("Field '" + intType.getName() + "' + in message type " + type + " exceeds the range of an integer (maxValue check)");

                    constraint = new IntegerConstraint(true, 
                            minValue.intValue(), 
                            maxValue.intValue());
                }
                else if(intType.getExclusiveRange() != null) {
                    Long minValue = intType.getExclusiveRange().getMinValue();
                    Long maxValue = intType.getExclusiveRange().getMaxValue();

                    // The exclusive range gets the same 32-bit check as the inclusive one, because
                    // intValue() truncates in exactly the same way.
                    if(minValue < Integer.MIN_VALUE || minValue > Integer.MAX_VALUE)
                        throw new RuntimeException("Field '" + intType.getName() + "' + in message type " + type + " exceeds the range of an integer (minValue check)");
                    if(maxValue < Integer.MIN_VALUE || maxValue > Integer.MAX_VALUE)
                        throw new RuntimeException("Field '" + intType.getName() + "' + in message type " + type + " exceeds the range of an integer (maxValue check)");

                    constraint = new IntegerConstraint(false, 
                            minValue.intValue(), 
                            maxValue.intValue());
                }
                addInt(intType.getName(), 
                        intType.getDefaultValue(), 
                        intType.getPosition().shortValue(), 
                        intType.isShared().booleanValue(), 
                        constraint);
                if (logger.isDebugEnabled())
                    logger.debug("Added an integer field named " + intType.getName());
            }
            else if(field instanceof LongFieldType) {
                LongFieldType longType = (LongFieldType)field;
                IDataFieldConstraint constraint = new EmptyFieldConstraint();
                // An inclusive range takes precedence. The exclusive branch runs only when no
                // inclusive range is present.
                if(longType.getInclusiveRange() != null) {
                    Long minValue = longType.getInclusiveRange().getMinValue();
                    Long maxValue = longType.getInclusiveRange().getMaxValue();
                    // No range check is needed here: the schema bounds already arrive as Long, so
                    // longValue() is exact.
                    constraint = new LongConstraint(true, 
                            minValue.longValue(), 
                            maxValue.longValue());
                }
                else if(longType.getExclusiveRange() != null) {
                    Long minValue = longType.getExclusiveRange().getMinValue();
                    Long maxValue = longType.getExclusiveRange().getMaxValue();

                    constraint = new LongConstraint(false, 
                            minValue.longValue(), 
                            maxValue.longValue());
                }
                addLong(longType.getName(), 
                        longType.getDefaultValue(), 
                        longType.getPosition().shortValue(), 
                        longType.isShared().booleanValue(), 
                        constraint);
                if (logger.isDebugEnabled())
                    logger.debug("Added a long field named " + longType.getName());
            }
	        else if(field instanceof BooleanFieldType) {
	            BooleanFieldType boolType = (BooleanFieldType)field;
	            // Boolean fields take no constraint from the schema. The four-argument overload
	            // supplies EmptyFieldConstraint.
	            addBoolean(boolType.getName(), 
	                    boolType.getDefaultValue(), 
	                    boolType.getPosition().shortValue(), 
	                    boolType.isShared().booleanValue());
	            if (logger.isDebugEnabled())
	                logger.debug("Added a boolean field named " + boolType.getName());
	        }
	        else if(field instanceof FloatFieldType) {
	            FloatFieldType floatType = (FloatFieldType)field;
	            IDataFieldConstraint constraint = new EmptyFieldConstraint();
	            // An inclusive range takes precedence over an exclusive one. Both branches reject
	            // bounds that floatValue() would turn into infinity.
	            if(floatType.getInclusiveRange() != null) {
	                Double minValue = floatType.getInclusiveRange().getMinValue();
	                Double maxValue = floatType.getInclusiveRange().getMaxValue();
	                
	                // Compare against ±Float.MAX_VALUE because floatValue() turns a larger double
	                // into infinity: 1e39 becomes Float.POSITIVE_INFINITY. Values inside the range
	                // are accepted even when they lose precision, so 0.1 becomes
	                // 0.10000000149011612. A NaN bound makes both comparisons false, so it passes
	                // this check.
	                if(minValue < -Float.MAX_VALUE || minValue > Float.MAX_VALUE)
	                    throw new RuntimeException("Field '" + floatType.getName() + "' + in message type " + type + " exceeds the range of a float (minValue check): " + minValue);
	                if(maxValue < -Float.MAX_VALUE || maxValue > Float.MAX_VALUE)
	                    throw new RuntimeException("Field '" + floatType.getName() + "' + in message type " + type + " exceeds the range of a float (maxValue check)");
	                
	                constraint = new FloatConstraint(true, 
	                        minValue.floatValue(), 
	                        maxValue.floatValue());
	            }
	            else if(floatType.getExclusiveRange() != null) {
	                Double minValue = floatType.getExclusiveRange().getMinValue();
	                Double maxValue = floatType.getExclusiveRange().getMaxValue();
	                
	                // The exclusive float range uses the same ±Float.MAX_VALUE test, so NaN bounds
	                // pass here too, and finite values lose precision in the same way.
	                if(minValue < -Float.MAX_VALUE || minValue > Float.MAX_VALUE)
	                    throw new RuntimeException("Field '" + floatType.getName() + "' + in message type " + type + " exceeds the range of a float (minValue check): " + minValue);
	                if(maxValue < -Float.MAX_VALUE || maxValue > Float.MAX_VALUE)
	                    throw new RuntimeException("Field '" + floatType.getName() + "' + in message type " + type + " exceeds the range of a float (maxValue check)");
	                
	                constraint = new FloatConstraint(false, 
	                        minValue.floatValue(), 
	                        maxValue.floatValue());
	            }
	            addFloat(floatType.getName(), 
	                    floatType.getDefaultValue(), 
	                    floatType.getPosition().shortValue(), 
	                    floatType.isShared().booleanValue(), 
	                    constraint);
	            if (logger.isDebugEnabled())
                    logger.debug("Added a float field named " + floatType.getName());
	        }
	        else if(field instanceof DoubleFieldType) {
	            DoubleFieldType dblType = (DoubleFieldType)field;
	            IDataFieldConstraint constraint = new EmptyFieldConstraint();
	            // An inclusive range takes precedence. Only the first argument to DoubleConstraint
	            // differs from the exclusive branch.
	            if(dblType.getInclusiveRange() != null) {
	                Double minValue = dblType.getInclusiveRange().getMinValue();
	                Double maxValue = dblType.getInclusiveRange().getMaxValue();
	                // No range check is needed here: the schema bounds already arrive as Double,
	                // so doubleValue() is exact.
	                constraint = new DoubleConstraint(true, 
	                        minValue.doubleValue(), 
	                        maxValue.doubleValue());
	            }
	            else if(dblType.getExclusiveRange() != null) {
	                Double minValue = dblType.getExclusiveRange().getMinValue();
	                Double maxValue = dblType.getExclusiveRange().getMaxValue();
	                
	                constraint = new DoubleConstraint(false, 
	                        minValue.doubleValue(), 
	                        maxValue.doubleValue());
	            }
	            addDouble(dblType.getName(), 
	                    dblType.getDefaultValue(), 
	                    dblType.getPosition().shortValue(), 
	                    dblType.isShared().booleanValue(), 
	                    constraint);
	            if (logger.isDebugEnabled())
                    logger.debug("Added a double field named " + dblType.getName());
	        }
            else if(field instanceof ByteArrayFieldType) {
                ByteArrayFieldType bytesType = (ByteArrayFieldType)field;
                // Byte arrays reuse StringConstraint. Only length and range are looked at, and
                // length wins if both are present. Without either, this default constraint is kept
                // and nillable is not read.
                IDataFieldConstraint constraint = new StringConstraint(true);
                if(bytesType.getLength() != null)
                    constraint = new StringConstraint(bytesType.isNillable().booleanValue(), 
                                                        bytesType.getLength().intValue());
                else if(bytesType.getRange() != null)
                    constraint = new StringConstraint(bytesType.isNillable().booleanValue(), 
                                                        bytesType.getRange().getMinLength().intValue(),
                                                        bytesType.getRange().getMaxLength().intValue());
                addByteArray(bytesType.getName(), 
                        bytesType.getDefaultValue(), 
                        bytesType.getPosition().shortValue(), 
                        bytesType.isShared().booleanValue(), 
                        constraint);
                if (logger.isDebugEnabled())
                    logger.debug("Added a byte[] field named " + bytesType.getName());
            }
            else if(field instanceof DateTimeFieldType) {
                DateTimeFieldType timestampType = (DateTimeFieldType)field;
                IDataFieldConstraint constraint = new EmptyFieldConstraint();
                // A date field gets a constraint only when the schema gives a format. Otherwise it
                // keeps EmptyFieldConstraint and the nillable flag is ignored.
                if(timestampType.getFormat() != null)
                    constraint = new DateConstraint(timestampType.isNillable().booleanValue(), 
                                                            timestampType.getFormat());
                addDate(timestampType.getName(), 
                        timestampType.getDefaultValue(), 
                        timestampType.getPosition().shortValue(), 
                        timestampType.isShared().booleanValue(), 
                        constraint);
                if (logger.isDebugEnabled())
                    logger.debug("Added a datetime field named " + timestampType.getName());
            }
            
            // Field metadata is applied only after the field itself has been added, because
            // addFieldMetadata rejects names that are not yet in dataMap. A field whose class
            // matches none of the branches above adds no field. Each of its metadata entries then
            // fails with "No fieldName", and the catch below logs it and skips it.
            MetadataType fieldMetadata = field.getMetadata();
            if (fieldMetadata != null) {
                String fieldName = field.getName();
                for (Map.Entry<String, String> entry : fieldMetadata.getMetadata().entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // A failure here (null key, null value, null field name, or an unknown field)
                    // is logged and skipped. The remaining entries and fields still get processed.
                    try {
                        addFieldMetadata(fieldName, key, value);
                    } catch (IllegalArgumentException e) {
                        logger.warn("Structure metadata with key " + key + 
                                    " and value " + value + " skipped", e);
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly. derivedFieldsMap is not written,
     * so a builder rebuilt from a Parcel has no derived fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(family);
        dest.writeString(type);
        dest.writeString(version);
        
        // Write the data field map.
        dest.writeInt(dataMap.size());
        // HashMap iteration order is not fixed. This is fine because the reader puts every pair
        // back into a new map, and each value is written right after its own key.
        for (String key: dataMap.keySet()) {
            dest.writeString(key);
            dest.writeParcelable(dataMap.get(key), 0);
        }
        
        // Write the metadata map.
        dest.writeInt(structureMetadataMap.size());
        // Every value is written immediately after its key, and the count written first tells the
        // reader how many pairs follow.
        for (String key: structureMetadataMap.keySet()) {
            dest.writeString(key);
            dest.writeString(structureMetadataMap.get(key));
        }
        
        // Every element of indexes must be something Parcel.writeList can write, or this call
        // fails at runtime.
        dest.writeList(indexes);
    }
}
