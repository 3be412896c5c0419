package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Toggle button contract. Its Remote class forwards text view getters across processes through the
 * text view remote interface.
 */
public interface IRaptorToggleButton extends IRaptorCompoundButton
{

    // Proxy object that forwards calls to the remote view
    public static class Remote implements Parcelable, IRaptorToggleButton, IRemoteAPI<IRaptorToggleButton>, RaptorView, RaptorCompoundButton, RaptorTextView
    {

        /**
         * Each getter below follows one pattern. It tags the call with the host process id,
         * forwards to remoteIRaptorTextView, and clears the tag in a finally block, so the tag
         * never outlives the call, even when it throws. Only RemoteException is caught. On that
         * failure the method logs it and returns a default of -1 for int and float, false for
         * boolean, or null for object types. Any other exception, including a NullPointerException
         * when remoteIRaptorTextView is null, propagates after the tag is cleared.
         */
        private static final Logger logger = Logger.getLogger(IRaptorToggleButton.Remote.class);

        // The remote API
        private IRemoteRaptorTextView remoteIRaptorTextView;

        public final TextUtils.TruncateAt getEllipsize()
        {

            logger.debug("remote call to getEllipsize()");

            // The remote side sends the enum by name, and null stands for no ellipsizing as well
            // as for a failed call.
            TextUtils.TruncateAt r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                String s = remoteIRaptorTextView.getEllipsize();
                // valueOf throws IllegalArgumentException for a name that is not a TruncateAt
                // constant. It is not caught here, so it reaches the caller after the tag is
                // cleared.
                if (s != null) r = TextUtils.TruncateAt.valueOf(s);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getEllipsize()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final CharSequence getError()
        {

            logger.debug("remote call to getError()");

            // null covers both "no error set" and a failed call.
            CharSequence r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getError();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getError()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getExtendedPaddingBottom()
        {

            logger.debug("remote call to getExtendedPaddingBottom()");

            // Padding is never negative in practice, so -1 singles out a failed call.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getExtendedPaddingBottom();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getExtendedPaddingBottom()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getExtendedPaddingTop()
        {

            logger.debug("remote call to getExtendedPaddingTop()");

            // Same convention as the bottom extended padding: -1 only on failure.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getExtendedPaddingTop();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getExtendedPaddingTop()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final void getFocusedRect(Rect r)
        {

            logger.debug("remote call to getFocusedRect(Rect)");

            // There is no return value to carry a failure, so a failed call shows up only in the
            // log.
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.getFocusedRect(r);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getFocusedRect(Rect)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        public final boolean getFreezesText()
        {

            logger.debug("remote call to getFreezesText()");

            // false is both the failure default and a normal answer, so a failed call reads as
            // "does not freeze text".
            boolean r = false;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getFreezesText();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getFreezesText()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getGravity()
        {

            logger.debug("remote call to getGravity()");

            // -1 has every bit set, so a caller that masks the failure value with Gravity
            // constants sees every flag as present.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getGravity();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getGravity()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getHighlightColor()
        {

            logger.debug("remote call to getHighlightColor()");

            // -1 is also a valid packed ARGB color: 0xFFFFFFFF, opaque white. Callers cannot tell
            // a failed call from a white highlight.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getHighlightColor();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getHighlightColor()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final CharSequence getHint()
        {

            logger.debug("remote call to getHint()");

            // null covers both "no hint" and a failed call.
            CharSequence r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getHint();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getHint()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final ColorStateList getHintTextColors()
        {

            logger.debug("remote call to getHintTextColors()");

            // null covers both "no hint colors" and a failed call.
            ColorStateList r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getHintTextColors();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getHintTextColors()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getImeActionId()
        {

            logger.debug("remote call to getImeActionId()");

            // -1 on failure. Real action ids are set by the application, so -1 may also be a
            // genuine value.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getImeActionId();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getImeActionId()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final CharSequence getImeActionLabel()
        {

            logger.debug("remote call to getImeActionLabel()");

            // null covers both "no IME action label" and a failed call.
            CharSequence r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getImeActionLabel();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getImeActionLabel()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getImeOptions()
        {

            logger.debug("remote call to getImeOptions()");

            // -1 sets every IME option bit, so treating the failure value as a real option mask
            // turns every flag on.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getImeOptions();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getImeOptions()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final boolean getIncludeFontPadding()
        {

            logger.debug("remote call to getIncludeFontPadding()");

            // false doubles as the failure default, so a failed call reads as font padding off.
            boolean r = false;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getIncludeFontPadding();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getIncludeFontPadding()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getInputType()
        {

            logger.debug("remote call to getInputType()");

            // -1 sets every input type bit, including class and variation bits, so the failure
            // value does not decode to a meaningful input type.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getInputType();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getInputType()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getLineBounds(int line, Rect bounds)
        {

            logger.debug("remote call to getLineBounds(int, Rect)");

            // The Rect is handed to the remote interface for the line bounds. The int result is -1
            // on failure, and the Rect's contents then should not be relied on.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLineBounds(line, bounds);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLineBounds(int, Rect)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getLineCount()
        {

            logger.debug("remote call to getLineCount()");

            // A failure returns -1 rather than 0, so callers can tell "no lines" from "call
            // failed".
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLineCount();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLineCount()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getLineHeight()
        {

            logger.debug("remote call to getLineHeight()");

            // -1 on failure. A real line height is a positive pixel count.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLineHeight();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLineHeight()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getLineSpacingExtra()
        {

            logger.debug("remote call to getLineSpacingExtra()");

            // -1 is a possible real value for extra spacing, since it is an additive pixel amount
            // and may be negative.
            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLineSpacingExtra();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLineSpacingExtra()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getLineSpacingMultiplier()
        {

            logger.debug("remote call to getLineSpacingMultiplier()");

            // A multiplier of -1 would invert spacing, so a caller that uses the result directly
            // after a failure gets unexpected layout.
            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLineSpacingMultiplier();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLineSpacingMultiplier()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final ColorStateList getLinkTextColors()
        {

            logger.debug("remote call to getLinkTextColors()");

            // null covers both "no link colors" and a failed call.
            ColorStateList r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLinkTextColors();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLinkTextColors()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final boolean getLinksClickable()
        {

            logger.debug("remote call to getLinksClickable()");

            // false doubles as the failure default, so a failed call reads as links not clickable.
            boolean r = false;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getLinksClickable();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getLinksClickable()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMarqueeRepeatLimit()
        {

            logger.debug("remote call to getMarqueeRepeatLimit()");

            // -1 is also TextView's value for repeating the marquee indefinitely, so a failed call
            // reads as an endless marquee.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMarqueeRepeatLimit();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMarqueeRepeatLimit()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMaxEms()
        {

            logger.debug("remote call to getMaxEms()");

            // TextView reports -1 when no ems limit is set, so a failed call is indistinguishable
            // from an unset maximum.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMaxEms();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMaxEms()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMaxHeight()
        {

            logger.debug("remote call to getMaxHeight()");

            // -1 on failure. TextView may report -1 when the maximum was set in lines rather than
            // pixels.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMaxHeight();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMaxHeight()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMaxLines()
        {

            logger.debug("remote call to getMaxLines()");

            // TextView itself uses -1 when no line limit is set, so a failure reads as no limit.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMaxLines();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMaxLines()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMaxWidth()
        {

            logger.debug("remote call to getMaxWidth()");

            // -1 on failure. TextView may report -1 when the maximum was set in ems rather than
            // pixels.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMaxWidth();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMaxWidth()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMinEms()
        {

            logger.debug("remote call to getMinEms()");

            // -1 doubles as TextView's value for no ems minimum, so a failure looks unset.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMinEms();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMinEms()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMinHeight()
        {

            logger.debug("remote call to getMinHeight()");

            // -1 on failure. TextView may report -1 when the minimum was set in lines rather than
            // pixels.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMinHeight();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMinHeight()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMinLines()
        {

            logger.debug("remote call to getMinLines()");

            // -1 doubles as TextView's value for no line minimum, so a failure looks unset.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMinLines();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMinLines()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getMinWidth()
        {

            logger.debug("remote call to getMinWidth()");

            // -1 on failure. TextView may report -1 when the minimum was set in ems rather than
            // pixels.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getMinWidth();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getMinWidth()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getOffsetForPosition(float x, float y)
        {

            logger.debug("remote call to getOffsetForPosition(float, float)");

            // -1 on failure. The result is a character offset only when the call succeeds.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getOffsetForPosition(x, y);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getOffsetForPosition(float, float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getPaintFlags()
        {

            logger.debug("remote call to getPaintFlags()");

            // The failure value -1 sets every paint flag bit. Check for failure before testing
            // individual flags.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getPaintFlags();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getPaintFlags()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final String getPrivateImeOptions()
        {

            logger.debug("remote call to getPrivateImeOptions()");

            // null covers both unset private IME options and a failed call.
            String r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getPrivateImeOptions();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getPrivateImeOptions()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getSelectionEnd()
        {

            logger.debug("remote call to getSelectionEnd()");

            // -1 is also what TextView reports when there is no selection, so a failed call looks
            // the same as an empty selection.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getSelectionEnd();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getSelectionEnd()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getSelectionStart()
        {

            logger.debug("remote call to getSelectionStart()");

            // Same overlap as getSelectionEnd: -1 means both no selection and a failed call.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getSelectionStart();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getSelectionStart()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getShadowColor()
        {

            logger.debug("remote call to getShadowColor()");

            // As with the highlight color, the failure value -1 equals the packed color
            // 0xFFFFFFFF, opaque white, so it is indistinguishable from a real shadow color.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getShadowColor();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getShadowColor()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getShadowDx()
        {

            logger.debug("remote call to getShadowDx()");

            // Shadow offsets may be negative, so -1 is a plausible real offset and does not mark
            // failure on its own.
            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getShadowDx();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getShadowDx()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getShadowDy()
        {

            logger.debug("remote call to getShadowDy()");

            // Same as getShadowDx: -1 is a legal offset, so the failure default cannot be spotted
            // from the value.
            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getShadowDy();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getShadowDy()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getShadowRadius()
        {

            logger.debug("remote call to getShadowRadius()");

            // -1 on failure. A real radius is zero or positive, so a negative value marks failure.
            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getShadowRadius();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getShadowRadius()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final CharSequence getText()
        {

            logger.debug("remote call to getText()");

            // null on failure. Callers that expect TextView's non-null text must handle this.
            CharSequence r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getText();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getText()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final ColorStateList getTextColors()
        {

            logger.debug("remote call to getTextColors()");

            // null on failure, unlike a local TextView, whose text colors are normally set.
            ColorStateList r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTextColors();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTextColors()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final Locale getTextLocale()
        {

            logger.debug("remote call to getTextLocale()");

            // Locale travels wrapped in a SerializableParcelable. Both a null wrapper and a failed
            // call give null here. If the wrapper holds anything other than a Locale, the cast
            // throws ClassCastException, which is not caught, though the finally block still
            // clears the tag.
            Locale r = null;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                SerializableParcelable s = remoteIRaptorTextView.getTextLocale();
                // The null check must come before getSerializable(), because the remote side may
                // legitimately return no wrapper.
                r = s == null ? null : (Locale) s.getSerializable();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTextLocale()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getTextScaleX()
        {

            logger.debug("remote call to getTextScaleX()");

            // -1 as a horizontal scale would mirror text, so check for failure before applying the
            // result.
            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTextScaleX();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTextScaleX()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final float getTextSize()
        {

            logger.debug("remote call to getTextSize()");

            // A negative size cannot be a real text size, so -1 here reliably signals a failed
            // call.
            float r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTextSize();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTextSize()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getTotalPaddingBottom()
        {

            logger.debug("remote call to getTotalPaddingBottom()");

            // -1 only on failure; the remote side supplies the total padding in pixels.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTotalPaddingBottom();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTotalPaddingBottom()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getTotalPaddingEnd()
        {

            logger.debug("remote call to getTotalPaddingEnd()");

            // -1 only on failure; the padding refers to the end edge in layout direction, not a
            // fixed side.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTotalPaddingEnd();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTotalPaddingEnd()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

        public final int getTotalPaddingLeft()
        {

            logger.debug("remote call to getTotalPaddingLeft()");

            // -1 only on failure; this is the fixed left side regardless of layout direction.
            int r = -1;

            try
            {
                ParcelCache.setRemotePid(getHostPID());
                r = remoteIRaptorTextView.getTotalPaddingLeft();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getTotalPaddingLeft()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }

            return r;
        }

    }
}
