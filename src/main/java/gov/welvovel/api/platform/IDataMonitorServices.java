/*
 * Declares a service for adding, removing, listing and sorting data monitors and for creating
 * monitor builders, plus a Binder proxy that lets the service be called from another process.
 * Remote.getInstance wraps a local implementation and caches one Remote per object. The first
 * writeToParcel creates an IRemoteDataMonitorServicesStub, moves the cache entry to its remote
 * form and drops the weak reference. The receiving process rebuilds a Remote around the binder,
 * and its methods wrap arguments, set the host PID in ParcelCache, call across, unwrap results and
 * clear the PID. The stub reverses the wrapping, and failures on either side are logged and
 * returned as null or a plain return.
 */
package gov.welvovel.api.platform;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.plugin.datamonitor.IDataMonitorBuilder;
import gov.welvovel.api.plugin.datamonitor.IMapObjectDataMonitorBuilder;
import gov.welvovel.api.plugin.datamonitor.StandardDataMonitorType;
import gov.welvovel.remote.platform.IRemoteDataMonitorServices;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public interface IDataMonitorServices{


public static final String DATA_MONITOR_ADDED = "datamonitor_added";
public static final String DATA_MONITOR_REMOVED = "datamonitor_removed";

public void addDataMonitor(IDataMonitor dm);
public void removeDataMonitor(IDataMonitor dm);
public void sortDataMonitors();
public List<IDataMonitor> getDataMonitors();
public IDataMonitorBuilder createDataMonitorBuilder();
public IMapObjectDataMonitorBuilder createMapObjectDataMonitorBuilder();
public IDataMonitorBuilder createStandardDataMonitorBuilder(StandardDataMonitorType type);


public void delegateSort(IDataMonitor dm);


/**
 * A Remote has two forms: a local one, which holds the implementation weakly and has no binder
 * until it is first parcelled, and one built from a Parcel, which holds only the binder. Either
 * form is identified by the host PID and identity hash of the implementation object.
 */
static class Remote implements Parcelable, IDataMonitorServices, IRemoteAPI<IDataMonitorServices>{
	private static final Logger logger = Logger.getLogger(Remote.class);

	/**
	 * Shared by every Remote of this type, so repeated getInstance calls for one implementation
	 * object return the same wrapper.
	 */
	private static final RemoteInstanceCache<IDataMonitorServices, Remote> instanceCache = new RemoteInstanceCache<IDataMonitorServices, Remote>();
	private static final IDataMonitorServicesUnmarshaller defaultUnmarshaller = new IDataMonitorServicesUnmarshaller(){
		public Remote newInstance(Parcel source){
			return new Remote(source);
		}
	};

	/**
	 * The unmarshaller field is read on each call, so a replacement installed with setUnmarshaller
	 * applies to every later unparcelling.
	 */
	public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>(){
		public Remote createFromParcel(Parcel in) {
			return unmarshaller.newInstance(in);
		}
		public Remote[] newArray(int size) {
			return new Remote[size];
		}
	};

	/**
	 * Package-private and not final, so setUnmarshaller can swap in another factory; it starts as
	 * the default, which calls the Parcel constructor.
	 */
	static IDataMonitorServicesUnmarshaller unmarshaller = defaultUnmarshaller;


	//WeakReference.get() returns null when no more hard references exist
	//The constructor holds the implementation object weakly so this Remote doesn't keep it alive
	//Reference to implementation object will need to be kept elsewhere to prevent it from dying
	private WeakReference<IDataMonitorServices> impl;
	/**
	 * Null in a local Remote until its first writeToParcel. After that it holds the stub, or a
	 * Binder proxy in a Remote read from a Parcel.
	 */
	private IRemoteDataMonitorServices remoteMe;
	/**
	 * Together with identityHash, this names the implementation object across processes; both are
	 * written to the Parcel before the binder.
	 */
	private final int hostPID;
	private final int identityHash; 

	/**
	 * Reached only through getInstance, which puts the new wrapper into the cache.
	 */
	private Remote(IDataMonitorServices rpcInterface){
		impl = new WeakReference<IDataMonitorServices>(rpcInterface);
		hostPID = android.os.Process.myPid();
		identityHash = System.identityHashCode(rpcInterface);
	}//Remote


	/**
	 * Reads the fields in the order writeToParcel writes them: PID, hash, then a one-element
	 * binder array. impl stays null, so parcelling this instance again reuses remoteMe.
	 */
	protected Remote(Parcel source){
		hostPID = source.readInt();
		identityHash = source.readInt();

		remoteMe = IRemoteDataMonitorServices.Stub.asInterface(source.createBinderArray()[0]);
	}//Remote


	public final int describeContents(){return 0;}
	public final void writeToParcel(Parcel dest, int flags){
		dest.writeInt(hostPID);
		dest.writeInt(identityHash);

		IBinder[] binders = new IBinder[1];
		//If the object has not been transmitted yet it will still have an impl
		if(impl != null){
			//Create the binder and move the cache entry over to the remote form
			remoteMe = createBinder(impl.get(), this);
			instanceCache.transitionToRemote(impl.get(), this);
			impl = null;
		}
		//else this is at least the second time the object has been parcelized
		//and it already has a binder object, which is re-used
		binders[0] = remoteMe.asBinder();
		// Written as an array of one so that the Parcel constructor can take element 0 from
		// createBinderArray.
		dest.writeBinderArray(binders);
	}//writeToParcel


	/**
	 * Equality compares the identity hash and the host PID.
	 */
	public boolean equals(Object o){
		return (o instanceof Remote) && ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID;
	}

	/**
	 * Uses only identityHash, which stays consistent with equals because equal Remotes always
	 * share that hash.
	 */
	public int hashCode() {
		return identityHash;
	}//equals


	public static final IRemoteDataMonitorServices createBinder(IDataMonitorServices rpcInterface, Remote remote){
		return new IRemoteDataMonitorServicesStub(rpcInterface, remote);
	}//createBinder


	/**
	 * True when the binder is this process's own stub. That is the case for the sender after
	 * parcelling, and for a Remote read back in the same process, where AIDL's asInterface returns
	 * the local stub.
	 */
	public final boolean isLocal(){
		return remoteMe instanceof IRemoteDataMonitorServicesStub;
	}//isLocal


	/**
	 * Lets callers skip Binder entirely when the object lives in this process; otherwise the proxy
	 * itself is returned and calls go over Binder.
	 */
	public final IDataMonitorServices getLocalInterface(){
		return (remoteMe instanceof IRemoteDataMonitorServicesStub)
			? ((IRemoteDataMonitorServicesStub) remoteMe).getLocalInterface()
			: this;
	}//getLocalInterface
	
	public final int getHostPID(){return hostPID;}
	public final int getIdentityHash(){return identityHash;}


	public static final void setUnmarshaller(IDataMonitorServicesUnmarshaller unmarshaller){
		Remote.unmarshaller = unmarshaller;
	}//setUnmarshaller


	public static final Remote unmarshall(Parcel source){
		return unmarshaller.newInstance(source);
	}//unmarshall


	/**
	 * Returns null for null and returns an existing Remote unchanged, so a Remote is never wrapped
	 * twice.
	 */
	public static final Remote getInstance(IDataMonitorServices obj){
		if(obj == null) return null;
		if(obj instanceof Remote) return (Remote) obj;
		Remote remote = instanceCache.getRemote(obj);
		if(remote == null){
			//Not cached yet: wrap the object in a new Remote and cache it
			remote = new Remote(obj);
			instanceCache.addLocal(obj, remote);
		}//if null
		return remote;
	}//getInstance


	public static final void clearLiveImpls(){
		instanceCache.clear();
	}//clearLiveImpls


	public static final void cleanInstanceCache(){
		instanceCache.cleanImpls();
	}//cleanInstanceCache


	/**
	 * Both death-link methods go through remoteMe, so they need a Remote that has been parcelled
	 * or built from a Parcel; in a never-parcelled local Remote remoteMe is still null.
	 */
	public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
	throws RemoteException{
		remoteMe.asBinder().linkToDeath(recipient, flags);
	}//linkToDeath


	public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags){
		remoteMe.asBinder().unlinkToDeath(recipient, flags);
	}//unlinkToDeath


	public final void addDataMonitor(IDataMonitor dm){
		logger.debug("remote call to addDataMonitor(IDataMonitor)");
		try{
			// Converts the monitor to its Remote form so it can cross Binder; a null monitor is
			// passed on as null.
			IDataMonitor.Remote dmTemp = (dm == null) ? null : IDataMonitor.Remote.getInstance(dm);
			// The host PID stays set in ParcelCache only for this call, because the finally block
			// clears it even when the call throws.
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.addDataMonitor(dmTemp);
		}catch(RemoteException e){
			logger.error("Remote call failed for addDataMonitor(IDataMonitor)", e);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}//addDataMonitor


	public final void removeDataMonitor(IDataMonitor dm){
		logger.debug("remote call to removeDataMonitor(IDataMonitor)");
		try{
			IDataMonitor.Remote dmTemp = (dm == null) ? null : IDataMonitor.Remote.getInstance(dm);
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.removeDataMonitor(dmTemp);
		}catch(RemoteException e){
			logger.error("Remote call failed for removeDataMonitor(IDataMonitor)", e);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}//removeDataMonitor


	public final void sortDataMonitors(){
		logger.debug("remote call to sortDataMonitors()");
		try{
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.sortDataMonitors();
		}catch(RemoteException e){
			logger.error("Remote call failed for sortDataMonitors()", e);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}//sortDataMonitors


	public final List<IDataMonitor> getDataMonitors(){
		logger.debug("remote call to getDataMonitors()");
		try{
			ParcelCache.setRemotePid(getHostPID());
			// The host process has already turned each monitor into an IDataMonitor.Remote.
			List<IDataMonitor.Remote> result = remoteMe.getDataMonitors();
			if(result == null) return null;
			ArrayList<IDataMonitor> resultTemp = new ArrayList<IDataMonitor>(result.size());
			Iterator<IDataMonitor.Remote> resultIterator = result.iterator();
			while(resultIterator.hasNext()){
				// Entries whose object lives in this process come back as the real monitor and the
				// rest as proxies. For example, in a list of three where two monitors were created
				// here, the result holds two real objects and one proxy.
				resultTemp.add(resultIterator.next().getLocalInterface());
			}//while
			return resultTemp;
		}catch(RemoteException e){
			logger.error("Remote call failed for getDataMonitors()", e);
			// A failed call gives the same null as a null list from the host, so callers cannot
			// tell the two apart.
			return null;
		}finally{
			ParcelCache.clearRemotePid();
		}
	}//getDataMonitors


	public final IDataMonitorBuilder createDataMonitorBuilder(){
		logger.debug("remote call to createDataMonitorBuilder()");
		try{
			ParcelCache.setRemotePid(getHostPID());
			IDataMonitorBuilder.Remote result = remoteMe.createDataMonitorBuilder();
			// A null builder from the host stays null; otherwise it is unwrapped to the local
			// object when possible.
			return (result == null) ? null : result.getLocalInterface();
		}catch(RemoteException e){
			logger.error("Remote call failed for createDataMonitorBuilder()", e);
			return null;
		}finally{
			ParcelCache.clearRemotePid();
		}
	}//createDataMonitorBuilder


	public final IMapObjectDataMonitorBuilder createMapObjectDataMonitorBuilder(){
		logger.debug("remote call to createMapObjectDataMonitorBuilder()");
		try{
			ParcelCache.setRemotePid(getHostPID());
			IMapObjectDataMonitorBuilder.Remote result = remoteMe.createMapObjectDataMonitorBuilder();
			return (result == null) ? null : result.getLocalInterface();
		}catch(RemoteException e){
			logger.error("Remote call failed for createMapObjectDataMonitorBuilder()", e);
			return null;
		}finally{
			ParcelCache.clearRemotePid();
		}
	}//createMapObjectDataMonitorBuilder


	/*
	 * param StandardDataMonitorType type
	 * 
	 * return IDataMonitorBuilder
	 * 	remote result
	 * 	if remote result == null
	 * 		return null
	 * 	else
	 * 		return remote result getLocalInterface
	 * 
	 * exception RemoteException e
	 * 	log error message
	 * 	return null
	 * finally
	 * 	clear remote PID
	 */
	public final IDataMonitorBuilder createStandardDataMonitorBuilder(StandardDataMonitorType type){
		logger.debug("remote call to createStandardDataMonitorBuilder(StandardDataMonitorType)");
		try{
			ParcelCache.setRemotePid(getHostPID());
			IDataMonitorBuilder.Remote result = remoteMe.createStandardDataMonitorBuilder(type);
			return (result == null) ? null : result.getLocalInterface();
		}catch(RemoteException e){
			logger.error("Remote call failed for createStandardDataMonitorBuilder(StandardDataMonitorType)", e);
			return null;
		}finally{
			ParcelCache.clearRemotePid();
		}
	}//createStandardDataMonitorBuilder
	
	
	/*
	 * param IDataMonitor dm
	 * 
	 * if dm == null
	 * 	dmTemp ::= null
	 * else
	 * 	dmTemp ::= IDataMonitor Remote getInstance(dm)
	 * 
	 * exception RemoteException
	 * 	log error message
	 * finally
	 * 	clear remote PID
	 */
	public final void delegateSort(IDataMonitor dm){
		logger.debug("remote call to delegateSort(IDataMonitor)");
		try{
			IDataMonitor.Remote dmTemp = (dm == null) ? null : IDataMonitor.Remote.getInstance(dm);
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.delegateSort(dmTemp);
		}catch(RemoteException e){
			logger.error("Remote call failed for delegateSort(IDataMonitor)", e);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}//delegateSort


	/**
	 * Runs in the hosting process and receives incoming Binder calls for one implementation
	 * object, which it holds strongly.
	 */
	private static final class IRemoteDataMonitorServicesStub
	extends IRemoteDataMonitorServices.Stub{
		private final IDataMonitorServices rpcInterface;
		private final Remote remoteContainer;

		public IRemoteDataMonitorServicesStub(IDataMonitorServices rpcInterface, Remote remote){
			this.rpcInterface = rpcInterface;
			remoteContainer = remote;
		}//IRemoteDataMonitorServicesStub


		public final void addDataMonitor(IDataMonitor.Remote dm)
		throws RemoteException{
			// The argument is unwrapped before the try block, so the implementation receives the
			// real monitor when that monitor also lives in this process.
			IDataMonitor dmTemp = (dm == null) ? null : dm.getLocalInterface();
			try{
				rpcInterface.addDataMonitor(dmTemp);
			}catch(Throwable e){
				logger.error("addDataMonitor(IDataMonitor) failed", e);
			}
		}//addDataMonitor


		public final void removeDataMonitor(IDataMonitor.Remote dm)
		throws RemoteException{
			IDataMonitor dmTemp = (dm == null) ? null : dm.getLocalInterface();
			try{
				rpcInterface.removeDataMonitor(dmTemp);
			}catch(Throwable e){
				logger.error("removeDataMonitor(IDataMonitor) failed", e);
			}
		}//removeDataMonitor


		public final void sortDataMonitors()
		throws RemoteException{
			try{
				rpcInterface.sortDataMonitors();
			}catch(Throwable e){
				logger.error("sortDataMonitors() failed", e);
			}
		}//sortDataMonitors


		public final List<IDataMonitor.Remote> getDataMonitors()
		throws RemoteException{
			try{
				List<IDataMonitor> result = rpcInterface.getDataMonitors();
				if(result != null){
					ArrayList<IDataMonitor.Remote> resultTemp = new ArrayList<IDataMonitor.Remote>(result.size());
					Iterator<IDataMonitor> resultIterator = result.iterator();
					while(resultIterator.hasNext()){
						// Each monitor is wrapped through IDataMonitor.Remote.getInstance, so the
						// reply carries one cached wrapper per monitor and sending it creates
						// their binders.
						resultTemp.add(IDataMonitor.Remote.getInstance(resultIterator.next()));
					}//while
					return resultTemp;
				}//if null
			}catch(Throwable e){
				logger.error("getDataMonitors() failed", e);
			}//catch
			// Reached both when the implementation returns null and when it throws.
			return null;
		}//getDataMonitors


		public final IDataMonitorBuilder.Remote createDataMonitorBuilder()
		throws RemoteException{
			try{
				IDataMonitorBuilder result = rpcInterface.createDataMonitorBuilder();
				// Only a non-null builder is wrapped; null and failures both fall through to the
				// final return of null.
				if(result != null) return IDataMonitorBuilder.Remote.getInstance(result);
			}catch(Throwable e){
				logger.error("createDataMonitorBuilder() failed", e);
			}
			return null;
		}//createDataMonitorBuilder


		public final IMapObjectDataMonitorBuilder.Remote createMapObjectDataMonitorBuilder()
		throws RemoteException{
			try{
				IMapObjectDataMonitorBuilder result = rpcInterface.createMapObjectDataMonitorBuilder();
				if(result != null) return IMapObjectDataMonitorBuilder.Remote.getInstance(result);
			}catch(Throwable e){
				logger.error("createMapObjectDataMonitorBuilder() failed", e);
			}
			return null;
		}//createMapObjectDataMonitorBuilder


		public final IDataMonitorBuilder.Remote createStandardDataMonitorBuilder(StandardDataMonitorType type)
		throws RemoteException{
			try{
				IDataMonitorBuilder result = rpcInterface.createStandardDataMonitorBuilder(type);
				if(result != null) return IDataMonitorBuilder.Remote.getInstance(result);
			}catch(Throwable e){
				logger.error("createStandardDataMonitorBuilder(StandardDataMonitorType) failed", e);
			}
			return null;
		}//createStandardDataMonitorBuilder
		
		
		/*
		 * param IDataMonitor Remote comparator
		 * 
		 * comparatorTemp ::= comparator is null ? null : comparator getLocalInterface()
		 * 
		 * exception Throwable
		 * 	logger log delegateSort(IDataMonitor) failed
		 */
		public final void delegateSort(IDataMonitor.Remote comparator) throws RemoteException {
			// The comparator is the same kind of monitor handle as the dm in the other methods,
			// and it is unwrapped the same way.
			IDataMonitor comparatorTemp = (comparator == null) ? null : comparator.getLocalInterface();
			try{
				rpcInterface.delegateSort(comparatorTemp);
			}catch(Throwable e){
				logger.error("delegateSort(IDataMonitor) failed", e);
			}
		}//delegateSort


		/**
		 * Gives Remote.getLocalInterface the real object when the binder resolved to this stub.
		 */
		public IDataMonitorServices getLocalInterface(){return rpcInterface;}
	}//IDataMonitorServices.Remote.IRemoteDataMonitorServicesStub class
}//IDataMonitorServices.Remote class


/**
 * Factory that CREATOR and unmarshall use to build a Remote from a Parcel; a replacement can
 * return subclasses through the protected Parcel constructor.
 */
static interface IDataMonitorServicesUnmarshaller{
	public Remote newInstance(Parcel source);
}//IDataMonitorServicesUnmarshaller interface


}//IDataMonitorServices
