/*
 * Turns map-object and user activity into event-log entries. Unless suppression is on, each log
 * method reads the map object's family, type, unit id and name. It then builds a RaptorEventLog
 * with a fixed or caller-supplied message and an EventLogType ordinal, and passes it to
 * addEventLog. addEventLog writes the entry at info level and then calls notifyListeners. Every
 * log method except logEvent checks suppressEvents first.
 */
package gov.welvovel.core.eventlog;

import gov.welvovel.Raptor;
import gov.welvovel.api.eventlog.EventLogType;
import gov.welvovel.api.eventlog.IRaptorEventLog;
import gov.welvovel.api.eventlog.IRaptorEventLogManager;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.commons.constants.State;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Default implementation for IRaptorEventLogManager 
 */ 
public class RaptorEventLogManager implements IRaptorEventLogManager {
	
	public static final String EVENT_LOG_ICON = "EventLogIcon.png";	
	private static Logger logger = Logger.getLogger(RaptorEventLogManager.class);
	/**
	 * Starts false; while true, every log method except logEvent returns without building an
	 * entry, and onLoadState reports this at info level.
	 */
	private boolean suppressEvents = false;

    public RaptorEventLogManager(){
    	if (logger.isDebugEnabled()) logger.debug("RaptorEventLogManager Created");	    
    }
    
	/**
	 * The mapObject is dereferenced at once, so it must be non-null; the message reads "Contained
	 * by X" or "Uncontained from X" for container X.
	 */
	public void logContainment(java.util.Date logTime, IMapObject mapObject, String container, boolean added, String details) {		
		if (!suppressEvents) {
			String family = mapObject.getFamily();
			String type = mapObject.getType();
			String unitId = mapObject.getUnitID();
			String name = mapObject.getName();
			String s;
		 	if (added) {
		 		s = "Contained by " + container;
	 		} else {
	 			s = "Uncontained from " + container;
	 		}
		 	if (logger.isDebugEnabled()) logger.debug("Containment on " + family + "/" + type + "/" + unitId + " " + s);
		   	// The container name is also kept as the entry's target, the only log method here that
		   	// sets one.
		   	RaptorEventLog rel = new RaptorEventLog(logTime, family, type, unitId, s, details, EventLogType.CONTAINMENT.ordinal(), container, name);
		   	addEventLog(rel);
		}
	}
	
	public void logStateChange(java.util.Date logTime, IMapObject mapObject, State curState, String details) {
		if (!suppressEvents) {
			String family = mapObject.getFamily();
			String type = mapObject.getType();
			String unitId = mapObject.getUnitID();
			String name = mapObject.getName();
			if (logger.isDebugEnabled()) logger.debug("State Change on " + family + "/" + type + "/" + unitId + " to state = " + curState);
			// A name of "Pump 1" and a state printing as S give the message "Pump 1 S".
			String message = name + " " + curState;
			// This method, logPluginEvent and logDataMonitorStateChange are the only callers that
			// store a State on the entry.
			IRaptorEventLog rel = new RaptorEventLog(logTime, family, type, unitId, message, details, EventLogType.STATE_CHANGE.ordinal(), null, name, curState);
			addEventLog(rel);			
		}
	}
	
	public void logMapObjectOnline(java.util.Date logTime, IMapObject mapObject, String details) {
		if (!suppressEvents) {
			String family = mapObject.getFamily();
			String type = mapObject.getType();
			String unitId = mapObject.getUnitID();
			String name = mapObject.getName();
			if (logger.isDebugEnabled()) logger.debug("MapObject Online " + family + "/" + type + "/" + unitId);
			IRaptorEventLog rel = new RaptorEventLog(logTime, family, type, unitId, "Added", details, EventLogType.MAP_OBJECT_ONLINE.ordinal(), null, name);
			addEventLog(rel);
		}
	}
	
	public void logMapObjectNameChanged(java.util.Date logTime, IMapObject mapObject, String details) {
		if (!suppressEvents) {
			String family = mapObject.getFamily();
			String type = mapObject.getType();
			String unitId = mapObject.getUnitID();
			String name = mapObject.getName();			
			if (logger.isDebugEnabled()) logger.debug("MapObject Name Changed: " + family + "/" + type + "/" + unitId);
			IRaptorEventLog rel = new RaptorEventLog(logTime, family, type, unitId, "Name changed", details, EventLogType.MAP_OBJECT_NAME_CHANGE.ordinal(), null, name);			
			addEventLog(rel);
		}
	}
	
	public void logMapObjectOffline(java.util.Date logTime, IMapObject mapObject, String details, boolean wipeHistoricalData) {
		if (!suppressEvents) {
			String family = mapObject.getFamily();
			String type = mapObject.getType();
			String unitId = mapObject.getUnitID();
			String name = mapObject.getName();
			if (logger.isDebugEnabled()) logger.debug("MapObject Offline " + family + "/" + type + "/" + unitId);			
			// When wipeHistoricalData is true, only a debug line is written and no entry is
			// created; otherwise an entry with the message "Supressed" is recorded.
			if (wipeHistoricalData) {
				if (logger.isDebugEnabled()) logger.debug("Notify listeners of wipe data: " + type + " / " + unitId);
			} else {
				IRaptorEventLog rel = new RaptorEventLog(logTime, family, type, unitId, "Supressed", details, EventLogType.MAP_OBJECT_OFFLINE.ordinal(), null, name);
				addEventLog(rel);
			}
		}
	}
	
	/**
	 * Takes the identifiers directly instead of a map object, and stores the fixed name "User
	 * Entry". A null message makes the RaptorEventLog constructor throw IllegalArgumentException.
	 */
	public void logUserEvent(java.util.Date logTime, String family, String type, String unitId, String message, String details) {
		if (!suppressEvents) {
			if (logger.isDebugEnabled()) logger.debug("UserEvent " + family + "/" + type + "/" + unitId + " " + message);
			IRaptorEventLog rel = new RaptorEventLog(logTime, family, type, unitId, message, details, EventLogType.USER_EVENT.ordinal(), null, "User Entry");
			addEventLog(rel);
		}
	}
	
	public void logPluginEvent(java.util.Date logTime, IMapObject mapObject, String message, String details) {
		// Delegates with a null state, so the entry carries no State.
		logPluginEvent(logTime, mapObject, message, details, null);		
	}
	
	public void logPluginEvent(java.util.Date logTime, IMapObject mapObject, String message, String details, State state) {				
		if (!suppressEvents) {
			String family = mapObject.getFamily();
			String type = mapObject.getType();
			String unitId = mapObject.getUnitID();
			String name = mapObject.getName();			
			if (logger.isDebugEnabled()) logger.debug("PluginEvent " + family + "/" + type + "/" + unitId + " " + message);
			IRaptorEventLog rel = new RaptorEventLog(logTime, family, type, unitId, message, details, EventLogType.PLUGIN_EVENT.ordinal(), null, name, state);
			addEventLog(rel);			
		}
	}
	
	public void logAppEvent(java.util.Date logTime, IMapObject mapObject, String message, String details) {
		if (!suppressEvents) {
			String family = mapObject.getFamily();
			String type = mapObject.getType();
			String unitId = mapObject.getUnitID();
			String name = mapObject.getName();
			if (logger.isDebugEnabled()) logger.debug("AppEvent " + family + "/" + type + "/" + unitId + " " + message);
			IRaptorEventLog rel = new RaptorEventLog(logTime, family, type, unitId, message, details, EventLogType.APP_EVENT.ordinal(), null, name);
			addEventLog(rel);
		}
	}
	
	/**
	 * Skips the suppressEvents check and forwards the caller's entry unchanged.
	 */
	public void logEvent(IRaptorEventLog logEntry) {
		addEventLog(logEntry);
	}

	/**
	 * Apart from the getProjectSession call, this only writes log lines: a debug line, plus an
	 * info line when suppression is on.
	 */
	public void onLoadState(IProgressMonitor progressMonitor) {
		if (logger.isDebugEnabled()) logger.debug("Invoking Load State on the EventLogTableModel");
		Raptor.getProjectSession();
		
		//Check to see if we need to supress event logging
		if (suppressEvents && logger.isInfoEnabled()) logger.info("EventLogManager loading in suppressed mode. Events will not be logged.");		
	}

	public void onClearState(IProgressMonitor progressMonitor) {
		// The progress monitor is optional, so the text is set only when one is given.
		if (progressMonitor != null)
			progressMonitor.setText("Closing the event log.");		
		if (logger.isDebugEnabled()) logger.debug("Invoking Clear State on the EventLogTableModel");
	}

	public void onShutdown(IProgressMonitor progressMonitor) {
				
	}
	
	public void logDataMonitorStateChange(java.util.Date logTime, IMapObject mapObject,
			IDataMonitor dataMonitor, State curState, String sDetails) {
		if (!suppressEvents) {
			String family = mapObject.getFamily();
			String type = mapObject.getType();
			String unitId = mapObject.getUnitID();
			String name = mapObject.getName();
			// A monitor whose display name is "Temp" yields the message "[Temp] ", with the
			// trailing space kept.
			String displayName = "[" + dataMonitor.getDisplayName() + "] ";
			if (logger.isDebugEnabled()) logger.debug("DatMonitor Event " + name + " " + displayName);			
			// Recorded as ALARM_STATE_CHANGE, and the caller's curState is stored on the entry.
			IRaptorEventLog rel = new RaptorEventLog(logTime, family, type, unitId, displayName, sDetails,
					EventLogType.ALARM_STATE_CHANGE.ordinal(), null, name, curState);			
			addEventLog(rel);
		}
	}
	
	private void addEventLog(IRaptorEventLog rel) {
		// The info log calls the entry's toString, which for a RaptorEventLog also looks up its
		// EventLogType from the stored ordinal.
		logger.info(rel);        
		notifyListeners(rel);
	}	
	
	private void notifyListeners(IRaptorEventLog rel) {
	}
    
}
