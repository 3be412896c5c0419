/*
 * Adapts an IRaptorPlugin to IMapObjectReader. Family and type are read directly from the plugin,
 * and the other values come from string metadata under gov.raptor keys, with defaults when a key
 * is missing. createDevicePluginConfiguration reads these values to build a
 * MapObjectPluginConfiguration.
 */
package gov.welvovel.core.mapobject;

import gov.welvovel.api.mapobject.IMapObjectReader;
import gov.welvovel.api.plugin.IRaptorPlugin;

import org.apache.log4j.Logger;

/**
 * Simple utility class for reading metadata from a plugin.
 *
 */
public class MapObjectPluginReader implements IMapObjectReader {

    private static final Logger logger = Logger.getLogger(MapObjectPluginReader.class);	
    private IRaptorPlugin plugin;
    
    public MapObjectPluginReader(IRaptorPlugin plugin) {
		// Rejecting null here lets every getter call the plugin without its own checks.
		if(plugin == null) throw new IllegalArgumentException("IRaptorPlugin must not be null");
		this.plugin = plugin;
    }
    
	public int getImageResourceId() {
		int imageResourceId;
		String iconResourceIdString = plugin.getMetadataValue("gov.raptor.iconResourceId");
		if(iconResourceIdString == null) {
		    logger.warn("Plugin "+plugin.getType()+
				" fails to define the mandatory IPluginDescriptor.META_ICON_RESOURCE_ID metadata value.");
		    // -1 is the value callers treat as "no icon": they skip the plugin or fall back to the
		    // default icon.
		    imageResourceId = -1;
		} else {
			// Numeric text such as "42" gives 42, while text that is not a number makes
			// Integer.valueOf throw NumberFormatException.
			imageResourceId = Integer.valueOf(iconResourceIdString);
		}
		return imageResourceId;
	}

	public String getFamily() {
		return plugin.getFamily();
	}
	
	public String getType () {
		return plugin.getType();
	}

	public String getGroup() {
		String group = plugin.getMetadataValue("gov.raptor.group");
		if(group == null) {
		    logger.error("Plugin "+plugin.getType()+
				" fails to define the mandatory IPluginDescriptor.META_PLUGIN_GROUP metadata value.");
		    // The fallback "Devices" is the same group the generic configuration uses.
		    group = "Devices";
		}
		return group;
	}

	public boolean isManualCreationAllowed() {
		String manCreation = plugin.getMetadataValue("gov.raptor.isManualCreationAllowed");
		// parseBoolean is true only for "true" in any letter case, so a missing key (null) gives
		// false.
		return Boolean.parseBoolean(manCreation);
	}
	
	public boolean isAutoGenerateUnitId() {
		return Boolean.parseBoolean(plugin.getMetadataValue("gov.raptor.isAutoGenerateUnitId"));
	}

	public String getDefaultPreferencesTab() {
		// Returns null when the key is absent, and that null is passed on to the configuration
		// unchanged.
		return plugin.getMetadataValue("gov.raptor.defaultPreferencesTab");
	}

}
