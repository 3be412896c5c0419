package gov.welvovel.api.ui.event;

import java.beans.PropertyChangeEvent;

/**
 * Posted on the event bus when a property of a data monitor changes ("state", "value", "mute",
 * ...). The source must not be null.
 */
public class DataMonitorPropertyChangeEvent extends PropertyChangeEvent {

	private static final long serialVersionUID = 1L;

	public DataMonitorPropertyChangeEvent(Object source, String propertyName, Object oldValue, Object newValue) {
		super(source, propertyName, oldValue, newValue);
	}
}
