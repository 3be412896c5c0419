/*
 * Process-wide static helpers for the API layer. One collector for the remote instance cache sits
 * in a single static slot guarded by a private lock, so start, stop and the running check see a
 * consistent reference. clearAllLiveImpls resets live implementations on the nested Remote class
 * of each listed interface, one call after another. injectServiceManager hands one service manager
 * to four delegate Remote classes, and clearServiceManager undoes this for the same four. None of
 * these touches the state of the others, so a shutdown that needs all three effects must call
 * each.
 */
package gov.welvovel.api;

public final class APIInterfacesHelper {
    /**
     * Holds the single collector, or null if none has been started or after stop. Every read and
     * write happens inside a synchronized block on gcLock.
     */
    private static RemoteInstanceCache.InstanceCacheGC REMOTE_GC;
    /**
     * A private lock object instead of the class monitor, so no code outside this class can hold
     * it and stall start, stop or the running check.
     */
    private static final Object gcLock = new Object();

    /**
     * Idempotent start: a second call while a collector is held does nothing, so it can be invoked
     * on every startup path without creating extra collectors.
     */
    public static final void startInstanceCacheGC() {
        synchronized (gcLock) {
            // The check and the assignment share one lock, so two threads calling at once cannot
            // both see null and each create a collector.
            if (REMOTE_GC == null) {
                REMOTE_GC = new RemoteInstanceCache.InstanceCacheGC();
                // start runs while the lock is still held, so a stop on another thread cannot see
                // the new collector before it has been started.
                REMOTE_GC.start();
            }
        }
    }

    /**
     * Asks the held collector to terminate and drops the reference, so a later start creates a
     * fresh one. With nothing held, the call does nothing.
     */
    public static final void stopInstanceCacheGC() {
        synchronized (gcLock) {
            if (REMOTE_GC != null) {
                // terminate is called inside the lock, so a concurrent start waits until the slot
                // is cleared and then creates a new collector.
                REMOTE_GC.terminate();
                // Clearing happens only after terminate returns. If terminate throws, the
                // reference stays set and the next start will not create a new collector.
                REMOTE_GC = null;
            }
        }
    }

    /**
     * Reports true only while a collector is held and its isAlive answers true. A held collector
     * that has ended on its own reads as not running, yet start still skips it because the slot is
     * not null. stop must be called first to allow a new one.
     */
    public static final boolean isInstanceCacheGCRunning() {
        synchronized (gcLock) {
            // The null check and isAlive both run under gcLock, so a concurrent stop cannot clear
            // the slot between them.
            return REMOTE_GC != null && REMOTE_GC.isAlive();
        }
    }

    //---------------------------------------------------------------------------------------------
    //
    // Clear all LiveImpls.
    //
    //---------------------------------------------------------------------------------------------
     public static final void clearAllLiveImpls() {
     	// Each line calls the static clearLiveImpls of one interface's nested Remote class, in a
     	// fixed order. An exception from any call ends the method and leaves the later ones
     	// uncleared. Nothing discovers these classes automatically, so a new Remote interface has
     	// to be added to this list by hand to be reset.
     	gov.welvovel.api.ui.widget.spectraview.ISeriesChangedListener.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.gateway.IGatewayFramerDelegate.Remote.clearLiveImpls();
     	gov.welvovel.api.tracks.ISmartTrackAssignmentManager.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.device.IDataStructureFactory.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener.Remote.clearLiveImpls();
     	gov.welvovel.api.rpc.IRPCPlatformManager.Remote.clearLiveImpls();
     	gov.welvovel.api.platform.IDataMonitorServices.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorImageView.Remote.clearLiveImpls();
     	gov.welvovel.api.tracks.ITrackStyle.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.IRaptorPanel.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorListAdapter.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.text.IRaptorEditable.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.ISpectraView.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.datamonitor.IMapObjectDataMonitorBuilder.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.IMetadata.Remote.clearLiveImpls();
     	gov.welvovel.api.database.IRaptorContentObserver.Remote.clearLiveImpls();
     	// The four delegate Remote classes that receive the service manager in
     	// injectServiceManager are also reset here. This call resets only their live
     	// implementations, not the injected manager.
     	gov.welvovel.api.plugin.datamonitor.IDataMonitorDelegate.Remote.clearLiveImpls();
     	gov.welvovel.api.rpc.IRPCListener.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.IRaptorServiceListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorListView.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.IRaptorPlugin.Remote.clearLiveImpls();
     	gov.welvovel.api.database.IRaptorDataSetObserver.Remote.clearLiveImpls();
     	gov.welvovel.api.ping.IGeoPingService.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemLongClickListener.Remote.clearLiveImpls();
     	// Also a service-manager target; see injectServiceManager.
     	gov.welvovel.api.plugin.device.IDevicePluginDelegate.Remote.clearLiveImpls();
     	gov.welvovel.api.gateway.IDeviceOnlineMessenger.Remote.clearLiveImpls();
     	gov.welvovel.api.platform.IProgressMonitor.Remote.clearLiveImpls();
     	gov.welvovel.api.query.IQueryService.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.IPlugin.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.text.IRaptorTextWatcher.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IWaterfallView.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.view.IRaptorOnLongClickListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorEditText.Remote.clearLiveImpls();
     	gov.welvovel.api.mapobject.IDataMonitor.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.device.IDevicePluginPreferencesPanel.Remote.clearLiveImpls();
     	gov.welvovel.api.rpc.IRPCManager.Remote.clearLiveImpls();
     	gov.welvovel.api.ping.IPingListener.Remote.clearLiveImpls();
     	// Also a service-manager target; see injectServiceManager.
     	gov.welvovel.api.plugin.IPluginDelegate.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorCheckBox.Remote.clearLiveImpls();
     	gov.welvovel.api.registry.IMapObjectDefinitionRegistry.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorTabHost.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorAdapterView.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.device.IDevicePluginController.Remote.clearLiveImpls();
     	gov.welvovel.api.platform.IRaptorShutdownListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorCompoundButton.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorButton.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorFrameLayout.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.tabhost.IRaptorTabContentFactory.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorScrollView.Remote.clearLiveImpls();
     	gov.welvovel.api.mapobject.ITrackInfo.Remote.clearLiveImpls();
     	gov.welvovel.api.tracks.ITrackStyleDefinitionFactory.Remote.clearLiveImpls();
     	gov.welvovel.api.tracks.ISize.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.view.ICustomDialogOnClickListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.view.IRaptorViewParent.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.tabhost.IRaptorOnTabChangeListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorLinearLayout.Remote.clearLiveImpls();
     	gov.welvovel.api.persist.IMapObjectState.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorTextView.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.view.IRaptorOnClickListener.Remote.clearLiveImpls();
     	gov.welvovel.api.mapobject.IMapObjectOwner.Remote.clearLiveImpls();
     	gov.welvovel.api.utils.EventListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.view.IRaptorOnTouchListener.Remote.clearLiveImpls();
     	gov.welvovel.api.gateway.IGatewayControllerRegistry.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.IPluginDescriptor.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.connection.IConnection.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorImageButton.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.view.IRaptorViewGroup.Remote.clearLiveImpls();
     	gov.welvovel.api.mapobject.IMapObjectDataMonitor.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorAbsSpinner.Remote.clearLiveImpls();
     	gov.welvovel.api.platform.IParser.Remote.clearLiveImpls();
     	gov.welvovel.api.messages.internal.ITerraRaptorMessageManager.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorAdapter.Remote.clearLiveImpls();
     	gov.welvovel.api.tracks.ISmartTrackMetadataPair.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorRelativeLayout.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.commservices.IWritableCommService.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.device.IDevicePlugin.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.IRaptorObject.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorAbsListView.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.gateway.IGatewayController.Remote.clearLiveImpls();
     	gov.welvovel.api.persist.IPersistable.Remote.clearLiveImpls();
     	gov.welvovel.api.globe.IGlobeNavigationService.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.gateway.IGatewayFramer.Remote.clearLiveImpls();
     	gov.welvovel.api.registry.IDataStructureRegistry.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorCursorAdapter.Remote.clearLiveImpls();
     	gov.welvovel.api.tracks.ISmartTrackDefinitionListener.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.IMutableRaptorPanel.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.gateway.IGatewayParser.Remote.clearLiveImpls();
     	// Also a service-manager target; see injectServiceManager.
     	gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.ISpectraChartView.Remote.clearLiveImpls();
     	gov.welvovel.api.mapobject.IMapObject.Remote.clearLiveImpls();
     	gov.welvovel.api.tracks.ISmartTrack.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorProgressBar.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.radiogroup.IRaptorRadioGroupOnCheckedChangeListener.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.datamonitor.IDataMonitorBuilder.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.view.IRaptorOnKeyListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.IValidateAction.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.tabhost.IRaptorTabSpec.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.display.IDisplayPlugin.Remote.clearLiveImpls();
     	gov.welvovel.api.database.IRaptorCursor.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorCheckable.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.spectraview.ISeries.Remote.clearLiveImpls();
     	gov.welvovel.api.factory.IRaptorDataStructureFactory.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorToggleButton.Remote.clearLiveImpls();
     	gov.welvovel.api.gateway.IRaptorGatewayListener.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.device.IDevicePluginConfigurationPanel.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.connection.IConnectionPlugin.Remote.clearLiveImpls();
     	gov.welvovel.api.tracks.ITrackStylingContext.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.view.IRaptorView.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.IPanelStateListenerReceiver.Remote.clearLiveImpls();
     	gov.welvovel.api.rpc.IRPCStatistics.Remote.clearLiveImpls();
     	gov.welvovel.api.dataportal.IRaptorCommandListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorBaseAdapter.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.IPanelStateListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorSpinnerAdapter.Remote.clearLiveImpls();
     	gov.welvovel.api.plugin.device.ISharedDeviceCapable.Remote.clearLiveImpls();
     	gov.welvovel.api.platform.IRaptorLifecycleListener.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorRadioGroup.Remote.clearLiveImpls();
     	gov.welvovel.api.ui.widget.IRaptorSpinner.Remote.clearLiveImpls();
     	gov.welvovel.api.tracks.ITrackStyleDefinition.Remote.clearLiveImpls();
     	gov.welvovel.api.tracks.ISmartTrackManager.Remote.clearLiveImpls();
     	// Last entry. The method returns without clearing the collector or any injected service
     	// manager.
     	gov.welvovel.api.rpc.IRPCDelegate.Remote.clearLiveImpls();
     }
    
    //---------------------------------------------------------------------------------------------
    //
    // Inject the serviceManager.
    // 
    //---------------------------------------------------------------------------------------------
    public static final void injectServiceManager(IServiceManager serviceManager) {
    	
    	// Sets the same manager on four delegate Remote classes in order. A null argument is
    	// passed through unchecked, and if one call throws, the later delegates keep their
    	// previous manager, so the four can end up out of step.
    	gov.welvovel.api.plugin.datamonitor.IDataMonitorDelegate.Remote.setServiceManager(serviceManager);
     	gov.welvovel.api.plugin.device.IDevicePluginDelegate.Remote.setServiceManager(serviceManager);
     	gov.welvovel.api.plugin.IPluginDelegate.Remote.setServiceManager(serviceManager);
     	gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate.Remote.setServiceManager(serviceManager);
    }

    //---------------------------------------------------------------------------------------------
    //
    // Clear the serviceManager.
    //
    //---------------------------------------------------------------------------------------------
    public static final void clearServiceManager() {

        // Clears the same four delegates in the same order as the injection above. This list must
        // be kept in step with injectServiceManager, or a delegate would still hold a manager
        // after this call returns.
        gov.welvovel.api.plugin.datamonitor.IDataMonitorDelegate.Remote.clearServiceManager();
        gov.welvovel.api.plugin.device.IDevicePluginDelegate.Remote.clearServiceManager();
        gov.welvovel.api.plugin.IPluginDelegate.Remote.clearServiceManager();
        gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate.Remote.clearServiceManager();
    }
}
