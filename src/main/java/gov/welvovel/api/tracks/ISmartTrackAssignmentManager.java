/*
 * Lets a track-style assignment service be called across Android processes through Binder. The
 * nested Remote class wraps either a local implementation, held weakly, or a proxy read from a
 * Parcel. The first writeToParcel turns a local wrapper into a binder stub and registers it in a
 * shared static instance cache, and getInstance reuses cached wrappers so one implementation maps
 * to one Remote. Proxy calls record the host PID in ParcelCache, forward through the binder, and
 * log any RemoteException. The private stub unwraps arguments, calls the real implementation and
 * wraps returned definitions as Remote handles. Listener registration is refused across processes.
 */
package gov.welvovel.api.tracks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.remote.tracks.IRemoteSmartTrackAssignmentManager;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 SmartTrackAssignmentManager handles the assignment of Track Style Definitions to Raptor Data Messages
 */
public interface ISmartTrackAssignmentManager {
    
    /**
     * Get the active TSD associated with the provided RDM.
     * 
     * @param dataMessageId
     * @return the active TSD, or null if there is none
     */
    public ITrackStyleDefinition getActiveTSDforRDM(int dataMessageId);    
    
    /**
     * Listener registration needs the implementation in the same process: the Remote proxy throws
     * for this method and for removeAssignmentListener.
     */
    public void addAssignmentListener(ISmartTrackAssignmentListener listener);
    
    public void removeAssignmentListener(ISmartTrackAssignmentListener listener);
    
    public ITrackStyleDefinition getTrackStyleDefinitionById(int definitionId);
    
    /**
     * The id and the definition object travel together; through Remote a null tsd is sent as null
     * and any other tsd is wrapped as an ITrackStyleDefinition.Remote first.
     */
    public void assignTSDtoRDM(int tsdId, ITrackStyleDefinition tsd, IRaptorDataMessage rdm);
    
    public void assignOverrideTSDtoRDM(int tsdId, ITrackStyleDefinition tsd, IRaptorDataMessage rdm);
    
    @SuppressWarnings("unused")
    static public class Remote implements Parcelable, ISmartTrackAssignmentManager, IRemoteAPI<ISmartTrackAssignmentManager> {
        
        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * Static and shared by every Remote of this interface; getInstance and writeToParcel use
         * it to keep one Remote per implementation.
         */
        private static final RemoteInstanceCache<ISmartTrackAssignmentManager,Remote> instanceCache =
            new RemoteInstanceCache<ISmartTrackAssignmentManager,Remote>();

        private static final ISmartTrackAssignmentManagerUnmarshaller defaultUnmarshaller =
            new ISmartTrackAssignmentManagerUnmarshaller() {
            public ISmartTrackAssignmentManager.Remote newInstance(Parcel src) {
                return new ISmartTrackAssignmentManager.Remote(src);
            }
        };

        /**
         * Not final, so setUnmarshaller can replace it; CREATOR and unmarshall read it on each
         * call, so a replacement changes how every later parcel is read.
         */
        static ISmartTrackAssignmentManagerUnmarshaller unmarshaller =
            ISmartTrackAssignmentManager.Remote.defaultUnmarshaller;

        /**
         * Set only on the owning side and cleared to null by the first writeToParcel; held weakly
         * so the wrapper does not keep the implementation alive.
         */
        private WeakReference<ISmartTrackAssignmentManager> impl;
        /**
         * Null on a freshly made local wrapper until writeToParcel runs; the proxy methods and
         * linkToDeath use it unchecked, so they need a parcelled or unmarshalled Remote.
         */
        private IRemoteSmartTrackAssignmentManager remoteMe;

        /**
         * Together with identityHash this identifies the implementation across processes; both are
         * written first in each parcel.
         */
        private final int hostPID;
        private final int identityHash;

        private Remote(ISmartTrackAssignmentManager rpcInterface) {
            this.impl = new WeakReference<ISmartTrackAssignmentManager>(rpcInterface);
            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Reads in the order writeToParcel writes: two ints, then a one-element binder array.
         * asInterface yields this process's own stub when the binder lives here, otherwise a
         * proxy.
         */
        protected Remote(Parcel src) {
            this.hostPID = src.readInt();
            this.identityHash = src.readInt();
            this.remoteMe = IRemoteSmartTrackAssignmentManager.Stub.asInterface(
                src.createBinderArray()[0]);
        }

        public final static Parcelable.Creator<ISmartTrackAssignmentManager.Remote> CREATOR =
            new Parcelable.Creator<ISmartTrackAssignmentManager.Remote>() {
            public ISmartTrackAssignmentManager.Remote createFromParcel(Parcel src) {
                return ISmartTrackAssignmentManager.Remote.unmarshaller.newInstance(src);
            }

            public ISmartTrackAssignmentManager.Remote[] newArray(int size) {
                return new ISmartTrackAssignmentManager.Remote[size];
            }
        };

        public final int describeContents() {
            return 0;
        }

        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.hostPID);
            dest.writeInt(this.identityHash);
            IBinder[] binders = new IBinder[1];
            // Only the first write from the owning process runs this block. It creates the stub,
            // moves the cache entry to the remote state and drops impl, so later writes send the
            // same binder.
            if (this.impl != null) {
                this.remoteMe = ISmartTrackAssignmentManager.Remote.createBinder(this.impl.get(), this);
                ISmartTrackAssignmentManager.Remote.instanceCache.transitionToRemote(this.impl.get(), this);
                this.impl = null;
            }
            binders[0] = this.remoteMe.asBinder();
            dest.writeBinderArray(binders);
        }

        /**
         * Equality rests on hostPID and identityHash. A proxy read in another process therefore equals
         * any other handle for the same implementation.
         */
        public boolean equals(Object o) {
            return ((o instanceof ISmartTrackAssignmentManager.Remote) &&
                (((ISmartTrackAssignmentManager.Remote) o).hostPID == this.hostPID) &&
                (((ISmartTrackAssignmentManager.Remote) o).identityHash == this.identityHash));
        }

        /**
         * Example: hostPID 1200 and identityHash 7 give 31*1200+7 = 37207; handles that are equal
         * share both values and therefore the hash.
         */
        public int hashCode() {
            return 31 * this.hostPID + this.identityHash;
        }

        final static public IRemoteSmartTrackAssignmentManager createBinder(
            ISmartTrackAssignmentManager rpcInterface, ISmartTrackAssignmentManager.Remote remote) {
            return new IRemoteSmartTrackAssignmentManagerStub(rpcInterface, remote);
        }

        /**
         * True when remoteMe is this process's own stub, either because this wrapper was parcelled
         * here or because a parcel from this process was read back here.
         */
        final public boolean isLocal() {
            return (this.remoteMe instanceof IRemoteSmartTrackAssignmentManagerStub);
        }

        /**
         * Checks run in order. A never-parcelled wrapper returns its weakly held implementation,
         * which is null once collected. A local stub yields the real implementation. Only a true
         * proxy returns itself.
         */
        final public ISmartTrackAssignmentManager getLocalInterface() {
            if (this.impl != null) { return this.impl.get(); }
            return this.isLocal() ?
                ((IRemoteSmartTrackAssignmentManagerStub) this.remoteMe).getLocalInterface() : this;
        }

        final public int getHostPID() {
            return this.hostPID;
        }

        final public int getIdentityHash() {
            return this.identityHash;
        }

        static final public void setUnmarshaller(ISmartTrackAssignmentManagerUnmarshaller unmarshaller) {
            ISmartTrackAssignmentManager.Remote.unmarshaller = unmarshaller;
        }

        static final public ISmartTrackAssignmentManager.Remote unmarshall(Parcel src) {
            return ISmartTrackAssignmentManager.Remote.unmarshaller.newInstance(src);
        }

        /**
         * A null argument maps to null, and an existing Remote is returned as is. Any other
         * implementation is looked up in the cache and only wrapped and registered on a miss, so
         * repeated calls return the same Remote.
         */
        final static public ISmartTrackAssignmentManager.Remote getInstance(ISmartTrackAssignmentManager rpcInterface) {
            Remote remote;
            if (rpcInterface == null) {
                remote = null;
            } else if (rpcInterface instanceof ISmartTrackAssignmentManager.Remote) {
                remote = (ISmartTrackAssignmentManager.Remote) rpcInterface;
            } else {
                remote = ISmartTrackAssignmentManager.Remote.instanceCache.getRemote(rpcInterface);
                if (remote == null) {
                    remote = new ISmartTrackAssignmentManager.Remote(rpcInterface);
                    ISmartTrackAssignmentManager.Remote.instanceCache.addLocal(rpcInterface, remote);
                }
            }
            return remote;
        }

        /**
         * Affects every Remote of this interface, because the cache is static.
         */
        static final public void clearLiveImpls() {
            ISmartTrackAssignmentManager.Remote.instanceCache.clear();
        }

        static final public void cleanInstanceCache() {
            ISmartTrackAssignmentManager.Remote.instanceCache.cleanImpls();
        }

        /**
         * Delegates to the binder behind remoteMe, so the recipient is notified when the hosting
         * process dies.
         */
        final public void linkToDeath(IBinder.DeathRecipient recipient, int flags)
            throws RemoteException {
            this.remoteMe.asBinder().linkToDeath(recipient, flags);
        }

        final public void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

                
        final public void addAssignmentListener(ISmartTrackAssignmentListener listener) {
            throw new RuntimeException("method addAssignmentListener isn't available to remote processes");
        }

        final public void removeAssignmentListener(ISmartTrackAssignmentListener listener) {
            throw new RuntimeException("method removeAssignmentListener isn't available to remote processes");
        }

        /**
         * A null result can mean no active definition or a failed call, since a RemoteException is
         * logged and swallowed here.
         */
        final public ITrackStyleDefinition getActiveTSDforRDM(int dataMessageId) {

            ITrackStyleDefinition _return = null;
            Remote.logger.debug("remote call to getActiveTSDforRDM(int)");

            try {
                // Set before the call and cleared in finally, so the recorded PID never outlives
                // the call, even when it fails.
                ParcelCache.setRemotePid(this.getHostPID());
                ITrackStyleDefinition.Remote result = this.remoteMe.getActiveTSDforRDM(dataMessageId);
                // getLocalInterface gives the real definition when it lives in this process and
                // the proxy otherwise.
                if (result != null)
                    _return = result.getLocalInterface();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getActiveTSDforRDM(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }

            return _return;
        }

        final public ITrackStyleDefinition getTrackStyleDefinitionById(int definitionId) {

            ITrackStyleDefinition _return = null;
            Remote.logger.debug("remote call to getTrackStyleDefinitionById(int)");

            try {
                ParcelCache.setRemotePid(this.getHostPID());
                ITrackStyleDefinition.Remote result = this.remoteMe.getTrackStyleDefinitionById(definitionId);
                if (result != null)
                    _return = result.getLocalInterface();
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for getTrackStyleDefinitionById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }

            return _return;
        }

        final public void assignTSDtoRDM(int tsdId, ITrackStyleDefinition tsd, IRaptorDataMessage rdm) {

            Remote.logger.debug("remote call to assignTSDtoRDM(int, ITrackStyleDefinition, IRaptorDataMessage)");

            try {
                // The definition is wrapped before the PID is set; getInstance returns the cached
                // wrapper for a known tsd or makes a new one.
                ITrackStyleDefinition.Remote remoteTsd = (tsd == null ? null : ITrackStyleDefinition.Remote.getInstance(tsd));
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteMe.assignTSDtoRDM(tsdId, remoteTsd, rdm);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for assignTSDtoRDM(int, ITrackStyleDefinition, IRaptorDataMessage)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        final public void assignOverrideTSDtoRDM(int tsdId, ITrackStyleDefinition tsd, IRaptorDataMessage rdm) {

            Remote.logger.debug("remote call to assignOverrideTSDtoRDM(int, ITrackStyleDefinition, IRaptorDataMessage)");

            try {
                ITrackStyleDefinition.Remote remoteTsd = (tsd == null ? null : ITrackStyleDefinition.Remote.getInstance(tsd));
                ParcelCache.setRemotePid(this.getHostPID());
                this.remoteMe.assignOverrideTSDtoRDM(tsdId, remoteTsd, rdm);
            } catch (RemoteException e) {
                Remote.logger.error("Remote call failed for assignOverrideTSDtoRDM(int, ITrackStyleDefinition, IRaptorDataMessage)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Runs in the owning process and turns incoming binder calls into calls on rpcInterface.
         */
        static private final class IRemoteSmartTrackAssignmentManagerStub
            extends IRemoteSmartTrackAssignmentManager.Stub {

            private final ISmartTrackAssignmentManager rpcInterface;
            private final ISmartTrackAssignmentManager.Remote remoteContainer;

            public IRemoteSmartTrackAssignmentManagerStub(ISmartTrackAssignmentManager rpcI, ISmartTrackAssignmentManager.Remote remote) {
                this.rpcInterface = rpcI;
                this.remoteContainer = remote;
            }

            final public ISmartTrackAssignmentManager getLocalInterface() {
                return this.rpcInterface;
            }

            final public ITrackStyleDefinition.Remote getActiveTSDforRDM(int dataMessageId)
                throws RemoteException {

                ITrackStyleDefinition _return = null;

                try {
                    // Any Throwable from the implementation is logged and the caller receives
                    // null, so implementation errors never cross the binder.
                    _return = this.rpcInterface.getActiveTSDforRDM(dataMessageId);
                    if (_return != null)
                        return ITrackStyleDefinition.Remote.getInstance(_return);
                } catch (Throwable t) {
                    Remote.logger.error("getActiveTSDforRDM(int) failed", t);
                }

                return null;
            }

            final public ITrackStyleDefinition.Remote getTrackStyleDefinitionById(int definitionId)
                throws RemoteException {

                ITrackStyleDefinition _return = null;

                try {
                    _return = this.rpcInterface.getTrackStyleDefinitionById(definitionId);
                    if (_return != null)
                        return ITrackStyleDefinition.Remote.getInstance(_return);
                } catch (Throwable t) {
                    Remote.logger.error("getTrackStyleDefinitionById(int) failed", t);
                }

                return null;
            }

            final public void assignTSDtoRDM(int tsdId, ITrackStyleDefinition.Remote tsd, IRaptorDataMessage rdm)
                throws RemoteException {

                // The incoming Remote is unwrapped so that an implementation in this process
                // receives its own object rather than a proxy.
                ITrackStyleDefinition localTsd = (tsd == null ? null : tsd.getLocalInterface());

                try {
                    // A failure here is only logged; the remote caller sees the call complete
                    // normally.
                    this.rpcInterface.assignTSDtoRDM(tsdId, localTsd, rdm);
                } catch (Throwable t) {
                    Remote.logger.error("assignTSDtoRDM(int, ITrackStyleDefinition, IRaptorDataMessage) failed", t);
                }
            }

            final public void assignOverrideTSDtoRDM(int tsdId, ITrackStyleDefinition.Remote tsd, IRaptorDataMessage rdm)
                throws RemoteException {

                ITrackStyleDefinition localTsd = (tsd == null ? null : tsd.getLocalInterface());

                try {
                    // Same unwrapping and error handling as assignTSDtoRDM, routed to the override
                    // assignment.
                    this.rpcInterface.assignOverrideTSDtoRDM(tsdId, localTsd, rdm);
                } catch (Throwable t) {
                    Remote.logger.error("assignOverrideTSDtoRDM(int, ITrackStyleDefinition, IRaptorDataMessage) failed", t);
                }
            }

        }
    }

    /**
     * Hook for setUnmarshaller; the default builds a Remote with the protected Parcel constructor,
     * which a replacement can also reach from a subclass.
     */
    static public interface ISmartTrackAssignmentManagerUnmarshaller {
        ISmartTrackAssignmentManager.Remote newInstance(Parcel src);
    }

}
