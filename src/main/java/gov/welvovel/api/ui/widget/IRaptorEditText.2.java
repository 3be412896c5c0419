package gov.welvovel.api.ui.widget;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

public interface IRaptorEditText extends IRaptorTextView {

    /**
     * Client-side proxy for an edit-text view that lives in another process. Each View getter is
     * forwarded over Binder to remoteIRaptorView, and no value is cached locally. Every method
     * follows one fixed shape: log, set the remote pid, make the call, clear the pid in finally,
     * and fall back to a default when a RemoteException is caught.
     */
    class Remote implements Parcelable,IRaptorEditText, IRemoteAPI<IRaptorEditText>, RaptorView, RaptorTextView{
        /**
         * The logger is keyed on the nested Remote class, so all proxy traffic logs under one
         * category.
         */
        private static final Logger logger = Logger.getLogger(IRaptorEditText.Remote.class);
        /**
         * No method checks this for null. If it is null, the call throws a NullPointerException,
         * which the RemoteException handler does not catch, so it reaches the caller; the finally
         * block still clears the pid.
         */
        private IRemoteRaptorView remoteIRaptorView;

        /**
         * Template for every proxied method below. The methods are final so that subclasses cannot
         * bypass the set and clear around each remote call.
         */
        @Override
        public final float getRotation() {
            // Logged at debug level on every call, before any remote work, so a failing call still
            // leaves a trace of the attempt.
            logger.debug("remote call to getRotation()");
            try {
                // getHostPID() is evaluated inside the try. If it throws, or if setting the pid
                // fails, the finally below still runs clearRemotePid.
                ParcelCache.setRemotePid(getHostPID());
                // The pid must be in place before this call starts. ParcelCache is read while the
                // call is in flight, not afterwards.
                return remoteIRaptorView.getRotation();
            } catch (RemoteException e) {
                // Only RemoteException is caught and logged here. Runtime exceptions from the
                // proxy propagate after the finally block has run.
                logger.error("Remote call failed for getRotation()",e);
            }
            finally {
                // Runs on success, on RemoteException and on any unchecked exception. The pid set
                // above is never left behind after this method returns or throws.
                ParcelCache.clearRemotePid();
            }
            // The long literal widens to -1.0f. This fallback is reached only after a
            // RemoteException, because a successful call has already returned.
            return -1L;
        }

        @Override
        public final float getRotationX() {
            logger.debug("remote call to getRotationX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotationX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRotationX()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        @Override
        public final float getRotationY() {
            logger.debug("remote call to getRotationY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotationY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRotationY()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * A scale of -1.0f is a real value (a mirrored view), so this fallback cannot be told
         * apart from a successful result. Check the log to detect failure.
         */
        @Override
        public final float getScaleX() {
            logger.debug("remote call to getScaleX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScaleX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScaleX()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        @Override
        public final float getScaleY() {
            logger.debug("remote call to getScaleY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScaleY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScaleY()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * Delays and durations from the view are not negative, so a -1 from this method or from
         * getScrollBarFadeDuration() marks a failed call.
         */
        @Override
        public final int getScrollBarDefaultDelayBeforeFade() {
            logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getScrollBarFadeDuration() {
            logger.debug("remote call to getScrollBarFadeDuration()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarFadeDuration();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarFadeDuration()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * A scrollbar size is not negative, so -1 here signals that the remote call failed.
         */
        @Override
        public final int getScrollBarSize() {
            logger.debug("remote call to getScrollBarSize()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarSize();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarSize()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 is not a scrollbar-style value. Pass it back into a setter only after checking for
         * it.
         */
        @Override
        public final int getScrollBarStyle() {
            logger.debug("remote call to getScrollBarStyle()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarStyle();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarStyle()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Scroll offsets can be negative, so -1 from this method or from getScrollY() may be a
         * genuine position and not a failure.
         */
        @Override
        public final int getScrollX() {
            logger.debug("remote call to getScrollX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollX()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getScrollY() {
            logger.debug("remote call to getScrollY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollY()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * As an ARGB color int, -1 is 0xFFFFFFFF, which is opaque white. A failed call is
         * therefore indistinguishable from a view whose solid color is white.
         */
        @Override
        public final int getSolidColor() {
            logger.debug("remote call to getSolidColor()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getSolidColor();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getSolidColor()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * A view's top can be negative relative to its parent, so -1 is not a reliable failure
         * marker here.
         */
        @Override
        public final int getTop() {
            logger.debug("remote call to getTop()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTop();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTop()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Translations are often negative, so -1.0f may be a real offset and not a failure.
         */
        @Override
        public final float getTranslationX() {
            logger.debug("remote call to getTranslationX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTranslationX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTranslationX()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        @Override
        public final float getTranslationY() {
            logger.debug("remote call to getTranslationY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTranslationY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTranslationY()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        @Override
        public final int getVerticalFadingEdgeLength() {
            logger.debug("remote call to getVerticalFadingEdgeLength()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalFadingEdgeLength();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVerticalFadingEdgeLength()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 matches none of the scrollbar position constants, so it can be read as failure.
         */
        @Override
        public final int getVerticalScrollbarPosition() {
            logger.debug("remote call to getVerticalScrollbarPosition()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalScrollbarPosition();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVerticalScrollbarPosition()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getVerticalScrollbarWidth() {
            logger.debug("remote call to getVerticalScrollbarWidth()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalScrollbarWidth();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVerticalScrollbarWidth()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1 matches none of VISIBLE (0), INVISIBLE (4) or GONE (8). A switch over those constants
         * will fall through to its default case after a failed call.
         */
        @Override
        public final int getVisibility() {
            logger.debug("remote call to getVisibility()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVisibility();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVisibility()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * A measured width is not negative, so -1 here marks a failed call.
         */
        @Override
        public final int getWidth() {
            logger.debug("remote call to getWidth()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getWidth();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getWidth()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Like getVisibility(), the -1 fallback is outside the visibility constants, so callers
         * should treat it as unknown.
         */
        @Override
        public final int getWindowVisibility() {
            logger.debug("remote call to getWindowVisibility()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getWindowVisibility();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getWindowVisibility()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * -1.0f is a valid screen coordinate, so the fallback from this method and from getY() is
         * ambiguous without the error log.
         */
        @Override
        public final float getX() {
            logger.debug("remote call to getX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getX()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        @Override
        public final float getY() {
            logger.debug("remote call to getY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getY()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * For boolean queries the fallback is false. A failed call looks exactly like a negative
         * answer: here, "does not have focus".
         */
        @Override
        public final boolean hasFocus() {
            logger.debug("remote call to hasFocus()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasFocus();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasFocus()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean hasFocusable() {
            logger.debug("remote call to hasFocusable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasFocusable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasFocusable()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * After a failure this reports no click listeners even if the remote view has some.
         */
        @Override
        public final boolean hasOnClickListeners() {
            logger.debug("remote call to hasOnClickListeners()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasOnClickListeners();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasOnClickListeners()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isActivated() {
            logger.debug("remote call to isActivated()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isActivated();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isActivated()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isClickable() {
            logger.debug("remote call to isClickable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isClickable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isClickable()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * A false from a failed call reads as "no redraw pending". Code that skips invalidation on
         * false will also skip it after an IPC failure.
         */
        @Override
        public final boolean isDirty() {
            logger.debug("remote call to isDirty()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDirty();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isDirty()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isDrawingCacheEnabled() {
            logger.debug("remote call to isDrawingCacheEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDrawingCacheEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isDrawingCacheEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isDuplicateParentStateEnabled() {
            logger.debug("remote call to isDuplicateParentStateEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDuplicateParentStateEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isDuplicateParentStateEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * This is a void call, so a failure is only logged. It is not retried, and the caller gets
         * no signal that the invalidate request was lost.
         */
        @Override
        public final void postInvalidate() {
            logger.debug("remote call to postInvalidate()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidate();
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidate()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            // Bare return in a void method. It has no effect beyond ending the method after the
            // finally block.
            return ;
        }

        /**
         * A failed call reports the view as disabled. Code that gates input on this will block
         * interaction while the remote side is unreachable.
         */
        @Override
        public final boolean isEnabled() {
            logger.debug("remote call to isEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isFocusable() {
            logger.debug("remote call to isFocusable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocusable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isFocusable()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isFocusableInTouchMode() {
            logger.debug("remote call to isFocusableInTouchMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocusableInTouchMode();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isFocusableInTouchMode()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isFocused() {
            logger.debug("remote call to isFocused()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocused();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isFocused()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isHapticFeedbackEnabled() {
            logger.debug("remote call to isHapticFeedbackEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHapticFeedbackEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHapticFeedbackEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False after a failure means callers will take a software-rendering path even when the
         * remote view is accelerated.
         */
        @Override
        public final boolean isHardwareAccelerated() {
            logger.debug("remote call to isHardwareAccelerated()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHardwareAccelerated();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHardwareAccelerated()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isHorizontalFadingEdgeEnabled() {
            logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isHorizontalScrollBarEnabled() {
            logger.debug("remote call to isHorizontalScrollBarEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHorizontalScrollBarEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHorizontalScrollBarEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isHovered() {
            logger.debug("remote call to isHovered()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHovered();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHovered()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * A failed call reports "not in edit mode", the same answer a running app normally gets.
         */
        @Override
        public final boolean isInEditMode() {
            logger.debug("remote call to isInEditMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isInEditMode();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isInEditMode()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isInTouchMode() {
            logger.debug("remote call to isInTouchMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isInTouchMode();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isInTouchMode()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * False on failure reads as "no layout pending", so a caller waiting for layout may
         * proceed early.
         */
        @Override
        public final boolean isLayoutRequested() {
            logger.debug("remote call to isLayoutRequested()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isLayoutRequested();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isLayoutRequested()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isLongClickable() {
            logger.debug("remote call to isLongClickable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isLongClickable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isLongClickable()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isOpaque() {
            logger.debug("remote call to isOpaque()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isOpaque();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isOpaque()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isPaddingRelative() {
            logger.debug("remote call to isPaddingRelative()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isPaddingRelative();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isPaddingRelative()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The pressed, selected and activated queries all report false on failure, which is
         * indistinguishable from the view's resting state.
         */
        @Override
        public final boolean isPressed() {
            logger.debug("remote call to isPressed()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isPressed();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isPressed()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isSaveEnabled() {
            logger.debug("remote call to isSaveEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSaveEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSaveEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isSaveFromParentEnabled() {
            logger.debug("remote call to isSaveFromParentEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSaveFromParentEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSaveFromParentEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isScrollContainer() {
            logger.debug("remote call to isScrollContainer()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollContainer();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isScrollContainer()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isScrollbarFadingEnabled() {
            logger.debug("remote call to isScrollbarFadingEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollbarFadingEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isScrollbarFadingEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isSelected() {
            logger.debug("remote call to isSelected()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSelected();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSelected()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * A failed call reports the view as not shown. Logic that hides or skips work for
         * invisible views will also act on it after an IPC failure.
         */
        @Override
        public final boolean isShown() {
            logger.debug("remote call to isShown()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isShown();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isShown()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Same pattern as the other boolean queries: the failure is logged, the pid is cleared in
         * finally, and false is returned.
         */
        @Override
        public final boolean isSoundEffectsEnabled() {
            logger.debug("remote call to isSoundEffectsEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSoundEffectsEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSoundEffectsEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
    }
}
