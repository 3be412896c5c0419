package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.IRaptorRelativeLayout. */
interface IRemoteRaptorRelativeLayout {
	int getBaseline();
	int getGravity();
	void requestLayout();
	void setGravity(int gravity);
	void setHorizontalGravity(int horizontalGravity);
	void setIgnoreGravity(int viewId);
	void setVerticalGravity(int verticalGravity);
	boolean shouldDelayChildPressedState();
}
