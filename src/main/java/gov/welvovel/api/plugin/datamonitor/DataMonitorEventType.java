/*
 * Kinds of events delivered to a data monitor's onDataMonitorEvent.
 */
package gov.welvovel.api.plugin.datamonitor;

public enum DataMonitorEventType
{
	Click,
	DoubleClick,
	RightClick,
	AlarmClear,
	Deactivate,
	AlarmAckowledge,
	ToggleMute,
	Shutdown,
	Command,
}
