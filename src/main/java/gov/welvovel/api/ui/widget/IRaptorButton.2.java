package gov.welvovel.api.ui.widget;

import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

/**
 * Button API for a view that lives in another process; it inherits the whole text view API.
 */
public interface IRaptorButton extends IRaptorTextView {

	/**
	 * Client-side proxy for a button in the host process. Every method forwards to the remote view
	 * handle. The host pid is set in ParcelCache only for the length of that one call. A
	 * RemoteException is logged and replaced by a fixed fallback value, so callers never see it.
	 */
	public class Remote 
	implements Parcelable, IRaptorButton, IRemoteAPI<IRaptorButton>, RaptorView, RaptorTextView {

		/**
		 * One logger is shared by all instances. Each forwarded call logs at debug level before it
		 * crosses the process boundary, so a failure can be matched to the call that caused it.
		 */
		private static final Logger logger = Logger.getLogger(IRaptorButton.Remote.class);

		/**
		 * Remote handle that every method below forwards to. No method reads any local state
		 * besides this and the host pid.
		 */
		private IRemoteRaptorView remoteIRaptorView;

		/**
		 * Every forwarding method is final so an override cannot drop the pid set/clear bracket
		 * around the remote call.
		 */
		@Override
		public final float getRotationY() {

			logger.debug("remote call to getRotationY()");
			try {
				// The pid is set before the remote call so that it is already in place when
				// arguments and the result cross the process boundary.
				ParcelCache.setRemotePid( this.getHostPID());
				// Only RemoteException is caught below. Any unchecked exception from this call
				// goes to the caller, after the finally block has cleared the pid.
				return this.remoteIRaptorView.getRotationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationY()", e);
			} finally {
				// The finally block runs on every exit, including the return inside try and an
				// unchecked exception. This way a pid set for this call is never left over for the
				// next one.
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException. Each float getter in this class answers -1f in
			// that case.
			return -1f; // TODO: reasonable return value?
		}

		@Override
		public final float getScaleX() {

			logger.debug("remote call to getScaleX()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScaleX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Same fallback as every float getter: -1f, after the error has been logged.
			return -1f; // TODO: reasonable return value?
		}

		@Override
		public final float getScaleY() {

			logger.debug("remote call to getScaleY()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScaleY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f; // TODO: reasonable return value?
		}

		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {

			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException. Each int getter in this class answers -1 in
			// that case.
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getScrollBarFadeDuration() {

			logger.debug("remote call to getScrollBarFadeDuration()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollBarFadeDuration();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getScrollBarSize() {

			logger.debug("remote call to getScrollBarSize()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollBarSize();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarSize()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getScrollBarStyle() {

			logger.debug("remote call to getScrollBarStyle()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollBarStyle();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarStyle()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getScrollX() {

			logger.debug("remote call to getScrollX()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollX()", e);
			} finally {
				// The pid is cleared here even though the return inside try has already computed
				// its value.
				ParcelCache.clearRemotePid();
			}
			// The int fallback is -1 for every int getter, including scroll offsets and positions.
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getScrollY() {

			logger.debug("remote call to getScrollY()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getScrollY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getSolidColor() {

			logger.debug("remote call to getSolidColor()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getSolidColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSolidColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// The int fallback is returned unchanged here as well. It is not mapped to any
			// particular color.
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getTop() {

			logger.debug("remote call to getTop()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final float getTranslationX() {

			logger.debug("remote call to getTranslationX()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getTranslationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f; // TODO: reasonable return value?
		}

		@Override
		public final float getTranslationY() {

			logger.debug("remote call to getTranslationY()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getTranslationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f; // TODO: reasonable return value?
		}

		@Override
		public final int getVerticalFadingEdgeLength() {

			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getVerticalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getVerticalScrollbarPosition() {

			logger.debug("remote call to getVerticalScrollbarPosition()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getVerticalScrollbarPosition();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getVerticalScrollbarWidth() {

			logger.debug("remote call to getVerticalScrollbarWidth()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getVerticalScrollbarWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getVisibility() {

			logger.debug("remote call to getVisibility()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVisibility()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// -1 matches none of View.VISIBLE, INVISIBLE or GONE, so a caller can recognise a
			// failed call here.
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getWidth() {

			logger.debug("remote call to getWidth()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final int getWindowVisibility() {

			logger.debug("remote call to getWindowVisibility()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getWindowVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWindowVisibility()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// As with getVisibility, -1 is not one of the View visibility constants.
			return -1; // TODO: reasonable return value?
		}

		@Override
		public final float getX() {

			logger.debug("remote call to getX()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Coordinate getters use the same -1f fallback as the scale, rotation and translation
			// getters.
			return -1f; // TODO: reasonable return value?
		}

		@Override
		public final float getY() {

			logger.debug("remote call to getY()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.getY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f; // TODO: reasonable return value?
		}

		@Override
		public final boolean hasFocus() {

			logger.debug("remote call to hasFocus()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.hasFocus();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException. Each boolean getter in this class answers
			// false, so a failed call reads the same as a real false.
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean hasFocusable() {

			logger.debug("remote call to hasFocusable()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.hasFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocusable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean hasOnClickListeners() {

			logger.debug("remote call to hasOnClickListeners()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.hasOnClickListeners();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasOnClickListeners()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isActivated() {

			logger.debug("remote call to isActivated()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isActivated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isActivated()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isClickable() {

			logger.debug("remote call to isClickable()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isDirty() {

			logger.debug("remote call to isDirty()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isDirty();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDirty()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isDrawingCacheEnabled() {

			logger.debug("remote call to isDrawingCacheEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isDrawingCacheEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isDuplicateParentStateEnabled() {

			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isDuplicateParentStateEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		/**
		 * This is the only void call in the class. A failed invalidate is logged and nothing
		 * reaches the caller, so the caller cannot tell whether the host view was invalidated.
		 */
		@Override
		public final void postInvalidate() {

			logger.debug("remote call to postInvalidate()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				// No result is read back. The pid still has to be set first and cleared
				// afterwards, exactly as for the getters.
				this.remoteIRaptorView.postInvalidate();
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidate()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isEnabled() {

			logger.debug("remote call to isEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// A failed call makes the button read as disabled.
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isFocusable() {

			logger.debug("remote call to isFocusable()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isFocusableInTouchMode() {

			logger.debug("remote call to isFocusableInTouchMode()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isFocusableInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isFocused() {

			logger.debug("remote call to isFocused()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isFocused();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocused()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// A failed call makes the button read as unfocused.
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isHapticFeedbackEnabled() {

			logger.debug("remote call to isHapticFeedbackEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isHapticFeedbackEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isHardwareAccelerated() {

			logger.debug("remote call to isHardwareAccelerated()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isHardwareAccelerated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHardwareAccelerated()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {

			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isHorizontalScrollBarEnabled() {

			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isHovered() {

			logger.debug("remote call to isHovered()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isHovered();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHovered()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isInEditMode() {

			logger.debug("remote call to isInEditMode()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isInEditMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInEditMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isInTouchMode() {

			logger.debug("remote call to isInTouchMode()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInTouchMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isLayoutRequested() {

			logger.debug("remote call to isLayoutRequested()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isLayoutRequested();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLayoutRequested()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isLongClickable() {

			logger.debug("remote call to isLongClickable()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isLongClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLongClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isOpaque() {

			logger.debug("remote call to isOpaque()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isOpaque();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isOpaque()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isPaddingRelative() {

			logger.debug("remote call to isPaddingRelative()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isPaddingRelative();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPaddingRelative()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isPressed() {

			logger.debug("remote call to isPressed()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isPressed();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPressed()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isSaveEnabled() {

			logger.debug("remote call to isSaveEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isSaveEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isSaveFromParentEnabled() {

			logger.debug("remote call to isSaveFromParentEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isSaveFromParentEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isScrollContainer() {

			logger.debug("remote call to isScrollContainer()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isScrollContainer();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isScrollContainer()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isScrollbarFadingEnabled() {

			logger.debug("remote call to isScrollbarFadingEnabled()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isScrollbarFadingEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isSelected() {

			logger.debug("remote call to isSelected()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isSelected();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSelected()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false; // TODO: reasonable return value?
		}

		@Override
		public final boolean isShown() {

			logger.debug("remote call to isShown()");
			try {
				ParcelCache.setRemotePid( this.getHostPID());
				return this.remoteIRaptorView.isShown();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isShown()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// A failed call makes the button read as not shown.
			return false; // TODO: reasonable return value?
		}

	}

}
