/*
 * Encodes a data message for a DATA_MESSAGE command as its int id and unit ID string. Unless the
 * map object is deleted, these are followed by a bit map of which optional parts are present and
 * then those parts in a fixed order. doRead builds the message from the inherited structure's
 * factory and marks it as not local. doWrite sets each bit from the message and then writes only
 * the values whose bits are set. Both methods must list the parts in the same order, or every
 * later field is misread.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.registry.IDataStructureRegistry;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.commons.file.FilePath;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * DataMessageCommand reads and writes IRaptorDataMessages on the stream.
 */

public class DataMessageCommand extends MessageCommand {
	// <------------------------------ Static Fields ------------------------------>
	private static final Logger logger = Logger.getLogger(DataMessageCommand.class);
	
	
	// <------------------------------ Fields ------------------------------>
	private int rdmId;
	
	
	// <---------------------------- Constructor ---------------------------->
	DataMessageCommand(IDataStructureRegistry structureRegistry, StructureSortedFieldsCache sortedStructureCache, boolean server) {
		super(CommandType.DATA_MESSAGE, structureRegistry, sortedStructureCache, server);
	}
	
	DataMessageCommand(IRaptorDataMessage rdm, IDataStructureRegistry structureRegistry, StructureSortedFieldsCache sortedStructureCache) {
		super(CommandType.DATA_MESSAGE, rdm, structureRegistry, sortedStructureCache);
	}

	DataMessageCommand(int rdmId, IRaptorDataMessage rdm, IDataStructureRegistry structureRegistry, StructureSortedFieldsCache sortedStructureCache) {
		super(CommandType.DATA_MESSAGE, rdmId, rdm, structureRegistry, sortedStructureCache);
	}
	
	
	// <-------------------------------- Subclass Override -------------------------------->
	@Override
	protected boolean shouldSendFieldsIfDeleted() {
		return false;
	}

	// <------------------------------- @Override ------------------------------->
	public IRaptorDataMessage getMessage() {
		return (IRaptorDataMessage)message;
	}

	/**
	 * rdmId is set only by doRead from the leading int, while doWrite sends the message's own id
	 * instead.
	 */
	public int getRdmId() {
		return rdmId;
	}
	
	@Override
	void doRead(DataInput input) throws IOException{
		rdmId = input.readInt();
		String unitID = input.readUTF();

		// The message object must exist before any optional part can be set on it, so it is
		// created from the unit ID before the bit map is read.
		IPrePersistRaptorDataMessage m = structure.createRaptorDataMessage(unitID);
		message = m;
		m.setLocalMessage(false);

		// When the map object is deleted, only the id and unit ID are on the wire, so doRead and
		// doWrite must agree on isMapObjectDeleted.
		if(!isMapObjectDeleted()){
			BooleanBitMap boolbitmap =  new BooleanBitMap();
			boolbitmap.read(input);
			
			if (boolbitmap.getBit(BooleanBitIndex.HAS_PRIORITY))
				m.setPriority(input.readInt());
	
			if (boolbitmap.getBit(BooleanBitIndex.HAS_PORT_NAME)){
				m.setSourceName(input.readUTF());
			}
			
			if (boolbitmap.getBit(BooleanBitIndex.HAS_LOCATION)){
				if(boolbitmap.getBit(BooleanBitIndex.HAS_ELEVATION)){
					// Java evaluates arguments left to right, so the three doubles are taken in
					// the order doWrite sent them: latitude, longitude, elevation.
					m.setLocation(input.readDouble(),input.readDouble(), input.readDouble());
				}else{
					m.setLocation(input.readDouble(),input.readDouble());
				}
			}
			
			// IS_MANUAL_LOCATION and HAS_MOTION carry their value in the bit itself, with no
			// payload following.
			m.setManuallyGeneratedLocation(boolbitmap.getBit(BooleanBitIndex.IS_MANUAL_LOCATION));
			
			if (boolbitmap.getBit(BooleanBitIndex.HAS_HEADING)){
				if(boolbitmap.getBit(BooleanBitIndex.HAS_3D_ORIENTATION)){
					// With HAS_3D_ORIENTATION the three doubles are heading, pitch and roll, as
					// written; with only HAS_HEADING a single heading double follows.
					m.setOrientation(input.readDouble(),input.readDouble(),input.readDouble());
				}else{
					m.setOrientation(input.readDouble());
				}
			}
			
			if (boolbitmap.getBit(BooleanBitIndex.HAS_SPEED)){
				m.setSpeed(input.readDouble());
			}
			
			if (boolbitmap.getBit(BooleanBitIndex.HAS_TIME)){
				m.setTime(input.readLong());
			}
			
			m.setHasMotion(boolbitmap.getBit(BooleanBitIndex.HAS_MOTION));

			if (boolbitmap.getBit(BooleanBitIndex.HAS_FILE)){
				FilePath fp = new FilePath(input.readUTF());
				m.setAssociatedFilePath(fp);
			}
			
			if (boolbitmap.getBit(BooleanBitIndex.HAS_EVENT_NAME)){
				m.setEventName(input.readUTF());
			}
			if (boolbitmap.getBit(BooleanBitIndex.HAS_GROUP_KEY)){
				m.setGroupKey(input.readUTF());
			}
			if (boolbitmap.getBit(BooleanBitIndex.HAS_SOURCE_TYPE)){
				int sourceTypeOrd = input.readInt();
				// The source type travels as its CommServiceType ordinal, so both sides need the
				// same constant order.
				CommServiceType sourceType = CommServiceType.values()[sourceTypeOrd];
				m.setSourceType(sourceType);
			}	
		}
	}

		
	@Override
	void doWrite(DataOutput output) throws IOException{
		
		IRaptorDataMessage m = (IRaptorDataMessage) message;
		output.writeInt(m.getId());
		output.writeUTF(m.getUnitID());
		if(!isMapObjectDeleted()){
			FilePath fp = m.getAssociatedFilePath();
			
			String eventName = m.getEventName();
		
			
			String groupKey = m.getGroupKey();
			
			CommServiceType sourceType = m.getSourceType();
			
			BooleanBitMap boolbitmap = new BooleanBitMap();
			
			// Priority is sent only when it differs from the default, so a message at the default
			// priority adds no payload bytes.
			boolbitmap.setBit(BooleanBitIndex.HAS_PRIORITY, m.getPriority() != IRaptorDataMessage.DEFAULT_PRIORITY);
			boolbitmap.setBit(BooleanBitIndex.HAS_PORT_NAME, m.hasSourceName());
			boolbitmap.setBit(BooleanBitIndex.HAS_LOCATION, m.hasLocation());
			boolbitmap.setBit(BooleanBitIndex.IS_MANUAL_LOCATION, m.isManuallyGeneratedLocation());
			boolbitmap.setBit(BooleanBitIndex.HAS_ELEVATION, m.hasElevation());
			boolbitmap.setBit(BooleanBitIndex.HAS_HEADING, m.hasHeading());
			boolbitmap.setBit(BooleanBitIndex.HAS_3D_ORIENTATION, m.has3dOrientation());
			boolbitmap.setBit(BooleanBitIndex.HAS_SPEED, m.hasSpeed());
			boolbitmap.setBit(BooleanBitIndex.HAS_TIME, m.hasTime());
			boolbitmap.setBit(BooleanBitIndex.HAS_MOTION, m.hasMotion());
			boolbitmap.setBit(BooleanBitIndex.HAS_FILE, fp != null);
			boolbitmap.setBit(BooleanBitIndex.HAS_EVENT_NAME, eventName != null);
			boolbitmap.setBit(BooleanBitIndex.HAS_GROUP_KEY, groupKey != null);
			boolbitmap.setBit(BooleanBitIndex.HAS_SOURCE_TYPE, sourceType != null);
			
			// The whole bit map is written before any value, so the reader knows up front which
			// parts follow.
			boolbitmap.write(output);
			
			if (boolbitmap.getBit(BooleanBitIndex.HAS_PRIORITY))
				output.writeInt(m.getPriority());
			
			if (boolbitmap.getBit(BooleanBitIndex.HAS_PORT_NAME))
				output.writeUTF(m.getSourceName());
	
			if (boolbitmap.getBit(BooleanBitIndex.HAS_LOCATION)){
				output.writeDouble(m.getLatitude());
				output.writeDouble(m.getLongitude());
				if(boolbitmap.getBit(BooleanBitIndex.HAS_ELEVATION))
					output.writeDouble(m.getElevation());
			}
			
			if (boolbitmap.getBit(BooleanBitIndex.HAS_HEADING)){
				output.writeDouble(m.getHeading());
				if(boolbitmap.getBit(BooleanBitIndex.HAS_3D_ORIENTATION)){
					output.writeDouble(m.getPitch());
					output.writeDouble(m.getRoll());
				}
			}
			
			if (boolbitmap.getBit(BooleanBitIndex.HAS_SPEED))
				output.writeDouble(m.getSpeed());
			
			if (boolbitmap.getBit(BooleanBitIndex.HAS_TIME))
				output.writeLong(m.getTime());
			
	
			// fp was captured once above, so the bit and the written path come from the same
			// value; eventName, groupKey and sourceType follow the same pattern.
			if (boolbitmap.getBit(BooleanBitIndex.HAS_FILE))
				output.writeUTF(fp.toString());
				
			if(eventName != null){
				output.writeUTF(eventName);
			}
			
			if(groupKey != null){
				output.writeUTF(groupKey);
			}
			
			if(sourceType != null){
				output.writeInt(sourceType.ordinal());
			}
		}
	}

	
	// <------------------------------- Local Class Definitions ------------------------------->
	
	static class BooleanBitMap extends BitMap{
		
		/**
		 * Sized to the number of flag constants, so adding a constant widens the map for both
		 * reader and writer.
		 */
		public BooleanBitMap(){
			super(BooleanBitIndex.values().length);
		}
		/**
		 * Each named flag is stored at the bit given by its ordinal.
		 */
		public boolean getBit(BooleanBitIndex index){
			return super.getBit(index.ordinal());
		}
		public void setBit(BooleanBitIndex index, boolean value){
			super.setBit(index.ordinal(), value);
		}
	}
	/**
	 * they should always be added to the end so that our indexing is consistent with all versions
	 */
	static enum BooleanBitIndex{
			HAS_PRIORITY,
			HAS_PORT_NAME,
			HAS_LOCATION,
			IS_MANUAL_LOCATION,
			HAS_ELEVATION,
			HAS_HEADING,
			HAS_3D_ORIENTATION,
			HAS_SPEED,
			HAS_TIME,
			HAS_MOTION,
			HAS_FILE,
			HAS_EVENT_NAME,
			HAS_GROUP_KEY,
			HAS_SOURCE_TYPE;
			
	}
}
