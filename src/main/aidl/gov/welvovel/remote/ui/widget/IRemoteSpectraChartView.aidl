package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.ISpectraChartView. */
interface IRemoteSpectraChartView {
	void showLegend(boolean isEnabled);
	void setLegendHeight(int height, in String heightMode);
}
