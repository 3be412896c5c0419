package gov.welvovel.api.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.IRemoteValidateAction;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Validation hook called across processes; validateContents returns a String result.
 */
public interface IValidateAction
{
	public String validateContents();
	
	
	public static interface IValidateActionUnmarshaller
    {
        public Remote newInstance(Parcel in);
    }
	
	/**
	 * One type plays two roles: a wrapper around a local implementation held weakly until first
	 * marshalled, or a proxy read from a Parcel.
	 */
	public static class Remote implements Parcelable, IValidateAction, IRemoteAPI<IValidateAction>
	{
	    private static final Logger logger = Logger.getLogger(Remote.class);
	    
	    private static final RemoteInstanceCache<IValidateAction, IValidateAction.Remote> instanceCache = new RemoteInstanceCache<IValidateAction, Remote>();
	    private static final IValidateActionUnmarshaller defaultUnmarshaller = new IValidateActionUnmarshaller()
	    {
	        public Remote newInstance(Parcel in)
	        {
	            return new Remote(in);
	        }
	    };
	    
	    static IValidateActionUnmarshaller unmarshaller = defaultUnmarshaller;
	    
	    /**
	     * Pid of the owning process, written into the Parcel and set in ParcelCache for each
	     * outgoing call.
	     */
	    private final int hostPID;
	    private final int identityHash;
	   	private IRemoteValidateAction remoteMe;
	    /**
	     * Weak until the first writeToParcel, after which the stub holds the implementation
	     * strongly and this becomes null.
	     */
	    private WeakReference<IValidateAction> impl;
	    
	    private Remote(IValidateAction rpcInterface)
	    {
	    	this.impl = new WeakReference<IValidateAction>(rpcInterface);
	        this.hostPID = android.os.Process.myPid();
	        this.identityHash = System.identityHashCode(rpcInterface);
	    }
	    
	    /**
	     * Reads pid, identity hash, then a one-element binder array, in the order writeToParcel
	     * writes them.
	     */
	    protected Remote(Parcel in)
	    {
	        this.hostPID = in.readInt();
	        this.identityHash = in.readInt();
	        this.remoteMe = IRemoteValidateAction.Stub.asInterface(in.createBinderArray()[0]);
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
	        // Runs on the first marshalling only. It creates the stub, which holds both the
	        // implementation and this wrapper, and updates the cache. Later writes send the same
	        // binder.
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
	    	// Equal whenever the host pid and identity hash match, so wrappers and proxies of one
	    	// implementation compare equal.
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
	    
	    public static final IRemoteValidateAction createBinder(IValidateAction rpcInterface, Remote remote)
	    {
	    	return new IRemoteValidateActionStub(rpcInterface, remote);
	    }
	    
	    //This method is not part of IValidateAction, it is specific
	    //to the Remote class
	    @Override
		public final boolean isLocal()
	    {
	    	return (remoteMe instanceof IRemoteValidateActionStub);
	    }
	    
        @Override
		public final IValidateAction getLocalInterface()
        {
            // Unwraps to the implementation only when remoteMe is our own stub. A wrapper not yet
            // marshalled returns itself.
            return (remoteMe instanceof IRemoteValidateActionStub) ? 
                    ((IRemoteValidateActionStub)remoteMe).getLocalInterface() : this;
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
        
        public static final void setUnmarshaller(IValidateActionUnmarshaller unmarshaller)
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
        public static final Remote getInstance(IValidateAction rpcInterface)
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
	        	// The same implementation maps to one cached wrapper, so repeated marshalling does
	        	// not create new stubs.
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
			// Needs remoteMe, which is set only after unmarshalling or a first writeToParcel.
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) 
		{
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		@Override
		public final String validateContents() 
		{
			logger.debug("remote call to validateContents()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// The finally block still runs after this return, so the pid is cleared before the
				// result reaches the caller.
				return this.remoteMe.validateContents();
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for validateContents()",e);
				// Null here means the call failed, which callers cannot tell apart from an
				// implementation that returns null itself.
				return null;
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
	        	// Delegates to the replaceable unmarshaller, so setUnmarshaller changes how every
	        	// Parcel read builds a Remote.
	        	return unmarshaller.newInstance(in);
	        }

	        public Remote[] newArray(int size) 
	        {
	            return new Remote[size];
	        }
	    };
	    
	    private static final class IRemoteValidateActionStub extends IRemoteValidateAction.Stub
	    {
	    	private final IValidateAction rpcInterface;
	    	private final Remote remoteContainer; //prevents remote object from being reclaimed by GC
	    	
	    	public IRemoteValidateActionStub(IValidateAction rpcInterface, Remote remote)
	    	{
	    		this.rpcInterface = rpcInterface;
	    		this.remoteContainer = remote;
	    	}
	    	
	    	@Override
			public final String validateContents()
			throws RemoteException
			{
				// Stays null if the implementation throws, so the caller gets null rather than an
				// exception across binder.
				String ret = null;
					try
					{
						ret = rpcInterface.validateContents();
					}
					catch(Throwable t)
					{
						logger.error("validateContents() failed",t);
					}
					return ret;
			}
	    	
			
			public IValidateAction getLocalInterface()
	    	{
	    		return rpcInterface;
	    	}
	    }
	}

}
