/*
 * Defines a text-editing interface and a Parcelable wrapper that lets one implementation be called
 * from another Android process over Binder. getInstance wraps a local implementation and caches
 * the wrapper by identity. The first writeToParcel builds a Binder stub around the implementation,
 * hands the cache entry over via transitionToRemote, and drops the weak reference. The receiving
 * side rebuilds a Remote through CREATOR and the swappable unmarshaller. Each editing call on that
 * Remote sets the host PID in ParcelCache, forwards through remoteMe, and clears the PID; the stub
 * logs and swallows anything the implementation throws.
 */
package gov.welvovel.api.ui.text;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.ui.text.IRemoteRaptorEditable;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * The remote side uses separate names for the overloads (appendWithStartAndEnd, appendChar,
 * insertWithStartAndEnd, replaceWithStartAndEnd), so any new overload here needs its own distinct
 * name in IRemoteRaptorEditable and in both forwarding layers below.
 */
public interface IRaptorEditable {
	public void append(CharSequence text);

	public void append(CharSequence text, int start, int end);
	
	public void append(char text);

	public void clear();

	public void clearSpans();

	public void delete(int st, int en);

	public void insert(int where, CharSequence text, int start, int end);

	public void insert(int where, CharSequence text);

	public void replace(int st, int en, CharSequence source, int start, int end);

	public void replace(int st, int en, CharSequence text);

	/**
	 * This class is used to expose the API in this interface to external clients.
	 *
	 */
	public static class Remote implements Parcelable, IRaptorEditable,
			IRemoteAPI<IRaptorEditable> {

		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Keyed by the local implementation, so repeated getInstance calls for one object return
		 * the same Remote and therefore the same stub once it has been parceled.
		 */
		private static final RemoteInstanceCache<IRaptorEditable, Remote> instanceCache = new RemoteInstanceCache<IRaptorEditable, Remote>();
		private static final IRaptorEditableUnmarshaller defaultUnmarshaller = new IRaptorEditableUnmarshaller() {
			@Override public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		/**
		 * Package-visible and non-final so setUnmarshaller can replace it; CREATOR reads this
		 * field on every call, so a replacement affects every later unmarshalling.
		 */
		static IRaptorEditableUnmarshaller unmarshaller = defaultUnmarshaller;
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
			@Override public Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}

			@Override public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		/** Set to the stub when first written to a parcel, or to the proxy when unmarshalled. */
		private IRemoteRaptorEditable remoteMe;
		/** This is set to null after the remoteMe had been set */
		private WeakReference<IRaptorEditable> impl;
		/**
		 * Together with identityHash, this identifies the original implementation across
		 * processes; equals and hashCode rely only on these two values.
		 */
		private final int hostPID;
		private final int identityHash;

		/** Local constructor */
		private Remote(IRaptorEditable rpcInterface) {
			// A weak reference, so a wrapper that has not been parceled yet does not keep its
			// implementation alive; remoteMe stays null until the first writeToParcel.
			impl = new WeakReference<IRaptorEditable>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads fields in exactly the order writeToParcel writes them: PID, hash, then a
		 * one-element binder array. In the same process, the standard asInterface returns the
		 * local stub rather than a proxy, which is what makes isLocal true after a same-process
		 * round trip.
		 */
		protected Remote(Parcel source) {
			hostPID = source.readInt();
			identityHash = source.readInt();
			remoteMe = IRemoteRaptorEditable.Stub
					.asInterface(source.createBinderArray()[0]);
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			// The write order must match the Parcel constructor; swapping these two ints would
			// swap PID and hash on the receiving side.
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			final IBinder[] binders = new IBinder[1];
			// Only the first write creates the stub and transitions the cache entry; after impl is
			// nulled, later writes reuse the same remoteMe binder.
			if (impl != null) {
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}

		@Override
		public boolean equals(Object o) {
			// identityHash and hostPID are compared.
			return o instanceof Remote
					&& ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID;
		}

		@Override
		public int hashCode() {
			// Consistent with equals, because equal wrappers always share identityHash.
			return identityHash;
		}

		public final static IRemoteRaptorEditable createBinder(
				final IRaptorEditable rpcInterface, final Remote remote) {
			return new IRemoteRaptorEditableStub(rpcInterface, remote);
		}

		@Override
		public final boolean isLocal() {
			// True for a parceled local wrapper and for a same-process unmarshalled copy. False
			// for a proxy from another process, and for a wrapper not yet written, whose remoteMe
			// is still null.
			return remoteMe instanceof IRemoteRaptorEditableStub;
		}

		@Override
		public final IRaptorEditable getLocalInterface() {
			// Returns the wrapped implementation when the stub is in this process; otherwise
			// returns this wrapper, so calls go through Binder.
			return remoteMe instanceof IRemoteRaptorEditableStub
					? ((IRemoteRaptorEditableStub) remoteMe).getLocalInterface() : this;
		}

		@Override
		public final int getHostPID() {
			return hostPID;
		}

		@Override
		public final int getIdentityHash() {
			return identityHash;
		}

		/**
		 * Runs in the host process and forwards each Binder call to the implementation. Every
		 * Throwable is logged and not rethrown, so a remote caller never learns that an edit
		 * failed.
		 */
		private final static class IRemoteRaptorEditableStub extends
				IRemoteRaptorEditable.Stub {
			private final IRaptorEditable rpcInterface;
			private final Remote remoteContainer;

			public IRemoteRaptorEditableStub(IRaptorEditable rpcInterface,
					Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			@Override
			public final void append(CharSequence text) throws RemoteException {
				try {
					rpcInterface.append(text);
				} catch (Throwable t) {
					logger.error("append(CharSequence) failed", t);
				}
			}

			@Override
			public final void appendWithStartAndEnd(CharSequence text, int start, int end)
					throws RemoteException {
				try {
					rpcInterface.append(text, start, end);
				} catch (Throwable t) {
					logger.error("appendWithStartAndEnd(CharSequence, int, int) failed", t);
				}
			}
			
			@Override
			public final void appendChar(char text) throws RemoteException {
				try {
					rpcInterface.append(text);
				} catch (Throwable t) {
					logger.error("appendChar(char) failed", t);
				}
			}

			@Override
			public final void clear() throws RemoteException {
				try {
					rpcInterface.clear();
				} catch (Throwable t) {
					logger.error("clear() failed", t);
				}
			}

			@Override
			public final void clearSpans() throws RemoteException {
				try {
					rpcInterface.clearSpans();
				} catch (Throwable t) {
					logger.error("clearSpans() failed", t);
				}
			}

			@Override
			public final void delete(int st, int en) throws RemoteException {
				try {
					rpcInterface.delete(st, en);
				} catch (Throwable t) {
					logger.error("delete(int, int) failed", t);
				}
			}

			@Override
			public final void insertWithStartAndEnd(int where, CharSequence text, int start, int end)
					throws RemoteException {
				try {
					rpcInterface.insert(where, text, start, end);
				} catch (Throwable t) {
					logger.error("insertWithStartAndEnd(int, CharSequence, int, int) failed", t);
				}
			}
			
			@Override
			public final void insert(int where, CharSequence text)
					throws RemoteException {
				try {
					rpcInterface.insert(where, text);
				} catch (Throwable t) {
					logger.error("insert(int, CharSequence) failed", t);
				}
			}

			@Override
			public final void replaceWithStartAndEnd(int st, int en, CharSequence source, int start,
					int end) throws RemoteException {
				try {
					rpcInterface.replace(st, en, source, start, end);
				} catch (Throwable t) {
					logger.error("replaceWithStartAndEnd(int, int, CharSequence, int, int) failed", t);
				}
			}
			
			@Override
			public final void replace(int st, int en, CharSequence text) throws RemoteException {
				try {
					rpcInterface.replace(st, en, text);
				} catch (Throwable t) {
					logger.error("replace(int, int, CharSequence) failed", t);
				}
			}

			/**
			 * Lets getLocalInterface on the outer Remote reach the real implementation without
			 * crossing Binder.
			 */
			public IRaptorEditable getLocalInterface() {
				return rpcInterface;
			}
		}

		/**
		 * Override the IRaptorEditableUnmarshaller instance that is used to
		 * create Remote instances when unmarshalling.
		 * 
		 * @param unmarshaller
		 */
		public final static void setUnmarshaller(
				IRaptorEditableUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}

		/**
		 * Same path as CREATOR, for callers that read a Remote from a Parcel directly.
		 */
		public final static Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}

		public final static Remote getInstance(IRaptorEditable rpcInterface) {
			Remote remote;
			// A null implementation maps to null, and an existing Remote is returned unchanged so
			// a proxy is never wrapped a second time.
			if (rpcInterface == null)
				remote = null;
			else if (rpcInterface instanceof Remote)
				remote = (Remote) rpcInterface;
			else {
				remote = instanceCache.getRemote(rpcInterface);
				// On a cache miss a new wrapper is created and registered, so the next call for
				// the same object finds it.
				if (remote == null) {
					remote = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}
			}
			return remote;
		}

		/** Removes all local instances from the instance cache. */
		public final static void clearLiveImpls() {
			// Applies to the whole static cache shared by all Remote instances in the process.
			instanceCache.clear();
		}

		/**
		 * Removes WeakRefernces with null targets from the instance cache
		 * of Remote instances that are managed internally.  This cleans
		 * garbage collected values from the instance cache.
		 */
		public final static void cleanInstanceCache() {
			// Applies to the same static cache that getInstance fills.
			instanceCache.cleanImpls();
		}

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
				throws RemoteException {
			// Delegates to the binder behind remoteMe, so death notifications describe the process
			// hosting the implementation.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}


		@Override
		public final void append(CharSequence text) {
			logger.debug("remote call to append(CharSequence)");
			try {
				// Sets the host PID before the call and clears it in finally, so the value is
				// removed even when the call fails. Only RemoteException is caught here; any other
				// exception propagates after the PID is cleared.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.append(text);
			} catch (RemoteException e) {
				logger.error("Remote call failed for append(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void append(CharSequence text, int start, int end) {
			// Logs the remote method name, not the local overload, so log lines match the Binder
			// interface.
			logger.debug("remote call to appendWithStartAndEnd(CharSequence, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.appendWithStartAndEnd(text, start, end);
			} catch (RemoteException e) {
				logger.error("Remote call failed for appendWithStartAndEnd(CharSequence, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void append(char text) {
			// The single-char overload maps to appendChar on the remote side.
			logger.debug("remote call to appendChar(char)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.appendChar(text);
			} catch (RemoteException e) {
				logger.error("Remote call failed for appendChar(char)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void clear() {
			logger.debug("remote call to clear()");
			// Like every forwarding method in this class, a failure is only logged, so callers
			// cannot tell that the edit did not happen.
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.clear();
			} catch (RemoteException e) {
				logger.error("Remote call failed for clear()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void clearSpans() {
			logger.debug("remote call to clearSpans()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.clearSpans();
			} catch (RemoteException e) {
				logger.error("Remote call failed for clearSpans()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void delete(int st, int en) {
			logger.debug("remote call to delete(int, int)");
			try {
				// The st and en values pass through unchecked; any range check happens in the host
				// implementation.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.delete(st, en);
			} catch (RemoteException e) {
				logger.error("Remote call failed for delete(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void insert(int where, CharSequence text, int start, int end) {
			// The four-argument insert maps to insertWithStartAndEnd, while the two-argument form
			// below keeps the plain name insert.
			logger.debug("remote call to insertWithStartAndEnd(int, CharSequence, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.insertWithStartAndEnd(where, text, start, end);
			} catch (RemoteException e) {
				logger.error("Remote call failed for insertWithStartAndEnd(int, CharSequence, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void insert(int where, CharSequence text) {
			logger.debug("remote call to insert(int, CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.insert(where, text);
			} catch (RemoteException e) {
				logger.error("Remote call failed for insert(int, CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void replace(int st, int en, CharSequence source, int start, int end) {
			// The five-argument replace maps to replaceWithStartAndEnd; the three-argument form
			// below keeps the plain name.
			logger.debug("remote call to replaceWithStartAndEnd(int, int, CharSequence, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.replaceWithStartAndEnd(st, en, source, start, end);
			} catch (RemoteException e) {
				logger.error("Remote call failed for replaceWithStartAndEnd(int, int, CharSequence, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void replace(int st, int en, CharSequence text) {
			logger.debug("remote call to replace(int, int, CharSequence)");
			try {
				// Same PID set, forward and clear sequence as the other forwarding methods.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.replace(st, en, text);
			} catch (RemoteException e) {
				logger.error("Remote call failed for replace(int, int, CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
	}

	/**
	 * This interface is used to reconstruct the remote object.
	 *
	 */
	public interface IRaptorEditableUnmarshaller {
		/**
		 * Implementations receive the Parcel positioned at this object's data and must read it in
		 * the layout that writeToParcel uses, for example by calling the protected Remote(Parcel)
		 * constructor.
		 */
		public IRaptorEditable.Remote newInstance(Parcel source);
	}

}
