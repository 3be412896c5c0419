/*
 * Adapts an Android Spinner to the IRaptorSpinner interface so callers working in RaptorView terms
 * can drive a native spinner. Each RaptorView argument is unwrapped to its Android View through
 * ViewWrapper before the matching Spinner or ViewGroup method runs, and each View result is
 * wrapped back into a RaptorView. Listener setters cast the interface listener to the core
 * listener class before handing it to Android. They also keep copies of the focus, item-selected
 * and item-long-click listeners so the getters can return them. The static block registers how a
 * parcelled spinner adapter is rebuilt, yielding a RaptorSpinnerAdapter that setAdapter can then
 * pass to Android.
 */
package gov.welvovel.core.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.util.AttributeSet;
import android.widget.Spinner;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorSpinner;
import gov.welvovel.api.ui.widget.IRaptorSpinnerAdapter;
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
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

/**
 * Implements three RemoteInstanceGenerator interfaces, each answered by the same
 * IRaptorSpinner.Remote.getInstance call further down.
 */
public class RaptorSpinner extends Spinner implements IRaptorSpinner,
		RaptorView.RemoteInstanceGenerator,
		RaptorAdapterView.RemoteInstanceGenerator,
		RaptorViewGroup.RemoteInstanceGenerator {
	
	static {
		// Runs once when this class is loaded, before any spinner is constructed. From then on, a
		// spinner adapter read from a Parcel is created as a RaptorSpinnerAdapter, which is also
		// an Android SpinnerAdapter, so the cast in setAdapter holds for adapters that arrive this
		// way.
		IRaptorSpinnerAdapter.Remote.setUnmarshaller(new IRaptorSpinnerAdapter.IRaptorSpinnerAdapterUnmarshaller() {
			@Override
			public IRaptorSpinnerAdapter.Remote newInstance(Parcel source) {
				return new RaptorSpinnerAdapter(source);
			}
			
		});
	}

	/**
	 * Kept only so getRaptorOnFocusChangeListener can return the listener given to
	 * setOnFocusChangeListener, since Android holds just the cast copy.
	 */
	private IRaptorOnFocusChangeListener focusChangedListener;
	/**
	 * Last listeners passed to the item setters, returned unchanged by the matching getters.
	 */
	private IRaptorOnItemSelectedListener itemSelectedListener;
	private IRaptorOnItemLongClickListener itemLongClickListener;
	private IRaptorOnItemClickListener itemClickListener;
	/**
	 * Last adapter passed to setAdapter, also compared there to skip re-setting an equal adapter.
	 */
	private IRaptorSpinnerAdapter spinnerAdapter;
	
	public RaptorSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * AdapterView rejects addView and removeView with UnsupportedOperationException, which is why
	 * these overloads declare it; the unwrapped child goes straight to the super class.
	 */
	@Override
	public void addView(RaptorView child) throws UnsupportedOperationException {
		super.addView(ViewWrapper.unwrapView(child));
	}
	@Override
	public void addView(RaptorView child, int index) throws UnsupportedOperationException {
		super.addView(ViewWrapper.unwrapView(child), index);
	}
	/**
	 * Android's empty view, wrapped as a RaptorView for the caller.
	 */
	@Override
	public RaptorView getEmptyRaptorView() {
		return ViewWrapper.getRaptorView(getEmptyView());
	}
	
	public IRaptorOnItemClickListener getRaptorOnItemClickListener() {
		return itemClickListener;
	}
	
	public IRaptorOnItemLongClickListener getRaptorOnItemLongClickListener() {
		return itemLongClickListener;
	}
	
	@Override
	public IRaptorOnItemSelectedListener getRaptorOnItemSelectedListener() {
		return itemSelectedListener;
	}
	/**
	 * Unwraps first so the Android overload taking a View is chosen; AdapterView answers
	 * INVALID_POSITION when the view is not one of its items.
	 */
	@Override
	public int getPositionForView(RaptorView view) {
		return getPositionForView(ViewWrapper.unwrapView(view));
	}
	@Override
	public RaptorView getSelectedRaptorView() {
		return ViewWrapper.getRaptorView(getSelectedView());
	}
	@Override
	public void removeView(RaptorView child)
			throws UnsupportedOperationException {
		removeView(ViewWrapper.unwrapView(child));
	}
	
	@Override
	public void setEmptyView(RaptorView emptyView) {
		setEmptyView(ViewWrapper.unwrapView(emptyView));
	}
	@Override
	public void setOnItemClickListener(IRaptorOnItemClickListener listener) {
		// Spinners do not support click listeners
	}
	/**
	 * Hands the listener to AdapterViewWrapper for the Android side and remembers it for
	 * getRaptorOnItemLongClickListener.
	 */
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
	/**
	 * Both ends are translated: the focused RaptorView is unwrapped for Android's search, and the
	 * View it finds is wrapped back.
	 */
	@Override
	public RaptorView focusSearch(RaptorView focused, int direction) {
		return ViewWrapper.getRaptorView(focusSearch(ViewWrapper.unwrapView(focused), direction));
	}
	@Override
	public RaptorView getRaptorChildAt(int index) {
		// An out-of-range index gives null from getChildAt before wrapping.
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
	/**
	 * Android returns the parent from which invalidation continues, and that parent is wrapped
	 * into an IRaptorViewParent for the caller.
	 */
	@Override
	public IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect dirty) {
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
	/**
	 * The cast means the listener must be a RaptorOnClickListener or null; any other
	 * IRaptorOnClickListener implementation fails with ClassCastException. The same holds for the
	 * focus, key, long-click and touch setters below.
	 */
	@Override
	public void setOnClickListener(IRaptorOnClickListener listener) {
		super.setOnClickListener((RaptorOnClickListener)listener);
	}
	/**
	 * Android's listener is set first and the copy recorded after, so if the cast throws the
	 * stored listener stays as it was.
	 */
	@Override
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
		super.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
		
		focusChangedListener = l;
	}
	@Override
	public void setOnKeyListener(IRaptorOnKeyListener l) {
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
	/**
	 * The group, adapter-view and plain-view roles are all served by the spinner's remote type.
	 */
	@Override
	public RaptorViewGroup getRaptorViewGroupInstance() {
		return IRaptorSpinner.Remote.getInstance(this);
	}

	@Override
	public RaptorAdapterView getRaptorAdapterViewInstance() {
		return IRaptorSpinner.Remote.getInstance(this);
	}

	@Override
	public RaptorView getRaptorViewInstance() {
		return IRaptorSpinner.Remote.getInstance(this);
	}

	/**
	 * Android's setAdapter runs only when nothing is stored yet or the new adapter is not equal to
	 * the stored one; setting adapter A twice in a row makes the second call just re-store A. A
	 * non-null adapter must be a RaptorSpinnerAdapter for the cast, and a first call with null
	 * passes null through.
	 */
	@Override
	public void setAdapter(IRaptorSpinnerAdapter adapter) {
		if (spinnerAdapter == null || !spinnerAdapter.equals(adapter)) {
			super.setAdapter((RaptorSpinnerAdapter)adapter);
		}
		spinnerAdapter = adapter;
	}
	
	@Override
	public IRaptorSpinnerAdapter getRaptorAdapter() {
		return spinnerAdapter;
	}
}
