/*
 * Lists the event log categories, each tied to a fixed display label. toString returns that label
 * instead of the constant name, so MAP_OBJECT_OFFLINE prints as "Map Object Supressed".
 */
package gov.welvovel.api.eventlog;

public enum EventLogType {

	CONTAINMENT("Map Object Containment"),
	STATE_CHANGE("Map Object State Changed"),
	MAP_OBJECT_OFFLINE("Map Object Supressed"),
	MAP_OBJECT_ONLINE("Map Object Added"),
	USER_EVENT("User Entry"),
	PLUGIN_EVENT("Plugin Event"),
	APP_EVENT("App Event"),
	ALARM_STATE_CHANGE("Alarm State Changed"),
	MAP_OBJECT_NAME_CHANGE("Map Object Name Changed");

	private final String name;
	
	private EventLogType(String name) {
		this.name = name;
	}
	
	@Override
    public String toString() {
	    return name;
    }
}
