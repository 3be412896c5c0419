/*
 * Lets one process drive an ImageView-like object that lives in another process, over Binder. A
 * local implementation is wrapped through getInstance and the instance cache. The first time that
 * wrapper is written to a Parcel, it creates two Binder stubs, one for the image-view calls and
 * one for the general view calls, and drops its own weak reference to the implementation. The
 * receiving side rebuilds a wrapper from the Parcel. Each of that wrapper's methods puts the host
 * pid in ParcelCache, forwards through the matching Binder proxy, clears the pid again, and on
 * RemoteException logs and returns a default. On the host, the stub answers getters and
 * clearColorFilter on the Binder thread, but moves each of its seventeen set methods onto the main
 * looper unless it is already there, blocking the caller until the handler has run the setter.
 */
package gov.welvovel.api.ui.widget;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.ImageView;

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
import gov.welvovel.remote.ui.widget.IRemoteRaptorImageView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * 
 * This interface represents a ImageView described in the Android documentation:
 * <p>
 * <a href=
 * "http://d.android.com/reference/android/widget/ImageView.html">Android API
 * ImageView</a>
 * 
 * {@link gov.welvovel.api.ui.widget.IRaptorImageView} extends
 * {@link gov.welvovel.api.ui.view.IRaptorView} just as
 * {@link android.widget.ImageView} extends {@link android.view.View}. In NR
 * plugin code, you would create a
 * {@link gov.welvovel.api.ui.widget.IRaptorImageView.Remote} instead of an
 * {@link android.widget.ImageView}. However, You will use a subset of the
 * {@link gov.welvovel.api.ui.widget.IRaptorImageView.Remote} methods that are
 * the same as the {@link android.widget.ImageView} methods.
 * 
 * 
 */

public interface IRaptorImageView extends IRaptorView {
	/**
	 * Through Remote, the host's stub applies this on the main looper thread and keeps the Binder
	 * thread waiting until it has run, as it does for each set method declared in this interface.
	 */
	public void setAdjustViewBounds(boolean adjustViewBounds);

	public void setBaseline(int baseline);

	public void setBaselineAlignBottom(boolean aligned);

	/**
	 * Through Remote, a failed Binder call reads as false, so a false result does not by itself
	 * prove that the flag is off on the host.
	 */
	public boolean getAdjustViewBounds();

	public void setColorFilter(int color);

	/**
	 * Remote sends mode as its enum name, or null, and the stub rebuilds it with
	 * PorterDuff.Mode.valueOf; a null mode therefore reaches the host implementation as null, not
	 * as a substitute mode.
	 */
	public void setColorFilter(int color, android.graphics.PorterDuff.Mode mode);

	/**
	 * Unlike the set methods, the stub calls this directly on whichever Binder thread received it,
	 * with no hop to the main looper and no waiting.
	 */
	public void clearColorFilter();

	public void setCropToPadding(boolean cropToPadding);

	/**
	 * Through Remote, -1 is returned when the Binder call fails, as for every int getter that
	 * Remote implements.
	 */
	public int getMaxHeight();

	public int getMaxWidth();

	public void setMaxHeight(int maxHeight);

	public void setMaxWidth(int maxWidth);

	public int getImageAlpha();

	public void setImageAlpha(int alpha);

	public boolean getBaselineAlignBottom();

	public int getBaseline();

	/**
	 * Crosses the Binder as a String: the stub sends scaleType.name() and Remote turns it back
	 * with ImageView.ScaleType.valueOf, so a null on the host arrives as null here.
	 */
	public android.widget.ImageView.ScaleType getScaleType();

	/**
	 * The stub decodes the name it receives before posting to the main thread, so the handler only
	 * ever sees a ready-made ScaleType or null.
	 */
	public void setScaleType(ImageView.ScaleType scaleType);

	public void setImageResource(int resId);

	public boolean getCropToPadding();

	public void setImageURI(Uri uri);

	/**
	 * Through Remote the Bitmap is carried inside the Binder transaction, so its size weighs on
	 * that transaction; see the wrapper's setImageBitmap for how an oversized one fails.
	 */
	public void setImageBitmap(Bitmap bm);

	public void setSelected(boolean selected);

	public void setImageLevel(int level);

	/**
	 * Remote and its stub keep state and merge together in one transaction and one params holder,
	 * so the two are never applied by separate calls.
	 */
	public void setImageState(int[] state, boolean merge);

	public void setVisibility(int visibility);

	/**
	 * A getter, so on the host the stub answers it on the Binder thread rather than posting it to
	 * the main looper.
	 */
	public boolean hasOverlappingRendering();

	/**
	 * Wrapper with two roles. Built by getInstance, it is an exporter holding a weak reference to
	 * a local implementation. Built from a Parcel, it is an importer holding Binder proxies.
	 * writeToParcel turns an exporter into a holder of its own stubs. Image-view calls go through
	 * remoteMe and general view calls through remoteIRaptorView, so both must be set before any
	 * method of this class is called.
	 */
	static class Remote implements Parcelable, IRaptorImageView,
			IRemoteAPI<IRaptorImageView>, RaptorView {
		/**
		 * Shared with the nested stub and handler. Every forwarded call logs at debug before it is
		 * made and at error, with the exception, when it fails.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Cache of remote objects to local interfaces for transitioning
		 */
		private static final RemoteInstanceCache<IRaptorImageView, Remote> instanceCache = new RemoteInstanceCache<IRaptorImageView, Remote>();

		/**
		 * DO NOT override, set or clear this method. This will cause
		 * unmarshalling errors with the default unmarshaller.
		 */
		private static final IRaptorImageViewUnmarshaller defaultUnmarshaller = new IRaptorImageViewUnmarshaller() {
			@Override
			public IRaptorImageView.Remote newInstance(Parcel source) {
				return new IRaptorImageView.Remote(source);
			}
		};

		/**
		 * Static and not final. setUnmarshaller swaps it, and CREATOR and unmarshall read it on
		 * each call, so a swap affects every Parcel read that follows it in this class loader.
		 */
		static IRaptorImageViewUnmarshaller unmarshaller = defaultUnmarshaller;
		/**
		 * The static CREATOR field Android looks up to rebuild a Parcelable. It defers to the
		 * current unmarshaller rather than calling the Parcel constructor itself, so a replaced
		 * unmarshaller also governs reads done by the framework.
		 */
		public static final Parcelable.Creator<IRaptorImageView.Remote> CREATOR = new Parcelable.Creator<IRaptorImageView.Remote>() {
			@Override
			public IRaptorImageView.Remote createFromParcel(Parcel source) {
				// Whatever the unmarshaller returns must consume exactly the fields writeToParcel
				// wrote, or any data that follows in the same Parcel is read from the wrong
				// offset.
				return unmarshaller.newInstance(source);
			}

			@Override
			public IRaptorImageView.Remote[] newArray(int size) {
				// Returns an array of the requested length with every slot null, as the
				// Parcelable.Creator contract expects.
				return new IRaptorImageView.Remote[size];
			}
		};
		// The local interface.
		private WeakReference<IRaptorImageView> impl;
		// The remote object we are either a proxy to (imported) or a stub to
		// (exported).
		private IRemoteRaptorImageView remoteMe;
		// For implementing RaptorView
		private IRemoteRaptorView remoteIRaptorView;
		/**
		 * Pid of the process that owns the implementation. getInstance sets it to the current
		 * process; the Parcel constructor copies it from the sender. An imported wrapper that is
		 * written out again passes on the original host's pid rather than its own.
		 */
		private final int hostPID;
		/**
		 * System.identityHashCode of the wrapped implementation, taken once in the exporting
		 * process and carried through every Parcel with hostPID. It feeds equals and is returned
		 * unchanged by hashCode.
		 */
		private final int identityHash;

		/**
		 * Only reached from getInstance, which registers the result in the instance cache.
		 * remoteMe and remoteIRaptorView stay null here until the first writeToParcel creates the
		 * stubs.
		 */
		private Remote(IRaptorImageView rpcInterface) {
			impl = new WeakReference<IRaptorImageView>(rpcInterface);
			// Process.myPid marks the current process as host, so every Parcel later written from
			// this wrapper, or from any wrapper decoded from those Parcels, points back to it.
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads in the exact order writeToParcel writes: marker, pid, hash, then the binder array.
		 * Reordering either side shifts every later read. impl stays null, so a later
		 * writeToParcel on this wrapper skips stub creation and sends the proxies on as they are.
		 */
		protected Remote(Parcel source) {
			// Version marker, not checked
			source.readInt();
			// The pid written by the sender is the host's pid, even when the sender was itself an
			// importer, so a chain of hand-offs still names the original host.
			hostPID = source.readInt();
			identityHash = source.readInt();
			// Both binders come in one array. Slot 0 is the image-view interface and slot 1 the
			// general view interface, matching the order writeToParcel fills them.
			IBinder[] binders = source.createBinderArray();
			// asInterface hands back the local Stub object itself when the binder lives in this
			// process, so after a same-process round trip remoteMe is an
			// IRemoteRaptorImageViewStub again and isLocal reports true.
			remoteMe = IRemoteRaptorImageView.Stub.asInterface(binders[0]);
			// Kept apart from remoteMe because the general view methods live on a different remote
			// interface with its own stub.
			remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[1]);
		}

		@Override
		public final int describeContents() {
			// Nothing of special kind, such as a file descriptor, is flattened directly; the only
			// non-primitive content is the binder array.
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			// A single int slot that the Parcel constructor reads and discards, so it must stay
			// exactly one int for the fields after it to line up.
			dest.writeInt(9);
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			// Fixed two-slot layout: the reader takes index 0 as the image-view binder and index 1
			// as the general view binder.
			IBinder[] binders = new IBinder[2];
			// True only for an exporter that has never been written. impl is cleared at the end of
			// the block, so later writes reuse the binders made here instead of creating new stubs
			// for the same implementation.
			if (impl != null) {
				// Passing this as owner ties the image-view stub to this wrapper. The view-level
				// binder from IRaptorView.Remote.createBinder is made with no owner.
				remoteMe = createBinder(impl.get(), this);
				remoteIRaptorView = IRaptorView.Remote.createBinder(impl
						.get(), null);
				// Called after both binders exist and before impl is cleared, because it still
				// needs the implementation from impl.get().
				instanceCache.transitionToRemote(impl.get(), this);
				// Dropping the weak reference switches this wrapper to binder mode for good. From
				// now on the stubs' final fields hold the implementation strongly.
				impl = null;
			}
			// Both fields are non-null here whenever this wrapper came from the Parcel constructor
			// or has passed through the block above.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIRaptorView.asBinder();
			dest.writeBinderArray(binders);
		}

		/**
		 * Equality rests on identityHash and hostPID. Wrappers for one view compare equal even
		 * across a parcel round trip, whichever side built them.
		 */
		@Override
		public boolean equals(Object o) {
			// Example: a wrapper built in process 4120 for an implementation with identity hash 77
			// writes 4120 and 77. Any wrapper decoded from that Parcel reads both back and
			// compares equal to it, whichever process holds it.
			return o instanceof Remote
					&& ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID;
		}

		@Override
		public int hashCode() {
			// Agrees with equals, since equal wrappers share identityHash. The pid is left out, so
			// wrappers from two hosts that happen to share a hash land in one bucket but still
			// differ under equals.
			return identityHash;
		}

		/**
		 * Creates a binder object for this remote object using a provided
		 * local implementation of IRaptorImageView. This method does NOT
		 * access the instance cache.
		 * 
		 * @param rpcInterface
		 *            The local implementation of IRaptorImageView to use as
		 *            the invocation target
		 * @param remote
		 *            The remote wrapper owning the binder
		 * @return The new binder instance for this remote object
		 */
		public static final IRemoteRaptorImageView createBinder(
				IRaptorImageView rpcInterface, Remote remote) {
			// Each call builds a new Binder object, so two calls for the same implementation give
			// two distinct binders; reuse comes only from getInstance returning the same wrapper.
			return new IRemoteRaptorImageViewStub(rpcInterface, remote);
		}

		@Override
		public final boolean isLocal() {
			// True when this side made the stub in writeToParcel, or when asInterface returned the
			// local stub after a same-process Parcel. False for a cross-process proxy, and before
			// the first write while remoteMe is still null.
			return remoteMe instanceof IRemoteRaptorImageViewStub;
		}

		@Override
		public final IRaptorImageView getLocalInterface() {
			// Unwraps to the real implementation when it lives in this process, so callers skip
			// Binder entirely. Otherwise it returns the wrapper, which forwards every call over
			// IPC. Before the first writeToParcel remoteMe is null, so this returns the wrapper
			// too.
			return remoteMe instanceof IRemoteRaptorImageViewStub ? ((IRemoteRaptorImageViewStub) remoteMe)
					.getLocalInterface() : this;
		}

		@Override
		public final int getHostPID() {
			// Read by every forwarding method to tag its call in ParcelCache; see the comment on
			// the field for whose pid it holds.
			return hostPID;
		}

		@Override
		public final int getIdentityHash() {
			return identityHash;
		}

		public static final void setUnmarshaller(
				IRaptorImageViewUnmarshaller newUnmarshaller) {
			// Replaces the factory that CREATOR and unmarshall use from their next call on. A
			// replacement must read the same layout the protected Parcel constructor reads, which
			// a subclass can reach through super.
			unmarshaller = newUnmarshaller;
		}

		public static final IRaptorImageView.Remote unmarshall(Parcel source) {
			// Same path as CREATOR.createFromParcel, for code that reads the wrapper out of a
			// Parcel by hand.
			return unmarshaller.newInstance(source);
		}

		/**
		 * Returns a remote wrapper for a provided local implementation of
		 * IRaptorImageView. If an instance already exists in the instance
		 * cache for the provided implementation, it will be returned;
		 * otherwise a new one is created and cached.
		 * 
		 * @param rpcInterface
		 *            the local implementation of IRaptorImageView to get a
		 *            wrapper instance for
		 * @return A remote wrapper instance for the provided IRaptorImageView
		 *         local implementation
		 */
		public static final IRaptorImageView.Remote getInstance(
				IRaptorImageView rpcInterface) {
			// A null implementation yields null rather than a wrapper, so optional views can be
			// passed straight through.
			if (rpcInterface == null) {
				return null;
			} else if (rpcInterface instanceof IRaptorImageView.Remote) {
				return (IRaptorImageView.Remote) rpcInterface;
			} else {
				// Lookup before creation keeps one wrapper per implementation. This keeps equality
				// tied to one object and lets later Parcels reuse the binders made on the first
				// write.
				Remote remote = instanceCache.getRemote(rpcInterface);
				if (remote == null) {
					remote = new Remote(rpcInterface);
					// Registers the new wrapper so the next getInstance call for the same
					// implementation returns this one.
					instanceCache.addLocal(rpcInterface, remote);
				}
				return remote;
			}
		}

		public static final void clearLiveImpls() {
			// Drops every entry in the shared cache. Later getInstance calls then build fresh
			// wrappers with their own new stubs.
			instanceCache.clear();
		}

		/**
		 * Removes stale local implementations from the instance cache.
		 */
		public static final void cleanInstanceCache() {
			// Delegates to the cache's cleanImpls; every wrapper of this type shares that one
			// static cache.
			instanceCache.cleanImpls();
		}

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
				throws RemoteException {
			// Registers on the image-view binder only. Both binders were created in the same host
			// process, so its death is reported through this one registration.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			// Removes from the same image-view binder that linkToDeath used, so it must be given
			// the recipient that was passed there.
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		@Override
		public final void clearColorFilter() {
			// Pattern shared by every forwarding method below: log, set the host pid in
			// ParcelCache, make the Binder call, log any RemoteException, and clear the pid in
			// finally. ParcelCache therefore holds the pid only for the span of this one call,
			// even when it throws.
			logger.debug("remote call to clearColorFilter()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// On the host, the stub runs this directly on the Binder thread, with no
				// main-looper hop.
				remoteMe.clearColorFilter();
			} catch (RemoteException e) {
				logger.error("Remote call failed for clearColorFilter()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean getAdjustViewBounds() {
			logger.debug("remote call to getAdjustViewBounds()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Returning from inside try still runs finally, so the pid is cleared before the
				// value reaches the caller.
				return remoteMe.getAdjustViewBounds();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getAdjustViewBounds()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException. False is the fallback for every boolean getter
			// in this wrapper.
			return false;
		}

		@Override
		public final int getBaseline() {
			logger.debug("remote call to getBaseline()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getBaseline();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getBaseline()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// The fallback -1 is also the value an ImageView reports when it has no baseline set,
			// so a failure and an unset baseline look alike to the caller.
			return -1;
		}

		@Override
		public final boolean getBaselineAlignBottom() {
			logger.debug("remote call to getBaselineAlignBottom()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// A getter, so the host's stub answers it on the Binder thread with no main-thread
				// hop and no waiting.
				return remoteMe.getBaselineAlignBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getBaselineAlignBottom()",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean getCropToPadding() {
			logger.debug("remote call to getCropToPadding()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getCropToPadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCropToPadding()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final int getImageAlpha() {
			logger.debug("remote call to getImageAlpha()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The stub also returns -1 when the implementation itself throws, so the caller
				// sees the same value for a failed transaction and for a failure on the host.
				return remoteMe.getImageAlpha();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getImageAlpha()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxHeight() {
			logger.debug("remote call to getMaxHeight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Trace of a host-side failure: the implementation throws inside getMaxHeight, the
				// stub catches the Throwable, logs it on the host and returns -1. No
				// RemoteException reaches this side, so this method returns -1 without logging an
				// error here.
				return remoteMe.getMaxHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMaxWidth() {
			logger.debug("remote call to getMaxWidth()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Same failure values as getMaxHeight: -1 for a failed transaction and -1 when the
				// host implementation throws.
				return remoteMe.getMaxWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMaxWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final android.widget.ImageView.ScaleType getScaleType() {
			logger.debug("remote call to getScaleType()");
			// Starts as null so that a failed call falls through to the null branch of the return.
			String result = null;
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Arrives as the enum name, for example "CENTER_CROP", which the return below
				// turns back into ImageView.ScaleType.CENTER_CROP.
				result = remoteMe.getScaleType();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleType()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// valueOf runs after the try, so a name this process's ScaleType does not know throws
			// IllegalArgumentException to the caller instead of being logged.
			return result != null ? ImageView.ScaleType.valueOf(result) : null;
		}

		@Override
		public final boolean hasOverlappingRendering() {
			logger.debug("remote call to hasOverlappingRendering()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Answered by the host's stub on its Binder thread, like every getter in this
				// wrapper.
				return remoteMe.hasOverlappingRendering();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for hasOverlappingRendering()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void setAdjustViewBounds(boolean adjustViewBounds) {
			logger.debug("remote call to setAdjustViewBounds(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Cross-process, the stub receives this on a Binder thread and holds that thread
				// until the host's main looper has run the setter, so this call returns only after
				// the setter has run or failed on the host.
				remoteMe.setAdjustViewBounds(adjustViewBounds);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setAdjustViewBounds(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBaseline(int baseline) {
			logger.debug("remote call to setBaseline(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Trace for setBaseline(12): the host stub, on a Binder thread, takes a
				// SetBaselineParams from its pool or creates one, stores 12, posts code
				// WHAT_SETBASELINE and waits. The main looper calls setBaseline(12) on the
				// implementation and notifies, and the stub returns the holder to the pool.
				remoteMe.setBaseline(baseline);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBaseline(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBaselineAlignBottom(boolean aligned) {
			logger.debug("remote call to setBaselineAlignBottom(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Goes over remoteMe, so the host takes the main-thread hop of the image-view
				// stub.
				remoteMe.setBaselineAlignBottom(aligned);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBaselineAlignBottom(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setColorFilter(int color) {
			logger.debug("remote call to setColorFilter(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Calls the remote setColorFilter. The two-argument overload below goes through
				// setColorFilterWithMode, because the remote interface gives each overload its own
				// method name.
				remoteMe.setColorFilter(color);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setColorFilter(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setColorFilter(int color, PorterDuff.Mode mode) {
			logger.debug("remote call to setColorFilterWithMode(int, PorterDuff.Mode)");
			try {
				// Enums are sent by name: PorterDuff.Mode.MULTIPLY travels as "MULTIPLY" and null
				// stays null. The conversion sits inside try, but only RemoteException is caught,
				// so anything else it throws reaches the caller.
				String cached = mode == null ? null : mode.name();
				ParcelCache.setRemotePid(this.getHostPID());
				// The stub decodes the name before posting, so the main thread receives a ready
				// PorterDuff.Mode.
				remoteMe.setColorFilterWithMode(color, cached);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setColorFilterWithMode(int, PorterDuff.Mode)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setCropToPadding(boolean cropToPadding) {
			logger.debug("remote call to setCropToPadding(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Plain boolean argument; the host stub passes it to the main looper unchanged.
				remoteMe.setCropToPadding(cropToPadding);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCropToPadding(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setImageAlpha(int alpha) {
			logger.debug("remote call to setImageAlpha(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The int is forwarded unchanged, and the host's stub passes it to the main thread
				// as is.
				remoteMe.setImageAlpha(alpha);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setImageAlpha(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setImageBitmap(Bitmap bm) {
			logger.debug("remote call to setImageBitmap(Bitmap)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The Bitmap rides in the Binder transaction. One too large for the transaction
				// buffer fails with TransactionTooLargeException, a subclass of RemoteException,
				// so it is logged here and the call returns normally.
				remoteMe.setImageBitmap(bm);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setImageBitmap(Bitmap)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setImageLevel(int level) {
			logger.debug("remote call to setImageLevel(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Forwarded unchanged, with the same main-thread hop on the host as the other
				// image setters.
				remoteMe.setImageLevel(level);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setImageLevel(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setImageResource(int resId) {
			logger.debug("remote call to setImageResource(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The resource id goes as a plain int; it is interpreted only by the hosting
				// implementation when the main looper runs the setter.
				remoteMe.setImageResource(resId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setImageResource(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setImageState(int[] state, boolean merge) {
			logger.debug("remote call to setImageState(int[], boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Both arguments go in one transaction, and the host stub hands them to the main
				// thread together in a single SetImageStateParams.
				remoteMe.setImageState(state, merge);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setImageState(int[], boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setImageURI(Uri uri) {
			logger.debug("remote call to setImageURI(Uri)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The host runs the setter on its main thread and this caller stays blocked until
				// it has finished, so any loading the implementation does happens inside this
				// call.
				remoteMe.setImageURI(uri);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setImageURI(Uri)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMaxHeight(int maxHeight) {
			logger.debug("remote call to setMaxHeight(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Forwarded as a plain int; the stub hops to the main thread before applying it.
				remoteMe.setMaxHeight(maxHeight);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMaxHeight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMaxWidth(int maxWidth) {
			logger.debug("remote call to setMaxWidth(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Forwarded like setMaxHeight, through its own params pool on the host.
				remoteMe.setMaxWidth(maxWidth);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMaxWidth(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleType(ImageView.ScaleType scaleType) {
			logger.debug("remote call to setScaleType(ImageView.ScaleType)");
			try {
				// Same name encoding as the colour filter mode: ScaleType.FIT_XY goes as "FIT_XY",
				// and null is sent as null and reaches the host implementation as null.
				String cached = scaleType == null ? null : scaleType.name();
				ParcelCache.setRemotePid(this.getHostPID());
				remoteMe.setScaleType(cached);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleType(ImageView.ScaleType)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelected(boolean selected) {
			logger.debug("remote call to setSelected(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Routed through remoteMe, the image-view binder, so on the host it takes the
				// main-thread hop in the image-view stub rather than the path the view-level
				// binder uses.
				remoteMe.setSelected(selected);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSelected(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVisibility(int visibility) {
			logger.debug("remote call to setVisibility(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Also routed through remoteMe, so it uses the image-view stub's
				// WHAT_SETVISIBILITY path on the host.
				remoteMe.setVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVisibility(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final RaptorView findRaptorViewById(int id) {
			logger.debug("remote call to findRaptorViewById(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// View-level methods from here on use remoteIRaptorView, the second binder. The
				// RaptorView it returns is handed to the caller as received, with no
				// getLocalInterface step, unlike getRaptorParent.
				return remoteIRaptorView.findRaptorViewById(id);
			} catch (RemoteException e) {
				logger.error("Remote call failed for findRaptorViewById(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Null after a failed call, the same value a search with no match would produce.
			return null;
		}

		@Override
		public final float getAlpha() {
			logger.debug("remote call to getAlpha()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Float getters also fall back to -1. For alpha, whose normal range is 0 to 1, a
				// negative result stands out as a failure.
				return remoteIRaptorView.getAlpha();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getAlpha()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getBottom() {
			logger.debug("remote call to getBottom()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The -1 fallback is also a possible bottom edge for a view laid out above its
				// parent's origin, so the value alone does not show a failure.
				return remoteIRaptorView.getBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getCameraDistance() {
			logger.debug("remote call to getCameraDistance()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// -1 fallback as for the other float getters; each getter here costs its own
				// Binder transaction.
				return remoteIRaptorView.getCameraDistance();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCameraDistance()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final CharSequence getContentDescription() {
			logger.debug("remote call to getContentDescription()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Null both when the call fails and when the host returns no description.
				return remoteIRaptorView.getContentDescription();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for getContentDescription()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final void getDrawingRect(Rect outRect) {
			logger.debug("remote call to getDrawingRect(Rect)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Nothing in this method writes to outRect, so after a RemoteException it keeps
				// whatever the caller put in it.
				remoteIRaptorView.getDrawingRect(outRect);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getDrawingRect(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getHeight() {
			logger.debug("remote call to getHeight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Each getter is a separate transaction, so reading top and bottom to work out a
				// height costs two round trips, while this call costs one.
				return remoteIRaptorView.getHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getHorizontalFadingEdgeLength() {
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getHorizontalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for getHorizontalFadingEdgeLength()",
						e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getId() {
			logger.debug("remote call to getId()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// -1 is also View.NO_ID, so a failed call reads as a view that has no id.
				return remoteIRaptorView.getId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final boolean getKeepScreenOn() {
			logger.debug("remote call to getKeepScreenOn()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Boolean getters on the view binder follow the same pattern: false after a
				// RemoteException.
				return remoteIRaptorView.getKeepScreenOn();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getKeepScreenOn()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final int getLeft() {
			logger.debug("remote call to getLeft()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMeasuredHeight() {
			logger.debug("remote call to getMeasuredHeight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The plain measured size; failure gives -1, as for the other int getters.
				return remoteIRaptorView.getMeasuredHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMeasuredHeightAndState() {
			logger.debug("remote call to getMeasuredHeightAndState()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The combined value keeps state bits in its top byte, so the -1 fallback,
				// 0xFFFFFFFF, has every state bit set, including MEASURED_STATE_TOO_SMALL.
				return remoteIRaptorView.getMeasuredHeightAndState();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for getMeasuredHeightAndState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMeasuredState() {
			logger.debug("remote call to getMeasuredState()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Failure again gives -1; with every bit set, it also tests positive against every
				// measured-state flag.
				return remoteIRaptorView.getMeasuredState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMeasuredWidth() {
			logger.debug("remote call to getMeasuredWidth()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getMeasuredWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMeasuredWidthAndState() {
			logger.debug("remote call to getMeasuredWidthAndState()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Same encoding as getMeasuredHeightAndState: on failure all state bits come back
				// set.
				return remoteIRaptorView.getMeasuredWidthAndState();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for getMeasuredWidthAndState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getMinimumHeight() {
			logger.debug("remote call to getMinimumHeight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getMinimumHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMinimumHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getNextFocusDownId() {
			logger.debug("remote call to getNextFocusDownId()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// -1 on failure coincides with View.NO_ID, the value that means no explicit
				// next-focus target, so a failed read looks like an unset target.
				return remoteIRaptorView.getNextFocusDownId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusDownId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getNextFocusForwardId() {
			logger.debug("remote call to getNextFocusForwardId()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The same NO_ID overlap holds for each of the next-focus getters.
				return remoteIRaptorView.getNextFocusForwardId();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for getNextFocusForwardId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getNextFocusLeftId() {
			logger.debug("remote call to getNextFocusLeftId()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getNextFocusLeftId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusLeftId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getNextFocusRightId() {
			logger.debug("remote call to getNextFocusRightId()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getNextFocusRightId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusRightId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getNextFocusUpId() {
			logger.debug("remote call to getNextFocusUpId()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getNextFocusUpId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusUpId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			IRaptorOnFocusChangeListener.Remote result = null;
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The remote interface returns the listener as a wrapper. It is unwrapped with
				// getLocalInterface before returning, and null stays null whether the host had no
				// listener or the call failed.
				result = remoteIRaptorView.getRaptorOnFocusChangeListener();
			} catch (RemoteException e) {
				logger.error(
						"Remote call failed for getRaptorOnFocusChangeListener()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return result != null ? result.getLocalInterface() : null;
		}

		@Override
		public final int getOverScrollMode() {
			logger.debug("remote call to getOverScrollMode()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Int fallback -1; the overscroll mode constants of View are non-negative, so -1
				// marks a failure here.
				return remoteIRaptorView.getOverScrollMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getOverScrollMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getPaddingBottom() {
			logger.debug("remote call to getPaddingBottom()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Each padding side is its own transaction, so reading all four sides costs four
				// round trips.
				return remoteIRaptorView.getPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getPaddingLeft() {
			logger.debug("remote call to getPaddingLeft()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getPaddingLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getPaddingRight() {
			logger.debug("remote call to getPaddingRight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getPaddingTop() {
			logger.debug("remote call to getPaddingTop()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final IRaptorViewParent getRaptorParent() {
			logger.debug("remote call to getRaptorParent()");
			IRaptorViewParent.Remote temp = null;
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Comes back as an IRaptorViewParent.Remote and is unwrapped below, just as the
				// focus listener is unwrapped.
				temp = remoteIRaptorView.getRaptorParent();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorParent()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Null when the call failed or the view has no parent; the two cases are not told
			// apart.
			return temp != null ? temp.getLocalInterface() : null;
		}

		@Override
		public final float getPivotX() {
			logger.debug("remote call to getPivotX()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Pivot getters share the -1 fallback even though -1 is a legal pivot coordinate.
				return remoteIRaptorView.getPivotX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getPivotY() {
			logger.debug("remote call to getPivotY()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getPivotY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getRight() {
			logger.debug("remote call to getRight()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final RaptorView getRootRaptorView() {
			logger.debug("remote call to getRootRaptorView()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Returned as received, without unwrapping, in contrast to getRaptorParent.
				return remoteIRaptorView.getRootRaptorView();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRootRaptorView()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final float getRotation() {
			logger.debug("remote call to getRotation()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// -1 degrees is a legal rotation, so a failed read here looks like a real one.
				return remoteIRaptorView.getRotation();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotation()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getRotationX() {
			logger.debug("remote call to getRotationX()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getRotationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getRotationY() {
			logger.debug("remote call to getRotationY()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getRotationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getScaleX() {
			logger.debug("remote call to getScaleX()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// -1 is a legal scale, a horizontal mirror, so the fallback can pass for real
				// data.
				return remoteIRaptorView.getScaleX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getScaleY() {
			logger.debug("remote call to getScaleY()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScaleY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Int fallback -1 for the scroll-bar timing getters too.
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getScrollBarFadeDuration() {
			logger.debug("remote call to getScrollBarFadeDuration()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScrollBarFadeDuration();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getScrollBarSize() {
			logger.debug("remote call to getScrollBarSize()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScrollBarSize();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarSize()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getScrollBarStyle() {
			logger.debug("remote call to getScrollBarStyle()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScrollBarStyle();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarStyle()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getScrollX() {
			logger.debug("remote call to getScrollX()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Scroll offsets can be negative, so -1 is not a reliable failure marker here.
				return remoteIRaptorView.getScrollX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getScrollY() {
			logger.debug("remote call to getScrollY()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScrollY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getSolidColor() {
			logger.debug("remote call to getSolidColor()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// As an ARGB int, -1 is 0xFFFFFFFF, opaque white, so a failure looks like a real
				// colour.
				return remoteIRaptorView.getSolidColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSolidColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getTop() {
			logger.debug("remote call to getTop()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Like getBottom, -1 can be a real top edge.
				return remoteIRaptorView.getTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getTranslationX() {
			logger.debug("remote call to getTranslationX()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Translations may be any float, -1 included.
				return remoteIRaptorView.getTranslationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getTranslationY() {
			logger.debug("remote call to getTranslationY()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getTranslationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getVerticalFadingEdgeLength() {
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getVerticalScrollbarPosition() {
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getVerticalScrollbarPosition();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getVerticalScrollbarWidth() {
			logger.debug("remote call to getVerticalScrollbarWidth()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getVerticalScrollbarWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getVisibility() {
			logger.debug("remote call to getVisibility()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// -1 matches none of VISIBLE (0), INVISIBLE (4) or GONE (8), so a caller comparing
				// against those constants sees no match when the call fails.
				return remoteIRaptorView.getVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVisibility()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getWidth() {
			logger.debug("remote call to getWidth()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final int getWindowVisibility() {
			logger.debug("remote call to getWindowVisibility()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Same -1 fallback as getVisibility, outside every visibility constant.
				return remoteIRaptorView.getWindowVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWindowVisibility()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getX() {
			logger.debug("remote call to getX()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// getX and getY include translation on the host; -1 is a legal position, so a
				// failure is not detectable from the value.
				return remoteIRaptorView.getX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final float getY() {
			logger.debug("remote call to getY()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		@Override
		public final boolean hasFocus() {
			logger.debug("remote call to hasFocus()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// False after a failure, which a caller cannot tell apart from a view without
				// focus.
				return remoteIRaptorView.hasFocus();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean hasFocusable() {
			logger.debug("remote call to hasFocusable()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.hasFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocusable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean hasOnClickListeners() {
			logger.debug("remote call to hasOnClickListeners()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.hasOnClickListeners();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasOnClickListeners()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isActivated() {
			logger.debug("remote call to isActivated()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isActivated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isActivated()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isClickable() {
			logger.debug("remote call to isClickable()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isDirty() {
			logger.debug("remote call to isDirty()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isDirty();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDirty()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isDrawingCacheEnabled() {
			logger.debug("remote call to isDrawingCacheEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isDrawingCacheEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isDuplicateParentStateEnabled() {
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void postInvalidate() {
			logger.debug("remote call to postInvalidate()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The plain postInvalidate; the bounded form below uses a separate remote name.
				remoteIRaptorView.postInvalidate();
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidate()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isEnabled() {
			logger.debug("remote call to isEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isFocusable() {
			logger.debug("remote call to isFocusable()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isFocusableInTouchMode() {
			logger.debug("remote call to isFocusableInTouchMode()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isFocusableInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isFocused() {
			logger.debug("remote call to isFocused()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isFocused();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocused()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isHapticFeedbackEnabled() {
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isHapticFeedbackEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isHardwareAccelerated() {
			logger.debug("remote call to isHardwareAccelerated()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isHardwareAccelerated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHardwareAccelerated()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isHorizontalScrollBarEnabled() {
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isHovered() {
			logger.debug("remote call to isHovered()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isHovered();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHovered()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isInEditMode() {
			logger.debug("remote call to isInEditMode()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isInEditMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInEditMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isInTouchMode() {
			logger.debug("remote call to isInTouchMode()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInTouchMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isLayoutRequested() {
			logger.debug("remote call to isLayoutRequested()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isLayoutRequested();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLayoutRequested()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isLongClickable() {
			logger.debug("remote call to isLongClickable()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isLongClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLongClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isOpaque() {
			logger.debug("remote call to isOpaque()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isOpaque();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isOpaque()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isPaddingRelative() {
			logger.debug("remote call to isPaddingRelative()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPaddingRelative()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isPressed() {
			logger.debug("remote call to isPressed()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isPressed();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPressed()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isSaveEnabled() {
			logger.debug("remote call to isSaveEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isSaveFromParentEnabled() {
			logger.debug("remote call to isSaveFromParentEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isScrollContainer() {
			logger.debug("remote call to isScrollContainer()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isScrollContainer();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isScrollContainer()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isScrollbarFadingEnabled() {
			logger.debug("remote call to isScrollbarFadingEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isSelected() {
			logger.debug("remote call to isSelected()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isSelected();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSelected()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isShown() {
			logger.debug("remote call to isShown()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isShown();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isShown()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isSoundEffectsEnabled() {
			logger.debug("remote call to isSoundEffectsEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSoundEffectsEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isVerticalFadingEdgeEnabled() {
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean isVerticalScrollBarEnabled() {
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void postInvalidate(int left, int top, int right, int bottom) {
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Sent as postInvalidateWithBounds because each overload needs its own remote
				// name. The four ints keep the order left, top, right, bottom.
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The delay stays a long and is forwarded with the bounds under the name
				// postInvalidateDelayedWithBounds.
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void postInvalidateDelayed(long delayMilliseconds) {
			logger.debug("remote call to postInvalidateDelayed(long)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The delay-only overload keeps the name postInvalidateDelayed on the remote side.
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateDelayed(long)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The rect overload travels as requestFocusWithRect; false on failure matches the
				// result of a refused focus request.
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean requestFocus(int direction) {
			logger.debug("remote call to requestFocusWithDirection(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The direction-only overload travels as requestFocusWithDirection.
				return remoteIRaptorView.requestFocusWithDirection(direction);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestFocusWithDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean requestFocus() {
			logger.debug("remote call to requestFocus()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The no-argument overload keeps its own name, requestFocus.
				return remoteIRaptorView.requestFocus();
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean requestFocusFromTouch() {
			logger.debug("remote call to requestFocusFromTouch()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestFocusFromTouch()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void requestLayout() {
			logger.debug("remote call to requestLayout()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.requestLayout();
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestLayout()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle) {
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The one-argument form keeps the name requestRectangleOnScreen.
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The two-argument form travels as requestImmediateRectangleOnScreen.
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final void scrollBy(int x, int y) {
			logger.debug("remote call to scrollBy(int, int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// A relative move. scrollBy(10, 0) sent twice moves 20 pixels, and each call is
				// its own transaction, so one failed step leaves the view 10 short.
				remoteIRaptorView.scrollBy(x, y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for scrollBy(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void scrollTo(int x, int y) {
			logger.debug("remote call to scrollTo(int, int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// An absolute move. scrollTo(10, 0) sent twice still ends at 10, so repeating the
				// call after a failure gives the same end result.
				remoteIRaptorView.scrollTo(x, y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for scrollTo(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setActivated(boolean activated) {
			logger.debug("remote call to setActivated(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setActivated(activated);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setActivated(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setAlpha(float alpha) {
			logger.debug("remote call to setAlpha(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Float alpha, normally 0 to 1, forwarded unchanged to the view binder.
				remoteIRaptorView.setAlpha(alpha);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setAlpha(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBackgroundColor(int color) {
			logger.debug("remote call to setBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The ARGB int is passed as is; for example 0xFF00FF00 is opaque green.
				remoteIRaptorView.setBackgroundColor(color);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBackgroundColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBackgroundResource(int resid) {
			logger.debug("remote call to setBackgroundResource(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The resource id is resolved only by the host implementation.
				remoteIRaptorView.setBackgroundResource(resid);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBackgroundResource(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBottom(int bottom) {
			logger.debug("remote call to setBottom(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The four edge setters each send one value and take one transaction, so moving a
				// view by setting left then right passes through an in-between state on the host.
				remoteIRaptorView.setBottom(bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBottom(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setCameraDistance(float distance) {
			logger.debug("remote call to setCameraDistance(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCameraDistance(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setClickable(boolean clickable) {
			logger.debug("remote call to setClickable(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setClickable(clickable);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setContentDescription(CharSequence contentDescription) {
			logger.debug("remote call to setContentDescription(CharSequence)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The CharSequence goes in the Binder call; the host implementation receives
				// whatever the remote interface delivers.
				remoteIRaptorView.setContentDescription(contentDescription);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setContentDescription(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheBackgroundColor(int color) {
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheEnabled(boolean enabled) {
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheQuality(int quality) {
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled) {
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setEnabled(boolean enabled) {
			logger.debug("remote call to setEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFadingEdgeLength(int length) {
			logger.debug("remote call to setFadingEdgeLength(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFadingEdgeLength(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled) {
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFocusable(boolean focusable) {
			logger.debug("remote call to setFocusable(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Void view-level setters send their argument and log on RemoteException with
				// nothing to return.
				remoteIRaptorView.setFocusable(focusable);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFocusable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHasTransientState(boolean hasTransientState) {
			logger.debug("remote call to setHasTransientState(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHasTransientState(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHovered(boolean hovered) {
			logger.debug("remote call to setHovered(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setHovered(hovered);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHovered(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setId(int id) {
			logger.debug("remote call to setId(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// The id is a plain int; findRaptorViewById on the host can look the view up by it
				// afterwards.
				remoteIRaptorView.setId(id);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setKeepScreenOn(boolean keepScreenOn) {
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Same void forwarding pattern as the other view-level setters.
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLabelFor(int id) {
			logger.debug("remote call to setLabelFor(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setLabelFor(id);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLabelFor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLayoutDirection(int layoutDirection) {
			logger.debug("remote call to setLayoutDirection(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLayoutDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLeft(int left) {
			logger.debug("remote call to setLeft(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setLeft(left);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLeft(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLongClickable(boolean longClickable) {
			logger.debug("remote call to setLongClickable(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLongClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinimumHeight(int minHeight) {
			logger.debug("remote call to setMinimumHeight(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMinimumHeight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinimumWidth(int minWidth) {
			logger.debug("remote call to setMinimumWidth(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMinimumWidth(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusDownId(int nextFocusDownId) {
			logger.debug("remote call to setNextFocusDownId(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusDownId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId) {
			logger.debug("remote call to setNextFocusForwardId(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusForwardId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId) {
			logger.debug("remote call to setNextFocusLeftId(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusLeftId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusRightId(int nextFocusRightId) {
			logger.debug("remote call to setNextFocusRightId(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusRightId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusUpId(int nextFocusUpId) {
			logger.debug("remote call to setNextFocusUpId(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusUpId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnClickListener(IRaptorOnClickListener listener) {
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				IRaptorOnClickListener.Remote cached = listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(this.getHostPID());
				// The listener is wrapped before the pid is set. getInstance reuses an existing
				// wrapper for the same listener, so registering it twice sends one wrapper, and a
				// null listener is sent as null.
				remoteIRaptorView.setOnClickListener(cached);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				IRaptorOnFocusChangeListener.Remote cached = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				// Wrapped the same way; the host can hand this wrapper back through
				// getRaptorOnFocusChangeListener.
				remoteIRaptorView.setOnFocusChangeListener(cached);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l) {
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				IRaptorOnKeyListener.Remote cached = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				// Same wrapping as the click listener, through IRaptorOnKeyListener.Remote.
				remoteIRaptorView.setOnKeyListener(cached);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				IRaptorOnLongClickListener.Remote cached = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				// Same wrapping, through IRaptorOnLongClickListener.Remote.
				remoteIRaptorView.setOnLongClickListener(cached);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l) {
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				IRaptorOnTouchListener.Remote cached = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				// Same wrapping, through IRaptorOnTouchListener.Remote.
				remoteIRaptorView.setOnTouchListener(cached);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOverScrollMode(int overScrollMode) {
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOverScrollMode(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPadding(int left, int top, int right, int bottom) {
			logger.debug("remote call to setPadding(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Absolute sides: left and right stay fixed whatever the host's layout direction.
				remoteIRaptorView.setPadding(left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPadding(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPaddingRelative(int start, int top, int end, int bottom) {
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Start and end instead of left and right; the host maps them to physical sides by
				// its layout direction.
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPivotX(float pivotX) {
			logger.debug("remote call to setPivotX(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPivotY(float pivotY) {
			logger.debug("remote call to setPivotY(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPressed(boolean pressed) {
			logger.debug("remote call to setPressed(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setPressed(pressed);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPressed(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRight(int right) {
			logger.debug("remote call to setRight(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setRight(right);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotation(float rotation) {
			logger.debug("remote call to setRotation(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Degrees as a float, forwarded unchanged; the rotationX and rotationY setters
				// below follow the same pattern.
				remoteIRaptorView.setRotation(rotation);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotation(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationX(float rotationX) {
			logger.debug("remote call to setRotationX(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationY(float rotationY) {
			logger.debug("remote call to setRotationY(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSaveEnabled(boolean enabled) {
			logger.debug("remote call to setSaveEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSaveEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleX(float scaleX) {
			logger.debug("remote call to setScaleX(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleY(float scaleY) {
			logger.debug("remote call to setScaleY(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarSize(int scrollBarSize) {
			logger.debug("remote call to setScrollBarSize(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarSize(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarStyle(int style) {
			logger.debug("remote call to setScrollBarStyle(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarStyle(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollContainer(boolean isScrollContainer) {
			logger.debug("remote call to setScrollContainer(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollContainer(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollX(int value) {
			logger.debug("remote call to setScrollX(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// Absolute offset, like scrollTo but for one axis.
				remoteIRaptorView.setScrollX(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollX(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollY(int value) {
			logger.debug("remote call to setScrollY(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollY(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollY(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSystemUiVisibility(int visibility) {
			logger.debug("remote call to setSystemUiVisibility(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSystemUiVisibility(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextAlignment(int textAlignment) {
			logger.debug("remote call to setTextAlignment(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextAlignment(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextDirection(int textDirection) {
			logger.debug("remote call to setTextDirection(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTop(int top) {
			logger.debug("remote call to setTop(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setTop(top);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTop(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTranslationX(float translationX) {
			logger.debug("remote call to setTranslationX(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setTranslationX(translationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTranslationY(float translationY) {
			logger.debug("remote call to setTranslationY(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalScrollbarPosition(int position) {
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWillNotDraw(boolean willNotDraw) {
			logger.debug("remote call to setWillNotDraw(boolean)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotDraw(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setX(float x) {
			logger.debug("remote call to setX(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setX(x);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setY(float y) {
			logger.debug("remote call to setY(float)");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setY(y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean showContextMenu() {
			logger.debug("remote call to showContextMenu()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				// False both when the host shows no menu and when the transaction fails.
				return remoteIRaptorView.showContextMenu();
			} catch (RemoteException e) {
				logger.error("Remote call failed for showContextMenu()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean willNotCacheDrawing() {
			logger.debug("remote call to willNotCacheDrawing()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotCacheDrawing()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		@Override
		public final boolean willNotDraw() {
			logger.debug("remote call to willNotDraw()");
			try {
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.willNotDraw();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotDraw()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * The implementation used in remoteMe when this remote object is a
		 * stub. This stub will transfer requests to the provided local
		 * implementation. This class allows instanceof to be used to detect if
		 * a remote API is a stub to a local implementation or a remote
		 * implementation.
		 * 
		 */
		private static final class IRemoteRaptorImageViewStub extends IRemoteRaptorImageView.Stub {
			/**
			 * Held strongly for as long as this Binder object lives, unlike the weak reference in
			 * the wrapper, so the implementation stays reachable while another process can still
			 * call it.
			 */
			private final IRaptorImageView rpcInterface;
			private final Remote remoteContainer;

			public IRemoteRaptorImageViewStub(IRaptorImageView rpcInterface, Remote remote) {
				this.rpcInterface = rpcInterface;
				remoteContainer = remote;
			}

			public IRaptorImageView getLocalInterface() {
				// Used by the wrapper's getLocalInterface to skip Binder when caller and
				// implementation share a process.
				return rpcInterface;
			}

			/**
			 * Message codes for the handler below. Each must stay unique, because the switch
			 * decides which params class to cast msg.obj to from this number alone.
			 */
			private static final int WHAT_SETADJUSTVIEWBOUNDS = 0;
			private static final int WHAT_SETBASELINE = 1;
			private static final int WHAT_SETBASELINEALIGNBOTTOM = 2;
			private static final int WHAT_SETCOLORFILTER = 3;
			private static final int WHAT_SETCOLORFILTERWITHMODE = 4;
			private static final int WHAT_SETCROPTOPADDING = 5;
			private static final int WHAT_SETIMAGEALPHA = 6;
			private static final int WHAT_SETIMAGEBITMAP = 7;
			private static final int WHAT_SETIMAGELEVEL = 8;
			private static final int WHAT_SETIMAGERESOURCE = 9;
			private static final int WHAT_SETIMAGESTATE = 10;
			private static final int WHAT_SETIMAGEURI = 11;
			private static final int WHAT_SETMAXHEIGHT = 12;
			private static final int WHAT_SETMAXWIDTH = 13;
			private static final int WHAT_SETSCALETYPE = 14;
			private static final int WHAT_SETSELECTED = 15;
			private static final int WHAT_SETVISIBILITY = 16;

			/**
			 * Per-call holder passed in Message.obj. It carries the target and argument to the
			 * main thread and is also the monitor the Binder thread waits on.
			 */
			private static final class SetAdjustViewBoundsParams {
				public IRaptorImageView rpcInterface;
				public boolean adjustViewBounds;
			}

			private static final class SetBaselineParams {
				public IRaptorImageView rpcInterface;
				public int baseline;
			}

			private static final class SetBaselineAlignBottomParams {
				public IRaptorImageView rpcInterface;
				public boolean aligned;
			}

			private static final class SetColorFilterParams {
				public IRaptorImageView rpcInterface;
				public int color;
			}

			/**
			 * Holds the already decoded enum; the name-to-enum step happens on the Binder thread
			 * before the hop.
			 */
			private static final class SetColorFilterWithModeParams {
				public IRaptorImageView rpcInterface;
				public int color;
				public PorterDuff.Mode mode;
			}

			private static final class SetCropToPaddingParams {
				public IRaptorImageView rpcInterface;
				public boolean cropToPadding;
			}

			private static final class SetImageAlphaParams {
				public IRaptorImageView rpcInterface;
				public int alpha;
			}

			/**
			 * Carries the Bitmap received by the Binder call over to the main thread.
			 */
			private static final class SetImageBitmapParams {
				public IRaptorImageView rpcInterface;
				public Bitmap bm;
			}

			private static final class SetImageLevelParams {
				public IRaptorImageView rpcInterface;
				public int level;
			}

			private static final class SetImageResourceParams {
				public IRaptorImageView rpcInterface;
				public int resId;
			}

			/**
			 * Keeps the array and the merge flag together, so the main thread applies both in one
			 * setter call.
			 */
			private static final class SetImageStateParams {
				public IRaptorImageView rpcInterface;
				public int[] state;
				public boolean merge;
			}

			private static final class SetImageURIParams {
				public IRaptorImageView rpcInterface;
				public Uri uri;
			}

			private static final class SetMaxHeightParams {
				public IRaptorImageView rpcInterface;
				public int maxHeight;
			}

			private static final class SetMaxWidthParams {
				public IRaptorImageView rpcInterface;
				public int maxWidth;
			}

			/**
			 * Holds the decoded ScaleType, or null when the caller sent no name.
			 */
			private static final class SetScaleTypeParams {
				public IRaptorImageView rpcInterface;
				public ImageView.ScaleType scaleType;
			}

			private static final class SetSelectedParams {
				public IRaptorImageView rpcInterface;
				public boolean selected;
			}

			private static final class SetVisibilityParams {
				public IRaptorImageView rpcInterface;
				public int visibility;
			}

			/**
			 * One pool per params class: a Stack of idle holders, so repeated setter calls reuse
			 * objects instead of allocating one each time. The pools are static and shared by
			 * every stub in the process.
			 */
			private final static Stack<SetAdjustViewBoundsParams> setAdjustViewBoundsParamsPool = new Stack<SetAdjustViewBoundsParams>();
			private final static Stack<SetBaselineParams> setBaselineParamsPool = new Stack<SetBaselineParams>();
			private final static Stack<SetBaselineAlignBottomParams> setBaselineAlignBottomParamsPool = new Stack<SetBaselineAlignBottomParams>();
			private final static Stack<SetColorFilterParams> setColorFilterParamsPool = new Stack<SetColorFilterParams>();
			private final static Stack<SetColorFilterWithModeParams> setColorFilterWithModeParamsPool = new Stack<SetColorFilterWithModeParams>();
			private final static Stack<SetCropToPaddingParams> setCropToPaddingParamsPool = new Stack<SetCropToPaddingParams>();
			private final static Stack<SetImageAlphaParams> setImageAlphaParamsPool = new Stack<SetImageAlphaParams>();
			private final static Stack<SetImageBitmapParams> setImageBitmapParamsPool = new Stack<SetImageBitmapParams>();
			private final static Stack<SetImageLevelParams> setImageLevelParamsPool = new Stack<SetImageLevelParams>();
			private final static Stack<SetImageResourceParams> setImageResourceParamsPool = new Stack<SetImageResourceParams>();
			private final static Stack<SetImageStateParams> setImageStateParamsPool = new Stack<SetImageStateParams>();
			private final static Stack<SetImageURIParams> setImageURIParamsPool = new Stack<SetImageURIParams>();
			private final static Stack<SetMaxHeightParams> setMaxHeightParamsPool = new Stack<SetMaxHeightParams>();
			private final static Stack<SetMaxWidthParams> setMaxWidthParamsPool = new Stack<SetMaxWidthParams>();
			private final static Stack<SetScaleTypeParams> setScaleTypeParamsPool = new Stack<SetScaleTypeParams>();
			private final static Stack<SetSelectedParams> setSelectedParamsPool = new Stack<SetSelectedParams>();
			private final static Stack<SetVisibilityParams> setVisibilityParamsPool = new Stack<SetVisibilityParams>();
			// Runs setter calls on the main thread and wakes the waiting caller
			private static final Handler handler = new Handler(
					Looper.getMainLooper(), new Handler.Callback() {
						// Runs on the main looper thread. Each case calls the setter inside try,
						// so a throwing setter still reaches notify; otherwise the waiting Binder
						// thread would never wake.
						@Override
						public boolean handleMessage(Message msg) {
							// A code not listed falls through the switch and the message is still
							// reported as handled.
							switch (msg.what) {
							case WHAT_SETADJUSTVIEWBOUNDS: {
								final SetAdjustViewBoundsParams params = (SetAdjustViewBoundsParams) msg.obj;
								try {
									params.rpcInterface
											.setAdjustViewBounds(params.adjustViewBounds);
								} catch (Throwable e) {
									logger.error("setAdjustViewBounds(boolean) failed", e);
								}
								// notify needs the params monitor. The sender held that monitor
								// while posting and only releases it inside wait, so this block
								// cannot run until the sender is waiting, and the wake-up cannot
								// be missed.
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETBASELINE: {
								final SetBaselineParams params = (SetBaselineParams) msg.obj;
								try {
									params.rpcInterface.setBaseline(params.baseline);
								} catch (Throwable e) {
									logger.error("setBaseline(int) failed", e);
								}
								// Same hand-back as the first case; every case ends by notifying
								// on its own holder.
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETBASELINEALIGNBOTTOM: {
								final SetBaselineAlignBottomParams params = (SetBaselineAlignBottomParams) msg.obj;
								try {
									params.rpcInterface
											.setBaselineAlignBottom(params.aligned);
								} catch (Throwable e) {
									logger.error("setBaselineAlignBottom(boolean) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETCOLORFILTER: {
								final SetColorFilterParams params = (SetColorFilterParams) msg.obj;
								try {
									params.rpcInterface.setColorFilter(params.color);
								} catch (Throwable e) {
									logger.error("setColorFilter(int) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETCOLORFILTERWITHMODE: {
								final SetColorFilterWithModeParams params = (SetColorFilterWithModeParams) msg.obj;
								try {
									// Calls the two-argument setColorFilter with the mode decoded
									// before the hop.
									params.rpcInterface.setColorFilter(params.color,
											params.mode);
								} catch (Throwable e) {
									logger.error("setColorFilterWithMode(int, PorterDuff.Mode) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETCROPTOPADDING: {
								final SetCropToPaddingParams params = (SetCropToPaddingParams) msg.obj;
								try {
									params.rpcInterface
											.setCropToPadding(params.cropToPadding);
								} catch (Throwable e) {
									logger.error("setCropToPadding(boolean) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETIMAGEALPHA: {
								final SetImageAlphaParams params = (SetImageAlphaParams) msg.obj;
								try {
									params.rpcInterface.setImageAlpha(params.alpha);
								} catch (Throwable e) {
									logger.error("setImageAlpha(int) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETIMAGEBITMAP: {
								final SetImageBitmapParams params = (SetImageBitmapParams) msg.obj;
								try {
									// Runs the bitmap setter on the main thread, the thread the
									// waiting caller depends on.
									params.rpcInterface.setImageBitmap(params.bm);
								} catch (Throwable e) {
									logger.error("setImageBitmap(Bitmap) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETIMAGELEVEL: {
								final SetImageLevelParams params = (SetImageLevelParams) msg.obj;
								try {
									params.rpcInterface.setImageLevel(params.level);
								} catch (Throwable e) {
									logger.error("setImageLevel(int) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETIMAGERESOURCE: {
								final SetImageResourceParams params = (SetImageResourceParams) msg.obj;
								try {
									params.rpcInterface
											.setImageResource(params.resId);
								} catch (Throwable e) {
									logger.error("setImageResource(int) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETIMAGESTATE: {
								final SetImageStateParams params = (SetImageStateParams) msg.obj;
								try {
									// Applies state and merge together from the one holder.
									params.rpcInterface.setImageState(params.state,
											params.merge);
								} catch (Throwable e) {
									logger.error("setImageState(int[], boolean) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETIMAGEURI: {
								final SetImageURIParams params = (SetImageURIParams) msg.obj;
								try {
									params.rpcInterface.setImageURI(params.uri);
								} catch (Throwable e) {
									logger.error("setImageURI(Uri) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETMAXHEIGHT: {
								final SetMaxHeightParams params = (SetMaxHeightParams) msg.obj;
								try {
									params.rpcInterface.setMaxHeight(params.maxHeight);
								} catch (Throwable e) {
									logger.error("setMaxHeight(int) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETMAXWIDTH: {
								final SetMaxWidthParams params = (SetMaxWidthParams) msg.obj;
								try {
									params.rpcInterface.setMaxWidth(params.maxWidth);
								} catch (Throwable e) {
									logger.error("setMaxWidth(int) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETSCALETYPE: {
								final SetScaleTypeParams params = (SetScaleTypeParams) msg.obj;
								try {
									// Receives the decoded ScaleType, or null, exactly as the stub
									// stored it.
									params.rpcInterface.setScaleType(params.scaleType);
								} catch (Throwable e) {
									logger.error("setScaleType(ImageView.ScaleType) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETSELECTED: {
								final SetSelectedParams params = (SetSelectedParams) msg.obj;
								try {
									params.rpcInterface.setSelected(params.selected);
								} catch (Throwable e) {
									logger.error("setSelected(boolean) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							case WHAT_SETVISIBILITY: {
								final SetVisibilityParams params = (SetVisibilityParams) msg.obj;
								try {
									// Visibility changes also go through this main-thread case
									// when they arrive on the image-view binder.
									params.rpcInterface.setVisibility(params.visibility);
								} catch (Throwable e) {
									logger.error("setVisibility(int) failed", e);
								}
								synchronized (params) {
									params.notify();
								}
								break;
							}
							}
							// Returning true tells Handler the message was consumed, so Handler's
							// own handleMessage is not called afterwards.
							return true;
						}
					});
			/**
			 * Id of the thread behind the handler's looper, which is the main thread. Setters
			 * compare against it to choose between a direct call and a hop.
			 */
			private final long mainThread = handler.getLooper().getThread()
					.getId();

			@Override
			public final void clearColorFilter() throws RemoteException {
				try {
					// Throwable is caught, so a failure inside the implementation never reaches
					// the remote caller as an exception; its call simply returns.
					rpcInterface.clearColorFilter();
				} catch (Throwable e) {
					logger.error("clearColorFilter() failed", e);
				}
			}

			@Override
			public final boolean getAdjustViewBounds() throws RemoteException {
				try {
					// Getters run right here on the Binder thread; only set methods are posted to
					// the main thread.
					return rpcInterface.getAdjustViewBounds();
				} catch (Throwable e) {
					logger.error("getAdjustViewBounds() failed", e);
				}
				return false;
			}

			@Override
			public final int getBaseline() throws RemoteException {
				try {
					return rpcInterface.getBaseline();
				} catch (Throwable e) {
					logger.error("getBaseline() failed", e);
				}
				// -1 when the implementation throws, as in the wrapper's own fallback.
				return -1;
			}

			@Override
			public final boolean getBaselineAlignBottom() throws RemoteException {
				try {
					return rpcInterface.getBaselineAlignBottom();
				} catch (Throwable e) {
					logger.error("getBaselineAlignBottom() failed", e);
				}
				return false;
			}

			@Override
			public final boolean getCropToPadding() throws RemoteException {
				try {
					return rpcInterface.getCropToPadding();
				} catch (Throwable e) {
					logger.error("getCropToPadding() failed", e);
				}
				return false;
			}

			@Override
			public final int getImageAlpha() throws RemoteException {
				try {
					return rpcInterface.getImageAlpha();
				} catch (Throwable e) {
					logger.error("getImageAlpha() failed", e);
				}
				return -1;
			}

			@Override
			public final int getMaxHeight() throws RemoteException {
				try {
					return rpcInterface.getMaxHeight();
				} catch (Throwable e) {
					logger.error("getMaxHeight() failed", e);
				}
				return -1;
			}

			@Override
			public final int getMaxWidth() throws RemoteException {
				try {
					return rpcInterface.getMaxWidth();
				} catch (Throwable e) {
					logger.error("getMaxWidth() failed", e);
				}
				return -1;
			}

			@Override
			public final String getScaleType() throws RemoteException {
				try {
					// Turned into its name here because the remote interface carries the scale
					// type as a String.
					ImageView.ScaleType result = rpcInterface.getScaleType();
					if (result != null) {
						return result.name();
					}
				} catch (Throwable e) {
					logger.error("getScaleType() failed", e);
				}
				// Reached when the implementation returned null or threw; both give null to the
				// remote caller.
				return null;
			}

			@Override
			public final boolean hasOverlappingRendering() throws RemoteException {
				try {
					return rpcInterface.hasOverlappingRendering();
				} catch (Throwable e) {
					logger.error("hasOverlappingRendering() failed", e);
				}
				return false;
			}

			@Override
			public final void setAdjustViewBounds(boolean adjustViewBounds)
					throws RemoteException {
				try {
					// Direct call when already on the main thread, which happens only for a
					// same-process caller on that thread. Posting and waiting there would block
					// the very looper that has to run the message.
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setAdjustViewBounds(adjustViewBounds);
					} else {
						SetAdjustViewBoundsParams params;
						// isEmpty and pop run under one lock, so two threads cannot both see the
						// same single idle holder and have one of them pop an empty stack.
						synchronized (setAdjustViewBoundsParamsPool) {
							params = setAdjustViewBoundsParamsPool.isEmpty() ? params = new SetAdjustViewBoundsParams()
									: setAdjustViewBoundsParamsPool.pop();
						}
						// Filled outside the pool lock, since the holder now belongs to this
						// thread alone until it is pushed back.
						params.rpcInterface = this.rpcInterface;
						params.adjustViewBounds = adjustViewBounds;
						// The monitor is taken before sending, so the handler's notify cannot run
						// until wait has released it.
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETADJUSTVIEWBOUNDS, params));
							// wait releases the monitor and sleeps until the handler calls notify
							// after running the setter.
							params.wait();
						}
						// Clearing the reference keeps a pooled holder from keeping the
						// implementation reachable.
						params.rpcInterface = null;
						// Stack extends Vector, whose push is synchronized, so returning the
						// holder needs no block of its own.
						setAdjustViewBoundsParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setAdjustViewBounds(boolean) failed", e);
				}
			}

			@Override
			public final void setBaseline(int baseline)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setBaseline(baseline);
					} else {
						SetBaselineParams params;
						// Example: with an empty pool, two Binder threads calling setBaseline at
						// once each create a holder, A and B. If A is pushed back first and B
						// second, the next call pops B, because a Stack hands back the last one
						// pushed.
						synchronized (setBaselineParamsPool) {
							params = setBaselineParamsPool.isEmpty() ? params = new SetBaselineParams()
									: setBaselineParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.baseline = baseline;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETBASELINE, params));
							params.wait();
						}
						params.rpcInterface = null;
						setBaselineParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setBaseline(int) failed", e);
				}
			}

			@Override
			public final void setBaselineAlignBottom(boolean aligned)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setBaselineAlignBottom(aligned);
					} else {
						SetBaselineAlignBottomParams params;
						synchronized (setBaselineAlignBottomParamsPool) {
							params = setBaselineAlignBottomParamsPool.isEmpty() ? params = new SetBaselineAlignBottomParams()
									: setBaselineAlignBottomParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.aligned = aligned;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETBASELINEALIGNBOTTOM, params));
							params.wait();
						}
						params.rpcInterface = null;
						setBaselineAlignBottomParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setBaselineAlignBottom(boolean) failed", e);
				}
			}

			@Override
			public final void setColorFilter(int color)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setColorFilter(color);
					} else {
						SetColorFilterParams params;
						synchronized (setColorFilterParamsPool) {
							params = setColorFilterParamsPool.isEmpty() ? params = new SetColorFilterParams()
									: setColorFilterParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.color = color;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETCOLORFILTER, params));
							params.wait();
						}
						params.rpcInterface = null;
						setColorFilterParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setColorFilter(int) failed", e);
				}
			}

			@Override
			public final void setColorFilterWithMode(int color, String mode)
					throws RemoteException {
				PorterDuff.Mode modeTemp = null;
				if (mode != null) {
					// Decoded before the try, so an unknown name throws IllegalArgumentException
					// out of this method instead of being logged; a null name gives a null mode.
					modeTemp = PorterDuff.Mode.valueOf(mode);
				}
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setColorFilter(color, modeTemp);
					} else {
						SetColorFilterWithModeParams params;
						synchronized (setColorFilterWithModeParamsPool) {
							params = setColorFilterWithModeParamsPool.isEmpty() ? params = new SetColorFilterWithModeParams()
									: setColorFilterWithModeParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.color = color;
						params.mode = modeTemp;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETCOLORFILTERWITHMODE, params));
							params.wait();
						}
						params.rpcInterface = null;
						// The enum field is cleared as well as the interface before the holder
						// goes back to its pool.
						params.mode = null;
						setColorFilterWithModeParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setColorFilterWithMode(int, PorterDuff.Mode) failed", e);
				}
			}

			@Override
			public final void setCropToPadding(boolean cropToPadding)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setCropToPadding(cropToPadding);
					} else {
						SetCropToPaddingParams params;
						synchronized (setCropToPaddingParamsPool) {
							params = setCropToPaddingParamsPool.isEmpty() ? params = new SetCropToPaddingParams()
									: setCropToPaddingParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.cropToPadding = cropToPadding;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETCROPTOPADDING, params));
							params.wait();
						}
						params.rpcInterface = null;
						setCropToPaddingParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setCropToPadding(boolean) failed", e);
				}
			}

			@Override
			public final void setImageAlpha(int alpha)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setImageAlpha(alpha);
					} else {
						SetImageAlphaParams params;
						synchronized (setImageAlphaParamsPool) {
							params = setImageAlphaParamsPool.isEmpty() ? params = new SetImageAlphaParams()
									: setImageAlphaParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.alpha = alpha;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETIMAGEALPHA, params));
							params.wait();
						}
						params.rpcInterface = null;
						setImageAlphaParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setImageAlpha(int) failed", e);
				}
			}

			@Override
			public final void setImageBitmap(Bitmap bm)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setImageBitmap(bm);
					} else {
						SetImageBitmapParams params;
						synchronized (setImageBitmapParamsPool) {
							params = setImageBitmapParamsPool.isEmpty() ? params = new SetImageBitmapParams()
									: setImageBitmapParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						// The holder keeps the Bitmap reference the Binder call delivered; only
						// the interface reference is cleared before reuse.
						params.bm = bm;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETIMAGEBITMAP, params));
							params.wait();
						}
						params.rpcInterface = null;
						setImageBitmapParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setImageBitmap(Bitmap) failed", e);
				}
			}

			@Override
			public final void setImageLevel(int level)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setImageLevel(level);
					} else {
						SetImageLevelParams params;
						synchronized (setImageLevelParamsPool) {
							params = setImageLevelParamsPool.isEmpty() ? params = new SetImageLevelParams()
									: setImageLevelParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.level = level;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETIMAGELEVEL, params));
							params.wait();
						}
						params.rpcInterface = null;
						setImageLevelParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setImageLevel(int) failed", e);
				}
			}

			@Override
			public final void setImageResource(int resId)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setImageResource(resId);
					} else {
						SetImageResourceParams params;
						synchronized (setImageResourceParamsPool) {
							params = setImageResourceParamsPool.isEmpty() ? params = new SetImageResourceParams()
									: setImageResourceParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.resId = resId;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETIMAGERESOURCE, params));
							params.wait();
						}
						params.rpcInterface = null;
						setImageResourceParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setImageResource(int) failed", e);
				}
			}

			@Override
			public final void setImageState(int[] state, boolean merge)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setImageState(state, merge);
					} else {
						SetImageStateParams params;
						synchronized (setImageStateParamsPool) {
							params = setImageStateParamsPool.isEmpty() ? params = new SetImageStateParams()
									: setImageStateParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						// The array is stored by reference, so the main thread reads the same
						// int[] object this call received.
						params.state = state;
						params.merge = merge;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETIMAGESTATE, params));
							params.wait();
						}
						params.rpcInterface = null;
						setImageStateParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setImageState(int[], boolean) failed", e);
				}
			}

			@Override
			public final void setImageURI(Uri uri)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setImageURI(uri);
					} else {
						SetImageURIParams params;
						synchronized (setImageURIParamsPool) {
							params = setImageURIParamsPool.isEmpty() ? params = new SetImageURIParams()
									: setImageURIParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.uri = uri;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETIMAGEURI, params));
							params.wait();
						}
						params.rpcInterface = null;
						setImageURIParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setImageURI(Uri) failed", e);
				}
			}

			@Override
			public final void setMaxHeight(int maxHeight)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMaxHeight(maxHeight);
					} else {
						SetMaxHeightParams params;
						synchronized (setMaxHeightParamsPool) {
							params = setMaxHeightParamsPool.isEmpty() ? params = new SetMaxHeightParams()
									: setMaxHeightParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.maxHeight = maxHeight;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETMAXHEIGHT, params));
							params.wait();
						}
						params.rpcInterface = null;
						setMaxHeightParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setMaxHeight(int) failed", e);
				}
			}

			@Override
			public final void setMaxWidth(int maxWidth)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setMaxWidth(maxWidth);
					} else {
						SetMaxWidthParams params;
						synchronized (setMaxWidthParamsPool) {
							params = setMaxWidthParamsPool.isEmpty() ? params = new SetMaxWidthParams()
									: setMaxWidthParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.maxWidth = maxWidth;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETMAXWIDTH, params));
							params.wait();
						}
						params.rpcInterface = null;
						setMaxWidthParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setMaxWidth(int) failed", e);
				}
			}

			@Override
			public final void setScaleType(String scaleType)
					throws RemoteException {
				ImageView.ScaleType scaleTypeTemp = null;
				if (scaleType != null) {
					// For example, "CENTER" becomes ImageView.ScaleType.CENTER. Like the mode
					// decoding, an unknown name throws before the try and so is not logged here.
					scaleTypeTemp = ImageView.ScaleType.valueOf(scaleType);
				}
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setScaleType(scaleTypeTemp);
					} else {
						SetScaleTypeParams params;
						synchronized (setScaleTypeParamsPool) {
							params = setScaleTypeParamsPool.isEmpty() ? params = new SetScaleTypeParams()
									: setScaleTypeParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.scaleType = scaleTypeTemp;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETSCALETYPE, params));
							params.wait();
						}
						params.rpcInterface = null;
						// Cleared like the mode in setColorFilterWithMode before the holder
						// returns to its pool.
						params.scaleType = null;
						setScaleTypeParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setScaleType(ImageView.ScaleType) failed", e);
				}
			}

			@Override
			public final void setSelected(boolean selected)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setSelected(selected);
					} else {
						SetSelectedParams params;
						synchronized (setSelectedParamsPool) {
							params = setSelectedParamsPool.isEmpty() ? params = new SetSelectedParams()
									: setSelectedParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.selected = selected;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETSELECTED, params));
							params.wait();
						}
						params.rpcInterface = null;
						setSelectedParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setSelected(boolean) failed", e);
				}
			}

			@Override
			public final void setVisibility(int visibility)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						// Same-thread shortcut as the other setters: a same-process caller already
						// on the main thread applies the visibility directly.
						rpcInterface.setVisibility(visibility);
					} else {
						SetVisibilityParams params;
						synchronized (setVisibilityParamsPool) {
							params = setVisibilityParamsPool.isEmpty() ? params = new SetVisibilityParams()
									: setVisibilityParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.visibility = visibility;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(
									WHAT_SETVISIBILITY, params));
							params.wait();
						}
						params.rpcInterface = null;
						setVisibilityParamsPool.push(params);
					}
				} catch (Throwable e) {
					logger.error("setVisibility(int) failed", e);
				}
			}
		}
	}

	/**
	 * Unmarshalls a parcel object to an IRaptorImageView.Remote object.
	 * 
	 */
	interface IRaptorImageViewUnmarshaller {
		/**
		 * Unmarshalls the source parcel to an IRaptorImageView.Remote object.
		 * 
		 * @param source
		 *            The parcel object to be unmarshalled to an instance of
		 *            {@link gov.welvovel.api.ui.widget.IRaptorImageView.Remote}
		 * @return A new instance of
		 *         {@link gov.welvovel.api.ui.widget.IRaptorImageView.Remote}
		 */
		public Remote newInstance(Parcel source);
	}
}
