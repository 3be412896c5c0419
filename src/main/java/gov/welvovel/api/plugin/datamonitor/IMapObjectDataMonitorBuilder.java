/*
 * Declares a builder for map-object data monitors and a Parcelable proxy, Remote, that carries
 * such a builder between processes over Binder. A local implementation is wrapped by getInstance,
 * which reuses one cached wrapper per implementation. The first writeToParcel on that wrapper
 * creates two Binder stubs, one for the three alarm setters declared here and one for the
 * inherited IDataMonitorBuilder methods, moves the cache entry to its remote state and drops the
 * weak reference. A receiving process rebuilds a Remote from the parcel through CREATOR and a
 * replaceable unmarshaller. Each proxied call publishes the host pid in ParcelCache around the
 * Binder transaction, logs and swallows RemoteException, and returns null when the call fails.
 */
package gov.welvovel.api.plugin.datamonitor;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.Threshold;
import gov.welvovel.remote.plugin.datamonitor.IRemoteDataMonitorBuilder;
import gov.welvovel.remote.plugin.datamonitor.IRemoteMapObjectDataMonitorBuilder;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Adds three alarm settings to IDataMonitorBuilder; unlike the inherited builder methods, which
 * Remote shows returning an IDataMonitorBuilder, these three return nothing and so cannot be
 * chained.
 */
public interface IMapObjectDataMonitorBuilder extends IDataMonitorBuilder {

	/**
	 * Sets a flag indicating if the alarm can be muted.
	 * 
	 * @param flag
	 *            a <b>boolean</b> indicating if the alarm can be muted.
	 */
	void setCanBeMuted(boolean flag);

	/**
	 * Set some explanation as to what the alarm represents.
	 * 
	 * @param description
	 *            A <b>String</b> describing what this alarm monitors.
	 */
	public void setAlarmDescription(String description);

	/**
	 * Sets a flag indicating if the alarm should stay in an alarm state until
	 * the alarm has been acknowledged. Even if the state falls back to a normal
	 * state, the alarm would still need to be acknowledged by the user.
	 * 
	 * @param flag
	 *            a <b>boolean</b> representing the acknowledgment flag.
	 */
	public void setAlarmStateHeldUntilAcknowledged(boolean flag);

	/* ----- INNER CLASSES ------- */

	interface IMapObjectDataMonitorBuilderUnmarshaller {
		/**
		 * Factory that turns a parcel into a Remote; setUnmarshaller can swap it, so both CREATOR
		 * and unmarshall can be made to produce another Remote subclass.
		 */
		public IMapObjectDataMonitorBuilder.Remote newInstance(Parcel source);
	}

	/**
	 * Plays two roles: in the host process it wraps a real implementation until first parceled,
	 * and in the receiving process it is built from a parcel and forwards every call through the
	 * two Binder interfaces.
	 */
	class Remote implements Parcelable, IMapObjectDataMonitorBuilder,
			IRemoteAPI<IMapObjectDataMonitorBuilder> {

		/**
		 * Also used by the nested stub to log failures thrown by the implementation.
		 */
		private static final Logger logger = Logger
				.getLogger(IMapObjectDataMonitorBuilder.Remote.class);

		/**
		 * Maps an implementation to its wrapper so getInstance hands back the same Remote, and
		 * therefore the same identity hash, each time for the same implementation.
		 */
		private static final RemoteInstanceCache<IMapObjectDataMonitorBuilder, IMapObjectDataMonitorBuilder.Remote> instanceCache = new RemoteInstanceCache<IMapObjectDataMonitorBuilder, IMapObjectDataMonitorBuilder.Remote>();

		/**
		 * Default factory, which simply calls the protected parcel constructor.
		 */
		private static final IMapObjectDataMonitorBuilder.IMapObjectDataMonitorBuilderUnmarshaller defaultUnmarshaller = new IMapObjectDataMonitorBuilder.IMapObjectDataMonitorBuilderUnmarshaller() {
			@Override
			public IMapObjectDataMonitorBuilder.Remote newInstance(
					Parcel source) {
				return new IMapObjectDataMonitorBuilder.Remote(source);
			}
		};

		/**
		 * Process-wide and mutable: a change made through setUnmarshaller affects every later
		 * unmarshalling of this type in the process.
		 */
		static IMapObjectDataMonitorBuilder.IMapObjectDataMonitorBuilderUnmarshaller unmarshaller = defaultUnmarshaller;

		/**
		 * Required by the Android Parcelable contract; it goes through the current unmarshaller
		 * rather than the constructor, so a replaced unmarshaller also applies to
		 * Parcel.readParcelable.
		 */
		public static final Creator<IMapObjectDataMonitorBuilder.Remote> CREATOR = new Parcelable.Creator<IMapObjectDataMonitorBuilder.Remote>() {
			@Override
			public IMapObjectDataMonitorBuilder.Remote createFromParcel(
					Parcel source) {
				return IMapObjectDataMonitorBuilder.Remote.unmarshaller
						.newInstance(source);
			}

			@Override
			public IMapObjectDataMonitorBuilder.Remote[] newArray(int size) {
				return new IMapObjectDataMonitorBuilder.Remote[size];
			}
		};

		/**
		 * Pid of the process that holds the implementation; written first into the parcel, so
		 * every copy of the wrapper keeps the host's pid.
		 */
		private final int hostPID;
		/**
		 * Together with hostPID this forms the identity used by equals and hashCode.
		 */
		private final int identityHash;
		/**
		 * Holds the implementation only until the first writeToParcel sets it to null; it is never
		 * set for wrappers built from a parcel.
		 */
		private WeakReference<IMapObjectDataMonitorBuilder> impl;

		/**
		 * Binder for the three methods declared here; it stays null in a wrapper made by
		 * getInstance until that wrapper is first parceled.
		 */
		private IRemoteMapObjectDataMonitorBuilder remoteMe;
		/**
		 * Binder for the inherited IDataMonitorBuilder methods, filled at the same moments as
		 * remoteMe.
		 */
		private IRemoteDataMonitorBuilder remoteIDataMonitorBuilder;

		/**
		 * Used only by getInstance; records the current process pid and the implementation's
		 * identity hash but creates no binders, so a proxied call made before the first parcel
		 * write would find remoteMe null.
		 */
		private Remote(IMapObjectDataMonitorBuilder rpcInterface) {
			this.impl = new WeakReference<IMapObjectDataMonitorBuilder>(
					rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads fields in exactly the order writeToParcel writes them: pid, identity hash, then a
		 * two-binder array with this interface's binder at index 0 and the inherited builder's
		 * binder at index 1. If the parcel is read in the host process, AIDL asInterface returns
		 * the local stub, which is what isLocal detects.
		 */
		protected Remote(Parcel source) {
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			IBinder binders[] = source.createBinderArray();
			this.remoteMe = IRemoteMapObjectDataMonitorBuilder.Stub
					.asInterface(binders[0]);
			this.remoteIDataMonitorBuilder = IRemoteDataMonitorBuilder.Stub
					.asInterface(binders[1]);
		}

		/**
		 * Zero because the parcel carries no file descriptors.
		 */
		@Override
		final public int describeContents() {
			return 0;
		}

		/**
		 * The first call turns the wrapper into a Binder-backed one; later calls reuse the stored
		 * binders, so every parcel of one wrapper carries the same binder objects.
		 */
		@Override
		final public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.hostPID);
			dest.writeInt(this.identityHash);
			IBinder binders[] = new IBinder[2];
			// Only true on the first write, because impl is set to null a few lines below.
			if (this.impl != null) {
				// The stub keeps this wrapper as its container and the implementation as the
				// target of every call.
				this.remoteMe = createBinder(this.impl.get(), this);
				this.remoteIDataMonitorBuilder = IDataMonitorBuilder.Remote
						.createBinder(this.impl.get(), null);
				// Must happen before impl is cleared, since the cache entry is keyed by the
				// implementation that impl.get() returns.
				instanceCache.transitionToRemote(this.impl.get(), this);
				this.impl = null;
			}
			// From here on both binder fields are non-null for the life of the wrapper.
			binders[0] = this.remoteMe.asBinder();
			binders[1] = this.remoteIDataMonitorBuilder.asBinder();
			dest.writeBinderArray(binders);
		}

		@Override
		public boolean equals(Object o) {
			// Two wrappers are equal when their host pids and identity hashes match. This holds
			// across processes, because both travel in the parcel.
			return (o instanceof IMapObjectDataMonitorBuilder.Remote)
					&& ((IMapObjectDataMonitorBuilder.Remote) o).identityHash == this.identityHash && ((IMapObjectDataMonitorBuilder.Remote) o).hostPID == this.hostPID;
		}

		/**
		 * Consistent with equals, since equal wrappers share an identity hash; two wrappers with
		 * the same hash but different pids collide here but are still unequal.
		 */
		@Override
		public int hashCode() {
			return identityHash;
		}

		/**
		 * Wraps an implementation in a new stub on each call; writeToParcel calls it once per
		 * wrapper and passes itself as the container.
		 */
		@SuppressWarnings("deprecation")
		public final static IRemoteMapObjectDataMonitorBuilder createBinder(
				IMapObjectDataMonitorBuilder rpcInterface,
				IMapObjectDataMonitorBuilder.Remote remote) {
			return new IMapObjectDataMonitorBuilder.Remote.IRemoteMapObjectDataMonitorBuilderStub(
					rpcInterface, remote);
		}

		/**
		 * True when remoteMe is the in-process stub, either after this wrapper was parceled in its
		 * host or after a parcel was read back in the host process; false for a fresh getInstance
		 * wrapper, because null fails instanceof.
		 */
		final public boolean isLocal() {
			return this.remoteMe instanceof IMapObjectDataMonitorBuilder.Remote.IRemoteMapObjectDataMonitorBuilderStub;
		}

		/**
		 * Returns the real implementation when the stub lives in this process, and otherwise this
		 * proxy; the builder-returning methods below rely on it so that in-process results skip
		 * Binder.
		 */
		final public IMapObjectDataMonitorBuilder getLocalInterface() {
			return this.remoteMe instanceof IMapObjectDataMonitorBuilder.Remote.IRemoteMapObjectDataMonitorBuilderStub ? ((IMapObjectDataMonitorBuilder.Remote.IRemoteMapObjectDataMonitorBuilderStub) this.remoteMe)
					.getLocalInterface()
					: this;
		}

		final public int getHostPID() {
			return this.hostPID;
		}

		final public int getIdentityHash() {
			return this.identityHash;
		}

		/**
		 * Replaces the factory for all later unmarshalling, both through CREATOR and through
		 * unmarshall.
		 */
		public final static void setUnmarshaller(
				IMapObjectDataMonitorBuilder.IMapObjectDataMonitorBuilderUnmarshaller unmarshaller) {
			IMapObjectDataMonitorBuilder.Remote.unmarshaller = unmarshaller;
		}

		/**
		 * Same path as CREATOR.createFromParcel, for callers holding a raw Parcel.
		 */
		public final static IMapObjectDataMonitorBuilder.Remote unmarshall(
				Parcel source) {
			return IMapObjectDataMonitorBuilder.Remote.unmarshaller
					.newInstance(source);
		}

		/**
		 * Returns null for null, the same object if it is already a Remote, and otherwise the
		 * cached wrapper, creating and caching one on first use so that repeated calls with one
		 * implementation return one wrapper.
		 */
		public final static IMapObjectDataMonitorBuilder.Remote getInstance(
				IMapObjectDataMonitorBuilder rpcInterface) {
			IMapObjectDataMonitorBuilder.Remote remote;
			if (rpcInterface == null) {
				remote = null;
			} else {
				if (rpcInterface instanceof IMapObjectDataMonitorBuilder.Remote) {
					remote = (IMapObjectDataMonitorBuilder.Remote) rpcInterface;
				} else {
					remote = instanceCache.getRemote(rpcInterface);
					if (remote == null) {
						remote = new IMapObjectDataMonitorBuilder.Remote(
								rpcInterface);
						instanceCache.addLocal(rpcInterface, remote);
					}
				}
			}
			return remote;
		}

		/**
		 * Empties the cache, so the next getInstance for a known implementation builds a new
		 * wrapper.
		 */
		final public static void clearLiveImpls() {
			instanceCache.clear();
		}

		/**
		 * Delegates pruning to the cache's cleanImpls.
		 */
		final public static void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}

		/**
		 * Needs remoteMe, so it works only on a wrapper that has been parceled or was built from a
		 * parcel; Binder throws RemoteException here if the target process is already dead.
		 */
		final public void linkToDeath(IBinder.DeathRecipient recipient, int flags)
				throws RemoteException {
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		final public void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * Every proxied method follows the same steps: publish the host pid, make the Binder call,
		 * and clear the pid in finally so it never remains on the thread, even when the call
		 * throws. A RemoteException is only logged, so the caller gets no signal that the setting
		 * failed.
		 */
		@Override
		public final void setCanBeMuted(boolean flag) {
			logger.debug("remote call to setCanBeMuted(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setCanBeMuted(flag);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCanBeMuted(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setAlarmDescription(String description) {
			logger.debug("remote call to setAlarmDescription(String)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setAlarmDescription(description);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setAlarmDescription(String)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setAlarmStateHeldUntilAcknowledged(boolean hold) {
			logger.debug("remote call to setAlarmStateHeldUntilAcknowledged(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setAlarmStateHeldUntilAcknowledged(hold);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setAlarmStateHeldUntilAcknowledged(boolean)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Inherited methods go through the second binder, and the returned Remote is unwrapped;
		 * for example, when the builder lives in this process, the caller gets the implementation
		 * itself instead of a proxy, and the result is null if the call failed.
		 */
		@Override
		public final IDataMonitorBuilder setFieldName(String fieldName) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to setFieldName(String)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.setFieldName(fieldName);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFieldName(String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder setFieldType(FieldType fieldType) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to setFieldType(FieldType)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.setFieldType(fieldType);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFieldType(FieldType)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder setValueFieldName(String fieldName) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to setValueFieldName(String)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.setValueFieldName(fieldName);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for setValueFieldName(String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder setValueFieldType(FieldType fieldType) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to setValueFieldType(FieldType)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.setValueFieldType(fieldType);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for setValueFieldType(FieldType)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder setShowValueOnDisplay(boolean flag) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to setShowValueOnDisplay(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.setShowValueOnDisplay(flag);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for setShowValueOnDisplay(boolean)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder setDefaultState(State defaultState) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to setDefaultState(State)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.setDefaultState(defaultState);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDefaultState(State)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		/**
		 * AIDL methods cannot be overloaded, so each addThreshold overload maps to a distinct
		 * remote name, here addThresholdBoolean.
		 */
		@Override
		public final IDataMonitorBuilder addThreshold(boolean maxThreshold,
				State state, boolean inclusive) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to addThresholdBoolean(boolean, State, boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.addThresholdBoolean(maxThreshold, state,
								inclusive);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for addThresholdBoolean(boolean, State, boolean)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder addThreshold(int maxThreshold,
				State state, boolean inclusive) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to addThresholdInt(int, State, boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.addThresholdInt(maxThreshold, state,
								inclusive);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for addThresholdInt(int, State, boolean)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder addThreshold(long maxThreshold,
				State state, boolean inclusive) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to addThresholdLong(long, State, boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.addThresholdLong(maxThreshold, state,
								inclusive);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for addThresholdLong(long, State, boolean)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder addThreshold(float maxThreshold,
				State state, boolean inclusive) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to addThresholdFloat(float, State, boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.addThresholdFloat(maxThreshold, state,
								inclusive);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for addThresholdFloat(float, State, boolean)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder addThreshold(double maxThreshold,
				State state, boolean inclusive) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to addThresholdDouble(double, State, boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.addThresholdDouble(maxThreshold, state,
								inclusive);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for addThresholdDouble(double, State, boolean)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder addThreshold(String maxThreshold,
				State state, boolean inclusive) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to addThresholdString(String, State, boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.addThresholdString(maxThreshold, state,
								inclusive);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for addThresholdString(String, State, boolean)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder addThreshold(Threshold threshold) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to addThreshold(Threshold)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.addThreshold(threshold);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for addThreshold(Threshold)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder setClearable(boolean flag) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to setClearable(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.setClearable(flag);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for setClearable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder setDisplayName(String name) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to setDisplayName(String)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.setDisplayName(name);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDisplayName(String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		/**
		 * The parent is wrapped through IDataMonitor.Remote.getInstance before the pid is
		 * published, so it can travel as a Parcelable; a null parent is passed as null.
		 */
		@Override
		public final IDataMonitorBuilder setParent(IDataMonitor parent) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to setParent(IDataMonitor)");
			try {
				IDataMonitor.Remote parentTemp = parent == null ? null
						: IDataMonitor.Remote.getInstance(parent);
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.setParent(parentTemp);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for setParent(IDataMonitor)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		/**
		 * The bitmap is handed to the Binder call unchanged, so it is marshalled as part of the
		 * transaction.
		 */
		@Override
		public final IDataMonitorBuilder setCustomIcon(Bitmap imageBitmap) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to setCustomIcon(Bitmap)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.setCustomIcon(imageBitmap);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCustomIcon(Bitmap)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		@Override
		public final IDataMonitorBuilder setAlarmAcknowledgementMandatory(
				boolean flag) {
			IDataMonitorBuilder result = null;
			logger.debug("remote call to setAlarmAcknowledgementMandatory(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitorBuilder.Remote temp = this.remoteIDataMonitorBuilder
						.setAlarmAcknowledgementMandatory(flag);
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for setAlarmAcknowledgementMandatory(boolean)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		/**
		 * Returns the built monitor unwrapped in the same way: the implementation if it is in this
		 * process, otherwise a proxy, or null on failure.
		 */
		@Override
		public final IDataMonitor build() {
			IDataMonitor result = null;
			logger.debug("remote call to build()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				IDataMonitor.Remote temp = this.remoteIDataMonitorBuilder.build();
				if (temp != null)
					result = temp.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for build()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}

		/**
		 * Runs in the host process and forwards each incoming transaction to the wrapped
		 * implementation.
		 */
		@SuppressWarnings("deprecation")
		private static final class IRemoteMapObjectDataMonitorBuilderStub extends
				IRemoteMapObjectDataMonitorBuilder.Stub {

			private final IMapObjectDataMonitorBuilder rpcInterface;
			private final IMapObjectDataMonitorBuilder.Remote remoteContainer;

			public IRemoteMapObjectDataMonitorBuilderStub(
					IMapObjectDataMonitorBuilder rpcInterface,
					IMapObjectDataMonitorBuilder.Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			/**
			 * Any Throwable from the implementation is logged and swallowed, so the calling
			 * process always sees a normal return and cannot tell that the setting failed.
			 */
			@Override
			public final void setCanBeMuted(boolean flag) throws RemoteException {
				try {
					this.rpcInterface.setCanBeMuted(flag);
				} catch (Throwable t) {
					IMapObjectDataMonitorBuilder.Remote.logger.error(
							"setCanBeMuted(boolean) failed", t);
				}
			}

			@Override
			public final void setAlarmDescription(String description) throws RemoteException {
				try {
					this.rpcInterface.setAlarmDescription(description);
				} catch (Throwable t) {
					IMapObjectDataMonitorBuilder.Remote.logger.error(
							"setAlarmDescription(String) failed", t);
				}
			}

			@Override
			public final void setAlarmStateHeldUntilAcknowledged(boolean hold) throws RemoteException {
				try {
					this.rpcInterface.setAlarmStateHeldUntilAcknowledged(hold);
				} catch (Throwable t) {
					IMapObjectDataMonitorBuilder.Remote.logger.error(
							"setAlarmStateHeldUntilAcknowledged(boolean) failed", t);
				}
			}

			/**
			 * Read by Remote.getLocalInterface to hand in-process callers the implementation
			 * directly.
			 */
			public IMapObjectDataMonitorBuilder getLocalInterface() {
				return this.rpcInterface;
			}
		}
	}

}
