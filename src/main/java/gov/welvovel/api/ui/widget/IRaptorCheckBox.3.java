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

// The nested Remote class forwards view calls to a remote view over IPC, wrapping each call
// with the remote process id setup and cleanup.
public interface IRaptorCheckBox extends IRaptorCompoundButton {

    /**
     * Every forwarding method here has the same shape: set the remote pid from getHostPID(), make
     * exactly one call on remoteIRaptorView, then clear the pid in finally. A RemoteException is
     * logged and swallowed. A failed call therefore looks like a no-op to callers of void methods
     * and like a false result to callers of boolean methods. Any other exception is not caught and
     * reaches the caller, including a NullPointerException when remoteIRaptorView is null, but the
     * pid is still cleared.
     */
    public static class Remote implements Parcelable, IRaptorCheckBox, IRemoteAPI<IRaptorCheckBox>, RaptorView,
            RaptorCompoundButton, RaptorTextView {
        /**
         * One logger is shared by all instances. Each call logs at debug before crossing and at
         * error, with the exception, when the remote call fails.
         */
        private static final Logger logger = Logger.getLogger(IRaptorCheckBox.Remote.class);
        /**
         * This is the single target of every forwarded call. No method checks it for null before
         * use.
         */
        private IRemoteRaptorView remoteIRaptorView;

        @Override
        public final boolean isScrollbarFadingEnabled() {
            // The debug line is written before the pid is set, so it appears even if pid setup
            // fails.
            logger.debug("remote call to isScrollbarFadingEnabled()");
            try {
                // setRemotePid is inside the try, so the finally still clears even if getHostPID()
                // throws. The pid is read again on every call and never cached in this object.
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollbarFadingEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
            } finally {
                // The clear sits in finally so it runs on a normal return, on a caught
                // RemoteException and on an escaping unchecked exception. The pid set above never
                // outlives this one call. Moving the clear after the try block would skip it
                // whenever an unchecked exception escapes.
                ParcelCache.clearRemotePid();
            }
            // This is reached only after a RemoteException. Here false means the remote state is
            // unknown, and callers cannot tell it apart from a real false. The same holds for
            // every boolean method below.
            return false;
        }

        @Override
        public final boolean isSelected() {
            logger.debug("remote call to isSelected()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSelected();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSelected()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isShown() {
            logger.debug("remote call to isShown()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isShown();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isShown()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isSoundEffectsEnabled() {
            logger.debug("remote call to isSoundEffectsEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSoundEffectsEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSoundEffectsEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isVerticalFadingEdgeEnabled() {
            logger.debug("remote call to isVerticalFadingEdgeEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isVerticalFadingEdgeEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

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

        @Override
        public final void postInvalidate(int left, int top, int right, int bottom) {
            // The log names the remote method, not the local overload, so log lines match the call
            // that actually crossed to the remote side.
            logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The remote interface gives each overload its own method name. This bounded
                // overload must call postInvalidateWithBounds, while the unbounded
                // postInvalidateDelayed(long) calls the remote method of the same name. Mixing the
                // two up would drop or misplace the bounds.
                remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
            logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // Arguments pass through unchanged and in the same left, top, right, bottom order.
                // The delay stays in milliseconds.
                remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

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
         * The three requestFocus overloads each reach a different remote name:
         * requestFocusWithRect, requestFocusWithDirection and requestFocus. A new overload needs
         * its own distinct remote name rather than reusing one of these.
         */
        @Override
        public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
            logger.debug("remote call to requestFocusWithRect(int, Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // previouslyFocusedRect is forwarded without a null check.
                return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The direction int goes to requestFocusWithDirection unchanged. It is not validated here.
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

        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle) {
            logger.debug("remote call to requestRectangleOnScreen(Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // rectangle is forwarded without a null check.
                return remoteIRaptorView.requestRectangleOnScreen(rectangle);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The two-argument overload maps to requestImmediateRectangleOnScreen, not to
         * requestRectangleOnScreen. Only the single-argument form calls the remote method of the
         * same name.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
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
         * In Android View terms scrollBy is relative to the current scroll offset, while scrollTo
         * below sets an absolute offset. Repeating a scrollBy moves the view again; repeating a
         * scrollTo does not.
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
                // Setters return nothing. After a failure the remote view is left as it was, and
                // the error log is the only trace.
                remoteIRaptorView.setActivated(activated);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setActivated(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Android views expect alpha from 0 to 1. No clamping is done here, and the value is
         * forwarded as given.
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
         * The color is a packed ARGB int, passed unchanged. For example, 0xFF00FF00 is opaque
         * green.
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
         * Setting one edge directly does not request a layout. A later layout pass on the remote
         * side may overwrite it. setLeft below behaves the same way.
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
         * contentDescription is forwarded as given, with no null check here.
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
         * Calls to this method nest on Android views, so each true should be matched by a later
         * false. This proxy does no counting of its own.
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

        /**
         * The flag is forwarded once per call. This proxy keeps no copy of it, so the remote view
         * is the only place it is stored.
         */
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
         * id is the id of the view this one labels, not this view's own id. It is passed through
         * unchanged.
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
         * The layout direction constant is forwarded without validation.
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
         * The minimum height is in pixels, as with Android View, and is not checked for negative
         * values here.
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

        /**
         * The minimum width is in pixels and is not checked for negative values here.
         */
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

    }

}
