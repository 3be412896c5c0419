/*
 * Lets a local EventListener travel to another process as a Parcelable that carries a binder.
 * Remote.getInstance wraps a local listener, using a shared cache so a listener keeps one wrapper.
 * The first writeToParcel builds a RemoteEventListenerStub around the listener, tells the cache
 * about it and drops the weak reference; later writes reuse that stub. On the receiving side,
 * CREATOR and unmarshall both go through a replaceable unmarshaller, which by default reads the
 * pid, identity hash and binder back. Equality and hashing use only the pid and identity hash, so
 * wrappers of the same object compare equal wherever they were unparcelled.
 */
package gov.welvovel.api.utils;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.utils.RemoteEventListener;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * provide events to remote apps via callbacks
 */
public interface EventListener
{
	public interface EventListenerUnmarshaller
	{
		public Remote newInstance(Parcel source);
	}
	public static class Remote implements Parcelable, EventListener, IRemoteAPI<EventListener>
	{
		private static final Logger logger = Logger.getLogger(Remote.class);
		/**
		 * Static and shared by every Remote; getInstance looks wrappers up here, and writeToParcel
		 * calls transitionToRemote on it.
		 */
		private static final RemoteInstanceCache<EventListener, Remote> instanceCache = new RemoteInstanceCache<EventListener, Remote>();
		
		@SuppressWarnings("hiding")
		private static final EventListenerUnmarshaller defaultUnmarshaller = new EventListenerUnmarshaller()
		{
			@Override
			public Remote newInstance(Parcel source)
			{
				return new Remote(source);
			}		
		};
		
		/**
		 * Package-private and swapped through setUnmarshaller; CREATOR and unmarshall both read it
		 * at call time, so a replacement changes both paths.
		 */
		static EventListenerUnmarshaller unmarshaller = defaultUnmarshaller;
		
		public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
		{
			@Override
			public Remote createFromParcel(Parcel source)
			{
				return unmarshaller.newInstance(source);
			}
	
			@Override
			public Remote[] newArray(int size)
			{
				return new Remote[size];
			}
		};
		/**
		 * Set only by the local constructor and cleared after the first write, so a non-null value
		 * means this wrapper has not been parcelled yet.
		 */
		private WeakReference<EventListener> impl;
		private RemoteEventListener remoteMe;	
		private final int hostPID;
		private final int identityHash;
		
		private Remote(EventListener rpcInterface)
		{
			impl = new WeakReference<EventListener>(rpcInterface);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads in the same order writeToParcel writes: pid, identity hash, then a one-element
		 * binder array.
		 */
		protected Remote(Parcel source)
		{
			hostPID = source.readInt();
			identityHash = source.readInt();
			
			IBinder[] binders = source.createBinderArray();
			remoteMe = RemoteEventListener.Stub.asInterface(binders[0]);
		}

		@Override
		@SuppressWarnings("all")
		public final int describeContents()
		{
			return 0;
		}

		@Override
		@SuppressWarnings("all")
		public final void writeToParcel(Parcel dest, int flags)
		{
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			
			IBinder[] binders = new IBinder[1];
			// Only the first write creates a stub; afterwards remoteMe is reused, so repeated
			// writes send the same binder.
			if(impl != null)
			{
				remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(),  this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			dest.writeBinderArray(binders);
		}
		
		@Override
		@SuppressWarnings("all")
		public boolean equals(Object o)
		{
			// Equality uses the identity hash together with hostPID.
			if(o instanceof Remote)
				return ((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID;
			return false;
		}
		
		@Override
		public int hashCode()
		{
			// Example: pid 100 and identity hash 7 give 31 * 100 + 7 = 3107.
			return 31 * hostPID + identityHash;
		}
		
		public static final RemoteEventListener createBinder(EventListener rpcInterface, Remote remote)
		{
			return new RemoteEventListenerStub(rpcInterface, remote);
		}
	
		@Override
		public final boolean isLocal()
		{
			// AIDL's asInterface returns the Stub itself for an in-process binder, so a wrapper
			// read back in its own process also counts as local. Before the first write remoteMe
			// is null, so this is false and getLocalInterface returns this.
			return remoteMe instanceof RemoteEventListenerStub;
		}
	
		@Override
		public final EventListener getLocalInterface()
		{
			return remoteMe instanceof RemoteEventListenerStub ? ((RemoteEventListenerStub)remoteMe).getLocalInterface() : this;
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
		
		public static final void setUnmarshaller(EventListenerUnmarshaller unmarshaller)
		{
			Remote.unmarshaller = unmarshaller;
		}
		
		public static final Remote unmarshall(Parcel source)
		{
			return unmarshaller.newInstance(source);
		}
		
		private final static class RemoteEventListenerStub extends RemoteEventListener.Stub
		{
			private final EventListener rpcInterface;
			private final Remote remoteContainer;
			public RemoteEventListenerStub(EventListener rpcInterface, Remote remote)
			{
				super();
				this.rpcInterface = rpcInterface;
				remoteContainer = remote;
	
			}
			public EventListener getLocalInterface()
			{
				return rpcInterface;
			}
		}
		
		/**
		 * Null gives null, and an existing Remote is returned as is. Any other listener is looked
		 * up in the cache and wrapped and registered only if no wrapper is found.
		 */
		public static final Remote getInstance(EventListener rpcInterface)
		{
			if(rpcInterface == null)
				return null;
			else if(rpcInterface instanceof Remote)
				return (Remote) rpcInterface;
			else
			{
				Remote newInstance = instanceCache.getRemote(rpcInterface);
				if(newInstance == null)
				{
					newInstance = new Remote(rpcInterface);
					instanceCache.addLocal(rpcInterface, newInstance);
				}
				return newInstance;
			}
		}
		
		public static final void clearLiveImpls()
		{
			instanceCache.clear();
		}
		
		public static final void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}
		
		/* listen for the target process's death */
		@Override
		@SuppressWarnings("all")
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
				throws RemoteException
		{
			// Needs remoteMe, which a locally built Remote only has after its first writeToParcel.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		@SuppressWarnings("all")
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
	}
}
