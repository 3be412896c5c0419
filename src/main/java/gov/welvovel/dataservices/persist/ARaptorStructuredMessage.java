/*
 * Keeps field values in a map keyed by field name and parcels them after the core data written by
 * the parent. Writing sends a count followed by name and value pairs for the structure's fields
 * that are present in the map. Reading passes each pair back through setField, so type checks run
 * again when the message arrives. setField turns a NullPointerException raised while checking or
 * storing into a StructureAccessException naming the field, the structure and the value.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorStructuredMessage;
import gov.welvovel.api.messages.StructureAccessException;
import gov.welvovel.commons.utils.ParcelHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Entity;

import org.apache.log4j.Logger;

@Entity
public abstract class ARaptorStructuredMessage extends ARaptorMessage implements IRaptorStructuredMessage {

    private static Logger logger = Logger.getLogger(ARaptorStructuredMessage.class);

    /**
     * May hold null for fields set to null; isNull and hasField treat those the same as fields
     * never set.
     */
    protected final Map<String, Object> dataMap = new HashMap<String, Object>();

    // Constructors
    public ARaptorStructuredMessage() { }

    /**
     * Reads the core message data, then the parcelled field values.
     * @param source
     * @param serviceManager
     */
    public ARaptorStructuredMessage(Parcel source, IServiceManager serviceManager) {
        super(source, serviceManager);

        ParcelHelper s = new ParcelHelper(source);

        // Count written by writeToParcel, then that many name and value pairs.
        int count = s.readInt();
        for (int i = 0; i < count; i++) {
            String fieldName = s.readString();

            Object value = s.readValue(this.getClass().getClassLoader());
            if (logger.isTraceEnabled()) {
                logger.trace("Unparcel field " + fieldName + ": " + value);
            }
            setField(fieldName, value);
        }
    }

    protected ARaptorStructuredMessage(IGenericStructure rds, IMapObjectProxy mop) {
        super(rds, mop);
    }

    protected ARaptorStructuredMessage(IGenericStructure rds, String family, String type, String unitID) {
        super(rds, family, type, unitID);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        ParcelHelper p = new ParcelHelper(parcel);

        // Get all structure fields that have data in dataMap
        // Add them to a list now, so we know how many.

        List<String> fieldsWithData = new ArrayList<String>();
        // Only names the structure defines are sent, so map entries under other names stay behind.
        // containsKey keeps fields set to null, and those are sent as null.
        for (IDataField field : getFields()) {
            String fieldName = field.getFieldName();
            if (dataMap.containsKey(fieldName)) {
                fieldsWithData.add(fieldName);
            }
        }

        // The count goes first so the reader knows how many pairs follow.
        p.writeInt(fieldsWithData.size());
        for (String fieldName : fieldsWithData) {
            if (logger.isTraceEnabled()) {
                logger.trace("Parcel field: " + fieldName);
            }
            p.writeString(fieldName);
            p.writeValue(dataMap.get(fieldName));
        }
    }

    public boolean isNull(String fieldName) {
        return dataMap.get(fieldName) == null;
    }

    public Object getField(String fieldName) {
        return dataMap.get(fieldName);
    }

    public void setField(String fieldName, Object value) throws StructureAccessException {
        boolean fail = false;

        NullPointerException t = null;
        try {
            // A null value skips the type check and is stored as it is.
            if (value != null) {
                checkDataType(fieldName, value);
            }
            dataMap.put(fieldName, value);
        } catch (NullPointerException e) {
            fail = true;
            t = e;
        } finally {
            if (fail) {
                String vmsg;
                if (value == null) {
                    vmsg = "null";
                } else {
                    vmsg = value.getClass() + "=" + value;
                }
                String msg = "Illegal access for field: " + fieldName + " on structure [" + structure
                        + "] attempting to set to: " + vmsg;
                if (logger.isDebugEnabled()) {
                    logger.debug("Convert exception to StructureAccessException", t);
                }
                throw new StructureAccessException(msg, t);
            }
        }
    }

    public boolean removeField(String fieldName) {
        // Returns true only when a non-null value was removed; removing a field that was set to
        // null returns false.
        return dataMap.remove(fieldName) != null;
    }

    public boolean hasField(String fieldName) {
        return !isNull(fieldName);
    }

    public void loadDataObject() {

    }

    public void loadDataObject(Map<String, Object> data) {
        // Each entry goes through setField, so an entry that fails stops the loop and leaves the
        // earlier entries already stored.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            setField(entry.getKey(), entry.getValue());
        }
    }
}
