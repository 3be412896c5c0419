package gov.welvovel.api.ui.widget.tabhost;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.widget.tabhost.IRemoteRaptorTabContentFactory;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorTabContentFactory {
	
	RaptorView createTabContent(String tag);
	
	/**
	 * Cross-process wrapper for a tab content factory. It keeps a local impl weakly until the
	 * first write to a Parcel; a Remote read from a Parcel calls through remoteMe.
	 */
	public class Remote implements Parcelable, IRaptorTabContentFactory, IRemoteAPI<IRaptorTabContentFactory> {
		
		private static final Logger logger = Logger.getLogger(Remote.class);
		private static final RemoteInstanceCache<IRaptorTabContentFactory,Remote> instanceCache = new RemoteInstanceCache<IRaptorTabContentFactory,Remote>();

		private static final IRaptorTabContentFactoryUnmarshaller defaultUnmarshaller = new IRaptorTabContentFactoryUnmarshaller() {
			
			@Override
			public Remote newInstance(Parcel inParcel) {
				return new Remote(inParcel);
			}
		};
		
		// Changing this variable after constructing a remote will screw things up
		static IRaptorTabContentFactoryUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Unparceling, including by the framework, goes through the current unmarshaller.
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
		private WeakReference<IRaptorTabContentFactory> impl = null;
		/** The PID of the process that created the interface. Provides location independence: If we jump process boundaries, we'll figure out whether to pull the interface from the cache based on this important number */
		private final int hostPID;
		/** The hash code of the object in the process that created the remoteMe. This is used for maintaining the instance cache. May be non-unique per process. */
		private final int identityHash;
		
		/** The Stub (if we are the impl) or a Proxy (if we aren't the impl) */
		private IRemoteRaptorTabContentFactory remoteMe;
		
		private Remote(IRaptorTabContentFactory inImpl) {
			impl = new WeakReference<IRaptorTabContentFactory>(inImpl);
			hostPID = android.os.Process.myPid();
			// The identity hash is that of the wrapped impl.
			identityHash = System.identityHashCode(inImpl);
		}
		
		// Create the Remote instance from a Parcel. The implementation is null because the Remote container is not the impl, but instead a proxy.
		protected Remote(Parcel inParcel) {
			// The order must match writeToParcel: hostPID, identityHash, then a single-binder
			// array.
			hostPID = inParcel.readInt();
			identityHash = inParcel.readInt();
			// When the binder is local to this process, asInterface returns the stub itself and
			// isLocal becomes true.
			remoteMe = IRemoteRaptorTabContentFactory.Stub.asInterface(inParcel.createBinderArray()[0]);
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
			// The stub is built only on the first write; nulling impl makes later writes reuse it.
			if (impl != null) {
				remoteMe = Remote.createBinder(impl.get(), this);
				//Wipe out the impl since the Parcel we just created is taking the only hard reference
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
			
			
		}
		
		@Override
		public boolean equals(Object o) {
			// Equality compares identityHash and hostPID.
			return ((o instanceof Remote) && (((Remote)o).identityHash) == identityHash && ((Remote)o).hostPID == hostPID);
		}
		
		@Override
		public int hashCode() {
			return identityHash;
		}
		
		public static final IRemoteRaptorTabContentFactory createBinder(IRaptorTabContentFactory impl, IRaptorTabContentFactory.Remote container) {
			return new IRemoteRaptorTabContentFactoryStub(impl,container);
		}

		/* (non-Javadoc)
		 * @see gov.welvovel.api.IRemoteAPI#isLocal()
		 */
		@Override
		public final boolean isLocal() {
			// True only if remoteMe is this process's stub.
			return (remoteMe instanceof IRemoteRaptorTabContentFactoryStub);
		}

		/* (non-Javadoc)
		 * @see gov.welvovel.api.IRemoteAPI#getLocalInterface()
		 */
		@Override
		public final IRaptorTabContentFactory getLocalInterface() {
			// A Remote without a local stub returns itself, so calls go through remoteMe.
			return (remoteMe instanceof IRemoteRaptorTabContentFactoryStub)? ((IRemoteRaptorTabContentFactoryStub)remoteMe).getLocalInterface() : this;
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
		
		public final static void setUnmarshaller(IRaptorTabContentFactoryUnmarshaller unmrshllr) {
			// Every later read through CREATOR and unmarshall uses the new unmarshaller.
			unmarshaller = unmrshllr;
		}
		
		public final static Remote unmarshall(Parcel in) {
			return unmarshaller.newInstance(in);
		}
		
		public final static Remote getInstance(IRaptorTabContentFactory impl) {
			
			if (impl == null) {
				return null;
			}
			
			Remote ret;
			
			// An existing Remote is returned unchanged, not wrapped again.
			if (impl instanceof Remote) {
				ret = (Remote) impl;
			}
			else {
				ret = instanceCache.getRemote(impl);

				// Registered so later lookups for the same impl can find it.
				if (ret == null) {
					ret = new Remote(impl);
					instanceCache.addLocal(impl, ret);
				}
			}
			
			return ret;
			
		}
		
		public final static void clearLiveImpls() {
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

		/* (non-Javadoc)
		 * @see gov.welvovel.api.ui.widget.tabhost.IRaptorTabContentFactory#createTabContent(java.lang.String)
		 */
		@Override
		public final RaptorView createTabContent(String tag) {
			
			logger.debug("remote call to " + "createTabContent(String)");			
			try {
				// The host PID stays set only while the call runs; finally clears it whether the
				// call returns or throws.
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.createTabContent(tag);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + "createTabContent(String)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException, so callers must handle a null view.
			return null;
		
		}
		

		/**
		 * Receiving side: builds tab content with the wrapped factory for remote callers.
		 */
		private final static class IRemoteRaptorTabContentFactoryStub extends IRemoteRaptorTabContentFactory.Stub {
			
			private final IRaptorTabContentFactory rpcInterface;
			private final IRaptorTabContentFactory.Remote remoteContainer;
			
			public IRemoteRaptorTabContentFactoryStub(IRaptorTabContentFactory impl, IRaptorTabContentFactory.Remote inRemoteContainer){
				rpcInterface = impl;
				remoteContainer = inRemoteContainer;
			}

			/* (non-Javadoc)
			 * @see gov.welvovel.remote.ui.widget.tabhost.IRemoteRaptorTabContentFactory#createTabContent(java.lang.String)
			 */
			@Override
			public final RaptorView createTabContent(String tag) throws RemoteException {
				
				// Any Throwable from the factory is logged, and null goes back to the caller in
				// place of an exception.
				try {
					return rpcInterface.createTabContent(tag);
				}
				catch (Throwable t) {
					logger.error("createTabContent(String) failed", t);
					return null;
				}
				
			}
			
			public IRaptorTabContentFactory getLocalInterface() {
				return rpcInterface;
			}
			
		}
		
	}
	
	/**
	 * Creates a Remote from a Parcel; the default uses the protected Parcel constructor.
	 */
	interface IRaptorTabContentFactoryUnmarshaller {
	    public Remote newInstance(Parcel in);
	}
	
}
