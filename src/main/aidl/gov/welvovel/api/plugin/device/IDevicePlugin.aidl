package gov.welvovel.api.plugin.device;

parcelable IDevicePlugin.Remote;
