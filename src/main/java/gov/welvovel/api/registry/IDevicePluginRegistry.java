/*
 * Plugin registry for device plugins, adding a lookup that returns a collection of plugins for a
 * type string.
 */
package gov.welvovel.api.registry;

import gov.welvovel.api.plugin.device.IDevicePlugin;

import java.util.Collection;

public interface IDevicePluginRegistry extends IPluginRegistry<IDevicePlugin> {
    public Collection<IDevicePlugin> getPluginForType(String type);
}
