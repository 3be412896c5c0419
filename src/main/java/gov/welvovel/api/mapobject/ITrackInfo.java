/*
 * Defines a track-info contract (track count, origin text, start and end dates as longs, extents
 * as a Sector) and a Parcelable wrapper that carries an implementation across Android Binder. A
 * local implementation is wrapped through getInstance, which reuses a cached wrapper per
 * implementation. The first time the wrapper is written to a parcel, it builds two binder stubs,
 * one for track calls and one for persistence calls, and then drops its weak reference. The
 * receiving side rebuilds a wrapper from the pid, the identity hash and the two binders. Each
 * accessor then forwards through a binder, with the host pid set on ParcelCache for the length of
 * the call; failures on either side are logged and turned into -1 or null.
 */
package gov.welvovel.api.mapobject;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.remote.mapobject.IRemoteTrackInfo;
import gov.welvovel.remote.persist.IRemotePersistable;
import gov.welvovel.ww.Sector;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface ITrackInfo extends IPersistable {
	 /**
	  * Builds wrappers from parcels; setUnmarshaller can install another one so that a subclass is
	  * created instead of the default Remote.
	  */
	 interface ITrackInfoUnmarshaller {
		 ITrackInfo.Remote newInstance(Parcel source);
	 }

	public abstract int getNumberOfTracks();

	public abstract void setNumberOfTracks(int numTracks);

	public abstract String getOriginText();

	public abstract void setOriginText(String originLbl);

	public abstract long getTrackStartDate();

	public abstract void setTrackStartDate(long firstDate);

	public abstract long getTrackEndDate();

	public abstract void setTrackEndDate(long lastDate);

	public abstract Sector getTrackExtents();

	public abstract void setTrackExtents(Sector sector);

	public static class Remote implements Parcelable, ITrackInfo, IRemoteAPI<ITrackInfo> {
		private static final Logger logger = Logger.getLogger(ITrackInfo.Remote.class);
	
		/**
		 * Maps local implementations to their wrappers so getInstance hands back one wrapper per
		 * implementation; writeToParcel moves an entry to its remote state through
		 * transitionToRemote.
		 */
		private static final RemoteInstanceCache<ITrackInfo,ITrackInfo.Remote> instanceCache = new RemoteInstanceCache<ITrackInfo,ITrackInfo.Remote>();
	
		private static final ITrackInfoUnmarshaller defaultUnmarshaller = new ITrackInfoUnmarshaller() {
	
			public ITrackInfo.Remote newInstance(Parcel source) {
				return new ITrackInfo.Remote(source);
			}
	
		};
	
		/**
		 * Both CREATOR and unmarshall read this at call time, so a setUnmarshaller call changes
		 * how every later parcel is read.
		 */
		static ITrackInfoUnmarshaller unmarshaller = defaultUnmarshaller;
	
		public static final Parcelable.Creator<ITrackInfo.Remote> CREATOR = new Parcelable.Creator<ITrackInfo.Remote>() {
	
			public ITrackInfo.Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}
	
			public ITrackInfo.Remote[] newArray(int size) {
				return new ITrackInfo.Remote[size];
			}
	
		};
	
		/**
		 * Pid of the process that wrapped the implementation; together with identityHash it forms
		 * the wrapper's identity across processes.
		 */
		private final int hostPID;
		private final int identityHash;
		/**
		 * Set only by writeToParcel or the parcel constructor, so the forwarding methods and the
		 * death-link methods need one of those to have run first.
		 */
		private IRemoteTrackInfo remoteMe;
		private IRemotePersistable remoteIPersistable;
	
		/**
		 * Weak so the wrapper does not keep the implementation alive; it is set to null once the
		 * binders exist, which marks that writeToParcel has already built them.
		 */
		private WeakReference<ITrackInfo> impl;
	
		/**
		 * Reached only through getInstance; it records this process's pid and the implementation's
		 * identity hash.
		 */
		private Remote(ITrackInfo rpcInterface) {
			this.impl = new WeakReference<ITrackInfo>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
	
		/**
		 * Reads in the exact order writeToParcel writes: pid, hash, then a two-element binder
		 * array with the track binder at index 0 and the persistence binder at index 1.
		 */
		protected Remote(Parcel source) {
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
	
			IBinder[] binders = source.createBinderArray();
			this.remoteMe = IRemoteTrackInfo.Stub.asInterface(binders[0]);
			remoteIPersistable = IRemotePersistable.Stub.asInterface(binders[1]);
		}
	
		public final int describeContents() {
			return 0;
		}
	
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
	
			IBinder[] binders = new IBinder[2];
	
			// Runs on the first write only: it builds both stubs and registers the transition, and
			// later writes reuse the same binders. If the implementation has already been
			// collected, impl.get() yields null and calls through the stubs fall into their logged
			// defaults.
			if (impl != null) {
				remoteMe = createBinder(impl.get(), this);
				remoteIPersistable = IPersistable.Remote.createBinder(impl.get(), null);
				
				// This must come before impl is cleared, because it needs impl.get() to find the
				// cache entry.
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
	
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIPersistable.asBinder();
	
			dest.writeBinderArray(binders);
		}
	
		/**
		 * Equality uses the host pid and the identity hash taken from the implementation, both
		 * parcelled. A wrapper and its unmarshalled copy in another process therefore compare
		 * equal.
		 */
		@Override
		public boolean equals(Object o) {
			return (o instanceof ITrackInfo.Remote ? ((ITrackInfo.Remote) o).identityHash == identityHash && ((ITrackInfo.Remote) o).hostPID == hostPID : false);
		}
	
		/**
		 * Matches equals, since equal wrappers share identityHash; wrappers from different pids
		 * with the same hash share a bucket but stay unequal.
		 */
		@Override
		public int hashCode() {
			return identityHash;
		}
	
		public static final IRemoteTrackInfo createBinder(ITrackInfo rpcInterface, ITrackInfo.Remote remote) {
			return new IRemoteTrackInfoStub(rpcInterface, remote);
		}
	
		/**
		 * True when remoteMe is this file's stub: after writeToParcel, or after unmarshalling in
		 * the same process, where asInterface returns the local stub instead of a proxy.
		 */
		public final boolean isLocal() {
			return remoteMe instanceof IRemoteTrackInfoStub;
		}
	
		/**
		 * Unwraps to the real implementation when the stub is in-process; otherwise it returns
		 * this wrapper, so the caller always gets a usable ITrackInfo.
		 */
		public final ITrackInfo getLocalInterface() {
			return remoteMe instanceof IRemoteTrackInfoStub ? ((IRemoteTrackInfoStub) remoteMe).getLocalInterface() : this;
		}
	
		public final int getHostPID() {
			return hostPID;
		}
	
		public final int getIdentityHash() {
			return identityHash;
		}
	
		/**
		 * Takes effect for CREATOR and unmarshall on every parcel read afterwards.
		 */
		public static final void setUnmarshaller(ITrackInfoUnmarshaller unmarshaller) {
			ITrackInfo.Remote.unmarshaller = unmarshaller;
		}
	
		public static final Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}
	
		/**
		 * Null gives null, and a wrapper is returned as it is, so a wrapper never wraps another
		 * wrapper. Otherwise the cache decides: calling twice with the same object returns the
		 * same Remote until the cache is cleared.
		 */
		public static final ITrackInfo.Remote getInstance(ITrackInfo rpcInterface) {
			if (rpcInterface == null) {
				return null;
			}
			if (rpcInterface instanceof ITrackInfo.Remote) {
				return (ITrackInfo.Remote) rpcInterface;
			}
	
			ITrackInfo.Remote remote = instanceCache.getRemote(rpcInterface);
			if (remote == null) {
				remote = new ITrackInfo.Remote(rpcInterface);
				instanceCache.addLocal(rpcInterface, remote);
			}
	
			return remote;
		}
	
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}
	
		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
	
		/**
		 * Lets the caller hear when the process hosting the implementation dies; it uses the track
		 * binder, not the persistence one.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
	
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
	
		/**
		 * The pid is set before the binder call and cleared in finally, so it is reset whether the
		 * call returns or throws. A RemoteException is logged and -1 returned in place of a count.
		 */
		public final int getNumberOfTracks() {
			logger.debug("remote call to getNumberOfTracks()");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getNumberOfTracks();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNumberOfTracks()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		/**
		 * Setters use the same pid bracketing; on a RemoteException the value is simply not
		 * applied, and the caller sees only the log entry.
		 */
		public final void setNumberOfTracks(int numTracks) {
			logger.debug("remote call to setNumberOfTracks(int)");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setNumberOfTracks(numTracks);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNumberOfTracks(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		/**
		 * On a RemoteException this returns null rather than text.
		 */
		public final String getOriginText() {
			logger.debug("remote call to getOriginText()");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getOriginText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getOriginText()", e);
				return null;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		public final void setOriginText(String originLbl) {
			logger.debug("remote call to setOriginText(String)");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setOriginText(originLbl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOriginText(String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		/**
		 * Dates come back as -1 when the binder call fails.
		 */
		public final long getTrackStartDate() {
			logger.debug("remote call to getTrackStartDate()");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getTrackStartDate();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTrackStartDate()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		public final void setTrackStartDate(long firstDate) {
			logger.debug("remote call to setTrackStartDate(long)");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTrackStartDate(firstDate);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTrackStartDate(long)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		public final long getTrackEndDate() {
			logger.debug("remote call to getTrackEndDate()");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getTrackEndDate();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTrackEndDate()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		public final void setTrackEndDate(long lastDate) {
			logger.debug("remote call to setTrackEndDate(long)");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTrackEndDate(lastDate);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTrackEndDate(long)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		/**
		 * A failed call yields null instead of a Sector.
		 */
		public final Sector getTrackExtents() {
			logger.debug("remote call to getTrackExtents()");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getTrackExtents();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTrackExtents()", e);
				return null;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		public final void setTrackExtents(Sector sector) {
			logger.debug("remote call to setTrackExtents(Sector)");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setTrackExtents(sector);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTrackExtents(Sector)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		/**
		 * Persistence calls go through the second binder, not remoteMe; a failure returns -1.
		 */
		public final int getId() {
			logger.debug("remote call to getId()");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIPersistable.getId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getId()", e);
				return -1;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		public final void setId(int value) {
			logger.debug("remote call to setId(int)");
	
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIPersistable.setId(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	
		/**
		 * Server-side binder object living in the implementation's process. Each method catches
		 * every Throwable from the implementation so nothing is thrown back over Binder, returning
		 * -1 or null to match the client-side defaults.
		 */
		private static final class IRemoteTrackInfoStub extends IRemoteTrackInfo.Stub {
			private final ITrackInfo rpcInterface;
			private final ITrackInfo.Remote remoteContainer;
	
			public IRemoteTrackInfoStub(ITrackInfo rpcInterface, ITrackInfo.Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}
	
			public final int getNumberOfTracks() throws RemoteException {
				try {
					return rpcInterface.getNumberOfTracks();
				} catch (Throwable t) {
					logger.error("getNumberOfTracks() failed", t);
					return -1;
				}
			}
	
			public final void setNumberOfTracks(int numTracks) throws RemoteException {
				try {
					rpcInterface.setNumberOfTracks(numTracks);
				} catch (Throwable t) {
					logger.error("setNumberOfTracks(int) failed", t);
				}
			}
	
			public final String getOriginText() throws RemoteException {
				try {
					return rpcInterface.getOriginText();
				} catch (Throwable t) {
					logger.error("getOriginText() failed", t);
					return null;
				}
			}
	
			public final void setOriginText(String originLbl) throws RemoteException {
				try {
					rpcInterface.setOriginText(originLbl);
				} catch (Throwable t) {
					logger.error("setOriginText(String) failed", t);
				}
			}
	
			public final long getTrackStartDate() throws RemoteException {
				try {
					return rpcInterface.getTrackStartDate();
				} catch (Throwable t) {
					logger.error("getTrackStartDate() failed", t);
					return -1;
				}
			}
	
			public final void setTrackStartDate(long firstDate) throws RemoteException {
				try {
					rpcInterface.setTrackStartDate(firstDate);
				} catch (Throwable t) {
					logger.error("setTrackStartDate(long) failed", t);
				}
			}
	
			public final long getTrackEndDate() throws RemoteException {
				try {
					return rpcInterface.getTrackEndDate();
				} catch (Throwable t) {
					logger.error("getTrackEndDate() failed", t);
					return -1;
				}
			}
	
			public final void setTrackEndDate(long lastDate) throws RemoteException {
				try {
					rpcInterface.setTrackEndDate(lastDate);
				} catch (Throwable t) {
					logger.error("setTrackEndDate(long) failed", t);
				}
			}
	
			public final Sector getTrackExtents() throws RemoteException {
				try {
					return rpcInterface.getTrackExtents();
				} catch (Throwable t) {
					logger.error("getTrackExtents() failed", t);
					return null;
				}
			}
	
			public final void setTrackExtents(Sector sector) throws RemoteException {
				try {
					rpcInterface.setTrackExtents(sector);
				} catch (Throwable t) {
					logger.error("setTrackExtents(Sector) failed", t);
				}
			}
	
			/**
			 * Read by the wrapper's getLocalInterface to unwrap an in-process stub without a
			 * binder round trip.
			 */
			public ITrackInfo getLocalInterface() {
				return rpcInterface;
			}
		}
	}

}
