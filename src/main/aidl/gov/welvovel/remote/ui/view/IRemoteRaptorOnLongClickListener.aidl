package gov.welvovel.remote.ui.view;

import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.view.IRaptorOnLongClickListener. */
interface IRemoteRaptorOnLongClickListener {
	boolean onLongClick(in RaptorView v);
}
