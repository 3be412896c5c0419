package gov.welvovel.remote.ui.widget.radiogroup;

import gov.welvovel.api.ui.widget.IRaptorRadioGroup;

/** Stub: gov.welvovel.api.ui.widget.radiogroup.IRaptorRadioGroupOnCheckedChangeListener. */
interface IRemoteRaptorOnCheckedChangeListener {
	void onCheckedChanged(in IRaptorRadioGroup.Remote group, int checkedId);
}
