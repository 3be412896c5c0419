/*
 * Defines the list-view contract and Remote, a Parcelable proxy that lets one process drive a
 * list-view implementation living in another. Remote.getInstance wraps a local implementation; the
 * first time the wrapper is parceled it builds six binder stubs, one for list-view calls and one
 * per inherited view interface, and writes their binders in a fixed order. The receiving Parcel
 * constructor turns them back into AIDL proxies. Each proxy method marks the host pid on
 * ParcelCache, calls across and returns a fixed default on RemoteException.
 * IRemoteRaptorListViewStub receives list-view calls and runs the mutating ones on the main looper
 * while the binder thread waits.
 */
package gov.welvovel.api.ui.widget;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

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
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemLongClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewGroup;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewParent;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAbsListView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAdapterView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorListView;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Implementations are either a local object in the owning process or Remote, which forwards every
 * declared and inherited method over binder. Callers holding only this interface cannot tell the
 * two apart except through the IRemoteAPI methods that Remote adds, such as isLocal and
 * getHostPID.
 */
public interface IRaptorListView extends IRaptorAbsListView {
	/**
	 * Through Remote this travels on the list-view binder. On the owning side the stub runs it on
	 * the main thread and the binder caller does not return until the implementation's method has
	 * returned.
	 */
	public void addFooterView(gov.welvovel.ui.RaptorView v);
	public void addHeaderView(gov.welvovel.ui.RaptorView v);
	/**
	 * Through Remote a failed binder call yields null. On the owning side the stub calls the
	 * implementation directly on whatever thread delivered the call, without the main-thread hop
	 * that setAdapter uses.
	 */
	public gov.welvovel.ui.RaptorListAdapter getRaptorAdapter();
	/**
	 * A failed call through Remote, or a throw inside the implementation reached through the stub,
	 * both come back as -1 rather than as an exception.
	 */
	public int getDividerHeight();
	/**
	 * On failure -1 is returned, which no real count can be, so for this method and
	 * getHeaderViewsCount the failure value can be told apart from a result.
	 */
	public int getFooterViewsCount();
	public int getHeaderViewsCount();
	/**
	 * Through Remote, false is also what a failed call returns, so a false result alone does not
	 * show whether the call reached the implementation.
	 */
	public boolean getItemsCanFocus();
	public int getMaxScrollAmount();
	public boolean isOpaque();
	/**
	 * Returns the implementation's answer. Through Remote a RemoteException gives false, and on
	 * the owning side a throw in the implementation, on either the main thread or the direct path,
	 * also gives false.
	 */
	public boolean removeFooterView(gov.welvovel.ui.RaptorView v);
	public boolean removeHeaderView(gov.welvovel.ui.RaptorView v);
	/**
	 * Setting is ordered with later reads from the same caller thread: the stub returns only after
	 * the adapter has been applied on the main thread, so a getRaptorAdapter issued afterwards
	 * observes the new value.
	 */
	public void setAdapter(gov.welvovel.ui.RaptorListAdapter adapter);
	public void setDividerHeight(int height);
	public void setFooterDividersEnabled(boolean footerDividersEnabled);
	public void setHeaderDividersEnabled(boolean headerDividersEnabled);
	public void setItemsCanFocus(boolean itemsCanFocus);
	public void setSelectionAfterHeaderView();
	/**
	 * Both arguments are passed through unchanged; on the owning side they are copied into a
	 * pooled SetSelectionFromTopParams before being handed to the main thread.
	 */
	public void setSelectionFromTop(int position, int y);
	public void smoothScrollByOffset(int offset);
	public void smoothScrollToPosition(int position);

	/**
	 * Wraps one list view in one of two states. Made by getInstance, it holds a weak reference to
	 * the local implementation and has no binders until first parceled. Made from a Parcel, it
	 * holds six AIDL handles and no implementation. Every interface method is final and forwards
	 * through one of the handles, chosen by which interface declares the method.
	 */
	public static class Remote implements Parcelable, IRaptorListView, gov.welvovel.api.IRemoteAPI<IRaptorListView>, gov.welvovel.ui.RaptorView, gov.welvovel.ui.RaptorViewGroup, gov.welvovel.ui.RaptorAdapterView {
		/**
		 * Static and shared by every list view in the process. getInstance reads it and adds new
		 * wrappers; writeToParcel moves an entry to its remote state once the stubs exist.
		 */
		private static final RemoteInstanceCache<IRaptorListView, IRaptorListView.Remote> instanceCache = new RemoteInstanceCache<IRaptorListView, IRaptorListView.Remote>();

		/**
		 * Builds a Remote through the protected Parcel constructor; it is the factory in use until
		 * setUnmarshaller replaces it.
		 */
		private static final IRaptorListViewUnmarshaller defaultUnmarshaller = new IRaptorListViewUnmarshaller() {
			@Override
			public IRaptorListView.Remote newInstance(Parcel source) {
				return new IRaptorListView.Remote(source);
			}
		};
		/**
		 * Package-visible and not final so setUnmarshaller can swap the factory. CREATOR and
		 * unmarshall read it at each call, so a swap applies to every later unparceling in this
		 * process.
		 */
		static IRaptorListViewUnmarshaller unmarshaller = defaultUnmarshaller;
		private static final Logger logger = Logger.getLogger(IRaptorListView.Remote.class);

		/**
		 * Required by the Parcelable contract. createFromParcel goes through the current
		 * unmarshaller rather than calling the constructor directly, so a replacement factory also
		 * sees every Parcel read by the framework.
		 */
		public static final Parcelable.Creator<IRaptorListView.Remote> CREATOR = new Parcelable.Creator<IRaptorListView.Remote>() {
			@Override
			public IRaptorListView.Remote createFromParcel(Parcel source) {
				return unmarshaller.newInstance(source);
			}

			@Override
			public IRaptorListView.Remote[] newArray(int size) {
				return new IRaptorListView.Remote[size];
			}
		};
		/**
		 * Process id of the owner of the implementation. The local constructor takes it from
		 * android.os.Process.myPid, and writeToParcel carries it unchanged, so a proxy passed on
		 * to a third process still names the original owner.
		 */
		private final int hostPID;
		/**
		 * System.identityHashCode of the implementation, taken once by the local constructor and
		 * copied across every parceling. Together with hostPID it is the identity used by equals
		 * and hashCode.
		 */
		private final int identityHash;
		/**
		 * Handle for the list-view methods. It is null on a wrapper fresh from getInstance until
		 * writeToParcel stores a new stub here; on an unparceled Remote the Parcel constructor
		 * sets it from binder slot 0.
		 */
		private IRemoteRaptorListView remoteMe;
		/**
		 * This handle and the four below carry the inherited view-parent, view, view-group,
		 * adapter-view and abs-list-view calls. They are filled in the same two places as
		 * remoteMe, from binder slots 1 to 5.
		 */
		private IRemoteRaptorViewParent remoteIRaptorViewParent;
		private IRemoteRaptorView remoteIRaptorView;
		private IRemoteRaptorViewGroup remoteIRaptorViewGroup;
		private IRemoteRaptorAdapterView remoteIRaptorAdapterView;
		private IRemoteRaptorAbsListView remoteIRaptorAbsListView;
		/**
		 * Weak, so a wrapper kept in the cache or elsewhere does not hold the implementation alive
		 * by itself. It is non-null only from getInstance until the first writeToParcel, which
		 * sets it to null after building the stubs.
		 */
		private WeakReference<IRaptorListView> impl;

		/**
		 * Only getInstance calls this, so every local wrapper is registered in instanceCache right
		 * after construction.
		 */
		private Remote(IRaptorListView rpcInterface) {
			impl = new WeakReference<IRaptorListView>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Reads in exactly the order writeToParcel writes: version, pid, identity hash, then a
		 * six-slot binder array. Changing one side alone shifts every field. When a binder belongs
		 * to a stub in this same process, the standard AIDL asInterface returns that stub itself
		 * instead of a proxy, which is what lets isLocal report true for such a Remote.
		 */
		protected Remote(Parcel source) {
			final int version = source.readInt();
			hostPID = source.readInt();
			identityHash = source.readInt();

			// Slot 0 is the list view, 1 the view parent, 2 the view, 3 the view group, 4 the
			// adapter view and 5 the abs list view, mirroring the order writeToParcel fills the
			// array.
			final IBinder[] binders = source.createBinderArray();
			remoteMe = IRemoteRaptorListView.Stub.asInterface(binders[0]);
			remoteIRaptorViewParent = IRemoteRaptorViewParent.Stub.asInterface(binders[1]);
			remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
			remoteIRaptorViewGroup = IRemoteRaptorViewGroup.Stub.asInterface(binders[3]);
			remoteIRaptorAdapterView = IRemoteRaptorAdapterView.Stub.asInterface(binders[4]);
			remoteIRaptorAbsListView = IRemoteRaptorAbsListView.Stub.asInterface(binders[5]);
		}

		/**
		 * Only ints and binders are written, and binders are not file descriptors, so no content
		 * flags are reported.
		 */
		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			// Written first so a reader can see the layout revision; the Parcel constructor
			// consumes it before the pid to stay aligned.
			final int version = 11;

			dest.writeInt(version);
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);

			// Six slots, one per interface this Remote covers; the count and order must match
			// createBinderArray on the reading side.
			final IBinder[] binders = new IBinder[6];
			// Runs at most once per wrapper: impl is nulled at the end of this block, so later
			// parcelings skip straight to writing the binders stored on the first pass.
			if (impl != null) {
				// Only the list-view stub is given this Remote as its container; the five stubs
				// for inherited interfaces are built with a null container. All six wrap the same
				// implementation object.
				remoteMe = createBinder(impl.get(), this);
				remoteIRaptorViewParent = IRaptorViewParent.Remote.createBinder(impl.get(), null);
				remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
				remoteIRaptorViewGroup = IRaptorViewGroup.Remote.createBinder(impl.get(), null);
				remoteIRaptorAdapterView = IRaptorAdapterView.Remote.createBinder(impl.get(), null);
				remoteIRaptorAbsListView = IRaptorAbsListView.Remote.createBinder(impl.get(), null);
				// Called after the stubs exist, so whatever the cache does on transition already
				// finds this wrapper in its remote state.
				instanceCache.transitionToRemote(impl.get(), this);
				// From here on the implementation is reached only through the stub held in
				// remoteMe, which is where getLocalInterface looks for it.
				impl = null;
			}
			// For a stub, asBinder returns the stub itself; for an unparceled proxy it returns the
			// underlying remote binder. That lets a Remote received from another process be
			// forwarded again without creating new stubs.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIRaptorViewParent.asBinder();
			binders[2] = remoteIRaptorView.asBinder();
			binders[3] = remoteIRaptorViewGroup.asBinder();
			binders[4] = remoteIRaptorAdapterView.asBinder();
			binders[5] = remoteIRaptorAbsListView.asBinder();
			dest.writeBinderArray(binders);
		}

		/**
		 * Equal when the host pids and identity hashes match, so two proxies of the same
		 * implementation compare equal even if they were unparceled separately.
		 */
		@Override
		public boolean equals(Object o) {
			// Binders are not compared, so a local wrapper and a proxy unparceled from it in
			// another process are equal: both carry the owner's pid and the same identity hash.
			return (o instanceof IRaptorListView.Remote && ((IRaptorListView.Remote)o).identityHash == identityHash && ((IRaptorListView.Remote)o).hostPID == hostPID);
		}

		@Override
		public int hashCode() {
			// Uses only identityHash, which keeps it consistent with equals. Two list views in
			// different processes that happen to share a hash land in one bucket but are kept
			// apart by the pid check in equals.
			return identityHash;
		}

		/**
		 * The container argument becomes the stub's remoteContainer; writeToParcel passes this
		 * Remote, while the inherited-interface Remote classes are called with null.
		 */
		public static final IRemoteRaptorListView createBinder(IRaptorListView rpcInterface, IRaptorListView.Remote remote) {
			return new IRemoteRaptorListViewStub(rpcInterface, remote);
		}

		@Override
		public final boolean isLocal() {
			// True when remoteMe is this process's stub: either this wrapper has been parceled
			// here, or an unparceled binder turned out to belong to a stub in this process. A
			// wrapper that was never parceled has a null remoteMe and reports false.
			return (remoteMe instanceof IRemoteRaptorListViewStub);
		}

		@Override
		public final IRaptorListView getLocalInterface() {
			// For a local stub it hands back the implementation object itself, so in-process
			// callers skip binder entirely; in every other case it returns this proxy, which still
			// implements the full interface.
			return (remoteMe instanceof IRemoteRaptorListViewStub) ? ((IRemoteRaptorListViewStub)remoteMe).getLocalInterface() : this;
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
		 * Replaces the factory for the whole process; Remote objects already built keep their
		 * state, and only later createFromParcel and unmarshall calls use the new factory.
		 */
		public static final void setUnmarshaller(IRaptorListViewUnmarshaller unmarshaller) {
			IRaptorListView.Remote.unmarshaller = unmarshaller;
		}

		/**
		 * Same path as CREATOR.createFromParcel, exposed for code that reads the Parcel itself
		 * rather than going through the framework.
		 */
		public static final IRaptorListView.Remote unmarshall(Parcel source) {
			return unmarshaller.newInstance(source);
		}

		/**
		 * Returns a wrapper that is stable per implementation. Example: two calls with the same
		 * local list view return the same Remote from the cache, while passing a Remote returns it
		 * unchanged rather than wrapping a wrapper.
		 */
		public static final IRaptorListView.Remote getInstance(IRaptorListView rpcInterface) {
			// Null maps to null, which lets listener-style setters pass through an absent value
			// without a special case.
			if (rpcInterface == null)
				return null;
			else if (rpcInterface instanceof IRaptorListView.Remote)
				return (IRaptorListView.Remote)rpcInterface;
			else {
				// A cache hit returns the wrapper made earlier, so its pid, identity hash and any
				// binders already created are reused instead of creating a second set of stubs.
				IRaptorListView.Remote remote = instanceCache.getRemote(rpcInterface);
				if (remote == null) {
					// The local constructor records this process's pid and the implementation's
					// identity hash but creates no binders; those wait until the wrapper is
					// parceled.
					remote = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}

				return remote;
			}
		}

		/**
		 * Acts on the shared static cache, so it affects every list-view wrapper in the process,
		 * not only one.
		 */
		public static final void clearLiveImpls() {
			instanceCache.clear();
		}

		/**
		 * Also acts on the shared static cache; what is removed is decided inside
		 * RemoteInstanceCache.
		 */
		public static final void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}

		/**
		 * Registers on the list-view binder only. All six binders were created together in the
		 * owner's process by one writeToParcel, so the death of that process is seen through this
		 * one binder.
		 */
		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			// Must be given the same recipient that was passed to linkToDeath, since it is
			// unregistered from the same list-view binder.
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * Every proxy method has this shape: log, set the host pid on ParcelCache, call through
		 * one binder handle, and clear the pid in finally. The finally runs on success, on
		 * RemoteException and on any unchecked exception alike. Only RemoteException is caught, so
		 * other exceptions still reach the caller.
		 */
		@Override
		public final void addFooterView(gov.welvovel.ui.RaptorView v) {
			logger.debug("remote call to addFooterView(RaptorView)");

			try {
				// Set just before the call, so it is in effect for the whole transaction,
				// including the writing of v into the outgoing Parcel.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.addFooterView(v);
			} 
			catch (RemoteException e) {
				// For void methods the log is the only sign of failure; the caller returns
				// normally.
				logger.error("Remote call failed for addFooterView(RaptorView)", e);
			}
			finally {
				// Clearing here keeps a pid from one call from being seen by the next call made on
				// this thread.
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void addHeaderView(gov.welvovel.ui.RaptorView v) {
			logger.debug("remote call to addHeaderView(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.addHeaderView(v);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for addHeaderView(RaptorView)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The adapter comes back as the binder return value; null is returned both on
		 * RemoteException and whenever the implementation itself returns null.
		 */
		@Override
		public final gov.welvovel.ui.RaptorListAdapter getRaptorAdapter() {
			logger.debug("remote call to getRaptorAdapter()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getRaptorAdapter();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorAdapter()", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Example: if the owning process has died, the call throws RemoteException and the caller
		 * receives -1 instead of a height.
		 */
		@Override
		public final int getDividerHeight() {
			logger.debug("remote call to getDividerHeight()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getDividerHeight();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getDividerHeight()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Counts are never negative, so -1 here marks failure unambiguously.
		 */
		@Override
		public final int getFooterViewsCount() {
			logger.debug("remote call to getFooterViewsCount()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getFooterViewsCount();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getFooterViewsCount()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getHeaderViewsCount() {
			logger.debug("remote call to getHeaderViewsCount()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getHeaderViewsCount();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getHeaderViewsCount()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Booleans fall back to false on failure, the same value the implementation may
		 * legitimately return.
		 */
		@Override
		public final boolean getItemsCanFocus() {
			logger.debug("remote call to getItemsCanFocus()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getItemsCanFocus();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getItemsCanFocus()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Failure again gives -1, and the binder call is made on the caller's thread, which blocks
		 * until the owner answers.
		 */
		@Override
		public final int getMaxScrollAmount() {
			logger.debug("remote call to getMaxScrollAmount()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.getMaxScrollAmount();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getMaxScrollAmount()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isOpaque() {
			logger.debug("remote call to isOpaque()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.isOpaque();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isOpaque()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Whether the footer was removed comes from the owner's main thread, where the stub runs
		 * the removal before returning this value.
		 */
		@Override
		public final boolean removeFooterView(gov.welvovel.ui.RaptorView v) {
			logger.debug("remote call to removeFooterView(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.removeFooterView(v);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for removeFooterView(RaptorView)", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same contract as removeFooterView: false covers both "nothing removed" and a failed
		 * binder call.
		 */
		@Override
		public final boolean removeHeaderView(gov.welvovel.ui.RaptorView v) {
			logger.debug("remote call to removeHeaderView(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteMe.removeHeaderView(v);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for removeHeaderView(RaptorView)", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The owning stub applies the adapter on the main thread before returning, so the binder
		 * call here blocks until the implementation has taken it.
		 */
		@Override
		public final void setAdapter(gov.welvovel.ui.RaptorListAdapter adapter) {
			logger.debug("remote call to setAdapter(RaptorListAdapter)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setAdapter(adapter);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setAdapter(RaptorListAdapter)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The height is sent as given; the owning side copies it into a pooled params object for
		 * the main-thread hop.
		 */
		@Override
		public final void setDividerHeight(int height) {
			logger.debug("remote call to setDividerHeight(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setDividerHeight(height);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setDividerHeight(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Like the other list-view setters, this returns only after the owner's main thread has
		 * run the implementation's method.
		 */
		@Override
		public final void setFooterDividersEnabled(boolean footerDividersEnabled) {
			logger.debug("remote call to setFooterDividersEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setFooterDividersEnabled(footerDividersEnabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setFooterDividersEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHeaderDividersEnabled(boolean headerDividersEnabled) {
			logger.debug("remote call to setHeaderDividersEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setHeaderDividersEnabled(headerDividersEnabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setHeaderDividersEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The new value reaches the implementation on the owner's main thread; getItemsCanFocus,
		 * by contrast, reads it on a binder thread.
		 */
		@Override
		public final void setItemsCanFocus(boolean itemsCanFocus) {
			logger.debug("remote call to setItemsCanFocus(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setItemsCanFocus(itemsCanFocus);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setItemsCanFocus(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Takes no arguments, so the owning side's params object carries only the implementation
		 * reference.
		 */
		@Override
		public final void setSelectionAfterHeaderView() {
			logger.debug("remote call to setSelectionAfterHeaderView()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSelectionAfterHeaderView();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setSelectionAfterHeaderView()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Both values are sent unchanged in one transaction and reach the implementation together
		 * in a single main-thread call.
		 */
		@Override
		public final void setSelectionFromTop(int position, int y) {
			logger.debug("remote call to setSelectionFromTop(int, int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSelectionFromTop(position, y);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setSelectionFromTop(int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The binder call returns once the implementation's method has returned on the owner's
		 * main thread.
		 */
		@Override
		public final void smoothScrollByOffset(int offset) {
			logger.debug("remote call to smoothScrollByOffset(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.smoothScrollByOffset(offset);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for smoothScrollByOffset(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Last of the list-view methods routed through remoteMe; the methods that follow use the
		 * handles for the inherited interfaces.
		 */
		@Override
		public final void smoothScrollToPosition(int position) {
			logger.debug("remote call to smoothScrollToPosition(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.smoothScrollToPosition(position);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for smoothScrollToPosition(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The view-parent methods from here go through remoteIRaptorViewParent, whose stub was
		 * built in writeToParcel with a null container.
		 */
		@Override
		public final void bringChildToFront(gov.welvovel.ui.RaptorView child) {
			logger.debug("remote call to bringChildToFront(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.bringChildToFront(child);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for bringChildToFront(RaptorView)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void childDrawableStateChanged(gov.welvovel.ui.RaptorView child) {
			logger.debug("remote call to childDrawableStateChanged(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.childDrawableStateChanged(child);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void clearChildFocus(gov.welvovel.ui.RaptorView child) {
			logger.debug("remote call to clearChildFocus(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.clearChildFocus(child);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for clearChildFocus(RaptorView)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * A null result cannot be told apart from a search that found nothing, since both come
		 * back as null.
		 */
		@Override
		public final gov.welvovel.ui.RaptorView focusSearch(gov.welvovel.ui.RaptorView v, int direction) {
			logger.debug("remote call to focusSearch(RaptorView, int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.focusSearch(v, direction);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for focusSearch(RaptorView, int)", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void focusableViewAvailable(gov.welvovel.ui.RaptorView v) {
			logger.debug("remote call to focusableViewAvailable(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.focusableViewAvailable(v);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for focusableViewAvailable(RaptorView)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Both r and offset travel as arguments of the binder call; the boolean answer falls back
		 * to false on failure.
		 */
		@Override
		public final boolean getChildVisibleRect(gov.welvovel.ui.RaptorView child, android.graphics.Rect r, android.graphics.Point offset) {
			logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.getChildVisibleRect(child, r, offset);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The reply is a Remote wrapper; getLocalInterface turns it back into the implementation
		 * object when that parent lives in this process, and otherwise keeps the proxy.
		 */
		@Override
		public final IRaptorViewParent getRaptorParent() {
			logger.debug("remote call to getRaptorParent()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorViewParent.Remote result = remoteIRaptorViewParent.getRaptorParent();
				// The null check matters because a parent-less view is reported as null, and
				// getLocalInterface cannot be called on null.
				return (result == null) ? null : result.getLocalInterface();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorParent()", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void invalidateChild(gov.welvovel.ui.RaptorView child, android.graphics.Rect r) {
			logger.debug("remote call to invalidateChild(RaptorView, Rect)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.invalidateChild(child, r);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Uses the same unwrapping as getRaptorParent, so a parent in this process comes back as
		 * the real object rather than a proxy.
		 */
		@Override
		public final IRaptorViewParent invalidateRaptorChildInParent(int[] location, android.graphics.Rect r) {
			logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorViewParent.Remote result = remoteIRaptorViewParent.invalidateRaptorChildInParent(location, r);
				return (result == null) ? null : result.getLocalInterface();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * false covers both a view with no pending layout and a failed binder call.
		 */
		@Override
		public final boolean isLayoutRequested() {
			logger.debug("remote call to isLayoutRequested()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.isLayoutRequested();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isLayoutRequested()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void recomputeViewAttributes(gov.welvovel.ui.RaptorView child) {
			logger.debug("remote call to recomputeViewAttributes(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.recomputeViewAttributes(child);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Both views are sent in one transaction; the order of the arguments is preserved into the
		 * view-parent call.
		 */
		@Override
		public final void requestChildFocus(gov.welvovel.ui.RaptorView child, gov.welvovel.ui.RaptorView focused) {
			logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestChildFocus(child, focused);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestChildRectangleOnScreen(gov.welvovel.ui.RaptorView child, android.graphics.Rect rectangle, boolean immediate) {
			logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.requestChildRectangleOnScreen(child, rectangle, immediate);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The flag is passed through unchanged to the view-parent binder.
		 */
		@Override
		public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
			logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void requestFitSystemWindows() {
			logger.debug("remote call to requestFitSystemWindows()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestFitSystemWindows();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestFitSystemWindows()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Goes through the view-parent handle, not the view handle, because it is declared on the
		 * parent interface.
		 */
		@Override
		public final void requestLayout() {
			logger.debug("remote call to requestLayout()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestLayout();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestLayout()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void requestTransparentRegion(gov.welvovel.ui.RaptorView child) {
			logger.debug("remote call to requestTransparentRegion(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestTransparentRegion(child);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestTransparentRegion(RaptorView)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The view methods from here use remoteIRaptorView. A failed lookup comes back as null,
		 * the same value as a lookup that finds no view.
		 */
		@Override
		public final gov.welvovel.ui.RaptorView findRaptorViewById(int id) {
			logger.debug("remote call to findRaptorViewById(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.findRaptorViewById(id);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for findRaptorViewById(int)", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Float methods also fall back to -1, widened to -1.0f on return.
		 */
		@Override
		public final float getAlpha() {
			logger.debug("remote call to getAlpha()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getAlpha();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getAlpha()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getBaseline() {
			logger.debug("remote call to getBaseline()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBaseline();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getBaseline()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getBottom() {
			logger.debug("remote call to getBottom()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBottom();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getBottom()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getCameraDistance() {
			logger.debug("remote call to getCameraDistance()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getCameraDistance();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getCameraDistance()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final java.lang.CharSequence getContentDescription() {
			logger.debug("remote call to getContentDescription()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getContentDescription();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getContentDescription()", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The rectangle is passed into the binder call as an argument; on failure nothing is
		 * written and the caller's rectangle is left as it was.
		 */
		@Override
		public final void getDrawingRect(android.graphics.Rect outRect) {
			logger.debug("remote call to getDrawingRect(Rect)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.getDrawingRect(outRect);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getDrawingRect(Rect)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getHeight() {
			logger.debug("remote call to getHeight()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHeight();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getHeight()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getHorizontalFadingEdgeLength() {
			logger.debug("remote call to getHorizontalFadingEdgeLength()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHorizontalFadingEdgeLength();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * On failure -1 is returned, which is also a value an id can hold, so the two cases look
		 * the same to the caller.
		 */
		@Override
		public final int getId() {
			logger.debug("remote call to getId()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getId();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getId()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean getKeepScreenOn() {
			logger.debug("remote call to getKeepScreenOn()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getKeepScreenOn();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getKeepScreenOn()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getLeft() {
			logger.debug("remote call to getLeft()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getLeft();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getLeft()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getMeasuredHeight() {
			logger.debug("remote call to getMeasuredHeight()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeight();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredHeight()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The packed size-and-state value comes back whole; -1 on failure sets every bit, so it
		 * does not decode as a valid measurement.
		 */
		@Override
		public final int getMeasuredHeightAndState() {
			logger.debug("remote call to getMeasuredHeightAndState()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeightAndState();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredHeightAndState()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getMeasuredState() {
			logger.debug("remote call to getMeasuredState()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredState();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredState()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getMeasuredWidth() {
			logger.debug("remote call to getMeasuredWidth()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidth();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredWidth()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getMeasuredWidthAndState() {
			logger.debug("remote call to getMeasuredWidthAndState()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidthAndState();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredWidthAndState()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getMinimumHeight() {
			logger.debug("remote call to getMinimumHeight()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMinimumHeight();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getMinimumHeight()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Each of the five next-focus getters falls back to -1 on failure.
		 */
		@Override
		public final int getNextFocusDownId() {
			logger.debug("remote call to getNextFocusDownId()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusDownId();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusDownId()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getNextFocusForwardId() {
			logger.debug("remote call to getNextFocusForwardId()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusForwardId();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusForwardId()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getNextFocusLeftId() {
			logger.debug("remote call to getNextFocusLeftId()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusLeftId();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusLeftId()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getNextFocusRightId() {
			logger.debug("remote call to getNextFocusRightId()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusRightId();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusRightId()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getNextFocusUpId() {
			logger.debug("remote call to getNextFocusUpId()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusUpId();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusUpId()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The listener comes back as a Remote wrapper and is unwrapped to the local object when it
		 * was registered from this process.
		 */
		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
			logger.debug("remote call to getRaptorOnFocusChangeListener()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorOnFocusChangeListener.Remote result = remoteIRaptorView.getRaptorOnFocusChangeListener();
				// For a listener set from this process, the caller gets back the same object it
				// passed to setOnFocusChangeListener, because getInstance and getLocalInterface
				// both key on that object.
				return (result == null) ? null : result.getLocalInterface();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getOverScrollMode() {
			logger.debug("remote call to getOverScrollMode()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getOverScrollMode();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getOverScrollMode()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getPaddingBottom() {
			logger.debug("remote call to getPaddingBottom()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingBottom();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingBottom()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getPaddingLeft() {
			logger.debug("remote call to getPaddingLeft()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingLeft();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingLeft()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getPaddingRight() {
			logger.debug("remote call to getPaddingRight()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingRight();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingRight()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getPaddingTop() {
			logger.debug("remote call to getPaddingTop()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingTop();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingTop()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getPivotX() {
			logger.debug("remote call to getPivotX()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotX();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getPivotX()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getPivotY() {
			logger.debug("remote call to getPivotY()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotY();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getPivotY()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getRight() {
			logger.debug("remote call to getRight()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRight();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRight()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns the root view object straight from the binder reply, without the
		 * getLocalInterface unwrapping used for parents and listeners.
		 */
		@Override
		public final gov.welvovel.ui.RaptorView getRootRaptorView() {
			logger.debug("remote call to getRootRaptorView()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRootRaptorView();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRootRaptorView()", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getRotation() {
			logger.debug("remote call to getRotation()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotation();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRotation()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getRotationX() {
			logger.debug("remote call to getRotationX()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationX();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRotationX()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getRotationY() {
			logger.debug("remote call to getRotationY()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationY();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRotationY()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getScaleX() {
			logger.debug("remote call to getScaleX()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleX();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getScaleX()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getScaleY() {
			logger.debug("remote call to getScaleY()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleY();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getScaleY()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarFadeDuration() {
			logger.debug("remote call to getScrollBarFadeDuration()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarFadeDuration();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarSize() {
			logger.debug("remote call to getScrollBarSize()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarSize();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarSize()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollBarStyle() {
			logger.debug("remote call to getScrollBarStyle()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarStyle();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getScrollBarStyle()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * A scroll offset can really be -1, so for scroll and position getters a failure and a
		 * genuine -1 give the same value; only the error log tells them apart.
		 */
		@Override
		public final int getScrollX() {
			logger.debug("remote call to getScrollX()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollX();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getScrollX()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getScrollY() {
			logger.debug("remote call to getScrollY()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollY();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getScrollY()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getSolidColor() {
			logger.debug("remote call to getSolidColor()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getSolidColor();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getSolidColor()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getTop() {
			logger.debug("remote call to getTop()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTop();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getTop()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getTranslationX() {
			logger.debug("remote call to getTranslationX()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationX();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationX()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getTranslationY() {
			logger.debug("remote call to getTranslationY()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationY();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getTranslationY()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getVerticalFadingEdgeLength() {
			logger.debug("remote call to getVerticalFadingEdgeLength()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getVerticalScrollbarPosition() {
			logger.debug("remote call to getVerticalScrollbarPosition()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarPosition();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getVerticalScrollbarWidth() {
			logger.debug("remote call to getVerticalScrollbarWidth()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarWidth();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The visibility code falls back to -1 on failure.
		 */
		@Override
		public final int getVisibility() {
			logger.debug("remote call to getVisibility()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVisibility();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getVisibility()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getWidth() {
			logger.debug("remote call to getWidth()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWidth();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getWidth()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getWindowVisibility() {
			logger.debug("remote call to getWindowVisibility()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWindowVisibility();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getWindowVisibility()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Position getters return float and fall back to -1.0f.
		 */
		@Override
		public final float getX() {
			logger.debug("remote call to getX()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getX();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getX()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final float getY() {
			logger.debug("remote call to getY()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getY();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getY()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean hasFocus() {
			logger.debug("remote call to hasFocus()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocus();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for hasFocus()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean hasFocusable() {
			logger.debug("remote call to hasFocusable()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocusable();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for hasFocusable()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean hasOnClickListeners() {
			logger.debug("remote call to hasOnClickListeners()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasOnClickListeners();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for hasOnClickListeners()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isActivated() {
			logger.debug("remote call to isActivated()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isActivated();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isActivated()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isClickable() {
			logger.debug("remote call to isClickable()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isClickable();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isClickable()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isDirty() {
			logger.debug("remote call to isDirty()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDirty();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isDirty()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isDrawingCacheEnabled() {
			logger.debug("remote call to isDrawingCacheEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDrawingCacheEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isDuplicateParentStateEnabled() {
			logger.debug("remote call to isDuplicateParentStateEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns as soon as the binder call completes; the invalidation itself happens in the
		 * owner's process.
		 */
		@Override
		public final void postInvalidate() {
			logger.debug("remote call to postInvalidate()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidate();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidate()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isEnabled() {
			logger.debug("remote call to isEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isFocusable() {
			logger.debug("remote call to isFocusable()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusable();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isFocusable()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isFocusableInTouchMode() {
			logger.debug("remote call to isFocusableInTouchMode()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusableInTouchMode();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isFocused() {
			logger.debug("remote call to isFocused()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocused();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isFocused()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHapticFeedbackEnabled() {
			logger.debug("remote call to isHapticFeedbackEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHapticFeedbackEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHardwareAccelerated() {
			logger.debug("remote call to isHardwareAccelerated()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHardwareAccelerated();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isHardwareAccelerated()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHorizontalScrollBarEnabled() {
			logger.debug("remote call to isHorizontalScrollBarEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isHovered() {
			logger.debug("remote call to isHovered()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHovered();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isHovered()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isInEditMode() {
			logger.debug("remote call to isInEditMode()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInEditMode();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isInEditMode()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isInTouchMode() {
			logger.debug("remote call to isInTouchMode()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInTouchMode();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isInTouchMode()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isLongClickable() {
			logger.debug("remote call to isLongClickable()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isLongClickable()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isPaddingRelative() {
			logger.debug("remote call to isPaddingRelative()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isPaddingRelative()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isPressed() {
			logger.debug("remote call to isPressed()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isPressed()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isSaveEnabled() {
			logger.debug("remote call to isSaveEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isSaveEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isSaveFromParentEnabled() {
			logger.debug("remote call to isSaveFromParentEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isScrollContainer() {
			logger.debug("remote call to isScrollContainer()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isScrollContainer()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isScrollbarFadingEnabled() {
			logger.debug("remote call to isScrollbarFadingEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isSelected() {
			logger.debug("remote call to isSelected()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSelected();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isSelected()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isShown() {
			logger.debug("remote call to isShown()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isShown();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isShown()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isSoundEffectsEnabled() {
			logger.debug("remote call to isSoundEffectsEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isSoundEffectsEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isVerticalFadingEdgeEnabled() {
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isVerticalScrollBarEnabled() {
			logger.debug("remote call to isVerticalScrollBarEnabled()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * AIDL interfaces cannot overload method names, so each Java overload maps to its own
		 * binder method; this four-argument form calls postInvalidateWithBounds.
		 */
		@Override
		public final void postInvalidate(int left, int top, int right, int bottom) {
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same overload rule: the bounded delayed form maps to postInvalidateDelayedWithBounds,
		 * with the delay first and the four edges in left, top, right, bottom order.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The unbounded delayed form keeps the plain binder name, since it was not renamed for the
		 * overload.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds) {
			logger.debug("remote call to postInvalidateDelayed(long)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateDelayed(long)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The rectangle overload maps to requestFocusWithRect and the direction-only overload
		 * below to requestFocusWithDirection; the no-argument form keeps the plain name.
		 */
		@Override
		public final boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
			logger.debug("remote call to requestFocusWithRect(int, Rect)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestFocus(int direction) {
			logger.debug("remote call to requestFocusWithDirection(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithDirection(direction);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestFocusWithDirection(int)", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestFocus() {
			logger.debug("remote call to requestFocus()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocus();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestFocus()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestFocusFromTouch() {
			logger.debug("remote call to requestFocusFromTouch()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestFocusFromTouch()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestRectangleOnScreen(android.graphics.Rect rectangle) {
			logger.debug("remote call to requestRectangleOnScreen(Rect)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The two-argument overload maps to requestImmediateRectangleOnScreen; the one-argument
		 * form above keeps the plain name.
		 */
		@Override
		public final boolean requestRectangleOnScreen(android.graphics.Rect rectangle, boolean immediate) {
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Offsets are relative and sent as given; scrollTo below sends absolute coordinates
		 * instead.
		 */
		@Override
		public final void scrollBy(int x, int y) {
			logger.debug("remote call to scrollBy(int, int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x, y);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for scrollBy(int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void scrollTo(int x, int y) {
			logger.debug("remote call to scrollTo(int, int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x, y);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for scrollTo(int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setActivated(boolean activated) {
			logger.debug("remote call to setActivated(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setActivated(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setAlpha(float alpha) {
			logger.debug("remote call to setAlpha(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setAlpha(alpha);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setAlpha(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBackgroundColor(int color) {
			logger.debug("remote call to setBackgroundColor(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setBackgroundColor(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBackgroundResource(int resid) {
			logger.debug("remote call to setBackgroundResource(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setBackgroundResource(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBottom(int bottom) {
			logger.debug("remote call to setBottom(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setBottom(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setCameraDistance(float distance) {
			logger.debug("remote call to setCameraDistance(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setCameraDistance(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setClickable(boolean clickable) {
			logger.debug("remote call to setClickable(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setClickable(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setContentDescription(java.lang.CharSequence contentDescription) {
			logger.debug("remote call to setContentDescription(CharSequence)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setContentDescription(contentDescription);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setContentDescription(CharSequence)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheBackgroundColor(int color) {
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheEnabled(boolean enabled) {
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheQuality(int quality) {
			logger.debug("remote call to setDrawingCacheQuality(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled) {
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setEnabled(boolean enabled) {
			logger.debug("remote call to setEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setEnabled(enabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFadingEdgeLength(int length) {
			logger.debug("remote call to setFadingEdgeLength(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setFadingEdgeLength(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled) {
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFocusable(boolean focusable) {
			logger.debug("remote call to setFocusable(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusable(focusable);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setFocusable(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
			logger.debug("remote call to setFocusableInTouchMode(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHasTransientState(boolean hasTransientState) {
			logger.debug("remote call to setHasTransientState(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setHasTransientState(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHovered(boolean hovered) {
			logger.debug("remote call to setHovered(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHovered(hovered);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setHovered(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setId(int id) {
			logger.debug("remote call to setId(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setId(id);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setId(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setKeepScreenOn(boolean keepScreenOn) {
			logger.debug("remote call to setKeepScreenOn(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLabelFor(int id) {
			logger.debug("remote call to setLabelFor(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLabelFor(id);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setLabelFor(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLayoutDirection(int layoutDirection) {
			logger.debug("remote call to setLayoutDirection(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setLayoutDirection(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLeft(int left) {
			logger.debug("remote call to setLeft(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLeft(left);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setLeft(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLongClickable(boolean longClickable) {
			logger.debug("remote call to setLongClickable(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setLongClickable(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinimumHeight(int minHeight) {
			logger.debug("remote call to setMinimumHeight(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setMinimumHeight(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinimumWidth(int minWidth) {
			logger.debug("remote call to setMinimumWidth(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setMinimumWidth(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusDownId(int nextFocusDownId) {
			logger.debug("remote call to setNextFocusDownId(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusDownId(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId) {
			logger.debug("remote call to setNextFocusForwardId(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusForwardId(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId) {
			logger.debug("remote call to setNextFocusLeftId(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusLeftId(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusRightId(int nextFocusRightId) {
			logger.debug("remote call to setNextFocusRightId(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusRightId(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusUpId(int nextFocusUpId) {
			logger.debug("remote call to setNextFocusUpId(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusUpId(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The listener is wrapped before crossing so the owner can call back into this process;
		 * null is sent as null, which the owning side receives as no listener.
		 */
		@Override
		public final void setOnClickListener(IRaptorOnClickListener listener) {
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");

			try {
				// getInstance returns the cached wrapper for a listener already set before, so
				// setting the same listener twice sends the same identity both times.
				final IRaptorOnClickListener.Remote remote = (listener == null) ? null : IRaptorOnClickListener.Remote.getInstance(listener);
				// The pid is set after wrapping, so ParcelCache is marked only for the binder call
				// itself and not while the wrapper is looked up.
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(remote);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same wrapping as setOnClickListener; getRaptorOnFocusChangeListener later unwraps the
		 * same Remote back to this object when asked from this process.
		 */
		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");

			try {
				final IRaptorOnFocusChangeListener.Remote remote = (l == null) ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(remote);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Key listeners are wrapped the same way; a null argument sends null.
		 */
		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l) {
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");

			try {
				final IRaptorOnKeyListener.Remote remote = (l == null) ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(remote);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Long-click listeners follow the same wrap-then-send order.
		 */
		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");

			try {
				final IRaptorOnLongClickListener.Remote remote = (l == null) ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(remote);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Touch listeners are wrapped the same way as the other view listeners above.
		 */
		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l) {
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");

			try {
				final IRaptorOnTouchListener.Remote remote = (l == null) ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(remote);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOverScrollMode(int overScrollMode) {
			logger.debug("remote call to setOverScrollMode(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setOverScrollMode(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The four edges go in one transaction in left, top, right, bottom order;
		 * setPaddingRelative below uses start and end in place of left and right.
		 */
		@Override
		public final void setPadding(int left, int top, int right, int bottom) {
			logger.debug("remote call to setPadding(int, int, int, int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPadding(left, top, right, bottom);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setPadding(int, int, int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPaddingRelative(int start, int top, int end, int bottom) {
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPivotX(float pivotX) {
			logger.debug("remote call to setPivotX(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setPivotX(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPivotY(float pivotY) {
			logger.debug("remote call to setPivotY(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setPivotY(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPressed(boolean pressed) {
			logger.debug("remote call to setPressed(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setPressed(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRight(int right) {
			logger.debug("remote call to setRight(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRight(right);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setRight(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotation(float rotation) {
			logger.debug("remote call to setRotation(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotation(rotation);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setRotation(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationX(float rotationX) {
			logger.debug("remote call to setRotationX(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setRotationX(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationY(float rotationY) {
			logger.debug("remote call to setRotationY(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setRotationY(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSaveEnabled(boolean enabled) {
			logger.debug("remote call to setSaveEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setSaveEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleX(float scaleX) {
			logger.debug("remote call to setScaleX(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setScaleX(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleY(float scaleY) {
			logger.debug("remote call to setScaleY(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setScaleY(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
			logger.debug("remote call to setScrollBarFadeDuration(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarSize(int scrollBarSize) {
			logger.debug("remote call to setScrollBarSize(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarSize(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarStyle(int style) {
			logger.debug("remote call to setScrollBarStyle(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarStyle(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollContainer(boolean isScrollContainer) {
			logger.debug("remote call to setScrollContainer(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setScrollContainer(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends an absolute offset for one axis only.
		 */
		@Override
		public final void setScrollX(int value) {
			logger.debug("remote call to setScrollX(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollX(value);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setScrollX(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollY(int value) {
			logger.debug("remote call to setScrollY(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollY(value);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setScrollY(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelected(boolean selected) {
			logger.debug("remote call to setSelected(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSelected(selected);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setSelected(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSystemUiVisibility(int visibility) {
			logger.debug("remote call to setSystemUiVisibility(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setSystemUiVisibility(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextAlignment(int textAlignment) {
			logger.debug("remote call to setTextAlignment(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextAlignment(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextDirection(int textDirection) {
			logger.debug("remote call to setTextDirection(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setTextDirection(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTop(int top) {
			logger.debug("remote call to setTop(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTop(top);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setTop(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTranslationX(float translationX) {
			logger.debug("remote call to setTranslationX(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationX(translationX);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationX(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTranslationY(float translationY) {
			logger.debug("remote call to setTranslationY(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationY(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalScrollbarPosition(int position) {
			logger.debug("remote call to setVerticalScrollbarPosition(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The visibility code is sent unchanged; no validation happens on this side.
		 */
		@Override
		public final void setVisibility(int visibility) {
			logger.debug("remote call to setVisibility(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVisibility(visibility);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setVisibility(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWillNotDraw(boolean willNotDraw) {
			logger.debug("remote call to setWillNotDraw(boolean)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotDraw(boolean)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setX(float x) {
			logger.debug("remote call to setX(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setX(x);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setX(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setY(float y) {
			logger.debug("remote call to setY(float)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setY(y);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setY(float)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * false on failure, the same value the implementation returns when no menu is shown.
		 */
		@Override
		public final boolean showContextMenu() {
			logger.debug("remote call to showContextMenu()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.showContextMenu();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for showContextMenu()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean willNotCacheDrawing() {
			logger.debug("remote call to willNotCacheDrawing()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for willNotCacheDrawing()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean willNotDraw() {
			logger.debug("remote call to willNotDraw()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotDraw();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for willNotDraw()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-group methods from here use remoteIRaptorViewGroup.
		 */
		@Override
		public final boolean addStatesFromChildren() {
			logger.debug("remote call to addStatesFromChildren()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.addStatesFromChildren();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for addStatesFromChildren()", e);
				return false;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void addView(gov.welvovel.ui.RaptorView child) {
			logger.debug("remote call to addView(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addView(child);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for addView(RaptorView)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Overload rule again: the indexed form maps to addViewWithIndex.
		 */
		@Override
		public final void addView(gov.welvovel.ui.RaptorView child, int index) {
			logger.debug("remote call to addViewWithIndex(RaptorView, int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addViewWithIndex(child, index);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for addViewWithIndex(RaptorView, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Maps to addViewWithHeightAndWidth; the arguments go in this method's own order, width
		 * first, then height.
		 */
		@Override
		public final void addView(gov.welvovel.ui.RaptorView child, int width, int height) {
			logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addViewWithHeightAndWidth(child, width, height);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void clearDisappearingChildren() {
			logger.debug("remote call to clearDisappearingChildren()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.clearDisappearingChildren();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for clearDisappearingChildren()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void clearFocus() {
			logger.debug("remote call to clearFocus()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.clearFocus();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for clearFocus()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final gov.welvovel.ui.RaptorView findFocusedRaptorView() {
			logger.debug("remote call to findFocusedRaptorView()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.findFocusedRaptorView();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for findFocusedRaptorView()", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * null on failure, also what an index with no child would give back.
		 */
		@Override
		public final gov.welvovel.ui.RaptorView getRaptorChildAt(int index) {
			logger.debug("remote call to getRaptorChildAt(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.getRaptorChildAt(index);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorChildAt(int)", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * A count cannot be negative, so -1 here reliably marks failure.
		 */
		@Override
		public final int getChildCount() {
			logger.debug("remote call to getChildCount()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.getChildCount();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getChildCount()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * -1 on failure coincides with the usual "not a child" answer, so the two cases cannot be
		 * told apart by value.
		 */
		@Override
		public final int indexOfChild(gov.welvovel.ui.RaptorView child) {
			logger.debug("remote call to indexOfChild(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.indexOfChild(child);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for indexOfChild(RaptorView)", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void removeAllViews() {
			logger.debug("remote call to removeAllViews()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeAllViews();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for removeAllViews()", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void removeView(gov.welvovel.ui.RaptorView view) {
			logger.debug("remote call to removeView(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeView(view);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for removeView(RaptorView)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The index is sent unchanged; range checking, if any, happens in the owner's process.
		 */
		@Override
		public final void removeViewAt(int index) {
			logger.debug("remote call to removeViewAt(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeViewAt(index);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for removeViewAt(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * start and count are sent as given and reach the view group together.
		 */
		@Override
		public final void removeViews(int start, int count) {
			logger.debug("remote call to removeViews(int, int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeViews(start, count);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for removeViews(int, int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Adapter-view methods from here use remoteIRaptorAdapterView; a count of -1 marks
		 * failure.
		 */
		@Override
		public final int getCount() {
			logger.debug("remote call to getCount()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getCount();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getCount()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final gov.welvovel.ui.RaptorView getEmptyRaptorView() {
			logger.debug("remote call to getEmptyRaptorView()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getEmptyRaptorView();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getEmptyRaptorView()", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getFirstVisiblePosition() {
			logger.debug("remote call to getFirstVisiblePosition()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getFirstVisiblePosition();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getFirstVisiblePosition()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Item ids are long, so the fallback is -1 widened to -1L.
		 */
		@Override
		public final long getItemIdAtPosition(int position) {
			logger.debug("remote call to getItemIdAtPosition(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getItemIdAtPosition(position);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getItemIdAtPosition(int)", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getLastVisiblePosition() {
			logger.debug("remote call to getLastVisiblePosition()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getLastVisiblePosition();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getLastVisiblePosition()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The item-click listener is unwrapped the same way as the view listeners.
		 */
		@Override
		public final IRaptorOnItemClickListener getRaptorOnItemClickListener() {
			logger.debug("remote call to getRaptorOnItemClickListener()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorOnItemClickListener.Remote result = remoteIRaptorAdapterView.getRaptorOnItemClickListener();
				return (result == null) ? null : result.getLocalInterface();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorOnItemClickListener()", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Item long-click listeners are unwrapped the same way.
		 */
		@Override
		public final IRaptorOnItemLongClickListener getRaptorOnItemLongClickListener() {
			logger.debug("remote call to getRaptorOnItemLongClickListener()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorOnItemLongClickListener.Remote result = remoteIRaptorAdapterView.getRaptorOnItemLongClickListener();
				return (result == null) ? null : result.getLocalInterface();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorOnItemLongClickListener()", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Item-selected listeners are unwrapped the same way.
		 */
		@Override
		public final IRaptorOnItemSelectedListener getRaptorOnItemSelectedListener() {
			logger.debug("remote call to getRaptorOnItemSelectedListener()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorOnItemSelectedListener.Remote result = remoteIRaptorAdapterView.getRaptorOnItemSelectedListener();
				return (result == null) ? null : result.getLocalInterface();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorOnItemSelectedListener()", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * -1 on failure, also the usual answer for a view that is not in the list.
		 */
		@Override
		public final int getPositionForView(gov.welvovel.ui.RaptorView view) {
			logger.debug("remote call to getPositionForView(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getPositionForView(view);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getPositionForView(RaptorView)", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Failure gives -1L, the same value the selected-item id takes when nothing is selected.
		 */
		@Override
		public final long getSelectedItemId() {
			logger.debug("remote call to getSelectedItemId()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getSelectedItemId();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getSelectedItemId()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Failure gives -1, which is also the position reported when nothing is selected.
		 */
		@Override
		public final int getSelectedItemPosition() {
			logger.debug("remote call to getSelectedItemPosition()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getSelectedItemPosition();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getSelectedItemPosition()", e);
				return -1;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final gov.welvovel.ui.RaptorView getSelectedRaptorView() {
			logger.debug("remote call to getSelectedRaptorView()");

			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getSelectedRaptorView();
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for getSelectedRaptorView()", e);
				return null;
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setEmptyView(gov.welvovel.ui.RaptorView emptyView) {
			logger.debug("remote call to setEmptyView(RaptorView)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setEmptyView(emptyView);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setEmptyView(RaptorView)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Item listeners are wrapped with their own Remote classes before crossing, the same way
		 * the view listeners are.
		 */
		@Override
		public final void setOnItemClickListener(IRaptorOnItemClickListener listener) {
			logger.debug("remote call to setOnItemClickListener(IRaptorOnItemClickListener)");

			try {
				final IRaptorOnItemClickListener.Remote remote = (listener == null) ? null : IRaptorOnItemClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setOnItemClickListener(remote);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setOnItemClickListener(IRaptorOnItemClickListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnItemLongClickListener(IRaptorOnItemLongClickListener listener) {
			logger.debug("remote call to setOnItemLongClickListener(IRaptorOnItemLongClickListener)");

			try {
				final IRaptorOnItemLongClickListener.Remote remote = (listener == null) ? null : IRaptorOnItemLongClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setOnItemLongClickListener(remote);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setOnItemLongClickListener(IRaptorOnItemLongClickListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnItemSelectedListener(IRaptorOnItemSelectedListener listener) {
			logger.debug("remote call to setOnItemSelectedListener(IRaptorOnItemSelectedListener)");

			try {
				final IRaptorOnItemSelectedListener.Remote remote = (listener == null) ? null : IRaptorOnItemSelectedListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setOnItemSelectedListener(remote);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setOnItemSelectedListener(IRaptorOnItemSelectedListener)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Last forwarding method; it goes through the adapter-view handle, while
		 * setSelectionFromTop and setSelectionAfterHeaderView go through the list-view handle.
		 */
		@Override
		public final void setSelection(int position) {
			logger.debug("remote call to setSelection(int)");

			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setSelection(position);
			} 
			catch (RemoteException e) {
				logger.error("Remote call failed for setSelection(int)", e);
			}
			finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Receiving side of the list-view binder. It runs in the implementation's process. Calls
		 * come in on binder threads, or on the caller's own thread when the caller is in the same
		 * process. Methods that change the view are run on the main thread while the calling
		 * thread blocks until they finish. Getters run directly on the incoming thread.
		 */
		private final static class IRemoteRaptorListViewStub extends IRemoteRaptorListView.Stub {
			/**
			 * One pool per mutating call type, static and so shared by all stubs in the process. A
			 * call pops an object or creates one when the pool is empty, and pushes it back after
			 * use, so each pool grows to the peak number of concurrent calls of its type. Example:
			 * three overlapping addFooterView calls leave three objects in its pool.
			 */
			private static final Stack<SmoothScrollToPositionParams> smoothScrollToPositionParamsPool = new Stack<SmoothScrollToPositionParams>();
			private static final Stack<SmoothScrollByOffsetParams> smoothScrollByOffsetParamsPool = new Stack<SmoothScrollByOffsetParams>();
			private static final Stack<SetSelectionFromTopParams> setSelectionFromTopParamsPool = new Stack<SetSelectionFromTopParams>();
			private static final Stack<SetSelectionAfterHeaderViewParams> setSelectionAfterHeaderViewParamsPool = new Stack<SetSelectionAfterHeaderViewParams>();
			private static final Stack<SetItemsCanFocusParams> setItemsCanFocusParamsPool = new Stack<SetItemsCanFocusParams>();
			private static final Stack<SetHeaderDividersEnabledParams> setHeaderDividersEnabledParamsPool = new Stack<SetHeaderDividersEnabledParams>();
			private static final Stack<SetFooterDividersEnabledParams> setFooterDividersEnabledParamsPool = new Stack<SetFooterDividersEnabledParams>();
			private static final Stack<SetDividerHeightParams> setDividerHeightParamsPool = new Stack<SetDividerHeightParams>();
			private static final Stack<RemoveHeaderViewParams> removeHeaderViewParamsPool = new Stack<RemoveHeaderViewParams>();
			private static final Stack<RemoveFooterViewParams> removeFooterViewParamsPool = new Stack<RemoveFooterViewParams>();
			private static final Stack<AddHeaderViewParams> addHeaderViewParamsPool = new Stack<AddHeaderViewParams>();
			private static final Stack<AddFooterViewParams> addFooterViewParamsPool = new Stack<AddFooterViewParams>();
			private static final Stack<SetAdapterParams> setAdapterParamsPool = new Stack<SetAdapterParams>();
			/**
			 * Message codes for the main-thread switch. Each value from 0 to 12 names one params
			 * type, so the code and the object sent with it must agree or the cast in
			 * handleMessage fails.
			 */
			private static final int WHAT_SETADAPTER = 12;
			private static final int WHAT_SMOOTHSCROLLTOPOSITION = 11;
			private static final int WHAT_SMOOTHSCROLLBYOFFSET = 10;
			private static final int WHAT_SETSELECTIONFROMTOP = 9;
			private static final int WHAT_SETSELECTIONAFTERHEADERVIEW = 8;
			private static final int WHAT_SETITEMSCANFOCUS = 7;
			private static final int WHAT_SETHEADERDIVIDERSENABLED = 6;
			private static final int WHAT_SETFOOTERDIVIDERSENABLED = 5;
			private static final int WHAT_SETDIVIDERHEIGHT = 4;
			private static final int WHAT_REMOVEHEADERVIEW = 3;
			private static final int WHAT_REMOVEFOOTERVIEW = 2;
			private static final int WHAT_ADDHEADERVIEW = 1;
			private static final int WHAT_ADDFOOTERVIEW = 0;
			/**
			 * Bound to the main looper, so handleMessage runs on the main thread whichever binder
			 * thread posted the message. The callback returns true, so the handler's own
			 * handleMessage is never reached.
			 */
			private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					// A code not listed here falls through with no action and the message still
					// counts as handled.
					switch (msg.what) {
					case WHAT_SETADAPTER: {
							final SetAdapterParams setAdapterParams = (SetAdapterParams)msg.obj;
							// Throwable is caught so the notify below always runs; a throw
							// escaping here would leave the binder thread waiting with nothing to
							// wake it.
							try {
								setAdapterParams.rpcInterface.setAdapter(setAdapterParams.adapter);
							} catch (Throwable e) {
								logger.error("setAdapter(RaptorListAdapter) failed", e);
							}
							// notify needs the params monitor. The sender holds that monitor from
							// before sendMessage until wait releases it, so this block cannot run
							// before the sender is waiting, and the wake-up cannot be missed.
							synchronized (setAdapterParams) {
								setAdapterParams.notify();
							}
						break;
					}
					// Same pattern for the scroll-to-position call: run on the main thread, log
					// any throw, then wake the sender.
					case WHAT_SMOOTHSCROLLTOPOSITION: {
							final SmoothScrollToPositionParams smoothScrollToPositionParams = (SmoothScrollToPositionParams)msg.obj;
							try {
								smoothScrollToPositionParams.rpcInterface.smoothScrollToPosition(smoothScrollToPositionParams.position);
							} catch (Throwable e) {
								logger.error("smoothScrollToPosition(int) failed", e);
							}
							synchronized (smoothScrollToPositionParams) {
								smoothScrollToPositionParams.notify();
							}
						break;
					}
					case WHAT_SMOOTHSCROLLBYOFFSET: {
							final SmoothScrollByOffsetParams smoothScrollByOffsetParams = (SmoothScrollByOffsetParams)msg.obj;
							try {
								smoothScrollByOffsetParams.rpcInterface.smoothScrollByOffset(smoothScrollByOffsetParams.offset);
							} catch (Throwable e) {
								logger.error("smoothScrollByOffset(int) failed", e);
							}
							synchronized (smoothScrollByOffsetParams) {
								smoothScrollByOffsetParams.notify();
							}
						break;
					}
					// Both position and y are read from the params object written by the binder
					// thread before it posted the message.
					case WHAT_SETSELECTIONFROMTOP: {
							final SetSelectionFromTopParams setSelectionFromTopParams = (SetSelectionFromTopParams)msg.obj;
							try {
								setSelectionFromTopParams.rpcInterface.setSelectionFromTop(setSelectionFromTopParams.position, setSelectionFromTopParams.y);
							} catch (Throwable e) {
								logger.error("setSelectionFromTop(int, int) failed", e);
							}
							synchronized (setSelectionFromTopParams) {
								setSelectionFromTopParams.notify();
							}
						break;
					}
					// No arguments beyond the implementation reference.
					case WHAT_SETSELECTIONAFTERHEADERVIEW: {
							final SetSelectionAfterHeaderViewParams setSelectionAfterHeaderViewParams = (SetSelectionAfterHeaderViewParams)msg.obj;
							try {
								setSelectionAfterHeaderViewParams.rpcInterface.setSelectionAfterHeaderView();
							} catch (Throwable e) {
								logger.error("setSelectionAfterHeaderView() failed", e);
							}
							synchronized (setSelectionAfterHeaderViewParams) {
								setSelectionAfterHeaderViewParams.notify();
							}
						break;
					}
					case WHAT_SETITEMSCANFOCUS: {
							final SetItemsCanFocusParams setItemsCanFocusParams = (SetItemsCanFocusParams)msg.obj;
							try {
								setItemsCanFocusParams.rpcInterface.setItemsCanFocus(setItemsCanFocusParams.itemsCanFocus);
							} catch (Throwable e) {
								logger.error("setItemsCanFocus(boolean) failed", e);
							}
							synchronized (setItemsCanFocusParams) {
								setItemsCanFocusParams.notify();
							}
						break;
					}
					case WHAT_SETHEADERDIVIDERSENABLED: {
							final SetHeaderDividersEnabledParams setHeaderDividersEnabledParams = (SetHeaderDividersEnabledParams)msg.obj;
							try {
								setHeaderDividersEnabledParams.rpcInterface.setHeaderDividersEnabled(setHeaderDividersEnabledParams.headerDividersEnabled);
							} catch (Throwable e) {
								logger.error("setHeaderDividersEnabled(boolean) failed", e);
							}
							synchronized (setHeaderDividersEnabledParams) {
								setHeaderDividersEnabledParams.notify();
							}
						break;
					}
					case WHAT_SETFOOTERDIVIDERSENABLED: {
							final SetFooterDividersEnabledParams setFooterDividersEnabledParams = (SetFooterDividersEnabledParams)msg.obj;
							try {
								setFooterDividersEnabledParams.rpcInterface.setFooterDividersEnabled(setFooterDividersEnabledParams.footerDividersEnabled);
							} catch (Throwable e) {
								logger.error("setFooterDividersEnabled(boolean) failed", e);
							}
							synchronized (setFooterDividersEnabledParams) {
								setFooterDividersEnabledParams.notify();
							}
						break;
					}
					// The height read here was stored by the sender before it posted the message;
					// acquiring the monitor for notify comes after the call, so the implementation
					// sees the stored value.
					case WHAT_SETDIVIDERHEIGHT: {
							final SetDividerHeightParams setDividerHeightParams = (SetDividerHeightParams)msg.obj;
							try {
								setDividerHeightParams.rpcInterface.setDividerHeight(setDividerHeightParams.height);
							} catch (Throwable e) {
								logger.error("setDividerHeight(int) failed", e);
							}
							synchronized (setDividerHeightParams) {
								setDividerHeightParams.notify();
							}
						break;
					}
					case WHAT_REMOVEHEADERVIEW: {
							final RemoveHeaderViewParams removeHeaderViewParams = (RemoveHeaderViewParams)msg.obj;
							try {
								// The result is stored on the shared params object; the waiting
								// thread reads it only after it reacquires the monitor, so the
								// write made here is visible to it.
								removeHeaderViewParams.result = removeHeaderViewParams.rpcInterface.removeHeaderView(removeHeaderViewParams.v);
							} catch (Throwable e) {
								logger.error("removeHeaderView(RaptorView) failed", e);
								// On a throw the result is forced to false, so the waiting thread
								// never returns a stale value left in a reused object by an
								// earlier call.
								removeHeaderViewParams.result = false;
							}
							synchronized (removeHeaderViewParams) {
								removeHeaderViewParams.notify();
							}
						break;
					}
					// Mirrors the header case, with its own result field on
					// RemoveFooterViewParams.
					case WHAT_REMOVEFOOTERVIEW: {
							final RemoveFooterViewParams removeFooterViewParams = (RemoveFooterViewParams)msg.obj;
							try {
								removeFooterViewParams.result = removeFooterViewParams.rpcInterface.removeFooterView(removeFooterViewParams.v);
							} catch (Throwable e) {
								logger.error("removeFooterView(RaptorView) failed", e);
								removeFooterViewParams.result = false;
							}
							synchronized (removeFooterViewParams) {
								removeFooterViewParams.notify();
							}
						break;
					}
					case WHAT_ADDHEADERVIEW: {
							final AddHeaderViewParams addHeaderViewParams = (AddHeaderViewParams)msg.obj;
							try {
								addHeaderViewParams.rpcInterface.addHeaderView(addHeaderViewParams.v);
							} catch (Throwable e) {
								logger.error("addHeaderView(RaptorView) failed", e);
							}
							synchronized (addHeaderViewParams) {
								addHeaderViewParams.notify();
							}
						break;
					}
					// Last case; code 0 is matched like any other value.
					case WHAT_ADDFOOTERVIEW: {
							final AddFooterViewParams addFooterViewParams = (AddFooterViewParams)msg.obj;
							try {
								addFooterViewParams.rpcInterface.addFooterView(addFooterViewParams.v);
							} catch (Throwable e) {
								logger.error("addFooterView(RaptorView) failed", e);
							}
							synchronized (addFooterViewParams) {
								addFooterViewParams.notify();
							}
						break;
					}
				}
					// Reports the message as handled for every code, known or not.
					return true;
				}
			});
			/**
			 * The implementation every incoming call is run against; it is final and fixed per
			 * stub.
			 */
			private final IRaptorListView rpcInterface;
			/**
			 * The Remote that created this stub, or null for stubs made with no container.
			 */
			private final IRaptorListView.Remote remoteContainer;
			/**
			 * Thread id of the main looper, read once in the constructor and compared with the
			 * calling thread to decide between calling directly and posting to the handler.
			 */
			private final long mainThread;
	
			public IRemoteRaptorListViewStub(IRaptorListView rpcInterface, IRaptorListView.Remote remote) {
				super();
				// Taken from the handler's looper, so the comparison below and the thread that
				// runs handleMessage refer to the same thread.
				mainThread = handler.getLooper().getThread().getId();
				this.rpcInterface = rpcInterface;
				remoteContainer = remote;
			}
	
			/**
			 * On the main thread the implementation is called directly. Any other thread borrows a
			 * params object, posts it to the handler and waits until the main thread has run the
			 * call, so the binder caller returns only after the footer was added.
			 */
			@Override
			public final void addFooterView(gov.welvovel.ui.RaptorView v) throws RemoteException {
				try {
					// The direct path is needed: posting from the main thread and then waiting
					// would block the only thread that can process the message.
					if (Thread.currentThread().getId() == mainThread)
						rpcInterface.addFooterView(v); 
					else {
						AddFooterViewParams addFooterViewParams;
						// The pool is locked only while popping, so different calls of this type
						// can take objects at the same time.
						synchronized (addFooterViewParamsPool) {
							addFooterViewParams = addFooterViewParamsPool.isEmpty() ? new AddFooterViewParams() : addFooterViewParamsPool.pop();
						}

						// Fields are filled before the message is sent; the handler reads them on
						// the main thread under the same object's monitor.
						addFooterViewParams.rpcInterface = rpcInterface;
						addFooterViewParams.v = v;

						// sendMessage and wait sit in one synchronized block so the handler's
						// notify, which needs this monitor, can only happen after wait has
						// released it.
						synchronized (addFooterViewParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_ADDFOOTERVIEW, addFooterViewParams));
							addFooterViewParams.wait();
						}

						// Clears the implementation reference so a pooled object does not hold
						// onto the list view between calls.
						addFooterViewParams.rpcInterface = null;
						addFooterViewParamsPool.push(addFooterViewParams);
					}
				}
				catch (Throwable e) {
					logger.error("addFooterView(RaptorView) failed", e);
				}
			}
	
			/**
			 * Same main-thread hop as addFooterView, using its own pool and message code.
			 */
			@Override
			public final void addHeaderView(gov.welvovel.ui.RaptorView v) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						rpcInterface.addHeaderView(v); 
					else {
						AddHeaderViewParams addHeaderViewParams;
						synchronized (addHeaderViewParamsPool) {
							addHeaderViewParams = addHeaderViewParamsPool.isEmpty() ? new AddHeaderViewParams() : addHeaderViewParamsPool.pop();
						}

						addHeaderViewParams.rpcInterface = rpcInterface;
						addHeaderViewParams.v = v;

						synchronized (addHeaderViewParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_ADDHEADERVIEW, addHeaderViewParams));
							addHeaderViewParams.wait();
						}

						addHeaderViewParams.rpcInterface = null;
						addHeaderViewParamsPool.push(addHeaderViewParams);
					}
				}
				catch (Throwable e) {
					logger.error("addHeaderView(RaptorView) failed", e);
				}
			}
	
			/**
			 * Getters run directly on the incoming binder thread, without the main-thread hop, and
			 * any throw becomes null here.
			 */
			@Override
			public final gov.welvovel.ui.RaptorListAdapter getRaptorAdapter() throws RemoteException {
				try {
					return rpcInterface.getRaptorAdapter();
				}
				catch (Throwable e) {
					logger.error("getRaptorAdapter() failed", e);
					return null;
				}
			}
	
			/**
			 * Runs on the binder thread; a throw in the implementation becomes -1 for the caller.
			 */
			@Override
			public final int getDividerHeight() throws RemoteException {
				try {
					return rpcInterface.getDividerHeight();
				}
				catch (Throwable e) {
					logger.error("getDividerHeight() failed", e);
					return -1;
				}
			}
	
			/**
			 * Runs on the binder thread, with -1 for a throw, matching the fallback used by the
			 * proxy side.
			 */
			@Override
			public final int getFooterViewsCount() throws RemoteException {
				try {
					return rpcInterface.getFooterViewsCount();
				}
				catch (Throwable e) {
					logger.error("getFooterViewsCount() failed", e);
					return -1;
				}
			}
	
			@Override
			public final int getHeaderViewsCount() throws RemoteException {
				try {
					return rpcInterface.getHeaderViewsCount();
				}
				catch (Throwable e) {
					logger.error("getHeaderViewsCount() failed", e);
					return -1;
				}
			}
	
			/**
			 * A throw gives false, so a false result does not show whether the read succeeded.
			 */
			@Override
			public final boolean getItemsCanFocus() throws RemoteException {
				try {
					return rpcInterface.getItemsCanFocus();
				}
				catch (Throwable e) {
					logger.error("getItemsCanFocus() failed", e);
					return false;
				}
			}
	
			@Override
			public final int getMaxScrollAmount() throws RemoteException {
				try {
					return rpcInterface.getMaxScrollAmount();
				}
				catch (Throwable e) {
					logger.error("getMaxScrollAmount() failed", e);
					return -1;
				}
			}
	
			/**
			 * Read on the binder thread like the other getters; a throw gives false.
			 */
			@Override
			public final boolean isOpaque() throws RemoteException {
				try {
					return rpcInterface.isOpaque();
				}
				catch (Throwable e) {
					logger.error("isOpaque() failed", e);
					return false;
				}
			}
	
			/**
			 * The main-thread path returns the implementation's answer at once; the other path
			 * reads the answer the handler stored after the wait.
			 */
			@Override
			public final boolean removeFooterView(gov.welvovel.ui.RaptorView v) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						return rpcInterface.removeFooterView(v); 
					else {
						RemoveFooterViewParams removeFooterViewParams;
						synchronized (removeFooterViewParamsPool) {
							removeFooterViewParams = removeFooterViewParamsPool.isEmpty() ? new RemoveFooterViewParams() : removeFooterViewParamsPool.pop();
						}

						removeFooterViewParams.rpcInterface = rpcInterface;
						removeFooterViewParams.v = v;

						synchronized (removeFooterViewParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_REMOVEFOOTERVIEW, removeFooterViewParams));
							removeFooterViewParams.wait();
						}

						// Read before the object goes back to the pool, since another caller may
						// refill the object once it has been pushed.
						final boolean result = removeFooterViewParams.result;
						removeFooterViewParams.rpcInterface = null;
						removeFooterViewParamsPool.push(removeFooterViewParams);
						return result;
					}
				}
				catch (Throwable e) {
					logger.error("removeFooterView(RaptorView) failed", e);
					return false;
				}
			}
	
			/**
			 * Same as removeFooterView, using the header pool and code.
			 */
			@Override
			public final boolean removeHeaderView(gov.welvovel.ui.RaptorView v) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						return rpcInterface.removeHeaderView(v); 
					else {
						RemoveHeaderViewParams removeHeaderViewParams;
						synchronized (removeHeaderViewParamsPool) {
							removeHeaderViewParams = removeHeaderViewParamsPool.isEmpty() ? new RemoveHeaderViewParams() : removeHeaderViewParamsPool.pop();
						}

						removeHeaderViewParams.rpcInterface = rpcInterface;
						removeHeaderViewParams.v = v;

						synchronized (removeHeaderViewParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_REMOVEHEADERVIEW, removeHeaderViewParams));
							removeHeaderViewParams.wait();
						}

						final boolean result = removeHeaderViewParams.result;
						removeHeaderViewParams.rpcInterface = null;
						removeHeaderViewParamsPool.push(removeHeaderViewParams);
						return result;
					}
				}
				catch (Throwable e) {
					logger.error("removeHeaderView(RaptorView) failed", e);
					return false;
				}
			}
	
			/**
			 * The adapter is set on the main thread, like the other mutating calls. The caller waits
			 * until it has been set.
			 */
			@Override
			public final void setAdapter(gov.welvovel.ui.RaptorListAdapter adapter) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						rpcInterface.setAdapter(adapter);
					else {
						SetAdapterParams setAdapterParams;
						synchronized (setAdapterParamsPool) {
							setAdapterParams = setAdapterParamsPool.isEmpty() ? new SetAdapterParams() : setAdapterParamsPool.pop();
						}

						setAdapterParams.rpcInterface = rpcInterface;
						setAdapterParams.adapter = adapter;

						synchronized (setAdapterParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETADAPTER, setAdapterParams));
							setAdapterParams.wait();
						}

						setAdapterParams.rpcInterface = null;
						// Clears the adapter reference as well, so the pooled object holds nothing
						// from this call once it is back in the pool.
						setAdapterParams.adapter = null;
						setAdapterParamsPool.push(setAdapterParams);
					}
				}
				catch (Throwable e) {
					logger.error("setAdapter(RaptorListAdapter) failed", e);
				}
			}
	
			/**
			 * Same hop: the height is copied into the params object and applied on the main thread
			 * while this thread waits.
			 */
			@Override
			public final void setDividerHeight(int height) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						rpcInterface.setDividerHeight(height); 
					else {
						SetDividerHeightParams setDividerHeightParams;
						synchronized (setDividerHeightParamsPool) {
							setDividerHeightParams = setDividerHeightParamsPool.isEmpty() ? new SetDividerHeightParams() : setDividerHeightParamsPool.pop();
						}

						setDividerHeightParams.rpcInterface = rpcInterface;
						setDividerHeightParams.height = height;

						synchronized (setDividerHeightParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETDIVIDERHEIGHT, setDividerHeightParams));
							setDividerHeightParams.wait();
						}

						setDividerHeightParams.rpcInterface = null;
						setDividerHeightParamsPool.push(setDividerHeightParams);
					}
				}
				catch (Throwable e) {
					logger.error("setDividerHeight(int) failed", e);
				}
			}
	
			/**
			 * Same pattern; the flag is copied before the message is posted and read by the
			 * handler after it arrives.
			 */
			@Override
			public final void setFooterDividersEnabled(boolean footerDividersEnabled) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						rpcInterface.setFooterDividersEnabled(footerDividersEnabled); 
					else {
						SetFooterDividersEnabledParams setFooterDividersEnabledParams;
						synchronized (setFooterDividersEnabledParamsPool) {
							setFooterDividersEnabledParams = setFooterDividersEnabledParamsPool.isEmpty() ? new SetFooterDividersEnabledParams() : setFooterDividersEnabledParamsPool.pop();
						}

						setFooterDividersEnabledParams.rpcInterface = rpcInterface;
						setFooterDividersEnabledParams.footerDividersEnabled = footerDividersEnabled;

						synchronized (setFooterDividersEnabledParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETFOOTERDIVIDERSENABLED, setFooterDividersEnabledParams));
							setFooterDividersEnabledParams.wait();
						}

						setFooterDividersEnabledParams.rpcInterface = null;
						setFooterDividersEnabledParamsPool.push(setFooterDividersEnabledParams);
					}
				}
				catch (Throwable e) {
					logger.error("setFooterDividersEnabled(boolean) failed", e);
				}
			}
	
			/**
			 * Same pattern as the footer-divider setter, with its own pool and code.
			 */
			@Override
			public final void setHeaderDividersEnabled(boolean headerDividersEnabled) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						rpcInterface.setHeaderDividersEnabled(headerDividersEnabled); 
					else {
						SetHeaderDividersEnabledParams setHeaderDividersEnabledParams;
						synchronized (setHeaderDividersEnabledParamsPool) {
							setHeaderDividersEnabledParams = setHeaderDividersEnabledParamsPool.isEmpty() ? new SetHeaderDividersEnabledParams() : setHeaderDividersEnabledParamsPool.pop();
						}

						setHeaderDividersEnabledParams.rpcInterface = rpcInterface;
						setHeaderDividersEnabledParams.headerDividersEnabled = headerDividersEnabled;

						synchronized (setHeaderDividersEnabledParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETHEADERDIVIDERSENABLED, setHeaderDividersEnabledParams));
							setHeaderDividersEnabledParams.wait();
						}

						setHeaderDividersEnabledParams.rpcInterface = null;
						setHeaderDividersEnabledParamsPool.push(setHeaderDividersEnabledParams);
					}
				}
				catch (Throwable e) {
					logger.error("setHeaderDividersEnabled(boolean) failed", e);
				}
			}
	
			/**
			 * The setter goes through the main thread, while getItemsCanFocus reads on the binder
			 * thread.
			 */
			@Override
			public final void setItemsCanFocus(boolean itemsCanFocus) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						rpcInterface.setItemsCanFocus(itemsCanFocus); 
					else {
						SetItemsCanFocusParams setItemsCanFocusParams;
						synchronized (setItemsCanFocusParamsPool) {
							setItemsCanFocusParams = setItemsCanFocusParamsPool.isEmpty() ? new SetItemsCanFocusParams() : setItemsCanFocusParamsPool.pop();
						}

						setItemsCanFocusParams.rpcInterface = rpcInterface;
						setItemsCanFocusParams.itemsCanFocus = itemsCanFocus;

						synchronized (setItemsCanFocusParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETITEMSCANFOCUS, setItemsCanFocusParams));
							setItemsCanFocusParams.wait();
						}

						setItemsCanFocusParams.rpcInterface = null;
						setItemsCanFocusParamsPool.push(setItemsCanFocusParams);
					}
				}
				catch (Throwable e) {
					logger.error("setItemsCanFocus(boolean) failed", e);
				}
			}
	
			/**
			 * Only the implementation reference is stored, since the call has no arguments.
			 */
			@Override
			public final void setSelectionAfterHeaderView() throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						rpcInterface.setSelectionAfterHeaderView(); 
					else {
						SetSelectionAfterHeaderViewParams setSelectionAfterHeaderViewParams;
						synchronized (setSelectionAfterHeaderViewParamsPool) {
							setSelectionAfterHeaderViewParams = setSelectionAfterHeaderViewParamsPool.isEmpty() ? new SetSelectionAfterHeaderViewParams() : setSelectionAfterHeaderViewParamsPool.pop();
						}

						setSelectionAfterHeaderViewParams.rpcInterface = rpcInterface;

						synchronized (setSelectionAfterHeaderViewParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETSELECTIONAFTERHEADERVIEW, setSelectionAfterHeaderViewParams));
							setSelectionAfterHeaderViewParams.wait();
						}

						setSelectionAfterHeaderViewParams.rpcInterface = null;
						setSelectionAfterHeaderViewParamsPool.push(setSelectionAfterHeaderViewParams);
					}
				}
				catch (Throwable e) {
					logger.error("setSelectionAfterHeaderView() failed", e);
				}
			}
	
			/**
			 * Both values are written into one params object so the main thread applies them in a
			 * single call.
			 */
			@Override
			public final void setSelectionFromTop(int position, int y) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						rpcInterface.setSelectionFromTop(position, y); 
					else {
						SetSelectionFromTopParams setSelectionFromTopParams;
						synchronized (setSelectionFromTopParamsPool) {
							setSelectionFromTopParams = setSelectionFromTopParamsPool.isEmpty() ? new SetSelectionFromTopParams() : setSelectionFromTopParamsPool.pop();
						}

						setSelectionFromTopParams.rpcInterface = rpcInterface;
						setSelectionFromTopParams.position = position;
						setSelectionFromTopParams.y = y;

						synchronized (setSelectionFromTopParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SETSELECTIONFROMTOP, setSelectionFromTopParams));
							setSelectionFromTopParams.wait();
						}

						setSelectionFromTopParams.rpcInterface = null;
						setSelectionFromTopParamsPool.push(setSelectionFromTopParams);
					}
				}
				catch (Throwable e) {
					logger.error("setSelectionFromTop(int, int) failed", e);
				}
			}
	
			/**
			 * The caller waits for the implementation's method to return on the main thread before
			 * this returns.
			 */
			@Override
			public final void smoothScrollByOffset(int offset) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						rpcInterface.smoothScrollByOffset(offset); 
					else {
						SmoothScrollByOffsetParams smoothScrollByOffsetParams;
						synchronized (smoothScrollByOffsetParamsPool) {
							smoothScrollByOffsetParams = smoothScrollByOffsetParamsPool.isEmpty() ? new SmoothScrollByOffsetParams() : smoothScrollByOffsetParamsPool.pop();
						}

						smoothScrollByOffsetParams.rpcInterface = rpcInterface;
						smoothScrollByOffsetParams.offset = offset;

						synchronized (smoothScrollByOffsetParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SMOOTHSCROLLBYOFFSET, smoothScrollByOffsetParams));
							smoothScrollByOffsetParams.wait();
						}

						smoothScrollByOffsetParams.rpcInterface = null;
						smoothScrollByOffsetParamsPool.push(smoothScrollByOffsetParams);
					}
				}
				catch (Throwable e) {
					logger.error("smoothScrollByOffset(int) failed", e);
				}
			}
	
			/**
			 * Same as smoothScrollByOffset, with a position instead of an offset.
			 */
			@Override
			public final void smoothScrollToPosition(int position) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread)
						rpcInterface.smoothScrollToPosition(position); 
					else {
						SmoothScrollToPositionParams smoothScrollToPositionParams;
						synchronized (smoothScrollToPositionParamsPool) {
							smoothScrollToPositionParams = smoothScrollToPositionParamsPool.isEmpty() ? new SmoothScrollToPositionParams() : smoothScrollToPositionParamsPool.pop();
						}

						smoothScrollToPositionParams.rpcInterface = rpcInterface;
						smoothScrollToPositionParams.position = position;

						synchronized (smoothScrollToPositionParams) {
							handler.sendMessage(handler.obtainMessage(WHAT_SMOOTHSCROLLTOPOSITION, smoothScrollToPositionParams));
							smoothScrollToPositionParams.wait();
						}

						smoothScrollToPositionParams.rpcInterface = null;
						smoothScrollToPositionParamsPool.push(smoothScrollToPositionParams);
					}
				}
				catch (Throwable e) {
					logger.error("smoothScrollToPosition(int) failed", e);
				}
			}
	
			/**
			 * Used by Remote.getLocalInterface and isLocal to reach the implementation when the
			 * stub belongs to the calling process.
			 */
			public IRaptorListView getLocalInterface() {
				return rpcInterface;
			}

			/**
			 * Each params class carries one call across to the main thread: the implementation
			 * plus that call's arguments. Its monitor is the one the sender waits on and the
			 * handler notifies.
			 */
			private static final class SmoothScrollToPositionParams {
				public IRaptorListView rpcInterface;
				public int position;
			}
			
			private static final class SmoothScrollByOffsetParams {
				public IRaptorListView rpcInterface;
				public int offset;
			}
			
			private static final class SetSelectionFromTopParams {
				public IRaptorListView rpcInterface;
				public int position;
				public int y;
			}
			
			/**
			 * Only the implementation is carried, because the call has no arguments.
			 */
			private static final class SetSelectionAfterHeaderViewParams {
				public IRaptorListView rpcInterface;
			}
			
			private static final class SetItemsCanFocusParams {
				public IRaptorListView rpcInterface;
				public boolean itemsCanFocus;
			}
			
			private static final class SetHeaderDividersEnabledParams {
				public IRaptorListView rpcInterface;
				public boolean headerDividersEnabled;
			}
			
			private static final class SetFooterDividersEnabledParams {
				public IRaptorListView rpcInterface;
				public boolean footerDividersEnabled;
			}
			
			private static final class SetDividerHeightParams {
				public IRaptorListView rpcInterface;
				public int height;
			}
			
			/**
			 * result is written on the main thread and read by the waiting binder thread after
			 * wait returns.
			 */
			private static final class RemoveHeaderViewParams {
				public IRaptorListView rpcInterface;
				public gov.welvovel.ui.RaptorView v;
				public boolean result;
			}
			
			/**
			 * Same fields and use as RemoveHeaderViewParams.
			 */
			private static final class RemoveFooterViewParams {
				public IRaptorListView rpcInterface;
				public gov.welvovel.ui.RaptorView v;
				public boolean result;
			}
			
			private static final class AddHeaderViewParams {
				public IRaptorListView rpcInterface;
				public gov.welvovel.ui.RaptorView v;
			}
			
			private static final class AddFooterViewParams {
				public IRaptorListView rpcInterface;
				public gov.welvovel.ui.RaptorView v;
			}
			
			/**
			 * Carries the adapter across; setAdapter clears both fields before returning the
			 * object to the pool.
			 */
			private static final class SetAdapterParams {
				public IRaptorListView rpcInterface;
				public gov.welvovel.ui.RaptorListAdapter adapter;
			}
			
		}
	}

	/**
	 * Factory hook for building a Remote from a Parcel. defaultUnmarshaller uses the protected
	 * constructor, and setUnmarshaller can install another implementation for the whole process.
	 */
	static interface IRaptorListViewUnmarshaller {
		IRaptorListView.Remote newInstance(Parcel source);
	}
}
