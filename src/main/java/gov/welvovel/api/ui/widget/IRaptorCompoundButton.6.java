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
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;

import org.apache.log4j.Logger;

public interface IRaptorCompoundButton extends IRaptorCheckable, IRaptorButton
{
    /**
     * Client-side proxy for a compound button whose text-view calls are forwarded to
     * remoteIRaptorTextView. Each method catches only RemoteException. It logs the failure and
     * returns a fallback: -1 for numbers, null for objects, false for booleans. Void methods just
     * return. Any other exception thrown inside the try still reaches the caller, and the finally
     * block clears the PID on that path too.
     */
    public static class Remote implements Parcelable, IRaptorCompoundButton, IRemoteAPI<IRaptorCompoundButton>, RaptorView, RaptorCompoundButton, RaptorTextView
    {
        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * Every method shown forwards through this single reference, and none of them checks it
         * for null before use.
         */
        private IRemoteRaptorTextView remoteIRaptorTextView;

        @Override
        public final int getMinLines()
        {
            logger.debug("remote call to getMinLines()");
            try
            {
                // The PID is registered inside the try and cleared in the finally, so it never
                // outlives the remote call. That holds on normal return, on RemoteException and on
                // any unchecked exception. A method added to this class has to keep the same set,
                // call, clear order, or a stale host PID would stay registered in ParcelCache for
                // later calls.
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getMinLines();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getMinLines()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // -1 is returned only after a RemoteException. The error log is the only record that
            // separates a failed call from a value the remote side itself returned.
            return -1;
        }

        @Override
        public final int getMinWidth()
        {
            logger.debug("remote call to getMinWidth()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getMinWidth();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getMinWidth()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        @Override
        public final int getOffsetForPosition(float x, float y)
        {
            logger.debug("remote call to getOffsetForPosition(float, float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getOffsetForPosition(x, y);
            }
            catch(RemoteException e) { logger.error("Remote call failed for getOffsetForPosition(float, float)", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        @Override
        public final int getPaintFlags()
        {
            logger.debug("remote call to getPaintFlags()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getPaintFlags();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getPaintFlags()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        /**
         * Null is the fallback here, so a failed call looks the same as a view with no private IME
         * options set.
         */
        @Override
        public final String getPrivateImeOptions()
        {
            logger.debug("remote call to getPrivateImeOptions()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getPrivateImeOptions();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getPrivateImeOptions()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return null;
        }

        @Override
        public final int getSelectionEnd()
        {
            logger.debug("remote call to getSelectionEnd()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getSelectionEnd();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getSelectionEnd()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // On failure this reports -1, the same value a text view gives when there is no
            // selection. The caller sees the two cases alike.
            return -1;
        }

        @Override
        public final int getSelectionStart()
        {
            logger.debug("remote call to getSelectionStart()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getSelectionStart();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getSelectionStart()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // Same fallback as getSelectionEnd: -1 means either no selection or a failed remote
            // call.
            return -1;
        }

        @Override
        public final int getShadowColor()
        {
            logger.debug("remote call to getShadowColor()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getShadowColor();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getShadowColor()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // As a color int, -1 is 0xFFFFFFFF, which is opaque white. The failure fallback is
            // therefore also a usable color value.
            return -1;
        }

        @Override
        public final float getShadowDx()
        {
            logger.debug("remote call to getShadowDx()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getShadowDx();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getShadowDx()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // A horizontal shadow offset of -1 is an ordinary value, so this fallback alone does
            // not show that the call failed.
            return -1;
        }

        @Override
        public final float getShadowDy()
        {
            logger.debug("remote call to getShadowDy()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getShadowDy();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getShadowDy()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // As with getShadowDx, -1 is an ordinary vertical offset, not a distinct failure
            // marker.
            return -1;
        }

        @Override
        public final float getShadowRadius()
        {
            logger.debug("remote call to getShadowRadius()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getShadowRadius();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getShadowRadius()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        @Override
        public final CharSequence getText()
        {
            logger.debug("remote call to getText()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getText();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getText()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // Null is returned both when the call fails and when the host itself returns null
            // text.
            return null;
        }

        @Override
        public final ColorStateList getTextColors()
        {
            logger.debug("remote call to getTextColors()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTextColors();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTextColors()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // Null on failure. ColorStateList is Parcelable, so the remote call returns it without
            // a wrapper.
            return null;
        }

        @Override
        public final Locale getTextLocale()
        {
            logger.debug("remote call to getTextLocale()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // A Locale does not cross the process boundary directly, so it arrives inside a
                // SerializableParcelable.
                SerializableParcelable wrapper = remoteIRaptorTextView.getTextLocale();
                // A null wrapper becomes a null Locale. The cast assumes the remote side wrapped a
                // Locale. Any other payload throws ClassCastException, which is not caught here
                // and propagates after the finally clears the PID.
                return wrapper == null ? null : (Locale)wrapper.getSerializable();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTextLocale()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // Reached only after a RemoteException. A null result therefore means either a failed
            // call or a null wrapper from the host.
            return null;
        }

        @Override
        public final float getTextScaleX()
        {
            logger.debug("remote call to getTextScaleX()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTextScaleX();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTextScaleX()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        @Override
        public final float getTextSize()
        {
            logger.debug("remote call to getTextSize()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTextSize();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTextSize()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        @Override
        public final int getTotalPaddingBottom()
        {
            logger.debug("remote call to getTotalPaddingBottom()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingBottom();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingBottom()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        @Override
        public final int getTotalPaddingEnd()
        {
            logger.debug("remote call to getTotalPaddingEnd()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingEnd();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingEnd()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        @Override
        public final int getTotalPaddingLeft()
        {
            logger.debug("remote call to getTotalPaddingLeft()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingLeft();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingLeft()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        @Override
        public final int getTotalPaddingRight()
        {
            logger.debug("remote call to getTotalPaddingRight()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingRight();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingRight()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        @Override
        public final int getTotalPaddingStart()
        {
            logger.debug("remote call to getTotalPaddingStart()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingStart();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingStart()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        @Override
        public final int getTotalPaddingTop()
        {
            logger.debug("remote call to getTotalPaddingTop()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingTop();
            }
            catch(RemoteException e) { logger.error("Remote call failed for getTotalPaddingTop()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return -1;
        }

        @Override
        public final boolean hasOverlappingRendering()
        {
            logger.debug("remote call to hasOverlappingRendering()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.hasOverlappingRendering();
            }
            catch(RemoteException e) { logger.error("Remote call failed for hasOverlappingRendering()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        @Override
        public final boolean hasSelection()
        {
            logger.debug("remote call to hasSelection()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.hasSelection();
            }
            catch(RemoteException e) { logger.error("Remote call failed for hasSelection()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // False on failure is the same answer as "no selection", so callers cannot tell the
            // two apart.
            return false;
        }

        @Override
        public final boolean isCursorVisible()
        {
            logger.debug("remote call to isCursorVisible()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isCursorVisible();
            }
            catch(RemoteException e) { logger.error("Remote call failed for isCursorVisible()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        @Override
        public final boolean isInputMethodTarget()
        {
            logger.debug("remote call to isInputMethodTarget()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isInputMethodTarget();
            }
            catch(RemoteException e) { logger.error("Remote call failed for isInputMethodTarget()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        @Override
        public final boolean isSuggestionsEnabled()
        {
            logger.debug("remote call to isSuggestionsEnabled()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isSuggestionsEnabled();
            }
            catch(RemoteException e) { logger.error("Remote call failed for isSuggestionsEnabled()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        @Override
        public final boolean isTextSelectable()
        {
            logger.debug("remote call to isTextSelectable()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isTextSelectable();
            }
            catch(RemoteException e) { logger.error("Remote call failed for isTextSelectable()", e); }
            finally { ParcelCache.clearRemotePid(); }
            return false;
        }

        @Override
        public final int length()
        {
            logger.debug("remote call to length()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.length();
            }
            catch(RemoteException e) { logger.error("Remote call failed for length()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // A text length is never negative, so -1 here only ever comes from a failed remote
            // call.
            return -1;
        }

        @Override
        public final boolean moveCursorToVisibleOffset()
        {
            logger.debug("remote call to moveCursorToVisibleOffset()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.moveCursorToVisibleOffset();
            }
            catch(RemoteException e) { logger.error("Remote call failed for moveCursorToVisibleOffset()", e); }
            finally { ParcelCache.clearRemotePid(); }
            // False on failure reads the same as the cursor not moving.
            return false;
        }

        @Override
        public final void removeTextChangedListener(IRaptorTextWatcher watcher)
        {
            logger.debug("remote call to removeTextChangedListener(IRaptorTextWatcher)");
            try
            {
                // The watcher is wrapped before the PID is registered, so getInstance runs outside
                // the set and clear bracket. A null watcher is forwarded as null rather than
                // wrapped. If getInstance throws, the finally still calls clearRemotePid even
                // though this call never set a PID. Removal can only match if the wrapper passed
                // here corresponds to the one registered when the watcher was added.
                IRaptorTextWatcher.Remote wrappedWatcher = watcher == null ? null : IRaptorTextWatcher.Remote.getInstance(watcher);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.removeTextChangedListener(wrappedWatcher);
            }
            catch(RemoteException e) { logger.error("Remote call failed for removeTextChangedListener(IRaptorTextWatcher)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Setter failures are logged and dropped. The caller gets no return value or exception
         * showing that the change never reached the host. The same holds for every void method
         * below.
         */
        @Override
        public final void setAllCaps(boolean allCaps)
        {
            logger.debug("remote call to setAllCaps(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setAllCaps(allCaps);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setAllCaps(boolean)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        @Override
        public final void setAutoLinkMask(int mask)
        {
            logger.debug("remote call to setAutoLinkMask(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setAutoLinkMask(mask);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setAutoLinkMask(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        @Override
        public final void setCompoundDrawablePadding(int pad)
        {
            logger.debug("remote call to setCompoundDrawablePadding(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablePadding(pad);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setCompoundDrawablePadding(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Start and end are forwarded unchanged. The host, not this proxy, resolves them against
         * the view's layout direction.
         */
        @Override
        public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom)
        {
            logger.debug("remote call to setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * Left, top, right and bottom ints are forwarded unchanged; this proxy neither checks nor
         * resolves them.
         */
        @Override
        public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom)
        {
            logger.debug("remote call to setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        @Override
        public final void setCursorVisible(boolean visible)
        {
            logger.debug("remote call to setCursorVisible(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCursorVisible(visible);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setCursorVisible(boolean)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * A null TruncateAt is sent as a null string. Only a non-null value is reduced to its
         * name, and the host is expected to map that name back to the enum.
         */
        @Override
        public final void setEllipsize(TextUtils.TruncateAt where)
        {
            logger.debug("remote call to setEllipsize(TextUtils.TruncateAt)");
            try
            {
                // The enum is sent across the process boundary by its name
                String wrappedWhere = where == null ? null : where.name();
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setEllipsize(wrappedWhere);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setEllipsize(TextUtils.TruncateAt)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        @Override
        public final void setEms(int ems)
        {
            logger.debug("remote call to setEms(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setEms(ems);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setEms(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * The CharSequence is handed to the remote interface as is; a null error is forwarded
         * unchanged.
         */
        @Override
        public final void setError(CharSequence error)
        {
            logger.debug("remote call to setError(CharSequence)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setError(error);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setError(CharSequence)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * ExtractedText is a platform Parcelable and is passed as given, including null.
         */
        @Override
        public final void setExtractedText(ExtractedText text)
        {
            logger.debug("remote call to setExtractedText(ExtractedText)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setExtractedText(text);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setExtractedText(ExtractedText)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        @Override
        public final void setFreezesText(boolean freezesText)
        {
            logger.debug("remote call to setFreezesText(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setFreezesText(freezesText);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setFreezesText(boolean)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        @Override
        public final void setGravity(int gravity)
        {
            logger.debug("remote call to setGravity(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setGravity(gravity);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setGravity(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        @Override
        public final void setHeight(int pixels)
        {
            logger.debug("remote call to setHeight(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHeight(pixels);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHeight(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        @Override
        public final void setHighlightColor(int color)
        {
            logger.debug("remote call to setHighlightColor(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHighlightColor(color);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHighlightColor(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * The CharSequence overload keeps the plain remote name setHint. Only the int overload is
         * renamed.
         */
        @Override
        public final void setHint(CharSequence hint)
        {
            logger.debug("remote call to setHint(CharSequence)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHint(hint);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHint(CharSequence)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * The int overload goes to setHintById, so the remote interface keeps distinct method
         * names. The debug and error messages use that remote name rather than setHint(int), which
         * matters when searching logs.
         */
        @Override
        public final void setHint(int resid)
        {
            logger.debug("remote call to setHintById(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintById(resid);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHintById(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * ColorStateList is a platform Parcelable, so it is passed directly, unlike Locale, which
         * needs a wrapper.
         */
        @Override
        public final void setHintTextColor(ColorStateList colors)
        {
            logger.debug("remote call to setHintTextColor(ColorStateList)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintTextColor(colors);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHintTextColor(ColorStateList)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        /**
         * The int overload goes to setHintTextColorById with the argument unchanged. As with
         * setHint(int), the log text names the remote method rather than the local signature.
         */
        @Override
        public final void setHintTextColor(int color)
        {
            logger.debug("remote call to setHintTextColorById(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintTextColorById(color);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHintTextColorById(int)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }

        @Override
        public final void setHorizontallyScrolling(boolean whether)
        {
            logger.debug("remote call to setHorizontallyScrolling(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHorizontallyScrolling(whether);
            }
            catch(RemoteException e) { logger.error("Remote call failed for setHorizontallyScrolling(boolean)", e); }
            finally { ParcelCache.clearRemotePid(); }
        }
    }
}
