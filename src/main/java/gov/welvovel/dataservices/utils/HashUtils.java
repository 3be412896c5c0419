/*
 * Turns raw bytes, map entities, and property messages with their persisted state into MD5 digests
 * written as hex strings. The three getHash methods share one static MessageDigest; each is
 * synchronized on the class and resets it first, so concurrent calls cannot interleave input. The
 * entity and message forms feed their parts in a fixed order, sorted structure hashes and sorted
 * field names, so equal content hashes equally whatever order the collections come in. The message
 * form serializes into an in-memory buffer first and returns null if that fails.
 */
package gov.welvovel.dataservices.utils;

import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.persist.IMapObjectState;
import gov.welvovel.api.persist.State;
import gov.welvovel.commons.security.EncodingUtils;
import gov.welvovel.dataservices.protocol.ProtocolArrayUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public class HashUtils {
    
    private static final Logger logger = Logger.getLogger(HashUtils.class);
    
    /**
     * Stays null if MD5 cannot be obtained; the class still loads, but any getHash call then
     * throws a NullPointerException at md.reset().
     */
    private static MessageDigest md;
    
    static {
        md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
            logger.error("Failed to get MD5 digester", nsae);
        }
    }
    
    public static synchronized String getHash(byte[] input) {
        // Resetting first discards any partial input left by an earlier call that threw between
        // update and digest.
        md.reset();
        // digest(input) adds the bytes and finishes in one step, which also resets the digest.
        byte[] hashResult = md.digest(input);
        return EncodingUtils.bytesToHex(hashResult);
    }
    
    
    public static synchronized String getHash(IMapEntity mapEntity) {
        md.reset();
        md.update(mapEntity.getFamily().getBytes());
        md.update(mapEntity.getType().getBytes());
        md.update(mapEntity.getVersion().getBytes());
        List<IGenericStructure> ds = mapEntity.getDataStructures();
        // Sorting the structure hashes makes the result independent of list order; e.g. hashes
        // "b1" and "a2" in either order are fed as "a2" then "b1", with no separator between them.
        String hashes[] = new String[ds.size()];
        int index=0;
        for (IGenericStructure structure : ds) {
            hashes[index++] = structure.getHashValue();
        }
        Arrays.sort(hashes);
        for (String hash : hashes) {
            md.update(hash.getBytes());
        }
        byte[] hashResult = md.digest();
        return EncodingUtils.bytesToHex(hashResult);
    }

    public static synchronized String getHash(IRaptorPropertyMessage rpm,IMapObjectState moState) {
    	boolean thereWereProblems=false;

        md.reset();        
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);        
        DataOutputStream output = new DataOutputStream(baos);
        try{        
	        
	        // Put our state in first (not important, but being consistent is important!)
	        State state = moState!=null ? moState.getState() : State.NORMAL;
	        // A null moState counts as NORMAL; the state enters the hash as its ordinal, so the
	        // hash depends on the declaration order of State.
	        output.writeInt(state.ordinal());
	        
	        IGenericStructure struct = rpm.getStructure();
	
	        // sort the names so that the order will always be consistent
	        for (String name : new TreeSet<String>(rpm.getFieldNames())) {
	            // Every field name must exist in the structure; a missing one throws inside the
	            // try, and the method then returns null.
	            int fieldType = struct.getField(name).getFieldType();
	            switch (fieldType) {
	                    case IDataType.STRING: {
	                        String value = rpm.getString(name);
	                        // A null string adds no bytes at all, while writeUTF throws for a
	                        // value whose encoding exceeds 65535 bytes, which leads to a null
	                        // result.
	                        if (value != null)
	                            output.writeUTF(value);
	                        break;
	                    }
	                    case IDataType.BOOLEAN: {
	                        // Scalars are written at fixed width: 1 byte for boolean, 2 for short,
	                        // 4 for int and float, 8 for long and double.
	                        output.writeBoolean(rpm.getBoolean(name));
	                        break;
	                    }
	                    case IDataType.INT: {
	                        output.writeInt(rpm.getInt(name));
	                        break;
	                    }
	                    case IDataType.FLOAT: {
	                        output.writeFloat(rpm.getFloat(name));
	                        break;
	                    }
	                    case IDataType.SHORT: {
	                        output.writeShort(rpm.getShort(name));
	                        break;
	                    }
	                    case IDataType.LONG: {
	                        output.writeLong(rpm.getLong(name));
	                        break;
	                    }
	                    case IDataType.DOUBLE: {
	                        output.writeDouble(rpm.getDouble(name));
	                        break;
	                    }
	                    case IDataType.DATE: {
	                        Date dt = rpm.getDate(name);
	                        // A null date is written as 0, the same bytes as a date at epoch
	                        // millisecond 0.
	                        output.writeLong((dt!=null ? dt.getTime() : 0));
	                        break;
	                    }
	                    case IDataType.BYTE_ARRAY: {
	                        byte[] values = rpm.getByteArray(name);
	                        // Array fields are encoded by ProtocolArrayUtils, so their byte
	                        // layout, and with it the hash, follows that class.
	                        ProtocolArrayUtils.writeByteArray(output, values);
	                        break;
	                    }
	                    case IDataType.STRING_ARRAY: {
	                        String[] values = rpm.getStringArray(name);                       
	                        ProtocolArrayUtils.writeStringArray(output, values);
	                        break;
	                    }
	                    case IDataType.BOOLEAN_ARRAY: {
	                        boolean[] values = rpm.getBooleanArray(name);
	                        ProtocolArrayUtils.writeBooleanArray(output, values);
	                        break;
	                    }
	                    case IDataType.INT_ARRAY: {
	                        int[] values = rpm.getIntArray(name);
	                        ProtocolArrayUtils.writeIntArray(output, values);
	                        break;
	                    }
	                    case IDataType.FLOAT_ARRAY: {
	                        float[] values = rpm.getFloatArray(name);
	                        ProtocolArrayUtils.writeFloatArray(output, values);
	                        break;
	                    }
	                    case IDataType.SHORT_ARRAY: {
	                        short[] values = rpm.getShortArray(name);                   
	                        ProtocolArrayUtils.writeShortArray(output, values);
	                        break;
	                    }
	                    case IDataType.LONG_ARRAY: {
	                        long[] values = rpm.getLongArray(name);
	                        ProtocolArrayUtils.writeLongArray(output, values);
	                        break;
	                    }
	                    case IDataType.DOUBLE_ARRAY: {
	                        double[] values = rpm.getDoubleArray(name);
	                        ProtocolArrayUtils.writeDoubleArray(output, values);
	                        break;
	                    }
	                    case IDataType.DATE_ARRAY: {
	                        Date[] values = rpm.getDateArray(name);                     
	                        ProtocolArrayUtils.writeDateArray(output, values);
	                        break;
	                    }
	                    default: {                    	
	                        // An unsupported field is logged and skipped; the hash is still
	                        // produced from the other fields.
	                        logger.warn(String.format("Not sending field [%s] - unsupported type: %d", name, fieldType));
	                    }
	            }
	        }
	        output.flush();
        }catch (Exception ex){
        	logger.error("Error while generating hash for RPM: "+rpm,ex);
        	thereWereProblems=true;
        }finally{
        	try{
        		// Closing does not empty baos, whose contents are read after this block.
        		output.close();
        	}catch (IOException ioex){
        		// ignored
        	}
        }
        
        // The digest covers the whole buffer in one call; a failure anywhere gives null instead of
        // a hash of partial data.
        return thereWereProblems ? null : EncodingUtils.bytesToHex(md.digest(baos.toByteArray()));
    }
    
    private HashUtils() {}

}
