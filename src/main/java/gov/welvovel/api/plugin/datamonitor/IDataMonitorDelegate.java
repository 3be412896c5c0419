/*
 * Carries data monitor delegate callbacks across Android process boundaries: event logging,
 * alarms, a custom icon, state and typed property change notifications, and a timer service
 * lookup. Callers get a Remote wrapper through getInstance. When that wrapper is written to a
 * Parcel, it exports the real implementation through a binder stub, and the receiving side
 * rebuilds a Remote whose calls travel over that binder. On the exporting side, the stub turns
 * incoming Remote arguments back into local interfaces, calls the real implementation, and logs
 * anything it throws instead of rethrowing it. A static instance cache ties implementations to
 * wrappers, and a replaceable static unmarshaller decides how incoming wrappers are built.
 */
package gov.welvovel.api.plugin.datamonitor;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.commons.constants.State;
import gov.welvovel.remote.plugin.datamonitor.IRemoteDataMonitorDelegate;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Every method except getTimerService returns void, so no result comes back to the caller from the
 * far side.
 */
public interface IDataMonitorDelegate {

	/**
	 * logTime is passed through unchanged on both sides of the binder; a null mo stays null
	 * instead of being wrapped.
	 */
	public void logStateChangeEvent(long logTime, IMapObject mo, State curState, String sDetails);

	public void logDataMonitorStateChangeEvent(IDataMonitor dataMonitor, State curState, String sDetails);

	public void logAlarmEvent(String message, String details);

	public ITimerService getTimerService();
	
	public void setCustomIcon(Bitmap image);
	
	/**
	 * Both State arguments cross the binder as they are, while source is wrapped as an
	 * IDataMonitor.Remote.
	 */
	public void fireStateChange(IDataMonitor source, State oldState, State currentState);
	
	/**
	 * The six firePropertyChange overloads differ only by value type; primitives reach the
	 * implementation with the same type they were sent with.
	 */
	public void firePropertyChange(IDataMonitor source, String propertyName, boolean oldVal, boolean newVal);
	
	public void firePropertyChange(IDataMonitor source, String propertyName, int oldVal, int newVal);
	
	public void firePropertyChange(IDataMonitor source, String propertyName, long oldVal, long newVal);
	
	public void firePropertyChange(IDataMonitor source, String propertyName, float oldVal, float newVal);
	
	public void firePropertyChange(IDataMonitor source, String propertyName, double oldVal, double newVal);
	
	public void firePropertyChange(IDataMonitor source, String propertyName, String oldVal, String newVal);
	
	/**
	 * Wrapper around the actual delegate class exported by this interface to
	 * facilitate remoting. Used to transport this delegate instance through a Parcel.
	 */
	public class Remote implements Parcelable, IDataMonitorDelegate, IRemoteAPI<IDataMonitorDelegate> {

		/**
		 * Shared by the stub and the proxy methods; every failure swallowed on either side is
		 * reported here.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Maps local implementations to their wrappers, so getInstance can hand back an existing
		 * Remote for an object it has already wrapped.
		 */
		private static final RemoteInstanceCache<IDataMonitorDelegate, Remote> instanceCache;
		private static final IDataMonitorDelegateUnmarshaller defaultUnmarshaller;
		/** Sets up the instance cache and the global default instance unmarshaller. */
		static {
			instanceCache = new RemoteInstanceCache<IDataMonitorDelegate, Remote>();
			defaultUnmarshaller = new IDataMonitorDelegateUnmarshaller() {

				public final Remote newInstance(Parcel source) {
					return new Remote(source);
				}
			};
		}

		/**
		 * Mutable through setUnmarshaller and read at call time by both CREATOR and unmarshall, so
		 * a replacement affects every later Parcel read.
		 */
		static IDataMonitorDelegateUnmarshaller unmarshaller = Remote.defaultUnmarshaller;

		/** Required field that allows unmarshalling of this type from a Parcel. */
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>(){

			// Delegates to the current unmarshaller instead of constructing directly, so a
			// replaced unmarshaller also governs Parcelable reads done by the framework.
			public final Remote createFromParcel(Parcel source) {
				return Remote.unmarshaller.newInstance(source);
			}

			public final Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		/**
		 * Lives in the process that owns the implementation. Binder calls land here, and each one
		 * swaps Remote wrappers for local interfaces before calling rpcInterface.
		 */
		private static final class IRemoteDataMonitorDelegateStub extends IRemoteDataMonitorDelegate.Stub {

				/**
				 * A strong reference: as long as this stub is reachable the implementation cannot
				 * be collected, unlike the weak impl field of the outer Remote.
				 */
				private final IDataMonitorDelegate rpcInterface;
				private final IDataMonitorDelegate.Remote remoteContainer;

				public IRemoteDataMonitorDelegateStub(IDataMonitorDelegate rpcInterface, IDataMonitorDelegate.Remote remote) {
					this.rpcInterface = rpcInterface;
					this.remoteContainer = remote;
				}

				@Override
				public final void setCustomIcon(Bitmap image) throws RemoteException {
					// Catching Throwable keeps a failure inside the implementation in this
					// process: it is logged, and the binder call returns normally.
					try {
						rpcInterface.setCustomIcon(image);
					} catch (Throwable e) {
						logger.error("setCustomIcon(Bitmap) failed", e);
					}
				}
				
				@Override
				public final void logAlarmEvent(String message, String details) throws RemoteException {
					try {
						rpcInterface.logAlarmEvent(message, details);
					} catch (Throwable e) {
						logger.error("logAlarmEvent(String, String) failed", e);
					}
				}

				@Override
				public final void logStateChangeEvent(long logTime, IMapObject.Remote mapObject, State curState, String sDetails) throws RemoteException {
					// A null map object stays null; otherwise getLocalInterface yields the real
					// object when it lives in this process, or else its proxy.
					IMapObject mapObjectTemp;
					if(mapObject == null){
						mapObjectTemp = null;
					}else{
						mapObjectTemp = mapObject.getLocalInterface();
					}
					try {
						rpcInterface.logStateChangeEvent(logTime, mapObjectTemp, curState, sDetails);
					} catch (Throwable e) {
						logger.error("logStateChangeEvent(long, IMapObject, State, String) failed", e);
					}
				}

				@Override
				public final void logDataMonitorStateChangeEvent(IDataMonitor.Remote dataMonitor, State curState, String sDetails) throws RemoteException {
					IDataMonitor dataMonitorTemp;
					if(dataMonitor == null){
						dataMonitorTemp = null;
					}else{
						dataMonitorTemp = dataMonitor.getLocalInterface();
					}
					try {
						rpcInterface.logDataMonitorStateChangeEvent(dataMonitorTemp, curState, sDetails);
					} catch (Throwable e) {
						logger.error("logDataMonitorStateChangeEvent(IDataMonitor, State, String) failed", e);
					}
				}

				@Override
				public final void fireStateChange(IDataMonitor.Remote source,
						State oldState, State currentState) throws RemoteException {
					// Same null-keeping conversion as in the log methods, applied to the monitor
					// that raised the change.
					IDataMonitor sourceTemp = null;
					if(source == null){
						sourceTemp = null;
					}else{
						sourceTemp = source.getLocalInterface();
					}
					try {
						rpcInterface.fireStateChange(sourceTemp, oldState, currentState);
					} catch (Throwable e) {
						logger.error("fireStateChange(IDataMonitor, State, State) failed", e);
					}
				}

				@Override
				public final void firePropertyChangeBool(IDataMonitor.Remote source,
						String propertyName, boolean oldVal, boolean newVal)
						throws RemoteException {
					// rpcInterface resolves the firePropertyChange overload from the boolean
					// arguments, while the binder method name carries the type.
					IDataMonitor sourceTemp = null;
					if(source == null){
						sourceTemp = null;
					}else{
						sourceTemp = source.getLocalInterface();
					}
					try {
						rpcInterface.firePropertyChange(sourceTemp, propertyName, oldVal, newVal);
					} catch (Throwable e) {
						logger.error("firePropertyChangeBool(IDataMonitor, String, boolean, boolean) failed", e);
					}
				}

				@Override
				public final void firePropertyChangeInt(IDataMonitor.Remote source,
						String propertyName, int oldVal, int newVal)
						throws RemoteException {
					IDataMonitor sourceTemp = null;
					if(source == null){
						sourceTemp = null;
					}else{
						sourceTemp = source.getLocalInterface();
					}
					try {
						rpcInterface.firePropertyChange(sourceTemp, propertyName, oldVal, newVal);
					} catch (Throwable e) {
						logger.error("firePropertyChangeInt(IDataMonitor, String, int, int) failed", e);
					}
				}

				@Override
				public final void firePropertyChangeLong(IDataMonitor.Remote source,
						String propertyName, long oldVal, long newVal)
						throws RemoteException {
					IDataMonitor sourceTemp = null;
					if(source == null){
						sourceTemp = null;
					}else{
						sourceTemp = source.getLocalInterface();
					}
					try {
						rpcInterface.firePropertyChange(sourceTemp, propertyName, oldVal, newVal);
					} catch (Throwable e) {
						logger.error("firePropertyChangeLong(IDataMonitor, String, long, long) failed", e);
					}
				}

				@Override
				public final void firePropertyChangeFloat(IDataMonitor.Remote source,
						String propertyName, float oldVal, float newVal)
						throws RemoteException {
					IDataMonitor sourceTemp = null;
					if(source == null){
						sourceTemp = null;
					}else{
						sourceTemp = source.getLocalInterface();
					}
					try {
						rpcInterface.firePropertyChange(sourceTemp, propertyName, oldVal, newVal);
					} catch (Throwable e) {
						logger.error("firePropertyChangeFloat(IDataMonitor, String, float, float) failed", e);
					}
				}

				@Override
				public final void firePropertyChangeDouble(IDataMonitor.Remote source,
						String propertyName, double oldVal, double newVal)
						throws RemoteException {
					IDataMonitor sourceTemp = null;
					if(source == null){
						sourceTemp = null;
					}else{
						sourceTemp = source.getLocalInterface();
					}
					try {
						rpcInterface.firePropertyChange(sourceTemp, propertyName, oldVal, newVal);
					} catch (Throwable e) {
						logger.error("firePropertyChangeDouble(IDataMonitor, String, double, double) failed", e);
					}
				}

				@Override
				public final void firePropertyChangeString(IDataMonitor.Remote source,
						String propertyName, String oldVal, String newVal)
						throws RemoteException {
					IDataMonitor sourceTemp = null;
					if(source == null){
						sourceTemp = null;
					}else{
						sourceTemp = source.getLocalInterface();
					}
					try {
						rpcInterface.firePropertyChange(sourceTemp, propertyName, oldVal, newVal);
					} catch (Throwable e) {
						logger.error("firePropertyChangeString(IDataMonitor, String, String, String) failed", e);
					}
				}


				/** Allows local callers to avoid remote invocation overhead. */
				public IDataMonitorDelegate getLocalInterface() {
					// Lets the outer Remote reach the real implementation when its binder turned
					// out to be this in-process stub.
					return rpcInterface;
				}
			}

		/** Holds the only possible live WEAK reference to the rpcInterface. */
		private WeakReference<IDataMonitorDelegate> impl;

		/**
		 * Holds either the stub that exports the local implementation or, after unmarshalling, the
		 * result of Stub.asInterface. It stays null on a locally created Remote until the first
		 * writeToParcel.
		 */
		private IRemoteDataMonitorDelegate remoteMe;

		/**
		 * Process ID taken where the implementation lives and copied unchanged into every Parcel,
		 * so a proxy records which process holds the object.
		 */
		private final int hostPID;

		/**
		 * System.identityHashCode of the implementation, taken in the owning process and copied
		 * verbatim into each Parcel. Together with hostPID it names the same implementation in
		 * every process.
		 */
		private final int identityHash;


		/** Called by getInstance to wrap a local implementation. */
		private Remote(IDataMonitorDelegate rpcInterface) {
			// Weak, so a wrapper that has not yet been exported does not by itself keep the
			// implementation alive.
			impl = new WeakReference<IDataMonitorDelegate>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/** Called by the unmarshaller when reading an instance from a Parcel. */
		protected Remote(Parcel source){
			// Read order must match writeToParcel: PID, then identity hash, then the binder array.
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();

			// Only element zero is read because writeToParcel writes an array of exactly one
			// binder. In the same process asInterface returns the stub itself, which is what
			// isLocal and getLocalInterface test for.
			remoteMe = IRemoteDataMonitorDelegate.Stub.asInterface(source.createBinderArray()[0]);
		}

		public final int describeContents() {
			return 0;
		}

		/**
		 * The first write of a locally created Remote exports the implementation. Later writes,
		 * and every write of an unmarshalled Remote, just forward the existing binder.
		 */
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);

			IBinder[] binders = new IBinder[1];
			// impl is non-null only on a locally created Remote that has not yet been written, so
			// this block runs at most once per instance.
			if(impl != null){
				remoteMe = Remote.createBinder(impl.get(), this);
				// Reports to the instance cache that this wrapper is now exported; from here the
				// stub created just before holds the strong reference to the implementation.
				Remote.instanceCache.transitionToRemote(impl.get(), this);
				// Clearing impl marks the export as done, so the next write skips straight to
				// reusing remoteMe.
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);

		}

		public boolean equals(Object o) {
			// Equality rests on identityHash and hostPID. Two wrappers of the same implementation
			// are equal even when one is a local stub and the other a cross-process proxy.
			return o instanceof Remote
				? ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID
				: false;
		}

		/**
		 * Matches equals, which also compares identityHash. hostPID is left out, so wrappers from
		 * different processes with equal hashes share a bucket but stay unequal.
		 */
		public int hashCode() {
			return identityHash;
		}

		/** Creates the binder stub that exports the given implementation. */
		public static final IRemoteDataMonitorDelegate createBinder(IDataMonitorDelegate rpcInterface, Remote remote) {
			// Builds a new stub on every call; writeToParcel calls it only on the first write of a
			// Remote.
			return new IRemoteDataMonitorDelegateStub(rpcInterface, remote);
		}

		/** Tests whether the implementation lives in this process. */
		public final boolean isLocal() {
			// True after this Remote has exported its own implementation, or after unmarshalling
			// in the same process where asInterface handed back the stub. A fresh local Remote
			// that was never written answers false.
			return this.remoteMe instanceof Remote.IRemoteDataMonitorDelegateStub;
		}

		/*
		 * If this is in the same process, get the actual instance and 
		 * return that, otherwise return this remote proxy.
		 */
		public final IDataMonitorDelegate getLocalInterface() {
			// Otherwise the wrapper itself is returned, so callers still receive an
			// IDataMonitorDelegate whose calls go through the proxy methods below.
			return remoteMe instanceof Remote.IRemoteDataMonitorDelegateStub ?
				((IRemoteDataMonitorDelegateStub) this.remoteMe).getLocalInterface() : this;//upgrade to local
		}

		/** Gets the process ID of the process that holds the implementation. */
		public final int getHostPID() {
			return this.hostPID;
		}

		/** Gets the identity hash that can be used as a key in hash maps. */
		public final int getIdentityHash() {
			return this.identityHash;
		}

		/**
		 * Sets the global unmarshaller implementation to be used when receiving instances of Remote.
		 * Optional method to replace the default.
		 */
		public static final void setUnmarshaller(IDataMonitorDelegateUnmarshaller unmarshaller) {
			// Affects only Parcels read after the call; Remotes already built keep their state.
			Remote.unmarshaller = unmarshaller;
		}

		/** Unmarshalls a Remote using the global singleton unmarshaller. */
		public static final Remote unmarshall(Parcel source) {
			// Same path as CREATOR, for callers that read a Remote from a Parcel by hand.
			return Remote.unmarshaller.newInstance(source);
		}

		/** Gets a Remote instance from the possibly local instance, with optimization
		 * of not wrapping Remotes. */
		public static final Remote getInstance(IDataMonitorDelegate rpcInterface) {
			// Handles three cases: null stays null; an object that is already a Remote is returned
			// as is rather than wrapped twice; any other implementation is looked up in the cache
			// and wrapped only if no wrapper is found. Two calls with the same local object can
			// therefore share one wrapper and one identityHash.
			Remote remote;
			if (rpcInterface == null) {
				remote = null;
			} else if (rpcInterface instanceof Remote) {
				remote = (Remote) rpcInterface;
			} else {
				remote = Remote.instanceCache.getRemote(rpcInterface);
				if (remote == null) {
					remote = new Remote(rpcInterface);
					// Registering the new wrapper lets later calls for the same object find it
					// instead of building another Remote.
					Remote.instanceCache.addLocal(rpcInterface, remote);
				}
			}
			return remote;
		}

		public static final void clearLiveImpls() {
			Remote.instanceCache.clear();
		}

		public static final void cleanInstanceCache() {
			Remote.instanceCache.cleanImpls();
		}

		/** Sets the service manager used for service lookups. */
		public static final void setServiceManager(IServiceManager serviceManager) {
			// Must be set before getTimerService is used, since that method reads this field
			// directly.
			Remote.serviceManager = serviceManager;
		}


		public static final void clearServiceManager() {
			Remote.serviceManager = null;
		}


		/**
		 * Binds this proxy to the death of the object that holds
		 * the IRemoteDataMonitorDelegate remote interface.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			// Requires remoteMe to be set, that is, after unmarshalling or after the first
			// writeToParcel.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		/**
		 * Unbinds this proxy from the death of the object that holds
		 * the IRemoteDataMonitorDelegate remote interface.
		 */
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * Static and shared by every Remote in the process; only getTimerService reads it.
		 */
		private static IServiceManager serviceManager;

		public final ITimerService getTimerService() {

			logger.debug("service manager call to getTimerService()");

			// Unlike the other methods, this never crosses the binder: the timer service comes
			// from the service manager of the calling process.
			return Remote.serviceManager.getTimerService();
		}
	
		public final void setCustomIcon(Bitmap image) {
			
			logger.debug("remote call to setCustomIcon(Bitmap)");
			
			try{
				// The host PID is published to ParcelCache before the binder call so that code
				// running during the call can read the target process. The finally block clears it
				// so it does not carry over into a later call, even when the call throws.
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.setCustomIcon(image);
			} catch (android.os.RemoteException e) {
				// RemoteException is logged and swallowed, so the void method gives the caller no
				// sign that the remote call failed.
				logger.error("Remote call failed for setCustomIcon(Bitmap)", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void logAlarmEvent(String message, String details) {
			
			logger.debug("remote call to logAlarmEvent(String, String)");
			
			try{
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.logAlarmEvent(message, details);
			} catch (android.os.RemoteException e) {
				logger.error("Remote call failed for logAlarmEvent(String, String)", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
	
		public final void logStateChangeEvent(long logTime, IMapObject mo, State curState, String sDetails) {
			
			logger.debug("remote call to logStateChangeEvent(long, IMapObject, State, String)");
			
			try{
				
				// The map object is wrapped so it can be parcelled. getInstance returns an
				// existing Remote unchanged, which avoids a wrapper around a wrapper.
				IMapObject.Remote remote = mo == null ? null : IMapObject.Remote.getInstance(mo);
				
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.logStateChangeEvent(logTime, remote, curState, sDetails);
			} catch (android.os.RemoteException e) {
				logger.error("Remote call failed for logStateChangeEvent(long, IMapObject, State, String)", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
	
		public final void logDataMonitorStateChangeEvent(IDataMonitor dataMonitor, State curState, String sDetails) {
			
			logger.debug("remote call to logDataMonitorStateChangeEvent(IDataMonitor, State, String)");
			
			try{
				
				// Same wrapping as for map objects; on the receiving side the stub unwraps it
				// again with getLocalInterface.
				IDataMonitor.Remote remote = dataMonitor == null ? null : IDataMonitor.Remote.getInstance(dataMonitor);
				
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.logDataMonitorStateChangeEvent(remote, curState, sDetails);
			} catch (android.os.RemoteException e) {
				logger.error("Remote call failed for logDataMonitorStateChangeEvent(IDataMonitor, State, String)", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
	
		public final void fireStateChange(IDataMonitor source, State oldState, State currentState) {
			
			logger.debug("remote call to fireStateChange(IDataMonitor, State, State)");
			
			try{
				
				IDataMonitor.Remote remote = source == null ? null : IDataMonitor.Remote.getInstance(source);
				
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.fireStateChange(remote, oldState, currentState);
			} catch (android.os.RemoteException e) {
				logger.error("Remote call failed for fireStateChange(IDataMonitor, State, State)", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
	
		public final void firePropertyChange(IDataMonitor source, String propertyName, boolean oldVal, boolean newVal) {
			
			logger.debug("remote call to firePropertyChangeBool(IDataMonitor, String, boolean, boolean)");
			
			try{
				
				IDataMonitor.Remote remote = source == null ? null : IDataMonitor.Remote.getInstance(source);
				
				ParcelCache.setRemotePid(getHostPID());
				// Each overload maps to the binder method named after its value type, because the
				// binder interface names these methods separately rather than overloading them.
				this.remoteMe.firePropertyChangeBool(remote, propertyName, oldVal, newVal);
			} catch (android.os.RemoteException e) {
				logger.error("Remote call failed for firePropertyChangeBool(IDataMonitor, String, boolean, boolean)", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
	
		public final void firePropertyChange(IDataMonitor source, String propertyName, int oldVal, int newVal) {
			
			logger.debug("remote call to firePropertyChangeInt(IDataMonitor, String, int, int)");
			
			try{
				
				IDataMonitor.Remote remote = source == null ? null : IDataMonitor.Remote.getInstance(source);
				
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.firePropertyChangeInt(remote, propertyName, oldVal, newVal);
			} catch (android.os.RemoteException e) {
				logger.error("Remote call failed for firePropertyChangeInt(IDataMonitor, String, int, int)", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
	
		/**
		 * The long values travel as they are; the stub hands them back to the long overload, so
		 * nothing is narrowed on either side.
		 */
		public final void firePropertyChange(IDataMonitor source, String propertyName, long oldVal, long newVal) {
			
			logger.debug("remote call to firePropertyChangeLong(IDataMonitor, String, long, long)");
			
			try{
				
				IDataMonitor.Remote remote = source == null ? null : IDataMonitor.Remote.getInstance(source);
				
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.firePropertyChangeLong(remote, propertyName, oldVal, newVal);
			} catch (android.os.RemoteException e) {
				logger.error("Remote call failed for firePropertyChangeLong(IDataMonitor, String, long, long)", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
	
		/**
		 * Float values keep their type end to end; the stub calls the float overload, not the
		 * double one.
		 */
		public final void firePropertyChange(IDataMonitor source, String propertyName, float oldVal, float newVal) {
			
			logger.debug("remote call to firePropertyChangeFloat(IDataMonitor, String, float, float)");
			
			try{
				
				IDataMonitor.Remote remote = source == null ? null : IDataMonitor.Remote.getInstance(source);
				
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.firePropertyChangeFloat(remote, propertyName, oldVal, newVal);
			} catch (android.os.RemoteException e) {
				logger.error("Remote call failed for firePropertyChangeFloat(IDataMonitor, String, float, float)", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
	
		public final void firePropertyChange(IDataMonitor source, String propertyName, double oldVal, double newVal) {
			
			logger.debug("remote call to firePropertyChangeDouble(IDataMonitor, String, double, double)");
			
			try{
				
				IDataMonitor.Remote remote = source == null ? null : IDataMonitor.Remote.getInstance(source);
				
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.firePropertyChangeDouble(remote, propertyName, oldVal, newVal);
			} catch (android.os.RemoteException e) {
				logger.error("Remote call failed for firePropertyChangeDouble(IDataMonitor, String, double, double)", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
	
		/**
		 * Null old or new strings are passed through unchanged; only source is wrapped.
		 */
		public final void firePropertyChange(IDataMonitor source, String propertyName, String oldVal, String newVal) {
			
			logger.debug("remote call to firePropertyChangeString(IDataMonitor, String, String, String)");
			
			try{
				
				IDataMonitor.Remote remote = source == null ? null : IDataMonitor.Remote.getInstance(source);
				
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.firePropertyChangeString(remote, propertyName, oldVal, newVal);
			} catch (android.os.RemoteException e) {
				logger.error("Remote call failed for firePropertyChangeString(IDataMonitor, String, String, String) failed".equals("") ? "" : "Remote call failed for firePropertyChangeString(IDataMonitor, String, String, String)", e);
			}finally{
				ParcelCache.clearRemotePid();
			}
		}
	}

	/** Builds Remote instances read from a Parcel. */
	interface IDataMonitorDelegateUnmarshaller {

		/**
		 * Receives the Parcel positioned at this Remote's data. An implementation must consume the
		 * PID, the identity hash and the binder array in the order writeToParcel wrote them, as
		 * Remote(Parcel) does.
		 */
		Remote newInstance(Parcel source);
	}
}
