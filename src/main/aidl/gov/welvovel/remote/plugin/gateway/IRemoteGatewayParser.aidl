package gov.welvovel.remote.plugin.gateway;

import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.plugin.gateway.IGatewayParserDelegate;

/** Stub: gov.welvovel.api.plugin.gateway.IGatewayParser. */
interface IRemoteGatewayParser {
	void setDataStructureFactory(in IDataStructureFactory.Remote dataStructureFactory);
	void setDelegate(in IGatewayParserDelegate delegate);
	void shutdown();
}
