package gov.welvovel.remote.ui.text;

import gov.welvovel.ui.text.RaptorEditable;

/** Stub: gov.welvovel.api.ui.text.IRaptorTextWatcher. */
interface IRemoteRaptorTextWatcher {
	void afterTextChanged(in RaptorEditable s);
	void beforeTextChanged(in CharSequence s, int start, int count, int after);
	void onTextChanged(in CharSequence s, int start, int before, int count);
}
