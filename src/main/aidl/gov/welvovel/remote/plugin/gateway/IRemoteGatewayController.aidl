package gov.welvovel.remote.plugin.gateway;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.plugin.device.IDataStructureFactory;

/** Stub: gov.welvovel.api.plugin.gateway.IGatewayController. */
interface IRemoteGatewayController {
	void processParserMessage(in IPrePersistRaptorDataMessage rdm);
	void processConnectionMessage(in IPrePersistRaptorDataMessage rdm);
	void processDeviceControllerMessage(in IPrePersistRaptorCommandMessage rpm, out ExceptionParcelable exceptionParcel);
	void processDeviceMessage(in IPrePersistRaptorDataMessage rdm);
	void setDataStructureFactory(in IDataStructureFactory.Remote factory);
	void shutdown();
}
