package gov.welvovel.remote.rpc;

import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.rpc.IIdentifiableRPCCall;
import gov.welvovel.api.rpc.IRPCListener;

/** Stub: gov.welvovel.api.rpc.IRPCManager. */
interface IRemoteRPCManager {
	void addListener(in IRPCListener.Remote listener);
	void removeListener(in IRPCListener.Remote listener);
	void addListenerMulticast(in IRPCListener.Remote listener, in String multicastGroupAddress);
	void removeListenerMulticast(in IRPCListener.Remote listener, in String multicastGroupAddress);
	IIdentifiableRPCCall createNewRPCCall(in String protocol, in byte[] payload);
	IIdentifiableRPCCall createNewRPCCallWithSource(in IRaptorObject.Remote source, in String protocol, in byte[] payload);
}
