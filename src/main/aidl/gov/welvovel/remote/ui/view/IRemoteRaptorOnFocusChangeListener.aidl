package gov.welvovel.remote.ui.view;

import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener. */
interface IRemoteRaptorOnFocusChangeListener {
	void onFocusChange(in RaptorView v, boolean hasFocus);
}
