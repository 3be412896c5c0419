package gov.welvovel.api.gateway;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.remote.gateway.IRemoteRaptorGatewayListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Callback receiving data and property messages from gateways.
 *
 */
public interface IRaptorGatewayListener {
    /**
     * Only onDataMessage is carried across processes by Remote; onPropertyMessage on a Remote
     * always throws.
     */
    public abstract void onDataMessage(IPrePersistRaptorDataMessage dataMsg);
    public abstract void onPropertyMessage(IPrePersistRaptorPropertyMessage propertyMsg);
    
    public static interface IRaptorGatewayListenerUnmarshaller {
    	public Remote newInstance(Parcel source);
    }
    
    /**
     * Parcelable wrapper for a listener. The owning process keeps a weak reference until the first
     * parcelling; other processes hold only a binder and forward data messages over it.
     */
    public static class Remote implements Parcelable, IRaptorGatewayListener, IRemoteAPI<IRaptorGatewayListener> {
    	private static final Logger logger = Logger.getLogger(Remote.class);

    	/** Tracks live local impls. */
    	private static final RemoteInstanceCache<IRaptorGatewayListener, Remote> instanceCache 
        	= new RemoteInstanceCache<IRaptorGatewayListener, Remote>();;
    	
    	private static final IRaptorGatewayListenerUnmarshaller defaultUnmarshaller = new IRaptorGatewayListenerUnmarshaller() {
        	@Override
        	public Remote newInstance(Parcel source) {
        		return new Remote(source);
        	}
        };
    	
    	/** For lazy loaders of this interface, this permits setting of an custom unmarshaller */
        static IRaptorGatewayListenerUnmarshaller unmarshaller = defaultUnmarshaller; 
    	
    	/** The Parcelable framework looks for this field in Parcelable classes. */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
        	@Override
        	public Remote createFromParcel(Parcel source) {
        		// Routed through the settable unmarshaller so a custom one governs every incoming
        		// parcel.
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
        private IRemoteRaptorGatewayListener remoteMe;
        
        /** Local implementation of this interface. */
        private WeakReference<IRaptorGatewayListener> impl;
        
        private Remote(IRaptorGatewayListener impl){
        	this.impl = new WeakReference<IRaptorGatewayListener>(impl);
            this.hostPID = android.os.Process.myPid();
            // Process id and identity hash are written first into each parcel and drive equals.
            this.identityHash = System.identityHashCode(impl);
        }
        
        protected Remote(Parcel source) {
            hostPID = source.readInt();
            identityHash = source.readInt();
            // Order must match writeToParcel: pid, identity hash, one-element binder array.
            // asInterface returns the local stub for this process's own binder.
            remoteMe = IRemoteRaptorGatewayListener.Stub.asInterface((source.createBinderArray())[0]);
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
            // First parcelling only: builds the stub, moves the cache entry to remote and clears
            // the weak reference, so later parcels reuse that binder.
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
        	// Host pid and identity hash decide equality, so copies in different processes match.
        	return (o instanceof Remote) ? ((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID : false;
        }
        
        @Override
        public int hashCode(){
        	return 31 * hostPID + identityHash;
        }
        
    	public static final IRemoteRaptorGatewayListener createBinder(
    			IRaptorGatewayListener impl, Remote remoteContainer){
    		return new IRemoteRaptorGatewayListenerStub(impl, remoteContainer);
        }
        
    	@Override
        public final boolean isLocal(){
        	return (remoteMe instanceof IRemoteRaptorGatewayListenerStub);
        }
        
    	@Override
        public final IRaptorGatewayListener getLocalInterface() {
        	// Returns the real listener when it lives here and no binder hop is needed; otherwise
        	// this wrapper.
        	return (remoteMe instanceof IRemoteRaptorGatewayListenerStub) ? ((IRemoteRaptorGatewayListenerStub) remoteMe).getLocalInterface() : this;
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
    	public static final void setUnmarshaller(IRaptorGatewayListenerUnmarshaller unmarshaller){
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
    	public static final Remote getInstance(IRaptorGatewayListener impl){
    		// Null maps to null and a Remote passes through, so wrappers never nest.
    		if(impl == null)
    			return null;
    		else if(impl instanceof Remote)
    			return (Remote)impl;
    		else {
    			// One cached wrapper per impl keeps the identity hash and stub stable.
    			Remote result = instanceCache.getRemote(impl);
    			if(result == null){
    				result = new Remote(impl);
    				instanceCache.addLocal(impl, result);
    			}
    			return result;
    		}
    	}
    	
    	/**
    	 * Clears out all references to local instances. Calls to {@link #getInstance(IRaptorGatewayListener)}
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
    		// Needs remoteMe, set only by parcelling or unparcelling.
    		remoteMe.asBinder().linkToDeath(recipient, flags);
    	}

    	@Override
    	public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags){
    		remoteMe.asBinder().unlinkToDeath(recipient, flags);
    	}
        
    	
    	
    	@Override
        public final void onDataMessage(IPrePersistRaptorDataMessage dataMsg){
    		logger.debug("remote call to onDataMessage(IPrePersistRaptorDataMessage)");
    		try {
    			// Peer pid is visible to ParcelCache only while this call runs; the finally clears
    			// it even on failure.
    			ParcelCache.setRemotePid(getHostPID());
    			remoteMe.onDataMessage(dataMsg);
    	   	} catch(RemoteException re) {
    	   		// A failed binder call is logged and dropped; the message is lost without any
    	   		// error to the caller.
    	   		logger.error("Remote call failed for onDataMessage(IPrePersistRaptorDataMessage)", re);
    		} finally {
    			ParcelCache.clearRemotePid();
    		}
        }

    	
    	/**
    	 * Property messages cannot be sent through a Remote: this always throws RuntimeException,
    	 * so hand them only to a local listener.
    	 */
    	@Override
        public final void onPropertyMessage(IPrePersistRaptorPropertyMessage propertyMsg){
    		// This method is not available in this direction of remoteness.
    		throw new RuntimeException("method onPropertyMessage isn't available to remote processes");
        }

    	
    	
    /**
     * Stub in the owning process; it holds the listener strongly and carries only data messages.
     */
    private static final class IRemoteRaptorGatewayListenerStub extends IRemoteRaptorGatewayListener.Stub {
    	
    	/** Implementation of this interface. */
    	private final IRaptorGatewayListener rpcInterface;
        
        /** A reference to the Remote instance that wraps this object. */
        private final IRaptorGatewayListener.Remote remoteContainer;
        
        public IRemoteRaptorGatewayListenerStub(IRaptorGatewayListener impl, IRaptorGatewayListener.Remote remoteContainer) {
        	this.rpcInterface = impl;
        	this.remoteContainer = remoteContainer;
        }

		@Override
        public final void onDataMessage(IPrePersistRaptorDataMessage dataMsg) throws RemoteException{
    		try {
    			// Anything the listener throws is logged and kept from the calling process.
    			rpcInterface.onDataMessage(dataMsg);
    	   	} catch(Throwable t) {
    	   		logger.error("onDataMessage(IPrePersistRaptorDataMessage) failed", t);
    		}
        }

        public IRaptorGatewayListener getLocalInterface() {
        	return rpcInterface;
        }
    }
   }
}
