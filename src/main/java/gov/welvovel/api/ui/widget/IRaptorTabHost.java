/*
 * Declares a tab host view contract and a Remote class that lets code in one process drive a tab
 * host implemented in another process over Binder. A Remote either wraps a local implementation,
 * held weakly and stamped with this process's PID and the implementation's identity hash, or is
 * rebuilt from a Parcel into five AIDL interfaces: one for the tab host and one each for the frame
 * layout, view parent, view and view group surfaces. The first writeToParcel on a local wrapper
 * creates those binders, moves its cache entry from local to remote and drops the weak reference,
 * and later writes reuse the same binders. Each forwarding method wraps any listener or tab spec
 * argument, records the host PID in ParcelCache for the span of the call, calls the matching
 * interface, and on RemoteException logs and returns -1, false or null. The nested stub is the
 * receiving side of the tab host calls: it turns incoming wrappers back into local objects and
 * swallows any Throwable from the implementation.
 */
package gov.welvovel.api.ui.widget;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.RemoteInstanceCache;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewGroup;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.tabhost.IRaptorOnTabChangeListener;
import gov.welvovel.api.ui.widget.tabhost.IRaptorTabSpec;
import gov.welvovel.remote.ui.view.IRemoteRaptorView;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewGroup;
import gov.welvovel.remote.ui.view.IRemoteRaptorViewParent;
import gov.welvovel.remote.ui.widget.IRemoteRaptorFrameLayout;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTabHost;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

import java.lang.ref.WeakReference;

import org.apache.log4j.Logger;

/**
 * Tab host contract layered on the frame layout contract. The nested Remote implements it too, so
 * a caller holds the same type whether the tab host lives in this process or behind a Binder
 * proxy.
 */
public interface IRaptorTabHost extends IRaptorFrameLayout
{
	/**
	 * Through Remote, a non-null spec is converted with IRaptorTabSpec.Remote.getInstance before
	 * it is sent, and a null spec is sent as null.
	 */
	void addTab(IRaptorTabSpec tabSpec);
	void clearAllTabs();
	
	/**
	 * Through Remote, -1 comes back both when the Binder call fails and when the stub catches an
	 * exception from the implementation, so -1 cannot be read as a real tab index.
	 */
	int getCurrentTab();
	String getCurrentTabTag();
	/**
	 * Through Remote the RaptorView is returned exactly as the AIDL interface hands it back, with
	 * no getLocalInterface step, unlike getTabContentRaptorView.
	 */
	RaptorView getCurrentTabRaptorView();
	RaptorView getCurrentRaptorView();
	
	/**
	 * Through Remote the result arrives as an IRaptorFrameLayout.Remote and is unwrapped with
	 * getLocalInterface before it reaches the caller.
	 */
	IRaptorFrameLayout getTabContentRaptorView();
	/**
	 * Through Remote the index is sent unchecked; any range handling belongs to the
	 * implementation, and an exception it throws stops at the stub's catch.
	 */
	void setCurrentTab(int index);
	void setCurrentTabByTag(String tag);
	
	/**
	 * Through Remote the host builds the spec, the stub wraps it for the reply, and this side
	 * unwraps it again with getLocalInterface.
	 */
	IRaptorTabSpec newRaptorTabSpec(String tag);
	/**
	 * Through Remote the listener is wrapped with IRaptorOnTabChangeListener.Remote.getInstance on
	 * the calling side and unwrapped by the stub before the implementation sees it.
	 */
	void setOnTabChangedListener( IRaptorOnTabChangeListener l );
	
	void setup();
	
	/**
	 * Factory that turns a Parcel into a Remote. Both CREATOR and unmarshall go through the
	 * current factory, so replacing it with setUnmarshaller changes what every later unmarshalling
	 * builds, for example a subclass made through the protected Parcel constructor.
	 */
	interface IRaptorTabHostUnmarshaller
	{
		/**
		 * An implementation has to consume exactly what writeToParcel wrote: one int, the host
		 * PID, the identity hash and a five-element binder array, in that order.
		 */
		Remote newInstance( Parcel source );
	}
	
	/**
	 * A single wrapper type serves both sides of the boundary: before it is parcelled it fronts a
	 * local implementation, and once written or unparcelled it forwards each call through one of
	 * five Binder interfaces. It also implements RaptorView and RaptorViewGroup, so it can be
	 * passed wherever those types are expected.
	 */
	public static class Remote implements IRemoteAPI<IRaptorTabHost>, IRaptorTabHost, Parcelable, RaptorView, RaptorViewGroup
	{
		/**
		 * Static and shared with the nested stub, which logs implementation failures through this
		 * same logger.
		 */
		private final static Logger logger = Logger.getLogger( Remote.class );
		
		/**
		 * Static, so one cache serves every tab host wrapper in the process. getInstance looks
		 * wrappers up here by implementation, writeToParcel moves an entry from local to remote on
		 * first parcelling, and clearLiveImpls and cleanInstanceCache act on the whole cache.
		 */
		private static final RemoteInstanceCache<IRaptorTabHost, Remote> instanceCache = new RemoteInstanceCache<IRaptorTabHost, Remote>();
		
		/**
		 * Set only by the private constructor and nulled by the first writeToParcel; a non-null
		 * value is what tells writeToParcel it still has to build the binders. As a weak reference
		 * it does not keep the implementation reachable on its own.
		 */
		private WeakReference<IRaptorTabHost> impl;
		/**
		 * PID of the process that owns the implementation: taken from Process.myPid when wrapping
		 * a local object and copied from the parcel otherwise, and writeToParcel writes this field
		 * back out, so a wrapper passed on through a third process still names the original host.
		 */
		private final int hostPID;
		/**
		 * Identity hash of the implementation object, not of this wrapper. equals compares it with
		 * hostPID, so wrappers for the same implementation compare equal in any process.
		 */
		private final int identityHash;
		
		/**
		 * Initial value of unmarshaller; it builds plain Remote instances through the protected
		 * Parcel constructor.
		 */
		private static final IRaptorTabHostUnmarshaller defaultUnmarshaller = new IRaptorTabHostUnmarshaller() 
		{ 
			@Override
			public Remote newInstance(Parcel source) { return new Remote( source ); }
		};
		
		/**
		 * Static and package-visible, so a replacement set through setUnmarshaller applies to
		 * every later CREATOR and unmarshall call in the process.
		 */
		static IRaptorTabHostUnmarshaller unmarshaller = defaultUnmarshaller;
		
		/**
		 * Rebuilds a wrapper from writeToParcel output. impl stays null here, so isLocal and
		 * getLocalInterface depend only on what Stub.asInterface returns: inside the writing
		 * process the AIDL stub's asInterface hands back the local stub object itself, elsewhere a
		 * Binder proxy.
		 */
		protected Remote( Parcel source )
		{
				source.readInt(); // leading int written by writeToParcel, unused here
				// Read in the same order writeToParcel wrote it: host PID first, then identity
				// hash.
				this.hostPID = source.readInt();
				this.identityHash = source.readInt();
				// The array has to hold five binders in the order writeToParcel uses; a shorter
				// array makes one of the index reads below throw ArrayIndexOutOfBoundsException.
				IBinder[] binders = source.createBinderArray();
				// Index 0 carries the tab host interface, through which every method declared by
				// IRaptorTabHost itself is forwarded.
				this.remoteMe = IRemoteRaptorTabHost.Stub.asInterface( binders[0] );	
					// Indexes 1 to 4 carry the frame layout, view parent, view and view group
					// surfaces, each reached only by the methods inherited from that interface.
					this.remoteIRaptorFrameLayout = IRemoteRaptorFrameLayout.Stub.asInterface( binders[1] );
					this.remoteIRaptorViewParent = IRemoteRaptorViewParent.Stub.asInterface( binders[2] );
					this.remoteIRaptorView = IRemoteRaptorView.Stub.asInterface( binders[3] );
					this.remoteIRaptorViewGroup = IRemoteRaptorViewGroup.Stub.asInterface( binders[4] );
							}
		
		
		/**
		 * Set by the Parcel constructor or by the first writeToParcel, and still null on a wrapper
		 * made by getInstance until that wrapper is first written. The tab host methods, isLocal,
		 * getLocalInterface, linkToDeath and unlinkToDeath all read it.
		 */
		private IRemoteRaptorTabHost remoteMe;
		/**
		 * Target of getForegroundGravity, getMeasureAllChildren, their two setters and
		 * shouldDelayChildPressedState.
		 */
		private IRemoteRaptorFrameLayout remoteIRaptorFrameLayout;
		/**
		 * Target of the child focus, layout request, invalidation and child rectangle calls, plus
		 * getRaptorParent.
		 */
		private IRemoteRaptorViewParent remoteIRaptorViewParent;
		/**
		 * Target of every view property getter and setter, the five view listener setters, and the
		 * invalidate, scroll and focus requests.
		 */
		private IRemoteRaptorView remoteIRaptorView;
		/**
		 * Target of child management: adding, removing, counting and indexing children, plus
		 * clearFocus and findFocusedRaptorView.
		 */
		private IRemoteRaptorViewGroup remoteIRaptorViewGroup;
		
		/**
		 * Reached only through getInstance, which registers the new wrapper in instanceCache right
		 * after. No binder exists yet, so the five remote fields stay null until writeToParcel
		 * runs.
		 */
		private Remote( IRaptorTabHost rpcInterface )
		{
				this.impl = new WeakReference<IRaptorTabHost>(rpcInterface);
					// Fixes the host to the process that wraps the implementation; every later
					// copy of this wrapper carries this PID.
					this.hostPID = android.os.Process.myPid();
					this.identityHash = System.identityHashCode(rpcInterface);
							}
			
		/**
		 * Returns 0, declaring no special contents such as file descriptors among the ints and
		 * binders that writeToParcel writes.
		 */
		@Override
		public final int describeContents() { return 0; }

		/**
		 * Writes three ints and a five-binder array and ignores flags. Because the first call
		 * consumes impl, parcelling a local wrapper is a one-way switch: afterwards it forwards
		 * through its own stubs like an unparcelled wrapper, and isLocal turns true.
		 */
		@Override
		public final void writeToParcel(Parcel dest, int flags)
		{
			// Read back and skipped by the Parcel constructor; the count and order of the ints
			// written here have to match what that constructor reads.
			dest.writeInt(13);
			dest.writeInt( this.hostPID );
			dest.writeInt( this.identityHash );
			IBinder[] binders = new IBinder[5];
			
			// Only a wrapper that still holds impl builds binders, and this happens once per
			// wrapper; an unparcelled wrapper or one already written goes straight to reusing its
			// five stored interfaces.
			if ( this.impl != null )
			{
				// The tab host stub receives the implementation and this wrapper. It keeps the
				// implementation in a strong field, so from here on the implementation stays
				// reachable through remoteMe even though impl only held it weakly.
				this.remoteMe = createBinder( this.impl.get(), this );
					// The other four surfaces come from each interface's own Remote.createBinder,
					// called with null as the second argument instead of this wrapper.
					this.remoteIRaptorFrameLayout = IRaptorFrameLayout.Remote.createBinder( this.impl.get(), null );
					this.remoteIRaptorViewParent = IRaptorViewParent.Remote.createBinder( this.impl.get(), null );
					this.remoteIRaptorView = IRaptorView.Remote.createBinder( this.impl.get(), null );
					this.remoteIRaptorViewGroup = IRaptorViewGroup.Remote.createBinder( this.impl.get(), null );
							
				// Takes the implementation as its first argument, which is why it runs before impl
				// is nulled on the next line.
				instanceCache.transitionToRemote( this.impl.get(), this );
				// Nulling impl marks the binders as built, so the next writeToParcel skips this
				// block and reuses the fields.
				this.impl = null;
			}
			// Same order the Parcel constructor reads: 0 tab host, 1 frame layout, 2 view parent,
			// 3 view, 4 view group.
			binders[0] = this.remoteMe.asBinder();
					binders[1] = this.remoteIRaptorFrameLayout.asBinder();
					binders[2] = this.remoteIRaptorViewParent.asBinder();
					binders[3] = this.remoteIRaptorView.asBinder();
					binders[4] = this.remoteIRaptorViewGroup.asBinder();
							dest.writeBinderArray(binders);
		}
		
		/**
		 * Compares identity hashes and host PIDs. A wrapper never equals the
		 * bare implementation object because that is not a Remote.
		 */
		@Override
		public boolean equals(Object o) { return o instanceof Remote && ((Remote)o).identityHash == identityHash && ((Remote)o).hostPID == hostPID; }
		
		/**
		 * Uses only identityHash, which fits equals because equal wrappers share it; wrappers from
		 * different hosts may collide here, and equals still separates them through hostPID.
		 */
		@Override
		public int hashCode() { return identityHash; }
		
		/**
		 * Builds the in-process stub that receives tab host calls arriving over Binder and passes
		 * them to rpcInterface. writeToParcel calls it at most once per wrapper because it nulls
		 * impl straight after.
		 */
		public static final IRemoteRaptorTabHost createBinder( IRaptorTabHost rpcInterface, Remote remote )
		{
			return new IRemoteRaptorTabHostStub( rpcInterface, remote);
		}
		
		/**
		 * True when remoteMe is this process's own stub, which holds after a local wrapper has
		 * been written or when a parcel written here is read back here. False for proxies to
		 * another process, and false on a never-written wrapper because remoteMe is still null and
		 * instanceof on null yields false.
		 */
		public final boolean isLocal() { return this.remoteMe instanceof IRemoteRaptorTabHostStub; }

		/**
		 * Gives the caller the real implementation whenever it lives in this process, so calls on
		 * the result go straight to it with no Binder transaction and no ParcelCache handling.
		 * Otherwise, including for a never-written wrapper, it returns this wrapper.
		 */
		public final IRaptorTabHost getLocalInterface()
		{
			return this.remoteMe instanceof IRemoteRaptorTabHostStub
				? ( ( IRemoteRaptorTabHostStub ) this.remoteMe ).getLocalInterface()
				: this;
		}

		/**
		 * Passed to ParcelCache.setRemotePid by every forwarding method before its Binder call.
		 */
		public final int getHostPID() { return this.hostPID; }
		public final int getIdentityHash() { return this.identityHash; }
		
		/**
		 * Replaces the factory used by both CREATOR and unmarshall; passing null makes the next
		 * unmarshalling throw NullPointerException.
		 */
		public static final void setUnmarshaller( IRaptorTabHostUnmarshaller unmarshaller ) { Remote.unmarshaller = unmarshaller; }
		/**
		 * Same path as CREATOR.createFromParcel, for code that reads a Remote from a parcel
		 * directly rather than through the Parcelable machinery.
		 */
		public static final Remote unmarshall( Parcel source ) { return Remote.unmarshaller.newInstance( source ); } 
		
		/**
		 * Normalises any tab host into a wrapper: null gives null, a Remote is returned as itself,
		 * and a plain implementation is looked up in instanceCache, with a new wrapper created and
		 * registered only when that lookup returns null.
		 */
		public static final Remote getInstance( IRaptorTabHost rpcInterface )
		{
			Remote remoteContainer;
			
			if ( rpcInterface == null ) remoteContainer = null;
			else if ( rpcInterface instanceof Remote ) remoteContainer = (Remote) rpcInterface;
			else
			{
				// Checked first so an implementation that already has a wrapper gets that wrapper
				// back instead of a second one with its own binders.
				remoteContainer = instanceCache.getRemote( rpcInterface );
				if ( remoteContainer == null )
				{
					remoteContainer = new Remote( rpcInterface );
					// Registered right after construction so the next getInstance call for the
					// same object finds this wrapper.
					instanceCache.addLocal( rpcInterface, remoteContainer);
				}
			}
			return remoteContainer;
		}
		/**
		 * Clears the whole static cache shared by every tab host wrapper in the process, not a
		 * single entry.
		 */
		public static final void clearLiveImpls() { instanceCache.clear(); }
		/**
		 * Delegates to the cache's cleanImpls instead of clear, so unlike clearLiveImpls it does
		 * not empty the cache outright.
		 */
		public static final void cleanInstanceCache() { instanceCache.cleanImpls(); }

		/**
		 * The Parcelable protocol looks this static field up by name when reading a Remote. It
		 * reads the unmarshaller field on each call, so a later setUnmarshaller also takes effect
		 * here.
		 */
		public static final Creator<Remote> CREATOR = new Creator<Remote>() 
		{
			public Remote createFromParcel(Parcel source) { return unmarshaller.newInstance( source ); }
			public Remote[] newArray(int size) { return new Remote[size]; }
		};
		
		/**
		 * Registers only on the tab host binder. All five binders of a wrapper are created
		 * together in the host process by writeToParcel, so this one binder stands for that
		 * process; as with any Binder proxy a RemoteException is thrown if the host is already
		 * gone.
		 */
		public final void linkToDeath( IBinder.DeathRecipient recipient, int flags ) throws RemoteException { this.remoteMe.asBinder().linkToDeath( recipient, flags ); }
		/**
		 * The recipient has to be the object given to linkToDeath, and it is removed from the same
		 * tab host binder.
		 */
		public final void unlinkToDeath( IBinder.DeathRecipient recipient, int flags ) { this.remoteMe.asBinder().unlinkToDeath( recipient, flags ); }

		
		/**
		 * The spec is converted before the PID is set, so getInstance runs outside the window in
		 * which ParcelCache holds the host PID; the stub in the host turns the wrapper back into a
		 * local spec with getLocalInterface.
		 */
		public final void addTab( IRaptorTabSpec tabSpec )
		{
			logger.debug("remote call to addTab(IRaptorTabSpec)");
			try
			{
				final IRaptorTabSpec.Remote tabSpecRemote = tabSpec == null ? null : IRaptorTabSpec.Remote.getInstance(tabSpec);
				// The host PID stays recorded in ParcelCache only for the span of the call and is
				// cleared in finally, which also runs when an unchecked exception escapes instead
				// of a RemoteException.
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteMe.addTab( tabSpecRemote );
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for addTab(IRaptorTabSpec)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * On failure this only logs, so the caller cannot tell whether the tabs were cleared.
		 */
		public final void clearAllTabs()
		{
			logger.debug("remote call to clearAllTabs()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteMe.clearAllTabs();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for clearAllTabs()", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Returns -1 on RemoteException; the stub also returns -1 when the implementation throws,
		 * so both failure paths look the same to the caller.
		 */
		public final int getCurrentTab()
		{
			logger.debug("remote call to getCurrentTab()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteMe.getCurrentTab();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getCurrentTab()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * null on RemoteException and also when the stub catches an implementation error, so null
		 * alone does not show which of the three cases happened.
		 */
		public final String getCurrentTabTag()
		{
			logger.debug("remote call to getCurrentTabTag()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteMe.getCurrentTabTag();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getCurrentTabTag()", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The RaptorView is returned as the interface hands it back, with no getLocalInterface
		 * step, unlike getTabContentRaptorView.
		 */
		public final RaptorView getCurrentTabRaptorView()
		{
			logger.debug("remote call to getCurrentTabRaptorView()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteMe.getCurrentTabRaptorView();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getCurrentTabRaptorView()", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Forwarded through remoteMe like the other tab host calls, with null covering both a
		 * failed Binder call and an implementation error caught by the stub.
		 */
		public final RaptorView getCurrentRaptorView()
		{
			logger.debug("remote call to getCurrentRaptorView()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteMe.getCurrentRaptorView();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getCurrentRaptorView()", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The stub wraps the result with IRaptorFrameLayout.Remote.getInstance and this side
		 * unwraps it with getLocalInterface, so the caller gets whatever that wrapper's
		 * getLocalInterface yields rather than the wrapper itself.
		 */
		public final IRaptorFrameLayout getTabContentRaptorView()
		{
			logger.debug("remote call to getTabContentRaptorView()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				final IRaptorFrameLayout.Remote remoteRaptorFrameLayout = this.remoteMe.getTabContentRaptorView();
				// A null reply, from the host or from the stub's catch, is passed on as null
				// without calling getLocalInterface.
				return remoteRaptorFrameLayout == null ? null : remoteRaptorFrameLayout.getLocalInterface();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getTabContentRaptorView()", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The index is sent as given, with no range check on this side; an exception the
		 * implementation throws is logged by the stub and never reported back here.
		 */
		public final void setCurrentTab( int index )
		{
			logger.debug("remote call to setCurrentTab(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteMe.setCurrentTab( index);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setCurrentTab(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * A null tag is sent as is; as with setCurrentTab, any error raised by the implementation
		 * stops at the stub's catch.
		 */
		public final void setCurrentTabByTag( String tag )
		{
			logger.debug("remote call to setCurrentTabByTag(String)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteMe.setCurrentTabByTag( tag);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setCurrentTabByTag(String)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The host creates the spec and the stub wraps it for the reply; unwrapping here gives the
		 * caller whatever that wrapper's getLocalInterface yields, and null on any failure.
		 */
		public final IRaptorTabSpec newRaptorTabSpec( String tag )
		{
			logger.debug("remote call to newRaptorTabSpec(String)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				final IRaptorTabSpec.Remote remoteRaptorTabSpec = this.remoteMe.newRaptorTabSpec( tag);
				return remoteRaptorTabSpec == null ? null : remoteRaptorTabSpec.getLocalInterface();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for newRaptorTabSpec(String)", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The listener is wrapped with IRaptorOnTabChangeListener.Remote.getInstance before the
		 * PID is set, and null is sent as null; the stub unwraps it with getLocalInterface before
		 * passing it to the implementation.
		 */
		public final void setOnTabChangedListener( IRaptorOnTabChangeListener l )
		{
			logger.debug("remote call to setOnTabChangedListener(IRaptorOnTabChangeListener)");
			try
			{
				final IRaptorOnTabChangeListener.Remote lRemote = l == null ? null : IRaptorOnTabChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteMe.setOnTabChangedListener( lRemote );
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setOnTabChangedListener(IRaptorOnTabChangeListener)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * No arguments cross the boundary, and a failure is only logged, so the caller gets no
		 * sign that setup did not run.
		 */
		public final void setup()
		{
			logger.debug("remote call to setup()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteMe.setup();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setup()", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * First of the frame layout calls, which go through remoteIRaptorFrameLayout (binder index
		 * 1) rather than remoteMe; -1 on RemoteException.
		 */
		public final int getForegroundGravity()
		{
			logger.debug("remote call to getForegroundGravity()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorFrameLayout.getForegroundGravity();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getForegroundGravity()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on RemoteException, the same value a real answer would give, so failure is visible
		 * only in the log.
		 */
		public final boolean getMeasureAllChildren()
		{
			logger.debug("remote call to getMeasureAllChildren()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorFrameLayout.getMeasureAllChildren();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getMeasureAllChildren()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The gravity int crosses unchanged; nothing is checked or combined on this side.
		 */
		public final void setForegroundGravity( int foregroundGravity )
		{
			logger.debug("remote call to setForegroundGravity(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorFrameLayout.setForegroundGravity( foregroundGravity);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setForegroundGravity(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter on the frame layout binder; a RemoteException is logged and the flag may or
		 * may not have reached the host.
		 */
		public final void setMeasureAllChildren( boolean measureAll )
		{
			logger.debug("remote call to setMeasureAllChildren(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorFrameLayout.setMeasureAllChildren( measureAll);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setMeasureAllChildren(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, matching the boolean fallback used throughout this class.
		 */
		public final boolean shouldDelayChildPressedState()
		{
			logger.debug("remote call to shouldDelayChildPressedState()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorFrameLayout.shouldDelayChildPressedState();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for shouldDelayChildPressedState()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * First of the view parent calls, routed through remoteIRaptorViewParent (binder index 2).
		 * The child goes straight into the call without getInstance wrapping, unlike listener and
		 * tab spec arguments.
		 */
		public final void bringChildToFront( RaptorView child )
		{
			logger.debug("remote call to bringChildToFront(RaptorView)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewParent.bringChildToFront( child);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for bringChildToFront(RaptorView)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The child is passed as received; on failure the notification is lost apart from the log
		 * line.
		 */
		public final void childDrawableStateChanged( RaptorView child )
		{
			logger.debug("remote call to childDrawableStateChanged(RaptorView)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewParent.childDrawableStateChanged( child);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for childDrawableStateChanged(RaptorView)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Sent through the view parent binder rather than the view group binder, even though
		 * clearFocus further down goes through the view group binder.
		 */
		public final void clearChildFocus( RaptorView child )
		{
			logger.debug("remote call to clearChildFocus(RaptorView)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewParent.clearChildFocus( child);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for clearChildFocus(RaptorView)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The view and direction int pass through unchanged; the found view comes back as the
		 * interface returns it, and null also means a failed call.
		 */
		public final RaptorView focusSearch( RaptorView v, int direction )
		{
			logger.debug("remote call to focusSearch(RaptorView, int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorViewParent.focusSearch( v, direction);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for focusSearch(RaptorView, int)", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * One-way in effect: nothing is returned, and a RemoteException is logged and dropped.
		 */
		public final void focusableViewAvailable( RaptorView v )
		{
			logger.debug("remote call to focusableViewAvailable(RaptorView)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewParent.focusableViewAvailable( v);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for focusableViewAvailable(RaptorView)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * On RemoteException returns false, the same value a real answer of false would give; r
		 * and offset travel with the call as the caller passed them.
		 */
		public final boolean getChildVisibleRect( RaptorView child, Rect r, Point offset )
		{
			logger.debug("remote call to getChildVisibleRect(RaptorView, Rect, Point)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorViewParent.getChildVisibleRect( child, r, offset);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getChildVisibleRect(RaptorView, Rect, Point)", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The parent arrives as an IRaptorViewParent.Remote and is unwrapped with
		 * getLocalInterface; null from the host or from a failure is returned as null.
		 */
		public final IRaptorViewParent getRaptorParent()
		{
			logger.debug("remote call to getRaptorParent()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				final IRaptorViewParent.Remote remoteRaptorViewParent = this.remoteIRaptorViewParent.getRaptorParent();
				return remoteRaptorViewParent == null ? null : remoteRaptorViewParent.getLocalInterface();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getRaptorParent()", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The child and rectangle cross together in one call, so the host receives both or
		 * neither.
		 */
		public final void invalidateChild( RaptorView child, Rect r )
		{
			logger.debug("remote call to invalidateChild(RaptorView, Rect)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewParent.invalidateChild( child, r);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for invalidateChild(RaptorView, Rect)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same unwrapping as getRaptorParent; location and r are sent with the call, and null is
		 * returned on failure.
		 */
		public final IRaptorViewParent invalidateRaptorChildInParent( int[] location, Rect r )
		{
			logger.debug("remote call to invalidateRaptorChildInParent(int[], Rect)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				final IRaptorViewParent.Remote remoteRaptorViewParent = this.remoteIRaptorViewParent.invalidateRaptorChildInParent( location, r);
				return remoteRaptorViewParent == null ? null : remoteRaptorViewParent.getLocalInterface();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for invalidateRaptorChildInParent(int[], Rect)", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, so a dead host looks like a parent with no layout pending.
		 */
		public final boolean isLayoutRequested()
		{
			logger.debug("remote call to isLayoutRequested()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorViewParent.isLayoutRequested();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isLayoutRequested()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The child is forwarded as given; no wrapping happens because the parameter is a
		 * RaptorView, not one of the listener types.
		 */
		public final void recomputeViewAttributes( RaptorView child )
		{
			logger.debug("remote call to recomputeViewAttributes(RaptorView)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewParent.recomputeViewAttributes( child);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for recomputeViewAttributes(RaptorView)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Both views cross unchanged, in the order child then focused, matching the AIDL method's
		 * parameter order.
		 */
		public final void requestChildFocus( RaptorView child, RaptorView focused )
		{
			logger.debug("remote call to requestChildFocus(RaptorView, RaptorView)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewParent.requestChildFocus( child, focused);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestChildFocus(RaptorView, RaptorView)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The immediate flag is passed through as given; false on failure, which reads the same as
		 * the host declining to scroll.
		 */
		public final boolean requestChildRectangleOnScreen( RaptorView child, Rect rectangle, boolean immediate )
		{
			logger.debug("remote call to requestChildRectangleOnScreen(RaptorView, Rect, boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorViewParent.requestChildRectangleOnScreen( child, rectangle, immediate);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestChildRectangleOnScreen(RaptorView, Rect, boolean)", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * A void call on the view parent binder; if it fails, the host keeps whatever intercept
		 * setting it had.
		 */
		public final void requestDisallowInterceptTouchEvent( boolean disallowIntercept )
		{
			logger.debug("remote call to requestDisallowInterceptTouchEvent(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewParent.requestDisallowInterceptTouchEvent( disallowIntercept);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestDisallowInterceptTouchEvent(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * No arguments; a failure leaves only the log entry.
		 */
		public final void requestFitSystemWindows()
		{
			logger.debug("remote call to requestFitSystemWindows()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewParent.requestFitSystemWindows();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestFitSystemWindows()", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * A failure here is not retried; the layout request is simply lost apart from the log
		 * line.
		 */
		public final void requestLayout()
		{
			logger.debug("remote call to requestLayout()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewParent.requestLayout();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestLayout()", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Last of the view parent calls; everything below up to addStatesFromChildren goes through
		 * the view binder at index 3.
		 */
		public final void requestTransparentRegion( RaptorView child )
		{
			logger.debug("remote call to requestTransparentRegion(RaptorView)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewParent.requestTransparentRegion( child);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestTransparentRegion(RaptorView)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * First of the view calls, through remoteIRaptorView. The found view is returned as
		 * received, and a null from the host and a null from a failed call look the same.
		 */
		public final RaptorView findRaptorViewById( int id )
		{
			logger.debug("remote call to findRaptorViewById(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.findRaptorViewById( id);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for findRaptorViewById(int)", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Float getters fall back to -1 as well, widened to -1.0f, a value outside the 0 to 1
		 * range Android view alpha normally takes, so a failed call stands out here.
		 */
		public final float getAlpha()
		{
			logger.debug("remote call to getAlpha()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getAlpha();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getAlpha()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, the same value an Android view returns from getBaseline when it has no
		 * baseline, so the two cases cannot be told apart.
		 */
		public final int getBaseline()
		{
			logger.debug("remote call to getBaseline()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getBaseline();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getBaseline()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Coordinate getters like this one return -1 on failure, which is also a valid position
		 * for a view placed partly outside its parent.
		 */
		public final int getBottom()
		{
			logger.debug("remote call to getBottom()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getBottom();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getBottom()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1.0f on failure; the value crosses as a float, so no rounding happens between host and
		 * caller.
		 */
		public final float getCameraDistance()
		{
			logger.debug("remote call to getCameraDistance()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getCameraDistance();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getCameraDistance()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * null on failure, also a legitimate value for a view without a description, so null does
		 * not prove the call failed.
		 */
		public final CharSequence getContentDescription()
		{
			logger.debug("remote call to getContentDescription()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getContentDescription();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getContentDescription()", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * On failure this only logs and returns; nothing tells the caller that outRect did not
		 * receive a rectangle.
		 */
		public final void getDrawingRect( Rect outRect )
		{
			logger.debug("remote call to getDrawingRect(Rect)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.getDrawingRect( outRect);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getDrawingRect(Rect)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure; for example a dead host process makes every size getter here return -1
		 * rather than throw.
		 */
		public final int getHeight()
		{
			logger.debug("remote call to getHeight()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getHeight();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getHeight()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Shares the int fallback of -1, which lies below any real fading edge length the host
		 * could report.
		 */
		public final int getHorizontalFadingEdgeLength()
		{
			logger.debug("remote call to getHorizontalFadingEdgeLength()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getHorizontalFadingEdgeLength();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getHorizontalFadingEdgeLength()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, which equals View.NO_ID in Android, so a failed call looks like a view
		 * that has no id.
		 */
		public final int getId()
		{
			logger.debug("remote call to getId()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getId();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getId()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, indistinguishable from a view that does not request the screen to stay
		 * on.
		 */
		public final boolean getKeepScreenOn()
		{
			logger.debug("remote call to getKeepScreenOn()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getKeepScreenOn();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getKeepScreenOn()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure; a real left edge can also be -1 when a view sits one pixel outside its
		 * parent.
		 */
		public final int getLeft()
		{
			logger.debug("remote call to getLeft()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getLeft();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getLeft()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure; each measured value is fetched in its own Binder call, so height and
		 * width can come from different layout passes.
		 */
		public final int getMeasuredHeight()
		{
			logger.debug("remote call to getMeasuredHeight()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getMeasuredHeight();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getMeasuredHeight()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, which in two's complement has every bit set, so masking it for size or
		 * state yields all-ones fields, not zero.
		 */
		public final int getMeasuredHeightAndState()
		{
			logger.debug("remote call to getMeasuredHeightAndState()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getMeasuredHeightAndState();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getMeasuredHeightAndState()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, again every bit set, so any state flag tested against it reads as set.
		 */
		public final int getMeasuredState()
		{
			logger.debug("remote call to getMeasuredState()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getMeasuredState();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getMeasuredState()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same fallback as getMeasuredHeight; pair it with that call only knowing each is a
		 * separate transaction.
		 */
		public final int getMeasuredWidth()
		{
			logger.debug("remote call to getMeasuredWidth()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getMeasuredWidth();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getMeasuredWidth()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, with the same all-bits-set caveat as getMeasuredHeightAndState.
		 */
		public final int getMeasuredWidthAndState()
		{
			logger.debug("remote call to getMeasuredWidthAndState()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getMeasuredWidthAndState();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getMeasuredWidthAndState()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure; the matching setter is setMinimumHeight further down, on the same view
		 * binder.
		 */
		public final int getMinimumHeight()
		{
			logger.debug("remote call to getMinimumHeight()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getMinimumHeight();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getMinimumHeight()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, which equals View.NO_ID, the value that means no explicit next-focus
		 * target, so a failure reads as no target set.
		 */
		public final int getNextFocusDownId()
		{
			logger.debug("remote call to getNextFocusDownId()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getNextFocusDownId();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getNextFocusDownId()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same NO_ID overlap as getNextFocusDownId.
		 */
		public final int getNextFocusForwardId()
		{
			logger.debug("remote call to getNextFocusForwardId()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getNextFocusForwardId();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getNextFocusForwardId()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same NO_ID overlap as the other next-focus getters.
		 */
		public final int getNextFocusLeftId()
		{
			logger.debug("remote call to getNextFocusLeftId()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getNextFocusLeftId();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getNextFocusLeftId()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same NO_ID overlap as the other next-focus getters.
		 */
		public final int getNextFocusRightId()
		{
			logger.debug("remote call to getNextFocusRightId()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getNextFocusRightId();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getNextFocusRightId()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Last of the next-focus getters; -1 on failure, matching View.NO_ID.
		 */
		public final int getNextFocusUpId()
		{
			logger.debug("remote call to getNextFocusUpId()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getNextFocusUpId();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getNextFocusUpId()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The listener arrives as an IRaptorOnFocusChangeListener.Remote and is unwrapped with
		 * getLocalInterface before returning; null is passed through and is also the failure
		 * value.
		 */
		public final IRaptorOnFocusChangeListener getRaptorOnFocusChangeListener()
		{
			logger.debug("remote call to getRaptorOnFocusChangeListener()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				final IRaptorOnFocusChangeListener.Remote remoteRaptorOnFocusChangeListener = this.remoteIRaptorView.getRaptorOnFocusChangeListener();
				return remoteRaptorOnFocusChangeListener == null ? null : remoteRaptorOnFocusChangeListener.getLocalInterface();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getRaptorOnFocusChangeListener()", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, which matches none of Android's over-scroll mode constants (0, 1, 2), so
		 * it can be checked for.
		 */
		public final int getOverScrollMode()
		{
			logger.debug("remote call to getOverScrollMode()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getOverScrollMode();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getOverScrollMode()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Padding getters share the -1 fallback; a real padding can be negative too, so -1 is not
		 * a sure sign of failure.
		 */
		public final int getPaddingBottom()
		{
			logger.debug("remote call to getPaddingBottom()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getPaddingBottom();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getPaddingBottom()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, like the other padding getters; each side is a separate Binder call.
		 */
		public final int getPaddingLeft()
		{
			logger.debug("remote call to getPaddingLeft()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getPaddingLeft();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getPaddingLeft()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure; separate transaction from the other three padding getters.
		 */
		public final int getPaddingRight()
		{
			logger.debug("remote call to getPaddingRight()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getPaddingRight();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getPaddingRight()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure; setPadding below sets all four sides in one call, while reading them
		 * takes four.
		 */
		public final int getPaddingTop()
		{
			logger.debug("remote call to getPaddingTop()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getPaddingTop();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getPaddingTop()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1.0f on failure, which is also a usable pivot coordinate, so the value alone does not
		 * show a failure.
		 */
		public final float getPivotX()
		{
			logger.debug("remote call to getPivotX()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getPivotX();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getPivotX()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same -1.0f fallback as getPivotX.
		 */
		public final float getPivotY()
		{
			logger.debug("remote call to getPivotY()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getPivotY();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getPivotY()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure; getRight minus getLeft over two calls may mix values from before and
		 * after a layout pass.
		 */
		public final int getRight()
		{
			logger.debug("remote call to getRight()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getRight();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getRight()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The root view comes back as received, and null doubles as the failure value.
		 */
		public final RaptorView getRootRaptorView()
		{
			logger.debug("remote call to getRootRaptorView()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getRootRaptorView();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getRootRaptorView()", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1.0f on failure, which is a legal rotation in degrees, so it does not signal failure on
		 * its own.
		 */
		public final float getRotation()
		{
			logger.debug("remote call to getRotation()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getRotation();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getRotation()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same -1.0f fallback as getRotation, also a legal angle.
		 */
		public final float getRotationX()
		{
			logger.debug("remote call to getRotationX()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getRotationX();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getRotationX()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same -1.0f fallback as getRotation, also a legal angle.
		 */
		public final float getRotationY()
		{
			logger.debug("remote call to getRotationY()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getRotationY();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getRotationY()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1.0f on failure; a negative scale is also a valid mirrored scale, so the value alone is
		 * ambiguous.
		 */
		public final float getScaleX()
		{
			logger.debug("remote call to getScaleX()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getScaleX();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getScaleX()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same ambiguous -1.0f fallback as getScaleX.
		 */
		public final float getScaleY()
		{
			logger.debug("remote call to getScaleY()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getScaleY();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getScaleY()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, below any real delay in milliseconds the host could report.
		 */
		public final int getScrollBarDefaultDelayBeforeFade()
		{
			logger.debug("remote call to getScrollBarDefaultDelayBeforeFade()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getScrollBarDefaultDelayBeforeFade();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getScrollBarDefaultDelayBeforeFade()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, below any real fade duration in milliseconds.
		 */
		public final int getScrollBarFadeDuration()
		{
			logger.debug("remote call to getScrollBarFadeDuration()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getScrollBarFadeDuration();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getScrollBarFadeDuration()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, below any real scroll bar size in pixels.
		 */
		public final int getScrollBarSize()
		{
			logger.debug("remote call to getScrollBarSize()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getScrollBarSize();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getScrollBarSize()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure; as a style constant that value has every bit set, so it should not be
		 * combined with real style flags.
		 */
		public final int getScrollBarStyle()
		{
			logger.debug("remote call to getScrollBarStyle()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getScrollBarStyle();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getScrollBarStyle()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, yet a scroll offset can also be -1, so only the log tells them apart.
		 */
		public final int getScrollX()
		{
			logger.debug("remote call to getScrollX()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getScrollX();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getScrollX()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same ambiguous -1 fallback as getScrollX.
		 */
		public final int getScrollY()
		{
			logger.debug("remote call to getScrollY()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getScrollY();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getScrollY()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure; as an ARGB int that is 0xFFFFFFFF, opaque white, so a failed call reads
		 * as a real colour.
		 */
		public final int getSolidColor()
		{
			logger.debug("remote call to getSolidColor()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getSolidColor();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getSolidColor()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, like the other edge getters on this binder.
		 */
		public final int getTop()
		{
			logger.debug("remote call to getTop()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getTop();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getTop()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1.0f on failure, also a valid translation in pixels.
		 */
		public final float getTranslationX()
		{
			logger.debug("remote call to getTranslationX()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getTranslationX();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getTranslationX()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same -1.0f fallback as getTranslationX.
		 */
		public final float getTranslationY()
		{
			logger.debug("remote call to getTranslationY()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getTranslationY();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getTranslationY()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, below any real fading edge length.
		 */
		public final int getVerticalFadingEdgeLength()
		{
			logger.debug("remote call to getVerticalFadingEdgeLength()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getVerticalFadingEdgeLength();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getVerticalFadingEdgeLength()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, which is none of Android's scroll bar position constants (0, 1, 2).
		 */
		public final int getVerticalScrollbarPosition()
		{
			logger.debug("remote call to getVerticalScrollbarPosition()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getVerticalScrollbarPosition();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getVerticalScrollbarPosition()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, below any real scroll bar width.
		 */
		public final int getVerticalScrollbarWidth()
		{
			logger.debug("remote call to getVerticalScrollbarWidth()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getVerticalScrollbarWidth();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getVerticalScrollbarWidth()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, which matches none of Android's VISIBLE, INVISIBLE or GONE values (0, 4,
		 * 8), so it can be tested for.
		 */
		public final int getVisibility()
		{
			logger.debug("remote call to getVisibility()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getVisibility();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getVisibility()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure; for example a host that died between calls makes getWidth and getHeight
		 * both return -1.
		 */
		public final int getWidth()
		{
			logger.debug("remote call to getWidth()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getWidth();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getWidth()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, again outside VISIBLE, INVISIBLE and GONE, so callers can detect it.
		 */
		public final int getWindowVisibility()
		{
			logger.debug("remote call to getWindowVisibility()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getWindowVisibility();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getWindowVisibility()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1.0f on failure, also a valid x position.
		 */
		public final float getX()
		{
			logger.debug("remote call to getX()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getX();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getX()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same -1.0f fallback as getX.
		 */
		public final float getY()
		{
			logger.debug("remote call to getY()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.getY();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getY()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Boolean getters return false on failure, so a dead host looks like a view that holds no
		 * focus.
		 */
		public final boolean hasFocus()
		{
			logger.debug("remote call to hasFocus()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.hasFocus();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for hasFocus()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure; each focus query is its own transaction, so results can disagree if
		 * focus moves between them.
		 */
		public final boolean hasFocusable()
		{
			logger.debug("remote call to hasFocusable()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.hasFocusable();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for hasFocusable()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, even when listeners were set earlier through setOnClickListener.
		 */
		public final boolean hasOnClickListeners()
		{
			logger.debug("remote call to hasOnClickListeners()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.hasOnClickListeners();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for hasOnClickListeners()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as not activated.
		 */
		public final boolean isActivated()
		{
			logger.debug("remote call to isActivated()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isActivated();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isActivated()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as not clickable.
		 */
		public final boolean isClickable()
		{
			logger.debug("remote call to isClickable()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isClickable();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isClickable()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as nothing pending redraw.
		 */
		public final boolean isDirty()
		{
			logger.debug("remote call to isDirty()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isDirty();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isDirty()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as drawing cache disabled.
		 */
		public final boolean isDrawingCacheEnabled()
		{
			logger.debug("remote call to isDrawingCacheEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isDrawingCacheEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isDrawingCacheEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, the same as the flag being off.
		 */
		public final boolean isDuplicateParentStateEnabled()
		{
			logger.debug("remote call to isDuplicateParentStateEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isDuplicateParentStateEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isDuplicateParentStateEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, so a dead host looks like a disabled view.
		 */
		public final boolean isEnabled()
		{
			logger.debug("remote call to isEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as not focusable.
		 */
		public final boolean isFocusable()
		{
			logger.debug("remote call to isFocusable()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isFocusable();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isFocusable()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as not focusable in touch mode.
		 */
		public final boolean isFocusableInTouchMode()
		{
			logger.debug("remote call to isFocusableInTouchMode()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isFocusableInTouchMode();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isFocusableInTouchMode()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure; compare hasFocus above, which uses the same fallback.
		 */
		public final boolean isFocused()
		{
			logger.debug("remote call to isFocused()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isFocused();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isFocused()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as haptic feedback off.
		 */
		public final boolean isHapticFeedbackEnabled()
		{
			logger.debug("remote call to isHapticFeedbackEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isHapticFeedbackEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isHapticFeedbackEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, indistinguishable from software rendering on the host.
		 */
		public final boolean isHardwareAccelerated()
		{
			logger.debug("remote call to isHardwareAccelerated()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isHardwareAccelerated();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isHardwareAccelerated()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as the edge being off.
		 */
		public final boolean isHorizontalFadingEdgeEnabled()
		{
			logger.debug("remote call to isHorizontalFadingEdgeEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isHorizontalFadingEdgeEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isHorizontalFadingEdgeEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as the scroll bar being off.
		 */
		public final boolean isHorizontalScrollBarEnabled()
		{
			logger.debug("remote call to isHorizontalScrollBarEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isHorizontalScrollBarEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isHorizontalScrollBarEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as not hovered.
		 */
		public final boolean isHovered()
		{
			logger.debug("remote call to isHovered()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isHovered();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isHovered()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which matches what a running application normally gets from this
		 * query.
		 */
		public final boolean isInEditMode()
		{
			logger.debug("remote call to isInEditMode()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isInEditMode();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isInEditMode()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as non-touch mode.
		 */
		public final boolean isInTouchMode()
		{
			logger.debug("remote call to isInTouchMode()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isInTouchMode();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isInTouchMode()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as not long-clickable.
		 */
		public final boolean isLongClickable()
		{
			logger.debug("remote call to isLongClickable()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isLongClickable();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isLongClickable()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as not opaque.
		 */
		public final boolean isOpaque()
		{
			logger.debug("remote call to isOpaque()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isOpaque();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isOpaque()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as absolute padding.
		 */
		public final boolean isPaddingRelative()
		{
			logger.debug("remote call to isPaddingRelative()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isPaddingRelative();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isPaddingRelative()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as not pressed.
		 */
		public final boolean isPressed()
		{
			logger.debug("remote call to isPressed()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isPressed();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isPressed()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as state saving disabled.
		 */
		public final boolean isSaveEnabled()
		{
			logger.debug("remote call to isSaveEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isSaveEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isSaveEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as parent-driven saving disabled.
		 */
		public final boolean isSaveFromParentEnabled()
		{
			logger.debug("remote call to isSaveFromParentEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isSaveFromParentEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isSaveFromParentEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as not a scroll container.
		 */
		public final boolean isScrollContainer()
		{
			logger.debug("remote call to isScrollContainer()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isScrollContainer();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isScrollContainer()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as scroll bars that do not fade.
		 */
		public final boolean isScrollbarFadingEnabled()
		{
			logger.debug("remote call to isScrollbarFadingEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isScrollbarFadingEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isScrollbarFadingEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as not selected.
		 */
		public final boolean isSelected()
		{
			logger.debug("remote call to isSelected()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isSelected();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isSelected()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, so a dead host looks like a view that is not on screen.
		 */
		public final boolean isShown()
		{
			logger.debug("remote call to isShown()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isShown();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isShown()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as sound effects off.
		 */
		public final boolean isSoundEffectsEnabled()
		{
			logger.debug("remote call to isSoundEffectsEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isSoundEffectsEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isSoundEffectsEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as the vertical edge being off.
		 */
		public final boolean isVerticalFadingEdgeEnabled()
		{
			logger.debug("remote call to isVerticalFadingEdgeEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isVerticalFadingEdgeEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isVerticalFadingEdgeEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as the vertical scroll bar being off.
		 */
		public final boolean isVerticalScrollBarEnabled()
		{
			logger.debug("remote call to isVerticalScrollBarEnabled()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.isVerticalScrollBarEnabled();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for isVerticalScrollBarEnabled()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * A void request; a failure leaves no trace beyond the log line.
		 */
		public final void postInvalidate()
		{
			logger.debug("remote call to postInvalidate()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.postInvalidate();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for postInvalidate()", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Java overload mapped to postInvalidateWithBounds because AIDL interfaces cannot overload
		 * method names; the debug and error messages use the AIDL name, not the Java one.
		 */
		public final void postInvalidate( int left, int top, int right, int bottom )
		{
			logger.debug("remote call to postInvalidateWithBounds(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.postInvalidateWithBounds( left, top, right, bottom);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for postInvalidateWithBounds(int, int, int, int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The delay crosses as a long in milliseconds, unchanged, so the host schedules it against
		 * its own clock.
		 */
		public final void postInvalidateDelayed( long delayMilliseconds )
		{
			logger.debug("remote call to postInvalidateDelayed(long)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.postInvalidateDelayed( delayMilliseconds);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for postInvalidateDelayed(long)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Mapped to postInvalidateDelayedWithBounds for the same overload reason; arguments go in
		 * the order delay, left, top, right, bottom.
		 */
		public final void postInvalidateDelayed( long delayMilliseconds, int left, int top, int right, int bottom )
		{
			logger.debug("remote call to postInvalidateDelayedWithBounds(long, int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.postInvalidateDelayedWithBounds( delayMilliseconds, left, top, right, bottom);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for postInvalidateDelayedWithBounds(long, int, int, int, int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, the same value as a refused focus request.
		 */
		public final boolean requestFocus()
		{
			logger.debug("remote call to requestFocus()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.requestFocus();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestFocus()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Mapped to requestFocusWithDirection because AIDL allows no overloads; false also covers
		 * a failed call.
		 */
		public final boolean requestFocus( int direction )
		{
			logger.debug("remote call to requestFocusWithDirection(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.requestFocusWithDirection( direction);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestFocusWithDirection(int)", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Mapped to requestFocusWithRect; the direction and rectangle are sent together, and false
		 * covers failure.
		 */
		public final boolean requestFocus( int direction, Rect previouslyFocusedRect )
		{
			logger.debug("remote call to requestFocusWithRect(int, Rect)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.requestFocusWithRect( direction, previouslyFocusedRect);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestFocusWithRect(int, Rect)", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, the same as the host declining focus.
		 */
		public final boolean requestFocusFromTouch()
		{
			logger.debug("remote call to requestFocusFromTouch()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.requestFocusFromTouch();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestFocusFromTouch()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The single-argument form maps to requestRectangleOnScreen; false on failure.
		 */
		public final boolean requestRectangleOnScreen( Rect rectangle )
		{
			logger.debug("remote call to requestRectangleOnScreen(Rect)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.requestRectangleOnScreen( rectangle);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestRectangleOnScreen(Rect)", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Mapped to requestImmediateRectangleOnScreen, with immediate passed through, so that
		 * method receives false whenever the caller passes false despite its name.
		 */
		public final boolean requestRectangleOnScreen( Rect rectangle, boolean immediate )
		{
			logger.debug("remote call to requestImmediateRectangleOnScreen(Rect, boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.requestImmediateRectangleOnScreen( rectangle, immediate);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for requestImmediateRectangleOnScreen(Rect, boolean)", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Relative move: the host adds x and y to its current offsets, so repeating scrollBy(0,
		 * 10) three times moves 30 pixels, unlike scrollTo.
		 */
		public final void scrollBy( int x, int y )
		{
			logger.debug("remote call to scrollBy(int, int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.scrollBy( x, y);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for scrollBy(int, int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Absolute move: scrollTo(0, 10) called three times leaves the view at offset 10.
		 */
		public final void scrollTo( int x, int y )
		{
			logger.debug("remote call to scrollTo(int, int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.scrollTo( x, y);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for scrollTo(int, int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; a failure leaves the host's activated state unchanged apart from what a
		 * partial call did.
		 */
		public final void setActivated( boolean activated )
		{
			logger.debug("remote call to setActivated(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setActivated( activated);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setActivated(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The float crosses unchanged; no clamping into 0 to 1 happens on this side.
		 */
		public final void setAlpha( float alpha )
		{
			logger.debug("remote call to setAlpha(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setAlpha( alpha);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setAlpha(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The ARGB int crosses unchanged; for example 0xFF000000 arrives as the same int, which
		 * Java prints as -16777216.
		 */
		public final void setBackgroundColor( int color )
		{
			logger.debug("remote call to setBackgroundColor(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setBackgroundColor( color);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setBackgroundColor(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Only the int id crosses the boundary; no resource is looked up on this side.
		 */
		public final void setBackgroundResource( int resid )
		{
			logger.debug("remote call to setBackgroundResource(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setBackgroundResource( resid);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setBackgroundResource(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The edge value is sent as given, with no check against getTop.
		 */
		public final void setBottom( int bottom )
		{
			logger.debug("remote call to setBottom(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setBottom( bottom);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setBottom(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The float distance is passed through unchanged.
		 */
		public final void setCameraDistance( float distance )
		{
			logger.debug("remote call to setCameraDistance(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setCameraDistance( distance);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setCameraDistance(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter on the view binder; failure is logged only.
		 */
		public final void setClickable( boolean clickable )
		{
			logger.debug("remote call to setClickable(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setClickable( clickable);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setClickable(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The CharSequence is sent as the argument to the view binder; null is passed on as null.
		 */
		public final void setContentDescription( CharSequence contentDescription )
		{
			logger.debug("remote call to setContentDescription(CharSequence)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setContentDescription( contentDescription);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setContentDescription(CharSequence)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The ARGB colour int crosses unchanged, as in setBackgroundColor.
		 */
		public final void setDrawingCacheBackgroundColor( int color )
		{
			logger.debug("remote call to setDrawingCacheBackgroundColor(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setDrawingCacheBackgroundColor( color);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setDrawingCacheBackgroundColor(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure leaves the host's drawing cache setting as it was.
		 */
		public final void setDrawingCacheEnabled( boolean enabled )
		{
			logger.debug("remote call to setDrawingCacheEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setDrawingCacheEnabled( enabled);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setDrawingCacheEnabled(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The quality int is forwarded with no validation here.
		 */
		public final void setDrawingCacheQuality( int quality )
		{
			logger.debug("remote call to setDrawingCacheQuality(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setDrawingCacheQuality( quality);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setDrawingCacheQuality(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setDuplicateParentStateEnabled( boolean enabled )
		{
			logger.debug("remote call to setDuplicateParentStateEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setDuplicateParentStateEnabled( enabled);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setDuplicateParentStateEnabled(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; if it fails, isEnabled afterwards may still report the old state or false
		 * from its own failure.
		 */
		public final void setEnabled( boolean enabled )
		{
			logger.debug("remote call to setEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setEnabled( enabled);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setEnabled(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The length int is forwarded unchecked; a negative value reaches the host as is.
		 */
		public final void setFadingEdgeLength( int length )
		{
			logger.debug("remote call to setFadingEdgeLength(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setFadingEdgeLength( length);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setFadingEdgeLength(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setFilterTouchesWhenObscured( boolean enabled )
		{
			logger.debug("remote call to setFilterTouchesWhenObscured(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setFilterTouchesWhenObscured( enabled);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setFilterTouchesWhenObscured(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only, and isFocusable will not reflect the new value.
		 */
		public final void setFocusable( boolean focusable )
		{
			logger.debug("remote call to setFocusable(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setFocusable( focusable);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setFocusable(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setFocusableInTouchMode( boolean focusableInTouchMode )
		{
			logger.debug("remote call to setFocusableInTouchMode(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setFocusableInTouchMode( focusableInTouchMode);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setFocusableInTouchMode(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setHapticFeedbackEnabled( boolean hapticFeedbackEnabled )
		{
			logger.debug("remote call to setHapticFeedbackEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setHapticFeedbackEnabled( hapticFeedbackEnabled);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setHapticFeedbackEnabled(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; a failed call leaves the host's transient state count unchanged.
		 */
		public final void setHasTransientState( boolean hasTransientState )
		{
			logger.debug("remote call to setHasTransientState(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setHasTransientState( hasTransientState);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setHasTransientState(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter for the horizontal edge; failure is logged only.
		 */
		public final void setHorizontalFadingEdgeEnabled( boolean horizontalFadingEdgeEnabled )
		{
			logger.debug("remote call to setHorizontalFadingEdgeEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setHorizontalFadingEdgeEnabled( horizontalFadingEdgeEnabled);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setHorizontalFadingEdgeEnabled(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter for the horizontal scroll bar; failure is logged only.
		 */
		public final void setHorizontalScrollBarEnabled( boolean horizontalScrollBarEnabled )
		{
			logger.debug("remote call to setHorizontalScrollBarEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setHorizontalScrollBarEnabled( horizontalScrollBarEnabled);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setHorizontalScrollBarEnabled(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setHovered( boolean hovered )
		{
			logger.debug("remote call to setHovered(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setHovered( hovered);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setHovered(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The id crosses unchanged; passing -1 sets the value that getId also returns on failure.
		 */
		public final void setId( int id )
		{
			logger.debug("remote call to setId(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setId( id);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setId(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setKeepScreenOn( boolean keepScreenOn )
		{
			logger.debug("remote call to setKeepScreenOn(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setKeepScreenOn( keepScreenOn);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setKeepScreenOn(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The target id is sent as given, with no lookup on this side.
		 */
		public final void setLabelFor( int id )
		{
			logger.debug("remote call to setLabelFor(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setLabelFor( id);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setLabelFor(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The direction constant is forwarded unchecked.
		 */
		public final void setLayoutDirection( int layoutDirection )
		{
			logger.debug("remote call to setLayoutDirection(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setLayoutDirection( layoutDirection);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setLayoutDirection(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Edge setter; sent without checking against getRight.
		 */
		public final void setLeft( int left )
		{
			logger.debug("remote call to setLeft(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setLeft( left);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setLeft(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setLongClickable( boolean longClickable )
		{
			logger.debug("remote call to setLongClickable(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setLongClickable( longClickable);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setLongClickable(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Pairs with getMinimumHeight above; the value is sent unchecked.
		 */
		public final void setMinimumHeight( int minHeight )
		{
			logger.debug("remote call to setMinimumHeight(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setMinimumHeight( minHeight);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setMinimumHeight(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Sent unchecked; no getter for the minimum width is forwarded by this class.
		 */
		public final void setMinimumWidth( int minWidth )
		{
			logger.debug("remote call to setMinimumWidth(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setMinimumWidth( minWidth);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setMinimumWidth(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Sending -1 sets View.NO_ID, the same value the matching getter returns on failure.
		 */
		public final void setNextFocusDownId( int nextFocusDownId )
		{
			logger.debug("remote call to setNextFocusDownId(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setNextFocusDownId( nextFocusDownId);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setNextFocusDownId(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same NO_ID note as setNextFocusDownId.
		 */
		public final void setNextFocusForwardId( int nextFocusForwardId )
		{
			logger.debug("remote call to setNextFocusForwardId(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setNextFocusForwardId( nextFocusForwardId);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setNextFocusForwardId(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same NO_ID note as setNextFocusDownId.
		 */
		public final void setNextFocusLeftId( int nextFocusLeftId )
		{
			logger.debug("remote call to setNextFocusLeftId(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setNextFocusLeftId( nextFocusLeftId);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setNextFocusLeftId(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same NO_ID note as setNextFocusDownId.
		 */
		public final void setNextFocusRightId( int nextFocusRightId )
		{
			logger.debug("remote call to setNextFocusRightId(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setNextFocusRightId( nextFocusRightId);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setNextFocusRightId(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Last of the next-focus setters; same NO_ID note.
		 */
		public final void setNextFocusUpId( int nextFocusUpId )
		{
			logger.debug("remote call to setNextFocusUpId(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setNextFocusUpId( nextFocusUpId);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setNextFocusUpId(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Wraps the listener with IRaptorOnClickListener.Remote.getInstance before the PID is set,
		 * like the other listener setters; null is sent as null.
		 */
		public final void setOnClickListener( IRaptorOnClickListener l )
		{
			logger.debug("remote call to setOnClickListener(IRaptorOnClickListener)");
			try
			{
				final IRaptorOnClickListener.Remote lRemote = l == null ? null : IRaptorOnClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setOnClickListener( lRemote );
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setOnClickListener(IRaptorOnClickListener)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The focus listener is wrapped before the PID is set; getRaptorOnFocusChangeListener
		 * later returns it through getLocalInterface.
		 */
		public final void setOnFocusChangeListener( IRaptorOnFocusChangeListener l )
		{
			logger.debug("remote call to setOnFocusChangeListener(IRaptorOnFocusChangeListener)");
			try
			{
				final IRaptorOnFocusChangeListener.Remote lRemote = l == null ? null : IRaptorOnFocusChangeListener.Remote.getInstance(l);
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setOnFocusChangeListener( lRemote );
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setOnFocusChangeListener(IRaptorOnFocusChangeListener)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same wrapping step as setOnClickListener, using IRaptorOnKeyListener.Remote.getInstance.
		 */
		public final void setOnKeyListener( IRaptorOnKeyListener l )
		{
			logger.debug("remote call to setOnKeyListener(IRaptorOnKeyListener)");
			try
			{
				final IRaptorOnKeyListener.Remote lRemote = l == null ? null : IRaptorOnKeyListener.Remote.getInstance(l);
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setOnKeyListener( lRemote );
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setOnKeyListener(IRaptorOnKeyListener)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same wrapping step, using IRaptorOnLongClickListener.Remote.getInstance.
		 */
		public final void setOnLongClickListener( IRaptorOnLongClickListener l )
		{
			logger.debug("remote call to setOnLongClickListener(IRaptorOnLongClickListener)");
			try
			{
				final IRaptorOnLongClickListener.Remote lRemote = l == null ? null : IRaptorOnLongClickListener.Remote.getInstance(l);
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setOnLongClickListener( lRemote );
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setOnLongClickListener(IRaptorOnLongClickListener)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Last of the listener setters; same wrapping step, using
		 * IRaptorOnTouchListener.Remote.getInstance.
		 */
		public final void setOnTouchListener( IRaptorOnTouchListener l )
		{
			logger.debug("remote call to setOnTouchListener(IRaptorOnTouchListener)");
			try
			{
				final IRaptorOnTouchListener.Remote lRemote = l == null ? null : IRaptorOnTouchListener.Remote.getInstance(l);
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setOnTouchListener( lRemote );
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setOnTouchListener(IRaptorOnTouchListener)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The mode int is forwarded unchecked.
		 */
		public final void setOverScrollMode( int overScrollMode )
		{
			logger.debug("remote call to setOverScrollMode(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setOverScrollMode( overScrollMode);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setOverScrollMode(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * All four sides go in one call, so the host gets them together, unlike the four separate
		 * padding getters.
		 */
		public final void setPadding( int left, int top, int right, int bottom )
		{
			logger.debug("remote call to setPadding(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setPadding( left, top, right, bottom);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setPadding(int, int, int, int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * start and end replace left and right; all four values go in one call.
		 */
		public final void setPaddingRelative( int start, int top, int end, int bottom )
		{
			logger.debug("remote call to setPaddingRelative(int, int, int, int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setPaddingRelative( start, top, end, bottom);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setPaddingRelative(int, int, int, int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The float is passed through unchanged.
		 */
		public final void setPivotX( float pivotX )
		{
			logger.debug("remote call to setPivotX(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setPivotX( pivotX);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setPivotX(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The float is passed through unchanged.
		 */
		public final void setPivotY( float pivotY )
		{
			logger.debug("remote call to setPivotY(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setPivotY( pivotY);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setPivotY(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setPressed( boolean pressed )
		{
			logger.debug("remote call to setPressed(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setPressed( pressed);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setPressed(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Edge setter; sent without checking against getLeft.
		 */
		public final void setRight( int right )
		{
			logger.debug("remote call to setRight(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setRight( right);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setRight(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Degrees pass through as a float; no normalising into 0 to 360 happens here.
		 */
		public final void setRotation( float rotation )
		{
			logger.debug("remote call to setRotation(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setRotation( rotation);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setRotation(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same pass-through as setRotation.
		 */
		public final void setRotationX( float rotationX )
		{
			logger.debug("remote call to setRotationX(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setRotationX( rotationX);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setRotationX(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same pass-through as setRotation.
		 */
		public final void setRotationY( float rotationY )
		{
			logger.debug("remote call to setRotationY(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setRotationY( rotationY);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setRotationY(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setSaveEnabled( boolean enabled )
		{
			logger.debug("remote call to setSaveEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setSaveEnabled( enabled);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setSaveEnabled(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The float crosses unchanged; a negative value is sent as given.
		 */
		public final void setScaleX( float scaleX )
		{
			logger.debug("remote call to setScaleX(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setScaleX( scaleX);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setScaleX(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Same pass-through as setScaleX.
		 */
		public final void setScaleY( float scaleY )
		{
			logger.debug("remote call to setScaleY(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setScaleY( scaleY);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setScaleY(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The delay int is forwarded unchecked.
		 */
		public final void setScrollBarDefaultDelayBeforeFade( int scrollBarDefaultDelayBeforeFade )
		{
			logger.debug("remote call to setScrollBarDefaultDelayBeforeFade(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setScrollBarDefaultDelayBeforeFade( scrollBarDefaultDelayBeforeFade);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setScrollBarDefaultDelayBeforeFade(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The duration int is forwarded unchecked.
		 */
		public final void setScrollBarFadeDuration( int scrollBarFadeDuration )
		{
			logger.debug("remote call to setScrollBarFadeDuration(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setScrollBarFadeDuration( scrollBarFadeDuration);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setScrollBarFadeDuration(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The size int is forwarded unchecked.
		 */
		public final void setScrollBarSize( int scrollBarSize )
		{
			logger.debug("remote call to setScrollBarSize(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setScrollBarSize( scrollBarSize);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setScrollBarSize(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The style int is forwarded unchecked.
		 */
		public final void setScrollBarStyle( int style )
		{
			logger.debug("remote call to setScrollBarStyle(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setScrollBarStyle( style);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setScrollBarStyle(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setScrollContainer( boolean isScrollContainer )
		{
			logger.debug("remote call to setScrollContainer(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setScrollContainer( isScrollContainer);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setScrollContainer(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Absolute offset, sent as given; for example setScrollX(-1) sets the same value
		 * getScrollX returns on failure.
		 */
		public final void setScrollX( int value )
		{
			logger.debug("remote call to setScrollX(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setScrollX( value);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setScrollX(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Absolute offset, sent as given.
		 */
		public final void setScrollY( int value )
		{
			logger.debug("remote call to setScrollY(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setScrollY( value);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setScrollY(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setScrollbarFadingEnabled( boolean fadeScrollbars )
		{
			logger.debug("remote call to setScrollbarFadingEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setScrollbarFadingEnabled( fadeScrollbars);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setScrollbarFadingEnabled(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setSelected( boolean selected )
		{
			logger.debug("remote call to setSelected(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setSelected( selected);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setSelected(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setSoundEffectsEnabled( boolean soundEffectsEnabled )
		{
			logger.debug("remote call to setSoundEffectsEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setSoundEffectsEnabled( soundEffectsEnabled);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setSoundEffectsEnabled(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The flag bits cross unchanged as one int.
		 */
		public final void setSystemUiVisibility( int visibility )
		{
			logger.debug("remote call to setSystemUiVisibility(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setSystemUiVisibility( visibility);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setSystemUiVisibility(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The alignment constant is forwarded unchecked.
		 */
		public final void setTextAlignment( int textAlignment )
		{
			logger.debug("remote call to setTextAlignment(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setTextAlignment( textAlignment);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setTextAlignment(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The direction constant is forwarded unchecked.
		 */
		public final void setTextDirection( int textDirection )
		{
			logger.debug("remote call to setTextDirection(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setTextDirection( textDirection);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setTextDirection(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Edge setter; sent without checking against getBottom.
		 */
		public final void setTop( int top )
		{
			logger.debug("remote call to setTop(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setTop( top);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setTop(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The float passes through unchanged.
		 */
		public final void setTranslationX( float translationX )
		{
			logger.debug("remote call to setTranslationX(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setTranslationX( translationX);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setTranslationX(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The float passes through unchanged.
		 */
		public final void setTranslationY( float translationY )
		{
			logger.debug("remote call to setTranslationY(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setTranslationY( translationY);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setTranslationY(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setVerticalFadingEdgeEnabled( boolean verticalFadingEdgeEnabled )
		{
			logger.debug("remote call to setVerticalFadingEdgeEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setVerticalFadingEdgeEnabled( verticalFadingEdgeEnabled);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setVerticalFadingEdgeEnabled(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setVerticalScrollBarEnabled( boolean verticalScrollBarEnabled )
		{
			logger.debug("remote call to setVerticalScrollBarEnabled(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setVerticalScrollBarEnabled( verticalScrollBarEnabled);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setVerticalScrollBarEnabled(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The position constant is forwarded unchecked.
		 */
		public final void setVerticalScrollbarPosition( int position )
		{
			logger.debug("remote call to setVerticalScrollbarPosition(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setVerticalScrollbarPosition( position);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setVerticalScrollbarPosition(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The value is forwarded unchecked; 0, 4 and 8 are Android's VISIBLE, INVISIBLE and GONE.
		 */
		public final void setVisibility( int visibility )
		{
			logger.debug("remote call to setVisibility(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setVisibility( visibility);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setVisibility(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setWillNotCacheDrawing( boolean willNotCacheDrawing )
		{
			logger.debug("remote call to setWillNotCacheDrawing(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setWillNotCacheDrawing( willNotCacheDrawing);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setWillNotCacheDrawing(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void setter; failure is logged only.
		 */
		public final void setWillNotDraw( boolean willNotDraw )
		{
			logger.debug("remote call to setWillNotDraw(boolean)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setWillNotDraw( willNotDraw);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setWillNotDraw(boolean)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The float passes through unchanged.
		 */
		public final void setX( float x )
		{
			logger.debug("remote call to setX(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setX( x);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setX(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The float passes through unchanged.
		 */
		public final void setY( float y )
		{
			logger.debug("remote call to setY(float)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorView.setY( y);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for setY(float)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, the same as the host not showing a menu.
		 */
		public final boolean showContextMenu()
		{
			logger.debug("remote call to showContextMenu()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.showContextMenu();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for showContextMenu()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * false on failure, which reads as the view caching its drawing.
		 */
		public final boolean willNotCacheDrawing()
		{
			logger.debug("remote call to willNotCacheDrawing()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.willNotCacheDrawing();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for willNotCacheDrawing()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Last of the view calls; false on failure, which reads as the view drawing itself.
		 */
		public final boolean willNotDraw()
		{
			logger.debug("remote call to willNotDraw()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorView.willNotDraw();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for willNotDraw()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * First of the view group calls, routed through remoteIRaptorViewGroup (binder index 4);
		 * false on failure.
		 */
		public final boolean addStatesFromChildren()
		{
			logger.debug("remote call to addStatesFromChildren()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorViewGroup.addStatesFromChildren();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for addStatesFromChildren()", e); return false; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The child is sent as a RaptorView with no wrapping step; a failure leaves it not added,
		 * with only the log to show it.
		 */
		public final void addView( RaptorView child )
		{
			logger.debug("remote call to addView(RaptorView)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewGroup.addView( child);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for addView(RaptorView)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Mapped to addViewWithIndex because AIDL cannot overload; the index is sent unchecked.
		 */
		public final void addView( RaptorView child, int index )
		{
			logger.debug("remote call to addViewWithIndex(RaptorView, int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewGroup.addViewWithIndex( child, index);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for addViewWithIndex(RaptorView, int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Mapped to addViewWithHeightAndWidth; the arguments are sent in the order width then
		 * height, whatever the AIDL name suggests.
		 */
		public final void addView( RaptorView child, int width, int height )
		{
			logger.debug("remote call to addViewWithHeightAndWidth(RaptorView, int, int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewGroup.addViewWithHeightAndWidth( child, width, height);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for addViewWithHeightAndWidth(RaptorView, int, int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void call; failure is logged only.
		 */
		public final void clearDisappearingChildren()
		{
			logger.debug("remote call to clearDisappearingChildren()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewGroup.clearDisappearingChildren();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for clearDisappearingChildren()", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Goes through the view group binder, not the view binder that carries the other focus
		 * calls.
		 */
		public final void clearFocus()
		{
			logger.debug("remote call to clearFocus()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewGroup.clearFocus();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for clearFocus()", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The focused view comes back as received; null also means the call failed.
		 */
		public final RaptorView findFocusedRaptorView()
		{
			logger.debug("remote call to findFocusedRaptorView()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorViewGroup.findFocusedRaptorView();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for findFocusedRaptorView()", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The index is not checked here; null is the failure value and can also be the host's
		 * answer for a bad index.
		 */
		public final RaptorView getRaptorChildAt( int index )
		{
			logger.debug("remote call to getRaptorChildAt(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorViewGroup.getRaptorChildAt( index);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getRaptorChildAt(int)", e); return null; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, which no real child count can be, so callers can test for it; for example
		 * a loop from 0 to getChildCount() over a dead host runs zero times.
		 */
		public final int getChildCount()
		{
			logger.debug("remote call to getChildCount()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorViewGroup.getChildCount();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for getChildCount()", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * -1 on failure, the same value Android's ViewGroup gives for a child it does not contain,
		 * so the two are indistinguishable.
		 */
		public final int indexOfChild( RaptorView child )
		{
			logger.debug("remote call to indexOfChild(RaptorView)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				return this.remoteIRaptorViewGroup.indexOfChild( child);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for indexOfChild(RaptorView)", e); return -1; }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Void call; failure leaves the children in place apart from whatever the host already
		 * did.
		 */
		public final void removeAllViews()
		{
			logger.debug("remote call to removeAllViews()");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewGroup.removeAllViews();
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for removeAllViews()", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The view is sent as a RaptorView with no wrapping; failure is logged only.
		 */
		public final void removeView( RaptorView view )
		{
			logger.debug("remote call to removeView(RaptorView)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewGroup.removeView( view);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for removeView(RaptorView)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * The index is sent unchecked; an out-of-range index is the host's to handle.
		 */
		public final void removeViewAt( int index )
		{
			logger.debug("remote call to removeViewAt(int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewGroup.removeViewAt( index);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for removeViewAt(int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * start and count are sent unchanged; for example removeViews(2, 3) sends 2 and 3 with no
		 * range check on this side.
		 */
		public final void removeViews( int start, int count )
		{
			logger.debug("remote call to removeViews(int, int)");
			try
			{
				ParcelCache.setRemotePid( this.getHostPID() );
				this.remoteIRaptorViewGroup.removeViews( start, count);
			}
			catch ( final RemoteException e ) { logger.error("Remote call failed for removeViews(int, int)", e); }
			finally { ParcelCache.clearRemotePid(); }
		}
		
		/**
		 * Receiving side of the tab host binder, running in the host process. Each method unwraps
		 * incoming wrappers with getLocalInterface, calls the implementation, wraps
		 * interface-typed results with the matching Remote.getInstance, and catches every
		 * Throwable so an implementation error returns -1, null or nothing instead of reaching the
		 * caller.
		 */
		private final static class IRemoteRaptorTabHostStub extends IRemoteRaptorTabHost.Stub
		{
			/**
			 * Strong reference, unlike Remote.impl; once the wrapper has been parcelled, this
			 * field is what keeps the implementation reachable for as long as the stub is.
			 */
			private final IRaptorTabHost rpcInterface;
			private final Remote remoteContainer;
			
			public IRemoteRaptorTabHostStub( IRaptorTabHost rpcInterface , Remote remote)
			{
				this.rpcInterface = rpcInterface;
				this.remoteContainer = remote;
			}
			
			/**
			 * The spec is unwrapped outside the try, so only errors from the implementation's
			 * addTab are caught and logged here.
			 */
			public final void  addTab( IRaptorTabSpec.Remote tabSpec ) throws RemoteException
			{
				final IRaptorTabSpec tabSpecTemp = tabSpec == null ? null : tabSpec.getLocalInterface();
				try { this.rpcInterface.addTab( tabSpecTemp ); }
				catch ( final Throwable e ) { logger.error( "addTab(IRaptorTabSpec) failed", e ); }
			}	
			
			/**
			 * Any Throwable from the implementation is logged, and the Binder call still completes
			 * normally.
			 */
			public final void  clearAllTabs() throws RemoteException
			{
				try { this.rpcInterface.clearAllTabs(); }
				catch ( final Throwable e ) { logger.error( "clearAllTabs() failed", e ); }
			}	
			
			/**
			 * -1 when the implementation throws, matching the caller side's RemoteException
			 * fallback.
			 */
			public final int getCurrentTab() throws RemoteException
			{
				
				try { return this.rpcInterface.getCurrentTab(); }
				catch ( final Throwable e ) { logger.error( "getCurrentTab() failed", e ); return -1; }
			}	
			
			/**
			 * null when the implementation throws, matching the caller side's fallback.
			 */
			public final String getCurrentTabTag() throws RemoteException
			{
				
				try { return this.rpcInterface.getCurrentTabTag(); }
				catch ( final Throwable e ) { logger.error( "getCurrentTabTag() failed", e ); return null; }
			}	
			
			/**
			 * The view is returned without wrapping, so it crosses as the AIDL interface marshals
			 * a RaptorView.
			 */
			public final RaptorView getCurrentTabRaptorView() throws RemoteException
			{
				
				try { return this.rpcInterface.getCurrentTabRaptorView(); }
				catch ( final Throwable e ) { logger.error( "getCurrentTabRaptorView() failed", e ); return null; }
			}	
			
			/**
			 * Same unwrapped return and null fallback as getCurrentTabRaptorView.
			 */
			public final RaptorView getCurrentRaptorView() throws RemoteException
			{
				
				try { return this.rpcInterface.getCurrentRaptorView(); }
				catch ( final Throwable e ) { logger.error( "getCurrentRaptorView() failed", e ); return null; }
			}	
			
			/**
			 * The result is wrapped with IRaptorFrameLayout.Remote.getInstance because the AIDL
			 * method returns that Parcelable wrapper; null stays null and does not go through
			 * getInstance.
			 */
			public final IRaptorFrameLayout.Remote getTabContentRaptorView() throws RemoteException
			{
				try
				{
					final IRaptorFrameLayout result = this.rpcInterface.getTabContentRaptorView();
					return result != null ? IRaptorFrameLayout.Remote.getInstance( result ) : null;
				}
				catch ( final Throwable e ) { logger.error( "getTabContentRaptorView() failed", e ); return null; }
			}	
			
			/**
			 * The index reaches the implementation unchanged; an out-of-range exception it throws
			 * is logged here, never sent back.
			 */
			public final void  setCurrentTab( int index ) throws RemoteException
			{
				try { this.rpcInterface.setCurrentTab( index ); }
				catch ( final Throwable e ) { logger.error( "setCurrentTab(int) failed", e ); }
			}	
			
			/**
			 * The tag reaches the implementation unchanged, null included; errors stop here.
			 */
			public final void  setCurrentTabByTag( String tag ) throws RemoteException
			{
				try { this.rpcInterface.setCurrentTabByTag( tag ); }
				catch ( final Throwable e ) { logger.error( "setCurrentTabByTag(String) failed", e ); }
			}	
			
			/**
			 * Wrapping the new spec with IRaptorTabSpec.Remote.getInstance lets it travel back in
			 * the reply; null from the implementation stays null.
			 */
			public final IRaptorTabSpec.Remote newRaptorTabSpec( String tag ) throws RemoteException
			{
				try
				{
					final IRaptorTabSpec result = this.rpcInterface.newRaptorTabSpec( tag );
					return result != null ? IRaptorTabSpec.Remote.getInstance( result ) : null;
				}
				catch ( final Throwable e ) { logger.error( "newRaptorTabSpec(String) failed", e ); return null; }
			}	
			
			/**
			 * Unwrapped before the try, like addTab, so the implementation always receives a local
			 * listener object or null.
			 */
			public final void  setOnTabChangedListener( IRaptorOnTabChangeListener.Remote l ) throws RemoteException
			{
				final IRaptorOnTabChangeListener lTemp = l == null ? null : l.getLocalInterface();
				try { this.rpcInterface.setOnTabChangedListener( lTemp ); }
				catch ( final Throwable e ) { logger.error( "setOnTabChangedListener(IRaptorOnTabChangeListener) failed", e ); }
			}	
			
			/**
			 * Errors from setup are logged here, and the caller's Binder call returns normally.
			 */
			public final void  setup() throws RemoteException
			{
				try { this.rpcInterface.setup( ); }
				catch ( final Throwable e ) { logger.error( "setup() failed", e ); }
			}	
			
			/**
			 * Read by Remote.getLocalInterface and isLocal's case when remoteMe is this stub,
			 * handing back the implementation directly without a Binder round trip.
			 */
			public IRaptorTabHost getLocalInterface() { return this.rpcInterface; }
		}
	}
}
