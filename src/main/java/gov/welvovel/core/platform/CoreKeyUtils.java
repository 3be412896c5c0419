/*
 * Builds string keys by joining attribute values with "/". For example,
 * getUniqueKey("gov.raptor.TOOL", "Map") yields "gov.raptor.TOOL/Map", and a device plugin's key
 * is its family and type joined the same way.
 */
package gov.welvovel.core.platform;

import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.core.commservices.ICommService;

/**
 * Creates unique, String based keys for objects based on their attributes.
 */
public class CoreKeyUtils
{
	public static final String KEY_SEP = "/";
	public static final String CONTROLLER_PATH = "DevicePlugin" + KEY_SEP + "ControllerDelegate" + KEY_SEP;
	public static final String FORM_FAMILY = "gov.raptor.FORM";
	public static final String RESOURCE_ICON_FAMILY = "gov.raptor.RESOURCE_ICON";
	public static final String TOOL_FAMILY = "gov.raptor.TOOL";
	public static final String FILE_FAMILY = "gov.raptor.FILE";
	
	
	public static String getUniqueKey(ICommService commService)
	{
		return commService.getType() + KEY_SEP + commService.getName();
	}
	
	/**
	 * CONTROLLER_PATH already ends in the separator, so family "F", type "T" and unit "7" give
	 * "DevicePlugin/ControllerDelegate/F/T/7".
	 */
	public static String getControllerPath(String family, String type, String unitID)
	{
		return CONTROLLER_PATH + family + KEY_SEP + type + KEY_SEP + unitID;
	}

	public static String getUniqueKey(String family, String type)
	{
		return family + KEY_SEP + type;
	}

	public static String getUniqueKey(IDevicePlugin devicePlugin)
	{
		return getUniqueKey(devicePlugin.getFamily(), devicePlugin.getType());
	}
	
	

}
