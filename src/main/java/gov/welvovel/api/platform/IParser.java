package gov.welvovel.api.platform;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.platform.IRemoteParser;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * A parser that receives bytes. Remote lets another process call it through a binder.
 */
public interface IParser{


/*
 * param byte[] data
 * param int size
 * param String source
 */
public void parseBytes(byte[] data, int size, String source);


/**
 * Has the same two forms as the other Remote wrappers. remoteMe is null until the first
 * writeToParcel, so calls need a parcelled or unparcelled instance.
 */
static class Remote implements Parcelable, IParser, IRemoteAPI<IParser>{

	private static final Logger logger = Logger.getLogger(Remote.class);

	/**
	 * Keeps one Remote per parser object, so repeated getInstance calls share a wrapper and its
	 * binder.
	 */
	private static final RemoteInstanceCache<IParser, Remote> instanceCache = new RemoteInstanceCache<IParser, Remote>();

	private static final IParserUnmarshaller defaultUnmarshaller = new IParserUnmarshaller(){
		public Remote newInstance(Parcel source){
			return new Remote(source);
		}
	};

	public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>(){
		public Remote createFromParcel(Parcel in) {
			return unmarshaller.newInstance(in);
		}
		public Remote[] newArray(int size) {
			return new Remote[size];
		}
	};

	static IParserUnmarshaller unmarshaller = defaultUnmarshaller;


	//WeakReference.get() returns null when no more hard references exist
	//The constructor holds the implementation object weakly so this Remote doesn't keep it alive
	//Reference to implementation object will need to be kept elsewhere to prevent it from dying
	private WeakReference<IParser> impl;
	private IRemoteParser remoteMe;
	private final int hostPID;
	private final int identityHash; 

	private Remote(IParser rpcInterface){
		impl = new WeakReference<IParser>(rpcInterface);
		hostPID = android.os.Process.myPid();
		identityHash = System.identityHashCode(rpcInterface);
	}//Remote


	/**
	 * Read order must match writeToParcel: PID, identity hash, then the binder array.
	 */
	protected Remote(Parcel source){
		hostPID = source.readInt();
		identityHash = source.readInt();

		// When the binder belongs to this process, asInterface returns the local stub itself.
		remoteMe = IRemoteParser.Stub.asInterface(source.createBinderArray()[0]);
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
		dest.writeBinderArray(binders);
	}//writeToParcel


	public boolean equals(Object o){
		return (o instanceof Remote) && ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID;
	}

	public int hashCode() {
		return identityHash;
	}//equals


	public static final IRemoteParser createBinder(IParser rpcInterface, Remote remote){
		return new IRemoteParserStub(rpcInterface, remote);
	}//createBinder


	public final boolean isLocal(){
		return remoteMe instanceof IRemoteParserStub;
	}//isLocal


	/**
	 * This is the original parser when local, otherwise this Remote, whose calls forward over the
	 * binder.
	 */
	public final IParser getLocalInterface(){
		return (remoteMe instanceof IRemoteParserStub)
			? ((IRemoteParserStub) remoteMe).getLocalInterface()
			: this;
	}//getLocalInterface
	
	public final int getHostPID(){return hostPID;}
	public final int getIdentityHash(){return identityHash;}


	public static final void setUnmarshaller(IParserUnmarshaller unmarshaller){
		Remote.unmarshaller = unmarshaller;
	}//setUnmarshaller


	public static final Remote unmarshall(Parcel source){
		return unmarshaller.newInstance(source);
	}//unmarshall


	/**
	 * Null in gives null out. A Remote is returned as is. Anything else gets its cached or newly
	 * cached wrapper.
	 */
	public static final Remote getInstance(IParser obj){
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


	public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
	throws RemoteException{
		remoteMe.asBinder().linkToDeath(recipient, flags);
	}//linkToDeath


	public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags){
		remoteMe.asBinder().unlinkToDeath(recipient, flags);
	}//unlinkToDeath


	/*
	 * param byte[] data
	 * param int size
	 * param String source
	 * 
	 * exception RemoteException
	 * 	logger error message
	 * finally
	 * 	clear remote PID
	 */
	public final void parseBytes(byte[] data, int size, String source){
		// The arguments go to the binder call unchanged. The PID is cleared in finally, and a
		// RemoteException is only logged.
		logger.debug("remote call to parseBytes(byte[], int, String)");
		try{
			ParcelCache.setRemotePid(getHostPID());
			remoteMe.parseBytes(data, size, source);
		}catch(RemoteException e){
			logger.error("Remote call failed for parseBytes(byte[], int, String)", e);
		}finally{
			ParcelCache.clearRemotePid();
		}
	}//parseBytes


	/*
	 * Binder stub that forwards calls to the local IParser
	 */
	private static final class IRemoteParserStub
	extends IRemoteParser.Stub{
		private final IParser rpcInterface;
		private final Remote remoteContainer;

		public IRemoteParserStub(IParser rpcInterface, Remote remote){
			this.rpcInterface = rpcInterface;
			remoteContainer = remote;
		}//IRemoteParserStub


		/*
		 * param byte[] data
		 * param int size
		 * param String source
		 * 
		 * exception Throwable
		 * 	logger error message
		 */
		public final void parseBytes(byte[] data, int size, String source)
		throws RemoteException{
			// Catching Throwable keeps a failure in the parser from crossing back to the calling
			// process. It is only logged.
			try{
				rpcInterface.parseBytes(data, size, source);
			}catch(Throwable e){
				logger.error("parseBytes(byte[], int, String) failed", e);
			}
		}//parseBytes


		public IParser getLocalInterface(){return rpcInterface;}
	}//IParser.Remote.IRemoteParserStub class
}//IParser.Remote class


/**
 * Builds a Remote from a parcel. It can be swapped through setUnmarshaller.
 */
static interface IParserUnmarshaller{
	public Remote newInstance(Parcel source);
}//IParserUnmarshaller interface


}//IParser
