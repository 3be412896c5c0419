/*
 * Declares the common contract for remote view proxies and the single decoder that rebuilds the
 * right concrete proxy from a parcel. CREATOR expects every parcel to begin with an int member id.
 * It reads that id without consuming it, rewinds, and hands the parcel to the matching
 * Remote.unmarshall, so that method sees the data from its first byte. The MEMBER_ constants are
 * the only link between the id on the wire and the decoder branch, so a new proxy type needs both
 * a constant and a case. The other methods are view operations that every implementing class must
 * supply.
 */
package gov.welvovel.ui;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewGroup;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorAdapterView;
import gov.welvovel.api.ui.widget.IRaptorButton;
import gov.welvovel.api.ui.widget.IRaptorCheckBox;
import gov.welvovel.api.ui.widget.IRaptorCompoundButton;
import gov.welvovel.api.ui.widget.IRaptorEditText;
import gov.welvovel.api.ui.widget.IRaptorFrameLayout;
import gov.welvovel.api.ui.widget.IRaptorImageButton;
import gov.welvovel.api.ui.widget.IRaptorImageView;
import gov.welvovel.api.ui.widget.IRaptorLinearLayout;
import gov.welvovel.api.ui.widget.IRaptorListView;
import gov.welvovel.api.ui.widget.IRaptorProgressBar;
import gov.welvovel.api.ui.widget.IRaptorRadioGroup;
import gov.welvovel.api.ui.widget.IRaptorRelativeLayout;
import gov.welvovel.api.ui.widget.IRaptorScrollView;
import gov.welvovel.api.ui.widget.IRaptorSpinner;
import gov.welvovel.api.ui.widget.IRaptorTabHost;
import gov.welvovel.api.ui.widget.IRaptorTextView;
import gov.welvovel.api.ui.widget.IRaptorToggleButton;
import gov.welvovel.api.ui.widget.ISpectraChartView;
import gov.welvovel.api.ui.widget.ISpectraView;
import gov.welvovel.api.ui.widget.IWaterfallView;

/**
 * Common interface to treat the various remote view types the same.
 * 
 * The CREATOR recreates the concrete view type from the member id that
 * heads the parcel.
 */
public interface RaptorView extends Parcelable {

	public IRaptorViewParent getRaptorParent();
	
	public boolean getKeepScreenOn();
	
	public boolean hasFocus();
	
	public boolean hasFocusable();
	
	public boolean requestFocus();
	
	/**
	 * The three requestFocus overloads follow the forms of android.view.View: no hint, a
	 * direction, or a direction plus the rectangle that held focus before.
	 */
	public boolean requestFocus(int direction);
	
	public boolean requestFocus(int direction, Rect previouslyFocusedRect);

	public boolean requestFocusFromTouch();
	
	public void requestLayout();
	
	/**
	 * Member ids name the concrete proxy type in the parcel. They need not be contiguous or
	 * declared in order: 6 to 8 are unused, and 9 is declared after 10. Each must be distinct
	 * because each is a switch case label, and a duplicate label fails to compile.
	 */
	static final int MEMBER_IRaptorEditText  = 0;
	static final int MEMBER_IRaptorCheckBox = 1;
	static final int MEMBER_IRaptorCompoundButton = 2;
	static final int MEMBER_IRaptorButton = 3;
	static final int MEMBER_IRaptorTextView = 4;
	static final int MEMBER_IRaptorToggleButton = 5;
	static final int MEMBER_ISpectraView = 10;
	static final int MEMBER_IRaptorImageView = 9;
	/**
	 * Changing any id here changes which branch decodes a parcel. A parcel whose leading int no
	 * longer matches any case decodes to null.
	 */
	static final int MEMBER_IWaterfallView = 12;
	static final int MEMBER_IRaptorTabHost = 13;
	static final int MEMBER_IRaptorAdapterView = 14;
	static final int MEMBER_IRaptorListView = 11;
	static final int MEMBER_IRaptorViewGroup = 19;
	static final int MEMBER_IRaptorScrollView = 16;
	static final int MEMBER_IRaptorImageButton = 18;
	static final int MEMBER_IRaptorLinearLayout = 17;
	static final int MEMBER_IRaptorFrameLayout = 15;
	static final int MEMBER_IRaptorRelativeLayout = 20;
	static final int MEMBER_ISpectraChartView = 21;
	static final int MEMBER_IRaptorProgressBar = 22;
	static final int MEMBER_IRaptorView = 23;
	static final int MEMBER_IRaptorRadioGroup = 24;
	static final int MEMBER_IRaptorSpinner = 25;
	
	/**
	 * An interface field is implicitly public, static and final, so this creator belongs to the
	 * interface itself. Every concrete proxy type is decoded through this one switch.
	 */
	public static final Parcelable.Creator<RaptorView> CREATOR = new Parcelable.Creator<RaptorView>() {
		// Returns an array of the requested length with every slot null. The caller fills the
		// slots itself.
		public RaptorView[] newArray(int size) {
			return new RaptorView[size];
		}

		public RaptorView createFromParcel(Parcel in) {
			
			// Stays null unless a case below assigns it, so an unrecognised id yields a null
			// result rather than an exception.
			RaptorView toReturn = null;			
			
			// Peek at the member id, then rewind so the concrete type reads the whole parcel
			final int dataPos = in.dataPosition();
			// readInt moves the position forward by four bytes. For example, a parcel that starts
			// at offset 0 is at offset 4 after this read.
			final int member = in.readInt();
			
			// Restores the saved position, such as offset 0 in the example above. Without it,
			// unmarshall would start at the field after the id and misread every later field.
			in.setDataPosition(dataPos);
			
			// Traced example: a leading 11 selects the IRaptorListView branch, and a leading 7
			// matches nothing. There is no default branch, so for 7 the parcel position is left
			// back at the id and null is returned.
			switch (member) {
			case MEMBER_IRaptorEditText:
				toReturn = IRaptorEditText.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorCheckBox:
				toReturn = IRaptorCheckBox.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorCompoundButton:
				toReturn = IRaptorCompoundButton.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorButton:
				toReturn = IRaptorButton.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorTextView:
				toReturn = IRaptorTextView.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorToggleButton:
				toReturn = IRaptorToggleButton.Remote.unmarshall(in);
				break;
			case MEMBER_ISpectraView:
				toReturn = ISpectraView.Remote.unmarshall(in);
				break;
			// The order of cases has no effect. Each constant matches only its own value, so the
			// image view's 9 can follow the spectra view's 10.
			case MEMBER_IRaptorImageView:
				toReturn = IRaptorImageView.Remote.unmarshall(in);
				break;
			case MEMBER_IWaterfallView:
				toReturn = IWaterfallView.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorTabHost:
				toReturn = IRaptorTabHost.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorAdapterView:
				toReturn = IRaptorAdapterView.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorListView:
				toReturn = IRaptorListView.Remote.unmarshall(in);
				break;
			// The view-group id is 19, between the image button's 18 and the relative layout's 20.
			// Only the constant's value decides the branch, not the position of its declaration.
			case MEMBER_IRaptorViewGroup:
				toReturn = IRaptorViewGroup.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorScrollView:
				toReturn = IRaptorScrollView.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorImageButton:
				toReturn = IRaptorImageButton.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorLinearLayout:
				toReturn = IRaptorLinearLayout.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorFrameLayout:
				toReturn = IRaptorFrameLayout.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorRelativeLayout:
				toReturn =  IRaptorRelativeLayout.Remote.unmarshall(in);
				break;
			case MEMBER_ISpectraChartView:
				toReturn = ISpectraChartView.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorProgressBar:
				toReturn = IRaptorProgressBar.Remote.unmarshall(in);
				break;
			// The base view type has an id of its own, 23, separate from the widget and layout
			// ids.
			case MEMBER_IRaptorView:
				toReturn = IRaptorView.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorRadioGroup:
				toReturn = IRaptorRadioGroup.Remote.unmarshall(in);
				break;
			case MEMBER_IRaptorSpinner:
				toReturn = IRaptorSpinner.Remote.unmarshall(in);
				break;
			}
			
			// The static type is RaptorView. A caller that needs the concrete interface must cast
			// the result to the type chosen by the member id.
			return toReturn;
		}
	};
	
	/**
	 * A nested interface is implicitly static. An implementer only has to produce a RaptorView on
	 * request, and this contract does not fix whether that is a new or an existing instance.
	 */
	public static interface RemoteInstanceGenerator {
		public RaptorView getRaptorViewInstance();
	}

	public float getAlpha();
	
	public void setAlpha(float alpha);
	
	public int getBaseline();
	
	public int getBottom();
	
	public float getCameraDistance();
	
	public void setCameraDistance(float distance);
	
	public CharSequence getContentDescription();
	
	public void setContentDescription(CharSequence contentDescription);
	
	/**
	 * Declared void, so any result can reach the caller only through the passed Rect. The caller
	 * must pass a non-null instance it owns.
	 */
	public void getDrawingRect(Rect returnedValue);
	
	public int getHeight();
	
	public int getHorizontalFadingEdgeLength();

	public int getId();

	public int getLeft();

	public int getMeasuredHeight();

	/**
	 * The AndAndState getters and getMeasuredState follow android.view.View, where size and
	 * measurement state flags share one int.
	 */
	public int getMeasuredHeightAndState();

	public int getMeasuredState();

	public int getMeasuredWidth();

	public int getMeasuredWidthAndState();

	public int getMinimumHeight();

	public int getNextFocusDownId();

	public int getNextFocusForwardId();

	public int getNextFocusLeftId();

	public int getNextFocusRightId();

	public int getNextFocusUpId();

	public int getOverScrollMode();

	public int getPaddingBottom();

	public int getPaddingLeft();

	public int getPaddingRight();

	public int getPaddingTop();

	public float getPivotX();

	public float getPivotY();

	/**
	 * The focus-change listener is the only listener that can be read back here. The click, key,
	 * long-click and touch listeners can only be set, and for clicks only their presence can be
	 * tested through hasOnClickListeners.
	 */
	public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener();

	public int getRight();

	/**
	 * Returns a RaptorView, so the root can be used through this same interface. The parent getter
	 * above instead returns IRaptorViewParent.
	 */
	public RaptorView getRootRaptorView();

	public float getRotation();

	public float getRotationX();

	public float getRotationY();

	public float getScaleX();

	public float getScaleY();

	public int getScrollBarDefaultDelayBeforeFade();

	public int getScrollBarFadeDuration();

	public int getScrollBarSize();

	public int getScrollBarStyle();

	public int getScrollX();

	public int getScrollY();

	public int getSolidColor();

	public int getTop();

	public float getTranslationX();

	public float getTranslationY();

	public int getVerticalFadingEdgeLength();

	public int getVerticalScrollbarPosition();

	public int getVerticalScrollbarWidth();

	public int getVisibility();

	public int getWidth();

	public int getWindowVisibility();
	
	public float getX();
	
	public float getY();

	public boolean hasOnClickListeners();

	public boolean isActivated();

	public boolean isClickable();

	public boolean isDirty();

	public boolean isDrawingCacheEnabled();

	public boolean isDuplicateParentStateEnabled();

	public boolean isEnabled();

	public boolean isFocusable();

	public boolean isFocusableInTouchMode();

	public boolean isFocused();

	public boolean isHapticFeedbackEnabled();

	public boolean isHardwareAccelerated();

	public boolean isHorizontalFadingEdgeEnabled();

	public boolean isHorizontalScrollBarEnabled();

	public boolean isHovered();

	public boolean isInEditMode();

	public boolean isInTouchMode();

	public boolean isLayoutRequested();

	public boolean isLongClickable();

	public boolean isOpaque();

	public boolean isPaddingRelative();

	public boolean isPressed();

	public boolean isSaveEnabled();

	public boolean isSaveFromParentEnabled();

	public boolean isScrollContainer();

	public boolean isScrollbarFadingEnabled();

	public boolean isSelected();

	public boolean isShown();

	public boolean isSoundEffectsEnabled();

	public boolean isVerticalFadingEdgeEnabled();

	public boolean isVerticalScrollBarEnabled();

	public void postInvalidate();

	public void postInvalidate(int left, int top, int right, int bottom);

	/**
	 * The delay is in milliseconds, as the parameter name states. The five-argument form limits
	 * the invalidation to the given left, top, right and bottom edges.
	 */
	public void postInvalidateDelayed(long delayMilliseconds);

	public void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom);

	public boolean requestRectangleOnScreen(Rect rect);

	/**
	 * The boolean immediate selects between the two forms. Both take the rectangle in the same
	 * Rect type used by getDrawingRect.
	 */
	public boolean requestRectangleOnScreen(Rect rect, boolean immediate);

	public void scrollBy(int x, int y);

	public void scrollTo(int x, int y);
	
	/**
	 * Get the local interface as an IRaptorView.  To get the class-typed interface, cast this
	 * back to the proper type.
	 * 
	 * @return the local interface
	 */
	public IRaptorView getLocalInterface();

	public void setActivated(boolean activated);

	public void setBackgroundColor(int color);

	public void setBackgroundResource(int resid);

	/**
	 * The edge setters setLeft, setTop, setRight and setBottom each take an int position and are
	 * declared separately from setX and setY, which take floats.
	 */
	public void setBottom(int bottom);

	public void setClickable(boolean clickable);

	public void setDrawingCacheBackgroundColor(int color);

	public void setDrawingCacheEnabled(boolean enabled);

	public void setDrawingCacheQuality(int quality);

	public void setDuplicateParentStateEnabled(boolean enabled);

	public void setEnabled(boolean enabled);

	public void setFadingEdgeLength(int length);

	public void setFilterTouchesWhenObscured(boolean filterTouchesWhenObscured);

	public void setFocusable(boolean focusable);

	public void setFocusableInTouchMode(boolean focusableInTouchMode);

	public void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled);

	public void setHasTransientState(boolean hasTransientState);

	public void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled);

	public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled);

	public void setHovered(boolean hovered);

	public void setId(int id);

	public void setKeepScreenOn(boolean keepScreenOn);

	public void setLabelFor(int id);

	public void setLayoutDirection(int layoutDirection);

	public void setLeft(int left);

	public void setLongClickable(boolean longClickable);

	public void setMinimumHeight(int minHeight);

	public void setMinimumWidth(int minWidth);

	public void setNextFocusDownId(int nextFocusDownId);

	public void setNextFocusForwardId(int nextFocusForwardId);

	public void setNextFocusLeftId(int nextFocusLeftId);

	public void setNextFocusRightId(int nextFocusRightId);

	public void setNextFocusUpId(int nextFocusUpId);

	/**
	 * Listener setters take the IRaptor listener interfaces, not android.view listener types. A
	 * callback therefore has to be wrapped in one of these types before it is passed here.
	 */
	public void setOnClickListener(IRaptorOnClickListener listener);
	
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener onFocusChangeListener);

	public void setOnKeyListener(IRaptorOnKeyListener onKeyListener);

	public void setOnLongClickListener(IRaptorOnLongClickListener onLongClickListener);
	
	public void setOnTouchListener(IRaptorOnTouchListener onTouchListener);

	public void setOverScrollMode(int overScrollMode);

	/**
	 * setPadding takes left and right. setPaddingRelative takes start and end, matching
	 * isPaddingRelative above.
	 */
	public void setPadding(int left, int top, int right, int bottom);

	public void setPaddingRelative(int start, int top, int end, int bottom);

	public void setPivotX(float pivotX);

	public void setPivotY(float pivotY);

	public void setPressed(boolean pressed);
	
	public void setRight(int right);

	public void setRotation(float rotation);

	public void setRotationX(float rotationX);

	public void setRotationY(float rotationY);

	public void setSaveEnabled(boolean enabled);

	public void setScaleX(float scaleX);

	public void setScaleY(float scaleY);

	public void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade);

	public void setScrollBarFadeDuration(int scrollBarFadeDuration);

	public void setScrollBarSize(int scrollBarSize);

	public void setScrollBarStyle(int style);

	public void setScrollContainer(boolean isScrollContainer);

	/**
	 * Both this setter and scrollTo take absolute int offsets, while scrollBy takes deltas from
	 * the current scroll position.
	 */
	public void setScrollX(int scrollX);

	public void setScrollY(int scrollY);

	public void setScrollbarFadingEnabled(boolean fadeScrollbars);

	public void setSelected(boolean selected);

	public void setSoundEffectsEnabled(boolean soundEffectsEnabled);

	public void setSystemUiVisibility(int systemUiVisibility);

	public void setTextAlignment(int textAlignment);

	public void setTextDirection(int textDirection);

	public void setTop(int top);

	public void setTranslationX(float translationX);

	public void setTranslationY(float translationY);

	public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled);

	public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled);

	public void setVerticalScrollbarPosition(int position);

	/**
	 * Visibility is an int code, the same kind of value returned by getVisibility and
	 * getWindowVisibility.
	 */
	public void setVisibility(int visibility);

	public void setWillNotCacheDrawing(boolean willNotCacheDrawing);

	public void setWillNotDraw(boolean willNotDraw);

	public void setX(float x);

	public void setY(float y);

	public boolean showContextMenu();
	
	public boolean willNotCacheDrawing();

	public boolean willNotDraw();

	/**
	 * Takes an int view id, the same type used by getId and setId, and returns a RaptorView, so a
	 * result can be cast to one of the concrete interfaces decoded by CREATOR.
	 */
	public RaptorView findRaptorViewById(int viewId);
	
}
