/*
 * Routes connection events to the composed controller registered under the event source's unique
 * key. It also passes map object registrations on to the inherited definition and online
 * registration methods. onLoadState and onClearState share a loaded flag: a repeated load only
 * warns, and a clear does work only after a load. Clearing empties the gateway connection list and
 * lets a later load run again, and onShutdown clears in the same way.
 */
package gov.welvovel.core.connection;

import gov.welvovel.Raptor;
import gov.welvovel.api.connection.AConnectionManager;
import gov.welvovel.api.connection.IComposedConnectionController;
import gov.welvovel.api.connection.IConnectionManager;
import gov.welvovel.api.messages.IMapEntity;
import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.api.platform.IProgressMonitor;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.plugin.connection.IConnection;
import gov.welvovel.api.rpc.IRPCManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class DeviceGatewayConnectionManager extends AConnectionManager {

	private static final int SIMULATOR_BASE_PORT = 1500;

	private static final Logger logger = Logger.getLogger(DeviceGatewayConnectionManager.class);
	
	private List<IConnection> gatewayConnections = new CopyOnWriteArrayList<IConnection>();
	private boolean stateLoaded = false;
		
	@Override
	public void notifyController(ConnectionEvent event) {
		// The source must be an IRaptorObject; any other source throws ClassCastException, which
		// this method does not catch.
		IRaptorObject source = (IRaptorObject) event.getSource();
		try {
			IConnectionManager conxManager = Raptor.getProjectSession().getConnectionManager();
			// With ConnectionManager this matches connection keys only, so the event source must
			// be the connection, not its plugin controller.
			IComposedConnectionController controller = 
				conxManager.getControllerFromConnectionKey(source.getUniqueKey());
			controller.onConnectionEvent(event);
		} catch (NoSuchConnectionControllerException e) {
			logger.error("Orphaned Connection Detected for family " + source.getFamily() + 
					"/" + source.getType() + " with key " + source.getUniqueKey(), e);
		}
	}

	@Override
	public IRPCManager getRPCManager() {
		return Raptor.getProjectSession().getRPCPlatformManager();	
	
	}
	
	@Override
	public String getGroup() {
		return "Devices";
	}

	@Override
	public void onLoadState(IProgressMonitor progressMonitor) {
		if(!stateLoaded) {
			// A second call only logs a warning, so load work is not repeated.
			stateLoaded = true;
		} else {
			logger.warn("loadState called on an already initialized connection manager");
		}
	}
	
	/**
	 * Tasks to perform when shutting down the connection manager
	 */
	@Override
	public void onClearState(IProgressMonitor progressMonitor) {
		// Clearing a manager that was never loaded does nothing; after a clear, onLoadState can
		// load again.
		if(stateLoaded) {
			if (logger.isDebugEnabled())
				logger.debug("DeviceGatewayConnectionManager clearing state");
			stopConnectionManager();
			stateLoaded = false;
		}
	}
	
	@Override
	public void onShutdown(IProgressMonitor progressMonitor) {
		onClearState(progressMonitor);
	}
	
    /**
     * Port the simulator sends data on
     */
    private int getSimulatorPort() {
    	return SIMULATOR_BASE_PORT;
    }
	

	@Override
	public void registerMapObject(IMapObjectProxy onlineMsg, IPrePersistRaptorDataMessage dataMsg) {
		IMapEntity defMsg = onlineMsg.getMapEntity();
		// The definition, when present, is registered before the online message is processed.
		if (defMsg != null) {
			registerDefinitionMessage(defMsg);
		}
		processOnlineMessage(onlineMsg);
	}
	
	private void processOnlineMessage(IMapObjectProxy message) {
		registerOnlineMessage( message);
	}
	
	private void stopConnectionManager() {
		shutdownConnections();
	}

	private void shutdownConnections() {
	    for (IConnection conn : gatewayConnections) {
        }
	    
	    // Leaves the list empty whether or not it held connections.
	    gatewayConnections.clear();
	}
}
