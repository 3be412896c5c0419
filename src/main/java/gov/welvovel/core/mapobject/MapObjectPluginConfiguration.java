/*
 * Describes one kind of map object: its family, type, group, version, creation flags, icon
 * resource id and icon bitmap. The constructor resolves the bitmap once. It looks up the plugin
 * registered for the family and type and decodes the icon from that plugin's resources, or
 * otherwise uses the default icon. compareTo orders configurations by group, then family, then
 * type.
 */
package gov.welvovel.core.mapobject;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import gov.welvovel.Raptor;
import gov.welvovel.api.mapobject.IMapObjectPluginConfiguration;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.commons.CoreImageUtils;

import org.apache.log4j.Logger;

public class MapObjectPluginConfiguration implements IMapObjectPluginConfiguration, Comparable {
    private static final Logger logger = Logger.getLogger(MapObjectPluginConfiguration.class);
	/**
	 * The value -1 means the configuration has no icon resource, and the constructor then uses the
	 * default icon.
	 */
	private final int imageResourceId;
	private final String mapObjectFamily;
	private final String mapObjectType;
	private final String mapObjectGroup;
	private final String mapObjectVersion;
    private final boolean manualCreationAllowed;
    private final boolean autoGenerateUnitId;
    private final String defaultPreferencesTab;
    private final boolean isForm;
	/**
	 * Set only by the constructor. It can be null if BitmapFactory cannot decode the given
	 * resource id.
	 */
	private Bitmap image;

	public MapObjectPluginConfiguration(String mapObjectFamily, String mapObjectType, String mapObjectGroup, String mapObjectVersion, boolean manualCreationAllowed, int imageResourceId, boolean isForm) {
		// The short form sets autoGenerateUnitId to false and leaves defaultPreferencesTab null.
		this(mapObjectFamily, mapObjectType, mapObjectGroup, mapObjectVersion, manualCreationAllowed, false, null, imageResourceId, isForm);
	}
	
	public MapObjectPluginConfiguration(String mapObjectFamily, String mapObjectType, String mapObjectGroup, String mapObjectVersion, boolean manualCreationAllowed, boolean autoGenerateUnitId, String defaultPreferencesTab, int imageResourceId, boolean isForm) {
		this.imageResourceId = imageResourceId;
		this.mapObjectFamily = mapObjectFamily;
		this.mapObjectType = mapObjectType;
        this.mapObjectGroup = mapObjectGroup;
        this.mapObjectVersion = mapObjectVersion;
        this.manualCreationAllowed = manualCreationAllowed;
        this.autoGenerateUnitId = autoGenerateUnitId;
        this.defaultPreferencesTab = defaultPreferencesTab;
        this.isForm = isForm;
        // Needs the device plugin registry to be ready when the constructor runs, because the icon
        // is resolved here and not on first use.
        IDevicePlugin plugin = Raptor.getDevicePluginRegistry().getPlugin(mapObjectFamily, mapObjectType);
		// The icon is decoded only when both conditions hold. For example, the generic fallback
		// built with family "" and id -1 gets the default icon, and so does a valid id whose
		// family and type have no registered plugin.
		if(imageResourceId != -1 && plugin != null){
		    image = BitmapFactory.decodeResource(Raptor.getDevicePluginRegistry().getPluginResources(plugin), imageResourceId);
		}
		else image = CoreImageUtils.getDefaultIcon();
	}

	@Override
    public boolean isForm() {
    	return isForm;
    }

    @Override
    public String getMapObjectGroup() {
    	return mapObjectGroup;
    }

    @Override
    public String getMapObjectFamily() {
        return mapObjectFamily;
    }

    @Override
    public String getMapObjectType() {
        return mapObjectType;
    }

    @Override
    public String getMapObjectVersion() {
    	return mapObjectVersion;
    }

    @Override
    public int getImageResourceId() {
        return imageResourceId;
    }

    @Override
    public Bitmap getImage() {
        return image;
    }

	@Override
	public boolean isManualCreationAllowed() {
		return manualCreationAllowed;
	}

	@Override
	public boolean isAutoGenerateUnitId() {
		return autoGenerateUnitId;
	}


	@Override
	public String getDefaultPreferencesTab() {
		return defaultPreferencesTab;
	}

    /**
     * The group, family and type fields must be non-null because equals and compareTo are called
     * on them. For example, groups "Devices" and "Tools" are ordered by group alone. With the same
     * group and family, types "A" and "B" give a negative result.
     */
    public int compareTo(Object o) {
        int result = 0; // treat un-comparable objects as having the same value
        if (o instanceof MapObjectPluginConfiguration) {
            MapObjectPluginConfiguration other = (MapObjectPluginConfiguration) o;
            // order by group, then family, then type
            if (other.getMapObjectGroup().equals(mapObjectGroup)) {
            	if (other.getMapObjectFamily().equals(mapObjectFamily)) {
            		result = mapObjectType.compareTo(other.getMapObjectType());
            	} else {
            		result = mapObjectFamily.compareTo(other.getMapObjectFamily());
            	}
            } else {
            	result = mapObjectGroup.compareTo(other.getMapObjectGroup());
            }
        }
        return result;
    }
}
