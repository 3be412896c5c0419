/*
 * Declares the smart-track manager API and a Remote wrapper that carries it between Android
 * processes over binder. The API covers track style definitions looked up by UUID, definition
 * listeners, and styling contexts per map object. A local implementation is wrapped through
 * getInstance, cached, and held weakly. On its first writeToParcel it gets three binder stubs
 * (manager, lifecycle listener, shutdown listener), which the receiving Parcel constructor reads
 * back in the same order. On a received proxy, each call converts arguments to Remote wrappers,
 * sets the host pid in ParcelCache around the binder call, and unwraps the result; the host-side
 * stub does the reverse. Binder failures on the caller and any Throwable on the host are logged
 * and answered with null or false.
 */
package gov.welvovel.api.tracks;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.platform.IRaptorShutdownListener;
import gov.welvovel.remote.platform.IRemoteRaptorLifecycleListener;
import gov.welvovel.remote.platform.IRemoteRaptorShutdownListener;

/**
 * Handles Smart Tracks and Connecting Lines.
 * 
 * Like all Remote* classes, care must be taken with SmartTrackManager Java object identity (use equals).
 */
public interface ISmartTrackManager extends IRaptorLifecycleListener {
  /**
   * Fixed identifier and type key for the global track style definition; as interface constants
   * they are implicitly public, static and final, so every user of the interface sees the same
   * literals.
   */
  static final String GLOBAL_TRACK_STYLE_UUID = "a7c83f00-28cd-11e0-91fa-0800200c9a66";
  static final String GLOBAL_TRACK_STYLE_TYPE = "trackStyleDefinition";
  
  /**
   * Fixed identifier and type key for the global connecting line definition, declared the same way
   * as the track style pair above.
   */
  static final String GLOBAL_CONNECTING_LINE_UUID = "fc54af90-28cd-11e0-91fa-0800200c9a66";
  static final String GLOBAL_CONNECTING_LINE_TYPE = "connectingLineDefinition";
  
  static final String GLOBAL_SMART_TRACK_FAMILY = "gov.raptor.smarttrack";
  
  /**
   * The global track style definition that is used as the base style for track style definitions.
   */
  ITrackStyleDefinition getGlobalTrackStyleDefinition();
  
  /**
   * @param styleUUID The track style definition's unique ID
   * @return The track style definition with the specified ID.
   */
  ITrackStyleDefinition getTrackStyleDefinition(String styleUUID);
    
  /**
   * Adds a track style definition to the track system.
   * @param trackStyleDefinition The track style definition to add.
   */
  ITrackStyleDefinition registerTrackStyle(ITrackStyleDefinition trackStyleDefinition);
    
  
  /**
   * Removes a track style definition from the track system.
   */
  ITrackStyleDefinition unregisterTrackStyle(ITrackStyleDefinition trackStyleDefinition);
    
  /**
   * @return True if the specified trackStyleDefinition is currently assigned to at least one track or connecting line context.
   */
  boolean isTrackStyleAssigned(ITrackStyleDefinition trackStyleDefinition);
  
  /* Event Listener Registration*/
  void addDefinitionListener(ISmartTrackDefinitionListener listener);
  /**
   * Across processes the host may receive a different wrapper object for the same listener on each
   * call, so removal has to match by equals rather than by ==, as the interface note warns.
   */
  void removeDefinitionListener(ISmartTrackDefinitionListener listener);
  
  /* Contexts */
  ITrackStylingContext getTrackStylingContext(IMapObject mapObject);
  /**
   * This is the id-based overload; on the binder interface it travels as
   * getTrackStylingContextById, and the proxy maps that name back to this overload.
   */
  ITrackStylingContext getTrackStylingContext(int mapObjectId);

  

  /**
   * Hook that turns a parcel into a Remote; because the Parcel constructor is protected, a
   * replacement installed with setUnmarshaller can build a subclass for both CREATOR and
   * unmarshall.
   */
  interface ISmartTrackManagerUnmarshaller {
  	public gov.welvovel.api.tracks.ISmartTrackManager.Remote newInstance(android.os.Parcel in);
  }
  
  /**
   * Plays two roles: a local wrapper (impl set, binders null until first parcelled) and a received
   * proxy (impl null, three binder proxies set), which answers the interface methods below by
   * forwarding over those binders.
   */
  static class Remote implements android.os.Parcelable, gov.welvovel.api.tracks.ISmartTrackManager, IRemoteAPI<gov.welvovel.api.tracks.ISmartTrackManager> {
	/**
	 * Host-side binder object: each method unwraps incoming Remote arguments with
	 * getLocalInterface, calls the real implementation, and wraps a non-null result with the
	 * matching Remote.getInstance so it can be written into the reply.
	 */
	private static final class IRemoteSmartTrackManagerStub extends gov.welvovel.remote.tracks.IRemoteSmartTrackManager.Stub {
		/**
		 * Strong reference to the implementation; once writeToParcel clears the wrapper's weak
		 * impl, this field is what keeps the implementation reachable from the binder.
		 */
		private final ISmartTrackManager rpcInterface;
	    private final Remote remoteContainer;
	  
		public IRemoteSmartTrackManagerStub(final ISmartTrackManager rpcInterface, final Remote remote) {
			this.rpcInterface = rpcInterface;
			this.remoteContainer = remote;
		}
	        
	    public final gov.welvovel.api.tracks.ITrackStyleDefinition.Remote registerTrackStyle(gov.welvovel.api.tracks.ITrackStyleDefinition.Remote trackStyleDefinition) throws android.os.RemoteException {
    		gov.welvovel.api.tracks.ITrackStyleDefinition trackStyleDefinitionTemp = null;
			// The explicit null branch is needed because getLocalInterface cannot be called on
			// null; a null argument from the caller reaches the implementation as null.
			if (trackStyleDefinition == null) trackStyleDefinitionTemp = null;
			else trackStyleDefinitionTemp = trackStyleDefinition.getLocalInterface();
			
			gov.welvovel.api.tracks.ITrackStyleDefinition result = null;
			// Throwable is caught, including runtime errors from the implementation or from
			// wrapping, so no exception travels back; the caller sees null, the same as a genuine
			// null result.
			try {
			    result = rpcInterface.registerTrackStyle(trackStyleDefinitionTemp);
				if (result == null) return null;
				return gov.welvovel.api.tracks.ITrackStyleDefinition.Remote.getInstance(result);
			} catch (Throwable t) {
				logger.error("registerTrackStyle(ITrackStyleDefinition) failed", t);
			}
			return null;
	    }
	  
	    public final gov.welvovel.api.tracks.ITrackStyleDefinition.Remote unregisterTrackStyle(gov.welvovel.api.tracks.ITrackStyleDefinition.Remote trackStyleDefinition) throws android.os.RemoteException {
    		gov.welvovel.api.tracks.ITrackStyleDefinition trackStyleDefinitionTemp = null;
			if (trackStyleDefinition == null) trackStyleDefinitionTemp = null;
			else trackStyleDefinitionTemp = trackStyleDefinition.getLocalInterface();
			
			gov.welvovel.api.tracks.ITrackStyleDefinition result = null;
			try {
			    result = rpcInterface.unregisterTrackStyle(trackStyleDefinitionTemp);
				if (result == null) return null;
				return gov.welvovel.api.tracks.ITrackStyleDefinition.Remote.getInstance(result);
			} catch (Throwable t) {
				logger.error("unregisterTrackStyle(ITrackStyleDefinition) failed", t);
			}
			return null;
	    }
	  
	    /**
	     * The result starts as false, so a failing implementation call reports the style as not
	     * assigned.
	     */
	    public final boolean isTrackStyleAssigned(gov.welvovel.api.tracks.ITrackStyleDefinition.Remote trackStyleDefinition) throws android.os.RemoteException {
    		gov.welvovel.api.tracks.ITrackStyleDefinition trackStyleDefinitionTemp = null;
			if (trackStyleDefinition == null) trackStyleDefinitionTemp = null;
			else trackStyleDefinitionTemp = trackStyleDefinition.getLocalInterface();
			
			boolean result = false;
			try {
			    result = rpcInterface.isTrackStyleAssigned(trackStyleDefinitionTemp);
			} catch (Throwable t) {
				logger.error("isTrackStyleAssigned(ITrackStyleDefinition) failed", t);
			}
			return result;
	    }
	  
	    /**
	     * The UUID string crosses the boundary as a plain value and needs no unwrapping.
	     */
	    public final gov.welvovel.api.tracks.ITrackStyleDefinition.Remote getTrackStyleDefinition(java.lang.String styleUUID) throws android.os.RemoteException {
			gov.welvovel.api.tracks.ITrackStyleDefinition result = null;
			try {
			    result = rpcInterface.getTrackStyleDefinition(styleUUID);
				if (result == null) return null;
				return gov.welvovel.api.tracks.ITrackStyleDefinition.Remote.getInstance(result);
			} catch (Throwable t) {
				logger.error("getTrackStyleDefinition(String) failed", t);
			}
			return null;
	    }
	  
	    /**
	     * A failure here is only logged; the caller receives no signal that the listener was not
	     * registered.
	     */
	    public final void addDefinitionListener(gov.welvovel.api.tracks.ISmartTrackDefinitionListener.Remote listener) throws android.os.RemoteException {
    		gov.welvovel.api.tracks.ISmartTrackDefinitionListener listenerTemp = null;
			if (listener == null) listenerTemp = null;
			else listenerTemp = listener.getLocalInterface();
			
			try {
			    rpcInterface.addDefinitionListener(listenerTemp);
			} catch (Throwable t) {
				logger.error("addDefinitionListener(ISmartTrackDefinitionListener) failed", t);
			}
	    }
	  
	    public final void removeDefinitionListener(gov.welvovel.api.tracks.ISmartTrackDefinitionListener.Remote listener) throws android.os.RemoteException {
    		gov.welvovel.api.tracks.ISmartTrackDefinitionListener listenerTemp = null;
			if (listener == null) listenerTemp = null;
			else listenerTemp = listener.getLocalInterface();
			
			try {
			    rpcInterface.removeDefinitionListener(listenerTemp);
			} catch (Throwable t) {
				logger.error("removeDefinitionListener(ISmartTrackDefinitionListener) failed", t);
			}
	    }
	  
	    public final gov.welvovel.api.tracks.ITrackStyleDefinition.Remote getGlobalTrackStyleDefinition() throws android.os.RemoteException {
			gov.welvovel.api.tracks.ITrackStyleDefinition result = null;
			try {
			    result = rpcInterface.getGlobalTrackStyleDefinition();
				if (result == null) return null;
				return gov.welvovel.api.tracks.ITrackStyleDefinition.Remote.getInstance(result);
			} catch (Throwable t) {
				logger.error("getGlobalTrackStyleDefinition() failed", t);
			}
			return null;
	    }
	  
	    public final gov.welvovel.api.tracks.ITrackStylingContext.Remote getTrackStylingContext(gov.welvovel.api.mapobject.IMapObject.Remote mapObject) throws android.os.RemoteException {
    		gov.welvovel.api.mapobject.IMapObject mapObjectTemp = null;
			if (mapObject == null) mapObjectTemp = null;
			else mapObjectTemp = mapObject.getLocalInterface();
			
			gov.welvovel.api.tracks.ITrackStylingContext result = null;
			try {
			    result = rpcInterface.getTrackStylingContext(mapObjectTemp);
				if (result == null) return null;
				return gov.welvovel.api.tracks.ITrackStylingContext.Remote.getInstance(result);
			} catch (Throwable t) {
				logger.error("getTrackStylingContext(IMapObject) failed", t);
			}
			return null;
	    }
	  
	    /**
	     * Binder-side name for the int overload; it calls getTrackStylingContext(int) on the
	     * implementation.
	     */
	    public final gov.welvovel.api.tracks.ITrackStylingContext.Remote getTrackStylingContextById(int mapObjectId) throws android.os.RemoteException {
			gov.welvovel.api.tracks.ITrackStylingContext result = null;
			try {
			    result = rpcInterface.getTrackStylingContext(mapObjectId);
				if (result == null) return null;
				return gov.welvovel.api.tracks.ITrackStylingContext.Remote.getInstance(result);
			} catch (Throwable t) {
				logger.error("getTrackStylingContextById(int) failed", t);
			}
			return null;
	    }
	  		
	    /**
	     * Used by Remote.getLocalInterface when an unparcelled proxy turns out to hold this stub,
	     * which lets it reach the implementation directly.
	     */
	    public gov.welvovel.api.tracks.ISmartTrackManager getLocalInterface() {
		    return rpcInterface;
		}
	}
  
  
  	/**
  	 * Static field of Remote, shared by the nested stub class, which logs through it too.
  	 */
  	private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(gov.welvovel.api.tracks.ISmartTrackManager.Remote.class);
  	
  	/**
  	 * Maps implementation to wrapper so getInstance can return the wrapper made earlier;
  	 * writeToParcel hands the entry over with transitionToRemote, and clearLiveImpls and
  	 * cleanInstanceCache act on it.
  	 */
  	private static final gov.welvovel.api.RemoteInstanceCache<gov.welvovel.api.tracks.ISmartTrackManager, gov.welvovel.api.tracks.ISmartTrackManager.Remote> instanceCache = new gov.welvovel.api.RemoteInstanceCache<gov.welvovel.api.tracks.ISmartTrackManager, gov.welvovel.api.tracks.ISmartTrackManager.Remote>();
	private static final ISmartTrackManagerUnmarshaller defaultUnmarshaller = new ISmartTrackManagerUnmarshaller() {
		public gov.welvovel.api.tracks.ISmartTrackManager.Remote newInstance(android.os.Parcel in) {
			return new gov.welvovel.api.tracks.ISmartTrackManager.Remote(in);
		}
	};
	
	/**
	 * Mutable and package-visible; setUnmarshaller replaces it for every later unparcelling
	 * through CREATOR or unmarshall.
	 */
	static ISmartTrackManagerUnmarshaller unmarshaller = defaultUnmarshaller;
	
	/**
	 * Pid of the process that created the wrapper around the implementation; it is copied through
	 * each parcel, so every proxy knows the host process and passes it to
	 * ParcelCache.setRemotePid.
	 */
	private final int hostPID;
	/**
	 * System.identityHashCode of the wrapped implementation, carried through the parcel; together
	 * with hostPID it defines equals and is returned as hashCode.
	 */
	private final int identityHash;
	/**
	 * Set only by the local constructor and cleared on the first writeToParcel, so a non-null
	 * value means this wrapper has never been parcelled.
	 */
	private java.lang.ref.WeakReference<gov.welvovel.api.tracks.ISmartTrackManager> impl;
	/**
	 * Null for a local wrapper until first parcelled; otherwise it is either the local stub or a
	 * binder proxy to the host.
	 */
	private gov.welvovel.remote.tracks.IRemoteSmartTrackManager remoteMe;
	/**
	 * Forwarding targets for onLoadState/onClearState and onShutdown; they are filled the same way
	 * as remoteMe.
	 */
	private IRemoteRaptorLifecycleListener remoteIRaptorLifecycleListener;
	private IRemoteRaptorShutdownListener remoteIRaptorShutdownListener;
	
	/**
	 * Android uses this creator to unparcel; it defers to the current unmarshaller, so replacing
	 * that also changes framework unparcelling.
	 */
	public static final android.os.Parcelable.Creator<gov.welvovel.api.tracks.ISmartTrackManager.Remote> CREATOR = new android.os.Parcelable.Creator<gov.welvovel.api.tracks.ISmartTrackManager.Remote>() {
		public gov.welvovel.api.tracks.ISmartTrackManager.Remote createFromParcel(android.os.Parcel in) {
			return unmarshaller.newInstance(in);
		}
		
		public gov.welvovel.api.tracks.ISmartTrackManager.Remote[] newArray(int size) {
			return new gov.welvovel.api.tracks.ISmartTrackManager.Remote[size];
		}
	};
	
	/**
	 * Private so that local wrappers come only from getInstance, which registers them in the
	 * cache; the pid and identity hash are captured here once and never change.
	 */
	private Remote(final gov.welvovel.api.tracks.ISmartTrackManager rpcInterface) {
		this.impl = new java.lang.ref.WeakReference<gov.welvovel.api.tracks.ISmartTrackManager>(rpcInterface);
		this.hostPID = android.os.Process.myPid();
		this.identityHash = System.identityHashCode(rpcInterface);
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes: pid, identity hash, then a three-binder
	 * array of manager, lifecycle listener and shutdown listener. Stub.asInterface returns the
	 * stub object itself when the binder lives in this process, which is what isLocal tests.
	 */
	protected Remote(android.os.Parcel in) {
		this.hostPID = in.readInt();
		this.identityHash = in.readInt();
		android.os.IBinder remoteBinders[] = in.createBinderArray();
			  
		remoteMe = gov.welvovel.remote.tracks.IRemoteSmartTrackManager.Stub.asInterface(remoteBinders[0]);
		remoteIRaptorLifecycleListener = IRemoteRaptorLifecycleListener.Stub.asInterface(remoteBinders[1]);
		remoteIRaptorShutdownListener = IRemoteRaptorShutdownListener.Stub.asInterface(remoteBinders[2]);
	}
		
	/**
	 * Equality rests on the host pid and identity hash of the wrapped implementation, captured
	 * when the local instance was created and carried through the parcel. This is why proxies that
	 * reach a process by different routes compare equal, while == does not.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof gov.welvovel.api.tracks.ISmartTrackManager.Remote)) return false;
		gov.welvovel.api.tracks.ISmartTrackManager.Remote objTest = (gov.welvovel.api.tracks.ISmartTrackManager.Remote)o;
		return (objTest.identityHash==this.identityHash && objTest.hostPID == this.hostPID);
	}
	
	/**
	 * Consistent with equals, since wrappers that compare equal share identityHash.
	 */
	public int hashCode() {
		return identityHash;
	}
	
	/**
	 * Static factory for the host-side stub; writeToParcel calls it once per wrapper, on its first
	 * parcelling.
	 */
	public static final gov.welvovel.remote.tracks.IRemoteSmartTrackManager createBinder(final gov.welvovel.api.tracks.ISmartTrackManager rpcInterface, final gov.welvovel.api.tracks.ISmartTrackManager.Remote remote) {
		return new IRemoteSmartTrackManagerStub(rpcInterface, remote);
	}
	
	/**
	 * True only when the proxy was unparcelled in the process hosting the stub; a local wrapper
	 * never parcelled has remoteMe null, so instanceof yields false.
	 */
	public final boolean isLocal() {
		return (remoteMe instanceof IRemoteSmartTrackManagerStub);
	}
	
	/**
	 * This unwraps to the real implementation when it is in-process, which avoids a binder round
	 * trip; a wrapper not yet parcelled (handed over by a direct in-process binder call) yields it
	 * too. Otherwise this proxy itself is the interface.
	 */
	public final gov.welvovel.api.tracks.ISmartTrackManager getLocalInterface() {
		// Since impl is a weak reference, this can return null once the implementation has been
		// garbage collected.
		if (impl != null) { return impl.get(); }
		return remoteMe instanceof IRemoteSmartTrackManagerStub ? ((IRemoteSmartTrackManagerStub)remoteMe).getLocalInterface() : this;
	}
	
	public final int getHostPID() {
		return hostPID;
	}
	
	public final int getIdentityHash() {
		return identityHash;
	}
	
	/**
	 * No file descriptors are written, so the Parcelable content flags are zero.
	 */
	public final int describeContents() {
		return 0;
  	}
	
	/**
	 * The first call converts a local wrapper: it builds the three stubs from impl, hands over the
	 * cache entry and drops impl. Later calls reuse the same stubs, so every receiver gets the
	 * same binder objects; the write order must match the Parcel constructor.
	 */
	public final void writeToParcel(android.os.Parcel out, int flags) {
		out.writeInt(hostPID);
		out.writeInt(identityHash);
	
		android.os.IBinder remoteBinders[] = new android.os.IBinder[3]; 
		if (impl!=null) {
			remoteMe = createBinder(impl.get(), this);
			// The lifecycle and shutdown stubs wrap the same implementation, so a receiving proxy
			// can forward onLoadState, onClearState and onShutdown to it over separate binders.
			remoteIRaptorLifecycleListener = IRaptorLifecycleListener.Remote.createBinder(impl.get(), null);
			remoteIRaptorShutdownListener = IRaptorShutdownListener.Remote.createBinder(impl.get(), null);
			instanceCache.transitionToRemote(impl.get(), this);
			// From here on, getLocalInterface reaches the implementation only through the stub
			// held in remoteMe.
			impl=null;
		}
		// For a proxy that is parcelled again, these are the proxies it received, so a third
		// process still talks to the original host.
		remoteBinders[0] = remoteMe.asBinder();
		remoteBinders[1] = remoteIRaptorLifecycleListener.asBinder();
		remoteBinders[2] = remoteIRaptorShutdownListener.asBinder();
	
		out.writeBinderArray(remoteBinders);
	}
	
	public static final void setUnmarshaller(ISmartTrackManagerUnmarshaller unmarshaller) {
		gov.welvovel.api.tracks.ISmartTrackManager.Remote.unmarshaller = unmarshaller;
	}
	
	/**
	 * The same path as CREATOR, for code that reads a wrapper from a parcel directly.
	 */
	public static final gov.welvovel.api.tracks.ISmartTrackManager.Remote unmarshall(android.os.Parcel in) {
		return unmarshaller.newInstance(in);
	}
	
	/**
	 * Null maps to null, and an object that is already a Remote is returned as is, so proxies are
	 * never wrapped twice. Otherwise a cached wrapper is reused, or a new one is created and
	 * registered as local.
	 */
	public static final gov.welvovel.api.tracks.ISmartTrackManager.Remote getInstance(final gov.welvovel.api.tracks.ISmartTrackManager rpcInterface) {
		if (rpcInterface==null) return null;
		if (rpcInterface instanceof gov.welvovel.api.tracks.ISmartTrackManager.Remote) return (gov.welvovel.api.tracks.ISmartTrackManager.Remote)rpcInterface;
		
		gov.welvovel.api.tracks.ISmartTrackManager.Remote remoteOut = instanceCache.getRemote(rpcInterface);
		if (remoteOut!=null) return remoteOut;
		
		remoteOut = new gov.welvovel.api.tracks.ISmartTrackManager.Remote(rpcInterface);
		instanceCache.addLocal(rpcInterface, remoteOut);
		return remoteOut;		
	}
	
	/**
	 * After either call, getInstance may build a fresh wrapper for an implementation; it still
	 * equals any older wrapper because equality uses pid and identity hash.
	 */
	public static final void clearLiveImpls() {
		instanceCache.clear();
	}
	
	public static final void cleanInstanceCache() {
	    instanceCache.cleanImpls();
	}
	
	/**
	 * Registers on the manager binder; it needs remoteMe set, so the wrapper must have been
	 * received or parcelled first. For a proxy, the recipient hears of the host process dying.
	 */
	public final void linkToDeath(android.os.IBinder.DeathRecipient recipient, int flags) throws android.os.RemoteException {
		remoteMe.asBinder().linkToDeath(recipient, flags);
	}
	
	public final void unlinkToDeath(android.os.IBinder.DeathRecipient recipient, int flags) {
		remoteMe.asBinder().unlinkToDeath(recipient, flags);
	}
    
  	/**
  	 * Proxy pattern shared by the methods below: the argument is wrapped with getInstance so it
  	 * can be parcelled, the call goes over remoteMe, and the result is unwrapped. If the host has
  	 * died, the binder call throws a RemoteException such as DeadObjectException, which is logged
  	 * and turned into null.
  	 */
  	public final gov.welvovel.api.tracks.ITrackStyleDefinition registerTrackStyle(gov.welvovel.api.tracks.ITrackStyleDefinition trackStyleDefinition) {
    	logger.debug("remote call to registerTrackStyle(ITrackStyleDefinition)");
    	try {
    		
			final gov.welvovel.api.tracks.ITrackStyleDefinition.Remote trackStyleDefinitionTemp;
  		
  			if (trackStyleDefinition == null) trackStyleDefinitionTemp = null;
			else trackStyleDefinitionTemp = gov.welvovel.api.tracks.ITrackStyleDefinition.Remote.getInstance(trackStyleDefinition);
    	 	
  			try {
	  	    	// The host pid is set in ParcelCache for the length of the binder call, during
	  	    	// which arguments and results are parcelled; the finally clears it even when the
	  	    	// call throws.
	  	    	gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			
				gov.welvovel.api.tracks.ITrackStyleDefinition.Remote __result = remoteMe.registerTrackStyle(trackStyleDefinitionTemp);
			    if (__result==null) return null;
			    // If the returned definition lives in this process, getLocalInterface yields the
			    // original object instead of a proxy.
			    return __result.getLocalInterface();
  			} catch (android.os.RemoteException e) { 
  	    		logger.error("Remote call failed for registerTrackStyle(ITrackStyleDefinition)", e);
  	    	} finally {
  	    		gov.welvovel.api.ParcelCache.clearRemotePid();
  	    	} 
  	    	return null;  	    	
  	    } finally {
    	    
	    }
    }
  
  	public final gov.welvovel.api.tracks.ITrackStyleDefinition unregisterTrackStyle(gov.welvovel.api.tracks.ITrackStyleDefinition trackStyleDefinition) {
    	logger.debug("remote call to unregisterTrackStyle(ITrackStyleDefinition)");
    	try {
    		
			final gov.welvovel.api.tracks.ITrackStyleDefinition.Remote trackStyleDefinitionTemp;
  		
  			if (trackStyleDefinition == null) trackStyleDefinitionTemp = null;
			else trackStyleDefinitionTemp = gov.welvovel.api.tracks.ITrackStyleDefinition.Remote.getInstance(trackStyleDefinition);
    	 	
  			try {
	  	    	gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			
				gov.welvovel.api.tracks.ITrackStyleDefinition.Remote __result = remoteMe.unregisterTrackStyle(trackStyleDefinitionTemp);
			    if (__result==null) return null;
			    return __result.getLocalInterface();
  			} catch (android.os.RemoteException e) { 
  	    		logger.error("Remote call failed for unregisterTrackStyle(ITrackStyleDefinition)", e);
  	    	} finally {
  	    		gov.welvovel.api.ParcelCache.clearRemotePid();
  	    	} 
  	    	return null;  	    	
  	    } finally {
    	    
	    }
    }
  
  	public final boolean isTrackStyleAssigned(gov.welvovel.api.tracks.ITrackStyleDefinition trackStyleDefinition) {
    	logger.debug("remote call to isTrackStyleAssigned(ITrackStyleDefinition)");
    	try {
    		
			final gov.welvovel.api.tracks.ITrackStyleDefinition.Remote trackStyleDefinitionTemp;
  		
  			if (trackStyleDefinition == null) trackStyleDefinitionTemp = null;
			else trackStyleDefinitionTemp = gov.welvovel.api.tracks.ITrackStyleDefinition.Remote.getInstance(trackStyleDefinition);
    	 	
  			try {
	  	    	gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			
				// The boolean comes straight from the binder; the fallback below reports false
				// when the call fails.
				return remoteMe.isTrackStyleAssigned(trackStyleDefinitionTemp);
  			} catch (android.os.RemoteException e) { 
  	    		logger.error("Remote call failed for isTrackStyleAssigned(ITrackStyleDefinition)", e);
  	    	} finally {
  	    		gov.welvovel.api.ParcelCache.clearRemotePid();
  	    	} 
  	    	return false;  	    	
  	    } finally {
    	    
	    }
    }
  
  	public final gov.welvovel.api.tracks.ITrackStyleDefinition getTrackStyleDefinition(java.lang.String styleUUID) {
    	logger.debug("remote call to getTrackStyleDefinition(String)");
    	try {
    		
			
			
  			try {
	  	    	gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			
				gov.welvovel.api.tracks.ITrackStyleDefinition.Remote __result = remoteMe.getTrackStyleDefinition(styleUUID);
			    if (__result==null) return null;
			    return __result.getLocalInterface();
  			} catch (android.os.RemoteException e) { 
  	    		logger.error("Remote call failed for getTrackStyleDefinition(String)", e);
  	    	} finally {
  	    		gov.welvovel.api.ParcelCache.clearRemotePid();
  	    	} 
  	    	return null;  	    	
  	    } finally {
    	    
	    }
    }
  
  	/**
  	 * The listener is wrapped so that the host can call back into this process through the
  	 * wrapper's binder.
  	 */
  	public final void addDefinitionListener(gov.welvovel.api.tracks.ISmartTrackDefinitionListener listener) {
    	logger.debug("remote call to addDefinitionListener(ISmartTrackDefinitionListener)");
    	try {
    		
			final gov.welvovel.api.tracks.ISmartTrackDefinitionListener.Remote listenerTemp;
  		
  			if (listener == null) listenerTemp = null;
			else listenerTemp = gov.welvovel.api.tracks.ISmartTrackDefinitionListener.Remote.getInstance(listener);
    	 	
  			try {
	  	    	gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			
				remoteMe.addDefinitionListener(listenerTemp);
  			} catch (android.os.RemoteException e) { 
  	    		logger.error("Remote call failed for addDefinitionListener(ISmartTrackDefinitionListener)", e);
  	    	} finally {
  	    		gov.welvovel.api.ParcelCache.clearRemotePid();
  	    	} 
  	    	  	    	
  	    } finally {
    	    
	    }
    }
  
  	public final void removeDefinitionListener(gov.welvovel.api.tracks.ISmartTrackDefinitionListener listener) {
    	logger.debug("remote call to removeDefinitionListener(ISmartTrackDefinitionListener)");
    	try {
    		
			final gov.welvovel.api.tracks.ISmartTrackDefinitionListener.Remote listenerTemp;
  		
  			if (listener == null) listenerTemp = null;
			else listenerTemp = gov.welvovel.api.tracks.ISmartTrackDefinitionListener.Remote.getInstance(listener);
    	 	
  			try {
	  	    	gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			
				remoteMe.removeDefinitionListener(listenerTemp);
  			} catch (android.os.RemoteException e) { 
  	    		logger.error("Remote call failed for removeDefinitionListener(ISmartTrackDefinitionListener)", e);
  	    	} finally {
  	    		gov.welvovel.api.ParcelCache.clearRemotePid();
  	    	} 
  	    	  	    	
  	    } finally {
    	    
	    }
    }
  
  	public final gov.welvovel.api.tracks.ITrackStyleDefinition getGlobalTrackStyleDefinition() {
    	logger.debug("remote call to getGlobalTrackStyleDefinition()");
    	try {
    		
			
			
  			try {
	  	    	gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			
				gov.welvovel.api.tracks.ITrackStyleDefinition.Remote __result = remoteMe.getGlobalTrackStyleDefinition();
			    if (__result==null) return null;
			    return __result.getLocalInterface();
  			} catch (android.os.RemoteException e) { 
  	    		logger.error("Remote call failed for getGlobalTrackStyleDefinition()", e);
  	    	} finally {
  	    		gov.welvovel.api.ParcelCache.clearRemotePid();
  	    	} 
  	    	return null;  	    	
  	    } finally {
    	    
	    }
    }
  
  	public final gov.welvovel.api.tracks.ITrackStylingContext getTrackStylingContext(gov.welvovel.api.mapobject.IMapObject mapObject) {
    	logger.debug("remote call to getTrackStylingContext(IMapObject)");
    	try {
    		
			final gov.welvovel.api.mapobject.IMapObject.Remote mapObjectTemp;
  		
  			if (mapObject == null) mapObjectTemp = null;
			else mapObjectTemp = gov.welvovel.api.mapobject.IMapObject.Remote.getInstance(mapObject);
    	 	
  			try {
	  	    	gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			
				gov.welvovel.api.tracks.ITrackStylingContext.Remote __result = remoteMe.getTrackStylingContext(mapObjectTemp);
			    if (__result==null) return null;
			    return __result.getLocalInterface();
  			} catch (android.os.RemoteException e) { 
  	    		logger.error("Remote call failed for getTrackStylingContext(IMapObject)", e);
  	    	} finally {
  	    		gov.welvovel.api.ParcelCache.clearRemotePid();
  	    	} 
  	    	return null;  	    	
  	    } finally {
    	    
	    }
    }
  
  	/**
  	 * Maps the overload to the binder method getTrackStylingContextById, because the binder
  	 * interface uses a separate name for the int variant.
  	 */
  	public final gov.welvovel.api.tracks.ITrackStylingContext getTrackStylingContext(int mapObjectId) {
    	logger.debug("remote call to getTrackStylingContextById(int)");
    	try {
    		
			
			
  			try {
	  	    	gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			
				gov.welvovel.api.tracks.ITrackStylingContext.Remote __result = remoteMe.getTrackStylingContextById(mapObjectId);
			    if (__result==null) return null;
			    return __result.getLocalInterface();
  			} catch (android.os.RemoteException e) { 
  	    		logger.error("Remote call failed for getTrackStylingContextById(int)", e);
  	    	} finally {
  	    		gov.welvovel.api.ParcelCache.clearRemotePid();
  	    	} 
  	    	return null;  	    	
  	    } finally {
    	    
	    }
    }

  	/**
  	 * Lifecycle calls go through remoteIRaptorLifecycleListener rather than remoteMe. Here the pid
  	 * is set inside the single try, and the finally clears it on every exit path.
  	 */
  	public final void onLoadState(IProgressMonitor progressMonitor) {
    	logger.debug("remote call to onLoadState(IProgressMonitor)");
		try {
			final IProgressMonitor.Remote progressMonitorTemp;
  			if (progressMonitor == null) progressMonitorTemp = null;
			else progressMonitorTemp = IProgressMonitor.Remote.getInstance(progressMonitor);

	  	    gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			remoteIRaptorLifecycleListener.onLoadState(progressMonitorTemp);
		} catch (android.os.RemoteException e) { 
  	    	logger.error("Remote call failed for onLoadState(IProgressMonitor)", e);
  	    } finally {
  	    	gov.welvovel.api.ParcelCache.clearRemotePid();
  	    } 
    }

  	public final void onClearState(IProgressMonitor progressMonitor) {
    	logger.debug("remote call to onClearState(IProgressMonitor)");
		try {
			final IProgressMonitor.Remote progressMonitorTemp;
  			if (progressMonitor == null) progressMonitorTemp = null;
			else progressMonitorTemp = IProgressMonitor.Remote.getInstance(progressMonitor);

	  	    gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			remoteIRaptorLifecycleListener.onClearState(progressMonitorTemp);
		} catch (android.os.RemoteException e) { 
  	    	logger.error("Remote call failed for onClearState(IProgressMonitor)", e);
  	    } finally {
  	    	gov.welvovel.api.ParcelCache.clearRemotePid();
  	    } 
    }

  	/**
  	 * Shutdown goes through the third binder, created from the same implementation in
  	 * writeToParcel.
  	 */
  	public final void onShutdown(IProgressMonitor progressMonitor) {
    	logger.debug("remote call to onShutdown(IProgressMonitor)");
		try {
			final IProgressMonitor.Remote progressMonitorTemp;
  			if (progressMonitor == null) progressMonitorTemp = null;
			else progressMonitorTemp = IProgressMonitor.Remote.getInstance(progressMonitor);

	  	    gov.welvovel.api.ParcelCache.setRemotePid(getHostPID());
			remoteIRaptorShutdownListener.onShutdown(progressMonitorTemp);
		} catch (android.os.RemoteException e) { 
  	    	logger.error("Remote call failed for onShutdown(IProgressMonitor)", e);
  	    } finally {
  	    	gov.welvovel.api.ParcelCache.clearRemotePid();
  	    } 
    }
  }
}
