package gov.welvovel.api.ui.widget;

import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

/**
 * The nested Remote class is the IPC implementation of this interface. It also implements the
 * local RaptorView and RaptorTextView types, so it can stand in where those are expected.
 */
public interface IRaptorEditText extends IRaptorTextView {

    /**
     * Remote proxy that forwards view calls over IPC, tagging each call with the
     * host process id.
     */
    class Remote implements Parcelable, IRaptorEditText, IRemoteAPI<IRaptorEditText>, RaptorView, RaptorTextView {

        /**
         * One logger is shared by every Remote instance. Each forwarded call logs at debug level
         * before it runs and at error level when the remote side fails.
         */
        private static final Logger logger;

        static {
            // Assigned in a static block, so the final field is set exactly once when the class
            // loads.
            logger= Logger.getLogger(Remote.class);
        }

        /**
         * Every forwarded method calls through this reference, and none of them checks it for
         * null. If it is unset, each call throws a NullPointerException that is not caught. That
         * exception still passes through the finally block, so the pid is cleared anyway.
         */
        private IRemoteRaptorView remoteIRaptorView;

        /**
         * All methods below follow the pattern shown here. The host pid is set, the remote method
         * is called, and the pid is cleared in finally, so it is cleared on a normal return, on a
         * RemoteException, or on any other exception. A RemoteException is logged and swallowed.
         * Boolean methods then return false, so a false result can mean either "not enabled" or
         * "the call failed".
         */
        @Override
        public final boolean isVerticalFadingEdgeEnabled() {
            logger.debug("remote call to isVerticalFadingEdgeEnabled()");
            try {
                // The pid is set inside the try, so the finally clear runs even if getHostPID() or
                // setRemotePid() throws.
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isVerticalFadingEdgeEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
            } finally {
                // The pid is cleared here rather than after the call so that a failed call cannot
                // leave a stale pid in ParcelCache for the next call.
                ParcelCache.clearRemotePid();
            }
            // This line is reached only after a RemoteException, because the try block returns on
            // success.
            return false;
        }

        /**
         * As with the method above, false is also the value returned when the call fails.
         */
        @Override
        public final boolean isVerticalScrollBarEnabled() {
            logger.debug("remote call to isVerticalScrollBarEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isVerticalScrollBarEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * This bounded overload maps to a differently named remote method,
         * postInvalidateWithBounds, because the remote interface gives each overload its own name.
         * The log text uses the remote name so that failures can be matched to it. When adding an
         * overload, keep this name mapping.
         */
        @Override
        public final void postInvalidate(int left, int top, int right, int bottom) {
            // The message names the remote method, not postInvalidate. Searching the logs for the
            // local name will miss this overload.
            logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * This form maps to postInvalidateDelayedWithBounds. The delay in milliseconds and the
         * four bounds are forwarded unchanged. Any scheduling happens on the remote side, and this
         * method returns as soon as the call is sent.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
            logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The single-argument form keeps its name on the remote interface. Only the overloads that
         * add bounds are renamed.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds) {
            logger.debug("remote call to postInvalidateDelayed(long)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateDelayed(long)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * This form maps to requestFocusWithRect. The Rect is passed as the remote call's
         * argument, and nothing here checks it for null.
         */
        @Override
        public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
            logger.debug("remote call to requestFocusWithRect(int, Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * This form maps to requestFocusWithDirection. The direction int is forwarded without
         * validation.
         */
        @Override
        public final boolean requestFocus(int direction) {
            logger.debug("remote call to requestFocusWithDirection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusWithDirection(direction);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusWithDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The no-argument form keeps its remote name. A false result cannot tell a refused focus
         * request from a failed call.
         */
        @Override
        public final boolean requestFocus() {
            logger.debug("remote call to requestFocus()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocus();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocus()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * This call is forwarded under the same name. As with the other boolean methods, failure
         * reads as false.
         */
        @Override
        public final boolean requestFocusFromTouch() {
            logger.debug("remote call to requestFocusFromTouch()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusFromTouch();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusFromTouch()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * For void calls like this one, the only sign of failure is the error log. The caller
         * returns normally either way.
         */
        @Override
        public final void requestLayout() {
            logger.debug("remote call to requestLayout()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.requestLayout();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestLayout()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The one-argument form keeps its remote name. The two-argument overload below is renamed.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle) {
            logger.debug("remote call to requestRectangleOnScreen(Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestRectangleOnScreen(rectangle);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * This form maps to requestImmediateRectangleOnScreen, and the immediate flag is forwarded
         * as given.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
            // The log text uses the remote name, so it differs from the local method name.
            logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The x and y offsets go out unchanged, and no clamping happens here. Each scroll is a
         * separate round trip carrying its own pid.
         */
        @Override
        public final void scrollBy(int x, int y) {
            logger.debug("remote call to scrollBy(int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.scrollBy(x, y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for scrollBy(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The target position is forwarded as given. Any bounds are up to the remote view.
         */
        @Override
        public final void scrollTo(int x, int y) {
            logger.debug("remote call to scrollTo(int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.scrollTo(x, y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for scrollTo(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setActivated(boolean activated) {
            logger.debug("remote call to setActivated(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setActivated(activated);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setActivated(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Alpha is sent with no range check here, so values outside 0 to 1 reach the remote view
         * as they are.
         */
        @Override
        public final void setAlpha(float alpha) {
            logger.debug("remote call to setAlpha(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setAlpha(alpha);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setAlpha(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The packed color int is forwarded unchanged.
         */
        @Override
        public final void setBackgroundColor(int color) {
            logger.debug("remote call to setBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBackgroundColor(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBackgroundColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The resource id is sent as a plain int, and nothing on this side checks it.
         */
        @Override
        public final void setBackgroundResource(int resid) {
            logger.debug("remote call to setBackgroundResource(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBackgroundResource(resid);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBackgroundResource(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Each edge setter in this class is its own remote call. Moving several edges takes
         * several round trips, each with its own pid set and clear.
         */
        @Override
        public final void setBottom(int bottom) {
            logger.debug("remote call to setBottom(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBottom(bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBottom(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The distance is forwarded unchanged, with no range check here.
         */
        @Override
        public final void setCameraDistance(float distance) {
            logger.debug("remote call to setCameraDistance(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setCameraDistance(distance);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCameraDistance(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setClickable(boolean clickable) {
            logger.debug("remote call to setClickable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setClickable(clickable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The CharSequence is passed to the remote call as is, and null is not checked here.
         */
        @Override
        public final void setContentDescription(CharSequence contentDescription) {
            logger.debug("remote call to setContentDescription(CharSequence)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setContentDescription(contentDescription);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setContentDescription(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setDrawingCacheBackgroundColor(int color) {
            logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheBackgroundColor(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setDrawingCacheEnabled(boolean enabled) {
            logger.debug("remote call to setDrawingCacheEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheEnabled(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The quality int is forwarded without checking it against any set of allowed values.
         */
        @Override
        public final void setDrawingCacheQuality(int quality) {
            logger.debug("remote call to setDrawingCacheQuality(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheQuality(quality);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setDuplicateParentStateEnabled(boolean enabled) {
            logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setEnabled(boolean enabled) {
            logger.debug("remote call to setEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setEnabled(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setFadingEdgeLength(int length) {
            logger.debug("remote call to setFadingEdgeLength(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFadingEdgeLength(length);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFadingEdgeLength(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setFilterTouchesWhenObscured(boolean enabled) {
            logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setFocusable(boolean focusable) {
            logger.debug("remote call to setFocusable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFocusable(focusable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFocusable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
            logger.debug("remote call to setFocusableInTouchMode(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
            logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The flag is forwarded per call. Nothing here counts or pairs true and false calls.
         */
        @Override
        public final void setHasTransientState(boolean hasTransientState) {
            logger.debug("remote call to setHasTransientState(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHasTransientState(hasTransientState);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHasTransientState(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
            logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
            logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHovered(boolean hovered) {
            logger.debug("remote call to setHovered(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHovered(hovered);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHovered(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id setters pass the int straight through, and no uniqueness or range check is made
         * here.
         */
        @Override
        public final void setId(int id) {
            logger.debug("remote call to setId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setId(id);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setKeepScreenOn(boolean keepScreenOn) {
            logger.debug("remote call to setKeepScreenOn(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setKeepScreenOn(keepScreenOn);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id of the labelled view is forwarded unchanged.
         */
        @Override
        public final void setLabelFor(int id) {
            logger.debug("remote call to setLabelFor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLabelFor(id);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLabelFor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The direction constant is forwarded without validation.
         */
        @Override
        public final void setLayoutDirection(int layoutDirection) {
            logger.debug("remote call to setLayoutDirection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLayoutDirection(layoutDirection);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLayoutDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setLeft(int left) {
            logger.debug("remote call to setLeft(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLeft(left);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLeft(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setLongClickable(boolean longClickable) {
            logger.debug("remote call to setLongClickable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLongClickable(longClickable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLongClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The minimum height and width go out as separate calls. Setting both takes two round
         * trips.
         */
        @Override
        public final void setMinimumHeight(int minHeight) {
            logger.debug("remote call to setMinimumHeight(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setMinimumHeight(minHeight);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinimumHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMinimumWidth(int minWidth) {
            logger.debug("remote call to setMinimumWidth(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setMinimumWidth(minWidth);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinimumWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The five next-focus setters are independent calls. Building a full focus chain takes one
         * round trip per direction, and a failure in one does not stop the others.
         */
        @Override
        public final void setNextFocusDownId(int nextFocusDownId) {
            logger.debug("remote call to setNextFocusDownId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setNextFocusDownId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setNextFocusForwardId(int nextFocusForwardId) {
            logger.debug("remote call to setNextFocusForwardId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setNextFocusForwardId(int)", e);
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
                logger.error("Remote call failed for setNextFocusLeftId(int)", e);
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
                logger.error("Remote call failed for setNextFocusRightId(int)", e);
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
                logger.error("Remote call failed for setNextFocusUpId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
    }
}
