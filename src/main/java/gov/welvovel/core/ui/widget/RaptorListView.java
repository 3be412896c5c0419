/*
 * Adapts a platform ListView to IRaptorListView, exposing it as a Raptor view, view group and
 * adapter view. RaptorView arguments are unwrapped with ViewWrapper.unwrapView and handed to the
 * inherited ListView or ViewGroup method, and results are wrapped again with getRaptorView. Item
 * listeners are installed through AdapterViewWrapper and cached for their getters. Adapters move
 * between the two worlds through setAdapter and getRaptorAdapter: cursor adapters are wrapped in a
 * CursorAdapterWrapper, other adapters are used as ListAdapterWrapper instances, and
 * getRaptorAdapter reaches the Raptor adapter back through IAdapterWrapper.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorCursorAdapter;
import gov.welvovel.api.ui.widget.IRaptorListAdapter;
import gov.welvovel.api.ui.widget.IRaptorListView;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemLongClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener;
import gov.welvovel.core.ui.view.AdapterViewWrapper;
import gov.welvovel.core.ui.view.ViewGroupWrapper;
import gov.welvovel.core.ui.view.ViewParentWrapper;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorAdapterView;
import gov.welvovel.ui.RaptorListAdapter;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

public class RaptorListView extends ListView implements IRaptorListView, RaptorView.RemoteInstanceGenerator, RaptorAdapterView.RemoteInstanceGenerator, RaptorViewGroup.RemoteInstanceGenerator {

    private IRaptorOnFocusChangeListener focusChangedListener;
    /**
     * The three item listeners are cached exactly as given so their getters return the Raptor
     * interface objects; in each setter, AdapterViewWrapper receives the listener before it is
     * cached.
     */
    private IRaptorOnItemClickListener itemClickListener;
    private IRaptorOnItemLongClickListener itemLongClickListener;
    private IRaptorOnItemSelectedListener itemSelectedListener;

    static {
        // Registers ListAdapterWrapper's unmarshaller with IRaptorListAdapter.Remote once, when
        // the class loads, which is before any RaptorListView is constructed.
        IRaptorListAdapter.Remote.setUnmarshaller(ListAdapterWrapper.unmarshaller);
    }

    public RaptorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RaptorViewGroup getRaptorViewGroupInstance() {
        // All three remote-instance getters make the same IRaptorListView.Remote.getInstance call
        // and only differ in the face they return it as.
        return IRaptorListView.Remote.getInstance(this);
    }

    @Override
    public RaptorAdapterView getRaptorAdapterViewInstance() {
        return IRaptorListView.Remote.getInstance(this);
    }

    @Override
    public RaptorView getRaptorViewInstance() {
        return IRaptorListView.Remote.getInstance(this);
    }

    @Override
    public void addView(RaptorView child) throws UnsupportedOperationException {
        // The platform AdapterView rejects direct child additions by throwing
        // UnsupportedOperationException, which is why these overloads and removeView declare it;
        // children come from the adapter.
        addView(ViewWrapper.unwrapView(child));
    }

    @Override
    public void addView(RaptorView child, int index) throws UnsupportedOperationException {
        addView(ViewWrapper.unwrapView(child), index);
    }

    @Override
    public RaptorView getEmptyRaptorView() {
        // The platform getEmptyView is null until an empty view has been set.
        return ViewWrapper.getRaptorView(getEmptyView());
    }

    @Override
    public int getPositionForView(RaptorView view) {
        // The platform call returns AdapterView.INVALID_POSITION, which is -1, when the unwrapped
        // view is not inside this list.
        return getPositionForView(ViewWrapper.unwrapView(view));
    }

    @Override
    public IRaptorOnItemClickListener getRaptorOnItemClickListener() {
        return itemClickListener;
    }

    @Override
    public IRaptorOnItemLongClickListener getRaptorOnItemLongClickListener() {
        return itemLongClickListener;
    }

    @Override
    public IRaptorOnItemSelectedListener getRaptorOnItemSelectedListener() {
        return itemSelectedListener;
    }

    @Override
    public RaptorView getSelectedRaptorView() {
        // The platform getSelectedView can be null when no item is selected.
        return ViewWrapper.getRaptorView(getSelectedView());
    }

    @Override
    public void removeView(RaptorView child) throws UnsupportedOperationException {
        removeView(ViewWrapper.unwrapView(child));
    }

    @Override
    public void setEmptyView(RaptorView emptyView) {
        setEmptyView(ViewWrapper.unwrapView(emptyView));
    }

    @Override
    public void setOnItemClickListener(IRaptorOnItemClickListener listener) {
        // The wrapper is called first, so if it throws, the cached listener keeps its previous
        // value.
        AdapterViewWrapper.setAdapterViewItemClickListener(this, listener);
        itemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(IRaptorOnItemLongClickListener listener) {
        AdapterViewWrapper.setAdapterViewItemLongClickListener(this, listener);
        itemLongClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(IRaptorOnItemSelectedListener listener) {
        AdapterViewWrapper.setAdapterViewItemSelectedListener(this, listener);
        itemSelectedListener = listener;
    }

    @Override
    public void addView(RaptorView child, int width, int height) {
        // These child-level methods call the inherited platform method directly after unwrapping,
        // whereas the same methods in RaptorLinearLayout go through ViewGroupWrapper.
        // findFocusedRaptorView is the exception and still uses the helper.
        addView(ViewWrapper.unwrapView(child), width, height);
    }

    @Override
    public void bringChildToFront(RaptorView child) {
        bringChildToFront(ViewWrapper.unwrapView(child));
    }

    @Override
    public void childDrawableStateChanged(RaptorView child) {
        childDrawableStateChanged(ViewWrapper.unwrapView(child));
    }

    @Override
    public void clearChildFocus(RaptorView child) {
        clearChildFocus(ViewWrapper.unwrapView(child));
    }

    @Override
    public RaptorView findFocusedRaptorView() {
        return ViewGroupWrapper.findViewGroupFocusedRaptorView(this);
    }

    @Override
    public RaptorView focusSearch(RaptorView focused, int direction) {
        return ViewWrapper.getRaptorView(focusSearch(ViewWrapper.unwrapView(focused), direction));
    }

    @Override
    public RaptorView getRaptorChildAt(int index) {
        return ViewWrapper.getRaptorView(getChildAt(index));
    }

    @Override
    public int indexOfChild(RaptorView child) {
        return indexOfChild(ViewWrapper.unwrapView(child));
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
    public void invalidateChild(RaptorView child, Rect dirty) {
        invalidateChild(ViewWrapper.unwrapView(child), dirty);
    }

    @Override
    public IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect dirty) {
        // Calls the platform invalidateChildInParent and wraps the parent it returns with
        // ViewParentWrapper.wrapViewParent.
        return ViewParentWrapper.wrapViewParent(invalidateChildInParent(location, dirty));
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
    public boolean requestChildRectangleOnScreen(RaptorView child, Rect rect, boolean immediate) {
        return requestChildRectangleOnScreen(ViewWrapper.unwrapView(child), rect, immediate);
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
        super.setOnClickListener((RaptorOnClickListener) listener);
    }

    @Override
    public void setOnFocusChangeListener(IRaptorOnFocusChangeListener listener) {
        // Here the cast runs before the field is assigned, so a listener that fails the cast is
        // never stored.
        super.setOnFocusChangeListener((RaptorOnFocusChangeListener) listener);
        focusChangedListener = listener;
    }

    @Override
    public void addFooterView(RaptorView view) {
        // Once header or footer views are added, the platform list sits its adapter inside a
        // wrapping adapter, and getRaptorAdapter has to unwrap that.
        addFooterView(ViewWrapper.unwrapView(view));
    }

    @Override
    public void addHeaderView(RaptorView v) {
        addHeaderView(ViewWrapper.unwrapView(v));
    }

    @Override
    public boolean removeFooterView(RaptorView v) {
        // Returns the platform result, which is true only when the view was registered as a footer
        // and has been removed.
        return removeFooterView(ViewWrapper.unwrapView(v));
    }

    @Override
    public boolean removeHeaderView(RaptorView v) {
        return removeHeaderView(ViewWrapper.unwrapView(v));
    }

    @Override
    public RaptorListAdapter getRaptorAdapter() {
        // Unwrapping runs in two steps. A header or footer wrapper is peeled off first, and then
        // an IAdapterWrapper yields its Raptor adapter.
        ListAdapter adapter = super.getAdapter();
        if ( adapter != null ) {
            // Header/footer views wrap the real adapter
            if ( adapter instanceof WrapperListAdapter)
                adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
            if ( adapter instanceof IAdapterWrapper)
                return ((IAdapterWrapper) adapter).getRaptorAdapter();
        }
        // The result is null when no adapter is set or when the adapter reached after unwrapping
        // is not an IAdapterWrapper.
        return null;
    }

    @Override
    public void setAdapter(RaptorListAdapter adapter) {
        // Compares against the adapter reached through getRaptorAdapter, so the check sees the
        // unwrapped Raptor side rather than any platform wrapper.
        RaptorListAdapter currentAdapter = getRaptorAdapter();

        // The platform adapter is replaced only when there is no current Raptor adapter or equals
        // reports a difference. For example, calling setAdapter twice with the same object leaves
        // the list's adapter untouched the second time.
        if ( currentAdapter == null || !currentAdapter.equals(adapter) ) {
            // A cursor adapter gets a new CursorAdapterWrapper built with this view's context. Any
            // other adapter must already be a ListAdapterWrapper, or the cast throws
            // ClassCastException; null passes the cast and is handed to the platform setter.
            if ( adapter instanceof IRaptorCursorAdapter)
                super.setAdapter(new CursorAdapterWrapper(getContext(), (IRaptorCursorAdapter) adapter));
            else
                super.setAdapter((ListAdapterWrapper) adapter);
        }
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
