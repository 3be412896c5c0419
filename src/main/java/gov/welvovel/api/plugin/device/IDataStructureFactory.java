package gov.welvovel.api.plugin.device;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.remote.plugin.device.IRemoteDataStructureFactory;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Contract for the data structures a device plugin exposes; the nested Remote lets one instance be
 * passed between processes as a Parcelable.
 */
public interface IDataStructureFactory {

	List<IRaptorDataStructure> getPersistableDataStructures();
	List<IRaptorDataStructure> getMessageDataStructures();
	List<IRaptorDataStructure> getCommandDataStructures();
	IRaptorDataStructure getDataStructure(String structureName);
	void resetStructures();
	List<IRaptorDataStructure> getDeviceLogDataStructures();
	IRaptorDataStructure getDefaultDeviceLogDataStructure();

/**
 * Wraps either a local implementation, held weakly until the first writeToParcel, or a binder
 * proxy read from a Parcel. Both kinds implement the interface, so callers need not know which one
 * they hold.
 */
public static class Remote implements IDataStructureFactory, IRemoteAPI<IDataStructureFactory>, Parcelable{

	//Store WeakReferences to live, local instances and return those where needed to prevent marshalling
	@SuppressWarnings("unused")
	private WeakReference<IDataStructureFactory> impl; //hold a reference around the local 
	private IRemoteDataStructureFactory remoteMe;
	private final int hostPID, identityHash;
	private static final Logger logger = Logger.getLogger(IDataStructureFactory.Remote.class);
	private static final RemoteInstanceCache<IDataStructureFactory, IDataStructureFactory.Remote> instanceCache = new RemoteInstanceCache<IDataStructureFactory, IDataStructureFactory.Remote>();

	/**
	 * Define how we will build instances of this remote object from a Parcel
	 */
	private static final IDataStructureFactoryUnmarshaller defaultUnmarshaller = new IDataStructureFactoryUnmarshaller() {
		@Override
		public Remote newInstance(Parcel in) {
			return new Remote(in);
		} };
	/**
	 * Not final so setUnmarshaller can replace it. CREATOR and unmarshall read the field on every
	 * call, so a replacement affects every Parcel read afterwards.
	 */
	static IDataStructureFactoryUnmarshaller unmarshaller = defaultUnmarshaller;

	@SuppressWarnings("hiding")
	public static final Parcelable.Creator<IDataStructureFactory.Remote> CREATOR
		 = new Parcelable.Creator<IDataStructureFactory.Remote>() {
			@Override
			public IDataStructureFactory.Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}
			@Override
			public IDataStructureFactory.Remote[] newArray(int size) {
				return new Remote[size];
			} };

	/**
	 * Generate a new remote instance to the specified IDataStructureFactory object. Ensures that
	 * only ONE instance of IDataStructureFactory.Remote is generated per instance of IDataStructureFactory (All equal calls
	 * will return == objects)
	 * @param rpcInterface
	 * @return Remote instance of rpcInterface with referential equality on equals(rpcInterface)
	 */
	public static final Remote getInstance(IDataStructureFactory rpcInterface){
		// A null argument gives null, and a Remote is returned as is, so a proxy is never wrapped
		// a second time.
		if (rpcInterface == null)
			return null;
		else if (rpcInterface instanceof Remote)
			return (Remote) rpcInterface;
		else{
			Remote remote = instanceCache.getRemote(rpcInterface);
			if (remote != null)
				return remote;
			else{
				// The new Remote is registered straight away so that a later call with the same
				// implementation returns this same object from the cache.
				remote = new Remote(rpcInterface);
				instanceCache.addLocal(rpcInterface, remote);
				return remote;
			}
		}
	}

	public static final void clearLiveImpls(){instanceCache.clear();}

	public static final void cleanInstanceCache(){instanceCache.cleanImpls();}

	/**
	 * Set the implementation of the unmarshaller, should be a sub class of the API Remote implementation
	 * @param newUnmarshaller the unmarshaller used to build instances from a Parcel
	 */
	public final static void setUnmarshaller(IDataStructureFactoryUnmarshaller newUnmarshaller){
		unmarshaller = newUnmarshaller;
	}

	/**
	 * Build an instance of the interface defined by unmarshaller
	 */
	public final static IDataStructureFactory.Remote unmarshall(Parcel in){
		return unmarshaller.newInstance(in);
	}

	/**########################################
	 * Java RPC Magic
	 #########################################*/
	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// Write order is hostPID, identityHash, then the binder array. Remote(Parcel) reads them
		// in exactly this order, so both must change together.
		out.writeInt(hostPID);
		out.writeInt(identityHash);
		// Holds one binder. The reader takes element 0 only.
		IBinder[] binderArray = new IBinder[1];
		// Runs only on the first write of a Remote built from a local object. The stub is created
		// once and remoteMe keeps it for every later write. Dropping impl means the cache, not
		// this object, now decides how long the implementation stays reachable.
		if (impl != null){
			remoteMe = createBinder(impl.get(), this);
			instanceCache.transitionToRemote(impl.get(), this);
			impl = null; //Allow GC of impl provided this method's recipient unmarshalls another Remote object
		}
		binderArray[0] = remoteMe.asBinder();
		out.writeBinderArray(binderArray);
	}

	/**
	 * Unmarshall the parcel if it contains a copy of this remote object, and if this instance is in it's native remote state
	 * @param in remote instance of the interface
	 */
	protected Remote(Parcel in) {
		// Mirrors writeToParcel: two ints, then a binder array whose first entry is the interface
		// binder.
		hostPID = in.readInt();
		identityHash = in.readInt();
		// In the host process, AIDL's asInterface returns the local stub itself, so isLocal() is
		// true there. In any other process it returns a proxy.
		remoteMe = IRemoteDataStructureFactory.Stub.asInterface(in.createBinderArray()[0]);
	}

	/**
	 * remoteMe stays unset until writeToParcel runs. identityHash and hostPID identify the wrapped
	 * object, and both survive parceling.
	 */
	private Remote(IDataStructureFactory rpcInterface){
		impl = new WeakReference<IDataStructureFactory>(rpcInterface);
		this.hostPID = android.os.Process.myPid();
		this.identityHash = System.identityHashCode(rpcInterface);
	}

	/**
	 * Generate a new binder stub wrapping the given local implementation of gov.welvovel.api.plugin.device.IDataStructureFactory.
	 * @param rpcInterface
	 * @param remote
	 * @return a non-null IBinder
	 */
	public static final IRemoteDataStructureFactory createBinder(IDataStructureFactory rpcInterface, Remote remote){
		return new IRemoteDataStructureFactoryStub(rpcInterface, remote);
	}

	@Override
	public final boolean isLocal() {
		// True only when remoteMe is this file's stub, which wraps an implementation living in
		// this process.
		return remoteMe instanceof Remote.IRemoteDataStructureFactoryStub;
	}

	@Override
	public final IDataStructureFactory getLocalInterface() {
		//Always returns an instance of IDataStructureFactory. If this instance
		//doesn't wrap a local instance then we just fill in the gap and return this
		return remoteMe instanceof Remote.IRemoteDataStructureFactoryStub ? ((Remote.IRemoteDataStructureFactoryStub)remoteMe).getLocalInterface() : this;
	}

	/**
	 * Return the PID of the process in which the original RPC binder was created.
	 * @return
	 */
	public final int getHostPID(){return hostPID;}

	/**
	 * Return the system identity hash (see java.lang.System#identityHashCode(Object)) of the
	 * local RPC implementation used to init this instance.
	 * @return
	 */
	public final int getIdentityHash(){return identityHash;}

	@Override
	public boolean equals(Object o){
		// Compares hostPID and the identity hash of the wrapped implementation. A Remote built
		// locally and one read back from a Parcel for the same object compare equal.
		return (o instanceof IDataStructureFactory.Remote && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID);
	}

	@Override
	public int hashCode() {
		return identityHash;
	}

	@Override
	public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
			throws RemoteException {
		remoteMe.asBinder().linkToDeath(recipient, flags);
	}

	@Override
	public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
		remoteMe.asBinder().unlinkToDeath(recipient, flags);
	}

	/**
	 * Runs in the host process and forwards each binder call to the local implementation. Any
	 * Throwable is logged and turned into null, or into a plain return for void methods, so the
	 * failure never reaches the caller's process.
	 */
	private static final class IRemoteDataStructureFactoryStub extends IRemoteDataStructureFactory.Stub{

		private final Remote remoteContainer;
		private final IDataStructureFactory rpcInterface;

		public IRemoteDataStructureFactoryStub(IDataStructureFactory rpcInterface, Remote remoteInterface){
			this.rpcInterface = rpcInterface;
			this.remoteContainer = remoteInterface;
		}

		@Override
		public final List<IRaptorDataStructure> getPersistableDataStructures()
				throws RemoteException {
			try {
				return rpcInterface.getPersistableDataStructures();
			} catch (Throwable t) {
				logger.error("getPersistableDataStructures() failed", t);
				return null;
			}
		}
		@Override
		public final List<IRaptorDataStructure> getMessageDataStructures()
				throws RemoteException {
			try {
				return rpcInterface.getMessageDataStructures();
			} catch (Throwable t) {
				logger.error("getMessageDataStructures() failed", t);
				return null;
			}
		}
		@Override
		public final List<IRaptorDataStructure> getCommandDataStructures()
				throws RemoteException {
			try {
				return rpcInterface.getCommandDataStructures();
			} catch (Throwable t) {
				logger.error("getCommandDataStructures() failed", t);
				return null;
			}
		}
		@Override
		public final IRaptorDataStructure getDataStructure(String structureName)
				throws RemoteException {
			try {
				return rpcInterface.getDataStructure(structureName);
			} catch (Throwable t) {
				logger.error("getDataStructure(String) failed", t);
				return null;
			}
		}
		@Override
		public final void resetStructures() throws RemoteException {
			try {
				rpcInterface.resetStructures();
			} catch (Throwable t) {
				logger.error("resetStructures() failed", t);
			}
		}
		@Override
		public final List<IRaptorDataStructure> getDeviceLogDataStructures()
				throws RemoteException {
			try {
				return rpcInterface.getDeviceLogDataStructures();
			} catch (Throwable t) {
				logger.error("getDeviceLogDataStructures() failed", t);
				return null;
			}
		}
		@Override
		public final IRaptorDataStructure getDefaultDeviceLogDataStructure()
				throws RemoteException {
			try {
				return rpcInterface.getDefaultDeviceLogDataStructure();
			} catch (Throwable t) {
				logger.error("getDefaultDeviceLogDataStructure() failed", t);
				return null;
			}
		}
		public IDataStructureFactory getLocalInterface() {
			return this.rpcInterface;
		}

	}

	@Override
	public final List<IRaptorDataStructure> getPersistableDataStructures() {
		logger.debug("remote call to getPersistableDataStructures()");
		try{
			// Tells ParcelCache which process the call targets while the arguments and results are
			// marshalled. The finally block clears it on every path, including a RemoteException.
			ParcelCache.setRemotePid(getHostPID());
			return remoteMe.getPersistableDataStructures();
		} catch (RemoteException re){
			// A failed binder call is logged and reported as null, so null can mean either an
			// empty answer or a lost connection.
			logger.error("Remote call failed for getPersistableDataStructures()", re);
			return null;
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final List<IRaptorDataStructure> getMessageDataStructures() {
		logger.debug("remote call to getMessageDataStructures()");
		try{
			ParcelCache.setRemotePid(getHostPID());
			return remoteMe.getMessageDataStructures();
		} catch (RemoteException re){
			logger.error("Remote call failed for getMessageDataStructures()", re);
			return null;
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final List<IRaptorDataStructure> getCommandDataStructures() {
		logger.debug("remote call to getCommandDataStructures()");
		try{
			ParcelCache.setRemotePid(getHostPID());
			return remoteMe.getCommandDataStructures();
		} catch (RemoteException re){
			logger.error("Remote call failed for getCommandDataStructures()", re);
			return null;
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final IRaptorDataStructure getDataStructure(String structureName) {
		logger.debug("remote call to getDataStructure(String)");
		try{
			ParcelCache.setRemotePid(getHostPID());
			return remoteMe.getDataStructure(structureName);
		} catch (RemoteException re){
			logger.error("Remote call failed for getDataStructure(String)", re);
			return null;
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final void resetStructures() {
		logger.debug("remote call to resetStructures()");
		try{
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.resetStructures();
		} catch (RemoteException re){
			logger.error("Remote call failed for resetStructures()", re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final List<IRaptorDataStructure> getDeviceLogDataStructures() {
		logger.debug("remote call to getDeviceLogDataStructures()");
		try{
			ParcelCache.setRemotePid(getHostPID());
			return remoteMe.getDeviceLogDataStructures();
		} catch (RemoteException re){
			logger.error("Remote call failed for getDeviceLogDataStructures()", re);
			return null;
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
	@Override
	public final IRaptorDataStructure getDefaultDeviceLogDataStructure() {
		logger.debug("remote call to getDefaultDeviceLogDataStructure()");
		try{
			ParcelCache.setRemotePid(getHostPID());
			return remoteMe.getDefaultDeviceLogDataStructure();
		} catch (RemoteException re){
			logger.error("Remote call failed for getDefaultDeviceLogDataStructure()", re);
			return null;
		}finally{
			ParcelCache.clearRemotePid();
		}
	}
}

	public interface IDataStructureFactoryUnmarshaller{
		/**
		 * Return an instance of IDataStructureFactory.Remote corresponding to the Parcel
		 * @param in Parcel representing a remote implementation of IDataStructureFactory
		 * @return Instance of the remote implementation, not necessarily an instance of Remote, however
		 */
		Remote newInstance(Parcel in);
	}

}
