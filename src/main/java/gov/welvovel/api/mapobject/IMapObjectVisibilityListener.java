package gov.welvovel.api.mapobject;

public interface IMapObjectVisibilityListener {
    /**
     * displayabilityAffected is true when the change also altered displayability, not only
     * visibility.
     */
    public void mapObjectVisibilityChanged(IMapObject mapObject, boolean visible, boolean displayabilityAffected);
}
