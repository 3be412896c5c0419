/*
 * Callback told of each plugin registration, together with its category.
 */
package gov.welvovel.api.registry;

import gov.welvovel.api.plugin.IRaptorPlugin;
import gov.welvovel.api.plugin.PluginCategory;

public interface IPluginRegistryListener
{
	void pluginRegistered( PluginCategory category, IRaptorPlugin raptorObject );
}
