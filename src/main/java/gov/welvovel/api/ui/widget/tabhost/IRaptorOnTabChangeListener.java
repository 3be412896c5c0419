package gov.welvovel.api.ui.widget.tabhost;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.widget.tabhost.IRemoteRaptorOnTabChangeListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorOnTabChangeListener {
	
	void onTabChanged(String tabId);
	
	/**
	 * Cross-process wrapper for a tab change listener. It holds a local impl weakly until the
	 * first write to a Parcel; a Remote read from a Parcel forwards calls through remoteMe.
	 */
	public class Remote implements Parcelable, IRaptorOnTabChangeListener, IRemoteAPI<IRaptorOnTabChangeListener> {
		
		private static final Logger logger = Logger.getLogger(Remote.class);
		private static final RemoteInstanceCache<IRaptorOnTabChangeListener,Remote> instanceCache = new RemoteInstanceCache<IRaptorOnTabChangeListener,Remote>();

		private static final IRaptorOnTabChangeListenerUnmarshaller defaultUnmarshaller = new IRaptorOnTabChangeListenerUnmarshaller() {
			
			@Override
			public Remote newInstance(Parcel inParcel) {
				return new Remote(inParcel);
			}
		};
		
		// Changing this variable after constructing a remote will screw things up
		static IRaptorOnTabChangeListenerUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Reading from a Parcel always goes through the current unmarshaller, including reads made
		 * by the framework.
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
		private WeakReference<IRaptorOnTabChangeListener> impl = null;
		/** The PID of the process that created the interface. Provides location independence: If we jump process boundaries, we'll figure out whether to pull the interface from the cache based on this important number */
		private final int hostPID;
		/** The hash code of the object in the process that created the remoteMe. This is used for maintaining the instance cache. May be non-unique per process. */
		private final int identityHash;
		
		/** The Stub (if we are the impl) or a Proxy (if we aren't the impl) */
		private IRemoteRaptorOnTabChangeListener remoteMe;
		
		private Remote(IRaptorOnTabChangeListener inImpl) {
			impl = new WeakReference<IRaptorOnTabChangeListener>(inImpl);
			hostPID = android.os.Process.myPid();
			// The hash comes from the wrapped impl, not from this Remote.
			identityHash = System.identityHashCode(inImpl);
		}
		
		// Create the Remote instance from a Parcel. The implementation is null because the Remote container is not the impl, but instead a proxy.
		protected Remote(Parcel inParcel) {
			// Must read in the same order writeToParcel writes: hostPID, identityHash, one-element
			// binder array.
			hostPID = inParcel.readInt();
			identityHash = inParcel.readInt();
			// Within the host process asInterface yields the local stub, which makes isLocal true.
			remoteMe = IRemoteRaptorOnTabChangeListener.Stub.asInterface(inParcel.createBinderArray()[0]);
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
			// The stub is created once; with impl nulled, further writes send the same binder.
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
			// identityHash and hostPID decide equality.
			return ((o instanceof Remote) && (((Remote)o).identityHash) == identityHash && ((Remote)o).hostPID == hostPID);
		}
		
		@Override
		public int hashCode() {
			return identityHash;
		}
		
		public static final IRemoteRaptorOnTabChangeListener createBinder(IRaptorOnTabChangeListener impl, IRaptorOnTabChangeListener.Remote container) {
			return new IRemoteRaptorOnTabChangeListenerStub(impl,container);
		}

		/* (non-Javadoc)
		 * @see gov.welvovel.api.IRemoteAPI#isLocal()
		 */
		@Override
		public final boolean isLocal() {
			// True once remoteMe is a stub of this process: after a write here, or after reading
			// back in the host process.
			return (remoteMe instanceof IRemoteRaptorOnTabChangeListenerStub);
		}

		/* (non-Javadoc)
		 * @see gov.welvovel.api.IRemoteAPI#getLocalInterface()
		 */
		@Override
		public final IRaptorOnTabChangeListener getLocalInterface() {
			// Otherwise this Remote itself is returned.
			return (remoteMe instanceof IRemoteRaptorOnTabChangeListenerStub)? ((IRemoteRaptorOnTabChangeListenerStub)remoteMe).getLocalInterface() : this;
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
		
		public final static void setUnmarshaller(IRaptorOnTabChangeListenerUnmarshaller unmrshllr) {
			// Affects every later read through CREATOR and unmarshall.
			unmarshaller = unmrshllr;
		}
		
		public final static Remote unmarshall(Parcel in) {
			return unmarshaller.newInstance(in);
		}
		
		public final static Remote getInstance(IRaptorOnTabChangeListener impl) {
			
			if (impl == null) {
				return null;
			}
			
			Remote ret;
			
			// A Remote passed in is returned unchanged, so it is never wrapped twice.
			if (impl instanceof Remote) {
				ret = (Remote) impl;
			}
			else {
				ret = instanceCache.getRemote(impl);

				// Registered so a later call with the same impl can get this Remote back.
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
		 * @see gov.welvovel.api.ui.widget.tabhost.IRaptorOnTabChangeListener#onTabChanged(java.lang.String)
		 */
		@Override
		public final void onTabChanged(String tabId) {
			
			logger.debug("remote call to " + "onTabChanged(String)");			
			try {
				// The PID is set around the call and cleared in finally on every path.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.onTabChanged(tabId);
			} catch (RemoteException e) {
				// RemoteException is logged and swallowed; onTabChanged returns normally.
				logger.error("Remote call failed for " + "onTabChanged(String)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		
		}
		

		/**
		 * Receiving side: runs incoming calls on the wrapped listener.
		 */
		private final static class IRemoteRaptorOnTabChangeListenerStub extends IRemoteRaptorOnTabChangeListener.Stub {
			
			private final IRaptorOnTabChangeListener rpcInterface;
			private final IRaptorOnTabChangeListener.Remote remoteContainer;
			
			public IRemoteRaptorOnTabChangeListenerStub(IRaptorOnTabChangeListener impl, IRaptorOnTabChangeListener.Remote inRemoteContainer){
				rpcInterface = impl;
				remoteContainer = inRemoteContainer;
			}

			/* (non-Javadoc)
			 * @see gov.welvovel.remote.ui.widget.tabhost.IRemoteRaptorOnTabChangeListener#onTabChanged(java.lang.String)
			 */
			@Override
			public final void onTabChanged(String tabId) throws RemoteException {
				
				// Exceptions from the listener are logged and do not reach the calling process.
				try {
					rpcInterface.onTabChanged(tabId);
				}
				catch (Throwable t) {
					logger.error("onTabChanged(String) failed", t);
				}
				
			}
			
			public IRaptorOnTabChangeListener getLocalInterface() {
				return rpcInterface;
			}
			
		}
		
	}
	
	interface IRaptorOnTabChangeListenerUnmarshaller {
	    public Remote newInstance(Parcel in);
	}
	
}
