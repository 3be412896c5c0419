package gov.welvovel.api.mapobject;

/**
 * This interface contains constants for some types of group names.
 */

public interface IMapObjectGroups {
    /** the group for mapobjects that represent real devices in the field. */
    public static final String DEVICES_GROUP = "Devices";
    /** the group for mapobject that represent static files. */
    public static final String FILES_GROUP = "Files";
}
