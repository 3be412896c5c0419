/*
 * Receives notices when a client map object is added or removed.
 */
package gov.welvovel.api.mapobject;

public interface IMapObjectManagerListener {
    public void clientMapObjectAdded(IMapObject mapObject);

    public void clientMapObjectRemoved(IMapObject mapObject);
}
