/*
 * Adds to the structure wrapper a map-object family and type, a map of derived fields, Android
 * Parcel serialization and identity rules. Instances are built from a builder (which runs
 * initFromBuilder), from a given structure, from a stored hash, or from a Parcel. The create
 * methods build data, property and command messages on the wrapped structure and pre-fill each
 * field whose default is non-null. Equality uses map-object type and structure, hashCode uses
 * type, version and message type, and ordering uses message type plus version without regard to
 * case.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.mapobject.IDerivedField;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataStructure;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.messages.NoSuchStructureException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class ARaptorDataStructure extends ADataStructure implements Parcelable, Cloneable, Comparable, IPrePersistRaptorDataStructure {

	private static final Logger logger = Logger.getLogger(ARaptorDataStructure.class);
	/**
	 * Not written by writeToParcel, so an instance rebuilt from a Parcel has it null until
	 * setServiceManager is called.
	 */
	protected IServiceManager serviceManager;
	/**
	 * getDerivedFields hands out copies of this map, and addDerived rejects a name that is already
	 * present; the Parcel constructor replaces the map with the one it reads.
	 */
	private Map<String, IDerivedField> derivedFieldsMap = new HashMap<String, IDerivedField>();
	private String mapObjectFamily, mapObjectType;
	/**
	 * Zero means "not computed yet"; a string whose hash really is 0 is simply recomputed on each
	 * call.
	 */
	private volatile int hashCode = 0;

	/**
	 * The read order (family, type, derived fields, structure) must match the write order in
	 * writeToParcel exactly.
	 */
	protected ARaptorDataStructure(Parcel source) {
		mapObjectFamily = source.readString();
		mapObjectType = source.readString();
		derivedFieldsMap = source.readHashMap(IDerivedField.class.getClassLoader());
		structure = source.readParcelable(IStructure.class.getClassLoader());
	}

	protected ARaptorDataStructure(IServiceManager serviceManager, DataStructureBuilder builder) {
		this.serviceManager = serviceManager;
		this.mapObjectFamily = builder.getFamily();
		this.mapObjectType = builder.getMapObjectType();
		// Derived fields are copied before initFromBuilder runs, so they are present whether or
		// not a new structure is created.
		derivedFieldsMap.putAll(builder.getDerivedFields());
		
		IStructure s = initFromBuilder(builder);
		
		// s is null when a structure with the same hash already existed, so the renderable flag is
		// applied only to a newly created structure.
		if(s != null)
			s.setRenderable(builder.isRenderable());
		
		// Example: map object type "A", version "1" and message type "M" hash the
		// string "A1M".
		hashCode = (mapObjectType + builder.getVersion() + builder.getType()).hashCode();
	}

	protected ARaptorDataStructure(IServiceManager serviceManager, String mapObjectFamily, String mapObjectType, IGenericStructure struct) {
		this.serviceManager = serviceManager;
		this.mapObjectFamily = mapObjectFamily;
		this.mapObjectType = mapObjectType;
		// This constructor leaves hashCode at 0, so hashCode() computes it on first use; a struct
		// that is not an IStructure throws ClassCastException here.
		this.structure = (IStructure) struct;
	}

	protected ARaptorDataStructure(IServiceManager serviceManager, String mapObjectFamily, String mapObjectType, String structureHash) throws NoSuchStructureException {
		this.serviceManager = serviceManager;
		this.mapObjectFamily = mapObjectFamily;
		this.mapObjectType = mapObjectType;
		// The abstract lookup runs during construction, before a subclass's field initializers and
		// constructor body, so an override must not depend on subclass instance state.
		structure = (IStructure) findDataStructure(structureHash);
		if (structure == null)
			throw new NoSuchStructureException(structureHash);
	}

	@Override
	public int describeContents() {
		// Zero declares no special contents, such as file descriptors, in the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(mapObjectFamily);
		parcel.writeString(mapObjectType);
		parcel.writeMap(derivedFieldsMap);
		parcel.writeParcelable(structure, flags);
	}

	protected void setServiceManager(IServiceManager serviceManager) {
		this.serviceManager = serviceManager;
	}

	@Override
	public IStructure getStructure() {
		return structure;
	}

	@Override
	public Map<String, IDerivedField> getDerivedFields() {
		Map<String, IDerivedField> clonedMap = new HashMap<String, IDerivedField>();
		clonedMap.putAll(derivedFieldsMap);
		// A shallow copy: callers can change the returned map without affecting registration, but
		// the IDerivedField values are shared.
		return clonedMap;
	}

	@Override
	public IPrePersistRaptorDataMessage createRaptorDataMessage(String mapObjectID) {
		return createFormalRaptorDataMessage(this.mapObjectFamily, this.mapObjectType, mapObjectID);
	}

	@Override
	public IPrePersistRaptorDataMessage createRaptorDataMessage(String mapObjectType, String mapObjectID)
	{
		// Keeps this instance's family but uses the caller's map-object type.
		return createFormalRaptorDataMessage(this.mapObjectFamily, mapObjectType, mapObjectID);
	}

	@Override
	public IPrePersistRaptorDataMessage createRaptorDataMessage(String mapObjectFamily, String mapObjectType, String mapObjectID) {
		return createFormalRaptorDataMessage(mapObjectFamily, mapObjectType, mapObjectID);
	}

	private IPrePersistRaptorDataMessage createFormalRaptorDataMessage(String mapObjectFamily, String mapObjectType, String mapObjectID)
	{
		// The structure creates the message; then each field with a non-null default is set, and
		// fields with null defaults are left as createRDM produced them.
		IPrePersistRaptorDataMessage rdm = structure.createRDM(mapObjectFamily, mapObjectType, mapObjectID);
		for (IDataField field : structure.getFields())
		{
			Object defaultValue = field.getDefaultValue();
			if (defaultValue != null)
			{
				rdm.setField(field.getFieldName(), defaultValue);
			}
		}
		return rdm;
	}

	@Override
	public IPrePersistRaptorPropertyMessage createRaptorPropertyMessage(String mapObjectID)
	{
		IPrePersistRaptorPropertyMessage rpm = new RaptorPropertyMessage(structure, this.mapObjectFamily, this.mapObjectType, mapObjectID);
		// Iterates the structure's keys and looks each field up by name to read its default.
		for (String stringVal : this.structure.getKeys())
		{
			Object defaultVal = this.structure.getField(stringVal).getDefaultValue();
			if (defaultVal != null)
			{
				rpm.setField(stringVal, defaultVal);
			}
		}
		return rpm;
	}

	@Override
	public IPrePersistRaptorDataMessage createRaptorDataMessage(IMapObjectProxy om)
	{
		IPrePersistRaptorDataMessage message;

		// A null proxy falls back to a plain data message with id "0" and this instance's family
		// and type.
		if (om != null)
		{
			message = structure.createRDM(om);
			for (String stringVal : this.structure.getKeys())
			{
				Object defaultVal = this.structure.getField(stringVal).getDefaultValue();
				if (defaultVal != null)
					message.setField(stringVal, defaultVal);
			}
		}
		else
		{
			message = createRaptorDataMessage("0");
		}

		return message;
	}

	@Override
	public IPrePersistRaptorCommandMessage createRaptorCommandMessage(String mapObjectID)
	{
		// Built through RaptorCommandMessage.CREATOR, then pre-filled with defaults the same way
		// as the other messages.
		IPrePersistRaptorCommandMessage rcm = RaptorCommandMessage.CREATOR.createNew(this.structure, this.mapObjectFamily, this.mapObjectType, mapObjectID);
		for (String stringVal : this.structure.getKeys())
		{
			Object defaultVal = this.structure.getField(stringVal).getDefaultValue();
			if (defaultVal != null)
				rcm.setField(stringVal, defaultVal);
		}
		return rcm;
	}

	@Override
	public IPrePersistRaptorCommandMessage createRaptorCommandMessage() {
		// Uses "0" as the map-object id.
		return createRaptorCommandMessage("0");
	}

	@Override
	public String getMapObjectFamily() {
		return mapObjectFamily;
	}

	@Override
	public String getMapObjectType() {
		return mapObjectType;
	}

	@Override
	public String toString() {
		// Example: type "A", version "1", message type "M" gives "A_1_M".
		return mapObjectType + "_" + getVersion() + "_" + getMessageType();
	}

	public void addDerived(String fieldName, IDerivedField derivedField)
	{
		if (derivedField == null)
			throw new IllegalArgumentException("IDerivedField must not be null");
		// Duplicate names are rejected; a null derived field is rejected above, but a null name is
		// accepted once, since HashMap allows a null key.
		if (derivedFieldsMap.containsKey(fieldName))
		{
			throw new IllegalArgumentException("A derived field named " + fieldName + " has already been registered");
		}
		derivedFieldsMap.put(fieldName, derivedField);
	}

	// computed lazily when not already set by the builder constructor
	public int hashCode() {
		// Uses the same inputs as the builder constructor, so both paths produce the same value
		// for the same type, version and message type.
		if (hashCode == 0)
			hashCode = (mapObjectType + getVersion() + getMessageType()).hashCode();

		return hashCode;
	}

	public boolean equals(Object object)
	{
		boolean result = false;
		boolean equal = true;

		if (object != null)
		{
			if (object == this)
			{
				result = true;
			}
			else if (object instanceof ARaptorDataStructure)
			{
				ARaptorDataStructure rds = (ARaptorDataStructure)object;

				// TODO seems as though this equality test could even be
				// broadened to look for equality of the DataObjectStructure
				// members of the DataMessageStructure rather than the messageType and version...
				if (!mapObjectType.equals(rds.mapObjectType) || !getStructure().equals(rds.getStructure()))
				{
					equal = false;
				}

				result = equal;
			}
		}

		return result;
	}

	/*
	 * Interface method to sort Collection of RaptorDataStructures
	 */
	@Override
	public int compareTo(Object o)
	{
		// TODO a better means of sorting needs to be established. Would be
		// extremely cool to be able to search by MessageType and/or Version
		int result = 0;
		if (o instanceof ARaptorDataStructure)
		{
			ARaptorDataStructure rds = (ARaptorDataStructure)o;
			// Example: "M" with "1" versus "m" with "2" compares "M1" with "m2" without regard to
			// case, so the first sorts earlier; a non-ARaptorDataStructure argument compares as 0.
			result = String.CASE_INSENSITIVE_ORDER.compare(getMessageType() + getVersion(), rds.getMessageType() + rds.getVersion());
		}
		return result;
	}

	public void addDefinition(IMapEntity def) {
		structure.addDefinition(def);
	}

	public List<IMapEntity> getMapEntitys() {
		List<IMapEntity> meList = new ArrayList<IMapEntity>();
		for(IMapEntity ime : structure.getDefinitions()) {
			// Keeps only definitions whose family and type both match this instance.
			if(ime.getFamily().equals(this.getMapObjectFamily()) && ime.getType().equals(this.getMapObjectType())) {
				meList.add(ime);
			}
		}
		return meList;
	}

	public static Collection<IGenericStructure> convertToStructureCollection(Collection<IRaptorDataStructure> rdsCollection) {
		Class c = rdsCollection.getClass();
		Collection<IGenericStructure> structCollection = null;
		
		try {
			//handle weirdness from passing in values() from a hashmap
			if(c.getName().equals("java.util.HashMap$Values")
					|| c.getName().equals("java.util.Arrays$ArrayList")) {
				c = ArrayList.class;
			}
			
			// Other collection classes are created reflectively and need an accessible no-argument
			// constructor. If that fails, the error is logged and null is returned, because the
			// exception comes before structCollection is assigned.
			structCollection = (Collection<IGenericStructure>) c.newInstance();
			 
			for(IRaptorDataStructure rds : rdsCollection) {
				IGenericStructure s = rds.getStructure();
				structCollection.add(s);
			}
		} catch (InstantiationException e) {
			logger.error("Error converting RDS collection (" + rdsCollection.getClass() + ") to Structure collection",e);
		} catch (IllegalAccessException e) {
			logger.error("Error converting RDS collection (" + rdsCollection.getClass() + ") to Structure collection",e);
		} 
		
		return structCollection;
		
	}
}
