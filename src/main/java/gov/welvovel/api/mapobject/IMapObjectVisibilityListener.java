package gov.welvovel.api.mapobject;

public interface IMapObjectVisibilityListener {
    /**
     * displayable and visible are the map object's new displayability and visibility; either or
     * both may have changed.
     */
    public void mapObjectVisibilityChanged(IMapObject mapObject, boolean displayable, boolean visible);
}
