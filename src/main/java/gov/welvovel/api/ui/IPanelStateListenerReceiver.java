package gov.welvovel.api.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.IRemotePanelStateListenerReceiver;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Receives the listener it must notify when its panels change state. The nested Remote lets it be
 * called across processes.
 */
public interface IPanelStateListenerReceiver
{
    /**
     * Sets the callback object to be used to notify the container when
     * panels change state such as becoming dirty.
     */
    public void setPanelListener(IPanelStateListener listener);
    
    public static interface IPanelStateListenerReceiverUnmarshaller
    {
        public Remote newInstance(Parcel in);
    }
    
    /**
     * One type plays two roles: a wrapper around a local receiver held weakly until first
     * marshalled, or a proxy read from a Parcel.
     */
    public static class Remote implements Parcelable, IPanelStateListenerReceiver, IRemoteAPI<IPanelStateListenerReceiver>
	{
	    private static final Logger logger = Logger.getLogger(Remote.class);
	    
	    private static final RemoteInstanceCache<IPanelStateListenerReceiver, IPanelStateListenerReceiver.Remote> instanceCache = new RemoteInstanceCache<IPanelStateListenerReceiver, Remote>();
	    private static final IPanelStateListenerReceiverUnmarshaller defaultUnmarshaller = new IPanelStateListenerReceiverUnmarshaller()
	    {
	        public Remote newInstance(Parcel in)
	        {
	            return new Remote(in);
	        }
	    };
	    static IPanelStateListenerReceiverUnmarshaller unmarshaller = defaultUnmarshaller;
	    
	    /**
	     * Pid of the process that owns the receiver. It is carried in the Parcel and handed to
	     * ParcelCache around each outgoing call.
	     */
	    private final int hostPID;
	    private final int identityHash;
	   	private IRemotePanelStateListenerReceiver remoteMe;
	    /**
	     * Weak until the first writeToParcel, after which the stub holds the receiver strongly and
	     * this is nulled.
	     */
	    private WeakReference<IPanelStateListenerReceiver> impl;
	    
	    private Remote(IPanelStateListenerReceiver rpcInterface)
	    {
	    	this.impl = new WeakReference<IPanelStateListenerReceiver>(rpcInterface);
	        this.hostPID = android.os.Process.myPid();
	        this.identityHash = System.identityHashCode(rpcInterface);
	    }
	    
	    /**
	     * Read order must match writeToParcel: pid, identity hash, then a one-element binder
	     * array.
	     */
	    protected Remote(Parcel in)
	    {
	        this.hostPID = in.readInt();
	        this.identityHash = in.readInt();
	        // For a binder from this same process, asInterface yields our own stub, so the proxy
	        // unwraps back to the original receiver.
	        this.remoteMe = IRemotePanelStateListenerReceiver.Stub.asInterface(in.createBinderArray()[0]);
	    }
	    
	    public final int describeContents() 
	    {
	        return 0;
	    }

	    public final void writeToParcel(Parcel out, int flags) 
	    {
	        //write fields in the order the Parcel constructor reads them
	        out.writeInt(hostPID);  
	        out.writeInt(identityHash);
	        
	        IBinder[] binders = new IBinder[1];
	        // Runs on the first marshalling only. It creates the exported stub and moves the cache
	        // entry to the remote state. Clearing impl makes every later write reuse remoteMe.
	        if(impl != null)
	        {
	        	this.remoteMe = createBinder(impl.get(), this);
	            instanceCache.transitionToRemote(impl.get(), this);
	            impl = null;
	        }
	        binders[0] = remoteMe.asBinder();
	        out.writeBinderArray(binders);
	    }
	    
	    @Override
	    public boolean equals(Object obj)
	    {
	    	// Compares the host pid and identity hash of the wrapped receiver, the same values on
	    	// both sides of a Parcel.
	    	if(!( obj instanceof Remote))
	            return false;
	        Remote other = (Remote)obj;
	        return other.identityHash == this.identityHash && other.hostPID == this.hostPID;
	    }

	    @Override
	    public int hashCode()
	    {
	    	return identityHash;
	    }
	    
	    public static final IRemotePanelStateListenerReceiver createBinder(IPanelStateListenerReceiver rpcInterface, Remote remote)
	    {
	    	return new IRemotePanelStateListenerReceiverStub(rpcInterface, remote);
	    }
	    
	    //This method is not part of IPanelStateListenerReceiver, it is specific
	    //to the Remote class
	    @Override
		public final boolean isLocal()
	    {
	    	return (remoteMe instanceof IRemotePanelStateListenerReceiverStub);
	    }
	    
        @Override
		public final IPanelStateListenerReceiver getLocalInterface()
        {
            // Before the first marshalling remoteMe is null, so this returns the wrapper itself
            // rather than the receiver.
            return (remoteMe instanceof IRemotePanelStateListenerReceiverStub) ? 
                    ((IRemotePanelStateListenerReceiverStub)remoteMe).getLocalInterface() : this;
        }
        
        @Override
        public final int getHostPID()
        {
            return hostPID;
        }
        
        @Override
        public final int getIdentityHash()
        {
        	return identityHash;
        }
        
        public static final void setUnmarshaller(IPanelStateListenerReceiverUnmarshaller unmarshaller)
        {
            Remote.unmarshaller = unmarshaller;
        }
        
        /**
         * Convenience method for unmarshalling a remote object with the current unmarshaller.
         * @return a strongly typed remote object
         */
        public static final Remote unmarshall(Parcel in)
        {
             return unmarshaller.newInstance(in);
        }
        
        /**
         * Returns an instance of the strongly typed api that wraps or unwraps the given input as necessary.<br>
         * If passing a local Java object for a cross-process argument, call this method to pass the object in the appropriate
         * wrapper format.<br>
         * If invoking an API that requires an implementation as an input, call getLocalInterface() to get the actual class
         * implementing the IDM directly.  This allows for direct invocation of local objects without marshalling.
         * @param rpcInterface any implementor of this IDM interface
         * @return an IDM for the given input that is suitable for cross-process transfer.
         */
        public static final Remote getInstance(IPanelStateListenerReceiver rpcInterface)
        {
        	if(rpcInterface == null)
        	{
        		return null;
        	}
        	else if(rpcInterface instanceof Remote)
        	{
        		return (Remote)rpcInterface;
        	}
        	else
        	{
	        	// Reuses the cached wrapper for an already wrapped receiver, so the same receiver
	        	// is not exported through a second stub.
	        	Remote temp = instanceCache.getRemote(rpcInterface);
	        	if(temp == null)
	        	{
	        		temp = new Remote(rpcInterface);
	        		instanceCache.addLocal(rpcInterface, temp);
	        	}
	        	return temp;
        	}    	
        }
        
        /**
         * Clears all references held in the instance cache.
         */
        public static final void clearLiveImpls()
        {
        	instanceCache.clear();
        }
        
        public static final void cleanInstanceCache()
        {
        	instanceCache.cleanImpls();
        }
        
        @Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) 
		throws RemoteException
		{
			// Valid only once remoteMe is set, by unmarshalling or by a first writeToParcel.
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) 
		{
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		@Override
		public final void setPanelListener(IPanelStateListener listener) 
		{
			logger.debug("remote call to setPanelListener(IPanelStateListener)");
			try
			{
				// A plain listener must be wrapped before it can go into the Parcel. Null is
				// passed on as null.
				IPanelStateListener.Remote listenerTemp = (listener == null)? null : IPanelStateListener.Remote.getInstance(listener);
				// Cleared in finally, so a failed call leaves no pid set.
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setPanelListener(listenerTemp);
			}
			catch(RemoteException e)
			{
				// RemoteException is logged and swallowed, so the caller gets no sign that the
				// listener was not delivered.
				logger.error("Remote call failed for setPanelListener(IPanelStateListener)",e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
	    public static final Parcelable.Creator<Remote> CREATOR
	    = new Parcelable.Creator<Remote>() 
	    {

	        public Remote createFromParcel(Parcel in) 
	        {
	        	// Uses the current unmarshaller, so a replacement installed with setUnmarshaller
	        	// also handles framework reads.
	        	return unmarshaller.newInstance(in);
	        }

	        public Remote[] newArray(int size) 
	        {
	            return new Remote[size];
	        }
	    };
	    
	    private static final class IRemotePanelStateListenerReceiverStub extends IRemotePanelStateListenerReceiver.Stub
	    {
	    	private final IPanelStateListenerReceiver rpcInterface;
	    	private final Remote remoteContainer; //prevents remote object from being reclaimed by GC
	    	
	    	public IRemotePanelStateListenerReceiverStub(IPanelStateListenerReceiver rpcInterface, Remote remote)
	    	{
	    		this.rpcInterface = rpcInterface;
	    		this.remoteContainer = remote;
	    	}
	    	
	    	@Override
			public final void setPanelListener(IPanelStateListener.Remote listener)
			throws RemoteException
			{
				 // When the listener came from this process, this unwraps to the caller's own
				 // object. Otherwise the receiver gets a proxy whose calls go back over binder.
				 IPanelStateListener listenerTemp = (listener == null)? null : listener.getLocalInterface();
				try
				{
	    			// Any Throwable from the receiver is logged here and not returned to the
	    			// calling process.
	    			rpcInterface.setPanelListener(listenerTemp);
	    		}
	    		catch(Throwable t)
	    		{
	    			logger.error("setPanelListener(IPanelStateListener) failed",t);
	    		}
			}
			
	    	public IPanelStateListenerReceiver getLocalInterface()
	    	{
	    		return rpcInterface;
	    	}
	    }
	}
}
