/*
 * Lets an IDisplayPlugin be passed between Android processes as a Parcelable proxy that forwards
 * its calls over binders. A local object is wrapped through Remote.getInstance. The first time
 * that proxy is written to a Parcel, it builds a stub for the display calls and binders for the
 * metadata, plugin, descriptor and raptor-object interfaces, then writes its host PID, identity
 * hash and the five binders. The receiving process rebuilds a Remote through CREATOR or
 * unmarshall, and each proxy method calls the matching remote interface with the host PID set in
 * ParcelCache. Most descriptive getters keep their first successful answer in per-instance fields.
 */
package gov.welvovel.api.plugin.display;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.RemoteViews;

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
import gov.welvovel.remote.plugin.display.IRemoteDisplayPlugin;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Adds to IPlugin the three calls a display plugin serves; Remote forwards each of them over a
 * binder and IRemoteDisplayPluginStub receives them on the other side.
 */
public interface IDisplayPlugin extends IPlugin
{
	void displayView(final RemoteViews remoteViews);
	void shutdown();
	void log(String logString);
	/**
	 * Serves as the Parcelable carrier on the sending side and as the caller-side implementation
	 * once unparceled; getInstance checks instanceCache first, so repeated wraps of one object can
	 * share a proxy.
	 */
	static class Remote implements Parcelable, IDisplayPlugin, IRemoteAPI<IDisplayPlugin> {
		private static final Logger logger = Logger.getLogger(IDisplayPlugin.Remote.class);

		/**
		 * Static and shared by every Remote: getInstance registers new wrappers with addLocal,
		 * writeToParcel hands the wrapper to transitionToRemote once its binders exist, and
		 * clearLiveImpls and cleanInstanceCache act on it.
		 */
		private static final RemoteInstanceCache<IDisplayPlugin, IDisplayPlugin.Remote> instanceCache = new RemoteInstanceCache<IDisplayPlugin, IDisplayPlugin.Remote>();
		private static final IDisplayPlugin.IDisplayPluginUnmarshaller defaultUnmarshaller = new IDisplayPlugin.IDisplayPluginUnmarshaller() {
			public IDisplayPlugin.Remote newInstance(Parcel source) {
				return new IDisplayPlugin.Remote(source);
			}
		};

		/**
		 * Factory used by both unmarshall and CREATOR; setUnmarshaller replaces it for every later
		 * unparcel in this process, which lets a subclass of Remote be produced instead of the
		 * default.
		 */
		static IDisplayPlugin.IDisplayPluginUnmarshaller unmarshaller = defaultUnmarshaller;


		/**
		 * Held weakly so the proxy does not keep the wrapped object alive; only the local
		 * constructor sets it, the first writeToParcel clears it, and it is always null on
		 * instances built from a Parcel.
		 */
		private WeakReference<IDisplayPlugin> impl;

		/**
		 * In an unparceled proxy this comes from binder slot 0; in a local proxy it stays null
		 * until writeToParcel stores the stub, so display calls and linkToDeath need one of those
		 * two paths to have run.
		 */
		private IRemoteDisplayPlugin remoteMe;

		/**
		 * The PID of the process that wrapped the object; it is copied through every Parcel
		 * unchanged, so every copy of the proxy carries the same host PID and identity hash.
		 */
		private final int hostPID;
		private final int identityHash;

		/**
		 * One proxy per inherited interface, filled from binder slots 1 to 4 or created in
		 * writeToParcel; the getters below call through these rather than remoteMe.
		 */
		private IRemoteMetadata remoteIMetadata;

		private IRemotePlugin remoteIPlugin;

		private IRemotePluginDescriptor remoteIPluginDescriptor;

		private IRemoteRaptorObject remoteIRaptorObject;

		/**
		 * Private, so local wrappers come only from getInstance, which also registers them in
		 * instanceCache.
		 */
		private Remote(IDisplayPlugin rpcInterface) {
			impl = new WeakReference<IDisplayPlugin>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		/**
		 * Reads in exactly the order writeToParcel writes: two ints, then a five-slot binder array
		 * of own, metadata, plugin, descriptor and raptor object; reordering one side alone would
		 * bind each slot to the wrong interface.
		 */
		protected Remote(Parcel source) {
			hostPID = source.readInt();
			identityHash = source.readInt();

			IBinder riBinders[] = source.createBinderArray();
			remoteMe = IRemoteDisplayPlugin.Stub.asInterface(riBinders[0]);
							 
			remoteIMetadata = IRemoteMetadata.Stub.asInterface(riBinders[1]);
							 
			remoteIPlugin = IRemotePlugin.Stub.asInterface(riBinders[2]);
							 
			remoteIPluginDescriptor = IRemotePluginDescriptor.Stub.asInterface(riBinders[3]);
							 
			remoteIRaptorObject = IRemoteRaptorObject.Stub.asInterface(riBinders[4]);
					}

		/**
		 * Returns 0 because only ints and binders are written, no file descriptors.
		 */
		public final int describeContents() {
			return 0;
		}

		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);

			// Binders are built only while impl is still set, that is on the first write of a
			// locally created proxy; later writes reuse the stored interfaces, and an unparceled
			// proxy passes on the binders it received.
			if(impl != null) {
				// The display stub gets this proxy as its container, while the four
				// inherited-interface binders below are built with null instead.
				IRemoteDisplayPlugin rpcRemote = createBinder(impl.get(), this);
				remoteMe = rpcRemote;
			remoteIMetadata = IMetadata.Remote.createBinder(impl.get(), null);
			remoteIPlugin = IPlugin.Remote.createBinder(impl.get(), null);
			remoteIPluginDescriptor = IPluginDescriptor.Remote.createBinder(impl.get(), null);
			remoteIRaptorObject = IRaptorObject.Remote.createBinder(impl.get(), null);
									// Must run before impl is cleared, since it needs the wrapped
									// object from impl.get().
									instanceCache.transitionToRemote(impl.get(), this);
				//No longer need reference to live object
				impl = null;
			}
			
			// Slot order must match the reads in the Parcel constructor.
			IBinder[] riBinders = new IBinder[5];
							riBinders[0] = remoteMe.asBinder();
			 
							riBinders[1] = remoteIMetadata.asBinder();
			 
							riBinders[2] = remoteIPlugin.asBinder();
			 
							riBinders[3] = remoteIPluginDescriptor.asBinder();
			 
							riBinders[4] = remoteIRaptorObject.asBinder();
					dest.writeBinderArray(riBinders);

		}

		/**
		 * Equality compares identityHash and hostPID. Two proxies for the same wrapped
		 * object are equal whichever process holds them.
		 */
		@Override
		public boolean equals(Object o) {
			return (o instanceof IDisplayPlugin.Remote) && (((IDisplayPlugin.Remote)o).identityHash == identityHash) && (((IDisplayPlugin.Remote)o).hostPID == hostPID);
		}

		@Override
		public int hashCode() {
			// Uses the same two fields as equals, so equal proxies hash alike; for hostPID 100 and
			// identityHash 7 the result is 31*100+7 = 3107.
			return 31 * hostPID + identityHash;
		}

		/** Returns an IRemoteDisplayPlugin.Stub implementation for exposing <code>rpcInterface</code> as a binder. */
		public static final IRemoteDisplayPlugin createBinder(IDisplayPlugin rpcInterface, IDisplayPlugin.Remote remote)
		{
			return new IRemoteDisplayPluginStub(rpcInterface, remote);
		}
		
		/**
		 * True when remoteMe is the in-process stub made by createBinder: on a local proxy once
		 * writeToParcel has run, or on an unparceled one when asInterface resolves the binder to a
		 * stub in the same process.
		 */
		public final boolean isLocal()
		{
			return remoteMe instanceof IRemoteDisplayPluginStub;
		}
		
		public final IDisplayPlugin getLocalInterface()
		{
			// Returns the wrapped object when the stub is local, so calls skip the binder;
			// otherwise the proxy itself, whose methods go remote.
			return remoteMe instanceof IRemoteDisplayPluginStub ? ((IRemoteDisplayPluginStub)remoteMe).getLocalInterface() : this;
		}

		public final int getHostPID() {
			return hostPID;
		}

		public final int getIdentityHash() {
			return identityHash;
		}

		public static final void setUnmarshaller(IDisplayPlugin.IDisplayPluginUnmarshaller unmarshaller) {
			IDisplayPlugin.Remote.unmarshaller = unmarshaller;
		}

		/**
		 * Goes through the same replaceable factory as CREATOR.
		 */
		public static final IDisplayPlugin.Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}

		/** 
		 * Either returns the local implementation cast as <code>IDisplayPlugin.Remote</code>
		 * or a cached/new <code>IDisplayPlugin.Remote</code> pointing to the localInterface 
		 */
		public static final IDisplayPlugin.Remote getInstance(IDisplayPlugin rpcInterface) {
			if(rpcInterface == null) {
				return null;
			}
			else if(rpcInterface instanceof IDisplayPlugin.Remote) {
				//rpcInterface is already a IDisplayPlugin.Remote
				return (IDisplayPlugin.Remote)rpcInterface;
			}
			else {
				// A miss builds a new wrapper and registers it with addLocal so later lookups for
				// the same object can find it through getRemote.
				IDisplayPlugin.Remote remote = instanceCache.getRemote(rpcInterface);

				if(remote == null) {
					remote = new IDisplayPlugin.Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}

				return remote;
			}
		}

		/** Clears the instance cache of all locally held instances. */
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}

		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}

		/**
		 * Requires remoteMe to be set; a local proxy that has never been written to a Parcel has
		 * none yet.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
			
		}
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * The static CREATOR field Android's Parcel reads look up; it defers to whichever
		 * unmarshaller is current.
		 */
		public static final Parcelable.Creator<IDisplayPlugin.Remote> CREATOR
				= new Parcelable.Creator<IDisplayPlugin.Remote>() {
				public IDisplayPlugin.Remote createFromParcel(Parcel source) {
					return unmarshaller.newInstance(source);
				}
			public IDisplayPlugin.Remote[] newArray(int size) {
			return new IDisplayPlugin.Remote[size];
			}
		};
		

/**
 * Records the host PID in ParcelCache around the binder call and clears it in finally, whether the
 * call returns or throws. A RemoteException is only logged, so the caller sees a normal return.
 */
public final void displayView(android.widget.RemoteViews remoteViews) {
    logger.debug("remote call to displayView(RemoteViews)");
    try
    {
		ParcelCache.setRemotePid(getHostPID());
    	remoteMe.displayView(remoteViews);
    }
    catch(RemoteException e)
    {
        logger.error("Remote call failed for displayView(RemoteViews)", e);
    }
    finally
    {
    	ParcelCache.clearRemotePid();
    }
	
}

/**
 * As with displayView, a failure shows only in the log; the caller cannot tell whether the remote
 * side was reached.
 */
public final void shutdown() {
    logger.debug("remote call to shutdown()");
    try
    {
		ParcelCache.setRemotePid(getHostPID());
    	remoteMe.shutdown();
    }
    catch(RemoteException e)
    {
        logger.error("Remote call failed for shutdown()", e);
    }
    finally
    {
    	ParcelCache.clearRemotePid();
    }
	
}

public final void log(java.lang.String logString) {
    logger.debug("remote call to log(String)");
    try
    {
		ParcelCache.setRemotePid(getHostPID());
    	remoteMe.log(logString);
    }
    catch(RemoteException e)
    {
        logger.error("Remote call failed for log(String)", e);
    }
    finally
    {
    	ParcelCache.clearRemotePid();
    }
	
}

/**
 * Not cached, unlike the descriptor getters: every call crosses the binder, and null is returned
 * both on failure and when the remote side answers null.
 */
public final java.util.List<String> getMetadataKeys() {
		logger.debug("remote call to getMetadataKeys()");
	    try
	    {
	    	ParcelCache.setRemotePid(getHostPID());
	    	return remoteIMetadata.getMetadataKeys();
	    }
	    catch(RemoteException e)
	    {
	    	logger.error("Remote call failed for getMetadataKeys()", e);

	    	return null;
	    }
	     finally
	    {
	    	ParcelCache.clearRemotePid();
	    }
	}
/**
 * Also uncached, so each key lookup is a separate binder call.
 */
public final java.lang.String getMetadataValue(java.lang.String keyname) {
		logger.debug("remote call to getMetadataValue(String)");
	    try
	    {
	    	ParcelCache.setRemotePid(getHostPID());
	    	return remoteIMetadata.getMetadataValue(keyname);
	    }
	    catch(RemoteException e)
	    {
	    	logger.error("Remote call failed for getMetadataValue(String)", e);

	    	return null;
	    }
	     finally
	    {
	    	ParcelCache.clearRemotePid();
	    }
	}


       /**
        * Each cached getter pairs a result with a flag; the flag, not a null check, marks a stored
        * result, so a null answered by the remote side is cached too.
        */
       private java.util.List<PlatformEnvironment> getSupportedPlatformsResult;
       private RuntimeEnvironment getSupportedPlatformsEnv;
       private boolean getSupportedPlatformsCacheSet = false;
       private java.lang.String getVersionResult;
       private boolean getVersionCacheSet = false;
/**
 * Only the latest environment is kept: calls with A, A, B, A make remote calls on the first, third
 * and fourth, since the B call overwrites the stored env. Two null envs count as equal.
 */
public final java.util.List<PlatformEnvironment> getSupportedPlatforms(RuntimeEnvironment env) {
		logger.debug("remote call to getSupportedPlatforms(RuntimeEnvironment)");
		// After one successful call, every later call with the same environment returns the
		// stored value without contacting the remote side.
		if(getSupportedPlatformsCacheSet && (env == null ? getSupportedPlatformsEnv == null : env.equals(getSupportedPlatformsEnv))) {
			logger.debug("\tfound cached result");
			return this.getSupportedPlatformsResult;
		}
	    else
	    {
			try
		    {
				ParcelCache.setRemotePid(getHostPID());
				this.getSupportedPlatformsResult = remoteIPlugin.getSupportedPlatforms(env);
				this.getSupportedPlatformsEnv = env;
		    	this.getSupportedPlatformsCacheSet = true;
		    	
		    	return getSupportedPlatformsResult;   	    	
		    }
		    catch(RemoteException e)
		    {
		    	logger.error("Remote call failed for getSupportedPlatforms(RuntimeEnvironment)", e);

		    	// A failure leaves the cache fields untouched, so the next call retries the remote
		    	// side.
		    	return null;
		    }
		     finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		}
	}
/**
 * With no argument to compare, a stored version is returned for the rest of this proxy's life.
 */
public final java.lang.String getVersion() {
		logger.debug("remote call to getVersion()");
		if(getVersionCacheSet) {
			logger.debug("\tfound cached result");
			return this.getVersionResult;
		}
	    else
	    {
			try
		    {
				ParcelCache.setRemotePid(getHostPID());
				this.getVersionResult = remoteIPlugin.getVersion();
		    	this.getVersionCacheSet = true;
		    	
		    	return getVersionResult;   	    	
		    }
		    catch(RemoteException e)
		    {
		    	logger.error("Remote call failed for getVersion()", e);

		    	return null;
		    }
		     finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		}
	}


       /**
        * Descriptor answers are cached per proxy instance, so a new unparceled proxy for the same
        * plugin starts with empty caches.
        */
       private java.lang.String getCopyrightNoticeResult;
       private boolean getCopyrightNoticeCacheSet = false;
       private java.lang.String getDescriptionResult;
       private boolean getDescriptionCacheSet = false;
       private java.util.List<String> getFamilyDependenciesResult;
       private boolean getFamilyDependenciesCacheSet = false;
       private java.lang.String getLongDescriptionResult;
       private boolean getLongDescriptionCacheSet = false;
       private java.lang.String getNameResult;
       private boolean getNameCacheSet = false;
       private java.lang.String getVendorResult;
       private boolean getVendorCacheSet = false;
public final java.lang.String getCopyrightNotice() {
		logger.debug("remote call to getCopyrightNotice()");
		if(getCopyrightNoticeCacheSet) {
			logger.debug("\tfound cached result");
			return this.getCopyrightNoticeResult;
		}
	    else
	    {
			try
		    {
				ParcelCache.setRemotePid(getHostPID());
				this.getCopyrightNoticeResult = remoteIPluginDescriptor.getCopyrightNotice();
		    	this.getCopyrightNoticeCacheSet = true;
		    	
		    	return getCopyrightNoticeResult;   	    	
		    }
		    catch(RemoteException e)
		    {
		    	logger.error("Remote call failed for getCopyrightNotice()", e);

		    	return null;
		    }
		     finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		}
	}
public final java.lang.String getDescription() {
		logger.debug("remote call to getDescription()");
		if(getDescriptionCacheSet) {
			logger.debug("\tfound cached result");
			return this.getDescriptionResult;
		}
	    else
	    {
			try
		    {
				ParcelCache.setRemotePid(getHostPID());
				this.getDescriptionResult = remoteIPluginDescriptor.getDescription();
		    	this.getDescriptionCacheSet = true;
		    	
		    	return getDescriptionResult;   	    	
		    }
		    catch(RemoteException e)
		    {
		    	logger.error("Remote call failed for getDescription()", e);

		    	return null;
		    }
		     finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		}
	}
/**
 * The cached list is the very object returned to every caller, so a caller that modifies it
 * changes what later calls see.
 */
public final java.util.List<String> getFamilyDependencies() {
		logger.debug("remote call to getFamilyDependencies()");
		if(getFamilyDependenciesCacheSet) {
			logger.debug("\tfound cached result");
			return this.getFamilyDependenciesResult;
		}
	    else
	    {
			try
		    {
				ParcelCache.setRemotePid(getHostPID());
				this.getFamilyDependenciesResult = remoteIPluginDescriptor.getFamilyDependencies();
		    	this.getFamilyDependenciesCacheSet = true;
		    	
		    	return getFamilyDependenciesResult;   	    	
		    }
		    catch(RemoteException e)
		    {
		    	logger.error("Remote call failed for getFamilyDependencies()", e);

		    	return null;
		    }
		     finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		}
	}
public final java.lang.String getLongDescription() {
		logger.debug("remote call to getLongDescription()");
		if(getLongDescriptionCacheSet) {
			logger.debug("\tfound cached result");
			return this.getLongDescriptionResult;
		}
	    else
	    {
			try
		    {
				ParcelCache.setRemotePid(getHostPID());
				this.getLongDescriptionResult = remoteIPluginDescriptor.getLongDescription();
		    	this.getLongDescriptionCacheSet = true;
		    	
		    	return getLongDescriptionResult;   	    	
		    }
		    catch(RemoteException e)
		    {
		    	logger.error("Remote call failed for getLongDescription()", e);

		    	return null;
		    }
		     finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		}
	}
public final java.lang.String getName() {
		logger.debug("remote call to getName()");
		if(getNameCacheSet) {
			logger.debug("\tfound cached result");
			return this.getNameResult;
		}
	    else
	    {
			try
		    {
				ParcelCache.setRemotePid(getHostPID());
				this.getNameResult = remoteIPluginDescriptor.getName();
		    	this.getNameCacheSet = true;
		    	
		    	return getNameResult;   	    	
		    }
		    catch(RemoteException e)
		    {
		    	logger.error("Remote call failed for getName()", e);

		    	return null;
		    }
		     finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		}
	}
public final java.lang.String getVendor() {
		logger.debug("remote call to getVendor()");
		if(getVendorCacheSet) {
			logger.debug("\tfound cached result");
			return this.getVendorResult;
		}
	    else
	    {
			try
		    {
				ParcelCache.setRemotePid(getHostPID());
				this.getVendorResult = remoteIPluginDescriptor.getVendor();
		    	this.getVendorCacheSet = true;
		    	
		    	return getVendorResult;   	    	
		    }
		    catch(RemoteException e)
		    {
		    	logger.error("Remote call failed for getVendor()", e);

		    	return null;
		    }
		     finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		}
	}


       /**
        * Raptor-object answers, cached with the same flag-plus-result scheme.
        */
       private java.lang.String getFamilyResult;
       private boolean getFamilyCacheSet = false;
       private java.lang.String getTypeResult;
       private boolean getTypeCacheSet = false;
       private java.lang.String getUniqueKeyResult;
       private boolean getUniqueKeyCacheSet = false;
public final java.lang.String getFamily() {
		logger.debug("remote call to getFamily()");
		if(getFamilyCacheSet) {
			logger.debug("\tfound cached result");
			return this.getFamilyResult;
		}
	    else
	    {
			try
		    {
				ParcelCache.setRemotePid(getHostPID());
				this.getFamilyResult = remoteIRaptorObject.getFamily();
		    	this.getFamilyCacheSet = true;
		    	
		    	return getFamilyResult;   	    	
		    }
		    catch(RemoteException e)
		    {
		    	logger.error("Remote call failed for getFamily()", e);

		    	return null;
		    }
		     finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		}
	}
public final java.lang.String getType() {
		logger.debug("remote call to getType()");
		if(getTypeCacheSet) {
			logger.debug("\tfound cached result");
			return this.getTypeResult;
		}
	    else
	    {
			try
		    {
				ParcelCache.setRemotePid(getHostPID());
				this.getTypeResult = remoteIRaptorObject.getType();
		    	this.getTypeCacheSet = true;
		    	
		    	return getTypeResult;   	    	
		    }
		    catch(RemoteException e)
		    {
		    	logger.error("Remote call failed for getType()", e);

		    	return null;
		    }
		     finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		}
	}
/**
 * Like the other getters, a RemoteException yields null without setting the flag, so a failed key
 * lookup can be retried.
 */
public final java.lang.String getUniqueKey() {
		logger.debug("remote call to getUniqueKey()");
		if(getUniqueKeyCacheSet) {
			logger.debug("\tfound cached result");
			return this.getUniqueKeyResult;
		}
	    else
	    {
			try
		    {
				ParcelCache.setRemotePid(getHostPID());
				this.getUniqueKeyResult = remoteIRaptorObject.getUniqueKey();
		    	this.getUniqueKeyCacheSet = true;
		    	
		    	return getUniqueKeyResult;   	    	
		    }
		    catch(RemoteException e)
		    {
		    	logger.error("Remote call failed for getUniqueKey()", e);

		    	return null;
		    }
		     finally
		    {
		    	ParcelCache.clearRemotePid();
		    }
		}
	}

		
		/**
		 * Runs in the process that owns the wrapped object and receives the display calls that
		 * arrive over binder slot 0; the inherited interfaces are served by the separate binders
		 * made in writeToParcel.
		 */
		private static final class IRemoteDisplayPluginStub extends IRemoteDisplayPlugin.Stub
		{
			private final IDisplayPlugin rpcInterface;

			private final IDisplayPlugin.Remote remoteContainer;
			public IRemoteDisplayPluginStub(IDisplayPlugin rpcInterface, IDisplayPlugin.Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			/**
			 * Any Throwable from the implementation is logged and swallowed, so no exception
			 * travels back across the binder and the caller sees a normal return.
			 */
			public final void displayView(android.widget.RemoteViews remoteViews) throws RemoteException {
				try {
					rpcInterface.displayView(remoteViews);
				}
				catch(Throwable t) {
					logger.error("displayView(RemoteViews) failed", t);
				}				}
			
			public final void shutdown() throws RemoteException {
				try {
					rpcInterface.shutdown();
				}
				catch(Throwable t) {
					logger.error("shutdown() failed", t);
				}				}
			
			public final void log(java.lang.String logString) throws RemoteException {
				try {
					rpcInterface.log(logString);
				}
				catch(Throwable t) {
					logger.error("log(String) failed", t);
				}				}
			
			
			
			/**
			 * Reached from Remote.getLocalInterface when a proxy's binder resolves to this stub,
			 * handing back the wrapped object for direct calls.
			 */
			public IDisplayPlugin getLocalInterface() {
				return rpcInterface;
			}
		}
	}


    /**
     * Builds Remote instances from a Parcel; an implementation must consume the same fields in the
     * same order as Remote(Parcel), which a subclass can do by calling that protected constructor.
     */
    public interface IDisplayPluginUnmarshaller {
        public Remote newInstance(Parcel source);
    }
}
