/*
 * Wraps an absolute-list-view implementation so that it can travel between Android processes as a
 * Parcelable and be called over Binder. A local implementation is wrapped by getInstance.
 * getInstance consults a static cache so that one implementation keeps one Remote. On first write,
 * writeToParcel creates one Binder stub per facet: the list view itself, view parent, view, view
 * group and adapter view. It writes the five binders in a fixed order and then drops its weak
 * reference to the implementation. The receiving side rebuilds a Remote from the Parcel through a
 * replaceable unmarshaller. Each parent, view, group and adapter method then forwards to the
 * matching facet proxy, with the host PID set in ParcelCache for the call, and turns a
 * RemoteException into a log entry plus a fallback of null, false or -1.
 */
package gov.welvovel.api.ui.widget;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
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
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemLongClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewGroup;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewParent;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAbsListView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAdapterView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Declares nothing beyond IRaptorAdapterView except the nested Remote class and the unmarshaller
 * interface, so every method a Remote must implement comes from the inherited view, group, parent
 * and adapter contracts.
 */
public interface IRaptorAbsListView extends IRaptorAdapterView {
	/**
	 * One class serves both ends of the link. In the owning process it starts with a weak
	 * reference to the implementation and null proxies. In a receiving process it starts with five
	 * proxies read from a Parcel and no implementation. Whether impl is non-null decides which of
	 * these cases writeToParcel treats it as.
	 */
	static class Remote implements IRaptorAbsListView, IRemoteAPI<IRaptorAbsListView>, Parcelable {
		/********************************************************************************
		 * Variables and static initializers
		 ********************************************************************************/
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Process id of the process where the implementation lives. The wrapping constructor sets
		 * it from myPid, and the Parcel constructor copies it from the Parcel, so a proxy several
		 * hops away still reports the original host.
		 */
		private final int hostPID;
		/**
		 * System.identityHashCode of the wrapped implementation, fixed when the Remote is created
		 * and carried through every Parcel. Together with hostPID it forms the identity used by
		 * equals and hashCode.
		 */
		private final int identityHash;
		/**
		 * Proxy for the list view's own Binder interface. On a freshly wrapped Remote it is null
		 * until writeToParcel creates the local stub. On an unmarshalled Remote it comes from slot
		 * 0 of the binder array.
		 */
		private IRemoteRaptorAbsListView remoteMe;
		/**
		 * keeps track of which implementation objects live in what Remote objects
		 * and make sure that for each impl only one Remote exists
		 */
		private static final RemoteInstanceCache<IRaptorAbsListView,IRaptorAbsListView.Remote> instanceCache = new RemoteInstanceCache<IRaptorAbsListView,IRaptorAbsListView.Remote>();

		/********************************************************************************
		 * Unmarshalling and constructors
		 ********************************************************************************/
		private static final IRaptorAbsListViewUnmarshaller defaultUnmarshaller = new IRaptorAbsListViewUnmarshaller() {
			// Default factory, used until setUnmarshaller installs another one. It builds the
			// Remote through the protected Parcel constructor, which reads fields in the order
			// writeToParcel wrote them.
			@Override
			public IRaptorAbsListView.Remote newInstance(final Parcel data) {
				return new IRaptorAbsListView.Remote(data);
			}
		};
		/**
		 * Static, so one setUnmarshaller call changes how every later Parcel becomes a Remote,
		 * through both CREATOR and unmarshall, for the whole process.
		 */
		static IRaptorAbsListViewUnmarshaller unmarshaller = defaultUnmarshaller;

		/**
		 * Parcelable types need this static CREATOR field; the Parcel reading machinery looks it
		 * up to rebuild instances of Remote on the receiving side.
		 */
		public static final Parcelable.Creator<IRaptorAbsListView.Remote> CREATOR = new Parcelable.Creator<IRaptorAbsListView.Remote>() {
			@Override
			public IRaptorAbsListView.Remote createFromParcel(final Parcel in) {
				// Reads the unmarshaller field on every call instead of calling the constructor
				// directly, so a factory installed later also applies to Parcels read through this
				// creator.
				return Remote.unmarshaller.newInstance(in);
			}

			@Override
			public IRaptorAbsListView.Remote[] newArray(final int size) {
				// Only allocates an array of nulls of the requested length, as the
				// Parcelable.Creator contract expects; no Remote is constructed here.
				return new IRaptorAbsListView.Remote[size];
			}
		};

		/**
		 * Construct a Remote of the specified instance
		 * 
		 * Note: You should never construct a Remote object directly,
		 * call Remote.getInstance(IRaptorAbsListView rpcInterface)
		 * 
		 * @see #getInstance(IRaptorAbsListView rpcInterface)
		 * 
		 * @param rpcInterface Object to create a Remote for
		 */
		private Remote(final IRaptorAbsListView rpcInterface) {
			// A weak reference, so a Remote that sits in the static cache and has never been
			// written does not by itself keep the implementation alive.
			this.impl = new WeakReference<IRaptorAbsListView>(rpcInterface);
			// Records the current process as host. A Remote built from a Parcel instead reads the
			// value this one later writes, so both ends agree on the host.
			hostPID = android.os.Process.myPid();
			// Uses the identity hash rather than hashCode, so an implementation that overrides
			// equals or hashCode still gets an identity tied to the object itself.
			identityHash = System.identityHashCode(rpcInterface);
		}

		/**
		 * Rebuilds a proxy-side Remote. impl is left null here, so a later writeToParcel on this
		 * object forwards the proxies it already has instead of creating new stubs.
		 */
		protected Remote(final Parcel in) {
			// The read order must mirror writeToParcel exactly: host PID, then identity hash, then
			// the binder array. Reordering either side shifts every later value.
			hostPID = in.readInt();
			identityHash = in.readInt();
			// Expects the five-slot array written by writeToParcel. The slot positions are the
			// only contract that tells the two methods which binder belongs to which facet.
			final IBinder[] binders = in.createBinderArray();
			// Stub.asInterface returns the original stub object when the binder lives in this
			// process and a Binder proxy otherwise. isLocal and getLocalInterface later test for
			// exactly that difference.
			remoteMe =  IRemoteRaptorAbsListView.Stub.asInterface(binders[0]);
			// Slots 1 to 4 carry the parent, view, view group and adapter view facets in that
			// order. Swapping a pair here or in writeToParcel would send calls to the wrong
			// interface.
			remoteIRaptorViewParent = IRemoteRaptorViewParent.Stub.asInterface(binders[1]);
			remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
			remoteIRaptorViewGroup = IRemoteRaptorViewGroup.Stub.asInterface(binders[3]);
			remoteIRaptorAdapterView = IRemoteRaptorAdapterView.Stub.asInterface(binders[4]);
		}

		/********************************************************************************
		 * Parcelable, Object and IRemoteAPI methods
		 ********************************************************************************/
		@Override
		final public int describeContents() {
			// Zero means the Parcel carries no file descriptors; writeToParcel writes only two
			// ints and an array of binders.
			return 0;
		}
		@Override
		final public void writeToParcel(final Parcel out, final int flags) {
			// The two ints are written first so that the Parcel constructor can read them before
			// it reaches the binder array.
			out.writeInt(hostPID);
			out.writeInt(identityHash);
			// The length of five matches the number of facet fields, and the receiving constructor
			// indexes slots 0 to 4 directly without checking the length.
			final IBinder[] binders = new IBinder[5];
			// A non-null impl means this Remote still wraps a local implementation and has never
			// been written. The stubs are therefore created once, and every later write reuses the
			// stored proxy fields.
			if (impl != null) {
				// Only the list view's own stub receives this Remote as its container; the four
				// facet stubs below are created with null in that argument.
				remoteMe = Remote.createBinder(impl.get(),this);
				remoteIRaptorViewParent = IRaptorViewParent.Remote.createBinder(impl.get(),null);
				remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(),null);
				remoteIRaptorViewGroup = IRaptorViewGroup.Remote.createBinder(impl.get(),null);
				remoteIRaptorAdapterView = IRaptorAdapterView.Remote.createBinder(impl.get(),null);
				// Tells the static cache that this implementation has moved to the remote state.
				// This happens before impl is cleared below, while the implementation can still be
				// fetched from the weak reference.
				instanceCache.transitionToRemote(impl.get(),this);
				// Clearing impl makes the branch above run at most once per Remote. From here on
				// the implementation stays reachable through the strong field of the stub held in
				// remoteMe, not through a weak reference.
				impl = null;
			}
			// By this point all five proxy fields are set, either by the branch above or by the
			// Parcel constructor, which is why no null check precedes asBinder.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIRaptorViewParent.asBinder();
			binders[2] = remoteIRaptorView.asBinder();
			binders[3] = remoteIRaptorViewGroup.asBinder();
			binders[4] = remoteIRaptorAdapterView.asBinder();
			// writeBinderArray writes the length followed by each binder; createBinderArray in the
			// Parcel constructor reads the same layout back.
			out.writeBinderArray(binders);
		}

		/**
		 * Default implementation of equals, checks against identity hash
		 */
		@Override
		public boolean equals(Object o) {
			// Matches any Remote carrying the same identityHash and hostPID.
			return ((o instanceof IRaptorAbsListView.Remote) && (((IRaptorAbsListView.Remote)o).identityHash == identityHash && ((IRaptorAbsListView.Remote)o).hostPID == hostPID));
		}

		/**
		 * Consistent with equals, based on identity hash
		 */
		@Override
		public int hashCode() {
			// Consistent with equals, because two equal Remotes share identityHash. hostPID is
			// left out of the hash, so Remotes from different hosts that happen to share an
			// identity hash land in the same bucket, and equals then tells them apart.
			return identityHash;
		}

		/**
		 * Creates the in-process Binder endpoint for an implementation; writeToParcel calls it for
		 * slot 0. The returned stub holds the implementation with a strong reference.
		 */
		public static final IRemoteRaptorAbsListView createBinder(final IRaptorAbsListView rpcInterface,final IRaptorAbsListView.Remote remote) {
			return new IRemoteRaptorAbsListViewStub(rpcInterface,remote);
		}

		/**
		 * True only when remoteMe is the concrete local stub. That happens after this process
		 * wrapped and wrote the implementation, or after a same-process unmarshal where
		 * asInterface returned the stub itself. A freshly wrapped Remote that was never written
		 * has a null remoteMe and reports false.
		 */
		@Override
		final public boolean isLocal() {
			return remoteMe instanceof IRemoteRaptorAbsListViewStub;
		}

		@Override
		final public IRaptorAbsListView getLocalInterface() {
			// Unwraps to the original implementation when the stub is local, so a round trip
			// inside one process calls the object directly. Otherwise the Remote itself is
			// returned, since its methods forward over Binder.
			return (remoteMe instanceof IRemoteRaptorAbsListViewStub) ? ((IRemoteRaptorAbsListViewStub)remoteMe).getLocalInterface() : this;
		}

		@Override
		final public int getHostPID() {
			// Reports the host recorded at wrap time, which may differ from the calling process on
			// a proxy; every forwarding method passes this value to ParcelCache.
			return hostPID;
		}

		@Override
		final public int getIdentityHash() {
			return identityHash;
		}

		/**
		 * Replaces the static factory for every Remote of this type in the process. CREATOR picks
		 * the new one up on its next call because it reads the field each time.
		 */
		public static final void setUnmarshaller(final IRaptorAbsListViewUnmarshaller unmarshaller){
			Remote.unmarshaller = unmarshaller;
		}
		public static final IRaptorAbsListView.Remote unmarshall(final Parcel in) {
			// Same path as CREATOR.createFromParcel, offered for code that reads a Remote from a
			// Parcel without going through readParcelable.
			return unmarshaller.newInstance(in);
		}

		/**
		 * Get new or already existing IRaptorAbsListView.Remote of the specified instance
		 * 
		 * @param 	rpcInterface 	object to get the Remote version of
		 * 
		 * @return new or already existing IRaptorAbsListView.Remote of the specified instance
		 */
		public static final IRaptorAbsListView.Remote getInstance(final IRaptorAbsListView rpcInterface) {
			// Null in, null out, so optional views can be passed through without a check at the
			// call site.
			if (rpcInterface == null)
				return null;
			// An object that is already a Remote is returned unchanged, so wrapping twice never
			// nests one Remote inside another.
			if(rpcInterface instanceof IRaptorAbsListView.Remote)
				return (IRaptorAbsListView.Remote) rpcInterface;

			// Looks the implementation up in the static cache. A hit returns the Remote created by
			// an earlier call for the same object, along with any stubs it already made.
			IRaptorAbsListView.Remote remoteInstance = instanceCache.getRemote(rpcInterface);
			if (remoteInstance == null) {
				// Example: the first call for list view A creates Remote R with the current PID
				// and A's identity hash, then registers it. A second call with A hits the cache
				// and returns R, so both callers write the same stubs into their Parcels.
				remoteInstance = new IRaptorAbsListView.Remote(rpcInterface);
				// Registered in the local state, meaning it still holds impl. writeToParcel later
				// moves the entry with transitionToRemote.
				instanceCache.addLocal(rpcInterface,remoteInstance);
			}
			return remoteInstance;
		}

		/**
		 * Clears all references to live implementation objects.
		 * 
		 * cleanInstanceCache only removes Remote objects
		 * that have no implementation object.
		 * 
		 * @see #cleanInstanceCache()
		 */
		public static final void clearLiveImpls(){
			// Acts on the static cache, so it affects every IRaptorAbsListView Remote in the
			// process rather than a single instance.
			instanceCache.clear();
		}
		/**
		 * Remove Remote objects that have no implementation component
		 */
		public static final void cleanInstanceCache() {
			// Also process-wide, because instanceCache is static. Which entries count as having no
			// implementation is decided inside the cache.
			instanceCache.cleanImpls();
		}

		/********************************************************************************
		 * Methods on remoteBinder
		 ********************************************************************************/
		/**
		 * Calls the linkToDeath method on the remote IBinder
		 * (see IBinder).
		 * 
		 * @param recipient to be notified on death, should not be null
		 * @param flags Additional flags
		 * @throws RemoteException If no remote process on the other end
		 * 		during call 
		 */
		@Override
		final public void linkToDeath(final IBinder.DeathRecipient recipient, final int flags) throws RemoteException {
			// Uses only the list view's own binder. All five binders are created in the same host
			// process, so this one stands for the whole object. Needs remoteMe to be set, either
			// by unmarshalling or by an earlier writeToParcel.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		/**
		 * Calls the unlinkToDeath method on the remote IBinder
		 * (see IBinder).
		 * 
		 * @param recipient to removed from being notified on death, should not be null
		 * @param flags Additional flags
		 */
		@Override
		final public void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			// Goes through the same binder as linkToDeath, so it should be given the recipient
			// that was registered on this Remote.
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * Remote reference to {@link #bringChildToFront(RaptorView)}.
		 */
		@Override
		public final void bringChildToFront(final RaptorView child) {
			// Needs the parent facet proxy, which stays null on a Remote that has been neither
			// unmarshalled nor written to a Parcel. Calling it in that state raises
			// NullPointerException, which the catch below does not handle.
			logger.debug("remote call to bringChildToFront(RaptorView)");
			try {
				// The host PID is published just before the transaction. The finally clears it on
				// success, on a logged RemoteException and on an unchecked exception alike, so it
				// never outlives the call.
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.bringChildToFront(child);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for bringChildToFront(RaptorView)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #childDrawableStateChanged(RaptorView)}.
		 */
		@Override
		public final void childDrawableStateChanged(final RaptorView child) {
			// Void forward on the parent facet. A failed transaction is logged, and the method
			// returns normally, just as it does on success.
			logger.debug("remote call to childDrawableStateChanged(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.childDrawableStateChanged(child);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for childDrawableStateChanged(RaptorView)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #clearChildFocus(RaptorView)}.
		 */
		@Override
		public final void clearChildFocus(final RaptorView child) {
			// Parent-facet forward. The child view is marshalled by the generated proxy while the
			// host PID is set.
			logger.debug("remote call to clearChildFocus(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.clearChildFocus(child);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for clearChildFocus(RaptorView)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #focusSearch(RaptorView,int)}.
		 */
		@Override
		public final RaptorView focusSearch(final RaptorView v,final int direction) {
			// Parent-facet query that returns the view found by the host. Only the return
			// statement inside the try can produce a non-null result.
			logger.debug("remote call to focusSearch(RaptorView, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.focusSearch(v,direction);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for focusSearch(RaptorView, int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException has been logged; by then the finally has
			// already cleared the PID, and the caller sees null.
			return null;
		}

		/**
		 * Remote reference to {@link #focusableViewAvailable(RaptorView)}.
		 */
		@Override
		public final void focusableViewAvailable(final RaptorView v) {
			// Void parent-facet forward. A Binder failure ends in a log entry and a normal return.
			logger.debug("remote call to focusableViewAvailable(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.focusableViewAvailable(v);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for focusableViewAvailable(RaptorView)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #getChildVisibleRect(RaptorView,Rect,Point)}.
		 */
		@Override
		public final boolean getChildVisibleRect(final RaptorView child,final Rect r,final Point offset) {
			// Passes the child, rectangle and offset to the parent facet and returns the host's
			// boolean.
			logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.getChildVisibleRect(child,r,offset);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// The fallback is false when the transaction fails, the same value the host would
			// return for no visible rectangle.
			return false;
		}

		/**
		 * Remote reference to {@link #getRaptorParent()}.
		 */
		@Override
		public final IRaptorViewParent getRaptorParent() {
			// Asks the parent facet for the parent. The answer arrives as an
			// IRaptorViewParent.Remote rather than a plain interface.
			logger.debug("remote call to getRaptorParent()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorViewParent.Remote remoteRaptorViewParent = remoteIRaptorViewParent.getRaptorParent();
				// A null Remote from the host maps to null. Otherwise the caller receives whatever
				// that Remote's getLocalInterface returns, not the Remote wrapper itself.
				return (remoteRaptorViewParent != null) ? remoteRaptorViewParent.getLocalInterface() : null;
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getRaptorParent()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #invalidateChild(RaptorView,Rect)}.
		 */
		@Override
		public final void invalidateChild(final RaptorView child,final Rect r) {
			// Void parent-facet forward of the child and its dirty rectangle. Errors are only
			// logged.
			logger.debug("remote call to invalidateChild(RaptorView, Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.invalidateChild(child,r);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for invalidateChild(RaptorView, Rect)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #invalidateRaptorChildInParent(int[],Rect)}.
		 */
		@Override
		public final IRaptorViewParent invalidateRaptorChildInParent(final int[] location,final Rect r) {
			// Sends the location array and rectangle to the parent facet. The result, like
			// getRaptorParent's, comes back as a parent Remote.
			logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorViewParent.Remote remoteRaptorViewParent = remoteIRaptorViewParent.invalidateRaptorChildInParent(location,r);
				// Same unwrapping as getRaptorParent: null stays null, and a non-null Remote is
				// replaced by its local interface.
				return (remoteRaptorViewParent != null) ? remoteRaptorViewParent.getLocalInterface() : null;
			} catch(RemoteException e){ 
				logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #isLayoutRequested()}.
		 */
		@Override
		public final boolean isLayoutRequested() {
			// Routed to the parent facet rather than the view facet. A failed call reports false.
			logger.debug("remote call to isLayoutRequested()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.isLayoutRequested();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isLayoutRequested()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #recomputeViewAttributes(RaptorView)}.
		 */
		@Override
		public final void recomputeViewAttributes(final RaptorView child) {
			// Void parent-facet forward. Returns normally whether or not the host was reached.
			logger.debug("remote call to recomputeViewAttributes(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.recomputeViewAttributes(child);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for recomputeViewAttributes(RaptorView)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #requestChildFocus(RaptorView,RaptorView)}.
		 */
		@Override
		public final void requestChildFocus(final RaptorView child,final RaptorView focused) {
			// Sends both the child and the focused view over the parent facet. Any RemoteException
			// is logged, not rethrown.
			logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestChildFocus(child,focused);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #requestChildRectangleOnScreen(RaptorView,Rect,boolean)}.
		 */
		@Override
		public final boolean requestChildRectangleOnScreen(final RaptorView child,final Rect rectangle,final boolean immediate) {
			// Parent-facet variant that carries the immediate flag, as distinct from the
			// view-facet requestRectangleOnScreen overloads further down. The fallback is false.
			logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.requestChildRectangleOnScreen(child,rectangle,immediate);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #requestDisallowInterceptTouchEvent(boolean)}.
		 */
		@Override
		public final void requestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
			// Void parent-facet forward of the boolean flag.
			logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #requestFitSystemWindows()}.
		 */
		@Override
		public final void requestFitSystemWindows() {
			// Void parent-facet forward with no arguments. The host PID is still published, as in
			// every other forwarding method.
			logger.debug("remote call to requestFitSystemWindows()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestFitSystemWindows();
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestFitSystemWindows()",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #requestLayout()}.
		 */
		@Override
		public final void requestLayout() {
			// requestLayout goes through the parent facet, not the view facet, so it depends on
			// slot 1 of the binder array being the parent binder.
			logger.debug("remote call to requestLayout()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestLayout();
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestLayout()",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #requestTransparentRegion(RaptorView)}.
		 */
		@Override
		public final void requestTransparentRegion(final RaptorView child) {
			// Void parent-facet forward. Like the others, it logs and swallows Binder failures.
			logger.debug("remote call to requestTransparentRegion(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestTransparentRegion(child);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for requestTransparentRegion(RaptorView)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #findRaptorViewById(int)}.
		 */
		@Override
		public final RaptorView findRaptorViewById(final int id) {
			// First of the view-facet methods, which all use the proxy from slot 2. The host's
			// view for the id is returned, or null if the call fails.
			logger.debug("remote call to findRaptorViewById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.findRaptorViewById(id);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for findRaptorViewById(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #getAlpha()}.
		 */
		@Override
		public final float getAlpha() {
			logger.debug("remote call to getAlpha()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getAlpha();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getAlpha()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// The int literal -1 is widened to the float return type, so a failed call yields
			// -1.0f.
			return -1;
		}

		/**
		 * Remote reference to {@link #getBaseline()}.
		 */
		@Override
		public final int getBaseline() {
			// View-facet int getter. On failure the catch logs, the finally clears the PID, and
			// control falls through to -1.
			logger.debug("remote call to getBaseline()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBaseline();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getBaseline()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getBottom()}.
		 */
		@Override
		public final int getBottom() {
			// View-facet int getter with -1 as the failure value.
			logger.debug("remote call to getBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBottom();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getBottom()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getCameraDistance()}.
		 */
		@Override
		public final float getCameraDistance() {
			// Float getter; the failure value -1 becomes -1.0f through widening.
			logger.debug("remote call to getCameraDistance()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getCameraDistance();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getCameraDistance()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getContentDescription()}.
		 */
		@Override
		public final CharSequence getContentDescription() {
			// Returns the host's CharSequence as unmarshalled by the proxy, or null when the
			// transaction fails.
			logger.debug("remote call to getContentDescription()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getContentDescription();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getContentDescription()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #getDrawingRect(Rect)}.
		 */
		@Override
		public final void getDrawingRect(final Rect outRect) {
			// Void view-facet call that passes outRect to the host. Whether outRect is filled in
			// afterwards depends on how the generated proxy marshals that argument.
			logger.debug("remote call to getDrawingRect(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.getDrawingRect(outRect);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for getDrawingRect(Rect)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #getHeight()}.
		 */
		@Override
		public final int getHeight() {
			// View-facet int getter; failure yields -1.
			logger.debug("remote call to getHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHeight();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getHeight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getHorizontalFadingEdgeLength()}.
		 */
		@Override
		public final int getHorizontalFadingEdgeLength() {
			// View-facet int getter; failure yields -1.
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHorizontalFadingEdgeLength();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getId()}.
		 */
		@Override
		public final int getId() {
			// Returns the host's id. A failed call also returns -1.
			logger.debug("remote call to getId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getId();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getId()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getKeepScreenOn()}.
		 */
		@Override
		public final boolean getKeepScreenOn() {
			// Boolean view-facet getter; failure yields false.
			logger.debug("remote call to getKeepScreenOn()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getKeepScreenOn();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getKeepScreenOn()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #getLeft()}.
		 */
		@Override
		public final int getLeft() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getLeft();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getLeft()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getMeasuredHeight()}.
		 */
		@Override
		public final int getMeasuredHeight() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getMeasuredHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeight();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getMeasuredHeight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getMeasuredHeightAndState()}.
		 */
		@Override
		public final int getMeasuredHeightAndState() {
			// Returns the packed size-and-state int from the host unchanged; the fallback is -1.
			logger.debug("remote call to getMeasuredHeightAndState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeightAndState();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getMeasuredHeightAndState()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getMeasuredState()}.
		 */
		@Override
		public final int getMeasuredState() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getMeasuredState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredState();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getMeasuredState()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getMeasuredWidth()}.
		 */
		@Override
		public final int getMeasuredWidth() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getMeasuredWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidth();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getMeasuredWidth()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getMeasuredWidthAndState()}.
		 */
		@Override
		public final int getMeasuredWidthAndState() {
			// Returns the packed width-and-state int from the host unchanged; the fallback is -1.
			logger.debug("remote call to getMeasuredWidthAndState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidthAndState();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getMeasuredWidthAndState()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getMinimumHeight()}.
		 */
		@Override
		public final int getMinimumHeight() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getMinimumHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMinimumHeight();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getMinimumHeight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getNextFocusDownId()}.
		 */
		@Override
		public final int getNextFocusDownId() {
			// Returns the focus id stored on the host; a failed call returns -1.
			logger.debug("remote call to getNextFocusDownId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusDownId();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getNextFocusDownId()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getNextFocusForwardId()}.
		 */
		@Override
		public final int getNextFocusForwardId() {
			// Returns the forward focus id from the host; a failed call returns -1.
			logger.debug("remote call to getNextFocusForwardId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusForwardId();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getNextFocusForwardId()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getNextFocusLeftId()}.
		 */
		@Override
		public final int getNextFocusLeftId() {
			// Returns the left focus id from the host; a failed call returns -1.
			logger.debug("remote call to getNextFocusLeftId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusLeftId();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getNextFocusLeftId()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getNextFocusRightId()}.
		 */
		@Override
		public final int getNextFocusRightId() {
			// Returns the right focus id from the host; a failed call returns -1.
			logger.debug("remote call to getNextFocusRightId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusRightId();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getNextFocusRightId()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getNextFocusUpId()}.
		 */
		@Override
		public final int getNextFocusUpId() {
			// Returns the up focus id from the host; a failed call returns -1.
			logger.debug("remote call to getNextFocusUpId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusUpId();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getNextFocusUpId()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getRaptorOnFocusChangeListener()}.
		 */
		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
			// Fetches the host's focus-change listener, which arrives as that listener type's
			// Remote.
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorOnFocusChangeListener.Remote remoteRaptorOnFocusChangeListener = remoteIRaptorView.getRaptorOnFocusChangeListener();
				// Null stays null. Otherwise the listener Remote's getLocalInterface decides what
				// the caller gets, so the Remote wrapper is never returned as such.
				return (remoteRaptorOnFocusChangeListener != null) ? remoteRaptorOnFocusChangeListener.getLocalInterface() : null;
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #getOverScrollMode()}.
		 */
		@Override
		public final int getOverScrollMode() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getOverScrollMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getOverScrollMode();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getOverScrollMode()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getPaddingBottom()}.
		 */
		@Override
		public final int getPaddingBottom() {
			// Padding getter; the fallback is -1.
			logger.debug("remote call to getPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingBottom();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getPaddingBottom()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getPaddingLeft()}.
		 */
		@Override
		public final int getPaddingLeft() {
			// Padding getter; the fallback is -1.
			logger.debug("remote call to getPaddingLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingLeft();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getPaddingLeft()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getPaddingRight()}.
		 */
		@Override
		public final int getPaddingRight() {
			// Padding getter; the fallback is -1.
			logger.debug("remote call to getPaddingRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingRight();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getPaddingRight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getPaddingTop()}.
		 */
		@Override
		public final int getPaddingTop() {
			// Padding getter; the fallback is -1.
			logger.debug("remote call to getPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingTop();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getPaddingTop()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getPivotX()}.
		 */
		@Override
		public final float getPivotX() {
			// Float getter; a failed call returns -1.0f.
			logger.debug("remote call to getPivotX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotX();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getPivotX()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getPivotY()}.
		 */
		@Override
		public final float getPivotY() {
			// Float getter; a failed call returns -1.0f.
			logger.debug("remote call to getPivotY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotY();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getPivotY()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getRight()}.
		 */
		@Override
		public final int getRight() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRight();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getRight()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getRootRaptorView()}.
		 */
		@Override
		public final RaptorView getRootRaptorView() {
			// Returns the root view reported by the host, or null after a logged RemoteException.
			logger.debug("remote call to getRootRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRootRaptorView();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getRootRaptorView()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #getRotation()}.
		 */
		@Override
		public final float getRotation() {
			// Float getter; a failed call returns -1.0f.
			logger.debug("remote call to getRotation()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotation();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getRotation()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getRotationX()}.
		 */
		@Override
		public final float getRotationX() {
			// Float getter; a failed call returns -1.0f.
			logger.debug("remote call to getRotationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationX();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getRotationX()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getRotationY()}.
		 */
		@Override
		public final float getRotationY() {
			// Float getter; a failed call returns -1.0f.
			logger.debug("remote call to getRotationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationY();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getRotationY()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getScaleX()}.
		 */
		@Override
		public final float getScaleX() {
			// Float getter; a failed call returns -1.0f.
			logger.debug("remote call to getScaleX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleX();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getScaleX()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getScaleY()}.
		 */
		@Override
		public final float getScaleY() {
			// Float getter; a failed call returns -1.0f.
			logger.debug("remote call to getScaleY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleY();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getScaleY()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getScrollBarDefaultDelayBeforeFade()}.
		 */
		@Override
		public final int getScrollBarDefaultDelayBeforeFade() {
			// Int getter for the scroll bar fade delay; the fallback is -1.
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getScrollBarFadeDuration()}.
		 */
		@Override
		public final int getScrollBarFadeDuration() {
			// Int getter for the scroll bar fade duration; the fallback is -1.
			logger.debug("remote call to getScrollBarFadeDuration()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarFadeDuration();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getScrollBarFadeDuration()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getScrollBarSize()}.
		 */
		@Override
		public final int getScrollBarSize() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getScrollBarSize()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarSize();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getScrollBarSize()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getScrollBarStyle()}.
		 */
		@Override
		public final int getScrollBarStyle() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getScrollBarStyle()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarStyle();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getScrollBarStyle()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getScrollX()}.
		 */
		@Override
		public final int getScrollX() {
			// Scroll offset getter; the fallback is -1.
			logger.debug("remote call to getScrollX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollX();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getScrollX()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getScrollY()}.
		 */
		@Override
		public final int getScrollY() {
			// Scroll offset getter; the fallback is -1.
			logger.debug("remote call to getScrollY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollY();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getScrollY()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getSolidColor()}.
		 */
		@Override
		public final int getSolidColor() {
			// Returns the host's int as is; a failed call returns -1.
			logger.debug("remote call to getSolidColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getSolidColor();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getSolidColor()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getTop()}.
		 */
		@Override
		public final int getTop() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTop();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getTop()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getTranslationX()}.
		 */
		@Override
		public final float getTranslationX() {
			// Float getter; a failed call returns -1.0f.
			logger.debug("remote call to getTranslationX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationX();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getTranslationX()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getTranslationY()}.
		 */
		@Override
		public final float getTranslationY() {
			// Float getter; a failed call returns -1.0f.
			logger.debug("remote call to getTranslationY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationY();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getTranslationY()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getVerticalFadingEdgeLength()}.
		 */
		@Override
		public final int getVerticalFadingEdgeLength() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getVerticalFadingEdgeLength()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getVerticalScrollbarPosition()}.
		 */
		@Override
		public final int getVerticalScrollbarPosition() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarPosition();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getVerticalScrollbarPosition()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getVerticalScrollbarWidth()}.
		 */
		@Override
		public final int getVerticalScrollbarWidth() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getVerticalScrollbarWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarWidth();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getVerticalScrollbarWidth()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getVisibility()}.
		 */
		@Override
		public final int getVisibility() {
			// Returns the host's visibility int; a failed call returns -1.
			logger.debug("remote call to getVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVisibility();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getVisibility()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getWidth()}.
		 */
		@Override
		public final int getWidth() {
			// Int getter on the view facet; the fallback is -1.
			logger.debug("remote call to getWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWidth();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getWidth()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getWindowVisibility()}.
		 */
		@Override
		public final int getWindowVisibility() {
			// Returns the host's window visibility int; a failed call returns -1.
			logger.debug("remote call to getWindowVisibility()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWindowVisibility();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getWindowVisibility()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getX()}.
		 */
		@Override
		public final float getX() {
			// Float position getter; a failed call returns -1.0f.
			logger.debug("remote call to getX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getX();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getX()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getY()}.
		 */
		@Override
		public final float getY() {
			// Float position getter; a failed call returns -1.0f.
			logger.debug("remote call to getY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getY();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getY()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #hasFocus()}.
		 */
		@Override
		public final boolean hasFocus() {
			// Boolean view-facet query; a failed call returns false.
			logger.debug("remote call to hasFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocus();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for hasFocus()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #hasFocusable()}.
		 */
		@Override
		public final boolean hasFocusable() {
			// Boolean view-facet query; a failed call returns false.
			logger.debug("remote call to hasFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocusable();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for hasFocusable()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #hasOnClickListeners()}.
		 */
		@Override
		public final boolean hasOnClickListeners() {
			// Boolean view-facet query; a failed call returns false.
			logger.debug("remote call to hasOnClickListeners()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasOnClickListeners();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for hasOnClickListeners()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isActivated()}.
		 */
		@Override
		public final boolean isActivated() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isActivated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isActivated();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isActivated()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isClickable()}.
		 */
		@Override
		public final boolean isClickable() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isClickable();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isClickable()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isDirty()}.
		 */
		@Override
		public final boolean isDirty() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isDirty()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDirty();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isDirty()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isDrawingCacheEnabled()}.
		 */
		@Override
		public final boolean isDrawingCacheEnabled() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isDrawingCacheEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDrawingCacheEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isDrawingCacheEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isDuplicateParentStateEnabled()}.
		 */
		@Override
		public final boolean isDuplicateParentStateEnabled() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isDuplicateParentStateEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #postInvalidate()}.
		 */
		@Override
		public final void postInvalidate() {
			// The no-argument postInvalidate keeps its own name on the proxy. The bounded overload
			// further down is sent under a different method name.
			logger.debug("remote call to postInvalidate()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidate();
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidate()",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #isEnabled()}.
		 */
		@Override
		public final boolean isEnabled() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isFocusable()}.
		 */
		@Override
		public final boolean isFocusable() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isFocusable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusable();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isFocusable()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isFocusableInTouchMode()}.
		 */
		@Override
		public final boolean isFocusableInTouchMode() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isFocusableInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusableInTouchMode();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isFocusableInTouchMode()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isFocused()}.
		 */
		@Override
		public final boolean isFocused() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isFocused()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocused();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isFocused()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isHapticFeedbackEnabled()}.
		 */
		@Override
		public final boolean isHapticFeedbackEnabled() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHapticFeedbackEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isHapticFeedbackEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isHardwareAccelerated()}.
		 */
		@Override
		public final boolean isHardwareAccelerated() {
			// Reports the host's answer for the view living there, not for the calling process.
			// The fallback is false.
			logger.debug("remote call to isHardwareAccelerated()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHardwareAccelerated();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isHardwareAccelerated()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isHorizontalFadingEdgeEnabled()}.
		 */
		@Override
		public final boolean isHorizontalFadingEdgeEnabled() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isHorizontalScrollBarEnabled()}.
		 */
		@Override
		public final boolean isHorizontalScrollBarEnabled() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isHovered()}.
		 */
		@Override
		public final boolean isHovered() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isHovered()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHovered();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isHovered()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isInEditMode()}.
		 */
		@Override
		public final boolean isInEditMode() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isInEditMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInEditMode();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isInEditMode()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isInTouchMode()}.
		 */
		@Override
		public final boolean isInTouchMode() {
			// Reports the touch-mode state seen by the host view. The fallback is false.
			logger.debug("remote call to isInTouchMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInTouchMode();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isInTouchMode()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isLongClickable()}.
		 */
		@Override
		public final boolean isLongClickable() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isLongClickable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isLongClickable()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isOpaque()}.
		 */
		@Override
		public final boolean isOpaque() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isOpaque()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isOpaque()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isPaddingRelative()}.
		 */
		@Override
		public final boolean isPaddingRelative() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isPaddingRelative()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isPaddingRelative()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isPressed()}.
		 */
		@Override
		public final boolean isPressed() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isPressed()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isPressed()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isSaveEnabled()}.
		 */
		@Override
		public final boolean isSaveEnabled() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isSaveEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isSaveEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isSaveFromParentEnabled()}.
		 */
		@Override
		public final boolean isSaveFromParentEnabled() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isSaveFromParentEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isSaveFromParentEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isScrollContainer()}.
		 */
		@Override
		public final boolean isScrollContainer() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isScrollContainer()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isScrollContainer()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isScrollbarFadingEnabled()}.
		 */
		@Override
		public final boolean isScrollbarFadingEnabled() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isScrollbarFadingEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isScrollbarFadingEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isSelected()}.
		 */
		@Override
		public final boolean isSelected() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isSelected()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSelected();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isSelected()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isShown()}.
		 */
		@Override
		public final boolean isShown() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isShown()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isShown();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isShown()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isSoundEffectsEnabled()}.
		 */
		@Override
		public final boolean isSoundEffectsEnabled() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isSoundEffectsEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isSoundEffectsEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isVerticalFadingEdgeEnabled()}.
		 */
		@Override
		public final boolean isVerticalFadingEdgeEnabled() {
			// Boolean state query; the fallback is false.
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #isVerticalScrollBarEnabled()}.
		 */
		@Override
		public final boolean isVerticalScrollBarEnabled() {
			// Last of the boolean view-facet queries; the fallback is false.
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for isVerticalScrollBarEnabled()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #postInvalidate(int,int,int,int)}.
		 */
		@Override
		public final void postInvalidate(final int left,final int top,final int right,final int bottom) {
			// AIDL interfaces cannot overload method names, so this four-argument overload is sent
			// as postInvalidateWithBounds. The log text uses that remote name. The bounds pass
			// through in left, top, right, bottom order.
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateWithBounds(left,top,right,bottom);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #postInvalidateDelayed(long,int,int,int,int)}.
		 */
		@Override
		public final void postInvalidateDelayed(final long delayMilliseconds,final int left,final int top,final int right,final int bottom) {
			// The five-argument overload maps to postInvalidateDelayedWithBounds on the proxy,
			// with the delay first and then the four bounds, in the same order as received.
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds,left,top,right,bottom);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #postInvalidateDelayed(long)}.
		 */
		@Override
		public final void postInvalidateDelayed(final long delayMilliseconds) {
			// The single-argument overload keeps the plain postInvalidateDelayed name; only the
			// bounded variant is renamed.
			logger.debug("remote call to postInvalidateDelayed(long)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for postInvalidateDelayed(long)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #requestFocus(int,Rect)}.
		 */
		@Override
		public final boolean requestFocus(final int direction,final Rect previouslyFocusedRect) {
			// Overload mapped to requestFocusWithRect; the direction and previous rectangle are
			// passed in order. A failed call returns false.
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithRect(direction,previouslyFocusedRect);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #requestFocus(int)}.
		 */
		@Override
		public final boolean requestFocus(final int direction) {
			// Overload mapped to requestFocusWithDirection. Example: requestFocus(d) becomes
			// requestFocusWithDirection(d), and a logged RemoteException yields false.
			logger.debug("remote call to requestFocusWithDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithDirection(direction);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for requestFocusWithDirection(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #requestFocus()}.
		 */
		@Override
		public final boolean requestFocus() {
			// The argument-free overload keeps the name requestFocus on the proxy; the fallback is
			// false.
			logger.debug("remote call to requestFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocus();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for requestFocus()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #requestFocusFromTouch()}.
		 */
		@Override
		public final boolean requestFocusFromTouch() {
			// Boolean view-facet request; the fallback is false.
			logger.debug("remote call to requestFocusFromTouch()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for requestFocusFromTouch()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #requestRectangleOnScreen(Rect)}.
		 */
		@Override
		public final boolean requestRectangleOnScreen(final Rect rectangle) {
			// The single-argument overload keeps its name on the proxy; the fallback is false.
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #requestRectangleOnScreen(Rect,boolean)}.
		 */
		@Override
		public final boolean requestRectangleOnScreen(final Rect rectangle,final boolean immediate) {
			// The two-argument overload is sent as requestImmediateRectangleOnScreen, with the
			// immediate flag passed through. A failed call returns false.
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle,immediate);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #scrollBy(int,int)}.
		 */
		@Override
		public final void scrollBy(final int x,final int y) {
			// Void view-facet forward of the scroll deltas. The method returns normally even if
			// the host was never reached.
			logger.debug("remote call to scrollBy(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x,y);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for scrollBy(int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #scrollTo(int,int)}.
		 */
		@Override
		public final void scrollTo(final int x,final int y) {
			// Void view-facet forward of the absolute scroll position.
			logger.debug("remote call to scrollTo(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x,y);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for scrollTo(int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setActivated(boolean)}.
		 */
		@Override
		public final void setActivated(final boolean activated) {
			// First of the view-facet setters. Each one publishes the PID, sends one transaction,
			// and returns normally whether it succeeds or fails with a logged RemoteException.
			logger.debug("remote call to setActivated(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setActivated(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setAlpha(float)}.
		 */
		@Override
		public final void setAlpha(final float alpha) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setAlpha(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setAlpha(alpha);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setAlpha(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setBackgroundColor(int)}.
		 */
		@Override
		public final void setBackgroundColor(final int color) {
			// Sends the color int unchanged to the host view.
			logger.debug("remote call to setBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBackgroundColor(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setBackgroundResource(int)}.
		 */
		@Override
		public final void setBackgroundResource(final int resid) {
			// Sends the resource id as is. It is resolved on the host side, inside the host's
			// process.
			logger.debug("remote call to setBackgroundResource(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBackgroundResource(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setBottom(int)}.
		 */
		@Override
		public final void setBottom(final int bottom) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setBottom(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setBottom(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setCameraDistance(float)}.
		 */
		@Override
		public final void setCameraDistance(final float distance) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setCameraDistance(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCameraDistance(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setClickable(boolean)}.
		 */
		@Override
		public final void setClickable(final boolean clickable) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setClickable(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setContentDescription(CharSequence)}.
		 */
		@Override
		public final void setContentDescription(final CharSequence contentDescription) {
			// The CharSequence is marshalled by the generated proxy during the transaction.
			logger.debug("remote call to setContentDescription(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setContentDescription(contentDescription);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setContentDescription(CharSequence)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setDrawingCacheBackgroundColor(int)}.
		 */
		@Override
		public final void setDrawingCacheBackgroundColor(final int color) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setDrawingCacheEnabled(boolean)}.
		 */
		@Override
		public final void setDrawingCacheEnabled(final boolean enabled) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setDrawingCacheQuality(int)}.
		 */
		@Override
		public final void setDrawingCacheQuality(final int quality) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDrawingCacheQuality(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setDuplicateParentStateEnabled(boolean)}.
		 */
		@Override
		public final void setDuplicateParentStateEnabled(final boolean enabled) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setEnabled(boolean)}.
		 */
		@Override
		public final void setEnabled(final boolean enabled) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setEnabled(enabled);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setFadingEdgeLength(int)}.
		 */
		@Override
		public final void setFadingEdgeLength(final int length) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setFadingEdgeLength(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFadingEdgeLength(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setFilterTouchesWhenObscured(boolean)}.
		 */
		@Override
		public final void setFilterTouchesWhenObscured(final boolean enabled) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setFocusable(boolean)}.
		 */
		@Override
		public final void setFocusable(final boolean focusable) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setFocusable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusable(focusable);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFocusable(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setFocusableInTouchMode(boolean)}.
		 */
		@Override
		public final void setFocusableInTouchMode(final boolean focusableInTouchMode) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setHapticFeedbackEnabled(boolean)}.
		 */
		@Override
		public final void setHapticFeedbackEnabled(final boolean hapticFeedbackEnabled) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setHasTransientState(boolean)}.
		 */
		@Override
		public final void setHasTransientState(final boolean hasTransientState) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setHasTransientState(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHasTransientState(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setHorizontalFadingEdgeEnabled(boolean)}.
		 */
		@Override
		public final void setHorizontalFadingEdgeEnabled(final boolean horizontalFadingEdgeEnabled) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setHorizontalScrollBarEnabled(boolean)}.
		 */
		@Override
		public final void setHorizontalScrollBarEnabled(final boolean horizontalScrollBarEnabled) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setHovered(boolean)}.
		 */
		@Override
		public final void setHovered(final boolean hovered) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setHovered(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHovered(hovered);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHovered(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setId(int)}.
		 */
		@Override
		public final void setId(final int id) {
			// Sets the id on the host view. A later getId or findRaptorViewById through any proxy
			// of this view sees it only if this transaction succeeded.
			logger.debug("remote call to setId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setId(id);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setKeepScreenOn(boolean)}.
		 */
		@Override
		public final void setKeepScreenOn(final boolean keepScreenOn) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setKeepScreenOn(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setLabelFor(int)}.
		 */
		@Override
		public final void setLabelFor(final int id) {
			// Passes the id as is to the host view.
			logger.debug("remote call to setLabelFor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLabelFor(id);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLabelFor(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setLayoutDirection(int)}.
		 */
		@Override
		public final void setLayoutDirection(final int layoutDirection) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setLayoutDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLayoutDirection(layoutDirection);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLayoutDirection(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setLeft(int)}.
		 */
		@Override
		public final void setLeft(final int left) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setLeft(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLeft(left);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLeft(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setLongClickable(boolean)}.
		 */
		@Override
		public final void setLongClickable(final boolean longClickable) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setLongClickable(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLongClickable(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setMinimumHeight(int)}.
		 */
		@Override
		public final void setMinimumHeight(final int minHeight) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setMinimumHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMinimumHeight(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setMinimumWidth(int)}.
		 */
		@Override
		public final void setMinimumWidth(final int minWidth) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setMinimumWidth(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setMinimumWidth(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setNextFocusDownId(int)}.
		 */
		@Override
		public final void setNextFocusDownId(final int nextFocusDownId) {
			// Stores the focus id on the host; it is read back by getNextFocusDownId.
			logger.debug("remote call to setNextFocusDownId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusDownId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setNextFocusForwardId(int)}.
		 */
		@Override
		public final void setNextFocusForwardId(final int nextFocusForwardId) {
			// Stores the focus id on the host; it is read back by getNextFocusForwardId.
			logger.debug("remote call to setNextFocusForwardId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusForwardId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setNextFocusLeftId(int)}.
		 */
		@Override
		public final void setNextFocusLeftId(final int nextFocusLeftId) {
			// Stores the focus id on the host; it is read back by getNextFocusLeftId.
			logger.debug("remote call to setNextFocusLeftId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusLeftId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setNextFocusRightId(int)}.
		 */
		@Override
		public final void setNextFocusRightId(final int nextFocusRightId) {
			// Stores the focus id on the host; it is read back by getNextFocusRightId.
			logger.debug("remote call to setNextFocusRightId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusRightId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setNextFocusUpId(int)}.
		 */
		@Override
		public final void setNextFocusUpId(final int nextFocusUpId) {
			// Stores the focus id on the host; it is read back by getNextFocusUpId.
			logger.debug("remote call to setNextFocusUpId(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setNextFocusUpId(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setOnClickListener(IRaptorOnClickListener)}.
		 */
		@Override
		public final void setOnClickListener(final IRaptorOnClickListener listener) {
			// A listener object cannot cross Binder as it is, so it is first wrapped in its own
			// Remote type, which is Parcelable.
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				// getInstance runs before the PID is published. Repeated calls with the same
				// listener go through that type's own getInstance, and a null listener skips
				// wrapping and is sent as null.
				final IRaptorOnClickListener.Remote remoteListener = (listener == null) ? null : IRaptorOnClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(remoteListener);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setOnFocusChangeListener(IRaptorOnFocusChangeListener)}.
		 */
		@Override
		public final void setOnFocusChangeListener(final IRaptorOnFocusChangeListener l) {
			// Same pattern as setOnClickListener: the focus-change listener is wrapped, then sent
			// over the view facet.
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				// A null listener stays null; a non-null one is converted through its Remote's
				// getInstance before the transaction starts.
				final IRaptorOnFocusChangeListener.Remote remoteL = (l == null) ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(remoteL);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setOnKeyListener(IRaptorOnKeyListener)}.
		 */
		@Override
		public final void setOnKeyListener(final IRaptorOnKeyListener l) {
			// Wraps the key listener in its Remote and forwards it. Only a RemoteException from
			// the transaction is caught and logged.
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				// A null listener stays null; a non-null one is converted through its Remote's
				// getInstance before the transaction starts.
				final IRaptorOnKeyListener.Remote remoteL = (l == null) ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(remoteL);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setOnLongClickListener(IRaptorOnLongClickListener)}.
		 */
		@Override
		public final void setOnLongClickListener(final IRaptorOnLongClickListener l) {
			// Wraps the long-click listener in its Remote and forwards it over the view facet.
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				// A null listener stays null; a non-null one is converted through its Remote's
				// getInstance before the transaction starts.
				final IRaptorOnLongClickListener.Remote remoteL = (l == null) ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(remoteL);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setOnTouchListener(IRaptorOnTouchListener)}.
		 */
		@Override
		public final void setOnTouchListener(final IRaptorOnTouchListener l) {
			// Wraps the touch listener in its Remote and forwards it over the view facet.
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				// A null listener stays null; a non-null one is converted through its Remote's
				// getInstance before the transaction starts.
				final IRaptorOnTouchListener.Remote remoteL = (l == null) ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(remoteL);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setOverScrollMode(int)}.
		 */
		@Override
		public final void setOverScrollMode(final int overScrollMode) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setOverScrollMode(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOverScrollMode(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setPadding(int,int,int,int)}.
		 */
		@Override
		public final void setPadding(final int left,final int top,final int right,final int bottom) {
			// The four padding values pass through in left, top, right, bottom order.
			logger.debug("remote call to setPadding(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPadding(left,top,right,bottom);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPadding(int, int, int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setPaddingRelative(int,int,int,int)}.
		 */
		@Override
		public final void setPaddingRelative(final int start,final int top,final int end,final int bottom) {
			// The values pass through in start, top, end, bottom order; the proxy method name
			// matches the local one.
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPaddingRelative(start,top,end,bottom);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setPivotX(float)}.
		 */
		@Override
		public final void setPivotX(final float pivotX) {
			// Void float setter on the view facet; errors are only logged.
			logger.debug("remote call to setPivotX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setPivotY(float)}.
		 */
		@Override
		public final void setPivotY(final float pivotY) {
			// Void float setter on the view facet; errors are only logged.
			logger.debug("remote call to setPivotY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPivotY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setPressed(boolean)}.
		 */
		@Override
		public final void setPressed(final boolean pressed) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setPressed(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setPressed(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setRight(int)}.
		 */
		@Override
		public final void setRight(final int right) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setRight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRight(right);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRight(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setRotation(float)}.
		 */
		@Override
		public final void setRotation(final float rotation) {
			// Void float setter on the view facet; errors are only logged.
			logger.debug("remote call to setRotation(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotation(rotation);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotation(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setRotationX(float)}.
		 */
		@Override
		public final void setRotationX(final float rotationX) {
			// Void float setter on the view facet; errors are only logged.
			logger.debug("remote call to setRotationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setRotationY(float)}.
		 */
		@Override
		public final void setRotationY(final float rotationY) {
			// Void float setter on the view facet; errors are only logged.
			logger.debug("remote call to setRotationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setRotationY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setSaveEnabled(boolean)}.
		 */
		@Override
		public final void setSaveEnabled(final boolean enabled) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setSaveEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSaveEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setScaleX(float)}.
		 */
		@Override
		public final void setScaleX(final float scaleX) {
			// Void float setter on the view facet; errors are only logged.
			logger.debug("remote call to setScaleX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setScaleY(float)}.
		 */
		@Override
		public final void setScaleY(final float scaleY) {
			// Void float setter on the view facet; errors are only logged.
			logger.debug("remote call to setScaleY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScaleY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setScrollBarDefaultDelayBeforeFade(int)}.
		 */
		@Override
		public final void setScrollBarDefaultDelayBeforeFade(final int scrollBarDefaultDelayBeforeFade) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setScrollBarFadeDuration(int)}.
		 */
		@Override
		public final void setScrollBarFadeDuration(final int scrollBarFadeDuration) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarFadeDuration(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setScrollBarSize(int)}.
		 */
		@Override
		public final void setScrollBarSize(final int scrollBarSize) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setScrollBarSize(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarSize(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setScrollBarStyle(int)}.
		 */
		@Override
		public final void setScrollBarStyle(final int style) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setScrollBarStyle(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollBarStyle(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setScrollContainer(boolean)}.
		 */
		@Override
		public final void setScrollContainer(final boolean isScrollContainer) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setScrollContainer(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollContainer(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setScrollX(int)}.
		 */
		@Override
		public final void setScrollX(final int value) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setScrollX(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollX(value);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollX(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setScrollY(int)}.
		 */
		@Override
		public final void setScrollY(final int value) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setScrollY(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollY(value);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollY(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setScrollbarFadingEnabled(boolean)}.
		 */
		@Override
		public final void setScrollbarFadingEnabled(final boolean fadeScrollbars) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setSelected(boolean)}.
		 */
		@Override
		public final void setSelected(final boolean selected) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setSelected(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSelected(selected);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSelected(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setSoundEffectsEnabled(boolean)}.
		 */
		@Override
		public final void setSoundEffectsEnabled(final boolean soundEffectsEnabled) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setSystemUiVisibility(int)}.
		 */
		@Override
		public final void setSystemUiVisibility(final int visibility) {
			// Passes the visibility flags int unchanged to the host view.
			logger.debug("remote call to setSystemUiVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSystemUiVisibility(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setTextAlignment(int)}.
		 */
		@Override
		public final void setTextAlignment(final int textAlignment) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setTextAlignment(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextAlignment(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setTextDirection(int)}.
		 */
		@Override
		public final void setTextDirection(final int textDirection) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setTextDirection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTextDirection(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setTop(int)}.
		 */
		@Override
		public final void setTop(final int top) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setTop(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTop(top);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTop(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setTranslationX(float)}.
		 */
		@Override
		public final void setTranslationX(final float translationX) {
			// Void float setter on the view facet; errors are only logged.
			logger.debug("remote call to setTranslationX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationX(translationX);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setTranslationY(float)}.
		 */
		@Override
		public final void setTranslationY(final float translationY) {
			// Void float setter on the view facet; errors are only logged.
			logger.debug("remote call to setTranslationY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setTranslationY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setVerticalFadingEdgeEnabled(boolean)}.
		 */
		@Override
		public final void setVerticalFadingEdgeEnabled(final boolean verticalFadingEdgeEnabled) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setVerticalScrollBarEnabled(boolean)}.
		 */
		@Override
		public final void setVerticalScrollBarEnabled(final boolean verticalScrollBarEnabled) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setVerticalScrollbarPosition(int)}.
		 */
		@Override
		public final void setVerticalScrollbarPosition(final int position) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setVisibility(int)}.
		 */
		@Override
		public final void setVisibility(final int visibility) {
			// Passes the visibility int unchanged; it is read back through getVisibility.
			logger.debug("remote call to setVisibility(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVisibility(visibility);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setVisibility(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setWillNotCacheDrawing(boolean)}.
		 */
		@Override
		public final void setWillNotCacheDrawing(final boolean willNotCacheDrawing) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setWillNotDraw(boolean)}.
		 */
		@Override
		public final void setWillNotDraw(final boolean willNotDraw) {
			// Void setter on the view facet; errors are only logged.
			logger.debug("remote call to setWillNotDraw(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setWillNotDraw(boolean)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setX(float)}.
		 */
		@Override
		public final void setX(final float x) {
			// Void float setter on the view facet; errors are only logged.
			logger.debug("remote call to setX(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setX(x);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setX(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setY(float)}.
		 */
		@Override
		public final void setY(final float y) {
			// Last of the view-facet setters; it follows the same publish, send and clear
			// sequence.
			logger.debug("remote call to setY(float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setY(y);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setY(float)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #showContextMenu()}.
		 */
		@Override
		public final boolean showContextMenu() {
			// Boolean view-facet request that returns the host's answer, or false on failure.
			logger.debug("remote call to showContextMenu()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.showContextMenu();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for showContextMenu()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #willNotCacheDrawing()}.
		 */
		@Override
		public final boolean willNotCacheDrawing() {
			// Boolean view-facet query; the fallback is false.
			logger.debug("remote call to willNotCacheDrawing()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for willNotCacheDrawing()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #willNotDraw()}.
		 */
		@Override
		public final boolean willNotDraw() {
			// Last method on the view facet; the fallback is false.
			logger.debug("remote call to willNotDraw()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotDraw();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for willNotDraw()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #addStatesFromChildren()}.
		 */
		@Override
		public final boolean addStatesFromChildren() {
			// First of the view-group methods, which use the proxy from slot 3. A failed call
			// returns false.
			logger.debug("remote call to addStatesFromChildren()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.addStatesFromChildren();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for addStatesFromChildren()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Remote reference to {@link #addView(RaptorView)}.
		 */
		@Override
		public final void addView(final RaptorView child) {
			// The single-argument addView keeps its name on the group proxy, and the child is
			// marshalled with the call.
			logger.debug("remote call to addView(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addView(child);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for addView(RaptorView)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #addView(RaptorView,int)}.
		 */
		@Override
		public final void addView(final RaptorView child,final int index) {
			// This overload is renamed to addViewWithIndex on the proxy because AIDL names must be
			// unique. The child and index pass through in order.
			logger.debug("remote call to addViewWithIndex(RaptorView, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addViewWithIndex(child,index);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for addViewWithIndex(RaptorView, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #addView(RaptorView,int,int)}.
		 */
		@Override
		public final void addView(final RaptorView child,final int width,final int height) {
			// This overload is renamed to addViewWithHeightAndWidth. The arguments still go in the
			// order child, width, height, exactly as received.
			logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addViewWithHeightAndWidth(child,width,height);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #clearDisappearingChildren()}.
		 */
		@Override
		public final void clearDisappearingChildren() {
			// Void group-facet forward; errors are only logged.
			logger.debug("remote call to clearDisappearingChildren()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.clearDisappearingChildren();
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for clearDisappearingChildren()",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #clearFocus()}.
		 */
		@Override
		public final void clearFocus() {
			// clearFocus is sent over the view-group facet rather than the view facet, so it
			// depends on slot 3 of the binder array.
			logger.debug("remote call to clearFocus()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.clearFocus();
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for clearFocus()",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #findFocusedRaptorView()}.
		 */
		@Override
		public final RaptorView findFocusedRaptorView() {
			// Returns the host's focused descendant, or null when the call fails.
			logger.debug("remote call to findFocusedRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.findFocusedRaptorView();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for findFocusedRaptorView()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #getRaptorChildAt(int)}.
		 */
		@Override
		public final RaptorView getRaptorChildAt(final int index) {
			// Returns the child at the index as reported by the host. A failed call also returns
			// null.
			logger.debug("remote call to getRaptorChildAt(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.getRaptorChildAt(index);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getRaptorChildAt(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #getChildCount()}.
		 */
		@Override
		public final int getChildCount() {
			// Failure yields -1, so a caller's loop of the form i < getChildCount() runs zero
			// times after a Binder error.
			logger.debug("remote call to getChildCount()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.getChildCount();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getChildCount()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #indexOfChild(RaptorView)}.
		 */
		@Override
		public final int indexOfChild(final RaptorView child) {
			// Returns the host's index for the child; the fallback is -1.
			logger.debug("remote call to indexOfChild(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.indexOfChild(child);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for indexOfChild(RaptorView)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #removeAllViews()}.
		 */
		@Override
		public final void removeAllViews() {
			// Void group-facet forward; errors are only logged.
			logger.debug("remote call to removeAllViews()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeAllViews();
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeAllViews()",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #removeView(RaptorView)}.
		 */
		@Override
		public final void removeView(final RaptorView view) {
			// Void group-facet forward; the view is marshalled with the call.
			logger.debug("remote call to removeView(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeView(view);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeView(RaptorView)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #removeViewAt(int)}.
		 */
		@Override
		public final void removeViewAt(final int index) {
			// Void group-facet forward of the index.
			logger.debug("remote call to removeViewAt(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeViewAt(index);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeViewAt(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #removeViews(int,int)}.
		 */
		@Override
		public final void removeViews(final int start,final int count) {
			// Sends start and count in that order to the group facet.
			logger.debug("remote call to removeViews(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeViews(start,count);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeViews(int, int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #getCount()}.
		 */
		@Override
		public final int getCount() {
			// First of the adapter-view methods, which use the proxy from slot 4. Like
			// getChildCount, the -1 fallback makes a loop of the form i < getCount() run zero
			// times.
			logger.debug("remote call to getCount()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getCount();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getCount()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getEmptyRaptorView()}.
		 */
		@Override
		public final RaptorView getEmptyRaptorView() {
			// Returns the host's empty-state view, or null on failure.
			logger.debug("remote call to getEmptyRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getEmptyRaptorView();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getEmptyRaptorView()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #getFirstVisiblePosition()}.
		 */
		@Override
		public final int getFirstVisiblePosition() {
			// Adapter-facet int getter; the fallback is -1.
			logger.debug("remote call to getFirstVisiblePosition()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getFirstVisiblePosition();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getFirstVisiblePosition()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getItemIdAtPosition(int)}.
		 */
		@Override
		public final long getItemIdAtPosition(final int position) {
			// Returns a long, so the -1 fallback widens to -1L.
			logger.debug("remote call to getItemIdAtPosition(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getItemIdAtPosition(position);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getItemIdAtPosition(int)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getLastVisiblePosition()}.
		 */
		@Override
		public final int getLastVisiblePosition() {
			// Adapter-facet int getter; the fallback is -1.
			logger.debug("remote call to getLastVisiblePosition()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getLastVisiblePosition();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getLastVisiblePosition()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getRaptorOnItemClickListener()}.
		 */
		@Override
		public final IRaptorOnItemClickListener getRaptorOnItemClickListener() {
			// Fetches the item-click listener as that listener type's Remote.
			logger.debug("remote call to getRaptorOnItemClickListener()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorOnItemClickListener.Remote remoteRaptorOnItemClickListener = remoteIRaptorAdapterView.getRaptorOnItemClickListener();
				// Null stays null. Otherwise the Remote's getLocalInterface supplies the value
				// returned to the caller.
				return (remoteRaptorOnItemClickListener != null) ? remoteRaptorOnItemClickListener.getLocalInterface() : null;
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getRaptorOnItemClickListener()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #getRaptorOnItemLongClickListener()}.
		 */
		@Override
		public final IRaptorOnItemLongClickListener getRaptorOnItemLongClickListener() {
			// Fetches the item-long-click listener as that listener type's Remote.
			logger.debug("remote call to getRaptorOnItemLongClickListener()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorOnItemLongClickListener.Remote remoteRaptorOnItemLongClickListener = remoteIRaptorAdapterView.getRaptorOnItemLongClickListener();
				// Null stays null. Otherwise the Remote's getLocalInterface supplies the value
				// returned to the caller.
				return (remoteRaptorOnItemLongClickListener != null) ? remoteRaptorOnItemLongClickListener.getLocalInterface() : null;
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getRaptorOnItemLongClickListener()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #getRaptorOnItemSelectedListener()}.
		 */
		@Override
		public final IRaptorOnItemSelectedListener getRaptorOnItemSelectedListener() {
			// Fetches the item-selected listener as that listener type's Remote.
			logger.debug("remote call to getRaptorOnItemSelectedListener()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				final IRaptorOnItemSelectedListener.Remote remoteRaptorOnItemSelectedListener = remoteIRaptorAdapterView.getRaptorOnItemSelectedListener();
				// Null stays null. Otherwise the Remote's getLocalInterface supplies the value
				// returned to the caller.
				return (remoteRaptorOnItemSelectedListener != null) ? remoteRaptorOnItemSelectedListener.getLocalInterface() : null;
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getRaptorOnItemSelectedListener()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #getPositionForView(RaptorView)}.
		 */
		@Override
		public final int getPositionForView(final RaptorView view) {
			// Returns the host's position for the view; the fallback is -1.
			logger.debug("remote call to getPositionForView(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getPositionForView(view);
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getPositionForView(RaptorView)",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getSelectedItemId()}.
		 */
		@Override
		public final long getSelectedItemId() {
			// The long result falls back to -1L on failure.
			logger.debug("remote call to getSelectedItemId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getSelectedItemId();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getSelectedItemId()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getSelectedItemPosition()}.
		 */
		@Override
		public final int getSelectedItemPosition() {
			// Adapter-facet int getter; the fallback is -1.
			logger.debug("remote call to getSelectedItemPosition()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getSelectedItemPosition();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getSelectedItemPosition()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Remote reference to {@link #getSelectedRaptorView()}.
		 */
		@Override
		public final RaptorView getSelectedRaptorView() {
			// Returns the host's selected view, or null on failure.
			logger.debug("remote call to getSelectedRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getSelectedRaptorView();
			} catch(RemoteException e){ 
				logger.error("Remote call failed for getSelectedRaptorView()",e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Remote reference to {@link #setEmptyView(RaptorView)}.
		 */
		@Override
		public final void setEmptyView(final RaptorView emptyView) {
			// Void adapter-facet forward; the empty view is marshalled with the call.
			logger.debug("remote call to setEmptyView(RaptorView)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setEmptyView(emptyView);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setEmptyView(RaptorView)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setOnItemClickListener(IRaptorOnItemClickListener)}.
		 */
		@Override
		public final void setOnItemClickListener(final IRaptorOnItemClickListener listener) {
			// The item listener is wrapped in its Remote so it can cross Binder, then sent over
			// the adapter facet rather than the view facet.
			logger.debug("remote call to setOnItemClickListener(IRaptorOnItemClickListener)");
			try {
				// A null listener stays null; a non-null one goes through its Remote's getInstance
				// before the PID is set.
				final IRaptorOnItemClickListener.Remote remoteListener = (listener == null) ? null : IRaptorOnItemClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setOnItemClickListener(remoteListener);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnItemClickListener(IRaptorOnItemClickListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setOnItemLongClickListener(IRaptorOnItemLongClickListener)}.
		 */
		@Override
		public final void setOnItemLongClickListener(final IRaptorOnItemLongClickListener listener) {
			// Same wrap-then-forward sequence as setOnItemClickListener, using the long-click
			// listener's Remote type.
			logger.debug("remote call to setOnItemLongClickListener(IRaptorOnItemLongClickListener)");
			try {
				// A null listener stays null; a non-null one goes through its Remote's getInstance
				// before the PID is set.
				final IRaptorOnItemLongClickListener.Remote remoteListener = (listener == null) ? null : IRaptorOnItemLongClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setOnItemLongClickListener(remoteListener);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnItemLongClickListener(IRaptorOnItemLongClickListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setOnItemSelectedListener(IRaptorOnItemSelectedListener)}.
		 */
		@Override
		public final void setOnItemSelectedListener(final IRaptorOnItemSelectedListener listener) {
			// Same wrap-then-forward sequence, using the selection listener's Remote type.
			logger.debug("remote call to setOnItemSelectedListener(IRaptorOnItemSelectedListener)");
			try {
				// A null listener stays null; a non-null one goes through its Remote's getInstance
				// before the PID is set.
				final IRaptorOnItemSelectedListener.Remote remoteListener = (listener == null) ? null : IRaptorOnItemSelectedListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setOnItemSelectedListener(remoteListener);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnItemSelectedListener(IRaptorOnItemSelectedListener)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Remote reference to {@link #setSelection(int)}.
		 */
		@Override
		public final void setSelection(final int position) {
			// Last forwarding method. It sends the position over the adapter facet and returns
			// normally on failure.
			logger.debug("remote call to setSelection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setSelection(position);
				return;
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSelection(int)",e);
				return;
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The Binder object that writeToParcel places in slot 0. Its concrete class is the marker
		 * that isLocal and getLocalInterface test for.
		 */
		private static final class IRemoteRaptorAbsListViewStub extends IRemoteRaptorAbsListView.Stub {
			/**
			 * A strong reference. Once writeToParcel clears the weak impl, this field is what
			 * keeps the implementation reachable from its Remote.
			 */
			private final IRaptorAbsListView rpcInterface;
			private final IRaptorAbsListView.Remote remoteContainer;

			/**
			 * Created only through createBinder, which writeToParcel calls with this Remote as the
			 * container.
			 */
			public IRemoteRaptorAbsListViewStub(final IRaptorAbsListView rpcInterface,final IRaptorAbsListView.Remote remote) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			/**
			 * Lets a receiver in the same process reach the implementation directly instead of
			 * going through Binder.
			 */
			public IRaptorAbsListView getLocalInterface() {
				return rpcInterface;
			}
		}

		/**
		 * RemoteAPI member variables
		 */
		private WeakReference<IRaptorAbsListView> impl;
		/**
		 * Parent facet proxy. Like the other three facet fields, it is set either from an incoming
		 * Parcel or by writeToParcel from fresh stubs, and it stays null on a Remote that has been
		 * neither.
		 */
		private IRemoteRaptorViewParent remoteIRaptorViewParent;
		/**
		 * View facet proxy; it carries most forwarded calls, including every view-level listener
		 * setter.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		/**
		 * View-group facet proxy; it carries child management and clearFocus.
		 */
		private IRemoteRaptorViewGroup remoteIRaptorViewGroup;
		/**
		 * Adapter-view facet proxy; it carries counts, positions, selection and item listeners.
		 */
		private IRemoteRaptorAdapterView remoteIRaptorAdapterView;
	}

	/**
	 * Factory hook for building a Remote from a Parcel. Any implementation passed to
	 * setUnmarshaller must read the layout writeToParcel produces: two ints, then the five-binder
	 * array.
	 */
	static interface IRaptorAbsListViewUnmarshaller {
		public IRaptorAbsListView.Remote newInstance(final Parcel data);
	}
}
