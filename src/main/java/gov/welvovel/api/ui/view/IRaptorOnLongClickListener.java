/*
 * Defines a long-click callback and a Parcelable wrapper that carries it between processes over
 * Binder. getInstance returns a given wrapper unchanged, or the wrapper the static cache holds for
 * a local listener, or a new one it registers there. The first writeToParcel wraps the local
 * listener in a stub binder, moves its cache entry to the remote state and drops the weak
 * reference. A receiving process rebuilds the wrapper through CREATOR or unmarshall with a proxy,
 * and onLongClick then forwards over that proxy with the host PID set in ParcelCache for the call.
 */
package gov.welvovel.api.ui.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorOnLongClickListener;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorOnLongClickListener
{
	boolean onLongClick(RaptorView v);
	
	public interface IRaptorOnLongClickListenerUnmarshaller {
		Remote newInstance(final Parcel source);
	}
	/**
	 * Wraps either a local listener, held weakly until first parcelled, or a binder proxy from
	 * another process. Equality depends on hostPID and identityHash.
	 */
	public static class Remote implements Parcelable, IRaptorOnLongClickListener, IRemoteAPI<IRaptorOnLongClickListener>{
		private static final Logger logger = Logger.getLogger(Remote.class);
		private static final RemoteInstanceCache<IRaptorOnLongClickListener,Remote> instanceCache = new RemoteInstanceCache<IRaptorOnLongClickListener,Remote>();
		private static final IRaptorOnLongClickListenerUnmarshaller defaultUnmarshaller = new IRaptorOnLongClickListenerUnmarshaller(){
			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		
		/**
		 * Not final, so setUnmarshaller can replace it; CREATOR and unmarshall both read it on
		 * each call, so a replacement affects every later parcel read.
		 */
		static IRaptorOnLongClickListenerUnmarshaller unmarshaller = defaultUnmarshaller;

		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>(){
			@Override
			public Remote createFromParcel(final Parcel source) {
				return unmarshaller.newInstance(source);
			}
			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			}};

		/**
		 * Set from myPid in the process that wrapped the listener and copied through the parcel,
		 * so every copy in every process keeps the host's PID.
		 */
		private final int hostPID;
		private final int identityHash;
		/**
		 * Null on a fresh local wrapper, a local stub after its first writeToParcel, and a binder
		 * proxy on a wrapper read from a parcel.
		 */
		private IRemoteRaptorOnLongClickListener remoteMe;
		private WeakReference<IRaptorOnLongClickListener> impl;

		private Remote(IRaptorOnLongClickListener rpcInterface){
			this.impl = new WeakReference<IRaptorOnLongClickListener>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		/**
		 * Reads must match writeToParcel's order: PID, identity hash, then a one-element binder
		 * array whose index 0 is the listener's binder.
		 */
		protected Remote(final Parcel source){
			hostPID = source.readInt();
			identityHash = source.readInt();
			remoteMe = IRemoteRaptorOnLongClickListener.Stub.asInterface(source.createBinderArray()[0]);
		}

		public final int describeContents(){
			return 0;
		}
		public final void writeToParcel(Parcel dest, int flags){
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[1];
			// Only the first write enters this block, because impl is cleared afterwards, so later
			// writes reuse the same stub binder instead of making a new one.
			if (impl != null){
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}

		/**
		 * Wrappers of the same listener compare equal across processes because both fields travel
		 * in the parcel.
		 */
		public boolean equals(Object o){
			if ( ! (o instanceof IRaptorOnLongClickListener.Remote) )
				return false;
			return ((IRaptorOnLongClickListener.Remote)o).identityHash == identityHash && ((IRaptorOnLongClickListener.Remote)o).hostPID == hostPID;
		}

		/**
		 * Returning identityHash alone agrees with equals, since equal wrappers always share
		 * identityHash.
		 */
		public int hashCode() {
			return identityHash;
		}

		public static final IRemoteRaptorOnLongClickListener createBinder(final IRaptorOnLongClickListener rpcInterface, final IRaptorOnLongClickListener.Remote remote){
			return new IRemoteRaptorOnLongClickListenerStub(rpcInterface, remote);
		}

		/**
		 * True only on the host after the wrapper has been parcelled; a never-parcelled local
		 * wrapper has a null remoteMe and returns false here, so getLocalInterface returns the
		 * wrapper itself.
		 */
		public final boolean isLocal(){
			 return remoteMe instanceof IRemoteRaptorOnLongClickListenerStub;
		}

		public final IRaptorOnLongClickListener getLocalInterface(){
			return (isLocal()) ? ((IRemoteRaptorOnLongClickListenerStub)remoteMe).getLocalInterface() : (IRaptorOnLongClickListener)this;
		}

		public final int getHostPID(){
			return hostPID;
		}
		public final int getIdentityHash(){
			return identityHash;
		}

		public static final void setUnmarshaller(final IRaptorOnLongClickListenerUnmarshaller unmarshaller){
			IRaptorOnLongClickListener.Remote.unmarshaller = unmarshaller;
		}
		public static final Remote unmarshall(final Parcel source){
			return unmarshaller.newInstance(source);
		}

		/**
		 * A null listener gives null, and a listener that already is a wrapper is returned as is,
		 * so wrapping twice is harmless.
		 */
		public static final IRaptorOnLongClickListener.Remote getInstance(final IRaptorOnLongClickListener rpcInterface){
			if (rpcInterface == null)
				return null;
			if (rpcInterface instanceof IRaptorOnLongClickListener.Remote){
				return (Remote)rpcInterface;
			}
			else{
				IRaptorOnLongClickListener.Remote remote = instanceCache.getRemote(rpcInterface);
				if (remote == null){
					remote = new IRaptorOnLongClickListener.Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}
				return remote;
			}
		}

		public static final void clearLiveImpls(){
			instanceCache.clear();
		}

		public static final void cleanInstanceCache(){
			instanceCache.cleanImpls();
		}

		/**
		 * Needs remoteMe, so it applies only after the wrapper was parcelled or read from a
		 * parcel.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException{
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags){
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		/**
		 * A RemoteException is logged and the method returns false; the finally block clears the
		 * PID on every path.
		 */
		public final boolean onLongClick(RaptorView v){
			boolean __retval = false;
			logger.debug("remote call to onLongClick(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				__retval = remoteMe.onLongClick(v);
				}
			catch (RemoteException e) {
				logger.error("Remote call failed for onLongClick(RaptorView)", e);
				}
			finally {
				ParcelCache.clearRemotePid();
				}
			return __retval;
		}
				
		/**
		 * Catching Throwable means a failing listener yields false to the caller instead of an
		 * exception crossing the binder.
		 */
		private static final class IRemoteRaptorOnLongClickListenerStub extends IRemoteRaptorOnLongClickListener.Stub{
			private final IRaptorOnLongClickListener rpcInterface;
			private final Remote remoteContainer;

			public IRemoteRaptorOnLongClickListenerStub(IRaptorOnLongClickListener rpcInterface, Remote remote){
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			@Override
			public final boolean onLongClick(RaptorView v) throws RemoteException{
				boolean __retval = false;
				try{
					__retval = rpcInterface.onLongClick(v);
				}
				catch (Throwable e) {
					Remote.logger.error("onLongClick(RaptorView) failed",e);
				}
				return __retval;
			}
			
			public IRaptorOnLongClickListener getLocalInterface(){
				return rpcInterface;
			}
		}
	}
}
