package gov.welvovel.remote.mapobject;

import gov.welvovel.commons.constants.State;

/** Stub: gov.welvovel.api.mapobject.IMapObjectDataMonitor. */
interface IRemoteMapObjectDataMonitor {
	boolean isAlarming();
	State getAlarmState();
	String getAlarmDescription();
	boolean canBeMuted();
	boolean isMuted();
	boolean isAlarmStateHeldUntilAcknowledged();
}
