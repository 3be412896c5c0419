package gov.welvovel.api.ui.widget;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

public interface IRaptorTextView extends IRaptorView {
	/*
	 * Proxy that forwards view calls to the remote view, tagging each call
	 * with the host process id. Failed calls are logged and a default value
	 * is returned.
	 */
	class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>, RaptorView, RaptorTextView {
		/**
		 * Shared by all proxy methods. Each logs at debug level on entry and at error level, with
		 * the exception, when the remote call fails.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Every method dereferences this without a null check and catches only RemoteException. It
		 * must therefore be set before any call. A null here throws out of the method rather than
		 * returning the default, though the pid is still cleared.
		 */
		private IRemoteRaptorView remoteIRaptorView;

		/**
		 * All methods here share one shape: start from a default, tag the pid, make the remote
		 * call, log and swallow RemoteException, then clear the pid. The methods are final, so
		 * subclasses cannot skip the tagging.
		 */
		@Override
		public final int getPaddingRight() {
			logger.debug("remote call to getPaddingRight()");
			// On failure the caller gets this -1. Some getters below can also return -1 as a real
			// value, so -1 alone does not prove the call failed.
			int ret = -1;
			try {
				// The pid is set inside the try so that the finally block clears it even if
				// setting it, or reading the host pid, fails. Set it before the remote call, since
				// the call is what gets tagged.
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingRight()", e);
			}
			finally {
				// Clearing in finally means the pid never outlives this call, whether the remote
				// call returns, throws RemoteException or throws anything else. Every method below
				// relies on the same pairing, so keep set and clear together when adding one.
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getPaddingTop() {
			logger.debug("remote call to getPaddingTop()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingTop()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * Unlike the plain getters, this one receives a remote wrapper and hands back its local
		 * interface. A null result means either that the remote side reported no parent or that
		 * the call failed.
		 */
		@Override
		public final IRaptorViewParent getRaptorParent() {
			logger.debug("remote call to getRaptorParent()");
			IRaptorViewParent ret = null;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				IRaptorViewParent.Remote remoteResult = remoteIRaptorView.getRaptorParent();
				// The remote side may return null, so only a non-null wrapper is unwrapped.
				// Without this check a parentless view would throw here instead of returning null.
				if (remoteResult != null)
					ret = remoteResult.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorParent()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getPivotX() {
			logger.debug("remote call to getPivotX()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getPivotX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getPivotY() {
			logger.debug("remote call to getPivotY()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getPivotY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getRight() {
			logger.debug("remote call to getRight()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRight()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * The result is returned as received, with no unwrapping step as in getRaptorParent. Null
		 * means either no root or a failed call.
		 */
		@Override
		public final RaptorView getRootRaptorView() {
			logger.debug("remote call to getRootRaptorView()");
			RaptorView ret = null;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getRootRaptorView();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRootRaptorView()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * A rotation of -1.0 degrees is a valid value, so the failure default cannot be told apart
		 * from it.
		 */
		@Override
		public final float getRotation() {
			logger.debug("remote call to getRotation()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getRotation();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotation()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getRotationX() {
			logger.debug("remote call to getRotationX()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getRotationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getRotationY() {
			logger.debug("remote call to getRotationY()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getRotationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * A scale of -1.0 is a valid mirrored scale, so the failure default looks like a flipped
		 * view.
		 */
		@Override
		public final float getScaleX() {
			logger.debug("remote call to getScaleX()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScaleX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getScaleY() {
			logger.debug("remote call to getScaleY()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScaleY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getScrollBarFadeDuration() {
			logger.debug("remote call to getScrollBarFadeDuration()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollBarFadeDuration();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getScrollBarSize() {
			logger.debug("remote call to getScrollBarSize()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollBarSize();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarSize()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getScrollBarStyle() {
			logger.debug("remote call to getScrollBarStyle()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollBarStyle();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarStyle()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * Scroll offsets can be negative, so a real offset of -1 looks the same as a failed call.
		 */
		@Override
		public final int getScrollX() {
			logger.debug("remote call to getScrollX()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getScrollY() {
			logger.debug("remote call to getScrollY()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getScrollY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * As an ARGB color int, -1 is 0xFFFFFFFF, opaque white. A failed call therefore reads as a
		 * white solid color.
		 */
		@Override
		public final int getSolidColor() {
			logger.debug("remote call to getSolidColor()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getSolidColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSolidColor()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getTop() {
			logger.debug("remote call to getTop()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTop()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * Translations can be negative, so -1.0 here may be a real offset as well as the failure
		 * default.
		 */
		@Override
		public final float getTranslationX() {
			logger.debug("remote call to getTranslationX()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getTranslationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getTranslationY() {
			logger.debug("remote call to getTranslationY()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getTranslationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getVerticalFadingEdgeLength() {
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getVerticalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * -1 is outside the scrollbar position constants (default 0, left 1, right 2), so a failed
		 * call yields a value no caller should expect.
		 */
		@Override
		public final int getVerticalScrollbarPosition() {
			logger.debug("remote call to getVerticalScrollbarPosition()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getVerticalScrollbarPosition();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final int getVerticalScrollbarWidth() {
			logger.debug("remote call to getVerticalScrollbarWidth()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getVerticalScrollbarWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * -1 matches none of View.VISIBLE (0), View.INVISIBLE (4) or View.GONE (8). A caller
		 * comparing against those constants sees no match when the call fails.
		 */
		@Override
		public final int getVisibility() {
			logger.debug("remote call to getVisibility()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVisibility()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * A width below zero is what a failed call yields here, so callers sizing from this value
		 * should check for it.
		 */
		@Override
		public final int getWidth() {
			logger.debug("remote call to getWidth()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWidth()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * As with getVisibility, -1 matches no View visibility constant, so comparisons against
		 * them fail on error.
		 */
		@Override
		public final int getWindowVisibility() {
			logger.debug("remote call to getWindowVisibility()");
			int ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getWindowVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWindowVisibility()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * The visual position can be negative when the view sits left of its parent, so -1.0 is
		 * not a reliable failure marker.
		 */
		@Override
		public final float getX() {
			logger.debug("remote call to getX()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getX()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final float getY() {
			logger.debug("remote call to getY()");
			float ret = -1;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.getY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getY()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * Boolean getters default to false. A failed call reads as "no focus", the same as a real
		 * false answer.
		 */
		@Override
		public final boolean hasFocus() {
			logger.debug("remote call to hasFocus()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.hasFocus();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocus()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean hasFocusable() {
			logger.debug("remote call to hasFocusable()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.hasFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocusable()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * A failed call reports that no click listeners exist, which is indistinguishable from a
		 * view that has none.
		 */
		@Override
		public final boolean hasOnClickListeners() {
			logger.debug("remote call to hasOnClickListeners()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.hasOnClickListeners();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasOnClickListeners()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isActivated() {
			logger.debug("remote call to isActivated()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isActivated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isActivated()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isClickable() {
			logger.debug("remote call to isClickable()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isClickable()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isDirty() {
			logger.debug("remote call to isDirty()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isDirty();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDirty()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isDrawingCacheEnabled() {
			logger.debug("remote call to isDrawingCacheEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isDrawingCacheEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isDuplicateParentStateEnabled() {
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isDuplicateParentStateEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		/**
		 * Nothing is returned, so a failed remote call is visible only in the error log. The
		 * caller cannot tell that the invalidate was not posted.
		 */
		@Override
		public final void postInvalidate() {
			logger.debug("remote call to postInvalidate()");
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.postInvalidate();
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidate()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
		}

		/**
		 * On failure the view reads as disabled, because false is the default.
		 */
		@Override
		public final boolean isEnabled() {
			logger.debug("remote call to isEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isFocusable() {
			logger.debug("remote call to isFocusable()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusable()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isFocusableInTouchMode() {
			logger.debug("remote call to isFocusableInTouchMode()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isFocusableInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isFocused() {
			logger.debug("remote call to isFocused()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isFocused();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocused()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isHapticFeedbackEnabled() {
			logger.debug("remote call to isHapticFeedbackEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isHapticFeedbackEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isHardwareAccelerated() {
			logger.debug("remote call to isHardwareAccelerated()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isHardwareAccelerated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHardwareAccelerated()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isHorizontalScrollBarEnabled() {
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isHovered() {
			logger.debug("remote call to isHovered()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isHovered();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHovered()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isInEditMode() {
			logger.debug("remote call to isInEditMode()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isInEditMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInEditMode()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isInTouchMode() {
			logger.debug("remote call to isInTouchMode()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInTouchMode()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

		@Override
		public final boolean isLayoutRequested() {
			logger.debug("remote call to isLayoutRequested()");
			boolean ret = false;
			try {
				gov.welvovel.api.ParcelCache.setRemotePid(this.getHostPID());
				ret = remoteIRaptorView.isLayoutRequested();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLayoutRequested()", e);
			}
			finally {
				gov.welvovel.api.ParcelCache.clearRemotePid();
			}
			return ret;
		}

	}
}
