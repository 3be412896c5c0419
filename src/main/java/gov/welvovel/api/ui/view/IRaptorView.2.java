package gov.welvovel.api.ui.view;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

public interface IRaptorView
{
    /**
     * Client-side proxy that forwards each IRaptorView call through remoteMe to another process.
     * Every method follows one pattern: set the remote pid, make the call, clear the pid in
     * finally. On a RemoteException it logs the failure and returns a fixed fallback value instead
     * of throwing.
     */
    class Remote implements Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, gov.welvovel.ui.RaptorView
    {
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Every forwarded call goes through this field, so it must be set before any method is
		 * used. Otherwise the call throws a NullPointerException, which no catch block here
		 * handles.
		 */
		private IRemoteRaptorView remoteMe;
        
		/**
		 * This method is the template for the rest of the class. Adding a forwarded method means
		 * copying this shape exactly, including the finally block and a fallback return.
		 */
		@Override
		public final int getPaddingBottom()
        {
            logger.debug("remote call to getPaddingBottom()");
		    try
            {
			    // The pid is set before the call, so that anything ParcelCache handles while the
			    // call runs is tied to the host returned by getHostPID().
			    ParcelCache.setRemotePid(getHostPID());
			    return remoteMe.getPaddingBottom();
            }
            catch(RemoteException ex)
            {
			    logger.error("Remote call failed for getPaddingBottom()",ex);
            }
            finally
            {
                // Runs on every exit path: normal return, RemoteException, and any other
                // exception. ParcelCache therefore never keeps this call's pid after the method
                // ends. Moving the clear out of finally would leave the pid set whenever the call
                // throws.
                ParcelCache.clearRemotePid();
            }
            // Fallback used only after a RemoteException. A remote side can also report -1 as a
            // real value, so a -1 here does not by itself mean the call failed. Only the logged
            // error tells the two cases apart.
            return -1;
        }
		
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
		 * This is the only method that unwraps its result. The remote side returns an
		 * IRaptorViewParent.Remote, and callers get its local interface rather than the wrapper.
		 */
		@Override
		public final IRaptorViewParent getRaptorParent()
        {
            logger.debug("remote call to getRaptorParent()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
			    IRaptorViewParent.Remote res = remoteMe.getRaptorParent();
			    // A null parent from the remote side skips the unwrap and falls through to the
			    // final return null. A null result therefore means either that there is no parent
			    // or that the call failed.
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
            // Reached both when the remote parent is null and after a RemoteException.
            return null;
        }
		
		/**
		 * For float getters, the fallback -1 is widened to -1.0f. Here the same ambiguity applies:
		 * -1.0f is a valid pivot, so it cannot serve as a failure marker.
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
         * The result is returned exactly as remoteMe produces it, with no unwrap step. This
         * differs from getRaptorParent.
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
            // Null is both the failure fallback and whatever null the remote side may return.
            // Callers must handle null in either case.
            return null;
        }
		
		/**
		 * Here -1.0f means a rotation of minus one degree, which is a legal value. A failed call
		 * is therefore indistinguishable from a real rotation unless the log is checked.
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
		 * A scale of -1.0f is a legal mirrored scale. As a result, the fallback can look like a
		 * real transform.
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
		 * A scroll offset of -1 is a valid position. Callers that need to detect failure cannot
		 * rely on this return value.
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
         * A color int of -1 has all 32 bits set, i.e. 0xFFFFFFFF, which is opaque white. After a
         * failed call, callers therefore see a usable white color rather than an obvious error.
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
		 * Edge coordinates can legitimately be -1 when a view sits just outside its parent. The
		 * fallback overlaps real results here too.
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
		 * Translation of -1.0f is one pixel left or up, which is an ordinary value. The fallback
		 * does not stand out.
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
		 * The fallback -1 is returned as-is with no mapping to a visibility state. Callers
		 * comparing against specific visibility values will simply match none of them after a
		 * failure.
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
         * A width of -1 cannot come from a laid-out view, so here the fallback is easier to notice
         * than for coordinates. The class does not rely on that, though.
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
		 * The same -1 fallback applies here as for getVisibility. No visibility value is
		 * substituted on failure.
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
		 * Boolean getters fall back to false after a RemoteException. A false result therefore
		 * means either "not focused" or "the call failed".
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
            // False is chosen by this class, not by the remote side. Nothing marks it as a failure
            // except the logged error.
            return false;
        }
		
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
		 * A failed call reports that there are no click listeners, even if the remote view has
		 * some.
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
		 * After a failure the view is reported as not dirty. Anything deciding whether to redraw
		 * based on this will skip the redraw.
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
		 * This is the only void method here. A failure is logged and swallowed, so the caller gets
		 * no signal that the invalidate request was lost.
		 */
		@Override
		public final void postInvalidate()
        {
            logger.debug("remote call to postInvalidate()");
		    try
            {
			    ParcelCache.setRemotePid(getHostPID());
                remoteMe.postInvalidate();
                // The return exists only so the void method exits immediately after a successful
                // call. The finally block still runs before the method returns.
                return;
            }
            catch(RemoteException ex)
            {
			    // After this log, control reaches the end of the method and returns normally. A
			    // failed invalidate looks the same to the caller as a successful one.
			    logger.error("Remote call failed for postInvalidate()",ex);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }
		
		/**
		 * A failed call reports the view as disabled. Callers that gate input on this value will
		 * ignore input while the remote side is unreachable.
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
		 * Focus-related getters all fall back to false. After a failure, code that moves focus
		 * will treat the remote view as unable to take focus.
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
         * False on failure means callers will take the non-accelerated path, even if the remote
         * view is actually accelerated.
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
		 * A failed call reports that the view is not in edit mode.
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
		 * False on failure means a pending layout on the remote side goes unreported to the
		 * caller.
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
		 * A failed call reports the view as not opaque. Callers then treat it as needing whatever
		 * is drawn behind it.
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
		
	}
}
