package gov.welvovel.core.connection;

import gov.welvovel.api.connection.ConnectionEventType;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

/**
 * Notifies the controller of changes in the state of resources managed
 * by the controller. Either carries one of the predefined event types
 * or a custom event with its own name.
 */
public class ConnectionEvent extends EventObject {
	public static final String PROPERTY_COMMPATH_NAME = "gov.raptor.connection.CommPathName";
	public static final String PROPERTY_ERR_DESCRIPTION = "gov.raptor.connection.ErrDescr";	
	
	// store of connection event properties
	private Map<String, Object> attributesMap = new HashMap<String,Object>();
	// type of event
	private ConnectionEventType eventType;
	// name of the event.  either the event type name or a name for
	// custom events.
	private String eventName;

	/**
	 * Constructor
	 * @param source - object the source of the event
	 * @param eventType - the event type
	 */
	public ConnectionEvent(Object source, ConnectionEventType eventType) {
		// EventObject rejects a null source with IllegalArgumentException.
		super(source);
		// Custom is reserved for the named-event constructor. This keeps predefined events named
		// after their type and custom events typed as Custom.
		if (ConnectionEventType.Custom == eventType) {
			throw new IllegalArgumentException("eventType cannot be Custom- to create a custom event use the overloaded constructor");
		}
		this.eventType = eventType;
		// A null eventType fails here with NullPointerException.
		this.eventName = eventType.toString();
	}
	
	/**
	 * Overloaded constructor allows to create a custom event with its own name
	 * @param source - object the source of the event
	 * @param eventName
	 */
	public ConnectionEvent(Object source, String eventName) {
		super(source);
		// A custom event must carry a name, since the name is all that tells custom events apart.
		if (null == eventName) {
			throw new IllegalArgumentException("eventName must not be null.");
		}
		this.eventType = ConnectionEventType.Custom;
		this.eventName = eventName;
	}
	
	/**
	 * Returns the connection event properties map
	 * @return attributesMap
	 */
	public Map<String, Object> getProperties() {
		// Returns the live, unsynchronized map rather than a copy, so changes made through it are
		// seen by every holder of this event.
		return attributesMap;
	}

	/**
	 * Adds a property to the connection event
	 * @param key
	 * @param value
	 */
	public void setProperty(String key, Object value) {
		attributesMap.put(key, value);
	}
	
	/**
	 * Returns a connection event property for a given key
	 * @param key
	 * @return property
	 */
	public Object getProperty(String key) {
		return attributesMap.get(key);
	}
	
	public String getEventName() {
		return eventName;
	}
	
	public ConnectionEventType getEventType() {
		return this.eventType;
	}
	
}
