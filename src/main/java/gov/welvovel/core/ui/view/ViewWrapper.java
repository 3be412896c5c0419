/*
 * Exposes an Android View through the IRaptorView interface so a RaptorView remote can drive it,
 * with each ViewWrapper holding one real view and passing nearly every call straight to it. The
 * static getRaptorView picks the most specific wrapper for a view's type and hands it to the
 * matching Remote.getInstance. unwrapView goes the other way, from a RaptorView back to its View
 * through the local interface. Plain views get their wrapper from wrapView, which keeps one
 * wrapper per view in a static weak cache while the constructor tags the view with that wrapper.
 * Listener setters expect the concrete Raptor listener classes, and the focus listener is also
 * kept in the wrapper so it can be read back.
 */
package gov.welvovel.core.ui.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import gov.welvovel.R;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewGroup;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorAdapterView;
import gov.welvovel.api.ui.widget.IRaptorCompoundButton;
import gov.welvovel.api.ui.widget.IRaptorTextView;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;

/**
 * T lets subclasses type realView as a narrower widget, so their own forwarding methods can call
 * its API without casts; getView hands it back with that type.
 */
public class ViewWrapper<T extends View> implements IRaptorView, RaptorView.RemoteInstanceGenerator {
    private static final Logger           logger        = Logger.getLogger(ViewWrapper.class);
    /**
     * Keys are weak so a view that is no longer reachable can drop out of the map. Values are weak
     * references too, since a strong value would keep its key alive through the wrapper's realView
     * field and the entry would never clear.
     */
    private static final WeakHashMap<View, WeakReference<ViewWrapper<View>>> wrappedViews = new WeakHashMap<View, WeakReference<ViewWrapper<View>>>();

    /**
     * Fixed at construction; every forwarding method dereferences it, so a wrapper built around
     * null throws NullPointerException on any forwarded call.
     */
    protected final T realView;
    /**
     * Copy of the last listener passed to setOnFocusChangeListener, read back by
     * getRaptorOnFocusChangeListener; it starts as null and does not see a listener set on the
     * real view by other code.
     */
    private IRaptorOnFocusChangeListener focusChangedListener;

    /**
     * Subclass constructors pass through here as well, so the newest wrapper built for a view
     * replaces an older one in the view's tag under the same key.
     */
    public ViewWrapper( T view ) {
    	realView = view;
    	// The caches and a Remote not yet marshalled hold a wrapper only weakly, so the view holds
    	// it: the wrapper, and the state it keeps, lives as long as its view and goes with it.
    	if ( view != null )
    		view.setTag(R.id.view_wrapper, this);
    }
    
    /**
     * Returns null for null, otherwise a remote whose kind fits the view; the order of the tests
     * matters because the Android types nest inside one another.
     */
    public static final RaptorView getRaptorView(View view) {
    	if ( view == null )
   			return null;
    	
        // Views that build their own remote win over every wrapper, so a custom view that is also
        // a ViewGroup or TextView keeps its own remote.
        if ( view instanceof RaptorView.RemoteInstanceGenerator ) {
            return ((RaptorView.RemoteInstanceGenerator) view).getRaptorViewInstance();
        } else if ( view instanceof AdapterView<?> ) {
            // AdapterView is a ViewGroup in Android, so this test must come before the ViewGroup
            // one or lists and spinners would get the plain group wrapper.
            return IRaptorAdapterView.Remote.getInstance( AdapterViewWrapper.wrapAdapterView( (AdapterView) view ) );
        } else if ( view instanceof ViewGroup ) {
            return IRaptorViewGroup.Remote.getInstance( ViewGroupWrapper.wrapViewGroup( (ViewGroup) view ) );
        } else if ( view instanceof CompoundButton ) {
        	// CompoundButton descends from TextView through Button, so it is tested first; a
        	// CheckBox, for example, lands here and not on the text wrapper.
        	return IRaptorCompoundButton.Remote.getInstance( CompoundButtonWrapper.wrapCompoundButton((CompoundButton) view) );
        } else if ( view instanceof TextView ) {
        	return IRaptorTextView.Remote.getInstance( TextViewWrapper.wrapTextView( (TextView) view) );
        } else {
            // Fallback for any other View, taken from the shared cache, so asking twice for the
            // same live view yields the same wrapper.
            return IRaptorView.Remote.getInstance( wrapView( view ) );
        }
    }

    /**
     * Looks the view up first; both a missing entry and a cleared reference lead to a new wrapper,
     * which then replaces the stale entry.
     */
    public static final ViewWrapper<View> wrapView(View v) {
		WeakReference<ViewWrapper<View>> ref = wrappedViews.get(v);
		// ref.get() returns null once the wrapper itself has been collected, which can happen
		// while the key is still present in the map.
		ViewWrapper<View> wrapper = ref == null ? null : ref.get();
		if ( wrapper == null ) {
			wrapper = new ViewWrapper<View>(v);
			// Example: the first call for a plain View creates wrapper W and stores it; a later
			// call finds the entry and returns W again, because the tag set in the constructor
			// keeps W reachable for as long as the view is.
			wrappedViews.put(v, new WeakReference<ViewWrapper<View>>(wrapper));
		}
		
		return wrapper;
	}
    
    /**
     * Returns null both for a null RaptorView and, after logging an error, when the local
     * interface is neither a View nor a ViewWrapper, so callers must handle a null result.
     */
    public static final View unwrapView(RaptorView view) {
    	if ( view == null )
    		return null;
    	
    	// The view is recovered from the local interface, not from the RaptorView object itself.
    	IRaptorView localInteraface = view.getLocalInterface();
    	View v = null;
    	// A view that builds its own remote can itself be the local interface, so this test comes
    	// first and no wrapper is involved.
    	if ( localInteraface instanceof View ) {
    		v = (View) localInteraface;
    	} else if ( localInteraface instanceof ViewWrapper<?> ) {
    		// Wrapper subclasses match here too, since the test uses the wildcard type.
    		v = ((ViewWrapper<?>) localInteraface).getView();
    	} else {
    		// The message names the RaptorView's class, not the class of the local interface.
    		logger.error("can't extract a View from RaptorView " + view.getClass().getName());
    	}
    	
    	return v;
    }

	/**
     * Wrapper for: View.findViewById(int)
     */
	public static final RaptorView findViewRaptorViewById( View view, int id ) {
        // findViewById checks the view and, for a group, its descendants; no match gives null,
        // which getRaptorView passes on as null, while a null view argument throws
        // NullPointerException.
        return getRaptorView( view.findViewById( id ) );
    }

    /**
     * Wrapper for: View.findViewById(int)
     */
    @Override
    public RaptorView findRaptorViewById(int id) {
    	// Searches from the wrapped view, so a match comes back through the same type dispatch as
    	// getRaptorView.
    	return findViewRaptorViewById(realView, id);
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getAlpha() {
        // Opacity from 0, fully transparent, to 1, fully opaque.
        return realView.getAlpha();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getBaseline() {
        // Android returns -1 when the view does not support baseline alignment.
        return realView.getBaseline();
    }

    /**
     * Method forwarded from RaptorView.
     */
    @Override
    public int getBottom() {
        return realView.getBottom();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getCameraDistance() {
        return realView.getCameraDistance();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public CharSequence getContentDescription() {
        return realView.getContentDescription();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public void getDrawingRect( Rect outRect ) {
        // Fills the caller's Rect in place rather than returning one; the rect is the view's size
        // offset by its scroll, so scrollY 30 and height 100 give top 30 and bottom 130.
        realView.getDrawingRect( outRect );
    }

    /**
     * Method forwarded from RaptorView.
     */
    @Override
    public int getHeight() {
        return realView.getHeight();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getHorizontalFadingEdgeLength() {
        return realView.getHorizontalFadingEdgeLength();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getId() {
        return realView.getId();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public boolean getKeepScreenOn() {
        return realView.getKeepScreenOn();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getLeft() {
        return realView.getLeft();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getMeasuredHeight() {
        return realView.getMeasuredHeight();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getMeasuredHeightAndState() {
        // Android packs state flags into the high bits and the size into the low bits; mask with
        // View.MEASURED_SIZE_MASK to get the size alone.
        return realView.getMeasuredHeightAndState();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getMeasuredState() {
        // Combines the width and height state flags into one int, with the height flags shifted
        // down to sit beside the width ones.
        return realView.getMeasuredState();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getMeasuredWidth() {
        return realView.getMeasuredWidth();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getMeasuredWidthAndState() {
        return realView.getMeasuredWidthAndState();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getMinimumHeight() {
        return realView.getMinimumHeight();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getNextFocusDownId() {
        // Android returns View.NO_ID when no explicit focus target is set; the same holds for the
        // other next-focus getters.
        return realView.getNextFocusDownId();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getNextFocusForwardId() {
        return realView.getNextFocusForwardId();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getNextFocusLeftId() {
        return realView.getNextFocusLeftId();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getNextFocusRightId() {
        return realView.getNextFocusRightId();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getNextFocusUpId() {
        return realView.getNextFocusUpId();
    }

    @Override
    public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
        // Returns the stored copy kept by setOnFocusChangeListener, not a value read from the real
        // view.
        return focusChangedListener;
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getOverScrollMode() {
        return realView.getOverScrollMode();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getPaddingBottom() {
        return realView.getPaddingBottom();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getPaddingLeft() {
        return realView.getPaddingLeft();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getPaddingRight() {
        return realView.getPaddingRight();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getPaddingTop() {
        return realView.getPaddingTop();
    }

	public static final IRaptorViewParent getViewRaptorParent(View view) {
		// getParent is null for a view with no parent; how that null is treated is left to
		// wrapViewParent. A null view argument throws NullPointerException.
		ViewParent parent = view.getParent();
		return ViewParentWrapper.wrapViewParent(parent);
	}
	public IRaptorViewParent getRaptorParent() {
		return getViewRaptorParent(realView);
	}

    /**
     * Method forwarded from RaptorView.
     */
    public float getPivotX() {
        return realView.getPivotX();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getPivotY() {
        return realView.getPivotY();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getRight() {
        return realView.getRight();
    }

	public static final RaptorView getViewRootRaptorView(View view) {
		// getRootView returns the view itself when it has no parent; the root then goes through
		// the same type dispatch as any other lookup, so a root layout comes back as a group
		// remote.
		return getRaptorView(view.getRootView());
	}
    public RaptorView getRootRaptorView() {
		return getViewRootRaptorView(realView);
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getRotation() {
        return realView.getRotation();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getRotationX() {
        return realView.getRotationX();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getRotationY() {
        return realView.getRotationY();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getScaleX() {
        return realView.getScaleX();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getScaleY() {
        return realView.getScaleY();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getScrollBarDefaultDelayBeforeFade() {
        return realView.getScrollBarDefaultDelayBeforeFade();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getScrollBarFadeDuration() {
        return realView.getScrollBarFadeDuration();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getScrollBarSize() {
        return realView.getScrollBarSize();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getScrollBarStyle() {
        return realView.getScrollBarStyle();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getScrollX() {
        // Scroll offset of the view's content, not the view's position in its parent.
        return realView.getScrollX();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getScrollY() {
        return realView.getScrollY();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getSolidColor() {
        return realView.getSolidColor();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getTop() {
        return realView.getTop();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getTranslationX() {
        return realView.getTranslationX();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getTranslationY() {
        return realView.getTranslationY();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getVerticalFadingEdgeLength() {
        return realView.getVerticalFadingEdgeLength();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getVerticalScrollbarPosition() {
        return realView.getVerticalScrollbarPosition();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getVerticalScrollbarWidth() {
        return realView.getVerticalScrollbarWidth();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getVisibility() {
        // One of View.VISIBLE, View.INVISIBLE or View.GONE.
        return realView.getVisibility();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getWidth() {
        return realView.getWidth();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public int getWindowVisibility() {
        return realView.getWindowVisibility();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getX() {
        // Left edge plus translationX, e.g. left 100 and translationX 20 give 120.
        return realView.getX();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public float getY() {
        return realView.getY();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public boolean hasFocus() {
        return realView.hasFocus();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public boolean hasFocusable() {
        return realView.hasFocusable();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public boolean hasOnClickListeners() {
        return realView.hasOnClickListeners();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public boolean isActivated() {
        return realView.isActivated();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public boolean isDirty() {
        return realView.isDirty();
    }

    /**
     * Method forwarded from RaptorView.
     */
    @Override
    public boolean isClickable() {
        return realView.isClickable();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public void postInvalidate() {
        // Unlike invalidate, postInvalidate can be called from threads other than the UI thread;
        // the redraw is queued on the view's event loop.
        realView.postInvalidate();
    }

    /**
     * Method forwarded from RaptorView.
     */
    public void postInvalidateDelayed( long delayMilliseconds ) {
        realView.postInvalidateDelayed( delayMilliseconds );
    }

    /**
     * Method forwarded from RaptorView.
     */
    public void postInvalidateDelayed( long delayMilliseconds, int left, int top, int right, int bottom ) {
        // Only the rectangle bounded by left, top, right and bottom is marked for redraw, after
        // the given delay.
        realView.postInvalidateDelayed( delayMilliseconds, left, top, right, bottom );
    }

    /**
     * Method forwarded from RaptorView.
     */
    public void postInvalidate( int left, int top, int right, int bottom ) {
        realView.postInvalidate( left, top, right, bottom );
    }

    /**
     * Method forwarded from RaptorView.
     */
    public void setCameraDistance( float distance ) {
        realView.setCameraDistance( distance );
    }

    /**
     * Method forwarded from RaptorView.
     */
    @Override
    public void setClickable( boolean clickable ) {
        realView.setClickable( clickable );
    }

    /**
     * Method forwarded from RaptorView.
     */
    public void setId( int id ) {
        realView.setId( id );
    }

    /**
     * Method forwarded from RaptorView.
     */
    public void setKeepScreenOn( boolean keepScreenOn ) {
        realView.setKeepScreenOn( keepScreenOn );
    }

    /**
     * Method forwarded from RaptorView.
     */
    public void setOnClickListener( IRaptorOnClickListener listener ) {
        // The listener must be a RaptorOnClickListener or null; any other IRaptorOnClickListener
        // fails the cast with ClassCastException before reaching the view.
        realView.setOnClickListener( (RaptorOnClickListener) listener );
    }

    /**
     * Method forwarded from RaptorView.
     */
    public void setMinimumHeight( int minHeight ) {
        realView.setMinimumHeight( minHeight );
    }

    /**
     * Method forwarded from RaptorView.
     */
    @Override
    public void setVisibility(int visibility) {
        // Takes the same constants that getVisibility returns.
        realView.setVisibility(visibility);
    }
    
    /**
     * Method internally used to retrieve the real view.
     * @return The view.
     */
    public T getView() {
        // Returns the view typed as T, so code holding a typed wrapper needs no cast.
        return realView;
    }

    @Override
    public RaptorView getRaptorViewInstance() {
        // Builds the plain IRaptorView remote around this wrapper whatever T is, unless a subclass
        // overrides this method.
        return IRaptorView.Remote.getInstance(this);
    }
    
    public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l)  {
    	// Stored before forwarding so the getter returns the same object the view was given; the
    	// cast needs a RaptorOnFocusChangeListener or null.
    	focusChangedListener = l;
    	realView.setOnFocusChangeListener((RaptorOnFocusChangeListener)l);
    }
    
	public boolean isDrawingCacheEnabled() {
		return realView.isDrawingCacheEnabled();
	}

	public boolean isDuplicateParentStateEnabled() {
		return realView.isDuplicateParentStateEnabled();
	}

	public boolean isEnabled() {
		return realView.isEnabled();
	}

	public boolean isFocusable() {
		return realView.isFocusable();
	}

	public boolean isFocusableInTouchMode() {
		return realView.isFocusableInTouchMode();
	}

	public boolean isFocused() {
		return realView.isFocused();
	}

	public boolean isHapticFeedbackEnabled() {
		return realView.isHapticFeedbackEnabled();
	}

	public boolean isHardwareAccelerated() {
		// Reports whether the view is attached to a hardware-accelerated window; it is false
		// before attachment.
		return realView.isHardwareAccelerated();
	}

	public boolean isHorizontalFadingEdgeEnabled() {
		return realView.isHorizontalFadingEdgeEnabled();
	}

	public boolean isHorizontalScrollBarEnabled() {
		return realView.isHorizontalScrollBarEnabled();
	}

	public boolean isHovered() {
		return realView.isHovered();
	}

	public boolean isInEditMode() {
		return realView.isInEditMode();
	}

	public boolean isInTouchMode() {
		return realView.isInTouchMode();
	}

	public boolean isLayoutRequested() {
		return realView.isLayoutRequested();
	}

	public boolean isLongClickable() {
		return realView.isLongClickable();
	}

	public boolean isOpaque() {
		return realView.isOpaque();
	}

	public boolean isPaddingRelative() {
		return realView.isPaddingRelative();
	}

	public boolean isPressed() {
		return realView.isPressed();
	}

	public boolean isSaveEnabled() {
		return realView.isSaveEnabled();
	}

	public boolean isSaveFromParentEnabled() {
		return realView.isSaveFromParentEnabled();
	}

	public boolean isScrollContainer() {
		return realView.isScrollContainer();
	}

	public boolean isScrollbarFadingEnabled() {
		return realView.isScrollbarFadingEnabled();
	}

	public boolean isSelected() {
		return realView.isSelected();
	}

	/**
	 * True only if this view and every ancestor are VISIBLE and the chain reaches an attached
	 * window.
	 */
	public boolean isShown() {
		return realView.isShown();
	}

	public boolean isSoundEffectsEnabled() {
		return realView.isSoundEffectsEnabled();
	}

	public boolean isVerticalFadingEdgeEnabled() {
		return realView.isVerticalFadingEdgeEnabled();
	}

	public boolean isVerticalScrollBarEnabled() {
		return realView.isVerticalScrollBarEnabled();
	}

	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		// Returns false when the view cannot take focus, for example when it is not focusable or
		// not visible; the rect hints where focus came from and may be null.
		return realView.requestFocus(direction, previouslyFocusedRect);
	}

	public boolean requestFocus(int direction) {
		return realView.requestFocus(direction);
	}

	public boolean requestFocus() {
		return realView.requestFocus();
	}

	public boolean requestFocusFromTouch() {
		return realView.requestFocusFromTouch();
	}

	public void requestLayout() {
		 // Schedules a new measure and layout pass; it does not run one at once.
		 realView.requestLayout();
	}

	public boolean requestRectangleOnScreen(Rect rectangle) {
		return realView.requestRectangleOnScreen(rectangle);
	}

	public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
		return realView.requestRectangleOnScreen(rectangle, immediate);
	}

	public void scrollBy(int x, int y) {
		// Adds to the current offsets: from scrollX 10, scrollBy(5, 0) gives 15, whereas
		// scrollTo(5, 0) gives 5.
		realView.scrollBy(x, y);
	}

	public void scrollTo(int x, int y) {
		realView.scrollTo(x, y);
	}

	public void setActivated(boolean activated) {
		realView.setActivated(activated);
	}

	public void setAlpha(float alpha) {
		// Expected range is 0 to 1, as returned by getAlpha.
		realView.setAlpha(alpha);
	}

	public void setBackgroundColor(int color) {
		realView.setBackgroundColor(color);
	}

	public void setBackgroundResource(int resid) {
		realView.setBackgroundResource(resid);
	}

	public void setBottom(int bottom) {
		// Moves one edge directly; the parent's next layout pass can overwrite it, and the same
		// holds for setLeft, setRight and setTop.
		realView.setBottom(bottom);
	}

	public void setContentDescription(CharSequence contentDescription) {
		realView.setContentDescription(contentDescription);
	}

	public void setDrawingCacheBackgroundColor(int color) {
		realView.setDrawingCacheBackgroundColor(color);
	}

	public void setDrawingCacheEnabled(boolean enabled) {
		realView.setDrawingCacheEnabled(enabled);
	}

	public void setDrawingCacheQuality(int quality) {
		realView.setDrawingCacheQuality(quality);
	}

	public void setDuplicateParentStateEnabled(boolean enabled) {
		realView.setDuplicateParentStateEnabled(enabled);
	}

	public void setEnabled(boolean enabled) {
		realView.setEnabled(enabled);
	}

	public void setFadingEdgeLength(int length) {
		realView.setFadingEdgeLength(length);
	}

	public void setFilterTouchesWhenObscured(boolean enabled) {
		realView.setFilterTouchesWhenObscured(enabled);
	}

	public void setFocusable(boolean focusable) {
		realView.setFocusable(focusable);
	}

	public void setFocusableInTouchMode(boolean focusableInTouchMode) {
		// Passing true also makes the view focusable.
		realView.setFocusableInTouchMode(focusableInTouchMode);
	}

	public void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
		realView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
	}

	public void setHasTransientState(boolean hasTransientState) {
		// Calls nest: each true must be matched by a false before the view counts as free of
		// transient state.
		realView.setHasTransientState(hasTransientState);
	}

	public void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
		realView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
	}

	public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
		realView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
	}

	public void setHovered(boolean hovered) {
		realView.setHovered(hovered);
	}

	public void setLabelFor(int id) {
		realView.setLabelFor(id);
	}

	public void setLayoutDirection(int layoutDirection) {
		realView.setLayoutDirection(layoutDirection);
	}

	public void setLeft(int left) {
		realView.setLeft(left);
	}

	public void setLongClickable(boolean longClickable) {
		realView.setLongClickable(longClickable);
	}

	public void setMinimumWidth(int minWidth) {
		realView.setMinimumWidth(minWidth);
	}

	public void setNextFocusDownId(int nextFocusDownId) {
		realView.setNextFocusDownId(nextFocusDownId);
	}

	public void setNextFocusForwardId(int nextFocusForwardId) {
		realView.setNextFocusForwardId(nextFocusForwardId);
	}

	public void setNextFocusLeftId(int nextFocusLeftId) {
		realView.setNextFocusLeftId(nextFocusLeftId);
	}

	public void setNextFocusRightId(int nextFocusRightId) {
		realView.setNextFocusRightId(nextFocusRightId);
	}

	public void setNextFocusUpId(int nextFocusUpId) {
		realView.setNextFocusUpId(nextFocusUpId);
	}

	public void setPadding(int left, int top, int right, int bottom) {
		// Absolute sides; setPaddingRelative below maps start and end to left or right by layout
		// direction.
		realView.setPadding(left, top, right, bottom);
	}

	public void setPaddingRelative(int start, int top, int end, int bottom) {
		// In a right-to-left layout start is the right side, so start 8 and end 0 give right
		// padding 8 and left padding 0.
		realView.setPaddingRelative(start, top, end, bottom);
	}

	public void setPivotX(float pivotX) {
		// Point, in the view's own pixels, that rotation and scaling turn around; by default it is
		// the view's center.
		realView.setPivotX(pivotX);
	}

	public void setPivotY(float pivotY) {
		realView.setPivotY(pivotY);
		
	}

	public void setPressed(boolean pressed) {
		realView.setPressed(pressed);
	}

	public void setRight(int right) {
		realView.setRight(right);
	}

	public void setRotation(float rotation) {
		// Degrees clockwise around the pivot point.
		realView.setRotation(rotation);
	}

	public void setRotationX(float rotationX) {
		realView.setRotationX(rotationX);
	}

	public void setRotationY(float rotationY) {
		realView.setRotationY(rotationY);
	}

	public void setSaveEnabled(boolean enabled) {
		realView.setSaveEnabled(enabled);
		
	}

	public void setScaleX(float scaleX) {
		realView.setScaleX(scaleX);
	}

	public void setScaleY(float scaleY) {
		realView.setScaleY(scaleY);
	}

	public void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
		realView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
	}

	public void setScrollBarFadeDuration(int scrollBarFadeDuration) {
		realView.setScrollBarFadeDuration(scrollBarFadeDuration);
	}

	public void setScrollBarSize(int scrollBarSize) {
		realView.setScrollBarSize(scrollBarSize);
	}

	public void setScrollBarStyle(int style) {
		realView.setScrollBarStyle(style);
	}

	public void setScrollContainer(boolean isScrollContainer) {
		realView.setScrollContainer(isScrollContainer);
	}

	public void setScrollX(int value) {
		realView.setScrollX(value);
	}

	public void setScrollY(int value) {
		realView.setScrollY(value);
	}

	public void setScrollbarFadingEnabled(boolean fadeScrollbars) {
		realView.setScrollbarFadingEnabled(fadeScrollbars);
	}

	public void setSelected(boolean selected) {
		realView.setSelected(selected);
	}

	public void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
		realView.setSoundEffectsEnabled(soundEffectsEnabled);
	}

	public void setSystemUiVisibility(int visibility) {
		realView.setSystemUiVisibility(visibility);
	}

	public void setTextAlignment(int textAlignment) {
		realView.setTextAlignment(textAlignment);
	}

	public void setTextDirection(int textDirection) {
		realView.setTextDirection(textDirection);
	}

	public void setTop(int top) {
		realView.setTop(top);
	}

	public void setTranslationX(float translationX) {
		realView.setTranslationX(translationX);
	}

	public void setTranslationY(float translationY) {
		realView.setTranslationY(translationY);
	}

	public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
		realView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
	}

	public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
		realView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
	}

	public void setVerticalScrollbarPosition(int position) {
		realView.setVerticalScrollbarPosition(position);
	}

	public void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
		realView.setWillNotCacheDrawing(willNotCacheDrawing);
	}

	public void setWillNotDraw(boolean willNotDraw) {
		// With true the view skips its own drawing; a ViewGroup starts with this flag set.
		realView.setWillNotDraw(willNotDraw);
	}

	public void setX(float x) {
		// Sets translationX to x minus left, so with left 100, setX(120) stores translationX 20.
		realView.setX(x);
	}

	public void setY(float y) {
		realView.setY(y);
	}

	public boolean showContextMenu() {
		return realView.showContextMenu();
	}

	public boolean willNotCacheDrawing() {
		return realView.willNotCacheDrawing();
	}

	public boolean willNotDraw() {
		return realView.willNotDraw();
	}
	
	public void setOnKeyListener(IRaptorOnKeyListener l) {
		// As with the click listener, l must be a RaptorOnKeyListener or null, or the cast throws
		// ClassCastException.
		realView.setOnKeyListener((RaptorOnKeyListener) l);		
	}

	public void setOnLongClickListener(IRaptorOnLongClickListener l) {
		// Needs a RaptorOnLongClickListener or null for the cast to pass.
		realView.setOnLongClickListener((RaptorOnLongClickListener) l);
	}

	public void setOnTouchListener(IRaptorOnTouchListener l) {
		// Needs a RaptorOnTouchListener or null for the cast to pass.
		realView.setOnTouchListener((RaptorOnTouchListener) l);
	}
	

	public void setOverScrollMode(int overScrollMode) {
		// Takes View.OVER_SCROLL_ALWAYS, View.OVER_SCROLL_IF_CONTENT_SCROLLS or
		// View.OVER_SCROLL_NEVER, the values getOverScrollMode returns.
		realView.setOverScrollMode(overScrollMode);
	}


}
