package gov.welvovel.remote.ui.widget.spectraview;

/** Stub: gov.welvovel.api.ui.widget.spectraview.ISeriesChangedListener. */
interface IRemoteSeriesChangedListener {
	void dataUpdated(int seriesId, in int[] values, double domain);
	void colorChanged(int seriesId, int newColor);
	void domainChanged(int seriesId, double newDomain);
}
