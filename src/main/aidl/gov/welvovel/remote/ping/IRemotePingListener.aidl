package gov.welvovel.remote.ping;

import gov.welvovel.api.ping.IPingEvent;

/** Stub: gov.welvovel.api.ping.IPingListener. */
interface IRemotePingListener {
	void onPing(in IPingEvent ping);
}
