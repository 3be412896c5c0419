/*
 * Defines a list adapter that adds per-item enablement to IRaptorAdapter, plus a Parcelable
 * wrapper that carries an implementation across processes over Binder. In the owning process,
 * getInstance wraps a local implementation in a cached Remote that holds it only weakly. The first
 * writeToParcel creates two stubs, one for the list-adapter calls and one for the base adapter
 * calls, and writes their binders; after that the wrapper holds no local reference. In the
 * receiving process the parcel constructor rebuilds proxies from those binders. Each proxy method
 * sets the host pid in ParcelCache around the call, logs any RemoteException and returns a
 * fallback value.
 */
package gov.welvovel.api.ui.widget;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.database.IRaptorDataSetObserver;
import gov.welvovel.remote.ui.widget.IRemoteRaptorAdapter;
import gov.welvovel.remote.ui.widget.IRemoteRaptorListAdapter;
import gov.welvovel.ui.RaptorListAdapter;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorListAdapter extends IRaptorAdapter
{
	boolean areAllItemsEnabled();
	
	boolean isEnabled(final int pos);

	public static class Remote implements Parcelable, IRaptorListAdapter, IRemoteAPI<IRaptorListAdapter>, RaptorListAdapter
	{
		private static final Logger logger = Logger.getLogger(Remote.class);
		
		/**
		 * Shared by every wrapper, so getInstance hands back the same Remote for the same
		 * implementation; writeToParcel moves the entry to its remote state through
		 * transitionToRemote.
		 */
		private static final RemoteInstanceCache<IRaptorListAdapter, Remote> instanceCache = new RemoteInstanceCache<IRaptorListAdapter, Remote>();
		
		/**
		 * Set once on either side; together with identityHash it identifies the wrapped
		 * implementation in every process that holds a copy.
		 */
		private final int hostPID;
		private final int identityHash;
		
		/**
		 * Both binder interfaces stay null on the owning side until the first writeToParcel; a
		 * parcel-built wrapper gets them in its constructor.
		 */
		private IRemoteRaptorAdapter remoteIRaptorAdapter;
		private IRemoteRaptorListAdapter remoteMe;
		/**
		 * Non-null only on the owning side before the first write; writeToParcel sets it to null
		 * once the stubs exist.
		 */
		private WeakReference<IRaptorListAdapter> impl;
		
		//
		//  Remote constructor
		//
		private Remote(final IRaptorListAdapter rpcInterface)
		{
			// A weak reference, so the wrapper alone does not keep the implementation alive; get()
			// can return null once it is collected.
			this.impl = new WeakReference<IRaptorListAdapter>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			// Taken from the implementation rather than the wrapper, so the value survives
			// parceling and supports equality across processes.
			this.identityHash = System.identityHashCode(rpcInterface);
			}
		
		/**
		 * Reads must follow the order used in writeToParcel: version, host pid, identity hash,
		 * then a binder array with the list-adapter binder at index 0 and the base adapter binder
		 * at index 1.
		 */
		protected Remote(final Parcel in)
		{
			//  parcel version, only one is possible
			in.readInt();
		
			this.hostPID = in.readInt();
			this.identityHash = in.readInt();
			final IBinder binders[] = in.createBinderArray();
			this.remoteMe = IRemoteRaptorListAdapter.Stub.asInterface(binders[0]);
			this.remoteIRaptorAdapter = gov.welvovel.remote.ui.widget.IRemoteRaptorAdapter.Stub.asInterface(binders[1]);
		}
		
		
		//
		//  Parcelable implementation
		//
		public final int describeContents() 
		{
			return 0;
		}

		public final void writeToParcel(final Parcel dest, final int parcelFlags) 
		{
			// The version is read and discarded on the receiving side, so any change to the field
			// layout must change both methods together.
			dest.writeInt(6);  //  DON'T FORGET TO INCREMENT VERSION NUMBER WHEN MODIFIED
			
			//  Write host PID to parcel
			dest.writeInt(this.hostPID);
			
			//  Write identity hash code to support transitive equality and remote support
			dest.writeInt(this.identityHash);
			
			//  Write remote interface binders to parcel
			final IBinder binders[] = new IBinder[2];
			// Only the first write creates stubs; later writes reuse remoteMe and
			// remoteIRaptorAdapter. From this point the stubs hold the implementation strongly, in
			// place of the weak reference.
			if(this.impl != null)
			{
				this.remoteMe = createBinder(this.impl.get(), this);
				// The base adapter stub gets a null container because this wrapper only tracks its
				// own list-adapter stub.
				this.remoteIRaptorAdapter = gov.welvovel.api.ui.widget.IRaptorAdapter.Remote.createBinder(this.impl.get(), null);
				
				instanceCache.transitionToRemote(this.impl.get(), this);
				this.impl = null;
			}
			binders[0] = this.remoteMe.asBinder();
			binders[1] = this.remoteIRaptorAdapter.asBinder();
			dest.writeBinderArray(binders);
		}
		
		//
		//  Standard equals
		//
		@Override
		public boolean equals(final Object o)
		{
			// Equality rests on the host pid and identity hash, so a proxy received in another
			// process equals the wrapper it was written from.
			return (o instanceof Remote && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID);
		}

		/**
		 * Consistent with equals, since equal wrappers always share identityHash.
		 */
		@Override
		public int hashCode()
		{
			return this.identityHash;
		}

		//
		//  Binder generator
		//
		public static final IRemoteRaptorListAdapter createBinder(final IRaptorListAdapter rpcInterface, final Remote remoteContainer)
		{
			return new IRemoteRaptorListAdapterStub(rpcInterface, remoteContainer);
		}
	
		//
		//  IRemoteAPI implementation
		//
		public final boolean isLocal()
		{
			 // True when the implementation lives here: impl is still held, or remoteMe is the
			 // stub made in this process.
			 return this.impl != null || this.remoteMe instanceof IRemoteRaptorListAdapterStub;
		}
	
		public final IRaptorListAdapter getLocalInterface()
		{
			if(this.impl != null)
				return this.impl.get();
			// Three cases: the held implementation before parceling, the stub's implementation
			// after parceling in the owning process, or this proxy itself in another process.
			return this.remoteMe instanceof IRemoteRaptorListAdapterStub ? ((IRemoteRaptorListAdapterStub)this.remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID()
		{
			return this.hostPID;
		}
		
		public final int getIdentityHash()
		{
			return this.identityHash;
		}

		//
		//  Parcel marshaling
		//
		private static final IRaptorListAdapterUnmarshaller defaultUnmarshaller = new IRaptorListAdapterUnmarshaller() {
			public Remote newInstance(final Parcel in)
			{
				return new Remote(in);
			}};
			
		/**
		 * Replaceable through setUnmarshaller; both unmarshall and CREATOR go through it, so a
		 * replacement changes every parcel read.
		 */
		static IRaptorListAdapterUnmarshaller unmarshaller = defaultUnmarshaller;
			
		public static final void setUnmarshaller(final IRaptorListAdapterUnmarshaller unmarshaller)
		{
			Remote.unmarshaller = unmarshaller;
		}
			
		public static final Remote unmarshall(Parcel in)
		{
			return unmarshaller.newInstance(in);
		}
			
		/**
		 * Lets Parcel reconstruct a Remote, for example through readParcelable, using whichever
		 * unmarshaller is currently set.
		 */
		public static final Creator<Remote> CREATOR = new Creator<Remote>() 
		{
			public Remote createFromParcel(final Parcel in) 
			{
				return unmarshaller.newInstance(in);
			}

			public Remote[] newArray(final int size) 
			{
				return new Remote[size];
			}
		};
			
		//
		//  Shorthand and caching methods
		//
		public static final Remote getInstance(final IRaptorListAdapter rpcInterface)
		{
			// A null argument gives null, an existing Remote is returned unchanged so it is never
			// wrapped twice, and any other implementation gets its cached wrapper or a new one
			// that is added to the cache.
			Remote retVal = null;
			if(rpcInterface == null)
				retVal = null;
			else if(rpcInterface instanceof Remote)
				retVal = (Remote)rpcInterface;
			else
			{
				retVal = instanceCache.getRemote(rpcInterface);
				if(retVal == null)
				{
					retVal = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, retVal);
				}
			}
			
			return retVal;
		}
		
		public static final void clearLiveImpls()
		{
			instanceCache.clear();
		}
		
		public static final void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}
		
		//
		//  Death recipient and interrogation methods
		//
		public final void linkToDeath(final IBinder.DeathRecipient recipient, final int flags) throws RemoteException
		{
			// Needs remoteMe, so it only works after the wrapper has been written to or read from
			// a parcel.
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(final IBinder.DeathRecipient recipient, final int flags)
		{
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		//
		//  Remote stub
		//
		private static final class IRemoteRaptorListAdapterStub extends IRemoteRaptorListAdapter.Stub
		{
			private final IRaptorListAdapter rpcInterface;
			private final Remote remoteContainer;
			
			/**
			 * The container is kept alongside the implementation but is not used by the methods
			 * shown here.
			 */
			public IRemoteRaptorListAdapterStub(final IRaptorListAdapter rpcInterface, final Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}

			/**
			 * Runs in the owning process on a Binder call. Any Throwable from the implementation
			 * is logged and false is returned, so the calling process never sees the failure.
			 */
			public final boolean areAllItemsEnabled()
			throws RemoteException
			{
				boolean retVal = false;
				try
				{
					retVal = this.rpcInterface.areAllItemsEnabled();
				}
				catch(Throwable e)
				{
					logger.error("areAllItemsEnabled() failed", e);
				}
				
				return retVal;
			}

			/**
			 * The same as areAllItemsEnabled: a failure in the implementation reaches the caller
			 * as false.
			 */
			public final boolean isEnabled(final int pos)
			throws RemoteException
			{
				boolean retVal = false;
				try
				{
					retVal = this.rpcInterface.isEnabled(pos);
				}
				catch(Throwable e)
				{
					logger.error("isEnabled(int) failed", e);
				}
				
				return retVal;
			}
			
			
			//
			//  Stub helper methods
			//
			
			public IRaptorListAdapter getLocalInterface()
			{
				return this.rpcInterface;
			}
		}
		//  End Remote stub

		//
		//  Parcel proxy methods
		//
		public final boolean areAllItemsEnabled()
		{
			logger.debug("remote call to areAllItemsEnabled()");
			
			boolean retVal = false;
			try
			{
				// Sets the host pid before the Binder call so that ParcelCache can see which
				// process the call targets; the finally block clears it even when the call throws.
				ParcelCache.setRemotePid(this.getHostPID());
				retVal = this.remoteMe.areAllItemsEnabled();
			}
			catch(RemoteException e)
			{
				// Failures are logged, not rethrown, so callers cannot tell a dead host from a
				// false result.
				logger.error("Remote call failed for areAllItemsEnabled()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
			return retVal;
		}
		
		public final boolean isEnabled(final int pos)
		{
			logger.debug("remote call to isEnabled(int)");
			
			boolean retVal = false;
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				retVal = this.remoteMe.isEnabled(pos);
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for isEnabled(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
			return retVal;
		}
		
		//  IRaptorAdapter methods for proxy
		public final int getCount()
		{
			logger.debug("remote call to getCount()");
			
			// A failed call returns -1 rather than a count, and callers must treat that as an
			// error value.
			int retVal = -1;
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				retVal = this.remoteIRaptorAdapter.getCount();
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for getCount()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
			return retVal;
		}
		
		public final String getItemToString(final int pos)
		{
			logger.debug("remote call to getItemToString(int)");
			
			// A null result can mean either that the remote side returned null or that the call
			// failed.
			String retVal = null;
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				retVal = this.remoteIRaptorAdapter.getItemToString(pos);
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for getItemToString(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
			return retVal;
		}
		
		public final long getItemId(final int pos)
		{
			logger.debug("remote call to getItemId(int)");
			
			// Like getCount, a failed call yields -1, which the caller cannot tell apart from an
			// id of -1.
			long retVal = -1;
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				retVal = this.remoteIRaptorAdapter.getItemId(pos);
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for getItemId(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
			return retVal;
		}
		
		public final int getItemViewType(final int pos)
		{
			logger.debug("remote call to getItemViewType(int)");
			
			int retVal = -1;
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				retVal = this.remoteIRaptorAdapter.getItemViewType(pos);
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for getItemViewType(int)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
			return retVal;
		}
		
		public final RaptorView getView(final int pos, final RaptorView convertView, final RaptorViewGroup parent)
		{
			logger.debug("remote call to getView(int, RaptorView, RaptorViewGroup)");
			
			RaptorView retVal = null;
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// Both views are passed to the generated Binder interface and sent to the host
				// process; the returned view comes back in the same way, or null on failure.
				retVal = this.remoteIRaptorAdapter.getView(pos, convertView, parent);
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for getView(int, RaptorView, RaptorViewGroup)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
			return retVal;
		}
		
		public final int getViewTypeCount()
		{
			logger.debug("remote call to getViewTypeCount()");
			
			int retVal = -1;
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				retVal = this.remoteIRaptorAdapter.getViewTypeCount();
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for getViewTypeCount()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
			return retVal;
		}
		
		public final boolean hasStableIds()
		{
			logger.debug("remote call to hasStableIds()");
			
			boolean retVal = false;
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				retVal = this.remoteIRaptorAdapter.hasStableIds();
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for hasStableIds()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
			return retVal;
		}
		
		public final boolean isEmpty()
		{
			logger.debug("remote call to isEmpty()");
			
			boolean retVal = false;
			try
			{
				ParcelCache.setRemotePid(this.getHostPID());
				// The call goes to the host process rather than being worked out from getCount; a
				// failure gives false, and the caller cannot tell it from a non-empty adapter.
				retVal = this.remoteIRaptorAdapter.isEmpty();
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for isEmpty()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
			return retVal;
		}
		
		public final void registerDataSetObserver(final IRaptorDataSetObserver observer)
		{
			logger.debug("remote call to registerDataSetObserver(IRaptorDataSetObserver)");
			
			try
			{
				// The observer is wrapped in its own Parcelable Remote so that it can cross the
				// Binder call; a null observer passes through as null. Because getInstance returns
				// the cached wrapper, a later unregister with the same observer sends an equal
				// wrapper.
				final IRaptorDataSetObserver.Remote remoteImpl = (observer == null ? null : IRaptorDataSetObserver.Remote.getInstance(observer));
				
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorAdapter.registerDataSetObserver(remoteImpl);
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for registerDataSetObserver(IRaptorDataSetObserver)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
		}
		}
		
		public final void unregisterDataSetObserver(final IRaptorDataSetObserver observer)
		{
			logger.debug("remote call to unregisterDataSetObserver(IRaptorDataSetObserver)");
			
			try
			{
				// Uses the same getInstance lookup as registration, so the host process receives a
				// wrapper equal to the one it stored.
				final IRaptorDataSetObserver.Remote remoteImpl = (observer == null ? null : IRaptorDataSetObserver.Remote.getInstance(observer));
				
				ParcelCache.setRemotePid(this.getHostPID());
				this.remoteIRaptorAdapter.unregisterDataSetObserver(remoteImpl);
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for unregisterDataSetObserver(IRaptorDataSetObserver)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			
			return;
		}
	}
	
	/**
	 * Hook for building a Remote from a parcel; the protected parcel constructor lets a
	 * replacement return a subclass.
	 */
	public static interface IRaptorListAdapterUnmarshaller
	{
		Remote newInstance(final Parcel in);
	}
}
