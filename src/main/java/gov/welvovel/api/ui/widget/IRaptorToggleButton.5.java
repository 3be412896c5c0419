package gov.welvovel.api.ui.widget;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;
import java.util.List;

import org.apache.log4j.Logger;

public interface IRaptorToggleButton extends IRaptorCompoundButton{
    /**
     * Proxy that forwards calls to a toggle button hosted in another process.
     */
    class Remote implements Parcelable, IRaptorToggleButton, IRemoteAPI<IRaptorToggleButton>, RaptorView,
            RaptorCompoundButton, RaptorTextView {
        /**
         * A single logger is shared by all instances. Each call writes one debug line before
         * forwarding and one error line if the remote call throws.
         */
        private static final Logger logger = Logger.getLogger(IRaptorToggleButton.Remote.class);

        /**
         * Receives the text-related calls, from addTextChangedListener onward. It must be non-null
         * before any of those methods runs. A NullPointerException is not caught here and reaches
         * the caller, though the pid is still cleared.
         */
        private IRemoteRaptorTextView remoteIRaptorTextView;
        /**
         * Receives the view-level calls, from setScrollBarStyle to willNotDraw. The same non-null
         * rule applies.
         */
        private IRemoteRaptorView remoteIRaptorView;

        @Override
        public final void setScrollBarStyle(int style)  {
            logger.debug("remote call to setScrollBarStyle(int)");
            try {
                // The host pid is held by ParcelCache only for the span of this call. Each method
                // pairs the set with clearRemotePid in finally, so the pid is cleared on success,
                // on RemoteException, and on any unchecked exception. Without that, a stale pid
                // could be seen by whatever ParcelCache call comes next on this thread.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarStyle(style);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollBarStyle(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setScrollContainer(boolean isScrollContainer)  {
            logger.debug("remote call to setScrollContainer(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollContainer(isScrollContainer);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollContainer(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setScrollX(int value)  {
            logger.debug("remote call to setScrollX(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollX(value);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollX(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setScrollY(int value)  {
            logger.debug("remote call to setScrollY(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollY(value);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollY(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setScrollbarFadingEnabled(boolean fadeScrollbars)  {
            logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setSelected(boolean selected)  {
            logger.debug("remote call to setSelected(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSelected(selected);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setSelected(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setSoundEffectsEnabled(boolean soundEffectsEnabled)  {
            logger.debug("remote call to setSoundEffectsEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setSystemUiVisibility(int visibility)  {
            logger.debug("remote call to setSystemUiVisibility(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The flag bits are forwarded as given. Nothing is checked or masked on this side.
                remoteIRaptorView.setSystemUiVisibility(visibility);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setSystemUiVisibility(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTextAlignment(int textAlignment)  {
            logger.debug("remote call to setTextAlignment(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTextAlignment(textAlignment);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setTextAlignment(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTextDirection(int textDirection)  {
            logger.debug("remote call to setTextDirection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTextDirection(textDirection);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setTextDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTop(int top)  {
            logger.debug("remote call to setTop(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTop(top);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setTop(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTranslationX(float translationX)  {
            logger.debug("remote call to setTranslationX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTranslationX(translationX);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setTranslationX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTranslationY(float translationY)  {
            logger.debug("remote call to setTranslationY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTranslationY(translationY);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setTranslationY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled)  {
            logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled)  {
            logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setVerticalScrollbarPosition(int position)  {
            logger.debug("remote call to setVerticalScrollbarPosition(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollbarPosition(position);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setVisibility(int visibility)  {
            logger.debug("remote call to setVisibility(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The visibility value is passed through unchecked. Any range rule belongs to the
                // receiving side.
                remoteIRaptorView.setVisibility(visibility);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setVisibility(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setWillNotCacheDrawing(boolean willNotCacheDrawing)  {
            logger.debug("remote call to setWillNotCacheDrawing(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setWillNotDraw(boolean willNotDraw)  {
            logger.debug("remote call to setWillNotDraw(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotDraw(willNotDraw);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setWillNotDraw(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setX(float x)  {
            logger.debug("remote call to setX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setX(x);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setY(float y)  {
            logger.debug("remote call to setY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setY(y);
            } catch(RemoteException e) {
                logger.error("Remote call failed for setY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns false when the call fails. The caller sees the same result as a menu that was
         * not shown.
         */
        @Override
        public final boolean showContextMenu()  {
            logger.debug("remote call to showContextMenu()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.showContextMenu();
            } catch(RemoteException e) {
                logger.error("Remote call failed for showContextMenu()", e);
                // The fallback is false, chosen here rather than by the host.
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * On failure this reports false, meaning "drawing cache not disabled", whatever the real
         * state is.
         */
        @Override
        public final boolean willNotCacheDrawing()  {
            logger.debug("remote call to willNotCacheDrawing()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotCacheDrawing();
            } catch(RemoteException e) {
                logger.error("Remote call failed for willNotCacheDrawing()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * On failure this reports false, meaning "will draw", whatever the real state is.
         */
        @Override
        public final boolean willNotDraw()  {
            logger.debug("remote call to willNotDraw()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotDraw();
            } catch(RemoteException e) {
                logger.error("Remote call failed for willNotDraw()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void addTextChangedListener(IRaptorTextWatcher watcher)  {
            logger.debug("remote call to addTextChangedListener(IRaptorTextWatcher)");
            try {
                // The watcher is wrapped before the host pid is set. A null watcher is sent as
                // null rather than wrapped, so the remote side receives null unchanged.
                IRaptorTextWatcher.Remote rWatcher = watcher == null ? null: IRaptorTextWatcher.Remote.getInstance(watcher);

                // The pid is set only after the wrapper exists. The wrapper itself is built
                // outside the pid window.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.addTextChangedListener(rWatcher);
            } catch(RemoteException e) {
                logger.error("Remote call failed for addTextChangedListener(IRaptorTextWatcher)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void append(CharSequence text)  {
            logger.debug("remote call to append(CharSequence)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.append(text);
            } catch(RemoteException e) {
                logger.error("Remote call failed for append(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The three-argument append goes to the remote method appendAtPoint, not append. The log
         * text uses the remote name so it matches the binder method.
         */
        @Override
        public final void append(CharSequence text, int start, int end)  {
            logger.debug("remote call to appendAtPoint(CharSequence, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.appendAtPoint(text, start, end);
            } catch(RemoteException e) {
                logger.error("Remote call failed for appendAtPoint(CharSequence, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Begin and end are forwarded as separate calls. If beginBatchEdit fails, it is only
         * logged, and a later endBatchEdit is still sent on its own. Keep calls paired on the
         * caller side.
         */
        @Override
        public final void beginBatchEdit()  {
            logger.debug("remote call to beginBatchEdit()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.beginBatchEdit();
            } catch(RemoteException e) {
                logger.error("Remote call failed for beginBatchEdit()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns false when the call fails. The caller cannot tell this apart from the host
         * reporting that no scroll was needed.
         */
        @Override
        public final boolean bringPointIntoView(int offset)  {
            logger.debug("remote call to bringPointIntoView(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.bringPointIntoView(offset);
            } catch(RemoteException e) {
                logger.error("Remote call failed for bringPointIntoView(int)", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void cancelLongPress()  {
            logger.debug("remote call to cancelLongPress()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.cancelLongPress();
            } catch(RemoteException e) {
                logger.error("Remote call failed for cancelLongPress()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * On failure this returns false, the same as "no touch-focus selection happened".
         */
        @Override
        public final boolean didTouchFocusSelect()  {
            logger.debug("remote call to didTouchFocusSelect()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.didTouchFocusSelect();
            } catch(RemoteException e) {
                logger.error("Remote call failed for didTouchFocusSelect()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * A failure here is only logged. No retry is made, and the caller is not told.
         */
        @Override
        public final void endBatchEdit()  {
            logger.debug("remote call to endBatchEdit()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.endBatchEdit();
            } catch(RemoteException e) {
                logger.error("Remote call failed for endBatchEdit()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * outViews is passed across the process boundary like any other argument. Whether the
         * caller's list is filled depends on how the remote side returns it.
         */
        @Override
        public final void findViewsWithText(List<RaptorView> outViews, CharSequence searched, int flags)  {
            logger.debug("remote call to findViewsWithText(List<RaptorView>, CharSequence, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.findViewsWithText(outViews, searched, flags);
            } catch(RemoteException e) {
                logger.error("Remote call failed for findViewsWithText(List<RaptorView>, CharSequence, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * On failure this returns -1, which has every bit set. A test such as (mask & flag) != 0
         * would then be true for every flag, so callers should check for failure before reading
         * bits.
         */
        @Override
        public final int getAutoLinkMask()  {
            logger.debug("remote call to getAutoLinkMask()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getAutoLinkMask();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getAutoLinkMask()", e);
                // The fallback is -1 for every int getter in this class.
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The compound padding getters all return -1 on failure. A caller summing paddings, for
         * example top plus bottom, would get -2 when both calls fail.
         */
        @Override
        public final int getCompoundDrawablePadding()  {
            logger.debug("remote call to getCompoundDrawablePadding()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundDrawablePadding();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundDrawablePadding()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingBottom()  {
            logger.debug("remote call to getCompoundPaddingBottom()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingBottom();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingBottom()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingEnd()  {
            logger.debug("remote call to getCompoundPaddingEnd()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingEnd();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingEnd()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingLeft()  {
            logger.debug("remote call to getCompoundPaddingLeft()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingLeft();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingLeft()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingRight()  {
            logger.debug("remote call to getCompoundPaddingRight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingRight();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingRight()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingStart()  {
            logger.debug("remote call to getCompoundPaddingStart()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingStart();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingStart()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCompoundPaddingTop()  {
            logger.debug("remote call to getCompoundPaddingTop()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCompoundPaddingTop();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCompoundPaddingTop()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The color getters also return -1 on failure, and -1 is itself a packed ARGB value. The
         * returned int alone does not show whether the call succeeded.
         */
        @Override
        public final int getCurrentHintTextColor()  {
            logger.debug("remote call to getCurrentHintTextColor()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCurrentHintTextColor();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCurrentHintTextColor()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final int getCurrentTextColor()  {
            logger.debug("remote call to getCurrentTextColor()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getCurrentTextColor();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getCurrentTextColor()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns null when the call fails. Callers must handle null before using the editable.
         */
        @Override
        public final RaptorEditable getRaptorEditableText()  {
            logger.debug("remote call to getRaptorEditableText()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getRaptorEditableText();
            } catch(RemoteException e) {
                logger.error("Remote call failed for getRaptorEditableText()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
   }
}
