/*
 * Adds a property-message header to the MessageCommand framing: a state flag with an optional
 * group name, an optional location with an optional elevation, then the unit ID and the creation
 * time. doWrite and doRead must keep this exact field order. Both constructors switch off sequence
 * numbers. The location is not taken from the message here, so a sender must call setLocation
 * before writing or none is sent.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.registry.IDataStructureRegistry;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PropertyMessageCommand extends MessageCommand
{
	private String groupName;
	private boolean stateRPM=false;
	private ILocation location = null;
	
	PropertyMessageCommand(IRaptorPropertyMessage message,IDataStructureRegistry structureRegistry,StructureSortedFieldsCache cache)
	{
		super(CommandType.PROPERTY_MESSAGE, message,structureRegistry,cache);
		// Cleared in both constructors so that the sending and receiving sides treat sequence
		// numbers the same way for property messages.
		useSequenceNumber = false;
	}
	
	PropertyMessageCommand(IDataStructureRegistry structureRegistry,StructureSortedFieldsCache cache,boolean server)
	{
		super(CommandType.PROPERTY_MESSAGE, structureRegistry, cache,server);
		useSequenceNumber = false;
	}
	
	@Override
	protected boolean shouldSendFieldsIfDeleted()
	{
	    return true;
	}
	
	public boolean isStateRPM() {
		return stateRPM;
	}

	public void setStateRPM(boolean stateRPM) {
		this.stateRPM = stateRPM;
	}
	
	public String getGroupName()
	{
		return groupName;
	}
	
	public ILocation getLocation()
	{
		return location;
	}
	
	public void setLocation(ILocation location)
	{
		this.location = location;
	}
	
	public IRaptorPropertyMessage getMessage()
	{
		return (IRaptorPropertyMessage)message;
	}

	@Override
	void check(boolean server) {
	}

	@Override
	void doRead(DataInput input) throws IOException{
		stateRPM = input.readBoolean();
		// The group name is on the wire only when stateRPM is true; otherwise groupName stays
		// null.
		if(stateRPM)
		{
			groupName = input.readUTF();
		}
		boolean hasLocation = input.readBoolean();
		if(hasLocation)
		{
			// The altitude flag picks the three-value or the two-value RaptorLocation; the values
			// come in the order latitude, longitude, elevation, as doWrite writes them.
			boolean hasAltitude = input.readBoolean();
			if(hasAltitude)
			{
				setLocation(new RaptorLocation(input.readDouble(),input.readDouble(),input.readDouble()));
			}
			else
			{
				setLocation(new RaptorLocation(input.readDouble(),input.readDouble()));
			}
		}
		String unitID = input.readUTF();
		// structure is dereferenced here, so it must already be set before doRead runs.
		IPrePersistRaptorPropertyMessage message = structure.createRaptorPropertyMessage(unitID);
		this.message = message;
		message.setLocalMessage(false);
		message.setCreationTime(input.readLong());
	}

	@Override
	void doWrite(DataOutput output) throws IOException {
		IPrePersistRaptorPropertyMessage message = (IPrePersistRaptorPropertyMessage)this.message;
		output.writeBoolean(stateRPM);
		if(stateRPM)
		{
			// The group name is taken from the message's map object rather than from the groupName
			// field, which only doRead fills.
			output.writeUTF(message.getMapObjectProxy().getMapObject().getGroupName());
		}
		if(location!=null)
		{
			boolean hasAltitude = location.hasElevation();
			// Writes the presence flag, then the altitude flag, then the coordinates; for example,
			// a location without elevation takes 1 + 1 + 8 + 8 = 18 bytes.
			output.writeBoolean(true);
			output.writeBoolean(hasAltitude);
			output.writeDouble(location.getLatitude());
			output.writeDouble(location.getLongitude());
			if(hasAltitude)
			{
				output.writeDouble(location.getElevation());
			}
		}
		else
		{
			output.writeBoolean(false);
		}
		output.writeUTF(message.getUnitID());
		output.writeLong(message.getCreationTime());
	}

}
