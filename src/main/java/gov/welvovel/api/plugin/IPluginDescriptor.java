/*
 * Declares the read-only description of a plugin (texts, name, vendor and a list of family
 * dependencies) and a Parcelable proxy, Remote, that carries one description across Binder process
 * boundaries. In the owning process, getInstance wraps an implementation weakly and registers it
 * in a shared static instance cache. The first writeToParcel replaces that reference with two
 * binder stubs, one for the descriptor calls and one for the metadata calls. The receiving process
 * rebuilds a Remote through CREATOR and the replaceable unmarshaller, which turns the binders into
 * proxies. Descriptor getters keep the first successful answer, while metadata lookups cross the
 * process boundary on every call.
 */
package gov.welvovel.api.plugin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemotePluginDescriptor;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

public interface IPluginDescriptor extends IMetadata {
	
	public static final String META_ICON_RESOURCE_ID = "gov.raptor.iconResourceId";
	
	public static final String META_VFS_STORAGE = "gov.raptor.vfsStorage";
	
	public static final String META_PLUGIN_GROUP = "gov.raptor.group";
	
	public static final String META_SUPPORTS_AUTORECONNECT = "gov.raptor.isAutoReconnectionSupported";
	
	public static final String META_IS_MANUAL_CREATION_ALLOWED = "gov.raptor.isManualCreationAllowed";
	
	public static final String META_IS_AUTO_GENERATE_UNIT_ID = "gov.raptor.isAutoGenerateUnitId"; 
	
	public static final String META_IS_ABSTRACT_CONNECTION = "gov.raptor.isAbstractConnection";
	
	public static final String META_SOUND_PATH = "gov.raptor.soundPath";
	
	public static final String META_DEFAULT_PREFERENCES_TAB = "gov.raptor.defaultPreferencesTab";

	public abstract String getCopyrightNotice();

	public abstract String getDescription();

	public abstract List<String> getFamilyDependencies();

	public abstract String getLongDescription();

	public abstract String getName();

	public abstract String getVendor();
	
	/**
	 * Acts both as the parcel form of a descriptor and as the client-side proxy. Before its first
	 * write it holds a local implementation; afterwards, it holds only binder interfaces.
	 */
	public static class Remote implements Parcelable, IPluginDescriptor, IRemoteAPI<IPluginDescriptor> {
		
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		private static final RemoteInstanceCache<IPluginDescriptor, Remote> instanceCache = new RemoteInstanceCache<IPluginDescriptor, Remote>();
		
		/**
		 * Builds a Remote straight from the parcel constructor; it is the one in use until
		 * setUnmarshaller swaps it out.
		 */
		private static final IPluginDescriptorUnmarshaller defaultUnmarshaller = new IPluginDescriptorUnmarshaller() {

			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
			
		};
		
		/**
		 * Package-private and static, so a replacement affects every Remote read in this process,
		 * including those created through CREATOR.
		 */
		static IPluginDescriptorUnmarshaller unmarshaller = defaultUnmarshaller;
		
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {

			@Override
			public Remote createFromParcel(Parcel source) {
				// Delegates instead of calling the constructor, so a custom unmarshaller also
				// controls framework-driven unparcelling.
				return Remote.unmarshaller.newInstance(source);
			}

			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
			
		};

		/**
		 * Weak, so this proxy alone does not keep the implementation alive. It is set to null once
		 * the object has been written, which marks the switch to binder mode.
		 */
		private WeakReference<IPluginDescriptor> impl;
		
		/**
		 * Set to the process that created the wrapper, or read from the parcel. Together with
		 * identityHash, it identifies the same implementation on both sides.
		 */
		private final int hostPID;
		
		private final int identityHash;
		
		/**
		 * Descriptor binder. It is an IRemotePluginDescriptorStub when the implementation lives in
		 * this process, and a proxy otherwise.
		 */
		private IRemotePluginDescriptor remoteMe;
		
		private IRemoteMetadata remoteIMetadata;
		
		private String getCopyrightNoticeResult;
		
		private String getDescriptionResult;
		
		private List<String> getFamilyDependenciesResult;
		
		private String getLongDescriptionResult;
		
		private String getNameResult;
		
		private String getVendorResult;
		
		/**
		 * Kept apart from the result fields so that a legitimately null answer still counts as
		 * cached and is not fetched again.
		 */
		private boolean getCopyrightNoticeCacheSet = false;
		
		private boolean getDescriptionCacheSet = false;
		
		private boolean getFamilyDependenciesCacheSet = false;
		
		private boolean getLongDescriptionCacheSet = false;
		
		private boolean getNameCacheSet = false;
		
		private boolean getVendorCacheSet = false;
		
		/**
		 * Private, so outside callers obtain local wrappers through getInstance, which also
		 * records them in the instance cache.
		 */
		private Remote(IPluginDescriptor rpcInterface) {
			this.impl = new WeakReference<IPluginDescriptor>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		
		protected Remote(Parcel source) {
			// Reads the two ints and then the binder array in exactly the order writeToParcel
			// wrote them. Any change to one side must be mirrored in the other.
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			
			final IBinder[] binders = source.createBinderArray();
			
			this.remoteMe = IRemotePluginDescriptor.Stub.asInterface(binders[0]);
			this.remoteIMetadata = IRemoteMetadata.Stub.asInterface(binders[1]);
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.hostPID);
			dest.writeInt(this.identityHash);
			
			// Slot 0 carries the descriptor binder and slot 1 the metadata binder; the Parcel
			// constructor depends on this order.
			final IBinder[] binders = new IBinder[2];
			
			// Runs only on the first write. Later writes reuse the stubs created here, so every
			// parcel of this object points at the same binders.
			if (this.impl != null) {
				this.remoteMe = createBinder(this.impl.get(), this);
				this.remoteIMetadata = IMetadata.Remote.createBinder(this.impl.get(), null);
				// Informs the shared cache that this wrapper is now exported, then drops the weak
				// reference so that impl no longer signals local mode.
				instanceCache.transitionToRemote(this.impl.get(), this);
				this.impl = null;
			}
			
			binders[0] = this.remoteMe.asBinder();
			binders[1] = this.remoteIMetadata.asBinder();
			
			dest.writeBinderArray(binders);
		}
		
		@Override
		public boolean equals(Object o) {
			// Two proxies are equal when they name the same implementation in the same host
			// process, even if they were unparcelled separately, for example pid 1200 and hash
			// 0x5a3 on both.
			return (o instanceof Remote) && ((Remote) o).identityHash == this.identityHash && ((Remote) o).hostPID == this.hostPID;
		}
		
		@Override
		public int hashCode() {
			return this.identityHash;
		}

		public static final IRemotePluginDescriptor createBinder(IPluginDescriptor rpcInterface, Remote remote) {
			return new IRemotePluginDescriptorStub(rpcInterface, remote);
		}

		@Override
		public final boolean isLocal() {
			// A binder unparcelled in the process that created it resolves to the stub object
			// itself, so this is true only on the implementing side after the wrapper has been
			// written.
			return (this.remoteMe instanceof IRemotePluginDescriptorStub);
		}

		@Override
		public final IPluginDescriptor getLocalInterface() {
			// Returns the real implementation when it is in-process; otherwise this proxy stands
			// in for it.
			if (this.remoteMe instanceof IRemotePluginDescriptorStub) {
				return ((IRemotePluginDescriptorStub) this.remoteMe).getLocalInterface();
			} else {
				return this;
			}
		}

		@Override
		public final int getHostPID() {
			return this.hostPID;
		}

		@Override
		public final int getIdentityHash() {
			return this.identityHash;
		}

		public static final void setUnmarshaller(
				IPluginDescriptorUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}
		
		public static final Remote unmarshall(Parcel parcel) {
			return Remote.unmarshaller.newInstance(parcel);
		}
		
		/**
		 * Null yields null, and an existing Remote is returned unchanged. A plain implementation
		 * is looked up in the cache, so repeated calls with the same object return one shared
		 * wrapper.
		 */
		public static final Remote getInstance(IPluginDescriptor rpcInterface) {
			Remote remote;
			
			if (rpcInterface == null) {
				remote = null;
			} else if (rpcInterface instanceof Remote) {
				remote = (Remote) rpcInterface;
			} else {
				remote = instanceCache.getRemote(rpcInterface);
				
				if (remote == null) {
					remote = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}
			}
			
			return remote;
		}
		
		/**
		 * Both cache operations act on the static cache shared by every Remote of this type.
		 */
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}
		
		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
				throws RemoteException {
			// Watches the descriptor binder, so the recipient fires when the hosting process dies.
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		@Override
		public final String getCopyrightNotice() {
			logger.debug("remote call to getCopyrightNotice()");
			
			String result;
			
			// Answers from the cache without any IPC once a previous call succeeded.
			if (this.getCopyrightNoticeCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getCopyrightNoticeResult;
			} else {
				try {
					// Tags the current call with the host pid for ParcelCache; the finally block
					// clears the tag even when the call fails.
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteMe.getCopyrightNotice();
					this.getCopyrightNoticeResult = result;
					// Set only after a successful return, so a failed call is tried again next
					// time.
					this.getCopyrightNoticeCacheSet = true;
				} catch (RemoteException e) {
					// A failed remote call gives the caller null instead of an exception and
					// leaves the cache empty.
					result = null;
					logger.error("Remote call failed for getCopyrightNotice()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}

		@Override
		public final String getDescription() {
			logger.debug("remote call to getDescription()");
			
			String result;
			
			if (this.getDescriptionCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getDescriptionResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteMe.getDescription();
					this.getDescriptionResult = result;
					this.getDescriptionCacheSet = true;
				} catch (RemoteException e) {
					result = null;
					logger.error("Remote call failed for getDescription()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}

		@Override
		public final List<String> getFamilyDependencies() {
			logger.debug("remote call to getFamilyDependencies()");
			
			List<String> result;
			
			// Caches the list object as received, so every later call returns that same instance.
			if (this.getFamilyDependenciesCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getFamilyDependenciesResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteMe.getFamilyDependencies();
					this.getFamilyDependenciesResult = result;
					this.getFamilyDependenciesCacheSet = true;
				} catch (RemoteException e) {
					result = null;
					logger.error("Remote call failed for getFamilyDependencies()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}

		@Override
		public final String getLongDescription() {
			logger.debug("remote call to getLongDescription()");
			
			String result;
			
			if (this.getLongDescriptionCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getLongDescriptionResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteMe.getLongDescription();
					this.getLongDescriptionResult = result;
					this.getLongDescriptionCacheSet = true;
				} catch (RemoteException e) {
					result = null;
					logger.error("Remote call failed for getLongDescription()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}

		@Override
		public final String getName() {
			logger.debug("remote call to getName()");
			
			String result;
			
			if (this.getNameCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getNameResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteMe.getName();
					this.getNameResult = result;
					this.getNameCacheSet = true;
				} catch (RemoteException e) {
					result = null;
					logger.error("Remote call failed for getName()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}

		@Override
		public final String getVendor() {
			logger.debug("remote call to getVendor()");
			
			String result;
			
			if (this.getVendorCacheSet) {
				logger.debug("\tfound cached result");
				result = this.getVendorResult;
			} else {
				try {
					ParcelCache.setRemotePid(getHostPID());
					result = this.remoteMe.getVendor();
					this.getVendorResult = result;
					this.getVendorCacheSet = true;
				} catch (RemoteException e) {
					result = null;
					logger.error("Remote call failed for getVendor()", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
			}
			
			return result;
		}
		
		@Override
		public final List<String> getMetadataKeys() {
			// Unlike the descriptor getters, the metadata calls never cache, so each key lookup
			// costs one IPC.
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
			
			// Reached only when the remote call threw a RemoteException.
			return null;
		}
		
		/**
		 * Server side of the descriptor binder. It forwards each call to the real implementation
		 * in the owning process.
		 */
		private static final class IRemotePluginDescriptorStub extends
				IRemotePluginDescriptor.Stub {

			private final IPluginDescriptor rpcInterface;
			
			/**
			 * Stored from createBinder; no method in this class reads it.
			 */
			private final Remote remoteContainer;

			public IRemotePluginDescriptorStub(IPluginDescriptor rpcInterface, Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			@Override
			public final String getCopyrightNotice() throws RemoteException {
				// Catches every Throwable, so an implementation failure reaches the caller as null
				// rather than as an exception through Binder.
				try {
					return this.rpcInterface.getCopyrightNotice();
				} catch (Throwable e) {
					logger.error("getCopyrightNotice() failed", e);
					return null;
				}
			}

			@Override
			public final String getDescription() throws RemoteException {
				try {
					return this.rpcInterface.getDescription();
				} catch (Throwable e) {
					logger.error("getDescription() failed", e);
					return null;
				}
			}

			@Override
			public final List<String> getFamilyDependencies()
					throws RemoteException {
				try {
					return this.rpcInterface.getFamilyDependencies();
				} catch (Throwable e) {
					logger.error("getFamilyDependencies() failed", e);
					return null;
				}
			}

			@Override
			public final String getLongDescription() throws RemoteException {
				try {
					return this.rpcInterface.getLongDescription();
				} catch (Throwable e) {
					logger.error("getLongDescription() failed", e);
					return null;
				}
			}

			@Override
			public final String getName() throws RemoteException {
				try {
					return this.rpcInterface.getName();
				} catch (Throwable e) {
					logger.error("getName() failed", e);
					return null;
				}
			}

			@Override
			public final String getVendor() throws RemoteException {
				try {
					return this.rpcInterface.getVendor();
				} catch (Throwable e) {
					logger.error("getVendor() failed", e);
					return null;
				}
			}

			/**
			 * Gives Remote.getLocalInterface access to the wrapped implementation when caller and
			 * implementation share a process.
			 */
			public IPluginDescriptor getLocalInterface() {
				return this.rpcInterface;
			}

		}
		
	}
	
	/**
	 * Hook used by CREATOR and unmarshall to build a Remote from a parcel positioned at the start
	 * of its data.
	 */
	interface IPluginDescriptorUnmarshaller {
		public Remote newInstance(Parcel source);
	}
	
}
