package gov.welvovel.api.plugin.device;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.plugin.IMetadata;
import gov.welvovel.api.plugin.IPlugin;
import gov.welvovel.api.plugin.IPluginDescriptor;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.plugin.IRaptorPlugin;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate;
import gov.welvovel.api.plugin.gateway.IGatewayFramer;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.commons.utils.PlatformEnvironment;
import gov.welvovel.commons.utils.RuntimeEnvironment;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemotePlugin;
import gov.welvovel.remote.plugin.IRemotePluginDescriptor;
import gov.welvovel.remote.plugin.IRemoteRaptorObject;
import gov.welvovel.remote.plugin.IRemoteRaptorPlugin;
import gov.welvovel.remote.plugin.device.IRemoteDevicePlugin;
import gov.welvovel.ui.RaptorLayoutFactory;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * A device plug-in that creates and manages devices by unit id. The nested Remote class carries it
 * across processes as a Parcelable proxy.
 */
public interface IDevicePlugin extends IRaptorPlugin {

	/**
	 *                 Whether or not data streams arising from this plug-in can be used by multiple applications.
	 */
	public boolean isShareable();

	/**
	 *                 Returns a data structure factory for this plugin, which can be passed to parsers to
	 *                 ensure all data structures (reader/writers) are bound to the same data structure instance
	 *                 that is used by the plugin. If you don't know what you're doing, just use this method to
	 *                 get the factory to pass to parsers created by this plugin.
	 */
	public IDataStructureFactory getDataStructureFactory();

	/**
	 *                 Creates a {@link IDevicePluginController} for the device with the specified UnitID.
	 */
	public IDevicePluginController getDeviceController(String unitID);

	/**
	 *                 Creates a gateway parser for the specified IService.  Note that the parser must be
	 *                 initialized before it can be used.
	 *                 <p>
	 *                 If the parser specified by the parserId doesn't exist then null is returned.
	 */
	public IGatewayParser createGatewayParser(CommServiceType sourceOfRaw,
                                              String sourceOfRawName, String parserId);

	/**
	 *                 Creates a gateway framer for the specified IService.  Note that the framer must be
	 *                 initialized before it can be used.
	 *                 <p>
	 *                 If the framer specified by the framerId doesn't exist then null is returned.
	 */
	public IGatewayFramer createGatewayFramer(CommServiceType sourceOfRaw,
                                              String sourceOfRawName, String framerId);

	/**
	 *                 Creates a gateway controller for the specified IService and device. Note that
	 *                 the gateway controller must be initialized before it can be used.
	 */
	public IGatewayController createGatewayController(String unitID,
                                                      IGatewayControllerDelegate delegate);

	/**
	 *                 Shuts down the specified device, which should cause various IServices to be shutdown
	 *                 and free up resources.  Once a device has been shutdown it will likely need to be
	 *                 destroyed with <code>deleteDevice</code> to free up remaining resources.  Shutting
	 *                 down a device allows one to persist/serialize device state, disconnect various devices,
	 *                 and so on.  Once shutdown the device cannot be unshutdown.
	 *                 <p>
	 *                 This method is used to shutdown devices and is typically called by
	 *                 <code>deleteDevice</code>.
	 *                 </p>
	 *                 <b>Thread Safety:</b> This method can be invoked from any thread.
	 */
	public void shutdownDevice(String unitID);

	/**
	 *                 Suppresses (i.e. 'pauses') the specified device.  Suppression is typically used to
	 *                 temporarily halt all communication services associated with a device. This method is
	 *                 used to preserve device state and is often invoked when an application loses user focus
	 *                 and going into a low CPU state.
	 *                 <p>
	 *                 Individual devices may be suppressed, in which case only those devices are halted.  When
	 *                 the unit id specified isn't corresponding to a device the plug-in interprets the unit
	 *                 id as a hint and then suppresses all devices recognized as corresponding to the hint,
	 *                 if any.  If the plug-in doesn't accept 'hints' as unit ids then the unit id should be
	 *                 ignored.
	 *                 </p>
	 */
	public void suppressDevice(String unitID);

	/**
	 *                 Unsuppresses (i.e. 'unpauses') the specified device.  Un-suppressing a device typically
	 *                 re-establishes all communication services associated with the device.  This method is
	 *                 used to restore a device's communication streams after an application returns to user
	 *                 focus.
	 *                 <p>
	 *                 Individual devices may be unsuppressed, in which case only those devices are resumed.
	 *                 When the unit id specified isn't corresponding to a device the plug-in interprets the
	 *                 unit id as a hint and then unsuppresses all devices recognized as corresponding to the
	 *                 hint, if any.  If the plug-in doesn't accept 'hints' as unit ids then the unit id
	 *                 should be ignored.
	 *                 </p>
	 */
	public void unsuppressDevice(String unitID);

	/**
	 *                 Permanently removes the device with the specified id.  Once a device has been deleted
	 *                 its unit id may be reused, though future devices sharing the same unit id should be
	 *                 treated as completely new devices.
	 *                 <p>
	 *                 The device creation for a plug-in may be triggered by several mechanisms such as
	 *                 detecting a new COM port.  After deleting a device these mechanisms (and possibly
	 *                 others) will combine to construct a <i>new</i> device, likely with the same unit id.
	 *                 In cases where multiple unique devices share the same unit id over multiple executions
	 *                 of an application it is prudent to log and archive information about the devices
	 *                 (perhaps using device metadata) before they are deleted.
	 *                 </p>
	 *                 <p>
	 *                 This method is used to delete devices and is typically called as part of an
	 *                 explicit action by a user meaning to remove a device.
	 *                 </p>
	 *                 <b>Thread Safety:</b> This method can be invoked from any thread.
	 */
	public void deleteDevice(String unitID);

	/**
	 *                 Cleans up resources and prepares the plug-in for shutdown.  Before this method
	 *                 is called every device will have been suppressed and deleted.  This method is
	 *                 typically called when the application is exiting or the user is uninstalling
	 *                 the plug-in.
	 *
	 *                 <b>Thread Safety:</b> This method should be invoked from the UI thread.
	 */
	public void shutdownPlugin();

	/**
	 *                 <b>Thread Safety:</b> This method should be invoked from the UI thread.
	 */
	public void setRaptorLayoutFactory(RaptorLayoutFactory raptorLayoutFactory);

    /**
     * Parcelable proxy for an IDevicePlugin. In the process that owns the implementation it holds
     * only a weak reference until it is first written to a parcel. Once written or unmarshalled,
     * each call goes through one of six binder interfaces: one for this interface and one for each
     * inherited interface. Descriptor-style results are cached per instance after the first
     * successful call.
     */
    public static class Remote implements Parcelable, IDevicePlugin, IRemoteAPI<IDevicePlugin> {

        private static final Logger logger = Logger.getLogger(Remote.class);

        /**
         * Maps local implementations to their Remote wrapper, so getInstance hands out one wrapper
         * per implementation.
         */
        private final static RemoteInstanceCache<IDevicePlugin, Remote> instanceCache = new RemoteInstanceCache<IDevicePlugin, Remote>();

        private static final IDevicePluginUnmarshaller defaultUnmarshaller = new IDevicePluginUnmarshaller() {

            @Override public Remote newInstance(Parcel source) { return new Remote(source); }
        };

        /**
         * Both CREATOR and unmarshall go through this field, so replacing it with setUnmarshaller
         * changes how every incoming parcel becomes a Remote.
         */
        static IDevicePluginUnmarshaller unmarshaller = defaultUnmarshaller;

        /**
         * Weak so that the wrapper alone doesn't keep the implementation alive. writeToParcel sets
         * it to null once the binder stubs exist.
         */
        private WeakReference<IDevicePlugin> impl;

        private IRemoteDevicePlugin remoteMe;

        private IRemoteRaptorPlugin remoteIRaptorPlugin;

        private IRemoteMetadata remoteIMetadata;

        private IRemotePlugin remoteIPlugin;

        private IRemotePluginDescriptor remoteIPluginDescriptor;

        private IRemoteRaptorObject remoteIRaptorObject;

        /**
         * Each CacheSet flag records that its paired result has been fetched, so a null result is
         * cached as well. Flags are set only after a call returns without RemoteException, so a
         * failed call is retried next time.
         */
        private boolean getDataStructureFactoryCacheSet = false;

        private IDataStructureFactory getDataStructureFactoryResult;

        private boolean isShareableCacheSet = false;

        private boolean isShareableResult;

        private boolean getSupportedPlatformsCacheSet = false;

        private List<PlatformEnvironment> getSupportedPlatformsResult;
        private RuntimeEnvironment getSupportedPlatformsEnv;

        private boolean getVersionCacheSet = false;

        private String getVersionResult;

        private boolean getCopyrightNoticeCacheSet = false;

        private String getCopyrightNoticeResult;

        private boolean getDescriptionCacheSet = false;

        private String getDescriptionResult;

        private boolean getFamilyDependenciesCacheSet = false;

        private List<String> getFamilyDependenciesResult;

        private boolean getLongDescriptionCacheSet = false;

        private String getLongDescriptionResult;

        private boolean getNameCacheSet = false;

        private String getNameResult;

        private boolean getVendorCacheSet = false;

        private String getVendorResult;

        private boolean getFamilyCacheSet = false;

        private String getFamilyResult;

        private boolean getTypeCacheSet = false;

        private String getTypeResult;

        private boolean getUniqueKeyCacheSet = false;

        private String getUniqueKeyResult;

        /**
         * Process that hosts the implementation. It is written to the parcel and read back, so
         * proxies in other processes keep the original PID.
         */
        private final int hostPID;

        /**
         * identityHashCode of the implementation in its host process. It travels with the parcel
         * and equals compares it with hostPID.
         */
        private final int identityHash;

        /**
         * Server side of the binder. It runs in the host process and forwards each call to the
         * implementation. Every method catches Throwable, logs it and returns null or false, so no
         * exception from the plug-in reaches the caller and a failure looks the same as an empty
         * result.
         */
        private static final class IRemoteDevicePluginStub extends IRemoteDevicePlugin.Stub {

            private final IDevicePlugin rpcInterface;

            private final Remote remoteContainer;

            public IRemoteDevicePluginStub(IDevicePlugin rpcInterface, Remote remote) {

                this.rpcInterface = rpcInterface;
                this.remoteContainer = remote;
            }

            /**
             * A non-null result is wrapped with the matching Remote.getInstance so it can be sent
             * back over binder; a null result stays null.
             */
            @Override public final IDataStructureFactory.Remote getDataStructureFactory() throws RemoteException {

                try {
                    IDataStructureFactory result = rpcInterface.getDataStructureFactory();
                    if (result != null) {
                        return IDataStructureFactory.Remote.getInstance(result);
                    }
                } catch (Throwable e) {
                    logger.error("getDataStructureFactory() failed", e);
                }

                return null;
            }

            @Override public final IDevicePluginController.Remote getDeviceController(String unitID) throws RemoteException {

                try {
                    IDevicePluginController result = rpcInterface.getDeviceController(unitID);
                    if (result != null) {
                        return IDevicePluginController.Remote.getInstance(result);
                    }
                } catch (Throwable e) {
                    logger.error("getDeviceController(String) failed", e);
                }

                return null;
            }

            @Override public final IGatewayParser.Remote createGatewayParser(CommServiceType sourceType, String sourceName, String format) throws RemoteException {

                try {
                    IGatewayParser result = rpcInterface.createGatewayParser(sourceType, sourceName, format);
                    if (result != null) {
                        return IGatewayParser.Remote.getInstance(result);
                    }
                } catch (Throwable e) {
                    logger.error("createGatewayParser(CommServiceType, String, String) failed", e);
                }

                return null;
            }

            @Override public final IGatewayFramer.Remote createGatewayFramer(CommServiceType sourceType, String sourceName, String format) throws RemoteException {

                try {
                    IGatewayFramer result = rpcInterface.createGatewayFramer(sourceType, sourceName, format);
                    if (result != null) {
                        return IGatewayFramer.Remote.getInstance(result);
                    }
                } catch (Throwable e) {
                    logger.error("createGatewayFramer(CommServiceType, String, String) failed", e);
                }

                return null;
            }

            /**
             * The delegate arrives as a proxy and is unwrapped to its local interface before the
             * implementation sees it. A null delegate is passed on as null.
             */
            @Override public final IGatewayController.Remote createGatewayController(String unitID, IGatewayControllerDelegate.Remote delegate) throws RemoteException {

                IGatewayControllerDelegate delegateTemp;
                if (delegate == null) {
                    delegateTemp = null;
                } else {
                    delegateTemp = delegate.getLocalInterface();
                }

                try {
                    IGatewayController result = rpcInterface.createGatewayController(unitID, delegateTemp);
                    if (result != null) {
                        return IGatewayController.Remote.getInstance(result);
                    }
                } catch (Throwable e) {
                    logger.error("createGatewayController(String, IGatewayControllerDelegate) failed", e);
                }

                return null;
            }

            @Override public final boolean isShareable() throws RemoteException {

                try {
                    return rpcInterface.isShareable();
                } catch (Throwable e) {
                    logger.error("isShareable() failed", e);
                }

                // Any failure reports the plug-in as not shareable.
                return false;
            }

            @Override public final void shutdownDevice(String unitID) throws RemoteException {

                try {
                    rpcInterface.shutdownDevice(unitID);
                } catch (Throwable e) {
                    logger.error("shutdownDevice(String) failed", e);
                }
            }

            @Override public final void suppressDevice(String unitID) throws RemoteException {

                try {
                    rpcInterface.suppressDevice(unitID);
                } catch (Throwable e) {
                    logger.error("suppressDevice(String) failed", e);
                }
            }

            @Override public final void unsuppressDevice(String unitID) throws RemoteException {

                try {
                    rpcInterface.unsuppressDevice(unitID);
                } catch (Throwable e) {
                    logger.error("unsuppressDevice(String) failed", e);
                }
            }

            @Override public final void deleteDevice(String unitID) throws RemoteException {

                try {
                    rpcInterface.deleteDevice(unitID);
                } catch (Throwable e) {
                    logger.error("deleteDevice(String) failed", e);
                }
            }

            @Override public final void shutdownPlugin() throws RemoteException {

                try {
                    rpcInterface.shutdownPlugin();
                } catch (Throwable e) {
                    logger.error("shutdownPlugin() failed", e);
                }
            }

            /**
             * Gives direct access to the implementation when caller and host share a process.
             */
            public IDevicePlugin getLocalInterface() {

                return rpcInterface;
            }
        }

        /**
         * Only reachable through getInstance, which registers the new wrapper in the instance
         * cache.
         */
        private Remote(IDevicePlugin rpcInterface) {

            this.impl = new WeakReference<IDevicePlugin>(rpcInterface);
            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Reads in exactly the order writeToParcel writes: host PID, identity hash, then six
         * binders in fixed slots. Changing the slot order on one side and not the other binds
         * calls to the wrong interface.
         */
        protected Remote(Parcel source) {

            hostPID = source.readInt();
            identityHash = source.readInt();

            // In the host process, asInterface returns the local stub object itself. That makes
            // isLocal true and lets getLocalInterface reach the implementation without IPC.
            IBinder[] binders = source.createBinderArray();
            remoteMe = IRemoteDevicePlugin.Stub.asInterface(binders[0]);

            remoteIRaptorPlugin = IRemoteRaptorPlugin.Stub.asInterface(binders[1]);

            remoteIMetadata = IRemoteMetadata.Stub.asInterface(binders[2]);

            remoteIPlugin = IRemotePlugin.Stub.asInterface(binders[3]);

            remoteIPluginDescriptor = IRemotePluginDescriptor.Stub.asInterface(binders[4]);

            remoteIRaptorObject = IRemoteRaptorObject.Stub.asInterface(binders[5]);
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        @Override public final int describeContents() { return 0; }

        @Override public final void writeToParcel(Parcel dest, int flags) {

            dest.writeInt(hostPID);

            dest.writeInt(identityHash);

            // Slot order must match the Parcel constructor: 0 this interface, 1 raptor plug-in, 2
            // metadata, 3 plug-in, 4 descriptor, 5 raptor object.
            IBinder[] binders = new IBinder[6];

            // Stubs are built only on the first write. Later writes reuse the same binders because
            // impl is null by then.
            if (impl != null) {
                /* create our local stubs */
                remoteMe = createBinder(impl.get(), this);

                // Each inherited interface gets its own binder over the same implementation, with
                // no container passed.
                remoteIRaptorPlugin = IRaptorPlugin.Remote.createBinder(impl.get(), null);
                remoteIMetadata = IMetadata.Remote.createBinder(impl.get(), null);
                remoteIPlugin = IPlugin.Remote.createBinder(impl.get(), null);
                remoteIPluginDescriptor = IPluginDescriptor.Remote.createBinder(impl.get(), null);
                remoteIRaptorObject = IRaptorObject.Remote.createBinder(impl.get(), null);

                /* mark the local implementation as handed over to this remote
				 * instance in the instance cache
				 */
                instanceCache.transitionToRemote(impl.get(), this);

                /* drop the local reference; the stubs now hold the implementation */
                impl = null;
            }

            binders[0] = remoteMe.asBinder();

            binders[1] = remoteIRaptorPlugin.asBinder();
            binders[2] = remoteIMetadata.asBinder();
            binders[3] = remoteIPlugin.asBinder();
            binders[4] = remoteIPluginDescriptor.asBinder();
            binders[5] = remoteIRaptorObject.asBinder();

            dest.writeBinderArray(binders);
        }

        /**
         * The identity hash and hostPID are compared, both parcelled, so two proxies in different
         * processes that wrap the same implementation are equal.
         */
        @Override
        public boolean equals(Object o) { return (o instanceof Remote && ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID); }

        @Override
        public int hashCode() {
        	return identityHash;
        }

        public static final IRemoteDevicePlugin createBinder(IDevicePlugin rpcInterface, Remote remote) {

            return new IRemoteDevicePluginStub(rpcInterface, remote);
        }

        /**
         * False while remoteMe is unset, before the first writeToParcel. Also false when the
         * binder belongs to another process.
         */
        @Override
        public final boolean isLocal() { return (remoteMe instanceof IRemoteDevicePluginStub); }

        @Override
        public final IDevicePlugin getLocalInterface() {
            /* a wrapper not yet parcelled (handed over by a direct in-process
			 * binder call) or an in-process stub yields the wrapped implementation,
			 * otherwise this proxy is the interface
			 */
            if (impl != null) { return impl.get(); }
            return (remoteMe instanceof IRemoteDevicePluginStub ? ((IRemoteDevicePluginStub) remoteMe).getLocalInterface() : this);
        }

        @Override
        public final int getHostPID() { return hostPID; }

        @Override
        public final int getIdentityHash() { return identityHash; }

        public static final void setUnmarshaller(IDevicePluginUnmarshaller unmarshaller) { Remote.unmarshaller = unmarshaller; }

        public static final Remote unmarshall(Parcel source) { return unmarshaller.newInstance(source); }

        /**
         * Returns null for null, and the argument itself if it is already a Remote. Otherwise it
         * returns the cached wrapper, or a new one that is added to the cache. Repeated calls with
         * the same implementation yield the same Remote while it stays cached.
         */
        public static final Remote getInstance(IDevicePlugin rpcInterface) {

            if (rpcInterface == null) { return null; }
            Remote remote;
            if (rpcInterface instanceof Remote) { return (Remote) rpcInterface; }
            else {
                remote = instanceCache.getRemote(rpcInterface);
                if (remote == null) {
                    remote = new Remote(rpcInterface);
                    instanceCache.addLocal(rpcInterface, remote);
                }
                return remote;
            }
        }

        /**
         * Empties the instance cache entirely.
         */
        public static final void clearLiveImpls() { instanceCache.clear(); }

        public static final void cleanInstanceCache() { instanceCache.cleanImpls(); }

        /**
         * Death notifications follow the binder of this interface only, not the five
         * inherited-interface binders.
         */
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException { remoteMe.asBinder().linkToDeath(recipient, flags); }

        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) { remoteMe.asBinder().unlinkToDeath(recipient, flags); }

        /**
         * The host PID is given to ParcelCache for the length of the binder call. It is cleared in
         * finally, so a failed call never leaves it set for later calls.
         */
        @Override
        public final IDataStructureFactory getDataStructureFactory() {

            logger.debug("remote call to getDataStructureFactory()");

            if (getDataStructureFactoryCacheSet) {

                logger.debug("\tfound cached result");
                return getDataStructureFactoryResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                IDataStructureFactory.Remote result = remoteMe.getDataStructureFactory();
                // The returned proxy is unwrapped, so an in-process result is the implementation
                // itself.
                getDataStructureFactoryResult = (result == null ? null : result.getLocalInterface());
                getDataStructureFactoryCacheSet = true;

                return getDataStructureFactoryResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getDataStructureFactory()", e);
                // A RemoteException is logged and reported as null, and nothing is cached.
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final boolean isShareable() {

            logger.debug("remote call to isShareable()");

            if (isShareableCacheSet) {

                logger.debug("\tfound cached result");
                return isShareableResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                isShareableResult = remoteMe.isShareable();
                isShareableCacheSet = true;

                return isShareableResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for isShareable()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final List<PlatformEnvironment> getSupportedPlatforms(RuntimeEnvironment runtimeEnvironment) {

            logger.debug("remote call to getSupportedPlatforms(RuntimeEnvironment)");

            if (getSupportedPlatformsCacheSet && (runtimeEnvironment == null ? getSupportedPlatformsEnv == null : runtimeEnvironment.equals(getSupportedPlatformsEnv))) {

                logger.debug("\tfound cached result");
                return getSupportedPlatformsResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                getSupportedPlatformsResult = remoteIPlugin.getSupportedPlatforms(runtimeEnvironment);
                getSupportedPlatformsEnv = runtimeEnvironment;
                getSupportedPlatformsCacheSet = true;

                return getSupportedPlatformsResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getSupportedPlatforms(RuntimeEnvironment)", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final String getVersion() {

            logger.debug("remote call to getVersion()");

            if (getVersionCacheSet) {

                logger.debug("\tfound cached result");
                return getVersionResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                getVersionResult = remoteIPlugin.getVersion();
                getVersionCacheSet = true;

                return getVersionResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getVersion()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Metadata is never cached; each call goes to the host.
         */
        @Override
        public final List<String> getMetadataKeys() {

            logger.debug("remote call to getMetadataKeys()");

            try {

                ParcelCache.setRemotePid(getHostPID());
                return remoteIMetadata.getMetadataKeys();

            } catch (RemoteException e) {
                logger.error("Remote call failed for getMetadataKeys()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final String getMetadataValue(String key) {

            logger.debug("remote call to getMetadataValue(String)");

            try {

                ParcelCache.setRemotePid(getHostPID());
                return remoteIMetadata.getMetadataValue(key);

            } catch (RemoteException e) {
                logger.error("Remote call failed for getMetadataValue(String)", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final String getCopyrightNotice() {

            logger.debug("remote call to getCopyrightNotice()");

            if (getCopyrightNoticeCacheSet) {

                logger.debug("\tfound cached result");
                return getCopyrightNoticeResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                getCopyrightNoticeResult = remoteIPluginDescriptor.getCopyrightNotice();
                getCopyrightNoticeCacheSet = true;

                return getCopyrightNoticeResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getCopyrightNotice()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final String getDescription() {

            logger.debug("remote call to getDescription()");

            if (getDescriptionCacheSet) {

                logger.debug("\tfound cached result");
                return getDescriptionResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                getDescriptionResult = remoteIPluginDescriptor.getDescription();
                getDescriptionCacheSet = true;

                return getDescriptionResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getDescription()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final List<String> getFamilyDependencies() {

            logger.debug("remote call to getFamilyDependencies()");

            if (getFamilyDependenciesCacheSet) {

                logger.debug("\tfound cached result");
                return getFamilyDependenciesResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                getFamilyDependenciesResult = remoteIPluginDescriptor.getFamilyDependencies();
                getFamilyDependenciesCacheSet = true;

                return getFamilyDependenciesResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getFamilyDependencies()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final String getLongDescription() {

            logger.debug("remote call to getLongDescription()");

            if (getLongDescriptionCacheSet) {

                logger.debug("\tfound cached result");
                return getLongDescriptionResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                getLongDescriptionResult = remoteIPluginDescriptor.getLongDescription();
                getLongDescriptionCacheSet = true;

                return getLongDescriptionResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getLongDescription()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final String getName() {

            logger.debug("remote call to getName()");

            if (getNameCacheSet) {

                logger.debug("\tfound cached result");
                return getNameResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                getNameResult = remoteIPluginDescriptor.getName();
                getNameCacheSet = true;

                return getNameResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getName()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final String getVendor() {

            logger.debug("remote call to getVendor()");

            if (getVendorCacheSet) {

                logger.debug("\tfound cached result");
                return getVendorResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                getVendorResult = remoteIPluginDescriptor.getVendor();
                getVendorCacheSet = true;

                return getVendorResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getVendor()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final String getFamily() {

            logger.debug("remote call to getFamily()");

            if (getFamilyCacheSet) {

                logger.debug("\tfound cached result");
                return getFamilyResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                getFamilyResult = remoteIRaptorObject.getFamily();
                getFamilyCacheSet = true;

                return getFamilyResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getFamily()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final String getType() {

            logger.debug("remote call to getType()");

            if (getTypeCacheSet) {

                logger.debug("\tfound cached result");
                return getTypeResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                getTypeResult = remoteIRaptorObject.getType();
                getTypeCacheSet = true;

                return getTypeResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getType()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final String getUniqueKey() {

            logger.debug("remote call to getUniqueKey()");

            if (getUniqueKeyCacheSet) {

                logger.debug("\tfound cached result");
                return getUniqueKeyResult;
            }

            try {

                ParcelCache.setRemotePid(getHostPID());
                getUniqueKeyResult = remoteIRaptorObject.getUniqueKey();
                getUniqueKeyCacheSet = true;

                return getUniqueKeyResult;

            } catch (RemoteException e) {

                logger.error("Remote call failed for getUniqueKey()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Not cached: every call asks the host. The returned controller proxy is unwrapped through
         * getLocalInterface.
         */
        public final IDevicePluginController getDeviceController(String unitID) {

            logger.debug("remote call to getDeviceController(String)");

            try {

                ParcelCache.setRemotePid(getHostPID());
                IDevicePluginController.Remote result = remoteMe.getDeviceController(unitID);

                return (result == null ? null : result.getLocalInterface());

            } catch (RemoteException e) {

                logger.error("Remote call failed for getDeviceController(String)", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        public final IGatewayParser createGatewayParser(CommServiceType sourceType, String sourceName, String format) {

            logger.debug("remote call to createGatewayParser(CommServiceType, String, String)");

            try {

                ParcelCache.setRemotePid(getHostPID());
                IGatewayParser.Remote result = remoteMe.createGatewayParser(sourceType, sourceName, format);

                return (result == null ? null : result.getLocalInterface());

            } catch (RemoteException e) {

                logger.error("Remote call failed for createGatewayParser(CommServiceType, String, String)", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        public final IGatewayFramer createGatewayFramer(CommServiceType sourceType, String sourceName, String format) {

            logger.debug("remote call to createGatewayFramer(CommServiceType, String, String)");

            try {

                ParcelCache.setRemotePid(getHostPID());
                IGatewayFramer.Remote result = remoteMe.createGatewayFramer(sourceType, sourceName, format);

                return (result == null ? null : result.getLocalInterface());

            } catch (RemoteException e) {

                logger.error("Remote call failed for createGatewayFramer(CommServiceType, String, String)", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The delegate is wrapped into a Remote so it can travel to the host; a null delegate
         * stays null.
         */
        public final IGatewayController createGatewayController(String unitID, IGatewayControllerDelegate delegate) {

            logger.debug("remote call to createGatewayController(String, IGatewayControllerDelegate)");

            try {

                IGatewayControllerDelegate.Remote delegateTemp;
                if (delegate == null) {

                    delegateTemp = null;
                } else {

                    delegateTemp = IGatewayControllerDelegate.Remote.getInstance(delegate);
                }

                ParcelCache.setRemotePid(getHostPID());
                IGatewayController.Remote result = remoteMe.createGatewayController(unitID, delegateTemp);

                return (result == null ? null : result.getLocalInterface());

            } catch (RemoteException e) {

                logger.error("Remote call failed for createGatewayController(String, IGatewayControllerDelegate)", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Void calls log a RemoteException and return normally, so the caller cannot tell whether
         * the host carried out the action.
         */
        public final void shutdownDevice(String unitID) {

            logger.debug("remote call to shutdownDevice(String)");

            try {

                ParcelCache.setRemotePid(getHostPID());
                remoteMe.shutdownDevice(unitID);

            } catch (RemoteException e) {

                logger.error("Remote call failed for shutdownDevice(String)", e);

            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        public final void suppressDevice(String unitID) {

            logger.debug("remote call to suppressDevice(String)");

            try {

                ParcelCache.setRemotePid(getHostPID());
                remoteMe.suppressDevice(unitID);

            } catch (RemoteException e) {

                logger.error("Remote call failed for suppressDevice(String)", e);

            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        public final void unsuppressDevice(String unitID) {

            logger.debug("remote call to unsuppressDevice(String)");

            try {

                ParcelCache.setRemotePid(getHostPID());
                remoteMe.unsuppressDevice(unitID);

            } catch (RemoteException e) {

                logger.error("Remote call failed for unsuppressDevice(String)", e);

            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        public final void deleteDevice(String unitID) {

            logger.debug("remote call to deleteDevice(String)");

            try {

                ParcelCache.setRemotePid(getHostPID());
                remoteMe.deleteDevice(unitID);

            } catch (RemoteException e) {

                logger.error("Remote call failed for deleteDevice(String)", e);

            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        public final void shutdownPlugin() {

            logger.debug("remote call to shutdownPlugin()");

            try {

                ParcelCache.setRemotePid(getHostPID());
                remoteMe.shutdownPlugin();

            } catch (RemoteException e) {

                logger.error("Remote call failed for shutdownPlugin()", e);

            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Always throws on the proxy. The layout factory can only be set on the implementation in
         * its own process.
         */
        public final void setRaptorLayoutFactory(RaptorLayoutFactory raptorLayoutFactory) {

            throw new RuntimeException("method setRaptorLayoutFactory isn't available to remote processes");
        }

        /**
         * Goes through the replaceable unmarshaller rather than calling the constructor directly.
         */
        public final static Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {

            public Remote createFromParcel(Parcel source) { return unmarshaller.newInstance(source); }

            public Remote[] newArray(int size) { return new Remote[size]; }
        };
    }

    /**
     * Builds a Remote from a parcel written by writeToParcel. Implementations must read fields in
     * the same order as the Parcel constructor.
     */
    interface IDevicePluginUnmarshaller {

        abstract Remote newInstance(Parcel source);
    }

}
