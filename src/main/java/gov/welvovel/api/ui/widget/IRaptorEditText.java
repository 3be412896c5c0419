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

public interface IRaptorEditText extends IRaptorTextView {

	public void extendSelection(int index);
	public RaptorEditable getRaptorText();
	public void selectAll();
	public void setSelection(int index);
	public void setSelection(int start, int stop);
	
	/**
	 * Factory that builds a Remote from an incoming parcel. It is read at the same position the
	 * constructor expects.
	 */
	static interface IRaptorEditTextUnmarshaller {
		Remote newInstance(Parcel parcel);
	}
	
	/**
	 * Cross-process wrapper for an edit text. In its owning process it holds a weak reference to
	 * the implementation. Elsewhere it holds three binders, one for each interface layer, and
	 * forwards every call through them.
	 */
	public static class Remote implements Parcelable, IRaptorEditText, IRemoteAPI<IRaptorEditText>, RaptorView, RaptorTextView {
		
		private final static Logger logger = Logger.getLogger(Remote.class);
		private final static RemoteInstanceCache<IRaptorEditText,Remote> instanceCache = new RemoteInstanceCache<IRaptorEditText,Remote>();
	
		/**
		 * Null until the instance is parcelled or built from a parcel. It then either holds the
		 * in-process stub or a proxy to the host process.
		 */
		private IRemoteRaptorEditText remoteMe;
		private IRemoteRaptorView remoteIRaptorView;
		private IRemoteRaptorTextView remoteIRaptorTextView;
		private WeakReference<IRaptorEditText> impl;
		
		private final int hostPID;
		private final int identityHash;
		
		// Unmarshaller used to create instances from a parcel; can be replaced via setUnmarshaller
		private final static IRaptorEditTextUnmarshaller defaultUnmarshaller = new IRaptorEditTextUnmarshaller() {
			@Override
			public Remote newInstance(Parcel parcel) {
				return new Remote(parcel);
			}
		};
		
		/**
		 * Package-visible and replaceable through setUnmarshaller. CREATOR and unmarshall both go
		 * through it, so a replacement changes how every incoming parcel is turned into an
		 * instance.
		 */
		static IRaptorEditTextUnmarshaller unmarshaller = defaultUnmarshaller;
		
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>() {
			@Override
			public Remote createFromParcel(Parcel parcel) {
				// Delegates rather than calling the constructor, so that a swapped unmarshaller
				// also applies to framework unparcelling.
				return Remote.unmarshaller.newInstance(parcel);
			}

			@Override
			public Remote[] newArray(int size) {
				return new Remote[size];
			}
		};
		
		/**
		 * Records the creating process and the implementation's identity hash. Both travel in the
		 * parcel, so every copy in every process refers back to the same object.
		 */
		private Remote(IRaptorEditText impl) {
			// Held weakly so that this wrapper does not by itself keep the local implementation
			// alive before it is first parcelled.
			this.impl = new WeakReference<IRaptorEditText>(impl);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(impl);
		}
		
		protected Remote(Parcel src) {
			// The read order here must match writeToParcel exactly: header int, host PID, identity
			// hash, then one binder array. Changing either side alone shifts every later field.
			src.readInt(); // Leading header value, ignored
			hostPID = src.readInt();
			identityHash = src.readInt();
			
			// Expects at least three binders. A shorter array from a mismatched writer fails on
			// the indexing below.
			IBinder[] binders = src.createBinderArray();
			remoteMe = IRemoteRaptorEditText.Stub.asInterface(binders[0]);
			remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[1]);
			remoteIRaptorTextView = IRemoteRaptorTextView.Stub.asInterface(binders[2]);
		}
		
		@Override
		public final int describeContents() {
			// Only binders and ints are written, with no file descriptors, so no content flags are
			// reported.
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(0);
			dest.writeInt(hostPID);		
			dest.writeInt(identityHash);
			
			// Slot order is fixed and shared with the parcel constructor. Slot 0 is the edit-text
			// binder, slot 1 the view binder and slot 2 the text-view binder.
			IBinder[] binders = new IBinder[3];
			
			// Only the first write from the owning process builds the binders and moves the cache
			// entry to the remote state. Later writes, and instances read from a parcel, reuse the
			// binders already held, because impl is then null.
			if(impl != null) {
				remoteMe = createBinder(impl.get(), this);
				remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
				remoteIRaptorTextView = IRaptorTextView.Remote.createBinder(impl.get(), null);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null; // Allow GC to collect local implementation 
			}
			// An instance made by getInstance must not reach here without impl. Otherwise remoteMe
			// is still null and this line throws.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIRaptorView.asBinder();
			binders[2] = remoteIRaptorTextView.asBinder();
			
			dest.writeBinderArray(binders);
		}
		
		public boolean equals(Object o) {
			// Equality rests only on the identity hash written by the creating process. Two copies
			// of the same wrapper read in different processes therefore compare equal.
			return (o instanceof Remote) ? ((Remote)o).identityHash == this.identityHash : false;
		}
		
		public final static IRemoteRaptorEditText createBinder(IRaptorEditText implementor, Remote remote) {
			return new IRemoteRaptorEditTextStub(implementor, remote);
		}
		
		public final boolean isLocal() {
			// True only when the edit-text binder resolved to the in-process stub. That happens
			// after this process parcelled its own implementation, or after it unparcelled a
			// binder it hosts itself. A fresh getInstance wrapper that has never been parcelled
			// reports false.
			return remoteMe instanceof IRemoteRaptorEditTextStub;
		}
		
		public final IRaptorEditText getLocalInterface() {
			// Returns the real implementation when it lives in this process; otherwise this proxy
			// is returned.
			return (remoteMe instanceof IRemoteRaptorEditTextStub) ? ((IRemoteRaptorEditTextStub)remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID() {
			return hostPID;
		}
		
		public final int getIdentityHash() {
			return identityHash;
		}
		
		public final static void setUnmarshaller(IRaptorEditTextUnmarshaller unmarshaller) {
			Remote.unmarshaller = unmarshaller;
		}
		
		public final static Remote unmarshall(Parcel parcel) {
			return unmarshaller.newInstance(parcel);
		}
		
		/**
		 * A null implementor gives null, and a Remote passes through unchanged. Any other
		 * implementor gets one cached wrapper, so repeated calls for the same object return the
		 * same Remote.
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
		
		public final static void clearLiveImpls() {
			instanceCache.clear();
		}
		public final static void cleanInstanceCache() {
			instanceCache.cleanImpls();
		}
		
		/**
		 * Needs remoteMe to be set. That is true for parcel-built instances and after
		 * writeToParcel, but not for a wrapper that has only been created locally.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException {
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) {
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		// IRaptorEditText Implementation
		
		public final void extendSelection(int index) {
			logger.debug("remote call to extendSelection(int)");
			try {
				// The host PID is set before the call and cleared in finally, so it is reset
				// whether the call returns a value, returns nothing or throws. The same pattern is
				// used in every remote method below.
				ParcelCache.setRemotePid(getHostPID());				
				this.remoteMe.extendSelection(index);
			} catch (RemoteException e) {
				// A failed remote call is only logged. The caller sees no exception and the
				// selection is simply left as the remote side has it.
				logger.error("Remote call failed for extendSelection(int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final RaptorEditable getRaptorText() {
			logger.debug("remote call to getRaptorText()");
			try {
				ParcelCache.setRemotePid(getHostPID());				
				// The return inside try still runs the finally block, so the PID is cleared before
				// the value reaches the caller.
				return this.remoteMe.getRaptorText();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorText()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException. Null here means the call failed, not that the
			// text is empty.
			return null;
		}

		public final void selectAll() {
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
			logger.debug("remote call to setSelectionWithBounds(int, int)");
			try {
				ParcelCache.setRemotePid(getHostPID());				
				// Goes to a separately named remote method, because AIDL interfaces cannot
				// overload a method name.
				this.remoteMe.setSelectionWithBounds(start, stop);
			} catch (RemoteException e) {
				logger.error("Remote call failed for setSelectionWithBounds(int, int)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		// IRaptorView Implementation

		public final RaptorView findRaptorViewById(int id) {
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
			logger.debug("remote call to getAlpha()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getAlpha();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getAlpha()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Failure default. Int getters in this class return -1, float getters -1.0F, reference
			// getters null and boolean getters false. A caller cannot tell these apart from
			// genuine values returned by the remote side.
			return -1.0F;
		}

		public final int getBaseline() {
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
			logger.debug("remote call to getDrawingRect(Rect)");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The rectangle is filled by the remote call. On failure nothing signals that
				// outRect was not updated.
				this.remoteIRaptorView.getDrawingRect(outRect);
			} catch (RemoteException e) {
				logger.error("Remote call failed for getDrawingRect(Rect)", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
		}

		public final int getHeight() {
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
			logger.debug("remote call to getId()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteIRaptorView.getId();
			} catch (RemoteException e) {
				logger.error("Remote call failed for getId()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// This -1 on failure is the same value a view with no id would report.
			return -1;
		}

		public final boolean getKeepScreenOn() {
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
			IRaptorOnFocusChangeListener listener = null;
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// The listener comes back as a Remote wrapper. It is unwrapped so that a listener
				// living in this process is returned as its real object, and a foreign one is
				// returned as a proxy.
				IRaptorOnFocusChangeListener.Remote result = this.remoteIRaptorView.getRaptorOnFocusChangeListener();
				if(result != null) {
					listener = result.getLocalInterface();
				}
			} catch (RemoteException e) {
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
			} finally {
				ParcelCache.clearRemotePid();
			}
			// Null both when no listener is set and when the call failed.
			return listener;
		}

		public final int getOverScrollMode() {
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
			IRaptorViewParent parent = null;
			logger.debug("remote call to getRaptorParent()");
			try {
				ParcelCache.setRemotePid(getHostPID());
				// Unwrapped for the same reason as the focus listener: a parent in this process is
				// handed back directly rather than through a binder proxy.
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
	}
}
