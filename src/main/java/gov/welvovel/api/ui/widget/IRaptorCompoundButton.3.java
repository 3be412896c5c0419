package gov.welvovel.api.ui.widget;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

/*
 * Remote proxy whose methods forward view calls to the remote view while tagging
 * each call with the host process id.
 */
public interface IRaptorCompoundButton extends IRaptorCheckable,IRaptorButton {

	/**
	 * Every forwarded method here follows the same steps: log, tag the call with the host pid,
	 * invoke the remote view, then clear the tag. The methods are final, so a subclass cannot skip
	 * those steps. Only RemoteException is caught. Any other exception from the remote view
	 * reaches the caller after the pid has been cleared.
	 */
	public static class Remote implements Parcelable, IRaptorCompoundButton, IRemoteAPI<IRaptorCompoundButton>, RaptorView, RaptorCompoundButton, RaptorTextView {

		/**
		 * Constants
		 */
		private static final Logger logger = Logger.getLogger(IRaptorCompoundButton.Remote.class);

		/**
		 * Member Fields
		 */
		private IRemoteRaptorView remoteIRaptorView;

		/**
		 * @see android.view.View#isScrollbarFadingEnabled()
		 */
		public final boolean isScrollbarFadingEnabled(){
			// The debug line is written on every call, before the remote call, so it appears even
			// when that call then fails.
			logger.debug("remote call to isScrollbarFadingEnabled()");
			// This is the value returned when the remote call fails, so a caller cannot tell a
			// failed call from a view that really reports false.
			boolean value = false;
			try {
				// Setting the pid inside the try means the finally block clears it whatever
				// happens after this point, including a failure in getHostPID() itself.
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isScrollbarFadingEnabled();
			} catch ( RemoteException e ) {
				// The failure is logged and swallowed, and the method still returns normally.
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
			} finally {
				// Clearing in finally keeps this call's pid from staying set after the call
				// returns or throws.
				ParcelCache.clearRemotePid();
			}
			// This is either the remote answer or false after a RemoteException.
			return value;
		}

		/**
		 * @see android.view.View#isSelected()
		 */
		public final boolean isSelected(){
			logger.debug("remote call to isSelected()");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isSelected();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for isSelected()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#isShown()
		 */
		public final boolean isShown(){
			logger.debug("remote call to isShown()");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isShown();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for isShown()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#isSoundEffectsEnabled()
		 */
		public final boolean isSoundEffectsEnabled(){
			logger.debug("remote call to isSoundEffectsEnabled()");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isSoundEffectsEnabled();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for isSoundEffectsEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#isVerticalFadingEdgeEnabled()
		 */
		public final boolean isVerticalFadingEdgeEnabled(){
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isVerticalFadingEdgeEnabled();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#isVerticalScrollBarEnabled()
		 */
		public final boolean isVerticalScrollBarEnabled(){
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.isVerticalScrollBarEnabled();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#postInvalidate(int, int, int, int)
		 */
		public final void postInvalidate(int left, int top, int right, int bottom){
			// This overload maps to the remote method postInvalidateWithBounds. The log text uses
			// the remote name, so search the logs by that name, not by the local one.
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			// Void methods have no fallback value. A failed call only leaves an error in the log,
			// and the caller cannot learn that the change was not applied.
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The bounds are passed as given, in the order left, top, right, bottom. Nothing
				// here checks that left <= right or top <= bottom.
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#postInvalidateDelayed(long, int, int, int, int)
		 */
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom){
			// This maps to postInvalidateDelayedWithBounds, while the one-argument overload below
			// keeps the plain postInvalidateDelayed name on the remote side.
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The delay goes through unchanged as a long count of milliseconds, so 250 asks
				// for the invalidate a quarter of a second later.
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#postInvalidateDelayed(long)
		 */
		public final void postInvalidateDelayed(long delayMilliseconds){
			logger.debug("remote call to postInvalidateDelayed(long)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for postInvalidateDelayed(long)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#requestFocus(int, android.graphics.Rect)
		 */
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect){
			// The three requestFocus overloads go to three differently named remote methods:
			// requestFocusWithRect, requestFocusWithDirection and requestFocus.
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			// A result of false can mean the remote view refused focus or that the remote call
			// itself failed.
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				// previouslyFocusedRect is handed over as is, and this method does not check it
				// for null.
				value = remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#requestFocus(int)
		 */
		public final boolean requestFocus(int direction){
			logger.debug("remote call to requestFocusWithDirection(int)");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.requestFocusWithDirection(direction);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestFocusWithDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#requestFocus()
		 */
		public final boolean requestFocus(){
			logger.debug("remote call to requestFocus()");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.requestFocus();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#requestFocusFromTouch()
		 */
		public final boolean requestFocusFromTouch(){
			logger.debug("remote call to requestFocusFromTouch()");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.requestFocusFromTouch();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestFocusFromTouch()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#requestLayout()
		 */
		public final void requestLayout(){
			logger.debug("remote call to requestLayout()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.requestLayout();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestLayout()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#requestRectangleOnScreen(android.graphics.Rect)
		 */
		public final boolean requestRectangleOnScreen(Rect rectangle){
			// The one-argument form keeps the remote name requestRectangleOnScreen, while the
			// two-argument form below maps to requestImmediateRectangleOnScreen.
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				value = remoteIRaptorView.requestRectangleOnScreen(rectangle);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#requestRectangleOnScreen(android.graphics.Rect, boolean)
		 */
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate){
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			boolean value = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The immediate flag is forwarded as given. The remote method name contains
				// "Immediate" whether the flag is true or false.
				value = remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * @see android.view.View#scrollBy(int, int)
		 */
		public final void scrollBy(int x, int y){
			logger.debug("remote call to scrollBy(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x, y);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for scrollBy(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#scrollTo(int, int)
		 */
		public final void scrollTo(int x, int y){
			logger.debug("remote call to scrollTo(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x, y);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for scrollTo(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setActivated(boolean)
		 */
		public final void setActivated(boolean activated){
			logger.debug("remote call to setActivated(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setActivated(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setAlpha(float)
		 */
		public final void setAlpha(float alpha){
			// Alpha is not clamped here, so any float the caller gives, including values outside 0
			// to 1, goes to the remote view.
			logger.debug("remote call to setAlpha(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setAlpha(alpha);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setAlpha(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setBackgroundColor(int)
		 */
		public final void setBackgroundColor(int color){
			// The color is a packed ARGB int as used by android.graphics.Color, so 0xFF0000FF is
			// opaque blue. It is forwarded without change.
			logger.debug("remote call to setBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setBackgroundColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setBackgroundResource(int)
		 */
		public final void setBackgroundResource(int resid){
			logger.debug("remote call to setBackgroundResource(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setBackgroundResource(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setBottom(int)
		 */
		public final void setBottom(int bottom){
			// setBottom and setLeft each change one edge on their own, and nothing here keeps left
			// <= right or top <= bottom across separate calls.
			logger.debug("remote call to setBottom(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setBottom(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setCameraDistance(float)
		 */
		public final void setCameraDistance(float distance){
			logger.debug("remote call to setCameraDistance(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setCameraDistance(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setClickable(boolean)
		 */
		public final void setClickable(boolean clickable){
			logger.debug("remote call to setClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setContentDescription(CharSequence)
		 */
		public final void setContentDescription(CharSequence contentDescription){
			logger.debug("remote call to setContentDescription(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setContentDescription(contentDescription);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setContentDescription(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setDrawingCacheBackgroundColor(int)
		 */
		public final void setDrawingCacheBackgroundColor(int color){
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setDrawingCacheEnabled(boolean)
		 */
		public final void setDrawingCacheEnabled(boolean enabled){
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setDrawingCacheQuality(int)
		 */
		public final void setDrawingCacheQuality(int quality){
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setDuplicateParentStateEnabled(boolean)
		 */
		public final void setDuplicateParentStateEnabled(boolean enabled){
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setEnabled(boolean)
		 */
		public final void setEnabled(boolean enabled){
			logger.debug("remote call to setEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setEnabled(enabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setFadingEdgeLength(int)
		 */
		public final void setFadingEdgeLength(int length){
			logger.debug("remote call to setFadingEdgeLength(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setFadingEdgeLength(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setFilterTouchesWhenObscured(boolean)
		 */
		public final void setFilterTouchesWhenObscured(boolean enabled){
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setFocusable(boolean)
		 */
		public final void setFocusable(boolean focusable){
			logger.debug("remote call to setFocusable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusable(focusable);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setFocusable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setFocusableInTouchMode(boolean)
		 */
		public final void setFocusableInTouchMode(boolean focusableInTouchMode){
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setHapticFeedbackEnabled(boolean)
		 */
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled){
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setHasTransientState(boolean)
		 */
		public final void setHasTransientState(boolean hasTransientState){
			logger.debug("remote call to setHasTransientState(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setHasTransientState(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setHorizontalFadingEdgeEnabled(boolean)
		 */
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled){
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setHorizontalScrollBarEnabled(boolean)
		 */
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled){
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setHovered(boolean)
		 */
		public final void setHovered(boolean hovered){
			logger.debug("remote call to setHovered(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHovered(hovered);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setHovered(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setId(int)
		 */
		public final void setId(int id){
			logger.debug("remote call to setId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setId(id);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setKeepScreenOn(boolean)
		 */
		public final void setKeepScreenOn(boolean keepScreenOn){
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setLabelFor(int)
		 */
		public final void setLabelFor(int id){
			logger.debug("remote call to setLabelFor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLabelFor(id);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setLabelFor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setLayoutDirection(int)
		 */
		public final void setLayoutDirection(int layoutDirection){
			logger.debug("remote call to setLayoutDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setLayoutDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setLeft(int)
		 */
		public final void setLeft(int left){
			logger.debug("remote call to setLeft(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLeft(left);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setLeft(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setLongClickable(boolean)
		 */
		public final void setLongClickable(boolean longClickable){
			logger.debug("remote call to setLongClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setLongClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setMinimumHeight(int)
		 */
		public final void setMinimumHeight(int minHeight){
			logger.debug("remote call to setMinimumHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setMinimumHeight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setMinimumWidth(int)
		 */
		public final void setMinimumWidth(int minWidth){
			logger.debug("remote call to setMinimumWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setMinimumWidth(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setNextFocusDownId(int)
		 */
		public final void setNextFocusDownId(int nextFocusDownId){
			logger.debug("remote call to setNextFocusDownId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for setNextFocusDownId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	}

}
