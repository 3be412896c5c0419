/*
 * Asks for the state of a list of map objects, written as an int count followed by one UTF key
 * each. The no-argument constructor leaves the list null, so only read fills it. write and
 * getMapObjects need either read or the list constructor to have run first.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MapObjectStateRequestCommand extends Command {
	private List<String> mapObjects;
	
	public MapObjectStateRequestCommand() {
		super(CommandType.MO_STATE_REQUEST);
	}
	
	public MapObjectStateRequestCommand(List<String> mapObjects)  {
		super(CommandType.MO_STATE_REQUEST);
		if (mapObjects == null)
			throw new IllegalArgumentException("Parameter 'mapObjects' may not be null");
		this.mapObjects = mapObjects;
	}
	
	public List<String> getMapObjects() {
        return mapObjects;
    }
	
	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		// A negative count is rejected with an IOException; zero yields an empty list.
		int size = input.readInt();
		if (size < 0)
			throw new IOException("Invalid entry count: " + size);
		// A new list is built on each read, so keys keep their wire order and any earlier list is
		// dropped.
		mapObjects = new ArrayList<String>();
		for (int i = 0; i < size; ++i) {
			String key = input.readUTF();
			mapObjects.add(key);
		}
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeInt(mapObjects.size());
		for (String mapObject : mapObjects) {
			output.writeUTF(mapObject);
		}
	}
	
	@Override
    public String toString() {
        return "MapObjectStateRequestCommand{" +
                "mapObjects=" + mapObjects +
                '}';
    }
}
