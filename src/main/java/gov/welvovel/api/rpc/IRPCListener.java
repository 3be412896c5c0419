/*
 * Makes an IRPCListener passable between processes as a Parcelable. getInstance wraps a local
 * listener in a cached Remote that holds it weakly. The first writeToParcel builds three stubs
 * around that same listener, one each for its listener, metadata and raptor-object calls. It
 * parcels the pid, the identity hash and the three binders in that order. A Remote rebuilt on the
 * other side forwards onRPCCall, the metadata lookups and getFamily, getType and getUniqueKey over
 * the matching binder, caching those last three per wrapper after the first successful call.
 */
package gov.welvovel.api.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.plugin.IMetadata;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemoteRaptorObject;
import gov.welvovel.remote.rpc.IRemoteRPCListener;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

public interface IRPCListener extends IRaptorObject {
	/**
	 * Called when a RPCCall is directed to this listener
	 * @param call
	 */
	public void onRPCCall(IRPCCall call);

	/**
	 * Factory used by both unmarshall and CREATOR; setUnmarshaller replaces it for every listener
	 * parcel read afterwards.
	 */
	static interface IRPCListenerUnmarshaller {
		IRPCListener.Remote newInstance(Parcel source);
	}
	
	public static class Remote implements Parcelable, IRPCListener, IRemoteAPI<IRPCListener>{
		
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * One cache for all listener wrappers: getInstance reuses an entry for a listener already
		 * wrapped, and writeToParcel reports the wrapper once its binders exist.
		 */
		private static final RemoteInstanceCache<IRPCListener,Remote> instanceCache = new RemoteInstanceCache<IRPCListener,Remote>();
		private static final IRPCListenerUnmarshaller defaultUnmarshaller = new IRPCListenerUnmarshaller(){
			@Override
			public Remote newInstance(Parcel source){
				return new Remote(source);
			}
		};
		
		/**
		 * Pid and identity hash are the parcelled identity that equals and hashCode compare.
		 */
		private final int hostPID;
		private final int identityHash;
		
		/**
		 * The three binder fields are null until the first writeToParcel on a locally built
		 * wrapper, or filled from the parcel on the receiving side.
		 */
		private IRemoteRPCListener remoteMe;
		private WeakReference<IRPCListener> impl;
		private IRemoteMetadata remoteIMetadata;
		private IRemoteRaptorObject remoteIRaptorObject;
		/**
		 * Each flag marks its result field as fetched, so a cached null is told apart from one not
		 * yet asked for.
		 */
		private boolean getFamilyCacheSet=false;
		private boolean getTypeCacheSet=false;
		private boolean getUniqueKeyCacheSet=false;
		private String 
			getFamilyResult,
			getTypeResult,
			getUniqueKeyResult;
		
		/* -----------------------------------------------------------------------------------
		 * 
		 * Begin : Utility methods
		 * 
		 * ------------------------------------------------------------------------------------
		 */
		
		public static final IRemoteRPCListener createBinder(IRPCListener rpcInterface, Remote remote){
			return new IRemoteRPCListenerStub(rpcInterface, remote);
		}
		
		private static final class IRemoteRPCListenerStub extends IRemoteRPCListener.Stub{

			private final IRPCListener rpcInterface;
			private final Remote remoteContainer;
			
			public IRemoteRPCListenerStub(IRPCListener rpcInterface, Remote remote){
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			public IRPCListener getLocalInterface() {
				return rpcInterface;
			}
			
			@Override
			public final void onRPCCall(IRPCCall call) throws RemoteException {
				try {
					// Any Throwable from the listener is logged here, so a failing handler does
					// not cross the binder.
					rpcInterface.onRPCCall(call);
				} catch (Throwable e) {
					logger.error("onRPCCall(IRPCCall) failed", e);
				}
			}
		}
		
		public final boolean isLocal(){
			// True when remoteMe is this process's own stub, as after writeToParcel on a local
			// wrapper or after reading the parcel in the same process.
			return (remoteMe instanceof IRemoteRPCListenerStub);
		}
		
		public final IRPCListener getLocalInterface(){
			// Gives the original listener when local; otherwise this wrapper, whose calls go over
			// the binders.
			return (remoteMe instanceof IRemoteRPCListenerStub) ? ((IRemoteRPCListenerStub) remoteMe).getLocalInterface() : this;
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
		
		private Remote(IRPCListener rpcInterface) {
			impl = new WeakReference<IRPCListener>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		
		protected Remote(Parcel source) {
			hostPID = source.readInt();
			identityHash = source.readInt();
			// The binder array order must match writeToParcel: index 0 the listener, 1 metadata, 2
			// raptor object.
			IBinder[] binders = source.createBinderArray();
			remoteMe = IRemoteRPCListener.Stub.asInterface(binders[0]);
			remoteIMetadata = IRemoteMetadata.Stub.asInterface(binders[1]);
			remoteIRaptorObject = IRemoteRaptorObject.Stub.asInterface(binders[2]);
		}
		
		public final int describeContents() {
			return 0;
		}
		
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] binders = new IBinder[3];

			// All three stubs wrap the same local listener and are built only once; nulling impl
			// makes later writes reuse them.
			if (impl!=null){
				remoteMe = createBinder(impl.get(), this);
				remoteIMetadata = IMetadata.Remote.createBinder(impl.get(), null);
				remoteIRaptorObject = IRaptorObject.Remote.createBinder(impl.get(), null);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIMetadata.asBinder();
			binders[2] = remoteIRaptorObject.asBinder();
			
			dest.writeBinderArray(binders);
		}
		
		/**
		 * Equality uses the identity hash and the pid.
		 */
		@Override
		public boolean equals (Object o) {
			// Example: wrappers with hostPID 1234 and identityHash 42 match whether local or read
			// from a parcel; the metadata binders play no part.
			return (o instanceof Remote) && ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID;
		}

		@Override
		public int hashCode() {
			// Equal wrappers share the identity hash, so this agrees with equals.
			return identityHash;
		}
		
		static IRPCListenerUnmarshaller unmarshaller = defaultUnmarshaller;
		
		public static final void setUnmarshaller(IRPCListenerUnmarshaller um){
			unmarshaller=um;
		}
		
		public static final Remote unmarshall(Parcel source){
			return unmarshaller.newInstance(source);
		}
		
		public static final Remote getInstance(IRPCListener rpcInterface){
			// Null gives null and an existing Remote is returned unchanged, so wrappers are never
			// nested.
			if (rpcInterface == null){
				return null;
			}else if (rpcInterface instanceof IRPCListener.Remote){
				return (IRPCListener.Remote) rpcInterface;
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
		
		public static final Creator<IRPCListener.Remote> CREATOR = new Creator<IRPCListener.Remote>() {  
			public IRPCListener.Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}
			public IRPCListener.Remote[] newArray(int size) {
				return new IRPCListener.Remote[size];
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
		
		public final void onRPCCall(IRPCCall call) {
			logger.debug("remote call to onRPCCall(IRPCCall)");
			try {
				// ParcelCache holds the host pid only while the binder call runs and is cleared in
				// finally even on failure; a RemoteException is logged, not rethrown.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.onRPCCall(call);
			} catch (RemoteException e) {
				logger.error("Remote call failed for onRPCCall(IRPCCall)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final List<java.lang.String> getMetadataKeys() {
			logger.debug("remote call to getMetadataKeys()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Metadata lookups are never cached, so each call crosses the binder, and a
				// failure returns null.
				return remoteIMetadata.getMetadataKeys();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMetadataKeys()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		public final java.lang.String getMetadataValue(java.lang.String metadataKey) {
			logger.debug("remote call to getMetadataValue(String)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIMetadata.getMetadataValue(metadataKey);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMetadataValue(String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		public final java.lang.String getFamily() {
			logger.debug("remote call to getFamily()");
			// Once a fetch has succeeded, its value, null included, is reused without another
			// binder call.
			if (getFamilyCacheSet){
				logger.debug("\tfound cached result");
				return getFamilyResult;
			}

			try {
				ParcelCache.setRemotePid(getHostPID());
				getFamilyResult = remoteIRaptorObject.getFamily();
				// The flag is set only after the remote call returns, so a RemoteException leaves
				// it unset and the next call tries again.
				getFamilyCacheSet = true;
				return getFamilyResult;
			} catch (RemoteException e) {
				logger.error("Remote call failed for getFamily()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		public final java.lang.String getType() {
			logger.debug("remote call to getType()");
			if (getTypeCacheSet){
				logger.debug("\tfound cached result");
				return getTypeResult;
			}

			try {
				ParcelCache.setRemotePid(getHostPID());
				// Same caching as getFamily: the first successful result is kept for the life of
				// this wrapper.
				getTypeResult = remoteIRaptorObject.getType();
				getTypeCacheSet = true;
				return getTypeResult;
			} catch (RemoteException e) {
				logger.error("Remote call failed for getType()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		public final java.lang.String getUniqueKey() {
			logger.debug("remote call to getUniqueKey()");
			if (getUniqueKeyCacheSet){
				logger.debug("\tfound cached result");
				return getUniqueKeyResult;
			}
			
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Same caching again; the failure path returns null without caching it.
				getUniqueKeyResult = remoteIRaptorObject.getUniqueKey();
				getUniqueKeyCacheSet = true;
				return getUniqueKeyResult;
			} catch (RemoteException e) {
				logger.error("Remote call failed for getUniqueKey()", e);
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
