/*
 * Wraps one DataMonitor and lets callers configure it through chained setters, each of which
 * passes its value to the wrapped monitor and returns the builder. The monitor is created by a
 * constructor in one of three ways: a plain DataMonitor, a stock Comms, Battery or Power monitor
 * picked from a StandardDataMonitorType, or an instance supplied by a subclass. build() hands the
 * monitor to the caller and clears the field. After that, any setter or addThreshold call
 * dereferences null and throws NullPointerException.
 */
package gov.welvovel.core.plugin.datamonitor;

import android.graphics.Bitmap;

import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.plugin.datamonitor.FieldType;
import gov.welvovel.api.plugin.datamonitor.IDataMonitorBuilder;
import gov.welvovel.api.plugin.datamonitor.StandardDataMonitorType;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.Threshold;

/**
 * Builder for setting up a data monitor.
 */
public class DataMonitorBuilder implements IDataMonitorBuilder
{
	/**
	 * The monitor being configured, and null once build() has run. It is protected so subclasses
	 * can cast it back to the more specific class they passed in.
	 */
	protected DataMonitor dataMonitor;
	
	
	/**
	 * Starts from a stock monitor chosen by fixedPlatformType. Any type other than Comms, Battery
	 * or Power makes this constructor throw.
	 */
	public DataMonitorBuilder(String family, String type, StandardDataMonitorType fixedPlatformType)
	{
		dataMonitor = getStandardDataMonitor(family, type, fixedPlatformType);
	}
	
	
	public DataMonitorBuilder(String family, String type)
	{
		dataMonitor = new DataMonitor(family, type);
	}
	

	/**
	 * Lets a subclass supply a monitor of a more specific class, as MapObjectDataMonitorBuilder
	 * does with MapObjectDataMonitor.
	 */
	protected DataMonitorBuilder(DataMonitor dataMonitor)
	{
		this.dataMonitor = dataMonitor;
	}
	
	
	@Override
	public DataMonitorBuilder setFieldName(String fieldName)
	{
		dataMonitor.setFieldName(fieldName);
		return this;
	}
	
	
	@Override
	public DataMonitorBuilder setFieldType(FieldType fieldType)
	{
		dataMonitor.setFieldType(fieldType);
		return this;
	}
		
	
	@Override
	public DataMonitorBuilder setValueFieldName(String valueFieldName)
	{
		dataMonitor.setValueFieldName(valueFieldName);
		return this;
	}
	
	
	@Override
	public DataMonitorBuilder setValueFieldType(FieldType fieldType)
	{
		dataMonitor.setValueFieldType(fieldType);
		return this;
	}
	
	
	@Override
	public DataMonitorBuilder setShowValueOnDisplay(boolean showValueOnDisplay)
	{
		dataMonitor.setShowValueOnDisplay(showValueOnDisplay);
		return this;
	}
	
	
	@Override
	public DataMonitorBuilder setDefaultState(State defaultState)
	{
		dataMonitor.setDefaultState(defaultState);
		return this;
	}
	
	
	/**
	 * The typed addThreshold overloads pass value, state and inclusive straight to the monitor.
	 * Unlike the other setters they return the interface type, so a chain continued after them
	 * sees only IDataMonitorBuilder methods.
	 */
	@Override
	public IDataMonitorBuilder addThreshold(boolean value, State state,	boolean inclusive)
	{
		dataMonitor.addThreshold(value,	state, inclusive);
		return this;
	}	

	
	@Override
	public IDataMonitorBuilder addThreshold(int value, State state, boolean inclusive)
	{
		dataMonitor.addThreshold(value, state, inclusive);
		return this;
	}

	
	@Override
	public IDataMonitorBuilder addThreshold(long value, State state, boolean inclusive)
	{
		dataMonitor.addThreshold(value, state,	inclusive);
		return this;
	}

	
	@Override
	public IDataMonitorBuilder addThreshold(float value, State state, boolean inclusive)
	{		
		dataMonitor.addThreshold(value, state, inclusive);
		return this;
	}

	
	@Override
	public IDataMonitorBuilder addThreshold(double value, State state, boolean inclusive)
	{
		dataMonitor.addThreshold(value, state, inclusive);
		return this;
	}
	
	
	@Override
	public IDataMonitorBuilder addThreshold(String value, State state, boolean inclusive)
	{
		dataMonitor.addThreshold(value, state, inclusive);
		return this;
	}
	
	
	@Override
	public DataMonitorBuilder addThreshold(Threshold threshold)
	{
		dataMonitor.addThreshold(threshold);
		return this;
	}


	@Override
	public DataMonitorBuilder setClearable(boolean clearable)
	{
		dataMonitor.setClearable(clearable);
		return this;
	}

	
	@Override
	public DataMonitorBuilder setDisplayName(String name)
	{
		dataMonitor.setDisplayName(name);
		return this;
	}

	@Override
	public DataMonitorBuilder setParent(IDataMonitor parent)
	{
		dataMonitor.setParent(parent);
		return this;
	}

	@Override
	public DataMonitorBuilder setCustomIcon(Bitmap icon)
	{
		dataMonitor.setCustomIcon(icon);
		return this;
	}

	/**
	 * Maps the interface's wording onto the monitor's setMustAcknowledgeAlarm.
	 * MapObjectDataMonitor.getAlarmState branches on the mustAcknowledgeAlarm field.
	 */
	@Override
	public DataMonitorBuilder setAlarmAcknowledgementMandatory(boolean require)
	{
		dataMonitor.setMustAcknowledgeAlarm(require);
		return this;
	}
	
	@Override
	public IDataMonitor build()
	{
		// Clearing the field before returning gives the caller sole ownership of the monitor. A
		// second build() returns null.
		IDataMonitor dm = dataMonitor;
		dataMonitor = null;
		return dm;
	}
	
	
	/**
	 * Maps each supported StandardDataMonitorType to its stock subclass. Comms gets a
	 * CommsMapObjectDataMonitor constructed with a false flag.
	 */
	private DataMonitor getStandardDataMonitor(String family, String type, StandardDataMonitorType fixedPlatformType)
	{
		DataMonitor dataMonitor = null;
		if(StandardDataMonitorType.Comms == fixedPlatformType)
		{
			dataMonitor = new CommsMapObjectDataMonitor(family, type, false);			
		}
		else if(StandardDataMonitorType.Battery == fixedPlatformType)
		{
			dataMonitor = new BatteryDataMonitor(family, type);
		}
		else if(StandardDataMonitorType.Power == fixedPlatformType)
		{
			dataMonitor = new PowerDataMonitor(family, type);
		}
		else
		{
			// Reached for any other enum value. If fixedPlatformType is null, every == comparison
			// fails and name() throws NullPointerException before this exception is built.
			throw new IllegalArgumentException("The type " + fixedPlatformType.name() + " is not supported.");
		}
		return dataMonitor;
	}
}
