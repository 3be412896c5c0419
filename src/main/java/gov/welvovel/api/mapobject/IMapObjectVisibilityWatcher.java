package gov.welvovel.api.mapobject;

import gov.welvovel.api.platform.IRaptorLifecycleListener;

/**
 * Visibility and displayability are checked separately, by object or by id. Visibility listeners
 * are kept per map object, while displayability listeners are global.
 */
public interface IMapObjectVisibilityWatcher extends IRaptorLifecycleListener {
    public void addDisplayabilityStateListener(IDisplayabilityStateListener l);

    /**
     * Remove with the same map object and listener pair.
     */
    public void addMapObjectVisibilityListener(IMapObject mapObject, IMapObjectVisibilityListener l);

    /**
     * @param mapObject
     * @return true if the map object is displayable
     */
    public boolean isMapObjectDisplayable(IMapObject mapObject);

    /**
     * @param id
     * @return true if the map object is displayable
     */
    public boolean isMapObjectDisplayable(String id);

    public boolean isMapObjectVisible(IMapObject mapObject);

    public boolean isMapObjectVisible(String id);

    public void removeDisplayabilityStateListener(IDisplayabilityStateListener l);

    public void removeMapObjectVisibilityListener(IMapObject mapObject, IMapObjectVisibilityListener l);
}
