package gov.welvovel.api.ui.widget;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

public interface IRaptorCompoundButton extends IRaptorCheckable, IRaptorButton{

	// Forwards view calls to a remote view, tagging each call with the host process id.
	class Remote
	implements Parcelable, IRaptorCompoundButton, IRemoteAPI<IRaptorCompoundButton>, RaptorView, RaptorCompoundButton, RaptorTextView {
		
		/**
		 * One logger serves all instances. Each forwarded call writes one debug line before the
		 * pid is set, and each failure writes one error line with the exception.
		 */
		private final static Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Every method dereferences this without a null check. If it is unset, the result is a
		 * NullPointerException, which the RemoteException handlers do not catch.
		 */
		private IRemoteRaptorView remoteIRaptorView;

		/**
		 * Every override is final, so the pid handling and error handling cannot be bypassed by a
		 * subclass. A change to the pattern here should be made in every method of the class.
		 */
		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId) {
			logger.debug("remote call to setNextFocusForwardId(int)");
			try {
				// The pid is set just before the binder call and cleared in finally. It therefore
				// applies only to parcels written during this one call. It never carries over to a
				// later call through ParcelCache, even when this call fails. Every method below
				// follows the same order.
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusForwardId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId) {
			logger.debug("remote call to setNextFocusLeftId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusLeftId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusRightId(int nextFocusRightId) {
			logger.debug("remote call to setNextFocusRightId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusRightId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusUpId(int nextFocusUpId) {
			logger.debug("remote call to setNextFocusUpId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusUpId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnClickListener(IRaptorOnClickListener listener) {
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				// A null listener is forwarded as null, so the remote view drops its current click
				// listener. A non-null listener is wrapped before the pid is set. If wrapping
				// throws, the exception escapes past the RemoteException handler, and finally
				// still runs clearRemotePid.
				IRaptorOnClickListener.Remote remote = (listener == null) ? null : IRaptorOnClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				// A null listener clears the remote focus-change listener. Otherwise the listener
				// is wrapped first, and only then is the pid set for the binder call.
				IRaptorOnFocusChangeListener.Remote remote = (l == null) ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l) {
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				// A null listener clears the remote key listener. Otherwise the listener is
				// wrapped before the pid is set, so wrapping never runs with a pid in place.
				IRaptorOnKeyListener.Remote remote = (l == null) ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				// A null listener clears the remote long-click listener. Otherwise it is wrapped
				// before the pid is set, as in the other listener setters.
				IRaptorOnLongClickListener.Remote remote = (l == null) ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l) {
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				// A null listener clears the remote touch listener. Otherwise it is wrapped before
				// the pid is set. Touch events reach the wrapper only if the remote view calls
				// back into it.
				IRaptorOnTouchListener.Remote remote = (l == null) ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOverScrollMode(int overScrollMode) {
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOverScrollMode(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * All four values are forwarded in left, top, right, bottom order. Swapping arguments here
		 * would not be caught by the compiler, since they are all ints.
		 */
		@Override
		public final void setPadding(int left, int top, int right, int bottom) {
			logger.debug("remote call to setPadding(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPadding(left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPadding(int, int, int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPaddingRelative(int start, int top, int end,
				int bottom) {
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Start and end are passed as given. The remote view resolves them against its own
				// layout direction, not this process's.
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The pivot is sent on its own. Rotation and scale set through this proxy are applied on
		 * the remote side around whatever pivot it holds at that moment.
		 */
		@Override
		public final void setPivotX(float pivotX) {
			logger.debug("remote call to setPivotX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPivotY(float pivotY) {
			logger.debug("remote call to setPivotY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPressed(boolean pressed) {
			logger.debug("remote call to setPressed(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPressed(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRight(int right) {
			logger.debug("remote call to setRight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRight(right);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRight(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Each rotation axis is a separate binder call. Setting several axes is not atomic, and
		 * one call may fail while the others succeed.
		 */
		@Override
		public final void setRotation(float rotation) {
			logger.debug("remote call to setRotation(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotation(rotation);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotation(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationX(float rotationX) {
			logger.debug("remote call to setRotationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationY(float rotationY) {
			logger.debug("remote call to setRotationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSaveEnabled(boolean enabled) {
			logger.debug("remote call to setSaveEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSaveEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Scale X and Y are sent in separate calls, so a failure can leave the two axes out of
		 * step on the remote view.
		 */
		@Override
		public final void setScaleX(float scaleX) {
			logger.debug("remote call to setScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleY(float scaleY) {
			logger.debug("remote call to setScaleY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarDefaultDelayBeforeFade(
				int scrollBarDefaultDelayBeforeFade) {
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarFadeDuration(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarSize(int scrollBarSize) {
			logger.debug("remote call to setScrollBarSize(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarSize(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarStyle(int style) {
			logger.debug("remote call to setScrollBarStyle(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarStyle(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollContainer(boolean isScrollContainer) {
			logger.debug("remote call to setScrollContainer(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollContainer(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Scroll positions are sent as raw ints. Any clamping to content bounds happens on the
		 * remote side.
		 */
		@Override
		public final void setScrollX(int value) {
			logger.debug("remote call to setScrollX(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollX(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollX(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollY(int value) {
			logger.debug("remote call to setScrollY(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollY(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollY(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelected(boolean selected) {
			logger.debug("remote call to setSelected(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSelected(selected);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSelected(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSystemUiVisibility(int visibility) {
			logger.debug("remote call to setSystemUiVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSystemUiVisibility(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextAlignment(int textAlignment) {
			logger.debug("remote call to setTextAlignment(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextAlignment(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextDirection(int textDirection) {
			logger.debug("remote call to setTextDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextDirection(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTop(int top) {
			logger.debug("remote call to setTop(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTop(top);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTop(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Translation and position setters are separate calls. A failed call leaves the remote
		 * view at its previous coordinates, with only a log entry.
		 */
		@Override
		public final void setTranslationX(float translationX) {
			logger.debug("remote call to setTranslationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationX(translationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTranslationY(float translationY) {
			logger.debug("remote call to setTranslationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalFadingEdgeEnabled(
				boolean verticalFadingEdgeEnabled) {
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalScrollBarEnabled(
				boolean verticalScrollBarEnabled) {
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalScrollbarPosition(int position) {
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The visibility constant is passed through untouched, so it must be one the remote view's
		 * platform accepts.
		 */
		@Override
		public final void setVisibility(int visibility) {
			logger.debug("remote call to setVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVisibility(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWillNotDraw(boolean willNotDraw) {
			logger.debug("remote call to setWillNotDraw(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotDraw(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setX(float x) {
			logger.debug("remote call to setX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setX(x);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setY(float y) {
			logger.debug("remote call to setY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setY(y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * This is the only method here with a result, and the only one whose catch block does not
		 * return.
		 */
		@Override
		public final boolean showContextMenu() {
			logger.debug("remote call to showContextMenu()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The remote result is returned from inside the try, and finally clears the pid
				// after that value has been obtained.
				return remoteIRaptorView.showContextMenu();
			} catch (RemoteException e) {
				logger.error("Remote call failed for showContextMenu()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException. A failed call therefore looks the same to the
			// caller as the remote view answering false.
			return false;
		}
	}
}
