package gov.welvovel.remote.ui;

/** Stub: gov.welvovel.api.ui.IPanelStateListener. */
interface IRemotePanelStateListener {
	void setPanelDirty();
	void setPanelClean();
}
