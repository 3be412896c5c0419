package gov.welvovel.api.plugin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemoteRaptorObject;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Plugin object described by family, type and unique key, with metadata inherited from IMetadata.
 */
public interface IRaptorObject extends IMetadata
{
	public String getFamily();
	
	public String getType();
	
	public String getUniqueKey();
	

	/**
	 * Parcelable container that carries an IRaptorObject across processes. When built from a local
	 * impl, it holds only a weak reference until its first writeToParcel swaps that for binder
	 * stubs. When read from a parcel, it talks through the binder proxies.
	 */
	public static class Remote implements Parcelable, IRaptorObject, IRemoteAPI<IRaptorObject>
	{
		private final static Logger logger = Logger.getLogger(Remote.class);
		
		private static final RemoteInstanceCache<IRaptorObject, Remote> instanceCache = new RemoteInstanceCache<IRaptorObject, Remote>();
		
		private final static IRaptorObjectUnmarshaller defaultUnmarshaller = new IRaptorObjectUnmarshaller()
		{
			@Override
			public Remote newInstance(Parcel source)
			{
				return new Remote(source);
			}
		};
		
		/**
		 * Shared by CREATOR and unmarshall(). setUnmarshaller replaces it for every later read.
		 */
		static IRaptorObjectUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Binder stub that forwards remote calls to the local IRaptorObject implementation.
		 */
		private static final class IRemoteRaptorObjectStub extends IRemoteRaptorObject.Stub
		{
			private final IRaptorObject rpcInterface;
			
			private final Remote remoteContainer;
			
			public IRemoteRaptorObjectStub(IRaptorObject rpcInterface, Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
		    @Override
		    public final String getFamily() throws RemoteException
		    {
		    	// Any Throwable from the impl is logged and becomes a null result, so plugin
		    	// failures never reach the binder caller as exceptions.
		    	try
		    	{
		    		return rpcInterface.getFamily();
		    	}
		    	catch (Throwable t)
		    	{
		    		logger.error("getFamily() failed", t);
		    	}
		    	
		    	return null;
		    }
		    
		    @Override
		    public final String getType() throws RemoteException
		    {
		    	try
		    	{
		    		return rpcInterface.getType();
		    	}
		    	catch (Throwable t)
		    	{
		    		logger.error("getType() failed", t);
		    	}
		    	
		    	return null;
		    }
		    
		    @Override
		    public final String getUniqueKey() throws RemoteException
		    {
		    	try
		    	{
		    		return rpcInterface.getUniqueKey();
		    	}
		    	catch (Throwable t)
		    	{
		    		logger.error("getUniqueKey() failed", t);
		    	}
		    	
		    	return null;
		    }
		    
			public IRaptorObject getLocalInterface()
			{
				return rpcInterface;
			}
		}

		/**
		 * Remote IRaptorObject instance. Needed for communication with the host side object.
		 */
		private IRemoteRaptorObject remoteMe;

		/**
		 * Remote IMetadata instance. Needed for communication with the host side object.
		 */
		private IRemoteMetadata remoteIMetadata;

		/**
		 * Local object we may impersonate
		 */
		private WeakReference<IRaptorObject> impl;

		/**
		 * The PID of the process running the IRaptorObject object.
		 * This PID might be the local PID
		 */
		private final int hostPID;

		/**
		 * The identity hash code of the IRaptorObject object.
		 */
		private final int identityHash;

		/**
		 * After a success, each value is fetched over binder at most once per container. The flag
		 * separates "not yet fetched" from a cached null.
		 */
		private String getFamilyResult;
		private boolean getFamilyCacheSet = false;
		
		private String getTypeResult;
		private boolean getTypeCacheSet = false;
		
		private String getUniqueKeyResult;
		private boolean getUniqueKeyCacheSet = false;
		
		/**
		 * The weak reference keeps the container from holding the impl alive. The PID is this
		 * process, and the hash identifies the impl for equals().
		 */
		private Remote(IRaptorObject impl)
		{
			 this.impl = new WeakReference<IRaptorObject>(impl);
			 this.hostPID = android.os.Process.myPid();
			 this.identityHash = System.identityHashCode(impl);
		 }
		
		/**
		 * Read order must match writeToParcel: PID, identity hash, then a two-binder array with
		 * the object binder at index 0 and the metadata binder at index 1.
		 */
		protected Remote(Parcel source)
		{
			hostPID = source.readInt();
			identityHash = source.readInt();

			IBinder[] tmp = source.createBinderArray();
			// When the binder comes from this process, asInterface returns the stub itself, so
			// isLocal() then holds.
			remoteMe = (IRemoteRaptorObject.Stub.asInterface(tmp[0]));
			remoteIMetadata = (IRemoteMetadata.Stub.asInterface(tmp[1]));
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

			IBinder[] tmp = new IBinder[2];

			// Only the first write of a locally built container makes stubs. The cache entry
			// becomes remote and impl is dropped, so later writes reuse the same binders.
			if (impl != null)
			{
				this.remoteMe = createBinder(impl.get(), this);
				// The metadata binder gets no container.
				this.remoteIMetadata = gov.welvovel.api.plugin.IMetadata.Remote.createBinder(impl.get(), null);

				instanceCache.transitionToRemote(impl.get(), this);

				impl = null;
			}

			tmp[0] = remoteMe.asBinder();
			tmp[1] = remoteIMetadata.asBinder();
			dest.writeBinderArray(tmp);
		}

		@Override
		public boolean equals(Object obj)
		{
			if (!(obj instanceof Remote))
				return false;

			// Equality uses the identity hash and the host PID.
			return (((Remote) obj).identityHash == identityHash && ((Remote) obj).hostPID == hostPID);
		}

		@Override
		public int hashCode()
		{
			return identityHash;
		}

		/**
		 * Create a IRemoteRaptorObject object for this object.
		 * @param rpcInterface The  IRaptorObject impl.
		 * @param remote  optional. this is the container for an impl to be
		 * passed over RPC.
		 * @return The new IRaptorObject binder instance.
		 */
		public final static IRemoteRaptorObject createBinder(IRaptorObject rpcInterface, Remote remote)
		{
			return new IRemoteRaptorObjectStub(rpcInterface, remote);
		}

		/**
		 * Whether the wrapped binder is a local stub
		 * @return
		 */
		public final boolean isLocal()
		{
			return this.remoteMe instanceof IRemoteRaptorObjectStub;
		}

		/**
		 * Gets the local interface if this is local, otherwise this container.
		 * @return
		 */
		public final IRaptorObject getLocalInterface()
		{

			// In-process callers reach the impl directly instead of going through the stub.
			return (this.remoteMe instanceof IRemoteRaptorObjectStub? ((IRemoteRaptorObjectStub) this.remoteMe).getLocalInterface() : this);
		}

		/**
		 * Gets the PID for the process running the IRaptorObject
		 * @return The process PID.
		 */
		public final int getHostPID()
		{
			return hostPID;
		}

		/**
		 * Gets the identity hash of the IRaptorObject.  The hash is from System.identityHashCode()	
		 * @return The identity hash code.
		 */
		public final int getIdentityHash()
		{
			return identityHash;
		}

		/**
		 * When unmarshalling the Remote container, you can provide your own implementation
		 * if you have have your own special logic.
		 * @param unmarshaller
		 */
		public final static void setUnmarshaller(IRaptorObjectUnmarshaller unmarshaller)
		{
			Remote.unmarshaller = unmarshaller;
		}

		/**
		 * Use this to unmarshall from a Parcel.  This is similar to using CREATOR.createFromParcel().
		 * If you have provided your own unmarshaller, then it is called here.
		 * @param in
		 * @return
		 */
		public static final Remote unmarshall(Parcel in)
		{
			return unmarshaller.newInstance(in);
		}

		/**
		 * Use this to get a Remote container for IRaptorObject so it can
		 * be passed over the RPC boundaries.
		 * @param rpcInterface The impl
		 * @return A Remote container
		 */
		public final static Remote getInstance(IRaptorObject rpcInterface)
		{
			// Null yields null, and an existing Remote is returned as is. Otherwise the cache
			// hands back the same container for the same impl until it is cleared.
			Remote remote = null;
			if (rpcInterface==null)
				return null;
			if (rpcInterface instanceof Remote)
			{
				remote = (Remote)rpcInterface;
			}
			else
			{
				remote = instanceCache.getRemote(rpcInterface);
				if (remote == null)
				{
					remote = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}
				
			}
			return remote;
		}

		/**
		 * Clears the instance cache.
		 */
		public static final void clearLiveImpls()
		{
			instanceCache.clear();
		}
		
		/*
		 * Cleans the impl entries of the instance cache.
		 */
		public static final void cleanInstanceCache()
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
	    public final String getFamily()
	    {
	    	logger.debug("remote call to getFamily()");
	    	
	    	// Not yet parcelled: there are no binders, so the held impl is called.
	    	if (impl != null)
	    		return impl.get().getFamily();
	    	
	    	if (getFamilyCacheSet)
	    	{
	    		logger.debug("\tfound cached result");
	    		return getFamilyResult;
	    	}
	    	else
	    	{
		    	try
		    	{
		    		// The host PID is set only for the duration of the call and is cleared in
		    		// finally, even on failure.
		    		ParcelCache.setRemotePid(getHostPID());
		    		getFamilyResult = remoteMe.getFamily();
		    		getFamilyCacheSet = true;
		    		
		    		return getFamilyResult;
		    	}
		    	catch (RemoteException re)
		    	{
		    		// A RemoteException leaves the cache flag unset, so the next call retries. The
		    		// caller gets null meanwhile.
		    		logger.error("Remote call failed for getFamily()", re);
		    	}
		    	finally
		    	{
		    		ParcelCache.clearRemotePid();
		    	}
	    	}
	    	
	    	return null;
	    }
	    
	    
	    @Override
	    public final String getType()
	    {
	    	logger.debug("remote call to getType()");
	    	
	    	if (impl != null)
	    		return impl.get().getType();
	    	
	    	if (getTypeCacheSet)
	    	{
	    		logger.debug("\tfound cached result");
	    		return getTypeResult;
	    	}
	    	else
	    	{
		    	try
		    	{
		    		ParcelCache.setRemotePid(getHostPID());
		    		getTypeResult = remoteMe.getType();
		    		getTypeCacheSet = true;
		    		
		    		return getTypeResult;
		    	}
		    	catch (RemoteException re)
		    	{
		    		logger.error("Remote call failed for getType()", re);
		    	}
		    	finally
		    	{
		    		ParcelCache.clearRemotePid();
		    	}
	    	}
	    	
	    	return null;
	    }
	    
	    @Override
	    public final String getUniqueKey()
	    {
	    	logger.debug("remote call to getUniqueKey()");
	    	
	    	if (impl != null)
	    		return impl.get().getUniqueKey();
	    	
	    	if (getUniqueKeyCacheSet)
	    	{
	    		logger.debug("\tfound cached result");
	    		return getUniqueKeyResult;
	    	}
	    	else
	    	{
		    	try
		    	{
		    		ParcelCache.setRemotePid(getHostPID());
		    		getUniqueKeyResult = remoteMe.getUniqueKey();
		    		getUniqueKeyCacheSet = true;
		    		
		    		return getUniqueKeyResult;
		    	}
		    	catch (RemoteException re)
		    	{
		    		logger.error("Remote call failed for getUniqueKey()", re);
		    	}
		    	finally
		    	{
		    		ParcelCache.clearRemotePid();
		    	}
	    	}
	    	
	    	return null;
	    }
	    
	    @Override
		public final List<String> getMetadataKeys()
	    {
	    	logger.debug("remote call to getMetadataKeys()");
	    	
	    	if (impl != null)
	    		return impl.get().getMetadataKeys();
	    	
	    	// Metadata answers are not cached; once parcelled, every call goes over binder.
	    	try
	    	{
	    		ParcelCache.setRemotePid(getHostPID());
		        return remoteIMetadata.getMetadataKeys();
	        }
	    	catch (RemoteException re)
	        {
	        	logger.error("Remote call failed for getMetadataKeys()", re);
	        }
	        finally
	        {
	        	ParcelCache.clearRemotePid();
	        }
	        
	        return null;
	    }
	    
	    @Override
		public final String getMetadataValue(String key)
	    {
	    	logger.debug("remote call to getMetadataValue(String)");
	    	
	    	if (impl != null)
	    		return impl.get().getMetadataValue(key);
	    	
	    	try
	    	{
	    		ParcelCache.setRemotePid(getHostPID());
		        return remoteIMetadata.getMetadataValue(key);
	        }
	    	catch (RemoteException re)
	        {
	        	logger.error("Remote call failed for getMetadataValue(String)", re);
	        }
	        finally
	        {
	        	ParcelCache.clearRemotePid();
	        }
	        
	        return null;
	    }

	    /**
	     * Delegates to the current unmarshaller, so a replacement set through setUnmarshaller
	     * applies here too.
	     */
	    public static final Parcelable.Creator<Remote> CREATOR =
	    new Parcelable.Creator<Remote>()
	    {
	        public Remote createFromParcel(Parcel in)
	        {
	            return unmarshaller.newInstance(in);
	        }
	
	        public Remote[] newArray(int size)
	        {
	            return new Remote[size];
	        }
	    };
	}

	/**
	 * Creates Remote containers from a Parcel.
	 */
	public static interface IRaptorObjectUnmarshaller
	{
		public Remote newInstance(Parcel source);
	}
}
