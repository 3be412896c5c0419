/*
 * HashMap from message type to data structure, filled from a list. When two structures share a
 * message type, the later one in the list replaces the earlier.
 */
package gov.welvovel.api.registry;

import gov.welvovel.api.messages.IRaptorDataStructure;

import java.util.HashMap;
import java.util.List;

public class StructureMap extends HashMap<String, IRaptorDataStructure>
{
	public StructureMap( List<IRaptorDataStructure> structures )
	{
		for( IRaptorDataStructure structure : structures )
		{ put( structure.getMessageType(), structure ); }
	}
	
	/**
	 * Returns null for a message type that no structure in the list had.
	 */
	public IRaptorDataStructure getStructure( String messageType )
	{ return get( messageType ); }
}
