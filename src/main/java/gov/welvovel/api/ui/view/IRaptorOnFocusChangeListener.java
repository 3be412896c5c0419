/*
 * Carries a focus-change listener across process boundaries. A local listener is turned into a
 * Parcelable Remote by getInstance, which consults and fills a static per-type cache. Writing that
 * Remote the first time builds a Binder stub over the listener and records the switch in the
 * cache, and every write sends the PID, the identity hash and the stub's binder. The receiving
 * process rebuilds a Remote from those three values through CREATOR, and calls on it go over
 * Binder to the stub and then to the original listener. The host PID is held in ParcelCache only
 * while the call is in flight.
 */
package gov.welvovel.api.ui.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorOnFocusChangeListener;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorOnFocusChangeListener {
	public void onFocusChange(RaptorView v, boolean hasFocus);

	/**
	 * Builds a Remote from a parcel holding PID, hash and binder in that order; setUnmarshaller
	 * can swap the implementation that CREATOR and unmarshall use.
	 */
	static interface IRaptorOnFocusChangeListenerUnmarshaller {
		public IRaptorOnFocusChangeListener.Remote newInstance(Parcel in);
	}

	public static class Remote implements Parcelable, IRaptorOnFocusChangeListener, IRemoteAPI<IRaptorOnFocusChangeListener> {
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * One cache for all focus-change wrappers in this process; getRemote returning null is
		 * what makes getInstance create and register a new wrapper.
		 */
		private static final RemoteInstanceCache<IRaptorOnFocusChangeListener, IRaptorOnFocusChangeListener.Remote> instanceCache = new RemoteInstanceCache<IRaptorOnFocusChangeListener, IRaptorOnFocusChangeListener.Remote>();

		private static final IRaptorOnFocusChangeListener.IRaptorOnFocusChangeListenerUnmarshaller defaultUnmarshaller = new IRaptorOnFocusChangeListener.IRaptorOnFocusChangeListenerUnmarshaller() {
			public IRaptorOnFocusChangeListener.Remote newInstance(Parcel in) {
				return new Remote(in);
			}
		};
		
		/**
		 * Package-private and looked up on every read, so a new unmarshaller takes effect for
		 * parcels read after it is set.
		 */
		static IRaptorOnFocusChangeListener.IRaptorOnFocusChangeListenerUnmarshaller unmarshaller = defaultUnmarshaller;

		public static final Parcelable.Creator<IRaptorOnFocusChangeListener.Remote> CREATOR = new Parcelable.Creator<IRaptorOnFocusChangeListener.Remote>() {
			public IRaptorOnFocusChangeListener.Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}

			public IRaptorOnFocusChangeListener.Remote[] newArray(int size) {
				return new IRaptorOnFocusChangeListener.Remote[size];
			}
		};

		/**
		 * Weak so that the wrapper alone does not hold the listener; it is replaced by the strong
		 * reference inside the stub at first write and then set to null.
		 */
		private WeakReference<IRaptorOnFocusChangeListener> impl;
		/**
		 * Null on a freshly made local wrapper; set either by the first writeToParcel or by the
		 * Parcel constructor.
		 */
		private IRemoteRaptorOnFocusChangeListener remoteMe;
		private final int hostPID, identityHash;

		/**
		 * Example: a listener whose identityHashCode is 42, wrapped in process 300, gets hostPID
		 * 300 and identityHash 42, and those two values later decide equality.
		 */
		private Remote(IRaptorOnFocusChangeListener rpcInterface) {
			impl = new WeakReference<IRaptorOnFocusChangeListener>(rpcInterface);
			
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * The order must match writeToParcel exactly: int PID, int hash, then the binder array,
		 * from which only the first entry is taken.
		 */
		protected Remote(Parcel in) {
			hostPID = in.readInt();
			identityHash = in.readInt();
			remoteMe = IRemoteRaptorOnFocusChangeListener.Stub.asInterface(in.createBinderArray()[0]);
		}

		public final int describeContents() {
			return 0;
		}

		public final void writeToParcel(Parcel out, int flags) {
			out.writeInt(hostPID);
			out.writeInt(identityHash);

			IBinder[] binders = new IBinder[1];

			// If this is the in-process instance, create the remote stub
			// for this Remote instance.
			if(impl != null) {
				// Creates the stub once, on the first write from the local side; clearing impl
				// afterwards means the next write skips straight to sending the existing binder.
				remoteMe = Remote.createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}

			binders[0] = remoteMe.asBinder();

			out.writeBinderArray(binders);
		}

		/**
		 * Two wrappers are equal when both PID and identity hash match, for example 300/42 against
		 * 300/42; 300/42 against 301/42 differ, so hashes from different processes are kept apart.
		 */
		public boolean equals(Object o) {
			return o instanceof IRaptorOnFocusChangeListener.Remote && ((IRaptorOnFocusChangeListener.Remote)o).identityHash == this.identityHash && ((IRaptorOnFocusChangeListener.Remote)o).hostPID == this.hostPID;
		}

		public int hashCode() {
			return identityHash;
		}

		public final static IRemoteRaptorOnFocusChangeListener createBinder(IRaptorOnFocusChangeListener rpcInterface, IRaptorOnFocusChangeListener.Remote remoteContainer) {
			return new IRemoteRaptorOnFocusChangeListenerStub(rpcInterface, remoteContainer);
		}

		/**
		 * Before the first write remoteMe is null, so a local wrapper reports false; afterwards it
		 * reports true because remoteMe is the stub built here.
		 */
		public final boolean isLocal() {
			return remoteMe instanceof IRemoteRaptorOnFocusChangeListenerStub;
		}

		/**
		 * For a stub-backed wrapper this unwraps the original listener; otherwise the wrapper
		 * itself is returned, so callers always get something that implements the listener
		 * interface.
		 */
		public final IRaptorOnFocusChangeListener getLocalInterface() {
			return remoteMe instanceof IRemoteRaptorOnFocusChangeListenerStub ? ((IRemoteRaptorOnFocusChangeListenerStub)remoteMe).getLocalInterface() : (IRaptorOnFocusChangeListener)this;
		}

		public final int getHostPID() {
			return hostPID;
		}

		public final int getIdentityHash() {
			return identityHash;
		}

		public final static void setUnmarshaller(IRaptorOnFocusChangeListener.IRaptorOnFocusChangeListenerUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}

		public final static IRaptorOnFocusChangeListener.Remote unmarshall(Parcel in) {
			return unmarshaller.newInstance(in);
		}

		/**
		 * Order of checks: null returns null, an existing Remote passes through as is, and only
		 * other listeners reach the cache, where a miss creates a wrapper and stores it with
		 * addLocal.
		 */
		public final static IRaptorOnFocusChangeListener.Remote getInstance(IRaptorOnFocusChangeListener rpcInterface) {
			Remote remote = null;
			
			if(rpcInterface == null) return null;
			if(rpcInterface instanceof IRaptorOnFocusChangeListener.Remote)
				remote = (IRaptorOnFocusChangeListener.Remote)rpcInterface;
			else {
				remote = instanceCache.getRemote(rpcInterface);
				if(remote == null) {
					remote = new IRaptorOnFocusChangeListener.Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}
			}
			
			return remote;
		}
		
		public final static void clearLiveImpls() {
			instanceCache.clear();
		}
		
		public final static void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * Any RemoteException from the Binder call is logged and swallowed, so the caller sees a
		 * normal return; the finally clears the remote PID even on that path.
		 */
		public final void onFocusChange(RaptorView v, boolean hasFocus) {
			if(logger.isDebugEnabled()) logger.debug("remote call to onFocusChange(RaptorView, boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.onFocusChange(v, hasFocus);
			} catch(RemoteException e) {
				logger.error("Remote call failed for onFocusChange(RaptorView, boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		private static final class IRemoteRaptorOnFocusChangeListenerStub extends IRemoteRaptorOnFocusChangeListener.Stub {
			private final IRaptorOnFocusChangeListener rpcInterface;
			private final IRaptorOnFocusChangeListener.Remote remoteContainer;
			
			public IRemoteRaptorOnFocusChangeListenerStub(IRaptorOnFocusChangeListener rpcInterface, IRaptorOnFocusChangeListener.Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}
			
			/**
			 * Executes in the process that owns the listener; catching Throwable keeps listener
			 * failures on this side, where they are only logged.
			 */
			public final void onFocusChange(RaptorView v, boolean hasFocus) throws RemoteException {
				try {
					rpcInterface.onFocusChange(v, hasFocus);
				} catch(Throwable e) {
					logger.error("onFocusChange(RaptorView, boolean) failed", e);
				}
			}
			
			public IRaptorOnFocusChangeListener getLocalInterface() {
				return rpcInterface;
			}
		}
	}
}
