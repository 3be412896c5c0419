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

/**
 * This is a check box view interface. Its nested Remote class lets code in another process drive a
 * check box that lives in the host.
 */
public interface IRaptorCheckBox extends IRaptorCompoundButton {
    /**
     * Remote proxy whose view setters forward each call to the remote view in the host process.
     */
    static class Remote implements Parcelable, IRaptorCheckBox, IRemoteAPI<IRaptorCheckBox>,
            RaptorView, RaptorCompoundButton, RaptorTextView {
        
        /**
         * One logger is shared by all instances. Each setter logs at debug before the call and at
         * error when it fails, with the method signature in the message.
         */
        private static final Logger logger = Logger.getLogger(Remote.class);
        
        /**
         * This is the handle to the view in the host process. Every setter in this class forwards
         * through it and does nothing locally, so the proxy keeps no copy of the values it sets.
         */
        private IRemoteRaptorView remoteIRaptorView;
        
        /**
         * Set the id of the view to use for the next focus
         *
         * @param nextFocusDownId The next view to give focus to when the next down focus is
         *            requested
         */
        @Override
        public final void setNextFocusDownId(final int nextFocusDownId) {
            // The attempt is logged before any remote work, so it appears in the log even when the
            // call then fails.
            logger.debug("remote call to setNextFocusDownId(int)");
            
            try {
                // getHostPID() is evaluated before setRemotePid runs. The pid must be in place
                // before the remote call so it is set for the whole call, and it is cleared again
                // in finally.
                ParcelCache.setRemotePid(getHostPID());
                // remoteIRaptorView is used without a null check. It must be assigned before any
                // setter is called, or a NullPointerException escapes to the caller after the
                // finally block clears the pid.
                remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
            } catch (final RemoteException e) {
                // A RemoteException is logged and swallowed. The caller returns normally and
                // cannot tell that the host view was left unchanged. Unchecked exceptions are not
                // caught here and still reach the caller.
                logger.error("Remote call failed for setNextFocusDownId(int)", e);
                
            } finally {
                // This runs after success, after a logged RemoteException and after any unchecked
                // exception. So the pid set for this call never outlives it, and each setter below
                // repeats this set-then-clear pairing.
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the id of the view to use for the next focus
         *
         * @param nextFocusForwardId The next view to give focus to when the next forward focus
         *            is requested
         */
        @Override
        public final void setNextFocusForwardId(final int nextFocusForwardId) {
            logger.debug("remote call to setNextFocusForwardId(int)");
            
            try {
                // The host pid is set only for this one call and cleared in finally below.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setNextFocusForwardId(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the id of the view to use for the next focus
         *
         * @param nextFocusLeftId The next view to give focus to when the next left focus is
         *            requested
         */
        @Override
        public final void setNextFocusLeftId(final int nextFocusLeftId) {
            logger.debug("remote call to setNextFocusLeftId(int)");
            
            try {
                // The pid is set just before the remote call, so nothing else in this method runs
                // under it.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setNextFocusLeftId(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the id of the view to use for the next focus
         *
         * @param nextFocusRightId The next view to give focus to when the next right focus is
         *            requested
         */
        @Override
        public final void setNextFocusRightId(final int nextFocusRightId) {
            logger.debug("remote call to setNextFocusRightId(int)");
            
            try {
                // Every remote call here is bracketed by setRemotePid and clearRemotePid.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setNextFocusRightId(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the id of the view to use for the next focus
         *
         * @param nextFocusUpId The next view to give focus to when the next up focus is
         *            requested
         */
        @Override
        public final void setNextFocusUpId(final int nextFocusUpId) {
            logger.debug("remote call to setNextFocusUpId(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The id is forwarded as given. No check is made here that a view with that id
                // exists.
                remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setNextFocusUpId(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Register a callback to be invoked when this view is clicked.
         *
         * @param listener The callback that will listen for click events, or null.
         */
        @Override
        public final void setOnClickListener(final IRaptorOnClickListener listener) {
            logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
            
            try {
                // A null listener is forwarded as null rather than wrapped, which asks the remote
                // view to drop its click callback. A non-null listener is converted to its Remote
                // form, the type the remote setter takes.
                final IRaptorOnClickListener.Remote remoteOnClickListener =
                        listener == null ? null : IRaptorOnClickListener.Remote
                                .getInstance(listener);
                // The listener is wrapped before the pid is set. If building the wrapper throws,
                // setRemotePid never runs, but the finally block still calls clearRemotePid.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnClickListener(remoteOnClickListener);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)",
                        e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Register a callback to be invoked when the focus of this view changes.
         *
         * @param l The callback that will listen for focus changes, or null.
         */
        @Override
        public final void setOnFocusChangeListener(final IRaptorOnFocusChangeListener l) {
            logger.debug(
                    "remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
            
            try {
                // A null argument stays null so the remote side can clear the focus callback. Only
                // a non-null listener goes through getInstance.
                final IRaptorOnFocusChangeListener.Remote remoteOnFocusChangeListener =
                        l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
                // The wrapper is built before the pid is set. The finally block clears the pid
                // even when that step throws before setRemotePid is reached.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnFocusChangeListener(remoteOnFocusChangeListener);
            } catch (final RemoteException e) {
                logger.error(
                        "Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)",
                        e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Register a callback to be invoked when a key is pressed in this view.
         *
         * @param l The callback that will listen for key events, or null.
         */
        @Override
        public final void setOnKeyListener(final IRaptorOnKeyListener l) {
            logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
            
            try {
                // A null argument is sent as null, removing any key callback. A non-null one is
                // turned into IRaptorOnKeyListener.Remote before crossing to the host.
                final IRaptorOnKeyListener.Remote remoteOnKeyListener = l == null ? null
                        : IRaptorOnKeyListener.Remote.getInstance(l);
                // The pid is set only after the wrapper exists, so wrapping never runs with the
                // host pid in place. clearRemotePid in finally runs either way.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnKeyListener(remoteOnKeyListener);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Register a callback to be invoked when this view is clicked and held.
         *
         * @param l The callback that will listen for long click events, or null.
         */
        @Override
        public final void setOnLongClickListener(
                final IRaptorOnLongClickListener l) {
            logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
            
            try {
                // A null argument clears the long click callback on the remote view. getInstance
                // is called only for a non-null listener.
                final IRaptorOnLongClickListener.Remote remoteOnLongClickListener = l == null ? null
                        : IRaptorOnLongClickListener.Remote.getInstance(l);
                // The same order as the other listener setters: wrap, set the pid, call, and
                // always clear. Keep the wrap outside the pid window when editing.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnLongClickListener(remoteOnLongClickListener);
            } catch (final RemoteException e) {
                logger.error(
                        "Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)",
                        e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Register a callback to be invoked when a touch event is sent to this view.
         *
         * @param l The callback that will listen for touch events, or null.
         */
        @Override
        public final void setOnTouchListener(final IRaptorOnTouchListener l) {
            logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
            
            try {
                // A null argument is forwarded unwrapped to clear the touch callback. A non-null
                // listener is passed as its Remote wrapper.
                final IRaptorOnTouchListener.Remote remoteOnTouchListener = l == null ? null
                        : IRaptorOnTouchListener.Remote.getInstance(l);
                // The pid covers only the single remote call below, not the wrapping step above
                // it.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnTouchListener(remoteOnTouchListener);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)",
                        e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the over-scroll mode for this view.
         *
         * @param overScrollMode The new over-scroll mode for this view.
         */
        @Override
        public final void setOverScrollMode(final int overScrollMode) {
            logger.debug("remote call to setOverScrollMode(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOverScrollMode(overScrollMode);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setOverScrollMode(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the padding.
         *
         * @param left the left padding in pixels
         * @param top the top padding in pixels
         * @param right the right padding in pixels
         * @param bottom the bottom padding in pixels
         */
        @Override
        public final void setPadding(
                final int left,
                final int top,
                final int right,
                final int bottom) {
            logger.debug("remote call to setPadding(int, int, int, int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The four values are forwarded unchanged, in left, top, right, bottom order.
                // Swapping the arguments would pad the wrong sides of the remote view.
                remoteIRaptorView.setPadding(left, top, right, bottom);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setPadding(int, int, int, int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the relative padding.
         *
         * @param start the start padding in pixels
         * @param top the top padding in pixels
         * @param end the end padding in pixels
         * @param bottom the bottom padding in pixels
         */
        @Override
        public final void setPaddingRelative(
                final int start,
                final int top,
                final int end,
                final int bottom) {
            logger.debug("remote call to setPaddingRelative(int, int, int, int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // Start and end are forwarded in place of left and right. On an Android view they
                // follow layout direction, so in a right-to-left layout start is the right side.
                remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the pivot point on the X-axis
         *
         * @param pivotX The pivot point on the X-axis
         */
        @Override
        public final void setPivotX(final float pivotX) {
            logger.debug("remote call to setPivotX(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The pivot is forwarded as a raw float. No range check is made, so negative
                // values and NaN reach the remote view unchanged.
                remoteIRaptorView.setPivotX(pivotX);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setPivotX(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the pivot point on the Y-axis
         *
         * @param pivotY The pivot point on the Y-axis
         */
        @Override
        public final void setPivotY(final float pivotY) {
            logger.debug("remote call to setPivotY(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPivotY(pivotY);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setPivotY(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the pressed state for this view.
         *
         * @param pressed true to set the view's state to "pressed", false to clear it.
         */
        @Override
        public final void setPressed(final boolean pressed) {
            logger.debug("remote call to setPressed(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // Only the boolean is sent. The pressed state lives on the remote view, and this
                // proxy keeps no record of it.
                remoteIRaptorView.setPressed(pressed);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setPressed(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the right position of this view, relative to its parent.
         *
         * @param right The right of this view, in pixels.
         */
        @Override
        public final void setRight(final int right) {
            logger.debug("remote call to setRight(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The right edge is forwarded as given, with no check against the current left
                // edge.
                remoteIRaptorView.setRight(right);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setRight(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The degrees that the view is rotated around the pivot point.
         *
         * @param rotation The degrees of rotation.
         */
        @Override
        public final void setRotation(final float rotation) {
            logger.debug("remote call to setRotation(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The angle is in degrees, not radians: 90f is a quarter turn and 360f a full turn
                // about the pivot.
                remoteIRaptorView.setRotation(rotation);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setRotation(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The degrees that the view is rotated around the horizontal axis through the pivot
         * point.
         *
         * @param rotationX The degrees of X rotation.
         */
        @Override
        public final void setRotationX(final float rotationX) {
            logger.debug("remote call to setRotationX(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The angle is forwarded unchanged; values beyond 360 are not reduced here.
                remoteIRaptorView.setRotationX(rotationX);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setRotationX(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The degrees that the view is rotated around the vertical axis through the pivot point.
         *
         * @param rotationY The degrees of Y rotation.
         */
        @Override
        public final void setRotationY(final float rotationY) {
            logger.debug("remote call to setRotationY(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotationY(rotationY);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setRotationY(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Controls whether the saving of this view's state is enabled.
         *
         * @param enabled Set to false to <em>disable</em> state saving, or true to allow it.
         */
        @Override
        public final void setSaveEnabled(final boolean enabled) {
            logger.debug("remote call to setSaveEnabled(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // With false, the remote view is asked to skip saving its state; the proxy itself
                // saves nothing.
                remoteIRaptorView.setSaveEnabled(enabled);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setSaveEnabled(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The amount that the view is scaled in x around the pivot point, as a proportion of
         * the view's unscaled width.
         *
         * @param scaleX The scaling factor.
         */
        @Override
        public final void setScaleX(final float scaleX) {
            logger.debug("remote call to setScaleX(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The factor is relative to the unscaled width: 0.5f draws the view at half width
                // and 2f at double, both about the pivot.
                remoteIRaptorView.setScaleX(scaleX);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScaleX(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The amount that the view is scaled in y around the pivot point, as a proportion of
         * the view's unscaled height.
         *
         * @param scaleY The scaling factor.
         */
        @Override
        public final void setScaleY(final float scaleY) {
            logger.debug("remote call to setScaleY(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The same rule as setScaleX on the vertical axis: 1f leaves the height unscaled.
                remoteIRaptorView.setScaleY(scaleY);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScaleY(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define the delay before scrollbars fade.
         *
         * @param scrollBarDefaultDelayBeforeFade - a delay in milliseconds
         *
         * @see #setScrollBarFadeDuration(int)
         */
        @Override
        public final void setScrollBarDefaultDelayBeforeFade(
                final int scrollBarDefaultDelayBeforeFade) {
            logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The delay is forwarded unchanged with no range check. With a delay of 300 and a
                // fade duration of 250, the bar starts fading 300 ms after scrolling stops and is
                // gone about 550 ms after.
                remoteIRaptorView
                        .setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define the scrollbar fade duration
         *
         * @param scrollBarFadeDuration - a fade duration in milliseconds
         */
        @Override
        public final void setScrollBarFadeDuration(final int scrollBarFadeDuration) {
            logger.debug("remote call to setScrollBarFadeDuration(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The duration in milliseconds is forwarded as given, including zero or negative
                // values.
                remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define the scrollbar size
         *
         * @param scrollBarSize - the scrollbar size in pixels
         */
        @Override
        public final void setScrollBarSize(final int scrollBarSize) {
            logger.debug("remote call to setScrollBarSize(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The size in pixels is forwarded as given. This proxy does no density conversion.
                remoteIRaptorView.setScrollBarSize(scrollBarSize);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollBarSize(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define the scrollbars visual style
         *
         * @param style - the new scrollbars visual style
         */
        @Override
        public final void setScrollBarStyle(final int style) {
            logger.debug("remote call to setScrollBarStyle(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The style is an int constant passed through unchanged; it is not validated here.
                remoteIRaptorView.setScrollBarStyle(style);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollBarStyle(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Change whether this view is one of the set of scrolling containers in its window.
         *
         * @param isScrollContainer True if this view is a scrolling container, else false.
         */
        @Override
        public final void setScrollContainer(final boolean isScrollContainer) {
            logger.debug("remote call to setScrollContainer(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // Only the flag is forwarded; registering the view as a scroll container happens
                // on the remote side.
                remoteIRaptorView.setScrollContainer(isScrollContainer);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollContainer(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the scrolled x position of your view.
         *
         * @param value the x position to scroll to
         */
        @Override
        public final void setScrollX(final int value) {
            logger.debug("remote call to setScrollX(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The scroll offset is sent as an absolute position, not added to the current one.
                remoteIRaptorView.setScrollX(value);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollX(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the scrolled y position of your view.
         *
         * @param value the y position to scroll to
         */
        @Override
        public final void setScrollY(final int value) {
            logger.debug("remote call to setScrollY(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The absolute vertical offset is forwarded unchanged.
                remoteIRaptorView.setScrollY(value);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollY(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define whether scrollbars will fade when the view is idle or not.
         * 
         * @param fadeScrollbars - whether to enable fading
         */
        @Override
        public final void setScrollbarFadingEnabled(final boolean fadeScrollbars) {
            logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The flag is forwarded unchanged; this proxy keeps no fading state.
                remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Changes the selection state of this view.
         *
         * @param selected true if the view must be selected, false otherwise
         */
        @Override
        public final void setSelected(final boolean selected) {
            logger.debug("remote call to setSelected(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The selection state is forwarded; no local copy is kept.
                remoteIRaptorView.setSelected(selected);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setSelected(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set whether this view should have sound effects enabled for events such as clicking
         * and touching.
         *
         * @param soundEffectsEnabled whether sound effects are enabled for this view.
         */
        @Override
        public final void setSoundEffectsEnabled(final boolean soundEffectsEnabled) {
            logger.debug("remote call to setSoundEffectsEnabled(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The boolean is forwarded as given.
                remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Modifies the global state of the views system in the activity.
         *
         * @param visibility The new visibility of the views system.
         */
        @Override
        public final void setSystemUiVisibility(final int visibility) {
            logger.debug("remote call to setSystemUiVisibility(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The value is a set of flags forwarded as a single int, so callers combine them
                // before the call.
                remoteIRaptorView.setSystemUiVisibility(visibility);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setSystemUiVisibility(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the text alignment.
         *
         * @param textAlignment The text alignment to be used by this view.
         */
        @Override
        public final void setTextAlignment(final int textAlignment) {
            logger.debug("remote call to setTextAlignment(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The alignment constant is forwarded as given, with no range check here.
                remoteIRaptorView.setTextAlignment(textAlignment);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setTextAlignment(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the text direction.
         *
         * @param textDirection the direction to set.
         */
        @Override
        public final void setTextDirection(final int textDirection) {
            logger.debug("remote call to setTextDirection(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The direction constant is forwarded unchanged.
                remoteIRaptorView.setTextDirection(textDirection);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setTextDirection(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the top position of this view, relative to its parent.
         *
         * @param top The top of this view, in pixels.
         */
        @Override
        public final void setTop(final int top) {
            logger.debug("remote call to setTop(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The top edge is forwarded as given, with no check against the bottom edge.
                remoteIRaptorView.setTop(top);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setTop(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The horizontal position offset of this view.
         *
         * @param translationX The translation value for the x-axis.
         */
        @Override
        public final void setTranslationX(final float translationX) {
            logger.debug("remote call to setTranslationX(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The offset in pixels is forwarded unchanged and applies on the remote view only.
                remoteIRaptorView.setTranslationX(translationX);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setTranslationX(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The vertical position offset of this view.
         *
         * @param translationY The translation value for the y-axis.
         */
        @Override
        public final void setTranslationY(final float translationY) {
            logger.debug("remote call to setTranslationY(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The vertical offset is forwarded unchanged, NaN included.
                remoteIRaptorView.setTranslationY(translationY);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setTranslationY(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define whether the vertical edges should be faded when this view is scrolled
         * vertically.
         *
         * @param verticalFadingEdgeEnabled true if the vertical edges should be faded when
         *            scrolling
         */
        @Override
        public final void setVerticalFadingEdgeEnabled(
                final boolean verticalFadingEdgeEnabled) {
            logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The flag is forwarded; the proxy keeps no copy of it.
                remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Define whether the vertical scrollbar should be drawn or not.
         * 
         * @param verticalScrollBarEnabled - whether the vertical scrollbar should be drawn
         */
        @Override
        public final void setVerticalScrollBarEnabled(final boolean verticalScrollBarEnabled) {
            logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The flag is forwarded unchanged.
                remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Specify the position of the vertical scroll bar
         * 
         * @param position - where the vertical scroll bar should be positioned
         */
        @Override
        public final void setVerticalScrollbarPosition(final int position) {
            logger.debug("remote call to setVerticalScrollbarPosition(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The position constant is forwarded as given, with no validation here.
                remoteIRaptorView.setVerticalScrollbarPosition(position);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set the visibility state of this view.
         *
         * @param visibility the new visibility of this view.
         */
        @Override
        public final void setVisibility(final int visibility) {
            logger.debug("remote call to setVisibility(int)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The visibility constant is forwarded unchanged. A failed call leaves the remote
                // view in its previous visibility, with only a log entry.
                remoteIRaptorView.setVisibility(visibility);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setVisibility(int)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Set whether this view should not cache its drawing.
         *
         * @param willNotCacheDrawing
         *            true if this view does not cache its drawing
         */
        @Override
        public final void setWillNotCacheDrawing(final boolean willNotCacheDrawing) {
            logger.debug("remote call to setWillNotCacheDrawing(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The flag is forwarded as given.
                remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * If this view doesn't do any drawing on its own, set this flag to allow further
         * optimizations.
         *
         * @param willNotDraw
         *            whether or not this View draw on its own
         */
        @Override
        public final void setWillNotDraw(final boolean willNotDraw) {
            logger.debug("remote call to setWillNotDraw(boolean)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The flag is forwarded as given.
                remoteIRaptorView.setWillNotDraw(willNotDraw);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setWillNotDraw(boolean)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Sets the x location of the view.
         *
         * @param x The x value of the view.
         */
        @Override
        public final void setX(final float x) {
            logger.debug("remote call to setX(float)");
            
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The position is forwarded as a float with no range check.
                remoteIRaptorView.setX(x);
            } catch (final RemoteException e) {
                logger.error("Remote call failed for setX(float)", e);
                
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
    }
}
