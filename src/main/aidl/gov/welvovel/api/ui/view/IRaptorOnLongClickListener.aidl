package gov.welvovel.api.ui.view;

parcelable IRaptorOnLongClickListener.Remote;
