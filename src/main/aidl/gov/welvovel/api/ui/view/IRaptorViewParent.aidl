package gov.welvovel.api.ui.view;

parcelable IRaptorViewParent.Remote;
