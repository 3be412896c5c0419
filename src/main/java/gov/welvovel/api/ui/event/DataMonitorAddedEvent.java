package gov.welvovel.api.ui.event;

import gov.welvovel.api.mapobject.IDataMonitor;

/**
 * This event signifies that a DataMonitor was added.  The DataMonitor is available via getDataMonitor.
 */
public class DataMonitorAddedEvent {

	private final IDataMonitor dataMonitor;
	
	/**
	 * The monitor is stored as given, without a null check.
	 */
	public DataMonitorAddedEvent(IDataMonitor dataMonitor) {
		this.dataMonitor = dataMonitor;
	}
	
	public IDataMonitor getDataMonitor() {
		return dataMonitor;
	}

}
