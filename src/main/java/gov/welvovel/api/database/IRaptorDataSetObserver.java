/*
 * Lets a data-set observer in one process be called from another over Binder, with
 * IRaptorDataSetObserver as the callback contract. Remote is the parcelable container: getInstance
 * wraps a local observer under a weak reference, and the first writeToParcel swaps that reference
 * for a stub binder that later marshalling reuses. On the receiving side CREATOR or unmarshall
 * rebuilds a container around a proxy, whose onChanged and onInvalidated forward through Binder
 * with the host PID set in ParcelCache. The stub then runs the real observer on the main looper
 * and blocks the calling thread until it returns.
 */
package gov.welvovel.api.database;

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
import gov.welvovel.remote.database.IRemoteRaptorDataSetObserver;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * This class encapsulates remote interactions with observers of data set changes. 
 */
public interface IRaptorDataSetObserver
{
	public abstract void onChanged();

	public abstract void onInvalidated();
	
	/**
	 * Marshalable, unboxing wrapper for remote IRaptorDataSetObserver clients,
	 */
	public static class Remote implements Parcelable, IRaptorDataSetObserver, IRemoteAPI<IRaptorDataSetObserver>
	{
		// Instance cache
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Shared by all containers of this type: getInstance looks up and registers local
		 * observers here, and writeToParcel moves an entry to its remote state on first
		 * marshalling.
		 */
		private static final RemoteInstanceCache<IRaptorDataSetObserver, IRaptorDataSetObserver.Remote> instanceCache = new RemoteInstanceCache<IRaptorDataSetObserver, IRaptorDataSetObserver.Remote>();	
		
		// Remote interface reference
		private final int hostPID;
		/**
		 * Identity hash of the wrapped observer in its host process; together with hostPID it is
		 * the container's identity for equals and hashCode, and it travels in the parcel.
		 */
		private final int identityHash;
		/**
		 * Binder interface used for forwarding: null on the host side until the first
		 * writeToParcel, set from the parcel on the receiving side.
		 */
		private IRemoteRaptorDataSetObserver remoteMe;
		/**
		 * Weak hold on the local observer before marshalling, so the container alone does not keep
		 * it alive; writeToParcel nulls it once the stub exists.
		 */
		private WeakReference<IRaptorDataSetObserver> impl;
		
		// Unmarshaller registry
		private static final IRaptorDataSetObserverUnmarshaller defaultUnmarshaller = new IRaptorDataSetObserverUnmarshaller()
		{
			@Override
			public IRaptorDataSetObserver.Remote newInstance(Parcel parcel)
			{
				return new IRaptorDataSetObserver.Remote(parcel);
			}
		};
		/**
		 * Package-visible and replaceable through setUnmarshaller; CREATOR and unmarshall both
		 * read it at call time, so a replacement applies to every later unmarshalling.
		 */
		static IRaptorDataSetObserverUnmarshaller unmarshaller = defaultUnmarshaller;

		public static final Creator<IRaptorDataSetObserver.Remote> CREATOR = new Creator<IRaptorDataSetObserver.Remote>()
		{
			@Override
			public IRaptorDataSetObserver.Remote createFromParcel(Parcel parcel) 
			{
				return unmarshaller.newInstance(parcel);
			}

			@Override
			public IRaptorDataSetObserver.Remote[] newArray(int size) 
			{
				return new IRaptorDataSetObserver.Remote[size];
			}
		};
	
		/** Creates a new Remote container. Dynamic binder will be created on mashalling. **/
		private Remote(IRaptorDataSetObserver rpcInterface)
		{
			impl = new WeakReference<IRaptorDataSetObserver>(rpcInterface);
			// PID and identity hash are fixed here so writeToParcel can write them ahead of the
			// binder.
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		
		/** Creates a new Remote container from parcel stream. **/
		protected Remote(Parcel parcel)
		{
			// Reads in the order writeToParcel writes: PID, identity hash, then a one-element
			// binder array.
			hostPID = parcel.readInt();
			identityHash = parcel.readInt();
			// Stub.asInterface gives a proxy for a binder from another process, or the stub itself
			// when the binder is local, which is what isLocal tests. impl stays null, so writing
			// this container again sends the received binder.
			remoteMe = IRemoteRaptorDataSetObserver.Stub.asInterface(parcel.createBinderArray()[0]);
		}
		
		@Override
		public final int describeContents()
		{
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel parcel, int flags)
		{
			parcel.writeInt(hostPID);
			parcel.writeInt(identityHash);
			IBinder[] binders = new IBinder[1];
			// Only the first marshalling of a container built by getInstance enters here: the stub
			// is built around the observer, the cache marks the entry remote, and the weak
			// reference is dropped so later writes skip this block and reuse one binder.
			if (impl != null)
			{
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}			
			// Wrapped in an array to match createBinderArray in the parcel constructor.
			binders[0] = remoteMe.asBinder();
			parcel.writeBinderArray(binders);
		}
		
		/**
		 * A container read from a parcel carries the original's PID and identity hash, so the two
		 * compare equal in whichever process holds them; hashCode uses only the identity hash,
		 * which keeps it consistent with this.
		 */
		@Override
		public boolean equals(Object o)
		{
			// Compares identityHash and hostPID.
			return o instanceof IRaptorDataSetObserver.Remote && ((IRaptorDataSetObserver.Remote)o).identityHash == identityHash && ((IRaptorDataSetObserver.Remote)o).hostPID == hostPID;
		}

		@Override
		public int hashCode()
		{
			return identityHash;
		}

		
		/**  Creates a Binder wrapper for a implementation. **/
		public static final IRemoteRaptorDataSetObserver createBinder(IRaptorDataSetObserver rpcInterface, IRaptorDataSetObserver.Remote remote) 
		{
			return new IRemoteRaptorDataSetObserverStub(rpcInterface, remote);
		}
		
		@Override
		public final boolean isLocal()
		{
			// True only when remoteMe is this file's stub: after the host marshalled its own
			// container, or when a parcel is read back in the process that owns the stub.
			return remoteMe instanceof IRemoteRaptorDataSetObserverStub;
		}
		
		@Override
		public final IRaptorDataSetObserver getLocalInterface()
		{
			// Unwraps to the real observer when local, skipping a Binder round trip; otherwise
			// returns this container, whose calls go through the proxy.
			return remoteMe instanceof IRemoteRaptorDataSetObserverStub ? ((IRemoteRaptorDataSetObserverStub)remoteMe).getLocalInterface() : this;
		}

		@Override
		public final int getHostPID()
		{
			return hostPID;
		}

		@Override
		public final int getIdentityHash()
		{
			return identityHash;
		}
		
		/** Registers a custom unmarshaller for use when unmarshalling parcels. **/
		public static final void setUnmarshaller(IRaptorDataSetObserverUnmarshaller customUnmarshaller)
		{
			unmarshaller = customUnmarshaller;
		}
		
		/** Native unmarshaller; will return specialized subclass if applicable. **/
		public static final IRaptorDataSetObserver.Remote unmarshall(Parcel parcel)
		{
			return unmarshaller.newInstance(parcel);
		}
		
		/** Get a remote container from local implementation. **/
		public static final IRaptorDataSetObserver.Remote getInstance(IRaptorDataSetObserver rpcInterface)
		{
			// Null gives null and an existing container is returned unchanged, so wrapping twice
			// is harmless; otherwise the cache is checked first so one observer gets one container
			// and, once marshalled, one binder.
			if (rpcInterface == null)
				return null;
			else if (rpcInterface instanceof IRaptorDataSetObserver.Remote)
				return (IRaptorDataSetObserver.Remote)rpcInterface;
			else
			{
				IRaptorDataSetObserver.Remote remote;
				if ((remote = instanceCache.getRemote(rpcInterface)) == null)
				{
					remote = new IRaptorDataSetObserver.Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, remote);
				}
				return remote;
			}
		}
		
		/** Removes all cached rpcInterface hashes. **/
		public static final void clearLiveImpls()
		{
			instanceCache.clear();
		}
		
		/** Removes rpcInterface hashes where the implementation has been GCed. **/
		public static final void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}
		
		// Remote Redirects

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			// Both death methods act on remoteMe, so a host-side container must have been
			// marshalled before they are called.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		@Override
		public final void onChanged()
		{
			logger.debug("remote call to onChanged()");
			// Not yet parcelled (handed over by a direct in-process binder call): the held
			// observer is called, as adapters keep this container.
			final IRaptorDataSetObserver local = impl != null ? impl.get() : null;
			if (local != null)
			{
				local.onChanged();
				return;
			}
			// Reached once impl is null or its observer was collected. The host PID sits in
			// ParcelCache only for the Binder call and is cleared in finally even on failure; a
			// RemoteException is logged, not rethrown, so the caller sees nothing.
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.onChanged();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for onChanged()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void onInvalidated()
		{
			logger.debug("remote call to onInvalidated()");
			// Same local shortcut and Binder forwarding as onChanged.
			final IRaptorDataSetObserver local = impl != null ? impl.get() : null;
			if (local != null)
			{
				local.onInvalidated();
				return;
			}
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.onInvalidated();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for onInvalidated()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * This implementation is a Stub for a Remote Proxy
		 *
		 */
		private static final class IRemoteRaptorDataSetObserverStub extends IRemoteRaptorDataSetObserver.Stub 
		{
			/**
			 * Message.what codes that select the branch in handleMessage.
			 */
			private static final int WHAT_ONCHANGED = 0;
			private static final int WHAT_ONINVALIDATED = 1;
					
			private final IRaptorDataSetObserver rpcInterface;
			private final IRaptorDataSetObserver.Remote remoteContainer;
			
			/**
			 * Holder pools shared by all stubs, so a cross-thread call reuses a holder instead of
			 * allocating one each time.
			 */
			private static final Stack<OnChangedParams> onChangedParamsPool = new Stack<OnChangedParams>();
			private static final Stack<OnInvalidatedParams> onInvalidatedParamsPool = new Stack<OnInvalidatedParams>();
			
			/**
			 * One handler for all stubs, bound to the main looper, so observers run on the main
			 * thread whichever thread receives the Binder call.
			 */
			private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback()
			{
				@Override
				public boolean handleMessage(Message msg)
				{
					switch (msg.what)
					{
						case WHAT_ONCHANGED:
						{
							OnChangedParams onChangedParams = (OnChangedParams)msg.obj;
							// Any Throwable from the observer is caught and logged so the notify
							// below is still reached; otherwise the waiting caller would stay
							// blocked.
							try
							{
								onChangedParams.rpcInterface.onChanged();
							}
							catch (Throwable e)
							{
								logger.error("onChanged() failed", e);
							}
							
							// The caller holds this lock from before sendMessage until wait
							// releases it, so this block cannot run first and the notify is never
							// missed.
							synchronized (onChangedParams)
							{
								onChangedParams.notify();
							}
							
							break;
						}
						case WHAT_ONINVALIDATED:
						{
							OnInvalidatedParams onInvalidatedParams = (OnInvalidatedParams)msg.obj;
							try
							{
								onInvalidatedParams.rpcInterface.onInvalidated();
							}
							catch (Throwable e)
							{
								logger.error("onInvalidated() failed", e);
							}
							
							synchronized (onInvalidatedParams)
							{
								onInvalidatedParams.notify();
							}
							
							break;
						}
					}
					
					// Returning true marks the message as handled by this callback.
					return true;
				}
			});
			
			/**
			 * Thread id of the main looper, compared on each call to choose between running
			 * directly and handing off.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			
			
			public IRemoteRaptorDataSetObserverStub(final IRaptorDataSetObserver rpcInterface, IRaptorDataSetObserver.Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			// RPC Stub Interface

			@Override
			public final void onChanged() throws RemoteException
			{
				try
				{
					// On the main thread the observer runs directly; posting and waiting there
					// would block the very looper that must process the message.
					if (Thread.currentThread().getId() == mainThread) // avoid using the handler if we are already on the main thread
						rpcInterface.onChanged();
					else
					{
						OnChangedParams params;
						
						// Pool access is locked because several Binder threads can call at once;
						// an empty pool yields a new holder.
						synchronized (onChangedParamsPool)
						{
							if (onChangedParamsPool.isEmpty())
								params = new OnChangedParams();
							else
								params = onChangedParamsPool.pop();
						}
						
						params.rpcInterface = rpcInterface;
						
						// sendMessage happens inside the lock so the handler's notify must wait
						// until wait has released it; this thread then blocks until the observer
						// has run.
						synchronized (params)
						{
							handler.sendMessage(handler.obtainMessage(WHAT_ONCHANGED, params));
							
							params.wait();
						}
						
						// Clearing the reference before returning the holder keeps pooled holders
						// from holding observers.
						params.rpcInterface = null;
						onChangedParamsPool.push(params);
					}
				}
				catch (Throwable e)
				{
					// Failures, including an interrupted wait, are logged and not passed back to
					// the Binder caller.
					logger.error("onChanged() failed", e);
				}
			}

			@Override
			public final void onInvalidated() throws RemoteException
			{
				try
				{
					if (Thread.currentThread().getId() == mainThread) // avoid using the handler if we are already on the main thread
						rpcInterface.onInvalidated();
					else
					{
						OnInvalidatedParams params;
						
						// Same handoff as onChanged, using the invalidation pool and message code.
						synchronized (onInvalidatedParamsPool)
						{
							if (onInvalidatedParamsPool.isEmpty())
								params = new OnInvalidatedParams();
							else
								params = onInvalidatedParamsPool.pop();
						}
						
						params.rpcInterface = rpcInterface;
						
						synchronized (params)
						{
							handler.sendMessage(handler.obtainMessage(WHAT_ONINVALIDATED, params));
							
							params.wait();
						}
						
						params.rpcInterface = null;
						onInvalidatedParamsPool.push(params);
					}
				}
				catch (Throwable e)
				{
					logger.error("onInvalidated() failed", e);
				}
			}
			
			// Marshalling method

			public IRaptorDataSetObserver getLocalInterface()
			{
				// Lets Remote.getLocalInterface reach the observer without Binder.
				return rpcInterface;
			}
			
			// Parameter Containers for cross-thread messaging

			private static final class OnChangedParams
			{
				public IRaptorDataSetObserver rpcInterface;
			}
			
			private static final class OnInvalidatedParams
			{
				public IRaptorDataSetObserver rpcInterface;
			}
		}
	}
	
	/** Used to implement a custom unmarshaller. **/
	public static interface IRaptorDataSetObserverUnmarshaller
	{
		public IRaptorDataSetObserver.Remote newInstance(Parcel parcel);
	}
}
