/*
 * Models a persisted map message with a database id, a UUID, a source, family, type and unit
 * identifiers, a link to a map object proxy and a structure that defines its fields. Every
 * subclass is stored in the one MapPoint table, told apart by a one-character discriminator
 * column, and each UUID's two halves must be unique together. writeToParcel and the parcel
 * constructor move the same core values in one fixed order, and subclasses add their own data
 * after them. The typed getters and setters all go through getField and setField, which subclasses
 * supply, and checkDataType validates a value against the structure when one is known. Family,
 * type and unit ID come from the proxy once it is attached, and the cached unique key is dropped
 * whenever the local values change.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.messages.DataTypeUtils;
import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.ITransientField;
import gov.welvovel.commons.utils.ParcelHelper;
import gov.welvovel.commons.utils.UUIDUtils;
import gov.welvovel.platform.KeyUtils;
import gov.welvovel.platform.utils.DatabaseUtils;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.apache.log4j.Logger;

@DiscriminatorColumn(length=1)
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Table(name="MapPoint", uniqueConstraints=@UniqueConstraint(columnNames={"uuid_msb", "uuid_lsb"}))
public abstract class ARaptorMessage implements IPrePersistRaptorMessage {
    private static Logger logger = Logger.getLogger(ARaptorMessage.class);

    // Reflective list of persisted fields, filled on the first copy call and shared by every
    // instance afterwards.
    private static List<Field> mappedFields = null;

    // -1 marks a message the database has not yet given an identity; equals, hashCode and resetId
    // all depend on this value.
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    @Id
    private int id = -1;

    // Extra named values kept only in memory; adding a field whose name is already present
    // replaces the earlier one.
    @Transient
    private Map<String, ITransientField> transientFields = new HashMap<String, ITransientField>();

    // Cached result of KeyUtils.getUniqueKey; null means getUniqueKey must compute it again on its
    // next call.
    @Transient
    private String uniqueKey = null;
    // Travels in the parcel as two longs, most significant half first, and is stored so that the
    // uuid_msb and uuid_lsb pair is unique.
    private UUID uuid;

    protected IServiceManager serviceManager;

    private String source;

    // family, type and unitID are used only while no proxy is set; after that the getters return
    // the proxy's values instead.
    @Transient
    private String family;
    @Transient
    private String type;
    @Transient
    private String unitID;

    // Required link to the proxy; once set, it also blocks setFamily, setType and setUnitID.
    @ManyToOne(optional=false, targetEntity=MapObjectProxy.class)
    private IMapObjectProxy mapObjectProxy;

    // Message type name that a core reader takes from the parcel in place of a full structure;
    // getMessageType falls back to it.
    @Transient
    protected String structureName;

    @ManyToOne(fetch=FetchType.LAZY, optional=true, targetEntity=Structure.class)
    protected IGenericStructure structure;


    // Constructors
    protected ARaptorMessage() {
        // Each message made through this constructor gets a new time-based UUID; the parcel
        // constructor does not call it and keeps the sender's UUID instead.
        uuid = UUIDUtils.generateType1UUID();
    }

    // Rebuilds the core values from a parcel written by writeToParcel; each value must be read in
    // exactly the order it was written, or every later read is misaligned.
    public ARaptorMessage(Parcel source, IServiceManager serviceManager) {
        this.serviceManager = serviceManager;
        ParcelHelper s = new ParcelHelper(source);

        if (logger.isTraceEnabled()) {
            logger.trace("Unparcel " + getClass().getSimpleName());
        }
        id = s.readInt();
        long msb = s.readLong();
        long lsb = s.readLong();
        uuid = new UUID(msb,lsb);
        this.source = s.readString();
        family = s.readString();
        type = s.readString();
        unitID = s.readString();

        // The parcel parameter named source hides the source field here, which is why the field
        // above is assigned through this.source.
        mapObjectProxy = s.getCachable(IMapObjectProxy.CREATOR, IMapObjectProxy.class, source);
        // Mirrors writeToParcel: a non-core writer sends only the message type name, which a core
        // reader keeps in structureName, while a core writer sends the whole structure, which a
        // non-core reader restores.
        if (serviceManager.isCore()) {
            this.structureName = s.readString();
        } else {
            this.structure = s.getCachable(IGenericStructure.CREATOR, IGenericStructure.class, source);
        }
    }

    protected ARaptorMessage(IGenericStructure rds, IMapObjectProxy mop) {
        this();
        this.structure = rds;
        this.mapObjectProxy = mop;
        // The key is built only after the structure and proxy are assigned, because KeyUtils
        // receives this object and works from it.
        uniqueKey = KeyUtils.getUniqueKey(this);
    }

    protected ARaptorMessage(IGenericStructure rds, String family, String type, String unitID) {
        this();
        this.structure = rds;
        this.family = family;
        this.type = type;
        this.unitID = unitID;
        uniqueKey = KeyUtils.getUniqueKey(this);
    }

    /**
     * Write any concrete class related fields. For instance, Structured Messages include
     * structure data. ARaptorMessage handles only the core message data common to all RaptorMessages.
     * Should be used to write field data and call super.writeToParcel.
     * @param parcel
     * @param flags
     */
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the contract the parcel constructor reads back. Adding, dropping or
        // moving a value needs the same change there and in every subclass reader that follows it.
        ParcelHelper p = new ParcelHelper(parcel);
        p.writeInt(id);
        p.writeLong(uuid.getMostSignificantBits());
        p.writeLong(uuid.getLeastSignificantBits());
        p.writeString(source);
        p.writeString(family);
        p.writeString(type);
        p.writeString(unitID);
        p.writeCachable(mapObjectProxy, flags);

        // A core writer sends the full structure, while any other writer sends only the type name,
        // read on the core side into structureName.
        if (serviceManager.isCore()) {
            p.writeCachable(structure, flags);
        } else {
            String messageType = structure.getMessageType();
            if (logger.isTraceEnabled()) {
                logger.trace("Write structure name: " + messageType);
            }
            p.writeString(messageType);
        }
    }

    protected void setServiceManager(IServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String getFamily() {
        // When a proxy is attached its family wins, even over a family set earlier on this
        // message; getUnitID and getType follow the same rule.
        return mapObjectProxy != null ? mapObjectProxy.getFamily() : family;

    }

    public String getUnitID() {
        return mapObjectProxy != null ? mapObjectProxy.getUnitID() : unitID;
    }

    public String getType() {
        return mapObjectProxy != null ? mapObjectProxy.getType() : type;
    }

    public void setUnitID(String unitID) {
        if (mapObjectProxy != null) {
            // Rejected once a proxy exists, because the getters would ignore the new local value
            // anyway.
            throw new IllegalStateException("Cannot set the UnitID on a message after the MOP");
        }
        this.unitID = unitID;
        // Clearing the cached key makes the next getUniqueKey build it from the new unit ID.
        uniqueKey = null;
    }

    public void setFamily(String family) {
        if (mapObjectProxy != null) {
            throw new IllegalStateException("Cannot set the Family on a message after the MOP");
        }
        this.family = family;
        uniqueKey = null;
    }

    public void setType(String type) {
        if (mapObjectProxy != null) {
            throw new IllegalStateException("Cannot set the Type on a message after the MOP");
        }
        this.type = type;
        uniqueKey = null;
    }

    // The structure's type comes first, then structureName; the result is null only when neither
    // is set.
    public String getMessageType() { return structure != null ? structure.getMessageType() : structureName != null ? structureName : null; }

    public String getUniqueKey() {
        if (uniqueKey == null) {
            this.uniqueKey = KeyUtils.getUniqueKey(this);
        }
        return uniqueKey;
    }

    public Set<String> getFieldNames() {
        // Copies the names into a sorted TreeSet, so callers get them in alphabetical order and
        // can change the set without touching the structure. A structure must be set before this
        // is called.
        Set<String> mutationSafeSet = new TreeSet<String>();
        for (IDataField s : structure.getFields()) {
            mutationSafeSet.add(s.getFieldName());
        }
        return mutationSafeSet;
    }

    public Collection<IDataField> getFields() { return structure.getFields(); }

    public void addTransientField(ITransientField field) {
        if (field == null) {
            throw new IllegalArgumentException("ITransientField must not be null");
        }
        transientFields.put(field.getName(), field);
    }

    public boolean hasTransientField(String fieldName) {
        return transientFields.containsKey(fieldName);
    }

    public Set<String> getTransientFieldNames() {
        // The map's live key view: removing a name from it also removes that transient field from
        // this message.
        return transientFields.keySet();
    }

    public ITransientField getTransientField(String fieldName) {
        return transientFields.get(fieldName);
    }

    public Collection<ITransientField> getTransientFields() {
        return transientFields.values();
    }

    public int getId() { return id; }

    public void setId(final int id) {
        this.id = id;
    }
    public void resetId() {
        // The message counts as unsaved again, so equals returns false for it until a new id is
        // set.
        setId(-1);
    }

    public boolean isNotNull(String fieldName) {
        return !isNull(fieldName);
    }


    // Setable Fields
    public void setString(String fieldName, String value) {
        setField(fieldName, value);
    }

    public String getString(String fieldName) {
        try {
            Object v = getField(fieldName);
            // A value of another type, for example an Integer stored under this name, throws
            // ClassCastException, which is logged with the field name and rethrown. Every typed
            // getter below follows the same pattern.
            return v != null ? (String)v : null;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setStringArray(String fieldName, String[] value) {
        setField(fieldName, value);
    }

    public String[] getStringArray(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (String[])v : null;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setBoolean(String fieldName, boolean value) {
        setField(fieldName, value);
    }

    public boolean getBoolean(String fieldName) {
        try {
            Object v = getField(fieldName);
            // A field that is missing or null reads as false instead of throwing.
            return v != null ? ((Boolean)v).booleanValue() : false;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setBooleanArray(String fieldName, boolean[] value) {
        setField(fieldName, value);
    }

    public boolean[] getBooleanArray(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (boolean[])v : null;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setInt(String fieldName, int value) {
        setField(fieldName, value);
    }

    public int getInt(String fieldName) {
        try {
            Object v = getField(fieldName);
            // Null reads as 0, but no number is converted: a Long stored under this name makes the
            // Integer cast fail with ClassCastException. The float, short, long and double getters
            // behave the same way.
            return v != null ? (Integer)v : 0;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setFloat(String fieldName, float value) {
        setField(fieldName, value);
    }

    public float getFloat(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (Float)v : 0.0F;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setShort(String fieldName, short value) {
        setField(fieldName, value);
    }

    public short getShort(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (Short)v : (short)0;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setShortArray(String fieldName, short[] value) {
        setField(fieldName, value);
    }

    public short[] getShortArray(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (short[])v : null;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setLong(String fieldName, long value) {
        setField(fieldName, value);
    }

    public long getLong(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (Long)v : 0L;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setLongArray(String fieldName, long[] value) {
        setField(fieldName, value);
    }

    public long[] getLongArray(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (long[])v : null;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setDouble(String fieldName, double value) {
        setField(fieldName, value);
    }

    public double getDouble(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (Double)v : 0.0d;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setDate(String fieldName, Date value) {
        setField(fieldName, value);
    }

    public Date getDate(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (Date)v : null;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setDateArray(String fieldName, Date[] value) {
        setField(fieldName, value);
    }

    public Date[] getDateArray(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (Date[])v : null;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setByteArray(String fieldName, byte[] value) {
        setField(fieldName, value);
    }

    public byte[] getByteArray(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (byte[])v : null;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setIntArray(String fieldName, int[] value) {
        setField(fieldName, value);
    }

    public int[] getIntArray(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (int[])v : null;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setFloatArray(String fieldName, float[] value) {
        setField(fieldName, value);
    }

    public float[] getFloatArray(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (float[])v : null;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    public void setDoubleArray(String fieldName, double[] value) {
        setField(fieldName, value);
    }

    public double[] getDoubleArray(String fieldName) {
        try {
            Object v = getField(fieldName);
            return v != null ? (double[])v : null;
        } catch (ClassCastException e) {
            logger.error("Class Cast Exception for fieldName = "+fieldName,e);
            throw e;
        }
    }

    // The check runs only when a structure is set and it defines this field; names unknown to the
    // structure, and any name before a structure exists, pass unchecked.
    protected void checkDataType(String fieldName, Object value) {
        if (structure != null) {
            IDataField f = structure.getField(fieldName);
            if (f != null) {
                DataTypeUtils.checkDataType(f, value);
            }
        }
    }

    public IMapObjectProxy getMapObjectProxy() {
        return mapObjectProxy;
    }

    public void setMapObjectProxy(IMapObjectProxy mapObjectProxy) {
        this.mapObjectProxy = mapObjectProxy;
    }

    public int hashCode() {
        // Hashes on the database id alone, so every message that is still unsaved hashes to -1.
        return id;
    }

    public boolean equals(final Object obj) {
        // Compares only ids, against any IPrePersistRaptorMessage including other classes; while
        // this id is -1 the result is false.
        return (-1 != id && obj != null && obj instanceof IPrePersistRaptorMessage && id == ((IPrePersistRaptorMessage)obj).getId());
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String toString() {
        // Uses the getters, so family, type and unit ID show the proxy's values when one is
        // attached.
        StringBuilder s = new StringBuilder()
            .append("{").append(getClass().getName()).append(": ")
            .append("id=").append(id)
            .append(", uuid=").append(uuid)
            .append(", family=").append(getFamily())
            .append(", type=").append( getType())
            .append(", version=").append(getVersion())
            .append(", mapObjectId=").append(getUnitID())
            .append(", messageType=").append(getMessageType())
            .append(", ").append(coreFieldsToString())
            .append(", fields = [");
        // Fields with null or absent values are skipped. A message read back before its structure
        // is registered again has none to show.
        for (String fieldName : structure != null ? getFieldNames() : new TreeSet<String>()) {
            if (hasField(fieldName)) {
                s.append(fieldName).append("=").append(getField(fieldName)).append(", ");
            }
        }
        s.append("]}");
        return s.toString();
    }

    // toString calls this to skip fields that have no value.
    public abstract boolean hasField(String fieldName);

    public IGenericStructure getStructure() {
        return structure;
    }

    public void setStructure(IRaptorDataStructure rds) {
        // Stores the structure taken from the given wrapper, not the wrapper itself.
        this.structure = rds.getStructure();
    }

    public String getVersion() { return structure != null ? structure.getVersion() : null; }

    public void copy(ARaptorMessage copy) {
        // Filled lazily on first use and then reused by every later copy call.
        if (mappedFields == null) {
            mappedFields = DatabaseUtils.getMappedFields(ARaptorMessage.class, false);
        }

        // Assigns each persisted field of this message onto the target except id and uuid, so the
        // target keeps its own identity. Values are assigned as references, so any object they
        // point to ends up shared by both messages.
        for (Field f : mappedFields) {
            try {
                if (!f.getName().equals("id") && !f.getName().equals("uuid")) {
                    f.set(copy, f.get(this));
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be accessed is logged and left unchanged in the target, and
                // the loop goes on with the next field.
                logger.error("Error: ", e);
            }
        }
    }

    // Subclass text that toString places before the field list.
    protected abstract String coreFieldsToString();
}
