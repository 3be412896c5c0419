/*
 * Declares a persistable map-object owner type and nests Remote, a Parcelable wrapper that lets an
 * owner cross Android process boundaries over Binder. In the process holding the live owner,
 * getInstance returns a wrapper that keeps only a weak reference to it. The first writeToParcel
 * builds binder stubs from that owner, moves the cache entry to remote and drops the reference.
 * The parcel carries the host pid, the identity hash and two binders, which the receiving side
 * turns back into proxies. On a wrapper, the IPersistable calls go through the persistable binder,
 * with the host pid set in ParcelCache around each call.
 */
package gov.welvovel.api.mapobject;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.remote.mapobject.IRemoteMapObjectOwner;
import gov.welvovel.remote.persist.IRemotePersistable;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Common type for MapObjectOwners, to break code loops between IMapObject and
 * IMapEntity.
 * 
 */
public interface IMapObjectOwner extends IPersistable {

    /**
     * Factory used by CREATOR and unmarshall to build a Remote from a parcel; setUnmarshaller
     * swaps it.
     */
    static interface IMapObjectOwnerUnmarshaller {
        public IMapObjectOwner.Remote newInstance(final Parcel source);
    }

    /** Parcelable implementation of the aidl file */
    static class Remote implements Parcelable, IMapObjectOwner, IRemoteAPI<IMapObjectOwner> {
        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * Cache that getInstance checks before making a new wrapper, and that writeToParcel
         * updates once a wrapper is sent.
         */
        static private final RemoteInstanceCache<IMapObjectOwner, Remote> instanceCache = new RemoteInstanceCache<IMapObjectOwner, Remote>();

        private static final IMapObjectOwnerUnmarshaller defaultUnmarshaller = new IMapObjectOwnerUnmarshaller() {
            public Remote newInstance(final Parcel source) {
                return new Remote(source);
            }
        };
        /**
         * Non-final so setUnmarshaller can replace the default, which calls the Parcel
         * constructor.
         */
        static IMapObjectOwnerUnmarshaller unmarshaller = defaultUnmarshaller;

        // Stubs
        private IRemoteMapObjectOwner remoteMe;
        // Super-Object References
        private IRemotePersistable remoteIPersistable;

        // Stuff for distinguishing this from other instances of this class,
        // especially if
        // marshalled/unmarshalled multiple times
        private final int hostPID;
        /**
         * identityHash and hostPID are both marshalled and compared in equals.
         */
        private final int identityHash;
        // Live implementation reference
        // Set to null once marshalled
        private WeakReference<IMapObjectOwner> impl;

        /**
         * Used only by getInstance; the owner is held weakly, so the wrapper alone does not keep
         * it alive.
         */
        private Remote(final IMapObjectOwner impl) {
            this.impl = new WeakReference<IMapObjectOwner>(impl);

            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(impl);
        }

        /**
         * Reads in the exact order writeToParcel writes: pid, identity hash, then a binder array
         * with the owner binder in slot 0 and the persistable binder in slot 1. Changing one side
         * without the other breaks unmarshalling.
         */
        protected Remote(final Parcel source) {
            this.hostPID = source.readInt();
            this.identityHash = source.readInt();

            final IBinder[] binders = source.createBinderArray();
            this.remoteMe = IRemoteMapObjectOwner.Stub.asInterface(binders[0]);
            this.remoteIPersistable = IRemotePersistable.Stub.asInterface(binders[1]);
        }

        @Override
        public final int describeContents() {
            // No file descriptors are written, so the content flags are zero.
            return 0;
        }

        @Override
        public final void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(this.hostPID);
            dest.writeInt(this.identityHash);

            final IBinder[] binders = new IBinder[2];

            // impl is non-null only before the first marshal, so later writes reuse the stubs
            // built here and a wrapper can be parcelled again.
            if (this.impl != null) {
                // Cache binder objects locally
                this.remoteMe = createBinder(this.impl.get(), this);
                this.remoteIPersistable = IPersistable.Remote.createBinder(this.impl.get(), null);

                // Moves this owner's cache entry from local to remote before the weak reference is
                // cleared on the next line.
                instanceCache.transitionToRemote(this.impl.get(), this);
                this.impl = null;
            }

            // On a received wrapper these are the proxies from the Parcel constructor, so
            // re-parcelling it forwards the same binders.
            binders[0] = this.remoteMe.asBinder();
            binders[1] = this.remoteIPersistable.asBinder();

            dest.writeBinderArray(binders);
        }

        @Override
        public boolean equals(final Object obj) {
            // Two wrappers are equal when their host pids and identity hashes match, even if each
            // came through a separate unparcel.
            return obj instanceof IMapObjectOwner.Remote && ((Remote)obj).identityHash == this.identityHash && ((Remote)obj).hostPID == this.hostPID;
        }

        @Override
        public int hashCode() {
            // Matches equals, which compares identityHash, so equal wrappers share a hash code.
            return identityHash;
        }

        /**
         * Wraps a live owner in an in-process stub; writeToParcel passes the sending wrapper as
         * the container.
         */
        public static final IRemoteMapObjectOwner createBinder(final IMapObjectOwner impl,
                final IMapObjectOwner.Remote marshaller) {
            return new IRemoteMapObjectOwnerStub(impl, marshaller);
        }

        public final boolean isLocal() {
            // True only when the stub was built in this process. A proxy read from a parcel, or a
            // wrapper not yet marshalled (remoteMe still null), gives false.
            return this.remoteMe instanceof IRemoteMapObjectOwnerStub;
        }

        public final IMapObjectOwner getLocalInterface() {
            // Returns the live owner when the stub is local; otherwise returns this wrapper, whose
            // calls go over Binder.
            return (this.remoteMe instanceof IRemoteMapObjectOwnerStub) ? ((IRemoteMapObjectOwnerStub)this.remoteMe)
                    .getLocalInterface() : this;
        }

        // **********************************************************************
        // Remote members management
        // **********************************************************************

        public final int getHostPID() {
            return this.hostPID;
        }

        public final int getIdentityHash() {
            return this.identityHash;
        }

        /**
         * Set IMapObjectOwnerUnmarshaller implementation
         * 
         * @param unmarshaller
         *            unmarshaller
         */
        public final static void setUnmarshaller(final IMapObjectOwnerUnmarshaller unmarshaller) {
            // Static, so it changes every later unmarshall and CREATOR call in the process.
            Remote.unmarshaller = unmarshaller;
        }

        public final static IMapObjectOwner.Remote unmarshall(final Parcel source) {
            return unmarshaller.newInstance(source);
        }

        /**
         * Get IMapObjectOwner.Remote instance by live implementation reference
         * 
         * @param impl
         *            live implementation reference
         * @return marshaller instance
         */
        public final static IMapObjectOwner.Remote getInstance(final IMapObjectOwner impl) {
            // Null gives null, and an object that is already a Remote comes back as is, so
            // wrappers never nest.
            if (impl == null)
                return null;
            else if (impl instanceof IMapObjectOwner.Remote)
                return (Remote)impl;

            // Reuses a cached wrapper if there is one, otherwise creates and registers a new one.
            // For example, two calls with the same owner return the same wrapper while the cache
            // keeps the entry.
            Remote instance = instanceCache.getRemote(impl);

            if (instance == null) {
                instance = new Remote(impl);
                instanceCache.addLocal(impl, instance);
            }

            return instance;
        }

        /** Clear local cache */
        public final static void clearLiveImpls() {
            instanceCache.clear();
        }

        /** Clear weak local cache */
        public final static void cleanInstanceCache() {
            instanceCache.cleanImpls();
        }

        // **********************************************************************
        // Static implementation methods used in aidl interface.
        // **********************************************************************

        /** aidl implementation of IRemoteMapObjectOwner */
        private final static class IRemoteMapObjectOwnerStub extends IRemoteMapObjectOwner.Stub {
            /**
             * The stub holds the live owner strongly, unlike the wrapper's weak reference.
             */
            private final IMapObjectOwner rpcInterface;
            private final IMapObjectOwner.Remote remoteContainer;

            public IRemoteMapObjectOwnerStub(final IMapObjectOwner impl, final IMapObjectOwner.Remote container) {
                super();

                // Mark as local
                this.rpcInterface = impl;
                this.remoteContainer = container;
            }

            public IMapObjectOwner getLocalInterface() {
                return this.rpcInterface;
            }
        }

        // **********************************************************************
        // Parcelable.Creator interface and implementation
        // **********************************************************************
        @SuppressWarnings("hiding")
        public static final Parcelable.Creator<IMapObjectOwner.Remote> CREATOR = new Parcelable.Creator<IMapObjectOwner.Remote>() {

            public IMapObjectOwner.Remote createFromParcel(final Parcel source) {
                // Goes through the current unmarshaller, so setUnmarshaller also changes how the
                // framework recreates wrappers.
                return unmarshaller.newInstance(source);
            }

            public IMapObjectOwner.Remote[] newArray(final int size) {
                return new IMapObjectOwner.Remote[size];
            }
        };

        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
            // Needs remoteMe, which is set on the first writeToParcel or by the Parcel
            // constructor.
            this.remoteMe.asBinder().linkToDeath(recipient, flags);
        }

        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

        /* Begin implementation of IPersistable */

        @Override
        public final int getId() {
            logger.debug("remote call to getId()");

            // The host pid is set in ParcelCache for the length of the binder call, and the
            // finally block clears it even when the call fails.
            try {
                ParcelCache.setRemotePid(this.getHostPID());
                return this.remoteIPersistable.getId();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getId()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }

            // Reached only after a logged RemoteException, so -1 marks a failed remote call.
            return -1;
        }

        @Override
        public final void setId(int id) {
            logger.debug("remote call to setId(int)");

            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteIPersistable.setId(id);
            } catch (RemoteException e) {
                // A RemoteException is logged and not rethrown, so setId returns normally either
                // way.
                logger.error("Remote call failed for setId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }

        }

    }

}
