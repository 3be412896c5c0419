package gov.welvovel.api.plugin.commservices;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.plugin.commservices.IRemoteWritableCommService;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IWritableCommService {

	/**
	 * Write a String out over the communication service.
	 * @param s - the string to write out.
	 */
	public void write(String s);
	
	
	/**
	 * Write data out over the communication service.
	 * @param dataBuffer - the raw data to send out the communication service
	 * @param numberOfBytes - number of bytes in dataBuffer to send out.
	 */
	public void write(byte[] dataBuffer, int numberOfBytes);
	
	
	/**
	 * Write data out over the communication service to the given host.
	 * @param dataBuffer - the raw data to send out the communication service
	 * @param numberOfBytes - number of bytes in dataBuffer to send out.
	 * @param host - the host the data is written to.
	 */
	public void write(byte[] dataBuffer, int numberOfBytes, String host);	

	
	/**
	 * Parcelable proxy for a comm service. Built from a local implementation, it holds that
	 * implementation only weakly until first marshalled. Once read from a parcel, it forwards
	 * writes to the host through remoteMe.
	 */
	public static class Remote implements Parcelable, IWritableCommService, IRemoteAPI<IWritableCommService> {

		private static final RemoteInstanceCache<IWritableCommService,Remote> instanceCache = new RemoteInstanceCache<IWritableCommService,Remote>();

		private static final Logger logger = Logger.getLogger(Remote.class);
		
		private static final IWritableCommServiceUnmarshaller defaultUnmarshaller = new IWritableCommServiceUnmarshaller(){
			public Remote newInstance(Parcel parcel){ return new Remote(parcel); }
		};

		
		static IWritableCommServiceUnmarshaller unmarshaller = defaultUnmarshaller;


		
		public final int describeContents() { return 0; }


		
		/**
		 * Writes hostPID, then identityHash, then a one-element binder array. Remote(Parcel) must
		 * read them in the same order.
		 */
		public final void writeToParcel(Parcel out, int flags)
		{
			out.writeInt(hostPID);
			out.writeInt(identityHash);
		
			IBinder[] binder = new IBinder[1];
			
			// hold this object's reference until it is sent to the remote host
			if( null != impl )
			{
				// The stub keeps a strong reference to the implementation, so it stays alive while
				// the binder is handed out.
				remoteMe = Remote.createBinder( impl.get(), this );

				// store it in the Remote's instanceCache so it can be collected in/after the return trip
				instanceCache.transitionToRemote( impl.get(), this );
				
				// Cleared so later writes reuse the stub created here rather than a new binder.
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
			// asInterface returns the local stub itself when the binder comes from this process,
			// making isLocal true.
			remoteMe = IRemoteWritableCommService.Stub.asInterface( binder[0] );
		}
		

		/**
		 * hostPID and identityHash identify the implementation across processes. remoteMe stays
		 * null until first marshalled.
		 */
		private Remote(IWritableCommService impl)
		{
			this.impl = new WeakReference<IWritableCommService>(impl);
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

		private WeakReference<IWritableCommService> impl;
		private IRemoteWritableCommService remoteMe;
		private final int hostPID;
		private final int identityHash;

		/**
		 * Registers a recipient that is notified when the remote process dies.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			// Needs remoteMe, which exists only after this Remote was marshalled or unmarshalled.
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
		public static final IRemoteWritableCommService createBinder(IWritableCommService binder, Remote remote)
		{
			return new IRemoteWritableCommServiceStub(binder, remote);
		}



		public final boolean isLocal()
		{
			// False for a local Remote not yet written to a parcel.
			return remoteMe instanceof IRemoteWritableCommServiceStub;
		}





		public final IWritableCommService getLocalInterface()
		{
			// Returns the held implementation when not yet marshalled, and this proxy when the
			// implementation is in another process.
			IWritableCommService local = null != impl ? impl.get() : null;
			if( null != local )
			{
				return local;
			}
			return remoteMe instanceof IRemoteWritableCommServiceStub ? ((IRemoteWritableCommServiceStub)remoteMe).getLocalInterface() : this;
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
		 * Sets a custom {@link IWritableCommServiceUnmarshaller}. This allows an application to 
		 * extend the API and return a custom {@link Remote} from the unmarshaller.
		 * @param instance the unmarshaller to use
		 */
		static public final void setUnmarshaller( IWritableCommServiceUnmarshaller instance )
		{
		    // Static, so it changes both unmarshall and CREATOR for all later parcels.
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
		static public final Remote getInstance( IWritableCommService service )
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

		private final static class IRemoteWritableCommServiceStub extends IRemoteWritableCommService.Stub {
			private final IWritableCommService rpcInterface;
			private final Remote remoteContainer;
			
			public IRemoteWritableCommServiceStub( IWritableCommService service, Remote remote )
			{
				rpcInterface = service;
				remoteContainer = remote;
			}


		



			/**
			 * The remote interface gives each overload its own name. write, writeHost and
			 * writeString each land on the matching write overload here.
			 */
			public final void write(byte[] dataBuffer, int numberOfBytes) throws RemoteException
			{
				// Throwable is caught and logged, so an implementation failure never reaches the
				// caller as an error.
				try{
					rpcInterface.write( dataBuffer, numberOfBytes );
				}catch (Throwable t ){
					logger.error("write(byte[], int) failed", t);
				}
			}
	


			public final void writeHost(byte[] dataBuffer, int numberOfBytes, String host) throws RemoteException
			{
				try{
					rpcInterface.write( dataBuffer, numberOfBytes, host );
				}catch (Throwable t ){
					logger.error("writeHost(byte[], int, String) failed", t);
				}
			}
	


			public final void writeString(String s) throws RemoteException
			{
				try{
					rpcInterface.write( s );
				}catch (Throwable t ){
					logger.error("writeString(String) failed", t);
				}
			}
	


			public IWritableCommService getLocalInterface()
			{
				return rpcInterface;
			}
		}
		// END INTERFACE -------------------------------------------------------------
		
		
		
		
		
		// BEGIN INTERFACE METHOD OVERRIDES ---------------------------------------------------------------

		public final void write(byte[] dataBuffer, int numberOfBytes)
		{
			logger.debug("remote call to write(byte[], int)");
			try{
				// The host PID is set only for the duration of the call; finally clears it even
				// when the call fails.
				ParcelCache.setRemotePid( getHostPID() );
				remoteMe.write( dataBuffer, numberOfBytes );
			} catch (RemoteException e) {
				// A dead or failed host is only logged; the write returns normally and the caller
				// gets no signal.
				logger.error( "Remote call failed for write(byte[], int)", e );
			} finally {
				ParcelCache.clearRemotePid();
			}
		}



		public final void write(byte[] dataBuffer, int numberOfBytes, String host)
		{
			logger.debug("remote call to writeHost(byte[], int, String)");
			try{
				ParcelCache.setRemotePid( getHostPID() );
				// Sent as writeHost, since the remote interface uses a distinct name for each
				// overload.
				remoteMe.writeHost( dataBuffer, numberOfBytes, host );
			} catch (RemoteException e) {
				logger.error( "Remote call failed for writeHost(byte[], int, String)", e );
			} finally {
				ParcelCache.clearRemotePid();
			}
		}



		public final void write(String s)
		{
			logger.debug("remote call to writeString(String)");
			try{
				ParcelCache.setRemotePid( getHostPID() );
				// Sent as writeString for the same reason.
				remoteMe.writeString( s );
			} catch (RemoteException e) {
				logger.error( "Remote call failed for writeString(String)", e );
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
	

	
	
	
	static interface IWritableCommServiceUnmarshaller
	{
	    /**
	     * Return an instance of the Remote class.
	     * @param in the parcel to read
	     * @return the new Remote
	     */
		public Remote newInstance(android.os.Parcel in);
	}
}
