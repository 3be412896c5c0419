/*
 * Describes one message type at one version as a JPA entity: a map of typed fields keyed by field
 * name, a set of key/value metadata, index definitions and links to map entities. Callers build it
 * through the typed add* overloads, which all end in addField, then attach metadata, indexes and
 * definitions. The object is written to an Android Parcel in a fixed order that the Parcel
 * constructor reads back. Identity rests on messageType, version and hashValue. calculateHash
 * derives the hash from sorted field prototypes and metadata, and validateHash recomputes it from
 * the live fields. Static caches keyed by hashValue let every instance with the same hash share
 * one field map and one database-name map.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.ACachedParcelable;
import gov.welvovel.api.messages.DataFieldPrototype;
import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IDataFieldConstraint;
import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IFieldMetadata;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IIndexDefinition;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.messages.IStructureMetadata;
import gov.welvovel.api.messages.RaptorIndexDefinition;
import gov.welvovel.api.messages.constraints.EmptyFieldConstraint;
import gov.welvovel.api.persist.IResettable;
import gov.welvovel.api.plugin.ARaptorMetadata;
import gov.welvovel.api.plugin.IMetadata;
import gov.welvovel.commons.utils.ParcelHelper;
import gov.welvovel.dataservices.utils.HashUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

@Entity
public class Structure extends ACachedParcelable
		implements
		Serializable,
		Cloneable,
		Comparable,
		IStructure,
		IResettable {

	private static final Logger logger = Logger.getLogger(Structure.class);
	/**
	 * Shared by all instances, keyed by hashValue; getFieldMap fills an entry on first use, and
	 * every Structure with that hash sees the same inner map.
	 */
	@Transient
	private static Map<String, Map<String, Field>> uberMap = new HashMap<String, Map<String, Field>>();
	/**
	 * Same sharing scheme as uberMap, used by getDBMap for string-to-string mappings.
	 */
	@Transient
	private static Map<String, Map<String, String>> uberDBMap = new HashMap<String, Map<String, String>>();
	@Transient
	private Map<String, Field> fieldMap;
	@Transient
	private Map<String, String> dbMap;
	/**
	 * -1 means not yet stored; resetId returns the structure and everything it cascades to back to
	 * this value.
	 */
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	private int id = -1;

	/**
	 * DataField instances supply their own neutralized name; any other IDataField is routed
	 * through the static DataField helper using its id and field name.
	 */
	public static String neutralizeFieldName(IDataField field) {
		return (field instanceof DataField) ? ((DataField) field)
				.getNeutralizedFieldName() : DataField.neutralizeFieldName(field.getId(),
				field.getFieldName());
	}

	private String messageType, version;
	/**
	 * Keyed by field name, matching the fieldName map key, so adding a second field with the same
	 * name replaces the first.
	 */
	@MapKey(name = "fieldName")
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "structure", targetEntity = DataField.class)
	private Map<String, IDataField> dataMap = new HashMap<String, IDataField>();

	@ManyToMany(mappedBy = "dataStructures", targetEntity = MapEntity.class)
	private List<IMapEntity> definitions = new ArrayList<IMapEntity>();

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "structure", targetEntity = StructureMetadata.class)
	private final Set<IStructureMetadata> metadata = new HashSet<IStructureMetadata>();

	@OneToMany(cascade = CascadeType.ALL, mappedBy = "structure", targetEntity = IndexDefinition.class)
	private final List<IIndexDefinition> indexes = new ArrayList<IIndexDefinition>();

	private boolean isRenderable;
	private String hashValue;

	protected Structure() {
		// required by the persistence provider
	}

	public Structure(String messageType, String version) {
		this(null, messageType, version);
	}

	public Structure(String hashValue, String messageType, String version) {
		this.hashValue = hashValue;
		this.messageType = messageType;
		this.version = version;
	}

	// for unparceling
	public Structure(Parcel source) {

		if (logger.isDebugEnabled())
			logger.debug("Construct Structure from Parcel");
		// The read order below must match realWriteToParcel exactly. Any change to one method
		// needs the same change to the other.
		ParcelHelper s = new ParcelHelper(source);
		try {
			id = s.readInt();
			messageType = s.readString();
			version = s.readString();
			isRenderable = s.readBoolean();
			hashValue = s.readString();
			sqlTypes = s.readString();
			sqlTypesInitialized = s.readBoolean();

			// Metadata entries and fields read the shared source parcel directly, each consuming
			// its own part of the stream in turn.
			int metadataSize = s.readInt();
			int i;

			// The count runs downward, but entries go into a set, so the order in which they are
			// read has no effect.
			for (i = metadataSize - 1; i >= 0; --i)
				metadata.add(new StructureMetadata(this, source));

			int fieldCount = s.readInt();
			for (i = 0; i < fieldCount; ++i) {
				DataField dataField = new DataField(this, source);
				dataMap.put(dataField.getFieldName(), dataField);
			}
		} catch (Exception e) {
			// A failure is only logged, so the object keeps whatever fields were read before the
			// exception.
			logger.error("Failed to unparcel Structure", e);
		}
	}

	public void realWriteToParcel(Parcel dest, int flags) {

		if (logger.isDebugEnabled())
			logger.debug("Write Structure to parcel: " + this);
		try {
			ParcelHelper d = new ParcelHelper(dest);

			d.writeInt(id);
			d.writeString(messageType);
			d.writeString(version);
			d.writeBoolean(isRenderable);
			d.writeString(hashValue);
			d.writeString(sqlTypes);
			// sqlTypesInitialized is transient for persistence but still travels in the parcel, so
			// an unparceled copy does not re-apply the sqlTypes string.
			d.writeBoolean(sqlTypesInitialized);
			dest.writeInt(metadata.size());
			for (IStructureMetadata
					aMetadata : metadata) {
				aMetadata.writeToParcel(dest, flags);
			}
			Collection<IDataField> dataFields = dataMap
					.values();
			d.writeInt(dataFields.size());
			for (IDataField dataField : dataFields)
				dataField.writeToParcel(dest, flags);

		} catch (Exception e) {
			logger.error("Failed to parcel Structure", e);
		}
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public boolean isRenderable() {
		return isRenderable;
	}

	@Override
	public void setRenderable(boolean flag) {
		isRenderable = flag;
	}

	/**
	 * Clears only ids. Fields, metadata and indexes keep their content, so the whole tree can be
	 * saved again as new rows; definitions are left alone.
	 */
	@Override
	public void resetId() {
		setId(-1);
		for (IDataField field : dataMap.values())
			field.resetId();

		for (IStructureMetadata smd : metadata)
			smd.resetId();

		for (IIndexDefinition indexDefinition : indexes)
			indexDefinition.resetId();
	}

	@Override
	public Collection<String> getKeys() {
		// Returns a live view of the field map, not a copy.
		return dataMap.keySet();
	}

	@Override
	public Collection<IDataField> getFields() {
		return dataMap.values();
	}

	@Override
	public IDataField getField(String name) {
		return dataMap.get(name);
	}

	@Override
	public IMetadata getMetadata() {

		// Each call returns a new view that reads the live metadata set. Nothing is copied, so
		// metadata added later is still visible through it.
		return new ARaptorMetadata() {

			@Override
			public List<String> getMetadataKeys() {

				ArrayList<String> list = new ArrayList<String>();

				for (IStructureMetadata
						md : Structure.this.metadata) {
					list.add(md.getMetadataKey());
				}

				return list;
			}

			@Override
			public String getMetadataValue(String key) {

				IStructureMetadata ism = null;
				// The first entry whose key matches wins, and a missing key gives null. Because
				// metadata is a HashSet, the order is not defined when two entries share a key.
				for (IStructureMetadata
						md : Structure.this.metadata) {
					if (md.getMetadataKey().equals(key)) {
						ism = md;
						break;
					}
				}

				return (ism != null) ? ism.getMetadataValue() : null;
			}
		};
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public String getMessageType() {
		return messageType;
	}

	public String toString() {
		// For messageType "Track" and version "2", this gives "Track_2".
		return messageType + "_" + version;
	}

	public String fullString(boolean includeMEs) {
		return fullString(includeMEs, false);
	}

	public String fullString(boolean includeMEs, boolean includefields) {
		return fullString(includeMEs, includefields, false);
	}

	/**
	 * Output starts "id:messageType_version hashValue". Each optional section is put on its own
	 * "\r"-indented line; map entities are printed without their own nested detail.
	 */
	public String fullString(boolean includeMEs, boolean includefields,
			boolean includeMetadata) {
		StringBuilder sb = new StringBuilder();
		sb.append(id).append(":").append(messageType).append("_").append(
				version).append(" ").append(hashValue);
		if (includeMEs) {
			for (IMapEntity me : definitions) {
				sb
						.append("\r    ")
						.append(((MapEntity) me).fullString(false));
			}
		}
		if (includefields) {
			for (IDataField f : dataMap
					.values()) {
				sb
						.append("\r    ")
						.append(((DataField) f).fullString());

				if (includeMetadata) {
					sb
							.append("\r     ");

					for (IFieldMetadata md : f
							.getMetadata()) {
						sb
								.append(md.getMetadataKey())
								.append(" = ")
								.append(md.getMetadataValue())
								.append(", ");
					}
				}
			}
		}

		if (includeMetadata) {
			sb
					.append("\r    ");

			for (IStructureMetadata
					md : metadata) {
				sb
						.append(md.getMetadataKey())
						.append(" = ")
						.append(md.getMetadataValue())
						.append(", ");
			}
		}
		return sb.toString();
	}

	public void addString(String fieldName) {
		addString(fieldName, null);
	}

	public void addString(String fieldName, String defaultValue) {
		// All typed overloads share the same defaults: null default value, ordinal position 999,
		// shared true, and an EmptyFieldConstraint. Each chain ends in addField with its IDataType
		// code.
		addString(fieldName, defaultValue, 999);
	}

	public void addString(String fieldName, String defaultValue,
			int ordinalPosition) {
		addString(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addString(String fieldName, String defaultValue,
			int ordinalPosition, boolean isSharedFlag) {
		addString(fieldName, defaultValue, ordinalPosition, isSharedFlag,
				new EmptyFieldConstraint());
	}

	public void addString(String fieldName, String defaultValue,
			int ordinalPosition, boolean isSharedFlag,
			IDataFieldConstraint constraint) {
		addField(fieldName, IDataType.STRING, defaultValue,
				ordinalPosition, isSharedFlag, constraint);
	}

	public void addBoolean(String fieldName) {
		addBoolean(fieldName, null);
	}

	public void addBoolean(String fieldName, Boolean defaultValue) {
		addBoolean(fieldName, defaultValue, 999);
	}

	public void addBoolean(String fieldName, Boolean defaultValue,
			int ordinalPosition) {
		addBoolean(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addBoolean(String fieldName, Boolean defaultValue,
			int ordinalPosition, boolean isSharedFlag) {
		addBoolean(fieldName, defaultValue, ordinalPosition, isSharedFlag,
				new EmptyFieldConstraint());
	}

	public void addBoolean(String fieldName, Boolean defaultValue,
			int ordinalPosition, boolean isSharedFlag,
			IDataFieldConstraint constraint) {
		addField(fieldName, IDataType.BOOLEAN, defaultValue,
				ordinalPosition, isSharedFlag, constraint);
	}

	public void addShort(String fieldName) {
		addShort(fieldName, null);
	}

	public void addShort(String fieldName, Short defaultValue) {
		addShort(fieldName, defaultValue, 999);
	}

	public void addShort(String fieldName, Short defaultValue,
			int ordinalPosition) {
		addShort(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addShort(String fieldName, Short defaultValue,
			int ordinalPosition, boolean isSharedFlag) {
		addShort(fieldName, defaultValue, ordinalPosition, isSharedFlag,
				new EmptyFieldConstraint());
	}

	public void addShort(String fieldName, Short defaultValue,
			int ordinalPosition, boolean isSharedFlag,
			IDataFieldConstraint constraint) {
		addField(fieldName, IDataType.SHORT, defaultValue,
				ordinalPosition, isSharedFlag, constraint);
	}

	public void addInt(String fieldName) {
		addInt(fieldName, null);
	}

	public void addInt(String fieldName, Integer defaultValue) {
		addInt(fieldName, defaultValue, 999);
	}

	public void addInt(String fieldName, Integer defaultValue,
			int ordinalPosition) {
		addInt(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addInt(String fieldName, Integer defaultValue,
			int ordinalPosition, boolean isSharedFlag) {
		addInt(fieldName, defaultValue, ordinalPosition, isSharedFlag,
				new EmptyFieldConstraint());
	}

	public void addInt(String fieldName, Integer defaultValue,
			int ordinalPosition, boolean isSharedFlag,
			IDataFieldConstraint constraint) {
		addField(fieldName, IDataType.INT, defaultValue,
				ordinalPosition, isSharedFlag, constraint);
	}

	public void addFloat(String fieldName) {
		addFloat(fieldName, null);
	}

	public void addFloat(String fieldName, Float defaultValue) {
		addFloat(fieldName, defaultValue, 999);
	}

	public void addFloat(String fieldName, Float defaultValue,
			int ordinalPosition) {
		addFloat(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addFloat(String fieldName, Float defaultValue,
			int ordinalPosition, boolean isSharedFlag) {
		addFloat(fieldName, defaultValue, ordinalPosition, isSharedFlag,
				new EmptyFieldConstraint());
	}

	public void addFloat(String fieldName, Float defaultValue,
			int ordinalPosition, boolean isSharedFlag,
			IDataFieldConstraint constraint) {
		addField(fieldName, IDataType.FLOAT, defaultValue,
				ordinalPosition, isSharedFlag, constraint);
	}

	public void addLong(String fieldName) {
		addLong(fieldName, null);
	}

	public void addLong(String fieldName, Long defaultValue) {
		addLong(fieldName, defaultValue, 999);
	}

	public void addLong(String fieldName, Long defaultValue, int ordinalPosition) {
		addLong(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addLong(String fieldName, Long defaultValue,
			int ordinalPosition, boolean isSharedFlag) {
		addLong(fieldName, defaultValue, ordinalPosition, isSharedFlag,
				new EmptyFieldConstraint());
	}

	public void addLong(String fieldName, Long defaultValue,
			int ordinalPosition, boolean isSharedFlag,
			IDataFieldConstraint constraint) {
		addField(fieldName, IDataType.LONG, defaultValue,
				ordinalPosition, isSharedFlag, constraint);
	}

	public void addDouble(String fieldName) {
		addDouble(fieldName, null);
	}

	public void addDouble(String fieldName, Double defaultValue) {
		addDouble(fieldName, defaultValue, 999);
	}

	public void addDouble(String fieldName, Double defaultValue,
			int ordinalPosition) {
		addDouble(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addDouble(String fieldName, Double defaultValue,
			int ordinalPosition, boolean isSharedFlag) {
		addDouble(fieldName, defaultValue, ordinalPosition, isSharedFlag,
				new EmptyFieldConstraint());
	}

	public void addDouble(String fieldName, Double defaultValue,
			int ordinalPosition, boolean isSharedFlag,
			IDataFieldConstraint constraint) {
		addField(fieldName, IDataType.DOUBLE, defaultValue,
				ordinalPosition, isSharedFlag, constraint);
	}

	public void addDate(String fieldName) {
		addDate(fieldName, null);
	}

	public void addDate(String fieldName, Date defaultValue) {
		addDate(fieldName, defaultValue, 999);
	}

	public void addDate(String fieldName, Date defaultValue, int ordinalPosition) {
		addDate(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addDate(String fieldName, Date defaultValue,
			int ordinalPosition, boolean isSharedFlag) {
		addDate(fieldName, defaultValue, ordinalPosition, isSharedFlag,
				new EmptyFieldConstraint());
	}

	public void addDate(String fieldName, Date defaultValue,
			int ordinalPosition, boolean isSharedFlag,
			IDataFieldConstraint constraint) {
		addField(fieldName, IDataType.DATE, defaultValue,
				ordinalPosition, isSharedFlag, constraint);
	}

	public void addBytes(String fieldName) {
		addBytes(fieldName, null);
	}

	public void addBytes(String fieldName, byte[] defaultValue) {
		addBytes(fieldName, defaultValue, 999);
	}

	public void addBytes(String fieldName, byte[] defaultValue,
			int ordinalPosition) {
		addBytes(fieldName, defaultValue, ordinalPosition, true);
	}

	public void addBytes(String fieldName, byte[] defaultValue,
			int ordinalPosition, boolean isSharedFlag) {
		addBytes(fieldName, defaultValue, ordinalPosition, isSharedFlag,
				new EmptyFieldConstraint());
	}

	public void addBytes(String fieldName, byte[] defaultValue,
			int ordinalPosition, boolean isSharedFlag,
			IDataFieldConstraint constraint) {
		addField(fieldName, IDataType.BYTE_ARRAY, defaultValue,
				ordinalPosition, isSharedFlag, constraint);
	}

	public int hashCode() {
		// Uses the same three values that equals compares, so equal structures always hash alike.
		// A null hashValue becomes the text "null" in the concatenation.
		return (messageType + version + hashValue).hashCode();
	}

	public boolean equals(Object object) {
		boolean equal = true, isEqual = false;

		if (object != null) {
			if (object == this)
				isEqual = true;
			else if (object instanceof Structure) {

				Structure structure = (Structure) object;

				// Equal only when version and messageType match and both hashValues match; two
				// null hashValues count as a match.
				isEqual = (!version.equals(structure.version)
						|| !messageType.equals(structure.messageType) || (hashValue == null
						? structure.hashValue != null
						: !hashValue.equals(structure.hashValue)))
						? false
						: equal;
			}
		}
		return isEqual;
	}

	public void addField(String fieldName, int type, Object defaultValue,
			int ordinalPosition, boolean isSharedFlag,
			IDataFieldConstraint constraint) {
		DataField dataField = new DataField(this, fieldName, type,
				defaultValue, ordinalPosition, isSharedFlag, constraint);
		// Map.put silently replaces an existing field of the same name, with no error.
		dataMap.put(fieldName, dataField);
	}

	public void addMetadata(String metadataKey, String metadataValue) {
		// Both arguments must be non-null; either null throws before any StructureMetadata is
		// created.
		if (metadataKey == null)
			throw new IllegalArgumentException(
					"Parameter 'metadataKey' must not be null");

		if (metadataValue == null)
			throw new IllegalArgumentException(
					"Paramater 'metadataValue' must not be null");

		StructureMetadata strMetadata = new StructureMetadata(this,
				metadataKey, metadataValue);
		metadata.add((IStructureMetadata) strMetadata);
	}

	public int compareTo(Object o) {
		int result = 0;
		if (o instanceof Structure) {
			Structure rds = (Structure) o;
			// Compares the concatenation of messageType and version, ignoring case. "Track2"
			// against "track10" is decided at '2' versus '1', so the version-10 structure sorts
			// first. A non-Structure argument gives 0.
			result = String.CASE_INSENSITIVE_ORDER.compare(getMessageType()
					+ getVersion(), rds.getMessageType() + rds.getVersion());
		}
		return result;
	}

	/**
	 * Keeps both sides of the many-to-many link in step. The entity is added here and this
	 * structure is added to the entity, each only if not already present by equals. The argument
	 * must be a MapEntity for the cast to succeed.
	 */
	public void addDefinition(IMapEntity def) {
		boolean definitionAdded = false, structureAdded = false;
		if (!containsDefinition(def)) {
			definitions.add(def);
			definitionAdded = true;
		}
		if (!containsStructure(def.getDataStructures(), this)) {
			((MapEntity) def).getModifiableDataStructures().add(this);
			structureAdded = true;
		}
		// In the debug line, « » marks which side was newly linked.
		if (logger.isDebugEnabled() && (definitionAdded || structureAdded)) {
			logger.debug("Adding " + (definitionAdded ? "<<" : "")
					+ "MapEntity" + (definitionAdded ? ">>" : "") + ":"
					+ def.toString() + " to " + (structureAdded ? "<<" : "")
					+ "Structure" + (structureAdded ? ">>" : "") + ":"
					+ this.toString());
		}
	}

	private boolean containsDefinition(IMapEntity entity) {
		for (IMapEntity me : definitions)
			if (me.equals(entity))
				return true;
		return false;
	}

	private boolean containsStructure(List<IGenericStructure> dataStructures,
			IGenericStructure struct) {
		for (IGenericStructure s : dataStructures)
			if (s.equals(struct))
				return true;
		return false;
	}

	/**
	 * Package-private access to the live list, unlike getDefinitions, which hands out a copy.
	 */
	List<IMapEntity> getModifiableDefinitions() {
		return definitions;
	}

	@Override
	public Set<IMapEntity> getDefinitions() {
		return new HashSet<IMapEntity>(definitions);
	}

	@Override
	public void addIndex(IIndexDefinition def) {

		IndexDefinition mdef;

		// A RaptorIndexDefinition is copied into a new IndexDefinition owned by this structure. An
		// existing IndexDefinition is re-parented onto this structure. Any other type is rejected
		// with an exception.
		if (def instanceof RaptorIndexDefinition)
			mdef = new IndexDefinition(this, def);
		else if (def instanceof IndexDefinition) {
			mdef = (IndexDefinition) def;
			mdef.setStructure(this);
		} else
			throw new IllegalArgumentException("Invalid index definition: "
					+ def.getClass());

		indexes.add(mdef);
	}

	@Override
	public List<IIndexDefinition> getIndexes() {
		// Returns the live list, so callers can change the indexes without going through addIndex.
		return indexes;
	}

	@Override
	public String getHashValue() {
		return hashValue;
	}

	public void setHashValue(String hashValue) {
		this.hashValue = hashValue;
	}

	/**
	 * Writes messageType, version, each field and the metadata in a fixed order into one Java
	 * serialization stream, then hashes the bytes. Fields are sorted by name and metadata keys go
	 * through a TreeSet, so HashMap iteration order never changes the result. A null map is
	 * skipped entirely.
	 */
	public static String calculateHash(String messageType, String version,
			Map<String, DataFieldPrototype> fieldMap,
			Map<String, String> strMetaMap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		StringBuilder listing = null;

		if (logger.isTraceEnabled()) {
			logger.trace("Listing for " + messageType + " " + version + ":");
			listing = new StringBuilder();
		}

		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);

			oos.writeUnshared(messageType);
			oos.writeUnshared(version);

			if (fieldMap != null) {
				List<DataFieldPrototype> sortedFields = new ArrayList<DataFieldPrototype>(
						fieldMap.size());
				sortedFields.addAll(fieldMap.values());
				Collections.sort(sortedFields,
						new Comparator<DataFieldPrototype>() {

							public int compare(DataFieldPrototype f1,
									DataFieldPrototype f2) {
								return f1.getFieldName().compareTo(
										f2.getFieldName());
							}
						});

				for (DataFieldPrototype builderDataField : sortedFields) {
					oos.writeUnshared(builderDataField.getFieldName());
					// Primitive-returning getters are autoboxed before writeUnshared, so type,
					// ordinal, shared flag and length all enter the stream as serialized wrapper
					// objects.
					oos.writeUnshared(builderDataField.getFieldType());
					oos.writeUnshared(builderDataField.getDefaultValue());
					oos.writeUnshared(builderDataField.getOrdinalPosition());
					oos.writeUnshared(builderDataField.isShared());
					oos.writeUnshared(builderDataField.getFieldLength());

					if (logger.isTraceEnabled()) {
						listing.setLength(0);
						listing.append("    ");
						listing.append(builderDataField.fullString());
						logger.trace(listing);
					}

					// Each field's metadata is written straight after that field's own values, so
					// moving a key from one field to another changes the hash.
					Map<String, String> metadata = builderDataField
							.getMetadata();
					for (String key : new TreeSet<String>(metadata.keySet())) {
						oos.writeUnshared(key);
						oos.writeUnshared(metadata.get(key));

						if (logger.isTraceEnabled()) {
							listing.setLength(0);
							listing.append("     ");
							listing.append(key);
							listing.append(" = ");
							listing.append(metadata.get(key));
							logger.trace(listing);
						}
					}
				}
			}

			if (strMetaMap != null) {
				for (String key : new TreeSet<String>(strMetaMap.keySet())) {
					oos.writeUnshared(key);
					oos.writeUnshared(strMetaMap.get(key));

					if (logger.isTraceEnabled()) {
						listing.setLength(0);
						listing.append("    ");
						listing.append(key);
						listing.append(" = ");
						listing.append(strMetaMap.get(key));
						logger.trace(listing);
					}
				}
			}
			oos.flush();

		} catch (IOException e) {
			logger.error("Error generating structure hash", e);
		}

		byte[] bytes = baos.toByteArray();

		if (logger.isTraceEnabled()) {
			logger.trace("  Byte Array (" + bytes.length + "):");
			StringBuilder line = new StringBuilder("    ");
			int i = 1;
			// Dumps two hex digits per byte, with a space after every 8 bytes and a new trace line
			// every 32. A 40-byte array gives one full line of 32 bytes and a final line of 8.
			for (byte b : bytes) {
				line.append(String.format("%02X", b));
				if (i % 8 == 0)
					line.append(" ");

				if ((i % 32) == 0) {
					logger.trace(line);
					line.setLength(0);
					line.append("    ");
				}
				++i;
			}
			logger.trace(line);
		}

		return HashUtils.getHash(bytes);
	}

	/**
	 * Recalculates the hash from the fields and structure metadata, as initFromBuilder does from
	 * the builder, so a field added after the hash was taken makes validation fail.
	 */
	public boolean validateHash() {
		// Rebuilds prototypes with the same name, type, default, ordinal, shared flag, length and
		// metadata that calculateHash writes, so an unchanged structure reproduces its stored
		// hash.
		Map<String, DataFieldPrototype> prototypes = new HashMap<String, DataFieldPrototype>();
		for (IDataField field : dataMap.values()) {
			DataFieldPrototype prototype = new DataFieldPrototype(field.getFieldName(),
					field.getFieldType(), field.getDefaultValue(), field.getOrdinalPosition(),
					field.isSharedFlag());
			prototype.setFieldLength(field.getFieldLength());
			for (IFieldMetadata md : field.getMetadata())
				prototype.addMetadata(md.getMetadataKey(), md.getMetadataValue());
			prototypes.put(field.getFieldName(), prototype);
		}
		Map<String, String> strMetaMap = new HashMap<String, String>();
		for (IStructureMetadata md : metadata)
			strMetaMap.put(md.getMetadataKey(), md.getMetadataValue());
		 // A structure with no fields always validates, whatever its hashValue; otherwise the
		 // stored hash must equal the recomputed one.
		 return     dataMap.isEmpty() ? 
	                true  :
                           hashValue.equals(calculateHash(messageType, version, prototypes, strMetaMap));
	}

	/**
	 * The cached reference is tied to the hashValue seen on first call; a later setHashValue does
	 * not move this instance to another shared map.
	 */
	public Map<String, Field> getFieldMap() {
		if (fieldMap == null)
			fieldMap = uberMap.get(hashValue);
		// HashMap accepts a null key, so every structure without a hash shares one entry in
		// uberMap.
		if (fieldMap == null) {
			fieldMap = new HashMap<String, Field>();
			uberMap.put(hashValue, fieldMap);
		}
		return fieldMap;
	}

	/**
	 * Follows the same lazy, hash-keyed sharing as getFieldMap, against uberDBMap.
	 */
	public Map<String, String> getDBMap() {
		if (dbMap == null)
			dbMap = uberDBMap.get(hashValue);
		if (dbMap == null) {
			dbMap = new HashMap<String, String>();
			uberDBMap.put(hashValue, dbMap);
		}
		return dbMap;
	}

	@Override
	public IPrePersistRaptorDataMessage createRDM(String family, String type,
			String unitID) {
		return RaptorDataMessage.CREATOR.createNew(this, family, type, unitID);
	}

	@Override
	public IPrePersistRaptorDataMessage createRDM(IMapObjectProxy mop) {
		// Creates the message from the proxy's family, type and unit id, then attaches the proxy
		// itself to the new message.
		IPrePersistRaptorDataMessage rdm = createRDM(mop.getFamily(), mop
				.getType(), mop.getUnitID());
		rdm.setMapObjectProxy(mop);
		return rdm;
	}

	private String sqlTypes;
	@Transient
	private boolean sqlTypesInitialized = false;

	public String getSqlTypes() {
		return sqlTypes;
	}

	public void setSqlTypes(String sqlTypes) {
		this.sqlTypes = sqlTypes;
	}

	// sqlTypes holds "columnId:sqlType" pairs separated by commas
	public void initializedSQLTypeList() {
		if (!sqlTypesInitialized) {
			// A null, empty or "NA" string applies nothing, but the flag below is still set, so
			// later calls return at once.
			if (sqlTypes != null && !sqlTypes.equals("")
					&& !sqlTypes.equals("NA")) {

				String[] types = sqlTypes.split(",");
				for (String s : types) {
					String[] pair = s.split(":");
					// Both halves of each pair must parse as integers; a malformed pair throws a
					// NumberFormatException out of this method.
					Integer col = Integer.parseInt(pair[0]);
					Integer type = Integer.parseInt(pair[1]);

					for (IDataField f : dataMap.values()) {
						if (f.getId() == col) {
							((DataField) f).setSQLType(type);
							break;
						}
					}
				}
			}
		}

		// Set on every call, including when nothing was applied, so changing sqlTypes afterwards
		// has no effect on the fields through this method.
		sqlTypesInitialized = true;
	}

}
