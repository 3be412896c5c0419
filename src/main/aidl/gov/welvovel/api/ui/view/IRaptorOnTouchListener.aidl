package gov.welvovel.api.ui.view;

parcelable IRaptorOnTouchListener.Remote;
