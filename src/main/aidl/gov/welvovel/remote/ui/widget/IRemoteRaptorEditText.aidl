package gov.welvovel.remote.ui.widget;

import gov.welvovel.ui.text.RaptorEditable;

/** Stub: gov.welvovel.api.ui.widget.IRaptorEditText. */
interface IRemoteRaptorEditText {
	void selectAll();
	void setSelection(int index);
	void setSelectionWithBounds(int start, int stop);
	void extendSelection(int index);
	RaptorEditable getRaptorText();
}
