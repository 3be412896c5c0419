/*
 * Defines the contract for an object that watches one data field, and a Binder proxy that lets
 * other processes call it. Remote is a Parcelable wrapper for an IDataMonitor. In the owning
 * process it holds the real monitor, and on its first write to a Parcel it creates three binder
 * stubs (monitor, metadata, raptor object). In a receiving process it is rebuilt from those
 * binders and forwards each call through them. Before every outgoing call it records the host pid
 * in ParcelCache and clears it afterwards. Stable attributes are cached on the proxy after the
 * first successful call, while live values such as state, value, thresholds and children are
 * fetched again on each call.
 */
package gov.welvovel.api.mapobject;

import android.graphics.Bitmap;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.plugin.IMetadata;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.plugin.datamonitor.DataMonitorEvent;
import gov.welvovel.api.plugin.datamonitor.IDataMonitorDelegate;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.Threshold;
import gov.welvovel.remote.mapobject.IRemoteDataMonitor;
import gov.welvovel.remote.plugin.IRemoteMetadata;
import gov.welvovel.remote.plugin.IRemoteRaptorObject;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The {@code IDataMonitor} tracks the state and value of a monitored data field.
 * <p>
 * The <b>{@code STATE_CHANGED}</b> string defines the constant for {@code IDataMonitor} state
 * changes.
 * <p>
 * The <b>{@code VALUE_CHANGED}</b> string defines the constant for state value changes.
 * 
 * @see #onDataMonitorEvent(DataMonitorEvent)
 */
public interface IDataMonitor extends IRaptorObject
{
	/**
	 * Named aliases for true and false, so a boolean flag can be passed with a readable name.
	 */
	public final static boolean INCLUSIVE=true, EXCLUSIVE=false;
	
	public static final String 
	/** Identifies a change of the monitor's state. */
    STATE_CHANGED="state",
    /** Identifies a change of the monitored value. */
    VALUE_CHANGED="value";
    
    /**
     * Gets the current state as its most recent value.
     * <p>
     * @return The current state.
     */
	public State getCurrentState();
	
    /** 
     * Gets the name of the monitored field.
     * <p>
     * @return The name of the field provided by the source data feed.
     */
    public String getFieldName();
    
    /**
     * Used to determine whether or not this {@code IDataMonitor} belongs to a map object.
     * 
     * @return {@code boolean} TRUE if it is a map object data monitor, false if not
     */
	public abstract boolean isMapObjectDataMonitor();
	
	/**
	 * Determines if acknowledging alarm states of this monitor is mandatory.
	 * 
	 * @return {@code boolean} TRUE if the acknowledgement is mandatory, FALSE if not
	 */
	public abstract boolean isAlarmStateAcknowledgementMandatory();
	
    /**
     * Gets the current monitored value as a string.
     * <p>
     * @return The current monitored value as a {@code String}.
     */
	public String getValue(); 
	
	/**
	 * Allows subclasses of {@code IDataMonitor} to return a name that can be displayed.
	 * <p>
	 * @return A user friendly {@code String} that provides a name for this {@code IDataMonitor}. 
	 */
	public String getDisplayName();
	
	/**
	 * Allows subclasses of {@code IDataMonitor} to specify a custom {@link Bitmap} icon to represent itself
	 * in a UI.
	 * 
	 * @return A {@code Bitmap} that can be used to represent this {@code IDataMonitor}
	 */
	public Bitmap getCustomIcon();
	
	/**
	 * Determines whether this {@code IDataMonitor} instance is clearable.
	 * 
	 * @return {@code boolean} true if this monitor is clearable, false if not
	 */
	public abstract boolean isClearable();

	/**
	 * Determines whether the current value returned from {@link #getValue()} should be displayed.
	 * @return A {@code boolean} true if the current value should be shown, or false if not.
	 */
	public boolean getShowValueOnDisplay();
	
	/**
	 * Compares this monitor with another one.
	 */
	public abstract int compareTo(IDataMonitor another);
	
	/**
	 * Returns a {@code List} of all the thresholds for this {@link IDataMonitor} instance.
	 * <p>
	 * @return {@code List} of all the thresholds for this {@link IDataMonitor} instance.
	 */
	public List<Threshold> thresholds();
	
	
	/**
	 * Across processes the proxy wraps the delegate in an IDataMonitorDelegate.Remote, and the
	 * stub turns it back into that proxy's local interface before calling the real monitor.
	 */
	public void setDelegate(IDataMonitorDelegate delegate);
	
	/**
	 * Across processes each child comes back as a Remote and is unwrapped with getLocalInterface,
	 * so children hosted in the caller's own process arrive as their real objects.
	 */
	List<IDataMonitor> getChildren();
	
	/**
	 * The proxy asks for the parent once and caches the result, including a null parent.
	 */
	public IDataMonitor getParent();
	
	/**
	 * The proxy sends the event object across as it is, and the stub passes it straight to the
	 * real monitor.
	 */
	public void onDataMonitorEvent( DataMonitorEvent event );
	
	/**
	 * A null child is sent as null, and any other child is wrapped with Remote.getInstance before
	 * the call.
	 */
	public void onChildAdded( IDataMonitor dataMonitor );
	
	/**
	 * The proxy forwards the message unchanged, and a failed remote call is only logged.
	 */
	public void analyze(IRaptorDataMessage rdm);
	
	/**
	 * Returns the {@link State} of an alarm that has not yet been acknowledged, or null if there
	 * is none.
	 * <p>
	 * @return the unacknowledged {@link State} alarm state or null.
	 */
	public State getUnclearedAlarmState();
	
	/**
	 * Both the proxy and the stub return false when the call fails or throws, so false can mean a
	 * failure as well as the monitor's own answer.
	 */
	boolean logStateChangeEvent(State previousState, State currentState);
	
	/**
	 * A single class covers both ends. Built around a local monitor, it is what gets parcelled.
	 * Built from a Parcel, it is the client-side proxy that forwards every IDataMonitor, IMetadata
	 * and IRaptorObject call over the three binders.
	 */
	class Remote implements android.os.Parcelable, IDataMonitor, IRemoteAPI<IDataMonitor>
	{
		private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(IDataMonitor.Remote.class);
		/**
		 * Maps real monitors to their Remote wrappers, so getInstance hands back the same wrapper
		 * for the same monitor instead of building a new one each time.
		 */
		private static final RemoteInstanceCache<IDataMonitor,IDataMonitor.Remote> instanceCache = new RemoteInstanceCache<IDataMonitor,IDataMonitor.Remote>();
		/**
		 * Default factory used by CREATOR, which builds a proxy through the protected Parcel
		 * constructor.
		 */
		private static final IDataMonitor.IDataMonitorUnmarshaller defaultUnmarshaller = new IDataMonitor.IDataMonitorUnmarshaller()
		{
			public final IDataMonitor.Remote newInstance(final android.os.Parcel source)
			{
				return new IDataMonitor.Remote(source);
			}
		};
		/**
		 * Replaceable through setUnmarshaller, so another factory, for example one that builds a
		 * subclass, can take over the work of CREATOR and unmarshall.
		 */
		static IDataMonitor.IDataMonitorUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Android looks up this field when it reads a Remote out of a Parcel, and it defers to the
		 * current unmarshaller rather than calling the constructor directly.
		 */
		public static final android.os.Parcelable.Creator<IDataMonitor.Remote> CREATOR = new android.os.Parcelable.Creator<IDataMonitor.Remote>()
		{
			public final IDataMonitor.Remote createFromParcel(final android.os.Parcel source)
			{
				return IDataMonitor.Remote.unmarshaller.newInstance(source);
			}
			
			public final IDataMonitor.Remote[] newArray(final int size)
			{
				return new IDataMonitor.Remote[size];
			}
		};
		
		/**
		 * Set only on the owning side and cleared after the first writeToParcel. It is a weak
		 * reference, so the wrapper does not keep the real monitor alive.
		 */
		private WeakReference<IDataMonitor> impl;
		/**
		 * Both values are written to every Parcel and together are the identity used by equals. A
		 * proxy therefore keeps the pid of the process that hosts the real monitor.
		 */
		private final int hostPID,identityHash;
		/**
		 * On the owning side this stays null until the first writeToParcel. After that it is the
		 * local stub, and in a receiving process it is the Binder proxy read from the Parcel.
		 */
		private IRemoteDataMonitor remoteMe;
		private IRemoteMetadata remoteIMetadata;
		private IRemoteRaptorObject remoteIRaptorObject;
		/**
		 * Each xxxResult field below is paired with an xxxCacheSet flag, which is set only after a
		 * remote call succeeds. A failed call returns a default without caching it, so the next
		 * call tries again.
		 */
		private String getFieldNameResult,getDisplayNameResult;
		private Bitmap getCustomIconResult;
		private boolean getShowValueOnDisplayResult,getFieldNameCacheSet=false,getDisplayNameCacheSet=false,
				getCustomIconCacheSet=false,getShowValueOnDisplayCacheSet=false,getParentCacheSet=false,
				isAlarmStateAcknowledgementMandatoryCacheSet=false,isClearableCacheSet=false,
				isMapObjectDataMonitorCacheSet=false,getFamilyCacheSet=false,getTypeCacheSet=false,
				getUniqueKeyCacheSet=false;
		private IDataMonitor getParentResult;
		private boolean isAlarmStateAcknowledgementMandatoryResult;
		private boolean isClearableResult;
		private boolean isMapObjectDataMonitorResult;
		private String getFamilyResult;
		private String getTypeResult;
		private String getUniqueKeyResult;
		
		/**
		 * Used only through getInstance for a monitor living in this process. No binders exist
		 * yet, because they are created on the first writeToParcel.
		 */
		private Remote(final IDataMonitor rpcInterface)
		{
			impl = new WeakReference<IDataMonitor>(rpcInterface);
			hostPID = android.os.Process.myPid();
			// The identity hash comes from the wrapped monitor, not from the wrapper. Two wrappers
			// of the same monitor in the same process therefore compare equal.
			identityHash = System.identityHashCode(rpcInterface);
		}
		
		/**
		 * Reads the fields in exactly the order writeToParcel writes them: pid, identity hash,
		 * then a three-element binder array.
		 */
		protected Remote(final android.os.Parcel source)
		{
			hostPID = source.readInt();
			identityHash = source.readInt();
			// Fixed slots: 0 is the monitor interface, 1 is metadata and 2 is the raptor-object
			// interface. writeToParcel must fill them in the same order.
			final android.os.IBinder[] binders = source.createBinderArray();
			remoteMe = IRemoteDataMonitor.Stub.asInterface(binders[0]);
			remoteIMetadata = IRemoteMetadata.Stub.asInterface(binders[1]);
			remoteIRaptorObject = IRemoteRaptorObject.Stub.asInterface(binders[2]);
		}
		
		@Override
		public final int describeContents()
		{
			// Zero tells Android that the parcelled form holds no file descriptors.
			return 0;
		}
		
		@Override
		public final void writeToParcel(final android.os.Parcel dest, final int flags)
		{
			dest.writeInt(hostPID);
			dest.writeInt(identityHash);
			final android.os.IBinder[] binders = new android.os.IBinder[3];
			// A local instance creates its binders once and is then handed over to the cache as remote
			if (impl != null)
			{
				// The stub for the monitor interface keeps a link back to this wrapper. The
				// metadata and raptor-object stubs receive null for that link.
				remoteMe = createBinder(impl.get(),this);
				remoteIMetadata = IMetadata.Remote.createBinder(impl.get(),null);
				remoteIRaptorObject = IRaptorObject.Remote.createBinder(impl.get(),null);
				// Moves the cache entry for the monitor from local to remote before impl is
				// dropped, so later getInstance calls for the same monitor still find this
				// wrapper.
				instanceCache.transitionToRemote(impl.get(),this);
				// Clearing impl makes later writes skip stub creation and reuse the same three
				// binders, so every Parcel carries the same Binder identities.
				impl = null;
			}
			// On a proxy read from a Parcel, these are the binders it received, so parcelling it
			// again passes the original remote objects along.
			binders[0] = remoteMe.asBinder();
			binders[1] = remoteIMetadata.asBinder();
			binders[2] = remoteIRaptorObject.asBinder();
			dest.writeBinderArray(binders);
		}
		
		/**
		 * Equality rests on the identity hash and host pid, which travel through the parcel. A
		 * proxy read back from a parcel therefore equals the one that wrote it.
		 */
		@Override
		public boolean equals(final Object o)
		{return o instanceof IDataMonitor.Remote && ((IDataMonitor.Remote)o).identityHash == identityHash && ((IDataMonitor.Remote)o).hostPID == hostPID;}
		
		/**
		 * Matches equals, because any two equal wrappers share the same identity hash.
		 */
		@Override
		public int hashCode()
		{return identityHash;}
		
		/**
		 * Wraps a real monitor in a Binder stub that turns incoming transactions into direct calls
		 * on it.
		 */
		public static final IRemoteDataMonitor createBinder(final IDataMonitor rpcInterface, final IDataMonitor.Remote remote)
		{
			return new IDataMonitor.Remote.IRemoteDataMonitorStub(rpcInterface,remote);
		}
		
		/**
		 * True only when the binder is the in-process stub, which is the case after this wrapper
		 * has been written to a Parcel in the owning process. Before the first write, remoteMe is
		 * null and this returns false.
		 */
		public final boolean isLocal()
		{
			return remoteMe instanceof IDataMonitor.Remote.IRemoteDataMonitorStub;
		}
		
		public final IDataMonitor getLocalInterface()
		{
			// When the binder is the local stub, returns the real monitor so callers skip the IPC
			// path entirely. Otherwise the proxy itself is returned.
			return remoteMe instanceof IDataMonitor.Remote.IRemoteDataMonitorStub ? ((IDataMonitor.Remote.IRemoteDataMonitorStub)remoteMe).getLocalInterface() : this;
		}
		
		public final int getHostPID()
		{return hostPID;}
		
		public final int getIdentityHash()
		{return identityHash;}
		
		/**
		 * Changes a static field, so it affects every later unmarshalling in the process,
		 * including the one done through CREATOR.
		 */
		public static final void setUnmarshaller(final IDataMonitor.IDataMonitorUnmarshaller unmarshaller)
		{IDataMonitor.Remote.unmarshaller = unmarshaller;}
		
		public static final IDataMonitor.Remote unmarshall(final android.os.Parcel source)
		{return IDataMonitor.Remote.unmarshaller.newInstance(source);}
		
		/**
		 * Gives the single wrapper used to send a monitor across processes.
		 */
		public static final IDataMonitor.Remote getInstance(final IDataMonitor rpcInterface)
		{
			// A null monitor has no wrapper.
			if (rpcInterface == null){return null;}
			// A proxy or wrapper is already parcelable, so it is returned as it is and never
			// wrapped twice.
			if (rpcInterface instanceof IDataMonitor.Remote){return (IDataMonitor.Remote)rpcInterface;}
			// Reuses a cached wrapper so that repeated sends of the same monitor keep one wrapper
			// and, after the first write, the same binders.
			IDataMonitor.Remote remote = instanceCache.getRemote(rpcInterface);
			if (remote == null)
			{
				remote = new IDataMonitor.Remote(rpcInterface);
				// Stored as local because no binders exist yet; writeToParcel later calls
				// transitionToRemote for it.
				instanceCache.addLocal(rpcInterface,remote);
			}
			return remote;
		}
		
		/**
		 * Clears every entry of the shared instance cache, so later getInstance calls build new
		 * wrappers.
		 */
		public static final void clearLiveImpls()
		{instanceCache.clear();}
		
		/**
		 * Delegates housekeeping of the shared instance cache to RemoteInstanceCache.cleanImpls.
		 */
		public static final void cleanInstanceCache()
		{instanceCache.cleanImpls();}
		
		/**
		 * Watches the process that hosts the real monitor through the monitor binder.
		 */
		public final void linkToDeath(final android.os.IBinder.DeathRecipient recipient, final int flags) throws android.os.RemoteException
		{remoteMe.asBinder().linkToDeath(recipient,flags);}
		
		public final void unlinkToDeath(final android.os.IBinder.DeathRecipient recipient, final int flags)
		{remoteMe.asBinder().unlinkToDeath(recipient,flags);}
		
		public final void analyze(final IRaptorDataMessage rdm)
		{
			logger.debug("remote call to analyze(IRaptorDataMessage)");
			// Every forwarding method follows this pattern: set the host pid on ParcelCache, make
			// the Binder call, and clear the pid in finally, so it is cleared even when the call
			// throws.
			try{ParcelCache.setRemotePid(getHostPID());remoteMe.analyze(rdm);}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for analyze(IRaptorDataMessage)",re);return;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final String getFieldName()
		{
			logger.debug("remote call to getFieldName()");
			// A cached result returns without any IPC. Field name, display name, icon, show-value
			// flag, parent, acknowledgement flag, clearable flag, map-object flag, family, type
			// and unique key all use this cache.
			if (getFieldNameCacheSet){logger.debug("\tfound cached result");return getFieldNameResult;}
			// The flag is set only after the call returns. A RemoteException leaves it unset,
			// returns null, and lets the next call retry.
			try{ParcelCache.setRemotePid(getHostPID());getFieldNameResult = remoteMe.getFieldName();getFieldNameCacheSet = true;return getFieldNameResult;}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getFieldName()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final String getDisplayName()
		{
			logger.debug("remote call to getDisplayName()");
			if (getDisplayNameCacheSet){logger.debug("\tfound cached result");return getDisplayNameResult;}
			try{ParcelCache.setRemotePid(getHostPID());getDisplayNameResult = remoteMe.getDisplayName();getDisplayNameCacheSet = true;return getDisplayNameResult;}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getDisplayName()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final String getValue()
		{
			logger.debug("remote call to getValue()");
			// Not cached, because the monitored value can change between calls.
			try{ParcelCache.setRemotePid(getHostPID());return remoteMe.getValue();}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getValue()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final State getCurrentState()
		{
			logger.debug("remote call to getCurrentState()");
			// Not cached, because the state changes as data arrives.
			try{ParcelCache.setRemotePid(getHostPID());return remoteMe.getCurrentState();}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getCurrentState()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final State getUnclearedAlarmState()
		{
			logger.debug("remote call to getUnclearedAlarmState()");
			try{ParcelCache.setRemotePid(getHostPID());return remoteMe.getUnclearedAlarmState();}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getUnclearedAlarmState()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final Bitmap getCustomIcon()
		{
			logger.debug("remote call to getCustomIcon()");
			if (getCustomIconCacheSet){logger.debug("\tfound cached result");return getCustomIconResult;}
			// A null icon is cached like any other value once the call has succeeded.
			try{ParcelCache.setRemotePid(getHostPID());getCustomIconResult = remoteMe.getCustomIcon();getCustomIconCacheSet = true;return getCustomIconResult;}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getCustomIcon()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final boolean getShowValueOnDisplay()
		{
			logger.debug("remote call to getShowValueOnDisplay()");
			if (getShowValueOnDisplayCacheSet){logger.debug("\tfound cached result");return getShowValueOnDisplayResult;}
			// On failure this returns false, which the caller cannot tell apart from a real false
			// answer.
			try{ParcelCache.setRemotePid(getHostPID());getShowValueOnDisplayResult = remoteMe.getShowValueOnDisplay();getShowValueOnDisplayCacheSet = true;return getShowValueOnDisplayResult;}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getShowValueOnDisplay()",re);return false;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final List<Threshold> thresholds()
		{
			logger.debug("remote call to thresholds()");
			// Thresholds are fetched again on each call.
			try{ParcelCache.setRemotePid(getHostPID());return remoteMe.thresholds();}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for thresholds()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final void setDelegate(final IDataMonitorDelegate delegate)
		{
			logger.debug("remote call to setDelegate(IDataMonitorDelegate)");
			try
			{
				// Wraps the delegate before the pid is set, so that a callback in this process can
				// be reached from the host. A null delegate is sent as null.
				final IDataMonitorDelegate.Remote remote = delegate == null ? null : IDataMonitorDelegate.Remote.getInstance(delegate);
				ParcelCache.setRemotePid(getHostPID());remoteMe.setDelegate(remote);
			}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for setDelegate(IDataMonitorDelegate)",re);return;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final List<IDataMonitor> getChildren()
		{
			logger.debug("remote call to getChildren()");
			java.util.ArrayList<IDataMonitor> resultTemp = null;
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				// A null list from the host is passed on as null, not turned into an empty list.
				final List<IDataMonitor.Remote> result = remoteMe.getChildren();if (result == null){return null;}resultTemp = new java.util.ArrayList<IDataMonitor>(result.size());
				// Each returned Remote is unwrapped, so a child living in this process comes back
				// as its real object rather than a proxy.
				for (java.util.Iterator<IDataMonitor.Remote> resultIterator = result.iterator();resultIterator.hasNext();)
				{resultTemp.add(resultIterator.next().getLocalInterface());}
			}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getChildren()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
			return resultTemp;
		}
		
		public final IDataMonitor getParent()
		{
			logger.debug("remote call to getParent()");
			if (getParentCacheSet){logger.debug("\tfound cached result");return getParentResult;}
			try
			{
				ParcelCache.setRemotePid(getHostPID());
				final IDataMonitor.Remote result = remoteMe.getParent();
				// The parent is unwrapped the same way, and a null parent is cached as null once
				// the call succeeds.
				getParentResult = result == null ? null : result.getLocalInterface();
				getParentCacheSet = true;
				return getParentResult;
			}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getParent()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final void onDataMonitorEvent(final DataMonitorEvent event)
		{
			logger.debug("remote call to onDataMonitorEvent(DataMonitorEvent)");
			try{ParcelCache.setRemotePid(getHostPID());remoteMe.onDataMonitorEvent(event);}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for onDataMonitorEvent(DataMonitorEvent)",re);return;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final void onChildAdded(final IDataMonitor dataMonitor)
		{
			logger.debug("remote call to onChildAdded(IDataMonitor)");
			try
			{
				// Wraps the child so it can cross the process boundary. If the child is already a
				// Remote it is sent as it is.
				final IDataMonitor.Remote remote = dataMonitor == null ? null : IDataMonitor.Remote.getInstance(dataMonitor);
				ParcelCache.setRemotePid(getHostPID());remoteMe.onChildAdded(remote);
			}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for onChildAdded(IDataMonitor)",re);return;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final boolean isAlarmStateAcknowledgementMandatory()
		{
			logger.debug("remote call to isAlarmStateAcknowledgementMandatory()");
			if (isAlarmStateAcknowledgementMandatoryCacheSet){logger.debug("\tfound cached result");return isAlarmStateAcknowledgementMandatoryResult;}
			// Cached like the other fixed flags. A failure returns false without caching it.
			try{ParcelCache.setRemotePid(getHostPID());isAlarmStateAcknowledgementMandatoryResult = remoteMe.isAlarmStateAcknowledgementMandatory();isAlarmStateAcknowledgementMandatoryCacheSet = true;return isAlarmStateAcknowledgementMandatoryResult;}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for isAlarmStateAcknowledgementMandatory()",re);return false;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final boolean isClearable()
		{
			logger.debug("remote call to isClearable()");
			if (isClearableCacheSet){logger.debug("\tfound cached result");return isClearableResult;}
			try{ParcelCache.setRemotePid(getHostPID());isClearableResult = remoteMe.isClearable();isClearableCacheSet = true;return isClearableResult;}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for isClearable()",re);return false;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final boolean logStateChangeEvent(final State previousState, final State currentState)
		{
			logger.debug("remote call to logStateChangeEvent(State, State)");
			// Not cached, because each call asks the monitor about a specific pair of states.
			try{ParcelCache.setRemotePid(getHostPID());return remoteMe.logStateChangeEvent(previousState,currentState);}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for logStateChangeEvent(State, State)",re);return false;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final boolean isMapObjectDataMonitor()
		{
			logger.debug("remote call to isMapObjectDataMonitor()");
			if (isMapObjectDataMonitorCacheSet){logger.debug("\tfound cached result");return isMapObjectDataMonitorResult;}
			try{ParcelCache.setRemotePid(getHostPID());isMapObjectDataMonitorResult = remoteMe.isMapObjectDataMonitor();isMapObjectDataMonitorCacheSet = true;return isMapObjectDataMonitorResult;}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for isMapObjectDataMonitor()",re);return false;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final int compareTo(final IDataMonitor another)
		{
			logger.debug("remote call to compareTo(IDataMonitor)");
			try
			{
				final IDataMonitor.Remote remote = another == null ? null : IDataMonitor.Remote.getInstance(another);
				ParcelCache.setRemotePid(getHostPID());
				// The other monitor is sent as its Remote, and the stub unwraps it before
				// comparing. Any RemoteException makes the result -1.
				return remoteMe.compareTo(remote);
			}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for compareTo(IDataMonitor)",re);return -1;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		@Override
		public final List<String> getMetadataKeys()
		{
			logger.debug("remote call to getMetadataKeys()");
			// Metadata calls go through the second binder, not the monitor binder.
			try{ParcelCache.setRemotePid(getHostPID());return remoteIMetadata.getMetadataKeys();}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getMetadataKeys()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		@Override
		public final String getMetadataValue(final String key)
		{
			logger.debug("remote call to getMetadataValue(String)");
			try{ParcelCache.setRemotePid(getHostPID());return remoteIMetadata.getMetadataValue(key);}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getMetadataValue(String)",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final String getFamily()
		{
			logger.debug("remote call to getFamily()");
			if (getFamilyCacheSet){logger.debug("\tfound cached result");return getFamilyResult;}
			// Family, type and unique key are answered by the third binder, the raptor-object
			// interface, and are cached after the first success.
			try{ParcelCache.setRemotePid(getHostPID());getFamilyResult = remoteIRaptorObject.getFamily();getFamilyCacheSet = true;return getFamilyResult;}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getFamily()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final String getType()
		{
			logger.debug("remote call to getType()");
			if (getTypeCacheSet){logger.debug("\tfound cached result");return getTypeResult;}
			try{ParcelCache.setRemotePid(getHostPID());getTypeResult = remoteIRaptorObject.getType();getTypeCacheSet = true;return getTypeResult;}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getType()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		public final String getUniqueKey()
		{
			logger.debug("remote call to getUniqueKey()");
			if (getUniqueKeyCacheSet){logger.debug("\tfound cached result");return getUniqueKeyResult;}
			try{ParcelCache.setRemotePid(getHostPID());getUniqueKeyResult = remoteIRaptorObject.getUniqueKey();getUniqueKeyCacheSet = true;return getUniqueKeyResult;}
			catch (android.os.RemoteException re)
			{logger.error("Remote call failed for getUniqueKey()",re);return null;}
			finally{ParcelCache.clearRemotePid();}
		}
		
		/**
		 * Runs in the owning process and receives Binder transactions. Each method calls the real
		 * monitor and catches every Throwable, so an exception in the monitor is logged and turned
		 * into a default value (null, false or -1) instead of being sent back to the caller.
		 */
		private static final class IRemoteDataMonitorStub extends IRemoteDataMonitor.Stub
		{
			private final IDataMonitor rpcInterface;
			/**
			 * A back-link to the wrapper whose writeToParcel created this stub.
			 */
			private final IDataMonitor.Remote remoteContainer;
			
			public IRemoteDataMonitorStub(final IDataMonitor rpcInterface, final IDataMonitor.Remote remote)
			{
				super();
				this.rpcInterface = rpcInterface;
				remoteContainer = remote;
			}
			
			public final void analyze(final IRaptorDataMessage rdm) throws android.os.RemoteException
			{
				// Exceptions thrown by the monitor are logged here and never reach the caller.
				try
				{rpcInterface.analyze(rdm);}
				catch (final Throwable t)
				{logger.error("analyze(IRaptorDataMessage) failed",t);}
			}
			
			public final String getFieldName() throws android.os.RemoteException
			{
				// Stays null if the monitor throws, so the caller receives null.
				String fieldName = null;
				try
				{fieldName = rpcInterface.getFieldName();}
				catch (final Throwable t)
				{logger.error("getFieldName() failed",t);}
				return fieldName;
			}
			
			public final String getDisplayName() throws android.os.RemoteException
			{
				String displayName = null;
				try
				{displayName = rpcInterface.getDisplayName();}
				catch (final Throwable t)
				{logger.error("getDisplayName() failed",t);}
				return displayName;
			}
			
			public final String getValue() throws android.os.RemoteException
			{
				String value = null;
				try
				{value = rpcInterface.getValue();}
				catch (final Throwable t)
				{logger.error("getValue() failed",t);}
				return value;
			}
			
			public final State getCurrentState() throws android.os.RemoteException
			{
				State currentState = null;
				try
				{currentState = rpcInterface.getCurrentState();}
				catch (final Throwable t)
				{logger.error("getCurrentState() failed",t);}
				return currentState;
			}
			
			public final State getUnclearedAlarmState() throws android.os.RemoteException
			{
				State unclearedAlarmState = null;
				try
				{unclearedAlarmState = rpcInterface.getUnclearedAlarmState();}
				catch (final Throwable t)
				{logger.error("getUnclearedAlarmState() failed",t);}
				return unclearedAlarmState;
			}
			
			public final Bitmap getCustomIcon() throws android.os.RemoteException
			{
				Bitmap customIcon = null;
				try
				{customIcon = rpcInterface.getCustomIcon();}
				catch (final Throwable t)
				{logger.error("getCustomIcon() failed",t);}
				return customIcon;
			}
			
			public final boolean getShowValueOnDisplay() throws android.os.RemoteException
			{
				boolean showValueOnDisplay = false;
				try
				{showValueOnDisplay = rpcInterface.getShowValueOnDisplay();}
				catch (final Throwable t)
				{logger.error("getShowValueOnDisplay() failed",t);}
				return showValueOnDisplay;
			}
			
			public final List<Threshold> thresholds() throws android.os.RemoteException
			{
				List<Threshold> list = null;
				try
				{list = rpcInterface.thresholds();}
				catch (final Throwable t)
				{logger.error("thresholds() failed",t);}
				return list;
			}
			
			public final void setDelegate(final IDataMonitorDelegate.Remote delegate) throws android.os.RemoteException
			{
				// Unwraps the incoming proxy; a delegate that lives in this process becomes its
				// real object again.
				final IDataMonitorDelegate delegateTemp = delegate == null ? null : delegate.getLocalInterface();
				try
				{rpcInterface.setDelegate(delegateTemp);}
				catch (final Throwable t)
				{logger.error("setDelegate(IDataMonitorDelegate) failed",t);}
			}
			
			public final List<IDataMonitor.Remote> getChildren() throws android.os.RemoteException
			{
				try
				{
					// Each child is wrapped with getInstance, so it can be parcelled back with a
					// stable identity and its own binders.
					final List<IDataMonitor> result = rpcInterface.getChildren();
					if (result != null)
					{
						final java.util.ArrayList<IDataMonitor.Remote> resultTemp = new java.util.ArrayList<IDataMonitor.Remote>(result.size());
						for (java.util.Iterator<IDataMonitor> resultIterator = result.iterator();resultIterator.hasNext();)
						{resultTemp.add(IDataMonitor.Remote.getInstance(resultIterator.next()));}
						return resultTemp;
					}
				}
				catch (final Throwable t)
				{logger.error("getChildren() failed",t);}
				// Reached when the monitor returns null or throws, so the caller cannot tell those
				// two cases apart.
				return null;
			}
			
			public final IDataMonitor.Remote getParent() throws android.os.RemoteException
			{
				try
				{
					final IDataMonitor result = rpcInterface.getParent();
					// A non-null parent is wrapped so it can be returned across the boundary.
					return result != null ? IDataMonitor.Remote.getInstance(result) : null;
				}
				catch (final Throwable t)
				{logger.error("getParent() failed",t);}
				return null;
			}
			
			public final void onDataMonitorEvent(final DataMonitorEvent event) throws android.os.RemoteException
			{
				try
				{rpcInterface.onDataMonitorEvent(event);}
				catch (final Throwable t)
				{logger.error("onDataMonitorEvent(DataMonitorEvent) failed",t);}
			}
			
			public final void onChildAdded(final IDataMonitor.Remote dataMonitor) throws android.os.RemoteException
			{
				// Unwraps the incoming Remote before the real monitor sees it.
				final IDataMonitor dataMonitorTemp = dataMonitor == null ? null : dataMonitor.getLocalInterface();
				try
				{rpcInterface.onChildAdded(dataMonitorTemp);}
				catch (final Throwable t)
				{logger.error("onChildAdded(IDataMonitor) failed",t);}
			}
			
			public final boolean isAlarmStateAcknowledgementMandatory() throws android.os.RemoteException
			{
				boolean alarmStateAcknowledgementMandatory = false;
				try
				{alarmStateAcknowledgementMandatory = rpcInterface.isAlarmStateAcknowledgementMandatory();}
				catch (final Throwable t)
				{logger.error("isAlarmStateAcknowledgementMandatory() failed",t);}
				return alarmStateAcknowledgementMandatory;
			}
			
			public final boolean isClearable() throws android.os.RemoteException
			{
				boolean clearable = false;
				try
				{clearable = rpcInterface.isClearable();}
				catch (final Throwable t)
				{logger.error("isClearable() failed",t);}
				return clearable;
			}
			
			public final boolean logStateChangeEvent(final State previousState, final State currentState) throws android.os.RemoteException
			{
				// Defaults to false when the monitor throws.
				boolean logStateChangeEvent = false;
				try
				{logStateChangeEvent = rpcInterface.logStateChangeEvent(previousState,currentState);}
				catch (final Throwable t)
				{logger.error("logStateChangeEvent(State, State) failed",t);}
				return logStateChangeEvent;
			}
			
			public final boolean isMapObjectDataMonitor() throws android.os.RemoteException
			{
				boolean mapObjectDataMonitor = false;
				try
				{mapObjectDataMonitor = rpcInterface.isMapObjectDataMonitor();}
				catch (final Throwable t)
				{logger.error("isMapObjectDataMonitor() failed",t);}
				return mapObjectDataMonitor;
			}
			
			public final int compareTo(final IDataMonitor.Remote another) throws android.os.RemoteException
			{
				final IDataMonitor anotherTemp = another == null ? null : another.getLocalInterface();
				// Starts at -1, so a throwing compareTo in the monitor also makes the result -1.
				int compareTo = -1;
				try
				{compareTo = rpcInterface.compareTo(anotherTemp);}
				catch (final Throwable t)
				{logger.error("compareTo(IDataMonitor) failed",t);}
				return compareTo;
			}
			
			/**
			 * Used by Remote.isLocal and Remote.getLocalInterface to skip IPC when both sides
			 * share a process.
			 */
			public IDataMonitor getLocalInterface()
			{return rpcInterface;}
		}
	}
	
	/**
	 * Factory that builds a Remote from a Parcel. CREATOR and unmarshall both go through the
	 * instance installed with setUnmarshaller.
	 */
	static interface IDataMonitorUnmarshaller
	{
		public IDataMonitor.Remote newInstance(final android.os.Parcel source);
	}
}
