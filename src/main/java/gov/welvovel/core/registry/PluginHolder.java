/*
 * Wraps a device plugin so that calls forward to it, while its descriptive values are fetched once
 * and cached and its controllers are cached per unit ID. The constructor also builds a context for
 * the plugin's Android package, from which it takes that package's Resources and a layout
 * inflater. If the package cannot be found, the error is logged and getResources and
 * getLayoutInflater return null, while forwarding still works. Gateway parsers, framers and
 * controllers and the metadata calls pass through on every call without caching.
 */
package gov.welvovel.core.registry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import gov.welvovel.Raptor;
import gov.welvovel.api.ICoreLayoutInflater;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.plugin.device.IDevicePluginController;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate;
import gov.welvovel.api.plugin.gateway.IGatewayFramer;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.commons.utils.PlatformEnvironment;
import gov.welvovel.commons.utils.RuntimeEnvironment;
import gov.welvovel.core.ui.CoreLayoutInflater;
import gov.welvovel.ui.RaptorLayoutFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Lazy loading of plugin details + custom Resource and factory tie-ins
 */
public class PluginHolder implements IDevicePlugin
{
   private static final Logger logger = Logger.getLogger(PluginHolder.class);

   /**
    * Receives every forwarded call; final, so it is never replaced.
    */
   private final IDevicePlugin plugin;

   /**
    * These caches are filled on first use by the matching getter; a null from the delegate is not
    * cached, so the delegate is asked again next time.
    */
   private String family = null;
   private IDataStructureFactory factory;

   private String type = null;
   private String version = null;
   private String uniqueKey = null;
   private String name = null;
   private String vendor = null;
   private String copyright = null;
   private String description = null;
   private String longDescription = null;
   private List<String> familyDependencies;

   /**
    * One controller per unit ID; once a unit ID is stored, the delegate is not asked again for it.
    */
   private Map<String, IDevicePluginController> pluginControllers = new HashMap<String, IDevicePluginController>();

   private CoreLayoutInflater layoutInflater;
   private Resources pluginResources;

   public PluginHolder(IDevicePlugin plugin, String pluginPackage)
   {
      this.plugin = plugin;
      try
      {
         // Flags 0 requests a plain package context; NameNotFoundException is thrown when no
         // installed package has this name.
         Context remoteContext = Raptor.getRaptorActivity().createPackageContext(pluginPackage, 0);
         pluginResources = remoteContext.getResources();
         // Built on the remote context so layouts inflate from the plugin's own resources.
         layoutInflater = new CoreLayoutInflater(remoteContext);
      }
      catch (PackageManager.NameNotFoundException e)
      {
         logger.error("Failed to locate plugin package context", e);
      }
   }

   public Resources getResources()
   {
      return pluginResources;
   }

   public ICoreLayoutInflater getLayoutInflater()
   {
      return layoutInflater;
   }

   @Override
   public IDataStructureFactory getDataStructureFactory()
   {
      // The first non-null factory is kept for the holder's lifetime, so all callers share one
      // instance.
      if (factory == null)
         factory = plugin.getDataStructureFactory();
      return factory;
   }

   @Override
   public IDevicePluginController getDeviceController(String unitID)
   {
      // containsKey rather than a null test, so even a null controller stays cached and the
      // delegate is called at most once per unit ID.
      if (!pluginControllers.containsKey(unitID))
         pluginControllers.put(unitID, plugin.getDeviceController(unitID));
      return pluginControllers.get(unitID);
   }

   @Override
   public IGatewayParser createGatewayParser(CommServiceType sourceType, String sourceName, String format)
   {
      // Not cached: whatever the delegate returns on each call is passed back, as with the framer
      // and gateway controller factories below.
      return plugin.createGatewayParser(sourceType, sourceName, format);
   }

   @Override
   public IGatewayFramer createGatewayFramer(CommServiceType sourceType, String sourceName, String format)
   {
      return plugin.createGatewayFramer(sourceType, sourceName, format);
   }

   @Override
   public IGatewayController createGatewayController(String unitID, IGatewayControllerDelegate delegate)
   {
      return plugin.createGatewayController(unitID, delegate);
   }

   @Override
   public boolean isShareable()
   {
      return plugin.isShareable();
   }

   @Override
   public void shutdownDevice(String unitID)
   {
      plugin.shutdownDevice(unitID);
   }

   @Override
   public void suppressDevice(String unitID)
   {
      plugin.suppressDevice(unitID);
   }

   @Override
   public void unsuppressDevice(String unitID)
   {
      plugin.unsuppressDevice(unitID);
   }

   @Override
   public void deleteDevice(String unitID)
   {
      plugin.deleteDevice(unitID);
   }

   @Override
   public void shutdownPlugin()
   {
      plugin.shutdownPlugin();
   }

   @Override
   public List<PlatformEnvironment> getSupportedPlatforms(RuntimeEnvironment runtimeEnvironment)
   {
      return plugin.getSupportedPlatforms(runtimeEnvironment);
   }

   @Override
   public String getVersion()
   {
      // Once non-null, the value stays fixed, so keys built from getFamily, getType and
      // getUniqueKey do not change between calls.
      if (version == null)
         version = plugin.getVersion();
      return version;
   }

   @Override
   public String getFamily()
   {
      if (family == null)
         family = plugin.getFamily();
      return family;
   }

   @Override
   public String getType()
   {
      if (type == null)
         type = plugin.getType();
      return type;
   }

   @Override
   public String getUniqueKey()
   {
      if (uniqueKey == null)
         uniqueKey = plugin.getUniqueKey();
      return uniqueKey;
   }

   @Override
   public List<String> getMetadataKeys()
   {
      return plugin.getMetadataKeys();
   }

   @Override
   public String getMetadataValue(String key)
   {
      return plugin.getMetadataValue(key);
   }

   @Override
   public String getCopyrightNotice()
   {
      if (copyright == null)
         copyright = plugin.getCopyrightNotice();
      return copyright;
   }

   @Override
   public String getDescription()
   {
      if (description == null)
         description = plugin.getDescription();
      return description;
   }

   @Override
   public List<String> getFamilyDependencies()
   {
      if (familyDependencies == null)
         familyDependencies = plugin.getFamilyDependencies();
      return familyDependencies;
   }

   @Override
   public String getLongDescription()
   {
      if (longDescription == null)
         longDescription = plugin.getLongDescription();
      return longDescription;
   }

   @Override
   public String getName()
   {
      if (name == null)
         name = plugin.getName();
      return name;
   }

   @Override
   public String getVendor()
   {
      if (vendor == null)
         vendor = plugin.getVendor();
      return vendor;
   }

   @Override
   public void setRaptorLayoutFactory(RaptorLayoutFactory raptorLayoutFactory)
   {
      // Does not forward to the delegate; the RuntimeException only records the caller's stack in
      // the log.
      logger.error("setRaptorLayoutFactory should never be called on a PluginHolder", new RuntimeException("stack"));
   }
}
