/*
 * Lets a view-parent implementation be called from another process over Binder, and runs most
 * incoming calls on the main thread. A local implementation is wrapped by Remote.getInstance. The
 * first time that Remote is written to a Parcel, it creates a stub binder around the
 * implementation, and the reading side rebuilds a Remote that holds the binder's interface. Each
 * call on a Remote sets ParcelCache's remote pid, forwards the call through that interface and
 * logs any RemoteException, returning null or false instead. On the receiving side the stub either
 * calls the implementation directly or hands a pooled parameter object to a main-looper Handler
 * and blocks until the handler notifies it.
 */
package gov.welvovel.api.ui.view;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewParent;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Operations a container offers to RaptorView children: bringing to front, focus handling,
 * invalidation, layout, touch-interception and transparency requests. Remote implements every one
 * of them by forwarding to an IRemoteRaptorViewParent.
 */
public interface IRaptorViewParent
{
    void bringChildToFront(RaptorView v);

    void childDrawableStateChanged(RaptorView child);

    void clearChildFocus(RaptorView child);

    /**
     * Through Remote this returns null when the binder call fails, so callers must handle null as
     * well as a found view.
     */
    RaptorView focusSearch(RaptorView v, int direction);

    void focusableViewAvailable(RaptorView v);

    /**
     * Through Remote a failed binder call yields false, which cannot be told apart from a real
     * false answer.
     */
    boolean getChildVisibleRect(RaptorView child, Rect r, Point offset);

    /**
     * Through Remote the parent comes back as its plain implementation when that lives in this
     * process, or as a Remote otherwise.
     */
    IRaptorViewParent getRaptorParent();

    void invalidateChild(RaptorView child, Rect r);

    /**
     * Like getRaptorParent, a Remote caller gets either a local implementation or a Remote, and
     * null on failure.
     */
    IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r);

    /**
     * Through Remote a failed call reports false.
     */
    boolean isLayoutRequested();

    void recomputeViewAttributes(RaptorView child);

    void requestChildFocus(RaptorView child, RaptorView focused);

    /**
     * Through Remote a failed call reports false, and the stub also sets false when the
     * implementation throws.
     */
    boolean requestChildRectangleOnScreen(RaptorView child, Rect r, boolean immediate);

    void requestDisallowInterceptTouchEvent(boolean disallowIntercept);

    void requestFitSystemWindows();

    void requestLayout();

    void requestTransparentRegion(RaptorView child);

    /**
     * Factory used by both CREATOR and Remote.unmarshall to turn a Parcel into a Remote; replacing
     * it through setUnmarshaller lets those reads build a subclass through the protected Parcel
     * constructor.
     */
    public static interface IRaptorViewParentUnmarshaller
    {
        Remote newInstance(Parcel source);
    }

    /**
     * Parcelable handle for an IRaptorViewParent that is created in one of two ways. It either
     * wraps a local implementation, through getInstance and the private constructor, or is read
     * from a Parcel. Identity is the pair (hostPID, identityHash), so every copy of the same
     * implementation compares equal in any process.
     */
    public static class Remote implements Parcelable, IRaptorViewParent,IRemoteAPI<IRaptorViewParent>
    {
        /**
         * Global logger
         */
        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * Shared by every Remote in the process: getInstance reads and fills it, and writeToParcel
         * moves an entry to its remote state once a stub exists.
         */
        private static final RemoteInstanceCache<IRaptorViewParent, Remote> instanceCache;

        /**
         * Weak, so holding a Remote does not keep the implementation alive by itself; non-null
         * only on a locally made Remote until its first writeToParcel.
         */
        private WeakReference<IRaptorViewParent> impl;

        /**
         * Set to a new stub on the first write of a local Remote, or from the binder when read
         * from a Parcel; it stays null on a local Remote that was never written.
         */
        private IRemoteRaptorViewParent remoteMe;
        
        /**
         * The process that owns the implementation; copied unchanged into every parcel, so a proxy
         * keeps the owner's pid rather than its own.
         */
        private final int hostPID;
        /**
         * Identity of the wrapped implementation in its owning process; together with hostPID it
         * is the key used by equals.
         */
        private final int identityHash;
        
        /**
         * Private so that local Remotes come only from getInstance, which registers each one in
         * instanceCache.
         */
        private Remote(final IRaptorViewParent rpcInterface)
        {
            impl = new WeakReference<IRaptorViewParent>(rpcInterface);
            hostPID = android.os.Process.myPid();
            // Uses identityHashCode rather than hashCode, so an implementation that overrides
            // hashCode still keeps its object identity.
            identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: pid, identity hash,
         * then a binder array; changing one side without the other corrupts the read.
         */
        protected Remote(final Parcel source)
        {
            hostPID = source.readInt();
            identityHash = source.readInt();
            // writeToParcel always writes a one-element array, so element 0 is the only binder.
            remoteMe = IRemoteRaptorViewParent.Stub.asInterface(source.createBinderArray()[0]);
        }
    
        /**
         * {@inheritDoc}
         */
        @Override
        public final int describeContents()
        {
            // Zero tells Parcelable that the parcel carries no file descriptors needing special
            // handling.
            return 0;
        }
    
        /**
         * {@inheritDoc}
         */
        @Override
        public final void writeToParcel(final Parcel dest, final int flags)
        {
            // pid and hash go first and the binder last, matching the Parcel constructor.
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            IBinder[] binders = new IBinder[1];
            // Only true on the first write of a locally made Remote. A Remote read from a parcel
            // has impl null and so skips to reuse the binder it received.
            if (impl != null)
            {
                // Example: a Remote for implementation A written twice creates one stub on the
                // first write; the second write finds impl null and sends the same stub again.
                remoteMe = createBinder(impl.get(), this);
                // Tells the cache this implementation now has a stub, using the Remote being
                // written as the value.
                instanceCache.transitionToRemote(impl.get(), this);
                // Dropping impl is what makes later writes skip stub creation; from here on calls
                // on this Remote go through remoteMe.
                impl = null;
            }
            // For a Remote read from a parcel this forwards the original binder, so passing it on
            // to a third process still reaches the owning process with the owner's pid and hash.
            binders[0] = remoteMe.asBinder();
            dest.writeBinderArray(binders);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(final Object o)
        {
            // Equality uses the host pid and identity hash taken from the wrapped implementation. A
            // proxy read in another process therefore equals the Remote it was written from.
            return (o instanceof Remote)?((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID:false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode()
        {
            // Consistent with equals: based only on the identity hash.
            return identityHash;
        }
        
        /**
         * Builds the server-side stub that keeps a strong reference to the implementation and
         * dispatches incoming calls to it.
         */
        public static final IRemoteRaptorViewParent createBinder(final IRaptorViewParent rpcInterface, final Remote remote)
        {
            return new IRemoteRaptorViewParentStub(rpcInterface, remote);
        }
    
        /**
         * {@inheritDoc}
         */
        @Override
        public final boolean isLocal()
        {
            // True when remoteMe is a stub made in this process, meaning calls reach the
            // implementation without leaving the process.
            return (remoteMe instanceof IRemoteRaptorViewParentStub);
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public final IRaptorViewParent getLocalInterface()
        {
            // Hands out the raw implementation when the stub is local, so callers skip binder
            // dispatch. Otherwise it returns this Remote, whose methods forward the calls.
            return (remoteMe instanceof IRemoteRaptorViewParentStub)?((IRemoteRaptorViewParentStub)remoteMe).getLocalInterface():this;
        }
    
        /**
         * {@inheritDoc}
         */
        @Override
        public final int getHostPID()
        {
            return hostPID;
        }
    
        /**
         * {@inheritDoc}
         */
        @Override
        public final int getIdentityHash()
        {
         return identityHash;
        }

        /**
         * Default factory: builds a plain Remote through the Parcel constructor.
         */
        private static final IRaptorViewParentUnmarshaller defaultUnmarshaller = new IRaptorViewParentUnmarshaller() 
        {
            @Override
            public Remote newInstance(final Parcel source)
            {
                return new Remote(source); 
            }
        };
        
        /**
         * Package-visible and mutable; initialised after defaultUnmarshaller because static fields
         * initialise in textual order.
         */
        static IRaptorViewParentUnmarshaller unmarshaller = defaultUnmarshaller;

        /**
         * Replaces the factory for every later unmarshall and CREATOR read in this process.
         */
        public static final void setUnmarshaller(final IRaptorViewParentUnmarshaller unmarshaller)
        {
            Remote.unmarshaller = unmarshaller;
        }
        
        /**
         * Same result as CREATOR.createFromParcel, for code that reads a Remote directly.
         */
        public static final Remote unmarshall(final Parcel source)
        {
            return unmarshaller.newInstance(source);
        }
        
        /**
         * Returns null for null and returns an existing Remote unchanged, so a Remote never gets
         * wrapped in another Remote. Any other implementation is looked up in the cache first, and
         * a new Remote is created and registered only on a miss.
         */
        public static final Remote getInstance(IRaptorViewParent rpcInterface)
        {
            Remote remote = null;
    
            if (rpcInterface == null)
                remote = null;
            else if (rpcInterface instanceof Remote)
                remote = (Remote) rpcInterface;
            else
            {
                // A hit returns the Remote made earlier for this implementation, so repeated calls
                // keep one identity and at most one stub.
                remote = instanceCache.getRemote(rpcInterface);
    
                if (remote == null)
                {
                    remote = new Remote(rpcInterface);
                    // Registers the new Remote so the next getInstance for the same implementation
                    // can find it.
                    instanceCache.addLocal(rpcInterface, remote);
                }
            }
    
            return remote;
        }

        /**
         * Delegates to the shared cache's clear.
         */
        public static final void clearLiveImpls()
        {
            instanceCache.clear();
        }

        /**
         * Delegates to the shared cache's cleanImpls.
         */
        public static final void cleanInstanceCache()
        {
            instanceCache.cleanImpls();
        }

         /**
          * Runs once when Remote is loaded, before any getInstance or writeToParcel can reach
          * instanceCache.
          */
         static
         {
            instanceCache = new RemoteInstanceCache<IRaptorViewParent, Remote>();
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public final void linkToDeath(final IBinder.DeathRecipient recipient, final int flags) throws RemoteException
        {
            // Registers the recipient on whichever binder remoteMe holds, stub or proxy.
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }
    
        /**
         * {@inheritDoc}
         */
        @Override
        public final void unlinkToDeath(final IBinder.DeathRecipient recipient, final int flags)
        {
            // Removes a recipient registered through linkToDeath on the same binder.
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }
    
        /**
         * {@inheritDoc}
         */
        @Override
        public final void bringChildToFront(final RaptorView child)
        {
            // Every forwarding method follows the same steps: log, set the host pid in
            // ParcelCache, call remoteMe, log a RemoteException, and clear the pid in finally.
            logger.debug("remote call to bringChildToFront(RaptorView)");
            try
            {
                // The pid stays set for the whole call through remoteMe; if the call throws, it is
                // still cleared in finally.
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.bringChildToFront(child);
            }
            catch (RemoteException e)
            {
                // The failure is logged and swallowed; callers of a void method cannot tell the
                // call did not happen.
                logger.error("Remote call failed for bringChildToFront(RaptorView)", e);
            }
            finally
            {
                // Clearing in finally keeps a stale pid from leaking into later calls on this
                // thread, whether the call returned or threw.
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void childDrawableStateChanged(final RaptorView child)
        {
            logger.debug("remote call to childDrawableStateChanged(RaptorView)");
            try
            {
                // Host pid comes from the parcel, so for a proxy it names the owning process, not
                // the caller's.
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.childDrawableStateChanged(child);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void clearChildFocus(final RaptorView child)
        {
            logger.debug("remote call to clearChildFocus(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // Forwarded as is; the stub decides whether to run it on the main thread.
                remoteMe.clearChildFocus(child);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for clearChildFocus(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final RaptorView focusSearch(final RaptorView v, final int direction)
        {
            logger.debug("remote call to focusSearch(RaptorView, int)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // Returning from inside try still runs the finally block, so the pid is cleared
                // before the caller sees the result.
                return remoteMe.focusSearch(v, direction);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for focusSearch(RaptorView, int)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            // Reached only after a RemoteException, so null here means the call failed.
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void focusableViewAvailable(final RaptorView v)
        {
            logger.debug("remote call to focusableViewAvailable(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.focusableViewAvailable(v);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for focusableViewAvailable(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final boolean getChildVisibleRect(final RaptorView child, final Rect r, final Point offset)
        {
            logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // The stub runs this on the binder thread that received it, without the
                // main-thread hop.
                return remoteMe.getChildVisibleRect(child, r, offset);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            // Fallback after a RemoteException.
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final IRaptorViewParent getRaptorParent()
        {
            logger.debug("remote call to getRaptorParent()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // The stub on the other side already wrapped the parent with getInstance, so this
                // arrives as a Remote or null.
                Remote ret = remoteMe.getRaptorParent();
                // Turns a parent living in this process back into its plain implementation, for
                // example when process A asks B for the parent and B's answer is A's own object.
                if (ret != null)
                    return ret.getLocalInterface();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for getRaptorParent()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            // Also reached when the parent is null.
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void invalidateChild(final RaptorView child, final Rect r)
        {
            logger.debug("remote call to invalidateChild(RaptorView, Rect)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.invalidateChild(child, r);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final IRaptorViewParent invalidateRaptorChildInParent(final int[] location, final Rect r)
        {
            logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // The returned parent travels as a Remote, built by the stub with getInstance.
                Remote ret = remoteMe.invalidateRaptorChildInParent(location, r);
                // Same local-or-proxy choice as getRaptorParent.
                if (ret != null)
                    return ret.getLocalInterface();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            // Null both for a null parent and for a failed call.
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final boolean isLayoutRequested()
        {
            logger.debug("remote call to isLayoutRequested()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // Answered directly on the receiving binder thread; the stub does not hop to the
                // main thread for this call.
                return remoteMe.isLayoutRequested();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for isLayoutRequested()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            // False after a failed call, the same as a real "no layout requested".
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void recomputeViewAttributes(final RaptorView child)
        {
            logger.debug("remote call to recomputeViewAttributes(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // The stub runs this on the main thread, blocking the binder thread until it
                // finishes.
                remoteMe.recomputeViewAttributes(child);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void requestChildFocus(final RaptorView child, final RaptorView focused)
        {
            logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // Both views are marshalled as arguments of the same binder call.
                remoteMe.requestChildFocus(child, focused);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final boolean requestChildRectangleOnScreen(final RaptorView child, final Rect rectangle, final boolean immediate)
        {
            logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // The stub's result is false if the implementation threw, and this method also
                // returns false after a RemoteException.
                return remoteMe.requestChildRectangleOnScreen(child, rectangle, immediate);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void requestDisallowInterceptTouchEvent(final boolean disallowIntercept)
        {
            logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // The stub calls the implementation directly on the binder thread.
                remoteMe.requestDisallowInterceptTouchEvent(disallowIntercept);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void requestFitSystemWindows()
        {
            logger.debug("remote call to requestFitSystemWindows()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // Marshalled to the main thread by the stub.
                remoteMe.requestFitSystemWindows();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for requestFitSystemWindows()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void requestLayout()
        {
            logger.debug("remote call to requestLayout()");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // Marshalled to the main thread by the stub; the call returns only after the
                // implementation has run there.
                remoteMe.requestLayout();
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for requestLayout()", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void requestTransparentRegion(final RaptorView child)
        {
            logger.debug("remote call to requestTransparentRegion(RaptorView)");
            try
            {
                ParcelCache.setRemotePid(getHostPID());
                // Marshalled to the main thread by the stub.
                remoteMe.requestTransparentRegion(child);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for requestTransparentRegion(RaptorView)", e);
            }
            finally
            {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Binder-side endpoint that runs incoming calls on the wrapped implementation. Eleven of
         * the methods hop to the main looper when called from another thread, and the rest call
         * the implementation on the calling thread.
         */
        private static final class IRemoteRaptorViewParentStub extends IRemoteRaptorViewParent.Stub
        {
            /**
             * Strong reference, unlike Remote's weak impl, so the implementation stays reachable
             * as long as the stub is.
             */
            private final IRaptorViewParent rpcInterface;
            private final Remote remoteContainer;
            /**
             * Message codes 0 to 10, one per method that hops to the main thread; they must stay
             * distinct for the handler's switch.
             */
            private final static int WHAT_BRINGCHILDTOFRONT = 0;

            /**
             * Carries one call's arguments to the main thread; instances are reused through the
             * pool below.
             */
            private static final class BringChildToFrontParams
            {
                public IRaptorViewParent rpcInterface;
                public RaptorView child;
            }

            /**
             * Pops happen under the pool's monitor, so two binder threads never receive the same
             * parameter object.
             */
            private static final Stack<BringChildToFrontParams> bringChildToFrontParamsPool = new Stack<IRaptorViewParent.Remote.IRemoteRaptorViewParentStub.BringChildToFrontParams>();

            private final static int WHAT_CHILDDRAWABLESTATECHANGED = 1;

            private static final class ChildDrawableStateChangedParams
            {
                public IRaptorViewParent rpcInterface;
                public RaptorView child;
            }

            private static final Stack<ChildDrawableStateChangedParams> childDrawableStateChangedParamsPool = new Stack<IRaptorViewParent.Remote.IRemoteRaptorViewParentStub.ChildDrawableStateChangedParams>();

            private final static int WHAT_CLEARCHILDFOCUS = 2;

            private static final class ClearChildFocusParams
            {
                public IRaptorViewParent rpcInterface;
                public RaptorView child;
            }

            private static final Stack<ClearChildFocusParams> clearChildFocusParamsPool = new Stack<IRaptorViewParent.Remote.IRemoteRaptorViewParentStub.ClearChildFocusParams>();

            private final static int WHAT_INVALIDATECHILD = 3;

            private static final class InvalidateChildParams
            {
                public IRaptorViewParent rpcInterface;
                public RaptorView child;
                public Rect r;
            }

            private static final Stack<InvalidateChildParams> invalidateChildParamsPool = new Stack<IRaptorViewParent.Remote.IRemoteRaptorViewParentStub.InvalidateChildParams>();

            private final static int WHAT_INVALIDATERAPTORCHILDINPARENT = 4;

            /**
             * result carries the main thread's return value back to the waiting binder thread.
             */
            private static final class InvalidateRaptorChildInParentParams
            {
                public IRaptorViewParent rpcInterface;
                public int[] location;
                public Rect r;
                /**
                 * Cleared before pooling so a pooled object holds no parent.
                 */
                public IRaptorViewParent result;
            }

            private static final Stack<InvalidateRaptorChildInParentParams> invalidateRaptorChildInParentParamsPool = new Stack<IRaptorViewParent.Remote.IRemoteRaptorViewParentStub.InvalidateRaptorChildInParentParams>();

            private final static int WHAT_RECOMPUTEVIEWATTRIBUTES = 5;

            private static final class RecomputeViewAttributesParams
            {
                public IRaptorViewParent rpcInterface;
                public RaptorView child;
            }

            private static final Stack<RecomputeViewAttributesParams> recomputeViewAttributesParamsPool = new Stack<IRaptorViewParent.Remote.IRemoteRaptorViewParentStub.RecomputeViewAttributesParams>();

            private final static int WHAT_REQUESTCHILDFOCUS = 6;

            private static final class RequestChildFocusParams
            {
                public IRaptorViewParent rpcInterface;
                public RaptorView child;
                public RaptorView focused;
            }

            private static final Stack<RequestChildFocusParams> requestChildFocusParamsPool = new Stack<IRaptorViewParent.Remote.IRemoteRaptorViewParentStub.RequestChildFocusParams>();

            private final static int WHAT_REQUESTCHILDRECTANGLEONSCREEN = 7;

            private static final class RequestChildRectangleOnScreenParams
            {
                public IRaptorViewParent rpcInterface;
                public RaptorView child;
                public Rect rectangle;
                public boolean immediate;
                /**
                 * Always written by the handler, by the call or by the catch branch, before
                 * notify.
                 */
                public boolean result;
            }

            private static final Stack<RequestChildRectangleOnScreenParams> requestChildRectangleOnScreenParamsPool = new Stack<IRaptorViewParent.Remote.IRemoteRaptorViewParentStub.RequestChildRectangleOnScreenParams>();

            private final static int WHAT_REQUESTFITSYSTEMWINDOWS = 8;

            private static final class RequestFitSystemWindowsParams
            {
                public IRaptorViewParent rpcInterface;
            }

            private static final Stack<RequestFitSystemWindowsParams> requestFitSystemWindowsParamsPool = new Stack<IRaptorViewParent.Remote.IRemoteRaptorViewParentStub.RequestFitSystemWindowsParams>();

            private final static int WHAT_REQUESTLAYOUT = 9;

            private static final class RequestLayoutParams
            {
                public IRaptorViewParent rpcInterface;
            }

            private static final Stack<RequestLayoutParams> requestLayoutParamsPool = new Stack<IRaptorViewParent.Remote.IRemoteRaptorViewParentStub.RequestLayoutParams>();

            private final static int WHAT_REQUESTTRANSPARENTREGION = 10;

            private static final class RequestTransparentRegionParams
            {
                public IRaptorViewParent rpcInterface;
                public RaptorView child;
            }

            private static final Stack<RequestTransparentRegionParams> requestTransparentRegionParamsPool = new Stack<IRaptorViewParent.Remote.IRemoteRaptorViewParentStub.RequestTransparentRegionParams>();

            /**
             * Built on the main looper, so handleMessage always runs on the main thread. Each case
             * catches Throwable so that its notify runs even when the implementation throws;
             * without that, the waiting binder thread would block forever.
             */
            private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback()
            {
                @Override
                public boolean handleMessage(final Message msg)
                {
                    // Dispatches on the message code set by obtainMessage; msg.obj is the
                    // parameter object of the matching type.
                    switch (msg.what)
                    {
                    case WHAT_BRINGCHILDTOFRONT:
                        BringChildToFrontParams bringChildToFrontParams = (BringChildToFrontParams) msg.obj;
                        try
                        {
                            bringChildToFrontParams.rpcInterface.bringChildToFront(bringChildToFrontParams.child);
                        }
                        catch (Throwable e)
                        {
                            logger.error("bringChildToFront(RaptorView) failed", e);
                        }
                        // Entering this monitor succeeds only after the caller's wait has released
                        // it, so the notify cannot arrive before the caller is waiting.
                        synchronized (bringChildToFrontParams)
                        {
                            bringChildToFrontParams.notify();
                        }
                        break;
                    case WHAT_CHILDDRAWABLESTATECHANGED:
                        ChildDrawableStateChangedParams childDrawableStateChangedParams = (ChildDrawableStateChangedParams) msg.obj;
                        try
                        {
                            childDrawableStateChangedParams.rpcInterface.childDrawableStateChanged(childDrawableStateChangedParams.child);
                        }
                        catch (Throwable e)
                        {
                            logger.error("childDrawableStateChanged(RaptorView) failed", e);
                        }
                        synchronized (childDrawableStateChangedParams)
                        {
                            childDrawableStateChangedParams.notify();
                        }
                        break;
                    case WHAT_CLEARCHILDFOCUS:
                        ClearChildFocusParams clearChildFocusParams = (ClearChildFocusParams) msg.obj;
                        try
                        {
                            clearChildFocusParams.rpcInterface.clearChildFocus(clearChildFocusParams.child);
                        }
                        catch (Throwable e)
                        {
                            logger.error("clearChildFocus(RaptorView) failed", e);
                        }
                        synchronized (clearChildFocusParams)
                        {
                            clearChildFocusParams.notify();
                        }
                        break;
                    case WHAT_INVALIDATECHILD:
                        InvalidateChildParams invalidateChildParams = (InvalidateChildParams) msg.obj;
                        try
                        {
                            invalidateChildParams.rpcInterface.invalidateChild(invalidateChildParams.child, invalidateChildParams.r);
                        }
                        catch (Throwable e)
                        {
                            logger.error("invalidateChild(RaptorView, Rect) failed", e);
                        }
                        synchronized (invalidateChildParams)
                        {
                            invalidateChildParams.notify();
                        }
                        break;
                    case WHAT_INVALIDATERAPTORCHILDINPARENT:
                        InvalidateRaptorChildInParentParams invalidateRaptorChildInParentParams = (InvalidateRaptorChildInParentParams) msg.obj;
                        try
                        {
                            // The result is stored on the parameter object because the handler
                            // cannot return a value to the binder thread.
                            invalidateRaptorChildInParentParams.result = invalidateRaptorChildInParentParams.rpcInterface
                                    .invalidateRaptorChildInParent(invalidateRaptorChildInParentParams.location, invalidateRaptorChildInParentParams.r);
                        }
                        catch (Throwable e)
                        {
                            logger.error("invalidateRaptorChildInParent(int[], Rect) failed", e);
                        }
                        synchronized (invalidateRaptorChildInParentParams)
                        {
                            invalidateRaptorChildInParentParams.notify();
                        }
                        break;
                    case WHAT_RECOMPUTEVIEWATTRIBUTES:
                        RecomputeViewAttributesParams recomputeViewAttributesParams = (RecomputeViewAttributesParams) msg.obj;
                        try
                        {
                            recomputeViewAttributesParams.rpcInterface.recomputeViewAttributes(recomputeViewAttributesParams.child);
                        }
                        catch (Throwable e)
                        {
                            logger.error("recomputeViewAttributes(RaptorView) failed", e);
                        }
                        synchronized (recomputeViewAttributesParams)
                        {
                            recomputeViewAttributesParams.notify();
                        }
                        break;
                    case WHAT_REQUESTCHILDFOCUS:
                        RequestChildFocusParams requestChildFocusParams = (RequestChildFocusParams) msg.obj;
                        try
                        {
                            requestChildFocusParams.rpcInterface.requestChildFocus(requestChildFocusParams.child, requestChildFocusParams.focused);
                        }
                        catch (Throwable e)
                        {
                            logger.error("requestChildFocus(RaptorView, RaptorView) failed", e);
                        }
                        synchronized (requestChildFocusParams)
                        {
                            requestChildFocusParams.notify();
                        }
                        break;
                    case WHAT_REQUESTCHILDRECTANGLEONSCREEN:
                        RequestChildRectangleOnScreenParams requestChildRectangleOnScreenParams = (RequestChildRectangleOnScreenParams) msg.obj;
                        try
                        {
                            requestChildRectangleOnScreenParams.result = requestChildRectangleOnScreenParams.rpcInterface.requestChildRectangleOnScreen(
                                    requestChildRectangleOnScreenParams.child, requestChildRectangleOnScreenParams.rectangle,
                                    requestChildRectangleOnScreenParams.immediate);
                        }
                        catch (Throwable e)
                        {
                            logger.error("requestChildRectangleOnScreen(RaptorView, Rect, boolean) failed", e);
                            // Gives the waiting caller a defined answer when the implementation
                            // throws.
                            requestChildRectangleOnScreenParams.result = false;
                        }
                        synchronized (requestChildRectangleOnScreenParams)
                        {
                            requestChildRectangleOnScreenParams.notify();
                        }
                        break;
                    case WHAT_REQUESTFITSYSTEMWINDOWS:
                        RequestFitSystemWindowsParams requestFitSystemWindowsParams = (RequestFitSystemWindowsParams) msg.obj;
                        try
                        {
                            requestFitSystemWindowsParams.rpcInterface.requestFitSystemWindows();
                        }
                        catch (Throwable e)
                        {
                            logger.error("requestFitSystemWindows() failed", e);
                        }
                        synchronized (requestFitSystemWindowsParams)
                        {
                            requestFitSystemWindowsParams.notify();
                        }
                        break;
                    case WHAT_REQUESTLAYOUT:
                        RequestLayoutParams requestLayoutParams = (RequestLayoutParams) msg.obj;
                        try
                        {
                            requestLayoutParams.rpcInterface.requestLayout();
                        }
                        catch (Throwable e)
                        {
                            logger.error("requestLayout() failed", e);
                        }
                        synchronized (requestLayoutParams)
                        {
                            requestLayoutParams.notify();
                        }
                        break;
                    case WHAT_REQUESTTRANSPARENTREGION:
                        RequestTransparentRegionParams requestTransparentRegionParams = (RequestTransparentRegionParams) msg.obj;
                        try
                        {
                            requestTransparentRegionParams.rpcInterface.requestTransparentRegion(requestTransparentRegionParams.child);
                        }
                        catch (Throwable e)
                        {
                            logger.error("requestTransparentRegion(RaptorView) failed", e);
                        }
                        synchronized (requestTransparentRegionParams)
                        {
                            requestTransparentRegionParams.notify();
                        }
                        break;
                    }
                    // True marks the message as handled, so the Handler does no further
                    // processing.
                    return true;
                }
            });

            /**
             * Id of the main looper's thread, compared against the current thread to decide
             * whether a call can run directly.
             */
            private final long mainThread;

            public IRemoteRaptorViewParentStub(final IRaptorViewParent rpcInterface, final Remote remote)
            {
                // Taken from the handler's looper, which is the main looper, so each stub holds
                // the same id.
                mainThread = handler.getLooper().getThread().getId();
                this.rpcInterface = rpcInterface;
                remoteContainer = remote;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void bringChildToFront(final RaptorView child) throws RemoteException
            {
                try
                {
                    // Example: the main thread (say id 1) calls straight through, while a binder
                    // thread with id 15 fails the test and hops.
                    if (Thread.currentThread().getId() == mainThread)
                        rpcInterface.bringChildToFront(child);
                    else
                    {
                        BringChildToFrontParams params;
                        // An empty pool yields a new object; otherwise one from an earlier
                        // finished call is reused.
                        synchronized (bringChildToFrontParamsPool)
                        {
                            params = bringChildToFrontParamsPool.isEmpty() ? new BringChildToFrontParams() : bringChildToFrontParamsPool
                                    .pop();
                        }

                        params.rpcInterface = rpcInterface;
                        params.child = child;

                        // The monitor is held from before sendMessage until wait releases it, so
                        // the handler's synchronized notify can only run once this thread is
                        // waiting.
                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_BRINGCHILDTOFRONT, params));
                            // Releases the monitor and blocks until the handler has run the call
                            // and notified.
                            params.wait();
                        }

                        // Drops the implementation reference before the object goes back to the
                        // pool.
                        params.rpcInterface = null;

                        // Example: the first call from a binder thread creates an object and
                        // pushes it here; the next call pops that same object.
                        bringChildToFrontParamsPool.push(params);
                    }
                }
                catch (Throwable t)
                {
                    // Any failure, including an InterruptedException from wait, is logged and not
                    // rethrown; the binder caller sees a normal return.
                    logger.error("bringChildToFront(RaptorView) failed", t);
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void childDrawableStateChanged(final RaptorView child) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                        rpcInterface.childDrawableStateChanged(child);
                    else
                    {
                        ChildDrawableStateChangedParams params;
                        synchronized (childDrawableStateChangedParamsPool)
                        {
                            params = childDrawableStateChangedParamsPool.isEmpty() ? new ChildDrawableStateChangedParams() : childDrawableStateChangedParamsPool
                                    .pop();
                        }

                        params.rpcInterface = rpcInterface;
                        params.child = child;

                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_CHILDDRAWABLESTATECHANGED, params));
                            params.wait();
                        }

                        params.rpcInterface = null;

                        childDrawableStateChangedParamsPool.push(params);
                    }
                }
                catch (Throwable t)
                {
                    logger.error("childDrawableStateChanged(RaptorView) failed", t);
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void clearChildFocus(final RaptorView child) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                        rpcInterface.clearChildFocus(child);
                    else
                    {
                        ClearChildFocusParams params;
                        synchronized (clearChildFocusParamsPool)
                        {
                            // Same pop-or-create step as bringChildToFront, under this method's
                            // own pool.
                            params = clearChildFocusParamsPool.isEmpty() ? new ClearChildFocusParams() : clearChildFocusParamsPool.pop();
                        }

                        params.rpcInterface = rpcInterface;
                        params.child = child;

                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_CLEARCHILDFOCUS, params));
                            params.wait();
                        }

                        params.rpcInterface = null;

                        clearChildFocusParamsPool.push(params);
                    }
                }
                catch (Throwable t)
                {
                    logger.error("clearChildFocus(RaptorView) failed", t);
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final RaptorView focusSearch(final RaptorView v, final int direction) throws RemoteException
            {
                try
                {
                    // Runs on whatever binder thread delivered the call, with no main-thread hop.
                    return rpcInterface.focusSearch(v, direction);
                }
                catch (Throwable t)
                {
                    logger.error("focusSearch(RaptorView, int) failed", t);
                }
                // Reached only when the implementation threw.
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void focusableViewAvailable(final RaptorView v) throws RemoteException
            {
                try
                {
                    // Called directly on the delivering thread.
                    rpcInterface.focusableViewAvailable(v);
                }
                catch (Throwable t)
                {
                    logger.error("focusableViewAvailable(RaptorView) failed", t);
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final boolean getChildVisibleRect(final RaptorView child, final Rect r, final Point offset) throws RemoteException
            {
                try
                {
                    // Called directly on the delivering thread; the Rect and Point arguments are
                    // the unmarshalled copies.
                    return rpcInterface.getChildVisibleRect(child, r, offset);
                }
                catch (Throwable t)
                {
                    logger.error("getChildVisibleRect(RaptorView, Rect, Point) failed", t);
                }
                return false;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final Remote getRaptorParent() throws RemoteException
            {
                try
                {
                    // Called directly on the delivering thread.
                    IRaptorViewParent ret = rpcInterface.getRaptorParent();
                    if (ret != null)
                        return Remote.getInstance(ret);
                }
                catch (Throwable t)
                {
                    logger.error("getRaptorParent() failed", t);
                }
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void invalidateChild(final RaptorView child, final Rect r) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                        rpcInterface.invalidateChild(child, r);
                    else
                    {
                        InvalidateChildParams params;
                        synchronized (invalidateChildParamsPool)
                        {
                            params = invalidateChildParamsPool.isEmpty() ? new InvalidateChildParams() : invalidateChildParamsPool.pop();
                        }

                        params.rpcInterface = rpcInterface;
                        params.child = child;
                        // The Rect travels with the rest of the arguments to the main thread.
                        params.r = r;

                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_INVALIDATECHILD, params));
                            params.wait();
                        }

                        params.rpcInterface = null;

                        invalidateChildParamsPool.push(params);
                    }
                }
                catch (Throwable t)
                {
                    logger.error("invalidateChild(RaptorView, Rect) failed", t);
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final Remote invalidateRaptorChildInParent(final int[] location, final Rect r) throws RemoteException
            {
                try
                {
                    IRaptorViewParent ret;

                    // Same thread test as the void methods, but the result is captured in ret for
                    // both paths.
                    if (Thread.currentThread().getId() == mainThread)
                        ret = rpcInterface.invalidateRaptorChildInParent(location, r);
                    else
                    {
                        InvalidateRaptorChildInParentParams params;
                        synchronized (invalidateRaptorChildInParentParamsPool)
                        {
                            params = invalidateRaptorChildInParentParamsPool.isEmpty() ? new InvalidateRaptorChildInParentParams()
                                    : invalidateRaptorChildInParentParamsPool.pop();
                        }

                        params.rpcInterface = rpcInterface;
                        params.location = location;
                        params.r = r;

                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_INVALIDATERAPTORCHILDINPARENT, params));
                            params.wait();
                        }

                        // Read after wait returns, by which point the handler has finished writing
                        // it.
                        ret = params.result;

                        // Cleared before pooling so the pooled object keeps no reference to the
                        // returned parent.
                        params.result = null;
                        params.rpcInterface = null;

                        invalidateRaptorChildInParentParamsPool.push(params);
                    }

                    // Null from either path passes straight through as a null reply.
                    if (ret != null)
                        return Remote.getInstance(ret);
                }
                catch (Throwable t)
                {
                    logger.error("invalidateRaptorChildInParent(int[], Rect) failed", t);
                }
                // Reached for a null parent or after a failure.
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final boolean isLayoutRequested() throws RemoteException
            {
                try
                {
                    // Called directly on the delivering thread.
                    return rpcInterface.isLayoutRequested();
                }
                catch (Throwable t)
                {
                    logger.error("isLayoutRequested() failed", t);
                }
                return false;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void recomputeViewAttributes(final RaptorView child) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                        rpcInterface.recomputeViewAttributes(child);
                    else
                    {
                        RecomputeViewAttributesParams params;
                        synchronized (recomputeViewAttributesParamsPool)
                        {
                            params = recomputeViewAttributesParamsPool.isEmpty() ? new RecomputeViewAttributesParams()
                                    : recomputeViewAttributesParamsPool.pop();
                        }

                        params.rpcInterface = rpcInterface;
                        params.child = child;

                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_RECOMPUTEVIEWATTRIBUTES, params));
                            params.wait();
                        }

                        params.rpcInterface = null;

                        recomputeViewAttributesParamsPool.push(params);
                    }
                }
                catch (Throwable t)
                {
                    logger.error("recomputeViewAttributes(RaptorView) failed", t);
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void requestChildFocus(final RaptorView child, final RaptorView focused) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                        rpcInterface.requestChildFocus(child, focused);
                    else
                    {
                        RequestChildFocusParams params;
                        synchronized (requestChildFocusParamsPool)
                        {
                            params = requestChildFocusParamsPool.isEmpty() ? new RequestChildFocusParams() : requestChildFocusParamsPool.pop();
                        }

                        params.rpcInterface = rpcInterface;
                        params.child = child;
                        params.focused = focused;

                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_REQUESTCHILDFOCUS, params));
                            params.wait();
                        }

                        params.rpcInterface = null;

                        requestChildFocusParamsPool.push(params);
                    }
                }
                catch (Throwable t)
                {
                    logger.error("requestChildFocus(RaptorView, RaptorView) failed", t);
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final boolean requestChildRectangleOnScreen(final RaptorView child, final Rect rectangle, final boolean immediate)
                    throws RemoteException
            {
                try
                {
                    // On the main thread the answer is returned directly, without touching the
                    // pool.
                    if (Thread.currentThread().getId() == mainThread)
                        return rpcInterface.requestChildRectangleOnScreen(child, rectangle, immediate);

                    RequestChildRectangleOnScreenParams params;
                    synchronized (requestChildRectangleOnScreenParamsPool)
                    {
                        params = requestChildRectangleOnScreenParamsPool.isEmpty() ? new RequestChildRectangleOnScreenParams()
                                : requestChildRectangleOnScreenParamsPool.pop();
                    }

                    params.rpcInterface = rpcInterface;
                    params.child = child;
                    params.rectangle = rectangle;
                    // A primitive argument, copied into the pooled object like the references.
                    params.immediate = immediate;

                    synchronized (params)
                    {
                        handler.sendMessage(handler.obtainMessage(WHAT_REQUESTCHILDRECTANGLEONSCREEN, params));
                        params.wait();
                    }

                    // Safe to read here because the handler sets result in both its try and catch
                    // branches before notifying.
                    boolean ret = params.result;

                    params.rpcInterface = null;

                    // Pushed back before returning, so the next off-thread call can reuse it.
                    requestChildRectangleOnScreenParamsPool.push(params);

                    return ret;
                }
                catch (Throwable t)
                {
                    logger.error("requestChildRectangleOnScreen(RaptorView, Rect, boolean) failed", t);
                }
                return false;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void requestDisallowInterceptTouchEvent(final boolean disallowIntercept) throws RemoteException
            {
                try
                {
                    // Called directly on the delivering thread.
                    rpcInterface.requestDisallowInterceptTouchEvent(disallowIntercept);
                }
                catch (Throwable t)
                {
                    logger.error("requestDisallowInterceptTouchEvent(boolean) failed", t);
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void requestFitSystemWindows() throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                        rpcInterface.requestFitSystemWindows();
                    else
                    {
                        RequestFitSystemWindowsParams params;
                        synchronized (requestFitSystemWindowsParamsPool)
                        {
                            params = requestFitSystemWindowsParamsPool.isEmpty() ? new RequestFitSystemWindowsParams()
                                    : requestFitSystemWindowsParamsPool.pop();
                        }

                        // No arguments besides the implementation, so only that reference travels.
                        params.rpcInterface = rpcInterface;

                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_REQUESTFITSYSTEMWINDOWS, params));
                            params.wait();
                        }

                        params.rpcInterface = null;

                        requestFitSystemWindowsParamsPool.push(params);
                    }
                }
                catch (Throwable t)
                {
                    logger.error("requestFitSystemWindows() failed", t);
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void requestLayout() throws RemoteException
            {
                try
                {
                    // On the main thread requestLayout runs inline.
                    if (Thread.currentThread().getId() == mainThread)
                        rpcInterface.requestLayout();

                    else
                    {
                        RequestLayoutParams params;
                        synchronized (requestLayoutParamsPool)
                        {
                            params = requestLayoutParamsPool.isEmpty() ? new RequestLayoutParams() : requestLayoutParamsPool.pop();
                        }

                        params.rpcInterface = rpcInterface;

                        synchronized (params)
                        {
                            // The binder thread stays blocked until the main thread has finished
                            // the layout request.
                            handler.sendMessage(handler.obtainMessage(WHAT_REQUESTLAYOUT, params));
                            params.wait();
                        }

                        params.rpcInterface = null;

                        requestLayoutParamsPool.push(params);
                    }
                }
                catch (Throwable t)
                {
                    logger.error("requestLayout() failed", t);
                }
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public final void requestTransparentRegion(final RaptorView child) throws RemoteException
            {
                try
                {
                    // On the main thread the call runs inline.
                    if (Thread.currentThread().getId() == mainThread)
                        rpcInterface.requestTransparentRegion(child);

                    else
                    {
                        RequestTransparentRegionParams params;
                        synchronized (requestTransparentRegionParamsPool)
                        {
                            params = requestTransparentRegionParamsPool.isEmpty() ? new RequestTransparentRegionParams()
                                    : requestTransparentRegionParamsPool.pop();
                        }

                        params.rpcInterface = rpcInterface;
                        params.child = child;

                        synchronized (params)
                        {
                            handler.sendMessage(handler.obtainMessage(WHAT_REQUESTTRANSPARENTREGION, params));
                            params.wait();
                        }

                        params.rpcInterface = null;

                        requestTransparentRegionParamsPool.push(params);
                    }
                }
                catch (Throwable t)
                {
                    logger.error("requestTransparentRegion(RaptorView) failed", t);
                }
            }

            /**
             * Used by Remote.isLocal and Remote.getLocalInterface to reach the implementation
             * behind a same-process stub.
             */
            public IRaptorViewParent getLocalInterface()
            {
                return this.rpcInterface;
            }
        }

        /**
         * Parcelable entry point used when the framework reads a Remote; it goes through the
         * replaceable unmarshaller rather than calling the constructor itself.
         */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
        {
            public Remote createFromParcel(final Parcel source)
            {
         // Same path as unmarshall, so setUnmarshaller affects both.
         return unmarshaller.newInstance(source);
            }

            public Remote[] newArray(final int size)
            {
                // Returns an array of nulls of the requested size; the framework fills the
                // elements.
                return new Remote[size];
            }
        };
    }
}
