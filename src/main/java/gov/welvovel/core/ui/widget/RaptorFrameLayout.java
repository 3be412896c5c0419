/*
 * Adapts the platform FrameLayout to IRaptorFrameLayout, so code using Raptor types can manage its
 * children and answer parent requests. Most child methods use the same pattern: they unwrap the
 * RaptorView with ViewWrapper.unwrapView and call the platform method of the same name. Some child
 * operations go to static helpers in ViewGroupWrapper or ViewParentWrapper instead. Results that
 * are platform views are turned back into RaptorView through ViewWrapper.getRaptorView. Listener
 * setters cast to the core listener classes, and the focus listener is stored so it can be
 * returned in its Raptor type.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorFrameLayout;
import gov.welvovel.core.ui.view.ViewGroupWrapper;
import gov.welvovel.core.ui.view.ViewParentWrapper;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

public class RaptorFrameLayout extends FrameLayout implements IRaptorFrameLayout,
													RaptorView.RemoteInstanceGenerator,
													RaptorViewGroup.RemoteInstanceGenerator {
	
	/**
	 * Raptor-typed focus listener returned by getRaptorOnFocusChangeListener. It is written only
	 * by the Raptor overload of setOnFocusChangeListener.
	 */
	private IRaptorOnFocusChangeListener focusChangedListener;
	
	public RaptorFrameLayout(Context context, AttributeSet attrs) {
		// Only the two-argument constructor exists, which is the form the layout inflater calls.
		super(context, attrs);
	}

	@Override
	public void addView(RaptorView child) {
		// The three addView overloads differ in their platform arguments. One appends the child,
		// one inserts it at an index, and one gives a width and height. Each is handed to its own
		// ViewGroupWrapper helper rather than unwrapped here.
		ViewGroupWrapper.addViewToGroup(this, child);
	}

	@Override
	public void addView(RaptorView child, int index) {
		ViewGroupWrapper.addViewToGroupWithIndex(this, child, index);
	}

	@Override
	public void addView(RaptorView child, int width, int height) {
		ViewGroupWrapper.addViewToGroupWithHeightAndWidth(this, child, width, height);
	}

	@Override
	public void bringChildToFront(RaptorView child) {
		ViewGroupWrapper.bringGroupChildToFront(this, child);
	}

	@Override
	public void childDrawableStateChanged(RaptorView child) {
		ViewGroupWrapper.groupChildDrawableStateChanged(this, child);
	}

	@Override
	public void clearChildFocus(RaptorView child) {
		ViewGroupWrapper.clearGroupChildFocuss(this, child);
	}

	@Override
	public RaptorView findFocusedRaptorView() {
		return ViewGroupWrapper.findViewGroupFocusedRaptorView(this);
	}

	@Override
	public RaptorView focusSearch(RaptorView v, int direction) {
		// Unwraps the Raptor view and runs the platform focus search with the same direction. The
		// view found is then wrapped back into a RaptorView.
		return ViewWrapper.getRaptorView(focusSearch(ViewWrapper.unwrapView(v), direction));
	}

	@Override
	public RaptorView getRaptorChildAt(int index) {
		// The platform getChildAt returns null for an index outside 0 to getChildCount()-1, and
		// that null is what gets passed to ViewWrapper.getRaptorView.
		return ViewWrapper.getRaptorView(getChildAt(index));
	}

	@Override
	public int indexOfChild(RaptorView child) {
		// The platform indexOfChild returns -1 when the unwrapped view is not a direct child of
		// this layout.
		return indexOfChild(ViewWrapper.unwrapView(child));
	}

	@Override
	public void removeView(RaptorView view) {
		removeView(ViewWrapper.unwrapView(view));
	}

	@Override
	public void focusableViewAvailable(RaptorView v) {
		focusableViewAvailable(ViewWrapper.unwrapView(v));
	}

	@Override
	public boolean getChildVisibleRect(RaptorView child, Rect r, Point offset) {
		return getChildVisibleRect(ViewWrapper.unwrapView(child), r, offset);
	}

	@Override
	public IRaptorViewParent getRaptorParent() {
		return ViewWrapper.getViewRaptorParent(this);
	}

	@Override
	public void invalidateChild(RaptorView child, Rect r) {
		invalidateChild(ViewWrapper.unwrapView(child), r);
	}

	@Override
	public IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r) {
		// Unlike the neighbouring unwrap-and-call methods, this one returns a parent, so the whole
		// call is delegated to ViewParentWrapper.
		return ViewParentWrapper.invalidateViewGroupChildInParent(this, location, r);
	}

	@Override
	public void recomputeViewAttributes(RaptorView child) {
		recomputeViewAttributes(ViewWrapper.unwrapView(child));
	}

	@Override
	public void requestChildFocus(RaptorView child, RaptorView focused) {
		requestChildFocus(ViewWrapper.unwrapView(child), ViewWrapper.unwrapView(focused));
	}

	@Override
	public boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate) {
		return requestChildRectangleOnScreen(ViewWrapper.unwrapView(child), rectangle, immediate);
	}

	@Override
	public void requestTransparentRegion(RaptorView child) {
		requestTransparentRegion(ViewWrapper.unwrapView(child));
	}

	@Override
	public RaptorView findRaptorViewById(int id) {
		return ViewWrapper.findViewRaptorViewById(this, id);
	}

	@Override
	public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
		return focusChangedListener;
	}

	@Override
	public RaptorView getRootRaptorView() {
		return ViewWrapper.getViewRootRaptorView(this);
	}

	@Override
	public void setOnClickListener(IRaptorOnClickListener listener) {
		super.setOnClickListener((RaptorOnClickListener)listener);
	}

	@Override
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
		this.focusChangedListener = l;
		// The field is assigned first, and then the listener is cast to
		// RaptorOnFocusChangeListener and installed on the platform view.
		super.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
	}

	@Override
	public RaptorViewGroup getRaptorViewGroupInstance() {
		// The view and view-group generators both return
		// IRaptorFrameLayout.Remote.getInstance(this), so that result must fit both return types.
		return IRaptorFrameLayout.Remote.getInstance(this);
	}

	@Override
	public RaptorView getRaptorViewInstance() {
		return IRaptorFrameLayout.Remote.getInstance(this);
	}

	@Override
	public void setOnKeyListener(IRaptorOnKeyListener l) {
		// The key, long-click and touch setters require the core Raptor listener classes; any
		// other implementation makes the cast throw.
		super.setOnKeyListener((RaptorOnKeyListener)l);
	}

	@Override
	public void setOnLongClickListener(IRaptorOnLongClickListener l) {
		super.setOnLongClickListener((RaptorOnLongClickListener)l);
	}

	@Override
	public void setOnTouchListener(IRaptorOnTouchListener l) {
		super.setOnTouchListener((RaptorOnTouchListener)l);
	}

}
