/*
 * Declares a callback for a change of the checked radio button, plus a Parcelable Remote wrapper
 * that carries such a listener between processes over binder. getInstance wraps a local listener
 * and reuses a cached wrapper. The first writeToParcel builds a stub around the listener.
 * Unmarshalling reads the PID, the identity hash and the binder back and yields a proxy. Proxy
 * calls set the remote PID in ParcelCache before each transaction and clear it in finally. On the
 * owning side, the stub unwraps the group argument and dispatches to the local listener.
 */
package gov.welvovel.api.ui.widget.radiogroup;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.ui.widget.IRaptorRadioGroup;
import gov.welvovel.remote.ui.widget.radiogroup.IRemoteRaptorOnCheckedChangeListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Interface definition for a callback to be invoked when the checked 
 * radio button changed in this group.
 */ 
public interface IRaptorRadioGroupOnCheckedChangeListener {

    void onCheckedChanged(IRaptorRadioGroup group, int checkedId);
	
	/*
	 * IRaptorRadioGroupOnCheckedChangeListener parcelable implementation
	 */

	public static class Remote implements Parcelable, IRaptorRadioGroupOnCheckedChangeListener, IRemoteAPI<IRaptorRadioGroupOnCheckedChangeListener> {
	
		private static final Logger logger = Logger.getLogger(Remote.class);	
		/*
		 * Cache of Remote wrappers for local implementations
		 */
		private static final RemoteInstanceCache<IRaptorRadioGroupOnCheckedChangeListener, Remote> instanceCache = new RemoteInstanceCache<IRaptorRadioGroupOnCheckedChangeListener, Remote>();

		/*
		 * Default unmarshaller; can be replaced with setUnmarshaller.
		 */	
		private static final IRaptorRadioGroupOnCheckedChangeListenerUnmarshaller defaultUnmarshaller = new IRaptorRadioGroupOnCheckedChangeListenerUnmarshaller() {
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};

		/**
		 * CREATOR and unmarshall both read this field. It is non-final and package-visible so
		 * setUnmarshaller can swap in another factory, for example one that returns a subclass
		 * built through the protected Parcel constructor.
		 */
		static IRaptorRadioGroupOnCheckedChangeListenerUnmarshaller unmarshaller = Remote.defaultUnmarshaller;
		
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
			public Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}
		
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		/**
		 * Weakly held listener, set only on wrappers built by getInstance and cleared on the first
		 * writeToParcel. From then on remoteMe holds the stub, which keeps its own reference to
		 * the listener.
		 */
		private WeakReference<IRaptorRadioGroupOnCheckedChangeListener> impl;
		private IRemoteRaptorOnCheckedChangeListener remoteMe;
		/**
		 * Every parcel starts with this value and the identity hash, and the two together define
		 * equality. Two wrappers unmarshalled separately from the same source wrapper therefore
		 * compare equal.
		 */
		private final int hostPID;
		private final int identityHash;

		private Remote(IRaptorRadioGroupOnCheckedChangeListener rpcInterface) {
			this.impl = new WeakReference<IRaptorRadioGroupOnCheckedChangeListener>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads in the order writeToParcel writes: PID, identity hash, then a one-element binder
		 * array. When the binder lives in this process, Stub.asInterface returns the stub itself,
		 * so isLocal turns true.
		 */
		protected Remote(Parcel source) {
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			this.remoteMe = IRemoteRaptorOnCheckedChangeListener.Stub.asInterface(source.createBinderArray()[0]);
		}

		public final int describeContents() {
			return 0;
		}

		/**
		 * Only the first write of a locally built wrapper creates the stub and reports the
		 * transition to the cache. Because impl is then null, later writes reuse the same remoteMe
		 * binder.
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
			// Equality rests on the host PID and the identity hash of the wrapped listener.
			return obj instanceof Remote && ((Remote) obj).identityHash == this.identityHash && ((Remote) obj).hostPID == this.hostPID;
		}

		public int hashCode() {
			return identityHash;
		}

		public static final IRemoteRaptorOnCheckedChangeListener createBinder(IRaptorRadioGroupOnCheckedChangeListener rpcInterface, Remote remote) {
			return new IRemoteRaptorOnCheckedChangeListenerStub(rpcInterface, remote);
		}

		public final boolean isLocal() {
			return this.remoteMe instanceof IRemoteRaptorOnCheckedChangeListenerStub;
		}

		public final IRaptorRadioGroupOnCheckedChangeListener getLocalInterface() {
			return this.remoteMe instanceof IRemoteRaptorOnCheckedChangeListenerStub ? ((IRemoteRaptorOnCheckedChangeListenerStub) this.remoteMe).getLocalInterface() : this;
		}

		public final int getHostPID() {
			return this.hostPID;
		}

		public final int getIdentityHash() {
			return this.identityHash;
		}

		public static final void setUnmarshaller(IRaptorRadioGroupOnCheckedChangeListenerUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}

		public static final Remote unmarshall(Parcel source) {
			return Remote.unmarshaller.newInstance(source);
		}

		/**
		 * Null gives null, and a Remote is returned as is, so wrappers are never nested. Otherwise
		 * the cache is asked first, so wrapping one listener twice yields the same Remote while
		 * the cache still holds it. A newly made wrapper is registered with addLocal.
		 */
		public static final Remote getInstance(IRaptorRadioGroupOnCheckedChangeListener rpcInterface) {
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
		 * The group is converted to its own Remote wrapper so it can be parceled. The PID is set
		 * only for the transaction and cleared in finally, even on failure. A RemoteException is
		 * logged, not rethrown.
		 */
		public final void onCheckedChanged(IRaptorRadioGroup group, int checkedId) {
			logger.debug("remote call to onCheckedChanged(IRaptorRadioGroup, int)");
			try {
				IRaptorRadioGroup.Remote groupTemp = group == null ? null : IRaptorRadioGroup.Remote.getInstance(group);
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.onCheckedChanged(groupTemp, checkedId);
			}
			catch (RemoteException e) {
				logger.error("Remote call failed for onCheckedChanged(IRaptorRadioGroup, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		private static final class IRemoteRaptorOnCheckedChangeListenerStub extends IRemoteRaptorOnCheckedChangeListener.Stub {

			private final IRaptorRadioGroupOnCheckedChangeListener rpcInterface;	
			@SuppressWarnings("unused")
			private final Remote remoteContainer;

			public IRemoteRaptorOnCheckedChangeListenerStub(IRaptorRadioGroupOnCheckedChangeListener rpcInterface, Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			/**
			 * Runs in the process that owns the listener. The group is unwrapped with
			 * getLocalInterface, and anything the listener throws is caught and logged, so it does
			 * not propagate out of this method.
			 */
			public final void onCheckedChanged(IRaptorRadioGroup.Remote group, int checkedId) throws RemoteException {
				IRaptorRadioGroup _local_group = group == null ? null : group.getLocalInterface();

				try {
					this.rpcInterface.onCheckedChanged(_local_group, checkedId);
				}
				catch (Throwable e) {
					logger.error("onCheckedChanged(IRaptorRadioGroup, int) failed", e);
				}
			}

			public IRaptorRadioGroupOnCheckedChangeListener getLocalInterface() {
				return this.rpcInterface;
			}

		}
	}

	/**
	 * Factory that CREATOR and unmarshall use to build a Remote from a parcel.
	 */
	interface IRaptorRadioGroupOnCheckedChangeListenerUnmarshaller {

		Remote newInstance(Parcel source);
	}
}
