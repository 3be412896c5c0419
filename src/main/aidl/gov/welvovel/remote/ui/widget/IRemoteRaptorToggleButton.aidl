package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.IRaptorToggleButton. */
interface IRemoteRaptorToggleButton {
	CharSequence getTextOff();
	CharSequence getTextOn();
	void setChecked(boolean checked);
	void setTextOff(in CharSequence textOff);
	void setTextOn(in CharSequence textOn);
}
