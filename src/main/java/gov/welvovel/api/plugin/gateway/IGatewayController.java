/*
 * Defines the gateway controller contract and Remote, a Binder proxy that lets a controller be
 * called from another process. Locally, getInstance wraps an implementation in a Remote that is
 * cached per implementation. Writing that Remote to a Parcel creates three stubs (controller,
 * metadata, raptor object), updates the cache and drops the weak reference. On the receiving side
 * the Parcel constructor rebuilds the three proxies. Each proxy method sets the host PID in
 * ParcelCache, makes the Binder call and clears the PID, and logs remote failures instead of
 * raising them, except that an IOException from the device-controller call is carried back and
 * rethrown.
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
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.plugin.IMetadata;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemoteRaptorObject;
import gov.welvovel.remote.plugin.gateway.IRemoteGatewayController;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Of the controller methods, only the device-controller path declares a checked exception,
 * IOException.
 */
public interface IGatewayController extends IRaptorObject
{
	void processParserMessage(IPrePersistRaptorDataMessage rdm);

	void processConnectionMessage(IPrePersistRaptorDataMessage rdm);

	void processDeviceControllerMessage(IPrePersistRaptorCommandMessage rpm) throws IOException;

	void processDeviceMessage(IPrePersistRaptorDataMessage rpm);

	void setDataStructureFactory(IDataStructureFactory factory);

	void shutdown();

	/**
	 * Remote implements IGatewayController itself, so callers use one type whether the target runs
	 * in this process or in another.
	 */
	public static class Remote implements Parcelable, IGatewayController, IRemoteAPI<IGatewayController>
	{
		private static final Logger logger = Logger.getLogger(Remote.class);

		/**
		 * getInstance looks here first, so one implementation reuses a single Remote instead of
		 * getting a new wrapper on each call.
		 */
		private static final RemoteInstanceCache<IGatewayController, Remote> instanceCache = new RemoteInstanceCache<IGatewayController, IGatewayController.Remote>();
		
		/**
		 * hostPID and identityHash together identify the wrapped object across processes: they are
		 * the first two values in the parcel, and equals and hashCode are built on them.
		 */
		private int hostPID;
		private int identityHash;
		/**
		 * Set only on the side that created the Remote, and set to null by the first
		 * writeToParcel.
		 */
		private WeakReference<IGatewayController> impl;
		/**
		 * On the creating side this becomes the local stub once the Remote has been written, and
		 * on the receiving side it is the Binder proxy read from the parcel.
		 */
		private IRemoteGatewayController remoteMe;

		private IRemoteMetadata remoteIMetadata;

		private IRemoteRaptorObject remoteIRaptorObject;

		/**
		 * Each CacheSet flag is set only after a successful remote call, so a failed call leaves
		 * it false and the next call tries again.
		 */
		private boolean getFamilyCacheSet = false;

		private String getFamilyResult;

		private boolean getTypeCacheSet = false;

		private String getTypeResult;

		private boolean getUniqueKeyCacheSet = false;

		private String getUniqueKeyResult;

		/**
		 * Used only by getInstance, and records the PID of the current process as the host.
		 */
		private Remote(IGatewayController theImpl)
		{
			impl = new WeakReference<IGatewayController>(theImpl);
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode(theImpl);
		}

		/**
		 * Reads in the same order writeToParcel writes: PID, identity hash, then a binder array
		 * with the controller binder at index 0, the metadata binder at 1 and the raptor-object
		 * binder at 2.
		 */
		protected Remote(Parcel source)
		{
			hostPID = source.readInt();
			identityHash = source.readInt();
			IBinder[] bs = source.createBinderArray();
			remoteMe = IRemoteGatewayController.Stub.asInterface(bs[0]);
			remoteIMetadata = IRemoteMetadata.Stub.asInterface(bs[1]);
			remoteIRaptorObject = IRemoteRaptorObject.Stub.asInterface(bs[2]);
		}

		@Override
		public final int describeContents()
		{
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags)
		{
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			IBinder[] bs = new IBinder[3];
			// Only the first write on the creating side builds the stubs. Setting impl to null
			// afterwards makes later writes reuse those same stubs instead of creating new ones.
			if (impl != null)
			{
				remoteMe = createBinder(impl.get(), this);
				remoteIMetadata = IMetadata.Remote.createBinder(impl.get(), null);
				remoteIRaptorObject = IRaptorObject.Remote.createBinder(impl.get(), null);
				// The cache is told that this Remote has been sent out before the weak reference
				// is dropped.
				instanceCache.transitionToRemote(impl.get(), this);
				impl = null;
			}
			// On a Remote built from a parcel, impl is already null and the proxies it read are
			// written out again, so a received Remote can be passed on to another process.
			bs[0] = remoteMe.asBinder();
			bs[1] = remoteIMetadata.asBinder();
			bs[2] = remoteIRaptorObject.asBinder();
			dest.writeBinderArray(bs);
		}

		@Override
		public boolean equals(Object o)
		{
			// Equality rests on the host PID and the identity hash of the wrapped implementation.
			return (o instanceof Remote && ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID);
		}

		@Override
		public int hashCode()
		{
			// Uses identityHash alone, which agrees with equals because equal Remotes share the
			// same hash.
			return identityHash;
		}

		public static final IRemoteGatewayController createBinder(IGatewayController target, Remote remote)
		{
			return new IRemoteGatewayControllerStub(target, remote);
		}

		/**
		 * Runs in the host process. Each method calls the real implementation and logs any
		 * Throwable instead of letting it cross the Binder to the caller.
		 */
		private static final class IRemoteGatewayControllerStub extends IRemoteGatewayController.Stub
		{
			private final IGatewayController rpcInterface;
			private final Remote remoteContainer;

			public IRemoteGatewayControllerStub(IGatewayController theRealMcCoy, Remote remote)
			{
				rpcInterface = theRealMcCoy;
				remoteContainer = remote;
			}

			@Override
			public final void processParserMessage(IPrePersistRaptorDataMessage rdm) throws RemoteException
			{
				try
				{
					rpcInterface.processParserMessage(rdm);
				}
				catch (Throwable t)
				{
					logger.error("processParserMessage(IPrePersistRaptorDataMessage) failed", t);
				}
			}

			@Override
			public final void processConnectionMessage(IPrePersistRaptorDataMessage rdm) throws RemoteException
			{
				try
				{
					rpcInterface.processConnectionMessage(rdm);
				}
				catch (Throwable t)
				{
					logger.error("processConnectionMessage(IPrePersistRaptorDataMessage) failed", t);
				}
			}

			@Override
			public final void processDeviceControllerMessage(IPrePersistRaptorCommandMessage rpm, ExceptionParcelable exceptionParcel) throws RemoteException
			{
				try
				{
					rpcInterface.processDeviceControllerMessage(rpm);
				}
				catch (IOException e)
				{
					// The IOException is copied into the caller's parcelable so the proxy side can
					// rethrow it, while any other Throwable is only logged.
					exceptionParcel.readFromException(e);
				}
				catch (Throwable t)
				{
					logger.error("processDeviceControllerMessage(IPrePersistRaptorCommandMessage) failed", t);
				}
			}

			@Override
			public final void processDeviceMessage(IPrePersistRaptorDataMessage rdm) throws RemoteException
			{
				try
				{
					rpcInterface.processDeviceMessage(rdm);
				}
				catch (Throwable t)
				{
					logger.error("processDeviceMessage(IPrePersistRaptorDataMessage) failed", t);
				}
			}

			@Override
			public final void setDataStructureFactory(IDataStructureFactory.Remote factory) throws RemoteException
			{
				// The factory arrives as its Remote wrapper and is unwrapped with
				// getLocalInterface before the call; a null factory is passed on as null.
				IDataStructureFactory factoryTemp = null;
				if (factory == null)
					factoryTemp = null;
				else
					factoryTemp = factory.getLocalInterface();
				try
				{
					rpcInterface.setDataStructureFactory(factoryTemp);
				}
				catch (Throwable t)
				{
					logger.error("setDataStructureFactory(IDataStructureFactory) failed", t);
				}
			}

			@Override
			public final void shutdown() throws RemoteException
			{
				try
				{
					rpcInterface.shutdown();
				}
				catch (Throwable t)
				{
					logger.error("shutdown() failed", t);
				}
			}

			public IGatewayController getLocalInterface()
			{
				return rpcInterface;
			}
		}

		public final boolean isLocal()
		{
			// Before the first writeToParcel, remoteMe is null, so a freshly wrapped Remote
			// reports false here.
			return (remoteMe instanceof IRemoteGatewayControllerStub);
		}

		public final IGatewayController getLocalInterface()
		{
			// Returns the real implementation when the stub is in this process, and otherwise this
			// proxy. A newly created Remote that has not yet been written returns itself.
			return (remoteMe instanceof IRemoteGatewayControllerStub) ? ((IRemoteGatewayControllerStub) remoteMe).getLocalInterface()
						: this;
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
		 * Replaces the static hook that both CREATOR and unmarshall use for every later Remote
		 * built from a parcel.
		 */
		public static final void setUnmarshaller(IGatewayControllerUnmarshaller um)
		{
			unmarshaller = um;
		}

		public static final Remote unmarshall(Parcel source)
		{
			return unmarshaller.newInstance(source);
		}

		/**
		 * A null impl gives null. An impl that is already a Remote is returned unchanged, so it is
		 * never wrapped twice. Any other impl is looked up in the cache and is wrapped and
		 * registered only on a miss.
		 */
		public static final Remote getInstance(IGatewayController impl)
		{
			Remote remote = null;
			if (impl == null)
			{
				remote = null;
			}
			else if (impl instanceof IGatewayController.Remote)
			{
				remote = (IGatewayController.Remote) impl;
			}
			else
			{
				remote = instanceCache.getRemote(impl);
				if (remote == null)
				{
					remote = new Remote(impl);
					instanceCache.addLocal(impl, remote);
				}
			}
			return remote;
		}

		private static IGatewayControllerUnmarshaller defaultUnmarshaller = new IGatewayControllerUnmarshaller()
		{
			@Override
			public Remote newInstance(Parcel p)
			{
				return new Remote(p);
			}
		};

		/**
		 * Package-visible so the hook can be swapped. The default builds the Remote with the
		 * Parcel constructor.
		 */
		static IGatewayControllerUnmarshaller unmarshaller = defaultUnmarshaller;

		/**
		 * Android unparcels a Parcelable through this static CREATOR, which here defers to the
		 * current unmarshaller.
		 */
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

		public static final void clearLiveImpls()
		{
			instanceCache.clear();
		}

		public static final void cleanInstanceCache()
		{
			instanceCache.cleanImpls();
		}

		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags) throws RemoteException
		{
			// Death notifications are tied to the controller binder only, not to the metadata or
			// raptor-object binders.
			remoteMe.asBinder().linkToDeath(recipient, flags);
		}

		@Override
		public final void unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			remoteMe.asBinder().unlinkToDeath(recipient, flags);
		}

		// ---------------- Methods from IGatewayController
		// ----------------------
		@Override
		public final void processParserMessage(IPrePersistRaptorDataMessage rdm)
		{
			logger.debug("remote call to processParserMessage(IPrePersistRaptorDataMessage)");
			try
			{
				// The host PID is kept in ParcelCache only for the length of the Binder call. The
				// finally block clears it even when the call fails, so it does not carry over to
				// later calls.
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.processParserMessage(rdm);
			}
			catch (RemoteException e)
			{
				// The RemoteException is logged and not rethrown, so the caller gets no sign that
				// the message was not delivered.
				logger.error("Remote call failed for processParserMessage(IPrePersistRaptorDataMessage)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void processConnectionMessage(IPrePersistRaptorDataMessage rdm)
		{
			logger.debug("remote call to processConnectionMessage(IPrePersistRaptorDataMessage)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.processConnectionMessage(rdm);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for processConnectionMessage(IPrePersistRaptorDataMessage)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void processDeviceControllerMessage(IPrePersistRaptorCommandMessage rpm) throws IOException
		{
			logger.debug("remote call to processDeviceControllerMessage(IPrePersistRaptorCommandMessage)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// A fresh parcelable is used for each call, and the stub fills it only when the
				// implementation throws IOException.
				ExceptionParcelable exceptionParcel = new ExceptionParcelable();
				remoteMe.processDeviceControllerMessage(rpm, exceptionParcel);
				// Only an IOException is rethrown. A parcel that holds any other exception type is
				// ignored here.
				if (exceptionParcel.containsException()
						&& exceptionParcel.getSimpleExceptionType().equals("IOException"))
				{
					// Thrown inside the try, but the catch handles only RemoteException, so the
					// IOException reaches the caller while finally still clears the PID.
					throw (IOException) exceptionParcel.createException();
				}
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for processDeviceControllerMessage(IPrePersistRaptorCommandMessage)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void processDeviceMessage(IPrePersistRaptorDataMessage rdm)
		{
			logger.debug("remote call to processDeviceMessage(IPrePersistRaptorDataMessage)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.processDeviceMessage(rdm);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for processDeviceMessage(IPrePersistRaptorDataMessage)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setDataStructureFactory(IDataStructureFactory factory)
		{
			logger.debug("remote call to setDataStructureFactory(IDataStructureFactory)");
			try
			{
				// The factory is wrapped with getInstance before the PID is set, because only a
				// Remote can be sent over the Binder.
				IDataStructureFactory.Remote factoryTemp = null;
				if (factory == null)
					factoryTemp = null;
				else
					factoryTemp = IDataStructureFactory.Remote.getInstance(factory);
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.setDataStructureFactory(factoryTemp);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for setDataStructureFactory(IDataStructureFactory)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void shutdown()
		{
			logger.debug("remote call to shutdown()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				remoteMe.shutdown();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for shutdown()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		// ---------------- Methods from IMetadata
		// ----------------------
		@Override
		public final List<String> getMetadataKeys()
		{
			logger.debug("remote call to getMetadataKeys()");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// Returns from inside the try, and finally still clears the PID. After a
				// RemoteException the method falls through and returns null.
				return remoteIMetadata.getMetadataKeys();
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMetadataKeys()", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		@Override
		public final String getMetadataValue(String key)
		{
			logger.debug("remote call to getMetadataValue(String)");
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				return remoteIMetadata.getMetadataValue(key);
			}
			catch (RemoteException e)
			{
				logger.error("Remote call failed for getMetadataValue(String)", e);
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
			return null;
		}

		// ---------------- Methods from IRaptorObject
		// ----------------------
		@Override
		public final String getFamily()
		{
			logger.debug("remote call to getFamily()");
			// The family is treated as fixed for this object: the first successful call stores the
			// result, and later calls return it without a Binder call or a PID update. A null that
			// the remote side returns is cached as well, because the flag is set after the
			// assignment.
			if (getFamilyCacheSet)
			{
				logger.debug("\tfound cached result");
				return getFamilyResult;
			}
			else
			{
				try
				{
					ParcelCache.setRemotePid(getHostPID());
					getFamilyResult = remoteIRaptorObject.getFamily();
					getFamilyCacheSet = true;
					return getFamilyResult;
				}
				catch (RemoteException e)
				{
					logger.error("Remote call failed for getFamily()", e);
				}
				finally
				{
					ParcelCache.clearRemotePid();
				}
				// A failure returns null and leaves the flag unset, so the next call goes to the
				// remote side again.
				return null;
			}
		}

		@Override
		public final String getType()
		{
			logger.debug("remote call to getType()");
			if (getTypeCacheSet)
			{
				logger.debug("\tfound cached result");
				return getTypeResult;
			}
			else
			{
				try
				{
					ParcelCache.setRemotePid(getHostPID());
					getTypeResult = remoteIRaptorObject.getType();
					getTypeCacheSet = true;
					return getTypeResult;
				}
				catch (RemoteException e)
				{
					logger.error("Remote call failed for getType()", e);
				}
				finally
				{
					ParcelCache.clearRemotePid();
				}
				return null;
			}
		}

		@Override
		public final String getUniqueKey()
		{
			logger.debug("remote call to getUniqueKey()");
			if (getUniqueKeyCacheSet)
			{
				logger.debug("\tfound cached result");
				return getUniqueKeyResult;
			}
			else
			{
				try
				{
					ParcelCache.setRemotePid(getHostPID());
					getUniqueKeyResult = remoteIRaptorObject.getUniqueKey();
					getUniqueKeyCacheSet = true;
					return getUniqueKeyResult;
				}
				catch (RemoteException e)
				{
					logger.error("Remote call failed for getUniqueKey()", e);
				}
				finally
				{
					ParcelCache.clearRemotePid();
				}
				return null;
			}
		}
	}

	/**
	 * Hook that builds a Remote from a Parcel. It is package-visible and can be replaced through
	 * setUnmarshaller.
	 */
	static interface IGatewayControllerUnmarshaller
	{
		Remote newInstance(Parcel p);
	}
}
