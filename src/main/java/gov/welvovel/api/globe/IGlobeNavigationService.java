/*
 * Declares three globe navigation calls and a Remote wrapper that carries any implementation
 * across Android binder. A Remote first holds the implementation weakly, and until it is parcelled
 * each call wraps it in a fresh stub and invokes that directly. The first writeToParcel builds a
 * binder stub, moves the cache entry to remote and drops the weak reference, and the receiving
 * process rebuilds a Remote around the binder proxy. Every call through a Remote brackets the
 * target call with the host pid in ParcelCache and logs failures instead of throwing them.
 */
package gov.welvovel.api.globe;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.remote.globe.IRemoteGlobeNavigationService;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * This class contains convenience methods for navigating the globe.
 */
public interface IGlobeNavigationService
{
	/**
	 * Centers the globe on the specified latitude and longitude.
	 * 
	 * @param latitude
	 * @param longitude
	 */
	public void gotoLocationOnGlobe(double latitude, double longitude);

	/**
	 * Centers the globe on the specified latitude and longitude.
	 * 
	 * @param location
	 */
	public void gotoLocationOnGlobe(ILocation location);

	/**
	 * Turns the globe to the desired heading
	 * 
	 * @param heading
	 */
	public void setGlobeHeading(double heading);
	
	
	/**
	 * Implements the service interface itself, so callers use a Remote exactly like the
	 * implementation it stands for.
	 */
	public static class Remote implements Parcelable, IGlobeNavigationService, IRemoteAPI<IGlobeNavigationService>
	{
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Shared by all Remote instances so that getInstance hands back the same wrapper for the
		 * same implementation.
		 */
		private final static RemoteInstanceCache<IGlobeNavigationService, Remote> instanceCache = new RemoteInstanceCache<IGlobeNavigationService, Remote>();

		/**
		 * Set only on the creating side and nulled after the first parcelling; being weak, it does
		 * not by itself keep the implementation alive.
		 */
		private WeakReference<IGlobeNavigationService> impl;
		/**
		 * Null until this instance is parcelled; on the receiving side it is the proxy built from
		 * the parcelled binder.
		 */
		private IRemoteGlobeNavigationService remoteMe;

		/**
		 * Together with identityHash this names the implementation across processes; both are
		 * written to the parcel.
		 */
		private final int hostPID;
		private final int identityHash;

		private Remote(IGlobeNavigationService rpcInterface)
		{
			impl = new WeakReference<IGlobeNavigationService>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Used for Parcelable; do not call manually (marked protected to hide from auto-complete)
		 * 
		 * @param source
		 */
		protected Remote(Parcel source)
		{
			// Reads in the same order writeToParcel writes: pid, identity hash, then a one-element
			// binder array.
			hostPID = source.readInt();
			identityHash = source.readInt();
			final IBinder binder = source.createBinderArray()[0];
			remoteMe = IRemoteGlobeNavigationService.Stub.asInterface(binder);
		}

		@Override
		public final int describeContents()
		{
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags)
		{
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);

			final IBinder binder[] = new IBinder[1];

			// Only the first parcelling on the host side takes this branch; later parcellings
			// reuse the stored stub.
			if (impl != null)
			{
				remoteMe = createBinder(impl.get(), this);

				instanceCache.transitionToRemote(impl.get(), this);

				impl = null;
			}

			// Wrapped in an array because the parcel constructor reads it back with
			// createBinderArray and takes element zero.
			binder[0] = remoteMe.asBinder();

			dest.writeBinderArray(binder);
		}

		@Override
		public boolean equals(Object o)
		{
			// The host pid and identity hash are compared, both parcelled, so proxies of one
			// implementation are equal in every process.
			return (o instanceof Remote) && (((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID);
		}

		@Override
		public int hashCode()
		{
			// Consistent with equals, since equal instances share the identity hash.
			return identityHash;
		}

		/**
		 * Builds a new stub on each call; the stub holds the implementation strongly.
		 */
		public static final IRemoteGlobeNavigationService createBinder(IGlobeNavigationService rpcInterface, Remote remoteContainer)
		{
			return new IRemoteGlobeNavigationServiceStub(rpcInterface, remoteContainer);
		}

		public final boolean isLocal()
		{
			// True when remoteMe is this class's stub, which Stub.asInterface also returns when
			// the binder is unparcelled in its own process; false before the first parcelling.
			return (remoteMe instanceof IRemoteGlobeNavigationServiceStub);
		}
		
		public final IGlobeNavigationService getLocalInterface()
		{
			// When the stub is local, this returns the implementation itself and skips the binder.
			// Before the first parcelling it returns the held implementation. Otherwise it returns
			// this proxy.
			final IGlobeNavigationService local = (remoteMe == null && impl != null) ? impl.get() : null;
			if (local != null)
			{
				return local;
			}
			return remoteMe instanceof IRemoteGlobeNavigationServiceStub ? ((IRemoteGlobeNavigationServiceStub)remoteMe).getLocalInterface() : this;
		}

		private IRemoteGlobeNavigationService target()
		{
			// Before parcelling the live implementation is wrapped in a throwaway stub, so local
			// calls take the same logging and exception path as binder calls.
			final IGlobeNavigationService local = (remoteMe == null && impl != null) ? impl.get() : null;
			return (local != null) ? createBinder(local, this) : remoteMe;
		}
		
		public final int getHostPID()
		{
			return hostPID;
		}
		
		public final int getIdentityHash()
		{
			return identityHash;
		}

		private static final class IRemoteGlobeNavigationServiceStub extends IRemoteGlobeNavigationService.Stub
		{
			private final IGlobeNavigationService rpcInterface;
			private final Remote remoteContainer;

			public IRemoteGlobeNavigationServiceStub(IGlobeNavigationService rpcInterface, Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			@Override
			public final void gotoLocationOnGlobeLatLon(double lat, double lon) throws RemoteException
			{
				// Any Throwable from the implementation is logged and swallowed here, so it never
				// reaches the caller as an exception.
				try
				{
					rpcInterface.gotoLocationOnGlobe(lat, lon);
				}
				catch (Throwable t)
				{
					logger.error("gotoLocationOnGlobeLatLon(double, double) failed", t);
				}
			}

			@Override
			public final void gotoLocationOnGlobeLocation(ILocation location) throws RemoteException
			{
				try
				{
					rpcInterface.gotoLocationOnGlobe(location);
				}
				catch (Throwable t)
				{
					logger.error("gotoLocationOnGlobeLocation(ILocation) failed", t);
				}
			}

			@Override
			public final void setGlobeHeading(double deg) throws RemoteException
			{
				try
				{
					rpcInterface.setGlobeHeading(deg);
				}
				catch (Throwable t)
				{
					logger.error("setGlobeHeading(double) failed", t);
				}
			}

			public IGlobeNavigationService getLocalInterface()
			{
				return rpcInterface;
			}
		}

		/**
		 * Replaces the factory for every later unmarshall and CREATOR call in this process, since
		 * the field is static.
		 */
		public static final void setUnmarshaller(IGlobeNavigationServiceUnmarshaller m)
		{
			unmarshaller = m;
		}

		private static final IGlobeNavigationServiceUnmarshaller defaultUnmarshaller = new IGlobeNavigationServiceUnmarshaller()
		{
			@Override
			public Remote newInstance(Parcel source)
			{
				return new Remote(source);
			}
		};

		/**
		 * Package-private so it can be reassigned within the package; the default simply runs the
		 * parcel constructor.
		 */
		static IGlobeNavigationServiceUnmarshaller unmarshaller = defaultUnmarshaller;

		public static final Remote unmarshall(Parcel source)
		{
			return unmarshaller.newInstance(source);
		}

		/**
		 * Null yields null and a Remote is returned as is, so wrappers are never nested; otherwise
		 * the cached wrapper is reused, or a new one is created and cached, so two calls with one
		 * implementation give the same instance.
		 */
		public static final Remote getInstance(IGlobeNavigationService rpcInterface)
		{
			Remote remote = null;

			if (rpcInterface == null)
			{
				remote = null;
			}
			else if (rpcInterface instanceof Remote)
			{
				remote = (Remote) rpcInterface;
			}
			else
			{
				remote = instanceCache.getRemote(rpcInterface);

				if (remote == null)
				{
					remote = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}
			}

			return remote;
		}

		/**
		 * Empties the shared cache, so a later getInstance for a known implementation creates a
		 * fresh wrapper.
		 */
		public static final void clearLiveImpls()
		{
			instanceCache.clear();
		}

		public static final void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}

		/**
		 * Android's Parcelable lookup uses this field, so the current unmarshaller also governs
		 * framework unparcelling.
		 */
		public final static Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
		{
			public Remote createFromParcel(Parcel source)
			{
				return unmarshaller.newInstance(source);
			}

			public Remote[] newArray(int size)
			{
				return new Remote[size];
			}
		};

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			// Requires remoteMe to be set, that is after this instance has been parcelled or
			// unparcelled.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		@Override
		public final void gotoLocationOnGlobe(double lat, double lon)
		{
			logger.debug("remote call to gotoLocationOnGlobeLatLon(double, double)"); 

			try
			{
				// The host pid stays recorded in ParcelCache only for this call; the finally block
				// clears it even when the call fails.
				ParcelCache.setRemotePid(getHostPID());
				target().gotoLocationOnGlobeLatLon(lat, lon); 
			} 
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for gotoLocationOnGlobeLatLon(double, double)", e); 
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}	
		}

		@Override
		public final void gotoLocationOnGlobe(ILocation location)
		{
			logger.debug("remote call to gotoLocationOnGlobeLocation(ILocation)"); 

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				target().gotoLocationOnGlobeLocation(location); 
			} 
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for gotoLocationOnGlobeLocation(ILocation)", e); 
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}	
		}

		@Override
		public final void setGlobeHeading(double deg)
		{
			logger.debug("remote call to setGlobeHeading(double)"); 

			try
			{
				ParcelCache.setRemotePid(getHostPID());
				target().setGlobeHeading(deg); 
			} 
			catch (RemoteException e) 
			{
				logger.error("Remote call failed for setGlobeHeading(double)", e); 
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}	
		}
	}

	/**
	 * Factory that turns a Parcel into a Remote, used by both unmarshall and CREATOR.
	 */
	public static interface IGlobeNavigationServiceUnmarshaller
	{
		public Remote newInstance(Parcel source);
	}
}
