/*
 * Defines metadata as a list of keys with a string value for each key, plus a Parcelable wrapper
 * that lets a metadata object be used from another Android process over Binder. getInstance wraps
 * a local object once, through a shared cache. The first writeToParcel builds a stub binder around
 * it and moves the cache entry to remote. A receiving process rebuilds the wrapper from the PID,
 * identity hash and binder, and its getters call through the binder proxy with the host PID set.
 * The stub calls the real object and returns null on any failure, as the proxy does on a
 * RemoteException.
 */
package gov.welvovel.api.plugin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.plugin.IRemoteMetadata;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

public interface IMetadata
{
    public List<String> getMetadataKeys();
    public String getMetadataValue(String key);


    public static class Remote
            implements
            Parcelable,
            IMetadata,
            IRemoteAPI<IMetadata>
    {
        /* LOGGER */
        private final static Logger logger = Logger.getLogger(Remote.class);

        /**
         * Static cache shared by every metadata wrapper, mapping local objects to their wrapper so
         * getInstance reuses one instead of creating another.
         */
        private final static RemoteInstanceCache<IMetadata, Remote> instanceCache = new RemoteInstanceCache<IMetadata, IMetadata.Remote>();
        private final static IMetadataUnmarshaller defaultUnmarshaller = new IMetadataUnmarshaller()
        {
            @Override
            public Remote newInstance(Parcel source)
            {
                return new Remote(source);
            }
        };
        /**
         * Read by CREATOR and unmarshall, so replacing it with setUnmarshaller affects every
         * incoming parcel.
         */
        static IMetadataUnmarshaller unmarshaller = defaultUnmarshaller;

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
         * Weak hold on the local object until the wrapper is first parcelled, then set to null.
         */
        private WeakReference<IMetadata> impl;
        private IRemoteMetadata remoteMe;
        private final int identityHash;
        private final int hostPID;

        private Remote(IMetadata rpcInterface)
        {
            this.impl = new WeakReference<IMetadata>(rpcInterface);
            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(rpcInterface);
        }

        protected Remote(Parcel in)
        {
            // Must read in the same order writeToParcel writes: PID, identity hash, then a
            // one-element binder array.
            this.hostPID = in.readInt();
            this.identityHash = in.readInt();
            this.remoteMe = IRemoteMetadata.Stub.asInterface(in.createBinderArray()[0]);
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
            // Only the first write builds the stub and switches the cache entry; later writes send
            // the same binder.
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
            // object in different processes compare equal.
            return (o instanceof Remote) && (((Remote) o).identityHash == this.identityHash && ((Remote) o).hostPID == this.hostPID);
        }

        @Override
        public int hashCode()
        {
            // Identity hash alone, consistent with equals because equal wrappers always share it.
            return identityHash;
        }

        public final static IRemoteMetadata createBinder(IMetadata rpcInterface,
                                                                      Remote remote)
        {
            return new IRemoteMetadataStub(rpcInterface, remote);
        }

        @Override
        public final boolean isLocal()
        {
            return remoteMe instanceof IRemoteMetadataStub;
        }

        @Override
        public final IMetadata getLocalInterface()
        {
            // Only remoteMe is checked here. A wrapper whose binder is this process's stub yields
            // the wrapped object; any other wrapper, including one not yet parcelled, where
            // remoteMe is null, yields itself.
            return remoteMe instanceof IRemoteMetadataStub ? ((IRemoteMetadataStub) remoteMe).getLocalInterface()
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

        public final static void setUnmarshaller(IMetadataUnmarshaller unmarshal)
        {
            unmarshaller = unmarshal;
        }

        public final static Remote unmarshall(Parcel in)
        {
            return unmarshaller.newInstance(in);
        }

        /**
         * Null gives null and an existing wrapper is returned as is. Otherwise the cache is
         * checked, and a new wrapper is added only when none is found.
         */
        public final static Remote getInstance(IMetadata rpcInterface)
        {
            Remote instance;
            if (rpcInterface == null)
            {
                instance = null;
            } else if (rpcInterface instanceof IMetadata.Remote)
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
		public final List<String> getMetadataKeys()
		{
			logger.debug("remote call to getMetadataKeys()");
			// Stays null if the remote call throws. Because the stub also returns null on its own
			// failures, a null list can come from either side.
			List<String> retVal = null;
			try
			{
	            // The host PID is set only for the duration of the call and cleared in finally,
	            // whether or not the call succeeds.
	            ParcelCache.setRemotePid(getHostPID());
	            retVal = remoteMe.getMetadataKeys();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMetadataKeys()", e);
			}
            finally
	        {
				ParcelCache.clearRemotePid();
	        }
		    return retVal;
		}

		@Override
		public final String getMetadataValue(String key)
		{
			logger.debug("remote call to getMetadataValue(String)");
			// Null after a RemoteException, and also when the stub side failed or the key has no
			// value, so callers cannot tell these cases apart.
			String retVal = null;
			try
			{
	            ParcelCache.setRemotePid(getHostPID());
	            retVal = remoteMe.getMetadataValue(key);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMetadataValue(String)", e);
			}
            finally
	        {
				ParcelCache.clearRemotePid();
	        }
		    return retVal;
		}

		private final static class IRemoteMetadataStub
				extends
				IRemoteMetadata.Stub
        {
            private final IMetadata rpcInterface;
            private final Remote remoteContainer;

            public IRemoteMetadataStub(IMetadata rpcInterface, Remote remote)
            {
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remote;
            }

			@Override
			public final List<String> getMetadataKeys() throws RemoteException
			{
                // Any Throwable from the real object is logged here and reported to the caller as
                // a null result, not as an exception.
                List<String> retVal = null;
				try
				{
	                retVal = rpcInterface.getMetadataKeys();
				}
				catch(Throwable e)
				{
					logger.error("getMetadataKeys() failed", e);
				}
                return retVal;
			}

			@Override
			public final String getMetadataValue(String key) throws RemoteException
			{
                // Same handling as the keys call: a failure in the real object becomes a logged
                // error and a null value.
                String retVal = null;
				try
				{
	                retVal = rpcInterface.getMetadataValue(key);
				}
				catch(Throwable e)
				{
					logger.error("getMetadataValue(String) failed", e);
				}
                return retVal;
			}

			public IMetadata getLocalInterface()
            {
                return rpcInterface;
            }
        }
    }

    /**
     * Factory behind CREATOR and unmarshall, replaceable through setUnmarshaller, for instance to
     * build subclasses through the protected parcel constructor.
     */
    public static interface IMetadataUnmarshaller
    {
        public Remote newInstance(Parcel source);
    }
}
