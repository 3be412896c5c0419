/*
 * Carries load, clear and shutdown callbacks across processes with the same Remote-and-stub
 * pattern as IProgressMonitor, but with two binders: one for the lifecycle calls and one for the
 * inherited shutdown call. getInstance caches a Remote per local listener, and the first
 * writeToParcel builds both stubs and sends them. A Remote rebuilt on the other side routes
 * onLoadState and onClearState to the first binder and onShutdown to the second. Progress monitors
 * passed to these callbacks are wrapped as IProgressMonitor.Remote so they can cross the Binder
 * call.
 */
package gov.welvovel.api.platform;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.platform.IRemoteRaptorLifecycleListener;
import gov.welvovel.remote.platform.IRemoteRaptorShutdownListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorLifecycleListener extends IRaptorShutdownListener {

	public void onLoadState(IProgressMonitor progressMonitor);
	public void onClearState(IProgressMonitor progressMonitor);
	
	public static class Remote implements Parcelable, IRaptorLifecycleListener, IRemoteAPI<IRaptorLifecycleListener> {
		private static final Logger logger = Logger.getLogger(Remote.class);

		private static final RemoteInstanceCache<IRaptorLifecycleListener,Remote> instanceCache = new RemoteInstanceCache<IRaptorLifecycleListener,Remote>();

		private static final IRaptorLifecycleListenerUnmarshaller defaultUnmarshaller = new IRaptorLifecycleListenerUnmarshaller() {
			@Override
			public final Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		
		/**
		 * Static and shared, so setUnmarshaller changes it for CREATOR and unmarshall alike.
		 */
		static IRaptorLifecycleListenerUnmarshaller unmarshaller = defaultUnmarshaller;
		
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>(){
			@Override
			public IRaptorLifecycleListener.Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}
			@Override
			public IRaptorLifecycleListener.Remote[] newArray(int size) {
				return new IRaptorLifecycleListener.Remote[size];
			}
		};


		private WeakReference<IRaptorLifecycleListener> impl;
		private IRemoteRaptorLifecycleListener remoteMe;
		/**
		 * Separate Binder channel for onShutdown, stored at index 1 of the parceled binder array.
		 */
		private IRemoteRaptorShutdownListener remoteIRaptorShutdownListener;

		private final int hostPID;
		private final int identityHash;

		private Remote(IRaptorLifecycleListener rpcInterface) {
			this.impl = new WeakReference<IRaptorLifecycleListener>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Expects the two-element array that writeToParcel produces, with the lifecycle binder at
		 * index 0 and the shutdown binder at index 1; a shorter array fails on the index read.
		 */
		protected Remote(Parcel source) {
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();

			IBinder[] binders = source.createBinderArray();
			this.remoteMe = IRemoteRaptorLifecycleListener.Stub.asInterface(binders[0]);
			this.remoteIRaptorShutdownListener = IRemoteRaptorShutdownListener.Stub.asInterface(binders[1]);
		}


		@Override
		public final int describeContents() { return 0; }

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[2];
			// On the first parceling, both stubs are made from the same implementation, with the
			// shutdown binder coming from IRaptorShutdownListener.Remote's factory with no
			// container Remote. Both are then reused for every later write.
			if (this.impl != null) {
				this.remoteMe = createBinder(this.impl.get(), this);
				this.remoteIRaptorShutdownListener = IRaptorShutdownListener.Remote.createBinder(this.impl.get(), null);
				// Once parceled, this local proxy is exposed to another process,
				// so the cache now tracks it as a remote.
				instanceCache.transitionToRemote(this.impl.get(), this);
				this.impl = null;
			}
			binders[0] = this.remoteMe.asBinder();
			binders[1] = this.remoteIRaptorShutdownListener.asBinder();
			dest.writeBinderArray(binders);
		}

		/**
		 * Same identity rule as IProgressMonitor.Remote: host PID plus identity hash, with
		 * hashCode using the hash alone so that equal objects hash alike.
		 */
		@Override
		public boolean equals(Object o) {
			return o instanceof Remote && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID;
		}

		@Override
		public int hashCode() {
			return this.identityHash;
		}
		

		public static final IRemoteRaptorLifecycleListener createBinder(IRaptorLifecycleListener rpcInterface, Remote remote) {
			return new IRemoteRaptorLifecycleListenerStub(rpcInterface, remote);
		}

		/**
		 * Checks only the lifecycle binder in remoteMe, which stays null until a local Remote is
		 * first parceled.
		 */
		public final boolean isLocal() { return (this.remoteMe instanceof IRemoteRaptorLifecycleListenerStub); }

		public final IRaptorLifecycleListener getLocalInterface() {
			return (this.remoteMe instanceof IRemoteRaptorLifecycleListenerStub) ? ((IRemoteRaptorLifecycleListenerStub)this.remoteMe).getLocalInterface() : this;
		}

		public final int getHostPID() { return this.hostPID; }

		public final int getIdentityHash() { return this.identityHash; }


		public static final void setUnmarshaller(IRaptorLifecycleListenerUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}
		
		public static final Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}
		
		/**
		 * <p>If the given instance is a local implementation, Remote will attempt 
		 * to maintain a single cached instance for it; if the given instance is of type Remote always 
		 * return the same object reference passed in.</p>
		 * 
		 * @param rpcInterface
		 * @return A Remote to the given interface.
		 */
		public static final Remote getInstance(IRaptorLifecycleListener rpcInterface) {
			// For example, a listener seen before gets its cached Remote back, a new listener gets
			// a fresh Remote registered with addLocal, and a Remote is returned as is.
			Remote remote;
			if (rpcInterface == null) {
				remote = null;
			} else if (rpcInterface instanceof Remote) {
				remote = (Remote)rpcInterface;
			} else {
				remote = instanceCache.getRemote(rpcInterface);
				if (remote == null) {
					remote = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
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


		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException { this.remoteMe.asBinder().linkToDeath(recipient, flags); }

		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) { this.remoteMe.asBinder().unlinkToDeath(recipient, flags); }

		public final void onLoadState(IProgressMonitor progressMonitor) {
			logger.debug("remote call to onLoadState(IProgressMonitor)");
			try {
				// Converts the monitor into a parcelable IProgressMonitor.Remote before the call,
				// reusing its cached Remote when there is one. Null passes through, so the
				// receiving stub also sees null, and the PID is set only after this conversion.
				IProgressMonitor.Remote progressMonitorTemp =  (progressMonitor == null) ? null : IProgressMonitor.Remote.getInstance(progressMonitor);
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.onLoadState(progressMonitorTemp);
			} catch (RemoteException re) {
				logger.error("Remote call failed for onLoadState(IProgressMonitor)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}


		public final void onClearState(IProgressMonitor progressMonitor) {
			logger.debug("remote call to onClearState(IProgressMonitor)");
			try {
				IProgressMonitor.Remote progressMonitorTemp =  (progressMonitor == null) ? null : IProgressMonitor.Remote.getInstance(progressMonitor);
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.onClearState(progressMonitorTemp);
			} catch (RemoteException re) {
				logger.error("Remote call failed for onClearState(IProgressMonitor)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Goes through the shutdown binder rather than remoteMe, because the lifecycle stub below
		 * implements only the load and clear calls.
		 */
		public final void onShutdown(IProgressMonitor progressMonitor) {
			logger.debug("remote call to onShutdown(IProgressMonitor)");
			try {
				IProgressMonitor.Remote progressMonitorTemp =  (progressMonitor == null) ? null : IProgressMonitor.Remote.getInstance(progressMonitor);

				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorShutdownListener.onShutdown(progressMonitorTemp);
			} catch (RemoteException re) {
				logger.error("Remote call failed for onShutdown(IProgressMonitor)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Runs in the listener's home process. Each call first unwraps the incoming monitor with
		 * getLocalInterface, so a monitor from this same process reaches the listener as its
		 * original object and one from elsewhere arrives as a Remote proxy. Any Throwable from the
		 * listener is logged rather than returned to the caller.
		 */
		private static final class IRemoteRaptorLifecycleListenerStub extends IRemoteRaptorLifecycleListener.Stub {
			private final IRaptorLifecycleListener rpcInterface;
			private final Remote remoteContainer;
			
			public IRemoteRaptorLifecycleListenerStub(IRaptorLifecycleListener rpcInterface, Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			@Override
			public final void onLoadState(IProgressMonitor.Remote progressMonitor) throws RemoteException {
				IProgressMonitor progressMonitorTemp = (progressMonitor == null) ? null : progressMonitor.getLocalInterface(); 
				try {
					this.rpcInterface.onLoadState(progressMonitorTemp);
				} catch (Throwable t) {
					logger.error("onLoadState(IProgressMonitor) failed", t);
				}
			}

			@Override
			public final void onClearState(IProgressMonitor.Remote progressMonitor) throws RemoteException {
				IProgressMonitor progressMonitorTemp = (progressMonitor == null) ? null : progressMonitor.getLocalInterface(); 
				try {
					this.rpcInterface.onClearState(progressMonitorTemp);
				} catch (Throwable t) {
					logger.error("onClearState(IProgressMonitor) failed", t);
				}
			}
	
			public IRaptorLifecycleListener getLocalInterface() {
				return this.rpcInterface;
			}
		}
		
   }

	/**
	 * Replacement hook for CREATOR and unmarshall; a custom newInstance has to read the pid, the
	 * hash and the two-binder array in the constructor's order.
	 */
	interface IRaptorLifecycleListenerUnmarshaller {
		public Remote newInstance(Parcel source);
	}

}
