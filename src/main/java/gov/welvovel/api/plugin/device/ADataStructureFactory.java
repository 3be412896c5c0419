package gov.welvovel.api.plugin.device;

import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.NoSuchStructureException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract implementation of {@code IDataStructureFactory}. The following
 * methods must be implemented:
 * 
 * <p>
 * 	{@link #getDefaultDeviceLogDataStructure()} should be overridden
 * 	if that feature is supported by the structure factory; the default
 * 	implementation returns null.
 * </p>
 * 
 * <p>
 * 	{@link #createStructureMap()} is the primary method that should be implemented.
 * 	All data structures must be defined within this method, using one of the {@code defineDataStructure} 
 * 	overloads. Note that if {@link #resetStructures()} is called, the previous map is
 *  first discarded and then {@code createStructureMap()} is called to recreate the map.
 * </p>
 * 
 * <p>
 * 	{@code defineDataStructure} is used by implementors of this class to create
 *  the map, and should not be used outside the context of {@link #createStructureMap()}. 
 *  Failure to conform to this will cause unpredictable behavior. The following 
 *  overloads may be used:
 * </p>
 * 
 * <ul>
 * 		<li><strong>{@code defineDataStructure(String, IRaptorDataStructure)}</strong> assumes the structure is 
 * 		a data message which is persistable and included in the device log list</li>
 * 		<li><strong>{@code defineDataStructure(String, IRaptorDataStructure, boolean)}</strong> identifies 
 * 		whether the structure is a data message; data messages are persistable and included in the device 
 * 		log list, command messages are neither</li>
 * 		<li><strong>{@code defineDataStructure(String, IRaptorDataStructure, boolean, boolean)}</strong> 
 * 		additionally identifies whether the structure is persistable; persistable structures are also 
 * 		included in the device log list</li>
 * 		<li><strong>{@code defineDataStructure(String, IRaptorDataStructure, boolean, boolean, boolean)}</strong>
 * 		is the most customizable method, and allows the caller to enable/disable persistence and enable/disable 
 * 		inclusion in the device log list for the specified structure</li>
 * </ul>
 * 
 * Command message structures must not be marked as persistable.
 */
public abstract class ADataStructureFactory implements IDataStructureFactory {

	/**
	 * Keyed by structure name, so a repeated name replaces the earlier wrapper and the last
	 * definition wins. The getters below build their lists in HashMap iteration order, not in
	 * definition order.
	 */
	protected Map<String, StructureWrapper> structureMap = new HashMap<String, StructureWrapper>();
	
	/**
	 * Defines the specified structure; the structure will be assumed
	 * to be both persistable and a part of the device log list.
	 * @param structureName
	 * @param structure
	 */
	protected void defineDataStructure(String structureName, IRaptorDataStructure structure){
		// Passes isDataMessage as true, which the next overload turns into persistable and
		// included in the device log list.
		defineDataStructure(structureName, structure, true);
	}
	
	/**
	 * Defines the specified structure and identifies if it is a data message 
	 * or command message; if it is identified as a data message, than the structure
	 * will be assumed to be persistable and also a part of the device log list.
	 * @param structureName
	 * @param structure
	 * @param isDataMessage
	 */
	protected void defineDataStructure(
			String structureName,
			IRaptorDataStructure structure, 
			boolean isDataMessage){
		// A command message (false) also becomes non-persistable, so it never trips the check in
		// the full overload. A data message becomes persistable.
		defineDataStructure(structureName, structure, isDataMessage, isDataMessage);
	}
	
	/**
	 * Defines the specified structure, identifies if it is a data message
	 * or command message, and identifies if it should be persistable; if it is
	 * identified as persistable, then the structure will also be 
	 * listed in the device log list.
	 * @param structureName
	 * @param structure
	 * @param isDataMessage
	 * @param isPersistable
	 */
	protected void defineDataStructure(
			String structureName,
			IRaptorDataStructure structure, 
			boolean isDataMessage,
			boolean isPersistable){
		// The log-list flag copies isPersistable, so non-persistable structures are left out of
		// the device log list.
		defineDataStructure(structureName, structure, isDataMessage, isPersistable, isPersistable);
	}
	
	/**
	 * Defines the specified structure, identifies if it is a data message
	 * or command message, identifies if it should be persistable, and identifies if it 
	 * should be included in the device log list.
	 * @param structureName
	 * @param structure
	 * @param isDataMessage
	 * @param isPersistable
	 * @param includeInDeviceLogList
	 */
	protected void defineDataStructure(
			String structureName,
			IRaptorDataStructure structure,
			boolean isDataMessage, 
			boolean isPersistable,
			boolean includeInDeviceLogList){
		// Only a persistable command message is rejected. A data message may be non-persistable,
		// and log-list inclusion is not checked. The map is unchanged when this throws.
		if (!isDataMessage && isPersistable){
			throw new IllegalStateException("IRaptorCommandMessage structures must not be marked as persistable");
		}
		
		StructureWrapper wrapper = new StructureWrapper(structure, isDataMessage, isPersistable, includeInDeviceLogList);
		// Replaces any earlier wrapper with the same name without warning.
		structureMap.put(structureName, wrapper);
	}
	
	@Override
	public List<IRaptorDataStructure> getPersistableDataStructures() {
		List<IRaptorDataStructure> persistableList = new ArrayList<IRaptorDataStructure>();
		
		// Each call returns a new list, so callers may change it without affecting the map. The
		// list is empty when nothing persistable is defined.
		for (StructureWrapper wrapper : structureMap.values()){
			if (wrapper.isPersistable()){
				persistableList.add(wrapper.getDataStructure());
			}
		}
		
		return persistableList;
	}

	@Override
	public List<IRaptorDataStructure> getMessageDataStructures(){
		List<IRaptorDataStructure> list = new ArrayList<IRaptorDataStructure>();
		for (StructureWrapper wrapper : structureMap.values()){
			if (wrapper.isDataMessage()){
				list.add(wrapper.getDataStructure());
			}
		}
		return list;
	}

	@Override
	public List<IRaptorDataStructure> getCommandDataStructures(){
		List<IRaptorDataStructure> list = new ArrayList<IRaptorDataStructure>();
		for (StructureWrapper wrapper : structureMap.values()){
			// Command structures are exactly those not marked as data messages.
			if (!wrapper.isDataMessage()){
				list.add(wrapper.getDataStructure());
			}
		}
		return list;
	}

	@Override
	public IRaptorDataStructure getDataStructure(String structureName) {
		// An unknown name raises NoSuchStructureException rather than returning null.
		StructureWrapper wrapper = structureMap.get(structureName);
		if (wrapper == null){
			throw new NoSuchStructureException(structureName);
		}
		
		return wrapper.getDataStructure();
	}

	@Override
	public void resetStructures() {
		// Clearing first means structures no longer defined in createStructureMap do not survive a
		// reset. The map stays empty until the subclass repopulates it.
		structureMap.clear();
		createStructureMap();
		
		//	Checks to make sure fields weren't added to structures after
		//	DataStructureBuilder.build() was called; if they were, hash
		//	validation fails and an exception will be thrown. This will result in
		//  structures not being functional, but prevents flaws in the development process 
		//	from allowing structure errors at production run-time
		for(StructureWrapper wrapper : structureMap.values()){
			IRaptorDataStructure rds = wrapper.getDataStructure();
			if (!rds.getStructure().validateHash()){
				// Stops at the first failing structure, but the map already holds every redefined
				// structure, including the failing one.
				throw new IllegalStateException("Error loading structure for "
						+ rds.getMapObjectFamily() + "/"
						+ rds.getMapObjectType() + " message type "
						+ rds.getMessageType() + ": Can't add field to structure after DataStructureBuilder.build() has been called");
			}
		}
	}

	@Override
	public List<IRaptorDataStructure> getDeviceLogDataStructures() {
		List<IRaptorDataStructure> list = new ArrayList<IRaptorDataStructure>();
		for (StructureWrapper wrapper : structureMap.values()){
			if (wrapper.isIncludedInDeviceLog()){
				list.add(wrapper.getDataStructure());
			}
		}
		return list;
	}

	@Override
	public IRaptorDataStructure getDefaultDeviceLogDataStructure() {
		return null;
	}
	
	/**
	 * Adds structure definitions to the map in the
	 * form of {@code StructureWrapper}s; child classes
	 * must call one of the {@code defineDataStructure} overloads
	 * within this method in order to define data structures
	 */
	protected abstract void createStructureMap();
	
	/**
	 * Class wrapper for all data structures; every structure defined in the map
	 * will be wrapped up before being inserted.
	 */
	protected class StructureWrapper{
		/**
		 * The flags are fixed once defined. Changing them means redefining the structure through
		 * defineDataStructure.
		 */
		private final IRaptorDataStructure structure;
		private final boolean dataMessage;
		private final boolean persistable;
		private final boolean includeInDeviceLogList;

		public StructureWrapper(
				IRaptorDataStructure structure,
				boolean isDataMessage,
				boolean isPersistable,
				boolean includeInDeviceLogList){
			this.structure = structure;
			this.dataMessage = isDataMessage;
			this.persistable = isPersistable;
			this.includeInDeviceLogList = includeInDeviceLogList;
		}
		
		public IRaptorDataStructure getDataStructure(){
			return structure;
		}
		
		public boolean isDataMessage(){
			return dataMessage;
		}
		
		public boolean isPersistable(){
			return persistable;
		}
		
		public boolean isIncludedInDeviceLog(){
			return includeInDeviceLogList;
		}
	}
}
