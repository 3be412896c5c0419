package gov.welvovel.remote.messages.internal;

/** Stub: gov.welvovel.api.messages.internal.ITerraRaptorMessageManager. */
interface IRemoteTerraRaptorMessageManager {
	int getPriorityForRDM(int rdmId);
	void assignPriorityToRDM(int oldPriority, int newPriority, int rdmId);
}
