package gov.welvovel.api.gateway;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.gateway.IRemoteDeviceOnlineMessenger;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Notifies that a particular device has come online.
 *
 */
public interface IDeviceOnlineMessenger {
    /**
     * Notify that a particular device is online.
     */
    public abstract void putDeviceOnline(String family, String deviceType, String unitID, String version);

    public static interface IDeviceOnlineMessengerUnmarshaller {
    	public Remote newInstance(Parcel source);
    }
    
    /**
     * Parcelable wrapper that carries a messenger between processes. In the owning process it
     * holds the impl weakly. After unparcelling elsewhere it holds only the binder, and every call
     * goes through that binder.
     */
    public static class Remote implements Parcelable, IDeviceOnlineMessenger, IRemoteAPI<IDeviceOnlineMessenger> {
    	private static final Logger logger = Logger.getLogger(Remote.class);

    	/** Tracks live local impls. */
    	private static final RemoteInstanceCache<IDeviceOnlineMessenger, Remote> instanceCache 
        	= new RemoteInstanceCache<IDeviceOnlineMessenger, Remote>();;
    	
    	private static final IDeviceOnlineMessengerUnmarshaller defaultUnmarshaller = new IDeviceOnlineMessengerUnmarshaller() {
        	@Override
        	public Remote newInstance(Parcel source) {
        		return new Remote(source);
        	}
        };
    	
    	/** For lazy loaders of this interface, this permits setting of an custom unmarshaller */
        static IDeviceOnlineMessengerUnmarshaller unmarshaller = defaultUnmarshaller; 
    	
    	/** The Parcelable framework looks for this field in Parcelable classes. */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
        	@Override
        	public Remote createFromParcel(Parcel source) {
        		// Goes through the settable unmarshaller, so a custom one replaces how every
        		// incoming parcel becomes a Remote.
        		return unmarshaller.newInstance(source);
        	}
        	@Override
        	public Remote[] newArray(int size) {
        		return new Remote[size];
        	}
        };
        
        /** PID of the local process that implements this interface. */
        private final int hostPID;
        
        /** The identityHashCode() of the local object that implements this interface. */
        private final int identityHash;
        
        /** The remote Parcelable representation of myself. */
        private IRemoteDeviceOnlineMessenger remoteMe;
        
        /** Local implementation of this interface. */
        private WeakReference<IDeviceOnlineMessenger> impl;
        
        private Remote(IDeviceOnlineMessenger impl){
        	this.impl = new WeakReference<IDeviceOnlineMessenger>(impl);
            this.hostPID = android.os.Process.myPid();
            // Process id and identity hash are the first two ints of every parcel and are what
            // equals compares across processes.
            this.identityHash = System.identityHashCode(impl);
        }
        
        protected Remote(Parcel source) {
            hostPID = source.readInt();
            identityHash = source.readInt();
            // Must read in the same order writeToParcel writes: pid, identity hash, then a
            // one-element binder array. asInterface returns the local stub when the binder belongs
            // to this process, otherwise a proxy.
            remoteMe = IRemoteDeviceOnlineMessenger.Stub.asInterface((source.createBinderArray())[0]);
        }
        
    	@Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            IBinder[] binders = new IBinder[1];
            // Only on the first parcelling: builds the stub around the impl, moves the cache entry
            // to remote, and drops the weak reference so later parcels reuse the same stub and
            // binder.
            if(impl != null) {
            	remoteMe = createBinder(impl.get(), this);
            	instanceCache.transitionToRemote(impl.get(), this);
            	impl = null;
            }
            binders[0] = remoteMe.asBinder();
            dest.writeBinderArray(binders);
        }
        
        @Override
        public boolean equals(Object o){
        	// Compares host pid and identity hash, both parcelled, so a wrapper and its
        	// unparcelled copy in another process are equal.
        	return (o instanceof Remote) ? ((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID : false;
        }

        @Override
        public int hashCode() {
        	return identityHash;
        }
        
    	public static final IRemoteDeviceOnlineMessenger createBinder(
    			IDeviceOnlineMessenger impl, Remote remoteContainer){
    		return new IRemoteDeviceOnlineMessengerStub(impl, remoteContainer);
        }
        
    	@Override
        public final boolean isLocal(){
        	// True only when remoteMe is this process's own stub, not a proxy to another process.
        	return (remoteMe instanceof IRemoteDeviceOnlineMessengerStub);
        }
        
    	@Override
        public final IDeviceOnlineMessenger getLocalInterface() {
        	// Returns the real impl when it lives in this process, avoiding a binder round trip;
        	// otherwise this wrapper.
        	return (remoteMe instanceof IRemoteDeviceOnlineMessengerStub) ? ((IRemoteDeviceOnlineMessengerStub) remoteMe).getLocalInterface() : this;
        }

    	@Override
        public final int getHostPID() {
        	return hostPID;
        }
        
    	@Override
        public final int getIdentityHash() {
        	return identityHash;
        }
    	
    	/**
    	 * Sets the unmarshalling strategy for Remote instances.
    	 */
    	public static final void setUnmarshaller(IDeviceOnlineMessengerUnmarshaller unmarshaller){
    		Remote.unmarshaller = unmarshaller;
    	}
    	
    	public static final Remote unmarshall(Parcel source){
    		return unmarshaller.newInstance(source);
    	}

    	/**
    	 * Returns the <code>Remote</code> instance wrapper for the provided
    	 * implementation. Will always return the same wrapper for the same
    	 * <code>impl</code> instance as long as they at least one of them is alive.
    	 */
    	public static final Remote getInstance(IDeviceOnlineMessenger impl){
    		// Null stays null and an existing Remote is returned as is, so wrappers never nest.
    		if(impl == null)
    			return null;
    		else if(impl instanceof Remote)
    			return (Remote)impl;
    		else {
    			// Cache lookup first, so one impl keeps one wrapper and therefore one identity
    			// hash and one stub.
    			Remote result = instanceCache.getRemote(impl);
    			if(result == null){
    				result = new Remote(impl);
    				instanceCache.addLocal(impl, result);
    			}
    			return result;
    		}
    	}
    	
    	/**
    	 * Clears out all references to local instances. Calls to {@link #getInstance(IDeviceOnlineMessenger)}
    	 * may return a <code>Remote</code> instance for an <code>impl</code> that had previously 
    	 * been handled by this class but that instance will have stopped working until a Parcel 
    	 * transfer associates it with a new stub instance.
    	 */
    	public static final void clearLiveImpls(){
    		instanceCache.clear();
    	}
    	
    	/**
    	 * Clears out associations for disposed local instances.
    	 */
    	public static final void cleanInstanceCache(){
    		instanceCache.cleanImpls();
    	}
    	
    	@Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
    			throws RemoteException {
    		// Needs remoteMe, which is set only by parcelling or unparcelling this wrapper.
    		remoteMe.asBinder().linkToDeath(recipient, flags);
    	}

    	@Override
    	public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags){
    		remoteMe.asBinder().unlinkToDeath(recipient, flags);
    	}
        
    	
    	
    	/**
         * Notify that a particular device is online.
         */
    	@Override
        public final void putDeviceOnline(String family, String deviceType, String unitID, String version){
    		logger.debug("remote call to putDeviceOnline(String, String, String, String)");
    		try {
    			// Records the peer process for ParcelCache during the call; the finally clears it
    			// on success and failure alike.
    			ParcelCache.setRemotePid(getHostPID());
    			remoteMe.putDeviceOnline(family, deviceType, unitID, version);
    	   	} catch(RemoteException re) {
    	   		// A failed binder call is logged and swallowed, so the caller gets no error.
    	   		logger.error("Remote call failed for putDeviceOnline(String, String, String, String)", re);
    		} finally {
    			ParcelCache.clearRemotePid();
    		}
        }

    	
    	
    /**
     * Stub in the owning process; unlike Remote it keeps a strong reference to the impl.
     */
    private static final class IRemoteDeviceOnlineMessengerStub extends IRemoteDeviceOnlineMessenger.Stub {
    	
    	/** Implementation of this interface. */
    	private final IDeviceOnlineMessenger rpcInterface;
        
        /** A reference to the Remote instance that wraps this object. */
        private final IDeviceOnlineMessenger.Remote remoteContainer;
        
        public IRemoteDeviceOnlineMessengerStub(IDeviceOnlineMessenger impl, IDeviceOnlineMessenger.Remote remoteContainer) {
        	this.rpcInterface = impl;
        	this.remoteContainer = remoteContainer;
        }

		/**
         * Notify that a particular device is online.
         */
		@Override
        public final void putDeviceOnline(String family, String deviceType, String unitID, String version) throws RemoteException{
    		try {
    			// Anything the impl throws is logged here and never reaches the calling process.
    			rpcInterface.putDeviceOnline(family, deviceType, unitID, version);
    	   	} catch(Throwable t) {
    	   		logger.error("putDeviceOnline(String, String, String, String) failed", t);
    		}
        }
        
        public IDeviceOnlineMessenger getLocalInterface() {
        	return rpcInterface;
        }
    }
   }
}
