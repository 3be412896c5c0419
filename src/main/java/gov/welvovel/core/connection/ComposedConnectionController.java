/*
 * Pairs one connection plugin controller with one connection and passes connection events on from
 * there. An event given to onConnectionEvent goes first to the plugin controller. ConnectionClosed
 * then becomes a Disconnected state change and ConnectionOpened a Connected one, reported to every
 * registered listener. shutdown sends a ShutdownConnection event the same way and then reports
 * Disconnected. Failures from the plugin controller or any listener are logged and swallowed, so
 * one failing listener does not stop the others.
 */
package gov.welvovel.core.connection;

import gov.welvovel.api.connection.ConnectionEventType;
import gov.welvovel.api.connection.IComposedConnectionController;
import gov.welvovel.api.connection.IConnectionManagerListener;
import gov.welvovel.api.connection.IConnectionPluginController;
import gov.welvovel.api.plugin.ARaptorObject;
import gov.welvovel.api.plugin.connection.IConnection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

public class ComposedConnectionController extends ARaptorObject implements IComposedConnectionController {

	private static final Logger logger = Logger.getLogger(ComposedConnectionController.class);
	private IConnection connection;
	private IConnectionPluginController connectionPluginController;
	/**
	 * Copy-on-write, so notifyListeners walks a snapshot while listeners are added or removed from
	 * other threads, without a ConcurrentModificationException.
	 */
	private List<IConnectionManagerListener> connectionStateListeners;
	
	public ComposedConnectionController(
			IConnectionPluginController connectionPluginController, 
			IConnection connection) {
		this.connection = connection;
		this.connectionPluginController = connectionPluginController;
		this.connectionStateListeners = new CopyOnWriteArrayList<IConnectionManagerListener>();
		
		//Start with the connection plugin controller's properties
		family = connectionPluginController.getFamily();
		type = connectionPluginController.getType();
		// Because the key equals the plugin controller's unique key, this controller and its
		// plugin controller are found under the same key.
		key = connectionPluginController.getUniqueKey();
	}
	
	@Override
	public void notifyConnection(ConnectionEvent event) {
	}
	
	@Override
	/**
	 * IComposedConnectionController#isConnected
	 */
	public boolean isConnected() {
		// False both when no connection was supplied and when the connection reports it is not
		// connected.
		return connection != null && connection.isConnected();
	}
	
	@Override
	/**
	 * IComposedConnectionController#getConnection()
	 */
	public IConnection getConnection() {
		return connection;
	}

	@Override
	/**
	 * IComposedConnectionController#getPluginConnectionController()
	 */
	public IConnectionPluginController getPluginConnectionController() {
		return connectionPluginController;
	}

	@Override
	/**
	 * IComposedConnectionController#onConnectionEvent
	 */
	public void onConnectionEvent(ConnectionEvent event) {
		// The plugin controller sees every event, including types that cause no state change,
		// before any listener is told.
		notifyConnectionPluginController(event);
		switch(event.getEventType()) {
		case ConnectionClosed:
			notifyListeners(ConnectionState.Disconnected);
			break;
		case ConnectionOpened:
			notifyListeners(ConnectionState.Connected);
			break;
		// Other types, such as PrepareToConnect or Connect, reach only the plugin controller.
		default:
			break;
		}
	}

	@Override
	/**
	 * IComposedConnectionController#shutdown
	 */
	public void shutdown() {
		notifyConnectionPluginController(new ConnectionEvent(
				connectionPluginController, 
				ConnectionEventType.ShutdownConnection));
		// Listeners hear Disconnected even if the plugin controller threw, because that failure is
		// logged inside notifyConnectionPluginController.
		notifyListeners(ConnectionState.Disconnected);
	}

	@Override
	/**
	 * IComposedConnectionController#addConnectionStateListener
	 */
	public void addConnectionStateListener(IConnectionManagerListener listener) {
		// Keeps nulls out of the list that notifyListeners walks.
		if(listener == null) {
			throw new IllegalArgumentException("IClientConnectionStateListener must not be null.");
		}
		connectionStateListeners.add(listener);
	}

	@Override
	/**
	 * IComposedConnectionController#removeConnectionStateListener
	 */
	public void removeConnectionStateListener(IConnectionManagerListener listener) {
		// A listener that was never added leaves the list unchanged.
		connectionStateListeners.remove(listener);
	}
	
	@Override
	public String getMetadataValue(String key, String defaultValue) {
		// defaultValue is used only when the plugin controller returns null for the key.
		String result = connectionPluginController.getMetadataValue(key);
		if(result == null) {
			result = defaultValue;
		}
		return result;
	}

	private void notifyConnectionPluginController(ConnectionEvent event) {
		try {
			connectionPluginController.onConnectionEvent(event);
		} catch (Exception e) {
			logger.error("Error notifying controller of shutdown event.", e);
		}
	}
	
	private void notifyListeners(ConnectionState state) {
		for(IConnectionManagerListener listener : connectionStateListeners) {
			try {
				// Listeners receive the plugin controller as the source, not this composed
				// controller.
				listener.onConnectionStateChanged(connectionPluginController, state);
			} catch (Exception e) {
				logger.error("Error on notifying connection state listener of event.", e);
			}
		}
	}
}
