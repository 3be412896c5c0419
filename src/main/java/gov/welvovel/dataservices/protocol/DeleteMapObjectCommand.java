/*
 * Carries a request to delete one map object, identified by a map entity key and a unit id,
 * together with the time of deletion. The validating constructor is for senders. The no-argument
 * constructor lets the protocol build an empty instance that read then fills. read and write must
 * keep the same field order: the key, the unit id, then the time as a long.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DeleteMapObjectCommand extends Command {
	private String mapEntityKey;
	private String unitId;
	private long timeOfDeletion;
	
	/**
	 * Null or empty key and unit id are rejected here, so write never passes a null string to
	 * writeUTF.
	 */
	public DeleteMapObjectCommand(String mapEntityKey, String unitId, long timeOfDeletion) throws IllegalArgumentException {
		super(CommandType.DELETE_MO);
		
		if (mapEntityKey == null || mapEntityKey.isEmpty()) 
			throw new IllegalArgumentException("mapObjectKey must be non-null and not empty");
		if (unitId == null || unitId.isEmpty()) 
			throw new IllegalArgumentException("mapObjectKey must be non-null and not empty");
		
		this.mapEntityKey = mapEntityKey;
		this.unitId = unitId;
		this.timeOfDeletion = timeOfDeletion;
	}
	
	public DeleteMapObjectCommand() {
		super(CommandType.DELETE_MO);
	}

	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		mapEntityKey = input.readUTF();
		unitId = input.readUTF();
		timeOfDeletion = input.readLong();
		
		// Adjust time by difference between server/client time (if necessary)
		if (!protocol.isServer())
			timeOfDeletion -= protocol.getServerClockSkew();
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeUTF(mapEntityKey);
		output.writeUTF(unitId);
		// The time is copied to a local so the field keeps its local-clock value while the
		// adjusted value goes on the wire.
		long time = timeOfDeletion;
		
		// Adjust time by difference between server/client time (if necessary)
		if (!protocol.isServer())
			time += protocol.getServerClockSkew();
		output.writeLong(time);
	}
	
	public String getMapEntityKey() {
		return mapEntityKey;
	}
	
	public String getUnitId() {
		return unitId;
	}
	
	public long getTimeOfDeletion() {
		return timeOfDeletion;
	}

	@Override
    public String toString() {
        return "DeleteMapObjectCommand{" +
                "mapEntityKey='" + mapEntityKey + '\'' +
                ", unitId='" + unitId + '\'' +
                ", timeOfDeletion=" + timeOfDeletion +
                '}';
    }
}
