/*
 * Defines a parcelable contract for a view-group object used across processes. Most of it is
 * property, layout, focus, scroll, listener and child-management calls, and its CREATOR turns a
 * parcel back into a concrete object. Decoding peeks at a leading integer tag, rewinds, and hands
 * the record to the Remote.unmarshall of one of ten api interfaces, so each tag constant and its
 * switch case must stay paired. Child-related calls take and return RaptorView, parent lookups
 * return IRaptorViewParent, and getLocalInterface returns an IRaptorViewGroup.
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
import gov.welvovel.api.ui.view.IRaptorViewGroup;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorAdapterView;
import gov.welvovel.api.ui.widget.IRaptorFrameLayout;
import gov.welvovel.api.ui.widget.IRaptorLinearLayout;
import gov.welvovel.api.ui.widget.IRaptorListView;
import gov.welvovel.api.ui.widget.IRaptorRadioGroup;
import gov.welvovel.api.ui.widget.IRaptorRelativeLayout;
import gov.welvovel.api.ui.widget.IRaptorScrollView;
import gov.welvovel.api.ui.widget.IRaptorSpinner;
import gov.welvovel.api.ui.widget.IRaptorTabHost;

public interface RaptorViewGroup extends Parcelable
{
    /**
     * Nested member interfaces are implicitly static, so implementing this needs no enclosing
     * RaptorViewGroup instance; its one method hands back a RaptorViewGroup.
     */
    static interface RemoteInstanceGenerator
    {
        public RaptorViewGroup getRaptorViewGroupInstance();
    }
    
    /**
     * Type tags stored as the first int of a parceled view-group record, which CREATOR switches
     * on. The values are sparse (11, 13 to 17, 19, 20, 24, 25) and must stay distinct, since
     * duplicate case labels do not compile; a record carrying a tag not listed here decodes to
     * null.
     */
    public static final int MEMBER_IRaptorListView = 11;
    public static final int MEMBER_IRaptorTabHost = 13;
    public static final int MEMBER_IRaptorAdapterView = 14;
    public static final int MEMBER_IRaptorFrameLayout = 15;
    public static final int MEMBER_IRaptorScrollView = 16;
    public static final int MEMBER_IRaptorLinearLayout = 17;
    public static final int MEMBER_IRaptorViewGroup = 19;
    public static final int MEMBER_IRaptorRelativeLayout = 20;
    public static final int MEMBER_IRaptorRadioGroup = 24;
    public static final int MEMBER_IRaptorSpinner = 25;
    
    /**
     * Android parceling looks up a static field named CREATOR, and declaring it on the interface
     * lets a RaptorViewGroup be read back without the reader knowing which concrete type was
     * written.
     */
    public static final Parcelable.Creator<RaptorViewGroup> CREATOR = new Parcelable.Creator<RaptorViewGroup>()
    {
        // Used when reading typed arrays; every slot starts as null and is filled in by the parcel
        // reader.
        public RaptorViewGroup[] newArray(int size)
        {
            return new RaptorViewGroup[size];
        }
        
        // Precondition: source is positioned at the start of a record whose first int is one of
        // the MEMBER_ tags. Afterwards the position is wherever the chosen unmarshall stops, or
        // back at the record start if no case matches.
        public RaptorViewGroup createFromParcel(Parcel source)
        {
            // Peek at the member type, then rewind so the concrete remote can read the whole record
            int tempStartPosition = source.dataPosition();
            int member = source.readInt();
            // Without this reset the chosen unmarshall would begin four bytes into the record,
            // misaligning every field it reads after that.
            source.setDataPosition(tempStartPosition);
            
            // Stays null when the tag matches no case; the switch has no default branch, so an
            // unknown tag raises nothing here.
            RaptorViewGroup viewGroup = null;
            
            // Example: a record beginning with 16 goes to IRaptorScrollView.Remote.unmarshall and
            // one beginning with 24 to IRaptorRadioGroup.Remote.unmarshall, while a tag of 12 or
            // 18 falls through every case.
            switch(member)
            {
                case MEMBER_IRaptorListView:
                    viewGroup = IRaptorListView.Remote.unmarshall(source);
                    break;
                case MEMBER_IRaptorTabHost:
                    viewGroup = IRaptorTabHost.Remote.unmarshall(source);
                    break;
                case MEMBER_IRaptorAdapterView:
                    viewGroup = IRaptorAdapterView.Remote.unmarshall(source);
                    break;
                case MEMBER_IRaptorFrameLayout:
                    viewGroup = IRaptorFrameLayout.Remote.unmarshall(source);
                    break;
                case MEMBER_IRaptorScrollView:
                    viewGroup = IRaptorScrollView.Remote.unmarshall(source);
                    break;
                case MEMBER_IRaptorLinearLayout:
                    viewGroup = IRaptorLinearLayout.Remote.unmarshall(source);
                    break;
                case MEMBER_IRaptorViewGroup:
                    viewGroup = IRaptorViewGroup.Remote.unmarshall(source);
                    break;
                case MEMBER_IRaptorRelativeLayout:
                    viewGroup = IRaptorRelativeLayout.Remote.unmarshall(source);
                    break;
                case MEMBER_IRaptorRadioGroup:
                    viewGroup = IRaptorRadioGroup.Remote.unmarshall(source);
                    break;
                case MEMBER_IRaptorSpinner:
                    viewGroup = IRaptorSpinner.Remote.unmarshall(source);
                    break;
            }
            
            // Callers must allow for null, which is what an unrecognized tag produces.
            return viewGroup;
        }
    };
    
    /**
     * Transform properties come as float getter and setter pairs; each setter returns void, so a
     * caller that needs the applied value has to read it back through the paired getter.
     */
    public float getCameraDistance();
    
    public void setCameraDistance(float distance);
    
    public float getTranslationX();
    
    public void setTranslationX(float translationX);
    
    public float getTranslationY();
    
    public void setTranslationY(float translationY);
    
    public float getX();
    
    public void setX(float x);
    
    public float getY();
    
    public void setY(float y);
    
    public float getRotation();
    
    public void setRotation(float rotation);
    
    public float getRotationX();
    
    public void setRotationX(float rotationX);
    
    public float getRotationY();
    
    public void setRotationY(float rotationY);
    
    public float getScaleX();
    
    public void setScaleX(float scaleX);
    
    public float getScaleY();
    
    public void setScaleY(float scaleY);
    
    public boolean isDirty();
    
    public void setDrawingCacheEnabled(boolean cacheifEnabled);
    
    /**
     * Width and height have no setters in this interface; bounds are changed edge by edge through
     * setLeft, setTop, setRight and setBottom.
     */
    public int getWidth();
    
    public int getHeight();
    
    public float getPivotX();
    
    public void setPivotX(float pivotX);
    
    public float getPivotY();
    
    public void setPivotY(float pivotY);
    
    public float getAlpha();
    
    public void setAlpha(float alpha);
    
    public int getMeasuredHeight();
    
    public int getMeasuredWidth();

    public boolean isClickable();
    
    public void setClickable(boolean clickable);
    
    public void requestLayout();

    public int getVisibility();
    
    public void setVisibility(int visibility);
    
    public boolean requestFocus();
    
    public int getLeft();
    
    public boolean isFocused();
    
    public int getTop();
    
    public boolean requestFocusFromTouch();
    
    public int getRight();
    
    public int getBottom();
    
    /**
     * Returns the api parent interface rather than a RaptorViewGroup, so walking up the tree goes
     * through IRaptorViewParent.
     */
    public IRaptorViewParent getRaptorParent();

    public boolean isDrawingCacheEnabled();
    
    /**
     * The dirty region is passed as four int edges rather than a Rect; the delayed overloads add a
     * delay in milliseconds as a long.
     */
    public void postInvalidate(int left, int top, int right, int bottom);
    
    public void postInvalidate();
    
    public void postInvalidateDelayed(long delayMilliseconds);
    
    public void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom);
    
    public void setFilterTouchesWhenObscured(boolean enabled);

    public boolean isInEditMode();
    
    /**
     * Listener setters take the api listener interfaces rather than android.view ones; the
     * focus-change listener is the only one with a getter, getRaptorOnFocusChangeListener.
     */
    public void setOnClickListener(IRaptorOnClickListener l);

    public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l);
    
    public void setOnKeyListener(IRaptorOnKeyListener l);
    
    public void setOnLongClickListener(IRaptorOnLongClickListener l);

    public void setOnTouchListener(IRaptorOnTouchListener l);

    /**
     * Both overloads take the area as an android.graphics.Rect; the second adds the immediate
     * flag.
     */
    public boolean requestRectangleOnScreen(Rect rectangle);
    
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate);
    
    public boolean isFocusable();
    
    public void setFocusable(boolean focusable);

    public void setBackgroundResource(int resid);

    public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled);

    public void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled);

    public boolean isHorizontalFadingEdgeEnabled();

    public void setScrollbarFadingEnabled(boolean fadeScrollbars);

    public boolean isScrollbarFadingEnabled();

    public void setContentDescription(CharSequence contentDescription);

    public void setVerticalScrollbarPosition(int position);

    public void setKeepScreenOn(boolean keepScreenOn);

    public void setBackgroundColor(int color);

    public CharSequence getContentDescription();

    public boolean isScrollContainer();

    /**
     * Padding can be set by absolute left and right edges or by relative start and end edges, but
     * the getters below return only the absolute edges.
     */
    public void setPadding(int left, int top, int right, int bottom);

    public void setPaddingRelative(int start, int top, int end, int bottom);

    public void setMinimumWidth(int minimumWidth);

    public void setMinimumHeight(int minHeight);

    public void setFocusableInTouchMode(boolean focusableInTouchMode);

    public boolean isPaddingRelative();

    public int getVerticalFadingEdgeLength();

    public boolean showContextMenu();

    public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled);

    public boolean isVerticalScrollBarEnabled();

    public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled);
 
    public int getPaddingBottom();

    public int getPaddingTop();

    public int getPaddingRight();

    public int getPaddingLeft();

    public void setEnabled(boolean enabled);

    public boolean isHovered();

    public void setHovered(boolean hovered);

    public boolean isEnabled();

    public void setScrollContainer(boolean scrollContainer);

    public int getScrollBarStyle();

    public void setOverScrollMode(int overScrollMode);

    public int getOverScrollMode();
    
    public void setScrollX(int value);
    
    public void setScrollY(int value);
    
    public void setTextDirection(int textDirection);
    
    public void clearFocus();
    
    public void setLayoutDirection(int layoutDirection);
    
    public void requestFitSystemWindows();
    
    public void setScrollBarStyle(int style);
    
    public boolean isSelected();
    
    public void setSelected(boolean selected);
    
    public void setDrawingCacheBackgroundColor(int color);
    
    public void setScrollBarSize(int size);
    
    public void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled);
    
    public boolean isHapticFeedbackEnabled();
    
    public boolean willNotDraw();
    
    public void setWillNotDraw(boolean willNotDraw);
    
    public boolean willNotCacheDrawing();
    
    public void setWillNotCacheDrawing(boolean willNotCacheDrawing);
    
    public void setSoundEffectsEnabled(boolean soundEffectsEnabled);
    
    public boolean isSoundEffectsEnabled();
    
    public void setSystemUiVisibility(int visibility);
    
    public int getMeasuredState();
    
    public void scrollTo(int scrollX, int scrollY);
    
    public void scrollBy(int x, int y);
    
    public void setHasTransientState(boolean hasTransientState);
    
    public boolean isOpaque();
    
    public int getVerticalScrollbarPosition();
    
    public void setDuplicateParentStateEnabled(boolean duplicateParentStateEnabled);
    
    public boolean isHardwareAccelerated();
    
    public int getSolidColor();
    
    public int getScrollBarSize();
    
    public boolean isActivated();
    
    public void setActivated(boolean activated);
    
    public boolean isVerticalFadingEdgeEnabled();
    
    public int getHorizontalFadingEdgeLength();
    
    public boolean getChildVisibleRect(RaptorView child, Rect r, Point offset);
    
    public void setSaveEnabled(boolean enabled);
    
    public boolean isHorizontalScrollBarEnabled();
    
    public boolean isLongClickable();
    
    public void setLongClickable(boolean b);
    
    public boolean hasOnClickListeners();
    
    public boolean addStatesFromChildren();
    
    public void setNextFocusForwardId(int nextFocusForwardId);
    
    public int getScrollX();
    
    public int getScrollY();
    
    public boolean getKeepScreenOn();
    
    public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener();
    
    /**
     * Three requestFocus forms: no arguments, a direction int, or a direction plus the previously
     * focused area as a Rect.
     */
    public boolean requestFocus(int direction);
    
    public boolean requestFocus(int direction, Rect previouslyFocusedRect);
    
    public void setId(int id);
    
    public int getId();
    
    public void setLabelFor(int id);
    
    public boolean hasFocusable();
    
    public boolean isFocusableInTouchMode();
    
    public RaptorView getRootRaptorView();
    
    /**
     * Lookups such as this and getRaptorChildAt are typed as RaptorView, so children come back
     * through the view type, not as RaptorViewGroup.
     */
    public RaptorView findRaptorViewById(int id);
    
    public void removeView(RaptorView view);
    
    public void setFadingEdgeLength(int length);
    
    public boolean isShown();
    
    public void setNextFocusUpId(int nextFocusUpId);
    
    public void setNextFocusRightId(int nextFocusRightId);

    public void setTextAlignment(int textAlignment);
    
    public void invalidateChild(RaptorView child, Rect dirty);
    
    public int getNextFocusDownId();
    
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept);
    
    /**
     * Removal comes in four forms: one given view, one index, a range given as start plus count,
     * and all children; for example removeViews(2, 3) covers indices 2, 3 and 4.
     */
    public void removeAllViews();
    
    public void removeViewAt(int index);
    
    public void removeViews(int start, int count);
    
    public void setTop(int top);
    
    public void bringChildToFront(RaptorView child);
    
    public int getWindowVisibility();
    
    public int indexOfChild(RaptorView child);
    
    public void requestChildFocus(RaptorView child, RaptorView focused);
    
    public boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate);
    
    public void recomputeViewAttributes(RaptorView child);
    
    public boolean isPressed();

    public void setPressed(boolean pressed);
    
    public void setBottom(int bottom);
    
    public void childDrawableStateChanged(RaptorView child);
    
    public void clearChildFocus(RaptorView child);
    
    public void clearDisappearingChildren();
   
    public void setNextFocusDownId(int nextFocusDownId);
    
    public void setNextFocusLeftId(int nextFocusLeftId);
    
    public void setLeft(int left);
    
    public void setRight(int right);
    
    public boolean isLayoutRequested();
    
    public int getNextFocusForwardId();
    
    public void requestTransparentRegion(RaptorView child);
    
    public int getNextFocusRightId();
    
    public int getNextFocusLeftId();
    
    public int getNextFocusUpId();
    
    public boolean isSaveEnabled();
    
    public boolean isSaveFromParentEnabled();
    
    public void setDrawingCacheQuality(int quality);
    
    public RaptorView getRaptorChildAt(int index);
    
    public int getChildCount();
    
    public int getVerticalScrollbarWidth();
    
    /**
     * Three addView forms: append the child, insert it at an index, or add it with width and
     * height given as ints.
     */
    public void addView(RaptorView child);
    
    public void addView(RaptorView child, int index);
    
    public void addView(RaptorView child, int width, int height);
    
    public int getScrollBarFadeDuration();
    
    public void setScrollBarFadeDuration(int duration);
    
    public RaptorView findFocusedRaptorView();
    
    public boolean isInTouchMode();
    
    public int getScrollBarDefaultDelayBeforeFade();
    
    public void setScrollBarDefaultDelayBeforeFade(int duration);
    
    /**
     * Returns void, so the drawing rectangle can only be delivered by writing into the Rect the
     * caller passes in.
     */
    public void getDrawingRect(Rect outRect);
    
    public boolean isDuplicateParentStateEnabled();
    
    /**
     * Takes the currently focused RaptorView and a direction int and returns a RaptorView.
     */
    public RaptorView focusSearch(RaptorView focused, int direction);
    
    public boolean hasFocus();
    
    public int getMinimumHeight();
    
    /**
     * Takes the location as an int array together with the dirty Rect, and returns the api parent
     * type rather than a RaptorViewGroup.
     */
    public IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect dirty);
    
    public int getMeasuredHeightAndState();
    
    public int getMeasuredWidthAndState();
    
    public int getBaseline();
    
    /**
     * Returns the IRaptorViewGroup api type, the same interface whose Remote handles tag 19 in
     * CREATOR.
     */
    public IRaptorViewGroup getLocalInterface();
    
    public void focusableViewAvailable(RaptorView view);
}
