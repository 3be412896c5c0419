/*
 * Defines an icon map object that is also a smart track and can form a containment tree. A
 * container keeps a list of contained icon objects, and each contained object has a parent
 * reference and a contained flag, each set by its own call. calculateContainedHighestState derives
 * a single State from the contained objects.
 */
package gov.welvovel.api.mapobject;

import gov.welvovel.api.tracks.ISmartTrack;
import gov.welvovel.commons.constants.State;

import java.util.List;

/**
 * Icon map object that is also a smart track. May contain other icon map
 * objects or be contained in a parent container.
 */
public interface IIconMapObject extends IMapObject, ISmartTrack {
    public static final String ICON_TYPE = "Icons";
    /**
     * Names for containment values: the contained flag, added and removed entries, the contained
     * list and the parent key.
     */
    public static final String CONTAINED = "CONTAINED";
    public static final String CONTAINED_ADDED = "CONTAINED_ADDED";
    public static final String CONTAINED_REMOVED = "CONTAINED_REMOVED";
    public static final String CONTAINED_LIST = "CONTAINED_LIST";
    public static final String PARENT_KEY = "PARENT_KEY";

    public static final String PROTOCOL_SCHEME_FILE = "file";
    public static final String PROTOCOL_SCHEME_JAR = "jar";
    public static final String PROTOCOL_SCHEME_VFS = "vfs";
    public static final String PROTOCOL_SCHEME_SHELL = "shell";

    public void addMapObjectToContainer(IIconMapObject mo);

    public State calculateContainedHighestState();

    public List<IIconMapObject> getContainedMapObjects();

    /**
     * Redeclared from IMapObject, so icon objects keep the same key contract.
     */
    @Override
    public String getKey();

    public IIconMapObject getParentContainer();

    public boolean isContained();

    public void removeContainedMapObject(IIconMapObject mo);

    public void setContained(boolean contained);

    public void setParentContainer(IIconMapObject mio);

}
