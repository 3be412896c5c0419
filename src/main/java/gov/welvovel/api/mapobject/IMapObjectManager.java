package gov.welvovel.api.mapobject;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.platform.IRaptorLifecycleListener;

import java.util.Collection;
import java.util.SortedSet;

/**
 * Manager of active map objects and their controllers.
 * 
 * @see IIconMapObject
 */
public interface IMapObjectManager extends IMapObjectGroups, IRaptorLifecycleListener {

    /**
     * Listeners are told when client map objects are added and removed.
     */
    public void addMapObjectManagerListener(IMapObjectManagerListener listener);

    /**
     * Returns whether a device was created from the given plugin configuration at that location.
     */
    public boolean createDevice(IMapObjectPluginConfiguration configuration, ILocation location);

    /** Create new Map Object */
    public IMapObjectController createMapObject(String family, String type, String group, String version, ILocation selectedPoint);

    /** Create new Map Object with given ID */
    public IMapObjectController createMapObject(String family, String type, String unitID, String group, String version, ILocation selectedPoint);

    /** Create new Map Object with given ID and Owner */
    public IMapObjectController createMapObject(String family, String type, String unitID, String group, String version, ILocation selectedPoint, IMapObjectOwner owner);

    /** Delete Map Object with no reason */
    public void deleteMapObject(IMapObject mo);

    /** Delete Map Object */
    public void deleteMapObject(IMapObject mo, String source);

    /**
     * The configurations' own ordering decides the iteration order.
     */
    public SortedSet<IMapObjectPluginConfiguration> getAvailableMapObjectPluginConfigurations();

    /**
     * Get a IMapObjectController by integer id
     * 
     * @param objectId
     * @return IMapbjectController
     */
    public IMapObjectController getMapObjectController(Integer objectId);

    /**
     * Get a IMapObjectController by key
     * 
     * @param key
     * @return IMapbjectController
     */
    public IMapObjectController getMapObjectController(String key);

    /**
     * Get a IMapObjectController by key
     * 
     * @param key
     * @param includePartial
     *            whether to also look among controllers that are still being set up
     * @return IMapbjectController
     */
    public IMapObjectController getMapObjectController(String key, boolean includePartial);

    /**
     * Covers every active controller; a single one can also be fetched by id or key.
     */
    public Collection<IMapObjectController> getMapObjectControllers();

    public IMapObjectPluginConfiguration getMapObjectPluginConfiguration(String family, String type);

    /**
     * Unit ids come from the family and type, the same values createMapObject takes.
     */
    public String getNextUnitID(String family, String type);

    public IMapObject getSelectedMapObject();

    /**
     * 
     * @param key
     *            Key of MapObject to check if it's being deleted.
     * @return boolean true if the mapobject is currently being deleted.
     */
    public boolean isMapObjectBeingDeleted(String key);

    /**
     * @param key
     * @return true if the visibility of this map object is locked
     */
    public boolean isVisibilityLocked(String key);

    public boolean keyExists(String key);

    /**
     * With removeHistoricalData false the object is only suppressed and kept in persistence.
     */
    public void removeMapObject(IMapObject mapObject, boolean removeHistoricalData);

    public void removeMapObjectManagerListener(IMapObjectManagerListener listener);

    public void saveMapObjects();

    public void setSelected(String mapObjectKey);

    /**
     * This overload can also lock the setting; the two-argument form instead reports success.
     */
    public void setVisible(String key, boolean visible, boolean force);

    /**
     * 
     * @param key
     * @param visible
     * @return true if the visibility was successfully changed, false if not.
     */
    public boolean setVisible(String key, boolean visible);

    /**
     * Suppression can carry a source; this overload gives none.
     */
    public void suppressMapObject(IMapObject mapObject, boolean removeHistoricalData);

    public void suppressMapObject(IMapObject mapObject, boolean removeHistoricalData, String source);

}
