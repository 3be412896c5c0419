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
import gov.welvovel.remote.ui.widget.IRemoteRaptorScrollView;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorScrollView extends IRaptorFrameLayout
{

	/**
	 * Returns the maximum amount that one touch scroll can move the focus.
	 * 
	 * @return The maximum amount one touch scroll can move the focus.
	 */
	public int getMaxScrollAmount();

	/**
	 * Returns whether this ScrollView stretches its content to fill the viewport.
	 * 
	 * @return whether the content is stretched to fill the viewport.
	 */
	public boolean isFillViewport();

	/**
	 * Returns whether smooth scrolling is enabled
	 * 
	 * @return whether or not smooth scrolling is enabled
	 */
	public boolean isSmoothScrollingEnabled();

	/**
	 * This is redeclared here so that Remote sends scrollTo through this interface's own binder,
	 * where the main-thread hop below applies. scrollBy is not redeclared and goes through the
	 * view binder instead.
	 */
	@Override
	public void scrollTo(int x, int y);

	/**
	 * Sets whether this ScrollView should stretch its content to fill the
	 * viewport.
	 * 
	 * @param fillViewport
	 *            {@code true} if the contents should stretch when smaller than
	 *            the view port
	 */
	public void setFillViewport(boolean fillViewport);

	/**
	 * Set the over-scroll mode for this view.
	 * 
	 * @param overScrollMode The new over-scroll mode for this view.
	 */
	public void setOverScrollMode(int overScrollMode);

	/**
	 * Define whether smooth scrolling is enabled or disabled.
	 * 
	 * @param smoothScrollingEnabled
	 *            is smooth scrolling enabled
	 */
	public void setSmoothScrollingEnabled(boolean smoothScrollingEnabled);

	/**
	 * Like {@link #scrollBy}, but scroll smoothly instead of immediately.
	 * 
	 * @param dx
	 *            the number of pixels to scroll by on the X axis
	 * @param dy
	 *            the number of pixels to scroll by on the Y axis
	 */
	public void smoothScrollBy(int dx, int dy);

	/**
	 * Like {@link #scrollTo}, but scroll smoothly instead of immediately.
	 * 
	 * @param x
	 *            the position where to scroll on the X axis
	 * @param y
	 *            the position where to scroll on the Y axis
	 */
	public void smoothScrollTo(int x, int y);

	/**
	 * Factory hook for building Remote instances from a parcel. A replacement must consume the
	 * same fields the protected constructor reads, in the same order.
	 */
	public static interface IRaptorScrollViewUnmarshaller
	{
		public Remote newInstance(Parcel source);
	}

	/**
	 * One wrapper serves several interfaces. Scroll-view calls go to remoteMe, and the inherited
	 * frame-layout, view-parent, view and view-group calls each go to their own binder. Every
	 * outgoing call sets the host pid in ParcelCache first and clears it afterwards.
	 */
	public static class Remote implements Parcelable, IRaptorScrollView, IRemoteAPI<IRaptorScrollView>, RaptorView, RaptorViewGroup
	{

		private static final Logger logger = Logger.getLogger(IRaptorScrollView.Remote.class);

		/**
		 * This maps an implementation to its wrapper so that getInstance hands out a single
		 * wrapper per object, which keeps identity and equality stable across calls.
		 */
		private static final RemoteInstanceCache<IRaptorScrollView, Remote> instanceCache = new RemoteInstanceCache<IRaptorScrollView, IRaptorScrollView.Remote>();

		// default unmarshaller for Remote instances
		private static final IRaptorScrollViewUnmarshaller defaultUnmarshaller = new IRaptorScrollViewUnmarshaller()
		{
			@Override
			public Remote newInstance(Parcel source)
			{
				return new Remote(source);
			}

		};

		/**
		 * Both CREATOR and unmarshall go through this field, so a replacement set by
		 * setUnmarshaller applies to every unmarshalling path. It is package-visible and not
		 * volatile.
		 */
		static IRaptorScrollViewUnmarshaller unmarshaller = defaultUnmarshaller;

		// Parcelable creator for a remote instance
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
		{

			@Override
			public Remote createFromParcel(Parcel source)
			{
				// This delegates instead of constructing directly, so that setUnmarshaller can
				// substitute a subclass built through the protected constructor.
				return unmarshaller.newInstance(source);
			}

			@Override
			public Remote[] newArray(int size)
			{
				return new Remote[size];
			}
		};

		// This is the local implementation
		private WeakReference<IRaptorScrollView> impl;

		// The pid of the process where impl lives, (or should live if changed due to marshalling)
		private final int hostPID;

		// the hash code of impl (or of the impl that we held
		// previously if changed due to marshalling)
		private final int identityHash;

		// binder to remote stub implementation
		private IRemoteRaptorScrollView remoteMe;

		// structures to hold remote classes of parents
		private IRemoteRaptorFrameLayout remoteIRaptorFrameLayout;
		/**
		 * The parent-interface binders stay null on a local wrapper until its first writeToParcel,
		 * and they are set directly on a wrapper built from a parcel.
		 */
		private IRemoteRaptorViewParent remoteIRaptorViewParent;
		private IRemoteRaptorView remoteIRaptorView;
		private IRemoteRaptorViewGroup remoteIRaptorViewGroup;

		/**
		 * This is private, so getInstance is the only way to wrap a local implementation, and the
		 * cache can then see every wrapper.
		 */
		private Remote(IRaptorScrollView rpcInterface)
		{
			// This is held weakly so that wrapping does not keep the implementation alive.
			// cleanInstanceCache drops the cache entries whose implementation has been collected.
			this.impl = new WeakReference<IRaptorScrollView>(rpcInterface);
			// This records the pid of the process that created the wrapper. It travels in every
			// parcel and is handed to ParcelCache before each outgoing call.
			this.hostPID = android.os.Process.myPid();
			// System.identityHashCode ignores any overridden hashCode, so equality follows object
			// identity, not the implementation's value equality.
			this.identityHash = System.identityHashCode(rpcInterface);
		}

		// unmarshalling constructor
		protected Remote(Parcel source)
		{

			// This leading int is written by writeToParcel and is read here only to skip it.
			// Fields must be read in exactly the order they were written: indicator, host pid,
			// identity hash, then the binder array.
			source.readInt(); // flattenTypeIndicator

			// These are the original host's pid and hash, not this process's. They survive any
			// number of hops because writeToParcel copies them unchanged.
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();

			// The array layout is fixed by writeToParcel: 0 is this scroll view's own binder, 1
			// the frame layout, 2 the view parent, 3 the view and 4 the view group. If the array
			// has fewer than five entries, these reads throw ArrayIndexOutOfBoundsException.
			IBinder[] binders = source.createBinderArray();
			this.remoteMe = IRemoteRaptorScrollView.Stub.asInterface(binders[0]);

			this.remoteIRaptorFrameLayout = IRemoteRaptorFrameLayout.Stub.asInterface(binders[1]);
			this.remoteIRaptorViewParent = IRemoteRaptorViewParent.Stub.asInterface(binders[2]);
			this.remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[3]);
			this.remoteIRaptorViewGroup = IRemoteRaptorViewGroup.Stub.asInterface(binders[4]);

		}

		@Override
		public final int describeContents()
		{
			// Zero: the parcel carries ints and binders but no file descriptors.
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags)
		{
			// The unmarshalling constructor reads this int and discards it. Writing it keeps the
			// field offsets that the constructor expects.
			dest.writeInt(16); // always write remote level

			// write out host pid of where instance lived
			dest.writeInt(this.hostPID);

			// write out identity hash code of the actual object
			dest.writeInt(this.identityHash);

			// There are five slots, in the order the unmarshalling constructor reads them back.
			// Adding or reordering a parent interface means changing both places together.
			IBinder[] binders = new IBinder[5];

			// don't continue to pin impl
			if (this.impl != null)
			{

				// convert local implementation to binder
				this.remoteMe = createBinder(impl.get(), this);

				// The four parent-interface binders get a null container. Only remoteMe's stub is
				// tied to this wrapper.
				this.remoteIRaptorFrameLayout = IRaptorFrameLayout.Remote.createBinder(impl.get(), null);
				this.remoteIRaptorViewParent = IRaptorViewParent.Remote.createBinder(impl.get(), null);
				this.remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
				this.remoteIRaptorViewGroup = IRaptorViewGroup.Remote.createBinder(impl.get(), null);

				// This must run before impl is cleared on the next line, because it takes the
				// implementation from impl.
				instanceCache.transitionToRemote(impl.get(), this);
				// After this, the stubs built above hold the strong reference to the
				// implementation, not this wrapper. Later writes skip this block and send the same
				// five binders again.
				this.impl = null;
			}

			// On a wrapper rebuilt from a parcel, impl was never set, so the binders read from the
			// source parcel are written back unchanged. This lets the wrapper be passed on to a
			// further process.
			binders[0] = this.remoteMe.asBinder();

			binders[1] = this.remoteIRaptorFrameLayout.asBinder();
			binders[2] = this.remoteIRaptorViewParent.asBinder();
			binders[3] = this.remoteIRaptorView.asBinder();
			binders[4] = this.remoteIRaptorViewGroup.asBinder();

			// write out all the binders
			dest.writeBinderArray(binders);
		}

		// remote instances equal each other if
		// they point the identical object
		@Override
		public boolean equals(Object o)
		{
			// identityHash and hostPID are compared. A wrapper made by getInstance and one rebuilt
			// from a parcel of it are therefore equal, whichever process they are in, because the
			// parcel carries the original host pid.
			return (o instanceof Remote) && (((Remote) o).identityHash == this.identityHash) && (((Remote) o).hostPID == this.hostPID);
		}

		@Override
		public int hashCode()
		{
			return 31 * this.hostPID + this.identityHash;
		}

		/**
		 * Static method to create a remote implementation of this class.
		 * 
		 * @param rpcInterface
		 * @param remoteContainer the remote wrapper the binder belongs to, may be null.
		 * @return remote implementation, appropriate for the local process that the implementation lives
		 */
		public static final IRemoteRaptorScrollView createBinder(IRaptorScrollView rpcInterface, Remote remoteContainer)
		{
			// Each call builds a new stub object. writeToParcel calls this only once per wrapper,
			// because it clears impl afterwards.
			return new IRemoteRaptorScrollViewStub(rpcInterface, remoteContainer);
		}

		/**
		 * 
		 * @return true if the implementation contained in this instance is in the local process (no marshalling occurred
		 * during transit.
		 */
		public final boolean isLocal()
		{
			// When the binder was created in this process, Stub.asInterface returns the stub
			// itself instead of a proxy, so this instanceof test detects that no process boundary
			// was crossed. A local wrapper that has never been written to a parcel still has
			// remoteMe null and reports false.
			return (this.remoteMe instanceof IRemoteRaptorScrollViewStub);
		}

		/**
		 * If and only if this is the local process, return the implementation else return this for calls to the remote process.
		 */
		public final IRaptorScrollView getLocalInterface()
		{
			// A wrapper whose binder is a proxy, or that has never been parcelled, returns itself,
			// and calls on it go through the binder fields.
			return (this.remoteMe instanceof IRemoteRaptorScrollViewStub) ? ((IRemoteRaptorScrollViewStub) this.remoteMe).getLocalInterface() : this;
		}

		/**
		 * @return pid of the process where the implementation lived prior to marshalling.
		 */
		public final int getHostPID()
		{
			return this.hostPID;
		}

		/**
		 * @return identity hash code of the object backing impl in the process where impl lived prior to marshalling.
		 */
		public final int getIdentityHash()
		{
			return this.identityHash;
		}

		/**
		 * Set the unmarshall for any remote field in this interface.
		 * 
		 * This should be set prior to calling unmarshall, or any direct or indirect implicit calls
		 * to unmarshall
		 * 
		 * @param unmarshaller
		 */
		public static final void setUnmarshaller(IRaptorScrollViewUnmarshaller unmarshaller)
		{
			// This is static and process-wide. It should be set before any parcel holding this
			// type is read, because wrappers already unmarshalled keep their class.
			Remote.unmarshaller = unmarshaller;
		}

		public static final Remote unmarshall(Parcel source)
		{
			// This is the same path that CREATOR takes, so the installed unmarshaller decides the
			// concrete class.
			return Remote.unmarshaller.newInstance(source);
		}

		/**
		 * Creates a new instance of this interface using object identity to determine if a local instance has already been wrapped.
		 * 
		 * @param rpcInterface
		 */
		public static final Remote getInstance(IRaptorScrollView rpcInterface)
		{

			// A null argument gives null, an existing Remote is returned as it is so it is never
			// wrapped twice, and any other object is looked up in the cache before a new wrapper
			// is made.
			Remote instance = null;

			if (rpcInterface == null)
			{
				instance = null;
			}
			else if (rpcInterface instanceof Remote)
			{
				instance = (Remote) rpcInterface;
			}
			else
			{
				// check to see if an instance has already been wrapped
				instance = instanceCache.getRemote(rpcInterface);

				if (instance == null)
				{
					instance = new Remote(rpcInterface);
					// Registering the new wrapper makes a second getInstance call with the same
					// object return this same wrapper.
					instanceCache.addLocal(rpcInterface, instance);
				}
			}

			return instance;
		}

		/**
		 * Removes all local cache'd instances
		 */
		public static final void clearLiveImpls()
		{
			// Afterwards getInstance builds fresh wrappers, so wrappers handed out earlier are no
			// longer equal by reference to new ones, though equals still matches them by identity
			// hash.
			instanceCache.clear();
		}

		/**
		 * Clean out any registered local implementations that have been garbage collected.
		 */
		public static final void cleanInstanceCache()
		{
			// Removes only the cache entries whose implementation has been garbage collected. Live
			// wrappers stay registered.
			instanceCache.cleanImpls();
		}

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			// Death is watched through the scroll-view binder alone. All five binders were created
			// in the same host process, so its death covers the others too.
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			// This must use the same binder that linkToDeath registered on.
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		@Override
		public final int getMaxScrollAmount()
		{
			logger.debug("remote call to getMaxScrollAmount()");
			// A caller cannot tell a failed call from one that really returned -1.
			int maxScrollAmount = -1;

			try
			{
				// The pid is set just before the call and cleared in finally, so ParcelCache sees
				// the host pid only while this call's arguments and results are being marshalled,
				// even if the call fails.
				ParcelCache.setRemotePid(this.getHostPID());
				maxScrollAmount = this.remoteMe.getMaxScrollAmount();
			}
			catch (RemoteException e)
			{
				// Only RemoteException is caught here. Any other exception propagates to the
				// caller after the finally block has cleared the pid.
				logger.error("Remote call failed for getMaxScrollAmount()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return maxScrollAmount;
		}

		@Override
		public final boolean isFillViewport()
		{
			logger.debug("remote call to isFillViewport()");
			boolean isFillViewport = false;

			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isFillViewport = this.remoteMe.isFillViewport();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isFillViewport()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isFillViewport;
		}

		@Override
		public final boolean isSmoothScrollingEnabled()
		{
			logger.debug("remote call to isSmoothScrollingEnabled()");
			boolean isSmoothScrollingEnabled = false;

			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isSmoothScrollingEnabled = this.remoteMe.isSmoothScrollingEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSmoothScrollingEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isSmoothScrollingEnabled;
		}

		/**
		 * This goes through remoteMe. On the host side the scroll-view stub runs it on the main
		 * looper thread.
		 */
		@Override
		public final void scrollTo(int x, int y)
		{
			logger.debug("remote call to scrollTo(int, int)");

			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// When remoteMe is the local stub, this runs in-process and may block until the
				// main thread has performed the scroll.
				this.remoteMe.scrollTo(x, y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for scrollTo(int, int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFillViewport(boolean fillViewport)
		{
			logger.debug("remote call to setFillViewport(boolean)");

			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setFillViewport(fillViewport);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFillViewport(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOverScrollMode(int overScrollMode)
		{
			logger.debug("remote call to setOverScrollMode(int)");

			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setOverScrollMode(overScrollMode);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOverScrollMode(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSmoothScrollingEnabled(boolean smoothScrollingEnabled)
		{
			logger.debug("remote call to setSmoothScrollingEnabled(boolean)");

			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.setSmoothScrollingEnabled(smoothScrollingEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSmoothScrollingEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void smoothScrollBy(int dx, int dy)
		{
			logger.debug("remote call to smoothScrollBy(int, int)");

			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.smoothScrollBy(dx, dy);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for smoothScrollBy(int, int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void smoothScrollTo(int x, int y)
		{
			logger.debug("remote call to smoothScrollTo(int, int)");

			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteMe.smoothScrollTo(x, y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for smoothScrollTo(int, int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Host-side binder for one implementation. Getters call the implementation on whatever
		 * thread delivers the call. Setters and scroll calls are moved to the main looper and
		 * block until they have run there. Every method catches Throwable, so the remote caller
		 * only ever sees results or default values.
		 */
		private static final class IRemoteRaptorScrollViewStub extends IRemoteRaptorScrollView.Stub
		{

			// Hold an instance of the implementation
			private final IRaptorScrollView rpcInterface;

			// remote wrapper this stub was created for
			private final Remote remoteContainer;

			// ////////////////////////////////////////////////////////////////////////////
			//
			// Used for thread synch, remote calls for access to view hierarchy must be
			// made on the looper thread of the view's owning context. Most of these will
			// be the activity's main thread.
			// Create our own handler bound to the main loop of the application
			private final static Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback()
			{

				// This runs on the main looper thread. Each case performs the call and then wakes
				// the one thread that is waiting on that params object.
				@Override
				public boolean handleMessage(Message msg)
				{

					// The what codes are the WHAT_ constants below, and each one must be paired
					// with the matching params class in both the sender and this cast.
					try
					{
					switch (msg.what)
					{

						case WHAT_SCROLLTO:
						{
							ScrollToParams params = (ScrollToParams) msg.obj;
							// The implementation is called on the main thread, which owns the view
							// hierarchy.
							params.rpcInterface.scrollTo(params.x, params.y);
							// unblock calling thread
							synchronized (params)
							{
								// notify is enough: only the thread that popped this params object
								// waits on it.
								params.notify();
							}
							break;
						}
						case WHAT_SETFILLVIEWPORT:
						{
							SetFillViewportParams params = (SetFillViewportParams) msg.obj;
							params.rpcInterface.setFillViewport(params.fillViewport);
							// unblock calling thread
							synchronized (params)
							{
								params.notify();
							}
							break;
						}
						case WHAT_SETOVERSCROLLMODE:
						{
							SetOverScrollModeParams params = (SetOverScrollModeParams) msg.obj;
							params.rpcInterface.setOverScrollMode(params.mode);
							// unblock calling thread
							synchronized (params)
							{
								params.notify();
							}
							break;
						}
						case WHAT_SETSMOOTHSCROLLINGENABLED:
						{
							SetSmoothScrollingEnabledParams params = (SetSmoothScrollingEnabledParams) msg.obj;
							params.rpcInterface.setSmoothScrollingEnabled(params.smoothScrollingEnabled);
							// unblock calling thread
							synchronized (params)
							{
								params.notify();
							}
							break;
						}
						case WHAT_SMOOTHSCROLLBY:
						{
							SmoothScrollByParams params = (SmoothScrollByParams) msg.obj;
							params.rpcInterface.smoothScrollBy(params.dx, params.dy);
							// unblock calling thread
							synchronized (params)
							{
								params.notify();
							}
							break;
						}
						case WHAT_SMOOTHSCROLLTO:
						{
							SmoothScrollToParams params = (SmoothScrollToParams) msg.obj;
							params.rpcInterface.smoothScrollTo(params.x, params.y);
							// unblock calling thread
							synchronized (params)
							{
								params.notify();
							}
							break;
						}
					}
					}
					catch (Throwable t)
					{
						// The waiting thread is still released when the implementation throws.
						Remote.logger.error("handleMessage failed", t);
						synchronized (msg.obj)
						{
							msg.obj.notify();
						}
					}

					// Returning true marks the message as handled, so Handler does not pass it on
					// to its own handleMessage.
					return true;
				}

			});

			// id of the main thread for the above handler
			private final long mainThread = handler.getLooper().getThread().getId();

			/**
			 * These codes only have to be distinct within this private handler. They are not sent
			 * across processes.
			 */
			private static final int WHAT_SCROLLTO = 0;
			private static final int WHAT_SETFILLVIEWPORT = 1;
			private static final int WHAT_SETOVERSCROLLMODE = 2;
			private static final int WHAT_SETSMOOTHSCROLLINGENABLED = 3;
			private static final int WHAT_SMOOTHSCROLLBY = 4;
			private static final int WHAT_SMOOTHSCROLLTO = 5;

			// pool of params to support reuse of param objects
			private final static Stack<ScrollToParams> scrollToParamsPool = new Stack<ScrollToParams>();
			/**
			 * This object carries the arguments to the main thread and is also the monitor the
			 * calling thread waits on. Because it is popped from the pool before use, one object
			 * serves only one call at a time.
			 */
			private final static class ScrollToParams
			{
				public IRaptorScrollView rpcInterface;
				public int x;
				public int y;
			}
			/**
			 * Stack's own methods are synchronized, so a single push is thread-safe. Only the
			 * check-then-pop in the callers needs an outer lock.
			 */
			private final static Stack<SetFillViewportParams> setFillViewportParamsPool = new Stack<SetFillViewportParams>();
			private final static class SetFillViewportParams
			{
				public IRaptorScrollView rpcInterface;
				public boolean fillViewport;
			}
			private final static Stack<SetOverScrollModeParams> setOverScrollModeParamsPool = new Stack<SetOverScrollModeParams>();
			private final static class SetOverScrollModeParams
			{
				public IRaptorScrollView rpcInterface;
				public int mode;
			}
			private final static Stack<SetSmoothScrollingEnabledParams> setSmoothScrollingEnabledParamsPool = new Stack<SetSmoothScrollingEnabledParams>();
			private final static class SetSmoothScrollingEnabledParams
			{
				public IRaptorScrollView rpcInterface;
				public boolean smoothScrollingEnabled;
			}
			private final static Stack<SmoothScrollByParams> smoothScrollByParamsPool = new Stack<SmoothScrollByParams>();
			private final static class SmoothScrollByParams
			{
				public IRaptorScrollView rpcInterface;
				public int dx;
				public int dy;
			}
			private final static Stack<SmoothScrollToParams> smoothScrollToParamsPool = new Stack<SmoothScrollToParams>();
			private final static class SmoothScrollToParams
			{
				public IRaptorScrollView rpcInterface;
				public int x;
				public int y;
			}

			// ////////////////////////////////////////////////////////////////////////
			//
			// Create new remote instance, see initialization for more details
			public IRemoteRaptorScrollViewStub(IRaptorScrollView rpcInterface, Remote remoteContainer)
			{
				// This holds a strong reference, and for a wrapper that has been parcelled it is
				// the reference that keeps the implementation alive. remoteContainer is null for
				// the parent-interface binders.
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remoteContainer;
			}

			@Override
			public final int getMaxScrollAmount() throws RemoteException
			{
				// Getters do not switch to the main thread. They read the implementation on the
				// binder thread that delivered the call.
				int maxScrollAmount = -1;

				try
				{
					// A Throwable from the implementation leaves the -1 set above as the result
					// seen by the caller.
					maxScrollAmount = this.rpcInterface.getMaxScrollAmount();
				}
				catch (Throwable t)
				{
					// catch all exceptions here, acting as a barrier between
					// the implementation and the remote caller
					Remote.logger.error("getMaxScrollAmount() failed", t);

					// don't allow the remote call to fail, continue with default value
				}

				return maxScrollAmount;
			}

			@Override
			public final boolean isFillViewport() throws RemoteException
			{
				boolean isFillViewport = false;

				try
				{
					// A failure here returns false to the caller.
					isFillViewport = this.rpcInterface.isFillViewport();
				}
				catch (Throwable t)
				{
					// catch all exceptions here, acting as a barrier between
					// the implementation and the remote caller
					Remote.logger.error("isFillViewport() failed", t);

					// don't allow the remote call to fail, continue with default value
				}

				return isFillViewport;
			}

			@Override
			public final boolean isSmoothScrollingEnabled() throws RemoteException
			{
				boolean isSmoothScrollingEnabled = false;

				try
				{
					isSmoothScrollingEnabled = this.rpcInterface.isSmoothScrollingEnabled();
				}
				catch (Throwable t)
				{
					// catch all exceptions here, acting as a barrier between
					// the implementation and the remote caller
					Remote.logger.error("isSmoothScrollingEnabled() failed", t);

					// don't allow the remote call to fail, continue with default value
				}

				return isSmoothScrollingEnabled;
			}

			@Override
			public final void scrollTo(int x, int y) throws RemoteException
			{

				try
				{
					// check to see if we are on the main thread getting a call from the main thread already
					if (Thread.currentThread().getId() == this.mainThread)
					{
						// Calls that arrive on the main thread run directly. Posting the message
						// and then waiting here would block the only looper that can handle that
						// message, and the wait would never return.
						this.rpcInterface.scrollTo(x, y);
					}
					else
					{
						// place a copy of the call on the looper
						// of the main thread where the view is managed
						// and immediately block, waiting for it to be
						// processed

						// get an instance of the params object
						ScrollToParams params;

						// The isEmpty check and the pop have to be one atomic step. Stack locks
						// each method on its own, so without this block two threads could both see
						// one pooled object, and the second pop would throw EmptyStackException on
						// an empty stack.
						synchronized (scrollToParamsPool)
						{
							if (scrollToParamsPool.isEmpty())
							{
								params = new ScrollToParams();
							}
							else
							{
								params = scrollToParamsPool.pop();
							}
						}

						// fill in information
						params.rpcInterface = this.rpcInterface;
						// These fields are written before sendMessage, and the message queue hands
						// the object over to the main thread that reads them.
						params.x = x;
						params.y = y;

						// synch on it during the block
						synchronized (params)
						{
							// sending a message is non-blocking, we will block
							// for it to finish executing with a wait below
							IRemoteRaptorScrollViewStub.handler.sendMessage(IRemoteRaptorScrollViewStub.handler.obtainMessage(WHAT_SCROLLTO, params));

							// The message is sent while this thread holds the params monitor, and
							// the handler must take the same monitor before it can call notify. So
							// the notify cannot happen before this wait has released the monitor,
							// and the wake-up cannot be lost even when the main thread is idle and
							// handles the message at once.
							params.wait();
						}

						// the object is free, but we don't need to
						// hold on to any references to passed
						// objects in the params
						params.rpcInterface = null;

						// the params object is now free to be used again
						scrollToParamsPool.push(params);
					}
				}
				catch (Throwable t)
				{
					// catch all exceptions here, acting as a barrier between
					// the implementation and the remote caller
					Remote.logger.error("scrollTo(int, int) failed", t);

					// continue, don't do anything since we return void
				}

			}

			@Override
			public final void setFillViewport(boolean fillViewport) throws RemoteException
			{

				try
				{
					// check to see if we are on the main thread getting a call from the main thread already
					if (Thread.currentThread().getId() == this.mainThread)
					{
						// Calls made on the main thread run directly, because waiting on the
						// looper from the looper would never return.
						this.rpcInterface.setFillViewport(fillViewport);
					}
					else
					{
						// place a copy of the call on the looper
						// of the main thread where the view is managed
						// and immediately block, waiting for it to be
						// processed

						// get an instance of the params object
						SetFillViewportParams params;

						// Pop and empty check together, as in scrollTo, so that two threads cannot
						// take the same params object.
						synchronized (setFillViewportParamsPool)
						{
							if (setFillViewportParamsPool.isEmpty())
							{
								params = new SetFillViewportParams();
							}
							else
							{
								params = setFillViewportParamsPool.pop();
							}
						}

						// fill in information
						params.rpcInterface = this.rpcInterface;
						params.fillViewport = fillViewport;

						// synch on it during the block
						synchronized (params)
						{
							// sending a message is non-blocking, we will block
							// for it to finish executing with a wait below
							IRemoteRaptorScrollViewStub.handler.sendMessage(IRemoteRaptorScrollViewStub.handler.obtainMessage(WHAT_SETFILLVIEWPORT, params));

							// The handler cannot notify until this wait releases the monitor, so
							// the wake-up is not lost.
							params.wait();
						}

						// the object is free, but we don't need to
						// hold on to any references to passed
						// objects in the params
						params.rpcInterface = null;

						// the params object is now free to be used again
						setFillViewportParamsPool.push(params);
					}
				}
				catch (Throwable t)
				{
					// catch all exceptions here, acting as a barrier between
					// the implementation and the remote caller
					Remote.logger.error("setFillViewport(boolean) failed", t);

					// continue, don't do anything since we return void
				}

			}

			@Override
			public final void setOverScrollMode(int overScrollMode) throws RemoteException
			{

				try
				{
					// check to see if we are on the main thread getting a call from the main thread already
					if (Thread.currentThread().getId() == this.mainThread)
					{
						// This is the direct path for main-thread callers, for the same deadlock
						// reason as scrollTo.
						this.rpcInterface.setOverScrollMode(overScrollMode);
					}
					else
					{
						// place a copy of the call on the looper
						// of the main thread where the view is managed
						// and immediately block, waiting for it to be
						// processed

						// get an instance of the params object
						SetOverScrollModeParams params;

						// An atomic pop from the pool, as in scrollTo.
						synchronized (setOverScrollModeParamsPool)
						{
							if (setOverScrollModeParamsPool.isEmpty())
							{
								params = new SetOverScrollModeParams();
							}
							else
							{
								params = setOverScrollModeParamsPool.pop();
							}
						}

						// fill in information
						params.rpcInterface = this.rpcInterface;
						params.mode = overScrollMode;

						// synch on it during the block
						synchronized (params)
						{
							// sending a message is non-blocking, we will block
							// for it to finish executing with a wait below
							IRemoteRaptorScrollViewStub.handler.sendMessage(IRemoteRaptorScrollViewStub.handler.obtainMessage(WHAT_SETOVERSCROLLMODE, params));

							// The wait releases the params monitor. The handler's notify needs
							// that monitor, so it cannot be missed.
							params.wait();
						}

						// the object is free, but we don't need to
						// hold on to any references to passed
						// objects in the params
						params.rpcInterface = null;

						// the params object is now free to be used again
						setOverScrollModeParamsPool.push(params);
					}
				}
				catch (Throwable t)
				{
					// catch all exceptions here, acting as a barrier between
					// the implementation and the remote caller
					Remote.logger.error("setOverScrollMode(int) failed", t);

					// continue, don't do anything since we return void
				}

			}

			@Override
			public final void setSmoothScrollingEnabled(boolean smoothScrollingEnabled) throws RemoteException
			{

				try
				{
					// check to see if we are on the main thread getting a call from the main thread already
					if (Thread.currentThread().getId() == this.mainThread)
					{
						// This is the direct path for main-thread callers.
						this.rpcInterface.setSmoothScrollingEnabled(smoothScrollingEnabled);
					}
					else
					{
						// place a copy of the call on the looper
						// of the main thread where the view is managed
						// and immediately block, waiting for it to be
						// processed

						// get an instance of the params object
						SetSmoothScrollingEnabledParams params;

						// An atomic pop from the pool, as in scrollTo.
						synchronized (setSmoothScrollingEnabledParamsPool)
						{
							if (setSmoothScrollingEnabledParamsPool.isEmpty())
							{
								params = new SetSmoothScrollingEnabledParams();
							}
							else
							{
								params = setSmoothScrollingEnabledParamsPool.pop();
							}
						}

						// fill in information
						params.rpcInterface = this.rpcInterface;
						params.smoothScrollingEnabled = smoothScrollingEnabled;

						// synch on it during the block
						synchronized (params)
						{
							// sending a message is non-blocking, we will block
							// for it to finish executing with a wait below
							IRemoteRaptorScrollViewStub.handler.sendMessage(IRemoteRaptorScrollViewStub.handler.obtainMessage(WHAT_SETSMOOTHSCROLLINGENABLED, params));

							// Blocks until the handler has applied the setting on the main thread.
							params.wait();
						}

						// the object is free, but we don't need to
						// hold on to any references to passed
						// objects in the params
						params.rpcInterface = null;

						// the params object is now free to be used again
						setSmoothScrollingEnabledParamsPool.push(params);
					}
				}
				catch (Throwable t)
				{
					// catch all exceptions here, acting as a barrier between
					// the implementation and the remote caller
					Remote.logger.error("setSmoothScrollingEnabled(boolean) failed", t);

					// continue, don't do anything since we return void
				}

			}

			@Override
			public final void smoothScrollBy(int dx, int dy) throws RemoteException
			{

				try
				{
					// check to see if we are on the main thread getting a call from the main thread already
					if (Thread.currentThread().getId() == this.mainThread)
					{
						// This is the direct path for main-thread callers.
						this.rpcInterface.smoothScrollBy(dx, dy);
					}
					else
					{
						// place a copy of the call on the looper
						// of the main thread where the view is managed
						// and immediately block, waiting for it to be
						// processed

						// get an instance of the params object
						SmoothScrollByParams params;

						// An atomic pop from the pool, as in scrollTo.
						synchronized (smoothScrollByParamsPool)
						{
							if (smoothScrollByParamsPool.isEmpty())
							{
								params = new SmoothScrollByParams();
							}
							else
							{
								params = smoothScrollByParamsPool.pop();
							}
						}

						// fill in information
						params.rpcInterface = this.rpcInterface;
						params.dx = dx;
						params.dy = dy;

						// synch on it during the block
						synchronized (params)
						{
							// sending a message is non-blocking, we will block
							// for it to finish executing with a wait below
							IRemoteRaptorScrollViewStub.handler.sendMessage(IRemoteRaptorScrollViewStub.handler.obtainMessage(WHAT_SMOOTHSCROLLBY, params));

							// Blocks until the handler has started the smooth scroll on the main
							// thread. The animation itself may go on after this returns.
							params.wait();
						}

						// the object is free, but we don't need to
						// hold on to any references to passed
						// objects in the params
						params.rpcInterface = null;

						// the params object is now free to be used again
						smoothScrollByParamsPool.push(params);
					}
				}
				catch (Throwable t)
				{
					// catch all exceptions here, acting as a barrier between
					// the implementation and the remote caller
					Remote.logger.error("smoothScrollBy(int, int) failed", t);

					// continue, don't do anything since we return void
				}

			}

			@Override
			public final void smoothScrollTo(int x, int y) throws RemoteException
			{

				try
				{
					// check to see if we are on the main thread getting a call from the main thread already
					if (Thread.currentThread().getId() == this.mainThread)
					{
						// This is the direct path for main-thread callers.
						this.rpcInterface.smoothScrollTo(x, y);
					}
					else
					{
						// place a copy of the call on the looper
						// of the main thread where the view is managed
						// and immediately block, waiting for it to be
						// processed

						// get an instance of the params object
						SmoothScrollToParams params;

						// An atomic pop from the pool, as in scrollTo.
						synchronized (smoothScrollToParamsPool)
						{
							if (smoothScrollToParamsPool.isEmpty())
							{
								params = new SmoothScrollToParams();
							}
							else
							{
								params = smoothScrollToParamsPool.pop();
							}
						}

						// fill in information
						params.rpcInterface = this.rpcInterface;
						params.x = x;
						params.y = y;

						// synch on it during the block
						synchronized (params)
						{
							// sending a message is non-blocking, we will block
							// for it to finish executing with a wait below
							IRemoteRaptorScrollViewStub.handler.sendMessage(IRemoteRaptorScrollViewStub.handler.obtainMessage(WHAT_SMOOTHSCROLLTO, params));

							// Blocks until the handler has issued the call on the main thread.
							params.wait();
						}

						// the object is free, but we don't need to
						// hold on to any references to passed
						// objects in the params
						params.rpcInterface = null;

						// the params object is now free to be used again
						smoothScrollToParamsPool.push(params);
					}
				}
				catch (Throwable t)
				{
					// catch all exceptions here, acting as a barrier between
					// the implementation and the remote caller
					Remote.logger.error("smoothScrollTo(int, int) failed", t);

					// continue, don't do anything since we return void
				}

			}

			// ////////////////////////////////////////////////////////////////////////////
			//
			// Extract the local implementation
			public final IRaptorScrollView getLocalInterface()
			{
				// Remote.getLocalInterface reaches this only when asInterface returned this stub,
				// that is, within the host process.
				return this.rpcInterface;
			}

		}
		@Override
		public final int getForegroundGravity()
		{
			logger.debug("remote call to getForegroundGravity()");
			// -1 is the value returned when the call fails.
			int gravity = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// This goes through the frame-layout binder, slot 1 of the parcelled array.
				gravity = this.remoteIRaptorFrameLayout.getForegroundGravity();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getForegroundGravity()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return gravity;
		}

		@Override
		public final boolean getMeasureAllChildren()
		{
			logger.debug("remote call to getMeasureAllChildren()");
			boolean measureAllChildren = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				measureAllChildren = this.remoteIRaptorFrameLayout.getMeasureAllChildren();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasureAllChildren()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return measureAllChildren;
		}

		@Override
		public final void setForegroundGravity(int gravity)
		{
			logger.debug("remote call to setForegroundGravity(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorFrameLayout.setForegroundGravity(gravity);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setForegroundGravity(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMeasureAllChildren(boolean measureAll)
		{
			logger.debug("remote call to setMeasureAllChildren(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorFrameLayout.setMeasureAllChildren(measureAll);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setMeasureAllChildren(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean shouldDelayChildPressedState()
		{
			logger.debug("remote call to shouldDelayChildPressedState()");
			boolean shouldDelayChildPressedState = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				shouldDelayChildPressedState = this.remoteIRaptorFrameLayout.shouldDelayChildPressedState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for shouldDelayChildPressedState()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return shouldDelayChildPressedState;
		}

		@Override
		public final void bringChildToFront(RaptorView child)
		{
			logger.debug("remote call to bringChildToFront(RaptorView)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// View-parent calls use the binder in slot 2. The child argument is marshalled by
				// the generated proxy.
				this.remoteIRaptorViewParent.bringChildToFront(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for bringChildToFront(RaptorView)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void childDrawableStateChanged(RaptorView child)
		{
			logger.debug("remote call to childDrawableStateChanged(RaptorView)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewParent.childDrawableStateChanged(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void clearChildFocus(RaptorView child)
		{
			logger.debug("remote call to clearChildFocus(RaptorView)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewParent.clearChildFocus(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for clearChildFocus(RaptorView)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final RaptorView focusSearch(RaptorView v, int direction)
		{
			logger.debug("remote call to focusSearch(RaptorView, int)");
			RaptorView focusSearch = null;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				focusSearch = this.remoteIRaptorViewParent.focusSearch(v, direction);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for focusSearch(RaptorView, int)", e);
				// don't do anything since we return null
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return focusSearch;
		}

		@Override
		public final void focusableViewAvailable(RaptorView v)
		{
			logger.debug("remote call to focusableViewAvailable(RaptorView)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewParent.focusableViewAvailable(v);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for focusableViewAvailable(RaptorView)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean getChildVisibleRect(RaptorView child, Rect r, Point offset)
		{
			logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
			boolean getChildVisibleRect = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getChildVisibleRect = this.remoteIRaptorViewParent.getChildVisibleRect(child, r, offset);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return getChildVisibleRect;
		}

		@Override
		public final IRaptorViewParent getRaptorParent()
		{
			logger.debug("remote call to getRaptorParent()");
			IRaptorViewParent getRaptorParent = null;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// The result comes back as a Remote wrapper. getLocalInterface turns it back into
				// the real parent object when that parent lives in this process, and otherwise
				// keeps the wrapper.
				IRaptorViewParent.Remote result = this.remoteIRaptorViewParent.getRaptorParent();
				
				// A null parent is passed through as null, not wrapped.
				if (result != null)
				{
					getRaptorParent = result.getLocalInterface();
				}
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRaptorParent()", e);
				// don't do anything since we return null
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return getRaptorParent;
		}

		@Override
		public final void invalidateChild(RaptorView child, Rect r)
		{
			logger.debug("remote call to invalidateChild(RaptorView, Rect)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewParent.invalidateChild(child, r);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect r)
		{
			logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
			IRaptorViewParent invalidateRaptorChildInParent = null;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// The result is unwrapped in the same way as getRaptorParent. A null result stays
				// null.
				IRaptorViewParent.Remote result = this.remoteIRaptorViewParent.invalidateRaptorChildInParent(location, r);
				
				if (result != null)
				{
					invalidateRaptorChildInParent = result.getLocalInterface();
				}
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", e);
				// don't do anything since we return null
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return invalidateRaptorChildInParent;
		}

		@Override
		public final boolean isLayoutRequested()
		{
			logger.debug("remote call to isLayoutRequested()");
			boolean isLayoutRequested = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isLayoutRequested = this.remoteIRaptorViewParent.isLayoutRequested();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isLayoutRequested()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isLayoutRequested;
		}

		@Override
		public final void recomputeViewAttributes(RaptorView child)
		{
			logger.debug("remote call to recomputeViewAttributes(RaptorView)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewParent.recomputeViewAttributes(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void requestChildFocus(RaptorView child, RaptorView focused)
		{
			logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewParent.requestChildFocus(child, focused);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate)
		{
			logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
			boolean requestChildRectangleOnScreen = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				requestChildRectangleOnScreen = this.remoteIRaptorViewParent.requestChildRectangleOnScreen(child, rectangle, immediate);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return requestChildRectangleOnScreen;
		}

		@Override
		public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept)
		{
			logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void requestFitSystemWindows()
		{
			logger.debug("remote call to requestFitSystemWindows()");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewParent.requestFitSystemWindows();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFitSystemWindows()", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void requestLayout()
		{
			logger.debug("remote call to requestLayout()");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewParent.requestLayout();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestLayout()", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void requestTransparentRegion(RaptorView child)
		{
			logger.debug("remote call to requestTransparentRegion(RaptorView)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewParent.requestTransparentRegion(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestTransparentRegion(RaptorView)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final RaptorView findRaptorViewById(int id)
		{
			logger.debug("remote call to findRaptorViewById(int)");
			RaptorView findRaptorViewById = null;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// View calls use the binder in slot 3. The RaptorView comes back as it was
				// marshalled, without the getLocalInterface step used for parent results.
				findRaptorViewById = this.remoteIRaptorView.findRaptorViewById(id);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for findRaptorViewById(int)", e);
				// don't do anything since we return null
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return findRaptorViewById;
		}

		@Override
		public final float getAlpha()
		{
			logger.debug("remote call to getAlpha()");
			// The float default is -1, which lies outside the 0 to 1 range of a valid alpha.
			float alpha = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				alpha = this.remoteIRaptorView.getAlpha();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getAlpha()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return alpha;
		}

		@Override
		public final int getBaseline()
		{
			logger.debug("remote call to getBaseline()");
			int baseline = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				baseline = this.remoteIRaptorView.getBaseline();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getBaseline()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return baseline;
		}

		@Override
		public final int getBottom()
		{
			logger.debug("remote call to getBottom()");
			int bottom = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				bottom = this.remoteIRaptorView.getBottom();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getBottom()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return bottom;
		}

		@Override
		public final float getCameraDistance()
		{
			logger.debug("remote call to getCameraDistance()");
			float cameraDistance = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				cameraDistance = this.remoteIRaptorView.getCameraDistance();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getCameraDistance()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return cameraDistance;
		}

		@Override
		public final CharSequence getContentDescription()
		{
			logger.debug("remote call to getContentDescription()");
			CharSequence getContentDescription = null;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getContentDescription = this.remoteIRaptorView.getContentDescription();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getContentDescription()", e);
				// don't do anything since we return null
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return getContentDescription;
		}

		@Override
		public final void getDrawingRect(Rect outRect)
		{
			logger.debug("remote call to getDrawingRect(Rect)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.getDrawingRect(outRect);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getDrawingRect(Rect)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final int getHeight()
		{
			logger.debug("remote call to getHeight()");
			int height = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				height = this.remoteIRaptorView.getHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getHeight()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return height;
		}

		@Override
		public final int getHorizontalFadingEdgeLength()
		{
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			int horizontalFadingEdgeLength = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				horizontalFadingEdgeLength = this.remoteIRaptorView.getHorizontalFadingEdgeLength();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return horizontalFadingEdgeLength;
		}

		@Override
		public final int getId()
		{
			logger.debug("remote call to getId()");
			int id = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				id = this.remoteIRaptorView.getId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getId()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return id;
		}

		@Override
		public final boolean getKeepScreenOn()
		{
			logger.debug("remote call to getKeepScreenOn()");
			boolean keepScreenOn = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				keepScreenOn = this.remoteIRaptorView.getKeepScreenOn();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getKeepScreenOn()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return keepScreenOn;
		}

		@Override
		public final int getLeft()
		{
			logger.debug("remote call to getLeft()");
			int left = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				left = this.remoteIRaptorView.getLeft();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getLeft()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return left;
		}

		@Override
		public final int getMeasuredHeight()
		{
			logger.debug("remote call to getMeasuredHeight()");
			int measuredHeight = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				measuredHeight = this.remoteIRaptorView.getMeasuredHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredHeight()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return measuredHeight;
		}

		@Override
		public final int getMeasuredHeightAndState()
		{
			logger.debug("remote call to getMeasuredHeightAndState()");
			int measuredHeightAndState = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				measuredHeightAndState = this.remoteIRaptorView.getMeasuredHeightAndState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredHeightAndState()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return measuredHeightAndState;
		}

		@Override
		public final int getMeasuredState()
		{
			logger.debug("remote call to getMeasuredState()");
			int measuredState = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				measuredState = this.remoteIRaptorView.getMeasuredState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredState()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return measuredState;
		}

		@Override
		public final int getMeasuredWidth()
		{
			logger.debug("remote call to getMeasuredWidth()");
			int measuredWidth = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				measuredWidth = this.remoteIRaptorView.getMeasuredWidth();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredWidth()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return measuredWidth;
		}

		@Override
		public final int getMeasuredWidthAndState()
		{
			logger.debug("remote call to getMeasuredWidthAndState()");
			int measuredWidthAndState = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				measuredWidthAndState = this.remoteIRaptorView.getMeasuredWidthAndState();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMeasuredWidthAndState()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return measuredWidthAndState;
		}

		@Override
		public final int getMinimumHeight()
		{
			logger.debug("remote call to getMinimumHeight()");
			int minimumHeight = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				minimumHeight = this.remoteIRaptorView.getMinimumHeight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMinimumHeight()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return minimumHeight;
		}

		@Override
		public final int getNextFocusDownId()
		{
			logger.debug("remote call to getNextFocusDownId()");
			int nextFocusDownId = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				nextFocusDownId = this.remoteIRaptorView.getNextFocusDownId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusDownId()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return nextFocusDownId;
		}

		@Override
		public final int getNextFocusForwardId()
		{
			logger.debug("remote call to getNextFocusForwardId()");
			int nextFocusForwardId = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				nextFocusForwardId = this.remoteIRaptorView.getNextFocusForwardId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusForwardId()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return nextFocusForwardId;
		}

		@Override
		public final int getNextFocusLeftId()
		{
			logger.debug("remote call to getNextFocusLeftId()");
			int nextFocusLeftId = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				nextFocusLeftId = this.remoteIRaptorView.getNextFocusLeftId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusLeftId()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return nextFocusLeftId;
		}

		@Override
		public final int getNextFocusRightId()
		{
			logger.debug("remote call to getNextFocusRightId()");
			int nextFocusRightId = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				nextFocusRightId = this.remoteIRaptorView.getNextFocusRightId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusRightId()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return nextFocusRightId;
		}

		@Override
		public final int getNextFocusUpId()
		{
			logger.debug("remote call to getNextFocusUpId()");
			int nextFocusUpId = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				nextFocusUpId = this.remoteIRaptorView.getNextFocusUpId();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getNextFocusUpId()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return nextFocusUpId;
		}

		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener()
		{
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener = null;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// A listener that lives in this process is unwrapped back to the original object,
				// so the caller gets the listener it set, not a proxy.
				IRaptorOnFocusChangeListener.Remote result = this.remoteIRaptorView.getRaptorOnFocusChangeListener();
				
				if (result != null)
				{
					getRaptorOnFocusChangeListener = result.getLocalInterface();
				}
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e);
				// don't do anything since we return null
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return getRaptorOnFocusChangeListener;
		}

		@Override
		public final int getOverScrollMode()
		{
			logger.debug("remote call to getOverScrollMode()");
			int overScrollMode = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				overScrollMode = this.remoteIRaptorView.getOverScrollMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getOverScrollMode()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return overScrollMode;
		}

		@Override
		public final int getPaddingBottom()
		{
			logger.debug("remote call to getPaddingBottom()");
			int paddingBottom = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				paddingBottom = this.remoteIRaptorView.getPaddingBottom();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingBottom()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return paddingBottom;
		}

		@Override
		public final int getPaddingLeft()
		{
			logger.debug("remote call to getPaddingLeft()");
			int paddingLeft = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				paddingLeft = this.remoteIRaptorView.getPaddingLeft();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingLeft()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return paddingLeft;
		}

		@Override
		public final int getPaddingRight()
		{
			logger.debug("remote call to getPaddingRight()");
			int paddingRight = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				paddingRight = this.remoteIRaptorView.getPaddingRight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingRight()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return paddingRight;
		}

		@Override
		public final int getPaddingTop()
		{
			logger.debug("remote call to getPaddingTop()");
			int paddingTop = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				paddingTop = this.remoteIRaptorView.getPaddingTop();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPaddingTop()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return paddingTop;
		}

		@Override
		public final float getPivotX()
		{
			logger.debug("remote call to getPivotX()");
			float pivotX = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				pivotX = this.remoteIRaptorView.getPivotX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPivotX()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return pivotX;
		}

		@Override
		public final float getPivotY()
		{
			logger.debug("remote call to getPivotY()");
			float pivotY = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				pivotY = this.remoteIRaptorView.getPivotY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getPivotY()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return pivotY;
		}

		@Override
		public final int getRight()
		{
			logger.debug("remote call to getRight()");
			int right = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				right = this.remoteIRaptorView.getRight();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRight()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return right;
		}

		@Override
		public final RaptorView getRootRaptorView()
		{
			logger.debug("remote call to getRootRaptorView()");
			RaptorView getRootRaptorView = null;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getRootRaptorView = this.remoteIRaptorView.getRootRaptorView();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRootRaptorView()", e);
				// don't do anything since we return null
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return getRootRaptorView;
		}

		@Override
		public final float getRotation()
		{
			logger.debug("remote call to getRotation()");
			float rotation = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				rotation = this.remoteIRaptorView.getRotation();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRotation()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return rotation;
		}

		@Override
		public final float getRotationX()
		{
			logger.debug("remote call to getRotationX()");
			float rotationX = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				rotationX = this.remoteIRaptorView.getRotationX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRotationX()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return rotationX;
		}

		@Override
		public final float getRotationY()
		{
			logger.debug("remote call to getRotationY()");
			float rotationY = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				rotationY = this.remoteIRaptorView.getRotationY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRotationY()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return rotationY;
		}

		@Override
		public final float getScaleX()
		{
			logger.debug("remote call to getScaleX()");
			float scaleX = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				scaleX = this.remoteIRaptorView.getScaleX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScaleX()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return scaleX;
		}

		@Override
		public final float getScaleY()
		{
			logger.debug("remote call to getScaleY()");
			float scaleY = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				scaleY = this.remoteIRaptorView.getScaleY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScaleY()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return scaleY;
		}

		@Override
		public final int getScrollBarDefaultDelayBeforeFade()
		{
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			int scrollBarDefaultDelayBeforeFade = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				scrollBarDefaultDelayBeforeFade = this.remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return scrollBarDefaultDelayBeforeFade;
		}

		@Override
		public final int getScrollBarFadeDuration()
		{
			logger.debug("remote call to getScrollBarFadeDuration()");
			int scrollBarFadeDuration = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				scrollBarFadeDuration = this.remoteIRaptorView.getScrollBarFadeDuration();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarFadeDuration()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return scrollBarFadeDuration;
		}

		@Override
		public final int getScrollBarSize()
		{
			logger.debug("remote call to getScrollBarSize()");
			int scrollBarSize = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				scrollBarSize = this.remoteIRaptorView.getScrollBarSize();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarSize()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return scrollBarSize;
		}

		@Override
		public final int getScrollBarStyle()
		{
			logger.debug("remote call to getScrollBarStyle()");
			int scrollBarStyle = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				scrollBarStyle = this.remoteIRaptorView.getScrollBarStyle();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollBarStyle()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return scrollBarStyle;
		}

		@Override
		public final int getScrollX()
		{
			logger.debug("remote call to getScrollX()");
			int scrollX = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				scrollX = this.remoteIRaptorView.getScrollX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollX()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return scrollX;
		}

		@Override
		public final int getScrollY()
		{
			logger.debug("remote call to getScrollY()");
			int scrollY = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				scrollY = this.remoteIRaptorView.getScrollY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getScrollY()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return scrollY;
		}

		@Override
		public final int getSolidColor()
		{
			logger.debug("remote call to getSolidColor()");
			int solidColor = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				solidColor = this.remoteIRaptorView.getSolidColor();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getSolidColor()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return solidColor;
		}

		@Override
		public final int getTop()
		{
			logger.debug("remote call to getTop()");
			int top = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				top = this.remoteIRaptorView.getTop();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTop()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return top;
		}

		@Override
		public final float getTranslationX()
		{
			logger.debug("remote call to getTranslationX()");
			float translationX = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				translationX = this.remoteIRaptorView.getTranslationX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTranslationX()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return translationX;
		}

		@Override
		public final float getTranslationY()
		{
			logger.debug("remote call to getTranslationY()");
			float translationY = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				translationY = this.remoteIRaptorView.getTranslationY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getTranslationY()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return translationY;
		}

		@Override
		public final int getVerticalFadingEdgeLength()
		{
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			int verticalFadingEdgeLength = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				verticalFadingEdgeLength = this.remoteIRaptorView.getVerticalFadingEdgeLength();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return verticalFadingEdgeLength;
		}

		@Override
		public final int getVerticalScrollbarPosition()
		{
			logger.debug("remote call to getVerticalScrollbarPosition()");
			int verticalScrollbarPosition = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				verticalScrollbarPosition = this.remoteIRaptorView.getVerticalScrollbarPosition();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVerticalScrollbarPosition()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return verticalScrollbarPosition;
		}

		@Override
		public final int getVerticalScrollbarWidth()
		{
			logger.debug("remote call to getVerticalScrollbarWidth()");
			int verticalScrollbarWidth = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				verticalScrollbarWidth = this.remoteIRaptorView.getVerticalScrollbarWidth();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVerticalScrollbarWidth()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return verticalScrollbarWidth;
		}

		@Override
		public final int getVisibility()
		{
			logger.debug("remote call to getVisibility()");
			int visibility = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				visibility = this.remoteIRaptorView.getVisibility();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getVisibility()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return visibility;
		}

		@Override
		public final int getWidth()
		{
			logger.debug("remote call to getWidth()");
			int width = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				width = this.remoteIRaptorView.getWidth();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getWidth()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return width;
		}

		@Override
		public final int getWindowVisibility()
		{
			logger.debug("remote call to getWindowVisibility()");
			int windowVisibility = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				windowVisibility = this.remoteIRaptorView.getWindowVisibility();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getWindowVisibility()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return windowVisibility;
		}

		@Override
		public final float getX()
		{
			logger.debug("remote call to getX()");
			float x = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				x = this.remoteIRaptorView.getX();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getX()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return x;
		}

		@Override
		public final float getY()
		{
			logger.debug("remote call to getY()");
			float y = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				y = this.remoteIRaptorView.getY();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getY()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return y;
		}

		@Override
		public final boolean hasFocus()
		{
			logger.debug("remote call to hasFocus()");
			boolean hasFocus = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				hasFocus = this.remoteIRaptorView.hasFocus();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasFocus()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return hasFocus;
		}

		@Override
		public final boolean hasFocusable()
		{
			logger.debug("remote call to hasFocusable()");
			boolean hasFocusable = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				hasFocusable = this.remoteIRaptorView.hasFocusable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasFocusable()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return hasFocusable;
		}

		@Override
		public final boolean hasOnClickListeners()
		{
			logger.debug("remote call to hasOnClickListeners()");
			boolean hasOnClickListeners = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				hasOnClickListeners = this.remoteIRaptorView.hasOnClickListeners();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for hasOnClickListeners()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return hasOnClickListeners;
		}

		@Override
		public final boolean isActivated()
		{
			logger.debug("remote call to isActivated()");
			boolean isActivated = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isActivated = this.remoteIRaptorView.isActivated();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isActivated()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isActivated;
		}

		@Override
		public final boolean isClickable()
		{
			logger.debug("remote call to isClickable()");
			boolean isClickable = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isClickable = this.remoteIRaptorView.isClickable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isClickable()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isClickable;
		}

		@Override
		public final boolean isDirty()
		{
			logger.debug("remote call to isDirty()");
			boolean isDirty = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isDirty = this.remoteIRaptorView.isDirty();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isDirty()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isDirty;
		}

		@Override
		public final boolean isDrawingCacheEnabled()
		{
			logger.debug("remote call to isDrawingCacheEnabled()");
			boolean isDrawingCacheEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isDrawingCacheEnabled = this.remoteIRaptorView.isDrawingCacheEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isDrawingCacheEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isDrawingCacheEnabled;
		}

		@Override
		public final boolean isDuplicateParentStateEnabled()
		{
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			boolean isDuplicateParentStateEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isDuplicateParentStateEnabled = this.remoteIRaptorView.isDuplicateParentStateEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isDuplicateParentStateEnabled;
		}

		@Override
		public final void postInvalidate()
		{
			logger.debug("remote call to postInvalidate()");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.postInvalidate();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidate()", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean isEnabled()
		{
			logger.debug("remote call to isEnabled()");
			boolean isEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isEnabled = this.remoteIRaptorView.isEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isEnabled;
		}

		@Override
		public final boolean isFocusable()
		{
			logger.debug("remote call to isFocusable()");
			boolean isFocusable = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isFocusable = this.remoteIRaptorView.isFocusable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isFocusable()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isFocusable;
		}

		@Override
		public final boolean isFocusableInTouchMode()
		{
			logger.debug("remote call to isFocusableInTouchMode()");
			boolean isFocusableInTouchMode = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isFocusableInTouchMode = this.remoteIRaptorView.isFocusableInTouchMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isFocusableInTouchMode()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isFocusableInTouchMode;
		}

		@Override
		public final boolean isFocused()
		{
			logger.debug("remote call to isFocused()");
			boolean isFocused = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isFocused = this.remoteIRaptorView.isFocused();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isFocused()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isFocused;
		}

		@Override
		public final boolean isHapticFeedbackEnabled()
		{
			logger.debug("remote call to isHapticFeedbackEnabled()");
			boolean isHapticFeedbackEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isHapticFeedbackEnabled = this.remoteIRaptorView.isHapticFeedbackEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHapticFeedbackEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isHapticFeedbackEnabled;
		}

		@Override
		public final boolean isHardwareAccelerated()
		{
			logger.debug("remote call to isHardwareAccelerated()");
			boolean isHardwareAccelerated = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isHardwareAccelerated = this.remoteIRaptorView.isHardwareAccelerated();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHardwareAccelerated()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isHardwareAccelerated;
		}

		@Override
		public final boolean isHorizontalFadingEdgeEnabled()
		{
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			boolean isHorizontalFadingEdgeEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isHorizontalFadingEdgeEnabled = this.remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isHorizontalFadingEdgeEnabled;
		}

		@Override
		public final boolean isHorizontalScrollBarEnabled()
		{
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			boolean isHorizontalScrollBarEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isHorizontalScrollBarEnabled = this.remoteIRaptorView.isHorizontalScrollBarEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isHorizontalScrollBarEnabled;
		}

		@Override
		public final boolean isHovered()
		{
			logger.debug("remote call to isHovered()");
			boolean isHovered = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isHovered = this.remoteIRaptorView.isHovered();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isHovered()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isHovered;
		}

		@Override
		public final boolean isInEditMode()
		{
			logger.debug("remote call to isInEditMode()");
			boolean isInEditMode = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isInEditMode = this.remoteIRaptorView.isInEditMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isInEditMode()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isInEditMode;
		}

		@Override
		public final boolean isInTouchMode()
		{
			logger.debug("remote call to isInTouchMode()");
			boolean isInTouchMode = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isInTouchMode = this.remoteIRaptorView.isInTouchMode();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isInTouchMode()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isInTouchMode;
		}

		@Override
		public final boolean isLongClickable()
		{
			logger.debug("remote call to isLongClickable()");
			boolean isLongClickable = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isLongClickable = this.remoteIRaptorView.isLongClickable();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isLongClickable()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isLongClickable;
		}

		@Override
		public final boolean isOpaque()
		{
			logger.debug("remote call to isOpaque()");
			boolean isOpaque = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isOpaque = this.remoteIRaptorView.isOpaque();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isOpaque()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isOpaque;
		}

		@Override
		public final boolean isPaddingRelative()
		{
			logger.debug("remote call to isPaddingRelative()");
			boolean isPaddingRelative = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isPaddingRelative = this.remoteIRaptorView.isPaddingRelative();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isPaddingRelative()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isPaddingRelative;
		}

		@Override
		public final boolean isPressed()
		{
			logger.debug("remote call to isPressed()");
			boolean isPressed = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isPressed = this.remoteIRaptorView.isPressed();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isPressed()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isPressed;
		}

		@Override
		public final boolean isSaveEnabled()
		{
			logger.debug("remote call to isSaveEnabled()");
			boolean isSaveEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isSaveEnabled = this.remoteIRaptorView.isSaveEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSaveEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isSaveEnabled;
		}

		@Override
		public final boolean isSaveFromParentEnabled()
		{
			logger.debug("remote call to isSaveFromParentEnabled()");
			boolean isSaveFromParentEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isSaveFromParentEnabled = this.remoteIRaptorView.isSaveFromParentEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSaveFromParentEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isSaveFromParentEnabled;
		}

		@Override
		public final boolean isScrollContainer()
		{
			logger.debug("remote call to isScrollContainer()");
			boolean isScrollContainer = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isScrollContainer = this.remoteIRaptorView.isScrollContainer();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isScrollContainer()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isScrollContainer;
		}

		@Override
		public final boolean isScrollbarFadingEnabled()
		{
			logger.debug("remote call to isScrollbarFadingEnabled()");
			boolean isScrollbarFadingEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isScrollbarFadingEnabled = this.remoteIRaptorView.isScrollbarFadingEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isScrollbarFadingEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isScrollbarFadingEnabled;
		}

		@Override
		public final boolean isSelected()
		{
			logger.debug("remote call to isSelected()");
			boolean isSelected = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isSelected = this.remoteIRaptorView.isSelected();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSelected()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isSelected;
		}

		@Override
		public final boolean isShown()
		{
			logger.debug("remote call to isShown()");
			boolean isShown = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isShown = this.remoteIRaptorView.isShown();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isShown()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isShown;
		}

		@Override
		public final boolean isSoundEffectsEnabled()
		{
			logger.debug("remote call to isSoundEffectsEnabled()");
			boolean isSoundEffectsEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isSoundEffectsEnabled = this.remoteIRaptorView.isSoundEffectsEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isSoundEffectsEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isSoundEffectsEnabled;
		}

		@Override
		public final boolean isVerticalFadingEdgeEnabled()
		{
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			boolean isVerticalFadingEdgeEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isVerticalFadingEdgeEnabled = this.remoteIRaptorView.isVerticalFadingEdgeEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isVerticalFadingEdgeEnabled;
		}

		@Override
		public final boolean isVerticalScrollBarEnabled()
		{
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			boolean isVerticalScrollBarEnabled = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				isVerticalScrollBarEnabled = this.remoteIRaptorView.isVerticalScrollBarEnabled();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return isVerticalScrollBarEnabled;
		}

		@Override
		public final void postInvalidate(int left, int top, int right, int bottom)
		{
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// The remote interface gives overloads distinct names, because AIDL methods cannot
				// be overloaded. This bounds variant of postInvalidate maps to
				// postInvalidateWithBounds.
				this.remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom)
		{
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// This overload maps to the separately named postInvalidateDelayedWithBounds on
				// the remote side.
				this.remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void postInvalidateDelayed(long delayMilliseconds)
		{
			logger.debug("remote call to postInvalidateDelayed(long)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for postInvalidateDelayed(long)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect)
		{
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			boolean requestFocus = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// The overload with a Rect maps to requestFocusWithRect, and the one with only a
				// direction maps to requestFocusWithDirection.
				requestFocus = this.remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return requestFocus;
		}

		@Override
		public final boolean requestFocus(int direction)
		{
			logger.debug("remote call to requestFocusWithDirection(int)");
			boolean requestFocus = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				requestFocus = this.remoteIRaptorView.requestFocusWithDirection(direction);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocusWithDirection(int)", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return requestFocus;
		}

		@Override
		public final boolean requestFocus()
		{
			logger.debug("remote call to requestFocus()");
			boolean requestFocus = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				requestFocus = this.remoteIRaptorView.requestFocus();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocus()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return requestFocus;
		}

		@Override
		public final boolean requestFocusFromTouch()
		{
			logger.debug("remote call to requestFocusFromTouch()");
			boolean requestFocusFromTouch = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				requestFocusFromTouch = this.remoteIRaptorView.requestFocusFromTouch();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestFocusFromTouch()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return requestFocusFromTouch;
		}

		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle)
		{
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			boolean requestRectangleOnScreen = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				requestRectangleOnScreen = this.remoteIRaptorView.requestRectangleOnScreen(rectangle);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return requestRectangleOnScreen;
		}

		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate)
		{
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			boolean requestImmediateRectangleOnScreen = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// The two-argument overload maps to requestImmediateRectangleOnScreen.
				requestImmediateRectangleOnScreen = this.remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return requestImmediateRectangleOnScreen;
		}

		@Override
		public final void scrollBy(int x, int y)
		{
			logger.debug("remote call to scrollBy(int, int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// scrollBy goes through the view binder, not through remoteMe, so the scroll-view
				// stub's main-thread hop does not apply to it.
				this.remoteIRaptorView.scrollBy(x, y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for scrollBy(int, int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setActivated(boolean activated)
		{
			logger.debug("remote call to setActivated(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setActivated(activated);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setActivated(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setAlpha(float alpha)
		{
			logger.debug("remote call to setAlpha(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setAlpha(alpha);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setAlpha(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBackgroundColor(int color)
		{
			logger.debug("remote call to setBackgroundColor(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setBackgroundColor(color);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setBackgroundColor(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBackgroundResource(int resid)
		{
			logger.debug("remote call to setBackgroundResource(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setBackgroundResource(resid);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setBackgroundResource(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setBottom(int bottom)
		{
			logger.debug("remote call to setBottom(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setBottom(bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setBottom(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setCameraDistance(float distance)
		{
			logger.debug("remote call to setCameraDistance(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setCameraDistance(distance);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setCameraDistance(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setClickable(boolean clickable)
		{
			logger.debug("remote call to setClickable(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setClickable(clickable);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setClickable(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setContentDescription(CharSequence contentDescription)
		{
			logger.debug("remote call to setContentDescription(CharSequence)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setContentDescription(contentDescription);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setContentDescription(CharSequence)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheBackgroundColor(int color)
		{
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheEnabled(boolean enabled)
		{
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setDrawingCacheEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDrawingCacheQuality(int quality)
		{
			logger.debug("remote call to setDrawingCacheQuality(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setDrawingCacheQuality(quality);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDrawingCacheQuality(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled)
		{
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setEnabled(boolean enabled)
		{
			logger.debug("remote call to setEnabled(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFadingEdgeLength(int length)
		{
			logger.debug("remote call to setFadingEdgeLength(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setFadingEdgeLength(length);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFadingEdgeLength(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled)
		{
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFocusable(boolean focusable)
		{
			logger.debug("remote call to setFocusable(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setFocusable(focusable);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFocusable(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode)
		{
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled)
		{
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHasTransientState(boolean hasTransientState)
		{
			logger.debug("remote call to setHasTransientState(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setHasTransientState(hasTransientState);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHasTransientState(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled)
		{
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled)
		{
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHovered(boolean hovered)
		{
			logger.debug("remote call to setHovered(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setHovered(hovered);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setHovered(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setId(int id)
		{
			logger.debug("remote call to setId(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setId(id);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setId(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setKeepScreenOn(boolean keepScreenOn)
		{
			logger.debug("remote call to setKeepScreenOn(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setKeepScreenOn(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLabelFor(int id)
		{
			logger.debug("remote call to setLabelFor(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setLabelFor(id);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLabelFor(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLayoutDirection(int layoutDirection)
		{
			logger.debug("remote call to setLayoutDirection(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setLayoutDirection(layoutDirection);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLayoutDirection(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLeft(int left)
		{
			logger.debug("remote call to setLeft(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setLeft(left);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLeft(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLongClickable(boolean longClickable)
		{
			logger.debug("remote call to setLongClickable(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setLongClickable(longClickable);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setLongClickable(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinimumHeight(int minHeight)
		{
			logger.debug("remote call to setMinimumHeight(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setMinimumHeight(minHeight);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setMinimumHeight(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinimumWidth(int minWidth)
		{
			logger.debug("remote call to setMinimumWidth(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setMinimumWidth(minWidth);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setMinimumWidth(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusDownId(int nextFocusDownId)
		{
			logger.debug("remote call to setNextFocusDownId(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusDownId(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId)
		{
			logger.debug("remote call to setNextFocusForwardId(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusForwardId(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId)
		{
			logger.debug("remote call to setNextFocusLeftId(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusLeftId(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusRightId(int nextFocusRightId)
		{
			logger.debug("remote call to setNextFocusRightId(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusRightId(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setNextFocusUpId(int nextFocusUpId)
		{
			logger.debug("remote call to setNextFocusUpId(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setNextFocusUpId(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnClickListener(IRaptorOnClickListener clickListener)
		{
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			
			try
			{
				// A null listener is sent as null. Otherwise getInstance reuses the cached
				// wrapper, so setting the same listener twice sends the same wrapper and binder.
				IRaptorOnClickListener.Remote remote = clickListener == null ? null : IRaptorOnClickListener.Remote.getInstance(clickListener);
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setOnClickListener(remote);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l)
		{
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			
			try
			{
				// This is converted the same way as the click listener, with null passed through
				// as null.
				IRaptorOnFocusChangeListener.Remote remote = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setOnFocusChangeListener(remote);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l)
		{
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			
			try
			{
				// This is converted the same way as the click listener, with null passed through
				// as null.
				IRaptorOnKeyListener.Remote remote = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setOnKeyListener(remote);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l)
		{
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			
			try
			{
				// This is converted the same way as the click listener, with null passed through
				// as null.
				IRaptorOnLongClickListener.Remote remote = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setOnLongClickListener(remote);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l)
		{
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			
			try
			{
				// This is converted the same way as the click listener, with null passed through
				// as null.
				IRaptorOnTouchListener.Remote remote = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setOnTouchListener(remote);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPadding(int left, int top, int right, int bottom)
		{
			logger.debug("remote call to setPadding(int, int, int, int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setPadding(left, top, right, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPadding(int, int, int, int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPaddingRelative(int start, int top, int end, int bottom)
		{
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPivotX(float pivotX)
		{
			logger.debug("remote call to setPivotX(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setPivotX(pivotX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPivotX(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPivotY(float pivotY)
		{
			logger.debug("remote call to setPivotY(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setPivotY(pivotY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPivotY(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPressed(boolean pressed)
		{
			logger.debug("remote call to setPressed(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setPressed(pressed);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setPressed(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRight(int right)
		{
			logger.debug("remote call to setRight(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setRight(right);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRight(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotation(float rotation)
		{
			logger.debug("remote call to setRotation(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setRotation(rotation);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRotation(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationX(float rotationX)
		{
			logger.debug("remote call to setRotationX(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setRotationX(rotationX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRotationX(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRotationY(float rotationY)
		{
			logger.debug("remote call to setRotationY(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setRotationY(rotationY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setRotationY(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSaveEnabled(boolean enabled)
		{
			logger.debug("remote call to setSaveEnabled(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setSaveEnabled(enabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSaveEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleX(float scaleX)
		{
			logger.debug("remote call to setScaleX(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setScaleX(scaleX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScaleX(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScaleY(float scaleY)
		{
			logger.debug("remote call to setScaleY(float)");

			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setScaleY(scaleY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScaleY(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade)
		{
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration)
		{
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarSize(int scrollBarSize)
		{
			logger.debug("remote call to setScrollBarSize(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setScrollBarSize(scrollBarSize);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarSize(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollBarStyle(int style)
		{
			logger.debug("remote call to setScrollBarStyle(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setScrollBarStyle(style);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollBarStyle(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollContainer(boolean isScrollContainer)
		{
			logger.debug("remote call to setScrollContainer(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setScrollContainer(isScrollContainer);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollContainer(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollX(int value)
		{
			logger.debug("remote call to setScrollX(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setScrollX(value);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollX(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollY(int value)
		{
			logger.debug("remote call to setScrollY(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setScrollY(value);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollY(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars)
		{
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelected(boolean selected)
		{
			logger.debug("remote call to setSelected(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setSelected(selected);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSelected(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled)
		{
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSystemUiVisibility(int visibility)
		{
			logger.debug("remote call to setSystemUiVisibility(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setSystemUiVisibility(visibility);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSystemUiVisibility(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextAlignment(int textAlignment)
		{
			logger.debug("remote call to setTextAlignment(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setTextAlignment(textAlignment);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTextAlignment(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextDirection(int textDirection)
		{
			logger.debug("remote call to setTextDirection(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setTextDirection(textDirection);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTextDirection(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTop(int top)
		{
			logger.debug("remote call to setTop(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setTop(top);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTop(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTranslationX(float translationX)
		{
			logger.debug("remote call to setTranslationX(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setTranslationX(translationX);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTranslationX(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTranslationY(float translationY)
		{
			logger.debug("remote call to setTranslationY(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setTranslationY(translationY);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setTranslationY(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled)
		{
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled)
		{
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVerticalScrollbarPosition(int position)
		{
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setVerticalScrollbarPosition(position);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setVisibility(int visibility)
		{
			logger.debug("remote call to setVisibility(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setVisibility(visibility);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setVisibility(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing)
		{
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWillNotDraw(boolean willNotDraw)
		{
			logger.debug("remote call to setWillNotDraw(boolean)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setWillNotDraw(willNotDraw);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setWillNotDraw(boolean)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setX(float x)
		{
			logger.debug("remote call to setX(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setX(x);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setX(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setY(float y)
		{
			logger.debug("remote call to setY(float)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorView.setY(y);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setY(float)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final boolean showContextMenu()
		{
			logger.debug("remote call to showContextMenu()");
			boolean showContextMenu = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				showContextMenu = this.remoteIRaptorView.showContextMenu();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for showContextMenu()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return showContextMenu;
		}

		@Override
		public final boolean willNotCacheDrawing()
		{
			logger.debug("remote call to willNotCacheDrawing()");
			boolean willNotCacheDrawing = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				willNotCacheDrawing = this.remoteIRaptorView.willNotCacheDrawing();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for willNotCacheDrawing()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return willNotCacheDrawing;
		}

		@Override
		public final boolean willNotDraw()
		{
			logger.debug("remote call to willNotDraw()");
			boolean willNotDraw = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				willNotDraw = this.remoteIRaptorView.willNotDraw();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for willNotDraw()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return willNotDraw;
		}

		@Override
		public final boolean addStatesFromChildren()
		{
			logger.debug("remote call to addStatesFromChildren()");
			boolean addStatesFromChildren = false;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// View-group calls use the binder in slot 4.
				addStatesFromChildren = this.remoteIRaptorViewGroup.addStatesFromChildren();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for addStatesFromChildren()", e);
				// don't do anything since we return false
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return addStatesFromChildren;
		}

		@Override
		public final void addView(RaptorView child)
		{
			logger.debug("remote call to addView(RaptorView)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewGroup.addView(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for addView(RaptorView)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void addView(RaptorView child, int index)
		{
			logger.debug("remote call to addViewWithIndex(RaptorView, int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// The overload with an index maps to addViewWithIndex on the remote interface.
				this.remoteIRaptorViewGroup.addViewWithIndex(child, index);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for addViewWithIndex(RaptorView, int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void addView(RaptorView child, int width, int height)
		{
			logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// This maps to addViewWithHeightAndWidth. The arguments are passed width first,
				// then height, in the order of this method's parameters.
				this.remoteIRaptorViewGroup.addViewWithHeightAndWidth(child, width, height);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void clearDisappearingChildren()
		{
			logger.debug("remote call to clearDisappearingChildren()");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewGroup.clearDisappearingChildren();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for clearDisappearingChildren()", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void clearFocus()
		{
			logger.debug("remote call to clearFocus()");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewGroup.clearFocus();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for clearFocus()", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final RaptorView findFocusedRaptorView()
		{
			logger.debug("remote call to findFocusedRaptorView()");
			RaptorView findFocusedRaptorView = null;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				findFocusedRaptorView = this.remoteIRaptorViewGroup.findFocusedRaptorView();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for findFocusedRaptorView()", e);
				// don't do anything since we return null
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return findFocusedRaptorView;
		}

		@Override
		public final RaptorView getRaptorChildAt(int index)
		{
			logger.debug("remote call to getRaptorChildAt(int)");
			RaptorView getRaptorChildAt = null;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				getRaptorChildAt = this.remoteIRaptorViewGroup.getRaptorChildAt(index);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getRaptorChildAt(int)", e);
				// don't do anything since we return null
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return getRaptorChildAt;
		}

		@Override
		public final int getChildCount()
		{
			logger.debug("remote call to getChildCount()");
			int childCount = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// On failure this returns -1, so a loop such as i < getChildCount() runs zero
				// times. For example, with a count of -1, i = 0 fails the test at once.
				childCount = this.remoteIRaptorViewGroup.getChildCount();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getChildCount()", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return childCount;
		}

		@Override
		public final int indexOfChild(RaptorView child)
		{
			logger.debug("remote call to indexOfChild(RaptorView)");
			int indexOfChild = -1;
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// -1 after a failure is the same value used for a child that is not found.
				indexOfChild = this.remoteIRaptorViewGroup.indexOfChild(child);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for indexOfChild(RaptorView)", e);
				// don't do anything since we return -1
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}

			return indexOfChild;
		}

		@Override
		public final void removeAllViews()
		{
			logger.debug("remote call to removeAllViews()");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewGroup.removeAllViews();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for removeAllViews()", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void removeView(RaptorView view)
		{
			logger.debug("remote call to removeView(RaptorView)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewGroup.removeView(view);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for removeView(RaptorView)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void removeViewAt(int index)
		{
			logger.debug("remote call to removeViewAt(int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewGroup.removeViewAt(index);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for removeViewAt(int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void removeViews(int start, int count)
		{
			logger.debug("remote call to removeViews(int, int)");
			
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorViewGroup.removeViews(start, count);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for removeViews(int, int)", e);
				// don't do anything since we return void
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

	}

}
