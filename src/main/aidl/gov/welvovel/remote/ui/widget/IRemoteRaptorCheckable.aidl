package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.IRaptorCheckable. */
interface IRemoteRaptorCheckable {
	boolean isChecked();
	void setChecked(boolean isChecked);
	void toggle();
}
