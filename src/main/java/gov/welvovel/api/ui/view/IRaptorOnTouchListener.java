/*
 * Defines a touch callback and a Parcelable wrapper that carries it between processes over Binder.
 * getInstance returns a given wrapper unchanged, or the wrapper the static cache holds for a local
 * listener, or a new one it registers there. The first writeToParcel wraps the listener in a stub
 * binder, moves its cache entry to the remote state and drops the weak reference. A reading
 * process rebuilds the wrapper with a proxy through CREATOR or unmarshall. onTouch calls the
 * listener directly while the wrapper has never been parcelled, and otherwise forwards over the
 * binder with the host PID set in ParcelCache.
 */
package gov.welvovel.api.ui.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.MotionEvent;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.view.IRemoteRaptorOnTouchListener;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorOnTouchListener
{
	boolean onTouch(RaptorView v, MotionEvent event);
	
	public interface IRaptorOnTouchListenerUnmarshaller {
		Remote newInstance(final Parcel source);
	}
	/**
	 * Holds a weakly referenced local listener until first written to a parcel, or a binder proxy
	 * when unmarshalled. Two wrappers are equal when their hostPID and identityHash match.
	 */
	public static class Remote implements Parcelable, IRaptorOnTouchListener, IRemoteAPI<IRaptorOnTouchListener>{
		private static final Logger logger = Logger.getLogger(Remote.class);
		private static final RemoteInstanceCache<IRaptorOnTouchListener,Remote> instanceCache = new RemoteInstanceCache<IRaptorOnTouchListener,Remote>();
		private static final IRaptorOnTouchListenerUnmarshaller defaultUnmarshaller = new IRaptorOnTouchListenerUnmarshaller(){
			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		
		/**
		 * Not final; setUnmarshaller can swap it, and both CREATOR and unmarshall read it on each
		 * call.
		 */
		static IRaptorOnTouchListenerUnmarshaller unmarshaller = defaultUnmarshaller;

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
		 * Captured in the wrapping process and written into every parcel, so all copies carry the
		 * host's PID and the listener's identity hash.
		 */
		private final int hostPID;
		private final int identityHash;
		/**
		 * Null until the first writeToParcel on the host, then a local stub; a wrapper read from a
		 * parcel holds a binder proxy.
		 */
		private IRemoteRaptorOnTouchListener remoteMe;
		private WeakReference<IRaptorOnTouchListener> impl;

		private Remote(IRaptorOnTouchListener rpcInterface){
			this.impl = new WeakReference<IRaptorOnTouchListener>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		/**
		 * Field order matches writeToParcel: PID, identity hash, then a one-element binder array
		 * whose index 0 is used.
		 */
		protected Remote(final Parcel source){
			hostPID = source.readInt();
			identityHash = source.readInt();
			remoteMe = IRemoteRaptorOnTouchListener.Stub.asInterface(source.createBinderArray()[0]);
		}

		public final int describeContents(){
			return 0;
		}
		public final void writeToParcel(Parcel dest, int flags){
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[1];
			// Runs once per wrapper since impl is set to null afterwards, so repeat writes send
			// the same stub binder.
			if (impl != null){
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}

		public boolean equals(Object o){
			if ( ! (o instanceof IRaptorOnTouchListener.Remote) )
				return false;
			return ((IRaptorOnTouchListener.Remote)o).identityHash == identityHash
				&& ((IRaptorOnTouchListener.Remote)o).hostPID == hostPID;
		}

		/**
		 * Equal wrappers share both fields, so they hash alike; e.g. hostPID 1200 and identityHash
		 * 5 give 31*1200+5 = 37205, with int overflow simply wrapping.
		 */
		public int hashCode(){
			return 31 * hostPID + identityHash;
		}

		public static final IRemoteRaptorOnTouchListener createBinder(final IRaptorOnTouchListener rpcInterface, final IRaptorOnTouchListener.Remote remote){
			return new IRemoteRaptorOnTouchListenerStub(rpcInterface, remote);
		}

		/**
		 * A local wrapper that was never parcelled has remoteMe null and returns false, so
		 * getLocalInterface returns the wrapper itself.
		 */
		public final boolean isLocal(){
			 return remoteMe instanceof IRemoteRaptorOnTouchListenerStub;
		}

		public final IRaptorOnTouchListener getLocalInterface(){
			return (isLocal()) ? ((IRemoteRaptorOnTouchListenerStub)remoteMe).getLocalInterface() : (IRaptorOnTouchListener)this;
		}

		public final int getHostPID(){
			return hostPID;
		}
		public final int getIdentityHash(){
			return identityHash;
		}

		public static final void setUnmarshaller(final IRaptorOnTouchListenerUnmarshaller unmarshaller){
			IRaptorOnTouchListener.Remote.unmarshaller = unmarshaller;
		}
		public static final Remote unmarshall(final Parcel source){
			return unmarshaller.newInstance(source);
		}

		/**
		 * Null maps to null and an existing wrapper is returned unchanged; any other listener is
		 * looked up in the cache before a new wrapper is made.
		 */
		public static final IRaptorOnTouchListener.Remote getInstance(final IRaptorOnTouchListener rpcInterface){
			if (rpcInterface == null)
				return null;
			if (rpcInterface instanceof IRaptorOnTouchListener.Remote){
				return (Remote)rpcInterface;
			}
			else{
				IRaptorOnTouchListener.Remote remote = instanceCache.getRemote(rpcInterface);
				if (remote == null){
					remote = new IRaptorOnTouchListener.Remote(rpcInterface);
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
		 * Requires remoteMe, which is set only once the wrapper has been parcelled or read from a
		 * parcel.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException{
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags){
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		public final boolean onTouch(RaptorView v, MotionEvent event){
			boolean __retval = false;
			// A never-parcelled wrapper calls its listener through the weak reference; if the
			// listener was already collected, the && short-circuit returns false without calling
			// it.
			if (remoteMe == null){
				IRaptorOnTouchListener local = impl.get();
				return local != null && local.onTouch(v, event);
			}
			logger.debug("remote call to onTouch(RaptorView, MotionEvent)");
			// A RemoteException leaves the result false, and the finally block clears the PID
			// whether the call succeeds or throws.
			try {
				ParcelCache.setRemotePid(getHostPID());
				__retval = remoteMe.onTouch(v, event);
				}
			catch (RemoteException e) {
				logger.error("Remote call failed for onTouch(RaptorView, MotionEvent)", e);
				}
			finally {
				ParcelCache.clearRemotePid();
				}
			return __retval;
		}
				
		/**
		 * Any Throwable from the listener is logged and reported as false, so no exception crosses
		 * the binder.
		 */
		private static final class IRemoteRaptorOnTouchListenerStub extends IRemoteRaptorOnTouchListener.Stub{
			private final IRaptorOnTouchListener rpcInterface;
			private final Remote remoteContainer;

			public IRemoteRaptorOnTouchListenerStub(IRaptorOnTouchListener rpcInterface, Remote remote){
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			@Override
			public final boolean onTouch(RaptorView v, MotionEvent event) throws RemoteException{
				boolean __retval = false;
				try{
					__retval = rpcInterface.onTouch(v, event);
				}
				catch (Throwable e) {
					Remote.logger.error("onTouch(RaptorView, MotionEvent) failed",e);
				}
				return __retval;
			}
			
			public IRaptorOnTouchListener getLocalInterface(){
				return rpcInterface;
			}
		}
	}
}
