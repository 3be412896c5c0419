package gov.welvovel.api.ui.widget.adapterview;

parcelable IRaptorOnItemClickListener.Remote;
