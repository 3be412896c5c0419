package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorTextView extends IRaptorView
{
    /*
     * Remote proxy that forwards view calls to the host process.
     */
    class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>, RaptorView, RaptorTextView
    {
        /**
         * One logger is shared by all instances. Each forwarded call logs at debug level before it
         * is sent, so a call that fails in transit still appears in the log.
         */
        private static final Logger logger = Logger.getLogger(Remote.class);
        /**
         * The binder interface that every view-level call forwards to. Each method dereferences it
         * without a check.
         */
        private IRemoteRaptorView remoteIRaptorView;

        /**
         * Setters return nothing, so a failed call has no effect the caller can observe. It shows
         * up only as an error in the log.
         */
        @Override
        public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled)
        {
            logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
            try
            {
                // The pid is set inside the try, so the finally block clears it even when fetching
                // the pid or the remote call throws. Parcelling of arguments and results during
                // this call can then use the host pid, and it never carries over to the next call.
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
            }
            finally
            {
                // This must run on every exit path. The pid set for this call would otherwise stay
                // in place for whatever ParcelCache work follows.
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setVerticalScrollbarPosition(int position)
        {
            logger.debug("remote call to setVerticalScrollbarPosition(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollbarPosition(position);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setVisibility(int visibility)
        {
            logger.debug("remote call to setVisibility(int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVisibility(visibility);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setVisibility(int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setWillNotCacheDrawing(boolean willNotCacheDrawing)
        {
            logger.debug("remote call to setWillNotCacheDrawing(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setWillNotDraw(boolean willNotDraw)
        {
            logger.debug("remote call to setWillNotDraw(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotDraw(willNotDraw);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setWillNotDraw(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setX(float x)
        {
            logger.debug("remote call to setX(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setX(x);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setX(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setY(float y)
        {
            logger.debug("remote call to setY(float)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setY(y);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for setY(float)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns the host's answer. It also returns false when the call fails, so a caller cannot
         * tell "not shown" from "not delivered".
         */
        @Override
        public final boolean showContextMenu()
        {
            logger.debug("remote call to showContextMenu()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // The finally block clears the pid after this value has been computed but before
                // the method returns it.
                return remoteIRaptorView.showContextMenu();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for showContextMenu()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            // Reached only when the RemoteException branch was taken. It gives the same fallback
            // value that willNotCacheDrawing and willNotDraw use.
            return false;
        }

        @Override
        public final boolean willNotCacheDrawing()
        {
            logger.debug("remote call to willNotCacheDrawing()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotCacheDrawing();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for willNotCacheDrawing()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        @Override
        public final boolean willNotDraw()
        {
            logger.debug("remote call to willNotDraw()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotDraw();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for willNotDraw()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Binder-side receiver for text view calls. Each operation has a small holder class and a
         * static pool of holders. The holder pairs the call's arguments with the target interface,
         * so that a call can be captured and run later against that interface.
         */
        private static final class IRemoteRaptorTextViewStub extends IRemoteRaptorTextView.Stub
        {
            /**
             * Each holder has one public field per argument plus rpcInterface, the view the call
             * applies to. A holder's fields stay set until they are overwritten, so a reused
             * holder has to have every field assigned again.
             */
            private static final class SetMinLinesParams
            {
                public int minlines;
                public IRaptorTextView rpcInterface;
            }

            /**
             * The pools are static, so every stub instance draws from the same Stack.
             * java.util.Stack synchronizes each individual push and pop.
             */
            private static final Stack<SetMinLinesParams> setMinLinesParamsPool = new Stack<SetMinLinesParams>();

            private static final class SetMinHeightParams
            {
                public int minHeight;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMinHeightParams> setMinHeightParamsPool = new Stack<SetMinHeightParams>();

            private static final class SetMinEmsParams
            {
                public int minems;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMinEmsParams> setMinEmsParamsPool = new Stack<SetMinEmsParams>();

            private static final class SetMaxWidthParams
            {
                public int maxpixels;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMaxWidthParams> setMaxWidthParamsPool = new Stack<SetMaxWidthParams>();

            private static final class SetMaxLinesParams
            {
                public int maxlines;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMaxLinesParams> setMaxLinesParamsPool = new Stack<SetMaxLinesParams>();

            private static final class SetMaxHeightParams
            {
                public int maxHeight;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMaxHeightParams> setMaxHeightParamsPool = new Stack<SetMaxHeightParams>();

            private static final class SetMaxEmsParams
            {
                public int maxems;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMaxEmsParams> setMaxEmsParamsPool = new Stack<SetMaxEmsParams>();

            private static final class SetMarqueeRepeatLimitParams
            {
                public int marqueeLimit;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetMarqueeRepeatLimitParams> setMarqueeRepeatLimitParamsPool = new Stack<SetMarqueeRepeatLimitParams>();

            private static final class SetLinksClickableParams
            {
                public IRaptorTextView rpcInterface;
                public boolean whether;
            }

            private static final Stack<SetLinksClickableParams> setLinksClickableParamsPool = new Stack<SetLinksClickableParams>();

            private static final class SetLinkTextColorByIdParams
            {
                public int color;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetLinkTextColorByIdParams> setLinkTextColorByIdParamsPool = new Stack<SetLinkTextColorByIdParams>();

            private static final class SetLinkTextColorParams
            {
                public ColorStateList colors;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetLinkTextColorParams> setLinkTextColorParamsPool = new Stack<SetLinkTextColorParams>();

            private static final class SetLinesParams
            {
                public int lines;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetLinesParams> setLinesParamsPool = new Stack<SetLinesParams>();

            /**
             * add and mult are kept as separate floats, matching the two arguments of
             * TextView.setLineSpacing.
             */
            private static final class SetLineSpacingParams
            {
                public float add;
                public float mult;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetLineSpacingParams> setLineSpacingParamsPool = new Stack<SetLineSpacingParams>();

            private static final class SetInputTypeParams
            {
                public IRaptorTextView rpcInterface;
                public int type;
            }

            private static final Stack<SetInputTypeParams> setInputTypeParamsPool = new Stack<SetInputTypeParams>();

            private static final class SetIncludeFontPaddingParams
            {
                public boolean includepad;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetIncludeFontPaddingParams> setIncludeFontPaddingParamsPool = new Stack<SetIncludeFontPaddingParams>();

            private static final class SetImeOptionsParams
            {
                public int imeOptions;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetImeOptionsParams> setImeOptionsParamsPool = new Stack<SetImeOptionsParams>();

            private static final class SetHorizontallyScrollingParams
            {
                public IRaptorTextView rpcInterface;
                public boolean whether;
            }

            private static final Stack<SetHorizontallyScrollingParams> setHorizontallyScrollingParamsPool = new Stack<SetHorizontallyScrollingParams>();

            private static final class SetHintTextColorByIdParams
            {
                public int color;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHintTextColorByIdParams> setHintTextColorByIdParamsPool = new Stack<SetHintTextColorByIdParams>();

            private static final class SetHintTextColorParams
            {
                public ColorStateList colors;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHintTextColorParams> setHintTextColorParamsPool = new Stack<SetHintTextColorParams>();

            private static final class SetHintByIdParams
            {
                public int resid;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHintByIdParams> setHintByIdParamsPool = new Stack<SetHintByIdParams>();

            private static final class SetHintParams
            {
                public CharSequence hint;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHintParams> setHintParamsPool = new Stack<SetHintParams>();

            private static final class SetHighlightColorParams
            {
                public int color;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHighlightColorParams> setHighlightColorParamsPool = new Stack<SetHighlightColorParams>();

            private static final class SetHeightParams
            {
                public int pixels;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetHeightParams> setHeightParamsPool = new Stack<SetHeightParams>();

            private static final class SetGravityParams
            {
                public int gravity;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetGravityParams> setGravityParamsPool = new Stack<SetGravityParams>();

            private static final class SetFreezesTextParams
            {
                public boolean freezesText;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetFreezesTextParams> setFreezesTextParamsPool = new Stack<SetFreezesTextParams>();

            private static final class SetExtractedTextParams
            {
                public IRaptorTextView rpcInterface;
                public ExtractedText text;
            }

            private static final Stack<SetExtractedTextParams> setExtractedTextParamsPool = new Stack<SetExtractedTextParams>();

            private static final class SetErrorParams
            {
                public CharSequence error;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetErrorParams> setErrorParamsPool = new Stack<SetErrorParams>();

            private static final class SetEnabledParams
            {
                public boolean enabled;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetEnabledParams> setEnabledParamsPool = new Stack<SetEnabledParams>();

            private static final class SetEmsParams
            {
                public int ems;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetEmsParams> setEmsParamsPool = new Stack<SetEmsParams>();

            private static final class SetEllipsizeParams
            {
                public IRaptorTextView rpcInterface;
                public TextUtils.TruncateAt where;
            }

            private static final Stack<SetEllipsizeParams> setEllipsizeParamsPool = new Stack<SetEllipsizeParams>();

            private static final class SetCursorVisibleParams
            {
                public IRaptorTextView rpcInterface;
                public boolean visible;
            }

            private static final Stack<SetCursorVisibleParams> setCursorVisibleParamsPool = new Stack<SetCursorVisibleParams>();

            /**
             * The fields are declared alphabetically, not in left, top, right, bottom order. Copy
             * them by name when building the call, not by position.
             */
            private static final class SetCompoundDrawablesWithIntrinsicBoundsParams
            {
                public int bottom;
                public int left;
                public int right;
                public IRaptorTextView rpcInterface;
                public int top;
            }

            private static final Stack<SetCompoundDrawablesWithIntrinsicBoundsParams> setCompoundDrawablesWithIntrinsicBoundsParamsPool = new Stack<SetCompoundDrawablesWithIntrinsicBoundsParams>();

            /**
             * These fields are also alphabetical. The relative variant uses start and end in place
             * of left and right.
             */
            private static final class SetCompoundDrawablesRelativeWithIntrinsicBoundsParams
            {
                public int bottom;
                public int end;
                public IRaptorTextView rpcInterface;
                public int start;
                public int top;
            }

            private static final Stack<SetCompoundDrawablesRelativeWithIntrinsicBoundsParams> setCompoundDrawablesRelativeWithIntrinsicBoundsParamsPool = new Stack<SetCompoundDrawablesRelativeWithIntrinsicBoundsParams>();

            private static final class SetCompoundDrawablePaddingParams
            {
                public int pad;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetCompoundDrawablePaddingParams> setCompoundDrawablePaddingParamsPool = new Stack<SetCompoundDrawablePaddingParams>();

            private static final class SetAutoLinkMaskParams
            {
                public int mask;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetAutoLinkMaskParams> setAutoLinkMaskParamsPool = new Stack<SetAutoLinkMaskParams>();

            private static final class SetAllCapsParams
            {
                public boolean allCaps;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<SetAllCapsParams> setAllCapsParamsPool = new Stack<SetAllCapsParams>();

            /**
             * This holder carries no argument. Its result field holds the boolean the call
             * returns, so the answer can be handed back through the same holder.
             */
            private static final class MoveCursorToVisibleOffsetParams
            {
                public boolean result;
                public IRaptorTextView rpcInterface;
            }

            private static final Stack<MoveCursorToVisibleOffsetParams> moveCursorToVisibleOffsetParamsPool = new Stack<MoveCursorToVisibleOffsetParams>();

            /**
             * This holder carries the text along with start and end offsets into it. Its name
             * differs from AppendParams, which holds the text alone.
             */
            private static final class AppendAtPointParams
            {
                public int end;
                public IRaptorTextView rpcInterface;
                public int start;
                public CharSequence text;
            }

            private static final Stack<AppendAtPointParams> appendAtPointParamsPool = new Stack<AppendAtPointParams>();

            private static final class AppendParams
            {
                public IRaptorTextView rpcInterface;
                public CharSequence text;
            }

            private static final Stack<AppendParams> appendParamsPool = new Stack<AppendParams>();

            /**
             * These pools follow the same one-holder-type-per-operation pattern as the ones above.
             * Each holder type has its own pool, so holders of different types never mix.
             */
            private static final Stack<SetMinWidthParams> setMinWidthParamsPool = new Stack<SetMinWidthParams>();

            private static final Stack<SetOnEditorActionListenerParams> setOnEditorActionListenerParamsPool = new Stack<SetOnEditorActionListenerParams>();

            private static final Stack<SetPaddingParams> setPaddingParamsPool = new Stack<SetPaddingParams>();

            private static final Stack<SetPaddingRelativeParams> setPaddingRelativeParamsPool = new Stack<SetPaddingRelativeParams>();

            private static final Stack<SetPaintFlagsParams> setPaintFlagsParamsPool = new Stack<SetPaintFlagsParams>();

            private static final Stack<SetPrivateImeOptionsParams> setPrivateImeOptionsParamsPool = new Stack<SetPrivateImeOptionsParams>();

            private static final Stack<SetRawInputTypeParams> setRawInputTypeParamsPool = new Stack<SetRawInputTypeParams>();

            private static final Stack<SetSelectAllOnFocusParams> setSelectAllOnFocusParamsPool = new Stack<SetSelectAllOnFocusParams>();

            private static final Stack<SetSelectedParams> setSelectedParamsPool = new Stack<SetSelectedParams>();

            private static final Stack<SetShadowLayerParams> setShadowLayerParamsPool = new Stack<SetShadowLayerParams>();

            private static final Stack<SetSingleLineParams> setSingleLineParamsPool = new Stack<SetSingleLineParams>();

            private static final Stack<SetSingleLineWithBooleanParams> setSingleLineWithBooleanParamsPool = new Stack<SetSingleLineWithBooleanParams>();

            private static final Stack<SetTextByIdParams> setTextByIdParamsPool = new Stack<SetTextByIdParams>();

            private static final Stack<SetTextAtPositionParams> setTextAtPositionParamsPool = new Stack<SetTextAtPositionParams>();

            private static final Stack<SetTextByResourceWithBufferTypeParams> setTextByResourceWithBufferTypeParamsPool = new Stack<SetTextByResourceWithBufferTypeParams>();

            private static final Stack<SetTextParams> setTextParamsPool = new Stack<SetTextParams>();

            private static final Stack<SetTextWithBufferTypeParams> setTextWithBufferTypeParamsPool = new Stack<SetTextWithBufferTypeParams>();

            private static final Stack<SetTextColorParams> setTextColorParamsPool = new Stack<SetTextColorParams>();

            private static final Stack<SetTextColorByIdParams> setTextColorByIdParamsPool = new Stack<SetTextColorByIdParams>();

            private static final Stack<SetTextIsSelectableParams> setTextIsSelectableParamsPool = new Stack<SetTextIsSelectableParams>();

            private static final Stack<SetTextKeepStateParams> setTextKeepStateParamsPool = new Stack<SetTextKeepStateParams>();

            private static final Stack<SetTextKeepStateWithBufferTypeParams> setTextKeepStateWithBufferTypeParamsPool = new Stack<SetTextKeepStateWithBufferTypeParams>();

            private static final Stack<SetTextLocaleParams> setTextLocaleParamsPool = new Stack<SetTextLocaleParams>();

            private static final Stack<SetTextScaleXParams> setTextScaleXParamsPool = new Stack<SetTextScaleXParams>();

            private static final Stack<SetTextSizeParams> setTextSizeParamsPool = new Stack<SetTextSizeParams>();

            private static final Stack<SetTextSizeWithUnitsParams> setTextSizeWithUnitsParamsPool = new Stack<SetTextSizeWithUnitsParams>();

            private static final Stack<SetWidthParams> setWidthParamsPool = new Stack<SetWidthParams>();

            /**
             * One code per operation. Together the codes cover 0 through 65, each used exactly
             * once, so a new operation should take 66. Reusing a number would send two different
             * operations down the same path.
             */
            private static final int WHAT_APPEND = 0;

            private static final int WHAT_APPENDATPOINT = 1;

            private static final int WHAT_MOVECURSORTOVISIBLEOFFSET = 2;

            private static final int WHAT_SETALLCAPS = 3;

            private static final int WHAT_SETAUTOLINKMASK = 4;

            private static final int WHAT_SETCOMPOUNDDRAWABLEPADDING = 5;

            private static final int WHAT_SETCOMPOUNDDRAWABLESRELATIVEWITHINTRINSICBOUNDS = 6;

            private static final int WHAT_SETCOMPOUNDDRAWABLESWITHINTRINSICBOUNDS = 7;

            private static final int WHAT_SETCURSORVISIBLE = 8;

            private static final int WHAT_SETELLIPSIZE = 9;

            private static final int WHAT_SETEMS = 10;

            private static final int WHAT_SETENABLED = 11;

            private static final int WHAT_SETERROR = 12;

            private static final int WHAT_SETEXTRACTEDTEXT = 13;

            private static final int WHAT_SETFREEZESTEXT = 14;

            private static final int WHAT_SETGRAVITY = 15;

            private static final int WHAT_SETHEIGHT = 16;

            private static final int WHAT_SETHIGHLIGHTCOLOR = 17;

            private static final int WHAT_SETHINT = 18;

            private static final int WHAT_SETHINTBYID = 19;

            private static final int WHAT_SETHINTTEXTCOLOR = 20;

            private static final int WHAT_SETHINTTEXTCOLORBYID = 21;

            private static final int WHAT_SETHORIZONTALLYSCROLLING = 22;

            private static final int WHAT_SETIMEOPTIONS = 23;

            private static final int WHAT_SETINCLUDEFONTPADDING = 24;

            private static final int WHAT_SETINPUTTYPE = 25;

            /**
             * The numbers do not follow declaration order here. SETLINESPACING is 26 and SETLINES
             * is 27, so the name order and the numeric order differ.
             */
            private static final int WHAT_SETLINES = 27;

            private static final int WHAT_SETLINESPACING = 26;

            /**
             * SETLINKSCLICKABLE is 30, after the two link text color codes at 28 and 29, even
             * though it is declared before them.
             */
            private static final int WHAT_SETLINKSCLICKABLE = 30;

            private static final int WHAT_SETLINKTEXTCOLOR = 28;

            private static final int WHAT_SETLINKTEXTCOLORBYID = 29;

            private static final int WHAT_SETMARQUEEREPEATLIMIT = 31;

            private static final int WHAT_SETMAXEMS = 32;

            private static final int WHAT_SETMAXHEIGHT = 33;

            private static final int WHAT_SETMAXLINES = 34;

            private static final int WHAT_SETMAXWIDTH = 35;

            private static final int WHAT_SETMINEMS = 36;

            private static final int WHAT_SETMINHEIGHT = 37;

            private static final int WHAT_SETMINLINES = 38;

            private static final int WHAT_SETMINWIDTH = 39;

            private static final int WHAT_SETONEDITORACTIONLISTENER = 40;

            private static final int WHAT_SETPADDING = 41;

            private static final int WHAT_SETPADDINGRELATIVE = 42;

            private static final int WHAT_SETPAINTFLAGS = 43;

            private static final int WHAT_SETPRIVATEIMEOPTIONS = 44;

            private static final int WHAT_SETRAWINPUTTYPE = 45;

            private static final int WHAT_SETSELECTALLONFOCUS = 46;

            private static final int WHAT_SETSELECTED = 47;

            private static final int WHAT_SETSHADOWLAYER = 48;

            private static final int WHAT_SETSINGLELINE = 49;

            private static final int WHAT_SETSINGLELINEWITHBOOLEAN = 50;

            /**
             * SETTEXT is 54. The codes from 51 to 55 are assigned out of declaration order:
             * SETTEXTBYID 51, SETTEXTATPOSITION 52, SETTEXTBYRESOURCEWITHBUFFERTYPE 53, SETTEXT
             * 54, SETTEXTWITHBUFFERTYPE 55.
             */
            private static final int WHAT_SETTEXT = 54;

            private static final int WHAT_SETTEXTATPOSITION = 52;

            private static final int WHAT_SETTEXTBYID = 51;

            private static final int WHAT_SETTEXTBYRESOURCEWITHBUFFERTYPE = 53;

            private static final int WHAT_SETTEXTCOLOR = 56;

            private static final int WHAT_SETTEXTCOLORBYID = 57;

            private static final int WHAT_SETTEXTISSELECTABLE = 58;

            private static final int WHAT_SETTEXTKEEPSTATE = 59;

            private static final int WHAT_SETTEXTKEEPSTATEWITHBUFFERTYPE = 60;

            private static final int WHAT_SETTEXTLOCALE = 61;

            private static final int WHAT_SETTEXTSCALEX = 62;

            private static final int WHAT_SETTEXTSIZE = 63;

            private static final int WHAT_SETTEXTSIZEWITHUNITS = 64;

            /**
             * 55 sits between SETTEXT at 54 and SETTEXTCOLOR at 56, even though it is declared
             * last among the text codes.
             */
            private static final int WHAT_SETTEXTWITHBUFFERTYPE = 55;

            /**
             * Highest code in use.
             */
            private static final int WHAT_SETWIDTH = 65;
        }
    }
}
