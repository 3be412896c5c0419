package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.widget.TextView;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;

public interface IRaptorTextView extends IRaptorView {

    /**
     * Parcelable remote form of IRaptorTextView. It also implements IRemoteAPI, RaptorView and
     * RaptorTextView, so one object can be passed wherever any of those types is expected.
     */
    class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>, RaptorView, RaptorTextView {

        /**
         * Binder stub for IRemoteRaptorTextView. Transactions on an AIDL Stub arrive on binder
         * pool threads, but view methods belong on the main thread, so each call travels to the
         * main looper through the handler below as a params object.
         */
        private static final class IRemoteRaptorTextViewStub extends IRemoteRaptorTextView.Stub {
            /**
             * Each params class holds one call's arguments plus rpcInterface, the view the call is
             * applied to. The same object is both the monitor the caller waits on and the one the
             * handler notifies. It should not be reused for another call until its notify has
             * fired, because its fields are plain and non-final.
             */
            private static final class SetWidthParams {
                public int pixels;
                public IRaptorTextView rpcInterface;
            }
            /**
             * unit is passed first and size second, matching setTextSize(int, float) in case 64.
             * Their differing types stop a swap from compiling.
             */
            private static final class SetTextSizeWithUnitsParams {
                public int unit;
                public float size;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextSizeParams {
                public float size;
                public IRaptorTextView rpcInterface;
            }
            /**
             * size is passed to setTextScaleX in case 62, so here it carries the horizontal scale
             * factor, not a text size.
             */
            private static final class SetTextScaleXParams {
                public float size;
                public IRaptorTextView rpcInterface;
            }
            /**
             * locale is handed to setTextLocale in case 61 unchanged, and nothing on this path
             * checks it for null.
             */
            private static final class SetTextLocaleParams {
                public Locale locale;
                public IRaptorTextView rpcInterface;
            }
            /**
             * The type field selects the two-argument setTextKeepState overload in case 60. Case
             * 59 uses the one-argument form through SetTextKeepStateParams.
             */
            private static final class SetTextKeepStateWithBufferTypeParams {
                public CharSequence text;
                public TextView.BufferType type;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextKeepStateParams {
                public CharSequence text;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextIsSelectableParams {
                public boolean selectable;
                public IRaptorTextView rpcInterface;
            }
            /**
             * color is an int, which selects the setTextColor(int) overload in case 57.
             * SetTextColorParams carries a ColorStateList for case 56 instead.
             */
            private static final class SetTextColorByIdParams {
                public int color;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextColorParams {
                public ColorStateList colors;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextWithBufferTypeParams {
                public CharSequence text;
                public TextView.BufferType type;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextParams {
                public CharSequence text;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetTextByResourceWithBufferTypeParams {
                public int resid;
                public TextView.BufferType type;
                public IRaptorTextView rpcInterface;
            }
            /**
             * text is a char array, not a CharSequence, so case 52 reaches the setText(char[],
             * int, int) overload with start and len passed unchanged. Nothing here copies the
             * array, so the caller should leave it untouched until notified.
             */
            private static final class SetTextAtPositionParams {
                public char[] text;
                public int start;
                public int len;
                public IRaptorTextView rpcInterface;
            }
            /**
             * resid is an int, so case 51 calls setText(int). A CharSequence field would instead
             * route to the same overload as case 54.
             */
            private static final class SetTextByIdParams {
                public int resid;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetSingleLineWithBooleanParams {
                public boolean singleLine;
                public IRaptorTextView rpcInterface;
            }
            /**
             * There are no arguments, but a distinct object is still needed as the monitor for the
             * wait and notify pair around the no-argument setSingleLine call in case 49.
             */
            private static final class SetSingleLineParams {
                public IRaptorTextView rpcInterface;
            }
            /**
             * Case 48 passes these as radius, dx, dy, color. dx and dy share the float type with
             * radius, so a reordering would still compile and silently move the shadow.
             */
            private static final class SetShadowLayerParams {
                public float radius;
                public float dx;
                public float dy;
                public int color;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetSelectedParams {
                public boolean selected;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetSelectAllOnFocusParams {
                public boolean selectAllOnFocus;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetRawInputTypeParams {
                public int type;
                public IRaptorTextView rpcInterface;
            }
            /**
             * The field named type is a String and goes to setPrivateImeOptions in case 44. It has
             * nothing to do with the int type in SetRawInputTypeParams.
             */
            private static final class SetPrivateImeOptionsParams {
                public String type;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetPaintFlagsParams {
                public int flags;
                public IRaptorTextView rpcInterface;
            }
            /**
             * start and end, unlike left and right in SetPaddingParams, go to setPaddingRelative
             * in case 42 in the order start, top, end, bottom.
             */
            private static final class SetPaddingRelativeParams {
                public int start;
                public int top;
                public int end;
                public int bottom;
                public IRaptorTextView rpcInterface;
            }
            /**
             * Case 41 passes left, top, right, bottom. All four are int, so a wrong order still
             * compiles.
             */
            private static final class SetPaddingParams {
                public int left;
                public int top;
                public int right;
                public int bottom;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetOnEditorActionListenerParams {
                public IRaptorOnEditorActionListener l;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetMinWidthParams {
                public int minpixels;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetMinLinesParams {
                public int minlines;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetMinHeightParams {
                public int minHeight;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetMinEmsParams {
                public int minems;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetMaxWidthParams {
                public int maxpixels;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetMaxLinesParams {
                public int maxlines;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetMaxHeightParams {
                public int maxHeight;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetMaxEmsParams {
                public int maxems;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetMarqueeRepeatLimitParams {
                public int marqueeLimit;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetLinksClickableParams {
                public boolean whether;
                public IRaptorTextView rpcInterface;
            }
            /**
             * The int color field selects the int setLinkTextColor overload in case 29. The
             * ColorStateList in SetLinkTextColorParams reaches the other overload in case 28.
             */
            private static final class SetLinkTextColorByIdParams {
                public int color;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetLinkTextColorParams {
                public ColorStateList colors;
                public IRaptorTextView rpcInterface;
            }
            private static final class SetLinesParams {
                public int lines;
                public IRaptorTextView rpcInterface;
            }

            // Runs each queued call on the main thread, then wakes the caller waiting on its params object.
            private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                // The handler is static, so one instance serves every stub, and the target view
                // travels with each message in rpcInterface. It is bound to Looper.getMainLooper()
                // at class init, so it runs on the main thread whichever thread first loads the
                // class.
                @Override
                public boolean handleMessage(Message msg) {
                    // msg.what selects the call and must agree with the class of msg.obj. If it
                    // does not, the cast in that case throws ClassCastException out of
                    // handleMessage on the main thread. A what value outside 0 to 65 matches no
                    // case and reaches return true without any call.
                    switch(msg.what) {
                    // Each what value from 0 to 65 maps to exactly one params class and one
                    // delegated call. The sender must use the number that matches the params
                    // object it posts.
                    case 0: {
                        AppendParams appendParams = (AppendParams)msg.obj;
                        // The call runs before the monitor is taken, so the params object is
                        // locked only for the notify, not for the length of the view call.
                        appendParams.rpcInterface.append(appendParams.text);
                        // notify must be called while holding the object's monitor, or it throws
                        // IllegalMonitorStateException, hence the synchronized block. If the call
                        // above throws, control leaves handleMessage before reaching this block.
                        synchronized(appendParams) {
                            // notify wakes at most one thread waiting on this object, so each
                            // params instance serves a single caller.
                            appendParams.notify();
                        }
                        break;
                    }
                    case 1: {
                        AppendAtPointParams appendAtPointParams = (AppendAtPointParams)msg.obj;
                        // text, start and end are passed to the three-argument append unchanged,
                        // and no range check happens on this path.
                        appendAtPointParams.rpcInterface.append(appendAtPointParams.text, appendAtPointParams.start, appendAtPointParams.end);
                        synchronized(appendAtPointParams) {
                            appendAtPointParams.notify();
                        }
                        break;
                    }
                    case 2: {
                        MoveCursorToVisibleOffsetParams moveCursorToVisibleOffsetParams = (MoveCursorToVisibleOffsetParams)msg.obj;
                        // The result is stored before the synchronized block. Releasing the
                        // monitor after notify publishes it to the caller, which reacquires the
                        // same monitor when it wakes and then reads the field.
                        moveCursorToVisibleOffsetParams.result = moveCursorToVisibleOffsetParams.rpcInterface.moveCursorToVisibleOffset();
                        synchronized(moveCursorToVisibleOffsetParams) {
                            moveCursorToVisibleOffsetParams.notify();
                        }
                        break;
                    }
                    case 3: {
                        SetAllCapsParams setAllCapsParams = (SetAllCapsParams)msg.obj;
                        setAllCapsParams.rpcInterface.setAllCaps(setAllCapsParams.allCaps);
                        synchronized(setAllCapsParams) {
                            setAllCapsParams.notify();
                        }
                        break;
                    }
                    case 4: {
                        SetAutoLinkMaskParams setAutoLinkMaskParams = (SetAutoLinkMaskParams)msg.obj;
                        setAutoLinkMaskParams.rpcInterface.setAutoLinkMask(setAutoLinkMaskParams.mask);
                        synchronized(setAutoLinkMaskParams) {
                            setAutoLinkMaskParams.notify();
                        }
                        break;
                    }
                    case 5: {
                        SetCompoundDrawablePaddingParams setCompoundDrawablePaddingParams = (SetCompoundDrawablePaddingParams)msg.obj;
                        setCompoundDrawablePaddingParams.rpcInterface.setCompoundDrawablePadding(setCompoundDrawablePaddingParams.pad);
                        synchronized(setCompoundDrawablePaddingParams) {
                            setCompoundDrawablePaddingParams.notify();
                        }
                        break;
                    }
                    case 6: {
                        SetCompoundDrawablesRelativeWithIntrinsicBoundsParams setCompoundDrawablesRelativeWithIntrinsicBoundsParams = (SetCompoundDrawablesRelativeWithIntrinsicBoundsParams)msg.obj;
                        // The relative form takes start and end drawables in place of left and
                        // right, in contrast to case 7. Arguments are passed as start, top, end,
                        // bottom.
                        setCompoundDrawablesRelativeWithIntrinsicBoundsParams.rpcInterface.setCompoundDrawablesRelativeWithIntrinsicBounds(setCompoundDrawablesRelativeWithIntrinsicBoundsParams.start, setCompoundDrawablesRelativeWithIntrinsicBoundsParams.top, setCompoundDrawablesRelativeWithIntrinsicBoundsParams.end, setCompoundDrawablesRelativeWithIntrinsicBoundsParams.bottom);
                        synchronized(setCompoundDrawablesRelativeWithIntrinsicBoundsParams) {
                            setCompoundDrawablesRelativeWithIntrinsicBoundsParams.notify();
                        }
                        break;
                    }
                    case 7: {
                        SetCompoundDrawablesWithIntrinsicBoundsParams setCompoundDrawablesWithIntrinsicBoundsParams = (SetCompoundDrawablesWithIntrinsicBoundsParams)msg.obj;
                        setCompoundDrawablesWithIntrinsicBoundsParams.rpcInterface.setCompoundDrawablesWithIntrinsicBounds(setCompoundDrawablesWithIntrinsicBoundsParams.left, setCompoundDrawablesWithIntrinsicBoundsParams.top, setCompoundDrawablesWithIntrinsicBoundsParams.right, setCompoundDrawablesWithIntrinsicBoundsParams.bottom);
                        synchronized(setCompoundDrawablesWithIntrinsicBoundsParams) {
                            setCompoundDrawablesWithIntrinsicBoundsParams.notify();
                        }
                        break;
                    }
                    case 8: {
                        SetCursorVisibleParams setCursorVisibleParams = (SetCursorVisibleParams)msg.obj;
                        setCursorVisibleParams.rpcInterface.setCursorVisible(setCursorVisibleParams.visible);
                        synchronized(setCursorVisibleParams) {
                            setCursorVisibleParams.notify();
                        }
                        break;
                    }
                    case 9: {
                        SetEllipsizeParams setEllipsizeParams = (SetEllipsizeParams)msg.obj;
                        setEllipsizeParams.rpcInterface.setEllipsize(setEllipsizeParams.where);
                        synchronized(setEllipsizeParams) {
                            setEllipsizeParams.notify();
                        }
                        break;
                    }
                    case 10: {
                        SetEmsParams setEmsParams = (SetEmsParams)msg.obj;
                        setEmsParams.rpcInterface.setEms(setEmsParams.ems);
                        synchronized(setEmsParams) {
                            setEmsParams.notify();
                        }
                        break;
                    }
                    case 11: {
                        SetEnabledParams setEnabledParams = (SetEnabledParams)msg.obj;
                        setEnabledParams.rpcInterface.setEnabled(setEnabledParams.enabled);
                        synchronized(setEnabledParams) {
                            setEnabledParams.notify();
                        }
                        break;
                    }
                    case 12: {
                        SetErrorParams setErrorParams = (SetErrorParams)msg.obj;
                        setErrorParams.rpcInterface.setError(setErrorParams.error);
                        synchronized(setErrorParams) {
                            setErrorParams.notify();
                        }
                        break;
                    }
                    case 13: {
                        SetExtractedTextParams setExtractedTextParams = (SetExtractedTextParams)msg.obj;
                        setExtractedTextParams.rpcInterface.setExtractedText(setExtractedTextParams.text);
                        synchronized(setExtractedTextParams) {
                            setExtractedTextParams.notify();
                        }
                        break;
                    }
                    case 14: {
                        SetFreezesTextParams setFreezesTextParams = (SetFreezesTextParams)msg.obj;
                        setFreezesTextParams.rpcInterface.setFreezesText(setFreezesTextParams.freezesText);
                        synchronized(setFreezesTextParams) {
                            setFreezesTextParams.notify();
                        }
                        break;
                    }
                    case 15: {
                        SetGravityParams setGravityParams = (SetGravityParams)msg.obj;
                        setGravityParams.rpcInterface.setGravity(setGravityParams.gravity);
                        synchronized(setGravityParams) {
                            setGravityParams.notify();
                        }
                        break;
                    }
                    case 16: {
                        SetHeightParams setHeightParams = (SetHeightParams)msg.obj;
                        setHeightParams.rpcInterface.setHeight(setHeightParams.pixels);
                        synchronized(setHeightParams) {
                            setHeightParams.notify();
                        }
                        break;
                    }
                    case 17: {
                        SetHighlightColorParams setHighlightColorParams = (SetHighlightColorParams)msg.obj;
                        setHighlightColorParams.rpcInterface.setHighlightColor(setHighlightColorParams.color);
                        synchronized(setHighlightColorParams) {
                            setHighlightColorParams.notify();
                        }
                        break;
                    }
                    case 18: {
                        SetHintParams setHintParams = (SetHintParams)msg.obj;
                        setHintParams.rpcInterface.setHint(setHintParams.hint);
                        synchronized(setHintParams) {
                            setHintParams.notify();
                        }
                        break;
                    }
                    case 19: {
                        SetHintByIdParams setHintByIdParams = (SetHintByIdParams)msg.obj;
                        // Cases 18 and 19 both call setHint through different params classes. The
                        // declared field type of each decides which overload runs; here the int
                        // resid picks setHint(int).
                        setHintByIdParams.rpcInterface.setHint(setHintByIdParams.resid);
                        synchronized(setHintByIdParams) {
                            setHintByIdParams.notify();
                        }
                        break;
                    }
                    case 20: {
                        SetHintTextColorParams setHintTextColorParams = (SetHintTextColorParams)msg.obj;
                        setHintTextColorParams.rpcInterface.setHintTextColor(setHintTextColorParams.colors);
                        synchronized(setHintTextColorParams) {
                            setHintTextColorParams.notify();
                        }
                        break;
                    }
                    case 21: {
                        SetHintTextColorByIdParams setHintTextColorByIdParams = (SetHintTextColorByIdParams)msg.obj;
                        // The int color field picks this setHintTextColor overload. Case 20 passes
                        // the colors field to the other one.
                        setHintTextColorByIdParams.rpcInterface.setHintTextColor(setHintTextColorByIdParams.color);
                        synchronized(setHintTextColorByIdParams) {
                            setHintTextColorByIdParams.notify();
                        }
                        break;
                    }
                    case 22: {
                        SetHorizontallyScrollingParams setHorizontallyScrollingParams = (SetHorizontallyScrollingParams)msg.obj;
                        setHorizontallyScrollingParams.rpcInterface.setHorizontallyScrolling(setHorizontallyScrollingParams.whether);
                        synchronized(setHorizontallyScrollingParams) {
                            setHorizontallyScrollingParams.notify();
                        }
                        break;
                    }
                    case 23: {
                        SetImeOptionsParams setImeOptionsParams = (SetImeOptionsParams)msg.obj;
                        setImeOptionsParams.rpcInterface.setImeOptions(setImeOptionsParams.imeOptions);
                        synchronized(setImeOptionsParams) {
                            setImeOptionsParams.notify();
                        }
                        break;
                    }
                    case 24: {
                        SetIncludeFontPaddingParams setIncludeFontPaddingParams = (SetIncludeFontPaddingParams)msg.obj;
                        setIncludeFontPaddingParams.rpcInterface.setIncludeFontPadding(setIncludeFontPaddingParams.includepad);
                        synchronized(setIncludeFontPaddingParams) {
                            setIncludeFontPaddingParams.notify();
                        }
                        break;
                    }
                    case 25: {
                        SetInputTypeParams setInputTypeParams = (SetInputTypeParams)msg.obj;
                        setInputTypeParams.rpcInterface.setInputType(setInputTypeParams.type);
                        synchronized(setInputTypeParams) {
                            setInputTypeParams.notify();
                        }
                        break;
                    }
                    case 26: {
                        SetLineSpacingParams setLineSpacingParams = (SetLineSpacingParams)msg.obj;
                        setLineSpacingParams.rpcInterface.setLineSpacing(setLineSpacingParams.add, setLineSpacingParams.mult);
                        synchronized(setLineSpacingParams) {
                            setLineSpacingParams.notify();
                        }
                        break;
                    }
                    case 27: {
                        SetLinesParams setLinesParams = (SetLinesParams)msg.obj;
                        setLinesParams.rpcInterface.setLines(setLinesParams.lines);
                        synchronized(setLinesParams) {
                            setLinesParams.notify();
                        }
                        break;
                    }
                    case 28: {
                        SetLinkTextColorParams setLinkTextColorParams = (SetLinkTextColorParams)msg.obj;
                        setLinkTextColorParams.rpcInterface.setLinkTextColor(setLinkTextColorParams.colors);
                        synchronized(setLinkTextColorParams) {
                            setLinkTextColorParams.notify();
                        }
                        break;
                    }
                    case 29: {
                        SetLinkTextColorByIdParams setLinkTextColorByIdParams = (SetLinkTextColorByIdParams)msg.obj;
                        setLinkTextColorByIdParams.rpcInterface.setLinkTextColor(setLinkTextColorByIdParams.color);
                        synchronized(setLinkTextColorByIdParams) {
                            setLinkTextColorByIdParams.notify();
                        }
                        break;
                    }
                    case 30: {
                        SetLinksClickableParams setLinksClickableParams = (SetLinksClickableParams)msg.obj;
                        setLinksClickableParams.rpcInterface.setLinksClickable(setLinksClickableParams.whether);
                        synchronized(setLinksClickableParams) {
                            setLinksClickableParams.notify();
                        }
                        break;
                    }
                    case 31: {
                        SetMarqueeRepeatLimitParams setMarqueeRepeatLimitParams = (SetMarqueeRepeatLimitParams)msg.obj;
                        setMarqueeRepeatLimitParams.rpcInterface.setMarqueeRepeatLimit(setMarqueeRepeatLimitParams.marqueeLimit);
                        synchronized(setMarqueeRepeatLimitParams) {
                            setMarqueeRepeatLimitParams.notify();
                        }
                        break;
                    }
                    case 32: {
                        SetMaxEmsParams setMaxEmsParams = (SetMaxEmsParams)msg.obj;
                        setMaxEmsParams.rpcInterface.setMaxEms(setMaxEmsParams.maxems);
                        synchronized(setMaxEmsParams) {
                            setMaxEmsParams.notify();
                        }
                        break;
                    }
                    case 33: {
                        SetMaxHeightParams setMaxHeightParams = (SetMaxHeightParams)msg.obj;
                        setMaxHeightParams.rpcInterface.setMaxHeight(setMaxHeightParams.maxHeight);
                        synchronized(setMaxHeightParams) {
                            setMaxHeightParams.notify();
                        }
                        break;
                    }
                    case 34: {
                        SetMaxLinesParams setMaxLinesParams = (SetMaxLinesParams)msg.obj;
                        setMaxLinesParams.rpcInterface.setMaxLines(setMaxLinesParams.maxlines);
                        synchronized(setMaxLinesParams) {
                            setMaxLinesParams.notify();
                        }
                        break;
                    }
                    case 35: {
                        SetMaxWidthParams setMaxWidthParams = (SetMaxWidthParams)msg.obj;
                        setMaxWidthParams.rpcInterface.setMaxWidth(setMaxWidthParams.maxpixels);
                        synchronized(setMaxWidthParams) {
                            setMaxWidthParams.notify();
                        }
                        break;
                    }
                    case 36: {
                        SetMinEmsParams setMinEmsParams = (SetMinEmsParams)msg.obj;
                        setMinEmsParams.rpcInterface.setMinEms(setMinEmsParams.minems);
                        synchronized(setMinEmsParams) {
                            setMinEmsParams.notify();
                        }
                        break;
                    }
                    case 37: {
                        SetMinHeightParams setMinHeightParams = (SetMinHeightParams)msg.obj;
                        setMinHeightParams.rpcInterface.setMinHeight(setMinHeightParams.minHeight);
                        synchronized(setMinHeightParams) {
                            setMinHeightParams.notify();
                        }
                        break;
                    }
                    case 38: {
                        SetMinLinesParams setMinLinesParams = (SetMinLinesParams)msg.obj;
                        setMinLinesParams.rpcInterface.setMinLines(setMinLinesParams.minlines);
                        synchronized(setMinLinesParams) {
                            setMinLinesParams.notify();
                        }
                        break;
                    }
                    case 39: {
                        SetMinWidthParams setMinWidthParams = (SetMinWidthParams)msg.obj;
                        setMinWidthParams.rpcInterface.setMinWidth(setMinWidthParams.minpixels);
                        synchronized(setMinWidthParams) {
                            setMinWidthParams.notify();
                        }
                        break;
                    }
                    case 40: {
                        SetOnEditorActionListenerParams setOnEditorActionListenerParams = (SetOnEditorActionListenerParams)msg.obj;
                        setOnEditorActionListenerParams.rpcInterface.setOnEditorActionListener(setOnEditorActionListenerParams.l);
                        synchronized(setOnEditorActionListenerParams) {
                            setOnEditorActionListenerParams.notify();
                        }
                        break;
                    }
                    case 41: {
                        SetPaddingParams setPaddingParams = (SetPaddingParams)msg.obj;
                        setPaddingParams.rpcInterface.setPadding(setPaddingParams.left, setPaddingParams.top, setPaddingParams.right, setPaddingParams.bottom);
                        synchronized(setPaddingParams) {
                            setPaddingParams.notify();
                        }
                        break;
                    }
                    case 42: {
                        SetPaddingRelativeParams setPaddingRelativeParams = (SetPaddingRelativeParams)msg.obj;
                        setPaddingRelativeParams.rpcInterface.setPaddingRelative(setPaddingRelativeParams.start, setPaddingRelativeParams.top, setPaddingRelativeParams.end, setPaddingRelativeParams.bottom);
                        synchronized(setPaddingRelativeParams) {
                            setPaddingRelativeParams.notify();
                        }
                        break;
                    }
                    case 43: {
                        SetPaintFlagsParams setPaintFlagsParams = (SetPaintFlagsParams)msg.obj;
                        setPaintFlagsParams.rpcInterface.setPaintFlags(setPaintFlagsParams.flags);
                        synchronized(setPaintFlagsParams) {
                            setPaintFlagsParams.notify();
                        }
                        break;
                    }
                    case 44: {
                        SetPrivateImeOptionsParams setPrivateImeOptionsParams = (SetPrivateImeOptionsParams)msg.obj;
                        setPrivateImeOptionsParams.rpcInterface.setPrivateImeOptions(setPrivateImeOptionsParams.type);
                        synchronized(setPrivateImeOptionsParams) {
                            setPrivateImeOptionsParams.notify();
                        }
                        break;
                    }
                    case 45: {
                        SetRawInputTypeParams setRawInputTypeParams = (SetRawInputTypeParams)msg.obj;
                        setRawInputTypeParams.rpcInterface.setRawInputType(setRawInputTypeParams.type);
                        synchronized(setRawInputTypeParams) {
                            setRawInputTypeParams.notify();
                        }
                        break;
                    }
                    case 46: {
                        SetSelectAllOnFocusParams setSelectAllOnFocusParams = (SetSelectAllOnFocusParams)msg.obj;
                        setSelectAllOnFocusParams.rpcInterface.setSelectAllOnFocus(setSelectAllOnFocusParams.selectAllOnFocus);
                        synchronized(setSelectAllOnFocusParams) {
                            setSelectAllOnFocusParams.notify();
                        }
                        break;
                    }
                    case 47: {
                        SetSelectedParams setSelectedParams = (SetSelectedParams)msg.obj;
                        setSelectedParams.rpcInterface.setSelected(setSelectedParams.selected);
                        synchronized(setSelectedParams) {
                            setSelectedParams.notify();
                        }
                        break;
                    }
                    case 48: {
                        SetShadowLayerParams setShadowLayerParams = (SetShadowLayerParams)msg.obj;
                        setShadowLayerParams.rpcInterface.setShadowLayer(setShadowLayerParams.radius, setShadowLayerParams.dx, setShadowLayerParams.dy, setShadowLayerParams.color);
                        synchronized(setShadowLayerParams) {
                            setShadowLayerParams.notify();
                        }
                        break;
                    }
                    case 49: {
                        SetSingleLineParams setSingleLineParams = (SetSingleLineParams)msg.obj;
                        // This calls the no-argument setSingleLine. Case 50 passes an explicit
                        // boolean through SetSingleLineWithBooleanParams.
                        setSingleLineParams.rpcInterface.setSingleLine();
                        synchronized(setSingleLineParams) {
                            setSingleLineParams.notify();
                        }
                        break;
                    }
                    case 50: {
                        SetSingleLineWithBooleanParams setSingleLineWithBooleanParams = (SetSingleLineWithBooleanParams)msg.obj;
                        setSingleLineWithBooleanParams.rpcInterface.setSingleLine(setSingleLineWithBooleanParams.singleLine);
                        synchronized(setSingleLineWithBooleanParams) {
                            setSingleLineWithBooleanParams.notify();
                        }
                        break;
                    }
                    case 51: {
                        SetTextByIdParams setTextByIdParams = (SetTextByIdParams)msg.obj;
                        // The setText overloads span cases 51 through 55, each picked by the field
                        // types of its params class. Changing a field's type can silently move a
                        // call to a different overload.
                        setTextByIdParams.rpcInterface.setText(setTextByIdParams.resid);
                        synchronized(setTextByIdParams) {
                            setTextByIdParams.notify();
                        }
                        break;
                    }
                    case 52: {
                        SetTextAtPositionParams setTextAtPositionParams = (SetTextAtPositionParams)msg.obj;
                        setTextAtPositionParams.rpcInterface.setText(setTextAtPositionParams.text, setTextAtPositionParams.start, setTextAtPositionParams.len);
                        synchronized(setTextAtPositionParams) {
                            setTextAtPositionParams.notify();
                        }
                        break;
                    }
                    case 53: {
                        SetTextByResourceWithBufferTypeParams setTextByResourceWithBufferTypeParams = (SetTextByResourceWithBufferTypeParams)msg.obj;
                        setTextByResourceWithBufferTypeParams.rpcInterface.setText(setTextByResourceWithBufferTypeParams.resid, setTextByResourceWithBufferTypeParams.type);
                        synchronized(setTextByResourceWithBufferTypeParams) {
                            setTextByResourceWithBufferTypeParams.notify();
                        }
                        break;
                    }
                    case 54: {
                        SetTextParams setTextParams = (SetTextParams)msg.obj;
                        setTextParams.rpcInterface.setText(setTextParams.text);
                        synchronized(setTextParams) {
                            setTextParams.notify();
                        }
                        break;
                    }
                    case 55: {
                        SetTextWithBufferTypeParams setTextWithBufferTypeParams = (SetTextWithBufferTypeParams)msg.obj;
                        // type is passed along with text, selecting the two-argument setText. Case
                        // 54 passes the text alone.
                        setTextWithBufferTypeParams.rpcInterface.setText(setTextWithBufferTypeParams.text, setTextWithBufferTypeParams.type);
                        synchronized(setTextWithBufferTypeParams) {
                            setTextWithBufferTypeParams.notify();
                        }
                        break;
                    }
                    case 56: {
                        SetTextColorParams setTextColorParams = (SetTextColorParams)msg.obj;
                        setTextColorParams.rpcInterface.setTextColor(setTextColorParams.colors);
                        synchronized(setTextColorParams) {
                            setTextColorParams.notify();
                        }
                        break;
                    }
                    case 57: {
                        SetTextColorByIdParams setTextColorByIdParams = (SetTextColorByIdParams)msg.obj;
                        setTextColorByIdParams.rpcInterface.setTextColor(setTextColorByIdParams.color);
                        synchronized(setTextColorByIdParams) {
                            setTextColorByIdParams.notify();
                        }
                        break;
                    }
                    case 58: {
                        SetTextIsSelectableParams setTextIsSelectableParams = (SetTextIsSelectableParams)msg.obj;
                        setTextIsSelectableParams.rpcInterface.setTextIsSelectable(setTextIsSelectableParams.selectable);
                        synchronized(setTextIsSelectableParams) {
                            setTextIsSelectableParams.notify();
                        }
                        break;
                    }
                    case 59: {
                        SetTextKeepStateParams setTextKeepStateParams = (SetTextKeepStateParams)msg.obj;
                        setTextKeepStateParams.rpcInterface.setTextKeepState(setTextKeepStateParams.text);
                        synchronized(setTextKeepStateParams) {
                            setTextKeepStateParams.notify();
                        }
                        break;
                    }
                    case 60: {
                        SetTextKeepStateWithBufferTypeParams setTextKeepStateWithBufferTypeParams = (SetTextKeepStateWithBufferTypeParams)msg.obj;
                        setTextKeepStateWithBufferTypeParams.rpcInterface.setTextKeepState(setTextKeepStateWithBufferTypeParams.text, setTextKeepStateWithBufferTypeParams.type);
                        synchronized(setTextKeepStateWithBufferTypeParams) {
                            setTextKeepStateWithBufferTypeParams.notify();
                        }
                        break;
                    }
                    case 61: {
                        SetTextLocaleParams setTextLocaleParams = (SetTextLocaleParams)msg.obj;
                        setTextLocaleParams.rpcInterface.setTextLocale(setTextLocaleParams.locale);
                        synchronized(setTextLocaleParams) {
                            setTextLocaleParams.notify();
                        }
                        break;
                    }
                    case 62: {
                        SetTextScaleXParams setTextScaleXParams = (SetTextScaleXParams)msg.obj;
                        // The field is named size, but here it is the scale factor for
                        // setTextScaleX.
                        setTextScaleXParams.rpcInterface.setTextScaleX(setTextScaleXParams.size);
                        synchronized(setTextScaleXParams) {
                            setTextScaleXParams.notify();
                        }
                        break;
                    }
                    case 63: {
                        SetTextSizeParams setTextSizeParams = (SetTextSizeParams)msg.obj;
                        setTextSizeParams.rpcInterface.setTextSize(setTextSizeParams.size);
                        synchronized(setTextSizeParams) {
                            setTextSizeParams.notify();
                        }
                        break;
                    }
                    case 64: {
                        SetTextSizeWithUnitsParams setTextSizeWithUnitsParams = (SetTextSizeWithUnitsParams)msg.obj;
                        // unit goes first, as setTextSize(int, float) expects. Case 63 carries
                        // only a size and uses the one-argument overload.
                        setTextSizeWithUnitsParams.rpcInterface.setTextSize(setTextSizeWithUnitsParams.unit, setTextSizeWithUnitsParams.size);
                        synchronized(setTextSizeWithUnitsParams) {
                            setTextSizeWithUnitsParams.notify();
                        }
                        break;
                    }
                    case 65: {
                        SetWidthParams setWidthParams = (SetWidthParams)msg.obj;
                        setWidthParams.rpcInterface.setWidth(setWidthParams.pixels);
                        synchronized(setWidthParams) {
                            setWidthParams.notify();
                        }
                        break;
                    }
                    }
                    // Returning true marks every message as handled, so the Handler's own
                    // handleMessage is never consulted, including for what values no case matched.
                    return true;
                }
            });
        }

    }

}
