package gov.welvovel.api.globe;

import gov.welvovel.api.platform.IRaptorShutdownListener;

import java.beans.PropertyChangeListener;
import java.util.Map;

/**
 * Looks up globe map objects by name or type. It also receives property change events and is told
 * of platform shutdown.
 */
public interface IGlobeMapObjectManager extends PropertyChangeListener, IRaptorShutdownListener
{
	/**
	 * Returns the IGlobeMapObject with the given name if it exists, null otherwise.
	 * 
	 * @param name
	 * @return The IGlobeMapObject with the given name if it exists, null otherwise.
	 */
	public IGlobeMapObject getGlobeMapObject(String name);

	/**
	 * Returns the IGlobeMapObject mapped by name of the objects of the given type that are known to the view. If no objects of that type are known,
	 * return an empty map.
	 * 
	 * @param objectType
	 * @return The IGlobeMapObject mapped by name of the objects of the given type that are known to the view. If no objects of that type are known,
	 *         return an empty map.
	 */
	public Map<String, IGlobeMapObject> getMapObjectsOfType(String objectType);


}
