package gov.welvovel.remote.ui.widget.compoundbutton;

import gov.welvovel.ui.RaptorCompoundButton;

/** Stub: gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener. */
interface IRemoteRaptorOnCheckedChangeListener {
	void onCheckedChanged(in RaptorCompoundButton buttonView, boolean isChecked);
}
