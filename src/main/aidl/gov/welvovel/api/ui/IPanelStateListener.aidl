package gov.welvovel.api.ui;

parcelable IPanelStateListener.Remote;
