package gov.welvovel.api.ui.view;

parcelable IRaptorOnKeyListener.Remote;
