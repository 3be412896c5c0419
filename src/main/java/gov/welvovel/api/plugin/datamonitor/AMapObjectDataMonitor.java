/*
 * Extends the base monitor with a mute flag and a held-alarm mode. While isAlarmStateHeld is set,
 * setState counts alarm entries and updates the current state itself, but fires an event only when
 * the uncleared state rises. getCurrentState then reports the uncleared state. As a result,
 * isAlarming and getAlarmState keep showing the highest alarm reached until an acknowledge or
 * clear.
 */
package gov.welvovel.api.plugin.datamonitor;

import gov.welvovel.api.mapobject.IMapObjectDataMonitor;
import gov.welvovel.commons.constants.State;

public abstract class AMapObjectDataMonitor extends ADataMonitor implements IMapObjectDataMonitor
{  
	protected boolean isAlarmStateHeld;
	
	protected boolean isMuted = false; //default
	protected boolean canBeMuted = true; //default
	
	public AMapObjectDataMonitor(String family, String type)
	{
		super(family, type);
	}
	
	@Override
	public boolean isMapObjectDataMonitor()
	{
		return true;
	}
	
	@Override
	public void onDataMonitorEvent(DataMonitorEvent e)
	{
		if(e.getEventType() == DataMonitorEventType.ToggleMute)
		{
			isMuted = !isMuted;
			// After the toggle, !isMuted is the previous value and isMuted is the new one.
			delegate.firePropertyChange(this, "mute", !isMuted, isMuted);
		} else {
			super.onDataMonitorEvent(e);
		}
	}
	
	@Override
	protected void setState(State state) //Make sure to check if the state has changed
	{
		if (currentState != state)
		{
			// In this branch counts are kept whether or not acknowledgement is mandatory.
			if(isAlarmStateHeld)
			{
				if(state == State.Warning) 
					unacknowledgedWarningCount++;
				else if (state==State.Serious) 
					unacknowledgedSeriousCount++;
				else if (state==State.Critical) 
					unacknowledgedCriticalCount++;
				
				State oldState = currentState;
				currentState = state;
				
				if(unclearedAlarmState.ordinal() < currentState.ordinal())
				{
					unclearedAlarmState = currentState;
					// When the current state drops, no event is fired, because the reported held
					// state has not changed.
					delegate.fireStateChange(this, oldState, state);
				}
			} 
			else 
			{
				super.setState(state);
			}
			
		}
	}
	
	@Override 
	public State getCurrentState()
	{
		//Must be careful, this implies that the getCurrentState could return a state even though its not really the current state of this data monitor
		return isAlarmStateHeld ? getUnclearedAlarmState() : super.getCurrentState();
	}

	@Override
	public boolean canBeMuted()
	{
		return canBeMuted;
	}

	@Override
	public boolean isMuted() 
	{
		return isMuted;
	}
	
	@Override
	public boolean isAlarmStateHeldUntilAcknowledged() 
	{
		return isAlarmStateHeld;
	}

	@Override
	public String getAlarmDescription()
	{
		//Default return 
		return "Custom data monitor.";
	}

	@Override
	public boolean isAlarming() 
	{
		// True for Warning and for any state with a higher ordinal.
		return getCurrentState().ordinal()>=State.Warning.ordinal();
	}

	@Override
	public State getAlarmState() 
	{
		return getCurrentState();
	}
}
