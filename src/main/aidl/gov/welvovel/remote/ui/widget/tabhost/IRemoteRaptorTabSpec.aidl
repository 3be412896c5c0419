package gov.welvovel.remote.ui.widget.tabhost;

import gov.welvovel.api.ui.widget.tabhost.IRaptorTabContentFactory;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.widget.tabhost.IRaptorTabSpec. */
interface IRemoteRaptorTabSpec {
	String getTag();
	void setContent(int layoutResId);
	void setContentWithFactory(in IRaptorTabContentFactory.Remote factory);
	void setIndicator(in CharSequence label);
	void setIndicatorWithView(in RaptorView view);
	void setIndicatorWithDrawable(in CharSequence label, int iconResId);
}
