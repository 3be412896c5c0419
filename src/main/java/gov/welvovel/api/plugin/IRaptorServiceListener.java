package gov.welvovel.api.plugin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.plugin.IRemoteRaptorServiceListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorServiceListener {

	/**
	 * Called when the plugin is disconnected from the core.
	 */
	public void onDisconnect();
	
	
	/**
	 * Parcelable proxy for a listener. Built from a local implementation, it holds that
	 * implementation only weakly until first marshalled. Once read from a parcel, it talks to the
	 * host through remoteMe.
	 */
	public static class Remote implements Parcelable, IRaptorServiceListener, IRemoteAPI<IRaptorServiceListener> {

		private static final RemoteInstanceCache<IRaptorServiceListener,Remote> instanceCache = new RemoteInstanceCache<IRaptorServiceListener,Remote>();

		private static final Logger logger = Logger.getLogger(Remote.class);
		
		private static final IRaptorServiceListenerUnmarshaller defaultUnmarshaller = new IRaptorServiceListenerUnmarshaller(){
			public Remote newInstance(Parcel parcel){ return new Remote(parcel); }
		};

		
		static IRaptorServiceListenerUnmarshaller unmarshaller = defaultUnmarshaller;


		
		public final int describeContents() { return 0; }


		
		/**
		 * Writes hostPID, then identityHash, then a one-element binder array. The parcel
		 * constructor reads them back in that order.
		 */
		public final void writeToParcel(Parcel out, int flags)
		{
			out.writeInt(hostPID);
			out.writeInt(identityHash);
		
			IBinder[] binder = new IBinder[1];
			
			// hold this object's reference until it is sent to the remote host
			if( null != impl )
			{
				// On the first write the stub takes a strong reference to the implementation,
				// keeping it alive while the binder is in use.
				remoteMe = Remote.createBinder( impl.get(), this );

				// store it in the Remote's instanceCache so it can be collected in/after the return trip
				instanceCache.transitionToRemote( impl.get(), this );
				
				// Cleared so later writes reuse the same stub instead of building a new binder.
				impl = null; 
			}
			binder[0] = remoteMe.asBinder();
			
			out.writeBinderArray(binder);
		}
		

		protected Remote(Parcel in)
		{
			hostPID = in.readInt();
			identityHash = in.readInt();

			IBinder[] binder = in.createBinderArray();
			// For a binder from this same process, asInterface returns the local stub itself, so
			// isLocal reports true.
			remoteMe = IRemoteRaptorServiceListener.Stub.asInterface( binder[0] );
		}
		

		/**
		 * remoteMe stays null until this Remote is first written to a parcel.
		 */
		private Remote(IRaptorServiceListener impl)
		{
			this.impl = new WeakReference<IRaptorServiceListener>(impl);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(impl);
		}


		
		@Override
		public boolean equals(Object other)
		{
		   // identityHash and hostPID are compared.
		   return (other instanceof Remote) && ((Remote)other).identityHash == identityHash && ((Remote)other).hostPID == hostPID;
		}

		@Override
		public int hashCode()
		{
		   return identityHash;
		}

		private WeakReference<IRaptorServiceListener> impl;
		private IRemoteRaptorServiceListener remoteMe;
		private final int hostPID;
		private final int identityHash;

		/**
		 * Registers a recipient that is notified when the remote process dies.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			// Needs remoteMe, which is set only after this Remote was marshalled or unmarshalled.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}


		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);

		}






		/**
		 * Convenient means to construct an instance appropriate for remote marshalling.
		 * @param binder the local implementation
		 * @param remote the Remote that contains it
		 * @return the binder stub
		 */
		public static final IRemoteRaptorServiceListener createBinder(IRaptorServiceListener binder, Remote remote)
		{
			return new IRemoteRaptorServiceListenerStub(binder, remote);
		}



		public final boolean isLocal()
		{
			// False for a local Remote that has not yet been written to a parcel.
			return remoteMe instanceof IRemoteRaptorServiceListenerStub;
		}





		public final IRaptorServiceListener getLocalInterface()
		{
			// A wrapper not yet parcelled (handed over by a direct in-process binder call) yields
			// the implementation; otherwise this proxy when the implementation lives in another process.
			if (impl != null) { return impl.get(); }
			return remoteMe instanceof IRemoteRaptorServiceListenerStub ? ((IRemoteRaptorServiceListenerStub)remoteMe).getLocalInterface() : this;
		}





		public final int getHostPID()
		{
			return hostPID;
		}


		public final int getIdentityHash()
		{
			return identityHash;
		}

		
		
		/**
		 * Sets a custom {@link IRaptorServiceListenerUnmarshaller}. This allows an application to 
		 * extend the API and return a custom {@link Remote} from the unmarshaller.
		 * @param instance the unmarshaller to use
		 */
		static public final void setUnmarshaller( IRaptorServiceListenerUnmarshaller instance )
		{
		    // Static, so it changes both unmarshall and CREATOR for every later parcel.
		    unmarshaller = instance;   
		}


		/**
		 * Convenience function to unmarshall a {@link Parcel} to a {@link Remote}.
		 * 
		 * @param in the parcel to read
		 * @return the unmarshalled Remote
		 */
		public static final Remote unmarshall( android.os.Parcel in )
		{
			return unmarshaller.newInstance(in);
		}


		/**
		 * Factory function to create the appropriate instance of {@link Remote} for the given interface
		 * implementation. If <code>service</code> is already an instance of Remote, it is cast and returned.
		 * A locally implemented instance is wrapped in a {@link WeakReference} and returned wrapped in a cached Remote.
		 * @param service the implementation, may be null
		 * @return the Remote, or null for a null service
		 */
		static public final Remote getInstance( IRaptorServiceListener service )
		{
			if( null == service )
			{
			    return null;
			}
			
			if( service instanceof Remote )
			{
				return (Remote) service;
			}
			else
			{
				// Reusing the cached Remote keeps one identity hash and one stub per
				// implementation.
				Remote out = instanceCache.getRemote(service);
				
				if( null == out )
				{
					out = new Remote( service );
					instanceCache.addLocal( service, out );
				}
			    return out;
			}
		}

		
		/**
		 * Clears the instance cache.
		 */
		static public final void clearLiveImpls()
		{
			instanceCache.clear();	
		}


		/**
		 * Removes stale implementations from the instance cache.
		 */
		static public final void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}



		
		

		// BEGIN INTERFACE Remote Service API Stub Implementation -------------

		private final static class IRemoteRaptorServiceListenerStub extends IRemoteRaptorServiceListener.Stub {
			private final IRaptorServiceListener rpcInterface;
			private final Remote remoteContainer;
			
			public IRemoteRaptorServiceListenerStub( IRaptorServiceListener service, Remote remote )
			{
				rpcInterface = service;
				remoteContainer = remote;
			}


		



			/**
			 * Throwable is caught and logged, so a failing listener never reaches the calling
			 * process as an error.
			 */
			public final void onDisconnect() throws RemoteException
			{
				try{
					rpcInterface.onDisconnect( );
				}catch (Throwable t ){
					logger.error("onDisconnect() failed", t);
				}
			}
	

			public IRaptorServiceListener getLocalInterface()
			{
				return rpcInterface;
			}
		}
		// END INTERFACE -------------------------------------------------------------
		
		
		
		
		
		// BEGIN INTERFACE METHOD OVERRIDES ---------------------------------------------------------------

		public final void onDisconnect( )
		{
			logger.debug("remote call to onDisconnect()");
			if( null != impl )
			{
				IRaptorServiceListener local = impl.get();
				if( null != local )
				{
					local.onDisconnect( );
				}
				return;
			}
			try{
				// The host PID is set for the duration of the call and cleared in finally, even
				// when the call fails.
				ParcelCache.setRemotePid( getHostPID() );
				remoteMe.onDisconnect( );
			} catch (RemoteException e) {
				// A dead or failed host is only logged; the method returns normally and the caller
				// gets no signal.
				logger.error( "Remote call failed for onDisconnect()", e );
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		// END INTERFACE METHOD OVERRIDES -------------------------------------------------------------------

		public final static Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
	        // Goes through the current unmarshaller so a custom subclass can be returned.
	        public Remote createFromParcel(android.os.Parcel in) { return unmarshaller.newInstance( in ); }
			public Remote[] newArray(int size) { return new Remote[size]; }
	    };
	}
	

	
	
	
	static interface IRaptorServiceListenerUnmarshaller
	{
	    /**
	     * Return an instance of the Remote class.
	     * @param in the parcel to read
	     * @return the new Remote
	     */
		public Remote newInstance(android.os.Parcel in);
	}
}
