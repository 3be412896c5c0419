package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.IRaptorFrameLayout. */
interface IRemoteRaptorFrameLayout {
	int getForegroundGravity();
	boolean getMeasureAllChildren();
	void setForegroundGravity(int foregroundGravity);
	void setMeasureAllChildren(boolean measureAll);
	boolean shouldDelayChildPressedState();
}
