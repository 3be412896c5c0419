package gov.welvovel.remote.ui.widget;

import gov.welvovel.api.ui.widget.IRaptorFrameLayout;
import gov.welvovel.api.ui.widget.tabhost.IRaptorOnTabChangeListener;
import gov.welvovel.api.ui.widget.tabhost.IRaptorTabSpec;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.widget.IRaptorTabHost. */
interface IRemoteRaptorTabHost {
	void addTab(in IRaptorTabSpec.Remote tabSpec);
	void clearAllTabs();
	int getCurrentTab();
	String getCurrentTabTag();
	RaptorView getCurrentTabRaptorView();
	RaptorView getCurrentRaptorView();
	IRaptorFrameLayout.Remote getTabContentRaptorView();
	void setCurrentTab(int index);
	void setCurrentTabByTag(in String tag);
	IRaptorTabSpec.Remote newRaptorTabSpec(in String tag);
	void setOnTabChangedListener(in IRaptorOnTabChangeListener.Remote l);
	void setup();
}
