package gov.welvovel.core.mapobject;

import gov.welvovel.api.plugin.device.ADevicePlugin;
import gov.welvovel.api.plugin.device.IDevicePluginController;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate;
import gov.welvovel.api.plugin.gateway.IGatewayFramer;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.platform.KeyUtils;

public class DefaultMapObjectPlugin extends ADevicePlugin {
	public static final String VERSION = "1.0.1";
	private String key;

	public DefaultMapObjectPlugin(String family, String mapObjectPluginType) {
		super(family, mapObjectPluginType, VERSION, null, null);
	}
	
	/**
	 * Returns null for every unit ID, so callers get no device controller from this plugin.
	 */
	public IDevicePluginController getDeviceController(String unitID) {
		return null;
	}
	
	public IGatewayParser createGatewayParser(CommServiceType sourceType, String sourceName,
			String format) {
		return null;
	}
	
	public IGatewayFramer createGatewayFramer(CommServiceType sourceType, String sourceName,
			String format) {
		return null;
	}
	
	public IGatewayController createGatewayController(String unitID,
			IGatewayControllerDelegate delegate) {
		return null;
	}

	
	public String getCopyrightNotice() {
		return "Copyright(C) 2009 US Government";
	}

	
	public String getVendor() {
		return "DOE";
	}
	
	/**
	 * The key is built on the first call and stored in the key field, so later calls return the
	 * same string without calling KeyUtils again.
	 */
	public String getUniqueKey() {
		if(key == null)
			key = KeyUtils.getUniqueKey(this);
		return key;
	}
	
}
