package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.IRaptorLinearLayout. */
interface IRemoteRaptorLinearLayout {
	int getBaseline();
	int getBaselineAlignedChildIndex();
	int getDividerPadding();
	int getOrientation();
	int getShowDividers();
	float getWeightSum();
	boolean isBaselineAligned();
	boolean isMeasureWithLargestChildEnabled();
	void setBaselineAligned(boolean baselineAligned);
	void setBaselineAlignedChildIndex(int i);
	void setDividerPadding(int padding);
	void setGravity(int gravity);
	void setHorizontalGravity(int horizontalGravity);
	void setMeasureWithLargestChildEnabled(boolean enabled);
	void setOrientation(int orientation);
	void setShowDividers(int showDividers);
	void setVerticalGravity(int verticalGravity);
	void setWeightSum(float weightSum);
	boolean shouldDelayChildPressedState();
}
