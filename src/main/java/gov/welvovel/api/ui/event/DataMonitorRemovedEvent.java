package gov.welvovel.api.ui.event;

import gov.welvovel.api.mapobject.IDataMonitor;

/**
 * This event signifies that a data monitor has been removed.  The DataMonitor is available via getDataMonitor.
 */
public class DataMonitorRemovedEvent {

	private final IDataMonitor dataMonitor;
	
	/**
	 * The monitor is stored as given, without a null check.
	 */
	public DataMonitorRemovedEvent(IDataMonitor dataMonitor) {
		this.dataMonitor = dataMonitor;
	}
	
	public IDataMonitor getDataMonitor() {
		return dataMonitor;
	}

}
