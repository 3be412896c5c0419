package gov.welvovel.remote.rpc;

import gov.welvovel.api.rpc.IRPCManager;

/** Stub: gov.welvovel.api.rpc.IRPCDelegate. */
interface IRemoteRPCDelegate {
	IRPCManager.Remote getRPCManager();
}
