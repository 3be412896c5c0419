package gov.welvovel.api.ui.view;

import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

/**
 * View operations that an IRaptorView exposes. Remote is the implementation that forwards each one
 * to another process.
 */
public interface IRaptorView
{
	/*
	 * Forwards view calls to a remote view over IPC; each call is wrapped in a
	 * set and clear of the remote PID.
	 */
	static class Remote implements Parcelable, IRaptorView, IRemoteAPI<IRaptorView>, RaptorView
	{
        /**
         * One logger serves all Remote instances. Each call logs at debug before crossing the
         * process boundary and at error when the call fails.
         */
        private final static Logger logger = Logger.getLogger(Remote.class);

        /* ===================== REMOTE REFERENCE =================== */
        private IRemoteRaptorView remoteMe;
        
		/* ============================
		 * ======= BEGIN RaptorView Override ===============
		 * ============================ */

        @Override
        public final boolean isPaddingRelative()
        {
            // Every method below is final and has the same four steps: log, set the host PID, make
            // the remote call, and clear the PID in finally. A new forwarding method must keep all
            // four, or a stale PID can leak into the next call. The debug line comes before the
            // PID is set, so it is logged even when the remote side is unreachable.
            logger.debug("remote call to isPaddingRelative()");

            try
            {
                // The host PID is set before the remote call so it is in place for the whole call.
                // It is set inside the try so that the finally block clears it on every path.
                ParcelCache.setRemotePid(getHostPID());
                // The value is returned from inside the try, and the finally block still clears
                // the PID before the caller gets it.
                return remoteMe.isPaddingRelative();
            }
            catch(RemoteException e)
            {
                // Only RemoteException is handled. The failure is logged with its stack trace and
                // swallowed, so the caller never sees it.
                logger.error("Remote call failed for isPaddingRelative()", e);
                /* Do nothing */
            }
            finally
            {
                // Runs on every exit: after the return value is read, after a caught
                // RemoteException, and after any unchecked exception, which is not caught here and
                // still reaches the caller. Without this step the PID would stay set for whatever
                // call comes next.
                ParcelCache.clearRemotePid();
            }

            // Reached only when the remote call threw RemoteException. False is a fallback here
            // and looks the same to the caller as a real false answer from the remote view.
            return false;
        }

        /**
         * Remote keeps no view state of its own. Each getter makes a full round trip to the remote
         * view, so repeated reads cost one IPC each and can return different values.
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
         * A failed call returns false, so an unreachable remote view reads as not shown.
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
         * The remote interface gives this overload its own name, postInvalidateWithBounds, so the
         * four bounds reach a separate remote method. Renaming either side breaks the pairing. The
         * log text uses the remote name, not the local one, so search logs by that name.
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
         * Maps to postInvalidateDelayedWithBounds. The delay goes first, then left, top, right and
         * bottom, in the same order as the local signature. Swapping any two ints would still
         * compile and would silently shift the bounds.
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
         * Only the overloads that take bounds carry the WithBounds suffix. The one-argument
         * delayed form keeps the plain remote name, so each local overload must stay paired with
         * the remote method of the same parameter list.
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
         * Maps to requestFocusWithRect. On a RemoteException this returns false, the same answer
         * as a refused focus request, so callers cannot tell a failed call from a denied one.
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
         * Maps to requestFocusWithDirection. The three requestFocus overloads each reach a
         * differently named remote method, and the log text follows the remote name.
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
         * For void calls, a RemoteException means the request is dropped. Only the error log
         * records it, and the caller cannot tell the request did not take effect.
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
         * The one-argument form keeps the plain remote name. Like every call here, failure returns
         * false rather than throwing.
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
         * The two-argument form goes to requestImmediateRectangleOnScreen, not
         * requestRectangleOnScreen. The plain remote name serves only the one-argument overload,
         * and the immediate flag is passed through unchanged.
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
         * The offsets are forwarded unchanged. No scroll position is tracked locally, so repeated
         * calls add up on the remote side only.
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
         * The absolute position is forwarded as given, with no clamping on this side.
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
         * There is no range check here. Whatever float is given, including values outside 0 to 1
         * or NaN, is sent to the remote view as is.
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
         * The colour int is forwarded without change. The value's alpha bits are sent as well, so
         * a colour with zero alpha is fully transparent.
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
         * The resource id is resolved by the remote side, so it must be valid in that process's
         * resources, not just this one's.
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
         * The edge is set on its own, with no check against the top. Keeping bottom at or above
         * top is left to the caller or the remote side.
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
         * The distance is forwarded unchanged, with no sign or range check on this side.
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
         * The text is passed across the process boundary as given. Nothing in this method checks
         * for null or transforms it.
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
         * The quality constant is forwarded without a check. An unknown value reaches the remote
         * view unchanged.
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
         * The length is forwarded as given. Negative values are not rejected here.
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
         * This is forwarded as a single call each time. Nothing here counts or pairs true and
         * false calls, so any pairing lives on the remote side.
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
         * The id is forwarded unchanged. Nothing here checks for duplicates among views.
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
         * Takes the id of the labelled view, forwarded as is. The id is not checked here against
         * any existing view.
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
         * The direction constant is forwarded as given, with no validation on this side.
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
         * As with setBottom, only the left edge is sent. No ordering against the right edge is
         * enforced here.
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
	}
}
