/*
 * Lets a plugin be passed between Android processes through Binder IPC. Remote is one type for
 * both ends. In the owning process it wraps the real plugin, and writing it to a Parcel publishes
 * four Binder stubs (plugin, metadata, descriptor, raptor object) along with the host PID and
 * identity hash. In the receiving process the Parcel constructor rebuilds proxies from those
 * binders. Each proxy getter tags the call with the host PID through ParcelCache, forwards it over
 * the matching binder, and most getters keep the first successful answer, while a static instance
 * cache keeps one Remote per local plugin.
 */
package gov.welvovel.api.plugin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.commons.utils.PlatformEnvironment;
import gov.welvovel.commons.utils.RuntimeEnvironment;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemotePlugin;
import gov.welvovel.remote.plugin.IRemotePluginDescriptor;
import gov.welvovel.remote.plugin.IRemoteRaptorObject;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Basic Welvovel plugin interface, combining {@link IRaptorObject} and
 * {@link IPluginDescriptor}.
 */
public interface IPlugin extends IRaptorObject, IPluginDescriptor
{
	/**
	 * Returns a list of supported platforms that this plugin supports under the provided runtime
	 * environment.
	 * 
	 * @param rte
	 *        The runtime environment in which to search for matching platforms
	 * @return All matching platform environments
	 */
	List<PlatformEnvironment> getSupportedPlatforms(RuntimeEnvironment rte);

	/**
	 * Returns the version of the plugin.
	 * 
	 * @return The specified version of this plugin
	 */
	String getVersion();

	/**
	 * Acts as the plugin in both processes. impl, hostPID and identityHash describe the local
	 * side, and the remote* fields hold the Binder interfaces that the IPlugin getters call
	 * through. Cached results are per instance and nothing here resets them, so a value once
	 * fetched stays for the life of this object.
	 */
	public class Remote implements Parcelable, IPlugin, IRemoteAPI<IPlugin>
	{
		private static final Logger					logger							=
																							Logger.getLogger(Remote.class);

		/**
		 * Shared by all Remotes in the process, it maps a local plugin to its wrapper so
		 * getInstance hands back the same Remote for the same plugin. writeToParcel moves an entry
		 * to its remote state once binders exist.
		 */
		private static final RemoteInstanceCache<IPlugin, Remote>	instanceCache					=
																							new RemoteInstanceCache<IPlugin, Remote>();

		/**
		 * Weak so the wrapper does not keep the plugin alive. It is null for Remotes built from a
		 * Parcel and is set to null after the first writeToParcel.
		 */
		private WeakReference<IPlugin>				impl;
		/**
		 * Together with identityHash, identifies the wrapped plugin across processes. Both are
		 * written first to every Parcel and compared in equals.
		 */
		private final int							hostPID;
		private final int							identityHash;
		/**
		 * Null on a locally built Remote until writeToParcel creates the stubs. On the receiving
		 * side it is set from the Parcel's binders.
		 */
		private IRemotePlugin						remoteMe;
		private IRemoteRaptorObject					remoteIRaptorObject;
		private IRemoteMetadata						remoteIMetadata;
		private IRemotePluginDescriptor				remoteIPluginDescriptor;

		/**
		 * A single-entry cache that keeps only the last runtime environment asked for. Calls with
		 * A, then B, then A therefore reach the remote side three times.
		 */
		private List<PlatformEnvironment>			getSupportedPlatformsResult;
		private RuntimeEnvironment					getSupportedPlatformsCacheKey;
		private String								getVersionResult;

		private String								getCopyrightNoticeResult;
		private String								getDescriptionResult;
		private List<String>						getFamilyDependenciesResult;
		private String								getLongDescriptionResult;
		private String								getNameResult;
		private String								getVendorResult;
		private String								getFamilyResult;
		private String								getTypeResult;
		private String								getUniqueKeyResult;

		/**
		 * Keeping a flag apart from the result lets a null result be cached. The flag is set only
		 * after the remote call returns without a RemoteException.
		 */
		private boolean								getSupportedPlatformsCacheSet	= false;
		private boolean								getVersionCacheSet				= false;

		private boolean								getCopyrightNoticeCacheSet		= false;
		private boolean								getDescriptionCacheSet			= false;
		private boolean								getFamilyDependenciesCacheSet	= false;
		private boolean								getLongDescriptionCacheSet		= false;
		private boolean								getNameCacheSet					= false;
		private boolean								getVendorCacheSet				= false;
		private boolean								getFamilyCacheSet				= false;
		private boolean								getTypeCacheSet					= false;
		private boolean								getUniqueKeyCacheSet			= false;

		/**
		 * Reached only through getInstance, which registers the new wrapper in instanceCache.
		 */
		private Remote(IPlugin impl)
		{
			this.impl = new WeakReference<IPlugin>(impl);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(impl);
		}

		/**
		 * Reads fields in the exact order writeToParcel writes them: PID, identity hash, then a
		 * four-binder array indexed plugin, metadata, descriptor, raptor object. As with
		 * AIDL-generated stubs, asInterface returns the local stub itself when the Parcel is read
		 * in the process that wrote it, which is what isLocal and getLocalInterface test for.
		 */
		protected Remote(Parcel in)
		{
			hostPID = in.readInt();
			identityHash = in.readInt();
			final IBinder[] binders = in.createBinderArray();
			remoteMe = IRemotePlugin.Stub.asInterface(binders[0]);
			remoteIMetadata = IRemoteMetadata.Stub.asInterface(binders[1]);
			remoteIPluginDescriptor =
							IRemotePluginDescriptor.Stub.asInterface(binders[2]);
			remoteIRaptorObject =
							IRemoteRaptorObject.Stub.asInterface(binders[3]);

		}

		@Override
		public final int describeContents()
		{
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel out, int flags)
		{
			out.writeInt(hostPID);
			out.writeInt(identityHash);
			// The index order here must match the Parcel constructor. Changing one without the
			// other makes the receiver cast binders to the wrong interfaces.
			final IBinder[] binders = new IBinder[4];
			// Runs only on the first write from the owning side. It builds stubs for all four
			// interfaces around the plugin, then drops impl so later writes reuse the same binders
			// instead of creating new ones.
			if (impl != null)
			{
				remoteMe = createBinder(impl.get(), this);
				remoteIMetadata = IMetadata.Remote.createBinder(
								impl.get(), null);
				remoteIPluginDescriptor =
								IPluginDescriptor.Remote.createBinder(
												impl.get(), null);
				remoteIRaptorObject =
								IRaptorObject.Remote.createBinder(impl.get(),
												null);
				// Hands the cache entry over now that binders exist, before impl is cleared.
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			// Reached on every write. For a Remote read from a Parcel, this re-sends the binders
			// it received.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIMetadata.asBinder();
			binders[2] = remoteIPluginDescriptor.asBinder();
			binders[3] = remoteIRaptorObject.asBinder();
			out.writeBinderArray(binders);

		}

		@Override
		public boolean equals(Object other)
		{
			// Compares the identity hash and hostPID. Two wrappers of one implementation are
			// equal even if they came through different parcels.
			if (!(other instanceof Remote)) return false;
			return ((Remote) other).identityHash == this.identityHash && ((Remote) other).hostPID == this.hostPID;
		}

		/**
		 * Uses only identityHash, so two wrappers that equals accepts always share a hash code.
		 * Wrappers from different hosts with the same identity hash just collide here.
		 */
		@Override
		public int hashCode()
		{
			return identityHash;
		}

		/**
		 * Server-side binder that runs in the plugin's process and forwards each incoming call to
		 * the wrapped plugin.
		 */
		private final static class IRemotePluginStub extends
						IRemotePlugin.Stub
		{
			private final IPlugin	rpcInterface;
			private final Remote	remoteContainer;

			public IRemotePluginStub(final IPlugin impl,
							final Remote remote)
			{
				this.rpcInterface = impl;
				this.remoteContainer = remote;
			}

			@Override
			public final List<PlatformEnvironment> getSupportedPlatforms(
							RuntimeEnvironment rte) throws RemoteException
			{

				// Any Throwable from the plugin is logged and turned into a null reply. The caller
				// therefore sees null without a RemoteException, and its cache stores that null.
				List<PlatformEnvironment> toReturn = null;
				try
				{
					toReturn =
									rpcInterface.getSupportedPlatforms(rte);
				}
				catch (final Throwable t)
				{
					logger.error("getSupportedPlatforms(RuntimeEnvironment) failed", t);
				}
				return toReturn;
			}

			@Override
			public final String getVersion() throws RemoteException
			{

				String toReturn = null;
				try
				{
					toReturn = rpcInterface.getVersion();
				}
				catch (final Throwable t)
				{
					logger.error("getVersion() failed", t);
				}
				return toReturn;
			}

			/**
			 * Lets a same-process caller holding this stub reach the plugin directly instead of
			 * going through Binder.
			 */
			public IPlugin getLocalInterface()
			{
				return rpcInterface;
			}

		}

		public final static IRemotePlugin createBinder(
						final IPlugin rpcInterface,
						final Remote container)
		{
			return new IRemotePluginStub(
							rpcInterface, container);
		}

		/**
		 * True only when remoteMe is this process's own stub, meaning the plugin lives here. A
		 * locally built Remote not yet written to a Parcel has a null remoteMe and reports false.
		 */
		@Override
		public final boolean isLocal()
		{
			return remoteMe instanceof IRemotePluginStub;
		}

		/**
		 * Tries the still-live weak reference first, then the plugin inside a same-process stub.
		 * Otherwise it returns this, so calls go over Binder.
		 */
		@Override
		public final IPlugin getLocalInterface()
		{
			if (impl != null && impl.get() != null) return impl.get();
			return remoteMe instanceof IRemotePluginStub ? ((IRemotePluginStub) remoteMe)
							.getLocalInterface()
							: this;
		}

		public final int getHostPID()
		{
			return hostPID;
		}

		public final int getIdentityHash()
		{
			return identityHash;
		}

		private final static IPluginUnmarshaller	defaultUnmarshaller	=
																					new IPluginUnmarshaller()
																					{

																						@Override
																						public Remote newInstance(
																										Parcel data)
																						{
																							return new Remote(
																											data);
																						}

																					};

		/**
		 * Static and package-visible, so replacing it changes every later unmarshall and CREATOR
		 * call in the process.
		 */
		static IPluginUnmarshaller	unmarshaller	= defaultUnmarshaller;

		/**
		 * Sets the default {@link IPluginUnmarshaller} to use in all future calls to
		 * {@link #unmarshall(Parcel)}
		 * 
		 * @param p
		 *        The new Unmarshaller to use
		 */
		public static final void setUnmarshaller(IPluginUnmarshaller p)
		{
			unmarshaller = p;
		}

		/**
		 * Provides a static mechanism for unmarshalling a {@link IPlugin.Remote} without access to
		 * a {@link Creator}.
		 * 
		 * @param data
		 *        The data to unmarshall
		 * @return An instance of the appropriate {@link IPlugin.Remote} class
		 * @see #setUnmarshaller(IPluginUnmarshaller)
		 */
		public static final Remote unmarshall(final Parcel data)
		{
			return unmarshaller.newInstance(data);
		}

		/**
		 * Null gives null, and an existing Remote is returned as is, so wrapping twice yields the
		 * same object. Otherwise the cached wrapper for this plugin is reused, or a new one is
		 * built and registered.
		 */
		public final static Remote getInstance(
						final IPlugin rpcInterface)
		{
			if (rpcInterface == null) return null;
			if (rpcInterface instanceof Remote) return (Remote) rpcInterface;
			Remote remote = instanceCache.getRemote(rpcInterface);
			if (remote == null)
			{
				remote = new Remote(rpcInterface);
				instanceCache.addLocal(rpcInterface, remote);
			}
			return remote;

		}

		/**
		 * Empties instanceCache entirely, so getInstance then builds fresh wrappers. These still
		 * compare equal to older ones for the same plugin, since identity hash and PID are
		 * unchanged.
		 */
		public static final void clearLiveImpls()
		{
			instanceCache.clear();
		}

		public final static void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}

		/**
		 * Links through the plugin binder only, so remoteMe must already be set by a Parcel read
		 * or write.
		 */
		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
						throws RemoteException
		{
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient death, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(death, flags);
		}

		@Override
		public final List<PlatformEnvironment> getSupportedPlatforms(
						final RuntimeEnvironment rte)
		{
			logger.debug("remote call to getSupportedPlatforms(RuntimeEnvironment)");
			// A cached result is reused even when it is null. After a successful call, the remote
			// side is not asked again for the same runtime environment.
			if (getSupportedPlatformsCacheSet
							&& (rte == null ? getSupportedPlatformsCacheKey == null
											: rte.equals(getSupportedPlatformsCacheKey)))
			{
				logger.debug("\tfound cached result");
				return getSupportedPlatformsResult;
			}
			try
			{
				// Tells ParcelCache which host process this call targets. The finally block clears
				// it on every path, including exceptions.
				ParcelCache.setRemotePid(this.getHostPID());
				getSupportedPlatformsResult =
								remoteMe.getSupportedPlatforms(rte);
				// Key and flag are stored only after the call succeeds. A RemoteException leaves
				// the previous entry in place, and the next call retries.
				getSupportedPlatformsCacheKey = rte;
				getSupportedPlatformsCacheSet = true;
				return getSupportedPlatformsResult;
			}
			catch (RemoteException e)
			{
				// The failure is logged and turned into a null return rather than thrown; each
				// getter below follows the same pattern.
				logger.error("Remote call failed for getSupportedPlatforms(RuntimeEnvironment)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final String getVersion()
		{
			logger.debug("remote call to getVersion()");
			// After one successful call the version is never fetched again for this Remote. A null
			// reply is cached like any other value.
			if (getVersionCacheSet)
			{
				logger.debug("\tfound cached result");
				return getVersionResult;
			}
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getVersionResult = remoteMe.getVersion();
				getVersionCacheSet = true;
				return getVersionResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVersion()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final List<String> getMetadataKeys()
		{
			logger.debug("remote call to getMetadataKeys()");
			// Metadata is not cached. Each call to this method and to getMetadataValue goes over
			// Binder and reflects the host's current answer.
			List<String> metadataKeysResult = null;
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				metadataKeysResult =
								remoteIMetadata.getMetadataKeys();
				return metadataKeysResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMetadataKeys()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final String getMetadataValue(String key)
		{
			logger.debug("remote call to getMetadataValue(String)");
			String MetadataValueResult = null;
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				MetadataValueResult =
								remoteIMetadata.getMetadataValue(key);
				return MetadataValueResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMetadataValue(String)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final String getCopyrightNotice()
		{
			logger.debug("remote call to getCopyrightNotice()");
			// The descriptor getters use the remoteIPluginDescriptor binder and cache their
			// results the same way getVersion does.
			if (getCopyrightNoticeCacheSet)
			{
				logger.debug("\tfound cached result");
				return getCopyrightNoticeResult;
			}
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getCopyrightNoticeResult =
								remoteIPluginDescriptor.getCopyrightNotice();
				getCopyrightNoticeCacheSet = true;
				return getCopyrightNoticeResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getCopyrightNotice()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final String getDescription()
		{
			logger.debug("remote call to getDescription()");
			if (getDescriptionCacheSet)
			{
				logger.debug("\tfound cached result");
				return getDescriptionResult;
			}
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getDescriptionResult =
								remoteIPluginDescriptor.getDescription();
				getDescriptionCacheSet = true;
				return getDescriptionResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getDescription()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final List<String> getFamilyDependencies()
		{
			logger.debug("remote call to getFamilyDependencies()");
			if (getFamilyDependenciesCacheSet)
			{
				logger.debug("\tfound cached result");
				return getFamilyDependenciesResult;
			}
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getFamilyDependenciesResult =
								remoteIPluginDescriptor
												.getFamilyDependencies();
				getFamilyDependenciesCacheSet = true;
				return getFamilyDependenciesResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getFamilyDependencies()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final String getLongDescription()
		{
			logger.debug("remote call to getLongDescription()");
			if (getLongDescriptionCacheSet)
			{
				logger.debug("\tfound cached result");
				return getLongDescriptionResult;
			}
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getLongDescriptionResult =
								remoteIPluginDescriptor.getLongDescription();
				getLongDescriptionCacheSet = true;
				return getLongDescriptionResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getLongDescription()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final String getName()
		{
			logger.debug("remote call to getName()");
			if (getNameCacheSet)
			{
				logger.debug("\tfound cached result");
				return getNameResult;
			}
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getNameResult = remoteIPluginDescriptor.getName();
				getNameCacheSet = true;
				return getNameResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getName()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final String getVendor()
		{
			logger.debug("remote call to getVendor()");
			if (getVendorCacheSet)
			{
				logger.debug("\tfound cached result");
				return getVendorResult;
			}
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getVendorResult = remoteIPluginDescriptor.getVendor();
				getVendorCacheSet = true;
				return getVendorResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVendor()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final String getFamily()
		{
			logger.debug("remote call to getFamily()");
			if (getFamilyCacheSet)
			{
				logger.debug("\tfound cached result");
				return getFamilyResult;
			}
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// getFamily, getType and getUniqueKey go through the raptor-object binder, not the
				// plugin binder.
				getFamilyResult = remoteIRaptorObject.getFamily();
				getFamilyCacheSet = true;
				return getFamilyResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getFamily()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final String getType()
		{
			logger.debug("remote call to getType()");
			if (getTypeCacheSet)
			{
				logger.debug("\tfound cached result");
				return getTypeResult;
			}
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getTypeResult = remoteIRaptorObject.getType();
				getTypeCacheSet = true;
				return getTypeResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getType()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final String getUniqueKey()
		{
			logger.debug("remote call to getUniqueKey()");
			if (getUniqueKeyCacheSet)
			{
				logger.debug("\tfound cached result");
				return getUniqueKeyResult;
			}
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getUniqueKeyResult = remoteIRaptorObject.getUniqueKey();
				getUniqueKeyCacheSet = true;
				return getUniqueKeyResult;
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getUniqueKey()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Android reads this public static field to rebuild Remotes from Parcels. It delegates to
		 * whatever unmarshaller is current at call time.
		 */
		public final static Creator<Remote>	CREATOR	=
																// Android
																// Parcelable
																new Creator<Remote>()
																{
																	@Override
																	public Remote createFromParcel(
																					Parcel source)
																	{
																		return unmarshaller
																						.newInstance(source);
																	}

																	@Override
																	public Remote[] newArray(
																					int size)
																	{
																		return new Remote[size];
																	}
																};
	}

	/**
	 * Factory behind both CREATOR and unmarshall. Install one through setUnmarshaller to build
	 * Remote subclasses with the protected Parcel constructor.
	 */
	interface IPluginUnmarshaller
	{
		/**
		 * Generates a new {@link IPlugin.Remote} from Parcel data
		 * 
		 * @param data
		 *        The data from which to generate a new instance
		 * @return A new {@link IPlugin.Remote} that can be used to communicate remotely with
		 *         data native in <tt>data</tt>
		 */
		Remote newInstance(final Parcel data);
	}
}
