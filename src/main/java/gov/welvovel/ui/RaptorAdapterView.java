/*
 * Defines the parcelable contract for an adapter view that can be handed between processes, with
 * RaptorView in place of platform views and IRaptor listener interfaces for callbacks. Its members
 * cover focus, selection, item listeners, children, padding, scrolling, geometry and drawing
 * flags, and getLocalInterface gives the backing IRaptorAdapterView. CREATOR turns a parcel back
 * into an instance by peeking at its leading int type tag and rewinding. It then passes the whole
 * parcel to the list view, spinner or plain adapter view unmarshaller, and any other tag yields
 * null.
 */
package gov.welvovel.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorAdapterView;
import gov.welvovel.api.ui.widget.IRaptorListView;
import gov.welvovel.api.ui.widget.IRaptorSpinner;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemLongClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener;

public interface RaptorAdapterView extends Parcelable
{
    /**
     * These are the type tags that CREATOR reads as the first int of a parcel. Interface fields
     * are implicitly final, so the values cannot be reassigned, and the marshalling side must
     * write the same numbers first.
     */
    public static int MEMBER_IRaptorAdapterView = 14;
    public static int MEMBER_IRaptorListView = 11;
    public static int MEMBER_IRaptorSpinner = 25;
    
    /**
     * Lets an object supply a RaptorAdapterView on demand through its single method.
     */
    public interface RemoteInstanceGenerator
    {
    	RaptorAdapterView getRaptorAdapterViewInstance();
    }
    
	/**
	 * Adds a child with the given width and height; the other two overloads take no size or an
	 * index.
	 */
	public void addView(RaptorView child, int width, int height);
    
    
    
    public float getPivotX();
    public float getPivotY();
    public boolean addStatesFromChildren();
    public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener();
    /**
     * UnsupportedOperationException is unchecked, so the throws clause only documents that an
     * implementation may refuse to add or remove children; callers are not forced to catch it.
     */
    public void addView(RaptorView child) throws UnsupportedOperationException;
    public void addView(RaptorView child, int index) throws UnsupportedOperationException;
  

    
    /**
     * Gives the IRaptorAdapterView interface behind this object, for callers that work with it
     * directly.
     */
    public IRaptorAdapterView getLocalInterface();
    




    // AdapterView methods
    public void setEmptyView(RaptorView emptyView);
    public void setFocusable(boolean focusable);
    public void setFocusableInTouchMode(boolean focusableInTouchMode);
    /**
     * requestFocus comes in three overloads: no argument, a direction, and a direction with the
     * previously focused rectangle.
     */
    public boolean requestFocus(int direction);
    public boolean hasFocus();
    public boolean isFocused();
    public boolean requestFocus();
    public boolean isFocusable();
    public boolean isFocusableInTouchMode();
    public void clearFocus();
    /**
     * Selection is addressed by int position, while getSelectedItemId returns a long id.
     */
    public void setSelection(int position);
    public boolean isShown();
    public int getSelectedItemPosition();
    public long getSelectedItemId();
    public int getFirstVisiblePosition();
    /**
     * Each of the three item listener setters has a matching getter further down.
     */
    public void setOnItemClickListener(IRaptorOnItemClickListener listener);
    public void setOnItemSelectedListener(IRaptorOnItemSelectedListener listener);
    public void setOnItemLongClickListener(IRaptorOnItemLongClickListener listener);
    public int getLastVisiblePosition();
    /**
     * Children are RaptorView objects: indexOfChild and getPositionForView take a RaptorView, and
     * getRaptorChildAt takes an int index.
     */
    public RaptorView getRaptorChildAt(int i);
    public int indexOfChild(RaptorView raptorView);
    public int getSolidColor();
    public int getHeight();
    public int getPaddingLeft();
    public int getPaddingTop();
    public int getPositionForView(RaptorView raptorView);
    public long getItemIdAtPosition(int position);
    public RaptorView getEmptyRaptorView();
    public int getPaddingRight();
    public int getCount();
    



    

    /**
     * Returns the parent as an IRaptorViewParent rather than a RaptorView.
     */
    public IRaptorViewParent getRaptorParent();
    public int getScrollX();
    public int getScrollY();
    public int getRight();
    public int getBottom();
    public int getTop();
    public int getLeft();
    public int getBaseline();
    public boolean willNotDraw();
    public int getChildCount();
    /**
     * Padding can be set with start and end through setPaddingRelative, or with left and right
     * through setPadding.
     */
    public void setPaddingRelative(int start, int top, int end, int bottom);
    

    
    
    
    public boolean isPaddingRelative();
    public int getId();
    public boolean hasOnClickListeners();
    public RaptorView findRaptorViewById(int id);
    /**
     * Two overloads, the second adding the immediate flag; requestChildRectangleOnScreen also
     * takes that flag as its last argument.
     */
    public boolean requestRectangleOnScreen(Rect rectangle);
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate);



    public RaptorView getRootRaptorView();
    public RaptorView getSelectedRaptorView();
    public RaptorView findFocusedRaptorView();
    public void requestChildFocus(RaptorView raptorView, RaptorView focused);
    public void setHasTransientState(boolean hasTransientState);
    public RaptorView focusSearch(RaptorView raptorView, int direction);
    public void clearChildFocus(RaptorView child);
    public boolean requestFocusFromTouch();
    public CharSequence getContentDescription();
    public boolean getKeepScreenOn();
    public int getMinimumHeight();
    public int getVisibility();
    public void childDrawableStateChanged(RaptorView child);
    

    

    
    
    
    public void setPadding(int left, int top, int right, int bottom);
    public boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate);
    /**
     * Takes the location as an int array plus a dirty Rect, and returns an IRaptorViewParent.
     */
    public IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect dirty);
    public int getMeasuredWidth();
    public int getMeasuredHeight();
    
    
    
    
    
    

    

    public void setLeft(int left);
    public void setTop(int top);
    public void setBottom(int bottom);
    public void setCameraDistance(float distance);
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept);
    public void setRight(int right);
    public int getWindowVisibility();
    public boolean isDrawingCacheEnabled();
    public void setDrawingCacheQuality(int quality);
    public float getAlpha();
    public void setScrollContainer(boolean isScrollContainer);
    public void setTextAlignment(int textAlignment);
    public void setOverScrollMode(int overScrollMode);
    public boolean isSoundEffectsEnabled();
    public boolean isVerticalFadingEdgeEnabled();
    public void setVerticalScrollbarPosition(int position);
    public boolean isVerticalScrollBarEnabled();
    public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled);
    public void setLongClickable(boolean longClickable);
    public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled);
    public void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled);
    public void setClickable(boolean clickable);
    public void setContentDescription(CharSequence contentDescription);
    public void setSoundEffectsEnabled(boolean soundEffectsEnabled);
    public void setKeepScreenOn(boolean keepScreenOn);
    public void setFadingEdgeLength(int length);
    public void setWillNotDraw(boolean willNotDraw);
    public void setDuplicateParentStateEnabled(boolean enabled);
    public void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled);
    public void setDrawingCacheBackgroundColor(int baseColor);
    public void setScrollbarFadingEnabled( boolean enable );
    public boolean isScrollContainer();
    public float getRotation();
    public void setRotation(float rotation);
    public float getRotationY();
    public void setRotationY(float rotationY);
    public boolean isOpaque();
    public boolean willNotCacheDrawing();
    public void setRotationX(float rotationX);
    public void setScaleX(float scaleX);
    public float getScaleX();
    public float getScaleY();
    public void setScaleY(float scaleY);
    public boolean isLayoutRequested();
    public int getMeasuredWidthAndState();
    public int getMeasuredHeightAndState();
    public int getMeasuredState();
    public void requestFitSystemWindows();
    /**
     * Listener parameters here are declared final, which has no effect on implementations or
     * callers.
     */
    public void setOnLongClickListener(final IRaptorOnLongClickListener l);
    public void setFilterTouchesWhenObscured(boolean filterTouchesWhenObscured);
    public void setLabelFor(int labelForId);
    public void setId(int id);
    public void setNextFocusDownId(int nextFocusDownId);
    public void setNextFocusRightId(int nextFocusRightId);
    public void setNextFocusUpId(int nextFocusUpId);
    public void setNextFocusForwardId(int nextFocusForwardId);
    public int getNextFocusUpId();
    public void setNextFocusLeftId(int nextFocusLeftId);
    public int getNextFocusDownId();
    public int getNextFocusRightId();
    public int getNextFocusLeftId();
    public int getNextFocusForwardId();
    public void setTranslationX(float translationX);
    public float getTranslationX();
    public void setTranslationY(float translationY);
    public float getTranslationY();
    public int getVerticalScrollbarWidth();
    public void setOnKeyListener(final IRaptorOnKeyListener l);
    public int getScrollBarStyle();
    public void setEnabled(boolean enabled);
    public int getVerticalScrollbarPosition();
    public void setVerticalScrollBarEnabled(boolean enabled);
    public boolean isScrollbarFadingEnabled();
    public void setSelected(final boolean selected);
    public void setVisibility(int visibility);
    public boolean isDirty();
    public void recomputeViewAttributes(RaptorView child);
    public void setScrollBarStyle(int style);
    public void setMinimumHeight(int minHeight);
    public void setMinimumWidth(int minWidth);
    public void setSystemUiVisibility(final int visibility);
  
    
    public int getHorizontalFadingEdgeLength();
    public int getVerticalFadingEdgeLength();
    public int getPaddingBottom();
    public boolean isHardwareAccelerated();
    public boolean isInTouchMode();

    /**
     * Position can be read and set through getX and setX and getY and setY, alongside getLeft,
     * getTop and the translation pair.
     */
    public float getX();
    public void setX( final float x );
    public float getY();
    public void setY( final float y );
    public int getWidth();

    public void setPivotX(float pivotX);
    public void setPivotY(float pivotY);

    public int getScrollBarDefaultDelayBeforeFade();
    public void setScrollBarDefaultDelayBeforeFade(int defaultDelayBeforeFade);
    public int getScrollBarSize();
    public void setScrollBarSize(int size);

    public void setAlpha(float alpha);

    public void setActivated(boolean activated);

    public void requestLayout();

    public void setPressed(boolean pressed);

    public boolean isEnabled();

    public boolean isSaveEnabled();
    public void setSaveEnabled(boolean saveEnabled);

    public boolean isHorizontalFadingEdgeEnabled();
    
    
    public boolean hasFocusable();
    public boolean isHorizontalScrollBarEnabled();

    public void bringChildToFront(RaptorView child);
    public void clearDisappearingChildren();
    public void focusableViewAvailable(RaptorView view);
    public float getCameraDistance();
    /**
     * Takes a Rect and a Point alongside the child; getDrawingRect likewise takes a Rect and
     * returns nothing.
     */
    public boolean getChildVisibleRect(RaptorView child, Rect rect, Point offset);
    public void getDrawingRect(Rect outRect);
    public int getOverScrollMode();
    public IRaptorOnItemClickListener getRaptorOnItemClickListener();
    public IRaptorOnItemLongClickListener getRaptorOnItemLongClickListener();
    public IRaptorOnItemSelectedListener getRaptorOnItemSelectedListener();
    public float getRotationX();
    public int getScrollBarFadeDuration();
    public void invalidateChild(RaptorView child, Rect dirty);
    public boolean isActivated();
    public boolean isClickable();
    public boolean isDuplicateParentStateEnabled();
    public boolean isHapticFeedbackEnabled();
    public boolean isHovered();
    public boolean isInEditMode();
    public boolean isLongClickable();
    public boolean isPressed();
    public boolean isSaveFromParentEnabled();
    public boolean isSelected();
    public void postInvalidate();
    /**
     * postInvalidate and postInvalidateDelayed each have a form for the whole view and a form
     * taking left, top, right and bottom of a region; the delay is in milliseconds.
     */
    public void postInvalidate(int left, int top, int right, int bottom);
    public void postInvalidateDelayed(long delayMilliseconds);
    public void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom);
    /**
     * removeAllViews, removeView and removeViewAt declare UnsupportedOperationException like
     * addView, while removeViews does not.
     */
    public void removeAllViews() throws UnsupportedOperationException;
    public void removeView(RaptorView child) throws UnsupportedOperationException;
    public void removeViewAt(int index) throws UnsupportedOperationException;
    public void removeViews(int start, int count);
    public boolean requestFocus(int direction, Rect previouslyFocusedRect);
    public void requestTransparentRegion(RaptorView child);
    public void scrollBy(int x, int y);
    public void scrollTo(int x, int y);
    public void setBackgroundColor(int color);
    public void setBackgroundResource(int resid);
    public void setDrawingCacheEnabled(boolean enabled);
    public void setHovered(boolean hovered);
    public void setLayoutDirection(int layoutDirection);
    public void setOnClickListener(IRaptorOnClickListener l);
    public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l);
    public void setOnTouchListener(IRaptorOnTouchListener l);
    public void setScrollBarFadeDuration(int scrollBarFadeDuration);
    public void setScrollX(int value);
    public void setScrollY(int value);
    public void setTextDirection(int textDirection);
    public void setWillNotCacheDrawing(boolean willNotCacheDrawing);
    public boolean showContextMenu();
    
    
    
    
    
    
    /**
     * By Parcelable convention a public static final field named CREATOR rebuilds objects; here it
     * picks the concrete type from the parcel instead of reading fields itself.
     */
    public static final Creator<RaptorAdapterView> CREATOR = new Creator<RaptorAdapterView>()
    {
        @Override
        public RaptorAdapterView[] newArray( int size ){ return new RaptorAdapterView[size]; }

        @Override
        public RaptorAdapterView createFromParcel( Parcel source )
        {
            // Stays null when the tag matches no known member type.
            RaptorAdapterView member = null;
            // With tag 25 at position p, readInt returns 25 and moves past it, setDataPosition(p)
            // restores the start, and IRaptorSpinner.Remote.unmarshall then reads from p with the
            // tag included.
            int position = source.dataPosition();
            // peek at the member type, then rewind so the unmarshaller sees it too
            int type = source.readInt();
            source.setDataPosition( position );
            
            // Tags are compared in the order list view, spinner, plain adapter view; the three
            // values differ, so at most one branch runs.
            if( MEMBER_IRaptorListView == type )
            {
        		member = IRaptorListView.Remote.unmarshall( source );
            }
            else if( MEMBER_IRaptorSpinner == type )
            {
        		member = IRaptorSpinner.Remote.unmarshall( source );
            }
            else if( MEMBER_IRaptorAdapterView == type )
            {
        		member = IRaptorAdapterView.Remote.unmarshall( source );
            }
            
            // For an unknown tag such as 7, the parcel position is left at the tag, so nothing
            // from it has been consumed.
            return member;
        }
    };
    
    
    
}
