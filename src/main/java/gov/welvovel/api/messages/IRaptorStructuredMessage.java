package gov.welvovel.api.messages;

/**
 * The IRaptorStructuredMessage interface defines a method which must be used to load the data object
 * field of an IRaptorStructuredMessage if there is no data object found in the raw message map.
 * Message bundles are used to pass IRaptorDataMessages between Android components. Field data in IRaptorMessages are passed as a Serializable map of key/value data pairs. Once the message is received, the fields used to access the data in the raw map. Doing this for each field access is very expensive. Instead, the first access triggers the caching of the field data into a generated POJO. Subsequent accesses to the same field access the cached data object, unless it is a null reference.
 * 
 */
public interface IRaptorStructuredMessage extends IRaptorMessage 
{
	/**
	 * Implementation of this method should populate the data object field from the raw message map.
	 */
	public void loadDataObject();
}
