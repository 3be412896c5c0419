package gov.welvovel.remote.plugin.device;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;

/** Stub: gov.welvovel.api.plugin.device.ISharedDeviceCapable. */
interface IRemoteSharedDeviceCapable {
	void sendToDevice(in IPrePersistRaptorDataMessage message, boolean createIfNew, in String passkey, out ExceptionParcelable exception);
	void revokeShare(in String sourceDeviceFamily, in String sourceDeviceType, in String sourceDeviceId);
}
