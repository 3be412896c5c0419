/*
 * Wraps an IStructure and forwards field, type, version and id queries to it. It also offers typed
 * add overload chains that fill in defaults before calling structure.addField. initFromBuilder
 * hashes a builder's type, version, fields and metadata, and looks that hash up through the
 * subclass's findDataStructure. Only when nothing is found does it build fields, metadata and
 * indexes and persist them through persistDataStructure. Every forwarding and add method
 * dereferences the shared structure field, so setStructure or initFromBuilder must run before any
 * of them.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.api.messages.DataFieldPrototype;
import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IDataFieldConstraint;
import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IDataStructure;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IIndexDefinition;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.messages.IStructureBuilder;
import gov.welvovel.api.messages.constraints.EmptyFieldConstraint;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/*
 * Datamessage Structure is the key to the data message structure 'kingdom'
 * within the application. A particular instance of a DataStructure is uniquely
 * defined by its MessageType, Version, and its member DataMessageStructureItems
 * (which themselves must be unique). Therefore identical DataStructures (that
 * is, DataStructures defined in accordance with the three key properties)
 * passed into a DataService will produce the same DataStructure Class (as well
 * as the Persist-specific Object).
 */
public abstract class ADataStructure  implements IDataStructure
{
	/**
	 * Null until setStructure or initFromBuilder assigns it; initFromBuilder replaces it with the
	 * found or persisted instance.
	 */
	protected IStructure structure;
	
	public Collection<IDataField> getFields()
	{
		return structure.getFields();
	}

	public IDataField getField(String name)
	{
		return structure.getField(name);
	}

	public String getMessageType()
	{
		return structure.getMessageType();
	}

	public String getVersion()
	{
		return structure.getVersion();
	}

	/**
	 * Returns the same object as the field, widened to IGenericStructure.
	 */
	public IGenericStructure getStructure() {
		return structure;
	}
	
	public void setStructure(IStructure s) {
		this.structure = s;
	}
	
	public int getId() {
		return structure.getId();
	}
	
	public void setId(Integer id) {
		structure.setId(id);
	}
	
	/**
	 * Clears the id on the structure through setId(null), then clears each current field's id
	 * through IDataField.resetId.
	 */
	public void resetId() {
		setId(null);
		
		for(IDataField item : structure.getFields()) {
			item.resetId();
		}
	}

	/**
	 * Each type has five overloads, and each shorter one adds one default and calls the next: a
	 * null default value, ordinal position 999, shared flag true, then a new EmptyFieldConstraint.
	 * For example, addString("name") ends as structure.addField("name", STRING, null, 999, true,
	 * new EmptyFieldConstraint()).
	 */
	public void addString(String fieldName) {
		addString(fieldName,null);
	}
	
	public void addString(String fieldName, String defaultValue)
	{
		addString(fieldName, defaultValue, 999);
	}

	public void addString(String fieldName, String defaultValue, int ordinalPosition)
	{
		addString(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addString(String fieldName, String defaultValue, int ordinalPosition, boolean isSharedFlag)
	{
		addString(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
	}
	
	/**
	 * Only this five-argument form touches the structure; the other string overloads reach it
	 * through the chain.
	 */
	public void addString(String fieldName, String defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint fieldConstraint)
	{
		structure.addField(fieldName, IDataType.STRING,defaultValue,ordinalPosition,isSharedFlag,fieldConstraint);
	}

	/**
	 * Same default chain as the string overloads, ending with the IDataType.BOOLEAN tag.
	 */
	public void addBoolean(String fieldName) {
		addBoolean(fieldName,null);
	}
	
	public void addBoolean(String fieldName, Boolean defaultValue)
	{
		addBoolean(fieldName, defaultValue, 999);
	}

	public void addBoolean(String fieldName, Boolean defaultValue, int ordinalPosition)
	{
		addBoolean(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addBoolean(String fieldName, Boolean defaultValue, int ordinalPosition, boolean isSharedFlag)
	{
		addBoolean(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
	}

	public void addBoolean(String fieldName, Boolean defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint fieldConstraint)
	{
		structure.addField(fieldName, IDataType.BOOLEAN,defaultValue,ordinalPosition,isSharedFlag,fieldConstraint);
	}
	
	/**
	 * Same default chain, ending with the IDataType.SHORT tag and a Short default value.
	 */
	public void addShort(String fieldName) {
		addShort(fieldName,null);
	}
	
	public void addShort(String fieldName, Short defaultValue)
	{
		addShort(fieldName, defaultValue, 999);
	}

	public void addShort(String fieldName, Short defaultValue, int ordinalPosition)
	{
		addShort(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addShort(String fieldName, Short defaultValue, int ordinalPosition, boolean isSharedFlag)
	{
		addShort(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
	}

	public void addShort(String fieldName, Short defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint fieldConstraint)
	{
		structure.addField(fieldName, IDataType.SHORT,defaultValue,ordinalPosition,isSharedFlag,fieldConstraint);
	}

	/**
	 * Same default chain, ending with IDataType.INT.
	 */
	public void addInt(String fieldName) {
		addInt(fieldName,null);
	}
	
	public void addInt(String fieldName, Integer defaultValue)
	{
		addInt(fieldName, defaultValue, 999);
	}

	public void addInt(String fieldName, Integer defaultValue, int ordinalPosition)
	{
		addInt(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addInt(String fieldName, Integer defaultValue, int ordinalPosition, boolean isSharedFlag)
	{
		addInt(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
	}

	public void addInt(String fieldName, Integer defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint fieldConstraint)
	{
		structure.addField(fieldName, IDataType.INT,defaultValue,ordinalPosition,isSharedFlag,fieldConstraint);
	}

	/**
	 * Same default chain, ending with IDataType.FLOAT.
	 */
	public void addFloat(String fieldName) {
		addFloat(fieldName,null);
	}
	
	public void addFloat(String fieldName, Float defaultValue)
	{
		addFloat(fieldName, defaultValue, 999);
	}

	public void addFloat(String fieldName, Float defaultValue, int ordinalPosition)
	{
		addFloat(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addFloat(String fieldName, Float defaultValue, int ordinalPosition, boolean isSharedFlag)
	{
		addFloat(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
	}

	public void addFloat(String fieldName, Float defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint fieldConstraint) {
		structure.addField(fieldName, IDataType.FLOAT, defaultValue,ordinalPosition,isSharedFlag,fieldConstraint);
	}

	/**
	 * Same default chain, ending with IDataType.LONG.
	 */
	public void addLong(String fieldName) {
		addLong(fieldName,null);
	}
	
	public void addLong(String fieldName, Long defaultValue)
	{
		addLong(fieldName, defaultValue, 999);
	}

	public void addLong(String fieldName, Long defaultValue, int ordinalPosition)
	{
		addLong(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addLong(String fieldName, Long defaultValue, int ordinalPosition, boolean isSharedFlag)
	{
		addLong(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
	}

	public void addLong(String fieldName, Long defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint fieldConstraint) {
		structure.addField(fieldName, IDataType.LONG, defaultValue,ordinalPosition,isSharedFlag,fieldConstraint);
	}

	/**
	 * Same default chain, ending with IDataType.DOUBLE.
	 */
	public void addDouble(String fieldName) {
		addDouble(fieldName,null);
	}
	
	public void addDouble(String fieldName, Double defaultValue)
	{
		addDouble(fieldName, defaultValue, 999);
	}

	public void addDouble(String fieldName, Double defaultValue, int ordinalPosition)
	{
		addDouble(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addDouble(String fieldName, Double defaultValue, int ordinalPosition, boolean isSharedFlag)
	{
		addDouble(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
	}

	public void addDouble(String fieldName, Double defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint fieldConstraint) {
		structure.addField(fieldName, IDataType.DOUBLE, defaultValue,ordinalPosition,isSharedFlag,fieldConstraint);
	}

	/**
	 * Same default chain, ending with IDataType.DATE.
	 */
	public void addDate(String fieldName) {
		addDate(fieldName,null);
	}
	
	public void addDate(String fieldName, Date defaultValue)
	{
		addDate(fieldName, defaultValue, 999);
	}

	public void addDate(String fieldName, Date defaultValue, int ordinalPosition)
	{
		addDate(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addDate(String fieldName, Date defaultValue, int ordinalPosition, boolean isSharedFlag)
	{
		addDate(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
	}

	public void addDate(String fieldName, Date defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint fieldConstraint) {
		structure.addField(fieldName, IDataType.DATE, defaultValue,ordinalPosition,isSharedFlag,fieldConstraint);
	}

	/**
	 * Same default chain, ending with IDataType.BYTE_ARRAY; the array is passed to addField as
	 * given.
	 */
	public void addBytes(String fieldName) {
		addBytes(fieldName,null);
	}
	
	public void addBytes(String fieldName, byte[] defaultValue)
	{
		addBytes(fieldName, defaultValue, 999);
	}

	public void addBytes(String fieldName, byte[] defaultValue, int ordinalPosition)
	{
		addBytes(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addBytes(String fieldName, byte[] defaultValue, int ordinalPosition, boolean isSharedFlag)
	{
		addBytes(fieldName, defaultValue, ordinalPosition, isSharedFlag, new EmptyFieldConstraint());
	}

	public void addBytes(String fieldName, byte[] defaultValue, int ordinalPosition, boolean isSharedFlag, IDataFieldConstraint fieldConstraint) {
		structure.addField(fieldName, IDataType.BYTE_ARRAY, defaultValue,ordinalPosition,isSharedFlag,fieldConstraint);
	}
	
	/*
	 * Used to construct the structure from the StructureBuilder. We are
	 * interested only in the values provided by the builder. Returns the
	 * newly persisted structure, or null if a structure with the same hash
	 * already existed.
	 */
	protected IStructure initFromBuilder(IStructureBuilder builder)
	{
		//retrieve values from builder
		String messageType = builder.getType();
		String version = builder.getVersion();

		Map<String, String> strMetaMap = builder.getStructureMetadata();
		// The field map and the structure metadata map go into Structure.calculateHash together
		// with type and version. Builders with equal inputs therefore resolve to the same hash and
		// the same stored structure.
		Map<String, DataFieldPrototype> fieldsMap = builder.getDataFieldMap();

		//calculate hash to see if structure already present
		String hash = Structure.calculateHash(messageType, version, fieldsMap, strMetaMap);

		//find structure
		structure = (IStructure) findDataStructure(hash);

		
		//structure not already in DB 
		if (structure == null)
		{
			//create structure
			structure = new Structure(hash, messageType, version);
			
			//add DataItems to structure
			Iterator iter = null;
			// Fields are added in the map's iteration order; each prototype carries its own
			// ordinal position, which is passed on to addField.
			for (iter = fieldsMap.values().iterator(); iter.hasNext();)
			{
				DataFieldPrototype dip = (DataFieldPrototype) iter.next();
				String itemName = dip.getFieldName();

				// The field is added first and then looked up by name, because metadata and length
				// are set on the created field object, not on the prototype.
				structure.addField(itemName, dip.getFieldType(), dip.getDefaultValue(), dip.getOrdinalPosition(), dip.isShared(), dip.getFieldConstraint());
				
				// The cast to the concrete DataField gives access to addMetadata and
				// setFieldLength.
				DataField item = (DataField)structure.getField(itemName);
				
				//add metadata to DataItems
				
				Map<String,String> imdMap = dip.getMetadata();
				
				// Copies each field-level metadata entry; an empty map adds nothing.
				for(String key : imdMap.keySet()) {
					item.addMetadata(key,imdMap.get(key));
				}
				
				//set modifiers
				Integer fieldLength = dip.getFieldLength();
				// Length is set only when the prototype supplies one; otherwise the field keeps
				// its own setting.
				if(fieldLength != null){
					item.setFieldLength(fieldLength.intValue());
				}
			}

			// add meta data if any
			for (iter = strMetaMap.keySet().iterator(); iter.hasNext();)
			{
				String key = (String) iter.next();
				String value = strMetaMap.get(key);
				// These structure-level entries are the same ones that went into the hash.
				structure.addMetadata(key,value);
			}

			// register the indexes
			for(iter = builder.getIndexes().iterator();iter.hasNext();)
			{
				IIndexDefinition def = (IIndexDefinition) iter.next();
				// Indexes are not hash inputs, so builders that differ only in their indexes
				// resolve to the same hash.
				structure.addIndex(def);
			}

			// The persisted instance returned by the subclass replaces the field, so the field and
			// the return value refer to the stored form.
			structure = (IStructure) persistDataStructure(structure);
			// Only this creation path returns non-null. When the hash is found, the field holds
			// the found structure but the method returns null. ARaptorDataStructure's builder
			// constructor uses that null to skip setRenderable.
			return structure;
		}

		//TODO throw exception if structure found but does NOT match builder?
		
		return null;
	}
	
	/**
	 * Looks up a stored structure by hash; null means none is stored.
	 */
	protected abstract IGenericStructure findDataStructure(String hash);
	
	/**
	 * Whatever this returns becomes the structure field in initFromBuilder.
	 */
	public abstract IGenericStructure persistDataStructure(IStructure structure);
	
}
