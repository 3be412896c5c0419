package gov.welvovel.api.ui.widget.compoundbutton;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.widget.compoundbutton.IRemoteRaptorOnCheckedChangeListener;
import gov.welvovel.ui.RaptorCompoundButton;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * This class represents an interface that can be supplied across processes
 */
public interface IRaptorOnCheckedChangeListener {



    /**
     * Called when the checked state of a compound button has changed.
     */
    public abstract void onCheckedChanged(RaptorCompoundButton buttonView, boolean isChecked);

    /**
     * Builds a Remote from a Parcel. Replacing it through setUnmarshaller changes what both
     * CREATOR and unmarshall allocate.
     */
    interface IRaptorOnCheckedChangeListenerUnmarshaller {
        Remote newInstance(Parcel source);
    }

    /**
     * Parcelable wrapper for a checked-change listener. In the host process it holds the
     * implementation; elsewhere it forwards each call over a binder.
     */
    public class Remote implements IRaptorOnCheckedChangeListener, IRemoteAPI<IRaptorOnCheckedChangeListener>, Parcelable {


        /**
         * Instance member variables
         */
        private final int hostPID;
        /**
         * System.identityHashCode of the wrapped implementation, copied into every Parcel. All
         * copies of one wrapper therefore share it, which is what equals compares.
         */
        private final int identityHash;
        /**
         * Stays null for a new local wrapper until it is first parceled. In unmarshalled copies it
         * comes from the Parcel.
         */
        private IRemoteRaptorOnCheckedChangeListener remoteMe;
        /**
         * Held as a weak reference to the local implementation. It is cleared once this object has been parceled,
         * after which every call goes through the remote binder.
         */
        private WeakReference<IRaptorOnCheckedChangeListener> impl;

        /**
         * Class member variables
         */
        private static final IRaptorOnCheckedChangeListenerUnmarshaller defaultUnmarshaller = new IRaptorOnCheckedChangeListenerUnmarshaller() {
            @Override
            public Remote newInstance(Parcel source) {
                return new Remote(source);
            }
        };
        static IRaptorOnCheckedChangeListenerUnmarshaller unmarshaller = defaultUnmarshaller;


        /**
         * One wrapper per local implementation, so repeated getInstance calls return the same
         * Remote.
         */
        private static final RemoteInstanceCache<IRaptorOnCheckedChangeListener, Remote> instanceCache = new RemoteInstanceCache<IRaptorOnCheckedChangeListener, Remote>();
        private static final Logger logger = Logger.getLogger(Remote.class);


        /**
         * Constructor
         *
         * @param impl reference to the concrete implementation of this interface in the process that it is always
         *             executed in
         */
        private Remote(IRaptorOnCheckedChangeListener impl) {
            this.impl = new WeakReference<IRaptorOnCheckedChangeListener>(impl);
            hostPID = android.os.Process.myPid();
            identityHash = System.identityHashCode(impl);
        }

        /**
         * This constructor will only be called automatically from the unmarshalling creator
         */
        protected Remote(Parcel source) {
            hostPID = source.readInt();
            identityHash = source.readInt();
            // Expects exactly the single binder written by writeToParcel. In the host process
            // asInterface gives back the local stub, which isLocal and getLocalInterface detect.
            remoteMe = IRemoteRaptorOnCheckedChangeListener.Stub.asInterface(source.createBinderArray()[0]);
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
            // Must stay in the same order as the Parcel constructor reads: PID, identity hash,
            // binder array of length one.
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            IBinder[] array = new IBinder[1];
            // The stub is created on the first parceling only. Afterwards impl is null and the
            // existing remoteMe binder is written again.
            if (impl != null) {
                // From here the implementation is held strongly by the stub rather than weakly by
                // this wrapper.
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
        public boolean equals(Object obj) {
            return (obj instanceof Remote && ((Remote) obj).identityHash == identityHash && ((Remote) obj).hostPID == hostPID);
        }

        @Override
        public int hashCode() {
            return identityHash;
        }

        /**
         * Create the Binder object that will be used by a remote process
         *
         * @param impl   concrete implementation of this class in the host process
         * @param parent the Parcelable object that will contain this binder when it is parceled
         * @return a binder stub that forwards calls to the given implementation
         */
        public final static IRemoteRaptorOnCheckedChangeListener createBinder(IRaptorOnCheckedChangeListener impl, Remote parent) {
            return new IRemoteRaptorOnCheckedChangeListenerStub(impl, parent);
        }

        /**
         * @return true if local, otherwise false
         */
        @Override
        public final boolean isLocal() {
            // False for a wrapper that was never parceled, because remoteMe is still null.
            return (remoteMe instanceof IRemoteRaptorOnCheckedChangeListenerStub);
        }


        /**
         * @return the concrete implementation of this class in the host process
         */
        @Override
        public final IRaptorOnCheckedChangeListener getLocalInterface() {
            // Returns this forwarding wrapper when no stub from this process is available to
            // unwrap.
            return (remoteMe instanceof IRemoteRaptorOnCheckedChangeListenerStub ? ((IRemoteRaptorOnCheckedChangeListenerStub) remoteMe).getLocalInterface() : this);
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
        public final static void setUnmarshaller(IRaptorOnCheckedChangeListenerUnmarshaller unmarshaller) {
            Remote.unmarshaller = unmarshaller;
        }

        public final static Remote unmarshall(Parcel source) {
            return unmarshaller.newInstance(source);
        }

        /**
         * Allocates an IRaptorOnCheckedChangeListener.Remote that this process can transmit to other processes so that they can access
         * an interface in this process.
         *
         * @param impl Concrete implementation of an IRaptorOnCheckedChangeListener that is always executing in the same process
         *             (most likely in this one)
         * @return A valid and ready to be marshalled Parcelable and IRaptorOnCheckedChangeListener.Remote object
         */
        public final static Remote getInstance(IRaptorOnCheckedChangeListener impl) {
            // Null gives null. An existing Remote is returned unchanged, never wrapped twice.
            if (impl == null) return null;
            if (impl instanceof Remote) return (Remote) impl;
            // Returning the cached wrapper keeps one identity hash and one binder per
            // implementation.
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
        public final void onCheckedChanged(RaptorCompoundButton buttonView, boolean isChecked) {
            if (remoteMe == null && impl != null) {
                IRaptorOnCheckedChangeListener local = impl.get();
                if (local != null) {
                    local.onCheckedChanged(buttonView, isChecked);
                    return;
                }
            }
            logger.debug("remote call to onCheckedChanged(RaptorCompoundButton, boolean)");
            // clearRemotePid runs in finally on both success and failure. RemoteException is only
            // logged, so the caller is not told the call failed.
            try {
                ParcelCache.setRemotePid(getHostPID()); //Tell anyone that asks that the process here for this call is the one that owns the IRemoteRaptorOnCheckedChangeListener being used
                remoteMe.onCheckedChanged(buttonView, isChecked);
            } catch (RemoteException e) {
                logger.error("Remote call failed for onCheckedChanged(RaptorCompoundButton, boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Required static field for Android Parcelable. It uses the current unmarshaller, the same
         * as unmarshall.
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
         * Host-process binder endpoint that invokes the wrapped implementation.
         */
        private static final class IRemoteRaptorOnCheckedChangeListenerStub extends IRemoteRaptorOnCheckedChangeListener.Stub {

            private final IRaptorOnCheckedChangeListener rpcInterface;
            private final Remote remoteContainer;

            public IRemoteRaptorOnCheckedChangeListenerStub(IRaptorOnCheckedChangeListener rpcInterface, Remote remote) {
                this.rpcInterface = rpcInterface;
                remoteContainer = remote;
            }

            @Override
            public final void onCheckedChanged(RaptorCompoundButton buttonView, boolean isChecked) throws RemoteException {
                // Throwables from the implementation are logged and swallowed, so none is sent
                // back to the caller's process.
                try {
                    rpcInterface.onCheckedChanged(buttonView, isChecked);
                } catch (Throwable T) {
                    logger.error("onCheckedChanged(RaptorCompoundButton, boolean) failed", T);
                }
            }

            public IRaptorOnCheckedChangeListener getLocalInterface() {
                return rpcInterface;
            }
        }

    }
}
