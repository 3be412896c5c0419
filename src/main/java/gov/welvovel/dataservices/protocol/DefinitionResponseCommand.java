/*
 * Carries protocol keys assigned to structures, each keyed by an entity key and structure hash
 * pair, back to the peer that sent the definition. The body is an int count followed by the entity
 * key, hash and key for each entry. read adds entries to the map, and updateTracker then applies
 * every entry to a MessageProtocolKeyTracker.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.dataservices.protocol.MessageProtocolKeyTracker.Tuple;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class DefinitionResponseCommand extends AAckCommand {
	// <------------------------------ Static Fields ------------------------------>
	private static final Logger logger = Logger.getLogger(DefinitionResponseCommand.class);

	// <------------------------------ Fields ------------------------------>
	private final Map<Tuple, Integer> protocolKeys;
	
	// <---------------------------- Constructor ---------------------------->
	public DefinitionResponseCommand() {
		super(CommandType.DEFINITION_RESPONSE);
		protocolKeys = new HashMap<Tuple, Integer>();
	}

	// <-------------------------------- API -------------------------------->
	public void addProtocolKey(String meKey, String hash, int pkey) {
		// A repeated entity key and hash pair replaces the earlier key, so only the last one is
		// sent.
		protocolKeys.put(new Tuple(meKey, hash), pkey);
	}

	public void updateTracker(MessageProtocolKeyTracker tracker) {
		for(Map.Entry<Tuple, Integer> entry : protocolKeys.entrySet()) {
			Tuple tuple = entry.getKey();
			Integer pkey = entry.getValue();
			int newPkey = tracker.setKey(tuple, pkey);
			if(logger.isDebugEnabled())
				logger.debug("MPKT.setKey(" + tuple + ", " + pkey + ") = " + newPkey);
			// The comparison unboxes the stored Integer; if the tracker keeps a different key, the
			// mismatch is logged as an error and the loop moves on to the next entry.
			if(newPkey != pkey)
				logger.error("Protocol key error adding " + tuple + " expected " + pkey + " got " + newPkey);
		}
	}

	// <------------------------------ @Override ------------------------------->
	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		int size = input.readInt();
		for(int i = 0; i < size; ++i) {
			String meKey = input.readUTF();
			String hash  = input.readUTF();
			int    pkey = input.readInt();
			protocolKeys.put(new Tuple(meKey, hash), pkey);
		}
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		output.writeInt(protocolKeys.size());
		// Entries go out in the map's iteration order, which the reader doesn't rely on because it
		// rebuilds a map.
		for(Map.Entry<Tuple, Integer> entry : protocolKeys.entrySet()) {
			Tuple tuple = entry.getKey();
			output.writeUTF(tuple.getMeKey());
			output.writeUTF(tuple.getHash());
			output.writeInt(entry.getValue());
		}
	}

}
