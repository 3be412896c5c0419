/*
 * Defines a callback that receives ping events, and a Remote wrapper that carries such a callback
 * across processes over Binder. Remote.getInstance wraps a listener in this process and keeps one
 * wrapper per listener in a shared cache. The first writeToParcel switches the wrapper to a stub
 * binder and drops its weak reference. A wrapper read from a parcel forwards onPing through the
 * binder, recording the host pid on ParcelCache around the call, and the stub hands the call to
 * the real listener.
 */
package gov.welvovel.api.ping;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ping.IRemotePingListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IPingListener {
	void onPing(IPingEvent pingEvent);

	public static class Remote implements Parcelable, IPingListener, IRemoteAPI<IPingListener> {
		private static final Logger logger = Logger.getLogger(Remote.class);
		private final int hostPID;
		private final int identityHash;
		/**
		 * Set only on a wrapper from getInstance and cleared by the first writeToParcel; weak, so
		 * the wrapper does not keep the listener reachable.
		 */
		private WeakReference<IPingListener> impl;
		/**
		 * Null on a local-backed wrapper until it is first written.
		 */
		private IRemotePingListener remoteMe;

		private static final RemoteInstanceCache<IPingListener,Remote> instanceCache = new RemoteInstanceCache<IPingListener, Remote>();
		private static final IPingListenerUnmarshaller defaultUnmarshaller = new IPingListenerUnmarshaller() {
			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		static IPingListenerUnmarshaller unmarshaller = defaultUnmarshaller;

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
		 * Private, so local-backed wrappers come only from getInstance, which registers them in
		 * instanceCache.
		 */
		private Remote(IPingListener rpcInterface) {
			impl=new WeakReference<IPingListener>(rpcInterface);
			hostPID=android.os.Process.myPid();
			identityHash=System.identityHashCode(rpcInterface);
		}

		/**
		 * Field order must match writeToParcel: pid, identity hash, then one binder.
		 */
		protected Remote(Parcel source) {
			hostPID=source.readInt();
			identityHash=source.readInt();
			remoteMe=IRemotePingListener.Stub.asInterface((source.createBinderArray()[0]));
		}

		public final int describeContents() {
			return 0;
		}

		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);

			IBinder[] binders=new IBinder[1];
			// The first write creates the stub and switches the cache entry; later writes send
			// that same binder again.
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
			// identityHash and hostPID are compared, so proxies of one listener read from different
			// parcels are equal.
			if ((o instanceof Remote)&&((Remote)o).identityHash==identityHash && ((Remote)o).hostPID == hostPID) {
				return true;
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Uses only identityHash, which still agrees with equals, since equal wrappers share
			// it.
			return identityHash;
		}
		public static final IRemotePingListener createBinder(IPingListener rpcInterface,Remote remote){
			return new IRemotePingListenerStub(rpcInterface,remote);
		}

		public final boolean isLocal() {
			return remoteMe instanceof IRemotePingListenerStub;
		}

		/**
		 * There is no impl check here, so a wrapper that has not yet been written returns itself
		 * rather than the listener.
		 */
		public final IPingListener getLocalInterface() {
			return isLocal()?((IRemotePingListenerStub)remoteMe).getLocalInterface():this;
		}

		public final int getHostPID() {
			return hostPID;
		}

		public final int getIdentityHash() {
			return identityHash;
		}

		public static final void setUnmarshaller(IPingListenerUnmarshaller unmarshaller) {
			Remote.unmarshaller=unmarshaller;
		}

		public static final Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}

		/**
		 * Null gives null, and an existing Remote is returned unchanged; otherwise the cached
		 * wrapper is returned or a new one is registered.
		 */
		public static final Remote getInstance(IPingListener rpcInterface) {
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
		 * Uses remoteMe, so it needs a wrapper that has already been parcelled in either
		 * direction.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient,int flags)throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient,flags);
		}

		public final void unlinkToDeath(IBinder.DeathRecipient recipient,int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient,flags);
		}

		public final void onPing(IPingEvent ping){
			logger.debug("remote call to onPing(IPingEvent)");
			// A RemoteException is logged and not rethrown, and the pid is cleared in finally on
			// every path.
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.onPing(ping);
			} catch (RemoteException e) {
				logger.error("Remote call failed for onPing(IPingEvent)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		private final static class IRemotePingListenerStub extends IRemotePingListener.Stub{
			private final IPingListener rpcInterface;
			private final Remote remoteContainer;

			public IRemotePingListenerStub(IPingListener rpcInterface,Remote remote){
				this.rpcInterface=rpcInterface;
				this.remoteContainer=remote;
			}

			/**
			 * Failures in the listener are logged here, so they never reach the process that sent
			 * the ping.
			 */
			public final void onPing(IPingEvent ping) throws RemoteException {
				try {
					rpcInterface.onPing(ping);
				} catch (Throwable e) {
					logger.error("onPing(IPingEvent) failed", e);
				}
			}

			public IPingListener getLocalInterface() {
				return rpcInterface;
			}
		}
	}

	public interface IPingListenerUnmarshaller{
		public Remote newInstance(Parcel source);
	}
}
