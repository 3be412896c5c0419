/*
 * Registry of plugins of type T, looked up by family and type, and for exists also by version.
 * Overloads with regardlessOfActivationFlag allow plugins to be considered whatever their
 * activation state. Listeners can be registered for registration events, and the registry also
 * exposes a plugin directory and per-plugin Resources.
 */
package gov.welvovel.api.registry;

import android.content.res.Resources;

import gov.welvovel.api.plugin.IRaptorPlugin;

import java.io.File;
import java.util.Collection;

public interface IPluginRegistry<T>
{
	/**
	 * Activation state strings made available to implementations and callers. No method declared
	 * here takes or returns them.
	 */
	public static final String DEACTIVATING_VALUE = "deactivating";
	public static final String ACTIVATING_VALUE = "activating";
	public static final String DEACTIVATED_VALUE = "deactivated";
	
	boolean addPlugin( T plugin, Resources resources );
	void registerPluginRegistryListener( IPluginRegistryListener listener );
	void unregisterPluginRegistryListener( IPluginRegistryListener listener );
	File getPluginDirectory();
	Resources getPluginResources( IRaptorPlugin plugin );
	
	boolean exists( String family, String type, String version, boolean regardlessOfActivationFlag );
	boolean exists( String family, String type, boolean regardlessOfActivationFlag );
	boolean exists( String family, String type, String version );
	boolean exists( String family, String type );
	
	T getPlugin( String family, String type );
	T getPlugin( String family, String type, boolean regardlessOfActivationFlag );
	
	Collection<T> getPlugins( boolean regardlessOfActivationFlag );
	Collection<T> getPlugins();
}
