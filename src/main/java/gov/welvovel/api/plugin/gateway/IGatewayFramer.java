/*
 * Declares the framer contract for a raw data stream and carries it across Android binder process
 * boundaries through the nested Remote class. Remote uses the same wrapping scheme as the gateway
 * controller delegate, but with a single binder. Remote.getInstance returns the cached wrapper for
 * a local framer, or makes and registers one. That wrapper's first writeToParcel builds a stub
 * around the framer, moves the cache entry to its remote state and drops the weak reference. A
 * wrapper rebuilt from a parcel forwards each call over that binder with ParcelCache's remote pid
 * set for the call, and its setters first wrap the delegate or factory argument so it can cross.
 * In the framer's process the nested stub unwraps those arguments, invokes the real framer and
 * logs any failure.
 */
package gov.welvovel.api.plugin.gateway;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.remote.plugin.gateway.IRemoteGatewayFramer;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Represents the connection framing mechanism for a raw stream of data, such
 * as from a serial or NFC port.
 */
public interface IGatewayFramer {
	
	
	/**
	 * Process a command message.
	 * 
	 * @param message
	 */
	public void processMessage(IPrePersistRaptorCommandMessage message);

	/**
	 * Set the delegate associated with this gateway.
	 * 
	 * @param delegate
	 */
	public void setDelegate(IGatewayFramerDelegate delegate);
	
	/**
	 * Set the DataStructure factory that knows how to construct the
	 * messages processed by this Framer. 
	 * 
	 * @param dataStructureFactory
	 */
	public void setDataStructureFactory(IDataStructureFactory dataStructureFactory);
	
	/**
	 * Send a shutdown signal to the framer.
	 */
	public void shutdown();
	
	/**
	 * A locally made wrapper holds a weak reference to the framer and no binder until it is first
	 * written; one made from a parcel holds only the binder proxy. Equality and hashing rest on
	 * the host pid and identity hash.
	 */
	static class Remote implements Parcelable, IGatewayFramer, IRemoteAPI<IGatewayFramer> {
		
		private static final Logger logger = Logger.getLogger(IGatewayFramer.Remote.class);
		
		private static final IGatewayFramer.IGatewayFramerUnmarshaller defaultUnmarshaller = new IGatewayFramer.IGatewayFramerUnmarshaller() {
			
			@Override
			public IGatewayFramer.Remote newInstance(Parcel source) {
				return new IGatewayFramer.Remote(source);
			}
		};
		
		/**
		 * Strategy used to rebuild instances from a parcel; replaceable through
		 * {@link #setUnmarshaller(IGatewayFramerUnmarshaller)}.
		 */
		static IGatewayFramer.IGatewayFramerUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Looks up unmarshaller on each call, so setUnmarshaller changes how every later parcel is
		 * read.
		 */
		public static final Parcelable.Creator<IGatewayFramer.Remote> CREATOR = new Parcelable.Creator<IGatewayFramer.Remote>() {
			
			@Override
			public IGatewayFramer.Remote createFromParcel(Parcel source) {
				return IGatewayFramer.Remote.unmarshaller.newInstance(source);
			}
			
			@Override
			public IGatewayFramer.Remote[] newArray(int size) {
				return new IGatewayFramer.Remote[size];
			}
		};
		
		/**
		 * Written in this order by writeToParcel, together with identityHash, and read back in the
		 * same order by the parcel constructor.
		 */
		private final int hostPID;
		private final int identityHash;
		/**
		 * Null for a locally made wrapper until writeToParcel; every forwarding method and both
		 * death-link methods dereference it.
		 */
		private IRemoteGatewayFramer remoteMe;
		/**
		 * Cleared after the first write so later writes reuse the binder already built; being
		 * weak, it does not alone keep the framer alive.
		 */
		private WeakReference<IGatewayFramer> impl;
		
		private static final RemoteInstanceCache<IGatewayFramer, IGatewayFramer.Remote> instanceCache = new RemoteInstanceCache<IGatewayFramer, IGatewayFramer.Remote>();
		
		/**
		 * Takes the pid and identity hash at wrap time; the binder is built later, on the first
		 * write.
		 */
		private Remote(IGatewayFramer impl) {
			this.impl = new WeakReference<IGatewayFramer>(impl);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(impl);
		}
		
		/**
		 * Expects pid, identity hash and a binder array with the framer binder at index 0, the
		 * order writeToParcel uses.
		 */
		protected Remote(Parcel source) {
			hostPID = source.readInt();
			identityHash = source.readInt();
			IBinder binders[] = source.createBinderArray();
			remoteMe = IRemoteGatewayFramer.Stub.asInterface(binders[0]);
		}
		
		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[1];
			// Only the first write of a locally made wrapper builds the stub and moves the cache
			// entry; clearing impl afterwards makes every later parcel carry the same binder.
			if (impl != null) {
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}
		
		@Override
		public boolean equals(Object obj) {
			// Equality rests on the host pid and identity hash, so a proxy in another process
			// equals the wrapper it was written from.
			if (!(obj instanceof Remote)) {
				return false;
			}
			return ((Remote)obj).identityHash == identityHash && ((Remote)obj).hostPID == hostPID;
		}
		
		@Override
		public int hashCode() {
			// Matches equals, since equal wrappers share an identity hash.
			return identityHash;
		}
		
		/**
		 * Create a {@link IRemoteGatewayFramer.Stub} from a local
		 * instance, equivalent to a singleton pattern for local fulfillment of
		 * binder operations.
		 * 
		 * @param impl
		 * @param container
		 */
		public static final IRemoteGatewayFramer createBinder(IGatewayFramer impl, IGatewayFramer.Remote container) {
			return new IRemoteGatewayFramerStub(impl, container);
		}
		
		@Override
		public final boolean isLocal() {
			// True once remoteMe is this file's stub, meaning the framer lives in this process.
			return remoteMe instanceof IRemoteGatewayFramerStub;
		}
		
		@Override
		public final IGatewayFramer getLocalInterface() {
			// Returns the framer itself when local and the wrapper otherwise; the stub's setters
			// call the same-named method on incoming wrappers to unwrap them.
			return (remoteMe instanceof IRemoteGatewayFramerStub) ?
					((IRemoteGatewayFramerStub)remoteMe).getLocalInterface() :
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
		public static final void setUnmarshaller(IGatewayFramer.IGatewayFramerUnmarshaller unmarshaller) {
			// Static, so it affects every wrapper of this type; a null here would make CREATOR and
			// unmarshall throw.
			IGatewayFramer.Remote.unmarshaller = unmarshaller;
		}
		
		/**
		 * Unmarshall a remote instance that was marshalled by this
		 * implementation class.
		 * 
		 * @param parcel
		 * @return
		 */
		public static final IGatewayFramer.Remote unmarshall(Parcel parcel) {
			return unmarshaller.newInstance(parcel);
		}
		
		/**
		 * Get an instance if this Object is:
		 * 		null - just return null
		 * 		{@link IGatewayFramer.Remote} - just return the cast object
		 * 		{@link IGatewayFramer} - get its identityHash. if there is a live implementation, return its Remote instance
					otherwise, create a new Remote instance and add it to the live instance cache
		 * 
		 * @param impl
		 * @return
		 */
		public static final IGatewayFramer.Remote getInstance(IGatewayFramer impl) {
			// Never wraps a wrapper. A plain framer gets its cached wrapper, or on a cache miss a
			// new one registered through addLocal.
			IGatewayFramer.Remote result;
			if (impl == null) {
				result = null;
			} else if (impl instanceof IGatewayFramer.Remote) {
				result = (IGatewayFramer.Remote)impl;
			} else {				
				result = instanceCache.getRemote(impl);
				if (result == null) {
					result = new IGatewayFramer.Remote(impl);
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
		
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			// Links to the single framer binder.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		@Override
		public final void processMessage(
				gov.welvovel.api.messages.IPrePersistRaptorCommandMessage message
				) {
			// Sets the host pid in ParcelCache for the duration of the binder call and clears it
			// in finally. A RemoteException is only logged, so the caller cannot tell the message
			// was not delivered.
			logger.debug("remote call to processMessage(IPrePersistRaptorCommandMessage)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.processMessage(
					message
				);
			} catch (RemoteException e) {
				logger.error("Remote call failed for processMessage(IPrePersistRaptorCommandMessage)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setDelegate(
				gov.welvovel.api.plugin.gateway.IGatewayFramerDelegate delegate
				) {
			logger.debug("remote call to setDelegate(IGatewayFramerDelegate)");
			try {
				// The delegate crosses as its Remote wrapper, and null is sent as null without
				// calling getInstance.
				IGatewayFramerDelegate.Remote delegateTemp = delegate == null ? null : gov.welvovel.api.plugin.gateway.IGatewayFramerDelegate.Remote.getInstance(delegate);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setDelegate(
					delegateTemp
				);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDelegate(IGatewayFramerDelegate)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setDataStructureFactory(
				gov.welvovel.api.plugin.device.IDataStructureFactory dataStructureFactory
				) {
			logger.debug("remote call to setDataStructureFactory(IDataStructureFactory)");
			try {
				// Same conversion for the factory: wrapped through
				// IDataStructureFactory.Remote.getInstance, with null kept as null.
				IDataStructureFactory.Remote dataStructureFactoryTemp = dataStructureFactory == null ? null : gov.welvovel.api.plugin.device.IDataStructureFactory.Remote.getInstance(dataStructureFactory);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setDataStructureFactory(
					dataStructureFactoryTemp
				);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDataStructureFactory(IDataStructureFactory)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void shutdown(
				) {
			// As with the other forwarding methods, a failed shutdown is logged and not reported
			// to the caller.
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
		
		/**
		 * Lives in the framer's process and turns binder calls into calls on the real framer.
		 * Every method catches Throwable and logs it, so no framer failure travels back over the
		 * binder.
		 */
		private static final class IRemoteGatewayFramerStub extends IRemoteGatewayFramer.Stub {	
			
			/**
			 * Held strongly, so the framer stays reachable while this stub is, even after the
			 * wrapper drops its weak reference.
			 */
			private final IGatewayFramer rpcInterface;
			private final IGatewayFramer.Remote remoteContainer;
			
			public IRemoteGatewayFramerStub(IGatewayFramer rpcInterface, IGatewayFramer.Remote container) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = container;
			}
		
			@Override
			public final void processMessage(
					gov.welvovel.api.messages.IPrePersistRaptorCommandMessage message
					) throws RemoteException {
				try {
					rpcInterface.processMessage(
						message
					);
				} catch (Throwable t) {
					logger.error("processMessage(IPrePersistRaptorCommandMessage) failed", t);
				}
			}
			
			@Override
			public final void setDelegate(
					gov.welvovel.api.plugin.gateway.IGatewayFramerDelegate.Remote delegate
					) throws RemoteException {
				// The incoming delegate wrapper is unwrapped through getLocalInterface before the
				// framer sees it; null passes through.
				gov.welvovel.api.plugin.gateway.IGatewayFramerDelegate delegateTemp;				
				if (delegate == null) {					 
					delegateTemp = null;					
				} else {					
					delegateTemp = delegate.getLocalInterface();					
				}
				try {
					rpcInterface.setDelegate(
						delegateTemp
					);
				} catch (Throwable t) {
					logger.error("setDelegate(IGatewayFramerDelegate) failed", t);
				}
			}
			
			@Override
			public final void setDataStructureFactory(
					gov.welvovel.api.plugin.device.IDataStructureFactory.Remote dataStructureFactory
					) throws RemoteException {
				// Same unwrapping as setDelegate, applied to the factory wrapper.
				gov.welvovel.api.plugin.device.IDataStructureFactory dataStructureFactoryTemp;				
				if (dataStructureFactory == null) {					 
					dataStructureFactoryTemp = null;					
				} else {					
					dataStructureFactoryTemp = dataStructureFactory.getLocalInterface();					
				}
				try {
					rpcInterface.setDataStructureFactory(
						dataStructureFactoryTemp
					);
				} catch (Throwable t) {
					logger.error("setDataStructureFactory(IDataStructureFactory) failed", t);
				}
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
			 * Lets the wrapper's isLocal and getLocalInterface reach the framer without a binder
			 * hop.
			 */
			public IGatewayFramer getLocalInterface() {
				return rpcInterface;
			}
			
		}

	}
	
	/**
	 * Hook behind CREATOR and unmarshall; a replacement has to read the pid, identity hash and
	 * one-binder array in the order writeToParcel writes them.
	 */
	static interface IGatewayFramerUnmarshaller {			
		public IGatewayFramer.Remote newInstance(Parcel source);
	}
}
