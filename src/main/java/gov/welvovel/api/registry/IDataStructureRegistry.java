/*
 * Declares a registry that finds data structures by message, by family/type/hash, by hash alone,
 * or by family/type/version, and stores new ones. It also provides Remote, a Parcelable proxy for
 * using one registry from another Android process. The proxy follows the same lifecycle as the
 * query service: getInstance wraps a weakly held implementation, the first writeToParcel wraps it
 * in a binder stub, and the receiving side rebuilds a Remote around that binder. These proxy
 * methods always call through remoteMe, and the message-based lookup always throws on the proxy.
 */
package gov.welvovel.api.registry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorMessage;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.messages.NoSuchStructureException;
import gov.welvovel.remote.registry.IRemoteDataStructureRegistry;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

public interface IDataStructureRegistry {

  /**
   * Has no cross-process form, because Remote always throws for this overload.
   */
  IRaptorDataStructure getDataStructure(IRaptorMessage o);
  
  /** Retrieve the DataStructure for the given MapObject family, type and structure hash **/
  IRaptorDataStructure getDataStructure(String family, String type, String structureHash) throws NoSuchStructureException;
  
  IStructure getDataStructure(String structureHash) throws NoSuchStructureException;
  
  /** Retrieve all DataStructures for the specified family, type and version (of MapObject) **/
  public List<IRaptorDataStructure> getDataStructuresForMapObject(String family, String type, String version);

  
  /**
   * Through Remote, failures are only logged, so the caller gets no signal.
   */
  void putStructure(IStructure structure);
  

/**
 * Proxy whose calls always go through remoteMe, carrying the implementation's pid and identity
 * hash so that copies in other processes compare equal.
 */
public static class Remote implements Parcelable, IDataStructureRegistry, IRemoteAPI<IDataStructureRegistry>  {
	private static final Logger logger = Logger.getLogger(Remote.class);
	/**
	 * Shared by every Remote of this registry: getInstance looks up and registers Remotes here,
	 * and writeToParcel calls transitionToRemote on it.
	 */
	private static final RemoteInstanceCache<IDataStructureRegistry, Remote> instanceCache = new RemoteInstanceCache<IDataStructureRegistry, Remote>();

	private final int hostPID;
	private final int identityHash;

	/**
	 * Weak, so this proxy alone does not keep the implementation reachable; it becomes null once a
	 * stub has been created.
	 */
	private WeakReference<IDataStructureRegistry> impl;
	/**
	 * Set on the first writeToParcel or by the Parcel constructor; every proxy call and
	 * linkToDeath use it.
	 */
	private IRemoteDataStructureRegistry remoteMe;

	private Remote(IDataStructureRegistry rpcInterface) {
		this.impl = new WeakReference<IDataStructureRegistry>(rpcInterface);
		this.hostPID = android.os.Process.myPid();
		this.identityHash = System.identityHashCode(rpcInterface);
	}

	/**
	 * Reads pid, identity hash and a one-element binder array, in the order writeToParcel writes
	 * them.
	 */
	protected Remote(Parcel in) {
		this.hostPID = in.readInt();
		this.identityHash = in.readInt();
		this.remoteMe = IRemoteDataStructureRegistry.Stub.asInterface(in.createBinderArray()[0]);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.hostPID);
		dest.writeInt(this.identityHash);

		// Runs only on the first write, so later writes reuse the same stub, and the stub keeps a
		// strong reference to the implementation.
		if (impl != null) {
			this.remoteMe = createBinder(impl.get(), this);
			instanceCache.transitionToRemote(impl.get(), this);
			impl = null;
		}

		dest.writeBinderArray(new IBinder[]{remoteMe.asBinder()});
	}

	@Override
	public boolean equals(Object o) {
		// Equality compares the identity hash and the host pid.
		return (o instanceof Remote && ((Remote)o).identityHash == this.identityHash
				&& ((Remote)o).hostPID == this.hostPID);
	}

	@Override
	public int hashCode() {
		// Mixes in the pid, and equal objects always hash alike; for example, pid 100 with hash 7
		// gives 3107.
		return 31 * hostPID + identityHash;
	}

	public final static IRemoteDataStructureRegistry createBinder(IDataStructureRegistry rpcInterface, Remote remoteContainer) {
		return new IRemoteDataStructureRegistryStub(rpcInterface, remoteContainer);
	}

	/** True when the binder wraps an implementation living in this process. */
	public final boolean isLocal() {
		return remoteMe instanceof IRemoteDataStructureRegistryStub;
	}

	/** Returns the wrapped local implementation, or this proxy when the implementation is remote. */
	public final IDataStructureRegistry getLocalInterface() {
		if (remoteMe instanceof IRemoteDataStructureRegistryStub) {
			return ((IRemoteDataStructureRegistryStub) remoteMe).getLocalInterface();
		}else{
			return this;
		}
	}

	public final int getHostPID() {
		return hostPID;
	}

	public final int getIdentityHash() {
		return identityHash;
	}

	/**
	 * Delegates to the current unmarshaller, so setUnmarshaller affects every later read.
	 */
	public final static Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
		public Remote createFromParcel(Parcel in) {
			return unmarshaller.newInstance(in);
		}

		@Override
		public Remote[] newArray(int size) {
			return new Remote[size];
		}
	};

	private static final IDataStructureRegistryUnmarshaller defaultUnmarshaller = new IDataStructureRegistryUnmarshaller(){
		@Override
		public Remote newInstance(Parcel in) {
			return new Remote(in);
		}
	};
	/**
	 * Starts as defaultUnmarshaller, which calls the Parcel constructor.
	 */
	static IDataStructureRegistryUnmarshaller unmarshaller = defaultUnmarshaller;

	public final static void setUnmarshaller(IDataStructureRegistryUnmarshaller unmarshaller){
		Remote.unmarshaller = unmarshaller;
	}

	public final static Remote unmarshall(Parcel in){
		return unmarshaller.newInstance(in);
	}

	/**
	 * Returns null for null and an existing Remote as is; otherwise it reuses the cached Remote,
	 * creating and registering one only when the cache returns null.
	 */
	public static final Remote getInstance(IDataStructureRegistry rpcInterface){
		Remote result;
		if (rpcInterface == null) {
			result = null;
		} else if (rpcInterface instanceof Remote) {
			result = (Remote)rpcInterface;
		}else if ((result = instanceCache.getRemote(rpcInterface)) == null) {
			result = new Remote(rpcInterface);
			instanceCache.addLocal(rpcInterface, result);
		}
		return result;
	}
	public static final void clearLiveImpls(){
		instanceCache.clear();
	}
	public static final void cleanInstanceCache(){
		instanceCache.cleanImpls();
	}

	/**
	 * Needs remoteMe to be set, that is, this instance has been parcelled or unparcelled.
	 */
	@Override
	public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
		remoteMe.asBinder().linkToDeath(recipient, flags);
	}

	@Override
	public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags){
		remoteMe.asBinder().unlinkToDeath(recipient, flags);
	}

	@Override
	public final IRaptorDataStructure getDataStructure(String family, String type, String structureHash) throws NoSuchStructureException{
		// AIDL does not allow overloaded method names, so the two getDataStructure overloads
		// travel as getDataStructureFTH and getDataStructureHash.
		logger.debug("remote call to getDataStructureFTH(String, String, String)");
		try {
			// The host pid stays set in ParcelCache only for this call; the finally block clears
			// it on every exit.
			ParcelCache.setRemotePid(getHostPID());
			ExceptionParcelable exceptionParcel = new ExceptionParcelable();
			IRaptorDataStructure result = remoteMe.getDataStructureFTH(family, type, structureHash, exceptionParcel);
			// A NoSuchStructureException recorded by the stub is rebuilt and rethrown, so the
			// caller sees it instead of the stub's null.
			if(exceptionParcel.containsException() && exceptionParcel.getSimpleExceptionType().equals("NoSuchStructureException"))
			{
				throw (NoSuchStructureException) exceptionParcel.createException();
			}
			return result;
		}catch (RemoteException re){
			logger.error("Remote call failed for getDataStructureFTH(String, String, String)", re);
		}finally{
			ParcelCache.clearRemotePid();
		}
		return null;
	}

	@Override
	public final IStructure getDataStructure(String structureHash) throws NoSuchStructureException{
		logger.debug("remote call to getDataStructureHash(String)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			ExceptionParcelable exceptionParcel = new ExceptionParcelable();
			IStructure result = remoteMe.getDataStructureHash(structureHash, exceptionParcel);
			if(exceptionParcel.containsException() && exceptionParcel.getSimpleExceptionType().equals("NoSuchStructureException"))
			{
				throw (NoSuchStructureException) exceptionParcel.createException();
			}
			return result;
		}catch (RemoteException re){
			logger.error("Remote call failed for getDataStructureHash(String)", re);
		}finally{
			ParcelCache.clearRemotePid();
		}
		return null;
	}

	@Override
	public final IRaptorDataStructure getDataStructure(IRaptorMessage o){
		// Always throws, so this overload only works on the implementation itself.
		throw new RuntimeException("method getDataStructure isn't available to remote processes");
	}

	@Override
	public final List<IRaptorDataStructure> getDataStructuresForMapObject(String family, String type, String version){
		logger.debug("remote call to getDataStructuresForMapObject(String, String, String)");
		try {
			// No ExceptionParcelable is needed because the method declares no checked exceptions;
			// a failure on either side comes back as null.
			ParcelCache.setRemotePid(getHostPID());
			return remoteMe.getDataStructuresForMapObject(family, type, version);
		}catch (RemoteException re){
			logger.error("Remote call failed for getDataStructuresForMapObject(String, String, String)", re);
		}finally{
			ParcelCache.clearRemotePid();
		}
		return null;
	}

	@Override
	public final void putStructure(IStructure structure){
		logger.debug("remote call to putStructure(IStructure)");
		try {
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.putStructure(structure);
		}catch (RemoteException re){
			logger.error("Remote call failed for putStructure(IStructure)", re);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}

	/**
	 * Calls the held implementation directly. No exception leaves these methods:
	 * NoSuchStructureException is recorded in the ExceptionParcelable, and anything else is
	 * logged.
	 */
	private final static class IRemoteDataStructureRegistryStub extends IRemoteDataStructureRegistry.Stub {
		private final IDataStructureRegistry rpcInterface;
		private final Remote remoteContainer;

		public IRemoteDataStructureRegistryStub(IDataStructureRegistry rpcInterface, Remote remoteContainer) {
			this.rpcInterface = rpcInterface;
			this.remoteContainer = remoteContainer;
		}

		public IDataStructureRegistry getLocalInterface(){
			return rpcInterface;
		}

		@Override
		public final IRaptorDataStructure getDataStructureFTH(String family, String type, String structureHash, ExceptionParcelable exceptParcel) throws RemoteException {
			try {
				return rpcInterface.getDataStructure(family, type, structureHash);
			} catch (NoSuchStructureException nsse) {
				exceptParcel.readFromException(nsse);
			} catch (Throwable t) {
				logger.error("getDataStructureFTH(String, String, String) failed", t);
			}

			return null;
		}

		@Override
		public final IStructure getDataStructureHash(String structureHash, ExceptionParcelable exceptParcel) throws RemoteException {
			try {
				return rpcInterface.getDataStructure(structureHash);
			} catch (NoSuchStructureException nsse) {
				exceptParcel.readFromException(nsse);
			} catch (Throwable t) {
				logger.error("getDataStructureHash(String) failed", t);
			}

			return null;
		}

		@Override
		public final List<IRaptorDataStructure> getDataStructuresForMapObject(String family, String type, String version) throws RemoteException {
			try {
				return rpcInterface.getDataStructuresForMapObject(family, type, version);
			} catch (Throwable t) {
				logger.error("getDataStructuresForMapObject(String, String, String) failed", t);
			}

			return null;
		}

		@Override
		public final void putStructure(IStructure structure) throws RemoteException {
			try {
				rpcInterface.putStructure(structure);
			} catch (Throwable t) {
				logger.error("putStructure(IStructure) failed", t);				
			}
		}
	}
}
/**
 * Builds a Remote from a parcel; install one with Remote.setUnmarshaller.
 */
public interface IDataStructureRegistryUnmarshaller{
  public Remote newInstance(Parcel p);
}
}
