/*
 * Defines a spinner adapter contract and a Parcelable proxy, Remote, that lets an implementation
 * living in one process be called from another over Binder. A local implementation is wrapped by
 * getInstance and cached. When the wrapper is written to a Parcel, it becomes two binders: a stub
 * for the drop-down call and a base-adapter binder from IRaptorAdapter.Remote for the remaining
 * calls. On the receiving side the Parcel constructor rebuilds proxies from those binders. Each
 * proxy method publishes the host PID to ParcelCache around the call and logs failures, returning
 * fallback values instead of throwing.
 */
package gov.welvovel.api.ui.widget;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.database.IRaptorDataSetObserver;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAdapter;
import gov.welvovel.remote.ui.widget.IRemoteRaptorSpinnerAdapter;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Extended {@link IRaptorAdapter} that is the bridge between a spinner and the
 * data that backs the spinner. The spinner adapter also knows how to create
 * the views shown in the drop down, given a position/index in the adapter.
 * 
 * @see gov.welvovel.api.ui.widget.IRaptorAdapter
 * 
 */
public interface IRaptorSpinnerAdapter extends IRaptorAdapter {

	/**
	 * Gets a {@link RaptorView} that displays the data at the specified
	 * position in the data set, for use in the drop down.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set whose
	 *            view we want.
	 * @param convertView
	 *            A {@link RaptorView} object that may be reused to display the
	 *            data at the specified position in the data set; may be null.
	 * @param parent
	 *            The parent that this view will eventually be graphically
	 *            attached to.
	 * @return The {@link RaptorView} created for the specified position within
	 *         the data set.
	 */
	RaptorView getDropDownView(int position, RaptorView convertView,
			RaptorViewGroup parent);

	/**
	 * One class serves both sides: built locally around a weakly held implementation, or built
	 * from a Parcel around binder proxies. Because equals and hashCode use only hostPID and
	 * identityHash, a wrapper unmarshalled from another's parcel carries the same two values and
	 * compares equal to it.
	 */
	public static class Remote implements Parcelable, IRaptorSpinnerAdapter,
			IRemoteAPI<IRaptorSpinnerAdapter> {
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Shared by every wrapper, so getInstance hands out one wrapper per local implementation
		 * instead of a new one on each call.
		 */
		private static final RemoteInstanceCache<IRaptorSpinnerAdapter, Remote> instanceCache = new RemoteInstanceCache<IRaptorSpinnerAdapter, Remote>();

		private static final IRaptorSpinnerAdapterUnmarshaller defaultUnmarshaller = new IRaptorSpinnerAdapterUnmarshaller() {
			@Override
			public Remote newInstance(Parcel in) {
				return new Remote(in);
			}
		};
		/**
		 * Starts as the Parcel constructor; setUnmarshaller swaps it, and both CREATOR and
		 * unmarshall read this field at call time, so the swap applies to every later read.
		 */
		static IRaptorSpinnerAdapterUnmarshaller unmarshaller = defaultUnmarshaller;
		public static final Creator<Remote> CREATOR = new Creator<Remote>() {
			public Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}

			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		/**
		 * PID of the process that owns the implementation; on an unmarshalled wrapper it is the
		 * sender's PID read from the parcel.
		 */
		private final int hostPID;
		/**
		 * System.identityHashCode of the implementation, giving an identity that survives the trip
		 * across processes.
		 */
		private final int identityHash;
		/**
		 * Set only on a locally built wrapper, and cleared by the first writeToParcel once binders
		 * exist.
		 */
		private WeakReference<IRaptorSpinnerAdapter> impl;
		/**
		 * Null on a local wrapper until its first writeToParcel; on an unmarshalled wrapper it is
		 * the proxy for the drop-down call.
		 */
		private IRemoteRaptorSpinnerAdapter remoteMe;
		private IRemoteRaptorAdapter remoteIRaptorAdapter;

		private Remote(IRaptorSpinnerAdapter impl) {
			this.impl = new WeakReference<IRaptorSpinnerAdapter>(impl);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(impl);
		}

		/**
		 * Reads in exactly the order writeToParcel writes: PID, hash, then the binder array with
		 * the spinner binder at index 0 and the base-adapter binder at index 1.
		 */
		protected Remote(Parcel in) {
			hostPID = in.readInt();
			identityHash = in.readInt();
			IBinder[] remoteAPIBinders = in.createBinderArray();
			remoteMe = IRemoteRaptorSpinnerAdapter.Stub
					.asInterface(remoteAPIBinders[0]);
			remoteIRaptorAdapter = IRemoteRaptorAdapter.Stub
					.asInterface(remoteAPIBinders[1]);
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] remoteAPIBinders = new IBinder[2];
			if (impl != null) {
				remoteMe = createBinder(impl.get(), this);
				remoteIRaptorAdapter = IRaptorAdapter.Remote.createBinder(impl.get(), null);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			remoteAPIBinders[0] = remoteMe.asBinder();
			remoteAPIBinders[1] = remoteIRaptorAdapter.asBinder();
			dest.writeBinderArray(remoteAPIBinders);
		}

		@Override
		public boolean equals(Object obj) {
			// Equality rests on the host PID and the implementation's identity hash, not on the
			// binders.
			return ((obj instanceof Remote && ((IRaptorSpinnerAdapter.Remote) obj).identityHash == identityHash && ((IRaptorSpinnerAdapter.Remote) obj).hostPID == hostPID));
		}

		@Override
		public int hashCode() {
			return identityHash;
		}

		public static final IRemoteRaptorSpinnerAdapter createBinder(
				IRaptorSpinnerAdapter impl, Remote rpcWrapper) {
			return new IRemoteRaptorSpinnerAdapterStub(impl, rpcWrapper);
		}

		/**
		 * False before the first writeToParcel, because remoteMe is still null. True once remoteMe
		 * is this process's own stub, including when Stub.asInterface returns the local stub for a
		 * same-process binder.
		 */
		public final boolean isLocal() {
			return (remoteMe instanceof IRemoteRaptorSpinnerAdapterStub);
		}

		/**
		 * Returns the real implementation held by the local stub; otherwise returns this proxy,
		 * including for a local wrapper not yet written.
		 */
		public final IRaptorSpinnerAdapter getLocalInterface() {
			return (remoteMe instanceof IRemoteRaptorSpinnerAdapterStub) ? ((IRemoteRaptorSpinnerAdapterStub) remoteMe)
					.getLocalInterface() : this;
		}

		public final int getHostPID() {
			return hostPID;
		}

		public final int getIdentityHash() {
			return identityHash;
		}

		public static final void setUnmarshaller(
				IRaptorSpinnerAdapterUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}

		public static final Remote unmarshall(Parcel in) {
			return unmarshaller.newInstance(in);
		}

		/**
		 * Null yields null, and an existing Remote is returned unchanged. For a plain
		 * implementation, the cache is consulted first, so calling twice with the same adapter
		 * returns the same wrapper.
		 */
		public static final Remote getInstance(IRaptorSpinnerAdapter instance) {
			if (instance == null) {
				return null;
			} else if (instance instanceof IRaptorSpinnerAdapter.Remote) {
				return (IRaptorSpinnerAdapter.Remote) instance;
			} else {
				IRaptorSpinnerAdapter.Remote instanceRemote = instanceCache
						.getRemote(instance);
				if (instanceRemote == null) {
					instanceRemote = new IRaptorSpinnerAdapter.Remote(instance);
					instanceCache.addLocal(instance, instanceRemote);
				}
				return instanceRemote;
			}
		}

		public static final void clearLiveImpls() {
			instanceCache.clear();
		}

		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}

		/**
		 * Dereferences remoteMe, so it needs a wrapper that has been written or unmarshalled; a
		 * fresh local wrapper has no binder yet.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
				throws RemoteException {
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * Runs in the host process and forwards to the real implementation. Catching Throwable
		 * means an exception inside the implementation reaches the caller as a null view rather
		 * than crossing the binder.
		 */
		private static final class IRemoteRaptorSpinnerAdapterStub extends
				IRemoteRaptorSpinnerAdapter.Stub {
			private final IRaptorSpinnerAdapter rpcInterface;
			private final Remote remoteContainer;

			public IRemoteRaptorSpinnerAdapterStub(
					IRaptorSpinnerAdapter rpcInterface, Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}

			@Override
			public final RaptorView getDropDownView(int position,
					RaptorView convertView, RaptorViewGroup parent)
					throws RemoteException {
				RaptorView returnValue = null;
				try {
					returnValue = rpcInterface.getDropDownView(position,
							convertView, parent);
				} catch (Throwable e) {
					logger.error(
							"getDropDownView(int, RaptorView, RaptorViewGroup) failed",
							e);
				}
				return returnValue;
			}

			public IRaptorSpinnerAdapter getLocalInterface() {
				return rpcInterface;
			}
		}

		@Override
		public final RaptorView getDropDownView(int position, RaptorView convertView,
				RaptorViewGroup parent) {
			logger.debug("remote call to getDropDownView(int, RaptorView, RaptorViewGroup)");
			RaptorView localReturn = null;
			try {
				// The PID is set right before the binder call and cleared in finally, so it is
				// never left set after a success or a RemoteException.
				ParcelCache.setRemotePid(getHostPID());
				localReturn = remoteMe.getDropDownView(position, convertView,
						parent);
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for getDropDownView(int, RaptorView, RaptorViewGroup)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Null when the remote call failed.
			return localReturn;
		}

		@Override
		public final int getCount() {
			logger.debug("remote call to getCount()");
			// A failed call yields -1, which no real count can be, so callers can tell it apart
			// from an empty adapter.
			int localReturn = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				localReturn = remoteIRaptorAdapter.getCount();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCount()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return localReturn;
		}

		@Override
		public final String getItemToString(int position) {
			logger.debug("remote call to getItemToString(int)");
			String localReturn = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				localReturn = remoteIRaptorAdapter.getItemToString(position);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getItemToString(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return localReturn;
		}

		@Override
		public final long getItemId(int position) {
			logger.debug("remote call to getItemId(int)");
			// -1 on failure, like the other numeric methods below, although a real ID or view type
			// could also be -1.
			long localReturn = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				localReturn = remoteIRaptorAdapter.getItemId(position);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getItemId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return localReturn;
		}

		@Override
		public final int getItemViewType(int position) {
			logger.debug("remote call to getItemViewType(int)");
			int localReturn = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				localReturn = remoteIRaptorAdapter.getItemViewType(position);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getItemViewType(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return localReturn;
		}

		@Override
		public final RaptorView getView(int position, RaptorView convertView,
				RaptorViewGroup parent) {
			logger.debug("remote call to getView(int, RaptorView, RaptorViewGroup)");
			RaptorView localReturn = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				localReturn = remoteIRaptorAdapter.getView(position,
						convertView, parent);
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for getView(int, RaptorView, RaptorViewGroup)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return localReturn;
		}

		@Override
		public final int getViewTypeCount() {
			logger.debug("remote call to getViewTypeCount()");
			int localReturn = -1;
			try {
				ParcelCache.setRemotePid(getHostPID());
				localReturn = remoteIRaptorAdapter.getViewTypeCount();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getViewTypeCount()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return localReturn;
		}

		@Override
		public final boolean hasStableIds() {
			logger.debug("remote call to hasStableIds()");
			// A failed call reads as false, the same as a genuine false answer.
			boolean localReturn = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				localReturn = remoteIRaptorAdapter.hasStableIds();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasStableIds()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return localReturn;
		}

		@Override
		public final boolean isEmpty() {
			logger.debug("remote call to isEmpty()");
			// False on failure, so a failed call is reported as a non-empty adapter even though
			// getCount would give -1.
			boolean localReturn = false;
			try {
				ParcelCache.setRemotePid(getHostPID());
				localReturn = remoteIRaptorAdapter.isEmpty();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isEmpty()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return localReturn;
		}

		@Override
		public final void registerDataSetObserver(IRaptorDataSetObserver observer) {
			logger.debug("remote call to registerDataSetObserver(IRaptorDataSetObserver)");
			try {
				// The observer is wrapped so it can be sent across the binder, and null passes
				// through as null. Wrapping happens before the PID is set.
				IRaptorDataSetObserver.Remote rpcObserver = observer == null ? null : IRaptorDataSetObserver.Remote
						.getInstance(observer);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapter.registerDataSetObserver(rpcObserver);
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for registerDataSetObserver(IRaptorDataSetObserver)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void unregisterDataSetObserver(IRaptorDataSetObserver observer) {
			logger.debug("remote call to unregisterDataSetObserver(IRaptorDataSetObserver)");
			try {
				// getInstance returns the cached wrapper for the same observer, so the other side
				// receives the same PID and identity hash it got at registration.
				IRaptorDataSetObserver.Remote rpcObserver = observer == null ? null : IRaptorDataSetObserver.Remote
						.getInstance(observer);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapter.unregisterDataSetObserver(rpcObserver);
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for unregisterDataSetObserver(IRaptorDataSetObserver)",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	}

	/**
	 * Factory for unmarshalled wrappers, installed through setUnmarshaller; the default builds a
	 * Remote from the Parcel.
	 */
	static interface IRaptorSpinnerAdapterUnmarshaller {
		public Remote newInstance(Parcel in);
	}

}
