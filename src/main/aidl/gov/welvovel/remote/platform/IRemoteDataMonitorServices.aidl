package gov.welvovel.remote.platform;

import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.plugin.datamonitor.IDataMonitorBuilder;
import gov.welvovel.api.plugin.datamonitor.IMapObjectDataMonitorBuilder;
import gov.welvovel.api.plugin.datamonitor.StandardDataMonitorType;

/** Stub: gov.welvovel.api.platform.IDataMonitorServices. */
interface IRemoteDataMonitorServices {
	void addDataMonitor(in IDataMonitor.Remote dm);
	void removeDataMonitor(in IDataMonitor.Remote dm);
	void sortDataMonitors();
	List<IDataMonitor.Remote> getDataMonitors();
	IDataMonitorBuilder.Remote createDataMonitorBuilder();
	IMapObjectDataMonitorBuilder.Remote createMapObjectDataMonitorBuilder();
	IDataMonitorBuilder.Remote createStandardDataMonitorBuilder(in StandardDataMonitorType type);
	void delegateSort(in IDataMonitor.Remote comparator);
}
