/*
 * Declares what a gateway hands parsed data and commands to, and carries that contract across
 * Android binder process boundaries through the nested Remote class. Remote.getInstance wraps a
 * local implementation and reuses any wrapper the instance cache already holds. The first
 * writeToParcel on that wrapper builds two binders from the implementation, hands the cache entry
 * over through transitionToRemote and drops its weak reference. The receiving side rebuilds a
 * Remote through CREATOR and the replaceable unmarshaller. Each call on that Remote runs over one
 * of the two binders, with ParcelCache's remote pid set for the call. In the host process the
 * nested stub unwraps arguments and calls the real implementation.
 */
package gov.welvovel.api.plugin.gateway;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.IServiceManager;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.gateway.IRaptorGatewayListener;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.plugin.device.ISharedDeviceCapable;
import gov.welvovel.api.tracks.ISmartTrackManager;
import gov.welvovel.remote.plugin.device.IRemoteSharedDeviceCapable;
import gov.welvovel.remote.plugin.gateway.IRemoteGatewayControllerDelegate;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Represents the processing layer to which the gateway must delegate parsed
 * data or commands, such as the RAPTOR core.
 */
public interface IGatewayControllerDelegate extends ISharedDeviceCapable {
		
	/**
	 * Dispatch parsed data.
	 * 
	 * @param message
	 */
	public void sendToRaptor(IPrePersistRaptorDataMessage message);
	
	/**
	 * Dispatch commands to the framer.
	 * 
	 * @param command
	 * @throws IOException
	 */
	public void sendToFramer(IPrePersistRaptorCommandMessage command) throws IOException;
	
	/**
	 * Set a listener to receive notification of new inputs and connection
	 * status changes.
	 * 
	 * @param listener
	 */
	public void setDataListener(IRaptorGatewayListener listener);
	
	/**
	 * Retrieve a reference to the {@link ISmartTrackManager} associated with
	 * this gateway.
	 * 
	 * @return - the {@link ISmartTrackManager}
	 */
	public ISmartTrackManager getSmartTrackManager();
	
	/**
	 * Send a shutdown signal to the delegate.
	 */
	public void shutdown();
	
	/**
	 * A wrapper is in one of two states. Made from a local implementation, it holds only a weak
	 * reference and no binders until it is first marshalled; made from a parcel, it holds binder
	 * proxies and no implementation. Equality and hashing use only the host pid and identity hash,
	 * never the binders.
	 */
	static class Remote implements Parcelable, IGatewayControllerDelegate, IRemoteAPI<IGatewayControllerDelegate> {
		
		private static final Logger logger = Logger.getLogger(IGatewayControllerDelegate.Remote.class);
		
		/**
		 * Starting value of unmarshaller; it simply calls the protected parcel constructor.
		 */
		private static final IGatewayControllerDelegate.IGatewayControllerDelegateUnmarshaller defaultUnmarshaller = new IGatewayControllerDelegate.IGatewayControllerDelegateUnmarshaller() {
			
			@Override
			public IGatewayControllerDelegate.Remote newInstance(Parcel source) {
				return new IGatewayControllerDelegate.Remote(source);
			}
		};
		
		/**
		 * Strategy used to rebuild instances from a parcel; replaceable through
		 * {@link #setUnmarshaller(IGatewayControllerDelegateUnmarshaller)}.
		 */
		static IGatewayControllerDelegate.IGatewayControllerDelegateUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Reads the unmarshaller field on every call rather than capturing it, so a
		 * setUnmarshaller call changes how all later parcels are read.
		 */
		public static final Parcelable.Creator<IGatewayControllerDelegate.Remote> CREATOR = new Parcelable.Creator<IGatewayControllerDelegate.Remote>() {
			
			@Override
			public IGatewayControllerDelegate.Remote createFromParcel(Parcel source) {
				return IGatewayControllerDelegate.Remote.unmarshaller.newInstance(source);
			}
			
			@Override
			public IGatewayControllerDelegate.Remote[] newArray(int size) {
				return new IGatewayControllerDelegate.Remote[size];
			}
		};
		
		/**
		 * Static and shared by all wrappers; only getSmartTrackManager reads it, and it stays null
		 * until setServiceManager runs, so that method needs it set first.
		 */
		private static IServiceManager serviceManager;
		/**
		 * Written first by writeToParcel and read back first by the parcel constructor; a locally
		 * made wrapper records its own process, and a rebuilt proxy keeps the sender's value.
		 */
		private final int hostPID;
		/**
		 * System.identityHashCode of the wrapped implementation, carried unchanged through every
		 * parcel; it alone forms hashCode.
		 */
		private final int identityHash;
		/**
		 * Null on a locally made wrapper until writeToParcel runs. The forwarding methods,
		 * linkToDeath and unlinkToDeath all dereference it, so they need the wrapper to have been
		 * marshalled or rebuilt from a parcel.
		 */
		private IRemoteGatewayControllerDelegate remoteMe;
		/**
		 * Separate binder serving only the ISharedDeviceCapable methods, sendToDevice and
		 * revokeShare; it travels at index 1 of the binder array.
		 */
		private IRemoteSharedDeviceCapable remoteISharedDeviceCapable;
		/**
		 * Set only by the private constructor and cleared after the first writeToParcel; being
		 * weak, it does not by itself keep the implementation alive.
		 */
		private WeakReference<IGatewayControllerDelegate> impl;
		
		/**
		 * Shared by all wrappers of this type; getInstance looks here first so one implementation
		 * keeps getting the wrapper registered for it.
		 */
		private static final RemoteInstanceCache<IGatewayControllerDelegate, IGatewayControllerDelegate.Remote> instanceCache = new RemoteInstanceCache<IGatewayControllerDelegate, IGatewayControllerDelegate.Remote>();
		
		/**
		 * Captures the current process pid and the implementation's identity hash at wrap time;
		 * binders are built later, when the wrapper is first written.
		 */
		private Remote(IGatewayControllerDelegate impl) {
			this.impl = new WeakReference<IGatewayControllerDelegate>(impl);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(impl);
		}
		
		/**
		 * Reads in the exact order writeToParcel writes: pid, identity hash, then a binder array
		 * with the delegate binder at index 0 and the shared-device binder at index 1. When the
		 * binder lives in this process, asInterface can return the stub object itself, which is
		 * what isLocal tests for.
		 */
		protected Remote(Parcel source) {
			hostPID = source.readInt();
			identityHash = source.readInt();
			IBinder binders[] = source.createBinderArray();
			remoteMe = IRemoteGatewayControllerDelegate.Stub.asInterface(binders[0]);
			remoteISharedDeviceCapable = IRemoteSharedDeviceCapable.Stub.asInterface(binders[1]);
		}
		
		@Override
		public final int describeContents() {
			// Zero declares that the parcel holds no special objects such as file descriptors.
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[2];
			// Only the first write of a locally made wrapper takes this branch. Both binders are
			// built from the implementation, the cache entry moves to its remote state and impl is
			// cleared, so later writes reuse the same binders instead of building new stubs.
			if (impl != null) {
				remoteMe = createBinder(impl.get(), this);
				remoteISharedDeviceCapable = ISharedDeviceCapable.Remote.createBinder(impl.get(), null);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteISharedDeviceCapable.asBinder();
			dest.writeBinderArray(binders);
		}
		
		@Override
		public boolean equals(Object obj) {
			// Equality rests on the host pid and identity hash, so a proxy rebuilt in another
			// process equals the wrapper it came from.
			if (!(obj instanceof Remote)) {
				return false;
			}
			return ((Remote)obj).identityHash == identityHash && ((Remote)obj).hostPID == hostPID;
		}

		@Override
		public int hashCode() {
			// Consistent with equals, since equal wrappers share an identity hash; wrappers from
			// different processes may share a hash yet stay unequal through the pid check.
			return identityHash;
		}
		
		/**
		 * Create a {@link IRemoteGatewayControllerDelegate.Stub} from a local
		 * instance, equivalent to a singleton pattern for local fulfillment of
		 * binder operations.
		 * 
		 * @param impl
		 * @param container
		 */
		public static final IRemoteGatewayControllerDelegate createBinder(IGatewayControllerDelegate impl, IGatewayControllerDelegate.Remote container) {
			// Makes a new stub on every call; writeToParcel calls it once per wrapper because it
			// clears impl afterwards.
			return new IRemoteGatewayControllerDelegateStub(impl, container);
		}
		
		@Override
		public final boolean isLocal() {
			// True when remoteMe is this file's stub class: either this wrapper was marshalled in
			// this process, or asInterface handed back the stub itself.
			return remoteMe instanceof IRemoteGatewayControllerDelegateStub;
		}
		
		@Override
		public final IGatewayControllerDelegate getLocalInterface() {
			// Gives the real implementation when the stub is in this process and the wrapper
			// itself otherwise; the stub's setter uses this pattern to turn an incoming wrapper
			// back into a local object.
			return (remoteMe instanceof IRemoteGatewayControllerDelegateStub) ?
					((IRemoteGatewayControllerDelegateStub)remoteMe).getLocalInterface() :
					this;
		}
		
		@Override
		public final int getHostPID() {
			return hostPID;
		}
		
		@Override
		public final int getIdentityHash() {
			return identityHash;
		}
		
		/**
		 * Replace the strategy used to unmarshall remote instances.
		 * 
		 * @param unmarshaller
		 */
		public static final void setUnmarshaller(IGatewayControllerDelegate.IGatewayControllerDelegateUnmarshaller unmarshaller) {
			// Static, so it changes parcel reading for every wrapper of this type; a null here
			// makes CREATOR and unmarshall throw NullPointerException.
			IGatewayControllerDelegate.Remote.unmarshaller = unmarshaller;
		}
		
		/**
		 * Unmarshall a remote instance that was marshalled by this
		 * implementation class.
		 * 
		 * @param parcel
		 * @return
		 */
		public static final IGatewayControllerDelegate.Remote unmarshall(Parcel parcel) {
			return unmarshaller.newInstance(parcel);
		}
		
		/**
		 * Get an instance if this Object is:
		 * 		null - just return null
		 * 		{@link IGatewayControllerDelegate.Remote} - just return the cast object
		 * 		{@link IGatewayControllerDelegate} - get its identityHash. if there is a live implementation, return its Remote instance
					otherwise, create a new Remote instance and add it to the live instance cache
		 * 
		 * @param impl
		 * @return
		 */
		public static final IGatewayControllerDelegate.Remote getInstance(IGatewayControllerDelegate impl) {
			// A wrapper passed in is returned as is, never wrapped twice. For a plain
			// implementation the cache is consulted first; only on a miss is a new wrapper built
			// and registered with addLocal, so the next lookup for the same object can find it.
			IGatewayControllerDelegate.Remote result;
			if (impl == null) {
				result = null;
			} else if (impl instanceof IGatewayControllerDelegate.Remote) {
				result = (IGatewayControllerDelegate.Remote)impl;
			} else {				
				result = instanceCache.getRemote(impl);
				if (result == null) {
					result = new IGatewayControllerDelegate.Remote(impl);
					instanceCache.addLocal(impl, result);
				} 
			}
			return result;
		}
		
		/**
		 * Clear all references to live implementation instance
		 */
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}
		
		/**
		 * Clean all references to live implementation instances.
		 */
		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		
		/**
		 * Set the service manager reference.
		 * @param serviceManager
		 */
		public static final void setServiceManager(IServiceManager serviceManager) {
			IGatewayControllerDelegate.Remote.serviceManager = serviceManager;
		}
		
		/**
		 * Clear the service manager reference.
		 */
		public static final void clearServiceManager() {
			serviceManager = null;
		}
		
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			// Watches only the delegate binder at index 0; the shared-device binder is not linked.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		@Override
		public final void sendToRaptor(
				gov.welvovel.api.messages.IPrePersistRaptorDataMessage message
				) {
			// Every forwarding method follows this shape. It sets ParcelCache's remote pid to the
			// host's pid, makes the binder call, and clears the pid in finally so it does not
			// carry into the next call even when the call throws. A RemoteException is logged and
			// swallowed, so the caller sees a normal return.
			logger.debug("remote call to sendToRaptor(IPrePersistRaptorDataMessage)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.sendToRaptor(
					message
				);
			} catch (RemoteException e) {
				logger.error("Remote call failed for sendToRaptor(IPrePersistRaptorDataMessage)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void sendToFramer(
				gov.welvovel.api.messages.IPrePersistRaptorCommandMessage message
				) throws java.io.IOException {
			logger.debug("remote call to sendToFramer(IPrePersistRaptorCommandMessage)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The host records an IOException into ep instead of throwing it across the
				// binder. It is rebuilt and thrown here only when its simple type name is
				// IOException; any other recorded type is ignored. The RemoteException handler
				// does not catch the rethrown IOException, and finally still clears the pid.
				ExceptionParcelable ep = new ExceptionParcelable();
				remoteMe.sendToFramer(
					message, ep
				);
				if (ep.containsException() && ep.getSimpleExceptionType().equals(java.io.IOException.class.getSimpleName())) {
					throw (java.io.IOException) ep.createException();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for sendToFramer(IPrePersistRaptorCommandMessage)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setDataListener(
				gov.welvovel.api.gateway.IRaptorGatewayListener listener
				) {
			logger.debug("remote call to setDataListener(IRaptorGatewayListener)");
			try {
				// The listener goes over the binder as its Remote wrapper; null stays null rather
				// than reaching getInstance.
				IRaptorGatewayListener.Remote listenerTemp = listener == null ? null : gov.welvovel.api.gateway.IRaptorGatewayListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setDataListener(
					listenerTemp
				);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDataListener(IRaptorGatewayListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final gov.welvovel.api.tracks.ISmartTrackManager getSmartTrackManager(
				) {
			logger.debug("service manager call to getSmartTrackManager()");
			// Answered in this process by the static service manager rather than over a binder, so
			// no remote pid is set and the host side is never asked.
			return serviceManager.getSmartTrackManager(
				);
		}
		
		@Override
		public final void shutdown(
				) {
			logger.debug("remote call to shutdown()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.shutdown(
				);
			} catch (RemoteException e) {
				logger.error("Remote call failed for shutdown()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void sendToDevice(
				gov.welvovel.api.messages.IPrePersistRaptorDataMessage prePersistRaptorMessage, boolean createIfNew, java.lang.String passKey
				) throws java.lang.IllegalArgumentException, java.lang.IllegalAccessException {
			logger.debug("remote call to sendToDevice(IPrePersistRaptorDataMessage, boolean, String)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				ExceptionParcelable ep = new ExceptionParcelable();
				remoteISharedDeviceCapable.sendToDevice(
					prePersistRaptorMessage, createIfNew, passKey, ep
				);
				// Only IllegalArgumentException and IllegalAccessException are rebuilt and thrown;
				// a recorded exception of any other type is dropped and the call returns normally.
				if (ep.containsException()) {
					String exceptionType = ep.getSimpleExceptionType();
					if (exceptionType.equals(IllegalArgumentException.class.getSimpleName())) {
						throw (IllegalArgumentException) ep.createException();
					} else if (exceptionType.equals(IllegalAccessException.class.getSimpleName())) {
						throw (IllegalAccessException) ep.createException();
					}
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for sendToDevice(IPrePersistRaptorDataMessage, boolean, String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void revokeShare(
				java.lang.String sourceDeviceFamily, java.lang.String sourceDeviceType, java.lang.String sourceDeviceId
				) {
			logger.debug("remote call to revokeShare(String, String, String)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Goes over the shared-device binder, not remoteMe.
				remoteISharedDeviceCapable.revokeShare(
					sourceDeviceFamily, sourceDeviceType, sourceDeviceId
				);
			} catch (RemoteException e) {
				logger.error("Remote call failed for revokeShare(String, String, String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Runs in the process that owns the implementation and receives the binder calls. Each
		 * method catches Throwable and logs it, so a failing implementation never sends an
		 * exception back through the binder. Only sendToFramer reports an exception to the caller,
		 * an IOException carried in the ExceptionParcelable.
		 */
		private static final class IRemoteGatewayControllerDelegateStub extends IRemoteGatewayControllerDelegate.Stub {	
			
			/**
			 * Strong reference, unlike the wrapper's weak one, so the implementation stays
			 * reachable as long as this stub is.
			 */
			private final IGatewayControllerDelegate rpcInterface;
			private final IGatewayControllerDelegate.Remote remoteContainer;
			
			public IRemoteGatewayControllerDelegateStub(IGatewayControllerDelegate rpcInterface, IGatewayControllerDelegate.Remote container) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = container;
			}
		
			@Override
			public final void sendToRaptor(
					gov.welvovel.api.messages.IPrePersistRaptorDataMessage message
					) throws RemoteException {
				try {
					rpcInterface.sendToRaptor(
						message
					);
				} catch (Throwable t) {
					logger.error("sendToRaptor(IPrePersistRaptorDataMessage) failed", t);
				}
			}
			
			@Override
			public final void sendToFramer(
					gov.welvovel.api.messages.IPrePersistRaptorCommandMessage message,
					gov.welvovel.api.ExceptionParcelable exceptionParcelable
					) throws RemoteException {
				try {
					rpcInterface.sendToFramer(
						message
					);
				} catch (java.io.IOException e) {
					// Caught before Throwable so the IOException is recorded for the caller's
					// proxy to rethrow, not just logged here.
					exceptionParcelable.readFromException(e);
				} catch (Throwable t) {
					logger.error("sendToFramer(IPrePersistRaptorCommandMessage) failed", t);
				}
			}
			
			@Override
			public final void setDataListener(
					gov.welvovel.api.gateway.IRaptorGatewayListener.Remote listener
					) throws RemoteException {
				// An incoming listener wrapper is turned back into an object through
				// getLocalInterface before the implementation sees it; null passes through as
				// null.
				gov.welvovel.api.gateway.IRaptorGatewayListener listenerTemp;				
				if (listener == null) {					 
					listenerTemp = null;					
				} else {					
					listenerTemp = listener.getLocalInterface();					
				}
				try {
					rpcInterface.setDataListener(
						listenerTemp
					);
				} catch (Throwable t) {
					logger.error("setDataListener(IRaptorGatewayListener) failed", t);
				}
			}
			
			@Override
			public final gov.welvovel.api.tracks.ISmartTrackManager.Remote getSmartTrackManager(
					) throws RemoteException {
				// Starts null so that a null result and a failure both return null. A non-null
				// manager is wrapped in ISmartTrackManager.Remote so it can cross the binder.
				gov.welvovel.api.tracks.ISmartTrackManager.Remote result = null;
				try {				
					gov.welvovel.api.tracks.ISmartTrackManager resultTemp = rpcInterface.getSmartTrackManager(
					);
					if (resultTemp != null) {
						result = gov.welvovel.api.tracks.ISmartTrackManager.Remote.getInstance(resultTemp);
					}
				} catch (Throwable t) {
					logger.error("getSmartTrackManager() failed", t);
				}
				return result;
			}
			
			@Override
			public final void shutdown(
					) throws RemoteException {
				try {
					rpcInterface.shutdown(
					);
				} catch (Throwable t) {
					logger.error("shutdown() failed", t);
				}
			}
			
			/**
			 * Read by the wrapper's isLocal and getLocalInterface to reach the implementation
			 * without a binder hop.
			 */
			public IGatewayControllerDelegate getLocalInterface() {
				return rpcInterface;
			}
			
		}

	}
	
	/**
	 * Hook behind CREATOR and unmarshall; a replacement must consume the parcel as the protected
	 * constructor does: pid, identity hash, then the two-binder array.
	 */
	static interface IGatewayControllerDelegateUnmarshaller {			
		public IGatewayControllerDelegate.Remote newInstance(Parcel source);
	}
}
