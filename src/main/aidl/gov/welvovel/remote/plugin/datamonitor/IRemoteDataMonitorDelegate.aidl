package gov.welvovel.remote.plugin.datamonitor;

import android.graphics.Bitmap;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.commons.constants.State;

/** Stub: gov.welvovel.api.plugin.datamonitor.IDataMonitorDelegate. */
interface IRemoteDataMonitorDelegate {
	void setCustomIcon(in Bitmap image);
	void logAlarmEvent(in String message, in String details);
	void logStateChangeEvent(long logTime, in IMapObject.Remote mapObject, in State curState, in String sDetails);
	void logDataMonitorStateChangeEvent(in IDataMonitor.Remote dataMonitor, in State curState, in String sDetails);
	void fireStateChange(in IDataMonitor.Remote source, in State oldState, in State currentState);
	void firePropertyChangeBool(in IDataMonitor.Remote source, in String propertyName, boolean oldVal, boolean newVal);
	void firePropertyChangeInt(in IDataMonitor.Remote source, in String propertyName, int oldVal, int newVal);
	void firePropertyChangeLong(in IDataMonitor.Remote source, in String propertyName, long oldVal, long newVal);
	void firePropertyChangeFloat(in IDataMonitor.Remote source, in String propertyName, float oldVal, float newVal);
	void firePropertyChangeDouble(in IDataMonitor.Remote source, in String propertyName, double oldVal, double newVal);
	void firePropertyChangeString(in IDataMonitor.Remote source, in String propertyName, in String oldVal, in String newVal);
}
