/*
 * Connects one map object to its device plugin, the data portal and the project's event bus. The
 * constructor registers the controller as a data and property listener on the portal controller
 * and on the event bus, and shutdown removes those registrations. An incoming data message updates
 * the location, is analyzed by the data monitors, is persisted, and is then passed to the plugin
 * controller and to the registered controller listeners. Data monitors live in a copy-on-write
 * list, and any add, remove or analysis recomputes the map object's highest state, logs a change
 * and hands the controller to the AudioManager. Outgoing data goes to the portal controller, while
 * sendToDevice checks share relationships and authorization before forwarding a message to a
 * gateway controller.
 */
package gov.welvovel.core.mapobject;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.dataportal.DefaultRaptorDataListener;
import gov.welvovel.api.dataportal.IRaptorDataPortalController;
import gov.welvovel.api.event.ResumeRPMGenerationEvent;
import gov.welvovel.api.event.SuppressRPMGenerationEvent;
import gov.welvovel.api.eventlog.IRaptorEventLogManager;
import gov.welvovel.api.mapobject.IClientIconMapObject;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.mapobject.IMapObjectController;
import gov.welvovel.api.mapobject.IMapObjectControllerListener;
import gov.welvovel.api.mapobject.IMapObjectDataMonitor;
import gov.welvovel.api.mapobject.IMapObjectManager;
import gov.welvovel.api.mapobject.ISharedMapObjectManager;
import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.persist.IMapObjectPersist;
import gov.welvovel.api.ping.IGeoPingService;
import gov.welvovel.api.plugin.datamonitor.DataMonitorEvent;
import gov.welvovel.api.plugin.datamonitor.DataMonitorEventType;
import gov.welvovel.api.plugin.datamonitor.IDataMonitorDelegate;
import gov.welvovel.api.plugin.datamonitor.StandardDataMonitorType;
import gov.welvovel.api.plugin.device.IDataStructureFactory;
import gov.welvovel.api.plugin.device.IDevicePlugin;
import gov.welvovel.api.plugin.device.IDevicePluginController;
import gov.welvovel.api.plugin.device.IDevicePluginDelegate;
import gov.welvovel.api.plugin.gateway.DerivedFieldCalculator;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.query.IQueryService;
import gov.welvovel.api.registry.IDevicePluginRegistry;
import gov.welvovel.api.registry.StructureMap;
import gov.welvovel.api.rpc.IRPCManager;
import gov.welvovel.api.services.IRaptorProjectSession;
import gov.welvovel.api.timer.ITimerService;
import gov.welvovel.api.tracks.ISmartTrackManager;
import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.api.tracks.ITrackStylingContext;
import gov.welvovel.api.ui.event.DataMonitorAddedEvent;
import gov.welvovel.api.ui.event.DataMonitorPropertyChangeEvent;
import gov.welvovel.api.ui.event.DataMonitorRemovedEvent;
import gov.welvovel.api.ui.view.ICustomDialogOnClickListener;
import gov.welvovel.commons.constants.CommServiceType;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.PlatformVersion;
import gov.welvovel.core.messagequery.PluginQueryService;
import gov.welvovel.core.plugin.datamonitor.DataMonitorBuilder;
import gov.welvovel.core.plugin.datamonitor.MapObjectDataMonitorBuilder;
import gov.welvovel.core.tracks.TrackUtils;
import gov.welvovel.core.ui.utils.CustomDialog;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.dataservices.persist.RaptorDataStructure;
import gov.welvovel.platform.tracks.TrackStyleDefinitionBuilder;
import gov.welvovel.platform.tracks.TrackStyleDefinitionFactory;
import gov.welvovel.platform.utils.RaptorObjectFactory;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ww.Sector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class MapObjectController extends DefaultRaptorDataListener implements IMapObjectController {

	/** The log. */
	private static final Logger log = Logger.getLogger(MapObjectController.class);

	private Comparator<IDataMonitor> customComparator;
	/**
	 * Copy-on-write, so receiveMessage iterates a snapshot even while listeners are added or
	 * removed; duplicates are kept, so adding the same listener twice delivers each message to it
	 * twice.
	 */
	private List<IMapObjectControllerListener> controllerListeners;
	/**
	 * Copy-on-write list of monitors; addDataMonitor keeps display names unique among entries
	 * whose name is non-null, and every iteration here works on a snapshot.
	 */
	private List<IDataMonitor> dataMonitors;
	/**
	 * Global audio flag, starting true; setAudioAlarmPlayback sets it, and checkMuteStatus and an
	 * unmute event in onEvent force it back to true.
	 */
	private boolean isAudioPlaybackEnabled;
	/**
	 * Stays null until initPluginController runs; replacePlugin nulls it again before rebuilding
	 * it.
	 */
	private IDevicePluginController pluginController;

	/**
	 * Query service for this plugin.
	 */

	private PluginQueryService queryService;

	/**
	 * Default comm path reported by the getters; only updateDefaultCommPath changes it from NONE
	 * and "None".
	 */
	private CommServiceType defaultCommType;
	private String defaultCommName;

	/** True if vector tail is enabled for this map object/plugin. */
	private boolean isVectorTailEnabled;

	/** Lock for the queryService member access. */
	private final Object queryServiceLock = new Object();

	/**
	 * The one map object this controller serves for its whole life; most setters and getters
	 * delegate to it.
	 */
	protected final IMapObject mapObject;

	private boolean resetRdmLogDialogPosition;

	/**
	 * Copied from the plugin at construction; replacePlugin does not refresh this or type.
	 */
	private final String family;
	private final String type;

	/**
	 * Replaced only by replacePlugin, and only while the current plugin is a
	 * DefaultMapObjectPlugin.
	 */
	private IDevicePlugin mapObjectPlugin;

	/**
	 * Set to null by shutdown, so the send methods, which call it directly, need a controller that
	 * has not been shut down.
	 */
	private IRaptorDataPortalController dataPortalController;
	private final IMapObjectPersist mapObjectPersist;
	/**
	 * Built from the map entity's data structures; sendToDevice uses it to recompute derived
	 * fields on outgoing messages.
	 */
	private DerivedFieldCalculator calculator;

	/**
	 * Fields are set first, then the persist service is looked up, then listeners and the event
	 * bus are registered, so data can arrive as soon as the portal registration is made. The
	 * plugin instance must be non-null because family and type are read from it, and a project
	 * session must be available.
	 */
	public MapObjectController(IDevicePlugin pluginInstance, IMapObject mapObject, IRaptorDataPortalController irdpc) {
		this.controllerListeners = new CopyOnWriteArrayList<IMapObjectControllerListener>();
		this.dataMonitors = new CopyOnWriteArrayList<IDataMonitor>();
		this.isAudioPlaybackEnabled = true;
		this.queryService = null;
		this.defaultCommType = CommServiceType.NONE;
		this.defaultCommName = "None";
		this.isVectorTailEnabled = false;
		this.mapObject = mapObject;
		this.mapObjectPlugin = pluginInstance;
		this.family = pluginInstance.getFamily();
		this.type = pluginInstance.getType();
		this.dataPortalController = irdpc;

		IRaptorProjectSession rps = Raptor.getProjectSession();
		mapObjectPersist = rps.getPersistService().getMapObjectPersist();

		// Both registrations pass 0 as the second argument; shutdown removes both of them.
		irdpc.addListener(this, 0);
		irdpc.addPropertyListener(this, 0);

		// Instantiate the DerivedFieldCalculator
		StructureMap structureMap = new StructureMap(mapObject.getMapentity().getRaptorDataStructures());
		calculator = new DerivedFieldCalculator(structureMap);

		// Needed so that onEvent receives DataMonitorPropertyChangeEvent posts; shutdown
		// unregisters this before anything else.
		Raptor.getEventBus().register(this);

		// A stop-records style registers only when the map object has one; receiveMessage later
		// applies the same definition to messages without motion.
		if (TrackUtils.getStopRecordsTrackStyleDefinition(mapObject) != null) {
			rps.getSmartTrackManager().registerTrackStyle(TrackUtils.getStopRecordsTrackStyleDefinition(mapObject));
		}
	}

	public void undoLastUserLocationChange() {

	}

	@Override
	public IRPCManager getRPCManager() {
		return Raptor.getProjectSession().getRPCPlatformManager();
	}

	/**
	 * Always returns the supplied default; no stored preference is read.
	 */
	@Override
	public String getUserPreference(String key, String def) {
		return def;
	}

	@Override
	public void setIcon(int iconResourceId) {
		// Resolves the resource id against the plugin's own resources, not the host's, then goes
		// through the Bitmap overload, which passes a null URL string.
		setIcon(BitmapFactory.decodeResource(Raptor.getDevicePluginRegistry().getPluginResources(mapObjectPlugin), iconResourceId));
	}

	@Override
	public void setIcon(Bitmap icon) {		
		setIcon(null, icon);
	}
	
	@Override
	public void setIcon(String iconURLString, Bitmap icon) {
		mapObject.setIconImage(iconURLString, icon);
	}

	/**
	 * A message without a style id maps to 0; for example, a null id gives the styling context for
	 * (this map object's id, 0).
	 */
	public ITrackStylingContext getTrackStylingContext(IRaptorDataMessage rdm) {
		Integer id = rdm.getTrackStyleDefinitionId();
		int trackStyleId = id == null ? 0 : id;
		return Raptor.getProjectSession().getRaptorGlobe().getRenderingContext().getStyleContextManager().getTrackStylingContext(mapObject.getId(), trackStyleId);
	}

	/**
	 * A "state" change recomputes the on-screen state with the monitor as source, so that
	 * monitor's logStateChangeEvent decides whether to log. A property whose name ends in "mute"
	 * matters only when its new value is false, which turns global playback back on; muting (true)
	 * is ignored here. The new value must be a Boolean for that cast.
	 */
	public void onEvent(DataMonitorPropertyChangeEvent evt) {
		String propertyName = evt.getPropertyName();
		if (propertyName.equals("state")) {
			Object source = evt.getSource();
			if (source instanceof IDataMonitor) {
				updateOnScreenState((IDataMonitor) source);
			} else {
				updateOnScreenState(null);
			}
		} else if (propertyName.endsWith("mute")) {
			if (!(Boolean) evt.getNewValue()) {
				isAudioPlaybackEnabled = true;
				updateOnScreenState(null);
			}
		}
	}

	@Override
	public Collection<IRaptorDataStructure> getDataStructures() {
		return dataPortalController.getDataStructures();
	}

	@Override
	public void onDataMessage(String topic, IRaptorDataMessage rdm, IRaptorDataStructure dataStructure) {
		// The topic and data structure are not used; handling is shared with direct receiveMessage
		// calls.
		receiveMessage(rdm);
	}

	@Override
	public void onPropertyMessage(String topic, IRaptorPropertyMessage rpm) {
		receivePropertyMessage(rpm);
	}

	/**
	 * Unregisters from the event bus first so no monitor events arrive while shutting down. Then
	 * each monitor gets a Shutdown event, all monitors are removed, the portal listeners are
	 * detached and the portal controller is nulled. The device and plugin controller are shut down
	 * only when unregisterPlugin is true, and the map object itself is shut down last.
	 */
	@Override
	public void shutdown(boolean unregisterPlugin) {
		Raptor.getEventBus().unregister(this);

		RaptorObjectFactory.createRaptorObject(IRaptorDataStructure.class.getPackage().getName(), null);

		for (IDataMonitor curMonitor : dataMonitors) {
			curMonitor.onDataMonitorEvent(new DataMonitorEvent(curMonitor, 
					DataMonitorEventType.Shutdown.name(), 
					DataMonitorEventType.Shutdown, 
					null));
		}
		
		// Removal goes through removeDataMonitor so each monitor posts a DataMonitorRemovedEvent
		// and the state is recomputed after each one.
		List<IDataMonitor> tempList = new ArrayList<IDataMonitor>(dataMonitors);
		for (IDataMonitor dm : tempList) {
			removeDataMonitor(dm);
		}
		tempList.clear();
		dataMonitors.clear();

		if (dataPortalController != null) {
			dataPortalController.removeListener(this);
			dataPortalController.removePropertyListener(this);
		}
		dataPortalController = null;

		destroyDialog();

		if (unregisterPlugin) {
			mapObjectPlugin.shutdownDevice(getMapObject().getUnitID());
		}

		// Exceptions from the plugin controller are only logged, so mapObject.shutdown() still
		// runs.
		if (unregisterPlugin) {
			try {
				pluginController.shutdown();
			} catch (Exception ex) {
				log.warn("PLUGIN_EXCEPTION: Exception shutting down plugin controller", ex);
			}
		}

		mapObject.shutdown();
	}

	@Override
	public void mapObjectDialogClosed() {

	}

	/**
	 * Order matters. The location is applied first so monitors, the plugin and listeners see the
	 * new position. Manually generated locations skip monitor analysis. Heading and elevation
	 * flags only go from false to true. The map object is persisted before the plugin and
	 * listeners are called. The stop-records style is applied last, after listeners have already
	 * seen the message. A null message is only logged.
	 */
	@Override
	public void receiveMessage(IRaptorDataMessage rdm) {
		if (rdm != null) {
			updateTrackInfo(rdm);
			if (log.isDebugEnabled()) {
				log.debug("receiveMessage() for device key: " + rdm.getUniqueKey());
			}

			processLocation(rdm);

			if (!rdm.isManuallyGeneratedLocation()) {
				processDataMonitors(rdm);
			}

			// These flags are never cleared here; one message with a heading is enough for the map
			// object to report having a heading from then on.
			if (!mapObject.hasHeading() && rdm.hasHeading()) {
				mapObject.setHasHeading(true);
			}
			if (!mapObject.hasElevation() && rdm.hasElevation()) {
				mapObject.setHasElevation(true);
			}

			mapObjectPersist.persistMapObject(mapObject);

			if (pluginController != null) {
				try {
					// A message that names both a source device type and a source device id came
					// from another device and goes to receiveOtherDeviceMessage; if either one is
					// missing, it goes to receiveMessage.
					if (rdm.getSourceDeviceType() != null && rdm.getSourceDeviceId() != null) {
						if (log.isTraceEnabled())
							log.trace("BEGIN_PLUGIN_CALL: IDevicePluginController.receiveMapObjectMessage() ");

						pluginController.receiveOtherDeviceMessage(rdm);

						if (log.isTraceEnabled())
							log.trace("RETURN_PLUGIN_CALL: IDevicePluginController.receiveMapObjectMessage() ");
					} else {
						if (log.isTraceEnabled())
							log.trace("BEGIN_PLUGIN_CALL: IDevicePluginController.receiveMessage() ");

						pluginController.receiveMessage(rdm);

						if (log.isTraceEnabled())
							log.trace("RETURN_PLUGIN_CALL: IDevicePluginController.receiveMessage() ");
					}
				} catch (Exception e) {
					log.warn("PLUGIN_EXCEPTION: Exception in recieving message in plugin controller in MapObjectController ", e);
				}
			}

			for (IMapObjectControllerListener controllerListener : controllerListeners) {
				controllerListener.receiveMessage(rdm);
			}

			// Applied only when a stop-records style exists and the message has no motion; moving
			// messages keep their own style.
			if (TrackUtils.getStopRecordsTrackStyleDefinition(mapObject) != null && !rdm.hasMotion()) {
				rdm.setTrackStyleDefinition(TrackUtils.getStopRecordsTrackStyleDefinition(mapObject));
			}
		} else {
			log.error("Received a null RaptorDataMessage!");
		}
	}

	/**
	 * Local property messages are dropped. For remote ones, the update is wrapped in a suppress
	 * and a resume event keyed by the map object key. The finally block posts the resume even when
	 * updateProperties or persistence throws, and that error is logged, not rethrown.
	 */
	@Override
	public void receivePropertyMessage(IRaptorPropertyMessage rpm) {
		boolean localMessage = rpm.isLocalMessage();
		if (log.isDebugEnabled())
			log.debug("receivePropertyMessage() for device key: " + rpm.getUniqueKey() + ", local = " + localMessage);

		if (localMessage) {
			if (log.isDebugEnabled())
				log.debug("Ignoring local RPM: " + rpm);
			return;
		}

		// Hides the field of the same name but refers to the same object.
		IMapObject mapObject = getMapObject();

		String moKey = mapObject.getKey();
		Raptor.getEventBus().post(new SuppressRPMGenerationEvent(moKey));

		try {
			mapObject.updateProperties(rpm);
			mapObjectPersist.persistMapObject(mapObject);
		} catch (Exception ex) {
			log.error("Error processing RPM for object: " + mapObject, ex);
		} finally {
			Raptor.getEventBus().post(new ResumeRPMGenerationEvent(moKey));
		}
	}

	@Override
	public void showPluginDialog() {

	}

	@Override
	public ILocation getLocationOnGlobe() {
		return getMapObject().getLocation();
	}

	@Override
	public ISmartTrackManager getSmartTrackManager() {
		return Raptor.getProjectSession().getSmartTrackManager();
	}

	@Override
	public TrackStyleDefinitionBuilder getTrackStyleDefinitionBuilder() {
		return new TrackStyleDefinitionBuilder(new TrackStyleDefinitionFactory());
	}

	@Override
	public TrackStyleDefinitionBuilder getTrackStyleDefinitionBuilder(String family, String type, String uniquekey, boolean reachBackToParent) {
		return new TrackStyleDefinitionBuilder(family, type, uniquekey, reachBackToParent, new TrackStyleDefinitionFactory());
	}

	@Override
	public void gotoLocationOnGlobe(double lat, double lon) {
		Raptor.getProjectSession().getRaptorGlobe().goTo(lat, lon);
	}

	@Override
	public void gotoLocationOnGlobe(ILocation location) {
		Raptor.getProjectSession().getRaptorGlobe().goTo(location);
	}

	/**
	 * Unlike the other goto overloads, this one rejects null before calling the globe.
	 */
	public void gotoLocationOnGlobe(Sector sector) {
		if (sector == null)
			throw new IllegalArgumentException("Parameter 'sector' may not be null");

		Raptor.getProjectSession().getRaptorGlobe().goTo(sector);
	}

	@Override
	public void setGlobeHeading(double headingInDegrees) {
		Raptor.getProjectSession().getRaptorGlobe().setHeading(headingInDegrees);
	}

	@Override
	public void showHelpDialog() {

	}

	@Override
	public void showConfigurationDialog() {

	}

	public void showPreferencesDialog() {

	}

	@Override
	public void setDefaultPreferencesTab(String title) {
		this.mapObject.setDefaultPreferencesTab(title);
	}

	@Override
	public void preferencesDialogClosed() {
	}

	@Override
	public void configurationDialogClosed() {
	}

	@Override
	public void helpDialogClosed() {
	}

	@Override
	public void sendMessage(IPrePersistRaptorDataMessage rdm) {
		dataPortalController.sendDataMessage(rdm);
	}

	@Override
	public void sendMessage(IPrePersistRaptorPropertyMessage rpm) {
		dataPortalController.sendPropertyMessage(rpm);
	}

	/**
	 * The flag is stored first, so checkMuteStatus compares each monitor against the new value. It
	 * passes ignoreGlobalMute as true, so muted monitors are also unmuted when playback is
	 * enabled. A monitor that cannot be muted sets the flag back to true in the middle of the
	 * loop.
	 */
	@Override
	public void setAudioAlarmPlayback(boolean enable) {
		isAudioPlaybackEnabled = enable;
		for (IDataMonitor dataMonitor : dataMonitors) {
			if (dataMonitor instanceof IMapObjectDataMonitor)
				checkMuteStatus((IMapObjectDataMonitor) dataMonitor, true);
		}
		// Forces update of audio playback.
		updateOnScreenState(null);
	}

	@Override
	public boolean isAudioAlarmPlaybackEnabled() {
		return isAudioPlaybackEnabled;
	}

	@Override
	public IDevicePlugin getDevicePlugin() {
		return mapObjectPlugin;
	}

	@Override
	public void sendMessage(IPrePersistRaptorCommandMessage rcm) {
		// The static type selects the command-message overload of processDataMonitors, not the
		// data-message one. A failed send is logged and not rethrown.
		processDataMonitors(rcm);
		try {
			dataPortalController.sendCommandMessage(rcm);
		} catch (IOException e) {
			log.error("Error sending command message: " + rcm.getUniqueKey(), e);
		}
	}

	/**
	 * Sends nothing for a null location or one equal to the current one. For example, a map object
	 * at (10, 20) given (10, 20) sends nothing, while (10, 21) sends a location message. Elevation
	 * is included only when the new location has one. When the map object has no location yet, any
	 * non-null location is sent.
	 */
	@Override
	public void sendLocationChangeMessage(ILocation loc) {
		ILocation oldLoc = mapObject.getLocation();

		if (loc != null && (oldLoc == null || !oldLoc.equals(loc))) {
			IPrePersistRaptorDataMessage rdm = mapObject.createLocationDataMessage();

			if (loc.hasElevation()) {
				rdm.setLocation(loc.getLatitude(), loc.getLongitude(), loc.getElevation());
			} else {
				rdm.setLocation(loc.getLatitude(), loc.getLongitude());
			}

			sendMessage(rdm);
		}
	}

	public void showDefaultDeviceLog() {
		showDeviceLog(null, null, null);
	}

	public void showDeviceLog() {
		IDataStructureFactory factory = mapObjectPlugin.getDataStructureFactory();

		// Without a data structure factory the log is not shown at all.
		if (factory != null) {
			showDeviceLog(
					factory.getDeviceLogDataStructures(),
					factory.getDefaultDeviceLogDataStructure());
		}
	}

	public void showDeviceLog(Collection<IRaptorDataStructure> dataStructures, IRaptorDataStructure defaultFilter) {

	}

	@Override
	public void showDeviceLog(Collection<IRaptorDataStructure> dataStructures, Long minTime, IRaptorDataStructure defaultFilter) {

	}

	@Override
	public void showTrackLog(List<IRaptorDataMessage> messages, ILocation loc1, ILocation loc2) {

	}

	@Override
	public void logDeviceEvent(String sMessage, String sDetails) {
		logDeviceEvent(sMessage, sDetails, null);
	}

	@Override
	public void logDeviceEvent(String sMessage, String sDetails, State state) {
		IRaptorEventLogManager mgr = Raptor.getProjectSession().getRaptorEventLogManager();
		mgr.logPluginEvent(new Date(), getMapObject(), sMessage, sDetails, state);
	}

	@Override
	public String toString() {
		return getMapObject().getKey();
	}

	@Override
	public IMapObject getMapObject() {
		return mapObject;
	}

	@Override
	public IDevicePluginController getPluginController() {
		return pluginController;
	}

	@Override
	public List<IDataMonitor> getDataMonitors() {
		return dataMonitors;
	}

	@Override
	public boolean isDialogOpen() {
		return false;
	}

	@Override
	public void setSnapIconToSurface(boolean snapToSurface) {
		getMapObject().setSnapIconToSurface(snapToSurface);
	}

	@Override
	public PlatformVersion getRaptorVersion() {
		return Raptor.getRaptorVersion();
	}

	/**
	 * Sorting of data monitors is intentionally disabled.
	 */
	@Override
	public void sortDataMonitors() {
	}

	/**
	 * Both checks run before any state changes, so a rejected monitor leaves the list untouched.
	 * For example, with a monitor named "Speed" present, adding another "Speed" throws, while null
	 * display names never clash. The delegate is attached before the monitor joins the list so it
	 * can report at once. The mute state is synchronized with ignoreGlobalMute set to false before
	 * the state is recomputed.
	 */
	@Override
	public void addDataMonitor(IDataMonitor dm) {
		if (dm == null) {
			throw new IllegalArgumentException("IDataMonitor must not be null");
		}

		for (IDataMonitor monitor : dataMonitors) {
			String displayName = monitor.getDisplayName();
			if (displayName != null && displayName.equals(dm.getDisplayName())) {
				throw new IllegalArgumentException("A map object cannot contain multiple data monitors with the same display name.");
			}
		}

		dm.setDelegate(new DataMonitorDelegate(this));
		dataMonitors.add(dm);
		Raptor.getEventBus().post(new DataMonitorAddedEvent(dm));

		if (dm instanceof IMapObjectDataMonitor) {
			checkMuteStatus((IMapObjectDataMonitor) dm, false);
		}

		updateOnScreenState(null);
	}

	/**
	 * The removed event and the recomputation happen even when the monitor was not in the list.
	 */
	@Override
	public void removeDataMonitor(IDataMonitor dm) {
		if (dm == null) {
			throw new IllegalArgumentException("IDataMonitor must not be null");
		}

		dataMonitors.remove(dm);
		Raptor.getEventBus().post(new DataMonitorRemovedEvent(dm));

		updateOnScreenState(null);
	}

	@Override
	public void addMapObjectControllerListener(IMapObjectControllerListener l) {
		if (l == null) {
			throw new IllegalArgumentException("IMapObjectControllerListener must not be null");
		}
		controllerListeners.add(l);
	}

	@Override
	public void removeMapObjectControllerListener(IMapObjectControllerListener l) {
		if (l == null) {
			throw new IllegalArgumentException("IMapObjectControllerListener must not be null");
		}
		controllerListeners.remove(l);

	}

	/**
	 * @see gov.welvovel.api.mapobject.IMapObjectController#getGeoPingService()
	 */
	@Override
	public IGeoPingService getGeoPingService() {
		return Raptor.getProjectSession().getPingService();
	}

	/**
	 * @see gov.welvovel.api.mapobject.IMapObjectController#getQueryService()
	 */
	@Override
	public IQueryService getQueryService() {
		// Built once, under the lock, from all data structures converted with this map object's
		// family and type together with its proxies. Later calls return the same instance, so
		// structures added afterwards are not reflected.
		synchronized (queryServiceLock) {
			if (queryService == null) {
				Collection<IRaptorDataStructure> rdsCollection = RaptorDataStructure
						.convertToRDSCollection(mapObject.getAllDataStructures(), mapObject.getFamily(), mapObject.getType());

				queryService = new PluginQueryService(mapObject.getMapObjectProxies(), rdsCollection);
			}
		}
		return queryService;
	}

	@Override
	public ITimerService getTimerService() {
		return Raptor.getProjectSession().getTimerService();
	}

	@Override
	public String getName() {
		return mapObject.getName();
	}

	@Override
	public void setName(String name) {
		mapObject.setName(name);
	}

	@Override
	public void setDescription(String description) {
		mapObject.setDescription(description);
	}

	@Override
	public void setDefaultCommPath(CommServiceType defaultCommType, String defaultCommName) {

	}

	@Override
	public void setTrackStyleDefinition(ITrackStyleDefinition trackStyleDefinition) {
		// Null is rejected here, but the stop-records setter below passes its argument straight
		// through.
		if (trackStyleDefinition == null) {
			throw new IllegalArgumentException("Parameter 'trackStyleDefinition' must not be null");
		}
		TrackUtils.setTrackStyleDefinition(mapObject, trackStyleDefinition);
	}

	@Override
	public ITrackStyleDefinition getTrackStyleDefinition() {
		return TrackUtils.getTrackStyleDefinition(mapObject);
	}

	@Override
	public void setStopRecordsTrackStyleDefinition(ITrackStyleDefinition trackStyleDefinition) {
		TrackUtils.setStopRecordsTrackStyleDefinition(mapObject, trackStyleDefinition);
	}

	@Override
	public ITrackStyleDefinition getStopRecordsTrackStyleDefinition() {
		return TrackUtils.getStopRecordsTrackStyleDefinition(mapObject);
	}

	@Override
	public void setAllowDrag(boolean allowDrag) {
		mapObject.setAllowDrag(allowDrag);
	}

	@Override
	public void showDialog(String title, RaptorView customView) {
		CustomDialog.showCustomDialog(title, ViewWrapper.unwrapView(customView));
	}

	@Override
	public void showDialog(String title, RaptorView customView, ICustomDialogOnClickListener oKClickListener) {
		CustomDialog.showCustomDialog(title, ViewWrapper.unwrapView(customView), oKClickListener);
	}

	@Override
	public void showDialog(String title, String message) {
		CustomDialog.showCustomDialog(title, message);
	}

	@Override
	public void showDialog(String title, String message, ICustomDialogOnClickListener oKClickListener) {
		CustomDialog.showCustomDialog(title, message, oKClickListener);
	}

	@Override
	public void setAllowContainment(boolean allowContainment) {
		mapObject.setAllowDeviceToBeContainer(allowContainment);
	}

	@Override
	public boolean setVisible(boolean isVisible) {
		// Returns whatever the map object manager reports for this key.
		IMapObjectManager mgr = Raptor.getProjectSession().getMapObjectManager();
		return mgr.setVisible(getMapObject().getKey(), isVisible);
	}

	@Override
	public void lockInvisible() {
		IMapObjectManager mgr = Raptor.getProjectSession().getMapObjectManager();
		mgr.setVisible(getMapObject().getKey(), false, true);
	}

	@Override
	public void unlockInvisible() {
		IMapObjectManager mgr = Raptor.getProjectSession().getMapObjectManager();
		mgr.setVisible(getMapObject().getKey(), true, false);
	}

	@Override
	public DataMonitorBuilder createDataMonitorBuilder() {
		// Each builder is seeded with this map object's family and type.
		return new DataMonitorBuilder(mapObject.getFamily(), mapObject.getType());
	}

	@Override
	public DataMonitorBuilder createStandardDataMonitorBuilder(StandardDataMonitorType type) {
		return new DataMonitorBuilder(mapObject.getFamily(), mapObject.getType(), type);
	}

	@Override
	public MapObjectDataMonitorBuilder createMapObjectDataMonitorBuilder() {
		return new MapObjectDataMonitorBuilder(mapObject.getFamily(), mapObject.getType());
	}

	@Override
	public void delegateSort(IDataMonitor comparator) {
	}

	/**
	 * A monitor that cannot be muted only resets the global flag. A mutable monitor is toggled
	 * when its muted state equals the playback flag, meaning the two disagree, and either playback
	 * is off or ignoreGlobalMute is set. For example, with playback off and the monitor unmuted
	 * (false == false), it gets toggled and muted. With playback on and the monitor muted (true ==
	 * true), it is toggled only from setAudioAlarmPlayback, so a muted monitor added while
	 * playback is on stays muted.
	 */
	private void checkMuteStatus(IMapObjectDataMonitor modm, boolean ignoreGlobalMute) {
		if (!modm.canBeMuted()) {
			isAudioPlaybackEnabled = true;// reset the global mute state
		} else {
			if (modm.isMuted() == isAudioPlaybackEnabled && (!isAudioPlaybackEnabled || ignoreGlobalMute)) {
				// The event source is this controller, not the monitor.
				modm.onDataMonitorEvent(new DataMonitorEvent(
						this, 
						DataMonitorEventType.ToggleMute.name(), 
						DataMonitorEventType.ToggleMute, 
						null));
			}
		}
	}

	private void destroyDialog() {
	}

	/**
	 * Does nothing once a controller exists. It asks the plugin for the unit's controller and
	 * falls back to DefaultPluginController when there is none. The data structure factory is set
	 * before the delegate, and a failure while setting the delegate is logged but the controller
	 * is kept.
	 */
	void initPluginController() {
		if (this.pluginController == null) {
			this.pluginController = mapObjectPlugin.getDeviceController(mapObject.getUnitID());
			if (this.pluginController == null) {
				this.pluginController = new DefaultPluginController();
			}
			this.pluginController.setDataStructureFactory(mapObjectPlugin.getDataStructureFactory());
			if (log.isInfoEnabled())
				log.info("Registering plugin controller for " + mapObjectPlugin.getType() + " unit ID " + mapObject.getUnitID());
			
			try {
				if (log.isTraceEnabled())
					log.trace("BEGIN_PLUGIN_CALL: IDevicePluginController.setMapObjectDelegate() ");

				this.pluginController.setDevicePluginDelegate(this);

				if (log.isTraceEnabled())
					log.trace("RETURN_PLUGIN_CALL: IDevicePluginController.setMapObjectDelegate() ");

			} catch (Exception e) {
				log.warn("PLUGIN_EXCEPTION: Exception in setting map object delegate in MapObjectController ", e);
			}

			if (mapObject instanceof IClientIconMapObject) {

			}
		}
	}

	/**
	 * When the current plugin is not a DefaultMapObjectPlugin, the old plugin and controller stay
	 * in place and only an error is logged. Otherwise the controller is cleared so that
	 * initPluginController builds a new one from the new plugin.
	 */
	void replacePlugin(IDevicePlugin newPlugin) {
		if (!(mapObjectPlugin instanceof DefaultMapObjectPlugin)) {
			log.error("Tried to replace plugin when original isn't a DefaultMapObjectPlugin");
		} else {
			mapObjectPlugin = newPlugin;
			pluginController = null;
			initPluginController();
		}
	}

	private void processDataMonitors(IRaptorDataMessage rdm) {
		if (log.isDebugEnabled())
			log.debug("Process data monitors for " + rdm.getUniqueKey());

		// Each monitor analyzes the message in list order, and there is a single recomputation
		// after all of them.
		if (dataMonitors != null) {
			for (IDataMonitor idm : dataMonitors) {
				idm.analyze(rdm);
			}
		}

		updateOnScreenState(null);
	}

	private void processDataMonitors(IPrePersistRaptorCommandMessage rcm) {

	}

	/**
	 * Only monitors that report isMapObjectDataMonitor contribute. For a client icon map object,
	 * the highest contained state wins when its ordinal is higher; for example, monitor ordinals 1
	 * and 3 with a contained ordinal of 2 keep the ordinal-3 state. The state is written every
	 * time, but it is logged only when it changed, and the AudioManager runs on every call.
	 */
	private void updateOnScreenState(IDataMonitor changedDataMonitor) {
		log.debug("Updating on screen state.");

		if (dataMonitors != null) {
			List<State> stateList = new ArrayList<State>();

			for (IDataMonitor idm : dataMonitors) {
				if (idm.isMapObjectDataMonitor()) {
					stateList.add(idm.getCurrentState());
				}
			}
			State highestState = State.getHighestState(stateList);

			if (mapObject instanceof IClientIconMapObject) {
				IClientIconMapObject clientIcon = (IClientIconMapObject) mapObject;

				State containedState = clientIcon.calculateContainedHighestState();
				if (containedState.ordinal() > highestState.ordinal()) {
					highestState = containedState;
				}
			}

			State currentHighestState = mapObject.getHighestState();
			mapObject.setHighestState(highestState);
			if (currentHighestState != highestState) {
				String sDetails = mapObject.getName() + " went from " + currentHighestState + " to " + highestState;
				// With no specific monitor every change is logged; otherwise that monitor decides
				// from the old and new states.
				if (changedDataMonitor == null) {
					Raptor.getProjectSession().getRaptorEventLogManager()
							.logStateChange(new Date(), mapObject, highestState, sDetails);
				} else if (changedDataMonitor.logStateChangeEvent(currentHighestState, highestState)) {
					Raptor.getProjectSession().getRaptorEventLogManager().logStateChange(new Date(), mapObject, highestState, sDetails);
				}
			}

			AudioManager.getInstance().processDataMonitors(this);
		}
	}

	/**
	 * Messages without a location leave the map object unchanged. Local messages pass the
	 * location, relevant time and manual flag, while remote ones hand over the whole message.
	 */
	private void processLocation(IRaptorDataMessage rdm) {
		if (rdm.hasLocation()) {
			if (rdm.isLocalMessage()) {
				mapObject.setLocation(rdm.getLocation(), rdm.getRelevantTime(), rdm.isManuallyGeneratedLocation());
			} else {
				mapObject.setLocationFromRemote(rdm);
			}
		}
	}

	@Override
	public void deleteExtraData() {
	}

	@Override
	public CommServiceType getDefaultCommType() {
		return defaultCommType;
	}

	@Override
	public String getDefaultCommName() {
		return defaultCommName;
	}

	/**
	 * The getters return the stored pair from then on.
	 */
	@Override
	public void updateDefaultCommPath(CommServiceType _defaultCommType, String _defaultCommName) {
		this.defaultCommType = _defaultCommType;
		this.defaultCommName = _defaultCommName;
		if(this.pluginController!=null){
			@SuppressWarnings("unused")
			IDevicePluginController extPlugController = this.pluginController;
		}
	}

	/**
	 * The target plugin comes from the message's family and type, not from this map object.
	 * Derived fields are recomputed and source fields are stamped before any authorization check,
	 * so the message is modified even when a later step throws. An already registered share is
	 * forwarded at once. Otherwise the target must be shareable and authorize the sender before
	 * the share is registered and the message forwarded. None of these paths report whether
	 * delivery succeeded.
	 */
	@Override
	public void sendToDevice(IPrePersistRaptorDataMessage message, boolean canCreateMapObject, String password)
			throws IllegalArgumentException,
			IllegalAccessException {
		ISharedMapObjectManager sharedCommsManager = Raptor.getProjectSession().getSharedMapObjectManager();

		if (log.isDebugEnabled())
			log.debug("Attempting to lookup associated plugin controller for '" + message.getFamily() + "' of type '" + message.getType() + "'");

		IDevicePluginRegistry pluginRegistry = Raptor.getDevicePluginRegistry();
		IDevicePlugin plugin = pluginRegistry.getPlugin(message.getFamily(), message.getType());

		if (plugin == null) {
			throw new IllegalArgumentException("No plugin exists for family: " + message.getFamily() + " deviceType: " + message.getType());
		}

		if (log.isDebugEnabled())
			log.debug("Recalculating derived fields on the message");
		// Uses the calculator built from this map object's data structures.
		calculator.recalculateDerivedFields(message);

		String sourceFamilyType = mapObject.getFamily();
		String sourceDeviceType = mapObject.getType();
		String sourceDeviceId = mapObject.getUnitID();
		String targetFamily = message.getFamily();
		String targetDeviceType = message.getType();
		String targetDeviceId = message.getUnitID();
		// The sending side is always this map object; the receiving side comes from the message.
		message.setSourceFamilyType(sourceFamilyType);
		message.setSourceDeviceType(sourceDeviceType);
		message.setSourceDeviceId(sourceDeviceId);
		boolean isShared = sharedCommsManager.isShared(
				sourceFamilyType,
				sourceDeviceType,
				sourceDeviceId,
				targetFamily,
				targetDeviceType,
				targetDeviceId);

		if (log.isDebugEnabled())
			log.debug("Result of SharedCommsManager query: isShared() == " + isShared);

		// An existing share skips every plugin and password check.
		if (isShared) { // Share relationship exists, lets go ahead and send the message directly via the gateway

			if (log.isDebugEnabled())
				log.debug("Forwarding along the map object message");
			forwardMapObjectMessage(targetFamily, targetDeviceType, targetDeviceId, message);
		} else { // No share relationship exists, check if the other device already exists and is capable of sharing

			if (log.isDebugEnabled())
				log.debug("Attempting to determine if plugin/device authorizes a share");

			// Plugin shareability is checked only across device types; for example, a source type
			// and target type that are equal skip this check.
			if (!targetDeviceType.equals(sourceDeviceType)) {

				boolean isPluginShareable = plugin.isShareable();

				if (log.isDebugEnabled())
					log.debug("Is Plugin Shareable? " + isPluginShareable);

				if (!isPluginShareable) {
					throw new IllegalAccessException("Plugin " + plugin.getType() + " does not support shared messaging");
				}
			}

			String targetKey = message.getUniqueKey();
			// The target counts as existing when the data portal has a controller for the
			// message's unique key.
			IRaptorDataPortalController irdpc = Raptor.getProjectSession().getRaptorDataPortal().getController(targetKey);
			boolean mapObjectExists = (irdpc != null ? true : false);

			if (log.isDebugEnabled())
				log.debug("Does Target Map Object Already Exist? " + mapObjectExists);

			if (mapObjectExists) { // Map Object exists, lets invoke isShareable on the target plugin

				boolean isAuthorized = false;

				// An exception from the target controller, including a null controller, is logged
				// and leaves isAuthorized false, which leads to the rejection below.
				try {
					IDevicePluginController controller = plugin.getDeviceController(message.getUnitID());
					isAuthorized = controller.isShareable(sourceFamilyType, sourceDeviceType, sourceDeviceId, password);

					if (log.isDebugEnabled())
						log.debug("Is Authorized? " + isAuthorized);

				} catch (Exception e) {
					log.warn("Unexpected exception while invoking isShareable(" + sourceDeviceType + ", " + sourceDeviceId + ")", e);
				}

				if (!isAuthorized) { // Lets fail fast
					throw new IllegalAccessException("No authorization to send messages from " + sourceDeviceType + ":" + sourceDeviceId + " to " + targetDeviceType
							+ ":" + targetDeviceId);
				}

				// Registered only after authorization, so later sends between the same pair take
				// the isShared path.
				sharedCommsManager.registerShare(
						sourceFamilyType,
						sourceDeviceType,
						sourceDeviceId,
						targetFamily,
						targetDeviceType,
						targetDeviceId);

				// The message has been validated, lets go ahead and send via the associated gateway
				if (log.isDebugEnabled())
					log.debug("Forwarding along the map object message");
				forwardMapObjectMessage(targetFamily, targetDeviceType, targetDeviceId, message);
			} else { // Map Object does not exist, need to validate if this device supports on-the-fly map object creation

				// Without permission to create the map object, a missing target is rejected before
				// any controller is asked.
				if (!canCreateMapObject) {
					throw new IllegalArgumentException("No map object exists for " + targetDeviceType + ":" + targetDeviceId);
				}

				if (log.isDebugEnabled())
					log.debug("Creating the map object controller in order to determine authorization (createIfNew == true)");

				boolean isAuthorized = false;

				try {
					IDevicePluginController controller = plugin.getDeviceController(message.getUnitID());
					// Unlike the existing-target path, the factory is set before the call because
					// this controller may be new.
					controller.setDataStructureFactory(plugin.getDataStructureFactory());
					isAuthorized = controller.isShareable(sourceFamilyType, sourceDeviceType, sourceDeviceId, password);

					if (log.isDebugEnabled())
						log.debug("Is Authorized? " + isAuthorized);

				} catch (Exception e) {
					log.warn("Unexpected exception while invoking isShareable(" + sourceDeviceType + ", " + sourceDeviceId + ")", e);
				}

				if (!isAuthorized) { // Lets fail fast
					throw new IllegalAccessException("No authorization to send messages from " + sourceDeviceType + ":" + sourceDeviceId + " to " + targetDeviceType
							+ ":" + targetDeviceId);
				}

				sharedCommsManager.registerShare(
						sourceFamilyType,
						sourceDeviceType,
						sourceDeviceId,
						targetFamily,
						targetDeviceType,
						targetDeviceId);

				// The message has been validated, lets go ahead and send via the associated gateway
				if (log.isDebugEnabled())
					log.debug("Forwarding along the map object message");
				forwardMapObjectMessage(targetFamily, targetDeviceType, targetDeviceId, message);
			}
		}
	}

	/**
	 * The gateway is chosen by target family, type, id and the message version. A missing gateway
	 * or a processing error is only logged, so the caller returns normally even when delivery
	 * fails.
	 */
	private void forwardMapObjectMessage(String targetFamily, String targetDeviceType, String targetDeviceId, IPrePersistRaptorDataMessage message) {
		IGatewayController gatewayController = Raptor
				.getProjectSession()
				.getDeviceGateway()
				.getController(targetFamily, targetDeviceType, targetDeviceId, message.getVersion());

		if (gatewayController != null) {
			try {
				gatewayController.processDeviceMessage(message);
			} catch (Exception e) {
				log.error("Unexpected exception during processMapObjectMessage() invocation", e);
			}
		} else {
			log.error("Map Object message delivery failed: no gateway controller found for " + targetDeviceType + ":" + targetDeviceId);
		}
	}

	@Override
	public void revokeShare(String sourceFamilyType, String sourceDeviceType, String sourceDeviceId) {
		// This map object is the target side; the share from the given source to it is removed.
		ISharedMapObjectManager sharedCommsManager = Raptor.getProjectSession().getSharedMapObjectManager();
		sharedCommsManager.unregisterShare(
				sourceFamilyType,
				sourceDeviceType,
				sourceDeviceId,
				mapObject.getFamily(),
				mapObject.getType(),
				mapObject.getUnitID());
	}

	@Override
	public void suppress() {
		// Suppresses the device, then the controller, and clears this controller's audio alarms;
		// unsuppress does not restore any alarms.
		IDevicePlugin plugin = getDevicePlugin();
		plugin.suppressDevice(getMapObject().getUnitID());
		pluginController.suppress();
		AudioManager.getInstance().clearAudioAlarms(this);
	}

	@Override
	public void unsuppress() {
		IDevicePlugin plugin = getDevicePlugin();
		plugin.unsuppressDevice(getMapObject().getUnitID());
		pluginController.unsuppress();
	}

	@Override
	public void delete() {
		IDevicePlugin plugin = getDevicePlugin();
		plugin.deleteDevice(getMapObject().getUnitID());
		pluginController.delete();
		AudioManager.getInstance().clearAudioAlarms(this);
	}

	private void updateTrackInfo(IRaptorDataMessage rdm) {}

	public boolean canUndoLastLocation() {
		return false;
	}

	/**
	 * Hooks our MapObjectController into the lifecycle of Data Monitors.
	 * 
	 */
	private class DataMonitorDelegate implements IDataMonitorDelegate {

		/**
		 * The outer controller, passed in by addDataMonitor; alarm logging and the timer service
		 * go through it.
		 */
		IDevicePluginDelegate ownerDelegate;

		public DataMonitorDelegate(IDevicePluginDelegate owner) {
			ownerDelegate = owner;
		}

		@Override
		public void setCustomIcon(Bitmap icon) {
			// not implemented
		}

		@Override
		public void logAlarmEvent(String message, String details) {
			ownerDelegate.logDeviceEvent(message, details);
		}

		@Override
		public void logStateChangeEvent(long time, IMapObject mapObject, State newState, String message) {
			// Uses the caller's time and map object rather than the outer map object.
			IRaptorEventLogManager eventLogManager = Raptor.getProjectSession().getRaptorEventLogManager();
			eventLogManager.logStateChange(new Date(time), mapObject, newState, message);
		}

		@Override
		public void logDataMonitorStateChangeEvent(IDataMonitor dat, State newState, String message) {
			IRaptorEventLogManager mgr = Raptor.getProjectSession().getRaptorEventLogManager();
			// Logs against the outer map object with the current time.
			mgr.logDataMonitorStateChange(new Date(), mapObject, dat, newState, message);
		}

		@Override
		public void fireStateChange(IDataMonitor source, State oldState, State newState) {
			// The "state" name is what onEvent matches to recompute the state with this monitor as
			// source.
			Raptor.getEventBus().post(new DataMonitorPropertyChangeEvent(source, "state", oldState, newState));
		}

		@Override
		public void firePropertyChange(IDataMonitor source, String propertyName, boolean oldValue, boolean newValue) {
			// A property name ending in "mute" with a false new value makes onEvent turn global
			// playback back on.
			Raptor.getEventBus().post(new DataMonitorPropertyChangeEvent(source, propertyName, oldValue, newValue));
		}

		@Override
		public void firePropertyChange(IDataMonitor source, String propertyName, int oldValue, int newValue) {
			Raptor.getEventBus().post(new DataMonitorPropertyChangeEvent(source, propertyName, oldValue, newValue));
		}

		@Override
		public void firePropertyChange(IDataMonitor source, String propertyName, long oldValue, long newValue) {
			Raptor.getEventBus().post(new DataMonitorPropertyChangeEvent(source, propertyName, oldValue, newValue));
		}

		@Override
		public void firePropertyChange(IDataMonitor source, String propertyName, float oldValue, float newValue) {
			Raptor.getEventBus().post(new DataMonitorPropertyChangeEvent(source, propertyName, oldValue, newValue));
		}

		@Override
		public void firePropertyChange(IDataMonitor source, String propertyName, double oldValue, double newValue) {
			Raptor.getEventBus().post(new DataMonitorPropertyChangeEvent(source, propertyName, oldValue, newValue));
		}

		@Override
		public void firePropertyChange(IDataMonitor source, String propertyName, String oldValue, String newValue) {
			Raptor.getEventBus().post(new DataMonitorPropertyChangeEvent(source, propertyName, oldValue, newValue));
		}

		@Override
		public ITimerService getTimerService() {
			return ownerDelegate.getTimerService();
		}
	}

	@Override
	public void showSimulationConfigurationDialog() {
	}
}
