/*
 * Holds map entity definitions on top of the data structure registry, and lets any implementation
 * be called from another Android process through Binder. A Remote built by getInstance wraps a
 * local implementation through a weak reference. The first time it is written to a Parcel, it
 * creates two binder stubs, one for this interface and one for the parent data structure
 * interface, and then drops the weak reference. A Remote read back from a Parcel holds proxies for
 * those two binders and forwards each call. Around each forwarded call it records the host pid in
 * ParcelCache and clears it again afterwards.
 */
package gov.welvovel.api.registry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorMessage;
import gov.welvovel.api.messages.IStructure;
import gov.welvovel.api.messages.NoSuchStructureException;
import gov.welvovel.remote.registry.IRemoteDataStructureRegistry;
import gov.welvovel.remote.registry.IRemoteMapObjectDefinitionRegistry;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.log4j.Logger;

public interface IMapObjectDefinitionRegistry extends IDataStructureRegistry
{
	IMapEntity getMapObjectDefinition(String family, String type, String version);
	
	void putMapObjectDefinition(IMapEntity def);
	
	List<IMapEntity> getAllDefinitions();
	
	public static class Remote implements Parcelable, IMapObjectDefinitionRegistry, IRemoteAPI<IMapObjectDefinitionRegistry>
	{
		private static final Logger logger = Logger.getLogger( Remote.class );
		/**
		 * getInstance looks implementations up here and adds new wrappers with addLocal.
		 * writeToParcel calls transitionToRemote once a wrapper's binders exist.
		 */
		private static final RemoteInstanceCache<IMapObjectDefinitionRegistry, Remote> instanceCache = new RemoteInstanceCache<IMapObjectDefinitionRegistry, IMapObjectDefinitionRegistry.Remote>();
		
		/**
		 * Builds a plain Remote through the protected Parcel constructor. It is used until
		 * setUnmarshaller installs a different unmarshaller.
		 */
		private static final IMapObjectDefinitionRegistryUnmarshaller defaultUnmarshaller = new IMapObjectDefinitionRegistryUnmarshaller()
		{
			@Override
			public Remote newInstance( Parcel source )
			{ return new Remote( source ); }
			
		};

		/**Unmarshaller used by CREATOR to build Remote instances from a Parcel;
		 * replace it with setUnmarshaller(). */
		static IMapObjectDefinitionRegistryUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**Set your implementation of IMapObjectDefinitionRegistryUnmarshaller*/
		public static final void setUnmarshaller( IMapObjectDefinitionRegistryUnmarshaller unmarshaller )
		{ Remote.unmarshaller = unmarshaller; }
		
		/**Unmarshall a Remote from the Parcel with the current unmarshaller*/
		public static final Remote unmarshall( Parcel source )
		{ return unmarshaller.newInstance( source ); }
		
		/**
		 * Null yields null, and an existing Remote is returned unchanged, so wrapping twice never
		 * nests. Any other object is looked up in instanceCache, and a new Remote is created and
		 * registered only on a miss.
		 */
		public static final Remote getInstance( IMapObjectDefinitionRegistry rpcInterface )
		{
			Remote remote;
			
			if( rpcInterface == null )
			{ remote = null; }
			else if( rpcInterface instanceof IMapObjectDefinitionRegistry.Remote )
			{ remote = ((IMapObjectDefinitionRegistry.Remote)rpcInterface); }
			else
			{
				remote = instanceCache.getRemote( rpcInterface );
				
				if( remote == null )
				{
					remote = new Remote( rpcInterface );
					instanceCache.addLocal( rpcInterface, remote );
				}
			}
			
			return remote;
		}
		
		/**Creates the local binder stub wrapping rpcInterface*/
		public static final IRemoteMapObjectDefinitionRegistry createBinder( IMapObjectDefinitionRegistry rpcInterface, IMapObjectDefinitionRegistry.Remote remote )
		{ return new IRemoteMapObjectDefinitionRegistryStub( rpcInterface, remote ); }
		
		public static final void clearLiveImpls()
		{ instanceCache.clear(); }
		
		public static final void cleanInstanceCache()
		{ instanceCache.cleanImpls(); }
		
		/**
		 * Null in a locally built Remote until its first writeToParcel. In an unmarshalled Remote
		 * it is a proxy. The forwarding methods, linkToDeath and unlinkToDeath dereference it, so
		 * they need one of those two states.
		 */
		private IRemoteMapObjectDefinitionRegistry remoteMe;
		/**
		 * Serves the methods inherited from IDataStructureRegistry. It travels as slot 1 of the
		 * binder array, while remoteMe travels as slot 0.
		 */
		private IRemoteDataStructureRegistry remoteIDataStructureRegistry;
		
		/**
		 * The creating process's pid and the wrapped object's identity hash. Both are written to
		 * the Parcel before the binders, so every copy of the Remote carries the same pair for
		 * equals and hashCode.
		 */
		private final int hostPID;
		private final int identityHash;
		
		/**
		 * Non-null only in a locally built Remote that has not yet been written. Because the
		 * reference is weak, the wrapper does not keep the implementation reachable.
		 */
		private WeakReference<IMapObjectDefinitionRegistry> impl;
		
		private Remote( IMapObjectDefinitionRegistry rpcInterface )
		{
			this.impl = new WeakReference<IMapObjectDefinitionRegistry>( rpcInterface );
			hostPID = android.os.Process.myPid();
			identityHash = System.identityHashCode( rpcInterface );
		}
		
		/**Do NOT override - use IMapObjectDefinitionRegistry.Remote.unmarshall(Parcel) to unmarshall properly
		 * w/ the static variable unmarshaller*/
		protected Remote( Parcel source )
		{
			// Reads must follow the write order in writeToParcel: pid, hash, then a two-element
			// binder array with this interface at index 0 and the data structure registry at index
			// 1.
			hostPID = source.readInt();
			identityHash = source.readInt();
			IBinder[] binders = source.createBinderArray();
			remoteMe = IRemoteMapObjectDefinitionRegistry.Stub.asInterface( binders[ 0 ] );
			remoteIDataStructureRegistry = IRemoteDataStructureRegistry.Stub.asInterface( binders[ 1 ] );
		}

		@Override
		public final int describeContents()
		{ return 0; }

		@Override
		public final void writeToParcel( Parcel dest, int flags )
		{
			dest.writeInt( hostPID );
			dest.writeInt( identityHash );
			IBinder[] binders = new IBinder[ 2 ];
			
			// Runs only on the first write of a locally built Remote. Setting impl to null
			// afterwards means later writes reuse the same stubs instead of creating new ones. The
			// parent stub is created with a null Remote container.
			if( impl != null )
			{
				remoteMe = createBinder( impl.get(), this );
				remoteIDataStructureRegistry = IDataStructureRegistry.Remote.createBinder( impl.get(), null );
				instanceCache.transitionToRemote( impl.get(), this );
				impl = null;
			}
			
			binders[ 0 ] = remoteMe.asBinder();
			binders[ 1 ] = remoteIDataStructureRegistry.asBinder();
			dest.writeBinderArray( binders );
		}
		
		/**
		 * Compares host pids and identity hashes, which both travel in the Parcel, so a proxy
		 * unmarshalled in another process equals the Remote it was written from.
		 */
		@Override
		public boolean equals( Object o )
		{ return (o instanceof Remote) && ((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID; }

		/**
		 * Combines the same two fields that equals compares, so equal Remotes hash alike. For
		 * example, pid 1200 and identity hash 7 give 31*1200+7 = 37207.
		 */
		@Override
		public int hashCode()
		{ return 31 * hostPID + identityHash; }

		/**
		 * Runs in the hosting process and passes each call to the real implementation. Any
		 * Throwable is logged and turned into a null return or a silent no-op, so the caller
		 * cannot tell a failure from an empty result.
		 */
		private static final class IRemoteMapObjectDefinitionRegistryStub extends IRemoteMapObjectDefinitionRegistry.Stub
		{
			private final IMapObjectDefinitionRegistry rpcInterface;
			private final IMapObjectDefinitionRegistry.Remote remoteContainer;
			
			public IRemoteMapObjectDefinitionRegistryStub( IMapObjectDefinitionRegistry rpcInterface, IMapObjectDefinitionRegistry.Remote remote )
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			@Override
			public final IMapEntity getMapObjectDefinition(String family, String type, String version) throws RemoteException
			{
				IMapEntity mapObjectDefinition;
				
				try
				{ mapObjectDefinition = rpcInterface.getMapObjectDefinition( family, type, version ); }
				catch( Throwable t )
				{
					// Null here means the call failed, but the implementation may also return null
					// when nothing matches.
					mapObjectDefinition = null;
					logger.error( "getMapObjectDefinition(String, String, String) failed", t );	
				}		
				
				return mapObjectDefinition;
			}

			@Override
			public final void putMapObjectDefinition(IMapEntity def) throws RemoteException
			{
				try
				{ rpcInterface.putMapObjectDefinition( def ); }
				catch( Throwable t )
				{ logger.error( "putMapObjectDefinition(IMapEntity) failed", t ); }
			}

			@Override
			public final List<IMapEntity> getAllDefinitions() throws RemoteException
			{
				List<IMapEntity> allDefinitions; 
				
				try
				{ allDefinitions = rpcInterface.getAllDefinitions(); }
				catch( Throwable t )
				{ allDefinitions = null; logger.error( "getAllDefinitions() failed", t ); }
				
				return allDefinitions;
			}

			public IMapObjectDefinitionRegistry getLocalInterface()
			{ return rpcInterface; }
		}
		
        /**
         * Delegates to the current static unmarshaller at call time, so setUnmarshaller changes
         * what every later Parcel read produces.
         */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
        {
        	@Override
        	public Remote createFromParcel( Parcel source )
        	{ return Remote.unmarshaller.newInstance( source ); }
        
        	@Override
        	public Remote[] newArray( int size )
        	{ return new Remote[ size ]; }       
        };
        
        /**
         * True once this process has created the stub, that is, after a local Remote has been
         * written. It is false for a proxy, and also false for a fresh local Remote whose remoteMe
         * is still null.
         */
        @Override
		public final boolean isLocal()
		{ return remoteMe instanceof IRemoteMapObjectDefinitionRegistryStub; }

		/**
		 * Checks sources in order: the weak reference while it is held, then the stub's wrapped
		 * implementation, and otherwise this proxy itself, whose methods make the remote calls.
		 */
		@Override
		public final IMapObjectDefinitionRegistry getLocalInterface()
		{ if( impl != null ) { return impl.get(); } return (remoteMe instanceof IRemoteMapObjectDefinitionRegistryStub) ? ((IRemoteMapObjectDefinitionRegistryStub)remoteMe).getLocalInterface() : this; }

		@Override
		public final int getHostPID()
		{ return hostPID; }

		@Override
		public final int getIdentityHash()
		{ return identityHash; }
		
		@Override
		public final void linkToDeath( IBinder.DeathRecipient recipient, int flags ) throws RemoteException
		{ remoteMe.asBinder().linkToDeath( recipient, flags ); }

		@Override
		public final void unlinkToDeath( IBinder.DeathRecipient recipient, int flags )
		{ remoteMe.asBinder().unlinkToDeath( recipient, flags ); }

		/**
		 * The host pid is set just before the transaction and cleared in finally, even when the
		 * call fails. A RemoteException is logged and yields null. The other forwarding methods
		 * follow the same pattern.
		 */
		@Override
		public final IMapEntity getMapObjectDefinition( String family, String type, String version )
		{
			logger.debug( "remote call to getMapObjectDefinition(String, String, String)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				return remoteMe.getMapObjectDefinition( family, type, version );
			}
			catch( RemoteException re )
			{ logger.error( "Remote call failed for getMapObjectDefinition(String, String, String)", re ); }
			finally
			{ ParcelCache.clearRemotePid(); }
			
			return null;
		}

		@Override
		public final void putMapObjectDefinition( IMapEntity def )
		{
			logger.debug( "remote call to putMapObjectDefinition(IMapEntity)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteMe.putMapObjectDefinition( def );
			}
			catch( RemoteException re )
			{ logger.error( "Remote call failed for putMapObjectDefinition(IMapEntity)", re ); }
			finally
			{ ParcelCache.clearRemotePid(); }	
		}

		@Override
		public final List<IMapEntity> getAllDefinitions()
		{
			logger.debug( "remote call to getAllDefinitions()" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				return remoteMe.getAllDefinitions();
			}
			catch( RemoteException re )
			{ logger.error( "Remote call failed for getAllDefinitions()", re ); }
			finally
			{ ParcelCache.clearRemotePid(); }
			
			return null;
		}

		/**
		 * The ExceptionParcelable is passed along and inspected after the call. Only a recorded
		 * NoSuchStructureException is rebuilt and thrown here; any other recorded type is ignored,
		 * and retval is returned. A RemoteException yields null.
		 */
		@Override
		public final IRaptorDataStructure getDataStructure(String mapObjectFamily, String mapObjectType, String structureHash) throws NoSuchStructureException
		{
			logger.debug( "remote call to getDataStructureFTH(String, String, String)" );
			IRaptorDataStructure retval;
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				ExceptionParcelable exception = new ExceptionParcelable();
				retval = remoteIDataStructureRegistry.getDataStructureFTH( mapObjectFamily, mapObjectType, structureHash, exception );
				
				if( exception.containsException() && exception.getSimpleExceptionType().equals( "NoSuchStructureException" ) )
				{ throw (NoSuchStructureException)exception.createException(); }
			}
			catch( RemoteException re )
			{
				retval = null;
				logger.error( "Remote call failed for getDataStructureFTH(String, String, String)", re );
			}
			finally
			{ ParcelCache.clearRemotePid(); }

			return retval;
		}

		@Override
		public final IStructure getDataStructure( String structureHash ) throws NoSuchStructureException
		{
			logger.debug( "remote call to getDataStructureHash(String)" );
			IStructure retval;
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				ExceptionParcelable exception = new ExceptionParcelable();
				retval = remoteIDataStructureRegistry.getDataStructureHash( structureHash, exception );
				
				// The check compares the simple type name as a string. The cast therefore relies
				// on createException producing an object of that type whenever the name matches.
				if( exception.containsException() && exception.getSimpleExceptionType().equals( "NoSuchStructureException" ) )
				{ throw (NoSuchStructureException)exception.createException(); }
			}
			catch( RemoteException re )
			{
				retval = null;
				logger.error( "Remote call failed for getDataStructureHash(String)", re );
			}
			finally
			{ ParcelCache.clearRemotePid(); }

			return retval;
		}

		/**
		 * Takes a message and is not forwarded, so through a Remote this method always throws.
		 */
		@Override
		public final IRaptorDataStructure getDataStructure( IRaptorMessage message )
		{ throw new RuntimeException( "method getDataStructure isn't available to remote processes" ); }

		@Override
		public final List<IRaptorDataStructure> getDataStructuresForMapObject(String mapObjectFamily, String mapObjectType, String mapObjectVersion)
		{
			logger.debug( "remote call to getDataStructuresForMapObject(String, String, String)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				return remoteIDataStructureRegistry.getDataStructuresForMapObject( mapObjectFamily, mapObjectType, mapObjectVersion );
			}
			catch( RemoteException re )
			{ logger.error( "Remote call failed for getDataStructuresForMapObject(String, String, String)", re ); }
			finally
			{ ParcelCache.clearRemotePid(); }
			
			return null;
		}

		@Override
		public final void putStructure( IStructure structure )
		{
			logger.debug( "remote call to putStructure(IStructure)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIDataStructureRegistry.putStructure( structure );
			}
			catch( RemoteException re )
			{ logger.error( "Remote call failed for putStructure(IStructure)", re ); }
			finally
			{ ParcelCache.clearRemotePid(); }		
		}
	}
	
	/**
	 * Lets code supply its own Remote construction. CREATOR and unmarshall call it through the
	 * static unmarshaller field.
	 */
	interface IMapObjectDefinitionRegistryUnmarshaller
	{
		public IMapObjectDefinitionRegistry.Remote newInstance( Parcel source );
	}
}
