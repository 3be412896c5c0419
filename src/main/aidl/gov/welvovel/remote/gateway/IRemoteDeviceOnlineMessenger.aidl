package gov.welvovel.remote.gateway;

/** Stub: gov.welvovel.api.gateway.IDeviceOnlineMessenger. */
interface IRemoteDeviceOnlineMessenger {
	void putDeviceOnline(in String family, in String deviceType, in String unitID, in String version);
}
