package gov.welvovel.api.plugin;

parcelable IRaptorObject.Remote;
