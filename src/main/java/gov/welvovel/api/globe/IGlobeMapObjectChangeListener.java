package gov.welvovel.api.globe;

public interface IGlobeMapObjectChangeListener
{
	/**
	 * Notifies the listener that an IGlobeMapObject has changed.
	 * 
	 * @param globeMapObject the changed or changing IGlobeMapObject
	 * @param change the type of change (whether the object was added, removed or changed)
	 */
	public void globeMapObjectChanged(IGlobeMapObject globeMapObject, MapObjectChangeEvent change);

	/**
	 * The kind of change passed to globeMapObjectChanged: added, removed, or changed in place.
	 */
	public static enum MapObjectChangeEvent
	{
		ADDED,
		REMOVED,
		CHANGED
	}
}
