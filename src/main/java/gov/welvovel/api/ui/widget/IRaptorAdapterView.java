/*
 * Defines the adapter-view contract and Remote, a Parcelable that lets that contract be called
 * across processes over Binder. A Remote either wraps a local view (from getInstance, held weakly)
 * or wraps four binder interfaces read from a Parcel. writeToParcel turns the first kind into the
 * second by building server stubs for the adapter, parent, view and group interfaces and writing
 * them in a fixed order. On the calling side, each method records the host PID in ParcelCache,
 * forwards to the matching binder, and on RemoteException logs and returns -1, null or false. On
 * the host side, the stub forwards to the real view and sends UnsupportedOperationException back
 * through an ExceptionParcelable; four setters run on the main looper thread while the binder
 * thread waits.
 */
package gov.welvovel.api.ui.widget;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewGroup;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemLongClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewGroup;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewParent;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAdapterView;
import gov.welvovel.ui.RaptorAdapterView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Contract for an adapter-backed view group. Remote below also implements it, so code holding this
 * type may be calling a view that lives in another process.
 */
public interface IRaptorAdapterView extends IRaptorViewGroup {
    /**
     * Through Remote, an UnsupportedOperationException thrown by the host view is sent back in an
     * ExceptionParcelable and rethrown in the caller's process. Other exceptions from the host are
     * logged there and are not rethrown.
     */
    @Override
    void addView(RaptorView child) throws UnsupportedOperationException;

    /**
     * Through Remote this travels as addViewWithIndex. The index goes through unchanged, and the
     * same exception relay as addView(RaptorView) applies.
     */
    @Override
    void addView(RaptorView child, int index) throws UnsupportedOperationException;

    /**
     * Through Remote, -1 comes back both when the binder call fails and when the host view throws.
     * A caller therefore cannot tell a -1 from a failure by the value alone.
     */
    int getCount();

    /**
     * Through Remote, null is returned when either side fails, which looks the same as a null
     * result from the view.
     */
    RaptorView getEmptyRaptorView();

    /**
     * Through Remote, -1 signals a failed call on either side of the binder.
     */
    int getFirstVisiblePosition();

    /**
     * Returns a long, so the -1 used on failure arrives widened to -1L.
     */
    long getItemIdAtPosition(int position);

    /**
     * Same -1 failure value as getFirstVisiblePosition when called through Remote.
     */
    int getLastVisiblePosition();

    /**
     * Through Remote, the host returns the listener wrapped in the listener's own Remote. The
     * caller receives that wrapper's getLocalInterface() result, or null when the host has no
     * listener or the call fails.
     */
    IRaptorOnItemClickListener getRaptorOnItemClickListener();

    /**
     * Relayed across processes the same way as getRaptorOnItemClickListener.
     */
    IRaptorOnItemLongClickListener getRaptorOnItemLongClickListener();

    /**
     * Relayed across processes the same way as getRaptorOnItemClickListener.
     */
    IRaptorOnItemSelectedListener getRaptorOnItemSelectedListener();

    /**
     * Through Remote, view is parcelled to the host and -1 comes back on failure.
     */
    int getPositionForView(RaptorView view);

    /**
     * The -1 failure value is returned as a long here.
     */
    long getSelectedItemId();

    /**
     * Returns -1 on failure through Remote.
     */
    int getSelectedItemPosition();

    /**
     * Returns null on failure through Remote.
     */
    RaptorView getSelectedRaptorView();

    /**
     * Uses the same UnsupportedOperationException relay as addView when called through Remote.
     */
    @Override
    void removeAllViews() throws UnsupportedOperationException;

    /**
     * Uses the same UnsupportedOperationException relay as addView when called through Remote.
     */
    @Override
    void removeView(RaptorView child) throws UnsupportedOperationException;

    /**
     * Uses the same UnsupportedOperationException relay as addView; location is passed through
     * unchanged.
     */
    @Override
    void removeViewAt(int location) throws UnsupportedOperationException;

    /**
     * Through Remote, the host stub runs this on its main looper thread. A call that arrives on
     * any other host thread blocks until the main thread has finished it.
     */
    void setEmptyView(RaptorView emptyView);

    /**
     * Like setEmptyView, this runs on the host's main looper thread when called through Remote.
     */
    @Override
    void setFocusable(boolean isFocusable);

    /**
     * Like setEmptyView, this runs on the host's main looper thread when called through Remote.
     */
    @Override
    void setFocusableInTouchMode(boolean isFocusableInTouchMode);

    /**
     * Through Remote, a non-null listener is wrapped with
     * IRaptorOnItemClickListener.Remote.getInstance for parcelling. The host stub unwraps it with
     * getLocalInterface, and null passes through as null.
     */
    void setOnItemClickListener(IRaptorOnItemClickListener listener);

    /**
     * Wrapped and unwrapped across processes the same way as setOnItemClickListener.
     */
    void setOnItemLongClickListener(IRaptorOnItemLongClickListener listener);

    /**
     * Wrapped and unwrapped across processes the same way as setOnItemClickListener.
     */
    void setOnItemSelectedListener(IRaptorOnItemSelectedListener listener);

    /**
     * Through Remote, this runs on the host's main looper thread, and the calling binder thread is
     * blocked until it is done.
     */
    void setSelection(int position);

    /**
     * Each instance is in one of two states. Built by getInstance, it holds the view weakly and
     * all binder fields are null. Built from a Parcel, or after its first writeToParcel, it holds
     * the four binder interfaces. Calling methods use the binder fields, so they need the second
     * state. Equality and hashing use only the host PID and identity hash, which both states
     * carry.
     */
    public static class Remote implements Parcelable, IRaptorAdapterView, IRemoteAPI<IRaptorAdapterView>, RaptorView,
            RaptorViewGroup, RaptorAdapterView {

        /**
         * Server side of the binder, created by writeToParcel around a view in this process. It
         * holds the view strongly, unlike Remote's WeakReference. It turns failures into logged
         * errors and fallback results instead of letting them cross the binder.
         */
        private static final class IRemoteRaptorAdapterViewStub extends IRemoteRaptorAdapterView.Stub {
            /**
             * Carries one setEmptyView call to the main thread. The instance's monitor is also
             * what the posting thread waits on and what the handler notifies. Instances are pooled
             * and reused.
             */
            private final static class SetEmptyViewParams {
                public RaptorView emptyView;
                /**
                 * Set just before posting and cleared by the posting thread after the call
                 * returns, before the object goes back to the pool.
                 */
                public IRaptorAdapterView rpcInterface;
            }

            /**
             * Carries one setFocusableInTouchMode call to the main thread. Its field named
             * focusable holds the touch-mode flag.
             */
            private final static class SetFocusableInTouchModeParams {
                public boolean focusable;
                public IRaptorAdapterView rpcInterface;
            }

            /**
             * Carries one setFocusable call to the main thread, pooled like SetEmptyViewParams.
             */
            private final static class SetFocusableParams {
                public boolean focusable;
                public IRaptorAdapterView rpcInterface;
            }

            /**
             * Carries one setSelection call to the main thread, pooled like SetEmptyViewParams.
             */
            private final static class SetSelectionParams {
                public int position;
                public IRaptorAdapterView rpcInterface;
            }

            /**
             * Message.what codes read by the handler's switch. Each code selects which params
             * class travels in Message.obj, so a code and its class must stay paired.
             */
            private final static int WHAT_SETEMPTYVIEW = 0;
            private final static int WHAT_SETFOCUSABLE = 1;
            private final static int WHAT_SETFOCUSABLEINTOUCHMODE = 2;
            private final static int WHAT_SETSELECTION = 3;
            /**
             * One pool per params class, shared by every stub in the process. An empty pool makes
             * the caller allocate a new object, and a finished call pushes its object back for
             * reuse.
             */
            private final static Stack<SetEmptyViewParams> setEmptyViewParamsPool = new Stack<SetEmptyViewParams>();
            private final static Stack<SetFocusableParams> setFocusableParamsPool = new Stack<SetFocusableParams>();
            private final static Stack<SetFocusableInTouchModeParams> setFocusableInTouchModeParamsPool = new Stack<SetFocusableInTouchModeParams>();
            private final static Stack<SetSelectionParams> setSelectionParamsPool = new Stack<SetSelectionParams>();
            /**
             * Static and bound to the main looper. One handler therefore serves every stub, and
             * each message runs on the main thread no matter which binder thread posted it.
             */
            private final static Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Each case calls the view, logs any Throwable, then notifies the params
                    // monitor. Notifying after a failure as well keeps the posting thread from
                    // waiting forever. A what value with no matching case is ignored but still
                    // reported as handled.
                    switch (msg.what) {
                        case IRemoteRaptorAdapterViewStub.WHAT_SETEMPTYVIEW:
                            final SetEmptyViewParams setEmptyViewParams = (SetEmptyViewParams) msg.obj;
                            try {
                                // Any Throwable is caught here, errors included, so the notify
                                // below is always reached.
                                setEmptyViewParams.rpcInterface.setEmptyView(setEmptyViewParams.emptyView);
                            } catch (Throwable e) {
                                Remote.logger.error("setEmptyView(RaptorView) failed", e);
                            }
                            // The posting thread holds this monitor from before sendMessage until
                            // wait() releases it. The handler therefore cannot enter this block
                            // until that thread is waiting, so the notify cannot be lost.
                            synchronized (setEmptyViewParams) {
                                setEmptyViewParams.notify();
                            }
                            break;
                        case IRemoteRaptorAdapterViewStub.WHAT_SETFOCUSABLE:
                            final SetFocusableParams setFocusableParams = (SetFocusableParams) msg.obj;
                            try {
                                // Same call, log, notify order as the setEmptyView case.
                                setFocusableParams.rpcInterface.setFocusable(setFocusableParams.focusable);
                            } catch (Throwable e) {
                                Remote.logger.error("setFocusable(boolean) failed", e);
                            }
                            synchronized (setFocusableParams) {
                                setFocusableParams.notify();
                            }
                            break;
                        case IRemoteRaptorAdapterViewStub.WHAT_SETFOCUSABLEINTOUCHMODE:
                            final SetFocusableInTouchModeParams setFocusableInTouchModeParams = (SetFocusableInTouchModeParams) msg.obj;
                            try {
                                // The params field named focusable carries the touch-mode flag in
                                // this case.
                                setFocusableInTouchModeParams.rpcInterface
                                        .setFocusableInTouchMode(setFocusableInTouchModeParams.focusable);
                            } catch (Throwable e) {
                                Remote.logger.error("setFocusableInTouchMode(boolean) failed", e);
                            }
                            synchronized (setFocusableInTouchModeParams) {
                                setFocusableInTouchModeParams.notify();
                            }
                            break;
                        case IRemoteRaptorAdapterViewStub.WHAT_SETSELECTION:
                            final SetSelectionParams setSelectionParams = (SetSelectionParams) msg.obj;
                            try {
                                // Same call, log, notify order as the other cases.
                                setSelectionParams.rpcInterface.setSelection(setSelectionParams.position);
                            } catch (Throwable e) {
                                Remote.logger.error("setSelection(int) failed", e);
                            }
                            synchronized (setSelectionParams) {
                                setSelectionParams.notify();
                            }
                            break;
                    }
                    // Returning true tells Handler the callback consumed the message, so Handler's
                    // own handleMessage is not invoked.
                    return true;
                }
            });
            /**
             * Id of the thread running the main looper. The setters compare it with the current
             * thread to choose between calling directly and posting.
             */
            private final long mainThread;
            /**
             * The real view that every stub method forwards to.
             */
            private final IRaptorAdapterView rpcInterface;
            /**
             * The Remote passed to createBinder; writeToParcel passes the Remote that is being
             * written.
             */
            private final Remote remoteContainer;

            public IRemoteRaptorAdapterViewStub(IRaptorAdapterView rpcInterface, Remote remote) {
                // Taken from the shared handler's looper, so every stub in the process records the
                // same id.
                this.mainThread = IRemoteRaptorAdapterViewStub.handler.getLooper().getThread().getId();
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remote;
            }

            /**
             * Receives Remote.addView(RaptorView). An UnsupportedOperationException is recorded in
             * ex, which travels back to the caller. Any other Throwable is only logged, and the
             * caller sees a normal return.
             */
            @Override
            public final void addView(RaptorView child, ExceptionParcelable ex) throws RemoteException {
                try {
                    rpcInterface.addView(child);
                } catch (UnsupportedOperationException e) {
                    ex.readFromException(e);
                } catch (Throwable e) {
                    Remote.logger.error("addView(RaptorView) failed", e);
                }
            }

            /**
             * Receives Remote.addView(RaptorView, int). It needs its own name because AIDL
             * interfaces cannot overload methods.
             */
            @Override
            public final void addViewWithIndex(RaptorView child, int index, ExceptionParcelable ex)
                    throws RemoteException {
                try {
                    rpcInterface.addView(child, index);
                } catch (UnsupportedOperationException e) {
                    ex.readFromException(e);
                } catch (Throwable e) {
                    Remote.logger.error("addViewWithIndex(RaptorView, int) failed", e);
                }
            }

            /**
             * A Throwable from the view is logged and turned into -1. The caller receives that -1
             * as an ordinary result, because the binder call itself succeeded.
             */
            @Override
            public final int getCount() throws RemoteException {
                try {
                    return rpcInterface.getCount();
                } catch (Throwable e) {
                    Remote.logger.error("getCount() failed", e);
                    return -1;
                }
            }

            /**
             * On failure, null reaches the caller as a normal result, the same as a null returned
             * by the view.
             */
            @Override
            public final RaptorView getEmptyRaptorView() throws RemoteException {
                try {
                    return rpcInterface.getEmptyRaptorView();
                } catch (Throwable e) {
                    Remote.logger.error("getEmptyRaptorView() failed", e);
                    return null;
                }
            }

            /**
             * Returns -1 on any Throwable from the view.
             */
            @Override
            public final int getFirstVisiblePosition() throws RemoteException {
                try {
                    return rpcInterface.getFirstVisiblePosition();
                } catch (Throwable e) {
                    Remote.logger.error("getFirstVisiblePosition() failed", e);
                    return -1;
                }
            }

            /**
             * The int literal -1 is widened to the long return type.
             */
            @Override
            public final long getItemIdAtPosition(int position) throws RemoteException {
                try {
                    return rpcInterface.getItemIdAtPosition(position);
                } catch (Throwable e) {
                    Remote.logger.error("getItemIdAtPosition(int) failed", e);
                    return -1;
                }
            }

            /**
             * Returns -1 on any Throwable from the view.
             */
            @Override
            public final int getLastVisiblePosition() throws RemoteException {
                try {
                    return rpcInterface.getLastVisiblePosition();
                } catch (Throwable e) {
                    Remote.logger.error("getLastVisiblePosition() failed", e);
                    return -1;
                }
            }

            /**
             * The listener is returned wrapped with IRaptorOnItemClickListener.Remote.getInstance,
             * the type this binder method declares. A null listener, or any Throwable, yields
             * null.
             */
            @Override
            public final IRaptorOnItemClickListener.Remote getRaptorOnItemClickListener() throws RemoteException {
                try {
                    final IRaptorOnItemClickListener result = rpcInterface.getRaptorOnItemClickListener();
                    if (result != null) {
                        return IRaptorOnItemClickListener.Remote.getInstance(result);
                    }
                } catch (Throwable e) {
                    Remote.logger.error("getRaptorOnItemClickListener() failed", e);
                }
                return null;
            }

            /**
             * Wraps the long-click listener the same way as getRaptorOnItemClickListener.
             */
            @Override
            public final IRaptorOnItemLongClickListener.Remote getRaptorOnItemLongClickListener()
                    throws RemoteException {
                try {
                    final IRaptorOnItemLongClickListener result = rpcInterface.getRaptorOnItemLongClickListener();
                    if (result != null) {
                        return IRaptorOnItemLongClickListener.Remote.getInstance(result);
                    }
                } catch (Throwable e) {
                    Remote.logger.error("getRaptorOnItemLongClickListener() failed", e);
                }
                return null;
            }

            /**
             * Wraps the selection listener the same way as getRaptorOnItemClickListener.
             */
            @Override
            public final IRaptorOnItemSelectedListener.Remote getRaptorOnItemSelectedListener() throws RemoteException {
                try {
                    final IRaptorOnItemSelectedListener result = rpcInterface.getRaptorOnItemSelectedListener();
                    if (result != null) {
                        return IRaptorOnItemSelectedListener.Remote.getInstance(result);
                    }
                } catch (Throwable e) {
                    Remote.logger.error("getRaptorOnItemSelectedListener() failed", e);
                }
                return null;
            }

            /**
             * view arrives already unparcelled from the caller; any Throwable yields -1.
             */
            @Override
            public final int getPositionForView(RaptorView view) throws RemoteException {
                try {
                    return rpcInterface.getPositionForView(view);
                } catch (Throwable e) {
                    Remote.logger.error("getPositionForView(RaptorView) failed", e);
                    return -1;
                }
            }

            /**
             * Returns -1L on any Throwable.
             */
            @Override
            public final long getSelectedItemId() throws RemoteException {
                try {
                    return rpcInterface.getSelectedItemId();
                } catch (Throwable e) {
                    Remote.logger.error("getSelectedItemId() failed", e);
                    return -1;
                }
            }

            /**
             * Returns -1 on any Throwable.
             */
            @Override
            public final int getSelectedItemPosition() throws RemoteException {
                try {
                    return rpcInterface.getSelectedItemPosition();
                } catch (Throwable e) {
                    Remote.logger.error("getSelectedItemPosition() failed", e);
                    return -1;
                }
            }

            /**
             * Returns null on any Throwable.
             */
            @Override
            public final RaptorView getSelectedRaptorView() throws RemoteException {
                try {
                    return rpcInterface.getSelectedRaptorView();
                } catch (Throwable e) {
                    Remote.logger.error("getSelectedRaptorView() failed", e);
                    return null;
                }
            }

            /**
             * Same exception relay as addView: UnsupportedOperationException goes into ex, and
             * other Throwables are logged.
             */
            @Override
            public final void removeAllViews(ExceptionParcelable ex) throws RemoteException {
                try {
                    rpcInterface.removeAllViews();
                } catch (UnsupportedOperationException e) {
                    ex.readFromException(e);
                } catch (Throwable e) {
                    Remote.logger.error("removeAllViews() failed", e);
                }
            }

            /**
             * Same exception relay as addView: UnsupportedOperationException goes into ex, and
             * other Throwables are logged.
             */
            @Override
            public final void removeView(RaptorView child, ExceptionParcelable ex) throws RemoteException {
                try {
                    rpcInterface.removeView(child);
                } catch (UnsupportedOperationException e) {
                    ex.readFromException(e);
                } catch (Throwable e) {
                    Remote.logger.error("removeView(RaptorView) failed", e);
                }
            }

            /**
             * Same exception relay as addView; location is forwarded unchanged.
             */
            @Override
            public final void removeViewAt(int location, ExceptionParcelable ex) throws RemoteException {
                try {
                    rpcInterface.removeViewAt(location);
                } catch (UnsupportedOperationException e) {
                    ex.readFromException(e);
                } catch (Throwable e) {
                    Remote.logger.error("removeViewAt(int) failed", e);
                }
            }

            /**
             * Runs the view call on the main looper thread. On that thread it calls directly,
             * because posting and then waiting there would block the very looper that must handle
             * the message. On any other thread it borrows a params object, posts it, and blocks
             * until the handler has run the call.
             */
            @Override
            public final void setEmptyView(RaptorView emptyView) throws RemoteException {
                try {
                    if (Thread.currentThread().getId() == mainThread) {
                        rpcInterface.setEmptyView(emptyView);
                    } else {
                        SetEmptyViewParams params;
                        // The pop happens under the pool's monitor, so two binder threads never
                        // take the same params object.
                        synchronized (setEmptyViewParamsPool) {
                            if (setEmptyViewParamsPool.isEmpty()) {
                                params = new SetEmptyViewParams();
                            } else {
                                params = setEmptyViewParamsPool.pop();
                            }
                        }
                        // The fields are filled before the message is posted, so the handler reads
                        // this call's values.
                        params.rpcInterface = rpcInterface;
                        params.emptyView = emptyView;
                        // The params monitor is held across sendMessage and wait(). The handler's
                        // notify needs the same monitor, so it can only happen once this thread is
                        // waiting.
                        synchronized (params) {
                            handler.sendMessage(handler.obtainMessage(IRemoteRaptorAdapterViewStub.WHAT_SETEMPTYVIEW,
                                    params));
                            // Returns after the handler notifies. An InterruptedException goes to
                            // the outer catch, is logged, and skips returning params to the pool.
                            params.wait();
                        }
                        // Clearing the view reference keeps an idle pooled object from holding the
                        // view reachable.
                        params.rpcInterface = null;
                        setEmptyViewParamsPool.push(params);
                    }
                } catch (Throwable e) {
                    Remote.logger.error("setEmptyView(RaptorView) failed", e);
                }
            }

            /**
             * Same main-thread handoff as setEmptyView, using the focusable pool and
             * WHAT_SETFOCUSABLE.
             */
            @Override
            public final void setFocusable(boolean isFocusable) throws RemoteException {
                try {
                    if (Thread.currentThread().getId() == mainThread) {
                        rpcInterface.setFocusable(isFocusable);
                    } else {
                        SetFocusableParams params;
                        synchronized (setFocusableParamsPool) {
                            if (setFocusableParamsPool.isEmpty()) {
                                params = new SetFocusableParams();
                            } else {
                                params = setFocusableParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.focusable = isFocusable;
                        // The monitor is held across post and wait, as in setEmptyView.
                        synchronized (params) {
                            handler.sendMessage(handler.obtainMessage(IRemoteRaptorAdapterViewStub.WHAT_SETFOCUSABLE,
                                    params));
                            params.wait();
                        }
                        // Drops the view reference before the object returns to the pool.
                        params.rpcInterface = null;
                        setFocusableParamsPool.push(params);
                    }
                } catch (Throwable e) {
                    Remote.logger.error("setFocusable(boolean) failed", e);
                }
            }

            /**
             * Same main-thread handoff as setEmptyView, using WHAT_SETFOCUSABLEINTOUCHMODE.
             */
            @Override
            public final void setFocusableInTouchMode(boolean isFocusableInTouchMode) throws RemoteException {
                try {
                    if (Thread.currentThread().getId() == mainThread) {
                        rpcInterface.setFocusableInTouchMode(isFocusableInTouchMode);
                    } else {
                        SetFocusableInTouchModeParams params;
                        synchronized (setFocusableInTouchModeParamsPool) {
                            if (setFocusableInTouchModeParamsPool.isEmpty()) {
                                params = new SetFocusableInTouchModeParams();
                            } else {
                                params = setFocusableInTouchModeParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        // Stored in the field named focusable; the handler reads it from there for
                        // setFocusableInTouchMode.
                        params.focusable = isFocusableInTouchMode;
                        synchronized (params) {
                            handler.sendMessage(handler.obtainMessage(
                                    IRemoteRaptorAdapterViewStub.WHAT_SETFOCUSABLEINTOUCHMODE, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setFocusableInTouchModeParamsPool.push(params);
                    }
                } catch (Throwable e) {
                    Remote.logger.error("setFocusableInTouchMode(boolean) failed", e);
                }
            }

            /**
             * Unwraps the parcelled listener with getLocalInterface before handing it to the view;
             * null stays null. Unlike the four posted setters, this runs on whichever thread
             * delivered the binder call.
             */
            @Override
            public final void setOnItemClickListener(IRaptorOnItemClickListener.Remote listener)
                    throws RemoteException {
                final IRaptorOnItemClickListener listenerTemp;
                if (listener == null) {
                    listenerTemp = null;
                } else {
                    listenerTemp = listener.getLocalInterface();
                }
                try {
                    rpcInterface.setOnItemClickListener(listenerTemp);
                } catch (Throwable e) {
                    Remote.logger.error("setOnItemClickListener(IRaptorOnItemClickListener) failed", e);
                }
            }

            /**
             * Unwraps the long-click listener the same way as setOnItemClickListener.
             */
            @Override
            public final void setOnItemLongClickListener(IRaptorOnItemLongClickListener.Remote listener)
                    throws RemoteException {
                final IRaptorOnItemLongClickListener listenerTemp;
                if (listener == null) {
                    listenerTemp = null;
                } else {
                    listenerTemp = listener.getLocalInterface();
                }
                try {
                    rpcInterface.setOnItemLongClickListener(listenerTemp);
                } catch (Throwable e) {
                    Remote.logger.error("setOnItemLongClickListener(IRaptorOnItemLongClickListener) failed", e);
                }
            }

            /**
             * Unwraps the selection listener the same way as setOnItemClickListener.
             */
            @Override
            public final void setOnItemSelectedListener(IRaptorOnItemSelectedListener.Remote listener)
                    throws RemoteException {
                final IRaptorOnItemSelectedListener listenerTemp;
                if (listener == null) {
                    listenerTemp = null;
                } else {
                    listenerTemp = listener.getLocalInterface();
                }
                try {
                    rpcInterface.setOnItemSelectedListener(listenerTemp);
                } catch (Throwable e) {
                    Remote.logger.error("setOnItemSelectedListener(IRaptorOnItemSelectedListener) failed", e);
                }
            }

            /**
             * Same main-thread handoff as setEmptyView, carrying position in SetSelectionParams.
             */
            @Override
            public final void setSelection(int position) throws RemoteException {
                try {
                    if (Thread.currentThread().getId() == mainThread) {
                        rpcInterface.setSelection(position);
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
                        params.position = position;
                        // The monitor is held across post and wait, as in setEmptyView.
                        synchronized (params) {
                            handler.sendMessage(handler.obtainMessage(IRemoteRaptorAdapterViewStub.WHAT_SETSELECTION,
                                    params));
                            params.wait();
                        }
                        // Drops the view reference before the object goes back to the pool.
                        params.rpcInterface = null;
                        setSelectionParamsPool.push(params);
                    }
                } catch (Throwable e) {
                    Remote.logger.error("setSelection(int) failed", e);
                }
            }

            /**
             * Lets Remote.getLocalInterface reach the real view when the binder it holds is this
             * stub.
             */
            public IRaptorAdapterView getLocalInterface() {
                return rpcInterface;
            }
        };

        /**
         * Maps local views to their Remote and is shared by every instance in the process.
         * getInstance reads and fills it, and writeToParcel reports a Remote's switch to binder
         * state through transitionToRemote.
         */
        private static final RemoteInstanceCache<IRaptorAdapterView, Remote> instanceCache = new RemoteInstanceCache<IRaptorAdapterView, Remote>();
        /**
         * Default factory, which builds a Remote directly from the Parcel.
         */
        private static final IRaptorAdapterViewUnmarshaller defaultUnmarshaller = new IRaptorAdapterViewUnmarshaller() {
            @Override
            public Remote newInstance(Parcel in) {
                return new Remote(in);
            }
        };
        /**
         * Read each time CREATOR or unmarshall runs. Replacing it through setUnmarshaller
         * therefore changes how every later Parcel is read.
         */
        static IRaptorAdapterViewUnmarshaller unmarshaller = Remote.defaultUnmarshaller;
        private final static Logger logger = Logger.getLogger(Remote.class);
        /**
         * Required by Parcelable. It delegates to the current unmarshaller instead of calling the
         * Parcel constructor itself.
         */
        public final static Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
            @Override
            public Remote createFromParcel(Parcel source) {
                return Remote.unmarshaller.newInstance(source);
            }

            @Override
            public Remote[] newArray(int size) {
                return new Remote[size];
            }
        };
        /**
         * PID of the process that holds the real view. It is written into every Parcel, so each
         * copy keeps pointing at the same host, and it is set on ParcelCache before each call.
         */
        private final int hostPID;
        /**
         * System.identityHashCode of the real view in its host process; together with hostPID it
         * is the equality key.
         */
        private final int identityHash;
        /**
         * Binder for the adapter methods. It is null until writeToParcel or the Parcel constructor
         * sets it, and the adapter methods dereference it.
         */
        private IRemoteRaptorAdapterView remoteMe;
        /**
         * Binder for the view-group methods; set at the same points as remoteMe.
         */
        private IRemoteRaptorViewGroup remoteIRaptorViewGroup;
        /**
         * Binder for the view-parent methods; set at the same points as remoteMe.
         */
        private IRemoteRaptorViewParent remoteIRaptorViewParent;
        /**
         * Binder for the plain view methods; set at the same points as remoteMe.
         */
        private IRemoteRaptorView remoteIRaptorView;

        /**
         * Weak, so a Remote does not by itself keep the view reachable. It is set only by the
         * local constructor and cleared by the first writeToParcel, which stops stubs from being
         * built twice.
         */
        private WeakReference<IRaptorAdapterView> impl;

        /**
         * Private, so local Remotes come only from getInstance, which registers them in the cache.
         * The PID and identity hash are taken now, from this process and this view.
         */
        private Remote(IRaptorAdapterView rpcInterface) {
            impl = new WeakReference<IRaptorAdapterView>(rpcInterface);
            hostPID = android.os.Process.myPid();
            identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Reads fields in the order writeToParcel writes them: version, PID, identity hash, then
         * the binder array. The generated asInterface returns the local stub when a binder belongs
         * to this process. A Remote read back inside the host therefore gets the stub itself as
         * remoteMe.
         */
        protected Remote(Parcel in) {
            // format version, currently not evaluated
            in.readInt();
            hostPID = in.readInt();
            identityHash = in.readInt();
            // Indexes 0 to 3 hold the adapter, parent, view and group binders, the order
            // writeToParcel uses, so the array must have at least four entries.
            final IBinder[] binders = in.createBinderArray();
            remoteMe = IRemoteRaptorAdapterView.Stub.asInterface(binders[0]);
            remoteIRaptorViewParent = IRemoteRaptorViewParent.Stub.asInterface(binders[1]);
            remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
            remoteIRaptorViewGroup = IRemoteRaptorViewGroup.Stub.asInterface(binders[3]);
        }

        /**
         * Returning 0 declares no special contents, such as file descriptors.
         */
        @Override
        public final int describeContents() {
            return 0;
        }

        /**
         * The first write of a locally built Remote creates stubs around the view and drops impl.
         * Every later write reuses those binders, so all Parcels made from one Remote point at the
         * same stubs.
         */
        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(14); // ***update this if you make changes to how the
                               // object is written
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);

            // Fixed size of four: one slot per interface this class forwards to.
            final IBinder[] binders = new IBinder[4];
            // Runs at most once per Remote, since impl is set to null right after.
            if (impl != null) {
                remoteMe = createBinder(impl.get(), this);
                // The parent, view and group stubs come from the other interfaces' Remote classes
                // and receive null as their Remote argument, unlike the adapter stub.
                remoteIRaptorViewParent = IRaptorViewParent.Remote.createBinder(impl.get(), null);
                remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
                remoteIRaptorViewGroup = IRaptorViewGroup.Remote.createBinder(impl.get(), null);
                // Tells the cache this Remote now works through binders. impl.get() has to be read
                // here, before impl is cleared on the next line.
                Remote.instanceCache.transitionToRemote(impl.get(), this);
                impl = null;
            }
            // This slot order must match the Parcel constructor.
            binders[0] = remoteMe.asBinder();
            binders[1] = remoteIRaptorViewParent.asBinder();
            binders[2] = remoteIRaptorView.asBinder();
            binders[3] = remoteIRaptorViewGroup.asBinder();
            dest.writeBinderArray(binders);
        }

        /**
         * Example: one view with identity hash 42 in process 1000, parcelled twice, gives two
         * Remotes that compare equal and both hash to 42.
         */
        @Override
        public boolean equals(Object o) {
            // Equality uses the host pid and identity hash. Two Remote copies of the same view,
            // read from separate parcels, therefore compare equal.
            return (o instanceof Remote && ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID);
        }

        /**
         * Uses only identityHash, which equal Remotes share, so the equals and hashCode contract
         * holds.
         */
        @Override
        public int hashCode() {
            return identityHash;
        }

        /**
         * Builds the server-side stub for a view; writeToParcel uses it for the adapter slot.
         */
        public static final IRemoteRaptorAdapterView createBinder(IRaptorAdapterView rpcInterface, Remote remote) {
            return new IRemoteRaptorAdapterViewStub(rpcInterface, remote);
        }

        /**
         * True when remoteMe is this process's stub. That holds after writeToParcel on a local
         * Remote, or when a Parcel read in the host yields the local stub. A Remote from
         * getInstance that has not yet been written has remoteMe null and returns false.
         */
        @Override
        public final boolean isLocal() {
            return remoteMe instanceof IRemoteRaptorAdapterViewStub;
        }

        /**
         * Returns the real view when its stub is in this process, and this object otherwise.
         * Example: a Remote read in a different process returns itself, so calls keep going
         * through the binders.
         */
        @Override
        public final IRaptorAdapterView getLocalInterface() {
            return (remoteMe instanceof IRemoteRaptorAdapterViewStub) ? ((IRemoteRaptorAdapterViewStub) remoteMe)
                    .getLocalInterface() : this;
        }

        @Override
        public final int getHostPID() {
            return hostPID;
        }

        @Override
        public final int getIdentityHash() {
            return identityHash;
        }

        /**
         * Sets the unmarshaller that will be used to create new instances
         * of Remote from a Parcel containing their serialized form.
         * 
         * @param unmarshaller
         *            the new unmarshaller
         * @see IRaptorAdapterViewUnmarshaller
         */
        public final static void setUnmarshaller(IRaptorAdapterViewUnmarshaller unmarshaller) {
            Remote.unmarshaller = unmarshaller;
        }

        /**
         * Unmarshalls a remote reference to an object of type IRaptorAdapterView
         * 
         * @param in
         *            the parcel to read from
         * @return a remote reference to an IRaptorAdapterView
         */
        public final static Remote unmarshall(Parcel in) {
            // Follows the same path as CREATOR.createFromParcel.
            return Remote.unmarshaller.newInstance(in);
        }

        /**
         * Null stays null, and a Remote is returned as is, so wrapping never nests. Otherwise the
         * cache is checked first, and only a miss builds and registers a new Remote. Repeated
         * calls with one view therefore return the same Remote while the cache holds it.
         */
        public final static Remote getInstance(final IRaptorAdapterView rpcInterface) {
            Remote remote;
            if (rpcInterface == null) {
                remote = null;
            } else if (rpcInterface instanceof Remote) {
                remote = (Remote) rpcInterface;
            } else {
                remote = instanceCache.getRemote(rpcInterface);
                if (remote == null) {
                    remote = new Remote(rpcInterface);
                    Remote.instanceCache.addLocal(rpcInterface, remote);
                }
            }
            return remote;
        }

        /**
         * Static, so it acts on the cache shared by every Remote of this type in the process.
         */
        public final static void clearLiveImpls() {
            Remote.instanceCache.clear();
        }

        /**
         * Delegates to the shared cache's cleanImpls; static like clearLiveImpls.
         */
        public final static void cleanInstanceCache() {
            Remote.instanceCache.cleanImpls();
        }

        /**
         * Death of the host is watched on the adapter binder. The other three binders of a written
         * Remote are created in the same host by the same writeToParcel.
         */
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }

        /**
         * Removes a recipient from the same adapter binder that linkToDeath uses.
         */
        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

        /**
         * Records the host PID in ParcelCache before the call and clears it in finally, so the
         * value does not outlive this call even when it throws. A fresh ExceptionParcelable per
         * call is filled by the stub if the host view throws UnsupportedOperationException.
         */
        @Override
        public final void addView(RaptorView child) throws UnsupportedOperationException {
            Remote.logger.debug("remote call to addView(RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final ExceptionParcelable ex = new ExceptionParcelable();
                remoteMe.addView(child, ex);
                // Only a recorded exception whose simple type name is
                // UnsupportedOperationException is rethrown; any other type is dropped and the
                // call returns normally. The throw is not caught by the RemoteException clause, so
                // it reaches the caller, and finally still clears the PID.
                if (ex.containsException()) {
                    if (ex.getSimpleExceptionType().equals("UnsupportedOperationException"))
                        throw (UnsupportedOperationException) ex.createException();
                }
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for addView(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as addViewWithIndex because AIDL cannot overload; the exception relay is the same
         * as in addView(RaptorView).
         */
        @Override
        public final void addView(RaptorView child, int index) throws UnsupportedOperationException {
            Remote.logger.debug("remote call to addViewWithIndex(RaptorView, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final ExceptionParcelable ex = new ExceptionParcelable();
                remoteMe.addViewWithIndex(child, index, ex);
                if (ex.containsException()) {
                    if (ex.getSimpleExceptionType().equals("UnsupportedOperationException"))
                        throw (UnsupportedOperationException) ex.createException();
                }
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for addViewWithIndex(RaptorView, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns -1 after a RemoteException; the stub also returns -1 when the host view throws.
         */
        @Override
        public final int getCount() {
            Remote.logger.debug("remote call to getCount()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getCount();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getCount()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns null after a RemoteException or a failure on the host side.
         */
        @Override
        public final RaptorView getEmptyRaptorView() {
            Remote.logger.debug("remote call to getEmptyRaptorView()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getEmptyRaptorView();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getEmptyRaptorView()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getFirstVisiblePosition() {
            Remote.logger.debug("remote call to getFirstVisiblePosition()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getFirstVisiblePosition();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getFirstVisiblePosition()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException, widened to long.
         */
        @Override
        public final long getItemIdAtPosition(int position) {
            Remote.logger.debug("remote call to getItemIdAtPosition(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getItemIdAtPosition(position);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getItemIdAtPosition(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getLastVisiblePosition() {
            Remote.logger.debug("remote call to getLastVisiblePosition()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getLastVisiblePosition();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getLastVisiblePosition()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * The host sends the listener wrapped in its Remote, and getLocalInterface is applied to
         * that wrapper. Null is returned when the host sent none or the call failed.
         */
        @Override
        public final IRaptorOnItemClickListener getRaptorOnItemClickListener() {
            Remote.logger.debug("remote call to getRaptorOnItemClickListener()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final IRaptorOnItemClickListener.Remote result = remoteMe.getRaptorOnItemClickListener();
                if (result != null) {
                    return result.getLocalInterface();
                }
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getRaptorOnItemClickListener()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Unwraps the result the same way as getRaptorOnItemClickListener.
         */
        @Override
        public final IRaptorOnItemLongClickListener getRaptorOnItemLongClickListener() {
            Remote.logger.debug("remote call to getRaptorOnItemLongClickListener()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final IRaptorOnItemLongClickListener.Remote result = remoteMe.getRaptorOnItemLongClickListener();
                if (result != null) {
                    return result.getLocalInterface();
                }
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getRaptorOnItemLongClickListener()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Unwraps the result the same way as getRaptorOnItemClickListener.
         */
        @Override
        public final IRaptorOnItemSelectedListener getRaptorOnItemSelectedListener() {
            Remote.logger.debug("remote call to getRaptorOnItemSelectedListener()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final IRaptorOnItemSelectedListener.Remote result = remoteMe.getRaptorOnItemSelectedListener();
                if (result != null) {
                    return result.getLocalInterface();
                }
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getRaptorOnItemSelectedListener()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Returns -1 after a RemoteException; view is parcelled to the host as the argument.
         */
        @Override
        public final int getPositionForView(RaptorView view) {
            Remote.logger.debug("remote call to getPositionForView(RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getPositionForView(view);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getPositionForView(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1L after a RemoteException.
         */
        @Override
        public final long getSelectedItemId() {
            Remote.logger.debug("remote call to getSelectedItemId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getSelectedItemId();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getSelectedItemId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getSelectedItemPosition() {
            Remote.logger.debug("remote call to getSelectedItemPosition()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getSelectedItemPosition();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getSelectedItemPosition()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns null after a RemoteException.
         */
        @Override
        public final RaptorView getSelectedRaptorView() {
            Remote.logger.debug("remote call to getSelectedRaptorView()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getSelectedRaptorView();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getSelectedRaptorView()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * UnsupportedOperationException relay as in addView(RaptorView).
         */
        @Override
        public final void removeAllViews() throws UnsupportedOperationException {
            Remote.logger.debug("remote call to removeAllViews()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final ExceptionParcelable ex = new ExceptionParcelable();
                remoteMe.removeAllViews(ex);
                if (ex.containsException()) {
                    if (ex.getSimpleExceptionType().equals("UnsupportedOperationException"))
                        throw (UnsupportedOperationException) ex.createException();
                }
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for removeAllViews()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * UnsupportedOperationException relay as in addView(RaptorView).
         */
        @Override
        public final void removeView(RaptorView child) throws UnsupportedOperationException {
            Remote.logger.debug("remote call to removeView(RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final ExceptionParcelable ex = new ExceptionParcelable();
                remoteMe.removeView(child, ex);
                if (ex.containsException()) {
                    if (ex.getSimpleExceptionType().equals("UnsupportedOperationException"))
                        throw (UnsupportedOperationException) ex.createException();
                }
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for removeView(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * UnsupportedOperationException relay as in addView(RaptorView); location is forwarded
         * unchanged.
         */
        @Override
        public final void removeViewAt(int location) throws UnsupportedOperationException {
            Remote.logger.debug("remote call to removeViewAt(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final ExceptionParcelable ex = new ExceptionParcelable();
                remoteMe.removeViewAt(location, ex);
                if (ex.containsException()) {
                    if (ex.getSimpleExceptionType().equals("UnsupportedOperationException"))
                        throw (UnsupportedOperationException) ex.createException();
                }
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for removeViewAt(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The host stub moves this call onto its main looper thread. A RemoteException here is
         * logged and not rethrown.
         */
        @Override
        public final void setEmptyView(RaptorView emptyView) {
            Remote.logger.debug("remote call to setEmptyView(RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setEmptyView(emptyView);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setEmptyView(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the adapter binder, not the view binder, so on the host it takes the stub's
         * main-thread path. A RemoteException is only logged.
         */
        @Override
        public final void setFocusable(boolean isFocusable) {
            Remote.logger.debug("remote call to setFocusable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setFocusable(isFocusable);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setFocusable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the adapter binder and the stub's main-thread path, like setFocusable.
         */
        @Override
        public final void setFocusableInTouchMode(boolean isFocusableInTouchMode) {
            Remote.logger.debug("remote call to setFocusableInTouchMode(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setFocusableInTouchMode(isFocusableInTouchMode);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * A non-null listener is wrapped with IRaptorOnItemClickListener.Remote.getInstance before
         * the PID is recorded. The finally clause clears the PID either way.
         */
        @Override
        public final void setOnItemClickListener(IRaptorOnItemClickListener listener) {
            Remote.logger.debug("remote call to setOnItemClickListener(IRaptorOnItemClickListener)");
            try {
                final IRaptorOnItemClickListener.Remote remote;
                {
                    if (listener == null) {
                        remote = null;
                    } else {
                        remote = IRaptorOnItemClickListener.Remote.getInstance(listener);
                    }
                }
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setOnItemClickListener(remote);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setOnItemClickListener(IRaptorOnItemClickListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Wraps the listener the same way as setOnItemClickListener, then records the PID and
         * calls the adapter binder.
         */
        @Override
        public final void setOnItemLongClickListener(IRaptorOnItemLongClickListener listener) {
            Remote.logger.debug("remote call to setOnItemLongClickListener(IRaptorOnItemLongClickListener)");
            try {
                final IRaptorOnItemLongClickListener.Remote remote;
                {
                    if (listener == null) {
                        remote = null;
                    } else {
                        remote = IRaptorOnItemLongClickListener.Remote.getInstance(listener);
                    }
                }
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setOnItemLongClickListener(remote);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setOnItemLongClickListener(IRaptorOnItemLongClickListener)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Wraps the listener the same way as setOnItemClickListener, then records the PID and
         * calls the adapter binder.
         */
        @Override
        public final void setOnItemSelectedListener(IRaptorOnItemSelectedListener listener) {
            Remote.logger.debug("remote call to setOnItemSelectedListener(IRaptorOnItemSelectedListener)");
            try {
                final IRaptorOnItemSelectedListener.Remote remote;
                {
                    if (listener == null) {
                        remote = null;
                    } else {
                        remote = IRaptorOnItemSelectedListener.Remote.getInstance(listener);
                    }
                }
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setOnItemSelectedListener(remote);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setOnItemSelectedListener(IRaptorOnItemSelectedListener)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The host runs setSelection on its main looper thread; failures here are only logged.
         */
        @Override
        public final void setSelection(int position) {
            Remote.logger.debug("remote call to setSelection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.setSelection(position);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setSelection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        // Implementation of RaptorViewGroup interface
        @Override
        public final boolean addStatesFromChildren() {
            // Goes through the group binder; returns false after a RemoteException.
            Remote.logger.debug("remote call to addStatesFromChildren()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewGroup.addStatesFromChildren();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for addStatesFromChildren()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Sent as addViewWithHeightAndWidth, since AIDL cannot overload addView. No
         * UnsupportedOperationException relay is attempted for this overload.
         */
        @Override
        public final void addView(RaptorView child, int width, int height) {
            Remote.logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.addViewWithHeightAndWidth(child, width, height);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the group binder; a RemoteException is logged and not rethrown.
         */
        @Override
        public final void clearDisappearingChildren() {
            Remote.logger.debug("remote call to clearDisappearingChildren()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.clearDisappearingChildren();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for clearDisappearingChildren()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Routed through the group binder, not the view binder.
         */
        @Override
        public final void clearFocus() {
            Remote.logger.debug("remote call to clearFocus()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.clearFocus();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for clearFocus()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns null after a RemoteException.
         */
        @Override
        public final RaptorView findFocusedRaptorView() {
            Remote.logger.debug("remote call to findFocusedRaptorView()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewGroup.findFocusedRaptorView();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for findFocusedRaptorView()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * index is passed unchanged; returns null after a RemoteException.
         */
        @Override
        public final RaptorView getRaptorChildAt(int index) {
            Remote.logger.debug("remote call to getRaptorChildAt(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewGroup.getRaptorChildAt(index);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getRaptorChildAt(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getChildCount() {
            Remote.logger.debug("remote call to getChildCount()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewGroup.getChildCount();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getChildCount()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException; child is parcelled to the host.
         */
        @Override
        public final int indexOfChild(RaptorView child) {
            Remote.logger.debug("remote call to indexOfChild(RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewGroup.indexOfChild(child);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for indexOfChild(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * start and count pass unchanged. Unlike removeViewAt, there is no
         * UnsupportedOperationException relay.
         */
        @Override
        public final void removeViews(int start, int count) {
            Remote.logger.debug("remote call to removeViews(int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewGroup.removeViews(start, count);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for removeViews(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        // Implementation of RaptorViewParent interface
        @Override
        public final void bringChildToFront(RaptorView child) {
            // Routed through the parent binder; a RemoteException is only logged.
            Remote.logger.debug("remote call to bringChildToFront(RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.bringChildToFront(child);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for bringChildToFront(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the parent binder and is logged on failure.
         */
        @Override
        public final void childDrawableStateChanged(RaptorView child) {
            Remote.logger.debug("remote call to childDrawableStateChanged(RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.childDrawableStateChanged(child);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the parent binder and is logged on failure.
         */
        @Override
        public final void clearChildFocus(RaptorView child) {
            Remote.logger.debug("remote call to clearChildFocus(RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.clearChildFocus(child);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for clearChildFocus(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * direction passes unchanged; returns null after a RemoteException.
         */
        @Override
        public final RaptorView focusSearch(RaptorView v, int direction) {
            Remote.logger.debug("remote call to focusSearch(RaptorView, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewParent.focusSearch(v, direction);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for focusSearch(RaptorView, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Goes through the parent binder and is logged on failure.
         */
        @Override
        public final void focusableViewAvailable(RaptorView v) {
            Remote.logger.debug("remote call to focusableViewAvailable(RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.focusableViewAvailable(v);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for focusableViewAvailable(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * r and offset are parcelled to the host as arguments; returns false after a
         * RemoteException.
         */
        @Override
        public final boolean getChildVisibleRect(RaptorView child, Rect r, Point offset) {
            Remote.logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewParent.getChildVisibleRect(child, r, offset);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The host returns a parent Remote, and getLocalInterface turns it into the real parent
         * when that parent lives in this process. Returns null on failure or when the host has no
         * parent.
         */
        @Override
        public final IRaptorViewParent getRaptorParent() {
            Remote.logger.debug("remote call to getRaptorParent()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final IRaptorViewParent.Remote result = remoteIRaptorViewParent.getRaptorParent();
                if (result != null) {
                    return result.getLocalInterface();
                }
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getRaptorParent()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Goes through the parent binder; child and r are sent as arguments.
         */
        @Override
        public final void invalidateChild(RaptorView child, Rect r) {
            Remote.logger.debug("remote call to invalidateChild(RaptorView, Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.invalidateChild(child, r);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Unwraps the result like getRaptorParent; returns null after a RemoteException.
         */
        @Override
        public final IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r) {
            Remote.logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final IRaptorViewParent.Remote result = remoteIRaptorViewParent.invalidateRaptorChildInParent(location,
                        r);
                if (result != null) {
                    return result.getLocalInterface();
                }
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Returns false after a RemoteException, which reads the same as a real false.
         */
        @Override
        public final boolean isLayoutRequested() {
            Remote.logger.debug("remote call to isLayoutRequested()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewParent.isLayoutRequested();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isLayoutRequested()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Goes through the parent binder and is logged on failure.
         */
        @Override
        public final void recomputeViewAttributes(RaptorView child) {
            Remote.logger.debug("remote call to recomputeViewAttributes(RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.recomputeViewAttributes(child);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Both views are parcelled to the host; a RemoteException is logged.
         */
        @Override
        public final void requestChildFocus(RaptorView child, RaptorView focused) {
            Remote.logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.requestChildFocus(child, focused);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate) {
            Remote.logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorViewParent.requestChildRectangleOnScreen(child, rectangle, immediate);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The flag passes unchanged over the parent binder.
         */
        @Override
        public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            Remote.logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the parent binder and is logged on failure.
         */
        @Override
        public final void requestFitSystemWindows() {
            Remote.logger.debug("remote call to requestFitSystemWindows()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.requestFitSystemWindows();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestFitSystemWindows()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Routed through the parent binder rather than the view binder.
         */
        @Override
        public final void requestLayout() {
            Remote.logger.debug("remote call to requestLayout()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.requestLayout();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestLayout()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the parent binder and is logged on failure.
         */
        @Override
        public final void requestTransparentRegion(RaptorView child) {
            Remote.logger.debug("remote call to requestTransparentRegion(RaptorView)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorViewParent.requestTransparentRegion(child);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestTransparentRegion(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        // Implementation of RaptorView interface
        @Override
        public final RaptorView findRaptorViewById(int id) {
            // Goes through the view binder; returns null after a RemoteException.
            Remote.logger.debug("remote call to findRaptorViewById(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.findRaptorViewById(id);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for findRaptorViewById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * The -1 fallback becomes -1.0f for this float result.
         */
        @Override
        public final float getAlpha() {
            Remote.logger.debug("remote call to getAlpha()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getAlpha();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getAlpha()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getBaseline() {
            Remote.logger.debug("remote call to getBaseline()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getBaseline();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getBaseline()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException; a real coordinate of -1 looks the same.
         */
        @Override
        public final int getBottom() {
            Remote.logger.debug("remote call to getBottom()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getBottom();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getBottom()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f after a RemoteException.
         */
        @Override
        public final float getCameraDistance() {
            Remote.logger.debug("remote call to getCameraDistance()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getCameraDistance();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getCameraDistance()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns null after a RemoteException.
         */
        @Override
        public final CharSequence getContentDescription() {
            Remote.logger.debug("remote call to getContentDescription()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getContentDescription();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getContentDescription()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * outRect is sent to the host as an argument; a RemoteException is only logged.
         */
        @Override
        public final void getDrawingRect(Rect outRect) {
            Remote.logger.debug("remote call to getDrawingRect(Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.getDrawingRect(outRect);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getDrawingRect(Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getHeight() {
            Remote.logger.debug("remote call to getHeight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getHeight();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getHeight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getHorizontalFadingEdgeLength() {
            Remote.logger.debug("remote call to getHorizontalFadingEdgeLength()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getHorizontalFadingEdgeLength();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getId() {
            Remote.logger.debug("remote call to getId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getId();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean getKeepScreenOn() {
            Remote.logger.debug("remote call to getKeepScreenOn()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getKeepScreenOn();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getKeepScreenOn()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns -1 after a RemoteException; a real coordinate of -1 looks the same.
         */
        @Override
        public final int getLeft() {
            Remote.logger.debug("remote call to getLeft()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getLeft();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getLeft()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getMeasuredHeight() {
            Remote.logger.debug("remote call to getMeasuredHeight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredHeight();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getMeasuredHeight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException. Because -1 has every bit set, any bitmask applied to
         * it by a caller yields nonzero bits.
         */
        @Override
        public final int getMeasuredHeightAndState() {
            Remote.logger.debug("remote call to getMeasuredHeightAndState()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredHeightAndState();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getMeasuredHeightAndState()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException, with every bit set, as in getMeasuredHeightAndState.
         */
        @Override
        public final int getMeasuredState() {
            Remote.logger.debug("remote call to getMeasuredState()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredState();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getMeasuredState()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getMeasuredWidth() {
            Remote.logger.debug("remote call to getMeasuredWidth()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredWidth();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getMeasuredWidth()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException, with every bit set, as in getMeasuredHeightAndState.
         */
        @Override
        public final int getMeasuredWidthAndState() {
            Remote.logger.debug("remote call to getMeasuredWidthAndState()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMeasuredWidthAndState();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getMeasuredWidthAndState()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getMinimumHeight() {
            Remote.logger.debug("remote call to getMinimumHeight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getMinimumHeight();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getMinimumHeight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getNextFocusDownId() {
            Remote.logger.debug("remote call to getNextFocusDownId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusDownId();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getNextFocusDownId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getNextFocusForwardId() {
            Remote.logger.debug("remote call to getNextFocusForwardId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusForwardId();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getNextFocusForwardId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getNextFocusLeftId() {
            Remote.logger.debug("remote call to getNextFocusLeftId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusLeftId();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getNextFocusLeftId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getNextFocusRightId() {
            Remote.logger.debug("remote call to getNextFocusRightId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusRightId();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getNextFocusRightId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getNextFocusUpId() {
            Remote.logger.debug("remote call to getNextFocusUpId()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getNextFocusUpId();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getNextFocusUpId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Unwraps the listener Remote sent by the host with getLocalInterface; returns null when
         * none was sent or the call failed.
         */
        @Override
        public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
            Remote.logger.debug("remote call to getRaptorOnFocusChangeListener()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                final IRaptorOnFocusChangeListener.Remote result = remoteIRaptorView.getRaptorOnFocusChangeListener();
                if (result != null) {
                    return result.getLocalInterface();
                }
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getOverScrollMode() {
            Remote.logger.debug("remote call to getOverScrollMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getOverScrollMode();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getOverScrollMode()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getPaddingBottom() {
            Remote.logger.debug("remote call to getPaddingBottom()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingBottom();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getPaddingBottom()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getPaddingLeft() {
            Remote.logger.debug("remote call to getPaddingLeft()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingLeft();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getPaddingLeft()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getPaddingRight() {
            Remote.logger.debug("remote call to getPaddingRight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingRight();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getPaddingRight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getPaddingTop() {
            Remote.logger.debug("remote call to getPaddingTop()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPaddingTop();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getPaddingTop()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f after a RemoteException.
         */
        @Override
        public final float getPivotX() {
            Remote.logger.debug("remote call to getPivotX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPivotX();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getPivotX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f after a RemoteException.
         */
        @Override
        public final float getPivotY() {
            Remote.logger.debug("remote call to getPivotY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getPivotY();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getPivotY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException; a real coordinate of -1 looks the same.
         */
        @Override
        public final int getRight() {
            Remote.logger.debug("remote call to getRight()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRight();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getRight()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns null after a RemoteException.
         */
        @Override
        public final RaptorView getRootRaptorView() {
            Remote.logger.debug("remote call to getRootRaptorView()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRootRaptorView();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getRootRaptorView()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        /**
         * Returns -1.0f after a RemoteException, which is also a valid angle.
         */
        @Override
        public final float getRotation() {
            Remote.logger.debug("remote call to getRotation()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotation();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getRotation()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f after a RemoteException.
         */
        @Override
        public final float getRotationX() {
            Remote.logger.debug("remote call to getRotationX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotationX();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getRotationX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f after a RemoteException.
         */
        @Override
        public final float getRotationY() {
            Remote.logger.debug("remote call to getRotationY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotationY();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getRotationY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f after a RemoteException.
         */
        @Override
        public final float getScaleX() {
            Remote.logger.debug("remote call to getScaleX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScaleX();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getScaleX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f after a RemoteException.
         */
        @Override
        public final float getScaleY() {
            Remote.logger.debug("remote call to getScaleY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScaleY();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getScaleY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getScrollBarDefaultDelayBeforeFade() {
            Remote.logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getScrollBarFadeDuration() {
            Remote.logger.debug("remote call to getScrollBarFadeDuration()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarFadeDuration();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getScrollBarFadeDuration()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getScrollBarSize() {
            Remote.logger.debug("remote call to getScrollBarSize()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarSize();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getScrollBarSize()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getScrollBarStyle() {
            Remote.logger.debug("remote call to getScrollBarStyle()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarStyle();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getScrollBarStyle()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException; a real scroll offset of -1 looks the same.
         */
        @Override
        public final int getScrollX() {
            Remote.logger.debug("remote call to getScrollX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollX();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getScrollX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException; a real scroll offset of -1 looks the same.
         */
        @Override
        public final int getScrollY() {
            Remote.logger.debug("remote call to getScrollY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollY();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getScrollY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getSolidColor() {
            Remote.logger.debug("remote call to getSolidColor()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getSolidColor();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getSolidColor()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getTop() {
            Remote.logger.debug("remote call to getTop()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTop();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getTop()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f after a RemoteException.
         */
        @Override
        public final float getTranslationX() {
            Remote.logger.debug("remote call to getTranslationX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTranslationX();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getTranslationX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f after a RemoteException.
         */
        @Override
        public final float getTranslationY() {
            Remote.logger.debug("remote call to getTranslationY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTranslationY();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getTranslationY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getVerticalFadingEdgeLength() {
            Remote.logger.debug("remote call to getVerticalFadingEdgeLength()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalFadingEdgeLength();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getVerticalScrollbarPosition() {
            Remote.logger.debug("remote call to getVerticalScrollbarPosition()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalScrollbarPosition();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getVerticalScrollbarWidth() {
            Remote.logger.debug("remote call to getVerticalScrollbarWidth()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalScrollbarWidth();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getVisibility() {
            Remote.logger.debug("remote call to getVisibility()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVisibility();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getVisibility()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getWidth() {
            Remote.logger.debug("remote call to getWidth()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getWidth();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getWidth()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 after a RemoteException.
         */
        @Override
        public final int getWindowVisibility() {
            Remote.logger.debug("remote call to getWindowVisibility()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getWindowVisibility();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getWindowVisibility()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f after a RemoteException.
         */
        @Override
        public final float getX() {
            Remote.logger.debug("remote call to getX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getX();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getX()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f after a RemoteException.
         */
        @Override
        public final float getY() {
            Remote.logger.debug("remote call to getY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getY();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getY()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean hasFocus() {
            Remote.logger.debug("remote call to hasFocus()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasFocus();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for hasFocus()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean hasFocusable() {
            Remote.logger.debug("remote call to hasFocusable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasFocusable();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for hasFocusable()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean hasOnClickListeners() {
            Remote.logger.debug("remote call to hasOnClickListeners()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasOnClickListeners();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for hasOnClickListeners()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isActivated() {
            Remote.logger.debug("remote call to isActivated()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isActivated();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isActivated()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isClickable() {
            Remote.logger.debug("remote call to isClickable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isClickable();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isClickable()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isDirty() {
            Remote.logger.debug("remote call to isDirty()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDirty();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isDirty()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isDrawingCacheEnabled() {
            Remote.logger.debug("remote call to isDrawingCacheEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDrawingCacheEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isDrawingCacheEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isDuplicateParentStateEnabled() {
            Remote.logger.debug("remote call to isDuplicateParentStateEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDuplicateParentStateEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The no-argument overload keeps its own name over the binder; the bounded overload is
         * renamed.
         */
        @Override
        public final void postInvalidate() {
            Remote.logger.debug("remote call to postInvalidate()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidate();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for postInvalidate()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isEnabled() {
            Remote.logger.debug("remote call to isEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Read through the view binder, while setFocusable in this class is sent through the
         * adapter binder.
         */
        @Override
        public final boolean isFocusable() {
            Remote.logger.debug("remote call to isFocusable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocusable();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isFocusable()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Read through the view binder, while the matching setter here goes through the adapter
         * binder.
         */
        @Override
        public final boolean isFocusableInTouchMode() {
            Remote.logger.debug("remote call to isFocusableInTouchMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocusableInTouchMode();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isFocusableInTouchMode()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isFocused() {
            Remote.logger.debug("remote call to isFocused()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocused();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isFocused()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isHapticFeedbackEnabled() {
            Remote.logger.debug("remote call to isHapticFeedbackEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHapticFeedbackEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isHardwareAccelerated() {
            Remote.logger.debug("remote call to isHardwareAccelerated()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHardwareAccelerated();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isHardwareAccelerated()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isHorizontalFadingEdgeEnabled() {
            Remote.logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isHorizontalScrollBarEnabled() {
            Remote.logger.debug("remote call to isHorizontalScrollBarEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHorizontalScrollBarEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isHovered() {
            Remote.logger.debug("remote call to isHovered()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHovered();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isHovered()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isInEditMode() {
            Remote.logger.debug("remote call to isInEditMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isInEditMode();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isInEditMode()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isInTouchMode() {
            Remote.logger.debug("remote call to isInTouchMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isInTouchMode();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isInTouchMode()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isLongClickable() {
            Remote.logger.debug("remote call to isLongClickable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isLongClickable();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isLongClickable()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isOpaque() {
            Remote.logger.debug("remote call to isOpaque()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isOpaque();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isOpaque()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isPaddingRelative() {
            Remote.logger.debug("remote call to isPaddingRelative()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isPaddingRelative();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isPaddingRelative()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isPressed() {
            Remote.logger.debug("remote call to isPressed()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isPressed();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isPressed()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isSaveEnabled() {
            Remote.logger.debug("remote call to isSaveEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSaveEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isSaveEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isSaveFromParentEnabled() {
            Remote.logger.debug("remote call to isSaveFromParentEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSaveFromParentEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isSaveFromParentEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isScrollContainer() {
            Remote.logger.debug("remote call to isScrollContainer()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollContainer();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isScrollContainer()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isScrollbarFadingEnabled() {
            Remote.logger.debug("remote call to isScrollbarFadingEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollbarFadingEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isSelected() {
            Remote.logger.debug("remote call to isSelected()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSelected();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isSelected()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isShown() {
            Remote.logger.debug("remote call to isShown()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isShown();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isShown()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isSoundEffectsEnabled() {
            Remote.logger.debug("remote call to isSoundEffectsEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSoundEffectsEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isSoundEffectsEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isVerticalFadingEdgeEnabled() {
            Remote.logger.debug("remote call to isVerticalFadingEdgeEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isVerticalFadingEdgeEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean isVerticalScrollBarEnabled() {
            Remote.logger.debug("remote call to isVerticalScrollBarEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isVerticalScrollBarEnabled();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Sent as postInvalidateWithBounds, because AIDL cannot overload postInvalidate; the four
         * bounds pass unchanged.
         */
        @Override
        public final void postInvalidate(int left, int top, int right, int bottom) {
            Remote.logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as postInvalidateDelayedWithBounds to keep it apart from the one-argument overload;
         * delay and bounds pass unchanged.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
            Remote.logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)",
                        e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The delay in milliseconds is forwarded as is; failures are only logged.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds) {
            Remote.logger.debug("remote call to postInvalidateDelayed(long)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for postInvalidateDelayed(long)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as requestFocusWithRect to keep it apart from the other requestFocus overloads;
         * returns false after a RemoteException.
         */
        @Override
        public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
            Remote.logger.debug("remote call to requestFocusWithRect(int, Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Sent as requestFocusWithDirection; returns false after a RemoteException.
         */
        @Override
        public final boolean requestFocus(int direction) {
            Remote.logger.debug("remote call to requestFocusWithDirection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusWithDirection(direction);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestFocusWithDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The no-argument overload keeps its name; returns false after a RemoteException.
         */
        @Override
        public final boolean requestFocus() {
            Remote.logger.debug("remote call to requestFocus()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocus();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestFocus()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean requestFocusFromTouch() {
            Remote.logger.debug("remote call to requestFocusFromTouch()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestFocusFromTouch();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestFocusFromTouch()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * The single-argument overload keeps its name; returns false after a RemoteException.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle) {
            Remote.logger.debug("remote call to requestRectangleOnScreen(Rect)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestRectangleOnScreen(rectangle);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Sent as requestImmediateRectangleOnScreen to keep it apart from the one-argument
         * overload; returns false after a RemoteException.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
            Remote.logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Forwards x and y unchanged over the view binder.
         */
        @Override
        public final void scrollBy(int x, int y) {
            Remote.logger.debug("remote call to scrollBy(int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.scrollBy(x, y);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for scrollBy(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Forwards x and y unchanged over the view binder.
         */
        @Override
        public final void scrollTo(int x, int y) {
            Remote.logger.debug("remote call to scrollTo(int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.scrollTo(x, y);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for scrollTo(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; a RemoteException is logged and not rethrown.
         */
        @Override
        public final void setActivated(boolean activated) {
            Remote.logger.debug("remote call to setActivated(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setActivated(activated);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setActivated(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The float passes unchanged; failures are only logged.
         */
        @Override
        public final void setAlpha(float alpha) {
            Remote.logger.debug("remote call to setAlpha(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setAlpha(alpha);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setAlpha(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The color int passes unchanged over the view binder.
         */
        @Override
        public final void setBackgroundColor(int color) {
            Remote.logger.debug("remote call to setBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBackgroundColor(color);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setBackgroundColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * resid is an id in the host's resources and is sent unchanged.
         */
        @Override
        public final void setBackgroundResource(int resid) {
            Remote.logger.debug("remote call to setBackgroundResource(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBackgroundResource(resid);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setBackgroundResource(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setBottom(int bottom) {
            Remote.logger.debug("remote call to setBottom(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setBottom(bottom);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setBottom(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setCameraDistance(float distance) {
            Remote.logger.debug("remote call to setCameraDistance(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setCameraDistance(distance);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setCameraDistance(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setClickable(boolean clickable) {
            Remote.logger.debug("remote call to setClickable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setClickable(clickable);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * contentDescription is parcelled to the host as the argument.
         */
        @Override
        public final void setContentDescription(CharSequence contentDescription) {
            Remote.logger.debug("remote call to setContentDescription(CharSequence)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setContentDescription(contentDescription);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setContentDescription(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The color int passes unchanged.
         */
        @Override
        public final void setDrawingCacheBackgroundColor(int color) {
            Remote.logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheBackgroundColor(color);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setDrawingCacheEnabled(boolean enabled) {
            Remote.logger.debug("remote call to setDrawingCacheEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheEnabled(enabled);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * quality passes unchanged.
         */
        @Override
        public final void setDrawingCacheQuality(int quality) {
            Remote.logger.debug("remote call to setDrawingCacheQuality(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDrawingCacheQuality(quality);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setDuplicateParentStateEnabled(boolean enabled) {
            Remote.logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setEnabled(boolean enabled) {
            Remote.logger.debug("remote call to setEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setEnabled(enabled);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * length passes unchanged.
         */
        @Override
        public final void setFadingEdgeLength(int length) {
            Remote.logger.debug("remote call to setFadingEdgeLength(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFadingEdgeLength(length);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setFadingEdgeLength(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setFilterTouchesWhenObscured(boolean enabled) {
            Remote.logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
            Remote.logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setHasTransientState(boolean hasTransientState) {
            Remote.logger.debug("remote call to setHasTransientState(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHasTransientState(hasTransientState);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setHasTransientState(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
            Remote.logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
            Remote.logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setHovered(boolean hovered) {
            Remote.logger.debug("remote call to setHovered(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setHovered(hovered);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setHovered(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id passes unchanged over the view binder.
         */
        @Override
        public final void setId(int id) {
            Remote.logger.debug("remote call to setId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setId(id);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setKeepScreenOn(boolean keepScreenOn) {
            Remote.logger.debug("remote call to setKeepScreenOn(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setKeepScreenOn(keepScreenOn);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id passes unchanged.
         */
        @Override
        public final void setLabelFor(int id) {
            Remote.logger.debug("remote call to setLabelFor(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLabelFor(id);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setLabelFor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * layoutDirection passes unchanged.
         */
        @Override
        public final void setLayoutDirection(int layoutDirection) {
            Remote.logger.debug("remote call to setLayoutDirection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLayoutDirection(layoutDirection);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setLayoutDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setLeft(int left) {
            Remote.logger.debug("remote call to setLeft(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLeft(left);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setLeft(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setLongClickable(boolean longClickable) {
            Remote.logger.debug("remote call to setLongClickable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setLongClickable(longClickable);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setLongClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setMinimumHeight(int minHeight) {
            Remote.logger.debug("remote call to setMinimumHeight(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setMinimumHeight(minHeight);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setMinimumHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setMinimumWidth(int minWidth) {
            Remote.logger.debug("remote call to setMinimumWidth(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setMinimumWidth(minWidth);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setMinimumWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id passes unchanged.
         */
        @Override
        public final void setNextFocusDownId(int nextFocusDownId) {
            Remote.logger.debug("remote call to setNextFocusDownId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setNextFocusDownId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id passes unchanged.
         */
        @Override
        public final void setNextFocusForwardId(int nextFocusForwardId) {
            Remote.logger.debug("remote call to setNextFocusForwardId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setNextFocusForwardId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id passes unchanged.
         */
        @Override
        public final void setNextFocusLeftId(int nextFocusLeftId) {
            Remote.logger.debug("remote call to setNextFocusLeftId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setNextFocusLeftId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id passes unchanged.
         */
        @Override
        public final void setNextFocusRightId(int nextFocusRightId) {
            Remote.logger.debug("remote call to setNextFocusRightId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setNextFocusRightId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The id passes unchanged.
         */
        @Override
        public final void setNextFocusUpId(int nextFocusUpId) {
            Remote.logger.debug("remote call to setNextFocusUpId(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setNextFocusUpId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * A non-null listener is wrapped with IRaptorOnClickListener.Remote.getInstance before the
         * PID is recorded; null is sent as null.
         */
        @Override
        public final void setOnClickListener(IRaptorOnClickListener listener) {
            Remote.logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
            try {
                final IRaptorOnClickListener.Remote remote;
                {
                    if (listener == null) {
                        remote = null;
                    } else {
                        remote = IRaptorOnClickListener.Remote.getInstance(listener);
                    }
                }
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnClickListener(remote);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Wraps the listener the same way as setOnClickListener, using
         * IRaptorOnFocusChangeListener.Remote.
         */
        @Override
        public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
            Remote.logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
            try {
                final IRaptorOnFocusChangeListener.Remote remote;
                {
                    if (l == null) {
                        remote = null;
                    } else {
                        remote = IRaptorOnFocusChangeListener.Remote.getInstance(l);
                    }
                }
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnFocusChangeListener(remote);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Wraps the listener the same way as setOnClickListener, using
         * IRaptorOnKeyListener.Remote.
         */
        @Override
        public final void setOnKeyListener(IRaptorOnKeyListener l) {
            Remote.logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
            try {
                final IRaptorOnKeyListener.Remote remote;
                {
                    if (l == null) {
                        remote = null;
                    } else {
                        remote = IRaptorOnKeyListener.Remote.getInstance(l);
                    }
                }
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnKeyListener(remote);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Wraps the listener the same way as setOnClickListener, using
         * IRaptorOnLongClickListener.Remote.
         */
        @Override
        public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
            Remote.logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
            try {
                final IRaptorOnLongClickListener.Remote remote;
                {
                    if (l == null) {
                        remote = null;
                    } else {
                        remote = IRaptorOnLongClickListener.Remote.getInstance(l);
                    }
                }
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnLongClickListener(remote);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Wraps the listener the same way as setOnClickListener, using
         * IRaptorOnTouchListener.Remote.
         */
        @Override
        public final void setOnTouchListener(IRaptorOnTouchListener l) {
            Remote.logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
            try {
                final IRaptorOnTouchListener.Remote remote;
                {
                    if (l == null) {
                        remote = null;
                    } else {
                        remote = IRaptorOnTouchListener.Remote.getInstance(l);
                    }
                }
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOnTouchListener(remote);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The mode passes unchanged.
         */
        @Override
        public final void setOverScrollMode(int overScrollMode) {
            Remote.logger.debug("remote call to setOverScrollMode(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setOverScrollMode(overScrollMode);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setOverScrollMode(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The four paddings pass unchanged in left, top, right, bottom order.
         */
        @Override
        public final void setPadding(int left, int top, int right, int bottom) {
            Remote.logger.debug("remote call to setPadding(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPadding(left, top, right, bottom);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setPadding(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent in start, top, end, bottom order.
         */
        @Override
        public final void setPaddingRelative(int start, int top, int end, int bottom) {
            Remote.logger.debug("remote call to setPaddingRelative(int, int, int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setPivotX(float pivotX) {
            Remote.logger.debug("remote call to setPivotX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPivotX(pivotX);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setPivotX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setPivotY(float pivotY) {
            Remote.logger.debug("remote call to setPivotY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPivotY(pivotY);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setPivotY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setPressed(boolean pressed) {
            Remote.logger.debug("remote call to setPressed(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setPressed(pressed);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setPressed(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setRight(int right) {
            Remote.logger.debug("remote call to setRight(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRight(right);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setRight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setRotation(float rotation) {
            Remote.logger.debug("remote call to setRotation(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotation(rotation);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setRotation(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setRotationX(float rotationX) {
            Remote.logger.debug("remote call to setRotationX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotationX(rotationX);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setRotationX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setRotationY(float rotationY) {
            Remote.logger.debug("remote call to setRotationY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setRotationY(rotationY);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setRotationY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setSaveEnabled(boolean enabled) {
            Remote.logger.debug("remote call to setSaveEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSaveEnabled(enabled);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setSaveEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setScaleX(float scaleX) {
            Remote.logger.debug("remote call to setScaleX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScaleX(scaleX);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setScaleX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setScaleY(float scaleY) {
            Remote.logger.debug("remote call to setScaleY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScaleY(scaleY);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setScaleY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The delay passes unchanged.
         */
        @Override
        public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
            Remote.logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The duration passes unchanged.
         */
        @Override
        public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
            Remote.logger.debug("remote call to setScrollBarFadeDuration(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The size passes unchanged.
         */
        @Override
        public final void setScrollBarSize(int scrollBarSize) {
            Remote.logger.debug("remote call to setScrollBarSize(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarSize(scrollBarSize);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setScrollBarSize(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The style passes unchanged.
         */
        @Override
        public final void setScrollBarStyle(int style) {
            Remote.logger.debug("remote call to setScrollBarStyle(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollBarStyle(style);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setScrollBarStyle(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setScrollContainer(boolean isScrollContainer) {
            Remote.logger.debug("remote call to setScrollContainer(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollContainer(isScrollContainer);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setScrollContainer(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setScrollX(int value) {
            Remote.logger.debug("remote call to setScrollX(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollX(value);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setScrollX(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setScrollY(int value) {
            Remote.logger.debug("remote call to setScrollY(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollY(value);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setScrollY(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
            Remote.logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setSelected(boolean selected) {
            Remote.logger.debug("remote call to setSelected(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSelected(selected);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setSelected(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
            Remote.logger.debug("remote call to setSoundEffectsEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * visibility passes unchanged.
         */
        @Override
        public final void setSystemUiVisibility(int visibility) {
            Remote.logger.debug("remote call to setSystemUiVisibility(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setSystemUiVisibility(visibility);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setSystemUiVisibility(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setTextAlignment(int textAlignment) {
            Remote.logger.debug("remote call to setTextAlignment(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTextAlignment(textAlignment);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setTextAlignment(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setTextDirection(int textDirection) {
            Remote.logger.debug("remote call to setTextDirection(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTextDirection(textDirection);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setTextDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setTop(int top) {
            Remote.logger.debug("remote call to setTop(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTop(top);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setTop(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setTranslationX(float translationX) {
            Remote.logger.debug("remote call to setTranslationX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTranslationX(translationX);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setTranslationX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setTranslationY(float translationY) {
            Remote.logger.debug("remote call to setTranslationY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setTranslationY(translationY);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setTranslationY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
            Remote.logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
            Remote.logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * position passes unchanged.
         */
        @Override
        public final void setVerticalScrollbarPosition(int position) {
            Remote.logger.debug("remote call to setVerticalScrollbarPosition(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVerticalScrollbarPosition(position);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * visibility passes unchanged.
         */
        @Override
        public final void setVisibility(int visibility) {
            Remote.logger.debug("remote call to setVisibility(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setVisibility(visibility);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setVisibility(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
            Remote.logger.debug("remote call to setWillNotCacheDrawing(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setWillNotDraw(boolean willNotDraw) {
            Remote.logger.debug("remote call to setWillNotDraw(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setWillNotDraw(willNotDraw);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setWillNotDraw(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setX(float x) {
            Remote.logger.debug("remote call to setX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setX(x);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Goes through the view binder; failures are only logged.
         */
        @Override
        public final void setY(float y) {
            Remote.logger.debug("remote call to setY(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.setY(y);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for setY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean showContextMenu() {
            Remote.logger.debug("remote call to showContextMenu()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.showContextMenu();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for showContextMenu()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean willNotCacheDrawing() {
            Remote.logger.debug("remote call to willNotCacheDrawing()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotCacheDrawing();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for willNotCacheDrawing()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a RemoteException.
         */
        @Override
        public final boolean willNotDraw() {
            Remote.logger.debug("remote call to willNotDraw()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.willNotDraw();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for willNotDraw()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }
    }

    /**
     * Factory that turns a Parcel into a Remote. It is swapped in through Remote.setUnmarshaller
     * and used by both CREATOR and unmarshall.
     */
    interface IRaptorAdapterViewUnmarshaller {
        public Remote newInstance(Parcel in);
    }
}
