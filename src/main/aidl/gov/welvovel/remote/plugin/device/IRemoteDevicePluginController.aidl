package gov.welvovel.remote.plugin.device;

import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.IRaptorPanel;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.plugin.device.IDevicePluginDelegate;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.plugin.device.IDevicePluginController. */
interface IRemoteDevicePluginController {
	boolean isShareable(in String sourceDeviceFamily, in String sourceDeviceType, in String sourceUnitId, in String passkey);
	void receiveOtherDeviceMessage(in IRaptorDataMessage rdm);
	void receiveMessage(in IRaptorDataMessage rdm);
	void setDevicePluginDelegate(in IDevicePluginDelegate.Remote deviceDelegate);
	void suppress();
	void unsuppress();
	void delete();
	void shutdown();
	void setDataStructureFactory(in IDataStructureFactory.Remote factory);
	RaptorView getPluginHelpPanel();
	IRaptorPanel.Remote getPrimaryPanel();
	IRaptorPanel.Remote getConfigurationPanel();
}
