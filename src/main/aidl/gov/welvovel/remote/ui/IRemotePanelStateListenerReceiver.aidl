package gov.welvovel.remote.ui;

import gov.welvovel.api.ui.IPanelStateListener;

/** Stub: gov.welvovel.api.ui.IPanelStateListenerReceiver. */
interface IRemotePanelStateListenerReceiver {
	void setPanelListener(in IPanelStateListener.Remote listener);
}
