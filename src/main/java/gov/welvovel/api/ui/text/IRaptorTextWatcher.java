/*
 * Lets a text-change watcher be called across processes over Android Binder through the nested
 * Remote wrapper. getInstance wraps a local watcher and keeps one wrapper per implementation in a
 * shared cache. The first writeToParcel builds a stub binder around the implementation, moves the
 * cache entry to its remote state and drops the weak reference. The receiving process rebuilds a
 * Remote from the parcel, and that Remote's calls go through the binder proxy with the host pid
 * stored in ParcelCache for the length of each call. A RemoteException on the calling side and any
 * Throwable in the host-side stub are logged, not thrown.
 */
package gov.welvovel.api.ui.text;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.text.IRemoteRaptorTextWatcher;
import gov.welvovel.ui.text.RaptorEditable;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorTextWatcher {
	
	public void afterTextChanged(RaptorEditable s);
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after);
	public void onTextChanged(CharSequence s, int start, int before, int count);

	static class Remote implements Parcelable, IRaptorTextWatcher, IRemoteAPI<IRaptorTextWatcher> {

		private static final Logger logger = Logger.getLogger(IRaptorTextWatcher.Remote.class);
		/**
		 * Shared by every Remote of this interface; it maps an implementation to its wrapper so
		 * repeated getInstance calls for one watcher yield one Remote.
		 */
		private static final RemoteInstanceCache<IRaptorTextWatcher, IRaptorTextWatcher.Remote> instanceCache = new RemoteInstanceCache<IRaptorTextWatcher, IRaptorTextWatcher.Remote>();
		private static final IRaptorTextWatcherUnmarshaller defaultUnmarshaller = new IRaptorTextWatcherUnmarshaller() {
			public Remote newInstance(Parcel source) {
				return new IRaptorTextWatcher.Remote(source);
			}			
		};
		/**
		 * Replaceable through setUnmarshaller; CREATOR and unmarshall both delegate to it, so a
		 * replacement changes how every later parcel becomes a Remote.
		 */
		static IRaptorTextWatcherUnmarshaller unmarshaller = defaultUnmarshaller;
	
				
		
		public static final Parcelable.Creator<IRaptorTextWatcher.Remote> CREATOR = new Parcelable.Creator<IRaptorTextWatcher.Remote>() {
			public IRaptorTextWatcher.Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}

			public IRaptorTextWatcher.Remote[] newArray(int size) {
				return new IRaptorTextWatcher.Remote[size];
			}
		};
		
		/**
		 * Pid of the process that owns the implementation: myPid when wrapping locally, the
		 * parcelled value when received, so it keeps naming the original host after any number of
		 * hops.
		 */
		private final int hostPID;
		/**
		 * Null until the first writeToParcel on the host, then the local stub; on a receiving side
		 * it is whatever asInterface returns for the parcelled binder.
		 */
		private IRemoteRaptorTextWatcher remoteMe;
		/**
		 * Set only by the wrapping constructor and cleared on first parcelling, so non-null means
		 * this wrapper has not been sent yet.
		 */
		private WeakReference<IRaptorTextWatcher> impl;
		private final int identityHash;
		
		private Remote(IRaptorTextWatcher rpcInterface) {
			impl = new WeakReference<IRaptorTextWatcher>(rpcInterface);
			hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads in the order writeToParcel writes: host pid, identity hash, then a one-element
		 * binder array.
		 */
		protected Remote(Parcel source) {
			super();
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			IBinder[] binders = source.createBinderArray();
			remoteMe = IRemoteRaptorTextWatcher.Stub.asInterface(binders[0]);
		}
		
		public final int describeContents() {
			return 0;
		}
		
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[1];
			
			// First parcelling only: the stub is created once and impl is cleared, so every later
			// write sends the same binder.
			if(impl != null) {
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;						
			} 
			
			
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);			
		}
		
		/**
		 * Equality uses identityHash and hostPID, so two proxies received separately for one
		 * implementation are equal.
		 */
		@Override
		public boolean equals (Object object) {
			return object instanceof Remote && ((Remote)object).identityHash == this.identityHash && ((Remote)object).hostPID == this.hostPID;
		}
		
		@Override
		public int hashCode() {
			return identityHash;
		}
				
		
		
		public final static IRemoteRaptorTextWatcher createBinder(IRaptorTextWatcher rpcInterface, IRaptorTextWatcher.Remote remote) {
			return new IRemoteRaptorTextWatcherStub(rpcInterface, remote);
		}
		
		/**
		 * True on the host after parcelling, or where asInterface handed back the stub itself
		 * because the binder lives in this process.
		 */
		public final boolean isLocal() {			
			return remoteMe instanceof IRemoteRaptorTextWatcherStub;
		}
		
		public final IRaptorTextWatcher getLocalInterface() {
			// When local, unwraps to the implementation the stub holds; otherwise this wrapper is
			// the handle returned.
			return remoteMe instanceof IRemoteRaptorTextWatcherStub ? ((IRemoteRaptorTextWatcherStub) remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID() {
			return hostPID;
		}
		
		public final int getIdentityHash() {
			return identityHash;
		}
		
		public final static void setUnmarshaller(IRaptorTextWatcherUnmarshaller unmarshaller) {
			IRaptorTextWatcher.Remote.unmarshaller = unmarshaller;			
		}
		
		public final static Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}
		
		/**
		 * Null stays null, and an existing Remote is returned as is so wrappers never nest. Any
		 * other watcher gets its cached wrapper, or a new one that is registered in the cache.
		 */
		public final static Remote getInstance(IRaptorTextWatcher rpcInterface) {	
			IRaptorTextWatcher.Remote remote;
			if(rpcInterface == null)
				remote = null;
			else if(rpcInterface instanceof Remote)
				remote = (Remote) rpcInterface;
			else {
				remote = instanceCache.getRemote(rpcInterface);
				if(remote == null) {
					remote = new Remote(rpcInterface);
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
		
		/**
		 * Needs remoteMe, so it only works once this Remote has been parcelled or was built from a
		 * parcel.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		/**
		 * Runs in the host process and forwards each incoming call to the implementation. It
		 * catches any Throwable, so a failing watcher is logged there instead of the failure
		 * reaching the caller.
		 */
		private final static class IRemoteRaptorTextWatcherStub extends IRemoteRaptorTextWatcher.Stub {			
			private final IRaptorTextWatcher rpcInterface;
			private final IRaptorTextWatcher.Remote remoteContainer;
			public IRemoteRaptorTextWatcherStub(IRaptorTextWatcher rpcInterface, IRaptorTextWatcher.Remote remote) {				
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			public final void afterTextChanged(RaptorEditable s) throws RemoteException { 
				try {
					rpcInterface.afterTextChanged(s);
				} catch(Throwable t) {
					logger.error("afterTextChanged(RaptorEditable) failed", t);
				}
			}
			
			public final void beforeTextChanged(CharSequence s, int start, int count, int after) throws RemoteException { 
				try {
					rpcInterface.beforeTextChanged(s, start, count, after);
				} catch(Throwable t) {
					logger.error("beforeTextChanged(CharSequence, int, int, int) failed", t);
				}
			}
			
			public final void onTextChanged(CharSequence s, int start, int before, int count) throws RemoteException { 
				try {
					rpcInterface.onTextChanged(s, start, before, count);
				} catch(Throwable t) {
					logger.error("onTextChanged(CharSequence, int, int, int) failed", t);
				}
			}
			
			public IRaptorTextWatcher getLocalInterface() {
				return rpcInterface;
			}
		}
		
		/**
		 * The host pid is set before the binder call and cleared in finally, so it does not stay
		 * set for a later call even when this one fails.
		 */
		public final void afterTextChanged(RaptorEditable s) {
			logger.debug("remote call to afterTextChanged(RaptorEditable)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.afterTextChanged(s);
			} catch (RemoteException e) {
				logger.error("Remote call failed for afterTextChanged(RaptorEditable)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
			logger.debug("remote call to beforeTextChanged(CharSequence, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.beforeTextChanged(s, start, count, after);
			} catch (RemoteException e) {
				logger.error("Remote call failed for beforeTextChanged(CharSequence, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void onTextChanged(CharSequence s, int start, int before, int count) {
			logger.debug("remote call to onTextChanged(CharSequence, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.onTextChanged(s, start, before, count);
			} catch (RemoteException e) {
				logger.error("Remote call failed for onTextChanged(CharSequence, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	}
	/**
	 * Factory that turns an incoming parcel into a Remote; the default calls the parcel
	 * constructor.
	 */
	static interface IRaptorTextWatcherUnmarshaller { 
		IRaptorTextWatcher.Remote newInstance(Parcel source); 
	}
}
