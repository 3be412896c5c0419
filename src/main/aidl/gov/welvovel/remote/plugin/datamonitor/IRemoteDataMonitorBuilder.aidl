package gov.welvovel.remote.plugin.datamonitor;

import android.graphics.Bitmap;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.api.plugin.datamonitor.FieldType;
import gov.welvovel.api.plugin.datamonitor.IDataMonitorBuilder;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.utils.Threshold;

/** Stub: gov.welvovel.api.plugin.datamonitor.IDataMonitorBuilder. */
interface IRemoteDataMonitorBuilder {
	IDataMonitorBuilder.Remote setFieldName(in String fieldName);
	IDataMonitorBuilder.Remote setFieldType(in FieldType fieldType);
	IDataMonitorBuilder.Remote setValueFieldName(in String fieldName);
	IDataMonitorBuilder.Remote setValueFieldType(in FieldType fieldType);
	IDataMonitorBuilder.Remote setShowValueOnDisplay(boolean flag);
	IDataMonitorBuilder.Remote setDefaultState(in State defaultState);
	IDataMonitorBuilder.Remote addThresholdBoolean(boolean maxThreshold, in State state, boolean inclusive);
	IDataMonitorBuilder.Remote addThresholdInt(int maxThreshold, in State state, boolean inclusive);
	IDataMonitorBuilder.Remote addThresholdLong(long maxThreshold, in State state, boolean inclusive);
	IDataMonitorBuilder.Remote addThresholdFloat(float maxThreshold, in State state, boolean inclusive);
	IDataMonitorBuilder.Remote addThresholdDouble(double maxThreshold, in State state, boolean inclusive);
	IDataMonitorBuilder.Remote addThresholdString(in String maxThreshold, in State state, boolean inclusive);
	IDataMonitorBuilder.Remote addThreshold(in Threshold threshold);
	IDataMonitorBuilder.Remote setClearable(boolean flag);
	IDataMonitorBuilder.Remote setDisplayName(in String name);
	IDataMonitorBuilder.Remote setParent(in IDataMonitor.Remote parent);
	IDataMonitorBuilder.Remote setCustomIcon(in Bitmap imageBitmap);
	IDataMonitorBuilder.Remote setAlarmAcknowledgementMandatory(boolean flag);
	IDataMonitor.Remote build();
}
