/*
 * Lets a priority manager be handed across process boundaries as a Parcelable handle.
 * Remote.getInstance wraps a local implementation and caches one handle per implementation in the
 * shared instanceCache. The first writeToParcel creates a binder stub around that implementation,
 * moves the cache entry to its remote state and drops the weak reference. In the receiving
 * process, the parcel constructor rebuilds a handle from the host pid, the identity hash and a
 * binder proxy. Calls on that handle go through the proxy to the stub, which forwards them to the
 * real implementation in the host process.
 */
package gov.welvovel.api.messages.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.messages.internal.IRemoteTerraRaptorMessageManager;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface ITerraRaptorMessageManager
{		
	public void addPriorityAssignmentListener(IPriorityAssignmentListener priorityAssignmentListener);
	public void removePriorityAssignmentListener(IPriorityAssignmentListener priorityAssignmentListener);
	public int getPriorityForRDM(int rdmId);
	public void assignPriorityToRDM(int oldPriority, int newPriority, int rdmId);
	
	/**
	 * The factory that both CREATOR and unmarshall use to rebuild a handle from a parcel, so
	 * swapping it changes how every incoming handle is built.
	 */
	interface ITerraRaptorMessageManagerUnmarshaller {
		public Remote newInstance(Parcel source);
	}
	
	static class Remote implements Parcelable, ITerraRaptorMessageManager, IRemoteAPI<ITerraRaptorMessageManager>
	{	
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Shared by every Remote, so a given local implementation maps to a single handle until
		 * the cache is cleared.
		 */
		private final static RemoteInstanceCache<ITerraRaptorMessageManager, Remote> instanceCache = new RemoteInstanceCache<ITerraRaptorMessageManager, Remote>();
		
		private final static ITerraRaptorMessageManagerUnmarshaller defaultUnmarshaller = new ITerraRaptorMessageManagerUnmarshaller()
		{
			public Remote newInstance(Parcel source) { return new Remote(source); }
		};
	
		/**
		 * Static and mutable: setUnmarshaller replaces it for all later reads in this process.
		 */
		static ITerraRaptorMessageManagerUnmarshaller unmarshaller = defaultUnmarshaller;
		
		private final int hostPID;
		private final int identityHash;
		
		private IRemoteTerraRaptorMessageManager remoteMe;
		/**
		 * Weak, so the handle does not keep the implementation alive; it is set to null once the
		 * handle has been written, after which calls go through remoteMe.
		 */
		private WeakReference<ITerraRaptorMessageManager> impl;
		
		private Remote(ITerraRaptorMessageManager rpcInterface) {
			this.impl = new WeakReference<ITerraRaptorMessageManager>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			// The pid and identity hash fixed here are what writeToParcel sends and what equals
			// and hashCode compare.
			this.identityHash = System.identityHashCode(rpcInterface);
		}	
			
		protected Remote(Parcel source) {
			hostPID = source.readInt();
			identityHash = source.readInt();
			// Expects exactly one binder, matching the one-element array that writeToParcel
			// writes.
			remoteMe = IRemoteTerraRaptorMessageManager.Stub.asInterface(source.createBinderArray()[0]);
		}
		
		public final int describeContents() { return 0; }
		
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[1];
			
			// Runs only on the first write of a locally created handle; later writes reuse the
			// stub already stored in remoteMe.
			if (impl != null) {	
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(this.impl.get(), this);
				this.impl = null;
			}
		
			// A handle rebuilt from a parcel skips the block above, because its constructor
			// already set remoteMe.
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}
		
		/**
		 * Equality rests on identityHash and hostPID, both parcelled, so a handle and its
		 * unmarshalled copy compare equal.
		 */
		@Override
		public boolean equals(Object o){			
			//if arguments that are equal to the same reference must also be equal
			return (o instanceof Remote) && (((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID);			
		}

		@Override
		public int hashCode() {
			// Consistent with equals, since equal handles always share the same identityHash.
			return identityHash;
		}
		
		public final static IRemoteTerraRaptorMessageManager createBinder(ITerraRaptorMessageManager rpcInterface, Remote remote)
		{
			return new IRemoteTerraRaptorMessageManagerStub(rpcInterface, remote);
		}

		public final boolean isLocal() { return this.remoteMe instanceof IRemoteTerraRaptorMessageManagerStub; }
		/**
		 * Checks the weak reference first, then the stub's wrapped implementation, and otherwise
		 * returns this handle, whose calls go across processes.
		 */
		public final ITerraRaptorMessageManager getLocalInterface() { if (this.impl != null) { return this.impl.get(); } return (this.remoteMe instanceof IRemoteTerraRaptorMessageManagerStub) ? ((IRemoteTerraRaptorMessageManagerStub)this.remoteMe).getLocalInterface() : this; }
		public final int getHostPID() { return this.hostPID; }
		public final int getIdentityHash() { return this.identityHash; }
		
		public final static void setUnmarshaller(ITerraRaptorMessageManagerUnmarshaller unmarshaller) { Remote.unmarshaller = unmarshaller; }
		public final static Remote unmarshall(Parcel source) { return unmarshaller.newInstance(source); }	
		/**
		 * Passing the same implementation twice returns the same cached handle, and passing a
		 * Remote returns it unchanged.
		 */
		public final static Remote getInstance(ITerraRaptorMessageManager rpcInterface) {
			if (rpcInterface == null)
				return null;
			else if (rpcInterface instanceof Remote)
				return (Remote)rpcInterface;
			else {
				Remote remote = instanceCache.getRemote(rpcInterface);
				if (remote == null) {
					remote = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}
				return remote;
			}
		}
		public final static void clearLiveImpls() { instanceCache.clear(); }
		public final static void cleanInstanceCache() { instanceCache.cleanImpls(); }
		
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}	

		/**
		 * Listener registration is refused on every handle, even one whose implementation lives in
		 * this process.
		 */
		public final void addPriorityAssignmentListener(IPriorityAssignmentListener priorityAssignmentListener) { throw new java.lang.RuntimeException("method addPriorityAssignmentListener isn't available to remote processes"); }
		
		public final void removePriorityAssignmentListener(IPriorityAssignmentListener priorityAssignmentListener) { throw new java.lang.RuntimeException("method removePriorityAssignmentListener isn't available to remote processes"); }

		
		public final int getPriorityForRDM(int rdmId) {
			logger.debug("remote call to getPriorityForRDM(int)");
	
				try {
					// The host pid stays set only for the duration of the call; the finally block
					// clears it on both success and failure.
					ParcelCache.setRemotePid(getHostPID());
					return remoteMe.getPriorityForRDM(rdmId);
				} catch (RemoteException e) {
					logger.error("Remote call failed for getPriorityForRDM(int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
	        
				// Reached only after a RemoteException, which is logged and not passed on to the
				// caller.
				return -1;
		}

		
		public final void assignPriorityToRDM(int oldPriority, int newPriority, int rdmId) {
			logger.debug("remote call to assignPriorityToRDM(int, int, int)");
	
				try {
					ParcelCache.setRemotePid(getHostPID());
					remoteMe.assignPriorityToRDM(oldPriority, newPriority, rdmId);
				} catch (RemoteException e) {
					logger.error("Remote call failed for assignPriorityToRDM(int, int, int)", e);
				} finally {
					ParcelCache.clearRemotePid();
				}
	        
		}



		/**
		 * Lives in the host process and receives binder calls. Any Throwable from the
		 * implementation is logged and not sent back, so a failed getPriorityForRDM returns -1 and
		 * a failed assignPriorityToRDM returns normally.
		 */
		private final static class IRemoteTerraRaptorMessageManagerStub extends IRemoteTerraRaptorMessageManager.Stub
		{
			private final ITerraRaptorMessageManager rpcInterface;
			private final Remote remoteContainer;
			
			public IRemoteTerraRaptorMessageManagerStub(ITerraRaptorMessageManager rpcInterface, Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			public final int getPriorityForRDM(int rdmId) throws RemoteException {
			
				try {
					return this.rpcInterface.getPriorityForRDM(rdmId);
				} catch (Throwable t) {
					logger.error("getPriorityForRDM(int) failed", t);
				}
				
				return -1;
			}
			
			public final void assignPriorityToRDM(int oldPriority, int newPriority, int rdmId) throws RemoteException {
			
				try {
					this.rpcInterface.assignPriorityToRDM(oldPriority, newPriority, rdmId);
				} catch (Throwable t) {
					logger.error("assignPriorityToRDM(int, int, int) failed", t);
				}
				
			}
	
			public ITerraRaptorMessageManager getLocalInterface() { return this.rpcInterface; }


		}

		
		public final static Creator<Remote> CREATOR = new Creator<Remote>()
		{
			// Reads through the current unmarshaller, the same path that unmarshall takes.
			public Remote createFromParcel(Parcel source) { return Remote.unmarshaller.newInstance(source); }
			public Remote[] newArray(int size) { return new Remote[size]; }
		};
	}
}
