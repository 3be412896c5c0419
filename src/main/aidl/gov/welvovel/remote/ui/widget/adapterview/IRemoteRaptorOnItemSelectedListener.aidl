package gov.welvovel.remote.ui.widget.adapterview;

import gov.welvovel.ui.RaptorAdapterView;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener. */
interface IRemoteRaptorOnItemSelectedListener {
	void onItemSelected(in RaptorAdapterView parent, in RaptorView view, int position, long id);
	void onNothingSelected(in RaptorAdapterView parent);
}
