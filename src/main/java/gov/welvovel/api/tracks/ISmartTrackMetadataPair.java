/*
 * Defines a mutable string key/value pair, plus a Remote class that lets one implementation be
 * used from another process over Android Binder. getInstance wraps a local implementation and
 * keeps the wrapper in a static cache. writeToParcel writes the pid, the identity hash and a
 * binder, and builds the forwarding stub on the first write. On the receiving side, CREATOR or
 * unmarshall reads these back into a Remote that holds a proxy. Calls on that proxy cross into the
 * stub, which runs them on the local implementation and logs any failure instead of rethrowing it.
 */
package gov.welvovel.api.tracks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.tracks.IRemoteSmartTrackMetadataPair;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * A string key and a string value, each with a getter and setter; Remote implements it both as a
 * local pass-through and as a binder proxy.
 */
public interface ISmartTrackMetadataPair {
	
	public void setMetadataKey(String key);

	public String getMetadataKey();

	public void setMetadataValue(String value);

	public String getMetadataValue();

	/**
	 * Turns a parcel into a Remote; CREATOR and unmarshall both use whichever one is currently
	 * installed.
	 */
	public interface ISmartTrackMetadataPairUnmarshaller {
		public Remote newInstance(Parcel source);
	}

	/**
	 * Wraps either a local implementation, which it holds weakly until first parcelled, or a
	 * binder proxy read from a parcel. Interface calls go to that implementation until the first
	 * writeToParcel, and through remoteMe after it.
	 */
	public static class Remote implements ISmartTrackMetadataPair, IRemoteAPI<ISmartTrackMetadataPair>, Parcelable  {
		private final static Logger logger = Logger.getLogger(Remote.class);
		private final static RemoteInstanceCache<ISmartTrackMetadataPair, Remote> instanceCache = new RemoteInstanceCache<ISmartTrackMetadataPair, ISmartTrackMetadataPair.Remote>();

		private static final ISmartTrackMetadataPairUnmarshaller defaultUnmarshaller = new ISmartTrackMetadataPairUnmarshaller() {
			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};

		/**
		 * Package-visible and not final, so setUnmarshaller or same-package code can swap it, and
		 * the swap affects all later unparcelling in this process.
		 */
		static ISmartTrackMetadataPairUnmarshaller unmarshaller = defaultUnmarshaller;

		/* AIDL/Parcel implementation below */
		private final int hostPID;
		/**
		 * System.identityHashCode of the wrapped local object, carried through the parcel. equals
		 * compares it and the pid.
		 */
		private final int identityHash;
		/**
		 * Set only on wrappers made by getInstance, and cleared by the first writeToParcel; weak,
		 * so the wrapper does not keep the implementation alive and get() can return null once it
		 * is collected.
		 */
		private WeakReference<ISmartTrackMetadataPair> impl;
		/**
		 * The stub built on the first writeToParcel in the creating process, or the proxy read
		 * from a parcel; null before either, and linkToDeath and unlinkToDeath need it set.
		 */
		private IRemoteSmartTrackMetadataPair remoteMe;

				
		/**
		 * Records this process's pid and the object's identity hash, the two values later written
		 * to the parcel and compared by equals.
		 */
		private Remote(ISmartTrackMetadataPair rpcInterface) {
			this.impl = new WeakReference<ISmartTrackMetadataPair>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads in the order writeToParcel wrote: pid, identity hash, then a binder array whose
		 * first element must exist. impl stays null, so every call goes through remoteMe;
		 * Stub.asInterface yields the stub itself when the binder lives in this process, otherwise
		 * a proxy.
		 */
		protected Remote(Parcel source) {
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			IBinder[] theBinders = source.createBinderArray();
			this.remoteMe = IRemoteSmartTrackMetadataPair.Stub
					.asInterface(theBinders[0]);
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] theBinders = new IBinder[1];
			// First write only: the stub is built once and impl is cleared, so later writes reuse
			// the same binder.
			if(impl != null) {
				this.remoteMe = Remote.createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			theBinders[0] = this.remoteMe.asBinder();
			dest.writeBinderArray(theBinders);
		}
		
		@Override
		public boolean equals(Object o) {
			// A local wrapper and the copy unparcelled from it share pid and hash, so they are
			// equal; the same hash with another pid gives unequal objects with equal hashCode,
			// which the hashCode contract allows.
			return o instanceof Remote && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID;
		}

		@Override
		public int hashCode() {
			return identityHash;
		}

		public final static IRemoteSmartTrackMetadataPair createBinder(final ISmartTrackMetadataPair me, final Remote remoteMe) {
			return new IRemoteSmartTrackMetadataPairStub(me, remoteMe);
		}

		@Override
		public final boolean isLocal() {
			// True when remoteMe is this process's stub, after a local writeToParcel or an
			// unparcel that resolved locally; before the first write remoteMe is null, so this is
			// false.
			return remoteMe instanceof IRemoteSmartTrackMetadataPairStub;
		}

		@Override
		public final ISmartTrackMetadataPair getLocalInterface() {
			// Before parcelling, returns the weakly held object, possibly null if collected;
			// afterwards, returns the implementation inside a local stub, or this proxy when the
			// target is in another process.
			if (impl != null) {
				return impl.get();
			}
			return (this.remoteMe instanceof IRemoteSmartTrackMetadataPairStub) ? ((IRemoteSmartTrackMetadataPairStub) remoteMe).getLocalInterface() : this;
		}

		@Override
		public final int getHostPID() {
			return hostPID;
		}

		@Override
		public final int getIdentityHash() {
			return identityHash;
		}

		public final static void setUnmarshaller(ISmartTrackMetadataPairUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}

		public final static Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}

		/**
		 * Null maps to null, and an existing Remote is returned as is, so a wrapper is never
		 * wrapped again; otherwise the cached wrapper is reused, or a new one is created and
		 * added.
		 */
		public final static Remote getInstance(ISmartTrackMetadataPair rpcInterface) {
			if (rpcInterface == null) {
				return null;
			} else if (rpcInterface instanceof Remote) {
				return (Remote)rpcInterface;
			} else {
				Remote _impl = instanceCache.getRemote(rpcInterface);
				if(_impl == null) {
					_impl = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, _impl);
				}
				return _impl;
			}
			
		}

		public final static void clearLiveImpls() {
			instanceCache.clear();
		}

		public final static void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);			
		}


		@Override
		public final void setMetadataKey(String key) {
			logger.debug("remote call to setMetadataKey(String)");
			// Not yet parcelled: there is no binder, so the held implementation is called.
			if (impl != null) {
				impl.get().setMetadataKey(key);
				return;
			}
			try {
				// The target's pid is set on ParcelCache for the duration of the call; finally
				// clears it even when the call throws.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setMetadataKey(key);
			} catch (RemoteException e) {
				// A failed binder call is only logged; the setter still returns normally.
				logger.error("Remote call failed for setMetadataKey(String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final String getMetadataKey() {
			logger.debug("remote call to getMetadataKey()");
			if (impl != null) {
				return impl.get().getMetadataKey();
			}
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMetadataKey();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMetadataKey()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException, so a failed call and a null value both give
			// null.
			return null;
		}

		@Override
		public final void setMetadataValue(String value) {
			logger.debug("remote call to setMetadataValue(String)");
			if (impl != null) {
				impl.get().setMetadataValue(value);
				return;
			}
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setMetadataValue(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMetadataValue(String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final String getMetadataValue() {
			logger.debug("remote call to getMetadataValue()");
			if (impl != null) {
				return impl.get().getMetadataValue();
			}
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMetadataValue();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMetadataValue()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Android unparcels through this; it delegates to the current unmarshaller, so
		 * setUnmarshaller changes what it builds.
		 */
		public final static Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
			@Override
			public Remote createFromParcel(Parcel source) {
				return Remote.unmarshaller.newInstance(source);
			}

			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		/* Binder stub that forwards incoming calls to the local implementation */
		private static final class IRemoteSmartTrackMetadataPairStub extends IRemoteSmartTrackMetadataPair.Stub {
			/**
			 * Held strongly, unlike the weak impl in Remote, so the implementation stays reachable
			 * as long as the stub does.
			 */
			private final ISmartTrackMetadataPair rpcInterface;
			private final Remote remoteContainer;

			public IRemoteSmartTrackMetadataPairStub(ISmartTrackMetadataPair me, Remote remoteMe) {
				this.rpcInterface = me;
				this.remoteContainer = remoteMe;
			}

			@Override
			public final void setMetadataKey(String key) throws RemoteException {
				// Any Throwable from the implementation is logged and swallowed, so nothing
				// propagates back to the calling process.
				try {
					rpcInterface.setMetadataKey(key);
				} catch (Throwable thisExc) {
					logger.error("setMetadataKey(String) failed", thisExc);
				}
			}

			@Override
			public final String getMetadataKey() throws RemoteException {
				try {
					return rpcInterface.getMetadataKey();
				} catch (Throwable thisExc) {
					logger.error("getMetadataKey() failed", thisExc);
				}
				// Null after a failure, the same as a null value.
				return null;
			}

			@Override
			public final void setMetadataValue(String value) throws RemoteException {
				try {
					rpcInterface.setMetadataValue(value);
				} catch (Throwable thisExc) {
					logger.error("setMetadataValue(String) failed", thisExc);
				}
			}

			@Override
			public final String getMetadataValue() throws RemoteException {
				try {
					return rpcInterface.getMetadataValue();
				} catch (Throwable thisExc) {
					logger.error("getMetadataValue() failed", thisExc);
				}
				return null;
			}

			public ISmartTrackMetadataPair getLocalInterface() {
				return rpcInterface;
			}
		}
		
		/* End AIDL/Parcel implementation */

	}
}
