package gov.welvovel.api.mapobject;

import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.persist.IPersistable;

import java.util.List;

/**
 * A map object that has been deleted.
 */
public interface IDeletedMapObject extends IPersistable {

    /**
     * 
     * @return the unit id of the deleted map object
     */
    public String getUnitId();

    /**
     * A deletion can cover several proxy ids of one map object.
     */
    public List<Integer> getMapObjectProxyIds();

    /**
     * @return true if this was a partial delete
     */
    public boolean isPartialDelete();

    public String getMapObjectKey();

    public IMapEntity getMapEntity();

    public String getMapEntityKey();

    public long getTimeOfDeletion();

    /**
     * Replaces the deletion time returned by getTimeOfDeletion.
     */
    public void updateTimeOfDeletion(long newTime);
}
