package gov.welvovel.remote.rpc;

import gov.welvovel.api.rpc.IIdentifiableRPCCall;
import gov.welvovel.api.rpc.IRPCCall;
import gov.welvovel.api.rpc.IRPCListener;
import gov.welvovel.api.rpc.IRPCStatistics;

/** Stub: gov.welvovel.api.rpc.IRPCPlatformManager. */
interface IRemoteRPCPlatformManager {
	void call(in IIdentifiableRPCCall rpcCall);
	void dispatchCall(in IRPCCall rpcCall);
	void processCall(in IRPCCall rpcCall);
	List<IRPCListener.Remote> getListeners();
	List<IRPCListener.Remote> getMulticastListeners(in String multicastGroupAddress);
	List<String> getMulticastGroups();
	IRPCStatistics.Remote getStatistics();
}
