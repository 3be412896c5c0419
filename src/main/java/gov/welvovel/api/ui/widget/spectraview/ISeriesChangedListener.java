package gov.welvovel.api.ui.widget.spectraview;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.widget.spectraview.IRemoteSeriesChangedListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface ISeriesChangedListener
{	

	/**
	 * Called when there is new data available for this series
	 * @param seriesId
	 * @param values
	 * @param domain
	 */
	void dataUpdated(int seriesId, int[] values, double domain);

	/**
	 * Called when the series color changes
	 * @param seriesId
	 * @param newColor
	 */
	void colorChanged(int seriesId, int newColor);

	/**
	 * Called when the domain of the series changes
	 * @param seriesId
	 * @param newDomain
	 */
	void domainChanged(int seriesId, double newDomain);
	
	
	/**
	 * Wraps an ISeriesChangedListener so it can be passed across processes. A Remote built from a
	 * local impl holds it weakly until it is first written to a Parcel; a Remote read from a
	 * Parcel forwards every call through remoteMe.
	 */
	public class Remote implements Parcelable, ISeriesChangedListener, IRemoteAPI<ISeriesChangedListener> {
		
		/***** START REMOTE PARCEL INFORMATION ****/
		
		private static final Logger logger = Logger.getLogger(Remote.class);
		private static final RemoteInstanceCache<ISeriesChangedListener,Remote> instanceCache = new RemoteInstanceCache<ISeriesChangedListener,Remote>();

		
		private static final ISeriesChangedListenerUnmarshaller defaultUnmarshaller = new ISeriesChangedListenerUnmarshaller() {
			
			@Override
			public Remote newInstance(Parcel inParcel) {
				return new Remote(inParcel);
			}
		};
		
		// Changing this variable after constructing a remote will screw things up
		static ISeriesChangedListenerUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Unparceling goes through the current unmarshaller, so one installed with setUnmarshaller
		 * also handles Parcels the framework reads.
		 */
		public static final Parcelable.Creator<Remote> CREATOR = new Creator<Remote>() {
			
			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
			
			@Override
			public Remote createFromParcel(Parcel inParcel) {
				return unmarshaller.newInstance(inParcel);
			}
		};
		
		/** Weak reference to the interface that is being wrapped, or null if the remote instance is receiving the parcel */
		private WeakReference<ISeriesChangedListener> impl = null;
		/** The PID of the process that created the interface. Provides location independence: If we jump process boundaries, we'll figure out whether to pull the interface from the cache based on this important number */
		private final int hostPID;
		/** The hash code of the object in the process that created the remoteMe. This is used for maintaining the instance cache. May be non-unique per process. */
		private final int identityHash;
		
		/** The Stub (if we are the impl) or a Proxy (if we aren't the impl) */
		private IRemoteSeriesChangedListener remoteMe;
		
		private Remote(ISeriesChangedListener inImpl) {
			impl = new WeakReference<ISeriesChangedListener>(inImpl);
			hostPID = android.os.Process.myPid();
			// The identity hash is taken from the wrapped impl, not from this Remote.
			identityHash = System.identityHashCode(inImpl);
		}
		
		// Create the Remote instance from a Parcel. The implementation is null because the Remote container is not the impl, but instead a proxy.
		protected Remote(Parcel inParcel) {
			// Reads must match the write order in writeToParcel: hostPID, identityHash, then a
			// one-element binder array.
			hostPID = inParcel.readInt();
			identityHash = inParcel.readInt();
			// If the binder belongs to this process, Stub.asInterface returns the local stub
			// itself, so isLocal is then true and getLocalInterface reaches the wrapped impl.
			remoteMe = IRemoteSeriesChangedListener.Stub.asInterface(inParcel.createBinderArray()[0]);
		}
		
		@Override
		public final int describeContents() {
			// Only two ints and a binder are written; there are no file descriptors.
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			
			IBinder[] binders = new IBinder[1];
			// Only the first write builds the stub. impl is nulled afterwards, so later writes
			// reuse the same remoteMe binder.
			if (impl != null) {
				remoteMe = Remote.createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				//Wipe out the impl since the Parcel we just created is taking the only hard reference
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
			
			
		}
		
		@Override
		public boolean equals(Object o) {
			// Equality uses identityHash and hostPID.
			return ((o instanceof Remote) && (((Remote)o).identityHash) == identityHash && ((Remote)o).hostPID == hostPID);
		}
		
		@Override
		public int hashCode() {
			return identityHash;
		}
		
		public static final IRemoteSeriesChangedListener createBinder(ISeriesChangedListener impl, ISeriesChangedListener.Remote container) {
			return new IRemoteSeriesChangedListenerStub(impl,container);
		}

		/* (non-Javadoc)
		 * @see gov.welvovel.api.IRemoteAPI#isLocal()
		 */
		@Override
		public final boolean isLocal() {
			// True only when remoteMe is this process's stub, either because this Remote has been
			// written or because it was read back in its host process.
			return (remoteMe instanceof IRemoteSeriesChangedListenerStub);
		}

		/* (non-Javadoc)
		 * @see gov.welvovel.api.IRemoteAPI#getLocalInterface()
		 */
		@Override
		public final ISeriesChangedListener getLocalInterface() {
			// Before the first write the wrapped impl is returned, and the stub's impl when remoteMe
			// is this process's stub. In every other case this Remote is returned, so calls still
			// go through remoteMe.
			if (impl != null) {
				return impl.get();
			}
			return (remoteMe instanceof IRemoteSeriesChangedListenerStub)? ((IRemoteSeriesChangedListenerStub)remoteMe).getLocalInterface() : this;
		}

		/* (non-Javadoc)
		 * @see gov.welvovel.api.IRemoteAPI#getHostPID()
		 */
		@Override
		public final int getHostPID() {
			return hostPID;
		}

		/* (non-Javadoc)
		 * @see gov.welvovel.api.IRemoteAPI#getIdentityHash()
		 */
		@Override
		public final int getIdentityHash() {
			return identityHash;
		}
		
		public final static void setUnmarshaller(ISeriesChangedListenerUnmarshaller unmrshllr) {
			// Replaces the unmarshaller used by both CREATOR and unmarshall for every later read.
			unmarshaller = unmrshllr;
		}
		
		public final static Remote unmarshall(Parcel in) {
			return unmarshaller.newInstance(in);
		}
		
		public final static Remote getInstance(ISeriesChangedListener impl) {
			
			// Null in, null out.
			if (impl == null) {
				return null;
			}
			
			// An existing Remote is returned as is rather than being wrapped a second time.
			if (impl instanceof Remote) {
				return (Remote) impl;
			}
			
			Remote ret = instanceCache.getRemote(impl);

			// The new Remote is registered so that later calls for the same impl can be given it.
			if (ret == null) {
				ret = new Remote(impl);
				instanceCache.addLocal(impl, ret);
			}
			
			return ret;
			
		}
		
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}
		
		public final static void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		
		/* (non-Javadoc)
		 * @see gov.welvovel.api.IRemoteAPI#linkToDeath(android.os.IBinder.DeathRecipient, int)
		 */
		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
				throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		/* (non-Javadoc)
		 * @see gov.welvovel.api.IRemoteAPI#unlinkToDeath(android.os.IBinder.DeathRecipient, int)
		 */
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**** END REMOTE PARCEL INFORMATION ****/
		

		/* (non-Javadoc)
		 * @see gov.welvovel.api.ui.widget.spectraview.ISeriesChangedListener#dataUpdated(int, int[], double)
		 */
		@Override
		public final void dataUpdated(int seriesId, int[] values, double domain) {
			
			logger.debug("remote call to " + "dataUpdated(int, int[], double)");			
			try {
				// The host PID is set only for the duration of the call and is cleared in finally,
				// even when the call throws.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.dataUpdated(seriesId, values, domain);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + "dataUpdated(int, int[], double)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		
		}
		
		/* (non-Javadoc)
		 * @see gov.welvovel.api.ui.widget.spectraview.ISeriesChangedListener#colorChanged(int, int)
		 */
		@Override
		public final void colorChanged(int seriesId, int newColor) {
			
			logger.debug("remote call to " + "colorChanged(int, int)");			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.colorChanged(seriesId, newColor);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + "colorChanged(int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		
		}
		
		/* (non-Javadoc)
		 * @see gov.welvovel.api.ui.widget.spectraview.ISeriesChangedListener#domainChanged(int, double)
		 */
		@Override
		public final void domainChanged(int seriesId, double newDomain) {
			
			logger.debug("remote call to " + "domainChanged(int, double)");			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.domainChanged(seriesId, newDomain);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + "domainChanged(int, double)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		
		}
		

		/**
		 * Server side: receives calls arriving from proxies and runs them on the wrapped impl.
		 */
		private final static class IRemoteSeriesChangedListenerStub extends IRemoteSeriesChangedListener.Stub {
			
			private final ISeriesChangedListener rpcInterface;
			private final ISeriesChangedListener.Remote remoteContainer;
			
			public IRemoteSeriesChangedListenerStub(ISeriesChangedListener impl, ISeriesChangedListener.Remote inRemoteContainer){
				rpcInterface = impl;
				remoteContainer = inRemoteContainer;
			}

			/* (non-Javadoc)
			 * @see gov.welvovel.remote.ui.widget.spectraview.IRemoteSeriesChangedListener#dataUpdated(int, int[], double)
			 */
			@Override
			public final void dataUpdated(int seriesId, int[] values, double domain) throws RemoteException {
				
				// Any Throwable from the impl is logged here and not passed back to the calling
				// process.
				try {
					rpcInterface.dataUpdated(seriesId, values, domain);
				}
				catch (Throwable t) {
					logger.error("dataUpdated(int, int[], double) failed", t);
				}
				
			}

			/* (non-Javadoc)
			 * @see gov.welvovel.remote.ui.widget.spectraview.IRemoteSeriesChangedListener#colorChanged(int, int)
			 */
			@Override
			public final void colorChanged(int seriesId, int newColor) throws RemoteException {
				
				try {
					rpcInterface.colorChanged(seriesId, newColor);
				}
				catch (Throwable t) {
					logger.error("colorChanged(int, int) failed", t);
				}
				
			}

			/* (non-Javadoc)
			 * @see gov.welvovel.remote.ui.widget.spectraview.IRemoteSeriesChangedListener#domainChanged(int, double)
			 */
			@Override
			public final void domainChanged(int seriesId, double newDomain) throws RemoteException {
				
				try {
					rpcInterface.domainChanged(seriesId, newDomain);
				}
				catch (Throwable t) {
					logger.error("domainChanged(int, double) failed", t);
				}
				
			}
			
			public ISeriesChangedListener getLocalInterface() {
				return rpcInterface;
			}
			
		}
		
	}
	
	/**
	 * Builds a Remote from a Parcel; the default calls the protected Parcel constructor.
	 */
	interface ISeriesChangedListenerUnmarshaller {
	    public Remote newInstance(Parcel in);
	}
	
}
