package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.IRaptorRadioGroup. */
interface IRemoteRaptorRadioGroup {
	void check(int id);
	void clearCheck();
	int getCheckedRadioButtonId();
}
