/*
 * Contract for a portal that tracks map objects and fans out their events. It takes map-object
 * definition, online and offline notices, hands out per-object controllers, registers data and
 * property listeners with or without a priority, and keeps suppression state. It also receives
 * lifecycle events as an IRaptorLifecycleListener.
 */
package gov.welvovel.api.dataportal;

import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectOfflineMessage;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.platform.IRaptorLifecycleListener;

import java.util.Collection;
import java.util.Set;

public interface IRaptorDataPortal extends IRaptorLifecycleListener
{
	public void onMapObjectDefinition(IMapEntity mapObjectDefinitionMessage);
	
	public void onMapObjectOnline(IMapObjectProxy mapObjectMessage);
	
	public void onMapObjectOffline(IMapObjectOfflineMessage offlineMessage);
	
	public void deleteMapObject(String mapObjectKey, boolean wipeHistoricalData);
	
	public void deleteMapObject(String mapObjectKey, String source);
	
	public IRaptorDataPortalController getController(String mapObjectKey);
	
	public Collection<? extends IRaptorDataPortalController> getControllers();

	/**
	 * Priorities follow IRaptorDataPortalController's constants, from LOW_PRIORITY 0 to
	 * HIGH_PRIORITY 100, with higher values called sooner; the one-argument overload takes no
	 * priority.
	 */
	public void addListener(IRaptorDataListener dataListener, int priority);
	
	public void addListener(IRaptorDataListener dataListener);
	
	public void removeListener(IRaptorDataListener dataListener);
	
	public void addPropertyListener(IRaptorPropertyListener propertyListener, int priority);
	
	public void addPropertyListener(IRaptorPropertyListener propertyListener);
	
	public void removePropertyListener(IRaptorPropertyListener propertyListener);
	
	public Collection<IMapEntity> getDefinedMapObjects();
	
	/**
	 * These key methods work on suppressionKey strings, apart from the mapObjectKey-based
	 * suppressMapObject and unsuppressMapObject below.
	 */
	public void suppressMapObjectKey(String suppressionKey);

	public void removeSuppressedMapObject(String suppressionKey);

	public boolean isKeySuppressed(String suppressionKey);

	public Set<String> getSuppressedKeySet();
	
	public void suppressMapObject(String mapObjectKey);
	
	/**
	 * The three-argument form also takes wipeHistorical and a source; unsuppressMapObject
	 * takes only the mapObjectKey.
	 */
	public void suppressMapObject(String mapObjectKey, boolean wipeHistorical, String source);
	
	public void unsuppressMapObject(String mapObjectKey);
	
}
