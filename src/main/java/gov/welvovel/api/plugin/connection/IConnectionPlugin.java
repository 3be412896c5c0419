/*
 * Lets an IConnectionPlugin be passed between Android processes in Binder parcels and used on the
 * receiving side as if it were local. Remote.getInstance wraps a local plugin in a container and
 * registers it in a static instanceCache shared by all containers. The first writeToParcel on that
 * container builds five binder stubs, one for this interface and one each for IMetadata, IPlugin,
 * IPluginDescriptor and IRaptorObject, and writes them after the host PID and identity hash. The
 * receiving side rebuilds a container through CREATOR and the replaceable unmarshaller and turns
 * those binders into proxies. Each call on a received container sets the host PID in ParcelCache
 * around one proxy call, and most inherited getters keep their first successful answer.
 */
package gov.welvovel.api.plugin.connection;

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
import gov.welvovel.commons.utils.PlatformEnvironment;
import gov.welvovel.commons.utils.RuntimeEnvironment;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemotePlugin;
import gov.welvovel.remote.plugin.IRemotePluginDescriptor;
import gov.welvovel.remote.plugin.IRemoteRaptorObject;
import gov.welvovel.remote.plugin.connection.IRemoteConnectionPlugin;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Only getName and shutdown are declared here; the rest of a plugin's surface is inherited through
 * IPlugin, and Remote forwards those inherited methods as well.
 */
public interface IConnectionPlugin extends IPlugin{
    /**
     * @return - the name of the plugin
     */
    @Override
    public String getName();

    /**
     * Called when the plugin is shutting down. Should cleanup any loose ends
     * and prepare for eventual deletion.
     */
    public void shutdown();

    /**
     * A container plays two roles: on the owning side it holds the real plugin until it is first
     * parcelled, and on a receiving side it implements IConnectionPlugin by forwarding every call
     * across Binder.
     */
    public static class Remote implements Parcelable, IConnectionPlugin, IRemoteAPI<IConnectionPlugin>{

        private static final Logger logger = Logger.getLogger(Remote.class);

        /*
         * The following declarations take care of caching identical instances,
         * keeping things unique
         */

        private static final RemoteInstanceCache<IConnectionPlugin, Remote> instanceCache = new RemoteInstanceCache();

        /*
         * The following declarations take care of unmarshalling remotely
         * created instances
         */

        private static final IConnectionPluginUnmarshaller defaultUnmarshaller = new IConnectionPluginUnmarshaller(){
            // Default factory, used until setUnmarshaller installs another; a replacement may
            // return a subclass built through the protected Parcel constructor.
            @Override
            public Remote newInstance(Parcel source){
                return new Remote(source);
            }
        };

        /**
         * Package-private and static, so changing it affects every later unmarshalling in this
         * process, both through CREATOR and through unmarshall.
         */
        static IConnectionPluginUnmarshaller unmarshaller = defaultUnmarshaller;

        /**
         * Standard Parcelable entry point that Android uses to read a Remote; it goes through the
         * current unmarshaller instead of calling the constructor directly.
         */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>(){
            @Override
            public Remote createFromParcel(Parcel source) {
                return unmarshaller.newInstance(source);
            }

            @Override
            public Remote[] newArray(int size) {
                // Required by the Parcelable.Creator contract; the array elements start out null.
                return new Remote[size];
            }
        };

        /*
         * The following declarations hold lower-level network and process info
         */

        private final int hostPID;
        /**
         * System.identityHashCode of the local plugin, taken in the owning process. It is written
         * into every parcel, and equals compares it and hostPID.
         */
        private final int identityHash;
        /**
         * Set only on containers built from a local plugin and cleared to null by the first
         * writeToParcel, so a non-null value means the container has not been parcelled yet. Being
         * weak, it does not keep the plugin reachable by itself.
         */
        private WeakReference<IConnectionPlugin> impl;

        /*
         * Interface declarations/stuffs
         */

        private IRemoteConnectionPlugin remoteMe;

        // Parent interface references

        private IRemoteMetadata remoteIMetadata;
        /**
         * Proxies for the four parent interfaces, read from binder array slots 1 to 4. Each
         * inherited method is routed to the proxy whose interface declares it, not to remoteMe.
         */
        private IRemotePlugin remoteIPlugin;
        private IRemotePluginDescriptor remoteIPluginDescriptor;
        private IRemoteRaptorObject remoteIRaptorObject;

        //loads of caching. TODO find a cleaner solution

        private boolean getSupportedPlatformsCacheSet = false; private List<PlatformEnvironment> getSupportedPlatformsResult;
        /**
         * Holds the argument that produced getSupportedPlatformsResult, because that result is
         * reused only for an equal environment.
         */
        private RuntimeEnvironment getSupportedPlatformsEnvironment;
        /**
         * In each pair the flag is set only after a remote call returns without a RemoteException,
         * so a failed call is retried next time. A successful null answer is cached like any other
         * value. The caches belong to one container, so a freshly unmarshalled copy starts with
         * all of them empty.
         */
        private boolean getVersionCacheSet = false; private String getVersionResult;
        private boolean getCopyrightNoticeCacheSet = false; private String getCopyrightNoticeResult;
        private boolean getDescriptionCacheSet = false; private String getDescriptionResult;
        private boolean getFamilyDependenciesCacheSet = false; private List<String> getFamilyDependenciesResult;
        private boolean getLongDescriptionCacheSet = false; private String getLongDescriptionResult;
        private boolean getVendorCacheSet = false; private String getVendorResult;
        private boolean getFamilyCacheSet = false; private String getFamilyResult;
        private boolean getTypeCacheSet = false; private String getTypeResult;
        private boolean getUniqueKeyCacheSet = false; private String getUniqueKeyResult;


        /**
         * The read order must mirror writeToParcel exactly: PID int, identity hash int, then one
         * binder array. Changing either side alone shifts every field.
         */
        protected Remote(Parcel source){
            hostPID = source.readInt();
            identityHash = source.readInt();

            // The array always holds five entries in a fixed order; slot 0 belongs to this
            // interface and slots 1 to 4 to the parents.
            IBinder[] bArray = source.createBinderArray();

            /*
             * arguments to asInterface are in the same order that they read
             * out in the writeToParcel function
             */

            remoteMe = IRemoteConnectionPlugin.Stub.asInterface(bArray[0]);

            // Under standard AIDL, asInterface returns the stub object itself when the binder
            // lives in this process and a proxy otherwise, so isLocal and getLocalInterface can
            // tell the two cases apart.
            remoteIMetadata = IRemoteMetadata.Stub.asInterface(bArray[1]);
            remoteIPlugin = IRemotePlugin.Stub.asInterface(bArray[2]);
            remoteIPluginDescriptor = IRemotePluginDescriptor.Stub.asInterface(bArray[3]);
            remoteIRaptorObject = IRemoteRaptorObject.Stub.asInterface(bArray[4]);
        }

        /**
         * The PID and identity hash are captured here once and never change, so every parcel
         * written later carries the values of the owning process.
         */
        private Remote(IConnectionPlugin rpcInterface){
            this.impl = new WeakReference(rpcInterface);
            this.hostPID = android.os.Process.myPid();
            // Example: plugin object P in process 4100 with identity hash 77 yields a container
            // keyed 4100/77 wherever its copies end up.
            this.identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Zero means the parcel carries no file descriptors; binders are written as binder
         * objects.
         */
        @Override
        public final int describeContents(){ return 0; }

        @Override
        public final void writeToParcel(Parcel dest, int flags){
            // Written first because the parcel constructor reads these two ints before the binder
            // array.
            dest.writeInt(hostPID);
            dest.writeInt(identityHash);

            IBinder[] bArray = new IBinder[5];

            // Only the first write of a locally built container creates stubs. Afterwards impl is
            // null, so later writes reuse the same stub objects and every parcel carries the same
            // binders.
            if (impl != null){
                /*
                 * They are now all constructed using the local interface.
                 */

                remoteMe = createBinder(impl.get(),this);

                // The parent stubs are built from the same plugin object, with no container
                // passed.
                remoteIMetadata = IMetadata.Remote.createBinder(impl.get(),null);
                remoteIPlugin = IPlugin.Remote.createBinder(impl.get(),null);
                remoteIPluginDescriptor = IPluginDescriptor.Remote.createBinder(impl.get(),null);
                remoteIRaptorObject = IRaptorObject.Remote.createBinder(impl.get(),null);

                // Called while impl still points at the plugin, because the next line discards the
                // only reference this container had to it.
                instanceCache.transitionToRemote(impl.get(),this);
                impl = null;
            }

            // For a container read from a parcel, impl is null and these five fields come from the
            // constructor, so writing it again forwards the binders it received.
            bArray[0] = remoteMe.asBinder();

            bArray[1] = remoteIMetadata.asBinder();
            bArray[2] = remoteIPlugin.asBinder();
            bArray[3] = remoteIPluginDescriptor.asBinder();
            bArray[4] = remoteIRaptorObject.asBinder();

            dest.writeBinderArray(bArray);
        }

        /**
         * Example: two copies keyed 4100/77 are equal, but a container keyed 4200/77 is not, even
         * though the hash matches.
         */
        @Override
        public boolean equals(Object o){
            if (o instanceof Remote){
                // hostPID and identityHash are compared. Both are parcelled, so copies of one
                // container are equal whatever process they came from.
                return ((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID;
            }
            return false;
        }

        @Override
        public int hashCode(){
            // Consistent with equals, because equal containers always share identityHash; a
            // matching hash with a different PID only means the same bucket.
            return identityHash;
        }

        /**
         * The container argument is stored in the stub alongside the plugin; writeToParcel passes
         * this.
         */
        public static final IRemoteConnectionPlugin createBinder(IConnectionPlugin rpcInterface, Remote remoteContainer){
            return new IRemoteConnectionPluginStub(rpcInterface,remoteContainer);
        }

        @Override
        public final boolean isLocal(){
            // True when slot 0 wraps a stub from this process, either because this container built
            // it or because asInterface returned the stub directly. It is false before the first
            // parcel write, while remoteMe is still null.
            return remoteMe instanceof IRemoteConnectionPluginStub;
        }

        @Override
        public final IConnectionPlugin getLocalInterface(){
            // An unparcelled local container returns its weak referent. After parcelling, the
            // stub's strong reference is used, and a true proxy returns the container itself, so
            // callers always get an IConnectionPlugin.
            if (impl != null){
                return impl.get();
            }
            return (remoteMe instanceof IRemoteConnectionPluginStub) ?
                ((IRemoteConnectionPluginStub)remoteMe).getLocalInterface()
                : this;
        }

        @Override
        public final int getHostPID(){
            return hostPID;
        }

        @Override
        public final int getIdentityHash(){
            return identityHash;
        }

        public static final void setUnmarshaller(IConnectionPluginUnmarshaller unmarshaller){
            Remote.unmarshaller = unmarshaller;
        }

        public static final Remote unmarshall(Parcel source){
            return unmarshaller.newInstance(source);
        }

        /**
         * A null argument gives null, and an existing Remote is returned as is so that containers
         * are never wrapped twice. Otherwise the cache is consulted and a new container is
         * registered on a miss, so repeated calls for one plugin share a container until the cache
         * is cleared.
         */
        public static final Remote getInstance(IConnectionPlugin rpcInterface){
            if (rpcInterface == null){

                return null;
            }else if (rpcInterface instanceof Remote){

                return (Remote)rpcInterface;
            }else{
                Remote container = instanceCache.getRemote(rpcInterface);

                if (container == null){
                    container = new Remote(rpcInterface);
                    instanceCache.addLocal(rpcInterface,container);
                }

                return container;
            }
        }

        /**
         * Acts on the static cache, so it affects every container in this process, not just one
         * plugin.
         */
        public static final void clearLiveImpls(){
            instanceCache.clear();
        }

        public static final void cleanInstanceCache(){
            instanceCache.cleanImpls();
        }

        // Parent interface implementations/stubs


        private static final class IRemoteConnectionPluginStub extends IRemoteConnectionPlugin.Stub{

            /**
             * Calls that arrive from other processes end here and run against this plugin in the
             * owning process.
             */
            private final IConnectionPlugin rpcInterface;
            private final Remote remoteContainer;

            public IRemoteConnectionPluginStub(IConnectionPlugin rpcInterface, Remote remoteContainer){
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remoteContainer;
            }

            /**
             * Any Throwable from the plugin, including runtime errors, is logged in the owning
             * process and turned into a null reply, so the caller sees null rather than an
             * exception.
             */
            public final String getName() throws RemoteException {
                try{
                    return rpcInterface.getName();
                }catch (Throwable t){
                    logger.error("getName() failed", t);
                }

                return null;
            }

            /**
             * Failures are logged and swallowed, so the caller cannot tell whether shutdown
             * succeeded.
             */
            public final void shutdown() throws RemoteException {
                try{
                    rpcInterface.shutdown();
                    return;
                }catch (Throwable t){
                    logger.error("shutdown() failed", t);
                }
            }

            /**
             * Lets getLocalInterface recover the real plugin when slot 0 turns out to be a stub
             * from this process.
             */
            public IConnectionPlugin getLocalInterface(){
                return rpcInterface;
            }
        }

        //Local Method implementations


        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
            // Goes through remoteMe, which writeToParcel or the parcel constructor set, so this
            // requires a container that has been parcelled or unmarshalled.
            remoteMe.asBinder().linkToDeath(recipient, flags);
        }

        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags){
            remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }

        @Override
        public final String getName(){
            // getName, shutdown and both metadata calls are never cached, so each call crosses the
            // process boundary.
            logger.debug("remote call to getName()");

            try{
                // The host PID is set just before the proxy call and cleared in finally, so it is
                // removed even when the call throws.
                ParcelCache.setRemotePid(getHostPID());
                return remoteMe.getName();
            }catch (RemoteException e){
                // A RemoteException is logged and turned into a null return; other exceptions are
                // not caught here, though the finally block still runs.
                logger.error("Remote call failed for getName()", e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        @Override
        public final void shutdown(){
            logger.debug("remote call to shutdown()");

            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteMe.shutdown();
            }catch (RemoteException e){
                logger.error("Remote call failed for shutdown()", e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }

        @Override
        public final List<String> getMetadataKeys(){
            logger.debug("remote call to getMetadataKeys()");

            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIMetadata.getMetadataKeys();
            }catch (RemoteException e){
                logger.error("Remote call failed for getMetadataKeys()", e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        @Override
        public final String getMetadataValue(String key){
            logger.debug("remote call to getMetadataValue(String)");

            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIMetadata.getMetadataValue(key);
            }catch (RemoteException e){
                logger.error("Remote call failed for getMetadataValue(String)", e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return null;
        }

        @Override
        public final List<PlatformEnvironment> getSupportedPlatforms(RuntimeEnvironment runtimeEnvironment){
            logger.debug("remote call to getSupportedPlatforms(RuntimeEnvironment)");

            // Once set, the cached list is returned only for later calls with the same
            // runtimeEnvironment. A call with a different environment fetches again.
            if (getSupportedPlatformsCacheSet && (runtimeEnvironment == null
                    ? getSupportedPlatformsEnvironment == null
                    : runtimeEnvironment.equals(getSupportedPlatformsEnvironment))){
                logger.debug("\tfound cached result");
                return getSupportedPlatformsResult;
            }else{
                // Example: a call with environment A fetches and caches for A, a second call with
                // A returns the cached list, and a call with B fetches again and replaces the
                // cache with B's list.
                try{
                    ParcelCache.setRemotePid(getHostPID());
                    List<PlatformEnvironment> result = remoteIPlugin.getSupportedPlatforms(runtimeEnvironment);
                    getSupportedPlatformsResult = result;
                    // Both fields are written before the flag, so when the flag is true the cached
                    // list always belongs to the stored environment.
                    getSupportedPlatformsEnvironment = runtimeEnvironment;
                    getSupportedPlatformsCacheSet = true;
                    return result;
                }catch (RemoteException e){
                    logger.error("Remote call failed for getSupportedPlatforms(RuntimeEnvironment)", e);
                }finally{
                    ParcelCache.clearRemotePid();
                }
                return null;
            }
        }

        @Override
        public final String getVersion(){
            logger.debug("remote call to getVersion()");

            // Cached forever once set, because nothing in this class resets the flag; a later
            // change on the plugin side is not seen through this container.
            if (getVersionCacheSet){
                logger.debug("\tfound cached result");
                return getVersionResult;
            }else{
                try{
                    ParcelCache.setRemotePid(getHostPID());
                    String result = remoteIPlugin.getVersion();
                    getVersionResult = result;
                    getVersionCacheSet = true;
                    return result;
                }catch (RemoteException e){
                    logger.error("Remote call failed for getVersion()", e);
                }finally{
                    ParcelCache.clearRemotePid();
                }
                return null;
            }
        }

        @Override
        public final String getCopyrightNotice(){
            logger.debug("remote call to getCopyrightNotice()");

            if (getCopyrightNoticeCacheSet){
                logger.debug("\tfound cached result");
                return getCopyrightNoticeResult;
            }else{
                try{
                    ParcelCache.setRemotePid(getHostPID());
                    // The descriptor getters all read from the IPluginDescriptor proxy in slot 3.
                    String result = remoteIPluginDescriptor.getCopyrightNotice();
                    getCopyrightNoticeResult = result;
                    getCopyrightNoticeCacheSet = true;
                    return result;
                }catch (RemoteException e){
                    logger.error("Remote call failed for getCopyrightNotice()", e);
                }finally{
                    ParcelCache.clearRemotePid();
                }
                return null;
            }
        }

        @Override
        public final String getDescription(){
            logger.debug("remote call to getDescription()");

            if (getDescriptionCacheSet){
                logger.debug("\tfound cached result");
                return getDescriptionResult;
            }else{
                try{
                    ParcelCache.setRemotePid(getHostPID());
                    String result = remoteIPluginDescriptor.getDescription();
                    getDescriptionResult = result;
                    getDescriptionCacheSet = true;
                    return result;
                }catch (RemoteException e){
                    logger.error("Remote call failed for getDescription()", e);
                }finally{
                    ParcelCache.clearRemotePid();
                }
                return null;
            }
        }

        @Override
        public final List<String> getFamilyDependencies(){
            logger.debug("remote call to getFamilyDependencies()");

            if (getFamilyDependenciesCacheSet){
                logger.debug("\tfound cached result");
                return getFamilyDependenciesResult;
            }else{
                try{
                    ParcelCache.setRemotePid(getHostPID());
                    List<String> result = remoteIPluginDescriptor.getFamilyDependencies();
                    getFamilyDependenciesResult = result;
                    getFamilyDependenciesCacheSet = true;
                    return result;
                }catch (RemoteException e){
                    logger.error("Remote call failed for getFamilyDependencies()", e);
                }finally{
                    ParcelCache.clearRemotePid();
                }
                return null;
            }
        }

        @Override
        public final String getLongDescription(){
            logger.debug("remote call to getLongDescription()");

            if (getLongDescriptionCacheSet){
                logger.debug("\tfound cached result");
                return getLongDescriptionResult;
            }else{
                try{
                    ParcelCache.setRemotePid(getHostPID());
                    String result = remoteIPluginDescriptor.getLongDescription();
                    getLongDescriptionResult = result;
                    getLongDescriptionCacheSet = true;
                    return result;
                }catch (RemoteException e){
                    logger.error("Remote call failed for getLongDescription()", e);
                }finally{
                    ParcelCache.clearRemotePid();
                }
                return null;
            }
        }

        @Override
        public final String getVendor(){
            logger.debug("remote call to getVendor()");

            if (getVendorCacheSet){
                logger.debug("\tfound cached result");
                return getVendorResult;
            }else{
                try{
                    ParcelCache.setRemotePid(getHostPID());
                    String result = remoteIPluginDescriptor.getVendor();
                    getVendorResult = result;
                    getVendorCacheSet = true;
                    return result;
                }catch (RemoteException e){
                    logger.error("Remote call failed for getVendor()", e);
                }finally{
                    ParcelCache.clearRemotePid();
                }
                return null;
            }
        }

        @Override
        public final String getFamily(){
            logger.debug("remote call to getFamily()");

            if (getFamilyCacheSet){
                logger.debug("\tfound cached result");
                return getFamilyResult;
            }else{
                try{
                    ParcelCache.setRemotePid(getHostPID());
                    // Family, type and unique key come from the IRaptorObject proxy in slot 4 and
                    // are cached like the descriptor fields.
                    String result = remoteIRaptorObject.getFamily();
                    getFamilyResult = result;
                    getFamilyCacheSet = true;
                    return result;
                }catch (RemoteException e){
                    logger.error("Remote call failed for getFamily()", e);
                }finally{
                    ParcelCache.clearRemotePid();
                }
                return null;
            }
        }

        @Override
        public final String getType(){
            logger.debug("remote call to getType()");

            if (getTypeCacheSet){
                logger.debug("\tfound cached result");
                return getTypeResult;
            }else{
                try{
                    ParcelCache.setRemotePid(getHostPID());
                    String result = remoteIRaptorObject.getType();
                    getTypeResult = result;
                    getTypeCacheSet = true;
                    return result;
                }catch (RemoteException e){
                    logger.error("Remote call failed for getType()", e);
                }finally{
                    ParcelCache.clearRemotePid();
                }
                return null;
            }
        }

        @Override
        public final String getUniqueKey(){
            logger.debug("remote call to getUniqueKey()");

            if (getUniqueKeyCacheSet){
                logger.debug("\tfound cached result");
                return getUniqueKeyResult;
            }else{
                try{
                    ParcelCache.setRemotePid(getHostPID());
                    String result = remoteIRaptorObject.getUniqueKey();
                    getUniqueKeyResult = result;
                    getUniqueKeyCacheSet = true;
                    return result;
                }catch (RemoteException e){
                    logger.error("Remote call failed for getUniqueKey()", e);
                }finally{
                    ParcelCache.clearRemotePid();
                }
                return null;
            }
        }
    }

    /**
     * Package-private factory interface; an implementation gets the Parcel positioned at the PID
     * int and must consume it in the order writeToParcel wrote it.
     */
    static interface IConnectionPluginUnmarshaller{
        Remote newInstance(Parcel source);
    }
}
