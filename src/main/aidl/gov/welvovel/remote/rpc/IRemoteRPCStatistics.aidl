package gov.welvovel.remote.rpc;

/** Stub: gov.welvovel.api.rpc.IRPCStatistics. */
interface IRemoteRPCStatistics {
	long getRPCCallsMade();
	long getRPCCallsReceived();
	void resetStatistics();
}
