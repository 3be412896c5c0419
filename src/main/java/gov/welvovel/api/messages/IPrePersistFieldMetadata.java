/*
 * Adds setters for a field metadata entry's key and value.
 */
package gov.welvovel.api.messages;

public interface IPrePersistFieldMetadata extends IFieldMetadata
{
    public void setMetadataKey(String key);
    public void setMetadataValue(String val);
}
