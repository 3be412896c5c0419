package gov.welvovel.remote.ui.widget;

import gov.welvovel.ui.widget.Series;
import gov.welvovel.ui.widget.SpectraScale;

/** Stub: gov.welvovel.api.ui.widget.ISpectraView. */
interface IRemoteSpectraView {
	void addSeries(in Series series);
	boolean setSeriesVisibility(int seriesID, boolean visible);
	void setDomainLabel(in String label);
	void setRangeLabel(in String label);
	void setScale(in SpectraScale scale);
	void setNormalize(boolean normalize);
	void addTitle(in String title);
	void addTitleWithColor(in String title, int color);
	void removeTitle(int index);
}
