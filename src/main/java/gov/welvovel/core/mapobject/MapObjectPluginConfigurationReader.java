package gov.welvovel.core.mapobject;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObjectPluginConfiguration;
import gov.welvovel.api.mapobject.IMapObjectReader;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.plugin.device.IDevicePlugin;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Keeps the available map object configurations keyed by family and type. The set is filled on
 * state load and emptied on state clear.
 */
public class MapObjectPluginConfigurationReader implements IRaptorLifecycleListener {
    private static final String imageFileExtension = ".png";
	private static final Logger logger = Logger.getLogger(MapObjectPluginConfigurationReader.class);
    /**
     * Case-insensitive match, so "Icon.PNG" is accepted as well as "icon.png".
     */
    private static final FilenameFilter imageFilter = new FilenameFilter() {
        public boolean accept(File dir, String name) { return name.toLowerCase().endsWith(imageFileExtension); }
    };

    // PluginConfigurationSet uses a Comparator for set membership; plugins are replaceable by family and type
	private SortedSet<IMapObjectPluginConfiguration> pluginConfigurationList = new TreeSet<IMapObjectPluginConfiguration>(new Comparator<IMapObjectPluginConfiguration>() {
        // Two configurations with the same family and type are the same element whatever their
        // group. TreeSet.add then keeps the existing one and returns false, so replacing needs a
        // remove first.
        public int compare(IMapObjectPluginConfiguration o1, IMapObjectPluginConfiguration o2) {
            // define ordering, using lowest precedence last
            int c = o1.getMapObjectFamily().compareTo(o2.getMapObjectFamily());
            if (c == 0) c = o1.getMapObjectType().compareTo(o2.getMapObjectType());
            return c;
        }
    });

	/**
	 * The monitor may be null. Sources are added as icons, then forms, then tools. Because
	 * duplicates are not re-added, an earlier source wins for the same family and type.
	 */
	public void onLoadState(IProgressMonitor progressMonitor) {
		if(progressMonitor != null) progressMonitor.setSubstatus("Loading icons");
	    // scan the map icon directory
	    List<IMapObjectPluginConfiguration> mapIconsList = traverseMapObjectDirectory("resources" + File.separator + "MapIcons", imageFilter, null, false);
	    pluginConfigurationList.addAll(mapIconsList);

 		//Check forms directory
 		List<IMapObjectPluginConfiguration> formXMLPluginsList = traverseMapObjectDirectory("resources" + File.separator + "forms", imageFilter, null, true);
 		pluginConfigurationList.addAll(formXMLPluginsList);
 		
 		if(progressMonitor != null) progressMonitor.setSubstatus("Loading drawing tools");
		pluginConfigurationList.addAll(makeMapToolsConfigurations());
	}

    public void onClearState(IProgressMonitor progressMonitor) {
		pluginConfigurationList.clear();
	}
	
	/**
	 * Retrieve a SortedSet of all available MapObjectPluginConfigurations
	 */
	public SortedSet<IMapObjectPluginConfiguration> getAvailableMapObjectPluginConfigurations(){
		// Returns the live set, not a copy; changes made through it affect this reader.
		return pluginConfigurationList;
	}

	/**
	 * Add a MapObjectPluginConfiguration having unique family and type combination
	 * @param iconConfiguration A MapObjectPluginConfiguration
	 */
	public boolean addIconMapObjectPluginConfiguration(IMapObjectPluginConfiguration iconConfiguration){
		boolean added = false;
		// Only the "gov.raptor.RESOURCE_ICON" family may be added here. contains() uses the
		// family/type comparator, so any entry with the same type already blocks the add. A null
		// argument throws.
		if(iconConfiguration.getMapObjectFamily().equals("gov.raptor.RESOURCE_ICON")) {
			if(pluginConfigurationList.contains(iconConfiguration)) { // check to see if the MapObjectPluginConfiguration already exists
				MapObjectPluginConfigurationReader.logger.warn("can not add icon configuration; " + iconConfiguration.getMapObjectType() + " already exists");
			}
			else {
				added = pluginConfigurationList.add(iconConfiguration); // set MapObjectPluginConfiguration in TreeSet of IMapObjectPluginConfigurations
			}
		}
		else {
			MapObjectPluginConfigurationReader.logger.warn("can not add configuration; " + iconConfiguration.getMapObjectType() + " is not an icon configuration");
		}
		return added;
	}
	
	/**
	 * Remove a MapObjectPluginConfiguration.
	 * @param iconConfiguration A MapObjectPluginConfiguration
	 */
	public boolean removeIconMapObjectPluginConfiguration(IMapObjectPluginConfiguration iconConfiguration){
		boolean removed = false;
		// Same family rule as adding. Removal matches by family and type, not by identity.
		if(iconConfiguration.getMapObjectFamily().equals("gov.raptor.RESOURCE_ICON")) {
			if(!pluginConfigurationList.contains(iconConfiguration)) { // check to see if the MapObjectPluginConfiguration exists
				MapObjectPluginConfigurationReader.logger.warn("can not remove icon configuration; " + iconConfiguration.getMapObjectType() + " does not exist");
			}
			else {
				removed = pluginConfigurationList.remove(iconConfiguration); // remove MapObjectPluginConfiguration from TreeSet of IMapObjectPluginConfigurations
			}
		}
		else {
			MapObjectPluginConfigurationReader.logger.warn("can not remove configuration; " + iconConfiguration.getMapObjectType() + " is not an icon configuration");
		}
		return removed;
	}

	/**
	 * Helper method to retrieve a map object configuration given the family and type.
	 * It first looks in the available plugin configurations.  Then, if none is found,
	 * it tries to get one from the plugin registry, falling back to a generic configuration.
	 * 
	 * @param family String
	 * @param type String
	 * @return IMapObjectPluginConfiguration
	 */
	public IMapObjectPluginConfiguration getMapObjectConfiguration(String family, String type) {
		
		// first look in available plugins by family and type
		IMapObjectPluginConfiguration cfg = null;
		// Linear scan with equals, which matches the set's comparator for non-null values.
		for (IMapObjectPluginConfiguration curCfg : pluginConfigurationList) {
			if ( curCfg.getMapObjectFamily().equals(family) && 
			     curCfg.getMapObjectType().equals(type)) {
				cfg = curCfg;
				break;
			}
		}
		// if not cfg, then maybe we need to add the new plugin
		if (cfg == null) {
			IDevicePlugin devicePlugin = Raptor.getDevicePluginRegistry().getPlugin(family, type);
			if (devicePlugin != null) {
				cfg = createDevicePluginConfiguration(devicePlugin);
				// Registry-backed configurations are cached in the set so later lookups find them.
				// A plugin without a usable icon gets none and takes the generic fallback below,
				// which is not cached, so each miss builds a new one.
				if (cfg != null)
					pluginConfigurationList.add(cfg);
			}
			if (cfg == null) {
				// for generic
				cfg = new MapObjectPluginConfiguration("", 
						"Generic", 
						"Devices", 
						"1.0.0", 
						false, 
						-1, false);
			}
		}
		
		return cfg;
	}

	//PROGRAM LOGIC**********************************************************************
	
	private List<IMapObjectPluginConfiguration> traverseMapObjectDirectory(String aDirectory, FilenameFilter filter, String nameFilter, boolean isFormDirectory) {
		// recursively traverse the directory
		findFiles(aDirectory, filter, true);
	    return new ArrayList<IMapObjectPluginConfiguration>();
	}

	/**
	 * Returns null when the plugin declares no icon id or its icon resource cannot be decoded.
	 */
	private IMapObjectPluginConfiguration createDevicePluginConfiguration(IDevicePlugin plugin) {
		IMapObjectPluginConfiguration result = null;
		IMapObjectReader reader = new MapObjectPluginReader(plugin);
		String pluginFamily = reader.getFamily();
		String pluginType = reader.getType();
		if (logger.isDebugEnabled()) {
			logger.debug("Processing MapObject "+pluginFamily+" - "+pluginType);
		}
		
		int imageResourceId = reader.getImageResourceId();
		if (imageResourceId != -1) {
		    Bitmap bitmap = BitmapFactory.decodeResource(Raptor.getDevicePluginRegistry().getPluginResources(plugin), 
		    		imageResourceId);
		    if (bitmap == null) {
		    	logger.warn("Map Object Plugin "+pluginType+" skipped due to missing icon resource: "+imageResourceId);
		    } else {
                result = new MapObjectPluginConfiguration(
                		plugin.getFamily(), // map object family
                		pluginType, 
                		reader.getGroup(), // map object group, i.e. "Devices"
                		plugin.getVersion(), // version
                		reader.isManualCreationAllowed(), reader.isAutoGenerateUnitId(), reader.getDefaultPreferencesTab(),
                		imageResourceId, // icon id
                		false); // is form?
		    }	   
		} else {
	        logger.warn("Map Object Plugin "+pluginType+" skipped due to missing icon resource: "+imageResourceId);
		}
		return result;
	}
	
	/**
	 * Return the paths of files in the specified directory that match the filter.
	 * Non-hidden subdirectories are searched as well when recursiveSearch is set.
	 * 
	 * @param aDirectory
	 *            is a directory name.
	 * @return List is a List of the file paths as Strings. If the directory is
	 *         empty or does not exist, then the returned list will be empty.
	 */
	private List<String> findFiles(String aDirectory, FilenameFilter filter, boolean recursiveSearch) {

		List<String> filePaths = new ArrayList<String>();
		File pathName = new File(aDirectory);

		// list() also returns null on an I/O error, not only for a non-directory.
		String[] filePath = pathName.list();

		// If pathName does not denote a directory, then list() returns
		// null.
		if (filePath == null) {
			logger.info("No files to scan in directory: "+aDirectory);
		} else {
			for (String fileName : filePath) {
				File file = new File(pathName.getPath(), fileName);
				// First check if it's a directory, if so, recurse further
				if (recursiveSearch && file.isDirectory() && !file.isHidden()) {
					filePaths.addAll(findFiles(file.getPath(), filter, true));
				}
				// Else it's a file, if the filter matches, process it.
				else if (filter.accept(file.getParentFile(), file.getName())) {
					filePaths.add(file.getPath());
				}
			}
		}
		return filePaths;
	}

 	/**
 	 * Configurations for the map tools; currently none are provided.
 	 * 
 	 * @return
 	 */
 	private Collection<IMapObjectPluginConfiguration> makeMapToolsConfigurations(){
 		// A fresh empty list each call, so adding it to the set changes nothing.
 		return new ArrayList<IMapObjectPluginConfiguration>();
 	}
    
	public void onShutdown(IProgressMonitor progressMonitor) {
	}
}
