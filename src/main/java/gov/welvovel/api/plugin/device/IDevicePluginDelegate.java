/*
 * Declares the contract a device plugin uses to talk to its host, plus a nested Remote class that
 * lets one implementation be used from another process through Android Binder. Remote.getInstance
 * wraps a local implementation and records this process's id and the implementation's identity
 * hash. When that wrapper is written to a Parcel it creates six binder stubs, one per remote
 * interface the delegate spans, and sends them as a binder array; CREATOR rebuilds a Remote from
 * that array on the other side. Each client method then forwards to the matching proxy, tagging
 * the call with the host pid through ParcelCache and clearing it in a finally block. The inner
 * stub runs the real implementation on the host and logs any Throwable instead of passing it back,
 * and a few getters cache their first successful result per wrapper.
 */
package gov.welvovel.api.plugin.device;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.globe.IGlobeNavigationService;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.platform.IDataMonitorServices;
import gov.welvovel.api.plugin.IPluginDelegate;
import gov.welvovel.api.plugin.datamonitor.IDataMonitorBuilder;
import gov.welvovel.api.plugin.datamonitor.IMapObjectDataMonitorBuilder;
import gov.welvovel.api.plugin.datamonitor.StandardDataMonitorType;
import gov.welvovel.api.query.IQueryService;
import gov.welvovel.api.rpc.IRPCDelegate;
import gov.welvovel.api.rpc.IRPCManager;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.api.tracks.ISmartTrackManager;
import gov.welvovel.api.ui.view.ICustomDialogOnClickListener;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.PlatformVersion;
import gov.welvovel.platform.tracks.TrackStyleDefinitionBuilder;
import gov.welvovel.remote.globe.IRemoteGlobeNavigationService;
import gov.welvovel.remote.platform.IRemoteDataMonitorServices;
import gov.welvovel.remote.plugin.IRemotePluginDelegate;
import gov.welvovel.remote.plugin.device.IRemoteDevicePluginDelegate;
import gov.welvovel.remote.plugin.device.IRemoteSharedDeviceCapable;
import gov.welvovel.remote.rpc.IRemoteRPCDelegate;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Device-specific operations layered on the inherited data monitor, globe navigation, plugin and
 * shared-device contracts; the nested Remote implements all of them, so a single wrapper object
 * serves every inherited interface across processes.
 */
public interface IDevicePluginDelegate extends IDataMonitorServices,IGlobeNavigationService,IPluginDelegate,ISharedDeviceCapable {
	/**
	 * Sets the icon that represents this device in Raptor.
	 * @param url The URL to an icon file.
	 * @param newIcon An bitmap based on the URL.
	 * @see Bitmap
	 */
	public void setIcon(String url, Bitmap newIcon);
	
	/**
	 * @see gov.welvovel.api.plugin.device.IDevicePluginDelegate#setIcon(String, Bitmap)
	 */
	public void setIcon(Bitmap newIcon);
	
	/**
	 * @see gov.welvovel.api.plugin.device.IDevicePluginDelegate#setIcon(String, Bitmap)
	 */
	public void setIcon(int resID);
	
	/**
	 * Sets the display name of the device in Raptor.
	 * @param name The name of the device.
	 */
	public void setName(String name);
	
	/**
	 * Returns the name of the device.
	 * @return name The name of the device.
	 */
	public String getName();

	/**
	 * Sets the description of the device in Raptor.
	 * @param description The description of the device.
	 */
	public void setDescription(String description);
	
	/**
	 * Set the default communication path.
	 * @param type
	 * @param name
	 */
	public void setDefaultCommPath(CommServiceType type, String name);
	
	/**
	 * @return The {@link IMapObject} for the device.
	 */
	public IMapObject getMapObject();
	
	/**
	 * Sets whether the device's icon snaps to the map surface.
	 * @param flag The snap setting.
	 */
	public void setSnapIconToSurface(boolean flag);
	
	/**
	 * Toggles the visibility of the MapObject.
	 * @param flag Rendering flag. Set to false to toggle visible off.
	 * @return True if the visibility toggle was successful.
	 */
	public boolean setVisible(boolean flag);
	
	/**
	 * Sends a command message for the device.
	 * @param rcm The message
	 * @see IPrePersistRaptorCommandMessage
	 */
	public void sendMessage(IPrePersistRaptorCommandMessage rcm);
	
	/**
	 * Toggle rendering off.
	 */
	public void lockInvisible();
	
	/**
	 * Toggle rendering on.
	 */
	public void unlockInvisible();
	
	/**
	 * Logs a device event.
	 * @param type
	 * @param content
	 */
	public void logDeviceEvent(String type, String content);
	
	
	/**
	 * Overload that also carries a State; across Binder it travels as the separately named
	 * logDeviceEventWithState, because the remote interface gives each overload its own method
	 * name.
	 */
	public void logDeviceEvent(String eventType, String content, State state);
	
	/**
	 * Sets the default preferences tab.
	 * @param name
	 */
	public void setDefaultPreferencesTab(String name);
	
	/**
	 * Through Remote, the first lookup that does not throw RemoteException is cached for the life
	 * of that wrapper, even when the result is null.
	 */
	public IDevicePlugin getDevicePlugin();
	
	/**
	 * @return The IQueryService for this device.
	 * @see IQueryService
	 */
	public IQueryService getQueryService();
	
	/**
	 * Returns the {@link ILocation} of the device on the globe.
	 * @return
	 */
	public ILocation getLocationOnGlobe();
	
	/**
	 * @return a TrackStyleDefinitionBuilder for this device
	 */
	public TrackStyleDefinitionBuilder getTrackStyleDefinitionBuilder();
	
	/**
	 * Across Binder this overload is sent as getTrackStyleDefinitionBuilderFTUR, and unlike
	 * getDevicePlugin it is fetched anew on every call rather than cached.
	 */
	public TrackStyleDefinitionBuilder getTrackStyleDefinitionBuilder(String family, String objectType, String UNID, boolean reachBackToParent);
	
	/**
	 * Interface to ISmartTrackManager
	 * 
	 * @return ISmartTrackManager
	 */
	public ISmartTrackManager getSmartTrackManager();
	
	/**
	 * Each showDialog overload maps to its own remote method: WithView, WithViewAndButtons,
	 * WithMessage and WithMessageAndButtons.
	 */
	public void showDialog(String title, RaptorView view);

	/**
	 * The listener crosses Binder as an ICustomDialogOnClickListener.Remote and is turned back
	 * into a plain listener on the host before the implementation sees it.
	 */
	public void showDialog(String title, RaptorView view, ICustomDialogOnClickListener onClickListener);

	public void showDialog(String title, String message);
	
	public void showDialog(String title, String message, ICustomDialogOnClickListener onClickListener);
	
	/**
	 * Factory that turns a Parcel into a Remote; both CREATOR and unmarshall go through the
	 * current instance, which setUnmarshaller can replace.
	 */
	interface IDevicePluginDelegateUnmarshaller {
		public IDevicePluginDelegate.Remote newInstance(Parcel in);
	}

	/**
	 * Wrapper used on both sides of a Binder call. On the owning side it holds a weak reference to
	 * the implementation until first written to a Parcel; on the receiving side it holds only
	 * binder proxies and forwards every call through them.
	 */
	public static class Remote implements IDevicePluginDelegate, IRemoteAPI<IDevicePluginDelegate>, Parcelable {
		
		/**
		 * Shared by the wrapper and the inner stub, so host-side failures and client-side
		 * RemoteExceptions both appear in this log.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Static map from local implementations to their wrappers, so getInstance hands out the
		 * same wrapper for the same implementation; writeToParcel moves an entry into its remote
		 * state once binders exist.
		 */
		private static final RemoteInstanceCache<IDevicePluginDelegate,IDevicePluginDelegate.Remote> instanceCache = new RemoteInstanceCache<IDevicePluginDelegate,IDevicePluginDelegate.Remote>();
		
		/**
		 * Copied into the parcel ahead of the binders and read back first, so every unmarshalled
		 * copy keeps the pid and hash of the process and object that created it.
		 */
		private final int hostPID;
		private final int identityHash;
		
		/**
		 * Non-null only between construction through getInstance and the first writeToParcel;
		 * after that the stubs hold the implementation and this reference is dropped.
		 */
		private WeakReference<IDevicePluginDelegate> impl;
		
		/**
		 * Static and shared by all wrappers in the process; getSmartTrackManager,
		 * getGeoPingService and getTimerService read it directly, so it has to be set through
		 * setServiceManager before any of them is called.
		 */
		private static IServiceManager serviceManager;
		
		// All remote interfaces
		private IRemoteDevicePluginDelegate remoteMe;
		/**
		 * The five proxies below, with remoteMe, fill binder slots 0 through 5 in a fixed order
		 * that writeToParcel and the Parcel constructor have to keep identical.
		 */
		private IRemoteSharedDeviceCapable remoteISharedDeviceCapable;
		private IRemoteGlobeNavigationService remoteIGlobeNavigationService;
		private IRemoteRPCDelegate remoteIRPCDelegate;
		private IRemotePluginDelegate remoteIPluginDelegate;
		private IRemoteDataMonitorServices remoteIDataMonitorServices;
		
		// For interfaces with member variables, we add booleans to manage whether or not the member is set
		
		// from interface IDevicePluginDelegate
		private String getNameResult;
		/**
		 * A separate flag is needed because null is a valid cached answer; a call that throws
		 * RemoteException leaves the flag false, so the next call tries the remote side again.
		 */
		private boolean getNameCacheSet = false;
		private IDevicePlugin getDevicePluginResult;
		private boolean getDevicePluginCacheSet = false;
		private IMapObject getMapObjectResult;
		private boolean getMapObjectCacheSet = false;
		private IQueryService getQueryServiceResult;
		private boolean getQueryServiceCacheSet = false;
		
		// from interface IPluginDelegate
		private PlatformVersion getRaptorVersionResult;
		private boolean getRaptorVersionCacheSet = false;
		
		/**
		 * Reached only through getInstance. It records the pid of the current process and the
		 * identity hash of the implementation; no binders exist until the wrapper is first
		 * written.
		 */
		private Remote(IDevicePluginDelegate rpcInterface) {
			impl = new WeakReference<IDevicePluginDelegate>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads fields in the exact order writeToParcel wrote them: pid, hash, then the six-binder
		 * array by index. impl stays null here, so this instance acts purely as a proxy.
		 * Stub.asInterface returns the local stub object when the binder lives in this process,
		 * which is what makes isLocal true for a round trip within one process.
		 */
		protected Remote(Parcel in) {
			hostPID = in.readInt();
			identityHash = in.readInt();
			
			IBinder[] binders = in.createBinderArray();
			remoteMe = IRemoteDevicePluginDelegate.Stub.asInterface(binders[0]);
			remoteISharedDeviceCapable = IRemoteSharedDeviceCapable.Stub.asInterface(binders[1]);
			remoteIGlobeNavigationService = IRemoteGlobeNavigationService.Stub.asInterface(binders[2]);
			remoteIRPCDelegate = IRemoteRPCDelegate.Stub.asInterface(binders[3]);
			remoteIPluginDelegate = IRemotePluginDelegate.Stub.asInterface(binders[4]);
			remoteIDataMonitorServices = IRemoteDataMonitorServices.Stub.asInterface(binders[5]);
		}
		
		/**
		 * Zero means the parcel carries no file descriptors.
		 */
		public final int describeContents() {
			return 0;
		}
		
		/**
		 * On the first write from the owning side, one stub is created per interface; only
		 * remoteMe receives this wrapper as its container. The cache entry is then switched to
		 * remote and impl is cleared, so later writes reuse the same stubs instead of creating new
		 * ones. An unmarshalled wrapper skips the block and re-sends the proxies it already holds.
		 */
		public final void writeToParcel(Parcel out, int flags) {
			out.writeInt(hostPID);
			out.writeInt(identityHash);
			IBinder[] binders = new IBinder[6];
			
			if(impl != null) {
				remoteMe = createBinder(impl.get(),this);
				remoteISharedDeviceCapable = ISharedDeviceCapable.Remote.createBinder(impl.get(),null);
				remoteIGlobeNavigationService = IGlobeNavigationService.Remote.createBinder(impl.get(),null);
				remoteIRPCDelegate = IRPCDelegate.Remote.createBinder(impl.get(),null);
				remoteIPluginDelegate = IPluginDelegate.Remote.createBinder(impl.get(),null);
				remoteIDataMonitorServices = IDataMonitorServices.Remote.createBinder(impl.get(),null);

				instanceCache.transitionToRemote(impl.get(),this);
				
				impl = null;
			}
			
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteISharedDeviceCapable.asBinder();
			binders[2] = remoteIGlobeNavigationService.asBinder();
			binders[3] = remoteIRPCDelegate.asBinder();
			binders[4] = remoteIPluginDelegate.asBinder();
			binders[5] = remoteIDataMonitorServices.asBinder();
			
			out.writeBinderArray(binders);
		}
		
		/**
		 * Two wrappers unmarshalled separately from the same written instance compare equal even
		 * though they are distinct objects, because both fields are copied from the parcel.
		 */
		@Override
		public boolean equals(Object obj) {
			// Equality rests on the identity hash of the wrapped implementation and on hostPID.
			if(obj instanceof IDevicePluginDelegate.Remote) {
				IDevicePluginDelegate.Remote remoteObj = (IDevicePluginDelegate.Remote)obj;
				return remoteObj.identityHash == this.identityHash && remoteObj.hostPID == this.hostPID;
			}
			
			return false;
		}
		
		/**
		 * Consistent with equals because equal wrappers share identityHash; the pid is left out,
		 * so wrappers from different processes with the same hash land in one bucket but still
		 * compare unequal.
		 */
		@Override
		public int hashCode() {
			return identityHash;
		}
		
		/**
		 * Returns a new stub on every call; writeToParcel calls it once per wrapper because impl
		 * is cleared afterwards.
		 */
		public static final IRemoteDevicePluginDelegate createBinder(IDevicePluginDelegate rpcInterface, IDevicePluginDelegate.Remote remoteContainer) {
			return new IRemoteDevicePluginDelegateStub(rpcInterface,remoteContainer);
		}
		
		/**
		 * True when remoteMe is this process's own stub, either because this wrapper created it or
		 * because asInterface resolved an incoming binder to the local stub. Before the first
		 * write remoteMe is null, so the result is false.
		 */
		public final boolean isLocal() {
			return (remoteMe instanceof IRemoteDevicePluginDelegateStub);
		}
		
		/**
		 * Lets callers skip Binder when the implementation lives in this process; otherwise the
		 * wrapper itself is returned, so every call goes through the proxies.
		 */
		public final IDevicePluginDelegate getLocalInterface() {
			if(remoteMe instanceof IRemoteDevicePluginDelegateStub) {
				return ((IRemoteDevicePluginDelegateStub)remoteMe).getLocalInterface();
			}
			
			return this;
		}
		
		public final int getHostPID() {
			return hostPID;
		}
		
		public final int getIdentityHash() {
			return identityHash;
		}
		
		/**
		 * Host-side receiver for calls on remoteMe. Every method runs the real implementation and
		 * catches any Throwable, logs it and returns null or false, so a failure on the host
		 * reaches the caller as an empty result rather than as an exception.
		 */
		private static final class IRemoteDevicePluginDelegateStub extends IRemoteDevicePluginDelegate.Stub {
			
			private final IDevicePluginDelegate rpcInterface;
			private final IDevicePluginDelegate.Remote remoteContainer;
			
			public IRemoteDevicePluginDelegateStub(IDevicePluginDelegate rpcInterface, IDevicePluginDelegate.Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}

			public String getName() throws RemoteException {
				try {
					return rpcInterface.getName();
				} catch(Throwable e) {
					logger.error("getName() failed", e);
				}
				
				return null;
			}
			
			/**
			 * The result is wrapped with ISmartTrackManager.Remote.getInstance so it can cross
			 * Binder, and null passes through unwrapped. The client-side
			 * Remote.getSmartTrackManager does not call this method; it asks the static
			 * serviceManager instead.
			 */
			public gov.welvovel.api.tracks.ISmartTrackManager.Remote getSmartTrackManager()
					throws RemoteException {
				try {
					ISmartTrackManager result = rpcInterface.getSmartTrackManager();
					return result != null ? ISmartTrackManager.Remote.getInstance(result) : null;
				}catch(Throwable e) {
					logger.error("getSmartTrackManager() failed", e);
				}
				return null;
			}

			/**
			 * AIDL interfaces cannot overload method names, so the four-argument form gets its own
			 * name here and the client-side overload maps onto it.
			 */
			public TrackStyleDefinitionBuilder getTrackStyleDefinitionBuilderFTUR(
					String family, String objectType, String UNID,
					boolean reachBackToParent) throws RemoteException {
				try {
					return rpcInterface.getTrackStyleDefinitionBuilder(family, objectType, UNID, reachBackToParent);
				} catch(Throwable e) {
					logger.error("getTrackStyleDefinitionBuilderFTUR(String, String, String, boolean) failed", e);
				}
				return null;
			}

			public TrackStyleDefinitionBuilder getTrackStyleDefinitionBuilder()
					throws RemoteException {
				try {
					return rpcInterface.getTrackStyleDefinitionBuilder();
				}catch(Throwable e) {
					logger.error("getTrackStyleDefinitionBuilder() failed", e);
				}
				return null;
			}
			
			/**
			 * Wrapped with IDevicePlugin.Remote.getInstance, which reuses any existing wrapper for
			 * that plugin, so repeated calls hand back the same binder.
			 */
			public gov.welvovel.api.plugin.device.IDevicePlugin.Remote getDevicePlugin()
					throws RemoteException {
				try {
					IDevicePlugin result = rpcInterface.getDevicePlugin();
					return result != null ? IDevicePlugin.Remote.getInstance(result) : null;
				}catch(Throwable e) {
					logger.error("getDevicePlugin() failed", e);
				}
				return null;
			}
			
			public ILocation getLocationOnGlobe() throws RemoteException {
				try {
					return rpcInterface.getLocationOnGlobe();
				} catch(Throwable e) {
					logger.error("getLocationOnGlobe() failed", e);
				}
				
				return null;
			}

			public void sendMessage(IPrePersistRaptorCommandMessage rcm)
					throws RemoteException {
				try {
					rpcInterface.sendMessage(rcm);
				} catch(Throwable e) {
					logger.error("sendMessage(IPrePersistRaptorCommandMessage) failed", e);
				}
			}

			/**
			 * The same null-preserving wrap as getDevicePlugin; the client unwraps with
			 * getLocalInterface and caches the result.
			 */
			public gov.welvovel.api.mapobject.IMapObject.Remote getMapObject()
					throws RemoteException {
				try {
					IMapObject result = rpcInterface.getMapObject();
					return result != null ? IMapObject.Remote.getInstance(result) : null;
				}catch(Throwable e) {
					logger.error("getMapObject() failed", e);
				}
				return null;
			}

			public void lockInvisible() throws RemoteException {
				try {
					rpcInterface.lockInvisible();
				} catch(Throwable e) {
					logger.error("lockInvisible() failed", e);
				}
			}

			public void setDescription(String description)
					throws RemoteException {
				try {
					rpcInterface.setDescription(description);
				} catch(Throwable e) {
					logger.error("setDescription(String) failed", e);
				}
			}

			public void setName(String name) throws RemoteException {
				try {
					rpcInterface.setName(name);
				} catch(Throwable e) {
					logger.error("setName(String) failed", e);
				}
			}

			/**
			 * The three setIcon overloads arrive under separate names (int, Bitmap, URL and
			 * Bitmap) and are routed back to the matching overload of the implementation.
			 */
			public void setIcon(int iconResource) throws RemoteException {
				try {
					rpcInterface.setIcon(iconResource);
				}catch(Throwable e) {
					logger.error("setIcon(int) failed", e);
				}
			}

			public void setIconBitmap(Bitmap newIcon)
					throws RemoteException {
				try {
					rpcInterface.setIcon(newIcon);
				} catch(Throwable e) {
					logger.error("setIconBitmap(Bitmap) failed", e);
				}
			}

			public void setIconURLandBitmap(String url, Bitmap newIcon)
					throws RemoteException {
				try {
					rpcInterface.setIcon(url, newIcon);
				} catch(Throwable e) {
					logger.error("setIconURLandBitmap(String, Bitmap) failed", e);
				}
			}

			/**
			 * Returns false both when the implementation refuses and when it throws, so the client
			 * cannot tell the two apart.
			 */
			public boolean setVisible(boolean flag) throws RemoteException {
				try {
					return rpcInterface.setVisible(flag);
				} catch(Throwable e) {
					logger.error("setVisible(boolean) failed", e);
				}
				
				return false;
			}

			public void unlockInvisible() throws RemoteException {
				try {
					rpcInterface.unlockInvisible();
				}catch(Throwable e) {
					logger.error("unlockInvisible() failed", e);
				}
			}

			public void setDefaultCommPath(CommServiceType type, String name)
					throws RemoteException {
				try {
					rpcInterface.setDefaultCommPath(type, name);
				} catch(Throwable e) {
					logger.error("setDefaultCommPath(CommServiceType, String) failed", e);
				}
			}

			public void setDefaultPreferencesTab(String name)
					throws RemoteException {
				try {
					rpcInterface.setDefaultPreferencesTab(name);
				}catch(Throwable e) {
					logger.error("setDefaultPreferencesTab(String) failed", e);
				}
			}

			public void logDeviceEvent(String type, String content)
					throws RemoteException {
				try {
					rpcInterface.logDeviceEvent(type, content);
				} catch(Throwable e) {
					logger.error("logDeviceEvent(String, String) failed", e);
				}
			}

			/**
			 * Receives the State overload of logDeviceEvent under its distinct remote name.
			 */
			public void logDeviceEventWithState(String eventType, String content,
					State state) throws RemoteException {
				try {
					rpcInterface.logDeviceEvent(eventType, content, state);
				} catch(Throwable e) {
					logger.error("logDeviceEventWithState(String, String, State) failed", e);
				}
			}

			public void setSnapIconToSurface(boolean flag)
					throws RemoteException {
				try {
					rpcInterface.setSnapIconToSurface(flag);
				} catch(Throwable e) {
					logger.error("setSnapIconToSurface(boolean) failed", e);
				}
			}
			
			public void showDialogWithView(String title, RaptorView view) throws RemoteException {
				try {
					rpcInterface.showDialog(title, view);
				} catch(Throwable e) {
					logger.error("showDialogWithView(String, RaptorView) failed", e);
				}
			}

			/**
			 * getLocalInterface gives the real listener when it lives in the host process and the
			 * proxy wrapper otherwise, so the implementation always receives a plain
			 * ICustomDialogOnClickListener; a null listener stays null.
			 */
			public void showDialogWithViewAndButtons(String title, RaptorView view,
					ICustomDialogOnClickListener.Remote onClickListener)
					throws RemoteException {
				ICustomDialogOnClickListener onClickListenerTemp = onClickListener == null ? null : onClickListener.getLocalInterface();
				
				try {
					rpcInterface.showDialog(title, view, onClickListenerTemp);
				} catch(Throwable e) {
					logger.error("showDialogWithViewAndButtons(String, RaptorView, ICustomDialogOnClickListener) failed", e);
				}
			}

			public void showDialogWithMessage(String title, String message)
					throws RemoteException {
				try {
					rpcInterface.showDialog(title, message);
				} catch(Throwable e) {
					logger.error("showDialogWithMessage(String, String) failed", e);
				}
			}

			/**
			 * Same unwrapping of the listener as showDialogWithViewAndButtons, for the message
			 * form of the dialog.
			 */
			public void showDialogWithMessageAndButtons(String title,
					String message, ICustomDialogOnClickListener.Remote onClickListener)
					throws RemoteException {
				ICustomDialogOnClickListener onClickListenerTemp = onClickListener == null ? null : onClickListener.getLocalInterface();
				
				try {
					rpcInterface.showDialog(title, message, onClickListenerTemp);
				} catch(Throwable e) {
					logger.error("showDialogWithMessageAndButtons(String, String, ICustomDialogOnClickListener) failed", e);
				}
			}

			/**
			 * Wrapped for Binder; the client caches whatever arrives, including null.
			 */
			public IQueryService.Remote getQueryService() throws RemoteException {
				try {
					IQueryService result = rpcInterface.getQueryService();
					return result != null ? IQueryService.Remote.getInstance(result) : null;
				}catch(Throwable e) {
					logger.error("getQueryService() failed", e);
				}
				
				return null;
			}
			
			/**
			 * Used by the outer getLocalInterface to hand back the implementation directly once a
			 * binder is known to be this local stub.
			 */
			public IDevicePluginDelegate getLocalInterface() {
				return rpcInterface;
			}
			
		}
		
		// remote creation & management static members
		
		private static final IDevicePluginDelegateUnmarshaller defaultUnmarshaller = new IDevicePluginDelegateUnmarshaller() {
			// Default path for reading a Remote back from a parcel, using the protected Parcel
			// constructor.
			public IDevicePluginDelegate.Remote newInstance(Parcel in) {
				return new IDevicePluginDelegate.Remote(in);
			}
		};
		
		/**
		 * Package-visible and static, so a replacement affects every later unmarshal in the
		 * process; because the Parcel constructor is protected, a replacement can return a
		 * subclass.
		 */
		static IDevicePluginDelegateUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Android reads Parcelable objects through this public static field; it defers to the
		 * current unmarshaller rather than calling the constructor directly.
		 */
		public static final Parcelable.Creator<IDevicePluginDelegate.Remote> CREATOR = new Parcelable.Creator<IDevicePluginDelegate.Remote>() {
			public IDevicePluginDelegate.Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}
			
			public IDevicePluginDelegate.Remote[] newArray(int size) {
				return new IDevicePluginDelegate.Remote[size];
			}
		};
		
		/**
		 * Takes effect for all subsequent reads through CREATOR and unmarshall, process-wide.
		 */
		public static final void setUnmarshaller(IDevicePluginDelegateUnmarshaller instanceCreator) {
			unmarshaller = instanceCreator;
		}
		
		/**
		 * Same result as CREATOR.createFromParcel, for code that reads the parcel directly.
		 */
		public static final IDevicePluginDelegate.Remote unmarshall(Parcel in) {
			return unmarshaller.newInstance(in);
		}
		
		/**
		 * Three cases: null returns null; an existing Remote is returned as is, so nothing is
		 * wrapped twice; otherwise the cache is checked and a new wrapper is created and
		 * registered only when none exists. Calling this twice with the same implementation
		 * therefore yields the same wrapper and the same binders once written.
		 */
		public static final IDevicePluginDelegate.Remote getInstance(IDevicePluginDelegate rpcInterface) {
			if(rpcInterface == null) {
				return null;
			} else if(rpcInterface instanceof IDevicePluginDelegate.Remote) {
				return (IDevicePluginDelegate.Remote)rpcInterface;
			} else {
				IDevicePluginDelegate.Remote returnInstance = instanceCache.getRemote(rpcInterface);
				
				if(returnInstance == null) {
					returnInstance = new IDevicePluginDelegate.Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface,returnInstance);
				}
				
				return returnInstance;
			}
		}
		
		/**
		 * Acts on the static cache, so it affects every wrapper of this type in the process.
		 */
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}
		
		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		
		/**
		 * Static setter for the shared service manager; it must run before the service lookups,
		 * which dereference the field without a null check.
		 */
		public static final void setServiceManager(IServiceManager serviceManager) {
			Remote.serviceManager = serviceManager;
		}
		
		public static final void clearServiceManager() {
			Remote.serviceManager = null;
		}
		
		// remote interface methods
		
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			// Registers on the binder behind remoteMe only, which exists once this wrapper has
			// been written or unmarshalled.
			remoteMe.asBinder().linkToDeath(recipient,flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * The monitor is wrapped before the pid is set so it can travel as a binder; the pid is
		 * cleared in finally whether or not the call throws, so a stale pid does not leak into
		 * later parcels on this thread.
		 */
		public final void addDataMonitor(IDataMonitor dm) {
			IDataMonitor.Remote dmTemp;
			
			logger.debug("remote call to addDataMonitor(IDataMonitor)");
			
			try {
				dmTemp = dm == null ? null : IDataMonitor.Remote.getInstance(dm);
				ParcelCache.setRemotePid(getHostPID());
				remoteIDataMonitorServices.addDataMonitor(dmTemp);
			} catch(RemoteException e) {
				logger.error("Remote call failed for addDataMonitor(IDataMonitor)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void removeDataMonitor(IDataMonitor dm) {
			IDataMonitor.Remote dmTemp;
			
			logger.debug("remote call to removeDataMonitor(IDataMonitor)");
			
			try {
				dmTemp = dm == null ? null : IDataMonitor.Remote.getInstance(dm);
				ParcelCache.setRemotePid(getHostPID());
				remoteIDataMonitorServices.removeDataMonitor(dmTemp);
			} catch(RemoteException e) {
				logger.error("Remote call failed for removeDataMonitor(IDataMonitor)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void sortDataMonitors() {
			logger.debug("remote call to sortDataMonitors()");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIDataMonitorServices.sortDataMonitors();
			} catch(RemoteException e) {
				logger.error("Remote call failed for sortDataMonitors()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Each returned wrapper is turned back into its local interface, so monitors that live in
		 * this process come back as the original objects. The result is null when the remote list
		 * is null or the call fails, and an empty remote list comes back as an empty list.
		 */
		public final List<IDataMonitor> getDataMonitors() {
			logger.debug("remote call to getDataMonitors()");
			List<IDataMonitor.Remote> result;
			Iterator<IDataMonitor.Remote> iterator;
			ArrayList<IDataMonitor> resultTemp;
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				result = remoteIDataMonitorServices.getDataMonitors();
				if(result == null)
					return null;
				resultTemp = new ArrayList<IDataMonitor>(result.size());
				
				for(iterator=result.iterator();iterator.hasNext();) {
					resultTemp.add(iterator.next().getLocalInterface());
				}
				
				return resultTemp;
			} catch(RemoteException e) {
				logger.error("Remote call failed for getDataMonitors()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		/**
		 * The builder arrives as a Remote and is unwrapped, so a builder created in this process
		 * is used directly; a failed call returns null.
		 */
		public final IDataMonitorBuilder createDataMonitorBuilder() {
			IDataMonitorBuilder builderTemp = null;
			
			logger.debug("remote call to createDataMonitorBuilder()");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				IDataMonitorBuilder.Remote result = remoteIDataMonitorServices.createDataMonitorBuilder();
				
				if(result != null) {
					builderTemp = result.getLocalInterface();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for createDataMonitorBuilder()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return builderTemp;
		}

		public final IMapObjectDataMonitorBuilder createMapObjectDataMonitorBuilder() {
			IMapObjectDataMonitorBuilder builderTemp = null;
			
			logger.debug("remote call to createMapObjectDataMonitorBuilder()");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				IMapObjectDataMonitorBuilder.Remote result = remoteIDataMonitorServices.createMapObjectDataMonitorBuilder();
				
				if(result != null) {
					builderTemp = result.getLocalInterface();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for createMapObjectDataMonitorBuilder()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return builderTemp;
		}

		/**
		 * Same unwrapping as createDataMonitorBuilder, with the requested monitor type passed
		 * through unchanged.
		 */
		public final IDataMonitorBuilder createStandardDataMonitorBuilder( StandardDataMonitorType dataMonitorType) {
			IDataMonitorBuilder builderTemp = null;
			
			logger.debug("remote call to createStandardDataMonitorBuilder(StandardDataMonitorType)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				IDataMonitorBuilder.Remote result = remoteIDataMonitorServices.createStandardDataMonitorBuilder(dataMonitorType);
				
				if(result != null) {
					builderTemp = result.getLocalInterface();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for createStandardDataMonitorBuilder(StandardDataMonitorType)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return builderTemp;
		}

		/**
		 * Wraps the monitor the same way as addDataMonitor before forwarding; a null monitor is
		 * sent as null.
		 */
		public final void delegateSort(IDataMonitor dataMonitor) {
			IDataMonitor.Remote dmTemp;
			
			logger.debug("remote call to delegateSort(IDataMonitor)");
			
			try {
				dmTemp = dataMonitor == null ? null : IDataMonitor.Remote.getInstance(dataMonitor);
				ParcelCache.setRemotePid(getHostPID());
				remoteIDataMonitorServices.delegateSort(dmTemp);
			} catch(RemoteException e) {
				logger.error("Remote call failed for delegateSort(IDataMonitor)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The first call that does not throw RemoteException is cached, including a null that the
		 * host stub returns after a failure. setName on this wrapper does not touch the cache, so
		 * after a first read of "A", a later setName("B") still leaves getName returning "A" from
		 * this wrapper.
		 */
		public final String getName() {
			logger.debug("remote call to getName()");
			
			if(getNameCacheSet) {
				logger.debug("\tfound cached result");
				return this.getNameResult;
			} else {
				String getNameResult = null;
				
				try {
					ParcelCache.setRemotePid(getHostPID());
					getNameResult = remoteMe.getName();
					this.getNameResult = getNameResult;
					getNameCacheSet = true;
					return getNameResult;
				} catch(RemoteException e) {
					logger.error("Remote call failed for getName()",e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				
				return getNameResult;
			}
		}

		/**
		 * Cached like getName; the wrapper is unwrapped first, so a service living in this process
		 * is cached as the real object.
		 */
		public final IQueryService getQueryService() {
			logger.debug("remote call to getQueryService()");
			
			if(getQueryServiceCacheSet) {
				logger.debug("\tfound cached result");
				return this.getQueryServiceResult;
			} else {
				IQueryService getQueryServiceResult = null;
				IQueryService.Remote getQueryServiceResultTemp;
				
				try {
					ParcelCache.setRemotePid(getHostPID());
					getQueryServiceResultTemp = remoteMe.getQueryService();
					getQueryServiceResult = getQueryServiceResultTemp == null ? null : getQueryServiceResultTemp.getLocalInterface();
					this.getQueryServiceResult = getQueryServiceResult;
					getQueryServiceCacheSet = true;
					return getQueryServiceResult;
				} catch(RemoteException e) {
					logger.error("Remote call failed for getQueryService()",e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				
				return getQueryServiceResult;
			}
		}

		/**
		 * Answered by this process's static serviceManager rather than by the host, unlike the
		 * forwarded calls in this class.
		 */
		public final ISmartTrackManager getSmartTrackManager() {
			logger.debug("service manager call to getSmartTrackManager()");
			return serviceManager.getSmartTrackManager();
		}

		public final IGeoPingService getGeoPingService() {
			logger.debug("service manager call to getPingService()");
			return serviceManager.getPingService();
		}

		public final ITimerService getTimerService() {
			logger.debug("service manager call to getTimerService()");
			return serviceManager.getTimerService();
		}

		/**
		 * Not cached; every call crosses Binder and a failure yields null.
		 */
		public final TrackStyleDefinitionBuilder getTrackStyleDefinitionBuilder( String family, String objectType, String UNID, boolean reachBackToParent) {
			logger.debug("remote call to getTrackStyleDefinitionBuilderFTUR(String, String, String, boolean)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getTrackStyleDefinitionBuilderFTUR(family, objectType, UNID, reachBackToParent);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTrackStyleDefinitionBuilderFTUR(String, String, String, boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		public final TrackStyleDefinitionBuilder getTrackStyleDefinitionBuilder() {
			logger.debug("remote call to getTrackStyleDefinitionBuilder()");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getTrackStyleDefinitionBuilder();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getTrackStyleDefinitionBuilder()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		/**
		 * Cached with the same rules as getQueryService, including a cached null.
		 */
		public final IDevicePlugin getDevicePlugin() {
			logger.debug("remote call to getDevicePlugin()");
			
			if(getDevicePluginCacheSet) {
				logger.debug("\tfound cached result");
				return this.getDevicePluginResult;
			} else {
				IDevicePlugin getDevicePluginResult = null;
				IDevicePlugin.Remote getDevicePluginResultTemp;
				
				try {
					ParcelCache.setRemotePid(getHostPID());
					getDevicePluginResultTemp = remoteMe.getDevicePlugin();
					getDevicePluginResult = getDevicePluginResultTemp == null ? null : getDevicePluginResultTemp.getLocalInterface();
					this.getDevicePluginResult = getDevicePluginResult;
					getDevicePluginCacheSet = true;
					return getDevicePluginResult;
				} catch(RemoteException e) {
					logger.error("Remote call failed for getDevicePlugin()",e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				
				return getDevicePluginResult;
			}
		}

		/**
		 * Fetched from the host on each call with no caching, so repeated calls reflect the host's
		 * current answer.
		 */
		public final ILocation getLocationOnGlobe() {
			logger.debug("remote call to getLocationOnGlobe()");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getLocationOnGlobe();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLocationOnGlobe()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		public final void sendMessage(IPrePersistRaptorCommandMessage rcm) {
			logger.debug("remote call to sendMessage(IPrePersistRaptorCommandMessage)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.sendMessage(rcm);
			} catch(RemoteException e) {
				logger.error("Remote call failed for sendMessage(IPrePersistRaptorCommandMessage)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Cached per wrapper after the first call that does not throw RemoteException; the
		 * unwrapped map object is what gets stored.
		 */
		public final IMapObject getMapObject() {
			logger.debug("remote call to getMapObject()");
			
			if(getMapObjectCacheSet) {
				logger.debug("\tfound cached result");
				return this.getMapObjectResult;
			} else {
				IMapObject getMapObjectResult = null;
				IMapObject.Remote getMapObjectResultTemp;
				
				try {
					ParcelCache.setRemotePid(getHostPID());
					getMapObjectResultTemp = remoteMe.getMapObject();
					getMapObjectResult = getMapObjectResultTemp == null ? null : getMapObjectResultTemp.getLocalInterface();
					this.getMapObjectResult = getMapObjectResult;
					getMapObjectCacheSet = true;
					return getMapObjectResult;
				} catch(RemoteException e) {
					logger.error("Remote call failed for getMapObject()",e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				
				return getMapObjectResult;
			}
		}

		public final void logDeviceEvent(String type, String content) {
			logger.debug("remote call to logDeviceEvent(String, String)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.logDeviceEvent(type, content);
			} catch(RemoteException e) {
				logger.error("Remote call failed for logDeviceEvent(String, String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void logDeviceEvent(String eventType, String content, State state) {
			logger.debug("remote call to logDeviceEventWithState(String, String, State)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.logDeviceEventWithState(eventType, content, state);
			} catch(RemoteException e) {
				logger.error("Remote call failed for logDeviceEventWithState(String, String, State)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void lockInvisible() {
			logger.debug("remote call to lockInvisible()");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.lockInvisible();
			} catch(RemoteException e) {
				logger.error("Remote call failed for lockInvisible()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void setDescription(String description) {
			logger.debug("remote call to setDescription(String)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setDescription(description);
			} catch(RemoteException e) {
				logger.error("Remote call failed for setDescription(String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void setName(String name) {
			logger.debug("remote call to setName(String)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setName(name);
			} catch(RemoteException e) {
				logger.error("Remote call failed for setName(String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void setIcon(int iconResource) {
			logger.debug("remote call to setIcon(int)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setIcon(iconResource);
			} catch(RemoteException e) {
				logger.error("Remote call failed for setIcon(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void setIcon(Bitmap newIcon) {
			logger.debug("remote call to setIconBitmap(Bitmap)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setIconBitmap(newIcon);
			} catch(RemoteException e) {
				logger.error("Remote call failed for setIconBitmap(Bitmap)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void setIcon(String url, Bitmap newIcon) {
			logger.debug("remote call to setIconURLandBitmap(String, Bitmap)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setIconURLandBitmap(url, newIcon);
			} catch(RemoteException e) {
				logger.error("Remote call failed for setIconURLandBitmap(String, Bitmap)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * A RemoteException yields false, the same value the host returns when its own call fails.
		 */
		public final boolean setVisible(boolean flag) {
			logger.debug("remote call to setVisible(boolean)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.setVisible(flag);
			} catch(RemoteException e) {
				logger.error("Remote call failed for setVisible(boolean)",e);
			}finally {
				ParcelCache.clearRemotePid();
			}
			
			return false;
		}

		public final void unlockInvisible() {
			logger.debug("remote call to unlockInvisible()");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.unlockInvisible();
			} catch(RemoteException e) {
				logger.error("Remote call failed for unlockInvisible()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void setDefaultCommPath(CommServiceType type, String name) {
			logger.debug("remote call to setDefaultCommPath(CommServiceType, String)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setDefaultCommPath(type, name);
			} catch(RemoteException e) {
				logger.error("Remote call failed for setDefaultCommPath(CommServiceType, String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void setDefaultPreferencesTab(String name) {
			logger.debug("remote call to setDefaultPreferencesTab(String)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setDefaultPreferencesTab(name);
			} catch(RemoteException e) {
				logger.error("Remote call failed for setDefaultPreferencesTab(String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void setSnapIconToSurface(boolean flag) {
			logger.debug("remote call to setSnapIconToSurface(boolean)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSnapIconToSurface(flag);
			} catch(RemoteException e) {
				logger.error("Remote call failed for setSnapIconToSurface(boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void showDialog(String title, RaptorView view) {
			logger.debug("remote call to showDialogWithView(String, RaptorView)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.showDialogWithView(title, view);
			} catch(RemoteException e) {
				logger.error("Remote call failed for showDialogWithView(String, RaptorView)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The listener is wrapped with getInstance before the pid is set, so the host can call
		 * back into it through its own binder.
		 */
		public final void showDialog(String title, RaptorView view, ICustomDialogOnClickListener onClickListener) {
			logger.debug("remote call to showDialogWithViewAndButtons(String, RaptorView, ICustomDialogOnClickListener)");
			
			try {
				ICustomDialogOnClickListener.Remote onClickListenerTemp = onClickListener == null ? null : ICustomDialogOnClickListener.Remote.getInstance(onClickListener);
				
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.showDialogWithViewAndButtons(title, view, onClickListenerTemp);
			} catch(RemoteException e) {
				logger.error("Remote call failed for showDialogWithViewAndButtons(String, RaptorView, ICustomDialogOnClickListener)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void showDialog(String title, String message) {
			logger.debug("remote call to showDialogWithMessage(String, String)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.showDialogWithMessage(title, message);
			} catch(RemoteException e) {
				logger.error("Remote call failed for showDialogWithMessage(String, String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		
		/**
		 * Same listener wrapping as the RaptorView overload; the message text is passed through
		 * unchanged.
		 */
		public final void showDialog(String title, String message, ICustomDialogOnClickListener onClickListener) {
			logger.debug("remote call to showDialogWithMessageAndButtons(String, String, ICustomDialogOnClickListener)");
			
			try {
				ICustomDialogOnClickListener.Remote onClickListenerTemp = onClickListener == null ? null : ICustomDialogOnClickListener.Remote.getInstance(onClickListener);
				
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.showDialogWithMessageAndButtons(title, message, onClickListenerTemp);
			} catch(RemoteException e) {
				logger.error("Remote call failed for showDialogWithMessageAndButtons(String, String, ICustomDialogOnClickListener)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Binder cannot throw checked exceptions back, so the host fills an ExceptionParcelable
		 * out-parameter instead. If the host raised an IllegalAccessException, containsException
		 * is true, the simple type name matches the second branch, and a new exception is created
		 * and thrown here while finally still clears the pid.
		 */
		public final void sendToDevice(IPrePersistRaptorDataMessage data, boolean createIfNew, String passKey) throws IllegalArgumentException, IllegalAccessException {
			logger.debug("remote call to sendToDevice(IPrePersistRaptorDataMessage, boolean, String)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				ExceptionParcelable exception = new ExceptionParcelable();
				
				remoteISharedDeviceCapable.sendToDevice(data, createIfNew, passKey, exception);
				
				if(exception.containsException()) {
					String exceptionType = exception.getSimpleExceptionType();
					
					// Matching is by simple class name, so only these two names are rethrown; a
					// recorded exception of any other type is dropped and the method returns
					// normally.
					if(exceptionType.equals("IllegalArgumentException")) {
						throw (IllegalArgumentException)exception.createException();
					} else if(exceptionType.equals("IllegalAccessException")) {
						throw (IllegalAccessException)exception.createException();
					}
				}
			} catch(RemoteException e) {
				logger.error("Remote call failed for sendToDevice(IPrePersistRaptorDataMessage, boolean, String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Goes through the shared-device proxy (binder slot 1) rather than remoteMe.
		 */
		public final void revokeShare(String family, String type, String UNID) {
			logger.debug("remote call to revokeShare(String, String, String)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteISharedDeviceCapable.revokeShare(family, type, UNID);
			} catch(RemoteException e) {
				logger.error("Remote call failed for revokeShare(String, String, String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The two gotoLocationOnGlobe overloads travel under the distinct names LatLon and
		 * Location on the globe navigation proxy (slot 2).
		 */
		public final void gotoLocationOnGlobe(double lat, double lon) {
			logger.debug("remote call to gotoLocationOnGlobeLatLon(double, double)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIGlobeNavigationService.gotoLocationOnGlobeLatLon(lat, lon);
			} catch(RemoteException e) {
				logger.error("Remote call failed for gotoLocationOnGlobeLatLon(double, double)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void gotoLocationOnGlobe(ILocation location) {
			logger.debug("remote call to gotoLocationOnGlobeLocation(ILocation)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIGlobeNavigationService.gotoLocationOnGlobeLocation(location);
			} catch(RemoteException e) {
				logger.error("Remote call failed for gotoLocationOnGlobeLocation(ILocation)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwards the heading unchanged; any range rules are left to the host.
		 */
		public final void setGlobeHeading(double heading) {
			logger.debug("remote call to setGlobeHeading(double)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIGlobeNavigationService.setGlobeHeading(heading);
			} catch(RemoteException e) {
				logger.error("Remote call failed for setGlobeHeading(double)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The manager arrives as a Remote and is unwrapped; null or a failed call gives null.
		 */
		public final IRPCManager getRPCManager() {
			logger.debug("remote call to getRPCManager()");
			
			IRPCManager.Remote remoteInterface = null;
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteInterface = remoteIRPCDelegate.getRPCManager();
				return remoteInterface == null ? null : remoteInterface.getLocalInterface();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getRPCManager()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}
		
		/**
		 * On RemoteException this returns null, not defValue, so callers that rely on the default
		 * see null on failure.
		 */
		public final String getUserPreference (String key, String defValue) {
			logger.debug("remote call to getUserPreference(String, String)");
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIPluginDelegate.getUserPreference(key, defValue);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getUserPreference(String, String)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			
			return null;
		}

		/**
		 * Cached with the same flag pattern as getName, so the version is fetched from the host at
		 * most once per wrapper after a call that does not throw RemoteException.
		 */
		public final PlatformVersion getRaptorVersion() {
			logger.debug("remote call to getRaptorVersion()");
			
			if(getRaptorVersionCacheSet) {
				logger.debug("\tfound cached result");
				return this.getRaptorVersionResult;
			} else {
				PlatformVersion getRaptorVersionResult = null;
				
				try {
					ParcelCache.setRemotePid(getHostPID());
					getRaptorVersionResult = remoteIPluginDelegate.getRaptorVersion();
					this.getRaptorVersionResult = getRaptorVersionResult;
					getRaptorVersionCacheSet = true;
					return getRaptorVersionResult;
				} catch(RemoteException e) {
					logger.error("Remote call failed for getRaptorVersion()",e);
				} finally {
					ParcelCache.clearRemotePid();
				}
				
				return getRaptorVersionResult;
			}
		}
	}
	
}
