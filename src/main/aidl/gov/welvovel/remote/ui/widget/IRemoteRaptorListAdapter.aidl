package gov.welvovel.remote.ui.widget;

/** Stub: gov.welvovel.api.ui.widget.IRaptorListAdapter. */
interface IRemoteRaptorListAdapter {
	boolean areAllItemsEnabled();
	boolean isEnabled(int pos);
}
