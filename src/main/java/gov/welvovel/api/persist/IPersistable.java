/*
 * Marks an entity that carries an int persistence id, with NULL_ID meaning none. Its Remote class
 * is a Parcelable handle that forwards getId and setId across Binder. getInstance caches one
 * wrapper per local object. The first writeToParcel creates a single stub, moves the cache entry
 * to remote and drops the weak reference. The receiving side rebuilds the wrapper from the pid,
 * the hash and that binder. Before parcelling, getId and setId go straight to the local object;
 * afterwards they go through the binder, and a failure yields -1.
 */
package gov.welvovel.api.persist;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.persist.IRemotePersistable;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Interface to indicate an object is persisted with an id.
 */
public interface IPersistable {
	/**
	 * The same -1 is returned by Remote.getId and the stub's getId on failure, so a failed call
	 * reads as an unset id.
	 */
	public static final int NULL_ID = -1;
	
	/**
	 * @return the id for the entity
	 */
	int getId();
	
	/**
	 * Set the id for the entity
	 * 
	 * @param id
	 */
	void setId(int id);
	
	public static class Remote implements Parcelable, IPersistable,
	IRemoteAPI<IPersistable> {
		private static final Logger logger = Logger.getLogger(Remote.class);

		private static final RemoteInstanceCache<IPersistable, Remote> instanceCache =
			new RemoteInstanceCache<IPersistable, Remote>();

		private static final IPersistableUnmarshaller defaultUnmarshaller = new IPersistableUnmarshaller() {
			public Remote newInstance(Parcel parcel) {
				return new Remote(parcel);
			}
		};

		/**
		 * Non-null only until the first writeToParcel, and it lets getId and setId skip Binder
		 * entirely while set.
		 */
		private WeakReference<IPersistable> impl;
		private final int hostPID;
		private IRemotePersistable remoteMe;
		/**
		 * equals compares this hash and hostPID, both parcelled, so two handles for one host object
		 * are equal even in different processes.
		 */
		private final int identityHash;


		static IPersistableUnmarshaller unmarshaller = defaultUnmarshaller;

		public static final Parcelable.Creator<Remote> CREATOR =
			new Parcelable.Creator<Remote>() {
			public Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}

			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		private Remote(IPersistable me) {
			impl = new WeakReference<IPersistable>(me);

			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(me);
		}

		/**
		 * Allow Parcelable subclasses to initialize the Remote object 
		 * @param parcel
		 */
		protected Remote(Parcel parcel) {
			// Reads must follow the order of writeToParcel: pid, then identity hash, then a
			// one-element binder array.
			hostPID = parcel.readInt();
			identityHash = parcel.readInt();
			IBinder[] binders = parcel.createBinderArray();
			remoteMe = IRemotePersistable.Stub.asInterface(binders[0]);
		}

		public final int describeContents() {

			return 0;

		}

		public final void writeToParcel(Parcel parcel, int flags) {

			parcel.writeInt(hostPID);

			parcel.writeInt(identityHash);

			IBinder[] binders = new IBinder[1];

			// Only the first write builds the stub and switches the cache entry. Later writes
			// reuse remoteMe.
			if (impl != null) {
				remoteMe = createBinder(impl.get(), this);

				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}

			binders[0] = remoteMe.asBinder();

			parcel.writeBinderArray(binders);
		}

		@Override
		public boolean equals(Object o) {

			// Equality uses only the parcelled hash and pid, so a wrapper and its unparcelled copy
			// compare equal. For example, pid 412 with hash 77 matches any other Remote holding
			// the same pair.
			if (o instanceof IPersistable.Remote) {
				return ((IPersistable.Remote) o).identityHash == identityHash && ((IPersistable.Remote) o).hostPID == hostPID;
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			return identityHash;
		}

		public static final IRemotePersistable createBinder(IPersistable impl, Remote container) {
			return new IRemotePersistableStub(impl, container);
		}

		public final boolean isLocal() {
			return remoteMe instanceof IRemotePersistableStub;
		}

		public final IPersistable getLocalInterface() {
			// Does not consult impl. Before the first parcel remoteMe is null, so this returns the
			// wrapper itself and not the wrapped object.
			return (remoteMe instanceof IRemotePersistableStub
					? ((IRemotePersistableStub) remoteMe).getLocalInterface()
							: this);
		}

		public final int getHostPID() {
			return hostPID;
		}

		public final int getIdentityHash() {
			return identityHash;
		}

		public static final void setUnmarshaller(IPersistableUnmarshaller newUnmarshaller) {
			unmarshaller = newUnmarshaller;
		}

		public static final Remote unmarshall(Parcel parcel) {
			return unmarshaller.newInstance(parcel);
		}

		public static final Remote getInstance(IPersistable who) {
			if (who == null) return null;
			if (who instanceof Remote) return (Remote)who;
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
		
		public final int getId() {
			// Local shortcut: with impl still set, the id comes from the wrapped object without
			// logging or a ParcelCache pid.
			if (impl != null) return impl.get().getId();
			logger.debug("remote call to " + "getId" + "()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only when the binder call throws RemoteException, and it equals NULL_ID.
			return -1;
		}

		public final void setId(int id) {
			if (impl != null) {
				impl.get().setId(id);
				return;
			}
			logger.debug("remote call to " + "setId" + "(" + "int" + ")");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setId(id);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Runs in the host process and catches any Throwable from the implementation. getId then
		 * reports -1, and setId only logs the failure.
		 */
		private static final class IRemotePersistableStub extends IRemotePersistable.Stub {
			private final IPersistable rpcInterface;
			private final Remote remoteContainer;

			public IRemotePersistableStub(IPersistable impl, Remote container) {
				rpcInterface = impl;
				remoteContainer = container;
			}

			public int getId() throws RemoteException {
				try {
					return rpcInterface.getId();
				} catch (Throwable t) {
					logger.error("getId() failed", t);
				}
				return -1;
			}
			
			public void setId(int id) throws RemoteException {
				try {
					rpcInterface.setId(id);
				} catch (Throwable t) {
					logger.error("setId(int) failed", t);
				}
			}
			
			public IPersistable getLocalInterface() {
				return rpcInterface;
			}
		}
	}

	public interface IPersistableUnmarshaller {
		public Remote newInstance(Parcel parcel);
	}
}
