package gov.welvovel.remote.ui.widget;

import gov.welvovel.api.ExceptionParcelable;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemLongClickListener;
import gov.welvovel.api.ui.widget.adapterview.IRaptorOnItemSelectedListener;
import gov.welvovel.ui.RaptorView;

/** Stub: gov.welvovel.api.ui.widget.IRaptorAdapterView. */
interface IRemoteRaptorAdapterView {
	void addView(in RaptorView child, out ExceptionParcelable ex);
	void addViewWithIndex(in RaptorView child, int index, out ExceptionParcelable ex);
	int getCount();
	RaptorView getEmptyRaptorView();
	int getFirstVisiblePosition();
	long getItemIdAtPosition(int position);
	int getLastVisiblePosition();
	IRaptorOnItemClickListener.Remote getRaptorOnItemClickListener();
	IRaptorOnItemLongClickListener.Remote getRaptorOnItemLongClickListener();
	IRaptorOnItemSelectedListener.Remote getRaptorOnItemSelectedListener();
	int getPositionForView(in RaptorView view);
	long getSelectedItemId();
	int getSelectedItemPosition();
	RaptorView getSelectedRaptorView();
	void removeAllViews(out ExceptionParcelable ex);
	void removeView(in RaptorView child, out ExceptionParcelable ex);
	void removeViewAt(int location, out ExceptionParcelable ex);
	void setEmptyView(in RaptorView emptyView);
	void setFocusable(boolean isFocusable);
	void setFocusableInTouchMode(boolean isFocusableInTouchMode);
	void setOnItemClickListener(in IRaptorOnItemClickListener.Remote listener);
	void setOnItemLongClickListener(in IRaptorOnItemLongClickListener.Remote listener);
	void setOnItemSelectedListener(in IRaptorOnItemSelectedListener.Remote listener);
	void setSelection(int position);
}
