/*
 * Lets a relative-layout object be passed between Android processes over Binder and called from
 * either side through the same IRaptorRelativeLayout interface. Remote.getInstance wraps a local
 * object. The first writeToParcel on that wrapper turns it into four Binder stubs: one for the
 * layout calls and one each for the view-parent, view and view-group calls. It then writes the
 * pid, the identity hash and those binders. The receiving process rebuilds a Remote through
 * CREATOR, and each interface method there forwards to the matching binder, brackets the call with
 * ParcelCache.setRemotePid and clearRemotePid, and turns a RemoteException into a logged default.
 * On the host side the layout stub runs getters on the Binder thread, but posts requestLayout and
 * the gravity setters to the main looper and blocks until they finish.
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
import gov.welvovel.remote.ui.widget.IRemoteRaptorRelativeLayout;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Joins the view-parent and view-group contracts with the baseline, gravity and layout-request
 * calls of a relative layout. The eight methods declared here are abstract, and the nested Remote
 * implements them, and the inherited ones, for use across processes.
 */
public interface IRaptorRelativeLayout extends IRaptorViewParent, IRaptorViewGroup {
	/**
	 * The host-side stub splits these methods by thread. getBaseline, getGravity and
	 * shouldDelayChildPressedState run on whatever Binder thread delivers the call. requestLayout
	 * and the four gravity setters are moved onto the main looper unless they already arrive
	 * there.
	 */
	public int getBaseline();
    public int getGravity();
    public void requestLayout();
    public void setGravity(int gravity);
    public void setHorizontalGravity(int horizontalGravity);
    public void setIgnoreGravity(int viewId);
    public void setVerticalGravity(int verticalGravity);
    public boolean shouldDelayChildPressedState();

    /**
     * One class plays both roles. Built from a local object, it holds a weak reference and becomes
     * the sender. Built from a Parcel, it holds Binder proxies and forwards calls. Because it also
     * implements RaptorView and RaptorViewGroup, a proxy can be passed wherever those types are
     * expected, including as an argument to another Binder call.
     */
    public static class Remote implements Parcelable, IRaptorRelativeLayout, IRemoteAPI<IRaptorRelativeLayout>, RaptorView, RaptorViewGroup {
    	/**
    	 * Shared by Remote and its stub: each forwarded call logs at debug level before it starts,
    	 * and each failure is logged at error level with its exception.
    	 */
    	private static final Logger logger = Logger.getLogger(Remote.class);
    	
    	/**
    	 * Static and keyed by the wrapped object, so all Remote instances of this type in one
    	 * process share it. The only users here are getInstance (getRemote, addLocal),
    	 * writeToParcel (transitionToRemote), clearLiveImpls (clear) and cleanInstanceCache
    	 * (cleanImpls).
    	 */
    	private static final RemoteInstanceCache<IRaptorRelativeLayout, Remote> instanceCache = new RemoteInstanceCache<IRaptorRelativeLayout, Remote>();
    	
    	/**
    	 * Pid of the process that built the wrapper from a local object. The Parcel constructor
    	 * copies it, so each rebuilt copy names the process where the layout actually lives. Each
    	 * forwarded call hands it to ParcelCache, and equals compares it.
    	 */
    	private final int hostPID;
    	/**
    	 * System.identityHashCode of the wrapped layout. It travels with the Parcel, so copies in
    	 * different processes give the same value, and equals compares it with hostPID.
    	 */
    	private final int identityHash;
    	
    	/**
    	 * Set in one of two ways: to a Binder proxy by the Parcel constructor, or to the local
    	 * stub by the first writeToParcel. Until one of them runs it is null, so a wrapper from
    	 * getInstance must be written to a Parcel before any forwarding method or linkToDeath is
    	 * called on it.
    	 */
    	private IRemoteRaptorRelativeLayout remoteMe;
    	/**
    	 * Each inherited interface has its own binder. Calls declared by IRaptorViewParent go
    	 * through this field rather than remoteMe, and the two fields below do the same for
    	 * IRaptorView and IRaptorViewGroup.
    	 */
    	private IRemoteRaptorViewParent remoteIRaptorViewParent;
    	/**
    	 * Target of every IRaptorView forwarder, from findRaptorViewById down to willNotDraw,
    	 * including the five listener setters.
    	 */
    	private IRemoteRaptorView remoteIRaptorView;
    	/**
    	 * Target of every IRaptorViewGroup forwarder, from addStatesFromChildren down to
    	 * removeViews.
    	 */
    	private IRemoteRaptorViewGroup remoteIRaptorViewGroup;
    	
    	/**
    	 * Weak, so a wrapper that is never written does not keep the layout alive. writeToParcel
    	 * reads it, hands the object to the four stubs and then sets the field to null. That null
    	 * is also what marks the stubs as already built.
    	 */
    	private WeakReference<IRaptorRelativeLayout> impl;
    	
    	/**
    	 * Private so that getInstance, which checks the cache first, is the only way to wrap a
    	 * local object. identityHash is taken from the wrapped object rather than from this
    	 * wrapper, so it names the layout itself.
    	 */
    	private Remote(IRaptorRelativeLayout rpcInterface) {
    		this.impl = new WeakReference<IRaptorRelativeLayout>(rpcInterface);
    		this.hostPID = android.os.Process.myPid();
    		this.identityHash = System.identityHashCode(rpcInterface);
    	}
    	
    	/**
    	 * Reads the fields in exactly the order writeToParcel writes them: a leading int, the pid,
    	 * the identity hash, then a four-element binder array. Protected and reached through the
    	 * unmarshaller, so a replacement unmarshaller can still build instances through it.
    	 */
    	protected Remote(Parcel source) {
    		// skip the leading marker written by writeToParcel
    		source.readInt();
    		this.hostPID = source.readInt();
    		this.identityHash = source.readInt();
			// binders[0] to binders[3] must line up with writeToParcel: layout, view parent, view,
			// view group. Stub.asInterface returns the local stub itself when the binder belongs
			// to this process. So a Remote read back in its host process holds
			// IRemoteRaptorRelativeLayoutStub in remoteMe and reports isLocal as true.
			IBinder[] binders = source.createBinderArray();
			this.remoteMe = gov.welvovel.remote.ui.widget.IRemoteRaptorRelativeLayout.Stub.asInterface(binders[0]);
			this.remoteIRaptorViewParent = gov.welvovel.remote.ui.view.IRemoteRaptorViewParent.Stub.asInterface(binders[1]);
			this.remoteIRaptorView = gov.welvovel.remote.ui.view.IRemoteRaptorView.Stub.asInterface(binders[2]);
			this.remoteIRaptorViewGroup = gov.welvovel.remote.ui.view.IRemoteRaptorViewGroup.Stub.asInterface(binders[3]);
    	}
    	
    	@Override
    	public final int describeContents() {
    		return 0;
    	}
    	
    	@Override
    	public final void writeToParcel(Parcel dest, int flags) {
    		// The Parcel constructor reads this leading int and discards it. Its presence keeps
    		// the pid and the hash at the second and third int positions that the constructor
    		// expects.
    		dest.writeInt(20);
    		dest.writeInt(hostPID);
    		dest.writeInt(identityHash);
    		IBinder[] binders = new IBinder[4];
    		if (impl != null) {
    			// Only the layout stub receives this wrapper as its container. The three stubs
    			// below are built with null instead.
    			this.remoteMe = createBinder(impl.get(), this);
    			// These createBinder calls belong to the Remote classes of the inherited
    			// interfaces. The parent, view and view-group calls on this layout are therefore
    			// served by those classes' stubs, not by IRemoteRaptorRelativeLayoutStub, and all
    			// four stubs wrap the same layout object.
    			this.remoteIRaptorViewParent = IRaptorViewParent.Remote.createBinder(impl.get(), null);
    			this.remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
    			this.remoteIRaptorViewGroup = IRaptorViewGroup.Remote.createBinder(impl.get(), null);
    			// Runs while impl is still set, so the cache receives the same object the stubs
    			// were just built around.
    			instanceCache.transitionToRemote(impl.get(), this);
    			// Once impl is null the branch above never runs again for this wrapper, which is
    			// what stops a second write from building a fresh set of stubs and binders.
    			impl = null;
    		}
    		// At this point all four fields are set, either by the branch above or by the Parcel
    		// constructor, so each asBinder call has an object to work on.
    		binders[0] = remoteMe.asBinder();
    		binders[1] = remoteIRaptorViewParent.asBinder();
    		binders[2] = remoteIRaptorView.asBinder();
    		binders[3] = remoteIRaptorViewGroup.asBinder();
    		dest.writeBinderArray(binders);
    	}
    	
    	/**
    	 * Two Remotes are equal when they wrap the same host pid and identity hash. Whether
    	 * either side is a proxy or a local wrapper is not compared.
    	 */
    	@Override 
    	public boolean equals(Object o) {
    		// Example: a wrapper built in the host with pid 1234 and identity hash 77, and the
    		// copy rebuilt from its Parcel in another process, both carry 1234 and 77 and compare
    		// equal. Two layouts in different processes that happen to share hash 77 differ on the
    		// pid and compare unequal.
    		return o instanceof Remote && ((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID;
    	}

    	@Override
    	public int hashCode() {
    		return identityHash;
    	}
    	
    	/**
    	 * Builds the host-side stub for the layout calls. Unlike the Remote's weak impl, the stub
    	 * keeps rpcInterface in a final field, so the layout stays reachable for as long as the
    	 * stub is.
    	 */
    	public final static IRemoteRaptorRelativeLayout createBinder(IRaptorRelativeLayout rpcInterface, Remote remote) {
    		return new IRemoteRaptorRelativeLayoutStub(rpcInterface, remote);
    	}

    	/**
    	 * True only when remoteMe is this process's stub. That happens after writeToParcel on a
    	 * local wrapper, or when a Parcel is read back in the host process. A fresh getInstance
    	 * wrapper that has not been written yet still has a null remoteMe and reports false.
    	 */
    	public final boolean isLocal() {
    		return remoteMe instanceof IRemoteRaptorRelativeLayoutStub;
    	}
    	
    	/**
    	 * Unwraps to the real layout when remoteMe is the local stub, so host-side code calls the
    	 * layout directly instead of going through Binder. In every other case, including a
    	 * not-yet-written local wrapper, the wrapper itself is returned.
    	 */
    	public final IRaptorRelativeLayout getLocalInterface() {
    		return remoteMe instanceof IRemoteRaptorRelativeLayoutStub ? ((IRemoteRaptorRelativeLayoutStub)remoteMe).getLocalInterface() : this;
    	}
    	
    	public final int getHostPID() {
    		return hostPID;
    	}
    	
    	public final int getIdentityHash() {
    		return identityHash;
    	}
    	
    	
		/**
		 * Plain reconstruction through the Parcel constructor. It is kept in its own field so it
		 * can serve as the initial value of unmarshaller.
		 */
		private static final IRaptorRelativeLayoutUnmarshaller defaultUnmarshaller = new IRaptorRelativeLayoutUnmarshaller() {
			@Override
			public Remote newInstance(Parcel source) {
				return new Remote(source);
			}
		};
		
    	/**
    	 * Static, so a replacement installed through setUnmarshaller changes how CREATOR and
    	 * unmarshall build every Remote of this type in the process, not just the next one.
    	 */
    	static IRaptorRelativeLayoutUnmarshaller unmarshaller = defaultUnmarshaller;
    	
		/**
		 * Parcel.readParcelable looks up a static field named CREATOR. Its method reads
		 * unmarshaller on each call instead of capturing it, so a later setUnmarshaller takes
		 * effect immediately.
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
    	 * The argument must not be null: CREATOR and unmarshall dereference this field on every
    	 * read, so a null here makes every later unmarshalling call throw.
    	 */
    	public static final void setUnmarshaller(IRaptorRelativeLayoutUnmarshaller unmarshaller) {
    		Remote.unmarshaller = unmarshaller;
    	}
    	
    	/**
    	 * Same path as CREATOR.createFromParcel, for callers that read a Remote directly from a
    	 * Parcel. The Parcel must be positioned at the leading int that writeToParcel wrote.
    	 */
    	public static final Remote unmarshall(Parcel source) {
    		return unmarshaller.newInstance(source);
    	}
    	
    	/**
    	 * Cases, in order: getInstance(null) returns null. Passing a Remote returns that same
    	 * object, so a proxy is never wrapped twice. Passing a layout the cache already knows
    	 * returns the cached wrapper. Any other layout gets a new wrapper, registered before it is
    	 * returned. Only the last two cases touch instanceCache.
    	 */
    	public final static Remote getInstance(IRaptorRelativeLayout rpcInterface) {
    		Remote remote = null;
    		if (rpcInterface == null)
    			remote = null;
    		else if (rpcInterface instanceof Remote)
    			remote = (Remote) rpcInterface;
    		else if ((remote = instanceCache.getRemote(rpcInterface)) == null)  {
    			remote = new Remote(rpcInterface);
    			// Registered under rpcInterface, the same key that the getRemote lookup above
    			// uses.
    			instanceCache.addLocal(rpcInterface, remote);
    		}
    		return remote;
    	}

    	/**
    	 * Delegates to instanceCache.clear. Because the cache is static, the effect covers every
    	 * Remote of this type in the process, not one layout.
    	 */
    	public final static void clearLiveImpls() {
    		instanceCache.clear();
    	}
    	
    	/**
    	 * Delegates to instanceCache.cleanImpls. Like clearLiveImpls, it acts on the shared static
    	 * cache for every layout wrapped in this process.
    	 */
    	public final static void cleanInstanceCache() {
    		instanceCache.cleanImpls();
    	}
    	
    	
    	/**
    	 * Registers only on the layout binder. The other three binders were created together with
    	 * it in the same host process by writeToParcel. A RemoteException from the registration
    	 * reaches the caller, unlike the interface methods below, which log and swallow it.
    	 */
    	public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
    		remoteMe.asBinder().linkToDeath(recipient, flags);
    	}
    	
    	/**
    	 * Binder matches death registrations by recipient object, so this must receive the same
    	 * recipient that was passed to linkToDeath. The boolean result of the underlying unlink is
    	 * discarded.
    	 */
    	public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
    		remoteMe.asBinder().unlinkToDeath(recipient, flags);
    	}
    	
    	/**
    	 * Shows the pattern shared by every forwarding method below. Each one logs, records
    	 * hostPID with ParcelCache, calls the binder, and clears the pid in finally, so the pid is
    	 * cleared on success, on RemoteException and on any other exception. A RemoteException is
    	 * logged and replaced by a default: -1 for int and float results, false for booleans, null
    	 * for objects, nothing for void.
    	 */
    	public final int getBaseline() {
    		logger.debug("remote call to getBaseline()");
    		try {
    			// Set just before the Binder call and cleared only in finally, so the pid stays
    			// recorded for the whole call, including the marshalling of arguments and results.
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteMe.getBaseline();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getBaseline()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The host stub also returns -1 when the layout itself throws. Here, -1 can therefore come
    	 * from a failed transport or from a failed call in the host, and the error log on the
    	 * matching side tells which.
    	 */
    	public final int getGravity() {
    		logger.debug("remote call to getGravity()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteMe.getGravity();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getGravity()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The host stub does not return until the call has run: on a Binder thread it posts to the
    	 * main looper and waits on the parameter object. On the main thread it calls the layout
    	 * directly.
    	 */
    	public final void requestLayout() {
    		logger.debug("remote call to requestLayout()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteMe.requestLayout();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestLayout()", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The value is passed through untouched by this class and by its stub. The host stub
    	 * applies it on the main looper through a pooled SetGravityParams.
    	 */
    	public final void setGravity(int gravity) {
    		logger.debug("remote call to setGravity(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteMe.setGravity(gravity);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setGravity(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Travels the same way as setGravity, through its own message code and its own pool of
    	 * SetHorizontalGravityParams on the host side.
    	 */
    	public final void setHorizontalGravity(int horizontalGravity) {
    		logger.debug("remote call to setHorizontalGravity(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteMe.setHorizontalGravity(horizontalGravity);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setHorizontalGravity(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * viewId crosses as a plain int; no view object is marshalled for this call. On the host
    	 * it is applied on the main looper like the other gravity setters.
    	 */
    	public final void setIgnoreGravity(int viewId) {
    		logger.debug("remote call to setIgnoreGravity(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteMe.setIgnoreGravity(viewId);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setIgnoreGravity(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Mirrors setHorizontalGravity, using the WHAT_SETVERTICALGRAVITY code and a pooled
    	 * SetVerticalGravityParams in the host stub.
    	 */
    	public final void setVerticalGravity(int verticalGravity) {
    		logger.debug("remote call to setVerticalGravity(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteMe.setVerticalGravity(verticalGravity);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setVerticalGravity(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Answered on the host's Binder thread without going through the main looper. false is the
    	 * default both here, on a RemoteException, and in the host stub when the layout throws.
    	 */
    	public final boolean shouldDelayChildPressedState() {
    		logger.debug("remote call to shouldDelayChildPressedState()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteMe.shouldDelayChildPressedState();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for shouldDelayChildPressedState()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Goes through remoteIRaptorViewParent, not remoteMe. Every IRaptorViewParent forwarder
    	 * from here down to requestTransparentRegion uses that binder, which the view-parent stub
    	 * serves on the host.
    	 */
    	public final void bringChildToFront(RaptorView child) {
    		logger.debug("remote call to bringChildToFront(RaptorView)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewParent.bringChildToFront(child);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for bringChildToFront(RaptorView)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * child is marshalled as a RaptorView argument of the view-parent binder. Like every void
    	 * forwarder, nothing reaches the caller when the transport fails, only the error log.
    	 */
    	public final void childDrawableStateChanged(RaptorView child) {
    		logger.debug("remote call to childDrawableStateChanged(RaptorView)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewParent.childDrawableStateChanged(child);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Void call on the view-parent binder. Any exception other than RemoteException is not
    	 * caught here; it passes the finally, which clears the pid, and reaches the caller.
    	 */
    	public final void clearChildFocus(RaptorView child) {
    		logger.debug("remote call to clearChildFocus(RaptorView)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewParent.clearChildFocus(child);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for clearChildFocus(RaptorView)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Returns what the proxy unmarshals as it is, without the getLocalInterface step that
    	 * getRaptorParent applies. On a RemoteException the result is null.
    	 */
    	public final RaptorView focusSearch(RaptorView v, int direction) {
    		logger.debug("remote call to focusSearch(RaptorView, int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorViewParent.focusSearch(v, direction);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for focusSearch(RaptorView, int)", e); return null;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Same wrapping as the other view-parent calls. v is sent as the single RaptorView
    	 * argument.
    	 */
    	public final void focusableViewAvailable(RaptorView v) {
    		logger.debug("remote call to focusableViewAvailable(RaptorView)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewParent.focusableViewAvailable(v);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for focusableViewAvailable(RaptorView)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * child, r and offset are all handed to the proxy in one call. The boolean answer comes
    	 * from the host, and false is also the fallback when the transport fails.
    	 */
    	public final boolean getChildVisibleRect(RaptorView child, Rect r, Point offset) {
    		logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorViewParent.getChildVisibleRect(child, r, offset);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The binder answers with an IRaptorViewParent.Remote. getLocalInterface on it gives the
    	 * real parent object when that parent lives in this process, and the proxy otherwise. A
    	 * null answer stays null instead of being dereferenced.
    	 */
    	public final IRaptorViewParent getRaptorParent() {
    		logger.debug("remote call to getRaptorParent()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			gov.welvovel.api.ui.view.IRaptorViewParent.Remote result = remoteIRaptorViewParent.getRaptorParent();
    			return result != null ? result.getLocalInterface() : null;
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getRaptorParent()", e); return null;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * child and r go to the host together in one call on the view-parent binder.
    	 */
    	public final void invalidateChild(RaptorView child, Rect r) {
    		logger.debug("remote call to invalidateChild(RaptorView, Rect)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewParent.invalidateChild(child, r);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Uses the same unwrapping step as getRaptorParent on the returned
    	 * IRaptorViewParent.Remote. location and r are marshalled with the call.
    	 */
    	public final IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r) {
    		logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			gov.welvovel.api.ui.view.IRaptorViewParent.Remote result = remoteIRaptorViewParent.invalidateRaptorChildInParent(location, r);
    			return result != null ? result.getLocalInterface() : null;
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", e); return null;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Boolean query on the view-parent binder. false is the fallback when the transport fails.
    	 */
    	public final boolean isLayoutRequested() {
    		logger.debug("remote call to isLayoutRequested()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorViewParent.isLayoutRequested();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isLayoutRequested()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Void call on the view-parent binder with a single RaptorView argument.
    	 */
    	public final void recomputeViewAttributes(RaptorView child) {
    		logger.debug("remote call to recomputeViewAttributes(RaptorView)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewParent.recomputeViewAttributes(child);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Passes both views, child and focused, in one Binder call in that order.
    	 */
    	public final void requestChildFocus(RaptorView child, RaptorView focused) {
    		logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewParent.requestChildFocus(child, focused);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The immediate flag is forwarded as given. The boolean result is the host's, or false
    	 * when the transport fails.
    	 */
    	public final boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate) {
    		logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorViewParent.requestChildRectangleOnScreen(child, rectangle, immediate);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The flag crosses as a plain boolean. A transport failure leaves the caller with no sign
    	 * beyond the error log.
    	 */
    	public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    		logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Takes no arguments, so only the pid bracketing and the call itself happen here.
    	 */
    	public final void requestFitSystemWindows() {
    		logger.debug("remote call to requestFitSystemWindows()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewParent.requestFitSystemWindows();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestFitSystemWindows()", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Last of the view-parent forwarders. The methods after it switch to remoteIRaptorView.
    	 */
    	public final void requestTransparentRegion(RaptorView child) {
    		logger.debug("remote call to requestTransparentRegion(RaptorView)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewParent.requestTransparentRegion(child);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestTransparentRegion(RaptorView)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * First of the IRaptorView forwarders. From here to willNotDraw each call goes through
    	 * remoteIRaptorView. The found view is returned as unmarshalled, or null on a
    	 * RemoteException.
    	 */
    	public final RaptorView findRaptorViewById(int id) {
    		logger.debug("remote call to findRaptorViewById(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.findRaptorViewById(id);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for findRaptorViewById(int)", e); return null;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Float getters fall back to -1, which Java widens from the int literal to -1.0f.
    	 */
    	public final float getAlpha() {
    		logger.debug("remote call to getAlpha()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getAlpha();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getAlpha()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Int position getters such as this one and getLeft, getRight and getTop each make one
    	 * separate Binder call. Reading all four edges therefore costs four round trips, each
    	 * bracketed by its own pid set and clear.
    	 */
    	public final int getBottom() {
    		logger.debug("remote call to getBottom()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getBottom();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getBottom()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final float getCameraDistance() {
    		logger.debug("remote call to getCameraDistance()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getCameraDistance();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getCameraDistance()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The CharSequence comes back as the proxy unmarshals it. On a RemoteException the caller
    	 * gets null.
    	 */
    	public final CharSequence getContentDescription() {
    		logger.debug("remote call to getContentDescription()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getContentDescription();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getContentDescription()", e); return null;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The explicit return inside try still runs the finally block, so the pid is cleared on
    	 * this path too. outRect is passed to the proxy as is.
    	 */
    	public final void getDrawingRect(Rect outRect) {
    		logger.debug("remote call to getDrawingRect(Rect)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.getDrawingRect(outRect);
    			return;
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getDrawingRect(Rect)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Like the other size getters, it returns whatever the host reports, and -1 only when the
    	 * transport throws.
    	 */
    	public final int getHeight() {
    		logger.debug("remote call to getHeight()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getHeight();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getHeight()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getHorizontalFadingEdgeLength() {
    		logger.debug("remote call to getHorizontalFadingEdgeLength()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getHorizontalFadingEdgeLength();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The id travels as a plain int, and -1 is the fallback on a RemoteException.
    	 */
    	public final int getId() {
    		logger.debug("remote call to getId()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getId();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getId()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Boolean getters on the view binder, like this one, fall back to false.
    	 */
    	public final boolean getKeepScreenOn() {
    		logger.debug("remote call to getKeepScreenOn()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getKeepScreenOn();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getKeepScreenOn()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getLeft() {
    		logger.debug("remote call to getLeft()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getLeft();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getLeft()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The measured getters each call the host separately, so a width and a height read one
    	 * after the other are two calls and are not taken at one instant.
    	 */
    	public final int getMeasuredHeight() {
    		logger.debug("remote call to getMeasuredHeight()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getMeasuredHeight();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getMeasuredHeight()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The combined size-and-state int is passed back unchanged. No bits are split or masked on
    	 * this side.
    	 */
    	public final int getMeasuredHeightAndState() {
    		logger.debug("remote call to getMeasuredHeightAndState()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getMeasuredHeightAndState();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getMeasuredHeightAndState()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Like getMeasuredHeightAndState, the state bits arrive as the host packs them.
    	 */
    	public final int getMeasuredState() {
    		logger.debug("remote call to getMeasuredState()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getMeasuredState();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getMeasuredState()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getMeasuredWidth() {
    		logger.debug("remote call to getMeasuredWidth()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getMeasuredWidth();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getMeasuredWidth()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getMeasuredWidthAndState() {
    		logger.debug("remote call to getMeasuredWidthAndState()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getMeasuredWidthAndState();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getMeasuredWidthAndState()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getMinimumHeight() {
    		logger.debug("remote call to getMinimumHeight()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getMinimumHeight();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getMinimumHeight()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The five next-focus getters share this shape. Each is a separate call returning a plain
    	 * int id, or -1 when the transport fails.
    	 */
    	public final int getNextFocusDownId() {
    		logger.debug("remote call to getNextFocusDownId()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getNextFocusDownId();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getNextFocusDownId()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getNextFocusForwardId() {
    		logger.debug("remote call to getNextFocusForwardId()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getNextFocusForwardId();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getNextFocusForwardId()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getNextFocusLeftId() {
    		logger.debug("remote call to getNextFocusLeftId()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getNextFocusLeftId();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getNextFocusLeftId()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getNextFocusRightId() {
    		logger.debug("remote call to getNextFocusRightId()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getNextFocusRightId();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getNextFocusRightId()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getNextFocusUpId() {
    		logger.debug("remote call to getNextFocusUpId()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getNextFocusUpId();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getNextFocusUpId()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Applies getLocalInterface to the returned listener Remote, the same unwrapping
    	 * getRaptorParent uses. A null answer from the host stays null.
    	 */
    	public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
    		logger.debug("remote call to getRaptorOnFocusChangeListener()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener.Remote result = remoteIRaptorView.getRaptorOnFocusChangeListener();
    			return result != null ? result.getLocalInterface() : null;
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e); return null;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The mode crosses as a raw int, with -1 on a failed call.
    	 */
    	public final int getOverScrollMode() {
    		logger.debug("remote call to getOverScrollMode()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getOverScrollMode();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getOverScrollMode()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The four padding getters are independent calls. Reading all four costs four round trips
    	 * to the host.
    	 */
    	public final int getPaddingBottom() {
    		logger.debug("remote call to getPaddingBottom()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getPaddingBottom();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getPaddingBottom()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getPaddingLeft() {
    		logger.debug("remote call to getPaddingLeft()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getPaddingLeft();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getPaddingLeft()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getPaddingRight() {
    		logger.debug("remote call to getPaddingRight()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getPaddingRight();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getPaddingRight()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getPaddingTop() {
    		logger.debug("remote call to getPaddingTop()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getPaddingTop();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getPaddingTop()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The pivot, rotation, scale and translation getters below all return float. On failure
    	 * each gives -1.0f.
    	 */
    	public final float getPivotX() {
    		logger.debug("remote call to getPivotX()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getPivotX();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getPivotX()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final float getPivotY() {
    		logger.debug("remote call to getPivotY()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getPivotY();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getPivotY()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getRight() {
    		logger.debug("remote call to getRight()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getRight();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getRight()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Returns the RaptorView that the proxy unmarshals, without any unwrapping step. null on a
    	 * RemoteException.
    	 */
    	public final RaptorView getRootRaptorView() {
    		logger.debug("remote call to getRootRaptorView()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getRootRaptorView();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getRootRaptorView()", e); return null;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final float getRotation() {
    		logger.debug("remote call to getRotation()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getRotation();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getRotation()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final float getRotationX() {
    		logger.debug("remote call to getRotationX()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getRotationX();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getRotationX()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final float getRotationY() {
    		logger.debug("remote call to getRotationY()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getRotationY();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getRotationY()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final float getScaleX() {
    		logger.debug("remote call to getScaleX()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getScaleX();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getScaleX()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final float getScaleY() {
    		logger.debug("remote call to getScaleY()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getScaleY();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getScaleY()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The scroll-bar getters below return the host's int values as they are, with -1 on
    	 * failure.
    	 */
    	public final int getScrollBarDefaultDelayBeforeFade() {
    		logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getScrollBarFadeDuration() {
    		logger.debug("remote call to getScrollBarFadeDuration()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getScrollBarFadeDuration();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getScrollBarFadeDuration()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getScrollBarSize() {
    		logger.debug("remote call to getScrollBarSize()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getScrollBarSize();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getScrollBarSize()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getScrollBarStyle() {
    		logger.debug("remote call to getScrollBarStyle()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getScrollBarStyle();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getScrollBarStyle()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The scroll offsets come straight from the host on each call; nothing is cached on this
    	 * side.
    	 */
    	public final int getScrollX() {
    		logger.debug("remote call to getScrollX()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getScrollX();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getScrollX()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getScrollY() {
    		logger.debug("remote call to getScrollY()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getScrollY();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getScrollY()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The colour comes back as a raw int, unchanged by this class.
    	 */
    	public final int getSolidColor() {
    		logger.debug("remote call to getSolidColor()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getSolidColor();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getSolidColor()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getTop() {
    		logger.debug("remote call to getTop()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getTop();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getTop()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final float getTranslationX() {
    		logger.debug("remote call to getTranslationX()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getTranslationX();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getTranslationX()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final float getTranslationY() {
    		logger.debug("remote call to getTranslationY()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getTranslationY();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getTranslationY()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getVerticalFadingEdgeLength() {
    		logger.debug("remote call to getVerticalFadingEdgeLength()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getVerticalFadingEdgeLength();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getVerticalFadingEdgeLength()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getVerticalScrollbarPosition() {
    		logger.debug("remote call to getVerticalScrollbarPosition()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getVerticalScrollbarPosition();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getVerticalScrollbarPosition()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getVerticalScrollbarWidth() {
    		logger.debug("remote call to getVerticalScrollbarWidth()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getVerticalScrollbarWidth();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getVerticalScrollbarWidth()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Visibility crosses as an int. The fallback for a failed transport is -1.
    	 */
    	public final int getVisibility() {
    		logger.debug("remote call to getVisibility()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getVisibility();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getVisibility()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getWidth() {
    		logger.debug("remote call to getWidth()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getWidth();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getWidth()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final int getWindowVisibility() {
    		logger.debug("remote call to getWindowVisibility()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getWindowVisibility();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getWindowVisibility()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * getX and getY return floats from the host, or -1.0f on a failed call.
    	 */
    	public final float getX() {
    		logger.debug("remote call to getX()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getX();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getX()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final float getY() {
    		logger.debug("remote call to getY()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.getY();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getY()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The focus queries below are separate calls and are not taken at one moment. hasFocus and
    	 * isFocused read one after the other can reflect different host states.
    	 */
    	public final boolean hasFocus() {
    		logger.debug("remote call to hasFocus()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.hasFocus();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for hasFocus()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean hasFocusable() {
    		logger.debug("remote call to hasFocusable()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.hasFocusable();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for hasFocusable()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Answers whether the host view has click listeners. A listener set through
    	 * setOnClickListener on this side reaches the host as a Remote wrapper.
    	 */
    	public final boolean hasOnClickListeners() {
    		logger.debug("remote call to hasOnClickListeners()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.hasOnClickListeners();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for hasOnClickListeners()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isActivated() {
    		logger.debug("remote call to isActivated()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isActivated();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isActivated()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isClickable() {
    		logger.debug("remote call to isClickable()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isClickable();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isClickable()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isDirty() {
    		logger.debug("remote call to isDirty()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isDirty();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isDirty()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isDrawingCacheEnabled() {
    		logger.debug("remote call to isDrawingCacheEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isDrawingCacheEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isDrawingCacheEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isDuplicateParentStateEnabled() {
    		logger.debug("remote call to isDuplicateParentStateEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isDuplicateParentStateEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isDuplicateParentStateEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * A void call placed among the boolean getters. Like the other void forwarders, it reports
    	 * nothing back when the transport fails.
    	 */
    	public final void postInvalidate() {
    		logger.debug("remote call to postInvalidate()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.postInvalidate();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for postInvalidate()", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isEnabled() {
    		logger.debug("remote call to isEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isFocusable() {
    		logger.debug("remote call to isFocusable()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isFocusable();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isFocusable()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isFocusableInTouchMode() {
    		logger.debug("remote call to isFocusableInTouchMode()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isFocusableInTouchMode();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isFocusableInTouchMode()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isFocused() {
    		logger.debug("remote call to isFocused()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isFocused();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isFocused()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isHapticFeedbackEnabled() {
    		logger.debug("remote call to isHapticFeedbackEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isHapticFeedbackEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isHapticFeedbackEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Reports the host view's state. The flag is read in the host process, not in the
    	 * caller's.
    	 */
    	public final boolean isHardwareAccelerated() {
    		logger.debug("remote call to isHardwareAccelerated()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isHardwareAccelerated();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isHardwareAccelerated()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isHorizontalFadingEdgeEnabled() {
    		logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isHorizontalScrollBarEnabled() {
    		logger.debug("remote call to isHorizontalScrollBarEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isHorizontalScrollBarEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isHovered() {
    		logger.debug("remote call to isHovered()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isHovered();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isHovered()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isInEditMode() {
    		logger.debug("remote call to isInEditMode()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isInEditMode();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isInEditMode()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Boolean query; false is the fallback when the transport fails.
    	 */
    	public final boolean isInTouchMode() {
    		logger.debug("remote call to isInTouchMode()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isInTouchMode();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isInTouchMode()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isLongClickable() {
    		logger.debug("remote call to isLongClickable()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isLongClickable();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isLongClickable()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isOpaque() {
    		logger.debug("remote call to isOpaque()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isOpaque();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isOpaque()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isPaddingRelative() {
    		logger.debug("remote call to isPaddingRelative()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isPaddingRelative();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isPaddingRelative()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isPressed() {
    		logger.debug("remote call to isPressed()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isPressed();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isPressed()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isSaveEnabled() {
    		logger.debug("remote call to isSaveEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isSaveEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isSaveEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isSaveFromParentEnabled() {
    		logger.debug("remote call to isSaveFromParentEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isSaveFromParentEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isSaveFromParentEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isScrollContainer() {
    		logger.debug("remote call to isScrollContainer()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isScrollContainer();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isScrollContainer()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isScrollbarFadingEnabled() {
    		logger.debug("remote call to isScrollbarFadingEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isScrollbarFadingEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isScrollbarFadingEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isSelected() {
    		logger.debug("remote call to isSelected()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isSelected();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isSelected()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Like the other boolean queries, the answer is computed on the host side at the moment of
    	 * the call.
    	 */
    	public final boolean isShown() {
    		logger.debug("remote call to isShown()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isShown();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isShown()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isSoundEffectsEnabled() {
    		logger.debug("remote call to isSoundEffectsEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isSoundEffectsEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isSoundEffectsEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isVerticalFadingEdgeEnabled() {
    		logger.debug("remote call to isVerticalFadingEdgeEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isVerticalFadingEdgeEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean isVerticalScrollBarEnabled() {
    		logger.debug("remote call to isVerticalScrollBarEnabled()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.isVerticalScrollBarEnabled();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for isVerticalScrollBarEnabled()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * AIDL interfaces do not allow overloaded method names, so this overload maps to
    	 * postInvalidateWithBounds. The log text names the binder method, not the Java overload.
    	 */
    	public final void postInvalidate(int left, int top, int right, int bottom) {
    		logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Maps to postInvalidateDelayedWithBounds. The long delay and the four bounds go through
    	 * in the same order as the parameters.
    	 */
    	public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
    		logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The single-argument delay overload keeps the binder name postInvalidateDelayed. The
    	 * overload with bounds above uses a different name.
    	 */
    	public final void postInvalidateDelayed(long delayMilliseconds) {
    		logger.debug("remote call to postInvalidateDelayed(long)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for postInvalidateDelayed(long)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Maps to requestFocusWithRect because AIDL cannot overload requestFocus. false is
    	 * returned on a RemoteException.
    	 */
    	public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
    		logger.debug("remote call to requestFocusWithRect(int, Rect)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Maps to requestFocusWithDirection, the second of the three requestFocus forms, which
    	 * each use a distinct binder name.
    	 */
    	public final boolean requestFocus(int direction) {
    		logger.debug("remote call to requestFocusWithDirection(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.requestFocusWithDirection(direction);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestFocusWithDirection(int)", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The no-argument form keeps the plain binder name requestFocus.
    	 */
    	public final boolean requestFocus() {
    		logger.debug("remote call to requestFocus()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.requestFocus();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestFocus()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean requestFocusFromTouch() {
    		logger.debug("remote call to requestFocusFromTouch()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.requestFocusFromTouch();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestFocusFromTouch()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The one-argument form uses the binder method of the same name. The two-argument form
    	 * below uses a different one.
    	 */
    	public final boolean requestRectangleOnScreen(Rect rectangle) {
    		logger.debug("remote call to requestRectangleOnScreen(Rect)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.requestRectangleOnScreen(rectangle);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Maps to requestImmediateRectangleOnScreen and passes the immediate flag along with the
    	 * rectangle.
    	 */
    	public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
    		logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * x and y pass unchanged; for example, scrollBy(0, 10) sends 0 and 10 to the host.
    	 */
    	public final void scrollBy(int x, int y) {
    		logger.debug("remote call to scrollBy(int, int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.scrollBy(x, y);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for scrollBy(int, int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Sends the target coordinates as given, with no clamping on this side.
    	 */
    	public final void scrollTo(int x, int y) {
    		logger.debug("remote call to scrollTo(int, int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.scrollTo(x, y);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for scrollTo(int, int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setActivated(boolean activated) {
    		logger.debug("remote call to setActivated(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setActivated(activated);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setActivated(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The float goes through unchanged, with no range check on this side.
    	 */
    	public final void setAlpha(float alpha) {
    		logger.debug("remote call to setAlpha(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setAlpha(alpha);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setAlpha(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The colour int is passed to the host as given.
    	 */
    	public final void setBackgroundColor(int color) {
    		logger.debug("remote call to setBackgroundColor(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setBackgroundColor(color);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setBackgroundColor(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * resid is an int that the host process resolves. It is not looked up here.
    	 */
    	public final void setBackgroundResource(int resid) {
    		logger.debug("remote call to setBackgroundResource(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setBackgroundResource(resid);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setBackgroundResource(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setBottom(int bottom) {
    		logger.debug("remote call to setBottom(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setBottom(bottom);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setBottom(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setCameraDistance(float distance) {
    		logger.debug("remote call to setCameraDistance(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setCameraDistance(distance);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setCameraDistance(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setClickable(boolean clickable) {
    		logger.debug("remote call to setClickable(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setClickable(clickable);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setClickable(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The CharSequence is handed to the proxy, which marshals it with the call.
    	 */
    	public final void setContentDescription(CharSequence contentDescription) {
    		logger.debug("remote call to setContentDescription(CharSequence)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setContentDescription(contentDescription);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setContentDescription(CharSequence)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setDrawingCacheBackgroundColor(int color) {
    		logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setDrawingCacheBackgroundColor(color);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}

    	public final void setDrawingCacheEnabled(boolean enabled) {
    		logger.debug("remote call to setDrawingCacheEnabled(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setDrawingCacheEnabled(enabled);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setDrawingCacheQuality(int quality) {
    		logger.debug("remote call to setDrawingCacheQuality(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setDrawingCacheQuality(quality);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setDrawingCacheQuality(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setDuplicateParentStateEnabled(boolean enabled) {
    		logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Void setter on the view binder, following the shared log, pid, call, clear pattern.
    	 */
    	public final void setEnabled(boolean enabled) {
    		logger.debug("remote call to setEnabled(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setEnabled(enabled);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setEnabled(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setFadingEdgeLength(int length) {
    		logger.debug("remote call to setFadingEdgeLength(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setFadingEdgeLength(length);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setFadingEdgeLength(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setFilterTouchesWhenObscured(boolean enabled) {
    		logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setFocusable(boolean focusable) {
    		logger.debug("remote call to setFocusable(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setFocusable(focusable);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setFocusable(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setFocusableInTouchMode(boolean focusableInTouchMode) {
    		logger.debug("remote call to setFocusableInTouchMode(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
    		logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setHasTransientState(boolean hasTransientState) {
    		logger.debug("remote call to setHasTransientState(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setHasTransientState(hasTransientState);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setHasTransientState(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
    		logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
    		logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}

    	public final void setHovered(boolean hovered) {
    		logger.debug("remote call to setHovered(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setHovered(hovered);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setHovered(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The id is an int and crosses unchanged.
    	 */
    	public final void setId(int id) {
    		logger.debug("remote call to setId(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setId(id);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setId(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setKeepScreenOn(boolean keepScreenOn) {
    		logger.debug("remote call to setKeepScreenOn(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setKeepScreenOn(keepScreenOn);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setKeepScreenOn(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * id is sent as a plain int to the view binder.
    	 */
    	public final void setLabelFor(int id) {
    		logger.debug("remote call to setLabelFor(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setLabelFor(id);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setLabelFor(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setLayoutDirection(int layoutDirection) {
    		logger.debug("remote call to setLayoutDirection(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setLayoutDirection(layoutDirection);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setLayoutDirection(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * setLeft, setRight, setTop and setBottom are separate calls. Setting all four edges costs
    	 * four round trips.
    	 */
    	public final void setLeft(int left) {
    		logger.debug("remote call to setLeft(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setLeft(left);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setLeft(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setLongClickable(boolean longClickable) {
    		logger.debug("remote call to setLongClickable(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setLongClickable(longClickable);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setLongClickable(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setMinimumHeight(int minHeight) {
    		logger.debug("remote call to setMinimumHeight(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setMinimumHeight(minHeight);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setMinimumHeight(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setMinimumWidth(int minWidth) {
    		logger.debug("remote call to setMinimumWidth(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setMinimumWidth(minWidth);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setMinimumWidth(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The five next-focus setters share this shape; each sends one int id.
    	 */
    	public final void setNextFocusDownId(int nextFocusDownId) {
    		logger.debug("remote call to setNextFocusDownId(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setNextFocusDownId(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
	
    	public final void setNextFocusForwardId(int nextFocusForwardId) {
    		logger.debug("remote call to setNextFocusForwardId(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setNextFocusForwardId(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setNextFocusLeftId(int nextFocusLeftId) {
    		logger.debug("remote call to setNextFocusLeftId(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setNextFocusLeftId(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setNextFocusRightId(int nextFocusRightId) {
    		logger.debug("remote call to setNextFocusRightId(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setNextFocusRightId(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setNextFocusUpId(int nextFocusUpId) {
    		logger.debug("remote call to setNextFocusUpId(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setNextFocusUpId(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The listener is wrapped before the pid is set. null stays null, and any other listener
    	 * goes through IRaptorOnClickListener.Remote.getInstance, so the binder method receives a
    	 * Parcelable Remote rather than the raw listener. Repeated calls with the same listener
    	 * get whatever wrapper getInstance hands back for it.
    	 */
    	public final void setOnClickListener(IRaptorOnClickListener listener) {
    		logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
    		try {
    			IRaptorOnClickListener.Remote remote = listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setOnClickListener(remote);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Same wrapping step as setOnClickListener, using IRaptorOnFocusChangeListener.Remote. The
    	 * finally still clears the pid if wrapping throws before the pid was set.
    	 */
    	public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) {
    		logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
    		try {
    			IRaptorOnFocusChangeListener.Remote remote = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setOnFocusChangeListener(remote);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Wraps a non-null key listener with IRaptorOnKeyListener.Remote.getInstance, and forwards
    	 * null as null.
    	 */
    	public final void setOnKeyListener(IRaptorOnKeyListener l) {
    		logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
    		try {
    			IRaptorOnKeyListener.Remote remote = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setOnKeyListener(remote);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Same shape, with IRaptorOnLongClickListener.Remote doing the wrapping.
    	 */
    	public final void setOnLongClickListener(IRaptorOnLongClickListener l) {
    		logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
    		try {
    			IRaptorOnLongClickListener.Remote remote = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setOnLongClickListener(remote);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Last of the listener setters. IRaptorOnTouchListener.Remote.getInstance wraps the
    	 * listener before the call.
    	 */
    	public final void setOnTouchListener(IRaptorOnTouchListener l) {
    		logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
    		try {
    			IRaptorOnTouchListener.Remote remote = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setOnTouchListener(remote);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setOverScrollMode(int overScrollMode) {
    		logger.debug("remote call to setOverScrollMode(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setOverScrollMode(overScrollMode);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setOverScrollMode(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Sends left, top, right and bottom in that order.
    	 */
    	public final void setPadding(int left, int top, int right, int bottom) {
    		logger.debug("remote call to setPadding(int, int, int, int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setPadding(left, top, right, bottom);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setPadding(int, int, int, int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The relative form sends start and end in place of left and right, through its own binder
    	 * method.
    	 */
    	public final void setPaddingRelative(int start, int top, int end, int bottom) {
    		logger.debug("remote call to setPaddingRelative(int, int, int, int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Pivot, rotation, scale and translation setters each send one float and make one Binder
    	 * call.
    	 */
    	public final void setPivotX(float pivotX) {
    		logger.debug("remote call to setPivotX(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setPivotX(pivotX);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setPivotX(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setPivotY(float pivotY) {
    		logger.debug("remote call to setPivotY(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setPivotY(pivotY);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setPivotY(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setPressed(boolean pressed) {
    		logger.debug("remote call to setPressed(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setPressed(pressed);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setPressed(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setRight(int right) {
    		logger.debug("remote call to setRight(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setRight(right);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setRight(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setRotation(float rotation) {
    		logger.debug("remote call to setRotation(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setRotation(rotation);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setRotation(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setRotationX(float rotationX) {
    		logger.debug("remote call to setRotationX(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setRotationX(rotationX);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setRotationX(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setRotationY(float rotationY) {
    		logger.debug("remote call to setRotationY(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setRotationY(rotationY);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setRotationY(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The flag crosses as a plain boolean to the view binder.
    	 */
    	public final void setSaveEnabled(boolean enabled) {
    		logger.debug("remote call to setSaveEnabled(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setSaveEnabled(enabled);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setSaveEnabled(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setScaleX(float scaleX) {
    		logger.debug("remote call to setScaleX(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setScaleX(scaleX);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setScaleX(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setScaleY(float scaleY) {
    		logger.debug("remote call to setScaleY(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setScaleY(scaleY);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setScaleY(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
    		logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setScrollBarFadeDuration(int scrollBarFadeDuration) {
    		logger.debug("remote call to setScrollBarFadeDuration(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setScrollBarSize(int scrollBarSize) {
    		logger.debug("remote call to setScrollBarSize(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setScrollBarSize(scrollBarSize);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setScrollBarSize(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The style is a raw int, passed untouched.
    	 */
    	public final void setScrollBarStyle(int style) {
    		logger.debug("remote call to setScrollBarStyle(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setScrollBarStyle(style);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setScrollBarStyle(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setScrollContainer(boolean isScrollContainer) {
    		logger.debug("remote call to setScrollContainer(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setScrollContainer(isScrollContainer);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setScrollContainer(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Sets one scroll axis per call; setScrollY below handles the other.
    	 */
    	public final void setScrollX(int value) {
    		logger.debug("remote call to setScrollX(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setScrollX(value);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setScrollX(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setScrollY(int value) {
    		logger.debug("remote call to setScrollY(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setScrollY(value);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setScrollY(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setScrollbarFadingEnabled(boolean fadeScrollbars) {
    		logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setSelected(boolean selected) {
    		logger.debug("remote call to setSelected(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setSelected(selected);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setSelected(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
    		logger.debug("remote call to setSoundEffectsEnabled(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * visibility is a raw flag int, sent as given.
    	 */
    	public final void setSystemUiVisibility(int visibility) {
    		logger.debug("remote call to setSystemUiVisibility(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setSystemUiVisibility(visibility);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setSystemUiVisibility(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Alignment and direction travel as ints. The host interprets them.
    	 */
    	public final void setTextAlignment(int textAlignment) {
    		logger.debug("remote call to setTextAlignment(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setTextAlignment(textAlignment);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setTextAlignment(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setTextDirection(int textDirection) {
    		logger.debug("remote call to setTextDirection(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setTextDirection(textDirection);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setTextDirection(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setTop(int top) {
    		logger.debug("remote call to setTop(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setTop(top);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setTop(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setTranslationX(float translationX) {
    		logger.debug("remote call to setTranslationX(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setTranslationX(translationX);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setTranslationX(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setTranslationY(float translationY) {
    		logger.debug("remote call to setTranslationY(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setTranslationY(translationY);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setTranslationY(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
    		logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
    		logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setVerticalScrollbarPosition(int position) {
    		logger.debug("remote call to setVerticalScrollbarPosition(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setVerticalScrollbarPosition(position);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * The value is a raw int, not checked on this side.
    	 */
    	public final void setVisibility(int visibility) {
    		logger.debug("remote call to setVisibility(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setVisibility(visibility);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setVisibility(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
    		logger.debug("remote call to setWillNotCacheDrawing(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setWillNotDraw(boolean willNotDraw) {
    		logger.debug("remote call to setWillNotDraw(boolean)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setWillNotDraw(willNotDraw);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setWillNotDraw(boolean)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Float coordinates are sent as given.
    	 */
    	public final void setX(float x) {
    		logger.debug("remote call to setX(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setX(x);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setX(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void setY(float y) {
    		logger.debug("remote call to setY(float)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorView.setY(y);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for setY(float)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Returns the host's answer, or false on a RemoteException.
    	 */
    	public final boolean showContextMenu() {
    		logger.debug("remote call to showContextMenu()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.showContextMenu();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for showContextMenu()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final boolean willNotCacheDrawing() {
    		logger.debug("remote call to willNotCacheDrawing()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.willNotCacheDrawing();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for willNotCacheDrawing()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Last of the IRaptorView forwarders.
    	 */
    	public final boolean willNotDraw() {
    		logger.debug("remote call to willNotDraw()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorView.willNotDraw();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for willNotDraw()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * First of the IRaptorViewGroup forwarders. From here down to removeViews, each call goes
    	 * through remoteIRaptorViewGroup.
    	 */
    	public final boolean addStatesFromChildren() {
    		logger.debug("remote call to addStatesFromChildren()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorViewGroup.addStatesFromChildren();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for addStatesFromChildren()", e); return false;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * child is marshalled as a RaptorView. The single-argument form keeps the binder name
    	 * addView.
    	 */
    	public final void addView(RaptorView child) {
    		logger.debug("remote call to addView(RaptorView)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewGroup.addView(child);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for addView(RaptorView)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Maps to addViewWithIndex because AIDL cannot overload addView.
    	 */
    	public final void addView(RaptorView child, int index) {
    		logger.debug("remote call to addViewWithIndex(RaptorView, int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewGroup.addViewWithIndex(child, index);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for addViewWithIndex(RaptorView, int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Maps to addViewWithHeightAndWidth. The arguments go in this overload's order, width then
    	 * height, whatever the binder method's name suggests.
    	 */
    	public final void addView(RaptorView child, int width, int height) {
    		logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewGroup.addViewWithHeightAndWidth(child, width, height);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * No-argument void call on the view-group binder.
    	 */
    	public final void clearDisappearingChildren() {
    		logger.debug("remote call to clearDisappearingChildren()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewGroup.clearDisappearingChildren();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for clearDisappearingChildren()", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * clearFocus sits on the view-group binder here, not the view binder.
    	 */
    	public final void clearFocus() {
    		logger.debug("remote call to clearFocus()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewGroup.clearFocus();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for clearFocus()", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * Returns the unmarshalled view as it is, or null on failure.
    	 */
    	public final RaptorView findFocusedRaptorView() {
    		logger.debug("remote call to findFocusedRaptorView()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorViewGroup.findFocusedRaptorView();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for findFocusedRaptorView()", e); return null;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * null on a RemoteException. An index the host cannot serve is handled entirely on the
    	 * host side.
    	 */
    	public final RaptorView getRaptorChildAt(int index) {
    		logger.debug("remote call to getRaptorChildAt(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorViewGroup.getRaptorChildAt(index);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getRaptorChildAt(int)", e); return null;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * -1 on a RemoteException. For example, a loop written as for (i = 0; i < getChildCount();
    	 * i++) then runs zero times instead of throwing.
    	 */
    	public final int getChildCount() {
    		logger.debug("remote call to getChildCount()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorViewGroup.getChildCount();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for getChildCount()", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * -1 is the fallback on a failed transport.
    	 */
    	public final int indexOfChild(RaptorView child) {
    		logger.debug("remote call to indexOfChild(RaptorView)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			return remoteIRaptorViewGroup.indexOfChild(child);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for indexOfChild(RaptorView)", e); return -1;} 
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * A single Binder call, no matter how many children the host has.
    	 */
    	public final void removeAllViews() {
    		logger.debug("remote call to removeAllViews()");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewGroup.removeAllViews();
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for removeAllViews()", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	public final void removeView(RaptorView view) {
    		logger.debug("remote call to removeView(RaptorView)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewGroup.removeView(view);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for removeView(RaptorView)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}
    	
    	/**
    	 * index is sent as a plain int.
    	 */
    	public final void removeViewAt(int index) {
    		logger.debug("remote call to removeViewAt(int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewGroup.removeViewAt(index);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for removeViewAt(int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}

    	/**
    	 * start and count go through unchanged. For example, removeViews(2, 3) sends 2 and 3 to
    	 * the host.
    	 */
    	public final void removeViews(int start, int count) {
    		logger.debug("remote call to removeViews(int, int)");
    		try {
    			ParcelCache.setRemotePid(getHostPID());
    			remoteIRaptorViewGroup.removeViews(start, count);
    		} 
    		catch (RemoteException e) {logger.error("Remote call failed for removeViews(int, int)", e);}
    		finally { ParcelCache.clearRemotePid(); }
    	}


		/**
		 * Host-side end of remoteMe. It keeps a strong reference to the layout for as long as the
		 * stub lives. It runs the three getters directly on the Binder thread, and sends
		 * requestLayout and the gravity setters to the main looper using one pooled parameter
		 * object per call. Each method catches Throwable and logs it, so no exception from the
		 * layout is thrown back through Binder.
		 */
		private static final class IRemoteRaptorRelativeLayoutStub extends IRemoteRaptorRelativeLayout.Stub {		
			/**
			 * Message codes that handleMessage switches on. Each code pairs with one Params class
			 * and one pool below.
			 */
			private static final int WHAT_REQUESTLAYOUT = 0;
			private static final int WHAT_SETGRAVITY = 1;
			private static final int WHAT_SETHORIZONTALGRAVITY = 2;
			private static final int WHAT_SETIGNOREGRAVITY = 3;
			private static final int WHAT_SETVERTICALGRAVITY = 4;
			/**
			 * Static stacks shared by every stub in the process. A Params object is popped, or
			 * created when the pool is empty, then used for one call, cleared of its layout
			 * reference and pushed back.
			 */
			private static final Stack<RequestLayoutParams> requestLayoutParamsPool = new Stack<RequestLayoutParams>();
			private static final Stack<SetGravityParams> setGravityParamsPool = new Stack<SetGravityParams>();
			private static final Stack<SetHorizontalGravityParams> setHorizontalGravityParamsPool = new Stack<SetHorizontalGravityParams>();
			private static final Stack<SetIgnoreGravityParams> setIgnoreGravityParamsPool = new Stack<SetIgnoreGravityParams>();
			private static final Stack<SetVerticalGravityParams> setVerticalGravityParamsPool = new Stack<SetVerticalGravityParams>();
			
			/**
			 * Strong reference held for the stub's lifetime. The layout cannot be collected while
			 * the stub is reachable.
			 */
			private final IRaptorRelativeLayout rpcInterface;
			private final IRaptorRelativeLayout.Remote remoteContainer;
			/**
			 * Static and bound to the main looper, so every stub in the process sends its posted
			 * calls through one queue, in the order they were sent.
			 */
			private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
    			public boolean handleMessage(Message msg) {
    				// Each case runs the layout call, logs any Throwable, and then notifies on its
    				// params object, in that order.
    				switch (msg.what) {
    				case WHAT_REQUESTLAYOUT:
    					RequestLayoutParams requestLayoutParams = (RequestLayoutParams)msg.obj;
    					try {
    						requestLayoutParams.rpcInterface.requestLayout();
    					} catch (Throwable e) {
    						logger.error("requestLayout() failed", e);
    					}
    					// notify runs whether the call succeeded or threw. Without it, the Binder
    					// thread waiting on params would never wake. The main thread can take this
    					// lock only once the sender is inside wait, because the sender posts the
    					// message while already holding the same lock.
    					synchronized (requestLayoutParams) { requestLayoutParams.notify();}
    					break;
    				case WHAT_SETGRAVITY:
    					SetGravityParams setGravityParams = (SetGravityParams)msg.obj;
    					try {
    						setGravityParams.rpcInterface.setGravity(setGravityParams.gravity);
    					} catch (Throwable e) {
    						logger.error("setGravity(int) failed", e);
    					}
    					// Same handshake as for requestLayout: the notify comes after the
    					// setGravity call, so a woken sender knows the gravity is already applied.
    					synchronized (setGravityParams) { setGravityParams.notify();}
    					break;
    				case WHAT_SETHORIZONTALGRAVITY:
    					SetHorizontalGravityParams setHorizontalGravityParams = (SetHorizontalGravityParams)msg.obj;
    					try {
    						setHorizontalGravityParams.rpcInterface.setHorizontalGravity(setHorizontalGravityParams.horizontalGravity);
    					} catch (Throwable e) {
    						logger.error("setHorizontalGravity(int) failed", e);
    					}
    					// Notifies after setHorizontalGravity has returned or failed, which
    					// releases the waiting Binder thread.
    					synchronized (setHorizontalGravityParams) { setHorizontalGravityParams.notify();}
    					break;
    				case WHAT_SETIGNOREGRAVITY:
    					SetIgnoreGravityParams setIgnoreGravityParams = (SetIgnoreGravityParams)msg.obj;
    					try {
    						setIgnoreGravityParams.rpcInterface.setIgnoreGravity(setIgnoreGravityParams.viewId);
    					} catch (Throwable e) {
    						logger.error("setIgnoreGravity(int) failed", e);
    					}
    					// Notifies after setIgnoreGravity has returned or failed.
    					synchronized (setIgnoreGravityParams) { setIgnoreGravityParams.notify();}
    					break;
    				case WHAT_SETVERTICALGRAVITY:
    					SetVerticalGravityParams setVerticalGravityParams = (SetVerticalGravityParams)msg.obj;
    					try {
    						setVerticalGravityParams.rpcInterface.setVerticalGravity(setVerticalGravityParams.verticalGravity);
    					} catch (Throwable e) {
    						logger.error("setVerticalGravity(int) failed", e);
    					}
    					// Notifies after setVerticalGravity has returned or failed, the last of
    					// the five handshakes.
    					synchronized (setVerticalGravityParams) { setVerticalGravityParams.notify();}
    					break;
    				}
    				// Returning true tells Handler the message was handled here, so Handler's own
    				// handleMessage is not called for it.
    				return true;
    			}
			});
			
			/**
			 * Id of the main looper's thread, read once per stub from the shared handler. Each
			 * setter compares the current thread with it to choose between calling directly and
			 * posting.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();				

			/**
			 * remoteContainer is whatever createBinder's caller passed. writeToParcel passes the
			 * Remote that owns this stub.
			 */
			public IRemoteRaptorRelativeLayoutStub(IRaptorRelativeLayout rpcInterface, IRaptorRelativeLayout.Remote remoteContainer) {
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}
		
			
			/**
			 * Runs on the Binder thread that delivered the call, with no switch to the main
			 * looper. -1 is returned when the layout throws.
			 */
			public final int getBaseline() throws RemoteException {
				int returnValue = -1;
				try {
					returnValue = rpcInterface.getBaseline();
				} catch (Throwable e) { logger.error("getBaseline() failed",e); }
				return returnValue;
			}
			/**
			 * Same direct call as getBaseline; -1 when the layout throws.
			 */
			public final int getGravity() throws RemoteException {
				int returnValue = -1;
				try {
					returnValue = rpcInterface.getGravity();
				} catch (Throwable e) { logger.error("getGravity() failed",e); }
				return returnValue;
			}
			/**
			 * On the main thread the layout is called directly, because posting and then waiting
			 * there would block the very looper that has to run the message. On any other thread,
			 * the call is handed to the main looper and this thread waits until it has run.
			 */
			public final void requestLayout() throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.requestLayout();
					}
					else {
						RequestLayoutParams params;
						synchronized (requestLayoutParamsPool) {
							// isEmpty and pop must happen together under one lock. Otherwise two
							// Binder threads could both see one element and the second pop would
							// throw.
							params = requestLayoutParamsPool.isEmpty() ? new RequestLayoutParams() : requestLayoutParamsPool.pop();
						}
						params.rpcInterface = rpcInterface;
						synchronized(params) {
    		    			// The message is sent while the params lock is held, and wait releases
    		    			// that lock. The handler's notify can therefore not run before this
    		    			// thread is waiting.
    		    			handler.sendMessage(handler.obtainMessage(WHAT_REQUESTLAYOUT, params));
    		    			params.wait();
						}
						// Clearing the reference before the object returns to the static pool
						// stops a pooled object from keeping this layout reachable.
						params.rpcInterface = null;
    		    		requestLayoutParamsPool.push(params);
					}
				} catch (Throwable e) { logger.error("requestLayout() failed",e); }
			}
			/**
			 * Example: setGravity(5) on a Binder thread takes a SetGravityParams, stores the
			 * layout and 5, posts WHAT_SETGRAVITY and waits. The main thread then calls
			 * setGravity(5) on the layout and notifies, and this thread wakes, clears the layout
			 * reference and returns the object to the pool.
			 */
			public final void setGravity(int gravity) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setGravity(gravity);
					}
					else {
						SetGravityParams params;
						synchronized (setGravityParamsPool) {
							params = setGravityParamsPool.isEmpty() ? new SetGravityParams() : setGravityParamsPool.pop();
						}
						params.rpcInterface = rpcInterface;
						// The argument is copied into the params object before posting, because
						// the main thread reads it from there and not from this method's local
						// variable.
						params.gravity = gravity;
						synchronized(params) {
    		    			handler.sendMessage(handler.obtainMessage(WHAT_SETGRAVITY, params));
    		    			params.wait();
						}
						params.rpcInterface = null;
    		    		setGravityParamsPool.push(params);
					}
				} catch (Throwable e) { logger.error("setGravity(int) failed",e); }
			}
			/**
			 * Same post-and-wait path as setGravity, with horizontalGravity stored in its own
			 * Params type and pool.
			 */
			public final void setHorizontalGravity(int horizontalGravity) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setHorizontalGravity(horizontalGravity);
					}
					else {
						SetHorizontalGravityParams params;
						synchronized (setHorizontalGravityParamsPool) {
							params = setHorizontalGravityParamsPool.isEmpty() ? new SetHorizontalGravityParams() : setHorizontalGravityParamsPool.pop();
						}
						params.rpcInterface = rpcInterface;
						params.horizontalGravity = horizontalGravity;
						synchronized(params) {
    		    			handler.sendMessage(handler.obtainMessage(WHAT_SETHORIZONTALGRAVITY, params));
    		    			params.wait();
						}
						params.rpcInterface = null;
    		    		setHorizontalGravityParamsPool.push(params);
					}
				} catch (Throwable e) { logger.error("setHorizontalGravity(int) failed",e); }
			}
			/**
			 * viewId is stored in a pooled SetIgnoreGravityParams and applied on the main looper,
			 * or applied directly when already on it.
			 */
			public final void setIgnoreGravity(int viewId) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setIgnoreGravity(viewId);
					}
					else {
						SetIgnoreGravityParams params;
						synchronized (setIgnoreGravityParamsPool) {
							params = setIgnoreGravityParamsPool.isEmpty() ? new SetIgnoreGravityParams() : setIgnoreGravityParamsPool.pop();
						}
						params.rpcInterface = rpcInterface;
						params.viewId = viewId;
						synchronized(params) {
    		    			handler.sendMessage(handler.obtainMessage(WHAT_SETIGNOREGRAVITY, params));
    		    			params.wait();
						}
						params.rpcInterface = null;
    		    		setIgnoreGravityParamsPool.push(params);
					}
				} catch (Throwable e) { logger.error("setIgnoreGravity(int) failed",e); }
			}
			/**
			 * Last of the posted calls; it follows the same pool, post, wait and return sequence
			 * with verticalGravity.
			 */
			public final void setVerticalGravity(int verticalGravity) throws RemoteException {
				try {
					if (Thread.currentThread().getId() == mainThread) {
						rpcInterface.setVerticalGravity(verticalGravity);
					}
					else {
						SetVerticalGravityParams params;
						synchronized (setVerticalGravityParamsPool) {
							params = setVerticalGravityParamsPool.isEmpty() ? new SetVerticalGravityParams() : setVerticalGravityParamsPool.pop();
						}
						params.rpcInterface = rpcInterface;
						params.verticalGravity = verticalGravity;
						synchronized(params) {
    		    			handler.sendMessage(handler.obtainMessage(WHAT_SETVERTICALGRAVITY, params));
    		    			params.wait();
						}
						params.rpcInterface = null;
    		    		setVerticalGravityParamsPool.push(params);
					}
				} catch (Throwable e) { logger.error("setVerticalGravity(int) failed",e); }
			}
			/**
			 * Another direct getter on the Binder thread; false when the layout throws.
			 */
			public final boolean shouldDelayChildPressedState() throws RemoteException {
				boolean returnValue = false;
				try {
					returnValue = rpcInterface.shouldDelayChildPressedState();
				} catch (Throwable e) { logger.error("shouldDelayChildPressedState() failed",e); }
				return returnValue;
			}

			/**
			 * Lets Remote.getLocalInterface reach the layout when remoteMe is this stub, bypassing
			 * Binder entirely.
			 */
			public IRaptorRelativeLayout getLocalInterface() {
				return rpcInterface;
			}
			
			/**
			 * Mutable holders passed as Message.obj. Each object is also the monitor for the
			 * wait/notify handshake, so each in-flight call needs its own instance, which the
			 * pools provide.
			 */
			private static final class RequestLayoutParams { public IRaptorRelativeLayout rpcInterface; }
			/**
			 * Carries the layout and the gravity value from the Binder thread to the main looper.
			 */
			private static final class SetGravityParams {
				public IRaptorRelativeLayout rpcInterface;
				public int gravity;
			}
			private static final class SetHorizontalGravityParams {
				public IRaptorRelativeLayout rpcInterface;
				public int horizontalGravity;
			}
			private static final class SetIgnoreGravityParams {
				public IRaptorRelativeLayout rpcInterface;
				public int viewId;
			}
			private static final class SetVerticalGravityParams {
				public IRaptorRelativeLayout rpcInterface;
				public int verticalGravity;
			}
		}
    }
    /**
     * Factory hook that turns a Parcel into a Remote. It is package-private, so only code in
     * gov.welvovel.api.ui.widget can implement one to pass to setUnmarshaller.
     */
    static interface IRaptorRelativeLayoutUnmarshaller {
		Remote newInstance(Parcel source);
	}
}
