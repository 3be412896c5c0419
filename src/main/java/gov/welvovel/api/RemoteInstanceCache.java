/*
 * Maps local API objects to the Remote wrappers made for them, holding the pairings weakly so that
 * collected objects drop out of the cache. A pairing starts in localImpls via addLocal, keyed by a
 * weak identity reference to the API object, with the Remote held strongly. transitionToRemote
 * moves it to remoteImpls, where the API object is the key and the Remote is held only through a
 * weak reference, plus a reverse table from that reference back to the key. Collected referents
 * are reported through two reference queues, and cleanImpls drains them to remove the matching
 * entries. getRemote checks the local table first and then the remote one, while InstanceCacheGC
 * sweeps the caches of many Remote types on a background thread.
 */
package gov.welvovel.api;

import android.util.Log;

import gov.welvovel.api.database.IRaptorContentObserver;
import gov.welvovel.api.database.IRaptorCursor;
import gov.welvovel.api.database.IRaptorDataSetObserver;
import gov.welvovel.api.dataportal.IRaptorCommandListener;
import gov.welvovel.api.factory.IRaptorDataStructureFactory;
import gov.welvovel.api.gateway.IDeviceOnlineMessenger;
import gov.welvovel.api.gateway.IGatewayControllerRegistry;
import gov.welvovel.api.gateway.IRaptorGatewayListener;
import gov.welvovel.api.globe.IGlobeNavigationService;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectDataMonitor;
import gov.welvovel.api.mapobject.IMapObjectOwner;
import gov.welvovel.api.mapobject.ITrackInfo;
import gov.welvovel.api.messages.internal.ITerraRaptorMessageManager;
import gov.welvovel.api.persist.IMapObjectState;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.ping.IPingListener;
import gov.welvovel.api.platform.IDataMonitorServices;
import gov.welvovel.api.platform.IParser;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.platform.IRaptorLifecycleListener;
import gov.welvovel.api.platform.IRaptorShutdownListener;
import gov.welvovel.api.plugin.IMetadata;
import gov.welvovel.api.plugin.IMutableRaptorPanel;
import gov.welvovel.api.plugin.IPlugin;
import gov.welvovel.api.plugin.IPluginDelegate;
import gov.welvovel.api.plugin.IPluginDescriptor;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.plugin.IRaptorPanel;
import gov.welvovel.api.plugin.IRaptorPlugin;
import gov.welvovel.api.plugin.IRaptorServiceListener;
import gov.welvovel.api.plugin.commservices.IWritableCommService;
import gov.welvovel.api.plugin.connection.IConnection;
import gov.welvovel.api.plugin.connection.IConnectionPlugin;
import gov.welvovel.api.plugin.datamonitor.IDataMonitorBuilder;
import gov.welvovel.api.plugin.datamonitor.IDataMonitorDelegate;
import gov.welvovel.api.plugin.datamonitor.IMapObjectDataMonitorBuilder;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.plugin.device.IDevicePluginConfigurationPanel;
import gov.welvovel.api.plugin.device.IDevicePluginController;
import gov.welvovel.api.plugin.device.IDevicePluginDelegate;
import gov.welvovel.api.plugin.device.IDevicePluginPreferencesPanel;
import gov.welvovel.api.plugin.device.ISharedDeviceCapable;
import gov.welvovel.api.plugin.display.IDisplayPlugin;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate;
import gov.welvovel.api.plugin.gateway.IGatewayFramer;
import gov.welvovel.api.plugin.gateway.IGatewayFramerDelegate;
import gov.welvovel.api.plugin.gateway.IGatewayParser;
import gov.welvovel.api.query.IQueryService;
import gov.welvovel.api.registry.IDataStructureRegistry;
import gov.welvovel.api.registry.IMapObjectDefinitionRegistry;
import gov.welvovel.api.rpc.IRPCDelegate;
import gov.welvovel.api.rpc.IRPCListener;
import gov.welvovel.api.rpc.IRPCManager;
import gov.welvovel.api.rpc.IRPCPlatformManager;
import gov.welvovel.api.rpc.IRPCStatistics;
import gov.welvovel.api.tracks.ISize;
import gov.welvovel.api.tracks.ISmartTrack;
import gov.welvovel.api.tracks.ISmartTrackAssignmentManager;
import gov.welvovel.api.tracks.ISmartTrackDefinitionListener;
import gov.welvovel.api.tracks.ISmartTrackManager;
import gov.welvovel.api.tracks.ISmartTrackMetadataPair;
import gov.welvovel.api.tracks.ITrackStyle;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStyleDefinitionFactory;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.api.ui.IPanelStateListener;
import gov.welvovel.api.ui.IPanelStateListenerReceiver;
import gov.welvovel.api.ui.IValidateAction;
import gov.welvovel.api.ui.text.IRaptorEditable;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.ICustomDialogOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.api.ui.view.IRaptorViewGroup;
import gov.welvovel.api.ui.view.IRaptorViewParent;
import gov.welvovel.api.ui.widget.IRaptorAbsListView;
import gov.welvovel.api.ui.widget.IRaptorAbsSpinner;
import gov.welvovel.api.ui.widget.IRaptorAdapter;
import gov.welvovel.api.ui.widget.IRaptorAdapterView;
import gov.welvovel.api.ui.widget.IRaptorBaseAdapter;
import gov.welvovel.api.ui.widget.IRaptorButton;
import gov.welvovel.api.ui.widget.IRaptorCheckBox;
import gov.welvovel.api.ui.widget.IRaptorCheckable;
import gov.welvovel.api.ui.widget.IRaptorCompoundButton;
import gov.welvovel.api.ui.widget.IRaptorCursorAdapter;
import gov.welvovel.api.ui.widget.IRaptorEditText;
import gov.welvovel.api.ui.widget.IRaptorFrameLayout;
import gov.welvovel.api.ui.widget.IRaptorImageButton;
import gov.welvovel.api.ui.widget.IRaptorImageView;
import gov.welvovel.api.ui.widget.IRaptorLinearLayout;
import gov.welvovel.api.ui.widget.IRaptorListAdapter;
import gov.welvovel.api.ui.widget.IRaptorListView;
import gov.welvovel.api.ui.widget.IRaptorProgressBar;
import gov.welvovel.api.ui.widget.IRaptorRadioGroup;
import gov.welvovel.api.ui.widget.IRaptorRelativeLayout;
import gov.welvovel.api.ui.widget.IRaptorScrollView;
import gov.welvovel.api.ui.widget.IRaptorSpinner;
import gov.welvovel.api.ui.widget.IRaptorSpinnerAdapter;
import gov.welvovel.api.ui.widget.IRaptorTabHost;
import gov.welvovel.api.ui.widget.IRaptorTextView;
import gov.welvovel.api.ui.widget.IRaptorToggleButton;
import gov.welvovel.api.ui.widget.ISpectraChartView;
import gov.welvovel.api.ui.widget.ISpectraView;
import gov.welvovel.api.ui.widget.IWaterfallView;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemLongClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener;
import gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener;
import gov.welvovel.api.ui.widget.radiogroup.IRaptorRadioGroupOnCheckedChangeListener;
import gov.welvovel.api.ui.widget.spectraview.ISeries;
import gov.welvovel.api.ui.widget.spectraview.ISeriesChangedListener;
import gov.welvovel.api.ui.widget.tabhost.IRaptorOnTabChangeListener;
import gov.welvovel.api.ui.widget.tabhost.IRaptorTabContentFactory;
import gov.welvovel.api.ui.widget.tabhost.IRaptorTabSpec;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.api.utils.EventListener;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Hashtable;

/**
 * API is the interface type and Remote the wrapper bound to one API instance. transitionToRemote
 * adds a remoteImpls entry together with a reverse entry under the same WeakReference object, and
 * each removal path takes out both.
 */
public class RemoteInstanceCache <API, Remote extends IRemoteAPI<? extends API>> {
	
	// Core synchronized data stores
	private final Hashtable<WeakIdentityReference<API>, Remote> localImpls;
	/**
	 * Matches keys with the API object's own equals and hashCode, unlike localImpls, which matches
	 * by identity. The key is held strongly, so an entry lasts until its Remote is collected or
	 * clear runs.
	 */
	private final Hashtable<API, WeakReference<Remote>> remoteImpls;
	/**
	 * Reverse index for remoteImpls: once a Remote's reference is queued its referent is gone, so
	 * this is the only way to learn which API key to remove. WeakReference does not override
	 * equals, so lookups must use the very reference object stored in remoteImpls.
	 */
	private final Hashtable<WeakReference<Remote>, API> localImplLookup;
	/**
	 * Receives localImpls keys whose API objects were collected; only keys built with the
	 * queue-taking constructor in addLocal are ever placed here.
	 */
	private final ReferenceQueue<API> deadLocalQueue;
	private final ReferenceQueue<Remote> deadRemoteQueue;
	
	public RemoteInstanceCache() {
		this.localImpls = new Hashtable<WeakIdentityReference<API>, Remote>();
		this.remoteImpls = new Hashtable<API, WeakReference<Remote>>();
		this.localImplLookup = new Hashtable<WeakReference<Remote>, API>();
		this.deadLocalQueue = new ReferenceQueue<API>();
		this.deadRemoteQueue = new ReferenceQueue<Remote>();
	}
	
	/**
	 * Drains both queues without blocking, and each loop ends when poll returns null. A queued
	 * local key is the same object stored in localImpls, so removing it works even though get()
	 * now returns null: equals accepts the identical object, and the hash was fixed at
	 * construction. A queued remote reference is looked up in localImplLookup to recover the API
	 * key, which is then removed from remoteImpls. If getRemote already removed that pair, the
	 * lookup returns null and nothing more happens.
	 */
	public void cleanImpls() {
		// First clean the local implementations
		Reference<? extends API> l_remove;
		while (true) {
			if ((l_remove = this.deadLocalQueue.poll()) == null) break;
			this.localImpls.remove(l_remove);
		}
		// Next clean the remote implementations
		Reference<? extends Remote> r_remove;
		while (true) {
			if ((r_remove = this.deadRemoteQueue.poll()) == null) break;
			API rem = this.localImplLookup.remove(r_remove);
			if (rem != null) {
				this.remoteImpls.remove(rem);
			}
		}
	} 
	
	/**
	 * Drains the queues before emptying the tables. References queued later for discarded entries
	 * find no match in cleanImpls and are ignored.
	 */
	public final void clear() {
		this.cleanImpls();
		
		this.localImpls.clear();
		this.remoteImpls.clear();
		this.localImplLookup.clear();
	}
	
	/**
	 * Registers a pairing in the local table only. The Remote stays strongly held until the API
	 * object is collected and a later cleanImpls removes the key. A second call for the same
	 * instance replaces the value, because the new key equals the old one by identity.
	 */
	public final void addLocal(final API instance, final Remote remote) {
		this.localImpls.put(new WeakIdentityReference<API>(instance, this.deadLocalQueue), remote);
	}
	
	/**
	 * The new WeakReference is stored both as the value and as the reverse key, so cleanImpls can
	 * recover the API object once it is queued. The removal key is a temporary reference with no
	 * queue; it matches the stored key because both hash by identity and equals compares referents
	 * with ==. Afterwards the cache no longer holds the Remote strongly, so it can be collected
	 * once no other code refers to it.
	 */
	public final void transitionToRemote(final API instance, final Remote remote) {
		WeakReference<Remote> wr = new WeakReference<Remote>(remote, this.deadRemoteQueue);
		this.remoteImpls.put(instance, wr);
		this.localImplLookup.put(wr, instance);
		this.localImpls.remove(new WeakIdentityReference<API>(instance));
	}
	
	/**
	 * Returns the cached Remote, or null when neither table has a live one. A miss in the
	 * identity-matched local table falls through to the equals-matched remote table.
	 */
	public final Remote getRemote(final API instance) {   	
    	// Only clean the impls here if the GC thread isn't running
    	if (!APIInterfacesHelper.isInstanceCacheGCRunning()) {
    		this.cleanImpls();
    	}
    	// The temporary key has no queue; it is used only for matching.
    	Remote remote = this.localImpls.get(new WeakIdentityReference<API>(instance));
    	if (remote == null) {
	    	WeakReference<Remote> remoteRef = this.remoteImpls.get(instance);
	    	if (remoteRef != null) {
		    	if (remoteRef.get() != null) {
		    		remote = remoteRef.get();
		    	} else {
		    		// Removes the stale pair through the same reference object, so the reverse
		    		// lookup matches. When this reference is later polled, cleanImpls finds no
		    		// reverse entry and skips it.
		    		this.remoteImpls.remove(instance);
		    		this.localImplLookup.remove(remoteRef);
		    	}
	    	}
    	}
    	return remote;
    	
	}
	
	/**
	 * Weak reference whose hash and equality follow the referent's identity rather than its own
	 * equals and hashCode, so distinct but equal API objects get separate localImpls entries.
	 */
	private static final class WeakIdentityReference<T> extends WeakReference<T> {
		
		/**
		 * Captured up front because the referent is unavailable once the reference is cleared. A
		 * fixed hash keeps a cleared key findable in the Hashtable for removal.
		 */
		private final int hash;
		
        public WeakIdentityReference(T referent) {
			super(referent);
			this.hash = System.identityHashCode(referent);
		}

        /**
         * Used for stored keys, so that collection of the referent is reported to the queue.
         */
        public WeakIdentityReference(T referent, ReferenceQueue<? super T> queue) {
			super(referent, queue);
			this.hash = System.identityHashCode(referent);
		}
		
		@Override
        public int hashCode() {
        	return this.hash;
        }

        /**
         * Equal when the two references are the same object or both still point to the identical
         * referent. Once cleared, a reference equals only itself.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;

            // Find the referent
            if (!(o instanceof WeakIdentityReference<?>)) return false;

            T ref = get();
            // The null check stops two cleared references from matching each other through null ==
            // null.
            return ref != null && ref == ((WeakIdentityReference<?>)o).get();
        }   
	}
	
	/**
	 * Background thread that cleans the instance caches of all remote API 
	 * types every 30 seconds until it is terminated.
	 */
	public static final class InstanceCacheGC extends Thread {
		
		/**
		 * Passed to Thread.sleep in milliseconds. The time a sweep takes adds to it, so sweeps
		 * start somewhat more than 30 s apart.
		 */
		private static final long SLEEP_TIME = 30000;
		/**
		 * Tested only before each pass; terminate clears it.
		 */
		private boolean running = true;
		
		/**
		 * Sweeping comes before sleeping, so the first pass runs as soon as the thread starts.
		 */
		public void run() {
			while (this.running) {
				Log.w("RemoteInstanceCache.InstanceCacheGC", "=========== running GC ===========");
				// One sweep per listed Remote type, in this fixed order. A type missing from this
				// list is never swept by this thread.
				ISeriesChangedListener.Remote.cleanInstanceCache();
				IGatewayFramerDelegate.Remote.cleanInstanceCache();
				ISmartTrackAssignmentManager.Remote.cleanInstanceCache();
				IDataStructureFactory.Remote.cleanInstanceCache();
				IRaptorOnEditorActionListener.Remote.cleanInstanceCache();
				IRPCPlatformManager.Remote.cleanInstanceCache();
				IDataMonitorServices.Remote.cleanInstanceCache();
				IRaptorImageView.Remote.cleanInstanceCache();
				ITrackStyle.Remote.cleanInstanceCache();
				IRaptorPanel.Remote.cleanInstanceCache();
				IRaptorListAdapter.Remote.cleanInstanceCache();
				IRaptorEditable.Remote.cleanInstanceCache();
				IRaptorOnItemSelectedListener.Remote.cleanInstanceCache();
				ISpectraView.Remote.cleanInstanceCache();
				IMapObjectDataMonitorBuilder.Remote.cleanInstanceCache();
				IMetadata.Remote.cleanInstanceCache();
				IRaptorContentObserver.Remote.cleanInstanceCache();
				IDataMonitorDelegate.Remote.cleanInstanceCache();
				IRPCListener.Remote.cleanInstanceCache();
				IRaptorServiceListener.Remote.cleanInstanceCache();
				IRaptorListView.Remote.cleanInstanceCache();
				IRaptorPlugin.Remote.cleanInstanceCache();
				IRaptorDataSetObserver.Remote.cleanInstanceCache();
				IGeoPingService.Remote.cleanInstanceCache();
				IRaptorOnItemLongClickListener.Remote.cleanInstanceCache();
				IDevicePluginDelegate.Remote.cleanInstanceCache();
				IDeviceOnlineMessenger.Remote.cleanInstanceCache();
				IProgressMonitor.Remote.cleanInstanceCache();
				IQueryService.Remote.cleanInstanceCache();
				IPlugin.Remote.cleanInstanceCache();
				IRaptorTextWatcher.Remote.cleanInstanceCache();
				IWaterfallView.Remote.cleanInstanceCache();
				IRaptorOnLongClickListener.Remote.cleanInstanceCache();
				IRaptorEditText.Remote.cleanInstanceCache();
				IDataMonitor.Remote.cleanInstanceCache();
				IRaptorOnCheckedChangeListener.Remote.cleanInstanceCache();
				IDevicePluginPreferencesPanel.Remote.cleanInstanceCache();
				IRPCManager.Remote.cleanInstanceCache();
				IPingListener.Remote.cleanInstanceCache();
				IPluginDelegate.Remote.cleanInstanceCache();
				IRaptorCheckBox.Remote.cleanInstanceCache();
				IMapObjectDefinitionRegistry.Remote.cleanInstanceCache();
				IRaptorTabHost.Remote.cleanInstanceCache();
				IRaptorAdapterView.Remote.cleanInstanceCache();
				IDevicePluginController.Remote.cleanInstanceCache();
				IRaptorShutdownListener.Remote.cleanInstanceCache();
				IRaptorCompoundButton.Remote.cleanInstanceCache();
				IRaptorButton.Remote.cleanInstanceCache();
				IRaptorFrameLayout.Remote.cleanInstanceCache();
				IRaptorTabContentFactory.Remote.cleanInstanceCache();
				IRaptorScrollView.Remote.cleanInstanceCache();
				ITrackInfo.Remote.cleanInstanceCache();
				ITrackStyleDefinitionFactory.Remote.cleanInstanceCache();
				ISize.Remote.cleanInstanceCache();
				ICustomDialogOnClickListener.Remote.cleanInstanceCache();
				IRaptorViewParent.Remote.cleanInstanceCache();
				IRaptorOnTabChangeListener.Remote.cleanInstanceCache();
				IRaptorLinearLayout.Remote.cleanInstanceCache();
				IMapObjectState.Remote.cleanInstanceCache();
				IRaptorTextView.Remote.cleanInstanceCache();
				IRaptorOnItemClickListener.Remote.cleanInstanceCache();
				IRaptorOnClickListener.Remote.cleanInstanceCache();
				IMapObjectOwner.Remote.cleanInstanceCache();
				EventListener.Remote.cleanInstanceCache();
				IRaptorOnTouchListener.Remote.cleanInstanceCache();
				IGatewayControllerRegistry.Remote.cleanInstanceCache();
				IPluginDescriptor.Remote.cleanInstanceCache();
				IConnection.Remote.cleanInstanceCache();
				IRaptorImageButton.Remote.cleanInstanceCache();
				IRaptorViewGroup.Remote.cleanInstanceCache();
				IMapObjectDataMonitor.Remote.cleanInstanceCache();
				IRaptorAbsSpinner.Remote.cleanInstanceCache();
				IParser.Remote.cleanInstanceCache();
				ITerraRaptorMessageManager.Remote.cleanInstanceCache();
				IRaptorAdapter.Remote.cleanInstanceCache();
				ISmartTrackMetadataPair.Remote.cleanInstanceCache();
				IRaptorRelativeLayout.Remote.cleanInstanceCache();
				IWritableCommService.Remote.cleanInstanceCache();
				IDevicePlugin.Remote.cleanInstanceCache();
				IRaptorObject.Remote.cleanInstanceCache();
				IRaptorAbsListView.Remote.cleanInstanceCache();
				IRaptorOnFocusChangeListener.Remote.cleanInstanceCache();
				IGatewayController.Remote.cleanInstanceCache();
				IPersistable.Remote.cleanInstanceCache();
				IGlobeNavigationService.Remote.cleanInstanceCache();
				IGatewayFramer.Remote.cleanInstanceCache();
				IDataStructureRegistry.Remote.cleanInstanceCache();
				IRaptorCursorAdapter.Remote.cleanInstanceCache();
				ISmartTrackDefinitionListener.Remote.cleanInstanceCache();
				IMutableRaptorPanel.Remote.cleanInstanceCache();
				IGatewayParser.Remote.cleanInstanceCache();
				IGatewayControllerDelegate.Remote.cleanInstanceCache();
				ISpectraChartView.Remote.cleanInstanceCache();
				IMapObject.Remote.cleanInstanceCache();
				ISmartTrack.Remote.cleanInstanceCache();
				IRaptorProgressBar.Remote.cleanInstanceCache();
				IRaptorRadioGroupOnCheckedChangeListener.Remote.cleanInstanceCache();
				IDataMonitorBuilder.Remote.cleanInstanceCache();
				IRaptorOnKeyListener.Remote.cleanInstanceCache();
				IValidateAction.Remote.cleanInstanceCache();
				IRaptorTabSpec.Remote.cleanInstanceCache();
				IDisplayPlugin.Remote.cleanInstanceCache();
				IRaptorCursor.Remote.cleanInstanceCache();
				IRaptorCheckable.Remote.cleanInstanceCache();
				ISeries.Remote.cleanInstanceCache();
				IRaptorDataStructureFactory.Remote.cleanInstanceCache();
				IRaptorToggleButton.Remote.cleanInstanceCache();
				IRaptorGatewayListener.Remote.cleanInstanceCache();
				IDevicePluginConfigurationPanel.Remote.cleanInstanceCache();
				IConnectionPlugin.Remote.cleanInstanceCache();
				ITrackStylingContext.Remote.cleanInstanceCache();
				IRaptorView.Remote.cleanInstanceCache();
				IPanelStateListenerReceiver.Remote.cleanInstanceCache();
				IRPCStatistics.Remote.cleanInstanceCache();
				IRaptorCommandListener.Remote.cleanInstanceCache();
				IRaptorBaseAdapter.Remote.cleanInstanceCache();
				IPanelStateListener.Remote.cleanInstanceCache();
				IRaptorSpinnerAdapter.Remote.cleanInstanceCache();
				ISharedDeviceCapable.Remote.cleanInstanceCache();
				IRaptorLifecycleListener.Remote.cleanInstanceCache();
				IRaptorRadioGroup.Remote.cleanInstanceCache();
				IRaptorSpinner.Remote.cleanInstanceCache();
				ITrackStyleDefinition.Remote.cleanInstanceCache();
				ISmartTrackManager.Remote.cleanInstanceCache();
				IRPCDelegate.Remote.cleanInstanceCache();
				
				// An interrupt during sleep ends the loop at once. An interrupt that arrives
				// mid-sweep leaves the interrupt flag set, so this sleep throws immediately and
				// the loop still ends.
				try {
					sleep(SLEEP_TIME);
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		
		/**
		 * Clearing the flag alone would let the thread sleep out the rest of its 30000 ms. The
		 * interrupt cuts that short.
		 */
		public void terminate() {
			this.running = false;
			this.interrupt();
		}		
	}
}
