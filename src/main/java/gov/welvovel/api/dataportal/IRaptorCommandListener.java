/*
 * Carries command messages and a suppression flag to an IRaptorCommandListener that may live in
 * another process, using the same Remote container scheme as the data-set observer. getInstance
 * wraps a local listener under a weak reference and caches the container; the first writeToParcel
 * swaps that reference for a stub binder, which the receiving process rebuilds as a proxy. Calls
 * on a container go through Binder with the host PID recorded in ParcelCache, and the stub invokes
 * the real listener directly on the thread that enters it, logging any failure.
 */
package gov.welvovel.api.dataportal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.remote.dataportal.IRemoteRaptorCommandListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

public interface IRaptorCommandListener 
{		
	public void onCommandMessage(IPrePersistRaptorCommandMessage message);
	
	public void setSuppressed(boolean inputCommandsSuppressed);
	
	/**
	 * Marshalable, unboxing wrapper for remote IRaptorCommandListeners clients.
	 *
	 */
	public static class Remote implements Parcelable, IRaptorCommandListener, IRemoteAPI<IRaptorCommandListener>
	{
		// Instance cache
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Shared cache: getInstance registers local listeners here, and writeToParcel marks an
		 * entry remote when it is first marshalled.
		 */
		private static final RemoteInstanceCache<IRaptorCommandListener, IRaptorCommandListener.Remote> instanceCache = new RemoteInstanceCache<IRaptorCommandListener, IRaptorCommandListener.Remote>();	
		
		// Remote interface reference
		private final int hostPID;
		/**
		 * Identity hash of the listener in its host process; paired with hostPID it drives equals
		 * and hashCode and crosses the parcel.
		 */
		private final int identityHash;
		private IRemoteRaptorCommandListener remoteMe;
		/**
		 * Weak hold on the local listener until first marshalling; writeToParcel nulls it once the
		 * stub is made.
		 */
		private WeakReference<IRaptorCommandListener> impl;
		
		// Unmarshaller registry
		private static final IRaptorCommandListenerUnmarshaller defaultUnmarshaller = new IRaptorCommandListenerUnmarshaller()
		{
			@Override
			public IRaptorCommandListener.Remote newInstance(Parcel parcel)
			{
				return new IRaptorCommandListener.Remote(parcel);
			}
		};
		/**
		 * Package-visible hook replaced by setUnmarshaller; CREATOR and unmarshall read it on
		 * every call.
		 */
		static IRaptorCommandListenerUnmarshaller unmarshaller = defaultUnmarshaller;

		public static final Creator<IRaptorCommandListener.Remote> CREATOR = new Creator<IRaptorCommandListener.Remote>()
		{
			@Override
			public IRaptorCommandListener.Remote createFromParcel(Parcel parcel) 
			{
				return unmarshaller.newInstance(parcel);
			}

			@Override
			public IRaptorCommandListener.Remote[] newArray(int size) 
			{
				return new IRaptorCommandListener.Remote[size];
			}
		};
	
		/** Creates a new Remote container. Dynamic binder will be created on mashalling. **/
		private Remote(IRaptorCommandListener rpcInterface)
		{
			impl = new WeakReference<IRaptorCommandListener>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		
		/** Creates a new Remote container from parcel stream. **/
		protected Remote(Parcel parcel)
		{
			// Field order mirrors writeToParcel: PID, identity hash, then a one-element binder
			// array.
			hostPID = parcel.readInt();
			identityHash = parcel.readInt();
			// Stub.asInterface returns the stub itself when the binder belongs to this process,
			// else a proxy; impl stays null, so writing this container again sends the same
			// binder.
			remoteMe = IRemoteRaptorCommandListener.Stub.asInterface(parcel.createBinderArray()[0]);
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
			// Only the first write of a host-side container enters here: the stub is built, the
			// cache moves the entry to its remote state, and the weak reference is dropped so
			// later writes reuse one binder.
			if (impl != null)
			{
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}			
			binders[0] = remoteMe.asBinder();
			parcel.writeBinderArray(binders);
		}
		
		/**
		 * An original container and one read from its parcel agree on PID and identity hash and so
		 * are equal; hashCode keeps to the identity hash for consistency with this.
		 */
		@Override
		public boolean equals(Object o)
		{
			// Equality rests on identityHash and hostPID.
			return o instanceof IRaptorCommandListener.Remote && ((IRaptorCommandListener.Remote)o).identityHash == identityHash && ((IRaptorCommandListener.Remote)o).hostPID == hostPID;
		}

		@Override
		public int hashCode()
		{
			return identityHash;
		}

		
		/**  Creates a Binder wrapper for a implementation. **/
		public static final IRemoteRaptorCommandListener createBinder(IRaptorCommandListener rpcInterface, IRaptorCommandListener.Remote remote) 
		{
			return new IRemoteRaptorCommandListenerStub(rpcInterface, remote);
		}
		
		@Override
		public final boolean isLocal()
		{
			// True only when remoteMe is this file's stub, meaning the listener lives in this
			// process.
			return remoteMe instanceof IRemoteRaptorCommandListenerStub;
		}
		
		@Override
		public final IRaptorCommandListener getLocalInterface()
		{
			// Returns the wrapped listener when local, skipping Binder; otherwise returns this
			// container.
			return remoteMe instanceof IRemoteRaptorCommandListenerStub ? ((IRemoteRaptorCommandListenerStub)remoteMe).getLocalInterface() : this;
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
		public static final void setUnmarshaller(IRaptorCommandListenerUnmarshaller customUnmarshaller)
		{
			unmarshaller = customUnmarshaller;
		}
		
		/** Native unmarshaller; will return specialized subclass if applicable. **/
		public static final IRaptorCommandListener.Remote unmarshall(Parcel parcel)
		{
			return unmarshaller.newInstance(parcel);
		}
		
		/** Get a remote container from local implementation. **/
		public static final IRaptorCommandListener.Remote getInstance(IRaptorCommandListener rpcInterface)
		{
			// Null gives null, an existing container is returned as is, and the cache keeps one
			// container per listener.
			if (rpcInterface == null)
				return null;
			else if (rpcInterface instanceof IRaptorCommandListener.Remote)
				return (IRaptorCommandListener.Remote)rpcInterface;
			else
			{
				IRaptorCommandListener.Remote remote;
				if ((remote = instanceCache.getRemote(rpcInterface)) == null)
				{
					remote = new IRaptorCommandListener.Remote(rpcInterface);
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
			// Both death methods go through remoteMe, so a host-side container must have been
			// marshalled first.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		@Override
		public final void onCommandMessage(IPrePersistRaptorCommandMessage message)
		{
			logger.debug("remote call to onCommandMessage(IPrePersistRaptorCommandMessage)");
			// There is no local shortcut here, so remoteMe must already be set. The host PID is
			// held in ParcelCache for the call and cleared in finally; a RemoteException is
			// logged, not rethrown.
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.onCommandMessage(message);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for onCommandMessage(IPrePersistRaptorCommandMessage)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSuppressed(boolean inputCommandsSuppressed)
		{
			logger.debug("remote call to setSuppressed(boolean)");
			// Same forwarding pattern as onCommandMessage.
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setSuppressed(inputCommandsSuppressed);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setSuppressed(boolean)", e);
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
		private static final class IRemoteRaptorCommandListenerStub extends IRemoteRaptorCommandListener.Stub 
		{
			private final IRaptorCommandListener rpcInterface;
			private final IRaptorCommandListener.Remote remoteContainer;
			
			public IRemoteRaptorCommandListenerStub(IRaptorCommandListener rpcInterface, IRaptorCommandListener.Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			// RPC Stub Interface

			@Override
			public final void onCommandMessage(IPrePersistRaptorCommandMessage message) throws RemoteException
			{
				try
				{
					// Runs the listener on whichever thread entered the stub, with no main-looper
					// handoff; any Throwable is logged so it never reaches the Binder caller.
					rpcInterface.onCommandMessage(message);
				}
				catch (Throwable e)
				{
					logger.error("onCommandMessage(IPrePersistRaptorCommandMessage) failed", e);
				}
			}

			@Override
			public final void setSuppressed(boolean inputCommandsSuppressed) throws RemoteException
			{
				try
				{
					rpcInterface.setSuppressed(inputCommandsSuppressed);
				}
				catch (Throwable e)
				{
					logger.error("setSuppressed(boolean) failed", e);
				}
			}
			
			// Marshalling method

			public IRaptorCommandListener getLocalInterface()
			{
				// Used by Remote.getLocalInterface to reach the listener without Binder.
				return rpcInterface;
			}
			
		}
	}
	

	/** Used to implement a custom unmarshaller. **/
	public static interface IRaptorCommandListenerUnmarshaller
	{
		public IRaptorCommandListener.Remote newInstance(Parcel parcel);
	}	
}
