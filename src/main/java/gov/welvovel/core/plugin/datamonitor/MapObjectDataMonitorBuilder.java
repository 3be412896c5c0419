/*
 * Builds MapObjectDataMonitor instances. It passes a new instance to the parent's protected
 * constructor and adds the mute, description and hold-until-acknowledged setters, which cast the
 * shared field back. These setters return void, so they cannot be chained. Like the parent's
 * setters, they work only before build().
 */
package gov.welvovel.core.plugin.datamonitor;

import gov.welvovel.api.plugin.datamonitor.IMapObjectDataMonitorBuilder;

public class MapObjectDataMonitorBuilder extends DataMonitorBuilder implements IMapObjectDataMonitorBuilder
{
	
	public MapObjectDataMonitorBuilder(String family, String type)
	{
		super(new MapObjectDataMonitor(family, type));
	}
	
	
	@Override
	public void setCanBeMuted(boolean canBeMuted)
	{
		getDataMonitor().setCanBeMuted(canBeMuted);
	}


	@Override
	public void setAlarmDescription(String alarmDescription)
	{
		getDataMonitor().setAlarmDescription(alarmDescription);
	}


	@Override
	public void setAlarmStateHeldUntilAcknowledged(boolean holdUntilAcknowledged)
	{
		getDataMonitor().setAlarmStateHeldUntilAcknowledged(holdUntilAcknowledged);
	}
	
	
	private MapObjectDataMonitor getDataMonitor()
	{
		return (MapObjectDataMonitor)dataMonitor;
	}
}
