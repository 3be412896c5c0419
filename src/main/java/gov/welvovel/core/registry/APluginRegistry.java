/*
 * Keeps plugins of one category in a map keyed by family and type, each wrapped with an activation
 * flag, plus their Android Resources keyed by the plugin's unique key. Subclasses store a plugin
 * through registerPlugin, which records its resources and wrapper, runs the wirePluginServices
 * hook, and then tells every registered listener. Lookup methods come in pairs: the short form
 * passes false, so only active entries count, while the long form can ignore the flag. A later
 * registration with the same family and type replaces the earlier map entry.
 */
package gov.welvovel.core.registry;

import android.content.res.Resources;

import gov.welvovel.api.plugin.IRaptorPlugin;
import gov.welvovel.api.plugin.PluginCategory;
import gov.welvovel.api.registry.IPluginRegistry;
import gov.welvovel.api.registry.IPluginRegistryListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public abstract class APluginRegistry<T extends IRaptorPlugin> implements IPluginRegistry<T>
{
   /**
    * Represents a Raptor plugin, with an activation flag.
    */
   private class PluginWrapper
   {

      /**
       * The initializer is overwritten by the constructor, and registerPlugin passes true.
       */
      private boolean activeFlag = true;
      private T plugin;

      public PluginWrapper( T plugin, boolean activeFlag )
      {
         this.plugin = plugin;
         this.activeFlag = activeFlag;
      }

      public T getPlugin()
      {
         return plugin;
      }

      public boolean isActiveFlag()
      {
         return activeFlag;
      }

   }

   private final PluginCategory                       pluginCategory;
   private final String                               pluginDir;
   /**
    * Keyed by makePluginKey, e.g. family "radio" and type "x1" give "radio/x1"; as a HashMap its
    * iteration order in getPlugins is unspecified.
    */
   private final Map<String, PluginWrapper>           pluginMap        = new HashMap<String, PluginWrapper>();
   /**
    * Keyed by getUniqueKey rather than family/type, so getPluginResources must be given the plugin
    * itself to look up its resources.
    */
   private final Map<String, Resources>               pluginResources  = new HashMap<String, Resources>();
   /**
    * Copy-on-write: notification iterates a snapshot, so a listener may register or unregister
    * during a callback without a ConcurrentModificationException.
    */
   private final List<IPluginRegistryListener>        registryListeners = new CopyOnWriteArrayList<IPluginRegistryListener>();
   private final Logger                               logger;

   public APluginRegistry( PluginCategory pluginCategory, String pluginDir )
   {
      // Class.toString prefixes the name with "class ", and the category suffix gives each
      // registry its own logger name.
      this.logger = Logger.getLogger( APluginRegistry.class + " [" + pluginCategory + " Registry]" );
      this.pluginCategory = pluginCategory;
      this.pluginDir = pluginDir;
   }

   @Override
   public File getPluginDirectory()
   {
      // A relative path resolves against the process working directory; a new File is built on
      // each call.
      return new File( pluginDir );
   }

   @Override
   public T getPlugin( String family, String type )
   {
      return getPlugin( family, type, false );
   }

   @Override
   public T getPlugin( String family, String type, boolean regardlessOfActivationFlag )
   {
      // Null family or type is rejected here, whereas the exists methods pass nulls on and string
      // concatenation turns them into the text "null".
      if( family == null )
         throw new IllegalArgumentException( "family must not be null" );
      if( type == null )
         throw new IllegalArgumentException( "type must not be null" );
      if( logger.isDebugEnabled() )
         logger.debug( "Trying to find plugin for " + family + ", " + type );

      T plugin = null;
      PluginWrapper wrapper = pluginMap.get( makePluginKey( family, type ) );
      // With the flag set, any stored wrapper is returned; otherwise an inactive entry yields
      // null, the same as an unknown key.
      if( regardlessOfActivationFlag )
      {
         if( wrapper != null )
            plugin = wrapper.getPlugin();
      }
      else if( wrapper != null && wrapper.isActiveFlag() )
         plugin = wrapper.getPlugin();

      return plugin;
   }

   /**
    * Return a collection of the active plugins.
    *
    * @return A collection of all available plugins.
    */
   @Override
   public Collection<T> getPlugins()
   {
      return getPlugins( false );
   }

   /**
    * Return a collection of the loaded plugins.
    *
    * @param regardlessOfActivationFlag <code>true</code> if the plugin needs to be returned
    *        regardless of the state of its activation flag; <code>false</code> if only plugins
    *        whose activation flag is true need to be returned.
    *
    * @return A collection of the loaded plugins.
    */
   @Override
   public Collection<T> getPlugins( boolean regardlessOfActivationFlag )
   {
      // Copied into a fresh list, so later registrations do not change the returned collection,
      // which callers cannot modify.
      Collection<T> collection = new ArrayList<T>();
      for( PluginWrapper wrapper : pluginMap.values() )
      {
         if( regardlessOfActivationFlag )
            collection.add( wrapper.getPlugin() );
         else if( wrapper.isActiveFlag() )
            collection.add( wrapper.getPlugin() );
      }

      return Collections.unmodifiableCollection( collection );
   }

   /**
    * Tells whether an active plugin with the given family and type is known and its version
    * matches the given one.
    *
    * @param family The plugin family.
    * @param type The plugin type.
    * @param version The plugin version.
    *
    * @return <code>true</code> if such a plugin exists with a matching version.
    */
   @Override
   public boolean exists( String family, String type, String version )
   {
      return exists( family, type, version, false );
   }

   @Override
   public boolean exists( String family, String type, String version, boolean regardlessOfActivationFlag )
   {
      boolean doesExistFlag = false;
      String key = makePluginKey( family, type );
      boolean containsKeyFlag = pluginMap.containsKey( key );
      // True only for a stored entry whose version equals the given one exactly; a null stored
      // version never matches, and an inactive entry yields false unless the flag is set.
      if( containsKeyFlag )
      {
         PluginWrapper wrapper = pluginMap.get( makePluginKey( family, type ) );
         T plugin = wrapper.getPlugin();
         String pluginVerson = plugin.getVersion();
         if( regardlessOfActivationFlag )
         {
            if( pluginVerson != null && pluginVerson.equals( version ) )
               doesExistFlag = true;
            else
               doesExistFlag = false;
         }
         else if( wrapper.isActiveFlag() )
         {
            if( pluginVerson != null && pluginVerson.equals( version ) )
               doesExistFlag = true;
            else
               doesExistFlag = false;
         }
      }

      return doesExistFlag;
   }

   @Override
   public boolean exists( String family, String type )
   {
      return exists( family, type, false );
   }

   @Override
   public boolean exists( String family, String type, boolean regardlessOfActivationFlag )
   {
      boolean doesExistFlag = false;
      String key = makePluginKey( family, type );
      boolean containsKeyFlag = pluginMap.containsKey( key );
      if( containsKeyFlag )
      {
         // Presence alone suffices here; unlike the four-argument form, no version is compared.
         if( regardlessOfActivationFlag )
            doesExistFlag = true;
         else
         {
            PluginWrapper wrapper = pluginMap.get( key );
            doesExistFlag = wrapper.isActiveFlag();
         }
      }

      return doesExistFlag;
   }

   @Override
   public Resources getPluginResources( IRaptorPlugin plugin )
   {
      // Returns null for a plugin never registered, or for one registered with null resources.
      return pluginResources.get( plugin.getUniqueKey() );
   }

   protected void registerPlugin( T plugin, Resources resources )
   {
      if( logger.isDebugEnabled() )
         logger.debug( "Attempting to register plugin " + plugin.getFamily() + ", " + plugin.getType() + ", " + plugin.getVersion() );
      // Since deactivated is false, every newly registered plugin is stored as active.
      boolean deactivated = false;
      // Resources are stored first so listeners notified below can already fetch them through
      // getPluginResources.
      pluginResources.put( plugin.getUniqueKey(), resources );
      pluginMap.put( makePluginKey( plugin ), new PluginWrapper( plugin, !deactivated ) );
      // Runs after the plugin is in the map and before any listener hears of it.
      wirePluginServices(plugin);
      notifyPluginRegistryListeners( pluginCategory, plugin );
   }

   /**
    * No-op by default; subclasses override it to attach services to a newly registered plugin.
    */
   protected void wirePluginServices(IRaptorPlugin plugin)
   {
   }

   @Override
   public void registerPluginRegistryListener( IPluginRegistryListener listener )
   {
      // Null listeners are ignored, so notification never meets a null entry; a listener added
      // twice is called twice.
      if( listener != null )
         registryListeners.add( listener );
   }

   @Override
   public void unregisterPluginRegistryListener( IPluginRegistryListener listener )
   {
      registryListeners.remove( listener );
   }

   protected void notifyPluginRegistryListeners( PluginCategory pluginCategory, IRaptorPlugin plugin )
   {
      for( IPluginRegistryListener listener : registryListeners )
         listener.pluginRegistered( pluginCategory, plugin );
   }

   protected String makePluginKey( IRaptorPlugin plugin )
   {
      // Must build the same text as makePluginKey(String, String), since registration uses this
      // form and lookups use that one.
      return plugin.getFamily() + "/" + plugin.getType();
   }

   protected String makePluginKey( String family, String type )
   {
      return family + "/" + type;
   }

}
