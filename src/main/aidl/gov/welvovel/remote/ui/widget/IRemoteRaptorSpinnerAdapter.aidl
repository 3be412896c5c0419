package gov.welvovel.remote.ui.widget;

import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

/** Stub: gov.welvovel.api.ui.widget.IRaptorSpinnerAdapter. */
interface IRemoteRaptorSpinnerAdapter {
	RaptorView getDropDownView(int position, in RaptorView convertView, in RaptorViewGroup parent);
}
