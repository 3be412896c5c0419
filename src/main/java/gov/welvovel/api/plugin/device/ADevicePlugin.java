/*
 * Supplies device plugins with default behaviour: the constructor stores the data structure
 * factory and application context, then adds three string entries to the metadata map inherited
 * from ARaptorPlugin. Nearly every lifecycle call (shutdown, suppress, unsuppress, delete, gateway
 * creation) does nothing, so a subclass overrides only what its device supports. The layout
 * factory is not set by the constructor and must be injected afterwards.
 */
package gov.welvovel.api.plugin.device;

import android.content.Context;

import gov.welvovel.api.plugin.ARaptorPlugin;
import gov.welvovel.api.plugin.gateway.IGatewayController;
import gov.welvovel.api.plugin.gateway.IGatewayControllerDelegate;
import gov.welvovel.ui.RaptorLayoutFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Abstract implementation of the {@code IDevicePlugin} interface that does very little on its own;
 * most methods are implemented as no-op in order to provide a default implementation
 * for plugin developers.
 */
public abstract class ADevicePlugin extends ARaptorPlugin implements IDevicePlugin {
	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(ADevicePlugin.class);
	protected Map<String, IDevicePluginController> controllerList = new HashMap<String, IDevicePluginController>();
	protected IDataStructureFactory factory;
	protected Context context;

	/**
	 * Stays null until setRaptorLayoutFactory is called, so getRaptorLayoutFactory returns null
	 * before then.
	 */
	protected RaptorLayoutFactory raptorLayoutFactory;
	
	protected ADevicePlugin(String family, String deviceType, String version,
			IDataStructureFactory factory, Context applicationContext) {
		// The superclass must be built first so that the metadata map exists before the entries
		// below are added.
		super(family, deviceType, version);
		this.factory = factory; 
		this.context = applicationContext;

		//	Add the metadata for this plugin
		metadata.put("gov.raptor.group", "Devices");
		// Flags are stored as the strings "true" and "false", not as booleans, because the map
		// holds String values.
		metadata.put("gov.raptor.isManualCreationAllowed", "true");
		metadata.put("gov.raptor.isAutoGenerateUnitId", "false");
	}
	
	@Override
	public IDataStructureFactory getDataStructureFactory() {
		return factory;
	}

	@Override
	public void shutdownDevice(String unitID) {
		//	No-op
	}

	@Override
	public IGatewayController createGatewayController(String unitID,
			IGatewayControllerDelegate delegate) {
		//	No-op
		return null;
	}

	@Override
	public void shutdownPlugin() {
		//	No-op
	}

	@Override
	public boolean isShareable() {
		// Subclasses that allow sharing must override this, since it returns false for every
		// plugin.
		return false;
	}

	@Override
	public void suppressDevice(String unitID) {		
		//	No-op
	}

	@Override
	public void unsuppressDevice(String unitID) {
		//	No-op
	}

	@Override
	public void deleteDevice(String unitID) {
		//	No-op
	}

	@Override
	public void setRaptorLayoutFactory(RaptorLayoutFactory remoteLayoutFactory) {
		raptorLayoutFactory = remoteLayoutFactory;
	}
	
	public RaptorLayoutFactory getRaptorLayoutFactory(){
		return raptorLayoutFactory;
	}
}
