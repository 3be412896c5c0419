/*
 * Declares linear-layout operations and, in the nested Remote class, lets one layout
 * implementation be used from another process over Binder. A Remote made by getInstance holds the
 * implementation weakly. Its first writeToParcel wraps the implementation in four binders (the
 * layout stub plus view-parent, view and view-group binders), records the switch in the shared
 * instance cache and drops the weak reference. The receiving side rebuilds a Remote from the
 * parcel and sends each call to whichever of the four binders declares it, recording the host pid
 * in ParcelCache around the call and logging failures before returning a default. On the hosting
 * side the stub runs getters on the incoming thread and hands setters from other threads to the
 * main looper, blocking until they finish.
 */
package gov.welvovel.api.ui.widget;

import android.graphics.Point;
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
import gov.welvovel.api.ui.view.IRaptorViewGroup;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewGroup;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewParent;
import gov.welvovel.remote.ui.widget.IRemoteRaptorLinearLayout;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * The layout-specific contract on top of IRaptorViewGroup. The nested Remote proxy implements it
 * together with the inherited view, view-parent and view-group methods, and each group of methods
 * is routed to its own binder.
 */
public interface IRaptorLinearLayout extends IRaptorViewGroup {

	/**
	 * Through Remote, a failed transaction gives -1. Through the hosting stub, an implementation
	 * that throws also gives -1, so a caller in another process sees -1 in both cases.
	 */
	public abstract int getBaseline();

	/**
	 * Both the proxy and the hosting stub answer -1 when something fails on their side of the
	 * transaction.
	 */
	public abstract int getBaselineAlignedChildIndex();

	/**
	 * A failed transaction or a throwing implementation shows up as -1 rather than as an
	 * exception.
	 */
	public abstract int getDividerPadding();

	/**
	 * Failures on either side are reported as -1, not thrown.
	 */
	public abstract int getOrientation();

	/**
	 * -1 is the fallback on both sides of the transaction.
	 */
	public abstract int getShowDividers();

	/**
	 * Failures give -1.0f, from the proxy or from the hosting stub.
	 */
	public abstract float getWeightSum();

	/**
	 * Failures give false, which is also a normal answer, so false alone does not show that the
	 * call worked.
	 */
	public abstract boolean isBaselineAligned();

	/**
	 * false on failure on either side.
	 */
	public abstract boolean isMeasureWithLargestChildEnabled();

	/**
	 * Across processes this reaches the hosting stub, which runs it on the main thread and keeps
	 * its incoming thread waiting until the handler has applied it.
	 */
	public abstract void setBaselineAligned(boolean baselineAligned);

	/**
	 * Reaches the stub's main-thread hand-off like the other layout setters. Neither the proxy nor
	 * the stub checks the index range.
	 */
	public abstract void setBaselineAlignedChildIndex(int i);

	/**
	 * One of the ten layout setters that the hosting stub moves onto the main thread when called
	 * from any other thread.
	 */
	public abstract void setDividerPadding(int padding);

	/**
	 * Routed through the layout binder, so the stub's main-thread hand-off applies.
	 */
	public abstract void setGravity(int gravity);

	/**
	 * Handled like setGravity: applied on the host's main thread, and failures are only logged.
	 */
	public abstract void setHorizontalGravity(int horizontalGravity);

	/**
	 * Main-thread hand-off on the host; a throw from the implementation is logged there and never
	 * reaches the caller.
	 */
	public abstract void setMeasureWithLargestChildEnabled(boolean enabled);

	/**
	 * Applied on the host's main thread; the proxy gives no sign when the transaction fails.
	 */
	public abstract void setOrientation(int orientation);

	/**
	 * The flags pass through both the proxy and the stub unchanged.
	 */
	public abstract void setShowDividers(int showDividers);

	/**
	 * Counterpart of setHorizontalGravity, with the same routing.
	 */
	public abstract void setVerticalGravity(int verticalGravity);

	/**
	 * Float setter with the same main-thread hand-off on the host.
	 */
	public abstract void setWeightSum(float weightSum);

	/**
	 * Unlike the setters, the stub answers this on the incoming thread, and false is the fallback
	 * on both sides.
	 */
	public abstract boolean shouldDelayChildPressedState();
	
	/**
	 * A Remote exists in one of two states. Made locally by getInstance, it holds the
	 * implementation in impl until its first parcel write. Rebuilt from a parcel, it has impl null
	 * and only the four binder fields. In both states, each forwarded method is answered through a
	 * binder interface, never through impl.
	 */
	static class Remote implements Parcelable, IRaptorLinearLayout, IRemoteAPI<IRaptorLinearLayout>,
			RaptorView, RaptorViewGroup {
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * Shared by all layout wrappers in the process. getInstance looks up and adds entries,
		 * writeToParcel reports the switch to remote, and clearLiveImpls and cleanInstanceCache
		 * delegate to it.
		 */
		private static final RemoteInstanceCache<IRaptorLinearLayout, Remote> instanceCache = new RemoteInstanceCache<IRaptorLinearLayout, Remote>();

		/**
		 * Binder interface for the layout-specific calls. On the receiving side it comes from the
		 * parcel. On the creating side it stays null until the first writeToParcel, and after that
		 * it is the in-process stub.
		 */
		private IRemoteRaptorLinearLayout remoteMe;
		/**
		 * View-parent calls such as requestLayout and focusSearch go out on this binder. On the
		 * creating side it is built by IRaptorViewParent.Remote.createBinder with no container.
		 */
		private IRemoteRaptorViewParent remoteIRaptorViewParent;
		/**
		 * Carries the plain view calls (geometry, padding, focus flags, listeners and similar). It
		 * is created from the same implementation as the other three binders.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		/**
		 * Carries the child-management calls such as addView, removeViews and getChildCount.
		 */
		private IRemoteRaptorViewGroup remoteIRaptorViewGroup;

		/**
		 * Pid of the process where the wrapper was first created. The parcel carries it unchanged,
		 * so a wrapper rebuilt elsewhere still reports the originating pid, and each forwarded
		 * call hands this pid to ParcelCache.
		 */
		private final int hostPID;
		/**
		 * Identity hash of the wrapped implementation, fixed at creation and carried through the
		 * parcel. equals pairs it with hostPID, and hashCode returns it alone.
		 */
		private final int identityHash;

		/**
		 * Weak, so a wrapper in the instance cache does not by itself keep the implementation
		 * alive before it is sent. It is set to null after the first write, when the stub's strong
		 * reference takes over.
		 */
		private WeakReference<IRaptorLinearLayout> impl;

		/**
		 * Reached only through getInstance, which registers the new wrapper in the cache. Both
		 * identifying ints are taken here, so they still describe the implementation after impl is
		 * cleared.
		 */
		private Remote(IRaptorLinearLayout rpcInterface) {
			this.impl = new WeakReference<IRaptorLinearLayout>(rpcInterface);

			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads fields in exactly the order writeToParcel writes them: one int, the pid, the
		 * identity hash, then the binder array. impl stays null, so writing this wrapper again
		 * re-sends the received binders instead of creating new stubs.
		 */
		protected Remote(Parcel source) {
			// Consumes the leading int that writeToParcel writes first; its value is not checked.
			source.readInt();
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			// Indices 0 to 3 are the layout, view-parent, view and view-group binders, matching
			// the array built in writeToParcel.
			IBinder[] binders = source.createBinderArray();

			// The standard generated Stub.asInterface returns the stub object itself for a binder
			// owned by this process, which is what isLocal and getLocalInterface test for. A
			// binder from another process comes back as a proxy.
			this.remoteMe = IRemoteRaptorLinearLayout.Stub.asInterface(binders[0]);
			this.remoteIRaptorViewParent = IRemoteRaptorViewParent.Stub.asInterface(binders[1]);
			this.remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
			this.remoteIRaptorViewGroup = IRemoteRaptorViewGroup.Stub.asInterface(binders[3]);
		}

		/**
		 * No file descriptors are written, so no content flags are reported.
		 */
		@Override
		public final int describeContents() {
			return 0;
		}

		/**
		 * Writes the layout that the Parcel constructor reads. The first write of a locally made
		 * wrapper also creates the binders. Each later write, and each write of a received
		 * wrapper, sends the binders already held.
		 */
		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			// Leading int that the Parcel constructor reads back and discards.
			dest.writeInt(17);
			dest.writeInt(this.hostPID);
			dest.writeInt(this.identityHash);
			IBinder[] binders = new IBinder[4];

			// True only for a wrapper from getInstance that has not been written yet, because the
			// Parcel constructor never sets impl and this block clears it.
			if (this.impl != null) {
				// The layout stub gets this wrapper as its container, while the other three are
				// built with null. All four wrap the same implementation, so a call on any binder
				// reaches one object.
				this.remoteMe = createBinder(this.impl.get(), this);
				this.remoteIRaptorViewParent = IRaptorViewParent.Remote.createBinder(this.impl.get(), null);
				this.remoteIRaptorView = IRaptorView.Remote.createBinder(this.impl.get(), null);
				this.remoteIRaptorViewGroup = IRaptorViewGroup.Remote.createBinder(this.impl.get(), null);

				// Must run before impl is cleared, because it needs the implementation as well as
				// the wrapper.
				instanceCache.transitionToRemote(this.impl.get(), this);
				// From here on, the wrapper reaches the implementation only through the stub in
				// remoteMe, which holds it strongly, and later writes skip the block above.
				this.impl = null;
			}

			// The order must match the four asInterface calls in the Parcel constructor. Swapping
			// two entries would, for example, send view calls to the view-group interface.
			binders[0] = this.remoteMe.asBinder();
			binders[1] = this.remoteIRaptorViewParent.asBinder();
			binders[2] = this.remoteIRaptorView.asBinder();
			binders[3] = this.remoteIRaptorViewGroup.asBinder();
			dest.writeBinderArray(binders);
		}

		@Override
		public boolean equals(Object o) {
			// Equality rests on the host pid and identity hash of the wrapped implementation. Both
			// travel in the parcel, so wrappers of one implementation compare equal in any
			// process. Two different implementations of one process that happen to share an
			// identity hash also compare equal.
			return (o instanceof Remote) ? ((Remote) o).identityHash == this.identityHash && ((Remote) o).hostPID == this.hostPID : false;
		}

		/**
		 * Equal wrappers share identityHash, so this agrees with equals. Wrappers from different
		 * processes that collide on the hash share a bucket and are then separated by the pid test
		 * in equals.
		 */
		@Override
		public int hashCode() {
			return this.identityHash;
		}

		/**
		 * Wraps an implementation in the layout stub. writeToParcel passes the wrapper itself as
		 * the second argument.
		 */
		public final static IRemoteRaptorLinearLayout createBinder(IRaptorLinearLayout rpcInterface, Remote remote) {
			return new IRemoteRaptorLinearLayoutStub(rpcInterface, remote);
		}

		/**
		 * True once remoteMe is this process's stub: after the first write of a locally made
		 * wrapper, or after unparcelling in the same process. A getInstance wrapper that was never
		 * written still has remoteMe null and reports false.
		 */
		@Override
		public final boolean isLocal() {
			return this.remoteMe instanceof IRemoteRaptorLinearLayoutStub;
		}

		/**
		 * Unwraps a same-process wrapper to the original implementation, so calls skip the
		 * forwarding layer; otherwise it returns this wrapper. For example, if a layout is
		 * parcelled and read back in the same process, this returns the object that was passed to
		 * getInstance. A wrapper that was never written also returns this, because remoteMe is
		 * still null.
		 */
		@Override
		public final IRaptorLinearLayout getLocalInterface() {
			return (this.remoteMe instanceof IRemoteRaptorLinearLayoutStub) ? ((IRemoteRaptorLinearLayoutStub) this.remoteMe)
					.getLocalInterface() : this;
		}

		/**
		 * The pid captured at construction or read from the parcel. On the receiving side this is
		 * not the current process's pid.
		 */
		@Override
		public final int getHostPID() {
			return this.hostPID;
		}

		@Override
		public final int getIdentityHash() {
			return this.identityHash;
		}

		/**
		 * Default factory that builds through the Parcel constructor; setUnmarshaller can replace
		 * it.
		 */
		private final static IRaptorLinearLayoutUnmarshaller defaultUnmarshaller = new IRaptorLinearLayoutUnmarshaller() {
			@Override
			public IRaptorLinearLayout.Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};

		/**
		 * Static and shared by CREATOR and unmarshall. Both read it at call time, so a replacement
		 * applies to every later unparcel of this type in the process.
		 */
		static IRaptorLinearLayoutUnmarshaller unmarshaller = defaultUnmarshaller;

		/**
		 * The change is process-wide for this type and also affects parcels that are written
		 * already but not yet read.
		 */
		public final static void setUnmarshaller(IRaptorLinearLayoutUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}

		/**
		 * Entry point for code that reads a Remote straight from a parcel instead of through
		 * CREATOR. It uses the same replaceable factory.
		 */
		public final static Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}

		/**
		 * Creator that the Parcel machinery uses to rebuild a Remote. It defers to the
		 * unmarshaller field instead of calling the constructor, so a custom factory also covers
		 * framework-driven unparcelling.
		 */
		public final static Parcelable.Creator<Remote> CREATOR = new Creator<Remote>() {

			@Override
			public Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}

			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};

		/**
		 * Maps an implementation to its single wrapper in this process. null gives null. An object
		 * that is already a Remote is returned as is, so a proxy is never wrapped again. A cached
		 * wrapper is reused; only otherwise is a new one created and cached. For example, two
		 * calls with the same layout return the same wrapper, so it is parcelled with the same
		 * binders each time.
		 */
		public final static Remote getInstance(IRaptorLinearLayout rpcInterface) {
			if (rpcInterface == null) {
				return null;
			}
			if (rpcInterface instanceof Remote) {
				return (Remote) rpcInterface;
			}
			Remote remote = instanceCache.getRemote(rpcInterface);
			if (remote == null) {
				remote = new Remote(rpcInterface);
				instanceCache.addLocal(rpcInterface, remote);
			}
			return remote;
		}

		/**
		 * Both cache-maintenance calls act on the one static cache that every getInstance call in
		 * the process uses.
		 */
		public final static void clearLiveImpls() {
			instanceCache.clear();
		}

		public final static void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}

		/**
		 * Death notices are tied to the layout binder only; writeToParcel creates the other three
		 * binders together with it from the same implementation. Requires remoteMe to be set,
		 * which means a wrapper that has been written or was unparcelled.
		 */
		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
				throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		/**
		 * Removes a recipient from the same layout binder used by linkToDeath. The boolean result
		 * of the binder call is not used.
		 */
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * Every forwarding method below follows this pattern. It logs, records the host pid in
		 * ParcelCache, makes the binder call and clears the pid in finally, so the pid is reset
		 * even when the try block returns. Only RemoteException is caught; it is logged and the
		 * method falls through to a default, here -1. Any other exception reaches the caller after
		 * the finally block has run.
		 */
		@Override
		public final int getBaseline() {
			logger.debug("remote call to getBaseline()");
			try {
				// Set before the call, so the pid is in place for the whole transaction, including
				// the reading of the result.
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getBaseline();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getBaseline()", e);
			} finally {
				// Runs on every path, so the recorded pid never outlives this call.
				ParcelCache.clearRemotePid();
			}
			// Reached only after a caught RemoteException. A real baseline of -1 and a failed
			// transaction look the same to the caller.
			return -1;
		}

		/**
		 * Same pattern on the layout binder, with -1 after a failed transaction. When remoteMe is
		 * the in-process stub there is no transaction, and the stub turns a throw from the
		 * implementation into -1 instead.
		 */
		@Override
		public final int getBaselineAlignedChildIndex() {
			logger.debug("remote call to getBaselineAlignedChildIndex()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getBaselineAlignedChildIndex();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getBaselineAlignedChildIndex()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Layout-binder call that falls back to -1.
		 */
		@Override
		public final int getDividerPadding() {
			logger.debug("remote call to getDividerPadding()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getDividerPadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getDividerPadding()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Gives -1 when the transaction fails. It also gives -1 when the hosting stub's
		 * implementation throws, because the stub substitutes -1 before replying.
		 */
		@Override
		public final int getOrientation() {
			logger.debug("remote call to getOrientation()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getOrientation();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getOrientation()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Forwarded unchanged. -1 covers both a failed transaction here and a throwing
		 * implementation on the host.
		 */
		@Override
		public final int getShowDividers() {
			logger.debug("remote call to getShowDividers()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getShowDividers();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getShowDividers()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Float version of the pattern, with -1.0f as the fallback. If the implementation really
		 * reports -1.0f, that cannot be told apart from a failure.
		 */
		@Override
		public final float getWeightSum() {
			logger.debug("remote call to getWeightSum()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getWeightSum();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWeightSum()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * Boolean version of the pattern. A failure reads as false, the same as a layout that is
		 * not baseline aligned.
		 */
		@Override
		public final boolean isBaselineAligned() {
			logger.debug("remote call to isBaselineAligned()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.isBaselineAligned();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isBaselineAligned()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure on either side, so a false answer may mean the call did not complete.
		 */
		@Override
		public final boolean isMeasureWithLargestChildEnabled() {
			logger.debug("remote call to isMeasureWithLargestChildEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.isMeasureWithLargestChildEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isMeasureWithLargestChildEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Void version of the pattern. A failed transaction is only logged, so the caller gets no
		 * sign that the change was not applied. On the host, the stub runs this setter on the main
		 * thread and keeps its own incoming thread waiting until the handler has run it.
		 */
		@Override
		public final void setBaselineAligned(boolean baselineAligned) {
			logger.debug("remote call to setBaselineAligned(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setBaselineAligned(baselineAligned);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBaselineAligned(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The index goes over the layout binder unchecked; this proxy does no range check on i.
		 * Failures are logged and dropped.
		 */
		@Override
		public final void setBaselineAlignedChildIndex(int i) {
			logger.debug("remote call to setBaselineAlignedChildIndex(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setBaselineAlignedChildIndex(i);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBaselineAlignedChildIndex(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded as is. On the host it is one of the setters handed to the main thread.
		 */
		@Override
		public final void setDividerPadding(int padding) {
			logger.debug("remote call to setDividerPadding(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setDividerPadding(padding);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDividerPadding(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Goes through remoteMe, not the view binder, so it reaches this file's stub and its
		 * main-thread hand-off.
		 */
		@Override
		public final void setGravity(int gravity) {
			logger.debug("remote call to setGravity(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setGravity(gravity);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setGravity(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same hand-off as setGravity. A lost transaction keeps the old gravity without any error
		 * reaching the caller.
		 */
		@Override
		public final void setHorizontalGravity(int horizontalGravity) {
			logger.debug("remote call to setHorizontalGravity(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setHorizontalGravity(horizontalGravity);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHorizontalGravity(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Boolean setter on the layout binder; a failure is only logged.
		 */
		@Override
		public final void setMeasureWithLargestChildEnabled(boolean enabled) {
			logger.debug("remote call to setMeasureWithLargestChildEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setMeasureWithLargestChildEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMeasureWithLargestChildEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged. The host applies it on the main thread even when the transaction
		 * arrives on a binder thread.
		 */
		@Override
		public final void setOrientation(int orientation) {
			logger.debug("remote call to setOrientation(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setOrientation(orientation);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOrientation(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The flags pass through untouched, and failures are only logged.
		 */
		@Override
		public final void setShowDividers(int showDividers) {
			logger.debug("remote call to setShowDividers(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setShowDividers(showDividers);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setShowDividers(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Counterpart of setHorizontalGravity, with the same routing and failure handling.
		 */
		@Override
		public final void setVerticalGravity(int verticalGravity) {
			logger.debug("remote call to setVerticalGravity(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setVerticalGravity(verticalGravity);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalGravity(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float setter on the layout binder. It returns nothing, so a failed call shows up only in
		 * the log.
		 */
		@Override
		public final void setWeightSum(float weightSum) {
			logger.debug("remote call to setWeightSum(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setWeightSum(weightSum);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWeightSum(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The host stub answers this directly on its incoming thread, without the main-thread
		 * hand-off used by the setters. false on failure.
		 */
		@Override
		public final boolean shouldDelayChildPressedState() {
			logger.debug("remote call to shouldDelayChildPressedState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.shouldDelayChildPressedState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for shouldDelayChildPressedState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * First of the view-parent methods. They all go out on remoteIRaptorViewParent instead of
		 * the layout binder, with the same pid bracketing. The child wrapper is passed into the
		 * transaction as given.
		 */
		@Override
		public final void bringChildToFront(RaptorView child) {
			logger.debug("remote call to bringChildToFront(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.bringChildToFront(child);
			} catch (RemoteException e) {
				logger.error("Remote call failed for bringChildToFront(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-parent call; a failure is logged and otherwise ignored.
		 */
		@Override
		public final void childDrawableStateChanged(RaptorView child) {
			logger.debug("remote call to childDrawableStateChanged(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.childDrawableStateChanged(child);
			} catch (RemoteException e) {
				logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-parent call with the child passed as is; a failure is only logged.
		 */
		@Override
		public final void clearChildFocus(RaptorView child) {
			logger.debug("remote call to clearChildFocus(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.clearChildFocus(child);
			} catch (RemoteException e) {
				logger.error("Remote call failed for clearChildFocus(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns the view exactly as the view-parent binder delivers it, without converting it to
		 * a local object. null after a failed transaction.
		 */
		@Override
		public final RaptorView focusSearch(RaptorView v, int direction) {
			logger.debug("remote call to focusSearch(RaptorView, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.focusSearch(v, direction);
			} catch (RemoteException e) {
				logger.error("Remote call failed for focusSearch(RaptorView, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * View-parent notification; failures are only logged.
		 */
		@Override
		public final void focusableViewAvailable(RaptorView v) {
			logger.debug("remote call to focusableViewAvailable(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.focusableViewAvailable(v);
			} catch (RemoteException e) {
				logger.error("Remote call failed for focusableViewAvailable(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * All three arguments go to the view-parent binder. false after a failed transaction.
		 */
		@Override
		public final boolean getChildVisibleRect(RaptorView child, Rect r, Point offset) {
			logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.getChildVisibleRect(child, r, offset);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Unlike focusSearch, this converts the returned wrapper with its getLocalInterface, so
		 * the caller gets the result of that conversion instead of the wrapper. null when the
		 * binder returns none or the call fails.
		 */
		@Override
		public final IRaptorViewParent getRaptorParent() {
			logger.debug("remote call to getRaptorParent()");
			// Starts as null, so both a missing result and a caught RemoteException end in a null
			// return.
			IRaptorViewParent value = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				IRaptorViewParent.Remote remoteValue = remoteIRaptorViewParent.getRaptorParent();
				if (remoteValue != null) {
					value = remoteValue.getLocalInterface();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorParent()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		@Override
		public final void invalidateChild(RaptorView child, Rect r) {
			logger.debug("remote call to invalidateChild(RaptorView, Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.invalidateChild(child, r);
			} catch (RemoteException e) {
				logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same conversion as getRaptorParent. The location array and rect go to the view-parent
		 * binder. null when nothing comes back or the call fails.
		 */
		@Override
		public final IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r) {
			logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
			IRaptorViewParent value = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				IRaptorViewParent.Remote remoteValue = remoteIRaptorViewParent.invalidateRaptorChildInParent(location, r);
				if (remoteValue != null) {
					value = remoteValue.getLocalInterface();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * View-parent query with false as the fallback.
		 */
		@Override
		public final boolean isLayoutRequested() {
			logger.debug("remote call to isLayoutRequested()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.isLayoutRequested();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLayoutRequested()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * View-parent call with the child passed as given; failure only logged.
		 */
		@Override
		public final void recomputeViewAttributes(RaptorView child) {
			logger.debug("remote call to recomputeViewAttributes(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.recomputeViewAttributes(child);
			} catch (RemoteException e) {
				logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Both views go to the view-parent binder unchanged; failure only logged.
		 */
		@Override
		public final void requestChildFocus(RaptorView child, RaptorView focused) {
			logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestChildFocus(child, focused);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The rectangle and the immediate flag go to the view-parent binder. false after a failed
		 * transaction.
		 */
		@Override
		public final boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle,
				boolean immediate) {
			logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.requestChildRectangleOnScreen(child, rectangle, immediate);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * The flag goes to the view-parent binder; a lost transaction leaves interception
		 * unchanged, with only a log entry.
		 */
		@Override
		public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
			logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-parent call without arguments; failure only logged.
		 */
		@Override
		public final void requestFitSystemWindows() {
			logger.debug("remote call to requestFitSystemWindows()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestFitSystemWindows();
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestFitSystemWindows()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sent on the view-parent binder. If the transaction fails, the layout request is lost and
		 * only the log records it.
		 */
		@Override
		public final void requestLayout() {
			logger.debug("remote call to requestLayout()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestLayout();
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestLayout()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-parent call with the child as given; failure only logged.
		 */
		@Override
		public final void requestTransparentRegion(RaptorView child) {
			logger.debug("remote call to requestTransparentRegion(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestTransparentRegion(child);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestTransparentRegion(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * First of the plain view methods, all sent on remoteIRaptorView. The found view is
		 * returned as delivered, without getLocalInterface. null on failure.
		 */
		@Override
		public final RaptorView findRaptorViewById(int id) {
			logger.debug("remote call to findRaptorViewById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.findRaptorViewById(id);
			} catch (RemoteException e) {
				logger.error("Remote call failed for findRaptorViewById(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * -1.0f on failure, which lies outside the usual 0 to 1 alpha range, so a caller that
		 * checks can recognise it.
		 */
		@Override
		public final float getAlpha() {
			logger.debug("remote call to getAlpha()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getAlpha();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getAlpha()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1 on failure. Edge coordinates can be negative, so -1 alone does not prove that the
		 * call failed.
		 */
		@Override
		public final int getBottom() {
			logger.debug("remote call to getBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * View-binder getter with -1.0f as the fallback.
		 */
		@Override
		public final float getCameraDistance() {
			logger.debug("remote call to getCameraDistance()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getCameraDistance();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCameraDistance()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * null on failure, the same result as a view with no description.
		 */
		@Override
		public final CharSequence getContentDescription() {
			logger.debug("remote call to getContentDescription()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getContentDescription();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getContentDescription()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Passes outRect to the view binder; a failure is only logged.
		 */
		@Override
		public final void getDrawingRect(Rect outRect) {
			logger.debug("remote call to getDrawingRect(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.getDrawingRect(outRect);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getDrawingRect(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * -1 on failure, a value that a real height would not normally have.
		 */
		@Override
		public final int getHeight() {
			logger.debug("remote call to getHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * View-binder getter; -1 on failure.
		 */
		@Override
		public final int getHorizontalFadingEdgeLength() {
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHorizontalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * View-binder getter with -1 as the fallback.
		 */
		@Override
		public final int getId() {
			logger.debug("remote call to getId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * false on failure, the same as a view that does not keep the screen on.
		 */
		@Override
		public final boolean getKeepScreenOn() {
			logger.debug("remote call to getKeepScreenOn()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getKeepScreenOn();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getKeepScreenOn()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * -1 on failure; as with getBottom, a real left edge can also be negative.
		 */
		@Override
		public final int getLeft() {
			logger.debug("remote call to getLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * View-binder getter; -1 on failure.
		 */
		@Override
		public final int getMeasuredHeight() {
			logger.debug("remote call to getMeasuredHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns the packed value exactly as the host sends it. The fallback -1 has all 32 bits
		 * set, so a caller that masks it into size and state parts gets all ones in both, not
		 * zeros.
		 */
		@Override
		public final int getMeasuredHeightAndState() {
			logger.debug("remote call to getMeasuredHeightAndState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeightAndState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredHeightAndState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure. As with getMeasuredHeightAndState, every state bit is then set.
		 */
		@Override
		public final int getMeasuredState() {
			logger.debug("remote call to getMeasuredState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * View-binder getter; -1 on failure.
		 */
		@Override
		public final int getMeasuredWidth() {
			logger.debug("remote call to getMeasuredWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Packed width and state as sent by the host. The all-ones fallback -1 decodes to all ones
		 * in both the size and the state parts.
		 */
		@Override
		public final int getMeasuredWidthAndState() {
			logger.debug("remote call to getMeasuredWidthAndState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidthAndState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredWidthAndState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getMinimumHeight() {
			logger.debug("remote call to getMinimumHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMinimumHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMinimumHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Focus-target id from the view binder; -1 on failure.
		 */
		@Override
		public final int getNextFocusDownId() {
			logger.debug("remote call to getNextFocusDownId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusDownId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusDownId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Focus-target id; -1 on failure.
		 */
		@Override
		public final int getNextFocusForwardId() {
			logger.debug("remote call to getNextFocusForwardId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusForwardId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusForwardId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Focus-target id; -1 on failure.
		 */
		@Override
		public final int getNextFocusLeftId() {
			logger.debug("remote call to getNextFocusLeftId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusLeftId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusLeftId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Focus-target id; -1 on failure.
		 */
		@Override
		public final int getNextFocusRightId() {
			logger.debug("remote call to getNextFocusRightId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusRightId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusRightId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Focus-target id; -1 on failure.
		 */
		@Override
		public final int getNextFocusUpId() {
			logger.debug("remote call to getNextFocusUpId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusUpId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusUpId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Converts the returned listener wrapper with its getLocalInterface, like getRaptorParent,
		 * so the caller gets the converted result rather than the wrapper. null when none is set
		 * or the call failed.
		 */
		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			IRaptorOnFocusChangeListener value = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				IRaptorOnFocusChangeListener.Remote remoteValue = remoteIRaptorView.getRaptorOnFocusChangeListener();
				if (remoteValue != null) {
					value = remoteValue.getLocalInterface();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return value;
		}

		/**
		 * View-binder getter; -1 on failure.
		 */
		@Override
		public final int getOverScrollMode() {
			logger.debug("remote call to getOverScrollMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getOverScrollMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getOverScrollMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure. Padding is otherwise read as the host reports it.
		 */
		@Override
		public final int getPaddingBottom() {
			logger.debug("remote call to getPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getPaddingLeft() {
			logger.debug("remote call to getPaddingLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getPaddingRight() {
			logger.debug("remote call to getPaddingRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getPaddingTop() {
			logger.debug("remote call to getPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1.0f on failure. A pivot can really be -1.0f, so the fallback is ambiguous.
		 */
		@Override
		public final float getPivotX() {
			logger.debug("remote call to getPivotX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure, with the same ambiguity as getPivotX.
		 */
		@Override
		public final float getPivotY() {
			logger.debug("remote call to getPivotY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getRight() {
			logger.debug("remote call to getRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returned as delivered by the view binder, without unwrapping; null on failure.
		 */
		@Override
		public final RaptorView getRootRaptorView() {
			logger.debug("remote call to getRootRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRootRaptorView();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRootRaptorView()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * -1.0f on failure. A rotation of -1 degrees is a valid value too.
		 */
		@Override
		public final float getRotation() {
			logger.debug("remote call to getRotation()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotation();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotation()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getRotationX() {
			logger.debug("remote call to getRotationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getRotationY() {
			logger.debug("remote call to getRotationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRotationY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure. A negative scale is a valid value, so -1.0f alone does not signal
		 * failure.
		 */
		@Override
		public final float getScaleX() {
			logger.debug("remote call to getScaleX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getScaleY() {
			logger.debug("remote call to getScaleY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScaleY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * View-binder getter; -1 on failure.
		 */
		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getScrollBarFadeDuration() {
			logger.debug("remote call to getScrollBarFadeDuration()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarFadeDuration();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getScrollBarSize() {
			logger.debug("remote call to getScrollBarSize()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarSize();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarSize()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getScrollBarStyle() {
			logger.debug("remote call to getScrollBarStyle()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarStyle();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarStyle()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure. A real scroll offset of -1 is possible, so the two cases look alike.
		 */
		@Override
		public final int getScrollX() {
			logger.debug("remote call to getScrollX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, with the same ambiguity as getScrollX.
		 */
		@Override
		public final int getScrollY() {
			logger.debug("remote call to getScrollY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getScrollY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure. As an ARGB color int, -1 is 0xFFFFFFFF, opaque white, so the fallback
		 * looks like a valid color.
		 */
		@Override
		public final int getSolidColor() {
			logger.debug("remote call to getSolidColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getSolidColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSolidColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getTop() {
			logger.debug("remote call to getTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getTranslationX() {
			logger.debug("remote call to getTranslationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getTranslationY() {
			logger.debug("remote call to getTranslationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getVerticalFadingEdgeLength() {
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getVerticalScrollbarPosition() {
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarPosition();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getVerticalScrollbarWidth() {
			logger.debug("remote call to getVerticalScrollbarWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getVisibility() {
			logger.debug("remote call to getVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getVisibility()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getWidth() {
			logger.debug("remote call to getWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getWindowVisibility() {
			logger.debug("remote call to getWindowVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWindowVisibility();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getWindowVisibility()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1.0f on failure. An x position of -1 is reachable, so the value alone is ambiguous.
		 */
		@Override
		public final float getX() {
			logger.debug("remote call to getX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getY() {
			logger.debug("remote call to getY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * View-binder query; false on failure.
		 */
		@Override
		public final boolean hasFocus() {
			logger.debug("remote call to hasFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocus();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean hasFocusable() {
			logger.debug("remote call to hasFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasFocusable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure, the same as a view with no click listener.
		 */
		@Override
		public final boolean hasOnClickListeners() {
			logger.debug("remote call to hasOnClickListeners()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasOnClickListeners();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasOnClickListeners()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isActivated() {
			logger.debug("remote call to isActivated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isActivated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isActivated()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isClickable() {
			logger.debug("remote call to isClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure, so a failed call reads as "not dirty".
		 */
		@Override
		public final boolean isDirty() {
			logger.debug("remote call to isDirty()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDirty();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDirty()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isDrawingCacheEnabled() {
			logger.debug("remote call to isDrawingCacheEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDrawingCacheEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isDuplicateParentStateEnabled() {
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * View-binder call without arguments; failure only logged.
		 */
		@Override
		public final void postInvalidate() {
			logger.debug("remote call to postInvalidate()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidate();
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidate()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * false on failure, the same as a disabled view.
		 */
		@Override
		public final boolean isEnabled() {
			logger.debug("remote call to isEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isFocusable() {
			logger.debug("remote call to isFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isFocusableInTouchMode() {
			logger.debug("remote call to isFocusableInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusableInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isFocused() {
			logger.debug("remote call to isFocused()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocused();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isFocused()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isHapticFeedbackEnabled() {
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHapticFeedbackEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isHardwareAccelerated() {
			logger.debug("remote call to isHardwareAccelerated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHardwareAccelerated();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHardwareAccelerated()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isHorizontalScrollBarEnabled() {
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isHovered() {
			logger.debug("remote call to isHovered()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHovered();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isHovered()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isInEditMode() {
			logger.debug("remote call to isInEditMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInEditMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInEditMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isInTouchMode() {
			logger.debug("remote call to isInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInTouchMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInTouchMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isLongClickable() {
			logger.debug("remote call to isLongClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isLongClickable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isOpaque() {
			logger.debug("remote call to isOpaque()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isOpaque()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isPaddingRelative() {
			logger.debug("remote call to isPaddingRelative()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPaddingRelative()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isPressed() {
			logger.debug("remote call to isPressed()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isPressed()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isSaveEnabled() {
			logger.debug("remote call to isSaveEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isSaveFromParentEnabled() {
			logger.debug("remote call to isSaveFromParentEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isScrollContainer() {
			logger.debug("remote call to isScrollContainer()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isScrollContainer()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isScrollbarFadingEnabled() {
			logger.debug("remote call to isScrollbarFadingEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isSelected() {
			logger.debug("remote call to isSelected()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSelected();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSelected()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure, the same as a view that is not shown.
		 */
		@Override
		public final boolean isShown() {
			logger.debug("remote call to isShown()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isShown();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isShown()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isSoundEffectsEnabled() {
			logger.debug("remote call to isSoundEffectsEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSoundEffectsEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isVerticalFadingEdgeEnabled() {
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean isVerticalScrollBarEnabled() {
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * The binder interface uses a separate name for this overload, so it calls
		 * postInvalidateWithBounds, and the log text uses that name too. The four bounds keep
		 * their order.
		 */
		@Override
		public final void postInvalidate(int left, int top, int right, int bottom) {
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Calls postInvalidateDelayedWithBounds with the delay first and the bounds in the same
		 * order as here.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right,
				int bottom) {
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Delay-only overload; the binder method has the same name as this one.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds) {
			logger.debug("remote call to postInvalidateDelayed(long)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateDelayed(long)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Two-argument overload mapped to requestFocusWithRect. false on failure.
		 */
		@Override
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Direction-only overload mapped to requestFocusWithDirection. false on failure.
		 */
		@Override
		public final boolean requestFocus(int direction) {
			logger.debug("remote call to requestFocusWithDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithDirection(direction);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestFocusWithDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * The no-argument form keeps its name on the binder. false on failure.
		 */
		@Override
		public final boolean requestFocus() {
			logger.debug("remote call to requestFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocus();
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean requestFocusFromTouch() {
			logger.debug("remote call to requestFocusFromTouch()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestFocusFromTouch()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * One-argument form, sent under its own name. false on failure.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle) {
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Two-argument overload mapped to requestImmediateRectangleOnScreen. The immediate flag is
		 * passed through, not fixed. false on failure.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Relative scroll; a failure leaves the position unchanged, with only a log entry.
		 */
		@Override
		public final void scrollBy(int x, int y) {
			logger.debug("remote call to scrollBy(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x, y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for scrollBy(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Absolute scroll; a failure is only logged.
		 */
		@Override
		public final void scrollTo(int x, int y) {
			logger.debug("remote call to scrollTo(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x, y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for scrollTo(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setActivated(boolean activated) {
			logger.debug("remote call to setActivated(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setActivated(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The alpha value is forwarded unclamped; failure only logged.
		 */
		@Override
		public final void setAlpha(float alpha) {
			logger.debug("remote call to setAlpha(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setAlpha(alpha);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setAlpha(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The color int goes through unchanged.
		 */
		@Override
		public final void setBackgroundColor(int color) {
			logger.debug("remote call to setBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBackgroundColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The resource id goes through as a plain int.
		 */
		@Override
		public final void setBackgroundResource(int resid) {
			logger.debug("remote call to setBackgroundResource(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBackgroundResource(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setBottom(int bottom) {
			logger.debug("remote call to setBottom(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBottom(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setCameraDistance(float distance) {
			logger.debug("remote call to setCameraDistance(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCameraDistance(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setClickable(boolean clickable) {
			logger.debug("remote call to setClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The text goes to the view binder as given; failure only logged.
		 */
		@Override
		public final void setContentDescription(CharSequence contentDescription) {
			logger.debug("remote call to setContentDescription(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setContentDescription(contentDescription);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setContentDescription(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setDrawingCacheBackgroundColor(int color) {
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setDrawingCacheEnabled(boolean enabled) {
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setDrawingCacheQuality(int quality) {
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled) {
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; a lost transaction leaves the enabled state unchanged.
		 */
		@Override
		public final void setEnabled(boolean enabled) {
			logger.debug("remote call to setEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setFadingEdgeLength(int length) {
			logger.debug("remote call to setFadingEdgeLength(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFadingEdgeLength(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled) {
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setFocusable(boolean focusable) {
			logger.debug("remote call to setFocusable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusable(focusable);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFocusable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setHasTransientState(boolean hasTransientState) {
			logger.debug("remote call to setHasTransientState(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHasTransientState(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setHovered(boolean hovered) {
			logger.debug("remote call to setHovered(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHovered(hovered);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHovered(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The id is forwarded unchanged; failure only logged.
		 */
		@Override
		public final void setId(int id) {
			logger.debug("remote call to setId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setId(id);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setKeepScreenOn(boolean keepScreenOn) {
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The target id is forwarded unchanged.
		 */
		@Override
		public final void setLabelFor(int id) {
			logger.debug("remote call to setLabelFor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLabelFor(id);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLabelFor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setLayoutDirection(int layoutDirection) {
			logger.debug("remote call to setLayoutDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLayoutDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setLeft(int left) {
			logger.debug("remote call to setLeft(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLeft(left);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLeft(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setLongClickable(boolean longClickable) {
			logger.debug("remote call to setLongClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLongClickable(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setMinimumHeight(int minHeight) {
			logger.debug("remote call to setMinimumHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMinimumHeight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setMinimumWidth(int minWidth) {
			logger.debug("remote call to setMinimumWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMinimumWidth(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Focus-target id forwarded unchanged.
		 */
		@Override
		public final void setNextFocusDownId(int nextFocusDownId) {
			logger.debug("remote call to setNextFocusDownId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusDownId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Focus-target id forwarded unchanged.
		 */
		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId) {
			logger.debug("remote call to setNextFocusForwardId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusForwardId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Focus-target id forwarded unchanged.
		 */
		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId) {
			logger.debug("remote call to setNextFocusLeftId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusLeftId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Focus-target id forwarded unchanged.
		 */
		@Override
		public final void setNextFocusRightId(int nextFocusRightId) {
			logger.debug("remote call to setNextFocusRightId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusRightId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Focus-target id forwarded unchanged.
		 */
		@Override
		public final void setNextFocusUpId(int nextFocusUpId) {
			logger.debug("remote call to setNextFocusUpId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusUpId(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Wraps the listener in its own Remote through getInstance before the call, so the host
		 * receives an object it can call back across processes. null is sent as null, which clears
		 * the listener. The wrapping runs before setRemotePid, so the pid is not yet recorded
		 * while it happens.
		 */
		@Override
		public final void setOnClickListener(IRaptorOnClickListener listener) {
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				IRaptorOnClickListener.Remote remoteValue = (listener == null) ? null
						: IRaptorOnClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(remoteValue);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same wrapping as setOnClickListener, using the focus-change listener's Remote; null is
		 * sent as null.
		 */
		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				IRaptorOnFocusChangeListener.Remote remoteValue = (l == null) ? null
						: IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(remoteValue);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same wrapping, using the key listener's Remote; null is sent as null.
		 */
		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l) {
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				IRaptorOnKeyListener.Remote remoteValue = (l == null) ? null
						: IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(remoteValue);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same wrapping, using the long-click listener's Remote; null is sent as null.
		 */
		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				IRaptorOnLongClickListener.Remote remoteValue = (l == null) ? null
						: IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(remoteValue);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same wrapping, using the touch listener's Remote; null is sent as null.
		 */
		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l) {
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				IRaptorOnTouchListener.Remote remoteValue = (l == null) ? null
						: IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(remoteValue);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setOverScrollMode(int overScrollMode) {
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOverScrollMode(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The four padding values go out in the order left, top, right, bottom.
		 */
		@Override
		public final void setPadding(int left, int top, int right, int bottom) {
			logger.debug("remote call to setPadding(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPadding(left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPadding(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Relative padding goes out in the order start, top, end, bottom.
		 */
		@Override
		public final void setPaddingRelative(int start, int top, int end, int bottom) {
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setPivotX(float pivotX) {
			logger.debug("remote call to setPivotX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setPivotY(float pivotY) {
			logger.debug("remote call to setPivotY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setPressed(boolean pressed) {
			logger.debug("remote call to setPressed(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPressed(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setRight(int right) {
			logger.debug("remote call to setRight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRight(right);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setRotation(float rotation) {
			logger.debug("remote call to setRotation(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotation(rotation);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotation(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setRotationX(float rotationX) {
			logger.debug("remote call to setRotationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setRotationY(float rotationY) {
			logger.debug("remote call to setRotationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setSaveEnabled(boolean enabled) {
			logger.debug("remote call to setSaveEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSaveEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setScaleX(float scaleX) {
			logger.debug("remote call to setScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setScaleY(float scaleY) {
			logger.debug("remote call to setScaleY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setScrollBarSize(int scrollBarSize) {
			logger.debug("remote call to setScrollBarSize(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarSize(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setScrollBarStyle(int style) {
			logger.debug("remote call to setScrollBarStyle(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarStyle(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setScrollContainer(boolean isScrollContainer) {
			logger.debug("remote call to setScrollContainer(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollContainer(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setScrollX(int value) {
			logger.debug("remote call to setScrollX(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollX(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollX(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setScrollY(int value) {
			logger.debug("remote call to setScrollY(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollY(value);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollY(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setSelected(boolean selected) {
			logger.debug("remote call to setSelected(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSelected(selected);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSelected(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The visibility flags are forwarded unchanged.
		 */
		@Override
		public final void setSystemUiVisibility(int visibility) {
			logger.debug("remote call to setSystemUiVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSystemUiVisibility(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setTextAlignment(int textAlignment) {
			logger.debug("remote call to setTextAlignment(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextAlignment(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setTextDirection(int textDirection) {
			logger.debug("remote call to setTextDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextDirection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setTop(int top) {
			logger.debug("remote call to setTop(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTop(top);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTop(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setTranslationX(float translationX) {
			logger.debug("remote call to setTranslationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationX(translationX);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setTranslationY(float translationY) {
			logger.debug("remote call to setTranslationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setVerticalScrollbarPosition(int position) {
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The visibility value is forwarded unchanged; a lost transaction leaves the old
		 * visibility in place.
		 */
		@Override
		public final void setVisibility(int visibility) {
			logger.debug("remote call to setVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVisibility(visibility);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVisibility(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setWillNotDraw(boolean willNotDraw) {
			logger.debug("remote call to setWillNotDraw(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotDraw(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setX(float x) {
			logger.debug("remote call to setX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setX(x);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setX(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder setter; failure only logged.
		 */
		@Override
		public final void setY(float y) {
			logger.debug("remote call to setY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setY(y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setY(float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-binder call; false on failure, the same as a menu that was not shown.
		 */
		@Override
		public final boolean showContextMenu() {
			logger.debug("remote call to showContextMenu()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.showContextMenu();
			} catch (RemoteException e) {
				logger.error("Remote call failed for showContextMenu()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean willNotCacheDrawing() {
			logger.debug("remote call to willNotCacheDrawing()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotCacheDrawing()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * false on failure.
		 */
		@Override
		public final boolean willNotDraw() {
			logger.debug("remote call to willNotDraw()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotDraw();
			} catch (RemoteException e) {
				logger.error("Remote call failed for willNotDraw()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * First of the view-group methods, all sent on remoteIRaptorViewGroup. false on failure.
		 */
		@Override
		public final boolean addStatesFromChildren() {
			logger.debug("remote call to addStatesFromChildren()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.addStatesFromChildren();
			} catch (RemoteException e) {
				logger.error("Remote call failed for addStatesFromChildren()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * The child is passed to the view-group binder as given; failure only logged.
		 */
		@Override
		public final void addView(RaptorView child) {
			logger.debug("remote call to addView(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addView(child);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addView(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Overload mapped to addViewWithIndex, with the index passed unchecked.
		 */
		@Override
		public final void addView(RaptorView child, int index) {
			logger.debug("remote call to addViewWithIndex(RaptorView, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addViewWithIndex(child, index);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addViewWithIndex(RaptorView, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Mapped to addViewWithHeightAndWidth. The arguments go in the order width, height, the
		 * same as this method's parameters, whatever the binder method's name suggests.
		 */
		@Override
		public final void addView(RaptorView child, int width, int height) {
			logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addViewWithHeightAndWidth(child, width, height);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-group call; failure only logged.
		 */
		@Override
		public final void clearDisappearingChildren() {
			logger.debug("remote call to clearDisappearingChildren()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.clearDisappearingChildren();
			} catch (RemoteException e) {
				logger.error("Remote call failed for clearDisappearingChildren()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sent on the view-group binder, not the view binder; failure only logged.
		 */
		@Override
		public final void clearFocus() {
			logger.debug("remote call to clearFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.clearFocus();
			} catch (RemoteException e) {
				logger.error("Remote call failed for clearFocus()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returned as delivered, without unwrapping; null on failure.
		 */
		@Override
		public final RaptorView findFocusedRaptorView() {
			logger.debug("remote call to findFocusedRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.findFocusedRaptorView();
			} catch (RemoteException e) {
				logger.error("Remote call failed for findFocusedRaptorView()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * The index is passed unchecked. The view comes back as delivered, or null on failure.
		 */
		@Override
		public final RaptorView getRaptorChildAt(int index) {
			logger.debug("remote call to getRaptorChildAt(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.getRaptorChildAt(index);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorChildAt(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * -1 on failure. A loop such as i < getChildCount() then runs zero times instead of
		 * failing.
		 */
		@Override
		public final int getChildCount() {
			logger.debug("remote call to getChildCount()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.getChildCount();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getChildCount()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int indexOfChild(RaptorView child) {
			logger.debug("remote call to indexOfChild(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.indexOfChild(child);
			} catch (RemoteException e) {
				logger.error("Remote call failed for indexOfChild(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * View-group call; failure only logged.
		 */
		@Override
		public final void removeAllViews() {
			logger.debug("remote call to removeAllViews()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeAllViews();
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeAllViews()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The view is passed as given; failure only logged.
		 */
		@Override
		public final void removeView(RaptorView view) {
			logger.debug("remote call to removeView(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeView(view);
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeView(RaptorView)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The index is passed unchecked; failure only logged.
		 */
		@Override
		public final void removeViewAt(int index) {
			logger.debug("remote call to removeViewAt(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeViewAt(index);
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeViewAt(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * start and count are passed unchecked; failure only logged.
		 */
		@Override
		public final void removeViews(int start, int count) {
			logger.debug("remote call to removeViews(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeViews(start, count);
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeViews(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Host-side receiver for layout transactions. The getters and shouldDelayChildPressedState
		 * call the implementation on whatever thread delivered the call. The ten setters run
		 * directly when already on the main thread. Otherwise they go to the main looper through a
		 * pooled parameter object, and the calling thread blocks until the handler notifies it.
		 * Each call into the implementation is wrapped in a catch of Throwable, so no failure
		 * there is sent back as an exception.
		 */
		private final static class IRemoteRaptorLinearLayoutStub extends IRemoteRaptorLinearLayout.Stub {
			/**
			 * Strong reference. Once a wrapper has been parcelled, this is what keeps the
			 * implementation reachable from the binder.
			 */
			private final IRaptorLinearLayout rpcInterface;
			@SuppressWarnings("unused")
			private final Remote remoteContainer;
			
			public IRemoteRaptorLinearLayoutStub(IRaptorLinearLayout rpcInterface, Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			// message codes for setter calls forwarded to the main thread
			private final static int WHAT_SETBASELINEALIGNED = 0;
			/**
			 * Each code selects one case of handlerCallback, which casts msg.obj to the matching
			 * params class. A code and its params type must always be paired as they are in the
			 * setters below.
			 */
			private final static int WHAT_SETBASELINEALIGNEDCHILDINDEX = 1;
			private final static int WHAT_SETDIVIDERPADDING = 2;
			private final static int WHAT_SETGRAVITY = 3;
			private final static int WHAT_SETHORIZONTALGRAVITY = 4;
			private final static int WHAT_SETMEASUREWITHLARGESTCHILDENABLED = 5;
			private final static int WHAT_SETORIENTATION = 6;
			private final static int WHAT_SETSHOWDIVIDERS = 7;
			private final static int WHAT_SETVERTICALGRAVITY = 8;
			private final static int WHAT_SETWEIGHTSUM = 9;

			/**
			 * One pool per setter type, so each cross-thread call can reuse an object instead of
			 * allocating one. Stack is a synchronized Vector, so a single push or pop is already
			 * atomic. The extra lock around isEmpty and pop keeps the two steps together, so two
			 * threads cannot both see the same last entry.
			 */
			private final static Stack<SetBaselineAlignedParams> setBaselineAlignedParamsPool = new Stack<SetBaselineAlignedParams>();
			private final static Stack<SetBaselineAlignedChildIndexParams> setBaselineAlignedChildIndexParamsPool = new Stack<SetBaselineAlignedChildIndexParams>();
			private final static Stack<SetDividerPaddingParams> setDividerPaddingParamsPool = new Stack<SetDividerPaddingParams>();
			private final static Stack<SetGravityParams> setGravityParamsPool = new Stack<SetGravityParams>();
			private final static Stack<SetHorizontalGravityParams> setHorizontalGravityParamsPool = new Stack<SetHorizontalGravityParams>();
			private final static Stack<SetMeasureWithLargestChildEnabledParams> setMeasureWithLargestChildEnabledParamsPool = new Stack<SetMeasureWithLargestChildEnabledParams>();
			private final static Stack<SetOrientationParams> setOrientationParamsPool = new Stack<SetOrientationParams>();
			private final static Stack<SetShowDividersParams> setShowDividersParamsPool = new Stack<SetShowDividersParams>();
			private final static Stack<SetVerticalGravityParams> setVerticalGravityParamsPool = new Stack<SetVerticalGravityParams>();
			private final static Stack<SetWeightSumParams> setWeightSumParamsPool = new Stack<SetWeightSumParams>();
			/**
			 * Each params object carries the target and the argument to the main thread. It also
			 * serves as the monitor on which the waiting caller and the handler synchronize.
			 * Between pop and push, only one caller uses a given object.
			 */
			private final static class SetBaselineAlignedParams {
				public IRaptorLinearLayout rpcInterface;
				public boolean baselineAligned;
			}
			private final static class SetBaselineAlignedChildIndexParams {
				public IRaptorLinearLayout rpcInterface;
				public int i;
			}
			private final static class SetDividerPaddingParams {
				public IRaptorLinearLayout rpcInterface;
				public int padding;
			}
			private final static class SetGravityParams {
				public IRaptorLinearLayout rpcInterface;
				public int gravity;
			}
			private final static class SetHorizontalGravityParams {
				public IRaptorLinearLayout rpcInterface;
				public int horizontalGravity;
			}
			private final static class SetMeasureWithLargestChildEnabledParams {
				public IRaptorLinearLayout rpcInterface;
				public boolean enabled;
			}
			private final static class SetOrientationParams {
				public IRaptorLinearLayout rpcInterface;
				public int orientation;
			}
			private final static class SetShowDividersParams {
				public IRaptorLinearLayout rpcInterface;
				public int showDividers;
			}
			private final static class SetVerticalGravityParams {
				public IRaptorLinearLayout rpcInterface;
				public int verticalGravity;
			}
			private final static class SetWeightSumParams {
				public IRaptorLinearLayout rpcInterface;
				public float weightSum;
			}
			/**
			 * Runs on the main thread for the messages the setters post. For each code it applies
			 * the setter and logs any Throwable. It then notifies under the params lock whether or
			 * not the setter threw, so the blocked caller is released once its message is handled.
			 * It returns true for every message; an unknown code matches no case and is ignored.
			 */
			private final static Handler.Callback handlerCallback = new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					switch (msg.what) {
					case WHAT_SETBASELINEALIGNED: {
						SetBaselineAlignedParams params = (SetBaselineAlignedParams) msg.obj;
						try {
							params.rpcInterface.setBaselineAligned(params.baselineAligned);
						} catch (Throwable e) {
							logger.error("setBaselineAligned(boolean) failed", e);
						}
						// The caller holds this lock from before sendMessage until wait releases
						// it, so the handler can enter here only once the caller is already
						// waiting. The notify therefore cannot be lost, even if the main thread
						// picks up the message at once.
						synchronized (params) {
							params.notify();
						}
					} break;
					case WHAT_SETBASELINEALIGNEDCHILDINDEX: {
						SetBaselineAlignedChildIndexParams params = (SetBaselineAlignedChildIndexParams) msg.obj;
						try {
							params.rpcInterface.setBaselineAlignedChildIndex(params.i);
						} catch (Throwable e) {
							logger.error("setBaselineAlignedChildIndex(int) failed", e);
						}
						// Same handshake as the first case: notify only after the setter has run
						// or failed.
						synchronized (params) {
							params.notify();
						}
					} break;
					case WHAT_SETDIVIDERPADDING: {
						SetDividerPaddingParams params = (SetDividerPaddingParams) msg.obj;
						try {
							params.rpcInterface.setDividerPadding(params.padding);
						} catch (Throwable e) {
							logger.error("setDividerPadding(int) failed", e);
						}
						// Notifies the waiting caller after the setter, even when the setter
						// threw.
						synchronized (params) {
							params.notify();
						}
					} break;
					case WHAT_SETGRAVITY: {
						SetGravityParams params = (SetGravityParams) msg.obj;
						try {
							params.rpcInterface.setGravity(params.gravity);
						} catch (Throwable e) {
							logger.error("setGravity(int) failed", e);
						}
						// Releases the waiting caller whether or not setGravity succeeded.
						synchronized (params) {
							params.notify();
						}
					} break;
					case WHAT_SETHORIZONTALGRAVITY: {
						SetHorizontalGravityParams params = (SetHorizontalGravityParams) msg.obj;
						try {
							params.rpcInterface.setHorizontalGravity(params.horizontalGravity);
						} catch (Throwable e) {
							logger.error("setHorizontalGravity(int) failed", e);
						}
						// Same unconditional notify after the setter.
						synchronized (params) {
							params.notify();
						}
					} break;
					case WHAT_SETMEASUREWITHLARGESTCHILDENABLED: {
						SetMeasureWithLargestChildEnabledParams params = (SetMeasureWithLargestChildEnabledParams) msg.obj;
						try {
							params.rpcInterface.setMeasureWithLargestChildEnabled(params.enabled);
						} catch (Throwable e) {
							logger.error("setMeasureWithLargestChildEnabled(boolean) failed", e);
						}
						// Same unconditional notify after the setter.
						synchronized (params) {
							params.notify();
						}
					} break;
					case WHAT_SETORIENTATION: {
						SetOrientationParams params = (SetOrientationParams) msg.obj;
						try {
							params.rpcInterface.setOrientation(params.orientation);
						} catch (Throwable e) {
							logger.error("setOrientation(int) failed", e);
						}
						// Same unconditional notify after the setter.
						synchronized (params) {
							params.notify();
						}
					} break;
					case WHAT_SETSHOWDIVIDERS: {
						SetShowDividersParams params = (SetShowDividersParams) msg.obj;
						try {
							params.rpcInterface.setShowDividers(params.showDividers);
						} catch (Throwable e) {
							logger.error("setShowDividers(int) failed", e);
						}
						// Same unconditional notify after the setter.
						synchronized (params) {
							params.notify();
						}
					} break;
					case WHAT_SETVERTICALGRAVITY: {
						SetVerticalGravityParams params = (SetVerticalGravityParams) msg.obj;
						try {
							params.rpcInterface.setVerticalGravity(params.verticalGravity);
						} catch (Throwable e) {
							logger.error("setVerticalGravity(int) failed", e);
						}
						// Same unconditional notify after the setter.
						synchronized (params) {
							params.notify();
						}
					} break;
					case WHAT_SETWEIGHTSUM: {
						SetWeightSumParams params = (SetWeightSumParams) msg.obj;
						try {
							params.rpcInterface.setWeightSum(params.weightSum);
						} catch (Throwable e) {
							logger.error("setWeightSum(float) failed", e);
						}
						// Same unconditional notify after the setter.
						synchronized (params) {
							params.notify();
						}
					} break;
					}
					// Every message counts as handled, so the Handler does nothing further with
					// it.
					return true;
				}
			};
			/**
			 * Bound to the main looper and shared by every layout stub in the process; it is
			 * created when the class is initialised.
			 */
			private final static Handler handler = new Handler(Looper.getMainLooper(), handlerCallback);
			/**
			 * Thread id of the main looper, computed once. The setters compare against it because
			 * a main-thread caller that posted and then waited would block the only thread able to
			 * run the message, so on that thread they call the implementation directly.
			 */
			private final static long mainThread = handler.getLooper().getThread().getId();

			/**
			 * Remote.getLocalInterface calls this to hand back the implementation without a
			 * transaction.
			 */
			public final IRaptorLinearLayout getLocalInterface() {
				return this.rpcInterface;
			}

			/**
			 * Runs on the delivering thread, not the main thread. Any Throwable, including an
			 * Error, is logged and replaced by -1, so the proxy side sees -1 rather than an
			 * exception.
			 */
			@Override
			public final int getBaseline()
					throws RemoteException {
				int value;
				try {
					value = this.rpcInterface.getBaseline();
				} catch (Throwable t) {
					// Matches the proxy's own fallback, so both kinds of failure read the same to
					// the caller.
					value = -1;
					logger.error("getBaseline() failed", t);
				}
				return value;
			}

			/**
			 * Called on the delivering thread; a Throwable gives -1.
			 */
			@Override
			public final int getBaselineAlignedChildIndex()
					throws RemoteException {
				int value;
				try {
					value = this.rpcInterface.getBaselineAlignedChildIndex();
				} catch (Throwable t) {
					value = -1;
					logger.error("getBaselineAlignedChildIndex() failed", t);
				}
				return value;
			}

			/**
			 * Called on the delivering thread; a Throwable gives -1.
			 */
			@Override
			public final int getDividerPadding()
					throws RemoteException {
				int value;
				try {
					value = this.rpcInterface.getDividerPadding();
				} catch (Throwable t) {
					value = -1;
					logger.error("getDividerPadding() failed", t);
				}
				return value;
			}

			/**
			 * Called on the delivering thread; a Throwable gives -1.
			 */
			@Override
			public final int getOrientation()
					throws RemoteException {
				int value;
				try {
					value = this.rpcInterface.getOrientation();
				} catch (Throwable t) {
					value = -1;
					logger.error("getOrientation() failed", t);
				}
				return value;
			}

			/**
			 * Called on the delivering thread; a Throwable gives -1.
			 */
			@Override
			public final int getShowDividers()
					throws RemoteException {
				int value;
				try {
					value = this.rpcInterface.getShowDividers();
				} catch (Throwable t) {
					value = -1;
					logger.error("getShowDividers() failed", t);
				}
				return value;
			}

			/**
			 * Called on the delivering thread; a Throwable gives -1.0f, the same as the proxy's
			 * fallback.
			 */
			@Override
			public final float getWeightSum()
					throws RemoteException {
				float value;
				try {
					value = this.rpcInterface.getWeightSum();
				} catch (Throwable t) {
					value = -1.0f;
					logger.error("getWeightSum() failed", t);
				}
				return value;
			}

			/**
			 * Called on the delivering thread; a Throwable gives false.
			 */
			@Override
			public final boolean isBaselineAligned()
					throws RemoteException {
				boolean value;
				try {
					value = this.rpcInterface.isBaselineAligned();
				} catch (Throwable t) {
					value = false;
					logger.error("isBaselineAligned() failed", t);
				}
				return value;
			}

			/**
			 * Called on the delivering thread; a Throwable gives false.
			 */
			@Override
			public final boolean isMeasureWithLargestChildEnabled()
					throws RemoteException {
				boolean value;
				try {
					value = this.rpcInterface.isMeasureWithLargestChildEnabled();
				} catch (Throwable t) {
					value = false;
					logger.error("isMeasureWithLargestChildEnabled() failed", t);
				}
				return value;
			}

			/**
			 * The first of ten setters built the same way: a direct call on the main thread,
			 * otherwise a hand-off through a pooled params object, a message and a wait. Any
			 * Throwable, including one from the wait, is logged and swallowed, so the caller
			 * always returns normally.
			 */
			@Override
			public final void setBaselineAligned(boolean baselineAligned)
					throws RemoteException {
				try {
					// Calls directly when already on the main thread, because posting and then
					// waiting here would block the thread that has to process the message.
					if (Thread.currentThread().getId() == mainThread) {
						this.rpcInterface.setBaselineAligned(baselineAligned);
					} else {
						SetBaselineAlignedParams params;
						synchronized (setBaselineAlignedParamsPool) {
							// Takes a spare params object, or makes a new one when the pool is
							// empty. The pool therefore holds at most as many objects as there
							// were simultaneous cross-thread calls to this setter.
							params = setBaselineAlignedParamsPool.isEmpty() ? new SetBaselineAlignedParams() : setBaselineAlignedParamsPool.pop();
						}
						// Filled outside the pool lock; the object belongs to this thread alone
						// until it is pushed back.
						params.rpcInterface = this.rpcInterface;
						params.baselineAligned = baselineAligned;
						// Holding the lock across sendMessage and wait is what lets the handler's
						// notify find this thread already waiting.
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETBASELINEALIGNED, params));
							// Releases the lock while blocked and returns once the handler has run
							// the setter and called notify.
							params.wait();
						}
						// Clears the reference so that a pooled object does not keep the
						// implementation reachable.
						params.rpcInterface = null;
						// push takes the same pool monitor that the pop block locks, so no
						// explicit synchronized block is needed here.
						setBaselineAlignedParamsPool.push(params);
					}
				} catch (Throwable t) {
					logger.error("setBaselineAligned(boolean) failed", t);
				}
			}

			/**
			 * Same structure as setBaselineAligned, paired with WHAT_SETBASELINEALIGNEDCHILDINDEX
			 * and its own pool.
			 */
			@Override
			public final void setBaselineAlignedChildIndex(int i)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						this.rpcInterface.setBaselineAlignedChildIndex(i);
					} else {
						SetBaselineAlignedChildIndexParams params;
						synchronized (setBaselineAlignedChildIndexParamsPool) {
							params = setBaselineAlignedChildIndexParamsPool.isEmpty() ? new SetBaselineAlignedChildIndexParams() : setBaselineAlignedChildIndexParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.i = i;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETBASELINEALIGNEDCHILDINDEX, params));
							params.wait();
						}
						params.rpcInterface = null;
						setBaselineAlignedChildIndexParamsPool.push(params);
					}
				} catch (Throwable t) {
					logger.error("setBaselineAlignedChildIndex(int) failed", t);
				}
			}

			/**
			 * Same structure, paired with WHAT_SETDIVIDERPADDING and its own pool.
			 */
			@Override
			public final void setDividerPadding(int padding)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						this.rpcInterface.setDividerPadding(padding);
					} else {
						SetDividerPaddingParams params;
						synchronized (setDividerPaddingParamsPool) {
							params = setDividerPaddingParamsPool.isEmpty() ? new SetDividerPaddingParams() : setDividerPaddingParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.padding = padding;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETDIVIDERPADDING, params));
							params.wait();
						}
						params.rpcInterface = null;
						setDividerPaddingParamsPool.push(params);
					}
				} catch (Throwable t) {
					logger.error("setDividerPadding(int) failed", t);
				}
			}

			/**
			 * Same structure, paired with WHAT_SETGRAVITY and its own pool.
			 */
			@Override
			public final void setGravity(int gravity)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						this.rpcInterface.setGravity(gravity);
					} else {
						SetGravityParams params;
						synchronized (setGravityParamsPool) {
							params = setGravityParamsPool.isEmpty() ? new SetGravityParams() : setGravityParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.gravity = gravity;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETGRAVITY, params));
							params.wait();
						}
						params.rpcInterface = null;
						setGravityParamsPool.push(params);
					}
				} catch (Throwable t) {
					logger.error("setGravity(int) failed", t);
				}
			}

			/**
			 * Same structure, paired with WHAT_SETHORIZONTALGRAVITY and its own pool.
			 */
			@Override
			public final void setHorizontalGravity(int horizontalGravity)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						this.rpcInterface.setHorizontalGravity(horizontalGravity);
					} else {
						SetHorizontalGravityParams params;
						synchronized (setHorizontalGravityParamsPool) {
							params = setHorizontalGravityParamsPool.isEmpty() ? new SetHorizontalGravityParams() : setHorizontalGravityParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.horizontalGravity = horizontalGravity;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETHORIZONTALGRAVITY, params));
							params.wait();
						}
						params.rpcInterface = null;
						setHorizontalGravityParamsPool.push(params);
					}
				} catch (Throwable t) {
					logger.error("setHorizontalGravity(int) failed", t);
				}
			}

			/**
			 * Same structure, paired with WHAT_SETMEASUREWITHLARGESTCHILDENABLED and its own pool.
			 */
			@Override
			public final void setMeasureWithLargestChildEnabled(boolean enabled)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						this.rpcInterface.setMeasureWithLargestChildEnabled(enabled);
					} else {
						SetMeasureWithLargestChildEnabledParams params;
						synchronized (setMeasureWithLargestChildEnabledParamsPool) {
							params = setMeasureWithLargestChildEnabledParamsPool.isEmpty() ? new SetMeasureWithLargestChildEnabledParams() : setMeasureWithLargestChildEnabledParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.enabled = enabled;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETMEASUREWITHLARGESTCHILDENABLED, params));
							params.wait();
						}
						params.rpcInterface = null;
						setMeasureWithLargestChildEnabledParamsPool.push(params);
					}
				} catch (Throwable t) {
					logger.error("setMeasureWithLargestChildEnabled(boolean) failed", t);
				}
			}

			/**
			 * Same structure, paired with WHAT_SETORIENTATION and its own pool.
			 */
			@Override
			public final void setOrientation(int orientation)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						this.rpcInterface.setOrientation(orientation);
					} else {
						SetOrientationParams params;
						synchronized (setOrientationParamsPool) {
							params = setOrientationParamsPool.isEmpty() ? new SetOrientationParams() : setOrientationParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.orientation = orientation;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETORIENTATION, params));
							params.wait();
						}
						params.rpcInterface = null;
						setOrientationParamsPool.push(params);
					}
				} catch (Throwable t) {
					logger.error("setOrientation(int) failed", t);
				}
			}

			/**
			 * Same structure, paired with WHAT_SETSHOWDIVIDERS and its own pool.
			 */
			@Override
			public final void setShowDividers(int showDividers)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						this.rpcInterface.setShowDividers(showDividers);
					} else {
						SetShowDividersParams params;
						synchronized (setShowDividersParamsPool) {
							params = setShowDividersParamsPool.isEmpty() ? new SetShowDividersParams() : setShowDividersParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.showDividers = showDividers;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETSHOWDIVIDERS, params));
							params.wait();
						}
						params.rpcInterface = null;
						setShowDividersParamsPool.push(params);
					}
				} catch (Throwable t) {
					logger.error("setShowDividers(int) failed", t);
				}
			}

			/**
			 * Same structure, paired with WHAT_SETVERTICALGRAVITY and its own pool.
			 */
			@Override
			public final void setVerticalGravity(int verticalGravity)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						this.rpcInterface.setVerticalGravity(verticalGravity);
					} else {
						SetVerticalGravityParams params;
						synchronized (setVerticalGravityParamsPool) {
							params = setVerticalGravityParamsPool.isEmpty() ? new SetVerticalGravityParams() : setVerticalGravityParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.verticalGravity = verticalGravity;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETVERTICALGRAVITY, params));
							params.wait();
						}
						params.rpcInterface = null;
						setVerticalGravityParamsPool.push(params);
					}
				} catch (Throwable t) {
					logger.error("setVerticalGravity(int) failed", t);
				}
			}

			/**
			 * Same structure, paired with WHAT_SETWEIGHTSUM and its own pool; the float travels in
			 * the params object unchanged.
			 */
			@Override
			public final void setWeightSum(float weightSum)
					throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						this.rpcInterface.setWeightSum(weightSum);
					} else {
						SetWeightSumParams params;
						synchronized (setWeightSumParamsPool) {
							params = setWeightSumParamsPool.isEmpty() ? new SetWeightSumParams() : setWeightSumParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.weightSum = weightSum;
						synchronized (params) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETWEIGHTSUM, params));
							params.wait();
						}
						params.rpcInterface = null;
						setWeightSumParamsPool.push(params);
					}
				} catch (Throwable t) {
					logger.error("setWeightSum(float) failed", t);
				}
			}

			/**
			 * Handled like the getters: it runs on the delivering thread with no main-thread
			 * hand-off, and a Throwable gives false.
			 */
			@Override
			public final boolean shouldDelayChildPressedState()
					throws RemoteException {
				boolean value;
				try {
					value = this.rpcInterface.shouldDelayChildPressedState();
				} catch (Throwable t) {
					value = false;
					logger.error("shouldDelayChildPressedState() failed", t);
				}
				return value;
			}

		}

	}

	/**
	 * Factory hook for building a Remote from a parcel. Remote.setUnmarshaller installs one, and
	 * both CREATOR and Remote.unmarshall call it.
	 */
	interface IRaptorLinearLayoutUnmarshaller {
		public IRaptorLinearLayout.Remote newInstance(Parcel source);
	}

}
