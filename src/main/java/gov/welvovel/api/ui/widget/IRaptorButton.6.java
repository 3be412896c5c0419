package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * A button exposes the same surface as IRaptorTextView. Here it declares only the nested Remote
 * forwarder.
 */
public interface IRaptorButton extends IRaptorTextView {
    /*
     * Remote call forwarders for text view queries and updates, which log
     * each call and route it to the host through the remote text view proxy.
     */
    class Remote implements IRaptorButton, IRemoteAPI<IRaptorButton>, Parcelable, RaptorView, RaptorTextView {
        
        /**
         * The logger is keyed to IRaptorButton.Remote, so these forwarding messages can be
         * filtered apart from other classes' logs.
         */
        private static final Logger logger = Logger
                .getLogger(IRaptorButton.Remote.class);

        /**
         * Every forwarding method uses this proxy without a null check. If it is null, the
         * NullPointerException is not caught here, though the finally block still clears the pid.
         */
        private IRemoteRaptorTextView remoteIRaptorTextView;

        /**
         * Returns the host's max width, or -1 if the remote call fails.
         */
        @Override
        public final int getMaxWidth() {
            // The debug line is written before any work, so the log shows each attempt even when
            // the call then fails.
            logger.debug("remote call to getMaxWidth()");
            try {
                // The host pid is stored in ParcelCache right before the remote call and cleared
                // in the finally block, so it is set only while this one call runs. The finally
                // block runs after the return value has been computed. It also runs when
                // getHostPID or the remote call throws, so a failed call never leaves the pid set.
                // Every method in this class keeps this set, call, clear order.
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getMaxWidth();
            } catch (RemoteException e) {
                // Only RemoteException is caught and logged, and the getter then falls through to
                // the fallback value below. Any other exception propagates once the finally block
                // has cleared the pid.
                logger.error("Remote call failed for getMaxWidth()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // Reached only after a RemoteException. Callers get -1 both for a failed call and for
            // a real -1 reported by the host.
            return -1;
        }

        @Override
        public final int getMinEms() {
            logger.debug("remote call to getMinEms()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getMinEms();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMinEms()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getMinHeight() {
            logger.debug("remote call to getMinHeight()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getMinHeight();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMinHeight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getMinLines() {
            logger.debug("remote call to getMinLines()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getMinLines();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMinLines()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getMinWidth() {
            logger.debug("remote call to getMinWidth()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getMinWidth();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMinWidth()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getOffsetForPosition(float x, float y) {
            logger.debug("remote call to getOffsetForPosition(float, float)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getOffsetForPosition(x, y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for getOffsetForPosition(float, float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // A failed call returns -1, and so does any -1 offset the host itself reports. The
            // caller cannot tell the two apart from the value alone.
            return -1;
        }

        @Override
        public final int getPaintFlags() {
            logger.debug("remote call to getPaintFlags()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getPaintFlags();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getPaintFlags()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final String getPrivateImeOptions() {
            logger.debug("remote call to getPrivateImeOptions()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getPrivateImeOptions();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getPrivateImeOptions()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // Null is returned on failure, so a null result does not show whether the host
            // answered.
            return null;
        }

        @Override
        public final int getSelectionEnd() {
            logger.debug("remote call to getSelectionEnd()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getSelectionEnd();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getSelectionEnd()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getSelectionStart() {
            logger.debug("remote call to getSelectionStart()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getSelectionStart();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getSelectionStart()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getShadowColor() {
            logger.debug("remote call to getShadowColor()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getShadowColor();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getShadowColor()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // On failure this returns -1, which as an ARGB int is 0xFFFFFFFF, opaque white. The
            // result alone therefore does not show whether the host answered.
            return -1;
        }

        @Override
        public final float getShadowDx() {
            logger.debug("remote call to getShadowDx()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getShadowDx();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getShadowDx()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // The int -1 widens to -1.0f here, so a failed call yields -1.0f. A real shadow offset
            // of -1 pixel returns the same value.
            return -1;
        }

        @Override
        public final float getShadowDy() {
            logger.debug("remote call to getShadowDy()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getShadowDy();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getShadowDy()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // Same fallback as getShadowDx: -1.0f on failure, the same as a real offset of -1.
            return -1;
        }

        @Override
        public final float getShadowRadius() {
            logger.debug("remote call to getShadowRadius()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getShadowRadius();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getShadowRadius()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // -1.0f on failure.
            return -1;
        }

        @Override
        public final CharSequence getText() {
            logger.debug("remote call to getText()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getText();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getText()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // Null on failure, so callers must check for null before using the text.
            return null;
        }

        @Override
        public final ColorStateList getTextColors() {
            logger.debug("remote call to getTextColors()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTextColors();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTextColors()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // Null on failure. Callers that read colors from the result must check for null first.
            return null;
        }

        @Override
        public final Locale getTextLocale() {
            logger.debug("remote call to getTextLocale()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                SerializableParcelable _result = this.remoteIRaptorTextView
                        .getTextLocale();
                // The locale comes back wrapped in a SerializableParcelable, not as a Locale. A
                // null wrapper becomes null. The cast expects the wrapped object to be a Locale;
                // if it is not, the ClassCastException is not caught here, because only
                // RemoteException is handled.
                return _result == null ? null : (Locale) _result
                        .getSerializable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTextLocale()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        @Override
        public final float getTextScaleX() {
            logger.debug("remote call to getTextScaleX()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTextScaleX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTextScaleX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // -1.0f on failure, the same fallback the other float getters use.
            return -1;
        }

        @Override
        public final float getTextSize() {
            logger.debug("remote call to getTextSize()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTextSize();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTextSize()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // -1.0f on failure.
            return -1;
        }

        @Override
        public final int getTotalPaddingBottom() {
            logger.debug("remote call to getTotalPaddingBottom()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingBottom();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingBottom()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getTotalPaddingEnd() {
            logger.debug("remote call to getTotalPaddingEnd()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingEnd();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingEnd()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getTotalPaddingLeft() {
            logger.debug("remote call to getTotalPaddingLeft()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingLeft();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingLeft()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getTotalPaddingRight() {
            logger.debug("remote call to getTotalPaddingRight()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingRight();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingRight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getTotalPaddingStart() {
            logger.debug("remote call to getTotalPaddingStart()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingStart();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingStart()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final int getTotalPaddingTop() {
            logger.debug("remote call to getTotalPaddingTop()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.getTotalPaddingTop();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTotalPaddingTop()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        @Override
        public final boolean hasOverlappingRendering() {
            logger.debug("remote call to hasOverlappingRendering()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.hasOverlappingRendering();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasOverlappingRendering()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // False on failure. For boolean queries this fallback cannot be told apart from a real
            // false answer from the host.
            return false;
        }

        @Override
        public final boolean hasSelection() {
            logger.debug("remote call to hasSelection()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.hasSelection();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasSelection()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isCursorVisible() {
            logger.debug("remote call to isCursorVisible()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.isCursorVisible();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isCursorVisible()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isInputMethodTarget() {
            logger.debug("remote call to isInputMethodTarget()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.isInputMethodTarget();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isInputMethodTarget()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isSuggestionsEnabled() {
            logger.debug("remote call to isSuggestionsEnabled()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.isSuggestionsEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSuggestionsEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean isTextSelectable() {
            logger.debug("remote call to isTextSelectable()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.isTextSelectable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isTextSelectable()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final int length() {
            logger.debug("remote call to length()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.length();
            } catch (RemoteException e) {
                logger.error("Remote call failed for length()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // -1 on failure keeps a failed call apart from 0, the length of empty text.
            return -1;
        }

        @Override
        public final boolean moveCursorToVisibleOffset() {
            logger.debug("remote call to moveCursorToVisibleOffset()");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIRaptorTextView.moveCursorToVisibleOffset();
            } catch (RemoteException e) {
                logger.error("Remote call failed for moveCursorToVisibleOffset()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            // False on failure, which reads the same as the cursor not having moved.
            return false;
        }

        @Override
        public final void removeTextChangedListener(IRaptorTextWatcher _watcher) {
            logger.debug("remote call to removeTextChangedListener(IRaptorTextWatcher)");
            try {
                // The watcher is turned into its IRaptorTextWatcher.Remote form before the pid is
                // set. A null watcher is passed on as null and is not converted.
                IRaptorTextWatcher.Remote watcher = _watcher == null ? null
                        : IRaptorTextWatcher.Remote.getInstance(_watcher);
                ParcelCache.setRemotePid(this.getHostPID());
                // The converted watcher, or null, is what reaches the host. The caller's original
                // object is not sent.
                this.remoteIRaptorTextView.removeTextChangedListener(watcher);
            } catch (RemoteException e) {
                logger.error("Remote call failed for removeTextChangedListener(IRaptorTextWatcher)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setAllCaps(boolean allCaps) {
            logger.debug("remote call to setAllCaps(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setAllCaps(allCaps);
            } catch (RemoteException e) {
                // Setters return nothing, so a failed call is only logged. The caller gets no sign
                // that the host did not apply the change.
                logger.error("Remote call failed for setAllCaps(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setAutoLinkMask(int mask) {
            logger.debug("remote call to setAutoLinkMask(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setAutoLinkMask(mask);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setAutoLinkMask(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setCompoundDrawablePadding(int pad) {
            logger.debug("remote call to setCompoundDrawablePadding(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setCompoundDrawablePadding(pad);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCompoundDrawablePadding(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setCompoundDrawablesRelativeWithIntrinsicBounds(
                int start, int top, int end, int bottom) {
            logger.debug("remote call to setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                // Arguments go in start, top, end, bottom order. This relative variant takes start
                // and end where setCompoundDrawablesWithIntrinsicBounds takes left and right, so
                // the two must not be swapped.
                this.remoteIRaptorTextView
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(start,
                                top, end, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setCompoundDrawablesWithIntrinsicBounds(int left,
                int top, int right, int bottom) {
            logger.debug("remote call to setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                // Arguments go in left, top, right, bottom order, matching the parameter list.
                this.remoteIRaptorTextView
                        .setCompoundDrawablesWithIntrinsicBounds(left, top,
                                right, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setCursorVisible(boolean visible) {
            logger.debug("remote call to setCursorVisible(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setCursorVisible(visible);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCursorVisible(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setEllipsize(TextUtils.TruncateAt where) {
            logger.debug("remote call to setEllipsize(TextUtils.TruncateAt)");
            try {
                // The enum crosses to the host as its constant name, so TextUtils.TruncateAt.END
                // is sent as "END". Null is sent as null. The string depends on the constant's
                // declared name, not its ordinal.
                String _where = where == null ? null : where.name();
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setEllipsize(_where);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setEllipsize(TextUtils.TruncateAt)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setEms(int ems) {
            logger.debug("remote call to setEms(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setEms(ems);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setEms(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setError(CharSequence error) {
            logger.debug("remote call to setError(CharSequence)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                // The CharSequence is handed to the proxy as given, and a null error is passed
                // through unchanged.
                this.remoteIRaptorTextView.setError(error);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setError(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setExtractedText(ExtractedText text) {
            logger.debug("remote call to setExtractedText(ExtractedText)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                // ExtractedText is a platform Parcelable, so it goes to the proxy directly with no
                // wrapping.
                this.remoteIRaptorTextView.setExtractedText(text);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setExtractedText(ExtractedText)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setFreezesText(boolean freezesText) {
            logger.debug("remote call to setFreezesText(boolean)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setFreezesText(freezesText);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFreezesText(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setGravity(int gravity) {
            logger.debug("remote call to setGravity(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setGravity(gravity);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setGravity(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHeight(int pixels) {
            logger.debug("remote call to setHeight(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setHeight(pixels);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHighlightColor(int color) {
            logger.debug("remote call to setHighlightColor(int)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIRaptorTextView.setHighlightColor(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHighlightColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setHint(CharSequence hint) {
            logger.debug("remote call to setHint(CharSequence)");
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                // The hint is passed as given, with null passed through unchanged, the same as
                // setError.
                this.remoteIRaptorTextView.setHint(hint);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHint(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
    }
}
