package gov.welvovel.api.plugin.device;

parcelable IDevicePluginDelegate.Remote;
