/*
 * Defines the RPC platform manager contract and a Parcelable proxy, Remote, that lets one
 * implementation be used from other Android processes over binders. getInstance wraps a local
 * implementation in a cached Remote. On its first writeToParcel, that Remote builds four binder
 * stubs (this interface, the RPC manager, the lifecycle listener and the shutdown listener), moves
 * its cache entry to the remote state and drops its weak reference. A receiving process rebuilds a
 * Remote from the parcel through the installed unmarshaller and keeps the four binder interfaces.
 * Each proxy method sets ParcelCache's remote PID around the binder call, logs RemoteException and
 * returns null or nothing, while host-side stub methods catch every Throwable and return null
 * instead of throwing.
 */
package gov.welvovel.api.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.platform.IRaptorShutdownListener;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.remote.platform.IRemoteRaptorLifecycleListener;
import gov.welvovel.remote.platform.IRemoteRaptorShutdownListener;
import gov.welvovel.remote.rpc.IRemoteRPCManager;
import gov.welvovel.remote.rpc.IRemoteRPCPlatformManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Because this extends IRPCManager and IRaptorLifecycleListener, Remote must forward their methods
 * as well, each group through its own binder.
 */
public interface IRPCPlatformManager extends IRPCManager, IRaptorLifecycleListener {
	public void call(IIdentifiableRPCCall call);
	public void processCall(IRPCCall call);
	public void dispatchCall(IRPCCall call);
	
	public List<IRPCListener> getListeners();
	public List<IRPCListener> getMulticastListeners(String multicastGroupAddress);
	public List<String> getMulticastGroups();
	
	public IRPCStatistics getStatistics();
	
	//**************************************************
	//
	// Nested classes
	//
	//**************************************************
	public static class Remote implements IRPCPlatformManager, Parcelable, IRemoteAPI<IRPCPlatformManager> {
		/**
		 * Shared by the caller-side proxy methods and the host-side stub for all error and debug
		 * logging.
		 */
		private final static Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Maps local implementations to their Remote wrapper, so getInstance hands out the same
		 * wrapper for the same implementation; writeToParcel moves an entry to the remote state
		 * with transitionToRemote.
		 */
		private final static RemoteInstanceCache<IRPCPlatformManager, Remote> instanceCache = new RemoteInstanceCache<IRPCPlatformManager, Remote>(); 
		
		/**
		 * Set only by the private constructor and set to null on first parcelling; instances built
		 * from a parcel never have it.
		 */
		private WeakReference<IRPCPlatformManager> impl;
		/**
		 * hostPID and identityHash are written into every parcel, so each copy in any process
		 * keeps the identity of the original implementation.
		 */
		private final int hostPID;
		private final int identityHash;
		
		/**
		 * On the host after parcelling this is an IRemoteRPCPlatformManagerStub; on the receiving
		 * side it is whatever Stub.asInterface returned. isLocal and getLocalInterface test its
		 * type.
		 */
		private IRemoteRPCPlatformManager remoteMe;
		/**
		 * These three binders carry the inherited IRPCManager, lifecycle and shutdown methods,
		 * which remoteMe does not expose.
		 */
		private IRemoteRPCManager remoteIRPCManager;
		private IRemoteRaptorLifecycleListener remoteIRaptorLifecycleListener;
		private IRemoteRaptorShutdownListener remoteIRaptorShutdownListener;
		
		/**
		 * Package-visible and replaceable through setUnmarshaller; CREATOR and unmarshall both
		 * read it at call time.
		 */
		static IRPCPlatformManagerUnmarshaller unmarshaller;
		
		private final static IRPCPlatformManagerUnmarshaller defaultUnmarshaller = new IRPCPlatformManagerUnmarshaller(){
				public Remote newInstance(Parcel parcel) {
					return new Remote(parcel);
				}
			};
		
		static {
			// Installing the default during class initialisation means CREATOR never meets a null
			// unmarshaller unless one is set to null later.
			setUnmarshaller(defaultUnmarshaller);
		}
		
		/**
		 * Reachable only through getInstance, so every locally created wrapper is registered in
		 * instanceCache.
		 */
		private Remote(IRPCPlatformManager rpcInterface) {
			this.impl = new WeakReference<IRPCPlatformManager>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		
		@Override
	    public final int describeContents() {
	        return 0;
	    }
		
		@Override
	    public final void writeToParcel(Parcel dest, int flags) {
			// Write order must match Remote(Parcel): PID, identity hash, then one binder array of
			// length four.
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[4];
			// On first parcelling, the local implementation is wrapped in binders and the instance becomes remote
		    if(impl != null) {
		    	// Only the stub for this interface receives the containing Remote; the other three
		    	// stubs get null.
		    	this.remoteMe = Remote.createBinder(impl.get(), this);
		    	this.remoteIRPCManager = IRPCManager.Remote.createBinder(impl.get(), null);
		    	this.remoteIRaptorLifecycleListener = IRaptorLifecycleListener.Remote.createBinder(impl.get(), null);
		    	this.remoteIRaptorShutdownListener = IRaptorShutdownListener.Remote.createBinder(impl.get(), null);
		    	
		    	// Clearing impl afterwards makes later parcels reuse the same four stubs instead
		    	// of creating new ones.
		    	instanceCache.transitionToRemote(impl.get(), this);
		    	impl = null;
		    }
		    // Fixed indices: 0 this interface, 1 RPC manager, 2 lifecycle listener, 3 shutdown
		    // listener. An instance that came from a parcel writes on the binders it received.
		    binders[0] = this.remoteMe.asBinder();
		    binders[1] = this.remoteIRPCManager.asBinder();
		    binders[2] = this.remoteIRaptorLifecycleListener.asBinder();
		    binders[3] = this.remoteIRaptorShutdownListener.asBinder();
		    dest.writeBinderArray(binders);
	    }
	    
	    /**
	     * Protected so that a replacement unmarshaller can build subclasses. Stub.asInterface
	     * returns the local stub itself when the binder lives in this process, which makes isLocal
	     * true here.
	     */
	    protected Remote(Parcel parcel){
	    	this.hostPID = parcel.readInt();
	    	this.identityHash = parcel.readInt();
	    	IBinder[] binders = parcel.createBinderArray();
		    this.remoteMe = IRemoteRPCPlatformManager.Stub.asInterface(binders[0]);
		    this.remoteIRPCManager = IRemoteRPCManager.Stub.asInterface(binders[1]);
		    this.remoteIRaptorLifecycleListener = IRemoteRaptorLifecycleListener.Stub.asInterface(binders[2]);
		    this.remoteIRaptorShutdownListener = IRemoteRaptorShutdownListener.Stub.asInterface(binders[3]);
	    }
	    
	    /**
	     * Delegating to the unmarshaller lets a replacement unmarshaller decide which Remote
	     * subclass a parcel turns into.
	     */
	    public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>(){
		    public Remote createFromParcel(Parcel in) {
		    	return unmarshaller.newInstance(in);
		    }
		    public Remote[] newArray(int size){
		    	return new Remote[size];
		    }
		};
		
		@Override
		public boolean equals(Object other){
			// Equality uses hostPID and the identity hash of the wrapped implementation, so a
			// wrapper and an unparcelled copy of it compare equal.
			return (other instanceof Remote) && (((Remote)other).identityHash == this.identityHash && ((Remote)other).hostPID == this.hostPID);
		}

		/**
		 * Uses the same identity hash that equals compares, so equal wrappers always share a hash
		 * code.
		 */
		@Override
		public int hashCode() {
			return identityHash;
		}
		
		/**
		 * Called with this Remote as container by writeToParcel; the stub forwards every binder
		 * call to the given implementation.
		 */
		public static final IRemoteRPCPlatformManager createBinder(IRPCPlatformManager rpcInterface, IRPCPlatformManager.Remote remote){
	    	return new IRemoteRPCPlatformManagerStub(rpcInterface, remote);
	    }
		
		/**
		 * Runs in the host process on binder threads and calls the real implementation directly.
		 */
		private static final class IRemoteRPCPlatformManagerStub extends IRemoteRPCPlatformManager.Stub {
			private final IRPCPlatformManager rpcInterface;
			private final Remote remoteContainer;
			
			public IRemoteRPCPlatformManagerStub(IRPCPlatformManager rpcInterface, IRPCPlatformManager.Remote remote){
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
	    	@Override
			public final void call(IIdentifiableRPCCall rpcCall) throws RemoteException {
				// Any Throwable is logged and swallowed, so the caller's call completes without an
				// error and void methods simply have no effect.
				try {
					rpcInterface.call(rpcCall);
				} catch (Throwable t) {
					logger.error("call(IIdentifiableRPCCall) failed", t);
				}
			}
	    	@Override
			public final void dispatchCall(IRPCCall rpcCall) throws RemoteException {
				try {
					rpcInterface.dispatchCall(rpcCall);
				} catch (Throwable t) {
					logger.error("dispatchCall(IRPCCall) failed", t);
				}
			}
	    	@Override
			public final void processCall(IRPCCall rpcCall) throws RemoteException {
				try {
					rpcInterface.processCall(rpcCall);
				} catch (Throwable t) {
					logger.error("processCall(IRPCCall) failed", t);
				}
			}
	    	@Override
			public final List<IRPCListener.Remote> getListeners() throws RemoteException {
				try {
					// Each listener is converted to its parcelable Remote wrapper in the original
					// order; a null list from the implementation is returned as null.
					List<IRPCListener> result = rpcInterface.getListeners();
					if(result != null) {
						ArrayList<IRPCListener.Remote> resultTemp = new ArrayList<IRPCListener.Remote>(result.size());
						for(Iterator<IRPCListener> resultIterator = result.iterator() ; resultIterator.hasNext() ;)
							resultTemp.add(IRPCListener.Remote.getInstance(resultIterator.next()));
						return resultTemp;
					}
				} catch (Throwable t) {
					logger.error("getListeners() failed", t);
				}
				return null;
			}
	    	@Override
			public final List<IRPCListener.Remote> getMulticastListeners(String multicastGroupAddress) throws RemoteException {
				try {
					List<IRPCListener> result = rpcInterface.getMulticastListeners(multicastGroupAddress);
					if(result != null) {
						ArrayList<IRPCListener.Remote> resultTemp = new ArrayList<IRPCListener.Remote>(result.size());
						for(Iterator<IRPCListener> resultIterator = result.iterator() ; resultIterator.hasNext() ;)
							resultTemp.add(IRPCListener.Remote.getInstance(resultIterator.next()));
						return resultTemp;
					}
				} catch (Throwable t) {
					logger.error("getMulticastListeners(String) failed", t);
				}
				return null;
			}
	    	@Override
			public final List<String> getMulticastGroups() throws RemoteException {
				try {
					// Strings cross the binder as they are, so no conversion is needed.
					return rpcInterface.getMulticastGroups();
				} catch (Throwable t) {
					logger.error("getMulticastGroups() failed", t);
				}
				return null;
			}
	    	@Override	    	
			public final IRPCStatistics.Remote getStatistics() throws RemoteException {
				try {
					IRPCStatistics result = rpcInterface.getStatistics();
					// A null statistics object stays null rather than being wrapped.
					if(result != null)
						return IRPCStatistics.Remote.getInstance(result);
				} catch (Throwable t) {
					logger.error("getStatistics() failed", t);
				}
				return null;
			}
			/**
			 * Lets a caller in the host process reach the implementation without going through the
			 * binder.
			 */
			public IRPCPlatformManager getLocalInterface() {
				return rpcInterface;
			}
		}
		
		@Override
		public final boolean isLocal(){
			// Before the first writeToParcel remoteMe is still null, so a fresh wrapper reports
			// false here even though it holds a local implementation.
			return remoteMe instanceof IRemoteRPCPlatformManagerStub;
		}
	    
		@Override
		public final IRPCPlatformManager getLocalInterface() {
			// Lookup order: the weak reference while still unparcelled, then the stub's
			// implementation, otherwise this proxy itself.
			if (impl != null) { return impl.get(); }
			return isLocal() ? ((IRemoteRPCPlatformManagerStub)remoteMe).getLocalInterface() : this; 
		}
	
		@Override
		public final int getHostPID() {
			return hostPID;
		}

		@Override
		public final int getIdentityHash() {
			return identityHash;
		}
		
		/**
		 * Replaces the unmarshaller for the whole process, affecting every later CREATOR and
		 * unmarshall call.
		 */
		public static final void setUnmarshaller(IRPCPlatformManagerUnmarshaller unmarshaller){
			Remote.unmarshaller = unmarshaller;
		}
		
		public static final IRPCPlatformManager.Remote unmarshall(Parcel parcel){
			return unmarshaller.newInstance(parcel);
		}
		
		/**
		 * For example, two calls with the same implementation return the same wrapper from the
		 * cache. A Remote passed in is returned unchanged, so wrapping is never nested.
		 */
		public final static Remote getInstance(IRPCPlatformManager rpcInterface){
			if((rpcInterface == null)) {
				return null;
			} else if(rpcInterface instanceof Remote) {
				return (Remote) rpcInterface;
			}
			
			// A null result means no wrapper is cached yet, so one is created and registered under
			// this implementation.
			Remote result = instanceCache.getRemote(rpcInterface);
			
			if(result == null) {
				result = new Remote(rpcInterface);
				instanceCache.addLocal(rpcInterface, result);
			}
			
			return result;
		}
		
		public static final void clearLiveImpls(){
			// Empties instanceCache, so the next getInstance for any implementation creates a new
			// wrapper.
			instanceCache.clear();
		}
		
		public final static void cleanInstanceCache(){
			// Delegates to the cache's cleanImpls; this class keeps no other state to clean.
			instanceCache.cleanImpls();
		}
		
		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			// Only remoteMe's binder is watched; all four binders belong to the same host process.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		public final void call(IIdentifiableRPCCall rpcCall) {
			logger.debug("remote call to call(IIdentifiableRPCCall)");
			try {
				// The host PID is set before the binder call and cleared in finally, so it is
				// reset even when the call throws.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.call(rpcCall);
			} catch (RemoteException e) {
				// Only RemoteException is caught here; other runtime exceptions reach the caller
				// after the finally block runs.
				logger.error("Remote call failed for call(IIdentifiableRPCCall)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void dispatchCall(IRPCCall rpcCall) {
			logger.debug("remote call to dispatchCall(IRPCCall)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.dispatchCall(rpcCall);
			} catch (RemoteException e) {
				logger.error("Remote call failed for dispatchCall(IRPCCall)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void processCall(IRPCCall rpcCall) {
			logger.debug("remote call to processCall(IRPCCall)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.processCall(rpcCall);
			} catch (RemoteException e) {
				logger.error("Remote call failed for processCall(IRPCCall)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final List<IRPCListener> getListeners() {
			logger.debug("remote call to getListeners()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// getLocalInterface on each returned wrapper yields the implementation when it
				// lives in this process, otherwise the wrapper itself.
				List<IRPCListener.Remote> result = remoteMe.getListeners();
				if(result == null)
					return null;
				ArrayList<IRPCListener> resultTemp = new ArrayList<IRPCListener>(result.size());
				for(Iterator<IRPCListener.Remote> resultIterator = result.iterator() ; resultIterator.hasNext() ;)
					resultTemp.add(resultIterator.next().getLocalInterface());
				return resultTemp;
			} catch (RemoteException e) {
				logger.error("Remote call failed for getListeners()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}
		
		public final List<IRPCListener> getMulticastListeners(String multicastGroupAddress) {
			logger.debug("remote call to getMulticastListeners(String)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				List<IRPCListener.Remote> result = remoteMe.getMulticastListeners(multicastGroupAddress);
				if(result == null)
					return null;
				ArrayList<IRPCListener> resultTemp = new ArrayList<IRPCListener>(result.size());
				for(Iterator<IRPCListener.Remote> resultIterator = result.iterator() ; resultIterator.hasNext() ;)
					resultTemp.add(resultIterator.next().getLocalInterface());
				return resultTemp;
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMulticastListeners(String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}
		
		public final List<String> getMulticastGroups() {
			logger.debug("remote call to getMulticastGroups()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMulticastGroups();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMulticastGroups()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}
		
		public final IRPCStatistics getStatistics() {
			logger.debug("remote call to getStatistics()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				IRPCStatistics.Remote result = remoteMe.getStatistics();
				return result != null ? result.getLocalInterface() : null;
			} catch (RemoteException e) {
				logger.error("Remote call failed for getStatistics()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}
		
		public final void addListener(IRPCListener listener) {
			logger.debug("remote call to addListener(IRPCListener)");
			try {
				// The listener is wrapped before the PID is set; a null listener is sent as null
				// instead of being wrapped.
				IRPCListener.Remote remote = listener == null ? null : IRPCListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				// Listener registration goes through the IRPCManager binder, not remoteMe.
				remoteIRPCManager.addListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addListener(IRPCListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void removeListener(IRPCListener listener) {
			logger.debug("remote call to removeListener(IRPCListener)");
			try {
				IRPCListener.Remote remote = listener == null ? null : IRPCListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRPCManager.removeListener(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeListener(IRPCListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void addListener(IRPCListener listener, String multicastGroupAddress) {
			logger.debug("remote call to addListenerMulticast(IRPCListener, String)");
			try {
				IRPCListener.Remote remote = listener == null ? null : IRPCListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				// The multicast overload maps to a differently named binder method,
				// addListenerMulticast, which also carries the group address.
				remoteIRPCManager.addListenerMulticast(remote, multicastGroupAddress);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addListenerMulticast(IRPCListener, String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void removeListener(IRPCListener listener, String multicastGroupAddress) {
			logger.debug("remote call to removeListenerMulticast(IRPCListener, String)");
			try {
				IRPCListener.Remote remote = listener == null ? null : IRPCListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				// Same pattern as addListener with the group address: wrap, set PID, call, clear.
				remoteIRPCManager.removeListenerMulticast(remote, multicastGroupAddress);
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeListenerMulticast(IRPCListener, String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final IIdentifiableRPCCall createNewRPCCall(String protocol, byte[] messageBytes) {
			logger.debug("remote call to createNewRPCCall(String, byte[])");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The call object from the host is returned as is; null comes back when the binder
				// call fails.
				return remoteIRPCManager.createNewRPCCall(protocol, messageBytes);
			} catch (RemoteException e) {
				logger.error("Remote call failed for createNewRPCCall(String, byte[])", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}
		
		public final IIdentifiableRPCCall createNewRPCCall(IRaptorObject source, String protocol, byte[] messageBytes) {
			logger.debug("remote call to createNewRPCCallWithSource(IRaptorObject, String, byte[])");
			try {
				// The source object is wrapped so it can be parcelled; null stays null.
				IRaptorObject.Remote remote = source == null ? null : IRaptorObject.Remote.getInstance(source);
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRPCManager.createNewRPCCallWithSource(remote, protocol, messageBytes);
			} catch (RemoteException e) {
				logger.error("Remote call failed for createNewRPCCallWithSource(IRaptorObject, String, byte[])", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}
		
		public final void onLoadState(IProgressMonitor progressMonitor) {
			logger.debug("remote call to onLoadState(IProgressMonitor)");
			try {
				IProgressMonitor.Remote remote = progressMonitor == null ? null : IProgressMonitor.Remote.getInstance(progressMonitor);
				ParcelCache.setRemotePid(getHostPID());
				// Lifecycle callbacks use the third binder, with the progress monitor wrapped so
				// the host can report back.
				remoteIRaptorLifecycleListener.onLoadState(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for onLoadState(IProgressMonitor)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void onClearState(IProgressMonitor progressMonitor) {
			logger.debug("remote call to onClearState(IProgressMonitor)");
			try {
				IProgressMonitor.Remote remote = progressMonitor == null ? null : IProgressMonitor.Remote.getInstance(progressMonitor);
				ParcelCache.setRemotePid(getHostPID());
				// Same path as onLoadState, through the lifecycle listener binder.
				remoteIRaptorLifecycleListener.onClearState(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for onClearState(IProgressMonitor)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void onShutdown(IProgressMonitor progressMonitor) {
			logger.debug("remote call to onShutdown(IProgressMonitor)");
			try {
				IProgressMonitor.Remote remote = progressMonitor == null ? null : IProgressMonitor.Remote.getInstance(progressMonitor);
				ParcelCache.setRemotePid(getHostPID());
				// Shutdown uses the fourth binder, separate from the lifecycle listener binder.
				remoteIRaptorShutdownListener.onShutdown(remote);
			} catch (RemoteException e) {
				logger.error("Remote call failed for onShutdown(IProgressMonitor)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	}
	
	/**
	 * Hook used by CREATOR and unmarshall to turn a parcel into a Remote; the default builds one
	 * with the protected parcel constructor.
	 */
	public interface IRPCPlatformManagerUnmarshaller {
	    public Remote newInstance(Parcel parcel);
	}
}
