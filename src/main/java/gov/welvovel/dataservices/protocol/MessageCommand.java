/*
 * Serializes a message about a map entity to a binary stream and rebuilds it from one, as the
 * shared base for message commands. write emits an optional sequence number, a protocol key naming
 * the entity key and structure hash, a deleted flag, a subclass header from doWrite, the UUID, and
 * the field values. read consumes the same items in the same order. It resolves the key through
 * the protocol's key tracker, loads the structure from the registry, and fills a pre-persist
 * message through its setters. Field values are ordered by the cached sorted field list and
 * preceded by a bitmap of which fields follow. Integer and long arrays can be delta-compressed.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorMessage;
import gov.welvovel.api.messages.NoSuchStructureException;
import gov.welvovel.api.registry.IDataStructureRegistry;
import gov.welvovel.dataservices.protocol.compression.DeltaChangeCompressor;
import gov.welvovel.platform.KeyUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Subclasses supply the header through doRead and doWrite and decide whether a deleted map object
 * still carries its fields; the server flag fixes which side may send the command.
 */
abstract class MessageCommand extends Command implements IDataType {
	private static final Logger	  logger	= Logger.getLogger(MessageCommand.class);

	/**
	 * Written in place of an element count to mark that a plain array follows instead of
	 * compressed bytes. Readers tell it apart from other negative counts, which they reject.
	 */
	private static final int COMPRESSION_FAILED = -1;
	/**
	 * Being static, this buffer is used by every instance on every thread, so each use sits inside
	 * synchronized(compressionBuffer), and the compressed bytes are written out before the lock is
	 * released.
	 */
	private static final byte []  compressionBuffer = new byte[9216]; // shared scratch buffer for delta compression
	
	/**
	 * Filled by read from the registry lookup, and by write just before doWrite, so subclass
	 * headers and the field code can rely on it.
	 */
	protected IRaptorDataStructure structure;
	/**
	 * Stays -1 unless the server constructor sets it or a client reads it from the stream.
	 */
	private int                    sequence = -1;

	protected IRaptorMessage      message;
	protected IMapObjectProxy     mop;
	protected String              mapObjectVersion;
	/**
	 * When false, neither side writes or reads the leading sequence int, so both ends must agree
	 * on it.
	 */
	protected boolean             useSequenceNumber  = true;
	/**
	 * When set, the field section is skipped on both sides unless shouldSendFieldsIfDeleted
	 * returns true; the flag itself is always on the wire.
	 */
	protected boolean             mapObjectDeleted   = false;
	
	private IDataStructureRegistry registry;
	private StructureSortedFieldsCache cache;
	/**
	 * True for commands the server sends; check rejects sending from the other side.
	 */
	private boolean                server;

	/**
	 * Builds an empty command with no message, so the message field must be set before read, since
	 * read casts it to a pre-persist message and fills it.
	 */
	MessageCommand(CommandType commandType,
			IDataStructureRegistry registry, StructureSortedFieldsCache cache,
			boolean server) {
		super(commandType);
		this.registry = registry;
		this.cache = cache;
		this.server = server;
	}
	
	/**
	 * Client-side sender: server is false and no sequence is kept. The version is copied from the
	 * message's map entity now, so later changes to the entity do not reach the wire.
	 */
	MessageCommand(CommandType commandType, IRaptorMessage message,
			IDataStructureRegistry registry, StructureSortedFieldsCache cache) {
		this(commandType, registry, cache, false);
		this.message = message;
		this.mop = message.getMapObjectProxy();
		this.mapObjectVersion = mop.getMapEntity().getVersion();
	}

	/**
	 * Server-side sender, carrying the sequence number that write puts ahead of everything else.
	 */
	MessageCommand(CommandType commandType, int sequence,
			IRaptorMessage message, IDataStructureRegistry registry,
			StructureSortedFieldsCache cache) {
		this(commandType, registry, cache, true);
		this.sequence = sequence;
		this.message = message;
		this.mop = message.getMapObjectProxy();
		this.mapObjectVersion = mop.getMapEntity().getVersion();
	}



	public boolean isMapObjectDeleted() {
		return mapObjectDeleted;
	}

	public void setMapObjectDeleted(boolean mapObjectDeleted) {
		this.mapObjectDeleted = mapObjectDeleted;
	}
	
	public int getSequence(){
		return sequence;
	}

	public String getMapObjectVersion(){
		return mapObjectVersion;
	}
	
	/**
	 * Called with the sending side's role; a server-built command sent by a client, or the
	 * reverse, fails at once with IllegalArgumentException.
	 */
	@Override
	void check(boolean server) {
		if (server != this.server){
			throw new IllegalArgumentException("Cannot send a " + (server ? "client message command as a server" : "server message command as a client"));
		}
	}

	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		// Controller header
		if (useSequenceNumber && !server) {
			// Only the server writes the sequence, so only the client reads it; the two conditions
			// mirror write.
			sequence = input.readInt();
		}

		// Read the entity
		int protocolKey = input.readInt();
		// The key must already be known to this connection's tracker; a null tuple is logged and
		// turned into a RuntimeException.
		MessageProtocolKeyTracker.Tuple tuple = protocol
				.getProtocolKeyTracker().getStructureTuple(protocolKey);
		if (tuple == null) {
			logger.error(
					new StringBuilder().append("Protocol key (")
							.append(protocolKey)
							.append(") returned NULL tuple").toString());
			throw new RuntimeException("protocol key failure");
		}

		String meKey = tuple.getMeKey();
		// The entity key must split on "/" into family/type or family/type/version. For example
		// "a/b" yields version "" and "a/b/c" yields version "c"; one part or four parts are
		// rejected.
		String[] parts = meKey.split("/");
		int plen = parts.length;
		if (plen < 2 || plen > 3) {
			logger.error(new StringBuilder()
					.append("Protocol key (")
					.append(protocolKey)
					.append(") returned tuple: ")
					.append(tuple)
					.toString());
			logger.error(new StringBuilder()
					.append("Resulting MapEntity key is invalid, having ")
					.append(plen).append(" parts: ").append(meKey).toString());
			throw new RuntimeException("MapEntity key failure");
		}
		String mapObjectFamily = parts[0];
		String mapObjectType = parts[1];
		mapObjectVersion = plen == 3 ? parts[2] : "";

		String structureHash = tuple.getHash();

		// The structure is found by family, type and hash; a missing one is logged with its
		// coordinates and rethrown.
		try {
			structure = registry.getDataStructure(mapObjectFamily,
					mapObjectType, structureHash);

		} catch (NoSuchStructureException e) {
			logger.error(String.format(
					"Missing structure [%s] for entity %s/%s version %s",
					structureHash, mapObjectFamily, mapObjectType,
					mapObjectVersion));
			throw e;
		}
		
		// Read before the subclass header, matching the order in write.
		mapObjectDeleted = input.readBoolean();

		// Read the header-specific fields
		doRead(input);

		// Read the message and populate fields
		IPrePersistRaptorMessage mutableMsg = (IPrePersistRaptorMessage) this.message;
		// The UUID travels as two longs, most significant first. If either half is zero the
		// message gets a null UUID, which matches the all-zero pair write emits for a missing
		// UUID.
		long uuid_msb = input.readLong();
		long uuid_lsb = input.readLong();
		if (uuid_msb == 0 || uuid_lsb == 0) {
			mutableMsg.setUUID(null);
		} else {
			mutableMsg.setUUID(new UUID(uuid_msb, uuid_lsb));
		}
		
		// Both sides make the same skip decision, so the stream stays aligned even though no field
		// section is present.
		if (mapObjectDeleted && !shouldSendFieldsIfDeleted()){
			logger.debug("Skipping read of deleted MO message fields");
		}
		else {
			readStructureFields(input, mutableMsg);
		}
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		// Only the server prefixes the sequence; the client's read expects it under the same
		// useSequenceNumber setting.
		if (useSequenceNumber && server) {
			output.writeInt(sequence);
		}

		// Write the entity
		IMapEntity me = this.mop.getMapEntity();
		String structureHash = this.message.getStructure().getHashValue();

		String family = me.getFamily();
		String type = me.getType();
		// The version used is the one stored in this command, not re-read from the entity.
		String meKey = KeyUtils.getUniqueKey(family, type, this.mapObjectVersion);
		int protocolKey;
		protocolKey = protocol.getProtocolKeyTracker().getProtocolKey(
				meKey, structureHash);
		// The tracker must already hold a key for this entity key and structure hash; a negative
		// answer is treated as missing and aborts the write before anything past the sequence is
		// sent.
		if (protocolKey < 0){
			throw new RuntimeException("Missing protocol key for ME: " + meKey + " with structure: " + structureHash);
		}
		output.writeInt(protocolKey);

		output.writeBoolean(mapObjectDeleted);
		
		// Write the header
		this.structure = registry.getDataStructure(this.message);
		
		doWrite(output);
		
		// Written after the subclass header, matching read.
		UUID uuid = this.message.getUUID();
		if (uuid != null) {
			output.writeLong(uuid.getMostSignificantBits());
			output.writeLong(uuid.getLeastSignificantBits());
		} else {
			// No UUID: zeros are read back as a null UUID
			output.writeLong(0);
			output.writeLong(0);
		}

		// Write the message fields
		if (mapObjectDeleted && !shouldSendFieldsIfDeleted()){
			logger.debug("Skipping send of deleted MO message fields");
		}
		else {
			writeStructureFields(output);
		}
	}

	/**
	 *  Read everything from the wire related to this message.
	 *  
	 * @param input
	 * @param mutableMsg  Message to hydrate
	 * @throws IOException
	 */
	private void readStructureFields(DataInput input,
			IPrePersistRaptorMessage mutableMsg) throws IOException {
		// Reader and writer walk the same cached sorted list for the structure, so bit i of the
		// null map and the order of values refer to the same field on both ends.
		List<IDataField> fields = cache.getSortedFields(structure.getStructure());
		BitMap notNullMap = new BitMap(fields.size());
		notNullMap.read(input);
		
		BitMap      booleansMap = null;
		int         bx          = -1;
		// ix tracks ii one-for-one, so after getBit(ix++) ix equals ii + 1; the boolean count loop
		// can therefore index the null map with ji directly.
		for(int ix = 0, ii = 0; ii < fields.size(); ii++) {
			IDataField field = fields.get(ii);
			int type = field.getFieldType();
			StructureCommand.checkFieldType(type);
			
			// Fields whose bit is clear have nothing on the wire and are left unset on the
			// message.
			if (notNullMap.getBit(ix++)){
				String name = field.getFieldName();
				switch(type) {
				case STRING: mutableMsg.setString(name, input.readUTF()); break;
				case BOOLEAN:
					// all set booleans share one bitmap, read when the first one is reached
					if (booleansMap == null) {
						// Counts this boolean plus each set BOOLEAN in the unbroken run after it.
						// The writer counts every set boolean, so the totals agree only while all
						// BOOLEAN fields sit next to each other in the sorted list. For example,
						// with fields STRING, BOOLEAN b, BOOLEAN c, BOOLEAN d, INT and only b and
						// d set, the loop finds d, stops at the INT, and reads a 2-bit map.
						int cnt = 1;
						for (int ji = ii + 1; ji != fields.size() && fields.get(ji).getFieldType() == BOOLEAN; ji++)
							if (notNullMap.getBit(ji))
								cnt++;
						booleansMap = new BitMap(cnt);
						booleansMap.read(input);
						bx          = 0;
					}
					mutableMsg.setBoolean(name, booleansMap.getBit(bx++)); break;
				case INT: mutableMsg.setInt(name, input.readInt()); break;
				case FLOAT : mutableMsg.setFloat(name, input.readFloat()); break;
				case SHORT : mutableMsg.setShort(name, input.readShort()); break;
				case LONG	: mutableMsg.setLong(name, input.readLong()); break;
				case DOUBLE : mutableMsg.setDouble(name, input.readDouble()); break;
				case DATE  : mutableMsg.setDate(name, new Date(input.readLong())); break;
				// The size prefix goes through readByteArray, which rejects negative sizes and
				// reads in bounded chunks.
				case BYTE_ARRAY : {
					int size = input.readInt();
					byte [] array = readByteArray(input, size);
					mutableMsg.setByteArray(name, array);
				}
				break;
				
				case STRING_ARRAY	: mutableMsg.setStringArray(name, ProtocolArrayUtils.safeReadStringArray(input)); break;
				case BOOLEAN_ARRAY : mutableMsg.setBooleanArray(name, ProtocolArrayUtils.safeReadBooleanArray(input)); break;
				case INT_ARRAY     : {
					// Whether the array is compressed comes from the field's metadata, not from
					// the stream, so sender and receiver must hold the same metadata for this
					// field.
					boolean isCompressed = (field.getMetadata("MDK_USE_DELTA_COMPRESSION")) != null;
					if (isCompressed) {
						uncompressIntArray(input, mutableMsg, name);
					}
					else {
						mutableMsg.setIntArray(name, ProtocolArrayUtils.safeReadIntArray(input));
					}
					break;
				}

				case FLOAT_ARRAY	: mutableMsg.setFloatArray(name, ProtocolArrayUtils.safeReadFloatArray(input)); break;
				case SHORT_ARRAY	: mutableMsg.setShortArray(name, ProtocolArrayUtils.safeReadShortArray(input)); break;
				case LONG_ARRAY	: {
					boolean isCompressed = (field.getMetadata("MDK_USE_DELTA_COMPRESSION")) != null;
					if (isCompressed) {
						uncompressLongArray(input, mutableMsg, name);
					}
					else {
						mutableMsg.setLongArray(name, ProtocolArrayUtils.safeReadLongArray(input));
					}
					break;
				}
				case DOUBLE_ARRAY 	: mutableMsg.setDoubleArray(name, ProtocolArrayUtils.safeReadDoubleArray(input)); break;
				case DATE_ARRAY	: mutableMsg.setDateArray(name, ProtocolArrayUtils.safeReadDateArray(input)); break;
				default:
					logger.warn(String.format("Unable to read field of unknown type: [%d]", type));
				}
			}
		}
	}

	/**
	 * Write every transmittable, non-null field of this message to the wire.
	 * 
	 * @param output
	 * @throws IOException
	 */
	private void writeStructureFields(DataOutput output) throws IOException {

		// The null map has one bit per field in sorted order, so its size follows the structure,
		// not the number of values present.
		List<IDataField> fields = cache.getSortedFields(structure.getStructure());
		BitMap           notNullMap = new BitMap(fields.size());
		int              ix = 0;
		int              cnt = 0;
		for (IDataField field : fields) {
			boolean isSet = message.isNotNull(field.getFieldName()); 
			// A field carrying this metadata is marked absent even when it has a value, so the
			// receiver leaves it unset.
			boolean dontTransmit = (field.getMetadata("MDK_DONT_TRANSMIT")) != null;
			if (isSet && !dontTransmit) {
				isSet = true;
			}
			else {
				isSet = false;
			}
			notNullMap.setBit(ix++, isSet);
			// The total of set booleans is needed up front to size the shared boolean bitmap
			// written in the second pass.
			if (isSet && field.getFieldType() == BOOLEAN)
				cnt++;
		}
		// The whole null map goes out before any value, because the reader needs it to know which
		// values follow.
		notNullMap.write(output);
		
		ix = 0;
		int bx = 0;
		BitMap booleansMap = null;
		for (IDataField field : fields) {
			int type = field.getFieldType();
			StructureCommand.checkFieldType(type);
			
			if (!notNullMap.getBit(ix++))
				continue;
			
			String fieldName = field.getFieldName();
			
			switch(type) {
			case STRING : output.writeUTF(safeGetString(fieldName)); break;
			case BOOLEAN : 
				// booleans are collected into one bitmap, written after the last one
				if (bx == 0)
					booleansMap = new BitMap(cnt);
				// Booleans write no value of their own here; each only sets its bit in the shared
				// map.
				booleansMap.setBit(bx, safeGetBoolean(fieldName));
				// The map is written once, when the last set boolean is reached. For example, with
				// cnt 2, the first boolean sets bit 0, and the second sets bit 1 and then writes
				// the map.
				if (++bx == cnt)
					booleansMap.write(output);
				break;
			case INT : output.writeInt(safeGetInt(fieldName)); break;
			case FLOAT : output.writeFloat(safeGetFloat(fieldName)); break;
			case SHORT : output.writeShort(safeGetShort(fieldName)); break;
			case LONG	: output.writeLong(safeGetLong(fieldName)); break;
			case DOUBLE : output.writeDouble(safeGetDouble(fieldName)); break;
			case DATE  : output.writeLong(safeGetDate(fieldName).getTime()); break;
			case BYTE_ARRAY : safeWriteByteArray(output, fieldName); break;
			
			case STRING_ARRAY  : safeWriteStringArray(output, fieldName); break;
			case BOOLEAN_ARRAY : safeWriteBooleanArray(output, fieldName); break;
			case INT_ARRAY     : {
				boolean isCompressed = (field.getMetadata("MDK_USE_DELTA_COMPRESSION")) != null;
				if (isCompressed) {
					safeWriteCompressedIntArray(output, fieldName);
				}
				else {
					safeWriteIntArray(output, fieldName);
				}
				break;
			}
			case FLOAT_ARRAY   : safeWriteFloatArray(output, fieldName); break;
			case SHORT_ARRAY	: safeWriteShortArray(output, fieldName); break;
			case LONG_ARRAY	: {
				boolean isCompressed = (field.getMetadata("MDK_USE_DELTA_COMPRESSION")) != null;
				if (isCompressed) {
					safeWriteCompressedLongArray(output, fieldName);
				} else {
					safeWriteLongArray(output, fieldName);
				}
				break;
			}
			case DOUBLE_ARRAY  : safeWriteDoubleArray(output, fieldName); break;
			case DATE_ARRAY    : safeWriteDateArray(output, fieldName); break;
			default: logger.warn(String.format("Not sending field [%s] - unsupported type: %d",
			                                   fieldName, type));
			}
		}
	}
	
	/**
	 * Like the other safeWrite helpers, a ClassCastException from the getter is logged and an
	 * empty array of the field's type is sent instead, so the stream still holds a value for a
	 * field the null map marked present.
	 */
	private void safeWriteByteArray(DataOutput output, String fieldName) throws IOException {
		try {
			byte [] data = message.getByteArray(fieldName);
			ProtocolArrayUtils.writeByteArray(output, data);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for BYTE[] field [%s] writing message: %s", fieldName, message));
			ProtocolArrayUtils.writeByteArray(output, new byte[0]);
		}
	}
	private void safeWriteBooleanArray(DataOutput output, String fieldName) throws IOException {
		try {
			boolean [] data = message.getBooleanArray(fieldName);
			ProtocolArrayUtils.writeBooleanArray(output, data);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for BOOLEAN[] field [%s] writing message: %s", fieldName, message));
			ProtocolArrayUtils.writeBooleanArray(output, new boolean[0]);
		}
	}
	private void safeWriteDoubleArray(DataOutput output, String fieldName) throws IOException {
		try {
			double [] data = message.getDoubleArray(fieldName);
			ProtocolArrayUtils.writeDoubleArray(output, data);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for DOUBLE[] field [%s] writing message: %s", fieldName, message));
			ProtocolArrayUtils.writeDoubleArray(output, new double[0]);
		}
	}
	private void safeWriteFloatArray(DataOutput output, String fieldName) throws IOException {
		try {
			float [] data = message.getFloatArray(fieldName);
			ProtocolArrayUtils.writeFloatArray(output, data);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for FLOAT[] field [%s] writing message: %s", fieldName, message));
			ProtocolArrayUtils.writeFloatArray(output, new float[0]);
		}
	}

	private void safeWriteLongArray(DataOutput output, String fieldName) throws IOException {
		try {
			long [] data = message.getLongArray(fieldName);
			ProtocolArrayUtils.writeLongArray(output, data);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for LONG[] field [%s] writing message: %s", fieldName, message));
			ProtocolArrayUtils.writeLongArray(output, new long[0]);
		}
	}

	/**
	 * Wire form: an int holding either the element count followed by the compressed bytes, or
	 * COMPRESSION_FAILED followed by a plain long array.
	 */
	private void safeWriteCompressedLongArray(DataOutput output, String fieldName) throws IOException {
		int length = -1;
		try {
			DeltaChangeCompressor cmp = new DeltaChangeCompressor();
			long [] data = message.getLongArray(fieldName);
			length = data.length;
			synchronized (compressionBuffer) {
				byte [] buffer = null;
				int sz = -1;
				try {
					// The shared buffer is tried first; if the compressor overruns it with an
					// ArrayIndexOutOfBoundsException, a buffer of length*10 bytes is allocated and
					// compression retried.
					sz =  cmp.compressData(data, compressionBuffer);
					buffer = compressionBuffer;
				}
				catch (ArrayIndexOutOfBoundsException aioob) {
					buffer = new byte[length * 10];
					sz =  cmp.compressData(data, buffer);
				}
				// Compression is dropped when it comes out larger than the raw data at 8 bytes per
				// long. For example, 100 longs give 800 bytes, so a 900-byte result is sent as a
				// plain array instead.
				if (sz > (length*8)) {
					output.writeInt(COMPRESSION_FAILED);
					ProtocolArrayUtils.writeLongArray(output, data);
				}
				else {
					if (logger.isDebugEnabled())
						logger.debug("Compressed field " + fieldName + ", l=" + (length*4) + ", sz=" + sz);
					// The reader takes this count, then an int byte count, then that many bytes.
					output.writeInt(length);
					ProtocolArrayUtils.writeByteArray(output, buffer, sz);
				}
			}
		}
		catch (ArrayIndexOutOfBoundsException aioob) {
			// Reached when even the enlarged buffer overruns, or when the shared-buffer attempt
			// fails inside the retry path; the failure marker and an empty array keep the stream
			// readable.
			logger.error(String.format("Failed to compress data for field [%s] of size %d", fieldName, length));
			output.writeInt(COMPRESSION_FAILED);
			ProtocolArrayUtils.writeLongArray(output, new long[0]);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for LONG[] field [%s] writing message: %s", fieldName, message));
			output.writeInt(COMPRESSION_FAILED);
			ProtocolArrayUtils.writeLongArray(output, new long[0]);
		}
	}

	/**
	 * Reverses safeWriteCompressedLongArray: COMPRESSION_FAILED means a plain array follows, any
	 * other negative count is an IOException, and otherwise a byte count and the compressed bytes
	 * follow.
	 */
	private void uncompressLongArray(DataInput input, IPrePersistRaptorMessage mutableMsg, String fieldName)
	throws IOException {
		int originalSize = input.readInt();
		if (originalSize == COMPRESSION_FAILED) {
			mutableMsg.setLongArray(fieldName,  ProtocolArrayUtils.safeReadLongArray(input));
		}
		else {
			if (originalSize < 0) {
				throw new IOException("Invalid array size: " + originalSize);
			}
			int bytes = input.readInt();
			byte [] buffer = readByteArray(input, bytes);
			// a 3-byte zero run gives at most 65535 values, so the bytes received bound the size
			long [] result = new long[(int) Math.min(originalSize, bytes * 21845L)];
			DeltaChangeCompressor cmp = new DeltaChangeCompressor();
			int sz = -1;
			try {
				// Decoding fills result from the start and returns how many values it produced.
				sz = cmp.uncompressData(buffer, buffer.length, result);
			}
			catch (ArrayIndexOutOfBoundsException aioob) {
				logger.error(String.format("Decompression failed on field '%s' of size %d",
				                           fieldName, originalSize));
				// On a decoding overrun the field is left unset; the bytes were already consumed,
				// so the stream stays aligned for the next field.
				return;
			}
			
			// A count mismatch is only logged; the array is still stored with its allocated
			// length.
			if (sz != originalSize) {
				logger.error(String.format("Uncompressed data for field [%s] has wrong size, wanted %d, got %d", fieldName, originalSize, sz));
			}
			mutableMsg.setLongArray(fieldName,  result);
		}
	}

	private void safeWriteIntArray(DataOutput output, String fieldName) throws IOException {
		try {
			int [] data = message.getIntArray(fieldName);
			ProtocolArrayUtils.writeIntArray(output, data);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for INT[] field [%s] writing message: %s", fieldName, message));
			ProtocolArrayUtils.writeIntArray(output, new int[0]);
		}
	}

	/**
	 * Same scheme as the long version, with 4 bytes per int as the limit and length*8 bytes for
	 * the enlarged retry buffer.
	 */
	private void safeWriteCompressedIntArray(DataOutput output, String fieldName) throws IOException {
		int length = -1;
		try {
			DeltaChangeCompressor cmp = new DeltaChangeCompressor();
			int [] data = this.message.getIntArray(fieldName);
			length = data.length;
			synchronized (compressionBuffer) {
				byte [] buffer = null;
				int sz = -1;
				
				try {
					sz =  cmp.compressData(data, compressionBuffer);
					buffer = compressionBuffer;
				}
				catch (ArrayIndexOutOfBoundsException aioob) {
					buffer = new byte[length * 8];
					sz =  cmp.compressData(data, buffer);
				}
				// For example, 50 ints give 200 raw bytes; any compressed size above 200 is sent
				// as a plain int array after the failure marker.
				if (sz > (length*4)) {
					logger.warn("Compression failed for field: " + fieldName);
					output.writeInt(COMPRESSION_FAILED);
					ProtocolArrayUtils.writeIntArray(output, data);
				}
				else {
					if (logger.isDebugEnabled())
						logger.debug("Compressed field " + fieldName + ", l=" + (length*4) + ", sz=" + sz);
					output.writeInt(length);
					ProtocolArrayUtils.writeByteArray(output, buffer, sz);
				}
			}
		}
		catch (ArrayIndexOutOfBoundsException aioob) {
			logger.error(String.format("Failed to compress data for field [%s] of size %d", fieldName, length));
			output.writeInt(COMPRESSION_FAILED);
			ProtocolArrayUtils.writeIntArray(output, new int[0]);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for INT[] field [%s] writing message: %s", fieldName, message));
			output.writeInt(COMPRESSION_FAILED);
			ProtocolArrayUtils.writeIntArray(output, new int[0]);
		}
	}

	/**
	 * Mirror of uncompressLongArray for int arrays, with the same wire form and the same handling
	 * of bad counts and decoding overruns.
	 */
	private void uncompressIntArray(DataInput input, IPrePersistRaptorMessage mutableMsg, String fieldName)
	throws IOException {
		int originalSize = input.readInt();
		if (originalSize == COMPRESSION_FAILED) {
			mutableMsg.setIntArray(fieldName,  ProtocolArrayUtils.safeReadIntArray(input));
		}
		else {
			if (originalSize < 0) {
				throw new IOException("Invalid array size: " + originalSize);
			}
			int bytes = input.readInt();
			byte [] buffer = readByteArray(input, bytes);
			// 21845 is 65535 divided by 3, so each received byte allows at most 21845 values. For
			// example, a claimed size of 1,000,000 with 10 bytes received yields an array of
			// 218,450.
			int [] result = new int[(int) Math.min(originalSize, bytes * 21845L)];
			DeltaChangeCompressor cmp = new DeltaChangeCompressor();
			int sz = -1;
			try {
				sz = cmp.uncompressData(buffer, buffer.length, result);
			}
			catch (ArrayIndexOutOfBoundsException aioob) {
				logger.error(String.format("Decompression failed on field '%s' of size %d",
				                           fieldName, originalSize));
				// The field stays unset, as in the long version.
				return;
			}
			if (sz != originalSize) {
				logger.error(String.format("Uncompressed data for field [%s] has wrong size, wanted %d, got %d", fieldName, originalSize, sz));
			}
			mutableMsg.setIntArray(fieldName,  result);
		}
	}
	
	/**
	 * Reads exactly size bytes, or fails with the stream's EOF error. Memory grows only as bytes
	 * actually arrive, so a large size prefix does not allocate up front.
	 */
	private static byte [] readByteArray(DataInput input, int size) throws IOException {
		if (size < 0) {
			throw new IOException("Invalid array size: " + size);
		}
		// For example, size 20000 is read as 8192, 8192 and 3616; size 0 allocates an empty chunk
		// and returns an empty array.
		int chunkSize = Math.min(size, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
		byte [] chunk = new byte[chunkSize];
		int remaining = size;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			input.readFully(chunk, 0, n);
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	private void safeWriteShortArray(DataOutput output, String fieldName) throws IOException {
		try {
			short [] data = message.getShortArray(fieldName);
			ProtocolArrayUtils.writeShortArray(output, data);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for SHORT[] field [%s] writing message: %s", fieldName, message));
			ProtocolArrayUtils.writeShortArray(output, new short[0]);
		}
	}
	
	private void safeWriteDateArray(DataOutput output, String fieldName) throws IOException {
		try {
			Date [] data = message.getDateArray(fieldName);
			ProtocolArrayUtils.writeDateArray(output, data);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for DATE[] field [%s] writing message: %s", fieldName, message));
			ProtocolArrayUtils.writeDateArray(output, new Date[0]);
		}
	}
	
	private void safeWriteStringArray(DataOutput output, String fieldName) throws IOException {
		try {
			String [] data = message.getStringArray(fieldName);
			ProtocolArrayUtils.writeStringArray(output, data);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for STRING[] field [%s] writing message: %s", fieldName, message));
			ProtocolArrayUtils.writeStringArray(output, new String[0]);
		}
	}
	
	/**
	 * Like the other safeGet helpers, a ClassCastException is logged and a default is returned so
	 * the value slot is still written; for booleans the default is false.
	 */
	private boolean safeGetBoolean(String fieldName) {
		boolean result = false;
		try {
			result = message.getBoolean(fieldName);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for BOOLEAN field [%s] writing message: %s", fieldName, message));
		}
		return result;
	}
	
	private String safeGetString(String fieldName) {
		String result;
		try {
			result = message.getString(fieldName);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for STRING field [%s] writing message: %s", fieldName, message));
			// This text is sent as the string value when the stored value has another type.
			result = "INVALID DATA";
		}
		return result;
	}
	
	private int safeGetInt(String fieldName) {
		int result = 0;
		try {
			result = message.getInt(fieldName);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for INT field [%s] writing message: %s", fieldName, message));
		}
		return result;
	}
	/**
	 * NaN is replaced by 0.0 before sending, as is a value of the wrong type.
	 */
	private float safeGetFloat(String fieldName) {
		float result;
		try {
			result = message.getFloat(fieldName);
			if (Float.isNaN(result)) {
				logger.warn("Can't send a NaN to TerraRaptor, sending 0.0 instead, msg: " + message);
				result = 0.0f;
			}
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for FLOAT field [%s] writing message: %s", fieldName, message));
			result = 0.0f;
		}
		return result;
	}
	private short safeGetShort(String fieldName) {
		short result = 0;
		
		try {
			result = message.getShort(fieldName);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for SHORT field [%s] writing message: %s", fieldName, message));
		}
		return result;
	}
	private long safeGetLong(String fieldName) {
		long result;
		
		try {
			result = message.getLong(fieldName);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for LONG field [%s] writing message: %s", fieldName, message));
			result = 0;
		}
		return result;
	}
	private double safeGetDouble(String fieldName) {
		double result;
		try {
			result = message.getDouble(fieldName);
			if (Double.isNaN(result)) {
				logger.warn("Can't send a NaN to TerraRaptor, sending 0.0 instead, msg: " + message);
				result = 0.0;
			}
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for DOUBLE field [%s] writing message: %s", fieldName, message));
			result = 0.0;
		}
		return result;
	}
	/**
	 * A value of the wrong type is replaced by the current time, which write then sends as epoch
	 * milliseconds.
	 */
	private Date safeGetDate(String fieldName) {
		Date result;
		
		try {
			result = message.getDate(fieldName);
		}
		catch (ClassCastException e) {
			logger.error(String.format("Incompatible value for DATE field [%s] writing message: %s", fieldName, message));
			result = new Date();
		}
		return result;
	}
	/**
	 * Called after the deleted flag and before the UUID, with structure already set; it must
	 * consume exactly what doWrite produced.
	 */
	abstract void doRead(DataInput input) throws IOException;
	abstract void doWrite(DataOutput output) throws IOException;
	/**
	 * Must give the same answer on sender and receiver for a deleted map object, or the field
	 * section will be read when none was written, or the reverse.
	 */
	protected abstract boolean shouldSendFieldsIfDeleted();
}
