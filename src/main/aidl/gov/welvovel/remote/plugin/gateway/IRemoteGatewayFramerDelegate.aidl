package gov.welvovel.remote.plugin.gateway;

import gov.welvovel.api.ExceptionParcelable;

/** Stub: gov.welvovel.api.plugin.gateway.IGatewayFramerDelegate. */
interface IRemoteGatewayFramerDelegate {
	void sendToCommOut(in byte[] b, int numBytes, out ExceptionParcelable ex);
	void sendToCommOutHostname(in byte[] b, int numBytes, in String host, out ExceptionParcelable ex);
	void sendToCommOutString(in String message, out ExceptionParcelable ex);
}
