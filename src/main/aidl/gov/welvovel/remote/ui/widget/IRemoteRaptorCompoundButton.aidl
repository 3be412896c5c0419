package gov.welvovel.remote.ui.widget;

import gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener;

/** Stub: gov.welvovel.api.ui.widget.IRaptorCompoundButton. */
interface IRemoteRaptorCompoundButton {
	void setButtonDrawable(int resid);
	void setOnCheckedChangeListener(in IRaptorOnCheckedChangeListener.Remote listener);
}
