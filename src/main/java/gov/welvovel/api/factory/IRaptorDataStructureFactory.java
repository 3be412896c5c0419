/*
 * Defines a factory that builds an IPrePersistRaptorDataStructure either from a
 * DataStructureBuilder or from a map object family, a type and an IStructure, and lets that
 * factory be shared over Android Binder. Remote.getInstance wraps each local factory once, using a
 * static cache. On its first writeToParcel the wrapper creates the Binder stub and drops its weak
 * link to the factory. On the reading side, CREATOR goes through a replaceable unmarshaller to
 * build a Remote around the binder taken from the parcel. Calls on a Remote go through remoteMe to
 * the stub, which calls the real factory; both sides log any failure and return null instead of
 * throwing.
 */
package gov.welvovel.api.factory;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.DataStructureBuilder;
import gov.welvovel.api.messages.IPrePersistRaptorDataStructure;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.remote.factory.IRemoteRaptorDataStructureFactory;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * The factory for creating IPrePersistRaptorDataStructure from
 * either a DataStructureBuilder or an IStructure.
 * 
 */

public interface IRaptorDataStructureFactory {

    public IPrePersistRaptorDataStructure buildFromBuilder(DataStructureBuilder builder);

    public IPrePersistRaptorDataStructure buildFromStructure(String mapObjectFamily, String mapObjectType, IStructure struct);

    /**
     * Acts both as the Parcelable handle sent between processes and as a client-side
     * IRaptorDataStructureFactory, so code on either side can call it through the same interface.
     */
    public static class Remote implements Parcelable,
            IRaptorDataStructureFactory,
            IRemoteAPI<IRaptorDataStructureFactory> {
        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * Static, so every Remote in the process shares it; it lets getInstance return the same
         * wrapper each time for a given local factory.
         */
        private static final RemoteInstanceCache<IRaptorDataStructureFactory, Remote> instanceCache = new RemoteInstanceCache<IRaptorDataStructureFactory, Remote>();

        private static final IRaptorDataStructureFactoryUnmarshaller defaultUnmarshaller = new IRaptorDataStructureFactoryUnmarshaller() {
            @Override
            public Remote newInstance(Parcel source) {
                return new Remote(source);
            }
        };

        /**
         * Package-private and non-final so setUnmarshaller can swap it; unmarshall reads it at
         * each call, so a swap affects every later read.
         */
        static IRaptorDataStructureFactoryUnmarshaller unmarshaller = defaultUnmarshaller;

        /**
         * The CREATOR Android requires; it calls unmarshall, so reads driven by the framework also
         * use the current unmarshaller.
         */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
            @Override
            public Remote createFromParcel(Parcel source) {
                return unmarshall(source);
            }

            @Override
            public Remote[] newArray(int size) {
                return new Remote[size];
            }
        };

        public static final IRemoteRaptorDataStructureFactory createBinder(IRaptorDataStructureFactory rpcInterface,
                Remote remote) {
            return new IRemoteRaptorDataStructureFactoryStub(rpcInterface, remote);
        }

        /**
         * hostPID and identityHash pick out the wrapped local factory in any process, since both
         * travel in the parcel.
         */
        private final int hostPID;
        private final int identityHash;
        /**
         * Held only until the first writeToParcel, which sets it to null; remoteMe is null on the
         * local side until then.
         */
        private WeakReference<IRaptorDataStructureFactory> impl;
        private IRemoteRaptorDataStructureFactory remoteMe;

        /**
         * Records this process's pid and the identity hash of rpcInterface; remoteMe stays null
         * until the wrapper is first parceled.
         */
        private Remote(IRaptorDataStructureFactory rpcInterface) {
            this.impl = new WeakReference<IRaptorDataStructureFactory>(rpcInterface);
            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Reads fields in the order writeToParcel writes them: the pid, the hash, then a binder
         * array of one element. Stub.asInterface returns the local stub itself when the binder
         * lives in this process, and otherwise a proxy.
         */
        protected Remote(Parcel source) {
            hostPID = source.readInt();
            identityHash = source.readInt();
            remoteMe = IRemoteRaptorDataStructureFactory.Stub.asInterface(source.createBinderArray()[0]);
        }

        @Override
        public final int describeContents() {
            // Zero means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            IBinder[] binders = new IBinder[1];

            // Only the first write builds the stub and updates the cache; setting impl to null
            // makes every later write reuse the same remoteMe.
            if (impl != null) {
                remoteMe = createBinder(impl.get(), this);

                instanceCache.transitionToRemote(impl.get(), this);

                impl = null;
            }
            // Written as a one-element array because the Parcel constructor reads it with
            // createBinderArray and takes element 0.
            binders[0] = remoteMe.asBinder();
            dest.writeBinderArray(binders);
        }

        /**
         * Affects every later read in the process, for example to return a subclass of Remote
         * built through the protected Parcel constructor.
         */
        public static final void setUnmarshaller(IRaptorDataStructureFactoryUnmarshaller unmarshaller) {
            Remote.unmarshaller = unmarshaller;
        }

        @Override
        public boolean equals(Object o) {
            // Compares identityHash and hostPID, which both travel in the parcel, so proxies of
            // the same local instance are equal even when built in different processes.
            return (o instanceof Remote && ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID);
        }

        @Override
        public int hashCode() {
            // Agrees with equals, since equal wrappers share identityHash; wrappers from different
            // hosts with the same hash merely collide.
            return identityHash;
        }

        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
            // Registers recipient on the Binder behind remoteMe, which Android notifies when the
            // process hosting that Binder dies.
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }

        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

        /**
         * @param source
         * @return the instance read from the parcel by the current unmarshaller
         */
        public static final Remote unmarshall(Parcel source) {
            return unmarshaller.newInstance(source);
        }

        /**
         * Get the remote instance from a given local instance. Will look
         * up the instance in a cache to ensure that each local instance
         * only has one remote instance.
         * <p>
         * If instance is already of type Remote, then it is simply
         * cast to Remote and returned.</b>
         * 
         * @param rpcInterface is the instance to wrap around
         * @return the remote instance
         * 
         */
        public static final Remote getInstance(IRaptorDataStructureFactory rpcInterface) {
            // A null argument gives null, and an argument that is already a Remote is returned as
            // is. Otherwise the cache is searched, and on a miss a new Remote is made and stored,
            // so two calls with the same factory F both return one wrapper.
            Remote remote;
            if (rpcInterface == null) {
                remote = null;
            } else if (rpcInterface instanceof Remote) {
                remote = (Remote) rpcInterface;
            } else {
                remote = instanceCache.getRemote(rpcInterface);
                if (remote == null) {
                    remote = new Remote(rpcInterface);
                    instanceCache.addLocal(rpcInterface, remote);
                }
            }
            return remote;
        }

        /**
         * Clears the instance cache.
         */
        public static final void clearLiveImpls() {
            instanceCache.clear();
        }

        /**
         * Removes the dead local impl entries from the cache.
         */
        public static final void cleanInstanceCache() {
            instanceCache.cleanImpls();
        }

        @Override
        public final boolean isLocal() {
            // True only when remoteMe is this process's own stub; false for a proxy, and also
            // while remoteMe is still null.
            return remoteMe instanceof IRemoteRaptorDataStructureFactoryStub;
        }

        @Override
        public final IRaptorDataStructureFactory getLocalInterface() {
            // Locally this hands back the real factory; across processes it returns this Remote,
            // so the caller still gets a working factory.
            return remoteMe instanceof IRemoteRaptorDataStructureFactoryStub ? ((IRemoteRaptorDataStructureFactoryStub) remoteMe).getLocalInterface()
                    : this;
        }

        @Override
        public final int getHostPID() {
            return hostPID;
        }

        @Override
        public final int getIdentityHash() {
            return identityHash;
        }

        @Override
        public final IPrePersistRaptorDataStructure buildFromBuilder(DataStructureBuilder builder) {
            logger.debug("remote call to buildFromBuilder(DataStructureBuilder)");
            IPrePersistRaptorDataStructure returnValue = null;
            try {
                // The host pid is stored in ParcelCache for the length of the call and cleared in
                // finally, so it is reset whether the call returns or throws.
                ParcelCache.setRemotePid(getHostPID());
                returnValue = remoteMe.buildFromBuilder(builder);
            } catch (RemoteException e) {
                logger.error("Remote call failed for buildFromBuilder(DataStructureBuilder)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return returnValue;
        }

        /**
         * Follows the same pattern as buildFromBuilder: the ParcelCache pid is set around the
         * call, and null is returned on RemoteException.
         */
        @Override
        public final IPrePersistRaptorDataStructure buildFromStructure(String mapObjectFamily, String mapObjectType,
                IStructure struct) {
            logger.debug("remote call to buildFromStructure(String, String, IStructure)");
            IPrePersistRaptorDataStructure returnValue = null;
            try {
                ParcelCache.setRemotePid(getHostPID());
                returnValue = remoteMe.buildFromStructure(mapObjectFamily, mapObjectType, struct);
            } catch (RemoteException e) {
                logger.error("Remote call failed for buildFromStructure(String, String, IStructure)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
            return returnValue;
        }

        /**
         * Runs in the hosting process and keeps a strong reference to the factory, which keeps it
         * alive while the stub is reachable even though Remote.impl was weak.
         */
        private static final class IRemoteRaptorDataStructureFactoryStub extends IRemoteRaptorDataStructureFactory.Stub {

            private final IRaptorDataStructureFactory rpcInterface;
            private final Remote remoteContainer;

            public IRemoteRaptorDataStructureFactoryStub(IRaptorDataStructureFactory rpcInterface, Remote remote) {
                super();
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remote;
            }

            @Override
            public final IPrePersistRaptorDataStructure buildFromBuilder(DataStructureBuilder builder)
                    throws RemoteException {
                IPrePersistRaptorDataStructure returnValue = null;
                try {
                    returnValue = rpcInterface.buildFromBuilder(builder);
                } catch (Throwable e) {
                    logger.error("buildFromBuilder(DataStructureBuilder) failed", e);
                }
                return returnValue;
            }

            @Override
            public final IPrePersistRaptorDataStructure buildFromStructure(String mapObjectFamily, String mapObjectType,
                    IStructure struct) throws RemoteException {
                IPrePersistRaptorDataStructure returnValue = null;
                try {
                    returnValue = rpcInterface.buildFromStructure(mapObjectFamily, mapObjectType, struct);
                } catch (Throwable e) {
                    logger.error("buildFromStructure(String, String, IStructure) failed", e);
                }
                return returnValue;
            }

            /**
             * Lets Remote.getLocalInterface get to the real factory when the stub and caller share
             * a process.
             */
            public IRaptorDataStructureFactory getLocalInterface() {
                return rpcInterface;
            }

        }
    }

    /**
     * Hook that builds a Remote from a parcel; newInstance must read the fields in the order
     * writeToParcel writes them.
     */
    public static interface IRaptorDataStructureFactoryUnmarshaller {

        public Remote newInstance(Parcel source);
    }

}
