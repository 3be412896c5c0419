/*
 * Lets a radio group that lives in one process be driven from another over Android binder.
 * IRaptorRadioGroup adds check, clearCheck and getCheckedRadioButtonId to the linear layout
 * contract, and its nested Remote class serves both ends. In the owning process getInstance wraps
 * an implementation, and the first writeToParcel turns that wrapper into five binders. In the
 * receiving process the Parcel constructor rebuilds proxies from those binders, and each interface
 * method forwards over the matching one, logging a RemoteException and, where a value is due,
 * returning a fallback. Incoming check and clearCheck calls are moved to the main looper while the
 * binder thread waits, and a swappable unmarshaller builds every Remote read from a parcel.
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
import gov.welvovel.remote.ui.widget.IRemoteRaptorRadioGroup;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * <p>This class is used to create a multiple-exclusion scope for a set of radio
 * buttons. Checking one radio button that belongs to a radio group unchecks
 * any previously checked radio button within the same group.</p>
 *
 * <p>Initially, all of the radio buttons are unchecked. While it is not possible
 * to uncheck a particular radio button, the radio group can be cleared to
 * remove the checked state.</p>
 *
 * <p>To find out which radio button is checked inside a radio group, you can
 * use {@link #getCheckedRadioButtonId()} to get the identifier of the radio
 * button checked.</p>
 */
public interface IRaptorRadioGroup extends IRaptorLinearLayout
{
	/**
	 * Parcelable handle that is either local, holding the implementation weakly until it is first
	 * written, or remote, holding five binder proxies. Across processes its identity is the pair
	 * of host pid and identity hash. Both are fixed at construction and copied into every parcel.
	 */
	static final class Remote implements IRaptorRadioGroup, IRemoteAPI<IRaptorRadioGroup>, RaptorView, RaptorViewGroup, Parcelable
	{
		/**
		 * Shared with the nested stub, which logs failures of incoming calls through
		 * Remote.logger.
		 */
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Maps implementations to their wrappers so getInstance can hand back the same Remote for
		 * the same object. writeToParcel reports to it once a wrapper starts being shared through
		 * binders.
		 */
		private static final RemoteInstanceCache<IRaptorRadioGroup, Remote> instanceCache = new RemoteInstanceCache<IRaptorRadioGroup, Remote>();
		
		/**
		 * Default factory: builds a plain Remote by reading the parcel through the protected
		 * constructor.
		 */
		private static final IRaptorRadioGroupUnmarshaller defaultUnmarshaller = new IRaptorRadioGroupUnmarshaller()
		{
			@Override
			public Remote newInstance(Parcel source)
			{
				// Goes through the protected constructor, so the read order is the one that
				// constructor defines.
				return new Remote(source);
			}
		};
		
		/**
		 * Factory used by both CREATOR and unmarshall. It is static, so setUnmarshaller changes
		 * how every later parcel in this process is read.
		 */
		static IRaptorRadioGroupUnmarshaller unmarshaller = Remote.defaultUnmarshaller;
		
		/**
		 * Set only on wrappers built by getInstance. It is held weakly so the wrapper alone does
		 * not keep the implementation alive. writeToParcel nulls it once the binders exist, and it
		 * stays null on wrappers read from a parcel.
		 */
		private WeakReference<IRaptorRadioGroup> impl;
		/**
		 * System.identityHashCode of the implementation, taken in the owning process and copied
		 * unchanged into every parcel. Together with hostPID it names the implementation across
		 * processes.
		 */
		private final int identityHash;
		/**
		 * Pid of the process that owns the implementation. Every proxy method hands it to
		 * ParcelCache before its transaction.
		 */
		private final int hostPID;
		/**
		 * Binder for the three radio-group calls, slot 0 of the parcelled array. On a local
		 * wrapper it is null until the first write; after that, or after unparcelling, it is
		 * either the local stub or a proxy, and isLocal tells which.
		 */
		private IRemoteRaptorRadioGroup remoteMe;
		/**
		 * Binder for view-parent calls, slot 1 of the parcelled array.
		 */
		private IRemoteRaptorViewParent remoteIRaptorViewParent;
		/**
		 * Binder for linear-layout calls, slot 2 of the parcelled array.
		 */
		private IRemoteRaptorLinearLayout remoteIRaptorLinearLayout;
		/**
		 * Binder for plain view calls, slot 3 of the parcelled array.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		/**
		 * Binder for view-group calls, slot 4 of the parcelled array.
		 */
		private IRemoteRaptorViewGroup remoteIRaptorViewGroup;
		
		/**
		 * Used only by getInstance. It records the current process pid and the implementation's
		 * identity hash; the five binder fields stay null until writeToParcel fills them.
		 */
		private Remote(IRaptorRadioGroup rpcInterface)
		{
			impl = new WeakReference<IRaptorRadioGroup>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads exactly what writeToParcel writes, in the same order: a leading int, the host pid,
		 * the identity hash, then a five-element binder array. It is protected so a factory
		 * installed with setUnmarshaller can build a subclass.
		 */
		protected Remote(Parcel source)
		{
			// The leading int, written as 24, is read only to advance past it; its value is not
			// checked.
			source.readInt();
			// The pid and hash are copied as written, so this copy keeps the identity of the
			// original implementation rather than of this process.
			hostPID = source.readInt();
			identityHash = source.readInt();
			
			// Slot order is 0 radio group, 1 view parent, 2 linear layout, 3 view, 4 view group.
			// It must match writeToParcel, or each proxy would wrap the wrong interface. For a
			// binder from this same process, the generated asInterface returns the local stub
			// object itself, which is what isLocal detects.
			final IBinder[] binders = source.createBinderArray();
			remoteMe = IRemoteRaptorRadioGroup.Stub.asInterface(binders[0]);
			remoteIRaptorViewParent = IRemoteRaptorViewParent.Stub.asInterface(binders[1]);
			remoteIRaptorLinearLayout = IRemoteRaptorLinearLayout.Stub.asInterface(binders[2]);
			remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[3]);
			remoteIRaptorViewGroup = IRemoteRaptorViewGroup.Stub.asInterface(binders[4]);
		}
		
		/**
		 * Returns 0, setting no content flags, since only ints and binders are written.
		 */
		@Override
		public final int describeContents()
		{
			return 0;
		}
		
		/**
		 * Writes the header ints, then the five binders. On the first call for a local wrapper it
		 * creates the binders from the implementation and keeps them. Later calls, and calls on
		 * wrappers read from a parcel, reuse the stored binders. Example: after
		 * getInstance(group), the first write creates five binders and clears impl; a second write
		 * finds impl null and sends the same five binders again.
		 */
		@Override
		public final void writeToParcel(Parcel dest, int flags)
		{
			// Constant leading int, read back and dropped by the Parcel constructor.
			dest.writeInt(24);
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			
			final IBinder[] binders = new IBinder[5];
			// impl is non-null only on a local wrapper that has never been written.
			if(impl != null)
			{
				// Only the radio-group stub gets this wrapper as its container; the other four
				// binders are created with null.
				remoteMe = createBinder(impl.get(), this);
				remoteIRaptorViewParent = IRaptorViewParent.Remote.createBinder(impl.get(), null);
				remoteIRaptorLinearLayout = IRaptorLinearLayout.Remote.createBinder(impl.get(), null);
				remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
				remoteIRaptorViewGroup = IRaptorViewGroup.Remote.createBinder(impl.get(), null);
				
				// Hands the implementation and this wrapper to the cache before the weak reference
				// is dropped on the next line.
				instanceCache.transitionToRemote(impl.get(), this);
				// From here on the radio-group stub holds the implementation strongly, so dropping
				// the weak reference loses nothing.
				impl = null; // Binders are created only on the first write
			}
			
			// Must come after the block above: on a local wrapper the binder fields are null until
			// that block has run.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIRaptorViewParent.asBinder();
			binders[2] = remoteIRaptorLinearLayout.asBinder();
			binders[3] = remoteIRaptorView.asBinder();
			binders[4] = remoteIRaptorViewGroup.asBinder();
			// The array length of five is what the reader's createBinderArray returns.
			dest.writeBinderArray(binders);
		}
		
		@Override
		public boolean equals(Object o)
		{
			// Two wrappers are equal when they carry the same host pid and the same object's
			// identity hash. This makes an unparcelled copy equal to the wrapper it was written
			// from, even though the binders differ.
			return (o instanceof Remote) && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID;
		}
		
		/**
		 * Uses only the identity hash, which equals already requires to match, so equal wrappers
		 * always hash alike. Two wrappers with the same hash from different pids land in the same
		 * bucket but are not equal.
		 */
		@Override
		public int hashCode()
		{
			return identityHash;
		}
		
		/**
		 * Builds a new stub on every call; writeToParcel calls it once per local wrapper and
		 * stores the result. remote may be null.
		 */
		public static final IRemoteRaptorRadioGroup createBinder(IRaptorRadioGroup rpcInterface, Remote remote)
		{
			return new IRemoteRaptorRadioGroupStub(rpcInterface, remote);
		}
		
		/**
		 * True when remoteMe is the stub class itself, meaning the implementation lives in this
		 * process and calls reach it without a transaction. It is false on a local wrapper that
		 * has not been written yet, because remoteMe is still null.
		 */
		@Override
		public final boolean isLocal()
		{
			return this.remoteMe instanceof IRemoteRaptorRadioGroupStub;
		}
		
		/**
		 * Unwraps to the real implementation when the stub is local. Otherwise it returns this
		 * proxy, which includes a never-written local wrapper whose remoteMe is null.
		 */
		@Override
		public final IRaptorRadioGroup getLocalInterface()
		{
			if(this.remoteMe instanceof IRemoteRaptorRadioGroupStub)
				return ((IRemoteRaptorRadioGroupStub)remoteMe).getLocalInterface();
			else
				return this;
		}
		
		/**
		 * Fixed at construction; each proxy method passes it to ParcelCache.setRemotePid.
		 */
		@Override
		public final int getHostPID()
		{
			return hostPID;
		}
		
		/**
		 * Fixed at construction and compared by equals.
		 */
		@Override
		public final int getIdentityHash()
		{
			return identityHash;
		}
		
		/**
		 * Replaces the factory for all later reads in this process, through CREATOR and unmarshall
		 * alike. It expects a non-null factory, since both call it without a check.
		 */
		public static final void setUnmarshaller(IRaptorRadioGroupUnmarshaller unmarshaller)
		{
			Remote.unmarshaller = unmarshaller;
		}
		
		/**
		 * Reads a Remote with the current factory. It takes the same path as
		 * CREATOR.createFromParcel, for callers that read the parcel by hand.
		 */
		public static final Remote unmarshall(Parcel source)
		{
			return unmarshaller.newInstance(source);
		}
		
		/**
		 * Returns the wrapper to use for rpcInterface. null maps to null, and an object that
		 * already is a Remote comes back unchanged, so proxies are never wrapped twice. Any other
		 * implementation gets its cached wrapper, or a new one that is then registered with
		 * addLocal. Example: two calls with the same group return the same Remote while the cache
		 * still holds it, so both share one set of binders once written.
		 */
		public static final Remote getInstance(IRaptorRadioGroup rpcInterface)
		{
			Remote remote;
			if(rpcInterface == null)
				remote = null;
			else if(rpcInterface instanceof IRaptorRadioGroup.Remote)
				remote = (IRaptorRadioGroup.Remote)rpcInterface;
			else
			{
				// A cache hit keeps one wrapper, and later one set of binders, per implementation.
				remote = instanceCache.getRemote(rpcInterface);
				if(remote == null)
				{
					remote = new Remote(rpcInterface);
					// Registered right after creation so the next getInstance for this object
					// finds it.
					instanceCache.addLocal(rpcInterface, remote);
				}
			}
			
			return remote;
		}
		
		/**
		 * Works on the static cache, so it affects every radio-group wrapper in the process.
		 */
		public static final void clearLiveImpls()
		{
			instanceCache.clear();
		}
		
		/**
		 * Delegates to the static cache shared by all radio-group wrappers.
		 */
		public static final void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}
		
		/**
		 * Hook that Parcel uses to read a Remote. It goes through the replaceable unmarshaller
		 * rather than the constructor, so a factory set with setUnmarshaller also covers parcels
		 * read by the platform.
		 */
		public static final Parcelable.Creator<Remote> CREATOR = new Creator<Remote>()
		{
			
			@Override
			public Remote createFromParcel(Parcel source)
			{
				// Looks up the static field at each call, so a factory installed after class load
				// is still used.
				return unmarshaller.newInstance(source);
			}

			// Needed by Parcel to read typed arrays of Remote; the elements start null.
			@Override
			public Remote[] newArray(int size)
			{
				return new Remote[size];
			}
		};
		
		
		/**
		 * Registers on the radio-group binder only, not on the other four. It needs remoteMe, so
		 * call it on an unparcelled wrapper or on one that has been written.
		 */
		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		/**
		 * Mirror of linkToDeath on the same binder, so a recipient registered there is the one
		 * removed.
		 */
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		/**
		 * Forwards over the radio-group binder. Every proxy method below follows the same pattern:
		 * the host pid is set in ParcelCache just before the call and cleared in finally on every
		 * path. A RemoteException is logged and swallowed, while any other exception still
		 * propagates after the pid is cleared.
		 */
		@Override
		public final void check(int id)
		{
			logger.debug("remote call to check(int)");
			try
			{
				// Set inside the try so that the finally below always undoes it.
				ParcelCache.setRemotePid(this.getHostPID());
				remoteMe.check(id);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for check(int)", e);
			}
			finally
			{
				// Cleared on success, on a logged RemoteException and on any other exception
				// alike.
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * On the owning side the stub hands this to the main looper and waits for it to finish
		 * before replying.
		 */
		@Override
		public final void clearCheck()
		{
			logger.debug("remote call to clearCheck()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteMe.clearCheck();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for clearCheck()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Unlike check and clearCheck, the owning side answers this one on its binder thread
		 * without the main-thread hop.
		 */
		@Override
		public final int getCheckedRadioButtonId()
		{
			logger.debug("remote call to getCheckedRadioButtonId()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteMe.getCheckedRadioButtonId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getCheckedRadioButtonId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// -1 after a failed call, the same value the interface documents for an empty
			// selection.
			return -1;
		}
		
		/**
		 * View-parent calls use binder slot 1. child is passed as is; unlike the listener setters,
		 * no getInstance wrapping happens here.
		 */
		@Override
		public final void bringChildToFront(RaptorView child)
		{
			logger.debug("remote call to bringChildToFront(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewParent.bringChildToFront(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for bringChildToFront(RaptorView)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Void view-parent call; a failure is only logged and the call is not retried.
		 */
		@Override
		public final void childDrawableStateChanged(RaptorView child)
		{
			logger.debug("remote call to childDrawableStateChanged(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewParent.childDrawableStateChanged(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards child unchanged over the view-parent binder; nothing is returned, so a failure
		 * is only visible in the log.
		 */
		@Override
		public final void clearChildFocus(RaptorView child)
		{
			logger.debug("remote call to clearChildFocus(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewParent.clearChildFocus(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for clearChildFocus(RaptorView)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Returns the view the remote side found as received, without unwrapping it to a local
		 * object. It returns null after a failed call.
		 */
		@Override
		public final RaptorView focusSearch(RaptorView v, int direction)
		{
			logger.debug("remote call to focusSearch(RaptorView, int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorViewParent.focusSearch(v, direction);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for focusSearch(RaptorView, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		/**
		 * Forwards v over the view-parent binder; a failure is only logged.
		 */
		@Override
		public final void focusableViewAvailable(RaptorView v)
		{
			logger.debug("remote call to focusableViewAvailable(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewParent.focusableViewAvailable(v);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for focusableViewAvailable(RaptorView)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * r and offset are handed to the proxy together with child. The result is the remote
		 * answer, or false after a failed call.
		 */
		@Override
		public final boolean getChildVisibleRect(RaptorView child, Rect r, Point offset)
		{
			logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorViewParent.getChildVisibleRect(child, r, offset);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// No fallback is written into r or offset when the call fails.
			return false;
		}
		
		/**
		 * The binder returns an IRaptorViewParent.Remote. When that parent lives in this process,
		 * getLocalInterface yields the original object instead of a proxy. A null reply and a
		 * failed call both give null.
		 */
		@Override
		public final IRaptorViewParent getRaptorParent()
		{
			// Starts null so that a null reply and a failed call both end as null.
			IRaptorViewParent result = null;
			logger.debug("remote call to getRaptorParent()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				IRaptorViewParent.Remote remoteResult = remoteIRaptorViewParent.getRaptorParent();
				// Skipping the unwrap on null keeps a missing parent from causing a
				// NullPointerException.
				if(remoteResult != null)
					result = remoteResult.getLocalInterface();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRaptorParent()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return result;
		}
		
		/**
		 * Forwards child and r over the view-parent binder; nothing comes back.
		 */
		@Override
		public final void invalidateChild(RaptorView child, Rect r)
		{
			logger.debug("remote call to invalidateChild(RaptorView, Rect)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewParent.invalidateChild(child, r);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Same unwrap rule as getRaptorParent. location and r are passed as received, and the
		 * result is null after a failure or a null reply.
		 */
		@Override
		public final IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r)
		{
			IRaptorViewParent result = null;
			logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				IRaptorViewParent.Remote remoteResult = remoteIRaptorViewParent.invalidateRaptorChildInParent(location, r);
				if(remoteResult != null)
					result = remoteResult.getLocalInterface();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return result;
		}
		
		/**
		 * Fresh transaction on every call; false after a failure.
		 */
		@Override
		public final boolean isLayoutRequested()
		{
			logger.debug("remote call to isLayoutRequested()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorViewParent.isLayoutRequested();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isLayoutRequested()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * Forwards child over the view-parent binder; a failure is only logged.
		 */
		@Override
		public final void recomputeViewAttributes(RaptorView child)
		{
			logger.debug("remote call to recomputeViewAttributes(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewParent.recomputeViewAttributes(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Both views are passed as received over the view-parent binder.
		 */
		@Override
		public final void requestChildFocus(RaptorView child, RaptorView focused)
		{
			logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewParent.requestChildFocus(child, focused);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Returns the remote answer, or false when the transaction fails.
		 */
		@Override
		public final boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate)
		{
			logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorViewParent.requestChildRectangleOnScreen(child, rectangle, immediate);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The flag goes over the view-parent binder; nothing is cached locally.
		 */
		@Override
		public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept)
		{
			logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * No arguments; a failed call is only logged.
		 */
		@Override
		public final void requestFitSystemWindows()
		{
			logger.debug("remote call to requestFitSystemWindows()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewParent.requestFitSystemWindows();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFitSystemWindows()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Routed to the view-parent binder, not the view binder, although views also request
		 * layout.
		 */
		@Override
		public final void requestLayout()
		{
			logger.debug("remote call to requestLayout()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewParent.requestLayout();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestLayout()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards child over the view-parent binder; a failure is only logged.
		 */
		@Override
		public final void requestTransparentRegion(RaptorView child)
		{
			logger.debug("remote call to requestTransparentRegion(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewParent.requestTransparentRegion(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestTransparentRegion(RaptorView)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Linear-layout calls use binder slot 2. Each read is a fresh transaction that yields -1
		 * on failure.
		 */
		@Override
		public final int getBaseline()
		{
			logger.debug("remote call to getBaseline()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorLinearLayout.getBaseline();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getBaseline()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Remote answer, or -1 when the call fails.
		 */
		@Override
		public final int getBaselineAlignedChildIndex()
		{
			logger.debug("remote call to getBaselineAlignedChildIndex()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorLinearLayout.getBaselineAlignedChildIndex();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getBaselineAlignedChildIndex()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Read over the linear-layout binder; -1 on failure.
		 */
		@Override
		public final int getDividerPadding()
		{
			logger.debug("remote call to getDividerPadding()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorLinearLayout.getDividerPadding();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getDividerPadding()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * No orientation is cached here, so each call is a round trip; -1 on failure.
		 */
		@Override
		public final int getOrientation()
		{
			logger.debug("remote call to getOrientation()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorLinearLayout.getOrientation();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getOrientation()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getShowDividers()
		{
			logger.debug("remote call to getShowDividers()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorLinearLayout.getShowDividers();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getShowDividers()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * A float method still falls back to -1, widened to -1.0f.
		 */
		@Override
		public final float getWeightSum()
		{
			logger.debug("remote call to getWeightSum()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorLinearLayout.getWeightSum();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getWeightSum()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isBaselineAligned()
		{
			logger.debug("remote call to isBaselineAligned()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorLinearLayout.isBaselineAligned();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isBaselineAligned()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * Remote answer, or false after a failed call.
		 */
		@Override
		public final boolean isMeasureWithLargestChildEnabled()
		{
			logger.debug("remote call to isMeasureWithLargestChildEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorLinearLayout.isMeasureWithLargestChildEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isMeasureWithLargestChildEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * Setters keep no local copy, so a later isBaselineAligned goes back over binder.
		 */
		@Override
		public final void setBaselineAligned(boolean baselineAligned)
		{
			logger.debug("remote call to setBaselineAligned(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorLinearLayout.setBaselineAligned(baselineAligned);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setBaselineAligned(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The index is sent unchecked; any range rule is enforced, if at all, by the remote side.
		 */
		@Override
		public final void setBaselineAlignedChildIndex(int i)
		{
			logger.debug("remote call to setBaselineAlignedChildIndex(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorLinearLayout.setBaselineAlignedChildIndex(i);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setBaselineAlignedChildIndex(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sent over the linear-layout binder; a failure is only logged.
		 */
		@Override
		public final void setDividerPadding(int padding)
		{
			logger.debug("remote call to setDividerPadding(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorLinearLayout.setDividerPadding(padding);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDividerPadding(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The gravity flags pass through unchanged.
		 */
		@Override
		public final void setGravity(int gravity)
		{
			logger.debug("remote call to setGravity(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorLinearLayout.setGravity(gravity);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setGravity(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the value as given; a failure is only logged.
		 */
		@Override
		public final void setHorizontalGravity(int horizontalGravity)
		{
			logger.debug("remote call to setHorizontalGravity(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorLinearLayout.setHorizontalGravity(horizontalGravity);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHorizontalGravity(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isMeasureWithLargestChildEnabled above; both go through binder slot 2.
		 */
		@Override
		public final void setMeasureWithLargestChildEnabled(boolean enabled)
		{
			logger.debug("remote call to setMeasureWithLargestChildEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorLinearLayout.setMeasureWithLargestChildEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setMeasureWithLargestChildEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The value is not cached locally, so getOrientation always asks the remote side.
		 */
		@Override
		public final void setOrientation(int orientation)
		{
			logger.debug("remote call to setOrientation(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorLinearLayout.setOrientation(orientation);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOrientation(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the flags unchanged.
		 */
		@Override
		public final void setShowDividers(int showDividers)
		{
			logger.debug("remote call to setShowDividers(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorLinearLayout.setShowDividers(showDividers);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setShowDividers(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the value unchanged; a failure is only logged.
		 */
		@Override
		public final void setVerticalGravity(int verticalGravity)
		{
			logger.debug("remote call to setVerticalGravity(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorLinearLayout.setVerticalGravity(verticalGravity);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVerticalGravity(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The float is sent as is; getWeightSum reads it back with a separate transaction.
		 */
		@Override
		public final void setWeightSum(float weightSum)
		{
			logger.debug("remote call to setWeightSum(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorLinearLayout.setWeightSum(weightSum);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setWeightSum(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Routed to the linear-layout binder; false after a failure.
		 */
		@Override
		public final boolean shouldDelayChildPressedState()
		{
			logger.debug("remote call to shouldDelayChildPressedState()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorLinearLayout.shouldDelayChildPressedState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for shouldDelayChildPressedState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * View calls use binder slot 3. The found view is returned as received, without
		 * unwrapping, and null if the call fails.
		 */
		@Override
		public final RaptorView findRaptorViewById(int id)
		{
			logger.debug("remote call to findRaptorViewById(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.findRaptorViewById(id);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for findRaptorViewById(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		/**
		 * -1 after a failure.
		 */
		@Override
		public final float getAlpha()
		{
			logger.debug("remote call to getAlpha()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getAlpha();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getAlpha()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Integer edge read over the view binder; -1 on failure.
		 */
		@Override
		public final int getBottom()
		{
			logger.debug("remote call to getBottom()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getBottom();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getBottom()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Float fallback of -1 after a failure.
		 */
		@Override
		public final float getCameraDistance()
		{
			logger.debug("remote call to getCameraDistance()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getCameraDistance();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getCameraDistance()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Returns the remote CharSequence, or null after a failure.
		 */
		@Override
		public final CharSequence getContentDescription()
		{
			logger.debug("remote call to getContentDescription()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getContentDescription();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getContentDescription()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		/**
		 * outRect goes to the proxy; no fallback is written into it when the call fails.
		 */
		@Override
		public final void getDrawingRect(Rect outRect)
		{
			logger.debug("remote call to getDrawingRect(Rect)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.getDrawingRect(outRect);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getDrawingRect(Rect)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Fresh transaction per call; -1 on failure.
		 */
		@Override
		public final int getHeight()
		{
			logger.debug("remote call to getHeight()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failed call.
		 */
		@Override
		public final int getHorizontalFadingEdgeLength()
		{
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getHorizontalFadingEdgeLength();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * The id read here is the same one the radio-group calls check and getCheckedRadioButtonId
		 * use for buttons only if the remote side makes them agree; this method just returns the
		 * remote value, or -1.
		 */
		@Override
		public final int getId()
		{
			logger.debug("remote call to getId()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * false after a failed call.
		 */
		@Override
		public final boolean getKeepScreenOn()
		{
			logger.debug("remote call to getKeepScreenOn()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getKeepScreenOn();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getKeepScreenOn()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * -1 on failure, as for the other edge getters.
		 */
		@Override
		public final int getLeft()
		{
			logger.debug("remote call to getLeft()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getLeft();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getLeft()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failure.
		 */
		@Override
		public final int getMeasuredHeight()
		{
			logger.debug("remote call to getMeasuredHeight()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getMeasuredHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Returns the combined value as received; -1 after a failure.
		 */
		@Override
		public final int getMeasuredHeightAndState()
		{
			logger.debug("remote call to getMeasuredHeightAndState()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getMeasuredHeightAndState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredHeightAndState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getMeasuredState()
		{
			logger.debug("remote call to getMeasuredState()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getMeasuredState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Read over the view binder; -1 on failure.
		 */
		@Override
		public final int getMeasuredWidth()
		{
			logger.debug("remote call to getMeasuredWidth()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getMeasuredWidth();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredWidth()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Combined value as received, or -1.
		 */
		@Override
		public final int getMeasuredWidthAndState()
		{
			logger.debug("remote call to getMeasuredWidthAndState()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getMeasuredWidthAndState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredWidthAndState()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failure.
		 */
		@Override
		public final int getMinimumHeight()
		{
			logger.debug("remote call to getMinimumHeight()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getMinimumHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinimumHeight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * One of four directional focus ids, each a separate transaction; -1 on failure.
		 */
		@Override
		public final int getNextFocusDownId()
		{
			logger.debug("remote call to getNextFocusDownId()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getNextFocusDownId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusDownId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getNextFocusForwardId()
		{
			logger.debug("remote call to getNextFocusForwardId()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getNextFocusForwardId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusForwardId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failed call.
		 */
		@Override
		public final int getNextFocusLeftId()
		{
			logger.debug("remote call to getNextFocusLeftId()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getNextFocusLeftId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusLeftId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getNextFocusRightId()
		{
			logger.debug("remote call to getNextFocusRightId()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getNextFocusRightId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusRightId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failed call.
		 */
		@Override
		public final int getNextFocusUpId()
		{
			logger.debug("remote call to getNextFocusUpId()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getNextFocusUpId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusUpId()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * The listener comes back as a Remote wrapper and is unwrapped with getLocalInterface, so
		 * a listener that lives in this process is returned as the original object. A null reply
		 * and a failure both give null.
		 */
		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener()
		{
			IRaptorOnFocusChangeListener result = null;
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				IRaptorOnFocusChangeListener.Remote remoteResult = remoteIRaptorView.getRaptorOnFocusChangeListener();
				if(remoteResult != null)
					result = remoteResult.getLocalInterface();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return result;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getOverScrollMode()
		{
			logger.debug("remote call to getOverScrollMode()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getOverScrollMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getOverScrollMode()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Each padding side is its own round trip; -1 on failure.
		 */
		@Override
		public final int getPaddingBottom()
		{
			logger.debug("remote call to getPaddingBottom()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getPaddingBottom();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingBottom()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failure.
		 */
		@Override
		public final int getPaddingLeft()
		{
			logger.debug("remote call to getPaddingLeft()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getPaddingLeft();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingLeft()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getPaddingRight()
		{
			logger.debug("remote call to getPaddingRight()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getPaddingRight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingRight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failure.
		 */
		@Override
		public final int getPaddingTop()
		{
			logger.debug("remote call to getPaddingTop()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getPaddingTop();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingTop()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Float, -1 on failure.
		 */
		@Override
		public final float getPivotX()
		{
			logger.debug("remote call to getPivotX()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getPivotX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPivotX()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Float, -1 after a failed call.
		 */
		@Override
		public final float getPivotY()
		{
			logger.debug("remote call to getPivotY()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getPivotY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPivotY()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getRight()
		{
			logger.debug("remote call to getRight()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getRight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRight()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Returned as received without unwrapping; null after a failure.
		 */
		@Override
		public final RaptorView getRootRaptorView()
		{
			logger.debug("remote call to getRootRaptorView()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getRootRaptorView();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRootRaptorView()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		/**
		 * Float read over binder slot 3; -1 on failure.
		 */
		@Override
		public final float getRotation()
		{
			logger.debug("remote call to getRotation()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getRotation();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRotation()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failure.
		 */
		@Override
		public final float getRotationX()
		{
			logger.debug("remote call to getRotationX()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getRotationX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRotationX()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final float getRotationY()
		{
			logger.debug("remote call to getRotationY()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getRotationY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRotationY()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Float, -1 after a failure.
		 */
		@Override
		public final float getScaleX()
		{
			logger.debug("remote call to getScaleX()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScaleX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScaleX()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final float getScaleY()
		{
			logger.debug("remote call to getScaleY()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScaleY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScaleY()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failed call.
		 */
		@Override
		public final int getScrollBarDefaultDelayBeforeFade()
		{
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getScrollBarFadeDuration()
		{
			logger.debug("remote call to getScrollBarFadeDuration()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScrollBarFadeDuration();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failure.
		 */
		@Override
		public final int getScrollBarSize()
		{
			logger.debug("remote call to getScrollBarSize()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScrollBarSize();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarSize()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getScrollBarStyle()
		{
			logger.debug("remote call to getScrollBarStyle()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScrollBarStyle();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarStyle()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Nothing is cached, so scroll position is fetched anew each time; -1 on failure.
		 */
		@Override
		public final int getScrollX()
		{
			logger.debug("remote call to getScrollX()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScrollX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollX()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failure.
		 */
		@Override
		public final int getScrollY()
		{
			logger.debug("remote call to getScrollY()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getScrollY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollY()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * The colour int is returned as received; -1 on failure.
		 */
		@Override
		public final int getSolidColor()
		{
			logger.debug("remote call to getSolidColor()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getSolidColor();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getSolidColor()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failure.
		 */
		@Override
		public final int getTop()
		{
			logger.debug("remote call to getTop()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getTop();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTop()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Float, -1 on failure.
		 */
		@Override
		public final float getTranslationX()
		{
			logger.debug("remote call to getTranslationX()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getTranslationX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTranslationX()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Float, -1 after a failure.
		 */
		@Override
		public final float getTranslationY()
		{
			logger.debug("remote call to getTranslationY()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getTranslationY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTranslationY()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getVerticalFadingEdgeLength()
		{
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failed call.
		 */
		@Override
		public final int getVerticalScrollbarPosition()
		{
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getVerticalScrollbarPosition();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getVerticalScrollbarWidth()
		{
			logger.debug("remote call to getVerticalScrollbarWidth()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getVerticalScrollbarWidth();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Visibility is read remotely each time; -1 after a failure.
		 */
		@Override
		public final int getVisibility()
		{
			logger.debug("remote call to getVisibility()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getVisibility();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVisibility()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int getWidth()
		{
			logger.debug("remote call to getWidth()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getWidth();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getWidth()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 after a failed call.
		 */
		@Override
		public final int getWindowVisibility()
		{
			logger.debug("remote call to getWindowVisibility()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getWindowVisibility();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getWindowVisibility()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Float, -1 on failure.
		 */
		@Override
		public final float getX()
		{
			logger.debug("remote call to getX()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getX()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * Float, -1 after a failure.
		 */
		@Override
		public final float getY()
		{
			logger.debug("remote call to getY()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.getY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getY()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * false after a failed call.
		 */
		@Override
		public final boolean hasFocus()
		{
			logger.debug("remote call to hasFocus()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.hasFocus();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasFocus()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean hasFocusable()
		{
			logger.debug("remote call to hasFocusable()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.hasFocusable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasFocusable()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * Reflects listeners set on the remote view, including any set through the setOn*Listener
		 * methods here; false on failure.
		 */
		@Override
		public final boolean hasOnClickListeners()
		{
			logger.debug("remote call to hasOnClickListeners()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.hasOnClickListeners();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasOnClickListeners()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failure.
		 */
		@Override
		public final boolean isActivated()
		{
			logger.debug("remote call to isActivated()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isActivated();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isActivated()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isClickable()
		{
			logger.debug("remote call to isClickable()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isClickable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isClickable()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failed call.
		 */
		@Override
		public final boolean isDirty()
		{
			logger.debug("remote call to isDirty()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isDirty();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isDirty()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isDrawingCacheEnabled()
		{
			logger.debug("remote call to isDrawingCacheEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isDrawingCacheEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failure.
		 */
		@Override
		public final boolean isDuplicateParentStateEnabled()
		{
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * Void view call with no arguments; the bounded overloads below use separately named
		 * binder methods.
		 */
		@Override
		public final void postInvalidate()
		{
			logger.debug("remote call to postInvalidate()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.postInvalidate();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidate()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isEnabled()
		{
			logger.debug("remote call to isEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failure.
		 */
		@Override
		public final boolean isFocusable()
		{
			logger.debug("remote call to isFocusable()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isFocusable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isFocusable()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isFocusableInTouchMode()
		{
			logger.debug("remote call to isFocusableInTouchMode()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isFocusableInTouchMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failed call.
		 */
		@Override
		public final boolean isFocused()
		{
			logger.debug("remote call to isFocused()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isFocused();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isFocused()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isHapticFeedbackEnabled()
		{
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isHapticFeedbackEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * Answers for the remote view's process, not for this one; false after a failure.
		 */
		@Override
		public final boolean isHardwareAccelerated()
		{
			logger.debug("remote call to isHardwareAccelerated()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isHardwareAccelerated();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHardwareAccelerated()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isHorizontalFadingEdgeEnabled()
		{
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failure.
		 */
		@Override
		public final boolean isHorizontalScrollBarEnabled()
		{
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isHovered()
		{
			logger.debug("remote call to isHovered()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isHovered();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHovered()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failed call.
		 */
		@Override
		public final boolean isInEditMode()
		{
			logger.debug("remote call to isInEditMode()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isInEditMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isInEditMode()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isInTouchMode()
		{
			logger.debug("remote call to isInTouchMode()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isInTouchMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isInTouchMode()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failure.
		 */
		@Override
		public final boolean isLongClickable()
		{
			logger.debug("remote call to isLongClickable()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isLongClickable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isLongClickable()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isOpaque()
		{
			logger.debug("remote call to isOpaque()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isOpaque();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isOpaque()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failed call.
		 */
		@Override
		public final boolean isPaddingRelative()
		{
			logger.debug("remote call to isPaddingRelative()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isPaddingRelative()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isPressed()
		{
			logger.debug("remote call to isPressed()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isPressed();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isPressed()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failure.
		 */
		@Override
		public final boolean isSaveEnabled()
		{
			logger.debug("remote call to isSaveEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSaveEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isSaveFromParentEnabled()
		{
			logger.debug("remote call to isSaveFromParentEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failed call.
		 */
		@Override
		public final boolean isScrollContainer()
		{
			logger.debug("remote call to isScrollContainer()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isScrollContainer();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isScrollContainer()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isScrollbarFadingEnabled()
		{
			logger.debug("remote call to isScrollbarFadingEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failure.
		 */
		@Override
		public final boolean isSelected()
		{
			logger.debug("remote call to isSelected()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isSelected();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSelected()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isShown()
		{
			logger.debug("remote call to isShown()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isShown();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isShown()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failed call.
		 */
		@Override
		public final boolean isSoundEffectsEnabled()
		{
			logger.debug("remote call to isSoundEffectsEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSoundEffectsEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean isVerticalFadingEdgeEnabled()
		{
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failure.
		 */
		@Override
		public final boolean isVerticalScrollBarEnabled()
		{
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * AIDL does not allow overloaded method names, so this overload goes to
		 * postInvalidateWithBounds. The log text names the binder method rather than this one.
		 */
		@Override
		public final void postInvalidate(int left, int top, int right, int bottom)
		{
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The five-argument overload maps to postInvalidateDelayedWithBounds, with the delay
		 * first, as received.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom)
		{
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The single-argument form keeps the plain binder name postInvalidateDelayed.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds)
		{
			logger.debug("remote call to postInvalidateDelayed(long)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidateDelayed(long)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Overload routed to requestFocusWithRect; false on failure.
		 */
		@Override
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect)
		{
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * Overload routed to requestFocusWithDirection; false after a failure.
		 */
		@Override
		public final boolean requestFocus(int direction)
		{
			logger.debug("remote call to requestFocusWithDirection(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.requestFocusWithDirection(direction);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocusWithDirection(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The no-argument form keeps its own name on the binder; false on failure.
		 */
		@Override
		public final boolean requestFocus()
		{
			logger.debug("remote call to requestFocus()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.requestFocus();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocus()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failed call.
		 */
		@Override
		public final boolean requestFocusFromTouch()
		{
			logger.debug("remote call to requestFocusFromTouch()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocusFromTouch()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The one-argument form keeps its name; false on failure.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle)
		{
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * Overload routed to requestImmediateRectangleOnScreen; false after a failure.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate)
		{
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * Relative offsets are sent as given; no local position is updated.
		 */
		@Override
		public final void scrollBy(int x, int y)
		{
			logger.debug("remote call to scrollBy(int, int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.scrollBy(x, y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for scrollBy(int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Absolute position sent as given; a failure is only logged.
		 */
		@Override
		public final void scrollTo(int x, int y)
		{
			logger.debug("remote call to scrollTo(int, int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.scrollTo(x, y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for scrollTo(int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Setter over binder slot 3; nothing is cached, so isActivated asks again.
		 */
		@Override
		public final void setActivated(boolean activated)
		{
			logger.debug("remote call to setActivated(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setActivated(activated);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setActivated(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The float is sent unchecked; getAlpha reads it back with its own transaction.
		 */
		@Override
		public final void setAlpha(float alpha)
		{
			logger.debug("remote call to setAlpha(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setAlpha(alpha);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setAlpha(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Colour int forwarded unchanged.
		 */
		@Override
		public final void setBackgroundColor(int color)
		{
			logger.debug("remote call to setBackgroundColor(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setBackgroundColor(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The resource id is resolved, if at all, on the remote side.
		 */
		@Override
		public final void setBackgroundResource(int resid)
		{
			logger.debug("remote call to setBackgroundResource(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setBackgroundResource(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the edge value; a failure is only logged.
		 */
		@Override
		public final void setBottom(int bottom)
		{
			logger.debug("remote call to setBottom(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setBottom(bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setBottom(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setCameraDistance(float distance)
		{
			logger.debug("remote call to setCameraDistance(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setCameraDistance(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isClickable; each is a separate transaction.
		 */
		@Override
		public final void setClickable(boolean clickable)
		{
			logger.debug("remote call to setClickable(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setClickable(clickable);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setClickable(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The CharSequence is handed to the proxy as given, including null.
		 */
		@Override
		public final void setContentDescription(CharSequence contentDescription)
		{
			logger.debug("remote call to setContentDescription(CharSequence)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setContentDescription(contentDescription);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setContentDescription(CharSequence)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Colour int forwarded unchanged.
		 */
		@Override
		public final void setDrawingCacheBackgroundColor(int color)
		{
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Flag forwarded over the view binder.
		 */
		@Override
		public final void setDrawingCacheEnabled(boolean enabled)
		{
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the value; a failure is only logged.
		 */
		@Override
		public final void setDrawingCacheQuality(int quality)
		{
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isDuplicateParentStateEnabled through the same binder.
		 */
		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled)
		{
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the flag; a failure is only logged.
		 */
		@Override
		public final void setEnabled(boolean enabled)
		{
			logger.debug("remote call to setEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the length unchanged.
		 */
		@Override
		public final void setFadingEdgeLength(int length)
		{
			logger.debug("remote call to setFadingEdgeLength(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFadingEdgeLength(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the flag; a failure is only logged.
		 */
		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled)
		{
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isFocusable; no local copy is kept.
		 */
		@Override
		public final void setFocusable(boolean focusable)
		{
			logger.debug("remote call to setFocusable(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setFocusable(focusable);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFocusable(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the flag unchanged.
		 */
		@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode)
		{
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the flag; a failure is only logged.
		 */
		@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled)
		{
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the flag unchanged.
		 */
		@Override
		public final void setHasTransientState(boolean hasTransientState)
		{
			logger.debug("remote call to setHasTransientState(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHasTransientState(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isHorizontalFadingEdgeEnabled.
		 */
		@Override
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled)
		{
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the flag; a failure is only logged.
		 */
		@Override
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled)
		{
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isHovered; each is its own transaction.
		 */
		@Override
		public final void setHovered(boolean hovered)
		{
			logger.debug("remote call to setHovered(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setHovered(hovered);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHovered(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Changes the id the remote view reports through getId; nothing is stored here.
		 */
		@Override
		public final void setId(int id)
		{
			logger.debug("remote call to setId(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setId(id);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with getKeepScreenOn through the same binder.
		 */
		@Override
		public final void setKeepScreenOn(boolean keepScreenOn)
		{
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The id is sent unchecked.
		 */
		@Override
		public final void setLabelFor(int id)
		{
			logger.debug("remote call to setLabelFor(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setLabelFor(id);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLabelFor(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the value unchanged.
		 */
		@Override
		public final void setLayoutDirection(int layoutDirection)
		{
			logger.debug("remote call to setLayoutDirection(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLayoutDirection(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Edge value forwarded; a failure is only logged.
		 */
		@Override
		public final void setLeft(int left)
		{
			logger.debug("remote call to setLeft(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setLeft(left);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLeft(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isLongClickable.
		 */
		@Override
		public final void setLongClickable(boolean longClickable)
		{
			logger.debug("remote call to setLongClickable(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLongClickable(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with getMinimumHeight; the value is sent unchecked.
		 */
		@Override
		public final void setMinimumHeight(int minHeight)
		{
			logger.debug("remote call to setMinimumHeight(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setMinimumHeight(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * No matching getter is forwarded here; the value is sent unchecked.
		 */
		@Override
		public final void setMinimumWidth(int minWidth)
		{
			logger.debug("remote call to setMinimumWidth(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setMinimumWidth(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Id forwarded unchanged; getNextFocusDownId reads it back remotely.
		 */
		@Override
		public final void setNextFocusDownId(int nextFocusDownId)
		{
			logger.debug("remote call to setNextFocusDownId(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusDownId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Id forwarded unchanged.
		 */
		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId)
		{
			logger.debug("remote call to setNextFocusForwardId(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusForwardId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Id forwarded unchanged.
		 */
		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId)
		{
			logger.debug("remote call to setNextFocusLeftId(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusLeftId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Id forwarded unchanged.
		 */
		@Override
		public final void setNextFocusRightId(int nextFocusRightId)
		{
			logger.debug("remote call to setNextFocusRightId(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusRightId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Id forwarded unchanged.
		 */
		@Override
		public final void setNextFocusUpId(int nextFocusUpId)
		{
			logger.debug("remote call to setNextFocusUpId(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusUpId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The listener is wrapped with IRaptorOnClickListener.Remote.getInstance so it can be sent
		 * over binder, while null is sent as null.
		 */
		@Override
		public final void setOnClickListener(IRaptorOnClickListener listener)
		{
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try
			{
				// Wrapping happens before the pid is set, so ParcelCache holds the pid only around
				// the transaction itself.
				final IRaptorOnClickListener.Remote remoteListener = listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setOnClickListener(remoteListener);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Same wrapping as setOnClickListener; getRaptorOnFocusChangeListener later unwraps what
		 * comes back.
		 */
		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l)
		{
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try
			{
				final IRaptorOnFocusChangeListener.Remote remoteListener = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(remoteListener);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Key listener wrapped through its own Remote.getInstance; null is sent as null.
		 */
		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l)
		{
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try
			{
				final IRaptorOnKeyListener.Remote remoteListener = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setOnKeyListener(remoteListener);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Long-click listener wrapped the same way; null skips wrapping.
		 */
		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l)
		{
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try
			{
				final IRaptorOnLongClickListener.Remote remoteListener = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setOnLongClickListener(remoteListener);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Touch listener wrapped the same way; null skips wrapping.
		 */
		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l)
		{
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try
			{
				final IRaptorOnTouchListener.Remote remoteListener = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setOnTouchListener(remoteListener);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the mode unchanged.
		 */
		@Override
		public final void setOverScrollMode(int overScrollMode)
		{
			logger.debug("remote call to setOverScrollMode(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOverScrollMode(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * All four sides go in one transaction, in left, top, right, bottom order.
		 */
		@Override
		public final void setPadding(int left, int top, int right, int bottom)
		{
			logger.debug("remote call to setPadding(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setPadding(left, top, right, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPadding(int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Start and end are sent in place of left and right, in one transaction.
		 */
		@Override
		public final void setPaddingRelative(int start, int top, int end, int bottom)
		{
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setPivotX(float pivotX)
		{
			logger.debug("remote call to setPivotX(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPivotX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setPivotY(float pivotY)
		{
			logger.debug("remote call to setPivotY(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPivotY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isPressed.
		 */
		@Override
		public final void setPressed(boolean pressed)
		{
			logger.debug("remote call to setPressed(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setPressed(pressed);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPressed(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Edge value forwarded; a failure is only logged.
		 */
		@Override
		public final void setRight(int right)
		{
			logger.debug("remote call to setRight(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setRight(right);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRight(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * No local copy is kept, so getRotation asks the remote side again.
		 */
		@Override
		public final void setRotation(float rotation)
		{
			logger.debug("remote call to setRotation(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setRotation(rotation);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRotation(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setRotationX(float rotationX)
		{
			logger.debug("remote call to setRotationX(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRotationX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setRotationY(float rotationY)
		{
			logger.debug("remote call to setRotationY(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRotationY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isSaveEnabled.
		 */
		@Override
		public final void setSaveEnabled(boolean enabled)
		{
			logger.debug("remote call to setSaveEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSaveEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setScaleX(float scaleX)
		{
			logger.debug("remote call to setScaleX(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScaleX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setScaleY(float scaleY)
		{
			logger.debug("remote call to setScaleY(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScaleY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the value unchanged.
		 */
		@Override
		public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade)
		{
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the value unchanged.
		 */
		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration)
		{
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the value unchanged.
		 */
		@Override
		public final void setScrollBarSize(int scrollBarSize)
		{
			logger.debug("remote call to setScrollBarSize(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarSize(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with getScrollBarStyle.
		 */
		@Override
		public final void setScrollBarStyle(int style)
		{
			logger.debug("remote call to setScrollBarStyle(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarStyle(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isScrollContainer.
		 */
		@Override
		public final void setScrollContainer(boolean isScrollContainer)
		{
			logger.debug("remote call to setScrollContainer(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollContainer(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sets the value outright, unlike scrollBy which adds an offset.
		 */
		@Override
		public final void setScrollX(int value)
		{
			logger.debug("remote call to setScrollX(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollX(value);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollX(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Sets the value outright.
		 */
		@Override
		public final void setScrollY(int value)
		{
			logger.debug("remote call to setScrollY(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollY(value);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollY(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isScrollbarFadingEnabled.
		 */
		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars)
		{
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isSelected.
		 */
		@Override
		public final void setSelected(boolean selected)
		{
			logger.debug("remote call to setSelected(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setSelected(selected);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSelected(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isSoundEffectsEnabled.
		 */
		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled)
		{
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Flags are forwarded unchanged to the remote view.
		 */
		@Override
		public final void setSystemUiVisibility(int visibility)
		{
			logger.debug("remote call to setSystemUiVisibility(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSystemUiVisibility(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the value unchanged.
		 */
		@Override
		public final void setTextAlignment(int textAlignment)
		{
			logger.debug("remote call to setTextAlignment(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTextAlignment(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Forwards the value unchanged.
		 */
		@Override
		public final void setTextDirection(int textDirection)
		{
			logger.debug("remote call to setTextDirection(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTextDirection(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Edge value forwarded; a failure is only logged.
		 */
		@Override
		public final void setTop(int top)
		{
			logger.debug("remote call to setTop(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setTop(top);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTop(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setTranslationX(float translationX)
		{
			logger.debug("remote call to setTranslationX(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setTranslationX(translationX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTranslationX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setTranslationY(float translationY)
		{
			logger.debug("remote call to setTranslationY(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTranslationY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isVerticalFadingEdgeEnabled.
		 */
		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled)
		{
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with isVerticalScrollBarEnabled.
		 */
		@Override
		public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled)
		{
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with getVerticalScrollbarPosition.
		 */
		@Override
		public final void setVerticalScrollbarPosition(int position)
		{
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with getVisibility; no local copy is kept.
		 */
		@Override
		public final void setVisibility(int visibility)
		{
			logger.debug("remote call to setVisibility(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setVisibility(visibility);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVisibility(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with willNotCacheDrawing.
		 */
		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing)
		{
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Pairs with willNotDraw.
		 */
		@Override
		public final void setWillNotDraw(boolean willNotDraw)
		{
			logger.debug("remote call to setWillNotDraw(boolean)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setWillNotDraw(boolean)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setX(float x)
		{
			logger.debug("remote call to setX(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setX(x);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setX(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Float forwarded unchanged.
		 */
		@Override
		public final void setY(float y)
		{
			logger.debug("remote call to setY(float)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorView.setY(y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setY(float)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Remote answer, or false after a failure.
		 */
		@Override
		public final boolean showContextMenu()
		{
			logger.debug("remote call to showContextMenu()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.showContextMenu();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for showContextMenu()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false on failure.
		 */
		@Override
		public final boolean willNotCacheDrawing()
		{
			logger.debug("remote call to willNotCacheDrawing()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for willNotCacheDrawing()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * false after a failed call.
		 */
		@Override
		public final boolean willNotDraw()
		{
			logger.debug("remote call to willNotDraw()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorView.willNotDraw();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for willNotDraw()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * View-group calls use binder slot 4; false on failure.
		 */
		@Override
		public final boolean addStatesFromChildren()
		{
			logger.debug("remote call to addStatesFromChildren()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorViewGroup.addStatesFromChildren();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for addStatesFromChildren()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}
		
		/**
		 * The child is passed as is; a failure leaves this side unaware of whether it was added.
		 */
		@Override
		public final void addView(RaptorView child)
		{
			logger.debug("remote call to addView(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewGroup.addView(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for addView(RaptorView)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Overload routed to addViewWithIndex.
		 */
		@Override
		public final void addView(RaptorView child, int index)
		{
			logger.debug("remote call to addViewWithIndex(RaptorView, int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewGroup.addViewWithIndex(child, index);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for addViewWithIndex(RaptorView, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Overload routed to addViewWithHeightAndWidth. The arguments are passed in width, height
		 * order, as received, even though the binder name lists height first.
		 */
		@Override
		public final void addView(RaptorView child, int width, int height)
		{
			logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewGroup.addViewWithHeightAndWidth(child, width, height);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		
		/**
		 * No arguments; a failure is only logged.
		 */
		@Override
		public final void clearDisappearingChildren()
		{
			logger.debug("remote call to clearDisappearingChildren()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewGroup.clearDisappearingChildren();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for clearDisappearingChildren()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Routed to the view-group binder rather than the view binder.
		 */
		@Override
		public final void clearFocus()
		{
			logger.debug("remote call to clearFocus()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewGroup.clearFocus();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for clearFocus()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Returned as received without unwrapping; null on failure.
		 */
		@Override
		public final RaptorView findFocusedRaptorView()
		{
			logger.debug("remote call to findFocusedRaptorView()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorViewGroup.findFocusedRaptorView();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for findFocusedRaptorView()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		/**
		 * The index is sent unchecked; the result is null after a failure.
		 */
		@Override
		public final RaptorView getRaptorChildAt(int index)
		{
			logger.debug("remote call to getRaptorChildAt(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorViewGroup.getRaptorChildAt(index);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRaptorChildAt(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}
		
		/**
		 * -1 after a failure, which is not a possible count.
		 */
		@Override
		public final int getChildCount()
		{
			logger.debug("remote call to getChildCount()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorViewGroup.getChildCount();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getChildCount()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * -1 on failure.
		 */
		@Override
		public final int indexOfChild(RaptorView child)
		{
			logger.debug("remote call to indexOfChild(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				return remoteIRaptorViewGroup.indexOfChild(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for indexOfChild(RaptorView)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}
		
		/**
		 * No arguments; a failure is only logged.
		 */
		@Override
		public final void removeAllViews()
		{
			logger.debug("remote call to removeAllViews()");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewGroup.removeAllViews();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for removeAllViews()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The view is passed as is over slot 4.
		 */
		@Override
		public final void removeView(RaptorView view)
		{
			logger.debug("remote call to removeView(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewGroup.removeView(view);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for removeView(RaptorView)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * The index is sent unchecked.
		 */
		@Override
		public final void removeViewAt(int index)
		{
			logger.debug("remote call to removeViewAt(int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewGroup.removeViewAt(index);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for removeViewAt(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * start and count are sent unchecked, in that order.
		 */
		@Override
		public final void removeViews(int start, int count)
		{
			logger.debug("remote call to removeViews(int, int)");
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				remoteIRaptorViewGroup.removeViews(start, count);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for removeViews(int, int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Receives incoming radio-group calls in the owning process and forwards them to the
		 * implementation, which it holds strongly. Binder transactions arrive on binder threads,
		 * so the two mutating calls are moved to the main looper, while getCheckedRadioButtonId is
		 * answered on the calling thread.
		 */
		private static final class IRemoteRaptorRadioGroupStub extends IRemoteRaptorRadioGroup.Stub
		{
			/**
			 * Reused parameter objects, one pool per message type, shared by all stubs. Lookups
			 * lock the pool, and java.util.Stack's own methods are synchronized as well.
			 */
			private static final Stack<CheckParams> checkParamsPool = new Stack<CheckParams>();
			private static final Stack<ClearCheckParams> clearCheckParamsPool = new Stack<ClearCheckParams>();
			
			/**
			 * Message codes that the handler switches on; each code pairs with one parameter
			 * class.
			 */
			private static final int WHAT_CHECK = 0;
			private static final int WHAT_CLEARCHECK = 1;
			/**
			 * Bound to the main looper, so its callback runs on the main thread. For each message
			 * it makes the call, logs any Throwable, then locks the parameter object and notifies.
			 * Notifying even after a failure keeps the waiting binder thread from blocking
			 * forever. Returning true marks the message as handled.
			 */
			private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback()
			{
				@Override
				public boolean handleMessage(Message msg)
				{
					switch(msg.what)
					{
						case WHAT_CHECK:
						{
							// msg.obj is always a CheckParams for this code, because check is the
							// only sender of WHAT_CHECK.
							final CheckParams checkParams = (CheckParams)msg.obj;
							try
							{
								checkParams.rpcInterface.check(checkParams.id);
							}
							catch (Throwable e)
							{
								// Logged and not rethrown, so the notify below still runs.
								Remote.logger.error("check(int) failed", e);
							}
							// Taking the monitor here cannot succeed until the caller has entered
							// wait, which is what makes the handoff safe.
							synchronized(checkParams)
							{
								checkParams.notify();
							}
							break;
						}
						case WHAT_CLEARCHECK:
						{
							// msg.obj is always a ClearCheckParams for this code.
							final ClearCheckParams clearCheckParams = (ClearCheckParams)msg.obj;
							try
							{
								clearCheckParams.rpcInterface.clearCheck();
							}
							catch (Throwable e)
							{
								// Logged and not rethrown, so the notify below still runs.
								Remote.logger.error("clearCheck() failed", e);
							}
							synchronized(clearCheckParams)
							{
								clearCheckParams.notify();
							}
							break;
						}
					}
					// Unknown codes fall through the switch and are still reported as handled.
					return true;
				}
			});
			
			/**
			 * Id of the main looper's thread. When a call already runs there, the method takes the
			 * direct path, because posting to the same thread and then waiting on it would never
			 * return.
			 */
			private final long mainThread;
			private final IRaptorRadioGroup rpcInterface;
			private final IRaptorRadioGroup.Remote remoteContainer;
			
			/**
			 * rpcInterface is held strongly from here on; remote is the Remote that created this
			 * stub, or null.
			 */
			public IRemoteRaptorRadioGroupStub(IRaptorRadioGroup rpcInterface, IRaptorRadioGroup.Remote remote)
			{
				this.mainThread = IRemoteRaptorRadioGroupStub.handler.getLooper().getThread().getId();
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			/**
			 * Example: check(5) arrives on a binder thread. The pool is empty, so a new
			 * CheckParams gets id 5 and the implementation. It is posted as WHAT_CHECK and the
			 * thread waits. The main thread calls check(5) and notifies. The binder thread then
			 * clears the reference and returns the object to the pool, where the next check pops
			 * it.
			 */
			@Override
			public final void check(int id) throws RemoteException
			{
				try
				{
					// Direct path on the main thread; no pool object is used.
					if(Thread.currentThread().getId() == this.mainThread)
					{
						this.rpcInterface.check(id);
						return;
					}
					
					final CheckParams checkParams;
					// Locking the pool makes isEmpty and pop one step, so two binder threads
					// cannot both take the last object.
					synchronized(IRemoteRaptorRadioGroupStub.checkParamsPool)
					{
						if(IRemoteRaptorRadioGroupStub.checkParamsPool.isEmpty())
							checkParams = new CheckParams();
						else
							checkParams = IRemoteRaptorRadioGroupStub.checkParamsPool.pop();
					}
					
					checkParams.rpcInterface = this.rpcInterface;
					checkParams.id = id;
					
					// Run on the main thread and block until it has finished
					synchronized(checkParams)
					{
						// The caller holds the parameter monitor from before sending until wait
						// releases it, and the handler needs that monitor to notify, so the notify
						// cannot come before the wait starts.
						IRemoteRaptorRadioGroupStub.handler.sendMessage(IRemoteRaptorRadioGroupStub.handler.obtainMessage(IRemoteRaptorRadioGroupStub.WHAT_CHECK, checkParams));
						checkParams.wait();
					}
					
					// Dropping the implementation reference before pooling keeps an idle pooled
					// object from holding a group alive.
					checkParams.rpcInterface = null;
					IRemoteRaptorRadioGroupStub.checkParamsPool.push(checkParams);
				}
				catch(Throwable t)
				{
					// Any failure, including an interrupted wait, is logged here and never reaches
					// the caller as a RemoteException.
					Remote.logger.error("check(int) failed", t);
				}
			}
			
			/**
			 * Same handoff as check, without an id to carry.
			 */
			@Override
			public final void clearCheck() throws RemoteException
			{
				try
				{
					// Direct call when already on the main thread, to avoid waiting on the thread
					// that must do the work.
					if(Thread.currentThread().getId() == this.mainThread)
					{
						this.rpcInterface.clearCheck();
						return;
					}
					
					final ClearCheckParams clearCheckParams;
					// Same locking rule as the check pool: isEmpty and pop happen as one step.
					synchronized(IRemoteRaptorRadioGroupStub.clearCheckParamsPool)
					{
						if(IRemoteRaptorRadioGroupStub.clearCheckParamsPool.isEmpty())
							clearCheckParams = new ClearCheckParams();
						else
							clearCheckParams = IRemoteRaptorRadioGroupStub.clearCheckParamsPool.pop();
					}
					
					clearCheckParams.rpcInterface = this.rpcInterface;
					
					// Run on the main thread and block until it has finished
					synchronized(clearCheckParams)
					{
						// The monitor is held across the send, so the handler's notify can only
						// follow the wait.
						IRemoteRaptorRadioGroupStub.handler.sendMessage(IRemoteRaptorRadioGroupStub.handler.obtainMessage(IRemoteRaptorRadioGroupStub.WHAT_CLEARCHECK, clearCheckParams));
						clearCheckParams.wait();
					}
					
					// Reference cleared before the object goes back to the pool.
					clearCheckParams.rpcInterface = null;
					IRemoteRaptorRadioGroupStub.clearCheckParamsPool.push(clearCheckParams);
				}
				catch(Throwable t)
				{
					Remote.logger.error("clearCheck() failed", t);
				}
			}
			
			/**
			 * Runs on the calling binder thread without the main-thread hop; -1 if the
			 * implementation throws.
			 */
			@Override
			public final int getCheckedRadioButtonId() throws RemoteException
			{
				try
				{
					return this.rpcInterface.getCheckedRadioButtonId();
				}
				catch(Throwable t)
				{
					Remote.logger.error("getCheckedRadioButtonId() failed", t);
				}
				
				return -1;
			}
			
			/**
			 * Lets Remote.getLocalInterface reach the implementation when the caller and the stub
			 * share a process.
			 */
			public IRaptorRadioGroup getLocalInterface()
			{
				return this.rpcInterface;
			}
			
			
			/**
			 * Mutable carrier passed as Message.obj for WHAT_CHECK; it is also the monitor the
			 * caller waits on.
			 */
			private static final class CheckParams
			{
				public int id;
				public IRaptorRadioGroup rpcInterface;
			}
			
			/**
			 * Carrier and monitor for WHAT_CLEARCHECK; it needs only the implementation.
			 */
			private static final class ClearCheckParams
			{
				public IRaptorRadioGroup rpcInterface;
			}
		}
	}
	
	/**
	 * <p>Sets the checked state of the specified radio button. The radio button
	 * <strong>must be</strong> part the hosted radio group. See 
	 * {@link #clearCheck()} to uncheck all radio buttons.</p>
	 * 
	 * @param id The unique id of the radio button to check.
	 * @see #getCheckedRadioButtonId()
	 * @see #clearCheck()
	 */
	public void check(int id);
	
	/**
	 * <p>Returns the identifier of the selected radio button in this group.
	 * Upon empty selection, the returned value is -1.</p>
	 * 
	 * @return The unique id of the selected radio button in this group.
	 * @see #check(int)
	 * @see #clearCheck()
	 */
	public int getCheckedRadioButtonId();
	
	/**
	 * <p>Clears the selection. When the selection is cleared, no radio button
	 * is selected and <code>{@link #getCheckedRadioButtonId()}</code> returns
	 * -1.</p>
	 * 
	 * @see #check(int)
	 * @see #getCheckedRadioButtonId()
	 */
	public void clearCheck();
	
	/**
	 * Factory that builds a Remote from a parcel. Install one with Remote.setUnmarshaller to
	 * change how both CREATOR and unmarshall read.
	 */
	interface IRaptorRadioGroupUnmarshaller
	{
		/**
		 * Must consume the fields in the order writeToParcel writes them, as the default does
		 * through the protected constructor.
		 */
		IRaptorRadioGroup.Remote newInstance(Parcel source);
	}

}
