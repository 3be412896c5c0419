/*
 * Registry for device plugins that admits a plugin unless an active one with the same family and
 * type already has an equal or newer version, and that can list active plugins by type across all
 * families.
 */
package gov.welvovel.core.registry;

import android.content.res.Resources;

import gov.welvovel.api.plugin.PluginCategory;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.registry.IDevicePluginRegistry;
import gov.welvovel.platform.KeyUtils;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class DevicePluginRegistry extends APluginRegistry<IDevicePlugin> implements IDevicePluginRegistry
{

	private final static Logger logger = Logger.getLogger( DevicePluginRegistry.class );

	public DevicePluginRegistry()
	{
		super( PluginCategory.DevicePlugin, "plugins" );
	}

	@Override
	public File getPluginDirectory()
	{
		return new File("plugins");
	}

   @Override
	public boolean addPlugin( IDevicePlugin plugin, Resources resources )
	{
		// Only the presence of this metadata is checked; a missing icon id logs a warning and does
		// not block registration.
		Object obj = plugin.getMetadataValue( "gov.raptor.iconResourceId" );
		if( obj == null )
		{
			logger.warn( "Device plugin " + KeyUtils.getUniqueKey( plugin ) + " fails to define IPluginDescriptor.META_ICON_PATH;" +
					" a generic icon will be used on the ribbon" );
		}

		boolean registeredFlag = true;

		String pluginFamily = plugin.getFamily();
		String pluginType = plugin.getType();

		// Check for unique plugin.
		IDevicePlugin existingPlugin = getPlugin( pluginFamily, pluginType );
		if( existingPlugin != null )
		{
			String newVersion = plugin.getVersion();
			String existingVersion = existingPlugin.getVersion();

			// Plugin redefinition. This is potentially dangerous so issue warning.
			logger.warn( "Redefinition of plugin " + pluginType + ": old version = " + existingVersion + ", new version = " + newVersion );

			// Check version to determine if plugin definition needs to be used.
			if( newVersion == null || ( existingVersion != null && newVersion.compareTo( existingVersion ) <= 0 ) )
			{
				logger.warn( "Using version " + existingVersion );
				registeredFlag = false;
			}
			else
				logger.warn( "Using version " + newVersion );
		}

		if( registeredFlag )
		{
		   registerPlugin( plugin, resources );
		}
		return registeredFlag;
	}

	@Override
	public Collection<IDevicePlugin> getPluginForType( String type )
	{
		Collection<IDevicePlugin> plugins = new HashSet<IDevicePlugin>();
		if( type == null )
			throw new IllegalArgumentException( "type must not be null" );
		if( logger.isDebugEnabled() )
			logger.debug( "Trying to find plugin for " + type );

		// Only active plugins are scanned; the HashSet drops entries that compare equal and comes
		// back empty when nothing matches.
		for( IDevicePlugin plugin : getPlugins() )
		{
			if( plugin.getType().equals( type ) )
			{
				plugins.add( plugin );
			}
		}
		return plugins;
	}

}
