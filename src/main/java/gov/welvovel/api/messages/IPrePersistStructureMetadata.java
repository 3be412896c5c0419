package gov.welvovel.api.messages;

/**
 * Defines additional add and reset methods for the standard IStructureMetadata definition
 * 
 */
public interface IPrePersistStructureMetadata extends IStructureMetadata
{
    /**
     * Sets the metada key for this IStructureMetadata instance
     * @param key The metadata key for this IStructureMetadata instance
     */
    public void setMetadataKey(String key);
    
    /**
     * Sets the metadata value for this IStructureMetadata instance
     * @param val The metata value for this IStructureMetadata instance
     */
    public void setMetadataValue(String val);
}
