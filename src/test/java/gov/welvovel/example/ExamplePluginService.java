package gov.welvovel.example;

import android.content.Context;

import gov.welvovel.api.plugin.service.APluginService;

/**
 * The example plugin app's service: once started it connects to the core and registers
 * ExamplePlugin (APluginService does registerDevicePlugin, then pluginReady).
 */
public class ExamplePluginService extends APluginService<ExamplePlugin>
{
	@Override
	protected ExamplePlugin getDevicePlugin(Context appContext)
	{
		return new ExamplePlugin(appContext);
	}

	@Override
	protected int getNotificationResourceId()
	{
		return android.R.drawable.stat_notify_sync;
	}

	public ExamplePlugin getPlugin()
	{
		return pluginImpl;
	}
}
