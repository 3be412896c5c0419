package gov.welvovel.remote.ui.widget.spectraview;

import gov.welvovel.api.ui.widget.spectraview.ISeriesChangedListener;

/** Stub: gov.welvovel.api.ui.widget.spectraview.ISeries. */
interface IRemoteSeries {
	int[] getData();
	int getColor();
	double getDomain();
	int getRange();
	void addSeriesChangedListener(in ISeriesChangedListener.Remote l);
	void removeSeriesChangedListener(in ISeriesChangedListener.Remote l);
}
