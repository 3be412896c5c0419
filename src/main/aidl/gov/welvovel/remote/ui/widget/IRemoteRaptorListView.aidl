package gov.welvovel.remote.ui.widget;

import gov.welvovel.ui.RaptorListAdapter;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.widget.IRaptorListView. */
interface IRemoteRaptorListView {
	void addFooterView(in RaptorView v);
	void addHeaderView(in RaptorView v);
	RaptorListAdapter getRaptorAdapter();
	int getDividerHeight();
	int getFooterViewsCount();
	int getHeaderViewsCount();
	boolean getItemsCanFocus();
	int getMaxScrollAmount();
	boolean isOpaque();
	boolean removeFooterView(in RaptorView v);
	boolean removeHeaderView(in RaptorView v);
	void setAdapter(in RaptorListAdapter adapter);
	void setDividerHeight(int height);
	void setFooterDividersEnabled(boolean footerDividersEnabled);
	void setHeaderDividersEnabled(boolean headerDividersEnabled);
	void setItemsCanFocus(boolean itemsCanFocus);
	void setSelectionAfterHeaderView();
	void setSelectionFromTop(int position, int y);
	void smoothScrollByOffset(int offset);
	void smoothScrollToPosition(int position);
}
