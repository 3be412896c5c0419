package gov.welvovel.api.plugin.device;

parcelable IDevicePluginController.Remote;
