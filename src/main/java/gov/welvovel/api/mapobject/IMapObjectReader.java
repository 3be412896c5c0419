package gov.welvovel.api.mapobject;

/**
 * Provides access to basic configuration properties of a map object type.
 */
public interface IMapObjectReader {
    /**
     * @return the preferences tab to be shown in the Preference Dialog (MapObjectManagementFrame) by default
     * when creating an Instance of this type, null otherwise.
     */
    public abstract String getDefaultPreferencesTab();
    
    /**
     * @return the image resource id.
     */
    public abstract int getImageResourceId();

    /**
     * @return Family of this type of Map Object.  Required for model
     *          identification.  Example: AMAN
     */
    public String getFamily();

    /**
     * @return Group of the this Map Object Adapter.  Required for model
     *          identification and manual instance creation.  Example: Model
     *          Server name
     */
    public String getGroup();

    /**
     * @return Type of the this Map Object Adapter.  Required for model
     *          identification and manual instance creation.  Example: Unitrac
     */
    public String getType();
    
    /**
     * @return true if the unit ID is automatically generated.
     */
    public abstract boolean isAutoGenerateUnitId();

    /**
     * @return true if instances of this type can be manually created.
     */
    public abstract boolean isManualCreationAllowed();

}
