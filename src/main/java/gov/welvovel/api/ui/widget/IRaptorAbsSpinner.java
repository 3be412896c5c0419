/*
 * Defines a spinner interface and a Parcelable proxy, Remote, that lets a spinner in one process
 * be driven from another over binder. In the owning process, getInstance wraps a local
 * implementation and caches the wrapper. writeToParcel then builds five binder stubs (spinner,
 * view parent, view, view group and adapter view), reports the wrapper to the instance cache and
 * drops its weak reference. In a receiving process, CREATOR goes through the replaceable
 * unmarshaller and rebuilds a Remote from the pid, the identity hash and the five binders. Each
 * interface method on Remote forwards to the matching binder, with ParcelCache holding the host
 * pid for the length of the call. On the host side the stub calls the real implementation and
 * moves both setSelection calls onto the main looper, blocking the binder thread until they have
 * run.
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
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemLongClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewGroup;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewParent;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAbsSpinner;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAdapterView;
import gov.welvovel.ui.RaptorView;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Spinner operations layered on IRaptorAdapterView. Remote is a concrete class, so it implements
 * these methods and every inherited view, view-group, view-parent and adapter-view method, each
 * one as a remote call.
 */
public interface IRaptorAbsSpinner extends IRaptorAdapterView 
{
	/**
	 * Through Remote this returns -1 when the binder call fails. The host stub also returns -1
	 * when the implementation throws, so both failures look the same to the caller.
	 */
	public int pointToPosition(int x, int y);
	
	/**
	 * Through Remote, a local adapter is first wrapped by
	 * IRaptorSpinnerAdapter.Remote.getInstance, and the host stub unwraps it again with
	 * getLocalInterface. A null adapter crosses as null on both sides.
	 */
	public void setAdapter(IRaptorSpinnerAdapter adapter);
	
	/**
	 * Through Remote, the returned adapter wrapper is unwrapped with getLocalInterface. A caller
	 * in the process that owns the adapter can therefore get its original object back. The result
	 * is null on failure.
	 */
	public IRaptorSpinnerAdapter getRaptorAdapter();
	
	/**
	 * Remote returns -1 when the binder call fails, and the host stub returns -1 when the
	 * implementation throws. A count of -1 never comes from a real adapter, so the value marks
	 * failure.
	 */
	public int getCount();
	
	/**
	 * Remote returns null when the call fails. Unlike adapters and listeners, the view that comes
	 * back is not unwrapped.
	 */
	public RaptorView getSelectedRaptorView();
	
	/**
	 * On the host side, a call that arrives on a binder thread is posted to the main looper. The
	 * binder thread waits until the main thread has run it.
	 */
	public void setSelection(int position);
	
	/**
	 * Crosses the binder under the name setSelectionAnimated, because binder interfaces cannot
	 * carry two methods with the same name. On the host it gets the same main-thread handling as
	 * the one-argument form.
	 */
	public void setSelection(int position, boolean animate);
	
	/**
	 * One class plays two roles. In the host process, from getInstance until the first
	 * writeToParcel, it holds only a weak reference to the implementation. After parcelling, or
	 * when read from a parcel, it holds five binders that may be local stubs or proxies. Equality
	 * and hashing rest only on hostPID and identityHash, so wrappers for the same implementation
	 * match in every process.
	 */
	public static class Remote implements IRaptorAbsSpinner, IRemoteAPI<IRaptorAbsSpinner>, Parcelable
	{
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * getInstance looks wrappers up here by implementation with getRemote and registers new
		 * ones with addLocal. writeToParcel reports a wrapper through transitionToRemote once its
		 * binders exist.
		 */
		private static final RemoteInstanceCache<IRaptorAbsSpinner, Remote> instanceCache = new RemoteInstanceCache<IRaptorAbsSpinner, Remote>();
		
		/**
		 * Default factory, which reads the wrapper straight from the parcel through the protected
		 * constructor.
		 */
		private static final IRaptorAbsSpinnerUnmarshaller defaultUnmarshaller = new IRaptorAbsSpinnerUnmarshaller()
		{
			@Override
			public Remote newInstance(Parcel source) 
			{
				return new Remote(source);
			}
		};
		
		/**
		 * Package-visible and replaceable through setUnmarshaller. CREATOR and unmarshall both
		 * read the field each time they run, so a swap affects every later unparcelling, including
		 * one that produces a subclass of Remote.
		 */
		static IRaptorAbsSpinnerUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Android's Parcelable machinery finds this field by name. It delegates to the current
		 * unmarshaller instead of calling the constructor, so a replaced factory also applies to
		 * parcels read by the platform.
		 */
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
		{
			@Override
			public Remote createFromParcel(Parcel source) 
			{
				// Reads the field at call time, so this uses whichever unmarshaller was installed
				// last.
				return unmarshaller.newInstance(source);
			}

			@Override
			public Remote[] newArray(int size) 
			{
				// Only allocates the array; the entries stay null until the platform fills them.
				return new Remote[size];
			}
		};
		
		/**
		 * Set either by writeToParcel in the host, where it holds a local
		 * IRemoteRaptorAbsSpinnerStub, or by the parcel constructor, where it holds whatever
		 * asInterface returned. isLocal and getLocalInterface tell the two cases apart by this
		 * field's class. In a host wrapper that has not yet been parcelled, the field is still
		 * null.
		 */
		private IRemoteRaptorAbsSpinner remoteMe;
		/**
		 * The methods inherited from IRaptorViewParent go through this binder. writeToParcel
		 * builds it with IRaptorViewParent.Remote.createBinder around the same implementation as
		 * remoteMe, passing a null container.
		 */
		private IRemoteRaptorViewParent remoteIRaptorViewParent;
		/**
		 * Carries every IRaptorView method. It is built around the same implementation by
		 * IRaptorView.Remote.createBinder, with a null container.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		/**
		 * Carries the view-group methods (add, remove and child lookup, addStatesFromChildren and
		 * clearFocus). It is built by IRaptorViewGroup.Remote.createBinder with a null container.
		 */
		private IRemoteRaptorViewGroup remoteIRaptorViewGroup;
		/**
		 * Carries the adapter-view methods (empty view, positions, item ids and item listeners).
		 * It is built by IRaptorAdapterView.Remote.createBinder with a null container.
		 */
		private IRemoteRaptorAdapterView remoteIRaptorAdapterView;
		
		/**
		 * Non-null only in a host-side wrapper between its construction in getInstance and its
		 * first writeToParcel, which sets it to null. Because the reference is weak, the wrapper
		 * by itself does not keep the implementation alive.
		 */
		private WeakReference<IRaptorAbsSpinner> impl;
		
		/**
		 * Pid of the process that owns the implementation. It is written first into every parcel,
		 * read back unchanged, and passed to ParcelCache.setRemotePid before every remote call.
		 */
		private final int hostPID;
		
		/**
		 * System.identityHashCode of the implementation, taken in the host process and carried
		 * unchanged through every parcel. equals compares it and hostPID.
		 */
		private final int identityHash;
		
		/**
		 * Host-side constructor, reached only through getInstance. It records this process's pid
		 * and the implementation's identity hash, the pair that every later parcel of this wrapper
		 * carries.
		 */
		private Remote(IRaptorAbsSpinner rpcInterface)
		{
			impl = new WeakReference<IRaptorAbsSpinner>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads the fields in the order writeToParcel wrote them: pid, identity hash, then the
		 * binder array. Protected so that a custom unmarshaller can build a subclass through it.
		 */
		protected Remote(Parcel source)
		{
			hostPID = source.readInt();
			identityHash = source.readInt();
			// The indices must match writeToParcel: 0 spinner, 1 view parent, 2 view, 3 view
			// group, 4 adapter view. asInterface returns the in-process stub when a binder is
			// local and a proxy otherwise.
			IBinder[] binders = source.createBinderArray();
			this.remoteMe = IRemoteRaptorAbsSpinner.Stub.asInterface(binders[0]);
			this.remoteIRaptorViewParent = IRemoteRaptorViewParent.Stub.asInterface(binders[1]);
			this.remoteIRaptorView = IRemoteRaptorView.Stub.asInterface(binders[2]);
			this.remoteIRaptorViewGroup = IRemoteRaptorViewGroup.Stub.asInterface(binders[3]);
			this.remoteIRaptorAdapterView = IRemoteRaptorAdapterView.Stub.asInterface(binders[4]);
		}
		
		@Override
		public final int describeContents() 
		{
			// Returns 0 because the parcel holds only ints and binders, no file descriptors.
			return 0;
		}

		/**
		 * On the first parcelling of a host-side wrapper, creates the five stubs around the
		 * implementation and then drops the weak reference. Later parcellings, and parcellings of
		 * a wrapper that was itself read from a parcel, reuse the binders already held.
		 */
		@Override
		public final void writeToParcel(Parcel dest, int flags) 
		{
			// The two ints go first because the parcel constructor reads them before the binder
			// array.
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);

			IBinder[] binders = new IBinder[5];

			// impl is non-null only before the first parcelling; it is set to null at the end of
			// this block, so the block runs at most once per wrapper.
			if(impl != null)
			{
				// Only the spinner stub gets this wrapper as its container. The four other stubs
				// are created with null.
				this.remoteMe = createBinder(impl.get(), this);
				this.remoteIRaptorViewParent = IRaptorViewParent.Remote.createBinder(impl.get(), null);
				this.remoteIRaptorView = IRaptorView.Remote.createBinder(impl.get(), null);
				this.remoteIRaptorViewGroup = IRaptorViewGroup.Remote.createBinder(impl.get(), null);
				this.remoteIRaptorAdapterView = IRaptorAdapterView.Remote.createBinder(impl.get(), null);
				
				// Must run before impl is set to null, because it reads impl.get().
				instanceCache.transitionToRemote(impl.get(), this);
				
				impl = null;
			}

			// Fills the array in the fixed order that the parcel constructor expects.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIRaptorViewParent.asBinder();
			binders[2] = remoteIRaptorView.asBinder();
			binders[3] = remoteIRaptorViewGroup.asBinder();
			binders[4] = remoteIRaptorAdapterView.asBinder();
			
			dest.writeBinderArray(binders);
		}
		
		@Override
		public boolean equals(Object o)
		{
			// Two wrappers are equal when their pids and identity hashes match, whichever process
			// built them. The binders are not compared.
			return (o instanceof Remote) && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID;
		}

		/**
		 * Consistent with equals, since equal wrappers share identityHash. Wrappers from different
		 * processes that happen to share a hash land in the same bucket, and equals still
		 * separates them by pid.
		 */
		@Override
		public int hashCode()
		{
			return identityHash;
		}
		
		/**
		 * Public so that other code can build a spinner stub. The remote argument is kept by the
		 * stub as its container; writeToParcel passes this wrapper.
		 */
		public static final IRemoteRaptorAbsSpinner createBinder(IRaptorAbsSpinner rpcInterface, Remote remote)
		{
			return new IRemoteRaptorAbsSpinnerStub(rpcInterface, remote);
		}
		
		/**
		 * True when remoteMe is the in-process stub. That holds in the host after parcelling, or
		 * when a parcel is read back in the process that owns the stub. It is false for binder
		 * proxies and for a host wrapper not yet parcelled, because instanceof is false for null.
		 */
		public final boolean isLocal()
		{
			return remoteMe instanceof IRemoteRaptorAbsSpinnerStub;
		}
		
		/**
		 * Returns the real implementation when the stub is local, so code in the owning process
		 * can skip the binder entirely. Otherwise it returns this wrapper, whose methods make
		 * remote calls.
		 */
		public final IRaptorAbsSpinner getLocalInterface()
		{
			return (remoteMe instanceof IRemoteRaptorAbsSpinnerStub) ? ((IRemoteRaptorAbsSpinnerStub)remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID()
		{
			return hostPID;
		}
		
		public final int getIdentityHash()
		{
			return identityHash;
		}
		
		/**
		 * Replaces the factory that CREATOR and unmarshall use. The field is a plain static, and
		 * every later unparcelling in this process goes through the new value.
		 */
		public static final void setUnmarshaller(IRaptorAbsSpinnerUnmarshaller unmarshaller)
		{
			Remote.unmarshaller = unmarshaller;
		}
		
		/**
		 * Same path as CREATOR.createFromParcel, for code that reads a Remote out of a parcel
		 * directly.
		 */
		public static final Remote unmarshall(Parcel source)
		{
			return unmarshaller.newInstance(source);
		}
		
		/**
		 * Keeps one wrapper per implementation while the cache holds it. Null stays null, and an
		 * object that is already a Remote is returned as it is. Otherwise the cache is consulted
		 * before a new wrapper is built and registered. For example, calling getInstance twice
		 * with the same spinner yields the same Remote, so the binders made at its first
		 * parcelling are sent again.
		 */
		public static final Remote getInstance(IRaptorAbsSpinner rpcInterface)
		{
			Remote remote;
			
			if(rpcInterface == null)
			{
				remote = null;
			}
			else if(rpcInterface instanceof Remote)
			{
				remote = (Remote)rpcInterface;
			}
			else if((remote = instanceCache.getRemote(rpcInterface)) == null)
			{
				remote = new Remote(rpcInterface);
				// Registered right after creation, so the next lookup for the same implementation
				// finds this wrapper.
				instanceCache.addLocal(rpcInterface, remote);
			}
			
			return remote;
		}
		
		/**
		 * Delegates to RemoteInstanceCache.clear on the cache that getInstance reads and fills.
		 */
		public static final void clearLiveImpls()
		{
			instanceCache.clear();
		}
		
		/**
		 * Delegates to RemoteInstanceCache.cleanImpls on the same cache that getInstance uses.
		 */
		public static final void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}
		
		/**
		 * Registers only on the spinner binder. All five binders were created together by one
		 * writeToParcel in the host process, so the recipient fires when that process dies.
		 */
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		/**
		 * Removes a recipient registered through linkToDeath on the same binder. The boolean
		 * result of IBinder.unlinkToDeath is discarded.
		 */
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		/**
		 * Every proxy method below follows this shape. It sets the host pid in ParcelCache, makes
		 * the binder call, logs a RemoteException and falls back to a default, and clears the pid
		 * in finally. Here the returned adapter wrapper is unwrapped, so an adapter owned by this
		 * process comes back as its original object.
		 */
		@Override
		public final IRaptorSpinnerAdapter getRaptorAdapter()
		{
			logger.debug("remote call to getRaptorAdapter()");
			IRaptorSpinnerAdapter adapterImpl = null;
			try
			{
				// Set just before the call and cleared in finally, so the pid is in place only
				// while the binder call runs.
				ParcelCache.setRemotePid(getHostPID());
				IRaptorSpinnerAdapter.Remote adapter = remoteMe.getRaptorAdapter();
				// A null result is possible both when the host has no adapter and when the host
				// stub caught an exception; both arrive as null.
				if(adapter != null)
					adapterImpl = adapter.getLocalInterface();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRaptorAdapter()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return adapterImpl;
		}

		@Override
		public final int getCount()
		{
			logger.debug("remote call to getCount()");
			// Pre-set to -1, which stays as the result if the call throws.
			int count = -1;
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				count = remoteMe.getCount();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getCount()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return count;
		}

		@Override
		public final RaptorView getSelectedRaptorView()
		{
			logger.debug("remote call to getSelectedRaptorView()");
			RaptorView view = null;
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				view = remoteMe.getSelectedRaptorView();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getSelectedRaptorView()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return view;
		}

		@Override
		public final int pointToPosition(int x, int y)
		{
			logger.debug("remote call to pointToPosition(int, int)");
			// Pre-set to -1, the same value the host stub returns when the implementation throws.
			int position = -1;
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				position = remoteMe.pointToPosition(x, y);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for pointToPosition(int, int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return position;
		}

		@Override
		public final void setAdapter(IRaptorSpinnerAdapter adapter)
		{
			logger.debug("remote call to setAdapter(IRaptorSpinnerAdapter)");
			try
			{
				// Reuses the cached wrapper when this adapter was wrapped before, so setting the
				// same adapter again sends the same binders after its first parcelling.
				IRaptorSpinnerAdapter.Remote adapterRemote = adapter == null ? null : IRaptorSpinnerAdapter.Remote.getInstance(adapter);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setAdapter(adapterRemote);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setAdapter(IRaptorSpinnerAdapter)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelection(int position, boolean animate)
		{
			logger.debug("remote call to setSelectionAnimated(int, boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSelectionAnimated(position, animate);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setSelectionAnimated(int, boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelection(int position)
		{
			logger.debug("remote call to setSelection(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSelection(position);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setSelection(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View-parent methods start here and use remoteIRaptorViewParent, a separate binder built
		 * around the same implementation.
		 */
		@Override
		public final void bringChildToFront(RaptorView child) 
		{
			logger.debug("remote call to bringChildToFront(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.bringChildToFront(child);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for bringChildToFront(RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged through the view-parent binder. Failure is only logged.
		 */
		@Override
		public final void childDrawableStateChanged(RaptorView child) 
		{
			logger.debug("remote call to childDrawableStateChanged(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.childDrawableStateChanged(child);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same pattern: the child view is sent as an argument, and a RemoteException is logged and
		 * swallowed.
		 */
		@Override
		public final void clearChildFocus(RaptorView child) 
		{
			logger.debug("remote call to clearChildFocus(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.clearChildFocus(child);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for clearChildFocus(RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Returns from inside try, and finally still clears the pid before the value reaches the
		 * caller. The trailing null is reached only after a RemoteException.
		 */
		@Override
		public final RaptorView focusSearch(RaptorView v, int direction) 
		{
			logger.debug("remote call to focusSearch(RaptorView, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.focusSearch(v, direction);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for focusSearch(RaptorView, int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Void forwarder on the view-parent binder. The caller cannot tell a failed call from a
		 * successful one.
		 */
		@Override
		public final void focusableViewAvailable(RaptorView v) 
		{
			logger.debug("remote call to focusableViewAvailable(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.focusableViewAvailable(v);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for focusableViewAvailable(RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * r and offset are handed to the binder call as they are. The result is false both when
		 * the host reports no visible rect and when the call fails.
		 */
		@Override
		public final boolean getChildVisibleRect(RaptorView child, Rect r, Point offset) 
		{
			logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.getChildVisibleRect(child, r, offset);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Unwraps the returned parent with getLocalInterface, so a parent owned by this process
		 * comes back as its original object rather than a proxy.
		 */
		@Override
		public final IRaptorViewParent getRaptorParent() 
		{
			logger.debug("remote call to getRaptorParent()");
			IRaptorViewParent parentImpl = null;
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				IRaptorViewParent.Remote parent = remoteIRaptorViewParent.getRaptorParent();
				if(parent != null)
					parentImpl = parent.getLocalInterface();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRaptorParent()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return parentImpl;
		}

		/**
		 * The dirty rect is passed straight to the view-parent binder. Failure is only logged.
		 */
		@Override
		public final void invalidateChild(RaptorView child, Rect dirty) 
		{
			logger.debug("remote call to invalidateChild(RaptorView, Rect)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.invalidateChild(child, dirty);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Unwraps the returned parent like getRaptorParent does. Null means either that the host
		 * returned no parent or that the call failed.
		 */
		@Override
		public final IRaptorViewParent invalidateRaptorChildInParent(int[] location, Rect dirty) 
		{
			logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
			IRaptorViewParent parentImpl = null;
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				IRaptorViewParent.Remote parent = remoteIRaptorViewParent.invalidateRaptorChildInParent(location, dirty);
				if(parent != null)
					parentImpl = parent.getLocalInterface();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return parentImpl;
		}

		/**
		 * Falls back to false on failure, which reads the same as the host reporting no pending
		 * layout.
		 */
		@Override
		public final boolean isLayoutRequested() 
		{
			logger.debug("remote call to isLayoutRequested()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.isLayoutRequested();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isLayoutRequested()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Forwarded on the view-parent binder; failure is logged only.
		 */
		@Override
		public final void recomputeViewAttributes(RaptorView child) 
		{
			logger.debug("remote call to recomputeViewAttributes(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.recomputeViewAttributes(child);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Both views cross as arguments in the order given. Failure is logged only.
		 */
		@Override
		public final void requestChildFocus(RaptorView child, RaptorView focused) 
		{
			logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestChildFocus(child, focused);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The result is false both on failure and when the host declines to scroll.
		 */
		@Override
		public final boolean requestChildRectangleOnScreen(RaptorView child, Rect rectangle, boolean immediate) 
		{
			logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewParent.requestChildRectangleOnScreen(child, rectangle, immediate);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Forwards the flag unchanged. Because failure is only logged, a touch-intercept request
		 * can be silently lost.
		 */
		@Override
		public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) 
		{
			logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * No arguments. The request is sent through the view-parent binder, not the view binder.
		 */
		@Override
		public final void requestFitSystemWindows() 
		{
			logger.debug("remote call to requestFitSystemWindows()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestFitSystemWindows();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestFitSystemWindows()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sent through the view-parent binder; the IRaptorViewParent interface is where the
		 * requestLayout method this overrides comes from.
		 */
		@Override
		public final void requestLayout() 
		{
			logger.debug("remote call to requestLayout()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestLayout();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestLayout()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Last view-parent method. The methods after it use remoteIRaptorView.
		 */
		@Override
		public final void requestTransparentRegion(RaptorView child) 
		{
			logger.debug("remote call to requestTransparentRegion(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewParent.requestTransparentRegion(child);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestTransparentRegion(RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * View methods start here and use remoteIRaptorView. The result is null on failure,
		 * indistinguishable from the host finding no view with this id.
		 */
		@Override
		public final RaptorView findRaptorViewById(int id) 
		{
			logger.debug("remote call to findRaptorViewById(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.findRaptorViewById(id);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for findRaptorViewById(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Float getters in this group return -1.0f when the call fails.
		 */
		@Override
		public final float getAlpha() 
		{
			logger.debug("remote call to getAlpha()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getAlpha();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getAlpha()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * Integer view getters fall back to -1 on failure. A real value of -1 and a failed call
		 * look the same to the caller.
		 */
		@Override
		public final int getBaseline() 
		{
			logger.debug("remote call to getBaseline()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBaseline();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getBaseline()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, which is also a valid coordinate, so it cannot be used as a failure test.
		 */
		@Override
		public final int getBottom() 
		{
			logger.debug("remote call to getBottom()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getBottom();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getBottom()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getCameraDistance() 
		{
			logger.debug("remote call to getCameraDistance()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getCameraDistance();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getCameraDistance()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * Null on failure, which reads the same as no description being set on the host.
		 */
		@Override
		public final CharSequence getContentDescription() 
		{
			logger.debug("remote call to getContentDescription()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getContentDescription();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getContentDescription()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * outRect is passed to the binder call; on failure it is left untouched and only a log
		 * entry records the error.
		 */
		@Override
		public final void getDrawingRect(Rect outRect) 
		{
			logger.debug("remote call to getDrawingRect(Rect)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.getDrawingRect(outRect);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getDrawingRect(Rect)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * -1 on failure, a value no real laid-out height has.
		 */
		@Override
		public final int getHeight() 
		{
			logger.debug("remote call to getHeight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHeight();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getHeight()", er);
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
		public final int getHorizontalFadingEdgeLength() 
		{
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getHorizontalFadingEdgeLength();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getHorizontalFadingEdgeLength()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, which is the same value as View.NO_ID, so a failed call reads as a view
		 * with no id.
		 */
		@Override
		public final int getId() 
		{
			logger.debug("remote call to getId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getId();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getId()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Boolean view getters fall back to false on failure.
		 */
		@Override
		public final boolean getKeepScreenOn() 
		{
			logger.debug("remote call to getKeepScreenOn()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getKeepScreenOn();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getKeepScreenOn()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * -1 on failure, also a legal coordinate.
		 */
		@Override
		public final int getLeft() 
		{
			logger.debug("remote call to getLeft()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getLeft();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getLeft()", er);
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
		public final int getMeasuredHeight() 
		{
			logger.debug("remote call to getMeasuredHeight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeight();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getMeasuredHeight()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The -1 fallback has all 32 bits set, so a caller splitting it into size and state bits
		 * sees both parts as non-zero.
		 */
		@Override
		public final int getMeasuredHeightAndState() 
		{
			logger.debug("remote call to getMeasuredHeightAndState()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredHeightAndState();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getMeasuredHeightAndState()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure; like the other measured-state getter, it has every state bit set.
		 */
		@Override
		public final int getMeasuredState() 
		{
			logger.debug("remote call to getMeasuredState()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredState();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getMeasuredState()", er);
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
		public final int getMeasuredWidth() 
		{
			logger.debug("remote call to getMeasuredWidth()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidth();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getMeasuredWidth()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Same -1 fallback with all bits set as the height variant.
		 */
		@Override
		public final int getMeasuredWidthAndState() 
		{
			logger.debug("remote call to getMeasuredWidthAndState()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMeasuredWidthAndState();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getMeasuredWidthAndState()", er);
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
		public final int getMinimumHeight() 
		{
			logger.debug("remote call to getMinimumHeight()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getMinimumHeight();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getMinimumHeight()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure equals View.NO_ID, which means there is no explicit next-focus view. A
		 * failed call therefore reads as "none set".
		 */
		@Override
		public final int getNextFocusDownId() 
		{
			logger.debug("remote call to getNextFocusDownId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusDownId();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getNextFocusDownId()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, the same as View.NO_ID.
		 */
		@Override
		public final int getNextFocusForwardId() 
		{
			logger.debug("remote call to getNextFocusForwardId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusForwardId();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getNextFocusForwardId()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, the same as View.NO_ID.
		 */
		@Override
		public final int getNextFocusLeftId() 
		{
			logger.debug("remote call to getNextFocusLeftId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusLeftId();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getNextFocusLeftId()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, the same as View.NO_ID.
		 */
		@Override
		public final int getNextFocusRightId() 
		{
			logger.debug("remote call to getNextFocusRightId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusRightId();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getNextFocusRightId()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, the same as View.NO_ID.
		 */
		@Override
		public final int getNextFocusUpId() 
		{
			logger.debug("remote call to getNextFocusUpId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getNextFocusUpId();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getNextFocusUpId()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Unwraps the returned listener with getLocalInterface, so a listener registered from this
		 * process comes back as the original object. The result is null on failure.
		 */
		@Override
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener() 
		{
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			IRaptorOnFocusChangeListener listenerImpl = null;
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				IRaptorOnFocusChangeListener.Remote listener = remoteIRaptorView.getRaptorOnFocusChangeListener();
				if(listener != null)
					listenerImpl = listener.getLocalInterface();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRaptorOnFocusChangeListener()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return listenerImpl;
		}

		/**
		 * -1 on failure, which is not one of the platform's over-scroll mode constants (0, 1 and
		 * 2).
		 */
		@Override
		public final int getOverScrollMode() 
		{
			logger.debug("remote call to getOverScrollMode()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getOverScrollMode();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getOverScrollMode()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Padding getters return -1 on failure. Real padding is normally zero or more, so -1
		 * stands out.
		 */
		@Override
		public final int getPaddingBottom() 
		{
			logger.debug("remote call to getPaddingBottom()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingBottom();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getPaddingBottom()", er);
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
		public final int getPaddingLeft() 
		{
			logger.debug("remote call to getPaddingLeft()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingLeft();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getPaddingLeft()", er);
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
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingRight();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getPaddingRight()", er);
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
		public final int getPaddingTop() 
		{
			logger.debug("remote call to getPaddingTop()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPaddingTop();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getPaddingTop()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1.0f on failure, which is also a legal pivot coordinate.
		 */
		@Override
		public final float getPivotX() 
		{
			logger.debug("remote call to getPivotX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotX();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getPivotX()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getPivotY() 
		{
			logger.debug("remote call to getPivotY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getPivotY();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getPivotY()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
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
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRight();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRight()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Null on failure; the root view is not unwrapped.
		 */
		@Override
		public final RaptorView getRootRaptorView() 
		{
			logger.debug("remote call to getRootRaptorView()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRootRaptorView();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRootRaptorView()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * -1.0f on failure, which is a valid rotation in degrees, so it cannot signal failure on
		 * its own.
		 */
		@Override
		public final float getRotation() 
		{
			logger.debug("remote call to getRotation()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotation();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRotation()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getRotationX() 
		{
			logger.debug("remote call to getRotationX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationX();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRotationX()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getRotationY() 
		{
			logger.debug("remote call to getRotationY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getRotationY();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRotationY()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure. A real scale of -1 would mirror the view, so this value can also be
		 * legitimate.
		 */
		@Override
		public final float getScaleX() 
		{
			logger.debug("remote call to getScaleX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleX();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getScaleX()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getScaleY() 
		{
			logger.debug("remote call to getScaleY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScaleY();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getScaleY()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1 on failure.
		 */
		@Override
		public final int getScrollBarDefaultDelayBeforeFade() 
		{
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", er);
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
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarFadeDuration();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getScrollBarFadeDuration()", er);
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
		public final int getScrollBarSize() 
		{
			logger.debug("remote call to getScrollBarSize()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarSize();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getScrollBarSize()", er);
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
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollBarStyle();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getScrollBarStyle()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, which is also a legal scroll offset.
		 */
		@Override
		public final int getScrollX() 
		{
			logger.debug("remote call to getScrollX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollX();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getScrollX()", er);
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
		public final int getScrollY() 
		{
			logger.debug("remote call to getScrollY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getScrollY();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getScrollY()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure is 0xFFFFFFFF, which as an ARGB colour is opaque white. A failed call
		 * therefore looks like a solid white colour.
		 */
		@Override
		public final int getSolidColor() 
		{
			logger.debug("remote call to getSolidColor()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getSolidColor();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getSolidColor()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, also a legal coordinate.
		 */
		@Override
		public final int getTop() 
		{
			logger.debug("remote call to getTop()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTop();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getTop()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getTranslationX() 
		{
			logger.debug("remote call to getTranslationX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationX();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getTranslationX()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getTranslationY() 
		{
			logger.debug("remote call to getTranslationY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getTranslationY();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getTranslationY()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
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
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalFadingEdgeLength();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getVerticalFadingEdgeLength()", er);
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
		public final int getVerticalScrollbarPosition() 
		{
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarPosition();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getVerticalScrollbarPosition()", er);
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
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVerticalScrollbarWidth();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getVerticalScrollbarWidth()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure matches none of VISIBLE (0), INVISIBLE (4) or GONE (8), so a failed call
		 * can be told apart from a real state.
		 */
		@Override
		public final int getVisibility() 
		{
			logger.debug("remote call to getVisibility()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getVisibility();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getVisibility()", er);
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
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWidth();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getWidth()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, which like getVisibility falls outside the 0, 4 and 8 visibility
		 * constants.
		 */
		@Override
		public final int getWindowVisibility() 
		{
			logger.debug("remote call to getWindowVisibility()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getWindowVisibility();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getWindowVisibility()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getX() 
		{
			logger.debug("remote call to getX()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getX();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getX()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * -1.0f on failure.
		 */
		@Override
		public final float getY() 
		{
			logger.debug("remote call to getY()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.getY();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getY()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1.0f;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean hasFocus() 
		{
			logger.debug("remote call to hasFocus()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocus();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for hasFocus()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean hasFocusable() 
		{
			logger.debug("remote call to hasFocusable()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasFocusable();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for hasFocusable()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure, so a failed call reads as "no click listeners".
		 */
		@Override
		public final boolean hasOnClickListeners() 
		{
			logger.debug("remote call to hasOnClickListeners()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.hasOnClickListeners();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for hasOnClickListeners()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isActivated() 
		{
			logger.debug("remote call to isActivated()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isActivated();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isActivated()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isClickable() 
		{
			logger.debug("remote call to isClickable()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isClickable();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isClickable()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isDirty() 
		{
			logger.debug("remote call to isDirty()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDirty();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isDirty()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isDrawingCacheEnabled() 
		{
			logger.debug("remote call to isDrawingCacheEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDrawingCacheEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isDrawingCacheEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isDuplicateParentStateEnabled() 
		{
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isDuplicateParentStateEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isDuplicateParentStateEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Forwarded like a setter; the host decides when the redraw happens.
		 */
		@Override
		public final void postInvalidate() 
		{
			logger.debug("remote call to postInvalidate()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidate();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for postInvalidate()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False on failure, which reads as a disabled view.
		 */
		@Override
		public final boolean isEnabled() 
		{
			logger.debug("remote call to isEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isFocusable() 
		{
			logger.debug("remote call to isFocusable()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusable();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isFocusable()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isFocusableInTouchMode() 
		{
			logger.debug("remote call to isFocusableInTouchMode()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocusableInTouchMode();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isFocusableInTouchMode()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isFocused() 
		{
			logger.debug("remote call to isFocused()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isFocused();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isFocused()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isHapticFeedbackEnabled() 
		{
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHapticFeedbackEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isHapticFeedbackEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isHardwareAccelerated() 
		{
			logger.debug("remote call to isHardwareAccelerated()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHardwareAccelerated();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isHardwareAccelerated()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isHorizontalFadingEdgeEnabled() 
		{
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isHorizontalScrollBarEnabled() 
		{
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHorizontalScrollBarEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isHorizontalScrollBarEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isHovered() 
		{
			logger.debug("remote call to isHovered()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isHovered();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isHovered()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isInEditMode() 
		{
			logger.debug("remote call to isInEditMode()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInEditMode();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isInEditMode()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isInTouchMode() 
		{
			logger.debug("remote call to isInTouchMode()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isInTouchMode();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isInTouchMode()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isLongClickable() 
		{
			logger.debug("remote call to isLongClickable()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isLongClickable();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isLongClickable()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isOpaque() 
		{
			logger.debug("remote call to isOpaque()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isOpaque();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isOpaque()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isPaddingRelative() 
		{
			logger.debug("remote call to isPaddingRelative()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPaddingRelative();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isPaddingRelative()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isPressed() 
		{
			logger.debug("remote call to isPressed()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isPressed();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isPressed()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isSaveEnabled() 
		{
			logger.debug("remote call to isSaveEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isSaveEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isSaveFromParentEnabled() 
		{
			logger.debug("remote call to isSaveFromParentEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSaveFromParentEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isSaveFromParentEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isScrollContainer() 
		{
			logger.debug("remote call to isScrollContainer()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollContainer();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isScrollContainer()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isScrollbarFadingEnabled() 
		{
			logger.debug("remote call to isScrollbarFadingEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isScrollbarFadingEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isScrollbarFadingEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isSelected() 
		{
			logger.debug("remote call to isSelected()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSelected();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isSelected()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure, which reads as a view that is not shown.
		 */
		@Override
		public final boolean isShown() 
		{
			logger.debug("remote call to isShown()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isShown();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isShown()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isSoundEffectsEnabled() 
		{
			logger.debug("remote call to isSoundEffectsEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isSoundEffectsEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isSoundEffectsEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isVerticalFadingEdgeEnabled() 
		{
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalFadingEdgeEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean isVerticalScrollBarEnabled() 
		{
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.isVerticalScrollBarEnabled();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for isVerticalScrollBarEnabled()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * This overload maps to postInvalidateWithBounds, because the binder interface cannot
		 * carry two methods with the same name.
		 */
		@Override
		public final void postInvalidate(int left, int top, int right, int bottom) 
		{
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateWithBounds(left, top, right, bottom);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Maps to postInvalidateDelayedWithBounds. The delay goes first, followed by the bounds in
		 * left, top, right, bottom order.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom) 
		{
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayedWithBounds(delayMilliseconds, left, top, right, bottom);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The delay is passed unchanged as a long, with no check on its sign.
		 */
		@Override
		public final void postInvalidateDelayed(long delayMilliseconds) 
		{
			logger.debug("remote call to postInvalidateDelayed(long)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.postInvalidateDelayed(delayMilliseconds);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for postInvalidateDelayed(long)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Maps to requestFocusWithRect. The result is false on failure, which reads the same as
		 * focus being refused.
		 */
		@Override
		public final boolean requestFocus(int direction, Rect previouslyFocusedRect) 
		{
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithRect(direction, previouslyFocusedRect);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestFocusWithRect(int, Rect)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Maps to requestFocusWithDirection; false on failure.
		 */
		@Override
		public final boolean requestFocus(int direction) 
		{
			logger.debug("remote call to requestFocusWithDirection(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusWithDirection(direction);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestFocusWithDirection(int)", er);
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
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocus();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestFocus()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean requestFocusFromTouch() 
		{
			logger.debug("remote call to requestFocusFromTouch()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestFocusFromTouch();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestFocusFromTouch()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle) 
		{
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestRectangleOnScreen(rectangle);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestRectangleOnScreen(Rect)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Maps to requestImmediateRectangleOnScreen so that it does not clash with the
		 * one-argument form; false on failure.
		 */
		@Override
		public final boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) 
		{
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.requestImmediateRectangleOnScreen(rectangle, immediate);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Relative scroll. If the call fails, nothing moves and only a log entry remains.
		 */
		@Override
		public final void scrollBy(int x, int y) 
		{
			logger.debug("remote call to scrollBy(int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollBy(x, y);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for scrollBy(int, int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Absolute scroll; failure is logged only.
		 */
		@Override
		public final void scrollTo(int x, int y) 
		{
			logger.debug("remote call to scrollTo(int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.scrollTo(x, y);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for scrollTo(int, int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Setters in this group forward their argument unchanged. A RemoteException is logged and
		 * swallowed, so the caller never learns that a value was not applied.
		 */
		@Override
		public final void setActivated(boolean activated) 
		{
			logger.debug("remote call to setActivated(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setActivated(activated);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setActivated(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The value crosses unchanged, with no range check on this side.
		 */
		@Override
		public final void setAlpha(float alpha) 
		{
			logger.debug("remote call to setAlpha(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setAlpha(alpha);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setAlpha(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The colour int crosses as it is, for example 0xFF000000 for opaque black.
		 */
		@Override
		public final void setBackgroundColor(int color) 
		{
			logger.debug("remote call to setBackgroundColor(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundColor(color);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setBackgroundColor(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The resource id is resolved on the host side.
		 */
		@Override
		public final void setBackgroundResource(int resid) 
		{
			logger.debug("remote call to setBackgroundResource(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBackgroundResource(resid);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setBackgroundResource(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setBottom(int bottom) 
		{
			logger.debug("remote call to setBottom(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setBottom(bottom);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setBottom(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setCameraDistance(float distance) 
		{
			logger.debug("remote call to setCameraDistance(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setCameraDistance(distance);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setCameraDistance(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setClickable(boolean clickable) 
		{
			logger.debug("remote call to setClickable(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setClickable(clickable);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setClickable(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The CharSequence is handed to the binder call as it is.
		 */
		@Override
		public final void setContentDescription(CharSequence contentDescription) 
		{
			logger.debug("remote call to setContentDescription(CharSequence)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setContentDescription(contentDescription);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setContentDescription(CharSequence)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setDrawingCacheBackgroundColor(int color) 
		{
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheBackgroundColor(color);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setDrawingCacheEnabled(boolean enabled) 
		{
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheEnabled(enabled);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setDrawingCacheQuality(int quality) 
		{
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDrawingCacheQuality(quality);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setDrawingCacheQuality(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setDuplicateParentStateEnabled(boolean enabled) 
		{
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setDuplicateParentStateEnabled(enabled);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Sent through the view binder, like the other view setters.
		 */
		@Override
		public final void setEnabled(boolean enabled) 
		{
			logger.debug("remote call to setEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setEnabled(enabled);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setEnabled(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setFadingEdgeLength(int length) 
		{
			logger.debug("remote call to setFadingEdgeLength(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFadingEdgeLength(length);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setFadingEdgeLength(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setFilterTouchesWhenObscured(boolean enabled) 
		{
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFilterTouchesWhenObscured(enabled);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setFocusable(boolean focusable) 
		{
			logger.debug("remote call to setFocusable(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusable(focusable);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setFocusable(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setFocusableInTouchMode(boolean focusableInTouchMode) 
		{
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setFocusableInTouchMode(focusableInTouchMode);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setFocusableInTouchMode(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) 
		{
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setHasTransientState(boolean hasTransientState) 
		{
			logger.debug("remote call to setHasTransientState(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHasTransientState(hasTransientState);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setHasTransientState(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) 
		{
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) 
		{
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setHovered(boolean hovered) 
		{
			logger.debug("remote call to setHovered(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setHovered(hovered);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setHovered(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged. Passing -1 sets View.NO_ID.
		 */
		@Override
		public final void setId(int id) 
		{
			logger.debug("remote call to setId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setId(id);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setId(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setKeepScreenOn(boolean keepScreenOn) 
		{
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setKeepScreenOn(keepScreenOn);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setKeepScreenOn(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setLabelFor(int id) 
		{
			logger.debug("remote call to setLabelFor(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLabelFor(id);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setLabelFor(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setLayoutDirection(int layoutDirection) 
		{
			logger.debug("remote call to setLayoutDirection(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLayoutDirection(layoutDirection);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setLayoutDirection(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setLeft(int left)
		{
			logger.debug("remote call to setLeft(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLeft(left);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setLeft(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setLongClickable(boolean longClickable) 
		{
			logger.debug("remote call to setLongClickable(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setLongClickable(longClickable);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setLongClickable(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setMinimumHeight(int minHeight) 
		{
			logger.debug("remote call to setMinimumHeight(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumHeight(minHeight);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setMinimumHeight(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setMinimumWidth(int minWidth) 
		{
			logger.debug("remote call to setMinimumWidth(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setMinimumWidth(minWidth);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setMinimumWidth(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setNextFocusDownId(int nextFocusDownId) 
		{
			logger.debug("remote call to setNextFocusDownId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusDownId(nextFocusDownId);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setNextFocusDownId(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setNextFocusForwardId(int nextFocusForwardId) 
		{
			logger.debug("remote call to setNextFocusForwardId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusForwardId(nextFocusForwardId);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setNextFocusForwardId(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setNextFocusLeftId(int nextFocusLeftId) 
		{
			logger.debug("remote call to setNextFocusLeftId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusLeftId(nextFocusLeftId);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setNextFocusLeftId(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setNextFocusRightId(int nextFocusRightId) 
		{
			logger.debug("remote call to setNextFocusRightId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusRightId(nextFocusRightId);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setNextFocusRightId(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setNextFocusUpId(int nextFocusUpId) 
		{
			logger.debug("remote call to setNextFocusUpId(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setNextFocusUpId(nextFocusUpId);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setNextFocusUpId(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The listener is wrapped with its own Remote.getInstance before the call, which reuses a
		 * cached wrapper for a listener registered before. Null crosses as null.
		 */
		@Override
		public final void setOnClickListener(IRaptorOnClickListener listener) 
		{
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try
			{
				// Wrapping happens before setRemotePid. finally clears the pid even if wrapping is
				// the step that failed.
				IRaptorOnClickListener.Remote listenerRemote = listener == null ? null : IRaptorOnClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnClickListener(listenerRemote);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same wrapping as setOnClickListener, using the focus-change listener's Remote.
		 */
		@Override
		public final void setOnFocusChangeListener(IRaptorOnFocusChangeListener l) 
		{
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try
			{
				IRaptorOnFocusChangeListener.Remote listenerRemote = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnFocusChangeListener(listenerRemote);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same wrapping, using IRaptorOnKeyListener.Remote.
		 */
		@Override
		public final void setOnKeyListener(IRaptorOnKeyListener l) 
		{
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try
			{
				IRaptorOnKeyListener.Remote listenerRemote = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnKeyListener(listenerRemote);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same wrapping, using IRaptorOnLongClickListener.Remote.
		 */
		@Override
		public final void setOnLongClickListener(IRaptorOnLongClickListener l) 
		{
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try
			{
				IRaptorOnLongClickListener.Remote listenerRemote = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnLongClickListener(listenerRemote);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same wrapping, using IRaptorOnTouchListener.Remote.
		 */
		@Override
		public final void setOnTouchListener(IRaptorOnTouchListener l) 
		{
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try
			{
				IRaptorOnTouchListener.Remote listenerRemote = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOnTouchListener(listenerRemote);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setOverScrollMode(int overScrollMode) 
		{
			logger.debug("remote call to setOverScrollMode(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setOverScrollMode(overScrollMode);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setOverScrollMode(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * All four values cross in left, top, right, bottom order.
		 */
		@Override
		public final void setPadding(int left, int top, int right, int bottom) 
		{
			logger.debug("remote call to setPadding(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPadding(left, top, right, bottom);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setPadding(int, int, int, int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Uses start and end in place of left and right, in the same argument positions.
		 */
		@Override
		public final void setPaddingRelative(int start, int top, int end, int bottom) 
		{
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPaddingRelative(start, top, end, bottom);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setPivotX(float pivotX) 
		{
			logger.debug("remote call to setPivotX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotX(pivotX);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setPivotX(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setPivotY(float pivotY) 
		{
			logger.debug("remote call to setPivotY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPivotY(pivotY);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setPivotY(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setPressed(boolean pressed) 
		{
			logger.debug("remote call to setPressed(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setPressed(pressed);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setPressed(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setRight(int right) 
		{
			logger.debug("remote call to setRight(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRight(right);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setRight(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setRotation(float rotation) 
		{
			logger.debug("remote call to setRotation(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotation(rotation);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setRotation(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setRotationX(float rotationX) 
		{
			logger.debug("remote call to setRotationX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationX(rotationX);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setRotationX(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setRotationY(float rotationY) 
		{
			logger.debug("remote call to setRotationY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setRotationY(rotationY);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setRotationY(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setSaveEnabled(boolean enabled) 
		{
			logger.debug("remote call to setSaveEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSaveEnabled(enabled);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setSaveEnabled(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScaleX(float scaleX) 
		{
			logger.debug("remote call to setScaleX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleX(scaleX);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setScaleX(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScaleY(float scaleY) 
		{
			logger.debug("remote call to setScaleY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScaleY(scaleY);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setScaleY(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) 
		{
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScrollBarFadeDuration(int scrollBarFadeDuration) 
		{
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarFadeDuration(scrollBarFadeDuration);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setScrollBarFadeDuration(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScrollBarSize(int scrollBarSize) 
		{
			logger.debug("remote call to setScrollBarSize(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarSize(scrollBarSize);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setScrollBarSize(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScrollBarStyle(int style) 
		{
			logger.debug("remote call to setScrollBarStyle(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollBarStyle(style);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setScrollBarStyle(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScrollContainer(boolean isScrollContainer) 
		{
			logger.debug("remote call to setScrollContainer(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollContainer(isScrollContainer);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setScrollContainer(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScrollX(int value) 
		{
			logger.debug("remote call to setScrollX(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollX(value);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setScrollX(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScrollY(int value) 
		{
			logger.debug("remote call to setScrollY(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollY(value);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setScrollY(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setScrollbarFadingEnabled(boolean fadeScrollbars) 
		{
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setScrollbarFadingEnabled(fadeScrollbars);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setSelected(boolean selected) 
		{
			logger.debug("remote call to setSelected(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSelected(selected);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setSelected(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setSoundEffectsEnabled(boolean soundEffectsEnabled) 
		{
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSoundEffectsEnabled(soundEffectsEnabled);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setSystemUiVisibility(int visibility) 
		{
			logger.debug("remote call to setSystemUiVisibility(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setSystemUiVisibility(visibility);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setSystemUiVisibility(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setTextAlignment(int textAlignment) 
		{
			logger.debug("remote call to setTextAlignment(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextAlignment(textAlignment);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setTextAlignment(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setTextDirection(int textDirection) 
		{
			logger.debug("remote call to setTextDirection(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTextDirection(textDirection);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setTextDirection(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setTop(int top) 
		{
			logger.debug("remote call to setTop(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTop(top);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setTop(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setTranslationX(float translationX) 
		{
			logger.debug("remote call to setTranslationX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationX(translationX);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setTranslationX(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setTranslationY(float translationY) 
		{
			logger.debug("remote call to setTranslationY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setTranslationY(translationY);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setTranslationY(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) 
		{
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) 
		{
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setVerticalScrollbarPosition(int position) 
		{
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVerticalScrollbarPosition(position);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setVerticalScrollbarPosition(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setVisibility(int visibility) 
		{
			logger.debug("remote call to setVisibility(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setVisibility(visibility);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setVisibility(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setWillNotCacheDrawing(boolean willNotCacheDrawing) 
		{
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotCacheDrawing(willNotCacheDrawing);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setWillNotDraw(boolean willNotDraw) 
		{
			logger.debug("remote call to setWillNotDraw(boolean)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setWillNotDraw(willNotDraw);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setWillNotDraw(boolean)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setX(float x) 
		{
			logger.debug("remote call to setX(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setX(x);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setX(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded unchanged.
		 */
		@Override
		public final void setY(float y) 
		{
			logger.debug("remote call to setY(float)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorView.setY(y);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setY(float)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * False on failure, which reads the same as no menu being shown.
		 */
		@Override
		public final boolean showContextMenu() 
		{
			logger.debug("remote call to showContextMenu()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.showContextMenu();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for showContextMenu()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure.
		 */
		@Override
		public final boolean willNotCacheDrawing() 
		{
			logger.debug("remote call to willNotCacheDrawing()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotCacheDrawing();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for willNotCacheDrawing()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * False on failure, so a failed call reads as a view that draws.
		 */
		@Override
		public final boolean willNotDraw() 
		{
			logger.debug("remote call to willNotDraw()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorView.willNotDraw();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for willNotDraw()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * View-group methods start here and use remoteIRaptorViewGroup; false on failure.
		 */
		@Override
		public final boolean addStatesFromChildren() 
		{
			logger.debug("remote call to addStatesFromChildren()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.addStatesFromChildren();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for addStatesFromChildren()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return false;
		}

		/**
		 * Adds through the view-group binder. If the call fails, the child is simply not added and
		 * only a log entry shows it.
		 */
		@Override
		public final void addView(RaptorView child) 
		{
			logger.debug("remote call to addView(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addView(child);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for addView(RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Maps to addViewWithIndex on the binder interface.
		 */
		@Override
		public final void addView(RaptorView child, int index) 
		{
			logger.debug("remote call to addViewWithIndex(RaptorView, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addViewWithIndex(child, index);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for addViewWithIndex(RaptorView, int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Maps to addViewWithHeightAndWidth, although width is still passed before height, as in
		 * this signature.
		 */
		@Override
		public final void addView(RaptorView child, int width, int height) 
		{
			logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.addViewWithHeightAndWidth(child, width, height);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded on the view-group binder.
		 */
		@Override
		public final void clearDisappearingChildren() 
		{
			logger.debug("remote call to clearDisappearingChildren()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.clearDisappearingChildren();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for clearDisappearingChildren()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Goes through the view-group binder rather than the view binder.
		 */
		@Override
		public final void clearFocus() 
		{
			logger.debug("remote call to clearFocus()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.clearFocus();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for clearFocus()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Null on failure, which reads the same as nothing being focused.
		 */
		@Override
		public final RaptorView findFocusedRaptorView() 
		{
			logger.debug("remote call to findFocusedRaptorView()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.findFocusedRaptorView();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for findFocusedRaptorView()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * Null on failure, the same as an index with no child.
		 */
		@Override
		public final RaptorView getRaptorChildAt(int index) 
		{
			logger.debug("remote call to getRaptorChildAt(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.getRaptorChildAt(index);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRaptorChildAt(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * -1 on failure, a value no real child count can take.
		 */
		@Override
		public final int getChildCount() 
		{
			logger.debug("remote call to getChildCount()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.getChildCount();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getChildCount()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, which reads the same as the child not being found.
		 */
		@Override
		public final int indexOfChild(RaptorView child) 
		{
			logger.debug("remote call to indexOfChild(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorViewGroup.indexOfChild(child);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for indexOfChild(RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Failure leaves every child in place and is only logged.
		 */
		@Override
		public final void removeAllViews() 
		{
			logger.debug("remote call to removeAllViews()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeAllViews();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for removeAllViews()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Forwarded on the view-group binder.
		 */
		@Override
		public final void removeView(RaptorView view) 
		{
			logger.debug("remote call to removeView(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeView(view);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for removeView(RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The index is passed unchecked, so any range check is the host's.
		 */
		@Override
		public final void removeViewAt(int index) 
		{
			logger.debug("remote call to removeViewAt(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeViewAt(index);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for removeViewAt(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Both start and count are passed unchecked.
		 */
		@Override
		public final void removeViews(int start, int count) 
		{
			logger.debug("remote call to removeViews(int, int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorViewGroup.removeViews(start, count);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for removeViews(int, int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Adapter-view methods start here and use remoteIRaptorAdapterView; null on failure.
		 */
		@Override
		public final RaptorView getEmptyRaptorView() 
		{
			logger.debug("remote call to getEmptyRaptorView()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getEmptyRaptorView();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getEmptyRaptorView()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		/**
		 * -1 on failure, the same value as AdapterView.INVALID_POSITION.
		 */
		@Override
		public final int getFirstVisiblePosition() 
		{
			logger.debug("remote call to getFirstVisiblePosition()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getFirstVisiblePosition();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getFirstVisiblePosition()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The int -1 is widened to the long -1L on failure.
		 */
		@Override
		public final long getItemIdAtPosition(int position) 
		{
			logger.debug("remote call to getItemIdAtPosition(int)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getItemIdAtPosition(position);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getItemIdAtPosition(int)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, the same value as AdapterView.INVALID_POSITION.
		 */
		@Override
		public final int getLastVisiblePosition() 
		{
			logger.debug("remote call to getLastVisiblePosition()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getLastVisiblePosition();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getLastVisiblePosition()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * Unwraps the returned listener with getLocalInterface; null on failure.
		 */
		@Override
		public final IRaptorOnItemClickListener getRaptorOnItemClickListener() 
		{
			logger.debug("remote call to getRaptorOnItemClickListener()");
			IRaptorOnItemClickListener listenerImpl = null;
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				IRaptorOnItemClickListener.Remote listener = remoteIRaptorAdapterView.getRaptorOnItemClickListener();
				if(listener != null)
					listenerImpl = listener.getLocalInterface();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRaptorOnItemClickListener()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return listenerImpl;
		}

		/**
		 * Unwraps the returned listener like the item-click getter; null on failure.
		 */
		@Override
		public final IRaptorOnItemLongClickListener getRaptorOnItemLongClickListener() 
		{
			logger.debug("remote call to getRaptorOnItemLongClickListener()");
			IRaptorOnItemLongClickListener listenerImpl = null;
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				IRaptorOnItemLongClickListener.Remote listener = remoteIRaptorAdapterView.getRaptorOnItemLongClickListener();
				if(listener != null)
					listenerImpl = listener.getLocalInterface();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRaptorOnItemLongClickListener()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return listenerImpl;
		}

		/**
		 * Unwraps the returned listener like the other listener getters; null on failure.
		 */
		@Override
		public final IRaptorOnItemSelectedListener getRaptorOnItemSelectedListener() 
		{
			logger.debug("remote call to getRaptorOnItemSelectedListener()");
			IRaptorOnItemSelectedListener listenerImpl = null;
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				IRaptorOnItemSelectedListener.Remote listener = remoteIRaptorAdapterView.getRaptorOnItemSelectedListener();
				if(listener != null)
					listenerImpl = listener.getLocalInterface();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getRaptorOnItemSelectedListener()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return listenerImpl;
		}

		/**
		 * -1 on failure, the same value as AdapterView.INVALID_POSITION.
		 */
		@Override
		public final int getPositionForView(RaptorView view) 
		{
			logger.debug("remote call to getPositionForView(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getPositionForView(view);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getPositionForView(RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The int -1 is widened to -1L on failure.
		 */
		@Override
		public final long getSelectedItemId() 
		{
			logger.debug("remote call to getSelectedItemId()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getSelectedItemId();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getSelectedItemId()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * -1 on failure, the same value as AdapterView.INVALID_POSITION, so a failed call reads as
		 * "nothing selected".
		 */
		@Override
		public final int getSelectedItemPosition() 
		{
			logger.debug("remote call to getSelectedItemPosition()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIRaptorAdapterView.getSelectedItemPosition();
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for getSelectedItemPosition()", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return -1;
		}

		/**
		 * The view crosses as it is, without wrapping.
		 */
		@Override
		public final void setEmptyView(RaptorView emptyView) 
		{
			logger.debug("remote call to setEmptyView(RaptorView)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setEmptyView(emptyView);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setEmptyView(RaptorView)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Wraps the listener with IRaptorOnItemClickListener.Remote.getInstance before setting the
		 * pid; null crosses as null.
		 */
		@Override
		public final void setOnItemClickListener(IRaptorOnItemClickListener listener) 
		{
			logger.debug("remote call to setOnItemClickListener(IRaptorOnItemClickListener)");
			try
			{
				IRaptorOnItemClickListener.Remote listenerRemote = listener == null ? null : IRaptorOnItemClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setOnItemClickListener(listenerRemote);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setOnItemClickListener(IRaptorOnItemClickListener)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same wrapping as the item-click setter, using the long-click listener's Remote.
		 */
		@Override
		public final void setOnItemLongClickListener(IRaptorOnItemLongClickListener listener) 
		{
			logger.debug("remote call to setOnItemLongClickListener(IRaptorOnItemLongClickListener)");
			try
			{
				IRaptorOnItemLongClickListener.Remote listenerRemote = listener == null ? null : IRaptorOnItemLongClickListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setOnItemLongClickListener(listenerRemote);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setOnItemLongClickListener(IRaptorOnItemLongClickListener)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * Same wrapping, using IRaptorOnItemSelectedListener.Remote.
		 */
		@Override
		public final void setOnItemSelectedListener(IRaptorOnItemSelectedListener listener) 
		{
			logger.debug("remote call to setOnItemSelectedListener(IRaptorOnItemSelectedListener)");
			try
			{
				IRaptorOnItemSelectedListener.Remote listenerRemote = listener == null ? null : IRaptorOnItemSelectedListener.Remote.getInstance(listener);
				ParcelCache.setRemotePid(getHostPID());
				remoteIRaptorAdapterView.setOnItemSelectedListener(listenerRemote);
			}
			catch(RemoteException er)
			{
				logger.error("Remote call failed for setOnItemSelectedListener(IRaptorOnItemSelectedListener)", er);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Host-side binder object. Incoming calls arrive on binder threads and are passed to the
		 * real implementation. Every call into the implementation sits in a catch of Throwable, so
		 * an exception there becomes a log entry and a default result. Only the two setSelection
		 * calls are moved to the main thread.
		 */
		private static final class IRemoteRaptorAbsSpinnerStub extends IRemoteRaptorAbsSpinner.Stub
		{
			/**
			 * Message.what codes that tell the shared handler which params class Message.obj
			 * holds.
			 */
			private static final int WHAT_SETSELECTIONANIMATED = 0;
			private static final int WHAT_SETSELECTION = 1;
			
			/**
			 * Reusable holders for setSelectionAnimated, shared by every stub. Stack extends
			 * Vector, so each push and pop is synchronized on its own; the isEmpty-then-pop pair
			 * is additionally guarded by the pool's lock.
			 */
			private static final Stack<SetSelectionAnimatedParams> setSelectionAnimatedParamsPool = new Stack<SetSelectionAnimatedParams>();
			
			/**
			 * Pool of holders for the one-argument setSelection, shared in the same way as the
			 * animated pool.
			 */
			private static final Stack<SetSelectionParams> setSelectionParamsPool = new Stack<SetSelectionParams>();
			
			// Runs selection changes on the main thread, then wakes the binder thread waiting on the params object.
			private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() 
			{
				// Returns true for every message, so Handler does not go on to its own
				// handleMessage.
				@Override
				public boolean handleMessage(Message msg) 
				{
					switch (msg.what) 
					{
						case WHAT_SETSELECTIONANIMATED:
							SetSelectionAnimatedParams setSelectionAnimatedParams = (SetSelectionAnimatedParams)msg.obj;
							// This runs on the main thread. An exception thrown here is logged,
							// and the notify below still runs.
							try
							{
								setSelectionAnimatedParams.rpcInterface.setSelection(setSelectionAnimatedParams.position, setSelectionAnimatedParams.animate);
							}
							catch(Throwable th)
							{
								logger.error("setSelection(int, boolean) failed on main thread", th);
							}
							// The binder thread holds this lock from before sendMessage until wait
							// releases it. This block therefore cannot run before the waiter is
							// waiting, and the notify cannot be lost.
							synchronized (setSelectionAnimatedParams) 
							{
								setSelectionAnimatedParams.notify();
							}
							break;
						case WHAT_SETSELECTION:
							// Same handshake as the animated case, without the animate flag.
							SetSelectionParams setSelectionParams = (SetSelectionParams)msg.obj;
							try
							{
								setSelectionParams.rpcInterface.setSelection(setSelectionParams.position);
							}
							catch(Throwable th)
							{
								logger.error("setSelection(int) failed on main thread", th);
							}
							// Taken under the same monitor the binder thread waits on, for the
							// reason given in the animated case.
							synchronized (setSelectionParams) 
							{
								setSelectionParams.notify();
							}
							break;
					}
					return true;
				}
			});
			
			/**
			 * Id of the main looper's thread. The setSelection methods compare the current
			 * thread's id against it to decide whether to call directly or post.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			
			/**
			 * A strong reference, unlike the weak one in Remote, so the implementation stays
			 * reachable for as long as this stub is.
			 */
			private final IRaptorAbsSpinner rpcInterface;
			private final IRaptorAbsSpinner.Remote remoteContainer;
			
			public IRemoteRaptorAbsSpinnerStub(IRaptorAbsSpinner rpcInterface, IRaptorAbsSpinner.Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			/**
			 * Wraps the implementation's adapter with IRaptorSpinnerAdapter.Remote.getInstance so
			 * that it can be returned over binder. The result is null when there is no adapter or
			 * when the call throws.
			 */
			@Override
			public final IRaptorSpinnerAdapter.Remote getRaptorAdapter() throws RemoteException 
			{
				try
				{
					IRaptorSpinnerAdapter adapter = rpcInterface.getRaptorAdapter();
					if(adapter != null)
						return IRaptorSpinnerAdapter.Remote.getInstance(adapter);
				}
				catch(Throwable th)
				{
					logger.error("getRaptorAdapter() failed", th);
				}
				return null;
			}

			/**
			 * -1 when the implementation throws.
			 */
			@Override
			public final int getCount() throws RemoteException 
			{
				try
				{
					return rpcInterface.getCount();
				}
				catch(Throwable th)
				{
					logger.error("getCount() failed", th);
				}
				return -1;
			}

			/**
			 * Null when the implementation throws.
			 */
			@Override
			public final RaptorView getSelectedRaptorView() throws RemoteException 
			{
				try
				{
					return rpcInterface.getSelectedRaptorView();
				}
				catch(Throwable th)
				{
					logger.error("getSelectedRaptorView() failed", th);
				}
				return null;
			}

			/**
			 * -1 when the implementation throws.
			 */
			@Override
			public final int pointToPosition(int x, int y) throws RemoteException 
			{
				try
				{
					return rpcInterface.pointToPosition(x, y);
				}
				catch(Throwable th)
				{
					logger.error("pointToPosition(int, int) failed", th);
				}
				return -1;
			}

			/**
			 * The incoming wrapper is unwrapped with getLocalInterface before the try, so only the
			 * setAdapter call itself is guarded.
			 */
			@Override
			public final void setAdapter(IRaptorSpinnerAdapter.Remote adapter) throws RemoteException 
			{
				IRaptorSpinnerAdapter adapterTemp = adapter == null ? null : adapter.getLocalInterface();
				try
				{
					rpcInterface.setAdapter(adapterTemp);
				}
				catch(Throwable th)
				{
					logger.error("setAdapter(IRaptorSpinnerAdapter) failed", th);
				}
			}

			/**
			 * Makes sure the selection runs on the main thread. It calls directly when already
			 * there; otherwise it posts a pooled params object and blocks this binder thread until
			 * the handler notifies. Trace from a binder thread: pop or create params, fill in the
			 * three fields, lock, send, wait. The main thread then calls setSelection and
			 * notifies, and this thread clears the reference and returns the holder to the pool.
			 */
			@Override
			public final void setSelectionAnimated(int position, boolean animate) throws RemoteException 
			{
				try
				{
					// The direct call is needed here: posting and then waiting on the main thread
					// would block the only thread that could run the message.
					if(Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setSelection(position, animate);
					}
					else
					{
						SetSelectionAnimatedParams params;
						
						// isEmpty and pop run under one lock, so two binder threads cannot both
						// see one holder left and pop it twice.
						synchronized (setSelectionAnimatedParamsPool) 
						{
							if(setSelectionAnimatedParamsPool.isEmpty())
								params = new SetSelectionAnimatedParams();
							else
								params = setSelectionAnimatedParamsPool.pop();
						}
						
						params.rpcInterface = rpcInterface;
						params.position = position;
						params.animate = animate;
						
						// The message is sent while this thread holds params, which ties it to the
						// notify in the handler.
						synchronized (params) 
						{
							handler.sendMessage(handler.obtainMessage(WHAT_SETSELECTIONANIMATED, params));
							// wait releases the monitor and blocks until the handler's notify. An
							// InterruptedException goes to the outer catch and is logged.
							params.wait();
						}
						
						// Cleared so that a holder sitting in the pool does not keep the
						// implementation reachable.
						params.rpcInterface = null;
						
						setSelectionAnimatedParamsPool.push(params);
					}
				}
				catch(Throwable th)
				{
					logger.error("setSelectionAnimated(int, boolean) failed", th);
				}
			}

			/**
			 * Same main-thread handoff as setSelectionAnimated, using the SetSelectionParams pool
			 * and the WHAT_SETSELECTION code.
			 */
			@Override
			public final void setSelection(int position) throws RemoteException 
			{
				try
				{
					// Direct call on the main thread, for the same reason as in the animated
					// variant.
					if(Thread.currentThread().getId() == mainThread)
					{
						rpcInterface.setSelection(position);
					}
					else
					{
						SetSelectionParams params;
						
						synchronized (setSelectionParamsPool) 
						{
							if(setSelectionParamsPool.isEmpty())
								params = new SetSelectionParams();
							else
								params = setSelectionParamsPool.pop();
						}
						
						params.rpcInterface = rpcInterface;
						params.position = position;
						
						// Same lock-send-wait order as the animated variant, so the handler's
						// notify cannot be missed.
						synchronized (params) 
						{
							handler.sendMessage(handler.obtainMessage(WHAT_SETSELECTION, params));
							params.wait();
						}
						
						// Cleared before the holder goes back to the pool.
						params.rpcInterface = null;
						
						setSelectionParamsPool.push(params);
					}
				}
				catch(Throwable th)
				{
					logger.error("setSelection(int) failed", th);
				}
			}
			
			/**
			 * Read by Remote.getLocalInterface to hand out the real implementation when the stub
			 * is in-process.
			 */
			public IRaptorAbsSpinner getLocalInterface()
			{
				return rpcInterface;
			}
			
			/**
			 * Mutable holder passed as Message.obj. Its monitor is the handshake point between the
			 * waiting binder thread and the main thread.
			 */
			private static final class SetSelectionAnimatedParams
			{
				public IRaptorAbsSpinner rpcInterface;
				public int position;
				public boolean animate;
			}
			
			/**
			 * Same role as SetSelectionAnimatedParams, without the animate flag.
			 */
			private static final class SetSelectionParams
			{
				public IRaptorAbsSpinner rpcInterface;
				public int position;
			}
		}
	}
	
	/**
	 * Implicitly public and static as a member of an interface. setUnmarshaller installs an
	 * implementation, and CREATOR and unmarshall call newInstance for each parcel.
	 */
	interface IRaptorAbsSpinnerUnmarshaller
	{
		public Remote newInstance(Parcel source);
	}
}
