package gov.welvovel.remote.plugin;

import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.plugin.IRaptorPanel. */
interface IRemoteRaptorPanel {
	int getIcon();
	String getTitle();
	RaptorView getPanel();
}
