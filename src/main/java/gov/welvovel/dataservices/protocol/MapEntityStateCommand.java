/*
 * Sends a map from map entity keys to hash strings, encoded as an int count followed by key/value
 * UTF pairs. The empty constructor starts with an empty map, so addMapEntityHash can be used at
 * once. The other constructor keeps a reference to the caller's map, so later changes to that map
 * show up in what is written.
 */
package gov.welvovel.dataservices.protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MapEntityStateCommand extends Command {
	private Map<String, String> mapEntityState;
	
	public MapEntityStateCommand() {
		super(CommandType.ME_STATE);
		this.mapEntityState = new HashMap<String, String>();
	}
	
	public MapEntityStateCommand(Map<String, String> mapEntityState)  {
		super(CommandType.ME_STATE);
		if (mapEntityState == null)
			throw new IllegalArgumentException("Parameter 'mapEntityState' may not be null");
		this.mapEntityState = mapEntityState;
	}
	
	public Map<String, String> getMapEntityState() {
		return mapEntityState;
	}
	
	public void addMapEntityHash(String key, String hash) {
		mapEntityState.put(key, hash);
	}

	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		// A negative count is rejected with an IOException instead of being read as an empty map.
		int size = input.readInt();
		if (size < 0)
			throw new IOException("Invalid entry count: " + size);
		// read replaces the map rather than adding to it, so reading into a reused instance drops
		// earlier entries.
		mapEntityState = new HashMap<String, String>();
		for (int i = 0; i < size; ++i) {
			String key = input.readUTF();
			String value = input.readUTF();
			mapEntityState.put(key, value);
		}
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeInt(mapEntityState.size());
		// HashMap order is arbitrary, so the pairs may go out in any order; the reader rebuilds a
		// map and does not depend on that order.
		for (Map.Entry<String, String> entry : mapEntityState.entrySet()) {
			output.writeUTF(entry.getKey());
			output.writeUTF(entry.getValue());
		}
	}
	
	@Override
    public String toString() {
        return "MapEntityStateCommand{" +
                "mapEntityState=" + mapEntityState +
                '}';
    }
}
