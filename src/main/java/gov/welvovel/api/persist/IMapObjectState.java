/*
 * Describes an object whose State can be read and set, and which also carries a persistence id
 * from IPersistable. Its Remote class lets such an object cross Android Binder IPC.
 * Remote.getInstance wraps a local implementation, caching one wrapper per implementation. On the
 * first writeToParcel the wrapper builds two stubs, one for state calls and one for id calls, and
 * stops holding the object. A receiving process rebuilds the wrapper from the pid, the hash and
 * both binders, then forwards each call through a binder. Each forwarded call sets ParcelCache's
 * remote pid and clears it afterwards, and a RemoteException becomes null, false or -1.
 */
package gov.welvovel.api.persist;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.persist.IRemoteMapObjectState;
import gov.welvovel.remote.persist.IRemotePersistable;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

@SuppressWarnings("deprecation")
public interface IMapObjectState extends IPersistable {
	public boolean setState(State state);
	public State getState();
	
	public static class Remote implements Parcelable, IMapObjectState,
	IRemoteAPI<IMapObjectState> {
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Shared by every Remote of this type. getInstance reads and fills it, writeToParcel moves
		 * an entry to remote, and clearLiveImpls and cleanInstanceCache delegate to it.
		 */
		private static final RemoteInstanceCache<IMapObjectState, Remote> instanceCache =
			new RemoteInstanceCache<IMapObjectState, Remote>();

		private static final IMapObjectStateUnmarshaller defaultUnmarshaller = new IMapObjectStateUnmarshaller() {
			public Remote newInstance(Parcel parcel) {
				return new Remote(parcel);
			}
		};

		/**
		 * Set only on a wrapper built by getInstance. The first writeToParcel nulls it, after
		 * which every call goes through remoteMe.
		 */
		private WeakReference<IMapObjectState> impl;
		private final int hostPID;
		private IRemoteMapObjectState remoteMe;
		/**
		 * System.identityHashCode of the host object. equals compares it and hostPID, both
		 * parcelled, so handles for one implementation are equal in any process.
		 */
		private final int identityHash;

		private IRemotePersistable remoteIPersistable;

		/**
		 * Package-visible and swappable through setUnmarshaller, so both CREATOR and unmarshall
		 * can return a subclass built with the protected Parcel constructor.
		 */
		static IMapObjectStateUnmarshaller unmarshaller = defaultUnmarshaller;

		public static final Parcelable.Creator<Remote> CREATOR =
			new Parcelable.Creator<Remote>() {
			public Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}

			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		private Remote(IMapObjectState me) {
			impl = new WeakReference<IMapObjectState>(me);

			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(me);
		}

		/**
		 * Allow Parcelable subclasses to initialize the Remote object 
		 * @param parcel
		 */
		protected Remote(Parcel parcel) {
			// Reads must follow the order of writeToParcel: pid, then identity hash, then a
			// two-binder array with the state stub at index 0 and the persistable stub at index 1.
			hostPID = parcel.readInt();
			identityHash = parcel.readInt();
			IBinder[] binders = parcel.createBinderArray();
			remoteMe = IRemoteMapObjectState.Stub.asInterface(binders[0]);
			remoteIPersistable = IRemotePersistable.Stub.asInterface(binders[1]);
		}

		public final int describeContents() {

			return 0;

		}

		public final void writeToParcel(Parcel parcel, int flags) {

			parcel.writeInt(hostPID);

			parcel.writeInt(identityHash);

			IBinder[] binders = new IBinder[2];

			// Only the first write converts the wrapper. Later writes reuse the existing remoteMe
			// and remoteIPersistable, because impl is null by then.
			if (impl != null) {
				remoteMe = createBinder(impl.get(), this);
				// Id calls go through IPersistable.Remote's stub class, built here with a null
				// container.
				remoteIPersistable = IPersistable.Remote.createBinder(impl.get(), null);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}

			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIPersistable.asBinder();
			parcel.writeBinderArray(binders);
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Remote && ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID;
		}

		@Override
		public int hashCode() {
			// Consistent with equals, because equal handles always share identityHash.
			return identityHash;
		}

		public static final IRemoteMapObjectState createBinder(IMapObjectState impl, Remote container) {
			return new IRemoteMapObjectStateStub(impl, container);
		}

		public final boolean isLocal() {
			// A fresh wrapper from getInstance returns false, since remoteMe is still null. A
			// Remote unparcelled in the host process can return true, because Stub.asInterface
			// hands back the local stub there.
			return remoteMe instanceof IRemoteMapObjectStateStub;
		}

		public final IMapObjectState getLocalInterface() {
			// Tries the weak reference first, then the stub's target, and otherwise returns this
			// proxy wrapper.
			if (impl != null) return impl.get();
			return (remoteMe instanceof IRemoteMapObjectStateStub
					? ((IRemoteMapObjectStateStub) remoteMe).getLocalInterface()
							: this);
		}

		public final int getHostPID() {
			return hostPID;
		}

		public final int getIdentityHash() {
			return identityHash;
		}

		public static final void setUnmarshaller(IMapObjectStateUnmarshaller newUnmarshaller) {
			unmarshaller = newUnmarshaller;
		}

		public static final Remote unmarshall(Parcel parcel) {
			return unmarshaller.newInstance(parcel);
		}

		public static final Remote getInstance(IMapObjectState who) {
			if (who == null) return null;
			if (who instanceof Remote) return (Remote)who;
			// A repeat call for the same implementation returns the cached wrapper, so every
			// handle to one object shares a single impl and stub set.
			Remote remote = instanceCache.getRemote(who);
			if (remote == null) {
				remote = new Remote(who);
				instanceCache.addLocal(who, remote);
			}
			return remote;
		}

		public static final void clearLiveImpls() {
			instanceCache.clear();
		}

		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}

		public final void linkToDeath(IBinder.DeathRecipient recipient,
				int flags) throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		public final void unlinkToDeath(IBinder.DeathRecipient recipient,
				int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		public final State getState() {
			logger.debug("remote call to " + "getState" + "()");
			try {
				// Set before the binder call and cleared in finally, so the pid never outlives
				// this call even when the call fails.
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		public final boolean setState(State state) {
			logger.debug("remote call to " + "setState" + "(" + "State" + ")");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.setState(state);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setState(State)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Routed through the second binder, remoteIPersistable, and not remoteMe. Unlike
		 * IPersistable.Remote, there is no local shortcut while impl is set.
		 */
		public final int getId() {
			logger.debug("remote call to " + "getId" + "()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIPersistable.getId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final void setId(int id) {
			logger.debug("remote call to " + "setId" + "(" + "int" + ")");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIPersistable.setId(id);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Runs in the host process and catches any Throwable from the implementation. A failure is
		 * logged and reported back as null or false instead of an exception.
		 */
		private static final class IRemoteMapObjectStateStub extends IRemoteMapObjectState.Stub {
			private final IMapObjectState rpcInterface;
			private final Remote remoteContainer;

			public IRemoteMapObjectStateStub(IMapObjectState impl, Remote container) {
				rpcInterface = impl;
				remoteContainer = container;
			}

			public State getState() throws RemoteException {
				try {
					return rpcInterface.getState();
				} catch (Throwable t) {
					logger.error("getState() failed", t);
				}
				return null;
			}

			public boolean setState(State state) throws RemoteException {
				try {
					return rpcInterface.setState(state);
				} catch (Throwable t) {
					logger.error("setState(State) failed", t);
				}
				return false;
			}

			public IMapObjectState getLocalInterface() {
				return rpcInterface;
			}
		}
	}

	public interface IMapObjectStateUnmarshaller {
		public Remote newInstance(Parcel parcel);
	}
}
