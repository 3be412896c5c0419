package gov.welvovel.remote.plugin.datamonitor;

/** Stub: gov.welvovel.api.plugin.datamonitor.IMapObjectDataMonitorBuilder. */
interface IRemoteMapObjectDataMonitorBuilder {
	void setCanBeMuted(boolean flag);
	void setAlarmDescription(in String description);
	void setAlarmStateHeldUntilAcknowledged(boolean hold);
}
