package gov.welvovel.api.messages;

/**
 * Provides a way for data stored in an IRaptorStructuredMessage to be accessed by its field name.
 * 
 */
public interface IMapPointData {
	// This is the field name used to query for data
	public String getFieldName();
	
	// this maps to the field name
	public Object getValue();
	
	// Lets the structured message modify its field
	// (the value gets set into the datastructure)
	public void setValue(Object o);
}
