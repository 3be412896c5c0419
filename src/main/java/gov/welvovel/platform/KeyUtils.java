/*
 * Builds the string keys that identify plugins, map objects, proxies, entities, messages and comm
 * sources by joining two or three parts with KEY_SEP. It also splits such keys back into their
 * parts by position. Every builder concatenates directly, so a null part becomes the text "null"
 * in the key. A fixed, read-only list of families decides what isNonDevice reports.
 */
package gov.welvovel.platform;

import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorMessage;
import gov.welvovel.api.plugin.IRaptorPlugin;
import gov.welvovel.api.plugin.connection.IConnectionPlugin;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.commons.constants.CommServiceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyUtils
{
    public static final String TOOL_FAMILY="gov.raptor.TOOL";
    public static final String FILE_FAMILY="gov.raptor.FILE";
    public static final String RESOURCE_ICON_FAMILY="gov.raptor.RESOURCE_ICON";
    public static final String FORM_FAMILY="gov.raptor.FORM";
    public static final String EMPTY_FAMILY="";
    public static final String KEY_SEP="/";
    /**
     * Made unmodifiable in the static block, so any add or remove on the list that
     * getNonDeviceList returns throws UnsupportedOperationException.
     */
    private static final List<String> nonDeviceFamilyList;
    static
    {
	List<String> list = new ArrayList<String>();
	list.add(TOOL_FAMILY);
	list.add(RESOURCE_ICON_FAMILY);
	list.add(FILE_FAMILY);
	nonDeviceFamilyList = Collections.unmodifiableList(list);
    }

    /**
     * Device and connection plugins both get the two-part family/type key. Any other plugin,
     * including null, throws IllegalArgumentException because instanceof is false for null.
     */
    public static String	getUniqueKey(IRaptorPlugin plugin)
    {
	String key = null;
	if (plugin instanceof IDevicePlugin)
	    key = KeyUtils.getUniqueKey(plugin.getFamily(),plugin.getType());
	else if (plugin instanceof IConnectionPlugin)
	    key = KeyUtils.getUniqueKey(plugin.getFamily(),plugin.getType());
	else
	    throw new IllegalArgumentException("Not a well known plugin category");
	return key;
    }

    public static String getUniqueKey(IDevicePlugin plugin, String unitID)
    {
	return plugin.getFamily()+KEY_SEP+plugin.getType()+KEY_SEP+unitID;
    }

    public static String getUniqueKey(IMapObject mapObject)
    {
	return mapObject.getFamily()+KEY_SEP+mapObject.getType()+KEY_SEP+mapObject.getUnitID();
    }

    public static String getUniqueKey(IMapObjectProxy mop)
    {
	return mop.getFamily()+KEY_SEP+mop.getType()+KEY_SEP+mop.getUnitID();
    }

    /**
     * Here the third part is the version, not a unit ID, so getUnitIDFromKey on this key returns
     * the version.
     */
    public static String getUniqueKey(IMapEntity mapEntity)
    {
	return mapEntity.getFamily() + KEY_SEP + mapEntity.getType() + KEY_SEP + mapEntity.getVersion();
    }

    public static String getUniqueKey(String family, String type)
    {
	return family+KEY_SEP+type;
    }

    public static String getUniqueKey(String family, String type, String unitID)
    {
	return family+KEY_SEP+type+KEY_SEP+unitID;
    }

    public static String getUniqueKey(CommServiceType sourceType, String sourceName)
    {
	return sourceType.toString()+KEY_SEP+sourceName;
    }

    public static String getUniqueKey(CommServiceType sourceType, String sourceName, String pluginName)
    {
	return sourceType.toString()+KEY_SEP+sourceName+KEY_SEP+pluginName;
    }

    public static String getUniqueKey(IRaptorMessage message)
    {
	return message.getFamily()+KEY_SEP+message.getType()+KEY_SEP+message.getUnitID();
    }

    /**
     * Matching against the list is exact and case-sensitive. FORM_FAMILY and EMPTY_FAMILY are not
     * in the list, so they give false, as null does.
     */
    public static Boolean isNonDevice(String family)
    {
	if (family==null)
	    return false;
	else if (getNonDeviceList().contains(family))
	    return true;
	else
	    return false;
    }

    public static List<String> getNonDeviceList()
    {
	return nonDeviceFamilyList;
    }

    public static String getFamilyFromKey(String key)
    {
	// split treats KEY_SEP as a regex, and "/" matches literally, so "fam/typ/7" gives [fam, typ,
	// 7] and this returns fam.
	String[] vals = key.split(KEY_SEP);
	return vals[0];
    }

    public static String getTypeFromKey(String key)
    {
	String[] vals = key.split(KEY_SEP);
	return vals[1];
    }

    public static String getUnitIDFromKey(String key)
    {
	String[] vals = key.split(KEY_SEP);
	// Only the third segment is returned, so a unit ID that contains "/" comes back cut at its
	// first slash. A two-part key, or one ending in "/" (split drops trailing empty strings),
	// throws ArrayIndexOutOfBoundsException.
	return vals[2];
    }
}
