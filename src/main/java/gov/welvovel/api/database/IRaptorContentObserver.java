package gov.welvovel.api.database;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.database.IRemoteRaptorContentObserver;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorContentObserver {
	boolean deliverSelfNotifications();
	
	void dispatchChange(boolean selfChange, Uri uri);
	
	void onChange(boolean selfChange, Uri uri);

	void onChange(boolean selfChange);
	
	public static interface IRaptorContentObserverUnmarshaller {
		public Remote newInstance(Parcel source);
	}

	
	/**
	 * One class plays two roles. Locally it wraps an observer until first parcelled; after
	 * unparcelling it forwards calls through a binder to the observer's process.
	 */
	public static class Remote implements Parcelable, IRaptorContentObserver, IRemoteAPI<IRaptorContentObserver> {
		private static final Logger logger = Logger.getLogger(Remote.class);
		private static final RemoteInstanceCache<IRaptorContentObserver, IRaptorContentObserver.Remote> instanceCache = new RemoteInstanceCache<IRaptorContentObserver, IRaptorContentObserver.Remote>();
		private static final IRaptorContentObserverUnmarshaller defaultUnmarshaller = new IRaptorContentObserverUnmarshaller() {public Remote newInstance(Parcel source) {return new Remote(source);}};
		/**
		 * Replaceable through setUnmarshaller, so CREATOR and unmarshall can build a subclass.
		 */
		static IRaptorContentObserverUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Identify the original observer across processes; equals compares both.
		 */
		private final int hostPID, identityHash;
		private IRemoteRaptorContentObserver remoteMe;
		/**
		 * Held weakly until the first writeToParcel, then cleared; from that point the stub holds
		 * the observer strongly.
		 */
		private WeakReference<IRaptorContentObserver> impl;
		
		private Remote(IRaptorContentObserver rpcInterface) {
			impl = new WeakReference<IRaptorContentObserver>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		
		protected Remote(Parcel source) {
			hostPID = source.readInt();
			identityHash = source.readInt();
			
			// Expects exactly the one binder that writeToParcel writes.
			remoteMe = IRemoteRaptorContentObserver.Stub.asInterface(source.createBinderArray()[0]);
		}
		
		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);

			// Only the first write creates the stub and moves the cache entry to remote; later
			// writes resend the same binder.
			if (impl != null) {
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			dest.writeBinderArray(new IBinder[]{remoteMe.asBinder()});
		}
		
		@Override
		public boolean equals(Object o) {
			return o instanceof IRaptorContentObserver.Remote && ((IRaptorContentObserver.Remote)o).identityHash == identityHash && ((IRaptorContentObserver.Remote)o).hostPID == hostPID;
		}

		@Override
		public int hashCode() {
			return identityHash;
		}
		
		public static final IRemoteRaptorContentObserver createBinder(IRaptorContentObserver rpcInterface, IRaptorContentObserver.Remote remote) {
			return new IRemoteRaptorContentObserverStub(rpcInterface, remote);
		}
		
		public final boolean isLocal() {
			// False for a local Remote never parcelled, since remoteMe is still null. Unparcelling
			// in the observer's own process gives back the stub itself, so this is then true.
			return remoteMe instanceof IRemoteRaptorContentObserverStub;
		}
		
		public final IRaptorContentObserver getLocalInterface() {
			return remoteMe instanceof IRemoteRaptorContentObserverStub? ((IRemoteRaptorContentObserverStub)remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID() {
			return hostPID;
		}
		
		public final int getIdentityHash() {
			return identityHash;
		}
		
		public static final void setUnmarshaller(IRaptorContentObserverUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}
		
		public static final Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}
		
		/**
		 * Null maps to null and an existing Remote is returned unchanged. Otherwise the cache
		 * makes one observer always map to one wrapper.
		 */
		public static final Remote getInstance(IRaptorContentObserver rpcInterface) {
			Remote remote;
			
			if (rpcInterface == null)
				remote = null;
			else if (rpcInterface instanceof Remote)
				remote = (Remote)rpcInterface;
			else {
				remote = instanceCache.getRemote(rpcInterface);
				if (remote == null) {
					Remote newRemote = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, newRemote);
					remote = newRemote;
				}
			}
			
			return remote;
		}
		
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}
		
		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		
		public static final Creator<IRaptorContentObserver.Remote> CREATOR = new Creator<IRaptorContentObserver.Remote>() {
			@Override
			public IRaptorContentObserver.Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}

			@Override
			public IRaptorContentObserver.Remote[] newArray(int size) {
				return new IRaptorContentObserver.Remote[size];
			}
		};
		
		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		@Override
		public final boolean deliverSelfNotifications() {
			logger.debug("remote call to deliverSelfNotifications()");
			try {
				// The host pid is set only for the duration of the call; finally clears it even
				// when the call fails.
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.deliverSelfNotifications();
			} catch (RemoteException e) {
				logger.error("Remote call failed for deliverSelfNotifications()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException, which reads as no self notifications.
			return false;
		}
		
		@Override
		public final void dispatchChange(boolean selfChange, Uri uri) {
			logger.debug("remote call to dispatchChange(boolean, Uri)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.dispatchChange(selfChange, uri);
			} catch (RemoteException e) {
				logger.error("Remote call failed for dispatchChange(boolean, Uri)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void onChange(boolean selfChange, Uri uri) {
			logger.debug("remote call to onChangeWithUri(boolean, Uri)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The binder method has a distinct name because AIDL methods cannot be overloaded.
				remoteMe.onChangeWithUri(selfChange, uri);
			} catch (RemoteException e) {
				logger.error("Remote call failed for onChangeWithUri(boolean, Uri)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void onChange(boolean selfChange) {
			logger.debug("remote call to onChange(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.onChange(selfChange);
			} catch (RemoteException e) {
				logger.error("Remote call failed for onChange(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Runs in the observer's process. Every Throwable from the observer is logged and
		 * swallowed, so it never reaches the caller; a failing deliverSelfNotifications returns
		 * false.
		 */
		private static final class IRemoteRaptorContentObserverStub extends IRemoteRaptorContentObserver.Stub {
			private final IRaptorContentObserver rpcInterface;
			private final IRaptorContentObserver.Remote remoteContainer;
			
			public IRemoteRaptorContentObserverStub(IRaptorContentObserver rpcInterface, IRaptorContentObserver.Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			@Override
			public final boolean deliverSelfNotifications() throws RemoteException {
				boolean ret = false;
				try {
					ret = rpcInterface.deliverSelfNotifications();
				} catch (Throwable t) {
					logger.error("deliverSelfNotifications() failed", t);
				}
				return ret;
			}

			@Override
			public final void dispatchChange(boolean selfChange, Uri uri) throws RemoteException {
				try {
					rpcInterface.dispatchChange(selfChange, uri);
				} catch (Throwable t) {
					logger.error("dispatchChange(boolean, Uri) failed", t);
				}
			}

			@Override
			public final void onChangeWithUri(boolean selfChange, Uri uri) throws RemoteException {
				try {
					rpcInterface.onChange(selfChange, uri);
				} catch (Throwable t) {
					logger.error("onChangeWithUri(boolean, Uri) failed", t);
				}
			}

			@Override
			public final void onChange(boolean selfChange) throws RemoteException {
				try {
					rpcInterface.onChange(selfChange);
				} catch (Throwable t) {
					logger.error("onChange(boolean) failed", t);
				}
			}
			
			public IRaptorContentObserver getLocalInterface() {
				return rpcInterface;
			}
		}
	}
}
