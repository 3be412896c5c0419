/*
 * Defines IRaptorView, a view contract, and its Parcelable carrier Remote, which lets one process
 * drive a view object that lives in another process over Android binder IPC. In the owning
 * process, Remote.getInstance wraps a local implementation. The first writeToParcel of that
 * wrapper builds an IRemoteRaptorViewStub around the implementation and ships its binder. In the
 * receiving process, Remote(Parcel) turns the binder back into an IRemoteRaptorView handle. Every
 * forwarding method in Remote sets the host PID on ParcelCache, makes the binder call, clears the
 * PID in finally, and returns a fixed fallback (-1, -1.0f, false or null) on RemoteException. On
 * the host, the stub answers getters directly on the binder thread, but it posts setters and
 * focus, scroll and layout requests to a main-looper Handler, borrowing pooled parameter objects,
 * and blocks until the main thread has run them.
 */
package gov.welvovel.api.ui.view;

import android.graphics.Rect;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;
import java.util.Stack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Contract shared by local view implementations and by the Remote proxy. Remote is concrete, so it
 * must give each method here a forwarding body, and IRemoteRaptorViewStub supplies the matching
 * host-side body. Adding a method therefore means touching both classes. If the stub must run the
 * new method on the main thread, it also needs a WHAT code, a params class, a pool and a handler
 * case.
 */
public interface IRaptorView
{
	/**
	 * Unmarshaller interface used to create a proper subclass for the interface being unmarshalled.
	 * 
	 * By default IRaptorView.Remote will marshall and unmarshall subclasses, so if the interface is extended, the marshalling will work properly.
	 */
	public interface IRaptorViewUnmarshaller
	{
		/**
		 * This method should unmarshall the interface from the Parcel
		 */
		public Remote newInstance(Parcel source);
	}
	
	

	/**
	 * Through Remote this crosses the binder and comes back as -1.0f if the call fails; the host
	 * stub reads the value on the binder thread without hopping to the main thread.
	 */
	public float getAlpha();
	/**
	 * Remote returns nothing and only logs failures; on the host the stub applies the value on the
	 * main looper thread and keeps the binder thread blocked until the Handler has run it.
	 */
	public void setAlpha(float alpha);
	/**
	 * Remote yields -1 on a failed binder call, and the host stub also returns -1 if the
	 * implementation throws, so both kinds of failure look the same to the caller.
	 */
	public int getBaseline();
	/**
	 * The host stub reads this directly on the binder thread; -1 stands in for any failure on
	 * either side.
	 */
	public int getBottom();
	/**
	 * On the host this runs on the main thread through WHAT_SETBOTTOM, unless the binder call
	 * already arrives on the main thread, in which case it runs in place.
	 */
	public void setBottom(int bottom);
	/**
	 * Float getter; failures come back as -1.0f from Remote and as -1f from the stub, so both
	 * sides use the same value.
	 */
	public float getCameraDistance();
	/**
	 * Applied on the host's main thread through the pooled SetCameraDistanceParams path, with the
	 * binder thread waiting until it is done.
	 */
	public void setCameraDistance(float distance);
	/**
	 * Null is both a legitimate value and the failure result, from Remote as well as from the
	 * stub, so a null gives the caller no way to spot a failure.
	 */
	public CharSequence getContentDescription();
	/**
	 * The CharSequence crosses the binder and the host applies it on the main thread; the pooled
	 * params object drops its reference to the text after the call.
	 */
	public void setContentDescription(
			CharSequence contentDescription);
	/**
	 * Writes into outRect instead of returning a value, so there is no fallback; on failure Remote
	 * only logs and returns, and the host stub calls the implementation on the binder thread.
	 */
	public void getDrawingRect(Rect outRect);
	/**
	 * Read on the host's binder thread; -1 marks a failed call from either Remote or the stub.
	 */
	public int getHeight();
	/**
	 * Returns -1 on failure from either side; the host reads the value without switching threads.
	 */
	public int getHorizontalFadingEdgeLength();
	/**
	 * A failed call yields -1, the same number Android's View.NO_ID uses, so a caller sees failure
	 * the same way as a view with no id.
	 */
	public int getId();
	/**
	 * The host applies this through the SetIdParams pool on the main thread and blocks the binder
	 * thread until the call has run.
	 */
	public void setId(int id);
	/**
	 * Returns false on failure, which cannot be told apart from a genuine false.
	 */
	public boolean getKeepScreenOn();
	/**
	 * The host applies this on the main thread through WHAT_SETKEEPSCREENON.
	 */
	public void setKeepScreenOn(boolean keepScreenOn);
	/**
	 * Returns -1 on failure; the stub reads the value on the binder thread.
	 */
	public int getLeft();
	/**
	 * Runs on the host's main thread; the caller's Remote gets no status back.
	 */
	public void setLeft(int left);
	/**
	 * Returns -1 on failure from either side of the binder.
	 */
	public int getRight();
	/**
	 * Posted to the host's main thread through WHAT_SETRIGHT, unless the call is already on that
	 * thread.
	 */
	public void setRight(int right);
	/**
	 * The host reads this on the binder thread; -1 on failure.
	 */
	public int getMeasuredHeight();
	/**
	 * The packed int is passed through unchanged; a failure is reported as -1, like the other int
	 * getters.
	 */
	public int getMeasuredHeightAndState();
	/**
	 * Returns -1 on failure; there is no separate error channel for this or the other getters.
	 */
	public int getMeasuredState();
	/**
	 * Read directly by the host stub; -1 when either the binder call or the implementation fails.
	 */
	public int getMeasuredWidth();
	/**
	 * The packed int is returned as the host produced it, or -1 on failure.
	 */
	public int getMeasuredWidthAndState();
	/**
	 * Returns -1 on failure; there is no main-thread hop on the host.
	 */
	public int getMinimumHeight();
	/**
	 * The host applies this through SetMinimumHeightParams on the main thread.
	 */
	public void setMinimumHeight(int minHeight);
	/**
	 * There is no matching getter in this interface; the host applies the value on the main thread
	 * through WHAT_SETMINIMUMWIDTH.
	 */
	public void setMinimumWidth(int minWidth);
	/**
	 * Returns -1 on failure, which equals View.NO_ID, so a failed read looks like "no next focus".
	 */
	public int getNextFocusDownId();
	/**
	 * Applied on the host's main thread through the SetNextFocusDownIdParams pool.
	 */
	public void setNextFocusDownId(int nextFocusDownId);
	/**
	 * Returns -1 on failure, read on the host's binder thread.
	 */
	public int getNextFocusForwardId();
	/**
	 * Posted to the main thread on the host unless the call already arrives there.
	 */
	public void setNextFocusForwardId(int nextFocusForwardId);
	/**
	 * Returns -1 on failure from either side.
	 */
	public int getNextFocusLeftId();
	/**
	 * Applied on the host's main thread with the binder thread waiting.
	 */
	public void setNextFocusLeftId(int nextFocusLeftId);
	/**
	 * Returns -1 on failure; the host reads the value without a thread hop.
	 */
	public int getNextFocusRightId();
	/**
	 * Applied on the host's main thread through WHAT_SETNEXTFOCUSRIGHTID.
	 */
	public void setNextFocusRightId(int nextFocusRightId);
	/**
	 * Returns -1 on failure from either side of the binder.
	 */
	public int getNextFocusUpId();
	/**
	 * Applied on the host's main thread through WHAT_SETNEXTFOCUSUPID.
	 */
	public void setNextFocusUpId(int nextFocusUpId);
	/**
	 * Returns -1 on failure; the host stub reads the value on the binder thread.
	 */
	public int getOverScrollMode();
	/**
	 * Posted to the host's main thread through SetOverScrollModeParams.
	 */
	public void setOverScrollMode(int overScrollMode);
	/**
	 * The host wraps the listener with IRaptorOnFocusChangeListener.Remote.getInstance to send it
	 * back, and Remote then unwraps it with getLocalInterface; null on failure or when no listener
	 * is set.
	 */
	public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener();
	/**
	 * Remote wraps a non-null listener in its Remote carrier before sending; the host unwraps it
	 * and sets it directly on the binder thread, without a main-thread hop.
	 */
	public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l);
	
	
	/**
	 * Sent back wrapped as IRaptorViewParent.Remote and unwrapped by the caller's Remote; null
	 * when there is no parent or the call failed.
	 */
	public IRaptorViewParent getRaptorParent();
	/**
	 * Returns -1 on failure; as an int colour, -1 has every channel at its maximum, so it reads
	 * like opaque white.
	 */
	public int getSolidColor();
	/**
	 * Applied on the host's main thread through WHAT_SETTEXTALIGNMENT.
	 */
	public void setTextAlignment(int textAlignment);
	/**
	 * Applied on the host's main thread through WHAT_SETTEXTDIRECTION.
	 */
	public void setTextDirection(int textDirection);
	/**
	 * Returns -1 on failure; the value is read on the host's binder thread.
	 */
	public int getTop();
	/**
	 * Posted to the host's main thread through SetTopParams.
	 */
	public void setTop(int top);
	/**
	 * Returns -1.0f on failure; translation may be negative, so -1.0f alone does not prove a
	 * failure.
	 */
	public float getTranslationX();
	/**
	 * Applied on the host's main thread through WHAT_SETTRANSLATIONX.
	 */
	public void setTranslationX(float translationX);
	/**
	 * Returns -1.0f on failure, read without a thread hop.
	 */
	public float getTranslationY();
	/**
	 * Applied on the host's main thread through WHAT_SETTRANSLATIONY.
	 */
	public void setTranslationY(float translationY);
	/**
	 * Returns -1 on failure from either side.
	 */
	public int getVerticalFadingEdgeLength();
	/**
	 * Returns -1 on failure; the host stub reads the value on the binder thread.
	 */
	public int getVerticalScrollbarPosition();
	/**
	 * Applied on the host's main thread through SetVerticalScrollbarPositionParams.
	 */
	public void setVerticalScrollbarPosition(int position);
	/**
	 * Read-only here; returns -1 on failure.
	 */
	public int getVerticalScrollbarWidth();
	/**
	 * Returns -1 on failure, which matches none of Android's VISIBLE (0), INVISIBLE (4) or GONE
	 * (8) values.
	 */
	public int getVisibility();
	/**
	 * Applied on the host's main thread through WHAT_SETVISIBILITY.
	 */
	public void setVisibility(int visibility);
	/**
	 * Returns -1 on failure from either side.
	 */
	public int getScrollBarDefaultDelayBeforeFade();
	/**
	 * Applied on the host's main thread through SetScrollBarDefaultDelayBeforeFadeParams.
	 */
	public void setScrollBarDefaultDelayBeforeFade(
			int scrollBarDefaultDelayBeforeFade);
	/**
	 * Returns -1 on failure; the host reads the value on the binder thread.
	 */
	public int getScrollBarFadeDuration();
	/**
	 * Applied on the host's main thread through WHAT_SETSCROLLBARFADEDURATION.
	 */
	public void setScrollBarFadeDuration(int scrollBarFadeDuration);
	/**
	 * Returns -1 on failure.
	 */
	public int getScrollBarSize();
	/**
	 * Applied on the host's main thread through WHAT_SETSCROLLBARSIZE.
	 */
	public void setScrollBarSize(int scrollBarSize);
	/**
	 * Returns -1 on failure; style values come back as raw ints.
	 */
	public int getScrollBarStyle();
	/**
	 * Applied on the host's main thread through WHAT_SETSCROLLBARSTYLE.
	 */
	public void setScrollBarStyle(int style);
	/**
	 * Returns -1 on failure; a scroll offset can really be -1, so the value alone is ambiguous.
	 */
	public int getScrollX();
	/**
	 * Applied on the host's main thread through SetScrollXParams.
	 */
	public void setScrollX(int value);
	/**
	 * Returns -1 on failure, with the same ambiguity as getScrollX.
	 */
	public int getScrollY();
	/**
	 * Applied on the host's main thread through SetScrollYParams.
	 */
	public void setScrollY(int value);
	/**
	 * Returns -1 on failure; the host reads the value on the binder thread.
	 */
	public int getWidth();
	/**
	 * Returns -1 on failure.
	 */
	public int getWindowVisibility();

	/**
	 * Applied on the host's main thread through WHAT_SETDUPLICATEPARENTSTATEENABLED.
	 */
	public void setDuplicateParentStateEnabled(boolean enabled);
	/**
	 * Returns -1.0f on failure; the host reads the value directly.
	 */
	public float getPivotX();
	/**
	 * Applied on the host's main thread through SetPivotXParams.
	 */
	public void setPivotX(float pivotX);
	/**
	 * Returns -1.0f on failure.
	 */
	public float getPivotY();
	/**
	 * Applied on the host's main thread through SetPivotYParams.
	 */
	public void setPivotY(float pivotY);
	/**
	 * Returns -1.0f on failure; -1 degrees is also a valid rotation, so the value alone is
	 * ambiguous.
	 */
	public float getRotation();
	/**
	 * Applied on the host's main thread through WHAT_SETROTATION.
	 */
	public void setRotation(float rotation);
	/**
	 * Returns -1.0f on failure.
	 */
	public float getRotationX();
	/**
	 * Applied on the host's main thread through WHAT_SETROTATIONX.
	 */
	public void setRotationX(float rotationX);
	/**
	 * Returns -1.0f on failure.
	 */
	public float getRotationY();
	/**
	 * Applied on the host's main thread through WHAT_SETROTATIONY.
	 */
	public void setRotationY(float rotationY);
	/**
	 * Returns -1.0f on failure.
	 */
	public float getScaleX();
	/**
	 * Applied on the host's main thread through SetScaleXParams.
	 */
	public void setScaleX(float scaleX);
	/**
	 * Returns -1.0f on failure.
	 */
	public float getScaleY();
	/**
	 * Applied on the host's main thread through SetScaleYParams.
	 */
	public void setScaleY(float scaleY);
	/**
	 * Returns -1.0f on failure; the host reads the value on the binder thread.
	 */
	public float getX();
	/**
	 * Applied on the host's main thread through WHAT_SETX.
	 */
	public void setX(float x);
	/**
	 * Returns -1.0f on failure.
	 */
	public float getY();
	/**
	 * Applied on the host's main thread through WHAT_SETY.
	 */
	public void setY(float y);

	/**
	 * Applied on the host's main thread through WHAT_SETHASTRANSIENTSTATE.
	 */
	public void setHasTransientState(boolean hasTransientState);
	/**
	 * The host stub calls this directly on the binder thread, with no main-thread hop.
	 */
	public void postInvalidate();
	/**
	 * Remote sends this as postInvalidateWithBounds, because the remote interface gives each
	 * overload its own name; the host runs it on the binder thread.
	 */
	public void postInvalidate(int left, int top, int right, int bottom);
	/**
	 * Keeps its own name across the binder; the host calls it on the binder thread.
	 */
	public void postInvalidateDelayed(long delayMilliseconds);
	/**
	 * Remote sends this as postInvalidateDelayedWithBounds; the host runs it without a thread hop.
	 */
	public void postInvalidateDelayed(long delayMilliseconds, int left,
			int top, int right, int bottom);

	/**
	 * Runs on the host's main thread through WHAT_REQUESTLAYOUT; Remote gets no status back.
	 */
	public void requestLayout();

	/**
	 * Applied on the host's main thread through SetBackgroundResourceParams; the resource id is
	 * resolved in the host process.
	 */
	public void setBackgroundResource(int resid);

	/**
	 * Applied on the host's main thread through WHAT_SETBACKGROUNDCOLOR.
	 */
	public void setBackgroundColor(int color);

	/**
	 * Applied on the host's main thread through WHAT_SETWILLNOTDRAW.
	 */
	public void setWillNotDraw(boolean willNotDraw);

	/**
	 * Runs on the host's main thread even though it is a query, so it waits for the main looper;
	 * false on failure.
	 */
	public boolean willNotDraw();

	/**
	 * Applied on the host's main thread through WHAT_SETWILLNOTCACHEDRAWING.
	 */
	public void setWillNotCacheDrawing(boolean willNotCacheDrawing);

	/**
	 * Like willNotDraw, this query hops to the host's main thread; false on failure.
	 */
	public boolean willNotCacheDrawing();

	/**
	 * Applied on the host's main thread through SetDrawingCacheEnabledParams.
	 */
	public void setDrawingCacheEnabled(boolean enabled);

	/**
	 * Returns false on failure; the host reads the value on the binder thread.
	 */
	public boolean isDrawingCacheEnabled();

	/**
	 * Applied on the host's main thread through WHAT_SETDRAWINGCACHEQUALITY.
	 */
	public void setDrawingCacheQuality(int quality);

	/**
	 * Applied on the host's main thread through WHAT_SETDRAWINGCACHEBACKGROUNDCOLOR.
	 */
	public void setDrawingCacheBackgroundColor(int color);

	/**
	 * Returns false on failure, so a failed call reads as "not accelerated".
	 */
	public boolean isHardwareAccelerated();

	/**
	 * Applied on the host's main thread through WHAT_SETCLICKABLE.
	 */
	public void setClickable(boolean clickable);

	/**
	 * Returns false on failure; the host reads the value directly.
	 */
	public boolean isClickable();

	/**
	 * Applied on the host's main thread through WHAT_SETLONGCLICKABLE.
	 */
	public void setLongClickable(boolean longClickable);

	/**
	 * Returns false on failure.
	 */
	public boolean isLongClickable();

	/**
	 * Applied on the host's main thread through WHAT_SETPRESSED.
	 */
	public void setPressed(boolean pressed);

	/**
	 * Returns false on failure.
	 */
	public boolean isPressed();

	/**
	 * Applied on the host's main thread through WHAT_SETSAVEENABLED.
	 */
	public void setSaveEnabled(boolean enabled);

	/**
	 * Returns false on failure.
	 */
	public boolean isSaveEnabled();

	/**
	 * Read-only here; returns false on failure.
	 */
	public boolean isSaveFromParentEnabled();

	/**
	 * Applied on the host's main thread through WHAT_SETFILTERTOUCHESWHENOBSCURED.
	 */
	public void setFilterTouchesWhenObscured(boolean enabled);

	/**
	 * Runs on the host's main thread and returns its result across the binder; false on failure.
	 */
	public boolean showContextMenu();

	/**
	 * All four values travel together and are applied on the host's main thread through
	 * SetPaddingParams.
	 */
	public void setPadding(int left, int top, int right, int bottom);

	/**
	 * Returns -1 on failure.
	 */
	public int getPaddingTop();

	/**
	 * Returns -1 on failure.
	 */
	public int getPaddingBottom();

	/**
	 * Returns -1 on failure.
	 */
	public int getPaddingLeft();

	/**
	 * Returns -1 on failure.
	 */
	public int getPaddingRight();

	/**
	 * Returns false on failure.
	 */
	public boolean isPaddingRelative();

	/**
	 * Start and end take the place of left and right; applied on the host's main thread through
	 * SetPaddingRelativeParams.
	 */
	public void setPaddingRelative(int start, int top, int end, int bottom);

	/**
	 * The host returns the RaptorView it finds, read on the binder thread; null when nothing
	 * matches or any step fails.
	 */
	public RaptorView findRaptorViewById(int id);

	/**
	 * Returns false on failure, which reads the same as "no listeners".
	 */
	public boolean hasOnClickListeners();

	/**
	 * Remote wraps the listener in IRaptorOnTouchListener.Remote before sending; the host unwraps
	 * it and sets it on the binder thread.
	 */
	public void setOnTouchListener(IRaptorOnTouchListener l);

	/**
	 * Remote wraps the listener in IRaptorOnKeyListener.Remote; the host unwraps it and sets it on
	 * the binder thread.
	 */
	public void setOnKeyListener(IRaptorOnKeyListener l);

	/**
	 * Remote wraps the listener in IRaptorOnClickListener.Remote; the host unwraps it and sets it
	 * on the binder thread.
	 */
	public void setOnClickListener(IRaptorOnClickListener l);

	/**
	 * Remote wraps the listener in IRaptorOnLongClickListener.Remote; the host unwraps it and sets
	 * it on the binder thread.
	 */
	public void setOnLongClickListener(IRaptorOnLongClickListener l);

	/**
	 * Runs on the host's main thread and returns its result; false on failure.
	 */
	public boolean requestFocus();

	/**
	 * Sent across as requestFocusWithDirection because the overloads have distinct remote names;
	 * runs on the host's main thread.
	 */
	public boolean requestFocus(int direction);

	/**
	 * Sent across as requestFocusWithRect; the Rect is marshalled and the call runs on the host's
	 * main thread.
	 */
	public boolean requestFocus(int direction,
			Rect previouslyFocusedRect);

	/**
	 * Runs on the host's main thread through WHAT_REQUESTFOCUSFROMTOUCH; false on failure.
	 */
	public boolean requestFocusFromTouch();

	/**
	 * Returns false on failure; the host reads the value on the binder thread.
	 */
	public boolean hasFocus();

	/**
	 * Returns false on failure.
	 */
	public boolean hasFocusable();

	/**
	 * Applied on the host's main thread through WHAT_SETFOCUSABLE.
	 */
	public void setFocusable(boolean focusable);

	/**
	 * Applied on the host's main thread through WHAT_SETFOCUSABLEINTOUCHMODE.
	 */
	public void setFocusableInTouchMode(boolean focusableInTouchMode);

	/**
	 * Applied on the host's main thread through WHAT_SETHAPTICFEEDBACKENABLED.
	 */
	public void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled);

	/**
	 * Applied on the host's main thread through WHAT_SETSCROLLCONTAINER.
	 */
	public void setScrollContainer(boolean isScrollContainer);

	/**
	 * Returns false on failure.
	 */
	public boolean isScrollContainer();

	/**
	 * Applied on the host's main thread through WHAT_SETVERTICALSCROLLBARENABLED.
	 */
	public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled);

	/**
	 * Returns false on failure.
	 */
	public boolean isVerticalScrollBarEnabled();

	/**
	 * Applied on the host's main thread through WHAT_SETHORIZONTALSCROLLBARENABLED.
	 */
	public void setHorizontalScrollBarEnabled(
			boolean horizontalScrollBarEnabled);

	/**
	 * Returns false on failure.
	 */
	public boolean isHorizontalScrollBarEnabled();

	/**
	 * Applied on the host's main thread through WHAT_SETSCROLLBARFADINGENABLED.
	 */
	public void setScrollbarFadingEnabled(boolean fadeScrollbars);

	/**
	 * Returns false on failure.
	 */
	public boolean isScrollbarFadingEnabled();

	/**
	 * Applied on the host's main thread through WHAT_SETLAYOUTDIRECTION.
	 */
	public void setLayoutDirection(int layoutDirection);

	/**
	 * Applied on the host's main thread through SetLabelForParams.
	 */
	public void setLabelFor(int id);

	/**
	 * Applied on the host's main thread through WHAT_SETSYSTEMUIVISIBILITY.
	 */
	public void setSystemUiVisibility(int visibility);

	/**
	 * Runs on the host's main thread and returns its result; false on failure.
	 */
	public boolean requestRectangleOnScreen(Rect rectangle);

	/**
	 * Sent across as requestImmediateRectangleOnScreen; runs on the host's main thread.
	 */
	public boolean requestRectangleOnScreen(Rect rectangle,
			boolean immediate);

	/**
	 * Returns false on failure.
	 */
	public boolean isInEditMode();

	/**
	 * Returns false on failure, which reads the same as "not shown".
	 */
	public boolean isShown();

	/**
	 * Applied on the host's main thread through WHAT_SETHORIZONTALFADINGEDGEENABLED.
	 */
	public void setHorizontalFadingEdgeEnabled(
			boolean horizontalFadingEdgeEnabled);

	/**
	 * Applied on the host's main thread through WHAT_SETVERTICALFADINGEDGEENABLED.
	 */
	public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled);

	/**
	 * Runs on the host's main thread through WHAT_SCROLLTO with absolute x and y.
	 */
	public void scrollTo(int x, int y);

	/**
	 * Runs on the host's main thread through WHAT_SCROLLBY with relative x and y.
	 */
	public void scrollBy(int x, int y);

	/**
	 * Returns false on failure.
	 */
	public boolean isOpaque();

	/**
	 * Applied on the host's main thread through WHAT_SETFADINGEDGELENGTH.
	 */
	public void setFadingEdgeLength(int length);

	/**
	 * Returns false on failure.
	 */
	public boolean isInTouchMode();

	/**
	 * The host returns the RaptorView as-is, read on the binder thread; null on failure.
	 */
	public RaptorView getRootRaptorView();

	/**
	 * Returns false on failure.
	 */
	public boolean isFocused();

	/**
	 * Applied on the host's main thread through WHAT_SETSELECTED.
	 */
	public void setSelected(boolean selected);

	/**
	 * Returns false on failure.
	 */
	public boolean isSelected();

	/**
	 * Applied on the host's main thread through WHAT_SETACTIVATED.
	 */
	public void setActivated(boolean activated);

	/**
	 * Returns false on failure.
	 */
	public boolean isActivated();

	/**
	 * Applied on the host's main thread through WHAT_SETHOVERED.
	 */
	public void setHovered(boolean hovered);

	/**
	 * Returns false on failure.
	 */
	public boolean isHovered();

	/**
	 * Applied on the host's main thread through WHAT_SETSOUNDEFFECTSENABLED.
	 */
	public void setSoundEffectsEnabled(boolean soundEffectsEnabled);

	/**
	 * Returns false on failure.
	 */
	public boolean isSoundEffectsEnabled();

	/**
	 * Returns false on failure.
	 */
	public boolean isHapticFeedbackEnabled();

	/**
	 * Returns false on failure.
	 */
	public boolean isLayoutRequested();

	/**
	 * Applied on the host's main thread through WHAT_SETENABLED.
	 */
	public void setEnabled(boolean enabled);

	/**
	 * Returns false on failure, which reads the same as "disabled".
	 */
	public boolean isEnabled();

	/**
	 * Returns false on failure.
	 */
	public boolean isFocusable();

	/**
	 * Returns false on failure.
	 */
	public boolean isFocusableInTouchMode();

	/**
	 * Returns false on failure.
	 */
	public boolean isDuplicateParentStateEnabled();

    /**
     * Returns false on failure.
     */
    public boolean isHorizontalFadingEdgeEnabled();

    /**
     * Returns false on failure.
     */
    public boolean isVerticalFadingEdgeEnabled();
    
    /**
     * Returns false on failure; the host reads the value on the binder thread.
     */
    public boolean isDirty();
    
    
	
	/**
	 * Parcelable proxy with two roles. In the process that owns a view, it holds the
	 * implementation in impl until it is first parceled. In a receiving process, it holds the
	 * IRemoteRaptorView handle in remoteMe and forwards each IRaptorView call through it. It also
	 * implements RaptorView, so it can be returned wherever a RaptorView is expected, for example
	 * from findRaptorViewById.
	 */
	public static class Remote implements Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, RaptorView
	{
		/**
		 * Shared with the nested stub, which uses it as IRaptorView.Remote.logger. The forwarding
		 * methods log each call at debug level and each RemoteException at error level.
		 */
		private final static Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Keyed by implementation. getInstance looks up and registers wrappers here, writeToParcel
		 * moves an entry with transitionToRemote, and clearLiveImpls and cleanInstanceCache expose
		 * clear and cleanImpls.
		 */
		private final static RemoteInstanceCache<IRaptorView,Remote> instanceCache = new RemoteInstanceCache<IRaptorView,Remote>();

		/**
		 * Builds a plain Remote from the parcel; it is the initial value of unmarshaller.
		 */
		private final static IRaptorViewUnmarshaller defaultUnmarshaller = new IRaptorViewUnmarshaller()
		{
			@Override
			public Remote newInstance(Parcel source)
			{
				return new Remote(source);
			}
		};
		
		/**
		 * Static and package-visible, so setUnmarshaller changes how every later
		 * CREATOR.createFromParcel and unmarshall call in this process builds instances.
		 */
		static IRaptorViewUnmarshaller unmarshaller = defaultUnmarshaller;

		/**
		 * Holds the implementation weakly from getInstance until the first writeToParcel, which
		 * sets it to null. A Remote read from a parcel never sets it, so a non-null impl means a
		 * local wrapper that has not been shipped yet.
		 */
		private WeakReference<IRaptorView> impl;
		/**
		 * Handle used for every forwarding call. It is the local stub once writeToParcel has
		 * created one, or whatever IRemoteRaptorView.Stub.asInterface returned for a Remote read
		 * from a parcel. On a fresh local wrapper it is null until the first write, and the
		 * forwarding methods rely on it being set.
		 */
		private IRemoteRaptorView remoteMe;
		/**
		 * PID of the process that owns the implementation. It is set from Process.myPid() in the
		 * local constructor and copied from the parcel on the receiving side, so in both cases it
		 * names the host, not the caller.
		 */
		private final int hostPID;
		/**
		 * System.identityHashCode of the implementation, carried through the parcel; together with
		 * hostPID it forms the identity used by equals and hashCode.
		 */
		private final int identityHash;

		/**
		 * Only getInstance calls this, after finding no cached wrapper; remoteMe stays null until
		 * writeToParcel runs.
		 */
		private Remote(IRaptorView rpcInterface)
		{
			impl = new WeakReference<IRaptorView>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads the fields in the exact order writeToParcel wrote them: marker int, host PID,
		 * identity hash, then a binder array. The two methods must change together. impl is left
		 * null here.
		 */
		protected Remote(Parcel source)
		{
			// parcel format version, not checked
			source.readInt();
			hostPID = source.readInt();
			identityHash = source.readInt();

			// Takes element 0 only; writeToParcel always writes an array of length one. Whether
			// the result is the local stub or a binder proxy depends on what asInterface finds for
			// that binder in this process.
			remoteMe = IRemoteRaptorView.Stub.asInterface(source.createBinderArray()[0]);
		}

		/**
		 * Parcelable entry point. It defers to the current unmarshaller, so a factory registered
		 * with setUnmarshaller also serves unparceling done by the platform.
		 */
		public final static Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
		{
			@Override
			public Remote createFromParcel(Parcel source)
			{
				return unmarshaller.newInstance(source);
			}

			@Override
			public Remote[] newArray(int size)
			{
				// Typed-array factory required by Parcelable.Creator; the elements start out null.
				return new Remote[size];
			}
		};

		/**
		 * The parcel carries ints and a binder, so the content flags are 0.
		 */
		@Override
		final public int describeContents()
		{
			return 0;
		}

		/**
		 * Serialises identity plus a binder. The first call on an unshipped local wrapper creates
		 * the stub, moves the cache entry and drops impl. Later calls, and every call on a Remote
		 * read from a parcel, skip that block and resend the existing remoteMe binder. flags is
		 * not consulted.
		 */
		@Override
		final public void writeToParcel(Parcel dest, int flags)
		{
			// A one-element array matches the createBinderArray()[0] read in Remote(Parcel).
			IBinder[] binders = new IBinder[1];

			// Marker that Remote(Parcel) reads and discards; keep the two in step.
			dest.writeInt(23);
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);

			// A non-null impl means this wrapper has not been shipped yet; a Remote read from a
			// parcel has impl null and goes straight to resending its proxy's binder.
			if (impl != null)
			{
				// Binds a new stub to both the implementation and this wrapper; after this,
				// isLocal returns true for this Remote.
				remoteMe = createBinder(impl.get(), this);
				// Must run before impl is cleared, because it passes impl.get() to the cache.
				instanceCache.transitionToRemote(impl.get(), this);
				// Clearing impl makes the block above run only once per wrapper, so this method
				// creates at most one stub for each Remote.
				impl = null;
			}
			// On a Stub, asBinder returns the stub itself; on a proxy it returns the remote
			// binder, so a Remote passed onward again carries the original host's binder.
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}

		/**
		 * Example: a wrapper in the host and the Remote unmarshalled from its parcel both carry
		 * hostPID 1200 and identityHash 77, so they compare equal even though they are different
		 * objects in different processes.
		 */
		@Override
		public boolean equals(Object o)
		{
			// Equality rests on identityHash and hostPID. Any two Remotes for the same
			// implementation compare equal, even ones unmarshalled in different processes.
			if ((o instanceof Remote) && ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID)
			{
				return true;
			}
			return false;
		}

		/**
		 * Wrappers from different hosts whose implementations happen to share an identity hash
		 * land in the same bucket but stay unequal, because equals also checks hostPID.
		 */
		@Override
		public int hashCode()
		{
			// Consistent with equals, which compares identityHash and hostPID.
			return identityHash;
		}

		/**
		 * Public factory for the host-side stub. Each call builds a new stub; writeToParcel calls
		 * it at most once per Remote.
		 */
		final public static IRemoteRaptorView createBinder(IRaptorView rpcInterface, Remote remote)
		{
			return new IRemoteRaptorViewStub(rpcInterface,remote);
		}

		/**
		 * True when remoteMe is this process's own stub: after this wrapper was parceled here, or
		 * when asInterface returned the local stub for a binder read inside its own process. A
		 * fresh local wrapper, whose remoteMe is still null, reports false.
		 */
		@Override
		final public boolean isLocal()
		{
			return remoteMe instanceof IRemoteRaptorViewStub;
		}

		/**
		 * Returns the real implementation when remoteMe is the local stub, so callers can skip
		 * binder calls. Otherwise it returns this Remote; that covers a true proxy and a fresh
		 * wrapper whose remoteMe is still null.
		 */
		@Override
		final public IRaptorView getLocalInterface()
		{
			return (remoteMe instanceof IRemoteRaptorViewStub) ? ((IRemoteRaptorViewStub) remoteMe).getLocalInterface() : this;
		}

		/**
		 * Host PID fixed at construction; each forwarding method hands it to
		 * ParcelCache.setRemotePid before the binder call.
		 */
		@Override
		final public int getHostPID()
		{
			return hostPID;
		}

		/**
		 * Identity hash fixed at construction; equals and hashCode are built on it.
		 */
		@Override
		final public int getIdentityHash()
		{
			return identityHash;
		}

		/**
		 * Process-wide setting. A subclass of Remote registers a factory here so that unmarshalled
		 * instances are created with its own type; it affects only Remotes read after the call.
		 */
		final public static void setUnmarshaller(IRaptorViewUnmarshaller unmarshaller)
		{
			Remote.unmarshaller = unmarshaller;
		}

		/**
		 * Same path as CREATOR.createFromParcel, for code that reads a Remote from a parcel by
		 * hand. The parcel must be positioned at data written by writeToParcel.
		 */
		final public static Remote unmarshall(Parcel source)
		{
			return unmarshaller.newInstance(source);
		}

		/**
		 * Maps an implementation to its wrapper. Null maps to null, and a Remote passed in is
		 * returned unchanged, so proxies are never wrapped twice. Any other implementation is
		 * looked up in instanceCache, and a new wrapper is built and registered only when the
		 * lookup yields null.
		 */
		final public static Remote getInstance(IRaptorView rpcInterface)
		{
			Remote remote;

			if (rpcInterface == null)
			{
				remote = null;
			}
			else if (rpcInterface instanceof Remote)
			{
				// Already a wrapper, possibly holding a binder proxy, so it is handed back as it
				// is.
				remote = (Remote) rpcInterface;
			}
			else
			{
				// Reuses the cached wrapper for this implementation, so repeated calls while the
				// entry lives return the same Remote and therefore the same identity.
				remote = instanceCache.getRemote(rpcInterface);
				if (remote == null)
				{
					// Captures the PID and identity hash now; the stub is only created later, when
					// this wrapper is first parceled.
					remote = new Remote(rpcInterface);
					// Registered through addLocal before returning, the same cache that getRemote
					// consulted above.
					instanceCache.addLocal(rpcInterface, remote);
				}
			}
			return remote;
		}

		/**
		 * Delegates to instanceCache.clear().
		 */
		final public static void clearLiveImpls()
		{
			instanceCache.clear();
		}

		/**
		 * Delegates to instanceCache.cleanImpls().
		 */
		final public static void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}

		/**
		 * Registers on the binder behind remoteMe and needs remoteMe to be set. When remoteMe is
		 * the local stub, the platform Binder treats linkToDeath as a no-op.
		 */
		@Override
		final public void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		/**
		 * Counterpart of linkToDeath on the same binder; the boolean that IBinder.unlinkToDeath
		 * returns is discarded.
		 */
		@Override
		final public void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * Returns whatever RaptorView the host stub produced for the id, unparceled by the binder
		 * layer. It is null on RemoteException, and also when the host lookup failed, because the
		 * stub returns null in that case.
		 */
		@Override
		final public RaptorView findRaptorViewById(int id)
		{
			logger.debug("remote call to findRaptorViewById(int)");

			try
			{
				// Set just before the binder call and cleared in finally, so ParcelCache holds
				// this host's PID only while the call runs, on every exit path. Every forwarding
				// method below follows the same pattern.
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.findRaptorViewById(id);
			}
			catch (RemoteException e)
			{
				// Only RemoteException is caught; any other exception leaves the method after
				// finally has cleared the PID.
				logger.error("Remote call failed for findRaptorViewById(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// Reached only after a caught RemoteException, because the try returns on success.
			return null;
		}

		/**
		 * Returns -1.0f on RemoteException. That value lies outside the 0 to 1 range of a view's
		 * alpha, and it is also what the stub returns when the host implementation throws.
		 */
		@Override
		final public float getAlpha()
		{
			logger.debug("remote call to getAlpha()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getAlpha();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getAlpha()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}


		/**
		 * Returns -1 on RemoteException; a host that really reports -1 produces the same value, so
		 * -1 alone is not proof of failure.
		 */
		@Override
		final public int getBaseline()
		{
			logger.debug("remote call to getBaseline()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getBaseline();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getBaseline()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on RemoteException; the stub reads getBottom on the binder thread without a
		 * main-thread hop.
		 */
		@Override
		final public int getBottom()
		{
			logger.debug("remote call to getBottom()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getBottom();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getBottom()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1.0f on RemoteException, matching the stub's own -1f fallback.
		 */
		@Override
		final public float getCameraDistance()
		{
			logger.debug("remote call to getCameraDistance()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getCameraDistance();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getCameraDistance()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}


		/**
		 * Returns null on RemoteException; a host with no description also yields null.
		 */
		@Override
		final public CharSequence getContentDescription()
		{
			logger.debug("remote call to getContentDescription()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getContentDescription();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getContentDescription()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}


		/**
		 * Void forwarding with no fallback to return; on RemoteException the error is only logged.
		 */
		@Override
		final public void getDrawingRect(Rect outRect)
		{
			logger.debug("remote call to getDrawingRect(Rect)");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.getDrawingRect(outRect);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getDrawingRect(Rect)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns -1 on RemoteException; a real height is never negative, so -1 here does point to
		 * a failure.
		 */
		@Override
		final public int getHeight()
		{
			logger.debug("remote call to getHeight()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		final public int getHorizontalFadingEdgeLength()
		{
			logger.debug("remote call to getHorizontalFadingEdgeLength()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getHorizontalFadingEdgeLength();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on RemoteException, the same number as View.NO_ID.
		 */
		@Override
		final public int getId()
		{
			logger.debug("remote call to getId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}


		/**
		 * Returns false on RemoteException, indistinguishable from a real false.
		 */
		@Override
		final public boolean getKeepScreenOn()
		{
			logger.debug("remote call to getKeepScreenOn()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getKeepScreenOn();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getKeepScreenOn()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}


		/**
		 * Returns -1 on RemoteException; -1 is also a valid left coordinate.
		 */
		@Override
		final public int getLeft()
		{
			logger.debug("remote call to getLeft()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getLeft();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getLeft()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		final public int getMeasuredHeight()
		{
			logger.debug("remote call to getMeasuredHeight()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMeasuredHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on RemoteException, passing the host's packed value through otherwise.
		 */
		@Override
		final public int getMeasuredHeightAndState()
		{
			logger.debug("remote call to getMeasuredHeightAndState()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMeasuredHeightAndState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredHeightAndState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		final public int getMeasuredState()
		{
			logger.debug("remote call to getMeasuredState()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMeasuredState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		final public int getMeasuredWidth()
		{
			logger.debug("remote call to getMeasuredWidth()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMeasuredWidth();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredWidth()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		final public int getMeasuredWidthAndState()
		{
			logger.debug("remote call to getMeasuredWidthAndState()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMeasuredWidthAndState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredWidthAndState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		final public int getMinimumHeight()
		{
			logger.debug("remote call to getMinimumHeight()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMinimumHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinimumHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}


		/**
		 * Returns -1 on RemoteException, which matches View.NO_ID.
		 */
		@Override
		final public int getNextFocusDownId()
		{
			logger.debug("remote call to getNextFocusDownId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getNextFocusDownId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusDownId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		final public int getNextFocusForwardId()
		{
			logger.debug("remote call to getNextFocusForwardId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getNextFocusForwardId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusForwardId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		final public int getNextFocusLeftId()
		{
			logger.debug("remote call to getNextFocusLeftId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getNextFocusLeftId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusLeftId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		final public int getNextFocusRightId()
		{
			logger.debug("remote call to getNextFocusRightId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getNextFocusRightId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusRightId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		final public int getNextFocusUpId()
		{
			logger.debug("remote call to getNextFocusUpId()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getNextFocusUpId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusUpId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}


		/**
		 * The stub sends the listener wrapped as IRaptorOnFocusChangeListener.Remote; this method
		 * unwraps it with getLocalInterface. A listener living in this process comes back as the
		 * original object, and any other comes back as its Remote proxy.
		 */
		@Override
		final public IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener()
		{
			// Stays null when the host has no listener or the call fails.
			IRaptorOnFocusChangeListener ret = null;
			logger.debug("remote call to getRaptorOnFocusChangeListener()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				IRaptorOnFocusChangeListener.Remote result = remoteMe.getRaptorOnFocusChangeListener();
				// The null check is needed because the stub returns null when the host has no
				// listener.
				if(result!=null)
					ret = result.getLocalInterface();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			// Single exit after finally, unlike the getters that return from inside the try.
			return ret;
		}

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		final public int getOverScrollMode()
		{
			logger.debug("remote call to getOverScrollMode()");

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getOverScrollMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getOverScrollMode()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return -1;
		}



        
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getPaddingBottom()
        {
            logger.debug("remote call to getPaddingBottom()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getPaddingBottom();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getPaddingBottom()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getPaddingLeft()
        {
            logger.debug("remote call to getPaddingLeft()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getPaddingLeft();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getPaddingLeft()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getPaddingRight()
        {
            logger.debug("remote call to getPaddingRight()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getPaddingRight();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getPaddingRight()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getPaddingTop()
        {
            logger.debug("remote call to getPaddingTop()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getPaddingTop();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getPaddingTop()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

		/**
		 * Unwraps the IRaptorViewParent.Remote sent by the stub, giving back the original parent
		 * when it lives in this process and the Remote proxy otherwise.
		 */
		@Override
		public final IRaptorViewParent getRaptorParent()
        {
            logger.debug("remote call to getRaptorParent()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    IRaptorViewParent.Remote res = remoteMe.getRaptorParent();
			    // A null result means the host view has no parent or its stub caught a failure;
			    // either way the method falls through to return null.
			    if (res != null) return res.getLocalInterface();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getRaptorParent()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            // Reached after a null parent, after a RemoteException, or after finally on the
            // failure path.
            return null;
        }
		
		/**
		 * Returns -1 on RemoteException; the int literal widens to -1.0f.
		 */
		@Override
		public final float getPivotX()
        {
            logger.debug("remote call to getPivotX()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getPivotX();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getPivotX()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException, widened to float.
		 */
		@Override
		public final float getPivotY()
        {
            logger.debug("remote call to getPivotY()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getPivotY();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getPivotY()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getRight()
        {
            logger.debug("remote call to getRight()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getRight();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getRight()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The stub returns the RaptorView unchanged, so what arrives depends on how the binder
         * layer unparcels it; null on RemoteException.
         */
        @Override
        public final gov.welvovel.ui.RaptorView getRootRaptorView()
        {
            logger.debug("remote call to getRootRaptorView()");
            try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getRootRaptorView();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getRootRaptorView()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return null;
        }
		
		/**
		 * Returns -1 on RemoteException; -1 degrees is also a valid rotation.
		 */
		@Override
		public final float getRotation()
        {
            logger.debug("remote call to getRotation()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getRotation();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getRotation()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final float getRotationX()
        {
            logger.debug("remote call to getRotationX()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getRotationX();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getRotationX()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final float getRotationY()
        {
            logger.debug("remote call to getRotationY()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getRotationY();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getRotationY()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

		/**
		 * Returns -1 on RemoteException; a negative scale is possible, so the value alone is
		 * ambiguous.
		 */
		@Override
		public final float getScaleX()
        {
            logger.debug("remote call to getScaleX()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getScaleX();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getScaleX()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final float getScaleY()
        {
            logger.debug("remote call to getScaleY()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getScaleY();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getScaleY()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getScrollBarDefaultDelayBeforeFade()
        {
            logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getScrollBarDefaultDelayBeforeFade();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getScrollBarFadeDuration()
        {
            logger.debug("remote call to getScrollBarFadeDuration()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getScrollBarFadeDuration();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getScrollBarFadeDuration()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getScrollBarSize()
        {
            logger.debug("remote call to getScrollBarSize()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getScrollBarSize();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getScrollBarSize()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getScrollBarStyle()
        {
            logger.debug("remote call to getScrollBarStyle()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getScrollBarStyle();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getScrollBarStyle()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException; a scroll offset of -1 is possible too.
		 */
		@Override
		public final int getScrollX()
        {
            logger.debug("remote call to getScrollX()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getScrollX();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getScrollX()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getScrollY()
        {
            logger.debug("remote call to getScrollY()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getScrollY();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getScrollY()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 on RemoteException; as a colour int, -1 reads as opaque white.
         */
        @Override
        public final int getSolidColor()
        {
            logger.debug("remote call to getSolidColor()");
            try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getSolidColor();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getSolidColor()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getTop()
        {
            logger.debug("remote call to getTop()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getTop();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getTop()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException, widened to -1.0f.
		 */
		@Override
		public final float getTranslationX()
        {
            logger.debug("remote call to getTranslationX()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getTranslationX();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getTranslationX()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException, widened to -1.0f.
		 */
		@Override
		public final float getTranslationY()
        {
            logger.debug("remote call to getTranslationY()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getTranslationY();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getTranslationY()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getVerticalFadingEdgeLength()
        {
            logger.debug("remote call to getVerticalFadingEdgeLength()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getVerticalFadingEdgeLength();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getVerticalFadingEdgeLength()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getVerticalScrollbarPosition()
        {
            logger.debug("remote call to getVerticalScrollbarPosition()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getVerticalScrollbarPosition();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getVerticalScrollbarPosition()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getVerticalScrollbarWidth()
        {
            logger.debug("remote call to getVerticalScrollbarWidth()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getVerticalScrollbarWidth();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getVerticalScrollbarWidth()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException, a value matching none of the standard visibility
		 * constants.
		 */
		@Override
		public final int getVisibility()
        {
            logger.debug("remote call to getVisibility()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getVisibility();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getVisibility()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 on RemoteException; real widths are not negative.
         */
        @Override
        public final int getWidth()
        {
            logger.debug("remote call to getWidth()");
            try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getWidth();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getWidth()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final int getWindowVisibility()
        {
            logger.debug("remote call to getWindowVisibility()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getWindowVisibility();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getWindowVisibility()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException; x may legitimately be -1.0f.
		 */
		@Override
		public final float getX()
        {
            logger.debug("remote call to getX()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getX();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getX()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns -1 on RemoteException.
		 */
		@Override
		public final float getY()
        {
            logger.debug("remote call to getY()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getY();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getY()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean hasFocus()
        {
            logger.debug("remote call to hasFocus()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.hasFocus();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for hasFocus()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean hasFocusable()
        {
            logger.debug("remote call to hasFocusable()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.hasFocusable();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for hasFocusable()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean hasOnClickListeners()
        {
            logger.debug("remote call to hasOnClickListeners()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.hasOnClickListeners();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for hasOnClickListeners()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isActivated()
        {
            logger.debug("remote call to isActivated()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isActivated();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isActivated()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isClickable()
        {
            logger.debug("remote call to isClickable()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isClickable();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isClickable()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException, so a failure reads as "not dirty".
		 */
		@Override
		public final boolean isDirty()
        {
            logger.debug("remote call to isDirty()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isDirty();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isDirty()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isDrawingCacheEnabled()
        {
            logger.debug("remote call to isDrawingCacheEnabled()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isDrawingCacheEnabled();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isDrawingCacheEnabled()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isDuplicateParentStateEnabled()
        {
            logger.debug("remote call to isDuplicateParentStateEnabled()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isDuplicateParentStateEnabled();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isDuplicateParentStateEnabled()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Void forwarding; the host stub calls postInvalidate on its binder thread.
		 */
		@Override
		public final void postInvalidate()
        {
            logger.debug("remote call to postInvalidate()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
                remoteMe.postInvalidate();
                // finally still runs after this return, so the PID is cleared on success too.
                return;
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for postInvalidate()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isEnabled()
        {
            logger.debug("remote call to isEnabled()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isEnabled();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isEnabled()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isFocusable()
        {
            logger.debug("remote call to isFocusable()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isFocusable();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isFocusable()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isFocusableInTouchMode()
        {
            logger.debug("remote call to isFocusableInTouchMode()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isFocusableInTouchMode();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isFocusableInTouchMode()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isFocused()
        {
            logger.debug("remote call to isFocused()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isFocused();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isFocused()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isHapticFeedbackEnabled()
        {
            logger.debug("remote call to isHapticFeedbackEnabled()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isHapticFeedbackEnabled();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isHapticFeedbackEnabled()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on RemoteException.
         */
        @Override
        public final boolean isHardwareAccelerated()
        {
            logger.debug("remote call to isHardwareAccelerated()");
            try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isHardwareAccelerated();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isHardwareAccelerated()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isHorizontalFadingEdgeEnabled()
        {
            logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isHorizontalFadingEdgeEnabled();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isHorizontalScrollBarEnabled()
        {
            logger.debug("remote call to isHorizontalScrollBarEnabled()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isHorizontalScrollBarEnabled();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isHorizontalScrollBarEnabled()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isHovered()
        {
            logger.debug("remote call to isHovered()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isHovered();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isHovered()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isInEditMode()
        {
            logger.debug("remote call to isInEditMode()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isInEditMode();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isInEditMode()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isInTouchMode()
        {
            logger.debug("remote call to isInTouchMode()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isInTouchMode();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isInTouchMode()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isLayoutRequested()
        {
            logger.debug("remote call to isLayoutRequested()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isLayoutRequested();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isLayoutRequested()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isLongClickable()
        {
            logger.debug("remote call to isLongClickable()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isLongClickable();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isLongClickable()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
		
		/**
		 * Returns false on RemoteException.
		 */
		@Override
		public final boolean isOpaque()
        {
            logger.debug("remote call to isOpaque()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.isOpaque();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for isOpaque()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        
		/* ============================
		 * ======= BEGIN RaptorView Override ===============
		 * ============================ */

        @Override
        public final boolean isPaddingRelative()
        {
            // Returns false on RemoteException; the host reads the flag on the binder thread.
            logger.debug("remote call to isPaddingRelative()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.isPaddingRelative();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isPaddingRelative()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns false on RemoteException.
         */
        @Override
        public final boolean isPressed()
        {
            logger.debug("remote call to isPressed()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.isPressed();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isPressed()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns false on RemoteException.
         */
        @Override
        public final boolean isSaveEnabled()
        {
            logger.debug("remote call to isSaveEnabled()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.isSaveEnabled();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isSaveEnabled()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns false on RemoteException.
         */
        @Override
        public final boolean isSaveFromParentEnabled()
        {
            logger.debug("remote call to isSaveFromParentEnabled()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.isSaveFromParentEnabled();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isSaveFromParentEnabled()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns false on RemoteException.
         */
        @Override
        public final boolean isScrollContainer()
        {
            logger.debug("remote call to isScrollContainer()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.isScrollContainer();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isScrollContainer()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns false on RemoteException.
         */
        @Override
        public final boolean isScrollbarFadingEnabled()
        {
            logger.debug("remote call to isScrollbarFadingEnabled()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.isScrollbarFadingEnabled();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns false on RemoteException.
         */
        @Override
        public final boolean isSelected()
        {
            logger.debug("remote call to isSelected()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.isSelected();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isSelected()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns false on RemoteException.
         */
        @Override
        public final boolean isShown()
        {
            logger.debug("remote call to isShown()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.isShown();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isShown()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns false on RemoteException.
         */
        @Override
        public final boolean isSoundEffectsEnabled()
        {
            logger.debug("remote call to isSoundEffectsEnabled()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.isSoundEffectsEnabled();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isSoundEffectsEnabled()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns false on RemoteException.
         */
        @Override
        public final boolean isVerticalFadingEdgeEnabled()
        {
            logger.debug("remote call to isVerticalFadingEdgeEnabled()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.isVerticalFadingEdgeEnabled();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns false on RemoteException.
         */
        @Override
        public final boolean isVerticalScrollBarEnabled()
        {
            logger.debug("remote call to isVerticalScrollBarEnabled()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.isVerticalScrollBarEnabled();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Overload sent as postInvalidateWithBounds, because the remote interface cannot overload
         * names; the stub maps it back to postInvalidate(int, int, int, int).
         */
        @Override
        public final void postInvalidate(int left, int top, int right, int bottom)
        {
            logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.postInvalidateWithBounds(left, top, right, bottom);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as postInvalidateDelayedWithBounds; the delay and bounds travel unchanged.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom)
        {
            logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Keeps its own name because it is the only single-argument form.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds)
        {
            logger.debug("remote call to postInvalidateDelayed(long)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.postInvalidateDelayed(delayMilliseconds);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for postInvalidateDelayed(long)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as requestFocusWithRect. The host runs it on its main thread and this call blocks
         * until that finishes; false on RemoteException.
         */
        @Override
        public final boolean requestFocus(int direction, Rect previouslyFocusedRect)
        {
            logger.debug("remote call to requestFocusWithRect(int, Rect)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.requestFocusWithRect(direction, previouslyFocusedRect);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Sent as requestFocusWithDirection; it blocks until the host's main thread has run it,
         * and returns false on RemoteException.
         */
        @Override
        public final boolean requestFocus(int direction)
        {
            logger.debug("remote call to requestFocusWithDirection(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.requestFocusWithDirection(direction);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for requestFocusWithDirection(int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Blocks until the host's main thread has handled the request; false on RemoteException.
         */
        @Override
        public final boolean requestFocus()
        {
            logger.debug("remote call to requestFocus()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.requestFocus();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for requestFocus()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns false on RemoteException; the host runs the request on its main thread.
         */
        @Override
        public final boolean requestFocusFromTouch()
        {
            logger.debug("remote call to requestFocusFromTouch()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.requestFocusFromTouch();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for requestFocusFromTouch()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Returns once the host's main thread has run requestLayout, or right away with only a log
         * on RemoteException.
         */
        @Override
        public final void requestLayout()
        {
            logger.debug("remote call to requestLayout()");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.requestLayout();
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for requestLayout()", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns false on RemoteException; the Rect is marshalled to the host.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle)
        {
            logger.debug("remote call to requestRectangleOnScreen(Rect)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.requestRectangleOnScreen(rectangle);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Sent as requestImmediateRectangleOnScreen, carrying the immediate flag alongside the
         * Rect.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate)
        {
            logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.requestImmediateRectangleOnScreen(rectangle, immediate);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return false;
        }

        /**
         * Relative scroll; the host applies it on its main thread before this returns.
         */
        @Override
        public final void scrollBy(int x, int y)
        {
            logger.debug("remote call to scrollBy(int, int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.scrollBy(x, y);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for scrollBy(int, int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Absolute scroll; the host applies it on its main thread before this returns.
         */
        @Override
        public final void scrollTo(int x, int y)
        {
            logger.debug("remote call to scrollTo(int, int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.scrollTo(x, y);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for scrollTo(int, int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Blocks while the host's main thread applies the flag; a RemoteException is only logged.
         */
        @Override
        public final void setActivated(boolean activated)
        {
            logger.debug("remote call to setActivated(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setActivated(activated);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setActivated(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Blocks while the host's main thread applies the value; there is no range check on this
         * side.
         */
        @Override
        public final void setAlpha(float alpha)
        {
            logger.debug("remote call to setAlpha(float)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setAlpha(alpha);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setAlpha(float)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the colour int as-is to the host's main thread.
         */
        @Override
        public final void setBackgroundColor(int color)
        {
            logger.debug("remote call to setBackgroundColor(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setBackgroundColor(color);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setBackgroundColor(int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The resource id is resolved in the host process, so it must be valid there.
         */
        @Override
        public final void setBackgroundResource(int resid)
        {
            logger.debug("remote call to setBackgroundResource(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setBackgroundResource(resid);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setBackgroundResource(int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread before this returns.
         */
        @Override
        public final void setBottom(int bottom)
        {
            logger.debug("remote call to setBottom(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setBottom(bottom);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setBottom(int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread before this returns.
         */
        @Override
        public final void setCameraDistance(float distance)
        {
            logger.debug("remote call to setCameraDistance(float)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setCameraDistance(distance);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setCameraDistance(float)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread; a RemoteException is only logged.
         */
        @Override
        public final void setClickable(boolean clickable)
        {
            logger.debug("remote call to setClickable(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setClickable(clickable);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setClickable(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The CharSequence is marshalled to the host and applied on its main thread.
         */
        @Override
        public final void setContentDescription(CharSequence contentDescription)
        {
            logger.debug("remote call to setContentDescription(CharSequence)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setContentDescription(contentDescription);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setContentDescription(CharSequence)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setDrawingCacheBackgroundColor(int color)
        {
            logger.debug("remote call to setDrawingCacheBackgroundColor(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setDrawingCacheBackgroundColor(color);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setDrawingCacheEnabled(boolean enabled)
        {
            logger.debug("remote call to setDrawingCacheEnabled(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setDrawingCacheEnabled(enabled);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread; the quality int is not checked here.
         */
        @Override
        public final void setDrawingCacheQuality(int quality)
        {
            logger.debug("remote call to setDrawingCacheQuality(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setDrawingCacheQuality(quality);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setDuplicateParentStateEnabled(boolean enabled)
        {
            logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setDuplicateParentStateEnabled(enabled);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread; a failure leaves the enabled state unchanged with
         * only a log entry.
         */
        @Override
        public final void setEnabled(boolean enabled)
        {
            logger.debug("remote call to setEnabled(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setEnabled(enabled);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setEnabled(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setFadingEdgeLength(int length)
        {
            logger.debug("remote call to setFadingEdgeLength(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setFadingEdgeLength(length);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setFadingEdgeLength(int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setFilterTouchesWhenObscured(boolean enabled)
        {
            logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setFilterTouchesWhenObscured(enabled);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setFocusable(boolean focusable)
        {
            logger.debug("remote call to setFocusable(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setFocusable(focusable);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setFocusable(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setFocusableInTouchMode(boolean focusableInTouchMode)
        {
            logger.debug("remote call to setFocusableInTouchMode(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setFocusableInTouchMode(focusableInTouchMode);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled)
        {
            logger.debug("remote call to setHapticFeedbackEnabled(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setHapticFeedbackEnabled(hapticFeedbackEnabled);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setHasTransientState(boolean hasTransientState)
        {
            logger.debug("remote call to setHasTransientState(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setHasTransientState(hasTransientState);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setHasTransientState(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled)
        {
            logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled)
        {
            logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setHovered(boolean hovered)
        {
            logger.debug("remote call to setHovered(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setHovered(hovered);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setHovered(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread; the id is not checked on this side.
         */
        @Override
        public final void setId(int id)
        {
            logger.debug("remote call to setId(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setId(id);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setId(int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setKeepScreenOn(boolean keepScreenOn)
        {
            logger.debug("remote call to setKeepScreenOn(boolean)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setKeepScreenOn(keepScreenOn);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread; the id refers to a view in the host's hierarchy.
         */
        @Override
        public final void setLabelFor(int id)
        {
            logger.debug("remote call to setLabelFor(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setLabelFor(id);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setLabelFor(int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setLayoutDirection(int layoutDirection)
        {
            logger.debug("remote call to setLayoutDirection(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setLayoutDirection(layoutDirection);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setLayoutDirection(int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Applied on the host's main thread.
         */
        @Override
        public final void setLeft(int left)
        {
            logger.debug("remote call to setLeft(int)");

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setLeft(left);
            }
            catch(RemoteException e)
            {
                logger.error("Remote call failed for setLeft(int)", e);
                /* Do nothing */
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

	/**
	 * Applied on the host's main thread; the caller gets no status back.
	 */
	@Override
	public final void setLongClickable(boolean longClickable){
			logger.debug("remote call to setLongClickable(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setLongClickable(longClickable);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setLongClickable(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setMinimumHeight(int minHeight){
			logger.debug("remote call to setMinimumHeight(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setMinimumHeight(minHeight);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setMinimumHeight(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread; this is the only way to set the minimum width, since
	 * there is no getter.
	 */
	@Override
	public final void setMinimumWidth(int minWidth){
			logger.debug("remote call to setMinimumWidth(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setMinimumWidth(minWidth);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setMinimumWidth(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setNextFocusDownId(int nextFocusDownId){
			logger.debug("remote call to setNextFocusDownId(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setNextFocusDownId(nextFocusDownId);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setNextFocusDownId(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setNextFocusForwardId(int nextFocusForwardId){
			logger.debug("remote call to setNextFocusForwardId(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setNextFocusForwardId(nextFocusForwardId);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setNextFocusForwardId(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setNextFocusLeftId(int nextFocusLeftId){
			logger.debug("remote call to setNextFocusLeftId(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setNextFocusLeftId(nextFocusLeftId);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setNextFocusLeftId(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setNextFocusRightId(int nextFocusRightId){
			logger.debug("remote call to setNextFocusRightId(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setNextFocusRightId(nextFocusRightId);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setNextFocusRightId(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setNextFocusUpId(int nextFocusUpId){
			logger.debug("remote call to setNextFocusUpId(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setNextFocusUpId(nextFocusUpId);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setNextFocusUpId(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Wraps the listener so the host can call back into this process. Null passes through as null,
	 * which the host then sets, clearing its listener.
	 */
	@Override
	public final void setOnClickListener(IRaptorOnClickListener l){
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
		try {
	        // Wrapping happens before the PID is set and inside the try, but only RemoteException
	        // is caught, so a failure in getInstance propagates after finally.
	        IRaptorOnClickListener.Remote libL = l==null?null:IRaptorOnClickListener.Remote.getInstance(l);
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setOnClickListener(libL);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Wraps the listener the same way as setOnClickListener; getRaptorOnFocusChangeListener later
	 * unwraps it back to this same object in this process.
	 */
	@Override
	public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l){
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
		try {
	        // getInstance returns the cached wrapper for a listener already wrapped, so setting
	        // the same listener twice reuses one Remote.
	        IRaptorOnFocusChangeListener.Remote libL = l==null?null:IRaptorOnFocusChangeListener.Remote.getInstance(l);
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setOnFocusChangeListener(libL);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Wraps the listener so the host can deliver key events back to this process; null clears it.
	 */
	@Override
	public final void setOnKeyListener(IRaptorOnKeyListener l){
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
		try {
	        // Null stays null instead of being wrapped, because getInstance also maps null to
	        // null.
	        IRaptorOnKeyListener.Remote libL = l==null?null:IRaptorOnKeyListener.Remote.getInstance(l);
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setOnKeyListener(libL);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Wraps the listener so the host can call back into this process; null clears it.
	 */
	@Override
	public final void setOnLongClickListener(IRaptorOnLongClickListener l){
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
		try {
	        // Same wrapping rule as the other listener setters.
	        IRaptorOnLongClickListener.Remote libL = l==null?null:IRaptorOnLongClickListener.Remote.getInstance(l);
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setOnLongClickListener(libL);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Wraps the listener so the host can call back into this process; null clears it.
	 */
	@Override
	public final void setOnTouchListener(IRaptorOnTouchListener l){
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
		try {
	        // Same wrapping rule as the other listener setters.
	        IRaptorOnTouchListener.Remote libL = l==null?null:IRaptorOnTouchListener.Remote.getInstance(l);
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setOnTouchListener(libL);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setOverScrollMode(int overScrollMode){
			logger.debug("remote call to setOverScrollMode(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setOverScrollMode(overScrollMode);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setOverScrollMode(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * All four edges travel in one binder call and are applied together on the host's main thread.
	 */
	@Override
	public final void setPadding(int left, int top, int right, int bottom){
			logger.debug("remote call to setPadding(int, int, int, int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setPadding(left,top,right,bottom);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setPadding(int, int, int, int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Start and end travel in place of left and right; applied on the host's main thread.
	 */
	@Override
	public final void setPaddingRelative(int start, int top, int end, int bottom){
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setPaddingRelative(start,top,end,bottom);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setPaddingRelative(int, int, int, int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setPivotX(float pivotX){
			logger.debug("remote call to setPivotX(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setPivotX(pivotX);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setPivotX(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setPivotY(float pivotY){
			logger.debug("remote call to setPivotY(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setPivotY(pivotY);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setPivotY(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setPressed(boolean pressed){
			logger.debug("remote call to setPressed(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setPressed(pressed);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setPressed(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setRight(int right){
			logger.debug("remote call to setRight(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setRight(right);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setRight(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setRotation(float rotation){
			logger.debug("remote call to setRotation(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setRotation(rotation);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setRotation(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setRotationX(float rotationX){
			logger.debug("remote call to setRotationX(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setRotationX(rotationX);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setRotationX(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setRotationY(float rotationY){
			logger.debug("remote call to setRotationY(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setRotationY(rotationY);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setRotationY(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setSaveEnabled(boolean enabled){
			logger.debug("remote call to setSaveEnabled(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setSaveEnabled(enabled);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setSaveEnabled(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setScaleX(float scaleX){
			logger.debug("remote call to setScaleX(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScaleX(scaleX);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScaleX(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setScaleY(float scaleY){
			logger.debug("remote call to setScaleY(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScaleY(scaleY);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScaleY(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade){
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setScrollBarFadeDuration(int scrollBarFadeDuration){
			logger.debug("remote call to setScrollBarFadeDuration(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollBarFadeDuration(scrollBarFadeDuration);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollBarFadeDuration(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setScrollBarSize(int scrollBarSize){
			logger.debug("remote call to setScrollBarSize(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollBarSize(scrollBarSize);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollBarSize(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setScrollBarStyle(int style){
			logger.debug("remote call to setScrollBarStyle(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollBarStyle(style);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollBarStyle(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setScrollContainer(boolean isScrollContainer){
			logger.debug("remote call to setScrollContainer(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollContainer(isScrollContainer);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollContainer(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setScrollX(int value){
			logger.debug("remote call to setScrollX(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollX(value);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollX(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setScrollY(int value){
			logger.debug("remote call to setScrollY(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollY(value);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollY(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setScrollbarFadingEnabled(boolean fadeScrollbars){
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setScrollbarFadingEnabled(fadeScrollbars);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setSelected(boolean selected){
			logger.debug("remote call to setSelected(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setSelected(selected);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setSelected(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setSoundEffectsEnabled(boolean soundEffectsEnabled){
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setSoundEffectsEnabled(soundEffectsEnabled);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setSoundEffectsEnabled(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setSystemUiVisibility(int visibility){
			logger.debug("remote call to setSystemUiVisibility(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setSystemUiVisibility(visibility);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setSystemUiVisibility(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setTextAlignment(int textAlignment){
			logger.debug("remote call to setTextAlignment(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setTextAlignment(textAlignment);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setTextAlignment(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setTextDirection(int textDirection){
			logger.debug("remote call to setTextDirection(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setTextDirection(textDirection);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setTextDirection(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setTop(int top){
			logger.debug("remote call to setTop(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setTop(top);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setTop(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setTranslationX(float translationX){
			logger.debug("remote call to setTranslationX(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setTranslationX(translationX);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setTranslationX(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setTranslationY(float translationY){
			logger.debug("remote call to setTranslationY(float)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setTranslationY(translationY);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setTranslationY(float)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled){
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled){
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setVerticalScrollBarEnabled(verticalScrollBarEnabled);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setVerticalScrollbarPosition(int position){
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setVerticalScrollbarPosition(position);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setVerticalScrollbarPosition(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setVisibility(int visibility){
			logger.debug("remote call to setVisibility(int)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setVisibility(visibility);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setVisibility(int)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	/**
	 * Applied on the host's main thread.
	 */
	@Override
	public final void setWillNotCacheDrawing(boolean willNotCacheDrawing){
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.setWillNotCacheDrawing(willNotCacheDrawing);			
		}catch(RemoteException re){
			logger.error("Remote call failed for setWillNotCacheDrawing(boolean)",re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}

		/**
		 * Forwards setWillNotDraw to the remote view.
		 *
		 * @param willNotDraw
		 * 		Whether or not this view draws.
		 *
		 * @see #willNotDraw()
		 */
		@Override
		public final void setWillNotDraw(boolean willNotDraw)
		{
			// The host applies the flag on its main thread before the binder call returns;
			// failures are only logged.
			logger.debug("remote call to setWillNotDraw(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setWillNotDraw(willNotDraw);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setWillNotDraw(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwards the horizontal position of the view to the remote view.
		 *
		 * @param x
		 * 		The horizontal position, in pixels.
		 */
		@Override
		public final void setX(float x)
		{
			// Applied on the host's main thread before this returns.
			logger.debug("remote call to setX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setX(x);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwards the vertical position of the view to the remote view.
		 *
		 * @param y
		 * 		The vertical position, in pixels.
		 */
		@Override
		public final void setY(float y)
		{
			// Applied on the host's main thread before this returns.
			logger.debug("remote call to setY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setY(y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Asks the remote view to show its context menu.
		 *
		 * @return the remote result, or false if the remote call failed
		 */
		@Override
		public final boolean showContextMenu()
		{
			// The host runs showContextMenu on its main thread and this call blocks until it
			// returns.
			logger.debug("remote call to showContextMenu()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.showContextMenu();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for showContextMenu()", e);
				// Returning from catch still runs finally, so the PID is cleared on this path too.
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns whether the remote view does not cache its drawing.
		 *
		 * @return the remote result, or false if the remote call failed
		 */
		@Override
		public final boolean willNotCacheDrawing()
		{
			// Although it is a query, the host answers it on its main thread, so it waits behind
			// any queued main-thread work.
			logger.debug("remote call to willNotCacheDrawing()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.willNotCacheDrawing();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for willNotCacheDrawing()", e);
				// finally clears the PID after this return value is chosen.
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns whether the remote view will not draw.
		 *
		 * @return the remote result, or false if the remote call failed
		 *
		 * @see #setWillNotDraw(boolean)
		 */
		@Override
		public final boolean willNotDraw()
		{
			// Answered on the host's main thread, like willNotCacheDrawing.
			logger.debug("remote call to willNotDraw()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.willNotDraw();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for willNotDraw()", e);
				// finally clears the PID after this return value is chosen.
				return false;
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Host-side binder object wrapping the real implementation. Getters and the listener
		 * setters call the implementation directly on the incoming binder thread. The other calls
		 * compare the current thread with mainThread: on the main thread they call through
		 * directly; on any other thread they borrow a pooled params object, post a message to the
		 * static main-looper handler, and wait on that object until the handler notifies.
		 */
		private static final class IRemoteRaptorViewStub extends IRemoteRaptorView.Stub
		{

			/**
			 * Message code handled by the first switch case. The codes run 0 to 83 without gaps,
			 * and handleMessage relies on each being unique.
			 */
			private static final int WHAT_REQUESTFOCUSWITHRECT = 0;

			/**
			 * Carries the arguments and result of requestFocus(int, Rect) across the thread hop.
			 */
			private static final class RequestFocusWithRectParams
			{
				/**
				 * Only rpcInterface is cleared after use, so a pooled object keeps its last Rect
				 * reference until it is reused.
				 */
				public Rect previouslyFocusedRect;
				public int direction;
				/**
				 * Written by the handler on the main thread and read by the waiting caller; the
				 * monitor handoff on this object makes the write visible.
				 */
				public boolean result;
				/**
				 * Set before posting and cleared after, so an idle pooled object does not hold the
				 * implementation.
				 */
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for RequestFocusWithRectParams. It grows by one object whenever a borrower
			 * finds it empty, and objects return after use, so its size tracks the peak number of
			 * concurrent callers.
			 */
			private static final Stack<RequestFocusWithRectParams> requestFocusWithRectParamsPool
					= new Stack<RequestFocusWithRectParams>();

			/**
			 * Code for requestFocus(int).
			 */
			private static final int WHAT_REQUESTFOCUSWITHDIRECTION = 1;

			/**
			 * Direction in, boolean result out, for requestFocus(int).
			 */
			private static final class RequestFocusWithDirectionParams
			{
				public int direction;
				/**
				 * Set by the handler before notify, read by the caller after wait.
				 */
				public boolean result;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for RequestFocusWithDirectionParams, used only off the main thread.
			 */
			private static final Stack<RequestFocusWithDirectionParams> requestFocusWithDirectionParamsPool
					= new Stack<RequestFocusWithDirectionParams>();

			/**
			 * Code for requestFocus() with no arguments.
			 */
			private static final int WHAT_REQUESTFOCUS = 2;

			/**
			 * Only a result and the target travel, since requestFocus() takes no arguments.
			 */
			private static final class RequestFocusParams
			{
				public boolean result;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for RequestFocusParams.
			 */
			private static final Stack<RequestFocusParams> requestFocusParamsPool
					= new Stack<RequestFocusParams>();

			/**
			 * Code for requestFocusFromTouch.
			 */
			private static final int WHAT_REQUESTFOCUSFROMTOUCH = 3;

			/**
			 * Result and target for requestFocusFromTouch.
			 */
			private static final class RequestFocusFromTouchParams
			{
				public boolean result;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for RequestFocusFromTouchParams.
			 */
			private static final Stack<RequestFocusFromTouchParams> requestFocusFromTouchParamsPool
					= new Stack<RequestFocusFromTouchParams>();

			/**
			 * Code for requestLayout.
			 */
			private static final int WHAT_REQUESTLAYOUT = 4;

			/**
			 * Holds only the target: requestLayout has no arguments and no result, so the object
			 * serves purely as the wait/notify monitor.
			 */
			private static final class RequestLayoutParams
			{
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for RequestLayoutParams.
			 */
			private static final Stack<RequestLayoutParams> requestLayoutParamsPool
					= new Stack<RequestLayoutParams>();

			/**
			 * Code for requestRectangleOnScreen(Rect).
			 */
			private static final int WHAT_REQUESTRECTANGLEONSCREEN = 5;

			/**
			 * Rect in, boolean out, for requestRectangleOnScreen(Rect).
			 */
			private static final class RequestRectangleOnScreenParams
			{
				public Rect rectangle;
				public boolean result;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for RequestRectangleOnScreenParams.
			 */
			private static final Stack<RequestRectangleOnScreenParams> requestRectangleOnScreenParamsPool
					= new Stack<RequestRectangleOnScreenParams>();

			/**
			 * Code for the two-argument requestRectangleOnScreen, named after its remote method.
			 */
			private static final int WHAT_REQUESTIMMEDIATERECTANGLEONSCREEN = 6;

			/**
			 * Rect and immediate flag in, boolean out.
			 */
			private static final class RequestImmediateRectangleOnScreenParams
			{
				public Rect rectangle;
				public boolean immediate;
				public boolean result;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for RequestImmediateRectangleOnScreenParams.
			 */
			private static final Stack<RequestImmediateRectangleOnScreenParams> requestImmediateRectangleOnScreenParamsPool
					= new Stack<RequestImmediateRectangleOnScreenParams>();

			/**
			 * Code for scrollBy.
			 */
			private static final int WHAT_SCROLLBY = 7;

			/**
			 * Relative x and y offsets for scrollBy.
			 */
			private static final class ScrollByParams
			{
				public int x;
				public int y;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for ScrollByParams.
			 */
			private static final Stack<ScrollByParams> scrollByParamsPool
					= new Stack<ScrollByParams>();

			/**
			 * Code for scrollTo.
			 */
			private static final int WHAT_SCROLLTO = 8;

			/**
			 * Absolute x and y for scrollTo.
			 */
			private static final class ScrollToParams
			{
				public int x;
				public int y;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for ScrollToParams.
			 */
			private static final Stack<ScrollToParams> scrollToParamsPool
					= new Stack<ScrollToParams>();

			/**
			 * Code for setActivated.
			 */
			private static final int WHAT_SETACTIVATED = 9;

			/**
			 * Boolean argument plus target for setActivated.
			 */
			private static final class SetActivatedParams
			{
				public boolean activated;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetActivatedParams.
			 */
			private static final Stack<SetActivatedParams> setActivatedParamsPool
					= new Stack<SetActivatedParams>();

			/**
			 * Code for setAlpha.
			 */
			private static final int WHAT_SETALPHA = 10;

			/**
			 * Float argument plus target for setAlpha.
			 */
			private static final class SetAlphaParams
			{
				public float alpha;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetAlphaParams.
			 */
			private static final Stack<SetAlphaParams> setAlphaParamsPool
					= new Stack<SetAlphaParams>();

			/**
			 * Code for setBackgroundColor.
			 */
			private static final int WHAT_SETBACKGROUNDCOLOR = 11;

			/**
			 * Colour int plus target.
			 */
			private static final class SetBackgroundColorParams
			{
				public int color;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetBackgroundColorParams.
			 */
			private static final Stack<SetBackgroundColorParams> setBackgroundColorParamsPool
					= new Stack<SetBackgroundColorParams>();

			/**
			 * Code for setBackgroundResource.
			 */
			private static final int WHAT_SETBACKGROUNDRESOURCE = 12;

			/**
			 * Resource id plus target.
			 */
			private static final class SetBackgroundResourceParams
			{
				public int resid;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetBackgroundResourceParams.
			 */
			private static final Stack<SetBackgroundResourceParams> setBackgroundResourceParamsPool
					= new Stack<SetBackgroundResourceParams>();

			/**
			 * Code for setBottom.
			 */
			private static final int WHAT_SETBOTTOM = 13;

			/**
			 * Bottom coordinate plus target.
			 */
			private static final class SetBottomParams
			{
				public int bottom;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetBottomParams.
			 */
			private static final Stack<SetBottomParams> setBottomParamsPool
					= new Stack<SetBottomParams>();

			/**
			 * Code for setCameraDistance.
			 */
			private static final int WHAT_SETCAMERADISTANCE = 14;

			/**
			 * Distance float plus target.
			 */
			private static final class SetCameraDistanceParams
			{
				public float distance;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetCameraDistanceParams.
			 */
			private static final Stack<SetCameraDistanceParams> setCameraDistanceParamsPool
					= new Stack<SetCameraDistanceParams>();

			/**
			 * Code for setClickable.
			 */
			private static final int WHAT_SETCLICKABLE = 15;

			/**
			 * Clickable flag plus target.
			 */
			private static final class SetClickableParams
			{
				public boolean clickable;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetClickableParams.
			 */
			private static final Stack<SetClickableParams> setClickableParamsPool
					= new Stack<SetClickableParams>();

			/**
			 * Code for setContentDescription.
			 */
			private static final int WHAT_SETCONTENTDESCRIPTION = 16;

			/**
			 * Holds a CharSequence, the only setter payload that setContentDescription clears
			 * before pooling.
			 */
			private static final class SetContentDescriptionParams
			{
				public CharSequence contentDescription;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetContentDescriptionParams.
			 */
			private static final Stack<SetContentDescriptionParams> setContentDescriptionParamsPool
					= new Stack<SetContentDescriptionParams>();

			/**
			 * Code for setDrawingCacheBackgroundColor.
			 */
			private static final int WHAT_SETDRAWINGCACHEBACKGROUNDCOLOR = 17;

			/**
			 * Colour int plus target.
			 */
			private static final class SetDrawingCacheBackgroundColorParams
			{
				public int color;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetDrawingCacheBackgroundColorParams.
			 */
			private static final Stack<SetDrawingCacheBackgroundColorParams> setDrawingCacheBackgroundColorParamsPool
					= new Stack<SetDrawingCacheBackgroundColorParams>();

			/**
			 * Code for setDrawingCacheEnabled.
			 */
			private static final int WHAT_SETDRAWINGCACHEENABLED = 18;

			/**
			 * Enabled flag plus target.
			 */
			private static final class SetDrawingCacheEnabledParams
			{
				public boolean enabled;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetDrawingCacheEnabledParams.
			 */
			private static final Stack<SetDrawingCacheEnabledParams> setDrawingCacheEnabledParamsPool
					= new Stack<SetDrawingCacheEnabledParams>();

			/**
			 * Code for setDrawingCacheQuality.
			 */
			private static final int WHAT_SETDRAWINGCACHEQUALITY = 19;

			/**
			 * Quality int plus target.
			 */
			private static final class SetDrawingCacheQualityParams
			{
				public int quality;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetDrawingCacheQualityParams.
			 */
			private static final Stack<SetDrawingCacheQualityParams> setDrawingCacheQualityParamsPool
					= new Stack<SetDrawingCacheQualityParams>();

			/**
			 * Code for setDuplicateParentStateEnabled.
			 */
			private static final int WHAT_SETDUPLICATEPARENTSTATEENABLED = 20;

			/**
			 * Enabled flag plus target.
			 */
			private static final class SetDuplicateParentStateEnabledParams
			{
				public boolean enabled;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetDuplicateParentStateEnabledParams.
			 */
			private static final Stack<SetDuplicateParentStateEnabledParams> setDuplicateParentStateEnabledParamsPool
					= new Stack<SetDuplicateParentStateEnabledParams>();

			/**
			 * Code for setEnabled.
			 */
			private static final int WHAT_SETENABLED = 21;

			/**
			 * Enabled flag plus target.
			 */
			private static final class SetEnabledParams
			{
				public boolean enabled;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetEnabledParams.
			 */
			private static final Stack<SetEnabledParams> setEnabledParamsPool
					= new Stack<SetEnabledParams>();

			/**
			 * Code for setFadingEdgeLength.
			 */
			private static final int WHAT_SETFADINGEDGELENGTH = 22;

			/**
			 * Length int plus target.
			 */
			private static final class SetFadingEdgeLengthParams
			{
				public int length;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetFadingEdgeLengthParams.
			 */
			private static final Stack<SetFadingEdgeLengthParams> setFadingEdgeLengthParamsPool
					= new Stack<SetFadingEdgeLengthParams>();

			/**
			 * Code for setFilterTouchesWhenObscured.
			 */
			private static final int WHAT_SETFILTERTOUCHESWHENOBSCURED = 23;

			/**
			 * The flag is stored in a field named enabled.
			 */
			private static final class SetFilterTouchesWhenObscuredParams
			{
				public boolean enabled;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetFilterTouchesWhenObscuredParams.
			 */
			private static final Stack<SetFilterTouchesWhenObscuredParams> setFilterTouchesWhenObscuredParamsPool
					= new Stack<SetFilterTouchesWhenObscuredParams>();

			/**
			 * Code for setFocusable.
			 */
			private static final int WHAT_SETFOCUSABLE = 24;

			/**
			 * Focusable flag plus target.
			 */
			private static final class SetFocusableParams
			{
				public boolean focusable;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetFocusableParams.
			 */
			private static final Stack<SetFocusableParams> setFocusableParamsPool
					= new Stack<SetFocusableParams>();

			/**
			 * Code for setFocusableInTouchMode.
			 */
			private static final int WHAT_SETFOCUSABLEINTOUCHMODE = 25;

			/**
			 * Flag plus target.
			 */
			private static final class SetFocusableInTouchModeParams
			{
				public boolean focusableInTouchMode;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetFocusableInTouchModeParams.
			 */
			private static final Stack<SetFocusableInTouchModeParams> setFocusableInTouchModeParamsPool
					= new Stack<SetFocusableInTouchModeParams>();

			/**
			 * Code for setHapticFeedbackEnabled.
			 */
			private static final int WHAT_SETHAPTICFEEDBACKENABLED = 26;

			/**
			 * Flag plus target.
			 */
			private static final class SetHapticFeedbackEnabledParams
			{
				public boolean hapticFeedbackEnabled;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetHapticFeedbackEnabledParams.
			 */
			private static final Stack<SetHapticFeedbackEnabledParams> setHapticFeedbackEnabledParamsPool
					= new Stack<SetHapticFeedbackEnabledParams>();

			/**
			 * Code for setHasTransientState.
			 */
			private static final int WHAT_SETHASTRANSIENTSTATE = 27;

			/**
			 * Flag plus target.
			 */
			private static final class SetHasTransientStateParams
			{
				public boolean hasTransientState;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetHasTransientStateParams.
			 */
			private static final Stack<SetHasTransientStateParams> setHasTransientStateParamsPool
					= new Stack<SetHasTransientStateParams>();

			/**
			 * Code for setHorizontalFadingEdgeEnabled.
			 */
			private static final int WHAT_SETHORIZONTALFADINGEDGEENABLED = 28;

			/**
			 * Flag plus target.
			 */
			private static final class SetHorizontalFadingEdgeEnabledParams
			{
				public boolean horizontalFadingEdgeEnabled;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetHorizontalFadingEdgeEnabledParams.
			 */
			private static final Stack<SetHorizontalFadingEdgeEnabledParams> setHorizontalFadingEdgeEnabledParamsPool
					= new Stack<SetHorizontalFadingEdgeEnabledParams>();

			/**
			 * Code for setHorizontalScrollBarEnabled.
			 */
			private static final int WHAT_SETHORIZONTALSCROLLBARENABLED = 29;

			/**
			 * Flag plus target.
			 */
			private static final class SetHorizontalScrollBarEnabledParams
			{
				public boolean horizontalScrollBarEnabled;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetHorizontalScrollBarEnabledParams.
			 */
			private static final Stack<SetHorizontalScrollBarEnabledParams> setHorizontalScrollBarEnabledParamsPool
					= new Stack<SetHorizontalScrollBarEnabledParams>();

			/**
			 * Code for setHovered.
			 */
			private static final int WHAT_SETHOVERED = 30;

			/**
			 * Hovered flag plus target.
			 */
			private static final class SetHoveredParams
			{
				public boolean hovered;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetHoveredParams.
			 */
			private static final Stack<SetHoveredParams> setHoveredParamsPool
					= new Stack<SetHoveredParams>();

			/**
			 * Code for setId.
			 */
			private static final int WHAT_SETID = 31;

			/**
			 * View id plus target.
			 */
			private static final class SetIdParams
			{
				public int id;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetIdParams.
			 */
			private static final Stack<SetIdParams> setIdParamsPool
					= new Stack<SetIdParams>();

			/**
			 * Code for setKeepScreenOn.
			 */
			private static final int WHAT_SETKEEPSCREENON = 32;

			/**
			 * Flag plus target.
			 */
			private static final class SetKeepScreenOnParams
			{
				public boolean keepScreenOn;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetKeepScreenOnParams.
			 */
			private static final Stack<SetKeepScreenOnParams> setKeepScreenOnParamsPool
					= new Stack<SetKeepScreenOnParams>();

			/**
			 * Code for setLabelFor.
			 */
			private static final int WHAT_SETLABELFOR = 33;

			/**
			 * The labelled view's id, stored in a field named id.
			 */
			private static final class SetLabelForParams
			{
				public int id;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetLabelForParams.
			 */
			private static final Stack<SetLabelForParams> setLabelForParamsPool
					= new Stack<SetLabelForParams>();

			/**
			 * Code for setLayoutDirection.
			 */
			private static final int WHAT_SETLAYOUTDIRECTION = 34;

			/**
			 * Direction int plus target.
			 */
			private static final class SetLayoutDirectionParams
			{
				public int layoutDirection;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetLayoutDirectionParams.
			 */
			private static final Stack<SetLayoutDirectionParams> setLayoutDirectionParamsPool
					= new Stack<SetLayoutDirectionParams>();

			/**
			 * Code for setLeft.
			 */
			private static final int WHAT_SETLEFT = 35;

			/**
			 * Left coordinate plus target.
			 */
			private static final class SetLeftParams
			{
				public int left;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetLeftParams.
			 */
			private static final Stack<SetLeftParams> setLeftParamsPool
					= new Stack<SetLeftParams>();

			/**
			 * Code for setLongClickable.
			 */
			private static final int WHAT_SETLONGCLICKABLE = 36;

			/**
			 * Flag plus target.
			 */
			private static final class SetLongClickableParams
			{
				public boolean longClickable;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetLongClickableParams.
			 */
			private static final Stack<SetLongClickableParams> setLongClickableParamsPool
					= new Stack<SetLongClickableParams>();

			/**
			 * Code for setMinimumHeight.
			 */
			private static final int WHAT_SETMINIMUMHEIGHT = 37;

			/**
			 * Minimum height plus target.
			 */
			private static final class SetMinimumHeightParams
			{
				public int minHeight;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetMinimumHeightParams.
			 */
			private static final Stack<SetMinimumHeightParams> setMinimumHeightParamsPool
					= new Stack<SetMinimumHeightParams>();

			/**
			 * Code for setMinimumWidth.
			 */
			private static final int WHAT_SETMINIMUMWIDTH = 38;

			/**
			 * Minimum width plus target.
			 */
			private static final class SetMinimumWidthParams
			{
				public int minWidth;
				public IRaptorView rpcInterface;
			}

			/**
			 * Free list for SetMinimumWidthParams.
			 */
			private static final Stack<SetMinimumWidthParams> setMinimumWidthParamsPool
					= new Stack<SetMinimumWidthParams>();

			/**
			 * Code for setNextFocusDownId.
			 */
			private static final int WHAT_SETNEXTFOCUSDOWNID = 39;

			/**
			 * Free list for SetNextFocusDownIdParams; the class is declared further down, which
			 * Java allows for nested types.
			 */
			private static final Stack<SetNextFocusDownIdParams> setNextFocusDownIdParamsPool
					= new Stack<SetNextFocusDownIdParams>();

			/**
			 * Code for setNextFocusForwardId.
			 */
			private static final int WHAT_SETNEXTFOCUSFORWARDID = 40;

			/**
			 * Free list for SetNextFocusForwardIdParams.
			 */
			private static final Stack<SetNextFocusForwardIdParams> setNextFocusForwardIdParamsPool
					= new Stack<SetNextFocusForwardIdParams>();

			/**
			 * Code for setNextFocusLeftId.
			 */
			private static final int WHAT_SETNEXTFOCUSLEFTID = 41;

			/**
			 * Free list for SetNextFocusLeftIdParams.
			 */
			private static final Stack<SetNextFocusLeftIdParams> setNextFocusLeftIdParamsPool
					= new Stack<SetNextFocusLeftIdParams>();

			/**
			 * Code for setNextFocusRightId.
			 */
			private static final int WHAT_SETNEXTFOCUSRIGHTID = 42;

			/**
			 * Free list for SetNextFocusRightIdParams.
			 */
			private static final Stack<SetNextFocusRightIdParams> setNextFocusRightIdParamsPool
					= new Stack<SetNextFocusRightIdParams>();

			/**
			 * Code for setNextFocusUpId.
			 */
			private static final int WHAT_SETNEXTFOCUSUPID = 43;

			/**
			 * Free list for SetNextFocusUpIdParams.
			 */
			private static final Stack<SetNextFocusUpIdParams> setNextFocusUpIdParamsPool
					= new Stack<SetNextFocusUpIdParams>();

			/**
			 * Code for setOverScrollMode.
			 */
			private static final int WHAT_SETOVERSCROLLMODE = 44;

			/**
			 * Free list for SetOverScrollModeParams.
			 */
			private static final Stack<SetOverScrollModeParams> setOverScrollModeParamsPool
					= new Stack<SetOverScrollModeParams>();

			/**
			 * Code for setPadding.
			 */
			private static final int WHAT_SETPADDING = 45;

			/**
			 * Free list for SetPaddingParams.
			 */
			private static final Stack<SetPaddingParams> setPaddingParamsPool
					= new Stack<SetPaddingParams>();

			/**
			 * Code for setPaddingRelative.
			 */
			private static final int WHAT_SETPADDINGRELATIVE = 46;

			/**
			 * Free list for SetPaddingRelativeParams.
			 */
			private static final Stack<SetPaddingRelativeParams> setPaddingRelativeParamsPool
					= new Stack<SetPaddingRelativeParams>();

			/**
			 * Code for setPivotX.
			 */
			private static final int WHAT_SETPIVOTX = 47;

			/**
			 * Free list for SetPivotXParams.
			 */
			private static final Stack<SetPivotXParams> setPivotXParamsPool
					= new Stack<SetPivotXParams>();

			/**
			 * Code for setPivotY.
			 */
			private static final int WHAT_SETPIVOTY = 48;

			/**
			 * Free list for SetPivotYParams.
			 */
			private static final Stack<SetPivotYParams> setPivotYParamsPool
					= new Stack<SetPivotYParams>();

			/**
			 * Code for setPressed.
			 */
			private static final int WHAT_SETPRESSED = 49;

			/**
			 * Free list for SetPressedParams.
			 */
			private static final Stack<SetPressedParams> setPressedParamsPool
					= new Stack<SetPressedParams>();

			/**
			 * Code for setRight.
			 */
			private static final int WHAT_SETRIGHT = 50;

			/**
			 * Free list for SetRightParams.
			 */
			private static final Stack<SetRightParams> setRightParamsPool
					= new Stack<SetRightParams>();

			/**
			 * Code for setRotation.
			 */
			private static final int WHAT_SETROTATION = 51;

			/**
			 * Free list for SetRotationParams.
			 */
			private static final Stack<SetRotationParams> setRotationParamsPool
					= new Stack<SetRotationParams>();

			/**
			 * Code for setRotationX.
			 */
			private static final int WHAT_SETROTATIONX = 52;

			/**
			 * Free list for SetRotationXParams.
			 */
			private static final Stack<SetRotationXParams> setRotationXParamsPool
					= new Stack<SetRotationXParams>();

			/**
			 * Code for setRotationY.
			 */
			private static final int WHAT_SETROTATIONY = 53;

			/**
			 * Free list for SetRotationYParams.
			 */
			private static final Stack<SetRotationYParams> setRotationYParamsPool
					= new Stack<SetRotationYParams>();

			/**
			 * Code for setSaveEnabled.
			 */
			private static final int WHAT_SETSAVEENABLED = 54;

			/**
			 * Free list for SetSaveEnabledParams.
			 */
			private static final Stack<SetSaveEnabledParams> setSaveEnabledParamsPool
					= new Stack<SetSaveEnabledParams>();

			/**
			 * Code for setScaleX.
			 */
			private static final int WHAT_SETSCALEX = 55;

			/**
			 * Free list for SetScaleXParams.
			 */
			private static final Stack<SetScaleXParams> setScaleXParamsPool
					= new Stack<SetScaleXParams>();

			/**
			 * Code for setScaleY.
			 */
			private static final int WHAT_SETSCALEY = 56;

			/**
			 * Free list for SetScaleYParams.
			 */
			private static final Stack<SetScaleYParams> setScaleYParamsPool
					= new Stack<SetScaleYParams>();

			/**
			 * Code for setScrollBarDefaultDelayBeforeFade.
			 */
			private static final int WHAT_SETSCROLLBARDEFAULTDELAYBEFOREFADE = 57;

			/**
			 * Free list for SetScrollBarDefaultDelayBeforeFadeParams.
			 */
			private static final Stack<SetScrollBarDefaultDelayBeforeFadeParams> setScrollBarDefaultDelayBeforeFadeParamsPool
					= new Stack<SetScrollBarDefaultDelayBeforeFadeParams>();

			/**
			 * Code for setScrollBarFadeDuration.
			 */
			private static final int WHAT_SETSCROLLBARFADEDURATION = 58;

			/**
			 * Free list for SetScrollBarFadeDurationParams.
			 */
			private static final Stack<SetScrollBarFadeDurationParams> setScrollBarFadeDurationParamsPool
					= new Stack<SetScrollBarFadeDurationParams>();

			/**
			 * Code for setScrollBarSize.
			 */
			private static final int WHAT_SETSCROLLBARSIZE = 59;

			/**
			 * Free list for SetScrollBarSizeParams.
			 */
			private static final Stack<SetScrollBarSizeParams> setScrollBarSizeParamsPool
					= new Stack<SetScrollBarSizeParams>();

			/**
			 * Code for setScrollBarStyle.
			 */
			private static final int WHAT_SETSCROLLBARSTYLE = 60;

			/**
			 * Free list for SetScrollBarStyleParams.
			 */
			private static final Stack<SetScrollBarStyleParams> setScrollBarStyleParamsPool
					= new Stack<SetScrollBarStyleParams>();

			/**
			 * Code for setScrollContainer.
			 */
			private static final int WHAT_SETSCROLLCONTAINER = 61;

			/**
			 * Free list for SetScrollContainerParams.
			 */
			private static final Stack<SetScrollContainerParams> setScrollContainerParamsPool
					= new Stack<SetScrollContainerParams>();

			/**
			 * Code for setScrollX.
			 */
			private static final int WHAT_SETSCROLLX = 62;

			/**
			 * Free list for SetScrollXParams.
			 */
			private static final Stack<SetScrollXParams> setScrollXParamsPool
					= new Stack<SetScrollXParams>();

			/**
			 * Code for setScrollY.
			 */
			private static final int WHAT_SETSCROLLY = 63;

			/**
			 * Free list for SetScrollYParams.
			 */
			private static final Stack<SetScrollYParams> setScrollYParamsPool
					= new Stack<SetScrollYParams>();

			/**
			 * Code for setScrollbarFadingEnabled.
			 */
			private static final int WHAT_SETSCROLLBARFADINGENABLED = 64;

			/**
			 * Free list for SetScrollbarFadingEnabledParams.
			 */
			private static final Stack<SetScrollbarFadingEnabledParams> setScrollbarFadingEnabledParamsPool
					= new Stack<SetScrollbarFadingEnabledParams>();

			/**
			 * Code for setSelected.
			 */
			private static final int WHAT_SETSELECTED = 65;

			/**
			 * Free list for SetSelectedParams.
			 */
			private static final Stack<SetSelectedParams> setSelectedParamsPool
					= new Stack<SetSelectedParams>();

			/**
			 * Code for setSoundEffectsEnabled.
			 */
			private static final int WHAT_SETSOUNDEFFECTSENABLED = 66;

			/**
			 * Free list for SetSoundEffectsEnabledParams.
			 */
			private static final Stack<SetSoundEffectsEnabledParams> setSoundEffectsEnabledParamsPool
					= new Stack<SetSoundEffectsEnabledParams>();

			/**
			 * Code for setSystemUiVisibility.
			 */
			private static final int WHAT_SETSYSTEMUIVISIBILITY = 67;

			/**
			 * Free list for SetSystemUiVisibilityParams.
			 */
			private static final Stack<SetSystemUiVisibilityParams> setSystemUiVisibilityParamsPool
					= new Stack<SetSystemUiVisibilityParams>();

			/**
			 * Code for setTextAlignment.
			 */
			private static final int WHAT_SETTEXTALIGNMENT = 68;

			/**
			 * Free list for SetTextAlignmentParams.
			 */
			private static final Stack<SetTextAlignmentParams> setTextAlignmentParamsPool
					= new Stack<SetTextAlignmentParams>();

			/**
			 * Code for setTextDirection.
			 */
			private static final int WHAT_SETTEXTDIRECTION = 69;

			/**
			 * Free list for SetTextDirectionParams.
			 */
			private static final Stack<SetTextDirectionParams> setTextDirectionParamsPool
					= new Stack<SetTextDirectionParams>();

			/**
			 * Code for setTop.
			 */
			private static final int WHAT_SETTOP = 70;

			/**
			 * Free list for SetTopParams.
			 */
			private static final Stack<SetTopParams> setTopParamsPool
					= new Stack<SetTopParams>();

			/**
			 * Code for setTranslationX.
			 */
			private static final int WHAT_SETTRANSLATIONX = 71;

			/**
			 * Free list for SetTranslationXParams.
			 */
			private static final Stack<SetTranslationXParams> setTranslationXParamsPool
					= new Stack<SetTranslationXParams>();

			/**
			 * Code for setTranslationY.
			 */
			private static final int WHAT_SETTRANSLATIONY = 72;

			/**
			 * Free list for SetTranslationYParams.
			 */
			private static final Stack<SetTranslationYParams> setTranslationYParamsPool
					= new Stack<SetTranslationYParams>();

			/**
			 * Code for setVerticalFadingEdgeEnabled.
			 */
			private static final int WHAT_SETVERTICALFADINGEDGEENABLED = 73;

			/**
			 * Free list for SetVerticalFadingEdgeEnabledParams.
			 */
			private static final Stack<SetVerticalFadingEdgeEnabledParams> setVerticalFadingEdgeEnabledParamsPool
					= new Stack<SetVerticalFadingEdgeEnabledParams>();

			/**
			 * Code for setVerticalScrollBarEnabled.
			 */
			private static final int WHAT_SETVERTICALSCROLLBARENABLED = 74;

			/**
			 * Free list for SetVerticalScrollBarEnabledParams.
			 */
			private static final Stack<SetVerticalScrollBarEnabledParams> setVerticalScrollBarEnabledParamsPool
					= new Stack<SetVerticalScrollBarEnabledParams>();

			/**
			 * Code for setVerticalScrollbarPosition.
			 */
			private static final int WHAT_SETVERTICALSCROLLBARPOSITION = 75;

			/**
			 * Free list for SetVerticalScrollbarPositionParams.
			 */
			private static final Stack<SetVerticalScrollbarPositionParams> setVerticalScrollbarPositionParamsPool
					= new Stack<SetVerticalScrollbarPositionParams>();

			/**
			 * Code for setVisibility.
			 */
			private static final int WHAT_SETVISIBILITY = 76;

			/**
			 * Free list for SetVisibilityParams.
			 */
			private static final Stack<SetVisibilityParams> setVisibilityParamsPool
					= new Stack<SetVisibilityParams>();

			/**
			 * Code for setWillNotCacheDrawing.
			 */
			private static final int WHAT_SETWILLNOTCACHEDRAWING = 77;

			/**
			 * Free list for SetWillNotCacheDrawingParams.
			 */
			private static final Stack<SetWillNotCacheDrawingParams> setWillNotCacheDrawingParamsPool
					= new Stack<SetWillNotCacheDrawingParams>();

			/**
			 * Code for setWillNotDraw.
			 */
			private static final int WHAT_SETWILLNOTDRAW = 78;

			/**
			 * Free list for SetWillNotDrawParams.
			 */
			private static final Stack<SetWillNotDrawParams> setWillNotDrawParamsPool
					= new Stack<SetWillNotDrawParams>();

			/**
			 * Code for setX.
			 */
			private static final int WHAT_SETX = 79;

			/**
			 * Free list for SetXParams.
			 */
			private static final Stack<SetXParams> setXParamsPool
					= new Stack<SetXParams>();

			/**
			 * Code for setY.
			 */
			private static final int WHAT_SETY = 80;

			/**
			 * Free list for SetYParams.
			 */
			private static final Stack<SetYParams> setYParamsPool
					= new Stack<SetYParams>();

			/**
			 * Code for showContextMenu.
			 */
			private static final int WHAT_SHOWCONTEXTMENU = 81;

			/**
			 * Free list for ShowContextMenuParams.
			 */
			private static final Stack<ShowContextMenuParams> showContextMenuParamsPool
					= new Stack<ShowContextMenuParams>();

			/**
			 * Code for the willNotCacheDrawing query.
			 */
			private static final int WHAT_WILLNOTCACHEDRAWING = 82;

			/**
			 * Free list for WillNotCacheDrawingParams.
			 */
			private static final Stack<WillNotCacheDrawingParams> willNotCacheDrawingParamsPool
					= new Stack<WillNotCacheDrawingParams>();

			/**
			 * Code for the willNotDraw query, the highest code at 83.
			 */
			private static final int WHAT_WILLNOTDRAW = 83;

			/**
			 * Free list for WillNotDrawParams.
			 */
			private static final Stack<WillNotDrawParams> willNotDrawParamsPool
					= new Stack<WillNotDrawParams>();


			/**
			 * Result and target for the willNotDraw query; there are no arguments.
			 */
			private static final class WillNotDrawParams {
				public boolean result;
				public IRaptorView rpcInterface;
			}

			/**
			 * Result and target for the willNotCacheDrawing query.
			 */
			private static final class WillNotCacheDrawingParams {
				public boolean result;
				public IRaptorView rpcInterface;
			}

			/**
			 * Result and target for showContextMenu.
			 */
			private static final class ShowContextMenuParams {
				public boolean result;
				public IRaptorView rpcInterface;
			}

			/**
			 * Y position plus target.
			 */
			private static final class SetYParams {
				public IRaptorView rpcInterface;
				public float y;
			}

			/**
			 * X position plus target.
			 */
			private static final class SetXParams {
				public IRaptorView rpcInterface;
				public float x;
			}

			/**
			 * Flag plus target for setWillNotDraw.
			 */
			private static final class SetWillNotDrawParams {
				public IRaptorView rpcInterface;
				public boolean willNotDraw;
			}

			/**
			 * Flag plus target for setWillNotCacheDrawing.
			 */
			private static final class SetWillNotCacheDrawingParams {
				public IRaptorView rpcInterface;
				public boolean willNotCacheDrawing;
			}

			/**
			 * Visibility int plus target.
			 */
			private static final class SetVisibilityParams {
				public IRaptorView rpcInterface;
				public int visibility;
			}

			/**
			 * Scrollbar position int plus target.
			 */
			private static final class SetVerticalScrollbarPositionParams {
				public int position;
				public IRaptorView rpcInterface;
			}

			/**
			 * Flag plus target.
			 */
			private static final class SetVerticalScrollBarEnabledParams {
				public IRaptorView rpcInterface;
				public boolean verticalScrollBarEnabled;
			}

			/**
			 * Flag plus target.
			 */
			private static final class SetVerticalFadingEdgeEnabledParams {
				public IRaptorView rpcInterface;
				public boolean verticalFadingEdgeEnabled;
			}

			/**
			 * Y translation plus target.
			 */
			private static final class SetTranslationYParams {
				public IRaptorView rpcInterface;
				public float translationY;
			}

			/**
			 * X translation plus target.
			 */
			private static final class SetTranslationXParams {
				public IRaptorView rpcInterface;
				public float translationX;
			}

			/**
			 * Top coordinate plus target.
			 */
			private static final class SetTopParams {
				public IRaptorView rpcInterface;
				public int top;
			}

			/**
			 * Text direction int plus target.
			 */
			private static final class SetTextDirectionParams {
				public IRaptorView rpcInterface;
				public int textDirection;
			}

			/**
			 * Text alignment int plus target.
			 */
			private static final class SetTextAlignmentParams {
				public IRaptorView rpcInterface;
				public int textAlignment;
			}

			/**
			 * System UI visibility flags plus target.
			 */
			private static final class SetSystemUiVisibilityParams {
				public IRaptorView rpcInterface;
				public int visibility;
			}

			/**
			 * Flag plus target.
			 */
			private static final class SetSoundEffectsEnabledParams {
				public IRaptorView rpcInterface;
				public boolean soundEffectsEnabled;
			}

			/**
			 * Selected flag plus target.
			 */
			private static final class SetSelectedParams {
				public IRaptorView rpcInterface;
				public boolean selected;
			}

			/**
			 * Flag plus target; the field name follows the setScrollbarFadingEnabled parameter.
			 */
			private static final class SetScrollbarFadingEnabledParams {
				public boolean fadeScrollbars;
				public IRaptorView rpcInterface;
			}

			/**
			 * Scroll Y value plus target.
			 */
			private static final class SetScrollYParams {
				public IRaptorView rpcInterface;
				public int value;
			}

			/**
			 * Scroll X value plus target.
			 */
			private static final class SetScrollXParams {
				public IRaptorView rpcInterface;
				public int value;
			}

			/**
			 * Flag plus target.
			 */
			private static final class SetScrollContainerParams {
				public boolean isScrollContainer;
				public IRaptorView rpcInterface;
			}

			/**
			 * Scrollbar style int plus target.
			 */
			private static final class SetScrollBarStyleParams {
				public IRaptorView rpcInterface;
				public int style;
			}

			/**
			 * Scrollbar size plus target.
			 */
			private static final class SetScrollBarSizeParams {
				public IRaptorView rpcInterface;
				public int scrollBarSize;
			}

			/**
			 * Fade duration plus target.
			 */
			private static final class SetScrollBarFadeDurationParams {
				public IRaptorView rpcInterface;
				public int scrollBarFadeDuration;
			}

			/**
			 * Fade delay plus target.
			 */
			private static final class SetScrollBarDefaultDelayBeforeFadeParams {
				public IRaptorView rpcInterface;
				public int scrollBarDefaultDelayBeforeFade;
			}

			/**
			 * Y scale plus target.
			 */
			private static final class SetScaleYParams {
				public IRaptorView rpcInterface;
				public float scaleY;
			}

			/**
			 * X scale plus target.
			 */
			private static final class SetScaleXParams {
				public IRaptorView rpcInterface;
				public float scaleX;
			}

			/**
			 * Save flag plus target.
			 */
			private static final class SetSaveEnabledParams {
				public boolean enabled;
				public IRaptorView rpcInterface;
			}

			/**
			 * Y rotation plus target.
			 */
			private static final class SetRotationYParams {
				public float rotationY;
				public IRaptorView rpcInterface;
			}

			/**
			 * X rotation plus target.
			 */
			private static final class SetRotationXParams {
				public float rotationX;
				public IRaptorView rpcInterface;
			}

			/**
			 * Rotation plus target.
			 */
			private static final class SetRotationParams {
				public float rotation;
				public IRaptorView rpcInterface;
			}

			/**
			 * Right coordinate plus target.
			 */
			private static final class SetRightParams {
				public int right;
				public IRaptorView rpcInterface;
			}

			/**
			 * Pressed flag plus target.
			 */
			private static final class SetPressedParams {
				public boolean pressed;
				public IRaptorView rpcInterface;
			}

			/**
			 * Pivot Y plus target.
			 */
			private static final class SetPivotYParams {
				public float pivotY;
				public IRaptorView rpcInterface;
			}

			/**
			 * Pivot X plus target.
			 */
			private static final class SetPivotXParams {
				public float pivotX;
				public IRaptorView rpcInterface;
			}

			/**
			 * Four relative padding edges plus target, passed to setPaddingRelative in the order
			 * start, top, end, bottom.
			 */
			private static final class SetPaddingRelativeParams {
				public int bottom;
				public int end;
				public IRaptorView rpcInterface;
				public int start;
				public int top;
			}

			/**
			 * Four padding edges plus target, passed to setPadding in the order left, top, right,
			 * bottom.
			 */
			private static final class SetPaddingParams {
				public int bottom;
				public int left;
				public int right;
				public IRaptorView rpcInterface;
				public int top;
			}

			/**
			 * Over-scroll mode plus target.
			 */
			private static final class SetOverScrollModeParams {
				public int overScrollMode;
				public IRaptorView rpcInterface;
			}

			/**
			 * Next-focus-up id plus target.
			 */
			private static final class SetNextFocusUpIdParams {
				public int nextFocusUpId;
				public IRaptorView rpcInterface;
			}

			// Runs each call on the main thread, then wakes the thread waiting on its params object.
			private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

				// Runs on the main looper thread. Each case casts msg.obj to its params type,
				// calls the target, stores any result, and only then notifies under the params
				// monitor. Catching Throwable in every case means a failing call still reaches the
				// notify, so its waiter is never stranded.
				@Override
				public boolean handleMessage(Message msg) {
					// Codes outside 0 to 83 fall to default and are consumed without any call.
					switch (msg.what) {

						/*-----------Methods----------------*/

						case WHAT_REQUESTFOCUSWITHRECT: {// requestFocus(int,Rect)
							// The cast relies on requestFocusWithRect always pairing this code
							// with a RequestFocusWithRectParams; a mismatched pairing would throw
							// ClassCastException outside the try.
							RequestFocusWithRectParams params = (RequestFocusWithRectParams) msg.obj;
							try {
								// The real focus call runs here on the main thread; the result is
								// handed to the caller through the monitor below.
								params.result = params.rpcInterface.requestFocus(params.direction, params.previouslyFocusedRect);
							} catch (Throwable e) {
								logger.error("requestFocusWithRect(int, Rect) failed", e);
								// A failure reports false, the same value Remote substitutes on a
								// RemoteException.
								params.result = false;
							}
							// This monitor can only be taken once the caller is inside wait,
							// because the caller holds it from sendMessage until wait releases it.
							// That ordering is what prevents a lost notify.
							synchronized (params) {
								// Exactly one thread waits on each borrowed params object, so
								// notify, not notifyAll, is enough.
								params.notify();
							}
							break;
						}
						// Same flow as the rect variant, with direction as the only argument.
						case WHAT_REQUESTFOCUSWITHDIRECTION: {// requestFocus(int)
							RequestFocusWithDirectionParams params = (RequestFocusWithDirectionParams) msg.obj;
							try {
								params.result = params.rpcInterface.requestFocus(params.direction);
							} catch (Throwable e) {
								logger.error("requestFocusWithDirection(int) failed", e);
								params.result = false;
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Focus request with no arguments; the result or false goes back to the
						// waiter.
						case WHAT_REQUESTFOCUS: {// requestFocus()
							RequestFocusParams params = (RequestFocusParams) msg.obj;
							try {
								params.result = params.rpcInterface.requestFocus();
							} catch (Throwable e) {
								logger.error("requestFocus() failed", e);
								params.result = false;
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Touch-mode focus request; false on failure.
						case WHAT_REQUESTFOCUSFROMTOUCH: {// requestFocusFromTouch()
							RequestFocusFromTouchParams params = (RequestFocusFromTouchParams) msg.obj;
							try {
								params.result = params.rpcInterface.requestFocusFromTouch();
							} catch (Throwable e) {
								logger.error("requestFocusFromTouch() failed", e);
								params.result = false;
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// No result field exists, so the notify is the only output; the caller
						// learns only that the call finished.
						case WHAT_REQUESTLAYOUT: {// requestLayout()
							RequestLayoutParams params = (RequestLayoutParams) msg.obj;
							try {
								params.rpcInterface.requestLayout();
							} catch (Throwable e) {
								logger.error("requestLayout() failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Rectangle request with one argument; false on failure.
						case WHAT_REQUESTRECTANGLEONSCREEN: {// requestRectangleOnScreen(Rect)
							RequestRectangleOnScreenParams params = (RequestRectangleOnScreenParams) msg.obj;
							try {
								params.result = params.rpcInterface.requestRectangleOnScreen(params.rectangle);
							} catch (Throwable e) {
								logger.error("requestRectangleOnScreen(Rect) failed", e);
								params.result = false;
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Two-argument rectangle request, mapped back onto the IRaptorView
						// overload.
						case WHAT_REQUESTIMMEDIATERECTANGLEONSCREEN: {// requestRectangleOnScreen(Rect,boolean)
							RequestImmediateRectangleOnScreenParams params = (RequestImmediateRectangleOnScreenParams) msg.obj;
							try {
								params.result = params.rpcInterface.requestRectangleOnScreen(params.rectangle, params.immediate);
							} catch (Throwable e) {
								logger.error("requestImmediateRectangleOnScreen(Rect, boolean) failed", e);
								params.result = false;
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Relative scroll applied on the main thread, then the waiter is woken.
						case WHAT_SCROLLBY: {// scrollBy(int,int)
							ScrollByParams params = (ScrollByParams) msg.obj;
							try {
								params.rpcInterface.scrollBy(params.x, params.y);
							} catch (Throwable e) {
								logger.error("scrollBy(int, int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Absolute scroll applied on the main thread, then the waiter is woken.
						case WHAT_SCROLLTO: {// scrollTo(int,int)
							ScrollToParams params = (ScrollToParams) msg.obj;
							try {
								params.rpcInterface.scrollTo(params.x, params.y);
							} catch (Throwable e) {
								logger.error("scrollTo(int, int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies activated, then wakes the waiter even if the call threw.
						case WHAT_SETACTIVATED: {// setActivated(boolean)
							SetActivatedParams params = (SetActivatedParams) msg.obj;
							try {
								params.rpcInterface.setActivated(params.activated);
							} catch (Throwable e) {
								logger.error("setActivated(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies alpha, then wakes the waiter.
						case WHAT_SETALPHA: {// setAlpha(float)
							SetAlphaParams params = (SetAlphaParams) msg.obj;
							try {
								params.rpcInterface.setAlpha(params.alpha);
							} catch (Throwable e) {
								logger.error("setAlpha(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the background colour, then wakes the waiter.
						case WHAT_SETBACKGROUNDCOLOR: {// setBackgroundColor(int)
							SetBackgroundColorParams params = (SetBackgroundColorParams) msg.obj;
							try {
								params.rpcInterface.setBackgroundColor(params.color);
							} catch (Throwable e) {
								logger.error("setBackgroundColor(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the background resource, then wakes the waiter.
						case WHAT_SETBACKGROUNDRESOURCE: {// setBackgroundResource(int)
							SetBackgroundResourceParams params = (SetBackgroundResourceParams) msg.obj;
							try {
								params.rpcInterface.setBackgroundResource(params.resid);
							} catch (Throwable e) {
								logger.error("setBackgroundResource(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies bottom, then wakes the waiter.
						case WHAT_SETBOTTOM: {// setBottom(int)
							SetBottomParams params = (SetBottomParams) msg.obj;
							try {
								params.rpcInterface.setBottom(params.bottom);
							} catch (Throwable e) {
								logger.error("setBottom(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies camera distance, then wakes the waiter.
						case WHAT_SETCAMERADISTANCE: {// setCameraDistance(float)
							SetCameraDistanceParams params = (SetCameraDistanceParams) msg.obj;
							try {
								params.rpcInterface.setCameraDistance(params.distance);
							} catch (Throwable e) {
								logger.error("setCameraDistance(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies clickable, then wakes the waiter.
						case WHAT_SETCLICKABLE: {// setClickable(boolean)
							SetClickableParams params = (SetClickableParams) msg.obj;
							try {
								params.rpcInterface.setClickable(params.clickable);
							} catch (Throwable e) {
								logger.error("setClickable(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the CharSequence description; the caller clears the field after
						// waking.
						case WHAT_SETCONTENTDESCRIPTION: {// setContentDescription(String)
							SetContentDescriptionParams params = (SetContentDescriptionParams) msg.obj;
							try {
								params.rpcInterface.setContentDescription(params.contentDescription);
							} catch (Throwable e) {
								logger.error("setContentDescription(CharSequence) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the drawing-cache background colour, then wakes the waiter.
						case WHAT_SETDRAWINGCACHEBACKGROUNDCOLOR: {// setDrawingCacheBackgroundColor(int)
							SetDrawingCacheBackgroundColorParams params = (SetDrawingCacheBackgroundColorParams) msg.obj;
							try {
								params.rpcInterface.setDrawingCacheBackgroundColor(params.color);
							} catch (Throwable e) {
								logger.error("setDrawingCacheBackgroundColor(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the drawing-cache flag, then wakes the waiter.
						case WHAT_SETDRAWINGCACHEENABLED: {// setDrawingCacheEnabled(boolean)
							SetDrawingCacheEnabledParams params = (SetDrawingCacheEnabledParams) msg.obj;
							try {
								params.rpcInterface.setDrawingCacheEnabled(params.enabled);
							} catch (Throwable e) {
								logger.error("setDrawingCacheEnabled(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the drawing-cache quality, then wakes the waiter.
						case WHAT_SETDRAWINGCACHEQUALITY: {// setDrawingCacheQuality(int)
							SetDrawingCacheQualityParams params = (SetDrawingCacheQualityParams) msg.obj;
							try {
								params.rpcInterface.setDrawingCacheQuality(params.quality);
							} catch (Throwable e) {
								logger.error("setDrawingCacheQuality(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies duplicate-parent-state, then wakes the waiter.
						case WHAT_SETDUPLICATEPARENTSTATEENABLED: {// setDuplicateParentStateEnabled(boolean)
							SetDuplicateParentStateEnabledParams params = (SetDuplicateParentStateEnabledParams) msg.obj;
							try {
								params.rpcInterface.setDuplicateParentStateEnabled(params.enabled);
							} catch (Throwable e) {
								logger.error("setDuplicateParentStateEnabled(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies enabled, then wakes the waiter.
						case WHAT_SETENABLED: {// setEnabled(boolean)
							SetEnabledParams params = (SetEnabledParams) msg.obj;
							try {
								params.rpcInterface.setEnabled(params.enabled);
							} catch (Throwable e) {
								logger.error("setEnabled(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the fading edge length, then wakes the waiter.
						case WHAT_SETFADINGEDGELENGTH: {// setFadingEdgeLength(int)
							SetFadingEdgeLengthParams params = (SetFadingEdgeLengthParams) msg.obj;
							try {
								params.rpcInterface.setFadingEdgeLength(params.length);
							} catch (Throwable e) {
								logger.error("setFadingEdgeLength(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies touch filtering from the enabled field, then wakes the waiter.
						case WHAT_SETFILTERTOUCHESWHENOBSCURED: {// setFilterTouchesWhenObscured(boolean)
							SetFilterTouchesWhenObscuredParams params = (SetFilterTouchesWhenObscuredParams) msg.obj;
							try {
								params.rpcInterface.setFilterTouchesWhenObscured(params.enabled);
							} catch (Throwable e) {
								logger.error("setFilterTouchesWhenObscured(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies focusable, then wakes the waiter.
						case WHAT_SETFOCUSABLE: {// setFocusable(boolean)
							SetFocusableParams params = (SetFocusableParams) msg.obj;
							try {
								params.rpcInterface.setFocusable(params.focusable);
							} catch (Throwable e) {
								logger.error("setFocusable(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies focusable-in-touch-mode, then wakes the waiter.
						case WHAT_SETFOCUSABLEINTOUCHMODE: {// setFocusableInTouchMode(boolean)
							SetFocusableInTouchModeParams params = (SetFocusableInTouchModeParams) msg.obj;
							try {
								params.rpcInterface.setFocusableInTouchMode(params.focusableInTouchMode);
							} catch (Throwable e) {
								logger.error("setFocusableInTouchMode(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies haptic feedback, then wakes the waiter.
						case WHAT_SETHAPTICFEEDBACKENABLED: {// setHapticFeedbackEnabled(boolean)
							SetHapticFeedbackEnabledParams params = (SetHapticFeedbackEnabledParams) msg.obj;
							try {
								params.rpcInterface.setHapticFeedbackEnabled(params.hapticFeedbackEnabled);
							} catch (Throwable e) {
								logger.error("setHapticFeedbackEnabled(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies transient state, then wakes the waiter.
						case WHAT_SETHASTRANSIENTSTATE: {// setHasTransientState(boolean)
							SetHasTransientStateParams params = (SetHasTransientStateParams) msg.obj;
							try {
								params.rpcInterface.setHasTransientState(params.hasTransientState);
							} catch (Throwable e) {
								logger.error("setHasTransientState(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the horizontal fading edge flag, then wakes the waiter.
						case WHAT_SETHORIZONTALFADINGEDGEENABLED: {// setHorizontalFadingEdgeEnabled(boolean)
							SetHorizontalFadingEdgeEnabledParams params = (SetHorizontalFadingEdgeEnabledParams) msg.obj;
							try {
								params.rpcInterface.setHorizontalFadingEdgeEnabled(params.horizontalFadingEdgeEnabled);
							} catch (Throwable e) {
								logger.error("setHorizontalFadingEdgeEnabled(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the horizontal scrollbar flag, then wakes the waiter.
						case WHAT_SETHORIZONTALSCROLLBARENABLED: {// setHorizontalScrollBarEnabled(boolean)
							SetHorizontalScrollBarEnabledParams params = (SetHorizontalScrollBarEnabledParams) msg.obj;
							try {
								params.rpcInterface.setHorizontalScrollBarEnabled(params.horizontalScrollBarEnabled);
							} catch (Throwable e) {
								logger.error("setHorizontalScrollBarEnabled(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies hovered, then wakes the waiter.
						case WHAT_SETHOVERED: {// setHovered(boolean)
							SetHoveredParams params = (SetHoveredParams) msg.obj;
							try {
								params.rpcInterface.setHovered(params.hovered);
							} catch (Throwable e) {
								logger.error("setHovered(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the id, then wakes the waiter.
						case WHAT_SETID: {// setId(int)
							SetIdParams params = (SetIdParams) msg.obj;
							try {
								params.rpcInterface.setId(params.id);
							} catch (Throwable e) {
								logger.error("setId(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies keep-screen-on, then wakes the waiter.
						case WHAT_SETKEEPSCREENON: {// setKeepScreenOn(boolean)
							SetKeepScreenOnParams params = (SetKeepScreenOnParams) msg.obj;
							try {
								params.rpcInterface.setKeepScreenOn(params.keepScreenOn);
							} catch (Throwable e) {
								logger.error("setKeepScreenOn(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies label-for from the id field, then wakes the waiter.
						case WHAT_SETLABELFOR: {// setLabelFor(int)
							SetLabelForParams params = (SetLabelForParams) msg.obj;
							try {
								params.rpcInterface.setLabelFor(params.id);
							} catch (Throwable e) {
								logger.error("setLabelFor(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the layout direction, then wakes the waiter.
						case WHAT_SETLAYOUTDIRECTION: {// setLayoutDirection(int)
							SetLayoutDirectionParams params = (SetLayoutDirectionParams) msg.obj;
							try {
								params.rpcInterface.setLayoutDirection(params.layoutDirection);
							} catch (Throwable e) {
								logger.error("setLayoutDirection(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies left, then wakes the waiter.
						case WHAT_SETLEFT: {// setLeft(int)
							SetLeftParams params = (SetLeftParams) msg.obj;
							try {
								params.rpcInterface.setLeft(params.left);
							} catch (Throwable e) {
								logger.error("setLeft(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies long-clickable, then wakes the waiter.
						case WHAT_SETLONGCLICKABLE: {// setLongClickable(boolean)
							SetLongClickableParams params = (SetLongClickableParams) msg.obj;
							try {
								params.rpcInterface.setLongClickable(params.longClickable);
							} catch (Throwable e) {
								logger.error("setLongClickable(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the minimum height, then wakes the waiter.
						case WHAT_SETMINIMUMHEIGHT: {// setMinimumHeight(int)
							SetMinimumHeightParams params = (SetMinimumHeightParams) msg.obj;
							try {
								params.rpcInterface.setMinimumHeight(params.minHeight);
							} catch (Throwable e) {
								logger.error("setMinimumHeight(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the minimum width, then wakes the waiter.
						case WHAT_SETMINIMUMWIDTH: {// setMinimumWidth(int)
							SetMinimumWidthParams params = (SetMinimumWidthParams) msg.obj;
							try {
								params.rpcInterface.setMinimumWidth(params.minWidth);
							} catch (Throwable e) {
								logger.error("setMinimumWidth(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies next-focus-down, then wakes the waiter.
						case WHAT_SETNEXTFOCUSDOWNID: {// setNextFocusDownId(int)
							SetNextFocusDownIdParams params = (SetNextFocusDownIdParams) msg.obj;
							try {
								params.rpcInterface.setNextFocusDownId(params.nextFocusDownId);
							} catch (Throwable e) {
								logger.error("setNextFocusDownId(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies next-focus-forward, then wakes the waiter.
						case WHAT_SETNEXTFOCUSFORWARDID: {// setNextFocusForwardId(int)
							SetNextFocusForwardIdParams params = (SetNextFocusForwardIdParams) msg.obj;
							try {
								params.rpcInterface.setNextFocusForwardId(params.nextFocusForwardId);
							} catch (Throwable e) {
								logger.error("setNextFocusForwardId(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies next-focus-left, then wakes the waiter.
						case WHAT_SETNEXTFOCUSLEFTID: {// setNextFocusLeftId(int)
							SetNextFocusLeftIdParams params = (SetNextFocusLeftIdParams) msg.obj;
							try {
								params.rpcInterface.setNextFocusLeftId(params.nextFocusLeftId);
							} catch (Throwable e) {
								logger.error("setNextFocusLeftId(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies next-focus-right, then wakes the waiter.
						case WHAT_SETNEXTFOCUSRIGHTID: {// setNextFocusRightId(int)
							SetNextFocusRightIdParams params = (SetNextFocusRightIdParams) msg.obj;
							try {
								params.rpcInterface.setNextFocusRightId(params.nextFocusRightId);
							} catch (Throwable e) {
								logger.error("setNextFocusRightId(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies next-focus-up, then wakes the waiter.
						case WHAT_SETNEXTFOCUSUPID: {// setNextFocusUpId(int)
							SetNextFocusUpIdParams params = (SetNextFocusUpIdParams) msg.obj;
							try {
								params.rpcInterface.setNextFocusUpId(params.nextFocusUpId);
							} catch (Throwable e) {
								logger.error("setNextFocusUpId(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the over-scroll mode, then wakes the waiter.
						case WHAT_SETOVERSCROLLMODE: {// setOverScrollMode(int)
							SetOverScrollModeParams params = (SetOverScrollModeParams) msg.obj;
							try {
								params.rpcInterface.setOverScrollMode(params.overScrollMode);
							} catch (Throwable e) {
								logger.error("setOverScrollMode(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Passes the four fields in left, top, right, bottom order, matching
						// setPadding's signature.
						case WHAT_SETPADDING: {// setPadding(int,int,int,int)
							SetPaddingParams params = (SetPaddingParams) msg.obj;
							try {
								params.rpcInterface.setPadding(params.left, params.top, params.right, params.bottom);
							} catch (Throwable e) {
								logger.error("setPadding(int, int, int, int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Passes the four fields in start, top, end, bottom order.
						case WHAT_SETPADDINGRELATIVE: {// setPaddingRelative(int,int,int,int)
							SetPaddingRelativeParams params = (SetPaddingRelativeParams) msg.obj;
							try {
								params.rpcInterface.setPaddingRelative(params.start, params.top, params.end, params.bottom);
							} catch (Throwable e) {
								logger.error("setPaddingRelative(int, int, int, int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies pivot X, then wakes the waiter.
						case WHAT_SETPIVOTX: {// setPivotX(float)
							SetPivotXParams params = (SetPivotXParams) msg.obj;
							try {
								params.rpcInterface.setPivotX(params.pivotX);
							} catch (Throwable e) {
								logger.error("setPivotX(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies pivot Y, then wakes the waiter.
						case WHAT_SETPIVOTY: {// setPivotY(float)
							SetPivotYParams params = (SetPivotYParams) msg.obj;
							try {
								params.rpcInterface.setPivotY(params.pivotY);
							} catch (Throwable e) {
								logger.error("setPivotY(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies pressed, then wakes the waiter.
						case WHAT_SETPRESSED: {// setPressed(boolean)
							SetPressedParams params = (SetPressedParams) msg.obj;
							try {
								params.rpcInterface.setPressed(params.pressed);
							} catch (Throwable e) {
								logger.error("setPressed(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies right, then wakes the waiter.
						case WHAT_SETRIGHT: {// setRight(int)
							SetRightParams params = (SetRightParams) msg.obj;
							try {
								params.rpcInterface.setRight(params.right);
							} catch (Throwable e) {
								logger.error("setRight(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies rotation, then wakes the waiter.
						case WHAT_SETROTATION: {// setRotation(float)
							SetRotationParams params = (SetRotationParams) msg.obj;
							try {
								params.rpcInterface.setRotation(params.rotation);
							} catch (Throwable e) {
								logger.error("setRotation(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies X rotation, then wakes the waiter.
						case WHAT_SETROTATIONX: {// setRotationX(float)
							SetRotationXParams params = (SetRotationXParams) msg.obj;
							try {
								params.rpcInterface.setRotationX(params.rotationX);
							} catch (Throwable e) {
								logger.error("setRotationX(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies Y rotation, then wakes the waiter.
						case WHAT_SETROTATIONY: {// setRotationY(float)
							SetRotationYParams params = (SetRotationYParams) msg.obj;
							try {
								params.rpcInterface.setRotationY(params.rotationY);
							} catch (Throwable e) {
								logger.error("setRotationY(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies save-enabled, then wakes the waiter.
						case WHAT_SETSAVEENABLED: {// setSaveEnabled(boolean)
							SetSaveEnabledParams params = (SetSaveEnabledParams) msg.obj;
							try {
								params.rpcInterface.setSaveEnabled(params.enabled);
							} catch (Throwable e) {
								logger.error("setSaveEnabled(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies X scale, then wakes the waiter.
						case WHAT_SETSCALEX: {// setScaleX(float)
							SetScaleXParams params = (SetScaleXParams) msg.obj;
							try {
								params.rpcInterface.setScaleX(params.scaleX);
							} catch (Throwable e) {
								logger.error("setScaleX(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies Y scale, then wakes the waiter.
						case WHAT_SETSCALEY: {// setScaleY(float)
							SetScaleYParams params = (SetScaleYParams) msg.obj;
							try {
								params.rpcInterface.setScaleY(params.scaleY);
							} catch (Throwable e) {
								logger.error("setScaleY(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the scrollbar fade delay, then wakes the waiter.
						case WHAT_SETSCROLLBARDEFAULTDELAYBEFOREFADE: {// setScrollBarDefaultDelayBeforeFade(int)
							SetScrollBarDefaultDelayBeforeFadeParams params = (SetScrollBarDefaultDelayBeforeFadeParams) msg.obj;
							try {
								params.rpcInterface.setScrollBarDefaultDelayBeforeFade(params.scrollBarDefaultDelayBeforeFade);
							} catch (Throwable e) {
								logger.error("setScrollBarDefaultDelayBeforeFade(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the scrollbar fade duration, then wakes the waiter.
						case WHAT_SETSCROLLBARFADEDURATION: {// setScrollBarFadeDuration(int)
							SetScrollBarFadeDurationParams params = (SetScrollBarFadeDurationParams) msg.obj;
							try {
								params.rpcInterface.setScrollBarFadeDuration(params.scrollBarFadeDuration);
							} catch (Throwable e) {
								logger.error("setScrollBarFadeDuration(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the scrollbar size, then wakes the waiter.
						case WHAT_SETSCROLLBARSIZE: {// setScrollBarSize(int)
							SetScrollBarSizeParams params = (SetScrollBarSizeParams) msg.obj;
							try {
								params.rpcInterface.setScrollBarSize(params.scrollBarSize);
							} catch (Throwable e) {
								logger.error("setScrollBarSize(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the scrollbar style, then wakes the waiter.
						case WHAT_SETSCROLLBARSTYLE: {// setScrollBarStyle(int)
							SetScrollBarStyleParams params = (SetScrollBarStyleParams) msg.obj;
							try {
								params.rpcInterface.setScrollBarStyle(params.style);
							} catch (Throwable e) {
								logger.error("setScrollBarStyle(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}

						// Applies scroll-container, then wakes the waiter.
						case WHAT_SETSCROLLCONTAINER: {// setScrollContainer(boolean)
							SetScrollContainerParams params = (SetScrollContainerParams) msg.obj;
							try {
								params.rpcInterface.setScrollContainer(params.isScrollContainer);
							} catch (Throwable e) {
								logger.error("setScrollContainer(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies scroll X from the value field, then wakes the waiter.
						case WHAT_SETSCROLLX: {// setScrollX(int)
							SetScrollXParams params = (SetScrollXParams) msg.obj;
							try {
								params.rpcInterface.setScrollX(params.value);
							} catch (Throwable e) {
								logger.error("setScrollX(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies scroll Y from the value field, then wakes the waiter.
						case WHAT_SETSCROLLY: {// setScrollY(int)
							SetScrollYParams params = (SetScrollYParams) msg.obj;
							try {
								params.rpcInterface.setScrollY(params.value);
							} catch (Throwable e) {
								logger.error("setScrollY(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies scrollbar fading, then wakes the waiter.
						case WHAT_SETSCROLLBARFADINGENABLED: {// setScrollbarFadingEnabled(boolean)
							SetScrollbarFadingEnabledParams params = (SetScrollbarFadingEnabledParams) msg.obj;
							try {
								params.rpcInterface.setScrollbarFadingEnabled(params.fadeScrollbars);
							} catch (Throwable e) {
								logger.error("setScrollbarFadingEnabled(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies selected, then wakes the waiter.
						case WHAT_SETSELECTED: {// setSelected(boolean)
							SetSelectedParams params = (SetSelectedParams) msg.obj;
							try {
								params.rpcInterface.setSelected(params.selected);
							} catch (Throwable e) {
								logger.error("setSelected(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies sound effects, then wakes the waiter.
						case WHAT_SETSOUNDEFFECTSENABLED: {// setSoundEffectsEnabled(boolean)
							SetSoundEffectsEnabledParams params = (SetSoundEffectsEnabledParams) msg.obj;
							try {
								params.rpcInterface.setSoundEffectsEnabled(params.soundEffectsEnabled);
							} catch (Throwable e) {
								logger.error("setSoundEffectsEnabled(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the system UI visibility flags, then wakes the waiter.
						case WHAT_SETSYSTEMUIVISIBILITY: {// setSystemUiVisibility(int)
							SetSystemUiVisibilityParams params = (SetSystemUiVisibilityParams) msg.obj;
							try {
								params.rpcInterface.setSystemUiVisibility(params.visibility);
							} catch (Throwable e) {
								logger.error("setSystemUiVisibility(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies text alignment, then wakes the waiter.
						case WHAT_SETTEXTALIGNMENT: {// setTextAlignment(int)
							SetTextAlignmentParams params = (SetTextAlignmentParams) msg.obj;
							try {
								params.rpcInterface.setTextAlignment(params.textAlignment);
							} catch (Throwable e) {
								logger.error("setTextAlignment(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies text direction, then wakes the waiter.
						case WHAT_SETTEXTDIRECTION: {// setTextDirection(int)
							SetTextDirectionParams params = (SetTextDirectionParams) msg.obj;
							try {
								params.rpcInterface.setTextDirection(params.textDirection);
							} catch (Throwable e) {
								logger.error("setTextDirection(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies top, then wakes the waiter.
						case WHAT_SETTOP: {// setTop(int)
							SetTopParams params = (SetTopParams) msg.obj;
							try {
								params.rpcInterface.setTop(params.top);
							} catch (Throwable e) {
								logger.error("setTop(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies X translation, then wakes the waiter.
						case WHAT_SETTRANSLATIONX: {// setTranslationX(float)
							SetTranslationXParams params = (SetTranslationXParams) msg.obj;
							try {
								params.rpcInterface.setTranslationX(params.translationX);
							} catch (Throwable e) {
								logger.error("setTranslationX(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies Y translation, then wakes the waiter.
						case WHAT_SETTRANSLATIONY: {// setTranslationY(float)
							SetTranslationYParams params = (SetTranslationYParams) msg.obj;
							try {
								params.rpcInterface.setTranslationY(params.translationY);
							} catch (Throwable e) {
								logger.error("setTranslationY(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the vertical fading edge flag, then wakes the waiter.
						case WHAT_SETVERTICALFADINGEDGEENABLED: {// setVerticalFadingEdgeEnabled(boolean)
							SetVerticalFadingEdgeEnabledParams params = (SetVerticalFadingEdgeEnabledParams) msg.obj;
							try {
								params.rpcInterface.setVerticalFadingEdgeEnabled(params.verticalFadingEdgeEnabled);
							} catch (Throwable e) {
								logger.error("setVerticalFadingEdgeEnabled(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the vertical scrollbar flag, then wakes the waiter.
						case WHAT_SETVERTICALSCROLLBARENABLED: {// setVerticalScrollBarEnabled(boolean)
							SetVerticalScrollBarEnabledParams params = (SetVerticalScrollBarEnabledParams) msg.obj;
							try {
								params.rpcInterface.setVerticalScrollBarEnabled(params.verticalScrollBarEnabled);
							} catch (Throwable e) {
								logger.error("setVerticalScrollBarEnabled(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies the vertical scrollbar position, then wakes the waiter.
						case WHAT_SETVERTICALSCROLLBARPOSITION: {// setVerticalScrollbarPosition(int)
							SetVerticalScrollbarPositionParams params = (SetVerticalScrollbarPositionParams) msg.obj;
							try {
								params.rpcInterface.setVerticalScrollbarPosition(params.position);
							} catch (Throwable e) {
								logger.error("setVerticalScrollbarPosition(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies visibility, then wakes the waiter.
						case WHAT_SETVISIBILITY: {// setVisibility(int)
							SetVisibilityParams params = (SetVisibilityParams) msg.obj;
							try {
								params.rpcInterface.setVisibility(params.visibility);
							} catch (Throwable e) {
								logger.error("setVisibility(int) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies will-not-cache-drawing, then wakes the waiter.
						case WHAT_SETWILLNOTCACHEDRAWING: {// setWillNotCacheDrawing(boolean)
							SetWillNotCacheDrawingParams params = (SetWillNotCacheDrawingParams) msg.obj;
							try {
								params.rpcInterface.setWillNotCacheDrawing(params.willNotCacheDrawing);
							} catch (Throwable e) {
								logger.error("setWillNotCacheDrawing(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies will-not-draw, then wakes the waiter.
						case WHAT_SETWILLNOTDRAW: {// setWillNotDraw(boolean)
							SetWillNotDrawParams params = (SetWillNotDrawParams) msg.obj;
							try {
								params.rpcInterface.setWillNotDraw(params.willNotDraw);
							} catch (Throwable e) {
								logger.error("setWillNotDraw(boolean) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies X, then wakes the waiter.
						case WHAT_SETX: {// setX(float)
							SetXParams params = (SetXParams) msg.obj;
							try {
								params.rpcInterface.setX(params.x);
							} catch (Throwable e) {
								logger.error("setX(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Applies Y, then wakes the waiter.
						case WHAT_SETY: {// setY(float)
							SetYParams params = (SetYParams) msg.obj;
							try {
								params.rpcInterface.setY(params.y);
							} catch (Throwable e) {
								logger.error("setY(float) failed", e);
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Shows the context menu on the main thread and returns its boolean, or
						// false on failure.
						case WHAT_SHOWCONTEXTMENU: {// showContextMenu()
							ShowContextMenuParams params = (ShowContextMenuParams) msg.obj;
							try {
								params.result = params.rpcInterface.showContextMenu();
							} catch (Throwable e) {
								logger.error("showContextMenu() failed", e);
								params.result = false;
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Reads willNotCacheDrawing on the main thread; false on failure.
						case WHAT_WILLNOTCACHEDRAWING: {// willNotCacheDrawing()
							WillNotCacheDrawingParams params = (WillNotCacheDrawingParams) msg.obj;
							try {
								params.result = params.rpcInterface.willNotCacheDrawing();
							} catch (Throwable e) {
								logger.error("willNotCacheDrawing() failed", e);
								params.result = false;
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Reads willNotDraw on the main thread; false on failure.
						case WHAT_WILLNOTDRAW: {// willNotDraw()
							WillNotDrawParams params = (WillNotDrawParams) msg.obj;
							try {
								params.result = params.rpcInterface.willNotDraw();
							} catch (Throwable e) {
								logger.error("willNotDraw() failed", e);
								params.result = false;
							}
							synchronized (params) {
								params.notify();
							}
							break;
						}
						// Unknown codes are ignored; no params object is notified for them.
						default:
							break;
					}
					// Returning true tells Handler the message is handled, so
					// Handler.handleMessage is not called afterwards.
					return true;
				}
			});

			/**
			 * The host implementation, held strongly here, while Remote held it only weakly before
			 * shipping it.
			 */
			private final IRaptorView rpcInterface;
			/**
			 * The Remote wrapper that created this stub, passed in by createBinder.
			 */
			private final Remote remoteContainer;
			/**
			 * Thread id of the main looper, taken from the static handler when the stub is built.
			 * Every method that can hop compares the current thread id with it to choose between a
			 * direct call and a posted one.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();

			/**
			 * Called by Remote.createBinder during the first writeToParcel of a local wrapper.
			 */
			public IRemoteRaptorViewStub(IRaptorView rpcInterface, Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}

			
			/**
			 * Runs on the incoming binder thread without a main-thread hop; -1 if the
			 * implementation throws.
			 */
			@Override
			public final int getPaddingRight() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getPaddingRight();
				} catch (Throwable t) {
					logger.error("getPaddingRight() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call on the binder thread; -1 if the implementation throws.
			 */
			@Override
			public final int getHorizontalFadingEdgeLength() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getHorizontalFadingEdgeLength();
				} catch (Throwable t) {
					logger.error("getHorizontalFadingEdgeLength() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable, matching Remote's -1.0f fallback.
			 */
			@Override
			public final float getAlpha() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getAlpha();
				} catch (Throwable t) {
					logger.error("getAlpha() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getNextFocusDownId() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getNextFocusDownId();
				} catch (Throwable t) {
					logger.error("getNextFocusDownId() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getNextFocusLeftId() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getNextFocusLeftId();
				} catch (Throwable t) {
					logger.error("getNextFocusLeftId() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getNextFocusRightId() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getNextFocusRightId();
				} catch (Throwable t) {
					logger.error("getNextFocusRightId() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getNextFocusForwardId() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getNextFocusForwardId();
				} catch (Throwable t) {
					logger.error("getNextFocusForwardId() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getNextFocusUpId() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getNextFocusUpId();
				} catch (Throwable t) {
					logger.error("getNextFocusUpId() failed", t);
				}
				return result;
			}

			
			/**
			 * Wraps the parent so it can travel back over the binder; null when there is no parent
			 * or the call fails.
			 */
			@Override
			public final IRaptorViewParent.Remote getRaptorParent() throws RemoteException {
				IRaptorViewParent.Remote result = null;
				try {
					// Read on the binder thread like the other getters.
					final IRaptorViewParent parent = rpcInterface.getRaptorParent();
					// The null check keeps getInstance from being asked to wrap a missing parent.
					if (parent != null)
						result = IRaptorViewParent.Remote.getInstance(parent);
				} catch (Throwable t) {
					logger.error("getRaptorParent() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getTranslationX() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getTranslationX();
				} catch (Throwable t) {
					logger.error("getTranslationX() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getScrollBarSize() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getScrollBarSize();
				} catch (Throwable t) {
					logger.error("getScrollBarSize() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getVerticalScrollbarWidth() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getVerticalScrollbarWidth();
				} catch (Throwable t) {
					logger.error("getVerticalScrollbarWidth() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getPaddingTop() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getPaddingTop();
				} catch (Throwable t) {
					logger.error("getPaddingTop() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getVisibility() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getVisibility();
				} catch (Throwable t) {
					logger.error("getVisibility() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getWidth() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getWidth();
				} catch (Throwable t) {
					logger.error("getWidth() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getSolidColor() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getSolidColor();
				} catch (Throwable t) {
					logger.error("getSolidColor() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean hasFocusable() throws RemoteException {
				boolean result = false;
				try {
					result = rpcInterface.hasFocusable();
				} catch (Throwable t) {
					logger.error("hasFocusable() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getTop() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getTop();
				} catch (Throwable t) {
					logger.error("getTop() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getBottom() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getBottom();
				} catch (Throwable t) {
					logger.error("getBottom() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getWindowVisibility() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getWindowVisibility();
				} catch (Throwable t) {
					logger.error("getWindowVisibility() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getTranslationY() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getTranslationY();
				} catch (Throwable t) {
					logger.error("getTranslationY() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getId() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getId();
				} catch (Throwable t) {
					logger.error("getId() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getScrollX() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getScrollX();
				} catch (Throwable t) {
					logger.error("getScrollX() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getScrollY() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getScrollY();
				} catch (Throwable t) {
					logger.error("getScrollY() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isClickable() throws RemoteException {
				boolean result = false;
				try {
					result = rpcInterface.isClickable();
				} catch (Throwable t) {
					logger.error("isClickable() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getCameraDistance() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getCameraDistance();
				} catch (Throwable t) {
					logger.error("getCameraDistance() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean hasOnClickListeners() throws RemoteException {
				boolean result = false;
				try {
					result = rpcInterface.hasOnClickListeners();
				} catch (Throwable t) {
					logger.error("hasOnClickListeners() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getScaleX() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getScaleX();
				} catch (Throwable t) {
					logger.error("getScaleX() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getScaleY() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getScaleY();
				} catch (Throwable t) {
					logger.error("getScaleY() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getScrollBarStyle() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getScrollBarStyle();
				} catch (Throwable t) {
					logger.error("getScrollBarStyle() failed", t);
				}
				return result;
			}

			
			/**
			 * Wraps the host's listener in its Remote carrier for the trip back; the caller's
			 * Remote unwraps it again.
			 */
			@Override
			public final IRaptorOnFocusChangeListener.Remote getRaptorOnFocusChangeListener() throws RemoteException {
				IRaptorOnFocusChangeListener.Remote result = null;
				try {
					// Read on the binder thread; a listener set through setOnFocusChangeListener
					// comes back here as the object stored then.
					final IRaptorOnFocusChangeListener listener = rpcInterface.getRaptorOnFocusChangeListener();
					// No wrapping when no listener is set, so null crosses the binder as null.
					if (listener != null)
						result = IRaptorOnFocusChangeListener.Remote.getInstance(listener);
				} catch (Throwable t) {
					logger.error("getRaptorOnFocusChangeListener() failed", t);
				}
				return result;
			}

			
			/**
			 * Returns the implementation's RaptorView unchanged; null on any Throwable.
			 */
			@Override
			public final RaptorView getRootRaptorView() throws RemoteException {
				RaptorView result = null;
				try {
					result = rpcInterface.getRootRaptorView();
				} catch (Throwable t) {
					logger.error("getRootRaptorView() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getMinimumHeight() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getMinimumHeight();
				} catch (Throwable t) {
					logger.error("getMinimumHeight() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getOverScrollMode() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getOverScrollMode();
				} catch (Throwable t) {
					logger.error("getOverScrollMode() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getPivotX() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getPivotX();
				} catch (Throwable t) {
					logger.error("getPivotX() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getLeft() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getLeft();
				} catch (Throwable t) {
					logger.error("getLeft() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean getKeepScreenOn() throws RemoteException {
				boolean result = false;
				try {
					result = rpcInterface.getKeepScreenOn();
				} catch (Throwable t) {
					logger.error("getKeepScreenOn() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getMeasuredState() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getMeasuredState();
				} catch (Throwable t) {
					logger.error("getMeasuredState() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getHeight() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getHeight();
				} catch (Throwable t) {
					logger.error("getHeight() failed", t);
				}
				return result;
			}

			
			/**
			 * Calls the implementation with the Rect as received from the binder; failures are
			 * only logged.
			 */
			@Override
			public final void getDrawingRect(Rect outRect) throws RemoteException {
				try {
					rpcInterface.getDrawingRect(outRect);
				} catch (Throwable t) {
					logger.error("getDrawingRect(Rect) failed", t);
				}
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getPaddingBottom() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getPaddingBottom();
				} catch (Throwable t) {
					logger.error("getPaddingBottom() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getMeasuredWidthAndState() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getMeasuredWidthAndState();
				} catch (Throwable t) {
					logger.error("getMeasuredWidthAndState() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getMeasuredHeightAndState() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getMeasuredHeightAndState();
				} catch (Throwable t) {
					logger.error("getMeasuredHeightAndState() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getVerticalFadingEdgeLength() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getVerticalFadingEdgeLength();
				} catch (Throwable t) {
					logger.error("getVerticalFadingEdgeLength() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getRotationY() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getRotationY();
				} catch (Throwable t) {
					logger.error("getRotationY() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getVerticalScrollbarPosition() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getVerticalScrollbarPosition();
				} catch (Throwable t) {
					logger.error("getVerticalScrollbarPosition() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean hasFocus() throws RemoteException {
				boolean result = false;
				try {
					result = rpcInterface.hasFocus();
				} catch (Throwable t) {
					logger.error("hasFocus() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getBaseline() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getBaseline();
				} catch (Throwable t) {
					logger.error("getBaseline() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getX() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getX();
				} catch (Throwable t) {
					logger.error("getX() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getY() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getY();
				} catch (Throwable t) {
					logger.error("getY() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getScrollBarFadeDuration() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getScrollBarFadeDuration();
				} catch (Throwable t) {
					logger.error("getScrollBarFadeDuration() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getMeasuredHeight() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getMeasuredHeight();
				} catch (Throwable t) {
					logger.error("getMeasuredHeight() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getScrollBarDefaultDelayBeforeFade() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getScrollBarDefaultDelayBeforeFade();
				} catch (Throwable t) {
					logger.error("getScrollBarDefaultDelayBeforeFade() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; null on any Throwable.
			 */
			@Override
			public final CharSequence getContentDescription() throws RemoteException {
				CharSequence result = null;
				try {
					result = rpcInterface.getContentDescription();
				} catch (Throwable t) {
					logger.error("getContentDescription() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getRotation() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getRotation();
				} catch (Throwable t) {
					logger.error("getRotation() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getMeasuredWidth() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getMeasuredWidth();
				} catch (Throwable t) {
					logger.error("getMeasuredWidth() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getRotationX() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getRotationX();
				} catch (Throwable t) {
					logger.error("getRotationX() failed", t);
				}
				return result;
			}

			
			/**
			 * Looks up the id on the binder thread and returns the RaptorView unchanged; null when
			 * nothing matches or the lookup throws.
			 */
			@Override
			public final RaptorView findRaptorViewById(int id) throws RemoteException {
				RaptorView result = null;
				try {
					result = rpcInterface.findRaptorViewById(id);
				} catch (Throwable t) {
					logger.error("findRaptorViewById(int) failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isActivated() throws RemoteException {
				boolean result = false;
				try {
					result = rpcInterface.isActivated();
				} catch (Throwable t) {
					logger.error("isActivated() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getRight() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getRight();
				} catch (Throwable t) {
					logger.error("getRight() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1f on any Throwable.
			 */
			@Override
			public final float getPivotY() throws RemoteException {
				float result = -1f;
				try {
					result = rpcInterface.getPivotY();
				} catch (Throwable t) {
					logger.error("getPivotY() failed", t);
				}
				return result;
			}

			
			/**
			 * Direct call; -1 on any Throwable.
			 */
			@Override
			public final int getPaddingLeft() throws RemoteException {
				int result = -1;
				try {
					result = rpcInterface.getPaddingLeft();
				} catch (Throwable t) {
					logger.error("getPaddingLeft() failed", t);
				}
				return result;
			}
			
			/**
			 * Direct call. result has no initial value, so both the try and the catch must assign
			 * it before the return.
			 */
			@Override
			public final boolean isDirty() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isDirty();
				}catch(Throwable e) {
					logger.error("isDirty() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isDrawingCacheEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isDrawingCacheEnabled();
				}catch(Throwable e) {
					logger.error("isDrawingCacheEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isDuplicateParentStateEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isDuplicateParentStateEnabled();
				}catch(Throwable e) {
					logger.error("isDuplicateParentStateEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Called straight from the binder thread with no main-thread hop; failures are only
			 * logged.
			 */
			@Override
			public final void postInvalidate() throws RemoteException {
				try {
					rpcInterface.postInvalidate();
				}catch(Throwable e) {
					logger.error("postInvalidate() failed",e);
				}
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isEnabled();
				}catch(Throwable e) {
					logger.error("isEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isFocusable() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isFocusable();
				}catch(Throwable e) {
					logger.error("isFocusable() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isFocusableInTouchMode() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isFocusableInTouchMode();
				}catch(Throwable e) {
					logger.error("isFocusableInTouchMode() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isFocused() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isFocused();
				}catch(Throwable e) {
					logger.error("isFocused() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isHapticFeedbackEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isHapticFeedbackEnabled();
				}catch(Throwable e) {
					logger.error("isHapticFeedbackEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isHardwareAccelerated() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isHardwareAccelerated();
				}catch(Throwable e) {
					logger.error("isHardwareAccelerated() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isHorizontalFadingEdgeEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isHorizontalFadingEdgeEnabled();
				}catch(Throwable e) {
					logger.error("isHorizontalFadingEdgeEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isHorizontalScrollBarEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isHorizontalScrollBarEnabled();
				}catch(Throwable e) {
					logger.error("isHorizontalScrollBarEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isHovered() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isHovered();
				}catch(Throwable e) {
					logger.error("isHovered() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isInEditMode() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isInEditMode();
				}catch(Throwable e) {
					logger.error("isInEditMode() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isInTouchMode() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isInTouchMode();
				}catch(Throwable e) {
					logger.error("isInTouchMode() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isLayoutRequested() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isLayoutRequested();
				}catch(Throwable e) {
					logger.error("isLayoutRequested() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isLongClickable() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isLongClickable();
				}catch(Throwable e) {
					logger.error("isLongClickable() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isOpaque() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isOpaque();
				}catch(Throwable e) {
					logger.error("isOpaque() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isPaddingRelative() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isPaddingRelative();
				}catch(Throwable e) {
					logger.error("isPaddingRelative() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isPressed() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isPressed();
				}catch(Throwable e) {
					logger.error("isPressed() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isSaveEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isSaveEnabled();
				}catch(Throwable e) {
					logger.error("isSaveEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isSaveFromParentEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isSaveFromParentEnabled();
				}catch(Throwable e) {
					logger.error("isSaveFromParentEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isScrollContainer() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isScrollContainer();
				}catch(Throwable e) {
					logger.error("isScrollContainer() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isScrollbarFadingEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isScrollbarFadingEnabled();
				}catch(Throwable e) {
					logger.error("isScrollbarFadingEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isSelected() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isSelected();
				}catch(Throwable e) {
					logger.error("isSelected() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isShown() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isShown();
				}catch(Throwable e) {
					logger.error("isShown() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isSoundEffectsEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isSoundEffectsEnabled();
				}catch(Throwable e) {
					logger.error("isSoundEffectsEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isVerticalFadingEdgeEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isVerticalFadingEdgeEnabled();
				}catch(Throwable e) {
					logger.error("isVerticalFadingEdgeEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Direct call; false on any Throwable.
			 */
			@Override
			public final boolean isVerticalScrollBarEnabled() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isVerticalScrollBarEnabled();
				}catch(Throwable e) {
					logger.error("isVerticalScrollBarEnabled() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Remote counterpart of postInvalidate(int, int, int, int); it maps back onto that
			 * overload and runs on the binder thread.
			 */
			@Override
			public final void postInvalidateWithBounds(final int left, final int top, final int right, final int bottom) throws RemoteException {
				try {
					rpcInterface.postInvalidate(left,top,right,bottom);
				}catch(Throwable e) {
					logger.error("postInvalidateWithBounds(int, int, int, int) failed",e);
				}
			}

			/**
			 * Maps back onto postInvalidateDelayed with bounds; there is no main-thread hop.
			 */
			@Override
			public final void postInvalidateDelayedWithBounds(final long delayMilliseconds, final int left, final int top, final int right, final int bottom) throws RemoteException {
				try {
					rpcInterface.postInvalidateDelayed(delayMilliseconds, left,top,right,bottom);
				}catch(Throwable e) {
					logger.error("postInvalidateDelayedWithBounds(long, int, int, int, int) failed",e);
				}
			}

			/**
			 * Called on the binder thread; failures are only logged.
			 */
			@Override
			public final void postInvalidateDelayed(final long delayMilliseconds) throws RemoteException {
				try {
					rpcInterface.postInvalidateDelayed(delayMilliseconds);
				}catch(Throwable e) {
					logger.error("postInvalidateDelayed(long) failed",e);
				}
			}

			/**
			 * Host side of Remote.requestFocus(int, Rect). Calling directly when already on the
			 * main thread matters: posting to the main Handler and then waiting from the main
			 * thread would block the very thread that must run the message.
			 */
			@Override
			public final boolean requestFocusWithRect(final int direction, final Rect previouslyFocusedRect) throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestFocus(direction,previouslyFocusedRect);
					}else {
						RequestFocusWithRectParams params = null;
						// The pool monitor makes isEmpty and pop a single step, so two binder
						// threads cannot both pop the last object or pop from an empty stack.
						synchronized(requestFocusWithRectParamsPool) {
							if(requestFocusWithRectParamsPool.isEmpty()) {
								params = new RequestFocusWithRectParams();
							}else {
								params = requestFocusWithRectParamsPool.pop();
							}
						}//sync
						
						// Filled after leaving the pool lock; until it is posted, the object
						// belongs to this thread alone.
						params.rpcInterface = rpcInterface;
						params.direction = direction;
						params.previouslyFocusedRect = previouslyFocusedRect;
						
						// Holding the params monitor across sendMessage and wait ensures the
						// handler's notify comes after this thread has started waiting.
						synchronized(params) {
							// obtainMessage with (what, obj) draws a Message from the platform
							// pool carrying this params object.
							handler.sendMessage(handler.obtainMessage(WHAT_REQUESTFOCUSWITHRECT,params));
							// wait releases the monitor so the handler can take it, and returns
							// once the main thread has run the call and notified.
							params.wait();
						}//sync
						
						// Reading result here sees the handler's write, because the handler wrote
						// it before notifying under the same monitor.
						result = params.result;
						// Only rpcInterface is cleared; direction and previouslyFocusedRect keep
						// their last values until the next borrower overwrites them.
						params.rpcInterface = null;
						// Stack.push is synchronized on the stack itself, the same monitor used
						// around pop above.
						requestFocusWithRectParamsPool.push(params);
					}
				}catch(Throwable e) {
					// Covers failures of the direct call, an interrupted wait and any other error;
					// the caller then receives false.
					logger.error("requestFocusWithRect(int, Rect) failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Host side of Remote.requestFocus(int). It follows the same borrow, post, wait and
			 * return steps as requestFocusWithRect, with direction as the only argument.
			 */
			@Override
			public final boolean requestFocusWithDirection(final int direction) throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestFocus(direction);
					}else {
						RequestFocusWithDirectionParams params = null;
						synchronized(requestFocusWithDirectionParamsPool) {
							if(requestFocusWithDirectionParamsPool.isEmpty()) {
								params = new RequestFocusWithDirectionParams();
							}else {
								params = requestFocusWithDirectionParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						params.direction = direction;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_REQUESTFOCUSWITHDIRECTION,params));
							params.wait();
						}//sync
						
						result = params.result;
						params.rpcInterface = null;
						requestFocusWithDirectionParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestFocusWithDirection(int) failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Host side of requestFocus() with no arguments; the main-thread result, or false,
			 * goes back across the binder.
			 */
			@Override
			public final boolean requestFocus() throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestFocus();
					}else {
						RequestFocusParams params = null;
						synchronized(requestFocusParamsPool) {
							if(requestFocusParamsPool.isEmpty()) {
								params = new RequestFocusParams();
							}else {
								params = requestFocusParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_REQUESTFOCUS,params));
							params.wait();
						}//sync
						
						result = params.result;
						params.rpcInterface = null;
						requestFocusParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestFocus() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Host side of requestFocusFromTouch; it runs on the main thread, calling directly
			 * when already there.
			 */
			@Override
			public final boolean requestFocusFromTouch() throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestFocusFromTouch();
					}else {
						RequestFocusFromTouchParams params = null;
						synchronized(requestFocusFromTouchParamsPool) {
							if(requestFocusFromTouchParamsPool.isEmpty()) {
								params = new RequestFocusFromTouchParams();
							}else {
								params = requestFocusFromTouchParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_REQUESTFOCUSFROMTOUCH,params));
							params.wait();
						}//sync
						
						result = params.result;
						params.rpcInterface = null;
						requestFocusFromTouchParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestFocusFromTouch() failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Host side of requestLayout. With no result to return, the wait exists only to make
			 * the binder call return after the main thread has run requestLayout.
			 */
			@Override
			public final void requestLayout() throws RemoteException {
				try {
					if(Thread.currentThread().getId() == mainThread) {
						rpcInterface.requestLayout();
					}else {
						RequestLayoutParams params = null;
						synchronized(requestLayoutParamsPool) {
							if(requestLayoutParamsPool.isEmpty()) {
								params = new RequestLayoutParams();
							}else {
								params = requestLayoutParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_REQUESTLAYOUT,params));
							params.wait();
						}//sync
						
						params.rpcInterface = null;
						requestLayoutParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestLayout() failed",e);
				}
			}

			/**
			 * Host side of requestRectangleOnScreen(Rect); it runs on the main thread and hands
			 * back the boolean.
			 */
			@Override
			public final boolean requestRectangleOnScreen(final Rect rectangle) throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestRectangleOnScreen(rectangle);
					}else {
						RequestRectangleOnScreenParams params = null;
						synchronized(requestRectangleOnScreenParamsPool) {
							if(requestRectangleOnScreenParamsPool.isEmpty()) {
								params = new RequestRectangleOnScreenParams();
							}else {
								params = requestRectangleOnScreenParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						params.rectangle = rectangle;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_REQUESTRECTANGLEONSCREEN,params));
							params.wait();
						}//sync
						
						result = params.result;
						params.rpcInterface = null;
						requestRectangleOnScreenParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestRectangleOnScreen(Rect) failed",e);
					result = false;
				}
				return result;
			}

			/**
			 * Host side of the two-argument rectangle request; both the Rect and the immediate
			 * flag go into the params.
			 */
			@Override
			public final boolean requestImmediateRectangleOnScreen(final Rect rectangle, final boolean immediate) throws RemoteException {
				boolean result;
				try {
					if(Thread.currentThread().getId() == mainThread) {
						result = rpcInterface.requestRectangleOnScreen(rectangle,immediate);
					}else {
						RequestImmediateRectangleOnScreenParams params = null;
						synchronized(requestImmediateRectangleOnScreenParamsPool) {
							if(requestImmediateRectangleOnScreenParamsPool.isEmpty()) {
								params = new RequestImmediateRectangleOnScreenParams();
							}else {
								params = requestImmediateRectangleOnScreenParamsPool.pop();
							}
						}//sync
						
						params.rpcInterface = rpcInterface;
						params.rectangle = rectangle;
						params.immediate = immediate;
						
						synchronized(params) {
							handler.sendMessage(handler.obtainMessage(WHAT_REQUESTIMMEDIATERECTANGLEONSCREEN,params));
							params.wait();
						}//sync
						
						result = params.result;
						params.rpcInterface = null;
						requestImmediateRectangleOnScreenParamsPool.push(params);
					}
				}catch(Throwable e) {
					logger.error("requestImmediateRectangleOnScreen(Rect, boolean) failed",e);
					result = false;
				}
				return result;
			}
			
			/**
			 * Runs scrollBy on the main thread, directly or through WHAT_SCROLLBY, and returns
			 * only after it has run.
			 */
			@Override
			public final void scrollBy(int x, int y) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.scrollBy(x, y);
					}
					else{
						ScrollByParams pooledParam;
						synchronized (scrollByParamsPool) {
							if (scrollByParamsPool.isEmpty())
								pooledParam = new ScrollByParams();
							else
								pooledParam = scrollByParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.x = x;
						pooledParam.y = y;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SCROLLBY, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						scrollByParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("scrollBy(int, int) failed",e);
				}
			}
			
			/**
			 * Runs scrollTo on the main thread, directly or through WHAT_SCROLLTO.
			 */
			@Override
			public final void scrollTo(int x, int y) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.scrollTo(x, y);
					}
					else{
						ScrollToParams pooledParam;
						synchronized (scrollToParamsPool) {
							if (scrollToParamsPool.isEmpty())
								pooledParam = new ScrollToParams();
							else
								pooledParam = scrollToParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.x = x;
						pooledParam.y = y;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SCROLLTO, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						scrollToParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("scrollTo(int, int) failed",e);
				}
			}
			
			/**
			 * Runs setActivated on the main thread, waiting on the pooled params when called from
			 * a binder thread.
			 */
			@Override
			public final void setActivated(boolean activated) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setActivated(activated);
					}
					else{
						SetActivatedParams pooledParam;
						synchronized (setActivatedParamsPool) {
							if (setActivatedParamsPool.isEmpty())
								pooledParam = new SetActivatedParams();
							else
								pooledParam = setActivatedParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.activated = activated;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETACTIVATED, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setActivatedParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setActivated(boolean) failed",e);
				}
			}
			
			/**
			 * Runs setAlpha on the main thread, directly or through WHAT_SETALPHA.
			 */
			@Override
			public final void setAlpha(float alpha) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setAlpha(alpha);
					}
					else{
						SetAlphaParams pooledParam;
						synchronized (setAlphaParamsPool) {
							if (setAlphaParamsPool.isEmpty())
								pooledParam = new SetAlphaParams();
							else
								pooledParam = setAlphaParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.alpha = alpha;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETALPHA, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setAlphaParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setAlpha(float) failed",e);
				}
			}
			
			/**
			 * Runs setBackgroundColor on the main thread.
			 */
			@Override
			public final void setBackgroundColor(int color) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setBackgroundColor(color);
					}
					else{
						SetBackgroundColorParams pooledParam;
						synchronized (setBackgroundColorParamsPool) {
							if (setBackgroundColorParamsPool.isEmpty())
								pooledParam = new SetBackgroundColorParams();
							else
								pooledParam = setBackgroundColorParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.color = color;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETBACKGROUNDCOLOR, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setBackgroundColorParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setBackgroundColor(int) failed",e);
				}
			}
			
			/**
			 * Runs setBackgroundResource on the main thread, where the resource is resolved.
			 */
			@Override
			public final void setBackgroundResource(int resid) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setBackgroundResource(resid);
					}
					else{
						SetBackgroundResourceParams pooledParam;
						synchronized (setBackgroundResourceParamsPool) {
							if (setBackgroundResourceParamsPool.isEmpty())
								pooledParam = new SetBackgroundResourceParams();
							else
								pooledParam = setBackgroundResourceParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.resid = resid;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETBACKGROUNDRESOURCE, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setBackgroundResourceParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setBackgroundResource(int) failed",e);
				}
			}
			
			/**
			 * Runs setBottom on the main thread.
			 */
			@Override
			public final void setBottom(int bottom) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setBottom(bottom);
					}
					else{
						SetBottomParams pooledParam;
						synchronized (setBottomParamsPool) {
							if (setBottomParamsPool.isEmpty())
								pooledParam = new SetBottomParams();
							else
								pooledParam = setBottomParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.bottom = bottom;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETBOTTOM, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setBottomParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setBottom(int) failed",e);
				}
			}

			/**
			 * Runs setCameraDistance on the main thread.
			 */
			@Override
			public final void setCameraDistance(float distance) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setCameraDistance(distance);
					}
					else{
						SetCameraDistanceParams pooledParam;
						synchronized (setCameraDistanceParamsPool) {
							if (setCameraDistanceParamsPool.isEmpty())
								pooledParam = new SetCameraDistanceParams();
							else
								pooledParam = setCameraDistanceParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.distance = distance;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETCAMERADISTANCE, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setCameraDistanceParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setCameraDistance(float) failed",e);
				}
			}
			
			/**
			 * Runs setClickable on the main thread.
			 */
			@Override
			public final void setClickable(boolean clickable) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setClickable(clickable);
					}
					else{
						SetClickableParams pooledParam;
						synchronized (setClickableParamsPool) {
							if (setClickableParamsPool.isEmpty())
								pooledParam = new SetClickableParams();
							else
								pooledParam = setClickableParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.clickable = clickable;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETCLICKABLE, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setClickableParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setClickable(boolean) failed",e);
				}
			}
			
			/**
			 * Runs setContentDescription on the main thread.
			 */
			@Override
			public final void setContentDescription(CharSequence contentDescription) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setContentDescription(contentDescription);
					}
					else{
						SetContentDescriptionParams pooledParam;
						synchronized (setContentDescriptionParamsPool) {
							if (setContentDescriptionParamsPool.isEmpty())
								pooledParam = new SetContentDescriptionParams();
							else
								pooledParam = setContentDescriptionParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.contentDescription = contentDescription;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETCONTENTDESCRIPTION, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						// Unlike the other setters, this also clears its payload, so the pooled
						// object does not keep the CharSequence reachable between calls.
						pooledParam.contentDescription = null;
						setContentDescriptionParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setContentDescription(CharSequence) failed",e);
				}
			}
			
			/**
			 * Runs setDrawingCacheBackgroundColor on the main thread.
			 */
			@Override
			public final void setDrawingCacheBackgroundColor(int color) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setDrawingCacheBackgroundColor(color);
					}
					else{
						SetDrawingCacheBackgroundColorParams pooledParam;
						synchronized (setDrawingCacheBackgroundColorParamsPool) {
							if (setDrawingCacheBackgroundColorParamsPool.isEmpty())
								pooledParam = new SetDrawingCacheBackgroundColorParams();
							else
								pooledParam = setDrawingCacheBackgroundColorParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.color = color;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETDRAWINGCACHEBACKGROUNDCOLOR, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setDrawingCacheBackgroundColorParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setDrawingCacheBackgroundColor(int) failed",e);
				}
			}
			
			/**
			 * Runs setDrawingCacheEnabled on the main thread.
			 */
			@Override
			public final void setDrawingCacheEnabled(boolean enabled) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setDrawingCacheEnabled(enabled);
					}
					else{
						SetDrawingCacheEnabledParams pooledParam;
						synchronized (setDrawingCacheEnabledParamsPool) {
							if (setDrawingCacheEnabledParamsPool.isEmpty())
								pooledParam = new SetDrawingCacheEnabledParams();
							else
								pooledParam = setDrawingCacheEnabledParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.enabled = enabled;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETDRAWINGCACHEENABLED, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setDrawingCacheEnabledParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setDrawingCacheEnabled(boolean) failed",e);
				}
			}

			/**
			 * Runs setDrawingCacheQuality on the main thread.
			 */
			@Override
			public final void setDrawingCacheQuality(int quality) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setDrawingCacheQuality(quality);
					}
					else{
						SetDrawingCacheQualityParams pooledParam;
						synchronized (setDrawingCacheQualityParamsPool) {
							if (setDrawingCacheQualityParamsPool.isEmpty())
								pooledParam = new SetDrawingCacheQualityParams();
							else
								pooledParam = setDrawingCacheQualityParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.quality = quality;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETDRAWINGCACHEQUALITY, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setDrawingCacheQualityParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setDrawingCacheQuality(int) failed",e);
				}
			}
			
			/**
			 * Runs setDuplicateParentStateEnabled on the main thread.
			 */
			@Override
			public final void setDuplicateParentStateEnabled(boolean enabled) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setDuplicateParentStateEnabled(enabled);
					}
					else{
						SetDuplicateParentStateEnabledParams pooledParam;
						synchronized (setDuplicateParentStateEnabledParamsPool) {
							if (setDuplicateParentStateEnabledParamsPool.isEmpty())
								pooledParam = new SetDuplicateParentStateEnabledParams();
							else
								pooledParam = setDuplicateParentStateEnabledParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.enabled = enabled;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETDUPLICATEPARENTSTATEENABLED, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setDuplicateParentStateEnabledParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setDuplicateParentStateEnabled(boolean) failed",e);
				}
			}
			
			/**
			 * Runs setEnabled on the main thread.
			 */
			@Override
			public final void setEnabled(boolean enabled) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setEnabled(enabled);
					}
					else{
						SetEnabledParams pooledParam;
						synchronized (setEnabledParamsPool) {
							if (setEnabledParamsPool.isEmpty())
								pooledParam = new SetEnabledParams();
							else
								pooledParam = setEnabledParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.enabled = enabled;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETENABLED, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setEnabledParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setEnabled(boolean) failed",e);
				}
			}

			/**
			 * Runs setFadingEdgeLength on the main thread.
			 */
			@Override
			public final void setFadingEdgeLength(int length) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setFadingEdgeLength(length);
					}
					else{
						SetFadingEdgeLengthParams pooledParam;
						synchronized (setFadingEdgeLengthParamsPool) {
							if (setFadingEdgeLengthParamsPool.isEmpty())
								pooledParam = new SetFadingEdgeLengthParams();
							else
								pooledParam = setFadingEdgeLengthParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.length = length;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETFADINGEDGELENGTH, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setFadingEdgeLengthParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setFadingEdgeLength(int) failed",e);
				}
			}

			/**
			 * Runs setFilterTouchesWhenObscured on the main thread, passing the flag through the
			 * enabled field.
			 */
			@Override
			public final void setFilterTouchesWhenObscured(boolean enabled) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setFilterTouchesWhenObscured(enabled);
					}
					else{
						SetFilterTouchesWhenObscuredParams pooledParam;
						synchronized (setFilterTouchesWhenObscuredParamsPool) {
							if (setFilterTouchesWhenObscuredParamsPool.isEmpty())
								pooledParam = new SetFilterTouchesWhenObscuredParams();
							else
								pooledParam = setFilterTouchesWhenObscuredParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.enabled = enabled;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETFILTERTOUCHESWHENOBSCURED, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setFilterTouchesWhenObscuredParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setFilterTouchesWhenObscured(boolean) failed",e);
				}
			}
			
			/**
			 * Runs setFocusable on the main thread.
			 */
			@Override
			public final void setFocusable(boolean focusable) throws RemoteException {
				try {
					if ( Thread.currentThread().getId() == mainThread){
						rpcInterface.setFocusable(focusable);
					}
					else{
						SetFocusableParams pooledParam;
						synchronized (setFocusableParamsPool) {
							if (setFocusableParamsPool.isEmpty())
								pooledParam = new SetFocusableParams();
							else
								pooledParam = setFocusableParamsPool.pop();
						}
						pooledParam.rpcInterface = rpcInterface;
						pooledParam.focusable = focusable;
						synchronized (pooledParam) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETFOCUSABLE, pooledParam));
							pooledParam.wait();
						}
						pooledParam.rpcInterface = null;
						setFocusableParamsPool.push(pooledParam);
					}
				} catch (Throwable e) {
					logger.error("setFocusable(boolean) failed",e);
				}
			}

			/**
			 * Next-focus-down id plus target; used by setNextFocusDownId and its handler case.
			 */
			private static final class SetNextFocusDownIdParams {
				public IRaptorView rpcInterface;
				public int nextFocusDownId;
			}

			/**
			 * Next-focus-forward id plus target.
			 */
			private static final class SetNextFocusForwardIdParams {
				public IRaptorView rpcInterface;
				public int nextFocusForwardId;
			}

			/**
			 * Next-focus-left id plus target.
			 */
			private static final class SetNextFocusLeftIdParams {
				public IRaptorView rpcInterface;
				public int nextFocusLeftId;
			}

			/**
			 * Runs setFocusableInTouchMode on the main thread; the fully qualified java.lang names
			 * here behave the same as the short names used elsewhere.
			 */
			@Override
			public final void setFocusableInTouchMode(boolean focusableInTouchMode) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setFocusableInTouchMode(focusableInTouchMode);
					} else {
						SetFocusableInTouchModeParams params;
						synchronized (setFocusableInTouchModeParamsPool) {
							if (setFocusableInTouchModeParamsPool.isEmpty()) {
								params = new SetFocusableInTouchModeParams();
							} else {
								params = setFocusableInTouchModeParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.focusableInTouchMode = focusableInTouchMode;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETFOCUSABLEINTOUCHMODE, params));
							params.wait();
						}
						params.rpcInterface = null;
						setFocusableInTouchModeParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setFocusableInTouchMode(boolean) failed", t);
				}
			}

			/**
			 * Runs setHapticFeedbackEnabled on the main thread.
			 */
			@Override
			public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHapticFeedbackEnabled(hapticFeedbackEnabled);
					} else {
						SetHapticFeedbackEnabledParams params;
						synchronized (setHapticFeedbackEnabledParamsPool) {
							if (setHapticFeedbackEnabledParamsPool.isEmpty()) {
								params = new SetHapticFeedbackEnabledParams();
							} else {
								params = setHapticFeedbackEnabledParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.hapticFeedbackEnabled = hapticFeedbackEnabled;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETHAPTICFEEDBACKENABLED, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHapticFeedbackEnabledParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setHapticFeedbackEnabled(boolean) failed", t);
				}
			}

			/**
			 * Runs setHasTransientState on the main thread.
			 */
			@Override
			public final void setHasTransientState(boolean hasTransientState) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHasTransientState(hasTransientState);
					} else {
						SetHasTransientStateParams params;
						synchronized (setHasTransientStateParamsPool) {
							if (setHasTransientStateParamsPool.isEmpty()) {
								params = new SetHasTransientStateParams();
							} else {
								params = setHasTransientStateParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.hasTransientState = hasTransientState;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETHASTRANSIENTSTATE, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHasTransientStateParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setHasTransientState(boolean) failed", t);
				}
			}

			/**
			 * Runs setHorizontalFadingEdgeEnabled on the main thread.
			 */
			@Override
			public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
					} else {
						SetHorizontalFadingEdgeEnabledParams params;
						synchronized (setHorizontalFadingEdgeEnabledParamsPool) {
							if (setHorizontalFadingEdgeEnabledParamsPool.isEmpty()) {
								params = new SetHorizontalFadingEdgeEnabledParams();
							} else {
								params = setHorizontalFadingEdgeEnabledParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.horizontalFadingEdgeEnabled = horizontalFadingEdgeEnabled;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETHORIZONTALFADINGEDGEENABLED, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHorizontalFadingEdgeEnabledParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setHorizontalFadingEdgeEnabled(boolean) failed", t);
				}
			}

			/**
			 * Runs setHorizontalScrollBarEnabled on the main thread.
			 */
			@Override
			public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
					} else {
						SetHorizontalScrollBarEnabledParams params;
						synchronized (setHorizontalScrollBarEnabledParamsPool) {
							if (setHorizontalScrollBarEnabledParamsPool.isEmpty()) {
								params = new SetHorizontalScrollBarEnabledParams();
							} else {
								params = setHorizontalScrollBarEnabledParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.horizontalScrollBarEnabled = horizontalScrollBarEnabled;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETHORIZONTALSCROLLBARENABLED, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHorizontalScrollBarEnabledParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setHorizontalScrollBarEnabled(boolean) failed", t);
				}
			}

			/**
			 * Runs setHovered on the main thread.
			 */
			@Override
			public final void setHovered(boolean hovered) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHovered(hovered);
					} else {
						SetHoveredParams params;
						synchronized (setHoveredParamsPool) {
							if (setHoveredParamsPool.isEmpty()) {
								params = new SetHoveredParams();
							} else {
								params = setHoveredParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.hovered = hovered;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETHOVERED, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHoveredParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setHovered(boolean) failed", t);
				}
			}

			/**
			 * Runs setId on the main thread.
			 */
			@Override
			public final void setId(int id) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setId(id);
					} else {
						SetIdParams params;
						synchronized (setIdParamsPool) {
							if (setIdParamsPool.isEmpty()) {
								params = new SetIdParams();
							} else {
								params = setIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.id = id;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETID, params));
							params.wait();
						}
						params.rpcInterface = null;
						setIdParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setId(int) failed", t);
				}
			}

			/**
			 * Runs setKeepScreenOn on the main thread.
			 */
			@Override
			public final void setKeepScreenOn(boolean keepScreenOn) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setKeepScreenOn(keepScreenOn);
					} else {
						SetKeepScreenOnParams params;
						synchronized (setKeepScreenOnParamsPool) {
							if (setKeepScreenOnParamsPool.isEmpty()) {
								params = new SetKeepScreenOnParams();
							} else {
								params = setKeepScreenOnParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.keepScreenOn = keepScreenOn;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETKEEPSCREENON, params));
							params.wait();
						}
						params.rpcInterface = null;
						setKeepScreenOnParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setKeepScreenOn(boolean) failed", t);
				}
			}

			/**
			 * Runs setLabelFor on the main thread, carrying the id in SetLabelForParams.id.
			 */
			@Override
			public final void setLabelFor(int id) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLabelFor(id);
					} else {
						SetLabelForParams params;
						synchronized (setLabelForParamsPool) {
							if (setLabelForParamsPool.isEmpty()) {
								params = new SetLabelForParams();
							} else {
								params = setLabelForParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.id = id;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETLABELFOR, params));
							params.wait();
						}
						params.rpcInterface = null;
						setLabelForParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setLabelFor(int) failed", t);
				}
			}

			/**
			 * Runs setLayoutDirection on the main thread.
			 */
			@Override
			public final void setLayoutDirection(int layoutDirection) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLayoutDirection(layoutDirection);
					} else {
						SetLayoutDirectionParams params;
						synchronized (setLayoutDirectionParamsPool) {
							if (setLayoutDirectionParamsPool.isEmpty()) {
								params = new SetLayoutDirectionParams();
							} else {
								params = setLayoutDirectionParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.layoutDirection = layoutDirection;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETLAYOUTDIRECTION, params));
							params.wait();
						}
						params.rpcInterface = null;
						setLayoutDirectionParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setLayoutDirection(int) failed", t);
				}
			}

			/**
			 * Runs setLeft on the main thread.
			 */
			@Override
			public final void setLeft(int left) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLeft(left);
					} else {
						SetLeftParams params;
						synchronized (setLeftParamsPool) {
							if (setLeftParamsPool.isEmpty()) {
								params = new SetLeftParams();
							} else {
								params = setLeftParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.left = left;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETLEFT, params));
							params.wait();
						}
						params.rpcInterface = null;
						setLeftParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setLeft(int) failed", t);
				}
			}

			/**
			 * Runs setLongClickable on the main thread.
			 */
			@Override
			public final void setLongClickable(boolean longClickable) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setLongClickable(longClickable);
					} else {
						SetLongClickableParams params;
						synchronized (setLongClickableParamsPool) {
							if (setLongClickableParamsPool.isEmpty()) {
								params = new SetLongClickableParams();
							} else {
								params = setLongClickableParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.longClickable = longClickable;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETLONGCLICKABLE, params));
							params.wait();
						}
						params.rpcInterface = null;
						setLongClickableParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setLongClickable(boolean) failed", t);
				}
			}

			/**
			 * Runs setMinimumHeight on the main thread.
			 */
			@Override
			public final void setMinimumHeight(int minHeight) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinimumHeight(minHeight);
					} else {
						SetMinimumHeightParams params;
						synchronized (setMinimumHeightParamsPool) {
							if (setMinimumHeightParamsPool.isEmpty()) {
								params = new SetMinimumHeightParams();
							} else {
								params = setMinimumHeightParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minHeight = minHeight;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMINIMUMHEIGHT, params));
							params.wait();
						}
						params.rpcInterface = null;
						setMinimumHeightParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setMinimumHeight(int) failed", t);
				}
			}

			/**
			 * Runs setMinimumWidth on the main thread.
			 */
			@Override
			public final void setMinimumWidth(int minWidth) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMinimumWidth(minWidth);
					} else {
						SetMinimumWidthParams params;
						synchronized (setMinimumWidthParamsPool) {
							if (setMinimumWidthParamsPool.isEmpty()) {
								params = new SetMinimumWidthParams();
							} else {
								params = setMinimumWidthParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.minWidth = minWidth;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMINIMUMWIDTH, params));
							params.wait();
						}
						params.rpcInterface = null;
						setMinimumWidthParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setMinimumWidth(int) failed", t);
				}
			}

			/**
			 * Runs setNextFocusDownId on the main thread.
			 */
			@Override
			public final void setNextFocusDownId(int nextFocusDownId) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setNextFocusDownId(nextFocusDownId);
					} else {
						SetNextFocusDownIdParams params;
						synchronized (setNextFocusDownIdParamsPool) {
							if (setNextFocusDownIdParamsPool.isEmpty()) {
								params = new SetNextFocusDownIdParams();
							} else {
								params = setNextFocusDownIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.nextFocusDownId = nextFocusDownId;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETNEXTFOCUSDOWNID, params));
							params.wait();
						}
						params.rpcInterface = null;
						setNextFocusDownIdParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setNextFocusDownId(int) failed", t);
				}
			}

			/**
			 * Runs setNextFocusForwardId on the main thread.
			 */
			@Override
			public final void setNextFocusForwardId(int nextFocusForwardId) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setNextFocusForwardId(nextFocusForwardId);
					} else {
						SetNextFocusForwardIdParams params;
						synchronized (setNextFocusForwardIdParamsPool) {
							if (setNextFocusForwardIdParamsPool.isEmpty()) {
								params = new SetNextFocusForwardIdParams();
							} else {
								params = setNextFocusForwardIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.nextFocusForwardId = nextFocusForwardId;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETNEXTFOCUSFORWARDID, params));
							params.wait();
						}
						params.rpcInterface = null;
						setNextFocusForwardIdParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setNextFocusForwardId(int) failed", t);
				}
			}

			/**
			 * Runs setNextFocusLeftId on the main thread.
			 */
			@Override
			public final void setNextFocusLeftId(int nextFocusLeftId) throws android.os.RemoteException {
				try {
					if (java.lang.Thread.currentThread().getId() == mainThread) {
						rpcInterface.setNextFocusLeftId(nextFocusLeftId);
					} else {
						SetNextFocusLeftIdParams params;
						synchronized (setNextFocusLeftIdParamsPool) {
							if (setNextFocusLeftIdParamsPool.isEmpty()) {
								params = new SetNextFocusLeftIdParams();
							} else {
								params = setNextFocusLeftIdParamsPool.pop();
							}
						}
						params.rpcInterface = rpcInterface;
						params.nextFocusLeftId = nextFocusLeftId;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETNEXTFOCUSLEFTID, params));
							params.wait();
						}
						params.rpcInterface = null;
						setNextFocusLeftIdParamsPool.push(params);
					}
				} catch (java.lang.Throwable t) {
					logger.error("setNextFocusLeftId(int) failed", t);
				}
			}
			
		    /**
		     * Next-focus-right id plus target, declared just before its only user.
		     */
		    private static final class SetNextFocusRightIdParams {
		    	public IRaptorView rpcInterface;
		    	public int nextFocusRightId;
		    }
		    
		    /**
		     * Runs setNextFocusRightId on the main thread.
		     */
		    @Override
		    public final void setNextFocusRightId(int nextFocusRightId) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setNextFocusRightId(nextFocusRightId);
			    	}
		    		else {
			    		SetNextFocusRightIdParams args;
			    		synchronized (setNextFocusRightIdParamsPool){
				    		if (setNextFocusRightIdParamsPool.isEmpty())
				    			args = new SetNextFocusRightIdParams();
				    		else
				    			args = setNextFocusRightIdParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.nextFocusRightId = nextFocusRightId;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETNEXTFOCUSRIGHTID, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setNextFocusRightIdParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setNextFocusRightId(int) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setNextFocusUpId on the main thread.
		     */
		    @Override
		    public final void setNextFocusUpId(int nextFocusUpId) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setNextFocusUpId(nextFocusUpId);
			    	}
		    		else {
			    		SetNextFocusUpIdParams args;
			    		synchronized (setNextFocusUpIdParamsPool){
				    		if (setNextFocusUpIdParamsPool.isEmpty())
				    			args = new SetNextFocusUpIdParams();
				    		else
				    			args = setNextFocusUpIdParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.nextFocusUpId = nextFocusUpId;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETNEXTFOCUSUPID, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setNextFocusUpIdParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setNextFocusUpId(int) failed",t);
		    	}
		    }
		    
		    
		    /**
		     * Unwraps the listener carrier and sets the result straight from the binder thread,
		     * with no main-thread hop, unlike the property setters.
		     */
		    @Override
			public final void setOnClickListener(IRaptorOnClickListener.Remote listener)
			throws RemoteException {
		    	IRaptorOnClickListener listenerTemp;
		    	
		    	// A null carrier means "clear the listener", and null is passed through to the
		    	// implementation.
		    	if (listener == null) {
		    		listenerTemp = null;
		    	}
		    	else {
		    		// For a listener from another process this yields its Remote proxy, whose
		    		// calls go back over the binder.
		    		listenerTemp = listener.getLocalInterface();
		    	}
		    	
			    // Only the set call is inside the try; a failure in getLocalInterface above would
			    // propagate to the binder caller.
			    try {
			    	rpcInterface.setOnClickListener(listenerTemp);
			    }
		    	catch (Throwable t) {
		    		// Uses the outer Remote's logger by qualified name; the plain name logger
		    		// reaches the same field in the other methods.
		    		IRaptorView.Remote.logger.error("setOnClickListener(IRaptorOnClickListener) failed",t);
		    	}
			}
		    
		    /**
		     * Unwraps and sets the focus listener on the binder thread; null clears it.
		     */
		    @Override
		    public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener.Remote l)
		    throws RemoteException {
		    	IRaptorOnFocusChangeListener lTemp;
		    	
		    	if (l == null) {
		    		lTemp = null;
		    	}
		    	else {
		    		lTemp = l.getLocalInterface();
		    	}
		    	
			    try {
			    	rpcInterface.setOnFocusChangeListener(lTemp);
			    }
		    	catch (Throwable t) {
		    		IRaptorView.Remote.logger.error("setOnFocusChangeListener(IRaptorOnFocusChangeListener) failed",t);
		    	}
		    }
		    
		    /**
		     * Unwraps and sets the key listener on the binder thread; null clears it.
		     */
		    @Override
		    public final void setOnKeyListener(IRaptorOnKeyListener.Remote l)
		    throws RemoteException {
		    	
		    	IRaptorOnKeyListener lTemp;
		    	
		    	if (l == null) {
		    		lTemp = null;
		    	}
		    	else {
		    		lTemp = l.getLocalInterface();
		    	}
		    	
			    try {
			    	rpcInterface.setOnKeyListener(lTemp);
			    }
		    	catch (Throwable t) {
		    		IRaptorView.Remote.logger.error("setOnKeyListener(IRaptorOnKeyListener) failed",t);
		    	}
		    }
		    
		    /**
		     * Unwraps and sets the long-click listener on the binder thread; null clears it.
		     */
		    @Override
		    public final void setOnLongClickListener(IRaptorOnLongClickListener.Remote l)
		    throws RemoteException {
		    	IRaptorOnLongClickListener lTemp;
		    	
		    	if (l == null) {
		    		lTemp = null;
		    	}
		    	else {
		    		lTemp = l.getLocalInterface();
		    	}
		    	
			    try {
			    	rpcInterface.setOnLongClickListener(lTemp);
			    }
		    	catch (Throwable t) {
		    		IRaptorView.Remote.logger.error("setOnLongClickListener(IRaptorOnLongClickListener) failed",t);
		    	}
		    }
		    
		    /**
		     * Unwraps and sets the touch listener on the binder thread; null clears it.
		     */
		    @Override
		    public final void setOnTouchListener(IRaptorOnTouchListener.Remote l) throws RemoteException {
		    	
		    	IRaptorOnTouchListener lTemp;
		    	
		    	if (l == null) {
		    		lTemp = null;
		    	}
		    	else {
		    		lTemp = l.getLocalInterface();
		    	}
		    	
			    try {
			    	rpcInterface.setOnTouchListener(lTemp);
			    }
		    	catch (Throwable t) {
		    		IRaptorView.Remote.logger.error("setOnTouchListener(IRaptorOnTouchListener) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setOverScrollMode on the main thread.
		     */
		    @Override
		    public final void setOverScrollMode(int overScrollMode) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setOverScrollMode(overScrollMode);
			    	}
		    		else {
			    		SetOverScrollModeParams args;
			    		synchronized (setOverScrollModeParamsPool){
				    		if (setOverScrollModeParamsPool.isEmpty())
				    			args = new SetOverScrollModeParams();
				    		else
				    			args = setOverScrollModeParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.overScrollMode = overScrollMode;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETOVERSCROLLMODE, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setOverScrollModeParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setOverScrollMode(int) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setPadding on the main thread, copying all four edges into the params before
		     * posting.
		     */
		    @Override
		    public final void setPadding(int left, int top, int right, int bottom) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setPadding(left, top, right, bottom);
			    	}
		    		else {
			    		SetPaddingParams args;
			    		synchronized (setPaddingParamsPool){
				    		if (setPaddingParamsPool.isEmpty())
				    			args = new SetPaddingParams();
				    		else
				    			args = setPaddingParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.left = left;
			    		args.top = top;
			    		args.right = right;
			    		args.bottom = bottom;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETPADDING, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setPaddingParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setPadding(int, int, int, int) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setPaddingRelative on the main thread with start, top, end and bottom.
		     */
		    @Override
		    public final void setPaddingRelative(int start, int top, int end, int bottom) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setPaddingRelative(start, top, end, bottom);
			    	}
		    		else {
			    		SetPaddingRelativeParams args;
			    		synchronized (setPaddingRelativeParamsPool){
				    		if (setPaddingRelativeParamsPool.isEmpty())
				    			args = new SetPaddingRelativeParams();
				    		else
				    			args = setPaddingRelativeParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.start = start;
			    		args.top = top;
			    		args.end = end;
			    		args.bottom = bottom;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETPADDINGRELATIVE, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setPaddingRelativeParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setPaddingRelative(int, int, int, int) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setPivotX on the main thread.
		     */
		    @Override
		    public final void setPivotX(float pivotX) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setPivotX(pivotX);
			    	}
		    		else {
			    		SetPivotXParams args;
			    		synchronized (setPivotXParamsPool){
				    		if (setPivotXParamsPool.isEmpty())
				    			args = new SetPivotXParams();
				    		else
				    			args = setPivotXParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.pivotX = pivotX;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETPIVOTX, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setPivotXParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setPivotX(float) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setPivotY on the main thread.
		     */
		    @Override
		    public final void setPivotY(float pivotY) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setPivotY(pivotY);
			    	}
		    		else {
			    		SetPivotYParams args;
			    		synchronized (setPivotYParamsPool){
				    		if (setPivotYParamsPool.isEmpty())
				    			args = new SetPivotYParams();
				    		else
				    			args = setPivotYParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.pivotY = pivotY;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETPIVOTY, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setPivotYParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setPivotY(float) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setPressed on the main thread.
		     */
		    @Override
		    public final void setPressed(boolean pressed) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setPressed(pressed);
			    	}
		    		else {
			    		SetPressedParams args;
			    		synchronized (setPressedParamsPool){
				    		if (setPressedParamsPool.isEmpty())
				    			args = new SetPressedParams();
				    		else
				    			args = setPressedParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.pressed = pressed;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETPRESSED, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setPressedParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setPressed(boolean) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setRight on the main thread.
		     */
		    @Override
		    public final void setRight(int right) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setRight(right);
			    	}
		    		else {
			    		SetRightParams args;
			    		synchronized (setRightParamsPool){
				    		if (setRightParamsPool.isEmpty())
				    			args = new SetRightParams();
				    		else
				    			args = setRightParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.right = right;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETRIGHT, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setRightParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setRight(int) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setRotation on the main thread.
		     */
		    @Override
		    public final void setRotation(float rotation) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setRotation(rotation);
			    	}
		    		else {
			    		SetRotationParams args;
			    		synchronized (setRotationParamsPool){
				    		if (setRotationParamsPool.isEmpty())
				    			args = new SetRotationParams();
				    		else
				    			args = setRotationParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.rotation = rotation;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETROTATION, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setRotationParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setRotation(float) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setRotationX on the main thread.
		     */
		    @Override
		    public final void setRotationX(float rotationX) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setRotationX(rotationX);
			    	}
		    		else {
			    		SetRotationXParams args;
			    		synchronized (setRotationXParamsPool){
				    		if (setRotationXParamsPool.isEmpty())
				    			args = new SetRotationXParams();
				    		else
				    			args = setRotationXParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.rotationX = rotationX;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETROTATIONX, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setRotationXParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setRotationX(float) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setRotationY on the main thread.
		     */
		    @Override
		    public final void setRotationY(float rotationY) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setRotationY(rotationY);
			    	}
		    		else {
			    		SetRotationYParams args;
			    		synchronized (setRotationYParamsPool){
				    		if (setRotationYParamsPool.isEmpty())
				    			args = new SetRotationYParams();
				    		else
				    			args = setRotationYParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.rotationY = rotationY;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETROTATIONY, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setRotationYParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setRotationY(float) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setSaveEnabled on the main thread.
		     */
		    @Override
		    public final void setSaveEnabled(boolean enabled) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setSaveEnabled(enabled);
			    	}
		    		else {
			    		SetSaveEnabledParams args;
			    		synchronized (setSaveEnabledParamsPool){
				    		if (setSaveEnabledParamsPool.isEmpty())
				    			args = new SetSaveEnabledParams();
				    		else
				    			args = setSaveEnabledParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.enabled = enabled;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETSAVEENABLED, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setSaveEnabledParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setSaveEnabled(boolean) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setScaleX on the main thread.
		     */
		    @Override
		    public final void setScaleX(float scaleX) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setScaleX(scaleX);
			    	}
		    		else {
			    		SetScaleXParams args;
			    		synchronized (setScaleXParamsPool){
				    		if (setScaleXParamsPool.isEmpty())
				    			args = new SetScaleXParams();
				    		else
				    			args = setScaleXParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.scaleX = scaleX;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETSCALEX, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setScaleXParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setScaleX(float) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setScaleY on the main thread.
		     */
		    @Override
		    public final void setScaleY(float scaleY) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setScaleY(scaleY);
			    	}
		    		else {
			    		SetScaleYParams args;
			    		synchronized (setScaleYParamsPool){
				    		if (setScaleYParamsPool.isEmpty())
				    			args = new SetScaleYParams();
				    		else
				    			args = setScaleYParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.scaleY = scaleY;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETSCALEY, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setScaleYParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setScaleY(float) failed",t);
		    	}
		    }
		    
		    /**
		     * Runs setScrollBarDefaultDelayBeforeFade on the main thread.
		     */
		    @Override
		    public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) throws RemoteException {
		    	try {
			    	if (Thread.currentThread().getId() == mainThread) {
			    		rpcInterface.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			    	}
		    		else {
			    		SetScrollBarDefaultDelayBeforeFadeParams args;
			    		synchronized (setScrollBarDefaultDelayBeforeFadeParamsPool){
				    		if (setScrollBarDefaultDelayBeforeFadeParamsPool.isEmpty())
				    			args = new SetScrollBarDefaultDelayBeforeFadeParams();
				    		else
				    			args = setScrollBarDefaultDelayBeforeFadeParamsPool.pop();
			    		}
			    		args.rpcInterface = rpcInterface;
			    		args.scrollBarDefaultDelayBeforeFade = scrollBarDefaultDelayBeforeFade;
			    		synchronized (args) {
			    			handler.sendMessage(handler.obtainMessage(WHAT_SETSCROLLBARDEFAULTDELAYBEFOREFADE, args));
			    			args.wait();
			    		}
			    		args.rpcInterface = null;
			    		setScrollBarDefaultDelayBeforeFadeParamsPool.push(args);
			    	}
		    	}
		    	catch (Throwable t) {
		    		logger.error("setScrollBarDefaultDelayBeforeFade(int) failed",t);
		    	}
		    }

      /**
       * Runs setScrollBarFadeDuration on the main thread.
       */
      @Override
      public final void setScrollBarFadeDuration(int scrollBarFadeDuration) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollBarFadeDuration(scrollBarFadeDuration);
          else {
            SetScrollBarFadeDurationParams params;
            synchronized (setScrollBarFadeDurationParamsPool) {
              if (setScrollBarFadeDurationParamsPool.isEmpty())
                params = new SetScrollBarFadeDurationParams();
              else
                params = setScrollBarFadeDurationParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.scrollBarFadeDuration = scrollBarFadeDuration;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETSCROLLBARFADEDURATION, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollBarFadeDurationParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollBarFadeDuration(int) failed", th);
        }
      }

      /**
       * Runs setScrollBarSize on the main thread.
       */
      @Override
      public final void setScrollBarSize(int scrollBarSize) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollBarSize(scrollBarSize);
          else {
            SetScrollBarSizeParams params;
            synchronized (setScrollBarSizeParamsPool) {
              if (setScrollBarSizeParamsPool.isEmpty())
                params = new SetScrollBarSizeParams();
              else
                params = setScrollBarSizeParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.scrollBarSize = scrollBarSize;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETSCROLLBARSIZE, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollBarSizeParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollBarSize(int) failed", th);
        }
      }

      /**
       * Runs setScrollBarStyle on the main thread.
       */
      @Override
      public final void setScrollBarStyle(int style) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollBarStyle(style);
          else {
            SetScrollBarStyleParams params;
            synchronized (setScrollBarStyleParamsPool) {
              if (setScrollBarStyleParamsPool.isEmpty())
                params = new SetScrollBarStyleParams();
              else
                params = setScrollBarStyleParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.style = style;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETSCROLLBARSTYLE, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollBarStyleParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollBarStyle(int) failed", th);
        }
      }

      /**
       * Runs setScrollContainer on the main thread.
       */
      @Override
      public final void setScrollContainer(boolean isScrollContainer) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollContainer(isScrollContainer);
          else {
            SetScrollContainerParams params;
            synchronized (setScrollContainerParamsPool) {
              if (setScrollContainerParamsPool.isEmpty())
                params = new SetScrollContainerParams();
              else
                params = setScrollContainerParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.isScrollContainer = isScrollContainer;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETSCROLLCONTAINER, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollContainerParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollContainer(boolean) failed", th);
        }
      }

      /**
       * Runs setScrollX on the main thread.
       */
      @Override
      public final void setScrollX(int value) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollX(value);
          else {
            SetScrollXParams params;
            synchronized (setScrollXParamsPool) {
              if (setScrollXParamsPool.isEmpty())
                params = new SetScrollXParams();
              else
                params = setScrollXParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.value = value;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETSCROLLX, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollXParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollX(int) failed", th);
        }
      }

      /**
       * Runs setScrollY on the main thread.
       */
      @Override
      public final void setScrollY(int value) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollY(value);
          else {
            SetScrollYParams params;
            synchronized (setScrollYParamsPool) {
              if (setScrollYParamsPool.isEmpty())
                params = new SetScrollYParams();
              else
                params = setScrollYParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.value = value;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETSCROLLY, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollYParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollY(int) failed", th);
        }
      }

      /**
       * Runs setScrollbarFadingEnabled on the main thread.
       */
      @Override
      public final void setScrollbarFadingEnabled(boolean fadeScrollbars) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setScrollbarFadingEnabled(fadeScrollbars);
          else {
            SetScrollbarFadingEnabledParams params;
            synchronized (setScrollbarFadingEnabledParamsPool) {
              if (setScrollbarFadingEnabledParamsPool.isEmpty())
                params = new SetScrollbarFadingEnabledParams();
              else
                params = setScrollbarFadingEnabledParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.fadeScrollbars = fadeScrollbars;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETSCROLLBARFADINGENABLED, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setScrollbarFadingEnabledParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setScrollbarFadingEnabled(boolean) failed", th);
        }
      }

      /**
       * Runs setSelected on the main thread.
       */
      @Override
      public final void setSelected(boolean selected) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setSelected(selected);
          else {
            SetSelectedParams params;
            synchronized (setSelectedParamsPool) {
              if (setSelectedParamsPool.isEmpty())
                params = new SetSelectedParams();
              else
                params = setSelectedParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.selected = selected;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETSELECTED, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setSelectedParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setSelected(boolean) failed", th);
        }
      }

      /**
       * Runs setSoundEffectsEnabled on the main thread.
       */
      @Override
      public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setSoundEffectsEnabled(soundEffectsEnabled);
          else {
            SetSoundEffectsEnabledParams params;
            synchronized (setSoundEffectsEnabledParamsPool) {
              if (setSoundEffectsEnabledParamsPool.isEmpty())
                params = new SetSoundEffectsEnabledParams();
              else
                params = setSoundEffectsEnabledParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.soundEffectsEnabled = soundEffectsEnabled;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETSOUNDEFFECTSENABLED, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setSoundEffectsEnabledParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setSoundEffectsEnabled(boolean) failed", th);
        }
      }

      /**
       * Runs setSystemUiVisibility on the main thread.
       */
      @Override
      public final void setSystemUiVisibility(int visibility) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setSystemUiVisibility(visibility);
          else {
            SetSystemUiVisibilityParams params;
            synchronized (setSystemUiVisibilityParamsPool) {
              if (setSystemUiVisibilityParamsPool.isEmpty())
                params = new SetSystemUiVisibilityParams();
              else
                params = setSystemUiVisibilityParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.visibility = visibility;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETSYSTEMUIVISIBILITY, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setSystemUiVisibilityParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setSystemUiVisibility(int) failed", th);
        }
      }

      /**
       * Runs setTextAlignment on the main thread.
       */
      @Override
      public final void setTextAlignment(int textAlignment) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setTextAlignment(textAlignment);
          else {
            SetTextAlignmentParams params;
            synchronized (setTextAlignmentParamsPool) {
              if (setTextAlignmentParamsPool.isEmpty())
                params = new SetTextAlignmentParams();
              else
                params = setTextAlignmentParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.textAlignment = textAlignment;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTALIGNMENT, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setTextAlignmentParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setTextAlignment(int) failed", th);
        }
      }

      /**
       * Runs setTextDirection on the main thread.
       */
      @Override
      public final void setTextDirection(int textDirection) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setTextDirection(textDirection);
          else {
            SetTextDirectionParams params;
            synchronized (setTextDirectionParamsPool) {
              if (setTextDirectionParamsPool.isEmpty())
                params = new SetTextDirectionParams();
              else
                params = setTextDirectionParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.textDirection = textDirection;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETTEXTDIRECTION, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setTextDirectionParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setTextDirection(int) failed", th);
        }
      }

      /**
       * Runs setTop on the main thread.
       */
      @Override
      public final void setTop(int top) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setTop(top);
          else {
            SetTopParams params;
            synchronized (setTopParamsPool) {
              if (setTopParamsPool.isEmpty())
                params = new SetTopParams();
              else
                params = setTopParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.top = top;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETTOP, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setTopParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setTop(int) failed", th);
        }
      }

      /**
       * Runs setTranslationX on the main thread.
       */
      @Override
      public final void setTranslationX(float translationX) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setTranslationX(translationX);
          else {
            SetTranslationXParams params;
            synchronized (setTranslationXParamsPool) {
              if (setTranslationXParamsPool.isEmpty())
                params = new SetTranslationXParams();
              else
                params = setTranslationXParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.translationX = translationX;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETTRANSLATIONX, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setTranslationXParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setTranslationX(float) failed", th);
        }
      }

      /**
       * Runs setTranslationY on the main thread.
       */
      @Override
      public final void setTranslationY(float translationY) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setTranslationY(translationY);
          else {
            SetTranslationYParams params;
            synchronized (setTranslationYParamsPool) {
              if (setTranslationYParamsPool.isEmpty())
                params = new SetTranslationYParams();
              else
                params = setTranslationYParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.translationY = translationY;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETTRANSLATIONY, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setTranslationYParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setTranslationY(float) failed", th);
        }
      }

      /**
       * Runs setVerticalFadingEdgeEnabled on the main thread.
       */
      @Override
      public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
          else {
            SetVerticalFadingEdgeEnabledParams params;
            synchronized (setVerticalFadingEdgeEnabledParamsPool) {
              if (setVerticalFadingEdgeEnabledParamsPool.isEmpty())
                params = new SetVerticalFadingEdgeEnabledParams();
              else
                params = setVerticalFadingEdgeEnabledParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.verticalFadingEdgeEnabled = verticalFadingEdgeEnabled;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETVERTICALFADINGEDGEENABLED, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setVerticalFadingEdgeEnabledParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setVerticalFadingEdgeEnabled(boolean) failed", th);
        }
      }

      /**
       * Runs setVerticalScrollBarEnabled on the main thread.
       */
      @Override
      public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) throws RemoteException {
        try {
          if (Thread.currentThread().getId() == mainThread)
            rpcInterface.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
          else {
            SetVerticalScrollBarEnabledParams params;
            synchronized (setVerticalScrollBarEnabledParamsPool) {
              if (setVerticalScrollBarEnabledParamsPool.isEmpty())
                params = new SetVerticalScrollBarEnabledParams();
              else
                params = setVerticalScrollBarEnabledParamsPool.pop();
            }
            params.rpcInterface = rpcInterface;
            params.verticalScrollBarEnabled = verticalScrollBarEnabled;
            synchronized (params) {
              handler.sendMessage(handler.obtainMessage(WHAT_SETVERTICALSCROLLBARENABLED, params));
              params.wait();              
            }
            params.rpcInterface = null;
            setVerticalScrollBarEnabledParamsPool.push(params);
          }
        } catch (Throwable th) {
          logger.error("setVerticalScrollBarEnabled(boolean) failed", th);
        }
      }
			
			/**
			 * Runs setVerticalScrollbarPosition on the main thread; this group returns early from
			 * the direct path instead of using an else branch.
			 */
			@Override
			public final void setVerticalScrollbarPosition(int position) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setVerticalScrollbarPosition(position);
						// The early return skips the pool entirely when already on the main
						// thread.
						return;
					}
					final SetVerticalScrollbarPositionParams params;
					synchronized(setVerticalScrollbarPositionParamsPool) {
						if (setVerticalScrollbarPositionParamsPool.isEmpty()) {
							params = new SetVerticalScrollbarPositionParams();
						} else {
							params = setVerticalScrollbarPositionParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					params.position = position;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(WHAT_SETVERTICALSCROLLBARPOSITION, params));
						params.wait();
					}
					params.rpcInterface = null;
					setVerticalScrollbarPositionParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setVerticalScrollbarPosition(int) failed", e);
				}
			}
			
			/**
			 * Runs setVisibility on the main thread.
			 */
			@Override
			public final void setVisibility(int visibility) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setVisibility(visibility);
						return;
					}
					final SetVisibilityParams params;
					synchronized(setVisibilityParamsPool) {
						if (setVisibilityParamsPool.isEmpty()) {
							params = new SetVisibilityParams();
						} else {
							params = setVisibilityParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					params.visibility = visibility;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(WHAT_SETVISIBILITY, params));
						params.wait();
					}
					params.rpcInterface = null;
					setVisibilityParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setVisibility(int) failed", e);
				}
			}
			
			/**
			 * Runs setWillNotCacheDrawing on the main thread.
			 */
			@Override
			public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setWillNotCacheDrawing(willNotCacheDrawing);
						return;
					}
					final SetWillNotCacheDrawingParams params;
					synchronized(setWillNotCacheDrawingParamsPool) {
						if (setWillNotCacheDrawingParamsPool.isEmpty()) {
							params = new SetWillNotCacheDrawingParams();
						} else {
							params = setWillNotCacheDrawingParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					params.willNotCacheDrawing = willNotCacheDrawing;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(WHAT_SETWILLNOTCACHEDRAWING, params));
						params.wait();
					}
					params.rpcInterface = null;
					setWillNotCacheDrawingParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setWillNotCacheDrawing(boolean) failed", e);
				}
			}
			
			/**
			 * Runs setWillNotDraw on the main thread.
			 */
			@Override
			public final void setWillNotDraw(boolean willNotDraw) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setWillNotDraw(willNotDraw);
						return;
					}
					final SetWillNotDrawParams params;
					synchronized(setWillNotDrawParamsPool) {
						if (setWillNotDrawParamsPool.isEmpty()) {
							params = new SetWillNotDrawParams();
						} else {
							params = setWillNotDrawParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					params.willNotDraw = willNotDraw;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(WHAT_SETWILLNOTDRAW, params));
						params.wait();
					}
					params.rpcInterface = null;
					setWillNotDrawParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setWillNotDraw(boolean) failed", e);
				}
			}
			
			/**
			 * Runs setX on the main thread.
			 */
			@Override
			public final void setX(float x) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setX(x);
						return;
					}
					final SetXParams params;
					synchronized(setXParamsPool) {
						if (setXParamsPool.isEmpty()) {
							params = new SetXParams();
						} else {
							params = setXParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					params.x = x;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(WHAT_SETX, params));
						params.wait();
					}
					params.rpcInterface = null;
					setXParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setX(float) failed", e);
				}
			}
			
			/**
			 * Runs setY on the main thread.
			 */
			@Override
			public final void setY(float y) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setY(y);
						return;
					}
					final SetYParams params;
					synchronized(setYParamsPool) {
						if (setYParamsPool.isEmpty()) {
							params = new SetYParams();
						} else {
							params = setYParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					params.y = y;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(WHAT_SETY, params));
						params.wait();
					}
					params.rpcInterface = null;
					setYParamsPool.push(params);
				} catch(Throwable e) {
					logger.error("setY(float) failed", e);
				}
			}
			
			/**
			 * Shows the context menu on the main thread and returns its result, or false on any
			 * Throwable.
			 */
			@Override
			public final boolean showContextMenu() throws RemoteException {
				try {
					// A direct return on the main thread, for the same reason as the other hops:
					// waiting on its own queue would never finish.
					if (Thread.currentThread().getId() == mainThread) return rpcInterface.showContextMenu();
					final ShowContextMenuParams params;
					synchronized(showContextMenuParamsPool) {
						if (showContextMenuParamsPool.isEmpty()) {
							params = new ShowContextMenuParams();
						} else {
							params = showContextMenuParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(WHAT_SHOWCONTEXTMENU, params));
						params.wait();
					}
					// Copied before the params object goes back to the pool, where another
					// borrower could overwrite result.
					final boolean result = params.result;
					params.rpcInterface = null;
					showContextMenuParamsPool.push(params);
					return result;
				} catch(Throwable e) {
					logger.error("showContextMenu() failed", e);
					// Also covers an interrupted wait.
					return false;
				}
			}
			
			/**
			 * Query answered on the main thread; result is copied before the params object is
			 * pooled again.
			 */
			@Override
			public final boolean willNotCacheDrawing() throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) return rpcInterface.willNotCacheDrawing();
					final WillNotCacheDrawingParams params;
					synchronized(willNotCacheDrawingParamsPool) {
						if (willNotCacheDrawingParamsPool.isEmpty()) {
							params = new WillNotCacheDrawingParams();
						} else {
							params = willNotCacheDrawingParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(WHAT_WILLNOTCACHEDRAWING, params));
						params.wait();
					}
					final boolean result = params.result;
					params.rpcInterface = null;
					willNotCacheDrawingParamsPool.push(params);
					return result;
				} catch(Throwable e) {
					logger.error("willNotCacheDrawing() failed", e);
					return false;
				}
			}
			
			/**
			 * Query answered on the main thread; false on any Throwable.
			 */
			@Override
			public final boolean willNotDraw() throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) return rpcInterface.willNotDraw();
					final WillNotDrawParams params;
					synchronized(willNotDrawParamsPool) {
						if (willNotDrawParamsPool.isEmpty()) {
							params = new WillNotDrawParams();
						} else {
							params = willNotDrawParamsPool.pop();
						}
					}
					params.rpcInterface = rpcInterface;
					synchronized(params) {
						handler.sendMessage(handler.obtainMessage(WHAT_WILLNOTDRAW, params));
						params.wait();
					}
					final boolean result = params.result;
					params.rpcInterface = null;
					willNotDrawParamsPool.push(params);
					return result;
				} catch(Throwable e) {
					logger.error("willNotDraw() failed", e);
					return false;
				}
			}
			
			/**
			 * Used by Remote.getLocalInterface to return the implementation directly when this
			 * stub lives in the caller's process.
			 */
			public IRaptorView getLocalInterface() {
				return rpcInterface;
			}
		}
	}
	
}
