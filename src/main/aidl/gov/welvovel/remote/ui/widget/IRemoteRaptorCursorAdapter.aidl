package gov.welvovel.remote.ui.widget;

import gov.welvovel.api.database.IRaptorCursor;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

/** Stub: gov.welvovel.api.ui.widget.IRaptorCursorAdapter. */
interface IRemoteRaptorCursorAdapter {
	void bindView(in RaptorView arg0);
	RaptorView newView(in RaptorViewGroup arg0);
	IRaptorCursor.Remote getCursor();
	int getFlags();
}
