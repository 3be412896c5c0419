/*
 * Defines the parcelable contract for a compound button whose calls cover CompoundButton, TextView
 * and View operations but take IRaptor listener types and RaptorView and RaptorEditable values.
 * Reading one back from a Parcel goes through CREATOR: it peeks at the leading int tag, rewinds,
 * and hands the parcel to the matching IRaptor*.Remote unmarshaller, so the writing side must put
 * the tag first. Tags 1, 2 and 5 are the only ones accepted here, and anything else reads back as
 * null. getLocalInterface leads from any of the three kinds back to the IRaptorCompoundButton API
 * type.
 */
package gov.welvovel.ui;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;
import android.widget.TextView;

import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorCheckBox;
import gov.welvovel.api.ui.widget.IRaptorCompoundButton;
import gov.welvovel.api.ui.widget.IRaptorToggleButton;
import gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.ui.text.RaptorEditable;

import java.util.List;
import java.util.Locale;

public interface RaptorCompoundButton extends Parcelable
{
	  /**
	   * Tag values are read as the first int of a parcel to choose the unmarshaller; each must
	   * stay unique, must match what the writing side emits, and does not collide with
	   * RaptorListAdapter's tags 6 to 8 in the same package.
	   */
	  public static final int					MEMBER_IRaptorCheckBox	  = 1;
	  public static final int					MEMBER_IRaptorCompoundButton	  = 2;
  public static final int          MEMBER_IRaptorToggleButton    = 5;

	  /**
	   * Android finds this field by the exact name CREATOR when a RaptorCompoundButton is read
	   * through Parcel.readParcelable or a typed list, so it must stay public, static and named
	   * this way.
	   */
	  public static final Creator<RaptorCompoundButton>	CREATOR	  = new Creator<RaptorCompoundButton>()
	  {
		  // Only allocates the array used when Parcel reads typed arrays; every slot starts null.
		  public RaptorCompoundButton[] newArray(int size)
		  {
			  return new RaptorCompoundButton[size];
		  }

		  // The dataPosition, readInt, setDataPosition sequence does one 4-byte read and then
		  // undoes it: with tag 5 at position 120, readInt returns 5 and moves to 124, the reset
		  // puts it back to 120, and the toggle-button unmarshaller starts reading at 120.
		  public RaptorCompoundButton createFromParcel(Parcel source)
		  {
			  // Peek at the member type without consuming it; the remote unmarshaller reads it again
			  final int position = source.dataPosition();
			  final int member = source.readInt();
			  source.setDataPosition(position);

			  // Dispatch depends only on the tag; a tag from the other family, such as
			  // RaptorListAdapter's 6, falls through to null.
			  switch (member)
			  {
				  case MEMBER_IRaptorCheckBox:
					  return IRaptorCheckBox.Remote.unmarshall(source);

				  case MEMBER_IRaptorCompoundButton:
					  return IRaptorCompoundButton.Remote.unmarshall(source);

        case MEMBER_IRaptorToggleButton:
          return IRaptorToggleButton.Remote.unmarshall(source);
			  }

			  // On an unknown tag the data position has been put back at the tag, so none of that
			  // entry's bytes have been consumed when null is returned.
			  return null;
		  }
	  };
	  
	  
	/**
	 * Supplies a RaptorCompoundButton when asked, as an alternative to reading one out of a parcel
	 * through CREATOR.
	 */
	public static interface RemoteInstanceGenerator
	{
		public RaptorCompoundButton getRaptorCompoundButtonInstance();
	}
	
	/**
	 * Declared to return IRaptorCompoundButton for all three tagged kinds, so callers get the
	 * compound-button API even when the object came from the check box or toggle button
	 * unmarshaller.
	 */
	public IRaptorCompoundButton getLocalInterface();


	  public boolean isChecked();

	  /**
	   * Takes a drawable resource ID; no overload taking a Drawable object is declared.
	   */
	  public void setButtonDrawable(int resid);

	  public void setChecked(boolean checked);

	  /**
	   * The listener is the IRaptor variant, not CompoundButton.OnCheckedChangeListener, so
	   * platform listeners cannot be passed in directly.
	   */
	  public void setOnCheckedChangeListener(IRaptorOnCheckedChangeListener listener);

	  /**
	   * In CompoundButton's contract toggle flips the checked state, and the new value is then
	   * what isChecked reports.
	   */
	  public void toggle();
	  
	// From the TextView
	  public void setAllCaps(boolean allCaps);

	  /**
	   * TruncateAt picks where the ellipsis goes (START, MIDDLE, END or MARQUEE); getEllipsize
	   * returns the same enum.
	   */
	  public void setEllipsize(TextUtils.TruncateAt where);

	  public void setFilterTouchesWhenObscured(boolean enabled);

	  public void setText(CharSequence text);

	  public void setText(int resid);

	  public void setTextSize(float size);

	  /**
	   * In TextView's contract unit is a TypedValue COMPLEX_UNIT_* constant and the one-argument
	   * form uses scaled pixels, while getTextSize reports pixels, so a value read back need not
	   * equal the one that was set.
	   */
	  public void setTextSize(int unit, float size);

	  public float getTextSize();

	  public void setTextScaleX(float size);

	  public CharSequence getText();

	  public Locale getTextLocale();

	  public void setTextLocale(Locale locale);

	  public int length();

	  public void setTextColor(int color);

	  public void setTextColor(ColorStateList colors);

	  public void setHintTextColor(int color);

	  public void setHintTextColor(ColorStateList colors);

	  public void setLinkTextColor(int color);

	  public void setLinkTextColor(ColorStateList colors);

	  public void setHighlightColor(int color);

	  /**
	   * Sets all four shadow values at once; the four getters below read them back one at a time.
	   */
	  public void setShadowLayer(float radius, float dx, float dy, int color);

	  public float getShadowDx();

	  public float getShadowDy();

	  public float getShadowRadius();

	  public int getShadowColor();

	  /**
	   * start and end are indices into text with end exclusive: append("abcdef", 1, 4) adds "bcd".
	   */
	  public void append(CharSequence text, int start, int end);

	  public void append(CharSequence text);

	  public void setTextIsSelectable(boolean selectable);

	  public boolean isTextSelectable();

	  public void setCursorVisible(boolean visible);

	  public boolean isCursorVisible();

	  /**
	   * In TextView's contract this variant replaces the text while keeping the current selection
	   * where it still fits inside the new text.
	   */
	  public void setTextKeepState(CharSequence text);

	  public void setTextKeepState(CharSequence text, TextView.BufferType type);

	  public int getAutoLinkMask();

	  public void setAutoLinkMask(int mask);

	  public void setLinksClickable(boolean whether);

	  public boolean getLinksClickable();

	  public ColorStateList getLinkTextColors();

	  public void setText(CharSequence text, TextView.BufferType type);

	  public void setText(int resid, TextView.BufferType type);

	  /**
	   * The third argument is a length, not an end index as in append: setText(chars, 2, 3) shows
	   * chars[2], chars[3] and chars[4].
	   */
	  public void setText(char[] text, int start, int len);

	  public CharSequence getHint();

	  public void setHint(int resid);

	  public void setHint(CharSequence hint);

	  public ColorStateList getHintTextColors();

	  public int getCurrentHintTextColor();

	  public boolean getFreezesText();

	  public void setFreezesText(boolean freezesText);

	  public int getGravity();

	  public void setGravity(int gravity);

	  public int getPaintFlags();

	  public void setPaintFlags(int flags);

	  public int getHorizontalFadingEdgeLength();

	  /**
	   * Compound padding is the view padding plus room for the compound drawable on that side and
	   * the drawable padding set through setCompoundDrawablePadding.
	   */
	  public int getCompoundPaddingLeft();

	  public int getCompoundPaddingRight();

	  public int getCompoundPaddingStart();

	  public int getCompoundPaddingEnd();

	  public int getCompoundPaddingTop();

	  public int getCompoundPaddingBottom();

	  public int getExtendedPaddingTop();

	  public int getExtendedPaddingBottom();

	  public int getTotalPaddingLeft();

	  public int getTotalPaddingRight();

	  public int getTotalPaddingStart();

	  public int getTotalPaddingEnd();

	  public int getTotalPaddingTop();

	  public int getTotalPaddingBottom();

	  public void setCompoundDrawablePadding(int pad);

	  public int getCompoundDrawablePadding();

	  public boolean getIncludeFontPadding();

	  public void setIncludeFontPadding(boolean includePad);

	  public void setMaxLines(int maxLines);

	  public void setLines(int lines);

	  public void setHeight(int pixels);

	  public void setMinLines(int minLines);

	  public int getMinLines();

	  public int getMaxLines();

	  public int getLineCount();

	  public int getLineHeight();

	  /**
	   * bounds is an output parameter that receives the given line's rectangle; in TextView's
	   * contract the returned int is that line's baseline.
	   */
	  public int getLineBounds(int line, Rect bounds);

	  public int getBaseline();

	  public void setMaxEms(int maxEms);

	  public int getMaxEms();

	  public void setMaxWidth(int maxPixels);

	  public int getMaxWidth();

	  public void setMaxHeight(int maxHeight);

	  public int getMaxHeight();

	  public void setMinEms(int minEms);

	  public int getMinEms();

	  public void setWidth(int pixels);

	  public void setMinWidth(int minPixels);

	  public int getMinWidth();

	  public void setMinHeight(int minHeight);

	  public int getMinHeight();

	  public void setSingleLine();

	  public void setSingleLine(boolean singleLine);

	  public TextUtils.TruncateAt getEllipsize();

	  public void setMarqueeRepeatLimit(int marqueeLimit);

	  public int getMarqueeRepeatLimit();

	  public boolean isSuggestionsEnabled();

	  public boolean moveCursorToVisibleOffset();

	  /**
	   * Returns the editable text as a RaptorEditable instead of android.text.Editable, so edits
	   * go through that type.
	   */
	  public RaptorEditable getRaptorEditableText();

	  public void removeTextChangedListener(IRaptorTextWatcher changeWatcher);

	  /**
	   * Watchers are IRaptorTextWatcher instances, the same type removeTextChangedListener takes.
	   */
	  public void addTextChangedListener(IRaptorTextWatcher changeWatcher);

	  public void setOnEditorActionListener(IRaptorOnEditorActionListener listener);

	  public void setError(CharSequence error);

	  public void setExtractedText(ExtractedText text);

	  public int getImeOptions();

	  public void setImeOptions(int imeOptions);

	  public CharSequence getImeActionLabel();

	  public int getImeActionId();

	  public void setHorizontallyScrolling(boolean whether);

	  public void setEms(int ems);

	  /**
	   * In TextView's contract each line's height becomes height * mult + add: a 20 px line with
	   * mult 1.5 and add 2 becomes 32 px, and the two getters below return mult and add.
	   */
	  public void setLineSpacing(float add, float mult);

	  public float getLineSpacingMultiplier();

	  public float getLineSpacingExtra();

	  public void setInputType(int type);

	  public void setRawInputType(int type);

	  public int getInputType();

	  public CharSequence getError();

	  public void setSelected(boolean selected);

	  public boolean isSelected();

	  public int getHighlightColor();

	  public void setSelectAllOnFocus(boolean selectAllOnFocus);

	  public int getSelectionStart();

	  public float getTextScaleX();

	  public int getSelectionEnd();

	  public boolean isInputMethodTarget();

	  public boolean didTouchFocusSelect();

	  public int getOffsetForPosition(float x, float y);

	  public void setMinimumHeight(int minHeight);

	  public void setPrivateImeOptions(String type);

	  public String getPrivateImeOptions();

	  public boolean hasSelection();

	  public int getCurrentTextColor();
	  

	  public ColorStateList getTextColors();
	  

	  /**
	   * Must be closed by a matching endBatchEdit; in TextView's contract batches nest and change
	   * handling waits for the outermost end.
	   */
	  public void beginBatchEdit();
	  

	  public void endBatchEdit();
	  

	  /**
	   * Arguments are drawable resource IDs per side, with 0 meaning no drawable in TextView's
	   * contract; the relative variant below takes start and end, which map to left and right
	   * according to layout direction.
	   */
	  public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom);
	  

	  public void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom);
	  

	  public void setTextAlignment(int textAlignment);
	  

	  public void setTextDirection(int textDirection);
	  

	  public void setEnabled(boolean enabled);
	  
	// end TextView
	  
	  public int getId();
	    

	  public void setId(int id);
	    

	  public boolean hasFocus();
	  

	  public void setDrawingCacheBackgroundColor(int color);
	  

	  public void setDrawingCacheEnabled(boolean enabled);
	  

	  public void setDrawingCacheQuality(int quality);

    /**
     * Interface methods are implicitly public, so leaving the modifier off here and on getTop has
     * no effect.
     */
    int getBottom();

    public void setBottom(int bottom);
	    

	  public boolean isHorizontalFadingEdgeEnabled();
	  

	  public void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled);
	  

	  public int getPaddingBottom();
	    

	  public int getPaddingLeft();
	    

	  public int getPaddingRight();
	    

	  public int getPaddingTop();

    int getTop();

    public void setTop(int top);
	    

	  public boolean isDrawingCacheEnabled() ;
	  
    public int getHeight();

    public int getWidth();

    public int getMeasuredHeight();

    /**
     * In View's contract the AndState forms carry MEASURED_STATE bits above the size: 0x01000000 |
     * 200 means 200 px with MEASURED_STATE_TOO_SMALL set, and getMeasuredHeight returns just the
     * 200.
     */
    public int getMeasuredHeightAndState();

    public int getMeasuredState();

    public int getMeasuredWidth();

    public int getMeasuredWidthAndState();

    public void setClickable(boolean clickable);

    public int getScrollX();

    public int getScrollY();

    public void scrollBy(int x, int y);

    public void scrollTo(int x, int y);

    public boolean isPressed();

    public boolean bringPointIntoView(int offset);

    public boolean isEnabled();

    /**
     * In View's contract x is left plus translationX: left 10 and translationX 5 give 15, and
     * setX(30) sets translationX to 20 rather than changing left.
     */
    public float getX();

    public float getY();

    public void setX(float x);

    public void setY(float y);

    public void setTranslationX(float translationX);

    public float getTranslationX();

    public void setTranslationY(float translationY);

    public float getTranslationY();

    /**
     * Rotations are in degrees around the pivot point set through setPivotX and setPivotY, which
     * scaling uses as well.
     */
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

    public float getPivotX();

    public void setPivotX(float pivotX);

    public float getPivotY();

    public void setPivotY(float pivotY);

    public float getCameraDistance();

    public void setCameraDistance(float distance);

    public boolean isFocused();

    public int getVisibility();

    public void setVisibility(int visibility);

    public int getWindowVisibility();

    public boolean isInEditMode();

    public boolean isInTouchMode();

    public boolean isShown();

    public void setLayoutDirection(int layoutDirection);

    public void requestLayout();

    public void setWillNotDraw(boolean willNotDraw);

    public boolean willNotDraw();

    public void setWillNotCacheDrawing(boolean willNotCacheDrawing);

    public boolean willNotCacheDrawing();

    public boolean isClickable();

    public boolean isLongClickable();

    public void setLongClickable(boolean longClickable);

    public void cancelLongPress();

    public void setPressed(boolean pressed);

    public boolean isHovered();

    public void setHovered(boolean hovered);

    public boolean isSaveEnabled();

    public void setSaveEnabled(boolean enabled);

    public boolean isSaveFromParentEnabled();

    public boolean isFocusable();

    public void setFocusable(boolean focusable);

    public boolean isFocusableInTouchMode();

    public void setFocusableInTouchMode(boolean focusableInTouchMode);

    /**
     * Matches are added to the caller's outViews list as RaptorView entries; flags choose text or
     * content-description matching as in View.findViewsWithText.
     */
    public void findViewsWithText(List<RaptorView> outViews, CharSequence searched, int flags);

    public boolean requestFocus();

    public boolean requestFocus(int direction);

    /**
     * In View's contract previouslyFocusedRect is the area focus is coming from, in this view's
     * coordinates, and may be null.
     */
    public boolean requestFocus(int direction, Rect previouslyFocusedRect);

    public boolean requestFocusFromTouch();

    public boolean requestRectangleOnScreen(Rect rectangle);

    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate);

    public void setOnFocusChangeListener(IRaptorOnFocusChangeListener listener);

    public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener();

    public boolean hasFocusable();

    public int getOverScrollMode();

    public void setOverScrollMode(int overScrollMode);

    public void setBackgroundColor(int color);

    public void setBackgroundResource(int resid);

    public void setPadding(int left, int top, int right, int bottom);

    /**
     * start and end resolve to left or right according to the direction set through
     * setLayoutDirection.
     */
    public void setPaddingRelative(int start, int top, int end, int bottom);

    public boolean isPaddingRelative();

    public void setFadingEdgeLength(int length);

    public int getVerticalFadingEdgeLength();

    public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled);

    public boolean isVerticalFadingEdgeEnabled();

    public int getVerticalScrollbarWidth();

    public boolean isVerticalScrollBarEnabled();

    public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled);

    public void setScrollbarFadingEnabled(boolean fadeScrollbars);

    public boolean isScrollbarFadingEnabled();

    public int getScrollBarDefaultDelayBeforeFade();

    public void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade);

    public int getScrollBarFadeDuration();

    public void setScrollBarFadeDuration(int scrollBarFadeDuration);

    public int getScrollBarSize();

    public void setScrollBarSize(int scrollBarSize);

    public void setVerticalScrollbarPosition(int position);

    public int getVerticalScrollbarPosition();

    public void setScrollBarStyle(int style);

    public int getScrollBarStyle();

    public boolean isHorizontalScrollBarEnabled();

    public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled);

    public boolean isScrollContainer();

    public void setScrollContainer(boolean isScrollContainer);

    /**
     * Writes into the caller's Rect instead of returning one; getFocusedRect below works the same
     * way.
     */
    public void getDrawingRect(Rect outRect);

    public void setScrollX(int value);

    public void setScrollY(int value);

    public void getFocusedRect(Rect rect);

    public void setSystemUiVisibility(int visibility);

    public boolean isLayoutRequested();

    public boolean isDirty();

    public boolean isHardwareAccelerated();

    public boolean hasOverlappingRendering();

    /**
     * In View's contract the postInvalidate variants may be called from threads other than the UI
     * thread, and the delayed forms wait the given milliseconds first.
     */
    public void postInvalidate();

    public void postInvalidate(int left, int top, int right, int bottom);

    public void postInvalidateDelayed(long delayMilliseconds);

    public void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom);

    public void setDuplicateParentStateEnabled(boolean enabled);

    /**
     * Parent and root come back as IRaptorViewParent and RaptorView, not as platform view objects.
     */
    public IRaptorViewParent getRaptorParent();

    public RaptorView getRootRaptorView();

    public int getRight();

    public void setRight(int right);

    public int getLeft();

    public void setLeft(int left);

	  public void setOnClickListener(IRaptorOnClickListener listener);

  public boolean isDuplicateParentStateEnabled();

  /**
   * In View's contract alpha runs from 0, fully transparent, to 1, fully opaque.
   */
  public void setAlpha(float alpha);

  public boolean isOpaque();

  public void setHasTransientState(boolean hasTransientState);

	  public float getAlpha();

	  public void setActivated(boolean activated);

	  public boolean isActivated();
	  
	  public void setKeepScreenOn(boolean keepScreenOn);
	    

	  public boolean getKeepScreenOn();
	  

	  public int getMinimumHeight();
	  

	  public void setMinimumWidth(int minWidth);
	  

	  public int getSolidColor();
	  

	  public boolean isHapticFeedbackEnabled();
	  

	  public void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled);
	  

	  public boolean isSoundEffectsEnabled();
	  

	  public void setSoundEffectsEnabled(boolean soundEffectsEnabled);
	  

	  public boolean showContextMenu();
	  

	  public boolean hasOnClickListeners();
	  

	  /**
	   * Looks up by ID and returns a RaptorView; in View's contract this covers the view itself
	   * and its descendants and yields null when nothing matches.
	   */
	  public RaptorView findRaptorViewById(int id) ;

	  public void setOnLongClickListener(IRaptorOnLongClickListener listener);
	    

	  public void setOnTouchListener(IRaptorOnTouchListener listener);
	    

	  public void setOnKeyListener(IRaptorOnKeyListener listener);
	  

	  public void setContentDescription(CharSequence contentDescription);
	  

	  public CharSequence getContentDescription();
	  
	  /**
	   * Each next-focus ID names the view that takes focus when moving in that direction; in
	   * View's contract View.NO_ID leaves the choice to the normal focus search.
	   */
	  public void setNextFocusForwardId(int nextFocusForwardId);
	  

	  public int getNextFocusForwardId();
	  

	  public void setNextFocusDownId(int nextFocusDownId);
	  

	  public int getNextFocusDownId();
	  

	  public void setNextFocusLeftId(int nextFocusLeftId);
	  

	  public int getNextFocusLeftId();
	  

	  public void setNextFocusRightId(int nextFocusRightId);
	  

	  public int getNextFocusRightId();
	  

	  public void setNextFocusUpId(int nextFocusUpId);
	  

	  public int getNextFocusUpId();
	  

	  /**
	   * id names the view this one labels for accessibility services.
	   */
	  public void setLabelFor(int id);
}
