/*
 * Defines a plugin delegate contract and a Parcelable wrapper, Remote, that lets one process hand
 * an implementation of it to another over Binder. In the owning process getInstance wraps an
 * implementation in a Remote that holds it through a weak reference and registers it in a shared
 * instance cache. writeToParcel swaps that reference for two Binder stubs, one for this interface
 * and one for the RPC delegate, and writes them after the host pid and identity hash. The
 * receiving process rebuilds a Remote through CREATOR and the replaceable unmarshaller, and each
 * call through the proxies sets the host pid in ParcelCache for its duration.
 */
package gov.welvovel.api.plugin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.rpc.IRPCDelegate;
import gov.welvovel.api.rpc.IRPCManager;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.commons.utils.PlatformVersion;
import gov.welvovel.remote.plugin.IRemotePluginDelegate;
import gov.welvovel.remote.rpc.IRemoteRPCDelegate;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IPluginDelegate extends IRPCDelegate {

	public static class Remote implements IPluginDelegate, IRemoteAPI<IPluginDelegate>, Parcelable {
		public final static Creator<Remote> CREATOR = new Creator<Remote>(){
			public Remote createFromParcel(Parcel source) {
				// Delegating to the current unmarshaller lets setUnmarshaller change what incoming
				// parcels are turned into.
				return unmarshaller.newInstance(source);
			}
			public Remote[] newArray(int size) {
				return new Remote[size]; 
			}}; 
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Shared by all wrappers, so getInstance returns the same Remote for the same local
		 * implementation until the cache is cleared.
		 */
		private final static RemoteInstanceCache<IPluginDelegate,Remote> instanceCache = new RemoteInstanceCache<IPluginDelegate,Remote>();
		private static IServiceManager serviceManager;
		private static IPluginDelegateUnmarshaller unmarshaller;
		private static final IPluginDelegateUnmarshaller defaultUnmarshaller = new IPluginDelegateUnmarshaller(){public Remote newInstance(Parcel source) {return new Remote(source);}};
		static {
			unmarshaller = defaultUnmarshaller;
		}		
		/**
		 * Non-null only for a wrapper built in its owning process that has not yet been parcelled;
		 * writeToParcel sets it to null.
		 */
		private WeakReference<IPluginDelegate> impl;
		private IRemotePluginDelegate remoteMe;
		private IRemoteRPCDelegate remoteIRPCDelegate;
		private final int hostPID;
		private final int identityHash;
		
		/**
		 * The pid and identity hash captured here are what gets parcelled and what equals and
		 * hashCode compare.
		 */
		private Remote(IPluginDelegate rpcInterface) {
			impl = new WeakReference<IPluginDelegate>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads in exactly the order writeToParcel writes: pid, identity hash, then a two-element
		 * binder array with this interface at index 0 and the RPC delegate at index 1.
		 */
		protected Remote(Parcel source) {
			hostPID = source.readInt();
			this.identityHash = source.readInt();
			IBinder[] binders = source.createBinderArray();
			this.remoteMe = IRemotePluginDelegate.Stub.asInterface(binders[0]);
			this.remoteIRPCDelegate = IRemoteRPCDelegate.Stub.asInterface(binders[1]);
		}
		
		public final int describeContents() {
			return 0;
		}
		
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(this.identityHash);
			IBinder[] binders = new IBinder[2];
			// Only the first parcelling of a local wrapper builds the stubs and moves its cache
			// entry to the remote state; later parcellings reuse the stored stubs.
			if (this.impl != null) {
				this.remoteMe = createBinder(impl.get(),this);
				this.remoteIRPCDelegate = IRPCDelegate.Remote.createBinder(impl.get(),null);
				instanceCache.transitionToRemote(this.impl.get(),this);
				this.impl = null;
			}
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIRPCDelegate.asBinder();
			dest.writeBinderArray(binders);
		}

		@Override
		public boolean equals(Object b) {
			// Equality rests on the identity hash and hostPID, both parcelled, so a local wrapper
			// and any unparceled copy of it are equal.
			return b instanceof Remote && ((Remote)b).identityHash == this.identityHash && ((Remote)b).hostPID == this.hostPID;
		}

		@Override
		public int hashCode() {
			return this.identityHash;
		}
		
		public final static IRemotePluginDelegate createBinder(IPluginDelegate rpcInterface, Remote remote) {
			return new IRemotePluginDelegateStub(rpcInterface,remote);
		}
		
		/**
		 * Whether this instance wraps a local {@link IPluginDelegate},
		 * bypassing the Binder RPC
		 * @return true if calls are performed locally
		 */
		public final boolean isLocal() {
			// asInterface returns this stub class when the Binder lives in the same process, so an
			// unparcelled copy in the owning process reports true, while a copy in another process
			// holds a proxy and reports false.
			return remoteMe instanceof IRemotePluginDelegateStub;
		}
		public final IPluginDelegate  getLocalInterface() {
			if (this.impl != null) {
				return this.impl.get();
			}
			// Falls back to this wrapper itself, whose methods go over Binder, when no in-process
			// implementation can be reached.
			return this.remoteMe instanceof IRemotePluginDelegateStub ? ((IRemotePluginDelegateStub)remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID() {
			return hostPID;
		}
		public final int getIdentityHash() {
			return this.identityHash;
		}
		public final static void setUnmarshaller(IPluginDelegateUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}
		public final static Remote unmarshall(Parcel parcel) {
			return unmarshaller.newInstance(parcel);
		}
		public final static Remote getInstance(IPluginDelegate rpcInterface) {
			if (rpcInterface == null) {
				return null;
			}
			// A Remote passed in is returned unchanged so wrappers are never nested.
			if (rpcInterface instanceof Remote) {
				return (Remote)rpcInterface;
			}			
			Remote remote = instanceCache.getRemote(rpcInterface);
			if (remote == null) {
				remote = new Remote(rpcInterface);
				instanceCache.addLocal(rpcInterface, remote);
			}
			return remote;
		}
		public final static void clearLiveImpls() {
			instanceCache.clear();
		}
		public final static void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		public final static void setServiceManager(IServiceManager serviceManager) {
			Remote.serviceManager = serviceManager;
		}
		public final static void clearServiceManager() {
			Remote.serviceManager = null;
		}
		public final void linkToDeath(IBinder.DeathRecipient deathRecipient, int flags) 
			throws RemoteException {
			remoteMe.asBinder().linkToDeath(deathRecipient,flags);
		}
		public final void unlinkToDeath(IBinder.DeathRecipient deathRecipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(deathRecipient,flags);
		}
		public final String getUserPreference(String key, String defaultValue)
		{
			logger.debug("remote call to getUserPreference(String, String)");
			// The local path calls the implementation directly, with no pid bookkeeping.
			if (this.impl != null) {
				return this.impl.get().getUserPreference(key, defaultValue);
			}
			try {
				// The pid is cleared in the finally block even when the call throws; a
				// RemoteException is only logged, so a null result may mean either failure or a
				// null preference.
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getUserPreference(key, defaultValue);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getUserPreference(String, String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		private PlatformVersion getRaptorVersionResult;
		/**
		 * A separate flag lets a null version returned by the host also be cached, so each wrapper
		 * makes at most one successful remote call for it.
		 */
		private boolean getRaptorVersionCacheSet = false;
		public final PlatformVersion getRaptorVersion() {
			logger.debug("remote call to getRaptorVersion()");
			if (this.impl != null) {
				return this.impl.get().getRaptorVersion();
			}
			if (getRaptorVersionCacheSet) {
				logger.debug("\tfound cached result");
				return getRaptorVersionResult;
			}
			try {
				ParcelCache.setRemotePid(getHostPID());
				getRaptorVersionResult = remoteMe.getRaptorVersion();
				getRaptorVersionCacheSet = true;
				return getRaptorVersionResult;
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorVersion()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		public final IGeoPingService getGeoPingService() {
			logger.debug("service manager call to getPingService()");
			// Requires setServiceManager to have been called first; these lookups go to the static
			// service manager and never through impl or the Binder.
			return serviceManager.getPingService();
		}
		public final ITimerService getTimerService() {
			logger.debug("service manager call to getTimerService()");
			return serviceManager.getTimerService();
		}
		public final IRPCManager getRPCManager() {
			if (this.impl != null) {
				return this.impl.get().getRPCManager();
			}
			try {
				logger.debug("remote call to getRPCManager()");
				ParcelCache.setRemotePid(getHostPID());
				// Goes through the second binder, the RPC delegate, and unwraps the returned
				// Remote to its local interface, which is either the real manager or a wrapper
				// that calls over Binder.
				IRPCManager.Remote remote;
				if ((remote = remoteIRPCDelegate.getRPCManager()) != null)
					return remote.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRPCManager()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Runs in the owning process and catches every Throwable, so an implementation failure
		 * reaches the caller as null instead of an exception across Binder.
		 */
		private final static class  IRemotePluginDelegateStub extends IRemotePluginDelegate.Stub {
			private final IPluginDelegate rpcInterface;
			private final Remote remoteContainer;
			
			public IRemotePluginDelegateStub(IPluginDelegate rpcInterface, Remote remote) {
				this.rpcInterface = rpcInterface;
				remoteContainer = remote;
			}

			public final String getUserPreference(String key, String defaultValue) throws RemoteException
			{
				try {
					return rpcInterface.getUserPreference(key, defaultValue);
				} catch (Throwable t) {
					logger.error("getUserPreference(String, String) failed", t);
				}
				return null;
			}
			public final PlatformVersion getRaptorVersion() throws RemoteException {
				try {
					return rpcInterface.getRaptorVersion();
				} catch (Throwable t) {
					logger.error("getRaptorVersion() failed", t);
				}
				return null;			
			}
			public IPluginDelegate getLocalInterface() {
				return rpcInterface;
			}
		}

	}
	/**
	 * Set through Remote.setUnmarshaller; the default builds a plain Remote from the parcel.
	 */
	public interface IPluginDelegateUnmarshaller {
		
		public Remote newInstance(Parcel source);
		
	}
	
	public PlatformVersion getRaptorVersion();

	public IGeoPingService getGeoPingService();
	
	public ITimerService getTimerService();

	public String getUserPreference(String key, String defaultValue);
}
