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
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

// The remote view setters route each call through the remote view and clear the
// remote process id afterwards.
public interface IRaptorButton extends IRaptorTextView {

	/**
	 * Proxy whose setters forward each call to the view behind remoteIRaptorView. Every setter has
	 * the same shape: log, set the remote process id from getHostPID(), make the call, log any
	 * RemoteException, then clear the process id in finally. A new setter should copy that shape
	 * so the id set on ParcelCache is always paired with a clear.
	 */
	class Remote implements Parcelable, IRaptorButton, IRemoteAPI<IRaptorButton>, RaptorView, RaptorTextView {
		
		// Define logger
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Every setter dereferences this without a null check, so it must be assigned before the
		 * first call. A NullPointerException is not caught by the RemoteException handlers and
		 * reaches the caller, though the finally blocks still clear the process id.
		 */
		private IRemoteRaptorView remoteIRaptorView;

	    ///////////////////////
	    // Methods - RaptorButton

		/**
		 * @see android.view.View#setNextFocusLeftId
		 */
		final public void setNextFocusLeftId(int nextFocusLeftId) { 
			// This debug line is written before the try, so it appears even when the remote call
			// then fails.
			logger.debug("remote call to setNextFocusLeftId(int)");
			try {
				// The host process id is read again on every call and set just before the remote
				// call, so each call carries the id current at that moment.
				ParcelCache.setRemotePid(getHostPID());
				// The id is forwarded unchanged; it is a view id, not a position.
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			} catch (RemoteException e) {
				// A failed remote call is only logged. The setter returns normally, so the caller
				// gets no signal that the call failed.
				logger.error("Remote call failed for setNextFocusLeftId(int)", e);
			} finally {
				// Clearing in finally resets the process id on every exit path: normal return, a
				// logged RemoteException, or an unchecked exception. No id from this call stays
				// set afterwards.
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setNextFocusRightId
		 */
		final public void setNextFocusRightId(int nextFocusRightId) { 
			logger.debug("remote call to setNextFocusRightId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusRightId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setNextFocusUpId
		 */
		final public void setNextFocusUpId(int nextFocusUpId) { 
			logger.debug("remote call to setNextFocusUpId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusUpId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setOnClickListener
		 */
		final public void setOnClickListener(IRaptorOnClickListener l) { 
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				// A null listener is forwarded as null without calling getInstance. A non-null
				// listener is wrapped before the process id is set. If getInstance throws, the
				// finally still runs clearRemotePid even though no id was set yet.
				IRaptorOnClickListener.Remote remote = (l == null)? null : IRaptorOnClickListener.Remote.getInstance(l); 
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setOnFocusChangeListener
		 */
		final public void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				// Same null pass-through and wrap-before-set order as setOnClickListener.
				IRaptorOnFocusChangeListener.Remote remote = (l == null)? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setOnKeyListener
		 */
		final public void setOnKeyListener(IRaptorOnKeyListener l) {
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				// Same null pass-through and wrap-before-set order as setOnClickListener.
				IRaptorOnKeyListener.Remote remote = (l == null)? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setOnLongClickListener
		 */
		final public void setOnLongClickListener(IRaptorOnLongClickListener l) {
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				// Same null pass-through and wrap-before-set order as setOnClickListener.
				IRaptorOnLongClickListener.Remote remote = (l == null)? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setOnTouchListener
		 */
		final public void setOnTouchListener(IRaptorOnTouchListener l) {
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				// Same null pass-through and wrap-before-set order as setOnClickListener.
				IRaptorOnTouchListener.Remote remote = (l == null)? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setOverScrollMode
		 */
		final public void setOverScrollMode(int overScrollMode) { 
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The mode is one of Android's View OVER_SCROLL constants.
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOverScrollMode(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setPadding
		 */
		final public void setPadding(int left, int top, int right, int bottom) { 
			logger.debug("remote call to setPadding(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Left and right here are absolute sides, unlike setPaddingRelative.
				remoteIRaptorView.setPadding(left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPadding(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setPaddingRelative
		 */
		final public void setPaddingRelative(int start, int top, int end, int bottom) { 
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// In Android, start and end map to left or right by layout direction. In a
				// right-to-left layout, start 8 becomes right padding 8.
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setPivotX
		 */
		final public void setPivotX(float pivotX) { 
			logger.debug("remote call to setPivotX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// In Android, the pivot is in pixels from the view's own left edge, and rotation
				// and scale happen around it. For a 100 pixel wide view, pivotX 50 scales from the
				// horizontal center.
				remoteIRaptorView.setPivotX(pivotX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setPivotY
		 */
		final public void setPivotY(float pivotY) { 
			logger.debug("remote call to setPivotY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setPressed
		 */
		final public void setPressed(boolean pressed) { 
			logger.debug("remote call to setPressed(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPressed(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setRight
		 */
		final public void setRight(int right) { 
			logger.debug("remote call to setRight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// In Android, layout assigns left, top, right and bottom, so the next layout pass
				// can replace a value set here.
				remoteIRaptorView.setRight(right);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setRotation
		 */
		final public void setRotation(float rotation) { 
			logger.debug("remote call to setRotation(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Android takes rotation in degrees around the pivot. A value of 90 turns the view
				// a quarter turn clockwise.
				remoteIRaptorView.setRotation(rotation);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotation(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setRotationX
		 */
		final public void setRotationX(float rotationX) { 
			logger.debug("remote call to setRotationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Android tilts the view around its horizontal axis, in degrees.
				remoteIRaptorView.setRotationX(rotationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setRotationY
		 */
		final public void setRotationY(float rotationY) { 
			logger.debug("remote call to setRotationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Android tilts the view around its vertical axis, in degrees.
				remoteIRaptorView.setRotationY(rotationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setSaveEnabled
		 */
		final public void setSaveEnabled(boolean enabled) { 
			logger.debug("remote call to setSaveEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSaveEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setScaleX
		 */
		final public void setScaleX(float scaleX) { 
			logger.debug("remote call to setScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// In Android, a scale of 1 leaves the width unchanged and 2 doubles it around
				// pivotX. With pivotX 0, a 100 pixel view then spans 0 to 200.
				remoteIRaptorView.setScaleX(scaleX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setScaleY
		 */
		final public void setScaleY(float scaleY) { 
			logger.debug("remote call to setScaleY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setScrollBarDefaultDelayBeforeFade
		 */
		final public void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) { 
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Android takes this delay in milliseconds.
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setScrollBarFadeDuration
		 */
		final public void setScrollBarFadeDuration(int scrollBarFadeDuration) { 
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Android takes this duration in milliseconds.
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setScrollBarSize
		 */
		final public void setScrollBarSize(int scrollBarSize) { 
			logger.debug("remote call to setScrollBarSize(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarSize(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setScrollBarStyle
		 */
		final public void setScrollBarStyle(int style) { 
			logger.debug("remote call to setScrollBarStyle(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarStyle(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setScrollContainer
		 */
		final public void setScrollContainer(boolean isScrollContainer) { 
			logger.debug("remote call to setScrollContainer(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollContainer(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setScrollX
		 */
		final public void setScrollX(int value) { 
			logger.debug("remote call to setScrollX(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// In Android, this is the content scroll offset in pixels, not the view's
				// position.
				remoteIRaptorView.setScrollX(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollX(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setScrollY
		 */
		final public void setScrollY(int value) { 
			logger.debug("remote call to setScrollY(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollY(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollY(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setScrollbarFadingEnabled
		 */
		final public void setScrollbarFadingEnabled(boolean fadeScrollbars) { 
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setSelected
		 */
		final public void setSelected(boolean selected) { 
			logger.debug("remote call to setSelected(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSelected(selected);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSelected(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setSoundEffectsEnabled
		 */
		final public void setSoundEffectsEnabled(boolean soundEffectsEnabled) { 
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
				
		/**
		 * @see android.view.View#setSystemUiVisibility
		 */
		final public void setSystemUiVisibility(int visibility) { 
			logger.debug("remote call to setSystemUiVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSystemUiVisibility(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setTextAlignment
		 */
		final public void setTextAlignment(int textAlignment) { 
			logger.debug("remote call to setTextAlignment(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextAlignment(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setTextDirection
		 */
		final public void setTextDirection(int textDirection) { 
			logger.debug("remote call to setTextDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setTop
		 */
		final public void setTop(int top) { 
			logger.debug("remote call to setTop(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// As with setRight, the next layout pass can replace this value.
				remoteIRaptorView.setTop(top);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTop(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setTranslationX
		 */
		final public void setTranslationX(float translationX) { 
			logger.debug("remote call to setTranslationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// In Android, translation is added to the laid-out left position. Left 40 with
				// translationX 60 draws the view at 100.
				remoteIRaptorView.setTranslationX(translationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setTranslationY
		 */
		final public void setTranslationY(float translationY) { 
			logger.debug("remote call to setTranslationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setVerticalFadingEdgeEnabled
		 */
		final public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) { 
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setVerticalScrollBarEnabled
		 */
		final public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) { 
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setVerticalScrollbarPosition
		 */
		final public void setVerticalScrollbarPosition(int position) { 
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setVisibility
		 */
		final public void setVisibility(int visibility) { 
			logger.debug("remote call to setVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// In Android, GONE also removes the view from layout, while INVISIBLE keeps its
				// space.
				remoteIRaptorView.setVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVisibility(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * @see android.view.View#setWillNotCacheDrawing
		 */
		final public void setWillNotCacheDrawing(boolean willNotCacheDrawing) { 
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setWillNotDraw
		 */
		final public void setWillNotDraw(boolean willNotDraw) { 
			logger.debug("remote call to setWillNotDraw(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotDraw(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setX
		 */
		final public void setX(float x) { 
			logger.debug("remote call to setX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// In Android, setX sets translationX so that left plus translationX equals x. Left
				// 40 and setX(100) give translationX 60.
				remoteIRaptorView.setX(x);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see android.view.View#setY
		 */
		final public void setY(float y) { 
			logger.debug("remote call to setY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Same as setX, on the vertical axis with top and translationY.
				remoteIRaptorView.setY(y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

	}
}
