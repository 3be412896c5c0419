/*
 * Adapts an Android TextView to the IRaptorTextView interface so Raptor-side callers can drive a
 * platform text view through one type. Most instance methods cast the inherited realView to
 * TextView and pass the call straight through. Static helpers turn any TextView into a
 * RaptorTextView: views that implement the generator interface supply their own instance, and the
 * rest get a wrapper from a weak cache, reused while it stays reachable. Where Raptor and platform
 * types differ, the code converts at the boundary: watchers are cast to RemoteTextWatcher,
 * editor-action callbacks re-wrap the view, search results pass through ViewWrapper.getRaptorView,
 * and editable text comes back as a RaptorEditable over EditableWrapper.
 */
package gov.welvovel.core.ui.view;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.widget.TextView;

import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.widget.IRaptorTextView;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.core.ui.text.EditableWrapper;
import gov.welvovel.core.ui.widget.RemoteTextWatcher;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Every forwarding method casts realView to TextView instead of using T, so the calls rely only on
 * TextView. Both generator interfaces return the same text-view remote, so a caller asking for a
 * plain RaptorView still gets one that answers text-view calls.
 */
@SuppressWarnings("unchecked")
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> implements IRaptorTextView,
		RaptorView.RemoteInstanceGenerator,RaptorTextView.RemoteInstanceGenerator {

	/**
	 * Cache of one wrapper per TextView, so repeated lookups for the same view return the same
	 * wrapper. Weak keys and weakly held wrappers let an entry go once its TextView is no longer
	 * reachable elsewhere.
	 * WeakHashMap is not synchronized, so all lookups are expected on one thread, normally the UI
	 * thread.
	 */
	private static final WeakHashMap<TextView,WeakReference<TextViewWrapper<TextView>>> wrappedTextViews = 
			new WeakHashMap<TextView,WeakReference<TextViewWrapper<TextView>>>();
	
	/**
	 * Hands the view to ViewWrapper, and the methods below reach it through the inherited realView
	 * field. Calling this constructor directly skips the wrappedTextViews cache, so a view can end
	 * up with more than one wrapper.
	 */
	public TextViewWrapper(T view) {
		super(view);
	}
	
	/**
	 * Returns null for a null view, so callers may pass an unchecked reference. Otherwise a view
	 * that can produce its own RaptorTextView is asked for it, and any other view is wrapped
	 * through the cache and turned into a remote instance.
	 */
	public static final RaptorTextView getRaptorTextView(TextView tv) {
		if (tv == null)
			return null;
		// This branch is checked first, so views that implement the generator never enter
		// wrappedTextViews.
		if (tv instanceof RaptorTextView.RemoteInstanceGenerator)
			return ((RaptorTextView.RemoteInstanceGenerator)tv).getRaptorTextViewInstance();
		else
			return IRaptorTextView.Remote.getInstance(wrapTextView(tv));
	}
	
	/**
	 * Returns the cached wrapper for the view if one is still alive, or else creates and caches a
	 * new one. Callers must hold on to the result if they need the same wrapper later: the map
	 * holds the wrapper only weakly, so once nothing else refers to it, a later call may build a
	 * fresh wrapper for the same view.
	 */
	public static final TextViewWrapper<TextView> wrapTextView(TextView tv) {
		WeakReference<TextViewWrapper<TextView>> ref = wrappedTextViews.get(tv);
		// The entry can exist while its referent is already cleared, so both a missing entry and a
		// cleared reference count as a miss.
		TextViewWrapper<TextView> wrapper = ref != null ? ref.get() : null;
		if (wrapper == null) {
			wrapper = new TextViewWrapper<TextView>(tv);
			// Replacing a cleared entry reuses the same key, so the map keeps at most one entry
			// per view.
			wrappedTextViews.put(tv,new WeakReference<TextViewWrapper<TextView>>(wrapper));
		}
		return wrapper;
	}
	
	@Override
	public RaptorTextView getRaptorTextViewInstance() {
		// Wraps this wrapper itself, so the remote forwards into the methods of this class.
		return IRaptorTextView.Remote.getInstance(this);
	}

	@Override
	public RaptorView getRaptorViewInstance() {
		// Same remote as getRaptorTextViewInstance. The RaptorView return type is satisfied
		// because the text-view remote is returned where a RaptorView is expected.
		return IRaptorTextView.Remote.getInstance(this);
	}

	// **** IRaptorTextView interface **** //
	
	@Override
	public void addTextChangedListener(IRaptorTextWatcher watcher) {
		((TextView)realView).addTextChangedListener((RemoteTextWatcher)watcher);
	}

	@Override
	public void append(CharSequence text) {
		((TextView)realView).append(text);
	}

	@Override
	public void append(CharSequence text, int start, int end) {
		((TextView)realView).append(text,start,end);
	}

	@Override
	public boolean bringPointIntoView(int offset) {
		// Returns whether the view scrolled to show the given character offset, as TextView
		// reports it.
		return ((TextView)realView).bringPointIntoView(offset);
	}

	@Override
	public void cancelLongPress() {
		((TextView)realView).cancelLongPress();
	}

	@Override
	public boolean didTouchFocusSelect() {
		return ((TextView)realView).didTouchFocusSelect();
	}

	@Override
	public int getAutoLinkMask() {
		return ((TextView)realView).getAutoLinkMask();
	}

	@Override
	public int getCompoundDrawablePadding() {
		return ((TextView)realView).getCompoundDrawablePadding();
	}

	@Override
	public int getCompoundPaddingBottom() {
		return ((TextView)realView).getCompoundPaddingBottom();
	}

	@Override
	public int getCompoundPaddingEnd() {
		return ((TextView)realView).getCompoundPaddingEnd();
	}

	@Override
	public int getCompoundPaddingLeft() {
		return ((TextView)realView).getCompoundPaddingLeft();
	}

	@Override
	public int getCompoundPaddingRight() {
		return ((TextView)realView).getCompoundPaddingRight();
	}

	@Override
	public int getCompoundPaddingStart() {
		return ((TextView)realView).getCompoundPaddingStart();
	}

	@Override
	public int getCompoundPaddingTop() {
		return ((TextView)realView).getCompoundPaddingTop();
	}

	@Override
	public int getCurrentHintTextColor() {
		return ((TextView)realView).getCurrentHintTextColor();
	}

	@Override
	public int getCurrentTextColor() {
		return ((TextView)realView).getCurrentTextColor();
	}

	@Override
	public TextUtils.TruncateAt getEllipsize() {
		return ((TextView)realView).getEllipsize();
	}

	@Override
	public CharSequence getError() {
		return ((TextView)realView).getError();
	}

	@Override
	public int getExtendedPaddingBottom() {
		return ((TextView)realView).getExtendedPaddingBottom();
	}

	@Override
	public int getExtendedPaddingTop() {
		return ((TextView)realView).getExtendedPaddingTop();
	}

	/**
	 * Fills the caller's Rect instead of returning a new one, so the same Rect can be reused
	 * across calls.
	 */
	@Override
	public void getFocusedRect(Rect r) {
		((TextView)realView).getFocusedRect(r);
	}

	@Override
	public boolean getFreezesText() {
		return ((TextView)realView).getFreezesText();
	}

	@Override
	public int getGravity() {
		return ((TextView)realView).getGravity();
	}

	@Override
	public int getHighlightColor() {
		return ((TextView)realView).getHighlightColor();
	}

	@Override
	public CharSequence getHint() {
		return ((TextView)realView).getHint();
	}

	@Override
	public ColorStateList getHintTextColors() {
		return ((TextView)realView).getHintTextColors();
	}

	@Override
	public int getImeActionId() {
		return ((TextView)realView).getImeActionId();
	}

	@Override
	public CharSequence getImeActionLabel() {
		return ((TextView)realView).getImeActionLabel();
	}

	@Override
	public int getImeOptions() {
		return ((TextView)realView).getImeOptions();
	}

	@Override
	public boolean getIncludeFontPadding() {
		return ((TextView)realView).getIncludeFontPadding();
	}

	@Override
	public int getInputType() {
		return ((TextView)realView).getInputType();
	}

	@Override
	public int getLineBounds(int line, Rect bounds) {
		// The Rect argument receives the line's bounds, and the return value is that line's
		// baseline, in the view's own coordinates.
		return ((TextView)realView).getLineBounds(line, bounds);
	}

	@Override
	public int getLineCount() {
		return ((TextView)realView).getLineCount();
	}

	@Override
	public int getLineHeight() {
		return ((TextView)realView).getLineHeight();
	}

	@Override
	public float getLineSpacingExtra() {
		return ((TextView)realView).getLineSpacingExtra();
	}

	@Override
	public float getLineSpacingMultiplier() {
		return ((TextView)realView).getLineSpacingMultiplier();
	}

	@Override
	public ColorStateList getLinkTextColors() {
		return ((TextView)realView).getLinkTextColors();
	}

	@Override
	public boolean getLinksClickable() {
		return ((TextView)realView).getLinksClickable();
	}

	@Override
	public int getMarqueeRepeatLimit() {
		return ((TextView)realView).getMarqueeRepeatLimit();
	}

	@Override
	public int getMaxEms() {
		return ((TextView)realView).getMaxEms();
	}

	@Override
	public int getMaxHeight() {
		return ((TextView)realView).getMaxHeight();
	}

	@Override
	public int getMaxLines() {
		return ((TextView)realView).getMaxLines();
	}

	@Override
	public int getMaxWidth() {
		return ((TextView)realView).getMaxWidth();
	}

	@Override
	public int getMinEms() {
		return ((TextView)realView).getMinEms();
	}

	@Override
	public int getMinHeight() {
		return ((TextView)realView).getMinHeight();
	}

	@Override
	public int getMinLines() {
		return ((TextView)realView).getMinLines();
	}

	@Override
	public int getMinWidth() {
		return ((TextView)realView).getMinWidth();
	}

	@Override
	public int getOffsetForPosition(float x, float y) {
		// Maps a point in view coordinates to the nearest character offset of the text.
		return ((TextView)realView).getOffsetForPosition(x, y);
	}

	@Override
	public int getPaintFlags() {
		return ((TextView)realView).getPaintFlags();
	}

	@Override
	public String getPrivateImeOptions() {
		return ((TextView)realView).getPrivateImeOptions();
	}

	/**
	 * Builds two fresh wrappers on every call, so two calls never share an object. For a TextView
	 * whose text is not editable, getEditableText returns null, and that null is what
	 * EditableWrapper receives.
	 */
	public static final RaptorEditable getTextViewRaptorEditableText(TextView tv) {
		return new RaptorEditable(new EditableWrapper(tv.getEditableText()));
	}
	
	@Override
	public RaptorEditable getRaptorEditableText() {
		// Goes through the static helper, so wrapper and non-wrapper callers build the editable
		// the same way.
		return getTextViewRaptorEditableText((TextView)realView);
	}

	@Override
	public int getSelectionEnd() {
		return ((TextView)realView).getSelectionEnd();
	}

	@Override
	public int getSelectionStart() {
		return ((TextView)realView).getSelectionStart();
	}

	/**
	 * The shadow getters report the values last set through setShadowLayer.
	 */
	@Override
	public int getShadowColor() {
		return ((TextView)realView).getShadowColor();
	}

	@Override
	public float getShadowDx() {
		return ((TextView)realView).getShadowDx();
	}

	@Override
	public float getShadowDy() {
		return ((TextView)realView).getShadowDy();
	}

	@Override
	public float getShadowRadius() {
		return ((TextView)realView).getShadowRadius();
	}

	@Override
	public CharSequence getText() {
		return ((TextView)realView).getText();
	}

	@Override
	public ColorStateList getTextColors() {
		return ((TextView)realView).getTextColors();
	}

	@Override
	public float getTextScaleX() {
		return ((TextView)realView).getTextScaleX();
	}

	@Override
	public float getTextSize() {
		return ((TextView)realView).getTextSize();
	}

	@Override
	public int getTotalPaddingBottom() {
		return ((TextView)realView).getTotalPaddingBottom();
	}

	@Override
	public int getTotalPaddingEnd() {
		return ((TextView)realView).getTotalPaddingEnd();
	}

	@Override
	public int getTotalPaddingLeft() {
		return ((TextView)realView).getTotalPaddingLeft();
	}

	@Override
	public int getTotalPaddingRight() {
		return ((TextView)realView).getTotalPaddingRight();
	}

	@Override
	public int getTotalPaddingStart() {
		return ((TextView)realView).getTotalPaddingStart();
	}

	@Override
	public int getTotalPaddingTop() {
		return ((TextView)realView).getTotalPaddingTop();
	}

	@Override
	public boolean hasOverlappingRendering() {
		return ((TextView)realView).hasOverlappingRendering();
	}

	@Override
	public boolean hasSelection() {
		return ((TextView)realView).hasSelection();
	}

	@Override
	public boolean isCursorVisible() {
		return ((TextView)realView).isCursorVisible();
	}

	@Override
	public boolean isInputMethodTarget() {
		return ((TextView)realView).isInputMethodTarget();
	}

	@Override
	public boolean isSuggestionsEnabled() {
		return ((TextView)realView).isSuggestionsEnabled();
	}

	@Override
	public boolean isTextSelectable() {
		return ((TextView)realView).isTextSelectable();
	}

	@Override
	public int length() {
		return ((TextView)realView).length();
	}

	@Override
	public boolean moveCursorToVisibleOffset() {
		return ((TextView)realView).moveCursorToVisibleOffset();
	}

	/**
	 * Only RemoteTextWatcher instances are accepted, and any other IRaptorTextWatcher fails the
	 * cast. To take effect, removal must be given the same watcher object that was added.
	 */
	@Override
	public void removeTextChangedListener(IRaptorTextWatcher watcher) {
		((TextView)realView).removeTextChangedListener((RemoteTextWatcher)watcher);
	}

	@Override
	public void setAllCaps(boolean allCaps) {
		((TextView)realView).setAllCaps(allCaps);
	}

	/**
	 * The mask takes effect on text set after this call, not on text already shown.
	 */
	@Override
	public void setAutoLinkMask(int mask) {
		((TextView)realView).setAutoLinkMask(mask);
	}

	@Override
	public void setCompoundDrawablePadding(int pad) {
		((TextView)realView).setCompoundDrawablePadding(pad);
	}

	@Override
	public void setCompoundDrawablesRelativeWithIntrinsicBounds(int start,
			int top, int end, int bottom) {
		((TextView)realView).setCompoundDrawablesRelativeWithIntrinsicBounds(start,top,end,bottom);

	}

	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(int left, int top,
			int right, int bottom) {
		((TextView)realView).setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom);
	}

	@Override
	public void setCursorVisible(boolean visible) {
		((TextView)realView).setCursorVisible(visible);
	}

	@Override
	public void setEllipsize(TextUtils.TruncateAt where) {
		((TextView)realView).setEllipsize(where);
	}

	@Override
	public void setEms(int ems) {
		((TextView)realView).setEms(ems);
	}

	/**
	 * Goes to the TextView override of setEnabled, so text-specific handling of the enabled state
	 * applies.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		((TextView)realView).setEnabled(enabled);
	}

	@Override
	public void setError(CharSequence error) {
		((TextView)realView).setError(error);
	}

	/**
	 * Applies text sent back by an input method's extracted-text view to this view.
	 */
	@Override
	public void setExtractedText(ExtractedText text) {
		((TextView)realView).setExtractedText(text);
	}

	@Override
	public void setFreezesText(boolean freezesText) {
		((TextView)realView).setFreezesText(freezesText);
	}

	@Override
	public void setGravity(int gravity) {
		((TextView)realView).setGravity(gravity);
	}

	@Override
	public void setHeight(int pixels) {
		((TextView)realView).setHeight(pixels);
	}

	@Override
	public void setHighlightColor(int color) {
		((TextView)realView).setHighlightColor(color);
	}

	@Override
	public void setHint(CharSequence hint) {
		((TextView)realView).setHint(hint);
	}

	@Override
	public void setHint(int resid) {
		((TextView)realView).setHint(resid);
	}

	@Override
	public void setHintTextColor(ColorStateList colors) {
		((TextView)realView).setHintTextColor(colors);
	}

	@Override
	public void setHintTextColor(int color) {
		((TextView)realView).setHintTextColor(color);
	}

	@Override
	public void setHorizontallyScrolling(boolean whether) {
		((TextView)realView).setHorizontallyScrolling(whether);
	}

	@Override
	public void setImeOptions(int imeOptions) {
		((TextView)realView).setImeOptions(imeOptions);
	}

	@Override
	public void setIncludeFontPadding(boolean includepad) {
		((TextView)realView).setIncludeFontPadding(includepad);
	}

	/**
	 * Besides storing the type, TextView may change its key listener and single-line mode to match
	 * it.
	 */
	@Override
	public void setInputType(int type) {
		((TextView)realView).setInputType(type);
	}

	@Override
	public void setLineSpacing(float add, float mult) {
		((TextView)realView).setLineSpacing(add,mult);
	}

	@Override
	public void setLines(int lines) {
		((TextView)realView).setLines(lines);
	}

	@Override
	public void setLinkTextColor(ColorStateList colors) {
		((TextView)realView).setLinkTextColor(colors);
	}

	@Override
	public void setLinkTextColor(int color) {
		((TextView)realView).setLinkTextColor(color);
	}

	@Override
	public void setLinksClickable(boolean whether) {
		((TextView)realView).setLinksClickable(whether);
	}

	@Override
	public void setMarqueeRepeatLimit(int marqueeLimit) {
		((TextView)realView).setMarqueeRepeatLimit(marqueeLimit);
	}

	@Override
	public void setMaxEms(int maxems) {
		((TextView)realView).setMaxEms(maxems);
	}

	@Override
	public void setMaxHeight(int maxHeight) {
		((TextView)realView).setMaxHeight(maxHeight);
	}

	@Override
	public void setMaxLines(int maxlines) {
		((TextView)realView).setMaxLines(maxlines);
	}

	@Override
	public void setMaxWidth(int maxpixels) {
		((TextView)realView).setMaxWidth(maxpixels);
	}

	@Override
	public void setMinEms(int minems) {
		((TextView)realView).setMinEms(minems);
	}

	@Override
	public void setMinHeight(int minHeight) {
		((TextView)realView).setMinHeight(minHeight);
	}

	@Override
	public void setMinLines(int minlines) {
		((TextView)realView).setMinLines(minlines);
	}

	@Override
	public void setMinWidth(int minpixels) {
		((TextView)realView).setMinWidth(minpixels);
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		((TextView)realView).setPadding(left,top,right,bottom);
	}

	@Override
	public void setPaddingRelative(int start, int top, int end, int bottom) {
		((TextView)realView).setPaddingRelative(start,top,end,bottom);
	}

	@Override
	public void setPaintFlags(int flags) {
		((TextView)realView).setPaintFlags(flags);
	}

	@Override
	public void setPrivateImeOptions(String type) {
		((TextView)realView).setPrivateImeOptions(type);
	}

	/**
	 * Unlike setInputType, this stores the type without changing how the view handles keys.
	 */
	@Override
	public void setRawInputType(int type) {
		((TextView)realView).setRawInputType(type);
	}

	@Override
	public void setSelectAllOnFocus(boolean selectAllOnFocus) {
		((TextView)realView).setSelectAllOnFocus(selectAllOnFocus);
	}

	@Override
	public void setSelected(boolean selected) {
		((TextView)realView).setSelected(selected);
	}

	@Override
	public void setShadowLayer(float radius, float dx, float dy, int color) {
		((TextView)realView).setShadowLayer(radius, dx, dy, color);
	}

	/**
	 * Same as calling setSingleLine(true).
	 */
	@Override
	public void setSingleLine() {
		((TextView)realView).setSingleLine();
	}

	@Override
	public void setSingleLine(boolean singleLine) {
		((TextView)realView).setSingleLine(singleLine);
	}

	@Override
	public void setText(int resid) {
		((TextView)realView).setText(resid);
	}

	@Override
	public void setText(CharSequence text) {
		((TextView)realView).setText(text);
	}

	@Override
	public void setText(int resid, TextView.BufferType type) {
		((TextView)realView).setText(resid,type);

	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		((TextView)realView).setText(text,type);

	}

	/**
	 * Shows len characters of the array starting at start, and TextView throws if that range falls
	 * outside the array.
	 */
	@Override
	public void setText(char[] text, int start, int len) {
		((TextView)realView).setText(text,start,len);
	}

	@Override
	public void setTextColor(ColorStateList colors) {
		((TextView)realView).setTextColor(colors);
	}

	@Override
	public void setTextColor(int color) {
		((TextView)realView).setTextColor(color);
	}

	@Override
	public void setTextIsSelectable(boolean selectable) {
		((TextView)realView).setTextIsSelectable(selectable);
	}

	/**
	 * Replaces the text while trying to keep the cursor and selection where they were.
	 */
	@Override
	public void setTextKeepState(CharSequence text) {
		((TextView)realView).setTextKeepState(text);
	}

	@Override
	public void setTextKeepState(CharSequence text, TextView.BufferType type) {
		((TextView)realView).setTextKeepState(text,type);
	}

	@Override
	public void setTextScaleX(float size) {
		((TextView)realView).setTextScaleX(size);
	}

	/**
	 * This overload reads size in scaled pixels. The two-argument overload takes a TypedValue unit
	 * instead.
	 */
	@Override
	public void setTextSize(float size) {
		((TextView)realView).setTextSize(size);
	}

	@Override
	public void setTextSize(int unit, float size) {
		((TextView)realView).setTextSize(unit,size);
	}

	@Override
	public void setWidth(int pixels) {
		((TextView)realView).setWidth(pixels);
	}

	/**
	 * Must be paired with endBatchEdit. Nested begin calls are counted, so each one needs its own
	 * end before batched changes are applied.
	 */
	@Override
	public void beginBatchEdit() {
		((TextView)realView).beginBatchEdit();
	}

	@Override
	public void endBatchEdit() {
		((TextView)realView).endBatchEdit();
	}

	/**
	 * Collects matches as platform views in a temporary list and then converts each one through
	 * ViewWrapper.getRaptorView. outViews is not cleared, so results are appended after anything
	 * already in it, in the order TextView found them.
	 */
	public static final void findTextViewViewsWithText(TextView tv,List<RaptorView> outViews, CharSequence searched,int flags) {
		final ArrayList<View> outputViews = new ArrayList<View>();
		tv.findViewsWithText(outputViews, searched, flags);
		for (View v : outputViews)
			outViews.add(ViewWrapper.getRaptorView(v));
	}
	
	@Override
	public void findViewsWithText(List<RaptorView> outViews,
			CharSequence searched, int flags) {
		// Delegates to the static helper so the conversion of results lives in one place.
		findTextViewViewsWithText((TextView)realView, outViews, searched, flags);
	}

	@Override
	public Locale getTextLocale() {
		return ((TextView)realView).getTextLocale();
	}

	@Override
	public void setTextLocale(Locale locale) {
		((TextView)realView).setTextLocale(locale);
	}

	/**
	 * A null listener clears the platform listener, because null reaches setOnEditorActionListener
	 * unchanged. A non-null one is adapted by an anonymous platform listener that keeps a
	 * reference to it.
	 */
	public static final void setTextViewOnEditorActionListener(TextView tv, final IRaptorOnEditorActionListener l) {
		TextView.OnEditorActionListener listener = null; 
		if (l != null) {
			listener = new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Re-wraps the platform view on each event, and because the lookup goes
					// through getRaptorTextView, the cached wrapper is reused while it lives.
					// Whatever l returns is passed back as TextView's flag for whether the action
					// was handled.
					return l.onEditorAction(TextViewWrapper.getRaptorTextView(v), actionId, event);
				}
			};
		}
		tv.setOnEditorActionListener(listener);
	}
	
	@Override
	public void setOnEditorActionListener(IRaptorOnEditorActionListener l) {
		// Shares the adapter logic with callers that hold only a plain TextView.
		setTextViewOnEditorActionListener((TextView)realView, l);
	}


	
}
