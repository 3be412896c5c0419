/*
 * Defines an RPC manager that registers listeners, optionally for a multicast group, and creates
 * identifiable RPC calls, along with a Parcelable Remote wrapper that carries a manager across
 * Android binder. On the host side, getInstance wraps a local manager and caches the wrapper. The
 * first writeToParcel then creates a stub that takes incoming binder calls, turns Remote arguments
 * back into local objects and forwards them to the real manager. On the receiving side, the parcel
 * constructor rebuilds a proxy. Its methods wrap arguments as Remote objects and mark the host PID
 * in ParcelCache for the length of each transaction. Remote failures are logged rather than
 * thrown, and value-returning calls yield null when they fail.
 */
package gov.welvovel.api.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.remote.rpc.IRemoteRPCManager;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRPCManager
{
    void addListener(IRPCListener listener);

    void addListener(IRPCListener listener, String multicastGroupAddress);

    IIdentifiableRPCCall createNewRPCCall(IRaptorObject source, String protocol,
            byte[] payload);

    IIdentifiableRPCCall createNewRPCCall(String protocol, byte[] payload);

    void removeListener(IRPCListener listener);

    void removeListener(IRPCListener listener, String multicastGroupAddress);

    /**
     * Hook that decides how a Remote is rebuilt from a parcel; both unmarshall and CREATOR go
     * through the installed instance.
     */
    public static interface IRPCManagerUnmarshaller
    {
        Remote newInstance(Parcel source);
    }

    /**
     * A wrapper is in one of two states: host-side before its first write, holding only a weak
     * reference in impl, or bound, holding a binder interface in remoteMe with impl null.
     */
    public static class Remote implements Parcelable, IRPCManager, IRemoteAPI<IRPCManager>
    {
        /**
         * Runs in the host process and serves binder transactions; each method unwraps Remote
         * arguments through getLocalInterface and catches Throwable, so no failure in the real
         * manager travels back across the binder.
         */
        private static final class IRemoteRPCManagerStub extends IRemoteRPCManager.Stub
        {
            public IRemoteRPCManagerStub(IRPCManager rpcInterface, Remote remote)
            {
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remote;
            }

            public final void addListener(IRPCListener.Remote listener) throws RemoteException
            {
                IRPCListener listenerTemp;
                // A null listener is forwarded as null; what the manager does with it is up to the
                // manager.
                if (listener == null) {
                    listenerTemp = null;
                }
                else
                    listenerTemp = listener.getLocalInterface();
                try
                {
                    rpcInterface.addListener(listenerTemp);
                }
                catch (Throwable e)
                {
                    logger.error("addListener(IRPCListener) failed", e);
                }
            }

            public final void removeListener(IRPCListener.Remote listener) throws RemoteException
            {
                IRPCListener listenerTemp;
                if (listener == null) {
                    listenerTemp = null;
                }
                else
                    listenerTemp = listener.getLocalInterface();
                try
                {
                    rpcInterface.removeListener(listenerTemp);
                }
                catch (Throwable e)
                {
                    logger.error("removeListener(IRPCListener) failed", e);
                }
            }

            public final void addListenerMulticast(IRPCListener.Remote listener, String multicastGroupAddress)
                    throws RemoteException
            {
                IRPCListener listenerTemp;
                if (listener == null) {
                    listenerTemp = null;
                }
                else
                    listenerTemp = listener.getLocalInterface();
                try
                {
                    rpcInterface.addListener(listenerTemp, multicastGroupAddress);
                }
                catch (Throwable e)
                {
                    logger.error("addListenerMulticast(IRPCListener, String) failed", e);
                }
            }

            public final void removeListenerMulticast(IRPCListener.Remote listener, String multicastGroupAddress)
                    throws RemoteException
            {
                IRPCListener listenerTemp;
                if (listener == null) {
                    listenerTemp = null;
                }
                else
                    listenerTemp = listener.getLocalInterface();
                try
                {
                    rpcInterface.removeListener(listenerTemp, multicastGroupAddress);
                }
                catch (Throwable e)
                {
                    logger.error("removeListenerMulticast(IRPCListener, String) failed", e);
                }
            }

            /**
             * If the manager throws, call stays null, so the caller receives null instead of an
             * exception.
             */
            public final IIdentifiableRPCCall createNewRPCCall(String protocol, byte[] payload) throws RemoteException
            {
                IIdentifiableRPCCall call = null;
                try
                {
                    call = rpcInterface.createNewRPCCall(protocol, payload);
                }
                catch (Throwable e)
                {
                    logger.error("createNewRPCCall(String, byte[]) failed", e);
                }
                return call;
            }

            public final IIdentifiableRPCCall createNewRPCCallWithSource(IRaptorObject.Remote source, String protocol,
                    byte[] payload) throws RemoteException
            {
                IIdentifiableRPCCall call = null;

                IRaptorObject sourceTemp;
                // The source object is unwrapped the same way as listeners, so the manager always
                // receives a local IRaptorObject or null.
                if (source == null) {
                    sourceTemp = null;
                }
                else
                    sourceTemp = source.getLocalInterface();
                try
                {
                    call = rpcInterface.createNewRPCCall(sourceTemp, protocol, payload);
                }
                catch (Throwable e)
                {
                    logger.error("createNewRPCCallWithSource(IRaptorObject, String, byte[]) failed", e);
                }
                return call;
            }

            /**
             * Used by Remote.getLocalInterface to skip the binder when the stub is found in the
             * same process.
             */
            public IRPCManager getLocalInterface()
            {
                return rpcInterface;
            }

            private final IRPCManager rpcInterface;
            private final IRPCManager.Remote remoteContainer;
        }

        /**
         * The weak reference keeps the wrapper from holding the manager alive; pid and identity
         * hash are captured now so that equals and hashCode still match after the wrapper has
         * crossed a parcel.
         */
        private Remote(IRPCManager rpcInterface)
        {
            impl = new WeakReference<IRPCManager>(rpcInterface);

            hostPID = android.os.Process.myPid();
            identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Reads in the order writeToParcel writes: pid, identity hash, then a one-element binder
         * array; impl stays null here, so this wrapper is always in the bound state.
         */
        protected Remote(Parcel source)
        {
            hostPID = source.readInt();
            identityHash = source.readInt();

            // Stub.asInterface returns the stub object itself when the binder lives in this
            // process and a proxy otherwise, which is what isLocal and getLocalInterface test.
            remoteMe = IRemoteRPCManager.Stub.asInterface(source.createBinderArray()[0]);
        }

        public final int describeContents()
        {
            return 0;
        }

        /**
         * The first write creates the stub and drops impl; later writes reuse the same stub, so
         * each wrapper exports a single binder however often it is parcelled.
         */
        public final void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            IBinder[] binders = new IBinder[1];
            if (impl != null) {
                remoteMe = createBinder(impl.get(), this);

                // Must come before impl is cleared, since the cache call needs impl.get() for the
                // manager.
                instanceCache.transitionToRemote(impl.get(), this);
                impl = null;
            }
            // For unparcelled wrappers or repeat writes impl is already null, and the existing
            // remoteMe is sent on as it is.
            binders[0] = remoteMe.asBinder();

            dest.writeBinderArray(binders);
        }

        @Override
        public boolean equals(Object o)
        {
            // Equality rests on hostPID and the identity hash taken in the host process. Two
            // wrappers of the same manager are equal whether they were built locally or
            // unparcelled.
            return (o instanceof IRPCManager.Remote) && (((IRPCManager.Remote)o).identityHash == this.identityHash && ((IRPCManager.Remote)o).hostPID == this.hostPID);
        }

        @Override
        public int hashCode()
        {
            // Consistent with equals: equal wrappers share identityHash; managers in different
            // processes with the same hash collide here but equals still separates them by PID.
            return identityHash;
        }

        public static final IRemoteRPCManager createBinder(IRPCManager rpcInterface, IRPCManager.Remote remote)
        {
            return new IRemoteRPCManagerStub(rpcInterface, remote);
        }

        /**
         * True on the host after the first write, or after an in-process unparcel; false before
         * the first write, because remoteMe is still null, and for cross-process proxies.
         */
        public final boolean isLocal()
        {
            return remoteMe instanceof IRemoteRPCManagerStub;
        }

        /**
         * In-process calls go straight to the real manager, including a host-side wrapper that has
         * not been written yet. Otherwise this proxy is returned and every call crosses the binder.
         */
        public final IRPCManager getLocalInterface()
        {
            IRPCManager local = impl != null ? impl.get() : null;
            if (local != null) {
                return local;
            }
            // After the first write impl is null, so the manager is reached through the stub's own
            // reference; across processes the wrapper returns itself, and calls go through the
            // proxy methods below.
            return remoteMe instanceof IRemoteRPCManagerStub ? ((IRemoteRPCManagerStub)remoteMe).getLocalInterface()
                    : this;
        }

        public final int getHostPID()
        {
            return hostPID;
        }

        public final int getIdentityHash()
        {
            return identityHash;
        }

        /**
         * Static and unsynchronized: it changes how every later unmarshall and CREATOR call builds
         * wrappers.
         */
        public static final void setUnmarshaller(IRPCManager.IRPCManagerUnmarshaller unmarshaller)
        {
            Remote.unmarshaller = unmarshaller;
        }

        public final static Remote unmarshall(Parcel source)
        {
            return unmarshaller.newInstance(source);
        }

        /**
         * Returns null for null and a Remote unchanged, so nothing is wrapped twice; otherwise the
         * cache returns the earlier wrapper for the same manager, which keeps one binder per
         * manager.
         */
        public final static IRPCManager.Remote getInstance(IRPCManager rpcInterface)
        {
            if (rpcInterface == null) {
                return null;
            }
            else if (rpcInterface instanceof IRPCManager.Remote) {
                return (IRPCManager.Remote)rpcInterface;
            }
            
            // Only on a cache miss is a new wrapper built and registered as local, ready for its
            // first write.
            IRPCManager.Remote remoteTemp = instanceCache.getRemote(rpcInterface);
            if (remoteTemp == null) {
                remoteTemp = new IRPCManager.Remote(rpcInterface);
                instanceCache.addLocal(rpcInterface, remoteTemp);
            }
            return remoteTemp;
        }

        /**
         * Works on the single static cache shared by every IRPCManager.Remote.
         */
        public final static void clearLiveImpls()
        {
            instanceCache.clear();
        }

        /**
         * Also works on the shared static cache.
         */
        public final static void cleanInstanceCache()
        {
            instanceCache.cleanImpls();
        }

        /**
         * Needs remoteMe, which exists only once the wrapper has been written to a parcel or built
         * from one.
         */
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
        {
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }

        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
        {
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

        /**
         * Proxy-side methods share one pattern: wrap arguments as Remote, set the host PID, make
         * the transaction, and clear the PID in finally. The finally step runs on success, on
         * RemoteException and on any other exception.
         */
        public final void addListener(IRPCListener listener)
        {
            logger.debug("remote call to addListener(IRPCListener)");
            try {
                IRPCListener.Remote listenerTemp;
                if (listener == null) {
                    listenerTemp = null;
                }
                else
                    listenerTemp = IRPCListener.Remote.getInstance(listener);
                // Set just before the transaction so that ParcelCache knows the target process
                // while the arguments are marshalled; only RemoteException is caught below, and
                // anything else propagates after the finally block.
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.addListener(listenerTemp);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for addListener(IRPCListener)", e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
        }

        public final void removeListener(IRPCListener listener)
        {
            logger.debug("remote call to removeListener(IRPCListener)");
            try {

                IRPCListener.Remote listenerTemp;
                if (listener == null) {
                    listenerTemp = null;
                }
                else
                    listenerTemp = IRPCListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.removeListener(listenerTemp);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for removeListener(IRPCListener)", e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
        }

        public final void addListener(IRPCListener listener, String multicastGroupAddress)
        {
            logger.debug("remote call to addListenerMulticast(IRPCListener, String)");
            try {
                IRPCListener.Remote listenerTemp;
                if (listener == null) {
                    listenerTemp = null;
                }
                else
                    listenerTemp = IRPCListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                // The multicast overloads map to differently named binder methods, because the
                // stub declares distinct names instead of overloads.
                remoteMe.addListenerMulticast(listenerTemp, multicastGroupAddress);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for addListenerMulticast(IRPCListener, String)", e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
        }

        public final void removeListener(IRPCListener listener, String multicastGroupAddress)
        {
            logger.debug("remote call to removeListenerMulticast(IRPCListener, String)");
            try {

                IRPCListener.Remote listenerTemp;
                if (listener == null) {
                    listenerTemp = null;
                }
                else
                    listenerTemp = IRPCListener.Remote.getInstance(listener);
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.removeListenerMulticast(listenerTemp, multicastGroupAddress);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for removeListenerMulticast(IRPCListener, String)", e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
        }

        public final IIdentifiableRPCCall createNewRPCCall(String protocol, byte[] payload)
        {
            logger.debug("remote call to createNewRPCCall(String, byte[])");
            try {
                ParcelCache.setRemotePid(getHostPID());
                // The return sits inside try, but finally still clears the PID before the value
                // leaves the method.
                return this.remoteMe.createNewRPCCall(protocol, payload);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for createNewRPCCall(String, byte[])", e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
      
            // Reached only after a logged RemoteException.
            return null;
        }

        public final IIdentifiableRPCCall createNewRPCCall(IRaptorObject source, String protocol, byte[] payload)
        {
            logger.debug("remote call to createNewRPCCallWithSource(IRaptorObject, String, byte[])");
            try {
                IRaptorObject.Remote sourceTemp;
                if (source == null) {
                    sourceTemp = null;
                }
                else
                    sourceTemp = IRaptorObject.Remote.getInstance(source);
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteMe.createNewRPCCallWithSource(sourceTemp, protocol, payload);
            }
            catch (RemoteException e)
            {
                logger.error("Remote call failed for createNewRPCCallWithSource(IRaptorObject, String, byte[])", e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
      
            return null;
        }

        /**
         * Host process id; together with identityHash it identifies the manager across processes.
         */
        private final int hostPID;
        private final int identityHash;
        /**
         * Null until the first write on the host side; set by the parcel constructor otherwise.
         */
        private IRemoteRPCManager remoteMe;
        /**
         * Cleared after the first write, which is how writeToParcel tells a first write from a
         * later one.
         */
        private WeakReference<IRPCManager> impl;
        private static final Logger logger = Logger.getLogger(Remote.class);
        /**
         * Maps local managers to their wrappers so that getInstance hands back the same wrapper
         * each time.
         */
        private static final RemoteInstanceCache<IRPCManager, Remote> instanceCache = new RemoteInstanceCache<IRPCManager, Remote>();
        private static final IRPCManager.IRPCManagerUnmarshaller defaultUnmarshaller = new IRPCManager.IRPCManagerUnmarshaller()
        {
            public IRPCManager.Remote newInstance(Parcel source)
            {
                return new IRPCManager.Remote(source);
            }
        };
        /**
         * Package-visible so that it can be replaced; the default builds wrappers through the
         * parcel constructor.
         */
        static IRPCManager.IRPCManagerUnmarshaller unmarshaller = defaultUnmarshaller;
        /**
         * Delegates to the current unmarshaller, so a replacement also applies when the framework
         * unparcels a Remote.
         */
        @SuppressWarnings("hiding")
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
        {
            public IRPCManager.Remote createFromParcel(Parcel source)
            {
                return Remote.unmarshaller.newInstance(source);
            }

            public IRPCManager.Remote[] newArray(int size)
            {
                return new IRPCManager.Remote[size];
            }
        };
    }
}
