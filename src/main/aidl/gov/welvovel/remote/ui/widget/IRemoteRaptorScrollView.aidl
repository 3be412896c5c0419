package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.IRaptorScrollView. */
interface IRemoteRaptorScrollView {
	int getMaxScrollAmount();
	boolean isFillViewport();
	boolean isSmoothScrollingEnabled();
	void scrollTo(int x, int y);
	void setFillViewport(boolean fillViewport);
	void setOverScrollMode(int overScrollMode);
	void setSmoothScrollingEnabled(boolean smoothScrollingEnabled);
	void smoothScrollBy(int dx, int dy);
	void smoothScrollTo(int x, int y);
}
