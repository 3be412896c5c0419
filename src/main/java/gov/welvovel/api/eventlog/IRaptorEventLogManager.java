/*
 * Declares how events in a mission are recorded. Callers either pass a prebuilt IRaptorEventLog or
 * give a date plus fields for map object, plugin, user, app, state and data monitor events. Most
 * methods take the IMapObject concerned, while logUserEvent names the entity by its type and unit
 * id. Because it extends IRaptorLifecycleListener, the manager also receives platform lifecycle
 * callbacks.
 */
package gov.welvovel.api.eventlog;

import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.commons.constants.State;

import java.util.Date;

/**
 * Allows plugins and core to log the events
 * tracked in a mission.
 *
 */
public interface IRaptorEventLogManager extends IRaptorLifecycleListener {
    
	public void logEvent(IRaptorEventLog eventLog);
	
	public void logMapObjectNameChanged(Date dat, IMapObject parent, String previousName);
	public void logMapObjectOnline(Date date, IMapObject parent, String message);
	/**
	 * wipeHistoricalData is passed along with the offline entry as a plain flag.
	 */
	public void logMapObjectOffline(Date date, IMapObject parent, String message, boolean wipeHistoricalData);
    public void logContainment(Date date, IMapObject parent, String message, boolean add, String plugin);
    	
    public void logPluginEvent(Date date, IMapObject parent, String message, String plugin);
    /**
     * Same as the four-argument overload but with an explicit State, which a log exposes through
     * getState for alerting.
     */
    public void logPluginEvent(Date date, IMapObject parent, String message, String plugin, State state);
    
    /**
     * Log event for UserAPI.
     */
	public void logUserEvent(Date date, String entity, String type, String unitId, String message, String details);
	
	public void logAppEvent(Date date, IMapObject parent, String message, String details);
	
	//TODO should the status be rolled up???
	public void logStateChange(Date date, IMapObject source, State state, String message);
	
	
	/**
	 * Like logStateChange, but it also names the IDataMonitor whose state is being logged.
	 */
	public void logDataMonitorStateChange(Date date, IMapObject source, IDataMonitor dataChannel, State state, String message);
}
