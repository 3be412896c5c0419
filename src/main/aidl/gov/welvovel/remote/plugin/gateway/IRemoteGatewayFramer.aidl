package gov.welvovel.remote.plugin.gateway;

import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.plugin.gateway.IGatewayFramerDelegate;

/** Stub: gov.welvovel.api.plugin.gateway.IGatewayFramer. */
interface IRemoteGatewayFramer {
	void processMessage(in IPrePersistRaptorCommandMessage message);
	void setDelegate(in IGatewayFramerDelegate.Remote delegate);
	void setDataStructureFactory(in IDataStructureFactory.Remote dataStructureFactory);
	void shutdown();
}
