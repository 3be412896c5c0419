/*
 * Adapts a platform LinearLayout to IRaptorLinearLayout so Raptor code can treat it both as a view
 * and as a view group. Calls that take RaptorView arguments are either handed to ViewGroupWrapper
 * or ViewParentWrapper helpers, or converted with ViewWrapper.unwrapView and passed to the
 * inherited ViewGroup method of the same name. Platform results are turned back into Raptor
 * objects with ViewWrapper.getRaptorView. Listener setters cast to the core Raptor listener
 * classes, and only the focus listener is also stored for its getter.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorLinearLayout;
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

public class RaptorLinearLayout extends LinearLayout implements IRaptorLinearLayout, RaptorViewGroup.RemoteInstanceGenerator, RaptorView.RemoteInstanceGenerator {

    /**
     * Caches the focus listener in its interface type so getRaptorOnFocusChangeListener can hand
     * it back unchanged; it is null until setOnFocusChangeListener is called.
     */
    private IRaptorOnFocusChangeListener focusChangedListener;

    public RaptorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(RaptorView child) {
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
    public RaptorView focusSearch(RaptorView focused, int direction) {
        // The argument is unwrapped with ViewWrapper.unwrapView before the platform search runs,
        // and the view it finds is wrapped again with getRaptorView, so callers deal only in
        // Raptor views.
        return ViewWrapper.getRaptorView(focusSearch(ViewWrapper.unwrapView(focused), direction));
    }

    @Override
    public RaptorView findRaptorViewById(int id) {
        return ViewWrapper.findViewRaptorViewById(this, id);
    }

    @Override
    public RaptorView getRootRaptorView() {
        return ViewWrapper.getViewRootRaptorView(this);
    }

    @Override
    public void setOnClickListener(IRaptorOnClickListener listener) {
        super.setOnClickListener((RaptorOnClickListener) listener);
    }

    @Override
    public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
        return focusChangedListener;
    }

    @Override
    public IRaptorViewParent getRaptorParent() {
        return ViewWrapper.getViewRaptorParent(this);
    }

    @Override
    public RaptorView getRaptorViewInstance() {
        // Both remote-instance getters make the same IRaptorLinearLayout.Remote.getInstance call,
        // so the view face and the view-group face of this layout come from a single factory.
        return IRaptorLinearLayout.Remote.getInstance(this);
    }

    @Override
    public RaptorViewGroup getRaptorViewGroupInstance() {
        return IRaptorLinearLayout.Remote.getInstance(this);
    }

    @Override
    public RaptorView getRaptorChildAt(int index) {
        // The platform getChildAt returns null for an index outside 0 to childCount minus one, for
        // example index 3 when there are three children, and that null is what gets passed to
        // getRaptorView.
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
    public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
        // The field is assigned before the cast, so a listener of the wrong class is still stored
        // even though the cast throws.
        focusChangedListener = l;
        super.setOnFocusChangeListener((RaptorOnFocusChangeListener) l);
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
    public void invalidateChild(RaptorView child, Rect r) {
        invalidateChild(ViewWrapper.unwrapView(child), r);
    }

    @Override
    public IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r) {
        // Unlike the neighbouring parent callbacks, this one hands the whole layout to
        // ViewParentWrapper rather than calling the platform method itself.
        return ViewParentWrapper.invalidateViewGroupChildInParent(this, location, r);
    }

    @Override
    public void recomputeViewAttributes(RaptorView child) {
        recomputeViewAttributes(ViewWrapper.unwrapView(child));
    }

    @Override
    public void requestChildFocus(RaptorView child, RaptorView focused) {
        // child and focused are unwrapped separately because focused may be the child itself or
        // one of its descendants.
        requestChildFocus(ViewWrapper.unwrapView(child), ViewWrapper.unwrapView(focused));
    }

    @Override
    public boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate) {
        // Passes back the platform's boolean, which tells whether a scroll happened to bring the
        // rectangle into view.
        return requestChildRectangleOnScreen(ViewWrapper.unwrapView(child), rectangle, immediate);
    }

    @Override
    public void requestTransparentRegion(RaptorView child) {
        requestTransparentRegion(ViewWrapper.unwrapView(child));
    }

    @Override
    public void setOnKeyListener(IRaptorOnKeyListener l) {
        super.setOnKeyListener((RaptorOnKeyListener) l);
    }

    @Override
    public void setOnLongClickListener(IRaptorOnLongClickListener l) {
        super.setOnLongClickListener((RaptorOnLongClickListener) l);
    }

    @Override
    public void setOnTouchListener(IRaptorOnTouchListener l) {
        super.setOnTouchListener((RaptorOnTouchListener) l);
    }
}
