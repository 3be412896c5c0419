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

public interface IRaptorToggleButton extends IRaptorCompoundButton {

	/*
	 * Forwards view calls made on the button to a remote raptor view over IPC, wrapping each call
	 * with the remote process id and logging failures.
	 */
	public static class Remote implements Parcelable, IRaptorToggleButton, IRemoteAPI<IRaptorToggleButton>,RaptorView,RaptorCompoundButton,RaptorTextView {
		/**
		 * All instances share one logger. Every call logs at debug level before forwarding, so
		 * debug output grows with each view call.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Every method dispatches through this reference. If it is null, the call throws
		 * NullPointerException, which is not a RemoteException, so it leaves the method uncaught
		 * once the pid has been cleared.
		 */
		private IRemoteRaptorView remoteIRaptorView;

		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
		    logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try{
				// The pid is set right before the remote call so that it covers only that call. It
				// sits inside the try so the finally block clears it even if the call throws.
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()",e);
			} finally {
				// Clearing in finally keeps the pid from outliving this call, whether the call
				// returns normally, throws RemoteException or throws anything else.
				ParcelCache.clearRemotePid();
			}
			// This line is reached only after a RemoteException has been logged. false is the
			// fallback value for every boolean query in this class.
			return false;
		}
		@Override
		public final boolean isHorizontalScrollBarEnabled() {
		    logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isHovered() {
		    logger.debug("remote call to isHovered()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHovered();
			} catch(RemoteException e){
				logger.error("Remote call failed for isHovered()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isInEditMode() {
		    logger.debug("remote call to isInEditMode()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInEditMode();
			} catch(RemoteException e){
				logger.error("Remote call failed for isInEditMode()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isInTouchMode() {
		    logger.debug("remote call to isInTouchMode()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInTouchMode();
			} catch(RemoteException e){
				logger.error("Remote call failed for isInTouchMode()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isLayoutRequested() {
		    logger.debug("remote call to isLayoutRequested()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLayoutRequested();
			} catch(RemoteException e){
				logger.error("Remote call failed for isLayoutRequested()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isLongClickable() {
		    logger.debug("remote call to isLongClickable()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
			} catch(RemoteException e){
				logger.error("Remote call failed for isLongClickable()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isOpaque() {
		    logger.debug("remote call to isOpaque()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
			} catch(RemoteException e){
				logger.error("Remote call failed for isOpaque()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isPaddingRelative() {
		    logger.debug("remote call to isPaddingRelative()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			} catch(RemoteException e){
				logger.error("Remote call failed for isPaddingRelative()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isPressed() {
		    logger.debug("remote call to isPressed()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
			} catch(RemoteException e){
				logger.error("Remote call failed for isPressed()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isSaveEnabled() {
		    logger.debug("remote call to isSaveEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isSaveEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isSaveFromParentEnabled() {
		    logger.debug("remote call to isSaveFromParentEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isSaveFromParentEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isScrollContainer() {
		    logger.debug("remote call to isScrollContainer()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
			} catch(RemoteException e){
				logger.error("Remote call failed for isScrollContainer()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isScrollbarFadingEnabled() {
		    logger.debug("remote call to isScrollbarFadingEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isScrollbarFadingEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isSelected() {
		    logger.debug("remote call to isSelected()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSelected();
			} catch(RemoteException e){
				logger.error("Remote call failed for isSelected()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isShown() {
		    logger.debug("remote call to isShown()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isShown();
			} catch(RemoteException e){
				logger.error("Remote call failed for isShown()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isSoundEffectsEnabled() {
		    logger.debug("remote call to isSoundEffectsEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isSoundEffectsEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isVerticalFadingEdgeEnabled() {
		    logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean isVerticalScrollBarEnabled() {
		    logger.debug("remote call to isVerticalScrollBarEnabled()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
			} catch(RemoteException e){
				logger.error("Remote call failed for isVerticalScrollBarEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final void postInvalidate(int left, int top, int right, int bottom) {
		    // This overload with bounds maps to a separately named remote method,
		    // postInvalidateWithBounds. The log text uses that remote name so it matches the
		    // interface method actually invoked.
		    logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				// The bounds are forwarded in left, top, right, bottom order exactly as given.
				// Nothing here checks that left <= right or top <= bottom.
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			} catch(RemoteException e){
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
		    // This maps to postInvalidateDelayedWithBounds. The delay in milliseconds and the
		    // bounds pass through unchanged, so a zero or negative delay reaches the remote side
		    // as is.
		    logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			} catch(RemoteException e){
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds) {
		    // The single-argument overload keeps the same name remotely, unlike the bounded
		    // variant above.
		    logger.debug("remote call to postInvalidateDelayed(long)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			} catch(RemoteException e){
				logger.error("Remote call failed for postInvalidateDelayed(long)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		    // Each requestFocus overload maps to its own remote name: (int, Rect) to
		    // requestFocusWithRect, (int) to requestFocusWithDirection, and () to requestFocus.
		    logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				// previouslyFocusedRect goes straight to the remote call; a null rect is not
				// intercepted here.
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			} catch(RemoteException e){
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// A failed remote call reports that focus was not taken, the same result as a genuine
			// refusal.
			return false;
		}
		@Override
		public final boolean requestFocus(int direction) {
		    logger.debug("remote call to requestFocusWithDirection(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithDirection(direction);
			} catch(RemoteException e){
				logger.error("Remote call failed for requestFocusWithDirection(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean requestFocus() {
		    logger.debug("remote call to requestFocus()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocus();
			} catch(RemoteException e){
				logger.error("Remote call failed for requestFocus()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean requestFocusFromTouch() {
		    logger.debug("remote call to requestFocusFromTouch()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
			} catch(RemoteException e){
				logger.error("Remote call failed for requestFocusFromTouch()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final void requestLayout() {
		    // Void methods have no return value to signal failure. A RemoteException is only
		    // logged, so the caller carries on as if the call succeeded.
		    logger.debug("remote call to requestLayout()");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.requestLayout();
			} catch(RemoteException e){
				logger.error("Remote call failed for requestLayout()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle) {
		    logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				// A failed call returns false, which reads the same as the remote view declining
				// to scroll the rectangle into view.
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
			} catch(RemoteException e){
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
		    // The two-argument overload maps to requestImmediateRectangleOnScreen, so each
		    // overload has its own remote name.
		    logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			} catch(RemoteException e){
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		@Override
		public final void scrollBy(int x, int y) {
		    logger.debug("remote call to scrollBy(int, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x, y);
			} catch(RemoteException e){
				logger.error("Remote call failed for scrollBy(int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void scrollTo(int x, int y) {
		    logger.debug("remote call to scrollTo(int, int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x, y);
			} catch(RemoteException e){
				logger.error("Remote call failed for scrollTo(int, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setActivated(boolean activated) {
		    logger.debug("remote call to setActivated(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
			} catch(RemoteException e){
				logger.error("Remote call failed for setActivated(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setAlpha(float alpha) {
		    logger.debug("remote call to setAlpha(float)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				// The alpha value is forwarded without clamping; this method does no range check.
				remoteIRaptorView.setAlpha(alpha);
			} catch(RemoteException e){
				logger.error("Remote call failed for setAlpha(float)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setBackgroundColor(int color) {
		    logger.debug("remote call to setBackgroundColor(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				// The color is a packed int passed through unchanged.
				remoteIRaptorView.setBackgroundColor(color);
			} catch(RemoteException e){
				logger.error("Remote call failed for setBackgroundColor(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setBackgroundResource(int resid) {
		    logger.debug("remote call to setBackgroundResource(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
			} catch(RemoteException e){
				logger.error("Remote call failed for setBackgroundResource(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setBottom(int bottom) {
		    logger.debug("remote call to setBottom(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
			} catch(RemoteException e){
				logger.error("Remote call failed for setBottom(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setCameraDistance(float distance) {
		    logger.debug("remote call to setCameraDistance(float)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
			} catch(RemoteException e){
				logger.error("Remote call failed for setCameraDistance(float)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setClickable(boolean clickable) {
		    logger.debug("remote call to setClickable(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
			} catch(RemoteException e){
				logger.error("Remote call failed for setClickable(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setContentDescription(CharSequence contentDescription) {
		    logger.debug("remote call to setContentDescription(CharSequence)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				// contentDescription is handed to the remote call without a null check here.
				remoteIRaptorView.setContentDescription(contentDescription);
			} catch(RemoteException e){
				logger.error("Remote call failed for setContentDescription(CharSequence)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setDrawingCacheBackgroundColor(int color) {
		    logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			} catch(RemoteException e){
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setDrawingCacheEnabled(boolean enabled) {
		    logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			} catch(RemoteException e){
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setDrawingCacheQuality(int quality) {
		    logger.debug("remote call to setDrawingCacheQuality(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
			} catch(RemoteException e){
				logger.error("Remote call failed for setDrawingCacheQuality(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled) {
		    logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			} catch(RemoteException e){
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setEnabled(boolean enabled) {
		    logger.debug("remote call to setEnabled(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setEnabled(enabled);
			} catch(RemoteException e){
				logger.error("Remote call failed for setEnabled(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setFadingEdgeLength(int length) {
		    logger.debug("remote call to setFadingEdgeLength(int)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
			} catch(RemoteException e){
				logger.error("Remote call failed for setFadingEdgeLength(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled) {
		    logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			} catch(RemoteException e){
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	}

}
