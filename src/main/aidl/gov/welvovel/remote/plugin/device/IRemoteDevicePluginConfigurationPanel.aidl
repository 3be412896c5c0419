package gov.welvovel.remote.plugin.device;

/** Stub: gov.welvovel.api.plugin.device.IDevicePluginConfigurationPanel. */
interface IRemoteDevicePluginConfigurationPanel {
	boolean isEngineeringPanel();
}
