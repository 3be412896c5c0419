/*
 * Defines a size scale as int constants and a Parcelable wrapper, Remote, that carries an ISize
 * implementation across Android Binder. A local object is wrapped through getInstance and
 * registered in instanceCache. writeToParcel writes the host pid, the identity hash and one
 * binder, and the receiving side rebuilds a Remote from those values, in the same order, through
 * CREATOR and the replaceable unmarshaller. Equality rests on the pid and the identity hash, so
 * wrappers of one object read from separate parcels compare equal.
 */
package gov.welvovel.api.tracks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.tracks.IRemoteSize;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface ISize  {	
	/**
	 * Levels rise from MINIMUM 1 through 3, 5 and 7 to MAXIMUM 10. The last step is 3 rather than
	 * 2, so code must not assume equal steps between levels.
	 */
	public static final int MINIMUM = 1;
	public static final int SMALL = 3;
	public static final int NORMAL = 5;
	public static final int LARGE = 7;
	public static final int MAXIMUM = 10;
	public static class Remote implements Parcelable, ISize, IRemoteAPI<ISize>
	{
	  private static final Logger         logger  = Logger.getLogger(Remote.class);
	  private static final RemoteInstanceCache<ISize, Remote> instanceCache =
	    new RemoteInstanceCache<ISize, Remote>(); 
	    
		/**
		 * Holds the local implementation weakly until the first writeToParcel, which sets it to
		 * null. A null impl means the binder already exists, or that the wrapper was read from a
		 * parcel.
		 */
		private WeakReference<ISize> impl;
		private IRemoteSize remoteMe;
		private final int identityHash;
		private final int hostPID;
		/**
		 * Reads the fields in the order writeToParcel writes them: pid, identity hash, then a
		 * one-element binder array. Changing either side alone breaks unmarshalling.
		 */
		protected Remote(Parcel source)
		{
			this.hostPID=source.readInt();
			this.identityHash=source.readInt();
			remoteMe = IRemoteSize.Stub.asInterface(source.createBinderArray()[0]);
			
		}			
		private static final ISizeUnmarshaller defaultUnmarshaller = new 
	    ISizeUnmarshaller()
	    {
			@Override
			public Remote newInstance(Parcel source) 
			{
				return new Remote(source);
			}	    	
	    };
	    /**
	     * Not final, so setUnmarshaller can swap the factory. CREATOR and unmarshall both read
	     * this field at call time, so a swap affects every later parcel read.
	     */
	    static ISizeUnmarshaller unmarshaller = defaultUnmarshaller; 
	    public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
	    {
			@Override
			public Remote createFromParcel(Parcel source)
			{
				return Remote.unmarshaller.newInstance(source);
			}

			@Override
			public Remote[] newArray(int size)
			{
				return new Remote[size];
			}
	    };
		private Remote(ISize impl)
		{
			this.impl = new WeakReference<ISize>(impl);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(impl);
		}
		
		@Override
		public final int describeContents() 
		{
			return 0;
		}
		
		@Override
		public final void writeToParcel(Parcel dest, int flags) 
		{
			dest.writeInt(this.hostPID);
			dest.writeInt(this.identityHash);
			//if this is the creating instance then create its binder
			IBinder[]binders = new IBinder[1];
			// Only the first write of a locally created wrapper builds the stub and moves the
			// cache entry to remote. Nulling impl afterwards makes later writes reuse remoteMe, so
			// every parcel from this wrapper carries the same binder.
			if(this.impl != null)
			{
				remoteMe= createBinder(this.impl.get(), this);				
				instanceCache.transitionToRemote(this.impl.get(), this);
				
				this.impl=null;
			}
			
			binders[0]= remoteMe.asBinder();
			dest.writeBinderArray(binders);			
				
		}
		@Override
		public boolean equals(Object o)
		{
			// Equality depends on identityHash and hostPID, so wrappers of one implementation
			// read from separate parcels are equal.
			return (o instanceof Remote) && ((Remote)o).identityHash==this.identityHash && ((Remote)o).hostPID == this.hostPID;
		}

		@Override
		public int hashCode()
		{
			// Uses identityHash alone. This agrees with equals, because wrappers equal there
			// always share identityHash; for example, pid 1200 with hash 42 gives hashCode 42 on
			// both sides.
			return identityHash;
		}
		public static final IRemoteSize createBinder(ISize impl, Remote container)
		{
			return new IRemoteSizeStub(impl,container);
		}
		@Override
		public final boolean isLocal()
		{
			// True only when remoteMe is this file's stub. On the creating side that first happens
			// in writeToParcel; before it, remoteMe is null, so this returns false and
			// getLocalInterface returns the wrapper itself.
			return this.remoteMe instanceof IRemoteSizeStub;
		}
		@Override
		public final ISize getLocalInterface()
		{
			if(this.remoteMe instanceof IRemoteSizeStub)
				return ((IRemoteSizeStub)this.remoteMe).getLocalInterface();
			
			return this;
		}
		/**
	     * @return the hostPID
	     */
	    public final int getHostPID()
	    {
	      return hostPID;
	    }
		/**
	     * @return the identityHash
	     */
	    public final int getIdentityHash()
	    {
	      return identityHash;
	    }

	    /**
	     * @param unmarshaller the unmarshaller to set
	     */
	    public final static void setUnmarshaller(ISizeUnmarshaller unmarshaller)
	    {
	      Remote.unmarshaller = unmarshaller;
	    }
		/**
	     * @return the Remote read from the parcel
	     */
	    public final static Remote unmarshall(Parcel source)
	    {
	      return unmarshaller.newInstance(source);
	    }

	    /**
	     * Returns null for null, and returns the argument itself when it is already a Remote, so
	     * wrappers are never nested. Otherwise it returns the wrapper that instanceCache.getRemote
	     * finds, or creates one and registers it with addLocal.
	     */
	    public final static Remote getInstance(ISize impl)
      {
        if(impl==null)
          return null;
        if(impl instanceof Remote)
          return (Remote)impl;
        
        Remote iRemote = instanceCache.getRemote(impl);
        if(iRemote==null)
        {
          iRemote=new Remote(impl);
          instanceCache.addLocal(impl,iRemote);
        }
        return iRemote;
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
      public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
          throws RemoteException
      {
        remoteMe.asBinder().linkToDeath(recipient,flags);
        
      }
      @Override
      public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
      {
        remoteMe.asBinder().unlinkToDeath(recipient, flags);
      }
	   /**
	    * Binder-side object for ISize. Its body adds no remote operations and only hands back the
	    * wrapped implementation through getLocalInterface.
	    */
	   private static final class IRemoteSizeStub extends IRemoteSize.Stub
		 {
	     private final ISize rpcInterface;
	     private final Remote remoteContainer;
	     
	     
	     public IRemoteSizeStub(ISize intrface, Remote container)
	     {
	       this.rpcInterface = intrface;
	       this.remoteContainer= container;
	     } 
	     
	    public ISize getLocalInterface()
	    {
	      return this.rpcInterface;
	    }
	 }
	}
	public interface ISizeUnmarshaller
	{
	  abstract Remote newInstance(Parcel source); 
	}
}
