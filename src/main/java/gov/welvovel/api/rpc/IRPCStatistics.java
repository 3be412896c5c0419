/*
 * Defines RPC call statistics and Remote, a Parcelable proxy that carries an implementation across
 * Android Binder. On the host side getInstance wraps a local object, keeping one Remote per object
 * in a shared cache. The first writeToParcel builds a binder stub around that object, marks the
 * cache entry as remote and drops the weak reference. The receiving side rebuilds a Remote from
 * host PID, identity hash and binder. Its interface methods forward through the binder with
 * ParcelCache holding the host PID for the call's duration.
 */
package gov.welvovel.api.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.rpc.IRemoteRPCStatistics;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRPCStatistics {

	public long getRPCCallsMade();
	public long getRPCCallsReceived();
	
	public void resetStatistics();
	
	/**
	 * Factory behind CREATOR and unmarshall; setUnmarshaller swaps it for every later
	 * unmarshalling in the process.
	 */
	public static interface IRPCStatisticsUnmarshaller {
		public Remote newInstance(Parcel source);
	}
	
	public static class Remote implements Parcelable, IRPCStatistics, IRemoteAPI<IRPCStatistics> {

		/*
		 * Static Members
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Shared by all Remotes, so getInstance gives back the same wrapper for the same local
		 * object until it is cleared or cleaned.
		 */
		private static final RemoteInstanceCache<IRPCStatistics,Remote> instanceCache = new RemoteInstanceCache<IRPCStatistics,Remote>();
		
		private static final IRPCStatisticsUnmarshaller defaultUnmarshaller = new IRPCStatisticsUnmarshaller() {
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		/**
		 * Static and mutable, so replacing it changes how every Remote parcel is read afterwards.
		 */
		static IRPCStatisticsUnmarshaller unmarshaller = defaultUnmarshaller;
		public static final Creator<IRPCStatistics.Remote> CREATOR = new Creator<IRPCStatistics.Remote>() {
		    public Remote createFromParcel(Parcel source) {
		    	return unmarshaller.newInstance(source);
		    }
		    public Remote[] newArray(int size) {
			    return new Remote[size];
			}
		};

		/*
		 * Member Fields
		 */
		private final int hostPID;
		/**
		 * Identity hash of the wrapped object; equals compares this value and hostPID.
		 */
		private final int identityHash;
		/**
		 * Null for a fresh local wrapper until its first writeToParcel; otherwise a binder proxy,
		 * or the local stub when the binder stayed in this process.
		 */
		private IRemoteRPCStatistics remoteMe;
		/**
		 * Weak, so the wrapper does not keep the implementation alive; set only by the private
		 * constructor and nulled after the first parcelling.
		 */
		private WeakReference<IRPCStatistics> impl;

		/*
		 * Constructors
		 */
		private Remote(IRPCStatistics rpcInterface) {
			// Records this process and the object's identity hash, so every Remote for the same
			// object in this process compares equal.
			this.impl = new WeakReference<IRPCStatistics>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads in writeToParcel's order: PID, hash, then a one-element binder array. AIDL's
		 * asInterface returns the local stub when the binder lives in this process.
		 */
		protected Remote(Parcel source) {
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			this.remoteMe = IRemoteRPCStatistics.Stub.asInterface(source.createBinderArray()[0]);
		}

		/*
		 * Parcelable Implementation
		 */
		public final int describeContents() { return 0; }
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.hostPID);
			dest.writeInt(this.identityHash);
			IBinder[] binders = new IBinder[1];
			// Only the first write builds a stub; later writes find impl null and reuse remoteMe,
			// so every parcel carries the same binder.
			if ( impl != null ) {
				remoteMe = createBinder(impl.get(), this);
				// now, since this will migrate to a remote, let the cache know to transition this
				// that's not a local instance anymore
				instanceCache.transitionToRemote(impl.get(), this);
				// and then drop this reference
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}
		/**
		 * Equality ignores the binder, so a proxy unparcelled elsewhere equals the host's Remote
		 * for the same object. hashCode uses only the hash, which is consistent with this.
		 */
		public boolean equals(Object o) {
			return ((o instanceof Remote) && (((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID));
		}

		public int hashCode() {
			return identityHash;
		}

		/*
		 * Static Methods
		 */
		public static final IRemoteRPCStatistics createBinder(IRPCStatistics rpcInterface, Remote remote) { return new IRemoteRPCStatisticsStub(rpcInterface, remote); }

		/*
		 * Public Member Methods that mirror IRemoteAPI Methods
		 */
		public final boolean isLocal() { return impl != null || remoteMe instanceof IRemoteRPCStatisticsStub; }
		/**
		 * Three cases: the weakly held object, which may be null once collected; the object inside
		 * a same-process stub; otherwise this proxy itself.
		 */
		public final IRPCStatistics getLocalInterface() { WeakReference<IRPCStatistics> ref = impl; return (ref != null) ? ref.get() : (remoteMe instanceof IRemoteRPCStatisticsStub) ? ((IRemoteRPCStatisticsStub)remoteMe).getLocalInterface() : this; }
		public final int getHostPID() { return hostPID; }
		public final int getIdentityHash() { return identityHash; }
		public static final void setUnmarshaller(IRPCStatisticsUnmarshaller unmarshaller) { Remote.unmarshaller = unmarshaller; }
		public static final Remote unmarshall(Parcel source) { return unmarshaller.newInstance(source); }
		/**
		 * Null gives null and a Remote is returned as is. Any other object is looked up in the
		 * cache, and a new wrapper is created and registered only on a miss.
		 */
		public static final Remote getInstance(IRPCStatistics obj) {
			Remote remote;
			if ( obj == null ) return null;
			if ( obj instanceof Remote ) {
				remote = (Remote)obj;
			} else {
				// check the cache
				remote = instanceCache.getRemote(obj);
				if ( remote == null ) {
					remote = new Remote(obj);
					instanceCache.addLocal(obj, remote);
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
		/**
		 * Needs remoteMe, which exists only after writeToParcel or unparcelling.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException { this.remoteMe.asBinder().linkToDeath(recipient, flags); }
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) { this.remoteMe.asBinder().unlinkToDeath(recipient, flags); }

		/*
		 * IRPCStatistics Implementation
		 */
		public final long getRPCCallsMade() {
			logger.debug("remote call to getRPCCallsMade()");
			try {
				// The PID is cleared in finally, so it cannot leak into later calls even when the
				// transaction throws. A failed call returns -1.
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.getRPCCallsMade();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for getRPCCallsMade()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		public final long getRPCCallsReceived() {
			logger.debug("remote call to getRPCCallsReceived()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.getRPCCallsReceived();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for getRPCCallsReceived()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		public final void resetStatistics() {
			logger.debug("remote call to resetStatistics()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.resetStatistics();
			} catch ( RemoteException e ) {
				logger.error("Remote call failed for resetStatistics()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/*
		 * Custom Stub Implementations
		 */
		private static final class IRemoteRPCStatisticsStub extends IRemoteRPCStatistics.Stub {
			private final IRPCStatistics rpcInterface;
			private final Remote remoteContainer;

			public IRemoteRPCStatisticsStub(IRPCStatistics obj, Remote remote) {
				this.rpcInterface = obj;
				this.remoteContainer = remote;
			}

			/**
			 * Runs in the host process; catching every Throwable means a failing implementation
			 * yields -1 (or nothing for resetStatistics) instead of an exception across the
			 * binder.
			 */
			public final long getRPCCallsMade()
					throws RemoteException {
				try {
					return rpcInterface.getRPCCallsMade();
				} catch ( Throwable t ) {
					logger.error("getRPCCallsMade() failed", t);
					return -1;
				}
			}
			public final long getRPCCallsReceived()
					throws RemoteException {
				try {
					return rpcInterface.getRPCCallsReceived();
				} catch ( Throwable t ) {
					logger.error("getRPCCallsReceived() failed", t);
					return -1;
				}
			}
			public final void resetStatistics()
					throws RemoteException {
				try {
					rpcInterface.resetStatistics();
				} catch ( Throwable t ) {
					logger.error("resetStatistics() failed", t);
				}
			}
			/**
			 * Lets Remote.getLocalInterface reach the real object when the stub never left this
			 * process.
			 */
			public IRPCStatistics getLocalInterface() { return rpcInterface; }
		}

	}

}
