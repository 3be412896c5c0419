package gov.welvovel.api.ui.widget.adapterview;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.widget.adapterview.IRemoteRaptorOnItemSelectedListener;
import gov.welvovel.ui.RaptorAdapterView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Item-selection listener that can be passed to another process. The nested Remote either wraps a
 * local implementation as a Parcelable binder or, in a receiving process, forwards calls over that
 * binder.
 */
public interface IRaptorOnItemSelectedListener {

    public abstract void onItemSelected(RaptorAdapterView parent, RaptorView view, int position, long id);

    /**
     * Builds a Remote from a Parcel. Both CREATOR and unmarshall go through the registered
     * instance, so setUnmarshaller can make them allocate a Remote subclass instead.
     */
    interface IRaptorOnItemSelectedListenerUnmarshaller {
        Remote newInstance(Parcel source);
    }

    public class Remote implements IRaptorOnItemSelectedListener, IRemoteAPI<IRaptorOnItemSelectedListener>, Parcelable {


        /**
         * Instance member variables
         */
        private final int hostPID;
        /**
         * Computed from the wrapped implementation, not from this wrapper, and carried through the
         * Parcel, so every unmarshalled copy of one wrapper holds the same value.
         */
        private final int identityHash;
        /**
         * Null for a freshly wrapped implementation until the first writeToParcel. Set from the
         * Parcel in unmarshalled copies.
         */
        private IRemoteRaptorOnItemSelectedListener remoteMe;
        /**
         * Held as a weak reference to the local implementation. It is cleared once this object has been parceled,
         * after which every call goes through the remote binder.
         */
        private WeakReference<IRaptorOnItemSelectedListener> impl;

        /**
         * Class member variables
         */
        private static final IRaptorOnItemSelectedListenerUnmarshaller defaultUnmarshaller = new IRaptorOnItemSelectedListenerUnmarshaller() {
            @Override
            public Remote newInstance(Parcel source) {
                return new Remote(source);
            }
        };
        static IRaptorOnItemSelectedListenerUnmarshaller unmarshaller = defaultUnmarshaller;


        /**
         * Maps each local implementation to its wrapper, so getInstance hands out one Remote per
         * implementation.
         */
        private static final RemoteInstanceCache<IRaptorOnItemSelectedListener, Remote> instanceCache = new RemoteInstanceCache<IRaptorOnItemSelectedListener, Remote>();
        private static final Logger logger = Logger.getLogger(Remote.class);


        /**
         * Constructor
         *
         * @param impl reference to the concrete implementation of this interface in the process that it is always
         *             executed in
         */
        private Remote(IRaptorOnItemSelectedListener impl) {
            this.impl = new WeakReference<IRaptorOnItemSelectedListener>(impl);
            hostPID = android.os.Process.myPid();
            identityHash = System.identityHashCode(impl);
        }

        /**
         * This constructor will only be called automatically from the unmarshalling creator
         */
        protected Remote(Parcel source) {
            hostPID = source.readInt();
            identityHash = source.readInt();
            // Reads back exactly one binder, matching the one-element array written by
            // writeToParcel. When unmarshalled in the host process, asInterface returns the local
            // stub itself, so isLocal is true there.
            remoteMe = IRemoteRaptorOnItemSelectedListener.Stub.asInterface(source.createBinderArray()[0]);
        }


        /**
         * Describe the kinds of special objects contained in this Parcelable's marshaled representation
         *
         * @return a bitmask indicating the set of special object types marshalled by this Parcelable object instance.
         */
        @Override
        public final int describeContents() {
            return 0;
        }

        /**
         * Flatten this object in to a Parcel
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
         */
        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor: host PID, then identity hash,
            // then a one-element binder array.
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            IBinder[] array = new IBinder[1];
            // Only the first parceling creates the stub. Later parcelings reuse remoteMe, so every
            // receiver gets the same binder.
            if (impl != null) {
                // The stub keeps a strong reference to the implementation, unlike the weak
                // reference it replaces.
                remoteMe = createBinder(impl.get(), this);
                //Move the local entry for this instance over to the remote side of the cache
                instanceCache.transitionToRemote(impl.get(), this);
                //Clear the local impl so that we don't use it again. Every outgoing call will now go through the remote
                //implementation.
                impl = null;
            }
            array[0] = remoteMe.asBinder();
            dest.writeBinderArray(array);
        }

        @Override
        public int hashCode() {
            return identityHash;
        }

        @Override
        public boolean equals(Object obj) {
            // The host pid and identity hash are compared, both parcelled, so a local wrapper and
            // its unmarshalled copies in any process are equal.
            return (obj instanceof Remote && ((Remote) obj).identityHash == identityHash && ((Remote) obj).hostPID == hostPID);
        }

        /**
         * Create the Binder object that will be used by a remote process
         *
         * @param impl   concrete implementation of this class in the host process
         * @param parent the Parcelable object that will contain this binder when it is parceled
         * @return a binder stub that forwards calls to the given implementation
         */
        public final static IRemoteRaptorOnItemSelectedListener createBinder(IRaptorOnItemSelectedListener impl, Remote parent) {
            return new IRemoteRaptorOnItemSelectedListenerStub(impl, parent);
        }

        /**
         * @return true if local, otherwise false
         */
        @Override
        public final boolean isLocal() {
            // True only when remoteMe is this process's own stub. That happens after this wrapper
            // was parceled, or in a copy unmarshalled in the host process. A wrapper that was
            // never parceled reports false.
            return (remoteMe instanceof IRemoteRaptorOnItemSelectedListenerStub);
        }


        /**
         * @return the concrete implementation of this class in the host process
         */
        @Override
        public final IRaptorOnItemSelectedListener getLocalInterface() {
            // Outside the host process there is no implementation to unwrap, so the forwarding
            // wrapper itself is returned.
            if (impl != null) return impl.get();
            return (remoteMe instanceof IRemoteRaptorOnItemSelectedListenerStub ? ((IRemoteRaptorOnItemSelectedListenerStub) remoteMe).getLocalInterface() : this);
        }

        /**
         * @return the PID host within which the concrete implementation of this class can be executed
         */
        @Override
        public final int getHostPID() {
            return hostPID;
        }


        @Override
        public final int getIdentityHash() {
            return identityHash;
        }


        /**
         * Register a different unmarshaller implementation that actually allocates the correct object for this call as appropriate.
         *
         * @param unmarshaller the unmarshaller used to create instances from a Parcel
         */
        public final static void setUnmarshaller(IRaptorOnItemSelectedListenerUnmarshaller unmarshaller) {
            Remote.unmarshaller = unmarshaller;
        }

        public final static Remote unmarshall(Parcel source) {
            return unmarshaller.newInstance(source);
        }

        /**
         * Allocates an IRaptorOnItemSelectedListener.Remote that this process can transmit to other processes so that they can access
         * an interface in this process.
         *
         * @param impl Concrete implementation of an IRaptorOnItemSelectedListener that is always executing in the same process
         *             (most likely in this one)
         * @return A valid and ready to be marshalled Parcelable and IRaptorOnItemSelectedListener.Remote object
         */
        public final static Remote getInstance(IRaptorOnItemSelectedListener impl) {
            // Null yields null. A Remote passed in is returned as is rather than wrapped a second
            // time.
            if (impl == null) return null;
            if (impl instanceof Remote) return (Remote) impl;
            // Reusing the cached wrapper keeps the identity hash and binder stable when the same
            // implementation is passed out more than once.
            Remote remote = instanceCache.getRemote(impl);
            if (remote != null) return remote;
            remote = new Remote(impl);
            instanceCache.addLocal(impl, remote);
            return remote;
        }

        /**
         * This method will cleanup anything that is holding a reference to a local instance when we are providing ourself
         * as an interface for another process
         */
        public final static void clearLiveImpls() {
            instanceCache.clear();
        }

        public final static void cleanInstanceCache() {
            instanceCache.cleanImpls();
        }

        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }

        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

        @Override
        public final void onItemSelected(RaptorAdapterView parent, RaptorView view, int position, long id) {
            logger.debug("remote call to onItemSelected(RaptorAdapterView, RaptorView, int, long)");
            if (impl != null) {
                IRaptorOnItemSelectedListener local = impl.get();
                if (local != null) local.onItemSelected(parent, view, position, id);
                return;
            }
            // The PID is cleared in finally, so it is reset whether the call returns or fails. A
            // RemoteException is logged and not rethrown, so the caller sees no failure.
            try {
                ParcelCache.setRemotePid(getHostPID()); //Tell anyone that asks that the process here for this call is the one that owns the IRemoteRaptorOnItemSelectedListener being used
                remoteMe.onItemSelected(parent, view, position, id);
            } catch (RemoteException e) {
                logger.error("Remote call failed for onItemSelected(RaptorAdapterView, RaptorView, int, long)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final void onNothingSelected(RaptorAdapterView parent) {
            logger.debug("remote call to onNothingSelected(RaptorAdapterView)");
            if (impl != null) {
                IRaptorOnItemSelectedListener local = impl.get();
                if (local != null) local.onNothingSelected(parent);
                return;
            }
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.onNothingSelected(parent);
            } catch (RemoteException e) {
                logger.error("Remote call failed for onNothingSelected(RaptorAdapterView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Android rebuilds a Remote from a Parcel through this static field. It delegates to
         * whichever unmarshaller is currently registered.
         */
        public static final Creator<Remote> CREATOR = new Creator<Remote>() {
            @Override
            public Remote createFromParcel(Parcel source) {
                return unmarshaller.newInstance(source);
            }

            @Override
            public Remote[] newArray(int size) {
                return new Remote[size];
            }
        };

        /**
         * Binder endpoint living in the host process. It runs incoming calls on the wrapped
         * implementation.
         */
        private static final class IRemoteRaptorOnItemSelectedListenerStub extends IRemoteRaptorOnItemSelectedListener.Stub {

            private final IRaptorOnItemSelectedListener rpcInterface;
            private final Remote remoteContainer;

            public IRemoteRaptorOnItemSelectedListenerStub(IRaptorOnItemSelectedListener rpcInterface, Remote remote) {
                this.rpcInterface = rpcInterface;
                remoteContainer = remote;
            }

            @Override
            public final void onItemSelected(RaptorAdapterView parent, RaptorView view, int position, long id) throws RemoteException {
                // Any Throwable from the implementation is logged here, so it never propagates
                // back to the calling process.
                try {
                    rpcInterface.onItemSelected(parent, view, position, id);
                } catch (Throwable T) {
                    logger.error("onItemSelected(RaptorAdapterView, RaptorView, int, long) failed", T);
                }
            }

            @Override
            public final void onNothingSelected(RaptorAdapterView parent) throws RemoteException {
                try {
                    rpcInterface.onNothingSelected(parent);
                } catch (Throwable T) {
                    logger.error("onNothingSelected(RaptorAdapterView) failed", T);
                }
            }

            public IRaptorOnItemSelectedListener getLocalInterface() {
                return rpcInterface;
            }
        }

    }

    public abstract void onNothingSelected(RaptorAdapterView parent);
}
