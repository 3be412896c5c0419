/*
 * Lets a dialog button listener, which supplies positive and negative button labels and receives
 * clicks, be used across processes over Android Binder through the nested Remote wrapper.
 * getInstance returns one cached wrapper per listener. The first writeToParcel builds a stub
 * binder around the listener, moves the cache entry to its remote state and drops the weak
 * reference. Until then the wrapper's methods reach the listener without Binder; afterwards, and
 * on a receiving side, they go through the binder with the host pid set in ParcelCache for each
 * call. Failures are logged, and in that case the label getters yield null.
 */
package gov.welvovel.api.ui.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.view.IRemoteCustomDialogOnClickListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface ICustomDialogOnClickListener {
	
	/**
	 * May be null when reached through Remote, which returns null if the binder call or the
	 * listener fails.
	 */
	public String getPositiveButtonText();
	public String getNegativeButtonText();
	/**
	 * The int is passed to the listener unchanged, whether the call is in process or crosses the
	 * binder.
	 */
	public void onClick(int button);

	static class Remote implements Parcelable, ICustomDialogOnClickListener, IRemoteAPI<ICustomDialogOnClickListener> {

		private static final Logger logger = Logger.getLogger(ICustomDialogOnClickListener.Remote.class);
		/**
		 * Shared by every wrapper of this interface; it keeps one Remote per listener so repeated
		 * getInstance calls agree.
		 */
		private static final RemoteInstanceCache<ICustomDialogOnClickListener, ICustomDialogOnClickListener.Remote> instanceCache = new RemoteInstanceCache<ICustomDialogOnClickListener, ICustomDialogOnClickListener.Remote>();
		private static final ICustomDialogOnClickListenerUnmarshaller defaultUnmarshaller = new ICustomDialogOnClickListenerUnmarshaller() {
			public Remote newInstance(Parcel source) {
				return new ICustomDialogOnClickListener.Remote(source);
			}			
		};
		/**
		 * Replaceable through setUnmarshaller; both CREATOR and unmarshall use it, so a
		 * replacement affects every later parcel.
		 */
		static ICustomDialogOnClickListenerUnmarshaller unmarshaller = defaultUnmarshaller;
	
				
		
		public static final Parcelable.Creator<ICustomDialogOnClickListener.Remote> CREATOR = new Parcelable.Creator<ICustomDialogOnClickListener.Remote>() {
			public ICustomDialogOnClickListener.Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}

			public ICustomDialogOnClickListener.Remote[] newArray(int size) {
				return new ICustomDialogOnClickListener.Remote[size];
			}
		};
		
		/**
		 * Pid of the listener's process, carried unchanged through every parcel so receivers know
		 * which host a call goes to.
		 */
		private final int hostPID;
		/**
		 * Null until first parcelled on the host, then the local stub; on a receiver it is the
		 * result of asInterface on the parcelled binder.
		 */
		private IRemoteCustomDialogOnClickListener remoteMe;
		/**
		 * Non-null only between wrapping and the first writeToParcel; the label and click methods
		 * test it to choose a direct call.
		 */
		private WeakReference<ICustomDialogOnClickListener> impl;
		private final int identityHash;
		
		private Remote(ICustomDialogOnClickListener rpcInterface) {
			impl = new WeakReference<ICustomDialogOnClickListener>(rpcInterface);
			hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads in the same order writeToParcel writes: pid, identity hash, then a one-element
		 * binder array.
		 */
		protected Remote(Parcel source) {
			super();
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			IBinder[] binders = source.createBinderArray();
			remoteMe = IRemoteCustomDialogOnClickListener.Stub.asInterface(binders[0]);
		}
		
		public final int describeContents() {
			return 0;
		}
		
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[1];
			
			// Runs once: later writes skip it and resend the existing stub's binder.
			if(impl != null) {
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;						
			} 
			
			
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);			
		}
		
		@Override
		public boolean equals (Object object) {
			// Compares identity hashes and host pids, so separately unparcelled proxies of one
			// listener are equal.
			return object instanceof Remote && ((Remote)object).identityHash == this.identityHash && ((Remote)object).hostPID == this.hostPID;
		}
		
		@Override
		public int hashCode() {
			return identityHash;
		}
				
		
		
		public final static IRemoteCustomDialogOnClickListener createBinder(ICustomDialogOnClickListener rpcInterface, ICustomDialogOnClickListener.Remote remote) {
			return new IRemoteCustomDialogOnClickListenerStub(rpcInterface, remote);
		}
		
		/**
		 * True on the host after parcelling, or when asInterface returned the stub because the
		 * binder belongs to this process.
		 */
		public final boolean isLocal() {			
			return remoteMe instanceof IRemoteCustomDialogOnClickListenerStub;
		}
		
		public final ICustomDialogOnClickListener getLocalInterface() {
			return remoteMe instanceof IRemoteCustomDialogOnClickListenerStub ? ((IRemoteCustomDialogOnClickListenerStub) remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID() {
			return hostPID;
		}
		
		public final int getIdentityHash() {
			return identityHash;
		}
		
		public final static void setUnmarshaller(ICustomDialogOnClickListenerUnmarshaller unmarshaller) {
			ICustomDialogOnClickListener.Remote.unmarshaller = unmarshaller;			
		}
		
		public final static Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}
		
		/**
		 * Null gives null, and a Remote is returned unchanged so wrappers never nest. Any other
		 * listener reuses its cached wrapper or gets a new one that is registered.
		 */
		public final static Remote getInstance(ICustomDialogOnClickListener rpcInterface) {	
			ICustomDialogOnClickListener.Remote remote;
			if(rpcInterface == null)
				remote = null;
			else if(rpcInterface instanceof Remote)
				remote = (Remote) rpcInterface;
			else {
				remote = instanceCache.getRemote(rpcInterface);
				if(remote == null) {
					remote = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}	
			}
			return remote;
		}
		
		public final static void clearLiveImpls() {
			instanceCache.clear();
		}
		
		public final static void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		
		/**
		 * Requires remoteMe, so it works only after parcelling or on a wrapper built from a
		 * parcel.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		/**
		 * Host-side receiver for binder calls. Any Throwable from the listener is logged here, and
		 * the getters then answer null.
		 */
		private final static class IRemoteCustomDialogOnClickListenerStub extends IRemoteCustomDialogOnClickListener.Stub {			
			private final ICustomDialogOnClickListener rpcInterface;
			private final ICustomDialogOnClickListener.Remote remoteContainer;
			public IRemoteCustomDialogOnClickListenerStub(ICustomDialogOnClickListener rpcInterface, ICustomDialogOnClickListener.Remote remote) {				
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			public final String getPositiveButtonText() throws RemoteException { 
				String result;
				try {
					result = rpcInterface.getPositiveButtonText();
				} catch(Throwable t) {
					logger.error("getPositiveButtonText() failed", t);
					result = null;
				}
				return result;
			}
			
			public final String getNegativeButtonText() throws RemoteException { 
				String result;
				try {
					result = rpcInterface.getNegativeButtonText();
				} catch(Throwable t) {
					logger.error("getNegativeButtonText() failed", t);
					result = null;
				}
				return result;
			}
			
			public final void onClick(int which) throws RemoteException { 
				try {
					rpcInterface.onClick(which);
				} catch(Throwable t) {
					logger.error("onClick(int) failed", t);
				}
			}
			
			public ICustomDialogOnClickListener getLocalInterface() {
				return rpcInterface;
			}
		}
		
		public final String getPositiveButtonText() {
			logger.debug("remote call to getPositiveButtonText()");
			// Not yet parcelled: there is no binder, so the held listener is called.
			if(impl != null)
				return impl.get().getPositiveButtonText();
			// Stays null if the binder call throws RemoteException, so the caller sees null rather
			// than an exception.
			String result = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				result = remoteMe.getPositiveButtonText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPositiveButtonText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}
		
		public final String getNegativeButtonText() {
			logger.debug("remote call to getNegativeButtonText()");
			// Same direct path as getPositiveButtonText while the listener has not been parcelled.
			if(impl != null)
				return impl.get().getNegativeButtonText();
			String result = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				result = remoteMe.getNegativeButtonText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNegativeButtonText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result;
		}
		
		public final void onClick(int which) {
			logger.debug("remote call to onClick(int)");
			// Returns after the direct call, since before parcelling there is no remoteMe to call.
			if(impl != null) {
				impl.get().onClick(which);
				return;
			}
			try {
				// The pid is set for this call and cleared in finally, whether or not the call
				// fails.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.onClick(which);
			} catch (RemoteException e) {
				logger.error("Remote call failed for onClick(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	}
	/**
	 * Factory from a parcel to a Remote; the default uses the parcel constructor.
	 */
	static interface ICustomDialogOnClickListenerUnmarshaller { 
		ICustomDialogOnClickListener.Remote newInstance(Parcel source); 
	}
}
