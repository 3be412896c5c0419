/*
 * Carries smart track definition events to a listener that may live in another process. Remote
 * wraps a local listener weakly until it is parcelled, then sends two binders: one for the
 * definition callbacks and one for the EventListener side, built by
 * EventListener.Remote.createBinder. The receiving side rebuilds both from the parcel. Its
 * onDefinitionRegistered and onDefinitionUnregistered forward through remoteMe with the host PID
 * set in ParcelCache, logging any RemoteException. A static instance cache keeps one Remote per
 * listener, and the private stub hands each incoming event to the real listener and logs anything
 * it throws.
 */
package gov.welvovel.api.tracks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.utils.EventListener;
import gov.welvovel.platform.tracks.DefinitionEvent;
import gov.welvovel.remote.tracks.IRemoteSmartTrackDefinitionListener;
import gov.welvovel.remote.utils.RemoteEventListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 Interface used in receiving notices regarding any changes to the smart track definitions
 */
public interface ISmartTrackDefinitionListener extends EventListener{
   
    /**
     * notifies that a smart track definition was registered
     * @param trackEvent the event describing the registered definition
     */
    public void onDefinitionRegistered(DefinitionEvent trackEvent);
    
    public void onDefinitionUnregistered(DefinitionEvent trackEvent);

    @SuppressWarnings("unused")
    static public class Remote implements Parcelable, ISmartTrackDefinitionListener, IRemoteAPI<ISmartTrackDefinitionListener> {
        
        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * Shared by every Remote of this interface and separate from the cache used for the
         * assignment manager.
         */
        private static final RemoteInstanceCache<ISmartTrackDefinitionListener,Remote> instanceCache =
            new RemoteInstanceCache<ISmartTrackDefinitionListener,Remote>();

        private static final ISmartTrackDefinitionListenerUnmarshaller defaultUnmarshaller =
            new ISmartTrackDefinitionListenerUnmarshaller() {
            public ISmartTrackDefinitionListener.Remote newInstance(Parcel src) {
                return new ISmartTrackDefinitionListener.Remote(src);
            }
        };

        /**
         * Replaceable through setUnmarshaller; CREATOR and unmarshall both read it on each call.
         */
        static ISmartTrackDefinitionListenerUnmarshaller unmarshaller =
            ISmartTrackDefinitionListener.Remote.defaultUnmarshaller;

        /**
         * Cleared by the first writeToParcel and held weakly so the wrapper does not keep the
         * listener alive.
         */
        private WeakReference<ISmartTrackDefinitionListener> impl;
        private IRemoteSmartTrackDefinitionListener remoteMe;

        // binder for the EventListener side of this listener
        private RemoteEventListener remoteEventListener;

        private final int hostPID;
        private final int identityHash;

        private Remote(ISmartTrackDefinitionListener rpcInterface) {
            this.impl = new WeakReference<ISmartTrackDefinitionListener>(rpcInterface);
            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Expects a two-element binder array in writeToParcel's order: index 0 carries the
         * callbacks and index 1 the EventListener side.
         */
        protected Remote(Parcel src) {
            this.hostPID = src.readInt();
            this.identityHash = src.readInt();
            IBinder[] binders = src.createBinderArray();
            this.remoteMe = IRemoteSmartTrackDefinitionListener.Stub.asInterface(binders[0]);
            this.remoteEventListener = RemoteEventListener.Stub.asInterface(binders[1]);
        }

        public final static Parcelable.Creator<ISmartTrackDefinitionListener.Remote> CREATOR =
            new Parcelable.Creator<ISmartTrackDefinitionListener.Remote>() {
            public ISmartTrackDefinitionListener.Remote createFromParcel(Parcel src) {
                return ISmartTrackDefinitionListener.Remote.unmarshaller.newInstance(src);
            }

            public ISmartTrackDefinitionListener.Remote[] newArray(int size) {
                return new ISmartTrackDefinitionListener.Remote[size];
            }
        };

        public final int describeContents() {
            return 0;
        }

        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.hostPID);
            dest.writeInt(this.identityHash);
            IBinder[] binders = new IBinder[2];
            // First write only: both binders are built from the same implementation before impl is
            // dropped, so every later write sends the same pair.
            if (this.impl != null) {
                this.remoteMe = ISmartTrackDefinitionListener.Remote.createBinder(this.impl.get(), this);
                this.remoteEventListener = EventListener.Remote.createBinder(this.impl.get(), null);
                ISmartTrackDefinitionListener.Remote.instanceCache.transitionToRemote(this.impl.get(), this);
                this.impl = null;
            }
            binders[0] = this.remoteMe.asBinder();
            binders[1] = this.remoteEventListener.asBinder();
            dest.writeBinderArray(binders);
        }

        /**
         * Compares identityHash and hostPID, both parcelled, so handles for the same listener are
         * equal in any process.
         */
        public boolean equals(Object o) {
            return ((o instanceof ISmartTrackDefinitionListener.Remote) &&
                (((ISmartTrackDefinitionListener.Remote) o).identityHash == this.identityHash && ((ISmartTrackDefinitionListener.Remote) o).hostPID == this.hostPID));
        }

        /**
         * Uses identityHash alone, which stays consistent with equals. Handles with the same hash
         * but different hostPID share a bucket and are told apart by equals; for example,
         * identityHash 7 hashes to 7 for any PID.
         */
        public int hashCode() {
            return this.identityHash;
        }

        final static public IRemoteSmartTrackDefinitionListener createBinder(
            ISmartTrackDefinitionListener rpcInterface, ISmartTrackDefinitionListener.Remote remote) {
            return new IRemoteSmartTrackDefinitionListenerStub(rpcInterface, remote);
        }

        final public boolean isLocal() {
            return (this.remoteMe instanceof IRemoteSmartTrackDefinitionListenerStub);
        }

        /**
         * Decides only from remoteMe. A wrapper that has not been parcelled has a null remoteMe,
         * so it returns itself.
         */
        final public ISmartTrackDefinitionListener getLocalInterface() {
            return this.isLocal() ?
                ((IRemoteSmartTrackDefinitionListenerStub) this.remoteMe).getLocalInterface() : this;
        }

        final public int getHostPID() {
            return this.hostPID;
        }

        final public int getIdentityHash() {
            return this.identityHash;
        }

        static final public void setUnmarshaller(ISmartTrackDefinitionListenerUnmarshaller unmarshaller) {
            ISmartTrackDefinitionListener.Remote.unmarshaller = unmarshaller;
        }

        static final public ISmartTrackDefinitionListener.Remote unmarshall(Parcel src) {
            return ISmartTrackDefinitionListener.Remote.unmarshaller.newInstance(src);
        }

        /**
         * A null argument returns null, and an existing Remote is passed through. Other listeners
         * get the cached wrapper, or a new one that is then registered, so repeated calls with one
         * listener return the same Remote.
         */
        final static public ISmartTrackDefinitionListener.Remote getInstance(ISmartTrackDefinitionListener rpcInterface) {
            Remote remote;
            if (rpcInterface == null) {
                remote = null;
            } else if (rpcInterface instanceof ISmartTrackDefinitionListener.Remote) {
                remote = (ISmartTrackDefinitionListener.Remote) rpcInterface;
            } else {
                remote = ISmartTrackDefinitionListener.Remote.instanceCache.getRemote(rpcInterface);
                if (remote == null) {
                    remote = new ISmartTrackDefinitionListener.Remote(rpcInterface);
                    ISmartTrackDefinitionListener.Remote.instanceCache.addLocal(rpcInterface, remote);
                }
            }
            return remote;
        }

        static final public void clearLiveImpls() {
            ISmartTrackDefinitionListener.Remote.instanceCache.clear();
        }

        static final public void cleanInstanceCache() {
            ISmartTrackDefinitionListener.Remote.instanceCache.cleanImpls();
        }

        /**
         * Needs remoteMe to be set, so call it on a parcelled or unmarshalled Remote.
         */
        final public void linkToDeath(IBinder.DeathRecipient recipient, int flags)
            throws RemoteException {
            this.remoteMe.asBinder().linkToDeath(recipient, flags);
        }

        final public void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

                
        /**
         * Runs on the receiving side. A RemoteException, including one caused by a dead host
         * process, is logged and the event is dropped.
         */
        final public void onDefinitionRegistered(DefinitionEvent definition) {
            Remote.logger.debug("remote call to onDefinitionRegistered(DefinitionEvent)");

            try {
                // The host PID is recorded only for the duration of this call and is cleared in
                // finally.
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteMe.onDefinitionRegistered(definition);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for onDefinitionRegistered(DefinitionEvent)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        final public void onDefinitionUnregistered(DefinitionEvent definition) {
            Remote.logger.debug("remote call to onDefinitionUnregistered(DefinitionEvent)");

            try {
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteMe.onDefinitionUnregistered(definition);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for onDefinitionUnregistered(DefinitionEvent)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Receives binder calls in the listener's process; remoteContainer keeps the owning Remote
         * reachable for as long as the stub lives.
         */
        static private final class IRemoteSmartTrackDefinitionListenerStub
            extends IRemoteSmartTrackDefinitionListener.Stub {

            private final ISmartTrackDefinitionListener rpcInterface;
            private final ISmartTrackDefinitionListener.Remote remoteContainer;

            public IRemoteSmartTrackDefinitionListenerStub(ISmartTrackDefinitionListener rpcI, ISmartTrackDefinitionListener.Remote remote) {
                this.rpcInterface = rpcI;
                this.remoteContainer = remote;
            }

            final public ISmartTrackDefinitionListener getLocalInterface() {
                return this.rpcInterface;
            }

            final public void onDefinitionRegistered(DefinitionEvent definition)
                throws RemoteException {

                try {
                    // An exception thrown by the listener is logged here, so it never reaches the
                    // process that sent the event.
                    this.rpcInterface.onDefinitionRegistered(definition);
                } catch (Throwable t) {
                    Remote.logger.error("onDefinitionRegistered(DefinitionEvent) failed", t);
                }
            }

            final public void onDefinitionUnregistered(DefinitionEvent definition)
                throws RemoteException {

                try {
                    this.rpcInterface.onDefinitionUnregistered(definition);
                } catch (Throwable t) {
                    Remote.logger.error("onDefinitionUnregistered(DefinitionEvent) failed", t);
                }
            }

        }
    }

    /**
     * Replaceable through setUnmarshaller; CREATOR and unmarshall both call through the current
     * instance.
     */
    static public interface ISmartTrackDefinitionListenerUnmarshaller {
        ISmartTrackDefinitionListener.Remote newInstance(Parcel src);
    }

}
