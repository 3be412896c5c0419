package gov.welvovel.remote.rpc;

import gov.welvovel.api.rpc.IRPCCall;

/** Stub: gov.welvovel.api.rpc.IRPCListener. */
interface IRemoteRPCListener {
	void onRPCCall(in IRPCCall call);
}
