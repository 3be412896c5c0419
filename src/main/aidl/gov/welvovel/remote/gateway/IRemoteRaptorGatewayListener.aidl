package gov.welvovel.remote.gateway;

import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;

/** Stub: gov.welvovel.api.gateway.IRaptorGatewayListener. */
interface IRemoteRaptorGatewayListener {
	void onDataMessage(in IPrePersistRaptorDataMessage dataMsg);
}
