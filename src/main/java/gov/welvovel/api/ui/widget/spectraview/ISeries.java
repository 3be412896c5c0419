/*
 * Describes a data series (int samples, a color, a domain and a range) whose owner accepts change
 * listeners, and pairs it with a Parcelable Remote that carries it between processes over binder.
 * getInstance wraps a local series and reuses a cached wrapper. The first writeToParcel builds an
 * IRemoteSeriesStub around the series, and unmarshalling yields a proxy over the received binder.
 * Proxy methods set ParcelCache's remote PID before each call and clear it in finally. A
 * RemoteException on the proxy, or any Throwable in the stub, is logged. Both sides then return
 * null for getData, -1 for getColor and getRange, and -1.0 for getDomain.
 */
package gov.welvovel.api.ui.widget.spectraview;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.widget.spectraview.IRemoteSeries;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface ISeries {

	public int[] getData();
	
	public int getColor();
	
	public double getDomain();
	
	public int getRange();
	
	public void addSeriesChangedListener(ISeriesChangedListener l);
	
	public void removeSeriesChangedListener(ISeriesChangedListener l);

	
	/*
	 * ISeries parcelable implementation
	 */

	public static class Remote implements Parcelable, ISeries, IRemoteAPI<ISeries> {
	
		private static final Logger logger = Logger.getLogger(Remote.class);	
		/*
		 * Cache of Remote wrappers for local implementations
		 */
		private static final RemoteInstanceCache<ISeries, Remote> instanceCache = new RemoteInstanceCache<ISeries, Remote>();

		/*
		 * Default unmarshaller; can be replaced with setUnmarshaller.
		 */	
		private static final ISeriesUnmarshaller defaultUnmarshaller = new ISeriesUnmarshaller() {
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};

		/**
		 * CREATOR and unmarshall both use this factory. setUnmarshaller can replace it, for
		 * example with one that builds a subclass through the protected Parcel constructor.
		 */
		static ISeriesUnmarshaller unmarshaller = Remote.defaultUnmarshaller;
		
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
			public Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}
		
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		/**
		 * Weak reference to the local series, present only on wrappers made by getInstance. It is
		 * nulled by the first writeToParcel, after which remoteMe is the stub holding the series.
		 */
		private WeakReference<ISeries> impl;
		private IRemoteSeries remoteMe;
		private final int hostPID;
		private final int identityHash;

		private Remote(ISeries rpcInterface) {
			this.impl = new WeakReference<ISeries>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Field order mirrors writeToParcel: PID, identity hash, then a one-element binder array.
		 * Stub.asInterface hands back the stub itself when the binder is in this process, so
		 * isLocal then reports true.
		 */
		protected Remote(Parcel source) {
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			this.remoteMe = IRemoteSeries.Stub.asInterface(source.createBinderArray()[0]);
		}

		public final int describeContents() {
			return 0;
		}

		/**
		 * The stub is created and the cache transition recorded only while impl is set, that is,
		 * on the first write. Later writes reuse the same binder, so every parcel of this wrapper
		 * carries one stub.
		 */
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.hostPID);
			dest.writeInt(this.identityHash);
			IBinder[] binders = new IBinder[1];
			if (this.impl != null) {
				this.remoteMe = createBinder(this.impl.get(), this);
				instanceCache.transitionToRemote(this.impl.get(), this);
				this.impl = null;
			}

			binders[0] = this.remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}

		public boolean equals(Object obj) {
			// Equality rests on the host PID and the identity hash of the wrapped series.
			return obj instanceof Remote && ((Remote) obj).identityHash == this.identityHash && ((Remote) obj).hostPID == this.hostPID;
		}

		/**
		 * Returns the identity hash, which equals also compares, so equal wrappers share a hash.
		 */
		public int hashCode() {
			return identityHash;
		}

		public static final IRemoteSeries createBinder(ISeries rpcInterface, Remote remote) {
			return new IRemoteSeriesStub(rpcInterface, remote);
		}

		public final boolean isLocal() {
			return this.remoteMe instanceof IRemoteSeriesStub;
		}

		/**
		 * Gives the wrapped series when remoteMe is the in-process stub, otherwise this wrapper,
		 * whose methods call through remoteMe.
		 */
		public final ISeries getLocalInterface() {
			return this.remoteMe instanceof IRemoteSeriesStub ? ((IRemoteSeriesStub) this.remoteMe).getLocalInterface() : this;
		}

		public final int getHostPID() {
			return this.hostPID;
		}

		public final int getIdentityHash() {
			return this.identityHash;
		}

		public static final void setUnmarshaller(ISeriesUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}

		public static final Remote unmarshall(Parcel source) {
			return Remote.unmarshaller.newInstance(source);
		}

		/**
		 * Null maps to null, and an existing Remote is returned unchanged, so wrappers never nest.
		 * Any other series is looked up in the cache first. Only when none is found is a new
		 * wrapper made and registered with addLocal, so repeated calls for one series share a
		 * wrapper while it stays cached.
		 */
		public static final Remote getInstance(ISeries rpcInterface) {
			Remote result = null;
			if (rpcInterface == null) {
				result = null;
			}
			else if (rpcInterface instanceof Remote) {
				result = (Remote) rpcInterface;
			}
			else {
				result = instanceCache.getRemote(rpcInterface);
				if (result == null) {
					result = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, result);
				}
			}

			return result;
		}

		public static final void clearLiveImpls() {
			Remote.instanceCache.clear();
		}

		public static final void cleanInstanceCache() {
			Remote.instanceCache.cleanImpls();
		}

		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * On RemoteException the try block falls through to the null below. The finally block
		 * clears the PID on both paths.
		 */
		public final int[] getData() {
			logger.debug("remote call to getData()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.getData();
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for getData()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}

			return null;
		}

		public final int getColor() {
			logger.debug("remote call to getColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.getColor();
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for getColor()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}

			// Fallback after a failed transaction; the stub's getColor returns the same -1 when
			// the local series throws.
			return -1;
		}

		public final double getDomain() {
			logger.debug("remote call to getDomain()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.getDomain();
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for getDomain()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}

			// Failure value, matching the stub's getDomain.
			return -1.0;
		}

		public final int getRange() {
			logger.debug("remote call to getRange()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.getRange();
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for getRange()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}

			return -1;
		}

		/**
		 * The listener is wrapped with ISeriesChangedListener.Remote.getInstance so it can be
		 * parceled, and null stays null. The wrapping happens before the PID is set, so it takes
		 * place outside the PID window.
		 */
		public final void addSeriesChangedListener(ISeriesChangedListener l) {
			logger.debug("remote call to addSeriesChangedListener(ISeriesChangedListener)");
			try {
				ISeriesChangedListener.Remote l_ = l == null ? null : ISeriesChangedListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.addSeriesChangedListener(l_);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for addSeriesChangedListener(ISeriesChangedListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Wrapped the same way as in addSeriesChangedListener. getInstance returns the cached
		 * wrapper for a listener it has seen, and wrappers from one source compare equal by PID
		 * and identity hash.
		 */
		public final void removeSeriesChangedListener(ISeriesChangedListener l) {
			logger.debug("remote call to removeSeriesChangedListener(ISeriesChangedListener)");
			try {
				ISeriesChangedListener.Remote l_ = l == null ? null : ISeriesChangedListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.removeSeriesChangedListener(l_);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for removeSeriesChangedListener(ISeriesChangedListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Binder stub living with the real series. Each method calls the local object and, if it
		 * throws, logs the Throwable and returns the same fallback the proxy uses.
		 */
		private static final class IRemoteSeriesStub extends IRemoteSeries.Stub {

			private final ISeries rpcInterface;	
			@SuppressWarnings("unused")
			private final Remote remoteContainer;

			public IRemoteSeriesStub(ISeries rpcInterface, Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			public final int[] getData() throws RemoteException {
				int[] result;
				try {
					result = this.rpcInterface.getData();
				}
				catch (Throwable e) {
					logger.error("getData() failed", e);
					result = null;
				}	
				return result;
			}

			public final int getColor() throws RemoteException {
				int result;
				try {
					result = this.rpcInterface.getColor();
				}
				catch (Throwable e) {
					logger.error("getColor() failed", e);
					result = -1;
				}	
				return result;
			}

			public final double getDomain() throws RemoteException {
				double result;
				try {
					result = this.rpcInterface.getDomain();
				}
				catch (Throwable e) {
					logger.error("getDomain() failed", e);
					result = -1.0;
				}	
				return result;
			}

			public final int getRange() throws RemoteException {
				int result;
				try {
					result = this.rpcInterface.getRange();
				}
				catch (Throwable e) {
					logger.error("getRange() failed", e);
					result = -1;
				}	
				return result;
			}

			/**
			 * The received listener wrapper is unwrapped with getLocalInterface before reaching
			 * the local series. A failure is logged, and the call returns normally.
			 */
			public final void addSeriesChangedListener(ISeriesChangedListener.Remote l) throws RemoteException {
				ISeriesChangedListener _local_l = l == null ? null : l.getLocalInterface();

				try {
					this.rpcInterface.addSeriesChangedListener(_local_l);
				}
				catch (Throwable e) {
					logger.error("addSeriesChangedListener(ISeriesChangedListener) failed", e);
				}
			}

			public final void removeSeriesChangedListener(ISeriesChangedListener.Remote l) throws RemoteException {
				ISeriesChangedListener _local_l = l == null ? null : l.getLocalInterface();

				try {
					this.rpcInterface.removeSeriesChangedListener(_local_l);
				}
				catch (Throwable e) {
					logger.error("removeSeriesChangedListener(ISeriesChangedListener) failed", e);
				}
			}

			public ISeries getLocalInterface() {
				return this.rpcInterface;
			}

		}
	}

	/**
	 * Factory that builds a Remote from a parcel for CREATOR and unmarshall.
	 */
	interface ISeriesUnmarshaller {

		Remote newInstance(Parcel source);
	}
}
