/*
 * Creates and tracks composed controllers, each built from a new plugin controller and a new
 * connection. Both share the requested family and type but get their own keys from
 * UUIDUtils.generateType1UUID. Every controller is indexed twice, by its plugin controller key and
 * by its connection key, and both maps are filled on creation and emptied on removal. Manager
 * listeners are attached to each controller as state listeners, whether the controller is
 * activated first or the listener registers first. Activation sends PrepareToConnect and then
 * Connect through the controller, which forwards each one to its plugin controller.
 */
package gov.welvovel.core.connection;

import gov.welvovel.api.connection.ConnectionEventType;
import gov.welvovel.api.connection.IComposedConnectionController;
import gov.welvovel.api.connection.IConnectionManager;
import gov.welvovel.api.connection.IConnectionManagerListener;
import gov.welvovel.api.connection.IConnectionPluginController;
import gov.welvovel.api.connection.IConnectionPluginDelegate;
import gov.welvovel.api.plugin.ARaptorObject;
import gov.welvovel.api.plugin.IRaptorObject;
import gov.welvovel.api.plugin.connection.IConnection;
import gov.welvovel.commons.utils.UUIDUtils;
import gov.welvovel.core.platform.CoreKeyUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/**
 * Responsible for the creation of composed connection controllers.
 * Currently creates controller stubs and connection stubs.
 */
public class ConnectionManager implements IConnectionManager {

	private static final String FAMILY = "gov.welvovel.core";
	private static final String TYPE = "ConnectionManager";
	private static final Logger logger = Logger.getLogger(ConnectionManager.class);
	/**
	 * Shared source for the PrepareToConnect and Connect events this manager fires, giving the
	 * manager its own IRaptorObject identity.
	 */
	private static final IRaptorObject CONNECTION_MANAGER_RAPTOR_OBJECT = 
		new ConnectionManagerRaptorObject(FAMILY, TYPE);
	
	private final List<IConnectionManagerListener> listeners;
	/**
	 * Keyed by plugin controller unique key; exists, removeConnection, getConnectionControllers
	 * and listener registration all use this map.
	 */
	private final Map<String, IComposedConnectionController> connectionPluginControllerToComposedController;
	/**
	 * Keyed by connection unique key; getControllerFromConnectionKey uses it to route events whose
	 * source is a connection.
	 */
	private final Map<String, IComposedConnectionController> connectionToController;
	
	public ConnectionManager() {
		listeners = new CopyOnWriteArrayList<IConnectionManagerListener>();
		connectionPluginControllerToComposedController = new ConcurrentHashMap<String, IComposedConnectionController>();
		connectionToController = new ConcurrentHashMap<String, IComposedConnectionController>();
	}
	
	@Override
	/**
	 * IConnectionManager#getConnectionControllers
	 */
	public Collection<IComposedConnectionController> getConnectionControllers() {
		// A live view of the map's values, not a copy, so later additions and removals show
		// through; iterating a ConcurrentHashMap view does not throw on concurrent change.
		return connectionPluginControllerToComposedController.values();
	}


	@Override
	/**
	 * IConnectionManager#createConnectionController
	 */
	public IComposedConnectionController createConnectionController(
			String family, String type) {
		IConnectionPluginController connectionPluginController = 
			createConnectionPluginController(family, type);
		IConnection connection = createConnection(family, type);
		IComposedConnectionController composedConnectionController = 
			new ComposedConnectionController(connectionPluginController, connection);
		// Both indexes are filled before activation, so the controller can already be found by
		// either key.
		connectionPluginControllerToComposedController.put(connectionPluginController.getUniqueKey(), composedConnectionController);
		connectionToController.put(connection.getUniqueKey(), composedConnectionController);
		// The delegate is set after construction so the plugin controller can call
		// notifyConnection on the composed controller for Connect, Disconnect and
		// ShutdownConnection events.
		connectionPluginController.setDelegate(composedConnectionController);
		return composedConnectionController;
	}
	
	@Override
	/**
	 * IConnectionManager#getControllerFromConnectionKey
	 */
	public IComposedConnectionController getControllerFromConnectionKey(String uniqueKey) throws NoSuchConnectionControllerException {
		IComposedConnectionController controller = connectionToController.get(uniqueKey);
		if(controller == null) {
			throw new NoSuchConnectionControllerException(uniqueKey);
		}
		return controller;
	}

	@Override
	/**
	 * IConnectionManager#addActiveConnection
	 */
	public void addActiveConnection(IComposedConnectionController controller) {
		controller.getConnection();
		// Each current manager listener is subscribed and told of the controller as Disconnected
		// before the connect sequence, so any state change fired during that sequence reaches
		// listeners that already know the controller.
		for(IConnectionManagerListener listener : listeners) {
			controller.addConnectionStateListener(listener);
			listener.onConnectionAdded(controller, ConnectionState.Disconnected);
		}
		fireConnectionEventSequence(controller);
		persistConnection(controller);
	}


	@Override
	/**
	 * IConnectionManager#fireConnectionEventSequence
	 */
	public void fireConnectionEventSequence(IComposedConnectionController connectionController) {
		// PrepareToConnect is sent before Connect; the composed controller passes each to the
		// plugin controller, and neither type produces a listener state change there.
		connectionController.onConnectionEvent(
					new ConnectionEvent(
							CONNECTION_MANAGER_RAPTOR_OBJECT, 
							ConnectionEventType.PrepareToConnect));
		connectionController.onConnectionEvent(
					new ConnectionEvent(
							CONNECTION_MANAGER_RAPTOR_OBJECT, 
							ConnectionEventType.Connect));
	}
	
	
	@Override
	/**
	 * IConnectionManager#exists
	 */
	public boolean exists(String uniqueKey) {
		// Checks plugin controller keys only; a connection key returns false here.
		return connectionPluginControllerToComposedController.containsKey(uniqueKey);
	}


	/**
	 * IConnectionManager#removeConnection
	 */
	@Override
	public void removeConnection(String uniqueKey) {
		// ConcurrentHashMap.remove is atomic, so if two callers remove the same key at once, only
		// one gets the controller and the other logs the warning below.
		IComposedConnectionController controller = 
			connectionPluginControllerToComposedController.remove(uniqueKey);
		if(controller != null) {
			// Shutdown runs before onConnectionRemoved, so subscribed listeners receive
			// Disconnected first.
			controller.shutdown();
			for(IConnectionManagerListener listener : listeners) {
				listener.onConnectionRemoved(controller);
			}
			// Entries come only from createConnectionController, which always supplies a
			// connection, so its key can be read to clear the second index.
			connectionToController.remove(controller.getConnection().getUniqueKey());
			deleteConnection(controller);
		} else {
			logger.warn("No connection controller associated with key " +
					uniqueKey + ": removal silently failed.");
		}
	}
	
	@Override
	public void addConnectionManagerListener(IConnectionManagerListener listener) {
		// The listener is added before existing controllers are replayed; each is reported with
		// its current Connected or Disconnected state and then subscribed to.
		listeners.add(listener);
		for(IComposedConnectionController connectionController : 
			connectionPluginControllerToComposedController.values()) {
			listener.onConnectionAdded(
					connectionController, 
					connectionController.isConnected() ? 
							ConnectionState.Connected : ConnectionState.Disconnected);
			connectionController.addConnectionStateListener(listener);
		}
	}

	
	@Override
	public void removeConnectionManagerListener(IConnectionManagerListener listener) {
		// Also unsubscribes from every tracked controller, undoing what
		// addConnectionManagerListener attached.
		listeners.remove(listener);
		for(IComposedConnectionController connectionController : 
			connectionPluginControllerToComposedController.values()) {
			connectionController.removeConnectionStateListener(listener);
		}
	}
	
	private IConnectionPluginController createConnectionPluginController(
			final String family, final String type) {
		// Each call draws a new UUID key, so two controllers with the same family and type still
		// get separate map entries.
		return new ConnectionPluginControllerStub(
				family, 
				type, 
				UUIDUtils.generateType1UUID().toString());
	}
	
	private IConnection createConnection(String family, String type) {
		return new ConnectionStub(family, type, UUIDUtils.generateType1UUID().toString());
	}

	private void persistConnection(IComposedConnectionController controller) {
	}

	private void deleteConnection(IComposedConnectionController controller) {
	}

	/**
	 * Family, type and key are set on fields inherited from ARaptorObject; the connected flag
	 * starts false and changes only through setConnected.
	 */
	private class ConnectionStub extends ARaptorObject implements IConnection {

		private boolean connected;
		
		public ConnectionStub(String family, String type, String key) {
			this.family = family;
			this.type = type;
			this.key = key;
		}
		
		public void setConnected(boolean connected) {
			this.connected = connected;
		}
		
		@Override
		public boolean isConnected() {
			return connected;
		}
	}
	
	/**
	 * Dispatches each event type to a per-type handler; Connect, Disconnect and ShutdownConnection
	 * also call back the delegate.
	 */
	private class ConnectionPluginControllerStub extends ARaptorObject implements IConnectionPluginController {

		private IConnectionPluginDelegate delegate;
		
		public ConnectionPluginControllerStub(String family, String type, String key) {
			this.family = family;
			this.type = type;
			this.key = key;
		}
		
		@Override
		public void setDelegate(IConnectionPluginDelegate delegate) {
			this.delegate = delegate;
		}
		
		@Override
		public void onConnectionEvent(ConnectionEvent event) {
			switch(event.getEventType()) {
			case AutoReconnect:
				onAutoReconnect(event);
				break;
			case Connect:
				// Needs setDelegate to have run; createConnectionController sets it before
				// returning the controller.
				delegate.notifyConnection(event);
				break;
			case ConfigureConnection:
				onConfigureConnection(event);
				break;
			case ConnectionClosed:
				onConnectionClosed(event);
				break;
			case ConnectionError:
				onConnectionError(event);
				break;
			case ConnectionOpened:
				onConnectionOpened(event);
				break;
			case Custom:
				onCustomEvent(event);
				break;
			case Disconnect:
				delegate.notifyConnection(event);
				onDisconnect(event);
				break;
			case PrepareToConnect:
				onPrepareConnection(event);
				break;
			case ShutdownConnection:
				// The delegate and the post-shutdown handler run only when the pre-shutdown check
				// returns true.
				if (onPreConnectionShutdown(event)){
					delegate.notifyConnection(event);
					onPostConnectionShutdown(event);
				}
				break;
			default:
				// Unknown types are logged rather than thrown, so the caller's event flow
				// continues.
				ConnectionManager.logger.error("Unhandled event type: " 
						+ event.getEventType());
			}			
		}

		private void onConnectionOpened(ConnectionEvent event) {
		}
		
		private void onConnectionClosed(ConnectionEvent event) {
		}
		
		private void onConnectionError(ConnectionEvent event) {
		}
	
		private void onConfigureConnection(ConnectionEvent event) {
		}

		private void onAutoReconnect(ConnectionEvent event) {
		}

		private void onPrepareConnection(ConnectionEvent event) {
		}

		private void onDisconnect(ConnectionEvent event) {
		}

		private boolean onPreConnectionShutdown(ConnectionEvent event) {
			return false;
		}

		private void onPostConnectionShutdown(ConnectionEvent event) {
		}

		private void onCustomEvent(ConnectionEvent event) {
		}
	}
	
	private static class ConnectionManagerRaptorObject extends ARaptorObject {
		
		public ConnectionManagerRaptorObject(String family, String type) {
			this.family = family;
			this.type = type;
			// The key is built by CoreKeyUtils.getUniqueKey from FAMILY and TYPE, not from a UUID.
			this.key = CoreKeyUtils.getUniqueKey(family, type);
		}
	}	
}
