/*
 * Lets a smart track's main and stop-records track style definitions be read and set across
 * Android Binder. In the calling process, Remote forwards each ISmartTrack method to remoteMe: it
 * converts the definition to ITrackStyleDefinition.Remote and brackets the transaction with
 * ParcelCache.setRemotePid and clearRemotePid. In the owning process, IRemoteSmartTrackStub
 * unwraps arguments to local objects, calls the real track and wraps the results. Both sides log
 * failures and return normally, so a failed getter yields null. Wrappers come from getInstance,
 * and the first writeToParcel builds the stub that later parcels reuse.
 */
package gov.welvovel.api.tracks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.tracks.IRemoteSmartTrack;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface ISmartTrack  {


	
	
	
	/**
	 * Through Remote, a null definition passes unchanged to the real track on both the proxy and
	 * the stub side.
	 */
	public void setTrackStyleDefinition(gov.welvovel.api.tracks.ITrackStyleDefinition trackStyleDefinition);


	
	public gov.welvovel.api.tracks.ITrackStyleDefinition getTrackStyleDefinition();


	/**
	 * Stop-records counterpart of setTrackStyleDefinition, with the same null and conversion rules
	 * in Remote.
	 */
	public void setStopRecordsTrackStyleDefinition(gov.welvovel.api.tracks.ITrackStyleDefinition trackStyleDefinition);


	
	public gov.welvovel.api.tracks.ITrackStyleDefinition getStopRecordsTrackStyleDefinition();
	
	/**
	 * Serves as the caller-side proxy once read from a parcel, and as the source of the binder
	 * when it wraps a local track.
	 */
	public static class Remote implements Parcelable, ISmartTrack, IRemoteAPI<ISmartTrack>
	{
	  private static final Logger         logger  = Logger.getLogger(Remote.class);
	  private static final RemoteInstanceCache<ISmartTrack, Remote> instanceCache =
	    new RemoteInstanceCache<ISmartTrack, Remote>(); 
	    
		/**
		 * Held weakly until the first writeToParcel, which then sets it to null. A null impl marks
		 * a wrapper that already has its binder or that came from a parcel.
		 */
		private WeakReference<ISmartTrack> impl;
		private IRemoteSmartTrack remoteMe;
		private final int identityHash;
		private final int hostPID;
		/**
		 * Must read pid, identity hash and the one-element binder array in the order writeToParcel
		 * writes them.
		 */
		protected Remote(Parcel source)
		{
			this.hostPID=source.readInt();
			this.identityHash=source.readInt();
			remoteMe = IRemoteSmartTrack.Stub.asInterface(source.createBinderArray()[0]);
			
		}			
		private static final ISmartTrackUnmarshaller defaultUnmarshaller = new 
	    ISmartTrackUnmarshaller()
	    {
			@Override
			public Remote newInstance(Parcel source) 
			{
				return new Remote(source);
			}	    	
	    };
	    /**
	     * Not final, so setUnmarshaller can replace it. CREATOR reads it on every
	     * createFromParcel, so a replacement affects all later reads.
	     */
	    static ISmartTrackUnmarshaller unmarshaller = defaultUnmarshaller; 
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
		private Remote(ISmartTrack impl)
		{
			this.impl = new WeakReference<ISmartTrack>(impl);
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
			// cache entry to remote. Clearing impl makes every later write send the same remoteMe
			// binder.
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
			// Compares identityHash and hostPID, so two wrappers of one implementation stay equal
			// after a round trip.
			return (o instanceof Remote) && ((Remote)o).identityHash==this.identityHash && ((Remote)o).hostPID == this.hostPID;
		}

		@Override
		public int hashCode()
		{
			// Hashing identityHash alone agrees with equals, since equal wrappers always share it.
			return identityHash;
		}
		public static final IRemoteSmartTrack createBinder(ISmartTrack impl, Remote container)
		{
			return new IRemoteSmartTrackStub(impl,container);
		}
		@Override
		public final boolean isLocal()
		{
			// True only once remoteMe is this file's stub. On the creating side that happens at
			// the first writeToParcel; before it, remoteMe is null and this returns false.
			return this.remoteMe instanceof IRemoteSmartTrackStub;
		}
		@Override
		public final ISmartTrack getLocalInterface()
		{
			if(this.remoteMe instanceof IRemoteSmartTrackStub)
				return ((IRemoteSmartTrackStub)this.remoteMe).getLocalInterface();
			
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
	    public final static void setUnmarshaller(ISmartTrackUnmarshaller unmarshaller)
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
	     * Returns null for null, and returns an existing Remote unchanged, so wrappers never nest.
	     * Otherwise it reuses the wrapper that instanceCache.getRemote returns, or creates one and
	     * registers it with addLocal.
	     */
	    public final static Remote getInstance(ISmartTrack impl)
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
	    * Runs in the process that owns the track and turns each binder call into a call on
	    * rpcInterface.
	    */
	   private static final class IRemoteSmartTrackStub extends IRemoteSmartTrack.Stub
		 {
	     private final ISmartTrack rpcInterface;
	     private final Remote remoteContainer;
	     
	     
	     public IRemoteSmartTrackStub(ISmartTrack intrface, Remote container)
	     {
	       this.rpcInterface = intrface;
	       this.remoteContainer= container;
	     } 
	     
	    public ISmartTrack getLocalInterface()
	    {
	      return this.rpcInterface;
	    }
         @Override
         public final void setTrackStyleDefinition(gov.welvovel.api.tracks.ITrackStyleDefinition.Remote trackStyleDefinition) throws RemoteException {
            // Unwraps the incoming Remote with getLocalInterface, so the real track receives an
            // ITrackStyleDefinition rather than the transport wrapper; a null argument stays null.
            ITrackStyleDefinition trackStyleDefinitionTemp;
            if(trackStyleDefinition == null)
               trackStyleDefinitionTemp = null;
            else
               trackStyleDefinitionTemp = trackStyleDefinition.getLocalInterface();
            // Any Throwable from the track is only logged, so no exception crosses back to the
            // binder caller, who sees a normal return.
            try {
               this.rpcInterface.setTrackStyleDefinition(trackStyleDefinitionTemp);
            }
            catch(Throwable cause) {
               logger.error("setTrackStyleDefinition(ITrackStyleDefinition) failed", cause);
            }
         }

         @Override
         public final gov.welvovel.api.tracks.ITrackStyleDefinition.Remote getTrackStyleDefinition() throws RemoteException {
            try {
               // A non-null result is wrapped with ITrackStyleDefinition.Remote.getInstance so it
               // can be parcelled back. On failure the error is logged and the method falls
               // through to return null, which the caller can't tell apart from an unset
               // definition.
               ITrackStyleDefinition result = this.rpcInterface.getTrackStyleDefinition();
               if(result != null)
                  return ITrackStyleDefinition.Remote.getInstance(result);
               else
                  return null;
            } catch(Throwable cause) {
               logger.error("getTrackStyleDefinition() failed", cause);
            }
            return null;
         }

         @Override
         public final void setStopRecordsTrackStyleDefinition(gov.welvovel.api.tracks.ITrackStyleDefinition.Remote trackStyleDefinition) throws RemoteException {
            // Same unwrapping and Throwable handling as setTrackStyleDefinition, applied to the
            // stop-records definition.
            ITrackStyleDefinition trackStyleDefinitionTemp;
            if(trackStyleDefinition == null)
               trackStyleDefinitionTemp = null;
            else
               trackStyleDefinitionTemp = trackStyleDefinition.getLocalInterface();
            try {
               this.rpcInterface.setStopRecordsTrackStyleDefinition(trackStyleDefinitionTemp);
            }
            catch(Throwable cause) {
               logger.error("setStopRecordsTrackStyleDefinition(ITrackStyleDefinition) failed", cause);
            }
         }

         @Override
         public final gov.welvovel.api.tracks.ITrackStyleDefinition.Remote getStopRecordsTrackStyleDefinition() throws RemoteException {
            try {
               // Same wrapping and null-on-failure rule as getTrackStyleDefinition.
               ITrackStyleDefinition result = this.rpcInterface.getStopRecordsTrackStyleDefinition();
               if(result != null)
                  return ITrackStyleDefinition.Remote.getInstance(result);
               else
                  return null;
            } catch(Throwable cause) {
               logger.error("getStopRecordsTrackStyleDefinition() failed", cause);
            }
            return null;
         }

		 }
      @Override
      public final void setTrackStyleDefinition(gov.welvovel.api.tracks.ITrackStyleDefinition trackStyleDefinition)
      {
         logger.debug("remote call to setTrackStyleDefinition(ITrackStyleDefinition)");
         try {
            // The binder method takes ITrackStyleDefinition.Remote, so the argument is converted
            // first; getInstance returns an existing Remote as is.
            ITrackStyleDefinition.Remote trackStyleDefinitionTemp;
            if(trackStyleDefinition == null)
               trackStyleDefinitionTemp = null;
            else
               trackStyleDefinitionTemp = ITrackStyleDefinition.Remote.getInstance(trackStyleDefinition);
            // The pid is set just before the transaction, and finally clears it on every path. A
            // RemoteException is logged and swallowed, so this setter always returns normally.
            ParcelCache.setRemotePid(this.getHostPID());
            this.remoteMe.setTrackStyleDefinition(trackStyleDefinitionTemp);
         } catch (RemoteException cause) {
            logger.error("Remote call failed for setTrackStyleDefinition(ITrackStyleDefinition)", cause);
         } finally {
            ParcelCache.clearRemotePid();
         }
      }
      @Override
      public final gov.welvovel.api.tracks.ITrackStyleDefinition getTrackStyleDefinition()
      {
         logger.debug("remote call to getTrackStyleDefinition()");
         try {
            ParcelCache.setRemotePid(this.getHostPID());
            // getLocalInterface hands the caller an ITrackStyleDefinition rather than the wrapper.
            // A RemoteException is logged and gives null, the same as an unset definition.
            ITrackStyleDefinition.Remote temp = this.remoteMe.getTrackStyleDefinition();
            if(temp != null)
               return temp.getLocalInterface();
            else
               return null;
         } catch (RemoteException cause) {
            logger.error("Remote call failed for getTrackStyleDefinition()", cause);
         } finally {
            ParcelCache.clearRemotePid();
         }
         return null;
      }
      @Override
      public final void setStopRecordsTrackStyleDefinition(gov.welvovel.api.tracks.ITrackStyleDefinition trackStyleDefinition)
      {
         logger.debug("remote call to setStopRecordsTrackStyleDefinition(ITrackStyleDefinition)");
         try {
            // Mirrors setTrackStyleDefinition for the stop-records definition, including the
            // ParcelCache bracketing and the logged, swallowed RemoteException.
            ITrackStyleDefinition.Remote trackStyleDefinitionTemp;
            if(trackStyleDefinition == null)
               trackStyleDefinitionTemp = null;
            else
               trackStyleDefinitionTemp = ITrackStyleDefinition.Remote.getInstance(trackStyleDefinition);
            ParcelCache.setRemotePid(this.getHostPID());
            this.remoteMe.setStopRecordsTrackStyleDefinition(trackStyleDefinitionTemp);
         } catch (RemoteException cause) {
            logger.error("Remote call failed for setStopRecordsTrackStyleDefinition(ITrackStyleDefinition)", cause);
         } finally {
            ParcelCache.clearRemotePid();
         }
      }
      @Override
      public final gov.welvovel.api.tracks.ITrackStyleDefinition getStopRecordsTrackStyleDefinition()
      {
         logger.debug("remote call to getStopRecordsTrackStyleDefinition()");
         try {
            ParcelCache.setRemotePid(this.getHostPID());
            // Mirrors getTrackStyleDefinition: the result is unwrapped when non-null, and null is
            // returned on failure.
            ITrackStyleDefinition.Remote temp = this.remoteMe.getStopRecordsTrackStyleDefinition();
            if(temp != null)
               return temp.getLocalInterface();
            else
               return null;
         } catch (RemoteException cause) {
            logger.error("Remote call failed for getStopRecordsTrackStyleDefinition()", cause);
         } finally {
            ParcelCache.clearRemotePid();
         }
         return null;
      }

	}
	/**
	 * Factory hook behind CREATOR and unmarshall. An implementation has to consume the pid,
	 * identity hash and binder array in that order, as the protected constructor does.
	 */
	public interface ISmartTrackUnmarshaller
	{
	  abstract Remote newInstance(Parcel source); 
	}


}
