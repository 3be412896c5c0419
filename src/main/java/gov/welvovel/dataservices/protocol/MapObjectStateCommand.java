/*
 * Reports map object state as two sections, always in the same order: a map of keys to hash
 * strings, then a list of deleted map objects. Each section starts with an int count. Hashes are
 * key/value UTF pairs, and each deletion is a map entity key, a unit id and a long deletion time.
 * Both constructors start with an empty deletion list that addDeletedMapObject can extend. The map
 * constructor keeps the caller's map rather than copying it.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.mapobject.IDeletedMapObject;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.dataservices.persist.DeletedMapObject;
import gov.welvovel.platform.KeyUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapObjectStateCommand extends Command {
	private Map<String, String> mapObjectState;
	private List<IDeletedMapObject> deletedMapObjects;
	
	public MapObjectStateCommand() {
		super(CommandType.MO_STATE);
		this.mapObjectState = new HashMap<String, String>();
		this.deletedMapObjects = new ArrayList<IDeletedMapObject>();
	}
	
	/**
	 * Null state is rejected up front because write calls size and entrySet on the map.
	 */
	public MapObjectStateCommand(Map<String, String> mapObjectState)  {
		super(CommandType.MO_STATE);
		this.deletedMapObjects = new ArrayList<IDeletedMapObject>();
		if (mapObjectState == null)
			throw new IllegalArgumentException("Parameter 'mapObjectState' may not be null");
		this.mapObjectState = mapObjectState;
	}
	
	public Map<String, String> getMapObjectState() {
		return mapObjectState;
	}
	
	public List<IDeletedMapObject> getDeletedMapObjects() {
		return deletedMapObjects;
	}
	
	public void addMapObjectStateHash(String key, String hash) {
		mapObjectState.put(key, hash);
	}
	
	public void addDeletedMapObject(IDeletedMapObject deletedMapObject) {
		deletedMapObjects.add(deletedMapObject);
	}

	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		// Read in Map Object Hashes
		int size = input.readInt();
		// In both sections a negative count is rejected with an IOException before any entries are
		// read.
		if (size < 0)
			throw new IOException("Invalid entry count: " + size);
		mapObjectState = new HashMap<String, String>();
		for (int i = 0; i < size; ++i) {
			String key = input.readUTF();
			String value = input.readUTF();
			mapObjectState.put(key, value);
		}
		
		// Read Deleted Map Objects
		size = input.readInt();
		if (size < 0)
			throw new IOException("Invalid entry count: " + size);
		// Each received deletion becomes a DeletedMapObject built from the key string. On the
		// sending side that string is produced by KeyUtils.getUniqueKey from the deleted object's
		// map entity.
		deletedMapObjects = new ArrayList<IDeletedMapObject>();
		for (int i = 0; i < size; ++i) {
			String meKey = input.readUTF();
			String unitId = input.readUTF();
			long timeOfDeletion = input.readLong();
			
			// Adjust time by difference between server/client time (if necessary)
			if (!protocol.isServer())
				timeOfDeletion -= protocol.getServerClockSkew();			
			
			IDeletedMapObject dmo = new DeletedMapObject(meKey, unitId, timeOfDeletion);
			deletedMapObjects.add(dmo);
		}
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		// Write Map Object state
		output.writeInt(mapObjectState.size());
		// Entries go out in HashMap order, which the reader does not rely on because it refills a
		// map.
		for (Iterator iterator = mapObjectState.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
			output.writeUTF(entry.getKey());
			output.writeUTF(entry.getValue());
		}
		
		// Write Deleted Map Objects
		output.writeInt(deletedMapObjects.size());
		for (Iterator iterator = deletedMapObjects.iterator(); iterator.hasNext();) {
			IDeletedMapObject dmo = (IDeletedMapObject) iterator.next();
			// Each queued deletion must supply a map entity, because its key is derived from that
			// entity rather than stored directly.
			IMapEntity mapEntity = dmo.getMapEntity();
			output.writeUTF(KeyUtils.getUniqueKey(mapEntity));
			output.writeUTF(dmo.getUnitId());
			long timeOfDeletion = dmo.getTimeOfDeletion();
			
			// Adjust time by difference between server/client time (if necessary)
			if (!protocol.isServer())
				timeOfDeletion += protocol.getServerClockSkew();
			output.writeLong(timeOfDeletion);
		}
	}

	@Override
    public String toString() {
        return "MapObjectStateCommand{" +
                "deletedMapObjects=" + deletedMapObjects +
                ", mapObjectState=" + mapObjectState +
                '}';
    }
}
