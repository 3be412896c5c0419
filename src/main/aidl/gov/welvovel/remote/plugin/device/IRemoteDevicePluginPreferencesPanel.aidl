package gov.welvovel.remote.plugin.device;

/** Stub: gov.welvovel.api.plugin.device.IDevicePluginPreferencesPanel. */
interface IRemoteDevicePluginPreferencesPanel {
}
