package gov.welvovel.remote.ui.widget;

import gov.welvovel.api.database.IRaptorDataSetObserver;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;

/** Stub: gov.welvovel.api.ui.widget.IRaptorAdapter. */
interface IRemoteRaptorAdapter {
	int getCount();
	String getItemToString(int position);
	long getItemId(int position);
	int getItemViewType(int position);
	RaptorView getView(int position, in RaptorView convertView, in RaptorViewGroup parent);
	int getViewTypeCount();
	boolean hasStableIds();
	boolean isEmpty();
	void registerDataSetObserver(in IRaptorDataSetObserver.Remote observer);
	void unregisterDataSetObserver(in IRaptorDataSetObserver.Remote observer);
}
