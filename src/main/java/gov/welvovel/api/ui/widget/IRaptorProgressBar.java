/*
 * Declares a progress-bar view contract and a Parcelable proxy, Remote, that lets one process
 * drive a progress bar living in another over Android binder. Remote.getInstance wraps a local
 * object and caches the wrapper. On the first Parcel write or call, ensureBinders builds two
 * stubs, one for the progress-bar calls and one for the inherited view calls, and a receiving
 * process rebuilds proxies from those binders through CREATOR and a replaceable unmarshaller. Each
 * forwarding call puts the host pid in ParcelCache around the binder call and turns a
 * RemoteException into a logged default result. On the owning side the stub runs setters and
 * isIndeterminate on the main looper thread, handing a pooled parameter holder to a static Handler
 * and blocking on that holder's monitor until the handler notifies it.
 */
package gov.welvovel.api.ui.widget;

import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorProgressBar;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Adds the progress-bar calls to the view contract. Remote below implements both, sending the
 * progress-bar calls and setVisibility over one binder and every inherited view call over a second
 * one.
 */
public interface IRaptorProgressBar extends IRaptorView {

	/**
	 * Through Remote, a call that reaches the owning process on a thread other than the main
	 * looper thread is posted to that thread, and the binder caller blocks until it has run.
	 */
	public void setMax(int max);

	/**
	 * Through Remote, the owning side answers this on the binder thread with no hop to the main
	 * thread, and a failed call gives -1 on either side.
	 */
	public int getMax();

	/**
	 * Uses the same main-thread hand-off as setMax. For example, setProgress(30) from a worker
	 * thread travels in a pooled holder with progress 30 and returns once the main thread has
	 * applied it.
	 */
	public void setProgress(int progress);

	/**
	 * Has its own holder type and message code, and is otherwise handled like setProgress.
	 */
	public void setSecondaryProgress(int secondaryProgress);

	/**
	 * Read on the receiving binder thread like getMax, with -1 standing in for a failed call.
	 */
	public int getProgress();

	/**
	 * Same path and -1 fallback as getProgress.
	 */
	public int getSecondaryProgress();

	/**
	 * diff is forwarded unchanged, including negative values, and the wrapped object does the
	 * arithmetic on the main thread.
	 */
	public void incrementProgressBy(int diff);

	/**
	 * Works like incrementProgressBy, with a separate holder pool and message code.
	 */
	public void incrementSecondaryProgressBy(int diff);

	/**
	 * Moved to the main thread like the other setters.
	 */
	public void setIndeterminate(boolean indeterminate);

	/**
	 * The only getter that Remote's stub moves onto the main thread. A failure there, or in the
	 * binder call, reports false.
	 */
	public boolean isIndeterminate();

	/**
	 * Redeclared so that it belongs to the progress-bar binder. Remote sends it through remoteMe
	 * instead of the view binder, which gives it the stub's main-thread hand-off, while
	 * getVisibility still goes through the view binder.
	 */
	@Override
	public void setVisibility(int visibility);

	/**
	 * Client-side wrapper for a progress bar that may live in another process. A Remote made by
	 * getInstance wraps a local object until it is first written to a Parcel or used. After that, and for
	 * any Remote read from a Parcel, every call goes through the two binders.
	 */
	public static class Remote implements IRemoteAPI<IRaptorProgressBar>, IRaptorProgressBar, RaptorView, Parcelable {

		/**
		 * Shared with the stub's static handler, so failures on both the calling and the owning
		 * side are logged under Remote.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);

		// Used in the Remote class to hold onto local instances
		private static final RemoteInstanceCache<IRaptorProgressBar, Remote> instanceCache = new RemoteInstanceCache<IRaptorProgressBar, Remote>();

		/**
		 * Held weakly so that a cached Remote, before its first write, does not by itself keep the
		 * progress bar alive. Set to null after the first write or call.
		 */
		private WeakReference<IRaptorProgressBar> impl;
		/**
		 * Binder interface for the progress-bar calls. It holds the local stub once ensureBinders
		 * has run, or whatever asInterface returned for a Remote read from a Parcel. It is null
		 * for a Remote from getInstance until its first write or call.
		 */
		private IRemoteRaptorProgressBar remoteMe;
		/**
		 * Pid recorded when getInstance created the Remote. The Parcel constructor copies the
		 * writer's value, so a proxy keeps naming the owning process, and every forwarding call
		 * hands this value to ParcelCache.
		 */
		private final int hostPID;
		/**
		 * System.identityHashCode of the wrapped object, copied into every Parcel. equals compares
		 * it with hostPID.
		 */
		private final int identityHash;
		// Convenience pointers to superclass remotes
		private IRemoteRaptorView remoteIRaptorView;

		/**
		 * Used by getInstance. It records this process's pid and the object's identity hash but
		 * builds no binders, so remoteMe and remoteIRaptorView stay null until ensureBinders runs
		 * on the first write or call.
		 */
		private Remote(final IRaptorProgressBar rpcInterface) {
			this.impl = new WeakReference<IRaptorProgressBar>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			// Taken from the wrapped object rather than from this Remote, so it matches what any
			// other Remote for the same object carries. equals and hashCode both rest on it.
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reports no special contents, because the Parcel holds only ints and binders.
		 */
		@Override
		public final int describeContents() {
			return 0;
		}

		/**
		 * Writes, in the order the Parcel constructor reads them: a version int, hostPID,
		 * identityHash, then an array of exactly two binders. For example, a Remote with pid 1234
		 * and hash 5678 writes 22, 1234 and 5678, followed by the binder array with the
		 * progress-bar binder first.
		 */
		@Override
		public final void writeToParcel(Parcel out, int arg1) {
			// The Parcel constructor reads this int and discards it without comparing it.
			out.writeInt(22); // Parcelable version
			out.writeInt(hostPID);
			out.writeInt(identityHash);
			// Fixed at two entries. The reader indexes 0 and 1 directly, so adding a binder means
			// changing both sides together.
			IBinder[] binders = new IBinder[2];

			// On the first write of a Remote made by getInstance that has not yet been used for a
			// call, the binders are built once from the live object, the cache is switched to the
			// remote entry, and impl is dropped, so every later write reuses the same binders. A
			// Remote built from a Parcel never has impl set and re-sends the binders it received.
			ensureBinders();
			// Index 0 must be the progress-bar binder, because the reader passes binders[0] to
			// IRemoteRaptorProgressBar.Stub.asInterface and binders[1] to the view stub's
			// asInterface.
			binders[0] = this.remoteMe.asBinder();
			binders[1] = this.remoteIRaptorView.asBinder();
			// Parcel writes the array length ahead of the binders, and createBinderArray on the
			// reading side uses it to size its result.
			out.writeBinderArray(binders);
		}


		/**
		 * Mirrors writeToParcel step for step, because reading out of order would shift every
		 * later value. impl is never set here, so ensureBinders skips its body and the received
		 * interfaces are used as they arrive.
		 */
		protected Remote(Parcel in) {
			// Skips the version int.
			in.readInt();
			hostPID = in.readInt();
			identityHash = in.readInt();
			// Expects the two-entry array written by writeToParcel, progress-bar binder first.
			IBinder[] binders = in.createBinderArray();
			// AIDL's asInterface returns this process's own stub when the binder lives here and a
			// proxy otherwise. isLocal and getLocalInterface tell the two apart by that type.
			this.remoteMe = IRemoteRaptorProgressBar.Stub.asInterface(binders[0]);

			// Set up the superclass remote interface
			this.remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[1]);
		}

		/**
		 * Two Remotes are equal when they carry the same host pid and identity hash, whichever
		 * process or Parcel they came from.
		 */
		@Override
		public boolean equals(Object other) {
			// Example: a Remote made in pid 1234 for an object with identity hash 5678, and the
			// copy another process reads from its Parcel, both carry 1234 and 5678 and compare
			// equal, even though their remoteMe objects differ. A Remote for a different object in
			// the same pid differs in the hash.
			return other instanceof Remote && ((Remote) other).identityHash == this.identityHash && ((Remote) other).hostPID == this.hostPID;
		}

		@Override
		public int hashCode() {
			// Uses only identityHash, which equals also compares, so equal Remotes always share a
			// hash code, as hash-based collections require.
			return identityHash;
		}

		/**
		 * ensureBinders passes the Remote itself as the second argument, and the stub keeps it as
		 * remoteContainer.
		 */
		public static final IRemoteRaptorProgressBar createBinder(IRaptorProgressBar rpcInterface, Remote remote) {
			return new IRemoteRaptorProgressBarStub(rpcInterface, remote);
		}

		/**
		 * True when remoteMe is this process's own stub, either created on the first write or call,
		 * or obtained by reading a Parcel in the owning process.
		 */
		@Override
		public final boolean isLocal() {
			// Because ensureBinders runs first, asking isLocal on a Remote from getInstance builds
			// its stub and moves its cache entry, after which the answer is true.
			ensureBinders();
			return this.remoteMe instanceof IRemoteRaptorProgressBarStub;
		}

		@Override
		public final IRaptorProgressBar getLocalInterface() {
			// Has the same side effect as isLocal.
			ensureBinders();
			if (this.remoteMe instanceof IRemoteRaptorProgressBarStub) {
				// Unwraps to the object the stub was built on, so a caller in the same process can
				// skip the binder layer.
				return ((IRemoteRaptorProgressBarStub) this.remoteMe).getLocalInterface();
			} else {
				// A proxy to another process has no local object, so the Remote itself serves as
				// the interface and calls keep going over binder.
				return this;
			}
		}

		@Override
		public final int getHostPID() {
			// The ensureBinders call matters beyond the return value. Every forwarding method
			// calls getHostPID before touching remoteMe or remoteIRaptorView, and that call is
			// what fills those fields for a Remote from getInstance.
			ensureBinders();
			return this.hostPID;
		}

		/**
		 * impl is cleared at the end, so later calls skip the body, and a Remote read from a
		 * Parcel never enters it. The body builds the progress-bar stub with this Remote as
		 * container and the view stub with no container, then tells the cache that the object now
		 * has a remote entry.
		 */
		private void ensureBinders() {
			if (impl != null) {
				// Set the IBinders
				this.remoteMe = Remote.createBinder(this.impl.get(), this);

				// Set up the superclass remote interface
				this.remoteIRaptorView = IRaptorView.Remote.createBinder(this.impl.get(), null);

				// Put into the cache
				instanceCache.transitionToRemote(this.impl.get(), this);
				// Transition to remote.
				impl = null;
			}
		}

		@Override
		public final int getIdentityHash() {
			// Does not call ensureBinders, so reading the hash leaves a Remote from getInstance
			// unconverted.
			return this.identityHash;
		}


		/**
		 * The constant creator must be inside the class or else subclasses need
		 * to override it. The subclasses don't have access to the private final
		 * fields however, so they will be unable to un-marshall properly without
		 * dependency injection. Thus the unmarshaller is chosen via a global
		 * static setting.
		 */
		// Used unless a subclass installs its own via setUnmarshaller
		private static final IRaptorProgressBarUnmarshaller defaultUnmarshaller = new IRaptorProgressBarUnmarshaller() {
			// Reads the layout written by writeToParcel through the Parcel constructor.
			@Override
			public Remote newInstance(Parcel in) {
				return new Remote(in);
			}
		};
		/**
		 * Static and package-private, so it is shared by every Remote in the process.
		 * setUnmarshaller replaces it for all reads that follow.
		 */
		static IRaptorProgressBarUnmarshaller unmarshaller = defaultUnmarshaller;

		/**
		 * Android reads a Remote from a Parcel through this static field. Each read uses whichever
		 * unmarshaller is installed at that moment.
		 */
		public final static Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
			public final Remote createFromParcel(Parcel in) {
				// Delegates so that a replacement installed by setUnmarshaller takes effect
				// without changing CREATOR.
				return unmarshaller.newInstance(in);
			}

			// Returns an array of nulls of the requested size for Parcel's typed-array reads.
			public final Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		/**
		 * A null argument would make every later read through CREATOR or unmarshall fail with a
		 * NullPointerException.
		 */
		public final static void setUnmarshaller(IRaptorProgressBarUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}

		/**
		 * Follows the same path as CREATOR.createFromParcel, for callers that read a Parcel by
		 * hand. The Parcel must be positioned at the version int.
		 */
		public final static Remote unmarshall(Parcel in) {
			return unmarshaller.newInstance(in);
		}

		/**
		 * Null maps to null, and an existing Remote is returned unchanged, so wrapping twice
		 * yields the same wrapper. For a plain object the cache is asked first, so when it already
		 * holds a Remote for that object, that Remote and its binders are handed out again.
		 */
		public final static Remote getInstance(IRaptorProgressBar rpcInterface) {
			Remote instance;
			if (rpcInterface == null) {
				instance = null;
			} else if (rpcInterface instanceof Remote) {
				// Just return
				instance = (Remote) rpcInterface;
			} else {
				// Try getting the remote version
				instance = instanceCache.getRemote(rpcInterface);
				// A new Remote, still without binders, is made only when the cache has none.
				if (instance == null) {
					// Create it and put it into the cache.
					instance = new Remote(rpcInterface);
					// Recorded as a local entry. ensureBinders later switches it with
					// transitionToRemote once binders exist.
					instanceCache.addLocal(rpcInterface, instance);
				}
			}
			return instance;
		}

		public final static void clearLiveImpls() {
			// Later getInstance calls then build fresh Remotes with fresh stubs. These still
			// compare equal to older Remotes for the same object, through pid and hash.
			instanceCache.clear();
		}

		public final static void cleanInstanceCache() {
			// Delegates to instanceCache.cleanImpls, which decides which entries are removed.
			instanceCache.cleanImpls();
		}

		/** {@inheritDoc} */
		@Override
		public final void linkToDeath(IBinder.DeathRecipient deathRecipient, int flags) throws RemoteException {
			// Needs remoteMe. A Remote from getInstance gets it only on its first write or call.
			this.remoteMe.asBinder().linkToDeath(deathRecipient, flags);
		}

		/** {@inheritDoc} */
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient deathRecipient, int flags) {
			// Like linkToDeath, it uses remoteMe directly and does not call ensureBinders, so
			// remoteMe must already be set.
			this.remoteMe.asBinder().unlinkToDeath(deathRecipient, flags);
		}

		//=================================================================
		//================== IRaptorProgressBar
		//=================================================================

		/**
		 * @see IRaptorProgressBar#getMax()
		 */
		@Override
		public final int getMax() {
			// Every forwarding method below follows this pattern. getHostPID runs first, which
			// also runs ensureBinders. The pid then sits in ParcelCache for the whole binder call
			// and is cleared in finally, whether the call returns or throws. A RemoteException is
			// logged and replaced by a fallback, here -1.
			logger.debug("remote call to getMax()");
			try {
				// Must come before the remoteMe call, because for a Remote from getInstance this
				// is what creates remoteMe.
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMax();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getMax()", re);
			} finally {
				// Runs on every exit, including a return from inside try, so the pid is cleared
				// once the call is over.
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException. Any other exception passes to the caller once
			// clearRemotePid has run.
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getProgress()
		 */
		@Override
		public final int getProgress() {
			// The owning stub reads progress on its binder thread without a main-thread hop, and a
			// failed call yields -1.
			logger.debug("remote call to getProgress()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getProgress();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getProgress()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getSecondaryProgress()
		 */
		@Override
		public final int getSecondaryProgress() {
			// Same shape as getProgress, including the -1 fallback.
			logger.debug("remote call to getSecondaryProgress()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getSecondaryProgress();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getSecondaryProgress()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#incrementProgressBy(int)
		 */
		@Override
		public final void incrementProgressBy(int diff) {
			// Void forwarders log a RemoteException and return normally, so a failure shows up
			// only in the log.
			logger.debug("remote call to incrementProgressBy(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// On the owning side, the stub posts this to the main thread unless the binder
				// thread is the main thread.
				remoteMe.incrementProgressBy(diff);
			} catch (RemoteException re) {
				logger.error("Remote call failed for incrementProgressBy(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#incrementSecondaryProgressBy(int)
		 */
		@Override
		public final void incrementSecondaryProgressBy(int diff) {
			// Works like incrementProgressBy, but for the secondary value.
			logger.debug("remote call to incrementSecondaryProgressBy(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.incrementSecondaryProgressBy(diff);
			} catch (RemoteException re) {
				logger.error("Remote call failed for incrementSecondaryProgressBy(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#isIndeterminate()
		 */
		@Override
		public final boolean isIndeterminate() {
			// The stub answers this one on the main thread, so the binder call waits for that
			// thread to run it.
			logger.debug("remote call to isIndeterminate()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.isIndeterminate();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isIndeterminate()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// false is returned both for a failed call and for a bar that reports it is not
			// indeterminate.
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setIndeterminate(boolean)
		 */
		@Override
		public final void setIndeterminate(boolean indeterminate) {
			// On the owning side, the boolean travels in its own holder type.
			logger.debug("remote call to setIndeterminate(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setIndeterminate(indeterminate);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setIndeterminate(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setMax(int)
		 */
		@Override
		public final void setMax(int max) {
			// max is passed unchanged, and any limiting of progress against it is left to the
			// wrapped object.
			logger.debug("remote call to setMax(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setMax(max);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setMax(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setProgress(int)
		 */
		@Override
		public final void setProgress(int progress) {
			// Example: setProgress(30) puts the pid in ParcelCache and sends 30 through remoteMe.
			// The stub applies it on the main thread before the binder call returns.
			logger.debug("remote call to setProgress(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setProgress(progress);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setProgress(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setSecondaryProgress(int)
		 */
		@Override
		public final void setSecondaryProgress(int secondaryProgress) {
			// Takes the same route as setProgress, with a separate holder pool and message code in
			// the stub.
			logger.debug("remote call to setSecondaryProgress(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSecondaryProgress(secondaryProgress);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setSecondaryProgress(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		//=================================================================
		//================== IRaptorView
		//=================================================================

		/**
		 * @see IRaptorProgressBar#setAlpha(float)
		 */
		@Override
		public final void setAlpha(float alpha) {
			// From here on, calls go through remoteIRaptorView, the second binder, which
			// ensureBinders built with IRaptorView.Remote.createBinder and no container. Only
			// setVisibility goes back to remoteMe.
			logger.debug("remote call to setAlpha(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setAlpha(alpha);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setAlpha(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getAlpha()
		 */
		@Override
		public final float getAlpha() {
			// Float getters use the same -1 fallback, so a failed getAlpha yields -1.0f.
			logger.debug("remote call to getAlpha()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getAlpha();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getAlpha()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#isDirty()
		 */
		@Override
		public final boolean isDirty() {
			// Boolean getters fall back to false after a RemoteException.
			logger.debug("remote call to isDirty()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDirty();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isDirty()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#getVerticalFadingEdgeLength()
		 */
		@Override
		public final int getVerticalFadingEdgeLength() {
			// An int getter on the view binder, with -1 after a failed call.
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setFadingEdgeLength(int)
		 */
		@Override
		public final void setFadingEdgeLength(int length) {
			logger.debug("remote call to setFadingEdgeLength(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// length is sent as given, and a failure leaves nothing but the log entry.
				remoteIRaptorView.setFadingEdgeLength(length);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setFadingEdgeLength(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getHorizontalFadingEdgeLength()
		 */
		@Override
		public final int getHorizontalFadingEdgeLength() {
			// Mirrors the vertical getter, with the same -1 fallback.
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHorizontalFadingEdgeLength();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getVerticalScrollbarWidth()
		 */
		@Override
		public final int getVerticalScrollbarWidth() {
			logger.debug("remote call to getVerticalScrollbarWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarWidth();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getVerticalScrollbarWidth()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setBackgroundColor(int)
		 */
		@Override
		public final void setBackgroundColor(int color) {
			logger.debug("remote call to setBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The color int crosses the binder unchanged.
				remoteIRaptorView.setBackgroundColor(color);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setBackgroundColor(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setBackgroundResource(int)
		 */
		@Override
		public final void setBackgroundResource(int resid) {
			logger.debug("remote call to setBackgroundResource(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The resource id is sent as a plain int and reaches the owning process's view
				// with the same value.
				remoteIRaptorView.setBackgroundResource(resid);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setBackgroundResource(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getSolidColor()
		 */
		@Override
		public final int getSolidColor() {
			logger.debug("remote call to getSolidColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns the color the owning view reports, or -1 after a failure.
				return remoteIRaptorView.getSolidColor();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getSolidColor()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setDrawingCacheBackgroundColor(int)
		 */
		@Override
		public final void setDrawingCacheBackgroundColor(int color) {
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setPadding(int, int, int, int)
		 */
		@Override
		public final void setPadding(int left, int top, int right, int bottom) {
			logger.debug("remote call to setPadding(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The four edges keep their order, left, top, right, bottom, across the binder
				// call.
				remoteIRaptorView.setPadding(left, top, right, bottom);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setPadding(int, int, int, int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setPaddingRelative(int, int, int, int)
		 */
		@Override
		public final void setPaddingRelative(int start, int top, int end, int bottom) {
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Relative padding keeps start, top, end, bottom in that order, matching the
				// binder method's parameters.
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getPaddingRight()
		 */
		@Override
		public final int getPaddingRight() {
			logger.debug("remote call to getPaddingRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Padding getters each make their own binder call, so reading all four edges costs
				// four round trips, each with its own -1 fallback.
				return remoteIRaptorView.getPaddingRight();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getPaddingRight()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getPaddingBottom()
		 */
		@Override
		public final int getPaddingBottom() {
			logger.debug("remote call to getPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingBottom();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getPaddingBottom()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#requestLayout()
		 */
		@Override
		public final void requestLayout() {
			logger.debug("remote call to requestLayout()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Has no result, so a failure is only logged.
				remoteIRaptorView.requestLayout();
			} catch (RemoteException re) {
				logger.error("Remote call failed for requestLayout()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getWindowVisibility()
		 */
		@Override
		public final int getWindowVisibility() {
			logger.debug("remote call to getWindowVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWindowVisibility();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getWindowVisibility()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#isInTouchMode()
		 */
		@Override
		public final boolean isInTouchMode() {
			logger.debug("remote call to isInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInTouchMode();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isInTouchMode()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#getRootRaptorView()
		 */
		@Override
		public final RaptorView getRootRaptorView() {
			logger.debug("remote call to getRootRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The RaptorView from the binder call is returned as it arrives, unlike
				// getRaptorParent, which converts through getLocalInterface.
				return remoteIRaptorView.getRootRaptorView();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getRootRaptorView()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Returns null after a RemoteException.
			return null;
		}

		/**
		 * @see IRaptorProgressBar#setScrollX(int)
		 */
		@Override
		public final void setScrollX(int value) {
			logger.debug("remote call to setScrollX(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Each scroll setter is a single binder call. Setting both axes through setScrollX
				// and setScrollY takes two calls, while scrollTo takes one.
				remoteIRaptorView.setScrollX(value);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setScrollX(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setScrollY(int)
		 */
		@Override
		public final void setScrollY(int value) {
			logger.debug("remote call to setScrollY(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollY(value);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setScrollY(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getVerticalScrollbarPosition()
		 */
		@Override
		public final int getVerticalScrollbarPosition() {
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarPosition();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getVerticalScrollbarPosition()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setScrollBarStyle(int)
		 */
		@Override
		public final void setScrollBarStyle(int style) {
			logger.debug("remote call to setScrollBarStyle(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setScrollBarStyle(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#isDrawingCacheEnabled()
		 */
		@Override
		public final boolean isDrawingCacheEnabled() {
			logger.debug("remote call to isDrawingCacheEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDrawingCacheEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isDrawingCacheEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setDrawingCacheQuality(int)
		 */
		@Override
		public final void setDrawingCacheQuality(int quality) {
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setDrawingCacheQuality(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setFocusableInTouchMode(boolean)
		 */
		@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getBaseline()
		 */
		@Override
		public final int getBaseline() {
			logger.debug("remote call to getBaseline()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBaseline();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getBaseline()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getDrawingRect(Rect)
		 */
		@Override
		public final void getDrawingRect(Rect outRect) {
			logger.debug("remote call to getDrawingRect(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// outRect is handed to the binder call. After a failed call, this method leaves it
				// as the caller passed it.
				remoteIRaptorView.getDrawingRect(outRect);
			} catch (RemoteException re) {
				logger.error("Remote call failed for getDrawingRect(Rect)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setFilterTouchesWhenObscured(boolean)
		 */
		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled) {
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#showContextMenu()
		 */
		@Override
		public final boolean showContextMenu() {
			logger.debug("remote call to showContextMenu()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns false after a failed call, without attempting any local menu.
				return remoteIRaptorView.showContextMenu();
			} catch (RemoteException re) {
				logger.error("Remote call failed for showContextMenu()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#getRaptorParent()
		 */
		@Override
		public final IRaptorViewParent getRaptorParent() {
			logger.debug("remote call to getRaptorParent()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The parent comes back as an IRaptorViewParent.Remote. Its getLocalInterface
				// decides whether the caller gets a local object or the proxy, and a null result
				// stays null.
				gov.welvovel.api.ui.view.IRaptorViewParent.Remote result = remoteIRaptorView.getRaptorParent();
				return result != null ? result.getLocalInterface() : null;
			} catch (RemoteException re) {
				logger.error("Remote call failed for getRaptorParent()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException.
			return null;
		}

		/**
		 * @see IRaptorProgressBar#getScrollX()
		 */
		@Override
		public final int getScrollX() {
			logger.debug("remote call to getScrollX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollX();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getScrollX()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getScrollY()
		 */
		@Override
		public final int getScrollY() {
			logger.debug("remote call to getScrollY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollY();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getScrollY()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getPaddingLeft()
		 */
		@Override
		public final int getPaddingLeft() {
			logger.debug("remote call to getPaddingLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingLeft();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getPaddingLeft()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setNextFocusRightId(int)
		 */
		@Override
		public final void setNextFocusRightId(int nextFocusRightId) {
			logger.debug("remote call to setNextFocusRightId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setNextFocusRightId(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getHeight()
		 */
		@Override
		public final int getHeight() {
			logger.debug("remote call to getHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Geometry getters such as this one each make a separate binder call and return -1
				// when it fails.
				return remoteIRaptorView.getHeight();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getHeight()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#isClickable()
		 */
		@Override
		public final boolean isClickable() {
			logger.debug("remote call to isClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns false after a failure, the same value as a view that is not clickable.
				return remoteIRaptorView.isClickable();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isClickable()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setDuplicateParentStateEnabled(boolean)
		 */
		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled) {
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#willNotCacheDrawing()
		 */
		@Override
		public final boolean willNotCacheDrawing() {
			logger.debug("remote call to willNotCacheDrawing()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			} catch (RemoteException re) {
				logger.error("Remote call failed for willNotCacheDrawing()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#getId()
		 */
		@Override
		public final int getId() {
			logger.debug("remote call to getId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns the id the owning view reports, or -1 after a failure.
				return remoteIRaptorView.getId();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getId()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getLeft()
		 */
		@Override
		public final int getLeft() {
			logger.debug("remote call to getLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getLeft();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getLeft()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getBottom()
		 */
		@Override
		public final int getBottom() {
			logger.debug("remote call to getBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBottom();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getBottom()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setMinimumHeight(int)
		 */
		@Override
		public final void setMinimumHeight(int minHeight) {
			logger.debug("remote call to setMinimumHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setMinimumHeight(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setClickable(boolean)
		 */
		@Override
		public final void setClickable(boolean clickable) {
			logger.debug("remote call to setClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setClickable(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getMeasuredState()
		 */
		@Override
		public final int getMeasuredState() {
			logger.debug("remote call to getMeasuredState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns the int as the binder call gives it, or -1 after a failure.
				return remoteIRaptorView.getMeasuredState();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getMeasuredState()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#postInvalidate(int, int, int, int)
		 */
		@Override
		public final void postInvalidate(int left, int top, int right, int bottom) {
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The bounded overload maps to a separately named binder method,
				// postInvalidateWithBounds, which the log text also names.
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			} catch (RemoteException re) {
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setEnabled(boolean)
		 */
		@Override
		public final void setEnabled(boolean enabled) {
			logger.debug("remote call to setEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setEnabled(enabled);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setEnabled(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setPivotX(float)
		 */
		@Override
		public final void setPivotX(float pivotX) {
			logger.debug("remote call to setPivotX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Floats such as the pivot are sent unchanged, and pivot and translation setters
				// each make their own binder call.
				remoteIRaptorView.setPivotX(pivotX);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setPivotX(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setNextFocusDownId(int)
		 */
		@Override
		public final void setNextFocusDownId(int nextFocusDownId) {
			logger.debug("remote call to setNextFocusDownId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setNextFocusDownId(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#isInEditMode()
		 */
		@Override
		public final boolean isInEditMode() {
			logger.debug("remote call to isInEditMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns false after a failure.
				return remoteIRaptorView.isInEditMode();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isInEditMode()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#getScrollBarFadeDuration()
		 */
		@Override
		public final int getScrollBarFadeDuration() {
			logger.debug("remote call to getScrollBarFadeDuration()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarFadeDuration();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getScrollBarFadeDuration()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#findRaptorViewById(int)
		 */
		@Override
		public final RaptorView findRaptorViewById(int id) {
			logger.debug("remote call to findRaptorViewById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns the binder call's result directly, or null after a failure.
				return remoteIRaptorView.findRaptorViewById(id);
			} catch (RemoteException re) {
				logger.error("Remote call failed for findRaptorViewById(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * @see IRaptorProgressBar#isScrollContainer()
		 */
		@Override
		public final boolean isScrollContainer() {
			logger.debug("remote call to isScrollContainer()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isScrollContainer()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#getContentDescription()
		 */
		@Override
		public final CharSequence getContentDescription() {
			logger.debug("remote call to getContentDescription()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The text crosses the binder as a CharSequence, and the method returns null after
				// a failure.
				return remoteIRaptorView.getContentDescription();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getContentDescription()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * @see IRaptorProgressBar#getRight()
		 */
		@Override
		public final int getRight() {
			logger.debug("remote call to getRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRight();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getRight()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setFocusable(boolean)
		 */
		@Override
		public final void setFocusable(boolean focusable) {
			logger.debug("remote call to setFocusable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusable(focusable);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setFocusable(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#hasFocus()
		 */
		@Override
		public final boolean hasFocus() {
			logger.debug("remote call to hasFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns false after a failure.
				return remoteIRaptorView.hasFocus();
			} catch (RemoteException re) {
				logger.error("Remote call failed for hasFocus()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setLayoutDirection(int)
		 */
		@Override
		public final void setLayoutDirection(int layoutDirection) {
			logger.debug("remote call to setLayoutDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The direction int is sent as given.
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setLayoutDirection(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setContentDescription(CharSequence)
		 */
		@Override
		public final void setContentDescription(CharSequence contentDescription) {
			logger.debug("remote call to setContentDescription(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// contentDescription is sent as given, including null.
				remoteIRaptorView.setContentDescription(contentDescription);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setContentDescription(CharSequence)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#hasOnClickListeners()
		 */
		@Override
		public final boolean hasOnClickListeners() {
			logger.debug("remote call to hasOnClickListeners()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasOnClickListeners();
			} catch (RemoteException re) {
				logger.error("Remote call failed for hasOnClickListeners()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#postInvalidate()
		 */
		@Override
		public final void postInvalidate() {
			logger.debug("remote call to postInvalidate()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The unbounded postInvalidate keeps its own name on the binder.
				remoteIRaptorView.postInvalidate();
			} catch (RemoteException re) {
				logger.error("Remote call failed for postInvalidate()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setScrollBarDefaultDelayBeforeFade(int)
		 */
		@Override
		public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The delay int is sent as given.
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see RaptorView#requestFocus()
		 */
		@Override
		public final boolean requestFocus() {

			logger.debug("remote call to requestFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The no-argument form keeps its name, while the overloads taking a direction or a
				// rect use distinct binder names.
				return remoteIRaptorView.requestFocus();
			} catch (RemoteException re) {
				logger.error("Remote call failed for requestFocus()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see RaptorView#requestFocusFromTouch()
		 */
		@Override
		public final boolean requestFocusFromTouch() {
			logger.debug("remote call to requestFocusFromTouch()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
			} catch (RemoteException re) {
				logger.error("Remote call failed for requestFocusFromTouch()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setScrollBarFadeDuration(int)
		 */
		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The duration int is sent as given.
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setVisibility(int)
		 */
		@Override
		public final void setVisibility(int value) {
			logger.debug("remote call to setVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Unlike the other view calls, setVisibility goes through remoteMe, the
				// progress-bar binder, where the stub moves it to the main thread.
				remoteMe.setVisibility(value);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setVisibility(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#requestRectangleOnScreen(Rect, boolean)
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The two-argument overload maps to requestImmediateRectangleOnScreen and passes
				// immediate along. The one-argument form keeps its own name.
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			} catch (RemoteException re) {
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setDrawingCacheEnabled(boolean)
		 */
		@Override
		public final void setDrawingCacheEnabled(boolean enabled) {
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setHorizontalFadingEdgeEnabled(boolean)
		 */
		@Override
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getTop()
		 */
		@Override
		public final int getTop() {
			logger.debug("remote call to getTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTop();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getTop()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setWillNotCacheDrawing(boolean)
		 */
		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setLeft(int)
		 */
		@Override
		public final void setLeft(int left) {
			logger.debug("remote call to setLeft(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Edge setters send one int each, so moving all four edges takes four separate
				// binder calls.
				remoteIRaptorView.setLeft(left);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setLeft(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setPivotY(float)
		 */
		@Override
		public final void setPivotY(float pivotY) {
			logger.debug("remote call to setPivotY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setPivotY(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getScrollBarStyle()
		 */
		@Override
		public final int getScrollBarStyle() {
			logger.debug("remote call to getScrollBarStyle()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarStyle();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getScrollBarStyle()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setVerticalScrollBarEnabled(boolean)
		 */
		@Override
		public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setTranslationX(float)
		 */
		@Override
		public final void setTranslationX(float translationX) {
			logger.debug("remote call to setTranslationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The translation is sent as a float, unchanged.
				remoteIRaptorView.setTranslationX(translationX);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setTranslationX(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setTranslationY(float)
		 */
		@Override
		public final void setTranslationY(float translationY) {
			logger.debug("remote call to setTranslationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setTranslationY(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setSoundEffectsEnabled(boolean)
		 */
		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#scrollBy(int, int)
		 */
		@Override
		public final void scrollBy(int x, int y) {
			logger.debug("remote call to scrollBy(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Both offsets travel in one binder call.
				remoteIRaptorView.scrollBy(x, y);
			} catch (RemoteException re) {
				logger.error("Remote call failed for scrollBy(int, int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#postInvalidateDelayed(long, int, int, int, int)
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The bounded delayed overload maps to postInvalidateDelayedWithBounds, and
				// delayMilliseconds is sent as a long.
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			} catch (RemoteException re) {
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#postInvalidateDelayed(long)
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds) {
			logger.debug("remote call to postInvalidateDelayed(long)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The unbounded delayed form keeps the name postInvalidateDelayed.
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			} catch (RemoteException re) {
				logger.error("Remote call failed for postInvalidateDelayed(long)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setSelected(boolean)
		 */
		@Override
		public final void setSelected(boolean selected) {
			logger.debug("remote call to setSelected(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSelected(selected);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setSelected(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setHasTransientState(boolean)
		 */
		@Override
		public final void setHasTransientState(boolean hasTransientState) {
			logger.debug("remote call to setHasTransientState(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setHasTransientState(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#scrollTo(int, int)
		 */
		@Override
		public final void scrollTo(int x, int y) {
			logger.debug("remote call to scrollTo(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Both coordinates travel in one binder call, unlike setScrollX and setScrollY.
				remoteIRaptorView.scrollTo(x, y);
			} catch (RemoteException re) {
				logger.error("Remote call failed for scrollTo(int, int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setKeepScreenOn(boolean)
		 */
		@Override
		public final void setKeepScreenOn(boolean keepScreenOn) {
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setKeepScreenOn(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setX(float)
		 */
		@Override
		public final void setX(float x) {
			logger.debug("remote call to setX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Position floats are sent unchanged.
				remoteIRaptorView.setX(x);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setX(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setY(float)
		 */
		@Override
		public final void setY(float y) {
			logger.debug("remote call to setY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setY(y);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setY(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setVerticalFadingEdgeEnabled(boolean)
		 */
		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#requestFocus(int)
		 * @see View#FOCUS_LEFT,
		 * @see View#FOCUS_RIGHT,
		 * @see View#FOCUS_UP,
		 * @see View#FOCUS_DOWN,
		 * @see View#FOCUS_FORWARD,
		 * @see View#FOCUS_BACKWARD
		 */
		@Override
		public final boolean requestFocus(int direction) {
			logger.debug("remote call to requestFocusWithDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The direction overload maps to requestFocusWithDirection.
				return remoteIRaptorView.requestFocusWithDirection(direction);
			} catch (RemoteException re) {
				logger.error("Remote call failed for requestFocusWithDirection(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setNextFocusLeftId(int)
		 */
		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId) {
			logger.debug("remote call to setNextFocusLeftId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setNextFocusLeftId(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setLabelFor(int)
		 */
		@Override
		public final void setLabelFor(int id) {
			logger.debug("remote call to setLabelFor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLabelFor(id);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setLabelFor(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setCameraDistance(float)
		 */
		@Override
		public final void setCameraDistance(float distance) {
			logger.debug("remote call to setCameraDistance(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setCameraDistance(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setScrollbarFadingEnabled(boolean)
		 */
		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getMeasuredWidth()
		 */
		@Override
		public final int getMeasuredWidth() {
			logger.debug("remote call to getMeasuredWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns -1 after a failure.
				return remoteIRaptorView.getMeasuredWidth();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getMeasuredWidth()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setBottom(int)
		 */
		@Override
		public final void setBottom(int bottom) {
			logger.debug("remote call to setBottom(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setBottom(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getMeasuredHeightAndState()
		 */
		@Override
		public final int getMeasuredHeightAndState() {
			logger.debug("remote call to getMeasuredHeightAndState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns the int as the binder call gives it, or -1 after a failure.
				return remoteIRaptorView.getMeasuredHeightAndState();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getMeasuredHeightAndState()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#isSoundEffectsEnabled()
		 */
		@Override
		public final boolean isSoundEffectsEnabled() {
			logger.debug("remote call to isSoundEffectsEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isSoundEffectsEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setRotationY(float)
		 */
		@Override
		public final void setRotationY(float rotationY) {
			logger.debug("remote call to setRotationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The rotation float is sent unchanged.
				remoteIRaptorView.setRotationY(rotationY);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setRotationY(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getScrollBarSize()
		 */
		@Override
		public final int getScrollBarSize() {
			logger.debug("remote call to getScrollBarSize()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarSize();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getScrollBarSize()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getMeasuredWidthAndState()
		 */
		@Override
		public final int getMeasuredWidthAndState() {
			logger.debug("remote call to getMeasuredWidthAndState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns the int as the binder call gives it, or -1 after a failure.
				return remoteIRaptorView.getMeasuredWidthAndState();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getMeasuredWidthAndState()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setMinimumWidth(int)
		 */
		@Override
		public final void setMinimumWidth(int minWidth) {
			logger.debug("remote call to setMinimumWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setMinimumWidth(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setOverScrollMode(int)
		 */
		@Override
		public final void setOverScrollMode(int overscrollMode) {
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOverScrollMode(overscrollMode);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setOverScrollMode(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setTextAlignment(int)
		 */
		@Override
		public final void setTextAlignment(int textAlignment) {
			logger.debug("remote call to setTextAlignment(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The alignment int is sent as given.
				remoteIRaptorView.setTextAlignment(textAlignment);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setTextAlignment(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#requestRectangleOnScreen(Rect)
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle) {
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The one-argument form keeps its own binder name, unlike the two-argument
				// overload above.
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
			} catch (RemoteException re) {
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isPaddingRelative()
		 */
		@Override
		public final boolean isPaddingRelative() {
			logger.debug("remote call to isPaddingRelative()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isPaddingRelative()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setTextDirection(int)
		 */
		@Override
		public final void setTextDirection(int textDirection) {
			logger.debug("remote call to setTextDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setTextDirection(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getScrollBarDefaultDelayBeforeFade()
		 */
		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setOnFocusChangeListener(IRaptorOnFocusChangeListener)
		 */
		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				// The listener is wrapped before setRemotePid, so getInstance runs without the pid
				// in ParcelCache. A null listener is sent as null, and wrapping a listener again
				// can reuse the Remote its cache already holds.
				IRaptorOnFocusChangeListener.Remote remote = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(remote);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setVerticalScrollbarPosition(int)
		 */
		@Override
		public final void setVerticalScrollbarPosition(int position) {
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setHovered(boolean)
		 */
		@Override
		public final void setHovered(boolean hovered) {
			logger.debug("remote call to setHovered(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHovered(hovered);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setHovered(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setRotationX(float)
		 */
		@Override
		public final void setRotationX(float rotationX) {
			logger.debug("remote call to setRotationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setRotationX(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#requestFocus(int, Rect)
		 */
		@Override
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Maps to requestFocusWithRect, carrying both the direction and the rect.
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			} catch (RemoteException re) {
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setNextFocusForwardId(int)
		 */
		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId) {
			logger.debug("remote call to setNextFocusForwardId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setNextFocusForwardId(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setWillNotDraw(boolean)
		 */
		@Override
		public final void setWillNotDraw(boolean willNotDraw) {
			logger.debug("remote call to setWillNotDraw(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setWillNotDraw(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setPressed(boolean)
		 */
		@Override
		public final void setPressed(boolean pressed) {
			logger.debug("remote call to setPressed(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setPressed(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setOnClickListener(IRaptorOnClickListener)
		 */
		@Override
		public final void setOnClickListener(IRaptorOnClickListener l) {
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				// Wraps the listener the same way as setOnFocusChangeListener, using the click
				// listener's Remote.
				IRaptorOnClickListener.Remote remote = l == null ? null : IRaptorOnClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(remote);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setScrollBarSize(int)
		 */
		@Override
		public final void setScrollBarSize(int scrollBarSize) {
			logger.debug("remote call to setScrollBarSize(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The size int is sent as given.
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setScrollBarSize(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#getOverScrollMode()
		 */
		@Override
		public final int getOverScrollMode() {
			logger.debug("remote call to getOverScrollMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getOverScrollMode();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getOverScrollMode()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#setScaleX(float)
		 */
		@Override
		public final void setScaleX(float scaleX) {
			logger.debug("remote call to setScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setScaleX(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setScaleY(float)
		 */
		@Override
		public final void setScaleY(float scaleY) {
			logger.debug("remote call to setScaleY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setScaleY(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setNextFocusUpId(int)
		 */
		@Override
		public final void setNextFocusUpId(int nextFocusUpId) {
			logger.debug("remote call to setNextFocusUpId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setNextFocusUpId(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setOnKeyListener(IRaptorOnKeyListener)
		 */
		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l) {
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				// Wraps the key listener the same way before the pid is set.
				IRaptorOnKeyListener.Remote remote = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(remote);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setRotation(float)
		 */
		@Override
		public final void setRotation(float rotation) {
			logger.debug("remote call to setRotation(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotation(rotation);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setRotation(float)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setActivated(boolean)
		 */
		@Override
		public final void setActivated(boolean activated) {
			logger.debug("remote call to setActivated(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setActivated(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setOnLongClickListener(IRaptorOnLongClickListener)
		 */
		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				// Wraps the long-click listener the same way before the pid is set.
				IRaptorOnLongClickListener.Remote remote = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(remote);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#isHapticFeedbackEnabled()
		 */
		@Override
		public final boolean isHapticFeedbackEnabled() {
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHapticFeedbackEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isHapticFeedbackEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setLongClickable(boolean)
		 */
		@Override
		public final void setLongClickable(boolean longClickable) {
			logger.debug("remote call to setLongClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setLongClickable(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#isLayoutRequested()
		 */
		@Override
		public final boolean isLayoutRequested() {
			logger.debug("remote call to isLayoutRequested()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns false after a failure.
				return remoteIRaptorView.isLayoutRequested();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isLayoutRequested()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isSelected()
		 */
		@Override
		public final boolean isSelected() {
			logger.debug("remote call to isSelected()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSelected();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isSelected()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setSaveEnabled(boolean)
		 */
		@Override
		public final void setSaveEnabled(boolean enabled) {
			logger.debug("remote call to setSaveEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setSaveEnabled(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#isFocused()
		 */
		@Override
		public final boolean isFocused() {
			logger.debug("remote call to isFocused()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns false after a failure.
				return remoteIRaptorView.isFocused();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isFocused()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#getCameraDistance()
		 */
		@Override
		public final float getCameraDistance() {
			logger.debug("remote call to getCameraDistance()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns -1.0f after a failure.
				return remoteIRaptorView.getCameraDistance();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getCameraDistance()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getKeepScreenOn()
		 */
		@Override
		public final boolean getKeepScreenOn() {
			logger.debug("remote call to getKeepScreenOn()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getKeepScreenOn();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getKeepScreenOn()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#getMeasuredHeight()
		 */
		@Override
		public final int getMeasuredHeight() {
			logger.debug("remote call to getMeasuredHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeight();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getMeasuredHeight()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getMinimumHeight()
		 */
		@Override
		public final int getMinimumHeight() {
			logger.debug("remote call to getMinimumHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMinimumHeight();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getMinimumHeight()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getNextFocusDownId()
		 */
		@Override
		public final int getNextFocusDownId() {
			logger.debug("remote call to getNextFocusDownId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusDownId();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getNextFocusDownId()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getNextFocusForwardId()
		 */
		@Override
		public final int getNextFocusForwardId() {
			logger.debug("remote call to getNextFocusForwardId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusForwardId();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getNextFocusForwardId()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getNextFocusLeftId()
		 */
		@Override
		public final int getNextFocusLeftId() {
			logger.debug("remote call to getNextFocusLeftId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusLeftId();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getNextFocusLeftId()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getNextFocusRightId()
		 */
		@Override
		public final int getNextFocusRightId() {
			logger.debug("remote call to getNextFocusRightId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusRightId();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getNextFocusRightId()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getNextFocusUpId()
		 */
		@Override
		public final int getNextFocusUpId() {
			logger.debug("remote call to getNextFocusUpId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusUpId();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getNextFocusUpId()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getRaptorOnFocusChangeListener()
		 */
		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The listener comes back as a Remote and goes through its getLocalInterface
				// before being returned, and null stays null.
				IRaptorOnFocusChangeListener.Remote result = remoteIRaptorView.getRaptorOnFocusChangeListener();
				return result != null ? result.getLocalInterface() : null;
			} catch (RemoteException re) {
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * @see IRaptorProgressBar#getPaddingTop()
		 */
		@Override
		public final int getPaddingTop() {
			logger.debug("remote call to getPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingTop();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getPaddingTop()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getPivotX()
		 */
		@Override
		public final float getPivotX() {
			logger.debug("remote call to getPivotX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Pivot getters each return -1.0f after a failure.
				return remoteIRaptorView.getPivotX();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getPivotX()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getPivotY()
		 */
		@Override
		public final float getPivotY() {
			logger.debug("remote call to getPivotY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotY();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getPivotY()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getRotation()
		 */
		@Override
		public final float getRotation() {
			logger.debug("remote call to getRotation()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns -1.0f after a failure.
				return remoteIRaptorView.getRotation();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getRotation()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getRotationX()
		 */
		@Override
		public final float getRotationX() {
			logger.debug("remote call to getRotationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationX();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getRotationX()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getRotationY()
		 */
		@Override
		public final float getRotationY() {
			logger.debug("remote call to getRotationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationY();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getRotationY()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getScaleX()
		 */
		@Override
		public final float getScaleX() {
			logger.debug("remote call to getScaleX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleX();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getScaleX()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getScaleY()
		 */
		@Override
		public final float getScaleY() {
			logger.debug("remote call to getScaleY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleY();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getScaleY()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getTranslationX()
		 */
		@Override
		public final float getTranslationX() {
			logger.debug("remote call to getTranslationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationX();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getTranslationX()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getTranslationY()
		 */
		@Override
		public final float getTranslationY() {
			logger.debug("remote call to getTranslationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationY();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getTranslationY()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getVisibility()
		 */
		@Override
		public final int getVisibility() {
			logger.debug("remote call to getVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Goes through the view binder even though setVisibility goes through remoteMe, so
				// it does not use the progress-bar stub's main-thread hand-off.
				return remoteIRaptorView.getVisibility();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getVisibility()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getWidth()
		 */
		@Override
		public final int getWidth() {
			logger.debug("remote call to getWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWidth();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getWidth()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getX()
		 */
		@Override
		public final float getX() {
			logger.debug("remote call to getX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Position getters each return -1.0f after a failure.
				return remoteIRaptorView.getX();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getX()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#getY()
		 */
		@Override
		public final float getY() {
			logger.debug("remote call to getY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getY();
			} catch (RemoteException re) {
				logger.error("Remote call failed for getY()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * @see IRaptorProgressBar#hasFocusable()
		 */
		@Override
		public final boolean hasFocusable() {
			logger.debug("remote call to hasFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocusable();
			} catch (RemoteException re) {
				logger.error("Remote call failed for hasFocusable()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isActivated()
		 */
		@Override
		public final boolean isActivated() {
			logger.debug("remote call to isActivated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isActivated();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isActivated()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isDuplicateParentStateEnabled()
		 */
		@Override
		public final boolean isDuplicateParentStateEnabled() {
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isEnabled()
		 */
		@Override
		public final boolean isEnabled() {
			logger.debug("remote call to isEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isFocusable()
		 */
		@Override
		public final boolean isFocusable() {
			logger.debug("remote call to isFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusable();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isFocusable()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isFocusableInTouchMode()
		 */
		@Override
		public final boolean isFocusableInTouchMode() {
			logger.debug("remote call to isFocusableInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusableInTouchMode();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isFocusableInTouchMode()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isHardwareAccelerated()
		 */
		@Override
		public final boolean isHardwareAccelerated() {
			logger.debug("remote call to isHardwareAccelerated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns false after a failure.
				return remoteIRaptorView.isHardwareAccelerated();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isHardwareAccelerated()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isHorizontalFadingEdgeEnabled()
		 */
		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isHorizontalScrollBarEnabled()
		 */
		@Override
		public final boolean isHorizontalScrollBarEnabled() {
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isHovered()
		 */
		@Override
		public final boolean isHovered() {
			logger.debug("remote call to isHovered()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHovered();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isHovered()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isLongClickable()
		 */
		@Override
		public final boolean isLongClickable() {
			logger.debug("remote call to isLongClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isLongClickable()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isOpaque()
		 */
		@Override
		public final boolean isOpaque() {
			logger.debug("remote call to isOpaque()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isOpaque()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isPressed()
		 */
		@Override
		public final boolean isPressed() {
			logger.debug("remote call to isPressed()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isPressed()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isSaveEnabled()
		 */
		@Override
		public final boolean isSaveEnabled() {
			logger.debug("remote call to isSaveEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isSaveEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isSaveFromParentEnabled()
		 */
		@Override
		public final boolean isSaveFromParentEnabled() {
			logger.debug("remote call to isSaveFromParentEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isSaveFromParentEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isScrollbarFadingEnabled()
		 */
		@Override
		public final boolean isScrollbarFadingEnabled() {
			logger.debug("remote call to isScrollbarFadingEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isScrollbarFadingEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isShown()
		 */
		@Override
		public final boolean isShown() {
			logger.debug("remote call to isShown()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Returns false after a failure.
				return remoteIRaptorView.isShown();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isShown()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isVerticalFadingEdgeEnabled()
		 */
		@Override
		public final boolean isVerticalFadingEdgeEnabled() {
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#isVerticalScrollBarEnabled()
		 */
		@Override
		public final boolean isVerticalScrollBarEnabled() {
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
			} catch (RemoteException re) {
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * @see IRaptorProgressBar#setHapticFeedbackEnabled(boolean)
		 */
		@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setHorizontalScrollBarEnabled(boolean)
		 */
		@Override
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setId(int)
		 */
		@Override
		public final void setId(int id) {
			logger.debug("remote call to setId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The id is sent as given.
				remoteIRaptorView.setId(id);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setId(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setOnTouchListener(IRaptorOnTouchListener)
		 */
		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l) {
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				// Wraps the touch listener the same way before the pid is set.
				IRaptorOnTouchListener.Remote remote = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(remote);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setRight(int)
		 */
		@Override
		public final void setRight(int right) {
			logger.debug("remote call to setRight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Sends one int, like the other edge setters.
				remoteIRaptorView.setRight(right);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setRight(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setScrollContainer(boolean)
		 */
		@Override
		public final void setScrollContainer(boolean isScrollContainer) {
			logger.debug("remote call to setScrollContainer(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setScrollContainer(boolean)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setSystemUiVisibility(int)
		 */
		@Override
		public final void setSystemUiVisibility(int visibility) {
			logger.debug("remote call to setSystemUiVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The flags int travels over the view binder and is separate from setVisibility,
				// which uses remoteMe.
				remoteIRaptorView.setSystemUiVisibility(visibility);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setSystemUiVisibility(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#setTop(int)
		 */
		@Override
		public final void setTop(int top) {
			logger.debug("remote call to setTop(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Sends one int, like the other edge setters.
				remoteIRaptorView.setTop(top);
			} catch (RemoteException re) {
				logger.error("Remote call failed for setTop(int)", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * @see IRaptorProgressBar#willNotDraw()
		 */
		@Override
		public final boolean willNotDraw() {
			logger.debug("remote call to willNotDraw()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The last forwarder, which returns false after a failure.
				return remoteIRaptorView.willNotDraw();
			} catch (RemoteException re) {
				logger.error("Remote call failed for willNotDraw()", re);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Receives binder calls for one wrapped progress bar in the owning process. getMax,
		 * getProgress and getSecondaryProgress run directly on the binder thread. The setters, the
		 * increments, setVisibility and isIndeterminate run on the main looper thread while the
		 * binder thread blocks.
		 */
		private static final class IRemoteRaptorProgressBarStub extends IRemoteRaptorProgressBar.Stub {
			// Pools of reusable parameter holders for calls handed to the main thread
			private static final Stack<SetVisibilityParams> setVisibilityParamsPool = new Stack<SetVisibilityParams>();
			/**
			 * Static, so holders are shared by every stub. Each pool grows only when empty and is
			 * never trimmed, so its size reaches the largest number of such calls that were
			 * waiting at the same time.
			 */
			private static final Stack<SetSecondaryProgressParams> setSecondaryProgressParamsPool = new Stack<SetSecondaryProgressParams>();
			private static final Stack<SetProgressParams> setProgressParamsPool = new Stack<SetProgressParams>();
			private static final Stack<SetMaxParams> setMaxParamsPool = new Stack<SetMaxParams>();
			private static final Stack<SetIndeterminateParams> setIndeterminateParamsPool = new Stack<SetIndeterminateParams>();
			private static final Stack<IsIndeterminateParams> isIndeterminateParamsPool = new Stack<IsIndeterminateParams>();
			private static final Stack<IncrementSecondaryProgressByParams> incrementSecondaryProgressByParamsPool = new Stack<IncrementSecondaryProgressByParams>();
			private static final Stack<IncrementProgressByParams> incrementProgressByParamsPool = new Stack<IncrementProgressByParams>();


			/**
			 * Id of the main looper's thread, read from the handler in the constructor. It is
			 * compared with the current thread's id to choose between a direct call and a message.
			 */
			private final long mainThread;
			/**
			 * Message codes, one per call moved to the main thread. handleMessage casts msg.obj by
			 * this code, so pairing a code with the wrong holder type would throw a
			 * ClassCastException on the main thread.
			 */
			private static final int WHAT_INCREMENTPROGRESSBY = 0;
			private static final int WHAT_INCREMENTSECONDARYPROGRESSBY = 1;
			private static final int WHAT_ISINDETERMINATE = 2;
			private static final int WHAT_SETINDETERMINATE = 3;
			private static final int WHAT_SETMAX = 4;
			private static final int WHAT_SETPROGRESS = 5;
			private static final int WHAT_SETSECONDARYPROGRESS = 6;
			private static final int WHAT_SETVISIBILITY = 7;


			// Runs the call on the main thread, then wakes the waiting caller
			private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
				// Runs on the main thread. Each case calls the wrapped object, logs any Throwable,
				// then notifies under the holder's monitor. Notifying even after a failure is what
				// releases the blocked binder thread.
				@Override
				public boolean handleMessage(Message msg) {
					switch (msg.what) {
						case WHAT_SETVISIBILITY:
							// The cast must match the holder type the sender paired with this
							// code.
							final SetVisibilityParams setVisibilityParams = (SetVisibilityParams) msg.obj;
							try {
								setVisibilityParams.rpcInterface.setVisibility(setVisibilityParams.visibility);
							} catch (Throwable e) {
								logger.error("setVisibility(int) failed", e);
							}
							// The sender holds this monitor from sendMessage until it enters wait,
							// so this block cannot run before the sender is waiting, and the
							// notify is not lost.
							synchronized (setVisibilityParams) {
								setVisibilityParams.notify();
							}
							break;
						case WHAT_SETSECONDARYPROGRESS:
							final SetSecondaryProgressParams setSecondaryProgressParams = (SetSecondaryProgressParams) msg.obj;
							try {
								setSecondaryProgressParams.rpcInterface.setSecondaryProgress(setSecondaryProgressParams.secondaryProgress);
							} catch (Throwable e) {
								logger.error("setSecondaryProgress(int) failed", e);
							}
							synchronized (setSecondaryProgressParams) {
								setSecondaryProgressParams.notify();
							}
							break;
						case WHAT_SETPROGRESS:
							final SetProgressParams setProgressParams = (SetProgressParams) msg.obj;
							try {
								setProgressParams.rpcInterface.setProgress(setProgressParams.progress);
							} catch (Throwable e) {
								logger.error("setProgress(int) failed", e);
							}
							synchronized (setProgressParams) {
								setProgressParams.notify();
							}
							break;
						case WHAT_SETMAX:
							final SetMaxParams setMaxParams = (SetMaxParams) msg.obj;
							try {
								setMaxParams.rpcInterface.setMax(setMaxParams.max);
							} catch (Throwable e) {
								logger.error("setMax(int) failed", e);
							}
							synchronized (setMaxParams) {
								setMaxParams.notify();
							}
							break;
						case WHAT_SETINDETERMINATE:
							final SetIndeterminateParams setIndeterminateParams = (SetIndeterminateParams) msg.obj;
							try {
								setIndeterminateParams.rpcInterface.setIndeterminate(setIndeterminateParams.indeterminate);
							} catch (Throwable e) {
								logger.error("setIndeterminate(boolean) failed", e);
							}
							synchronized (setIndeterminateParams) {
								setIndeterminateParams.notify();
							}
							break;
						case WHAT_ISINDETERMINATE:
							final IsIndeterminateParams isIndeterminateParams = (IsIndeterminateParams) msg.obj;
							try {
								// The result is written into the holder, where the sender reads it
								// after waking.
								isIndeterminateParams.result = isIndeterminateParams.rpcInterface.isIndeterminate();
							} catch (Throwable e) {
								logger.error("isIndeterminate() failed", e);
								// Gives a defined value on failure, because the holder is reused
								// and would otherwise still carry the result of an earlier call.
								isIndeterminateParams.result = false;
							}
							synchronized (isIndeterminateParams) {
								isIndeterminateParams.notify();
							}
							break;
						case WHAT_INCREMENTSECONDARYPROGRESSBY:
							final IncrementSecondaryProgressByParams incrementSecondaryProgressByParams = (IncrementSecondaryProgressByParams) msg.obj;
							try {
								incrementSecondaryProgressByParams.rpcInterface.incrementSecondaryProgressBy(incrementSecondaryProgressByParams.diff);
							} catch (Throwable e) {
								logger.error("incrementSecondaryProgressBy(int) failed", e);
							}
							synchronized (incrementSecondaryProgressByParams) {
								incrementSecondaryProgressByParams.notify();
							}
							break;
						case WHAT_INCREMENTPROGRESSBY:
							final IncrementProgressByParams incrementProgressByParams = (IncrementProgressByParams) msg.obj;
							try {
								incrementProgressByParams.rpcInterface.incrementProgressBy(incrementProgressByParams.diff);
							} catch (Throwable e) {
								logger.error("incrementProgressBy(int) failed", e);
							}
							synchronized (incrementProgressByParams) {
								incrementProgressByParams.notify();
							}
							break;
					}
					// Reports every message as handled, including a code that matches no case.
					return true;
				}

			});
			/**
			 * The object that every call ends in. The stub holds it strongly, unlike Remote.impl.
			 */
			private final IRaptorProgressBar rpcInterface;
			private final Remote remoteContainer;

			public IRemoteRaptorProgressBarStub(IRaptorProgressBar rpcInterface, Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
				// All stubs share one static handler, so each gets the same main-thread id.
				this.mainThread = handler.getLooper().getThread().getId();
			}

			//=================================================================
			//================== IRaptorProgressBar
			//=================================================================
			public IRaptorProgressBar getLocalInterface() {
				// Returns the object the stub was built on, which Remote.getLocalInterface uses to
				// unwrap.
				return this.rpcInterface;
			}

			/**
			 * Every call moved to the main thread follows this pattern. On the main thread the
			 * call runs directly, since posting and waiting there would block the thread that must
			 * handle the message. Elsewhere a holder is taken from the pool, filled, posted and
			 * waited on under its monitor, then cleared and returned. Any Throwable, including an
			 * interrupt during wait, is logged and swallowed, so the binder caller sees a normal
			 * return.
			 */
			@Override
			public void setMax(final int max) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						// executed locally
						this.rpcInterface.setMax(max);
					} else {
						// Post the call to the main thread and wait for it to finish.
						SetMaxParams setMaxParams;
						// The pool lock keeps two binder threads from popping the same holder.
						synchronized (setMaxParamsPool) {
							if (setMaxParamsPool.isEmpty()) {
								setMaxParams = new SetMaxParams();
							} else {
								setMaxParams = setMaxParamsPool.pop();
							}
						}
						setMaxParams.rpcInterface = this.rpcInterface;
						setMaxParams.max = max;
						// sendMessage runs while this monitor is held. wait releases it, which
						// lets the handler enter its synchronized block and notify.
						synchronized (setMaxParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMAX, setMaxParams));
							setMaxParams.wait();
						}
						// Cleared before pooling so that an idle holder does not keep the progress
						// bar reachable.
						setMaxParams.rpcInterface = null;
						// Stack.push is itself synchronized, since Stack extends Vector, so this
						// push needs no outer block.
						setMaxParamsPool.push(setMaxParams);
					}
				} catch (Throwable throwable) {
					logger.error("setMax(int) failed", throwable);
				}
			}

			/**
			 * Mutable holder passed as Message.obj. It is also the monitor the binder thread and
			 * the main thread meet on.
			 */
			private final static class SetMaxParams {
				public IRaptorProgressBar rpcInterface;
				public int max;
			}

			/**
			 * Runs on the binder thread, not the main thread. A Throwable is logged and -1 is
			 * returned, which the proxy side passes on like a real value.
			 */
			@Override
			public int getMax() throws RemoteException {
				try {
					return this.rpcInterface.getMax();
				} catch (Throwable throwable) {
					logger.error("getMax() failed", throwable);
				}
				return -1;
			}

			/**
			 * Example: setProgress(30) from a binder thread takes a holder, sets its progress to
			 * 30 and sends WHAT_SETPROGRESS. It returns once the main thread has called
			 * setProgress(30) and notified.
			 */
			@Override
			public void setProgress(final int progress) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						// executed locally
						this.rpcInterface.setProgress(progress);
					} else {
						// Post the call to the main thread and wait for it to finish.
						SetProgressParams setProgressParams;
						// Reuses a free holder, or allocates one when the pool is empty.
						synchronized (setProgressParamsPool) {
							if (setProgressParamsPool.isEmpty()) {
								setProgressParams = new SetProgressParams();
							} else {
								setProgressParams = setProgressParamsPool.pop();
							}
						}
						setProgressParams.rpcInterface = this.rpcInterface;
						setProgressParams.progress = progress;
						synchronized (setProgressParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETPROGRESS, setProgressParams));
							setProgressParams.wait();
						}
						setProgressParams.rpcInterface = null;
						setProgressParamsPool.push(setProgressParams);
					}
				} catch (Throwable throwable) {
					logger.error("setProgress(int) failed", throwable);
				}
			}

			private final static class SetProgressParams {
				public IRaptorProgressBar rpcInterface;
				public int progress;
			}

			/**
			 * Same hand-off as setProgress, with its own pool and message code.
			 */
			@Override
			public void setSecondaryProgress(final int secondaryProgress) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						// executed locally
						this.rpcInterface.setSecondaryProgress(secondaryProgress);
					} else {
						// Post the call to the main thread and wait for it to finish.
						SetSecondaryProgressParams setSecondaryProgressParams;
						synchronized (setSecondaryProgressParamsPool) {
							if (setSecondaryProgressParamsPool.isEmpty()) {
								setSecondaryProgressParams = new SetSecondaryProgressParams();
							} else {
								setSecondaryProgressParams = setSecondaryProgressParamsPool.pop();
							}
						}
						setSecondaryProgressParams.rpcInterface = this.rpcInterface;
						setSecondaryProgressParams.secondaryProgress = secondaryProgress;
						synchronized (setSecondaryProgressParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETSECONDARYPROGRESS, setSecondaryProgressParams));
							setSecondaryProgressParams.wait();
						}
						setSecondaryProgressParams.rpcInterface = null;
						setSecondaryProgressParamsPool.push(setSecondaryProgressParams);
					}
				} catch (Throwable throwable) {
					logger.error("setSecondaryProgress(int) failed", throwable);
				}
			}

			private final static class SetSecondaryProgressParams {
				public IRaptorProgressBar rpcInterface;
				public int secondaryProgress;
			}

			/**
			 * Called directly on the binder thread, returning -1 after a failure.
			 */
			@Override
			public int getProgress() throws RemoteException {
				try {
					return this.rpcInterface.getProgress();
				} catch (Throwable throwable) {
					logger.error("getProgress() failed", throwable);
				}
				return -1;
			}

			/**
			 * Same as getProgress, but for the secondary value.
			 */
			@Override
			public int getSecondaryProgress() throws RemoteException {
				try {
					return this.rpcInterface.getSecondaryProgress();
				} catch (Throwable throwable) {
					logger.error("getSecondaryProgress() failed", throwable);
				}
				return -1;
			}

			/**
			 * Example: incrementProgressBy(-3) off the main thread places -3 in the holder, and
			 * the main thread then calls incrementProgressBy(-3) on the wrapped object.
			 */
			@Override
			public void incrementProgressBy(final int diff) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						// executed locally
						this.rpcInterface.incrementProgressBy(diff);
					} else {
						// Post the call to the main thread and wait for it to finish.
						IncrementProgressByParams incrementProgressByParams;
						synchronized (incrementProgressByParamsPool) {
							if (incrementProgressByParamsPool.isEmpty()) {
								incrementProgressByParams = new IncrementProgressByParams();
							} else {
								incrementProgressByParams = incrementProgressByParamsPool.pop();
							}
						}
						incrementProgressByParams.rpcInterface = this.rpcInterface;
						incrementProgressByParams.diff = diff;
						synchronized (incrementProgressByParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_INCREMENTPROGRESSBY, incrementProgressByParams));
							incrementProgressByParams.wait();
						}
						incrementProgressByParams.rpcInterface = null;
						incrementProgressByParamsPool.push(incrementProgressByParams);
					}
				} catch (Throwable throwable) {
					logger.error("incrementProgressBy(int) failed", throwable);
				}
			}

			private final static class IncrementProgressByParams {
				public IRaptorProgressBar rpcInterface;
				public int diff;
			}

			/**
			 * Same hand-off as incrementProgressBy, for the secondary value.
			 */
			@Override
			public void incrementSecondaryProgressBy(final int diff) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						// executed locally
						this.rpcInterface.incrementSecondaryProgressBy(diff);
					} else {
						// Post the call to the main thread and wait for it to finish.
						IncrementSecondaryProgressByParams incrementSecondaryProgressByParams;
						synchronized (incrementSecondaryProgressByParamsPool) {
							if (incrementSecondaryProgressByParamsPool.isEmpty()) {
								incrementSecondaryProgressByParams = new IncrementSecondaryProgressByParams();
							} else {
								incrementSecondaryProgressByParams = incrementSecondaryProgressByParamsPool.pop();
							}
						}
						incrementSecondaryProgressByParams.rpcInterface = this.rpcInterface;
						incrementSecondaryProgressByParams.diff = diff;
						synchronized (incrementSecondaryProgressByParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_INCREMENTSECONDARYPROGRESSBY, incrementSecondaryProgressByParams));
							incrementSecondaryProgressByParams.wait();
						}
						incrementSecondaryProgressByParams.rpcInterface = null;
						incrementSecondaryProgressByParamsPool.push(incrementSecondaryProgressByParams);
					}
				} catch (Throwable throwable) {
					logger.error("incrementSecondaryProgressBy(int) failed", throwable);
				}
			}

			private final static class IncrementSecondaryProgressByParams {
				public IRaptorProgressBar rpcInterface;
				public int diff;
			}

			/**
			 * Same hand-off, carrying the boolean flag.
			 */
			@Override
			public void setIndeterminate(final boolean indeterminate) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						// executed locally
						this.rpcInterface.setIndeterminate(indeterminate);
					} else {
						// Post the call to the main thread and wait for it to finish.
						SetIndeterminateParams setIndeterminateParams;
						synchronized (setIndeterminateParamsPool) {
							if (setIndeterminateParamsPool.isEmpty()) {
								setIndeterminateParams = new SetIndeterminateParams();
							} else {
								setIndeterminateParams = setIndeterminateParamsPool.pop();
							}
						}
						setIndeterminateParams.rpcInterface = this.rpcInterface;
						setIndeterminateParams.indeterminate = indeterminate;
						synchronized (setIndeterminateParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETINDETERMINATE, setIndeterminateParams));
							setIndeterminateParams.wait();
						}
						setIndeterminateParams.rpcInterface = null;
						setIndeterminateParamsPool.push(setIndeterminateParams);
					}
				} catch (Throwable throwable) {
					logger.error("setIndeterminate(boolean) failed", throwable);
				}
			}

			private final static class SetIndeterminateParams {
				public IRaptorProgressBar rpcInterface;
				public boolean indeterminate;
			}

			/**
			 * The only call moved to the main thread that returns a result. On the main thread it
			 * returns directly. Elsewhere the result is read from the holder after wait returns
			 * and before the holder goes back to the pool, since another call may take the holder
			 * right after the push.
			 */
			@Override
			public boolean isIndeterminate() throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						// executed locally
						return this.rpcInterface.isIndeterminate();
					} else {
						// Post the call to the main thread and wait for it to finish.
						IsIndeterminateParams isIndeterminateParams;
						synchronized (isIndeterminateParamsPool) {
							if (isIndeterminateParamsPool.isEmpty()) {
								isIndeterminateParams = new IsIndeterminateParams();
							} else {
								isIndeterminateParams = isIndeterminateParamsPool.pop();
							}
						}
						// Only the target is stored, because this call has no argument.
						isIndeterminateParams.rpcInterface = this.rpcInterface;
						synchronized (isIndeterminateParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_ISINDETERMINATE, isIndeterminateParams));
							isIndeterminateParams.wait();
						}
						// Copied out before the push, for the reason given above.
						boolean result = isIndeterminateParams.result;
						isIndeterminateParams.rpcInterface = null;
						isIndeterminateParamsPool.push(isIndeterminateParams);
						return result;
					}
				} catch (Throwable throwable) {
					logger.error("isIndeterminate() failed", throwable);
				}
				// Reached only after a Throwable, including an interrupted wait.
				return false;
			}

			private final static class IsIndeterminateParams {
				public IRaptorProgressBar rpcInterface;
				/**
				 * Written by the handler and read by the sender after it wakes. It is not reset
				 * when the holder is pooled.
				 */
				public boolean result;
			}

			/**
			 * Reached through Remote.setVisibility, which uses remoteMe, and moved to the main
			 * thread like the other setters.
			 */
			@Override
			public void setVisibility(final int visibility) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						// executed locally
						this.rpcInterface.setVisibility(visibility);
					} else {
						// Post the call to the main thread and wait for it to finish.
						SetVisibilityParams setVisibilityParams;
						synchronized (setVisibilityParamsPool) {
							if (setVisibilityParamsPool.isEmpty()) {
								setVisibilityParams = new SetVisibilityParams();
							} else {
								setVisibilityParams = setVisibilityParamsPool.pop();
							}
						}
						setVisibilityParams.rpcInterface = this.rpcInterface;
						setVisibilityParams.visibility = visibility;
						synchronized (setVisibilityParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETVISIBILITY, setVisibilityParams));
							setVisibilityParams.wait();
						}
						setVisibilityParams.rpcInterface = null;
						setVisibilityParamsPool.push(setVisibilityParams);
					}
				} catch (Throwable throwable) {
					logger.error("setVisibility(int) failed", throwable);
				}
			}

			/**
			 * Carries the visibility value to the main thread.
			 */
			private final static class SetVisibilityParams {
				public IRaptorProgressBar rpcInterface;
				public int visibility;
			}

		}

	}

	/**
	 * Hook behind CREATOR and unmarshall. An implementation must consume a Parcel laid out by
	 * writeToParcel and return a Remote, for example by calling the protected Parcel constructor
	 * from a subclass.
	 */
	interface IRaptorProgressBarUnmarshaller {

		/**
		 * Called once per read, with the Parcel positioned at the version int.
		 */
		public IRaptorProgressBar.Remote newInstance(Parcel in);

	}

}
