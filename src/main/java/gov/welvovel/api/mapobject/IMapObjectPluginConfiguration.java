package gov.welvovel.api.mapobject;

import android.graphics.Bitmap;

/**
 * Describes one creatable map object type. Group, family, type and version are the strings that
 * IMapObjectManager.createMapObject takes, and getMapObjectPluginConfiguration looks up by type
 * and family. The GENERIC_ constants describe generic instances; GENERIC_GROUP has the same value
 * as IMapObjectGroups.DEVICES_GROUP. getImage and getImageResourceId are two ways of giving the
 * same instance image.
 */
public interface IMapObjectPluginConfiguration {
    /** GENERIC_FAMILY is the family for generic instances. */
    public static final String GENERIC_FAMILY = "";
    /** GENERIC_GROUP is the group for generic instances. */
    public static final String GENERIC_GROUP = "Devices";
    /** GENERIC_TYPE is the type for generic instances. */
    public static final String GENERIC_TYPE = "Generic";
    /** GENERIC_VERSION is the version for generic instances. */
    public static final String GENERIC_VERSION = "1.0.0";

    /**
     * @return the preferences tab to be shown in the Preference Dialog (MapObjectManagementFrame) by default
     * when creating an Instance of this type, null otherwise.
     */
    public abstract String getDefaultPreferencesTab();
    
    /**
     * @return the Image to be used to represent an Instance of this type.
     */
    public abstract Bitmap getImage();
    
    /**
     * @return the image resource id.
     */
    public abstract int getImageResourceId();

    /**
     * @return  family key for for instance creation.
     */
    public String getMapObjectFamily();

    /**
     * @return Group of the this Map Object Adapter.  Required for model
     *          identification and manual instance creation.  Example: Model
     *          Server name
     */
    public String getMapObjectGroup();

    /**
     * @return Type of the this Map Object Adapter.  Required for model
     *          identification and manual instance creation.  Example: Unitrac
     */
    public String getMapObjectType();
    
    /**
     * @return version of the this Map Object Adapter.  Required for model
     *          identification and manual instance creation.  Example: 1.5.1
     */
    public String getMapObjectVersion();

    /**
     * @return true if the unit ID is automatically generated.
     */
    public abstract boolean isAutoGenerateUnitId();

    /**
     * @return true if this is an object designed for user input.
     */
    public abstract boolean isForm();

    /**
     * @return true if instances of this type can be manually created.
     */
    public abstract boolean isManualCreationAllowed();

}
