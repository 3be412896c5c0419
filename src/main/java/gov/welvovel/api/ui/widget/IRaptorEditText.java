/*
 * Declares an editable-text view contract and its cross-process wrapper. Remote either wraps a
 * local implementation or forwards every call over three binder interfaces: one for the edit-text
 * methods, one for the view methods and one for the text-view methods. getInstance turns a local
 * implementation into a Remote through a static instance cache. When that Remote is first written
 * to a parcel, it builds binder stubs around the implementation, drops its weak reference and from
 * then on sends those three binders; a receiving process rebuilds a Remote through CREATOR and the
 * replaceable unmarshaller. Each forwarding method hands the host pid to ParcelCache for the
 * length of the call, and on RemoteException it logs and returns a fixed fallback. In the owning
 * process the stub moves selectAll and both setSelection forms onto the main looper thread and
 * blocks the calling binder thread until they have run.
 */
package gov.welvovel.api.ui.widget;

import android.graphics.Rect;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorEditText;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.text.RaptorEditable;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import java.util.List;
import android.view.inputmethod.ExtractedText;
import gov.welvovel.api.SerializableParcelable;
import java.util.Locale;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import java.util.Stack;

/**
 * Adds selection control and access to the editable text on top of the text-view contract. Remote,
 * nested below, implements it as a parcelable wrapper that can cross processes.
 */
public interface IRaptorEditText extends IRaptorTextView {

	/**
	 * In Remote's stub this call runs directly on whatever thread delivers it, unlike selectAll
	 * and both setSelection forms, which are moved to the main looper.
	 */
	public void extendSelection(int index);
	/**
	 * Across processes the result is read back from the binder reply, and it is null when the call
	 * fails.
	 */
	public RaptorEditable getRaptorText();
	/**
	 * In the receiving process the stub runs this on the main looper thread when it arrives on any
	 * other thread, and the remote caller blocks until it has run.
	 */
	public void selectAll();
	/**
	 * Crosses the binder under the same name and, like selectAll, is run on the main looper in the
	 * receiving process.
	 */
	public void setSelection(int index);
	/**
	 * The binder interface carries this overload as setSelectionWithBounds so that it has its own
	 * name, and the receiving stub maps it back to this two-index form.
	 */
	public void setSelection(int start, int stop);
	
	/**
	 * Factory for Remote instances read from a parcel. CREATOR and unmarshall both go through the
	 * current factory, so replacing it changes how every later incoming Remote of this type is
	 * built.
	 */
	static interface IRaptorEditTextUnmarshaller {
		Remote newInstance(Parcel parcel);
	}
	
	/**
	 * Plays two roles. In the process that owns an implementation, it holds a weak reference until
	 * it is first parcelled. In any process that reads it from a parcel, it forwards each call
	 * over three binder proxies. It also implements RaptorView and RaptorTextView, so one object
	 * can be passed wherever those types are expected.
	 */
	public static class Remote implements Parcelable, IRaptorEditText, IRemoteAPI<IRaptorEditText>, RaptorView, RaptorTextView {
		
		/**
		 * Shared by the proxy methods and the stub: each outgoing call is logged at debug level,
		 * and each failure at error level with its exception.
		 */
		private final static Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Static and shared by every Remote of this type in the process. getInstance reads and
		 * fills it, writeToParcel reports each wrapper's first parcelling to it, and the two
		 * static cleanup methods act on it.
		 */
		private final static RemoteInstanceCache<IRaptorEditText,Remote> instanceCache = new RemoteInstanceCache<IRaptorEditText,Remote>();
	
		/**
		 * Edit-text binder. The parcel constructor sets it, or writeToParcel sets it in the owning
		 * process, where it is a local IRemoteRaptorEditTextStub; isLocal and getLocalInterface
		 * test for that stub.
		 */
		private IRemoteRaptorEditText remoteMe;
		/**
		 * Binder for the view methods. Unlike remoteMe, its stub is built without a Remote
		 * container.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		/**
		 * Binder for the text-view methods. It is filled at the same moments as remoteIRaptorView,
		 * and from the same implementation.
		 */
		private IRemoteRaptorTextView remoteIRaptorTextView;
		/**
		 * Weak, so holding a Remote does not keep the implementation alive. Only the private
		 * constructor sets it, and it is cleared to null on first parcelling, after which the
		 * three binder fields carry the calls.
		 */
		private WeakReference<IRaptorEditText> impl;
		
		/**
		 * Pid of the process that created the wrapper. It is copied into every parcel, so it
		 * survives any number of hops, and it is passed to ParcelCache before each outgoing call.
		 */
		private final int hostPID;
		/**
		 * System.identityHashCode of the wrapped implementation, not of this Remote. Together with
		 * hostPID it is the identity that equals and hashCode use.
		 */
		private final int identityHash;
		
		// Unmarshaller used to create instances from a parcel; can be replaced via setUnmarshaller
		private final static IRaptorEditTextUnmarshaller defaultUnmarshaller = new IRaptorEditTextUnmarshaller() {
			@Override
			public Remote newInstance(Parcel parcel) {
				return new Remote(parcel);
			}
		};
		
		/**
		 * Package-visible. setUnmarshaller swaps it, and createFromParcel reads it on each call,
		 * so a replacement applies to every parcel read afterwards.
		 */
		static IRaptorEditTextUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Android looks up this static field by name when it unparcels a Remote. createFromParcel
		 * defers to the current unmarshaller instead of calling the constructor itself.
		 */
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
			@Override
			public Remote createFromParcel(Parcel parcel) {
				return Remote.unmarshaller.newInstance(parcel);
			}

			@Override
			public Remote[] newArray(int size) {
				// Returns an array of nulls of the requested size, as Parcel expects when it reads
				// typed arrays.
				return new Remote[size];
			}
		};
		
		/**
		 * Reached only through getInstance, which records the result in the cache. remoteMe and
		 * the other binder fields stay null here until the first writeToParcel fills them.
		 */
		private Remote(IRaptorEditText impl) {
			this.impl = new WeakReference<IRaptorEditText>(impl);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(impl);
		}
		
		/**
		 * Reads the fields in the order writeToParcel wrote them: a header int, the pid, the
		 * identity hash, then a three-element binder array whose positions decide which proxy each
		 * binder becomes.
		 */
		protected Remote(Parcel src) {
			src.readInt(); // Leading header value, ignored
			hostPID = src.readInt();
			identityHash = src.readInt();
			
			// createBinderArray sizes the array from the length stored in the parcel, and
			// writeToParcel always stores three, so indexes 0 to 2 exist.
			IBinder[] binders = src.createBinderArray();
			// asInterface returns the local stub itself when the binder belongs to this process,
			// otherwise a proxy; this is how isLocal recognises a Remote that has come back to its
			// owner.
			remoteMe = IRemoteRaptorEditText.Stub.asInterface(binders[0]);
			remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[1]);
			remoteIRaptorTextView = IRemoteRaptorTextView.Stub.asInterface(binders[2]);
		}
		
		@Override
		public final int describeContents() {
			// No file descriptors or other special objects are flagged. The binders in the parcel
			// need no flag.
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			// Placeholder read and skipped by the parcel constructor; it keeps the layout at a
			// header, two ints and the binder array.
			dest.writeInt(0);
			dest.writeInt(hostPID);		
			dest.writeInt(identityHash);
			
			// Slots 0, 1 and 2 hold the edit-text, view and text-view binders, and the parcel
			// constructor depends on this order.
			IBinder[] binders = new IBinder[3];
			
			// True only on the first parcelling of a wrapper made by getInstance. Later writes,
			// and wrappers that were themselves read from a parcel, reuse the binder fields
			// already set.
			if(impl != null) {
				// Only this stub is given the Remote as its container. The view and text-view
				// stubs get null.
				remoteMe = createBinder(impl.get(), this);
				remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
				remoteIRaptorTextView = IRaptorTextView.Remote.createBinder(impl.get(), null);
				// Done before impl is cleared, because the cache call needs the implementation.
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null; // Allow GC to collect local implementation 
			}
			// asBinder returns the stub itself on a local stub and the underlying remote binder on
			// a proxy, so a Remote read from a parcel can be passed on to a third process
			// unchanged.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIRaptorView.asBinder();
			binders[2] = remoteIRaptorTextView.asBinder();
			
			// Written last, matching createBinderArray in the parcel constructor.
			dest.writeBinderArray(binders);
		}
		
		public boolean equals(Object o) {
			// Equality rests on the host pid and identity hash written by the creating process. Two
			// copies of the same wrapper read in different processes therefore compare equal.
			return (o instanceof Remote) ? ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID : false;
		}

		/**
		 * Consistent with equals: equal Remotes share identityHash and therefore share a hash. The
		 * pid is left out of the hash, which only adds collisions between processes.
		 */
		public int hashCode() {
			return identityHash;
		}
		
		/**
		 * Builds a fresh stub on every call. writeToParcel calls it once per wrapper, because it
		 * clears impl afterwards.
		 */
		public final static IRemoteRaptorEditText createBinder(IRaptorEditText implementor, Remote remote) {
			return new IRemoteRaptorEditTextStub(implementor, remote);
		}
		
		/**
		 * True only when remoteMe is a stub built in this process. That holds after this Remote
		 * was parcelled here, or when a Remote read from a parcel resolved to a binder of this
		 * process. A getInstance wrapper that has not been parcelled yet reports false, because
		 * remoteMe is still null.
		 */
		public final boolean isLocal() {
			return remoteMe instanceof IRemoteRaptorEditTextStub;
		}
		
		/**
		 * Returns the implementation held by the local stub, so code in the owning process talks
		 * to it directly. In every other case, including an unparcelled local wrapper, it returns
		 * this wrapper.
		 */
		public final IRaptorEditText getLocalInterface() {
			return (remoteMe instanceof IRemoteRaptorEditTextStub) ? ((IRemoteRaptorEditTextStub)remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID() {
			return hostPID;
		}
		
		public final int getIdentityHash() {
			return identityHash;
		}
		
		/**
		 * Affects every later CREATOR and unmarshall call in the process, and every Remote those
		 * produce is whatever the new factory returns.
		 */
		public final static void setUnmarshaller(IRaptorEditTextUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}
		
		/**
		 * Same path as CREATOR.createFromParcel, for callers reading a Remote from a parcel by
		 * hand. The parcel must be positioned at the header int that writeToParcel wrote.
		 */
		public final static Remote unmarshall(Parcel parcel) {
			return unmarshaller.newInstance(parcel);
		}
		
		/**
		 * Returns null for null, and the same object for an existing Remote, so wrappers never
		 * nest. Otherwise it returns the cached wrapper for this implementor, creating and
		 * recording one on first use.
		 */
		public final static Remote getInstance(IRaptorEditText implementor) {
			if(implementor == null) return null;
			if(implementor instanceof Remote) {
				return (Remote) implementor;
			}
			
			Remote remote = instanceCache.getRemote(implementor);
			if(remote == null) {
				remote = new Remote(implementor);
				instanceCache.addLocal(implementor,remote);
			}
			return remote;
		}
		
		/**
		 * Both act on the static cache shared by every Remote of this type in the process. Neither
		 * touches binders that were already created or sent.
		 */
		public final static void clearLiveImpls() {
			instanceCache.clear();
		}
		public final static void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		
		/**
		 * Registers on the edit-text binder only. The other two binders were written by the same
		 * process, so its death takes all three. Throws RemoteException when that process has
		 * already died.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		/**
		 * Uses the same edit-text binder as linkToDeath, so it must be given the recipient that
		 * was registered there.
		 */
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		// IRaptorEditText Implementation
		
		public final void extendSelection(int index) {
			// Every proxy method below has this shape. The host pid goes to ParcelCache for the
			// length of the binder call, and a RemoteException is logged and swallowed. finally
			// clears the pid whether the call returned, failed or threw an unchecked exception.
			// This one uses the edit-text binder and returns nothing.
			logger.debug("remote call to extendSelection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());				
				this.remoteMe.extendSelection(index);
			} catch (RemoteException e) {
				logger.error("Remote call failed for extendSelection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final RaptorEditable getRaptorText() {
			// The editable arrives in the binder reply. Null is returned when the call fails, and
			// a null from the remote side looks the same.
			logger.debug("remote call to getRaptorText()");
			try {
				ParcelCache.setRemotePid(getHostPID());				
				return this.remoteMe.getRaptorText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		public final void selectAll() {
			// The remote stub blocks until the main looper of its process has run selectAll, so
			// unless an error was logged, the selection is in place when this returns.
			logger.debug("remote call to selectAll()");
			try {
				ParcelCache.setRemotePid(getHostPID());				
				this.remoteMe.selectAll();
			} catch (RemoteException e) {
				logger.error("Remote call failed for selectAll()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void setSelection(int index) {
			// Goes through the same blocking hand-off to the main looper as selectAll in the
			// receiving stub.
			logger.debug("remote call to setSelection(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());				
				this.remoteMe.setSelection(index);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSelection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final void setSelection(int start, int stop) {
			// Sent as setSelectionWithBounds because the binder interface gives this overload its
			// own name; for example, setSelection(2, 5) arrives as setSelectionWithBounds(2, 5)
			// and is mapped back by the stub.
			logger.debug("remote call to setSelectionWithBounds(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());				
				this.remoteMe.setSelectionWithBounds(start, stop);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSelectionWithBounds(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		// IRaptorView Implementation

		public final RaptorView findRaptorViewById(int id) {
			// View methods from here on use remoteIRaptorView. The found view comes back in the
			// reply, and null is returned when the call fails.
			logger.debug("remote call to findRaptorViewById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.findRaptorViewById(id);
			} catch (RemoteException e) {
				logger.error("Remote call failed for findRaptorViewById(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		public final float getAlpha() {
			// Returns -1.0F after logging when the binder call fails.
			logger.debug("remote call to getAlpha()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getAlpha();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getAlpha()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0F;
		}

		public final int getBaseline() {
			// Fallback is -1 when the call fails, which a caller cannot tell apart from a real
			// baseline of -1.
			logger.debug("remote call to getBaseline()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getBaseline();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getBaseline()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getBottom() {
			// Bottom edge as reported by the remote view; -1 after a logged failure.
			logger.debug("remote call to getBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final float getCameraDistance() {
			// Returns -1.0F when the call fails; ParcelCache's pid is cleared either way.
			logger.debug("remote call to getCameraDistance()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getCameraDistance();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getCameraDistance()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0F;
		}

		public final CharSequence getContentDescription() {
			// Description text from the reply; null after a failure, and also whenever the remote
			// side has none.
			logger.debug("remote call to getContentDescription()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getContentDescription();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getContentDescription()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		public final void getDrawingRect(Rect outRect) {
			// Returns nothing itself; any result is whatever the remote call writes into outRect.
			// On failure only the log entry is made.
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

		public final int getHeight() {
			// Height from the remote view; -1 when the call fails.
			logger.debug("remote call to getHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getHorizontalFadingEdgeLength() {
			// Returns -1 after a logged failure.
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getHorizontalFadingEdgeLength();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getId() {
			// Id of the remote view; -1 on failure, the same value a caller would see for a view
			// whose id is -1.
			logger.debug("remote call to getId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final boolean getKeepScreenOn() {
			// False on failure, the same as a real false.
			logger.debug("remote call to getKeepScreenOn()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getKeepScreenOn();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getKeepScreenOn()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		public final int getLeft() {
			// Left edge from the remote view; -1 when the binder call fails.
			logger.debug("remote call to getLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getMeasuredHeight() {
			// Returns -1 after a failed call.
			logger.debug("remote call to getMeasuredHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getMeasuredHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getMeasuredHeightAndState() {
			// On failure -1 is returned, which has every bit set, so any state bits packed into
			// the value would also read as set.
			logger.debug("remote call to getMeasuredHeightAndState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getMeasuredHeightAndState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredHeightAndState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getMeasuredState() {
			// Fallback -1 has every bit set when the call fails.
			logger.debug("remote call to getMeasuredState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getMeasuredState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getMeasuredWidth() {
			// Returns -1 when the binder call fails.
			logger.debug("remote call to getMeasuredWidth()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getMeasuredWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredWidth()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getMeasuredWidthAndState() {
			// Same all-bits-set -1 fallback as the height variant.
			logger.debug("remote call to getMeasuredWidthAndState()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getMeasuredWidthAndState();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMeasuredWidthAndState()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getMinimumHeight() {
			// Minimum height from the remote view; -1 after a failure.
			logger.debug("remote call to getMinimumHeight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getMinimumHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getMinimumHeight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getNextFocusDownId() {
			// Returns -1 on failure. This and the next three focus ids share the same shape.
			logger.debug("remote call to getNextFocusDownId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getNextFocusDownId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusDownId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getNextFocusForwardId() {
			// Forward focus id from the remote view; -1 after a logged failure.
			logger.debug("remote call to getNextFocusForwardId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getNextFocusForwardId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusForwardId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getNextFocusLeftId() {
			// Returns -1 when the call fails.
			logger.debug("remote call to getNextFocusLeftId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getNextFocusLeftId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusLeftId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getNextFocusRightId() {
			// Returns -1 when the call fails.
			logger.debug("remote call to getNextFocusRightId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getNextFocusRightId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusRightId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getNextFocusUpId() {
			// Returns -1 when the call fails.
			logger.debug("remote call to getNextFocusUpId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getNextFocusUpId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getNextFocusUpId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() {
			// The reply carries a listener wrapper, and getLocalInterface unwraps it, so a
			// listener that lives in this process comes back as the original object. A null reply
			// or a failed call yields null.
			IRaptorOnFocusChangeListener listener = null;
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				IRaptorOnFocusChangeListener.Remote result = this.remoteIRaptorView.getRaptorOnFocusChangeListener();
				if(result != null) {
					listener = result.getLocalInterface();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return listener;
		}

		public final int getOverScrollMode() {
			// Returns -1 after a logged failure.
			logger.debug("remote call to getOverScrollMode()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getOverScrollMode();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getOverScrollMode()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getPaddingBottom() {
			// Bottom padding from the remote view; -1 on failure.
			logger.debug("remote call to getPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getPaddingLeft() {
			// Returns -1 when the binder call fails.
			logger.debug("remote call to getPaddingLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getPaddingLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getPaddingRight() {
			// Returns -1 when the binder call fails.
			logger.debug("remote call to getPaddingRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final int getPaddingTop() {
			// Returns -1 when the binder call fails.
			logger.debug("remote call to getPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final IRaptorViewParent getRaptorParent() {
			// Unwraps the parent wrapper from the reply with getLocalInterface, the same way
			// getRaptorOnFocusChangeListener does. It returns null when the call fails or the
			// remote view has no parent.
			IRaptorViewParent parent = null;
			logger.debug("remote call to getRaptorParent()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				IRaptorViewParent.Remote result = this.remoteIRaptorView.getRaptorParent();
				if(result != null) {
					parent = result.getLocalInterface();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorParent()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return parent;
		}

		public final float getPivotX() {
			// Returns -1.0F after a failed call.
			logger.debug("remote call to getPivotX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getPivotX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0F;
		}

		public final float getPivotY() {
			// Returns -1.0F after a failed call.
			logger.debug("remote call to getPivotY()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getPivotY();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getPivotY()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1.0F;
		}

		public final int getRight() {
			// Right edge; -1 on failure.
			logger.debug("remote call to getRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		public final RaptorView getRootRaptorView() {
			// Root view as a RaptorView from the reply; null after a failure.
			logger.debug("remote call to getRootRaptorView()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getRootRaptorView();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRootRaptorView()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

        /**
         * The fallback -1L is a long literal converted to the float -1.0f, so callers see -1.0f
         * when the call fails.
         */
        @Override
        public final float getRotation() {
            logger.debug("remote call to getRotation()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotation();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRotation()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * -1L becomes -1.0f on failure, the same as a real rotation of -1.
         */
        @Override
        public final float getRotationX() {
            logger.debug("remote call to getRotationX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotationX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRotationX()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * Returns -1.0f, written as -1L, when the call fails.
         */
        @Override
        public final float getRotationY() {
            logger.debug("remote call to getRotationY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getRotationY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getRotationY()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * Scale from the remote view; -1.0f after a failure.
         */
        @Override
        public final float getScaleX() {
            logger.debug("remote call to getScaleX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScaleX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScaleX()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * Returns -1.0f, written as -1L, when the binder call fails.
         */
        @Override
        public final float getScaleY() {
            logger.debug("remote call to getScaleY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScaleY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScaleY()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * Returns -1 after a logged failure.
         */
        @Override
        public final int getScrollBarDefaultDelayBeforeFade() {
            logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 when the binder call fails.
         */
        @Override
        public final int getScrollBarFadeDuration() {
            logger.debug("remote call to getScrollBarFadeDuration()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarFadeDuration();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarFadeDuration()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 when the binder call fails.
         */
        @Override
        public final int getScrollBarSize() {
            logger.debug("remote call to getScrollBarSize()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarSize();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarSize()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Style value from the remote view; -1 on failure.
         */
        @Override
        public final int getScrollBarStyle() {
            logger.debug("remote call to getScrollBarStyle()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollBarStyle();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollBarStyle()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Horizontal scroll offset; -1 on failure, which a caller cannot tell apart from a real
         * offset of -1.
         */
        @Override
        public final int getScrollX() {
            logger.debug("remote call to getScrollX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollX()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Vertical scroll offset; -1 on failure, with the same ambiguity as getScrollX.
         */
        @Override
        public final int getScrollY() {
            logger.debug("remote call to getScrollY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getScrollY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getScrollY()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * On failure -1 is returned; as an ARGB color int, all bits set reads as opaque white.
         */
        @Override
        public final int getSolidColor() {
            logger.debug("remote call to getSolidColor()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getSolidColor();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getSolidColor()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Top edge; -1 after a logged failure.
         */
        @Override
        public final int getTop() {
            logger.debug("remote call to getTop()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTop();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTop()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f, written as -1L, when the call fails.
         */
        @Override
        public final float getTranslationX() {
            logger.debug("remote call to getTranslationX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTranslationX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTranslationX()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * Returns -1.0f, written as -1L, when the call fails.
         */
        @Override
        public final float getTranslationY() {
            logger.debug("remote call to getTranslationY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getTranslationY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getTranslationY()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * Returns -1 on failure.
         */
        @Override
        public final int getVerticalFadingEdgeLength() {
            logger.debug("remote call to getVerticalFadingEdgeLength()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalFadingEdgeLength();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVerticalFadingEdgeLength()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 on failure.
         */
        @Override
        public final int getVerticalScrollbarPosition() {
            logger.debug("remote call to getVerticalScrollbarPosition()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalScrollbarPosition();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVerticalScrollbarPosition()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 on failure.
         */
        @Override
        public final int getVerticalScrollbarWidth() {
            logger.debug("remote call to getVerticalScrollbarWidth()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVerticalScrollbarWidth();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVerticalScrollbarWidth()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Visibility value from the remote view; -1 when the binder call fails.
         */
        @Override
        public final int getVisibility() {
            logger.debug("remote call to getVisibility()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getVisibility();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getVisibility()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Width from the remote view; -1 on failure.
         */
        @Override
        public final int getWidth() {
            logger.debug("remote call to getWidth()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getWidth();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getWidth()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1 on failure.
         */
        @Override
        public final int getWindowVisibility() {
            logger.debug("remote call to getWindowVisibility()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getWindowVisibility();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getWindowVisibility()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1;
        }

        /**
         * Returns -1.0f, written as -1L, when the binder call fails.
         */
        @Override
        public final float getX() {
            logger.debug("remote call to getX()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getX();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getX()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * Returns -1.0f, written as -1L, when the binder call fails.
         */
        @Override
        public final float getY() {
            logger.debug("remote call to getY()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.getY();
            } catch (RemoteException e) {
                logger.error("Remote call failed for getY()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return -1L;
        }

        /**
         * False when the call fails, so a failure reads as no focus.
         */
        @Override
        public final boolean hasFocus() {
            logger.debug("remote call to hasFocus()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasFocus();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasFocus()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a logged failure.
         */
        @Override
        public final boolean hasFocusable() {
            logger.debug("remote call to hasFocusable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasFocusable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasFocusable()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean hasOnClickListeners() {
            logger.debug("remote call to hasOnClickListeners()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.hasOnClickListeners();
            } catch (RemoteException e) {
                logger.error("Remote call failed for hasOnClickListeners()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isActivated() {
            logger.debug("remote call to isActivated()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isActivated();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isActivated()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * A failed call reads as not clickable.
         */
        @Override
        public final boolean isClickable() {
            logger.debug("remote call to isClickable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isClickable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isClickable()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a logged failure.
         */
        @Override
        public final boolean isDirty() {
            logger.debug("remote call to isDirty()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDirty();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isDirty()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isDrawingCacheEnabled() {
            logger.debug("remote call to isDrawingCacheEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDrawingCacheEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isDrawingCacheEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isDuplicateParentStateEnabled() {
            logger.debug("remote call to isDuplicateParentStateEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isDuplicateParentStateEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isDuplicateParentStateEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Void forward; the trailing bare return changes nothing, and a failure leaves only the
         * log entry.
         */
        @Override
        public final void postInvalidate() {
            logger.debug("remote call to postInvalidate()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.postInvalidate();
            } catch (RemoteException e) {
                logger.error("Remote call failed for postInvalidate()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return ;
        }

        /**
         * A failed call reads as disabled.
         */
        @Override
        public final boolean isEnabled() {
            logger.debug("remote call to isEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isFocusable() {
            logger.debug("remote call to isFocusable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocusable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isFocusable()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isFocusableInTouchMode() {
            logger.debug("remote call to isFocusableInTouchMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocusableInTouchMode();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isFocusableInTouchMode()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isFocused() {
            logger.debug("remote call to isFocused()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isFocused();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isFocused()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isHapticFeedbackEnabled() {
            logger.debug("remote call to isHapticFeedbackEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHapticFeedbackEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHapticFeedbackEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isHardwareAccelerated() {
            logger.debug("remote call to isHardwareAccelerated()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHardwareAccelerated();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHardwareAccelerated()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isHorizontalFadingEdgeEnabled() {
            logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isHorizontalScrollBarEnabled() {
            logger.debug("remote call to isHorizontalScrollBarEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHorizontalScrollBarEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHorizontalScrollBarEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isHovered() {
            logger.debug("remote call to isHovered()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isHovered();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isHovered()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isInEditMode() {
            logger.debug("remote call to isInEditMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isInEditMode();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isInEditMode()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isInTouchMode() {
            logger.debug("remote call to isInTouchMode()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isInTouchMode();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isInTouchMode()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * A failed call reads as no layout pending.
         */
        @Override
        public final boolean isLayoutRequested() {
            logger.debug("remote call to isLayoutRequested()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isLayoutRequested();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isLayoutRequested()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isLongClickable() {
            logger.debug("remote call to isLongClickable()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isLongClickable();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isLongClickable()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isOpaque() {
            logger.debug("remote call to isOpaque()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isOpaque();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isOpaque()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isPaddingRelative() {
            logger.debug("remote call to isPaddingRelative()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isPaddingRelative();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isPaddingRelative()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isPressed() {
            logger.debug("remote call to isPressed()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isPressed();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isPressed()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isSaveEnabled() {
            logger.debug("remote call to isSaveEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSaveEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSaveEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isSaveFromParentEnabled() {
            logger.debug("remote call to isSaveFromParentEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSaveFromParentEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSaveFromParentEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isScrollContainer() {
            logger.debug("remote call to isScrollContainer()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollContainer();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isScrollContainer()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isScrollbarFadingEnabled() {
            logger.debug("remote call to isScrollbarFadingEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isScrollbarFadingEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isScrollbarFadingEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isSelected() {
            logger.debug("remote call to isSelected()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSelected();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSelected()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * A failed call reads as not shown.
         */
        @Override
        public final boolean isShown() {
            logger.debug("remote call to isShown()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isShown();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isShown()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false on failure.
         */
        @Override
        public final boolean isSoundEffectsEnabled() {
            logger.debug("remote call to isSoundEffectsEnabled()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorView.isSoundEffectsEnabled();
            } catch (RemoteException e) {
                logger.error("Remote call failed for isSoundEffectsEnabled()",e);
            }
            finally {
                ParcelCache.clearRemotePid();
            }
            return false;
        }

        /**
         * Returns false after a logged failure.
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
         * Returns false after a logged failure.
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
         * Sent as postInvalidateWithBounds, so that the bounded overload has its own name on the
         * binder interface. The four edges are passed in left, top, right, bottom order.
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
         * Sent as postInvalidateDelayedWithBounds, with the delay first and then the four edges,
         * in the same order as the arguments.
         */
        @Override
        public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) {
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
         * Keeps its name on the binder. The delay in milliseconds is passed as a long unchanged.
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
         * Sent as requestFocusWithRect. The Rect is passed in the call, and false is returned if
         * the call fails.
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
         * Sent as requestFocusWithDirection. False on failure, the same value as a refused focus
         * request.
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
         * Argument-free form keeps its name; false after a failed call.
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
         * Returns false on failure.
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
         * Void forward; a failure leaves only the log entry.
         */
        @Override
        public final void requestLayout() {
            logger.debug("remote call to requestLayout()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorView.requestLayout();
            } catch (RemoteException e) {
                logger.error("Remote call failed for requestLayout()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * One-argument form keeps its name; false when the call fails.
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
         * Sent as requestImmediateRectangleOnScreen, which carries the immediate flag; false on
         * failure.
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
         * Relative scroll; x and y are sent as given, and a failure is logged and dropped.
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
         * Absolute scroll; the coordinates are sent unchanged.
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
         * Setters from here on return nothing, so a failed call is visible only in the log.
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
         * Sends the alpha value as given.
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
         * Sends the color int unchanged, for example -1 for opaque white.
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
         * Sends the resource id; it is looked up in the owning process, not here.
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
         * Sends the new bottom edge.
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
         * Sends the distance unchanged.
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
         * Sends the flag; a failed call leaves the remote value as it was.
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
         * The CharSequence is written into the binder call as it is.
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
         * Sends the color int unchanged.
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
         * Sends the flag.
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
         * Sends the quality value unchanged.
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
         * Sends the flag.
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
         * Sends the flag; isEnabled reads it back over the same view binder.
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
         * Sends the length.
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
         * Sends the flag.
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
         * Sends the flag; isFocusable reads it back over the same view binder.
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
         * Sends the flag.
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
         * Sends the flag.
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
         * Sends the flag.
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
         * Sends the flag.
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
         * Sends the flag.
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
         * Sends the flag.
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
         * Sends the id; getId reads it back and returns -1 only if that call fails.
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
         * Sends the flag.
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
         * Sends the id of the labelled view.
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
         * Sends the direction value unchanged.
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
         * Sends the new left edge.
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
         * Sends the flag.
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
         * Sends the minimum; getMinimumHeight reads it back.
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
         * Sends the minimum width.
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
         * Sends the id; getNextFocusDownId reads it back.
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
         * Sends the id.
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
         * Sends the id.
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
         * Sends the id.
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
         * Sends the id.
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
		 * Null is sent as null, which clears the remote listener. Otherwise the listener is
		 * wrapped by IRaptorOnClickListener.Remote.getInstance so that it can be sent, and the
		 * wrapping happens before the pid is set.
		 */
		@Override
		public final void setOnClickListener(IRaptorOnClickListener l){
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try {
				IRaptorOnClickListener.Remote rl = (l == null ? null : IRaptorOnClickListener.Remote.getInstance(l));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * Wrapped by its own Remote.getInstance in the same way. getRaptorOnFocusChangeListener
		 * later unwraps it with getLocalInterface.
		 */
		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l){
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try {
				IRaptorOnFocusChangeListener.Remote rl = (l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * Null clears the listener; any other listener is wrapped before the pid is set.
		 */
		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l){
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try {
				IRaptorOnKeyListener.Remote rl = (l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * Null clears the listener; any other listener is wrapped before the pid is set.
		 */
		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l){
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try {
				IRaptorOnLongClickListener.Remote rl = (l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * Null clears the listener; any other listener is wrapped before the pid is set.
		 */
		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l){
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try {
				IRaptorOnTouchListener.Remote rl = (l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * Sends the mode value unchanged.
		 */
		@Override
		public final void setOverScrollMode(int overScrollMode){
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
		 * The four paddings go over in left, top, right, bottom order.
		 */
		@Override
		public final void setPadding(int left, int top, int right, int bottom){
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
		 * Start, top, end, bottom are sent in that order, each in its own argument.
		 */
		@Override
		public final void setPaddingRelative(int start, int top, int end, int bottom){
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
		 * Sends the pivot.
		 */
		@Override
		public final void setPivotX(float pivotX){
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
		 * Sends the pivot.
		 */
		@Override
		public final void setPivotY(float pivotY){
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
		 * Sends the flag.
		 */
		@Override
		public final void setPressed(boolean pressed){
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
		 * Sends the new right edge.
		 */
		@Override
		public final void setRight(int right){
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
		 * Sends the rotation; getRotation reads it back, with -1.0f as its fallback.
		 */
		@Override
		public final void setRotation(float rotation){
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
		 * Sends the value.
		 */
		@Override
		public final void setRotationX(float rotationX){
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
		 * Sends the value.
		 */
		@Override
		public final void setRotationY(float rotationY){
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
		 * Sends the flag.
		 */
		@Override
		public final void setSaveEnabled(boolean enabled){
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
		 * Sends the scale.
		 */
		@Override
		public final void setScaleX(float scaleX){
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
		 * Sends the scale.
		 */
		@Override
		public final void setScaleY(float scaleY){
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
		 * Sends the delay.
		 */
		@Override
		public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade){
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
		 * Sends the duration.
		 */
		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration){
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
		 * Sends the size.
		 */
		@Override
		public final void setScrollBarSize(int scrollBarSize){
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
		 * Sends the style value.
		 */
		@Override
		public final void setScrollBarStyle(int style){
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
		 * Sends the flag.
		 */
		@Override
		public final void setScrollContainer(boolean isScrollContainer){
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
		 * Sends the offset.
		 */
		@Override
		public final void setScrollX(int value){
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
		 * Sends the offset.
		 */
		@Override
		public final void setScrollY(int value){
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
		 * Sends the flag.
		 */
		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars){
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
		 * Sends the flag.
		 */
		@Override
		public final void setSelected(boolean selected){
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
		 * Sends the flag.
		 */
		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled){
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
		 * Sends the visibility flags as one int.
		 */
		@Override
		public final void setSystemUiVisibility(int visibility){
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
		 * Sends the alignment value.
		 */
		@Override
		public final void setTextAlignment(int textAlignment){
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
		 * Sends the direction value.
		 */
		@Override
		public final void setTextDirection(int textDirection){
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
		 * Sends the new top edge.
		 */
		@Override
		public final void setTop(int top){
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
		 * Sends the translation.
		 */
		@Override
		public final void setTranslationX(float translationX){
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
		 * Sends the translation.
		 */
		@Override
		public final void setTranslationY(float translationY){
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
		 * Sends the flag.
		 */
		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled){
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
		 * Sends the flag.
		 */
		@Override
		public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled){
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
		 * Sends the position value.
		 */
		@Override
		public final void setVerticalScrollbarPosition(int position){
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
		 * Sends the visibility value; getVisibility reads it back with -1 as its fallback.
		 */
		@Override
		public final void setVisibility(int visibility){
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
		 * Setter overload of the two willNotCacheDrawing methods; sends the flag.
		 */
		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing){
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
		 * Setter overload of the two willNotDraw methods; sends the flag.
		 */
		@Override
		public final void setWillNotDraw(boolean willNotDraw){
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
		 * Sends the coordinate.
		 */
		@Override
		public final void setX(float x){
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
		 * Sends the coordinate.
		 */
		@Override
		public final void setY(float y){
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
		 * False when the call fails, the same as when no menu was shown.
		 */
		@Override
		public final boolean showContextMenu(){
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
		 * Getter overload; false on failure.
		 */
		@Override
		public final boolean willNotCacheDrawing(){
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
		 * Getter overload; false on failure.
		 */
		@Override
		public final boolean willNotDraw(){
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
		 * Text-view methods from here on use remoteIRaptorTextView. A null watcher is sent as
		 * null; any other watcher is wrapped by IRaptorTextWatcher.Remote.getInstance before the
		 * pid is set.
		 */
		@Override
		public final void addTextChangedListener(IRaptorTextWatcher watcher){
			logger.debug("remote call to addTextChangedListener(IRaptorTextWatcher)");
			try {
				IRaptorTextWatcher.Remote rl = (watcher == null ? null : IRaptorTextWatcher.Remote.getInstance(watcher));
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.addTextChangedListener(rl);
			} catch (RemoteException e) {
				logger.error("Remote call failed for addTextChangedListener(IRaptorTextWatcher)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		/**
		 * Appends the whole sequence; a failure is logged and dropped.
		 */
		@Override
		public final void append(CharSequence text){
			logger.debug("remote call to append(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.append(text);
			} catch (RemoteException e) {
				logger.error("Remote call failed for append(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sent as appendAtPoint, so the ranged overload has its own name. METHOD_NAME holds the
		 * remote name for both log lines.
		 */
		@Override
		public final void append(CharSequence text, int start, int end) {
			final String METHOD_NAME = "appendAtPoint(CharSequence, int, int)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.appendAtPoint(text, start, end);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Each begin sent here should be matched by an endBatchEdit on the same binder. A failed
		 * begin is only logged.
		 */
		@Override
		public final void beginBatchEdit() {
			final String METHOD_NAME = "beginBatchEdit()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.beginBatchEdit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns false when the call fails, the same value as when nothing had to scroll.
		 */
		@Override
		public final boolean bringPointIntoView(int offset) {
			final String METHOD_NAME = "bringPointIntoView(int)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.bringPointIntoView(offset);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Travels over the text-view binder, not the view binder.
		 */
		@Override
		public final void cancelLongPress() {
			final String METHOD_NAME = "cancelLongPress()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.cancelLongPress();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns false on failure.
		 */
		@Override
		public final boolean didTouchFocusSelect() {
			final String METHOD_NAME = "didTouchFocusSelect()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.didTouchFocusSelect();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Closes a batch opened with beginBatchEdit. If this call fails, the remote batch stays
		 * open.
		 */
		@Override
		public final void endBatchEdit() {
			final String METHOD_NAME = "endBatchEdit()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.endBatchEdit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns nothing itself. Any matches are whatever the remote call writes into outViews,
		 * and on failure the list is left as the call left it.
		 */
		@Override
		public final void findViewsWithText(List<RaptorView> outViews,
				CharSequence searched, int flags) {
			final String METHOD_NAME = "findViewsWithText(List<RaptorView>, CharSequence, int)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.findViewsWithText(outViews, searched, flags);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * On failure -1 is returned, which has every bit set, so every link type would read as
		 * enabled.
		 */
		@Override
		public final int getAutoLinkMask() {
			final String METHOD_NAME = "getAutoLinkMask()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getAutoLinkMask();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getCompoundDrawablePadding() {
			final String METHOD_NAME = "getCompoundDrawablePadding()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundDrawablePadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getCompoundPaddingBottom() {
			final String METHOD_NAME = "getCompoundPaddingBottom()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getCompoundPaddingEnd() {
			final String METHOD_NAME = "getCompoundPaddingEnd()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingEnd();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getCompoundPaddingLeft() {
			final String METHOD_NAME = "getCompoundPaddingLeft()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getCompoundPaddingRight() {
			final String METHOD_NAME = "getCompoundPaddingRight()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getCompoundPaddingStart() {
			final String METHOD_NAME = "getCompoundPaddingStart()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingStart();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getCompoundPaddingTop() {
			final String METHOD_NAME = "getCompoundPaddingTop()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCompoundPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, which as an ARGB color int is opaque white.
		 */
		@Override
		public final int getCurrentHintTextColor() {
			final String METHOD_NAME = "getCurrentHintTextColor()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentHintTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Same -1 fallback as the hint color, which reads as opaque white.
		 */
		@Override
		public final int getCurrentTextColor() {
			final String METHOD_NAME = "getCurrentTextColor()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getCurrentTextColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The editable comes back in the reply from the text-view binder; null on failure.
		 */
		@Override
		public final RaptorEditable getRaptorEditableText() {
			final String METHOD_NAME = "getRaptorEditableText()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getRaptorEditableText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * The binder carries the enum by name, and valueOf turns it back; for example "END"
		 * becomes TruncateAt.END. Null stays null. Only RemoteException is caught, so a name with
		 * no matching constant throws IllegalArgumentException out of this method.
		 */
		@Override
		public final TextUtils.TruncateAt getEllipsize() {
			final String METHOD_NAME = "getEllipsize()";
			logger.debug("remote call to " + METHOD_NAME);
			TextUtils.TruncateAt truncateAt = null;
			try {
				ParcelCache.setRemotePid(getHostPID());
				String val = remoteIRaptorTextView.getEllipsize();
				if (val != null)
					truncateAt = TextUtils.TruncateAt.valueOf(val);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return truncateAt;
		}

		/**
		 * Error text from the reply; null after a failure, and also when no error is set.
		 */
		@Override
		public final CharSequence getError() {
			final String METHOD_NAME = "getError()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getError();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getExtendedPaddingBottom() {
			final String METHOD_NAME = "getExtendedPaddingBottom()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getExtendedPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getExtendedPaddingTop() {
			final String METHOD_NAME = "getExtendedPaddingTop()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getExtendedPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns nothing itself; the focused area is whatever the remote call writes into r.
		 */
		@Override
		public final void getFocusedRect(Rect r) {
			final String METHOD_NAME = "getFocusedRect(Rect)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.getFocusedRect(r);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns false on failure.
		 */
		@Override
		public final boolean getFreezesText() {
			final String METHOD_NAME = "getFreezesText()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getFreezesText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * On failure -1 is returned, with all bits set, so every gravity bit would read as set.
		 */
		@Override
		public final int getGravity() {
			final String METHOD_NAME = "getGravity()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getGravity();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, which as an ARGB color int is opaque white.
		 */
		@Override
		public final int getHighlightColor() {
			final String METHOD_NAME = "getHighlightColor()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHighlightColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Hint text from the reply; null on failure.
		 */
		@Override
		public final CharSequence getHint() {
			final String METHOD_NAME = "getHint()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHint();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Color list from the reply; null after a failure.
		 */
		@Override
		public final ColorStateList getHintTextColors() {
			final String METHOD_NAME = "getHintTextColors()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getHintTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getImeActionId() {
			final String METHOD_NAME = "getImeActionId()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeActionId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Label text from the reply; null on failure.
		 */
		@Override
		public final CharSequence getImeActionLabel() {
			final String METHOD_NAME = "getImeActionLabel()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeActionLabel();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * On failure -1 is returned, with every option bit set.
		 */
		@Override
		public final int getImeOptions() {
			final String METHOD_NAME = "getImeOptions()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getImeOptions();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns false on failure.
		 */
		@Override
		public final boolean getIncludeFontPadding() {
			final String METHOD_NAME = "getIncludeFontPadding()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getIncludeFontPadding();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * On failure -1 is returned, with all bits set, so class and variation bits would all read
		 * as set.
		 */
		@Override
		public final int getInputType() {
			final String METHOD_NAME = "getInputType()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getInputType();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns the line's baseline from the remote side and fills bounds through the call; -1
		 * when it fails.
		 */
		@Override
		public final int getLineBounds(int line, Rect bounds) {
			final String METHOD_NAME = "getLineBounds(int, Rect)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineBounds(line, bounds);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on failure, a count no real text can have.
		 */
		@Override
		public final int getLineCount() {
			final String METHOD_NAME = "getLineCount()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineCount();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getLineHeight() {
			final String METHOD_NAME = "getLineHeight()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1f after a logged failure.
		 */
		@Override
		public final float getLineSpacingExtra() {
			final String METHOD_NAME = "getLineSpacingExtra()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingExtra();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f;
		}

		/**
		 * Returns -1f after a logged failure.
		 */
		@Override
		public final float getLineSpacingMultiplier() {
			final String METHOD_NAME = "getLineSpacingMultiplier()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLineSpacingMultiplier();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1f;
		}

		/**
		 * Color list from the reply; null on failure.
		 */
		@Override
		public final ColorStateList getLinkTextColors() {
			final String METHOD_NAME = "getLinkTextColors()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLinkTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Returns false on failure.
		 */
		@Override
		public final boolean getLinksClickable() {
			final String METHOD_NAME = "getLinksClickable()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getLinksClickable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Returns -1 when the call fails, which a caller cannot tell apart from a real limit of
		 * -1.
		 */
		@Override
		public final int getMarqueeRepeatLimit() {
			final String METHOD_NAME = "getMarqueeRepeatLimit()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMarqueeRepeatLimit();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getMaxEms() {
			final String METHOD_NAME = "getMaxEms()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxEms();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getMaxHeight() {
			final String METHOD_NAME = "getMaxHeight()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getMaxLines() {
			final String METHOD_NAME = "getMaxLines()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxLines();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getMaxWidth() {
			final String METHOD_NAME = "getMaxWidth()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMaxWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getMinEms() {
			final String METHOD_NAME = "getMinEms()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinEms();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getMinHeight() {
			final String METHOD_NAME = "getMinHeight()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinHeight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getMinLines() {
			final String METHOD_NAME = "getMinLines()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinLines();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getMinWidth() {
			final String METHOD_NAME = "getMinWidth()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getMinWidth();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Character offset at the given point; -1 when the call fails.
		 */
		@Override
		public final int getOffsetForPosition(float x, float y) {
			final String METHOD_NAME = "getOffsetForPosition(float, float)";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getOffsetForPosition(x, y);
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * On failure -1 is returned, so every paint flag bit would read as set.
		 */
		@Override
		public final int getPaintFlags() {
			final String METHOD_NAME = "getPaintFlags()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getPaintFlags();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Option string from the reply; null on failure.
		 */
		@Override
		public final String getPrivateImeOptions() {
			final String METHOD_NAME = "getPrivateImeOptions()";
			logger.debug("remote call to " + METHOD_NAME);
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getPrivateImeOptions();
			} catch (RemoteException e) {
				logger.error("Remote call failed for " + METHOD_NAME, e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Returns -1 on failure, the same value as when the remote text has no selection end.
		 */
		@Override
		public final int getSelectionEnd() {
			logger.debug("remote call to getSelectionEnd()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getSelectionEnd();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSelectionEnd()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 on failure; with getSelectionEnd this gives -1, -1 for a failed pair.
		 */
		@Override
		public final int getSelectionStart() {
			logger.debug("remote call to getSelectionStart()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getSelectionStart();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getSelectionStart()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, which as an ARGB color int is opaque white.
		 */
		@Override
		public final int getShadowColor() {
			logger.debug("remote call to getShadowColor()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowColor();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getShadowColor()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The int -1 widens to -1.0f on failure.
		 */
		@Override
		public final float getShadowDx() {
			logger.debug("remote call to getShadowDx()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowDx();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getShadowDx()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The int -1 widens to -1.0f on failure.
		 */
		@Override
		public final float getShadowDy() {
			logger.debug("remote call to getShadowDy()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowDy();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getShadowDy()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The int -1 widens to -1.0f on failure.
		 */
		@Override
		public final float getShadowRadius() {
			logger.debug("remote call to getShadowRadius()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getShadowRadius();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getShadowRadius()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;		
		}

		/**
		 * Text from the reply; null on failure, which differs from an empty remote text.
		 */
		@Override
		public final CharSequence getText() {
			logger.debug("remote call to getText()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Color list from the reply; null after a failure.
		 */
		@Override
		public final ColorStateList getTextColors() {
			logger.debug("remote call to getTextColors()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextColors();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTextColors()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * The locale travels wrapped in a SerializableParcelable, and its serialized value is cast
		 * back to Locale. A null wrapper gives null. A value that is not a Locale throws
		 * ClassCastException, which is not caught here.
		 */
		@Override
		public final Locale getTextLocale() {
			logger.debug("remote call to getTextLocale()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				SerializableParcelable res = remoteIRaptorTextView.getTextLocale();
				return res == null ? null : (Locale)res.getSerializable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTextLocale()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * The int -1 widens to -1.0f on failure.
		 */
		@Override
		public final float getTextScaleX() {
			logger.debug("remote call to getTextScaleX()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextScaleX();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTextScaleX()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The int -1 widens to -1.0f on failure.
		 */
		@Override
		public final float getTextSize() {
			logger.debug("remote call to getTextSize()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTextSize();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTextSize()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;		
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getTotalPaddingBottom() {
			logger.debug("remote call to getTotalPaddingBottom()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingBottom();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingBottom()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getTotalPaddingEnd() {
			logger.debug("remote call to getTotalPaddingEnd()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingEnd();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingEnd()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;		
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getTotalPaddingLeft() {
			logger.debug("remote call to getTotalPaddingLeft()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingLeft();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingLeft()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;				
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getTotalPaddingRight() {
			logger.debug("remote call to getTotalPaddingRight()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingRight();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingRight()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;	
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getTotalPaddingStart() {
			logger.debug("remote call to getTotalPaddingStart()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingStart();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingStart()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns -1 when the call fails.
		 */
		@Override
		public final int getTotalPaddingTop() {
			logger.debug("remote call to getTotalPaddingTop()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.getTotalPaddingTop();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getTotalPaddingTop()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Sent over the text-view binder; false after a failure.
		 */
		@Override
		public final boolean hasOverlappingRendering() {
			logger.debug("remote call to hasOverlappingRendering()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.hasOverlappingRendering();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasOverlappingRendering()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Returns false on failure, the same as no selection.
		 */
		@Override
		public final boolean hasSelection() {
			logger.debug("remote call to hasSelection()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.hasSelection();
			} catch (RemoteException e) {
				logger.error("Remote call failed for hasSelection()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Returns false on failure.
		 */
		@Override
		public final boolean isCursorVisible() {
			logger.debug("remote call to isCursorVisible()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isCursorVisible();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isCursorVisible()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Returns false on failure.
		 */
		@Override
		public final boolean isInputMethodTarget() {
			logger.debug("remote call to isInputMethodTarget()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isInputMethodTarget();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isInputMethodTarget()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;		
		}

		/**
		 * Returns false on failure.
		 */
		@Override
		public final boolean isSuggestionsEnabled() {
			logger.debug("remote call to isSuggestionsEnabled()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isSuggestionsEnabled();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isSuggestionsEnabled()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Returns false on failure.
		 */
		@Override
		public final boolean isTextSelectable() {
			logger.debug("remote call to isTextSelectable()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.isTextSelectable();
			} catch (RemoteException e) {
				logger.error("Remote call failed for isTextSelectable()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Returns -1 on failure, a length no real text can have, so callers can tell a failure
		 * apart from empty text.
		 */
		@Override
		public final int length() {
			logger.debug("remote call to length()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.length();
			} catch (RemoteException e) {
				logger.error("Remote call failed for length()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Returns false on failure, the same as when the cursor did not move.
		 */
		@Override
		public final boolean moveCursorToVisibleOffset() {
			logger.debug("remote call to moveCursorToVisibleOffset()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorTextView.moveCursorToVisibleOffset();
			} catch (RemoteException e) {
				logger.error("Remote call failed for moveCursorToVisibleOffset()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Wrapped through the same IRaptorTextWatcher.Remote.getInstance as
		 * addTextChangedListener, so the remote side receives a wrapper built from the watcher it
		 * was given when it was added. Null is sent as null.
		 */
		@Override
		public final void removeTextChangedListener(IRaptorTextWatcher watcher) {
			logger.debug("remote call to removeTextChangedListener(IRaptorTextWatcher)");
			try {
				IRaptorTextWatcher.Remote remoteWatcher = watcher == null ? null : IRaptorTextWatcher.Remote.getInstance(watcher);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.removeTextChangedListener(remoteWatcher);
			} catch (RemoteException e) {
				logger.error("Remote call failed for removeTextChangedListener(IRaptorTextWatcher)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the flag.
		 */
		@Override
		public final void setAllCaps(boolean allCaps) {
			logger.debug("remote call to setAllCaps(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setAllCaps(allCaps);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setAllCaps(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the mask; getAutoLinkMask reads it back with -1 as its fallback.
		 */
		@Override
		public final void setAutoLinkMask(int mask) {
			logger.debug("remote call to setAutoLinkMask(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setAutoLinkMask(mask);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setAutoLinkMask(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the padding.
		 */
		@Override
		public final void setCompoundDrawablePadding(int pad) {
			logger.debug("remote call to setCompoundDrawablePadding(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablePadding(pad);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCompoundDrawablePadding(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}		
		}

		/**
		 * Drawable resource ids for start, top, end and bottom are sent in that order and resolved
		 * in the owning process.
		 */
		@Override
		public final void setCompoundDrawablesRelativeWithIntrinsicBounds(
				int start, int top, int end, int bottom) {
			logger.debug("remote call to setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same as the relative form, but with left and right in place of start and end.
		 */
		@Override
		public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
			logger.debug("remote call to setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the flag.
		 */
		@Override
		public final void setCursorVisible(boolean visible) {
			logger.debug("remote call to setCursorVisible(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setCursorVisible(visible);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setCursorVisible(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}	
		}

		/**
		 * The enum is sent by its name, for example TruncateAt.END as "END", and getEllipsize maps
		 * the name back with valueOf. Null is sent as null.
		 */
		@Override
		public final void setEllipsize(TextUtils.TruncateAt where) {
			logger.debug("remote call to setEllipsize(TextUtils.TruncateAt)");
			try {
				String truncateStr = where == null ? null : where.name();
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setEllipsize(truncateStr);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setEllipsize(TextUtils.TruncateAt)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the width in ems.
		 */
		@Override
		public final void setEms(int ems) {
			logger.debug("remote call to setEms(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setEms(ems);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setEms(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the text; the error-text semantics of null are up to the remote side.
		 */
		@Override
		public final void setError(CharSequence error) {
			logger.debug("remote call to setError(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setError(error);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setError(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}		
		}

		/**
		 * The ExtractedText is written into the binder call as it is.
		 */
		@Override
		public final void setExtractedText(ExtractedText text) {
			logger.debug("remote call to setExtractedText(ExtractedText)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setExtractedText(text);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setExtractedText(ExtractedText)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}		
		}

		/**
		 * Sends the flag.
		 */
		@Override
		public final void setFreezesText(boolean freezesText) {
			logger.debug("remote call to setFreezesText(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setFreezesText(freezesText);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setFreezesText(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}	
		}

		/**
		 * Sends the gravity bits as one int.
		 */
		@Override
		public final void setGravity(int gravity) {
			logger.debug("remote call to setGravity(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setGravity(gravity);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setGravity(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}		
		}

		/**
		 * Sends the height in pixels.
		 */
		@Override
		public final void setHeight(int pixels) {
			logger.debug("remote call to setHeight(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHeight(pixels);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHeight(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}				
		}

		/**
		 * Sends the color int.
		 */
		@Override
		public final void setHighlightColor(int color) {
			logger.debug("remote call to setHighlightColor(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHighlightColor(color);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHighlightColor(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the text.
		 */
		@Override
		public final void setHint(CharSequence hint) {
			logger.debug("remote call to setHint(CharSequence)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHint(hint);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHint(CharSequence)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}	
		}

		/**
		 * Sent as setHintById, so the resource-id overload has its own name, and the id is
		 * resolved in the owning process.
		 */
		@Override
		public final void setHint(int resid) {
			logger.debug("remote call to setHintById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHintById(resid);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHintById(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the whole color list in the call.
		 */
		@Override
		public final void setHintTextColor(ColorStateList colors) {
			logger.debug("remote call to setHintTextColor(ColorStateList)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHintTextColor(colors);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHintTextColor(ColorStateList)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}	
		}

		/**
		 * Sent as setHintTextColorById, although the argument is a color value and not an id.
		 */
		@Override
		public final void setHintTextColor(int color) {
			logger.debug("remote call to setHintTextColorById(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHintTextColorById(color);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHintTextColorById(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the flag.
		 */
		@Override
		public final void setHorizontallyScrolling(boolean whether) {
			logger.debug("remote call to setHorizontallyScrolling(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setHorizontallyScrolling(whether);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setHorizontallyScrolling(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the option bits.
		 */
		@Override
		public final void setImeOptions(int imeOptions) {
			logger.debug("remote call to setImeOptions(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setImeOptions(imeOptions);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setImeOptions(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the flag.
		 */
		@Override
		public final void setIncludeFontPadding(boolean includepad) {
			logger.debug("remote call to setIncludeFontPadding(boolean)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setIncludeFontPadding(includepad);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setIncludeFontPadding(boolean)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the type bits; getInputType reads them back.
		 */
		@Override
		public final void setInputType(int type) {
			logger.debug("remote call to setInputType(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setInputType(type);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setInputType(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Extra spacing comes first and the multiplier second, in the same order as the arguments.
		 */
		@Override
		public final void setLineSpacing(float add, float mult) {
			logger.debug("remote call to setLineSpacing(float, float)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLineSpacing(add, mult);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLineSpacing(float, float)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}	
		}

		/**
		 * Sends the line count.
		 */
		@Override
		public final void setLines(int lines) {
			logger.debug("remote call to setLines(int)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLines(lines);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLines(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sends the color list.
		 */
		@Override
		public final void setLinkTextColor(ColorStateList colors) {
			logger.debug("remote call to setLinkTextColor(ColorStateList)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorTextView.setLinkTextColor(colors);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setLinkTextColor(ColorStateList)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

        /**
         * Binder-side receiver for the edit-text interface, in the process that owns the
         * implementation. Calls arrive on binder threads. selectAll and both setSelection forms
         * are handed to the main looper while the calling thread waits; extendSelection and
         * getRaptorText run on the thread that delivered them.
         */
        private final static class IRemoteRaptorEditTextStub extends IRemoteRaptorEditText.Stub {

            /**
             * Message codes for the handler callback; each one pairs with one params holder type.
             */
            private static final int WHAT_SELECTALL = 0;
            private static final int WHAT_SETSELECTION = 1;
            private static final int WHAT_SETSELECTIONWITHBOUNDS = 2;

            /**
             * Reusable argument holders, one stack for each operation, shared by every stub in the
             * process. A holder is taken under its stack's lock and has its implementation
             * reference cleared before it goes back.
             */
            private static final Stack<SelectAllParams> selectAllParamsPool = new Stack<SelectAllParams>();
            private static final Stack<SetSelectionParams> setSelectionParamsPool = new Stack<SetSelectionParams>();
            private static final Stack<SetSelectionWithBoundsParams> setSelectionWithBoundsParamsPool = new Stack<SetSelectionWithBoundsParams>();

            /**
             * Bound to the main looper when the class is initialised. Its callback runs each
             * queued operation on that thread and then wakes the binder thread that is waiting.
             */
            private static final Handler handler = new Handler(Looper.getMainLooper(),
                    new Handler.Callback() {
                        public boolean handleMessage(Message msg) {

                            // msg.obj carries the params holder whose class matches msg.what. An
                            // unknown code falls to default and is ignored.
                            switch (msg.what) {
                                
                                case WHAT_SELECTALL: {
                                    final SelectAllParams params = (SelectAllParams) msg.obj;
                                    // Perform requested operation
                                    try {
                                        // Any Throwable is caught, so the notify below always
                                        // runs; otherwise the binder thread waiting on params
                                        // would never wake.
                                        params.rpcInterface.selectAll();
                                    } catch (Throwable e) {
                                        logger.error("selectAll() failed", e);
                                    }
                                    // The sender holds this monitor from sendMessage until wait
                                    // releases it, so this block can only be entered once the
                                    // sender is waiting, and the notify cannot arrive too early.
                                    synchronized (params) {
                                        params.notify();
                                    }
                                    break;
                                }
                                // Index comes from the holder that setSelection filled before
                                // sending.
                                case WHAT_SETSELECTION: {
                                    final SetSelectionParams params = (SetSelectionParams) msg.obj;
                                    // Perform requested operation
                                    try {
                                        // Any Throwable is caught, so the notify below always
                                        // runs; otherwise the binder thread waiting on params
                                        // would never wake.
                                        params.rpcInterface.setSelection(params.index);
                                    } catch (Throwable e) {
                                        logger.error("setSelection(int) failed", e);
                                    }
                                    synchronized (params) {
                                        params.notify();
                                    }
                                    break;
                                }
                                // Start and stop come from the holder that setSelectionWithBounds
                                // filled.
                                case WHAT_SETSELECTIONWITHBOUNDS: {
                                    final SetSelectionWithBoundsParams params = (SetSelectionWithBoundsParams) msg.obj;
                                    // Perform requested operation
                                    try {
                                        params.rpcInterface.setSelection(params.start, params.stop);
                                    } catch (Throwable e) {
                                        logger.error("setSelectionWithBounds(int, int) failed", e);
                                    }
                                    synchronized (params) {
                                        params.notify();
                                    }
                                    break;
                                }

                                default:
                                    break;
                            }

                            // Returning true tells the Handler the message is fully handled, so
                            // its own handleMessage is not called.
                            return true;
                        }

                    });

            /**
             * Id of the main looper's thread. Each selection call compares it with the current
             * thread's id to choose between a direct call and the hand-off.
             */
            private final long mainThread;
            /**
             * The implementation that every incoming call reaches; getLocalInterface exposes it to
             * the owning Remote.
             */
            private final IRaptorEditText rpcInterface;
            private final Remote remoteContainer;

            public IRemoteRaptorEditTextStub(IRaptorEditText rpcInterface, Remote remoteContainer) {

                this.rpcInterface = rpcInterface;
                this.remoteContainer = remoteContainer;

                // handler's looper is the main looper, so this records the main thread's id once
                // per stub.
                mainThread = handler.getLooper().getThread().getId();
            }

            /**
             * Holder class for all of the arguments to selectAll() that will be needed
             * by the message handler.
             */
            private static final class SelectAllParams {
                /**
                 * Cleared after each use, so a pooled holder does not keep an implementation
                 * reachable.
                 */
                public IRaptorEditText rpcInterface;
            }

            @Override
            public final void selectAll() throws RemoteException {
                try {
                    // On the main thread the call runs directly. Posting and waiting there would
                    // block the very thread that has to process the message.
                    if (Thread.currentThread().getId() == mainThread) {
                        rpcInterface.selectAll();
                    } else {
                        SelectAllParams params;
                        // Pop or create under the pool lock, because several binder threads can be
                        // in this method at once.
                        synchronized (selectAllParamsPool) {
                            if (selectAllParamsPool.isEmpty()) {
                                params = new SelectAllParams();
                            } else {
                                params = selectAllParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;

                        // Sending while holding params means the handler's synchronized block
                        // waits until this thread is inside wait, which releases the monitor.
                        synchronized (params) {
                            handler.sendMessage(handler.obtainMessage(WHAT_SELECTALL, params));
                            // The binder thread stays here until the main looper has run
                            // selectAll, so the remote caller returns only after the work is done.
                            params.wait();
                        }

                        // Dropped before the holder goes back to the pool, so the pooled holder
                        // keeps no implementation alive.
                        params.rpcInterface = null;
                        
                        selectAllParamsPool.push(params);
                    }
                } catch (Throwable e) {
                    // InterruptedException from wait and any error from the direct call end up
                    // here. Nothing is thrown back to the binder caller, which sees a normal
                    // return.
                    logger.error("selectAll() failed", e);
                }
            }
            
            /**
             * Holder class for all of the arguments to setSelection(int) that will be needed
             * by the message handler.
             */
            private static final class SetSelectionParams {
                /**
                 * Written before the message is sent and read by the handler on the main thread.
                 */
                public IRaptorEditText rpcInterface;
                public int index;
            }

            @Override
            public final void setSelection(int index) throws RemoteException {
                try {
                    // Same thread test as in selectAll: a direct call on the main thread,
                    // otherwise the hand-off.
                    if (Thread.currentThread().getId() == mainThread) {
                        rpcInterface.setSelection(index);
                    } else {
                        SetSelectionParams params;
                        synchronized (setSelectionParamsPool) {
                            if (setSelectionParamsPool.isEmpty()) {
                                params = new SetSelectionParams();
                            } else {
                                params = setSelectionParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        params.index = index;

                        // Same lock-then-send order as selectAll, so the handler's notify comes
                        // only after this thread is waiting.
                        synchronized (params) {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETSELECTION, params));
                            params.wait();
                        }

                        // Only rpcInterface is cleared. index keeps its last value until the next
                        // user overwrites it before sending.
                        params.rpcInterface = null;
                        
                        setSelectionParamsPool.push(params);
                    }
                } catch (Throwable e) {
                    // Errors are logged and swallowed, so the remote setSelection(int) proxy sees
                    // success.
                    logger.error("setSelection(int) failed", e);
                }
            }

            /**
             * Holder class for all of the arguments to setSelectionWithBounds(int, int) that will be needed
             * by the message handler.
             */
            private static final class SetSelectionWithBoundsParams {
                /**
                 * Copied to setSelection(int, int) on the main thread; for example,
                 * setSelectionWithBounds(2, 5) becomes setSelection(2, 5) on the implementation.
                 */
                public IRaptorEditText rpcInterface;
                public int start, stop;
            }

            @Override
            public final void setSelectionWithBounds(int start, int stop) throws RemoteException {
                try {
                    // The direct path calls the same two-index overload as the handler does.
                    if (Thread.currentThread().getId() == mainThread) {
                        rpcInterface.setSelection(start, stop);
                    } else {
                        SetSelectionWithBoundsParams params;
                        synchronized (setSelectionWithBoundsParamsPool) {
                            if (setSelectionWithBoundsParamsPool.isEmpty()) {
                                params = new SetSelectionWithBoundsParams();
                            } else {
                                params = setSelectionWithBoundsParamsPool.pop();
                            }
                        }

                        params.rpcInterface = rpcInterface;
                        params.start = start;
                        params.stop = stop;

                        // Same lock-then-send order as the other two hand-offs.
                        synchronized (params) {
                            handler.sendMessage(handler.obtainMessage(WHAT_SETSELECTIONWITHBOUNDS, params));
                            params.wait();
                        }

                        // start and stop stay in the holder; only the implementation reference is
                        // dropped.
                        params.rpcInterface = null;
                        
                        setSelectionWithBoundsParamsPool.push(params);
                    }
                } catch (Throwable e) {
                    logger.error("setSelectionWithBounds(int, int) failed", e);
                }
            }

            /**
             * Unlike the three calls above, this runs on the binder thread that delivered it. Any
             * Throwable from the implementation is logged, and the caller sees a normal return.
             */
            @Override
            public final void extendSelection(int index) throws RemoteException {
                try {
                    rpcInterface.extendSelection(index);
                } catch (Throwable e) {
                    logger.error("extendSelection(int) failed", e);
                }
            }

            /**
             * Runs on the arriving binder thread. ret stays null if the implementation throws, so
             * the caller receives null in that case as well.
             */
            @Override
            public final RaptorEditable getRaptorText() throws RemoteException {

                RaptorEditable ret = null;

                try {
                    ret = rpcInterface.getRaptorText();
                } catch (Throwable e) {
                    logger.error("getRaptorText() failed", e);
                }

                return ret;
            }

            /**
             * Remote.getLocalInterface uses this to hand back the implementation once remoteMe
             * turns out to be a local stub.
             */
            public IRaptorEditText getLocalInterface() {
                return rpcInterface;
            }
        }

        /**
         * Sent as setLinkTextColorById, although the argument is a color value.
         */
        @Override
        public final void setLinkTextColor(int color) {
            logger.debug("remote call to setLinkTextColorById(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLinkTextColorById(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLinkTextColorById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the flag; getLinksClickable reads it back with false as its fallback.
         */
        @Override
        public final void setLinksClickable(boolean whether) {
            logger.debug("remote call to setLinksClickable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLinksClickable(whether);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setLinksClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the limit.
         */
        @Override
        public final void setMarqueeRepeatLimit(int marqueeLimit) {
            logger.debug("remote call to setMarqueeRepeatLimit(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMarqueeRepeatLimit(marqueeLimit);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMarqueeRepeatLimit(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the maximum in ems.
         */
        @Override
        public final void setMaxEms(int maxems) {
            logger.debug("remote call to setMaxEms(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxEms(maxems);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMaxEms(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the maximum height.
         */
        @Override
        public final void setMaxHeight(int maxHeight) {
            logger.debug("remote call to setMaxHeight(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxHeight(maxHeight);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMaxHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the maximum line count.
         */
        @Override
        public final void setMaxLines(int maxlines) {
            logger.debug("remote call to setMaxLines(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxLines(maxlines);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMaxLines(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the maximum width in pixels.
         */
        @Override
        public final void setMaxWidth(int maxpixels) {
            logger.debug("remote call to setMaxWidth(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxWidth(maxpixels);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMaxWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the minimum in ems.
         */
        @Override
        public final void setMinEms(int minems) {
            logger.debug("remote call to setMinEms(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMinEms(minems);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinEms(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the minimum height.
         */
        @Override
        public final void setMinHeight(int minHeight) {
            logger.debug("remote call to setMinHeight(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMinHeight(minHeight);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the minimum line count.
         */
        @Override
        public final void setMinLines(int minlines) {
            logger.debug("remote call to setMinLines(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMinLines(minlines);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinLines(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the minimum width in pixels.
         */
        @Override
        public final void setMinWidth(int minpixels) {
            logger.debug("remote call to setMinWidth(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMinWidth(minpixels);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setMinWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Null clears the listener. Otherwise the listener is wrapped by its Remote.getInstance,
         * named here by its full package, before the pid is set.
         */
        @Override
        public final void setOnEditorActionListener(IRaptorOnEditorActionListener l) {
            logger.debug("remote call to setOnEditorActionListener(IRaptorOnEditorActionListener)");
            try {
                final IRaptorOnEditorActionListener.Remote listener = (l == null ? null : gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener.Remote.getInstance(l));
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setOnEditorActionListener(listener);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setOnEditorActionListener(IRaptorOnEditorActionListener)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the flag bits as one int.
         */
        @Override
        public final void setPaintFlags(int flags) {
            logger.debug("remote call to setPaintFlags(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setPaintFlags(flags);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setPaintFlags(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the string.
         */
        @Override
        public final void setPrivateImeOptions(String type) {
            logger.debug("remote call to setPrivateImeOptions(String)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setPrivateImeOptions(type);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setPrivateImeOptions(String)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Separate from setInputType on the binder; sends the type bits.
         */
        @Override
        public final void setRawInputType(int type) {
            logger.debug("remote call to setRawInputType(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setRawInputType(type);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setRawInputType(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the flag.
         */
        @Override
        public final void setSelectAllOnFocus(boolean selectAllOnFocus) {
            logger.debug("remote call to setSelectAllOnFocus(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setSelectAllOnFocus(selectAllOnFocus);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setSelectAllOnFocus(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Radius, dx, dy and color go in the same order as the arguments, and the getShadow
         * methods read them back one at a time.
         */
        @Override
        public final void setShadowLayer(float radius, float dx, float dy, int color) {
            logger.debug("remote call to setShadowLayer(float, float, float, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setShadowLayer(radius, dx, dy, color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setShadowLayer(float, float, float, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Argument-free form keeps its name on the binder.
         */
        @Override
        public final void setSingleLine() {
            logger.debug("remote call to setSingleLine()");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setSingleLine();
            } catch (RemoteException e) {
                logger.error("Remote call failed for setSingleLine()", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as setSingleLineWithBoolean, so it does not clash with the argument-free form.
         */
        @Override
        public final void setSingleLine(boolean singleLine) {
            logger.debug("remote call to setSingleLineWithBoolean(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setSingleLineWithBoolean(singleLine);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setSingleLineWithBoolean(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as setTextById, and the resource id is resolved in the owning process.
         */
        @Override
        public final void setText(int resid) {
            logger.debug("remote call to setTextById(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextById(resid);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as setTextAtPosition with the whole array plus start and len, so the remote side
         * picks out the range.
         */
        @Override
        public final void setText(char[] text, int start, int len) {
            logger.debug("remote call to setTextAtPosition(char[], int, int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextAtPosition(text, start, len);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextAtPosition(char[], int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * The buffer type is sent by its enum name, for example BufferType.SPANNABLE as
         * "SPANNABLE", and null is sent as null.
         */
        @Override
        public final void setText(int resid, TextView.BufferType type) {
            logger.debug("remote call to setTextByResourceWithBufferType(int, TextView.BufferType)");
            try {
                final String bufferType = (type == null ? null : type.name());
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextByResourceWithBufferType(resid, bufferType);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextByResourceWithBufferType(int, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Plain form keeps its name, and the text is sent as it is.
         */
        @Override
        public final void setText(CharSequence text) {
            logger.debug("remote call to setText(CharSequence)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setText(text);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setText(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as setTextWithBufferType, with the buffer type converted to its name as in the
         * resource-id form.
         */
        @Override
        public final void setText(CharSequence text, TextView.BufferType type) {
            logger.debug("remote call to setTextWithBufferType(CharSequence, TextView.BufferType)");
            try {
                final String bufferType = (type == null ? null : type.name());
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextWithBufferType(text, bufferType);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextWithBufferType(CharSequence, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the whole color list.
         */
        @Override
        public final void setTextColor(ColorStateList colors) {
            logger.debug("remote call to setTextColor(ColorStateList)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextColor(colors);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextColor(ColorStateList)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as setTextColorById, although the argument is a color value.
         */
        @Override
        public final void setTextColor(int color) {
            logger.debug("remote call to setTextColorById(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextColorById(color);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextColorById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the flag; isTextSelectable reads it back.
         */
        @Override
        public final void setTextIsSelectable(boolean selectable) {
            logger.debug("remote call to setTextIsSelectable(boolean)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextIsSelectable(selectable);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextIsSelectable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Plain form keeps its name.
         */
        @Override
        public final void setTextKeepState(CharSequence text) {
            logger.debug("remote call to setTextKeepState(CharSequence)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextKeepState(text);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextKeepState(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as setTextKeepStateWithBufferType, with the enum converted to its name, and null
         * sent as null.
         */
        @Override
        public final void setTextKeepState(CharSequence text, TextView.BufferType type) {
            logger.debug("remote call to setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)");
            try {
                final String bufferType = (type == null ? null : type.name());
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextKeepStateWithBufferType(text, bufferType);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * A Locale is wrapped in a SerializableParcelable so it can cross the binder, and
         * getTextLocale unwraps it with a cast. Null is sent as null.
         */
        @Override
        public final void setTextLocale(Locale locale) {
            logger.debug("remote call to setTextLocale(Locale)");
            try {
                final SerializableParcelable serializableParcelableLocale = (locale == null ? null : new SerializableParcelable(locale));
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextLocale(serializableParcelableLocale);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextLocale(Locale)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the scale; getTextScaleX reads it back with -1.0f as its fallback.
         */
        @Override
        public final void setTextScaleX(float size) {
            logger.debug("remote call to setTextScaleX(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextScaleX(size);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextScaleX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Single-argument form keeps its name.
         */
        @Override
        public final void setTextSize(float size) {
            logger.debug("remote call to setTextSize(float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextSize(size);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextSize(float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sent as setTextSizeWithUnits, with the unit first and the size second.
         */
        @Override
        public final void setTextSize(int unit, float size) {
            logger.debug("remote call to setTextSizeWithUnits(int, float)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setTextSizeWithUnits(unit, size);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setTextSizeWithUnits(int, float)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }

        /**
         * Sends the width in pixels. This is the last text-view forward, with the same pid
         * handling as every other.
         */
        @Override
        public final void setWidth(int pixels) {
            logger.debug("remote call to setWidth(int)");
            try {
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setWidth(pixels);
            } catch (RemoteException e) {
                logger.error("Remote call failed for setWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();
            }
        }
	}
}
