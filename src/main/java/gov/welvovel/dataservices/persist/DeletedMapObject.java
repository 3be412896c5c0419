/*
 * Records, as a JPA entity, that a map object was deleted. It stores the unit id, the deletion
 * time, a partial-delete flag, the ids of the object's proxies and the map entity the object
 * belonged to. The entity is held either as a persisted reference or as a plain key string,
 * depending on which constructor built the record. getMapObjectKey derives the deleted object's
 * key from the entity key and the unit id on first use and caches it. updateTimeOfDeletion only
 * ever moves the stored time forward.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.api.mapobject.IDeletedMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.platform.KeyUtils;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * Identifies a deleted MapObject.
 *
 */
@Entity
public class DeletedMapObject implements IDeletedMapObject {

    @Id
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    private Integer id;
    /**
     * Cache filled on the first getMapObjectKey call. It is transient, so it is not stored and is
     * rebuilt after the record is loaded.
     */
    @Transient
    private String mapObjectKey;
    /**
     * Ids of all MapObjectProxies that belonged to the deleted MapObject.
     */
    private List<Integer> mapObjectProxyIds = new ArrayList<Integer>();

    private String unitId;
    private long timeOfDeletion;

    /*
     * Marks a deletion that only removes part of the MapObject's data.
     */
    private boolean partialDelete;

    @ManyToOne(optional = false, targetEntity= MapEntity.class)
    private IMapEntity mapEntity;

    /**
     * Set only by the String constructor and never persisted. After a reload it is null, so
     * getMapObjectKey falls back to the mapEntity reference.
     */
    @Transient
    private String mapEntityKey;

    /**
     * Used by JPA when loading rows; leaves every field at its default.
     */
    protected DeletedMapObject() {

    }

    /**
     * Proxy ids are copied once, here, so proxies added to the map object later are not reflected
     * in this record.
     */
    public DeletedMapObject(IMapObject mo, long timeOfDeletion, boolean partialDelete) {
        this.unitId = mo.getUnitID();
        this.timeOfDeletion = timeOfDeletion;
        this.partialDelete = partialDelete;
        for (IMapObjectProxy mop : mo.getMapObjectProxies()) {
            mapObjectProxyIds.add(mop.getId());
        }
        this.mapEntity = mo.getMapentity();
    }

    public DeletedMapObject(IMapEntity mapEntity, String unitId, long timeOfDeletion) {
        this.mapEntity = mapEntity;
        this.unitId = unitId;
        this.timeOfDeletion = timeOfDeletion;
    }

    /**
     * Sets only the entity key; mapEntity stays null, so key derivation relies on mapEntityKey for
     * this instance.
     */
    public DeletedMapObject(String mapEntityKey, String unitId, long timeOfDeletion) {
        this.mapEntityKey = mapEntityKey;
        this.unitId = unitId;
        this.timeOfDeletion = timeOfDeletion;
    }

    /**
     * Stamps the current wall-clock time and marks the deletion as complete rather than partial.
     */
    public DeletedMapObject(IMapObject mo) {
        this(mo, System.currentTimeMillis(), false);
    }

    public int getId() {
        // The boxed id is null until the row is inserted, and it is reported as NULL_ID in that
        // case.
        return id == null ? NULL_ID : id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getMapEntityKey() {
        return mapEntityKey;
    }

    @Override
    public String getMapObjectKey() {
        if (mapObjectKey == null) {
            String mapEntityKey = this.mapEntityKey != null ? this.mapEntityKey : KeyUtils.getUniqueKey(mapEntity);
            // The entity key must have at least two '/'-separated parts. For key "a/b" and unitId
            // "u", the result is getUniqueKey("a", "b", "u").
            String[] parts = mapEntityKey.split("/");
            mapObjectKey = KeyUtils.getUniqueKey(parts[0], parts[1], unitId);
        }
        return mapObjectKey;
    }

    public IMapEntity getMapEntity() {
        return mapEntity;
    }

    public List<Integer> getMapObjectProxyIds() {
        return mapObjectProxyIds;
    }

    public String getUnitId() {
        return unitId;
    }

    public long getTimeOfDeletion() {
        return timeOfDeletion;
    }

    @Override
    public void updateTimeOfDeletion(long timeOfDeletion) {
        // Keeps the later of the two times: if 500 is stored and 300 is passed, the value stays
        // 500.
        this.timeOfDeletion = Math.max(this.timeOfDeletion, timeOfDeletion);
    }

    @Override
    public boolean isPartialDelete() {
        return partialDelete;
    }

    @Override
    public String toString() {
        return "DeletedMapObject{" +
                "mapEntity=" + mapEntity +
                ", mapEntityKey=" + mapEntityKey +
                ", mapObjectProxyIds=" + mapObjectProxyIds +
                ", timeOfDeletion=" + timeOfDeletion +
                ", unitId='" + unitId + '\'' +
                '}';
    }
}
