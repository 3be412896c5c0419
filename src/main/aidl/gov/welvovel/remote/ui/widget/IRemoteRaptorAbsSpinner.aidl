package gov.welvovel.remote.ui.widget;

import gov.welvovel.api.ui.widget.IRaptorSpinnerAdapter;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.widget.IRaptorAbsSpinner. */
interface IRemoteRaptorAbsSpinner {
	IRaptorSpinnerAdapter.Remote getRaptorAdapter();
	int getCount();
	RaptorView getSelectedRaptorView();
	int pointToPosition(int x, int y);
	void setAdapter(in IRaptorSpinnerAdapter.Remote adapter);
	void setSelectionAnimated(int position, boolean animate);
	void setSelection(int position);
}
