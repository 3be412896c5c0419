package gov.welvovel.api.ui.view;

parcelable IRaptorOnFocusChangeListener.Remote;
