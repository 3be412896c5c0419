/*
 * Carries a gateway parser across processes through Android binder, using two binders per wrapper:
 * one for the gateway-specific calls and one for IParser byte parsing. A Remote built from a local
 * parser holds it weakly until first parcelled, when writeToParcel makes both stubs and passes the
 * wrapper to the static instance cache; one built from a parcel holds two proxies. Each call
 * publishes the host pid in ParcelCache for its duration, and binder failures are logged rather
 * than thrown. On the host side the stub unwraps arguments and calls the real parser, logging
 * anything it throws.
 */
package gov.welvovel.api.plugin.gateway;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.platform.IParser;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.remote.platform.IRemoteParser;
import gov.welvovel.remote.plugin.gateway.IRemoteGatewayParser;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Adds factory, delegate and shutdown calls to IParser; parseBytes comes from IParser and travels
 * over a binder of its own.
 */
public interface IGatewayParser extends IParser
{
	void setDataStructureFactory(IDataStructureFactory dataStructureFactory);
	
	void setDelegate(IGatewayParserDelegate delegate);
		
	void shutdown();
	
	public static interface IGatewayParserUnmarshaller
	{
		public IGatewayParser.Remote newInstance(Parcel in);
	}
	
	public class Remote implements Parcelable, IGatewayParser, IRemoteAPI<IGatewayParser>
	{
		private static final Logger logger = Logger.getLogger(IGatewayParser.Remote.class);
		private static final RemoteInstanceCache<IGatewayParser, IGatewayParser.Remote> instanceCache = new RemoteInstanceCache<IGatewayParser, IGatewayParser.Remote>();
		private static final IGatewayParserUnmarshaller defaultUnmarshaller = new IGatewayParserUnmarshaller(){
			@Override
			public IGatewayParser.Remote newInstance(Parcel in) {
				return new IGatewayParser.Remote(in);
			}
			
		};
		static IGatewayParserUnmarshaller unmarshaller = defaultUnmarshaller;
		private final int hostPID, identityHash;
		private IRemoteGatewayParser remoteMe;
		/**
		 * Set together with remoteMe; parseBytes uses only this binder, and every other call uses
		 * only remoteMe.
		 */
		private IRemoteParser remoteIParser; // so that we can parse bytes via this API
		private WeakReference<IGatewayParser> impl;
		
		private Remote(IGatewayParser rpcInterface)
		{
			this.impl = new WeakReference<IGatewayParser>(rpcInterface);
			this.hostPID = android.os.Process.myPid();
			this.identityHash = System.identityHashCode(rpcInterface);
		}
		
		protected Remote(Parcel in)
		{
			this.hostPID = in.readInt();
			this.identityHash = in.readInt();
			// Expects exactly the two-binder layout writeToParcel produces, index 0 the gateway
			// parser and index 1 the IParser; swapping the order on one side would bind each
			// interface to the other's binder.
			IBinder[] binders = in.createBinderArray();
			this.remoteMe = IRemoteGatewayParser.Stub.asInterface(binders[0]);
			this.remoteIParser = IRemoteParser.Stub.asInterface(binders[1]);
		}
		
		public final int describeContents() 
		{
			return 0;
		}
		
		public final void writeToParcel(Parcel dest, int flags) 
		{
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			
			IBinder[] binders = new IBinder[2];
			if (this.impl != null) // lazy create
			{
				this.remoteMe = createBinder(impl.get(), this);
				// The IParser stub is given null where this class's own createBinder is given the
				// wrapper.
				this.remoteIParser = IParser.Remote.createBinder(impl.get(), null);
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			// After the first write both fields are reused, so repeated parcels carry the same
			// pair of binders.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIParser.asBinder();
			
			dest.writeBinderArray(binders);
		}
		
		public boolean equals(Object oth)
		{
			// Identity is pid plus identity hash; neither binder plays any part.
			return (oth instanceof IGatewayParser.Remote && ((IGatewayParser.Remote)oth).identityHash == this.identityHash && ((IGatewayParser.Remote)oth).hostPID == this.hostPID);
		}

		public int hashCode()
		{
			return identityHash;
		}
		
		public final static IRemoteGatewayParser createBinder(IGatewayParser rpcInterface, final IGatewayParser.Remote remote)
		{
			return new IRemoteGatewayParserStub(rpcInterface, remote);
		}
		
		public final boolean isLocal()
		{
			// Checks only the gateway binder, not remoteIParser.
			return this.remoteMe instanceof IRemoteGatewayParserStub;
		}
		
		public final IGatewayParser getLocalInterface()
		{
			return this.remoteMe instanceof IRemoteGatewayParserStub ? ((IRemoteGatewayParserStub)this.remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID()
		{
			return this.hostPID;
		}
		
		public final int getIdentityHash()
		{
			return this.identityHash;
		}
		
		public final static void setUnmarshaller(IGatewayParserUnmarshaller unmarshaller)
		{
			IGatewayParser.Remote.unmarshaller = unmarshaller;
		}
		
		public final static IGatewayParser.Remote unmarshall(Parcel in)
		{
			return unmarshaller.newInstance(in);
		}
		
		public static final IGatewayParser.Remote getInstance(IGatewayParser instance)
		{
			IGatewayParser.Remote remote;
			// Null maps to null and an existing wrapper to itself; otherwise the cache is asked
			// first and a new wrapper is added only when it has none for this instance.
			if (instance == null)
			{
				remote = null;
			} else if (instance instanceof IGatewayParser.Remote)
			{
				remote = (IGatewayParser.Remote)instance;
			} else
			{
				remote = instanceCache.getRemote(instance);
				if (remote == null)
				{
					remote = new IGatewayParser.Remote(instance);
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
			this.remoteMe.asBinder().linkToDeath(recipient, flags);
		}
		
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			this.remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}
		
		public final void setDataStructureFactory(IDataStructureFactory dataStructureFactory)
		{
			logger.debug("remote call to setDataStructureFactory(IDataStructureFactory)");
			
			try
			{
				// The factory is wrapped in its Remote form so it can be passed in the binder
				// call, and the stub unwraps it again; null stays null.
				final IDataStructureFactory.Remote dataStructureFactoryTemp;
				if (dataStructureFactory == null)
					dataStructureFactoryTemp = null;
				else
					dataStructureFactoryTemp = IDataStructureFactory.Remote.getInstance(dataStructureFactory);
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.setDataStructureFactory(dataStructureFactoryTemp);
			} catch (RemoteException e)
			{
				logger.error("Remote call failed for setDataStructureFactory(IDataStructureFactory)", e);
			} finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void setDelegate(IGatewayParserDelegate delegate)
		{
			logger.debug("remote call to setDelegate(IGatewayParserDelegate)");
			
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// The delegate goes into the call unwrapped because its interface is itself
				// Parcelable.
				this.remoteMe.setDelegate(delegate);
			} catch (RemoteException e)
			{
				logger.error("Remote call failed for setDelegate(IGatewayParserDelegate)", e);
			} finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		public final void shutdown()
		{
			logger.debug("remote call to shutdown()");
			
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				this.remoteMe.shutdown();
			} catch (RemoteException e)
			{
				logger.error("Remote call failed for shutdown()", e);
			} finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		public final void parseBytes(byte[] b, int end, String source)
		{
			logger.debug("remote call to parseBytes(byte[], int, String)");
			
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Uses remoteIParser rather than remoteMe, which is why the stub below has no
				// parseBytes.
				this.remoteIParser.parseBytes(b, end, source);
			} catch (RemoteException e)
			{
				logger.error("Remote call failed for parseBytes(byte[], int, String)", e);
			} finally
			{
				ParcelCache.clearRemotePid();
			}
		}
				
		public final static Parcelable.Creator<IGatewayParser.Remote> CREATOR = new Parcelable.Creator<IGatewayParser.Remote>(){

			public final IGatewayParser.Remote createFromParcel(Parcel in) {
				return unmarshaller.newInstance(in);
			}

			public final IGatewayParser.Remote[] newArray(int size) {
				return new IGatewayParser.Remote[size];
			}
			
		};
		
		/**
		 * Host-side receiver for remoteMe only; any exception from the real parser is logged here
		 * and not sent back to the caller.
		 */
		private static final class IRemoteGatewayParserStub extends IRemoteGatewayParser.Stub
		{
			/** actual object implementing the interface the user implemented **/
			private final IGatewayParser rpcInterface;
			/** container that holds this stub, which is in turn a reference to actual implementor **/
			private final IGatewayParser.Remote remoteContainer;
			
			public IRemoteGatewayParserStub(IGatewayParser rpcInterface, IGatewayParser.Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			public final void setDataStructureFactory(IDataStructureFactory.Remote dataStructureFactory) throws RemoteException
			{
				// Unwraps with getLocalInterface before calling the real parser; null passes
				// through unchanged.
				IDataStructureFactory dataStructureFactoryTemp;
				if (dataStructureFactory == null)
					dataStructureFactoryTemp = null;
				else
					dataStructureFactoryTemp = dataStructureFactory.getLocalInterface();
				try
				{
					this.rpcInterface.setDataStructureFactory(dataStructureFactoryTemp);
				} catch (Throwable e)
				{
					logger.error("setDataStructureFactory(IDataStructureFactory) failed", e);
				}
			}
			
			public final void setDelegate(IGatewayParserDelegate delegate) throws RemoteException
			{
				try
				{
					this.rpcInterface.setDelegate(delegate);
				} catch (Throwable e)
				{
					logger.error("setDelegate(IGatewayParserDelegate) failed", e);
				}
			}
			
			public final void shutdown() throws RemoteException
			{
				try
				{
					this.rpcInterface.shutdown();
				} catch (Throwable e)
				{
					logger.error("shutdown() failed", e);
				}
			}
			
			public IGatewayParser getLocalInterface()
			{
				return this.rpcInterface;
			}
		}
	}
}
