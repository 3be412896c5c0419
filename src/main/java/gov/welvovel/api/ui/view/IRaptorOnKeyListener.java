/*
 * Lets a key listener be passed to another process and invoked there, with its boolean answer sent
 * back. getInstance gives each local listener a cached Parcelable Remote. The first writeToParcel
 * of that Remote creates a Binder stub over the listener and hands the cache the switch, and each
 * write sends the PID, the identity hash and the binder. A Remote read back through CREATOR
 * forwards onKey over Binder to that stub, which calls the real listener and returns its result.
 * Failures on either side are logged and yield false rather than an exception.
 */
package gov.welvovel.api.ui.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.KeyEvent;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorOnKeyListener;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorOnKeyListener {
	public boolean onKey(RaptorView v, int keyCode, KeyEvent event);

	/**
	 * Produces a Remote from a parcel laid out by writeToParcel; setUnmarshaller replaces which
	 * factory CREATOR and unmarshall delegate to.
	 */
	static interface IRaptorOnKeyListenerUnmarshaller {
		public IRaptorOnKeyListener.Remote newInstance(Parcel in);
	}

	public static class Remote implements Parcelable, IRaptorOnKeyListener, IRemoteAPI<IRaptorOnKeyListener> {
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Static and shared by all key-listener wrappers here, so the same listener passed to
		 * getInstance twice can map to one wrapper.
		 */
		private static final RemoteInstanceCache<IRaptorOnKeyListener, IRaptorOnKeyListener.Remote> instanceCache = new RemoteInstanceCache<IRaptorOnKeyListener, IRaptorOnKeyListener.Remote>();

		private static final IRaptorOnKeyListener.IRaptorOnKeyListenerUnmarshaller defaultUnmarshaller = new IRaptorOnKeyListener.IRaptorOnKeyListenerUnmarshaller() {
			public IRaptorOnKeyListener.Remote newInstance(Parcel in) {
				return new Remote(in);
			}
		};
		
		/**
		 * Consulted per read, not captured by CREATOR, so swapping it later still affects CREATOR.
		 */
		static IRaptorOnKeyListener.IRaptorOnKeyListenerUnmarshaller unmarshaller = defaultUnmarshaller;

		public static final Parcelable.Creator<IRaptorOnKeyListener.Remote> CREATOR = new Parcelable.Creator<IRaptorOnKeyListener.Remote>() {
			public IRaptorOnKeyListener.Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}

			public IRaptorOnKeyListener.Remote[] newArray(int size) {
				return new IRaptorOnKeyListener.Remote[size];
			}
		};

		/**
		 * Only a wrapper made from a local listener has this, and only until the first write, when
		 * the stub takes over holding the listener.
		 */
		private WeakReference<IRaptorOnKeyListener> impl;
		/**
		 * Null on a local wrapper before it is first written; afterwards it is the stub, and on
		 * the reading side the interface from asInterface.
		 */
		private IRemoteRaptorOnKeyListener remoteMe;
		private final int hostPID, identityHash;

		private Remote(IRaptorOnKeyListener rpcInterface) {
			impl = new WeakReference<IRaptorOnKeyListener>(rpcInterface);
			
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Mirrors the write order of PID, hash and binder array; taking index 0 relies on the
		 * writer always sending a one-element array.
		 */
		protected Remote(Parcel in) {
			hostPID = in.readInt();
			identityHash = in.readInt();
			remoteMe = IRemoteRaptorOnKeyListener.Stub.asInterface(in.createBinderArray()[0]);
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
				// After this block the stub is the only holder of the listener in this wrapper,
				// and impl being null makes later writes reuse remoteMe.
				remoteMe = Remote.createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}

			binders[0] = remoteMe.asBinder();

			out.writeBinderArray(binders);
		}

		/**
		 * For example, hash 99 in process 10 equals hash 99 in process 10 but not hash 99 in
		 * process 11, since identity hashes are compared only within one process.
		 */
		public boolean equals(Object o) {
			// Equality rests on identityHash and hostPID.
			return o instanceof IRaptorOnKeyListener.Remote && ((IRaptorOnKeyListener.Remote)o).identityHash == this.identityHash && ((IRaptorOnKeyListener.Remote)o).hostPID == this.hostPID;
		}

		public int hashCode() {
			return identityHash;
		}

		public final static IRemoteRaptorOnKeyListener createBinder(IRaptorOnKeyListener rpcInterface, IRaptorOnKeyListener.Remote remoteContainer) {
			return new IRemoteRaptorOnKeyListenerStub(rpcInterface, remoteContainer);
		}

		/**
		 * True once remoteMe is the stub built here; a local wrapper not yet written has a null
		 * remoteMe and reports false.
		 */
		public final boolean isLocal() {
			return remoteMe instanceof IRemoteRaptorOnKeyListenerStub;
		}

		public final IRaptorOnKeyListener getLocalInterface() {
			return remoteMe instanceof IRemoteRaptorOnKeyListenerStub ? ((IRemoteRaptorOnKeyListenerStub)remoteMe).getLocalInterface() : (IRaptorOnKeyListener)this;
		}

		public final int getHostPID() {
			return hostPID;
		}

		public final int getIdentityHash() {
			return identityHash;
		}

		public final static void setUnmarshaller(IRaptorOnKeyListener.IRaptorOnKeyListenerUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}

		public final static IRaptorOnKeyListener.Remote unmarshall(Parcel in) {
			return unmarshaller.newInstance(in);
		}

		/**
		 * A null argument returns null and an existing Remote is returned unchanged; otherwise the
		 * cache is checked, and on a miss a new wrapper is created and registered via addLocal.
		 */
		public final static IRaptorOnKeyListener.Remote getInstance(IRaptorOnKeyListener rpcInterface) {
			Remote remote = null;
			
			if(rpcInterface == null) return null;
			if(rpcInterface instanceof IRaptorOnKeyListener.Remote)
				remote = (IRaptorOnKeyListener.Remote)rpcInterface;
			else {
				remote = instanceCache.getRemote(rpcInterface);
				if(remote == null) {
					remote = new IRaptorOnKeyListener.Remote(rpcInterface);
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
		 * If the Binder call throws RemoteException, it is logged, finally clears the PID, and the
		 * method falls through to return false, so callers read a failed call as an unhandled key.
		 */
		public final boolean onKey(RaptorView v, int keyCode, KeyEvent event) {
			if(logger.isDebugEnabled()) logger.debug("remote call to onKey(RaptorView, int, KeyEvent)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.onKey(v, keyCode, event);
			} catch(RemoteException e) {
				logger.error("Remote call failed for onKey(RaptorView, int, KeyEvent)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		private static final class IRemoteRaptorOnKeyListenerStub extends IRemoteRaptorOnKeyListener.Stub {
			private final IRaptorOnKeyListener rpcInterface;
			private final IRaptorOnKeyListener.Remote remoteContainer;
			
			public IRemoteRaptorOnKeyListenerStub(IRaptorOnKeyListener rpcInterface, IRaptorOnKeyListener.Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}
			
			/**
			 * The listener's own return value is passed back on success; if it throws anything,
			 * the error is logged and false is returned to the caller instead.
			 */
			public final boolean onKey(RaptorView v, int keyCode, KeyEvent event) throws RemoteException {
				try {
					return rpcInterface.onKey(v, keyCode, event);
				} catch(Throwable e) {
					logger.error("onKey(RaptorView, int, KeyEvent) failed", e);
				}
				return false;
			}
			
			public IRaptorOnKeyListener getLocalInterface() {
				return rpcInterface;
			}
		}
	}
}
