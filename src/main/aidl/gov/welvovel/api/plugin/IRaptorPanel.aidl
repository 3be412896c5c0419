package gov.welvovel.api.plugin;

parcelable IRaptorPanel.Remote;
