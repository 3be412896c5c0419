/*
 * An immutable event that holds a single IDevicePlugin, set in the constructor and returned
 * unchanged by getPlugin.
 */
package gov.welvovel.api.event;

import gov.welvovel.api.plugin.device.IDevicePlugin;

public class DevicePluginReadyEvent {

	private final IDevicePlugin plugin;
	
	public DevicePluginReadyEvent(IDevicePlugin plugin){
		this.plugin = plugin;
	}
	
	public IDevicePlugin getPlugin() {
		return plugin;
	}
}
