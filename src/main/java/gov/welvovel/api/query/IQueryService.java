/*
 * Defines a query service (empty constraints, count, message query, field query) plus Remote, a
 * Parcelable proxy that lets one implementation be used from another Android process through a
 * binder. A Remote from getInstance holds only a weak reference to a local implementation and
 * calls it directly. The first writeToParcel wraps that implementation in an
 * IRemoteQueryServiceStub, and from then on calls go through the stub. The receiving process
 * rebuilds a Remote from the parcel, and its calls cross the binder; checked exceptions travel
 * back in an ExceptionParcelable and are rethrown by simple type name. All Remote instances share
 * a static instance cache and a swappable unmarshaller.
 */
package gov.welvovel.api.query;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.remote.query.IRemoteQueryService;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

public interface IQueryService{

  IQueryConstraints createEmptyConstraints();  
  
  /**
   * Through Remote, -1 is returned when the binder call fails with a RemoteException.
   */
  long count(IQueryConstraints query) throws QueryExecutionException;
  
  List<IRaptorDataMessage> query(IQueryConstraints query) throws QueryExecutionException;

  List<FieldQueryResult> queryForFields(IQueryConstraints query, FieldSelector fields) throws QueryExecutionException, InvalidFieldSelectorException, ConflictingConstraintException;


/**
 * Proxy that forwards to the weakly held implementation while remoteMe is null, and to remoteMe
 * once this instance has been parcelled or built from a parcel.
 */
public static class Remote implements Parcelable, IQueryService, IRemoteAPI<IQueryService>  {
	private static final Logger logger = Logger.getLogger(Remote.class);
	/**
	 * Shared by every Remote of this service: getInstance looks up and registers Remotes here, and
	 * writeToParcel calls transitionToRemote on it.
	 */
	private static final RemoteInstanceCache<IQueryService, Remote> instanceCache = new RemoteInstanceCache<IQueryService, Remote>();

	/**
	 * Written to the parcel together with identityHash, and compared in equals, so both sides
	 * agree on which implementation is meant.
	 */
	private final int hostPID;
	private final int identityHash;

	/**
	 * Weak, so this proxy alone does not keep the implementation reachable; it is only set by the
	 * local constructor and becomes null once a stub exists.
	 */
	private WeakReference<IQueryService> impl;
	/**
	 * Null until this instance is written to or read from a parcel; while null, each service
	 * method calls impl directly.
	 */
	private IRemoteQueryService remoteMe;

	private Remote(IQueryService rpcInterface) {
		this.impl = new WeakReference<IQueryService>(rpcInterface);
		this.hostPID = android.os.Process.myPid();
		this.identityHash = System.identityHashCode(rpcInterface);
	}

	/**
	 * Reads in the same order writeToParcel writes: pid, identity hash, then a one-element binder
	 * array. Stub.asInterface returns the local stub object itself when the binder lives in this
	 * process, which is what makes isLocal true there.
	 */
	protected Remote(Parcel in) {
		this.hostPID = in.readInt();
		this.identityHash = in.readInt();
		this.remoteMe = IRemoteQueryService.Stub.asInterface(in.createBinderArray()[0]);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.hostPID);
		dest.writeInt(this.identityHash);

		// Runs only on the first write: the stub is created once and the weak reference is
		// dropped, so later writes reuse the same remoteMe and send the same binder.
		if (impl != null) {
			// The stub keeps a strong reference to the implementation, unlike impl.
			this.remoteMe = createBinder(impl.get(), this);
			instanceCache.transitionToRemote(impl.get(), this);
			impl = null;
		}

		dest.writeBinderArray(new IBinder[]{remoteMe.asBinder()});
	}

	/**
	 * An instance unparcelled elsewhere carries the same two ints, so pid 1200 and hash 42 on both
	 * sides compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		// Equality compares the identity hash and the host pid.
		return (o instanceof Remote && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID);
	}

	@Override
	public int hashCode() {
		// The identity hash alone is enough here, because equal objects always share it.
		return identityHash;
	}

	public final static IRemoteQueryService createBinder(IQueryService rpcInterface, Remote remoteContainer) {
		return new IRemoteQueryServiceStub(rpcInterface, remoteContainer);
	}

	/** True when the binder wraps an implementation living in this process. */
	public final boolean isLocal() {
		return remoteMe instanceof IRemoteQueryServiceStub;
	}

	/** Returns the wrapped local implementation, or this proxy when the implementation is remote. */
	public final IQueryService getLocalInterface() {
		if (remoteMe instanceof IRemoteQueryServiceStub) {
			return ((IRemoteQueryServiceStub) remoteMe).getLocalInterface();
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
	 * Both CREATOR and unmarshall use whichever unmarshaller is current at call time, so
	 * setUnmarshaller changes how every later parcel is read.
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

	private static final IQueryServiceUnmarshaller defaultUnmarshaller = new IQueryServiceUnmarshaller(){
		@Override
		public Remote newInstance(Parcel in) {
			return new Remote(in);
		}
	};
	/**
	 * Starts as defaultUnmarshaller, which calls the Parcel constructor.
	 */
	static IQueryServiceUnmarshaller unmarshaller = defaultUnmarshaller;

	public final static void setUnmarshaller(IQueryServiceUnmarshaller unmarshaller){
		Remote.unmarshaller = unmarshaller;
	}

	public final static Remote unmarshall(Parcel in){
		return unmarshaller.newInstance(in);
	}

	/**
	 * Returns null for null and the argument itself when it is already a Remote, which avoids a
	 * proxy around a proxy. Otherwise it returns what instanceCache holds, creating and
	 * registering a new Remote only when the cache returns null.
	 */
	public static final Remote getInstance(IQueryService rpcInterface){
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
	public final IQueryConstraints createEmptyConstraints(){
		logger.debug("remote call to createEmptyConstraints()");
		// Not parcelled yet: the implementation is called directly, so its exceptions propagate
		// unchanged.
		if (remoteMe == null) return impl.get().createEmptyConstraints();
		try {
			// The host pid stays set in ParcelCache only for this call; the finally block clears
			// it whether the call returns, throws or fails.
			ParcelCache.setRemotePid(getHostPID());
			return remoteMe.createEmptyConstraints();
		}catch (RemoteException re){
			logger.error("Remote call failed for createEmptyConstraints()", re);
		}finally{
			ParcelCache.clearRemotePid();
		}
		// Reached only after a RemoteException has been logged.
		return null;
	}

	@Override
	public final long count(IQueryConstraints query) throws QueryExecutionException{
		logger.debug("remote call to count(IQueryConstraints)");
		if (remoteMe == null) return impl.get().count(query);
		try {
			ParcelCache.setRemotePid(getHostPID());
			// The stub records a QueryExecutionException here. It is rebuilt and rethrown below,
			// so the caller gets the checked exception rather than the -1 the stub returns.
			ExceptionParcelable exceptionParcel = new ExceptionParcelable();
			long result = remoteMe.count(query, exceptionParcel);
			if(exceptionParcel.containsException() && exceptionParcel.getSimpleExceptionType().equals("QueryExecutionException"))
			{
				throw (QueryExecutionException) exceptionParcel.createException();
			}
			return result;
		}catch (RemoteException re){
			logger.error("Remote call failed for count(IQueryConstraints)", re);
		}finally{
			ParcelCache.clearRemotePid();
		}
		return -1l;
	}

	@Override
	public final List<IRaptorDataMessage> query(IQueryConstraints query) throws QueryExecutionException{
		logger.debug("remote call to query(IQueryConstraints)");
		if (remoteMe == null) return impl.get().query(query);
		try {
			ParcelCache.setRemotePid(getHostPID());
			ExceptionParcelable exceptionParcel = new ExceptionParcelable();
			List<IRaptorDataMessage> result = remoteMe.query(query, exceptionParcel);
			if(exceptionParcel.containsException() && exceptionParcel.getSimpleExceptionType().equals("QueryExecutionException"))
			{
				throw (QueryExecutionException) exceptionParcel.createException();
			}
			return result;
		}catch (RemoteException re){
			logger.error("Remote call failed for query(IQueryConstraints)", re);
		}finally{
			ParcelCache.clearRemotePid();
		}
		return null;
	}

	@Override
	public final List<FieldQueryResult> queryForFields(IQueryConstraints query, FieldSelector fields) throws QueryExecutionException, InvalidFieldSelectorException, ConflictingConstraintException{
		logger.debug("remote call to queryForFields(IQueryConstraints, FieldSelector)");
		if (remoteMe == null) return impl.get().queryForFields(query, fields);
		try {
			ParcelCache.setRemotePid(getHostPID());
			ExceptionParcelable exceptionParcel = new ExceptionParcelable();
			List<FieldQueryResult> result = remoteMe.queryForFields(query, fields, exceptionParcel);
			// Each declared type is matched by simple name before the cast, so the cast always
			// matches the rebuilt exception.
			if(exceptionParcel.containsException()){
				String exceptionType = exceptionParcel.getSimpleExceptionType();
				if(exceptionType.equals("QueryExecutionException"))	throw (QueryExecutionException) exceptionParcel.createException();
				if(exceptionType.equals("InvalidFieldSelectorException")) throw (InvalidFieldSelectorException) exceptionParcel.createException();
				if(exceptionType.equals("ConflictingConstraintException")) throw (ConflictingConstraintException) exceptionParcel.createException();
			}
			return result;
		}catch (RemoteException re){
			logger.error("Remote call failed for queryForFields(IQueryConstraints, FieldSelector)", re);
		}finally{
			ParcelCache.clearRemotePid();
		}
		return null;
	}

	/**
	 * Calls the held implementation directly. No exception leaves these methods: declared checked
	 * ones are recorded in the ExceptionParcelable, and anything else is logged and turned into
	 * null or -1.
	 */
	private final static class IRemoteQueryServiceStub extends IRemoteQueryService.Stub {
		private final IQueryService rpcInterface;
		private final Remote remoteContainer;

		public IRemoteQueryServiceStub(IQueryService rpcInterface, Remote remoteContainer) {
			this.rpcInterface = rpcInterface;
			this.remoteContainer = remoteContainer;
		}

		public IQueryService getLocalInterface(){
			return rpcInterface;
		}

		@Override
		public final IQueryConstraints createEmptyConstraints() throws RemoteException {
			try {
				return rpcInterface.createEmptyConstraints();
			} catch (Throwable t) {
				logger.error("createEmptyConstraints() failed", t);
				return null;
			}
		}

		@Override
		public final long count(IQueryConstraints query, ExceptionParcelable exceptParcel) throws RemoteException {
			try {
				return rpcInterface.count(query);
			} catch (QueryExecutionException qee) {
				exceptParcel.readFromException(qee);
			} catch (Throwable t) {
				logger.error("count(IQueryConstraints) failed", t);
			}

			return -1l;
		}

		@Override
		public final List<IRaptorDataMessage> query(IQueryConstraints query, ExceptionParcelable exceptParcel) throws RemoteException {
			try {
				return rpcInterface.query(query);
			} catch (QueryExecutionException qee) {
				exceptParcel.readFromException(qee);
			} catch (Throwable t) {
				logger.error("query(IQueryConstraints) failed", t);
			}

			return null;
		}

		@Override
		public final List<FieldQueryResult> queryForFields(IQueryConstraints query, FieldSelector fields, ExceptionParcelable exceptParcel) throws RemoteException {
			try {
				return rpcInterface.queryForFields(query, fields);
			} catch (QueryExecutionException qee) {
				exceptParcel.readFromException(qee);
			} catch (InvalidFieldSelectorException ifse) {
				exceptParcel.readFromException(ifse);
			} catch (ConflictingConstraintException cce) {
				exceptParcel.readFromException(cce);
			} catch (Throwable t) {
				logger.error("queryForFields(IQueryConstraints, FieldSelector) failed", t);
			}

			return null;
		}
	}
}
/**
 * Builds a Remote from a parcel; install one with Remote.setUnmarshaller.
 */
public interface IQueryServiceUnmarshaller{
  public Remote newInstance(Parcel p);
}
}
