package gov.welvovel.remote.ui.view;

import android.graphics.Point;
import android.graphics.Rect;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.view.IRaptorViewParent. */
interface IRemoteRaptorViewParent {
	void bringChildToFront(in RaptorView child);
	void childDrawableStateChanged(in RaptorView child);
	void clearChildFocus(in RaptorView child);
	RaptorView focusSearch(in RaptorView v, int direction);
	void focusableViewAvailable(in RaptorView v);
	boolean getChildVisibleRect(in RaptorView child, inout Rect r, inout Point offset);
	IRaptorViewParent.Remote getRaptorParent();
	void invalidateChild(in RaptorView child, in Rect r);
	IRaptorViewParent.Remote invalidateRaptorChildInParent(inout int[] location, inout Rect r);
	boolean isLayoutRequested();
	void recomputeViewAttributes(in RaptorView child);
	void requestChildFocus(in RaptorView child, in RaptorView focused);
	boolean requestChildRectangleOnScreen(in RaptorView child, in Rect rectangle, boolean immediate);
	void requestDisallowInterceptTouchEvent(boolean disallowIntercept);
	void requestFitSystemWindows();
	void requestLayout();
	void requestTransparentRegion(in RaptorView child);
}
