/*
 * Asks for the state of a list of map entities, sent as an int count followed by one UTF string
 * per key. The no-argument constructor leaves the list null, so read must fill it before write or
 * getMapEntities is used.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MapEntityStateRequestCommand extends Command {
	private List<String> mapEntities;
	
	public MapEntityStateRequestCommand() {
		super(CommandType.ME_STATE_REQUEST);
	}
	
	public MapEntityStateRequestCommand(List<String> mapEntities)  {
		super(CommandType.ME_STATE_REQUEST);
		if (mapEntities == null)
			throw new IllegalArgumentException("Parameter 'mapEntities' may not be null");
		this.mapEntities = mapEntities;
	}
	
	public List<String> getMapEntities() {
        return mapEntities;
    }
	
	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		// A negative count is rejected with an IOException; a count of zero gives an empty list.
		int size = input.readInt();
		if (size < 0)
			throw new IOException("Invalid entry count: " + size);
		// Entries are appended in wire order, so the list comes back in the same order write sent
		// it.
		mapEntities = new ArrayList<String>();
		for (int i = 0; i < size; ++i) {
			String key = input.readUTF();
			mapEntities.add(key);
		}
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeInt(mapEntities.size());
		for (String mapEntity : mapEntities) {
			output.writeUTF(mapEntity);
		}
	}
	
	@Override
    public String toString() {
        return "MapEntityStateRequestCommand{" +
                "mapEntities=" + mapEntities +
                '}';
    }
}
