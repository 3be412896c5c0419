/*
 * Serializes a data structure definition to a DataOutput and rebuilds one from a DataInput, in a
 * fixed order: version, message type and hash; structure metadata pairs; one record per field;
 * then index definitions. Each field record packs its type code and three flag bits into one byte,
 * followed by an optional default value, the position, an optional length and metadata pairs.
 * write takes its field order from the StructureSortedFieldsCache. read rebuilds a Structure,
 * passes it through DataStructureBuilder and keeps the persisted result in the structure field.
 * checkFieldType guards both directions against type codes outside the supported set.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IFieldMetadata;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IIndexDefinition;
import gov.welvovel.api.messages.IIndexDefinitionColumn;
import gov.welvovel.api.messages.IPrePersistDataField;
import gov.welvovel.api.messages.constraints.EmptyFieldConstraint;
import gov.welvovel.dataservices.persist.ARaptorDataStructure;
import gov.welvovel.dataservices.persist.IndexDefinition;
import gov.welvovel.dataservices.persist.IndexDefinitionColumn;
import gov.welvovel.dataservices.persist.Structure;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * A command for transmitting data structures.
 */
public class StructureCommand extends Command implements IDataType {
	/**
	 * Flag bits in the high three bits of the field type byte: NULL (bit 7) marks that a default
	 * value follows, SHARED (bit 5) marks a shared field, and TRUE (bit 6) carries a boolean
	 * default in place of a payload.
	 */
	private static final int NULL = 128;
	private static final int SHARED = 32;
	private static final int TRUE = 64;
	
	private static final Logger logger = Logger.getLogger(StructureCommand.class);
	
	/**
	 * Set by the writing constructor, or by read to the persisted structure it builds; write
	 * dereferences it, so it must be non-null before write is called.
	 */
	private IGenericStructure structure;
	
	/**
	 * Supplies the field order used by write; it is keyed by structure hash, so structures with
	 * the same hash get the same list.
	 */
	private StructureSortedFieldsCache cache;
	
	/**
	 * Used when a command is to be read from a stream; structure stays null until read fills it.
	 */
	StructureCommand(StructureSortedFieldsCache cache) {
		super(CommandType.STRUCTURE);
		this.cache = cache;
	}
	
	/**
	 * Used when sending an existing structure with write.
	 */
	StructureCommand(IGenericStructure structure, StructureSortedFieldsCache cache) {
		this(cache);
		this.structure = structure;
	}

	/** Indicates whether a given field type is supported
	 * 
	 * Type codes: 0 string, 1 boolean, 2 int, 3 float, 4 short, 5 long,
	 * 6 double, 7 date, 8 binary, 11-18 the matching arrays of
	 * string, boolean, int, float, short, long, double and date.
	 * 
	 * @param type the given field type.
	 * @throws UnsupportedFieldTypeException if the field type is not
	 * supported.
	 */
	static void checkFieldType(int type) throws UnsupportedFieldTypeException {
		// Shared by read and write; any code not listed throws, so read stops on an unknown type
		// before consuming a default payload whose size it could not know.
		switch (type) {
		case BOOLEAN:
		case INT:
		case BYTE_ARRAY:
		case FLOAT:
		case DATE:
		case STRING:
		case SHORT:
		case LONG:
		case DOUBLE:
		case STRING_ARRAY:
		case BOOLEAN_ARRAY:
		case INT_ARRAY:
		case FLOAT_ARRAY:
		case SHORT_ARRAY:
		case LONG_ARRAY:
		case DOUBLE_ARRAY:
		case DATE_ARRAY:
			break;
		default:
			throw new UnsupportedFieldTypeException(type);
		}
	}
	
	public IGenericStructure getStructure() {
		return structure;
	}
	
	/**
	 * Reads a signed int count and rejects negatives; zero is accepted and makes the caller's loop
	 * run no times.
	 */
	private static int readCount(DataInput input) throws IOException {
		int count = input.readInt();
		if (count < 0) {
			throw new IOException("Invalid count: " + count);
		}
		return count;
	}
	
	/**
	 * Reads a length-prefixed byte array in chunks of at most 8192 bytes, so the first allocation
	 * does not follow the declared length; for a length of 20000 it reads 8192, 8192 and 3616
	 * bytes. A length of 0 gives an empty array, and a stream that ends early makes readFully
	 * throw EOFException.
	 */
	private static byte[] readByteArray(DataInput input) throws IOException {
		int length = readCount(input);
		int chunkSize = Math.min(length, 8192);
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = length;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			input.readFully(chunk, 0, n);
			buffer.write(chunk, 0, n);
			remaining -= n;
		}
		return buffer.toByteArray();
	}
	
	/**
	 * Reads with the literal family and type "TEMP", which reach DataStructureBuilder and the
	 * warning message.
	 */
	void read(DataInput input, Protocol protocol) throws IOException {
		read(input, "TEMP", "TEMP");
	}
	
	void read(DataInput input, String mapObjectFamily, String mapObjectType) throws IOException {
	    // Wire order is version, type, hash, though the Structure constructor takes them as hash,
	    // type, version.
	    String messageVersion = input.readUTF();
		String messageType = input.readUTF();
		String hashValue = input.readUTF();
		
		Structure structure = new Structure(hashValue, messageType, messageVersion);
		ARaptorDataStructure rds;
	
		int mdSize = readCount(input);
		if (logger.isTraceEnabled()) {
			logger.trace("Read structure: " + messageType + "_" + messageVersion);
			logger.trace("Metadata size: " + mdSize);
		}
		// Each metadata entry is a key then a value, both modified UTF-8 strings; Java evaluates
		// the two argument reads left to right.
		while(mdSize != 0) {
			structure.addMetadata(input.readUTF(), input.readUTF());
			mdSize--;
		}

		int size = readCount(input);

		while(size != 0) {
			String name = input.readUTF();
			int bits = input.readUnsignedByte();
			// Clears the three flag bits to leave the type code; for a byte of 162 (128+32+2) the
			// type is 2, with NULL and SHARED set.
			int type = bits & ~0xE0;
			checkFieldType(type);

			Object defaultValue = null;
			boolean isShared = ((bits & SHARED) != 0);

			// A default value is present only when the NULL bit is set; otherwise defaultValue
			// stays null and no payload bytes are read.
			if ((bits & NULL) != 0) {
				switch(type) {
				case STRING:
					defaultValue = input.readUTF();
					break;
				case BOOLEAN:
					// Boolean defaults have no payload; the value comes from the TRUE bit of the
					// same byte.
					defaultValue = ((bits & TRUE) != 0);
					break;
				case INT:
					defaultValue = input.readInt();
					break;
				case FLOAT:
					defaultValue = input.readFloat();
					break;
				case SHORT:
					defaultValue = input.readShort();
					break;
				case LONG:
					defaultValue = input.readLong();
					break;
				case DOUBLE:
					defaultValue = input.readDouble();
					break;
				case BYTE_ARRAY:
					defaultValue = readByteArray(input);
					break;
				case DATE:
					defaultValue = new Date(input.readLong());
					break;
				case STRING_ARRAY:
					defaultValue = ProtocolArrayUtils.safeReadStringArray(input);
					break;
				case BOOLEAN_ARRAY:
					defaultValue = ProtocolArrayUtils.safeReadBooleanArray(input);
					break;
				case INT_ARRAY:
					defaultValue = ProtocolArrayUtils.safeReadIntArray(input);
					break;
				case FLOAT_ARRAY:
					defaultValue = ProtocolArrayUtils.safeReadFloatArray(input);
					break;
				case SHORT_ARRAY:
					defaultValue = ProtocolArrayUtils.safeReadShortArray(input);
					break;
				case LONG_ARRAY:
					defaultValue = ProtocolArrayUtils.safeReadLongArray(input);
					break;
				case DOUBLE_ARRAY:
					defaultValue = ProtocolArrayUtils.safeReadDoubleArray(input);
					break;
				case DATE_ARRAY:
					defaultValue = ProtocolArrayUtils.safeReadDateArray(input);
					break;
				default:
					logger.warn(String.format("Unknown field type [%d] for field %s "+
					                "in structure %s %s for map entity %s %s", 
					        type, name, messageType, messageVersion, mapObjectFamily, mapObjectType));
					break;
				}
			}

			// The position follows the default payload, so the default must be fully read first or
			// every later field is misaligned.
			int position = input.readInt();

			// Every field gets a new EmptyFieldConstraint; the field is then fetched back by name
			// to set its length and metadata.
			structure.addField(name, type, defaultValue, position, isShared, new EmptyFieldConstraint());
			
			IPrePersistDataField field = (IPrePersistDataField) structure.getField(name);

			// A boolean flag precedes the length, so a field without a length takes one byte here
			// rather than five.
			boolean hasFieldLength = input.readBoolean();
			if (hasFieldLength) {
				int fieldLength = input.readInt();
				field.setFieldLength(fieldLength);
			}			
			// mdSize is reused for the per-field metadata count, read fresh for each field.
			mdSize = readCount(input);
			if (logger.isTraceEnabled()) {
				logger.trace("Field: " + name + ", Metadata size: " + mdSize);
			}
			while(mdSize != 0) {
				field.addMetadata(input.readUTF(), input.readUTF());
				mdSize--;
			}

			size--;
		}
		// The index section follows all field records: a count, then per index a unique flag, a
		// column count and the column names.
		size = readCount(input);
		while(size != 0) {
			IndexDefinition idef = new IndexDefinition();
			idef.setUnique(input.readBoolean());
			int size2 = readCount(input);
			while(size2 != 0) {
				idef.addColumn(new IndexDefinitionColumn(idef, input.readUTF()));
				size2--;
			}
			structure.addIndex(idef);
			size--;
		}
		
		// The rebuilt Structure is built for the given family and type; build() must return an
		// ARaptorDataStructure or the cast throws ClassCastException, and the structure kept is
		// what persistDataStructure returns, not the Structure read here.
		DataStructureBuilder builder = new DataStructureBuilder(mapObjectFamily, mapObjectType,structure);
		rds = (ARaptorDataStructure) builder.build();
		this.structure = rds.persistDataStructure(structure);
	}

	void write(DataOutput output, Protocol protocol) throws IOException {
		// Writes the same layout read consumes, in the same order; each step here must mirror a
		// step there.
		String structureVersion = structure.getVersion();
		String messageType = structure.getMessageType();
		
		output.writeUTF(structureVersion);
		output.writeUTF(messageType);
		output.writeUTF(structure.getHashValue());
		
		List<String> metadataKeys = structure.getMetadata().getMetadataKeys();
		if (logger.isTraceEnabled()) {
			logger.trace("Write structure: " + structure.toString());
			logger.trace("Metadata size: " + metadataKeys.size());
		}
		output.writeInt(metadataKeys.size());
		for (String mdKey : metadataKeys) {
			output.writeUTF(mdKey);
			output.writeUTF(structure.getMetadata().getMetadataValue(mdKey));
		}

		// Fields are written in the cache's order, booleans first, so wire order can differ from
		// ordinal order; the position written for each field keeps the ordinal.
		List<IDataField> fields = cache.getSortedFields(structure);
		
		output.writeInt(fields.size());

		for (IDataField fld : fields) {
			String fieldName = fld.getFieldName();
			output.writeUTF(fieldName);

			int type = fld.getFieldType();
			int fieldType = type;
			// The type is checked before any flags are added; fieldType keeps the plain code for
			// the switch while type collects the flag bits.
			checkFieldType(fieldType);
			
			if (fld.isSharedFlag()) {
				type |= SHARED;
			}

			Object defaultValue = fld.getDefaultValue();
			if (defaultValue != null) {
				// The NULL bit is set when a default value exists; read uses it to decide whether
				// a payload follows.
				type |= NULL;

				// Only a true boolean sets TRUE; a false default is NULL without TRUE, which read
				// turns back into false. For a shared boolean (code 1) defaulting to true the byte
				// is 1|32|128|64 = 225, and 225 with the flags cleared gives 1 again.
				if (fieldType == BOOLEAN && ((Boolean)defaultValue).booleanValue()) {
					type |= TRUE;
				}
				
				// The flags byte must be complete before it is written, since the payload follows
				// it directly.
				output.writeByte(type);

				switch (fieldType) {
				case STRING:
					output.writeUTF((String)defaultValue);
					break;
				case BOOLEAN:
					// Nothing to write: the value travels in the TRUE bit.
					break;
				case INT:
					output.writeInt(((Integer)defaultValue).intValue());
					break;
				case FLOAT:
					output.writeFloat(((Float)defaultValue).floatValue());
					break;
				case SHORT:
					output.writeShort(((Short)defaultValue).shortValue());
					break;
				case LONG:
					output.writeLong(((Long)defaultValue).longValue());
					break;
				case DOUBLE:
					output.writeDouble(((Double)defaultValue).doubleValue());
					break;
				case BYTE_ARRAY:
					byte[] bytes = (byte[])defaultValue;
					// Length then each byte, the layout readByteArray reads back.
					output.writeInt(bytes.length);
					for (byte bits: bytes) {
						output.writeByte(bits);
					}
					break;
				case DATE:
					output.writeLong(((Date)defaultValue).getTime());
					break;
				// Each array case casts the default and, if the value has another runtime type,
				// logs an error and writes an empty array of the declared type instead.
				case STRING_ARRAY:
					try { 
						String[] data = (String[])defaultValue;
						ProtocolArrayUtils.writeStringArray(output, data);
					} catch (ClassCastException e) {
						logger.error(String.format("Incompatible default value for STRING[] "+
						                "field [%s] writing structure: %s", fieldName, structure));
						// The NULL bit is already written, so an empty array keeps the layout read() expects.
						ProtocolArrayUtils.writeStringArray(output, new String[0]);
					}
					break;
				case BOOLEAN_ARRAY:
					try { 
						boolean[] data = (boolean[])defaultValue;
						ProtocolArrayUtils.writeBooleanArray(output, data);
					} catch (ClassCastException e) {
						logger.error(String.format("Incompatible default value for BOOLEAN[] "+
						                "field [%s] writing structure: %s", fieldName, structure));
						ProtocolArrayUtils.writeBooleanArray(output, new boolean[0]);
					}
					break;
				case INT_ARRAY:
					try { 
						int[] data = (int[])defaultValue;
						ProtocolArrayUtils.writeIntArray(output, data);
					} catch (ClassCastException e) {
						logger.error(String.format("Incompatible default value for INT[] "+
						                "field [%s] writing structure: %s", fieldName, structure));
						ProtocolArrayUtils.writeIntArray(output, new int[0]);
					}
					break;
				case FLOAT_ARRAY:
					try { 
						float[] data = (float[])defaultValue;
						ProtocolArrayUtils.writeFloatArray(output, data);
					} catch (ClassCastException e) {
						logger.error(String.format("Incompatible default value for FLOAT[] "+
						                "field [%s] writing structure: %s", fieldName, structure));
						ProtocolArrayUtils.writeFloatArray(output, new float[0]);
					}
					break;
				case SHORT_ARRAY:
					try { 
						short[] data = (short[])defaultValue;
						ProtocolArrayUtils.writeShortArray(output, data);
					} catch (ClassCastException e) {
						logger.error(String.format("Incompatible default value for SHORT[] "+
						                "field [%s] writing structure: %s", fieldName, structure));
						ProtocolArrayUtils.writeShortArray(output, new short[0]);
					}
					break;
				case LONG_ARRAY:
					try { 
						long[] data = (long[])defaultValue;
						ProtocolArrayUtils.writeLongArray(output, data);
					} catch (ClassCastException e) {
						logger.error(String.format("Incompatible default value for LONG[] "+
						                "field [%s] writing structure: %s", fieldName, structure));
						ProtocolArrayUtils.writeLongArray(output, new long[0]);
					}
					break;
				case DOUBLE_ARRAY:
					try { 
						double[] data = (double[])defaultValue;
						ProtocolArrayUtils.writeDoubleArray(output, data);
					} catch (ClassCastException e) {
						logger.error(String.format("Incompatible default value for DOUBLE[] "+
						                "field [%s] writing structure: %s", fieldName, structure));
						ProtocolArrayUtils.writeDoubleArray(output, new double[0]);
					}
					break;
				case DATE_ARRAY:
					try { 
						Date[] data = (Date[])defaultValue;
						ProtocolArrayUtils.writeDateArray(output, data);
					} catch (ClassCastException e) {
						logger.error(String.format("Incompatible default value for DATE[] "+
						                "field [%s] writing structure: %s", fieldName, structure));
						ProtocolArrayUtils.writeDateArray(output, new Date[0]);
					}
					break;
				default:
					logger.warn(String.format("Unknown field type [%d] for field %s "+
					                "in structure %s %s", fieldType, fieldName, messageType, structureVersion));
					break;
				}
			} else {
				// Without a default only the flags byte is written, and read takes no payload
				// because NULL is clear.
				output.writeByte(type);
			}
			output.writeInt(fld.getOrdinalPosition());
			Integer fieldLength = fld.getFieldLength();
			boolean hasFieldLength = (fieldLength != null);
			// Presence flag then optional length, matching the hasFieldLength check in read.
			output.writeBoolean(hasFieldLength);
			if (hasFieldLength) {
				output.writeInt(fieldLength);
			}
			Collection<IFieldMetadata> fldMetadata = fld.getMetadata();
			if (logger.isTraceEnabled()) {
				logger.trace("Field: " + fieldName + ", Metadata size: " + fldMetadata.size());
			}
			output.writeInt(fldMetadata.size());
			for (IFieldMetadata fldmd : fldMetadata) {
				output.writeUTF(fldmd.getMetadataKey());
				output.writeUTF(fldmd.getMetadataValue());
			}
		}

		// getIndexes() is called twice; the count written must match the number of definitions
		// iterated, or read consumes the wrong number of index records.
		output.writeInt(structure.getIndexes().size());

		for (IIndexDefinition idef :  structure.getIndexes()) {
			output.writeBoolean(idef.isUnique());
			output.writeInt(idef.getColumns().size());
			// Only column names are sent; read rebuilds each IndexDefinitionColumn from the name
			// and its owning definition.
			for (IIndexDefinitionColumn col : idef.getColumns()) {
				output.writeUTF(col.getName());
			}
		}
	}
}
