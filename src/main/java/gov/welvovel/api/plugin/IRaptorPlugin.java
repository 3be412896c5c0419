/*
 * Lets an IRaptorPlugin implementation be used from another process over Android Binder, through
 * the nested Remote class. In the owning process, getInstance wraps the implementation in a Remote
 * and registers it in a static per-process cache. The first writeToParcel creates five binder
 * stubs, one for each interface the plugin exposes, and sends them with the host PID and identity
 * hash. In the receiving process, CREATOR or unmarshall rebuilds a Remote through a replaceable
 * static unmarshaller. Its getters forward each call to the matching binder, and most of them
 * memoise the answer per instance.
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
import gov.welvovel.remote.plugin.IRemoteRaptorPlugin;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Declares nothing beyond IPlugin; the nested Remote and IRaptorPluginUnmarshaller provide the
 * cross-process support.
 */
public interface IRaptorPlugin extends IPlugin {
    
    /**
     * A Parcelable form of the encapsulating Java interface.
     * As the Java interface can be implemented by several Plugins,
     * it is used as an RPC interface in the system.
     *
     */
    static class Remote implements Parcelable, IRaptorPlugin, IRemoteAPI<IRaptorPlugin> {
        
        /**
         * Shared by every Remote: each forwarding getter logs at debug level before the call, and
         * at error level when the call throws RemoteException.
         */
        private static final Logger logger = Logger.getLogger(Remote.class);
        
        /**
         * One cache for all Remotes in this process, keyed by the local implementation.
         * getInstance reads and fills it, writeToParcel passes a written instance to
         * transitionToRemote, and the two static cleanup methods act on it.
         */
        private static final RemoteInstanceCache<IRaptorPlugin, Remote> instanceCache = new RemoteInstanceCache<IRaptorPlugin, Remote>();
        
        /**
         * Set only by the local constructor and nulled on the first writeToParcel, so a non-null
         * value marks a local Remote whose binders do not exist yet. Because it is weak, this
         * Remote alone does not keep the implementation reachable.
         */
        private WeakReference<IRaptorPlugin> impl;
        /**
         * A local Remote takes myPid(); one built from a parcel takes the value that was written.
         * The PID therefore stays that of the owning process however many times the Remote is
         * re-parceled.
         */
        private final int hostPID;
        /**
         * Taken from the implementation object in its host process, not from this Remote, so every
         * copy of the Remote carries the same value.
         */
        private final int identityHash;
        
        /**
         * Builds a Remote through the protected parcel constructor; this is what CREATOR uses
         * until setUnmarshaller installs another factory.
         */
        private static final IRaptorPluginUnmarshaller defaultUnmarshaller = new IRaptorPluginUnmarshaller() {         
            public Remote newInstance(Parcel source) {
                return new Remote(source);        
            };
        };
        
        /*
         * Can be replaced through setUnmarshaller(IRaptorPluginUnmarshaller).
         */
        static IRaptorPluginUnmarshaller unmarshaller = defaultUnmarshaller;
        
        /**
         * Android finds this static field by name when it reads a Remote from a Parcel. It defers
         * to the current unmarshaller, so a replacement set through setUnmarshaller applies here
         * as well.
         */
        public static final Creator<Remote> CREATOR = new Creator<Remote>() {

            public Remote createFromParcel(Parcel source) {
                return unmarshaller.newInstance(source);
            }

            // Part of the Parcelable contract: returns an array of nulls of the requested size for
            // typed array reads.
            public Remote[] newArray(int size) {
                return new Remote[size];
            }
            
        };
        
        /**
         * Binder-side views of the five interfaces, in the order they are parceled. A Remote read
         * from a parcel gets them in its constructor. A local Remote gets them only in
         * writeToParcel and holds null until then, and the forwarding getters and death links
         * depend on them being set.
         */
        private IRemoteRaptorPlugin remoteMe;
        private IRemoteMetadata remoteIMetadata;
        private IRemotePlugin remoteIPlugin;
        private IRemotePluginDescriptor remoteIPluginDescriptor;
        private IRemoteRaptorObject remoteIRaptorObject;

        /**
         * Per-instance memo of each getter's last successful answer. The separate CacheSet flags
         * let a null answer be cached as well. A RemoteException leaves the flag false, so the
         * next call tries again. Nothing resets the flags, so a cached value lasts as long as this
         * Remote.
         */
        private List<PlatformEnvironment> getSupportedPlatformsResult;
        private RuntimeEnvironment getSupportedPlatformsEnv;
        private boolean getSupportedPlatformsCacheSet = false;
        private String getVersionResult;
        private boolean getVersionCacheSet = false;
        private String getCopyrightNoticeResult;
        private boolean getCopyrightNoticeCacheSet = false;
        private String getDescriptionResult;
        private boolean getDescriptionCacheSet = false;
        private List<String> getFamilyDependenciesResult;
        private boolean getFamilyDependenciesCacheSet = false;
        private String getLongDescriptionResult;
        private boolean getLongDescriptionCacheSet = false;
        private String getNameResult;
        private boolean getNameCacheSet = false;
        private String getVendorResult;
        private boolean getVendorCacheSet = false;
        private String getFamilyResult;
        private boolean getFamilyCacheSet = false;
        private String getTypeResult;
        private boolean getTypeCacheSet = false;
        private String getUniqueKeyResult;
        private boolean getUniqueKeyCacheSet = false;
        
        /**
         * Reads fields in exactly the order writeToParcel writes them: two ints, then a binder
         * array whose five slots map by index to the five interfaces. Changing one side without
         * the other assigns binders to the wrong interfaces. impl stays null, so a Remote built
         * here never creates stubs of its own.
         */
        protected Remote(Parcel source) {
            hostPID = source.readInt();
            identityHash = source.readInt();
            IBinder[] binders = source.createBinderArray();
            remoteMe = IRemoteRaptorPlugin.Stub.asInterface(binders[0]);
            remoteIMetadata = IRemoteMetadata.Stub.asInterface(binders[1]);
            remoteIPlugin = IRemotePlugin.Stub.asInterface(binders[2]);
            remoteIPluginDescriptor = IRemotePluginDescriptor.Stub.asInterface(binders[3]);
            remoteIRaptorObject = IRemoteRaptorObject.Stub.asInterface(binders[4]);
        }
        
        /**
         * Reached only through getInstance. The binder fields stay null until the first
         * writeToParcel.
         */
        private Remote(IRaptorPlugin rpcInterface) {
            impl = new WeakReference<IRaptorPlugin>(rpcInterface);
            hostPID = android.os.Process.myPid(); 
            identityHash = System.identityHashCode(rpcInterface);
        }
        
        /**
         * 0 declares that the parcel holds no file descriptors.
         */
        public final int describeContents() {
            return 0;
        }
        
        /**
         * Writes the host PID, the identity hash and the binders. On the first write of a
         * local instance the binders are created and the instance is moved to the remote
         * side of the instance cache.
         */
        public final void writeToParcel(Parcel dest, int flags) {
            // The two ints go first and the binder array last, matching the read order in the
            // parcel constructor.
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);
            IBinder[] binders = new IBinder[5];
            // True only on the first write of a local Remote. Later writes skip this block and
            // resend the stubs already stored in the fields, so the receiver always gets the same
            // binder objects.
            if (impl != null) {
                // Only the main stub is given this Remote as its container; the other four stubs
                // are created with null.
                remoteMe = createBinder(impl.get(), this);
                remoteIMetadata = IMetadata.Remote.createBinder(impl.get(), null);
                remoteIPlugin = IPlugin.Remote.createBinder(impl.get(), null);
                remoteIPluginDescriptor = IPluginDescriptor.Remote.createBinder(impl.get(), null);
                remoteIRaptorObject = IRaptorObject.Remote.createBinder(impl.get(), null);
                instanceCache.transitionToRemote(impl.get(), this);
                // Once impl is cleared, later writes skip stub creation. The main stub keeps a
                // strong reference to the implementation, which is now the way to reach it.
                impl = null;
            }
            binders[0] = remoteMe.asBinder();
            binders[1] = remoteIMetadata.asBinder();
            binders[2] = remoteIPlugin.asBinder();
            binders[3] = remoteIPluginDescriptor.asBinder();
            binders[4] = remoteIRaptorObject.asBinder();
            dest.writeBinderArray(binders);
        }
        
        /**
         * Equality rests on hostPID and the identity hash taken from the implementation in its
         * host process. Two Remotes for the same implementation compare equal even if they came
         * from different parcels.
         */
        public boolean equals(Object o) {
            // Example: two Remotes read from separate parcels, both carrying hostPID 1200 and
            // identityHash 77, are equal. One carrying hostPID 1300 and identityHash 77 is not
            // equal to them.
            if (o instanceof Remote)
                return ((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID;
            return false;
        }

        /**
         * Uses only identityHash. This agrees with equals, because equal Remotes always share that
         * value.
         */
        public int hashCode() {
            return identityHash;
        }
        
        /**
         * Creates an {@link IBinder} for use over RPC from an implementing {@link IRaptorPlugin}
         * 
         * @param rpcInterface the implementing {@link IRaptorPlugin}
         * @param remote the {@link Remote} that contains the binder
         * @return an {@link IBinder}
         */
        public final static IRemoteRaptorPlugin createBinder(IRaptorPlugin rpcInterface, IRaptorPlugin.Remote remote) {
            // The stub keeps rpcInterface strongly, unlike the weak impl field of Remote.
            return new IRemoteRaptorPluginStub(rpcInterface, remote);
        }
        
        /**
         * True when remoteMe is the stub class defined here. That is the case after this Remote's
         * own writeToParcel, or after a read in the owning process, where the generated
         * asInterface returns the local stub instead of a proxy. A local Remote that has never
         * been written reports false.
         */
        public final boolean isLocal() {
            return remoteMe instanceof IRemoteRaptorPluginStub;
        }
        
        public final IRaptorPlugin getLocalInterface() {
            // Returns the wrapped implementation when this process holds the stub. In every other
            // case it returns this Remote itself, so the caller still gets a working
            // IRaptorPlugin.
            return remoteMe instanceof IRemoteRaptorPluginStub ? ((IRemoteRaptorPluginStub)remoteMe).getLocalInterface() : this;
        }
        
        public final int getHostPID() {
            return hostPID;
        }
        
        public final int getIdentityHash() {
            return identityHash;
        }
        
        /**
         * Replaces the factory for the whole process; every later CREATOR read and unmarshall call
         * uses it.
         */
        public static final void setUnmarshaller(IRaptorPluginUnmarshaller unmarshaller) {
            Remote.unmarshaller = unmarshaller; 
        }
        
        /**
         * Same path as CREATOR, for callers that read the Parcel directly.
         */
        public static final Remote unmarshall(Parcel source) {
            return unmarshaller.newInstance(source);
        }
        
        /**
         * Example: the first call with implementation P creates Remote R and registers it. A later
         * call with P returns R while the cache still holds it. A call with R itself returns R,
         * and null returns null.
         */
        public static final Remote getInstance(IRaptorPlugin rpcInterface) {
            if (rpcInterface == null)
                return null;
            // An object that is already a Remote is returned unchanged rather than wrapped a
            // second time.
            if (rpcInterface instanceof Remote)
                return (Remote)rpcInterface;
            Remote remote = instanceCache.getRemote(rpcInterface);
            // On a cache miss, the new Remote is registered before it is returned, so later
            // lookups for the same implementation find it.
            if (remote == null) {
                remote =  new Remote(rpcInterface);
                instanceCache.addLocal(rpcInterface, remote);
            }
            return remote;
        }
        
        /**
         * Both cleanup methods act on the shared static cache, so they affect every Remote in this
         * process.
         */
        public static final void clearLiveImpls() {
            instanceCache.clear();
        }
        
        public static final void cleanInstanceCache() {
            instanceCache.cleanImpls();
        }
        
        /**
         * Observes the death of the process behind the main binder, and needs remoteMe to be set.
         */
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)  throws RemoteException {
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }
        
        /**
         * Must be passed the same recipient that was given to linkToDeath.
         */
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }
        
        /**
         * Binder stub that wraps a local {@link IRaptorPlugin} implementation.
         */
        private final static class IRemoteRaptorPluginStub extends IRemoteRaptorPlugin.Stub {
            
            /**
             * A strong reference, which keeps the implementation alive as long as the stub lives.
             */
            private final IRaptorPlugin rpcInterface;
            private final Remote remoteContainer;
            
            public IRemoteRaptorPluginStub(IRaptorPlugin rpcInterface, Remote remote) {
                this.rpcInterface = rpcInterface; 
                this.remoteContainer = remote;
            }
            
            /**
             * Returns the wrapped local interface
             * @return the wrapped local interface
             */
            public IRaptorPlugin getLocalInterface() {
                return this.rpcInterface;
            }
            
        }
        
        /**
         * Not cached: every call goes to the remote side.
         */
        @Override
        public final List<String> getMetadataKeys() {
            logger.debug("remote call to getMetadataKeys()");
            try {
                // The host PID is set before every remote call and cleared in finally, so it is
                // also cleared when the call throws.
                ParcelCache.setRemotePid(getHostPID());
                return remoteIMetadata.getMetadataKeys();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMetadataKeys()", e);
                // On failure it returns null, which a caller cannot tell apart from a remote
                // answer of null.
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
        public final List<PlatformEnvironment> getSupportedPlatforms(RuntimeEnvironment runtimeEnvironment) {
            // Served by the IRemotePlugin binder.
            logger.debug("remote call to getSupportedPlatforms(RuntimeEnvironment)");
            // The last successful result is kept with its runtimeEnvironment. A later call with the
            // same runtimeEnvironment returns it.
            if (getSupportedPlatformsCacheSet && (runtimeEnvironment == null ? getSupportedPlatformsEnv == null : runtimeEnvironment.equals(getSupportedPlatformsEnv))) {
                logger.debug("\tfound cached result");
                return getSupportedPlatformsResult;
            } else {
                try {
                    ParcelCache.setRemotePid(getHostPID());
                    getSupportedPlatformsResult = remoteIPlugin.getSupportedPlatforms(runtimeEnvironment);
                    // The env is recorded only after the call succeeds, so a failed call leaves
                    // the previous entry in place.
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
        }

        /**
         * Served by IRemotePlugin and cached after the first successful call, for the life of this
         * Remote.
         */
        @Override
        public final String getVersion() {
            logger.debug("remote call to getVersion()");
            if (getVersionCacheSet) {
                logger.debug("\tfound cached result");
                return getVersionResult;
            } else {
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
        }

        /**
         * One of six getters served by IRemotePluginDescriptor, each cached in the same way.
         */
        @Override
        public final String getCopyrightNotice() {
            logger.debug("remote call to getCopyrightNotice()");
            if (getCopyrightNoticeCacheSet) {
                logger.debug("\tfound cached result");
                return getCopyrightNoticeResult;
            } else {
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
        }

        /**
         * Cached once per Remote; a change on the remote side later is not seen here.
         */
        @Override
        public final String getDescription() {
            logger.debug("remote call to getDescription()");
            if (getDescriptionCacheSet) {
                logger.debug("\tfound cached result");
                return getDescriptionResult;
            } else {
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
        }

        /**
         * A cached call returns the same List object each time, so a caller that modifies it also
         * changes what later callers receive.
         */
        @Override
        public final List<String> getFamilyDependencies() {
            logger.debug("remote call to getFamilyDependencies()");
            if (getFamilyDependenciesCacheSet) {
                logger.debug("\tfound cached result");
                return getFamilyDependenciesResult;
            } else {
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
        }

        /**
         * Same caching scheme as getDescription, but through its own result field and flag.
         */
        @Override
        public final String getLongDescription() {
            logger.debug("remote call to getLongDescription()");
            if (getLongDescriptionCacheSet) {
                logger.debug("\tfound cached result");
                return getLongDescriptionResult;
            } else {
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
        }

        /**
         * Cached after the first success; a RemoteException returns null and leaves the cache
         * empty for a retry.
         */
        @Override
        public final String getName() {
            logger.debug("remote call to getName()");
            if (getNameCacheSet) {
                logger.debug("\tfound cached result");
                return getNameResult;
            } else {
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
        }

        /**
         * Last of the getters served by IRemotePluginDescriptor.
         */
        @Override
        public final String getVendor() {
            logger.debug("remote call to getVendor()");
            if (getVendorCacheSet) {
                logger.debug("\tfound cached result");
                return getVendorResult;
            } else {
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
        }

        /**
         * One of three getters served by IRemoteRaptorObject.
         */
        @Override
        public final String getFamily() {
            logger.debug("remote call to getFamily()");
            if (getFamilyCacheSet) {
                logger.debug("\tfound cached result");
                return getFamilyResult;
            } else {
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
        }

        /**
         * Cached for the life of this Remote, like the other IRemoteRaptorObject getters.
         */
        @Override
        public final String getType() {
            logger.debug("remote call to getType()");
            if (getTypeCacheSet) {
                logger.debug("\tfound cached result");
                return getTypeResult;
            } else {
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
        }

        /**
         * A null answer from the remote side is cached like any other value, because the flag is
         * separate from the result.
         */
        @Override
        public final String getUniqueKey() {
            logger.debug("remote call to getUniqueKey()");
            if (getUniqueKeyCacheSet) {
                logger.debug("\tfound cached result");
                return getUniqueKeyResult;
            } else {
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
        }
        
    }
    
    /**
     * A Factory for creating {@link Parcelable}s
     *
     */
    static interface IRaptorPluginUnmarshaller {
        
        /**
         * Returns a new instance of the {@link Parcelable}
         * 
         * @param source Parcel containing the properties to
         * reconstitute the {@link Parcelable}
         * 
         * @return the {@link Parcelable}
         */
        public Remote newInstance(Parcel source);
        
    }
}
