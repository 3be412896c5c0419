/*
 * Wraps a shutdown listener in a Parcelable so it can be handed to another Android process over
 * Binder and called back from there. getInstance wraps a local listener, reusing a wrapper from a
 * shared cache. The wrapper holds the listener weakly until it is first written to a parcel. At
 * that point writeToParcel builds a stub binder around the listener and moves the cache entry to
 * remote. On the receiving side CREATOR rebuilds the wrapper from the PID, identity hash and
 * binder, and onShutdown forwards through the binder proxy. The stub converts the progress monitor
 * back and calls the real listener, logging failures instead of throwing them.
 */
package gov.welvovel.api.platform;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.platform.IRemoteRaptorShutdownListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorShutdownListener
{
    public static class Remote
            implements
            Parcelable,
            IRaptorShutdownListener,
            IRemoteAPI<IRaptorShutdownListener>
    {
        /* LOGGER */
        private final static Logger logger = Logger.getLogger(Remote.class);

        /**
         * Static cache shared by every wrapper of this type, keyed by the local listener, so
         * getInstance can hand back an existing wrapper instead of building a second one.
         */
        private final static RemoteInstanceCache<IRaptorShutdownListener, Remote> instanceCache = new RemoteInstanceCache<IRaptorShutdownListener, IRaptorShutdownListener.Remote>();
        private final static IRaptorShutdownListenerUnmarshaller defaultUnmarshaller = new IRaptorShutdownListenerUnmarshaller()
        {
            @Override
            public Remote newInstance(Parcel source)
            {
                return new Remote(source);
            }
        };
        /**
         * CREATOR and unmarshall both go through this field, so replacing it with setUnmarshaller
         * changes how every incoming parcel becomes a wrapper.
         */
        static IRaptorShutdownListenerUnmarshaller unmarshaller = defaultUnmarshaller;

        public static final Creator<Remote> CREATOR = new Creator<Remote>()
        {
            @Override
            public Remote createFromParcel(Parcel in)
            {
                return unmarshaller.newInstance(in);
            }

            @Override
            public Remote[] newArray(int size)
            {
                return new Remote[size];
            }
        };

        /**
         * Set only for wrappers built in this process, and set to null once the wrapper has been
         * parcelled; from then on calls go through remoteMe.
         */
        private WeakReference<IRaptorShutdownListener> impl;
        /**
         * Null on a local wrapper until its first parcel write; on the receiving side it is filled
         * from the parcel.
         */
        private IRemoteRaptorShutdownListener remoteMe;
        private final int identityHash;
        private final int hostPID;

        private Remote(IRaptorShutdownListener rpcInterface)
        {
            this.impl = new WeakReference<IRaptorShutdownListener>(rpcInterface);
            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(rpcInterface);
        }

        protected Remote(Parcel in)
        {
            // Read order must match writeToParcel: PID, identity hash, then a one-element binder
            // array.
            this.hostPID = in.readInt();
            this.identityHash = in.readInt();
            // When the binder belongs to this process, asInterface gives back the local stub
            // object itself, which isLocal and getLocalInterface rely on.
            this.remoteMe = IRemoteRaptorShutdownListener.Stub.asInterface(in.createBinderArray()[0]);
        }

        @Override
        public final int describeContents()
        {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            IBinder[] binders = new IBinder[1];
            // Only the first write creates the stub and switches the cache entry; later writes
            // reuse the same remoteMe binder.
            if (impl != null)
            {
                this.remoteMe = Remote.createBinder(impl.get(), this);
                instanceCache.transitionToRemote(impl.get(), this);
                impl = null;
            }
            binders[0] = remoteMe.asBinder();
            dest.writeBinderArray(binders);
        }

        @Override
        public boolean equals(Object o)
        {
            // Equality rests on the identity hash and host PID, both parcelled, so wrappers of one
            // listener in different processes compare equal.
            return (o instanceof Remote) && (((Remote) o).identityHash == this.identityHash && ((Remote) o).hostPID == this.hostPID);
        }

        @Override
        public int hashCode()
        {
            // Uses only the identity hash, which stays consistent with equals because equal
            // wrappers share it.
            return this.identityHash;
        }

        public final static IRemoteRaptorShutdownListener createBinder(IRaptorShutdownListener rpcInterface,
                                                                      Remote remote)
        {
            return new IRemoteRaptorShutdownListenerStub(rpcInterface, remote);
        }

        @Override
        public final boolean isLocal()
        {
            // True when remoteMe is this process's own stub, either because the wrapper was
            // parcelled here or because asInterface returned the local stub.
            return remoteMe instanceof IRaptorShutdownListener.Remote.IRemoteRaptorShutdownListenerStub;
        }

        @Override
        public final IRaptorShutdownListener getLocalInterface()
        {
            // Prefers the weakly held listener; if it is gone or already parcelled, the stub's
            // listener is used, and a wrapper holding a foreign proxy returns itself.
            IRaptorShutdownListener local = (impl == null) ? null : impl.get();
            if (local != null)
            {
                return local;
            }
            return remoteMe instanceof IRaptorShutdownListener.Remote.IRemoteRaptorShutdownListenerStub ? ((IRaptorShutdownListener.Remote.IRemoteRaptorShutdownListenerStub) remoteMe).getLocalInterface()
                    : this;
        }

        @Override
        public final int getHostPID()
        {
            return this.hostPID;
        }

        @Override
        public final int getIdentityHash()
        {
            return this.identityHash;
        }

        public final static void setUnmarshaller(IRaptorShutdownListenerUnmarshaller unmarshal)
        {
            unmarshaller = unmarshal;
        }

        public final static Remote unmarshall(Parcel in)
        {
            return unmarshaller.newInstance(in);
        }

        /**
         * Null gives null and an existing wrapper is returned unchanged. Otherwise the cache is
         * checked, and a new wrapper is added only when none is found.
         */
        public final static Remote getInstance(IRaptorShutdownListener rpcInterface)
        {
            Remote instance;
            if (rpcInterface == null)
            {
                instance = null;
            } else if (rpcInterface instanceof IRaptorShutdownListener.Remote)
            {
                instance = (Remote) rpcInterface;
            } else
            {
                instance = instanceCache.getRemote(rpcInterface);
                if (instance == null)
                {
                    instance = new Remote(rpcInterface);
                    instanceCache.addLocal(rpcInterface, instance);
                }
            }
            return instance;
        }

        public final static void clearLiveImpls()
        {
            instanceCache.clear();
        }

        public final static void cleanInstanceCache()
        {
            instanceCache.cleanImpls();
        }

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

		@Override
		public final void onShutdown(IProgressMonitor progressMonitor)
        {
            IProgressMonitor.Remote progressMonitorTemp;
            logger.debug("remote call to onShutdown(IProgressMonitor)");
            // Not yet parcelled: the listener is called directly, and the call is dropped if it
            // has already been garbage collected.
            if (impl != null)
            {
                IRaptorShutdownListener local = impl.get();
                if (local != null)
                {
                    local.onShutdown(progressMonitor);
                }
                return;
            }
			try
			{
                // The monitor is converted to its own Parcelable wrapper so it can travel in the
                // binder transaction.
                progressMonitorTemp = (progressMonitor == null) ? null : IProgressMonitor.Remote.getInstance(progressMonitor);
	            // The host PID is set only for this call and cleared in finally, even when the
	            // call throws.
	            ParcelCache.setRemotePid(getHostPID());
	            remoteMe.onShutdown(progressMonitorTemp);
			}
			catch (RemoteException e)
			{
				// Remote failures are logged and not rethrown, so the caller sees a normal return.
				logger.error("Remote call failed for onShutdown(IProgressMonitor)", e);
			}
            finally
	        {
				ParcelCache.clearRemotePid();
	        }
		}

		private final static class IRemoteRaptorShutdownListenerStub
				extends
				IRemoteRaptorShutdownListener.Stub
        {
            private final IRaptorShutdownListener rpcInterface;
            private final Remote remoteContainer;

            public IRemoteRaptorShutdownListenerStub(IRaptorShutdownListener rpcInterface, Remote remote)
            {
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remote;
            }

			@Override
			public final void onShutdown(IProgressMonitor.Remote progressMonitor) throws RemoteException
			{
                IProgressMonitor progressMonitorTemp;
                // Reverse of the client side: the monitor wrapper is turned back into the monitor
                // it stands for, or stays a proxy if that monitor lives in another process.
                progressMonitorTemp = (progressMonitor == null) ? null : progressMonitor.getLocalInterface();
				try
				{
					// Any Throwable from the listener is caught here, so it is logged in this
					// process instead of being reported back across the binder.
					rpcInterface.onShutdown(progressMonitorTemp);
				}
				catch(Throwable e)
				{
					logger.error("onShutdown(IProgressMonitor) failed", e);
				}
            }

			public IRaptorShutdownListener getLocalInterface()
            {
                return rpcInterface;
            }
        }
    }

    public void onShutdown(IProgressMonitor progressMonitor);

    /**
     * Factory behind CREATOR and unmarshall; a custom one can be installed with setUnmarshaller,
     * for instance to build subclasses through the protected parcel constructor.
     */
    public static interface IRaptorShutdownListenerUnmarshaller
    {
        public Remote newInstance(Parcel source);
    }
}
