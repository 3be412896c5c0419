package gov.welvovel.remote.ui.view;

import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.view.IRaptorOnClickListener. */
interface IRemoteRaptorOnClickListener {
	void onClick(in RaptorView v);
}
