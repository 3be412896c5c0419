package gov.welvovel.api.messages;

/**
 * Length and shared flag take boxed types, so null can be passed for them. Field type and ordinal
 * position are primitives and always need a value.
 */
public interface IPrePersistDataField extends IDataField
{
    /**
     * Sets the name of the IDataField instance 
     * @param name The new name of the IDataField instance
     */
    public void setFieldName(String name);
    
    /**
     * Sets the type of the IDataField
     * @param type represents the data type for this IDataField
     */
    public void setFieldType(int type);
    
    /**
     * Sets the field length for the IDataField instance
     * @param len The field length for the IDataField instance
     */
    public void setFieldLength(Integer len);
    
    /**
     * Sets whether or not the stored value represents a reference to another structure
     * @param shared True if the IDataField value represents a value that also references another structure
     */
    public void setSharedFlag(Boolean shared);
    
    /**
     * Sets the ordinal position in the structure for this IDataField instance
     * @param ord The ordinal position of this IDataField in the structure
     */
    public void setOrdinalPosition(int ord);
    
    /**
     * Sets the default value for the IDataField instance
     * @param def The default value to initialize the IDataField to
     */
    public void setDefaultValue(Object def);
    
    /**
     * This takes a single IDataFieldConstraint and sets it, whereas metadata is added one entry at
     * a time through addMetadata.
     */
    public void setFieldConstraint(IDataFieldConstraint cons);
    
    /**
     * Adds a metadata entry to the set of metadata entries for this IDataField instance
     * @param key The key to represent the metadata entry
     * @param val The actual value of the metadata entry
     */
    public void addMetadata(String key, String val);
}
