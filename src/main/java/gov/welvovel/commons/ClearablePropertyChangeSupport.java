/*
 * Extends the standard property change support with a way to drop every registered listener at
 * once.
 */
package gov.welvovel.commons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeListenerProxy;
import java.beans.PropertyChangeSupport;

import org.apache.log4j.Logger;

public class ClearablePropertyChangeSupport extends PropertyChangeSupport {
	
	private final static Logger logger = Logger.getLogger(ClearablePropertyChangeSupport.class);

	public ClearablePropertyChangeSupport(Object sourceBean) {
		super(sourceBean);
	}
	
	/**
	 * Removes all existing listeners.
	 */
	public void removeAllListeners() {
		for(PropertyChangeListener l : getPropertyChangeListeners()) {
			// Listeners registered for one property come back wrapped in a proxy, so they are
			// removed under that property name; other listeners are removed from the general list.
			// The loop walks an array, so removing during it does not disturb the iteration.
			if(l instanceof PropertyChangeListenerProxy) {
				PropertyChangeListenerProxy plp = (PropertyChangeListenerProxy)l;
				if(logger.isDebugEnabled()) {
					logger.debug("removePCL(" + plp.getPropertyName() + ", " + plp.getListener() + ")");
				}
				removePropertyChangeListener(plp.getPropertyName(), l);
			} else {
				if(logger.isDebugEnabled()) {
					logger.debug("removePCL(" + l + ")");
				}
				removePropertyChangeListener(l);
			}
		}
	}
}
