package gov.welvovel.remote.dataportal;

import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;

/** Stub: gov.welvovel.api.dataportal.IRaptorCommandListener. */
interface IRemoteRaptorCommandListener {
	void onCommandMessage(in IPrePersistRaptorCommandMessage message);
	void setSuppressed(boolean inputCommandsSuppressed);
}
