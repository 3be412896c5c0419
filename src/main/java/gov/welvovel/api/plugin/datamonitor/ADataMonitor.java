/*
 * Base for monitors that hold a State and report each change to a delegate. A monitor's identity
 * is its family, its type and a unit id generated per instance, and equals and hashCode both use
 * the combined unique key. setState moves the current state; when acknowledgement is mandatory it
 * also counts entries into Warning, Serious and Critical and only ever raises the uncleared alarm
 * state. onDataMonitorEvent routes user events to clear, deactivate or acknowledge, each of which
 * resets the counters. setDelegate must be called before any of these paths, because they call the
 * delegate without a null check.
 */
package gov.welvovel.api.plugin.datamonitor;

import android.graphics.Bitmap;

import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.Threshold;
import gov.welvovel.commons.utils.UUIDUtils;
import gov.welvovel.platform.KeyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class ADataMonitor implements IDataMonitor
{
	private static final Logger logger = Logger.getLogger(ADataMonitor.class);
	
	protected IDataMonitor 			parent;
	protected List<IDataMonitor> 	children;
	
	private String family;
	private String type;
	private String unitId;
	
	protected String fieldName;
	
	protected String displayName;

	protected Bitmap customIcon;
	
	protected boolean mustAcknowledgeAlarm;
	protected boolean clearable;
	
	//True only if the value of this data monitor defines the marker color
	//and the value should be posted on the marker
	protected boolean showValueOnDisplay; 

	protected State defaultState;
	protected State currentState;
	protected State unclearedAlarmState;
	
	protected int unacknowledgedWarningCount;
	protected int unacknowledgedSeriousCount;
	protected int unacknowledgedCriticalCount;
	
	protected FieldType fieldType;	 
	protected Object    value; //The displayed value
	protected boolean   suppressValueLogging = false;
	
	protected boolean valueField;
	protected String  valueFieldName;
	protected FieldType  valueFieldType;

	protected Map<String, String> metadata = new HashMap<String, String>();
	protected List<Threshold> thresholdList;

	protected IDataMonitorDelegate delegate;
	
	/**
	 * Each instance gets its own generated unit id, so two monitors built with the same family and
	 * type still have different unique keys.
	 */
	protected ADataMonitor(String family, String type)
	{
		this.family = family;
		this.type = type;
		this.unitId = UUIDUtils.generateType1UUID().toString();
		
		this.thresholdList = new ArrayList<Threshold>();
		this.children = new ArrayList<IDataMonitor>();
		this.clearable = true;
		this.defaultState = State.Unknown;
		this.unclearedAlarmState = State.Unknown;
		
		// The current state starts as defaultState, which is Unknown here. A subclass that later
		// changes defaultState does not change this starting value.
		currentState = defaultState;
	}
	
	/**
	 * Default behavior is that this is not a map object data monitor
	 */
	@Override
	public boolean isMapObjectDataMonitor()
	{
		return false;
	}

	@Override
	public State getCurrentState()
	{
		return currentState;
	}
	
	@Override
	public State getUnclearedAlarmState()
	{
		return unclearedAlarmState;
	}

	@Override
	public Bitmap getCustomIcon()
	{
		return customIcon;
	}

	@Override
	public boolean getShowValueOnDisplay()
	{
		return this.showValueOnDisplay;
	}

	@Override
	public String getFieldName()
	{
		return fieldName;
	}

	@Override
	public String getDisplayName()
	{
		String result;
		// A null name is answered with "<Empty>" and a warning instead of a failure.
		if(displayName == null) {
			result = "<Empty>";
			logger.warn("Returning an <Empty> display name as displayName in ADataMonitor must not be null");
		} else {
			result = displayName;
		}
		
		return result;
	}

	@Override
	public String getValue()
	{
		// If no value has been set, String.valueOf gives "null".
		return String.valueOf(value);
	}
	
	@Override
	public String toString()
    {
	    // Unlike getDisplayName, this returns null when no name is set.
	    return displayName;
    }

	@Override
	public boolean equals(final Object o)
	{
		boolean result;
		
		// Any IDataMonitor implementation with the same unique key counts as equal, which matches
		// hashCode below.
		if (this == o)
		{
			result = true;
		}
		else if (o instanceof IDataMonitor)
		{
			IDataMonitor that = (IDataMonitor)o;
			result =  this.getUniqueKey().equals(that.getUniqueKey());
		} else {
			result = false;
		}
		
		return result;
	}

	@Override
	public int hashCode()
	{
		return getUniqueKey().hashCode();
	}

	@Override
	public String getFamily()
	{
		return family;
	}

	@Override
	public String getType()
	{
		return type;
	}

	public String getUnitId()
	{
		return unitId;
	}

	@Override
	public String getUniqueKey()
	{
		return KeyUtils.getUniqueKey(family, type, unitId);
	}
	
	/**
     * Items returned are copies, not references.
     */
    @Override
    public List<Threshold> thresholds()
    {
    	// The list is also new, so adding to or removing from it leaves the stored thresholds
    	// untouched.
    	List<Threshold> result = new ArrayList<Threshold>();
    	
    	for(Threshold t : thresholdList) {
    		result.add(t.createClone());
    	}
    	
    	return result;
    }

    @Override
    public void setDelegate(IDataMonitorDelegate delegate)
    {
    	this.delegate = delegate;
    }
    
    @Override
    public void onChildAdded(IDataMonitor child)
	{
		// Duplicates are not checked, so adding the same child twice lists it twice.
		children.add(child);
	}

	@Override
	public List<IDataMonitor> getChildren()
	{
		// This is the internal list itself, so changes made by a caller affect this monitor.
		return children;
	}

	@Override
	public IDataMonitor getParent() 
	{
		return parent;
	}

	@Override
	public List<String> getMetadataKeys()
	{
		// The keys are copied into a new list, so the caller cannot change the metadata map
		// through it.
		return(new ArrayList<String>(metadata.keySet()));
	}

	@Override
	public String getMetadataValue(String key)
	{
		return(metadata.get(key));
	}
	
	/**
	 * For example, with acknowledgement mandatory and the uncleared state at Unknown,
	 * setState(Critical) counts one critical entry and raises the uncleared state to Critical. A
	 * later move to a state with a lower ordinal is counted, but it leaves the uncleared state
	 * where it was until acknowledge or clear.
	 */
	protected void setState(State newState)
	{
		logger.debug("Setting State: "+newState.name());
		
		// Setting the same state again changes no counter and fires no event.
		if (currentState != newState)
		{
			State oldState = currentState;
			currentState = newState;
				
			if(mustAcknowledgeAlarm) 
			{			
				if(newState == State.Warning) 
					unacknowledgedWarningCount++;
				else if (newState==State.Serious) 
					unacknowledgedSeriousCount++;
				else if (newState==State.Critical) 
					unacknowledgedCriticalCount++;
				
				// The uncleared state only rises: it is replaced only by a state with a higher
				// ordinal.
				if(unclearedAlarmState.ordinal() < currentState.ordinal())
				{
					unclearedAlarmState = currentState;
				}

			
			} 
			else 
			{
				// Without mandatory acknowledgement, the uncleared state simply follows the
				// current state.
				unclearedAlarmState = currentState;
			}	
			
			// The event reports the old and new current states, not the uncleared state.
			delegate.fireStateChange(this, oldState, newState);
		}
		
	}
	
	/**
	 * Both states are set to newState, so any higher alarm still held in the uncleared state is
	 * dropped.
	 */
	protected void clear(State newState)
	{
		State oldState = currentState;

		currentState = newState;
		unclearedAlarmState = newState;
		unacknowledgedWarningCount = 0;
		unacknowledgedSeriousCount = 0;
		unacknowledgedCriticalCount = 0;
		
		//Do not assert or clear value, expectation of behavior 
		
		delegate.fireStateChange(this, oldState, currentState);
		delegate.logAlarmEvent("[" + displayName + "] Cleared", displayName + " alarm was cleared by user");
	}
	
	/**
	 * Works like clear but always forces Unknown, and logs a different message.
	 */
	protected void deactivate()
	{
		State oldState = currentState;
		
		currentState = State.Unknown;
		unclearedAlarmState = State.Unknown;
		unacknowledgedWarningCount = 0;
		unacknowledgedSeriousCount = 0;
		unacknowledgedCriticalCount = 0;
		
		delegate.fireStateChange(this, oldState, currentState);
		delegate.logAlarmEvent("[" + displayName + "] Cleared", displayName + " alarm cleared by deactivation by user");
	}
	
	
	/**
	 * Only the uncleared state moves, down to the current state. The event therefore carries the
	 * uncleared transition, and it fires even when nothing changed.
	 */
	private void acknowledge()
	{
		State oldState = unclearedAlarmState;
		
		unclearedAlarmState = currentState;
		unacknowledgedWarningCount = 0;
		unacknowledgedSeriousCount= 0;
		unacknowledgedCriticalCount = 0;		
		
		delegate.fireStateChange(this, oldState, unclearedAlarmState);
		delegate.logAlarmEvent("[" + displayName + "] Acknowledged", displayName + " alarm acknowledged by user");
	}
		
	@Override
	public void onDataMonitorEvent(DataMonitorEvent e)
	{
		// RightClick has no case here, so it reaches default and is logged as an error.
		switch(e.getEventType())
		{
		case AlarmClear:
		case DoubleClick:
			// When the monitor is not clearable, AlarmClear and DoubleClick are silently ignored.
			if(clearable)
			{
				clear(defaultState);
			}
			break;
		case Deactivate:
			// we can't deactivate when there is no alarm to clear
			if (currentState != State.Unknown)
				deactivate();
			break;
		case AlarmAckowledge:
			acknowledge();
			break;
		case Shutdown: //ignore
		case Click: //ignore
		case Command: //ignore
		case ToggleMute: //ignore
			break;
		default:
			logger.error("Unknown event type: " + e.getEventType());
			break;
		}
	}

	@Override
	public boolean isAlarmStateAcknowledgementMandatory() 
	{
		return mustAcknowledgeAlarm;
	}

	@Override
	public boolean isClearable()
	{
		return clearable;
	}

	@Override
	public boolean logStateChangeEvent(State previousState,
			State currentState)
	{
		//Default behavior
		return true;
	}

	/*
	 * Setters the monitor builders configure a monitor through; subclasses implement them.
	 */
	public abstract State getDefaultState();

	public abstract void setDisplayName(String name);

	public abstract void addThreshold(Object maxThreshold, State state, boolean inclusive);

	public abstract void addThreshold(Threshold threshold);

	public abstract void setClearable(boolean clearable);

	public abstract void suppressValueLogging(boolean flag);

	public abstract void setCustomIcon(Bitmap icon);

	public abstract void setParent(IDataMonitor parent);

	public abstract void setShowValueOnDisplay(boolean flag);

	public abstract void setValueFieldType(FieldType fieldType);

	public abstract void setValueFieldName(String name);

	public abstract void setFieldType(FieldType fieldType);

	public abstract void setFieldName(String name);

	protected abstract void setValue(Object newValue);

	protected abstract void setMustAcknowledgeAlarm(boolean flag);

	protected abstract void validateValue(IRaptorDataMessage rdm);

}
