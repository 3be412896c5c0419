/*
 * Defines a connection that reports whether it is connected, plus a Parcelable proxy that carries
 * it across Android Binder IPC. In the owning process, getInstance weakly wraps a local object and
 * caches the wrapper. The first writeToParcel creates three binder stubs (connection, metadata,
 * raptor object), tells the cache the wrapper is now remote, drops the weak reference and writes
 * the pid, the identity hash and the binders. The receiving side rebuilds the wrapper through a
 * replaceable unmarshaller and forwards each call over the matching binder, recording the host pid
 * in ParcelCache around the call. Remote failures are logged and yield false or null, and family,
 * type and unique key are kept after their first successful fetch.
 */
package gov.welvovel.api.plugin.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.plugin.IMetadata;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemoteRaptorObject;
import gov.welvovel.remote.plugin.connection.IRemoteConnection;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

public interface IConnection extends IRaptorObject {
	
	boolean isConnected();
	
	
	public static class Remote implements Parcelable, IConnection, IRemoteAPI<IConnection> {
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Shared by every wrapper in the process, so one local implementation maps to one wrapper
		 * until the cache is cleared.
		 */
		private final static RemoteInstanceCache<IConnection,IConnection.Remote> instanceCache = new RemoteInstanceCache<IConnection, IConnection.Remote>();
		/**
		 * A replacement set through setUnmarshaller may return a subclass, since the parcel
		 * constructor is protected.
		 */
		private final static IConnectionUnmarshaller defaultUnmarshaller = new IConnectionUnmarshaller() {
			@Override public IConnection.Remote newInstance(Parcel source) {return new IConnection.Remote(source);}
		};
		
		/**
		 * Non-null only between creation by getInstance and the first writeToParcel, and weak, so
		 * the wrapper does not keep the implementation alive.
		 */
		private WeakReference<IConnection> impl;
		private IRemoteConnection remoteMe;
		private IRemoteMetadata remoteIMetadata;
		private IRemoteRaptorObject remoteIRaptorObject;
		
		/**
		 * Separate flags are kept because null is a valid cached result and could not otherwise be
		 * told apart from never fetched.
		 */
		private boolean getFamilyCacheSet = false;
		private String getFamilyResult;
		private boolean getTypeCacheSet = false;
		private String getTypeResult;
		private boolean getUniqueKeyCacheSet = false;
		private String getUniqueKeyResult;
		
		/**
		 * Together these identify the original object across processes and are written first in
		 * every parcel.
		 */
		private final int hostPID;
		private final int identityHash;
		
		private Remote(IConnection impl) {
			this.impl = new WeakReference<IConnection>(impl);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(impl);
		}
		
		/**
		 * Must read in the same order writeToParcel writes: pid, hash, then binders at index 0
		 * connection, 1 metadata, 2 raptor object.
		 */
		protected Remote(Parcel in) {
			hostPID = in.readInt();
			identityHash = in.readInt();
			IBinder[] binders = in.createBinderArray();
			remoteMe = IRemoteConnection.Stub.asInterface(binders[0]);
			remoteIMetadata = IRemoteMetadata.Stub.asInterface(binders[1]);
			remoteIRaptorObject = IRemoteRaptorObject.Stub.asInterface(binders[2]);
		}
		
		@Override public final int describeContents() {return 0;}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[3];
			// Only the first write builds stubs; later writes of the same wrapper reuse the stored
			// binders, so every parcel carries the same identity.
			if (impl != null) {
				remoteMe = createBinder(impl.get(), this);
				remoteIMetadata = IMetadata.Remote.createBinder(impl.get(), null);
				remoteIRaptorObject = IRaptorObject.Remote.createBinder(impl.get(), null);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIMetadata.asBinder();
			binders[2] = remoteIRaptorObject.asBinder();
			dest.writeBinderArray(binders);
		}		
		
		public static final Creator<IConnection.Remote> CREATOR = new Creator<IConnection.Remote>() {
			@Override public IConnection.Remote createFromParcel(Parcel source) {return unmarshaller.newInstance(source);}
			@Override public IConnection.Remote[] newArray(int size) {return new IConnection.Remote[size];}
		};
		
		@Override
		public boolean equals(Object o) {
			// Two wrappers are equal when they carry the same host pid and identity hash taken from
			// the original object, even across processes.
			if (o instanceof IConnection.Remote) return ((IConnection.Remote)o).identityHash == identityHash && ((IConnection.Remote)o).hostPID == hostPID;
			return false;
		}
		
		/**
		 * Uses only the identity hash, which stays consistent with equals; wrappers from different
		 * pids with equal hashes share a bucket but are split by equals.
		 */
		@Override
		public int hashCode() {
			return identityHash;
		}
		
		// == Stub Remote Implementation ==
		private static final class IRemoteConnectionStub extends IRemoteConnection.Stub {
			private final IConnection rpcInterface;
			private final IConnection.Remote remoteContainer;
			
			public IRemoteConnectionStub(IConnection rpcInterface, IConnection.Remote impl) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = impl;
			}
			
			@Override
			public final boolean isConnected() throws RemoteException {
				// Any Throwable from the implementation is logged and turned into false, so no
				// exception reaches the binder caller.
				boolean result = false;
				try {
					result = rpcInterface.isConnected();
				} catch (Throwable t) {
					logger.error("isConnected() failed", t);
				}
				return result;
			}
			
			public IConnection getLocalInterface() {
				return rpcInterface;
			}
		}
		
		public static final IRemoteConnection createBinder(IConnection rpcInterface, IConnection.Remote impl) {
			return new IRemoteConnectionStub(rpcInterface, impl);
		}
		// == Stub Remote Implementation ==
		
		// == IRemoteLocal Implementation ==
		@Override public final boolean isLocal() {return remoteMe instanceof IRemoteConnectionStub;}

		/**
		 * Standard AIDL asInterface returns the local stub for a binder from this process, so a
		 * wrapper unparceled in its own process also counts as local and unwraps to the real
		 * object. A wrapper never parceled has remoteMe null, so it returns itself.
		 */
		@Override public final IConnection getLocalInterface() {
			return isLocal() ? ((IRemoteConnectionStub)remoteMe).getLocalInterface() : this;
		}
		
		@Override public final int getHostPID() {return hostPID;}

		@Override public final int getIdentityHash() {return identityHash;}
		// == IRemoteLocal Implementation ==
		
		// == Unmarshalling ==
		static IConnectionUnmarshaller unmarshaller = defaultUnmarshaller;
		
		public static final void setUnmarshaller(IConnectionUnmarshaller unmarshaller) {
			IConnection.Remote.unmarshaller = unmarshaller;
		}
		
		public static final IConnection.Remote unmarshall(Parcel parcel) {
			return unmarshaller.newInstance(parcel);
		}
		// == Unmarshalling ==

		// == Instance Cache ==
		public static final IConnection.Remote getInstance(IConnection rpcInterface) {
			// Examples: null in gives null out, an existing wrapper is returned unchanged, and a
			// plain implementation is looked up in the cache first.
			IConnection.Remote newInstance = null;
			
			if (rpcInterface == null) {
				// When generating parameters; null is legit
				newInstance = null;
			} else if (rpcInterface instanceof IConnection.Remote) {
				newInstance = (IConnection.Remote)rpcInterface;
			} else {
				// Reusing the cached wrapper means passing the same connection twice yields the
				// same pid and hash, so receivers see equal objects.
				newInstance = instanceCache.getRemote(rpcInterface);
				if (newInstance == null) {
					newInstance = new IConnection.Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, newInstance);
				}
			}
			
			return newInstance;
		}
		
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}
		
		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		// == Instance Cache ==
		
		// == IBinder Implementation ==
		@Override
    	public final void linkToDeath(IBinder.DeathRecipient r, int flags) throws RemoteException {
			// Needs remoteMe, which is set only after this wrapper has been written to or read
			// from a parcel.
			remoteMe.asBinder().linkToDeath(r, flags);
    	}
    	    	
    	@Override
    	public final void unlinkToDeath(IBinder.DeathRecipient r, int flags) {
    		remoteMe.asBinder().unlinkToDeath(r, flags);
    	}
		// == IBinder Implementation ==
    	
    	// == IConnection Implementation ==
    	@Override
    	public final boolean isConnected() {
    		boolean result = false;
        	logger.debug("remote call to isConnected()");
			try {
				// The pid is set before the call and cleared in finally, so it is cleared even
				// when the call throws.
				ParcelCache.setRemotePid(getHostPID());
				result = remoteMe.isConnected();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isConnected()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
        	return result;
    	}
		// == IConnection Implementation ==

    	// == IMetadata Implementation ==
    	@Override
    	public final List<String> getMetadataKeys() {
    		// Stays null when the remote call fails, so callers cannot tell a failure from an
    		// empty reply.
    		List<String> result = null;
    		logger.debug("remote call to getMetadataKeys()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			result = remoteIMetadata.getMetadataKeys();
    		} catch (RemoteException e) {
    			logger.error("Remote call failed for getMetadataKeys()", e);
    		} finally {
    			ParcelCache.clearRemotePid();
    		}
    		return result;
    	}
    	
    	@Override
    	public final String getMetadataValue(String key) {
    		String result = null;
    		logger.debug("remote call to getMetadataValue(String)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			result = remoteIMetadata.getMetadataValue(key);
    		} catch (RemoteException e) {
    			logger.error("Remote call failed for getMetadataValue(String)", e);
    		} finally {
    			ParcelCache.clearRemotePid();
    		}
    		return result;
    	}
    	// == IMetadata Implementation ==

    	// == IRaptorObject Implementation ==
    	@Override
    	public final String getFamily() {
    		String result = null;
    		logger.debug("remote call to getFamily()");
    		// A failed fetch leaves the flag unset, so the next call tries the remote side again
    		// instead of caching null.
    		if (getFamilyCacheSet) {
    			logger.debug("\tfound cached result");
    			result = getFamilyResult;
    		} else {
    			try {
    				ParcelCache.setRemotePid(getHostPID());
    				result = remoteIRaptorObject.getFamily();
    				getFamilyResult = result;
    				getFamilyCacheSet = true;
    			} catch (RemoteException e) {
    				logger.error("Remote call failed for getFamily()", e);
    			} finally {
    				ParcelCache.clearRemotePid();
    			}
    		}
    		return result;
    	}
    	
    	
    	@Override
    	public final String getType() {
    		String result = null;
    		logger.debug("remote call to getType()");
    		// Same caching as getFamily: the first successful reply, even null, is kept for the
    		// life of this wrapper.
    		if (getTypeCacheSet) {
    			logger.debug("\tfound cached result");
    			result = getTypeResult;
    		} else {
    			try {
    				ParcelCache.setRemotePid(getHostPID());
    				result = remoteIRaptorObject.getType();
    				getTypeResult = result;
    				getTypeCacheSet = true;
    			} catch (RemoteException e) {
    				logger.error("Remote call failed for getType()", e);
    			} finally {
    				ParcelCache.clearRemotePid();
    			}
    		}
    		return result;
    	}
    	
    	@Override
    	public final String getUniqueKey() {
    		String result = null;
    		logger.debug("remote call to getUniqueKey()");
    		// Cached like getFamily; the key is fetched at most once after a successful reply.
    		if (getUniqueKeyCacheSet) {
    			logger.debug("\tfound cached result");
    			result = getUniqueKeyResult;
    		} else {
    			try {
    				ParcelCache.setRemotePid(getHostPID());
    				result = remoteIRaptorObject.getUniqueKey();
    				getUniqueKeyResult = result;
    				getUniqueKeyCacheSet = true;
    			} catch (RemoteException e) {
    				logger.error("Remote call failed for getUniqueKey()", e);
    			} finally {
    				ParcelCache.clearRemotePid();
    			}
    		}
    		return result;
    	}
    	// == IRaptorObject Implementation ==

	}
	
	/**
	 * Plugged in through setUnmarshaller; CREATOR and unmarshall both delegate to the current
	 * instance.
	 */
	public static interface IConnectionUnmarshaller {
		IConnection.Remote newInstance(Parcel in);
	}
}
