/*
 * Wraps a click listener so that it can be sent between processes as a Parcelable and called back
 * from another process. getInstance maps a local listener to one Remote through a static cache. On
 * its first writeToParcel, a Remote made from a local listener builds a Binder stub around that
 * listener, tells the cache about the switch, and drops its weak reference; later writes reuse the
 * same stub. The receiving side rebuilds a Remote through CREATOR and the swappable unmarshaller,
 * and its onClick forwards over Binder to the stub, which calls the real listener.
 */
package gov.welvovel.api.ui.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorOnClickListener;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorOnClickListener {
	public void onClick(RaptorView v);

	/**
	 * Gets a parcel positioned at the fields written by writeToParcel; installing another one
	 * through setUnmarshaller changes what both CREATOR and unmarshall return.
	 */
	static interface IRaptorOnClickListenerUnmarshaller {
		public IRaptorOnClickListener.Remote newInstance(Parcel in);
	}

	public static class Remote implements Parcelable, IRaptorOnClickListener, IRemoteAPI<IRaptorOnClickListener> {
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Shared by every click Remote in the process; getInstance consults it so that repeated
		 * calls with the same listener can return the same wrapper.
		 */
		private static final RemoteInstanceCache<IRaptorOnClickListener, IRaptorOnClickListener.Remote> instanceCache = new RemoteInstanceCache<IRaptorOnClickListener, IRaptorOnClickListener.Remote>();

		private static final IRaptorOnClickListener.IRaptorOnClickListenerUnmarshaller defaultUnmarshaller = new IRaptorOnClickListener.IRaptorOnClickListenerUnmarshaller() {
			public IRaptorOnClickListener.Remote newInstance(Parcel in) {
				return new Remote(in);
			}
		};
		
		/**
		 * Read again on every CREATOR and unmarshall call, so a replacement set through
		 * setUnmarshaller applies from the next parcel read.
		 */
		static IRaptorOnClickListener.IRaptorOnClickListenerUnmarshaller unmarshaller = defaultUnmarshaller;

		public static final Parcelable.Creator<IRaptorOnClickListener.Remote> CREATOR = new Parcelable.Creator<IRaptorOnClickListener.Remote>() {
			public IRaptorOnClickListener.Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}

			public IRaptorOnClickListener.Remote[] newArray(int size) {
				return new IRaptorOnClickListener.Remote[size];
			}
		};

		/**
		 * Non-null only on a wrapper built from a local listener, and only until its first write;
		 * being weak, it does not by itself keep the listener alive.
		 */
		private WeakReference<IRaptorOnClickListener> impl;
		/**
		 * On a local wrapper this stays null until the first writeToParcel; on an unmarshalled one
		 * it is whatever Stub.asInterface returned for the binder that was read.
		 */
		private IRemoteRaptorOnClickListener remoteMe;
		private final int hostPID, identityHash;

		/**
		 * The identity hash is taken from the wrapped listener, not from the wrapper, so any
		 * wrapper made for the same listener in this process gets the same PID and hash pair.
		 */
		private Remote(IRaptorOnClickListener rpcInterface) {
			impl = new WeakReference<IRaptorOnClickListener>(rpcInterface);
			
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Fields are read in the order writeToParcel writes them: PID, identity hash, then a
		 * one-element binder array of which only element 0 is used.
		 */
		protected Remote(Parcel in) {
			hostPID = in.readInt();
			identityHash = in.readInt();
			remoteMe = IRemoteRaptorOnClickListener.Stub.asInterface(in.createBinderArray()[0]);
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
				// The stub holds the listener strongly, so after impl is cleared the listener
				// stays reachable through the stub; because impl is now null, later writes skip
				// this block and send the same binder again.
				remoteMe = Remote.createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}

			binders[0] = remoteMe.asBinder();

			out.writeBinderArray(binders);
		}

		/**
		 * With hostPID 1234 and identityHash 77 on both sides the result is true; the same hash
		 * with PID 5678 gives false, because the hash alone is only unique within one process.
		 */
		public boolean equals(Object o) {
			// identityHash and hostPID are compared.
			return o instanceof IRaptorOnClickListener.Remote && ((IRaptorOnClickListener.Remote)o).identityHash == this.identityHash && ((IRaptorOnClickListener.Remote)o).hostPID == this.hostPID;
		}

		public int hashCode() {
			return identityHash;
		}

		public final static IRemoteRaptorOnClickListener createBinder(IRaptorOnClickListener rpcInterface, IRaptorOnClickListener.Remote remoteContainer) {
			return new IRemoteRaptorOnClickListenerStub(rpcInterface, remoteContainer);
		}

		/**
		 * False on a local wrapper before its first write, since remoteMe is still null. Under
		 * standard AIDL it is also true on a copy unmarshalled in the stub's own process, because
		 * asInterface then returns the local stub.
		 */
		public final boolean isLocal() {
			return remoteMe instanceof IRemoteRaptorOnClickListenerStub;
		}

		public final IRaptorOnClickListener getLocalInterface() {
			return remoteMe instanceof IRemoteRaptorOnClickListenerStub ? ((IRemoteRaptorOnClickListenerStub)remoteMe).getLocalInterface() : (IRaptorOnClickListener)this;
		}

		public final int getHostPID() {
			return hostPID;
		}

		public final int getIdentityHash() {
			return identityHash;
		}

		public final static void setUnmarshaller(IRaptorOnClickListener.IRaptorOnClickListenerUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}

		public final static IRaptorOnClickListener.Remote unmarshall(Parcel in) {
			return unmarshaller.newInstance(in);
		}

		/**
		 * A null listener gives null, and a listener that is already a Remote is returned
		 * unchanged; any other listener gets the cached wrapper, or a new one that is then
		 * registered with addLocal.
		 */
		public final static IRaptorOnClickListener.Remote getInstance(IRaptorOnClickListener rpcInterface) {
			Remote remote = null;
			
			if(rpcInterface == null) return null;
			if(rpcInterface instanceof IRaptorOnClickListener.Remote)
				remote = (IRaptorOnClickListener.Remote)rpcInterface;
			else {
				remote = instanceCache.getRemote(rpcInterface);
				if(remote == null) {
					remote = new IRaptorOnClickListener.Remote(rpcInterface);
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
		 * The host PID is visible in ParcelCache only during the Binder call, since finally clears
		 * it on success and after a RemoteException alike; the exception is logged and not
		 * rethrown.
		 */
		public final void onClick(RaptorView v) {
			if(logger.isDebugEnabled()) logger.debug("remote call to onClick(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.onClick(v);
			} catch(RemoteException e) {
				logger.error("Remote call failed for onClick(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		private static final class IRemoteRaptorOnClickListenerStub extends IRemoteRaptorOnClickListener.Stub {
			private final IRaptorOnClickListener rpcInterface;
			private final IRaptorOnClickListener.Remote remoteContainer;
			
			public IRemoteRaptorOnClickListenerStub(IRaptorOnClickListener rpcInterface, IRaptorOnClickListener.Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}
			
			/**
			 * Runs in the hosting process; any Throwable from the listener is logged here, so it
			 * never reaches the Binder layer or the calling process.
			 */
			public final void onClick(RaptorView v) throws RemoteException {
				try {
					rpcInterface.onClick(v);
				} catch(Throwable e) {
					logger.error("onClick(RaptorView) failed", e);
				}
			}
			
			public IRaptorOnClickListener getLocalInterface() {
				return rpcInterface;
			}
		}
	}
}
