package gov.welvovel.api.ui.view;

parcelable IRaptorOnClickListener.Remote;
