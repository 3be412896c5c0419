/*
 * Adds alarm behaviour for map objects to DataMonitor: a mute flag gated by canBeMuted, an alarm
 * description, and an option to hold the alarm state until acknowledged.
 * MapObjectDataMonitorBuilder sets these fields through the public setters before the monitor is
 * built. When holding is on, getCurrentState reports the uncleared alarm state instead of the
 * superclass state, and isAlarming and getAlarmState see that held value too. ToggleMute events
 * flip the mute flag here and post a property-change event. All other events go to DataMonitor.
 */
package gov.welvovel.core.plugin.datamonitor;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObjectDataMonitor;
import gov.welvovel.api.plugin.datamonitor.DataMonitorEvent;
import gov.welvovel.api.plugin.datamonitor.DataMonitorEventType;
import gov.welvovel.api.ui.event.DataMonitorPropertyChangeEvent;
import gov.welvovel.commons.constants.State;

class MapObjectDataMonitor extends DataMonitor implements IMapObjectDataMonitor
{
	
	/**
	 * Base constructor
	 * 
	 * @param family String
	 * @param type String
	 */
	public MapObjectDataMonitor(String family, String type)
	{
		super(family, type);
	}	
	
	
	@Override
	public boolean isMapObjectDataMonitor()
	{
		return true;
	}
	
	
	// backing variables
	private boolean canBeMuted;
	private String description;
	private boolean isMuted;
	private boolean holdStateUntilAcknowledged;

	
	// setters used by MapObjectDataMonitorBuilder (not part of the DataMonitor class)
	public void setCanBeMuted(boolean canBeMuted)
	{
		this.canBeMuted = canBeMuted;
	}

	public void setAlarmDescription(String alarmDescription)
	{
		description = alarmDescription;
	}

	/**
	 * Has no effect unless canBeMuted is already true, so setCanBeMuted must be called first.
	 */
	public void setMuted(boolean isMuted)
	{
		if(canBeMuted)
		{
			this.isMuted = isMuted;
		}
	}

	public void setAlarmStateHeldUntilAcknowledged(boolean holdUntilAcknowledged)
	{
		holdStateUntilAcknowledged = holdUntilAcknowledged;
	}

	
	// getters
	@Override
	public boolean canBeMuted()
	{
		return canBeMuted;
	}

	@Override
	public boolean isAlarming()
	{
		// Relies on the order of the State enum: any state whose ordinal is at or past Warning
		// counts as alarming. Because getCurrentState is overridden, a held alarm state keeps this
		// true.
		return getCurrentState().ordinal() >= State.Warning.ordinal();
	}

	@Override
	public State getAlarmState()
	{
		State state;
		// mustAcknowledgeAlarm comes from DataMonitor. When it is false, getCurrentState may still
		// return the uncleared state if holdStateUntilAcknowledged is set, so either flag can
		// yield the same result.
		if(mustAcknowledgeAlarm)
		{
			state = getUnclearedAlarmState();
		}
		else
		{
			state = getCurrentState();
		}
		
		return state; 
	}

	@Override
	public String getAlarmDescription()
	{
		return description;
	}

	@Override
	public boolean isMuted()
	{
		return isMuted;
	}

	@Override
	public boolean isAlarmStateHeldUntilAcknowledged()
	{			
		return holdStateUntilAcknowledged;
	}


	@Override
	public State getCurrentState()
	{	
		State state;
		
		if(holdStateUntilAcknowledged)
		{
			state = getUnclearedAlarmState();
		}
		else
		{
			state = super.getCurrentState();
		}
		
		return state;
	}
	

	@Override
	public void onDataMonitorEvent(DataMonitorEvent event)
	{
		// Handle mute toggling here; all other events go to the superclass
		if(event.getEventType() == DataMonitorEventType.ToggleMute)
		{
			// Flips the flag first, so the posted event's old value is !isMuted and its new value
			// is isMuted. This path does not consult canBeMuted, unlike setMuted.
			isMuted = !isMuted;
			Raptor.getEventBus().post(new DataMonitorPropertyChangeEvent(this, "mute", !isMuted, isMuted));
		}
		else
		{	
			super.onDataMonitorEvent(event);
		}
	}
}
