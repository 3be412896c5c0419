/*
 * Defines a service that shows a ping at a position, given either as an ILocation or as latitude
 * and longitude, with an optional color and duration, and lets listeners subscribe. The nested
 * Remote class carries the service across processes over Binder. Remote.getInstance wraps a real
 * object in this process. The first writeToParcel swaps that wrapper onto a stub binder, and the
 * receiving side rebuilds a Remote around the binder it reads. Proxy calls record the host pid on
 * ParcelCache around each call, and the stub forwards calls to the real object. Listeners are
 * turned into IPingListener.Remote before they cross, and back on arrival.
 */
package gov.welvovel.api.ping;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.remote.ping.IRemoteGeoPingService;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IGeoPingService {
	public static final int DEFAULT_COLOR = 0xff0000ff;
	public static final int DEFAULT_DURATION = 10000;

	void ping(ILocation location, int color, int duration);

	void ping(double lat, double lon, int color, int duration);

	void ping(ILocation location);

	void ping(double lat, double lon);

	void ping(IPingEvent pingEvent);

	void addListener(IPingListener listener);

	void removeListener(IPingListener listener);

	/**
	 * Each instance is either local-backed, holding the real service in impl until its first
	 * parcel write, or binder-backed, built from a parcel and holding only remoteMe.
	 */
	public static class Remote implements Parcelable, IGeoPingService, IRemoteAPI<IGeoPingService> {
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * hostPID and identityHash identify the wrapped object across processes; they are written
		 * first to every parcel and are the only inputs to equals and hashCode.
		 */
		private final int hostPID;
		private final int identityHash;
		/**
		 * Non-null only until the first writeToParcel, which clears it; the reference is weak, so
		 * the wrapper alone does not keep the service reachable.
		 */
		private WeakReference<IGeoPingService> impl;
		/**
		 * Null on a local-backed wrapper until it is first written; after that it is the stub from
		 * createBinder, or whatever Stub.asInterface returned when read from a parcel.
		 */
		private IRemoteGeoPingService remoteMe;

		/**
		 * Shared by every wrapper in the process, so that getInstance hands back one wrapper per
		 * real object and writeToParcel can record the switch to binder form.
		 */
		private static final RemoteInstanceCache<IGeoPingService,Remote> instanceCache = new RemoteInstanceCache<IGeoPingService, Remote>();
		private static final IGeoPingServiceUnmarshaller defaultUnmarshaller = new IGeoPingServiceUnmarshaller() {
			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		/**
		 * Package-private and static, so setUnmarshaller changes how both CREATOR and unmarshall
		 * build instances in the whole process.
		 */
		static IGeoPingServiceUnmarshaller unmarshaller = defaultUnmarshaller;

		public static final Parcelable.Creator<Remote> CREATOR=new Parcelable.Creator<Remote>(){

			@Override
			public Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}

			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};
		/**
		 * Private, so local-backed wrappers come only from getInstance, which also registers them
		 * in instanceCache.
		 */
		private Remote(IGeoPingService rpcInterface) {
			impl=new WeakReference<IGeoPingService>(rpcInterface);
			hostPID=android.os.Process.myPid();
			// System.identityHashCode is used rather than hashCode, so an overridden hashCode in
			// the service cannot change the identity.
			identityHash=System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads in the exact order writeToParcel writes: pid, identity hash, then a one-element
		 * binder array.
		 */
		protected Remote(Parcel source) {
			hostPID=source.readInt();
			identityHash=source.readInt();
			// Stub.asInterface returns the local stub when the binder lives in this process, which
			// is what makes isLocal true for a parcel read back by its own host.
			remoteMe=IRemoteGeoPingService.Stub.asInterface((source.createBinderArray()[0]));
		}

		public final int describeContents() {
			return 0;
		}

		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);

			IBinder[] binders=new IBinder[1];
			// Only the first write creates the stub; instanceCache is told the object is now
			// remote and impl is dropped, so later writes reuse the same binder.
			if (impl!=null){
				remoteMe=createBinder(impl.get(),this);
				instanceCache.transitionToRemote(impl.get(),this);
				impl=null;
			}
			binders[0]=remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}

		@Override
		public boolean equals(Object o) {
			// hostPID and identityHash are compared, so proxies of one object read from separate
			// parcels are equal.
			if ((o instanceof Remote)&&((Remote)o).identityHash==identityHash&&((Remote)o).hostPID==hostPID) {
				return true;
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Built from the same two fields as equals, so equal wrappers hash alike; for example
			// pid 100 and hash 7 give 3107.
			return 31*hostPID+identityHash;
		}
		public static final IRemoteGeoPingService createBinder(IGeoPingService rpcInterface,Remote remote){
			return new IRemoteGeoPingServiceStub(rpcInterface,remote);
		}

		/**
		 * False for a fresh local-backed wrapper, because remoteMe is still null and instanceof on
		 * null is false.
		 */
		public final boolean isLocal() {
			return remoteMe instanceof IRemoteGeoPingServiceStub;
		}

		/**
		 * Returns the real object when it is in this process, and this proxy otherwise.
		 */
		public final IGeoPingService getLocalInterface() {
			// impl is checked first because a wrapper not yet written has no stub to ask.
			if (impl!=null){ return impl.get(); }
			return isLocal()?((IRemoteGeoPingServiceStub)remoteMe).getLocalInterface():this;
		}

		public final int getHostPID() {
			return hostPID;
		}

		public final int getIdentityHash() {
			return identityHash;
		}

		public static final void setUnmarshaller(IGeoPingServiceUnmarshaller unmarshaller) {
			Remote.unmarshaller=unmarshaller;
		}

		public static final Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}

		/**
		 * Null gives null, an existing Remote is returned as is, and any other object gets its
		 * cached wrapper or a new one registered in instanceCache.
		 */
		public static final Remote getInstance(IGeoPingService rpcInterface) {
			if (rpcInterface==null) {
				return null;
			} else if (rpcInterface instanceof Remote) {
				return (Remote)rpcInterface;
			} else {
				Remote out=instanceCache.getRemote(rpcInterface);
				if (out==null) {
					out=new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface,out);
				}
				return out;
			}
		}

		public static final void clearLiveImpls(){
			instanceCache.clear();
		}

		public static final void cleanInstanceCache(){
			instanceCache.cleanImpls();
		}

		/**
		 * Uses remoteMe, so it needs a wrapper that has been written to or read from a parcel.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient,int flags)throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient,flags);
		}

		public final void unlinkToDeath(IBinder.DeathRecipient recipient,int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient,flags);
		}

		public final void ping(ILocation location,int color,int duration){
			logger.debug("remote call to pingLocationColor(ILocation, int, int)");
			// The pid is set just before the binder call and cleared in finally, even on failure;
			// a RemoteException is logged and swallowed, so the caller sees a normal return.
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.pingLocationColor(location,color,duration);
			} catch (RemoteException e) {
				logger.error("Remote call failed for pingLocationColor(ILocation, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void ping(double lat,double lon,int color,int duration){
			logger.debug("remote call to pingLatLonColor(double, double, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.pingLatLonColor(lat,lon,color,duration);
			} catch (RemoteException e) {
				logger.error("Remote call failed for pingLatLonColor(double, double, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void ping(ILocation location){
			logger.debug("remote call to pingLocation(ILocation)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.pingLocation(location);
			} catch (RemoteException e) {
				logger.error("Remote call failed for pingLocation(ILocation)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void ping(double lat,double lon){
			logger.debug("remote call to pingLatLon(double, double)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.pingLatLon(lat,lon);
			} catch (RemoteException e) {
				logger.error("Remote call failed for pingLatLon(double, double)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void ping(IPingEvent event){
			logger.debug("remote call to pingEvent(IPingEvent)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.pingEvent(event);
			} catch (RemoteException e) {
				logger.error("Remote call failed for pingEvent(IPingEvent)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void addListener(IPingListener listener){
			logger.debug("remote call to addListener(IPingListener)");
			try {
				// The listener is wrapped before the pid is set, so it travels as a binder;
				// getInstance returns the same wrapper for the same listener each time, which lets
				// removeListener send the binder that addListener sent.
				IPingListener.Remote listenerTemp= listener ==null?null: IPingListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.addListener(listenerTemp);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addListener(IPingListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void removeListener(IPingListener listener){
			logger.debug("remote call to removeListener(IPingListener)");
			try {
				IPingListener.Remote listenerTemp= listener ==null?null: IPingListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.removeListener(listenerTemp);
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeListener(IPingListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Runs in the process that hosts the real service and forwards each incoming call to it.
		 */
		private final static class IRemoteGeoPingServiceStub extends IRemoteGeoPingService.Stub{
			private final IGeoPingService rpcInterface;
			private final Remote remoteContainer;

			public IRemoteGeoPingServiceStub(IGeoPingService rpcInterface,Remote remote){
				this.rpcInterface=rpcInterface;
				this.remoteContainer=remote;
			}

			public final void pingLocationColor(ILocation location, int color, int duration) throws RemoteException {
				// Any Throwable from the service is logged here and not passed back, so the remote
				// caller's call returns normally.
				try {
					rpcInterface.ping(location,color,duration);
				} catch (Throwable e) {
					logger.error("pingLocationColor(ILocation, int, int) failed", e);
				}
			}

			public final void pingLatLonColor(double lat, double lon, int color, int duration) throws RemoteException {
				try {
					rpcInterface.ping(lat,lon,color,duration);
				} catch (Throwable e) {
					logger.error("pingLatLonColor(double, double, int, int) failed", e);
				}
			}

			public final void pingLocation(ILocation location) throws RemoteException {
				try {
					rpcInterface.ping(location);
				} catch (Throwable e) {
					logger.error("pingLocation(ILocation) failed", e);
				}
			}

			public final void pingLatLon(double lat, double lon) throws RemoteException {
				try {
					rpcInterface.ping(lat,lon);
				} catch (Throwable e) {
					logger.error("pingLatLon(double, double) failed", e);
				}
			}

			public final void pingEvent(IPingEvent event) throws RemoteException {
				try {
					rpcInterface.ping(event);
				} catch (Throwable e) {
					logger.error("pingEvent(IPingEvent) failed", e);
				}
			}

			public final void addListener(IPingListener.Remote listener) throws RemoteException {
				// A listener hosted in this process comes back as the real object; one from
				// another process stays as its Remote proxy, which itself implements
				// IPingListener.
				IPingListener listenerTemp =listener ==null?null: listener.getLocalInterface();
				try {
					rpcInterface.addListener(listenerTemp);
				} catch (Throwable e) {
					logger.error("addListener(IPingListener) failed", e);
				}
			}

			public final void removeListener(IPingListener.Remote listener) throws RemoteException {
				IPingListener listenerTemp =listener ==null?null: listener.getLocalInterface();
				try {
					rpcInterface.removeListener(listenerTemp);
				} catch (Throwable e) {
					logger.error("removeListener(IPingListener) failed", e);
				}
			}

			public IGeoPingService getLocalInterface() {
				return rpcInterface;
			}
		}
	}

	/**
	 * Builds a Remote from a parcel; the protected Remote(Parcel) constructor lets an
	 * implementation return a subclass.
	 */
	public interface IGeoPingServiceUnmarshaller{
		public Remote newInstance(Parcel source);
	}
}
