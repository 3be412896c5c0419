/*
 * Declares alarm and mute queries for a data monitor, and nests Remote, which lets a monitor be
 * passed between Android processes in a Parcel. On the host side, getInstance wraps a local
 * implementation, and the first writeToParcel builds four binder stubs from it: one for this
 * interface and one each for the metadata, data monitor and raptor object views. It writes those
 * stubs together with the host pid and identity hash. On the receiving side, CREATOR rebuilds a
 * Remote from the same fields. Each method then forwards to the matching binder proxy, sets
 * ParcelCache's remote pid around the call, and returns false, null or -1 when the call throws
 * RemoteException. Answers the code treats as fixed, such as names, type and parent, are stored
 * after the first successful call.
 */
package gov.welvovel.api.mapobject;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.IMetadata;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.plugin.datamonitor.DataMonitorEvent;
import gov.welvovel.api.plugin.datamonitor.IDataMonitorDelegate;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.Threshold;
import gov.welvovel.remote.mapobject.IRemoteDataMonitor;
import gov.welvovel.remote.mapobject.IRemoteMapObjectDataMonitor;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemoteRaptorObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * IMapObjectDataMonitor is an {@link IDataMonitor} that reports alarm/warning status and can be muted if it becomes
 * alarm/warning.
 */
public interface IMapObjectDataMonitor extends IDataMonitor {

	public static final String MUTE = "mute";
	
	/**
	 * Provides the current alarm state, if any.
	 * @return alarm state, or <code>null</code> if there is no current alarm state
	 */
	public State getAlarmState();
	
	/**
	 * Provides a description of the alarm, if there is an alarm.
	 * @return description of the alarm, or <code>null</code> if there is no current alarm state.
	 */
	public String getAlarmDescription();
	
	/**
	 * Reports whether there is an alarm state (i.e., if {@link #getAlarmState()} would not return <code>null</code>).
	 */
	public boolean isAlarming();
	
	/**
	 * Reports whether this data monitor, currently or potentially, may be muted.
	 */
	public boolean canBeMuted();
		
	
	/**
	 * Reports whether alarms from this data monitor have been muted.
	 */
	public boolean isMuted();
	
	/**
	 * Reports if this data monitor should hold alarm states until it is acknowledged by the user.
	 */
	public boolean isAlarmStateHeldUntilAcknowledged();
	
	
	/**
	 * One class plays two roles. A host-side wrapper built by getInstance holds impl, and its
	 * binder fields stay null until it is first parceled. A receiving-side proxy built from a
	 * Parcel has its binder fields set and impl null. The public API methods below always go
	 * through the binder fields, so a wrapper must have been parceled or unparceled before they
	 * are called.
	 */
	public static class Remote implements Parcelable, IMapObjectDataMonitor, IRemoteAPI<IMapObjectDataMonitor> {
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Shared by every Remote in the process. getInstance looks up and registers host-side
		 * wrappers here, so repeated calls for one local monitor can yield the same wrapper.
		 * writeToParcel reports the switch to binder form via transitionToRemote.
		 */
		private static final RemoteInstanceCache<IMapObjectDataMonitor, IMapObjectDataMonitor.Remote> instanceCache = new RemoteInstanceCache<IMapObjectDataMonitor, IMapObjectDataMonitor.Remote>();
		/**
		 * Builds a plain Remote through the protected Parcel constructor; it stays in effect until
		 * setUnmarshaller installs another.
		 */
		private static final IMapObjectDataMonitorUnmarshaller defaultUnmarshaller = new IMapObjectDataMonitorUnmarshaller() {
			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		
		/**
		 * Static and mutable. CREATOR and unmarshall read it on every call, so a replacement
		 * affects every later unparcel in this process, including ones already under way on other
		 * threads once the write is seen.
		 */
		static IMapObjectDataMonitorUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Android calls this to rebuild the object from a Parcel. Routing through unmarshaller
		 * lets a custom factory return a subclass that still reads the standard layout.
		 */
		public static final Parcelable.Creator<IMapObjectDataMonitor.Remote> CREATOR = new Parcelable.Creator<IMapObjectDataMonitor.Remote>() {
			public IMapObjectDataMonitor.Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}
			public IMapObjectDataMonitor.Remote[] newArray(int size) {
				return new IMapObjectDataMonitor.Remote[size];
			}
		};
				
		/**
		 * Weak so the wrapper alone does not keep the local monitor alive. It is non-null only
		 * from construction in getInstance until the first writeToParcel, which sets it to null.
		 */
		private WeakReference<IMapObjectDataMonitor> impl;
		/**
		 * For a host-side wrapper this becomes the local stub created in writeToParcel. For a
		 * proxy it is the binder proxy read from the parcel. isLocal and getLocalInterface decide
		 * which case holds by testing its class.
		 */
		private IRemoteMapObjectDataMonitor remoteMe;
		/**
		 * These three carry the inherited views and are set at the same moments as remoteMe.
		 * Metadata calls use remoteIMetadata, data-monitor calls use remoteIDataMonitor, and
		 * family, type and key calls use remoteIRaptorObject.
		 */
		private IRemoteMetadata remoteIMetadata;
		private IRemoteDataMonitor remoteIDataMonitor;
		private IRemoteRaptorObject remoteIRaptorObject;
		/**
		 * Both values are taken in the host process and copied through every parcel unchanged.
		 * Together they form the wrapper's identity for equals and hashCode in any process.
		 */
		private final int hostPID;
		private final int identityHash;
		
		/**
		 * Stored answers for the cached getters; each one is valid only when its flag below is
		 * true.
		 */
		private IDataMonitor getParentResult;
		private String getFieldNameResult;
		private String getDisplayNameResult;
		private boolean getShowValueOnDisplayResult;
		private Bitmap getCustomIconResult;
		private boolean isAlarmStateAcknowledgementMandatoryResult;
		private boolean isClearableResult;
		private boolean isMapObjectDataMonitorResult;
		private String getFamilyResult;
		private String getTypeResult;
		private String getUniqueKeyResult;
		
		/**
		 * A flag is set only after its remote call returns without RemoteException. A failed call
		 * is therefore retried on the next request, while a successful null or false answer is
		 * kept and never re-fetched.
		 */
		private boolean getParentCacheSet = false;
		private boolean getFieldNameCacheSet = false;
		private boolean getDisplayNameCacheSet = false;
		private boolean getShowValueOnDisplayCacheSet = false;
		private boolean getCustomIconCacheSet = false;
		private boolean isAlarmStateAcknowledgementMandatoryCacheSet = false;
		private boolean isClearableCacheSet = false;
		private boolean isMapObjectDataMonitorCacheSet = false;
		private boolean getFamilyCacheSet = false;
		private boolean getTypeCacheSet = false;
		private boolean getUniqueKeyCacheSet = false;
		
		
		/**
		 * Reached only from getInstance. It records this process's pid and the identity hash of
		 * the wrapped object, not of the wrapper, so every parcel copy refers back to the same
		 * host object.
		 */
		private Remote(IMapObjectDataMonitor rpcInterface) {
			impl = new WeakReference<IMapObjectDataMonitor>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads in exactly the order writeToParcel writes: pid, identity hash, then a four-binder
		 * array. Indices 0 to 3 must match the slots filled there, or a proxy would be bound to
		 * the wrong interface.
		 */
		protected Remote(Parcel source) {
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			
			IBinder[] binders = source.createBinderArray();
			
			this.remoteMe = IRemoteMapObjectDataMonitor.Stub.asInterface(binders[0]);
			this.remoteIMetadata = IRemoteMetadata.Stub.asInterface(binders[1]);
			this.remoteIDataMonitor = IRemoteDataMonitor.Stub.asInterface(binders[2]);
			this.remoteIRaptorObject = IRemoteRaptorObject.Stub.asInterface(binders[3]);
		}
		
		/**
		 * Returns 0 because the parcel flags no special content such as file descriptors.
		 */
		@Override
		public final int describeContents() {
			return 0;
		}

		/**
		 * On the first call for a host-side wrapper, it creates the stubs from impl and drops
		 * impl. Later calls, and calls on proxies, reuse the existing binder fields, so the same
		 * binders are sent every time.
		 */
		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			
			IBinder[] binders = new IBinder[4];
			// Only remoteMe's stub gets a back-reference to this wrapper; the three view stubs
			// receive null as their container.
			if(impl != null) {
				this.remoteMe = createBinder(impl.get(), this);
				this.remoteIMetadata = IMetadata.Remote.createBinder(impl.get(), null);
				this.remoteIDataMonitor = IDataMonitor.Remote.createBinder(impl.get(), null);
				this.remoteIRaptorObject = IRaptorObject.Remote.createBinder(impl.get(), null);
				
				// impl is cleared after the cache has been told, so this block runs once per
				// wrapper. From then on the stubs, which hold the object with a strong final
				// field, are what keep it reachable.
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			
			// These dereference all four binder fields. On the host they were just filled above;
			// on a proxy they came from the parcel constructor.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIMetadata.asBinder();
			binders[2] = remoteIDataMonitor.asBinder();
			binders[3] = remoteIRaptorObject.asBinder();
			
			dest.writeBinderArray(binders);
		}
		
		/**
		 * Consistent with equals: wrappers that compare equal share identityHash and so hash
		 * alike. Wrappers of different objects may still collide.
		 */
		@Override
		public int hashCode() {
			return this.identityHash;
		}
		
		@Override
		public boolean equals(Object o) {
			if(o instanceof IMapObjectDataMonitor.Remote) {
				IMapObjectDataMonitor.Remote other = (IMapObjectDataMonitor.Remote) o;
				
				// Equality uses the host pid and identity hash of the original object, taken in its
				// host process and carried through the parcel, so wrappers of the same object
				// compare equal in any process. Two different wrappers of one object have the same
				// hash.
				return other.identityHash == this.identityHash && other.hostPID == this.hostPID;
			}
			
			return false;
		}
		
		/**
		 * The stub stores rpcInterface in a final field, so the object stays reachable as long as
		 * the stub is. The remote argument is only kept for the stub's own use.
		 */
		public static final IRemoteMapObjectDataMonitor createBinder(IMapObjectDataMonitor rpcInterface, IMapObjectDataMonitor.Remote remote) {
			return new IRemoteMapObjectDataMonitorStub(rpcInterface, remote);
		}
		
		/**
		 * True when remoteMe is a stub made in this process. That covers a host-side wrapper after
		 * parceling, and a parcel read in the same process, because AIDL's asInterface returns the
		 * local stub for an in-process binder.
		 */
		public final boolean isLocal() {
			return this.remoteMe instanceof IRemoteMapObjectDataMonitorStub;
		}
		
		/**
		 * Lets in-process callers reach the real object and skip binder calls. For a cross-process
		 * proxy, or a wrapper not yet parceled (remoteMe still null), it returns this wrapper.
		 */
		public final IMapObjectDataMonitor getLocalInterface() {
			return this.remoteMe instanceof IRemoteMapObjectDataMonitorStub ? 
				((IRemoteMapObjectDataMonitorStub) this.remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID() {
			return hostPID;
		}
		
		public final int getIdentityHash() {
			return this.identityHash;
		}
		
		/**
		 * Process-wide. It changes what both CREATOR and unmarshall return for every later read.
		 */
		public static final void setUnmarshaller(IMapObjectDataMonitorUnmarshaller unmarshaller) {
			IMapObjectDataMonitor.Remote.unmarshaller = unmarshaller;
		}
		
		/**
		 * Same path as CREATOR.createFromParcel, for code that reads the parcel itself instead of
		 * going through readParcelable.
		 */
		public static final IMapObjectDataMonitor.Remote unmarshall(Parcel source) {
			return IMapObjectDataMonitor.Remote.unmarshaller.newInstance(source);
		}
		
		/**
		 * Returns null for null, and returns an existing Remote as is so a wrapper is never
		 * wrapped twice. Otherwise it returns the cached wrapper, or creates and registers one on
		 * a miss. For example, two calls with the same local monitor return the same wrapper while
		 * the cache still holds it.
		 */
		public final static IMapObjectDataMonitor.Remote getInstance(IMapObjectDataMonitor rpcInterface) {
			IMapObjectDataMonitor.Remote remoteMe = null;
			if(rpcInterface == null) {
				// NOOP
			} else if(rpcInterface instanceof IMapObjectDataMonitor.Remote) {
				remoteMe = (IMapObjectDataMonitor.Remote) rpcInterface;
			} else {
				remoteMe = instanceCache.getRemote(rpcInterface);
				
				if(remoteMe == null) {
					remoteMe = new IMapObjectDataMonitor.Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remoteMe);
				}
			}
			
			return remoteMe;
		}
		
		/**
		 * Both calls only delegate to the shared instance cache and act on every entry registered
		 * in this process.
		 */
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}
		
		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		
		/**
		 * Registers on remoteMe's binder, so for a proxy the recipient is told when the host
		 * process dies. Before the first parceling remoteMe is null, so it must be set first.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * Runs in the host process and receives incoming binder calls for the six alarm and mute
		 * methods. Each forwards to the real monitor and catches any Throwable, logging it and
		 * returning false or null. An exception inside the implementation thus reaches the caller
		 * as an ordinary default answer, not as a failed transaction.
		 */
		private final static class IRemoteMapObjectDataMonitorStub extends IRemoteMapObjectDataMonitor.Stub {
			private final IMapObjectDataMonitor rpcInterface;
			private final IMapObjectDataMonitor.Remote remoteContainer;
			
			public IRemoteMapObjectDataMonitorStub(IMapObjectDataMonitor rpcInterface, IMapObjectDataMonitor.Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			@Override
			public final boolean isAlarming() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isAlarming();
				} catch(Throwable e) {
					logger.error("isAlarming() failed", e);
					result = false;
				}
				return result;
			}

			@Override
			public final State getAlarmState() throws RemoteException {
				State result;
				try {
					result = rpcInterface.getAlarmState();
				} catch(Throwable e) {
					logger.error("getAlarmState() failed", e);
					result = null;
				}
				return result;
			}

			@Override
			public final String getAlarmDescription() throws RemoteException {
				String result;
				try {
					result = rpcInterface.getAlarmDescription();
				} catch(Throwable e) {
					logger.error("getAlarmDescription() failed", e);
					result = null;
				}
				return result;
			}

			@Override
			public final boolean canBeMuted() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.canBeMuted();
				} catch(Throwable e) {
					logger.error("canBeMuted() failed", e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isMuted() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isMuted();
				} catch(Throwable e) {
					logger.error("isMuted() failed", e);
					result = false;
				}
				return result;
			}

			@Override
			public final boolean isAlarmStateHeldUntilAcknowledged() throws RemoteException {
				boolean result;
				try {
					result = rpcInterface.isAlarmStateHeldUntilAcknowledged();
				} catch(Throwable e) {
					logger.error("isAlarmStateHeldUntilAcknowledged() failed", e);
					result = false;
				}
				return result;
			}
			
			/**
			 * Returns the strongly held monitor; Remote.getLocalInterface uses it to unwrap an
			 * in-process proxy.
			 */
			public IMapObjectDataMonitor getLocalInterface() {
				return this.rpcInterface;
			}
		}
		
		/**
		 * Every forwarding method brackets the binder call with ParcelCache.setRemotePid and
		 * clears it in finally. The pid therefore does not stay set after a return or a
		 * RemoteException. On failure, boolean methods return false and object methods return
		 * null.
		 */
		@Override
		public final boolean isAlarming() {
			logger.debug("remote call to isAlarming()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.isAlarming();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isAlarming()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return false;
		}

		@Override
		public final State getAlarmState() {
			logger.debug("remote call to getAlarmState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.getAlarmState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getAlarmState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		@Override
		public final String getAlarmDescription() {
			logger.debug("remote call to getAlarmDescription()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.getAlarmDescription();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getAlarmDescription()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		@Override
		public final boolean canBeMuted() {
			logger.debug("remote call to canBeMuted()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.canBeMuted();
			} catch (RemoteException e) {
				logger.error("Remote call failed for canBeMuted()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return false;
		}

		@Override
		public final boolean isMuted() {
			logger.debug("remote call to isMuted()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.isMuted();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isMuted()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return false;
		}

		@Override
		public final boolean isAlarmStateHeldUntilAcknowledged() {
			logger.debug("remote call to isAlarmStateHeldUntilAcknowledged()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.isAlarmStateHeldUntilAcknowledged();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isAlarmStateHeldUntilAcknowledged()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return false;
		}

		/**
		 * Metadata calls use the separate remoteIMetadata binder, not remoteMe, and are fetched
		 * fresh on each call.
		 */
		@Override
		public final List<String> getMetadataKeys() {
			logger.debug("remote call to getMetadataKeys()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIMetadata.getMetadataKeys();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMetadataKeys()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		@Override
		public final String getMetadataValue(String key) {
			logger.debug("remote call to getMetadataValue(String)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIMetadata.getMetadataValue(key);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMetadataValue(String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		@Override
		public final void analyze(IRaptorDataMessage rdm) {
			logger.debug("remote call to analyze(IRaptorDataMessage)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				this.remoteIDataMonitor.analyze(rdm);
			} catch (RemoteException e) {
				logger.error("Remote call failed for analyze(IRaptorDataMessage)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * First of the cached getters. Example: if the first call throws RemoteException it
		 * returns null and leaves the flag false. A later successful call stores its answer, and
		 * every call after that returns it without binder traffic. The cached fields have no lock,
		 * so two threads racing on the first call may both go remote.
		 */
		@Override
		public final String getFieldName() {
			logger.debug("remote call to getFieldName()");
			String result;
			if(getFieldNameCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getFieldNameResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteIDataMonitor.getFieldName();
					getFieldNameResult = result;
					getFieldNameCacheSet = true;
				} catch (RemoteException e) {
					logger.error("Remote call failed for getFieldName()", e);
					result = null;
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}

		@Override
		public final String getDisplayName() {
			logger.debug("remote call to getDisplayName()");
			String result;
			if(getDisplayNameCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getDisplayNameResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteIDataMonitor.getDisplayName();
					getDisplayNameResult = result;
					getDisplayNameCacheSet = true;
				} catch (RemoteException e) {
					logger.error("Remote call failed for getDisplayName()", e);
					result = null;
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}

		@Override
		public final String getValue() {
			logger.debug("remote call to getValue()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIDataMonitor.getValue();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getValue()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		@Override
		public final State getCurrentState() {
			logger.debug("remote call to getCurrentState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIDataMonitor.getCurrentState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCurrentState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		@Override
		public final State getUnclearedAlarmState() {
			logger.debug("remote call to getUnclearedAlarmState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIDataMonitor.getUnclearedAlarmState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getUnclearedAlarmState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		@Override
		public final Bitmap getCustomIcon() {
			logger.debug("remote call to getCustomIcon()");
			Bitmap result;
			if(getCustomIconCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getCustomIconResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteIDataMonitor.getCustomIcon();
					getCustomIconResult = result;
					getCustomIconCacheSet = true;
				} catch (RemoteException e) {
					logger.error("Remote call failed for getCustomIcon()", e);
					result = null;
				} finally {
					ParcelCache.clearRemotePid();
				}
			}

			return result;
		}

		@Override
		public final boolean getShowValueOnDisplay() {
			logger.debug("remote call to getShowValueOnDisplay()");
			boolean result;
			if(getShowValueOnDisplayCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getShowValueOnDisplayResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteIDataMonitor.getShowValueOnDisplay();
					getShowValueOnDisplayResult = result;
					getShowValueOnDisplayCacheSet = true;
				} catch (RemoteException e) {
					logger.error("Remote call failed for getShowValueOnDisplay()", e);
					result = false;
				} finally {
					ParcelCache.clearRemotePid();
				}
			}

			return result;
		}

		@Override
		public final List<Threshold> thresholds() {
			logger.debug("remote call to thresholds()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIDataMonitor.thresholds();
			} catch (RemoteException e) {
				logger.error("Remote call failed for thresholds()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		/**
		 * The delegate is wrapped with IDataMonitorDelegate.Remote.getInstance before sending, so
		 * the host can call back into this process. Wrapping happens outside the pid bracket, and
		 * a RemoteException from either step is caught by the outer handler and only logged.
		 */
		@Override
		public final void setDelegate(IDataMonitorDelegate delegate) {
			logger.debug("remote call to setDelegate(IDataMonitorDelegate)");
			try {
				IDataMonitorDelegate.Remote delegateRemote = delegate == null ? null : IDataMonitorDelegate.Remote.getInstance(delegate);
				
				try {
					ParcelCache.setRemotePid(getHostPID());
					this.remoteIDataMonitor.setDelegate(delegateRemote);
				} finally {
					ParcelCache.clearRemotePid();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDelegate(IDataMonitorDelegate)", e);
			}
		}

		/**
		 * The host returns IDataMonitor.Remote elements, and each is unwrapped with
		 * getLocalInterface. Children living in this process come back as their real objects, and
		 * others as proxies. Example: three elements give a three-element ArrayList in the same
		 * order. A null list returns null, and the inner finally still clears the pid.
		 */
		@Override
		public final List<IDataMonitor> getChildren() {
			logger.debug("remote call to getChildren()");
			try {
				final ArrayList<IDataMonitor> resultTemp;
				try {
					ParcelCache.setRemotePid(getHostPID());
					
					final List<IDataMonitor.Remote> result = this.remoteIDataMonitor.getChildren();
					if (result == null) {
						return null;
					}
					
					resultTemp = new ArrayList<IDataMonitor>(result.size());
					final Iterator<IDataMonitor.Remote> resultIterator = result.iterator();
					while(resultIterator.hasNext()) {
						final IDataMonitor.Remote element = resultIterator.next();
						final IDataMonitor elementTemp = element.getLocalInterface();
						
						resultTemp.add(elementTemp);
					}
				} finally {
					ParcelCache.clearRemotePid();
				}
				
				return resultTemp;
			} catch (RemoteException e) {
				logger.error("Remote call failed for getChildren()", e);
			} 
			
			return null;
		}
		
		/**
		 * The parent is cached like the other fixed answers, including a null parent. It is
		 * unwrapped so an in-process parent is returned as the real object.
		 */
		@Override
		public final IDataMonitor getParent() {
			logger.debug("remote call to getParent()");
			IDataMonitor result;

			if(getParentCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getParentResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					IDataMonitor.Remote temp = this.remoteIDataMonitor.getParent();
					result = temp == null ? null : temp.getLocalInterface();

					getParentResult = result;
					getParentCacheSet = true;
				} catch (RemoteException e) {
					logger.error("Remote call failed for getParent()", e);
					result = null;
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}

		@Override
		public final void onDataMonitorEvent(DataMonitorEvent event) {
			logger.debug("remote call to onDataMonitorEvent(DataMonitorEvent)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				this.remoteIDataMonitor.onDataMonitorEvent(event);
			} catch (RemoteException e) {
				logger.error("Remote call failed for onDataMonitorEvent(DataMonitorEvent)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The argument is wrapped with IDataMonitor.Remote.getInstance so it can be parceled; a
		 * null argument is sent as null.
		 */
		@Override
		public final void onChildAdded(IDataMonitor dataMonitor) {
			logger.debug("remote call to onChildAdded(IDataMonitor)");
			try {
				IDataMonitor.Remote dataMonitorRemote = dataMonitor == null ? null : IDataMonitor.Remote.getInstance(dataMonitor);
				
				try {
					ParcelCache.setRemotePid(getHostPID());
					this.remoteIDataMonitor.onChildAdded(dataMonitorRemote);
				} finally {
					ParcelCache.clearRemotePid();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for onChildAdded(IDataMonitor)", e);
			}
		}

		@Override
		public final boolean isAlarmStateAcknowledgementMandatory() {
			logger.debug("remote call to isAlarmStateAcknowledgementMandatory()");
			boolean result;
			if(isAlarmStateAcknowledgementMandatoryCacheSet) {
				logger.debug("\tfound cached result");
				result = this.isAlarmStateAcknowledgementMandatoryResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteIDataMonitor.isAlarmStateAcknowledgementMandatory();
					isAlarmStateAcknowledgementMandatoryResult = result;
					isAlarmStateAcknowledgementMandatoryCacheSet = true;
				} catch (RemoteException e) {
					logger.error("Remote call failed for isAlarmStateAcknowledgementMandatory()", e);
					result = false;
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}

		@Override
		public final boolean isClearable() {
			logger.debug("remote call to isClearable()");
			boolean result;
			if(isClearableCacheSet) {
				logger.debug("\tfound cached result");
				result = this.isClearableResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteIDataMonitor.isClearable();
					this.isClearableResult= result;
					this.isClearableCacheSet = true;
				} catch (RemoteException e) {
					logger.error("Remote call failed for isClearable()", e);
					result = false;
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}

		/**
		 * Returns false when the call fails, the same value the host may use for its own answer,
		 * so callers cannot tell the two cases apart.
		 */
		@Override
		public final boolean logStateChangeEvent(State previousState, State currentState) {
			logger.debug("remote call to logStateChangeEvent(State, State)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIDataMonitor.logStateChangeEvent(previousState, currentState);
			} catch (RemoteException e) {
				logger.error("Remote call failed for logStateChangeEvent(State, State)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return false;
		}

		@Override
		public final boolean isMapObjectDataMonitor() {
			logger.debug("remote call to isMapObjectDataMonitor()");
			boolean result;
			if(isMapObjectDataMonitorCacheSet) {
				logger.debug("\tfound cached result");
				result = this.isMapObjectDataMonitorResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteIDataMonitor.isMapObjectDataMonitor();
					this.isMapObjectDataMonitorResult= result;
					this.isMapObjectDataMonitorCacheSet = true;
				} catch (RemoteException e) {
					logger.error("Remote call failed for isMapObjectDataMonitor()", e);
					result = false;
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}

		/**
		 * The other monitor is wrapped before sending, as in onChildAdded. On RemoteException it
		 * returns -1, so a failed comparison orders this monitor before the other.
		 */
		@Override
		public final int compareTo(IDataMonitor another) {
			logger.debug("remote call to compareTo(IDataMonitor)");
			try {
				IDataMonitor.Remote anotherRemote = another == null ? null : IDataMonitor.Remote.getInstance(another);
				
				try {
					ParcelCache.setRemotePid(getHostPID());
					return this.remoteIDataMonitor.compareTo(anotherRemote);
				} finally {
					ParcelCache.clearRemotePid();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for compareTo(IDataMonitor)", e);
			}
			
			return -1;
		}

		/**
		 * Family, type and unique key go through remoteIRaptorObject and are cached with the same
		 * first-success rule as getFieldName.
		 */
		@Override
		public final String getFamily() {
			logger.debug("remote call to getFamily()");
			String result;
			if(getFamilyCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getFamilyResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteIRaptorObject.getFamily();
					getFamilyResult = result;
					getFamilyCacheSet = true;
				} catch (RemoteException e) {
					logger.error("Remote call failed for getFamily()", e);
					result = null;
				} finally {
					ParcelCache.clearRemotePid();
				}
			}

			return result;
		}

		@Override
		public final String getType() {
			logger.debug("remote call to getType()");
			String result;
			if(getTypeCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getTypeResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteIRaptorObject.getType();
					getTypeResult = result;
					getTypeCacheSet = true;
				} catch (RemoteException e) {
					logger.error("Remote call failed for getType()", e);
					result = null;
				} finally {
					ParcelCache.clearRemotePid();
				}
			}

			return result;
		}

		@Override
		public final String getUniqueKey() {
			logger.debug("remote call to getUniqueKey()");
			String result;
			if(getUniqueKeyCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getUniqueKeyResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteIRaptorObject.getUniqueKey();
					getUniqueKeyResult = result;
					getUniqueKeyCacheSet = true;
				} catch (RemoteException e) {
					logger.error("Remote call failed for getUniqueKey()", e);
					result = null;
				} finally {
					ParcelCache.clearRemotePid();
				}
			}

			return result;
		}
	}
	
	/**
	 * Factory type for setUnmarshaller. An implementation must read the parcel in the layout
	 * writeToParcel produces, for example by calling the protected Remote(Parcel) constructor from
	 * a subclass.
	 */
	public interface IMapObjectDataMonitorUnmarshaller {
		public IMapObjectDataMonitor.Remote newInstance(Parcel source);
	}
}
