package gov.welvovel.api.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.IRemotePanelStateListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Listener through which a panel reports changes in its dirty state. The nested Remote lets an
 * implementation be passed across processes.
 */
public interface IPanelStateListener
{
	/** Notify that a panel has become flagged as dirty */
	public void setPanelDirty();
	/** Notify that a panel has become flagged as clean */
	public void setPanelClean();
	
	public static interface IPanelStateListenerUnmarshaller
    {
        public Remote newInstance(Parcel in);
    }
    
	/**
	 * One type plays two roles: a wrapper around a local implementation that is held weakly until
	 * first marshalled, or a proxy read from a Parcel. Once remoteMe is set, isLocal tells the two
	 * apart.
	 */
	public static class Remote implements Parcelable, IPanelStateListener, IRemoteAPI<IPanelStateListener>
	{
	    private static final Logger logger = Logger.getLogger(Remote.class);
	    
	    private static final RemoteInstanceCache<IPanelStateListener, IPanelStateListener.Remote> instanceCache = new RemoteInstanceCache<IPanelStateListener, Remote>();
	    private static final IPanelStateListenerUnmarshaller defaultUnmarshaller = new IPanelStateListenerUnmarshaller()
	    {
	        public Remote newInstance(Parcel in)
	        {
	            return new Remote(in);
	        }
	    };
	    static IPanelStateListenerUnmarshaller unmarshaller = defaultUnmarshaller;
	    
	    /**
	     * Pid of the process that owns the implementation. It travels in the Parcel, so a proxy
	     * reports the owner's pid rather than its own.
	     */
	    private final int hostPID;
	    private final int identityHash;
	   	private IRemotePanelStateListener remoteMe;
	    /**
	     * Weak, so a wrapper that is never marshalled does not keep the implementation alive. It
	     * is nulled after the first writeToParcel, once the stub holds a strong reference.
	     */
	    private WeakReference<IPanelStateListener> impl;
	    
	    private Remote(IPanelStateListener rpcInterface)
	    {
	    	this.impl = new WeakReference<IPanelStateListener>(rpcInterface);
	        this.hostPID = android.os.Process.myPid();
	        this.identityHash = System.identityHashCode(rpcInterface);
	    }
	    
	    /**
	     * Reads the layout written by writeToParcel: pid, identity hash, then a one-element binder
	     * array. Protected so a custom unmarshaller can build subclasses.
	     */
	    protected Remote(Parcel in)
	    {
	        this.hostPID = in.readInt();
	        this.identityHash = in.readInt();
	        // Stub.asInterface returns the local stub itself when the binder lives in this
	        // process. A round trip inside one process therefore gives isLocal() true.
	        this.remoteMe = IRemotePanelStateListener.Stub.asInterface(in.createBinderArray()[0]);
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
	        // Runs on the first marshalling only. It builds the stub that strongly holds the
	        // implementation and this wrapper, and moves the cache entry to the remote state.
	        // Later writes reuse remoteMe and send the same binder.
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
	    	// Equality uses the host pid and the wrapped implementation's identity hash, so a
	    	// wrapper and a proxy unmarshalled from it compare equal.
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
	    
	    public static final IRemotePanelStateListener createBinder(IPanelStateListener rpcInterface, Remote remote)
	    {
	    	return new IRemotePanelStateListenerStub(rpcInterface, remote);
	    }
	    
	    //This method is not part of IPanelStateListener, it is specific
	    //to the Remote class
	    @Override
		public final boolean isLocal()
	    {
	    	// Still false for a local wrapper that has not been marshalled, because remoteMe is
	    	// null until then.
	    	return (remoteMe instanceof IRemotePanelStateListenerStub);
	    }
	    
        @Override
		public final IPanelStateListener getLocalInterface()
        {
            // Unwraps to the original object when the stub is ours. Otherwise it returns this,
            // which includes a local wrapper not yet marshalled.
            return (remoteMe instanceof IRemotePanelStateListenerStub) ? 
                    ((IRemotePanelStateListenerStub)remoteMe).getLocalInterface() : this;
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
        
        public static final void setUnmarshaller(IPanelStateListenerUnmarshaller unmarshaller)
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
        public static final Remote getInstance(IPanelStateListener rpcInterface)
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
	        	// The cache lookup makes repeated calls for one implementation return one wrapper,
	        	// and therefore one binder once marshalled.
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
			// Needs remoteMe, which is set only by unmarshalling or by a first writeToParcel.
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) 
		{
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		@Override
		public final void setPanelDirty() 
		{
			logger.debug("remote call to setPanelDirty()");
			if(this.remoteMe == null)
			{
				IPanelStateListener local = (impl != null) ? impl.get() : null;
				if(local != null)
					local.setPanelDirty();
				return;
			}
			try
			{
				// The pid is set only for the length of the binder call. The finally block clears
				// it on success and on failure.
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setPanelDirty();
			}
			catch(RemoteException e)
			{
				// A failed remote call is logged and dropped, so callers never see the
				// RemoteException.
				logger.error("Remote call failed for setPanelDirty()",e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setPanelClean() 
		{
			logger.debug("remote call to setPanelClean()");
			if(this.remoteMe == null)
			{
				IPanelStateListener local = (impl != null) ? impl.get() : null;
				if(local != null)
					local.setPanelClean();
				return;
			}
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setPanelClean();
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for setPanelClean()",e);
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
	        	// Goes through the replaceable unmarshaller, so setUnmarshaller affects every
	        	// Parcel read and not only unmarshall().
	        	return unmarshaller.newInstance(in);
	        }

	        public Remote[] newArray(int size) 
	        {
	            return new Remote[size];
	        }
	    };
	    
	    /**
	     * Binder object exported for a local implementation. It holds the implementation strongly,
	     * which keeps it reachable while the stub is referenced.
	     */
	    private static final class IRemotePanelStateListenerStub extends IRemotePanelStateListener.Stub
	    {
	    	private final IPanelStateListener rpcInterface;
	    	private final Remote remoteContainer; //prevents remote object from being reclaimed by GC
	    	
	    	public IRemotePanelStateListenerStub(IPanelStateListener rpcInterface, Remote remote)
	    	{
	    		this.rpcInterface = rpcInterface;
	    		this.remoteContainer = remote;
	    	}
	    	
	    	@Override
	    	public final void setPanelDirty()
			throws RemoteException
			{
				try
				{
	    			// Any Throwable from the implementation is logged here and not passed back to
	    			// the calling process.
	    			rpcInterface.setPanelDirty();
	    		}
	    		catch(Throwable t)
	    		{
	    			logger.error("setPanelDirty() failed",t);
	    		}
			}
			
			@Override
			public final void setPanelClean()
			throws RemoteException
			{
				try
				{
	    			rpcInterface.setPanelClean();
	    		}
	    		catch(Throwable t)
	    		{
	    			logger.error("setPanelClean() failed",t);
	    		}
			}
			
			public IPanelStateListener getLocalInterface()
	    	{
	    		return rpcInterface;
	    	}
	    }
	}

}
