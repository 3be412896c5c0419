/*
 * Defines a factory that builds an ITrackStyleDefinition from a TrackStyleDefinitionBuilder, plus
 * a Remote class that carries a factory across processes over Binder. getInstance wraps a local
 * factory, reusing wrappers through a static cache. writeToParcel writes the pid, identity hash
 * and a binder, and builds the forwarding stub on the first write. CREATOR or unmarshall turns a
 * parcel back into a Remote holding a proxy. A build call on the proxy crosses into the stub,
 * which wraps the result with ITrackStyleDefinition.Remote.getInstance so it can travel back.
 */
package gov.welvovel.api.tracks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.platform.tracks.TrackStyleDefinitionBuilder;
import gov.welvovel.remote.tracks.IRemoteTrackStyleDefinitionFactory;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Turns a builder into a track style definition; Remote forwards build to a local factory or
 * across Binder.
 */
public interface ITrackStyleDefinitionFactory {
	public interface ITrackStyleDefinitionFactoryUnmarshaller {
		public Remote newInstance(Parcel source);
	}

	/**
	 * Holds a local factory weakly until its first writeToParcel, or a binder proxy after
	 * unparcelling. The identity hash and host pid decide equals.
	 */
	public static class Remote implements ITrackStyleDefinitionFactory, IRemoteAPI<ITrackStyleDefinitionFactory>, Parcelable  {
		private final static Logger logger = Logger.getLogger(Remote.class);
		private final static RemoteInstanceCache<ITrackStyleDefinitionFactory, Remote> instanceCache = new RemoteInstanceCache<ITrackStyleDefinitionFactory, ITrackStyleDefinitionFactory.Remote>();

		private static final ITrackStyleDefinitionFactoryUnmarshaller defaultUnmarshaller = new ITrackStyleDefinitionFactoryUnmarshaller() {
			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};

		/**
		 * Shared by CREATOR and unmarshall; replacing it through setUnmarshaller changes how every
		 * later parcel is read in this process.
		 */
		static ITrackStyleDefinitionFactoryUnmarshaller unmarshaller = defaultUnmarshaller;

		/* AIDL/Parcel implementation below */
		private final int hostPID;
		private final int identityHash;
		/**
		 * Present only on wrappers from getInstance and only until the first writeToParcel; weak,
		 * so get() returns null after the factory is collected.
		 */
		private WeakReference<ITrackStyleDefinitionFactory> impl;
		/**
		 * Null until the first local writeToParcel builds the stub, or set to the proxy when read
		 * from a parcel; linkToDeath and unlinkToDeath dereference it.
		 */
		private IRemoteTrackStyleDefinitionFactory remoteMe;

				
		private Remote(ITrackStyleDefinitionFactory rpcInterface) {
			this.impl = new WeakReference<ITrackStyleDefinitionFactory>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Must read pid, hash and binder array in the order writeToParcel writes them; the array
		 * needs at least one element, and impl stays null here.
		 */
		protected Remote(Parcel source) {
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			IBinder[] theBinders = source.createBinderArray();
			this.remoteMe = IRemoteTrackStyleDefinitionFactory.Stub
					.asInterface(theBinders[0]);
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] theBinders = new IBinder[1];
			// Only the first write builds the stub and hands the factory to the cache; impl is
			// then nulled, so later writes send the same binder.
			if(impl != null) {
				this.remoteMe = Remote.createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			theBinders[0] = this.remoteMe.asBinder();
			dest.writeBinderArray(theBinders);
		}
		
		@Override
		public boolean equals(Object o) {
			// Equal when pid and identity hash match, so a wrapper and its unparcelled copy
			// compare equal; hashCode uses the hash alone, which stays consistent with this.
			return o instanceof Remote && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID;
		}

		@Override
		public int hashCode() {
			return identityHash;
		}

		public final static IRemoteTrackStyleDefinitionFactory createBinder(final ITrackStyleDefinitionFactory me, final Remote remoteMe) {
			return new IRemoteTrackStyleDefinitionFactoryStub(me, remoteMe);
		}

		@Override
		public final boolean isLocal() {
			// False before the first writeToParcel, since remoteMe is still null.
			return remoteMe instanceof IRemoteTrackStyleDefinitionFactoryStub;
		}

		@Override
		public final ITrackStyleDefinitionFactory getLocalInterface() {
			// With no impl check, a wrapper that has not been parcelled yet returns itself; after
			// writeToParcel it returns the factory held by the stub.
			return (this.remoteMe instanceof IRemoteTrackStyleDefinitionFactoryStub) ? ((IRemoteTrackStyleDefinitionFactoryStub) remoteMe).getLocalInterface() : this;
		}

		@Override
		public final int getHostPID() {
			return hostPID;
		}

		@Override
		public final int getIdentityHash() {
			return identityHash;
		}

		public final static void setUnmarshaller(ITrackStyleDefinitionFactoryUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}

		public final static Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}

		/**
		 * Null gives null and a Remote is returned unchanged; any other factory gets its cached
		 * wrapper, or a new one that is then cached.
		 */
		public final static Remote getInstance(ITrackStyleDefinitionFactory rpcInterface) {
			if (rpcInterface == null) {
				return null;
			} else if (rpcInterface instanceof Remote) {
				return (Remote)rpcInterface;
			} else {
				Remote _impl = instanceCache.getRemote(rpcInterface);
				if(_impl == null) {
					_impl = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, _impl);
				}
				return _impl;
			}
			
		}

		public final static void clearLiveImpls() {
			instanceCache.clear();
		}

		public final static void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);			
		}


		@Override
		public final ITrackStyleDefinition build(
				TrackStyleDefinitionBuilder builder) {
			logger.debug("remote call to build(TrackStyleDefinitionBuilder)");
			// Before parcelling, calls the weakly held factory directly, returning null if it has
			// already been collected.
			if(impl != null) {
				final ITrackStyleDefinitionFactory local = impl.get();
				return local != null ? local.build(builder) : null;
			}
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The result arrives as a Remote and is passed through getLocalInterface before
				// being returned; a null result stays null. ParcelCache holds the target pid until
				// finally clears it.
				final ITrackStyleDefinition.Remote retVal = remoteMe.build(builder);
				return retVal != null ? retVal.getLocalInterface() : null;
			} catch (RemoteException e) {
				logger.error("Remote call failed for build(TrackStyleDefinitionBuilder)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Only a RemoteException reaches here, so callers cannot tell a failed call from a
			// null definition.
			return null;
		}

		/**
		 * Used by Android to unparcel; it calls the installed unmarshaller rather than the
		 * constructor.
		 */
		public final static Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
			@Override
			public Remote createFromParcel(Parcel source) {
				return Remote.unmarshaller.newInstance(source);
			}

			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		/* Binder stub that forwards incoming calls to the local implementation */
		private static final class IRemoteTrackStyleDefinitionFactoryStub extends IRemoteTrackStyleDefinitionFactory.Stub {
			/**
			 * Strong reference, so the factory lives as long as the stub, even though Remote held
			 * it weakly.
			 */
			private final ITrackStyleDefinitionFactory rpcInterface;
			private final Remote remoteContainer;

			public IRemoteTrackStyleDefinitionFactoryStub(ITrackStyleDefinitionFactory me, Remote remoteMe) {
				this.rpcInterface = me;
				this.remoteContainer = remoteMe;
			}

			@Override
			public final ITrackStyleDefinition.Remote build(
					TrackStyleDefinitionBuilder builder)
					throws RemoteException {
				// Wraps a non-null result with ITrackStyleDefinition.Remote.getInstance so it can
				// be sent back; a null result, or any Throwable from the factory (only logged),
				// yields null.
				try {
					final ITrackStyleDefinition retVal = rpcInterface.build(builder);
					if(retVal != null) {
						return ITrackStyleDefinition.Remote.getInstance(retVal);
					}
				} catch (Throwable thisExc) {
					logger.error("build(TrackStyleDefinitionBuilder) failed", thisExc);
				}
				return null;
			}

			public ITrackStyleDefinitionFactory getLocalInterface() {
				return rpcInterface;
			}
		}
		
		/* End AIDL/Parcel implementation */

	}

	
	public ITrackStyleDefinition build(TrackStyleDefinitionBuilder builder);
}
