package gov.welvovel.api.gateway;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.remote.gateway.IRemoteGatewayControllerRegistry;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Provides access to GatewayControllers.
 *
 */
public interface IGatewayControllerRegistry {
    /**
     * Returns a GatewayController for the specified addressing data.
     */
    public abstract IGatewayController getController(String family, String deviceName, String gatewayUnitId, String version);
    
    public static interface IGatewayControllerRegistryUnmarshaller {
    	public Remote newInstance(Parcel source);
    }
    
    /**
     * Parcelable wrapper that carries a registry between processes. The owning process holds the
     * impl weakly until the first parcelling; a receiving process holds only a binder and forwards
     * every call over it.
     */
    public static class Remote implements Parcelable, IGatewayControllerRegistry, IRemoteAPI<IGatewayControllerRegistry> {
    	private static final Logger logger = Logger.getLogger(Remote.class);

    	/** Tracks live local impls. */
    	private static final RemoteInstanceCache<IGatewayControllerRegistry, Remote> instanceCache 
        	= new RemoteInstanceCache<IGatewayControllerRegistry, Remote>();;
    	
    	private static final IGatewayControllerRegistryUnmarshaller defaultUnmarshaller = new IGatewayControllerRegistryUnmarshaller() {
        	@Override
        	public Remote newInstance(Parcel source) {
        		return new Remote(source);
        	}
        };
    	
    	/** For lazy loaders of this interface, this permits setting of an custom unmarshaller */
        static IGatewayControllerRegistryUnmarshaller unmarshaller = defaultUnmarshaller; 
    	
    	/** The Parcelable framework looks for this field in Parcelable classes. */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
        	@Override
        	public Remote createFromParcel(Parcel source) {
        		// Uses the settable unmarshaller, so replacing it changes how every incoming
        		// parcel becomes a Remote.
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
        private IRemoteGatewayControllerRegistry remoteMe;
        
        /** Local implementation of this interface. */
        private WeakReference<IGatewayControllerRegistry> impl;
        
        private Remote(IGatewayControllerRegistry impl){
        	this.impl = new WeakReference<IGatewayControllerRegistry>(impl);
            this.hostPID = android.os.Process.myPid();
            // Process id and identity hash of the impl are written first into every parcel; equals
            // relies on the hash.
            this.identityHash = System.identityHashCode(impl);
        }
        
        protected Remote(Parcel source) {
            hostPID = source.readInt();
            identityHash = source.readInt();
            // Reads in writeToParcel order: pid, identity hash, one-element binder array.
            // asInterface yields the local stub for a binder from this process, otherwise a proxy.
            remoteMe = IRemoteGatewayControllerRegistry.Stub.asInterface((source.createBinderArray())[0]);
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
            // First parcelling only: creates the stub, moves the cache entry to remote and drops
            // the weak reference, so every later parcel sends the same binder.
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
        	// Equality by host pid and identity hash, both parcelled, so copies of one wrapper in
        	// different processes compare equal.
        	return (o instanceof Remote) ? ((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID : false;
        }

        @Override
        public int hashCode() {
        	return identityHash;
        }
        
    	public static final IRemoteGatewayControllerRegistry createBinder(
    			IGatewayControllerRegistry impl, Remote remoteContainer){
    		return new IRemoteGatewayControllerRegistryStub(impl, remoteContainer);
        }
        
    	@Override
        public final boolean isLocal(){
        	// True only when remoteMe is this process's own stub.
        	return (remoteMe instanceof IRemoteGatewayControllerRegistryStub);
        }
        
    	@Override
        public final IGatewayControllerRegistry getLocalInterface() {
        	// Hands back the real registry when it lives here, skipping the binder; otherwise this
        	// wrapper.
        	return (remoteMe instanceof IRemoteGatewayControllerRegistryStub) ? ((IRemoteGatewayControllerRegistryStub) remoteMe).getLocalInterface() : this;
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
    	public static final void setUnmarshaller(IGatewayControllerRegistryUnmarshaller unmarshaller){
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
    	public static final Remote getInstance(IGatewayControllerRegistry impl){
    		// Null gives null and a Remote is returned unchanged, so wrapping is never nested.
    		if(impl == null)
    			return null;
    		else if(impl instanceof Remote)
    			return (Remote)impl;
    		else {
    			// The cache keeps a single wrapper per impl, and with it a single identity hash
    			// and stub.
    			Remote result = instanceCache.getRemote(impl);
    			if(result == null){
    				result = new Remote(impl);
    				instanceCache.addLocal(impl, result);
    			}
    			return result;
    		}
    	}
    	
    	/**
    	 * Clears out all references to local instances. Calls to {@link #getInstance(IGatewayControllerRegistry)}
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
    		// Depends on remoteMe, which only parcelling or unparcelling sets.
    		remoteMe.asBinder().linkToDeath(recipient, flags);
    	}

    	@Override
    	public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags){
    		remoteMe.asBinder().unlinkToDeath(recipient, flags);
    	}
        
    	
    	
    	/**
         * Returns a GatewayController for the specified addressing data.
         */
    	@Override
        public final IGatewayController getController(String family, String deviceName, String gatewayUnitId, String version){
    		logger.debug("remote call to getController(String, String, String, String)");
    		try {
    			// ParcelCache knows the peer process only for this call; the finally always clears
    			// it.
    			ParcelCache.setRemotePid(getHostPID());
    			// The controller arrives as a parcelled wrapper; if it lives in this process,
    			// getLocalInterface returns the real object.
    			IGatewayController.Remote result = remoteMe.getController(family, deviceName, gatewayUnitId, version);
    			return (result != null) ? result.getLocalInterface() : null;
    	   	} catch(RemoteException re) {
    	   		logger.error("Remote call failed for getController(String, String, String, String)", re);
    		} finally {
    			ParcelCache.clearRemotePid();
    		}
    		// Reached only after a RemoteException, so callers cannot tell a failed call from an
    		// absent controller.
    		return null;
        }

    	
    	
    /**
     * Stub in the owning process, keeping the impl strongly reachable.
     */
    private static final class IRemoteGatewayControllerRegistryStub extends IRemoteGatewayControllerRegistry.Stub {
    	
    	/** Implementation of this interface. */
    	private final IGatewayControllerRegistry rpcInterface;
        
        /** A reference to the Remote instance that wraps this object. */
        private final IGatewayControllerRegistry.Remote remoteContainer;
        
        public IRemoteGatewayControllerRegistryStub(IGatewayControllerRegistry impl, IGatewayControllerRegistry.Remote remoteContainer) {
        	this.rpcInterface = impl;
        	this.remoteContainer = remoteContainer;
        }

		/**
         * Returns a GatewayController for the specified addressing data.
         */
		@Override
        public final IGatewayController.Remote getController(String family, String deviceName, String gatewayUnitId, String version) throws RemoteException{
    		try {
    			IGatewayController result = rpcInterface.getController(family, deviceName, gatewayUnitId, version);
    			// Wraps the controller so it can be parcelled back; getInstance reuses the wrapper
    			// for a controller already handed out.
    			return (result != null) ? IGatewayController.Remote.getInstance(result) : null;
    	   	} catch(Throwable t) {
    	   		logger.error("getController(String, String, String, String) failed", t);
    		}
    		// Any failure in the impl becomes a null result for the remote caller.
    		return null;
        }
        
        public IGatewayControllerRegistry getLocalInterface() {
        	return rpcInterface;
        }
    }
   }
}
