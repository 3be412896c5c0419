package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.TextView;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.remote.ui.widget.IRemoteRaptorEditText;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;
import java.util.Locale;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Edit-text widget API. The nested Remote class forwards calls over a binder interface to the host
 * given by getHostPID().
 */
public interface IRaptorEditText extends IRaptorTextView {
    
    /**
     * Client-side proxy. Every setter has the same shape: set the host PID on ParcelCache, make
     * the remote call, log any RemoteException, and clear the PID in finally. Callers never see a
     * failure.
     */
    static class Remote implements Parcelable, IRaptorEditText, IRemoteAPI<IRaptorEditText>, RaptorView, RaptorTextView {

        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * Every forwarded setter in this class goes through this text-view interface.
         */
        private IRemoteRaptorTextView remoteIRaptorTextView;

        /**
         * Server side of IRemoteRaptorEditText. Incoming selection calls are moved onto the main
         * thread, and the binder thread blocks until they finish. When the call returns to the
         * remote side, the selection has already been applied.
         */
        private final static class IRemoteRaptorEditTextStub extends IRemoteRaptorEditText.Stub {

            /**
             * Message codes for the handler. Each one tells the callback which holder type msg.obj
             * carries, so the codes must stay distinct.
             */
            private static final int WHAT_SELECTALL = 0;
            private static final int WHAT_SETSELECTION = 1;
            private static final int WHAT_SETSELECTIONWITHBOUNDS = 2;

            /**
             * Pools of reusable argument holders, shared by every stub instance. An empty pool
             * only means a new holder is allocated.
             */
            private static final Stack<SelectAllParams> selectAllParamsPool = new Stack<SelectAllParams>();
            private static final Stack<SetSelectionParams> setSelectionParamsPool = new Stack<SetSelectionParams>();
            private static final Stack<SetSelectionWithBoundsParams> setSelectionWithBoundsParamsPool = new Stack<SetSelectionWithBoundsParams>();

            /**
             * Bound to the main looper, so the callback always runs on the UI thread. After each
             * operation it notifies the holder, which wakes the binder thread waiting on it.
             */
            private static final Handler handler = new Handler(Looper.getMainLooper(),
                    new Handler.Callback() {
                        public boolean handleMessage(Message msg) {

                            switch (msg.what) {
                                
                                case WHAT_SELECTALL: {
                                    final SelectAllParams params = (SelectAllParams) msg.obj;
                                    // Perform requested operation
                                    params.rpcInterface.selectAll();
                                    // The waiting thread gave up this monitor inside wait(), so
                                    // the notify can only reach a thread that is already waiting.
                                    synchronized (params) {
                                        params.notify();
                                    }
                                    break;
                                }
                                case WHAT_SETSELECTION: {
                                    final SetSelectionParams params = (SetSelectionParams) msg.obj;
                                    // Perform requested operation
                                    params.rpcInterface.setSelection(params.index);
                                    synchronized (params) {
                                        params.notify();
                                    }
                                    break;
                                }
                                case WHAT_SETSELECTIONWITHBOUNDS: {
                                    final SetSelectionWithBoundsParams params = (SetSelectionWithBoundsParams) msg.obj;
                                    // Perform requested operation
                                    params.rpcInterface.setSelection(params.start, params.stop);
                                    synchronized (params) {
                                        params.notify();
                                    }
                                    break;
                                }

                                // Unknown codes are ignored. Returning true marks every message as
                                // handled.
                                default:
                                    break;
                            }

                            return true;
                        }

                    });

            private final long mainThread;
            private final IRaptorEditText rpcInterface;
            private final Remote remoteContainer;

            public IRemoteRaptorEditTextStub(IRaptorEditText rpcInterface, Remote remoteContainer) {

                this.rpcInterface = rpcInterface;
                this.remoteContainer = remoteContainer;

                // Thread id of the main looper. Each call compares it with the caller's id to
                // decide whether to run inline or hand off.
                mainThread = handler.getLooper().getThread().getId();
            }

            /**
             * Holder class for all of the arguments to selectAll() that will be needed
             * by the message handler.
             */
            private static final class SelectAllParams {
                public IRaptorEditText rpcInterface;
            }

            @Override
            public final void selectAll() throws RemoteException {
                try {
                    // Already on the main thread, so run inline. Posting and then waiting here
                    // would block the main thread on a message that only it can process.
                    if (Thread.currentThread().getId() == mainThread) {
                        rpcInterface.selectAll();
                    } else {
                        SelectAllParams params;
                        // Pop under the pool lock, since several binder threads may call at once.
                        synchronized (selectAllParamsPool) {
                            if (selectAllParamsPool.isEmpty()) {
                                params = new SelectAllParams();
                            } else {
                                params = selectAllParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;

                        // The monitor is taken before sendMessage, so the handler cannot reach
                        // notify() until this thread has released the monitor inside wait(). The
                        // wake-up cannot be lost. wait() has no timeout, so this thread stays
                        // blocked until the main thread has run the operation.
                        synchronized (params) {
                            handler.sendMessage(handler.obtainMessage(WHAT_SELECTALL, params));
                            params.wait();
                        }

                        // Drop the reference before pooling, so an idle holder does not keep the
                        // widget reachable.
                        params.rpcInterface = null;
                        
                        selectAllParamsPool.push(params);
                    }
                } catch (Throwable e) {
                    // Any Throwable, including an interrupt during wait(), is logged and
                    // swallowed. The remote caller gets a normal return.
                    logger.error("selectAll() failed", e);
                }
            }
            
            /**
             * Holder class for all of the arguments to setSelection(int) that will be needed
             * by the message handler.
             */
            private static final class SetSelectionParams {
                public IRaptorEditText rpcInterface;
                public int index;
            }

            @Override
            public final void setSelection(int index) throws RemoteException {
                try {
                    if (Thread.currentThread().getId() == mainThread) {
                        rpcInterface.setSelection(index);
                    } else {
                        SetSelectionParams params;
                        synchronized (setSelectionParamsPool) {
                            if (setSelectionParamsPool.isEmpty()) {
                                params = new SetSelectionParams();
                            } else {
                                params = setSelectionParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        // index is never cleared. Every call overwrites it before sending.
                        params.index = index;

                        synchronized (params) {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETSELECTION, params));
                            params.wait();
                        }

                        params.rpcInterface = null;
                        
                        setSelectionParamsPool.push(params);
                    }
                } catch (Throwable e) {
                    logger.error("setSelection(int) failed", e);
                }
            }

            /**
             * Holder class for all of the arguments to setSelectionWithBounds(int, int) that will be needed
             * by the message handler.
             */
            private static final class SetSelectionWithBoundsParams {
                public IRaptorEditText rpcInterface;
                public int start, stop;
            }

            /**
             * Same hand-off as setSelection(int), but it calls the two-argument setSelection
             * locally. The remote interface gives this overload its own name.
             */
            @Override
            public final void setSelectionWithBounds(int start, int stop) throws RemoteException {
                try {
                    if (Thread.currentThread().getId() == mainThread) {
                        rpcInterface.setSelection(start, stop);
                    } else {
                        SetSelectionWithBoundsParams params;
                        synchronized (setSelectionWithBoundsParamsPool) {
                            if (setSelectionWithBoundsParamsPool.isEmpty()) {
                                params = new SetSelectionWithBoundsParams();
                            } else {
                                params = setSelectionWithBoundsParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        params.start = start;
                        // start and stop are passed through unchanged. No ordering or range check
                        // is done here.
                        params.stop = stop;

                        synchronized (params) {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETSELECTIONWITHBOUNDS, params));
                            params.wait();
                        }

                        params.rpcInterface = null;
                        
                        setSelectionWithBoundsParamsPool.push(params);
                    }
                } catch (Throwable e) {
                    logger.error("setSelectionWithBounds(int, int) failed", e);
                }
            }

            /**
             * Unlike the selection calls above, this runs directly on the calling binder thread.
             */
            @Override
            public final void extendSelection(int index) throws RemoteException {
                try {
                    rpcInterface.extendSelection(index);
                } catch (Throwable e) {
                    logger.error("extendSelection(int) failed", e);
                }
            }

            /**
             * Also runs on the binder thread. Returns null when the local call throws.
             */
            @Override
            public final RaptorEditable getRaptorText() throws RemoteException {

                RaptorEditable ret = null;

                try {
                    ret = rpcInterface.getRaptorText();
                } catch (Throwable e) {
                    logger.error("getRaptorText() failed", e);
                }

                return ret;
            }

            /**
             * Returns the wrapped widget that every call is delegated to.
             */
            public IRaptorEditText getLocalInterface() {
                return rpcInterface;
            }
        }

        @Override
        public final void setLinkTextColor(int color) {
            logger.debug("remote call to setLinkTextColorById(int)");
            try {
                // Set just before the call. The finally block clears it even when the call throws,
                // so the PID never carries over to an unrelated call.
                ParcelCache.setRemotePid(getHostPID());
                // The remote interface uses one name per overload. The log messages use the remote
                // names, not the local ones.
                remoteIRaptorTextView.setLinkTextColorById(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLinkTextColorById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setLinksClickable(boolean whether) {
            logger.debug("remote call to setLinksClickable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLinksClickable(whether);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLinksClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMarqueeRepeatLimit(int marqueeLimit) {
            logger.debug("remote call to setMarqueeRepeatLimit(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMarqueeRepeatLimit(marqueeLimit);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMarqueeRepeatLimit(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMaxEms(int maxems) {
            logger.debug("remote call to setMaxEms(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxEms(maxems);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMaxEms(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMaxHeight(int maxHeight) {
            logger.debug("remote call to setMaxHeight(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxHeight(maxHeight);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMaxHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMaxLines(int maxlines) {
            logger.debug("remote call to setMaxLines(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxLines(maxlines);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMaxLines(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMaxWidth(int maxpixels) {
            logger.debug("remote call to setMaxWidth(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxWidth(maxpixels);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMaxWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMinEms(int minems) {
            logger.debug("remote call to setMinEms(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMinEms(minems);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinEms(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMinHeight(int minHeight) {
            logger.debug("remote call to setMinHeight(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMinHeight(minHeight);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMinLines(int minlines) {
            logger.debug("remote call to setMinLines(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMinLines(minlines);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinLines(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setMinWidth(int minpixels) {
            logger.debug("remote call to setMinWidth(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMinWidth(minpixels);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setOnEditorActionListener(IRaptorOnEditorActionListener l) {
            logger.debug("remote call to setOnEditorActionListener(IRaptorOnEditorActionListener)");
            try {
                // The listener is wrapped before the PID is set, and null is passed through
                // unwrapped. Only RemoteException is caught, so anything else thrown while
                // wrapping propagates to the caller.
                final IRaptorOnEditorActionListener.Remote listener = (l == null ? null : gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener.Remote.getInstance(l));
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setOnEditorActionListener(listener);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setOnEditorActionListener(IRaptorOnEditorActionListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setPaintFlags(int flags) {
            logger.debug("remote call to setPaintFlags(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setPaintFlags(flags);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setPaintFlags(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setPrivateImeOptions(String type) {
            logger.debug("remote call to setPrivateImeOptions(String)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setPrivateImeOptions(type);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setPrivateImeOptions(String)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setRawInputType(int type) {
            logger.debug("remote call to setRawInputType(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setRawInputType(type);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setRawInputType(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setSelectAllOnFocus(boolean selectAllOnFocus) {
            logger.debug("remote call to setSelectAllOnFocus(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setSelectAllOnFocus(selectAllOnFocus);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setSelectAllOnFocus(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setShadowLayer(float radius, float dx, float dy, int color) {
            logger.debug("remote call to setShadowLayer(float, float, float, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setShadowLayer(radius, dx, dy, color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setShadowLayer(float, float, float, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setSingleLine() {
            logger.debug("remote call to setSingleLine()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setSingleLine();
            } catch (RemoteException e) {
                logger.error("Remote call failed for setSingleLine()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setSingleLine(boolean singleLine) {
            // The boolean overload goes to setSingleLineWithBoolean. The no-argument form keeps
            // its own name.
            logger.debug("remote call to setSingleLineWithBoolean(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setSingleLineWithBoolean(singleLine);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setSingleLineWithBoolean(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setText(int resid) {
            logger.debug("remote call to setTextById(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The int overload of setText goes to setTextById, keeping it apart from the
                // CharSequence forms.
                remoteIRaptorTextView.setTextById(resid);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setText(char[] text, int start, int len) {
            logger.debug("remote call to setTextAtPosition(char[], int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The whole array is forwarded along with start and len. No slicing is done on
                // this side.
                remoteIRaptorTextView.setTextAtPosition(text, start, len);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextAtPosition(char[], int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setText(int resid, TextView.BufferType type) {
            logger.debug("remote call to setTextByResourceWithBufferType(int, TextView.BufferType)");
            try {
                // BufferType crosses the boundary as its enum name, so EDITABLE travels as
                // "EDITABLE". null stays null.
                final String bufferType = (type == null ? null : type.name());
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextByResourceWithBufferType(resid, bufferType);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextByResourceWithBufferType(int, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setText(CharSequence text) {
            logger.debug("remote call to setText(CharSequence)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setText(text);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setText(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setText(CharSequence text, TextView.BufferType type) {
            logger.debug("remote call to setTextWithBufferType(CharSequence, TextView.BufferType)");
            try {
                final String bufferType = (type == null ? null : type.name());
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextWithBufferType(text, bufferType);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextWithBufferType(CharSequence, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTextColor(ColorStateList colors) {
            logger.debug("remote call to setTextColor(ColorStateList)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextColor(colors);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextColor(ColorStateList)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTextColor(int color) {
            logger.debug("remote call to setTextColorById(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The int colour goes to setTextColorById, separate from the ColorStateList
                // overload.
                remoteIRaptorTextView.setTextColorById(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextColorById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTextIsSelectable(boolean selectable) {
            logger.debug("remote call to setTextIsSelectable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextIsSelectable(selectable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextIsSelectable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTextKeepState(CharSequence text) {
            logger.debug("remote call to setTextKeepState(CharSequence)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextKeepState(text);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextKeepState(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTextKeepState(CharSequence text, TextView.BufferType type) {
            logger.debug("remote call to setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)");
            try {
                final String bufferType = (type == null ? null : type.name());
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextKeepStateWithBufferType(text, bufferType);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTextLocale(Locale locale) {
            logger.debug("remote call to setTextLocale(Locale)");
            try {
                // Locale is wrapped in SerializableParcelable so it can be parceled. null is
                // passed as null.
                final SerializableParcelable serializableParcelableLocale = (locale == null ? null : new SerializableParcelable(locale));
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextLocale(serializableParcelableLocale);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextLocale(Locale)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTextScaleX(float size) {
            logger.debug("remote call to setTextScaleX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextScaleX(size);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextScaleX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTextSize(float size) {
            logger.debug("remote call to setTextSize(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextSize(size);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextSize(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setTextSize(int unit, float size) {
            logger.debug("remote call to setTextSizeWithUnits(int, float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // setTextSize(int, float) maps to setTextSizeWithUnits. The unit is forwarded
                // unchanged.
                remoteIRaptorTextView.setTextSizeWithUnits(unit, size);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextSizeWithUnits(int, float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void setWidth(int pixels) {
            logger.debug("remote call to setWidth(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setWidth(pixels);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
    }

    /**
     * Factory that rebuilds a Remote proxy from a Parcel.
     */
    interface IRaptorEditTextUnmarshaller {
        public IRaptorEditText.Remote newInstance(Parcel in);
    }
}
