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
 * Declares no members of its own in this file. The nested Remote class supplies the view,
 * text-view and button calls by forwarding each one to the host process.
 */
public interface IRaptorButton extends IRaptorTextView {
    /**
     * This is the remote implementation of this class. It forwards view calls
     * to the host process.
     */
    public class Remote implements Parcelable, IRaptorButton, IRemoteAPI<IRaptorButton>, RaptorView, RaptorTextView {

        /**
         * Every forwarding method below follows the same sequence: log, record the host pid in
         * ParcelCache, make exactly one remote call, then clear the pid in finally. Only
         * RemoteException is caught. Any other exception still reaches the caller, but only after
         * the finally block has cleared the pid.
         */
        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * Every method in this class dereferences this proxy, and no method checks it for null
         * first.
         */
        private IRemoteRaptorView remoteIRaptorView;

        /**
         * Returns false when the remote call fails. Callers therefore cannot tell a failed call
         * from a host view that genuinely reports false. Every boolean method in this class uses
         * the same false default.
         */
        @Override
        public final boolean isSoundEffectsEnabled() {
            logger.debug("remote call to isSoundEffectsEnabled()");
            try {
                // The pid is set inside the try, so the finally clears it even if getHostPID or
                // setRemotePid throws before the remote call starts.
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.isSoundEffectsEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSoundEffectsEnabled()",
                        e);
            } finally {
                // This runs on every exit path: normal return, caught RemoteException, or an
                // uncaught exception. Moving the clear to after the call would leave the pid set
                // whenever the call throws.
                ParcelCache.clearRemotePid();
            }
            // Reached only after a RemoteException has been caught and logged. A successful call
            // returns from inside the try.
            return false;
        }

        @Override
        public final boolean isVerticalFadingEdgeEnabled() {
            logger.debug("remote call to isVerticalFadingEdgeEnabled()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.isVerticalFadingEdgeEnabled();
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for isVerticalFadingEdgeEnabled()",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isVerticalScrollBarEnabled() {
            logger.debug("remote call to isVerticalScrollBarEnabled()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.isVerticalScrollBarEnabled();
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for isVerticalScrollBarEnabled()",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Void methods return normally after a RemoteException, which is only logged. The caller
         * gets no signal that the host did not act. The remote interface gives each overload its
         * own name, so this four-argument form goes to postInvalidateWithBounds. The log text uses
         * the remote name, not the local one, so search logs for that.
         */
        @Override
        public final void postInvalidate(int left, int top, int right, int bottom) {
            logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.postInvalidateWithBounds(left, top,
                        right, bottom);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for postInvalidateWithBounds(int, int, int, int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void postInvalidateDelayed(long delayMilliseconds,
                int left, int top, int right, int bottom) {
            // Logged under the remote name postInvalidateDelayedWithBounds, not
            // postInvalidateDelayed.
            logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                // The delay goes first, then the bounds in left, top, right, bottom order, all
                // unchanged. Swapping any of them would invalidate the wrong rectangle on the
                // host.
                this.remoteIRaptorView.postInvalidateDelayedWithBounds(
                        delayMilliseconds, left, top, right, bottom);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The delay-only overload keeps the plain remote name, and no bounds are sent. The delay
         * is passed through without checking for zero or negative values.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds) {
            logger.debug("remote call to postInvalidateDelayed(long)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView
                        .postInvalidateDelayed(delayMilliseconds);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateDelayed(long)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Maps to requestFocusWithRect. The Rect is handed to the remote call exactly as received,
         * and this method does no null check of its own.
         */
        @Override
        public final boolean requestFocus(int direction,
                Rect previouslyFocusedRect) {
            logger.debug("remote call to requestFocusWithRect(int, Rect)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestFocusWithRect(direction,
                        previouslyFocusedRect);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for requestFocusWithRect(int, Rect)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Maps to requestFocusWithDirection. The direction int is sent without any range check, so
         * its meaning is decided on the host side.
         */
        @Override
        public final boolean requestFocus(int direction) {
            logger.debug("remote call to requestFocusWithDirection(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestFocusWithDirection(direction);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for requestFocusWithDirection(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The no-argument form keeps the remote name requestFocus. It is the only focus request
         * here whose local and remote names match.
         */
        @Override
        public final boolean requestFocus() {
            logger.debug("remote call to requestFocus()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestFocus();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocus()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure, the same as the other focus requests, so a lost call looks
         * like a refused focus change.
         */
        @Override
        public final boolean requestFocusFromTouch() {
            logger.debug("remote call to requestFocusFromTouch()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestFocusFromTouch();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusFromTouch()",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Nothing here reports whether the layout pass was actually scheduled. A failure appears
         * only in the error log.
         */
        @Override
        public final void requestLayout() {
            logger.debug("remote call to requestLayout()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.requestLayout();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestLayout()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The single-argument form keeps the remote name requestRectangleOnScreen. The Rect is
         * passed as given.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle) {
            logger.debug("remote call to requestRectangleOnScreen(Rect)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestRectangleOnScreen(rectangle);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for requestRectangleOnScreen(Rect)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Maps to requestImmediateRectangleOnScreen but still forwards the immediate flag. The
         * remote side therefore receives false as well as true; the name does not imply the flag.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle,
                boolean immediate) {
            logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorView.requestImmediateRectangleOnScreen(
                        rectangle, immediate);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Sends a relative offset. This class keeps no scroll position, so the host adds the
         * offset to its own current position. For example, scrollBy(0, 10) twice moves the host 20
         * pixels down from wherever it was.
         */
        @Override
        public final void scrollBy(int x, int y) {
            logger.debug("remote call to scrollBy(int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.scrollBy(x, y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for scrollBy(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends an absolute position, unlike scrollBy. Repeating the same call leaves the host
         * where the first call put it.
         */
        @Override
        public final void scrollTo(int x, int y) {
            logger.debug("remote call to scrollTo(int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.scrollTo(x, y);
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
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setActivated(activated);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setActivated(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The alpha value is sent without clamping. Whatever range handling applies happens on the
         * host.
         */
        @Override
        public final void setAlpha(float alpha) {
            logger.debug("remote call to setAlpha(float)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setAlpha(alpha);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setAlpha(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The colour is Android's packed ARGB int, passed unchanged. An int with a zero alpha byte
         * therefore gives a fully transparent background.
         */
        @Override
        public final void setBackgroundColor(int color) {
            logger.debug("remote call to setBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setBackgroundColor(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBackgroundColor(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The resource id is sent as a bare int and interpreted on the host side, not in this
         * process.
         */
        @Override
        public final void setBackgroundResource(int resid) {
            logger.debug("remote call to setBackgroundResource(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setBackgroundResource(resid);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setBackgroundResource(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Only the bottom edge is sent. The other edges are left as the host has them.
         */
        @Override
        public final void setBottom(int bottom) {
            logger.debug("remote call to setBottom(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setBottom(bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBottom(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setCameraDistance(float distance) {
            logger.debug("remote call to setCameraDistance(float)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setCameraDistance(distance);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCameraDistance(float)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setClickable(boolean clickable) {
            logger.debug("remote call to setClickable(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setClickable(clickable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The CharSequence goes to the remote call as received, null included. It is not converted
         * to a String here.
         */
        @Override
        public final void setContentDescription(
                CharSequence contentDescription) {
            logger.debug("remote call to setContentDescription(CharSequence)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setContentDescription(contentDescription);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setContentDescription(CharSequence)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setDrawingCacheBackgroundColor(int color) {
            logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setDrawingCacheBackgroundColor(color);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setDrawingCacheBackgroundColor(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setDrawingCacheEnabled(boolean enabled) {
            logger.debug("remote call to setDrawingCacheEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setDrawingCacheEnabled(enabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setDrawingCacheEnabled(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setDrawingCacheQuality(int quality) {
            // The quality constant is sent without checking it against any known set of values.
            logger.debug("remote call to setDrawingCacheQuality(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setDrawingCacheQuality(quality);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheQuality(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setDuplicateParentStateEnabled(boolean enabled) {
            logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setDuplicateParentStateEnabled(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * A failed call leaves the host view's enabled state unchanged, and the caller is not
         * told.
         */
        @Override
        public final void setEnabled(boolean enabled) {
            logger.debug("remote call to setEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setEnabled(enabled);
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
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setFadingEdgeLength(length);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFadingEdgeLength(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setFilterTouchesWhenObscured(boolean enabled) {
            logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setFilterTouchesWhenObscured(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setFocusable(boolean focusable) {
            logger.debug("remote call to setFocusable(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setFocusable(focusable);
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
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setFocusableInTouchMode(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHapticFeedbackEnabled(
                boolean hapticFeedbackEnabled) {
            logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setHapticFeedbackEnabled(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHasTransientState(boolean hasTransientState) {
            logger.debug("remote call to setHasTransientState(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setHasTransientState(hasTransientState);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setHasTransientState(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHorizontalFadingEdgeEnabled(
                boolean horizontalFadingEdgeEnabled) {
            logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setHorizontalFadingEdgeEnabled(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHorizontalScrollBarEnabled(
                boolean horizontalScrollBarEnabled) {
            logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setHorizontalScrollBarEnabled(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHovered(boolean hovered) {
            logger.debug("remote call to setHovered(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setHovered(hovered);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHovered(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id is sent unchanged. Any lookup by this id happens in the host process's view
         * hierarchy.
         */
        @Override
        public final void setId(int id) {
            logger.debug("remote call to setId(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setId(id);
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
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setKeepScreenOn(keepScreenOn);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setKeepScreenOn(boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The target id is resolved on the host side, so it must name a view in the host's
         * hierarchy.
         */
        @Override
        public final void setLabelFor(int id) {
            logger.debug("remote call to setLabelFor(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setLabelFor(id);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLabelFor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The direction int is forwarded without validation.
         */
        @Override
        public final void setLayoutDirection(int layoutDirection) {
            logger.debug("remote call to setLayoutDirection(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setLayoutDirection(layoutDirection);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLayoutDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Only the left edge is sent. Width follows from the host's unchanged right edge. For
         * example, left 10 with right 110 leaves a width of 100.
         */
        @Override
        public final void setLeft(int left) {
            logger.debug("remote call to setLeft(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setLeft(left);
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
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setLongClickable(longClickable);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setLongClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The minimum is sent unchecked; a negative value reaches the host as is.
         */
        @Override
        public final void setMinimumHeight(int minHeight) {
            logger.debug("remote call to setMinimumHeight(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setMinimumHeight(minHeight);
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
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setMinimumWidth(minWidth);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinimumWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id is sent unchanged and is looked up only on the host when focus moves down.
         */
        @Override
        public final void setNextFocusDownId(int nextFocusDownId) {
            logger.debug("remote call to setNextFocusDownId(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setNextFocusDownId(int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id is sent unchanged and is looked up only on the host when focus moves forward.
         */
        @Override
        public final void setNextFocusForwardId(int nextFocusForwardId) {
            logger.debug("remote call to setNextFocusForwardId(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
            } catch (RemoteException e) {
                logger.error(
                        "Remote call failed for setNextFocusForwardId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
    }
}
