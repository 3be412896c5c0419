/*
 * Lets an IRPCDelegate be passed between processes as a Parcelable. Remote.getInstance wraps a
 * local delegate in a cached Remote that holds it only weakly. The first writeToParcel builds an
 * IRemoteRPCDelegateStub binder around the delegate, then parcels the host pid, the identity hash
 * and that binder. The receiving side rebuilds a Remote from those values through the replaceable
 * unmarshaller. Its getRPCManager forwards over the binder to the stub, which calls the real
 * delegate and wraps the manager it returns as an IRPCManager.Remote.
 */
package gov.welvovel.api.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.rpc.IRemoteRPCDelegate;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * This class is used to provide RPCManager's to RaptorObject's possessing an RPCListener
 */
public interface IRPCDelegate {

	/**
	 * @return the RPCManager of the RPCListener the author of an implementing interface has attached a corresponding IRPCDelegate 
	 * to. 
	 */
	public abstract IRPCManager getRPCManager();

	/**
	 * Factory behind both unmarshall and CREATOR, so setUnmarshaller changes which Remote subclass
	 * every incoming parcel turns into.
	 */
	static interface IRPCDelegateUnmarshaller {
		Remote newInstance(Parcel source);
	}

	class Remote implements Parcelable, IRPCDelegate, IRemoteAPI<IRPCDelegate> {
		
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Shared by all wrappers; getInstance looks local delegates up here so a delegate keeps
		 * one Remote, and writeToParcel reports the wrapper to it once parcelled.
		 */
		private static final RemoteInstanceCache<IRPCDelegate,Remote> instanceCache = new RemoteInstanceCache<IRPCDelegate,Remote>();
		private static final IRPCDelegateUnmarshaller defaultUnmarshaller = new IRPCDelegateUnmarshaller(){
			@Override
			public Remote newInstance(Parcel source){
				return new Remote(source);
			}
		};
		
		/**
		 * Pid and identity hash together identify the wrapped delegate across processes; both are
		 * parcelled first and read back in the same order.
		 */
		private final int hostPID;
		private final int identityHash;
		
		/**
		 * Null until the first writeToParcel on a wrapper built from a local delegate; impl is set
		 * only on such a wrapper and is dropped once this binder exists.
		 */
		private IRemoteRPCDelegate remoteMe;
		private WeakReference<IRPCDelegate> impl;
		
		/* -----------------------------------------------------------------------------------
		 * 
		 * Begin : Utility methods
		 * 
		 * ------------------------------------------------------------------------------------
		 */
		
		public static final IRemoteRPCDelegate createBinder(IRPCDelegate rpcInterface, Remote remote){
			return new IRemoteRPCDelegateStub(rpcInterface, remote);
		}
		
		private static final class IRemoteRPCDelegateStub extends IRemoteRPCDelegate.Stub{

			private final IRPCDelegate rpcInterface;
			private final Remote remoteContainer;
			
			public IRemoteRPCDelegateStub(IRPCDelegate rpcInterface, Remote remote){
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			public IRPCDelegate getLocalInterface() {
				return rpcInterface;
			}
			
			@Override
			public final IRPCManager.Remote getRPCManager() throws RemoteException {
				try {
					// Any Throwable from the delegate is logged and becomes a null result, so the
					// failure stays in this process instead of crossing the binder.
					final IRPCManager result = rpcInterface.getRPCManager();
					// The manager goes back wrapped by IRPCManager.Remote.getInstance so it can be
					// parcelled; a null manager stays null.
					return (result==null)?null:IRPCManager.Remote.getInstance(result);
				} catch (Throwable e) {
					logger.error("getRPCManager() failed", e);
				}
				return null;
			}
		}
		
		public final boolean isLocal(){
			// True when remoteMe is this process's own stub: after writeToParcel on a local
			// wrapper, or when the parcel is read in the same process, where asInterface hands
			// back the stub itself.
			return (remoteMe instanceof IRemoteRPCDelegateStub);
		}
		
		public final IRPCDelegate getLocalInterface(){
			// Unwraps to the original delegate when local; otherwise returns this wrapper, whose
			// calls go over the binder.
			return (remoteMe instanceof IRemoteRPCDelegateStub) ? ((IRemoteRPCDelegateStub) remoteMe).getLocalInterface() : this;
		}
		
		@Override
		public final int getHostPID(){
			return hostPID;
		}
		
		@Override
		public final int getIdentityHash(){
			return identityHash;
		}
		
		/* -----------------------------------------------------------------------------------
		 * 
		 * End : Utility methods
		 * 
		 * ------------------------------------------------------------------------------------
		 */
		
		private Remote(IRPCDelegate rpcInterface) {
			impl = new WeakReference<IRPCDelegate>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		
		protected Remote(Parcel source) {
			// Reads in the order writeToParcel writes: pid, identity hash, then a one-element
			// binder array.
			hostPID = source.readInt();
			identityHash = source.readInt();
			IBinder[] binders = source.createBinderArray();
			remoteMe = IRemoteRPCDelegate.Stub.asInterface(binders[0]);
		}
		
		public final int describeContents() {
			return 0;
		}
		
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[1];

			// Only the first write builds the stub; nulling impl afterwards makes later writes
			// reuse the same binder for this delegate.
			if (impl!=null){
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			
			binders[0] = remoteMe.asBinder();
			
			dest.writeBinderArray(binders);
		}
		
		/**
		 * Equality uses the identity hash and the host pid, both parcelled, so proxies for one
		 * delegate match.
		 */
		@Override
		public boolean equals (Object o) {
			// Example: wrappers with hostPID 1234 and identityHash 42 are equal even when one is
			// the local wrapper and the other a proxy read from a parcel.
			return (o instanceof Remote) && ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID;
		}

		@Override
		public int hashCode() {
			// Consistent with equals, because equal wrappers always share the identity hash.
			return identityHash;
		}
		
		static IRPCDelegateUnmarshaller unmarshaller = defaultUnmarshaller;
		
		public static final void setUnmarshaller(IRPCDelegateUnmarshaller um){
			unmarshaller=um;
		}
		
		public static final Remote unmarshall(Parcel source){
			return unmarshaller.newInstance(source);
		}
		
		public static final Remote getInstance(IRPCDelegate rpcInterface){
			// A null delegate gives null, and a delegate that is already a Remote comes back as
			// is, so wrappers are never nested.
			if (rpcInterface == null){
				return null;
			}else if (rpcInterface instanceof IRPCDelegate.Remote){
				return (IRPCDelegate.Remote) rpcInterface;
			}else{
				// retrieve an instance from the instance cache
				Remote remote = instanceCache.getRemote(rpcInterface);
				if (remote==null){
					// there was no remote representation in the cache, so we cache this instance
					remote = new Remote(rpcInterface);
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
		
		public static final Creator<Remote> CREATOR = new Creator<Remote>() {  
			public Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		/* -----------------------------------------------------------------------------------
		 * 
		 * Begin : Wrapper methods
		 * 
		 * ------------------------------------------------------------------------------------
		 */
		
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		public final IRPCManager getRPCManager() {
			logger.debug("remote call to getRPCManager()");
			try {
				// The host pid is held in ParcelCache only for this call; the finally block clears
				// it even when the call throws.
				ParcelCache.setRemotePid(getHostPID());
				final IRPCManager.Remote result = remoteMe.getRPCManager();
				// A manager that arrives as a local stub is unwrapped to its original object; a
				// RemoteException is logged and ends in null.
				return (result==null)?null:result.getLocalInterface();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRPCManager()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		
		/* -----------------------------------------------------------------------------------
		 * 
		 * End : Wrapper methods
		 * 
		 * ------------------------------------------------------------------------------------
		 */
	}
}
