package gov.welvovel.api.plugin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.plugin.IRemoteRaptorPanel;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Panel contributed by a plugin: an icon, a title and a view. NO_ICON marks a missing or failed
 * icon.
 */
public interface IRaptorPanel
{
	public final static int NO_ICON = -1;
	
	public int getIcon();
	
	public String getTitle();
	
	public RaptorView getPanel();
	
	
	/**
	 * Parcelable container for an IRaptorPanel. It follows the same scheme as IRaptorObject.Remote
	 * but with one binder and no caching, so every getter goes over binder each time.
	 */
	public static class Remote implements Parcelable, IRaptorPanel, IRemoteAPI<IRaptorPanel>
	{
		private final static Logger logger = Logger.getLogger(Remote.class);
		
		private static final RemoteInstanceCache<IRaptorPanel, Remote> instanceCache = new RemoteInstanceCache<IRaptorPanel, Remote>();
		
		private final static IRaptorPanelUnmarshaller defaultUnmarshaller = new IRaptorPanelUnmarshaller()
		{
			@Override
			public Remote newInstance(Parcel source)
			{
				return new Remote(source);
			}
		};
		
		static IRaptorPanelUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Binder stub that forwards remote calls to the local IRaptorPanel implementation.
		 */
		private static final class IRemoteRaptorPanelStub extends IRemoteRaptorPanel.Stub
		{
			private final IRaptorPanel rpcInterface;
			
			@SuppressWarnings("unused")
			private final Remote remoteContainer;
			
			public IRemoteRaptorPanelStub(IRaptorPanel rpcInterface, Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			@Override
			public final int getIcon() throws RemoteException
			{
				// Throwables from the impl are logged, never forwarded. getIcon falls back to
				// NO_ICON and the other methods to null.
				try
				{
					return rpcInterface.getIcon();
					
				}
				catch (Throwable t)
				{
					logger.error("getIcon() failed", t);
				}
				
				return IRaptorPanel.NO_ICON;
			}
			
			@Override
			public final String getTitle() throws RemoteException
			{
				try
				{
					return rpcInterface.getTitle();
					
				}
				catch (Throwable t)
				{
					logger.error("getTitle() failed", t);
				}
				
				return null;
			}
			
			@Override
			public final RaptorView getPanel() throws RemoteException
			{
				try
				{
					return rpcInterface.getPanel();
					
				}
				catch (Throwable t)
				{
					logger.error("getPanel() failed", t);
				}
				
				return null;
			}
		    
			public IRaptorPanel getLocalInterface()
			{
				return rpcInterface;
			}
		}

		/**
		 * Remote IRaptorPanel instance. Needed for communication with the host side object.
		 */
		private IRemoteRaptorPanel remoteMe;

		/**
		 * Local object we may impersonate
		 */
		private WeakReference<IRaptorPanel> impl;

		/**
		 * The PID of the process running the IRaptorPanel object.
		 * This PID might be the local PID
		 */
		private final int hostPID;

		/**
		 * The identity hash code of the IRaptorPanel object.
		 */
		private final int identityHash;
		
		 /**
		  * The weak reference keeps the container from holding the panel alive. PID and identity
		  * hash are fixed at creation.
		  */
		 private Remote(IRaptorPanel impl)
		 {
			 this.impl = new WeakReference<IRaptorPanel>(impl);
			 this.hostPID = android.os.Process.myPid();
			 this.identityHash = System.identityHashCode(impl);
		 }


		/**
		 * Must read in the order writeToParcel writes: PID, identity hash, then a one-element
		 * binder array.
		 */
		protected Remote(Parcel source)
		{
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();

            IBinder[] tmp = source.createBinderArray();
			this.remoteMe = IRemoteRaptorPanel.Stub.asInterface(tmp[0]);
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

		    IBinder[] tmp = new IBinder[1];

            // On the first write only, this builds the stub, moves the cache entry to remote and
            // drops impl, so later writes send the same binder.
            if (impl != null)
            {
                this.remoteMe = createBinder(impl.get(), this); 
                instanceCache.transitionToRemote(impl.get(), this);
                
                this.impl = null;
            }
			tmp[0] = this.remoteMe.asBinder();
            dest.writeBinderArray(tmp);
		}

		@Override
		public boolean equals(Object obj)
		{
			if (!(obj instanceof Remote))
                return false;

            // Equality uses the identity hash and the host PID.
            return (((Remote) obj).identityHash == this.identityHash && ((Remote) obj).hostPID == this.hostPID);
		}

		@Override
		public int hashCode()
		{
			return this.identityHash;
		}

		/**
		 * Create a IRemoteRaptorPanel object for this object.
		 * @param rpcInterface The  IRaptorPanel impl.
		 * @param remote  optional. this is the container for an impl to be
		 * passed over RPC.
		 * @return The new IRaptorPanel binder instance.
		 */
		public final static IRemoteRaptorPanel createBinder(IRaptorPanel rpcInterface, Remote remote)
		{
			return new IRemoteRaptorPanelStub(rpcInterface, remote);
		}

		/**
		 * Whether the wrapped binder is a local stub
		 * @return
		 */
		public final boolean isLocal()
		{
			// True once this process has written the container, or has read one it wrote itself,
			// because asInterface then returns the stub.
			return this.remoteMe instanceof IRemoteRaptorPanelStub;
		}

		/**
		 * Gets the local interface if this is local, otherwise this container.
		 * @return
		 */
		public final IRaptorPanel getLocalInterface()
		{

			if (this.impl != null)
				return this.impl.get();
			return (this.remoteMe instanceof IRemoteRaptorPanelStub? ((IRemoteRaptorPanelStub) this.remoteMe).getLocalInterface() : this);
		}

		/**
		 * Gets the PID for the process running the IRaptorPanel
		 * @return The process PID.
		 */
		public final int getHostPID()
		{
			return this.hostPID;
		}

		/**
		 * Gets the identity hash of the IRaptorPanel.  The hash is from System.identityHashCode()	
		 * @return The identity hash code.
		 */
		public final int getIdentityHash()
		{
			return this.identityHash;
		}

		/**
		 * When unmarshalling the Remote container, you can provide your own implementation
		 * if you have have your own special logic.
		 * @param unmarshaller
		 */
		public final static void setUnmarshaller(IRaptorPanelUnmarshaller unmarshaller)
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
		 * Use this to get a Remote container for IRaptorPanel so it can
		 * be passed over the RPC boundaries.
		 * @param rpcInterface The impl
		 * @return A Remote container
		 */
		public final static Remote getInstance(IRaptorPanel rpcInterface)
		{
			// Null yields null, and an existing Remote is returned unchanged. Otherwise the cache
			// keeps one container per impl.
			if (rpcInterface==null)
				return null;
			
			Remote remote = null;
			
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
		
		/**
		 * Cleans the impl entries of the instance cache.
		 */
		public static final void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}
		
		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
	    
		@Override
		public final int getIcon()
		{
			logger.debug("remote call to getIcon()");
			if (this.impl != null)
				return this.impl.get().getIcon();
			
			try
			{
				// The PID is scoped to this call, and finally clears it on both success and
				// failure.
				ParcelCache.setRemotePid(getHostPID());
				
		        return this.remoteMe.getIcon();
		    }
		    catch (RemoteException re)
		    {
		    	logger.error("Remote call failed for getIcon()", re);
		    }
		    finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		    
			// Uses the same fallback as the stub, so callers see NO_ICON whether the failure was
			// local or remote.
			return IRaptorPanel.NO_ICON;
		}
		
		@Override
		public final String getTitle()
	    {
	    	logger.debug("remote call to getTitle()");
	    	if (this.impl != null)
	    		return this.impl.get().getTitle();
	    	
	    	try
	    	{
	    		ParcelCache.setRemotePid(getHostPID());
		        return this.remoteMe.getTitle();
	        }
	    	catch (RemoteException re)
	        {
	        	logger.error("Remote call failed for getTitle()", re);
	        }
	        finally
	        {
	        	ParcelCache.clearRemotePid();
	        }
	        
	        return null;
	    }
	    
	    @Override
	    public final RaptorView getPanel()
	    {
	    	logger.debug("remote call to getPanel()");
	    	if (this.impl != null)
	    		return this.impl.get().getPanel();
	    	
	    	try
	    	{
	    		ParcelCache.setRemotePid(getHostPID());
		        return this.remoteMe.getPanel();
	        }
	    	catch (RemoteException re)
	        {
	        	logger.error("Remote call failed for getPanel()", re);
	        }
	        finally
	        {
	        	ParcelCache.clearRemotePid();
	        }
	        
	        return null;
	    }

	    /**
	     * Reads go through the replaceable unmarshaller, the same as unmarshall().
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
	public static interface IRaptorPanelUnmarshaller
	{
		public Remote newInstance(Parcel source);
	}
}
