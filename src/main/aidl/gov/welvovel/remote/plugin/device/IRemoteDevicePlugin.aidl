package gov.welvovel.remote.plugin.device;

import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.plugin.device.IDevicePluginController;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate;
import gov.welvovel.api.plugin.gateway.IGatewayFramer;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.commons.constants.CommServiceType;

/** Stub: gov.welvovel.api.plugin.device.IDevicePlugin. */
interface IRemoteDevicePlugin {
	IDataStructureFactory.Remote getDataStructureFactory();
	IDevicePluginController.Remote getDeviceController(in String unitID);
	IGatewayParser.Remote createGatewayParser(in CommServiceType sourceType, in String sourceName, in String format);
	IGatewayFramer.Remote createGatewayFramer(in CommServiceType sourceType, in String sourceName, in String format);
	IGatewayController.Remote createGatewayController(in String unitID, in IGatewayControllerDelegate.Remote delegate);
	boolean isShareable();
	void shutdownDevice(in String unitID);
	void suppressDevice(in String unitID);
	void unsuppressDevice(in String unitID);
	void deleteDevice(in String unitID);
	void shutdownPlugin();
}
