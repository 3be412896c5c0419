/*
 * Lets a progress monitor that lives in one process be driven from another over Android Binder. A
 * caller wraps a local implementation with Remote.getInstance, which keeps one Remote per
 * implementation in a static cache. When that Remote is first written to a Parcel, it builds an
 * IRemoteProgressMonitorStub around the implementation and sends the stub's binder. The receiving
 * side rebuilds a Remote through CREATOR and the swappable unmarshaller, and each interface call
 * on it becomes a Binder call that the stub forwards to the real implementation. Failures on
 * either side are logged rather than thrown.
 */
package gov.welvovel.api.platform;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.platform.IRemoteProgressMonitor;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IProgressMonitor {

	public static final int INVISIBLE = -2;
	public static final int INDETERMINATE = -1;

	public void setText(String text);
	
	public void setSubstatus(String substatus);

	public void setVisible(boolean visible);
	
	public void setMaximum(int maximum);
	
	public void increment();
	
	public void setSubstatusMaximum(int substatusMaximum);
	
	public void incrementSubstatus();
	
	public void dispose();
	
	/**
	 * Serves both as the parcelable handle and as the client proxy. A Remote built from a local
	 * implementation holds it in impl until it is first parceled, while one rebuilt from a Parcel
	 * holds only remoteMe.
	 */
	public static class Remote implements Parcelable, IProgressMonitor, IRemoteAPI<IProgressMonitor> {
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Shared by every Remote of this type: getInstance reads it and adds entries, and
		 * writeToParcel moves an entry over once its stub exists.
		 */
		private static final RemoteInstanceCache<IProgressMonitor,Remote> instanceCache = new RemoteInstanceCache<IProgressMonitor,Remote>();

		private static final IProgressMonitorUnmarshaller defaultUnmarshaller = new IProgressMonitorUnmarshaller() {
			@Override
			public final Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		
		/**
		 * Package-visible and replaced by setUnmarshaller; CREATOR and unmarshall both read it at
		 * call time, so a replacement changes how every later Parcel becomes a Remote.
		 */
		static IProgressMonitorUnmarshaller unmarshaller = defaultUnmarshaller;
		
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>(){
			@Override
			public IProgressMonitor.Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}
			@Override
			public IProgressMonitor.Remote[] newArray(int size) {
				return new IProgressMonitor.Remote[size];
			}
		};


		/**
		 * Weak, so the Remote alone does not keep the implementation alive; it is set only by the
		 * private constructor and cleared after the first writeToParcel.
		 */
		private WeakReference<IProgressMonitor> impl;
		/**
		 * Null on a local Remote until it is first parceled; afterwards it is either the
		 * in-process stub or a Binder proxy to another process, which is what isLocal tests.
		 */
		private IRemoteProgressMonitor remoteMe;

		/**
		 * Together with identityHash, this identifies the wrapped implementation across processes;
		 * both values are written first to every Parcel and copied unchanged by the Parcel
		 * constructor, so every Remote rebuilt from the same source compares equal.
		 */
		private final int hostPID;
		private final int identityHash;

		private Remote(IProgressMonitor rpcInterface) {
			this.impl = new WeakReference<IProgressMonitor>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads in exactly the order writeToParcel writes: pid, hash, then a one-element binder
		 * array. Stub.asInterface returns the stub object itself when the binder lives in this
		 * process, so a Remote that travels out and back can unwrap to the local implementation.
		 */
		protected Remote(Parcel source) {
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();

			this.remoteMe = IRemoteProgressMonitor.Stub.asInterface(source.createBinderArray()[0]);
		}


		@Override
		public final int describeContents() { return 0; }

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[1];
			// Runs only on the first parceling of a local Remote: the stub is made once and impl
			// is dropped, so every later write reuses remoteMe and sends the same binder each
			// time.
			if (this.impl != null) {
				this.remoteMe = createBinder(this.impl.get(), this);
				// Once parceled, this local proxy is exposed to another process,
				// so the cache now tracks it as a remote.
				instanceCache.transitionToRemote(this.impl.get(), this);
				this.impl = null;
			}
			binders[0] = this.remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}

		/**
		 * Compares the identity hash and the host PID.
		 */
		@Override
		public boolean equals(Object o) {
			return o instanceof Remote && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID;
		}

		/**
		 * Uses only identityHash, which equals also compares, so equal Remotes always share a hash
		 * code.
		 */
		@Override
		public int hashCode() {
			return identityHash;
		}
		

		public static final IRemoteProgressMonitor createBinder(IProgressMonitor rpcInterface, Remote remote) {
			return new IRemoteProgressMonitorStub(rpcInterface, remote);
		}

		/**
		 * True once this Remote has been parceled in its home process, or when it was unmarshalled
		 * in the process that made the stub; false for a never-parceled local Remote, whose
		 * remoteMe is still null.
		 */
		public final boolean isLocal() { return (this.remoteMe instanceof IRemoteProgressMonitorStub); }

		/**
		 * Hands back the original implementation when the stub is in this process, and otherwise
		 * this proxy, so callers get a usable IProgressMonitor either way.
		 */
		public final IProgressMonitor getLocalInterface() {
			return (this.remoteMe instanceof IRemoteProgressMonitorStub) ? ((IRemoteProgressMonitorStub)this.remoteMe).getLocalInterface() : this;
		}

		public final int getHostPID() { return this.hostPID; }

		public final int getIdentityHash() { return this.identityHash; }


		public static final void setUnmarshaller(IProgressMonitorUnmarshaller unmarshaller) {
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
		public static final Remote getInstance(IProgressMonitor rpcInterface) {
			// For example, passing the same implementation twice returns the cached Remote the
			// second time, as long as the cache still maps it. Passing a Remote returns it
			// untouched and never touches the cache.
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

		/**
		 * Every proxy method below follows this pattern: it records the host PID in ParcelCache
		 * for the duration of the Binder call and clears it in finally, so the PID never leaks
		 * into a later call even when this one throws. A RemoteException is logged instead of
		 * reaching the caller.
		 */
		public final void setText(String text) {
			logger.debug("remote call to setText(String)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setText(text);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setText(String)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}


		public final void setSubstatus(String text) {
			logger.debug("remote call to setSubstatus(String)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setSubstatus(text);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setSubstatus(String)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}


		public final void setVisible(boolean b) {
			logger.debug("remote call to setVisible(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setVisible(b);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setVisible(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}


		public final void setMaximum(int maximum) {
			logger.debug("remote call to setMaximum(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setMaximum(maximum);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setMaximum(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}


		public final void increment() {
			logger.debug("remote call to increment()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.increment();
			} catch (RemoteException re) {
				logger.error("Remote call failed for increment()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}


		public final void setSubstatusMaximum(int substatusMaximum) {
			logger.debug("remote call to setSubstatusMaximum(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setSubstatusMaximum(substatusMaximum);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setSubstatusMaximum(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}


		public final void incrementSubstatus() {
			logger.debug("remote call to incrementSubstatus()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.incrementSubstatus();
			} catch (RemoteException re) {
				logger.error("Remote call failed for incrementSubstatus()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}


		public final void dispose() {
			logger.debug("remote call to dispose()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.dispose();
			} catch (RemoteException re) {
				logger.error("Remote call failed for dispose()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}


		/**
		 * Server side of the Binder interface, running in the process that owns the
		 * implementation. Each method calls the implementation directly and logs any Throwable, so
		 * a failing implementation never sends an exception back to the calling process.
		 */
		private static final class IRemoteProgressMonitorStub extends IRemoteProgressMonitor.Stub {
			private final IProgressMonitor rpcInterface;
			private final Remote remoteContainer;
			
			public IRemoteProgressMonitorStub(IProgressMonitor rpcInterface, Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			@Override
			public final void setText(String text) throws RemoteException {
				try {
					this.rpcInterface.setText(text);
				} catch (Throwable t) {
					logger.error("setText(String) failed", t);
				}
			}

			@Override
			public final void setSubstatus(String text) throws RemoteException {
				try {
					this.rpcInterface.setSubstatus(text);
				} catch (Throwable t) {
					logger.error("setSubstatus(String) failed", t);
				}
			}

			@Override
			public final void setVisible(boolean b) throws RemoteException {
				try {
					this.rpcInterface.setVisible(b);
				} catch (Throwable t) {
					logger.error("setVisible(boolean) failed", t);
				}
			}

			@Override
			public final void setMaximum(int maximum) throws RemoteException {
				try {
					this.rpcInterface.setMaximum(maximum);
				} catch (Throwable t) {
					logger.error("setMaximum(int) failed", t);
				}
			}

			@Override
			public final void increment() throws RemoteException {
				try {
					this.rpcInterface.increment();
				} catch (Throwable t) {
					logger.error("increment() failed", t);
				}
			}

			@Override
			public final void setSubstatusMaximum(int substatusMaximum) throws RemoteException {
				try {
					this.rpcInterface.setSubstatusMaximum(substatusMaximum);
				} catch (Throwable t) {
					logger.error("setSubstatusMaximum(int) failed", t);
				}
			}

			@Override
			public final void incrementSubstatus() throws RemoteException {
				try {
					this.rpcInterface.incrementSubstatus();
				} catch (Throwable t) {
					logger.error("incrementSubstatus() failed", t);
				}
			}

			@Override
			public final void dispose() throws RemoteException {
				try {
					this.rpcInterface.dispose();
				} catch (Throwable t) {
					logger.error("dispose() failed", t);
				}
			}
			
			/**
			 * Read by Remote.getLocalInterface to return the original object when a Remote comes
			 * back to its home process.
			 */
			public IProgressMonitor getLocalInterface() {
				return this.rpcInterface;
			}
		}
		
   }

    /**
     * Hook installed through setUnmarshaller; its newInstance has to consume the Parcel in the
     * same order as the Remote(Parcel) constructor.
     */
    interface IProgressMonitorUnmarshaller {
		public Remote newInstance(Parcel source);
	}

}
