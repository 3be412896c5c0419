/*
 * Declares a cursor contract and carries it between Android processes over Binder. A local
 * implementation is wrapped by Remote.getInstance, which caches one Remote for that
 * implementation. When that Remote is first written to a Parcel, it builds an
 * IRemoteRaptorCursorStub around the implementation and sends the stub's binder along with the
 * host pid and identity hash. The receiving side rebuilds a Remote through CREATOR and the
 * replaceable unmarshaller, and each Remote method forwards to the binder while ParcelCache holds
 * the host pid for the call. Failures on either side are logged and turned into a fixed -1, false
 * or null, except that an IllegalArgumentException from getColumnIndexOrThrow is shipped back in
 * an ExceptionParcelable and rethrown.
 */
package gov.welvovel.api.database;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.database.IRemoteRaptorCursor;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Cursor operations that Remote can forward across processes; observers are passed as
 * IRaptorContentObserver and IRaptorDataSetObserver so they too can be wrapped for the trip.
 */
public interface IRaptorCursor {
	
	public void close();
	public void deactivate();
	public byte[] getBlob(int columnIndex);
	public int getColumnCount();
	public int getColumnIndex(String columnName);
	/**
	 * The only method declared to throw; over the binder the exception travels inside an
	 * ExceptionParcelable rather than being thrown, and Remote rethrows it on the calling side.
	 */
	public int getColumnIndexOrThrow(String columnName)
	throws IllegalArgumentException;
	public String getColumnName(int columnIndex);
	public String[] getColumnNames();
	public int getCount();
	public double getDouble(int columnIndex);
	public Bundle getExtras();
	public float getFloat(int columnIndex);
	public int getInt(int columnIndex);
	public long getLong(int columnIndex);
	public int getPosition();
	public short getShort(int columnIndex);
	public String getString(int columnIndex);
	public int getType(int columnIndex);
	public boolean getWantsAllOnMoveCalls();
	public boolean isAfterLast();
	public boolean isBeforeFirst();
	public boolean isClosed();
	public boolean isFirst();
	public boolean isLast();
	public boolean isNull(int columnIndex);

	public boolean move(int offset);
	public boolean moveToFirst();
	public boolean moveToLast();
	public boolean moveToNext();
	public boolean moveToPosition(int position);
	public boolean moveToPrevious();
	public void registerContentObserver(IRaptorContentObserver observer);
	public void registerDataSetObserver(IRaptorDataSetObserver observer);
	public boolean requery();
	public Bundle respond(Bundle extras);
	public void unregisterContentObserver(IRaptorContentObserver observer);
	public void unregisterDataSetObserver(IRaptorDataSetObserver observer);
	
	/**
	 * Serves as both ends' view of one cursor: in the host it wraps a local implementation until
	 * it is parcelled, and in a client it wraps the binder read back from a Parcel. Equality and
	 * hashing depend only on the parcelled host pid and identity hash, so copies read from
	 * separate Parcels compare equal.
	 */
	public static class Remote implements Parcelable, IRaptorCursor, IRemoteAPI<IRaptorCursor> {

		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Shared by every Remote; getInstance adds local entries and writeToParcel moves an entry
		 * to the remote side, so repeated getInstance calls for one implementation can return the
		 * same Remote.
		 */
		private static final RemoteInstanceCache<IRaptorCursor,Remote> instanceCache = new RemoteInstanceCache<IRaptorCursor,Remote>();
		/**
		 * Default factory behind CREATOR and unmarshall; it builds a plain Remote from the Parcel.
		 */
		private static final IRaptorCursorUnmarshaller defaultUnmarshaller = new IRaptorCursorUnmarshaller() {
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		/**
		 * Not final and package-visible so setUnmarshaller can swap it; the swap affects CREATOR
		 * and unmarshall alike because both read this field at call time.
		 */
		static IRaptorCursorUnmarshaller unmarshaller = defaultUnmarshaller;
		/**
		 * Android's Parcelable hook; delegating to the unmarshaller lets a replacement build a
		 * Remote subclass through the protected Parcel constructor.
		 */
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
			public Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};
		
		/**
		 * Pid of the process that created the wrapped implementation; it is copied unchanged
		 * through every Parcel, so a client keeps the host's pid.
		 */
		private final int hostPID;
		/**
		 * System.identityHashCode of the implementation in the host process; together with hostPID
		 * it forms the identity that equals compares.
		 */
		private final int identityHash;
		/**
		 * Set only for a Remote built by getInstance and cleared on its first parcelling; weak, so
		 * the cache entry alone does not keep the implementation alive before a stub takes a
		 * strong reference.
		 */
		private WeakReference<IRaptorCursor> impl;
		/**
		 * Binder-side interface that every forwarded call goes through. It is null until
		 * writeToParcel runs on a local Remote or the Parcel constructor sets it, so a fresh local
		 * Remote must be parcelled before its cursor methods or linkToDeath are used.
		 */
		private IRemoteRaptorCursor remoteMe;
		
		/**
		 * Private so local Remotes come only from getInstance, which registers them in
		 * instanceCache.
		 */
		private Remote(IRaptorCursor rpcInterface) {
			impl = new WeakReference<IRaptorCursor>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads fields in the exact order writeToParcel writes them: pid, identity hash, then a
		 * one-element binder array. Stub.asInterface yields the stub itself when the binder lives
		 * in this process, otherwise a proxy; impl stays null so a later writeToParcel resends
		 * this same binder.
		 */
		protected Remote(Parcel source) {
			hostPID = source.readInt();
			identityHash = source.readInt();
			remoteMe = IRemoteRaptorCursor.Stub.asInterface(source.createBinderArray()[0]);
		}
		
		/**
		 * Only ints and a binder are written, no file descriptors, so no content flags are
		 * reported.
		 */
		public final int describeContents() {
			return 0;
		}
		
		/**
		 * Pid and hash go first, matching the Parcel constructor's read order.
		 */
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			final IBinder[] binders = new IBinder[1];
			// First parcelling of a local Remote builds the stub, moves the cache entry to the
			// remote side and drops the weak reference. Later writes skip this block and reuse
			// remoteMe, so a Remote parcelled twice sends the same binder both times.
			if(impl != null) {
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}
		
		/**
		 * Equality rests on identityHash and the host pid, both parcelled, so two proxies for
		 * the same implementation are equal.
		 */
		public boolean equals(Object o) {
			return o instanceof Remote && ((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID;
		}
		
		/**
		 * Uses only identityHash, which equal Remotes always share, so it agrees with equals.
		 */
		public int hashCode() {
			return identityHash;
		}
		
		/**
		 * The stub holds the implementation strongly, so it stays reachable through remoteMe after
		 * impl is cleared.
		 */
		public static final IRemoteRaptorCursor createBinder(IRaptorCursor rpcInterface, Remote remote) {
			return new IRemoteRaptorCursorStub(rpcInterface, remote);
		}
		
		/**
		 * True when remoteMe is this process's own stub, either because this Remote was parcelled
		 * here or because asInterface resolved a received binder to its in-process stub.
		 */
		public final boolean isLocal() {
			return remoteMe instanceof IRemoteRaptorCursorStub;
		}
		
		/**
		 * Returns the wrapped implementation when local, so callers skip Binder and the pid
		 * bookkeeping; otherwise returns this forwarding proxy.
		 */
		public final IRaptorCursor getLocalInterface() {
			return remoteMe instanceof IRemoteRaptorCursorStub ?
					((IRemoteRaptorCursorStub)remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID() {
			return hostPID;
		}
		
		public final int getIdentityHash() {
			return identityHash;
		}
		
		/**
		 * Replaces the factory for CREATOR and unmarshall alike; Remotes already read keep
		 * whatever type they were built as.
		 */
		public static final void setUnmarshaller(IRaptorCursorUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}
		
		/**
		 * Same path as CREATOR, for callers reading a Remote from a Parcel directly.
		 */
		public static final Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}
		
		/**
		 * Null maps to null and an existing Remote is returned as is, so wrapping twice never
		 * nests proxies. Otherwise the cache is checked first, and a new Remote is made and cached
		 * only on a miss.
		 */
		public static final Remote getInstance(IRaptorCursor rpcInterface) {
			if(rpcInterface == null) return null;
			else if(rpcInterface instanceof Remote) return (Remote)rpcInterface;
			else {
				Remote rval = instanceCache.getRemote(rpcInterface);
				if(rval == null) {
					rval = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, rval);
				}
				return rval;
			}
		}
		
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}
		
		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		
		/**
		 * Registers on remoteMe's binder; a RemoteException here propagates to the caller instead
		 * of being logged like the forwarded calls.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
			throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		/**
		 * Each forwarded call has this shape: set ParcelCache's remote pid to the host, call
		 * through remoteMe, log a RemoteException, and clear the pid in finally so it does not
		 * linger after the call, even when the call fails.
		 */
		public final void close() {
			logger.debug("remote call to close()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.close();
			} catch(RemoteException e) {
				logger.error("Remote call failed for close()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void deactivate() {
			logger.debug("remote call to deactivate()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.deactivate();
			} catch(RemoteException e) {
				logger.error("Remote call failed for deactivate()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * On RemoteException control falls past finally to the fixed return. Reference results use
		 * null, numeric ones -1 and boolean ones false, the same values the stub returns when the
		 * implementation throws, so a caller sees one value for either failure.
		 */
		public final byte[] getBlob(int columnIndex) {
			logger.debug("remote call to getBlob(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getBlob(columnIndex);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getBlob(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		public final int getColumnCount() {
			logger.debug("remote call to getColumnCount()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getColumnCount();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getColumnCount()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// A caller cannot tell this -1 from a count the host really returned; the log is the
			// only record of the failure.
			return -1;
		}
		
		public final int getColumnIndex(String columnName) {
			logger.debug("remote call to getColumnIndex(String)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getColumnIndex(columnName);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getColumnIndex(String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * The stub fills the ExceptionParcelable out-parameter instead of throwing, because only
		 * its contents cross the binder. The rethrow sits inside try but is not a RemoteException,
		 * so it escapes the catch while finally still clears the pid.
		 */
		public final int getColumnIndexOrThrow(String columnName)
			throws IllegalArgumentException {
			logger.debug("remote call to getColumnIndexOrThrow(String)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				final ExceptionParcelable exception = new ExceptionParcelable();
				final int rval = remoteMe.getColumnIndexOrThrow(columnName, exception);
				// Matches on simple class name. The stub fills the carrier only when the
				// implementation throws IllegalArgumentException, and then returns -1; for a
				// missing column the exception is rebuilt and thrown here instead of returning
				// that -1.
				if(exception.containsException() &&
						exception.getSimpleExceptionType().equals(IllegalArgumentException.class.getSimpleName())) {
					throw (IllegalArgumentException)exception.createException();
				}
				return rval;
			} catch(RemoteException e) {
				logger.error("Remote call failed for getColumnIndexOrThrow(String)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		public final String getColumnName(int columnIndex) {
			logger.debug("remote call to getColumnName(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getColumnName(columnIndex);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getColumnName(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		public final String[] getColumnNames() {
			logger.debug("remote call to getColumnNames()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getColumnNames();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getColumnNames()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		public final int getCount() {
			logger.debug("remote call to getCount()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getCount();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getCount()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		public final double getDouble(int columnIndex) {
			logger.debug("remote call to getDouble(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getDouble(columnIndex);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getDouble(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		public final Bundle getExtras() {
			logger.debug("remote call to getExtras()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getExtras();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getExtras()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		public final float getFloat(int columnIndex) {
			logger.debug("remote call to getFloat(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getFloat(columnIndex);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getFloat(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		public final int getInt(int columnIndex) {
			logger.debug("remote call to getInt(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getInt(columnIndex);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getInt(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		public final long getLong(int columnIndex) {
			logger.debug("remote call to getLong(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getLong(columnIndex);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getLong(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		public final int getPosition() {
			logger.debug("remote call to getPosition()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getPosition();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getPosition()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * The stub's getShort returns int, so the value is narrowed back here; a short such as -5
		 * widens to int -5 and casts back to -5 unchanged.
		 */
		public final short getShort(int columnIndex) {
			logger.debug("remote call to getShort(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return (short)remoteMe.getShort(columnIndex);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getShort(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		public final String getString(int columnIndex) {
			logger.debug("remote call to getString(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getString(columnIndex);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getString(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		public final int getType(int columnIndex) {
			logger.debug("remote call to getType(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getType(columnIndex);
			} catch(RemoteException e) {
				logger.error("Remote call failed for getType(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		public final boolean getWantsAllOnMoveCalls() {
			logger.debug("remote call to getWantsAllOnMoveCalls()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getWantsAllOnMoveCalls();
			} catch(RemoteException e) {
				logger.error("Remote call failed for getWantsAllOnMoveCalls()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		public final boolean isAfterLast() {
			logger.debug("remote call to isAfterLast()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.isAfterLast();
			} catch(RemoteException e) {
				logger.error("Remote call failed for isAfterLast()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final boolean isBeforeFirst() {
			logger.debug("remote call to isBeforeFirst()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.isBeforeFirst();
			} catch(RemoteException e) {
				logger.error("Remote call failed for isBeforeFirst()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final boolean isClosed() {
			logger.debug("remote call to isClosed()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.isClosed();
			} catch(RemoteException e) {
				logger.error("Remote call failed for isClosed()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final boolean isFirst() {
			logger.debug("remote call to isFirst()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.isFirst();
			} catch(RemoteException e) {
				logger.error("Remote call failed for isFirst()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final boolean isLast() {
			logger.debug("remote call to isLast()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.isLast();
			} catch(RemoteException e) {
				logger.error("Remote call failed for isLast()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final boolean isNull(int columnIndex) {
			logger.debug("remote call to isNull(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.isNull(columnIndex);
			} catch(RemoteException e) {
				logger.error("Remote call failed for isNull(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final boolean move(int offset) {
			logger.debug("remote call to move(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.move(offset);
			} catch(RemoteException e) {
				logger.error("Remote call failed for move(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final boolean moveToFirst() {
			logger.debug("remote call to moveToFirst()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.moveToFirst();
			} catch(RemoteException e) {
				logger.error("Remote call failed for moveToFirst()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final boolean moveToLast() {
			logger.debug("remote call to moveToLast()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.moveToLast();
			} catch(RemoteException e) {
				logger.error("Remote call failed for moveToLast()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final boolean moveToNext() {
			logger.debug("remote call to moveToNext()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.moveToNext();
			} catch(RemoteException e) {
				logger.error("Remote call failed for moveToNext()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final boolean moveToPosition(int position) {
			logger.debug("remote call to moveToPosition(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.moveToPosition(position);
			} catch(RemoteException e) {
				logger.error("Remote call failed for moveToPosition(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final boolean moveToPrevious() {
			logger.debug("remote call to moveToPrevious()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.moveToPrevious();
			} catch(RemoteException e) {
				logger.error("Remote call failed for moveToPrevious()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * A non-null observer is swapped for its Remote wrapper so it can be parcelled to the
		 * host, and null is passed through as null. This lookup runs before the pid is set, so it
		 * happens outside the ParcelCache scope.
		 */
		public final void registerContentObserver(IRaptorContentObserver observer) {
			logger.debug("remote call to registerContentObserver(IRaptorContentObserver)");
			try {
				final IRaptorContentObserver.Remote remote =
						observer == null ? null : IRaptorContentObserver.Remote.getInstance(observer);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.registerContentObserver(remote);
			} catch(RemoteException e) {
				logger.error("Remote call failed for registerContentObserver(IRaptorContentObserver)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same conversion as registerContentObserver, for data set observers.
		 */
		public final void registerDataSetObserver(IRaptorDataSetObserver observer) {
			logger.debug("remote call to registerDataSetObserver(IRaptorDataSetObserver)");
			try {
				final IRaptorDataSetObserver.Remote remote =
						observer == null ? null : IRaptorDataSetObserver.Remote.getInstance(observer);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.registerDataSetObserver(remote);
			} catch(RemoteException e) {
				logger.error("Remote call failed for registerDataSetObserver(IRaptorDataSetObserver)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		public final boolean requery() {
			logger.debug("remote call to requery()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.requery();
			} catch(RemoteException e) {
				logger.error("Remote call failed for requery()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		public final Bundle respond(Bundle extras) {
			logger.debug("remote call to respond(Bundle)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.respond(extras);
			} catch(RemoteException e) {
				logger.error("Remote call failed for respond(Bundle)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * The observer is converted the same way as in registerContentObserver before being sent.
		 */
		public final void unregisterContentObserver(IRaptorContentObserver observer) {
			logger.debug("remote call to unregisterContentObserver(IRaptorContentObserver)");
			try {
				final IRaptorContentObserver.Remote remote =
						observer == null ? null : IRaptorContentObserver.Remote.getInstance(observer);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.unregisterContentObserver(remote);
			} catch(RemoteException e) {
				logger.error("Remote call failed for unregisterContentObserver(IRaptorContentObserver)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Same conversion as registerDataSetObserver before the unregister is forwarded.
		 */
		public final void unregisterDataSetObserver(IRaptorDataSetObserver observer) {
			logger.debug("remote call to unregisterDataSetObserver(IRaptorDataSetObserver)");
			try {
				final IRaptorDataSetObserver.Remote remote =
						observer == null ? null : IRaptorDataSetObserver.Remote.getInstance(observer);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.unregisterDataSetObserver(remote);
			} catch(RemoteException e) {
				logger.error("Remote call failed for unregisterDataSetObserver(IRaptorDataSetObserver)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Host-side Binder endpoint. Each method calls the wrapped implementation, catches every
		 * Throwable, logs it and returns the same fixed value Remote uses, so implementation
		 * exceptions never cross the binder except as the ExceptionParcelable filled in
		 * getColumnIndexOrThrow.
		 */
		private static final class IRemoteRaptorCursorStub extends IRemoteRaptorCursor.Stub {
			
			/**
			 * Strong reference that keeps the implementation alive once Remote has dropped its
			 * weak one.
			 */
			private final IRaptorCursor rpcInterface;
			private final Remote remoteContainer;
			
			public IRemoteRaptorCursorStub(IRaptorCursor rpcInterface, Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			/**
			 * Read by Remote.getLocalInterface to bypass Binder when caller and implementation
			 * share a process.
			 */
			public IRaptorCursor getLocalInterface() {
				return rpcInterface;
			}
			
			public final void close() throws RemoteException {
				try {
					rpcInterface.close();
				} catch(Throwable t) {
					logger.error("close() failed", t);
				}
			}
			
			public final void deactivate() throws RemoteException {
				try {
					rpcInterface.deactivate();
				} catch(Throwable t) {
					logger.error("deactivate() failed", t);
				}
			}
			
			public final byte[] getBlob(int columnIndex) throws RemoteException {
				try {
					return rpcInterface.getBlob(columnIndex);
				} catch(Throwable t) {
					logger.error("getBlob(int) failed", t);
				}
				return null;
			}
			
			public final int getColumnCount() throws RemoteException {
				try {
					return rpcInterface.getColumnCount();
				} catch(Throwable t) {
					logger.error("getColumnCount() failed", t);
				}
				return -1;
			}
			
			public final int getColumnIndex(String columnName) throws RemoteException {
				try {
					return rpcInterface.getColumnIndex(columnName);
				} catch(Throwable t) {
					logger.error("getColumnIndex(String) failed", t);
				}
				return -1;
			}
			
			/**
			 * The IllegalArgumentException catch must come before the Throwable catch, or the
			 * exception would be logged and lost. This path records it in the caller-supplied
			 * carrier and falls through to -1.
			 */
			public final int getColumnIndexOrThrow(String columnName, ExceptionParcelable exception)
				throws RemoteException {
				try {
					return rpcInterface.getColumnIndexOrThrow(columnName);
				} catch(IllegalArgumentException e) {
					exception.readFromException(e);
				} catch(Throwable t) {
					logger.error("getColumnIndexOrThrow(String) failed", t);
				}
				return -1;
			}
			
			public final String getColumnName(int columnIndex) throws RemoteException {
				try {
					return rpcInterface.getColumnName(columnIndex);
				} catch(Throwable t) {
					logger.error("getColumnName(int) failed", t);
				}
				return null;
			}
			
			public final String[] getColumnNames() throws RemoteException {
				try {
					return rpcInterface.getColumnNames();
				} catch(Throwable t) {
					logger.error("getColumnNames() failed", t);
				}
				return null;
			}
			
			public final int getCount() throws RemoteException {
				try {
					return rpcInterface.getCount();
				} catch(Throwable t) {
					logger.error("getCount() failed", t);
				}
				return -1;
			}
			
			public final double getDouble(int columnIndex) throws RemoteException {
				try {
					return rpcInterface.getDouble(columnIndex);
				} catch(Throwable t) {
					logger.error("getDouble(int) failed", t);
				}
				return -1;
			}
			
			public final Bundle getExtras() throws RemoteException {
				try {
					return rpcInterface.getExtras();
				} catch(Throwable t) {
					logger.error("getExtras() failed", t);
				}
				return null;
			}
			
			public final float getFloat(int columnIndex) throws RemoteException {
				try {
					return rpcInterface.getFloat(columnIndex);
				} catch(Throwable t) {
					logger.error("getFloat(int) failed", t);
				}
				return -1;
			}
			
			public final int getInt(int columnIndex) throws RemoteException {
				try {
					return rpcInterface.getInt(columnIndex);
				} catch(Throwable t) {
					logger.error("getInt(int) failed", t);
				}
				return -1;
			}
			
			public final long getLong(int columnIndex) throws RemoteException {
				try {
					return rpcInterface.getLong(columnIndex);
				} catch(Throwable t) {
					logger.error("getLong(int) failed", t);
				}
				return -1;
			}
			
			public final int getPosition() throws RemoteException {
				try {
					return rpcInterface.getPosition();
				} catch(Throwable t) {
					logger.error("getPosition() failed", t);
				}
				return -1;
			}
			
			/**
			 * Returns int for the interface's short; widening is lossless and Remote narrows it
			 * back.
			 */
			public final int getShort(int columnIndex) throws RemoteException {
				try {
					return rpcInterface.getShort(columnIndex);
				} catch(Throwable t) {
					logger.error("getShort(int) failed", t);
				}
				return -1;
			}
			
			public final String getString(int columnIndex) throws RemoteException {
				try {
					return rpcInterface.getString(columnIndex);
				} catch(Throwable t) {
					logger.error("getString(int) failed", t);
				}
				return null;
			}
			
			public final int getType(int columnIndex) throws RemoteException {
				try {
					return rpcInterface.getType(columnIndex);
				} catch(Throwable t) {
					logger.error("getType(int) failed", t);
				}
				return -1;
			}
			
			public final boolean getWantsAllOnMoveCalls() throws RemoteException {
				try {
					return rpcInterface.getWantsAllOnMoveCalls();
				} catch(Throwable t) {
					logger.error("getWantsAllOnMoveCalls() failed", t);
				}
				return false;
			}
			
			public final boolean isAfterLast() throws RemoteException {
				try {
					return rpcInterface.isAfterLast();
				} catch(Throwable t) {
					logger.error("isAfterLast() failed", t);
				}
				return false;
			}
			
			public final boolean isBeforeFirst() throws RemoteException {
				try {
					return rpcInterface.isBeforeFirst();
				} catch(Throwable t) {
					logger.error("isBeforeFirst() failed", t);
				}
				return false;
			}
			
			public final boolean isClosed() throws RemoteException {
				try {
					return rpcInterface.isClosed();
				} catch(Throwable t) {
					logger.error("isClosed() failed", t);
				}
				return false;
			}
			
			public final boolean isFirst() throws RemoteException {
				try {
					return rpcInterface.isFirst();
				} catch(Throwable t) {
					logger.error("isFirst() failed", t);
				}
				return false;
			}
			
			public final boolean isLast() throws RemoteException {
				try {
					return rpcInterface.isLast();
				} catch(Throwable t) {
					logger.error("isLast() failed", t);
				}
				return false;
			}
			
			public final boolean isNull(int columnIndex) throws RemoteException {
				try {
					return rpcInterface.isNull(columnIndex);
				} catch(Throwable t) {
					logger.error("isNull(int) failed", t);
				}
				return false;
			}
			
			public final boolean move(int offset) throws RemoteException {
				try {
					return rpcInterface.move(offset);
				} catch(Throwable t) {
					logger.error("move(int) failed", t);
				}
				return false;
			}
			
			public final boolean moveToFirst() throws RemoteException {
				try {
					return rpcInterface.moveToFirst();
				} catch(Throwable t) {
					logger.error("moveToFirst() failed", t);
				}
				return false;
			}
			
			public final boolean moveToLast() throws RemoteException {
				try {
					return rpcInterface.moveToLast();
				} catch(Throwable t) {
					logger.error("moveToLast() failed", t);
				}
				return false;
			}
			
			public final boolean moveToNext() throws RemoteException {
				try {
					return rpcInterface.moveToNext();
				} catch(Throwable t) {
					logger.error("moveToNext() failed", t);
				}
				return false;
			}
			
			public final boolean moveToPosition(int position) throws RemoteException {
				try {
					return rpcInterface.moveToPosition(position);
				} catch(Throwable t) {
					logger.error("moveToPosition(int) failed", t);
				}
				return false;
			}
			
			public final boolean moveToPrevious() throws RemoteException {
				try {
					return rpcInterface.moveToPrevious();
				} catch(Throwable t) {
					logger.error("moveToPrevious() failed", t);
				}
				return false;
			}
			
			/**
			 * Unwraps the incoming wrapper with getLocalInterface before the call. This runs
			 * outside the try, so only failures from the implementation itself are caught and
			 * logged.
			 */
			public final void registerContentObserver(IRaptorContentObserver.Remote observer)
			throws RemoteException {
				final IRaptorContentObserver observerTemp =
						observer == null ? null : observer.getLocalInterface();
				try {
					rpcInterface.registerContentObserver(observerTemp);
				} catch(Throwable t) {
					logger.error("registerContentObserver(IRaptorContentObserver) failed", t);
				}
			}

			/**
			 * Same unwrapping as registerContentObserver, for data set observers.
			 */
			public final void registerDataSetObserver(IRaptorDataSetObserver.Remote observer)
			throws RemoteException {
				final IRaptorDataSetObserver observerTemp =
						observer == null ? null : observer.getLocalInterface();
				try {
					rpcInterface.registerDataSetObserver(observerTemp);
				} catch(Throwable t) {
					logger.error("registerDataSetObserver(IRaptorDataSetObserver) failed", t);
				}
			}
			
			public final boolean requery() throws RemoteException {
				try {
					return rpcInterface.requery();
				} catch(Throwable t) {
					logger.error("requery() failed", t);
				}
				return false;
			}
			
			public final Bundle respond(Bundle extras) throws RemoteException {
				try {
					return rpcInterface.respond(extras);
				} catch(Throwable t) {
					logger.error("respond(Bundle) failed", t);
				}
				return null;
			}

			/**
			 * Unwrapped the same way as in registration before the implementation is called.
			 */
			public final void unregisterContentObserver(IRaptorContentObserver.Remote observer)
			throws RemoteException {
				final IRaptorContentObserver observerTemp =
						observer == null ? null : observer.getLocalInterface();
				try {
					rpcInterface.unregisterContentObserver(observerTemp);
				} catch(Throwable t) {
					logger.error("unregisterContentObserver(IRaptorContentObserver) failed", t);
				}
			}
			
			/**
			 * Same unwrapping as registerDataSetObserver before the implementation is called.
			 */
			public final void unregisterDataSetObserver(IRaptorDataSetObserver.Remote observer)
			throws RemoteException {
				final IRaptorDataSetObserver observerTemp =
						observer == null ? null : observer.getLocalInterface();
				try {
					rpcInterface.unregisterDataSetObserver(observerTemp);
				} catch(Throwable t) {
					logger.error("unregisterDataSetObserver(IRaptorDataSetObserver) failed", t);
				}
			}
		}
	}
	
	/**
	 * Factory hook read by CREATOR and unmarshall; the type is package-private, so only code in
	 * this package can implement it.
	 */
	interface IRaptorCursorUnmarshaller {
		public Remote newInstance(Parcel source);
	}
}
