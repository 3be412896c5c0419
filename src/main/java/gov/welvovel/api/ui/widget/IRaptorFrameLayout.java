/*
 * Defines a frame-layout contract and a Parcelable proxy, Remote, that lets a layout object in one
 * process be driven from another over Android binder. In the home process, getInstance wraps an
 * implementation in a Remote that holds it only weakly. The first writeToParcel turns that wrapper
 * into four binder stubs, one for the layout and one each for the view-parent, view and view-group
 * facets, and writes them after the host PID and identity hash. A Remote read back from a parcel
 * holds the binder proxies instead. Each interface method then forwards to the binder for the
 * facet that declares it, with the host PID registered in ParcelCache around the call and a fixed
 * default returned when the transaction fails. On the host, IRemoteRaptorFrameLayoutStub runs
 * incoming calls on the implementation and moves setForegroundGravity onto the main looper thread,
 * blocking the caller until that call has run.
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
import gov.welvovel.remote.ui.widget.IRemoteRaptorFrameLayout;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Layout-specific members on top of the view-group contract. Remote.getInstance accepts any
 * implementation of this interface and returns a proxy that can be written to a Parcel, so
 * everything declared here and in the super-interfaces must survive that round trip.
 */
public interface IRaptorFrameLayout extends IRaptorViewGroup {
    
    /**
     * When called through a Remote, a failed transaction also yields -1, so a caller holding a
     * proxy sees the same number for a failure as for a host that really answers -1.
     */
    public int getForegroundGravity();
    
    public boolean getMeasureAllChildren();
    
    /**
     * Through a proxy, the host runs this one on the main looper thread and the calling binder
     * thread waits for it. The other four members here run on whichever thread delivers the call
     * to the stub.
     */
    public void setForegroundGravity(int foregroundGravity);
    
    /**
     * Through a proxy, this runs on the receiving thread with no hand-off, unlike
     * setForegroundGravity.
     */
    public void setMeasureAllChildren(boolean measureAll);
    
    /**
     * Proxy callers get false both when the host answers false and when the transaction fails.
     */
    public boolean shouldDelayChildPressedState();
    
    /**
     * One class serves both ends of the link. Built by getInstance, it holds the local
     * implementation and becomes exportable. Built from a parcel, it holds binder proxies and
     * forwards calls. It also implements the view and view-group interfaces so a single object can
     * stand in for every facet, sending each method to the binder of the facet that declares it.
     */
    static class Remote 
    implements Parcelable, IRaptorFrameLayout, IRemoteAPI<IRaptorFrameLayout>,
    RaptorView, RaptorViewGroup {
        /**
         * Shared with the nested stub. Every forwarding call writes one debug entry before the
         * transaction and one error entry when it fails, so debug logging adds one log line per
         * cross-process call.
         */
        private static final Logger logger = Logger.getLogger(Remote.class);
    
        /**
         * Pairs implementations with the Remote made for them. getInstance reads it first and adds
         * to it when nothing is found. writeToParcel reports each implementation to it on first
         * export, and clearLiveImpls and cleanInstanceCache act on it as a whole, across every
         * Remote of this type in the process.
         */
        private static final RemoteInstanceCache<IRaptorFrameLayout, Remote> instanceCache = new RemoteInstanceCache<IRaptorFrameLayout, Remote>();
    
        
        /**
         * The factory in force until setUnmarshaller replaces it. It calls the parcel constructor,
         * which must read the fields in exactly the order writeToParcel wrote them.
         */
        private static final IRaptorFrameLayoutUnmarshaller defaultUnmarshaller = new IRaptorFrameLayoutUnmarshaller() {
            @Override
            public Remote newInstance(Parcel source) {
                return new Remote(source);
            }  
        };
        
        /**
         * Static and reassignable. CREATOR and unmarshall both read it at call time, so a
         * replacement affects every later unparcel of this type in the process, including parcels
         * already received but not yet read.
         */
        static IRaptorFrameLayoutUnmarshaller unmarshaller = defaultUnmarshaller;
        
        /**
         * The field the Parcelable contract looks up by name. createFromParcel goes through the
         * current unmarshaller instead of the constructor, so a replacement factory can hand back
         * its own Remote, for example a subclass using the protected parcel constructor.
         */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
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
         * PID of the process that owns the implementation. It is taken from myPid when the
         * implementation is wrapped and copied unchanged through every parcel, so in a receiving
         * process it still names the home process. Each forwarding method passes it to
         * ParcelCache.setRemotePid.
         */
        private final int hostPID;
        /**
         * System.identityHashCode of the implementation in its home process. It is carried across
         * parcels, and equals compares it with hostPID.
         */
        private final int identityHash;
        
        /**
         * Non-null only in a Remote made by getInstance and not yet parcelled, because
         * writeToParcel sets it to null after the first export. Being a weak reference, it does
         * not by itself keep the implementation reachable. The first writeToParcel therefore needs
         * the implementation to still be reachable, since each createBinder there takes
         * impl.get().
         */
        private WeakReference<IRaptorFrameLayout> impl;
        /**
         * Binder interface for the layout's own five methods. It stays null in a freshly wrapped
         * Remote until writeToParcel creates a stub. In a Remote read from a parcel it is whatever
         * asInterface returned, and isLocal and getLocalInterface test whether that object is this
         * file's own stub class.
         */
        private IRemoteRaptorFrameLayout remoteMe;
        
        //Cached interfaces
        private IRemoteRaptorViewParent remoteIRaptorViewParent;
        /**
         * Target of every forwarding method declared by the view interface. Like remoteMe, it is
         * filled by the parcel constructor or by the first writeToParcel, and it is null before
         * either has run.
         */
        private IRemoteRaptorView remoteIRaptorView;
        /**
         * Target of the view-group methods, from addStatesFromChildren through removeViews. The
         * same filling rule as the other cached interfaces applies.
         */
        private IRemoteRaptorViewGroup remoteIRaptorViewGroup;
        
        /**
         * Reached only from getInstance. It records this process's PID and the identity hash of
         * the implementation. remoteMe and the three cached interfaces stay null, so the
         * forwarding methods have no target until the object has been written to a parcel once.
         */
        private Remote(IRaptorFrameLayout rpcInterface) {
            this.impl = new WeakReference<IRaptorFrameLayout>(rpcInterface);
            this.hostPID = android.os.Process.myPid();
            this.identityHash = System.identityHashCode(rpcInterface);
        }

        /**
         * Reads exactly what writeToParcel writes, in the same order: a leading int that is
         * ignored, hostPID, identityHash, then a four-element binder array. impl is never set
         * here, so a later writeToParcel on this object reuses the binders it already holds
         * instead of building stubs.
         */
        protected Remote(Parcel source) {
            // The value is discarded, but the read still has to happen: without it, hostPID and
            // identityHash would each be taken from the slot one position earlier than the one
            // written for them.
            source.readInt();
            this.hostPID = source.readInt();
            this.identityHash = source.readInt();
        
            // Index order must match writeToParcel: 0 is the layout, 1 the view parent, 2 the
            // view, 3 the view group. An array shorter than four throws
            // ArrayIndexOutOfBoundsException partway through this constructor.
            IBinder[] binders = source.createBinderArray();
            // The standard AIDL asInterface returns the stub object itself when the binder belongs
            // to this process and a proxy otherwise. isLocal relies on that difference.
            this.remoteMe = IRemoteRaptorFrameLayout.Stub.asInterface(binders[0]);
            //Cached interfaces
            this.remoteIRaptorViewParent = IRemoteRaptorViewParent.Stub
                            .asInterface(binders[1]);
            this.remoteIRaptorView = IRemoteRaptorView.Stub
                            .asInterface(binders[2]);
            this.remoteIRaptorViewGroup = IRemoteRaptorViewGroup.Stub
                            .asInterface(binders[3]);
        }
        
        /**
         * No file descriptors are written, only ints and binders, so the content flags are zero.
         */
        @Override
        public final int describeContents() {
            return 0;
        }
        
        /**
         * The first call on a Remote made by getInstance builds the four stubs from the
         * implementation, reports the pair to the instance cache and drops the weak reference.
         * Every later call, and every call on a Remote read from a parcel, writes the binders it
         * already holds. The layout must stay in step with the parcel constructor: one int,
         * hostPID, identityHash, then the binder array.
         */
        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // A fixed leading int. The reading side never checks its value; only its position
            // matters.
            dest.writeInt(15);
            dest.writeInt(this.hostPID);
            dest.writeInt(this.identityHash);
        
        
            // Slots 0 to 3 take the layout, view-parent, view and view-group binders in that
            // order. The parcel constructor indexes the array the same way.
            final IBinder[] binders = new IBinder[4];
            if (this.impl != null) {
                // Only the layout stub gets this Remote as its container; the three facet stubs
                // below are built with null.
                this.remoteMe = createBinder(this.impl.get(), this);
        
                //Generate cached interfaces
                this.remoteIRaptorViewParent = IRaptorViewParent.Remote
                                .createBinder(this.impl.get(), null);
                this.remoteIRaptorView = IRaptorView.Remote.createBinder(
                                this.impl.get(), null);
                this.remoteIRaptorViewGroup = IRaptorViewGroup.Remote
                                .createBinder(this.impl.get(), null);
        
                // Runs before impl is cleared, while the implementation can still be fetched from
                // the weak reference.
                instanceCache.transitionToRemote(this.impl.get(), this);
                // Clearing impl marks the wrapper as exported, so this block runs at most once per
                // Remote. Every later parcel then carries the same four binders rather than fresh
                // stubs.
                this.impl = null;
            }
        
            // By this point one of two paths has set all four interfaces: the block above for a
            // locally made Remote, or the parcel constructor for one read from a parcel.
            binders[0] = this.remoteMe.asBinder();
            //Cached interfaces
            binders[1] = this.remoteIRaptorViewParent.asBinder();
            binders[2] = this.remoteIRaptorView.asBinder();
            binders[3] = this.remoteIRaptorViewGroup.asBinder();
            // The binders are written after the three ints, matching the read order of
            // createBinderArray in the parcel constructor.
            dest.writeBinderArray(binders);
        }
        
        /**
         * Equality rests on identityHash and hostPID.
         */
        @Override
        public boolean equals(Object o) {
        // Two Remotes are equal when they describe the same implementation in the same host
        // process, whether one is the original wrapper and the other a copy read from a parcel.
        // For example, identityHash 42 with hostPID 1000 on both sides compares equal even though
        // the binder fields differ. Any object that is not a Remote, the wrapped implementation
        // included, compares unequal.
        return 	(o instanceof Remote)
        ?   ((Remote) o).identityHash == this.identityHash && ((Remote) o).hostPID == this.hostPID
        		:	 false;
        }
        
        @Override
        public int hashCode() {
            // Uses identityHash alone. Equal Remotes always share it, so this agrees with equals,
            // while wrappers from different hosts that happen to share a hash land in the same
            // bucket and are told apart by equals.
            return this.identityHash;
        }
        
        /**
         * Each call builds a new host-side stub around the implementation; writeToParcel passes
         * this Remote as the container. Because writeToParcel clears impl after its first export,
         * it calls this once per Remote.
         */
        public static final IRemoteRaptorFrameLayout createBinder(
                            IRaptorFrameLayout rpcInterface, Remote remote) {
            return new IRemoteRaptorFrameLayoutStub(rpcInterface, remote);
        }

        
        @Override
        public final boolean isLocal(){
        // True when the layout binder resolved to the stub class defined in this file, which
        // happens when the implementation lives in this process. A wrapper from getInstance that
        // has never been parcelled has a null remoteMe and reports false.
        return 	(this.remoteMe instanceof IRemoteRaptorFrameLayoutStub)
        ?   true
        		:	 false;
        }
        
        @Override
        public final IRaptorFrameLayout getLocalInterface() {
        // When the implementation lives in this process, callers get the real object and skip the
        // binder path; otherwise they get the proxy itself. A never-parcelled wrapper also returns
        // itself, because its remoteMe is null.
        return 	(this.remoteMe instanceof IRemoteRaptorFrameLayoutStub)
        ?   ((IRemoteRaptorFrameLayoutStub) this.remoteMe).getLocalInterface()
        		:	 this;
        }
        
        @Override
        public final int getHostPID() {
            return this.hostPID;
        }
        
        @Override
        public final int getIdentityHash() {
            return this.identityHash;
        }
        
        /**
         * Replaces the factory that CREATOR and unmarshall use for every later read in this
         * process.
         */
        public static final void setUnmarshaller(IRaptorFrameLayoutUnmarshaller unmarshaller) {
            Remote.unmarshaller = unmarshaller;
        }
        
        /**
         * Same path as CREATOR.createFromParcel, for callers that read the parcel themselves. The
         * parcel must be positioned at the leading int that writeToParcel wrote.
         */
        public static final Remote unmarshall(Parcel source) {
            return unmarshaller.newInstance(source);
        }
        
        /**
         * Returns null for null and the argument itself when it is already a Remote. Otherwise it
         * returns the Remote the instance cache holds for the implementation, creating and
         * recording a new one when the cache has none. This lets repeated calls for one
         * implementation share a wrapper instead of each exporting its own stubs.
         */
        public static final Remote getInstance(IRaptorFrameLayout rpcInterface) {
            Remote remote;
            if (rpcInterface == null) {
                remote = null;
            } else if (rpcInterface instanceof Remote) {
                remote = (Remote) rpcInterface;
            } else {
                remote = Remote.instanceCache.getRemote(rpcInterface);
                if (remote == null) {
                    // addLocal records the new pair in the same cache that getRemote consulted
                    // above.
                    remote = new Remote(rpcInterface);
                    Remote.instanceCache.addLocal(rpcInterface, remote);
                }
            }
            return remote;
        }
        
        public static final void clearLiveImpls() {
            // Empties the whole cache, affecting every Remote of this type in the process, not
            // just one wrapper.
            Remote.instanceCache.clear();
        }
        
        public static final void cleanInstanceCache() {
            // Delegates to the cache's cleanImpls. Unlike clearLiveImpls, it does not call clear.
            Remote.instanceCache.cleanImpls();
        }
        
        @Override
        public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
            // Watches only the layout binder. remoteMe must already be set, so the Remote has to
            // come from a parcel or have been written to one.
            this.remoteMe.asBinder().linkToDeath(recipient, flags);
        }
        
        @Override
        public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
            // The flags argument is handed through unchanged. The recipient must be the one passed
            // to linkToDeath on the same binder for it to be removed.
            this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
        }
        
        /**
         * Shape shared by every forwarding method below: debug log, register the host PID, make
         * the binder call, and on RemoteException log and return a default. The default is -1 for
         * int and float results, false for booleans and null for objects, while void methods only
         * log. Unchecked exceptions are not caught and propagate once the finally has run.
         */
        @Override
        public final int getForegroundGravity() {
            logger.debug("remote call to getForegroundGravity()");
        
            try {
                // Set inside the try, so the finally pairs it with clearRemotePid on every exit: a
                // normal return, a RemoteException, or an unchecked exception leaving the method.
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteMe.getForegroundGravity();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getForegroundGravity()", e);
                // -1 is the failure value for int and float results throughout this class. It
                // reaches the caller exactly as a host answering -1 would.
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Forwarded over the layout binder; false on failure.
         */
        @Override
        public final boolean getMeasureAllChildren() {
            logger.debug("remote call to getMeasureAllChildren()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteMe.getMeasureAllChildren();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMeasureAllChildren()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void forwarders only log a failure, and the caller gets no signal that the value was not
         * set. On the host, the stub runs this one on the main looper thread while the binder
         * thread waits.
         */
        @Override
        public final void setForegroundGravity(int foregroundGravity) {
            logger.debug("remote call to setForegroundGravity(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteMe.setForegroundGravity(foregroundGravity);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setForegroundGravity(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * On the host, the stub runs this one directly on the receiving thread.
         */
        @Override
        public final void setMeasureAllChildren(boolean measureAll) {
            logger.debug("remote call to setMeasureAllChildren(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteMe.setMeasureAllChildren(measureAll);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMeasureAllChildren(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Last of the five methods routed through remoteMe. The view-parent methods that follow
         * use remoteIRaptorViewParent instead.
         */
        @Override
        public final boolean shouldDelayChildPressedState() {
            logger.debug("remote call to shouldDelayChildPressedState()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteMe.shouldDelayChildPressedState();
            } catch (RemoteException e) {
                logger.error("Remote call failed for shouldDelayChildPressedState()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * First of the view-parent methods, all routed to remoteIRaptorViewParent. The child is
         * handed to the binder interface as given.
         */
        @Override
        public final void bringChildToFront(RaptorView child) {
            logger.debug("remote call to bringChildToFront(RaptorView)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewParent.bringChildToFront(child);
            } catch (RemoteException e) {
                logger.error("Remote call failed for bringChildToFront(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void view-parent call; a failure leaves only the error log entry.
         */
        @Override
        public final void childDrawableStateChanged(RaptorView child) {
            logger.debug("remote call to childDrawableStateChanged(RaptorView)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewParent.childDrawableStateChanged(child);
            } catch (RemoteException e) {
                logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Same shape as bringChildToFront with a different binder method.
         */
        @Override
        public final void clearChildFocus(RaptorView child) {
            logger.debug("remote call to clearChildFocus(RaptorView)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewParent.clearChildFocus(child);
            } catch (RemoteException e) {
                logger.error("Remote call failed for clearChildFocus(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Returns the binder's RaptorView as it comes back, with no unwrapping. null also results
         * when the call fails.
         */
        @Override
        public final RaptorView focusSearch(RaptorView v, int direction) {
            logger.debug("remote call to focusSearch(RaptorView, int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorViewParent.focusSearch(v, direction);
            } catch (RemoteException e) {
                logger.error("Remote call failed for focusSearch(RaptorView, int)", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void view-parent call with a single view argument.
         */
        @Override
        public final void focusableViewAvailable(RaptorView v) {
            logger.debug("remote call to focusableViewAvailable(RaptorView)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewParent.focusableViewAvailable(v);
            } catch (RemoteException e) {
                logger.error("Remote call failed for focusableViewAvailable(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * r and offset are passed through as given. false is returned when the call fails, the
         * same value a host gives for a negative answer.
         */
        @Override
        public final boolean getChildVisibleRect(RaptorView child, Rect r, Point offset) {
            logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorViewParent.getChildVisibleRect(child, r, offset);
            } catch (RemoteException e) {
                logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The binder hands back the parent as a Remote wrapper. getLocalInterface swaps it for the
         * real object when the parent lives in this process, and a null result stays null.
         */
        @Override
        public final IRaptorViewParent getRaptorParent() {
            logger.debug("remote call to getRaptorParent()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorViewParent.Remote result = this.remoteIRaptorViewParent.getRaptorParent();
                // Unwrapping here means a same-process parent comes back as its implementation
                // rather than a proxy.
                return result != null ? result.getLocalInterface() : null;
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRaptorParent()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void view-parent call taking a child and a rectangle.
         */
        @Override
        public final void invalidateChild(RaptorView child, Rect r) {
            logger.debug("remote call to invalidateChild(RaptorView, Rect)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewParent.invalidateChild(child, r);
            } catch (RemoteException e) {
                logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Unwraps its result the same way as getRaptorParent. The location array and rectangle are
         * passed through as given.
         */
        @Override
        public final IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r) {
            logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorViewParent.Remote result = this.remoteIRaptorViewParent.invalidateRaptorChildInParent(location, r);
                return result != null ? result.getLocalInterface() : null;
            } catch (RemoteException e) {
                logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false both when no layout is requested on the host and when the call fails.
         */
        @Override
        public final boolean isLayoutRequested() {
            logger.debug("remote call to isLayoutRequested()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorViewParent.isLayoutRequested();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isLayoutRequested()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void view-parent call.
         */
        @Override
        public final void recomputeViewAttributes(RaptorView child) {
            logger.debug("remote call to recomputeViewAttributes(RaptorView)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewParent.recomputeViewAttributes(child);
            } catch (RemoteException e) {
                logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Both views are passed in the order child, focused, matching the binder method's
         * parameters.
         */
        @Override
        public final void requestChildFocus(RaptorView child, RaptorView focused) {
            logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewParent.requestChildFocus(child, focused);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure. The immediate flag is handed through unchanged.
         */
        @Override
        public final boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate) {
            logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorViewParent.requestChildRectangleOnScreen(child, rectangle, immediate);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void; the flag is handed through.
         */
        @Override
        public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * No arguments, only the PID bracketing and the view-parent binder call.
         */
        @Override
        public final void requestFitSystemWindows() {
            logger.debug("remote call to requestFitSystemWindows()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewParent.requestFitSystemWindows();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFitSystemWindows()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Routed through the view-parent binder even though this class also has a view binder.
         */
        @Override
        public final void requestLayout() {
            logger.debug("remote call to requestLayout()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewParent.requestLayout();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestLayout()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Last of the view-parent methods. The view-interface methods start next and use
         * remoteIRaptorView.
         */
        @Override
        public final void requestTransparentRegion(RaptorView child) {
            logger.debug("remote call to requestTransparentRegion(RaptorView)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewParent.requestTransparentRegion(child);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestTransparentRegion(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * First of the view methods, all routed through remoteIRaptorView. The found view comes
         * back as a RaptorView without unwrapping, and null also results when the call fails.
         */
        @Override
        public final RaptorView findRaptorViewById(int id) {
            logger.debug("remote call to findRaptorViewById(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.findRaptorViewById(id);
            } catch (RemoteException e) {
                logger.error("Remote call failed for findRaptorViewById(int)", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Float getters reuse -1 as the failure value, widened to -1.0f, so a caller sees a
         * negative alpha when the call fails.
         */
        @Override
        public final float getAlpha() {
            logger.debug("remote call to getAlpha()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getAlpha();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getAlpha()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure. It goes through the view binder like the geometry getters that follow.
         */
        @Override
        public final int getBaseline() {
            logger.debug("remote call to getBaseline()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getBaseline();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getBaseline()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * getLeft, getTop, getRight and getBottom are four separate transactions. The host's
         * values can change between them, so a set of edges read one after another is not taken at
         * a single instant.
         */
        @Override
        public final int getBottom() {
            logger.debug("remote call to getBottom()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getBottom();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getBottom()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1.0f on failure.
         */
        @Override
        public final float getCameraDistance() {
            logger.debug("remote call to getCameraDistance()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getCameraDistance();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getCameraDistance()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Returns whatever CharSequence the binder delivers, or null when the call fails.
         */
        @Override
        public final CharSequence getContentDescription() {
            logger.debug("remote call to getContentDescription()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getContentDescription();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getContentDescription()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The rectangle is passed to the binder as given. Nothing is returned here, so on failure
         * it is left as the caller supplied it.
         */
        @Override
        public final void getDrawingRect(Rect outRect) {
            logger.debug("remote call to getDrawingRect(Rect)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.getDrawingRect(outRect);
            } catch (RemoteException e) {
                logger.error("Remote call failed for getDrawingRect(Rect)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure. Like getWidth, it is a separate transaction from the edge getters.
         */
        @Override
        public final int getHeight() {
            logger.debug("remote call to getHeight()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getHeight();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getHeight()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getHorizontalFadingEdgeLength() {
            logger.debug("remote call to getHorizontalFadingEdgeLength()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getHorizontalFadingEdgeLength();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * A failed call returns -1.
         */
        @Override
        public final int getId() {
            logger.debug("remote call to getId()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getId();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getId()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean getKeepScreenOn() {
            logger.debug("remote call to getKeepScreenOn()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getKeepScreenOn();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getKeepScreenOn()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * One of the four edge getters, each a separate transaction.
         */
        @Override
        public final int getLeft() {
            logger.debug("remote call to getLeft()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getLeft();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getLeft()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getMeasuredHeight() {
            logger.debug("remote call to getMeasuredHeight()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getMeasuredHeight();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMeasuredHeight()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * A failed call gives -1, which has every bit set, so any mask applied to it for size or
         * state bits also comes out all ones.
         */
        @Override
        public final int getMeasuredHeightAndState() {
            logger.debug("remote call to getMeasuredHeightAndState()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getMeasuredHeightAndState();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMeasuredHeightAndState()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Shares the -1 failure value, with every bit set.
         */
        @Override
        public final int getMeasuredState() {
            logger.debug("remote call to getMeasuredState()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getMeasuredState();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMeasuredState()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getMeasuredWidth() {
            logger.debug("remote call to getMeasuredWidth()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getMeasuredWidth();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMeasuredWidth()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * As with getMeasuredHeightAndState, -1 has every bit set.
         */
        @Override
        public final int getMeasuredWidthAndState() {
            logger.debug("remote call to getMeasuredWidthAndState()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getMeasuredWidthAndState();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMeasuredWidthAndState()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getMinimumHeight() {
            logger.debug("remote call to getMinimumHeight()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getMinimumHeight();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getMinimumHeight()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The five next-focus getters each return -1 on failure.
         */
        @Override
        public final int getNextFocusDownId() {
            logger.debug("remote call to getNextFocusDownId()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getNextFocusDownId();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getNextFocusDownId()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getNextFocusForwardId() {
            logger.debug("remote call to getNextFocusForwardId()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getNextFocusForwardId();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getNextFocusForwardId()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getNextFocusLeftId() {
            logger.debug("remote call to getNextFocusLeftId()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getNextFocusLeftId();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getNextFocusLeftId()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getNextFocusRightId() {
            logger.debug("remote call to getNextFocusRightId()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getNextFocusRightId();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getNextFocusRightId()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Last of the next-focus getters.
         */
        @Override
        public final int getNextFocusUpId() {
            logger.debug("remote call to getNextFocusUpId()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getNextFocusUpId();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getNextFocusUpId()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The binder returns the listener as a Remote. getLocalInterface gives back the original
         * listener object when it lives in this process, and the wrapper otherwise.
         */
        @Override
        public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
            logger.debug("remote call to getRaptorOnFocusChangeListener()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                IRaptorOnFocusChangeListener.Remote result = this.remoteIRaptorView.getRaptorOnFocusChangeListener();
                return result != null ? result.getLocalInterface() : null;
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getOverScrollMode() {
            logger.debug("remote call to getOverScrollMode()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getOverScrollMode();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getOverScrollMode()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The four padding getters each make their own transaction and return -1 on failure.
         */
        @Override
        public final int getPaddingBottom() {
            logger.debug("remote call to getPaddingBottom()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getPaddingBottom();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getPaddingBottom()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getPaddingLeft() {
            logger.debug("remote call to getPaddingLeft()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getPaddingLeft();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getPaddingLeft()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getPaddingRight() {
            logger.debug("remote call to getPaddingRight()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getPaddingRight();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getPaddingRight()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getPaddingTop() {
            logger.debug("remote call to getPaddingTop()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getPaddingTop();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getPaddingTop()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1.0f on failure.
         */
        @Override
        public final float getPivotX() {
            logger.debug("remote call to getPivotX()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getPivotX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getPivotX()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1.0f on failure.
         */
        @Override
        public final float getPivotY() {
            logger.debug("remote call to getPivotY()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getPivotY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getPivotY()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * One of the four edge getters.
         */
        @Override
        public final int getRight() {
            logger.debug("remote call to getRight()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getRight();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRight()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Unlike getRaptorParent, the root view is returned as the binder delivers it, without
         * getLocalInterface.
         */
        @Override
        public final RaptorView getRootRaptorView() {
            logger.debug("remote call to getRootRaptorView()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getRootRaptorView();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRootRaptorView()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The three rotation getters return -1.0f on failure.
         */
        @Override
        public final float getRotation() {
            logger.debug("remote call to getRotation()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getRotation();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRotation()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1.0f on failure.
         */
        @Override
        public final float getRotationX() {
            logger.debug("remote call to getRotationX()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getRotationX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRotationX()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1.0f on failure.
         */
        @Override
        public final float getRotationY() {
            logger.debug("remote call to getRotationY()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getRotationY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRotationY()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1.0f on failure.
         */
        @Override
        public final float getScaleX() {
            logger.debug("remote call to getScaleX()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getScaleX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScaleX()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1.0f on failure.
         */
        @Override
        public final float getScaleY() {
            logger.debug("remote call to getScaleY()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getScaleY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScaleY()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure, the same for every scroll-bar getter below.
         */
        @Override
        public final int getScrollBarDefaultDelayBeforeFade() {
            logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getScrollBarFadeDuration() {
            logger.debug("remote call to getScrollBarFadeDuration()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getScrollBarFadeDuration();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarFadeDuration()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getScrollBarSize() {
            logger.debug("remote call to getScrollBarSize()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getScrollBarSize();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarSize()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getScrollBarStyle() {
            logger.debug("remote call to getScrollBarStyle()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getScrollBarStyle();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarStyle()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getScrollX() {
            logger.debug("remote call to getScrollX()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getScrollX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollX()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getScrollY() {
            logger.debug("remote call to getScrollY()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getScrollY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollY()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * A failed call returns -1, which as an int color has every bit set.
         */
        @Override
        public final int getSolidColor() {
            logger.debug("remote call to getSolidColor()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getSolidColor();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getSolidColor()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * One of the four edge getters.
         */
        @Override
        public final int getTop() {
            logger.debug("remote call to getTop()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getTop();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTop()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1.0f on failure.
         */
        @Override
        public final float getTranslationX() {
            logger.debug("remote call to getTranslationX()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getTranslationX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTranslationX()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1.0f on failure.
         */
        @Override
        public final float getTranslationY() {
            logger.debug("remote call to getTranslationY()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getTranslationY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTranslationY()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getVerticalFadingEdgeLength() {
            logger.debug("remote call to getVerticalFadingEdgeLength()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getVerticalFadingEdgeLength();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getVerticalScrollbarPosition() {
            logger.debug("remote call to getVerticalScrollbarPosition()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getVerticalScrollbarPosition();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getVerticalScrollbarWidth() {
            logger.debug("remote call to getVerticalScrollbarWidth()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getVerticalScrollbarWidth();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * A failed call gives -1, as with the other int getters.
         */
        @Override
        public final int getVisibility() {
            logger.debug("remote call to getVisibility()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getVisibility();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVisibility()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * A separate transaction from getHeight, so the two may reflect different moments on the
         * host.
         */
        @Override
        public final int getWidth() {
            logger.debug("remote call to getWidth()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getWidth();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getWidth()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int getWindowVisibility() {
            logger.debug("remote call to getWindowVisibility()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getWindowVisibility();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getWindowVisibility()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1.0f on failure.
         */
        @Override
        public final float getX() {
            logger.debug("remote call to getX()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getX()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1.0f on failure.
         */
        @Override
        public final float getY() {
            logger.debug("remote call to getY()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.getY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getY()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The boolean view getters from here on return false on failure.
         */
        @Override
        public final boolean hasFocus() {
            logger.debug("remote call to hasFocus()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.hasFocus();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasFocus()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean hasFocusable() {
            logger.debug("remote call to hasFocusable()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.hasFocusable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasFocusable()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean hasOnClickListeners() {
            logger.debug("remote call to hasOnClickListeners()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.hasOnClickListeners();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasOnClickListeners()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isActivated() {
            logger.debug("remote call to isActivated()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isActivated();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isActivated()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isClickable() {
            logger.debug("remote call to isClickable()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isClickable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isClickable()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isDirty() {
            logger.debug("remote call to isDirty()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isDirty();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isDirty()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isDrawingCacheEnabled() {
            logger.debug("remote call to isDrawingCacheEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isDrawingCacheEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isDrawingCacheEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isDuplicateParentStateEnabled() {
            logger.debug("remote call to isDuplicateParentStateEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isDuplicateParentStateEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * A void call placed among the boolean getters. A failure is only logged.
         */
        @Override
        public final void postInvalidate() {
            logger.debug("remote call to postInvalidate()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.postInvalidate();
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidate()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isEnabled() {
            logger.debug("remote call to isEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isFocusable() {
            logger.debug("remote call to isFocusable()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isFocusable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isFocusable()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isFocusableInTouchMode() {
            logger.debug("remote call to isFocusableInTouchMode()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isFocusableInTouchMode();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isFocusableInTouchMode()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isFocused() {
            logger.debug("remote call to isFocused()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isFocused();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isFocused()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isHapticFeedbackEnabled() {
            logger.debug("remote call to isHapticFeedbackEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isHapticFeedbackEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isHardwareAccelerated() {
            logger.debug("remote call to isHardwareAccelerated()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isHardwareAccelerated();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHardwareAccelerated()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isHorizontalFadingEdgeEnabled() {
            logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isHorizontalFadingEdgeEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isHorizontalScrollBarEnabled() {
            logger.debug("remote call to isHorizontalScrollBarEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isHorizontalScrollBarEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isHovered() {
            logger.debug("remote call to isHovered()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isHovered();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHovered()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isInEditMode() {
            logger.debug("remote call to isInEditMode()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isInEditMode();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isInEditMode()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isInTouchMode() {
            logger.debug("remote call to isInTouchMode()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isInTouchMode();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isInTouchMode()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isLongClickable() {
            logger.debug("remote call to isLongClickable()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isLongClickable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isLongClickable()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isOpaque() {
            logger.debug("remote call to isOpaque()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isOpaque();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isOpaque()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isPaddingRelative() {
            logger.debug("remote call to isPaddingRelative()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isPaddingRelative();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isPaddingRelative()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isPressed() {
            logger.debug("remote call to isPressed()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isPressed();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isPressed()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isSaveEnabled() {
            logger.debug("remote call to isSaveEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isSaveEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSaveEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isSaveFromParentEnabled() {
            logger.debug("remote call to isSaveFromParentEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isSaveFromParentEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSaveFromParentEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isScrollContainer() {
            logger.debug("remote call to isScrollContainer()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isScrollContainer();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isScrollContainer()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isScrollbarFadingEnabled() {
            logger.debug("remote call to isScrollbarFadingEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isScrollbarFadingEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isSelected() {
            logger.debug("remote call to isSelected()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isSelected();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSelected()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isShown() {
            logger.debug("remote call to isShown()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isShown();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isShown()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isSoundEffectsEnabled() {
            logger.debug("remote call to isSoundEffectsEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isSoundEffectsEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSoundEffectsEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isVerticalFadingEdgeEnabled() {
            logger.debug("remote call to isVerticalFadingEdgeEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isVerticalFadingEdgeEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean isVerticalScrollBarEnabled() {
            logger.debug("remote call to isVerticalScrollBarEnabled()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.isVerticalScrollBarEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * AIDL interfaces cannot overload method names, so this Java overload maps to the binder
         * method postInvalidateWithBounds. The log text uses the binder name, not the Java one.
         */
        @Override
        public final void postInvalidate(int left, int top, int right, int bottom) {
            logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The binder method is postInvalidateDelayedWithBounds. Arguments go in the order delay,
         * left, top, right, bottom.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
            logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The one-argument overload keeps the plain binder name postInvalidateDelayed.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds) {
            logger.debug("remote call to postInvalidateDelayed(long)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidateDelayed(long)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Mapped to the binder method requestFocusWithRect to tell it apart from the other two
         * requestFocus overloads. false on failure.
         */
        @Override
        public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
            logger.debug("remote call to requestFocusWithRect(int, Rect)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Mapped to requestFocusWithDirection; false on failure.
         */
        @Override
        public final boolean requestFocus(int direction) {
            logger.debug("remote call to requestFocusWithDirection(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.requestFocusWithDirection(direction);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusWithDirection(int)", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The no-argument overload keeps the binder name requestFocus.
         */
        @Override
        public final boolean requestFocus() {
            logger.debug("remote call to requestFocus()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.requestFocus();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocus()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean requestFocusFromTouch() {
            logger.debug("remote call to requestFocusFromTouch()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.requestFocusFromTouch();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestFocusFromTouch()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The one-argument overload keeps its binder name; the two-argument one below is renamed.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle) {
            logger.debug("remote call to requestRectangleOnScreen(Rect)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.requestRectangleOnScreen(rectangle);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Mapped to requestImmediateRectangleOnScreen, with the flag handed through unchanged.
         */
        @Override
        public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
            logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Both offsets are passed as given; the call is void.
         */
        @Override
        public final void scrollBy(int x, int y) {
            logger.debug("remote call to scrollBy(int, int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.scrollBy(x, y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for scrollBy(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void; x and y are passed as given.
         */
        @Override
        public final void scrollTo(int x, int y) {
            logger.debug("remote call to scrollTo(int, int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.scrollTo(x, y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for scrollTo(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The view setters from here on are void and only log when the transaction fails.
         */
        @Override
        public final void setActivated(boolean activated) {
            logger.debug("remote call to setActivated(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setActivated(activated);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setActivated(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The float is passed as given, with no range check on this side.
         */
        @Override
        public final void setAlpha(float alpha) {
            logger.debug("remote call to setAlpha(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setAlpha(alpha);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setAlpha(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The color int is handed through unchanged.
         */
        @Override
        public final void setBackgroundColor(int color) {
            logger.debug("remote call to setBackgroundColor(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setBackgroundColor(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBackgroundColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The resource id is an int resolved on the host side, not in this process.
         */
        @Override
        public final void setBackgroundResource(int resid) {
            logger.debug("remote call to setBackgroundResource(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setBackgroundResource(resid);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBackgroundResource(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Each edge setter is its own transaction, so setting all four edges is four round trips.
         */
        @Override
        public final void setBottom(int bottom) {
            logger.debug("remote call to setBottom(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setBottom(bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setBottom(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setCameraDistance(float distance) {
            logger.debug("remote call to setCameraDistance(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setCameraDistance(distance);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setCameraDistance(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setClickable(boolean clickable) {
            logger.debug("remote call to setClickable(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setClickable(clickable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The CharSequence goes to the binder interface as given; null is not filtered out here.
         */
        @Override
        public final void setContentDescription(CharSequence contentDescription) {
            logger.debug("remote call to setContentDescription(CharSequence)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setContentDescription(contentDescription);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setContentDescription(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setDrawingCacheBackgroundColor(int color) {
            logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setDrawingCacheBackgroundColor(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setDrawingCacheEnabled(boolean enabled) {
            logger.debug("remote call to setDrawingCacheEnabled(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setDrawingCacheEnabled(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setDrawingCacheQuality(int quality) {
            logger.debug("remote call to setDrawingCacheQuality(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setDrawingCacheQuality(quality);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setDuplicateParentStateEnabled(boolean enabled) {
            logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setEnabled(boolean enabled) {
            logger.debug("remote call to setEnabled(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setEnabled(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setFadingEdgeLength(int length) {
            logger.debug("remote call to setFadingEdgeLength(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setFadingEdgeLength(length);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFadingEdgeLength(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setFilterTouchesWhenObscured(boolean enabled) {
            logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setFocusable(boolean focusable) {
            logger.debug("remote call to setFocusable(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setFocusable(focusable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFocusable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
            logger.debug("remote call to setFocusableInTouchMode(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
            logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setHasTransientState(boolean hasTransientState) {
            logger.debug("remote call to setHasTransientState(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setHasTransientState(hasTransientState);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHasTransientState(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
            logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
            logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setHovered(boolean hovered) {
            logger.debug("remote call to setHovered(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setHovered(hovered);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setHovered(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setId(int id) {
            logger.debug("remote call to setId(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setId(id);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setKeepScreenOn(boolean keepScreenOn) {
            logger.debug("remote call to setKeepScreenOn(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setKeepScreenOn(keepScreenOn);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setLabelFor(int id) {
            logger.debug("remote call to setLabelFor(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setLabelFor(id);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLabelFor(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setLayoutDirection(int layoutDirection) {
            logger.debug("remote call to setLayoutDirection(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setLayoutDirection(layoutDirection);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLayoutDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * One of the four edge setters.
         */
        @Override
        public final void setLeft(int left) {
            logger.debug("remote call to setLeft(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setLeft(left);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLeft(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setLongClickable(boolean longClickable) {
            logger.debug("remote call to setLongClickable(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setLongClickable(longClickable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLongClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setMinimumHeight(int minHeight) {
            logger.debug("remote call to setMinimumHeight(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setMinimumHeight(minHeight);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinimumHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setMinimumWidth(int minWidth) {
            logger.debug("remote call to setMinimumWidth(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setMinimumWidth(minWidth);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinimumWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Each of the five next-focus setters passes its id through unchanged.
         */
        @Override
        public final void setNextFocusDownId(int nextFocusDownId) {
            logger.debug("remote call to setNextFocusDownId(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setNextFocusDownId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setNextFocusForwardId(int nextFocusForwardId) {
            logger.debug("remote call to setNextFocusForwardId(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setNextFocusForwardId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setNextFocusLeftId(int nextFocusLeftId) {
            logger.debug("remote call to setNextFocusLeftId(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setNextFocusLeftId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setNextFocusRightId(int nextFocusRightId) {
            logger.debug("remote call to setNextFocusRightId(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setNextFocusRightId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Last of the next-focus setters.
         */
        @Override
        public final void setNextFocusUpId(int nextFocusUpId) {
            logger.debug("remote call to setNextFocusUpId(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setNextFocusUpId(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The listener cannot cross the process boundary as a plain object, so it is first wrapped
         * in its own Remote, which is Parcelable. A null listener is sent as null rather than
         * wrapped.
         */
        @Override
        public final void setOnClickListener(IRaptorOnClickListener listener) {
            logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
        
            try {
                // Wrapping happens inside the try but before setRemotePid. Anything getInstance
                // throws is not a RemoteException, so it propagates after the finally clears the
                // PID.
                IRaptorOnClickListener.Remote remote = listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
        
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setOnClickListener(remote);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Same wrapping as setOnClickListener, using the focus-change listener's Remote. Reading
         * the listener back through getRaptorOnFocusChangeListener unwraps it again.
         */
        @Override
        public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
            logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
        
            try {
                IRaptorOnFocusChangeListener.Remote remote = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
        
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setOnFocusChangeListener(remote);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The key listener is wrapped in its own Remote before the call, and null passes through
         * as null.
         */
        @Override
        public final void setOnKeyListener(IRaptorOnKeyListener l) {
            logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
        
            try {
                IRaptorOnKeyListener.Remote remote = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
        
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setOnKeyListener(remote);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The long-click listener is wrapped the same way.
         */
        @Override
        public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
            logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
        
            try {
                IRaptorOnLongClickListener.Remote remote = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
        
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setOnLongClickListener(remote);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The touch listener is wrapped the same way, the last of the five listener setters.
         */
        @Override
        public final void setOnTouchListener(IRaptorOnTouchListener l) {
            logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
        
            try {
                IRaptorOnTouchListener.Remote remote = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
        
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setOnTouchListener(remote);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setOverScrollMode(int overScrollMode) {
            logger.debug("remote call to setOverScrollMode(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setOverScrollMode(overScrollMode);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setOverScrollMode(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * All four values go in one transaction, in the order left, top, right, bottom.
         */
        @Override
        public final void setPadding(int left, int top, int right, int bottom) {
            logger.debug("remote call to setPadding(int, int, int, int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setPadding(left, top, right, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setPadding(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * One transaction with start, top, end, bottom in that order.
         */
        @Override
        public final void setPaddingRelative(int start, int top, int end, int bottom) {
            logger.debug("remote call to setPaddingRelative(int, int, int, int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setPivotX(float pivotX) {
            logger.debug("remote call to setPivotX(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setPivotX(pivotX);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setPivotX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setPivotY(float pivotY) {
            logger.debug("remote call to setPivotY(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setPivotY(pivotY);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setPivotY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setPressed(boolean pressed) {
            logger.debug("remote call to setPressed(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setPressed(pressed);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setPressed(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * One of the four edge setters.
         */
        @Override
        public final void setRight(int right) {
            logger.debug("remote call to setRight(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setRight(right);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setRight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setRotation(float rotation) {
            logger.debug("remote call to setRotation(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setRotation(rotation);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setRotation(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setRotationX(float rotationX) {
            logger.debug("remote call to setRotationX(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setRotationX(rotationX);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setRotationX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setRotationY(float rotationY) {
            logger.debug("remote call to setRotationY(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setRotationY(rotationY);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setRotationY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setSaveEnabled(boolean enabled) {
            logger.debug("remote call to setSaveEnabled(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setSaveEnabled(enabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setSaveEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setScaleX(float scaleX) {
            logger.debug("remote call to setScaleX(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setScaleX(scaleX);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setScaleX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setScaleY(float scaleY) {
            logger.debug("remote call to setScaleY(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setScaleY(scaleY);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setScaleY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
            logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
            logger.debug("remote call to setScrollBarFadeDuration(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setScrollBarSize(int scrollBarSize) {
            logger.debug("remote call to setScrollBarSize(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setScrollBarSize(scrollBarSize);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setScrollBarSize(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setScrollBarStyle(int style) {
            logger.debug("remote call to setScrollBarStyle(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setScrollBarStyle(style);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setScrollBarStyle(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setScrollContainer(boolean isScrollContainer) {
            logger.debug("remote call to setScrollContainer(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setScrollContainer(isScrollContainer);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setScrollContainer(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setScrollX(int value) {
            logger.debug("remote call to setScrollX(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setScrollX(value);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setScrollX(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setScrollY(int value) {
            logger.debug("remote call to setScrollY(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setScrollY(value);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setScrollY(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
            logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setSelected(boolean selected) {
            logger.debug("remote call to setSelected(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setSelected(selected);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setSelected(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
            logger.debug("remote call to setSoundEffectsEnabled(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setSystemUiVisibility(int visibility) {
            logger.debug("remote call to setSystemUiVisibility(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setSystemUiVisibility(visibility);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setSystemUiVisibility(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setTextAlignment(int textAlignment) {
            logger.debug("remote call to setTextAlignment(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setTextAlignment(textAlignment);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextAlignment(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setTextDirection(int textDirection) {
            logger.debug("remote call to setTextDirection(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setTextDirection(textDirection);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextDirection(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * One of the four edge setters.
         */
        @Override
        public final void setTop(int top) {
            logger.debug("remote call to setTop(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setTop(top);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTop(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setTranslationX(float translationX) {
            logger.debug("remote call to setTranslationX(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setTranslationX(translationX);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTranslationX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setTranslationY(float translationY) {
            logger.debug("remote call to setTranslationY(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setTranslationY(translationY);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTranslationY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
            logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
            logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setVerticalScrollbarPosition(int position) {
            logger.debug("remote call to setVerticalScrollbarPosition(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setVerticalScrollbarPosition(position);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The visibility int is passed as given.
         */
        @Override
        public final void setVisibility(int visibility) {
            logger.debug("remote call to setVisibility(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setVisibility(visibility);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setVisibility(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
            logger.debug("remote call to setWillNotCacheDrawing(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setWillNotDraw(boolean willNotDraw) {
            logger.debug("remote call to setWillNotDraw(boolean)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setWillNotDraw(willNotDraw);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setWillNotDraw(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void setter.
         */
        @Override
        public final void setX(float x) {
            logger.debug("remote call to setX(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setX(x);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Last of the view setters.
         */
        @Override
        public final void setY(float y) {
            logger.debug("remote call to setY(float)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorView.setY(y);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setY(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean showContextMenu() {
            logger.debug("remote call to showContextMenu()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.showContextMenu();
            } catch (RemoteException e) {
                logger.error("Remote call failed for showContextMenu()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * false on failure.
         */
        @Override
        public final boolean willNotCacheDrawing() {
            logger.debug("remote call to willNotCacheDrawing()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.willNotCacheDrawing();
            } catch (RemoteException e) {
                logger.error("Remote call failed for willNotCacheDrawing()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Last method routed through the view binder.
         */
        @Override
        public final boolean willNotDraw() {
            logger.debug("remote call to willNotDraw()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorView.willNotDraw();
            } catch (RemoteException e) {
                logger.error("Remote call failed for willNotDraw()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * First of the view-group methods, all routed through remoteIRaptorViewGroup. false on
         * failure.
         */
        @Override
        public final boolean addStatesFromChildren() {
            logger.debug("remote call to addStatesFromChildren()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorViewGroup.addStatesFromChildren();
            } catch (RemoteException e) {
                logger.error("Remote call failed for addStatesFromChildren()", e);
                return false;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * The one-argument overload keeps the binder name addView.
         */
        @Override
        public final void addView(RaptorView child) {
            logger.debug("remote call to addView(RaptorView)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewGroup.addView(child);
            } catch (RemoteException e) {
                logger.error("Remote call failed for addView(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Mapped to addViewWithIndex, since AIDL cannot overload addView.
         */
        @Override
        public final void addView(RaptorView child, int index) {
            logger.debug("remote call to addViewWithIndex(RaptorView, int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewGroup.addViewWithIndex(child, index);
            } catch (RemoteException e) {
                logger.error("Remote call failed for addViewWithIndex(RaptorView, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Mapped to addViewWithHeightAndWidth. Despite that name's order, the arguments go as
         * child, width, height, the same order as this method's parameters.
         */
        @Override
        public final void addView(RaptorView child, int width, int height) {
            logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewGroup.addViewWithHeightAndWidth(child, width, height);
            } catch (RemoteException e) {
                logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void view-group call.
         */
        @Override
        public final void clearDisappearingChildren() {
            logger.debug("remote call to clearDisappearingChildren()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewGroup.clearDisappearingChildren();
            } catch (RemoteException e) {
                logger.error("Remote call failed for clearDisappearingChildren()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Routed over the view-group binder, not the view binder, even though it takes no child.
         */
        @Override
        public final void clearFocus() {
            logger.debug("remote call to clearFocus()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewGroup.clearFocus();
            } catch (RemoteException e) {
                logger.error("Remote call failed for clearFocus()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Returns the binder's RaptorView as delivered, with no unwrapping; null also on failure.
         */
        @Override
        public final RaptorView findFocusedRaptorView() {
            logger.debug("remote call to findFocusedRaptorView()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorViewGroup.findFocusedRaptorView();
            } catch (RemoteException e) {
                logger.error("Remote call failed for findFocusedRaptorView()", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * null also results from a failed call.
         */
        @Override
        public final RaptorView getRaptorChildAt(int index) {
            logger.debug("remote call to getRaptorChildAt(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorViewGroup.getRaptorChildAt(index);
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRaptorChildAt(int)", e);
                return null;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure. A loop written as i < getChildCount() then runs zero times, because 0 <
         * -1 is false.
         */
        @Override
        public final int getChildCount() {
            logger.debug("remote call to getChildCount()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorViewGroup.getChildCount();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getChildCount()", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * -1 on failure.
         */
        @Override
        public final int indexOfChild(RaptorView child) {
            logger.debug("remote call to indexOfChild(RaptorView)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                return this.remoteIRaptorViewGroup.indexOfChild(child);
            } catch (RemoteException e) {
                logger.error("Remote call failed for indexOfChild(RaptorView)", e);
                return -1;
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void view-group call.
         */
        @Override
        public final void removeAllViews() {
            logger.debug("remote call to removeAllViews()");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewGroup.removeAllViews();
            } catch (RemoteException e) {
                logger.error("Remote call failed for removeAllViews()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void view-group call.
         */
        @Override
        public final void removeView(RaptorView view) {
            logger.debug("remote call to removeView(RaptorView)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewGroup.removeView(view);
            } catch (RemoteException e) {
                logger.error("Remote call failed for removeView(RaptorView)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void; the index is passed through without checks on this side.
         */
        @Override
        public final void removeViewAt(int index) {
            logger.debug("remote call to removeViewAt(int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewGroup.removeViewAt(index);
            } catch (RemoteException e) {
                logger.error("Remote call failed for removeViewAt(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Void; start and count are passed as given, in that order.
         */
        @Override
        public final void removeViews(int start, int count) {
            logger.debug("remote call to removeViews(int, int)");
        
            try {
                ParcelCache.setRemotePid(getHostPID());
                this.remoteIRaptorViewGroup.removeViews(start, count);
            } catch (RemoteException e) {
                logger.error("Remote call failed for removeViews(int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
        
        /**
         * Host-side binder object. writeToParcel makes one per exported Remote, and it holds the
         * implementation in a plain field, so the implementation stays reachable for as long as
         * the stub is. Each method calls the implementation and catches any Throwable, logging it
         * and returning a default, so an exception from the implementation never travels back to
         * the caller.
         */
        private static final class IRemoteRaptorFrameLayoutStub extends IRemoteRaptorFrameLayout.Stub {
            private final IRaptorFrameLayout rpcInterface;
            private final Remote remoteContainer;
        
            //Main thread calls
            private static final int WHAT_SETFOREGROUNDGRAVITY = 0; //(int)
        
            /**
             * Static, so every stub of this type posts to a single handler bound to the main
             * looper. The callback runs the call and, in finally, notifies the waiting binder
             * thread even if the implementation threw, so a failed call still releases its caller.
             */
            private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    switch(msg.what) {
                    case WHAT_SETFOREGROUNDGRAVITY:
                        SetForegroundGravityParams setForegroundGravityParams = (SetForegroundGravityParams) msg.obj;
                        try {
                            setForegroundGravityParams.rpcInterface.setForegroundGravity(setForegroundGravityParams.foregroundGravity);
                        } catch (Throwable e) {
                            logger.error("setForegroundGravity(int) failed", e);
                        } finally {
                            // Wake up the binder thread waiting for this call
                            synchronized (setForegroundGravityParams) {
                                // notify must be called while holding the holder's lock. The
                                // binder thread gives up that lock only inside wait, so this block
                                // cannot run until the waiter is already waiting.
                                setForegroundGravityParams.notify();
                            }
                        }
                        break;
                    }
        
                    // Returning true tells Handler the message has been handled, so the handler's
                    // own handleMessage is not called for it.
                    return true;
                }
            });
        
            /**
             * Reusable parameter holders shared by all stubs. A holder is taken and returned under
             * a lock on the stack itself, because isEmpty followed by pop must happen as one step,
             * which Stack's own per-method synchronization does not provide.
             */
            private static final Stack<SetForegroundGravityParams> setForegroundGravityParamsPool = new Stack<SetForegroundGravityParams>();
        
            /**
             * Id of the main looper's thread, read once per stub. setForegroundGravity compares
             * the current thread with it to decide whether to call directly or post and wait.
             */
            private final long mainThread = IRemoteRaptorFrameLayoutStub.handler.getLooper().getThread().getId();
        
            /**
             * Keeps both arguments as given. writeToParcel passes the implementation and the
             * Remote being exported.
             */
            public IRemoteRaptorFrameLayoutStub(IRaptorFrameLayout rpcInterface, Remote remote) {
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remote;
            }
        
            /**
             * Returns -1 if the implementation throws. The RemoteException in the signature comes
             * from the binder interface and is never thrown here.
             */
            @Override
            public final int getForegroundGravity() throws RemoteException {
                int returnValue = -1;
                try {
                    returnValue = this.rpcInterface.getForegroundGravity();
                } catch(Throwable e) {
                    logger.error("getForegroundGravity() failed", e);
                }
                return returnValue;
            }
            
            /**
             * false if the implementation throws.
             */
            @Override
            public final boolean getMeasureAllChildren() throws RemoteException {
                boolean returnValue = false;
                try {
                    returnValue = this.rpcInterface.getMeasureAllChildren();
                } catch(Throwable e) {
                    logger.error("getMeasureAllChildren() failed", e);
                }
                return returnValue;
            }
            
            /**
             * Runs the implementation on the main looper thread. Called from any other thread, it
             * takes a holder from the pool, posts a message carrying it and blocks in wait until
             * the handler notifies, then clears the holder and returns it to the pool.
             */
            @Override
            public final void setForegroundGravity(int foregroundGravity) throws RemoteException {
                try {
        
                    // When the call already arrives on the main thread, it runs directly. Posting
                    // and waiting there would block the only thread that can process the message,
                    // and the wait would never end.
                    if (Thread.currentThread().getId() == this.mainThread) {
                        this.rpcInterface.setForegroundGravity(foregroundGravity);
                        return;
                    }
        
                    // Off the main thread: post the call to the main looper and block until it has run
                    SetForegroundGravityParams setForegroundGravityParam;
                    // Holding the pool lock stops two threads from both seeing one holder left and
                    // both trying to pop it.
                    synchronized(IRemoteRaptorFrameLayoutStub.setForegroundGravityParamsPool) {
                        if (IRemoteRaptorFrameLayoutStub.setForegroundGravityParamsPool.isEmpty()) {
                            setForegroundGravityParam = new SetForegroundGravityParams();
                        } else {
                            setForegroundGravityParam = IRemoteRaptorFrameLayoutStub.setForegroundGravityParamsPool.pop();
                        }
                    }
        
                    // Both fields are set before the message is sent. The handler reads them on
                    // the main thread after taking the same holder's lock, which makes these
                    // writes visible to it.
                    setForegroundGravityParam.rpcInterface = this.rpcInterface;
                    setForegroundGravityParam.foregroundGravity = foregroundGravity;
        
                    // The lock is held across sendMessage and wait, so the handler's notify cannot
                    // happen before wait has started. Otherwise a fast main thread could notify
                    // first and leave this thread waiting with no further notify coming.
                    synchronized (setForegroundGravityParam) {
                        Message message = IRemoteRaptorFrameLayoutStub.handler.obtainMessage(WHAT_SETFOREGROUNDGRAVITY, setForegroundGravityParam);
                        IRemoteRaptorFrameLayoutStub.handler.sendMessage(message);
                        // wait releases the holder's lock, letting the handler's synchronized
                        // block run, and reacquires it before returning.
                        setForegroundGravityParam.wait();
                    }
        
                    // The implementation reference is dropped before the holder is pooled, so an
                    // idle holder in the pool keeps no implementation reachable.
                    setForegroundGravityParam.rpcInterface = null;
                    synchronized(IRemoteRaptorFrameLayoutStub.setForegroundGravityParamsPool) {
                        IRemoteRaptorFrameLayoutStub.setForegroundGravityParamsPool.push(setForegroundGravityParam);
                    }
                } catch(Throwable e) {
                    // InterruptedException from wait also lands here. In that case the holder is
                    // not pushed back into the pool.
                    logger.error("setForegroundGravity(int) failed", e);
                }
            }
            
            /**
             * Calls the implementation directly on the receiving thread, with no main-thread
             * hand-off. Any Throwable is logged and the call returns normally.
             */
            @Override
            public final void setMeasureAllChildren(boolean measureAll) throws RemoteException {
                try {
                    this.rpcInterface.setMeasureAllChildren(measureAll);
                    return;
                } catch(Throwable e) {
                    logger.error("setMeasureAllChildren(boolean) failed", e);
                }
            }
            
            /**
             * false if the implementation throws.
             */
            @Override
            public final boolean shouldDelayChildPressedState() throws RemoteException {
                boolean returnValue = false;
                try {
                    returnValue = this.rpcInterface.shouldDelayChildPressedState();
                } catch(Throwable e) {
                    logger.error("shouldDelayChildPressedState() failed", e);
                }
                return returnValue;
            }
            
        
            /**
             * Remote.getLocalInterface calls this when its layout binder is this stub, giving
             * in-process callers the implementation itself.
             */
            public IRaptorFrameLayout getLocalInterface() {
                return this.rpcInterface;
        
            }
        
            /**
             * Mutable holder for one pending setForegroundGravity call. Its monitor is the
             * wait/notify channel between the binder thread and the main thread, and the pool
             * reuses it for later calls.
             */
            private static final class SetForegroundGravityParams {
                public IRaptorFrameLayout rpcInterface;
                public int foregroundGravity;
            }
        }
    }
    
    /**
     * Factory hook called once per parcel by CREATOR and Remote.unmarshall. setUnmarshaller
     * installs a replacement for every later read in the process.
     */
    interface IRaptorFrameLayoutUnmarshaller {
        Remote newInstance(Parcel source);
    }
}
