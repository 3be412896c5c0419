package gov.welvovel.remote.ui.widget.adapterview;

import gov.welvovel.ui.RaptorAdapterView;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener. */
interface IRemoteRaptorOnItemClickListener {
	void onItemClick(in RaptorAdapterView parent, in RaptorView view, int position, long id);
}
