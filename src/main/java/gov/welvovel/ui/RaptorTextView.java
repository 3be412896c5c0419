/*
 * Declares a text-view contract whose values can travel inside a Parcel and be rebuilt as one of
 * six widget kinds. Rebuilding runs through CREATOR: it reads a leading int tag, rewinds the
 * parcel, and passes the whole parcel to the Remote.unmarshall of the api widget interface that
 * the tag names. A writer must therefore put one of the MEMBER_ constants first, at the position
 * the reader starts from. The remaining members are abstract View- and TextView-style operations.
 * Their callbacks, parent, root and editable text use the library's own Raptor types instead of
 * android ones.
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
import gov.welvovel.api.ui.widget.IRaptorButton;
import gov.welvovel.api.ui.widget.IRaptorCheckBox;
import gov.welvovel.api.ui.widget.IRaptorCompoundButton;
import gov.welvovel.api.ui.widget.IRaptorEditText;
import gov.welvovel.api.ui.widget.IRaptorTextView;
import gov.welvovel.api.ui.widget.IRaptorToggleButton;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.ui.text.RaptorEditable;

import java.util.List;
import java.util.Locale;

/**
 * Because it extends Parcelable, every implementing class must provide writeToParcel and
 * describeContents. For CREATOR to read the value back, the written data has to begin with the
 * MEMBER_ tag for that class's kind.
 */
public interface RaptorTextView extends Parcelable
{	
	/**
	 * These tags name the widget interface whose Remote decodes the rest of the parcel. The values
	 * 0 through 5 each match exactly one case in createFromParcel, and they must stay distinct
	 * because switch labels cannot repeat. A new tag needs its own case there, or it decodes to
	 * null. For example, a parcel that starts with 3 is read by IRaptorButton.Remote.unmarshall.
	 */
	public static final int MEMBER_IRaptorEditText = 0;
	public static final int MEMBER_IRaptorCheckBox = 1;
	public static final int MEMBER_IRaptorCompoundButton = 2;
	public static final int MEMBER_IRaptorButton = 3;
	public static final int MEMBER_IRaptorTextView = 4;
	public static final int MEMBER_IRaptorToggleButton = 5;
	
	/**
	 * Hands out a RaptorTextView through its single method, so the caller depends only on this
	 * interface and never on a concrete remote class.
	 */
	public static interface RemoteInstanceGenerator
	{
		public RaptorTextView getRaptorTextViewInstance();
	}
	/**
	 * This decoder serves values read as RaptorTextView. It picks the concrete remote from the
	 * leading tag instead of being tied to one class, so a single creator covers all six widget
	 * kinds.
	 */
	public static final Parcelable.Creator<RaptorTextView> CREATOR = new Parcelable.Creator<RaptorTextView>() 
	{
		// Makes an array of the interface type so it can hold any mix of the six remote kinds. As
		// with any new Java object array, the slots start out null.
		public RaptorTextView[] newArray(int size) 
		{
			return new RaptorTextView[size];
		}
		
		// Decodes one value by dispatching on the tag at the current position. The position is
		// saved before the tag is read, so the chosen unmarshall sees the parcel exactly as it was
		// written, tag included. For example, with tag 4 the int is read, the position goes back,
		// and IRaptorTextView.Remote.unmarshall parses from the tag onward. A tag outside 0 to 5
		// matches no case: the method returns null and leaves the position at the start rather
		// than past the tag.
		public RaptorTextView createFromParcel(Parcel source)
		{
			final int position = source.dataPosition();
			
			// Peek at the member type, then rewind so the concrete remote reads the whole parcel
			final int member = source.readInt();
			// This stays null unless one of the cases below assigns it, because the switch has no
			// default branch.
			RaptorTextView _remote = null;
			
			// Rewinding must happen before the switch. Otherwise every unmarshall call would begin
			// four bytes past the tag, the size of one readInt, and misread what follows.
			source.setDataPosition(position);
			
			switch(member)
			{
				case MEMBER_IRaptorEditText:
					_remote = IRaptorEditText.Remote.unmarshall(source);
					break;
				case MEMBER_IRaptorCheckBox:
					_remote = IRaptorCheckBox.Remote.unmarshall(source);
					break;
				case MEMBER_IRaptorCompoundButton:
					_remote = IRaptorCompoundButton.Remote.unmarshall(source);
					break;
				case MEMBER_IRaptorButton:
					_remote = IRaptorButton.Remote.unmarshall(source);
					break;
				case MEMBER_IRaptorTextView:
					_remote = IRaptorTextView.Remote.unmarshall(source);
					break;
				case MEMBER_IRaptorToggleButton:
					_remote = IRaptorToggleButton.Remote.unmarshall(source);
					break;
			}	
			
			// A caller gets null back for an unrecognised tag, so code that reads a RaptorTextView
			// from a parcel has to be ready for that result.
			return _remote;
		}
	};
	

	/**
	 * Takes a Rect from the caller instead of returning a new one, so the caller owns that object
	 * and can reuse it between calls. getFocusedRect and getLineBounds below follow the same
	 * pattern.
	 */
	public abstract void getDrawingRect(Rect rect);
	public abstract void scrollBy(int dx, int dy);
	public abstract void scrollTo(int x, int y);
	public abstract float getAlpha();
	public abstract float getCameraDistance();
	public abstract CharSequence getContentDescription();
	public abstract int getId();
	public abstract boolean getKeepScreenOn();
	public abstract int getLeft();
	public abstract boolean getLinksClickable();
	/**
	 * The root comes back as the library's RaptorView, not an android View. This keeps tree
	 * navigation inside the wrapper types, like findRaptorViewById and findViewsWithText further
	 * down.
	 */
	public abstract RaptorView getRootRaptorView();
	public abstract float getPivotX();
	public abstract float getPivotY();
	public abstract float getRotation();
	public abstract float getRotationX();
	public abstract float getRotationY();
	public abstract float getScaleX();
	public abstract float getScaleY();
	public abstract int getScrollX();
	public abstract int getScrollY();
	/**
	 * The parent is typed as IRaptorViewParent from the api package, while the root above uses the
	 * ui-package RaptorView; the two lookups return different type families.
	 */
	public abstract IRaptorViewParent getRaptorParent();
	/**
	 * Editable text is exposed as RaptorEditable from the ui.text package, not as android's
	 * Editable. getText below returns a plain CharSequence instead.
	 */
	public abstract RaptorEditable getRaptorEditableText();
	public abstract float getTranslationX();
	public abstract float getTranslationY();
	public abstract int getVisibility();
	public abstract int getWidth();
	public abstract int getWindowVisibility();
	public abstract float getX();
	public abstract float getY();
	public abstract boolean isClickable();
	public abstract boolean isDrawingCacheEnabled();
	public abstract boolean isDuplicateParentStateEnabled();
	public abstract boolean isEnabled();
	public abstract boolean isFocusable();
	public abstract boolean isFocusableInTouchMode();
	public abstract boolean isFocused();
	public abstract boolean isHapticFeedbackEnabled();
	public abstract boolean isHardwareAccelerated();
	public abstract boolean isHorizontalFadingEdgeEnabled();
	public abstract boolean isHorizontalScrollBarEnabled();
	public abstract boolean isHovered();
	public abstract boolean isInTouchMode();
	public abstract boolean isLongClickable();
	public abstract boolean isOpaque();
	public abstract boolean isPaddingRelative();
	public abstract boolean isPressed();
	public abstract boolean isSaveEnabled();
	public abstract boolean isSaveFromParentEnabled();
	public abstract boolean isScrollContainer();
	public abstract boolean isScrollbarFadingEnabled();
	public abstract boolean isSelected();
	public abstract boolean isSoundEffectsEnabled();
	public abstract boolean isVerticalFadingEdgeEnabled();
	public abstract boolean isVerticalScrollBarEnabled();
	public abstract void requestLayout();
	public abstract void setActivated(boolean activated);
	public abstract void setAlpha(float alpha);
	public abstract void setBackgroundColor(int color);
	public abstract void setBackgroundResource(int resid);
	public abstract void setBottom(int bottom);
	public abstract void setCameraDistance(float distance);
	public abstract void setClickable(boolean clickable);
	public abstract void setContentDescription(CharSequence contentDescription);
	public abstract void setDrawingCacheBackgroundColor(int color);
	public abstract void setDrawingCacheEnabled(boolean enabled);
	public abstract void setDrawingCacheQuality(int quality);
	public abstract void setDuplicateParentStateEnabled(boolean enabled);
	public abstract void setEnabled(boolean enabled);
	public abstract void setFadingEdgeLength(int length);
	public abstract void setFocusable(boolean focusable);
	public abstract void setFocusableInTouchMode(boolean focusableInTouchMode);
	public abstract void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled);
	public abstract void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled);
	public abstract void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled);
	public abstract void setHovered(boolean hovered);
	public abstract void setId(int id);
	public abstract void setKeepScreenOn(boolean keepScreenOn);
	public abstract void setLabelFor(int id);
	public abstract void setLayoutDirection(int layoutDirection);
	public abstract void setLeft(int left);
	public abstract void setLongClickable(boolean longClickable);
	public abstract int getNextFocusDownId();
	public abstract int getNextFocusForwardId();
	public abstract int getNextFocusLeftId();
	public abstract int getNextFocusRightId();
	public abstract int getNextFocusUpId();
	public abstract void setNextFocusDownId(int nextFocusDownId);
	public abstract void setNextFocusForwardId(int nextFocusForwardId);
	public abstract void setNextFocusLeftId(int nextFocusLeftId);
	public abstract void setNextFocusRightId(int nextFocusRightId);
	public abstract void setNextFocusUpId(int nextFocusUpId);
	public abstract void setPivotX(float pivotX);
	public abstract void setPivotY(float pivotY);
	public abstract void setPressed(boolean pressed);
	public abstract void setRight(int right);
	public abstract void setRotation(float rotation);
	public abstract void setRotationX(float rotationX);
	public abstract void setRotationY(float rotationY);
	public abstract void setSaveEnabled(boolean enabled);
	public abstract void setScaleX(float scaleX);
	public abstract void setScaleY(float scaleY);
	public abstract void setScrollBarStyle(int style);
	public abstract void setScrollContainer(boolean enabled);
	public abstract void setScrollX(int value);
	public abstract void setScrollY(int value);
	public abstract void setScrollbarFadingEnabled(boolean enabled);
	public abstract void setSelected(boolean selected);
	public abstract void setSoundEffectsEnabled(boolean enabled);
	public abstract void setTextAlignment(int textAlignment);
	public abstract void setTextDirection(int textDirection);
	public abstract void setTop(int top);
	public abstract void setTranslationX(float translationX);
	public abstract void setTranslationY(float translationY);
	public abstract void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled);
	public abstract void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled);
	public abstract int getVerticalScrollbarPosition();
	public abstract void setVerticalScrollbarPosition(int position);
	public abstract void setVisibility(int visibility);
	public abstract void setWillNotDraw(boolean willNotDraw);
	public abstract void setX(float x);
	public abstract void setY(float y);
	public abstract boolean showContextMenu();
	public abstract boolean willNotDraw();
	public abstract void setError(CharSequence error);
	/**
	 * Each listener setter takes an IRaptor callback interface from the api package instead of the
	 * matching android listener type. Implementations therefore receive library callbacks rather
	 * than platform ones.
	 */
	public abstract void setOnTouchListener(IRaptorOnTouchListener onTouchListener);
	public abstract void setOnClickListener(IRaptorOnClickListener onClickListener);
	/**
	 * The click listener cannot be read back through this interface; this boolean check is the
	 * only way to learn whether one is set.
	 */
	public abstract boolean hasOnClickListeners();
	public abstract void setOnLongClickListener(IRaptorOnLongClickListener onLongClickListener);
	public abstract void setOnKeyListener(IRaptorOnKeyListener onKeyListener);
	public abstract void setOnEditorActionListener(IRaptorOnEditorActionListener onEditorActionListener); 
	/**
	 * Three requestFocus overloads, from most to least specific: a direction with the previously
	 * focused Rect, a direction alone, and no arguments. requestFocusFromTouch further down is a
	 * separate entry point.
	 */
	public abstract boolean requestFocus(int direction, Rect previouslyFocusedRect);
	public abstract boolean requestFocus(int direction);
	public abstract boolean requestFocus();
	public abstract boolean hasFocus();
	public abstract boolean hasFocusable();
	public abstract void setOnFocusChangeListener(IRaptorOnFocusChangeListener onFocusChangeListener);
	/**
	 * Of the six listener setters, focus change is the only one with a matching getter. Touch,
	 * long-click, key and editor-action listeners can be set but not read back here.
	 */
	public abstract IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener();

	
	
	/* Passed-through TextView methods */
	public abstract void addTextChangedListener(IRaptorTextWatcher watcher);
	/**
	 * The second append overload also takes start and end indexes into text, so a caller can
	 * append part of a sequence without copying it first.
	 */
	public abstract void append(CharSequence text);
	public abstract void append(CharSequence text, int start, int end);
	/**
	 * Batch editing is split into a begin call and an end call, endBatchEdit below, instead of one
	 * call that takes a block of edits.
	 */
	public abstract void beginBatchEdit();
	public abstract boolean bringPointIntoView(int offset);
	public abstract void cancelLongPress();
	public abstract boolean didTouchFocusSelect();
	public abstract void endBatchEdit();	
	/**
	 * Matches are written into a list the caller supplies, typed as RaptorView, rather than
	 * returned as a new collection.
	 */
	public abstract void findViewsWithText(List<RaptorView> outViews, CharSequence searched, int flags);
	public abstract RaptorView findRaptorViewById(int id);
	public abstract int getAutoLinkMask();
	public abstract int getBaseline();
	public abstract int getBottom();
	public abstract int getCompoundDrawablePadding();
	public abstract int getCompoundPaddingBottom();
	public abstract int getCompoundPaddingEnd();
	public abstract int getCompoundPaddingLeft();	
	public abstract int getCompoundPaddingRight();
	public abstract int getCompoundPaddingStart();	
	public abstract int getCompoundPaddingTop();	
	public abstract int getCurrentHintTextColor();	
	public abstract int getCurrentTextColor();
	/**
	 * Uses android's TextUtils.TruncateAt enum directly, the same type that setEllipsize takes
	 * further down.
	 */
	public abstract TextUtils.TruncateAt getEllipsize();	
	public abstract CharSequence getError();	
	public abstract int getExtendedPaddingBottom();
	public abstract int getExtendedPaddingTop();	
	public abstract void getFocusedRect(Rect r);
	public abstract boolean getFreezesText();	
	public abstract int getGravity();
	public abstract int getHeight();
	public abstract int getHighlightColor();
	public abstract CharSequence getHint();
	public abstract ColorStateList getHintTextColors();
	public abstract int getHorizontalFadingEdgeLength();	
	public abstract int getImeActionId();
	public abstract CharSequence getImeActionLabel();
	public abstract int getImeOptions();
	public abstract boolean getIncludeFontPadding();
	public abstract int getInputType();	
	/**
	 * Like getDrawingRect, this fills the caller's Rect for the given line index and also returns
	 * an int.
	 */
	public abstract int getLineBounds(int line, Rect outRect);
	public abstract int getLineCount();
	public abstract int getLineHeight();	
	public abstract float getLineSpacingExtra();
	public abstract float getLineSpacingMultiplier();	
	public abstract ColorStateList getLinkTextColors();
	public abstract int getMarqueeRepeatLimit();
	public abstract int getMaxEms();
	public abstract int getMaxHeight();
	public abstract int getMaxLines();
	public abstract int getMaxWidth();
	/**
	 * Measured size has separate getters for the plain value, the value with its state bits, and
	 * the state alone, for both height and width.
	 */
	public abstract int getMeasuredHeight();
	public abstract int getMeasuredHeightAndState();
	public abstract int getMeasuredState();
	public abstract int getMeasuredWidth();
	public abstract int getMeasuredWidthAndState();
	public abstract int getMinEms();
	public abstract int getMinHeight();
	public abstract int getMinLines();
	public abstract int getMinWidth();
	public abstract int getMinimumHeight();	
	public abstract int getOffsetForPosition(float x, float y);	
	public abstract String getPrivateImeOptions();	
	public abstract int getRight(); 	
	public abstract int getSelectionEnd();
	public abstract int getSelectionStart();
	public abstract int getShadowColor();
	public abstract float getShadowDx();
	public abstract float getShadowRadius();	
	public abstract float getShadowDy();	
	public abstract CharSequence getText();	
	public abstract float getTextSize();	
	public abstract Locale getTextLocale();
	public abstract float getTextScaleX();	
	public abstract int getTop();	
	public abstract int getTotalPaddingBottom();
	public abstract int getTotalPaddingEnd();
	public abstract int getTotalPaddingLeft();	
	public abstract int getTotalPaddingRight();
	public abstract int getTotalPaddingStart();	
	public abstract int getTotalPaddingTop();	
	public abstract boolean hasOverlappingRendering();
	public abstract boolean hasSelection();		
	public abstract int length();
	public abstract boolean moveCursorToVisibleOffset();	
	/**
	 * There are four postInvalidate variants: immediate or delayed, each for the whole view or a
	 * left, top, right, bottom region. The delay is a long, in milliseconds as the parameter name
	 * says.
	 */
	public abstract void postInvalidate();
	public abstract void postInvalidate(int left, int top, int right, int bottom);
	public abstract void postInvalidateDelayed(long delayMilliseconds);

	public abstract void postInvalidateDelayed(long delayMilliseconds,
			int left, int top, int right, int bottom);

	/**
	 * Removal takes the same IRaptorTextWatcher type that addTextChangedListener accepts, so a
	 * watcher is removed through the reference it was added with.
	 */
	public abstract void removeTextChangedListener(IRaptorTextWatcher watcher);
	public abstract void setAllCaps(boolean allCaps);
	public abstract void setAutoLinkMask(int mask);
	public abstract void setCompoundDrawablePadding(int pad);
	public abstract void setCursorVisible(boolean visible);
	public abstract void setEllipsize(TextUtils.TruncateAt where);
	public abstract void setEms(int ems);
	/**
	 * This is the one member that takes an input-method type, android's ExtractedText.
	 */
	public abstract void setExtractedText(ExtractedText text);
	public abstract void setFilterTouchesWhenObscured(boolean enabled);
	public abstract void setFreezesText(boolean freezesText);
	public abstract void setGravity(int gravity);
	public abstract void setHeight(int pixels);
	public abstract void setWidth(int pixels);
	public abstract void setHighlightColor(int color);
	/**
	 * The hint can be set from a resource id or from a CharSequence, and getHint returns the
	 * CharSequence form.
	 */
	public abstract void setHint(int resid);
	public abstract void setHint(CharSequence hint);
	/**
	 * Hint and link colours each take either a ColorStateList or a single int colour. setTextColor
	 * further down has the same pair of overloads.
	 */
	public abstract void setHintTextColor(ColorStateList hintTextColor);
	public abstract void setHintTextColor(int color);
	public abstract void setHorizontallyScrolling(boolean whether);
	public abstract void setImeOptions(int imeOptions);
	public abstract void setIncludeFontPadding(boolean includepad);
	public abstract void setInputType(int type);
	public abstract void setLineSpacing(float add, float mult);
	public abstract void setLines(int lines);
	public abstract void setLinkTextColor(ColorStateList colors);
	public abstract void setLinkTextColor(int color);
	public abstract void setLinksClickable(boolean whether);
	public abstract void setMarqueeRepeatLimit(int marqueeLimit);
	public abstract void setMaxEms(int maxems);
	public abstract void setMaxHeight(int maxHeight);
	public abstract void setMaxLines(int maxlines);
	public abstract void setMaxWidth(int maxWidth);
	public abstract void setMinEms(int minems);
	public abstract void setMinHeight(int minHeight);
	public abstract void setMinLines(int minlines);
	public abstract void setMinWidth(int minWidth);
	public abstract void setMinimumHeight(int minHeight);
	public abstract void setMinimumWidth(int minWidth);
	public abstract int getOverScrollMode();
	public abstract void setOverScrollMode(int overScrollMode);
	public abstract int getPaddingBottom();
	public abstract int getPaddingLeft();
	public abstract int getPaddingRight();
	public abstract int getPaddingTop();
	/**
	 * setPadding takes left and right edges, while setPaddingRelative takes start and end; top and
	 * bottom appear in both.
	 */
	public abstract void setPadding(int left, int top, int right, int bottom);
	public abstract void setPaddingRelative(int start, int top, int end, int bottom);


	public abstract void setPrivateImeOptions(String type);
	public abstract void setRawInputType(int type);
	public abstract void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade);
	public abstract void setScrollBarFadeDuration(int scrollBarFadeDuration);
	public abstract void setScrollBarSize(int scrollBarSize);
	public abstract void setSelectAllOnFocus(boolean selectAllOnFocus);
	public abstract void setShadowLayer(float radius, float dx, float dy, int color);
	public abstract void setSingleLine(boolean singleLine);
	public abstract void setSingleLine();
	/**
	 * There are five setText overloads: a CharSequence with or without a TextView.BufferType, a
	 * resource id with or without one, and a char array slice given by start and len.
	 */
	public abstract void setText(CharSequence text, TextView.BufferType type);
	public abstract void setText(char[] text, int start, int len);
	public abstract void setText(int resid);
	public abstract void setText(CharSequence text);
	public abstract void setText(int resid, TextView.BufferType type);
	public abstract void setTextColor(int color);
	public abstract void setTextColor(ColorStateList colors);
	public abstract void setTextIsSelectable(boolean selectable);
	/**
	 * setTextKeepState mirrors the CharSequence forms of setText, with and without a BufferType,
	 * and has no resource-id variants.
	 */
	public abstract void setTextKeepState(CharSequence text, TextView.BufferType type);
	public abstract void setTextKeepState(CharSequence text);
	public abstract void setTextLocale(Locale locale);
	public abstract void setTextScaleX(float size);
	/**
	 * The two-argument form adds an int unit to the float size, while the single-argument form
	 * passes the size alone.
	 */
	public abstract void setTextSize(int unit, float size);
	public abstract void setTextSize(float size);	
	public abstract boolean isInEditMode();
	public abstract boolean isInputMethodTarget();
	public abstract boolean isLayoutRequested();
	public abstract boolean isShown();
	public abstract ColorStateList getTextColors();
	public abstract boolean isCursorVisible();
	public abstract boolean isDirty();
	public abstract boolean isTextSelectable();
	public abstract boolean isActivated();
	public abstract boolean isSuggestionsEnabled();
	public abstract boolean requestFocusFromTouch();
	public abstract void setHasTransientState(boolean hasTransientState);
	public abstract void setWillNotCacheDrawing(boolean willNotCacheDrawing);
	public abstract boolean requestRectangleOnScreen(Rect rectangle);
	/**
	 * This overload adds an immediate flag to the single-Rect version above.
	 */
	public abstract boolean requestRectangleOnScreen(Rect rectangle,
			boolean immediate);
	public abstract boolean willNotCacheDrawing();
	public abstract void setSystemUiVisibility(int visibility);
	public abstract int getVerticalScrollbarWidth();
	public abstract int getVerticalFadingEdgeLength();
	public abstract int getSolidColor();
	public abstract int getScrollBarDefaultDelayBeforeFade();
	public abstract int getScrollBarFadeDuration();
	public abstract int getScrollBarSize();
	public abstract int getScrollBarStyle();
	public abstract int getPaintFlags();
	public abstract void setPaintFlags(int flags);
	/**
	 * Returns the api IRaptorTextView, the same interface whose Remote CREATOR uses for the
	 * MEMBER_IRaptorTextView tag.
	 */
	public abstract IRaptorTextView getLocalInterface();
	/**
	 * Takes four ints for left, top, right and bottom. The relative variant below takes start,
	 * top, end and bottom instead.
	 */
	public abstract void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom);
	public abstract void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom);
}
