package gov.welvovel.api.mapobject;

parcelable IDataMonitor.Remote;
