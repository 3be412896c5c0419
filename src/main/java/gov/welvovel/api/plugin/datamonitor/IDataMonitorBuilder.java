/*
 * Lets a data monitor be configured step by step and then built, either directly in the process
 * that owns the builder or from another process over Android Binder. Every setter returns a
 * builder so calls can be chained, and build() ends the chain with a new IDataMonitor. The nested
 * Remote class handles the cross-process case. In the owning process getInstance wraps a local
 * builder, and the first writeToParcel creates a Binder stub around it. It then writes the host
 * PID, the identity hash and the binder. In the receiving process CREATOR rebuilds a Remote whose
 * methods forward each call through that binder to the stub, which runs it on the real builder. A
 * static instance cache shared by every Remote links implementations to their wrappers, and failed
 * calls are logged and come back as null rather than thrown.
 */
package gov.welvovel.api.plugin.datamonitor;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.Threshold;
import gov.welvovel.remote.plugin.datamonitor.IRemoteDataMonitorBuilder;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Represents a fluent API for building new instances of
 * {@link IDataMonitor} objects.
 */
public interface IDataMonitorBuilder
{
    /**
     * Sets the name of the field that this monitor should retrieve from
     * the data object passed to its update() method.
     *
     * @param fieldName
     *        Name of a field in the object passed to this monitor's 
     *        update() method.
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder setFieldName(String fieldName);

    /**
     * Has no Javadoc of its own but follows the same contract as the other setters: it returns a
     * builder so calls chain, and through Remote a null return means the call failed on either
     * side of the binder.
     */
    public IDataMonitorBuilder setFieldType(FieldType fieldType);
    
    /**
     * If true, this monitor will retrieve a value for its value field
     * (see setValueFieldName()) from the data object passed to its 
     * update() method.
     *  
     * @param flag
     *          True if the value should be shown
     * @return
     *          Current builder
     */
    public IDataMonitorBuilder setShowValueOnDisplay(boolean flag);

    /**
     * Sets the name of the field that this monitor should retrieve from
     * the data object passed to its update() method. This field 
     * will be the value of the monitor.
     * 
     * @param fieldName
     *          Name of a field in the object passed to this monitor's
     *          update() method.
     * @return
     *          Current builder
     */
    public IDataMonitorBuilder setValueFieldName(String fieldName);

    /**
     * Like setFieldType, this setter carries no Javadoc; the stub passes the FieldType unchanged
     * to the local builder and wraps whatever builder it returns.
     */
    public IDataMonitorBuilder setValueFieldType(FieldType fieldType);
    
    /**
     * Sets the state this monitor starts in.
     *
     * @param defaultState
     *        The value among the set of states for this monitor that should
     *        initially be used as the monitor's current state.
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder setDefaultState(State defaultState);

    /**
     * Adds a threshold. See {@link Threshold} for a detailed explanation of
     * how thresholds are evaluated.
     *
     * @param maxThreshold
     *        Maximum value at which to evaluate this threshold
     * @param state
     *        State to set the Data Monitor to under circumstances where this
     *        threshold is evaluated
     * @param inclusive
     *        Whether the maximum value is inclusive
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder addThreshold(boolean maxThreshold, State state,
            boolean inclusive);

    /**
     * Adds a threshold. See {@link Threshold} for a detailed explanation of
     * how thresholds are evaluated.
     *
     * @param maxThreshold
     *        Maximum value at which to evaluate this threshold
     * @param state
     *        State to set the Data Monitor to under circumstances where this
     *        threshold is evaluated
     * @param inclusive
     *        Whether the maximum value is inclusive
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder addThreshold(int maxThreshold, State state,
            boolean inclusive);

    /**
     * Adds a threshold. See {@link Threshold} for a detailed explanation of
     * how thresholds are evaluated.
     *
     * @param maxThreshold
     *        Maximum value at which to evaluate this threshold
     * @param state
     *        State to set the Data Monitor to under circumstances where this
     *        threshold is evaluated
     * @param inclusive
     *        Whether the maximum value is inclusive
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder addThreshold(long maxThreshold, State state,
            boolean inclusive);

    /**
     * Adds a threshold. See {@link Threshold} for a detailed explanation of
     * how thresholds are evaluated.
     *
     * @param maxThreshold
     *        Maximum value at which to evaluate this threshold
     * @param state
     *        State to set the Data Monitor to under circumstances where this
     *        threshold is evaluated
     * @param inclusive
     *        Whether the maximum value is inclusive
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder addThreshold(float maxThreshold, State state,
            boolean inclusive);

    /**
     * Adds a threshold. See {@link Threshold} for a detailed explanation of
     * how thresholds are evaluated.
     *
     * @param maxThreshold
     *        Maximum value at which to evaluate this threshold
     * @param state
     *        State to set the Data Monitor to under circumstances where this
     *        threshold is evaluated
     * @param inclusive
     *        Whether the maximum value is inclusive
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder addThreshold(double maxThreshold, State state,
            boolean inclusive);

    /**
     * Adds a threshold. See {@link Threshold} for a detailed explanation of
     * how thresholds are evaluated.
     *
     * @param maxThreshold
     *        Maximum value at which to evaluate this threshold
     * @param state
     *        State to set the Data Monitor to under circumstances where this
     *        threshold is evaluated
     * @param inclusive
     *        Whether the maximum value is inclusive
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder addThreshold(String maxThreshold, State state,
            boolean inclusive);

    /**
     * Adds a threshold. See {@link Threshold} for a detailed explanation of
     * how thresholds are evaluated.
     *
     * @param threshold
     *        Threshold to add
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder addThreshold(Threshold threshold);

    /**
     * If true, the state of this monitor can be cleared from within
     * the application UI.
     *
     * @param flag
     *        True if this monitor should be clearable by the user, false
     *        otherwise
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder setClearable(boolean flag);

    /**
     * If true, the state of this monitor must be acknowledged by the
     * user before it can return to its initial state
     *
     * @param flag
     *        True if acknowledgement of an alarm is mandatory, false
     *        otherwise
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder setAlarmAcknowledgementMandatory(boolean flag);

    /**
     * Sets a custom icon to associate with the monitor.
     * @param imageBitmap
     *        Image to associate with the monitor
     * @return Current builder
     */
    public IDataMonitorBuilder setCustomIcon(Bitmap imageBitmap);
    
    /**
     * Sets the name of this Data Monitor as it will be rendered
     * in the application's UI.
     *
     * @param name
     *        Name of this Data Monitor
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder setDisplayName(String name);

    /**
     * Sets the monitor that will serve as the parent of the built
     * data monitor
     *
     * @param monitor
     *        parent monitor
     * @return
     *        Current builder
     */
    public IDataMonitorBuilder setParent(IDataMonitor monitor);

    /**
     * Builds and returns a new {@link IDataMonitor} with the current
     * builder state.
     *
     * @return
     *        New data monitor
     */
    public IDataMonitor build();

    /**
     * Implementation of the stub/proxy pattern for {@link IDataMonitorBuilder}
     * objects.
     */
    public static class Remote implements Parcelable, IDataMonitorBuilder,
            IRemoteAPI<IDataMonitorBuilder>
    {
        /**
         * Weak reference to the local implementation, present only in a Remote made by getInstance
         * and only until its first writeToParcel, which sets it to null; a Remote built from a
         * Parcel never has one. Being weak, it does not by itself keep the builder reachable.
         */
        private WeakReference<IDataMonitorBuilder>  impl;
        /**
         * In the owning process this becomes the stub once the Remote is first written to a
         * Parcel; in a receiving process it is whatever asInterface returned. Every forwarding
         * method, including linkToDeath and unlinkToDeath, dereferences it, so one of those two
         * paths must have run first.
         */
        private IRemoteDataMonitorBuilder           remoteMe;
        /**
         * PID of the process that holds the real builder; it is written to each Parcel and passed
         * to ParcelCache around every outgoing call.
         */
        private final int                           hostPID;
        /**
         * System.identityHashCode of the wrapped builder, computed in the owning process and
         * carried unchanged through parcels; together with hostPID it is the whole basis of equals
         * and hashCode.
         */
        private final int                           identityHash;

        /**
         * Static and shared, so it also serves the stub class and its exception logging.
         */
        private final static Logger                                       logger                = Logger.getLogger( Remote.class );
        /**
         * One cache for the whole process, shared by every Remote; getInstance consults it before
         * creating a wrapper, and writeToParcel notifies it when a wrapper first gets a binder.
         */
        private static final RemoteInstanceCache<IDataMonitorBuilder, IDataMonitorBuilder.Remote> instanceCache       = new RemoteInstanceCache<IDataMonitorBuilder, IDataMonitorBuilder.Remote>();
        /**
         * Default way to turn a Parcel into a Remote: it simply calls the protected Parcel
         * constructor.
         */
        private static final IDataMonitorBuilderUnmarshaller defaultUnmarshaller = new IDataMonitorBuilderUnmarshaller()
                                                                                          {
                                                                                              @Override
                                                                                              public final Remote newInstance( Parcel in )
                                                                                              {
                                                                                                  return new Remote( in );
                                                                                              }
                                                                                          };
        /**
         * Package-private and mutable; both CREATOR and unmarshall read it at call time, so
         * setUnmarshaller changes how every later incoming Remote is built.
         */
        static IDataMonitorBuilderUnmarshaller      unmarshaller      = defaultUnmarshaller;

        /**
         * The static CREATOR field Android's Parcelable contract requires; it goes through
         * unmarshaller instead of calling the constructor itself, so a replacement unmarshaller is
         * used here too.
         */
        public static final Parcelable.Creator<Remote> CREATOR = new Parcelable.Creator<Remote>()
                                                                {
                                                                    @Override
                                                                    public Remote createFromParcel( Parcel in )
                                                                    {
                                                                        return Remote.unmarshaller.newInstance( in );
                                                                    }

                                                                    @Override
                                                                    public Remote[] newArray( int size )
                                                                    {
                                                                        return new Remote[size];
                                                                    }
                                                                };

        /**
         * Main settings have been made, ready to build monitor
         *
         * @return
         *        New data monitor
         */
        @Override
        public final IDataMonitor build()
        {
            // Stays null when the binder call throws or the other side returns null, so callers
            // must check it.
            IDataMonitor result = null;
            logger.debug( "remote call to build()" );

            // The host PID is set just before the binder call and cleared in finally, so it is
            // removed even when the call throws. The returned IDataMonitor.Remote is reduced to
            // its local interface, which is the real monitor when it lives in this process and a
            // proxy otherwise.
            try { ParcelCache.setRemotePid( getHostPID() );
                  IDataMonitor.Remote tempResult = remoteMe.build();
                  result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException e ) {
                logger.error( "Remote call failed for build()", e );
            } finally { ParcelCache.clearRemotePid(); }

            return result;
        }

        /**
         * Server side of the binder, living in the process that owns the builder. Each incoming
         * call runs the same method on rpcInterface and converts a non-null returned builder back
         * into a Remote with getInstance so it can be written to the reply Parcel. Any Throwable
         * is caught and logged, so no exception leaves the stub and the caller receives null
         * instead.
         */
        private static final class IRemoteDataMonitorBuilderStub extends
                IRemoteDataMonitorBuilder.Stub
        {
            /**
             * Strong reference to the real builder, unlike the weak one in Remote.impl, so the
             * builder stays reachable while this stub is referenced.
             */
            private final IDataMonitorBuilder          rpcInterface;
            private final IDataMonitorBuilder.Remote remoteContainer;

            public IRemoteDataMonitorBuilderStub( IDataMonitorBuilder rpcInterface, IDataMonitorBuilder.Remote remoteContainer )
            {
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remoteContainer;
            }

            @Override
            public final IDataMonitorBuilder.Remote setFieldName( String fieldName )
            {
                Remote result = null;
                try {
                    IDataMonitorBuilder tempResult = rpcInterface.setFieldName( fieldName );
                    // getInstance first checks the shared cache, so when the builder returns
                    // itself, as chained setters can, the Remote already registered for it can be
                    // reused rather than a second wrapper being made.
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    // Catching Throwable rather than Exception means errors thrown by the local
                    // builder also end up as a logged null instead of crossing the binder.
                    logger.error( "setFieldName(String) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote setFieldType( FieldType fieldType )
            {
                Remote result = null;
                try {
                    IDataMonitorBuilder tempResult = rpcInterface.setFieldType( fieldType );
                    // Same wrap-or-null step as setFieldName; a null FieldType is passed through
                    // unchanged to the local builder.
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "setFieldType(FieldType) failed", t );
                }
                return result;
            }
            
            @Override
            public final IDataMonitorBuilder.Remote setValueFieldName( String fieldName )
            {
                Remote result = null;
                try {
                    IDataMonitorBuilder tempResult = rpcInterface.setValueFieldName( fieldName );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "setValueFieldName(String) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote setValueFieldType( FieldType fieldType )
            {
                Remote result = null;
                try {
                    IDataMonitorBuilder tempResult = rpcInterface.setValueFieldType( fieldType );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "setValueFieldType(FieldType) failed", t );
                }
                return result;
            }
            
            @Override
            public final IDataMonitorBuilder.Remote setShowValueOnDisplay( boolean flag )
            {
                Remote result = null;
                try {
                    IDataMonitorBuilder tempResult = rpcInterface.setShowValueOnDisplay( flag );
                    // The boolean arrives as received from the binder call and goes straight to
                    // the local builder; there is no validation at this layer.
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "setShowValueOnDisplay(boolean) failed", t );
                }
                return result;
            }
            
            @Override
            public final IDataMonitorBuilder.Remote setDefaultState( State defaultState )
            {
                Remote result = null;
                try {
                    IDataMonitorBuilder tempResult = rpcInterface.setDefaultState( defaultState );
                    // A null State is not rejected here; whether it is accepted is up to the local
                    // builder.
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "setDefaultState(State) failed", t );
                }
                return result;
            }

            /**
             * Binder interfaces cannot overload method names, so each typed addThreshold has its
             * own remote name; Java overload resolution on the boolean argument then picks the
             * matching addThreshold on the local builder.
             */
            @Override
            public final IDataMonitorBuilder.Remote addThresholdBoolean( boolean maxThreshold, State state, boolean inclusive )
            {
                Remote result = null;
                try {
                    IDataMonitorBuilder tempResult = rpcInterface.addThreshold( maxThreshold, state, inclusive );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "addThresholdBoolean(boolean, State, boolean) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote addThresholdInt( int maxThreshold, State state, boolean inclusive )
            {
                Remote result = null;
                try {
                    // The int argument selects addThreshold(int, State, boolean); a value reaching
                    // here keeps its int type, so it does not widen to the long or double
                    // overload.
                    IDataMonitorBuilder tempResult = rpcInterface.addThreshold( maxThreshold, state, inclusive );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "addThresholdInt(int, State, boolean) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote addThresholdLong( long maxThreshold, State state, boolean inclusive )
            {
                Remote result = null;
                try {
                    // Selects the long overload; the name addThresholdLong keeps it distinct from
                    // addThresholdInt on the remote side.
                    IDataMonitorBuilder tempResult = rpcInterface.addThreshold( maxThreshold, state, inclusive );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "addThresholdLong(long, State, boolean) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote addThresholdFloat( float maxThreshold, State state, boolean inclusive )
            {
                Remote result = null;
                try {
                    // Selects the float overload; its remote name keeps float values from being
                    // sent as doubles.
                    IDataMonitorBuilder tempResult = rpcInterface.addThreshold( maxThreshold, state, inclusive );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "addThresholdFloat(float, State, boolean) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote addThresholdDouble( double maxThreshold, State state, boolean inclusive )
            {
                Remote result = null;
                try {
                    // Selects the double overload on the local builder.
                    IDataMonitorBuilder tempResult = rpcInterface.addThreshold( maxThreshold, state, inclusive );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "addThresholdDouble(double, State, boolean) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote addThresholdString( String maxThreshold, State state, boolean inclusive )
            {
                Remote result = null;
                try {
                    // A String threshold goes to addThreshold(String, State, boolean); a null
                    // string is resolved to that overload because the parameter type is String.
                    IDataMonitorBuilder tempResult = rpcInterface.addThreshold( maxThreshold, state, inclusive );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "addThresholdString(String, State, boolean) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote addThreshold( Threshold threshold )
            {
                Remote result = null;
                try {
                    // The already-built Threshold object is handed as received to the local
                    // builder; how it is evaluated is defined by Threshold.
                    IDataMonitorBuilder tempResult = rpcInterface.addThreshold( threshold );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "addThreshold(Threshold) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote setClearable( boolean flag )
            {
                Remote result = null;
                try {
                    IDataMonitorBuilder tempResult = rpcInterface.setClearable( flag );
                    // Same forward-and-wrap step; a failure in the local setter shows up on the
                    // calling side only as null.
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "setClearable(boolean) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote setDisplayName( String name )
            {
                Remote result = null;
                try {
                    IDataMonitorBuilder tempResult = rpcInterface.setDisplayName( name );
                    // The display name is forwarded unchanged, including null or empty strings.
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "setDisplayName(String) failed", t );
                }
                return result;
            }

            /**
             * The parent arrives as an IDataMonitor.Remote and must become an IDataMonitor before
             * the local builder can take it.
             */
            @Override
            public final IDataMonitorBuilder.Remote setParent( IDataMonitor.Remote parent )
            {
                Remote result = null;

                IDataMonitor parentTemp = null;
                
                // A null parent stays null. Otherwise getLocalInterface yields the real monitor
                // when it lives in this process, or a forwarding proxy when it lives elsewhere.
                if ( parent != null) {
                parentTemp = parent.getLocalInterface();
                }
    
                try {
                    // This call sits inside the try, but the parent's getLocalInterface step runs
                    // before it, outside the try.
                    IDataMonitorBuilder tempResult = rpcInterface.setParent( parentTemp );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "setParent(IDataMonitor) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote setCustomIcon( Bitmap imageBitmap ) 
            {
                Remote result = null;
                try {
                    // The Bitmap has already been unparcelled by the binder layer and is passed to
                    // the local builder as received.
                    IDataMonitorBuilder tempResult = rpcInterface.setCustomIcon( imageBitmap );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "setCustomIcon(Bitmap) failed", t );
                }
                return result;
            }

            @Override
            public final IDataMonitorBuilder.Remote setAlarmAcknowledgementMandatory( boolean flag )
            {
                Remote result = null;
                try {
                    // Same forward-and-wrap step as the other boolean setters.
                    IDataMonitorBuilder tempResult = rpcInterface.setAlarmAcknowledgementMandatory( flag );
                    result = tempResult != null ? IDataMonitorBuilder.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "setAlarmAcknowledgementMandatory(boolean) failed", t );
                }
                return result;
            }

            /**
             * Ends the chain on the owning side: the built monitor is wrapped with
             * IDataMonitor.Remote.getInstance so that it, not a builder, is written back to the
             * caller.
             */
            @Override
            public final IDataMonitor.Remote build()
            {
                IDataMonitor.Remote result = null;
                try {
                    IDataMonitor tempResult = rpcInterface.build();
                    result = tempResult != null ? IDataMonitor.Remote.getInstance( tempResult ) : null;
                } catch ( Throwable t ) {
                    logger.error( "build() failed", t );
                }
                return result;
            }

            /**
             * Gives Remote.getLocalInterface the real builder when the stub is found in the same
             * process.
             */
            public IDataMonitorBuilder getLocalInterface()
            {
                return rpcInterface;
            }
        }

        /**
         * Used only by getInstance, with a non-null implementation. It records this process's PID
         * and the builder's identity hash, and leaves remoteMe unset until the first
         * writeToParcel.
         */
        private Remote( IDataMonitorBuilder rpcInterface )
        {
            impl = new WeakReference<IDataMonitorBuilder>( rpcInterface );
            hostPID = android.os.Process.myPid();
            identityHash = System.identityHashCode( rpcInterface );
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: PID, identity hash,
         * then a one-element binder array. asInterface returns the stub object itself when the
         * binder belongs to this process and a proxy otherwise, which is what isLocal relies on.
         */
        protected Remote( final Parcel in )
        {
            hostPID = in.readInt();
            identityHash = in.readInt();
            remoteMe = IRemoteDataMonitorBuilder.Stub.asInterface( in.createBinderArray()[0] );
        }

        @Override
        public final int describeContents()
        {
            // Returns zero because no file descriptors are written.
            return 0;
        }

        @Override
        public final void writeToParcel( Parcel dest, int flags )
        {
            // The write order here must match the read order in the Parcel constructor, or the
            // fields will be misread.
            dest.writeInt( hostPID );
            dest.writeInt( identityHash );

            IBinder bar[] = new IBinder[1];

            // The first time this object is sent, create the binder for the local implementation
            if ( impl != null ) {
                // Only the first write of this Remote enters this branch. It creates the stub,
                // tells the shared cache the implementation now has a binder, and drops impl, so
                // later writes reuse the same remoteMe and send the same binder.
                remoteMe = Remote.createBinder( impl.get(), this );
                Remote.instanceCache.transitionToRemote( impl.get(), this );
                impl = null;
            } 

            // The binder goes into a one-element array because the Parcel constructor reads it
            // back with createBinderArray and takes element zero.
            bar[0] = remoteMe.asBinder();
            dest.writeBinderArray( bar );
        }

        @Override
        public boolean equals( Object o )
        {
            // Equality rests on hostPID and the identity hash of the implementation, both
            // parcelled. A proxy and the owning Remote for the same implementation therefore
            // compare equal.
            return o instanceof Remote && ((Remote) o).identityHash == identityHash && ((Remote) o).hostPID == hostPID;
        }

        /**
         * Consistent with equals: Remotes that compare equal share an identityHash and so share a
         * hash code.
         */
        @Override
        public int hashCode()
        {
            return identityHash;
        }

        /**
         * Produces the stub around a local builder; writeToParcel calls it once per Remote, the
         * first time that Remote is parcelled.
         */
        public final static IRemoteDataMonitorBuilder createBinder( IDataMonitorBuilder rpcInterface, Remote remote )
        {
            return new IRemoteDataMonitorBuilderStub( rpcInterface, remote );
        }

        /**
         * True when remoteMe is this process's own stub, either because this Remote was parcelled
         * here or because asInterface returned the local stub. False for a cross-process proxy,
         * and also before the first parcel write, because instanceof null is false.
         */
        @Override
        public final boolean isLocal()
        {
            return remoteMe instanceof IRemoteDataMonitorBuilderStub;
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

        /**
         * Example: a builder created here, parcelled out and sent back arrives as a new Remote
         * whose remoteMe is the local stub, so this returns the original builder. A Remote whose
         * stub lives in another process returns itself as a forwarding proxy.
         */
        @Override
        public final IDataMonitorBuilder getLocalInterface()
        {
            return isLocal() ? ((IRemoteDataMonitorBuilderStub) remoteMe).getLocalInterface() : this;
        }

        /**
         * Static, so the replacement applies across the whole process to every Remote unparcelled
         * afterwards through CREATOR or unmarshall.
         */
        public final static void setUnmarshaller( IDataMonitorBuilderUnmarshaller unmarshaller )
        {
            Remote.unmarshaller = unmarshaller;
        }

        /**
         * Same path as CREATOR.createFromParcel, exposed for code that reads a Remote directly
         * from a Parcel.
         */
        public final static Remote unmarshall( Parcel in )
        {
            return unmarshaller.newInstance( in );
        }

        /**
         * There are three cases. A null argument gives null. An argument that is already a Remote,
         * such as a proxy, is returned as is and is never wrapped twice. A plain implementation is
         * looked up in the shared cache, and only on a miss is a new Remote made and registered
         * with addLocal.
         */
        public final static Remote getInstance( IDataMonitorBuilder impl )
        {
            Remote result = null;

            if ( impl == null ) {
                result = null;
            } else if ( impl instanceof Remote ) {
                result = (Remote) impl;
            } else {
                result = Remote.instanceCache.getRemote( impl );
                if ( result == null ) {
                    result = new Remote( impl );
                    Remote.instanceCache.addLocal( impl, result );
                }
            }

            return result;
        }

        /**
         * Delegates to the shared cache's clear, which affects every Remote in the process because
         * the cache is static.
         */
        public final static void clearLiveImpls()
        {
            Remote.instanceCache.clear();
        }

        /**
         * Delegates to the shared cache's cleanImpls; as with clearLiveImpls, the effect is
         * process-wide.
         */
        public final static void cleanInstanceCache()
        {
            Remote.instanceCache.cleanImpls();
        }

        /**
         * Registers the recipient on the binder in remoteMe. On a proxy, Android calls the
         * recipient if the hosting process dies. Like unlinkToDeath, this requires remoteMe to
         * have been set by parceling or unparcelling.
         */
        @Override
        public final void linkToDeath( IBinder.DeathRecipient recipient, int flags ) throws RemoteException
        {
            remoteMe.asBinder().linkToDeath( recipient, flags );
        }

        @Override
        public final void unlinkToDeath( IBinder.DeathRecipient recipient, int flags )
        {
            remoteMe.asBinder().unlinkToDeath( recipient, flags );
        }
        
        /**
         * Pattern shared by every proxy setter below: log the call, set the host PID, make the
         * binder call, and unwrap the returned Remote with getLocalInterface. The PID is cleared
         * in finally. Example: when the remote builder returns itself, the reply Remote rebuilt
         * here is a proxy to the same binder, so the chain keeps forwarding to the same remote
         * builder.
         */
        @Override
        public final IDataMonitorBuilder setFieldName( String fieldName )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to setFieldName(String)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                IDataMonitorBuilder.Remote tempResult = remoteMe.setFieldName( fieldName );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                // Only RemoteException is caught here. The stub turns the builder's own failures
                // into null, so this branch covers transport failures such as a dead host.
                logger.error( "Remote call failed for setFieldName(String)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }
        
        @Override
        public final IDataMonitorBuilder setFieldType( FieldType fieldType )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to setFieldType(FieldType)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                IDataMonitorBuilder.Remote tempResult = remoteMe.setFieldType( fieldType );
                // A null reply from the stub, meaning the remote setter threw or returned null,
                // becomes a null result here.
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for setFieldType(FieldType)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }
        
        @Override
        public final IDataMonitorBuilder setValueFieldName( String fieldName )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to setValueFieldName(String)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                IDataMonitorBuilder.Remote tempResult = remoteMe.setValueFieldName( fieldName );
                // Same unwrap step; when the builder actually lives in this process, the caller
                // gets the real object back instead of another proxy.
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for setValueFieldName(String)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }
        
        @Override
        public final IDataMonitorBuilder setValueFieldType( FieldType fieldType )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to setValueFieldType(FieldType)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                IDataMonitorBuilder.Remote tempResult = remoteMe.setValueFieldType( fieldType );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for setValueFieldType(FieldType)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }
        
        @Override
        public final IDataMonitorBuilder setShowValueOnDisplay( boolean flag )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to setShowValueOnDisplay(boolean)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // The boolean goes through the binder unchanged.
                IDataMonitorBuilder.Remote tempResult = remoteMe.setShowValueOnDisplay( flag );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for setShowValueOnDisplay(boolean)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }
        
        @Override
        public final IDataMonitorBuilder setDefaultState( State defaultState )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to setDefaultState(State)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // A null State is sent as is; whether the far side accepts it is decided by the
                // real builder.
                IDataMonitorBuilder.Remote tempResult = remoteMe.setDefaultState( defaultState );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for setDefaultState(State)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder addThreshold( boolean maxThreshold, State state, boolean inclusive )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to addThresholdBoolean(boolean, State, boolean)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // Maps the boolean overload to its distinct remote name addThresholdBoolean; the
                // other typed overloads follow the same naming.
                IDataMonitorBuilder.Remote tempResult = remoteMe.addThresholdBoolean( maxThreshold, state, inclusive );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for addThresholdBoolean(boolean, State, boolean)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder addThreshold( int maxThreshold, State state, boolean inclusive )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to addThresholdInt(int, State, boolean)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // Maps to addThresholdInt, so the far side still sees an int and calls the int
                // overload.
                IDataMonitorBuilder.Remote tempResult = remoteMe.addThresholdInt( maxThreshold, state, inclusive );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for addThresholdInt(int, State, boolean)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder addThreshold( long maxThreshold, State state, boolean inclusive )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to addThresholdLong(long, State, boolean)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // Maps to addThresholdLong, keeping long values separate from ints across the
                // binder.
                IDataMonitorBuilder.Remote tempResult = remoteMe.addThresholdLong( maxThreshold, state, inclusive );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for addThresholdLong(long, State, boolean)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder addThreshold( float maxThreshold, State state, boolean inclusive )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to addThresholdFloat(float, State, boolean)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // Maps to addThresholdFloat, keeping float values separate from doubles across the
                // binder.
                IDataMonitorBuilder.Remote tempResult = remoteMe.addThresholdFloat( maxThreshold, state, inclusive );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for addThresholdFloat(float, State, boolean)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder addThreshold( double maxThreshold, State state, boolean inclusive )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to addThresholdDouble(double, State, boolean)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // Maps to addThresholdDouble on the remote interface.
                IDataMonitorBuilder.Remote tempResult = remoteMe.addThresholdDouble( maxThreshold, state, inclusive );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for addThresholdDouble(double, State, boolean)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder addThreshold( String maxThreshold, State state, boolean inclusive )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to addThresholdString(String, State, boolean)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // Maps to addThresholdString; the string value is passed unchanged.
                IDataMonitorBuilder.Remote tempResult = remoteMe.addThresholdString( maxThreshold, state, inclusive );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for addThresholdString(String, State, boolean)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder addThreshold( Threshold threshold )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to addThreshold(Threshold)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // The Threshold object itself is handed to the binder call, and the remote
                // interface handles how it crosses.
                IDataMonitorBuilder.Remote tempResult = remoteMe.addThreshold( threshold );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for addThreshold(Threshold)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder setClearable( boolean flag )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to setClearable(boolean)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // Same set-PID, call, unwrap, and clear-in-finally sequence as the other setters.
                IDataMonitorBuilder.Remote tempResult = remoteMe.setClearable( flag );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for setClearable(boolean)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder setDisplayName( String name )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to setDisplayName(String)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // Failures surface only as a null return and a logged error, never as an exception
                // to the caller.
                IDataMonitorBuilder.Remote tempResult = remoteMe.setDisplayName( name );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for setDisplayName(String)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder setParent( IDataMonitor parent )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to setParent(IDataMonitor)" );
            try {
                
                // The parent has to travel as an IDataMonitor.Remote, so a plain monitor is
                // wrapped first; one that is already a Remote is passed through by getInstance.
                IDataMonitor.Remote parentTemp = null;
                
                if ( parent != null ) {
                    // This runs before the host PID is set, and for a plain local monitor it can
                    // register a wrapper in IDataMonitor's own instance cache.
                    parentTemp = IDataMonitor.Remote.getInstance( parent );
                }
            
                ParcelCache.setRemotePid( getHostPID() );
                // A null parent is sent as null, and the stub then passes null to the real
                // builder's setParent.
                IDataMonitorBuilder.Remote tempResult = remoteMe.setParent( parentTemp );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for setParent(IDataMonitor)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder setCustomIcon( Bitmap imageBitmap ) 
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to setCustomIcon(Bitmap)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // The Bitmap is written into the binder call's Parcel; the host PID is set
                // beforehand, as for every other argument.
                IDataMonitorBuilder.Remote tempResult = remoteMe.setCustomIcon( imageBitmap );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for setCustomIcon(Bitmap)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }

        @Override
        public final IDataMonitorBuilder setAlarmAcknowledgementMandatory( boolean flag )
        {
            IDataMonitorBuilder result = null;
            logger.debug( "remote call to setAlarmAcknowledgementMandatory(boolean)" );
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // Last of the forwarding setters, with the same null-on-failure behaviour as the
                // rest.
                IDataMonitorBuilder.Remote tempResult = remoteMe.setAlarmAcknowledgementMandatory( flag );
                result = tempResult != null ? tempResult.getLocalInterface() : null;
            } catch ( RemoteException re ) {
                logger.error( "Remote call failed for setAlarmAcknowledgementMandatory(boolean)", re );
            } finally {
                ParcelCache.clearRemotePid();
            }
            return result;
        }
    }

    /**
     * Creates {@link Remote} instances from parcels.
     */
    interface IDataMonitorBuilderUnmarshaller
    {
        /**
         * Must return a Remote built from the Parcel, reading the PID, identity hash and binder
         * array in the order writeToParcel wrote them.
         */
        Remote newInstance( Parcel in );
    }
}
