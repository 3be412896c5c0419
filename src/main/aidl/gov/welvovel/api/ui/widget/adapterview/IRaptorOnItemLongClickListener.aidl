package gov.welvovel.api.ui.widget.adapterview;

parcelable IRaptorOnItemLongClickListener.Remote;
