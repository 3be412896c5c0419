/*
 * Lets a gateway framer ask its host to send data out, across processes through Android binder.
 * Remote is the single wrapper type: built around a local implementation it holds that
 * implementation only weakly until first parcelled, when writeToParcel creates a binder stub that
 * holds it; built from a parcel it holds a binder proxy instead. Each send call on a Remote
 * publishes the host pid in ParcelCache, calls through the binder, rethrows any IOException the
 * stub captured, and clears the pid. Wrappers are shared through a static instance cache and
 * rebuilt from parcels by a replaceable unmarshaller.
 */
package gov.welvovel.api.plugin.gateway;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.remote.plugin.gateway.IRemoteGatewayFramerDelegate;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * A delegate through which Gateway framers ask their host to send framed data.
 */

public interface IGatewayFramerDelegate
{
	/**
	 * Sends raw bytes to the output associated with the host name
	 */ 
	void sendToCommOut(byte[] b, int numBytes, String host)
	throws IOException;
	
	/**
	 * Sends raw bytes out
	 */
	void sendToCommOut(byte[] b, int numBytes) 
	throws IOException;
	
	/**
	 * Sends a string out
	 */
	void sendToCommOut(String message) 
	throws IOException;
	
	/**
	 * Factory for building a Remote from a parcel; CREATOR and unmarshall both call the one
	 * installed with setUnmarshaller, so replacing it changes what every unparcel returns.
	 */
	public static interface IGatewayFramerDelegateUnmarshaller
	{
		public IGatewayFramerDelegate.Remote newInstance(Parcel in);
	}
	
	public class Remote implements Parcelable, IGatewayFramerDelegate, IRemoteAPI<IGatewayFramerDelegate>
	{
		private static final Logger logger = Logger.getLogger(IGatewayFramerDelegate.Remote.class);
		/**
		 * Static, shared by all wrappers of this type; getInstance looks here before making a new
		 * wrapper, and writeToParcel reports the switch to a binder through transitionToRemote.
		 */
		private static final RemoteInstanceCache<IGatewayFramerDelegate, IGatewayFramerDelegate.Remote> instanceCache = new RemoteInstanceCache<IGatewayFramerDelegate, IGatewayFramerDelegate.Remote>();
		private static final IGatewayFramerDelegateUnmarshaller defaultUnmarshaller = new IGatewayFramerDelegateUnmarshaller(){
			@Override
			public IGatewayFramerDelegate.Remote newInstance(Parcel in) {
				return new IGatewayFramerDelegate.Remote(in);
			}
			
		};
		/**
		 * Starts as the default unmarshaller, which simply calls the parcel constructor.
		 */
		static IGatewayFramerDelegateUnmarshaller unmarshaller = defaultUnmarshaller;
		/**
		 * hostPID is the pid of the process holding the implementation and identityHash its
		 * System.identityHashCode; both are written to every parcel, so all copies of one wrapper
		 * carry the same pair.
		 */
		private final int hostPID, identityHash;
		/**
		 * Null in a locally built wrapper until its first writeToParcel; the send methods and
		 * linkToDeath use it, so on a local wrapper they need a prior writeToParcel.
		 */
		private IRemoteGatewayFramerDelegate remoteMe;
		/**
		 * Weak so that this wrapper alone does not keep the implementation alive; set to null once
		 * a stub, which holds the implementation strongly, has been made.
		 */
		private WeakReference<IGatewayFramerDelegate> impl;
		
		private Remote(IGatewayFramerDelegate rpcInterface)
		{
			this.impl = new WeakReference<IGatewayFramerDelegate>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads fields in the order writeToParcel wrote them: pid, identity hash, then a
		 * one-element binder array. asInterface yields the local stub when the parcel is read in
		 * the host process and a proxy otherwise, which is what isLocal tests.
		 */
		protected Remote(Parcel in)
		{
			this.hostPID = in.readInt();
			this.identityHash = in.readInt();
			
			this.remoteMe = IRemoteGatewayFramerDelegate.Stub.asInterface(in.createBinderArray()[0]);
		}
		
		public final int describeContents() 
		{
			return 0;
		}
		
		public final void writeToParcel(Parcel dest, int flags) 
		{
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			
			IBinder[] binders = new IBinder[1];
			// Only the first write builds the stub; nulling impl afterwards makes later writes
			// reuse the same remoteMe, so every parcel of this wrapper carries the same binder.
			if (this.impl != null)
			{
				this.remoteMe = createBinder(impl.get(), this);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			binders[0] = remoteMe.asBinder();
			
			dest.writeBinderArray(binders);
		}
		
		/**
		 * Compares the host pid and identity hash, so a local wrapper and a copy unparcelled from
		 * it are equal.
		 */
		public boolean equals(Object oth)
		{
			return (oth instanceof IGatewayFramerDelegate.Remote && ((IGatewayFramerDelegate.Remote)oth).identityHash == this.identityHash && ((IGatewayFramerDelegate.Remote)oth).hostPID == this.hostPID);
		}

		public int hashCode()
		{
			// Consistent with equals: wrappers that are equal share this value, and two wrappers
			// from different processes with the same hash are still told apart by the pid check in
			// equals.
			return identityHash;
		}
		
		public final static IRemoteGatewayFramerDelegate createBinder(IGatewayFramerDelegate rpcInterface, final IGatewayFramerDelegate.Remote remote)
		{
			return new IRemoteGatewayFramerDelegateStub(rpcInterface, remote);
		}
		
		public final boolean isLocal()
		{
			// True for a local wrapper after its first writeToParcel or for one unparcelled in the
			// host process; false for a proxy and for a local wrapper not yet parcelled.
			return this.remoteMe instanceof IRemoteGatewayFramerDelegateStub;
		}
		
		public final IGatewayFramerDelegate getLocalInterface()
		{
			// Returns the real implementation when it lives in this process, else this wrapper,
			// whose methods forward over binder.
			return this.remoteMe instanceof IRemoteGatewayFramerDelegateStub ? ((IRemoteGatewayFramerDelegateStub)this.remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID()
		{
			return this.hostPID;
		}
		
		public final int getIdentityHash()
		{
			return this.identityHash;
		}
		
		public final static void setUnmarshaller(IGatewayFramerDelegateUnmarshaller unmarshaller)
		{
			IGatewayFramerDelegate.Remote.unmarshaller = unmarshaller;
		}
		
		public final static IGatewayFramerDelegate.Remote unmarshall(Parcel in)
		{
			return unmarshaller.newInstance(in);
		}
		
		public static final IGatewayFramerDelegate.Remote getInstance(IGatewayFramerDelegate instance)
		{
			IGatewayFramerDelegate.Remote remote;
			// Null maps to null and an existing wrapper to itself, so wrappers are never nested;
			// otherwise the cache is asked first and a new wrapper is created and added only when
			// it has none for this instance.
			if (instance == null)
			{
				remote = null;
			} else if (instance instanceof IGatewayFramerDelegate.Remote)
			{
				remote = (IGatewayFramerDelegate.Remote)instance;
			} else
			{
				remote = instanceCache.getRemote(instance);
				if (remote == null)
				{
					remote = new IGatewayFramerDelegate.Remote(instance);
					instanceCache.addLocal(instance, remote);
				}
			}
			return remote;
		}
		
		public final static void clearLiveImpls()
		{
			instanceCache.clear();
		}
		
		public final static void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}
		
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			// Death notification is attached to the binder behind remoteMe, so for a proxy it
			// fires when the host process dies.
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		public final void sendToCommOut(byte[] b, int numBytes) throws IOException
		{
			logger.debug("remote call to sendToCommOut(byte[], int)");
			
			try
			{
				// The pid is published before the call and cleared in finally, so it stays set
				// only for the duration of this call, even when the call throws.
				ParcelCache.setRemotePid(getHostPID());
				// The stub fills this holder instead of throwing across the binder, and the checks
				// below turn its contents back into an exception on this side.
				final ExceptionParcelable ex = new ExceptionParcelable();
				this.remoteMe.sendToCommOut(b, numBytes, ex);
				if (ex.containsException())
				{
					// Matches by simple class name. Any other exception type carried in ex is not
					// rethrown.
					if (ex.getSimpleExceptionType().equals("IOException"))
					{
						throw (IOException)ex.createException();
					}
				}
			} catch (RemoteException e)
			{
				// A failed binder transaction is logged and swallowed, so the caller sees a normal
				// return.
				logger.error("Remote call failed for sendToCommOut(byte[], int)", e);
			} finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void sendToCommOut(byte[] b, int numBytes, String host) throws IOException
		{
			logger.debug("remote call to sendToCommOutHostname(byte[], int, String)");
			
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				final ExceptionParcelable ex = new ExceptionParcelable();
				this.remoteMe.sendToCommOutHostname(b, numBytes, host, ex);
				if (ex.containsException())
				{
					// Same exception path as the two-argument form: only an IOException, matched
					// by simple class name, reaches the caller.
					if (ex.getSimpleExceptionType().equals("IOException"))
					{
						throw (IOException)ex.createException();
					}
				}
			} catch (RemoteException e)
			{
				logger.error("Remote call failed for sendToCommOutHostname(byte[], int, String)", e);
			} finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void sendToCommOut(String message) throws IOException
		{
			logger.debug("remote call to sendToCommOutString(String)");
			
			try
			{
				// String form of the same call, with the same pid publishing and exception
				// handling as the byte forms.
				ParcelCache.setRemotePid(getHostPID());
				final ExceptionParcelable ex = new ExceptionParcelable();
				this.remoteMe.sendToCommOutString(message, ex);
				if (ex.containsException())
				{
					if (ex.getSimpleExceptionType().equals("IOException"))
					{
						throw (IOException)ex.createException();
					}
				}
			} catch (RemoteException e)
			{
				logger.error("Remote call failed for sendToCommOutString(String)", e);
			} finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Required by the Parcelable contract; it goes through the current unmarshaller rather
		 * than the constructor, so setUnmarshaller also affects Android's own unparcelling.
		 */
		public final static Parcelable.Creator<IGatewayFramerDelegate.Remote> CREATOR = new Parcelable.Creator<IGatewayFramerDelegate.Remote>(){

			public final IGatewayFramerDelegate.Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}

			public final IGatewayFramerDelegate.Remote[] newArray(int size) {
				return new IGatewayFramerDelegate.Remote[size];
			}
			
		};
		
		/**
		 * Runs in the implementation's process and turns each incoming binder call back into a
		 * call on rpcInterface, holding that implementation strongly for as long as the stub
		 * lives.
		 */
		private static final class IRemoteGatewayFramerDelegateStub extends IRemoteGatewayFramerDelegate.Stub
		{
			/** actual object implementing the interface the user implemented **/
			private final IGatewayFramerDelegate rpcInterface;
			/** container that holds this stub, which is in turn a reference to actual implementor **/
			private final IGatewayFramerDelegate.Remote remoteContainer;
			
			public IRemoteGatewayFramerDelegateStub(IGatewayFramerDelegate rpcInterface, IGatewayFramerDelegate.Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			public final void sendToCommOut(byte[] b, int numBytes, ExceptionParcelable ex) throws RemoteException
			{
				try
				{
					this.rpcInterface.sendToCommOut(b, numBytes);
				} catch (IOException e)
				{
					// An IOException is copied into ex for the caller to rethrow; any other
					// failure is only logged here, so the caller returns normally.
					ex.readFromException(e);
				} catch (Throwable e)
				{
					logger.error("sendToCommOut(byte[], int) failed", e);
				}
			}
			
			public final void sendToCommOutHostname(byte[] b, int numBytes, String host, ExceptionParcelable ex) throws RemoteException
			{
				try
				{
					this.rpcInterface.sendToCommOut(b, numBytes, host);
				} catch (IOException e)
				{
					ex.readFromException(e);
				} catch (Throwable e)
				{
					logger.error("sendToCommOutHostname(byte[], int, String) failed", e);
				}
			}
			
			public final void sendToCommOutString(String message, ExceptionParcelable ex) throws RemoteException
			{
				try
				{
					this.rpcInterface.sendToCommOut(message);
				} catch (IOException e)
				{
					ex.readFromException(e);
				} catch (Throwable e)
				{
					logger.error("sendToCommOutString(String) failed", e);
				}
			}
			
			/**
			 * Lets Remote.getLocalInterface skip binder entirely when caller and implementation
			 * share a process.
			 */
			public IGatewayFramerDelegate getLocalInterface()
			{
				return this.rpcInterface;
			}
		}
	}
}
