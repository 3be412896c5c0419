package gov.welvovel.remote.ui.view;

import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.view.IRaptorViewGroup. */
interface IRemoteRaptorViewGroup {
	boolean addStatesFromChildren();
	void addView(in RaptorView child);
	void addViewWithIndex(in RaptorView child, int index);
	void addViewWithHeightAndWidth(in RaptorView child, int width, int height);
	void bringChildToFront(in RaptorView child);
	void childDrawableStateChanged(in RaptorView child);
	void clearChildFocus(in RaptorView child);
	void clearDisappearingChildren();
	void clearFocus();
	RaptorView findFocusedRaptorView();
	RaptorView focusSearch(in RaptorView focused, int direction);
	RaptorView getRaptorChildAt(int index);
	int getChildCount();
	boolean hasFocus();
	int indexOfChild(in RaptorView child);
	void removeAllViews();
	void removeView(in RaptorView view);
	void removeViewAt(int index);
	void removeViews(int start, int count);
}
