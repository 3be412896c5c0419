package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.IWaterfallView. */
interface IRemoteWaterfallView {
	void update(double newValue, double backgroundCounts, double alarmThresholdCounts, int currentAlarmLevel);
	void updateArray(in double[] newValues, double backgroundCounts, double alarmThresholdCounts, int currentAlarmLevel);
	void clear();
	void setMaxDataPoints(int maxPoints);
	void setGrayScaleEnabled(boolean grayscaleEnabled);
	void setDataName(in String name);
	void setDataUnits(in String units);
}
