package gov.welvovel.remote.ui.widget.tabhost;

import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.widget.tabhost.IRaptorTabContentFactory. */
interface IRemoteRaptorTabContentFactory {
	RaptorView createTabContent(in String tag);
}
