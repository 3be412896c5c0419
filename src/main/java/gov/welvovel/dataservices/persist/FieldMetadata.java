/*
 * Holds one key/value piece of metadata for a DataField as a JPA entity and carries it through
 * Android Parcels. writeToParcel writes the id, key and value in that order, and the Parcel
 * constructor reads them back in the same order. The owning field is not written to the parcel, so
 * the reader supplies it. Equality, hashing and ordering depend only on the key, never on the
 * value or the field.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IFieldMetadata;
import gov.welvovel.api.messages.IPrePersistFieldMetadata;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * A key/value piece of metadata attached to a data field.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "FieldMetaData")
public class FieldMetadata implements IPrePersistFieldMetadata {
    private static final Logger logger = Logger.getLogger(FieldMetadata.class);

    /**
     * -1 marks an unsaved instance; resetId restores this marker.
     */
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Id
    private int id = -1;

    @JoinColumn(name = "field_id")
    @ManyToOne(targetEntity = DataField.class)
    private IDataField field; // field related to this metadata

    private String metadataKey;
    private String metadataValue;

    public FieldMetadata() {
    }

    /**
     * Read order must match writeToParcel exactly (int id, key, value); any mismatch shifts every
     * later read.
     */
    public FieldMetadata(IDataField field, Parcel p) {
        this.id = p.readInt();
        this.field = field;
        this.metadataKey = p.readString();
        this.metadataValue = p.readString();
        if (logger.isDebugEnabled()) {
            logger.debug("Read FieldMD from parcel: id=" + id + " k=" + metadataKey + " v=" + metadataValue);
        }
    }

    /**
     * @param field         field we associated with this md
     * @param metadataKey   key for this metadata
     * @param metadataValue value for this metadata
     */
    public FieldMetadata(IDataField field, String metadataKey, String metadataValue) {
        this.field = field;
        this.metadataKey = metadataKey;
        this.metadataValue = metadataValue;
    }

    /**
     * 0 declares no special contents such as file descriptors under the Parcelable contract.
     */
    public int describeContents() {

        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (logger.isDebugEnabled()) {
            logger.debug("Write FieldMD to parcel: id=" + id + " k=" + metadataKey + " v=" + metadataValue);
        }
        // Writes in the order the Parcel constructor reads; keep the two in step.
        dest.writeInt(id);
        dest.writeString(metadataKey);
        dest.writeString(metadataValue);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the id to the unsaved marker so it no longer points at a stored row.
     */
    public void resetId() {
        id = -1;
    }

    public IDataField getField() {
        return field;
    }

    public String getMetadataKey() {
        return metadataKey;
    }

    public String getMetadataValue() {
        return metadataValue;
    }

    public void setMetadataKey(String metadataKey) {
        this.metadataKey = metadataKey;
    }

    public void setMetadataValue(String metadataValue) {
        this.metadataValue = metadataValue;
    }

    /**
     * Orders by key only; a null key on this side throws NullPointerException.
     */
    public int compareTo(IFieldMetadata o) {
        return metadataKey.compareTo(o.getMetadataKey());
    }

    /**
     * Two instances with the same key are equal even if they belong to different fields or hold
     * different values.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FieldMetadata that = (FieldMetadata) o;

        return metadataKey.equals(that.metadataKey);

    }

    public int hashCode() {
        return metadataKey.hashCode();
    }
}
