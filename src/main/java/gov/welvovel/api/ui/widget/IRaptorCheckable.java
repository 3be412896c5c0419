/*
 * Wraps a checkable implementation in a Parcelable proxy, Remote, so other processes can call it
 * over Binder. A local implementation is wrapped through getInstance and cached. On its first
 * write to a Parcel the wrapper builds a stub binder and drops its direct reference, so later
 * calls go through that binder. A parcel read on the other side yields a Remote holding a binder
 * proxy, and each proxied call records the host pid in ParcelCache. The stub runs setChecked and
 * toggle on the main looper thread and blocks the calling binder thread until they finish.
 */
package gov.welvovel.api.ui.widget;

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
import gov.welvovel.remote.ui.widget.IRemoteRaptorCheckable;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.apache.log4j.Logger;

public interface IRaptorCheckable
{
	boolean isChecked();

	void setChecked(boolean isChecked);

	void toggle();
	
	public static class Remote implements Parcelable, IRaptorCheckable, IRemoteAPI<IRaptorCheckable>
	{
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Maps each local implementation to its wrapper, so repeated getInstance calls return the
		 * same Remote; writeToParcel moves the entry to its remote state.
		 */
		private static final RemoteInstanceCache<IRaptorCheckable, Remote> instanceCache = new RemoteInstanceCache<IRaptorCheckable, Remote>();
		private static final IRaptorCheckableUnmarshaller defaultUnmarshaller = new IRaptorCheckableUnmarshaller()
		{
			
			@Override
			public Remote newInstance(Parcel source)
			{
				return new Remote(source);
			}
		};
		/**
		 * Both CREATOR and unmarshall read parcels through this field, so replacing it with
		 * setUnmarshaller changes every later read.
		 */
		static IRaptorCheckableUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Non-null only on a wrapper built by getInstance that has not yet been written to a
		 * Parcel; every interface method branches on it.
		 */
		private WeakReference<IRaptorCheckable> impl;
		
		public static final Parcelable.Creator<Remote> CREATOR = 
			new Parcelable.Creator<Remote>() {  
			    public Remote createFromParcel(Parcel in) 
			    {  
			        return unmarshaller.newInstance(in);
			    }  
			   
			    public Remote[] newArray(int size) 
			    {  
			        return new Remote[size];  
			    } 
			};
		
		/**
		 * Together with identityHash this forms the wrapper's identity in equals, and both are
		 * carried across the parcel unchanged.
		 */
		private final int hostPID;
		private final int identityHash;
		/**
		 * Set either by writeToParcel (the in-process stub) or by the Parcel constructor (whatever
		 * asInterface returns for the received binder).
		 */
		private IRemoteRaptorCheckable remoteMe;
		
		private Remote(IRaptorCheckable rpcInterface)
		{
			this.impl = new WeakReference<IRaptorCheckable>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads in exactly the order writeToParcel writes: pid, identity hash, then a one-element
		 * binder array.
		 */
		protected Remote(Parcel source)
		{
			this.hostPID = source.readInt();
			this.identityHash = source.readInt();
			this.remoteMe = IRemoteRaptorCheckable.Stub.asInterface(source.createBinderArray()[0]);
		}
		
		@Override
		public final int describeContents() 
		{
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) 
		{
			dest.writeInt(this.hostPID);
			dest.writeInt(this.identityHash);
			IBinder[] binders = new IBinder[1];
			// Only the first write creates the stub; a second write of the same wrapper finds impl
			// null and reuses the existing remoteMe binder.
			if(this.impl != null)
			{
				this.remoteMe = createBinder(this.impl.get(), this);
				
				//make sure we get remotely transitioned, if we live in the instance cache.
				instanceCache.transitionToRemote(this.impl.get(), this);
				this.impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}
		
		@Override
		public boolean equals(Object o)
		{
			// Equality depends on the pid and the identity hash of the wrapped implementation.
			return (o instanceof Remote && ((Remote)o).identityHash == this.identityHash && ((Remote)o).hostPID == this.hostPID);
		}

		/**
		 * Uses only identityHash, which stays consistent with equals because equal wrappers share
		 * that value.
		 */
		@Override
		public int hashCode()
		{
			return identityHash;
		}
		
		public static final IRemoteRaptorCheckable createBinder(IRaptorCheckable rpcInterface, Remote remote)
		{
			return new IRemoteRaptorCheckableStub(rpcInterface, remote);
		}

		@Override
		public final boolean isLocal() 
		{
			// True when remoteMe is this process's own stub, since asInterface hands back the
			// local stub object when the binder lives in the same process.
			return this.remoteMe instanceof IRemoteRaptorCheckableStub;
		}

		@Override
		public final IRaptorCheckable getLocalInterface() 
		{
			// Before parceling this returns the wrapped implementation, afterwards the stub's
			// implementation; a wrapper around a cross-process proxy returns itself.
			if(this.impl != null)
			{
				return this.impl.get();
			}
			return (this.remoteMe instanceof IRemoteRaptorCheckableStub) ? 
					((IRemoteRaptorCheckableStub)this.remoteMe).getLocalInterface() :
					this;
		}

		@Override
		public final int getHostPID() 
		{
			return hostPID;
		}

		@Override
		public final int getIdentityHash() 
		{
			return this.identityHash;
		}
		
		public final static void setUnmarshaller(IRaptorCheckableUnmarshaller unmarshaller)
		{
			Remote.unmarshaller = unmarshaller;
		}
		
		public final static Remote unmarshall(Parcel source)
		{
			return unmarshaller.newInstance(source);
		}

		/**
		 * Null maps to null and an existing Remote is returned as is; otherwise the cache is
		 * consulted and, on a miss, a new wrapper is created and registered.
		 */
		public final static Remote getInstance(IRaptorCheckable rpcInterface)
		{
			if(rpcInterface == null)
			{
				return null;
			}
			if(rpcInterface instanceof Remote)
			{
				return (Remote) rpcInterface;
			}
			Remote returnValue = instanceCache.getRemote(rpcInterface);
			if(returnValue == null)
			{
				returnValue = new Remote(rpcInterface);
				instanceCache.addLocal(rpcInterface, returnValue);
			}
			return returnValue;
		}

		/**
		 * Clears all live implementations from the instance cache.
		 */
		public final static void clearLiveImpls()
		{
			instanceCache.clear();
		}
		
		/**
		 * Cleans up internal implementation references to local instances that are no 
		 * longer live.  That is, instances that have previously been garbage collected.
		 */
		public final static void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			// Death notifications follow the binder behind remoteMe, so they fire when the hosting
			// process dies.
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags) 
		{
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
	
		
		
		//*********************
		//Interface Members
		@Override
		public final boolean isChecked()
		{
			logger.debug("remote call to isChecked()");
			// The local path calls the implementation directly; the remote path brackets the
			// transaction with setRemotePid and clearRemotePid, the finally clearing it whether
			// the call returns or throws.
			if(this.impl != null)
			{
				return this.impl.get().isChecked();
			}
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return this.remoteMe.isChecked();
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for isChecked()",e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			// Reached only after a RemoteException was logged, so a failed call reads as
			// unchecked.
			return false;
		}

		@Override
		public final void setChecked(boolean isChecked)
		{
			// Same pattern as isChecked: a RemoteException is only logged, and the caller sees a
			// normal return.
			logger.debug("remote call to setChecked(boolean)");
			if(this.impl != null)
			{
				this.impl.get().setChecked(isChecked);
				return;
			}
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.setChecked(isChecked);
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for setChecked(boolean)",e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void toggle()
		{
			// Same local-or-binder dispatch as setChecked.
			logger.debug("remote call to toggle()");
			if(this.impl != null)
			{
				this.impl.get().toggle();
				return;
			}
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.toggle();
			}
			catch(RemoteException e)
			{
				logger.error("Remote call failed for toggle()",e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		//Interface Members
		//*********************
		
		
		
		
		private static final class IRemoteRaptorCheckableStub extends IRemoteRaptorCheckable.Stub
		{
			private final IRaptorCheckable rpcInterface;
			private final Remote remoteContainer;
			/**
			 * Parameter objects are reused across calls; pops are guarded by the pool's lock so
			 * two binder threads never take the same object.
			 */
			private static final Stack<SetCheckedParams> setCheckedParamsPool = new Stack<SetCheckedParams>();
			private static final Stack<ToggleParams> toggleParamsPool = new Stack<ToggleParams>();
			
			/**
			 * Runs on the main looper. It catches any Throwable from the call so that the notify
			 * always runs and the waiting binder thread is released.
			 */
			private static final Handler handler = 
				new Handler(Looper.getMainLooper(), new Handler.Callback() 
				{
					@Override
					public boolean handleMessage(Message msg)
					{
						switch(msg.what)
						{
							case WHAT_SETCHECKED:
							{
								SetCheckedParams params = (SetCheckedParams) msg.obj;
								try
								{
									params.rpcInterface.setChecked(params.checked);
								}
								catch(Throwable e)
								{
									logger.error("setChecked(boolean) failed",e);
								}
								synchronized(params)
								{
									params.notify();
								}
								break;
							}									
							case WHAT_TOGGLE:
							{
								ToggleParams params = (ToggleParams) msg.obj;
								try
								{
									params.rpcInterface.toggle();
								}
								catch(Throwable e)
								{
									logger.error("toggle() failed",e);
								}
								synchronized(params)
								{
									params.notify();
								}
								break;
							}
						}
						return true;
					}
				});
			
			private static final int WHAT_SETCHECKED = 0;
			private static final int WHAT_TOGGLE = 1;

			/**
			 * Compared in setChecked and toggle: a main-thread caller must run the call inline,
			 * because posting to its own queue and then waiting would block the queue forever.
			 */
			private final long mainThread = handler.getLooper().getThread().getId();
			
			private static final class SetCheckedParams
			{
				public boolean checked;
				public IRaptorCheckable rpcInterface;
			}
			
			private static final class ToggleParams
			{
				public IRaptorCheckable rpcInterface;
			}
			
			
			
			
			public IRemoteRaptorCheckableStub(IRaptorCheckable rpcInterface, Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			
			@Override
			public final boolean isChecked() throws RemoteException
			{
				// Runs directly on the calling thread with no hop to the main thread; any
				// Throwable is logged and false is returned.
				boolean returnValue = false;
				try
				{
					returnValue = this.rpcInterface.isChecked();
				}
				catch(Throwable e)
				{
					logger.error("isChecked() failed",e);
				}
				return returnValue;
			}

			@Override
			public final void setChecked(boolean isChecked) throws RemoteException
			{
				try
				{
					if(Thread.currentThread().getId() == mainThread)
					{
						this.rpcInterface.setChecked(isChecked);
					}
					else
					{
						SetCheckedParams params;
						synchronized(setCheckedParamsPool)
						{
							params = setCheckedParamsPool.isEmpty() ?
									new SetCheckedParams() :
									setCheckedParamsPool.pop();
						}
						params.rpcInterface = this.rpcInterface;
						params.checked = isChecked;
						
						// The message is sent while this thread holds the params monitor, and wait
						// releases it; the handler's notify needs that same monitor, so it cannot
						// run before this thread is waiting.
						synchronized(params)
						{
							handler.sendMessage(handler.obtainMessage(WHAT_SETCHECKED, params));
							params.wait();
						}
						// Clears the implementation reference so a pooled object does not keep it
						// reachable while idle.
						params.rpcInterface = null;
						setCheckedParamsPool.push(params);
					}
				}
				catch(Throwable e)
				{
					logger.error("setChecked(boolean) failed",e);
				}
			}

			@Override
			public final void toggle() throws RemoteException
			{
				try
				{
					if(Thread.currentThread().getId() == mainThread)
					{
						this.rpcInterface.toggle();
					}
					else
					{
						ToggleParams params;
						synchronized(toggleParamsPool)
						{
							params = toggleParamsPool.isEmpty() ?
									new ToggleParams() :
									toggleParamsPool.pop();
						}
						// Same hand-off as setChecked: borrow from the pool, post, wait for the
						// handler's notify, then clear and return.
						params.rpcInterface = this.rpcInterface;
						
						synchronized(params)
						{
							handler.sendMessage(handler.obtainMessage(WHAT_TOGGLE, params));
							params.wait();
						}
						params.rpcInterface = null;
						toggleParamsPool.push(params);
					}
				}
				catch(Throwable e)
				{
					logger.error("toggle() failed",e);
				}
			}
			
			
			
			/**
			 * Lets Remote.getLocalInterface reach the implementation once the wrapper's own
			 * reference has been cleared.
			 */
			public IRaptorCheckable getLocalInterface()
			{
				return this.rpcInterface;
			}

			
			
		}
	}
	
	/**
	 * Builds a Remote from a Parcel; because the Parcel constructor is protected, a replacement
	 * set through setUnmarshaller can return a subclass.
	 */
	public static interface IRaptorCheckableUnmarshaller
	{
		Remote newInstance(Parcel in);
	}
}
