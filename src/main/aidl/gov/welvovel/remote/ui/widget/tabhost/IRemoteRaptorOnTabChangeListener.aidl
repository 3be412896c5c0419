package gov.welvovel.remote.ui.widget.tabhost;

/** Stub: gov.welvovel.api.ui.widget.tabhost.IRaptorOnTabChangeListener. */
interface IRemoteRaptorOnTabChangeListener {
	void onTabChanged(in String tabId);
}
