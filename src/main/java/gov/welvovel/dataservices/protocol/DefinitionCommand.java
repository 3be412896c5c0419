/*
 * Sends a map entity definition as its family, type and version strings, followed by its data
 * structures, each written through a StructureCommand and followed by an int protocol key. A
 * writer that is not a server asks the Protocol's key tracker for a key for each structure and
 * sends it, while a server sends -1. The reader rebuilds the entity and records every key other
 * than -1 in its own tracker, so both sides come to use the same key for a structure hash.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.dataservices.persist.MapEntity;
import gov.welvovel.platform.KeyUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DefinitionCommand extends Command {

	// <------------------------------ Static Fields ------------------------------>
	private static final Logger logger = Logger.getLogger(DefinitionCommand.class);

	// <------------------------------ Fields ------------------------------>
	private IMapEntity definition;
	private final StructureSortedFieldsCache cache;
	/**
	 * Stays false when the command is built with only the cache, so such a command writes tracker
	 * keys rather than -1.
	 */
	private boolean server;
	
	// <---------------------------- Constructor ---------------------------->
	DefinitionCommand(StructureSortedFieldsCache cache) {
		super(CommandType.DEFINITION);
		this.cache = cache;
	}

	DefinitionCommand(IMapEntity definition, StructureSortedFieldsCache cache, boolean server) {
        this(cache);
		if(definition == null)
			throw new IllegalArgumentException("Parameter 'definition' may not be null");
		if(cache == null)
			throw new IllegalArgumentException("Parameter 'cache' may not be null");
		this.definition = definition;
		this.server = server;
	}

	// <-------------------------------- API -------------------------------->
	public IMapEntity getDefinition() {
		return definition;
	}

	// <------------------------------ @Override ------------------------------->
	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		String family = input.readUTF();
		String type   = input.readUTF();
		String version= input.readUTF();
		List<IGenericStructure> structures = new ArrayList<IGenericStructure>();
		String meKey = KeyUtils.getUniqueKey(family, type, version);
		// The structure count serves as the loop counter, and a count of zero yields an entity
		// with no structures.
		for(int size = input.readInt(); size != 0; --size) {
			StructureCommand structureCommand = new StructureCommand(cache);
			structureCommand.read(input, family, type);
			IGenericStructure structure = structureCommand.getStructure();
			structures.add(structure);
			// -1 marks a structure sent without a key, as a server writer sends it.
			int pkey = input.readInt();
			if(pkey != -1) {
				int newPkey = protocol.getProtocolKeyTracker().setKey(meKey, structure.getHashValue(), pkey);
				// setKey returns the key the tracker actually keeps; a mismatch is only logged,
				// and reading goes on.
				if(newPkey != pkey)
					logger.error("Assigned protocol key not accepted, wanted " + pkey + " got " + newPkey);
			}
		}
		definition = new MapEntity(family, type, version);
		definition.addStructures(structures);
	}
	
	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeUTF(definition.getFamily());
		output.writeUTF(definition.getType());
		output.writeUTF(definition.getVersion());
		List<IGenericStructure> structures = definition.getDataStructures();
		output.writeInt(structures.size());
		// The tracker key is built from the same three strings as on read, so both sides index
		// keys the same way.
		String meKey = KeyUtils.getUniqueKey(definition.getFamily(), definition.getType(), definition.getVersion());
		for(IGenericStructure structure : structures) {
			new StructureCommand(structure, cache).write(output, protocol);
			if(!server) {
				int pkey = protocol.getProtocolKeyTracker().addMessage(meKey, structure.getHashValue());
				output.writeInt(pkey);
			} else 
				output.writeInt(-1);
		}
	}

}
