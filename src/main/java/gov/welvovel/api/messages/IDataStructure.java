/*
 * Read-only view of a structure: its message type, version, and fields looked up by name.
 */
package gov.welvovel.api.messages;

import java.util.Collection;

public interface IDataStructure {

	public String getMessageType() ;
	public IDataField getField(String name);
	public Collection<IDataField> getFields();
	public String getVersion();
	public IGenericStructure getStructure();
}
