package gov.welvovel.api.ui.widget;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

/**
 * Compound button API. The nested Remote proxy forwards its view accessors and state queries
 * to the hosted view over IPC, setting the host process id for each call and clearing it afterwards.
 */
public interface IRaptorCompoundButton extends IRaptorCheckable, IRaptorButton {
	/**
	 * Every forwarder below has the same shape. It logs at debug, sets the remote pid, calls the
	 * remote view, and clears the pid in finally. Only RemoteException is caught and turned into a
	 * fallback value. Any unchecked exception from the remote view or from getHostPID() still
	 * reaches the caller, after the pid has been cleared. All forwarders are final, so a subclass
	 * cannot skip the pid handling.
	 */
	class Remote implements RaptorView, RaptorTextView, RaptorCompoundButton, Parcelable, IRaptorCompoundButton, IRemoteAPI<IRaptorCompoundButton> {
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * All view accessors and state queries go through this one reference. Nothing is cached
		 * here, so each call is a separate IPC round trip that returns whatever the hosted view
		 * reports at that moment.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		
		/**
		 * Pattern for numeric queries: return the remote value, or -1 if the IPC fails.
		 */
		@Override
		public final float getPivotX() {
			// The debug line is written before the call. A debug line with no matching error line
			// means the call returned normally.
			logger.debug("remote call to getPivotX()");
			try {
				// The pid is set inside the try, so the finally clause still clears it if
				// getHostPID() or setRemotePid() throws.
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotX()", e);
				// A pivot of -1 is also a position a real view can report. The return value alone
				// does not show whether the call failed; only the error log does.
				return -1;
			} finally {
				// This runs on a normal return, on the caught RemoteException and on any unchecked
				// exception, so the pid set above never outlives this one call.
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getPivotY() {
			logger.debug("remote call to getPivotY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getRight() {
			logger.debug("remote call to getRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRight()", e);
				// A right edge of -1 is possible for a view placed left of its parent's origin.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final RaptorView getRootRaptorView() {
			logger.debug("remote call to getRootRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRootRaptorView();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRootRaptorView()", e);
				// An object result falls back to null rather than -1. Callers that walk to the
				// root view must check for null before using it.
				return null;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getRotation() {
			logger.debug("remote call to getRotation()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotation();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotation()", e);
				// Rotation is in degrees, and -1 is a valid angle. A failed call looks the same by
				// value as a view rotated by -1 degree.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getRotationX() {
			logger.debug("remote call to getRotationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationX()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getRotationY() {
			logger.debug("remote call to getRotationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getScaleX() {
			logger.debug("remote call to getScaleX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleX()", e);
				// A scale of -1 is meaningful, since it mirrors the view along that axis. A failed
				// call cannot be told apart from a mirrored view by value.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getScaleY() {
			logger.debug("remote call to getScaleY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
				// A fade delay, fade duration or scroll bar size is never negative, so for these
				// queries -1 can only mean the call failed.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarFadeDuration() {
			logger.debug("remote call to getScrollBarFadeDuration()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarFadeDuration();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarSize() {
			logger.debug("remote call to getScrollBarSize()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarSize();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarSize()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarStyle() {
			logger.debug("remote call to getScrollBarStyle()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarStyle();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarStyle()", e);
				// -1 matches no scroll bar style constant, so code that compares against those
				// constants falls through on failure.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollX() {
			logger.debug("remote call to getScrollX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollX()", e);
				// Scroll offsets can be any int, so -1 may also be a real offset here.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollY() {
			logger.debug("remote call to getScrollY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getSolidColor() {
			logger.debug("remote call to getSolidColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getSolidColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSolidColor()", e);
				// The color is an ARGB int, and -1 is 0xFFFFFFFF, opaque white. A failed call
				// reads as a solid white color, not as an error.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getTop() {
			logger.debug("remote call to getTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTop()", e);
				// A top edge of -1 is possible for a view that sits partly above its parent.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getTranslationX() {
			logger.debug("remote call to getTranslationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationX()", e);
				// A translation of -1 pixel is an ordinary value, so the fallback is not
				// distinguishable here.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getTranslationY() {
			logger.debug("remote call to getTranslationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getVerticalFadingEdgeLength() {
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getVerticalScrollbarPosition() {
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarPosition();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getVerticalScrollbarWidth() {
			logger.debug("remote call to getVerticalScrollbarWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getVisibility() {
			logger.debug("remote call to getVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVisibility()", e);
				// -1 matches none of View.VISIBLE (0), INVISIBLE (4) or GONE (8). Code that
				// switches on the result needs a default branch for the failure case.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getWidth() {
			logger.debug("remote call to getWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWidth()", e);
				// A width is never negative, so -1 here can only mean the call failed.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getWindowVisibility() {
			logger.debug("remote call to getWindowVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWindowVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWindowVisibility()", e);
				// Like getVisibility(), -1 matches no visibility constant.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getX() {
			logger.debug("remote call to getX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getX()", e);
				// The x position is the left edge plus the translation, in pixels. -1 is a
				// reachable position, so failure shows only in the log.
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getY() {
			logger.debug("remote call to getY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getY()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Pattern for boolean queries: return the remote value, or false if the IPC fails.
		 */
		@Override
		public final boolean hasFocus() {
			logger.debug("remote call to hasFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocus();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocus()", e);
				// A failed call reads as "not focused", the same answer an unfocused view gives.
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean hasFocusable() {
			logger.debug("remote call to hasFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocusable()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean hasOnClickListeners() {
			logger.debug("remote call to hasOnClickListeners()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasOnClickListeners();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasOnClickListeners()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isActivated() {
			logger.debug("remote call to isActivated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isActivated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isActivated()", e);
				// On failure the view reads as not activated, even if the hosted view is
				// activated.
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isClickable() {
			logger.debug("remote call to isClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isClickable()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isDirty() {
			logger.debug("remote call to isDirty()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDirty();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDirty()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isDrawingCacheEnabled() {
			logger.debug("remote call to isDrawingCacheEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDrawingCacheEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
				// After a failed call the drawing cache reads as disabled, whatever its real
				// state.
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isDuplicateParentStateEnabled() {
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
				// A failed call reads as duplicate parent state disabled, which a real view also
				// reports by default.
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * This is the only forwarder without a result, so it has no fallback value.
		 */
		@Override
		public final void postInvalidate() {
			logger.debug("remote call to postInvalidate()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidate();
			} catch (RemoteException e) {
				// A failed invalidate is only logged. The caller gets no signal that the hosted
				// view was not invalidated.
				logger.error("Remote call failed for postInvalidate()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isEnabled() {
			logger.debug("remote call to isEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isEnabled()", e);
				// A failed isEnabled() reads as disabled. Logic gated on it treats the button as
				// disabled until a later call succeeds.
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isFocusable() {
			logger.debug("remote call to isFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusable()", e);
				// On failure the view reads as not focusable, which can make focus searches skip
				// it.
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isFocusableInTouchMode() {
			logger.debug("remote call to isFocusableInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusableInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isFocused() {
			logger.debug("remote call to isFocused()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocused();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocused()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHapticFeedbackEnabled() {
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHapticFeedbackEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHardwareAccelerated() {
			logger.debug("remote call to isHardwareAccelerated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHardwareAccelerated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHardwareAccelerated()", e);
				// A failed call reads as software rendering, whatever the hosted view actually
				// uses.
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHorizontalScrollBarEnabled() {
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHovered() {
			logger.debug("remote call to isHovered()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHovered();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHovered()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isInEditMode() {
			logger.debug("remote call to isInEditMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInEditMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInEditMode()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isInTouchMode() {
			logger.debug("remote call to isInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInTouchMode()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isLayoutRequested() {
			logger.debug("remote call to isLayoutRequested()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLayoutRequested();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLayoutRequested()", e);
				// On failure no layout appears pending, so a caller waiting on this flag may stop
				// early.
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isLongClickable() {
			logger.debug("remote call to isLongClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLongClickable()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isOpaque() {
			logger.debug("remote call to isOpaque()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isOpaque()", e);
				// False here means "not known to be opaque". A failed call makes the view read as
				// translucent.
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isPaddingRelative() {
			logger.debug("remote call to isPaddingRelative()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPaddingRelative()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isPressed() {
			logger.debug("remote call to isPressed()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPressed()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isSaveEnabled() {
			logger.debug("remote call to isSaveEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveEnabled()", e);
				// On failure saving reads as disabled, so state-saving logic that checks this
				// first will skip the view.
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isSaveFromParentEnabled() {
			logger.debug("remote call to isSaveFromParentEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isScrollContainer() {
			logger.debug("remote call to isScrollContainer()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isScrollContainer()", e);
				return false;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

	}

}
