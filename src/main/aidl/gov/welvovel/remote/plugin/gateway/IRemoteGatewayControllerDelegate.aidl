package gov.welvovel.remote.plugin.gateway;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.gateway.IRaptorGatewayListener;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.tracks.ISmartTrackManager;

/** Stub: gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate. */
interface IRemoteGatewayControllerDelegate {
	void sendToRaptor(in IPrePersistRaptorDataMessage message);
	void sendToFramer(in IPrePersistRaptorCommandMessage message, out ExceptionParcelable exceptionParcelable);
	void setDataListener(in IRaptorGatewayListener.Remote listener);
	ISmartTrackManager.Remote getSmartTrackManager();
	void shutdown();
}
