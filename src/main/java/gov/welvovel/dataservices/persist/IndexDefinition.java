/*
 * Describes, as a JPA entity, an index on a Structure: whether it is unique and which columns it
 * covers. The columns are owned through a cascading one-to-many link. The copying constructor
 * builds new column entities that carry only the names from another definition. writeToParcel
 * sends the id, the unique flag and the columns. resetId marks the definition and every column as
 * unsaved.
 */
package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.messages.IIndexDefinition;
import gov.welvovel.api.messages.IIndexDefinitionColumn;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.commons.utils.ParcelHelper;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

@Entity
public class IndexDefinition implements IIndexDefinition {

    public IndexDefinition() {}

    /**
     * Copies only the unique flag and the column names. Ids stay at -1, and each new column points
     * back to this definition.
     */
    public IndexDefinition(IStructure s, IIndexDefinition in) {
        this.structure = s;
        this.uniqueIdx = in.isUnique();
        for (IIndexDefinitionColumn idc : in.getColumns()) {
            this.columns.add(new IndexDefinitionColumn(this, idc.getName()));
        }
    }

    /**
     * -1 marks an unsaved instance; resetId restores it.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private int id = -1;

    private boolean uniqueIdx = false;

    /**
     * Mapped by the column's idef field, so that reference decides the link. The cascade persists
     * and removes the columns together with the definition.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "idef", targetEntity = IndexDefinitionColumn.class)
    private List<IIndexDefinitionColumn> columns = new ArrayList<IIndexDefinitionColumn>();

    @ManyToOne(optional = false, targetEntity = Structure.class)
    private IStructure structure;


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper d = new ParcelHelper(dest);
        d.writeInt(id);
        d.writeBoolean(uniqueIdx);
        // Written after the int id and the boolean flag; columns are written as a Parcelable array
        // in list order.
        d.writeParcelableArray(columns.toArray(new IIndexDefinitionColumn[columns.size()]), 0);
    }

    public boolean isUnique() {
        return uniqueIdx;
    }

    public List<IIndexDefinitionColumn> getColumns() {
        return columns;
    }

    public void setUnique(boolean b) {
        this.uniqueIdx = b;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Resets this definition and then each column, so the whole definition reads as unsaved.
     */
    public void resetId() {
        setId(-1);
        for(IIndexDefinitionColumn column : columns){
            column.resetId();
        }
    }

    public IStructure getStructure() {
        return structure;
    }

    public void setStructure(Structure structure) {
        this.structure = structure;
    }

    /**
     * Boxed view of the same uniqueIdx field; setUnique(Boolean) with null throws
     * NullPointerException on unboxing.
     */
    public Boolean getUnique() {
        return uniqueIdx;
    }

    public void setUnique(Boolean unique) {
        this.uniqueIdx = unique;
    }

    /**
     * Only appends to the list; the column's own idef reference is not set here, and that
     * reference is what the mappedBy link stores.
     */
    public void addColumn(IndexDefinitionColumn indexDefinitionColumn) {
        this.columns.add(indexDefinitionColumn);
    }
}
